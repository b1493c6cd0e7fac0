/*
 * Wraps a DSEException as an "exception" event whose parameter table holds its message, code and
 * severity, so handlers can receive errors like any other event.
 */
package com.ibm.dse.base;

public class DSEExceptionEvent extends DSEEventObject {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";

	public DSEExceptionEvent(DSEException exception) {
		// The one-argument constructor skips the null checks and sets no TID, so getTID returns
		// null here and name, source and parameters are set below.
		super(EventManager.getUniqueInstance());
		setName("exception");
		setSourceName("exceptionNotifier");
		Hashtable parmTable = new Hashtable(1);
		parmTable.put("message", exception.getMessage());
		parmTable.put("code", exception.getCode());
		parmTable.put("severity", exception.getSeverity());
		setParameters(parmTable);
	}

	public DSEExceptionEvent(String string, Notifier notifier) throws DSEInvalidArgumentException {
		super(string, notifier);
	}

	public DSEExceptionEvent(String string, Notifier notifier, Hashtable theParameters)
		throws DSEInvalidArgumentException {
		super(string, notifier, theParameters);
	}

	private static void reserved() {
	}
}
