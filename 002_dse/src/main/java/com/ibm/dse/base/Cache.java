package com.ibm.dse.base;

import java.io.IOException;

/**
 * The cache protocol of the externalizers: Cacheable objects are kept by name, and taken out
 * when they are used again.
 *
 * @see Externalizer
 * @see Cacheable
 */
public interface Cache {
/**
 * Empties the cache.
 */
public void clearCacheTable();
/**
 * Takes out of the cache an object with the given name, or returns null.
 */
public Cacheable getFromCacheTable(String name) throws IOException;
/**
 * Tells whether the cache is enabled.
 */
public boolean isCachingEnabled();
/**
 * Puts the object into the cache.
 */
public void putIntoCacheTable(Cacheable newObject) throws IOException;
/**
 * Enables or disables the cache.
 */
public void setCachingEnabled(boolean newValue);
}
