package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.sql.Connection;
import java.util.Enumeration;

/**
 * Service that obtains, shares, verifies and releases database connections
 * through a pluggable JDBCServicesConnectionManagementInterface.
 */       
public class JDBCServicesConnectionManager extends Service {
  
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example Corp " +

    "5648-D89 " +
    "(C) Copyright Example Corp. 1998, 2000 " +
    " All Rights Reserved. "+ 
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Example Corp ";       

 	
	  // component ID
	  public static final String COMPID = "#DBCON";
	  
	  protected String poolManager = null;
	  
	  //This structure manages the connections that are shared between entities
	  private Hashtable sharedConnectionsHashtable = new Hashtable();
	  
	  //Name of a custom class (extends or implements JDBCServicesConnectionManagementInterface)
	  private String connMgrClass = null;
	  
	  /**
	   * Created lazily on first use. Supplying one through setConnMgr beforehand skips the class
	   * lookup entirely.
	   */
	  private JDBCServicesConnectionManagementInterface connMgr;

/**
 * Constructs a new JDBCServicesConnectionManager
 */

  public JDBCServicesConnectionManager() {
    super();
  }

/**
 * Constructs a new JDBCServicesConnectionManager.  
 */

  public JDBCServicesConnectionManager(String name) throws IOException {
    super(name);
  }

  private static void noOp() {
  }

/**
 * Disconnects from a database, accepts a dataspace and the database connection
 * returns nothing.
 * @param dataSpace com.ibm.dse.base.Hashtable
 *          The data holding the connection settings.
 * @param dbConn java.sql.Connection
 * 				 The connection to be disconnected.
 */
public void disconnect(
	Hashtable dataSpace,
	Connection dbConn)
	throws DSESQLException, DSEException {
	try{
		if(dataSpace.get("sharedConnection")!=null && !dataSpace.get("sharedConnection").equals("")){
			// The share key is the sharedConnection value followed directly by databaseURL, so
			// "S1" and "jdbc:db2:SAMPLE" give "S1jdbc:db2:SAMPLE". It must be built exactly as in
			// getConnection. Without a matching entry, tempConn is null and the call ends in
			// DSEException.
			SharedConnection tempConn = (SharedConnection)getSharedConnectionsHashtable().get((String) dataSpace.get("sharedConnection")+(String) dataSpace.get("databaseURL"));
			int counter = tempConn.getCounter();
			counter--;
			tempConn.setCounter(counter);
			
			// Only the release that brings the count to zero removes the entry and goes on to
			// close the connection. Earlier releases return without touching it.
			if(counter==0){//the connection is not shared, disconnect it
					
				getSharedConnectionsHashtable().remove((String) dataSpace.get("sharedConnection")+(String) dataSpace.get("databaseURL"));
				//disconnect using the proper method
				
			}else{
				//do not disconnect, this was not the original user of the shared connection
				return;
			}
		}
		// connMgr is created once, on first use, from poolManager. "WebSphere3.0" and
		// "WebSphere2.0" select the built-in managers, and any other value loads connMgrClass by
		// name. Changing poolManager or connMgrClass afterwards does not replace an existing
		// connMgr.
		if (connMgr == null) { 
			if ( "WebSphere3.0".equals(getPoolManager())){
				connMgr = (JDBCServicesConnectionManagementInterface)
				Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS30").newInstance();
			} else
				if ( "WebSphere2.0".equals(getPoolManager())){
					connMgr = (JDBCServicesConnectionManagementInterface)
					Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS20").newInstance();
				} else {
					connMgr = (JDBCServicesConnectionManagementInterface)
					Class.forName (getConnMgrClass()).newInstance();
				}	
		}
	    connMgr.disconnect(dataSpace, dbConn);
	}
	catch(Exception excp) {
	    if (Trace.doTrace(COMPID, 1024, 8)) {
		    Trace.trace(COMPID, 1024, 8, null,
		        "Error while disconnection from database: " + excp.getMessage());
	    }
		// Every failure, including a class that cannot be loaded or instantiated, is traced when
		// enabled and rethrown as DSEException carrying only the original message.
		throw new DSEException("DSEException.critical", "", excp.getMessage());
	}
}


/**
 * Is called to connect to the database.  Returns a connection.  
 * Accepts a dataspace holding the connection settings.
 *      
 * @param dataSpace com.ibm.dse.base.Hashtable
 *          The data holding the connection settings.
 * @return java.sql.Connection=database connection
 */
public Connection getConnection(Hashtable dataSpace)
	throws DSESQLException, DSEException, DSEInvalidRequestException {

	java.sql.Connection dbconn = null;
	try{
		// A null or empty sharedConnection means no sharing, and the connection is requested
		// directly.
		if(dataSpace.get("sharedConnection")!=null && !dataSpace.get("sharedConnection").equals("")){
			SharedConnection tempConn = (SharedConnection)getSharedConnectionsHashtable().get((String) dataSpace.get("sharedConnection")+(String) dataSpace.get("databaseURL"));
			// Later sharers receive the same Connection and raise the count, so each getConnection
			// with a share key needs exactly one matching disconnect.
			if(tempConn!=null){
				int counter = tempConn.getCounter();
				counter++;
				tempConn.setCounter(counter);
				return tempConn.getDatabaseConnection();
			}else{ //the connection is not already shared, request it using the usual method
				// Same one-time creation of connMgr as in disconnect.
				if (connMgr == null) { 
					if ( "WebSphere3.0".equals(getPoolManager())){
						connMgr = (JDBCServicesConnectionManagementInterface)
						Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS30").newInstance();
					} else
						if ( "WebSphere2.0".equals(getPoolManager())){
							connMgr = (JDBCServicesConnectionManagementInterface)
							Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS20").newInstance();
						} else {
							connMgr = (JDBCServicesConnectionManagementInterface)
							Class.forName (getConnMgrClass()).newInstance();
						}	
				}

				
				dbconn = connMgr.requestConnection(dataSpace);
					// The first sharer stores the new connection under the share key, so later
					// requests with the same key reuse it instead of asking connMgr.
					getSharedConnectionsHashtable().put((String) dataSpace.get("sharedConnection")+(String) dataSpace.get("databaseURL"), new SharedConnection(dbconn));
				return dbconn;
			}
		
		}else{ //no sharing is required for this connection
		
			// Same one-time creation of connMgr as in disconnect.
			if (connMgr == null) { 
				if ( "WebSphere3.0".equals(getPoolManager())){
					connMgr = (JDBCServicesConnectionManagementInterface)
					Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS30").newInstance();
				} else
					if ( "WebSphere2.0".equals(getPoolManager())){
						connMgr = (JDBCServicesConnectionManagementInterface)
						Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS20").newInstance();
					} else {
						connMgr = (JDBCServicesConnectionManagementInterface)
						Class.forName (getConnMgrClass()).newInstance();
					}	
			}
			dbconn = connMgr.requestConnection(dataSpace);
			return dbconn;
	
		}
	}
	catch(Exception excp) {
	    if (Trace.doTrace(COMPID, 1024, 8)) {
		    Trace.trace(COMPID, 1024, 8, null,
		        "Error while connecting to database: " + excp.getMessage());
	    }
		throw new DSEException("DSEException.critical", "", excp.getMessage());
	}

}

/**
 * Returns the connMgr.
 * @return JDBCServicesConnectionManagementInterface
 */
protected JDBCServicesConnectionManagementInterface getConnMgr() {
	return connMgr;
}

protected String getConnMgrClass() {
	return connMgrClass;
}

/**
 * Returns the poolManager.
 * @return String
 */
public String getPoolManager() {
	return poolManager;
}

/**
 * @return the sharedConnectionsHashtable
 */
private Hashtable getSharedConnectionsHashtable() {
	return sharedConnectionsHashtable;
}

public Object initializeFrom(Tag tag) throws IOException {
	Enumeration attrList = tag.getAttrList().elements();
	while (attrList.hasMoreElements()) {
		TagAttribute att = (TagAttribute) attrList.nextElement();
		// Only id, poolManager and connMgrClass are read, and other attributes are ignored. If a
		// name repeats, the last value wins.
		if (att.getName().equals("id")) {
			setName((String) att.getValue());
		}else
		if (att.getName().equals("poolManager")) {
			setPoolManager((String) att.getValue());
		} else
		if (att.getName().equals("connMgrClass")) {
			setConnMgrClass((String) att.getValue());
		} 
	}
	return this;
}

/**
 * Sets the connMgr.
 * @param connMgr The connMgr to set
 */
protected void setConnMgr(JDBCServicesConnectionManagementInterface connMgr) {
	this.connMgr = connMgr;
}

protected void setConnMgrClass(String newClass) {
	connMgrClass = newClass;
}

/**
 * Sets the poolManager.
 * @param poolManager The poolManager to set
 */
public void setPoolManager(String poolManager) {
	this.poolManager = poolManager;
}

/**
 * @param sharedConnectionsHashtable the sharedConnectionsHashtable to set
 */
private void setSharedConnectionsHashtable(
	Hashtable sharedConnectionsHashtable) {
	this.sharedConnectionsHashtable = sharedConnectionsHashtable;
}

protected boolean verifyConnection(
	Connection con)
	throws DSEException {
	try {
	// Same one-time creation of connMgr as in disconnect.
	if (connMgr == null) { 
		if ( "WebSphere3.0".equals(getPoolManager())){
			connMgr = (JDBCServicesConnectionManagementInterface)
			Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS30").newInstance();
		} else
			if ( "WebSphere2.0".equals(getPoolManager())){
				connMgr = (JDBCServicesConnectionManagementInterface)
				Class.forName ("com.ibm.dse.services.jdbc.JDBCServicesConnMgrWS20").newInstance();
			} else {
				connMgr = (JDBCServicesConnectionManagementInterface)
				Class.forName (getConnMgrClass()).newInstance();
			}	
	}
		return connMgr.verifyConnection(con);
	}

	catch(Exception excp) {
	    if (Trace.doTrace(COMPID, 1024, 8)) {
		    Trace.trace(COMPID, 1024, 8, null,
		        "Error while verifying the connection:" + excp.getMessage());
	    }
		throw new DSEException("DSEException.critical", "", excp.getMessage());
	}
}

}
