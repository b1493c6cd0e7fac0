package com.ibm.dse.gui;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;

/**
 * Describes ErrorMessageEvent to bean tools: one bound errorMessage property, no events and no
 * methods. Failures are swallowed and show up as null descriptors.
 */
public class ErrorMessageEventBeanInfo extends java.beans.SimpleBeanInfo 
{
	   private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998, 1999. ";
	/**
	* This method creates and returns a PropertyDescriptor for the following property: errorMessage
	*/
	public java.beans.PropertyDescriptor errorMessagePropertyDescriptor() 
	{
		java.beans.PropertyDescriptor propertyDescriptor = null;
		// The property is marked bound because setErrorMessage fires a change named errorMessage.
		try 
		{
			try 
			{
				//-- Get the read method: public String getErrorMessage()
				java.lang.reflect.Method methodRead = null;
				// The exact signature is tried first. If that throws, the first public method with
				// the same name and arity is used.
				try 
				{
					Class[] argClassRead = new Class[0];
	
					methodRead = getBeanClass().getMethod("getErrorMessage", argClassRead);
				} 
				catch (Throwable e) 
				{
					handleException(e);	
					methodRead = findMethod(getBeanClass(), "getErrorMessage", 0);
				}
	
				//-- Get the write method: public void setErrorMessage(String newErrorMessage)
				java.lang.reflect.Method methodWrite = null;
				try 
				{
					Class[] argClassWrite = new Class[1];
					argClassWrite[0] = java.lang.String.class;
					methodWrite = getBeanClass().getMethod("setErrorMessage", argClassWrite);
				} 
				catch (Throwable e) 
				{
					handleException(e);	
					methodWrite = findMethod(getBeanClass(), "setErrorMessage", 1);	
				}
	
				//-- Create the PropertyDescriptor
				propertyDescriptor = new java.beans.PropertyDescriptor("errorMessage", methodRead, methodWrite);
			} 
			catch (Throwable e) 
			{
				// Introspection by name needs both accessors on the class and throws if they are
				// missing. The outer catch then returns null.
				handleException(e);
				// Fall back to introspecting the property by name
				propertyDescriptor = new java.beans.PropertyDescriptor("errorMessage", getBeanClass());
			}
	
			//-- Get PropertyDescriptor values:
			propertyDescriptor.setBound(true);
		} 
		catch (Throwable e) 
		{
			handleException(e);
		}
	
		return propertyDescriptor;
	}
/**
 * This method searches through the provided Class and attempts to find 
 * a Method that has the specified name and number of parameters.  If the 
 * method is not found then null is returned.
 */
public static java.lang.reflect.Method findMethod(Class cl, String methodName, int numParams) 
{
	try 
	{
		java.lang.reflect.Method methods[] = cl.getMethods();
		for (int i = 0; i < methods.length; i++) 
		{
			java.lang.reflect.Method method = methods[i];
			if (method.getParameterTypes().length == numParams)
				if (method.getName().equals(methodName))
					return method;
		}
		return null;
	} catch (Throwable exception) {
		return null;
	}
}
/**
 * Get the additional bean info.
 *
 * @return the array containing the additional BeanInfo objects
 */
public BeanInfo[] getAdditionalBeanInfo() 
{
	Class superClass = null;
	try 
	{
		// A null descriptor throws here and is caught, so no additional info is returned.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} 
	catch (Throwable e) 
	{ 
		return null; 
	}

	BeanInfo superBeanInfo = null;
	try 
	{
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} 
	catch (java.beans.IntrospectionException e) {}

	// Return a array of 1 BeanInfo instance ... if 'super' was succesful, then it will be in the array ... 
	if (superBeanInfo != null) 
	{
		BeanInfo[] result = new BeanInfo[1];
		result[0] = superBeanInfo;
		return result;
	}

	return null;
}
public static Class getBeanClass() 
{
	Class beanClass = null;
	try 
	{
		// Cached in errorMessageEventClass after the first load. A missing class becomes
		// NoClassDefFoundError.
		if (beanClass == null)
			beanClass = (errorMessageEventClass != null) ? errorMessageEventClass : (errorMessageEventClass = Class.forName("com.ibm.dse.gui.ErrorMessageEvent"));
	} 
	catch (ClassNotFoundException exception) 
	{
		throw new java.lang.NoClassDefFoundError(exception.getMessage());
	}

	return beanClass;
}
public static String getBeanClassName() 
{
	return "com.ibm.dse.gui.ErrorMessageEvent";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;

	try 
	{
		Class beanClass = (errorMessageEventClass != null) ? errorMessageEventClass : (errorMessageEventClass = Class.forName("com.ibm.dse.gui.ErrorMessageEvent"));
		// Only the class is set; display name and description keep their defaults.
		beanDescriptor = new java.beans.BeanDescriptor(beanClass);
	} 
	catch (Throwable e) {}


	return beanDescriptor;
}
/**
 * Get the event set descriptors for the events that the JavaBean allows to attach listeners for.
 *
 * @return the array of EventSetDescriptor.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try 
	{
		// Empty rather than null, so tools show no events instead of introspecting them.
		java.beans.EventSetDescriptor rv[] = {
		};

		return rv;
	}
	 catch (Throwable e) 
	 {
		handleException(e);

		return null;
	}

}
/**
 * Get the method descriptors for the methods that the JavaBean allows to call.
 *
 * @return the array of MethodDescriptor.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() 
{
	try 
	{
		// An empty array exposes no methods, whereas null would let tools find them by
		// introspection.
		java.beans.MethodDescriptor rv[] = {

		};

		return rv;
	} 
	catch (Throwable e) 
	{
		handleException(e);
		return null;
	}
}
/**
 * Get the property descriptors for the attributes that the JavaBean allows to be changed.
 *
 * @return the array of PropertyDescriptor.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() 
{
	try 
	{
		java.beans.PropertyDescriptor rv[] = {
			errorMessagePropertyDescriptor()
		};

		return rv;
	} 
	catch (Throwable e) 
	{
		handleException(e);
		return null;
	}
}
/**
 * This method handles any exceptions that are thrown while this BeanInfo is being 
 * retrieve from the target bean.  By default this method does nothing.  If you wish
 * to trace the exceptions that occured modify this method to print the  
 * Throwable to an output stream.
 */
private void handleException(Throwable exception) {}
    private static Class errorMessageEventClass;
}
