/*
 * Describes the PrinterSampleOperation bean to the JavaBeans Introspector: two operations
 * (openPrinter and closePrinter), two event sets (deviceOpened and printCompleted) and no
 * properties. Each descriptor builder first looks up the exact method by reflection. If that
 * throws, it falls back to findMethod, which matches on name and argument count only, and then to
 * a simpler descriptor constructor. Every caught Throwable goes to handleException, whose body
 * here is empty, so a lookup failure ends in a fallback or a null result rather than a thrown
 * exception. getAdditionalBeanInfo adds the superclass's introspected info so that inherited
 * features are merged in.
 */
package com.ibm.dse.samples.wosa;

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

public class PrinterSampleOperationBeanInfo extends SimpleBeanInfo {

	private static void unusedMarker()
	{
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor closePrinterMethodDescriptor()
	{
		Method method = null;
		MethodDescriptor methodDescriptor = null;
		try
		{
			// getMethod needs the exact empty parameter list; if it throws, findMethod picks any
			// public method named closePrinter with zero parameters, or returns null.
			try { method = getBeanClass().getMethod("closePrinter", (new Class[] {})); } catch (Throwable ivjExc) {handleException(ivjExc); method = findMethod(getBeanClass(), "closePrinter", 0); }
			// If building with an empty parameter array throws, the constructor without parameter
			// descriptors is tried; if that also throws, the outer catch returns the still-null
			// descriptor.
			try { methodDescriptor = new MethodDescriptor(method, (new ParameterDescriptor[] {})); } catch (Throwable ivjExc) {handleException(ivjExc); methodDescriptor = new MethodDescriptor(method); }
			return methodDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.EventSetDescriptor
	 */
	public EventSetDescriptor deviceOpenedEventSetDescriptor()
	{
		MethodDescriptor[] methods = null;
		Method addListenerMethod = null;
		Method removeListenerMethod = null;
		String[] preferredNames = null;
		EventSetDescriptor eventSetDescriptor = null;
		try
		{
			try
			{
				// The listener method descriptor is built first, and handleDeviceOpened becomes
				// the only listener method of this event set.
				methods = new MethodDescriptor[] {deviceOpenedhandleDeviceOpened_comibmdsesampleswosaDeviceOpenedEventMethodEventDescriptor()};
				addListenerMethod = null;
				try { addListenerMethod = getBeanClass().getMethod("addDeviceOpenedListener", (new Class[] {DeviceOpenedListener.class})); } catch (Throwable ivjExc) {handleException(ivjExc); addListenerMethod = findMethod(getBeanClass(), "addDeviceOpenedListener", 1); }
				removeListenerMethod = null;
				try { removeListenerMethod = getBeanClass().getMethod("removeDeviceOpenedListener", (new Class[] {DeviceOpenedListener.class})); } catch (Throwable ivjExc) {handleException(ivjExc); removeListenerMethod = findMethod(getBeanClass(), "removeDeviceOpenedListener", 1); }
				// Builds the set from already-resolved Method objects; if this throws, control
				// drops to the name-based constructor below.
				eventSetDescriptor = new EventSetDescriptor("deviceOpened", DeviceOpenedListener.class, methods, addListenerMethod, removeListenerMethod);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
				preferredNames = new String[] {"handleDeviceOpened"};
				// This constructor resolves addDeviceOpenedListener, removeDeviceOpenedListener
				// and handleDeviceOpened itself by reflection on the bean class and listener
				// interface; if it also throws, the outer catch yields null.
				eventSetDescriptor = new EventSetDescriptor(getBeanClass(), "deviceOpened", DeviceOpenedListener.class, preferredNames, "addDeviceOpenedListener", "removeDeviceOpenedListener");
			}
			return eventSetDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return eventSetDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor deviceOpenedhandleDeviceOpened_comibmdsesampleswosaDeviceOpenedEventMethodEventDescriptor()
	{
		Method method = null;
		MethodDescriptor methodDescriptor = null;
		try
		{
			// The lookup is done on the listener interface, not the bean class, because
			// handleDeviceOpened is the method a listener implements.
			try { method = DeviceOpenedListener.class.getMethod("handleDeviceOpened", (new Class[] {DeviceOpenedEvent.class})); } catch (Throwable ivjExc) {handleException(ivjExc); method = findMethod(DeviceOpenedListener.class, "handleDeviceOpened", 1); }
			try
			{
				// The parameter descriptor only supplies a name and a display label, shown as
				// event, for the single event argument.
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("event");
				methodDescriptor = new MethodDescriptor(method, (new ParameterDescriptor[] {pd}));
			}
			catch (Throwable ivjExc) { handleException(ivjExc); methodDescriptor = new MethodDescriptor(method); }
			// Set after either constructor path, so the display name is the same whether or not
			// the parameter descriptor was attached.
			methodDescriptor.setDisplayName("deviceOpened.handleDeviceOpened(java.lang.Object)");
			return methodDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor deviceOpenedhandleDeviceOpened_javalangObjectMethodEventDescriptor()
	{
		Method method = null;
		MethodDescriptor methodDescriptor = null;
		try
		{
			// Resolves the same listener method and sets the same parameter and display names as
			// the other handleDeviceOpened descriptor builder, so both yield equal descriptors.
			try { method = DeviceOpenedListener.class.getMethod("handleDeviceOpened", (new Class[] {DeviceOpenedEvent.class})); } catch (Throwable ivjExc) {handleException(ivjExc); method = findMethod(DeviceOpenedListener.class, "handleDeviceOpened", 1); }
			try
			{
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("event");
				methodDescriptor = new MethodDescriptor(method, (new ParameterDescriptor[] {pd}));
			}
			catch (Throwable ivjExc) { handleException(ivjExc); methodDescriptor = new MethodDescriptor(method); }
			methodDescriptor.setDisplayName("deviceOpened.handleDeviceOpened(java.lang.Object)");
			return methodDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.lang.reflect.Method
	 */
	public static Method findMethod(Class c, String name, int args)
	{
		try
		{
				// getMethods returns public methods only, inherited ones included, in no fixed
				// order. With two public overloads of the same name and count, which one is
				// returned is not defined. Example: findMethod(PrinterSampleOperation.class,
				// "openPrinter", 0) returns the first public no-argument openPrinter seen.
				Method[] methods = c.getMethods();
				for (int x = 0; x < methods.length; x++)
				{
						Class[] parameterTypes = methods[x].getParameterTypes();
					if (parameterTypes.length == args)
					{
						if (methods[x].getName().equals(name))
								return methods[x];
					}
				}
				// Null means no public method matched both name and arity; callers pass that null
				// on into the descriptor constructors.
				return null;
		}
		catch (Throwable xx) { }
		return null;
	}
	/**
	 * @return java.beans.BeanInfo[]
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		Class superClass = null;
		BeanInfo superBeanInfo = null;
		BeanInfo[] beanInfoList = null;
		try
		{
			// The superclass comes from a fresh BeanDescriptor; if that descriptor is null, the
			// NullPointerException is caught and no additional info is returned.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable xx) { return null; }
		try
		{
			// Introspector.getBeanInfo gathers the superclass's features, using its own BeanInfo
			// if one exists; on IntrospectionException, superBeanInfo stays null.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		}
		catch (IntrospectionException e) {}
	// A one-element array lets the Introspector merge the superclass's features under those
	// described here; null means there are none to add.
	if (superBeanInfo != null)
	{
			beanInfoList = new BeanInfo[1];
			beanInfoList[0] = superBeanInfo;
	}
		return beanInfoList;
	}
	/**
	 * @return java.lang.Class
	 */
	public static Class getBeanClass()
	{
		// The descriptor builders reflect on this class, so renaming or moving
		// PrinterSampleOperation needs a change here and in getBeanClassName.
		return PrinterSampleOperation.class;
	}
	/**
	 * @return java.lang.String
	 */
	public static String getBeanClassName()
	{
		return "com.ibm.dse.samples.wosa.PrinterSampleOperation";
	}
	/**
	 * @return java.beans.BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = null;
		try
		{
			// A new descriptor is built on each call, and it carries no customizer class.
			bd = new BeanDescriptor(PrinterSampleOperation.class);
		}
		catch (Throwable xx) { }
		return bd;
	}
	/**
	 * @return java.beans.EventSetDescriptor[]
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			// The order of the builders here sets the order of the two event sets in the returned
			// array.
			return new EventSetDescriptor [] {deviceOpenedEventSetDescriptor(), printCompletedEventSetDescriptor()};
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return null;
	}
	/**
	 * @return java.beans.MethodDescriptor[]
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		try
		{
			// Only these two operations are exposed as methods; other public methods of the bean
			// are not listed.
			return new MethodDescriptor [] {closePrinterMethodDescriptor(), openPrinterMethodDescriptor()};
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return null;
	}
	/**
	 * @return java.beans.PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// An empty array, unlike the null that SimpleBeanInfo returns by default, tells the
			// Introspector the bean has no properties instead of asking it to find them by
			// reflection.
			return new PropertyDescriptor [] {};
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return null;
	}
	/**
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {

	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor openPrinterMethodDescriptor()
	{
		Method method = null;
		MethodDescriptor methodDescriptor = null;
		try
		{
			// Same lookup and fallback as closePrinterMethodDescriptor, here for the no-argument
			// openPrinter.
			try { method = getBeanClass().getMethod("openPrinter", (new Class[] {})); } catch (Throwable ivjExc) {handleException(ivjExc); method = findMethod(getBeanClass(), "openPrinter", 0); }
			try { methodDescriptor = new MethodDescriptor(method, (new ParameterDescriptor[] {})); } catch (Throwable ivjExc) {handleException(ivjExc); methodDescriptor = new MethodDescriptor(method); }
			return methodDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return methodDescriptor;
	}
	/**
	 * @return java.beans.EventSetDescriptor
	 */
	public EventSetDescriptor printCompletedEventSetDescriptor()
	{
		MethodDescriptor[] methods = null;
		Method addListenerMethod = null;
		Method removeListenerMethod = null;
		String[] preferredNames = null;
		EventSetDescriptor eventSetDescriptor = null;
		try
		{
			try
			{
				// The printCompleted listener method descriptor becomes the only listener method
				// of this set.
				methods = new MethodDescriptor[] {printCompletedhandlePrintCompleted_javalangObjectMethodEventDescriptor()};
				addListenerMethod = null;
				try { addListenerMethod = getBeanClass().getMethod("addPrintCompletedListener", (new Class[] {PrintCompletedListener.class})); } catch (Throwable ivjExc) {handleException(ivjExc); addListenerMethod = findMethod(getBeanClass(), "addPrintCompletedListener", 1); }
				removeListenerMethod = null;
				try { removeListenerMethod = getBeanClass().getMethod("removePrintCompletedListener", (new Class[] {PrintCompletedListener.class})); } catch (Throwable ivjExc) {handleException(ivjExc); removeListenerMethod = findMethod(getBeanClass(), "removePrintCompletedListener", 1); }
				eventSetDescriptor = new EventSetDescriptor("printCompleted", PrintCompletedListener.class, methods, addListenerMethod, removeListenerMethod);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
				preferredNames = new String[] {"handlePrintCompleted"};
				// Name-based fallback that resolves the printCompleted add and remove methods and
				// handlePrintCompleted by reflection; a further failure returns null.
				eventSetDescriptor = new EventSetDescriptor(getBeanClass(), "printCompleted", PrintCompletedListener.class, preferredNames, "addPrintCompletedListener", "removePrintCompletedListener");
			}
			return eventSetDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return eventSetDescriptor;
	}
	/**
	 * @return java.beans.MethodDescriptor
	 */
	public MethodDescriptor printCompletedhandlePrintCompleted_javalangObjectMethodEventDescriptor()
	{
		Method method = null;
		MethodDescriptor methodDescriptor = null;
		try
		{
			// Looks up handlePrintCompleted taking a PrintCompletedEvent on the listener
			// interface, falling back to any public one-argument method of that name.
			try { method = PrintCompletedListener.class.getMethod("handlePrintCompleted", (new Class[] {PrintCompletedEvent.class})); } catch (Throwable ivjExc) {handleException(ivjExc); method = findMethod(PrintCompletedListener.class, "handlePrintCompleted", 1); }
			try
			{
				ParameterDescriptor pd = new ParameterDescriptor();
				pd.setName("arg1");
				pd.setDisplayName("event");
				methodDescriptor = new MethodDescriptor(method, (new ParameterDescriptor[] {pd}));
			}
			catch (Throwable ivjExc) { handleException(ivjExc); methodDescriptor = new MethodDescriptor(method); }
			// Applied on both constructor paths, so the display name does not depend on which one
			// succeeded.
			methodDescriptor.setDisplayName("printCompleted.handlePrintCompleted(java.lang.Object)");
			return methodDescriptor;
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return methodDescriptor;
	}
}
