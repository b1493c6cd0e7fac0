/*
 * Describes the InstancePropertiesTablePanel class to JavaBeans tools: which properties it has,
 * which methods it exposes, that it has no events, and that its superclass's descriptors apply
 * too. Each descriptor builder first looks up the accessor by exact signature with getMethod. If
 * that fails, it logs through handleException and retries with findMethod, which matches only by
 * name and parameter count. Any remaining failure is logged, and the builder returns null, so
 * callers can receive null entries instead of exceptions.
 */
package com.ibm.dse.tools.workbench.gui;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class InstancePropertiesTablePanelBeanInfo extends java.beans.SimpleBeanInfo {
	private final static String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";

	private static void unusedMarker() {}
	/**
	 * Method componentOrientationPropertyDescriptor.
	 * @return java.beans.PropertyDescriptor
	 */
	public PropertyDescriptor componentOrientationPropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				// If the exact lookup and the findMethod fallback both fail, a method stays null
				// and the descriptor is built around that null.
				Method readMethod = null, writeMethod = null;
				try {
					{
						Class[] params = {};
						// The empty parameter array selects the no-argument getter, so an overload
						// that takes arguments cannot match here.
						readMethod = getBeanClass().getMethod("getComponentOrientation", params);
					}
				} catch (java.lang.Throwable t) {
					handleException(t);
					readMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
				}
				try {
					{
						Class[] params = { java.awt.ComponentOrientation.class };
						writeMethod = getBeanClass().getMethod("setComponentOrientation", params);
					}
				} catch (java.lang.Throwable t) {
					handleException(t);
					writeMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
				}
				// The outer catch below retries with the two-argument constructor, which looks up
				// the getter and setter by their standard names.
				pd = new PropertyDescriptor("componentOrientation", readMethod, writeMethod);
			} catch (java.lang.Throwable t) {
				handleException(t);
				pd = new PropertyDescriptor("componentOrientation", getBeanClass());
			}
			// Entries come in groups of three: display name, the actual ComponentOrientation
			// constant, and the Java expression that produces it. This gives property editors a
			// fixed choice of three orientations.
			pd.setValue("enumerationValues", new Object[] { "UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
		} catch (java.lang.Throwable t) {
			handleException(t);
		}
		return pd;
	}
	/**
	 * Finds a public method by name and parameter count.
	 * @return java.lang.reflect.Method
	 * @param c java.lang.Class
	 * @param method java.lang.String
	 * @param args int
	 */
	public static java.lang.reflect.Method findMethod(java.lang.Class c, java.lang.String method, int args) {
		try {
			// getMethods returns only public methods, including inherited ones, so a non-public
			// accessor is never found.
			java.lang.reflect.Method[] methods = c.getMethods();
			for (int i = 0; i < methods.length; i++) {
				java.lang.reflect.Method m = methods[i];
				if (m.getParameterTypes().length != args)
					continue;
	
				// The first method with a matching name and parameter count wins, even if its
				// parameter types differ; getMethods guarantees no order, so overloads with the
				// same count are ambiguous.
				if (m.getName().equals(method) == true) {
					return m;
				} else
					continue;
			}
			return null;
		} catch (Throwable exception) {
		}
		// Reached only if reflection itself throws; the error is swallowed without logging.
		return null;
	}
	/**
	 * getAdditionalBeanInfo method comment.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo = null;
		Class superClass;
		try {
			// getBeanDescriptor returns null on failure, and dereferencing it throws here, so that
			// case returns null at once.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {
			return null;
		}
		try {
			// Introspecting the superclass lets tools merge inherited properties and methods with
			// the ones declared in this class.
			superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
		} catch (java.beans.IntrospectionException ei) {		}
		if (superBeanInfo != null) {
			BeanInfo[] group = new BeanInfo[1];
			group[0] = superBeanInfo;
			return group;
		}
		return null;
	}
	/**
	 * getBeanClass method comment.
	 */
	public static Class getBeanClass() {
		return com.ibm.dse.tools.workbench.gui.InstancePropertiesTablePanel.class;
	}
	/**
	 * getBeanClassName method comment.
	 */
	public static String getBeanClassName() {
		return "com.ibm.dse.tools.workbench.gui.InstancePropertiesTablePanel";
	}
	/**
	 * getBeanDescriptor method comment.
	 */
	public BeanDescriptor getBeanDescriptor() {
		try {
			// Any failure yields null rather than an exception, and getAdditionalBeanInfo relies
			// on that path to stop early.
			return new BeanDescriptor(getBeanClass());
		} catch (java.lang.Throwable t) {
		}
		return null;
	};
	/**
	 * getEventSetDescriptors method comment.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// The empty array states that the bean fires no events; it is not null, which would
			// mean no explicit event information.
			EventSetDescriptor[] result = { };
			return result;
		} catch (java.lang.Throwable t) {
			handleException(t);
		}
		return null;
	}
	/**
	 * Method getInstancePropertiesTableMethodDescriptor.
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor getInstancePropertiesTableMethodDescriptor() {
		MethodDescriptor md = null;
		try {
			Method method = null;
			try {
				{
					Class[] params = {};
					method = getBeanClass().getMethod("getInstancePropertiesTable", params);
				}
			} catch (java.lang.Throwable t) {
				handleException(t);
				method = findMethod(getBeanClass(), "getInstancePropertiesTable", 0);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				// The empty parameter-descriptor array matches the no-argument getter.
				md = new MethodDescriptor(method, pds);
			} catch (java.lang.Throwable t) {
				handleException(t);
				// This fallback supplies no parameter descriptions; if method is still null, it
				// throws, and the outer catch leaves md null.
				md = new MethodDescriptor(method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}
	/**
	 * getMethodDescriptors method comment.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor[] md = new MethodDescriptor[1];
			// Only this getter is exposed as a method; the main descriptor built below is not
			// added to the array.
			md[0] = getInstancePropertiesTableMethodDescriptor();
			return md;
		} catch (java.lang.Throwable t) {
			handleException(t);
			return null;
		}
	}
	/**
	 * getPropertyDescriptors method comment.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Either element may be null when its builder failed, since each builder logs failures
			// instead of throwing them.
			PropertyDescriptor[] result = { componentOrientationPropertyDescriptor(), instancePropertiesTablePropertyDescriptor()};
			return result;
		} catch (java.lang.Throwable t) {
			handleException(t);
			return null;
		}
	}
	/**
	 * Method handleException.
	 * @param t Throwable
	 */
	private void handleException(Throwable t) {
		// Every lookup failure comes through here and is printed to standard output; the caller
		// then continues with its fallback.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		t.printStackTrace(System.out);
	}
	/**
	 * Method instancePropertiesTablePropertyDescriptor.
	 * @return java.beans.PropertyDescriptor
	 */
	public PropertyDescriptor instancePropertiesTablePropertyDescriptor() {
		PropertyDescriptor pd = null;
		try {
			try {
				Method readMethod = null, writeMethod = null;
				try {
					{
						Class[] params = {};
						readMethod = getBeanClass().getMethod("getInstancePropertiesTable", params);
					}
				} catch (java.lang.Throwable t) {
					handleException(t);
					readMethod = findMethod(getBeanClass(), "getInstancePropertiesTable", 0);
				}
				// writeMethod is never assigned, so the property is read-only.
				pd = new PropertyDescriptor("instancePropertiesTable", readMethod, writeMethod);
			} catch (java.lang.Throwable t) {
				handleException(t);
				// This fallback requires both a getter and a setter by standard name; if it
				// throws, the outer catch logs the error and pd stays null.
				pd = new PropertyDescriptor("instancePropertiesTable", getBeanClass());
			}
		} catch (java.lang.Throwable t) {
			handleException(t);
		}
		return pd;
	}
	/**
	 * Method main_javalangString__MethodDescriptor.
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor() {
		MethodDescriptor md = null;
		try {
			Method method = null;
			try {
				{
					Class[] params = { java.lang.String[].class };
					method = getBeanClass().getMethod("main", params);
				}
			} catch (java.lang.Throwable t) {
				handleException(t);
				// A parameter count of 1 matches any public method named main with one argument,
				// not only main(String[]).
				method = findMethod(getBeanClass(), "main", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				// The internal name "arg1" differs from the display name "args" that tools show to
				// users.
				pds[0].setName("arg1");
				pds[0].setDisplayName("args");
				md = new MethodDescriptor(method, pds);
			} catch (java.lang.Throwable t) {
				handleException(t);
				md = new MethodDescriptor(method);
			}
		} catch (Throwable t) {
			handleException(t);
		}
		return md;
	}
}
