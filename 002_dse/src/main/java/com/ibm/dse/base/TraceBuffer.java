/*
 * Bounded circular queue of TraceLine objects on a fixed array, guarded by the instance's monitor.
 * Push waits while full and pop waits while empty, and each wakes all waiters after moving the
 * shared in, out and count indices.
 */
package com.ibm.dse.base;

public class TraceBuffer {
	
private static final String COPYRIGHT =
	"Licensed Materials - Property of IBM " +
	"5648-D89 "+
	"(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights -" +
	" Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with IBM Corp ";

	
	private TraceLine[] buffer=null;
	private int in=0;
	private int out=0;
	private int count=0;
	private int size=0;

	public TraceBuffer(int size) {
		
		buffer=new TraceLine[size];
		
		this.size=size;
	}

	private static void reserved() {
	}

	
	synchronized public TraceLine pop() throws InterruptedException {
		
		TraceLine t=null;
		
		// With a size of 0, both push and pop wait forever, because count equals size from the
		// start.
		while(count==0)
			wait();
	
		t=buffer[out];
		buffer[out]=null;
		count--;
		
		out=(out+1)%size;
		
		notifyAll();
		
		return t;
		
	}
	
	synchronized public void push(TraceLine t) throws InterruptedException {

		while(count==size)
			wait();
	
		buffer[in]=t;
		count++;

		in=(in+1)%size;
		
		notifyAll();
		
	}
}
