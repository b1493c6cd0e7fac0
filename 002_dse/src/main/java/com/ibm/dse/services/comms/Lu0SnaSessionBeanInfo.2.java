package com.ibm.dse.services.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for Lu0SnaSession. Each descriptor first looks its methods up by exact
 * signature and falls back to a lookup by name and argument count.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {
	/**
	 * Describes the BIDReceived method of BIDReceivedListener, which takes one BIDReceivedEvent.
	 * It is the only listener method of the BIDReceived event set.
	 */
	public MethodDescriptor BIDReceivedBIDReceived_comibmdseservicescommsBIDReceivedEventMethodEventDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// getMethod matches only public methods, inherited ones included, whose parameter
				// types are exactly these. NoSuchMethodException or SecurityException lands in the
				// catch below.
				aMethod = BIDReceivedListener.class.getMethod("BIDReceived", new java.lang.Class[]{BIDReceivedEvent.class});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Falls back to a lookup by name and argument count when the exact signature does
				// not match.
				aMethod = findMethod(BIDReceivedListener.class, "BIDReceived", 1);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[1];
				{
					java.beans.ParameterDescriptor paramDescriptor0 = new java.beans.ParameterDescriptor();
					paramDescriptor0.setName("arg1");
					paramDescriptor0.setDisplayName("event");
					paramsArray[0] = paramDescriptor0;
				}
				// The parameter descriptor gives tools the name "arg1" and the display name
				// "event" for the single argument.
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// If building with parameter descriptors fails, the descriptor is still created
				// from the method alone.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Reached only when a fallback throws as well. The exception goes to handleException
			// and aMethodDescriptor keeps whatever value it last held.
			handleException(ivjExc);
		}
		// Null when the exact lookup path and its fallback both fail; the caller gets null, not an
		// exception.
		return aMethodDescriptor;
	}
	/**
	 * Describes the BIDReceived event set: the listener type, its single listener method, and the
	 * add and remove methods on the bean class. Returns null if both construction paths fail.
	 */
	public EventSetDescriptor BIDReceivedEventSetDescriptor() {
		EventSetDescriptor aEventSetDescriptor = null;
		try {
			try {
				java.beans.MethodDescriptor[] methodsArray = new java.beans.MethodDescriptor[1];
				{
					methodsArray[0] = BIDReceivedBIDReceived_comibmdseservicescommsBIDReceivedEventMethodEventDescriptor();
				}
				java.lang.reflect.Method addListenerMethod = null;
				try {
					addListenerMethod = getBeanClass().getMethod("addBIDReceivedListener", new java.lang.Class[]{BIDReceivedListener.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					addListenerMethod = findMethod(getBeanClass(), "addBIDReceivedListener", 1);
				}
				java.lang.reflect.Method removeListenerMethod = null;
				try {
					removeListenerMethod = getBeanClass().getMethod("removeBIDReceivedListener", new java.lang.Class[]{BIDReceivedListener.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					removeListenerMethod = findMethod(getBeanClass(), "removeBIDReceivedListener", 1);
				}
				// Built from explicit method objects, so the lookups above, including their
				// fallbacks, decide which methods are registered.
				aEventSetDescriptor = new EventSetDescriptor("BIDReceived", BIDReceivedListener.class, methodsArray, addListenerMethod, removeListenerMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// This fallback resolves the listener method and the add and remove methods by
				// name alone. If any of them is missing, it throws IntrospectionException and the
				// outer catch leaves the result null.
				aEventSetDescriptor = new EventSetDescriptor(getBeanClass(),"BIDReceived", BIDReceivedListener.class, new String[] {"BIDReceived"}, "addBIDReceivedListener", "removeBIDReceivedListener");
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aEventSetDescriptor;
	}
	/**
	 * Describes the read-only, bound "bind" property. Returns null if neither construction path
	 * works.
	 */
	public PropertyDescriptor bindPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getBind", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getBind", 0);
				}
				// A null write method makes the property read-only, even if the bean class
				// declares a setter.
				aPropertyDescriptor = new PropertyDescriptor("bind", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// This fallback looks for both a getter or is-method and a setter named after
				// "bind". If the bean class has no setBind, the constructor throws
				// IntrospectionException and the outer catch leaves the result null.
				aPropertyDescriptor = new PropertyDescriptor("bind", getBeanClass());
			}
			// Applied to whichever constructor succeeded, so tools expect a PropertyChangeEvent
			// from the bean whenever this property changes.
			aPropertyDescriptor.setBound(true);
			// Stores a named attribute that tools read back through getValue. In this class only
			// the properties built with a null write method carry it, each with false.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Describes the read-write, bound "chaining" property, whose setter takes a primitive boolean.
	 */
	public PropertyDescriptor chainingPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getChaining", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getChaining", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// Boolean.TYPE is the primitive boolean class. A setter declared with the
					// Boolean wrapper does not match here and is reached only through the by-count
					// fallback.
					writeMethod = getBeanClass().getMethod("setChaining", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = findMethod(getBeanClass(), "setChaining", 1);
				}
				// Read-write because both accessors are passed. If a fallback lookup also came
				// back empty, that accessor is missing from the descriptor.
				aPropertyDescriptor = new PropertyDescriptor("chaining", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("chaining", getBeanClass());
			}
			// Runs after either constructor path, so the bound flag does not depend on which
			// lookup succeeded.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Describes the read-only, bound "closedEventName" property. Its fallback needs a setter, as
	 * with "bind".
	 */
	public PropertyDescriptor closedEventNamePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getClosedEventName", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getClosedEventName", 0);
				}
				aPropertyDescriptor = new PropertyDescriptor("closedEventName", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("closedEventName", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public PropertyDescriptor closeIssuedPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getCloseIssued", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getCloseIssued", 0);
				}
				aPropertyDescriptor = new PropertyDescriptor("closeIssued", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("closeIssued", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Describes the no-argument close method. The same pattern is repeated for closeSession,
	 * destroy and establishSession.
	 */
	public MethodDescriptor closeMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				aMethod = getBeanClass().getMethod("close", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethod = findMethod(getBeanClass(), "close", 0);
			}
			try {
				// A no-argument method gets an empty parameter array, not null.
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	public MethodDescriptor closeSessionMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				aMethod = getBeanClass().getMethod("closeSession", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethod = findMethod(getBeanClass(), "closeSession", 0);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	public PropertyDescriptor compressionPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getCompression", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getCompression", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					writeMethod = getBeanClass().getMethod("setCompression", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = findMethod(getBeanClass(), "setCompression", 1);
				}
				aPropertyDescriptor = new PropertyDescriptor("compression", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("compression", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Describes create with a single argument shown to tools as "options".
	 */
	public MethodDescriptor create_comibmdsebaseHashtableMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// The exact lookup requires the com.ibm.dse.base.Hashtable type, not
				// java.util.Hashtable. A create method taking any other single type is reached
				// only through the by-count fallback.
				aMethod = getBeanClass().getMethod("create", new java.lang.Class[]{com.ibm.dse.base.Hashtable.class});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethod = findMethod(getBeanClass(), "create", 1);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[1];
				{
					java.beans.ParameterDescriptor paramDescriptor0 = new java.beans.ParameterDescriptor();
					paramDescriptor0.setName("arg1");
					paramDescriptor0.setDisplayName("options");
					paramsArray[0] = paramDescriptor0;
				}
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	public PropertyDescriptor dataReadySemPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getDataReadySem", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getDataReadySem", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// The exact match requires a com.ibm.dse.base.Semaphore parameter. Any other
					// type goes through the by-count fallback.
					writeMethod = getBeanClass().getMethod("setDataReadySem", new java.lang.Class[]{com.ibm.dse.base.Semaphore.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = findMethod(getBeanClass(), "setDataReadySem", 1);
				}
				aPropertyDescriptor = new PropertyDescriptor("dataReadySem", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("dataReadySem", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public PropertyDescriptor dataReceivedEventNamePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getDataReceivedEventName", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getDataReceivedEventName", 0);
				}
				aPropertyDescriptor = new PropertyDescriptor("dataReceivedEventName", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("dataReceivedEventName", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public PropertyDescriptor defaultCodeSetPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getDefaultCodeSet", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getDefaultCodeSet", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					writeMethod = getBeanClass().getMethod("setDefaultCodeSet", new java.lang.Class[]{java.lang.String.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = findMethod(getBeanClass(), "setDefaultCodeSet", 1);
				}
				aPropertyDescriptor = new PropertyDescriptor("defaultCodeSet", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("defaultCodeSet", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public PropertyDescriptor definiteResponseSolicitedPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getDefiniteResponseSolicited", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getDefiniteResponseSolicited", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					writeMethod = getBeanClass().getMethod("setDefiniteResponseSolicited", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = findMethod(getBeanClass(), "setDefiniteResponseSolicited", 1);
				}
				aPropertyDescriptor = new PropertyDescriptor("definiteResponseSolicited", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("definiteResponseSolicited", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public MethodDescriptor destroyMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				aMethod = getBeanClass().getMethod("destroy", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethod = findMethod(getBeanClass(), "destroy", 0);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Describes dispatchEvent with one DSEEventObject argument, shown to tools as "anEvent".
	 */
	public MethodDescriptor dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				aMethod = getBeanClass().getMethod("dispatchEvent", new java.lang.Class[]{com.ibm.dse.base.DSEEventObject.class});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethod = findMethod(getBeanClass(), "dispatchEvent", 1);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[1];
				{
					java.beans.ParameterDescriptor paramDescriptor0 = new java.beans.ParameterDescriptor();
					paramDescriptor0.setName("arg1");
					paramDescriptor0.setDisplayName("anEvent");
					paramsArray[0] = paramDescriptor0;
				}
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	public PropertyDescriptor endBracketSentPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getEndBracketSent", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getEndBracketSent", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					writeMethod = getBeanClass().getMethod("setEndBracketSent", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = findMethod(getBeanClass(), "setEndBracketSent", 1);
				}
				aPropertyDescriptor = new PropertyDescriptor("endBracketSent", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("endBracketSent", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public PropertyDescriptor errorReceivedEventNamePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					readMethod = getBeanClass().getMethod("getErrorReceivedEventName", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = findMethod(getBeanClass(), "getErrorReceivedEventName", 0);
				}
				aPropertyDescriptor = new PropertyDescriptor("errorReceivedEventName", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aPropertyDescriptor = new PropertyDescriptor("errorReceivedEventName", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	public MethodDescriptor establishSessionMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				aMethod = getBeanClass().getMethod("establishSession", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethod = findMethod(getBeanClass(), "establishSession", 0);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
}
