package com.ibm.dse.applsrv.aa;

/**
 * Holds the one Tracer the security classes write their log through.
 * The security manager sets its options from the configuration (initTrace).
 */
public class Log {

	/**
	 * The shared tracer of the security component.
	 */
	public static final Tracer log = new Tracer();
}
