package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

/**
 * This is the connection contract for a store. Every connect overload takes the data source name
 * first, then optionally a user ID, a password and a context. isConnected declares the same
 * checked exceptions as connect, so even a status check needs that handling. The wait-retry flag
 * is only stored and read through this interface; it is never passed to connect.
 */
public interface DatabaseConnect {
    
    final static int marker = 0;

    /**
     * Connects to a data store given the data source name.
     */
    void connect(String connectDataSourceName)
             throws DSEInternalErrorException, 
                    DSEInvalidRequestException,
                    DSESQLException,
                    DSEObjectNotFoundException,
                    DSEException;

    /**
     * Connects to a data store given the data source name and a user context.
     */
    void connect(String connectDataSourceName, Context userContext)
             throws DSEInternalErrorException, 
                    DSEInvalidRequestException,
                    DSESQLException,
                    DSEObjectNotFoundException,
                    DSEException;

    /**
     * Connects to a data store given the data source name and the userID.
     */
    void connect(String dataSourceName, String userID)
             throws DSESQLException,
                    DSEInvalidRequestException,
                    DSEInternalErrorException, 
                    DSEObjectNotFoundException,
                    DSEException;

    /**
     * Connects to a data store given the data source name, the userID
     * and a context.
     */
    void connect(String dataSourceName, String userID, Context context)
             throws DSESQLException,
                    DSEInvalidRequestException,
                    DSEInternalErrorException, 
                    DSEObjectNotFoundException,
                    DSEException;

    /**
     * Connects to a data store given the data source name, the userID
     * and password.
     */
    void connect(String dataSourceName, String userID, String password)
             throws DSESQLException,
                    DSEInvalidRequestException,
                    DSEInternalErrorException, 
                    DSEObjectNotFoundException,
                    DSEException;

    /**
     * Connects to a data store given the data source name, the userID,
     * password and a context.
     */
    void connect(String dataSourceName, 
                 String userID, 
                 String password, 
                 Context context) 
             throws DSESQLException,
                    DSEInvalidRequestException,
                    DSEInternalErrorException, 
                    DSEObjectNotFoundException,
                    DSEException;

    /**
     * Disconnects from the store.
     */
    void disconnect() throws DSESQLException, DSEException;

    /**
     * Returns the databaseURL attribute
     * @return The databaseURL attribute 
     */
    String getDatabaseURL();

    /**
     * Returns the dataSourceName attribute
     * @return The dataSourceName attribute
     */
    String getDataSourceName();

    /**
     * The pool and shared-connection accessors take and return names as Strings, not connection
     * objects.
     */
    String getPoolName();
    String getSharedConnection();

    /**
     * Indicates whether the store is currently connected to the data
     * store.
     */
    boolean isConnected()
             throws DSEInvalidRequestException,
                    DSEInternalErrorException, 
                    DSESQLException,
                    DSEObjectNotFoundException,
                    DSEException;
                    

    /**
     * Indicates whether the store should continue to try to open a
     * connection or not.
     * @return true if getting a connection should continue to be tried
     */
    boolean isWaitRetry();

    /**
     * Sets the databaseURL attribute 
     * @param newDatabaseURL The new databaseURL attribute 
     */
    void setDatabaseURL(String newDatabaseURL);

    /**
     * Sets the dataSourceName attribute 
     * @param newDataSourceName The new dataSourceName attribute 
     */
    void setDataSourceName(String newDataSourceName);
    /**
     * Each setter here pairs with the getter of the same name.
     */
    void setPoolName(String poolName);
    void setSharedConnection(String sharedConnectionName);

    /**
     * Indicates whether the store should continue to try to open a
     * connection or not.
     * @param  flag Continue trying to get a connection
     */
    void setWaitRetry(boolean flag);
}
