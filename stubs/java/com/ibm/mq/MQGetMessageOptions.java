package com.ibm.mq;

/**
 * Stand-in for the MQ get options. Bit 1 of options asks the get to wait up to waitInterval
 * milliseconds (-1: without limit); matchOptions bit 1 matches the message id and bit 2 the
 * correlation id of the message passed to get.
 */
public class MQGetMessageOptions {

	/** Get options; 1 = wait for a message. */
	public int options;

	/** Milliseconds to wait when options ask to wait; -1 waits without limit. */
	public int waitInterval;

	/** Which ids of the message passed to get must match: 1 message id, 2 correlation id. */
	public int matchOptions = 3;
}
