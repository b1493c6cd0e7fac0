package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.ejs.dbm.jdbcext.ConnectionPreemptedException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * JDBC connection manager that uses functionalities of WebSphere Application Server 3.5.
 */

public class JDBCServicesConnMgrWS35 implements JDBCServicesConnectionManagementInterface {

  /**
   * Copyright The copyright notice.
   */
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Holdings " +
                                          "5648-D89 " +
                                          "(C) Copyright Example Holdings 1998, 2000 All Rights Reserved. " +
                                          "US Government Users Restricted Rights - Use, duplication or disclosure " +
                                          "restricted by GSA ADP Schedule Contract with Example Holdings ";

  /**
   * Created by requestConnection on the first call that finds it null, then reused. It stays null
   * until then unless setNsInitialContext supplies one.
   */
  protected Context nsInitialContext;
  /**
   * DataSources keyed by dataSourceName. Each name is looked up in the naming service once per
   * instance. Entries are never removed here, so a rebinding under the same name is not picked up.
   */
  protected Hashtable dataSourcesHashtable = new Hashtable();
/**
 * <p>Method a_6307C406_() carries the versioning
 * information in the class file.
 */
private static void a_6307C406_() {}
/**
 * Disconnects from the database by closing the given connection.
 * @param attributes com.ibm.dse.base.Hashtable containing the connection attributes.
 * @param dbConnection Connection to be closed.
 **/
 public void disconnect (Hashtable attributes, Connection dbConnection) throws DSESQLException {

  try {
    // Close failures are traced when tracing is enabled and rethrown as DSESQLException with the
    // original error code and SQL state.
    dbConnection.close();
  }
  catch (SQLException se) {
    if (Trace.doTrace("#DBCON",1024,8)) {
      Trace.trace("#DBCON",1024,8,null,"SQLException while disconnecting from database: "+se.getMessage());
    }
    throw new DSESQLException("DSEException.critical", "", se.getErrorCode(),se.getSQLState(),"SQLException while disconnecting from database: "+se.getMessage());
  }
}
/**
 * Returns the dataSourcesHashtable.
 * @return Hashtable
 **/

protected Hashtable getDataSourcesHashtable () {

  return dataSourcesHashtable;
}
/**
 * Returns the nsInitialContext.
 * @return Context
 **/

protected Context getNsInitialContext () {

  return nsInitialContext;
}
/**
 * Returns a database connection obtained from the DataSource named in the
 * attributes. The DataSource is looked up through the naming service and
 * cached for later requests. Trace statements are produced on errors.
 *
 * @param attributes com.ibm.dse.base.Hashtable Containing the following attributes
 *           for a connected connection.
 * <pre>
 *              <b>Required attributes:</b>
 *              "dataSourceName"        : Name of the DataSource in the naming service.
 *              <b>Optional attributes:</b>
 *              "user"                  : User name, used together with "password".
 *              "password"              : Password, used together with "user".
 * </pre>
 *
 * @return java.sql.Connection Connection.
 **/
 public Connection requestConnection (Hashtable attributes) throws DSESQLException, DSEException {
   Object obj = null;
   try {
     //
     // Is the InitialContext null?  If not we already have one to use,
     // if it is null then we need to get one...
     //
     Context namingService = getNsInitialContext();
     if (namingService == null) {
       //
       // Get the naming service
       //
       java.util.Hashtable properties = new Hashtable();
       // The context factory is fixed. The context is cached in nsInitialContext, so this property
       // set is used only for the first context created.
       properties.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ejs.ns.jndi.CNInitialContextFactory");
       namingService = new InitialContext(properties);
       setNsInitialContext(namingService);
     }

     //
     // Locate the DataSource implementing the JDBC connection pooling
     // Is the name of the DataSource stored in the Hashtable?
     //
     String dataSourceName = (String)attributes.get("dataSourceName");
     Hashtable datasourceHashtable = getDataSourcesHashtable();
     // Without dataSourceName no connection can be made, but by this point the naming context
     // above has already been created and cached.
     if (dataSourceName != null) {
       //
       // Look up the DataSource by name in the local Hashtable
       // Will avoid a remote lookup the next time...
       //
       DataSource dataSource = null;

       Object datasourceObj = datasourceHashtable.get(dataSourceName);
       if (datasourceObj != null) {
         dataSource = (DataSource)datasourceObj;
       }
       else {
         // The bound object must implement javax.sql.DataSource. Any other type raises
         // ClassCastException, which neither catch below handles, so it reaches the caller
         // unwrapped.
         dataSource = (DataSource)namingService.lookup(dataSourceName);
         datasourceHashtable.put(dataSourceName,dataSource);
       }
       //
       // Grab a pooled connection using the given credentials
       //
       Connection theDBConnection = null;
       // Credentials are passed only when both user and password are present. If either is
       // missing, the no-argument getConnection is called.
       if ((attributes.get("user")!= null) && (attributes.get("password")!= null)) {
         theDBConnection = dataSource.getConnection((String)attributes.get("user"),(String)attributes.get("password"));
       } else {
         theDBConnection = dataSource.getConnection();
       }

       return (theDBConnection);
     } else {
       //
       // Error - cannot find the dataSourceName.
       //
       if (Trace.doTrace("#DBCON",1024,8)) {
         Trace.trace("#DBCON",1024,8,null,"The name of the DataSource implementing the connection pooling has not been set");
       }
       throw new DSEInvalidArgumentException("DSEException.critical", "", "The name of the DataSource implementing the connection pooling has not been set");
     }
   }
   catch (SQLException se) {
     if (Trace.doTrace("#DBCON",1024,8)) {
       Trace.trace("#DBCON",1024,8,null,"SQLException while connecting to database:"+se.getMessage());
     }
     throw new DSESQLException("DSEException.critical", "", se.getErrorCode(),se.getSQLState(),"SQLException while connecting to database: "+se.getMessage());
   }
   catch (NamingException ne) {
     if (Trace.doTrace("#DBCON",1024,8)) {
       Trace.trace("#DBCON",1024,8,null,"Exception while connecting to database:"+ne.getMessage());
     }
     // Naming failures become a DSEException that carries only the message, so the original
     // exception type is lost.
     throw new DSEException("DSEException.critical", "", ne.getMessage());
   }
 }
/**
 * Sets the dataSourcesHashtable.
 * @param newDataSourcesHashtable Hashtable
 **/

protected void setDataSourcesHashtable (Hashtable newDataSourcesHashtable) {

  dataSourcesHashtable = newDataSourcesHashtable;
}
/**
 * Sets the nsInitialContext.
 * @param newNsInitialContext Context
 **/

protected void setNsInitialContext (Context newNsInitialContext) {

  nsInitialContext = newNsInitialContext;
}
/**
 * Checks that the connection is still usable by requesting its metadata.
 * Returns false if the connection has been preempted.
 */
public boolean verifyConnection(Connection theConnection)throws DSESQLException {
  int    dataLengthRead;
  boolean stillAlive = false;

  try {
    // getMetaData serves only as a probe, and its result is discarded.
    theConnection.getMetaData();
    stillAlive = true;
  } catch (ConnectionPreemptedException cons) {
    stillAlive = false;
  } catch (SQLException se) {
    throw new DSESQLException("DSEException.critical", "", se.getErrorCode(),se.getSQLState(),"SQLException while connecting to database: "+se.getMessage());
  } finally {
  }

  return stillAlive;
}
}
