/*
 * Event that carries the Integer request ID of a reply; with the one-argument constructor
 * getRequestId returns null.
 */
package com.ibm.dse.clientserver;

public class CSReplyEvent extends java.util.EventObject {
	private Integer _requestId;
public CSReplyEvent(Object source) {
	super(source);
}
public CSReplyEvent(Object source, Integer requestId) {
	super(source);
	_requestId = requestId;
}
public Integer getRequestId() {
	return _requestId;
}
}
