package com.ibm.dse.services.comms;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo for the class returned by getBeanClass(). It lists twelve properties by hand and
 * exposes no events and no methods. Lookup failures become fallbacks or null descriptors, never
 * exceptions from the descriptor methods.
 */
public class Lu0MessageBeanInfo extends SimpleBeanInfo {

	//---------------------------------------------------------------
	// Class fields
	//---------------------------------------------------------------

	static Class lu0MessageClass;
	/**
	 * Both class fields are filled lazily on first use and never cleared: lu0MessageClass by
	 * getBeanClass(), stringClass by the lookups of the String setters.
	 */
	static Class stringClass;

	/**
	 * Describes the boolean beginBracketIndicator property. Every property method below repeats
	 * the same steps: exact lookup, lookup by name and arity, then the naming-convention
	 * constructor.
	 */
	public PropertyDescriptor beginBracketIndicatorPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					// getMethod sees only public methods, inherited ones included. A missing
					// getter goes to findMethod, which may also return null, leaving the
					// null-accessor case to the PropertyDescriptor constructor.
					aGetMethod = getBeanClass().getMethod("getBeginBracketIndicator", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getBeginBracketIndicator", 0);
				}
				Method aSetMethod = null;
				try {
					// Exact lookup for a setter taking a primitive boolean. A setter taking
					// Boolean or any other type fails here and is then found by findMethod on its
					// name and one parameter alone.
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setBeginBracketIndicator", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setBeginBracketIndicator", 1);
				}
				// This constructor throws when both accessors are null or their types do not fit
				// one property. The catch below then retries with the naming-convention
				// constructor.
				aDescriptor = new PropertyDescriptor("beginBracketIndicator", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				// This form finds the accessors from the bean class by the standard is/get/set
				// naming. If it also throws, or getBeanClass() throws NoClassDefFoundError here,
				// control drops to the outer catch.
				aDescriptor = new PropertyDescriptor("beginBracketIndicator", getBeanClass());
			}
		} catch (Throwable exception) {
			// Catches failures of the fallback constructor, including a bean class that cannot be
			// loaded, so this method returns null instead of throwing.
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor beginChainIndicatorPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getBeginChainIndicator", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getBeginChainIndicator", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setBeginChainIndicator", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setBeginChainIndicator", 1);
				}
				aDescriptor = new PropertyDescriptor("beginChainIndicator", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("beginChainIndicator", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor cdiPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getCdi", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getCdi", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setCdi", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setCdi", 1);
				}
				aDescriptor = new PropertyDescriptor("cdi", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("cdi", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor dataPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getData", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getData", 0);
				}
				Method aSetMethod = null;
				try {
					// Unlike the boolean indicator setters, this setter is looked up with a String
					// parameter. String.class is cached in stringClass on first use, and
					// concurrent first calls can only store that same value.
					Class[] aSetMethodParameterTypes = new Class[] { (stringClass == null) ? (stringClass = java.lang.String.class) : stringClass };
					aSetMethod = getBeanClass().getMethod("setData", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setData", 1);
				}
				aDescriptor = new PropertyDescriptor("data", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("data", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor endBracketIndicatorPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getEndBracketIndicator", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getEndBracketIndicator", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setEndBracketIndicator", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setEndBracketIndicator", 1);
				}
				aDescriptor = new PropertyDescriptor("endBracketIndicator", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("endBracketIndicator", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor endChainIndicatorPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getEndChainIndicator", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getEndChainIndicator", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setEndChainIndicator", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setEndChainIndicator", 1);
				}
				aDescriptor = new PropertyDescriptor("endChainIndicator", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("endChainIndicator", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor expeditedFlowPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getExpeditedFlow", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getExpeditedFlow", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setExpeditedFlow", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setExpeditedFlow", 1);
				}
				aDescriptor = new PropertyDescriptor("expeditedFlow", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("expeditedFlow", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	/**
	 * Looser match than getMethod: any public method of aClass with this name and parameterCount
	 * parameters, inherited ones included. Returns null when nothing matches, or when the lookup
	 * itself throws, for example on a null class.
	 */
	public static Method findMethod(Class aClass, String methodName, int parameterCount) {

		try {
			java.lang.reflect.Method[] methods = aClass.getMethods();

			for (int i = 0; i < methods.length; i++) {
				java.lang.reflect.Method method = methods[i];

				// Only the name and the parameter count are compared, never the parameter types.
				// When a name is overloaded with the same number of parameters, the match is
				// whichever of those methods getMethods() lists first, and that order is not
				// fixed.
				if (method.getParameterTypes().length == parameterCount) {
					if (method.getName().equals(methodName)) {
						return method;
					}
				}
			}
		} catch (Throwable e) {
		}

		return null;
	}

	public PropertyDescriptor fmhIncludedPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getFmhIncluded", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getFmhIncluded", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setFmhIncluded", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setFmhIncluded", 1);
				}
				aDescriptor = new PropertyDescriptor("fmhIncluded", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("fmhIncluded", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	// Loads the bean class on first use and caches it.
	public static Class getBeanClass() {
		Class aBeanClass;
		// Not synchronized: two first calls may both run Class.forName. Both store the Class they
		// loaded, and later calls return whichever was stored last.
		if ((aBeanClass = lu0MessageClass) == null)
			try
		{
				aBeanClass = Class.forName("com.ibm.dse.services.comms.Lu0Message");
				lu0MessageClass = aBeanClass;
			} catch (ClassNotFoundException exception) {
				// A missing class surfaces as an Error rather than a checked exception. Every
				// descriptor method catches Throwable, so there it ends as a null descriptor.
				// Other callers of getBeanClass() receive the error.
				throw new NoClassDefFoundError(exception.getMessage());
			}
		return aBeanClass;
	}

	public static String getBeanClassName() {
		return "com.ibm.dse.services.comms.Lu0Message";
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array states that the bean has no event sets. It differs from the null that
			// SimpleBeanInfo returns by default, which lets the Introspector look for event sets
			// by reflection.
			return new EventSetDescriptor[0];
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// Likewise, an empty array reports no methods for this class instead of leaving their
			// discovery to reflection.
			return new MethodDescriptor[0];
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Any entry may be null when its descriptor could not be built, so users of this array
			// must allow for null entries. Properties are reported in this fixed order.
			PropertyDescriptor[] aDescriptorList = {
					beginBracketIndicatorPropertyDescriptor(),
					beginChainIndicatorPropertyDescriptor(),
					cdiPropertyDescriptor(),
					dataPropertyDescriptor(),
					endBracketIndicatorPropertyDescriptor(),
					endChainIndicatorPropertyDescriptor(),
					expeditedFlowPropertyDescriptor(),
					fmhIncludedPropertyDescriptor(),
					messageToLuPropertyDescriptor(),
					messageTypePropertyDescriptor(),
					responseModeIndicatorPropertyDescriptor(),
					seq_numPropertyDescriptor()};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	// Exceptions are deliberately ignored.
	private void handleException(Throwable exception) {
	}

	public PropertyDescriptor messageToLuPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getMessageToLu", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getMessageToLu", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { boolean.class };
					aSetMethod = getBeanClass().getMethod("setMessageToLu", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setMessageToLu", 1);
				}
				aDescriptor = new PropertyDescriptor("messageToLu", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("messageToLu", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor messageTypePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getMessageType", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getMessageType", 0);
				}
				Method aSetMethod = null;
				try {
					// String setter, as for data.
					Class[] aSetMethodParameterTypes = new Class[] { (stringClass == null) ? (stringClass = java.lang.String.class) : stringClass };
					aSetMethod = getBeanClass().getMethod("setMessageType", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setMessageType", 1);
				}
				aDescriptor = new PropertyDescriptor("messageType", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("messageType", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor responseModeIndicatorPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getResponseModeIndicator", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getResponseModeIndicator", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { (stringClass == null) ? (stringClass = java.lang.String.class) : stringClass };
					aSetMethod = getBeanClass().getMethod("setResponseModeIndicator", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setResponseModeIndicator", 1);
				}
				aDescriptor = new PropertyDescriptor("responseModeIndicator", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("responseModeIndicator", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}

	public PropertyDescriptor seq_numPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;

		// An exception handler is always wrapped around your code so that if
		// an exception occurs you still return a PropertyDescriptor. If you
		// need to make changes to the behavior in case of errors, please do so.
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getSeq_num", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getSeq_num", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { (stringClass == null) ? (stringClass = java.lang.String.class) : stringClass };
					aSetMethod = getBeanClass().getMethod("setSeq_num", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setSeq_num", 1);
				}
				aDescriptor = new PropertyDescriptor("seq_num", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("seq_num", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}

		return aDescriptor;
	}
}
