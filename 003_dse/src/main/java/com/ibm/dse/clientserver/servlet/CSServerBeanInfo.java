/*
 * Supplies JavaBeans introspection data for the CSServer bean: one event set named CSNotification,
 * a fixed list of method descriptors, and an empty property list. Each descriptor builder gets its
 * classes from static Class fields that are loaded with Class.forName on first use and cached. It
 * then asks getMethod for the exact signature, and if that throws it falls back to findMethod,
 * which matches only the name and the argument count. Every caught Throwable goes to
 * handleException, whose body is empty, so a builder returns a simpler descriptor or null instead
 * of throwing. getEventSetDescriptors and getMethodDescriptors put the builders' results into the
 * arrays the Introspector reads.
 */
package com.ibm.dse.clientserver.servlet;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class CSServerBeanInfo extends SimpleBeanInfo {

	/**
	 * Each of these Class fields starts null and is filled the first time its class is needed, so
	 * later lookups skip Class.forName. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError, and the caller's catch of Throwable absorbs it.
	 */
	static Class csNotificationListenerClass;
	static Class csNotificationEventClass;
	static Class csServerClass;
	static Class stringClass;
	static Class awtEventClass;
	static Class eventObjectClass;
	static Class notificationEventsBufferClass;

/**
 * Works in two stages. It first builds the descriptor from reflected Method objects. If anything
 * in that stage throws, it rebuilds the descriptor from method names alone. If that throws as
 * well, it returns null.
 */
public EventSetDescriptor CSNotificationEventSetDescriptor()
{
	EventSetDescriptor eventSetDescriptor = null;
	try
	{
	try
	{


		//***** Event methods *****
		MethodDescriptor eventMethods[] = new MethodDescriptor[1];
		// Takes the handleCSNotificationEvent(CSNotificationEvent) descriptor from the listener
		// interface. That builder swallows its own failures, so the element it supplies here can
		// be null.
		eventMethods[0] = CSNotificationhandleCSNotificationEvent_comibmdseclientserverCSNotificationEventMethodEventDescriptor();



		///////////////////////////////////////////
		//***** Listener methods *****
		Method addListenerMethod = null;
		Method removeListenerMethod = null;

		// The add method is first looked up with its exact signature, a single
		// CSNotificationListener parameter. A missing method (NoSuchMethodException) or a listener
		// class that fails to load lands in the catch below.
		try
		{
			//***** addListener method *****
			Class addListenerMethodParams[] = new Class[1];
			Class _tmpClass;
			{
				_tmpClass = csNotificationListenerClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					csNotificationListenerClass = _tmpClass;
				}
			}
			addListenerMethodParams[0] = _tmpClass;
			addListenerMethod = getBeanClass().getMethod("addCSNotificationListener",addListenerMethodParams);
		}
		// Method not found - look by name only
		catch (Throwable th)
		{
			// The fallback takes the first public method named addCSNotificationListener with one
			// parameter of any type. If there is none, the value stays null.
			handleException(th);
			addListenerMethod = findMethod(getBeanClass(), "addCSNotificationListener", 1);
		}

		// Same lookup as the add method, mirrored for removeCSNotificationListener, with the same
		// fallback by name and argument count.
		try
		{
			//***** removeListener method *****
			Class removeListenerMethodParams[] = new Class[1];
			Class _tmpClass;
			{
				_tmpClass = csNotificationListenerClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					csNotificationListenerClass = _tmpClass;
				}
			}
			removeListenerMethodParams[0] = _tmpClass;
			removeListenerMethod = getBeanClass().getMethod("removeCSNotificationListener",removeListenerMethodParams);
		}
		// Method not found - look by name only
		catch (Throwable th)
		{
			handleException(th);
			removeListenerMethod = findMethod(getBeanClass(), "removeCSNotificationListener", 1);
		}
		// ***** End of listener methods  *****
		///////////////////////////////////////////


		///////////////////////////////////////////
		//***** Get the original listener class *****
		Class listenerClass;
		{
			// The listener class is normally cached by this point, because the add and remove
			// lookups above already loaded it.
			listenerClass = csNotificationListenerClass;
			if( listenerClass == null)
			{
				try
				{
					listenerClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
				}
				catch (ClassNotFoundException _ex)
				{
					throw new NoClassDefFoundError(_ex.getMessage());
				}
				csNotificationListenerClass = listenerClass;
			}
		}

		//***** Create the EventSetDescriptor *****
		eventSetDescriptor = new EventSetDescriptor("CSNotification",
										listenerClass,
										eventMethods,
									  addListenerMethod,
									  removeListenerMethod);
  	}
	// Fall back to building the descriptor from method names
	catch (Throwable th)
	{
		// Reached whenever any step of the first stage throws, including the EventSetDescriptor
		// constructor itself. The name-based constructor used below makes java.beans look up
		// handleCSNotificationEvent on the listener class, and the add and remove methods on the
		// bean class, by their names.
		handleException(th);
		String methodNames[] = { "handleCSNotificationEvent"};
		Class beanClass = getBeanClass();
		Class listenerClass;
		{
			listenerClass = csNotificationListenerClass;
			if( listenerClass == null)
			{
				try
				{
					listenerClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
				}
				catch (ClassNotFoundException _ex)
				{
					throw new NoClassDefFoundError(_ex.getMessage());
				}
				csNotificationListenerClass = listenerClass;
			}
		}
		eventSetDescriptor = new EventSetDescriptor(beanClass,
										"CSNotification",
										listenerClass,
										methodNames,
									  "addCSNotificationListener",
									  "removeCSNotificationListener");
	}
	}
	catch (Throwable th)
	{
		// A failure in the fallback constructor leaves eventSetDescriptor null, and that null is
		// what getEventSetDescriptors then stores.
		handleException(th);
	}


	return eventSetDescriptor;


}
/**
 * Builds the descriptor for the listener's handleCSNotificationEvent method, which is reflected on
 * the listener interface, not on the bean class. The parameter is given the display name "event",
 * and the descriptor gets both a display name and a short description.
 */
public MethodDescriptor CSNotificationhandleCSNotificationEvent_comibmdseclientserverCSNotificationEventMethodEventDescriptor()
{
	MethodDescriptor eventMethod = null;


	try
	{
		//***** Reflect the event method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class eventObjectClasses[] = new Class[1];
			Class	_tmpClass;
			// Get _tmpClass ready
			{
				// The event class has to be resolved before the listener class, because it becomes
				// the one parameter type used in the exact-signature lookup below.
				_tmpClass = csNotificationEventClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationEvent");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					csNotificationEventClass = _tmpClass;
				}
			}
			eventObjectClasses[0] = _tmpClass;

			// Get _tmpClass ready
			{
				_tmpClass = csNotificationListenerClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					csNotificationListenerClass = _tmpClass;
				}
			}
			// The lookup runs against the listener interface, so it finds the method only if
			// CSNotificationListener declares or inherits
			// handleCSNotificationEvent(CSNotificationEvent) publicly.
			_tmpMethod = _tmpClass.getMethod("handleCSNotificationEvent",eventObjectClasses);
		}
		catch (Throwable _ex)
		{
			// Not found using java.lang.reflect, look by name only
			handleException(_ex);
			// ***** ---------------------------------- *****
			Class _tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = csNotificationListenerClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
					}
					catch (ClassNotFoundException _ex1)
					{
						throw new NoClassDefFoundError(_ex1.getMessage());
					}
					csNotificationListenerClass = _tmpClass;
				}
			}
			// Picks the first public one-argument method of this name on the listener. If none
			// exists, _tmpMethod is null when the descriptor is built.
			_tmpMethod = findMethod(_tmpClass,"handleCSNotificationEvent",1);
		}
		// Create the MethodDescriptor for event
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[1];
			// In this descriptor "arg1" is the parameter's programmatic name and "event" is the
			// name shown to users.
			ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("event");




			parameterDescriptors[0] = parameterDescriptor;
			eventMethod = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		//Cannot find ParameterDescriptor - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			// Reached if building the descriptor with parameter information throws. The plain
			// descriptor then carries no parameter names.
			eventMethod = new MethodDescriptor(_tmpMethod);
		}
		eventMethod.setDisplayName("handleCSNotificationEvent(com.ibm.dse.clientserver.CSNotificationEvent)");
		eventMethod.setShortDescription("CSNotification.handleCSNotificationEvent(java.lang.Object)");
	}

	catch (Throwable th)
	{
		// Any failure not handled by the inner catches leaves eventMethod null, and null is
		// returned.
		handleException(th);
	}

	return eventMethod;
}
/**
 * Follows the same steps as the builder above, including the reflected CSNotificationEvent
 * signature and the fallback by name. The one difference is that it sets no display name, only the
 * short description.
 */
public MethodDescriptor CSNotificationhandleCSNotificationEvent_javalangObjectMethodEventDescriptor()
{
	MethodDescriptor eventMethod = null;


	try
	{
		//***** Reflect the event method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class eventObjectClasses[] = new Class[1];
			Class	_tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = csNotificationEventClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationEvent");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					csNotificationEventClass = _tmpClass;
				}
			}
			eventObjectClasses[0] = _tmpClass;

			// Get _tmpClass ready
			{
				_tmpClass = csNotificationListenerClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					csNotificationListenerClass = _tmpClass;
				}
			}
			_tmpMethod = _tmpClass.getMethod("handleCSNotificationEvent",eventObjectClasses);
		}
		catch (Throwable _ex)
		{
			// Not found using java.lang.reflect, look by name only
			handleException(_ex);
			// ***** ---------------------------------- *****
			Class _tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = csNotificationListenerClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.CSNotificationListener");
					}
					catch (ClassNotFoundException _ex1)
					{
						throw new NoClassDefFoundError(_ex1.getMessage());
					}
					csNotificationListenerClass = _tmpClass;
				}
			}
			_tmpMethod = findMethod(_tmpClass,"handleCSNotificationEvent",1);
		}
		// Create the MethodDescriptor for event
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[1];
			ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("event");




			parameterDescriptors[0] = parameterDescriptor;
			eventMethod = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		//Cannot find ParameterDescriptor - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			eventMethod = new MethodDescriptor(_tmpMethod);
		}
		eventMethod.setShortDescription("CSNotification.handleCSNotificationEvent(java.lang.Object)");
	}
	catch (Throwable th)
	{
		handleException(th);
	}

	return eventMethod;
}
/**
 * Scans every public method of cls, inherited ones included, and returns the first one whose
 * parameter count equals argCount and whose name equals methodName. getMethods returns its methods
 * in no set order, so with several overloads of the same arity the one chosen is not fixed. For
 * example, asking for "sendEvent" with 2 on a class that has sendEvent(String, Event) and
 * sendEvent(String, EventObject) may return either. It returns null when nothing matches, and also
 * when cls is null, because the resulting exception is caught.
 */
public static Method findMethod(Class cls, String methodName, int argCount)
{
  try
  {
    Method methods[] = cls.getMethods();
    for(int i = 0; i < methods.length; i++)
    {
      if(methods[i].getParameterTypes().length == argCount)
      {
        if(methods[i].getName().equals(methodName) == true)
        {
          return methods[i];
        }
      }
    }
    return null;
  }
  catch(Throwable th)
  {
    return null;
  }
}
/**
 * Loads CSServer once and caches it in csServerClass, which every builder uses as the target of
 * its method lookups. If CSServer cannot be found, NoClassDefFoundError propagates to the caller.
 */
public static Class getBeanClass()
{
	Class _tmpClass;
	{
		_tmpClass = csServerClass;
		if( _tmpClass == null)
		{
			try
			{
				_tmpClass = Class.forName("com.ibm.dse.clientserver.servlet.CSServer");
			}
			catch (ClassNotFoundException _ex)
			{
				throw new NoClassDefFoundError(_ex.getMessage());
			}
			csServerClass = _tmpClass;
		}
	}
	return _tmpClass;
}
/**
 * Returns the bean's name as a constant string, without loading or checking the class.
 */
public static String getBeanClassName()
{
	return "com.ibm.dse.clientserver.servlet.CSServer";
}
/**
 * Returns a one-element array holding the CSNotification event set. The builder catches its own
 * errors, so the element can be null, and this method's catch only covers failures outside the
 * builder.
 */
public EventSetDescriptor[] getEventSetDescriptors()
{
	try
	{
		EventSetDescriptor eventSets[] = new EventSetDescriptor[1];
		eventSets[0] = CSNotificationEventSetDescriptor();
		return eventSets;
	}
	catch (Throwable th)
	{
		handleException(th);
		return null;
	}	
}
/**
 * Exposes exactly three operations, in this order: initiateServer(), sendEvent(String,
 * EventObject) and stopServer(). Any entry can be null if its builder failed, because each builder
 * returns null in that case.
 */
public MethodDescriptor[] getMethodDescriptors()
{
	try
	{
		final int MD_COUNT = 3;
		MethodDescriptor mds[] = new MethodDescriptor[MD_COUNT];
		mds[0] = initiateServerMethodDescriptor();
		mds[1] = sendEvent_javalangString_javautilEventObjectMethodDescriptor();
		mds[2] = stopServerMethodDescriptor();
		return mds;
	}

	catch (Throwable th)
	{
		handleException(th);
		return null;
	}
}
/**
 * Describes the bean's no-argument getNotificationEventsBuffer method. The descriptor has an empty
 * parameter list and, unlike most builders here, no short description.
 */
public MethodDescriptor getNotificationEventsBufferMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[0];
			_tmpMethod = getBeanClass().getMethod("getNotificationEventsBuffer", methodParams);
		}
		catch (Throwable th)
		{
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "getNotificationEventsBuffer", 0);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[0];
			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
/**
 * SimpleBeanInfo's default result here is null, which asks the Introspector to find properties on
 * its own. Returning an empty array instead makes this explicit list the answer, so the bean's own
 * getter and setter pairs are not reported as properties.
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
	try
	{
	 	PropertyDescriptor pds[] = new PropertyDescriptor[0];
		return pds;
	}
  	catch (Throwable th)
  	{
  		handleException(th);
  		return null;
	}
}
/**
 * The body is empty, so every Throwable passed here is discarded. A failure shows only as a null
 * or less detailed descriptor from the calling builder.
 */
private void handleException(Throwable th)
{
  // method for handling exceptions.
}
/**
 * Describes initiateServer(String, String), with the two parameters shown as portNumber and
 * rootDirectory. If the exact signature is not found, any two-argument initiateServer is used.
 */
public MethodDescriptor initiateServer_javalangString_javalangStringMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[2];
			Class _tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = stringClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("java.lang.String");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					stringClass = _tmpClass;
				}
			}
			methodParams[0] = _tmpClass;

			// Get _tmpClass ready
			{
				// The first block has already filled stringClass, so this block reuses the cached
				// String class for the second parameter.
				_tmpClass = stringClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("java.lang.String");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					stringClass = _tmpClass;
				}
			}
			methodParams[1] = _tmpClass;
			_tmpMethod = getBeanClass().getMethod("initiateServer", methodParams);
		}
		catch (Throwable th)
		{
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "initiateServer", 2);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[2];
			ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("portNumber");




			parameterDescriptors[0] = parameterDescriptor;

			parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg2");
			parameterDescriptor.setDisplayName("rootDirectory");




			parameterDescriptors[1] = parameterDescriptor;

			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
		methodDescriptor.setShortDescription("initiateServer(java.lang.String, java.lang.String)");
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
/**
 * Describes the no-argument initiateServer. Its fallback looks for a zero-argument method of that
 * name.
 */
public MethodDescriptor initiateServerMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[0];
			_tmpMethod = getBeanClass().getMethod("initiateServer", methodParams);
		}
		catch (Throwable th)
		{
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "initiateServer", 0);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[0];
			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
/**
 * Describes sendEvent(String, java.awt.Event), with the parameters shown as ws and anEvent.
 */
public MethodDescriptor sendEvent_javalangString_javaawtEventMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[2];
			Class _tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = stringClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("java.lang.String");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					stringClass = _tmpClass;
				}
			}
			methodParams[0] = _tmpClass;

			// Get _tmpClass ready
			{
				// The AWT Event class is cached separately from EventObject, because the bean's
				// two sendEvent overloads differ only in this second parameter.
				_tmpClass = awtEventClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("java.awt.Event");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					awtEventClass = _tmpClass;
				}
			}
			methodParams[1] = _tmpClass;
			_tmpMethod = getBeanClass().getMethod("sendEvent", methodParams);
		}
		catch (Throwable th)
		{
			// When the exact signature fails, the fallback matches only the name and an argument
			// count of 2. It cannot tell this overload from sendEvent(String, EventObject), so it
			// may return either one.
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "sendEvent", 2);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[2];
			ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("ws");




			parameterDescriptors[0] = parameterDescriptor;

			parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg2");
			parameterDescriptor.setDisplayName("anEvent");




			parameterDescriptors[1] = parameterDescriptor;

			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
		methodDescriptor.setShortDescription("sendEvent(java.lang.String, java.awt.Event)");
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
/**
 * Describes sendEvent(String, java.util.EventObject), the overload that getMethodDescriptors
 * exposes. The parameter display names are the same as for the AWT overload.
 */
public MethodDescriptor sendEvent_javalangString_javautilEventObjectMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[2];
			Class _tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = stringClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("java.lang.String");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					stringClass = _tmpClass;
				}
			}
			methodParams[0] = _tmpClass;

			// Get _tmpClass ready
			{
				// java.util.EventObject is the second parameter type. This is what tells the exact
				// lookup apart from the java.awt.Event overload.
				_tmpClass = eventObjectClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("java.util.EventObject");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					eventObjectClass = _tmpClass;
				}
			}
			methodParams[1] = _tmpClass;
			_tmpMethod = getBeanClass().getMethod("sendEvent", methodParams);
		}
		catch (Throwable th)
		{
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "sendEvent", 2);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[2];
			ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("ws");




			parameterDescriptors[0] = parameterDescriptor;

			parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg2");
			parameterDescriptor.setDisplayName("anEvent");




			parameterDescriptors[1] = parameterDescriptor;

			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
		methodDescriptor.setShortDescription("sendEvent(java.lang.String, java.awt.Event)");
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
/**
 * Describes setNotificationEventsBuffer, whose parameter type is loaded from this servlet package.
 * If that class fails to load, the error is caught and the lookup falls back to any one-argument
 * method of that name.
 */
public MethodDescriptor setNotificationEventsBuffer_comibmdseclientserverNotificationEventsBufferMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[1];
			Class _tmpClass;
			// Get _tmpClass ready
			{
				_tmpClass = notificationEventsBufferClass;
				if( _tmpClass == null)
				{
					try
					{
						_tmpClass = Class.forName("com.ibm.dse.clientserver.servlet.NotificationEventsBuffer");
					}
					catch (ClassNotFoundException _ex)
					{
						throw new NoClassDefFoundError(_ex.getMessage());
					}
					notificationEventsBufferClass = _tmpClass;
				}
			}
			methodParams[0] = _tmpClass;
			_tmpMethod = getBeanClass().getMethod("setNotificationEventsBuffer", methodParams);
		}
		catch (Throwable th)
		{
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "setNotificationEventsBuffer", 1);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[1];
			ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("buffer");




			parameterDescriptors[0] = parameterDescriptor;

			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
		methodDescriptor.setShortDescription("setNotificationEventsBuffer(com.ibm.dse.clientserver.NotificationEventsBuffer)");
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
/**
 * Describes the no-argument stopServer method, with no parameter descriptors and no short
 * description.
 */
public MethodDescriptor stopServerMethodDescriptor()
{
	MethodDescriptor methodDescriptor = null;


	try
	{
		//***** Reflect the method *****
		Method _tmpMethod = null;
		try // using java.lang.reflect
		{

			Class methodParams[];
			methodParams  = new Class[0];
			_tmpMethod = getBeanClass().getMethod("stopServer", methodParams);
		}
		catch (Throwable th)
		{
			handleException(th);
			// Method not found using java.lang.reflect, look by name only
			// ***** ---------------------------------- *****
			_tmpMethod = findMethod(getBeanClass(), "stopServer", 0);
		}
		// Create the MethodDescriptor
		try
		{	
			//***** Parameters decriptor *****
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[0];
			methodDescriptor = new MethodDescriptor(_tmpMethod, parameterDescriptors);
		}
		// Cannot find ParameterDescriptors - make do with MethodDescriptor only
		catch (Throwable th)
		{
			handleException(th);
			methodDescriptor = new MethodDescriptor(_tmpMethod);
		}
	}

	catch (Throwable th)
	{
		handleException(th);
	}

	return methodDescriptor;
}
}
