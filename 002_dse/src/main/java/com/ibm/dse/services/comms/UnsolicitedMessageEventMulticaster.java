package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

/**
 * UnsolicitedMessageEventMulticaster is a class used to implement a pipe for unsolicited message events on behalf of classes that wants to send these events.
 * <br>The method unsolicitedMessage() forwards the event to both listeners held by the multicaster.
 * <br>The methods add() and remove() are used by objects that wants to receive and react to unsolicited message events.
 */
public class UnsolicitedMessageEventMulticaster
	extends AWTEventMulticaster
	implements UnsolicitedMessageListener
{
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";

/**
 * UnsolicitedMessageEventMulticaster constructor
 * @param first, the first listener to be catched.
 * @param second, the second listener to be catched.
 */
protected UnsolicitedMessageEventMulticaster(UnsolicitedMessageListener first, UnsolicitedMessageListener second)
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
public static UnsolicitedMessageListener add(UnsolicitedMessageListener first, UnsolicitedMessageListener second)
{
	// Null stands for an empty chain. A single listener is returned unwrapped, and two nulls give
	// null.
	if (first == null)
		return second;
	else if (second == null)
		return first;
	else
		return new UnsolicitedMessageEventMulticaster(first, second);
}
/**
 * remove from the pipe the listeners to be catched.
 * @param first, the first listener to be removed.
 * @param second, the second listener to be removed.
 */
public static UnsolicitedMessageListener remove(UnsolicitedMessageListener first, UnsolicitedMessageListener second)
{
	// removeInternal gives null once the last listener is taken out, so callers must store the
	// result as their new chain.
	return (UnsolicitedMessageListener) removeInternal(first, second);
}
/**
 * @see com.ibm.dse.services.comms.UnsolicitedMessageListener#unsolicitedMessage(com.ibm.dse.services.comms.UnsolicitedMessageEvent)
 */
public void unsolicitedMessage(UnsolicitedMessageEvent e)
{
	((UnsolicitedMessageListener) a).unsolicitedMessage(e);
	((UnsolicitedMessageListener) b).unsolicitedMessage(e);
}

protected java.util.EventListener remove(java.util.EventListener oldl)
{
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)  return this;
	return add((UnsolicitedMessageListener) a2, (UnsolicitedMessageListener) b2);
}
}
