package com.ibm.dse.clientserver;

/**
 * Event fired when a channel session is added or removed.
 */
public class ChannelSessionStateChangedEvent extends java.util.EventObject {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 2000. ";
	// $ Version code
	private static void versionMarker() {
	}
	// $ End Of Version code
	
	private String fieldSessionId;
public ChannelSessionStateChangedEvent(Object source) {
	super(source);
}
public ChannelSessionStateChangedEvent(Object source, String sessionId) {
	super(source);

	this.fieldSessionId = sessionId;
}
public String getSessionId() {
    return this.fieldSessionId;
}
}
