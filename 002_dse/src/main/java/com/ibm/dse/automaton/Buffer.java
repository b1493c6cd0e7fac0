package com.ibm.dse.automaton;

/**
 * This interface defines the services that any Buffer class must provide.
 **/
public interface Buffer {

  /**
   * Establish in this class a version number
   **/
  public static final int VERSION = 0;

  /**
   * Remove an object from the buffer
   * @return the object in the buffer
   * @exception InterruptedException
   **/
  public Object get() throws InterruptedException;

  /**
   * Post an object to the buffer
   * @param - obj Java Object
   * @exception InterruptedException
   **/
  public void put (Object obj) throws InterruptedException;
  
}
