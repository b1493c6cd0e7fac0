package com.ibm.dse.services.wosa;

import java.awt.AWTEventMulticaster;

/**
 * An event multicaster that dispatches command events to its listeners.
 *
 */
public class WOSACmdEventMulticaster 
  extends AWTEventMulticaster 
  implements WOSACmdListener 
{
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	protected WOSACmdEventMulticaster(WOSACmdListener listenerA, WOSACmdListener listenerB)
	{
		super(listenerA,listenerB);
	}

   public static WOSACmdListener add(WOSACmdListener listenerA, WOSACmdListener listenerB)
   {
     // A null on either side returns the other unchanged. Adding to an empty chain therefore
     // allocates nothing, and add(null, null) returns null.
     if (listenerA == null)
     { 
       return listenerB; 
     }
     if (listenerB == null)
     { 
       return listenerA; 
     }
     return new WOSACmdEventMulticaster(listenerA,listenerB);
   }

   /**
    * The event goes to a and then to b, so listeners added earlier hear it first.
    */
   public void handleCmd(WOSACmdEvent evt)
   {
     ((WOSACmdListener)a).handleCmd(evt);
     ((WOSACmdListener)b).handleCmd(evt);
   }

   public static WOSACmdListener remove(WOSACmdListener l, WOSACmdListener oldl)
   {
     // When the last listener is removed, the result can be null.
     return (WOSACmdListener) removeInternal(l, oldl);
   }

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";
}
