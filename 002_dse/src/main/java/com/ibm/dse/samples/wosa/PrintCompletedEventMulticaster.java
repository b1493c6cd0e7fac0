package com.ibm.dse.samples.wosa;

/** 
 * PrintCompletedEventMulticaster extends the AWTEventMulticaster to chain PrintCompletedListeners.
 */
public class PrintCompletedEventMulticaster extends java.awt.AWTEventMulticaster implements PrintCompletedListener
{

	//-----------------------------
	private static void versionMarker()
	//-----------------------------
	{
	}

	//--------------------------------------------------------------------------
	protected PrintCompletedEventMulticaster (PrintCompletedListener a, PrintCompletedListener b)
	//--------------------------------------------------------------------------
	{
		// AWTEventMulticaster keeps both listeners in its a and b fields, which
		// handlePrintCompleted casts back to PrintCompletedListener.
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
	public static PrintCompletedListener add(PrintCompletedListener a, PrintCompletedListener b)
	//--------------------------------------------------------------------------
	{
		// Null listeners are never wrapped, because handlePrintCompleted calls both fields without
		// a null check.
		if (a == null)
		{ return b; }
		if (b == null)
		{ return a; }
		// Each add wraps the existing chain as a, so listeners are notified in the order they were
		// added.
		return (PrintCompletedListener)new PrintCompletedEventMulticaster(a, b);
	}

	/** 
	 * Calls handlePrintCompleted on both chained listeners.
	 */
	//--------------------------------------------------------------------------
	public void handlePrintCompleted(PrintCompletedEvent event)
	//--------------------------------------------------------------------------
	{
		((PrintCompletedListener)a).handlePrintCompleted(event);
		((PrintCompletedListener)b).handlePrintCompleted(event);
	}

	/** 
	 * Removes the specified listener as a listener.
	 *  
	 * param a the original PrintCompletedListeners.
	 *  
	 * param b PrintCompletedListener to be removed.
	 *  
	 * return the remaining listener chain, or null if none remains.
	 *  
	 */
	//--------------------------------------------------------------------------
	public static PrintCompletedListener remove(PrintCompletedListener a, PrintCompletedListener b)
	//--------------------------------------------------------------------------
	{
		// Delegates to removeInternal. If a is b itself, or a is null, the result is null, meaning
		// no listeners remain.
		return (PrintCompletedListener) removeInternal(a, b);
	}


	protected java.util.EventListener remove(java.util.EventListener oldl)
	{
		if (oldl == a)  return b;
		if (oldl == b)  return a;
		java.util.EventListener a2 = removeInternal(a, oldl);
		java.util.EventListener b2 = removeInternal(b, oldl);
		if (a2 == a && b2 == b)  return this;
		return add((PrintCompletedListener) a2, (PrintCompletedListener) b2);
	}
}
