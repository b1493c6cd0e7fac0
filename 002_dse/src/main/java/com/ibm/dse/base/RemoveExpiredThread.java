package com.ibm.dse.base;

import java.util.Enumeration;

/**
 * Default thread that will search for each element in the cache
 * and removes the expired ones.
 * 
 * Default implementation is the following:
 * It searches every 60 minutes for expired objects in the cache. A cache object
 * is expired once it has been in the cache for more than three hours.
 */
public class RemoveExpiredThread implements Runnable {
    
	/**
	 * Used in copy source write, it identifies the file.
	 */
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Examplesoft "
			+ "Restricted Materials of Examplesoft 5648-D89 "
			+ "(C) Copyright Examplesoft 2003 All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Examplesoft ";
    
    /**
     * Milliseconds in one minute, 60,000.
     */
    private static long TO_MILLIES = 60 * 1000;
    
    /**
     * Defines how often should the tread search for expired objects
     */
    private long removeExpiredFromCacheEvery = 60 * TO_MILLIES;
    
    /**
     * Defines how long should the objects stay in
     * cache until they are removed
     */
    private long cachedObjectsExpirationTime = 180 * TO_MILLIES;

    /**
     * RemoveExpiredThread constructor.
     */
    public RemoveExpiredThread() {
        super();
    }
    
    /**
     * RemoveExpiredThread constructor.
     * Values are received in minutes, so they are converted into milliseconds.
     */
    public RemoveExpiredThread(long cachedObjectsExpirationTime, long removeExpiredFromCacheEvery) {    
        super();
        // The constructor takes minutes, so 180 becomes 10,800,000 ms. The setters below take
        // milliseconds and do not convert.
        this.cachedObjectsExpirationTime = cachedObjectsExpirationTime * TO_MILLIES;
        this.removeExpiredFromCacheEvery = removeExpiredFromCacheEvery * TO_MILLIES;        
    }
    /**
     * Starts the thread.
     * Wait until sleep time
     */
    public void run() {
        try {
            // The loop ends only on an exception, such as an interrupt during sleep. It is traced
            // and the thread then stops. The first cleanup runs at once, before any sleep.
            while (true) {
                removingPolicy();

                Thread.sleep(removeExpiredFromCacheEvery);
	        }
        } catch (Exception e) {
            if (Trace.doTrace("#CORE", 256, 8))
                Trace.trace("#CORE", 256, 8, null,
                        "The removing thread has been interrupted."+e);
        }
    }
	/**
	 * Call all the cache retrieve mechanism of all non null externalizers,
	 * and remove expired cache elements from them.
	 */
	protected void removingPolicy() throws Exception{
	    Externalizer procExt = null;
	    Externalizer operExt = null;
	    Externalizer formExt = null;

	    // Each externalizer is fetched on its own, so one missing externalizer leaves its variable
	    // null and skips only that cache. Other exceptions reach run and end the thread.
	    try {
		ExternalizerAccessor acc = Settings.getExternalizerAccessor("processor");
		procExt = acc.getExternalizer();
	    } catch (DSEObjectNotFoundException onfe) {
		if (Trace.doTrace("#CORE", 512, 4))
		    Trace.trace("#CORE", 1024, 2, null,
			    "ProcExternalizerAccessor has not been initialized: "+onfe.getMessage());
	    } catch (NullPointerException npe) {
		if (Trace.doTrace("#CORE", 512, 4))
		    Trace.trace("#CORE", 1024, 2, null,
			    "ProcessorExternalizer does not exist: "+npe.getMessage());
	    }

	    try {
		operExt = DSEOperation.getExternalizer();
	    } catch (NullPointerException npe) {
		if (Trace.doTrace("#CORE", 512, 4))
		    Trace.trace("#CORE", 1024, 2, null,
			    "OperationExternalizer does not exist: "+npe.getMessage());
	    }

	    try {
		formExt = FormatElement.getExternalizer();
	    } catch (NullPointerException npe) {
		if (Trace.doTrace("#CORE", 512, 4))
		    Trace.trace("#CORE", 1024, 2, null,
			    "FormatExternalizer does not exist: "+npe.getMessage());
	    }

	    if (procExt!=null && procExt.isCachingEnabled()) {
	      // The externalizer's monitor is held while its cache table is walked and trimmed.
	      synchronized(procExt) {	        
		Hashtable table = procExt.getCacheTable();
		Enumeration entries = table.keys();
		while (entries.hasMoreElements()) {
		    Object currentKey = entries.nextElement();
		    CacheElement elements = (CacheElement) table.get(currentKey);		    
		    // Entries are removed from the oldest end and the loop stops at the first one not
		    // expired, so this relies on the oldest time being the earliest in the entry.
		    while (elements.getSize()!=0 && isExpired(elements.getOldestTime()))
			elements.removeOldest();
		}
	      }
	    }

	    if (operExt!=null && operExt.isCachingEnabled()) { 
		synchronized(operExt) {
		  Hashtable table = operExt.getCacheTable();
		  Enumeration entries = table.keys();
		  while (entries.hasMoreElements()) {
		    Object currentKey = entries.nextElement();
		    CacheElement elements = (CacheElement) table.get(currentKey);		    
		    while (elements.getSize()!=0 && isExpired(elements.getOldestTime()))
			elements.removeOldest();
		}
	      }
	    }

	    if (formExt!=null && formExt.isCachingEnabled()) {
		synchronized(formExt) {
		  Hashtable table = formExt.getCacheTable();
		  Enumeration entries = table.keys();
		  while (entries.hasMoreElements()) {		   
		    Object currentKey = entries.nextElement();
		    CacheElement elements = (CacheElement) table.get(currentKey);		    
		    while (elements.getSize()!=0 && isExpired(elements.getOldestTime()))
			elements.removeOldest();
		}
	      }
	    }
	}
	/**
	 * This method will decide whether an element is expired or not.
	 * You can override this method to change the expiration policy.
	 */
	protected boolean isExpired(long oldestTime) {
		// The comparison is strict: with a lifetime of 10,800,000 ms, an age of exactly 10,800,000
		// ms is not expired and 10,800,001 ms is.
		return System.currentTimeMillis() - oldestTime > cachedObjectsExpirationTime;
	}
	/**
	 * @return Returns how long should a cached object stay in cache until it is removed.
	 */
	public long getCachedObjectsExpirationTime() {
		return cachedObjectsExpirationTime;
	}
	/**
	 * @return Returns how often should the removing thread search for expired objects in cache.
	 */
	public long getRemoveExpiredFromCacheEvery() {
		return removeExpiredFromCacheEvery;
	}
	/**
	 * @param cachedObjectsExpirationTime How long should a cached object stay in cache until it is removed.
	 */
	public void setCachedObjectsExpirationTime(long cachedObjectsExpirationTime) {
		this.cachedObjectsExpirationTime = cachedObjectsExpirationTime;
	}
	/**
	 * @param removeExpiredFromCacheEvery How often should the removing thread search for expired objects in cache.
	 */
	public void setRemoveExpiredFromCacheEvery(long removeExpiredFromCacheEvery) {
		this.removeExpiredFromCacheEvery = removeExpiredFromCacheEvery;
	}
}
