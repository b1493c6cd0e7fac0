package com.ibm.dse.cs.servlet;

/**
 * Listener for <code>CSReplyErrorEvent</code>.
 */
public interface CSReplyErrorEventListener extends java.util.EventListener {
	/**
	 * This listener traps the reply error event.
	 *
	 * @param e the CSReplyErrorEvent
	 */
	public void handleCSReplyErrorEvent(CSReplyErrorEvent e);
}
