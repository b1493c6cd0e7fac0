package com.ibm.dse.services.comms;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Describes the bean's properties, events and methods to bean tools. Every builder catches all
 * Throwables, reports them through handleException and tries a looser construction rather than
 * failing.
 */
public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo {

	/* Descriptor for stopHandlingEvent(String, String, Context, String) */
	public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContext_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try
			{
				// The exact-signature lookup comes first so that the intended overload is chosen.
				method = getBeanClass().getMethod("stopHandlingEvent", new Class[] {String.class, String.class, com.ibm.dse.base.Context.class, String.class});
			}
			catch(Throwable e)
			{
				handleException(e);
				// When the exact signature is not found, this falls back to a lookup by name and
				// argument count. The count of 4 keeps it apart from the three-argument overload
				// described next.
				method = findMethod(getBeanClass(), "stopHandlingEvent", 4);
			}

			try
			{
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
				descriptor4.setDisplayName("aTID");
				// The order must follow the method's parameters: event name, notifier name,
				// context, then the TID.
				ParameterDescriptor annotatedParms[] = {
					parmDescriptors[0], descriptor2, descriptor3, descriptor4
				};
				methodDescriptor = new MethodDescriptor(method, annotatedParms);
			}
			catch(Throwable e)
			{
				handleException(e);
				// If the annotated descriptor cannot be built, a plain one without parameter names
				// is still returned. If that also throws, the outer catch leaves the result null.
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		// This is null when every attempt failed, so callers must handle a missing descriptor.
		return methodDescriptor;
	}

	/* Descriptor for stopHandlingEvent(String, String, Context) */
	public MethodDescriptor stopHandlingEvent_javalangString_javalangString_comibmdsebaseContextMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Method method = null;
			try {
				method = getBeanClass().getMethod("stopHandlingEvent", new Class[] {String.class, String.class, com.ibm.dse.base.Context.class});
			} catch(Throwable e) {
				handleException(e);
				// Argument count 3 selects this overload rather than the four-argument one above.
				method = findMethod(getBeanClass(), "stopHandlingEvent", 3);
			}

			try
			{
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
				ParameterDescriptor annotatedParms[] = {
					parmDescriptors[0], descriptor2, descriptor3
				};
				methodDescriptor = new MethodDescriptor(method, annotatedParms);
			}
			catch(Throwable e)
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}
		} catch(Throwable e) {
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
		// Whichever descriptor gets built is then marked bound, so tools expect a property change
		// event on each set. If both constructions fail, setBound is called on null and throws.
		// The outer catch swallows that, and null is returned.
		try {
			try {
				Method readmethod = null;
				try {
					readmethod = getBeanClass().getMethod("getSynchronousMode", new Class[] {});
				} catch(Throwable e) {
					handleException(e);
					readmethod = findMethod(getBeanClass(), "getSynchronousMode", 0);
				}
				Method writemethod = null;
				try {
					// The writer is looked up with a primitive boolean parameter, so a setter
					// taking a Boolean wrapper would not match here.
					writemethod = getBeanClass().getMethod("setSynchronousMode", new Class[] { boolean.class});
				} catch(Throwable e) {
					handleException(e);
					writemethod = findMethod(getBeanClass(), "setSynchronousMode", 1);
				} propertyDescriptor = new PropertyDescriptor("synchronousMode", readmethod, writemethod);
			} catch(Throwable e) {
				handleException(e);
				// Introspection by name needs a getSynchronousMode or isSynchronousMode reader and
				// a setSynchronousMode writer on the bean class.
				propertyDescriptor = new PropertyDescriptor("synchronousMode", getBeanClass());
			} propertyDescriptor.setBound(true);
		} catch(Throwable e) {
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
				m = getBeanClass().getMethod("terminate", new Class[] { });
			} catch(Throwable e) {
				handleException(e);
				m = findMethod(getBeanClass(), "terminate", 0);
			}
			
			try {	
				// terminate takes no arguments, so the parameter array is empty rather than
				// omitted.
				ParameterDescriptor [] parmDescriptors = { };
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} catch(Throwable e) {
				handleException(e);
				methodDescriptor = new MethodDescriptor(m);
			}
		} catch(Throwable e) {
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
					readmethod = getBeanClass().getMethod("getTimeBetweenRetries", new Class[] {});
				} catch(Throwable e) {
					handleException(e);
					readmethod = findMethod(getBeanClass(), "getTimeBetweenRetries", 0);
				}
				Method writemethod = null;
				try {
					// The writer is looked up with a primitive int parameter, so a setter taking
					// an Integer would not match here.
					writemethod = getBeanClass().getMethod("setTimeBetweenRetries", new Class[] { int.class});
				} catch(Throwable e) {
					handleException(e);
					writemethod = findMethod(getBeanClass(), "setTimeBetweenRetries", 1);
				} propertyDescriptor = new PropertyDescriptor("timeBetweenRetries", readmethod, writemethod);
			} catch(Throwable e) {
				handleException(e);
				// Introspection by name needs getTimeBetweenRetries and setTimeBetweenRetries on
				// the bean class.
				propertyDescriptor = new PropertyDescriptor("timeBetweenRetries", getBeanClass());
			} propertyDescriptor.setBound(true);
		} catch(Throwable e) {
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
				// This event set exposes a single listener callback, described by its own builder.
				MethodDescriptor methodDescriptors[] = new MethodDescriptor[] { 
					unsolicitedMessageCancelledunsolicitedMessageCancelled_comibmdseservicescommsUnsolicitedMessageCancelledEventMethodEventDescriptor()
				};
				Method addMethod = null;
				try {
					addMethod = getBeanClass().getMethod("addUnsolicitedMessageCancelledListener", new Class[] {UnsolicitedMessageCancelledListener.class});
				} catch(Throwable e) {
					handleException(e);
					addMethod = findMethod(getBeanClass(), "addUnsolicitedMessageCancelledListener", 1);
				}
				Method removeMethod = null;
				try {
					removeMethod = getBeanClass().getMethod("removeUnsolicitedMessageCancelledListener", new Class[] {UnsolicitedMessageCancelledListener.class});
				} catch(Throwable e) {
					handleException(e);
					removeMethod = findMethod(getBeanClass(), "removeUnsolicitedMessageCancelledListener", 1);
				}
				eventDescriptor =
				new EventSetDescriptor("unsolicitedMessageCancelled",
				UnsolicitedMessageCancelledListener.class,
				methodDescriptors,
				addMethod,
				removeMethod);
			} catch(Throwable e) {
				handleException(e);
				// The fallback rebuilds the set from names alone. The listener interface must
				// declare unsolicitedMessageCancelled, and the bean class must have the add and
				// remove methods.
				eventDescriptor =
				new EventSetDescriptor(getBeanClass(),
				"unsolicitedMessageCancelled",
				UnsolicitedMessageCancelledListener.class,
				new String[] {"unsolicitedMessageCancelled"},
				"addUnsolicitedMessageCancelledListener",
				"removeUnsolicitedMessageCancelledListener");
			}
		} catch(Throwable e) {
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
				// The callback is looked up on the listener interface, not on the bean class.
				Class cl = UnsolicitedMessageCancelledListener.class;
				m = cl.getMethod("unsolicitedMessageCancelled", args);
			} catch(Throwable e) {
				handleException(e);
				m = findMethod(UnsolicitedMessageCancelledListener.class, "unsolicitedMessageCancelled", 1);
			}
			try {
				ParameterDescriptor[] parmDescriptors = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				parmDescriptors[0].setDisplayName("event");
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} catch(Throwable e) {
				handleException(e);
				methodDescriptor = new MethodDescriptor(m);
			}
		} catch(Throwable e) {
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
				MethodDescriptor methodDescriptors[] = new MethodDescriptor[] { 
					unsolicitedMessageunsolicitedMessage_comibmdseservicescommsUnsolicitedMessageEventMethodEventDescriptor()
					};
				Method addMethod = null;
				try {
					addMethod = getBeanClass().getMethod("addUnsolicitedMessageListener", new Class[] {UnsolicitedMessageListener.class});
				} catch(Throwable e) {
					handleException(e);
					addMethod = findMethod(getBeanClass(), "addUnsolicitedMessageListener", 1);
				}
				Method removeMethod = null;
				try {
					removeMethod = getBeanClass().getMethod("removeUnsolicitedMessageListener", new Class[] {UnsolicitedMessageListener.class});
				} catch(Throwable e) {
					handleException(e);
					removeMethod = findMethod(getBeanClass(), "removeUnsolicitedMessageListener", 1);
				}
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
				// The fallback rebuilds the set from names alone. The listener interface must
				// declare unsolicitedMessage, and the bean class must have the add and remove
				// methods.
				eventDescriptor =
				new EventSetDescriptor(getBeanClass(),
				"unsolicitedMessage",
				UnsolicitedMessageListener.class,
				new String[] {"unsolicitedMessage"},
				"addUnsolicitedMessageListener",
				"removeUnsolicitedMessageListener");
			} 

		} catch(Throwable e) {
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
				// The callback is looked up on the listener interface, not on the bean class.
				Class cl = UnsolicitedMessageListener.class;
				m = cl.getMethod("unsolicitedMessage", args);
			} catch(Throwable e) {
				handleException(e);
				m = findMethod(UnsolicitedMessageListener.class, "unsolicitedMessage", 1);
			}
			try
			{
				ParameterDescriptor[] parmDescriptors = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				parmDescriptors[0].setDisplayName("event");
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} 
			catch(Throwable e)
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(m);
			} 
		} 
		catch(Throwable e)
		{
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
				m = getBeanClass().getMethod("write", new Class[] {
					LuaCommon.class
				});
			} catch(Throwable e) {
				handleException(e);
				m = findMethod(getBeanClass(), "write", 1);
			}
			
			try {
				ParameterDescriptor[] parmDescriptors = {
					new ParameterDescriptor()
				};
				parmDescriptors[0].setName("arg1");
				parmDescriptors[0].setDisplayName("aCommon");
				methodDescriptor = new MethodDescriptor(m, parmDescriptors);
			} catch(Throwable e) {
				handleException(e);
				methodDescriptor = new MethodDescriptor(m);
			}
		} catch(Throwable e) {
			handleException(e);
		}
		return methodDescriptor;
	}

}
