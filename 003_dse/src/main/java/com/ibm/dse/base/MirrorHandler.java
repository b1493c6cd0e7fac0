package com.ibm.dse.base;

import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.CSServerService;

/**
 * This is the specific handler for the mirror notification.
 * This handler will send all the events or a set of specific events to the client.
 * @see com.ibm.dse.clientserver.CSClientService
 * @see com.ibm.dse.clientserver.CSServerService
 *
 */
public class MirrorHandler extends DSEHandler {
	String tid;
	Long sessionId;
	/**
	 * Used as a set: each event name is stored as both key and value.
	 */
	Hashtable eventList = new Hashtable(1);
/**
 * This is the constructor of MirrorHandler for a given client. 
 * @param client client that requested the event.
 * @param eventName name of the event.
 */
public MirrorHandler(CSClientService client, String eventName) {
	setTID(client.getName());
	addEvent(eventName);
}
/**
 * This is the constructor of MirrorHandler for a given client session. 
 * @param sessionId session of the client that requested the event.
 * @param eventName name of the event.
 */
public MirrorHandler(Long sessionId, String eventName)
	throws DSEInvalidRequestException, 
				DSEObjectNotFoundException {
	setSessionId(sessionId);
	// The session id is stored before the tid lookup, which throws if the session is not known.
	setTID(Context.getTIDForSession(sessionId));
	addEvent(eventName);
}
	private static void reserved1() {
	}
	private static void reserved2() {
	}
	private static void reserved3() {
	}
/**
 * Adds an event Key to the list holded by the MirrorHandler
 * @param eventName name of the event.
 */
public void addEvent(String eventName) {
	getEventList().put(eventName, eventName);
}
/**
 * Handler for the event received. Sends the indication to the client.
 * @param event event to be forwarded.
 * @return this handler.
 */
public Handler dispatchEvent(DSEEventObject event) {
	// Events pass only if registered by name or if "allEvents" is registered.
	if (	getEventList().get(event.getName()) == null
		&&	getEventList().get("allEvents") == null)
		return this;

	CSServerService server = Context.getCSServer();

	// With a server in the context, the event goes through it to the tid; otherwise the tid names
	// a local client service.
	if (server != null) {
		server.sendEvent(getTID(), event);
	} else {
		// Any failure, including a service that is not a CSClientService, drops the event without
		// notice.
		try {
			CSClientService client = (CSClientService)Context.currentContext().getService(getTID());
			client.sendEvent(event);						
		} catch (Exception exception) {
			// Client is not available. No message will be traced at this point.
		}
	}
	// Returns this whether or not the event was delivered.
	return this;
}
/**
 * Answer the key event list.
 * @return the key event list.
 */
protected Hashtable getEventList() {
	return eventList;
}
/**
 * Answer the sessionId.
 * @return the sessionId.
 */
public Long getSessionId() {
	return sessionId;
}
/**
 * Answer the tid.
 * @return the tid.
 */
public String getTID() {
	return tid;
}
/**
 * Answer true if there is any event in the event list.
 * @return a <boolean> value.
 */
public boolean hasEvents() {
	if (getEventList().size() > 0) 
		return true;
	else 
		return false;
}
/**
 * Remove an event from the event list.
 * @param eventName name of the event to be removed.
 */
public void removeEvent(String eventName) {
	getEventList().remove(eventName);
}
/**
 * Set the sessionId for the handler.
 * @param newSessionId new value for the sessionId.
 */
public void setSessionId(Long newSessionId)  {
	sessionId = newSessionId;
}
/**
 * Set the tid for the handler.
 * @param newTID new value for the tid.
 */
public void setTID(String newTID) {
	tid = newTID;
}
}
