package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.clientserver.DSECSSSLException;
import com.ibm.dse.clientserver.SSLEnabler;
import com.ibm.jsse.IBMJSSEProvider;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * The default SSL enabler using the IBM Java Secure Socket Extension provider.
 * This enabler provides support for client and server authentication.
 * 
 * <p>Keystores can be provided for both client and server.
 * The trust and key managers are initialized from the information
 * contained in these keystores, which in turn can be read
 * from a URL, from the local file system or from a resource packaged
 * within the jar archive. The choice depends on the file path:
 * "fromJAR" (jar file) or anything else (URL, or file system as fallback).</p>
 *
 * <p>The SSL version being used can be easily configured as
 * well as the cipher suites to enable. </p>
 *
 * @see com.ibm.jsse.IBMJSSEProvider
 */
public class DSEIBMJSSEEnabler implements SSLEnabler {

	/** Flag indicating whether SSL should be enabled. */
	protected boolean enableSSL = false;

	/** The file system path to the server authentication keystore. */
	protected String srvPublicKeyPath;

	/** The server keystore file name. */
	protected String srvPublicKeyFile;

	/** The password for the server keystore. */
	protected String srvPublicKeyPw;

	/** The type of algorithm to use to trust the server certificate. */
	protected String trustAlgorithm;

	/** The keystore type used for all keystores of this enabler. */
	protected String keyStoreType;

	/** Flag indicating whether client authentication is required. */
	protected boolean clientAuthentication = false;

	/** The file system path to the client authentication keystore. */
	protected String clientKeyPairPath;

	/** The client key pair (private/public) keystore file name. */
	protected String clientKeyPairFile;

	/** The password for the client key pair (private/public) keystore. */
	protected String clientKeyPairPw;

	/** The SSL version being used. */
	protected String sslVersion;

	/** The cipher suites enabled (array). */
	protected String[] enabledCipherSuites;

	/** The SSL socket factory being used. */
	protected SSLSocketFactory sslfactory = null;


	/**
	 * Sets up the provider and initializes the SSL support,
	 * reading the configuration from the given section of the dse.ini file.
	 *
	 * @param csClientPath the path to the specific client section at the dse.ini
	 *	file.
	 * @throws DSECSSSLException if some initialization problem occurs
	 */
	public void initializeSSL(String csClientPath) throws DSECSSSLException {
		try {
			TrustManager[] tms = null;
			KeyManager[] kms = null;

			/*
			 * Initialize all variables with the correct data from dse.ini file.
			 */
			initializeFrom(csClientPath);

			/* Incorporate the IBM JSSE provider in the list of providers */

			Security.addProvider(new IBMJSSEProvider());

			// Seed the pseudo random number generator
			SecureRandom sr = new SecureRandom();
			// The first nextInt call makes the generator seed itself here, before the same
			// instance is handed to sslContext.init.
			sr.nextInt();

			/*
			 * Initialize the trust and key managers.
			 */
			tms = getTrustManagers();
			kms = getKeyManagers();

			// This must come after initializeFrom, which sets the protocol name (default "TLS"),
			// and after the provider is added so it can supply the protocol.
			SSLContext sslContext = SSLContext.getInstance(getSSLVersion());
			// Null kms or tms makes the context use the default key or trust managers. This is
			// what getKeyManagers and getTrustManagers return when no keystore is configured.
			sslContext.init(kms, tms, sr);
			// The factory must be stored before checkCipherSuites, which reads the supported
			// suites from it.
			setSSLfactory(sslContext.getSocketFactory());
			//Raise SSL011 if the enabled cipher suites provided are not
			//supported
			if (getEnabledCipherSuites() != null) {
				// An SSL011 thrown here is caught below and only traced. The socket factory is
				// already set by then, so initialization still succeeds, with enabledCipherSuites
				// reset to null and sockets using the provider's default suites.
				checkCipherSuites();
			}
			// The level is checked first so the provider list is only built when this trace is on.
			if (Trace.doTrace(CSConstants.COMPID, 1024, 2)) {
				StringBuffer message = new StringBuffer();
				message.append("JSSE initialization finished properly. Security providers enabled: ");
				for (int i = 0; i < Security.getProviders().length; i++) {
					message.append(Security.getProviders()[i]);
					message.append("; ");
				}
				// Security.getProviders() holds at least the provider added above, so at least one
				// "; " was appended and trimming two characters is safe.
				message.delete(message.length() - 2, message.length());

				Trace.trace(
					CSConstants.COMPID,
					1024,
					2,
					"JSSE",
					message.toString());
			}
		} catch (DSECSSSLException e) {
			/*SSL011 is raised when one or more of the cipher
			 *  suites specified in the dse.ini file as enabled is 
			 *  not supported. The SSL environment is loaded properly, 
			 *  but the enabled cipher suites specified in the 
			 * dse.ini file are ignored. */
			if (!e.getCode().equals("SSL011")) {
				// Codes other than SSL011 propagate unchanged rather than being wrapped as SSL010.
				throw e;
			} else {
				//TRACING: log the SSL011 message
				if (Trace.doTrace(
					CSConstants.COMPID,
					256,
					4)) {
					Trace.trace(
						CSConstants.COMPID,
						256,
						4,
						e.getCode(),
						e.getMessage());
				}
			}

		} catch (Exception e) {
			// Any other failure, such as an unknown protocol or a keystore or provider error not
			// already converted, becomes a critical SSL010 carrying the original exception text.
			throw new DSECSSSLException(
				DSECSSSLException.critical,
				"SSL010",
				e.toString());
		}

	}

	/**
	 * Checks that the cipher suites specified enabled
	 * at the dse.ini file are actually supported. If some are not
	 * supported, the enabled cipher suites are discarded and a
	 * DSECSSSLException with code SSL011 is raised.
	 * 
	 * @throws DSECSSSLException with code SSL011 if some of 
	 *	the enabled cipher suites specified at the dse.ini file are 
	 *	not supported	 
	 */
	protected void checkCipherSuites() throws DSECSSSLException {

		// Precondition: the enabled list and the socket factory are both non-null. initializeSSL
		// calls this only after setting the factory and checking the list.
		String[] enabled = getEnabledCipherSuites();
		String[] supported = getSSLfactory().getSupportedCipherSuites();
		Vector notSupported = new Vector();
		boolean matching;
		for (int i = 0; i < enabled.length; i++) {
			//Not cipher suite match
			matching = false;
			//Now go through the supported ones in order to find it
			for (int j = 0; (j < supported.length && !matching);
				j++) {
				// Names must match exactly and case-sensitively. A name repeated in the
				// configuration and unsupported is reported once per occurrence.
				if (enabled[i].equals(supported[j])) {
					//the read cipher suite was found
					matching = true;
				}
			}
			if (!matching) {
				//In this case, the suite was not found
				notSupported.addElement(enabled[i]);
			}
		}
		// One unsupported name discards the whole list, including the names that were supported.
		// Apart from the exception, the only effect is setEnabledCipherSuites(null).
		if (notSupported.size() > 0) {
			//Some of the enabled cipher suites at dse.ini are not supported
			StringBuffer list = new StringBuffer();
			StringBuffer message = new StringBuffer();
			//For each of the cipher suites not supported, get the string and 
			//put it in a Stringbuffer appending the appropiate token
			Enumeration e = notSupported.elements();
			// notSupported is non-empty here, so at least one "; " is appended and trimming two
			// characters is always safe. For example, A and B give "A; B; ", trimmed to "A; B".
			while (e.hasMoreElements()) {
				list.append((String) e.nextElement());
				list.append("; ");
			}
			//Erase last delimiter
			list.delete(list.length() - 2, list.length());
			message.append(
				"One or more of the cipher suites specified in the dse.ini file as enabled are not supported for the current providers.");
			message.append(" Not supported cipher suite(s):");
			message.append(list);
			message.append(
				". The SSL environment is going to be initialized, but the enabled cipher suites specified will be ignored.");
			//The specified cipher suites are ignored from now on
			setEnabledCipherSuites(null);
			//raise the exception
			throw new DSECSSSLException(
				DSECSSSLException.critical,
				"SSL011",
				message.toString());
		}
	}
	/**
	 * Get the appropriate key managers for this client app.
	 * If the client does not require to send a certificate to the
	 * server for authentication, or no client keystore path and file
	 * have been given, this method will return null.
	 * 
	 * @return <code>KeyManager[]</code>, which is null if no
	 *	client keystore is used, or will contain
	 *	the array initialized with the key managers 
	 * @throws DSECSSSLException if some initialization exception is
	 *	encountered while obtaining the client public and private key pair
	 */
	protected KeyManager[] getKeyManagers() throws DSECSSSLException {
		KeyManager[] kms;

		try {
			// A client keystore is loaded only when client authentication is on and both path and
			// file are set. Otherwise null is returned and the default key manager is used.
			if (getClientAuthentication()) {

				//The client will be authenticated.
				if (getClientKeyPairPath() != null
					&& getClientKeyPairFile() != null) {
					//If the keystore path and file were specified, the
					//password has to be specified as well.

					//We need password
					if (getClientKeyPairPw() == null) {
						// A path and file without a password is rejected as SSL012. It does not
						// fall back to the default key manager.
						throw new DSECSSSLException(
							DSECSSSLException.critical,
							"SSL012",
							"If there has been specified a file for the client public/private key pair, a password must be specified for it. Either specify the password, or rely on the default key manager.");
					}

					//Get the keystore instance of the client
					KeyStore clientKS = KeyStore.getInstance(getKeyStoreType());

					//Load the client key pair
					loadKeyStore(
						clientKS,
						getClientKeyPairPath(),
						getClientKeyPairFile(),
						getClientKeyPairPw());
					// The same trustAlgorithm setting selects the key manager factory algorithm.
					// There is no separate setting for it.
					KeyManagerFactory kmf = KeyManagerFactory.getInstance(getTrustAlgorithm());

					// The keystore password is also passed as the key password, so private keys in
					// the client store must use the same password as the store.
					kmf.init(clientKS, getClientKeyPairPw().toCharArray());
					kms = kmf.getKeyManagers();
				} else {
					//Use the default Key Manager
					kms = null;
				}
			} else {
				//Client authentication not required.
				kms = null;
			}
		} catch (DSECSSSLException e) {
			// Rethrown as is, so SSL012 is not rewrapped as SSL013.
			throw e;
		} catch (Exception e) {
			StringBuffer message = new StringBuffer();

			message.append(
				"Problems trying to get the client key pair. Exception: ");
			message.append(e.toString());
			// Every other failure, including keystore loading and factory lookup, becomes SSL013.
			throw new DSECSSSLException(
				DSEException.critical,
				"SSL013",
				message.toString());

		}
		return kms;
	}

	/**
	 * Get the appropriate trust managers for this client app.
	 * If a server keystore path and file are given at the dse.ini file,
	 * its password has to be given as well.
	 * 
	 * @return <code>TrustManager[]</code>, which will contain
	 *	the array initialized with the trust managers, or null if no
	 *	server keystore has been specified
	 * @throws DSECSSSLException if some initialization exception is
	 *	encountered while obtaining the server's public key
	 */
	protected TrustManager[] getTrustManagers() throws DSECSSSLException {
		TrustManager[] tms;
		try {
			// A server keystore is used only when both path and file are set. If either is null,
			// the default trust manager applies.
			if (getSrvPublicKeyPath() != null && getSrvPublicKeyFile() != null) {

				//We just accept as valid those in which the keystore file and pw
				//have been specified. If only the keystore file was specified, it
				//will have to be rejected, since we do not want an automatic
				//acceptance of the server's authenticity to happen.

				//We need the database of server's public key certificates
				//(BE CAREFUL: this will be the central entry point which will
				//authenticate the server at the end = TRUST ENTRY POINT!)
				if (getSrvPublicKeyPw() == null)
					throw new DSECSSSLException(
						DSECSSSLException.critical,
						"SSL012",
						"If there has been specified a file for the server public key, a password must be specified for it. Either specify the password, or rely on the default trust manager.");

				//Get the keystore instance of the server
				KeyStore serverKS = KeyStore.getInstance(getKeyStoreType());

				//Load the server public keys
				loadKeyStore(
					serverKS,
					getSrvPublicKeyPath(),
					getSrvPublicKeyFile(),
					getSrvPublicKeyPw());
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(getTrustAlgorithm());

				// With a keystore given, server certificates are checked only against the entries
				// in that keystore.
				tmf.init(serverKS);
				tms = tmf.getTrustManagers();
			} else {

				//Use the default Trust Manager
				tms = null;
			}
		} catch (DSECSSSLException e) {
			// Rethrown as is, so its own code is kept rather than being wrapped as SSL012.
			throw e;
		} catch (Exception e) {
			StringBuffer message = new StringBuffer();

			message.append("Problems trying to get the server public key. Exception: ");
			message.append(e.toString());

			// Every other failure while loading the server keystore becomes SSL012.
			throw new DSECSSSLException(
				DSEException.critical,
				"SSL012",
				message.toString());

		}

		//Either the default trust manager or the one set above.
		return tms;
	}
	/**
	 * Loads the specified keystore from the path, file and password.
	 *
	 * @param ks the KeyStore instance to be loaded
	 * @param path the path to the keystore file.
	 * <p> If the keystore is located as a resource within the servlet jar 
	 * (archived), then specify the path "fromJAR"; anything else 
	 *  (e.g. "" or anyotherpath) is prepended to the file name and read
	 *  as a URL, or as a file if it is not a valid URL.</p>
	 * @param file the name of the keystore file
	 * @param password the keystore password
	 *
	 * @throws FileNotFoundException if it is the case
	 * @throws IOException if it is the case
	 * @throws CertificateException if it is the case
	 * @throws NoSuchAlgorithmException if it is the case
	 */
	protected void loadKeyStore(
		KeyStore ks,
		String path,
		String file,
		String password)
		throws
			FileNotFoundException,
			IOException,
			CertificateException,
			NoSuchAlgorithmException {

		InputStream is;
		// "fromJAR" is matched exactly and case-sensitively. Path must be non-null; both callers
		// check this before calling. The resource name gets a leading "/", so it is looked up from
		// the classpath root, not from this class's package.
		if (path.equals("fromJAR")) {
			//Get the keystore from the servlet jar file
			is = getClass().getResourceAsStream("/" + file);

		} else {
			//Read the file as a URL
			file = path + file;
			try {

				// A string with a scheme the URL class knows is opened as a URL. One with no
				// scheme, or an unknown scheme, falls back to the file system.
				URL url = new URL(file);
				is = url.openStream();

			} catch (MalformedURLException e) {
				//This could not be read as a URL. Trying as a file
				is = new FileInputStream(file);
			}

		}

		// The password is non-null here because both callers reject a null password before
		// calling.
		try {
			ks.load(is, password.toCharArray());
		} finally {
			if (is != null)
				is.close();
		}

	}
	/**
	 * Assess the default parameter values and initializes the SSL enabler
	 * with suitable defaults for all missing properties in the dse.ini file.
	 * 
	 * @param csClientPath the section in dse.ini where all parameters are contained
	 */
	protected void initializeFrom(String csClientPath) {
		//Assess the default parameter values and initializes with
		//suitable defaults
		try {
			// Keys are built by plain concatenation, so csClientPath must already end with
			// whatever separator the settings use. A non-String value fails the cast, is not
			// caught here, and reaches initializeSSL as SSL010.
			setKeyStoreType(
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.keyStoreType"));
		} catch (DSEObjectNotFoundException e) {
			//The platform default keystore type
			setKeyStoreType(KeyStore.getDefaultType());

		}

		try {
			setSSLVersion(
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.sslVersion"));
		} catch (DSEObjectNotFoundException e) {
			//Default value TLS
			setSSLVersion("TLS");

		}

		// This catches any Exception, so a missing key and a non-String value both leave the list
		// null.
		try {
			/*
			 * Read list of whitespace separated cipher suites and
			 * transform into array of Strings holding them
			 */
			String read =
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.enabledCipherSuites");
			// StringTokenizer splits on whitespace, so an empty or blank value gives a zero-length
			// array rather than null. That array passes the null checks in initializeSSL and
			// getSSLSocket.
			StringTokenizer st = new StringTokenizer(read);

			// The token count is taken before any token is consumed, so the array is sized
			// exactly.
			String[] array = new String[st.countTokens()];
			int i = 0;
			while (st.hasMoreTokens()) {

				array[i] = st.nextToken();
				i++;
			}

			setEnabledCipherSuites(array);
		} catch (Exception e) {
			//No enabled cipher suites
			setEnabledCipherSuites(null);

		}

		//Key store path and file for the public key which authenticates
		//the server
		try {
			setSrvPublicKeyPath(
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.srvPublicKeyPath"));

		} catch (DSEObjectNotFoundException e) {
			/*
			 * Default value for srvPublicKeyPath/srvPublicKeyFile
			 * is null. That will make the SSL environment
			 * use the default trust manager. In other words,
			 * no server public key store will be used.
			 */
			setSrvPublicKeyPath(null);

		}

		try {
			setSrvPublicKeyFile(
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.srvPublicKeyFile"));

		} catch (DSEObjectNotFoundException e) {
			/*
			 * Default value for srvPublicKeyPath/srvPublicKeyFile
			 * is null. That will make the SSL environment
			 * use the default trust manager. In other words,
			 * no server public key store will be used.
			 */
			setSrvPublicKeyFile(null);
		}

		try {
			// A missing key does not call the setter, so the field keeps its previous value, which
			// is null on a fresh instance.
			setSrvPublicKeyPw(
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.srvPublicKeyPw"));

		} catch (DSEObjectNotFoundException e) {
			/*
			 * Default value for srvPublicKeyPw
			 * is null. 
			 */

		}

		try {
			setTrustAlgorithm(
				(String) Settings.getSettings().getValueAt(
					csClientPath + "sslEnabler.trustAlgorithm"));

		} catch (DSEObjectNotFoundException e) {
			/*
			 * Default value for trustAlgorithm
			 * is taken from the system property
			 */
			setTrustAlgorithm(System.getProperty("sun.ssl.trustmanager.type", TrustManagerFactory.getDefaultAlgorithm()));
		}

		// Only the exact, case-sensitive string "true" turns client authentication on. A missing
		// key or any other value leaves the flag unchanged, and it is never set back to false
		// here.
		try {
			/* Only the String "true" enables client authentication */
			if (((String) Settings.getSettings().getValueAt(
				csClientPath + "sslEnabler.clientAuthentication"))
				.equals("true"))

				setClientAuthentication(true);
		} catch (Exception e) {
			//Client authentication not required.

		}

		// The client keystore settings are read only when client authentication is on. Otherwise
		// those fields keep their previous values, and getKeyManagers ignores them.
		if (getClientAuthentication()) {

			try {
				setClientKeyPairPath(
					(String) Settings.getSettings().getValueAt(
						csClientPath + "sslEnabler.clientKeyPairPath"));

			} catch (DSEObjectNotFoundException e) {
				/*
				 * Default value for clientKeyPairPath/clientKeyPairFile
				 * is null. That will make the SSL environment
				 * use the default key manager. In other words,
				 * the client public/private key store will be unused.
				 */
				setClientKeyPairPath(null);

			}

			try {
				setClientKeyPairFile(
					(String) Settings.getSettings().getValueAt(
						csClientPath + "sslEnabler.clientKeyPairFile"));

			} catch (DSEObjectNotFoundException e) {
				/*
				 * Default value for clientKeyPairPath/clientKeyPairFile
				 * is null. That will make the SSL environment
				 * use the default key manager. In other words,
				 * the client public/private key store will be unused.
				 */
				setClientKeyPairFile(null);

			}

			try {
				// As with the server password, a missing key leaves the field unchanged.
				setClientKeyPairPw(
					(String) Settings.getSettings().getValueAt(
						csClientPath + "sslEnabler.clientKeyPairPw"));

			} catch (DSEObjectNotFoundException e) {
				/*
				 * Default value for clientKeyPairPw
				 * is null.
				 */

			}

		}

	}

	/**
	 * Getter method for the server public key file name.
	 *
	 * @return String containing the name of the keystore file
	 *	where the server's public key can be read.
	 */
	public String getSrvPublicKeyFile() {
		return srvPublicKeyFile;
	}

	/**
	 * Setter method for the server public key file name.
	 *
	 * @param srvPublicKeyFile containing the name of the keystore file
	 *	where the server's public key can be read.
	 */
	public void setSrvPublicKeyFile(String srvPublicKeyFile) {
		this.srvPublicKeyFile = srvPublicKeyFile;
	}

	/**
	 * Getter method for the server public key file path, whose 
	 * permitted values are as follows:<p>
	 * &lt;path&gt; URL or path to the file contained in the file system, with
	 *	the format specified in the class description. </p>
	 * "fromJAR": if the key pair is contained within the servlet jar file.
	 * <p>
	 *
	 * @return String containing the path to the file/jar resource where the
	 * 	server's public key can be obtained. 
	 */
	public String getSrvPublicKeyPath() {
		return srvPublicKeyPath;
	}

	/**
	 * Setter method for the server public key file path, whose 
	 * permitted values are as follows:<p>
	 * &lt;path&gt; URL or path to the file contained in the file system, with
	 *	the format specified in the class description. </p>
	 * "fromJAR": if the key pair is contained within the servlet jar file.
	 * <p>
	 *
	 * @param srvPublicKeyPath path to a file/jar resource where the
	 * 	server's public key can be obtained.
	 */
	public void setSrvPublicKeyPath(String srvPublicKeyPath) {
		this.srvPublicKeyPath = srvPublicKeyPath;
	}

	/**
	 * Getter method for the server public key password.
	 *
	 * @return String containing the server public key
	 *  password for the keystore file that can be
	 * 	accessed with the sslEnabler.srvPublicKeyFile and
	 * 	sslEnabler.srvPublicKeyPath arguments, if this
	 * 	property has been set to a value different from null.
	 */
	public String getSrvPublicKeyPw() {
		return srvPublicKeyPw;
	}

	/**
	 * Setter method for the server public key password.
	 *
	 * @param srvPublicKeyPw String containing the server public key
	 *  password for the keystore file that can be
	 * 	accessed with the sslEnabler.srvPublicKeyFile and
	 * 	sslEnabler.srvPublicKeyPath arguments, if this
	 * 	property has been set to a value different from null.
	 */
	public void setSrvPublicKeyPw(String srvPublicKeyPw) {
		this.srvPublicKeyPw = srvPublicKeyPw;
	}

	/**
	 * Getter method for the path to the client public and private key pair.
	 *
	 * @return String the path to the client public and private key pair
	 *	key store, if it has been set to a value different from null.
	 */
	public String getClientKeyPairPath() {
		return clientKeyPairPath;
	}

	/**
	 * Setter method for the path to the client public and private key pair.
	 *
	 * @param clientKeyPairPath String the path to the client public and
	 *	private key pair	 key store.
	 */
	public void setClientKeyPairPath(String clientKeyPairPath) {
		this.clientKeyPairPath = clientKeyPairPath;
	}

	/**
	 * Getter method for the file name pointing 
	 * at the client public and private key pair.
	 * This can be a path relative to some resource within the jar file of the 
	 * servlet being run.
	 *
	 * @return String the file name pointing to the client public and private
	 *	key pair.
	 */
	public String getClientKeyPairFile() {
		return clientKeyPairFile;
	}

	/**
	 * Setter method for the file name pointing 
	 * at the client public and private key pair.
	 * This can be a path relative to some resource within the jar file of the 
	 * servlet being run.
	 *
	 * @param clientKeyPairFile String the file name pointing to the client public
	 *	and private key pair.
	 */
	public void setClientKeyPairFile(String clientKeyPairFile) {
		this.clientKeyPairFile = clientKeyPairFile;
	}

	/**
	 * Getter method for the client public and private keys password.
	 *
	 * @return String the client public and private key pair password.
	 */
	public String getClientKeyPairPw() {
		return clientKeyPairPw;
	}

	/**
	 * Setter method for the client public and private keys password.
	 *
	 * @param clientKeyPairPw String the client public and private key pair
	 * 	password.
	 */
	public void setClientKeyPairPw(String clientKeyPairPw) {
		this.clientKeyPairPw = clientKeyPairPw;
	}

	/**
	 * Getter method for the SSL version being used.
	 * 
	 * @return String indicating the SSL version being used (TLS, SSLV3...)
	 */
	public String getSSLVersion() {
		return sslVersion;
	}

	/**
	 * Setter method for the SSL version being used.
	 * 
	 * @param sslVersion String the SSL version being used 
	 * 	(SSL, TLS, SSLV3, ...)
	 */
	public void setSSLVersion(String sslVersion) {
		this.sslVersion = sslVersion;
	}

	/**
	 * Getter method for the SSL socket factory being used, to create
	 * all sockets used in the context of the client - server. 
	 * 
	 * @return SSLSocketFactory
	 */
	public SSLSocketFactory getSSLfactory() {
		return sslfactory;
	}

	/**
	 * Setter method for the SSL socket factory being used.
	 * 
	 * @param sslfactory the SSLSocketFactory used to create the client - server
	 *	sockets
	 */
	public void setSSLfactory(SSLSocketFactory sslfactory) {
		this.sslfactory = sslfactory;
	}

	/**
	 * Getter method for the trust algorithm being used.
	 * By default, this is the value of the system property
	 * sun.ssl.trustmanager.type.
	 * 
	 * @return String the algorithm being used to establish trusting
	 *	of certificates. 
	 */
	public String getTrustAlgorithm() {
		return trustAlgorithm;
	}

	/**
	 * Setter method for the trust algorithm being used.
	 * By default, this is the value of the system property
	 * sun.ssl.trustmanager.type.
	 * 
	 * @param trustAlgorithm the algorithm to establish trusting of
	 *	certificates. 
	 */
	public void setTrustAlgorithm(String trustAlgorithm) {
		this.trustAlgorithm = trustAlgorithm;
	}

	/**
	 * Getter method for the keystore type being used,
	 * for example:
	 * <ul>
	 *	<li>JKS</li>
	 *	<li>JCEKS</li>
	 *	<li>PKCS12</li>
	 * </ul>
	 * By default, this is the platform default keystore type.
	 * 
	 * @return String the keystore type being used for all keystores at this
	 *	enabler. 
	 */
	public String getKeyStoreType() {
		return keyStoreType;
	}

	/**
	 * Setter method for the keystore type being used,
	 * for example:
	 * <ul>
	 *	<li>JKS</li>
	 *	<li>JCEKS</li>
	 *	<li>PKCS12</li>
	 * </ul>
	 * By default, this is the platform default keystore type.
	 * 
	 * @param keyStoreType the keystore type being used for all keystores at this
	 *	enabler. 
	 */
	public void setKeyStoreType(String keyStoreType) {
		this.keyStoreType = keyStoreType;
	}

	/**
	 * Getter method for the enabled cipher suites.
	 * An array of strings representing the enabled cipher suites
	 * is returned. If no cipher suites have been enabled at the dse.ini file
	 * from the supported ones, this method returns null 
	 * @return String[] an array of Strings containing cipher suites enabled,
	 *  or null if no cipher suites have been specified at the dse.ini file as
	 *  enabled.
	 */
	public String[] getEnabledCipherSuites() {
		return enabledCipherSuites;
	}

	/**
	 * Setter method for the enabled cipher suites.
	 * @param enabledCipherSuites array containing the names of the cipher
	 *	suites enabled, or null if none are specified.
	 */
	public void setEnabledCipherSuites(String[] enabledCipherSuites) {
		this.enabledCipherSuites = enabledCipherSuites;
	}

	/**
	 * Getter method for the SSL enabling property.
	 * 
	 * @return boolean indicating whether SSL is enabled or not
	 */
	public boolean getEnableSSL() {
		return this.enableSSL;
	}

	/**
	 * Setter method for the SSL enabling property.
	 * 
	 * @param enableSSL the boolean specifying whether SSL is enabled or not
	 */
	public void setEnableSSL(boolean enableSSL) {
		this.enableSSL = enableSSL;
	}

	/**
	 * Getter method for the client authentication.
	 * 
	 * @return boolean stating whether or not client authentication is 
	 * 	required 
	 */
	public boolean getClientAuthentication() {
		return clientAuthentication;
	}

	/**
	 * Setter method for the client authentication property.
	 * If client authentication is required, the
	 * corresponding properties for getting the client public
	 * and private key must be set at the dse.ini file.
	 * Otherwise, the client public/private keys
	 * will not be initialized.
	 * 
	 * <p><b>sslEnabler.clientAuthentication</b></p>
	 * <p>This is a boolean parameter indicating whether the client sends a 
	 * certificate authenticating him/herself to the ssl server. 
	 *	If &quot;false&quot;, it is not required.</p>
	 * <p>Optional parameter, if absent, it takes the default value
	 * false. Any value different from "true" will be treated
	 * as client authentication not being required.</p>
	 * 
	 * @param clientAuthentication indicating whether the client 
	 * 	authentication is required or not 
	 */
	public void setClientAuthentication(boolean clientAuthentication) {
		this.clientAuthentication = clientAuthentication;
	}
	/**
	 * Getter method of SSL socket. Implementations of the
	 * <code>SSLEnabler</code> interface provide this so that the client
	 * of the enabler can create the socket where e.g. cipher suites must
	 * be initialized
	 * @param host the host to connect to 
	 * @param port the port to connect to
	 * @throws UnknownHostException if the host could not be resolved 
	 * @throws IOException if there was some I/O problem while creating the 
	 *	socket
	 * @return Socket containing the (correct) SSL socket
	 * @see java.net.Socket
	 */
	public Socket getSSLSocket(String host, int port)
		throws UnknownHostException, IOException {
		// initializeSSL must have set the factory first. The cipher list is applied to each socket
		// here; when it is null, the socket keeps the provider's default suites.
		SSLSocket soc =
			(SSLSocket) getSSLfactory().createSocket(host, port);
		if (getEnabledCipherSuites() != null)
			soc.setEnabledCipherSuites(getEnabledCipherSuites());

		return soc;
	}
}
