/*
 * A base server operation that adds getStringValue, which reads a context field as text. Its
 * constructors only forward to DSEServerOperation.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;

import java.io.IOException;

public class HtmlServerOperation extends DSEServerOperation {

    private static void versionMarker() {
        // "version marker"
    }

    /**
	 * Returns the value of the field specified by name
	 * from the HtmlContext as a String.
	 * @param field java.lang.String
	 * @return java.lang.String
	 */
    protected String getStringValue(String field){
    	Object result = null;
    	// A non-String value is converted with toString(), so an Integer 42 becomes "42". Any
    	// exception yields an empty string. That includes a null value, whose toString() call
    	// throws NullPointerException, and a failed context lookup.
    	try {
    		result=getContext().getValueAt(field);
    		if (!(result instanceof String)){
    			result=result.toString();
    		}
    	} catch (Exception e) {
    		result=new String("");
    	}
        return ((String) result);
    }




    public HtmlServerOperation() {
            super();
    }




    public HtmlServerOperation(String opName) throws IOException {
            super(opName);
    }




    public HtmlServerOperation(String opName, Context c)
            throws IOException, DSEInvalidRequestException {
            super(opName, c);
    }




    public HtmlServerOperation(String opName, String contextId)
            throws IOException, DSEObjectNotFoundException,
                   DSEInvalidRequestException {
            super(opName, contextId);
    }
}
