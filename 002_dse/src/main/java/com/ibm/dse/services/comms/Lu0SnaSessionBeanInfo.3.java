package com.ibm.dse.services.comms;

/**
 * Bean information for the Lu0SnaSession bean.
 */
public class Lu0SnaSessionBeanInfo extends java.beans.SimpleBeanInfo {

	/**
	 * This method returns an instance of the PropertyDescriptor class for the establishSessionRetries feature.
	 */
public java.beans.PropertyDescriptor establishSessionRetriesPropertyDescriptor() {
	// The establishSessionRetries property is built in two stages: first from the accessors found
	// by reflection, then, if that throws, by letting PropertyDescriptor introspect the bean class
	// itself.
	java.beans.PropertyDescriptor establishSessionRetriesPropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method getEstablishSessionRetriesMethod = null;
			try {
				java.lang.Class args[] = {};
				// The empty args array makes this a lookup of the public no-argument
				// getEstablishSessionRetries, inherited ones included.
				getEstablishSessionRetriesMethod = getBeanClass().getMethod("getEstablishSessionRetries", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// If the exact signature is absent, any public getEstablishSessionRetries taking
				// no arguments is used. If there is none, the result is null.
				getEstablishSessionRetriesMethod = findMethod(getBeanClass(), "getEstablishSessionRetries", 0);
			}
			java.lang.Object writeMethodName = null;
			java.lang.reflect.Method setEstablishSessionRetriesMethod = null;
			try {
				java.lang.Class args[] = {int.class};
				// The exact lookup needs the parameter type to be int. If the setter's type
				// changes, this fails and findMethod takes whatever one-argument
				// setEstablishSessionRetries it finds first.
				setEstablishSessionRetriesMethod = getBeanClass().getMethod("setEstablishSessionRetries", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				setEstablishSessionRetriesMethod = findMethod(getBeanClass(), "setEstablishSessionRetries", 1);
			}
			// PropertyDescriptor checks that the getter's return type and the setter's parameter
			// type agree. A mismatch or any other failure throws and sends control to the fallback
			// below.
			establishSessionRetriesPropertyDescriptor = new java.beans.PropertyDescriptor("establishSessionRetries", getEstablishSessionRetriesMethod, setEstablishSessionRetriesMethod);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// This fallback looks up the accessors by the standard bean naming pattern for
			// establishSessionRetries. If it throws as well, the outermost catch runs, setBound is
			// skipped and null is returned.
			establishSessionRetriesPropertyDescriptor = new java.beans.PropertyDescriptor("establishSessionRetries", getBeanClass());
		}
		// Marking the property bound tells builder tools that changes to it are reported as
		// PropertyChangeEvents.
		establishSessionRetriesPropertyDescriptor.setBound(true);
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	// This is null only when both ways of building the descriptor failed.
	return establishSessionRetriesPropertyDescriptor;
}
/**
 * Returns the first public method of the class with the given name and number of parameters,
 * or null if there is none.
 */
public static java.lang.reflect.Method findMethod(java.lang.Class targetClass, java.lang.String methodName, int vararg) {
	// Methods are matched on name and parameter count only, never on parameter types. Among
	// overloads with the same count, the one returned depends on the order getMethods yields, and
	// that order is not fixed. Only public methods are seen, inherited ones included. No match and
	// any throwable both give null.
	try {
		java.lang.reflect.Method methodList[] = targetClass.getMethods();
		for (int i=0; i < methodList.length; i++) {
			java.lang.reflect.Method method = methodList[i];
			// vararg is a plain parameter count here. For example, 1 matches
			// setFmhIncluded(boolean), but also any other one-argument method of that name.
			int paramLength = (method.getParameterTypes()).length;
			if (paramLength != vararg) 
				continue;
			if ((method.getName()).equals(methodName) == false) 
				continue;
			return method;
		}
		return null;
	} 
	catch (java.lang.Throwable exc) {
		return null;
	}
}
/**
 * This method returns an instance of the MethodDescriptor class for the fireMessage(com.ibm.dse.services.comms.MessageEvent arg1) method.
 */
public java.beans.MethodDescriptor fireMessage_comibmdseservicescommsMessageEventMethodDescriptor() {
	java.beans.MethodDescriptor fireMessage_comibmdseservicescommsMessageEventMethodDescriptor = null;
	try {
		java.lang.reflect.Method fireMessageMethod = null;
		try {
			// The exact lookup needs a single MessageEvent parameter. Otherwise the fallback
			// accepts any public one-argument fireMessage.
			java.lang.Class args[] = { com.ibm.dse.services.comms.MessageEvent.class };
			fireMessageMethod = getBeanClass().getMethod("fireMessage", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			fireMessageMethod = findMethod(getBeanClass(), "fireMessage", 1);
		}
		try {
			// The parameter descriptors only supply names for tools: the reflective name arg1 and
			// the display name event.
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[1];
			pd[0] = new java.beans.ParameterDescriptor();
			pd[0].setName("arg1");
			pd[0].setDisplayName("event");
			fireMessage_comibmdseservicescommsMessageEventMethodDescriptor = new java.beans.MethodDescriptor(fireMessageMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// This fallback describes the method without parameter names. If fireMessageMethod is
			// null, this constructor fails too, the outer catch runs and null is returned.
			fireMessage_comibmdseservicescommsMessageEventMethodDescriptor = new java.beans.MethodDescriptor(fireMessageMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return fireMessage_comibmdseservicescommsMessageEventMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the firePropertyChange(java.lang.String arg1, java.lang.Object arg2, java.lang.Object arg3) method.
 */
public java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
	java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = null;
	try {
		java.lang.reflect.Method firePropertyChangeMethod = null;
		try {
			// The exact lookup is for (String, Object, Object). Any other three-argument
			// firePropertyChange overload on the bean can be chosen by the fallback instead.
			java.lang.Class args[] = { java.lang.String.class, java.lang.Object.class, java.lang.Object.class };
			firePropertyChangeMethod = getBeanClass().getMethod("firePropertyChange", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			firePropertyChangeMethod = findMethod(getBeanClass(), "firePropertyChange", 3);
		}
		try {
			// Display names tell tools what each positional argument means: arg1 is the property
			// name, arg2 the old value and arg3 the new value.
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[3];
			pd[0] = new java.beans.ParameterDescriptor();
			pd[0].setName("arg1");
			pd[0].setDisplayName("propertyName");
			pd[1] = new java.beans.ParameterDescriptor();
			pd[1].setName("arg2");
			pd[1].setDisplayName("oldValue");
			pd[2] = new java.beans.ParameterDescriptor();
			pd[2].setName("arg3");
			pd[2].setDisplayName("newValue");
			firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = new java.beans.MethodDescriptor(firePropertyChangeMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = new java.beans.MethodDescriptor(firePropertyChangeMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor;
}
/**
 * This method returns an instance of the PropertyDescriptor class for the fmhHeaderSent feature.
 */
public java.beans.PropertyDescriptor fmhHeaderSentPropertyDescriptor() {
	// fmhHeaderSent follows the same two-stage pattern as establishSessionRetries, with a boolean
	// setter.
	java.beans.PropertyDescriptor fmhHeaderSentPropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method getFmhHeaderSentMethod = null;
			try {
				java.lang.Class args[] = {};
				getFmhHeaderSentMethod = getBeanClass().getMethod("getFmhHeaderSent", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				getFmhHeaderSentMethod = findMethod(getBeanClass(), "getFmhHeaderSent", 0);
			}
			java.lang.Object writeMethodName = null;
			java.lang.reflect.Method setFmhHeaderSentMethod = null;
			try {
				// The setter must take a primitive boolean. A Boolean parameter would miss here
				// and only be found through findMethod.
				java.lang.Class args[] = {boolean.class};
				setFmhHeaderSentMethod = getBeanClass().getMethod("setFmhHeaderSent", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				setFmhHeaderSentMethod = findMethod(getBeanClass(), "setFmhHeaderSent", 1);
			}
			// A getter whose return type disagrees with the setter's parameter makes this throw,
			// so the fallback below runs.
			fmhHeaderSentPropertyDescriptor = new java.beans.PropertyDescriptor("fmhHeaderSent", getFmhHeaderSentMethod, setFmhHeaderSentMethod);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			fmhHeaderSentPropertyDescriptor = new java.beans.PropertyDescriptor("fmhHeaderSent", getBeanClass());
		}
		fmhHeaderSentPropertyDescriptor.setBound(true);
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return fmhHeaderSentPropertyDescriptor;
}
/**
 * This method returns an instance of the PropertyDescriptor class for the fmhIncluded feature.
 */
public java.beans.PropertyDescriptor fmhIncludedPropertyDescriptor() {
	// fmhIncluded follows the same two-stage pattern, with a boolean setter.
	java.beans.PropertyDescriptor fmhIncludedPropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method getFmhIncludedMethod = null;
			try {
				java.lang.Class args[] = {};
				getFmhIncludedMethod = getBeanClass().getMethod("getFmhIncluded", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				getFmhIncludedMethod = findMethod(getBeanClass(), "getFmhIncluded", 0);
			}
			java.lang.Object writeMethodName = null;
			java.lang.reflect.Method setFmhIncludedMethod = null;
			try {
				java.lang.Class args[] = {boolean.class};
				setFmhIncludedMethod = getBeanClass().getMethod("setFmhIncluded", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				setFmhIncludedMethod = findMethod(getBeanClass(), "setFmhIncluded", 1);
			}
			// A type mismatch between getFmhIncluded and setFmhIncluded sends control to the
			// fallback below.
			fmhIncludedPropertyDescriptor = new java.beans.PropertyDescriptor("fmhIncluded", getFmhIncludedMethod, setFmhIncludedMethod);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			fmhIncludedPropertyDescriptor = new java.beans.PropertyDescriptor("fmhIncluded", getBeanClass());
		}
		fmhIncludedPropertyDescriptor.setBound(true);
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return fmhIncludedPropertyDescriptor;
}
/**
 * This method returns an instance of the PropertyDescriptor class for the free feature.
 */
public java.beans.PropertyDescriptor freePropertyDescriptor() {
	// free is described as read-only, through isFree with no write method.
	java.beans.PropertyDescriptor freePropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method isFreeMethod = null;
			try {
				java.lang.Class args[] = {};
				isFreeMethod = getBeanClass().getMethod("isFree", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				isFreeMethod = findMethod(getBeanClass(), "isFree", 0);
			}
			// The null write method is what makes the property read-only for tools.
			freePropertyDescriptor = new java.beans.PropertyDescriptor("free", isFreeMethod, null);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// This fallback constructor looks for both a read method and a setFree write method.
			// If the bean has no setFree, it throws and the method returns null.
			freePropertyDescriptor = new java.beans.PropertyDescriptor("free", getBeanClass());
		}
		freePropertyDescriptor.setBound(true);
		// The attribute is stored on the descriptor under the key ivjDesignTimeProperty, and tools
		// can read it back with getValue.
		freePropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return freePropertyDescriptor;
}
/**
 * This method returns additional BeanInfo objects
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	java.beans.BeanInfo result[] = null;
	java.beans.BeanInfo beanInfo = null;
	java.lang.Class superClass = null;
	try {
		// getBeanDescriptor can return null. The NullPointerException that follows is caught here
		// and means there is no additional BeanInfo.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (java.lang.Throwable exc) {
		return result;
	}
	try {
		// Returning the superclass's BeanInfo lets the Introspector merge inherited features with
		// the ones described here. Only IntrospectionException is caught: it leaves beanInfo null
		// and the method returns null.
		beanInfo = java.beans.Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException exc) {
	}
	// The result is either null or a one-element array, never an empty array.
	if (beanInfo != null) {
		result = new java.beans.BeanInfo[1];
		result[0] = beanInfo;
	}
	return result;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getAutomaticSessionEstablishment() method.
 */
public java.beans.MethodDescriptor getAutomaticSessionEstablishmentMethodDescriptor() {
	java.beans.MethodDescriptor getAutomaticSessionEstablishmentMethodDescriptor = null;
	try {
		java.lang.reflect.Method getAutomaticSessionEstablishmentMethod = null;
		try {
			java.lang.Class args[] = {};
			getAutomaticSessionEstablishmentMethod = getBeanClass().getMethod("getAutomaticSessionEstablishment", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getAutomaticSessionEstablishmentMethod = findMethod(getBeanClass(), "getAutomaticSessionEstablishment", 0);
		}
		try {
			// A zero-length array is used because the method takes no arguments, so there are no
			// parameter names to describe.
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getAutomaticSessionEstablishmentMethodDescriptor = new java.beans.MethodDescriptor(getAutomaticSessionEstablishmentMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// This fallback is reached only if the constructor above throws. It gives the same
			// descriptor without the explicit empty parameter list.
			getAutomaticSessionEstablishmentMethodDescriptor = new java.beans.MethodDescriptor(getAutomaticSessionEstablishmentMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getAutomaticSessionEstablishmentMethodDescriptor;
}
/**
 * This method returns the class of the described bean.
 */
public static java.lang.Class getBeanClass() {
	// Every reflective lookup in this class runs against this class. getBeanClassName must name
	// the same class.
	return com.ibm.dse.services.comms.Lu0SnaSession.class;
}
public static java.lang.String getBeanClassName() {
	// This must stay in step with getBeanClass, because nothing here checks that the two agree.
	return "com.ibm.dse.services.comms.Lu0SnaSession";
}
/**
 * This method returns the BeanDescriptor for this BeanInfo.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor getBeanDescriptor = null;
	try {
		// Any failure is swallowed and gives null, and getAdditionalBeanInfo then returns null as
		// well.
		getBeanDescriptor = new java.beans.BeanDescriptor(com.ibm.dse.services.comms.Lu0SnaSession.class);
	} catch (java.lang.Throwable exc) {
	}
	return getBeanDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getBIDManaged() method.
 */
public java.beans.MethodDescriptor getBIDManagedMethodDescriptor() {
	java.beans.MethodDescriptor getBIDManagedMethodDescriptor = null;
	try {
		java.lang.reflect.Method getBIDManagedMethod = null;
		try {
			java.lang.Class args[] = {};
			// The getter-only method descriptors from here on all follow one pattern: an exact
			// no-argument lookup, then findMethod by name with a count of 0.
			getBIDManagedMethod = getBeanClass().getMethod("getBIDManaged", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getBIDManagedMethod = findMethod(getBeanClass(), "getBIDManaged", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getBIDManagedMethodDescriptor = new java.beans.MethodDescriptor(getBIDManagedMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getBIDManagedMethodDescriptor = new java.beans.MethodDescriptor(getBIDManagedMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getBIDManagedMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getBind() method.
 */
public java.beans.MethodDescriptor getBindMethodDescriptor() {
	java.beans.MethodDescriptor getBindMethodDescriptor = null;
	try {
		java.lang.reflect.Method getBindMethod = null;
		try {
			java.lang.Class args[] = {};
			getBindMethod = getBeanClass().getMethod("getBind", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getBindMethod = findMethod(getBeanClass(), "getBind", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getBindMethodDescriptor = new java.beans.MethodDescriptor(getBindMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getBindMethodDescriptor = new java.beans.MethodDescriptor(getBindMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getBindMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getChaining() method.
 */
public java.beans.MethodDescriptor getChainingMethodDescriptor() {
	java.beans.MethodDescriptor getChainingMethodDescriptor = null;
	try {
		java.lang.reflect.Method getChainingMethod = null;
		try {
			java.lang.Class args[] = {};
			getChainingMethod = getBeanClass().getMethod("getChaining", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getChainingMethod = findMethod(getBeanClass(), "getChaining", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getChainingMethodDescriptor = new java.beans.MethodDescriptor(getChainingMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getChainingMethodDescriptor = new java.beans.MethodDescriptor(getChainingMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getChainingMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getClosedEventName() method.
 */
public java.beans.MethodDescriptor getClosedEventNameMethodDescriptor() {
	java.beans.MethodDescriptor getClosedEventNameMethodDescriptor = null;
	try {
		java.lang.reflect.Method getClosedEventNameMethod = null;
		try {
			java.lang.Class args[] = {};
			getClosedEventNameMethod = getBeanClass().getMethod("getClosedEventName", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getClosedEventNameMethod = findMethod(getBeanClass(), "getClosedEventName", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getClosedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getClosedEventNameMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getClosedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getClosedEventNameMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getClosedEventNameMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getCloseIssued() method.
 */
public java.beans.MethodDescriptor getCloseIssuedMethodDescriptor() {
	java.beans.MethodDescriptor getCloseIssuedMethodDescriptor = null;
	try {
		java.lang.reflect.Method getCloseIssuedMethod = null;
		try {
			java.lang.Class args[] = {};
			getCloseIssuedMethod = getBeanClass().getMethod("getCloseIssued", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getCloseIssuedMethod = findMethod(getBeanClass(), "getCloseIssued", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getCloseIssuedMethodDescriptor = new java.beans.MethodDescriptor(getCloseIssuedMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getCloseIssuedMethodDescriptor = new java.beans.MethodDescriptor(getCloseIssuedMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getCloseIssuedMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getCompression() method.
 */
public java.beans.MethodDescriptor getCompressionMethodDescriptor() {
	java.beans.MethodDescriptor getCompressionMethodDescriptor = null;
	try {
		java.lang.reflect.Method getCompressionMethod = null;
		try {
			java.lang.Class args[] = {};
			getCompressionMethod = getBeanClass().getMethod("getCompression", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getCompressionMethod = findMethod(getBeanClass(), "getCompression", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getCompressionMethodDescriptor = new java.beans.MethodDescriptor(getCompressionMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getCompressionMethodDescriptor = new java.beans.MethodDescriptor(getCompressionMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getCompressionMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDataReadySem() method.
 */
public java.beans.MethodDescriptor getDataReadySemMethodDescriptor() {
	java.beans.MethodDescriptor getDataReadySemMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDataReadySemMethod = null;
		try {
			java.lang.Class args[] = {};
			getDataReadySemMethod = getBeanClass().getMethod("getDataReadySem", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDataReadySemMethod = findMethod(getBeanClass(), "getDataReadySem", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getDataReadySemMethodDescriptor = new java.beans.MethodDescriptor(getDataReadySemMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDataReadySemMethodDescriptor = new java.beans.MethodDescriptor(getDataReadySemMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getDataReadySemMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDataReceivedEventName() method.
 */
public java.beans.MethodDescriptor getDataReceivedEventNameMethodDescriptor() {
	java.beans.MethodDescriptor getDataReceivedEventNameMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDataReceivedEventNameMethod = null;
		try {
			java.lang.Class args[] = {};
			getDataReceivedEventNameMethod = getBeanClass().getMethod("getDataReceivedEventName", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDataReceivedEventNameMethod = findMethod(getBeanClass(), "getDataReceivedEventName", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getDataReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getDataReceivedEventNameMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDataReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getDataReceivedEventNameMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getDataReceivedEventNameMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDefaultCodeSet() method.
 */
public java.beans.MethodDescriptor getDefaultCodeSetMethodDescriptor() {
	java.beans.MethodDescriptor getDefaultCodeSetMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDefaultCodeSetMethod = null;
		try {
			java.lang.Class args[] = {};
			getDefaultCodeSetMethod = getBeanClass().getMethod("getDefaultCodeSet", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDefaultCodeSetMethod = findMethod(getBeanClass(), "getDefaultCodeSet", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getDefaultCodeSetMethodDescriptor = new java.beans.MethodDescriptor(getDefaultCodeSetMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDefaultCodeSetMethodDescriptor = new java.beans.MethodDescriptor(getDefaultCodeSetMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getDefaultCodeSetMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDefiniteResponseSolicited() method.
 */
public java.beans.MethodDescriptor getDefiniteResponseSolicitedMethodDescriptor() {
	java.beans.MethodDescriptor getDefiniteResponseSolicitedMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDefiniteResponseSolicitedMethod = null;
		try {
			java.lang.Class args[] = {};
			getDefiniteResponseSolicitedMethod = getBeanClass().getMethod("getDefiniteResponseSolicited", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDefiniteResponseSolicitedMethod = findMethod(getBeanClass(), "getDefiniteResponseSolicited", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getDefiniteResponseSolicitedMethodDescriptor = new java.beans.MethodDescriptor(getDefiniteResponseSolicitedMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getDefiniteResponseSolicitedMethodDescriptor = new java.beans.MethodDescriptor(getDefiniteResponseSolicitedMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getDefiniteResponseSolicitedMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getEndBracketSent() method.
 */
public java.beans.MethodDescriptor getEndBracketSentMethodDescriptor() {
	java.beans.MethodDescriptor getEndBracketSentMethodDescriptor = null;
	try {
		java.lang.reflect.Method getEndBracketSentMethod = null;
		try {
			java.lang.Class args[] = {};
			getEndBracketSentMethod = getBeanClass().getMethod("getEndBracketSent", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getEndBracketSentMethod = findMethod(getBeanClass(), "getEndBracketSent", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getEndBracketSentMethodDescriptor = new java.beans.MethodDescriptor(getEndBracketSentMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getEndBracketSentMethodDescriptor = new java.beans.MethodDescriptor(getEndBracketSentMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getEndBracketSentMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getErrorReceivedEventName() method.
 */
public java.beans.MethodDescriptor getErrorReceivedEventNameMethodDescriptor() {
	java.beans.MethodDescriptor getErrorReceivedEventNameMethodDescriptor = null;
	try {
		java.lang.reflect.Method getErrorReceivedEventNameMethod = null;
		try {
			java.lang.Class args[] = {};
			getErrorReceivedEventNameMethod = getBeanClass().getMethod("getErrorReceivedEventName", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getErrorReceivedEventNameMethod = findMethod(getBeanClass(), "getErrorReceivedEventName", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getErrorReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getErrorReceivedEventNameMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getErrorReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getErrorReceivedEventNameMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getErrorReceivedEventNameMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getEstablishSessionRetries() method.
 */
public java.beans.MethodDescriptor getEstablishSessionRetriesMethodDescriptor() {
	java.beans.MethodDescriptor getEstablishSessionRetriesMethodDescriptor = null;
	try {
		java.lang.reflect.Method getEstablishSessionRetriesMethod = null;
		try {
			java.lang.Class args[] = {};
			getEstablishSessionRetriesMethod = getBeanClass().getMethod("getEstablishSessionRetries", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getEstablishSessionRetriesMethod = findMethod(getBeanClass(), "getEstablishSessionRetries", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getEstablishSessionRetriesMethodDescriptor = new java.beans.MethodDescriptor(getEstablishSessionRetriesMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getEstablishSessionRetriesMethodDescriptor = new java.beans.MethodDescriptor(getEstablishSessionRetriesMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getEstablishSessionRetriesMethodDescriptor;
}
/**
 * This method returns the event set descriptors.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
	// Tools receive the event sets in this array order. If building any one of them throws, all of
	// them are lost.
	java.beans.EventSetDescriptor eventSets[] = { 
		BIDReceivedEventSetDescriptor(), 
		messageCancelledEventSetDescriptor(), 
		messageEventSetDescriptor(), 
		negativeResponseEventSetDescriptor(), 
		positiveResponseEventSetDescriptor(), 
		propertyChangeEventSetDescriptor(), 
		sessionClosedEventSetDescriptor(), 
		sessionDownEventSetDescriptor(), 
		sessionEstablishedEventSetDescriptor(), 
		sessionNotEstablishedEventSetDescriptor(), 
		unsolicitedMessageCancelledEventSetDescriptor(), 
		unsolicitedMessageEventSetDescriptor()
	};
	return eventSets; }
	catch (java.lang.Throwable exc) {
	handleException(exc);
	// A null return tells the Introspector to find the event sets by its own analysis of the bean
	// class, not to treat the bean as having none.
	return null;}
}
/**
 * This method returns an instance of the MethodDescriptor class for the getFmhHeaderSent() method.
 */
public java.beans.MethodDescriptor getFmhHeaderSentMethodDescriptor() {
	// This descriptor covers the same getter as fmhHeaderSentPropertyDescriptor, but exposes it as
	// an invokable method rather than as a property.
	java.beans.MethodDescriptor getFmhHeaderSentMethodDescriptor = null;
	try {
		java.lang.reflect.Method getFmhHeaderSentMethod = null;
		try {
			java.lang.Class args[] = {};
			getFmhHeaderSentMethod = getBeanClass().getMethod("getFmhHeaderSent", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getFmhHeaderSentMethod = findMethod(getBeanClass(), "getFmhHeaderSent", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getFmhHeaderSentMethodDescriptor = new java.beans.MethodDescriptor(getFmhHeaderSentMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			getFmhHeaderSentMethodDescriptor = new java.beans.MethodDescriptor(getFmhHeaderSentMethod);
		}
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
	return getFmhHeaderSentMethodDescriptor;
}
}
