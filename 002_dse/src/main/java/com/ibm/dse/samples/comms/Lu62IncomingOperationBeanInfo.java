/*
 * Describes the Lu62IncomingOperation bean to JavaBeans introspection with hand-built descriptors
 * for six of its methods, one property (hostSemaphore) and one event set (lu62IncomingData). Each
 * builder resolves parameter classes by name and caches them in the static Class fields. It then
 * asks the bean class, or the listener interface for the listener method, for the exact public
 * method. If that lookup throws, it falls back to a name-and-arity search in findMethod. The three
 * array getters collect the builders' results. Every builder catches its own failures and returns
 * null instead of throwing.
 */
package com.ibm.dse.samples.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, so the kinds of information not overridden here (bean descriptor, icons,
 * default indices) keep the base class answers of null or -1.
 */
public class Lu62IncomingOperationBeanInfo extends SimpleBeanInfo {

	/**
	 * Lazily filled caches of the Class objects used as parameter and listener types. Each stays
	 * null until the first builder that needs it runs Class.forName, and later builders reuse it.
	 * A failed load leaves the field null, so the next builder tries again.
	 */
	static Class lu62IncomingOperationClass;
	static Class lu62IncomingDataEventClass;
	static Class lu62IncomingDataListenerClass;
	static Class semaphoreClass;
	static Class dseEventObjectClass;
	static Class stringClass;
	static Class contextClass;

	/**
	 * Builds the descriptor for dispatchEvent(DSEEventObject) on the bean class. The exact lookup
	 * can fail because the parameter class cannot be loaded or because getMethod finds no such
	 * method; either way control reaches the catch that retries by name and arity.
	 */
	public MethodDescriptor dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[1];
				Class cls = dseEventObjectClass;
				// Only the first call loads DSEEventObject; both branches end in the same
				// getMethod call.
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.DSEEventObject");
					} catch (ClassNotFoundException e) {
						// Rethrown as an Error so it reaches the catch at the end of this lookup
						// block, which then runs the fallback search instead of ending the method.
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[0] = dseEventObjectClass = cls;
					method = getBeanClass().getMethod("dispatchEvent", arg);
				} else {
					arg[0] = dseEventObjectClass;
					method = getBeanClass().getMethod("dispatchEvent", arg);
				}
			} catch (Throwable t) {
				handleException(t);
				// Takes the first public dispatchEvent with one parameter of any type, or null if
				// there is none.
				method = findMethod(getBeanClass(), "dispatchEvent", 1);
			}
			try {
				ParameterDescriptor pds[] = new ParameterDescriptor[1];
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("anEvent");
				pds[0] = pd;
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				// Fallback without parameter names; if this constructor throws too, the outer
				// catch skips setShortDescription and null is returned.
				descriptor = new MethodDescriptor(method);

			}
			// The text is a fixed signature, not read from the resolved method, so it is the same
			// even when findMethod picked another one-argument dispatchEvent.
			descriptor.setShortDescription("dispatchEvent(com.ibm.dse.base.DSEEventObject)");
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;

	}

	/**
	 * Describes the no-argument execute method. There are no parameter types to load, so the only
	 * failure is a missing method. The fallback then repeats the same query by name and zero
	 * arity, which leaves method null. No short description is set.
	 */
	public MethodDescriptor executeMethodDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[0];
				method = getBeanClass().getMethod("execute", arg);
			} catch (Throwable t) {
				handleException(t);
				method = findMethod(getBeanClass(), "execute", 0);
			}
			try {
				ParameterDescriptor pds[] = new ParameterDescriptor[0];
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	private static void reserved(){
	} 

	/**
	 * Scans getMethods, which covers public methods declared or inherited, and returns the first
	 * whose name and parameter count match; argument types are not compared. getMethods returns
	 * methods in no particular order, so with two overloads of equal arity either may come back.
	 * Any Throwable, including one from a null cls, gives null, just like a miss.
	 */
	public static Method findMethod(Class cls, String methodName, int args) {
		try {
			Method methods[] = cls.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				if (method.getParameterTypes().length == args && method.getName().equals(methodName)) {
					return method;
				}
			}
			return null;
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * Loads the described bean class once and caches it in lu62IncomingOperationClass. A missing
	 * class surfaces as NoClassDefFoundError, which this method does not catch, so each caller's
	 * own catch handles it.
	 */
	public static Class getBeanClass() {
		Class cls = lu62IncomingOperationClass;
		if (cls == null) {
			try {
				cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingOperation");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			return lu62IncomingOperationClass = cls;
		}
		return cls;
	}

	/**
	 * Returns the same literal that getBeanClass loads; the two must change together.
	 */
	public static java.lang.String getBeanClassName() {
		return "com.ibm.dse.samples.comms.Lu62IncomingOperation";
	}

	/**
	 * Publishes one event set. If lu62IncomingDataEventSetDescriptor fails, it returns null, and
	 * that null becomes the array's only element; this method does not return null in that case.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor[] esds = { lu62IncomingDataEventSetDescriptor() };
			return esds;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	/**
	 * Describes getHostSemaphore(). The lookup matches the getter half of
	 * hostSemaphorePropertyDescriptor, but the two builders produce separate objects.
	 */
	public MethodDescriptor getHostSemaphoreMethodDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[0];
				method = getBeanClass().getMethod("getHostSemaphore", arg);
			} catch (Throwable t) {
				handleException(t);
				method = findMethod(getBeanClass(), "getHostSemaphore", 0);
			}
			try {
				ParameterDescriptor pds[] = new ParameterDescriptor[0];
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	/**
	 * Each builder catches its own errors, so a method that cannot be described appears as a null
	 * entry and the array keeps all six slots. The outer catch covers only failures outside the
	 * builders.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor methodDescriptors[] =
				{
					dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(),
					executeMethodDescriptor(),
				    getHostSemaphoreMethodDescriptor(),
					handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
					setHostSemaphore_comibmdsebaseSemaphoreMethodDescriptor(),
					stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor()};
			return methodDescriptors;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	/**
	 * Only hostSemaphore is published as a property; a failed build yields a one-element array
	 * holding null.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor propertyDescriptors[] = { hostSemaphorePropertyDescriptor()};
			return propertyDescriptors;
		} catch (Throwable t) {
			handleException(t);
			return null;
		}
	}

	/**
	 * Describes handleEvent(String, String, Context). The three parameter types fill arg in order,
	 * and stringClass is loaded at most once here.
	 */
	public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[3];
				Class cls = stringClass;
				if (cls == null) {
					try {
						cls = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[0] = stringClass = cls;
				} else {
					arg[0] = stringClass;
				}
				// Re-reads the cache the first block just filled; if loading had failed, that
				// block would already have thrown, so only the else branch is reached.
				cls = stringClass;
				if (cls == null) {
					try {
						cls = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[1] = stringClass = cls;
				} else {
					arg[1] = stringClass;
				}
				// Context is the last type, so only this block calls getMethod, from whichever
				// branch runs.
				cls = contextClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.Context");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[2] = contextClass = cls;
					method = getBeanClass().getMethod("handleEvent", arg);
				} else {
					arg[2] = contextClass;
					method = getBeanClass().getMethod("handleEvent", arg);
				}
			} catch (Throwable t) {
				handleException(t);
				// Fallback matches any public handleEvent with three parameters.
				method = findMethod(getBeanClass(), "handleEvent", 3);
			}
			try {
				// Display names follow the parameter types above in order: event name, notifier
				// name, context.
				ParameterDescriptor pds[] = new ParameterDescriptor[3];
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("anEventName");
				pds[0] = pd;
				pd = new ParameterDescriptor();
				pd.setName("arg2");
				pd.setDisplayName("aNotifierName");
				pds[1] = pd;
				pd = new ParameterDescriptor();
				pd.setName("arg3");
				pd.setDisplayName("aContext");
				pds[2] = pd;
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
			descriptor.setShortDescription("handleEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context)");
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	// Errors while building descriptors are ignored.
	private void handleException(Throwable t) {
	}

	/**
	 * Builds the hostSemaphore property from an explicit getter and setter. Each accessor is
	 * looked up separately with its own fallback, so one can be null while the other is found. The
	 * three-argument PropertyDescriptor constructor accepts a null accessor but throws
	 * IntrospectionException when the accessor types disagree.
	 */
	public PropertyDescriptor hostSemaphorePropertyDescriptor() {
		PropertyDescriptor descriptor = null;
		try {
			try {
				Method getter = null;
				try {
					Class arg[] = new Class[0];
					getter = getBeanClass().getMethod("getHostSemaphore", arg);
				} catch (Throwable t) {
					handleException(t);
					getter = findMethod(getBeanClass(), "getHostSemaphore", 0);
				}
				Method setter = null;
				try {
					Class arg[] = new Class[1];
					// semaphoreClass is shared with
					// setHostSemaphore_comibmdsebaseSemaphoreMethodDescriptor, so whichever runs
					// first loads it.
					Class cls = semaphoreClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.base.Semaphore");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						arg[0] = semaphoreClass = cls;
						setter = getBeanClass().getMethod("setHostSemaphore", arg);
					} else {
						arg[0] = semaphoreClass;
						setter = getBeanClass().getMethod("setHostSemaphore", arg);
					}
				} catch (Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), "setHostSemaphore", 1);
				}
				descriptor = new PropertyDescriptor("hostSemaphore", getter, setter);
			} catch (Throwable t) {
				handleException(t);
				// Second attempt: PropertyDescriptor finds getHostSemaphore and setHostSemaphore
				// on the bean class by naming convention. If that throws as well, the outer catch
				// returns null.
				descriptor = new PropertyDescriptor("hostSemaphore", getBeanClass());
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	/**
	 * Builds the lu62IncomingData event set, with Lu62IncomingDataListener as its listener type
	 * and incomingData as its one listener method. The first attempt passes resolved add and
	 * remove methods and a prepared MethodDescriptor. If anything in it throws, the catch rebuilds
	 * the set from names alone and lets EventSetDescriptor look the methods up.
	 */
	public EventSetDescriptor lu62IncomingDataEventSetDescriptor() {
		EventSetDescriptor descriptor = null;
		try {
			try {
				// This builder never throws; a null it returns goes into the array as is.
				MethodDescriptor listenerMethodDescriptors[] = { lu62IncomingDataincomingData_comibmdsesamplesLu62IncomingDataEventMethodEventDescriptor()};
				Method addListenerMethod = null;
				try {
					Class arg[] = new Class[1];
					Class cls = lu62IncomingDataListenerClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						arg[0] = lu62IncomingDataListenerClass = cls;
						addListenerMethod = getBeanClass().getMethod("addLu62IncomingDataListener", arg);
					} else {
						arg[0] = lu62IncomingDataListenerClass;
						addListenerMethod = getBeanClass().getMethod("addLu62IncomingDataListener", arg);
					}
				} catch (Throwable t) {
					handleException(t);
					addListenerMethod = findMethod(getBeanClass(), "addLu62IncomingDataListener", 1);
				}
				// The load branch below runs again only when the add-method lookup could not load
				// the listener class.
				Method removeListenerMethod = null;
				try {
					Class arg[] = new Class[1];
					Class cls = lu62IncomingDataListenerClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						arg[0] = lu62IncomingDataListenerClass = cls;
						removeListenerMethod = getBeanClass().getMethod("removeLu62IncomingDataListener", arg);
					} else {
						arg[0] = lu62IncomingDataListenerClass;
						removeListenerMethod = getBeanClass().getMethod("removeLu62IncomingDataListener", arg);
					}
				} catch (Throwable t) {
					handleException(t);
					removeListenerMethod = findMethod(getBeanClass(), "removeLu62IncomingDataListener", 1);
				}
				// Loaded a third time because a local is needed. If loading failed above, this
				// throws and sends control to the name-based fallback.
				Class cls = lu62IncomingDataListenerClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					lu62IncomingDataListenerClass = cls;
				}
				descriptor =
					new EventSetDescriptor(
						"lu62IncomingData",
						cls,
						listenerMethodDescriptors,
						addListenerMethod,
						removeListenerMethod);
			} catch (Throwable t) {
				handleException(t);
				// Names-only form: the constructor finds the listener methods and the add and
				// remove methods from these strings on the given classes.
				String listenerMethodNames[] = { "incomingData" };
				Class cls = getBeanClass();
				// If the listener class still cannot be loaded, the error escapes to the outer
				// catch and the method returns null.
				Class cls1 = lu62IncomingDataListenerClass;
				if (cls1 == null) {
					try {
						cls1 = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					lu62IncomingDataListenerClass = cls1;
				}
				descriptor =
					new EventSetDescriptor(
						cls,
						"lu62IncomingData",
						cls1,
						listenerMethodNames,
						"addLu62IncomingDataListener",
						"removeLu62IncomingDataListener");
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	/**
	 * Describes the listener-side method incomingData(Lu62IncomingDataEvent). Unlike the
	 * bean-method builders, it searches Lu62IncomingDataListener rather than the bean class, and
	 * its fallback scans that interface for any one-argument incomingData.
	 */
	public MethodDescriptor lu62IncomingDataincomingData_comibmdsesamplesLu62IncomingDataEventMethodEventDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[1];
				Class cls = lu62IncomingDataEventClass;
				// The two branches differ only in whether the event class must be loaded first;
				// both then resolve the listener class and ask it for incomingData.
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataEvent");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[0] = lu62IncomingDataEventClass = cls;
					// arg1 is the same array as arg, not a copy.
					Class arg1[] = arg;
					cls = lu62IncomingDataListenerClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						lu62IncomingDataListenerClass = cls;
						method = cls.getMethod("incomingData", arg1);
					} else {
						method = cls.getMethod("incomingData", arg1);
					}
				} else {
					arg[0] = lu62IncomingDataEventClass;
					Class arg1[] = arg;
					cls = lu62IncomingDataListenerClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						lu62IncomingDataListenerClass = cls;
						method = cls.getMethod("incomingData", arg1);
					} else {
						method = cls.getMethod("incomingData", arg1);
					}
				}
			} catch (Throwable t) {
				handleException(t);
				// The fallback also needs the listener class, so it is loaded here if the failed
				// lookup threw before caching it.
				Class cls = lu62IncomingDataListenerClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					lu62IncomingDataListenerClass = cls;
				}
				method = findMethod(cls, "incomingData", 1);
			}
			try {
				ParameterDescriptor pds[] = new ParameterDescriptor[1];
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("event");
				pds[0] = pd;
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
			// Both strings are fixed and set after construction, not taken from the method that
			// was found.
			descriptor.setDisplayName("incomingData(com.ibm.dse.samples.comms.Lu62IncomingDataEvent)");
			descriptor.setShortDescription("lu62IncomingData.incomingData(java.lang.Object)");
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	/**
	 * Uses the same lookup and parameter name as the builder above but sets no display name, so
	 * the display name falls back to the method's programmatic name.
	 */
	public MethodDescriptor lu62IncomingDataincomingData_javalangObjectMethodEventDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[1];
				Class cls = lu62IncomingDataEventClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataEvent");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[0] = lu62IncomingDataEventClass = cls;
					Class arg1[] = arg;
					cls = lu62IncomingDataListenerClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						lu62IncomingDataListenerClass = cls;
						method = cls.getMethod("incomingData", arg1);
					} else {
						method = cls.getMethod("incomingData", arg1);
					}
				} else {
					arg[0] = lu62IncomingDataEventClass;
					Class arg1[] = arg;
					cls = lu62IncomingDataListenerClass;
					if (cls == null) {
						try {
							cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						lu62IncomingDataListenerClass = cls;
						method = cls.getMethod("incomingData", arg1);
					} else {
						method = cls.getMethod("incomingData", arg1);
					}
				}
			} catch (Throwable t) {
				handleException(t);
				Class cls = lu62IncomingDataListenerClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.samples.comms.Lu62IncomingDataListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					lu62IncomingDataListenerClass = cls;
				}
				method = findMethod(cls, "incomingData", 1);
			}
			try {
				ParameterDescriptor pds[] = new ParameterDescriptor[1];
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("event");
				pds[0] = pd;
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
			descriptor.setShortDescription("lu62IncomingData.incomingData(java.lang.Object)");
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	/**
	 * Describes setHostSemaphore(Semaphore); the parameter type comes from semaphoreClass, loaded
	 * here unless the property builder already cached it.
	 */
	public MethodDescriptor setHostSemaphore_comibmdsebaseSemaphoreMethodDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[1];
				Class cls = semaphoreClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.Semaphore");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[0] = semaphoreClass = cls;
					method = getBeanClass().getMethod("setHostSemaphore", arg);
				} else {
					arg[0] = semaphoreClass;
					method = getBeanClass().getMethod("setHostSemaphore", arg);
				}
			} catch (Throwable t) {
				handleException(t);
				// Fallback accepts any public setHostSemaphore with one parameter.
				method = findMethod(getBeanClass(), "setHostSemaphore", 1);
			}
			try {
				ParameterDescriptor pds[] = new ParameterDescriptor[1];
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("aSemaphore");
				pds[0] = pd;
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
			descriptor.setShortDescription("setHostSemaphore(com.ibm.dse.base.Semaphore)");
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

	/**
	 * Describes stopHandlingEvent(String, String, Context, String). The four parameter types are
	 * resolved in order, and getMethod is called only in the last block, once arg is full.
	 */
	public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
		MethodDescriptor descriptor = null;
		try {
			Method method = null;
			try {
				Class arg[] = new Class[4];
				Class cls = stringClass;
				if (cls == null) {
					try {
						cls = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[0] = stringClass = cls;
				} else {
					arg[0] = stringClass;
				}
				cls = stringClass;
				if (cls == null) {
					try {
						cls = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[1] = stringClass = cls;
				} else {
					arg[1] = stringClass;
				}
				cls = contextClass;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.base.Context");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[2] = contextClass = cls;
				} else {
					arg[2] = contextClass;
				}
				// The fourth parameter is String again; the first block already cached
				// stringClass, so the load branch here is not reached.
				cls = stringClass;
				if (cls == null) {
					try {
						cls = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					arg[3] = stringClass = cls;
					method = getBeanClass().getMethod("stopHandlingEvent", arg);
				} else {
					arg[3] = stringClass;
					method = getBeanClass().getMethod("stopHandlingEvent", arg);
				}
			} catch (Throwable t) {
				handleException(t);
				// The fallback checks only the name and an arity of four, not the parameter types.
				method = findMethod(getBeanClass(), "stopHandlingEvent", 4);
			}
			try {
				// Display names follow the parameter order; aTID names the trailing String.
				ParameterDescriptor pds[] = new ParameterDescriptor[4];
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("anEventName");
				pds[0] = pd;
				pd = new ParameterDescriptor();
				pd.setName("arg2");
				pd.setDisplayName("aNotifierName");
				pds[1] = pd;
				pd = new ParameterDescriptor();
				pd.setName("arg3");
				pd.setDisplayName("aContext");
				pds[2] = pd;
				pd = new ParameterDescriptor();
				pd.setName("arg4");
				pd.setDisplayName("aTID");
				pds[3] = pd;
				descriptor = new MethodDescriptor(method, pds);
			} catch (Throwable t) {
				handleException(t);
				descriptor = new MethodDescriptor(method);

			}
			// Runs only when a descriptor was created; otherwise the outer catch skips it and null
			// is returned.
			descriptor.setShortDescription("stopHandlingEvent(java.lang.String, java.lang.String, com.ibm.dse.base.Context, java.lang.String)");
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}

}
