package com.ibm.dse.gui;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Specialized bean information class for DateConverter bean.
 **/
public class DateConverterBeanInfo extends SimpleBeanInfo
{

/**
 * Find a public method of the given class by name and number of parameters.
 *
 * @param aClass Class The class on which to search for the method.
 * @param aMethodName String The name of the method to search for.
 * @param numOfParameters int The number of parameters which the method to search for must have.
 * 
 */
public static Method findMethod(Class aClass, String aMethodName, int numOfParameters) {
	// Returns the first public method, inherited ones included, that matches both name and
	// parameter count. Returns null when none matches or the lookup throws.
	try {
		Method methodList[] = aClass.getMethods();
		for (int i = 0; i < methodList.length; i++) {
			Method method = methodList[i];
			Class parms[] = method.getParameterTypes();
			if (parms.length == numOfParameters)
				if (method.getName().equals(aMethodName)) {
					return method;
				}
		}
		return null;
	} catch (Throwable exc) {
		return null;
	}
}

/**
 * Return any additional BeanInfo objects.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo result[] = null;
	Class beanClass = null;
	
	try {
		// Adds the superclass's bean info so that inherited properties stay visible to builders.
		beanClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable e) {
		return null;
	}
	try {
		BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);
		if (beanInfo != null) {
			result = new BeanInfo[1];
			result[0] = beanInfo;
		}
	} catch (IntrospectionException exc) {
		result = null;
	}
	
	return result;
}

/**
 * Get the bean class associated with this BeanInfo.
 */
public static Class getBeanClass() {
	return DateConverter.class;
}

/**
 * Get the bean class name associated with this BeanInfo.
 */
public static String getBeanClassName() {
	return "com.ibm.dse.gui.DateConverter";
}

/**
 * Get the BeanDescriptor for this BeanInfo.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		beanDescriptor = new BeanDescriptor(getBeanClass());
	} catch (Throwable exc) {
		beanDescriptor = null;
	}
	return beanDescriptor;
}
/**
 * Get the  event set descriptors for this  BeanInfo.
 * @return the set of EventSetDescriptors available for this bean.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	
	try {
		// The bean declares no event sets of its own.
		EventSetDescriptor esd[] = {
		};
		return esd; 
	}
	
	catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Get the MethodDescriptors for this BeanInfo.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		// No methods are exposed beyond those found by introspection.
		MethodDescriptor methodDescriptors[] = {
		};
		return methodDescriptors;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Get the PropertyDescriptor for this BeanInfo.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor propertyDescriptors[] = { 
			simpleDateFormatPropertyDescriptor(), theDatePropertyDescriptor()
		};
		return propertyDescriptors;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Every descriptor failure is silently swallowed, and callers see null or a fallback.
 */
private void handleException(Throwable exc) {
	// exceptions are deliberately ignored
}
/**
 * Tries an exact signature lookup first, then a search by name and parameter count, then plain
 * introspection by property name. If all of these fail, null is returned.
 */
public PropertyDescriptor simpleDateFormatPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	Method getter;
	Method setter;
	
	try {
		try {
			try {
				{
						Class cArg[] = {};
						getter = getBeanClass().getMethod("getSimpleDateFormat", cArg);
				}
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getSimpleDateFormat", 0);
			}
			try {
				{
						Class cArg[] = {Class.forName("java.text.SimpleDateFormat")};
						setter = getBeanClass().getMethod("setSimpleDateFormat", cArg);
				}
			} catch (Throwable exc) {
				handleException(exc);
				setter = findMethod(getBeanClass(), "setSimpleDateFormat", 1);
			}

			aDescriptor = new PropertyDescriptor ("simpleDateFormat", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor ("simpleDateFormat", getBeanClass());
		}
		// Marked bound because property changes are reported through firePropertyChange.
		aDescriptor.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return aDescriptor;
}
public PropertyDescriptor theDatePropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	Method getter;
	Method setter;
	
	try {
		try {
			try {
				{
						Class cArg[] = {};
						getter = getBeanClass().getMethod("getTheDate", cArg);
				}
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getTheDate", 0);
			}
			try {
				{
						// The exact lookup needs the setter's parameter type to match
						// java.util.Date.
						Class cArg[] = {Class.forName("java.util.Date")};
						setter = getBeanClass().getMethod("setTheDate", cArg);
				}
			} catch (Throwable exc) {
				handleException(exc);
				setter = findMethod(getBeanClass(), "setTheDate", 1);
			}

			aDescriptor = new PropertyDescriptor ("theDate", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor ("theDate", getBeanClass());
		}
		// Bound: setTheDate fires a "theDate" property change.
		aDescriptor.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return aDescriptor;
}
}
