package com.ibm.dse.services;

import com.ibm.dse.base.DSEException;

/**
 * Element contract used by GenericPool: initialize after creation, reset on release, terminate on
 * removal.
 */
public interface Poolable {
  /**
   * Returns true if the poolable is being used. 
   * @return true if the poolable is in use
   */
  public boolean getInUse();

  /**
   * Performs all the poolable necessary steps for initialization after the 
   * constructor gets called
   * @throws DSEException
   */
  public void initialize() throws DSEException;

  /**
   * Performs all the necessary cleaning steps to the Poolable.
   * @throws DSEException
   */
  public void reset() throws DSEException;
  
  /**
   * Set by GenericPool. An element reporting true is never handed out or removed by it.
   */
  public void setInUse(boolean value);

  /**
   * Cleans up the poolable instance. Closes and frees poolable instances used.
   * @throws DSEException
   */
  public void terminate() throws DSEException;

}
