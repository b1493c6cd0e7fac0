/*
 * Describes CSNotifSrvToClProtocol to JavaBeans introspection. The class is loaded by name on
 * first use and cached. The event, method and property lists are all empty, and failures are
 * handed to a handler that discards them, so a failure shows only as a null result.
 * waitForEventMethodDescriptor builds a descriptor for a zero-parameter waitForEvent.
 */
package com.ibm.dse.clientserver.servlet;

import java.lang.reflect.Method;

/**
 * Beaninfo class for CSNotifSrvToClProtocol.
 */
public class CSNotifSrvToClProtocolBeanInfo extends java.beans.SimpleBeanInfo {
	static Class beanClass;
/**
 * Scans the public methods, including inherited ones, and returns the first whose name and
 * parameter count match; parameter types are not compared. Returns null if nothing matches or the
 * scan throws.
 */
public static java.lang.reflect.Method findMethod(Class beanClass , String methodSignature, int paramCount) {
	try {
		Method[] methodList = beanClass.getMethods();
		for(int i=0; i < methodList.length; i++){
			// search for desired methodSignature
			Method method = methodList[i];
			if (method.getParameterTypes().length == paramCount)
				if (method.getName().equals(methodSignature))
					return(method);
		}
	} catch (Throwable e) {
	}
	return (null);
}
public static Class getBeanClass() {
	// Loads the class once; a ClassNotFoundException is rethrown as NoClassDefFoundError.
	if (beanClass == null) {
		try {
			beanClass = Class.forName("com.ibm.dse.clientserver.servlet.CSNotifSrvToClProtocol");
		} catch  (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	return beanClass;
}
public static String getBeanClassName() { return "com.ibm.dse.clientserver.servlet.CSNotifSrvToClProtocol"; }
public java.beans.EventSetDescriptor[] getEventSetDescriptors(){
	try {
	      // An empty array declares that there are none, while the null returned on failure lets
	      // the Introspector fall back to reflection.
	      java.beans.EventSetDescriptor aDescriptorList[] = {
		};
		return (aDescriptorList);
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
public java.beans.MethodDescriptor[] getMethodDescriptors(){
	try {
	      java.beans.MethodDescriptor aDescriptorList[] = {
		};
		return (aDescriptorList);

		} catch (Throwable t) {
		handleException(t);
		return null;

	}
}
public java.beans.PropertyDescriptor[] getPropertyDescriptors(){
	try {
	      java.beans.PropertyDescriptor aDescriptorList[] = {
		};
		return (aDescriptorList);

		} catch (Throwable t) {
		handleException(t);
		return null;

	} 
}
private void handleException(Throwable t){ /* ignore */	}
public java.beans.MethodDescriptor waitForEventMethodDescriptor(){
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		java.lang.reflect.Method method = null;
		try { 
			Class thisClass = getBeanClass();
			Class args[] = {};
			// Tries an exact lookup first; on any failure it falls back to findMethod by name and
			// parameter count.
			method = thisClass.getMethod("waitForEvent", args);
		} catch (Throwable e) {
			handleException(e);
			method = findMethod(getBeanClass(), "waitForEvent", 0);
		}
		try {
			java.beans.ParameterDescriptor parameterDescriptors [] = {
				};
			// If the constructor with parameter descriptors throws, the descriptor is rebuilt from
			// the method alone; if that fails too, null is returned.
			methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable e) {
			handleException(e);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable e) {
		handleException(e);
	}

	return(methodDescriptor);
}
}
