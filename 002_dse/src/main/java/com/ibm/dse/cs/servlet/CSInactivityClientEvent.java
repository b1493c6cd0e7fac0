package com.ibm.dse.cs.servlet;

import java.util.EventObject;

/**
 * A CSInactivityClientEvent object indicates that a servlet session has expired in the server. 
 */
public class CSInactivityClientEvent extends EventObject {
    private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";

    /**
     * Kept as the raw string passed in, not parsed, and null is stored as is.
     */
    private String sessionExpired;
    /**
    * Constructor for this object.
    * @param source The object associated with this event.
    * @param IC Inactivity client flag.
    */
    public CSInactivityClientEvent(Object source, String IC) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        sessionExpired = IC;
    }
    /**
    * Return the inactivity client flag.
    * @return String The session expired flag.
    */
    public String getSessionExpired() {
        return sessionExpired;
    }

    private static void noop ()	{}

}
