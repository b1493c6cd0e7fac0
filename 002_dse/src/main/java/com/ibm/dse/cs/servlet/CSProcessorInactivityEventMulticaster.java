package com.ibm.dse.cs.servlet;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * This class allows multiple CSProcessorInactivityListeners to wait for the same events.
 */

 
public class CSProcessorInactivityEventMulticaster extends AWTEventMulticaster implements CSProcessorInactivityListener
{
 private static final String COPYRIGHT = "(c) Copyright Example Vendor 2001. ";
  /**
   * Creates an event multicaster instance which chains listener-a
   * with listener-b.
   * @param a one of the listeners to processor inactivity events
   * @param b one of the listeners to processor inactivity events
   */
  protected CSProcessorInactivityEventMulticaster(CSProcessorInactivityListener a, CSProcessorInactivityListener b)
  {
  	super(a , b);
  }
  public static CSProcessorInactivityListener add (CSProcessorInactivityListener a, CSProcessorInactivityListener b)
  {
  	// Either side being null returns the other unchanged: add(null, l) yields l itself without a
  	// wrapper, and add(null, null) yields null.
  	if(a == null) return b;
  	if(b == null) return a;
  	return new CSProcessorInactivityEventMulticaster(a,b);
  }
  /**
   * Delivery runs on the caller's thread, a first and then b; an exception from a stops b from
   * seeing the event.
   */
  public void handleCSProcessorInactivityEvent(CSProcessorInactivityEvent e)
  {
  	((CSProcessorInactivityListener)a).handleCSProcessorInactivityEvent(e);
  	((CSProcessorInactivityListener)b).handleCSProcessorInactivityEvent(e);
  }
  public static CSProcessorInactivityListener remove(CSProcessorInactivityListener a, CSProcessorInactivityListener b)
  {
  	return (CSProcessorInactivityListener) removeInternal(a, b); 
  }
  protected EventListener remove(EventListener oldl)
  {
  	if(oldl == a) return b;
  	if(oldl == b) return a;
  	EventListener a2 = removeInternal(a, oldl);
  	EventListener b2 = removeInternal(b, oldl);
  	if(a2 == a && b2 == b) return this;
  	return add((CSProcessorInactivityListener)a2, (CSProcessorInactivityListener)b2);
  }
}
