package com.ibm.dse.services.notes;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.ObjectFormat;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import lotus.notes.AgentBase;
import lotus.notes.AgentContext;
import lotus.notes.Database;
import lotus.notes.Document;
import lotus.notes.Session;

/**
 * Notes agent that executes the DSE operation named in the request document
 * and writes the operation results, or the error, in the response document.
 */

public class DSENotesAgent extends AgentBase {
// operation name
  private final static String OPERATION_NAME = "operationName";
  // name for document response in case of error
  private final static String ERROR_NAME = "error";
  // request document type name
  private final static String DOCUMENT_NAME = "document";
  // name in the resource bundle
  private final static String BUNDLE_NAME = "com.ibm.dse.services.notes.dseNotes";
  // Format name for request document
  private final static String FMT_REQ_NAME = "dseNotesRequest";
  // Format name for response document
  private final static String FMT_RES_NAME = "dseNotesResponse";
  // request document type name
  private final static String DOC_REQ_NAME = "dseOperationRequest";
  // response document type name
  private final static String DOC_RES_NAME = "dseOperationResponse";
  // Resource bundle
  private ResourceBundle rBundle = null;
  // session used
  private Session session = null;
  // the agent context
  private AgentContext agContext = null;
  // DSE database
  private Database dBase = null;
  // current request doument
  private Document docRequest = null;
  // response document
  private Document docResponse = null;
  // current operation
  private DSEOperation operation = null;
  
  private static final String COPYRIGHT = 
"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	static private void placeholder() {
	}
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}

  /**
   * Get the name used in the document for a data element name.
   */
  private String getDocFieldName(String pName) {
    // Without a bundle, document field names are the data element names.
    if (rBundle == null)
      return pName;
      
    // A missing key falls back to the data element name, and mapped names are trimmed of
    // surrounding spaces.
    try {
      return  rBundle.getString(pName).trim();
    }
    catch (Exception e) {
      return pName;
    }
  }
  /**
   * Get the DSEOperation to execute.
   * This information is get from the document field "operationName"
   * or from the current operation if set.
   */
  private DSEOperation getOperation() throws Exception {
   
    // The operation is read once per agent instance from the first value of the operationName
    // field. docRequest is used directly, so getRequestDocument must have run first.
    if (operation == null) { 
        // Read the operation and parse the string
      operation = (DSEOperation)DSEOperation.readObject((String)docRequest.getItemValue(OPERATION_NAME).elementAt(0));
      // An operation with no parent is chained to the root context so it has a context chain
      // before its formats and data are used.
      if(operation.getParent()==null){
        // chaiin it to root
        Context c = Context.getRoot();
        operation.chainTo(c);
        }
    }
    return operation;
  }
  /**
   * Get the current request document.
   */
  private Document getRequestDocument() throws Exception {
    
    if (docRequest == null) { 
      // The last document matching the search is taken as the request and is kept for the rest of
      // this agent instance.
      docRequest = dBase.FTSearch(DOC_REQ_NAME).getLastDocument();
    }
    return docRequest;
  }
  /**
   * Get the resource bundle for field name mapping.
   */
  private ResourceBundle getResourceBundle(String pName) {
    // A failed load is traced and leaves rBundle null, so field names fall back to data element
    // names and the load is tried again on the next call.
    if (rBundle == null) {
      try {
        rBundle = ResourceBundle.getBundle(pName);
      }
      catch (Exception e) { 
        Trace.trace(8,this.getClass().getName()+
			".NotesMain: "+e.toString());  
      }
    }   
    return rBundle;  
  }
  /**
   * Get the current response document. If there is no
   * doument, create a new one.
   */
  private Document getResponseDocument() throws Exception {
    
    // The last response document found is reused, so each run overwrites its fields; a new
    // document is created only when none is found.
    if (docResponse == null) { 
      // get the last resonse document.
      docResponse = dBase.FTSearch(DOC_RES_NAME).getLastDocument();
      // Create a new response document if necessary.
      if (docResponse == null) {
        docResponse = dBase.createDocument();
      }
    } 
    return docResponse;
  }
  /**
   * Initialize the agent.
   * Setup the areas necessary to process the current request document.
   */
	private void initialize() throws Exception {
	  
		session = super.getSession();
		agContext = session.getAgentContext();
		dBase = agContext.getCurrentDatabase();
	    getRequestDocument();
	}//end initialize
  /**
   * Agent main method.
   * Get the current operation from the document and execute
   * the operation.
   */
	public void NotesMain() {
		
		// Order matters: initialize sets dBase and docRequest, getOperation reads docRequest, and
		// readRequestDocument needs both the operation and the field name mapping.
		try {
		  // initialize the agent.
			initialize();
			// get the agent operation
	    getOperation();
	    // get the resource bundle
	    getResourceBundle(BUNDLE_NAME);
	    // read the request document
	    readRequestDocument();
	    // execute the operation
	    operation.execute();
			// write the response 
     writeResponseDocument();
		}
		catch (Exception e) {
      // Any failure, including one while writing the response, goes into the error field of the
      // response document instead of propagating.
      writeException(e);
    }
	}//end NotesMain
  /**
   * Read the request document to populate the context with the field values
   * using the format to populate the values.
   */
	private void readRequestDocument() throws Exception {
	  
    FormatElement fe = null;
    ObjectFormat db = null;
    Hashtable ht = null;
    HashtableFormat fmt = null;
    String value = null;
    ht = new Hashtable();
    
    // The request format must be a HashtableFormat; any element that is not a FormatElement is
    // cast to ObjectFormat.
    fmt = (HashtableFormat)operation.getFormat(FMT_REQ_NAME);
    // fill a hashtable with the current request document fields
    Vector elements = fmt.getElements();
    String name = null;
    for (int i = 0; i < elements.size(); i++) {
      fe = null;
      db = null;
      name = null;
     	if(elements.elementAt(i) instanceof FormatElement) {
     	   fe = (FormatElement)elements.elementAt(i);
     	   name = fe.getDataElementName(); 
      }
      else {
     	   db = (ObjectFormat)elements.elementAt(i);
     	   name = db.getDataElementName(); 
      }
      value = getDocFieldName(name);
      // Get the field using the mapping from the resource bundle
      Vector fieldValue = docRequest.getItemValue(value);
      // A field with no values aborts the whole request with a harmless DSENotesException.
      if (fieldValue.size() == 0) {
        throw (new DSENotesException(DSEException.harmless,"DSENotesAgent","No value found for document field named: "+value) );
      }
      // A multi-valued field becomes an IndexedCollection named after the data element, with one
      // DataField per value in order; for example values "a" and "b" give two DataFields.
      if (fieldValue.size() != 1) {
      //Field is indexed, create the collection    
        IndexedCollection ic = new IndexedCollection();
        ic.setName(name);
        for (int iCol = 0; iCol < fieldValue.size(); iCol++) {
          DataField df = new DataField();
          df.setValue(fieldValue.elementAt(iCol));
          ic.addElement(df);
        }                                  
        ht.put(name,ic);
      } 
      else {
        // Field has only one value
        ht.put(name,fieldValue.elementAt(0));
      } 
    } // end of for fields    
    // un format the field values to the operation context
    fmt.unformat(ht,operation.getContext());   
  }
  /**
   * Write the exception in the response document.
   */
  private void writeException(Exception pE)  {
    
    Trace.trace(8,this.getClass().getName()+" an exception has happened: "+pE.toString());
    // write in the response document
    try {
      if (getResponseDocument() != null) {
        // Both the document type and the error field are replaced, so values from a previous
        // response do not remain.
        docResponse.replaceItemValue(DOCUMENT_NAME,DOC_RES_NAME);
        docResponse.replaceItemValue(ERROR_NAME,pE.toString());
        docResponse.save();
      }
    } 
    catch (Exception e) { 
      // Failures while writing the error are only traced, so NotesMain never throws.
      Trace.trace(8,this.getClass().getName()+
			".writeException: "+e.toString());  
    }
  }
  /**
   * Write the operation response in the response document.
   * Use the operation response format to obtain a hashtable and copy the entries
   * into the document. 
   */
	private void writeResponseDocument() throws Exception {
    java.util.Hashtable ht = null;
    String value = null;
    String name = null;
    
    // Formatting runs before the response document is fetched, so a format failure leaves the
    // document untouched until writeException records the error.
    ht = ((HashtableFormat)operation.getFormat(FMT_RES_NAME)).format(operation.getContext());
    Enumeration elements = ht.keys();
    // intialize document
    if (getResponseDocument() == null) {
        throw (new DSENotesException(DSEException.harmless,"", "DSENotesAgent.writeResponseDocument: there is no response document") );
    }
    docResponse.replaceItemValue(DOCUMENT_NAME,DOC_RES_NAME);
    // An empty error field marks success and clears any error left by an earlier run.
    docResponse.replaceItemValue(ERROR_NAME,"");
    while(elements.hasMoreElements()){
      name = (String)elements.nextElement();
      // Keys go through the same bundle mapping as the request, so request and response field
      // names stay consistent.
      value = getDocFieldName(name);
      Object o = ht.get(name);
      docResponse.replaceItemValue(value,o);
    }
    docResponse.save();
  }
	
}//end class
