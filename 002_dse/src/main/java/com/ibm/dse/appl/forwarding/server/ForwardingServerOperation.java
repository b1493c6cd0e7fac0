package com.ibm.dse.appl.forwarding.server;

import com.ibm.dse.appl.forwarding.base.ForwardDataConstants;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.comms.CommonCommunicationsService;
import com.ibm.dse.services.jdbc.JournalConstants;
import com.ibm.dse.services.jdbc.JournalService;
import com.ibm.dse.services.jdbc.Store;
import com.ibm.dse.services.jdbc.StoreConstants;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This operation forwards one or more saved Akten to a host system. This
 * operation receives a message parameter with values. The values of Saved
 * Akte forwarding to a host can be performed. 
 * <p>
 * Performing forward operation with other models will require extending some
 * methods, especially business dependent methods such as unformating data from
 * the record.
 */
public class ForwardingServerOperation extends DSEServerOperation {
	
	/**
	 * Forwarder interface to specific implementation of host communication
	 */
	private Forwarder fwder;	
	/**
	 *	Communications Service to connect to DSE Server specific for host. 
		Acquired from DSE Context with key
		based on hostAlias parameter in message
	 */	
	private CommonCommunicationsService communications;
	/**
	 * Collection of Record Id's from successfully forwarded transactions.
	 */
	private Vector successColl;	
	/**
	 * Collection of Record Id's from transactions which failed to be
	 * forwarded.
	 */
	private Vector failureColl;	
	/**
	 * The record number of the record being forwarded.
	 */
	private int recordNumber;
	/**
	 * Row retrieved from the Store table.
	 */
	private Hashtable row;	
	/**
	 * Flag indicates whether we need to print Debug statements.
	 */
	private boolean debugFlag = false;	

  /**
	 * No-argument constructor.
	 */
  public ForwardingServerOperation()
  {
  }

  /**
   * Creates a template copy of the Server Operation.
   * This operation, when called on the DSE Server starts execution from method
   * <code>execute()</code>.
   * @param description java.lang.String
   * @exception java.io.IOException
   */
  public ForwardingServerOperation(String description)
    throws java.io.IOException
  {
    super(description);
  }

  /**
   * Creates a copy of the Server Operation. This copy is
   * a snapshot of the runtime dataelement tree. This operation, when called
   * on the DSE Server starts execution from method <code>execute()</code>.
   * @param description java.lang.String
   * @param context com.ibm.dse.base.Context
   * @exception java.io.IOException
   * @exception DSEInvalidRequestException
   */
  public ForwardingServerOperation(String description, Context context)
    throws java.io.IOException, DSEInvalidRequestException
  {
    super(description, context);
  }

  /**
   * Creates a copy of the Server Operation. This copy is
   * a snapshot of the runtime dataelement tree. This operation, when called
   * on the DSE Server starts execution from method <code>execute()</code>.
   * @param description java.lang.String
   * @param location java.lang.String
   * @exception java.io.IOException
   * @exception DSEObjectNotFoundException
   * @exception DSEInvalidRequestException
   */
  public ForwardingServerOperation(String description, String location)
    throws java.io.IOException,
    com.ibm.dse.base.DSEObjectNotFoundException,
    com.ibm.dse.base.DSEInvalidRequestException
  {
    super(description, location);
  }

  /*
  * Print application specific debug statement. Strings are printed only
  * when debugging is on; DSE exceptions are always printed.
  * @param obj Object
  */
	private void debug(Object obj) {
		if (debugFlag && obj instanceof String)
			System.err.println(obj);
		else if (obj instanceof DSEException)
			((DSEException) obj).printStackTrace(System.err);
	}  
  /**
   * Perform forwarding operation.
   * @exception java.lang.Exception
   */
  public void execute() throws Exception {
  	// Check whether we need to print debug information.
  	try {
  		debugFlag = (((String)getValueAt("debug")).toLowerCase().equals("true"));
  	} catch (Exception e) {
  		Trace.trace(2, "Debug information is not available");
  		debugFlag = false;
  	}
  	  	
		try {
			// Initialize Forwarder Object
			initializeForwarder();

			// Process the type of the forwarding operation
			int forwardType = ((Integer) getValueAt("forwardType")).intValue();
			// Only forwarding types 1 to 4 are supported.
			if ((forwardType > 0) && (forwardType < 5)) {
				retrieveAndForward(forwardType);
			}
			else {
				debug("Host is not available for forwarding. Forwarding Type incorrect");
				Trace.trace(8, "Host is not available for forwarding. Forwarding Type incorrect"); 
			}
			// Set return status.		
			setValueAt("Status.ReturnStatus", "COMPLETED");
			setValueAt("Status.ReturnCode", "0");
			setValueAt("Status.MessageBody", "Forward Operation is completed");	
			setValueAt("Status.ConfirmationNumber", "");
		}
		catch (Exception e) {
      // Set return status.
			debug(e);
      setValueAt("Status.ReturnStatus", "NOT COMPLETED");
			setValueAt("Status.ReturnCode", "1");
			setValueAt("Status.MessageBody", "Forward Operation is not completed");	
			setValueAt("Status.ConfirmationNumber", "");	
		}
  }


	/**
	 * Private method forward. Forward the grabbed record from the Store table
	 * and update the journal with the result.
	 * @param store store service to manage store database.
	 * @exception DSEException Exception out of Database layers.	 
	 */
	private void forward(Store store) throws DSEException {
		int forwardResult;
		int currentRecordNumber = recordNumber;
	
		communications = null;
		
		Trace.trace(2, "Retrieve records and forward.");
		
		try {
			debug("Forward Record with id: " + currentRecordNumber);
				
			//Perform forwarding of the message to host				
			debug("Getting communication service.");
				
			communications = (CommonCommunicationsService) getService((String)getValueAt("hostAlias"));
				
			// Perform forwarding with forwarder and return a result.
			forwardResult = fwder.forward(communications, this);
			
			Trace.trace(2,"Forward record is performed");
		}
		catch (com.ibm.dse.appl.forwarding.server.DSEForwardingException e) {
			// Forward failed, the exception has been diagnosed. 					
			debug("Continue to forward next record");
			forwardResult = ForwardDataConstants.RC_REJECTED;
			
			Trace.trace(2,"This record failed to forward, update EJ and go to next record if any.");
		} 
		catch(com.ibm.dse.base.DSEObjectNotFoundException e) {

			debug(e);
			debug("CommonCommunicationsService not found.");
			forwardResult = ForwardDataConstants.RC_REJECTED;
			
			Trace.trace(2,"This record failed to forward, update EJ and go to next record if any.");
		} 

		if (forwardResult == ForwardDataConstants.RC_ACCEPTED) {
			// Add success to success collection
			successColl.addElement(new Integer(currentRecordNumber));
			debug("Success result added to collection.");
				
			// Delete this entry from Store table
			store.deleteAllRetrievedForForwarding();
			debug("Delete entry from Store table.");
				
			// Commit
			store.commit();
			debug("Commit is performed.");
		} 
		else {
			failureColl.addElement(new Integer(currentRecordNumber));	
			debug("Failure result added to collection.");
				
			store.rollback();
			debug("Rollback is performed.");	
		}      
			
		try {
			updateEJ(forwardResult);
		} 
		catch (com.ibm.dse.appl.forwarding.server.DSEForwardingException e) {
			debug(e);
			debug("Update EJ failed.");
		}
	}

	//--------------------------- Private methods for each type of forwarding --------------------------//


  /**
   * Retrieves and forwards every stored transaction
   * to the host specified. A collection of successful
   * and unsuccessful forwarded transactions is placed
   * into the message. 
   * All the records are rolled back except for the one that is successfully forwarded. 
   * The record being forwarded will be deleted from the store table.
	 * @exception DSEException Exception out of Database layers.	 
   * @exception IOException thrown by unformat method
   */
  public void forwardAllRecords() throws DSEException, IOException {
		debug("Entered Forward All Records.");
      
  	// Get Store Service. 
  	Store	store = getStoreService();
      
		// Initialize collections and recordNumber
  	successColl = new Vector();
  	failureColl = new Vector();
  	recordNumber = 0;
  	
  	// Initialize Store	format
		HashtableFormat storeFormat = (HashtableFormat) FormatElement.readObject("storeFormat");
  	// Retrieve and forward first record
		debug("Retrieve first record for forwarding.");
		row = store.retrieveFirstRecordForForwarding();
		
		debug("First record for forwarding is retrieved.");

		recordNumber = store.getLastRecordNumber();
      	
		//Retrieve and forward rest of the records
		while (row != null) {
			// Unformat the data returned by the service call.
			storeFormat.unformat(row, getContext());                              
			// Forward the record
			forward(store);
                
			// Get next record for forwarding
			row = retrieveNextRecordForFowarding(store);        
		}

		// Set collections into Message
		setValueAt("successResult", successColl);
		setValueAt("failureResult", failureColl); 
      
		// Commit the transaction
		store.commit();
		debug("All records forwarded.");
	}


  /**
   * Forwards the stored transactions specified by the
   * supplied enumeration to the host specified.  A collection 
   * of successful and unsuccessful forwarded transactions is 
   * placed into the message.<br>
   * All records are rolled back except for the one that is successfully
   * forwarded. The record being forwarded will be deleted from the store table.
   *
   * @param e ids of stored transactions to forward
	 * @exception DSEException Exception out of Database layers.	 
   * @exception IOException thrown by unformat method
   */
  public void forwardRecordsWithCollection(Enumeration e) throws DSEException, IOException {
		debug("Entered Forward With a Collection of Record ids");
  	// Get store service
  	Store store = getStoreService();
	  
  	// Initialize success and failure result collection
	successColl = new Vector();	
	failureColl = new Vector();
	recordNumber = -1;

  	// Initialize Store format
		HashtableFormat storeFormat = (HashtableFormat) FormatElement.readObject("storeFormat");
  
		// Retrieve and forward the records
		while (e.hasMoreElements()) {
			row = store.retrieveRecordForForwarding(((Integer)e.nextElement()).intValue());
			if (row != null) {
				recordNumber = store.getLastRecordNumber();  
				// Unformat the data returned by the service call.
				storeFormat.unformat(row, getContext());                              
				// Forward the record
				forward(store);
			}
		}

		// Put the collections in message
		setValueAt("successResult", successColl);
		setValueAt("failureResult", failureColl); 
	  
		// Rollback
		store.rollback();
		debug("Left Forward With a Collection of Records ids.");
	}


  /**
   * Forwards the stored transactions that satisfy the
   * customer search criteria on their unformatted 
   * data.  A collection of successful and unsuccessful 
   * forwarded transactions is placed into the message.<br>
   * All records are rolled back except for the one that is successfully
   * forwarded. The record being forwarded will be deleted from the store table.
   *
   * @param criteria query for customer data
	 * @exception DSEException Exception out of Database layers.	 
   * @exception IOException thrown by unformat method
   */
  public void forwardRecordsWithCriteria(String criteria) throws DSEException, IOException {
		debug("Entered Forward Records with Search Criteria.");
		//Get store service
		Store store = getStoreService();
		
		//Initialize collections
		successColl = new Vector();
		failureColl = new Vector();
		Vector failedRecords = new Vector();
		recordNumber = -1;

  	// Initialize store format
		HashtableFormat storeFormat = (HashtableFormat) FormatElement.readObject("storeFormat");
		
		//Retrieve forward records
		Hashtable row = store.retrieveRecordForForwarding(criteria);
		
		while(row != null) {
			// Unformat the data returned by the service call.
			storeFormat.unformat(row, getContext());          
			recordNumber = store.getLastRecordNumber();                    
			// Perform forwarding of the message to host					
			int forwardResult;
			try {
				communications = (CommonCommunicationsService) getService((String)getValueAt("hostAlias"));			
				debug("Retrieved Common Communications Service.");
				// Perform forwarding with forwarder and return a result.				
				forwardResult = fwder.forward(communications, this);
				debug("Message is forwarded and a result is returned.");	
			} 
			catch (DSEForwardingException e) {
				debug(e);
				forwardResult = ForwardDataConstants.RC_REJECTED;
			}
			catch(DSEObjectNotFoundException e) {
			  	debug(e);
				debug("CommonCommunicationsService not found.");
				forwardResult = ForwardDataConstants.RC_REJECTED;
				
				Trace.trace(2,"This record failed to forward, update EJ and go to next record if any.");
			}

			if (forwardResult == ForwardDataConstants.RC_ACCEPTED) {
				// Add success to success collection.(recordNumber)
				successColl.addElement(new Integer(recordNumber));
				debug("Succeeded result is added to collection.");
				//
				// Remove the entry from
				// the Store table
				//
				store.deleteAllRetrievedForForwarding();
				debug("Removed the entry from the Store table.");

				// Performs commit
				store.commit();
				debug("performed commit");      
				try { 
					updateEJ(forwardResult);
				} catch (DSEForwardingException e) {
					debug(e);
				}
				//Get the next one
				String criterion = "";
				Enumeration en = failedRecords.elements();
				while (en.hasMoreElements())
					criterion = criterion + " and " + StoreConstants.ST_RECID_COLUMN_NAME + " != " + ((Integer)en.nextElement()).intValue();
				row = store.retrieveRecordForForwarding(criteria+criterion);
			}
			else {   
				Integer r = new Integer(recordNumber);
				String criterion = "";

				failureColl.addElement(r);
				debug("Failure result is added to collection.");
					
				failedRecords.addElement(r);
					
				// Performs rollback
				store.rollback();				
				try {
					updateEJ(forwardResult);
				} catch (DSEForwardingException e) {
					debug(e);
				}

				// Exclude all failed records from the next query
				Enumeration e = failedRecords.elements();
				while (e.hasMoreElements())
					criterion = criterion + " and " + StoreConstants.ST_RECID_COLUMN_NAME + " != " + ((Integer)e.nextElement()).intValue();
				row = store.retrieveRecordForForwarding(criteria+criterion);
			}
		} 

		// Put the collection into message
		setValueAt("successResult", successColl);
		setValueAt("failureResult", failureColl); 

		// Perform the rollback
		store.rollback();
		debug("Left Forward Records With Search Criteria.");
	}


  /**
   * Forwards the stored Akte specified by the ID to the
   * host specified. A collection of successful 
   * and unsuccessful forwarded transactions is placed
   * into the message.<br>
   * All records are rolled back except for the one that is successfully
   * forwarded. The record being forwarded will be deleted from the store table.
   *
   * @param myRecid ID of the stored Akte to forward
	 * @exception DSEException Exception out of Database layers.	 
   * @exception IOException thrown by unformat method
   */
  public void forwardRecordWithID(int myRecid) throws DSEException, IOException {
		debug("Enter Forward with ID.");
  	// Get Store Service
  	Store store = getStoreService();
	  
		// Initialize collections and recordNumber
		successColl = new Vector();	
		failureColl = new Vector();
		recordNumber = -1;

  	// Initialize Store format
		HashtableFormat storeFormat = (HashtableFormat) FormatElement.readObject("storeFormat");

		// Retrieve record for forwarding
		debug("Retrieve record for forwarding.");
		row = store.retrieveRecordForForwarding(myRecid);
		if (row != null) {	
			recordNumber = store.getLastRecordNumber();
			// Unformat the data returned by the service call.
			storeFormat.unformat(row, getContext());            
			// Forward the record
			forward(store);
		}

		// Put the failure and success ids in thge message
		setValueAt("successResult", successColl);
		setValueAt("failureResult", failureColl);

		// Rollback
		store.rollback();        
		debug("The selected record is forwarded.");
	}


  /**
   * Returns the journal service used to update
   * the journal data.
   *
   * @exception DSEForwardingException	 if unable to retrieve journal service
   */
  public JournalService getJournalService() throws DSEException {
  	JournalService journal = null;
  	Object context = null;
  	String s = "Journal";
  	
  	// Try to get info from service 
  	try {
  	  journal = (JournalService) getService(s);
  	} catch (com.ibm.dse.base.DSEObjectNotFoundException e) { 
  		Trace.trace(4, "*** DSE Object not found during query for service");
  		debug(e);
  	}
  	  
   	if (journal == null) {
  		Trace.trace(8, "Unable to retrieve Journal Service, cannot perform update for this record.");
  		throw new DSEForwardingException(com.ibm.dse.base.DSEException.critical, "", "Unable to retrieve Journal service.");
   	}
   		
  	return journal;  	
  }


  /**
   * Returns the store service used to manage
   * the stored data.
   *
   * @exception DSEForwardingException	 if unable to retrieve store service
   */
  public Store getStoreService() throws DSEException {
  	Store store = null;
  	Object context = null;
  	String serviceName = null;
  	
  	// Get store name
  	try {  		
  		serviceName = (String)getValueAt("storeAlias");   			
 		} catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
   		 Trace.trace(4, "Use default name to retrieve Store service");
   		 serviceName = "Store";
   		 
  		debug("Cannot retrieve Store Alias name, use default name.");
 		}
  	// Try to get info from service 
  	try {
  	  store = (Store) getService(serviceName);
  	} catch (com.ibm.dse.base.DSEObjectNotFoundException e) { 
  		Trace.trace(4, "*** DSE Object not found during retrieve");
  		debug("Object Not found: " + e.getMessage());
  		throw e;
  	}
  	  
   	if ( store == null ) {
  		Trace.trace(8, "Store service is null.");
  	
  		throw new DSEForwardingException(com.ibm.dse.base.DSEException.critical, "", "Unable to retrieve Store service.");
   	}
   		
  	return store;  	
  }


  /**
   * Initializes the forwarder.
   *
   * @exception DSEObjectNotFoundException       Exception thrown by FORWARDSUPPORT
   * @exception ClassNotFoundException           Exception thrown by FORWARDSUPPORT
   * @exception InstantiationException           Exception thrown by FORWARDSUPPORT
   * @exception IllegalAccessException           Exception thrown by FORWARDSUPPORT
   */
  public void initializeForwarder() throws DSEObjectNotFoundException,
                                           ClassNotFoundException,
                                           InstantiationException,
                                           IllegalAccessException {
  	// Initialize forwarder
  	try {
  		// forwardSupport names the Forwarder implementation class.
  		String forwardSupport = (String)getValueAt("forwardSupport");
  		Class cl = Class.forName(forwardSupport);
  		fwder = (Forwarder)(cl.newInstance());
  	} catch(DSEObjectNotFoundException e) {
  		debug("Data element not found in context: " + e.getMessage());
		debug("Cannot perform forwarding.");				
		throw e;    		     	
  	} catch (ClassNotFoundException e) {
		debug("Forwarder class not found: " + e.getMessage());
		debug("Cannot perform forwarding.");					
		throw e;
	} catch (InstantiationException e) {
		debug("Not able to instantiate forwarder class: " + e.getMessage());
		debug("Cannot perform forwarding.");
		throw e;
	} catch (IllegalAccessException e) {
		debug("Illegal access exception " + e.getMessage());
		debug("Not able to perform forwarding.");
		throw e;
	}
  }

  /**
   * Retrieves the type of forwarding and retrieves stored records
   * and forwards them to the host.
   *
   * @param forwardType type of forwarding operation 
   */
	private void retrieveAndForward(int forwardType) throws DSEException, IOException {
		try {
			switch (forwardType) {
				case 1:
					Trace.trace(2, "Forward all records");
					//Forward all records
					forwardAllRecords();
					break;
				case 2:
					Trace.trace(2,"Forward records with ID."); 
					//Forward record with ID         
					forwardRecordWithID(((Integer)(((java.util.Vector)getValueAt("idCollection")).elementAt(0))).intValue());
					break;
				case 3:
					Trace.trace(2, "Forward records with ID collection.");					
					//Forward a group of records with a collection of IDs
					forwardRecordsWithCollection(((java.util.Vector)getValueAt("idCollection")).elements());
					break;
				case 4:
					Trace.trace(2, "Forward records using criteria.");					
					//Forward records satisfying search criteria
					forwardRecordsWithCriteria((String)getValueAt("criteria"));
					break;
			}
		} 
		catch (DSEForwardingException e) {
			//
			// Get rid of the message and getout
			// 
			debug(e);
			return;
		} 
		catch (com.ibm.dse.base.DSEException e) {	
			// 
			// rollback and pass it up
			//
			Trace.trace(8,"Failed to forward transaction to host " +
			e.getMessage());
			getStoreService().rollback();
			throw e;
		} 
		catch (java.io.IOException e) {
			//
			// pass it up
			//
			Trace.trace(8,"Store foramt is not available "+ e.getMessage());
			throw e;
		}					
	}

	private Hashtable retrieveNextRecordForFowarding(Store store) throws DSEException {

		Hashtable row;
			
		row = store.retrieveNextRecordForForwarding();
			
		if (row == null)
			recordNumber = store.getLastRecordNumber()+1;
		else 
			recordNumber = store.getLastRecordNumber();
        
		// Skip over gaps in the record numbers until a record is found
		while ((row == null) && (recordNumber < store.retrieveLastRecordNumber())) {
			recordNumber++;
			row = store.retrieveRecord((StoreConstants.ST_RECID_COLUMN_NAME + " = " + String.valueOf(recordNumber)));
			if (row != null)
				store.markRecordRetrievedForForwarding(recordNumber);
		}

		return row;
	}  


	/**
	* Updates the journal with the forwarding result
	* 
	* @param forwardResult result returned from forwarding operation
	*/
	public void updateEJ(int forwardResult) throws DSEException { 
		//
  		// Get JournalService
  		//
  		// Caveat: If EJ status is not modifiable or
  		// record is not found, then thiis record will
  		// not be updated. Forwarding will still continue.
  		//
  		JournalService journal = getJournalService();
		
		int recordNum;
		// Update EJ table
		try {  
			// get the record to change the status
			recordNum = ((Integer) getValueAt ("storeData.ejId")).intValue();

			java.util.Vector records = journal.retrieveRecords(JournalConstants.JT_RECNBR_COLUMN_NAME + "=" + recordNum);
			
			if (!records.isEmpty()){
				Hashtable row = (Hashtable) records.elementAt(0);
				// Change status of the record
				if (forwardResult == ForwardDataConstants.RC_ACCEPTED) {
					Trace.trace(2,"Forward to host is successful.");							
					row.put("EJData.status", "AF");
				} 
				else if (forwardResult == ForwardDataConstants.RC_REJECTED) {
					Trace.trace(2,"Forward to host is rejected.");			
					row.put("EJData.status", "RF");
				} 
				else if (forwardResult == ForwardDataConstants.RC_TIMEOUT) {
					Trace.trace(2,"Forward to host is timed out.");	
					row.put("EJData.status", "FF");
				}
				// update db
				journal.updateRecords(JournalConstants.JT_RECNBR_COLUMN_NAME + "=" + recordNum, row);
			}                  
			journal.commit();
			debug("Electronic Journal has been updated for Record with id:"+ recordNum);
		}
		catch(NullPointerException e){
			Trace.trace(8,"Cannot update EJ record");
			debug("Cannot update EJ record since the journal record id is not available.");
		}        
		catch (com.ibm.dse.base.DSEObjectNotFoundException e) {
			//
			// Object not found with key. Go on to update next one.
			//
			Trace.trace(8,"Unable to update EJ table" + e.getCode() + " " + e.getMessage());
			debug("Object not found. Continue with next record.");

		} 		
		catch (com.ibm.dse.base.DSEException e) {
			//
			// Database error. Pass it up.
			//
			Trace.trace(8,"Unable to update EJ table" + e.getCode() + " " + e.getMessage());
			journal.rollback();
			throw e;
		}
	}
	
}
