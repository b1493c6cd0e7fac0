package com.ibm.dse.cs.servlet;

import java.util.EventListener;

/**
 * A CSInactivityClientListener object receives <code>CSInactivityClientEvent</code>
 * events
 * @see com.ibm.dse.cs.servlet.CSInactivityClientEvent
 */
public interface CSInactivityClientListener extends EventListener {

    /**
     * Interface fields are implicitly public, static and final, so every implementing class
     * inherits this constant.
     */
    static final int UNUSED = 0;

    /**
     * This method is used to notify the <code>CSInactivityClientListener</code> of
     * an inactivity client
     * @param e The <code>CSInactivityClientEvent</code> that has been generated
     */
    public void handleCSInactivityClientEvent(CSInactivityClientEvent e);
}
