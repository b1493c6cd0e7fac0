package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * The listener interface for receiving UnsolicitedMessage events.
 * The class that is interested in processing an unsolicited message event implements this interface, and the object created with that class is registered with a source of such events.
 * When the unsolicited message event occurs, that object's unsolicitedMessage method is invoked.
 */
public interface UnsolicitedMessageListener extends EventListener{
/**
 * Processes an unsolicited message event.
 * @param e, the unsolicited message event.
 */
public void unsolicitedMessage(UnsolicitedMessageEvent e);
}
