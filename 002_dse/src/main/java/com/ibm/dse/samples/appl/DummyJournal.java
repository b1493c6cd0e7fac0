/*
 * Stands in for a database-backed journal service: it accepts journal calls but keeps no records
 * and uses no database. Four methods do real work: the two addRecord variants that take a context,
 * updateLastRecord with a context, format and column vector, and updateLastRecord with a context
 * and format name. Each one reads the showMessagesOnServer setting, formats the context with a
 * HashtableFormat, and shows the result in a Swing dialog when the setting is exactly "true". The
 * other methods have empty bodies or return 0, null or true, and no state is kept apart from the
 * name set in initializeFrom, so calls may come in any order.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jdbc.DSESQLException;
import com.ibm.dse.services.jdbc.Journal;
import com.ibm.dse.services.jdbc.JournalService;
import javax.swing.JOptionPane;

import java.io.IOException;
import java.sql.Date;
import java.util.Enumeration;

/**
 * This journal service simulates a real journal service. It marks the
 * additions actually done and recorded on the journal.
 */
public class DummyJournal extends Journal implements JournalService {

/**
 * Simulates adding a record to the journal. The data stored previously
 * (at the iSeries access service) in the host buffer are formatted
 * according to the HashtableFormat instance format and, when the setting
 * showMessagesOnServer is "true", shown in a dialog.
 * @param ctx the Context of this record.
 * @param format the HashtableFormat to be applied to the data stored in
 * the host buffer (previously filled in the iSeries access service)
 * @return always 0
 * @exception DSEInvalidArgumentException an invalid argument is passed to the method.
 * @exception DSEInvalidRequestException an invalid request is made.
 * @exception DSEInternalErrorException internal error.
 * @exception DSESQLException an error occurred  which is  sent back by the DBMS.
 */
public int addRecord(Context ctx, HashtableFormat format) 
						throws DSEInvalidArgumentException, 
							DSEInvalidRequestException, 
							DSEInternalErrorException,
							DSESQLException{

	/////////////////////// Local variables //////////////////
	Hashtable formattedData = null;
	// Holds the caught exception only so its text can go into the error dialog; it is never
	// rethrown.
	Exception e;
	///////////////////////
	String valueShowMessages = "false";

	// Debug 
	try{
		// A missing setting keeps dialogs off. Any value other than exactly "true", for example
		// "TRUE" or "yes", also keeps them off, because the checks below use a case-sensitive
		// equals.
		valueShowMessages = (String)Settings.getSettings().getValueAt("showMessagesOnServer");
	}catch(DSEObjectNotFoundException le){
		valueShowMessages = "false";
	}
	
	try{
		// Any failure here, including a null format, is caught below. formattedData then stays
		// null, no information dialog appears, and the exception is not passed to the caller.
		formattedData = format.format(ctx);
	}catch(Exception ee){
		e = ee;
		// With messages on, the error text appears in a modal dialog with no parent window, which
		// holds this thread until someone dismisses it.
		if (valueShowMessages.equals("true")){
			JOptionPane.showMessageDialog(null,
			e.toString(),
		   "Exception", JOptionPane.ERROR_MESSAGE);
		}
	}
	// Both conditions are needed: a null formattedData means formatting failed, and the flag
	// decides whether anything is shown. The data are only displayed, never stored, so later
	// retrieve calls still return nothing.
	if (formattedData != null && valueShowMessages.equals("true")){
		 JOptionPane.showMessageDialog(null,
		 "The 'addRecord' method is now executed\nThe following data are added to the journal:\n\n"+
		 formattedData.toString() + "\n\n", "Dummy journal service",
		 JOptionPane.INFORMATION_MESSAGE);
	}
	// The result is 0 whether formatting succeeded or failed, so a caller cannot tell the two
	// apart from the return value.
	return 0;
}

 
/**
* Simulates adding a record to the journal. The data stored previously
 * (at the iSeries access service) in the host buffer are formatted
 * according to the HashtableFormat found by looking at the HashtableFormat object 
 * with the name <CODE>formatName</CODE> in the collections of 
 * the server.
 * @param ctx the Context of this record.
 * @param formatName the name of the <CODE>HashtableFormat</CODE> 
 * instance present in the collections of the server. 
 * @return always 0
 * @throws DSEInvalidArgumentException an invalid argument is passed to the method.
 * @throws  DSEInvalidRequestException an invalid request is made.
 * @throws  DSEInternalErrorException internal error.
 * @throws  DSESQLException an error occurred  which is  sent back by the DBMS.
 */
public int addRecord(Context ctx, java.lang.String formatName) 
					throws DSEInvalidArgumentException, 
						DSEInvalidRequestException, 
						DSEInternalErrorException,
						DSESQLException{
 
	/////////////////////// Local variables //////////////////
	Object look = null;
	Hashtable formattedData = null;
	Exception e;
	///////////////////////

	// Debug 
	String valueShowMessages = "false";
	try{
		// Same lookup as in the overload that takes a format object; only a missing setting is
		// turned into "false".
		valueShowMessages = (String)Settings.getSettings().getValueAt("showMessagesOnServer");
	}catch(DSEObjectNotFoundException le){
		valueShowMessages = "false";
	}
	try{
		// The format is looked up by name on every call. A lookup failure, or a ClassCastException
		// when the named object is not a HashtableFormat, goes to the catch below and leaves
		// formattedData null.
		look = FormatElement.readObject(formatName);
		formattedData = ((HashtableFormat)look).format(ctx);
	}catch(Exception ee){
		e = ee;
		// The failure is shown only when the flag is "true"; otherwise it passes silently.
		if (valueShowMessages.equals("true")){
			JOptionPane.showMessageDialog(null,
			e.toString(),
		   "Exception", JOptionPane.ERROR_MESSAGE);
		}
	}
	if (formattedData != null && valueShowMessages.equals("true")){
		 JOptionPane.showMessageDialog(null,
		 "The  'addRecord' method is now executed\nThe following data are added to the journal:\n\n"+
		 formattedData.toString() + "\n\n", "Dummy journal service",
		 JOptionPane.INFORMATION_MESSAGE);
	}
	// Always 0, as in the other addRecord overloads.
	return 0;
}

/**
 * Does nothing in this dummy journal.
 * @param dataHash the Hashtable containing the data 
 * @return always 0
 * 
 * @throws DSEInvalidArgumentException an invalid argument is passed to the method.
 * @throws DSEInvalidRequestException an invalid request is made.
 * @throws DSEInternalErrorException internal error.
 * @throws DSESQLException an error occurred  which is  sent back by the DBMS.
 */
public int addRecord(Hashtable dataHash)
		      throws DSEInvalidRequestException,
					 DSEInvalidArgumentException,
			         DSEInternalErrorException,
			         DSESQLException{
			         
				    // The supplied data are ignored and nothing is recorded.
				    return 0;	         
			         }
 
/**
 * The lifecycle and connection methods below do nothing, so a caller such as the end-of-session
 * operation can call disconnect and close without any database being present.
 */
public void close() {}
public void commit() throws DSESQLException{}
public void connect(String url) throws DSEInternalErrorException,
			    				    DSEInvalidRequestException,
									DSESQLException{}
									
public void connect(String url, String userName, String password)
				     throws DSESQLException,
					 DSEInvalidRequestException,
					 DSEInternalErrorException{}

/**
 * The name and metadata getters return null or 0. Callers that read the table name, schema,
 * driver, column table, entities or generation date must cope with null.
 */
protected java.lang.String controlTableName() {return null;}
public Date currentGenerationDate() 
						throws DSEInternalErrorException, DSESQLException{return null;}
public void disconnect() throws DSESQLException{}
public Hashtable getColumnsTable() {return null;}
public Vector getEntities() throws DSESQLException,	DSEInternalErrorException{return null;}

public java.lang.String getJDBCDriver() {return null;}
public int getNumberOfGenerations() throws DSESQLException, DSEInternalErrorException{return 0;}
public java.lang.String getSchemaName() {return null;}
public java.lang.String getTableName() {return null;}

/**
 * Builds the service from its definition tag. Only the id attribute is used, and it is passed to
 * setName. Other attributes and every sub-tag are read past without effect, and the same instance
 * is returned.
 */
public Object initializeFrom(Tag tag) throws IOException {

		// loop through the attribute tags within this tag.
		Enumeration attrs = tag.getAttrList().elements();
		while(attrs.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) attrs.nextElement();
			// If id appears more than once, the last occurrence wins, because the loop does not
			// stop at the first one.
			if (attr.getName().equals("id"))
				setName((String)attr.getValue());
		}

		// loop through the sub tags within this tag.
		Enumeration subTags = tag.getSubTags().elements();
		Tag subTag = null;
		while(subTags.hasMoreElements())  {
		  subTag = (Tag) subTags.nextElement();
		  // Null entries in the sub-tag list are skipped.
		  if (subTag != null) {
		  	// Only the closing tag is recognised, and even that triggers nothing, so column
		  	// definitions inside the tag are not kept.
		  	if (subTag.getName().equals("/"+ getTagName())) {
		  		// closing tag, nothing to do
		  	} 
		  }
		}
		return this;	

}
/**
 * Always true; setCreateSchema below stores nothing, so this value cannot change.
 */
public boolean isCreateSchema() {return true;}
/**
 * Every entity is accepted as valid.
 */
protected boolean isValidEntity() throws DSEInternalErrorException, DSESQLException{return true;}
public void loadDriver() throws DSEInternalErrorException {}

public void loadDriver(String driverName) throws DSEInternalErrorException {}

/**
 * The open variants are no-ops and select no table or entity, so the retrieve methods that follow
 * have nothing to read.
 */
public void open(String url, int userOption)
		  throws DSEInvalidRequestException,
		  DSEInternalErrorException,
		  DSESQLException{}
		  
public void open(String url, String password, int userOption)
				  throws DSEInvalidRequestException,
				  DSEInternalErrorException,
				  DSESQLException{}
public void openForEntity(String entityName)   
						   throws DSEInternalErrorException,
						   DSEInvalidRequestException,  
						   DSEInvalidArgumentException, 
						   DSESQLException{}							            
public void openForEntity(String entityName, String userId) 
						   throws DSEInternalErrorException,
						   DSEInvalidRequestException,  
						   DSEInvalidArgumentException, 
						   DSESQLException{}

public void openForSchema(String schemaName)
			throws   DSEInternalErrorException,
					 DSEInvalidRequestException,
					 DSEInvalidArgumentException,
					 DSESQLException {}
    public void openOnCurrentTable() throws DSEInvalidRequestException,
												DSEInternalErrorException,
												DSEInvalidArgumentException,
												DSESQLException{}
 
	public void openOnNextTable() throws DSEInternalErrorException,
											DSEInvalidRequestException,
											DSEInvalidArgumentException,
											DSESQLException{}
/**
 * The record count is always 0, which matches a journal that never stores a record.
 */
public int queryLastRecordNumber()throws DSESQLException, DSEInternalErrorException{return 0;}
/**
 * The retrieval methods return null or leave the context untouched; the context variants format no
 * data back into ctx.
 */
public Hashtable retrieveLastRecord()throws DSEInternalErrorException,
					  	    DSEInvalidArgumentException,
					  	    DSESQLException{return null;}

public void retrieveLastRecord(Context ctx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException,
							       DSEInvalidArgumentException,  DSESQLException{}
public void retrieveLastRecord(Context ctx, String formatName)
					  throws DSEInternalErrorException,
							 DSEInvalidArgumentException,
							 DSEInvalidRequestException,
							 DSESQLException{}
public Vector retrieveLastRecords(int howMany)
					throws DSEInternalErrorException,
						   DSEInvalidRequestException,
						   DSEInvalidArgumentException,
						   DSESQLException{return null;}
public void retrieveLastRecords(int howMany,Context ctx, HashtableIndexedCollectionFormat hcf) 
		                        throws DSEInternalErrorException, DSEInvalidArgumentException,
							            DSEInvalidRequestException, DSESQLException, DSEObjectNotFoundException{}
public void retrieveLastRecords(int howMany,Context ctx, String formatName)
				                throws DSEInternalErrorException,
									   DSEInvalidArgumentException,
									   DSEInvalidRequestException,
									   DSESQLException, DSEObjectNotFoundException{}
public Hashtable retrieveRecord(int recordNumber)
					  throws DSEInternalErrorException,
							 DSEInvalidArgumentException,
							 DSESQLException{return null;}
public void retrieveRecord(int recordNumber, Context ctx, HashtableFormat format)
				      throws DSEInvalidRequestException,
							 DSEInternalErrorException,
							 DSEInvalidArgumentException,
							 DSESQLException{}
public void retrieveRecord(int howMany, Context ctx, String formatName)
					  throws DSEInternalErrorException,
							 DSEInvalidArgumentException,
							 DSEInvalidRequestException,
							 DSESQLException{}
/**
 * Predicate queries return null whatever the predicate is, so a caller that iterates the result
 * has to check for null first.
 */
public Vector retrieveRecords(String predicate)
					throws DSEInternalErrorException,
						   DSEInvalidRequestException,
						   DSEInvalidArgumentException,
						   DSESQLException{return null;}
public void retrieveRecords(String predicate,Context ctx, HashtableIndexedCollectionFormat hcf) 
		                        throws DSEInternalErrorException, DSEInvalidRequestException,
							            DSEInvalidArgumentException, DSESQLException, DSEObjectNotFoundException{}
public void retrieveRecords(String  predicate,Context ctx, String formatName)
				                throws DSEInternalErrorException,
									   DSEInvalidRequestException,
									   DSEInvalidArgumentException,
									   DSESQLException, DSEObjectNotFoundException{}
public Vector retrieveRecords(String predicate, Vector columns)
					throws DSEInternalErrorException,
						   DSEInvalidRequestException,
						   DSEInvalidArgumentException,
						   DSESQLException{return null;}
public void retrieveRecords(String predicate, Vector columns, Context ctx, HashtableIndexedCollectionFormat hcf) 
				throws DSEInternalErrorException,
					   DSEInvalidRequestException,
					   DSEInvalidArgumentException,
					   DSESQLException, DSEObjectNotFoundException{}
public void retrieveRecords( String  predicate, Vector columns,Context ctx, String formatName)
					  throws DSEInternalErrorException,
							 DSEInvalidRequestException,
							 DSEInvalidArgumentException,
							 DSESQLException, DSEObjectNotFoundException{}
/**
 * rollback and commit have no effect, because no change is ever pending.
 */
public void rollback() throws DSESQLException{}
/**
 * The setters below discard their values, and the matching getters keep returning null or true.
 */
public void setCreateSchema(boolean schema){}
public void setEntity(String entity) {}
public void setJDBCDriver(String jdbcDriver) {}
public void setSchemaName(String schemaName){}
protected void setTableName(String tableName) {}
protected java.lang.String tableName() { return null;}
/**
 * Returns a fixed description regardless of the name set in initializeFrom. It lists three
 * columns: USERID from UserId, TERMINAL from TID and TRXDATA from HostBuff.
 */
public String toString() {
		return "<DummyDB2Journal id=dummyJournal description=\"This is a dummy Journal Service\" autoCommit=disabled schema=sampleSchema>\r\n\t\t<column id=USERID      dataName=UserId />\r\n\t\t<column id=TERMINAL    dataName=TID />\r\n\t\t<column id=TRXDATA     dataName=HostBuff />\r\n</sampleJournal>";
	}
	/**
	 * This overload neither formats nor displays anything, unlike the overload below that also
	 * takes a column vector.
	 */
	public int updateLastRecord(Context ctx, HashtableFormat format)
					   throws DSEInvalidRequestException,
							  DSEInternalErrorException,
							  DSEInvalidArgumentException,
							  DSESQLException{return 0;}
/**
 * Follows the same steps as addRecord with a format, but the dialog names updateLastRecord. The
 * column vector is never consulted, so every formatted field is displayed.
 */
public int updateLastRecord(Context ctx, HashtableFormat format, Vector vector)
					   throws DSEInvalidRequestException,
							  DSEInternalErrorException,
							  DSEInvalidArgumentException,
							  DSESQLException{
	 
	 
						/////////////////////// Local variables //////////////////
						Hashtable formattedData = null;
						Exception e;
						///////////////////////
						String valueShowMessages = "false";
					
					
						try{
							valueShowMessages = (String)Settings.getSettings().getValueAt("showMessagesOnServer");
						}catch(DSEObjectNotFoundException le){
							valueShowMessages = "false";
						}
						
						try{
							// A null format or a formatting error is caught and leaves
							// formattedData null.
							formattedData = format.format(ctx);
						}catch(Exception ee){
							e = ee;
							if (valueShowMessages.equals("true")){
								JOptionPane.showMessageDialog(null,
								e.toString(),
							   "Exception", JOptionPane.ERROR_MESSAGE);
							}
						}
						if (formattedData != null && valueShowMessages.equals("true")){
							 JOptionPane.showMessageDialog(null,
							 "The 'updateLastRecord' method is now executed\nThe following data are added to the journal:\n\n"+
							 formattedData.toString() + "\n\n", "Dummy journal service",
							 JOptionPane.INFORMATION_MESSAGE);
						}
						// 0 is returned on success and on failure alike.
						return 0;
	  
	  
}
/**
 * Looks up the format by name, like the addRecord overload that takes a format name.
 */
public int updateLastRecord(Context ctx, java.lang.String formatName)
					    throws DSEInvalidRequestException,
							   DSEInvalidArgumentException,
							   DSEInternalErrorException,
							   DSESQLException {
	 
	 
						/////////////////////// Local variables //////////////////
						Object look = null;
						Hashtable formattedData = null;
						Exception e;
						///////////////////////
						// Debug 
						String valueShowMessages = "false";
					
						try{
							valueShowMessages = (String)Settings.getSettings().getValueAt("showMessagesOnServer");
						}catch(DSEObjectNotFoundException le){
							valueShowMessages = "false";
						}
						try{
							look = FormatElement.readObject(formatName);
							// A failed lookup, or an object that is not a HashtableFormat, is
							// caught below.
							formattedData = ((HashtableFormat)look).format(ctx);
							}
						catch(Exception ee){
							// Unlike the other formatting methods, this one does not display the
							// caught exception even with messages on; only the success dialog can
							// appear.
							e = ee;
						}
						if (formattedData != null && valueShowMessages.equals("true")){
							 JOptionPane.showMessageDialog(null,
							 "The 'updateLastRecord' method is now executed\nThe following data are added to the journal:\n\n"+
							 formattedData.toString() + "\n\n", "Dummy journal service",
							 JOptionPane.INFORMATION_MESSAGE);
						}
						// Always 0.
						return 0;
}
/**
 * The remaining update methods ignore their arguments and return 0 without changing anything.
 */
public int updateLastRecord(Context ctx, java.lang.String formatName, Vector columns)
				 throws DSEInvalidRequestException,
						DSEInternalErrorException,
						DSEInvalidArgumentException,
						DSESQLException{return 0;}
public int updateLastRecord(Hashtable dataHash)
					   throws DSEInvalidRequestException,
							  DSEInvalidArgumentException,
							  DSEInternalErrorException,
							  DSESQLException{return 0;}
public int updateLastRecord(Hashtable dataHash, Vector vector)
					   throws DSEInvalidRequestException,
							  DSEInternalErrorException,
							  DSEInvalidArgumentException,
							  DSESQLException{return 0;}

/**
 * Neither the record number nor the predicate is checked, so any value, even a negative one, gives
 * 0.
 */
public int updateRecord(int recordNumber, Context ctx, HashtableFormat format)
				  throws DSEInvalidRequestException,
						 DSEInternalErrorException,
						 DSEInvalidArgumentException,
						 DSESQLException{return 0;}

public int updateRecord (int recordNumber, Context ctx, HashtableFormat format,
                         Vector columns)
                  throws DSEInvalidRequestException,
					DSEInternalErrorException,
					DSEInvalidArgumentException,
					DSESQLException{return 0;}

public int updateRecord(int recordNumber, Context ctx, java.lang.String formatName)
				  throws DSEInvalidRequestException,
						 DSEInvalidArgumentException,
						 DSEInternalErrorException,
						 DSESQLException{return 0;}
public int updateRecord (int recordNumber, Context ctx, java.lang.String formatName, 
			Vector columns)
			throws DSEInvalidRequestException, 
			DSEInternalErrorException, 
			DSEInvalidArgumentException,
			DSESQLException{return 0;}
public int updateRecord(int recordNumber, Hashtable dataHash)
					 throws DSEInvalidRequestException,
							DSEInvalidArgumentException,
							DSEInternalErrorException,
							DSESQLException{return 0;}
public int updateRecord(int recordNumber, Hashtable dataHash, Vector vector)
					 throws DSEInvalidArgumentException,
							DSEInternalErrorException,
							DSEInvalidRequestException, 
							DSESQLException{return 0;}
public int updateRecords(String predicate,Context ctx, HashtableFormat format)
					throws DSEInvalidRequestException,
						   DSEInternalErrorException,
						   DSEInvalidArgumentException,
						   DSESQLException{return 0;}
public int updateRecords(String predicate, Context ctx, HashtableFormat format,
                         Vector columns)
                   throws DSEInvalidRequestException,
				     DSEInternalErrorException,
				     DSEInvalidArgumentException,
				     DSESQLException{return 0;}
public int updateRecords(String predicate,Context ctx, java.lang.String formatName)
					throws DSEInvalidRequestException,
						   DSEInvalidArgumentException,
						   DSEInternalErrorException,
						   DSESQLException{return 0;}
public int updateRecords(String predicate, Context ctx, java.lang.String formatName, 
			Vector columns)
			throws DSEInvalidRequestException, 
			DSEInternalErrorException, 
			DSEInvalidArgumentException,
			DSESQLException{return 0;}
public int updateRecords(String predicate, Hashtable dataHash)
					  throws DSEInvalidRequestException,
							 DSEInternalErrorException,
							 DSEInvalidArgumentException,
							 DSESQLException{return 0;}
public int updateRecords(String predicate, Hashtable dataHash, Vector vector)
					  throws DSEInvalidArgumentException,
							 DSEInternalErrorException,
							 DSEInvalidRequestException,
							 DSESQLException{return 0;}
}
