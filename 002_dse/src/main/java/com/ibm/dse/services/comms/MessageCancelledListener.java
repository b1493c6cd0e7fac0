/*
 * Callback interface that receives a MessageCancelledEvent; listeners can be chained by
 * MessageCancelledEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface MessageCancelledListener extends EventListener{

	public void messageCancelled(MessageCancelledEvent e);
	
}
