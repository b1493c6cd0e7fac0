/*
 * Describes the Lu0SnaSession bean to java.beans introspection. Each public builder here makes one
 * PropertyDescriptor, MethodDescriptor or EventSetDescriptor by reflecting on Lu0SnaSession or on
 * one of its listener interfaces, and getPropertyDescriptors, getMethodDescriptors and
 * getEventSetDescriptors collect the builders' results into the arrays the Introspector reads.
 * Every builder first asks for the exact signature with getMethod, then falls back to findMethod's
 * match on name and argument count, and if building the detailed descriptor fails it retries with
 * a simpler constructor. Each caught Throwable goes to handleException, whose body is empty, so a
 * builder that cannot recover returns null instead of throwing. Some builders take listener, event
 * and parameter types from a set of static Class fields that Class.forName fills on first use;
 * others use class literals.
 */
package com.ibm.dse.services.comms;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.beans.EventSetDescriptor;
import java.lang.reflect.Method;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.FormatElement;

/**
 * Extends SimpleBeanInfo, so any feature method not overridden here, such as the default property
 * and event indexes or the icons, keeps SimpleBeanInfo's default. When an overridden collector
 * returns null, the Introspector falls back to its own reflection for that feature.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

	private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. "; //$NON-NLS-1$

	/* ********************************************************
	 * Cached class objects, resolved lazily by name
	 */

	static Class class$com$ibm$dse$services$comms$NegativeResponseListener;
	/**
	 * Like the field above it, each of these static fields caches one Class looked up by name;
	 * null means it has not been resolved yet. Builders read the field, call Class.forName only
	 * when it is null, and store the result. The fields are not synchronized, so two threads may
	 * both resolve the same name, but Class.forName through the same loader yields the same Class
	 * object, so the second write stores an identical value.
	 */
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

		// Stays null unless one of the construction paths below succeeds. The outer catch absorbs
		// every other outcome, so this method returns null rather than throwing when every path
		// fails.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				// One slot, because addBIDReceivedListener is looked up with exactly one parameter
				// of the listener type.
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Read the cached Class first. Only a null cache triggers Class.forName, so after
				// the first successful resolution later calls skip the name lookup.
				Class tc = class$com$ibm$dse$services$comms$BIDReceivedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.BIDReceivedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Turning the checked ClassNotFoundException into NoClassDefFoundError
						// keeps it a Throwable that the catch below still takes. A listener type
						// that cannot be loaded therefore leads to the findMethod fallback instead
						// of leaving the method.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					// Cache only after a successful load. A failed load leaves the field null, so
					// the next call tries again.
					class$com$ibm$dse$services$comms$BIDReceivedListener = tc;
				}

				cArg[0] = tc;

				// getMethod matches only public methods, inherited ones included, and needs exact
				// parameter types. NoSuchMethodException, or the Error raised above, jumps to the
				// fallback.
				mthObj = getBeanClass().getMethod("addBIDReceivedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				// handleException has an empty body, so this call records nothing; control simply
				// continues with the looser lookup.
				handleException(mthExc);
				// Looser lookup by name and a single argument. It returns null when the bean has
				// no such public method, and a null Method makes both MethodDescriptor
				// constructors below throw, which ends in the outer catch.
				mthObj = findMethod(getBeanClass(), "addBIDReceivedListener", 1); //$NON-NLS-1$
			}

			try {
				// Describes the single parameter, so tools can show a readable label next to the
				// reflected type.
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				// setName gives the programmatic name arg1, and setDisplayName gives the label
				// newListener that a builder tool shows.
				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Preferred form, which carries the parameter metadata prepared above.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}

			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Second choice without parameter metadata, used if building the detailed
				// descriptor failed. It still names the same Method.
				rtnMethodDesc = new MethodDescriptor(
						mthObj);
			}
		}
		catch (Throwable outerExc) {

			// Reached when even the plain constructor fails, for example because the lookup
			// produced null; rtnMethodDesc is still null here.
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

		// Result slot for the addMessageCancelledListener descriptor. The nested tries either fill
		// it or leave it null, and no Throwable leaves this method.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// This cache field is shared with the builder for removeMessageCancelledListener,
				// so whichever of the two runs first performs the Class.forName.
				Class tc = class$com$ibm$dse$services$comms$MessageCancelledListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.MessageCancelledListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// A missing MessageCancelledListener class becomes an Error that the
						// catch(Throwable) below intercepts, and the name-based search then takes
						// over.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageCancelledListener = tc;
				}

				cArg[0] = tc;

				// Exact one-argument lookup. An overload taking a different listener type would
				// not match here.
				mthObj = getBeanClass().getMethod("addMessageCancelledListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Fallback on arity only: any public one-argument addMessageCancelledListener
				// qualifies, whatever its parameter type.
				mthObj = findMethod(getBeanClass(), "addMessageCancelledListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Same newListener label as the other registration descriptors, so tools present
				// all of them alike.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}

			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				// Plain descriptor without parameter names, kept as the second choice.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Leaves rtnMethodDesc null, and getMethodDescriptors stores that null in its array
			// slot.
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

		// Holds the addMessageListener descriptor once built; it is null if every attempt fails.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Reads MessageListener through the cached field. The first call resolves the
				// name, and later calls reuse the stored Class; the remove builder for the same
				// listener shares this field.
				Class tc = class$com$ibm$dse$services$comms$MessageListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.MessageListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Error-wrapped load failure, caught just below like any other lookup
						// problem.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageListener = tc;
				}

				cArg[0] = tc;

				// Looks for public addMessageListener(MessageListener) on Lu0SnaSession or a
				// superclass.
				mthObj = getBeanClass().getMethod("addMessageListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Fallback used when the exact signature is absent or the listener type could not
				// be loaded.
				mthObj = findMethod(getBeanClass(), "addMessageListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Display label for the registered listener argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Binds the parameter metadata to the Method found above.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Outer guard, reached for example when both constructors fail because the lookup
			// produced null.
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

		// Result for the addNegativeResponseListener descriptor; it stays null on complete
		// failure.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// This cache is also read by removeNegativeResponseListener's builder and by the
				// negativeResponse listener-method builder, so the first of them to run pays for
				// the Class.forName.
				Class tc = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// The load failure is rethrown as an Error only so that the surrounding
						// catch(Throwable) can route it to the fallback.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = tc;
				}

				cArg[0] = tc;

				// Exact lookup of addNegativeResponseListener(NegativeResponseListener).
				mthObj = getBeanClass().getMethod("addNegativeResponseListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Arity-one fallback on the bean class when the exact lookup threw.
				mthObj = findMethod(getBeanClass(), "addNegativeResponseListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// newListener is the label shown for the argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Full descriptor, with the parameter array attached.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Bare descriptor, used if the full one could not be built.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Final guard; rtnMethodDesc remains null when this runs.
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

		// Descriptor slot for addPositiveResponseListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// PositiveResponseListener is resolved through a cache that
				// positiveResponseEventSetDescriptor and its listener-method builder also fill, so
				// after any of them has run this read is non-null.
				Class tc = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Class loading failure, handled by the catch below like a missing method.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = tc;
				}

				cArg[0] = tc;

				// Exact one-parameter registration method on the bean.
				mthObj = getBeanClass().getMethod("addPositiveResponseListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Name-and-arity fallback.
				mthObj = findMethod(getBeanClass(), "addPositiveResponseListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Label for the listener argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Preferred descriptor, with parameter metadata.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				// Fallback without parameter metadata.
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}
		}
		catch (Throwable outerExc) {
			// Leaves the result null when nothing could be built.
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

		// Descriptor slot for addPropertyChangeListener, the standard java.beans registration
		// method for bound-property listeners.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// java.beans.PropertyChangeListener is cached in a field like the framework types,
				// although it is a platform class that always loads.
				Class tc = class$java$beans$PropertyChangeListener;
				if (tc == null) {
					try {
						tc = Class.forName("java.beans.PropertyChangeListener"); //$NON-NLS-1$ 
					}
					catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					// Once stored, the field is also read by the propertyChange event-set builders
					// and by the remove builder.
					class$java$beans$PropertyChangeListener = tc;
				}

				cArg[0] = tc;

				// Requires the exact java.beans.PropertyChangeListener parameter type.
				mthObj = getBeanClass().getMethod("addPropertyChangeListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Fallback: any public one-argument addPropertyChangeListener, regardless of its
				// parameter type.
				mthObj = findMethod(getBeanClass(), "addPropertyChangeListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// This descriptor labels its argument listener, where the framework listener
				// registrations use newListener.
				paramDescriptors[0].setDisplayName("listener"); //$NON-NLS-1$

				// Preferred descriptor, carrying the label above.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Unlabelled fallback.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Result stays null if both constructors failed.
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

		// Descriptor slot for addSessionClosedListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Cache shared with sessionClosedEventSetDescriptor, its listener-method builder
				// and removeSessionClosedListener's builder.
				Class tc = class$com$ibm$dse$services$comms$SessionClosedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionClosedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Load failure, which becomes the fallback path below.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionClosedListener = tc;
				}

				cArg[0] = tc;

				// Exact registration signature on the bean class.
				mthObj = getBeanClass().getMethod("addSessionClosedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Arity-one search when the exact signature was not found.
				mthObj = findMethod(getBeanClass(), "addSessionClosedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// newListener label for the single argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Descriptor with parameter metadata.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Plain descriptor as second choice.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Absorbs the last failure and returns null.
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

		// Descriptor slot for addSessionDownListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Shared cache for SessionDownListener; the sessionDown event-set builders use the
				// same field.
				Class tc = class$com$ibm$dse$services$comms$SessionDownListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionDownListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Load failure, which drops into the fallback lookup.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionDownListener = tc;
				}

				cArg[0] = tc;

				// Exact lookup with the SessionDownListener parameter.
				mthObj = getBeanClass().getMethod("addSessionDownListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Fallback on name and one argument.
				mthObj = findMethod(getBeanClass(), "addSessionDownListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Display label for the argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Preferred descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Descriptor without parameter metadata.
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}
		}
		catch (Throwable outerExc) {

			// Null result when every path failed.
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

		// Descriptor slot for addSessionEstablishedListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Cache field for SessionEstablishedListener, also filled by the
				// sessionEstablished event-set builder and the remove builder.
				Class tc = class$com$ibm$dse$services$comms$SessionEstablishedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Converted load failure, caught below.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionEstablishedListener = tc;
				}

				cArg[0] = tc;

				// Exact one-parameter lookup.
				mthObj = getBeanClass().getMethod("addSessionEstablishedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Looser match by name and arity.
				mthObj = findMethod(getBeanClass(), "addSessionEstablishedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// newListener label.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Descriptor with the label attached.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				// Unlabelled descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}
		}
		catch (Throwable outerExc) {

			// Returns null after an unrecovered failure.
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

		// Descriptor slot for addSessionNotEstablishedListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Cache for SessionNotEstablishedListener; the remove builder reads the same
				// field.
				Class tc = class$com$ibm$dse$services$comms$SessionNotEstablishedListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.SessionNotEstablishedListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Load failure, routed to the fallback.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionNotEstablishedListener = tc;
				}

				cArg[0] = tc;

				// Exact signature on the bean class.
				mthObj = getBeanClass().getMethod("addSessionNotEstablishedListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Arity-one fallback.
				mthObj = findMethod(getBeanClass(), "addSessionNotEstablishedListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Label for the listener argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Preferred descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Bare descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Null result path.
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

		// Descriptor slot for addUnsolicitedMessageCancelledListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Cached listener type, shared with removeUnsolicitedMessageCancelledListener's
				// builder.
				Class tc = class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageCancelledListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Load failure, handled by the fallback below.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener = tc;
				}

				cArg[0] = tc;

				// Exact one-parameter registration method.
				mthObj = getBeanClass().getMethod("addUnsolicitedMessageCancelledListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Name-and-arity fallback.
				mthObj = findMethod(getBeanClass(), "addUnsolicitedMessageCancelledListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// newListener label.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Descriptor with parameter metadata.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Second-choice descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Null when both constructors failed.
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

		// Descriptor slot for addUnsolicitedMessageListener.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				java.lang.Class[] cArg = new java.lang.Class[1];
				// Cached UnsolicitedMessageListener Class, shared with the remove builder.
				Class tc = class$com$ibm$dse$services$comms$UnsolicitedMessageListener;
				if (tc == null) {
					try {
						tc = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageListener"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException cnfe) {
						// Load failure, which sends control to the fallback.
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageListener = tc;
				}

				cArg[0] = tc;

				// Exact lookup on Lu0SnaSession.
				mthObj = getBeanClass().getMethod("addUnsolicitedMessageListener", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Looser lookup by name and one argument.
				mthObj = findMethod(getBeanClass(), "addUnsolicitedMessageListener", 1); //$NON-NLS-1$
			}

			try {
				ParameterDescriptor[] paramDescriptors = {new ParameterDescriptor()
				};

				paramDescriptors[0].setName("arg1"); //$NON-NLS-1$
				// Label shown for the argument.
				paramDescriptors[0].setDisplayName("newListener"); //$NON-NLS-1$

				// Preferred descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {

				handleException(mthDescExc);
				// Plain descriptor.
				rtnMethodDesc = new MethodDescriptor(mthObj);

			}
		}
		catch (Throwable outerExc) {

			// Leaves the result null.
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

		// Built in two layers: the inner try pairs explicit accessor Methods, and the outer try
		// covers the fallback constructor and setBound. Any failure that neither layer recovers
		// from returns null.
		PropertyDescriptor rtnPropDesc = null;

		try {

			try {

				java.lang.reflect.Method getmthObj = null;

				try {
					// An empty type array selects the no-argument getter.
					java.lang.Class[] noParameterTypes = {};

					getmthObj = getBeanClass().getMethod("getAutomaticSessionEstablishment", noParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {
					handleException(mthExc);
					// Fallback with zero arguments, so only a public no-argument method of this
					// name can match.
					getmthObj = findMethod(getBeanClass(), "getAutomaticSessionEstablishment", 0); //$NON-NLS-1$
				}

				java.lang.reflect.Method setmthObj = null;

				try {

					// Boolean.TYPE is the primitive boolean class, so this matches
					// setAutomaticSessionEstablishment(boolean) and not an overload taking a
					// Boolean object.
					java.lang.Class[] oneParameterTypes = {Boolean.TYPE
					};

					setmthObj = getBeanClass().getMethod("setAutomaticSessionEstablishment", oneParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {

					handleException(mthExc);
					// Arity-one fallback for the setter.
					setmthObj = findMethod(getBeanClass(), "setAutomaticSessionEstablishment", 1); //$NON-NLS-1$
				}

				// This constructor checks the accessors against each other; for example, a getter
				// returning boolean with a setter taking a String would throw
				// IntrospectionException and send control to the catch below.
				rtnPropDesc = new PropertyDescriptor("automaticSessionEstablishment", getmthObj, setmthObj); //$NON-NLS-1$

			}
			catch (Throwable mthExc) {
				// Explicit pairing failed, so the next step derives the accessors from the name.
				handleException(mthExc);

				// Fallback that derives isAutomaticSessionEstablishment or
				// getAutomaticSessionEstablishment and setAutomaticSessionEstablishment from the
				// property name on the bean class. It throws if the reader or writer is missing,
				// which leaves the result null.
				rtnPropDesc = new
						PropertyDescriptor(
								"automaticSessionEstablishment", getBeanClass()); //$NON-NLS-1$

			}

			// Declares the property as bound, telling tools that changes are reported through
			// PropertyChangeEvent. It is reached only if one of the two constructors succeeded.
			rtnPropDesc.setBound(true);

		}
		catch (Throwable outerExc) {
			// Absorbs a failure of the fallback constructor, so the method returns null.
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

		// Result for the BIDManaged property; it is null if neither constructor succeeds.
		PropertyDescriptor rtnPropDesc = null;

		try {

			try {

				java.lang.reflect.Method getmthObj = null;

				try {
					java.lang.Class[] noParameterTypes = {};

					// No-argument getter lookup.
					getmthObj = getBeanClass().getMethod("getBIDManaged", noParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {
					handleException(mthExc);
					// Zero-arity fallback for the getter.
					getmthObj = findMethod(getBeanClass(), "getBIDManaged", 0); //$NON-NLS-1$
				}

				java.lang.reflect.Method setmthObj = null;

				try {

					// Primitive boolean parameter type for the setter.
					java.lang.Class[] oneParameterTypes = {Boolean.TYPE
					};

					// Exact setter lookup.
					setmthObj = getBeanClass().getMethod("setBIDManaged", oneParameterTypes); //$NON-NLS-1$
				}
				catch (Throwable mthExc) {

					handleException(mthExc);
					// Arity-one fallback for the setter.
					setmthObj = findMethod(getBeanClass(), "setBIDManaged", 1); //$NON-NLS-1$
				}

				// The name BIDManaged keeps its capital first letter: Introspector.decapitalize
				// leaves a name unchanged when its first two letters are upper case, so this is
				// the name reflection would derive from getBIDManaged.
				rtnPropDesc = new PropertyDescriptor("BIDManaged", getmthObj, setmthObj); //$NON-NLS-1$

			}
			catch (Throwable mthExc) {

				handleException(mthExc);
				// Name-based fallback. With this name it looks for isBIDManaged or getBIDManaged
				// and for setBIDManaged.
				rtnPropDesc = new PropertyDescriptor("BIDManaged", getBeanClass()); //$NON-NLS-1$
			}

			// Bound flag, reached only after a descriptor was built.
			rtnPropDesc.setBound(true);

		}
		catch (Throwable outerExc) {

			// Leaves rtnPropDesc null after a failed fallback.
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

		// Descriptor slot for the no-argument bid method.
		MethodDescriptor rtnMethodDesc = null;

		try {

			java.lang.reflect.Method mthObj = null;

			try {
				// Zero-length array: bid takes no arguments.
				java.lang.Class[] cArg = new java.lang.Class[0];

				// Exact lookup of a public bid() on the bean class.
				mthObj = getBeanClass().getMethod("bid", cArg); //$NON-NLS-1$
			}
			catch (Throwable mthExc) {
				handleException(mthExc);
				// Fallback: any public no-argument method named bid.
				mthObj = findMethod(getBeanClass(), "bid", 0); //$NON-NLS-1$
			}

			try {
				// An empty array records explicitly that there is no parameter to describe; the
				// fallback constructor leaves that information unset.
				ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];

				rtnMethodDesc = new MethodDescriptor(mthObj, paramDescriptors);
			}
			catch (Throwable mthDescExc) {
				handleException(mthDescExc);
				// Descriptor without the parameter array.
				rtnMethodDesc = new MethodDescriptor(mthObj);
			}

		}
		catch (Throwable outerExc) {

			// Reached when the Method was null or construction failed; the result stays null.
			handleException(outerExc);
		}

		return rtnMethodDesc;
	}

	/**
	 * Describes the listener-side method BIDReceivedListener.BIDReceived(BIDReceivedEvent), not a
	 * method of the bean. BIDReceivedEventSetDescriptor uses the result as the only listener
	 * method of the BIDReceived event set.
	 */
	public MethodDescriptor BIDReceivedBIDReceived_comibmdseservicescommsBIDReceivedEventMethodEventDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// Class literals name the listener and event types directly, so unlike the
				// cached-field builders there is no Class.forName step here.
				aMethod = BIDReceivedListener.class.getMethod("BIDReceived", new java.lang.Class[]{BIDReceivedEvent.class});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// The fallback searches the listener interface, not the bean class, for a
				// one-argument BIDReceived.
				aMethod = findMethod(BIDReceivedListener.class, "BIDReceived", 1);
			}
			try {
				// One descriptor for the single event argument.
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[1];
				{
					java.beans.ParameterDescriptor paramDescriptor0 = new java.beans.ParameterDescriptor();
					paramDescriptor0.setName("arg1");
					// Display label event for the BIDReceivedEvent argument.
					paramDescriptor0.setDisplayName("event");
					paramsArray[0] = paramDescriptor0;
				}
				// Descriptor with the labelled parameter.
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Unlabelled descriptor, used if the labelled one failed.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Leaves aMethodDescriptor null.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Builds the BIDReceived event set, which combines one listener method with the bean's add and
	 * remove registration methods, all found by reflection.
	 */
	public EventSetDescriptor BIDReceivedEventSetDescriptor() {
		EventSetDescriptor aEventSetDescriptor = null;
		try {
			try {
				java.beans.MethodDescriptor[] methodsArray = new java.beans.MethodDescriptor[1];
				{
					// Calls the listener-method builder above. If that builder returned null, this
					// one-element array holds a null.
					methodsArray[0] = BIDReceivedBIDReceived_comibmdseservicescommsBIDReceivedEventMethodEventDescriptor();
				}
				java.lang.reflect.Method addListenerMethod = null;
				try {
					// Registration method on the bean class taking exactly one
					// BIDReceivedListener.
					addListenerMethod = getBeanClass().getMethod("addBIDReceivedListener", new java.lang.Class[]{BIDReceivedListener.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one fallback for the add method.
					addListenerMethod = findMethod(getBeanClass(), "addBIDReceivedListener", 1);
				}
				java.lang.reflect.Method removeListenerMethod = null;
				try {
					// Matching remove method. Together with the add method, it lets tools attach
					// and detach listeners.
					removeListenerMethod = getBeanClass().getMethod("removeBIDReceivedListener", new java.lang.Class[]{BIDReceivedListener.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one fallback for the remove method.
					removeListenerMethod = findMethod(getBeanClass(), "removeBIDReceivedListener", 1);
				}
				// Full form: the event set name BIDReceived, the listener type, the prepared
				// listener-method descriptors and the two registration Methods.
				aEventSetDescriptor = new EventSetDescriptor("BIDReceived", BIDReceivedListener.class, methodsArray, addListenerMethod, removeListenerMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback that resolves everything by name: the listener method BIDReceived on
				// BIDReceivedListener plus the named add and remove methods on the bean class. It
				// throws IntrospectionException if any of them is absent.
				aEventSetDescriptor = new EventSetDescriptor(getBeanClass(),"BIDReceived", BIDReceivedListener.class, new String[] {"BIDReceived"}, "addBIDReceivedListener", "removeBIDReceivedListener");
			}
		} catch (java.lang.Throwable ivjExc) {
			// A failed fallback lands here, so the event set is null.
			handleException(ivjExc);
		}
		return aEventSetDescriptor;
	}
	/**
	 * Builds a read-only property: only getBind is looked up, and the writer passed to the
	 * constructor is null.
	 */
	public PropertyDescriptor bindPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact no-argument getter lookup.
					readMethod = getBeanClass().getMethod("getBind", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback for getBind.
					readMethod = findMethod(getBeanClass(), "getBind", 0);
				}
				// A null write method makes the descriptor read-only for tools.
				aPropertyDescriptor = new PropertyDescriptor("bind", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// The name-and-class constructor needs a writer as well. If the bean has no
				// setBind taking the property value, it throws and the method returns null.
				aPropertyDescriptor = new PropertyDescriptor("bind", getBeanClass());
			}
			// Bound flag, set whichever constructor produced the descriptor.
			aPropertyDescriptor.setBound(true);
			// setValue attaches a named attribute that a consuming tool can read back; in this
			// class it is set to false only on the read-only properties. new Boolean(false)
			// allocates a fresh object each call, whereas the Boolean.valueOf form used later
			// returns the shared instance; both hold false.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			// Returns null if neither constructor succeeded.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Property chaining, with a no-argument getter and a boolean setter.
	 */
	public PropertyDescriptor chainingPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact lookup of getChaining().
					readMethod = getBeanClass().getMethod("getChaining", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback for the getter.
					readMethod = findMethod(getBeanClass(), "getChaining", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// Setter with a primitive boolean parameter.
					writeMethod = getBeanClass().getMethod("setChaining", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one fallback for the setter.
					writeMethod = findMethod(getBeanClass(), "setChaining", 1);
				}
				// Explicit pairing, which validates that the getter's return type fits the
				// setter's parameter.
				aPropertyDescriptor = new PropertyDescriptor("chaining", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Name-derived fallback, which needs both accessors to exist.
				aPropertyDescriptor = new PropertyDescriptor("chaining", getBeanClass());
			}
			// Declares the chaining property bound.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			// Null result path.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Read-only property with no writer looked up.
	 */
	public PropertyDescriptor closedEventNamePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact lookup of the no-argument getClosedEventName.
					readMethod = getBeanClass().getMethod("getClosedEventName", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getClosedEventName", 0);
				}
				// A null writer marks it read-only.
				aPropertyDescriptor = new PropertyDescriptor("closedEventName", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// This fallback also demands a setClosedEventName, so it fails on a bean without
				// that writer, and the result is then null.
				aPropertyDescriptor = new PropertyDescriptor("closedEventName", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			// Same false attribute as on the other read-only properties.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Read-only closeIssued property.
	 */
	public PropertyDescriptor closeIssuedPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getCloseIssued", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getCloseIssued", 0);
				}
				// Read-only descriptor, with a null writer.
				aPropertyDescriptor = new PropertyDescriptor("closeIssued", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Name-derived fallback, which needs a setCloseIssued too.
				aPropertyDescriptor = new PropertyDescriptor("closeIssued", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			// Marks it with the false attribute like the other read-only properties.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			// Leaves the result null.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Descriptor for the no-argument close method.
	 */
	public MethodDescriptor closeMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// Exact lookup of public close().
				aMethod = getBeanClass().getMethod("close", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback: any public no-argument close.
				aMethod = findMethod(getBeanClass(), "close", 0);
			}
			try {
				// No parameters to describe.
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Descriptor without the empty parameter array.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Null when the Method could not be described.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Descriptor for closeSession(), a different method from close().
	 */
	public MethodDescriptor closeSessionMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// Exact lookup with no parameters.
				aMethod = getBeanClass().getMethod("closeSession", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Zero-arity fallback.
				aMethod = findMethod(getBeanClass(), "closeSession", 0);
			}
			try {
				// Empty parameter metadata.
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Second-choice descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Null result path.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Property compression with a boolean setter.
	 */
	public PropertyDescriptor compressionPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// No-argument getter.
					readMethod = getBeanClass().getMethod("getCompression", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Fallback getter search.
					readMethod = findMethod(getBeanClass(), "getCompression", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// Setter typed with the primitive boolean.
					writeMethod = getBeanClass().getMethod("setCompression", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one setter fallback.
					writeMethod = findMethod(getBeanClass(), "setCompression", 1);
				}
				// Explicit accessor pairing.
				aPropertyDescriptor = new PropertyDescriptor("compression", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback that derives the accessors from the name.
				aPropertyDescriptor = new PropertyDescriptor("compression", getBeanClass());
			}
			// Bound declaration.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			// Null when the fallback also failed.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Descriptor for create, whose single parameter is the base package's Hashtable type rather
	 * than java.util.Hashtable.
	 */
	public MethodDescriptor create_comibmdsebaseHashtableMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// The exact lookup therefore succeeds only if create's parameter is declared with
				// that class.
				aMethod = getBeanClass().getMethod("create", new java.lang.Class[]{com.ibm.dse.base.Hashtable.class});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback: any public one-argument create.
				aMethod = findMethod(getBeanClass(), "create", 1);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[1];
				{
					java.beans.ParameterDescriptor paramDescriptor0 = new java.beans.ParameterDescriptor();
					paramDescriptor0.setName("arg1");
					// Label options for the Hashtable argument.
					paramDescriptor0.setDisplayName("options");
					paramsArray[0] = paramDescriptor0;
				}
				// Labelled descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Plain descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Leaves the result null.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Property dataReadySem, whose accessors exchange a Semaphore object.
	 */
	public PropertyDescriptor dataReadySemPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getDataReadySem", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getDataReadySem", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// The setter must take the base package's Semaphore exactly.
					writeMethod = getBeanClass().getMethod("setDataReadySem", new java.lang.Class[]{com.ibm.dse.base.Semaphore.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one fallback, which ignores the parameter type.
					writeMethod = findMethod(getBeanClass(), "setDataReadySem", 1);
				}
				// Explicit pairing. If the getter's return type does not fit the setter's
				// parameter, this throws and the name-based fallback runs.
				aPropertyDescriptor = new PropertyDescriptor("dataReadySem", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback that derives the accessors from the name.
				aPropertyDescriptor = new PropertyDescriptor("dataReadySem", getBeanClass());
			}
			// Bound declaration.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			// Null result path.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Read-only property dataReceivedEventName.
	 */
	public PropertyDescriptor dataReceivedEventNamePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// No-argument getter lookup.
					readMethod = getBeanClass().getMethod("getDataReceivedEventName", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getDataReceivedEventName", 0);
				}
				// A null writer makes the descriptor read-only.
				aPropertyDescriptor = new PropertyDescriptor("dataReceivedEventName", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback that also requires a setDataReceivedEventName and fails without one.
				aPropertyDescriptor = new PropertyDescriptor("dataReceivedEventName", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			// False attribute, as on the other read-only properties.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			// Null when no descriptor was built.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Property defaultCodeSet, with a String-typed setter.
	 */
	public PropertyDescriptor defaultCodeSetPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getDefaultCodeSet", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getDefaultCodeSet", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// The setter must take java.lang.String exactly.
					writeMethod = getBeanClass().getMethod("setDefaultCodeSet", new java.lang.Class[]{java.lang.String.class});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one fallback.
					writeMethod = findMethod(getBeanClass(), "setDefaultCodeSet", 1);
				}
				// Explicit accessor pairing.
				aPropertyDescriptor = new PropertyDescriptor("defaultCodeSet", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Name-derived fallback.
				aPropertyDescriptor = new PropertyDescriptor("defaultCodeSet", getBeanClass());
			}
			// Bound declaration.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			// Returns null after a failed fallback.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Property definiteResponseSolicited, with a boolean setter.
	 */
	public PropertyDescriptor definiteResponseSolicitedPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// No-argument getter.
					readMethod = getBeanClass().getMethod("getDefiniteResponseSolicited", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getDefiniteResponseSolicited", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// Primitive boolean setter signature.
					writeMethod = getBeanClass().getMethod("setDefiniteResponseSolicited", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one setter fallback.
					writeMethod = findMethod(getBeanClass(), "setDefiniteResponseSolicited", 1);
				}
				// Explicit pairing.
				aPropertyDescriptor = new PropertyDescriptor("definiteResponseSolicited", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Name-derived fallback.
				aPropertyDescriptor = new PropertyDescriptor("definiteResponseSolicited", getBeanClass());
			}
			// Bound declaration.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			// Null result path.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Descriptor for the no-argument destroy method.
	 */
	public MethodDescriptor destroyMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// Exact lookup of destroy().
				aMethod = getBeanClass().getMethod("destroy", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback: any public no-argument destroy.
				aMethod = findMethod(getBeanClass(), "destroy", 0);
			}
			try {
				// Nothing to label.
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Plain descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Leaves the result null.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Descriptor for dispatchEvent, whose single argument is a DSEEventObject.
	 */
	public MethodDescriptor dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// The exact lookup requires that parameter type.
				aMethod = getBeanClass().getMethod("dispatchEvent", new java.lang.Class[]{com.ibm.dse.base.DSEEventObject.class});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback on name and one argument.
				aMethod = findMethod(getBeanClass(), "dispatchEvent", 1);
			}
			try {
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[1];
				{
					java.beans.ParameterDescriptor paramDescriptor0 = new java.beans.ParameterDescriptor();
					paramDescriptor0.setName("arg1");
					// Label anEvent for the event argument.
					paramDescriptor0.setDisplayName("anEvent");
					paramsArray[0] = paramDescriptor0;
				}
				// Labelled descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Unlabelled descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Null result path.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Property endBracketSent, with a boolean setter.
	 */
	public PropertyDescriptor endBracketSentPropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// No-argument getter lookup.
					readMethod = getBeanClass().getMethod("getEndBracketSent", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getEndBracketSent", 0);
				}
				java.lang.reflect.Method writeMethod = null;
				try {
					// Primitive boolean setter.
					writeMethod = getBeanClass().getMethod("setEndBracketSent", new java.lang.Class[]{Boolean.TYPE});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Arity-one fallback.
					writeMethod = findMethod(getBeanClass(), "setEndBracketSent", 1);
				}
				// Explicit pairing.
				aPropertyDescriptor = new PropertyDescriptor("endBracketSent", readMethod, writeMethod);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback that derives the accessors from the name.
				aPropertyDescriptor = new PropertyDescriptor("endBracketSent", getBeanClass());
			}
			// Bound declaration.
			aPropertyDescriptor.setBound(true);
		} catch (java.lang.Throwable ivjExc) {
			// Null when both constructors failed.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Read-only property errorReceivedEventName.
	 */
	public PropertyDescriptor errorReceivedEventNamePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method readMethod = null;
				try {
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getErrorReceivedEventName", new java.lang.Class[]{});
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getErrorReceivedEventName", 0);
				}
				// Read-only because the writer is null.
				aPropertyDescriptor = new PropertyDescriptor("errorReceivedEventName", readMethod, null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback that needs a setErrorReceivedEventName as well.
				aPropertyDescriptor = new PropertyDescriptor("errorReceivedEventName", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			// False attribute, like the other read-only properties.
			aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		} catch (java.lang.Throwable ivjExc) {
			// Leaves the result null.
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Descriptor for the no-argument establishSession method.
	 */
	public MethodDescriptor establishSessionMethodDescriptor() {
		MethodDescriptor aMethodDescriptor = null;
		try {
			java.lang.reflect.Method aMethod = null;
			try {
				// Exact lookup.
				aMethod = getBeanClass().getMethod("establishSession", new java.lang.Class[]{});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Fallback: any public no-argument establishSession.
				aMethod = findMethod(getBeanClass(), "establishSession", 0);
			}
			try {
				// Empty parameter metadata.
				java.beans.ParameterDescriptor[] paramsArray = new java.beans.ParameterDescriptor[0];
				aMethodDescriptor = new MethodDescriptor(aMethod, paramsArray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
				// Plain descriptor.
				aMethodDescriptor = new MethodDescriptor(aMethod);
			}
		} catch (java.lang.Throwable ivjExc) {
			// Null result path.
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}

	/**
	 * This method returns an instance of the PropertyDescriptor class for the establishSessionRetries feature.
	 */
public java.beans.PropertyDescriptor establishSessionRetriesPropertyDescriptor() {
	// Result for the establishSessionRetries property, whose setter takes a primitive int.
	java.beans.PropertyDescriptor establishSessionRetriesPropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method getEstablishSessionRetriesMethod = null;
			try {
				java.lang.Class args[] = {};
				// Exact no-argument getter lookup.
				getEstablishSessionRetriesMethod = getBeanClass().getMethod("getEstablishSessionRetries", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Zero-arity fallback for the getter.
				getEstablishSessionRetriesMethod = findMethod(getBeanClass(), "getEstablishSessionRetries", 0);
			}
			java.lang.Object writeMethodName = null;
			java.lang.reflect.Method setEstablishSessionRetriesMethod = null;
			try {
				// int.class is the primitive int type, so only setEstablishSessionRetries(int)
				// matches, not an Integer overload.
				java.lang.Class args[] = {int.class};
				// Exact setter lookup.
				setEstablishSessionRetriesMethod = getBeanClass().getMethod("setEstablishSessionRetries", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Arity-one fallback for the setter.
				setEstablishSessionRetriesMethod = findMethod(getBeanClass(), "setEstablishSessionRetries", 1);
			}
			// Explicit accessor pairing; the getter's return type must fit the int parameter.
			establishSessionRetriesPropertyDescriptor = new java.beans.PropertyDescriptor("establishSessionRetries", getEstablishSessionRetriesMethod, setEstablishSessionRetriesMethod);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback that derives the accessors from the name.
			establishSessionRetriesPropertyDescriptor = new java.beans.PropertyDescriptor("establishSessionRetries", getBeanClass());
		}
		// Bound declaration.
		establishSessionRetriesPropertyDescriptor.setBound(true);
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return establishSessionRetriesPropertyDescriptor;
}
/**
 * Returns the first public method of the class with the given name and number of parameters,
 * or null if there is none.
 */
public static java.lang.reflect.Method findMethod(java.lang.Class targetClass, java.lang.String methodName, int parameterCount) {
	// Any Throwable during the scan, such as a NullPointerException from a null targetClass, makes
	// the method return null, just like a miss.
	try {
		// getMethods returns only public methods, inherited and interface ones included, in no
		// particular order. When two overloads share a name and an arity, which one is found first
		// depends on that order.
		java.lang.reflect.Method methodList[] = targetClass.getMethods();
		for (int i=0; i < methodList.length; i++) {
			java.lang.reflect.Method method = methodList[i];
			// For example, a parameterCount of 1 matches
			// setFmhIncluded(boolean), but also any other one-argument method of that name.
			int paramLength = (method.getParameterTypes()).length;
			// Arity is tested before the name. With parameterCount 2 and the name messageReceived,
			// both messageReceived(Context, FormatElement) and messageReceived(Context, String)
			// pass, so a fallback may pick either.
			if (paramLength != parameterCount) 
				continue;
			if ((method.getName()).equals(methodName) == false) 
				continue;
			// The first hit wins, with no further check of parameter or return types.
			return method;
		}
		// No public method has that name and arity.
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
	// Descriptor for fireMessage(MessageEvent).
	java.beans.MethodDescriptor fireMessage_comibmdseservicescommsMessageEventMethodDescriptor = null;
	try {
		java.lang.reflect.Method fireMessageMethod = null;
		try {
			// The exact signature names MessageEvent through a class literal.
			java.lang.Class args[] = { com.ibm.dse.services.comms.MessageEvent.class };
			// Lookup on the bean class.
			fireMessageMethod = getBeanClass().getMethod("fireMessage", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Arity-one fallback.
			fireMessageMethod = findMethod(getBeanClass(), "fireMessage", 1);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[1];
			pd[0] = new java.beans.ParameterDescriptor();
			pd[0].setName("arg1");
			// Label event for the argument.
			pd[0].setDisplayName("event");
			// Labelled descriptor.
			fireMessage_comibmdseservicescommsMessageEventMethodDescriptor = new java.beans.MethodDescriptor(fireMessageMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Unlabelled descriptor.
			fireMessage_comibmdseservicescommsMessageEventMethodDescriptor = new java.beans.MethodDescriptor(fireMessageMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return fireMessage_comibmdseservicescommsMessageEventMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the firePropertyChange(java.lang.String arg1, java.lang.Object arg2, java.lang.Object arg3) method.
 */
public java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
	// Descriptor for the three-argument firePropertyChange.
	java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = null;
	try {
		java.lang.reflect.Method firePropertyChangeMethod = null;
		try {
			// Parameter types in declaration order: the property name as a String, then the old
			// and new values as Object.
			java.lang.Class args[] = { java.lang.String.class, java.lang.Object.class, java.lang.Object.class };
			firePropertyChangeMethod = getBeanClass().getMethod("firePropertyChange", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Arity-three fallback; any public three-argument firePropertyChange qualifies.
			firePropertyChangeMethod = findMethod(getBeanClass(), "firePropertyChange", 3);
		}
		try {
			// One descriptor per argument, in the same order as the type array.
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[3];
			pd[0] = new java.beans.ParameterDescriptor();
			pd[0].setName("arg1");
			// Labels follow the argument roles: propertyName, oldValue and newValue.
			pd[0].setDisplayName("propertyName");
			pd[1] = new java.beans.ParameterDescriptor();
			pd[1].setName("arg2");
			pd[1].setDisplayName("oldValue");
			pd[2] = new java.beans.ParameterDescriptor();
			pd[2].setName("arg3");
			pd[2].setDisplayName("newValue");
			// Descriptor with all three labels.
			firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = new java.beans.MethodDescriptor(firePropertyChangeMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Descriptor without labels.
			firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = new java.beans.MethodDescriptor(firePropertyChangeMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Leaves the result null.
		handleException(exc);
	}
	return firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor;
}
/**
 * This method returns an instance of the PropertyDescriptor class for the fmhHeaderSent feature.
 */
public java.beans.PropertyDescriptor fmhHeaderSentPropertyDescriptor() {
	// Result for the fmhHeaderSent property.
	java.beans.PropertyDescriptor fmhHeaderSentPropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method getFmhHeaderSentMethod = null;
			try {
				java.lang.Class args[] = {};
				// Exact no-argument getter lookup.
				getFmhHeaderSentMethod = getBeanClass().getMethod("getFmhHeaderSent", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Zero-arity fallback.
				getFmhHeaderSentMethod = findMethod(getBeanClass(), "getFmhHeaderSent", 0);
			}
			java.lang.Object writeMethodName = null;
			java.lang.reflect.Method setFmhHeaderSentMethod = null;
			try {
				// boolean.class is the same primitive type as Boolean.TYPE used elsewhere.
				java.lang.Class args[] = {boolean.class};
				// Exact setter lookup.
				setFmhHeaderSentMethod = getBeanClass().getMethod("setFmhHeaderSent", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Arity-one setter fallback.
				setFmhHeaderSentMethod = findMethod(getBeanClass(), "setFmhHeaderSent", 1);
			}
			// Explicit pairing of the two accessors.
			fmhHeaderSentPropertyDescriptor = new java.beans.PropertyDescriptor("fmhHeaderSent", getFmhHeaderSentMethod, setFmhHeaderSentMethod);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback that derives the accessors from the name.
			fmhHeaderSentPropertyDescriptor = new java.beans.PropertyDescriptor("fmhHeaderSent", getBeanClass());
		}
		// Bound declaration.
		fmhHeaderSentPropertyDescriptor.setBound(true);
	} catch (java.lang.Throwable exc) {
		// Null when no descriptor could be built.
		handleException(exc);
	}
	return fmhHeaderSentPropertyDescriptor;
}
/**
 * This method returns an instance of the PropertyDescriptor class for the fmhIncluded feature.
 */
public java.beans.PropertyDescriptor fmhIncludedPropertyDescriptor() {
	// Result for the fmhIncluded property.
	java.beans.PropertyDescriptor fmhIncludedPropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method getFmhIncludedMethod = null;
			try {
				java.lang.Class args[] = {};
				// No-argument getter lookup.
				getFmhIncludedMethod = getBeanClass().getMethod("getFmhIncluded", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Zero-arity fallback.
				getFmhIncludedMethod = findMethod(getBeanClass(), "getFmhIncluded", 0);
			}
			java.lang.Object writeMethodName = null;
			java.lang.reflect.Method setFmhIncludedMethod = null;
			try {
				java.lang.Class args[] = {boolean.class};
				// Setter with a primitive boolean parameter.
				setFmhIncludedMethod = getBeanClass().getMethod("setFmhIncluded", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Arity-one fallback.
				setFmhIncludedMethod = findMethod(getBeanClass(), "setFmhIncluded", 1);
			}
			// Explicit pairing.
			fmhIncludedPropertyDescriptor = new java.beans.PropertyDescriptor("fmhIncluded", getFmhIncludedMethod, setFmhIncludedMethod);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Name-derived fallback.
			fmhIncludedPropertyDescriptor = new java.beans.PropertyDescriptor("fmhIncluded", getBeanClass());
		}
		// Bound declaration.
		fmhIncludedPropertyDescriptor.setBound(true);
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return fmhIncludedPropertyDescriptor;
}
/**
 * This method returns an instance of the PropertyDescriptor class for the free feature.
 */
public java.beans.PropertyDescriptor freePropertyDescriptor() {
	// Read-only property free, whose reader is isFree rather than a get-prefixed method.
	java.beans.PropertyDescriptor freePropertyDescriptor = null;
	try {
		try {
			java.lang.Object readMethodName = null;
			java.lang.reflect.Method isFreeMethod = null;
			try {
				java.lang.Class args[] = {};
				// Exact lookup of isFree().
				isFreeMethod = getBeanClass().getMethod("isFree", args);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
				// Zero-arity fallback, still by the name isFree.
				isFreeMethod = findMethod(getBeanClass(), "isFree", 0);
			}
			// Passing isFree explicitly keeps the is-prefix reader, and the null writer makes the
			// property read-only.
			freePropertyDescriptor = new java.beans.PropertyDescriptor("free", isFreeMethod, null);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback that tries isFree before getFree but also needs a setFree, and throws
			// without one.
			freePropertyDescriptor = new java.beans.PropertyDescriptor("free", getBeanClass());
		}
		freePropertyDescriptor.setBound(true);
		// False attribute, as on the other read-only properties.
		freePropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable exc) {
		// Leaves the result null.
		handleException(exc);
	}
	return freePropertyDescriptor;
}
/**
 * This method returns additional BeanInfo objects
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	// Stays null when there is nothing to add or a step fails.
	java.beans.BeanInfo result[] = null;
	java.beans.BeanInfo beanInfo = null;
	java.lang.Class superClass = null;
	try {
		// Takes the described class, Lu0SnaSession, from the bean descriptor and steps to its
		// direct superclass.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (java.lang.Throwable exc) {
		// A null bean descriptor makes the dereference above throw, and the method reports no
		// additional BeanInfo.
		return result;
	}
	try {
		// Asks the Introspector for the superclass's BeanInfo. Returning it lets the Introspector
		// merge inherited properties, methods and events with the ones listed in this class.
		beanInfo = java.beans.Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException exc) {
	}
	if (beanInfo != null) {
		// A single-element array holding the superclass information.
		result = new java.beans.BeanInfo[1];
		result[0] = beanInfo;
	}
	return result;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getAutomaticSessionEstablishment() method.
 */
public java.beans.MethodDescriptor getAutomaticSessionEstablishmentMethodDescriptor() {
	// Describes the getter that automaticSessionEstablishmentPropertyDescriptor also uses as its
	// reader, here as an invocable method listed by getMethodDescriptors.
	java.beans.MethodDescriptor getAutomaticSessionEstablishmentMethodDescriptor = null;
	try {
		java.lang.reflect.Method getAutomaticSessionEstablishmentMethod = null;
		try {
			// Empty array: the getter takes no arguments.
			java.lang.Class args[] = {};
			getAutomaticSessionEstablishmentMethod = getBeanClass().getMethod("getAutomaticSessionEstablishment", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback that accepts any public no-argument method of that name.
			getAutomaticSessionEstablishmentMethod = findMethod(getBeanClass(), "getAutomaticSessionEstablishment", 0);
		}
		try {
			// Zero-length parameter array, since there is nothing to label.
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			getAutomaticSessionEstablishmentMethodDescriptor = new java.beans.MethodDescriptor(getAutomaticSessionEstablishmentMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Same Method, without the parameter array.
			getAutomaticSessionEstablishmentMethodDescriptor = new java.beans.MethodDescriptor(getAutomaticSessionEstablishmentMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getAutomaticSessionEstablishmentMethodDescriptor;
}
/**
 * This method returns the class of the described bean.
 */
public static java.lang.Class getBeanClass() {
	// Static, and used by every builder; each reflective lookup on the bean goes through this
	// Class.
	return com.ibm.dse.services.comms.Lu0SnaSession.class;
}
public static java.lang.String getBeanClassName() {
	// Fully qualified name of the class getBeanClass returns.
	return "com.ibm.dse.services.comms.Lu0SnaSession";
}
/**
 * This method returns the BeanDescriptor for this BeanInfo.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor getBeanDescriptor = null;
	try {
		// A new BeanDescriptor is created on every call, with no customizer class.
		getBeanDescriptor = new java.beans.BeanDescriptor(com.ibm.dse.services.comms.Lu0SnaSession.class);
	} catch (java.lang.Throwable exc) {
	}
	// Null only if the constructor threw; getAdditionalBeanInfo then returns null too.
	return getBeanDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getBIDManaged() method.
 */
public java.beans.MethodDescriptor getBIDManagedMethodDescriptor() {
	// Describes getBIDManaged, the reader of the BIDManaged property, as a plain method.
	java.beans.MethodDescriptor getBIDManagedMethodDescriptor = null;
	try {
		java.lang.reflect.Method getBIDManagedMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact no-argument lookup.
			getBIDManagedMethod = getBeanClass().getMethod("getBIDManaged", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getBIDManagedMethod = findMethod(getBeanClass(), "getBIDManaged", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Descriptor with the empty parameter array.
			getBIDManagedMethodDescriptor = new java.beans.MethodDescriptor(getBIDManagedMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Plain descriptor.
			getBIDManagedMethodDescriptor = new java.beans.MethodDescriptor(getBIDManagedMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Leaves the result null.
		handleException(exc);
	}
	return getBIDManagedMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getBind() method.
 */
public java.beans.MethodDescriptor getBindMethodDescriptor() {
	// Describes getBind, which is also the only accessor of the read-only bind property.
	java.beans.MethodDescriptor getBindMethodDescriptor = null;
	try {
		java.lang.reflect.Method getBindMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getBindMethod = getBeanClass().getMethod("getBind", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getBindMethod = findMethod(getBeanClass(), "getBind", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Descriptor with empty parameter metadata.
			getBindMethodDescriptor = new java.beans.MethodDescriptor(getBindMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Second-choice descriptor.
			getBindMethodDescriptor = new java.beans.MethodDescriptor(getBindMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getBindMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getChaining() method.
 */
public java.beans.MethodDescriptor getChainingMethodDescriptor() {
	// Describes getChaining as a method, in addition to its role as the reader of the chaining
	// property.
	java.beans.MethodDescriptor getChainingMethodDescriptor = null;
	try {
		java.lang.reflect.Method getChainingMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact no-argument lookup.
			getChainingMethod = getBeanClass().getMethod("getChaining", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback on name and zero arity.
			getChainingMethod = findMethod(getBeanClass(), "getChaining", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Descriptor with the empty parameter array.
			getChainingMethodDescriptor = new java.beans.MethodDescriptor(getChainingMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Plain descriptor.
			getChainingMethodDescriptor = new java.beans.MethodDescriptor(getChainingMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getChainingMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getClosedEventName() method.
 */
public java.beans.MethodDescriptor getClosedEventNameMethodDescriptor() {
	// Describes getClosedEventName as an invocable method.
	java.beans.MethodDescriptor getClosedEventNameMethodDescriptor = null;
	try {
		java.lang.reflect.Method getClosedEventNameMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getClosedEventNameMethod = getBeanClass().getMethod("getClosedEventName", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getClosedEventNameMethod = findMethod(getBeanClass(), "getClosedEventName", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getClosedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getClosedEventNameMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getClosedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getClosedEventNameMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Leaves the result null.
		handleException(exc);
	}
	return getClosedEventNameMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getCloseIssued() method.
 */
public java.beans.MethodDescriptor getCloseIssuedMethodDescriptor() {
	// Describes getCloseIssued as a method.
	java.beans.MethodDescriptor getCloseIssuedMethodDescriptor = null;
	try {
		java.lang.reflect.Method getCloseIssuedMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact no-argument lookup.
			getCloseIssuedMethod = getBeanClass().getMethod("getCloseIssued", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback search.
			getCloseIssuedMethod = findMethod(getBeanClass(), "getCloseIssued", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Descriptor with the empty parameter array.
			getCloseIssuedMethodDescriptor = new java.beans.MethodDescriptor(getCloseIssuedMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Plain descriptor.
			getCloseIssuedMethodDescriptor = new java.beans.MethodDescriptor(getCloseIssuedMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getCloseIssuedMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getCompression() method.
 */
public java.beans.MethodDescriptor getCompressionMethodDescriptor() {
	// Describes getCompression as a method.
	java.beans.MethodDescriptor getCompressionMethodDescriptor = null;
	try {
		java.lang.reflect.Method getCompressionMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getCompressionMethod = getBeanClass().getMethod("getCompression", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getCompressionMethod = findMethod(getBeanClass(), "getCompression", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getCompressionMethodDescriptor = new java.beans.MethodDescriptor(getCompressionMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getCompressionMethodDescriptor = new java.beans.MethodDescriptor(getCompressionMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getCompressionMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDataReadySem() method.
 */
public java.beans.MethodDescriptor getDataReadySemMethodDescriptor() {
	// Describes getDataReadySem, which returns the Semaphore that the dataReadySem property
	// exposes.
	java.beans.MethodDescriptor getDataReadySemMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDataReadySemMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getDataReadySemMethod = getBeanClass().getMethod("getDataReadySem", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getDataReadySemMethod = findMethod(getBeanClass(), "getDataReadySem", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getDataReadySemMethodDescriptor = new java.beans.MethodDescriptor(getDataReadySemMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getDataReadySemMethodDescriptor = new java.beans.MethodDescriptor(getDataReadySemMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getDataReadySemMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDataReceivedEventName() method.
 */
public java.beans.MethodDescriptor getDataReceivedEventNameMethodDescriptor() {
	// Describes getDataReceivedEventName as a method.
	java.beans.MethodDescriptor getDataReceivedEventNameMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDataReceivedEventNameMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getDataReceivedEventNameMethod = getBeanClass().getMethod("getDataReceivedEventName", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getDataReceivedEventNameMethod = findMethod(getBeanClass(), "getDataReceivedEventName", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getDataReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getDataReceivedEventNameMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getDataReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getDataReceivedEventNameMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getDataReceivedEventNameMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDefaultCodeSet() method.
 */
public java.beans.MethodDescriptor getDefaultCodeSetMethodDescriptor() {
	// Describes getDefaultCodeSet as a method.
	java.beans.MethodDescriptor getDefaultCodeSetMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDefaultCodeSetMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact no-argument lookup.
			getDefaultCodeSetMethod = getBeanClass().getMethod("getDefaultCodeSet", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback search.
			getDefaultCodeSetMethod = findMethod(getBeanClass(), "getDefaultCodeSet", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getDefaultCodeSetMethodDescriptor = new java.beans.MethodDescriptor(getDefaultCodeSetMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getDefaultCodeSetMethodDescriptor = new java.beans.MethodDescriptor(getDefaultCodeSetMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getDefaultCodeSetMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getDefiniteResponseSolicited() method.
 */
public java.beans.MethodDescriptor getDefiniteResponseSolicitedMethodDescriptor() {
	// Describes getDefiniteResponseSolicited as a method.
	java.beans.MethodDescriptor getDefiniteResponseSolicitedMethodDescriptor = null;
	try {
		java.lang.reflect.Method getDefiniteResponseSolicitedMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getDefiniteResponseSolicitedMethod = getBeanClass().getMethod("getDefiniteResponseSolicited", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getDefiniteResponseSolicitedMethod = findMethod(getBeanClass(), "getDefiniteResponseSolicited", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getDefiniteResponseSolicitedMethodDescriptor = new java.beans.MethodDescriptor(getDefiniteResponseSolicitedMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getDefiniteResponseSolicitedMethodDescriptor = new java.beans.MethodDescriptor(getDefiniteResponseSolicitedMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getDefiniteResponseSolicitedMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getEndBracketSent() method.
 */
public java.beans.MethodDescriptor getEndBracketSentMethodDescriptor() {
	// Describes getEndBracketSent as a method.
	java.beans.MethodDescriptor getEndBracketSentMethodDescriptor = null;
	try {
		java.lang.reflect.Method getEndBracketSentMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getEndBracketSentMethod = getBeanClass().getMethod("getEndBracketSent", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getEndBracketSentMethod = findMethod(getBeanClass(), "getEndBracketSent", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getEndBracketSentMethodDescriptor = new java.beans.MethodDescriptor(getEndBracketSentMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getEndBracketSentMethodDescriptor = new java.beans.MethodDescriptor(getEndBracketSentMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getEndBracketSentMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getErrorReceivedEventName() method.
 */
public java.beans.MethodDescriptor getErrorReceivedEventNameMethodDescriptor() {
	// Describes getErrorReceivedEventName as a method.
	java.beans.MethodDescriptor getErrorReceivedEventNameMethodDescriptor = null;
	try {
		java.lang.reflect.Method getErrorReceivedEventNameMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getErrorReceivedEventNameMethod = getBeanClass().getMethod("getErrorReceivedEventName", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getErrorReceivedEventNameMethod = findMethod(getBeanClass(), "getErrorReceivedEventName", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getErrorReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getErrorReceivedEventNameMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getErrorReceivedEventNameMethodDescriptor = new java.beans.MethodDescriptor(getErrorReceivedEventNameMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getErrorReceivedEventNameMethodDescriptor;
}
/**
 * This method returns an instance of the MethodDescriptor class for the getEstablishSessionRetries() method.
 */
public java.beans.MethodDescriptor getEstablishSessionRetriesMethodDescriptor() {
	// Describes getEstablishSessionRetries as a method.
	java.beans.MethodDescriptor getEstablishSessionRetriesMethodDescriptor = null;
	try {
		java.lang.reflect.Method getEstablishSessionRetriesMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact lookup.
			getEstablishSessionRetriesMethod = getBeanClass().getMethod("getEstablishSessionRetries", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getEstablishSessionRetriesMethod = findMethod(getBeanClass(), "getEstablishSessionRetries", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getEstablishSessionRetriesMethodDescriptor = new java.beans.MethodDescriptor(getEstablishSessionRetriesMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getEstablishSessionRetriesMethodDescriptor = new java.beans.MethodDescriptor(getEstablishSessionRetriesMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getEstablishSessionRetriesMethodDescriptor;
}
/**
 * This method returns the event set descriptors.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	// Builds all twelve event sets in a fixed order. Each builder returns null on its own failure,
	// so the array keeps its length and may contain null elements.
	try {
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
	// The caller receives the array as built, null elements included.
	return eventSets; }
	catch (java.lang.Throwable exc) {
	handleException(exc);
	// Reached only if a Throwable escaped a builder. A null return tells the Introspector to
	// discover the event sets by its own reflection.
	return null;}
}
/**
 * This method returns an instance of the MethodDescriptor class for the getFmhHeaderSent() method.
 */
public java.beans.MethodDescriptor getFmhHeaderSentMethodDescriptor() {
	// Describes getFmhHeaderSent as a method.
	java.beans.MethodDescriptor getFmhHeaderSentMethodDescriptor = null;
	try {
		java.lang.reflect.Method getFmhHeaderSentMethod = null;
		try {
			java.lang.Class args[] = {};
			// Exact no-argument lookup.
			getFmhHeaderSentMethod = getBeanClass().getMethod("getFmhHeaderSent", args);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Zero-arity fallback.
			getFmhHeaderSentMethod = findMethod(getBeanClass(), "getFmhHeaderSent", 0);
		}
		try {
			java.beans.ParameterDescriptor pd[] = new java.beans.ParameterDescriptor[0];
			// Preferred descriptor.
			getFmhHeaderSentMethodDescriptor = new java.beans.MethodDescriptor(getFmhHeaderSentMethod,pd);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
			// Fallback descriptor.
			getFmhHeaderSentMethodDescriptor = new java.beans.MethodDescriptor(getFmhHeaderSentMethod);
		}
	} catch (java.lang.Throwable exc) {
		// Null result path.
		handleException(exc);
	}
	return getFmhHeaderSentMethodDescriptor;
}

    public MethodDescriptor getFmhIncludedMethodDescriptor() {
        // Describes getFmhIncluded, the reader of the fmhIncluded property, as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup with an empty type array.
                method = getBeanClass().getMethod("getFmhIncluded", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback on name and zero arity.
                method = findMethod(getBeanClass(), "getFmhIncluded", 0);
            }
            try {
                // Empty initializer: there are no parameters to label.
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getHostApplicationNameMethodDescriptor() {
        // Describes getHostApplicationName as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getHostApplicationName", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getHostApplicationName", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getInUseMethodDescriptor() {
        // Describes getInUse as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getInUse", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getInUse", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getLastMessageReceivedMethodDescriptor() {
        // Describes getLastMessageReceived, which returns the value that the lastMessageReceived
        // property also exposes.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getLastMessageReceived", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getLastMessageReceived", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getLastRuReceivedMethodDescriptor() {
        // Describes getLastRuReceived as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getLastRuReceived", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getLastRuReceived", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getLastRuSentMethodDescriptor() {
        // Describes getLastRuSent as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getLastRuSent", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getLastRuSent", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getLastSenseMethodDescriptor() {
        // Describes getLastSense as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getLastSense", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getLastSense", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getListenThreadSemMethodDescriptor() {
        // Describes getListenThreadSem, which returns the Semaphore behind the listenThreadSem
        // property.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getListenThreadSem", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getListenThreadSem", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getLuNameMethodDescriptor() {
        // Describes getLuName as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getLuName", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getLuName", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getManageResponsesMethodDescriptor() {
        // Describes getManageResponses as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getManageResponses", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getManageResponses", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getMessageToLuMethodDescriptor() {
        // Describes getMessageToLu as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getMessageToLu", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getMessageToLu", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // One descriptor per described bean method, in a fixed order, with registration
            // methods first, then lifecycle and messaging methods, getters and setters. A builder
            // that failed contributes a null element rather than shortening the array. Where
            // overloads share a name and arity, two entries can end up naming the same Method if
            // both exact lookups failed and findMethod returned the same match.
            MethodDescriptor methodDescriptors[] = {
                addBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor(),
                addMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor(),
                addMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor(),
                addNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor(),
                addPositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor(),
                addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
                addSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor(),
                addSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor(),
                addSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor(),
                addSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor(),
                addUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor(),
                addUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor(),
                bidMethodDescriptor(),
                closeMethodDescriptor(),
                closeSessionMethodDescriptor(),
                create_comibmdsebaseHashtableMethodDescriptor(),
                destroyMethodDescriptor(),
                dispatchEvent_comibmdsebaseDSEEventObjectMethodDescriptor(),
                establishSessionMethodDescriptor(),
                fireMessage_comibmdseservicescommsMessageEventMethodDescriptor(),
                firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(),
                getAutomaticSessionEstablishmentMethodDescriptor(),
                getBIDManagedMethodDescriptor(),
                getBindMethodDescriptor(),
                getChainingMethodDescriptor(),
                getClosedEventNameMethodDescriptor(),
                getCloseIssuedMethodDescriptor(),
                getCompressionMethodDescriptor(),
                getDataReadySemMethodDescriptor(),
                getDataReceivedEventNameMethodDescriptor(),
                getDefaultCodeSetMethodDescriptor(),
                getDefiniteResponseSolicitedMethodDescriptor(),
                getEndBracketSentMethodDescriptor(),
                getErrorReceivedEventNameMethodDescriptor(),
                getEstablishSessionRetriesMethodDescriptor(),
                getFmhHeaderSentMethodDescriptor(),
                getFmhIncludedMethodDescriptor(),
                getHostApplicationNameMethodDescriptor(),
                getInUseMethodDescriptor(),
                getLastMessageReceivedMethodDescriptor(),
                getLastRuReceivedMethodDescriptor(),
                getLastRuSentMethodDescriptor(),
                getLastSenseMethodDescriptor(),
                getListenThreadSemMethodDescriptor(),
                getLuNameMethodDescriptor(),
                getManageResponsesMethodDescriptor(),
                getMessageToLuMethodDescriptor(),
                getOpenedEventNameMethodDescriptor(),
                getReceivingChainMethodDescriptor(),
                getResponsePendingToReceiveMethodDescriptor(),
                getResponseRequiredMethodDescriptor(),
                getSendingChainMethodDescriptor(),
                getSeqNumberMethodDescriptor(),
                getSessionIdMethodDescriptor(),
                getSessionStatusMethodDescriptor(),
                getTimeBetweenRetriesMethodDescriptor(),
                handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
                initInstanceMethodDescriptor(),
                initMethodDescriptor(),
                isFreeMethodDescriptor(),
                isOfflineMethodDescriptor(),
                messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor(),
                messageReceivedMethodDescriptor(),
                openMethodDescriptor(),
                peekMessageReceivedMethodDescriptor(),
                readMethodDescriptor(),
                receive_long_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                receive_long_comibmdsebaseContext_javalangStringMethodDescriptor(),
                receive_longMethodDescriptor(),
                receiveData_longMethodDescriptor(),
                removeBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor(),
                removeMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor(),
                removeMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor(),
                removeNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor(),
                removePositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor(),
                removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
                removeSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor(),
                removeSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor(),
                removeSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor(),
                removeSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor(),
                removeUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor(),
                removeUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor(),
                runMethodDescriptor(),
                send_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                send_comibmdsebaseContext_javalangStringMethodDescriptor(),
                send_javalangStringMethodDescriptor(),
                sendCancelMethodDescriptor(),
                sendCommand_javalangStringMethodDescriptor(),
                sendData_javalangStringMethodDescriptor(),
                sendFic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                sendFic_comibmdsebaseContext_javalangStringMethodDescriptor(),
                sendFic_javalangStringMethodDescriptor(),
                sendLic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                sendLic_comibmdsebaseContext_javalangStringMethodDescriptor(),
                sendLic_javalangStringMethodDescriptor(),
                sendMic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor(),
                sendMic_comibmdsebaseContext_javalangStringMethodDescriptor(),
                sendMic_javalangStringMethodDescriptor(),
                sendNegativeResponse_javalangStringMethodDescriptor(),
                sendPositiveResponseMethodDescriptor(),
                sendReadyToReceiveMethodDescriptor(),
                sendReceive_javalangString_longMethodDescriptor(),
                setAutomaticSessionEstablishment_booleanMethodDescriptor(),
                setBIDManaged_booleanMethodDescriptor(),
                setBindMethodDescriptor(),
                setChaining_booleanMethodDescriptor(),
                setCompression_booleanMethodDescriptor(),
                setDataReadySem_comibmdsebaseSemaphoreMethodDescriptor(),
                setDefaultCodeSet_javalangStringMethodDescriptor(),
                setDefiniteResponseSolicited_booleanMethodDescriptor(),
                setEndBracketSent_booleanMethodDescriptor(),
                setEstablishSessionRetries_intMethodDescriptor(),
                setFmhHeaderSent_booleanMethodDescriptor(),
                setFmhIncluded_booleanMethodDescriptor(),
                setHostApplicationName_javalangStringMethodDescriptor(),
                setInUse_booleanMethodDescriptor(),
                setLastMessageReceived_comibmdseservicescommsLu0MessageMethodDescriptor(),
                setLastMessageReceivedDataMethodDescriptor(),
                setLastRuReceived_comibmdseservicescommsLu0MessageMethodDescriptor(),
                setLastRuSent_comibmdseservicescommsLu0MessageMethodDescriptor(),
                setLastSense_javalangStringMethodDescriptor(),
                setListenThreadSem_comibmdsebaseSemaphoreMethodDescriptor(),
                setLuName_javalangStringMethodDescriptor(),
                setManageResponses_booleanMethodDescriptor(),
                setMessageToLu_booleanMethodDescriptor(),
                setReceivingChain_javalangStringMethodDescriptor(),
                setResponsePendingToReceive_booleanMethodDescriptor(),
                setResponseRequired_booleanMethodDescriptor(),
                setSendingChain_booleanMethodDescriptor(),
                setSeqNumber_javalangStringMethodDescriptor(),
                setSessionId_javalangStringMethodDescriptor(),
                setSessionStatus_javalangStringMethodDescriptor(),
                setTimeBetweenRetries_intMethodDescriptor(),
                stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor(),
                stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor(),
                terminateMethodDescriptor(),
                write_comibmdseservicescommsLuaCommonMethodDescriptor(),
            };
            // The trailing comma before the closing brace is legal in a Java array initializer and
            // adds no element.
            return methodDescriptors;
        }
        catch( Throwable t ) {
            handleException (t);
            // A Throwable escaping any builder discards the whole array. The null tells the
            // Introspector to reflect on the bean's methods itself.
            return null;
        }
    }

    public MethodDescriptor getOpenedEventNameMethodDescriptor() {
        // Describes getOpenedEventName, which is also the reader of the read-only openedEventName
        // property.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getOpenedEventName", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getOpenedEventName", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Collects every property descriptor in a fixed, roughly alphabetical order. A builder
            // that failed leaves a null element in its slot.
            PropertyDescriptor properties[] = {
                automaticSessionEstablishmentPropertyDescriptor(),
                BIDManagedPropertyDescriptor(),
                bindPropertyDescriptor(),
                chainingPropertyDescriptor(),
                closedEventNamePropertyDescriptor(),
                closeIssuedPropertyDescriptor(),
                compressionPropertyDescriptor(),
                dataReadySemPropertyDescriptor(),
                dataReceivedEventNamePropertyDescriptor(),
                defaultCodeSetPropertyDescriptor(),
                definiteResponseSolicitedPropertyDescriptor(),
                endBracketSentPropertyDescriptor(),
                errorReceivedEventNamePropertyDescriptor(),
                establishSessionRetriesPropertyDescriptor(),
                fmhHeaderSentPropertyDescriptor(),
                fmhIncludedPropertyDescriptor(),
                freePropertyDescriptor(),
                hostApplicationNamePropertyDescriptor(),
                inUsePropertyDescriptor(),
                lastMessageReceivedPropertyDescriptor(),
                lastRuReceivedPropertyDescriptor(),
                lastRuSentPropertyDescriptor(),
                lastSensePropertyDescriptor(),
                listenThreadSemPropertyDescriptor(),
                luNamePropertyDescriptor(),
                manageResponsesPropertyDescriptor(),
                messageToLuPropertyDescriptor(),
                offlinePropertyDescriptor(),
                openedEventNamePropertyDescriptor(),
                receivingChainPropertyDescriptor(),
                responsePendingToReceivePropertyDescriptor(),
                responseRequiredPropertyDescriptor(),
                sendingChainPropertyDescriptor(),
                seqNumberPropertyDescriptor(),
                sessionIdPropertyDescriptor(),
                sessionStatusPropertyDescriptor(),
                synchronousModePropertyDescriptor(),
                timeBetweenRetriesPropertyDescriptor(),
            };
            // Returned as built, possible null elements included.
            return properties;
        }
        catch( Throwable t ) {
            handleException (t);
            // A Throwable escaping a builder drops the whole array. The null tells the
            // Introspector to derive properties from the accessor names by reflection.
            return null;
        }
    }

    public MethodDescriptor getReceivingChainMethodDescriptor() {
        // Describes getReceivingChain as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getReceivingChain", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getReceivingChain", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

    public MethodDescriptor getResponsePendingToReceiveMethodDescriptor() {
        // Describes getResponsePendingToReceive as a method.
        MethodDescriptor descriptor = null;
        try {
            Method method = null;
            try {
                // Exact lookup.
                method = getBeanClass().getMethod("getResponsePendingToReceive", new Class[] {});
            }
            catch (Throwable t) {
                handleException(t);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getResponsePendingToReceive", 0);
            }
            try {
                ParameterDescriptor[] parameterDescriptors = { };
                // Preferred descriptor.
                descriptor = new MethodDescriptor(method,parameterDescriptors);
            }
            catch (Throwable t) {
                handleException(t);
                // Fallback descriptor.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable t) {
            // Null result path.
            handleException(t);
        }
        return descriptor;
    }

	public MethodDescriptor getResponseRequiredMethodDescriptor() {
		// Describes getResponseRequired; md stays null if nothing could be built.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				// Args is assigned inside the try, so a failure before the lookup still reaches
				// the fallback.
				Args = new Class[0];
				// Exact no-argument lookup.
				M = getBeanClass().getMethod("getResponseRequired", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "getResponseRequired", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Descriptor with the empty parameter array.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Plain descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSendingChainMethodDescriptor() {
		// Describes getSendingChain; sendingChainPropertyDescriptor pairs it with
		// setSendingChain(boolean).
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("getSendingChain", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "getSendingChain", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSeqNumberMethodDescriptor() {
		// Describes getSeqNumber as a method.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("getSeqNumber", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "getSeqNumber", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSessionIdMethodDescriptor() {
		// Describes getSessionId as a method.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("getSessionId", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "getSessionId", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getSessionStatusMethodDescriptor() {
		// Describes getSessionStatus as a method.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("getSessionStatus", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "getSessionStatus", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor getTimeBetweenRetriesMethodDescriptor() {
		// Describes getTimeBetweenRetries as a method.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("getTimeBetweenRetries", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "getTimeBetweenRetries", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
		// Describes the four-argument handleEvent. A three-argument overload is described
		// separately, and the differing arity keeps their fallbacks apart.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				// Types in declaration order: the event name, the notifier name, the Context, and
				// a final String.
				Args = new Class[4];
				Args[0] = String.class;
				Args[1] = String.class;
				Args[2] = Context.class;
				Args[3] = String.class;
				// Exact lookup. It fails if any parameter type differs, for example if the last
				// parameter were not a String.
				M = getBeanClass().getMethod("handleEvent", Args);
			} catch (Throwable t) {
				handleException(t);
				// Arity-four fallback. It cannot return the three-argument overload, but it would
				// take any other public four-argument handleEvent.
				M = findMethod(getBeanClass(), "handleEvent", 4);
			}

			try {
				// One descriptor for each of the four arguments, in order.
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
				// The fourth argument is labelled aTID.
				p4.setDisplayName( "aTID" );
				PDs[3] = p4;
				// Descriptor with all four labels.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Plain descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor handleEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
		// Describes the three-argument handleEvent overload.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				// Event name, notifier name and Context, without the trailing String of the other
				// overload.
				Args = new Class[3];
				Args[0] = String.class;
				Args[1] = String.class;
				Args[2] = Context.class;
				// Exact three-parameter lookup.
				M = getBeanClass().getMethod("handleEvent", Args);
			} catch (Throwable t) {
				handleException(t);
				// Arity-three fallback.
				M = findMethod(getBeanClass(), "handleEvent", 3);
			}

			try {
				// Three labelled parameter descriptors.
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
				// Descriptor with the labels attached.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Plain descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	/**
	 * Every catch block in this class passes its Throwable here. The body is empty, so failures
	 * leave no trace, and each caller continues with its fallback or returns null.
	 */
	private void handleException(Throwable t) {
	}

	public PropertyDescriptor hostApplicationNamePropertyDescriptor() {
		// Result for the hostApplicationName property, whose setter takes a String.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					// Args is reused, first as the empty getter signature and then as the
					// one-String setter signature.
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getHostApplicationName", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getHostApplicationName", 0);
				}

				try {
					// Replaces Args with a one-slot array for the setter.
					Args = new Class[1];
					Args[0] = String.class;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setHostApplicationName", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setHostApplicationName", 1);
				}
				// Explicit accessor pairing.
				pd = new PropertyDescriptor( "hostApplicationName", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Fallback that derives the accessors from the name.
				pd = new PropertyDescriptor( "hostApplicationName", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

	public MethodDescriptor initInstanceMethodDescriptor() {
		// Describes initInstance() as a method.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("initInstance", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "initInstance", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor initMethodDescriptor() {
		// Describes init(), which is distinct from initInstance() above.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("init", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "init", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public PropertyDescriptor inUsePropertyDescriptor() {
		// Result for the inUse property, whose setter takes a primitive boolean.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getInUse", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getInUse", 0);
				}

				try {
					Args = new Class[1];
					// Boolean.TYPE selects the primitive boolean setter.
					Args[0] = Boolean.TYPE;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setInUse", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setInUse", 1);
				}
				// Explicit pairing.
				pd = new PropertyDescriptor( "inUse", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Fallback that derives the accessors from the name.
				pd = new PropertyDescriptor( "inUse", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

	public MethodDescriptor isFreeMethodDescriptor() {
		// Describes isFree() as a method; freePropertyDescriptor uses the same Method as its
		// reader.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("isFree", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "isFree", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public MethodDescriptor isOfflineMethodDescriptor() {
		// Describes isOffline() as a method; offlinePropertyDescriptor uses it as its only
		// accessor.
		MethodDescriptor md = null;

		try {
			Method M = null;
			Class Args[];

			try {
				Args = new Class[0];
				// Exact lookup.
				M = getBeanClass().getMethod("isOffline", Args);
			} catch (Throwable t) {
				handleException(t);
				// Zero-arity fallback.
				M = findMethod(getBeanClass(), "isOffline", 0);
			}

			try {
				ParameterDescriptor PDs[] = new ParameterDescriptor[0];
				// Preferred descriptor.
				md = new MethodDescriptor( M, PDs );
			} catch (Throwable t) {
				handleException(t);
				// Fallback descriptor.
				md = new MethodDescriptor( M );
			}
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return md;
	}

	public PropertyDescriptor lastMessageReceivedPropertyDescriptor() {
		// Result for the lastMessageReceived property, whose setter takes an Lu0Message.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getLastMessageReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getLastMessageReceived", 0);
				}

				try {
					Args = new Class[1];
					// The setter must take Lu0Message exactly.
					Args[0] = Lu0Message.class;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setLastMessageReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setLastMessageReceived", 1);
				}
				// Explicit pairing. The getter's return type must fit Lu0Message, or the
				// constructor throws.
				pd = new PropertyDescriptor( "lastMessageReceived", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Fallback that derives the accessors from the name.
				pd = new PropertyDescriptor( "lastMessageReceived", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor lastRuReceivedPropertyDescriptor() {
		// Result for lastRuReceived, whose setter also takes an Lu0Message.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getLastRuReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getLastRuReceived", 0);
				}

				try {
					Args = new Class[1];
					// Setter parameter type Lu0Message.
					Args[0] = Lu0Message.class;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setLastRuReceived", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setLastRuReceived", 1);
				}
				// Explicit pairing.
				pd = new PropertyDescriptor( "lastRuReceived", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Name-derived fallback.
				pd = new PropertyDescriptor( "lastRuReceived", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor lastRuSentPropertyDescriptor() {
		// Result for lastRuSent, with an Lu0Message setter.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getLastRuSent", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getLastRuSent", 0);
				}

				try {
					Args = new Class[1];
					// Setter parameter type Lu0Message.
					Args[0] = Lu0Message.class;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setLastRuSent", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setLastRuSent", 1);
				}
				// Explicit pairing.
				pd = new PropertyDescriptor( "lastRuSent", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Name-derived fallback.
				pd = new PropertyDescriptor( "lastRuSent", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor lastSensePropertyDescriptor() {
		// Result for lastSense, with a String setter.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getLastSense", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getLastSense", 0);
				}

				try {
					Args = new Class[1];
					// Setter parameter type String.
					Args[0] = String.class;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setLastSense", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setLastSense", 1);
				}
				// Explicit pairing.
				pd = new PropertyDescriptor( "lastSense", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Name-derived fallback.
				pd = new PropertyDescriptor( "lastSense", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

	public PropertyDescriptor listenThreadSemPropertyDescriptor() {
		// Result for listenThreadSem, whose accessors exchange a Semaphore.
		PropertyDescriptor pd = null;

		try {
			try {
				Method getM = null;
				Method setM = null;
				Class Args[];

				try {
					Args = new Class[0];
					// Exact getter lookup.
					getM = getBeanClass().getMethod("getListenThreadSem", Args);
				} catch (Throwable t) {
					handleException(t);
					// Zero-arity fallback.
					getM = findMethod(getBeanClass(), "getListenThreadSem", 0);
				}

				try {
					Args = new Class[1];
					// Setter parameter type Semaphore, resolved through the import.
					Args[0] = Semaphore.class;
					// Exact setter lookup.
					setM = getBeanClass().getMethod("setListenThreadSem", Args);
				} catch (Throwable t) {
					handleException(t);
					// Arity-one fallback.
					setM = findMethod(getBeanClass(), "setListenThreadSem", 1);
				}
				// Explicit pairing.
				pd = new PropertyDescriptor( "listenThreadSem", getM, setM);
			} catch (Throwable t) {
				handleException(t);
				// Name-derived fallback.
				pd = new PropertyDescriptor( "listenThreadSem", getBeanClass() );
			}
			// Bound declaration.
			pd.setBound(true);
		} catch (Throwable t) {
			// Null result path.
			handleException(t);
		}
		return pd;
	}

// Each descriptor looks up its methods by exact signature first and falls back to a lookup by name and argument count.
public PropertyDescriptor luNamePropertyDescriptor()
{
	// Result for the luName property, whose setter takes a String.
	PropertyDescriptor luNamePropertyDescriptor = null;
	try {
		try {
			Method getLuNameMethod = null;
			try { 
				Class[] createParms = {};
				// No-argument getter.
				getLuNameMethod =  getBeanClass().getMethod("getLuName", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Zero-arity fallback.
				getLuNameMethod =  findMethod(getBeanClass(),"getLuName", 0);
			}

			Method setLuNameMethod = null;
			try { 
				// Setter parameter type String.
				Class[] createParms = {String.class};
				setLuNameMethod =  getBeanClass().getMethod("setLuName", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				setLuNameMethod =  findMethod(getBeanClass(),"setLuName", 1);
			}

			// Explicit accessor pairing.
			luNamePropertyDescriptor = new PropertyDescriptor("luName", getLuNameMethod, setLuNameMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			// Name-derived fallback.
			luNamePropertyDescriptor = new PropertyDescriptor("luName", getBeanClass());
		}
		// Bound declaration.
		luNamePropertyDescriptor.setBound(true);
	}
	catch(Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return luNamePropertyDescriptor;
}

public PropertyDescriptor manageResponsesPropertyDescriptor()
{
	// Result for the manageResponses property, with a boolean setter.
	PropertyDescriptor manageResponsesPropertyDescriptor = null;
	try {
		try {
			Method getManageResponsesMethod = null;
			try { 
				Class[] createParms = {};
				// No-argument getter lookup.
				getManageResponsesMethod =  getBeanClass().getMethod("getManageResponses", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Zero-arity fallback.
				getManageResponsesMethod =  findMethod(getBeanClass(),"getManageResponses", 0);
			}

			Method setManageResponsesMethod = null;
			try { 
				// Primitive boolean setter signature.
				Class[] createParms = {Boolean.TYPE};
				setManageResponsesMethod =  getBeanClass().getMethod("setManageResponses", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				setManageResponsesMethod =  findMethod(getBeanClass(),"setManageResponses", 1);
			}

			// Explicit pairing.
			manageResponsesPropertyDescriptor = new PropertyDescriptor("manageResponses", getManageResponsesMethod, setManageResponsesMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			// Name-derived fallback.
			manageResponsesPropertyDescriptor = new PropertyDescriptor("manageResponses", getBeanClass());
		}
		// Bound declaration.
		manageResponsesPropertyDescriptor.setBound(true);
	}
	catch(Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return manageResponsesPropertyDescriptor;
}

public MethodDescriptor messageReceivedMethodDescriptor() {
	// Describes the no-argument messageReceived. The two-argument overloads are described
	// separately, and a zero-argument fallback cannot collide with them.
	MethodDescriptor messageReceivedMethodDescriptor = null;
	try {
		Method method = null;
		try {
			Class[] createParms = {};
			// Exact lookup with no parameters.
			method =  getBeanClass().getMethod("messageReceived", createParms);
		}
		catch(Throwable t) {
			handleException(t);
			// Zero-arity fallback.
			method =  findMethod(getBeanClass(),"messageReceived", 0);
		}

		try {
			// Nothing to label.
			ParameterDescriptor[] parameterDescriptors = {};
			// Preferred descriptor.
			messageReceivedMethodDescriptor = new MethodDescriptor(method, parameterDescriptors);
		}
		catch(Throwable exception) {
			handleException(exception);
			// Plain descriptor.
			messageReceivedMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messageReceivedMethodDescriptor;
}

public EventSetDescriptor messageCancelledEventSetDescriptor() {
	// Builds the messageCancelled event set from one listener method and the bean's add and remove
	// methods.
	EventSetDescriptor messageCancelledEventSetDescriptor = null;
	try {
		try {
			// The listener-method descriptor comes from the builder just below; a null from it
			// becomes a null element here.
			MethodDescriptor[] mds = {messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodEventDescriptor()};

			Method addListenerMethod = null;
			try { 
				Class[] createParms = {MessageCancelledListener.class};
				// Exact add lookup with the MessageCancelledListener class literal.
				addListenerMethod =  getBeanClass().getMethod("addMessageCancelledListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				addListenerMethod =  findMethod(getBeanClass(),"addMessageCancelledListener", 1);
			}

			Method removeListenerMethod = null;
			try { 
				Class[] createParms = {MessageCancelledListener.class};
				// Exact remove lookup.
				removeListenerMethod =  getBeanClass().getMethod("removeMessageCancelledListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				removeListenerMethod =  findMethod(getBeanClass(),"removeMessageCancelledListener", 1);
			}

			// Full form with the prepared listener-method descriptor and both registration
			// Methods.
			messageCancelledEventSetDescriptor = new EventSetDescriptor("messageCancelled", MessageCancelledListener.class, mds, addListenerMethod, removeListenerMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			// The single listener method name is looked up on MessageCancelledListener by the
			// fallback constructor.
			String[] eventNames = {"messageCancelled"};
			// Name-based fallback, which throws IntrospectionException if the listener method or
			// either registration method is absent.
			messageCancelledEventSetDescriptor = new EventSetDescriptor(getBeanClass(), "messageCancelled", MessageCancelledListener.class, eventNames, "addMessageCancelledListener", "removeMessageCancelledListener");
		}
	}
	catch (Throwable exception) {
		// A failed fallback leaves the event set null.
		handleException(exception);
	}
	return messageCancelledEventSetDescriptor;
}

public MethodDescriptor messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodEventDescriptor() {
	// Describes MessageCancelledListener.messageCancelled(MessageCancelledEvent), the listener
	// side of the event set above.
	MethodDescriptor messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			Class[] createParms = {MessageCancelledEvent.class};
			// Looked up on the listener interface, not the bean class.
			method =  MessageCancelledListener.class.getMethod("messageCancelled", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			// Fallback on the interface, by name and one argument.
			method =  findMethod(MessageCancelledListener.class, "messageCancelled", 1);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[1];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			// Label event for the argument.
			parmDescs[0].setDisplayName("event");

			// Labelled descriptor.
			messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			// Plain descriptor.
			messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor;
}

public EventSetDescriptor messageEventSetDescriptor() {
	// Builds the event set named message around MessageListener.
	EventSetDescriptor messageEventSetDescriptor = null;
	try {
		try {
			// A single listener method, described by the builder below.
			MethodDescriptor[] mds = {messagemessage_comibmdseservicescommsMessageEventMethodEventDescriptor()};

			Method addListenerMethod = null;
			try { 
				Class[] createParms = {MessageListener.class};
				// Exact add lookup.
				addListenerMethod =  getBeanClass().getMethod("addMessageListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				addListenerMethod =  findMethod(getBeanClass(),"addMessageListener", 1);
			}

			Method removeListenerMethod = null;
			try { 
				Class[] createParms = {MessageListener.class};
				// Exact remove lookup.
				removeListenerMethod =  getBeanClass().getMethod("removeMessageListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				removeListenerMethod =  findMethod(getBeanClass(),"removeMessageListener", 1);
			}

			// Full form.
			messageEventSetDescriptor = new EventSetDescriptor("message", MessageListener.class, mds, addListenerMethod, removeListenerMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			// The listener method name for the fallback constructor.
			String[] eventNames = {"message"};
			// Name-based fallback, which throws if any of the three methods is absent.
			messageEventSetDescriptor = new EventSetDescriptor(getBeanClass(), "message", MessageListener.class, eventNames, "addMessageListener", "removeMessageListener");
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messageEventSetDescriptor;
}

public MethodDescriptor messagemessage_comibmdseservicescommsMessageEventMethodEventDescriptor() {
	// Describes MessageListener.message(MessageEvent).
	MethodDescriptor messagemessage_comibmdseservicescommsMessageEventMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			Class[] createParms = {MessageEvent.class};
			// Lookup on the listener interface.
			method =  MessageListener.class.getMethod("message", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			// Fallback on the interface.
			method =  findMethod(MessageListener.class, "message", 1);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[1];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			// Label event for the argument.
			parmDescs[0].setDisplayName("event");

			// Labelled descriptor.
			messagemessage_comibmdseservicescommsMessageEventMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			// Plain descriptor.
			messagemessage_comibmdseservicescommsMessageEventMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messagemessage_comibmdseservicescommsMessageEventMethodDescriptor;
}

public MethodDescriptor messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
	// Describes messageReceived(Context, FormatElement), one of two messageReceived overloads
	// taking two arguments.
	MethodDescriptor messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			// The exact types separate this overload from the one taking a String format name.
			Class[] createParms = {Context.class, FormatElement.class};
			// Exact lookup.
			method =  getBeanClass().getMethod("messageReceived", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			// This arity-two fallback cannot tell the two overloads apart, so it returns whichever
			// getMethods lists first.
			method =  findMethod(getBeanClass(),"messageReceived", 2);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[2];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			// Labels aContext and aFormat, in argument order.
			parmDescs[0].setDisplayName("aContext");
			parmDescs[1] = new ParameterDescriptor();
			parmDescs[1].setName("arg2");
			parmDescs[1].setDisplayName("aFormat");

			// Labelled descriptor.
			messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			// Plain descriptor.
			messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor;
}

public MethodDescriptor messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor() {
	// Describes messageReceived(Context, String), the overload that takes a format name instead of
	// a FormatElement.
	MethodDescriptor messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			// The String second parameter is what distinguishes this lookup.
			Class[] createParms = {Context.class, String.class};
			// Exact lookup.
			method =  getBeanClass().getMethod("messageReceived", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			// Same ambiguity as the FormatElement overload: the fallback may return either
			// two-argument messageReceived.
			method =  findMethod(getBeanClass(),"messageReceived", 2);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[2];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			parmDescs[0].setDisplayName("aContext");
			parmDescs[1] = new ParameterDescriptor();
			parmDescs[1].setName("arg2");
			// The second argument is labelled aFormatName.
			parmDescs[1].setDisplayName("aFormatName");

			// Labelled descriptor.
			messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			// Plain descriptor.
			messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor;
}

public PropertyDescriptor messageToLuPropertyDescriptor()
{
	// Result for the messageToLu property, with a boolean setter.
	PropertyDescriptor messageToLuPropertyDescriptor = null;
	try {
		try {
			Method getMessageToLuMethod = null;
			try { 
				Class[] createParms = {};
				// No-argument getter lookup.
				getMessageToLuMethod =  getBeanClass().getMethod("getMessageToLu", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Zero-arity fallback.
				getMessageToLuMethod =  findMethod(getBeanClass(),"getMessageToLu", 0);
			}

			Method setMessageToLuMethod = null;
			try { 
				// Primitive boolean setter signature.
				Class[] createParms = {Boolean.TYPE};
				setMessageToLuMethod =  getBeanClass().getMethod("setMessageToLu", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				setMessageToLuMethod =  findMethod(getBeanClass(),"setMessageToLu", 1);
			}

			// Explicit pairing.
			messageToLuPropertyDescriptor = new PropertyDescriptor("messageToLu", getMessageToLuMethod, setMessageToLuMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			// Name-derived fallback.
			messageToLuPropertyDescriptor = new PropertyDescriptor("messageToLu", getBeanClass());
		}
		// Bound declaration.
		messageToLuPropertyDescriptor.setBound(true);
	}
	catch(Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return messageToLuPropertyDescriptor;
}

public EventSetDescriptor negativeResponseEventSetDescriptor() {
	// Builds the negativeResponse event set.
	EventSetDescriptor negativeResponseEventSetDescriptor = null;
	try {
		try {
			// The listener-method descriptor comes from the builder below, which resolves its
			// types through the cached fields.
			MethodDescriptor[] mds = {negativeResponsenegativeResponse_comibmdseservicescommsNegativeResponseEventMethodEventDescriptor()};

			Method addListenerMethod = null;
			try { 
				Class[] createParms = {NegativeResponseListener.class};
				// Exact add lookup with the class literal.
				addListenerMethod =  getBeanClass().getMethod("addNegativeResponseListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				addListenerMethod =  findMethod(getBeanClass(),"addNegativeResponseListener", 1);
			}

			Method removeListenerMethod = null;
			try { 
				Class[] createParms = {NegativeResponseListener.class};
				// Exact remove lookup.
				removeListenerMethod =  getBeanClass().getMethod("removeNegativeResponseListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				// Arity-one fallback.
				removeListenerMethod =  findMethod(getBeanClass(),"removeNegativeResponseListener", 1);
			}

			// Full form.
			negativeResponseEventSetDescriptor = new EventSetDescriptor("negativeResponse", NegativeResponseListener.class, mds, addListenerMethod, removeListenerMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			// Listener method name for the fallback constructor.
			String[] eventNames = {"negativeResponse"};
			// Name-based fallback.
			negativeResponseEventSetDescriptor = new EventSetDescriptor(getBeanClass(), "negativeResponse", NegativeResponseListener.class, eventNames, "addNegativeResponseListener", "removeNegativeResponseListener");
		}
	}
	catch (Throwable exception) {
		// Null result path.
		handleException(exception);
	}
	return negativeResponseEventSetDescriptor;
}


	public java.beans.MethodDescriptor negativeResponsenegativeResponse_comibmdseservicescommsNegativeResponseEventMethodEventDescriptor() {
		// Describes NegativeResponseListener.negativeResponse(NegativeResponseEvent), with both
		// types resolved through the cached Class fields.
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[1];

				// Resolves the event type first, since it forms the single parameter.
				Class cls = class$com$ibm$dse$services$comms$NegativeResponseEvent;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.services.comms.NegativeResponseEvent");
					} catch (java.lang.ClassNotFoundException exc) {
						// A missing event class is caught below, and the fallback then searches by
						// name.
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseEvent = cls;
				}
				methodParams[0] = cls;

				// Then the listener interface that declares the method.
				Class interfaceClass = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = interfaceClass;
				}
				// Exact lookup on the interface.
				method = interfaceClass.getMethod("negativeResponse", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Re-resolves the listener type because the failure may have happened before it
				// was cached. If Class.forName fails here, the Error leaves this catch, reaches
				// the outer one, and the result is null.
				Class interfaceClass = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = interfaceClass;
				}
				// Fallback on the interface, by name and one argument.
				method = findMethod(interfaceClass, "negativeResponse", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				// Label event for the argument.
				methodParams[0].setDisplayName("event");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public java.beans.PropertyDescriptor offlinePropertyDescriptor() {
		// Read-only property offline, whose reader is isOffline.
		java.beans.PropertyDescriptor propertyDescriptor = null;

		try { // exceptions

			try {
				Method getMethod = null;
				// get property and register bound type
				try { // exception when no such method found
					final Class[] getMethodParams = new Class[0];
					// Exact no-argument lookup of isOffline.
					getMethod = getBeanClass().getMethod("isOffline", getMethodParams);
				} catch (Throwable exc) { // no such property
					handleException(exc);
					// Zero-arity fallback.
					getMethod = findMethod(getBeanClass(), "isOffline", 0);
				}
				// no set method available...
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"offline",
						getMethod,
						null);
			} catch (Throwable exc) {
				handleException(exc);
				// Fallback that tries isOffline and also needs a setOffline writer; without one it
				// throws and the result is null.
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"offline",
						getBeanClass());
			}

			// set attributes
			propertyDescriptor.setBound(true);
			// Boolean.valueOf returns the shared false instance. The value matches the other
			// read-only properties.
			propertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));

		} catch (Throwable exc) { // exceptions
			// Null result path.
			handleException(exc);
		}

		return propertyDescriptor;
	}
	/**
	 * Returns the descriptor of the openedEventName property.
	 */
	public java.beans.PropertyDescriptor openedEventNamePropertyDescriptor() {
		// Read-only property openedEventName.
		java.beans.PropertyDescriptor propertyDescriptor = null;

		try { // exceptions

			try {
				Method getMethod = null;
				// get property and register bound type
				try { // exception when no such method found
					final Class[] getMethodParams = new Class[0];
					// Exact getter lookup.
					getMethod = getBeanClass().getMethod("getOpenedEventName", getMethodParams);
				} catch (Throwable exc) { // no such property
					handleException(exc);
					// Zero-arity fallback.
					getMethod = findMethod(getBeanClass(), "getOpenedEventName", 0);
				}
				// no set method available...
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"openedEventName",
						getMethod,
						null);
			} catch (Throwable exc) {
				handleException(exc);
				// Fallback that needs a setOpenedEventName too.
				propertyDescriptor = new java.beans.PropertyDescriptor(
						"openedEventName",
						getBeanClass());
			}

			// set attributes
			propertyDescriptor.setBound(true);
			// False attribute, like the other read-only properties.
			propertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.valueOf(false));

		} catch (Throwable exc) { // exceptions
			// Null result path.
			handleException(exc);
		}

		return propertyDescriptor;
	}

	public java.beans.MethodDescriptor openMethodDescriptor() {
		// Describes the no-argument open method.
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[0];
				// Exact lookup.
				method = getBeanClass().getMethod("open", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Zero-arity fallback.
				method = findMethod(getBeanClass(), "open", 0);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
				};
				// Descriptor with the empty parameter array.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public java.beans.MethodDescriptor peekMessageReceivedMethodDescriptor() {
		// Describes the no-argument peekMessageReceived method.
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[0];
				// Exact lookup.
				method = getBeanClass().getMethod("peekMessageReceived", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Zero-arity fallback.
				method = findMethod(getBeanClass(), "peekMessageReceived", 0);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
				};
				// Preferred descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public java.beans.EventSetDescriptor positiveResponseEventSetDescriptor() {
		// Builds the positiveResponse event set, with PositiveResponseListener resolved through
		// the cached field at each step. Only the first resolution can call Class.forName; later
		// reads find the stored Class.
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

					// The listener type is the parameter of the add method.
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
					// Exact add lookup.
					method = getBeanClass().getMethod("addPositiveResponseListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					// Arity-one fallback.
					method = findMethod(getBeanClass(), "addPositiveResponseListener", 1);
				}
				// Copies the found add method before the variable is reused for the remove lookup.
				java.lang.reflect.Method addListenerMethod = method;

				// remove method 
				method = null;

				try {
					Class[] methodParams = new Class[1];

					// Same cached listener type, now for the remove method's parameter.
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
					// Exact remove lookup.
					method = getBeanClass().getMethod("removePositiveResponseListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					// Arity-one fallback.
					method = findMethod(getBeanClass(), "removePositiveResponseListener", 1);
				}
				// Keeps the remove method apart from the add method copied above.
				java.lang.reflect.Method removeListenerMethod = method;

				// construct the actual EventSetDescriptor
				Class cls = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (cls == null) {
					try {
						cls = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = cls;
				}

				// Full form with the listener-method descriptor and both registration Methods.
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
				// The fallback needs the bean class and the listener type; a load failure here
				// reaches the outer catch.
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
				// Name-based fallback, which throws IntrospectionException if positiveResponse or
				// either registration method is absent.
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
			// Null result path.
			handleException(exc);
		}

		return eventSetDescriptor;
	}

	public java.beans.MethodDescriptor positiveResponsepositiveResponse_comibmdseservicescommsPositiveResponseEventMethodEventDescriptor() {
		// Describes PositiveResponseListener.positiveResponse(PositiveResponseEvent).
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[1];

				// Event type first, since it is the method's single parameter.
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

				// Listener interface that declares the method.
				Class interfaceClass = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc) {
						throw new java.lang.NoClassDefFoundError(exc.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = interfaceClass;
				}
				// Exact lookup on the interface.
				method = interfaceClass.getMethod("positiveResponse", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Resolves the interface again for the fallback, in case the failure came before
				// it was cached.
				Class interfaceClass = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (interfaceClass == null) {
					try {
						interfaceClass = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (java.lang.ClassNotFoundException exc2) {
						throw new java.lang.NoClassDefFoundError(exc2.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = interfaceClass;
				}
				// Fallback on the interface.
				method = findMethod(interfaceClass, "positiveResponse", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				// Label event.
				methodParams[0].setDisplayName("event");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public java.beans.EventSetDescriptor propertyChangeEventSetDescriptor() {
		// Builds the propertyChange event set around java.beans.PropertyChangeListener, the
		// listener type through which bound properties are reported.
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

					// Cached platform listener type for the add method's parameter.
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
					// Exact add lookup.
					method = getBeanClass().getMethod("addPropertyChangeListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					// Arity-one fallback.
					method = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
				}
				// Copies the add method before the variable is reused.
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
					// Exact remove lookup.
					method = getBeanClass().getMethod("removePropertyChangeListener", methodParams);
				} catch (Throwable exc) {
					handleException(exc);
					// Arity-one fallback.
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

				// Full form.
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
				// Name-based fallback on the bean class.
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
			// Null result path.
			handleException(exc);
		}

		return eventSetDescriptor;
	}

	public java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
		// Describes PropertyChangeListener.propertyChange(PropertyChangeEvent).
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[1];

				// The event type, java.beans.PropertyChangeEvent, taken through the cache.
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
				// Exact lookup on the interface.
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
				// Fallback on the interface.
				method = findMethod(interfaceClass, "propertyChange", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				// The label here is evt rather than event.
				methodParams[0].setDisplayName("evt");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Returns the descriptor of the read() method.
	 */
	public java.beans.MethodDescriptor readMethodDescriptor() {
		// Result slot for read(); it is null if nothing could be built.
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[0];
				// Exact lookup.
				method = getBeanClass().getMethod("read", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Zero-arity fallback.
				method = findMethod(getBeanClass(), "read", 0);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
				};
				// Descriptor with the empty parameter array.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public java.beans.MethodDescriptor receive_long_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
		// Describes receive(long, Context, FormatElement), one of two three-argument receive
		// overloads.
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[3];
				// long.class is the primitive long type, so a Long-object parameter would not
				// match.
				methodParams[0] = long.class;

				// Context is resolved through the cache.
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

				// Reuses cls for the FormatElement type, which distinguishes this overload from
				// the String one.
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
				// Exact lookup.
				method = getBeanClass().getMethod("receive", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// This arity-three fallback cannot tell the two receive overloads apart.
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
				// Labels aTimeout, aContext and aFormat, in argument order.
				methodParams[0].setDisplayName("aTimeout");
				methodParams[1].setName("arg2");
				methodParams[1].setDisplayName("aContext");
				methodParams[2].setName("arg3");
				methodParams[2].setDisplayName("aFormat");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public java.beans.MethodDescriptor receive_long_comibmdsebaseContext_javalangStringMethodDescriptor() {
		// Describes receive(long, Context, String), the overload that takes a format name.
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[3];
				// Primitive long timeout as the first parameter.
				methodParams[0] = long.class;

				// Context type from the cache.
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

				// String type from its cache field; this final parameter separates this overload
				// from the FormatElement one.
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
				// Exact lookup.
				method = getBeanClass().getMethod("receive", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Arity-three fallback, which may return either three-argument receive.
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
				// Third label aFormatName.
				methodParams[2].setDisplayName("aFormatName");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	/**
	 * Returns the descriptor of the receive(long) method.
	 */
	public java.beans.MethodDescriptor receive_longMethodDescriptor() {
		// Describes the one-argument receive(long).
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				// Only the primitive long parameter.
				Class[] methodParams = new Class[] {
					long.class
				};
				method = getBeanClass().getMethod("receive", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Arity-one fallback; other receive overloads have three arguments, so they cannot
				// match.
				method = findMethod(getBeanClass(), "receive", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				// Label aTimeout.
				methodParams[0].setDisplayName("aTimeout");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}
	/**
	 * Returns the descriptor of the receiveData(long) method.
	 */
	public java.beans.MethodDescriptor receiveData_longMethodDescriptor() {
		// Describes receiveData(long).
		java.beans.MethodDescriptor methodDescriptor = null;
		try { // exceptions

			// method 
			Method method = null;

			try {
				Class[] methodParams = new Class[] {
					long.class
				};
				// Exact lookup.
				method = getBeanClass().getMethod("receiveData", methodParams);
			} catch (Throwable exc) {
				// method not found
				handleException(exc);
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "receiveData", 1);
			}

			try {
				// parameters
				java.beans.ParameterDescriptor methodParams[] = {
					new java.beans.ParameterDescriptor()
				};
				methodParams[0].setName("arg1");
				// Label aTimeout.
				methodParams[0].setDisplayName("aTimeout");
				// Labelled descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method, methodParams);
			} catch (Throwable exc) {
				handleException(exc);
				// Plain descriptor.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}

		} catch (Throwable exc) {
			// Null result path.
			handleException(exc);
		}
		return methodDescriptor;
	}

	public PropertyDescriptor receivingChainPropertyDescriptor() {
			// Result for the receivingChain property, whose setter takes a String.
			PropertyDescriptor target = null;
			try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] nopars = new Class[ 0];	
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getReceivingChain", nopars);
				
				} catch (Throwable e) {
					handleException(e) ;
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getReceivingChain", 0);
				}
				
				try {
					Class[] oneparm = new Class[1];
					// Reads the cached String Class straight into the parameter array; the null
					// check below fills it on first use.
					oneparm[0] = class$java$lang$String;
					if (oneparm[0] == null) { 
						try {
							oneparm[0] = Class.forName("java.lang.String");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						// Stores the resolved Class for later builders.
						class$java$lang$String = oneparm[0];
					}	
					// Exact setter lookup.
					writeMethod = getBeanClass().getMethod("setReceivingChain", oneparm);
				} catch (Throwable e) {
					handleException(e) ;
					// Arity-one fallback.
					writeMethod = findMethod(getBeanClass(), "setReceivingChain", 1);
				}
				// Explicit pairing. The getter's return type must fit String, or the constructor
				// throws.
				target = new PropertyDescriptor("receivingChain", readMethod, writeMethod);
		
			} catch (Throwable e) {
				handleException(e) ;
				// Name-derived fallback.
				target = new PropertyDescriptor("receivingChain", getBeanClass());
			}
			// Bound declaration.
			target.setBound(true);
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeBIDReceivedListener_comibmdseservicescommsBIDReceivedListenerMethodDescriptor() {
			// Describes removeBIDReceivedListener(BIDReceivedListener).
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type, shared with the add builder.
				pars[0] = class$com$ibm$dse$services$comms$BIDReceivedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.BIDReceivedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					// Caches the loaded Class.
					class$com$ibm$dse$services$comms$BIDReceivedListener = pars[0];
				}

				// Exact lookup on the bean class.
				method = getBeanClass().getMethod("removeBIDReceivedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeBIDReceivedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // Uses the same newListener label as the add descriptor, although this
					 // argument is the listener being removed.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeMessageCancelledListener_comibmdseservicescommsMessageCancelledListenerMethodDescriptor() {
			// Describes removeMessageCancelledListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$MessageCancelledListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.MessageCancelledListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageCancelledListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeMessageCancelledListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeMessageCancelledListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeMessageListener_comibmdseservicescommsMessageListenerMethodDescriptor() {
			// Describes removeMessageListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$MessageListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.MessageListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$MessageListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeMessageListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeMessageListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeNegativeResponseListener_comibmdseservicescommsNegativeResponseListenerMethodDescriptor() {
			// Describes removeNegativeResponseListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type, shared with the add and listener-method builders.
				pars[0] = class$com$ibm$dse$services$comms$NegativeResponseListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.NegativeResponseListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$NegativeResponseListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeNegativeResponseListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeNegativeResponseListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removePositiveResponseListener_comibmdseservicescommsPositiveResponseListenerMethodDescriptor() {
			// Describes removePositiveResponseListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$PositiveResponseListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.PositiveResponseListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$PositiveResponseListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removePositiveResponseListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removePositiveResponseListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
			// Describes removePropertyChangeListener(PropertyChangeListener).
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached platform listener type.
				pars[0] = class$java$beans$PropertyChangeListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("java.beans.PropertyChangeListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$java$beans$PropertyChangeListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removePropertyChangeListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // Label listener, matching the add descriptor for this platform type.
					 parameterDescriptor.setDisplayName("listener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeSessionClosedListener_comibmdseservicescommsSessionClosedListenerMethodDescriptor() {
			// Describes removeSessionClosedListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$SessionClosedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionClosedListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeSessionClosedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeSessionClosedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeSessionDownListener_comibmdseservicescommsSessionDownListenerMethodDescriptor() {
			// Describes removeSessionDownListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$SessionDownListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionDownListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeSessionDownListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeSessionDownListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeSessionEstablishedListener_comibmdseservicescommsSessionEstablishedListenerMethodDescriptor() {
			// Describes removeSessionEstablishedListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$SessionEstablishedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionEstablishedListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeSessionEstablishedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeSessionEstablishedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeSessionNotEstablishedListener_comibmdseservicescommsSessionNotEstablishedListenerMethodDescriptor() {
			// Describes removeSessionNotEstablishedListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$SessionNotEstablishedListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.SessionNotEstablishedListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$SessionNotEstablishedListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeSessionNotEstablishedListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeSessionNotEstablishedListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeUnsolicitedMessageCancelledListener_comibmdseservicescommsUnsolicitedMessageCancelledListenerMethodDescriptor() {
			// Describes removeUnsolicitedMessageCancelledListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageCancelledListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageCancelledListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeUnsolicitedMessageCancelledListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeUnsolicitedMessageCancelledListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor removeUnsolicitedMessageListener_comibmdseservicescommsUnsolicitedMessageListenerMethodDescriptor() {
			// Describes removeUnsolicitedMessageListener.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[1];
				// Cached listener type.
				pars[0] = class$com$ibm$dse$services$comms$UnsolicitedMessageListener;
				if (pars[0] == null) {
					try {
							pars[0] = Class.forName("com.ibm.dse.services.comms.UnsolicitedMessageListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$com$ibm$dse$services$comms$UnsolicitedMessageListener = pars[0];
				}

				// Exact lookup.
				method = getBeanClass().getMethod("removeUnsolicitedMessageListener", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Arity-one fallback.
				method = findMethod(getBeanClass(), "removeUnsolicitedMessageListener", 1);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[1];
					 ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
					 
					 parameterDescriptor.setName("arg1");
					 // newListener label.
					 parameterDescriptor.setDisplayName("newListener");
					 parameterDescriptors[0]= parameterDescriptor;

			 
					 // Labelled descriptor.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public PropertyDescriptor responsePendingToReceivePropertyDescriptor() {
			// Result for the responsePendingToReceive property, with a boolean setter.
			PropertyDescriptor target = null;
			try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] nopars = new Class[ 0];	
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getResponsePendingToReceive", nopars);
				
				} catch (Throwable e) {
					handleException(e) ;
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getResponsePendingToReceive", 0);
				}
				
				try {
					Class[] oneparm = new Class[1];
					// Primitive boolean setter parameter.
					oneparm[0] = Boolean.TYPE;
				
					// Exact setter lookup.
					writeMethod = getBeanClass().getMethod("setResponsePendingToReceive", oneparm);
				} catch (Throwable e) {
					handleException(e) ;
					// Arity-one fallback.
					writeMethod = findMethod(getBeanClass(), "setResponsePendingToReceive", 1);
				}
				// Explicit pairing.
				target = new PropertyDescriptor("responsePendingToReceive", readMethod, writeMethod);
		
			} catch (Throwable e) {
				handleException(e) ;
				// Name-derived fallback.
				target = new PropertyDescriptor("responsePendingToReceive", getBeanClass());
			}
			// Bound declaration.
			target.setBound(true);
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public PropertyDescriptor responseRequiredPropertyDescriptor() {
			// Result for the responseRequired property, with a boolean setter.
			PropertyDescriptor target = null;
			try {
			try {
				java.lang.reflect.Method readMethod = null;
				java.lang.reflect.Method writeMethod = null;
				try {
					Class[] nopars = new Class[ 0];	
					// Exact getter lookup.
					readMethod = getBeanClass().getMethod("getResponseRequired", nopars);
				
				} catch (Throwable e) {
					handleException(e) ;
					// Zero-arity fallback.
					readMethod = findMethod(getBeanClass(), "getResponseRequired", 0);
				}
				
				try {
					Class[] oneparm = new Class[1];
					// Primitive boolean setter parameter.
					oneparm[0] = Boolean.TYPE;
				
					// Exact setter lookup.
					writeMethod = getBeanClass().getMethod("setResponseRequired", oneparm);
				} catch (Throwable e) {
					handleException(e) ;
					// Arity-one fallback.
					writeMethod = findMethod(getBeanClass(), "setResponseRequired", 1);
				}
				// Explicit pairing.
				target = new PropertyDescriptor("responseRequired", readMethod, writeMethod);
		
			} catch (Throwable e) {
				handleException(e) ;
				// Name-derived fallback.
				target = new PropertyDescriptor("responseRequired", getBeanClass());
			}
			// Bound declaration.
			target.setBound(true);
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}

public MethodDescriptor runMethodDescriptor() {
			// Describes the no-argument run method.
			MethodDescriptor target = null;
			try {
			java.lang.reflect.Method method = null;
			try {
				Class[] pars = new Class[0];
				
				
				// Exact lookup.
				method = getBeanClass().getMethod("run", pars);
			} catch (Throwable e) {
				handleException(e) ;
				// Zero-arity fallback.
				method = findMethod(getBeanClass(), "run", 0);
			}
			
			try {
					 ParameterDescriptor [] parameterDescriptors= new ParameterDescriptor[0];
					 
			 
					 // Descriptor with the empty parameter array.
					 target = new MethodDescriptor(method, parameterDescriptors);
					
			} catch (Throwable e) {
				handleException(e) ;
				// Plain descriptor.
				target = new MethodDescriptor(method);
			}
			} catch (Throwable e) {
				// Null result path.
				handleException(e) ;
			}
			return target;
		}


    public MethodDescriptor send_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        // Returns from inside the inner tries. The trailing return null runs only after the outer
        // catch, for example when both constructors failed on a null Method.
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                // Context and FormatElement, in this order, select the FormatElement overload of
                // send.
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("send", args);
            } catch (Throwable exc) {
                handleException(exc);
                // This arity-two fallback cannot tell send(Context, FormatElement) from
                // send(Context, String).
                mth = findMethod(getBeanClass(), "send", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                // Labels aContext and aFormat.
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                descriptors[1].setDisplayName("aFormat");
                // Labelled descriptor, returned directly.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor, returned directly.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return below.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor send_comibmdsebaseContext_javalangStringMethodDescriptor() {
        // Describes send(Context, String), the format-name variant.
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                // The String second parameter distinguishes this overload.
                args[1] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("send", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-two fallback, which may return either two-argument send.
                mth = findMethod(getBeanClass(), "send", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Label aFormatName for the second argument.
                descriptors[1].setDisplayName("aFormatName");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor send_javalangStringMethodDescriptor() {
        // Describes send(String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("send", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-one fallback; the other send overloads take two arguments.
                mth = findMethod(getBeanClass(), "send", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                // Label aString.
                descriptors[0].setDisplayName("aString");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendCancelMethodDescriptor() {
        // Describes the no-argument sendCancel.
        try {
            Method mth = null;
            try {
                Class[] args = new Class[0];
                // Exact lookup.
                mth = getBeanClass().getMethod("sendCancel", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Zero-arity fallback.
                mth = findMethod(getBeanClass(), "sendCancel", 0);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[0];
                // Descriptor with the empty parameter array.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendCommand_javalangStringMethodDescriptor() {
        // Describes sendCommand(String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendCommand", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-one fallback.
                mth = findMethod(getBeanClass(), "sendCommand", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                // Label aCommand.
                descriptors[0].setDisplayName("aCommand");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendData_javalangStringMethodDescriptor() {
        // Describes sendData(String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendData", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-one fallback.
                mth = findMethod(getBeanClass(), "sendData", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                // Label aString.
                descriptors[0].setDisplayName("aString");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendFic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        // Describes sendFic(Context, FormatElement).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendFic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // This arity-two fallback may return the String overload instead.
                mth = findMethod(getBeanClass(), "sendFic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Labels aContext and aFormat.
                descriptors[1].setDisplayName("aFormat");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendFic_comibmdsebaseContext_javalangStringMethodDescriptor() {
        // Describes sendFic(Context, String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendFic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-two fallback, with the same ambiguity as the FormatElement overload.
                mth = findMethod(getBeanClass(), "sendFic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Label aFormatName.
                descriptors[1].setDisplayName("aFormatName");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendFic_javalangStringMethodDescriptor() {
        // Describes sendFic(String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendFic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-one fallback; the other sendFic overloads take two arguments.
                mth = findMethod(getBeanClass(), "sendFic", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                // Label aString.
                descriptors[0].setDisplayName("aString");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public PropertyDescriptor sendingChainPropertyDescriptor() {
        // Result for the sendingChain property, with a boolean setter.
        PropertyDescriptor desc = null;
        try {
            try {
                Method get = null;
                try {
                    Class[] args0 = new Class[0];
                    // Exact getter lookup.
                    get = getBeanClass().getMethod("getSendingChain", args0);
                } catch (Throwable ex) {
                    handleException(ex);
                    // Zero-arity fallback.
                    get = findMethod(getBeanClass(), "getSendingChain", 0);
                }
                Method set = null;
                try {
                    Class[] args1 = new Class[1];
                    // Primitive boolean setter parameter.
                    args1[0] = boolean.class;
                    // Exact setter lookup.
                    set = getBeanClass().getMethod("setSendingChain", args1);
                } catch (Throwable ex) {
                    handleException(ex);
                    // Arity-one fallback.
                    set = findMethod(getBeanClass(), "setSendingChain", 1);
                }
                // Explicit pairing.
                desc = new PropertyDescriptor("sendingChain", get, set);
            } catch (Throwable exc) {
                handleException(exc);
                // Name-derived fallback.
                desc = new PropertyDescriptor("sendingChain", getBeanClass());
            }
            // Bound declaration.
            desc.setBound(true);
        } catch (Throwable exc) {
            // Null result path.
            handleException(exc);
        }
        return desc;
    }

    public MethodDescriptor sendLic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        // Describes sendLic(Context, FormatElement).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendLic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-two fallback, which may return sendLic(Context, String) instead.
                mth = findMethod(getBeanClass(), "sendLic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Labels aContext and aFormat.
                descriptors[1].setDisplayName("aFormat");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendLic_comibmdsebaseContext_javalangStringMethodDescriptor() {
        // Describes sendLic(Context, String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendLic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-two fallback, with the same ambiguity as above.
                mth = findMethod(getBeanClass(), "sendLic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Label aFormatName.
                descriptors[1].setDisplayName("aFormatName");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendLic_javalangStringMethodDescriptor() {
        // Describes sendLic(String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[1];
                args[0] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendLic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-one fallback.
                mth = findMethod(getBeanClass(), "sendLic", 1);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[1];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                // Label aString.
                descriptors[0].setDisplayName("aString");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendMic_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
        // Describes sendMic(Context, FormatElement).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = com.ibm.dse.base.FormatElement.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendMic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-two fallback, which may return the String overload.
                mth = findMethod(getBeanClass(), "sendMic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Labels aContext and aFormat.
                descriptors[1].setDisplayName("aFormat");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }

    public MethodDescriptor sendMic_comibmdsebaseContext_javalangStringMethodDescriptor() {
        // Describes sendMic(Context, String).
        try {
            Method mth = null;
            try {
                Class[] args = new Class[2];
                args[0] = com.ibm.dse.base.Context.class;
                args[1] = String.class;
                // Exact lookup.
                mth = getBeanClass().getMethod("sendMic", args);
            } catch (Throwable exc) {
                handleException(exc);
                // Arity-two fallback, with the same ambiguity.
                mth = findMethod(getBeanClass(), "sendMic", 2);
            }
            try {
                ParameterDescriptor[] descriptors = new ParameterDescriptor[2];
                descriptors[0] = new ParameterDescriptor();
                descriptors[0].setName("arg1");
                descriptors[0].setDisplayName("aContext");
                descriptors[1] = new ParameterDescriptor();
                descriptors[1].setName("arg2");
                // Label aFormatName.
                descriptors[1].setDisplayName("aFormatName");
                // Labelled descriptor.
                return new MethodDescriptor(mth, descriptors);
            } catch (Throwable exc) {
                handleException(exc);
                // Plain descriptor.
                return new MethodDescriptor(mth);
            }
        } catch (Throwable exc) {
            // Falls through to the null return.
            handleException(exc);
        }
        return null;
    }
public MethodDescriptor sendMic_javalangStringMethodDescriptor() {

    // Describes sendMic(String); result is null unless a constructor succeeds.
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            // String type through its cache field instead of a class literal.
            Class typeClassLocal = class$java$lang$String;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("java.lang.String");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                // Caches the resolved String class.
                class$java$lang$String = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            // Exact lookup.
            method = getBeanClass().getMethod("sendMic", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Arity-one fallback; the two-argument sendMic overloads cannot match it.
            method = findMethod(getBeanClass(), "sendMic", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            // Label aString.
            param1.setDisplayName("aString");

            ParameterDescriptor[] paramDescriptors = { param1 };

            // Labelled descriptor.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public MethodDescriptor sendNegativeResponse_javalangStringMethodDescriptor() {

    // Describes sendNegativeResponse(String).
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            // Cached String type.
            Class typeClassLocal = class$java$lang$String;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("java.lang.String");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$java$lang$String = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            // Exact lookup.
            method = getBeanClass().getMethod("sendNegativeResponse", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Arity-one fallback.
            method = findMethod(getBeanClass(), "sendNegativeResponse", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            // The argument is labelled aSense.
            param1.setDisplayName("aSense");

            ParameterDescriptor[] paramDescriptors = { param1 };

            // Labelled descriptor.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public MethodDescriptor sendPositiveResponseMethodDescriptor() {

    // Describes the no-argument sendPositiveResponse.
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            // Empty parameter types.
            parmTypes = new Class[0];
            // Exact lookup.
            method = getBeanClass().getMethod("sendPositiveResponse", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Zero-arity fallback.
            method = findMethod(getBeanClass(), "sendPositiveResponse", 0);
        }

        try {

            ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];

            // Descriptor with the empty parameter array.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public MethodDescriptor sendReadyToReceiveMethodDescriptor() {

    // Describes the no-argument sendReadyToReceive.
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            // Empty parameter types.
            parmTypes = new Class[0];
            // Exact lookup.
            method = getBeanClass().getMethod("sendReadyToReceive", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Zero-arity fallback.
            method = findMethod(getBeanClass(), "sendReadyToReceive", 0);
        }

        try {

            ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[0];

            // Preferred descriptor.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public MethodDescriptor sendReceive_javalangString_longMethodDescriptor() {

    // Describes sendReceive(String, long).
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate instance method.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[2];
            // First parameter: the cached String type.
            Class typeClassLocal = class$java$lang$String;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("java.lang.String");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$java$lang$String = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;

                // The same local is reused for the primitive long second parameter.
                typeClassLocal = long.class;

            parmTypes[1] = typeClassLocal;
            // Exact lookup.
            method = getBeanClass().getMethod("sendReceive", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Arity-two fallback.
            method = findMethod(getBeanClass(), "sendReceive", 2);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("aString");

            ParameterDescriptor param2 = new ParameterDescriptor();
            param2.setName("arg2");
            // The second argument is labelled aTimeout.
            param2.setDisplayName("aTimeout");

            // Both labels, in argument order.
            ParameterDescriptor[] paramDescriptors = { param1, param2 };

            // Labelled descriptor.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public PropertyDescriptor seqNumberPropertyDescriptor() {

    // Result for the seqNumber property, whose setter takes a String.
    PropertyDescriptor result = null;

    try {
        try {

            // Obtain the read and write methods.
            Method method = null;
    
            // Locate get method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[0];
                // Exact getter lookup.
                method = getBeanClass().getMethod("getSeqNumber", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Zero-arity fallback.
                method = findMethod(getBeanClass(), "getSeqNumber", 0);
            }
    
            Method writeMethod = null;
    
            // Locate set method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                // Cached String type for the setter.
                Class typeClassLocal = class$java$lang$String;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("java.lang.String");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$java$lang$String = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact setter lookup.
                writeMethod = getBeanClass().getMethod("setSeqNumber", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                writeMethod = findMethod(getBeanClass(), "setSeqNumber", 1);
            }
    
            // Allocate descriptor.
            result = new PropertyDescriptor("seqNumber", method, writeMethod);

        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new PropertyDescriptor("seqNumber", getBeanClass());
        }

        // Mark the property as bound.
        result.setBound(true);

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public EventSetDescriptor sessionClosedEventSetDescriptor() {

    // Builds the sessionClosed event set.
    EventSetDescriptor result = null;

    try {
        try {

            // Identify listener methods.
            MethodDescriptor[] listenerMethodDescriptors = { sessionClosedsessionClosed_comibmdseservicescommsSessionClosedEventMethodEventDescriptor()};

            // Obtain the add and remove methods.
            Method addListenerMethod = null;
    
            // Locate add method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                // Cached SessionClosedListener type for the add method.
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact add lookup.
                addListenerMethod = getBeanClass().getMethod("addSessionClosedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                addListenerMethod = findMethod(getBeanClass(), "addSessionClosedListener", 1);
            }
    
            Method removeListenerMethod = null;
    
            // Locate remove method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                // The same cached type, for the remove method.
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact remove lookup.
                removeListenerMethod = getBeanClass().getMethod("removeSessionClosedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                removeListenerMethod = findMethod(getBeanClass(), "removeSessionClosedListener", 1);
            }
 
            // The listener type again, this time for the event set itself.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
            }
            // Allocate descriptor.
            result = new EventSetDescriptor(  "sessionClosed",
                                              typeClassLocal,
                                              listenerMethodDescriptors,
                                              addListenerMethod,
                                              removeListenerMethod);
  
        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            String[] listenerNames = { "sessionClosed"};

            // Bean class and listener type for the name-based fallback.
            Class beanClass = getBeanClass();
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = typeClassLocal;
            }
            // Name-based fallback, which throws IntrospectionException if any of the named methods
            // is absent.
            result = new EventSetDescriptor(  beanClass,
                                              "sessionClosed",
                                              typeClassLocal,
                                              listenerNames,
                                              "addSessionClosedListener",
                                              "removeSessionClosedListener");

        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public MethodDescriptor sessionClosedsessionClosed_comibmdseservicescommsSessionClosedEventMethodEventDescriptor() {

    // Describes SessionClosedListener.sessionClosed(SessionClosedEvent).
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate a method on the event listener type.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            // Event type through the cache.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionClosedEvent;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedEvent");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedEvent = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            // Listener interface through the cache.
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = eventListenerClassLocal;
            }
            // Exact lookup on the interface.
            method =  eventListenerClassLocal.getMethod("sessionClosed", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);
            // Re-resolves the interface for the fallback; a load failure here leaves the catch and
            // ends with a null result.
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionClosedListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionClosedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionClosedListener = eventListenerClassLocal;
            }
            // Fallback on the interface.
            method = findMethod(eventListenerClassLocal, "sessionClosed", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("event");

            ParameterDescriptor[] paramDescriptors = { param1 };

            // Labelled descriptor.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public EventSetDescriptor sessionDownEventSetDescriptor() {

    // Builds the sessionDown event set.
    EventSetDescriptor result = null;

    try {
        try {

            // Identify listener methods.
            MethodDescriptor[] listenerMethodDescriptors = { sessionDownsessionDown_comibmdseservicescommsSessionDownEventMethodEventDescriptor()};

            // Obtain the add and remove methods.
            Method addListenerMethod = null;
    
            // Locate add method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                // Cached SessionDownListener type for the add method.
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact add lookup.
                addListenerMethod = getBeanClass().getMethod("addSessionDownListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                addListenerMethod = findMethod(getBeanClass(), "addSessionDownListener", 1);
            }
    
            Method removeListenerMethod = null;
    
            // Locate remove method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact remove lookup.
                removeListenerMethod = getBeanClass().getMethod("removeSessionDownListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                removeListenerMethod = findMethod(getBeanClass(), "removeSessionDownListener", 1);
            }
 
            // The listener type for the event set itself.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
            }
            // Allocate descriptor.
            result = new EventSetDescriptor(  "sessionDown",
                                              typeClassLocal,
                                              listenerMethodDescriptors,
                                              addListenerMethod,
                                              removeListenerMethod);
  
        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            String[] listenerNames = { "sessionDown"};

            Class beanClass = getBeanClass();
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = typeClassLocal;
            }
            // Name-based fallback.
            result = new EventSetDescriptor(  beanClass,
                                              "sessionDown",
                                              typeClassLocal,
                                              listenerNames,
                                              "addSessionDownListener",
                                              "removeSessionDownListener");

        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public MethodDescriptor sessionDownsessionDown_comibmdseservicescommsSessionDownEventMethodEventDescriptor() {

    // Describes SessionDownListener.sessionDown(SessionDownEvent).
    MethodDescriptor result = null;

    try {
        Method method = null;

        // Locate a method on the event listener type.
        try {
                
            Class[] parmTypes;

            parmTypes = new Class[1];
            // Event type through the cache.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionDownEvent;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownEvent");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownEvent = typeClassLocal;
            }
            parmTypes[0] = typeClassLocal;
            // Listener interface through the cache.
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = eventListenerClassLocal;
            }
            // Exact lookup on the interface.
            method =  eventListenerClassLocal.getMethod("sessionDown", parmTypes);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);
            Class eventListenerClassLocal = class$com$ibm$dse$services$comms$SessionDownListener;
            if  ( eventListenerClassLocal == null ) {
                try {
                    eventListenerClassLocal = Class.forName("com.ibm.dse.services.comms.SessionDownListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionDownListener = eventListenerClassLocal;
            }
            // Fallback on the interface.
            method = findMethod(eventListenerClassLocal, "sessionDown", 1);
        }

        try {

            ParameterDescriptor param1 = new ParameterDescriptor();
            param1.setName("arg1");
            param1.setDisplayName("event");

            ParameterDescriptor[] paramDescriptors = { param1 };

            // Labelled descriptor.
            result = new MethodDescriptor(method, paramDescriptors);
        } catch (Throwable ex) {
            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            result = new MethodDescriptor(method);
        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}
public EventSetDescriptor sessionEstablishedEventSetDescriptor() {

    // Builds the sessionEstablished event set.
    EventSetDescriptor result = null;

    try {
        try {

            // Identify listener methods.
            MethodDescriptor[] listenerMethodDescriptors = { sessionEstablishedsessionEstablished_comibmdseservicescommsSessionEstablishedEventMethodEventDescriptor()};

            // Obtain the add and remove methods.
            Method addListenerMethod = null;
    
            // Locate add method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                // Cached SessionEstablishedListener type for the add method.
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact add lookup.
                addListenerMethod = getBeanClass().getMethod("addSessionEstablishedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                addListenerMethod = findMethod(getBeanClass(), "addSessionEstablishedListener", 1);
            }
    
            Method removeListenerMethod = null;
    
            // Locate remove method.
            try {
                    
                Class[] parmTypes;

                parmTypes = new Class[1];
                Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
                if  ( typeClassLocal == null ) {
                    try {
                        typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                    } catch ( ClassNotFoundException e ) {
                        throw new NoClassDefFoundError( e.getMessage() );
                    }
                    class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
                }
                parmTypes[0] = typeClassLocal;
                // Exact remove lookup.
                removeListenerMethod = getBeanClass().getMethod("removeSessionEstablishedListener", parmTypes);
            } catch (Throwable ex) {
                // Handle exception.
                handleException(ex);
                // Arity-one fallback.
                removeListenerMethod = findMethod(getBeanClass(), "removeSessionEstablishedListener", 1);
            }
 
            // The listener type for the event set itself.
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
            }
            // Allocate descriptor.
            result = new EventSetDescriptor(  "sessionEstablished",
                                              typeClassLocal,
                                              listenerMethodDescriptors,
                                              addListenerMethod,
                                              removeListenerMethod);
  
        } catch (Throwable ex) {

            // Handle exception.
            handleException(ex);

            // Allocate default descriptor.
            String[] listenerNames = { "sessionEstablished"};

            Class beanClass = getBeanClass();
            Class typeClassLocal = class$com$ibm$dse$services$comms$SessionEstablishedListener;
            if  ( typeClassLocal == null ) {
                try {
                    typeClassLocal = Class.forName("com.ibm.dse.services.comms.SessionEstablishedListener");
                } catch ( ClassNotFoundException e ) {
                    throw new NoClassDefFoundError( e.getMessage() );
                }
                class$com$ibm$dse$services$comms$SessionEstablishedListener = typeClassLocal;
            }
            // Name-based fallback.
            result = new EventSetDescriptor(  beanClass,
                                              "sessionEstablished",
                                              typeClassLocal,
                                              listenerNames,
                                              "addSessionEstablishedListener",
                                              "removeSessionEstablishedListener");

        }

    } catch (Throwable ex) {
        // Null result path.
        handleException(ex);
    }

    return result;

}

/** 
 * Returns the Event MethodDescriptor for the sessionEstablished Event.
 */
public MethodDescriptor sessionEstablishedsessionEstablished_comibmdseservicescommsSessionEstablishedEventMethodEventDescriptor() {
     MethodDescriptor result = null;
     // Declared outside the try, so the fallback paths below can assign it.
     Method targetMethod = null;
     try  {
          // find the target method
          try {
               Class targetMethodParams [] = {com.ibm.dse.services.comms.SessionEstablishedEvent.class};
               // Looked up on the listener interface with the SessionEstablishedEvent class
               // literal.
               targetMethod = com.ibm.dse.services.comms.SessionEstablishedListener.class.getMethod("sessionEstablished", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Fallback on the interface.
               targetMethod = findMethod(com.ibm.dse.services.comms.SessionEstablishedListener.class, "sessionEstablished", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("event");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               // Plain descriptor.
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/** 
 * Returns the PropertyDescriptor for the sessionId Property.
 */
public PropertyDescriptor sessionIdPropertyDescriptor() {
     // Result for the sessionId property, whose setter takes a String.
     PropertyDescriptor result = null;
     try {
          try {
               // Find the read method
               Method readMethod = null;
               try {
                    Class readMethodParameters [] = {
                    };
                    // Exact getter lookup.
                    readMethod = getBeanClass().getMethod("getSessionId", readMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    // Zero-arity fallback.
                    readMethod = findMethod(getBeanClass(), "getSessionId", 0);
               }
               // Find the write method
               Method writeMethod = null;
               try {
                    Class writeMethodParameters [] = {
                    java.lang.String.class,
                    };
                    // Exact setter lookup.
                    writeMethod = getBeanClass().getMethod("setSessionId", writeMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    // Arity-one fallback.
                    writeMethod = findMethod(getBeanClass(),"setSessionId", 1);
               }
               // Create the property
               result = new PropertyDescriptor("sessionId", readMethod, writeMethod);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               // Name-derived fallback.
               result = new PropertyDescriptor("sessionId", getBeanClass());
          }
          // Bound declaration.
          result.setBound(true);
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
     return result;
}
/** 
 * Returns the EventSetDescriptor for the sessionNotEstablished Event.
 */
public EventSetDescriptor sessionNotEstablishedEventSetDescriptor() {
     // Builds the sessionNotEstablished event set using class literals instead of the cached
     // fields.
     EventSetDescriptor result = null;
     try {
          try {
               // Event MethodDescriptors
               MethodDescriptor eventMethods[] = {sessionNotEstablishedsessionNotEstablished_comibmdseservicescommsSessionNotEstablishedEventMethodEventDescriptor(),};
               // Find the AddListener method
               Method addMethod = null;
               try {
                    Class addMethodParameters [] = {
                    com.ibm.dse.services.comms.SessionNotEstablishedListener.class,
                    };
                    // Exact add lookup.
                    addMethod = getBeanClass().getMethod("addSessionNotEstablishedListener", addMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    // Arity-one fallback.
                    addMethod = findMethod(getBeanClass(), "addSessionNotEstablishedListener", 1);
               }
               // Find the RemoveListener method
               Method removeMethod = null;
               try {
                    Class removeMethodParameters [] = {
                    com.ibm.dse.services.comms.SessionNotEstablishedListener.class,
                    };
                    // Exact remove lookup.
                    removeMethod = getBeanClass().getMethod("removeSessionNotEstablishedListener", removeMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    // Arity-one fallback.
                    removeMethod = findMethod(getBeanClass(),"removeSessionNotEstablishedListener", 1);
               }
               // Create the event set
               result = new EventSetDescriptor("sessionNotEstablished", com.ibm.dse.services.comms.SessionNotEstablishedListener.class, eventMethods, addMethod, removeMethod);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               String names[] = {
               "sessionNotEstablished",
               };
               // Name-based fallback.
               result = new EventSetDescriptor(getBeanClass(), "sessionNotEstablished", com.ibm.dse.services.comms.SessionNotEstablishedListener.class, names, "addSessionNotEstablishedListener", "removeSessionNotEstablishedListener");
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
     return result;
}
/** 
 * Returns the Event MethodDescriptor for the sessionNotEstablished Event.
 */
public MethodDescriptor sessionNotEstablishedsessionNotEstablished_comibmdseservicescommsSessionNotEstablishedEventMethodEventDescriptor() {
     MethodDescriptor result = null;
     // Declared outside the try so the fallback below can assign it.
     Method targetMethod = null;
     try  {
          // find the target method
          try {
               Class targetMethodParams [] = {com.ibm.dse.services.comms.SessionNotEstablishedEvent.class};
               // Exact lookup on SessionNotEstablishedListener.
               targetMethod = com.ibm.dse.services.comms.SessionNotEstablishedListener.class.getMethod("sessionNotEstablished", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Fallback on the interface.
               targetMethod = findMethod(com.ibm.dse.services.comms.SessionNotEstablishedListener.class, "sessionNotEstablished", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               desc_1.setDisplayName("event");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               // Plain descriptor.
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/** 
 * Returns the PropertyDescriptor for the sessionStatus Property.
 */
public PropertyDescriptor sessionStatusPropertyDescriptor() {
     // Result for the sessionStatus property, whose setter takes a String.
     PropertyDescriptor result = null;
     try {
          try {
               // Find the read method
               Method readMethod = null;
               try {
                    Class readMethodParameters [] = {
                    };
                    // Exact getter lookup.
                    readMethod = getBeanClass().getMethod("getSessionStatus", readMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    // Zero-arity fallback.
                    readMethod = findMethod(getBeanClass(), "getSessionStatus", 0);
               }
               // Find the write method
               Method writeMethod = null;
               try {
                    Class writeMethodParameters [] = {
                    java.lang.String.class,
                    };
                    // Exact setter lookup.
                    writeMethod = getBeanClass().getMethod("setSessionStatus", writeMethodParameters);
               } catch (Throwable aThrowable) {
                    handleException(aThrowable);
                    // Arity-one fallback.
                    writeMethod = findMethod(getBeanClass(),"setSessionStatus", 1);
               }
               // Create the property
               result = new PropertyDescriptor("sessionStatus", readMethod, writeMethod);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               // Name-derived fallback.
               result = new PropertyDescriptor("sessionStatus", getBeanClass());
          }
          // Bound declaration.
          result.setBound(true);
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
     return result;
}
/**
 * Creates the SetAutomaticSessionEstablishment Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setAutomaticSessionEstablishment_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     // The type array is built outside the inner try, so it is ready for the exact lookup.
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setAutomaticSessionEstablishment", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setAutomaticSessionEstablishment", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // The argument label is the property name.
               desc_1.setDisplayName("automaticSessionEstablishment");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetBIDManaged Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setBIDManaged_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setBIDManaged", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setBIDManaged", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // The label bIDManaged lowercases only the first letter, unlike the property name
               // BIDManaged.
               desc_1.setDisplayName("bIDManaged");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the setBind Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setBindMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {};
          try {
               // setBind is looked up with no parameters, so it is a plain method here and not the
               // writer of the bind property.
               targetMethod = getBeanClass().getMethod("setBind", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Zero-arity fallback.
               targetMethod = findMethod(getBeanClass(), "setBind", 0);
          }
          // Prepare the result
          try {
               ParameterDescriptor result_parms [] = {
               };
               // Descriptor with an empty parameter array.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetChaining Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setChaining_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setChaining", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setChaining", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label chaining.
               desc_1.setDisplayName("chaining");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetCompression Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setCompression_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setCompression", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setCompression", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label compression.
               desc_1.setDisplayName("compression");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetDataReadySem Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setDataReadySem_comibmdsebaseSemaphoreMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          try {
               Class targetMethodParams [] = {com.ibm.dse.base.Semaphore.class};
               // Exact lookup with the Semaphore parameter.
               targetMethod = getBeanClass().getMethod("setDataReadySem", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setDataReadySem", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label dataReadySem.
               desc_1.setDisplayName("dataReadySem");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetDefaultCodeSet Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setDefaultCodeSet_javalangStringMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.String.class};
          try {
               // Exact lookup with the String parameter.
               targetMethod = getBeanClass().getMethod("setDefaultCodeSet", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setDefaultCodeSet", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label defaultCodeSet.
               desc_1.setDisplayName("defaultCodeSet");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetDefiniteResponseSolicited Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setDefiniteResponseSolicited_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setDefiniteResponseSolicited", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setDefiniteResponseSolicited", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label definiteResponseSolicited.
               desc_1.setDisplayName("definiteResponseSolicited");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetEndBracketSent Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setEndBracketSent_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setEndBracketSent", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setEndBracketSent", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label endBracketSent.
               desc_1.setDisplayName("endBracketSent");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetEstablishSessionRetries Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setEstablishSessionRetries_intMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Integer.TYPE};
          try {
               // Integer.TYPE is the primitive int, so this matches
               // setEstablishSessionRetries(int).
               targetMethod = getBeanClass().getMethod("setEstablishSessionRetries", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setEstablishSessionRetries", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label establishSessionRetries.
               desc_1.setDisplayName("establishSessionRetries");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}
/**
 * Creates the SetFmhHeaderSent Method.
 * 
 * @return MethodDescriptor
 */
public MethodDescriptor setFmhHeaderSent_booleanMethodDescriptor() {
     MethodDescriptor result = null;
     Method targetMethod = null;
     try  {
          // find the target method
          Class targetMethodParams [] = {java.lang.Boolean.TYPE};
          try {
               // Exact lookup with the primitive boolean parameter.
               targetMethod = getBeanClass().getMethod("setFmhHeaderSent", targetMethodParams);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);          
               // Arity-one fallback.
               targetMethod = findMethod(getBeanClass(), "setFmhHeaderSent", 1);
          }
          // Prepare the result
          try {
               ParameterDescriptor desc_1 = new ParameterDescriptor();
               desc_1.setName("arg1");
               // Label fmhHeaderSent.
               desc_1.setDisplayName("fmhHeaderSent");
               ParameterDescriptor result_parms [] = {
               desc_1,
               };
               // Labelled descriptor.
               result = new MethodDescriptor(targetMethod, result_parms);
          } catch (Throwable aThrowable) {
               handleException(aThrowable);
               result = new MethodDescriptor(targetMethod);
          }
     } catch (Throwable aThrowable) {
          // Null result path.
          handleException(aThrowable);
     }
	return result;
}

    public MethodDescriptor setFmhIncluded_booleanMethodDescriptor() {
        MethodDescriptor rtn=null;
        try {
            Class cls=null;
            Method method;
            ParameterDescriptor parameter=null;
            try {
                Class[] params = {boolean.class};
                // Exact lookup of setFmhIncluded(boolean).
                method = getBeanClass().getMethod("setFmhIncluded", params);    //$NON-NLS-1$
            } catch (Throwable th) {
                handleException(th);
                // Arity-one fallback.
                method = findMethod(getBeanClass(), "setFmhIncluded", 1);    //$NON-NLS-1$
            }

            try {
                parameter = new ParameterDescriptor();
                parameter.setName("arg1");    //$NON-NLS-1$
                // Label fmhIncluded.
                parameter.setDisplayName("fmhIncluded");    //$NON-NLS-1$
                ParameterDescriptor [] parameters = {parameter};
                // Labelled descriptor.
                rtn = new MethodDescriptor(method, parameters);
            } catch (Throwable th) {
                handleException(th);
                rtn = new MethodDescriptor(method);
            }

        }
         catch (Throwable e) {
        // Null result path.
        handleException(e);
    }
      return rtn;
  }

public MethodDescriptor setHostApplicationName_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setHostApplicationName(String).
            method = getBeanClass().getMethod("setHostApplicationName", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setHostApplicationName", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label hostApplicationName.
            parameter.setDisplayName("hostApplicationName");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setInUse_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            // Exact lookup of setInUse(boolean).
            method = getBeanClass().getMethod("setInUse", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setInUse", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // The display label here is anuse rather than the property name.
            parameter.setDisplayName("anuse");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastMessageReceived_comibmdseservicescommsLu0MessageMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {Lu0Message.class};
            // Exact lookup with the Lu0Message parameter.
            method = getBeanClass().getMethod("setLastMessageReceived", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setLastMessageReceived", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label lastMessageReceived.
            parameter.setDisplayName("lastMessageReceived");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastMessageReceivedDataMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        try {
            Class[] params = {};
            // setLastMessageReceivedData takes no arguments, so it is described with an empty
            // parameter list.
            method = getBeanClass().getMethod("setLastMessageReceivedData", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Zero-arity fallback.
            method = findMethod(getBeanClass(), "setLastMessageReceivedData", 0);    //$NON-NLS-1$
        }

        try {
            ParameterDescriptor [] parameters = {};
            // Descriptor with an empty parameter array.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastRuReceived_comibmdseservicescommsLu0MessageMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {Lu0Message.class};
            // Exact lookup with the Lu0Message parameter.
            method = getBeanClass().getMethod("setLastRuReceived", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setLastRuReceived", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label lastRuReceived.
            parameter.setDisplayName("lastRuReceived");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastRuSent_comibmdseservicescommsLu0MessageMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {Lu0Message.class};
            // Exact lookup with the Lu0Message parameter.
            method = getBeanClass().getMethod("setLastRuSent", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setLastRuSent", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label lastRuSent.
            parameter.setDisplayName("lastRuSent");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLastSense_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setLastSense(String).
            method = getBeanClass().getMethod("setLastSense", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setLastSense", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label lastSense.
            parameter.setDisplayName("lastSense");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setListenThreadSem_comibmdsebaseSemaphoreMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {Semaphore.class};
            // Exact lookup with the Semaphore parameter.
            method = getBeanClass().getMethod("setListenThreadSem", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setListenThreadSem", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label listenThreadSem.
            parameter.setDisplayName("listenThreadSem");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setLuName_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setLuName(String).
            method = getBeanClass().getMethod("setLuName", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setLuName", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label luName.
            parameter.setDisplayName("luName");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setManageResponses_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            // Exact lookup of setManageResponses(boolean).
            method = getBeanClass().getMethod("setManageResponses", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setManageResponses", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label manageResponses.
            parameter.setDisplayName("manageResponses");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setMessageToLu_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            // Exact lookup of setMessageToLu(boolean).
            method = getBeanClass().getMethod("setMessageToLu", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setMessageToLu", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label messageToLu.
            parameter.setDisplayName("messageToLu");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setReceivingChain_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setReceivingChain(String).
            method = getBeanClass().getMethod("setReceivingChain", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setReceivingChain", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label receivingChain.
            parameter.setDisplayName("receivingChain");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setResponsePendingToReceive_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            // Exact lookup of setResponsePendingToReceive(boolean).
            method = getBeanClass().getMethod("setResponsePendingToReceive", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setResponsePendingToReceive", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label responsePendingToReceive.
            parameter.setDisplayName("responsePendingToReceive");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setResponseRequired_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            // Exact lookup of setResponseRequired(boolean).
            method = getBeanClass().getMethod("setResponseRequired", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setResponseRequired", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label responseRequired.
            parameter.setDisplayName("responseRequired");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSendingChain_booleanMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {boolean.class};
            // Exact lookup of setSendingChain(boolean).
            method = getBeanClass().getMethod("setSendingChain", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setSendingChain", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label sendingChain.
            parameter.setDisplayName("sendingChain");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSeqNumber_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setSeqNumber(String).
            method = getBeanClass().getMethod("setSeqNumber", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setSeqNumber", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label seqNumber.
            parameter.setDisplayName("seqNumber");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSessionId_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setSessionId(String).
            method = getBeanClass().getMethod("setSessionId", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setSessionId", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label sessionId.
            parameter.setDisplayName("sessionId");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setSessionStatus_javalangStringMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {String.class};
            // Exact lookup of setSessionStatus(String).
            method = getBeanClass().getMethod("setSessionStatus", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setSessionStatus", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label sessionStatus.
            parameter.setDisplayName("sessionStatus");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}

public MethodDescriptor setTimeBetweenRetries_intMethodDescriptor() {
    MethodDescriptor rtn=null;
    try {
        Class cls=null;
        Method method;
        ParameterDescriptor parameter=null;
        try {
            Class[] params = {int.class};
            // Exact lookup of setTimeBetweenRetries(int).
            method = getBeanClass().getMethod("setTimeBetweenRetries", params);    //$NON-NLS-1$
        } catch (Throwable th) {
            handleException(th);
            // Arity-one fallback.
            method = findMethod(getBeanClass(), "setTimeBetweenRetries", 1);    //$NON-NLS-1$
        }

        try {
            parameter = new ParameterDescriptor();
            parameter.setName("arg1");    //$NON-NLS-1$
            // Label timeBetweenRetries.
            parameter.setDisplayName("timeBetweenRetries");    //$NON-NLS-1$
            ParameterDescriptor [] parameters = {parameter};
            // Labelled descriptor.
            rtn = new MethodDescriptor(method, parameters);
        } catch (Throwable th) {
            handleException(th);
            rtn = new MethodDescriptor(method);
        }

    }
     catch (Throwable e) {
    // Null result path.
    handleException(e);
}
  return rtn;
}


	/* Descriptor for stopHandlingEvent(String, String, Context, String) */
	public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try
			{
				// Exact four-parameter lookup; the separate three-parameter overload cannot match
				// it.
				method = getBeanClass().getMethod("stopHandlingEvent", new Class[] {String.class, String.class, com.ibm.dse.base.Context.class, String.class});
			}
			catch(Throwable e)
			{
				handleException(e);
				// Arity-four fallback, which cannot pick the three-argument stopHandlingEvent.
				method = findMethod(getBeanClass(), "stopHandlingEvent", 4);
			}

			try
			{
				// Starts as a one-element array; its element is reused as the first entry of the
				// full array built below.
				ParameterDescriptor parmDescriptors[] = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				parmDescriptors[0].setDisplayName("anEventName");
				ParameterDescriptor descriptor2 = new ParameterDescriptor();
				descriptor2.setName("arg2");
				descriptor2.setDisplayName("aNotifierName");
				ParameterDescriptor descriptor3 = new ParameterDescriptor();
				descriptor3.setName("arg3");
				descriptor3.setDisplayName("aContext");
				ParameterDescriptor descriptor4 = new ParameterDescriptor();
				descriptor4.setName("arg4");
				// The fourth argument is labelled aTID, as in handleEvent.
				descriptor4.setDisplayName("aTID");
				// The final four-element array, in argument order.
				ParameterDescriptor annotatedParms[] = {
					parmDescriptors[0], descriptor2, descriptor3, descriptor4
				};
				// Labelled descriptor.
				methodDescriptor = new MethodDescriptor(method, annotatedParms);
			}
			catch(Throwable e)
			{
				handleException(e);
				// Plain descriptor.
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		}
		return methodDescriptor;
	}

	/* Descriptor for stopHandlingEvent(String, String, Context) */
	public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try {
				// Exact three-parameter lookup.
				method = getBeanClass().getMethod("stopHandlingEvent", new Class[] {String.class, String.class, com.ibm.dse.base.Context.class});
			} catch(Throwable e) {
				handleException(e);
				// Arity-three fallback.
				method = findMethod(getBeanClass(), "stopHandlingEvent", 3);
			}

			try
			{
				// A one-element array whose element becomes the first of three below.
				ParameterDescriptor parmDescriptors[] = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				parmDescriptors[0].setDisplayName("anEventName");
				ParameterDescriptor descriptor2 = new ParameterDescriptor();
				descriptor2.setName("arg2");
				descriptor2.setDisplayName("aNotifierName");
				ParameterDescriptor descriptor3 = new ParameterDescriptor();
				descriptor3.setName("arg3");
				descriptor3.setDisplayName("aContext");
				// Three labels, in argument order.
				ParameterDescriptor annotatedParms[] = {
					parmDescriptors[0], descriptor2, descriptor3
				};
				// Labelled descriptor.
				methodDescriptor = new MethodDescriptor(method, annotatedParms);
			}
			catch(Throwable e)
			{
				handleException(e);
				// Plain descriptor.
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		}
		return methodDescriptor;
	}


	/**
	 * Bound property descriptor for synchronousMode
	 * @return java.beans.PropertyDescriptor
	 */
	public PropertyDescriptor synchronousModePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {
			try {
				Method readmethod = null;
				try {
					// Exact getter lookup.
					readmethod = getBeanClass().getMethod("getSynchronousMode", new Class[] {});
				} catch(Throwable e) {
					handleException(e);
					// Zero-arity fallback.
					readmethod = findMethod(getBeanClass(), "getSynchronousMode", 0);
				}
				Method writemethod = null;
				try {
					// Setter with a primitive boolean parameter.
					writemethod = getBeanClass().getMethod("setSynchronousMode", new Class[] { boolean.class});
				} catch(Throwable e) {
					handleException(e);
					// Arity-one fallback; the explicit pairing follows on the same line.
					writemethod = findMethod(getBeanClass(), "setSynchronousMode", 1);
				} propertyDescriptor = new PropertyDescriptor("synchronousMode", readmethod, writemethod);
			} catch(Throwable e) {
				handleException(e);
				// Name-derived fallback; setBound follows on the same line.
				propertyDescriptor = new PropertyDescriptor("synchronousMode", getBeanClass());
			} propertyDescriptor.setBound(true);
		} catch(Throwable e) {
			// Null result path; the return shares this line's closing brace.
			handleException(e);
		} return propertyDescriptor;
	}

	/*
	 * Descriptor for terminate()
	 */
	public MethodDescriptor terminateMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {	
			Method m = null;
			try {
				// Exact lookup of terminate().
				m = getBeanClass().getMethod("terminate", new Class[] { });
			} catch(Throwable e) {
				handleException(e);
				// Zero-arity fallback.
				m = findMethod(getBeanClass(), "terminate", 0);
			}
			
			try {	
				ParameterDescriptor [] parmDescriptors = { };
				// Descriptor with the empty parameter array.
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} catch(Throwable e) {
				handleException(e);
				// Plain descriptor.
				methodDescriptor = new MethodDescriptor(m);
			}
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		}
		return methodDescriptor;
	}
	
	/**
	 * Bound property descriptor for timeBetweenRetries
	 * @return java.beans.PropertyDescriptor
	 */
	public PropertyDescriptor timeBetweenRetriesPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;
		try {
			try {
				Method readmethod = null;
				try {
					// Exact getter lookup.
					readmethod = getBeanClass().getMethod("getTimeBetweenRetries", new Class[] {});
				} catch(Throwable e) {
					handleException(e);
					// Zero-arity fallback.
					readmethod = findMethod(getBeanClass(), "getTimeBetweenRetries", 0);
				}
				Method writemethod = null;
				try {
					// Setter with a primitive int parameter.
					writemethod = getBeanClass().getMethod("setTimeBetweenRetries", new Class[] { int.class});
				} catch(Throwable e) {
					handleException(e);
					// Arity-one fallback, followed by the explicit pairing.
					writemethod = findMethod(getBeanClass(), "setTimeBetweenRetries", 1);
				} propertyDescriptor = new PropertyDescriptor("timeBetweenRetries", readmethod, writemethod);
			} catch(Throwable e) {
				handleException(e);
				// Name-derived fallback, then setBound.
				propertyDescriptor = new PropertyDescriptor("timeBetweenRetries", getBeanClass());
			} propertyDescriptor.setBound(true);
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		} return propertyDescriptor;
	}

	/**
	 * Event set descriptor for unsolicitedMessageCancelled
	 * @return java.beans.EventSetDescriptor
	 */
	public EventSetDescriptor unsolicitedMessageCancelledEventSetDescriptor() {
		EventSetDescriptor eventDescriptor = null;
		try {
			try {
				// A single listener method, described by the builder below.
				MethodDescriptor methodDescriptors[] = new MethodDescriptor[] { 
					unsolicitedMessageCancelledunsolicitedMessageCancelled_comibmdseservicescommsUnsolicitedMessageCancelledEventMethodEventDescriptor()
				};
				Method addMethod = null;
				try {
					// Exact add lookup with the class literal.
					addMethod = getBeanClass().getMethod("addUnsolicitedMessageCancelledListener", new Class[] {UnsolicitedMessageCancelledListener.class});
				} catch(Throwable e) {
					handleException(e);
					// Arity-one fallback.
					addMethod = findMethod(getBeanClass(), "addUnsolicitedMessageCancelledListener", 1);
				}
				Method removeMethod = null;
				try {
					// Exact remove lookup.
					removeMethod = getBeanClass().getMethod("removeUnsolicitedMessageCancelledListener", new Class[] {UnsolicitedMessageCancelledListener.class});
				} catch(Throwable e) {
					handleException(e);
					// Arity-one fallback.
					removeMethod = findMethod(getBeanClass(), "removeUnsolicitedMessageCancelledListener", 1);
				}
				// Full form.
				eventDescriptor =
				new EventSetDescriptor("unsolicitedMessageCancelled",
				UnsolicitedMessageCancelledListener.class,
				methodDescriptors,
				addMethod,
				removeMethod);
			} catch(Throwable e) {
				handleException(e);
				// Name-based fallback, which throws if the listener method or either registration
				// method is absent.
				eventDescriptor =
				new EventSetDescriptor(getBeanClass(),
				"unsolicitedMessageCancelled",
				UnsolicitedMessageCancelledListener.class,
				new String[] {"unsolicitedMessageCancelled"},
				"addUnsolicitedMessageCancelledListener",
				"removeUnsolicitedMessageCancelledListener");
			}
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		} return eventDescriptor;
	}

	/**
	 * Descriptor for UnsolicitedMessageCancelledListener.unsolicitedMessageCancelled
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor unsolicitedMessageCancelledunsolicitedMessageCancelled_comibmdseservicescommsUnsolicitedMessageCancelledEventMethodEventDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Method m = null;
			try {
				Class[] args = new Class[] {
					UnsolicitedMessageCancelledEvent.class
				};
				// The method is looked up on the listener interface.
				Class cl = UnsolicitedMessageCancelledListener.class;
				// Exact lookup with the event-class parameter.
				m = cl.getMethod("unsolicitedMessageCancelled", args);
			} catch(Throwable e) {
				handleException(e);
				// Fallback on the interface.
				m = findMethod(UnsolicitedMessageCancelledListener.class, "unsolicitedMessageCancelled", 1);
			}
			try {
				ParameterDescriptor[] parmDescriptors = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				// Label event.
				parmDescriptors[0].setDisplayName("event");
				// Labelled descriptor.
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} catch(Throwable e) {
				handleException(e);
				// Plain descriptor.
				methodDescriptor = new MethodDescriptor(m);
			}
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		} return methodDescriptor;
	}

	/**
	 * Event set descriptor for unsolicitedMessage
	 * @return java.beans.EventSetDescriptor
	 */
	public EventSetDescriptor unsolicitedMessageEventSetDescriptor() {
		EventSetDescriptor eventDescriptor = null;
		try {
			try
			{
				// A single listener method, described by the builder below.
				MethodDescriptor methodDescriptors[] = new MethodDescriptor[] { 
					unsolicitedMessageunsolicitedMessage_comibmdseservicescommsUnsolicitedMessageEventMethodEventDescriptor()
					};
				Method addMethod = null;
				try {
					// Exact add lookup.
					addMethod = getBeanClass().getMethod("addUnsolicitedMessageListener", new Class[] {UnsolicitedMessageListener.class});
				} catch(Throwable e) {
					handleException(e);
					// Arity-one fallback.
					addMethod = findMethod(getBeanClass(), "addUnsolicitedMessageListener", 1);
				}
				Method removeMethod = null;
				try {
					// Exact remove lookup.
					removeMethod = getBeanClass().getMethod("removeUnsolicitedMessageListener", new Class[] {UnsolicitedMessageListener.class});
				} catch(Throwable e) {
					handleException(e);
					// Arity-one fallback.
					removeMethod = findMethod(getBeanClass(), "removeUnsolicitedMessageListener", 1);
				}
				// Full form.
				eventDescriptor =
				new EventSetDescriptor("unsolicitedMessage",
				UnsolicitedMessageListener.class,
				methodDescriptors,
				addMethod,
				removeMethod);
			} 
			catch(Throwable e)
			{
				handleException(e);
				// Name-based fallback.
				eventDescriptor =
				new EventSetDescriptor(getBeanClass(),
				"unsolicitedMessage",
				UnsolicitedMessageListener.class,
				new String[] {"unsolicitedMessage"},
				"addUnsolicitedMessageListener",
				"removeUnsolicitedMessageListener");
			} 

		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		} return eventDescriptor;
	}

	/**
	 * Descriptor for UnsolicitedMessageListener.unsolicitedMessage
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor unsolicitedMessageunsolicitedMessage_comibmdseservicescommsUnsolicitedMessageEventMethodEventDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try
		{
			Method m = null;
			try {
				Class[] args = new Class[] {
					UnsolicitedMessageEvent.class
				};
				// The listener interface that declares unsolicitedMessage.
				Class cl = UnsolicitedMessageListener.class;
				// Exact lookup.
				m = cl.getMethod("unsolicitedMessage", args);
			} catch(Throwable e) {
				handleException(e);
				// Fallback on the interface.
				m = findMethod(UnsolicitedMessageListener.class, "unsolicitedMessage", 1);
			}
			try
			{
				ParameterDescriptor[] parmDescriptors = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				// Label event.
				parmDescriptors[0].setDisplayName("event");
				// Labelled descriptor.
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} 
			catch(Throwable e)
			{
				handleException(e);
				// Plain descriptor.
				methodDescriptor = new MethodDescriptor(m);
			} 
		} 
		catch(Throwable e)
		{
			// Null result path.
			handleException(e);
		}
		return methodDescriptor;
	}


	/* Descriptor for write(LuaCommon) */
	public MethodDescriptor write_comibmdseservicescommsLuaCommonMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Method m = null;
			try {
				// Exact lookup of write with one LuaCommon parameter.
				m = getBeanClass().getMethod("write", new Class[] {
					LuaCommon.class
				});
			} catch(Throwable e) {
				handleException(e);
				// Arity-one fallback.
				m = findMethod(getBeanClass(), "write", 1);
			}
			
			try {
				ParameterDescriptor[] parmDescriptors = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				// Label aCommon.
				parmDescriptors[0].setDisplayName("aCommon");
				// Labelled descriptor.
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} catch(Throwable e) {
				handleException(e);
				// Plain descriptor.
				methodDescriptor = new MethodDescriptor(m);
			}
		} catch(Throwable e) {
			// Null result path.
			handleException(e);
		}
		return methodDescriptor;
	}

}
