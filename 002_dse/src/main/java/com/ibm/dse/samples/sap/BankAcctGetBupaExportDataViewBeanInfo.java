/*
 * Describes the view bean to Java bean introspection: two properties, three methods and no event
 * sets. Each descriptor builder first looks up a method by its exact signature through
 * getBeanClass. On any failure it falls back to findMethod, which matches on name and argument
 * count alone. Failures go to handleException, whose body is empty, so a builder that fails at
 * every step returns null and the caller's array holds that null. The Class objects for the bean,
 * ActionEvent and String[] are loaded by name on first use and kept in static fields shared by all
 * instances.
 */
package com.ibm.dse.samples.sap;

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

public class BankAcctGetBupaExportDataViewBeanInfo extends SimpleBeanInfo {

/**
 * Filled lazily by the first descriptor call that needs each class; null until then.
 */
static java.lang.Class actionEventClass;
static java.lang.Class stringArrayClass;
static java.lang.Class beanClass;

// Unused; kept empty.
private static void placeholder() {
}

public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;

	try {
		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[1];
			// Reuses the cached ActionEvent class; a failed load becomes NoClassDefFoundError,
			// which the enclosing catch turns into the findMethod fallback.
			java.lang.Class actionEventClass_0 = actionEventClass;

			if (actionEventClass_0 == null) {
				try {
					actionEventClass_0 = Class.forName("java.awt.event.ActionEvent");                    
				} catch (java.lang.ClassNotFoundException exc) {
					throw new java.lang.NoClassDefFoundError(exc.getMessage());
				}
				actionEventClass = actionEventClass_0;
			}
			params[0] = actionEventClass_0;
			method = getBeanClass().getMethod("actionPerformed",params);
		} catch (Throwable ivjExc) {
			 handleException(ivjExc);

			 // Takes the first public one-argument method named actionPerformed, so another
			 // overload with one argument could be chosen; null if none exists.
			 method = findMethod(getBeanClass(), "actionPerformed", 1);
		}

		try {
			ParameterDescriptor[] ivjParams = new ParameterDescriptor[1];
			ParameterDescriptor ivjParam = null;

			// The parameter gets the programmatic name arg1 and the display name e; if building
			// the descriptor with it fails, the plain descriptor below carries no parameter
			// information.
			ivjParam = new ParameterDescriptor();
			ivjParam.setName("arg1");
			ivjParam.setDisplayName("e");
			ivjParams[0] = ivjParam;
			methodDescriptor = new MethodDescriptor(method, ivjParams);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return methodDescriptor;
}

public PropertyDescriptor defaultCloseOperationPropertyDescriptor() {
	PropertyDescriptor propDesc = null;
	try {
		Method getter = null;
		Method setter = null;
		try {
			java.lang.Class[] getParams = new java.lang.Class[0];
			getter = getBeanClass().getMethod("getDefaultCloseOperation",getParams);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getter = findMethod(getBeanClass(), "getDefaultCloseOperation", 0);
		}
		try {
			java.lang.Class[] setParams = new java.lang.Class[1];
			// The setter is looked up as taking a primitive int, so
			// setDefaultCloseOperation(Integer) would not match here and only the fallback could
			// find it.
			setParams[0] = int.class;
			setter = getBeanClass().getMethod("setDefaultCloseOperation",setParams);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			setter = findMethod(getBeanClass(), "setDefaultCloseOperation", 1);
		}
		try {
			propDesc = new PropertyDescriptor("defaultCloseOperation", getter, setter);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			// Fallback that lets the library find the accessors by the get/set naming convention
			// for the property name.
			propDesc = new PropertyDescriptor("defaultCloseOperation", getBeanClass());
		}
		// Reached only when one of the two constructors succeeded; a throw from the fallback skips
		// to the outer catch and null is returned.
		propDesc.setShortDescription("Do nothing, hide or dispose on close");
		propDesc.setValue("preferred", new Boolean(true));
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return propDesc;
}

/**
 * Scans every public method of beanCls, inherited ones included, and returns the first whose name
 * and parameter count both match. The order of getMethods is unspecified, so among overloads of
 * equal arity the pick is not fixed. Returns null when none match or when anything throws, for
 * example for a null beanCls.
 */
public static java.lang.reflect.Method findMethod(java.lang.Class beanCls, java.lang.String name, int args) {
	java.lang.reflect.Method foundMethod = null;

	try {
		java.lang.reflect.Method methods[] = beanCls.getMethods();

		for (int i = 0; i < methods.length; i++) {
			java.lang.reflect.Method method = methods[i];

			if (method.getParameterTypes().length == args) {
				if (method.getName().equals(name)) {
					foundMethod = method;
					break;
				}
			}
		}
		return foundMethod;
	} catch (Throwable dummy) {
		return foundMethod;
	}
}

/**
 * Gives introspection the BeanInfo of the bean's superclass so its features are merged in. Returns
 * null when the descriptor or superclass cannot be had or introspection fails.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	Class superClass = null;

    BeanDescriptor beanDesc = null;
	try {
		beanDesc = getBeanDescriptor();
		// A null descriptor makes this throw, and the catch returns null.
		superClass = beanDesc.getBeanClass().getSuperclass();
	} catch(Throwable exc) {
		return null;
	}
	BeanInfo superBI = null;
	try {
		superBI = Introspector.getBeanInfo(superClass);
	} catch(IntrospectionException exc) {}
	if (superBI != null) {
		BeanInfo[] result = new BeanInfo[1];
		result[0] = superBI;
		return result;
	}
	return null;
}

/**
 * Loads the bean class by name on first call and caches it; a missing class is thrown as
 * NoClassDefFoundError to the caller, which each descriptor builder catches.
 */
public static Class getBeanClass()
{
	java.lang.Class beanClass_0 = beanClass;

	if (beanClass_0 == null) {
		try {
			beanClass_0 = Class.forName("com.ibm.dse.samples.sap.BankAcctGetBupaExportDataView");
		} catch(java.lang.ClassNotFoundException exc) { 
			throw new java.lang.NoClassDefFoundError(exc.getMessage()); 
		}
		beanClass = beanClass_0;
	}
	return beanClass_0;
}

public static String getBeanClassName() {
	return "com.ibm.dse.samples.sap.BankAcctGetBupaExportDataView";
}

/**
 * Returns null if the bean class cannot be loaded, since the catch is empty.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		beanDescriptor = new BeanDescriptor(getBeanClass());
	} catch (Throwable ivjExc) {}
	return beanDescriptor;
}

public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		return new EventSetDescriptor[0];
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
		return null;
	}
}

/**
 * Order is fixed: actionPerformed, getScrollPaneTable, main; any slot may be null when its builder
 * failed.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor methods[] = new MethodDescriptor[3];

		methods[0] = actionPerformed_javaawteventActionEventMethodDescriptor();
        methods[1] = getScrollPaneTableMethodDescriptor();
        methods[2] = main_javalangString__MethodDescriptor();
		return methods;
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
        return null;
    }
}

/**
 * Slot 0 is defaultCloseOperation, slot 1 scrollPaneTable; either may be null.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor properties[] = new PropertyDescriptor[2];

		properties[0] = defaultCloseOperationPropertyDescriptor();
		properties[1] = scrollPaneTablePropertyDescriptor();
		return properties;
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
        return null;
    }
}

/**
 * Describes the no-argument getScrollPaneTable, with an empty parameter array rather than null.
 */
public MethodDescriptor getScrollPaneTableMethodDescriptor() {
	MethodDescriptor methodDescriptor = null;

	try {
		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[0];
			method = getBeanClass().getMethod("getScrollPaneTable",params);
		} catch (Throwable ivjExc) {
			 handleException(ivjExc);

			 method = findMethod(getBeanClass(), "getScrollPaneTable", 0);
		}

		try {
			ParameterDescriptor[] ivjParams = new ParameterDescriptor[0];

			methodDescriptor = new MethodDescriptor(method, ivjParams);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return methodDescriptor;
}

private void handleException(Throwable ivjExc) {}

/**
 * Describes the static main(String[]) method, its single parameter shown as args.
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
	MethodDescriptor methodDescriptor = null;

	try {
		Method method = null;
		try {
			java.lang.Class[] params = new java.lang.Class[1];
			java.lang.Class stringArrayClass_0 = stringArrayClass;

			if (stringArrayClass_0 == null) {
				try {
					// Loads String[] by its JVM array descriptor and caches it like the
					// ActionEvent class.
					stringArrayClass_0 = Class.forName("[Ljava.lang.String;");                    
				} catch (java.lang.ClassNotFoundException exc) {
					throw new java.lang.NoClassDefFoundError(exc.getMessage());
				}
				stringArrayClass = stringArrayClass_0;
			}
			params[0] = stringArrayClass_0;
			method = getBeanClass().getMethod("main",params);
		} catch (Throwable ivjExc) {
			 handleException(ivjExc);

			 method = findMethod(getBeanClass(), "main", 1);
		}

		try {
			ParameterDescriptor[] ivjParams = new ParameterDescriptor[1];
			ParameterDescriptor ivjParam = null;

			ivjParam = new ParameterDescriptor();
			ivjParam.setName("arg1");
			ivjParam.setDisplayName("args");
			ivjParams[0] = ivjParam;
			methodDescriptor = new MethodDescriptor(method, ivjParams);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return methodDescriptor;
}

/**
 * Builds a read-only property from getScrollPaneTable: the setter stays null, so the first
 * constructor yields no write method.
 */
public PropertyDescriptor scrollPaneTablePropertyDescriptor() {
	PropertyDescriptor propDesc = null;
	try {
		Method getter = null;
		Method setter = null;
		try {
			java.lang.Class[] getParams = new java.lang.Class[0];
			getter = getBeanClass().getMethod("getScrollPaneTable",getParams);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getter = findMethod(getBeanClass(), "getScrollPaneTable", 0);
		}
		try {
			// The fallback constructor needs both get and set accessors by convention; if it also
			// throws, the outer catch leaves propDesc null.
			propDesc = new PropertyDescriptor("scrollPaneTable", getter, setter);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			propDesc = new PropertyDescriptor("scrollPaneTable", getBeanClass());
		}
		// Stores the attribute ivjDesignTimeProperty as false on this descriptor.
		propDesc.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return propDesc;
}
}
