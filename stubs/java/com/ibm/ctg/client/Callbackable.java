package com.ibm.ctg.client;

/**
 * Stand-in for the CICS Transaction Gateway client (com.ibm.ctg.client): the receiver of an
 * asynchronous reply. The gateway calls setResults with the completed request, then run.
 */
public interface Callbackable extends Runnable {
	/**
	 * Receives the completed request.
	 */
	void setResults(GatewayRequest request);
}
