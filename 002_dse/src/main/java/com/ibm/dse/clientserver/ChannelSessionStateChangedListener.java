package com.ibm.dse.clientserver;

/**
 *  Implemented by those classes that want to be notified of changes in the session 
 *  handler configurated for the channels drivers.
 */
public interface ChannelSessionStateChangedListener extends java.util.EventListener {
	public static final int VERSION = 0;

public void sessionAdded(ChannelSessionStateChangedEvent event);
public void sessionRemoved(ChannelSessionStateChangedEvent event);
}
