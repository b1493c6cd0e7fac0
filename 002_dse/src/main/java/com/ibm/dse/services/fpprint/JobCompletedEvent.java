package com.ibm.dse.services.fpprint;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Notifier;

/**
 * This is an event that is generated when a job is completed.
 * 
 */
public class JobCompletedEvent extends DSEEventObject {

    private static final String COPYRIGHT =
        "(c) Copyright Acme Software 1998, 1999. ";

    /**
     * Basic event constructor.
     * @param obj java.lang.Object
     */
    public JobCompletedEvent(Object obj) {
        // Adds no fields; all event state lives in the superclass.
        super(obj);
    }
    
    /**
     * Construct an event with the specified event ID and the notifier which notifies the event.
     * @param eventID a unique identification name associated with the event
     * @param notifier an object which notifies the event
     * @exception DSEInvalidArgumentException throws if the eventID or notifier is invalid
     */
    public JobCompletedEvent(String eventID, Notifier notifier) 
            throws DSEInvalidArgumentException {
        // Validation of eventID and notifier, and the DSEInvalidArgumentException, come from the
        // superclass constructor.
        super(eventID, notifier);
    }
  
    /**
     * Construct an event with the specified event ID and the notifier which notifies the event.
     * Also you may specify additional parameters for this event
     * @param eventID a unique identification name associated with the event
     * @param notifier an object which notifies the event
     * @param parms event-related data
     * @exception DSEInvalidArgumentException throws if the eventID or notifier is invalid
     */
    public JobCompletedEvent(String eventID, Notifier notifier, Hashtable parms) 
            throws DSEInvalidArgumentException {
        // parms carries the event-related data and is passed to the superclass as given.
        super(eventID, notifier, parms);
    }
}
