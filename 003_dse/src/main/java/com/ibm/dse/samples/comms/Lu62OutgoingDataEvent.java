package com.ibm.dse.samples.comms;

import java.util.EventObject;

/**
 * EventObject representing the OutgoingData event.
 *
 * @see com.ibm.dse.samples.comms.Lu62OutgoingOperation
 * @see com.ibm.dse.samples.comms.Lu62OutgoingDataListener
 */
public class Lu62OutgoingDataEvent extends EventObject {

/**
 * The source is the operation whose context has just received the host reply.
 */
public Lu62OutgoingDataEvent(Object eventSource)
{
	super(eventSource);
}
}
