package com.ibm.mq;

/**
 * Stand-in for the MQ put options: 64 gives the message a new message id, 128 a new correlation
 * id, 1024 or 2048 keeps the user id the message carries.
 */
public class MQPutMessageOptions {

	/** Put options. */
	public int options;
}
