package com.ibm.landp;

/**
 * Stand-in for the LANDP Java API (com.ibm.landp): thrown when a buffer length is negative or
 * larger than the buffer set for it.
 */
public class LandpInvalidLengthException extends Exception {
	/**
	 * Creates the exception with its message.
	 */
	public LandpInvalidLengthException(String s) {
		super(s);
	}
}
