package com.ibm.dse.gui;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * Listeners form a binary chain. handleDataChanged calls a before b, so listeners hear an event in
 * the order they were added.
 */
public class DataChangedEventMulticaster
	extends AWTEventMulticaster
	implements	DataChangedListener {
	private static final String COPYRIGHT = "(c) Copyright Example Corporation 1998, 1999. ";

/**
 * Creates the event multicaster instance.
 *
 * @param first DataChangedListener
 * @param second DataChangedListener
 */

protected DataChangedEventMulticaster(
	DataChangedListener first,
	DataChangedListener second) {
	super(first, second);
}

private static void marker() {
}

/**
 * Removes a listener from this chain and rebuilds the rest as DataChangedEventMulticasters.
 * @param oldl EventListener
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
	return add((DataChangedListener)a2, (DataChangedListener)b2);
}

/**
 * add(first,second)
 * @param first DataChangedListener
 * @param second DataChangedListener
 */

public static DataChangedListener add(DataChangedListener first, DataChangedListener second) {

	// Null stands for an empty chain. Adding to it returns the other listener itself, with no
	// multicaster wrapped around it.
	if (first == null)
		return second;
	if (second == null)
		return first;
	return new DataChangedEventMulticaster(first, second);
}

/**
 * handleDataChanged(DataChangedEvent) from interface DataChangedListener
 * @param e DataChangedEvent
 */

public void handleDataChanged(DataChangedEvent e) {
	((DataChangedListener)a).handleDataChanged(e);
	((DataChangedListener)b).handleDataChanged(e);

}

/**
 * remove(first,second)
 * @param first DataChangedListener
 * @param second DataChangedListener
 */

public static DataChangedListener remove(DataChangedListener first, DataChangedListener second) {
	// The result is null once the last listener is removed.
	return (DataChangedListener)removeInternal(first, second);
}

}
