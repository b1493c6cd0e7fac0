/*
 * Describes IntegerConverter to the JavaBeans Introspector. The only property it declares is the
 * bound separator, built from the getSeparator and setSeparator methods, while
 * getAdditionalBeanInfo adds the superclass's info by introspection. The bean class is looked up
 * by name and cached in a static field that getBeanDescriptor and getBeanClass share. Caught
 * failures are handed to handleException, which discards them, so a failed lookup shows up only as
 * a null result or a fallback.
 */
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

public class IntegerConverterBeanInfo extends SimpleBeanInfo {
private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998, 1999. ";

public IntegerConverterBeanInfo() {
	super();
}
static Class integerConverterClass;
static Class stringClass;
/*
Looks up a public method of the given class by name and number of parameters.
*/
public static Method findMethod(Class c, String methodName, int numParams) {
	// Scans every public method, inherited ones included, and returns the first whose name and
	// parameter count both match, so overloads with the same count are not told apart; returns
	// null when nothing matches or anything throws.
	try {
		Method methodMatches[] = c.getMethods();
		for (int i=0; i < methodMatches.length; i++) {
			Method method = methodMatches[i];
			Class parameters[] = method.getParameterTypes();
			if (parameters.length==numParams) {
				if (method.getName().equals(methodName))
					return method;
			}
		}
	} catch (Throwable e) {}
	return null;
}
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo info=null;
	Class superclass;
	try {
		// If getBeanDescriptor failed it returned null, and the exception that follows here makes
		// this method return null.
		superclass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable th) {
		return null;
	}
	try {
		// Introspecting the superclass, Converter, lets its features be merged with those declared
		// here; an IntrospectionException leaves info null, and the method then returns null.
		info = Introspector.getBeanInfo(superclass);
	} catch (IntrospectionException e) {}
	if (info!=null) {
		BeanInfo out [] = {info};
		return out;
	}
	return null;
}
public static Class getBeanClass() {
	// The resolved class is stored in the static field, so later calls skip Class.forName.
	Class class1 = integerConverterClass;
	if (class1 == null)
		try {
			class1 = Class.forName("com.ibm.dse.gui.IntegerConverter");
		} catch(ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	return integerConverterClass = class1;
}
public static java.lang.String getBeanClassName() {
	return "com.ibm.dse.gui.IntegerConverter";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor result = null;
	try {
		Class class1 = integerConverterClass;
		if(class1 == null){
			try {
				class1 = Class.forName("com.ibm.dse.gui.IntegerConverter");
			}
			catch(ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());}
			integerConverterClass = class1;
		}
		result = new BeanDescriptor(class1);
	}
	catch (Throwable th) {
		handleException(th);
	}
	return result;
}
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// A non-null empty array, unlike the null the catch returns, tells the Introspector to
		// take this list as given rather than analyse the class by reflection.
		EventSetDescriptor result[] = {
		};
		return result;
	} catch (Throwable th) {
		handleException(th);
		return null;
	}
}
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor result[] = {
		};
		return result;
	} catch (Throwable th) {
		handleException(th);
		return null;
	}
}
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor result[] = {
			separatorPropertyDescriptor(),
		};
		return result;
	} catch (Throwable th) {
		handleException(th);
		return null;
	}
}
/**
 * Does nothing, so every exception passed here is dropped silently.
 */
private void handleException(Throwable th) {
}
/**
 * Returns the bound descriptor of the separator property.
 */
public PropertyDescriptor separatorPropertyDescriptor() {
	PropertyDescriptor result = null;
	try {
		try {
			Method method_getSeparator = null;
			try {
				Class params[] = {
				};
				// Exact lookup of the no-argument getter; if it throws, the name-and-count search
				// below is used instead.
				method_getSeparator = getBeanClass().getMethod("getSeparator", params);
			}catch (Throwable th) {
				handleException(th);
				// Fallback: any public getSeparator with zero parameters.
				method_getSeparator = findMethod(getBeanClass(),"getSeparator",0);
			}
			Method method_setSeparator = null;
			try {
				Class params[] = {
						stringClass==null?(stringClass=Class.forName("java.lang.String")):stringClass, 
					};
				method_setSeparator = getBeanClass().getMethod("setSeparator", params);
			}catch (Throwable th) {
				handleException(th);
				method_setSeparator = findMethod(getBeanClass(),"setSeparator",1);
			}
			result = new PropertyDescriptor("separator",method_getSeparator,method_setSeparator);
		} catch (Throwable th) {
			handleException(th);
			// Last fallback lets PropertyDescriptor find getSeparator and setSeparator by naming
			// convention; if this also throws, result stays null and the method returns null.
			result = new PropertyDescriptor("separator",getBeanClass());
		}
		// Marked bound because IntegerConverter.setSeparator fires a "separator" property change.
		result.setBound(true);
	} catch (Throwable th) {
		handleException(th);
	}
	return result;
}
}
