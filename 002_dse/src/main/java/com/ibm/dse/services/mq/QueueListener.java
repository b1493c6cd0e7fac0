package com.ibm.dse.services.mq;

import java.util.EventListener;

/**
 *
 * A QueueListener interface provides methods invoked when queue events are 
 * produced. Four callbacks are provided.
 *
*/
public interface QueueListener extends EventListener {


	/**
	 * messageReceived handler.
	 * @param event	<code>QueueEvent</code>
	*/
	public void messageReceived(QueueEvent e);
	/**
	 * Queue handler.
	 * @param event	<code>QueueEvent</code>
	*/
	public void queue(QueueEvent e);
	/**
	 * queueClosed handler.
	 * @param event	<code>QueueEvent</code>
	*/
	public void queueClosed(QueueEvent e);
	/**
	 * queueOpened handler.
	 * @param event	<code>QueueEvent</code>
	*/
	public void queueOpened(QueueEvent e);
	/**
	* Version marker currently used.
	*/	
	static final public int VERSION_MARKER = 0;
	
} //end QueueListener interface
