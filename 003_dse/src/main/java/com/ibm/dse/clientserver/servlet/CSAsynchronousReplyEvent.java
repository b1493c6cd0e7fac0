/*
 * Event that carries a request ID and a Vector of result data for an asynchronous reply. Both stay
 * null when the event is built with the one-argument constructor, and the getters return the
 * stored references.
 */
package com.ibm.dse.clientserver.servlet;

import java.util.Vector;

public class CSAsynchronousReplyEvent extends java.util.EventObject {
	private Integer requestId;
	private Vector resultData;
public CSAsynchronousReplyEvent(Object source) {
	super(source);
}
public CSAsynchronousReplyEvent(Object source, Integer requestId, Vector resultData) {
	super(source);
	this.requestId = requestId;
	this.resultData = resultData;
}
/**
 * Returns the requestId.
 * @return Integer
 */
public Integer getRequestId() {
	return requestId;
}

/**
 * Returns the resultData.
 * @return Vector
 */
public Vector getResultData() {
	return resultData;
}

}
