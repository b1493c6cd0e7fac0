package com.ibm.dse.clientserver;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocketFactory;

/******************************************************************************
 * SSL Socket Factory.
 * This class defines values and methods in order to use a SSLSocketFactory.
 * It is used by the server and client to stablish a secure connection.
 */

public interface SSLEnabler{
	/*properties*/
	public static final String KEYSTORETYPE = "sslEnabler.keyStoreType";
	public static final String SRVPUBLICKEYPATH = "sslEnabler.srvPublicKeyPath";
	public static final String SRVPUBLICKEYFILE = "sslEnabler.srvPublicKeyFile";
	public static final String SRVPUBLICKEYPW = "sslEnabler.srvPublicKeyPw";
	public static final String TRUSTALGORITHM = "sslEnabler.trustAlgorithm";
	public static final String CLIENTAUTHENTICATION = "sslEnabler.clientAuthentication";
	public static final String CLIENTKEYPAIRPATH = "sslEnabler.clientKeyPairPath";
	public static final String CLIENTKEYPAIRFILE = "sslEnabler.clientKeyPairFile";
	public static final String CLIENTKEYPAIRPW = "sslEnabler.clientKeyPairPw";
	public static final String SSLVERSION = "sslEnabler.sslVersion";
	public static final String ENABLEDCIPHERSUITES = "sslEnabler.enabledCipherSuites";
	
	public static final String FROMJAR = "fromJAR";
	/* SSL constants */	
	public static final String SSLv2 = "SSLv2";
    public static final String SSLv3 = "SSLv3";
    public static final String TLS = "TLS";
	/*Constant used as default value for sslVersion*/
	public static final String defaultSSLVersion = "TLS";
	/* Cipher suite identifiers */
 	public static final String SSL010 = "SSL010";
	public static final String SSL011 = "SSL011";
	public static final String SSL012 = "SSL012";
	public static final String SSL013 = "SSL013";
	/* SSL Provider to be used */
	public static final String JSSE = "JSSE";
	/**
	 * @return java.lang.String
	 * */
	String getSrvPublicKeyFile();
	/**
	 * @param newsrvPublicKeyFile 
	 * */
	void setSrvPublicKeyFile(String newsrvPublicKeyFile);
	/**
	 * @return java.lang.String
	 * */
	String getSrvPublicKeyPath();
	/**
	 * @param newsrvPublicKeyPath 
	 * */
	void setSrvPublicKeyPath(String newsrvPublicKeyPath);
	/**
	 * @return java.lang.String
	 * */
	String getSrvPublicKeyPw();
	/**
	 * @param newsrvPublicKeyPw
	 * */
	void setSrvPublicKeyPw(String newsrvPublicKeyPw);
	/**
	 * @return java.lang.String
	 **/
	String getClientKeyPairPath();
	/**
	 * @param newclientKeyPairPath
	 **/
	void setClientKeyPairPath(String newclientKeyPairPath);
	/**
	 * @return java.lang.String
	 **/
	String getClientKeyPairFile();

	/**
	 * @param newclientKeyPairFile
	 **/
	void setClientKeyPairFile(String newclientKeyPairFile);
	
	/**
	 * @return java.lang.String
	 **/
	String getClientKeyPairPw();

	/**
	 * @param newclientKeyPairPw
	 **/
	void setClientKeyPairPw(String newclientKeyPairPw);

	/**
	 * @return java.lang.String
	 **/
	String getSSLVersion();
	/**
	 * @param newsslVersion
	 **/
	void setSSLVersion(String newsslVersion);
	/**
	 * @return javax.net.ssl.SSLSocketFactory
	 **/
	SSLSocketFactory getSSLfactory();
	/**
	 * @param newsslfactory
	 **/
	void setSSLfactory(SSLSocketFactory newsslfactory);
	/**
	 * @return java.lang.String
	 **/
	String getTrustAlgorithm();
	/**
	 * @param newtrustAlgorithm
	 **/
	void setTrustAlgorithm(String newtrustAlgorithm);
	/**
	 * @return java.lang.String
	 **/
	String getKeyStoreType();
	/**
	 * @param newkeyStoreType
	 **/
	void setKeyStoreType(String newkeyStoreType);
    /**
     * Returns whether SSL is enabled
     * @return boolean enableSSL
     */
    boolean getEnableSSL();
    /**
     * Method to enable or disable the SSL
     * @param newEnableSSL
     */
    void setEnableSSL(boolean newEnableSSL);
	/**
	 * Returns whether client authentication is required
	 * @return boolean
	 **/
	boolean getClientAuthentication();
	/**
	 * Method to specify if client authentication is required
	 * @param newclientAuthentication
	 **/
	void setClientAuthentication(boolean newclientAuthentication);
	/**
	 * This method initializes the SSL support
	 * .- 'path' - - used as argument to getResources to locate the resources
	 * */
	void initializeSSL(String path) throws DSECSSSLException;	
	/**
	 * This method returns a SSLSocket configured for the client
	 * */
	Socket getSSLSocket(String srvrName, int proxyPort)
	throws UnknownHostException, IOException;
	String[] getEnabledCipherSuites();
	void setEnabledCipherSuites(String[] enabledCipherSuites);
}
