package com.ibm.ctg.client;

/**
 * Stand-in for the CICS Transaction Gateway client (com.ibm.ctg.client): a request flowed
 * through a JavaGateway.
 */
public abstract class GatewayRequest {
	/**
	 * Runs the request on the gateway and returns its return code.
	 */
	abstract int execute(JavaGateway gateway);
}
