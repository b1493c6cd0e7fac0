package com.ibm.dse.base;

import java.awt.AWTEventMulticaster;

///////////////////////////////////////////////////////////////////////////////////
//                                                                               //
// Module:          OperationRepliedEventMulticaster.java                        //
// Description:     OperationReplied Event Multicaster class                     //
//                                                                               //
///////////////////////////////////////////////////////////////////////////////////

public class OperationRepliedEventMulticaster extends AWTEventMulticaster implements OperationRepliedListener {
/**
 * OperationRepliedEventMulticaster constructor.
 * @param a com.ibm.dse.base.OperationRepliedListener
 * @param b com.ibm.dse.base.OperationRepliedListener
 */
protected OperationRepliedEventMulticaster(OperationRepliedListener a, OperationRepliedListener b) {
	// AWTEventMulticaster keeps a and b. handleOperationRepliedEvent casts them back to
	// OperationRepliedListener.
	super(a, b);
}
/**
 * Creates an event multicaster instance which chains listener-a
 * with listener-b. If listener-a or listener-b are null, it returns
 * the non-null argument (and it returns null if both arguments are null)
 * @param a com.ibm.dse.base.OperationRepliedListener
 * @param b com.ibm.dse.base.OperationRepliedListener
 */
public static OperationRepliedListener add(OperationRepliedListener a, OperationRepliedListener b) {
	// A null argument returns the other listener unwrapped, so a single listener never gets a
	// multicaster.
	if (a == null)
		return b;
	else
		if (b == null)
			return a;
		else
			return new OperationRepliedEventMulticaster(a, b);
}
/**
 * OperationReplied event.
 * @param e com.ibm.dse.base.OperationRepliedEvent
 */
public void handleOperationRepliedEvent(OperationRepliedEvent e) {
	((OperationRepliedListener)a).handleOperationRepliedEvent(e);
	((OperationRepliedListener)b).handleOperationRepliedEvent(e);
}
  /**
   * Removes a listener from a listener list.  Returns the resulting multicast
   * listener.
 * @return com.ibm.dse.base.OperationRepliedListener
 * @param a com.ibm.dse.base.OperationRepliedListener
 * @param b com.ibm.dse.base.OperationRepliedListener
 */
public static OperationRepliedListener remove(OperationRepliedListener a, OperationRepliedListener b) {
	// removeInternal returns null once the last listener is removed. The cast holds only while
	// every chained listener implements OperationRepliedListener.
	return (OperationRepliedListener)removeInternal(a, b);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)  return this;
	return add((OperationRepliedListener) a2, (OperationRepliedListener) b2);
}
}
