package com.ibm.sslight;

/**
 * Stand-in for the SSLight key ring (an outside SSL library that can't be had): a key ring
 * class gives its data as a string. Here the data is a PKCS12 key store in Base64, read by
 * SSLContext.importKeyRings. Only the member the framework calls is present.
 */
public abstract class SSLightKeyRing {

	/**
	 * Returns the key ring data: a PKCS12 key store in Base64, or the empty string for none.
	 */
	public abstract String getKeyRingData();
}
