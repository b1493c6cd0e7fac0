package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Associative buffer of received values. Each value is
 * stored under a key; if there is already a value for the
 * key, the sub-class decides how the new value is combined
 * with the existing one.
 */

public abstract class Buffer
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " + "5648-D89 (C) Copyright Examplesoft 1998 " + "All Rights Reserved. US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Examplesoft ";

    /**
     * Stays null until getContents first creates it. Hashtable rejects null keys and values, so
     * keys must not be null and calculateValueToAdd must never return null; a null from get
     * therefore always means "no entry".
     */
    private Hashtable _contents = null;

    private static void marker()
    {
        // Version marker, intentionally empty.
    }

    /**
     * Abstract method to be defined by the sub-classes.
     * It allows to define the way the value is to
     * be added to the buffer, in the put method.
     * If there is an existing value associated to the
     * key, the old value will be passed in the otherVal
     * parameter, otherwise this parameter will be null.
     * The actual value to be added to the buffer is
     * simply returned by the calculateValueToAdd
     * method.
     */
    public abstract Object calculateValueToAdd(Object otherVal, Object newVal);

    /**
     * Retrieves the value of the buffer corresponding
     * to the given key and removes  this entry from the
     * buffer. If the entry is not found, the execution
     * flow remains in an infinite loop and waits to be
     * notified by another thread that executes a put
     * on this buffer; null is returned if the waiting
     * thread is interrupted.
     */
    public synchronized Object getAndRemove(Object key)
    {

        // Blocks until a value exists for the key. Several threads may wait on different keys at
        // once; each wakes on every notifyAll and rechecks its own key.
        Hashtable loc = getContents();
        Object val = null;
        // the Put might happen after this, but we are already
        // synchronized, therefore there is no possibility to lose
        // the notification.
        while ((val = loc.get(key)) == null)
        {
            // An interrupt is traced, the interrupt status is set again and null is returned.
            try
            {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                {
                    String mRequest = "Debug: Waiting in the getAndRemove method...";
                    String tid = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
                }
                // waiting at this point for a notification from another
                // thread
                wait();
            }
            catch (InterruptedException e)
            {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                {
                    String mRequest = "Debug: Exception in wait: " + e;
                    String tid = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
                }
                Thread.currentThread().interrupt();
                return null;
            }
            if (Trace.doTrace(CSConstants.COMPID, 512, 32))
            {
                String mRequest = "Debug: Wait finished. Going on...";
                String tid = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
            }

        }
        // Removed while the monitor is still held, so only one of several waiters on the same key
        // receives the value; the others go back to waiting.
        loc.remove(key);
        setContents(loc);
        return val;
    }

    /**
     * Retrieves the value of the buffer corresponding
     * to the given key and removes  this entry from the
     * buffer or waits for timeout.
     */
    public Object getAndRemoveWithTimeout(Object key, long timeout)
    {

        // Not synchronized: it relies on Hashtable's own per-call locking and on the key's
        // semaphore rather than on this buffer's monitor.
        Hashtable loc = getContents();
        Object val = null;
        // CSServer.synchronizedEvents must hold a Vector for this key with a Semaphore at index 1.
        // Both branches use it, so a missing entry ends in a NullPointerException.
        Vector waitingLists = (Vector) CSServer.synchronizedEvents.get(key);
        if ((val = loc.remove(key)) == null)
        {

            if (Trace.doTrace(CSConstants.COMPID, 512, 32))
            {
                String mRequest = "Debug: Waiting in the getAndRemove method...";
                String tid = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
            }

            // waiting at this point for a notification from another
            // thread
            ((Semaphore) waitingLists.elementAt(1)).waitOn(timeout);

            // After waitOn returns, the presence of a value tells a signal apart from a timeout.
            // On timeout null is returned and nothing is removed.
            val = loc.remove(key);
            if (val != null)
            {
                // we were really notified
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                {
                    String mRequest = "Debug: Wait finished. Going on...";
                    String tid = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
                }

                setContents(loc);
            }
            else
            {
                // the timeout expired
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                {
                    String mRequest = "Debug: Wait finished due to timeout. Going on...";
                    String tid = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
                }
            }
        }
        else
        {
            if (Trace.doTrace(CSConstants.COMPID, 512, 32))
            {
                String mRequest = "Debug: Wait finished. Going on...";
                String tid = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
            }
            setContents(loc);
            ((Semaphore) waitingLists.elementAt(1)).waitOn(timeout);
        }
        return val;
    }

    /** Gets the contents. If there are no contents yet,
     *  an empty Hashtable is automatically created
     *  and attached to the buffer. This method
     *  never returns null.
     *  @return a Hashtable containing the buffer
     *  contents.
     */
    private synchronized Hashtable getContents()
    {
        if (_contents == null)
        {
            _contents = new Hashtable();
        }
        return _contents;
    }

    /** Puts a new element in the buffer.
     *  The method is synchronized.
     *  @param key key for the element to be added in the buffer.
     *  @param or the newly added element.
     */
    public synchronized void put(Object key, Object or)
    {

        // We use getContents method instead of directly
        // the attribute, because it could be null.
        Hashtable loc = getContents();
        // The existing value, or null, is handed to the sub-class, and its result replaces the
        // entry.
        Object otherVal = loc.get(key);
        loc.put(key, calculateValueToAdd(otherVal, or));
        setContents(loc);

        // notifyAll rather than notify, because a single wake-up could reach a thread waiting on
        // another key and leave the right one blocked.
        if (Trace.doTrace(CSConstants.COMPID, 512, 32))
        {
            String mRequest = "Debug: Notify all";
            String tid = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
        }
        // we notify all the waiting threads, because we can have more
        // msgs waiting
        notifyAll();
    }

    /** Puts a new element in the buffer and signals  
     *  the corresponding key.
     *  The method is synchronized.
     *  @param key key for the element to be added in the buffer.
     *  @param or the newly added element.
     */
    public synchronized void putAndSignalOn(Object key, Object or)
    {

        // We use getContents method instead of directly
        // the attribute, because it could be null.
        Hashtable loc = getContents();
        Object otherVal = loc.get(key);
        loc.put(key, calculateValueToAdd(otherVal, or));
        setContents(loc);

        // Unlike put, this issues no notifyAll. Only the key's semaphore is signalled, so threads
        // blocked in getAndRemove are woken only by a later put. The key must have an entry in
        // CSServer.synchronizedEvents.
        if (Trace.doTrace(CSConstants.COMPID, 512, 32))
        {
            String mRequest = "Debug: Notify all";
            String tid = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, tid, mRequest);
        }
        // signal the semaphore registered for this key
        ((Semaphore) ((Vector) CSServer.synchronizedEvents.get(key)).elementAt(1)).signalOn();
    }

    /** Assigns a new hashtable to the contents.
     *  @param aHashtable a hashtable to be assigned to the
     *  buffer.
     */
    private void setContents(Hashtable aHashtable)
    {
        _contents = aHashtable;
    }

}
