/*
 * Callback interface for a MessageEvent; MessageEventMulticaster can combine several listeners
 * into one.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface MessageListener extends EventListener{

	public void message(MessageEvent e);

}
