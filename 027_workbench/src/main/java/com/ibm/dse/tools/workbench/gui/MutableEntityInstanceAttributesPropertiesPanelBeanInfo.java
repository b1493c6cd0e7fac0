/*
 * Describes the panel class above to the JavaBeans introspector: three properties, a list of
 * methods and no event sets. Each descriptor builder looks up its accessors by reflection on the
 * class from getBeanClass. When an exact lookup throws, it falls back to findMethod's search by
 * name and parameter count. Failures are printed rather than thrown, so a descriptor or an array
 * slot can end up null. getAdditionalBeanInfo adds the superclass's introspected info so that
 * inherited component features stay visible.
 */
package com.ibm.dse.tools.workbench.gui;

import java.awt.ComponentOrientation;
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

public class MutableEntityInstanceAttributesPropertiesPanelBeanInfo extends SimpleBeanInfo {
private static final String COPYRIGHT =
  "(c) Copyright Example Corporation 2000. ";
// Unused marker method.
private static void reserved() {}

/**
 * Cached bean class shared by getBeanClass and getBeanDescriptor; it is filled on the first lookup
 * and reused after that.
 */
static Class beanClass;

/**
 * componentOrientation.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
	PropertyDescriptor pd=null;
	try {
	// The inner try falls back to a descriptor built from the property name and bean class. The
	// outer try also guards setValue, so if both paths fail pd stays null.
	try {

		// Create the "getComponentOrientation()" method.
		Method getComponentOrientationMethod=null;
		try {
			Class[] params = {
			};
			getComponentOrientationMethod=
				getBeanClass().getMethod("getComponentOrientation",params);
		} catch (Throwable t) {
			// If getMethod throws, findMethod returns the first public method with this name and
			// no parameters, or null.
			handleException(t);
			getComponentOrientationMethod=
				findMethod(getBeanClass(),"getComponentOrientation",0);
		}

		// Create the "setComponentOrientation()" method.
		Method setComponentOrientationMethod=null;
		try {
			// The setter's parameter type is loaded by name; a failure here also falls back to
			// findMethod, this time with one parameter.
			Class[] params = {
				Class.forName("java.awt.ComponentOrientation"),
			};
			setComponentOrientationMethod=
				getBeanClass().getMethod("setComponentOrientation",params);
		} catch (Throwable t) {
			handleException(t);
			setComponentOrientationMethod=
				findMethod(getBeanClass(),"setComponentOrientation",1);
		}
		pd=new PropertyDescriptor("componentOrientation",
			getComponentOrientationMethod,setComponentOrientationMethod);
	} catch (Throwable t) {
		handleException(t);
		pd=new PropertyDescriptor("componentOrientation",getBeanClass());
	}
	// enumerationValues is a flat list of triples: display name, actual value and the Java
	// initialization string for that value; there are three triples here.
	pd.setValue("enumerationValues",new Object[] {
		"UNKNOWN",ComponentOrientation.UNKNOWN,"java.awt.ComponentOrientation.UNKNOWN",
		"LEFT_TO_RIGHT",ComponentOrientation.LEFT_TO_RIGHT,"java.awt.ComponentOrientation.LEFT_TO_RIGHT",
		"RIGHT_TO_LEFT",ComponentOrientation.RIGHT_TO_LEFT,"java.awt.ComponentOrientation.RIGHT_TO_LEFT",
	});
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * entityAttributesTablePanel.
 */
public PropertyDescriptor entityAttributesTablePanelPropertyDescriptor() {
	PropertyDescriptor pd=null;
	try {
	try {

		// Create the "getEntityAttributesTablePanel()" method.
		Method getEntityAttributesTablePanelMethod=null;
		try {
			Class[] params = {
			};
			getEntityAttributesTablePanelMethod=
				getBeanClass().getMethod("getEntityAttributesTablePanel",params);
		} catch (Throwable t) {
			handleException(t);
			getEntityAttributesTablePanelMethod=
				findMethod(getBeanClass(),"getEntityAttributesTablePanel",0);
		}
		// Passing null as the write method makes the property read-only.
		pd=new PropertyDescriptor("entityAttributesTablePanel",
			getEntityAttributesTablePanelMethod,null);
	} catch (Throwable t) {
		handleException(t);
		// This constructor expects both a getter and a setter named by convention and throws
		// IntrospectionException otherwise; the outer catch then leaves pd null.
		pd=new PropertyDescriptor("entityAttributesTablePanel",getBeanClass());
	}
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * findMethod.
 */
public static Method findMethod(Class beanClass,String methodName,int numParams) {
	try {
		// Linear scan of the public methods, inherited ones included. The parameter count is
		// checked before the name, and the first match in getMethods order wins. Any exception
		// makes the method return null.
		Method[] m=beanClass.getMethods();
		for (int i=0; i<m.length; i++)
			if (m[i].getParameterTypes().length == numParams)
				if (m[i].getName().equals(methodName))
					return m[i];
		return null;
	} catch (Throwable t) {}
	return null;
}

/**
 * getAdditionalBeanInfo.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo=null;
	Class beanClass;
	try {
		BeanDescriptor beanDescriptor=getBeanDescriptor();
		beanClass=beanDescriptor.getBeanClass();
		// Steps up to the superclass, JPanel for this bean, so the introspector also describes the
		// inherited features; a missing descriptor makes the method return null.
		beanClass=beanClass.getSuperclass();
	} catch (Throwable t) {return null;}
	try {
		// An IntrospectionException leaves superBeanInfo null, so the method returns null instead
		// of a one-element array.
		superBeanInfo=Introspector.getBeanInfo(beanClass);
	} catch (IntrospectionException e) {}
	if (superBeanInfo != null) {
		BeanInfo[] a=new BeanInfo[1];
		a[0]=superBeanInfo;
		return a;
	}
	return null;
}

/**
 * getBeanClass.
 */
public static Class getBeanClass() {
	// Loads the class by name once and caches it; a missing class is turned into
	// NoClassDefFoundError.
	Class c=beanClass;
	if (c != null)
		return c;
	try {
		c=Class.forName(getBeanClassName());
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	return beanClass=c;
}

/**
 * getBeanClassName.
 */
public static String getBeanClassName() {
	return "com.ibm.dse.tools.workbench.gui.MutableEntityInstanceAttributesPropertiesPanel";
}

/**
 * getBeanDescriptor.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd=null;
	try {
		Class c=beanClass;
		// Repeats getBeanClass's caching inline; the outer catch swallows any failure, including
		// that NoClassDefFoundError, and null is returned.
		if (c == null) {
			try {
				c=Class.forName(getBeanClassName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			beanClass=c;
		}
		bd=new BeanDescriptor(c);
	} catch (Throwable t) {
		// Failed to create the BeanDescriptor.
	}
	return bd;
}

/**
 * getEventSetDescriptors.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		return new EventSetDescriptor[0];
	} catch (Throwable t) {
		handleException(t);
	}
	return null;
}

/**
 * getInstancePropertiesTablePanelMethodDescriptor.
 */
public MethodDescriptor getInstancePropertiesTablePanelMethodDescriptor() {
	MethodDescriptor md=null;
	try {
		Method getInstancePropertiesTablePanelMethod0=null;
		try {
			Class[] params = {
			};
			getInstancePropertiesTablePanelMethod0=
				getBeanClass().getMethod("getInstancePropertiesTablePanel",params);
		} catch (Throwable t) {
			handleException(t);
			getInstancePropertiesTablePanelMethod0=
				findMethod(getBeanClass(),"getInstancePropertiesTablePanel",0);
		}
		try {
			// No parameter descriptors, to match the getter that takes no arguments; if this
			// constructor throws, the one without parameter descriptors is tried instead.
			ParameterDescriptor[] pd=new ParameterDescriptor[0];
		md=
			new MethodDescriptor(
				getInstancePropertiesTablePanelMethod0,pd);
		} catch (Throwable t) {
			handleException(t);
			md=
				new MethodDescriptor(
					getInstancePropertiesTablePanelMethod0);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}

/**
 * getMethodDescriptors.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor mainDescriptor=main_javalangString__MethodDescriptor();
		// The size follows whether main could be described: one slot for the getter alone, or two
		// when mainDescriptor is not null.
		MethodDescriptor[] md=new MethodDescriptor[mainDescriptor == null ? 1 : 2];
		md[0]=getInstancePropertiesTablePanelMethodDescriptor();
		if (mainDescriptor != null)
			md[1]=mainDescriptor;
		return md;
	} catch (Throwable t) {
		handleException(t);
	}
	return null;
}

/**
 * getPropertyDescriptors.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Fixed order: componentOrientation, entityAttributesTablePanel,
		// instancePropertiesTablePanel; a slot holds null when its builder failed.
		PropertyDescriptor[] pd=new PropertyDescriptor[3];
		pd[0]=componentOrientationPropertyDescriptor();
		pd[1]=entityAttributesTablePanelPropertyDescriptor();
		pd[2]=instancePropertiesTablePanelPropertyDescriptor();
		return pd;
	} catch (Throwable t) {
		handleException(t);
	}
	return null;
}

/**
 * Prints the exception to the system console
 */
private void handleException(Throwable e) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	e.printStackTrace(System.out);
}

/**
 * instancePropertiesTablePanel.
 */
public PropertyDescriptor instancePropertiesTablePanelPropertyDescriptor() {
	PropertyDescriptor pd=null;
	try {
	try {

		// Create the "getInstancePropertiesTablePanel()" method.
		Method getInstancePropertiesTablePanelMethod1=null;
		try {
			Class[] params = {
			};
			getInstancePropertiesTablePanelMethod1=
				getBeanClass().getMethod("getInstancePropertiesTablePanel",params);
		} catch (Throwable t) {
			handleException(t);
			getInstancePropertiesTablePanelMethod1=
				findMethod(getBeanClass(),"getInstancePropertiesTablePanel",0);
		}
		pd=new PropertyDescriptor("instancePropertiesTablePanel",
			getInstancePropertiesTablePanelMethod1,null);
	} catch (Throwable t) {
		handleException(t);
		pd=new PropertyDescriptor("instancePropertiesTablePanel",getBeanClass());
	}
	} catch (Throwable t) {
		handleException(t);
	}
	return pd;
}

/**
 * main(String[]).
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {
	MethodDescriptor md=null;
	try {
		Method mainMethod0=null;
		try {
			Class[] params = {
				Class.forName("[Ljava.lang.String;"),
			};
			mainMethod0=
				getBeanClass().getMethod("main",params);
		} catch (Throwable t) {
			handleException(t);
			mainMethod0=
				findMethod(getBeanClass(),"main",1);
		}
		try {
			ParameterDescriptor[] pd=new ParameterDescriptor[1];
			ParameterDescriptor temp;
		temp=new ParameterDescriptor();
		temp.setName("arg1");
		temp.setDisplayName("args");
		pd[0]=temp;
		md=
			new MethodDescriptor(
				mainMethod0,pd);
		} catch (Throwable t) {
			handleException(t);
			md=
				new MethodDescriptor(
					mainMethod0);
		}
	} catch (Throwable t) {
		handleException(t);
	}
	return md;
}
}
