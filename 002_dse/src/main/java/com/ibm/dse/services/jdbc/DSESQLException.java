package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;

/**
 * An exception to indicate an SQL exception has occurred as the result of
 * using the JDBC service/API.
 *
 */
public class DSESQLException extends DSEException {
    private final static String COPYRIGHT =
        "(c) Copyright Acme Systems 1998, 2000. ";
    /**
     * These hold 0 and null only until the constructor sets them. Both can still be changed later
     * through the public setters.
     */
    private int errorCode = 0;
    private String SQLState = null;

    /**
     * DSESQLException constructor.
     */
    public DSESQLException(String messageID, String component, int errorCode, String SQLState, String message) {
        // The message ID, component and text go to the base exception. The SQL state and error
        // code are kept only here.
        super(messageID, component, message);
        setSQLState(SQLState);
        setErrorCode(errorCode);
    }

    /**
     * Returns an implementation specific error code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns a SQLState code for the exception.
     */
    public String getSQLState() {
        return SQLState;
    }

    /**
     * Sets the extended error code (SQLCode).
     */
    public void setErrorCode(int newErrorCode) {
        errorCode = newErrorCode;
    }

    /**
     * Sets the SQLState code.
     */
    public void setSQLState(String newSQLState) {
        SQLState = newSQLState;
    }
}
