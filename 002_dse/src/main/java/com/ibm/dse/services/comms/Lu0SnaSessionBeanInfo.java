package com.ibm.dse.services.comms;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Supplies JavaBeans descriptors for the class returned by getBeanClass(), one public method per
 * listener registration method, property or operation. Every method follows the same contract.
 * Each lookup failure goes to handleException and a weaker lookup is tried instead. Whatever still
 * fails makes the method return null rather than throw. The static Class fields below cache types
 * resolved by name on first use. They are written without synchronization, so two threads may both
 * resolve a type; each then stores the Class that Class.forName returns for that name.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

	private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. "; //$NON-NLS-1$

	/* ********************************************************
	 * Cached class objects, resolved lazily by name
	 */

	static Class class$com$ibm$dse$services$comms$NegativeResponseListener;
	static Class class$com$ibm$dse$services$comms$NegativeResponseEvent;
	static Class class$com$ibm$dse$services$comms$SessionClosedEvent;
	static Class class$com$ibm$dse$services$comms$SessionDownListener;
	static Class class$com$ibm$dse$base$Hashtable;
	static Class class$com$ibm$dse$services$comms$PositiveResponseEvent;
	static Class class$com$ibm$dse$services$comms$SessionEstablishedListener;
	static Class class$com$ibm$dse$base$Semaphore;
	static Class class$com$ibm$dse$services$comms$MessageListener;
	static Class class$com$ibm$dse$base$DSEEventObject;
	static Class class$com$ibm$dse$base$Context;
	static Class class$com$ibm$dse$base$FormatElement;
	static Class class$java$beans$PropertyChangeEvent;
	static Class class$java$lang$Object;
	static Class class$com$ibm$dse$services$comms$BIDReceivedListener;
	static Class class$com$ibm$dse$services$comms$MessageCancelledEvent;
	static Class class$com$ibm$dse$services$comms$BIDReceivedEvent;
	static Class class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener;
	static Class class$com$ibm$dse$services$comms$MessageCancelledListener;
	static Class class$com$ibm$dse$services$comms$Lu0Message;
	static Class class$com$ibm$dse$services$comms$SessionNotEstablishedEvent;
	static Class class$com$ibm$dse$services$comms$SessionEstablishedEvent;
	static Class class$java$beans$PropertyChangeListener;
	static Class class$com$ibm$dse$services$comms$MessageEvent;
	static Class class$com$ibm$dse$services$comms$SessionClosedListener;
	static Class class$com$ibm$dse$services$comms$SessionNotEstablishedListener;
	static Class class$java$lang$String;
	static Class class$com$ibm$dse$services$comms$PositiveResponseListener;
	static Class class$com$ibm$dse$services$comms$Lu0SnaSession;
	static Class class$com$ibm$dse$services$comms$UnsolicitedMessageEvent;
	static Class class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledEvent;
	static Class class$com$ibm$dse$services$comms$SessionDownEvent;
	static Class class$com$ibm$dse$services$comms$UnsolicitedMessageListener;
	static Class class$com$ibm$dse$services$comms$LuaCommon;

	/**
	 * Intentionally empty.
	 */
	private static void reserved() {
	}

	/* ********************************************************
	 * Public methods
	 */

	/**
	 * This method returns a MethodDescriptor object for the 'addBIDReceivedListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addBIDReceivedListener' method
	 */
	public MethodDescriptor addBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor() {

		// Builds the descriptor for the one-argument addBIDReceivedListener. The steps are the
		// exact-signature lookup, then the name-and-count fallback, then a descriptor with
		// parameter metadata, then one without.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Reuse the cached Class when an earlier call already resolved it; otherwise
				// resolve by name once and store it.
				Class tc = class$com$ibm$dse$services$comms$BIDReceivedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.BIDReceivedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Rethrown as an Error so the Throwable handler below catches it and moves
						// on to the fallback lookup instead of aborting the method.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$BIDReceivedListener = tc;
				}

				cArg[0] = tc;

				// getMethod finds only public methods, inherited ones included, and needs each
				// parameter type to match exactly. A registration method declared with a different
				// parameter type throws NoSuchMethodException here.
				mthObj = getBeanClass().getMethod("addBIDReceivedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// The fallback receives no parameter types, only the name and the count 1.
				mthObj = findMethod(getBeanClass(), "addBIDReceivedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				// The programmatic name stays "arg1" while tools show "newListener".
				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// If mthObj is still null here, this constructor and the one in the catch below
				// both fail, and the outer catch turns that into a null return.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}

			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Keeps the method but drops the parameter names, so tools get no display name for
				// the argument.
				rtnMethodDesc = new MethodDescriptor(
						mthObj);
			}
		}
		catch (Throwable outerExc) {

			// Last resort: the descriptor stays null, so callers of this method must accept a null
			// result.
			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addMessageCancelledListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addMessageCancelledListener' method
	 */
	public MethodDescriptor addMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addMessageCancelledListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$MessageCancelledListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.MessageCancelledListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageCancelledListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addMessageCancelledListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addMessageCancelledListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}

			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addMessageListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addMessageListener' method
	 */
	public MethodDescriptor addMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addMessageListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$MessageListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.MessageListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addMessageListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addMessageListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addNegativeResponseListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addNegativeResponseListener' method
	 */
	public MethodDescriptor addNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addNegativeResponseListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addNegativeResponseListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addNegativeResponseListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addPositiveResponseListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addPositiveResponseListener' method
	 */
	public MethodDescriptor addPositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addPositiveResponseListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addPositiveResponseListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addPositiveResponseListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}
		}
		catch (Throwable outerExc) {
			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addPropertyChangeListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addPropertyChangeListener' method
	 */
	public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addPropertyChangeListener, whose
		// parameter type comes from java.beans.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$java$beans$PropertyChangeListener;
				if (tc == null) {
					try {
						tc = Class.forName("java.beans.PropertyChangeListener"); //$NON-NLS-1$ 
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$java$beans$PropertyChangeListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addPropertyChangeListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addPropertyChangeListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Unlike the other registration methods, the display name here is "listener", not
				// "newListener".
				paramDescriptors[0].setDisplayName("listener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addSessionClosedListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addSessionClosedListener' method
	 */
	public MethodDescriptor addSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addSessionClosedListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$SessionClosedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionClosedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionClosedListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addSessionClosedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addSessionClosedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addSessionDownListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addSessionDownListener' method
	 */
	public MethodDescriptor addSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addSessionDownListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$SessionDownListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionDownListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionDownListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addSessionDownListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addSessionDownListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addSessionEstablishedListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addSessionEstablishedListener' method
	 */
	public
			MethodDescriptor addSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addSessionEstablishedListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$SessionEstablishedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionEstablishedListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addSessionEstablishedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addSessionEstablishedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addSessionNotEstablishedListener'
	 * method.
	 * 
	 * @return a MethodDescriptor object for the 'addSessionNotEstablishedListener' method
	 */
	public
			MethodDescriptor addSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addSessionNotEstablishedListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$SessionNotEstablishedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionNotEstablishedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionNotEstablishedListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addSessionNotEstablishedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addSessionNotEstablishedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the
	 * 'addUnsolicitedMessageCancelledListener' method.
	 * 
	 * @return a MethodDescriptor object for the 'addUnsolicitedMessageCancelledListener' method
	 */
	public
			MethodDescriptor addUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for
		// addUnsolicitedMessageCancelledListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageCancelledListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addUnsolicitedMessageCancelledListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addUnsolicitedMessageCancelledListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'addUnsolicitedMessageListener'
	 * method.
	 * 
	 * @return a MethodDescriptor object for the 'addUnsolicitedMessageListener' method
	 */
	public
			MethodDescriptor addUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor() {

		// Same lookup chain as for addBIDReceivedListener, for addUnsolicitedMessageListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				Class tc = class$com$ibm$dse$services$comms$UnsolicitedMessageListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageListener = tc;
				}

				cArg[0] = tc;

				mthObj = getBeanClass().getMethod("addUnsolicitedMessageListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "addUnsolicitedMessageListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}
		return rtnMethodDesc;
	}

	/**
	 * This method returns a PropertyDescriptor object for the 'automaticSessionEstablishment'
	 * property.
	 * 
	 * @return a PropertyDescriptor object for the 'automaticSessionEstablishment' property
	 */
	public PropertyDescriptor automaticSessionEstablishmentPropertyDescriptor() {

		// Builds the bound boolean property automaticSessionEstablishment from its getter and
		// setter, falling back to name-derived accessors.
		PropertyDescriptor rtnPropDesc = null;

		try {

			try {

				java.lang.reflect.Method getmthObj = null;

				try {
					java.lang.Class[] noParameterTypes = {};

					// Looked up under the get prefix only, so a getter named only
					// isAutomaticSessionEstablishment is not found by this step.
					getmthObj = getBeanClass().getMethod("getAutomaticSessionEstablishment", noParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {
					handleException(mthExc);
					getmthObj = findMethod(getBeanClass(), "getAutomaticSessionEstablishment", 0); //$NON-NLS-1$
				}

				java.lang.reflect.Method setmthObj = null;

				try {

					// Boolean.TYPE is the primitive boolean, so a setter taking java.lang.Boolean
					// does not match.
					java.lang.Class[] oneParameterTypes = {Boolean.TYPE
					};

					setmthObj = getBeanClass().getMethod("setAutomaticSessionEstablishment", oneParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {

					handleException(mthExc);
					setmthObj = findMethod(getBeanClass(), "setAutomaticSessionEstablishment", 1); //$NON-NLS-1$
				}

				// This constructor throws IntrospectionException when the getter's return type and
				// the setter's parameter type disagree. That sends control to the by-name fallback
				// below.
				rtnPropDesc = new PropertyDescriptor("automaticSessionEstablishment", getmthObj, setmthObj); //$NON-NLS-1$

			}
			catch (Throwable mthExc) {
				handleException(mthExc);

				// The by-name constructor derives the accessors from the property name. For
				// example, "automaticSessionEstablishment" gives isAutomaticSessionEstablishment
				// or else getAutomaticSessionEstablishment, and setAutomaticSessionEstablishment.
				// If either accessor is missing it throws, and the outer catch returns null.
				rtnPropDesc = new
						PropertyDescriptor(
								"automaticSessionEstablishment", getBeanClass()); //$NON-NLS-1$

			}

			// Marks the property bound, so tools expect a PropertyChangeEvent on each change. This
			// line is reached only when one of the two constructors succeeded.
			rtnPropDesc.setBound(true);

		}
		catch (Throwable outerExc) {
			handleException(outerExc);
		}

		return rtnPropDesc;
	}

	/**
	 * This method returns a PropertyDescriptor object for the 'BIDManaged' property.
	 * 
	 * @return a PropertyDescriptor object for the 'BIDManaged' property
	 */
	public PropertyDescriptor BIDManagedPropertyDescriptor() {

		// Builds the bound boolean property BIDManaged, with the same steps as
		// automaticSessionEstablishment.
		PropertyDescriptor rtnPropDesc = null;

		try {

			try {

				java.lang.reflect.Method getmthObj = null;

				try {
					java.lang.Class[] noParameterTypes = {};

					getmthObj = getBeanClass().getMethod("getBIDManaged", noParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {
					handleException(mthExc);
					getmthObj = findMethod(getBeanClass(), "getBIDManaged", 0); //$NON-NLS-1$
				}

				java.lang.reflect.Method setmthObj = null;

				try {

					java.lang.Class[] oneParameterTypes = {Boolean.TYPE
					};

					setmthObj = getBeanClass().getMethod("setBIDManaged", oneParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {

					handleException(mthExc);
					setmthObj = findMethod(getBeanClass(), "setBIDManaged", 1); //$NON-NLS-1$
				}

				// The name keeps its upper-case first letter because java.beans leaves a name
				// unchanged when its first two letters are capitals. So getBIDManaged maps back to
				// "BIDManaged", not "bIDManaged".
				rtnPropDesc = new PropertyDescriptor("BIDManaged", getmthObj, setmthObj); //$NON-NLS-1$

			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Capitalizing "BIDManaged" leaves it unchanged, so this derives isBIDManaged or
				// getBIDManaged, and setBIDManaged.
				rtnPropDesc = new PropertyDescriptor("BIDManaged", getBeanClass()); //$NON-NLS-1$
			}

			// Reached only when a descriptor was built; a failure in both constructors skips this
			// and returns null.
			rtnPropDesc.setBound(true);

		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}

		return rtnPropDesc;
	}

	/**
	 * This method returns a MethodDescriptor object for the 'bid' method.
	 * 
	 * @return a MethodDescriptor object for the 'bid' method
	 */
	public MethodDescriptor bidMethodDescriptor() {

		// Builds the descriptor for the no-argument bid operation, with the same fallbacks as the
		// listener methods.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				// An empty type array selects only the zero-parameter overload of bid.
				java.lang.Class[] cArg = new java.lang.Class[0];

				mthObj = getBeanClass().getMethod("bid", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {
				handleException(mthExc);
				mthObj = findMethod(getBeanClass(), "bid", 0); //$NON-NLS-1$
			}

			try {
				// An empty array, matching bid's zero parameters, so there are no names to set.
				ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}

		}
		catch (Throwable outerExc) {

			handleException(outerExc);
		}

		return rtnMethodDesc;
	}

}
