package com.ibm.dse.gui;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * <code>BeanInfo</code> for <code>com.ibm.dse.gui.Currency</code>.
 *
 */
public class CurrencyBeanInfo extends SimpleBeanInfo
{
	// The copyright statement
	private static final String COPYRIGHT =
		"(c) Copyright Example Vendor 1998. ";

	/**
	 * Builds the bound "currPoint" descriptor. Each accessor is looked up by exact signature
	 * first, then by name and parameter count alone. If that fails, the descriptor is derived from
	 * the property name. If everything fails, null is returned.
	 */
	public PropertyDescriptor currPointPropertyDescriptor()
	{
		PropertyDescriptor desc = null;
		try
		{
			try
			{
				Method readMeth = null;
				try
				{
					Class [] readParams = new Class [0];
					readMeth = getBeanClass().getMethod(
						"getCurrPoint",
						readParams);
				}
				catch (Throwable thr)
				{
					handleException(thr);
					readMeth =
						findMethod(getBeanClass(), "getCurrPoint", 0);
				}
				Method writeMeth = null;
				try
				{
					// The setter is looked up as taking an int; a setter with another single
					// parameter type is still found by the findMethod fallback.
					Class [] writeParams = { int.class };
					writeMeth = getBeanClass().getMethod(
						"setCurrPoint",
						writeParams);
				}
				catch (Throwable thr)
				{
					handleException(thr);
					writeMeth =
						findMethod(
							getBeanClass(),
							"setCurrPoint",
							1);
				}
				desc = new PropertyDescriptor(
					"currPoint",
					readMeth,
					writeMeth);
			}
			catch (Throwable thr)
			{
				handleException(thr);
				// Lets PropertyDescriptor work out the getter and setter names itself from
				// "currPoint" on the bean class.
				desc = new PropertyDescriptor(
					"currPoint",
					getBeanClass());
			}
			// If the fallback also threw, desc is still null here, and the outer catch swallows
			// the resulting NullPointerException.
			desc.setBound(true);
		}
		catch (Throwable thr)
		{
			handleException(thr);
		}
		return desc;
	}

	/**
	 * Finds a public method of a class by name and parameter count.
	 * @param type the class to search
	 * @param name the name of the method
	 * @param params the number of parameters
	 * @return the reflection of the method, or null if none matches
	 */
	public static Method findMethod(
		Class type,
		String name,
		int params)
	{
		try
		{
			// getMethods covers public methods, including inherited ones. The first match in array
			// order wins, so overloads with the same name and count pick an unspecified one.
			Method [] methodArray = type.getMethods();
			for (int i = 0; i < methodArray.length; i++)
			{
				Method method = methodArray[i];
				if (method.getParameterTypes().length == params)
				{
					if (method.getName().equals(name))
						return method;
				}
			}
		}
		catch (Throwable thr)
		{
			return null;
		}

		return null;
	}

	/**
	 * The reference to the class being described.
	 *
	 */
	static private Class currencyClass = null;

	/**
	 * Get the String class name of bean being described.
	 *
	 */
	public static String getBeanClassName()
	{
		return "com.ibm.dse.gui.Currency";
	}

	/**
	 * Get the Class of the bean being described.
	 *
	 */
	public static Class getBeanClass()
	{
		// The class is looked up once and cached. Concurrent first calls may each run forName, and
		// the last store wins.
		Class c = currencyClass;
		if (c == null)
		{
			try
			{
				c = Class.forName(getBeanClassName());
			}
			catch (ClassNotFoundException e)
			{
				// Rethrown as an Error so callers need no checked-exception clause.
				throw new NoClassDefFoundError(e.getMessage());
			}
			currencyClass = c;
		}
		return c;
	}

	/**
	 * Get the event set descriptors.
	 *
	 */
	public EventSetDescriptor [] getEventSetDescriptors()
	{
		try
		{
			return new EventSetDescriptor[0];
		}
		catch (Throwable thr)
		{
			handleException(thr);
			return null;
		}
	}

	/**
	 * Get the method descriptors.
	 *
	 */
	public MethodDescriptor [] getMethodDescriptors()
	{
		try
		{
			return new MethodDescriptor[0];
		}
		catch (Throwable thr)
		{
			handleException(thr);
			return null;
		}
	}

	/**
	 * Get the property descriptors.
	 *
	 */
	public PropertyDescriptor [] getPropertyDescriptors()
	{
		try
		{
			// Entries may be null when a descriptor could not be built.
			return new PropertyDescriptor[] {
				currPointPropertyDescriptor(),
				ratePropertyDescriptor() };
		}
		catch (Throwable thr)
		{
			handleException(thr);
			return null;
		}
	}

	/**
	 * Every failure in this class is discarded, so problems show up only as null results.
	 */
	private void handleException(Throwable thr)
	{
		// Ignore
	}

	public PropertyDescriptor ratePropertyDescriptor()
	{
		PropertyDescriptor desc = null;
		try
		{
			try
			{
				Method readMeth = null;
				try
				{
					Class [] readParams = new Class [0];
					readMeth = getBeanClass().getMethod(
						"getRate",
						readParams);
				}
				catch (Throwable thr)
				{
					handleException(thr);
					readMeth =
						findMethod(getBeanClass(), "getRate", 0);
				}
				Method writeMeth = null;
				try
				{
					// Unlike currPoint, the rate setter is expected to take a String.
					Class [] writeParams = { String.class };
					writeMeth = getBeanClass().getMethod(
						"setRate",
						writeParams);
				}
				catch (Throwable thr)
				{
					handleException(thr);
					writeMeth =
						findMethod(
							getBeanClass(),
							"setRate",
							1);
				}
				desc =
					new PropertyDescriptor(
						"rate",
						readMeth,
						writeMeth);
			}
			catch (Throwable thr)
			{
				handleException(thr);
				desc = new PropertyDescriptor("rate", getBeanClass());
			}
			desc.setBound(true);
		}
		catch (Throwable thr)
		{
			handleException(thr);
		}
		return desc;
	}

}
