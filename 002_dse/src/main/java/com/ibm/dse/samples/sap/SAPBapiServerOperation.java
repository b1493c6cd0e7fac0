/*
 * Server-side operation that calls a BAPI through the sapService service. It reads the format
 * definition held in its operationFormat value and uses that format to build a parameter Hashtable
 * from its context. It then passes the BAPIName value, those parameters and the context to the
 * service's execute.
 */
package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.services.sap.SAPServiceInterface;

import java.io.IOException;

public class SAPBapiServerOperation extends DSEServerOperation {

public SAPBapiServerOperation() {
	super();
}
    /** 
     * @param fileName String 
     */
    
public SAPBapiServerOperation(String fileName) throws java.io.IOException {
	super(fileName);
}
public SAPBapiServerOperation(String fileName, Context context) throws IOException, DSEInvalidRequestException {
	super(fileName, context);
}
public SAPBapiServerOperation(String key, String fileName) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
	super(key, fileName);
}
/**
 * @exception java.lang.Exception
 */
public void execute() throws java.lang.Exception {
	
	// A service of another type makes this cast throw ClassCastException before any format is
	// read.
	SAPServiceInterface sapService = ( SAPServiceInterface ) getService( "sapService" );

	// the operation format describes the input parameters of the BAPI
	HashtableFormat operFormat= (HashtableFormat) FormatElement.readObject((String) getValueAt("operationFormat"));
	// bapiParameters maps the parameter names to their values taken from the context
	Hashtable bapiParameters = operFormat.format(getContext());
	// Both getValueAt results are cast to String, so the operationFormat and BAPIName entries must
	// hold Strings or a ClassCastException is thrown.
	sapService.execute((String)getValueAt("BAPIName"), bapiParameters,getContext());
}
}
