package com.ibm.landp;

/**
 * Stand-in for the LANDP Java API (com.ibm.landp): thrown when a request block is sent without a
 * server name, function or buffer.
 */
public class LandpNullPointerException extends Exception {
	/**
	 * Creates the exception with its message.
	 */
	public LandpNullPointerException(String s) {
		super(s);
	}
}
