/*
 * Receives reply events, one call per reply event.
 */
package com.ibm.dse.clientserver;

public interface CSReplyListener extends java.util.EventListener 
{
	public static final int VERSION = 0;
	public void handleCSReplyEvent(CSReplyEvent csReplyEvent);
}
