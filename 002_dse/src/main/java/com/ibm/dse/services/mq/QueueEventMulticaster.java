package com.ibm.dse.services.mq;

import java.awt.AWTEventMulticaster;

/**
 * Queue event listener utility class.
 * <p>Based on the AWT utility class AWTEventMulticaster used in the
 * AWT for firing component events. This is all done locally in the JVM,
 * so these are events to listeners.
*/

public class QueueEventMulticaster extends AWTEventMulticaster
									implements QueueListener{

  private static final String COPYRIGHT = 
    "(c) Copyright Example Vendor 1998, 1999. ";
  
  /**
   *
   * Add the listeners in addition to the default <code>AWTEventMulticaster</code>
   * are <code>messageReceived</code>, <code>queue</code>, <code>queueClosed</code>,
   * <code>queueOpened</code>
	*/
	protected QueueEventMulticaster(QueueListener a, QueueListener b) {
        super(a, b);
	} //end QueueEventMulticaster
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}
	  
	/**
	 * Add QueueListeners to the listener group.
	*/
	
	public static QueueListener add(QueueListener a, QueueListener b) {
		// Adding to null returns the other listener unwrapped, so a single listener is called
		// directly, and adding null to null stays null.
		if (a == null)  return b;
		if (b == null)  return a;
		// Each add nests a new node with the existing chain as a, so a is always notified before b
		// and listeners fire in the order they were added.
		return new QueueEventMulticaster(a, b);
	} //end add
	  

	/**
	 * Invoke <code>messageReceived</code> in each listener.
	 * @param QueueEvent	event for listener
	*/
	
	public void messageReceived(QueueEvent e) {
 		((QueueListener)a).messageReceived(e);
		((QueueListener)b).messageReceived(e);
	} //end messageReceived

	/**
	 * Invoke <code>queue</code> in each listener.
	 * @param QueueEvent	event for listener
	*/
	
	public void queue(QueueEvent e) {
 		((QueueListener)a).queue(e);
		((QueueListener)b).queue(e);
	} //end queue

	/**
	 * Invoke <code>queueClosed</code> in each listener.
	 * @param QueueEvent	event for listener
	*/
	
	public void queueClosed(QueueEvent e) {
 		((QueueListener)a).queueClosed(e);
		((QueueListener)b).queueClosed(e);
	} //end queueClosed

	/**
	 * Invoke <code>queueOpened</code> in each listener.
	 * @param QueueEvent	event for listener
	*/
	
	public void queueOpened(QueueEvent e) {
 		((QueueListener)a).queueOpened(e);
		((QueueListener)b).queueOpened(e);
	} //end queueOpened

	/**
	 * Remove a QueueListener from the listener group.
	*/
	
	public static QueueListener remove(QueueListener oldl, QueueListener l1) {
	    // Removing the last remaining listener returns null.
	    return (QueueListener) removeInternal(oldl, l1);
	} //end remove

	protected java.util.EventListener remove(java.util.EventListener oldl) {
	    if (oldl == a)  return b;
	    if (oldl == b)  return a;
	    java.util.EventListener a2 = removeInternal(a, oldl);
	    java.util.EventListener b2 = removeInternal(b, oldl);
	    if (a2 == a && b2 == b)  return this;
	    return add((QueueListener) a2, (QueueListener) b2);
	}

} //end QueueEventMulticaster
