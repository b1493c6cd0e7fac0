package com.ibm.dse.gui;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

public class ExceptionInOperationEventMulticaster extends AWTEventMulticaster implements ExceptionInOperationListener {

        private static final String COPYRIGHT = "(c) Copyright Sample Vendor Ltd. 1998, 1999. ";
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
private static void unusedMethod() {}
/**
 *  ExceptionInOperationEventMulticaster constructor comment.
 */
protected ExceptionInOperationEventMulticaster(ExceptionInOperationListener a, ExceptionInOperationListener b) {
	// Dispatch forwards each event to a and then to b.
	super(a, b);
}
/**
 *  Static method to add 2 ExceptionInOperationListeners together.
 *  @return ExceptionInOperationListener - a ExceptionInOperationListener chain.
 */
public static ExceptionInOperationListener add(ExceptionInOperationListener a, ExceptionInOperationListener b) {

	// With a null side, the other listener is returned unchanged, so a single listener is never
	// wrapped.
	if (a == null)
		return b;
	else if (b == null)
		return a;
	else
		return (ExceptionInOperationListener) new ExceptionInOperationEventMulticaster(a, b);
}
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 *  @param newEvent com.ibm.dse.gui.ExceptionInOperationEvent
 */
public void handleExceptionInOperation(ExceptionInOperationEvent newEvent) {
	// Call the handleExceptionInOperation method on each of our listeners.
	((ExceptionInOperationListener) a).handleExceptionInOperation(newEvent);
	((ExceptionInOperationListener) b).handleExceptionInOperation(newEvent);
}
/**
 *  Static method to remove an ExceptionInOperationListener from an ExceptionInOperationListener chain.
 *  @return ExceptionInOperationListener.
 */
public static ExceptionInOperationListener remove(ExceptionInOperationListener l, ExceptionInOperationListener oldl) {

	// The result may be null once the last listener is removed. The cast is needed because
	// removeInternal returns a plain EventListener.
	return (ExceptionInOperationListener) AWTEventMulticaster.removeInternal(l, oldl);
}
/**
 *  Removes a listener from this chain, keeping the remaining chain of this type.
 */
protected EventListener remove(EventListener oldl) {
	if (oldl == a)
		return b;
	if (oldl == b)
		return a;
	EventListener a2 = removeInternal(a, oldl);
	EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)
		return this;
	return add((ExceptionInOperationListener) a2, (ExceptionInOperationListener) b2);
}
}
