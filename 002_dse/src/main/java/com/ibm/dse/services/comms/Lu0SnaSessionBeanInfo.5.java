package com.ibm.dse.services.comms;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Semaphore;

/**
 * Builds bean descriptors by reflection. Every lookup or construction failure is absorbed, so each
 * public method returns either a usable descriptor, a fallback descriptor, or null. None of them
 * throws.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

	/**
	 * Same pattern as every method descriptor below: first an exact public lookup, then a
	 * findMethod retry, then a descriptor with parameter descriptors, and finally a descriptor
	 * without them.
	 */
	public MethodDescriptor getResponseRequiredMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// getMethod matches only a public method with exactly these parameter types,
				// inherited ones included. It throws NoSuchMethodException otherwise, which sends
				// control to the findMethod retry.
				M = getBeanClass().getMethod("getResponseRequired", Args);
			} catch (Throwable t) {
				handleException(t);
				// The retry passes only the name and the argument count, not the parameter types.
				M = findMethod(getBeanClass(), "getResponseRequired", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// An empty array states explicitly that the method takes no parameters.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// If M is still null, this constructor throws as well. The outer catch then leaves
				// md null, so callers must accept a null descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Reached when M is null or both constructors fail; md stays null.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSendingChainMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("getSendingChain", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "getSendingChain", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSeqNumberMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("getSeqNumber", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "getSeqNumber", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSessionIdMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("getSessionId", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "getSessionId", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSessionStatusMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("getSessionStatus", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "getSessionStatus", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getTimeBetweenRetriesMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("getTimeBetweenRetries", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "getTimeBetweenRetries", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	/**
	 * The long name spells out the parameter types so that the two handleEvent overloads get
	 * distinct descriptor methods.
	 */
	public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				// The order must match the four-argument handleEvent signature exactly, or
				// getMethod misses it.
				Args = new Class[4];
				Args[0] = String.class;
				Args[1] = String.class;
				Args[2] = Context.class;
				Args[3] = String.class;
				M = getBeanClass().getMethod("handleEvent", Args);
			} catch (Throwable t) {
				handleException(t);
				// The count of 4 keeps the retry apart from the three-argument overload built
				// below.
				M = findMethod(getBeanClass(), "handleEvent", 4);
			}

			try {
				// PDs[i] describes Args[i], so both arrays must stay in the same order and length.
				// setName gives positional names (arg1..arg4), while setDisplayName carries the
				// readable label.
				ParameterDescriptor PDs[] = new ParameterDescriptor[4];
				ParameterDescriptor p1 = new ParameterDescriptor();
				p1.setName( "arg1" );
				p1.setDisplayName( "anEventName" );
				PDs[0] = p1;
				ParameterDescriptor p2 = new ParameterDescriptor();
				p2.setName( "arg2" );
				p2.setDisplayName( "aNotifierName" );
				PDs[1] = p2;
				ParameterDescriptor p3 = new ParameterDescriptor();
				p3.setName( "arg3" );
				p3.setDisplayName( "aContext" );
				PDs[2] = p3;
				ParameterDescriptor p4 = new ParameterDescriptor();
				p4.setName( "arg4" );
				p4.setDisplayName( "aTID" );
				PDs[3] = p4;
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	/**
	 * Three-argument overload: the same first three parameters as above, without the trailing
	 * String.
	 */
	public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[3];
				Args[0] = String.class;
				Args[1] = String.class;
				Args[2] = Context.class;
				M = getBeanClass().getMethod("handleEvent", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "handleEvent", 3);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[3];
				ParameterDescriptor p1 = new ParameterDescriptor();
				p1.setName( "arg1" );
				p1.setDisplayName( "anEventName" );
				PDs[0] = p1;
				ParameterDescriptor p2 = new ParameterDescriptor();
				p2.setName( "arg2" );
				p2.setDisplayName( "aNotifierName" );
				PDs[1] = p2;
				ParameterDescriptor p3 = new ParameterDescriptor();
				p3.setName( "arg3" );
				p3.setDisplayName( "aContext" );
				PDs[2] = p3;
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	/**
	 * Discards every Throwable passed in. A failed lookup therefore shows up only as the fallback
	 * path being taken, or as a null return, and never as an exception to the caller.
	 */
	private void handleException(Throwable t) {
	}

	public PropertyDescriptor hostApplicationNamePropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getHostApplicationName", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getHostApplicationName", 0);
				}

				try {
					// Args is reassigned for the setter, so the getter lookup above must finish
					// before this line.
					Args = new Class[1];
					Args[0] = String.class;
					setM = getBeanClass().getMethod("setHostApplicationName", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setHostApplicationName", 1);
				}
				// Throws IntrospectionException if the getter and setter types disagree, or if
				// both are null. Control then falls to the name-based constructor below.
				pd = new PropertyDescriptor( "hostApplicationName", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Derives the accessors from the property name: "hostApplicationName" gives
				// getHostApplicationName/setHostApplicationName. If that also fails, pd stays
				// null.
				pd = new PropertyDescriptor( "hostApplicationName", getBeanClass() );
			}
			// Marks the property as firing PropertyChange events, whichever constructor succeeded.
			// If pd is null, this throws and the outer catch returns null.
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}

	public MethodDescriptor initInstanceMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("initInstance", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "initInstance", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor initMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("init", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "init", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public PropertyDescriptor inUsePropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getInUse", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getInUse", 0);
				}

				try {
					Args = new Class[1];
					// Boolean.TYPE is primitive boolean. A setInUse(Boolean) would not match here,
					// and only the findMethod retry could pick it up.
					Args[0] = Boolean.TYPE;
					setM = getBeanClass().getMethod("setInUse", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setInUse", 1);
				}
				pd = new PropertyDescriptor( "inUse", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// For this property the name-based constructor tries isInUse first and then
				// getInUse for the read method, and setInUse for the write method.
				pd = new PropertyDescriptor( "inUse", getBeanClass() );
			}
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}

	public MethodDescriptor isFreeMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("isFree", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "isFree", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor isOfflineMethodDescriptor() {
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				M = getBeanClass().getMethod("isOffline", Args);
			} catch (Throwable t) {
				handleException(t);
				M = findMethod(getBeanClass(), "isOffline", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}

	public PropertyDescriptor lastMessageReceivedPropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getLastMessageReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getLastMessageReceived", 0);
				}

				try {
					Args = new Class[1];
					// The parameter must be exactly Lu0Message. A setter declared with a subclass
					// or superclass does not match getMethod.
					Args[0] = Lu0Message.class;
					setM = getBeanClass().getMethod("setLastMessageReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setLastMessageReceived", 1);
				}
				pd = new PropertyDescriptor( "lastMessageReceived", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor( "lastMessageReceived", getBeanClass() );
			}
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor lastRuReceivedPropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getLastRuReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getLastRuReceived", 0);
				}

				try {
					Args = new Class[1];
					// Same exact-type rule as setLastMessageReceived.
					Args[0] = Lu0Message.class;
					setM = getBeanClass().getMethod("setLastRuReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setLastRuReceived", 1);
				}
				pd = new PropertyDescriptor( "lastRuReceived", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor( "lastRuReceived", getBeanClass() );
			}
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor lastRuSentPropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getLastRuSent", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getLastRuSent", 0);
				}

				try {
					Args = new Class[1];
					Args[0] = Lu0Message.class;
					setM = getBeanClass().getMethod("setLastRuSent", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setLastRuSent", 1);
				}
				pd = new PropertyDescriptor( "lastRuSent", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor( "lastRuSent", getBeanClass() );
			}
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor lastSensePropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getLastSense", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getLastSense", 0);
				}

				try {
					Args = new Class[1];
					// lastSense is handled as a String on the setter side, so the getter must
					// return String for the PropertyDescriptor check to pass.
					Args[0] = String.class;
					setM = getBeanClass().getMethod("setLastSense", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setLastSense", 1);
				}
				pd = new PropertyDescriptor( "lastSense", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor( "lastSense", getBeanClass() );
			}
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor listenThreadSemPropertyDescriptor() {
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					getM = getBeanClass().getMethod("getListenThreadSem", Args);
				} catch (Throwable t) {
					handleException(t);
					getM = findMethod(getBeanClass(), "getListenThreadSem", 0);
				}

				try {
					Args = new Class[1];
					// Semaphore is the one imported from com.ibm.dse.base, not any other class of
					// that name.
					Args[0] = Semaphore.class;
					setM = getBeanClass().getMethod("setListenThreadSem", Args);
				} catch (Throwable t) {
					handleException(t);
					setM = findMethod(getBeanClass(), "setListenThreadSem", 1);
				}
				pd = new PropertyDescriptor( "listenThreadSem", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor( "listenThreadSem", getBeanClass() );
			}
			pd.setBound(true);
		} catch (Throwable t) {
			handleException(t);
		}
		return pd;
	}
}
