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
 * Provides the bean descriptor for the NumericConverter bean.
*/
public class NumericConverterBeanInfo extends SimpleBeanInfo {

	private static final String COPYRIGHT =
		"(c) Copyright Example Works 1998, 1999. ";

	/**
	 * Marker method; does nothing.
	 * 
	 */
	private static void marker() {
	}

	/**
	 * Caches the NumericConverter class. It is filled on first use by getBeanClass or
	 * getBeanDescriptor. Both load the same name, so whichever stores first leaves the same Class.
	 */
	static Class numericConverterClass;

	/**
	 * General constructor.
	 * 
	 */
	public NumericConverterBeanInfo() {
		super();
	}

	/**
	 * Finds the first public method of the given class with the given name
	 * and number of parameters.
	 * 
	 * <p>@return the method, or null if none is found
	 */
	public static Method findMethod(
		Class targetClass,
		String methodName,
		int args) {
		try {
			Method[] aMethod = targetClass.getMethods();
			for (int j = 0; j < aMethod.length; j++) {
				// The first match in getMethods() order wins. That order is not fixed by the
				// platform, so among overloads with equal arity the choice is arbitrary.
				if (aMethod[j].getParameterTypes().length == args) {
					if (aMethod[j].getName().equals(methodName)) {
						return (aMethod[j]);
					}
				}
			}
			return (null);
		} catch (Throwable th) {
			// Any failure, including a null targetClass, yields null instead of an exception.
			return (null);
		}
	}
	/*
	 * Gets the additional BeanInfo for the superclass.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo bis = null;
		Class superClass = null;

		try {
			// If the bean class cannot be loaded, getBeanDescriptor returns null, and the
			// resulting NullPointerException ends here as a null result.
			superClass =
				getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable th) {
			return (null);
		}
		try {
			// On an IntrospectionException bis stays null, so no additional BeanInfo is reported.
			bis = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {
			// Nuke IntrospectionExceptions
		}
		if (bis != null) {
			BeanInfo[] beanInfoArray = new BeanInfo[1];
			beanInfoArray[0] = bis;
			return (beanInfoArray);
		} else {
			return (null);
		}
	}
	/**
	 * Gets the class associated with this bean.
	 * 
	 * <p>@return the class associated with this bean
	*/
	public static Class getBeanClass() {
		Class beanClass = numericConverterClass;
		if (beanClass == null) {
			try {
				beanClass =
					Class.forName(getBeanClassName());
			} catch (java.lang.ClassNotFoundException exception) {
				// Rethrown as an Error, which escapes getBeanClass unchecked. getBeanDescriptor
				// catches the same Error and returns null.
				throw new java.lang.NoClassDefFoundError(
					exception.getMessage());
			}
			numericConverterClass = beanClass;
		}
		return beanClass;
	}
	/**
	 * Gets the name of the class associated with this bean.
	 * 
	 * <p>@return the name of the class associated with this bean
	*/
	public static String getBeanClassName() {
		return "com.ibm.dse.gui.NumericConverter";
	}
	/**
	 * The bean descriptor for this bean.
	 * 
	 * <p>@return the bean descriptor, or null if it could not be created
	*/
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = null;
		try {
			Class beanClass = numericConverterClass;
			if (beanClass == null) {
				try {
					beanClass =
						Class.forName(getBeanClassName());
				} catch (java.lang.ClassNotFoundException exception) {
					throw new java.lang.NoClassDefFoundError(exception.getMessage());
				}
				numericConverterClass = beanClass;
			}
			bd = new BeanDescriptor(beanClass);
		} catch (Throwable th) {
		}
		return bd;
	}
	/**
	 * This method handles exceptions generated on this bean class.
	 * 
	 */
	private void handleException(Throwable exc) {
	}
	/**
	 * Retrieve the event descriptors for this bean.
	 * 
	 * <p>@return the event descriptor array EventSetDescriptor[]
	 * for this bean
	*/
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array declares that the bean has no events, while null would let the
			// Introspector fall back to reflection. The method and property arrays below follow
			// the same rule.
			EventSetDescriptor[] esd =
				new EventSetDescriptor[0];
			return esd;
		} catch (Throwable exc) {
			handleException(exc);
			return null;
		}
	}
	/**
	 * Retrieve the method descriptors for this bean.
	 * 
	 * <p>@return the method descriptor array MethodDescriptor[]
	 * for this bean
	*/
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor[] mdArr =
				new MethodDescriptor[0];
			return mdArr;
		} catch (Throwable exc) {
			handleException(exc);
			return null;
		}
	}
	/**
	 * Retrieve the property descriptors for this bean.
	 * 
	 * <p>@return the property descriptor array PropertyDescriptor[]
	 * for this bean
	*/
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			final PropertyDescriptor[] propertyDescriptor =
				new PropertyDescriptor[0];
			
			return propertyDescriptor;
		} catch (Throwable exc) {
			handleException(exc);
			return null;
		}
	}
}
