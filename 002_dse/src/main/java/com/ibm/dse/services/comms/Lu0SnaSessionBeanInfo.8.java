package com.ibm.dse.services.comms;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

// Builds the property and method descriptors for the SNA session bean, with fallbacks when
// reflection lookups fail.
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {
/**
 * Lazily filled class caches, where null means the class has not been resolved yet. Each is set
 * the first time a descriptor method needs it and is reused after that.
 */
static Class class$com$ibm$dse$services$comms$SessionClosedListener;
static Class class$com$ibm$dse$services$comms$NegativeResponseListener;
static Class class$com$ibm$dse$services$comms$SessionNotEstablishedListener;
static Class class$java$beans$PropertyChangeListener;
static Class class$com$ibm$dse$services$comms$MessageListener;
static Class class$java$lang$String;
static Class class$com$ibm$dse$services$comms$UnsolicitedMessageListener;
static Class class$com$ibm$dse$services$comms$BIDReceivedListener;
static Class class$com$ibm$dse$services$comms$PositiveResponseListener;
static Class class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener;
static Class class$com$ibm$dse$services$comms$MessageCancelledListener;
static Class class$com$ibm$dse$services$comms$SessionDownListener;
static Class class$com$ibm$dse$services$comms$SessionEstablishedListener;

	/**
	 * Describes the bound String property receivingChain. It never throws, because every failure
	 * goes to handleException. The result is null only when both the accessor-based and the
	 * name-based descriptor fail.
	 */
	public PropertyDescriptor receivingChainPropertyDescriptor() {
			PropertyDescriptor target = null;
			try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] nopars = new Class[ 0];	
					// getMethod needs the exact signature. When it fails, the lookup is retried
					// through findMethod with the name and a parameter count of 0.
					readMethod = getBeanClass().getMethod("getReceivingChain", nopars);
				
				} catch (Throwable e) {
					handleException(e) ;
					readMethod = findMethod(getBeanClass(), "getReceivingChain", 0);
				}
				
				try {
					Class[] oneparm = new Class[1];
					// Reads the cached String class first; Class.forName runs only while the cache
					// is still null.
					oneparm[0] = class$java$lang$String;
					if (oneparm[0] == null) { 
						try {
							oneparm[0] = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							// Turning the checked exception into an error keeps it inside the
							// catch of Throwable below, so a missing class still ends in the
							// findMethod retry instead of escaping.
							throw new NoClassDefFoundError(e.getMessage());
						}
						class$java$lang$String = oneparm[0];
					}	
					writeMethod = getBeanClass().getMethod("setReceivingChain", oneparm);
				} catch (Throwable e) {
					handleException(e) ;
					writeMethod = findMethod(getBeanClass(), "setReceivingChain", 1);
				}
				// Either accessor may still be null here. If the constructor rejects the pair, the
				// catch below rebuilds the descriptor from the property name alone.
				target = new PropertyDescriptor("receivingChain", readMethod, writeMethod);
		
			} catch (Throwable e) {
				handleException(e) ;
				// This form lets standard introspection find isReceivingChain or getReceivingChain
				// and setReceivingChain by name. It throws IntrospectionException when they don't
				// fit, leaving target null.
				target = new PropertyDescriptor("receivingChain", getBeanClass());
			}
			// Marks the property as firing a PropertyChangeEvent on change. This runs on both
			// paths; if target is still null, the NullPointerException is absorbed by the outer
			// catch and null is returned.
			target.setBound(true);
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Describes removeBIDReceivedListener(BIDReceivedListener). It tries an exact lookup first, then
 * findMethod by name with 1 parameter. It then builds a descriptor with one named parameter, or
 * one without names if that fails. It never throws, but may return null. The other remove methods
 * below follow the same chain.
 */
public MethodDescriptor removeBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$BIDReceivedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.BIDReceivedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$BIDReceivedListener = pars[0];
				}

				method = getBeanClass().getMethod("removeBIDReceivedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeBIDReceivedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 // The programmatic name stays "arg1", while the display name carries the
					 // label shown to bean tools.
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Fallback that keeps the method but drops the parameter names. If this also
				// throws, the outer catch leaves target null.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for removeMessageCancelledListener(MessageCancelledListener).
 */
public MethodDescriptor removeMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$MessageCancelledListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.MessageCancelledListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageCancelledListener = pars[0];
				}

				method = getBeanClass().getMethod("removeMessageCancelledListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeMessageCancelledListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for removeMessageListener(MessageListener).
 */
public MethodDescriptor removeMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$MessageListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.MessageListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageListener = pars[0];
				}

				method = getBeanClass().getMethod("removeMessageListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeMessageListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for removeNegativeResponseListener(NegativeResponseListener).
 */
public MethodDescriptor removeNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = pars[0];
				}

				method = getBeanClass().getMethod("removeNegativeResponseListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeNegativeResponseListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for removePositiveResponseListener(PositiveResponseListener).
 */
public MethodDescriptor removePositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = pars[0];
				}

				method = getBeanClass().getMethod("removePositiveResponseListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removePositiveResponseListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same chain, for removePropertyChangeListener(PropertyChangeListener). Its parameter is labelled
 * "listener" rather than "newListener".
 */
public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$java$beans$PropertyChangeListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("java.beans.PropertyChangeListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$java$beans$PropertyChangeListener = pars[0];
				}

				method = getBeanClass().getMethod("removePropertyChangeListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("listener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for removeSessionClosedListener(SessionClosedListener).
 */
public MethodDescriptor removeSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$SessionClosedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionClosedListener = pars[0];
				}

				method = getBeanClass().getMethod("removeSessionClosedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeSessionClosedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for removeSessionDownListener(SessionDownListener).
 */
public MethodDescriptor removeSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$SessionDownListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionDownListener = pars[0];
				}

				method = getBeanClass().getMethod("removeSessionDownListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeSessionDownListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for
 * removeSessionEstablishedListener(SessionEstablishedListener).
 */
public MethodDescriptor removeSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$SessionEstablishedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionEstablishedListener = pars[0];
				}

				method = getBeanClass().getMethod("removeSessionEstablishedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeSessionEstablishedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for
 * removeSessionNotEstablishedListener(SessionNotEstablishedListener).
 */
public MethodDescriptor removeSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$SessionNotEstablishedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionNotEstablishedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionNotEstablishedListener = pars[0];
				}

				method = getBeanClass().getMethod("removeSessionNotEstablishedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeSessionNotEstablishedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for
 * removeUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener).
 */
public MethodDescriptor removeUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageCancelledListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener = pars[0];
				}

				method = getBeanClass().getMethod("removeUnsolicitedMessageCancelledListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeUnsolicitedMessageCancelledListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Same lookup and fallback chain, for
 * removeUnsolicitedMessageListener(UnsolicitedMessageListener).
 */
public MethodDescriptor removeUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				pars[0] = class$com$ibm$dse$services$comms$UnsolicitedMessageListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageListener = pars[0];
				}

				method = getBeanClass().getMethod("removeUnsolicitedMessageListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "removeUnsolicitedMessageListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Bound boolean property responsePendingToReceive. It uses the same fallback chain as
 * receivingChain and returns null only if every step fails.
 */
public PropertyDescriptor responsePendingToReceivePropertyDescriptor() {
			PropertyDescriptor target = null;
			try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] nopars = new Class[ 0];	
					readMethod = getBeanClass().getMethod("getResponsePendingToReceive", nopars);
				
				} catch (Throwable e) {
					handleException(e) ;
					readMethod = findMethod(getBeanClass(), "getResponsePendingToReceive", 0);
				}
				
				try {
					Class[] oneparm = new Class[1];
					// Boolean.TYPE is the primitive boolean type. getMethod matches parameter
					// types exactly, so a setter taking Boolean would not be found here and is
					// left to findMethod.
					oneparm[0] = Boolean.TYPE;
				
					writeMethod = getBeanClass().getMethod("setResponsePendingToReceive", oneparm);
				} catch (Throwable e) {
					handleException(e) ;
					writeMethod = findMethod(getBeanClass(), "setResponsePendingToReceive", 1);
				}
				target = new PropertyDescriptor("responsePendingToReceive", readMethod, writeMethod);
		
			} catch (Throwable e) {
				handleException(e) ;
				target = new PropertyDescriptor("responsePendingToReceive", getBeanClass());
			}
			target.setBound(true);
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Bound boolean property responseRequired. It uses the same fallback chain as receivingChain and
 * returns null only if every step fails.
 */
public PropertyDescriptor responseRequiredPropertyDescriptor() {
			PropertyDescriptor target = null;
			try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] nopars = new Class[ 0];	
					readMethod = getBeanClass().getMethod("getResponseRequired", nopars);
				
				} catch (Throwable e) {
					handleException(e) ;
					readMethod = findMethod(getBeanClass(), "getResponseRequired", 0);
				}
				
				try {
					Class[] oneparm = new Class[1];
					oneparm[0] = Boolean.TYPE;
				
					writeMethod = getBeanClass().getMethod("setResponseRequired", oneparm);
				} catch (Throwable e) {
					handleException(e) ;
					writeMethod = findMethod(getBeanClass(), "setResponseRequired", 1);
				}
				target = new PropertyDescriptor("responseRequired", readMethod, writeMethod);
		
			} catch (Throwable e) {
				handleException(e) ;
				target = new PropertyDescriptor("responseRequired", getBeanClass());
			}
			target.setBound(true);
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

/**
 * Describes the no-argument run method, with the same exact-then-findMethod lookup and the same
 * null result when everything fails.
 */
public MethodDescriptor runMethodDescriptor() {
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[0];
				
				
				method = getBeanClass().getMethod("run", pars);
			} catch (Throwable e) {
				handleException(e) ;
				method = findMethod(getBeanClass(), "run", 0);
			}
			
			try {
					 // A zero-length array rather than null, so the descriptor records explicitly
					 // that run takes no parameters.
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[0];
					 
			 
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				handleException(e) ;
			}
			return target;
		}

}
