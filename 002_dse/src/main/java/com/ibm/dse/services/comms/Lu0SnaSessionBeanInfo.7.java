package com.ibm.dse.services.comms;

import java.lang.reflect.Method;

/*
 * Bean info for the Lu0SnaSession bean. Builds the descriptors for its events,
 * properties and methods, and falls back to simpler descriptors when reflective
 * lookups fail.
 */
public class Lu0SnaSessionBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Class objects cached on first use by the lookups below and null until then. Each is loaded
	 * by name with Class.forName, and a ClassNotFoundException is rethrown as NoClassDefFoundError
	 * with the same message. Access is not synchronized, so two callers may both load a class, but
	 * both store the same Class object.
	 */
	static Class class$com$ibm$dse$services$comms$NegativeResponseListener;
	static Class class$com$ibm$dse$services$comms$NegativeResponseEvent;
	static Class class$com$ibm$dse$services$comms$PositiveResponseEvent;
	static Class class$com$ibm$dse$base$Context;
	static Class class$com$ibm$dse$base$FormatElement;
	static Class class$java$beans$PropertyChangeEvent;
	static Class class$java$beans$PropertyChangeListener;
	static Class class$java$lang$String;
	static Class class$com$ibm$dse$services$comms$PositiveResponseListener;

	/**
	 * Describes the negativeResponse method of NegativeResponseListener, which takes a
	 * NegativeResponseEvent. It is the listener-side method, so it is looked up on the interface,
	 * not on the bean class. Returns null when every lookup fails.
	 */
	public java.beans.MethodDescriptor negativeResponsenegativeResponse_comibmdseservicescommsNegativeResponseEventMethodEventDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[1];

				Class cls = class$com$ibm$dse$services$comms$NegativeResponseEvent;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.services.comms.NegativeResponseEvent");
					} catch (java.lang.ClassNotFoundException exc) {
						// NoClassDefFoundError is a Throwable, so the catch just below takes it
						// too. The fallback then retries the same forName outside any inner try.
						// The second failure reaches the outer catch, and the method returns null.
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseEvent = cls;
				}
				methodParams[0] = cls;

				Class interfaceClass = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = interfaceClass;
				}
				// getMethod matches public methods with exactly these parameter types, so a
				// negativeResponse taking a subtype or supertype of the event is not found here.
				method = interfaceClass.getMethod("negativeResponse", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// The interface is resolved again because the failure may have happened before
				// line 50 stored it.
				Class interfaceClass = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = interfaceClass;
				}
				// The fallback passes only the name and the expected parameter count, 1.
				method = findMethod(interfaceClass, "negativeResponse", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				// The name is positional ("arg1"). Tools show the display name instead.
				methodParams[0].setName("arg1");
				methodParams[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// If method is null, both MethodDescriptor constructors throw, so the outer catch
				// leaves the result null.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Read-only, bound descriptor for the offline property, read through isOffline() with no
	 * arguments. Returns null if both constructions fail.
	 */
	public java.beans.PropertyDescriptor offlinePropertyDescriptor() {
		java.beans.PropertyDescriptor propertyDescriptor = null;

		try { // exceptions

			try {
				Method getMethod = null;
				// get property and register bound type
				try { // exception when no such method found
					final Class[] getMethodParams = new Class[0];
					getMethod = getBeanClass().getMethod("isOffline", getMethodParams);
				} catch (Throwable exc) { // no such property
					handleException(exc);
					getMethod = findMethod(getBeanClass(), "isOffline", 0);
				}
				// no set method available...
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"offline",
						getMethod,
						null);
			} catch (Throwable exc) {
				handleException(exc);
				// This constructor looks up both a reader and a setOffline writer on the bean
				// class. Without a writer it throws, the outer catch takes it, and the result
				// stays null.
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"offline",
						getBeanClass());
			}

			// set attributes
			propertyDescriptor.setBound(true);
			// Named attribute stored on the descriptor for tools to read with getValue. Nothing in
			// this class reads it back.
			propertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));

		} catch (Throwable exc) { // exceptions
			handleException(exc);
		}

		return propertyDescriptor;
	}
	/**
	 * Returns the descriptor of the openedEventName property.
	 */
	public java.beans.PropertyDescriptor openedEventNamePropertyDescriptor() {
		java.beans.PropertyDescriptor propertyDescriptor = null;

		try { // exceptions

			try {
				Method getMethod = null;
				// get property and register bound type
				try { // exception when no such method found
					final Class[] getMethodParams = new Class[0];
					// Same scheme as offline: the getter takes no arguments and no writer is
					// passed, so the property is read-only.
					getMethod = getBeanClass().getMethod("getOpenedEventName", getMethodParams);
				} catch (Throwable exc) { // no such property
					handleException(exc);
					getMethod = findMethod(getBeanClass(), "getOpenedEventName", 0);
				}
				// no set method available...
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"openedEventName",
						getMethod,
						null);
			} catch (Throwable exc) {
				handleException(exc);
				// As for offline, this needs a setOpenedEventName writer, or the method returns
				// null.
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"openedEventName",
						getBeanClass());
			}

			// set attributes
			propertyDescriptor.setBound(true);
			propertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));

		} catch (Throwable exc) { // exceptions
			handleException(exc);
		}

		return propertyDescriptor;
	}

	/**
	 * Describes the no-argument open() method of the bean class.
	 */
	public java.beans.MethodDescriptor openMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[0];
				method = getBeanClass().getMethod("open", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				method = findMethod(getBeanClass(), "open", 0);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
				};
				// An explicit empty array records that the method has no parameters.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Describes the no-argument peekMessageReceived() method. It is built like open().
	 */
	public java.beans.MethodDescriptor peekMessageReceivedMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[0];
				method = getBeanClass().getMethod("peekMessageReceived", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				method = findMethod(getBeanClass(), "peekMessageReceived", 0);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
				};
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Event set "positiveResponse": the listener type PositiveResponseListener, its single
	 * listener method, and the add/remove registration methods on the bean. If anything in the
	 * full build throws, the set is rebuilt from method names alone.
	 */
	public java.beans.EventSetDescriptor positiveResponseEventSetDescriptor() {
		java.beans.EventSetDescriptor eventSetDescriptor = null;

		try { // exceptions

			try { // find all methods and build the full descriptor

				// event set and its components
				java.beans.MethodDescriptor[] eventSetMethodDescriptors =
					new java.beans.MethodDescriptor[] {
						positiveResponsepositiveResponse_comibmdseservicescommsPositiveResponseEventMethodEventDescriptor()
				};

				// add method 
				Method method = null;

				try {
					Class[] methodParams = new Class[1];

					Class cls = class$com$ibm$dse$services$comms$PositiveResponseListener;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
						} catch (java.lang.ClassNotFoundException exc) {
							throw new java.lang.NoClassDefFoundError(exc.getMessage());
						}
						class$com$ibm$dse$services$comms$PositiveResponseListener = cls;
					}
					methodParams[0] = cls;
					// The add method must take exactly PositiveResponseListener. A broader
					// parameter type fails here and goes to findMethod.
					method = getBeanClass().getMethod("addPositiveResponseListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					method = findMethod(getBeanClass(), "addPositiveResponseListener", 1);
				}
				java.lang.reflect.Method addListenerMethod = method;

				// remove method 
				method = null;

				try {
					Class[] methodParams = new Class[1];

					Class cls = class$com$ibm$dse$services$comms$PositiveResponseListener;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
						} catch (java.lang.ClassNotFoundException exc) {
							throw new java.lang.NoClassDefFoundError(exc.getMessage());
						}
						class$com$ibm$dse$services$comms$PositiveResponseListener = cls;
					}
					methodParams[0] = cls;
					method = getBeanClass().getMethod("removePositiveResponseListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					// The remove method is looked up the same way as the add method. It must also
					// take one argument.
					method = findMethod(getBeanClass(), "removePositiveResponseListener", 1);
				}
				java.lang.reflect.Method removeListenerMethod = method;

				// construct the actual EventSetDescriptor
				Class cls = class$com$ibm$dse$services$comms$PositiveResponseListener;
				// Resolved once more because the field may still be null if both earlier lookups
				// went through findMethod after a load failure.
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = cls;
				}

				eventSetDescriptor =
					new java.beans.EventSetDescriptor(
						"positiveResponse",
						cls,
						eventSetMethodDescriptors,
						addListenerMethod,
						removeListenerMethod);
			}

			catch (Throwable exc) {
				handleException(exc);
				Class beanClass = getBeanClass();
				Class cls = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = cls;
				}
				// The fallback finds positiveResponse, addPositiveResponseListener and
				// removePositiveResponseListener by name. If any is missing it throws, and the
				// outer catch returns null.
				eventSetDescriptor =
					new java.beans.EventSetDescriptor(
						beanClass,
						"positiveResponse",
						cls,
						new String[] {
							"positiveResponse"
						},
						"addPositiveResponseListener",
						"removePositiveResponseListener");
			}

		} catch (Throwable exc) { // exceptions
			handleException(exc);
		}

		return eventSetDescriptor;
	}

	/**
	 * Describes positiveResponse(PositiveResponseEvent) on PositiveResponseListener. It mirrors
	 * the negativeResponse descriptor.
	 */
	public java.beans.MethodDescriptor positiveResponsepositiveResponse_comibmdseservicescommsPositiveResponseEventMethodEventDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[1];

				Class cls = class$com$ibm$dse$services$comms$PositiveResponseEvent;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.services.comms.PositiveResponseEvent");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseEvent = cls;
				}
				methodParams[0] = cls;

				Class interfaceClass = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = interfaceClass;
				}
				method = interfaceClass.getMethod("positiveResponse", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				Class interfaceClass = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = interfaceClass;
				}
				method = findMethod(interfaceClass, "positiveResponse", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				methodParams[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Event set for the bound properties, using java.beans.PropertyChangeListener. The add and
	 * remove methods must take exactly that listener type to pass the first lookup.
	 */
	public java.beans.EventSetDescriptor propertyChangeEventSetDescriptor() {
		java.beans.EventSetDescriptor eventSetDescriptor = null;

		try { // exceptions

			try { // find all methods and build the full descriptor

				// event set and its components
				java.beans.MethodDescriptor[] eventSetMethodDescriptors =
					new java.beans.MethodDescriptor[] {
						propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()
				};

				// add method 
				Method method = null;

				try {
					Class[] methodParams = new Class[1];

					Class cls = class$java$beans$PropertyChangeListener;
					if (cls == null) {
						try {
							cls = Class.forName("java.beans.PropertyChangeListener");
						} catch (java.lang.ClassNotFoundException exc) {
							throw new java.lang.NoClassDefFoundError(exc.getMessage());
						}
						class$java$beans$PropertyChangeListener = cls;
					}
					methodParams[0] = cls;
					method = getBeanClass().getMethod("addPropertyChangeListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					method = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
				}
				java.lang.reflect.Method addListenerMethod = method;

				// remove method 
				method = null;

				try {
					Class[] methodParams = new Class[1];

					Class cls = class$java$beans$PropertyChangeListener;
					if (cls == null) {
						try {
							cls = Class.forName("java.beans.PropertyChangeListener");
						} catch (java.lang.ClassNotFoundException exc) {
							throw new java.lang.NoClassDefFoundError(exc.getMessage());
						}
						class$java$beans$PropertyChangeListener = cls;
					}
					methodParams[0] = cls;
					method = getBeanClass().getMethod("removePropertyChangeListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
				}
				java.lang.reflect.Method removeListenerMethod = method;

				// construct the actual EventSetDescriptor
				Class cls = class$java$beans$PropertyChangeListener;
				if (cls == null) {
					try {
						cls = Class.forName("java.beans.PropertyChangeListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$java$beans$PropertyChangeListener = cls;
				}

				eventSetDescriptor =
					new java.beans.EventSetDescriptor(
						"propertyChange",
						cls,
						eventSetMethodDescriptors,
						addListenerMethod,
						removeListenerMethod);
			}

			catch (Throwable exc) {
				handleException(exc);
				Class beanClass = getBeanClass();
				Class cls = class$java$beans$PropertyChangeListener;
				if (cls == null) {
					try {
						cls = Class.forName("java.beans.PropertyChangeListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$java$beans$PropertyChangeListener = cls;
				}
				eventSetDescriptor =
					new java.beans.EventSetDescriptor(
						beanClass,
						"propertyChange",
						cls,
						new String[] {
							"propertyChange"
						},
						"addPropertyChangeListener",
						"removePropertyChangeListener");
			}

		} catch (Throwable exc) { // exceptions
			handleException(exc);
		}

		return eventSetDescriptor;
	}

	/**
	 * Describes propertyChange(PropertyChangeEvent) on the standard listener interface. It is
	 * looked up on the interface, so it does not depend on the bean class.
	 */
	public java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[1];

				Class cls = class$java$beans$PropertyChangeEvent;
				if (cls == null) {
					try {
						cls = Class.forName("java.beans.PropertyChangeEvent");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$java$beans$PropertyChangeEvent = cls;
				}
				methodParams[0] = cls;

				Class interfaceClass = class$java$beans$PropertyChangeListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("java.beans.PropertyChangeListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$java$beans$PropertyChangeListener = interfaceClass;
				}
				method = interfaceClass.getMethod("propertyChange", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				Class interfaceClass = class$java$beans$PropertyChangeListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("java.beans.PropertyChangeListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$java$beans$PropertyChangeListener = interfaceClass;
				}
				method = findMethod(interfaceClass, "propertyChange", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				// The display name here is "evt", not "event" as in the other listener
				// descriptors.
				methodParams[0].setDisplayName("evt");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Returns the descriptor of the read() method.
	 */
	public java.beans.MethodDescriptor readMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[0];
				method = getBeanClass().getMethod("read", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				method = findMethod(getBeanClass(), "read", 0);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
				};
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Describes receive(long, Context, FormatElement). It is one of three receive overloads, and
	 * the exact parameter types are what pick this one.
	 */
	public java.beans.MethodDescriptor receive_long_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[3];
				// Primitive long, so a receive taking java.lang.Long would not match.
				methodParams[0] = long.class;

				Class cls = class$com$ibm$dse$base$Context;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.Context");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$base$Context = cls;
				}
				methodParams[1] = cls;

				cls = class$com$ibm$dse$base$FormatElement;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.FormatElement");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$base$FormatElement = cls;
				}
				methodParams[2] = cls;
				method = getBeanClass().getMethod("receive", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// The fallback gives the same name and count, 3, as the receive(long, Context,
				// String) descriptor. Only the exact getMethod lookup above tells the two
				// overloads apart.
				method = findMethod(getBeanClass(), "receive", 3);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor(),
					new java.beans.ParameterDescriptor(),
					new java.beans.ParameterDescriptor()
				};
				// Display names follow the parameter order: timeout, context, then format.
				methodParams[0].setName("arg1");
				methodParams[0].setDisplayName("aTimeout");
				methodParams[1].setName("arg2");
				methodParams[1].setDisplayName("aContext");
				methodParams[2].setName("arg3");
				methodParams[2].setDisplayName("aFormat");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Describes receive(long, Context, String). Its third parameter is shown as a format name
	 * rather than a FormatElement.
	 */
	public java.beans.MethodDescriptor receive_long_comibmdsebaseContext_javalangStringMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[3];
				methodParams[0] = long.class;

				Class cls = class$com$ibm$dse$base$Context;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.Context");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$base$Context = cls;
				}
				methodParams[1] = cls;

				cls = class$java$lang$String;
				if (cls == null) {
					try {
						cls = Class.forName("java.lang.String");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$java$lang$String = cls;
				}
				methodParams[2] = cls;
				method = getBeanClass().getMethod("receive", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Same name and count as the FormatElement overload's fallback, so this path does
				// not separate the two.
				method = findMethod(getBeanClass(), "receive", 3);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor(),
					new java.beans.ParameterDescriptor(),
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				methodParams[0].setDisplayName("aTimeout");
				methodParams[1].setName("arg2");
				methodParams[1].setDisplayName("aContext");
				methodParams[2].setName("arg3");
				methodParams[2].setDisplayName("aFormatName");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Returns the descriptor of the receive(long) method.
	 */
	public java.beans.MethodDescriptor receive_longMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				// A single primitive long parameter. The fallback count of 1 keeps it apart from
				// the three-argument receive overloads.
				Class[] methodParams = new Class[] {
					long.class
				};
				method = getBeanClass().getMethod("receive", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				method = findMethod(getBeanClass(), "receive", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				methodParams[0].setDisplayName("aTimeout");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}
	/**
	 * Returns the descriptor of the receiveData(long) method.
	 */
	public java.beans.MethodDescriptor receiveData_longMethodDescriptor() {
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				// Same single primitive long parameter as receive(long), but on receiveData.
				Class[] methodParams = new Class[] {
					long.class
				};
				method = getBeanClass().getMethod("receiveData", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				method = findMethod(getBeanClass(), "receiveData", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				methodParams[0].setDisplayName("aTimeout");
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			handleException(exc);
		}
		return methodDescriptor;
	}
}
