package com.ibm.jsse;

import java.security.Provider;

/**
 * Stand-in for the IBM JSSE provider (an outside library that can't be had): an empty security
 * provider. Adding it to the providers changes nothing, so the JDK's own JSSE provider serves the
 * SSL contexts, key and trust managers the enabler asks for.
 */
public class IBMJSSEProvider extends Provider {

	/**
	 * Creates the provider.
	 */
	public IBMJSSEProvider() {
		super("IBMJSSE", "1.0", "Stand-in for the IBM JSSE provider; the JDK's JSSE provider does the work");
	}
}
