/*
 * Event carrying the Integer id of the request that a reply belongs to.
 */
package com.ibm.dse.clientserver;

public class CSReplyEvent extends java.util.EventObject 
{
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";
	private java.lang.Integer _requestId;
// $ Version code
private static void versionMarker()
{
}
// $ End Of Version code
public CSReplyEvent(Object source) {
	// Leaves the request id null.
	super(source);
}

public CSReplyEvent(Object source, java.lang.Integer requestId) {
	super(source);
	_requestId = requestId;
}

public java.lang.Integer getRequestId() {
	return _requestId;
}
}
