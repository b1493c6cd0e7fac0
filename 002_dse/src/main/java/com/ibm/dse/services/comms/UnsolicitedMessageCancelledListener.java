package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * The listener interface for receiving unsolicited message cancelled events.
 * The class that is interested in processing an unsolicited message cancelled event implements this interface, and the object created with that class is registered with a source of such events.
 * When the unsolicited message cancelled event occurs, that object's unsolicitedMessageCancelled method is invoked.
 */
public interface UnsolicitedMessageCancelledListener extends EventListener{
	/**
	 * Process an unsolicited message cancelled event.
	 * @param e, the unsolicited message cancelled event.
	 */
	public void unsolicitedMessageCancelled(UnsolicitedMessageCancelledEvent e);
}
