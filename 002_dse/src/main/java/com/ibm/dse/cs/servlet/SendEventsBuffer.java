/*
 * Stores one object per Integer session id in the inherited Buffer, reached through a shared
 * instance created on first use. put stores a value and get removes and returns it.
 */
package com.ibm.dse.cs.servlet;

public class SendEventsBuffer extends Buffer {
  /**
   * The copyrightNotice message.
   */
  private final static String copyrightNotice = 
	"(c) Copyright Example Corporation 1998. ";     
  private static SendEventsBuffer _current_instance = null;

  public SendEventsBuffer() {
    super();
  }

  private static void marker() {
  }
  
  /**
   * Ignores oldvalue, so a second put for a session replaces the earlier value and does not
   * collect both.
   */
  public Object calculateValueToAdd(Object oldvalue, Object newValue) {
    return newValue;
  }
  
  public Object get(Integer sessionID) {
    return getAndRemove(sessionID);
  }
  
  /**
   * Synchronized so that concurrent first calls create only one instance. setCurrentInstance uses
   * the same lock.
   */
  public static synchronized SendEventsBuffer getCurrentInstance() {
    if (_current_instance == null) {
      _current_instance = new SendEventsBuffer();
    }
    return _current_instance;
  }
  
  public void put(Integer sessionID, Object event) {
    super.put(sessionID, event);
  }

  public static synchronized void setCurrentInstance(SendEventsBuffer buffer) {
    _current_instance = buffer;
  }
}
