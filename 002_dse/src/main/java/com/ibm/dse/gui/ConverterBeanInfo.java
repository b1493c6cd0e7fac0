/*
 * Describes the Converter class to JavaBeans introspection: three properties (errorMessage,
 * isConvertible, isNull), one method, validate(String), and no event sets. Each descriptor method
 * first looks up the accessor by exact signature with getMethod, falls back to findMethod by name
 * and parameter count, and, if building the descriptor still fails, falls back to a descriptor
 * that derives its accessors from the property name. Because handleException is empty, every
 * failure along these paths is silent. getAdditionalBeanInfo adds the superclass's BeanInfo so
 * inherited features are described as well.
 */
package com.ibm.dse.gui;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class ConverterBeanInfo extends SimpleBeanInfo {
  private static final String COPYRIGHT = 
    "(c) Copyright Acme Soft 1998, 1999. ";
  
	/**
	 * Lazily filled by Class.forName; unsynchronized, so two first callers may both load the
	 * class, but both store the same Class object.
	 */
	static Class stringClass;
	static Class converterClass;
	private static void noop() {}
	public PropertyDescriptor errorMessagePropertyDescriptor() {
		PropertyDescriptor p = null;
		try {
			try {
				Object getErrorMessageMethod = null;
				Method getErrorMessage;
				try {
					Class[] args = {};
					getErrorMessage = getBeanClass().getMethod("getErrorMessage", args);
				}
				catch (Throwable t) {
					handleException(t);
					// Takes the first public method, inherited ones included, named
					// getErrorMessage with no parameters.
					getErrorMessage = findMethod(getBeanClass(), "getErrorMessage", 0);
				}
				Object setErrorMessageMethod = null;
				Method setErrorMessage;
				try {
					Class[] args = {stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass,};
					setErrorMessage = getBeanClass().getMethod("setErrorMessage", args);
				}
				catch (Throwable t) {
					handleException(t);
					setErrorMessage = findMethod(getBeanClass(), "setErrorMessage", 1);
				}
				p = new PropertyDescriptor("errorMessage", getErrorMessage, setErrorMessage);
			}
			catch (Throwable t) {
				handleException(t);
				// This constructor finds the getter and setter itself from the capitalized
				// property name and throws if they are absent, which the outer catch then absorbs.
				p = new PropertyDescriptor("errorMessage", getBeanClass());
			}
			// Only errorMessage is marked bound, matching setErrorMessage, which fires an
			// "errorMessage" change; if p is still null here, the NullPointerException is caught
			// below and null is returned.
			p.setBound(true);
		}
		catch (Throwable t) {
			handleException(t);
		}
		return p;
	}
	/**
	 * Scans the public methods linearly and returns the first whose name and parameter count both
	 * match; getMethods has no fixed order, so overloads with equal counts may give either one,
	 * and no match or any Throwable gives null.
	 */
	public static Method findMethod(Class c, String name, int args) {
	  try {
		 Method[] methods = c.getMethods();
	  	 for (int i = 0; i < methods.length; i++) {
	    	 if ((methods[i].getParameterTypes().length == args) && (methods[i].getName().equals(name))) {
	      	return methods[i];
	    	 }
	  	 }
	  }
	  catch(Throwable t) {};
	  return null;
	}
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass = null;
		try {
		  superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable t) {
		  // A failure here, for example a null bean descriptor, means no additional BeanInfo is
		  // offered.
		  return null;
		}
		BeanInfo superBeanInfo = null;
		try {
		  // For Converter this introspects its superclass Formatter; an IntrospectionException
		  // leaves superBeanInfo null, so null is returned.
		  superBeanInfo = Introspector.getBeanInfo(superClass);
		}
		catch (IntrospectionException e) {
		}
		if (superBeanInfo != null) {
			BeanInfo info[] = { superBeanInfo, };
			return info;
		}
		return null;
	}
	public static Class getBeanClass() {
		try {
			return converterClass == null ? (converterClass = Class.forName("com.ibm.dse.gui.Converter")) : converterClass;
		}
		catch (ClassNotFoundException exc) {
			// Turns a missing class into an Error, so callers see an unchecked failure instead of
			// a null class.
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}
	public static String getBeanClassName() {
		return "com.ibm.dse.gui.Converter";
	}
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = null;
		try {
			// Any failure is swallowed and a null descriptor is returned.
			bd = new BeanDescriptor(converterClass == null ? (converterClass = Class.forName("com.ibm.dse.gui.Converter")) : converterClass);
		} catch (Throwable e) {
		}
		return bd;
	}
	public EventSetDescriptor[] getEventSetDescriptors() {
	  try {
		 EventSetDescriptor esds[] = {
		 };
		 return esds;
	  }
	  catch (Throwable t) {
	    handleException(t);
	    return null;
	  }
	}
	public MethodDescriptor[] getMethodDescriptors() {
	  try {
		 MethodDescriptor mds[] = {
		   validate_javalangStringMethodDescriptor(),
		 };
		 return mds;
	  }
	  catch (Throwable t) {
	    handleException(t);
	    return null;
	  }
	}
	public PropertyDescriptor[] getPropertyDescriptors() {
	  try {
		 // An entry is null when its descriptor method could not build a descriptor, because those
		 // methods return null rather than throw.
		 PropertyDescriptor pds[] = {
		   errorMessagePropertyDescriptor(),
		   isConvertiblePropertyDescriptor(),
		   isNullPropertyDescriptor(),
		 };
		 return pds;
	  }
	  catch (Throwable t) {
	    handleException(t);
	    return null;
	  }
	}
	/**
	 * Deliberately empty: the caller continues with its fallback instead of propagating.
	 */
	private void handleException(Throwable t) {
	}
	public PropertyDescriptor isConvertiblePropertyDescriptor() {
		PropertyDescriptor p = null;
		try {
			try {
				Object getIsConvertibleMethod = null;
				Method getIsConvertible;
				try {
					Class[] args = {};
					getIsConvertible = getBeanClass().getMethod("getIsConvertible", args);
				}
				catch (Throwable t) {
					handleException(t);
					getIsConvertible = findMethod(getBeanClass(), "getIsConvertible", 0);
				}
				Object setIsConvertibleMethod = null;
				Method setIsConvertible;
				try {
					// Boolean.TYPE matches the primitive boolean parameter of setIsConvertible;
					// Boolean.class would not match and would force the fallback.
					Class[] args = {Boolean.TYPE,};
					setIsConvertible = getBeanClass().getMethod("setIsConvertible", args);
				}
				catch (Throwable t) {
					handleException(t);
					setIsConvertible = findMethod(getBeanClass(), "setIsConvertible", 1);
				}
				p = new PropertyDescriptor("isConvertible", getIsConvertible, setIsConvertible);
			}
			catch (Throwable t) {
				handleException(t);
				p = new PropertyDescriptor("isConvertible", getBeanClass());
			}
		}
		catch (Throwable t) {
			handleException(t);
		}
		return p;
	}
	public PropertyDescriptor isNullPropertyDescriptor() {
		PropertyDescriptor p = null;
		try {
			try {
				Object getIsNullMethod = null;
				Method getIsNull;
				try {
					Class[] args = {};
					getIsNull = getBeanClass().getMethod("getIsNull", args);
				}
				catch (Throwable t) {
					handleException(t);
					getIsNull = findMethod(getBeanClass(), "getIsNull", 0);
				}
				Object setIsNullMethod = null;
				Method setIsNull;
				try {
					Class[] args = {Boolean.TYPE,};
					setIsNull = getBeanClass().getMethod("setIsNull", args);
				}
				catch (Throwable t) {
					handleException(t);
					setIsNull = findMethod(getBeanClass(), "setIsNull", 1);
				}
				// Unlike errorMessage this property is not marked bound; setIsNull fires no change
				// event.
				p = new PropertyDescriptor("isNull", getIsNull, setIsNull);
			}
			catch (Throwable t) {
				handleException(t);
				p = new PropertyDescriptor("isNull", getBeanClass());
			}
		}
		catch (Throwable t) {
			handleException(t);
		}
		return p;
	}
	public MethodDescriptor validate_javalangStringMethodDescriptor() {
		MethodDescriptor md = null;
		try {
			Object validateMethod = null;
			Method method = null;
			try {
				Class[] argClasses = {stringClass == null ? (stringClass = Class.forName("java.lang.String")) : stringClass,};
				method = getBeanClass().getMethod("validate", argClasses);
			}
			catch (Throwable t) {
				handleException(t);
				// The fallback accepts any public one-argument method named validate; validateKey
				// takes two arguments, so it is never picked here.
				method = findMethod(getBeanClass(), "validate", 1);
			}
			try {
				// Names the single parameter arg1 and displays it as userInput; if this fails, a
				// descriptor without parameter details is built instead.
				ParameterDescriptor pd0 = new ParameterDescriptor();
				pd0.setName("arg1");
				pd0.setDisplayName("userInput");
				ParameterDescriptor[] pds = new ParameterDescriptor[] {pd0,};
				md = new MethodDescriptor(method, pds);
			}
			catch (Throwable t) {
				handleException(t);
				md = new MethodDescriptor(method);
			}
		}
		catch (Throwable t) {
			handleException(t);
		}
		return md;
	}
}
