package com.ibm.dse.samples.wosa;

/** 
 * DeviceOpenedEventMulticaster extends the AWTEventMulticaster to chain DeviceOpenedListeners.
 */
public class DeviceOpenedEventMulticaster extends java.awt.AWTEventMulticaster implements DeviceOpenedListener
{

	//-----------------------------
	private static void versionMarker()
	//-----------------------------
	{
	}

	//--------------------------------------------------------------------------
	protected DeviceOpenedEventMulticaster (DeviceOpenedListener a, DeviceOpenedListener b)
	//--------------------------------------------------------------------------
	{
		// AWTEventMulticaster keeps both listeners in its a and b fields, which handleDeviceOpened
		// casts back to DeviceOpenedListener.
		super(a, b);
	}

	/** 
	 * Creates an event multicaster instance that chains two listeners.
	 *  
	 * param a one of the listeners to add.
	 *  
	 * param b another of the listeners to add.
	 *  
	 * return null if both listeners are null,
	 * 		the first one if the second one is null,
	 * 		the second one if the first one is null,
	 * 		an AWTEventMulticaster handling both listeners.
	 *  
	 */
	//--------------------------------------------------------------------------
	public static DeviceOpenedListener add(DeviceOpenedListener a, DeviceOpenedListener b)
	//--------------------------------------------------------------------------
	{
		// Null listeners are never wrapped, because handleDeviceOpened calls both fields without a
		// null check.
		if (a == null)
		{ return b; }
		if (b == null)
		{ return a; }
		// Each add wraps the existing chain as a, so listeners are notified in the order they were
		// added.
		return (DeviceOpenedListener)new DeviceOpenedEventMulticaster(a, b);
	}

	/** 
	 * Calls handleDeviceOpened on both chained listeners.
	 * 
	 *  event - The DeviceOpenedEvent.
	 */
	//--------------------------------------------------------------------------
	public void handleDeviceOpened(DeviceOpenedEvent event)
	//--------------------------------------------------------------------------
	{
		((DeviceOpenedListener)a).handleDeviceOpened(event);
		((DeviceOpenedListener)b).handleDeviceOpened(event);
	}

	/** 
	 * Removes the specified listener as a listener
	 *  
	 * param a the original listeners.
	 *  
	 * param b listener to be removed.
	 *  
	 * return the remaining listener chain, or null if none remains.
	 *  
	 */
	//--------------------------------------------------------------------------
	public static DeviceOpenedListener remove(DeviceOpenedListener a, DeviceOpenedListener b)
	//--------------------------------------------------------------------------
	{
		// Delegates to removeInternal. If a is b itself, or a is null, the result is null, meaning
		// no listeners remain.
		return (DeviceOpenedListener) removeInternal(a, b);
	}


	protected java.util.EventListener remove(java.util.EventListener oldl)
	{
		if (oldl == a)  return b;
		if (oldl == b)  return a;
		java.util.EventListener a2 = removeInternal(a, oldl);
		java.util.EventListener b2 = removeInternal(b, oldl);
		if (a2 == a && b2 == b)  return this;
		return add((DeviceOpenedListener) a2, (DeviceOpenedListener) b2);
	}
}
