/*
 * Joins WOSADevListener instances into a tree of AWTEventMulticaster nodes, so one listener
 * reference passes each device event to all of them. Callers keep the head and replace it with
 * whatever add or remove returns.
 */
package com.ibm.dse.services.wosa;

import java.awt.AWTEventMulticaster;

/**
 * An event multicaster that dispatches device events to its listeners.
 */
public class WOSADevEventMulticaster extends AWTEventMulticaster
        implements WOSADevListener
{
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	protected WOSADevEventMulticaster(WOSADevListener listenerA, WOSADevListener listenerB)
	{
		super(listenerA,listenerB);
	}

   /**
    * A null side returns the other as is, so add(null, x) is x itself and builds no node.
    */
   public static WOSADevListener add(WOSADevListener listenerA, WOSADevListener listenerB)
   {
     if (listenerA == null)
     { 
       return listenerB; 
     }
     if (listenerB == null)
     { 
       return listenerA; 
     }
     return new WOSADevEventMulticaster(listenerA,listenerB);
   }

   /**
    * Branch a is called before b, and an exception thrown from a stops b.
    */
   public void handleDevEvt(WOSADevEvent evt)
   {
     ((WOSADevListener)a).handleDevEvt(evt);
     ((WOSADevListener)b).handleDevEvt(evt);
   }

   public static WOSADevListener remove(WOSADevListener l, WOSADevListener oldl)
   {
     return (WOSADevListener) removeInternal(l, oldl);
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
     // Rebuilding through add keeps each new node a WOSADevEventMulticaster, so the casts in
     // handleDevEvt still hold.
     return add((WOSADevListener) a2, (WOSADevListener) b2);
   }
}
