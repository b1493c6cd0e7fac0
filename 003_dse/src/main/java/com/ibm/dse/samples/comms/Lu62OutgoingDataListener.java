package com.ibm.dse.samples.comms;

import java.util.EventListener;

/**
 * Listener responsible for OutgoingData events.
 *
 * @see com.ibm.dse.samples.comms.Lu62OutgoingDataEvent
 * @see com.ibm.dse.samples.comms.Lu62OutgoingOperation
 */
public interface Lu62OutgoingDataListener extends EventListener {
/**
 * Called after the host reply has been unformatted into the operation context.
 */
public void OutgoingData(Lu62OutgoingDataEvent e);
}
