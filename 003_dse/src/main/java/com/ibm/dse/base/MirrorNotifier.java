package com.ibm.dse.base;

import java.util.Enumeration;

/**
 *
 *
 * This is the notification mechanism based on the client server architecture of the DSE.
 *
 */
public class MirrorNotifier extends DSENotifier {
/**
 * MirrorNotifier constructor.
 */
public MirrorNotifier() {
	super(false);	
}
/**
 * MirrorNotifier constructor.
 * @param objectName MirrorNotifier <field>.
 */
public MirrorNotifier(String objectName) {
	super(false);
	this.name = objectName;
}
	private static void reserved1() {
	}
	private static void reserved2() {
	}
/**
 * Answer true if any event has at least one handler registered.
 */
public boolean hasHandlers() {
	DSEHandler dseh;
	Vector handlerByEventList;

	dseh = null;
	// Each entry is the handler Vector of one event. A key with an empty Vector does not count.
	for (Enumeration ent = getHandlersList().elements();ent.hasMoreElements();){
		handlerByEventList = (Vector)ent.nextElement();
		if (handlerByEventList.size() != 0)
			return true;
	}
	return false; 
}
}
