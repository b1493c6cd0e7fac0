package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

/**
 * UnsolicitedMessageCancelledEventMulticaster is a class used to implement a pipe for unsolicited message cancelled events on behalf of classes that wants to send these events.
 * <br>The method unsolicitedMessageCancelled() forwards the event to both listeners held by the multicaster.
 * <br>The methods add() and remove() are used by objects that wants to receive and react to unsolicited message cancelled events.
 */
public class UnsolicitedMessageCancelledEventMulticaster
	extends AWTEventMulticaster
	implements UnsolicitedMessageCancelledListener
{
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";

/**
 * UnsolicitedMessageCancelledEventMulticaster constructor
 * @param first, the first listener to be catched.
 * @param second, the second listener to be catched.
 */
protected UnsolicitedMessageCancelledEventMulticaster(UnsolicitedMessageCancelledListener first, UnsolicitedMessageCancelledListener second)
{
	// add only builds this with two non-null listeners, and the forwarding method calls both of
	// them without checking.
	super(first, second);
}
/**
 * add to the pipe the listeners to be catched.
 * @param first, the first listener.
 * @param second, the second listener.
 */
public static UnsolicitedMessageCancelledListener add(UnsolicitedMessageCancelledListener first, UnsolicitedMessageCancelledListener second)
{
	// Null stands for an empty chain. A lone listener is returned as is, only two non-null
	// listeners get wrapped, and two nulls give null.
	if (first == null)
		return second;
	else if (second == null)
		return first;
	else
		return new UnsolicitedMessageCancelledEventMulticaster(first, second);
}
/**
 * remove from the pipe the listeners to be catched.
 * @param first, the first listener to be removed.
 * @param second, the second listener to be removed.
 */
public static UnsolicitedMessageCancelledListener remove(UnsolicitedMessageCancelledListener first, UnsolicitedMessageCancelledListener second)
{
	// removeInternal gives null once the last listener is taken out, so callers must store the
	// result as their new chain.
	return (UnsolicitedMessageCancelledListener) removeInternal(first, second);
}
/**
 * trigger the processing of a unsolicited message cancelled event on the pipe.
 * @param e, the unsolicited message cancelled event.
 */
public void unsolicitedMessageCancelled(UnsolicitedMessageCancelledEvent e)
{
	((UnsolicitedMessageCancelledListener) a).unsolicitedMessageCancelled(e);
	((UnsolicitedMessageCancelledListener) b).unsolicitedMessageCancelled(e);
}

protected java.util.EventListener remove(java.util.EventListener oldl)
{
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)  return this;
	return add((UnsolicitedMessageCancelledListener) a2, (UnsolicitedMessageCancelledListener) b2);
}
}
