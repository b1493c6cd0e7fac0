package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Buffer is used as a monitor to insure thread safe access to a
 * hashtable of contents for a given type of data.  Buffer is used to 
 * hold an object's contents until retrievals for that object are made.
 * The value stored for a key is computed by the subclass through
 * calculateValueToAdd from the previous value and the new one.
 */

public abstract class Buffer {
	private Hashtable _contents = null;
public Buffer() {
	super();
}
abstract public Object calculateValueToAdd(Object oldValue, Object newValue);

/**
 * This version of getAndRemove doesn't have a timer. It waits for ever. To use one 
 * with timer use getAndRemoveWithTimeout. Removes Hashtable element according to key.
 * Returns the object according to the given key. If no element is found, 
 * will suspend the thread and waits for notification. If the object is found in the
 * table then the object is removed and the value is returned. If the waiting thread is
 * interrupted, null is returned.
 * 
 *
 * @param Object key
 */
public synchronized Object getAndRemove(Object key) {
	Hashtable table = getContents();
	Object value;
	
	while((value = table.get(key)) == null) {
		try {
   		Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Waiting in the getAndRemove method...");
			wait();
  	} catch (InterruptedException ie) {
  		Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Exception in wait: " + ie);
  		Thread.currentThread().interrupt();
  		return null;
  	}
    Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Wait finished. Going on...");
	}
	table.remove(key);
	setContents(table);
	return value;
}
/**
 * This version of getAndRemoveWithTimeout waits for a specific amount of time. If this time
 * is reached, then it returns a null object. Otherwise, returns the value for the given
 * key. The waiting is done on the semaphore registered for the key in CSServer.synchronizedEvents.
 *
 * @param Object key
 */
public Object getAndRemoveWithTimeout(Object key, long timeout) {
Hashtable table = getContents();
Vector vector = (Vector) CSServer.synchronizedEvents.get(key);
Object value;
	

	if((value = table.remove(key)) == null) {
   		Trace.trace(this.getClass().getName(), 64, "Debug: Waiting in the getAndRemove method...");
   		((Semaphore)vector.elementAt(1)).waitOn(timeout);
   		if ((value = table.remove(key)) != null) {
   			Trace.trace(this.getClass().getName(), 64, "Debug: Wait finished. Going on...");
   			setContents(table);
   		} else {
			Trace.trace(this.getClass().getName(), 64, "Debug: Wait finished due to timeout. Going on...");
   		}
	} else {
		Trace.trace(this.getClass().getName(), 64, "Debug: Wait finished. Going on...");
		setContents(table);
		((Semaphore)vector.elementAt(1)).waitOn(timeout);
	}
return value;
}
private synchronized Hashtable getContents() {
	if (_contents == null) {
		_contents = new Hashtable();
	}
	return _contents;
}
/**
 * Puts value for a new operation or updates values for operations.
 * 
 * Notify all the threads 
 * waiting on the Buffer monitor.
 *
 * @param Object key
 * @param Object value
 */
public synchronized void put (Object key, Object value) {
	Hashtable table = getContents();	
	table.put(key, calculateValueToAdd(table.get(key), value));	
	setContents(table);	
	Trace.trace (this.getClass().getName(), 64, "Debug: Notify all");
	this.notifyAll();
}
/**
 * This put does the same things as the standard put but now puts a value and signalsOn the corresponding semaphore.
 * Necessary if the method getAndRemoveWithTimeout is used.
 *
 * @param Object key
 * @param Object value
 */
public synchronized void putAndSignalOn (Object key, Object value) {
	Hashtable table = getContents();	
	table.put (key,calculateValueToAdd(table.get(key), value));	
	setContents(table);	
	Trace.trace (this.getClass().getName(), 64, "Debug: Notify all");
	Vector vector = (Vector) CSServer.synchronizedEvents.get(key);
	((Semaphore)vector.elementAt(1)).signalOn();
}

private void setContents(Hashtable table) {
	_contents = table;
	return;
}
}
