/*
 * Keeps a lazily created Vector of session state listeners and notifies each of them when a
 * session is added or removed. The fire methods are protected, so subclasses choose when to
 * announce changes. The Vector is transient, so it is skipped if the handler is serialized.
 */
package com.ibm.dse.clientserver;

/**
 * Used by the channel drivers to manage the session's state.
 */
public class ChannelSessionHandler {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Inc. 5648-D89 (C) Copyright Example Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Inc. ";
	// $ Version code
	private static void versionMarker() {
	}
	// $ End Of Version code
	/**
	 * This field contains the registered listeners 
	 */
	protected transient java.util.Vector aChannelSessionStateChangedListener = null;
public void addChannelSessionStateChangedListener(
    ChannelSessionStateChangedListener channelSessionStateChangedListener) {
    // Created on first add, so until then both fire methods return at once.
    if (aChannelSessionStateChangedListener == null) {
        aChannelSessionStateChangedListener = new java.util.Vector();
    }

    // Vector accepts duplicates and null: a listener added twice is notified twice, and null
    // entries are skipped when firing.
    aChannelSessionStateChangedListener.addElement(channelSessionStateChangedListener);
}
protected void fireSessionAdded(ChannelSessionStateChangedEvent channelSessionStateChangedEvent) {

	if (aChannelSessionStateChangedListener == null) {
		return;
	}
	// Size is read once, so a listener added during notification is not called in this pass.
	int counter = aChannelSessionStateChangedListener.size();
	ChannelSessionStateChangedListener channelSessionStateChangedListener = null;

	for (int i = 0; i < counter; i++) { 
		channelSessionStateChangedListener = 
			(ChannelSessionStateChangedListener) aChannelSessionStateChangedListener.elementAt(i);
	
		if (channelSessionStateChangedListener != null) {
			channelSessionStateChangedListener.sessionAdded(channelSessionStateChangedEvent);
		}
	}
	
	return;
}
/**
 * Mirrors fireSessionAdded but calls sessionRemoved on each non-null listener, in registration
 * order.
 */
protected void fireSessionRemoved(ChannelSessionStateChangedEvent channelSessionStateChangedEvent) {
	if (aChannelSessionStateChangedListener == null) {
		return;
	}
	int counter = aChannelSessionStateChangedListener.size();
	ChannelSessionStateChangedListener channelSessionStateChangedListener = null;

	for (int i = 0; i < counter; i++) { 
		channelSessionStateChangedListener = 
			(ChannelSessionStateChangedListener) aChannelSessionStateChangedListener.elementAt(i);
	
		if (channelSessionStateChangedListener != null) {
			channelSessionStateChangedListener.sessionRemoved(channelSessionStateChangedEvent);
		}
	}
	
	return;
}
public void removeChannelSessionStateChangedListener(
    ChannelSessionStateChangedListener channelSessionStateChangedListener) {
    if (aChannelSessionStateChangedListener != null) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        aChannelSessionStateChangedListener.removeElement(channelSessionStateChangedListener);
    }
}
}
