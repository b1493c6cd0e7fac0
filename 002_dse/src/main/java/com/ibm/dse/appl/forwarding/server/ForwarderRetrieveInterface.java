package com.ibm.dse.appl.forwarding.server;

import com.ibm.dse.base.DSEException;

import java.util.Enumeration;

/**
 * This interface is used to represent the different methods of retrieval of data from the
 * data stores.  Retrieval is triggered by different criteria.
 * 
 * This interface provides the necessary methods to retrieve data from the data store.
 *
 */
public interface ForwarderRetrieveInterface {
 /**
  * Forwarding every record in the data store, with no selection.
  */
 public void forwardAllRecords() throws DSEException;
 /**
  * Forwarding data by using a collection of IDs
  * @param enIDCollection is a collection of IDs
  */
 public void forwardRecordsWithCollection(Enumeration enIDCollection)throws DSEException;
 /**
  * Forwarding data by using a hard coded criteria value the client is responsible  
  * for knowing the correct query criteria of the backend store.
  *  
  * @param criteria query criteria for the backend store
  */
 public void forwardRecordsWithCriteria(String criteria) throws DSEException;
 /**
  * Forwarding only the single record with the given ID.
  */
 public void forwardRecordWithID(int id) throws DSEException;
}
