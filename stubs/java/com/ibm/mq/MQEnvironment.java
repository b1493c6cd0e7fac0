package com.ibm.mq;

/**
 * Stand-in for the MQ client environment: the host, channel and port a client connection uses.
 * The in-memory queue managers of this stand-in live in the same process, so the values are kept
 * only for the callers that set and read them.
 */
public class MQEnvironment {

	/** Host of the queue manager for client connections. */
	public static String hostname;

	/** Server connection channel for client connections. */
	public static String channel;

	/** Listener port of the queue manager for client connections. */
	public static int port = 1414;
}
