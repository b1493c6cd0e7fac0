/*
 * Receives the notification events that a service hands out.
 */
package com.ibm.dse.clientserver;

public interface CSNotificationListener extends java.util.EventListener 
{
	public static final int VERSION = 0;
	public void handleCSNotificationEvent(CSNotificationEvent csNotificationEvent);
}
