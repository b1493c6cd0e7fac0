/*
 * Chains QueueListeners into a binary tree, so one reference can pass each queue event to every
 * added listener in the order they were added.
 */
package com.ibm.dse.services.mq;

import java.awt.AWTEventMulticaster;

public class QueueEventMulticaster extends AWTEventMulticaster implements QueueListener
{

	protected QueueEventMulticaster(QueueListener a, QueueListener b)
	{
		super(a, b);
	}

	/**
	 * add(null, x) returns x and add(x, y) builds node(x, y). Adding z after that gives
	 * node(node(x, y), z), so z is called last.
	 */
	public static QueueListener add(QueueListener a, QueueListener b)
	{
		if (a == null)
			return b;
		if (b == null)
			return a;
		return new QueueEventMulticaster(a, b);
	}

	public static QueueListener remove(QueueListener l, QueueListener oldl)
	{
		return (QueueListener) removeInternal(l, oldl);
	}

	public void messageReceived(QueueEvent s0)
	{
		((QueueListener) a).messageReceived(s0);
		((QueueListener) b).messageReceived(s0);
	}

	public void queue(QueueEvent qe)
	{
		((QueueListener) a).queue(qe);
		((QueueListener) b).queue(qe);
	}

	public void queueClosed(QueueEvent s0)
	{
		((QueueListener) a).queueClosed(s0);
		((QueueListener) b).queueClosed(s0);
	}

	public void queueOpened(QueueEvent s0)
	{
		((QueueListener) a).queueOpened(s0);
		((QueueListener) b).queueOpened(s0);
	}


	/**
	 * Removal is rebuilt through add so that every node stays a QueueEventMulticaster and the
	 * casts in the event methods hold. A listener that is not found leaves this node unchanged.
	 */
	protected java.util.EventListener remove(java.util.EventListener oldl)
	{
		if (oldl == a)  return b;
		if (oldl == b)  return a;
		java.util.EventListener a2 = removeInternal(a, oldl);
		java.util.EventListener b2 = removeInternal(b, oldl);
		if (a2 == a && b2 == b)  return this;
		return add((QueueListener) a2, (QueueListener) b2);
	}
}
