package com.ibm.sslight;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.util.Base64;
import java.util.StringTokenizer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the SSLight context (an outside SSL library that can't be had), over the JDK's
 * JSSE: the imported key ring is both the key store and the trust store of the SSL sessions.
 * Only the members the framework calls are present.
 */
public class SSLContext {

	private javax.net.ssl.SSLContext context;
	private String[] cipherSuites;

	/**
	 * Creates a context that trusts the JDK's default certificates.
	 */
	public SSLContext() throws Exception {
		context = javax.net.ssl.SSLContext.getDefault();
	}

	/**
	 * Imports the key ring: a PKCS12 key store in Base64 with its password. Empty data keeps the
	 * JDK's defaults.
	 */
	public void importKeyRings(String keyRingData, String password) throws Exception {
		if (keyRingData == null || keyRingData.trim().length() == 0)
			return;
		char[] secret = password == null ? new char[0] : password.toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(keyRingData.trim())), secret);
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, secret);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		context = javax.net.ssl.SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
	}

	/**
	 * Enables the cipher suites named in the list (separated by blanks or commas) that the JDK
	 * supports; when it supports none of them, its defaults stay.
	 */
	public void setEnabledCipherSuites(String suites) {
		java.util.List supported = java.util.Arrays.asList(context.getSupportedSSLParameters().getCipherSuites());
		java.util.Vector enabled = new java.util.Vector();
		for (StringTokenizer names = new StringTokenizer(suites == null ? "" : suites, " ,"); names.hasMoreTokens();) {
			String name = names.nextToken();
			if (supported.contains(name))
				enabled.addElement(name);
		}
		cipherSuites = enabled.isEmpty() ? null : (String[]) enabled.toArray(new String[0]);
	}

	/**
	 * Returns the JSSE socket factory of this context.
	 */
	SSLSocketFactory getSocketFactory() {
		return context.getSocketFactory();
	}

	/**
	 * Returns the enabled cipher suites, or null for the defaults.
	 */
	String[] getCipherSuites() {
		return cipherSuites;
	}
}
