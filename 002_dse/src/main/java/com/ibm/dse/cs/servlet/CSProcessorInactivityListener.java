package com.ibm.dse.cs.servlet;

/**
 * This interface listens for <code>CSProcessorInactivityEvents</code>.
 */
public interface CSProcessorInactivityListener extends java.util.EventListener {

    /**
     * This listener handles the CSProcessorInactivityEvent.
     *
     * @param e the CSProcessorInactivityEvent.
     */
    public void handleCSProcessorInactivityEvent(CSProcessorInactivityEvent e);
}
