package com.ibm.dse.samples.sap;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.sap.SAPMethod;
import com.ibm.dse.services.sap.SAPServiceInterface;

import java.util.Enumeration;

public class DummySAPService extends Service  implements SAPServiceInterface {

	/**
	 * Builds one SAPMethod from the tag and stores it in the params table under its id; returns
	 * the service itself, not the method.
	 */
	public Object initializeMethodFrom(Tag aTag) throws java.io.IOException {
		SAPMethod thisMethod = null;
		String key=null;
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) { 
			TagAttribute a = (TagAttribute)e.nextElement();
			// If several id attributes appear, the last one names the method and any earlier
			// SAPMethod is discarded.
			if ( a.getName().equals("id") ) 
			{
				key =(String)a.getValue(); 
				thisMethod = new SAPMethod(key);
			}
		}

		Enumeration enum1 = aTag.getSubTags().elements();   
		Tag thistag = null;

		// Only exportParameter and importParameter sub-tags are read; others are ignored.
		// Parameters go into the method created above, so the id attribute must be present first.
		while (enum1.hasMoreElements() ) {
			thistag = (Tag)enum1.nextElement();
			if (thistag!= null)
				if ( thistag.getName().equals("exportParameter") )  
					thisMethod = setMethodExportParamsFrom(thistag, thisMethod);

			if (thistag.getName().equals("importParameter") )  
			thisMethod = setMethodImportParamsFrom(thistag, thisMethod);
		}
		// A tag without an id attribute registers nothing.
		if (thisMethod != null)
			getParamsTable().put(key, thisMethod);

		return this;
	}

	public SAPMethod setMethodExportParamsFrom(Tag aTag, SAPMethod newMethod) {
		// A parameter tag without a type attribute is stored with an empty type.
		String key=null, type= "";
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) { 
			TagAttribute a = ( TagAttribute)e.nextElement();                         
			if ( a.getName().equals("id") )  
				key =(String)a.getValue();
			else
				if ( a.getName().equals("type") )  
					type =(String)a.getValue();
		}
		if (type != null)
			newMethod.getExportParamsTable().put(key,type );
		return newMethod;
	}

	public SAPMethod setMethodImportParamsFrom(Tag aTag, SAPMethod newMethod) {
		String key=null, type= "";
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) { 
			TagAttribute a = ( TagAttribute)e.nextElement();                         
			if ( a.getName().equals("id") )  
				key =(String)a.getValue();
			else
				if ( a.getName().equals("type") )  
					type =(String)a.getValue();
		}
		if (type != null)
			newMethod.getImportParamsTable().put(key,type );
		return newMethod; 
	}



	/**
	 * Emits the opening tag with its id, one RFCModule block per method listing export then import
	 * parameters, and the closing tag; order follows the tables' key enumeration.
	 */
	public com.ibm.dse.base.Vector toStrings() { 

		String aTagString;
		com.ibm.dse.base.Vector aVector;
		aVector = new com.ibm.dse.base.Vector();
		aTagString = "<" + getTagName() + " ";
		aTagString = JavaExtensions.addAttribute(aTagString, "id", (String)getName());
		aVector.addElement(aTagString + ">");
		for (Enumeration e = getParamsTable().keys(); e.hasMoreElements();) { 
			String thiskey = (String)e.nextElement();
			aVector.addElement("<RFCModule id=" + thiskey + " >");
			for (Enumeration eexport = ((SAPMethod)getParamsTable().get(thiskey)).getExportParamsTable() .keys(); 
			eexport.hasMoreElements();) 
			{
				String thisExportsKey  =(String) eexport.nextElement();
				aVector.addElement("<exportParamater id=" + thisExportsKey +
						" type=" + ((SAPMethod)getParamsTable().get(thiskey)).getExportParamsTable().get(thisExportsKey)+" >" );
			}
			for (Enumeration ee = ((SAPMethod)getParamsTable().get(thiskey)).getImportParamsTable() .keys(); 
			ee.hasMoreElements();) 
			{
				String thisImportsKey  =(String)ee.nextElement();
				aVector.addElement("<importParamater id=" + thisImportsKey +
						" type=" + ((SAPMethod)getParamsTable().get(thiskey)).getImportParamsTable().get(thisImportsKey)+" >" );
			}
			aVector.addElement("</RFCModule>" );
		}
		aVector.addElement("</" + getTagName() + ">" );
		aVector.tabulate();
		return aVector;
	}  
}
