/*
 * Chains message listeners into a binary tree built on the AWT multicaster. add returns the
 * non-null side when the other side is null, and otherwise a node holding both. message forwards
 * each event to the left side and then to the right.
 */
package com.ibm.dse.samples.comms;

import java.awt.AWTEventMulticaster;

public class Lu0SampleMessageEventMulticaster extends AWTEventMulticaster implements Lu0SampleMessageListener
{
protected
	Lu0SampleMessageEventMulticaster(Lu0SampleMessageListener a, Lu0SampleMessageListener b)
{
	super(a, b);
}

static public
	Lu0SampleMessageListener add(Lu0SampleMessageListener a, Lu0SampleMessageListener b)
{
	if (a == null)
		return b;

	if (b == null)
		return a;

	return new Lu0SampleMessageEventMulticaster(a, b);
}

public
	void message(Lu0SampleMessageEvent e)
{
	((Lu0SampleMessageListener) a).message(e);
	((Lu0SampleMessageListener) b).message(e);
}

static public
 	Lu0SampleMessageListener remove(Lu0SampleMessageListener l, Lu0SampleMessageListener oldl)
{
	return (Lu0SampleMessageListener) removeInternal(l, oldl);
}

/**
 * Removing a direct child returns the other child. Otherwise both sides are searched, and if
 * either changes, the node is rebuilt through add, which drops an emptied side.
 */
protected java.util.EventListener remove(java.util.EventListener oldl)
{
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)  return this;
	return add((Lu0SampleMessageListener) a2, (Lu0SampleMessageListener) b2);
}
}
