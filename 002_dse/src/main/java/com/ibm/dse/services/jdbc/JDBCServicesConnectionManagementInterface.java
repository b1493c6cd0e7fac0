/*
 * Contract for interchangeable connection sources: requestConnection obtains a Connection from a
 * parameter table, verifyConnection reports whether it is still usable, and disconnect gives it
 * back.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Hashtable;

import java.sql.Connection;

public interface JDBCServicesConnectionManagementInterface {

	// disconnect operation
	public void disconnect(com.ibm.dse.base.Hashtable parameters, Connection aCon) throws DSESQLException, DSEException;

	// connect operation
	public Connection requestConnection(com.ibm.dse.base.Hashtable parameters)
		throws DSESQLException, DSEException;
	
	public boolean verifyConnection(Connection theConnection)
		throws DSESQLException, DSEException;

}
