/*
 * Joins WOSACmdListener instances into a tree of AWTEventMulticaster nodes, so one listener
 * reference passes each command event to all of them. Callers keep the head and replace it with
 * whatever add or remove returns.
 */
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

   /**
    * A null side returns the other as is, so add(null, x) is x itself and builds no node.
    */
   public static WOSACmdListener add(WOSACmdListener listenerA, WOSACmdListener listenerB)
   {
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
    * Branch a is called before b, and an exception thrown from a stops b.
    */
   public void handleCmd(WOSACmdEvent evt)
   {
     ((WOSACmdListener)a).handleCmd(evt);
     ((WOSACmdListener)b).handleCmd(evt);
   }

   public static WOSACmdListener remove(WOSACmdListener l, WOSACmdListener oldl)
   {
     return (WOSACmdListener) removeInternal(l, oldl);
   }

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

   protected java.util.EventListener remove(java.util.EventListener oldl)
   {
     if (oldl == a)  return b;
     if (oldl == b)  return a;
     java.util.EventListener a2 = removeInternal(a, oldl);
     java.util.EventListener b2 = removeInternal(b, oldl);
     if (a2 == a && b2 == b)  return this;
     // Rebuilding through add keeps each new node a WOSACmdEventMulticaster, so the casts in
     // handleCmd still hold.
     return add((WOSACmdListener) a2, (WOSACmdListener) b2);
   }
}
