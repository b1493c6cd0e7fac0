package com.ibm.landp;

/**
 * Stand-in for the LANDP Java API (com.ibm.landp): helpers for return codes.
 */
public class LandpUtils {
	/**
	 * Returns a return code as "0x" and four hex digits, e.g. 0x5033 for "P3".
	 */
	public static String rcAsHex(long rc) {
		String s = Long.toHexString(rc).toUpperCase();
		while (s.length() < 4)
			s = "0" + s;
		return "0x" + s;
	}
}
