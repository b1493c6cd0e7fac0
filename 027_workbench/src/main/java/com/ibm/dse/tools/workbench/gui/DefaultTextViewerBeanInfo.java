/*
 * Describes DefaultTextViewer to JavaBeans introspection: a read-only JTextArea property, a
 * read-write JTextAreaText property, method descriptors for the three accessors, no event sets,
 * and the superclass's bean info as additional info. Each descriptor builder first looks up its
 * method by exact signature and, if that throws, falls back to findMethod by name and parameter
 * count. Failures are printed to standard output and produce a simpler descriptor or null instead
 * of an exception. The viewer class and String class are loaded once and cached in static fields.
 */
package com.ibm.dse.tools.workbench.gui;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DefaultTextViewerBeanInfo extends SimpleBeanInfo {
	/**
	 * Filled on the first call to getBeanClass and reused afterwards; cachedStringClass likewise
	 * holds String for the setter lookups.
	 */
	static Class cachedBeanClass;
	static Class cachedStringClass;
/**
 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
 */

private static Class loadClass(String className) {
	try {
		return Class.forName(className);
	}
	catch (ClassNotFoundException e){
		// Converted to an unchecked Error so callers need not declare ClassNotFoundException;
		// their Throwable catches still receive it.
		throw new NoClassDefFoundError(e.getMessage());
	}
}
/**
 * Finds a method for this class or one of its superclasses, that takes a specific number of parameters.
 * If that cannot be found then return null.
 */

public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int parameterCount) {
	
	try {
		// getMethods lists only public methods, inherited ones included, in no fixed order, so
		// among overloads of the same arity the first one found wins; for example,
		// setJTextAreaText with count 1 matches the String setter.
		java.lang.reflect.Method[] methods = beanClass.getMethods();
		for ( int i=0 ; i<methods.length ; i++ ) {
			java.lang.reflect.Method targetMethod = methods[i];
			if ( ((targetMethod.getParameterTypes()).length == parameterCount) &&
				  (targetMethod.getName()).equals(methodName) ) {
				return targetMethod;
			}
		}
	}
	catch (Throwable ivjExc) {
		// Any reflection error gives the same null as no match.
		return null;
	}

	return null;

}
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo aBeanInfo = null;
	Class superClass = null;
	try	{
		// If getBeanDescriptor returned null this throws, and the method returns null.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch(Throwable exception){
		return null;
	}
	try {
		// Introspects the superclass so that its properties and methods are merged with the ones
		// declared here; an IntrospectionException leaves aBeanInfo null, and null is returned.
		aBeanInfo = Introspector.getBeanInfo(superClass);
	} 
	catch(IntrospectionException i)	{
	}
	if (aBeanInfo != null) {
		BeanInfo [] list = new BeanInfo[1];
		list[0] = aBeanInfo;
		return list;
	} else {
		return null;
	}
}
/**
 * Returns the Class that the info applies to.
 */

public static Class getBeanClass() {
	if ( cachedBeanClass == null ) {
		try {
			cachedBeanClass = Class.forName("com.ibm.dse.tools.workbench.gui.DefaultTextViewer");
		}
		catch (ClassNotFoundException e){
			// A missing class surfaces as NoClassDefFoundError; getBeanDescriptor catches it and
			// returns a null descriptor.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
			
	return cachedBeanClass;
}
/**
 * Returns the class name.
 */

public static String getBeanClassName() {
	return "com.ibm.dse.tools.workbench.gui.DefaultTextViewer";
}
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor descriptor = null;
	try {			
		descriptor = new BeanDescriptor(getBeanClass());	
	}
	catch (Throwable ivjExc) {
	}

	return descriptor;
}
/**
 * This method returns an array containing the event set descriptors for this bean
 * @return an array of this bean's event set descriptors
 */

public EventSetDescriptor[] getEventSetDescriptors() {


	try {
		// An empty array, unlike null, tells introspection that the bean has no event sets instead
		// of letting it discover them.
		EventSetDescriptor[] eventList = {
		};
		return eventList;
	}
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		return null;
	}
}
public MethodDescriptor getJTextAreaMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;
	try {
		Class aParmClass[] = null;
		java.lang.reflect.Method aParmMethod = null;

		try {
			aParmClass = new Class[] {
			};
			// Exact lookup of the no-argument getter; on failure the fallback matches by name with
			// zero parameters.
			aParmMethod = getBeanClass().getMethod("getJTextArea", aParmClass);

		} 
		catch(Throwable e)
		{
			handleException(e);
			aParmMethod = findMethod(getBeanClass(), "getJTextArea", 0);
		}
		
		try {

			ParameterDescriptor parmDescriptors [] = {	

			};	
			// The empty parameter array fits the no-argument getter; if this throws, a descriptor
			// without parameter info is built, and if that also fails the outer catch leaves null.
			methodDescriptor = new MethodDescriptor(aParmMethod, parmDescriptors);
			
		} 
		catch(Throwable e) 
		{
			handleException(e);
			methodDescriptor = new MethodDescriptor(aParmMethod);
		}
	
	} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	return methodDescriptor;
}
public MethodDescriptor getJTextAreaTextMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;
	try {
		Class aParmClass[] = null;
		java.lang.reflect.Method aParmMethod = null;

		try {
			aParmClass = new Class[] {
			};
			// Same two-step lookup as in getJTextAreaMethodDescriptor, here for the text getter.
			aParmMethod = getBeanClass().getMethod("getJTextAreaText", aParmClass);

		} 
		catch(Throwable e)
		{
			handleException(e);
			aParmMethod = findMethod(getBeanClass(), "getJTextAreaText", 0);
		}
		
		try {

			ParameterDescriptor parmDescriptors [] = {	

			};	
			methodDescriptor = new MethodDescriptor(aParmMethod, parmDescriptors);
			
		} 
		catch(Throwable e) 
		{
			handleException(e);
			methodDescriptor = new MethodDescriptor(aParmMethod);
		}
	
	} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	return methodDescriptor;
}
public MethodDescriptor[] getMethodDescriptors() {

	try {
	
		// Order is text area getter, text getter, then text setter; an entry is null wherever its
		// builder failed.
		MethodDescriptor methodList[] = {
		getJTextAreaMethodDescriptor(), getJTextAreaTextMethodDescriptor(), setJTextAreaText_javalangStringMethodDescriptor()
		};
		return methodList;
	
	} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		return null;
	}

}
/**
 * This method returns an array of PropertyDescriptor objects
 * @return PropertyDescriptor[]
 */

public PropertyDescriptor[] getPropertyDescriptors() {

	try {
		// Descriptors in the order JTextArea, JTextAreaText; either may be null if its builder
		// failed.
		PropertyDescriptor properties[] = {
		JTextAreaPropertyDescriptor(), JTextAreaTextPropertyDescriptor()
		};
	
		return properties;

	} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		return null;
	}
	
}
/**
 * Prints an exception to stdout.
 */

private void handleException(Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
public PropertyDescriptor JTextAreaPropertyDescriptor() {
	PropertyDescriptor descriptor = null;
	try {
		try {
		    Class aParmClass[] = null;
			java.lang.reflect.Method aParmMethod = null;
			try {
			aParmClass = new Class[] {
			};
			aParmMethod = getBeanClass().getMethod("getJTextArea", aParmClass);
		} catch(Throwable e){
			handleException(e);
			aParmMethod = findMethod(getBeanClass(), "getJTextArea", 0);
		}
		
		// A null write method makes JTextArea read-only.
		descriptor = new PropertyDescriptor("JTextArea", aParmMethod, null);
	
		} catch(Throwable e){
		handleException(e);
		// The fallback lets PropertyDescriptor derive accessor names from the property name; if
		// that also throws, the outer catch leaves descriptor null.
		descriptor = new PropertyDescriptor("JTextArea", getBeanClass());
	}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return descriptor;
}
public PropertyDescriptor JTextAreaTextPropertyDescriptor() {
	PropertyDescriptor descriptor = null;
	try {
		try {
			Class aParmClass[] = null;
		  java.lang.reflect.Method aParmMethod = null;
			try {
			aParmClass = new Class[] {
			};
			aParmMethod = getBeanClass().getMethod("getJTextAreaText", aParmClass);
		} catch(Throwable e){
			handleException(e);
			aParmMethod = findMethod(getBeanClass(), "getJTextAreaText", 0);
		}
		java.lang.reflect.Method writeMethod = null;
		try {
			// String's class is loaded by name once, cached, and used to find
			// setJTextAreaText(String).
			aParmClass = new Class[] {
			(cachedStringClass==null) ? (cachedStringClass = (loadClass("java.lang.String"))) : (cachedStringClass)
		};
			writeMethod = getBeanClass().getMethod("setJTextAreaText", aParmClass);
		} catch(Throwable e){
			handleException(e);
			// The fallback accepts any one-argument method with that name.
			writeMethod = findMethod(getBeanClass(), "setJTextAreaText", 1);
		}
		// Pairs getJTextAreaText with setJTextAreaText, which makes JTextAreaText read-write.
		descriptor = new PropertyDescriptor("JTextAreaText", aParmMethod, writeMethod);
		} catch(Throwable e) {
		handleException(e);
		descriptor = new PropertyDescriptor("JTextAreaText", getBeanClass());
	}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return descriptor;
}
public MethodDescriptor setJTextAreaText_javalangStringMethodDescriptor() {

	MethodDescriptor methodDescriptor = null;
	try {
		Class aParmClass[] = null;
		java.lang.reflect.Method aParmMethod = null;

		try {
			aParmClass = new Class[] {
				(cachedStringClass==null) ? (cachedStringClass = (loadClass("java.lang.String"))) : (cachedStringClass)
			};
			aParmMethod = getBeanClass().getMethod("setJTextAreaText", aParmClass);

		} 
		catch(Throwable e)
		{
			handleException(e);
			aParmMethod = findMethod(getBeanClass(), "setJTextAreaText", 1);
		}
		
		try {

			// Gives the setter's single parameter the name and display name arg1.
			ParameterDescriptor wsParmDescription = null;
			wsParmDescription = new ParameterDescriptor();
			wsParmDescription.setName("arg1");
			wsParmDescription.setDisplayName("arg1");
		

			ParameterDescriptor parmDescriptors [] = {
				wsParmDescription
			};	
			methodDescriptor = new MethodDescriptor(aParmMethod, parmDescriptors);
			
		} 
		catch(Throwable e) 
		{
			handleException(e);
			// The fallback drops the parameter info but keeps the method.
			methodDescriptor = new MethodDescriptor(aParmMethod);
		}
	
	} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	return methodDescriptor;
}
}
