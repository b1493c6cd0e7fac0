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

/**
 * BeanInfo for EntityCompositionTablePanel
 */
public class EntityCompositionTablePanelBeanInfo extends SimpleBeanInfo
{
	/**
	 * A constant that nothing else in this class reads.
	 */
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. "; //$NON-NLS-1$

	/**
	 * Class caches filled lazily on first lookup and reused afterwards; null means not yet
	 * resolved.
	 */
	static java.lang.Class componentOrientationClass;
	static java.lang.Class tableRowClass;
	static java.lang.Class entityCompositionTablePanelClass;
	static java.lang.Class stringArrayClass;
	/**
	 * Resolves a class by name, failing like an unresolvable class literal.
	 */
	private static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			// Rethrown as an Error so callers need no throws clause; the descriptor builders catch
			// it as a Throwable and fall back to findMethod.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * compositionPd property descriptor constructor
	 */
	public PropertyDescriptor compositionPropertyDescriptor()
	{
		// Stays null if both the explicit construction and the fallback constructor fail, so
		// getPropertyDescriptors may hold a null entry.
		PropertyDescriptor resultPd = null;
		try // setup for exception handling
		{
			try // setup for exception handling
			{
				// get the read method; the property has no write method
				java.lang.reflect.Method getMethod = null;
				try
				{
					Class[] getParams = new Class[] {};
					// Exact lookup by public signature first; the name-and-arity search below is
					// only the fallback.
					getMethod = getBeanClass().getMethod("getComposition", getParams); // $NON-NLS-1$
				}
				catch (Throwable t)
				{
					handleException(t);
					// find the correct method overload
					getMethod = findMethod(getBeanClass(), "getComposition", 0); // $NON-NLS-1$
				}
				// A null write method makes the property read-only.
				resultPd = new PropertyDescriptor("composition", getMethod, null); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				// This constructor expects both getComposition and setComposition; if it throws,
				// the outer catch logs and null is returned.
				resultPd = new PropertyDescriptor("composition", getBeanClass()); // $NON-NLS-1$
			}
			// set attributes
			resultPd.setBound(true);
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultPd;
	}
	/**
	 * entityCompositionTablePd property descriptor constructor
	 */
	public PropertyDescriptor entityCompositionTablePropertyDescriptor()
	{
		PropertyDescriptor resultPd = null;
		try // setup for exception handling
		{
			try // setup for exception handling
			{
				// get the read method; the property has no write method
				java.lang.reflect.Method getMethod = null;
				try
				{
					Class[] getParams = new Class[] {};
					getMethod = getBeanClass().getMethod("getEntityCompositionTable", getParams); // $NON-NLS-1$
				}
				catch (Throwable t)
				{
					handleException(t);
					// find the correct method overload
					getMethod = findMethod(getBeanClass(), "getEntityCompositionTable", 0); // $NON-NLS-1$
				}
				resultPd = new PropertyDescriptor("entityCompositionTable", getMethod, null); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				resultPd = new PropertyDescriptor("entityCompositionTable", getBeanClass()); // $NON-NLS-1$
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultPd;
	}
	/**
	 * entityPd property descriptor constructor
	 */
	public PropertyDescriptor entityPropertyDescriptor()
	{
		PropertyDescriptor resultPd = null;
		try // setup for exception handling
		{
			try // setup for exception handling
			{
				// get the read and write methods
				java.lang.reflect.Method getMethod = null;
				java.lang.reflect.Method setMethod = null;
				try
				{
					Class[] getParams = new Class[] {};
					getMethod = getBeanClass().getMethod("getEntity", getParams); // $NON-NLS-1$
				}
				catch (Throwable t)
				{
					handleException(t);
					// find the correct method overload
					getMethod = findMethod(getBeanClass(), "getEntity", 0); // $NON-NLS-1$
				}
				try
				{
					Class[] setParams = new Class[] { //$NON-NLS-1$
( tableRowClass == null ? tableRowClass = classForName("com.ibm.dse.tools.workbench.base.TableRow") : tableRowClass ), }; 
					setMethod = getBeanClass().getMethod("setEntity", setParams); // $NON-NLS-1$
				}
				catch (Throwable t)
				{
					handleException(t);
					// find the correct method overload
					setMethod = findMethod(getBeanClass(), "setEntity", 1); // $NON-NLS-1$
				}
				resultPd = new PropertyDescriptor("entity", getMethod, setMethod); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				resultPd = new PropertyDescriptor("entity", getBeanClass()); // $NON-NLS-1$
			}
			// set attributes
			resultPd.setBound(true);
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultPd;
	}
	/**
	 * componentOrientationPd property descriptor constructor
	 */
	public PropertyDescriptor componentOrientationPropertyDescriptor()
	{
		// Besides the accessors, the descriptor carries an enumerationValues list of name, value
		// and initializer-string triples for the three ComponentOrientation constants.
		PropertyDescriptor resultPd = null;
		try // setup for exception handling
		{
			try // setup for exception handling
			{
				// get the read and write methods
				java.lang.reflect.Method getMethod = null;
				java.lang.reflect.Method setMethod = null;
				try
				{
					Class[] getParams = new Class[] {};
					getMethod = getBeanClass().getMethod("getComponentOrientation", getParams); // $NON-NLS-1$
				}
				catch (Throwable t)
				{
					handleException(t);
					// find the correct method overload
					getMethod = findMethod(getBeanClass(), "getComponentOrientation", 0); // $NON-NLS-1$
				}
				try
				{
					Class[] setParams = new Class[] { //$NON-NLS-1$
( componentOrientationClass == null ? componentOrientationClass = classForName("java.awt.ComponentOrientation") : componentOrientationClass ), }; 
					setMethod = getBeanClass().getMethod("setComponentOrientation", setParams); // $NON-NLS-1$
				}
				catch (Throwable t)
				{
					handleException(t);
					// find the correct method overload
					setMethod = findMethod(getBeanClass(), "setComponentOrientation", 1); // $NON-NLS-1$
				}
				resultPd = new PropertyDescriptor("componentOrientation", getMethod, setMethod); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				resultPd = new PropertyDescriptor("componentOrientation", getBeanClass()); // $NON-NLS-1$
			}
			// set attributes
			resultPd.setValue("enumerationValues", new Object[] { //$NON-NLS-1$
"UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", //$NON-NLS-1$ //$NON-NLS-2$
"LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", //$NON-NLS-1$ //$NON-NLS-2$
"RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT", }); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultPd;
	}
	/**
	 * findMethod helper method.
	 */
	public static java.lang.reflect.Method findMethod(Class type, String methodName, int noArgs)
	{
		try
		{
			java.lang.reflect.Method[] methods = type.getMethods();
			for (int i = 0; i < methods.length; i++)
				if (methods[i].getParameterTypes().length == noArgs && methods[i].getName().equals(methodName))
					return methods[i];
			return null;
		}
		catch (Throwable t)
		{
			return null;
		}
	}
	/**
	 * flushCompositionMd method descriptor constructor
	 */
	public MethodDescriptor flushCompositionMethodDescriptor()
	{
		MethodDescriptor resultMd = null;
		try // setup for exception handling
		{
			// get the method
			java.lang.reflect.Method method = null;
			try
			{
				Class[] params = new Class[] {};
				method = getBeanClass().getMethod("flushComposition", params); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				method = findMethod(getBeanClass(), "flushComposition", 0); // $NON-NLS-1$
			}
			try
			{
				// An empty array states that the method takes no parameters.
				ParameterDescriptor[] pds = { // no parameters
					};
				resultMd = new MethodDescriptor(method, pds);
			}
			catch (Throwable t)
			{
				handleException(t);
				// A null method makes both constructors throw, so null is returned.
				resultMd = new MethodDescriptor(method);
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultMd;
	}
	/**
	 * Adds the superclass's introspected info so inherited properties and methods still appear.
	 * Returns null when the bean descriptor or superclass is unavailable or introspection fails.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		BeanInfo additionalBeanInfo[] = null;
		Class superClass = null;
		try
		{
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable t)
		{
			// Also reached when getBeanDescriptor returns null.
			return null;
		}
		BeanInfo abi = null;
		try
		{
			abi = Introspector.getBeanInfo(superClass);
		}
		catch (IntrospectionException ex)
		{
			abi = null;
		}
		if (abi != null)
		{
			additionalBeanInfo = new BeanInfo[1];
			additionalBeanInfo[0] = abi;
		}
		return additionalBeanInfo;
	}
	/**
	 * Loads the bean class once and caches it; a missing class surfaces as NoClassDefFoundError,
	 * which this method does not catch.
	 */
	public static Class getBeanClass()
	{
		Class clazz;
		// Lookup the EntityCompositionTablePanel class
		if ((clazz = EntityCompositionTablePanelBeanInfo.entityCompositionTablePanelClass) == null)
			try
			{
				entityCompositionTablePanelClass = Class.forName("com.ibm.dse.tools.workbench.gui.EntityCompositionTablePanel");
			}
			catch (ClassNotFoundException ex)
			{
				throw new NoClassDefFoundError(ex.getMessage());
			}
		return entityCompositionTablePanelClass;
	}
	public static String getBeanClassName()
	{
		return "com.ibm.dse.tools.workbench.gui.EntityCompositionTablePanel"; //$NON-NLS-1$
	}
	/**
	 * Returns null if the bean class cannot be loaded; the failure is not logged.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor resultBd = null;
		Class beanClass = null;
		try // setup for exception handling
		{
			beanClass = getBeanClass();
			resultBd = new BeanDescriptor(beanClass);
		}
		catch (Throwable t)
		{
		}
		return resultBd;
	}
	public MethodDescriptor getCompositionMethodDescriptor()
	{
		MethodDescriptor resultMd = null;
		try // setup for exception handling
		{
			// get the method
			java.lang.reflect.Method method = null;
			try
			{
				Class[] params = new Class[] {};
				method = getBeanClass().getMethod("getComposition", params); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				method = findMethod(getBeanClass(), "getComposition", 0); // $NON-NLS-1$
			}
			try
			{
				ParameterDescriptor[] pds = { // no parameters
					};
				resultMd = new MethodDescriptor(method, pds);
			}
			catch (Throwable t)
			{
				handleException(t);
				resultMd = new MethodDescriptor(method);
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultMd;
	}
	/**
	 * getEntityCompositionTableMd method descriptor constructor
	 */
	public MethodDescriptor getEntityCompositionTableMethodDescriptor()
	{
		MethodDescriptor resultMd = null;
		try // setup for exception handling
		{
			// get the method
			java.lang.reflect.Method method = null;
			try
			{
				Class[] params = new Class[] {};
				method = getBeanClass().getMethod("getEntityCompositionTable", params); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				method = findMethod(getBeanClass(), "getEntityCompositionTable", 0); // $NON-NLS-1$
			}
			try
			{
				ParameterDescriptor[] pds = { // no parameters
					};
				resultMd = new MethodDescriptor(method, pds);
			}
			catch (Throwable t)
			{
				handleException(t);
				resultMd = new MethodDescriptor(method);
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultMd;
	}
	/**
	 * getEntityMd method descriptor constructor
	 */
	public MethodDescriptor getEntityMethodDescriptor()
	{
		MethodDescriptor resultMd = null;
		try // setup for exception handling
		{
			// get the method
			java.lang.reflect.Method method = null;
			try
			{
				Class[] params = new Class[] {};
				method = getBeanClass().getMethod("getEntity", params); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				method = findMethod(getBeanClass(), "getEntity", 0); // $NON-NLS-1$
			}
			try
			{
				ParameterDescriptor[] pds = { // no parameters
					};
				resultMd = new MethodDescriptor(method, pds);
			}
			catch (Throwable t)
			{
				handleException(t);
				resultMd = new MethodDescriptor(method);
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultMd;
	}
	public java.beans.EventSetDescriptor[] getEventSetDescriptors()
	{
		try // setup for exception handling
		{
			// An empty array declares that the bean has no event sets, so the Introspector does
			// not derive them by reflection; null would ask it to.
			return new EventSetDescriptor[0];
		}
		catch (Throwable t)
		{
			handleException(t);
			return null;
		}
	}
	public java.beans.MethodDescriptor[] getMethodDescriptors()
	{
		try // setup for exception handling
		{
			// Only these methods, plus any from getAdditionalBeanInfo, are exposed for this class;
			// an entry is null where its lookup failed.
			MethodDescriptor[] resultMd = new MethodDescriptor[] { this.flushCompositionMethodDescriptor(), this.getCompositionMethodDescriptor(),
			this.getEntityMethodDescriptor(),
			this.setEntity_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor(), };
			return resultMd;
		}
		catch (Throwable t)
		{
			handleException(t);
			return null;
		}
	}
	public java.beans.PropertyDescriptor[] getPropertyDescriptors()
	{
		try // setup for exception handling
		{
			// componentOrientation is listed here although it has no method descriptor of its own.
			PropertyDescriptor[] resultPd = new PropertyDescriptor[] { this.compositionPropertyDescriptor(), this.componentOrientationPropertyDescriptor(), this.entityCompositionTablePropertyDescriptor(),
			this.entityPropertyDescriptor(),
			};
			return resultPd;
		}
		catch (Throwable t)
		{
			handleException(t);
			return null;
		}
	}
	// handles uncaught exceptions
	private void handleException(Throwable t)
	{
		// debug code for unexpected exceptions
		System.out.println("--------- UNCAUGHT EXCEPTION ---------"); //$NON-NLS-1$
		// Only logs; callers depend on this not rethrowing so that they can continue with their
		// fallbacks.
		t.printStackTrace(System.out);
	}
	/**
	 * main_javalangString_ method descriptor constructor
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor()
	{
		MethodDescriptor resultMd = null;
		try // setup for exception handling
		{
			// get the method
			java.lang.reflect.Method method = null;
			try
			{
				// Class.forName needs the binary name of String[], not the source form.
				Class[] params = new Class[] { //$NON-NLS-1$
( stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass ), }; 
				method = getBeanClass().getMethod("main", params); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				method = findMethod(getBeanClass(), "main", 1); // $NON-NLS-1$
			}
			try
			{
				ParameterDescriptor pd1 = new ParameterDescriptor();
				// The internal name stays arg1; only the display name shows the parameter as args.
				pd1.setName("arg1"); //$NON-NLS-1$
				pd1.setDisplayName("args"); //$NON-NLS-1$
				ParameterDescriptor[] pds = { pd1 };
				resultMd = new MethodDescriptor(method, pds);
			}
			catch (Throwable t)
			{
				handleException(t);
				resultMd = new MethodDescriptor(method);
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultMd;
	}
	/**
	 * setEntity_comibmdsetoolsworkbenchbaseTableRow method descriptor constructor
	 */
	public MethodDescriptor setEntity_comibmdsetoolsworkbenchbaseTableRowMethodDescriptor()
	{
		MethodDescriptor resultMd = null;
		try // setup for exception handling
		{
			// get the method
			java.lang.reflect.Method method = null;
			try
			{
				Class[] params = new Class[] { //$NON-NLS-1$
( tableRowClass == null ? tableRowClass = classForName("com.ibm.dse.tools.workbench.base.TableRow") : tableRowClass ), }; 
				method = getBeanClass().getMethod("setEntity", params); // $NON-NLS-1$
			}
			catch (Throwable t)
			{
				handleException(t);
				method = findMethod(getBeanClass(), "setEntity", 1); // $NON-NLS-1$
			}
			try
			{
				ParameterDescriptor pd1 = new ParameterDescriptor();
				pd1.setName("arg1"); //$NON-NLS-1$
				// Display name of the single TableRow parameter; the internal name stays arg1.
				pd1.setDisplayName("newEntity"); //$NON-NLS-1$
				ParameterDescriptor[] pds = { pd1 };
				resultMd = new MethodDescriptor(method, pds);
			}
			catch (Throwable t)
			{
				handleException(t);
				resultMd = new MethodDescriptor(method);
			}
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return resultMd;
	}
}
