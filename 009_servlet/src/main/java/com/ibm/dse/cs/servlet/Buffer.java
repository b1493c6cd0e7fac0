/*
 * Keeps a table of values by key that some threads fill and others drain, each removal taking the
 * whole entry. put and getAndRemove pair through this object's monitor: put merges into any
 * existing entry via the subclass's calculateValueToAdd and calls notifyAll, and getAndRemove
 * waits until its key has a value. putAndSignalOn and getAndRemoveWithTimeout pair instead through
 * the Semaphore at index 1 of the Vector that the server's synchronized-events table holds for the
 * key.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements a buffer used to synchronize queue access among threads.
 */

public abstract class Buffer {

	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor "
			+ "Restricted Materials of Sample Vendor 5648-D89 (C) Copyright Sample Vendor"
			+ ". 1998 All Rights Reserved. US Government Users Restricted"
			+ " Rights - Use, duplication or disclosure restricted by GSA"
			+ " ADP Schedule Contract with Sample Vendor ";

	/** Buffer contents */
	private Hashtable _contents = null;
	
	private void setContents(Hashtable h) {
		_contents = h;
	}
	
	/**
	 * Synchronized so that concurrent first callers cannot each create their own table; every
	 * later call returns the same instance.
	 */
	private synchronized Hashtable getContents() {
		if ( _contents == null )
			_contents = new Hashtable();
		return _contents;
	}

	/**
	 * Blocks until a value exists for key, then removes and returns it; returns null if the
	 * waiting thread is interrupted. It must hold the monitor
	 * for wait(), which releases it so put can add values meanwhile.
	 */
	public synchronized Object getAndRemove(Object key) {
		Object aReturn;
		Hashtable myContents = getContents();
		// Loops instead of checking once because notifyAll in put wakes every waiter, including
		// those waiting on other keys, and a thread may also wake without any put; each wake
		// re-reads the key.
		while ((aReturn = myContents.get(key)) == null) {
			try {
				if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
					String aMessage = "Debug: Waiting in the getAndRemove method...";
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512, 32, aTID,
							aMessage);
				}
				wait();
			} catch (InterruptedException ex) {
				if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
					String aMessage = "Debug: Exception in wait: " + ex;
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512, 32, aTID,
							aMessage);
				}
				// Restores the interrupt flag that wait cleared, so the caller can still see the
				// interruption after receiving null.
				Thread.currentThread().interrupt();
				return null;
			}

			if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
				String aMessage = "Debug: Wait finished. Going on...";
				String aTID = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512, 32, aTID,
						aMessage);
			}

		}
		// Lookup and removal happen under one monitor, so two threads waiting on the same key
		// cannot both take the same value.
		myContents.remove(key);
		setContents(myContents);
		return aReturn;
	}

	/**
	 * Not synchronized, so each remove relies on the Hashtable's own locking. It returns the value
	 * removed before or after one wait, or null when none is there after it. If no Vector is
	 * registered for key, locks is null and waitOn throws NullPointerException.
	 */
	public Object getAndRemoveWithTimeout(Object key, long timeOut) {

		Hashtable myContents = getContents();
		Object aReturn;
		Vector locks;

		locks = (Vector) Context.getCSServer().getSynchronizedEvents().get(key);
		// A value already present is taken without waiting first; otherwise one wait is made and
		// the table is checked once more, with no retry.
		if ((aReturn = myContents.remove(key)) == null) {
			if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
				String aMessage = "Debug: Waiting in the getAndRemove method...";
				String aTID = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512, 32, aTID,
						aMessage);
			}
			((Semaphore) locks.elementAt(1)).waitOn(timeOut);
			if ((aReturn = myContents.remove(key)) != null) {
				if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
					String aMessage = "Debug: Wait finished. Going on...";
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512, 32, aTID,
							aMessage);
				}
				setContents(myContents);
			} else {
				if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
					String aMessage = "Debug: Wait finished due to timeout. Going on...";
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512, 32, aTID,
							aMessage);
				}
			}

		} else {
			if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
				String aMessage = "Debug: Wait finished. Going on...";
				String aTID = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512, 32, aTID,
						aMessage);
			}
			setContents(myContents);
			((Semaphore) locks.elementAt(1)).waitOn(timeOut);
		}

		return aReturn;
	}

	/**
	 * oldValue is null when the key has no entry; the result replaces the entry, so returning null
	 * would make Hashtable.put throw NullPointerException.
	 */
	public abstract Object calculateValueToAdd(Object oldValue,
			Object newValue);

	public synchronized void put(Object key, Object value) {
		Hashtable myContents = getContents();
		Object oldValue = myContents.get(key);
		Object newValue = calculateValueToAdd(oldValue, value);
		myContents.put(key, newValue);
		setContents(myContents);
		if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
			String aMessage = "Debug: Notify all";
			String aTID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, aTID, aMessage);
		}
		notifyAll();
	}

	/**
	 * Same merge as put, but it signals the key's Semaphore instead of calling notifyAll, so it
	 * wakes getAndRemoveWithTimeout callers and not threads blocked in getAndRemove.
	 */
	public synchronized void putAndSignalOn(Object key, Object value) {
		Hashtable myContents = getContents();
		Object oldValue = myContents.get(key);
		Object newValue = calculateValueToAdd(oldValue, value);
		myContents.put(key, newValue);
		setContents(myContents);
		if ( Trace.doTrace(CSConstants.COMPID, 512, 32) ) {
			String aMessage = "Debug: Notify all";
			String aTID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, aTID, aMessage);
		}
		Vector locks;
		locks = (Vector) Context.getCSServer().getSynchronizedEvents().get(key);
		((Semaphore) locks.elementAt(1)).signalOn();
	}
}
