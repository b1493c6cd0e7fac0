/*
 * Callbacks for received messages and for queue opened, closed and general events, which
 * QueueEventMulticaster can fan out.
 */
package com.ibm.dse.services.mq;

import java.util.EventListener;

public interface QueueListener extends EventListener
{

	public void messageReceived(QueueEvent queueEvent);
	public void queue(QueueEvent queueEvent);
	public void queueClosed(QueueEvent queueEvent);
	public void queueOpened(QueueEvent queueEvent);

	int reserved = 0;

}
