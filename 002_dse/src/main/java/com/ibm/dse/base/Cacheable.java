package com.ibm.dse.base;

/**
 * An object that can be cached and reinitialized.
 */
public interface Cacheable
{
  /**
   * An implementation can return false here to keep an instance out of caching.
   */
  public boolean isCacheable();
  /**
   * Returns the name the object is cached under.
   */
  public String getName();
  public void reinitialize();
}
