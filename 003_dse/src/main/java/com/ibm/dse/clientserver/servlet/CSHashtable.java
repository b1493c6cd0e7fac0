package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * CSHashtable is a hash table implementation of classic Dictionary.
 * 
 */
public class CSHashtable extends Hashtable
{
    /**
     * Constructor of this class. Creates a new, empty CSHashtable with the default capacity and load factor.
     */
    public CSHashtable()
    {
        super();
    }
    /**
     * Constructor of this class. Creates a new, empty CSHashtable with the specified capacity.
      *
     * @param initialCapacity int
     */
    public CSHashtable(int initialCapacity)
    {
        super(initialCapacity);
    }
    /**
     * Constructor of this class. Creates a new, empty CSHashtable with the specified capacity and load factor.
     *
     * @param initialCapacity int
     * @param loadFactor float
     */
    public CSHashtable(int initialCapacity, float loadFactor)
    {
        super(initialCapacity, loadFactor);
    }
    /**
     * Gets and removes the value for the key parameter. If it does not exist, waits for the key.
     * 
     * @param key java.lang.Object
     * @return java.lang.Object
     */
    public synchronized Object getAndWait(Object key)
    {
        Object obj;
        // A Hashtable never holds null values, so null here means the key is absent. Interrupts
        // are only traced and the wait resumes.
        while((obj = super.get(key)) == null)
        {
            try
            {
                wait();
            }
            catch(InterruptedException e)
            {
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Exception in wait: " + e);
            }
        }
        // Removing the value means each one is delivered to a single caller only.
        super.remove(key);
        return obj;
    }
    /**
     * Returns an enumeration of the keys in this CSHashtable, waiting up to 60 seconds if it is empty.
     * 
     * @return java.util.Enumeration
     */
    public synchronized Enumeration keysAndWait()
    {
        // Waits at most once: the keys are returned after the timeout or after any notify, so the
        // enumeration may be empty.
        if(super.isEmpty())
        {
            try
            {
                wait(60000);
            }
            catch(InterruptedException e)
            {
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Exception in wait: " + e);
            }
        }
        return super.keys();
    }
    /**
     * Returns an enumeration of the keys in this CSHashtable, waiting up to the given time if it is empty.
     * 
     * @param time long
     * @return java.util.Enumeration
     */
    public synchronized Enumeration keysAndWait(long time)
    {
        if(super.isEmpty())
        {
            try
            {
                // A time of 0 waits with no limit until putAndNotify is called.
                wait(time);
            }
            catch(InterruptedException e)
            {
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Exception in wait: " + e);
            }
        }
        return super.keys();
    }
    /**
     * Maps the specified key to the specified value in this CSHashtable and notify all waiting threads.
     * 
     * @param key java.lang.Object
     * @param value java.lang.Object
     */
    public synchronized void putAndNotify(Object key, Object value)
    {
        super.put(key, value);
        // notifyAll rather than notify, because waiters in getAndWait may be waiting on different
        // keys and each must recheck its own.
        notifyAll();
    }
}
