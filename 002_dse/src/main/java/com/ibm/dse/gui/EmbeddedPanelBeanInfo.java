package com.ibm.dse.gui;

import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;

/**
 * Describes EmbeddedPanel to bean tools: the nesting property, two lookup methods and no events.
 * Lookups swallow every failure, so a tool gets null or a partial descriptor instead of an
 * exception.
 */
public class EmbeddedPanelBeanInfo extends java.beans.SimpleBeanInfo {
   private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998, 1999. ";
public EmbeddedPanelBeanInfo() {
	super();
}
/**
 * This method searches through a Class's methods in order to find a method
 * that has the specified name and number of parameters.
 */
public static java.lang.reflect.Method findMethod(Class cl, String methodName, int numParams) {
	// Only the name and parameter count are compared. With overloads of equal arity, the first one
	// in getMethods order wins. No match, or any error, gives null.
	try {
		java.lang.reflect.Method methods[] = cl.getMethods();
		for (int i = 0; i < methods.length; i++) {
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
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	// If the bean class cannot be loaded, getBeanDescriptor returns null. The call then throws
	// here and is caught, so no additional info is returned.
	Class superClass = null;
	try {
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable e) { return null; }

	java.beans.BeanInfo superBeanInfo = null;
	try {
		// Hands the superclass's BeanInfo to the Introspector so its features are combined with
		// what this class declares.
		superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException e) {}

	// Return a array of 1 BeanInfo instance ... if 'super' was succesful, then it will be in the array ... 
	if (superBeanInfo != null) {
		java.beans.BeanInfo[] result = new java.beans.BeanInfo[1];
		result[0] = superBeanInfo;
		return result;
	}

	return null;
}
public static Class getBeanClass() {
	java.lang.Class beanClass = null;
	// The Class object is cached in embeddedPanelClass after the first successful load. A missing
	// class becomes an unchecked NoClassDefFoundError.
	try {
		if (beanClass == null)
			beanClass = (embeddedPanelClass != null) ? embeddedPanelClass : (embeddedPanelClass = java.lang.Class.forName("com.ibm.dse.gui.EmbeddedPanel"));
	} catch (java.lang.ClassNotFoundException exception) {
		throw new java.lang.NoClassDefFoundError(exception.getMessage());
	}

	return beanClass;
}
public static String getBeanClassName() {
	return "com.ibm.dse.gui.EmbeddedPanel";
}
public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor beanDescriptor = null;

	try {
		// Any failure leaves beanDescriptor null, and getAdditionalBeanInfo then returns null.
		Class beanClass = (embeddedPanelClass != null) ? embeddedPanelClass : (embeddedPanelClass = java.lang.Class.forName("com.ibm.dse.gui.EmbeddedPanel"));
		beanDescriptor = new java.beans.BeanDescriptor(beanClass);
		// Get the BeanDescriptor's values ... 
		beanDescriptor.setDisplayName("EmbeddedPanel");
		beanDescriptor.setShortDescription("com.ibm.dse.gui.EmbeddedPanel");
	} catch (Throwable e) {}


	return beanDescriptor;
}
/**
 * This method returns a MethodDescriptor for the following: getEmbeddedPanel(Component c)
 */
public java.beans.MethodDescriptor getEmbeddedPanel_javaawtComponentMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;

	MethodDescriptor methDescriptor = null;
	java.lang.reflect.Method method = null;

	// The exact (Component) signature is tried first. If that throws, any one-argument method with
	// the same name is used instead.
	try {
		//-- Get the method
		try {
			Class[] arg_Java_lang_AwtComponent_0 = new Class[1];
			arg_Java_lang_AwtComponent_0[0] = (java.awt.Component.class);

			method = getBeanClass().getMethod("getEmbeddedPanel", arg_Java_lang_AwtComponent_0);
		} catch (Throwable e) {
			handleException(e);
			method = findMethod(getBeanClass(), "getEmbeddedPanel", 1);
		}

		//-- Get parameter information
		try {
			java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[1];

			java.beans.ParameterDescriptor parameterDescriptor = null;

			// The parameter is named arg1 internally and shown to tools as c.
			parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("c");
			
			parameterDescriptors[0] = parameterDescriptor;
			methDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable e) {
			handleException(e);
			// If the parameter info cannot be attached, a descriptor without it is used. A null
			// method makes this throw too, and null is returned.
			methDescriptor = new java.beans.MethodDescriptor(method);	
		}

		methodDescriptor = methDescriptor;
	} catch (Throwable e) {
		handleException(e);
	}

	return methodDescriptor;
}
/**
 * This method returns a MethodDescriptor for the following: getEmbeddedPanelParent(Component c)
 */
public java.beans.MethodDescriptor getEmbeddedPanelParent_javaawtComponentMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;

	MethodDescriptor methDescriptor = null;
	java.lang.reflect.Method method = null;

	// Same steps as for getEmbeddedPanel; only the method name differs.
	try {
		//-- Get the method
		try {
			Class[] arg_Java_lang_AwtComponent_0 = new Class[1];
			arg_Java_lang_AwtComponent_0[0] = (java.awt.Component.class);

			method = getBeanClass().getMethod("getEmbeddedPanelParent", arg_Java_lang_AwtComponent_0);
		} catch (Throwable e) {
			handleException(e);
			method = findMethod(getBeanClass(), "getEmbeddedPanelParent", 1);
		}

		//-- Get parameter information
		try {
			java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[1];

			java.beans.ParameterDescriptor parameterDescriptor = null;

			parameterDescriptor = new ParameterDescriptor();
			parameterDescriptor.setName("arg1");
			parameterDescriptor.setDisplayName("c");
			
			parameterDescriptors[0] = parameterDescriptor;
			methDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable e) {
			handleException(e);
			methDescriptor = new java.beans.MethodDescriptor(method);	
		}

		methodDescriptor = methDescriptor;
	} catch (Throwable e) {
		handleException(e);
	}

	return methodDescriptor;
}
/**
 * Get the event set descriptors for the events that the JavaBean allows to attach listeners for.
 *
 * @return the array of EventSetDescriptor.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// Empty rather than null, so tools show no events instead of finding them by
		// introspection.
		java.beans.EventSetDescriptor rv[] = {
		};

		return rv;
	} catch (Throwable e) {
		handleException(e);
		return null;
	}

}
public java.awt.Image getIcon(int iconType) {
	java.awt.Image image = null;

	// Only the two colour sizes have images; any other type returns null. loadImage resolves the
	// path as a resource and yields null if it is absent.
	if (iconType == java.beans.BeanInfo.ICON_COLOR_16x16)
		image = loadImage("/com/ibm/dse/gui/EmPanel16.gif");
	if (iconType == java.beans.BeanInfo.ICON_COLOR_32x32)
		image = loadImage("/com/ibm/dse/gui/EmPanel32.gif");


	return image;
}
/**
 * Get the method descriptors for the methods that the JavaBean allows to call.
 *
 * @return the array of MethodDescriptor.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
	try {
		// An element is null when its lookup failed; the array is returned as is.
		java.beans.MethodDescriptor rv[] = {
			getEmbeddedPanel_javaawtComponentMethodDescriptor(),
			getEmbeddedPanelParent_javaawtComponentMethodDescriptor()
		};

		return rv;
	} catch (Throwable e) {
		handleException(e);
		return null;
	}

}
/**
 * Get the property descriptors for the attributes that the JavaBean allows to be changed.
 *
 * @return the array of PropertyDescriptor.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {
		java.beans.PropertyDescriptor rv[] = {
			nestingPropertyDescriptor()
		};

		return rv;
	} catch (Throwable e) {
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
/**
 * This method creates and returns a PropertyDescriptor for the following property: nesting
 */
public java.beans.PropertyDescriptor nestingPropertyDescriptor() {
	java.beans.PropertyDescriptor propertyDescriptor = null;
	// If BoolEditor cannot be loaded, the display name, description and enumerationValues are
	// skipped, leaving only name and accessors. If both construction attempts fail, the null
	// descriptor throws and null is returned.
	try {
		try {
			//-- Get the read method: getNesting()
			java.lang.reflect.Method methodRead = null;
			try {
				Class[] argClassRead = new Class[0];

				methodRead = getBeanClass().getMethod("getNesting", argClassRead);
			} catch (Throwable e) {
				handleException(e);	
				methodRead = findMethod(getBeanClass(), "getNesting", 0);
			}

			//-- Get the write method: setNesting(boolean)
			java.lang.reflect.Method methodWrite = null;
			try {
				Class[] argClassWrite = new Class[1];
				argClassWrite[0] = boolean.class;
				methodWrite = getBeanClass().getMethod("setNesting", argClassWrite);
			} catch (Throwable e) {
				handleException(e);	
				methodWrite = findMethod(getBeanClass(), "setNesting", 1);	
			}

			//-- Create the PropertyDescriptor
			propertyDescriptor = new java.beans.PropertyDescriptor("nesting", methodRead, methodWrite);
		} catch (Throwable e) {
			handleException(e);
			// Fall back to introspecting the property by name
			propertyDescriptor = new java.beans.PropertyDescriptor("nesting", getBeanClass());
		}

		//-- Get PropertyDescriptor values:
		propertyDescriptor.setDisplayName("DSE_nesting");
		propertyDescriptor.setShortDescription("nesting property for clear and repeat buttons");
		propertyDescriptor.setValue("enumerationValues", new Object[0]);
		propertyDescriptor.setPropertyEditorClass(java.lang.Class.forName("sun.beans.editors.BoolEditor"));

	} catch (Throwable e) {
		handleException(e);
	}

	return propertyDescriptor;
}
    /**
     * Shared by getBeanClass and getBeanDescriptor; filled by the first successful Class.forName.
     */
    private static Class embeddedPanelClass;
}
