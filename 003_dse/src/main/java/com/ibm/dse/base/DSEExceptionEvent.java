package com.ibm.dse.base;

import java.util.Hashtable;

/**
 * Event that carries the message, code and severity of a DSEException.
 */
public class DSEExceptionEvent extends DSEEventObject {
	
/**
 * DSEExceptionEvent constructor.
 * @param theName java.lang.String
 * @param theSource com.ibm.dse.base.Notifier
 */
public DSEExceptionEvent(String theName, Notifier theSource) throws DSEInvalidArgumentException {
	// Passes the name and source unchanged to DSEEventObject.
	super(theName, theSource);
}
/**
 * Builds an "exception" event from the given exception.
 * @param exception the exception whose message, code and severity are posted
 */
public DSEExceptionEvent(DSEException exception) {
	super(EventManager.getUniqueInstance());
	// Handlers must register for this name and source name to receive exception events.
	setName("exception");
	setSourceName("exceptionNotifier");
	// Hashtable rejects null values, so a null message, code or severity makes this constructor
	// throw NullPointerException.
	Hashtable h = new Hashtable(1);
	h.put("message",exception.getMessage()); //$NON-NLS-1$
	h.put("code",exception.getCode()); //$NON-NLS-1$
	h.put("severity",exception.getSeverity());	 //$NON-NLS-1$
	setParameters(h);
}
/**
 * DSEExceptionEvent constructor with event parameters.
 */
public DSEExceptionEvent(String theName, Notifier theSource, Hashtable theParameters) throws DSEInvalidArgumentException {
	super(theName, theSource, theParameters);
}
}
