package com.ibm.dse.automaton;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

/** A general-purpose, thread-safe queue
  * used as an internal event buffer for Automaton Components.
  */
public class Queue implements Buffer {
	private final static java.lang.String COPYRIGHT = "Licensed Materials - Property of Acme Restricted Materials of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";;

	/** the buffer space **/
	protected Object buf[];

	/** current output index **/
	protected int out = 0;

	/** current input index **/
	protected int in = 0;

	/** current number of filled slots **/
	protected int count = 0;

	/** total capacity **/
	protected int size;
	
	/**The default size of the buffer, which may be overridden by the
	 * queueBufferSize setting
	 */
	private static int  defaultQueueSize = 12;
	static {
		// A missing or non-numeric queueBufferSize setting leaves the default of 12.
		try {
			defaultQueueSize = Integer.parseInt(Settings.getSettings().getValueAt("queueBufferSize").toString());			
		}
		catch(Exception any) {
		} 
	}

	/**
    * Create a new QueueBuffer with the default capacity
	* @see #defaultQueueSize
    */
	public Queue()
	{
		this.size = defaultQueueSize;
		buf = new Object[size];
	}
	/** 
     * Create a new QueueBuffer with the given capacity
     */
    	public Queue(int capacity) {
		this.size = capacity;
        	// Capacity must be positive: with 0, put discards every object and get waits forever.
        	buf = new Object[capacity];
    	}

    	/** 
    * Retrieve and remove an object .
     * Waits until an object is available if necessary.
	* @see java.lang.InterruptedException
     */

    	public synchronized Object get() throws InterruptedException{
        	// A loop rather than an if, so count is checked again after every wakeup.
        	while (count == 0) {
            	wait();
        	}
        	Object x = buf[out];
        	buf[out] = null; // for GC
        	count--;
        	// Indices wrap: with size 12, the slot after 11 is 0.
        	out = (out + 1) % size;
        	notify(); // let a waiting producer know of empty slot
        	return x;
   	 }
	
	
	/** 
     * return the number of items in the queue
     */
	public int getCount() {
	return count;
	}

    /** 
     * Place an object in the buffer.
     * If the buffer is full the object is discarded.
	 */

    public synchronized void put(Object x) throws InterruptedException{
		// put never blocks; a full queue drops the new object and the caller is not told.
		if(count == size)
		{
			/*
			* When the buffer is full the event is discarded; this is only
			* reported by a trace message.
			*/
			if (Trace.doTrace("#AUTO", 512, 8)) {
				Trace.trace("#AUTO", 512, 8, Settings.getTID(),
				"Error putting a new event in the queue,the queue is full."+
				"The event+obj will be lost");
		   }
			return;
		}
		buf[in] = x;
		count++;
		in = (in + 1) % size;
		// Wakes one thread waiting in get.
		notify();
	}
}
