package com.ibm.dse.services.jca;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.CommonCommunicationsService;
import com.ibm.dse.services.comms.DSECCException;
import com.ibm.dse.services.jca.resource.JCAServiceMessageCatalog;
import com.ibm.wsif.format.jca.WSIFFormatPartImpl;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.Interaction;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.Record;

/**
 * This Service supports EIS interactions (Create,Retrieve,Update,Delete)
 * according to the J2EE Connector Architecture.
 * 
 */
public class JCAService extends Service implements CommonCommunicationsService {

	// Attribute values read in initializeFrom
	private String _connectionFactoryJNDIName;
	private String _connectionSpecClassName;
	private String _connectionSpecInstanceInit;
	private String _userJNDIName;
	private String _userPasswordJNDIName;
	private String _interactionSpecJNDIName;
	private String _interactionSpecClassName;
	private String _functionName;
	private String _interactionVerb;
	private String _executionTimeout;
	/**
	 * Static, so getServiceID reports the id from the most recent initializeFrom that carried an
	 * "id" attribute, across all instances.
	 */
	private static String _serviceId;
	private String _serviceName;
	private String _serviceProxyClassName;

	// Private attributes
	private ConnectionFactory _connectionFactory;
	/**
	 * Held per instance, so ccOpen and ccClose affect only this instance's connection. An
	 * instance without its own interaction opens before its first exchange.
	 */
	private Connection _connection;
	private ConnectionSpec _connectionSpec;
	private Class _connectionSpecClass;
	private Interaction _interaction;
	private InteractionSpec _interactionSpec;
	private Class _interactionSpecClass;
	private Class _serviceProxyClass;
	private Object _serviceProxy;
	private boolean _hasServiceProxy;
	private LocalTransaction _localTransaction;
	private boolean _inUse;

	/**
	 * Keys are wrapper class names as Class.getName returns them, because the set*Properties
	 * methods look them up that way. Values are primitive type names passed to
	 * JCAServiceUtil.getPrimitiveParameterClasses.
	 */
	private Hashtable _primitiveClasses = new Hashtable();
	/**
	 * Keys are setter names. Values are Vectors of [argument, Boolean primitive flag], filled
	 * during initialization and replayed by setConnectionSpecProperties.
	 */
	private Hashtable _connectionSpecProperties = new Hashtable();
	private Hashtable _interactionSpecProperties = new Hashtable();

	public JCAService() {
		super();
	}

	/**
	 * @param name
	 * @throws java.io.IOException
	 */
	public JCAService(String name) throws java.io.IOException {
		super(name);
	}

	/* private void mapPrimitives()
	
	 * Maps primitive wrappers to primitives
	
	 *
	
	 */
	private void mapPrimitives() {
		// Wrappers and primitives are paired by index, so both arrays must have the same length.
		// Repeated calls overwrite the same keys.
		for (int i = 0; i < JCAServiceConstants.PRIMITIVE_WRAPPERS.length; i++) {
			_primitiveClasses.put(
				JCAServiceConstants.PRIMITIVE_WRAPPERS[i],
				JCAServiceConstants.PRIMITIVES[i]);
		}
	}

	/* private void initializeObjects()
	
	 * Initializes internal attributes required to execute JCA interactions
	
	 *
	
	 */
	private void initializeObjects() throws DSEException {
		// tmpString names the class or step for the reflection catches, and tmpString1 describes
		// the JNDI step for the NamingException catch. Each is set just before the step that can
		// fail, so the report names the last step attempted.
		String tmpString = null;
		String tmpString1 = null;
		Context initialContext = null;
		try {
			// A proxy class name takes precedence over everything else. None of the JNDI,
			// ConnectionSpec or InteractionSpec setup runs, and every method guarded by
			// _hasServiceProxy skips the EIS path.
			if (_serviceProxyClassName != null
				&& _serviceProxyClassName.trim().length() > 0) {
				tmpString = _serviceProxyClassName.trim();
				// forName and newInstance need the class on the classpath and a public no-argument
				// constructor. Failures are reported as JCASRVERR0004F, 0005F or 0006F with the
				// class name held in tmpString.
				_serviceProxyClass = Class.forName(tmpString);
				/* instantiate _proxyClass */
				_serviceProxy = _serviceProxyClass.newInstance();
				_hasServiceProxy = true;
			} else {
				tmpString1 = "Couldn't create Initial Context";
				initialContext = new InitialContext();
				/* retrieve connection factory */
				if (_connectionFactoryJNDIName != null
					&& _connectionFactoryJNDIName.trim().length() > 0) {
					tmpString1 =
						"Couldn't retrieve named Object "
							+ _connectionFactoryJNDIName.trim()
							+ " from Context";
					// The component-local name under java:comp/env/eis/ is tried first, then the
					// raw name as a global JNDI name. A NamingException from the second lookup
					// goes to the outer catch as JCASRVERR0024F.
					try {
						_connectionFactory =
							(ConnectionFactory) initialContext.lookup(
								"java:comp/env/eis/"
									+ _connectionFactoryJNDIName.trim());
					} catch (NamingException ne) {
						_connectionFactory =
							(ConnectionFactory) initialContext.lookup(
								_connectionFactoryJNDIName.trim());
					}
					/* Check if ConnectionFactory is instance of CCI ConnectionFactory */
					if (!(Class
						.forName("javax.resource.cci.ConnectionFactory"))
						.isInstance(_connectionFactory)) {
						// isInstance is false for null, so a name that resolves to null ends here
						// with JCASRVERR0017F.
						tmpString =
							JCAServiceMessageCatalog.formatMessage(
								"JCASRVERR0017F",
								_connectionFactory);
						throw new DSEException(
							DSEException.critical,
							"JCASRVERR0017F",
							tmpString);
					}
				}

				/* map primitive wrappers to primitives */
				this.mapPrimitives();

				/* convenience variables for user name and password */
				String _userName = null;
				// Name and password are resolved only when connectionSpecInstanceInit equals
				// "constructor" exactly. That comparison uses the untrimmed value, so surrounding
				// spaces prevent a match.
				String _userPassword = null;

				/*
				 * In case no ConnectionSpec class was specified no
				 * ConnectionSpec will be used to retrieve a Connection
				 */
				if (_connectionSpecClassName != null
					&& _connectionSpecClassName.trim().length() > 0) {
					tmpString = _connectionSpecClassName.trim();
					_connectionSpecClass = Class.forName(tmpString);
					/* user name and password are only looked up for constructor instantiation */
					if (_connectionSpecInstanceInit != null
						&& _connectionSpecInstanceInit.trim().length() > 0
						&& "constructor".equals(_connectionSpecInstanceInit)) {
						/* check if ConnectionSpec user name is specified */
						if (_userJNDIName == null
							|| _userJNDIName.trim().length() == 0) {
							String error =
								JCAServiceMessageCatalog.formatMessage(
									"JCASRVERR0018F");
							throw new DSEException(
								DSEException.critical,
								"JCASRVERR0018F",
								error);
						} else {
							// There are three attempts: java:comp/env/ plus the name, then the raw
							// name, then the attribute text itself used as the user name. Only
							// NameNotFoundException on the second lookup leads to the literal
							// fallback; other NamingExceptions reach the outer catch.
							try {
								tmpString1 =
									"Couldn't retrieve named Object "
										+ _userJNDIName.trim()
										+ " from Context";
								_userName =
									(String) initialContext.lookup(
										"java:comp/env/"
											+ _userJNDIName.trim());
							} catch (NamingException ne) {
								try {
									_userName =
										(String) initialContext.lookup(
											_userJNDIName.trim());
								} catch (NameNotFoundException nne) {
									/*
									 * in this case we will use the specified
									 * string as user name
									 */
									_userName = _userJNDIName.trim();
								}
							}
						}
						/* check if ConnectionSpec password is specified */
						if (_userPasswordJNDIName == null
							|| _userPasswordJNDIName.trim().length() == 0) {
							String error =
								JCAServiceMessageCatalog.formatMessage(
									"JCASRVERR0019F");
							throw new DSEException(
								DSEException.critical,
								"JCASRVERR0019F",
								error);
						} else {
							// The password uses the same three-step resolution as the user name.
							// If neither JNDI lookup finds a binding, the attribute text itself
							// becomes the password.
							try {
								tmpString1 =
									"Couldn't retrieve named Object "
										+ _userPasswordJNDIName.trim()
										+ " from Context";
								_userPassword =
									(String) initialContext.lookup(
										"java:comp/env/"
											+ _userPasswordJNDIName.trim());
							} catch (NamingException ne) {
								try {
									_userPassword =
										(String) initialContext.lookup(
											_userPasswordJNDIName
												.trim());
								} catch (NameNotFoundException nne) {
									/*
									 * in this case we will use the specified
									 * string as user password
									 */
									_userPassword = _userPasswordJNDIName.trim();
								}
							}
						}
					}
					if (_userName != null && _userPassword != null) {
						if (_connectionSpecInstanceInit != null
							&& _connectionSpecInstanceInit.trim().length() > 0) {
							/* instantiate _connectionSpecClass using a constructor */
							if ("constructor".equals(_connectionSpecInstanceInit)) {
								// The ConnectionSpec class must have a public (String, String)
								// constructor, which is called with the user name first and the
								// password second. IllegalAccessException and
								// InstantiationException here fall through to the outer catches
								// with tmpString naming the class.
								Class[] constructorParameterTypes = { String.class, String.class };
								Object[] constructorParameterValues = { _userName, _userPassword };
								Constructor constructor = null;
								try {
									constructor =
										_connectionSpecClass.getConstructor(
											constructorParameterTypes);
									tmpString = _connectionSpecClass.getName();
									_connectionSpec =
										(javax.resource.cci.ConnectionSpec) constructor
											.newInstance(
											constructorParameterValues);
								} catch (NoSuchMethodException nsme) {
									ExceptionHandler.handleException(
										nsme,
										"JCASRVERR0008F",
										new String[] {
											"JCAService: initializeObjects" });
								} catch (InvocationTargetException ite) {
									ExceptionHandler.handleException(
										ite,
										"JCASRVERR0009F",
										new String[] {
											"JCAService: initializeObjects" });
								}
							}
						} else {
							/* instantiate _connectionSpecClass */
							tmpString = _connectionSpecClass.getName();
							_connectionSpec =
								(ConnectionSpec) _connectionSpecClass.newInstance();
							/* get all methods from connection spec class */
							Method[] methods = _connectionSpecClass.getMethods();
							/*
							 * iterate through all methods to find set methods for
							 * user name and user password
							 */
							for (int i = 0; i < methods.length; i++) {
								Method aMethod = methods[i];
								String methodName = aMethod.getName();
								Class[] parameterTypes = {String.class };
								/*
								 * look for setter for user name and invoke it
								 * providing user name attribute value
								 */
								if ("setUserName".equals(methodName)) {
									setUserName(_userName);
									Vector userNameParameter = new Vector();
									/* add user name to parameter vector */
									userNameParameter.add(_userName);
									/*
									 * add boolean value to indicate if parameter is
									 * of primitive type
									 */
									userNameParameter.add(Boolean.FALSE);
									/* add parameter vector as hashtable value */
									_connectionSpecProperties.put(
										"setUserName",
										userNameParameter);
								}
								/*
								 * look for setter for user password and invoke it
								 * providing user password attribute value
								 */
								if ("setPasssword".equals(methodName)) {
									setPassword(_userPassword);
									Vector passwordParameter = new Vector();
									/*
									 * add user password to parameter vector
									 */
									passwordParameter.add(_userPassword);
									/*
									 * add boolean value to indicate if parameter is
									 * of primitive type
									 */
									passwordParameter.add(Boolean.FALSE);
									/* add parameter vector as hashtable value */
									_connectionSpecProperties.put(
										"setPasssword",
										passwordParameter);
								}
							}
						}
						/* end of connectionspec instantiation */
					}
					// _connectionSpec stays null unless the constructor path built it, and
					// isInstance is false for null. A named ConnectionSpec class without a
					// successful constructor instantiation therefore ends in JCASRVERR0020F.
					if (!(Class.forName("javax.resource.cci.ConnectionSpec"))
						.isInstance(_connectionSpec)) {
						tmpString =
							JCAServiceMessageCatalog.formatMessage(
								"JCASRVERR0020F",
								_connectionSpec);
						throw new DSEException(
							DSEException.critical,
							"JCASRVERR0020F",
							tmpString);
					}
				}
				/* retrieve InteractionSpec */
				if (_interactionSpecJNDIName != null
					&& _interactionSpecJNDIName.trim().length() > 0) {
					/* retrieve interaction specification from name */
					tmpString1 =
						"Couldn't retrieve named Object "
							+ _interactionSpecJNDIName.trim()
							+ " from Context";
					// A JNDI-bound InteractionSpec takes precedence over interactionSpecClassName.
					// On this path _interactionSpecClass is taken from the bound object and
					// _interactionSpecProperties stays empty. Unlike the factory lookup, the local
					// name has no eis/ segment.
					try {
						_interactionSpec =
							(InteractionSpec) initialContext.lookup(
								"java:comp/env/"
									+ _interactionSpecJNDIName.trim());
					} catch (NamingException ne) {
						_interactionSpec =
							(InteractionSpec) initialContext.lookup(
								_interactionSpecJNDIName.trim());
					}
					/*
					 * check if interaction specification object is instance of
					 * javax.resource.cci.InteractionSpec
					 */
					if (!(Class
						.forName("javax.resource.cci.InteractionSpec"))
						.isInstance(_interactionSpec)) {
						tmpString =
							JCAServiceMessageCatalog.formatMessage(
								"JCASRVERR0021F",
								_interactionSpec);
						throw new DSEException(
							DSEException.critical,
							"JCASRVERR0021F",
							tmpString);
					}
					_interactionSpecClass = _interactionSpec.getClass();
				}
				/* instantiate InteractionSpec */
				else if (
					_interactionSpecClassName != null
						&& _interactionSpecClassName.trim().length() > 0) {
					// The class path needs a public no-argument constructor. The spec is then
					// configured through its setters and the values are recorded for replay.
					tmpString = _interactionSpecClassName.trim();
					_interactionSpecClass = Class.forName(tmpString);
					/* instantiate _interactionSpecClass */
					_interactionSpec =
						(InteractionSpec) _interactionSpecClass.newInstance();
					/* check again if we have an InteractionSpec now */
					if (!(Class
						.forName("javax.resource.cci.InteractionSpec"))
						.isInstance(_interactionSpec)) {
						tmpString =
							JCAServiceMessageCatalog.formatMessage(
								"JCASRVERR0021F",
								_interactionSpec);
						throw new DSEException(
							DSEException.critical,
							"JCASRVERR0021F",
							tmpString);
					}

					/* get all methods from interaction spec class */
					Method[] methods = _interactionSpecClass.getMethods();
					/*
					 * iterate through all methods to find set methods providing
					 * their corresponding values
					 */
					for (int i = 0; i < methods.length; i++) {
						// getMethods includes inherited public methods, and overloads share a
						// name, so one attribute may be applied more than once. Each apply goes
						// through the fixed-signature helper, not through the method found here.
						Method aMethod = methods[i];
						String methodName = aMethod.getName();

						/*
						 * look for setter for function name and invoke it
						 * providing function name attribute value
						 */
						if ("setFunctionName".equals(methodName)) {
							// A blank function name is not applied, so the spec keeps whatever
							// default it has.
							if (_functionName != null
								&& _functionName.trim().length() > 0) {
								setFunctionName(_functionName);
								Vector functionNameParameter = new Vector();
								functionNameParameter.add(_functionName);
								functionNameParameter.add(Boolean.FALSE);
								_interactionSpecProperties.put(
									"setFunctionName",
									functionNameParameter);
							}
						}
						/*
						 * look for setter for interaction verb and invoke it
						 * providing interaction verb attribute value
						 */
						else if ("setInteractionVerb".equals(methodName)) {
							if (_interactionVerb != null
								&& _interactionVerb.trim().length() > 0) {
								// A non-numeric verb throws NumberFormatException, which is not
								// caught here and leaves initializeFrom. The TRUE flag makes later
								// replay call the int setter.
								setInteractionVerb(
									new Integer(_interactionVerb.trim())
										.intValue());
								Vector interactionVerbParameter =
									new Vector();
								interactionVerbParameter.add(
									new Integer(_interactionVerb.trim()));
								interactionVerbParameter.add(Boolean.TRUE);
								_interactionSpecProperties.put(
									"setInteractionVerb",
									interactionVerbParameter);

								/*
								 * in case no interaction verb was specified
								 * default it to verb 1 (sync send receive)
								 */
							} else {
								setInteractionVerb(1);
								Vector interactionVerbParameter =
									new Vector();
								interactionVerbParameter.add(
									new Integer(1));
								interactionVerbParameter.add(Boolean.TRUE);
								_interactionSpecProperties.put(
									"setInteractionVerb",
									interactionVerbParameter);
							}
						}
						/*
						 * look for setter for execution timeout and invoke it
						 * providing execution timeout attribute value
						 */
						else if ("setExecutionTimeout".equals(methodName)) {
							// There is no default timeout; when the attribute is blank the spec
							// keeps its own value.
							if (_executionTimeout != null
								&& _executionTimeout.trim().length() > 0) {
								setExecutionTimeout(
									new Integer(_executionTimeout.trim())
										.intValue());
								Vector executionTimeoutParameter =
									new Vector();
								executionTimeoutParameter.add(
									new Integer(_executionTimeout.trim()));
								executionTimeoutParameter.add(Boolean.TRUE);
								_interactionSpecProperties.put(
									"setExecutionTimeout",
									executionTimeoutParameter);

							}
						}
					}
				} else {
					// Without a proxy, an InteractionSpec is mandatory, either by JNDI name or by
					// class name.
					tmpString =
						JCAServiceMessageCatalog.formatMessage(
							"JCASRVERR0022F");
					throw new DSEException(
						DSEException.critical,
						"JCASRVERR0022F",
						tmpString);
				}
				tmpString1 = "Couldn't close Initial Context";
				initialContext.close();
			}
		} catch (NamingException ne) {
			ExceptionHandler.handleException(
				ne,
				"JCASRVERR0024F",
				new String[] {
					"JCAService: initializeObjects", tmpString1 });
		} catch (java.lang.ClassNotFoundException cnfe) {
			ExceptionHandler.handleException(
				cnfe,
				"JCASRVERR0004F",
				new String[] { "JCAService: initializeObjects", tmpString });
		} catch (java.lang.IllegalAccessException iae) {
			ExceptionHandler.handleException(
				iae,
				"JCASRVERR0005F",
				new String[] { "JCAService: initializeObjects", tmpString });
		} catch (java.lang.InstantiationException ie) {
			ExceptionHandler.handleException(
				ie,
				"JCASRVERR0006F",
				new String[] { "JCAService: initializeObjects", tmpString });
		} finally {
			if (initialContext != null) {
				try {
					initialContext.close();
				} catch (NamingException cne) {
					// the failure already being reported takes precedence
				}
			}
		}
	}

	/**
		 * Reads the service attributes from the given tag and initializes
		 * the objects needed for the JCA interactions.
		 * 
		 * @param aTag
		 *            tag Element.
		 * @return Object which initializes from the given tag Element.
		 * @exception java.io.IOException
		 *                for DTD Element or read object errors
		 * @exception com.ibm.dse.base.DSEException
		 *                init from errors
		 */
	@Override
	public Object initializeFrom(Tag aTag)
		throws java.io.IOException,
			com.ibm.dse.base.DSEException {

		super.initializeFrom(aTag);
		Enumeration attributes = aTag.getAttrList().elements();
		while (attributes.hasMoreElements()) {
			TagAttribute attribute =
				(TagAttribute) attributes.nextElement();
			String attributeName = attribute.getName();
			// Attribute values are cast to String and stored untrimmed; trimming happens where
			// they are used. Unknown attribute names are ignored, and a repeated name keeps the
			// last value.
			String attributeValue = (String) attribute.getValue();
			/* setup local variables according to the given attributes */
			if ("id".equals(attributeName))
				_serviceId = attributeValue;
			if ("serviceName".equals(attributeName))
				_serviceName = attributeValue;
			if ("connectionFactoryJndiName"
				.equals(attributeName))
				_connectionFactoryJNDIName = attributeValue;
			if ("connectionSpecClassName"
				.equals(attributeName))
				_connectionSpecClassName = attributeValue;
			if ("connectionSpecInstanceInit"
				.equals(attributeName))
				_connectionSpecInstanceInit = attributeValue;
			if ("userJndiName"
				.equals(attributeName))
				_userJNDIName = attributeValue;
			if ("userPasswordJndiName"
				.equals(attributeName))
				_userPasswordJNDIName = attributeValue;
			if ("interactionSpecJndiName"
				.equals(attributeName))
				_interactionSpecJNDIName = attributeValue;
			if ("interactionSpecClassName"
				.equals(attributeName))
				_interactionSpecClassName = attributeValue;
			if ("functionName"
				.equals(attributeName))
				_functionName = attributeValue;
			if ("interactionVerb"
				.equals(attributeName))
				_interactionVerb = attributeValue;
			if ("executionTimeout"
				.equals(attributeName))
				_executionTimeout = attributeValue;
			if ("serviceProxyClassName"
				.equals(attributeName))
				_serviceProxyClassName = attributeValue;
		}
		// This runs only after every attribute is read, because the choice between proxy, JNDI and
		// class setup depends on several attributes together.
		this.initializeObjects();
		return this;
	}

	/*
		* This method closes the interaction and the connection with the EIS
		*/
	public void ccClose() throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			try {
				if (_interaction != null) {
					// The interaction is closed before the connection that created it. With a
					// service proxy nothing was opened, so nothing is closed.
					_interaction.clearWarnings();
					_interaction.close();
					_interaction = null;
				}
				if (_connection != null) {
					_connection.close();
					_connection = null;
				}
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0025F");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0025F",
					error);
			}
		}
	}

	/*
		* This method opens a connection to the EIS and creates an interaction
		*/
	public void ccOpen() throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			try {
				// getConnection already throws DSECCException with JCASRVERR0026F. Only a failure
				// in createInteraction is mapped to JCASRVERR0027F, and the DSECCException catch
				// passes the earlier code through unchanged.
				this.ccClose();
				_connection = this.getConnection();
				try {
					_interaction = _connection.createInteraction();
				} catch (javax.resource.ResourceException re) {
					this.ccClose();
					throw re;
				}
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0027F");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0027F",
					error);
			} catch (DSECCException dsec) {
				throw dsec;
			}

		}
	}

	/**
		 * This method returns a connection to the EIS system, using the
		 * connection spec if one is available
		 */
	private Connection getConnection() throws DSECCException {
		Connection connection = null;
		try {
			// Without a ConnectionSpec, the no-argument getConnection is used, which leaves
			// sign-on to the factory's own configuration.
			if (_connectionSpec == null) {
				connection = _connectionFactory.getConnection();
			} else {
				connection =
					_connectionFactory.getConnection(_connectionSpec);
			}
		} catch (javax.resource.ResourceException re) {
			String error =
				JCAServiceMessageCatalog.formatMessage("JCASRVERR0026F");
			throw new DSECCException(
				DSEException.critical,
				"JCASRVERR0026F",
				error);
		}
		return connection;
	}

	/**
		 * This method returns a connection spec class to be used to generate a
		 * connection spec instance associated with this service
		 * 
		 * @return class to generate a connection spec instance representing the
		 *          connection
		 */
	private Class getConnectionSpecClass() {
		return _connectionSpecClass;
	}

	/**
		 * This method returns the connectionSpec of this service
		 * 
		 * @return the connection spec instance representing the connection
		 */
	private ConnectionSpec getConnectionSpec() {
		return _connectionSpec;
	}

	/* public void setConnectionSpecProperties(Hashtable connectionSpecProperties)
	
	 * Sets properties of connection spec associated with this service
	
	 *
	
	 */
	public void setConnectionSpecProperties(Hashtable connectionSpecProperties)
		throws DSEException {
		// With a service proxy this is a no-op. Otherwise each key is a setter name and each value
		// a Vector holding the argument followed by a Boolean primitive flag, the same layout
		// getConnectionSpecProperties returns.
		if (!_hasServiceProxy) {
			if (_connectionSpecClass == null) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0028F");
				throw new DSEException(
					DSEException.critical,
					"JCASRVERR0028F",
					error);
			} else {
				/*
				 * invoke the setter for each given property
				 */
				Enumeration keys = connectionSpecProperties.keys();
				// Hashtable enumeration order is unspecified, so the setters run in no defined
				// order. Properties whose setters depend on each other cannot rely on sequence.
				while (keys.hasMoreElements()) {
					/* get properties */
					String methodName = (String) keys.nextElement();
					Vector parameter =
						(Vector) connectionSpecProperties.get(methodName);
					// Each value must be a Vector holding the argument first and a Boolean
					// primitive flag last. An empty Vector throws NoSuchElementException. A null
					// argument throws at getClass, so a property can never be set to null this
					// way.
					boolean isPrimitiveType =
						((Boolean) parameter.lastElement())
							.booleanValue();
					Object parameterValue = parameter.firstElement();
					Class parameterClass = parameterValue.getClass();
					boolean isArray = parameterClass.isArray();
					// Primitive-flagged values are boxed wrappers, but getMethod matches parameter
					// types exactly. The wrapper's class name is therefore mapped to a primitive
					// type name. For example, the entry "setInteractionVerb" with value
					// [Integer(1), TRUE] looks up setInteractionVerb(int), not
					// setInteractionVerb(Integer), and reflection unboxes 1 on invoke.
					if (isPrimitiveType) {
						String typeName =
							(String) _primitiveClasses.get(
								parameterClass.getName());
						Class[] parameterTypes =
							JCAServiceUtil.getPrimitiveParameterClasses(
								typeName,
								isArray);
						parameterClass = parameterTypes[0];
					}
					Object[] values = { parameterValue };
					Class[] classes = { parameterClass };
					/* invoke method */
					this.invokeMethod(
						_connectionSpecClass,
						_connectionSpec,
						methodName,
						classes,
						values);
				}
			}
		}
	}

	/* public Hashtable getConnectionSpecProperties()
	
	 * Returns properties of connection spec associated with this service
	
	 *
	
	 */
	public Hashtable getConnectionSpecProperties() throws DSEException {
		if (!_hasServiceProxy) {
			if (_connectionSpecClass != null) {
				// The internal table itself is returned, not a copy, so a caller's changes alter
				// what is stored here.
				return _connectionSpecProperties;
			} else {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0029F");
				throw new DSEException(
					DSEException.critical,
					"JCASRVERR0029F",
					error);
			}
		} else
			return _connectionSpecProperties;
	}

	/**
	 * This method begins a local transaction if the adapter supports
	 * local transactions.
	 */
	public void begin() throws com.ibm.dse.services.comms.DSECCException {
		// This is a no-op with a service proxy or when the adapter reports no local transaction
		// demarcation. commit and rollback follow the same rule.
		if (!_hasServiceProxy) {
			try {
				if (this.supportsLocalTransactions()) {
					if (_connection == null || _interaction == null)
						this.ccOpen();
					_localTransaction = _connection.getLocalTransaction();
					_localTransaction.begin();
				}
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0030F");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0030F",
					error);
			}
		}
	}

	/**
		 * This method commits the local transaction if the adapter supports
		 * local transactions.
		 */
	public void commit() throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			try {
				if (this.supportsLocalTransactions())
					_localTransaction.commit();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0031F");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0031F",
					error);
			}
		}
	}

	/**
		 * This method rolls back the local transaction if the adapter supports
		 * local transactions.
		 */
	public void rollback() throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			try {
				if (this.supportsLocalTransactions())
					_localTransaction.rollback();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0032F");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0032F",
					error);
			}
		}
	}

	/**
		 * This method returns an interaction spec class to be used to generate a
		 * interaction spec instance associated with this service
		 * 
		 * @return class to generate an interaction spec instance representing the
		 *          interaction
		 */
	private Class getInteractionSpecClass() {
		return _interactionSpecClass;
	}

	/**
		 * This method returns the interactionSpec of this service
		 * 
		 * @return the interaction spec instance representing the interaction
		 */
	private InteractionSpec getInteractionSpec() {
		return _interactionSpec;
	}

	/* public void setInteractionSpecProperties(Hashtable interactionSpecProperties)
	
	 * Sets properties of interaction spec associated with this service
	
	 *
	
	 */
	public void setInteractionSpecProperties(Hashtable interactionSpecProperties)
		throws DSECCException {
		if (!_hasServiceProxy) {
			/* retrieve and set properties */
			Enumeration keys = interactionSpecProperties.keys();
			// Entries use the layout built in initializeObjects: the key is the setter name, and
			// the value is a Vector of the argument and a Boolean that is TRUE for int setters.
			while (keys.hasMoreElements()) {
				/* get method name, parameter value and primitive flag */
				String methodName = (String) keys.nextElement();
				Vector parameter =
					(Vector) interactionSpecProperties.get(methodName);
				/* Is parameter of primitive type? */
				boolean isPrimitiveType =
					((Boolean) parameter.lastElement()).booleanValue();
				/* Retrieve parameter value */
				Object parameterValue = parameter.firstElement();
				/* Get class of parameter */
				Class parameterClass = parameterValue.getClass();
				/* Is parameter value an array? */
				boolean isArray = parameterClass.isArray();
				/* In case of primitive we retrieve primitives */
				if (isPrimitiveType) {
					String typeName =
						(String) _primitiveClasses.get(
							parameterClass.getName());
					Class[] parameterTypes =
						JCAServiceUtil.getPrimitiveParameterClasses(
							typeName,
							isArray);
					parameterClass = parameterTypes[0];
				}
				Object[] values = { parameterValue };
				Class[] classes = { parameterClass };
				/* invoke method */
				this.invokeMethod(
					_interactionSpecClass,
					_interactionSpec,
					methodName,
					classes,
					values);
			}
		}
	}
	/**
		 * This method returns the properties of the interactionSpec which are
		 * associated with this service
		 * 
		 * @return the interaction spec Hashtable with properties of the interaction
		 */
	public Hashtable getInteractionSpecProperties() {
		return _interactionSpecProperties;
	}

	/**
		 * Not supported by this service; always throws
		 * DSECCNotSupportedException.
		 */
	public com.ibm.dse.services.comms.CCMessage ccReceiveData(
		long aTimeout)
		throws com.ibm.dse.services.comms.DSECCException {
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0033F");
		throw new DSECCNotSupportedException(
			DSEException.critical,
			"JCASRVERR0033F",
			error);
	}

	/*
		* This method receives data and returns a CCMessage. The message received
		* is formatted according to the Format Element specified by
		* outputRecordFormatName.
		*/

	public com.ibm.dse.services.comms.CCMessage ccReceiveData(
		long timeout,
		com.ibm.dse.base.Context dataContext,
		String outputRecordFormatName)
		throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			/* set interaction verb to 2 (sync receive) and execution timeout */
			this.setInteractionVerb(2);
			// The long timeout is narrowed with intValue, so values above Integer.MAX_VALUE wrap
			// instead of saturating; for example 4294967297L becomes 1. The verb and timeout are
			// written into the shared InteractionSpec and stay there, which is why every cc*
			// method sets its own verb before executing.
			this.setExecutionTimeout(new Long(timeout).intValue());
		}
		/* declare message to wich data will be copied */
		CCMessage ccMessage = null;
		/* used to determine error location */
		String tmpString = null;
		/* data mappers */
		JCARecordMapper outputRecordMapper;
		/* records */
		Object outputRecord;
		try {
			/*
			 * In case connection is already established we will reuse it, we
			 * don't create a new connection
			 */
			if (_connection == null || _interaction == null)
				this.ccOpen();
			/*
			 * read FormatElement from repository for output message (The created
			 * object is appropriated for the unformat method).
			 */
			tmpString =
				"FormatElement.readObject("
					+ outputRecordFormatName.trim()
					+ ") called";
			// Output mappers are called with true and input mappers with false throughout this
			// class. The record built here is either filled by the adapter or replaced by the
			// returned one.
			outputRecordMapper =
				(JCARecordMapper) FormatElement.readObject(
					outputRecordFormatName.trim());
			/* convenience assignment */
			outputRecord = outputRecordMapper.formatRecord(dataContext, true);
			/* Execute interaction */
			/*
			 * in case record is of type javax.resource.cci.Record
			 */
			if (JCAServiceUtil.isCCI_Record(outputRecord.getClass())) {
				// When input-only execution is supported, the record returned by the adapter
				// replaces the pre-built one. Otherwise the adapter fills the pre-built record in
				// place. No input record is sent in either case.
				if (this.supportsExecuteWithInputRecordOnly()) {
					outputRecord =
						_interaction.execute(
							_interactionSpec,
							null);
				} else {
					_interaction.execute(
						_interactionSpec,
						null,
						(javax.resource.cci.Record) outputRecord);
				}
			}
			/*
			 * in case the record is based on
			 * com.ibm.wsif.format.jca.WSIFFormatPartImpl the function is
			 * invoked on the service proxy
			 */
			else if (JCAServiceUtil.isWSIF_Record(outputRecord.getClass())) {
				/* get all methods from proxy and check if we can call method */
				Method[] methods = _serviceProxyClass.getMethods();
				// The first public proxy method with the function's name triggers a zero-argument
				// call, so the proxy needs a no-argument overload of that name. If no method
				// matches, the formatted record is unformatted unchanged.
				for (int i = 0; i < methods.length; i++) {
					Method aMethod = methods[i];
					String methodName = aMethod.getName();
					if (_functionName.equals(methodName)) {
						Class[] parameterTypes = new Class[0];
						Object[] parameterValues = new Object[0];
						outputRecord =
							(WSIFFormatPartImpl) this.invokeMethod(
								_serviceProxyClass,
								_serviceProxy,
								_functionName,
								parameterTypes,
								parameterValues);
						break;
					}
				}
			}
			/* unformat output message */
			String outputMessage = outputRecordMapper.unformatRecord(outputRecord, dataContext);
			/* instantiate CCMessage and add received data */
			ccMessage = new CCMessage();
			// ccMessage stays null unless the whole try block completes.
			ccMessage.setDataReceived(outputMessage);
		} catch (IOException ioe) {
			// tmpString names the readObject call that was in progress, so the report shows which
			// format name failed.
			ExceptionHandler.handleException(
				ioe,
				"JCASRVERR0007F",
				new String[] {
					"JCAService: ccReceiveData",
					tmpString });
		} catch (DSEException dse) {
			/* typecast exceptions thrown when creating Mapper */
			throw new DSECCException(
				DSEException.critical,
				dse.getCode(),
				dse.getMessage());
		} catch (javax.resource.ResourceException re) {
			/* typecast exceptions thrown when creating Interaction */
			String error =
				JCAServiceMessageCatalog.formatMessage("JCASRVERR0034F",
					 _functionName != null ? _functionName.trim() : "");
			throw new DSECCException(
				DSEException.critical,
				"JCASRVERR0034F",
				error);
		}
		return ccMessage;
	}

	/**
		 * Not supported by this service; always throws
		 * DSECCNotSupportedException.
		 * 
		 * @param aString
		 *            data to send to the EIS.
		 * @exception DSECCException
		 *                always.
		 */
	public void ccSendData(String aString)
		throws com.ibm.dse.services.comms.DSECCException {
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0035F");
		throw new DSECCNotSupportedException(
			DSEException.critical,
			"JCASRVERR0035F",
			error);
	}

	/**
		 * This method formats the given message according to the format
		 * Element inputRecordFormatName and sends it to the EIS.
		 * 
		 * @param message
		 *            data to send to the EIS.
		 * @param inputRecordFormatName
		 *            name of the input record format
		 * @exception DSECCException
		 *                error when attempting to communicate with the EIS.
		 */
	public void ccSendData(
		String message,
		String inputRecordFormatName)
		throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			/* set interaction verb to 0 (sync send) and execution timeout */
			this.setInteractionVerb(0);
			// Send methods take no timeout argument, so the timeout is set to 0 on every call,
			// overwriting any value left by a previous receive.
			this.setExecutionTimeout(0);
		}
		/* used to determine error location */
		String tmpString = null;
		JCARecordMapper inputRecordMapper;
		Record inputRecord;
		try {
			/*
			 * in case connection is already established we will reuse it, we
			 * don't create a new connection
			 */
			if (_connection == null || _interaction == null)
				this.ccOpen();
			/*
			 * read FormatElement from repository for input record (The created
			 * object is appropriated for the format method).
			 */
			tmpString =
				"FormatElement.readObject("
					+ inputRecordFormatName.trim()
					+ ") called";
			inputRecordMapper =
				(JCARecordMapper) FormatElement.readObject(
					inputRecordFormatName.trim());
			inputRecord =
				inputRecordMapper.formatRecord(message, false);
			/*
			 * check if Connection supports an interaction using this
			 * interaction Spec and given input record only
			 */
			if (this.supportsExecuteWithInputRecordOnly()) {
				// No reply is awaited, so the record returned by the input-only execute is
				// discarded.
				_interaction.execute(_interactionSpec, inputRecord);
			} else
				_interaction.execute(_interactionSpec, inputRecord, null);
		} catch (IOException ioe) {
			ExceptionHandler.handleException(
				ioe,
				"JCASRVERR0007F",
				new String[] {
					"JCAService: ccSendData",
					tmpString });
		}
		/* typecast exceptions thrown when creating RecordMapper */
		catch (DSEException dse) {
			// The interface methods declare only DSECCException, so a DSEException from the mapper
			// is rewrapped, keeping its code and message.
			throw new DSECCException(
				DSEException.critical,
				dse.getCode(),
				dse.getMessage());
		}
		/* typecast exceptions thrown when creating Interaction */
		catch (javax.resource.ResourceException re) {
			String error =
				JCAServiceMessageCatalog.formatMessage("JCASRVERR0034F",
					_functionName != null ? _functionName.trim() : "");
			throw new DSECCException(
				DSEException.critical,
				"JCASRVERR0034F",
				error);
		}
	}

	/*
		* This method sends data from a dataContext formatted according to the
		* input record format Element inputRecordFormatName to the EIS
		*/

	public void ccSendData(
		com.ibm.dse.base.Context dataContext,
		String inputRecordFormatName)
		throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			/* set interaction verb to 0 (sync send) and execution timeout */
			this.setInteractionVerb(0);
			this.setExecutionTimeout(0);
		}
		/* used to determine error location */
		String tmpString = null;
		JCARecordMapper inputRecordMapper;
		/* records */
		Object inputRecord;
		try {
			if (_connection == null || _interaction == null)
				this.ccOpen();
			/*
			 * read FormatElement from repository for input record (The created
			 * object is appropriated for the format method).
			 */
			tmpString =
				"FormatElement.readObject("
					+ inputRecordFormatName.trim()
					+ ") called";
			inputRecordMapper =
				(JCARecordMapper) FormatElement.readObject(
					inputRecordFormatName.trim());
			/* no reply is awaited */
			/* convenience assignments */
			inputRecord = inputRecordMapper.formatRecord(dataContext, false);
			/*
			 * in case record is of type javax.resource.cci.Record
			 */
			if (JCAServiceUtil.isCCI_Record(inputRecord.getClass())) {
				/*
								 * check if Connection supports an interaction using this
								 * interaction Spec and given input record only
								 */
				if (this.supportsExecuteWithInputRecordOnly()) {
					_interaction.execute(
						_interactionSpec,
						(javax.resource.cci.Record) inputRecord);
				} else
					_interaction.execute(
						_interactionSpec,
						(javax.resource.cci.Record) inputRecord,
						null);
			}
			/*
			 * in case the record is based on
			 * com.ibm.wsif.format.jca.WSIFFormatPartImpl the function is
			 * invoked on the service proxy
			 */
			else if (JCAServiceUtil.isWSIF_Record(inputRecord.getClass())) {
				/* get all methods from proxy and check if we can call method */
				Method[] methods = _serviceProxyClass.getMethods();
				for (int i = 0; i < methods.length; i++) {
					Method aMethod = methods[i];
					String methodName = aMethod.getName();
					// The proxy method is looked up with WSIFFormatPartImpl.class as the declared
					// parameter type. The proxy's signature must use that type exactly, not a
					// subclass of it.
					Class[] parameterTypes =
						{ WSIFFormatPartImpl.class };
					Object[] parameterValues = { inputRecord };
					if (_functionName.equals(methodName)) {
						this.invokeMethod(
							_serviceProxyClass,
							_serviceProxy,
							_functionName,
							parameterTypes,
							parameterValues);
						break;
					}
				}

			}
		} catch (IOException ioe) {
			ExceptionHandler.handleException(
				ioe,
				"JCASRVERR0007F",
				new String[] {
					"JCAService: ccSendData",
					tmpString });
		}
		/* typecast exceptions thrown when creating RecordMapper */
		catch (DSEException dse) {
			throw new DSECCException(
				DSEException.critical,
				dse.getCode(),
				dse.getMessage());
		}
		/* typecast exceptions thrown when creating Interaction */
		catch (javax.resource.ResourceException re) {
			String error =
				JCAServiceMessageCatalog.formatMessage("JCASRVERR0034F",
					 _functionName != null ? _functionName.trim() : "");
			throw new DSECCException(
				DSEException.critical,
				"JCASRVERR0034F",
				error);
		}

	}

	/**
		 * Not supported by this service; always throws
		 * DSECCNotSupportedException.
		 * 
		 * @param aString
		 *            message to send to the EIS.
		 * @param aTimeout
		 *            time the method would wait for a reply message.
		 * @exception DSECCException
		 *                always.
		 */
	public com.ibm.dse.services.comms.CCMessage ccSendReceive(
		String aString,
		long aTimeout)
		throws com.ibm.dse.services.comms.DSECCException {
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0036F");
		throw new DSECCNotSupportedException(
			DSEException.critical,
			"JCASRVERR0036F",
			error);
	}

	/*
		* This method sends data from dataContext formatted according to the
		* input record format Element inputRecordFormatName to the EIS and returns a
		* CCMessage. The reply from the EIS is converted to CCMessage. The format
		* of returned message is specified through outputRecordFormatName. The
		* timeout is used as execution timeout of the interaction
		*/

	public com.ibm.dse.services.comms.CCMessage ccSendReceive(
		com.ibm.dse.base.Context dataContext,
		String inputRecordFormatName,
		String outputRecordFormatName,
		long timeout)
		throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			/* set interaction verb to 1 (sync send receive) and execution timeout */
			this.setInteractionVerb(1);
			// As in ccReceiveData, the long timeout wraps when narrowed to int.
			this.setExecutionTimeout(new Long(timeout).intValue());
		}
		/* declare message to wich data will be copied */
		CCMessage ccMessage = null;
		/* used to determine error location */
		String tmpString = null;
		JCARecordMapper inputRecordMapper;
		JCARecordMapper outputRecordMapper;
		/* records */
		Object inputRecord;
		Object outputRecord;
		try {
			/*
			 * in case connection is already established we will reuse it, we
			 * don't create a new connection
			 */
			if (_connection == null || _interaction == null)
				this.ccOpen();
			/*
			 * read FormatElement from repository for input record (The created
			 * object is appropriated for the format method).
			 */
			tmpString =
				"FormatElement.readObject("
					+ inputRecordFormatName.trim()
					+ ") called";
			inputRecordMapper =
				(JCARecordMapper) FormatElement.readObject(
					inputRecordFormatName.trim());

			inputRecord =
				inputRecordMapper.formatRecord(dataContext, false);
			/*
						 * if input and output formatters are identical we will use input
						 * record only, otherwise we create second record
						 */
			outputRecord = null;
			outputRecordMapper = null;
			// The names are compared untrimmed while readObject receives them trimmed. Names that
			// differ only in surrounding spaces read the same format twice. When the names are
			// equal, one record serves as both input and output, and on the three-argument execute
			// path the adapter writes the reply into the input record.
			if (outputRecordFormatName.equals(inputRecordFormatName)) {
				/* use the same objects */
				outputRecordMapper = inputRecordMapper;
				outputRecord = inputRecord;
			} else {
				/* create new format element */
				/*
				 * read FormatElement from repository for output message (The
				 * created object is appropriated for the unformat method).
				 */
				tmpString =
					"FormatElement.readObject("
						+ outputRecordFormatName.trim()
						+ ") called";
				outputRecordMapper =
					(JCARecordMapper) FormatElement.readObject(
						outputRecordFormatName.trim());
				outputRecord =
					outputRecordMapper.formatRecord(dataContext, true);
			}
			/*
			 * in case record is of type javax.resource.cci.Record
			 */
			if (JCAServiceUtil.isCCI_Record(inputRecord.getClass())) {
				/*
				 * check if Connection supports an interaction using this
				 * interaction Spec and given input record only
				 */
				if (this.supportsExecuteWithInputRecordOnly()) {
					// The record returned by the adapter replaces the pre-built output record. On
					// the other path the adapter fills the pre-built one.
					outputRecord =
						_interaction.execute(
							_interactionSpec,
							(Record) inputRecord);
				} else
					_interaction.execute(
						_interactionSpec,
						(Record) inputRecord,
						(Record) outputRecord);
			}
			/*
			 * in case the record is based on
			 * com.ibm.wsif.format.jca.WSIFFormatPartImpl the function is
			 * invoked on the service proxy
			 */
			else if (JCAServiceUtil.isWSIF_Record(inputRecord.getClass())) {
				/* get all methods from proxy and check if we can call method */
				Method[] methods = _serviceProxyClass.getMethods();
				for (int i = 0; i < methods.length; i++) {
					Method aMethod = methods[i];
					String methodName = aMethod.getName();
					if (_functionName.equals(methodName)) {
						// Unlike the send-only variant, the proxy method here is looked up by the
						// record's runtime class. The proxy must therefore declare a parameter of
						// exactly that class; a supertype parameter is not found by getMethod.
						Class[] parameterTypes =
							{ inputRecord.getClass() };
						Object[] parameterValues = { inputRecord };
						outputRecord =
							(WSIFFormatPartImpl) this.invokeMethod(
								_serviceProxyClass,
								_serviceProxy,
								_functionName,
								parameterTypes,
								parameterValues);
						break;
					}
				}
			}

			/* unformat output message */
			String outputMessage = outputRecordMapper.unformatRecord(outputRecord, dataContext);
			/* instantiate CCMessage and add received data */
			ccMessage = new CCMessage();
			ccMessage.setDataReceived(outputMessage);
		} catch (IOException ioe) {
			ExceptionHandler.handleException(
				ioe,
				"JCASRVERR0007F",
				new String[] {
					"JCAService: ccSendReceive",
					tmpString });
		}
		/* typecast exceptions thrown when creating RecordMapper */
		catch (DSEException dse) {
			throw new DSECCException(
				DSEException.critical,
				dse.getCode(),
				dse.getMessage());
		}
		/* typecast exceptions thrown when creating Interaction */
		catch (javax.resource.ResourceException re) {
			String error =
				JCAServiceMessageCatalog.formatMessage("JCASRVERR0034F",
					 _functionName != null ? _functionName.trim() : "");
			throw new DSECCException(
				DSEException.critical,
				"JCASRVERR0034F",
				error);
		}
		return ccMessage;
	}

	/**
		 * This method sends data formatted according to the input record format
		 * Element inputRecordFormatName to the EIS and returns a CCMessage. The
		 * reply from the EIS is converted to CCMessage. The format of returned
		 * message is specified through outputRecordFormatName. The timeout is
		 * used as execution timeout of the interaction
		 */
	public com.ibm.dse.services.comms.CCMessage ccSendReceive(
		String message,
		String inputRecordFormatName,
		String outputRecordFormatName,
		long timeout)
		throws com.ibm.dse.services.comms.DSECCException {
		if (!_hasServiceProxy) {
			/* set interaction verb to 1 (sync send receive) and execution timeout */
			this.setInteractionVerb(1);
			this.setExecutionTimeout(new Long(timeout).intValue());
		}
		/* declare message to wich data will be copied */
		CCMessage ccMessage = null;
		/* used to determine error location */
		String tmpString = null;
		JCARecordMapper inputRecordMapper;
		JCARecordMapper outputRecordMapper;
		Record inputRecord;
		Record outputRecord;
		try {
			/*
			 * in case connection is already established we will reuse it, we
			 * don't create a new connection
			 */
			if (_connection == null || _interaction == null)
				this.ccOpen();
			/*
			 * read FormatElement from repository for input record (The created
			 * object is appropriated for the format method).
			 */
			tmpString =
				"FormatElement.readObject("
					+ inputRecordFormatName.trim()
					+ ") called";
			inputRecordMapper =
				(JCARecordMapper) FormatElement.readObject(
					inputRecordFormatName.trim());

			inputRecord =
				inputRecordMapper.formatRecord(message, false);
			/*
			 * read FormatElement from repository for output message (The created
			 * object is appropriated for the unformat method).
			 */
			tmpString =
				"FormatElement.readObject("
					+ outputRecordFormatName.trim()
					+ ") called";
			outputRecordMapper =
				(JCARecordMapper) FormatElement.readObject(
					outputRecordFormatName.trim());

			// The output record is also built from the message string, and the cast requires a CCI
			// Record. This variant has no proxy path, and it unformats without a data context.
			outputRecord =
				outputRecordMapper.formatRecord(message, true);
			/*
			 * check if Connection supports an interaction using this
			 * interaction Spec and given input record only
			 */
			if (this.supportsExecuteWithInputRecordOnly()) {
				outputRecord =
					_interaction.execute(_interactionSpec, inputRecord);
			} else
				_interaction.execute(
					_interactionSpec,
					inputRecord,
					outputRecord);

			/* unformat output message */
			String outputMessage = outputRecordMapper.unformatRecord(outputRecord);
			/* instantiate CCMessage and add received data */
			ccMessage = new CCMessage();
			ccMessage.setDataReceived(outputMessage);
		} catch (IOException ioe) {
			ExceptionHandler.handleException(
				ioe,
				"JCASRVERR0007F",
				new String[] {
					"JCAService: ccSendReceive",
					tmpString });
		}
		/* typecast exceptions thrown when creating RecordMapper */
		catch (DSEException dse) {
			throw new DSECCException(
				DSEException.critical,
				dse.getCode(),
				dse.getMessage());
		}
		/* typecast exceptions thrown when creating Interaction */
		catch (javax.resource.ResourceException re) {
			String error =
				JCAServiceMessageCatalog.formatMessage("JCASRVERR0034F",
					 _functionName != null ? _functionName.trim() : "");
			throw new DSECCException(
				DSEException.critical,
				"JCASRVERR0034F",
				error);
		}
		return ccMessage;
	}

	public java.lang.String getCcClosedEventName() {
		// The event name is the text of a message catalog entry, not a constant.
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0037F");
		return error;
	}

	public java.lang.String getCcDataReceivedEventName() {
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0038F");
		return error;
	}

	public java.lang.String getCcErrorReceivedEventName() {
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0039F");
		return error;
	}

	public java.lang.String getCcOpenedEventName() {
		String error =
			JCAServiceMessageCatalog.formatMessage("JCASRVERR0040F");
		return error;
	}

	public boolean isFree() {
		return false;
	}

	public boolean isOffline() {
		return false;
	}

	/**
	 * @param b
	 */
	public void setInUse(boolean b) {
		_inUse = b;
	}

	/**
		 * This method allows to invoke methods from a given class on a given object
		 * 
		 * @param invokactionTargetClass
		 *            class to invoke method on
		 * @param invokactionTarget
		 *            object to invoke method on
		 * @param invokactionMethod
		 *            method to invoke
		 * @param parameterTypes
		 *            array containing datatypes of invocation parameters
		 * @param parameterValues
		 *            values of method invocation parameters
		 * @return Object containing return data (in case method has no return
		 *         values result will be null)
		 * @see java.lang.Class#getMethod(java.lang.String,
		 *          java.lang.Class[])
		 * @see java.lang.reflect.Method#invoke(java.lang.Object,
		 *          java.lang.Object[])
		 */
	private Object invokeMethod(
		Class invokactionTargetClass,
		Object invokactionTarget,
		String invokactionMethod,
		Class[] parameterTypes,
		Object[] parameterValues)
		throws DSECCException {
		String tmpString = null;
		Object result = null;
		try {
			tmpString =
				"getMethod("
					+ invokactionMethod
					+ ", Class[]) called on "
					+ invokactionTargetClass.getName()
					+ " object";
			// getMethod finds only public methods, including inherited ones, whose parameter types
			// match exactly with no widening or boxing. IllegalArgumentException from invoke is
			// not caught here and propagates to the caller.
			Method method =
				invokactionTargetClass.getMethod(
					invokactionMethod,
					parameterTypes);
			tmpString =
				"invoke("
					+ invokactionTarget.getClass().getName()
					+ ", Object[]) called on "
					+ method.getName()
					+ " object";
			result = method.invoke(invokactionTarget, parameterValues);
		}
		/* handle error raised by Method.invoke */
		catch (java.lang.IllegalAccessException iae) {
			ExceptionHandler.handleException(
				iae,
				"JCASRVERR0005F",
				new String[] {
					"JCAService: invokeMethod",
					tmpString });
		}
		/* handle error raised by Class.getMethod */
		catch (NoSuchMethodException nsme) {
			ExceptionHandler.handleException(
				nsme,
				"JCASRVERR0008F",
				new String[] {
					"JCAService: invokeMethod",
					tmpString });
		} catch (java.lang.reflect.InvocationTargetException ite) {
			ExceptionHandler.handleException(
				ite,
				"JCASRVERR0009F",
				new String[] {
					"JCAService: invokeMethod",
					tmpString });
		}
		// Null when the target method is void, and also when one of the catches above handled the
		// failure without throwing.
		return result;
	}
	/**
		 * This method allows to set user name for connection associated with this service. 
		 * 
		 * @param userName
		 *            user name to be used during connection generation
		 */
	private void setUserName(String userName) throws DSECCException {
		// The ConnectionSpec class must declare a public setUserName(String).
		Class[] parameterTypes = { String.class };
		Object[] parameterValues = { userName };
		this.invokeMethod(
			_connectionSpecClass,
			_connectionSpec,
			"setUserName",
			parameterTypes,
			parameterValues);
	}

	/**
			 * This method allows to set user password for connection associated with this service. 
			 * 
			 * @param password
			 *            password to be used during connection generation
			 */
	private void setPassword(String password) throws DSECCException {
		// The ConnectionSpec class must declare a public setPassword(String).
		Class[] parameterTypes = { String.class };
		Object[] parameterValues = { password };
		this.invokeMethod(
			_connectionSpecClass,
			_connectionSpec,
			"setPassword",
			parameterTypes,
			parameterValues);
	}

	/**
			 * This method allows to set function name associated with this service. 
			 * 
			 * @param functionName
			 *            function name for this service
			 */
	public void setFunctionName(String functionName)
		throws DSECCException {
		// With a proxy, only the field changes. Without one, the value goes into the
		// InteractionSpec and _functionName is left alone, so getFunctionName keeps returning the
		// configured attribute.
		if (_hasServiceProxy) {
			_functionName = functionName;
		} else {
			Class[] parameterTypes = { String.class };
			Object[] parameterValues = { functionName };
			this.invokeMethod(
				_interactionSpecClass,
				_interactionSpec,
				"setFunctionName",
				parameterTypes,
				parameterValues);
		}
	}

	/**
			 * This method allows to set interaction verb associated with this service. 
			 * 
			 * @param interactionVerb
			 *            the interaction verb for this service
			 */
	private void setInteractionVerb(int interactionVerb)
		throws DSECCException {
		// The setter is looked up with int.class, so the InteractionSpec must declare
		// setInteractionVerb(int). A setter taking Integer does not match.
		Class[] parameterTypes = { int.class };
		Object[] parameterValues = { new Integer(interactionVerb)};
		this.invokeMethod(
			_interactionSpecClass,
			_interactionSpec,
			"setInteractionVerb",
			parameterTypes,
			parameterValues);
	}

	/**
			 * This method allows to set execution timeout associated with this service. 
			 * 
			 * @param executionTimeout
			 *            the execution timeout for this service
			 */
	private void setExecutionTimeout(int executionTimeout)
		throws DSECCException {
		Class[] parameterTypes = { int.class };
		Object[] parameterValues = { new Integer(executionTimeout)};
		this.invokeMethod(
			_interactionSpecClass,
			_interactionSpec,
			"setExecutionTimeout",
			parameterTypes,
			parameterValues);
	}

	/**
			 * This method returns the product name of the EIS connected with this service. 
			 * 
			 * @return name of EIS product
			 */
	public String getEISProductName() throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				// This needs an open connection, so it is valid only after ccOpen or a cc* call.
				// The adapter queries below use factory metadata instead and work right after
				// initialization.
				return _connection
					.getMetaData()
					.getEISProductName();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage(
						"JCASRVERR0041F",
						"get EIS product name");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0041F",
					error);
			}

		} else {
			return null;
		}
	}

	/**
				 * This method returns the product version of the EIS connected with this service. 
				 * 
				 * @return version of EIS
				 */
	public String getEISProductVersion() throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connection
					.getMetaData()
					.getEISProductVersion();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage(
						"JCASRVERR0041F",
						"get EIS product version");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0041F",
					error);
			}

		} else {
			return null;
		}
	}

	/**
				 * This method returns the EIS user of this service's connection. 
				 * 
				 * @return user name used to access EIS
				 */
	public String getUserName() throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connection
					.getMetaData()
					.getUserName();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0041F",
						"get user name");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0041F",
					error);
			}

		} else {
			return null;
		}
	}

	/**
		 * This method returns function name associated with this service. 
		 * 
		 * @return name of function called during interaction
		 */
	public String getFunctionName() {
		return _functionName;
	}
	/**
		 * This method returns interaction verb associated with this service. 
		 * 
		 * @return value of interaction verb
		 */
	public int getInteractionVerb() {
		if (!_hasServiceProxy) {
			// Returns the configured attribute parsed, not the verb most recently set by a cc*
			// method. A null or non-numeric attribute throws NumberFormatException.
			return (new Integer(_interactionVerb)).intValue();
		} else {
			return -1;
		}
	}
	/**
		 * This method returns execution timeout associated with this service. 
		 * 
		 * @return value of execution timeout used during interaction
		 */
	public int getExecutionTimeout() {
		if (!_hasServiceProxy) {
			// Like getInteractionVerb, this reports the configured attribute rather than the
			// timeout last passed to a cc* method. A null or non-numeric attribute throws
			// NumberFormatException.
			return (new Integer(_executionTimeout))
				.intValue();
		} else {
			return -1;
		}
	}
	/**
		 * This method returns adapter name of JCA adapter associated with this service.
		 * 
		 * @return adapter name
		 */
	public String getResourceAdapterName()
		throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.getAdapterName();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"get adapter name");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return null;
		}
	}
	/**
		 * This method returns adapter short description of JCA adapter associated with this service.
		 * 
		 * @return adapter short description
		 */
	public String getResourceAdapterShortDescription()
		throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.getAdapterShortDescription();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"get adapter short description");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return null;
		}
	}
	/**
		 * This method returns vendor name of JCA adapter associated with this service.
		 * 
		 * @return vendor name
		 */
	public String getResourceAdapterVendorName()
		throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.getAdapterVendorName();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"get adapter vendor name");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return null;
		}
	}
	/**
		 * This method returns version of JCA adapter associated with this service.
		 * 
		 * @return version
		 */
	public String getResourceAdapterVersion()
		throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.getAdapterVersion();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"get adapter version");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return null;
		}		
	}
	/**
		 * This method returns supported spec version of JCA adapter associated with this service.
		 * 
		 * @return version
		 */
	public String getJCASpecVersion()
		throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.getSpecVersion();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"get spec version");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return null;
		}		
	}
	/**
		 * This method returns information if JCA adapter associated with this service 
		 * supports  execution with input andoutput record
		 * 
		 * @return <code>true</code> if adapter supports
		 * 	<code>CCI_InteractionSpec.SYNC_SEND_RECEIVE|CCI_InteractionSpec.SYNC_RECEIVE</code>
		 *  <code>false</code> otherwise
		 */
	private boolean supportsExecuteWithInputAndOutputRecord() throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.supportsExecuteWithInputAndOutputRecord();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"if supports execute with input and output record");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return false;
		}
	}
	/**
		 * This method returns information if JCA adapter associated with this service 
		 * supports  execution with input record only
		 * 
		 * @return <code>true</code> if adapter supports
		 * 	<code>CCI_InteractionSpec.SYNC_SEND</code>
		 *  <code>false</code> otherwise
		 */
	private boolean supportsExecuteWithInputRecordOnly() throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				// The factory metadata is queried on every execute, and the answer is not cached.
				// A proxy always gets false.
				return _connectionFactory
					.getMetaData()
					.supportsExecuteWithInputRecordOnly();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"if supports execute with input record only");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}

		} else {
			return false;
		}		
	}
	/**
		 * This method returns information if JCA adapter associated with this service 
		 * supports  local transactions
		 * 
		 * @return <code>true</code> if adapter supports
		 * 	<code>CCI_LocalTransaction</code>
		 *  <code>false</code> otherwise
		 */
	public boolean supportsLocalTransactions() throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.supportsLocalTransactionDemarcation();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"if supports local transaction demarcation");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}
		} else {
			return false;
		}		
	}
	/**
		* This method returns names of interaction spec supported by 
		* underlying JCA adapter
		* 
		* @return String array containing names of supported Interaction Specs
		*/
	private String[] getInteractionSpecsSupported()
		throws DSECCException {
		if (!_hasServiceProxy) {
			try {
				return _connectionFactory
					.getMetaData()
					.getInteractionSpecsSupported();
			} catch (javax.resource.ResourceException re) {
				String error =
					JCAServiceMessageCatalog.formatMessage("JCASRVERR0042F",
						"get interaction spec supported");
				throw new DSECCException(
					DSEException.critical,
					"JCASRVERR0042F",
					error);
			}
		} else {
			return null;
		}		
	}
	/**
			 * This method returns service id.
			 * 
			 * @return id of service
			 */
	public static String getServiceID() {
		return _serviceId;
	}
}
