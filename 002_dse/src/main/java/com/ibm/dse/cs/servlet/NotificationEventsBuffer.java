package com.ibm.dse.cs.servlet;

import java.util.EventObject;
import java.util.Vector;

public class NotificationEventsBuffer extends Buffer {
  /**
   * The copyrightNotice message.
   */
  private final static String copyrightNotice = 
	"(c) Copyright Example Corporation 1998. ";    
  /**
   * Stays null until setCurrentInstance is called; getCurrentInstance never creates one.
   */
  private static NotificationEventsBuffer _current_instance = null;

  public NotificationEventsBuffer() {
    super();
  }

  private static void marker() {
  }
  
//---------------------------------------------------------------------------
   // Helper method to assist in handling buffered data.
  //---------------------------------------------------------------------------
  public Object calculateValueToAdd(Object oldvalue, Object newValue) {
    // Collects every event put for one object into a Vector, so several events can wait until the
    // next get.
    Vector list;
    if (oldvalue == null) {
      list = new Vector();
    } else {
      list = (Vector) oldvalue;
    }
    // A value that is not an EventObject throws ClassCastException.
    list.addElement((EventObject) newValue);
    return list;
  }

  //---------------------------------------------------------------------------
  // Get the next notification event for the specified object.  If one is not
  //   available within the timeout period, null is returned.
  //---------------------------------------------------------------------------
  public Vector get(String objectID, long timeout) {
    // Returns the whole Vector of waiting events, or null if none arrives within the timeout.
    return (Vector) getAndRemoveWithTimeout(objectID, timeout);
  }

	/**
	 * Returns the current shared instance.
	 * @return NotificationEventsBuffer
	 */
	public static NotificationEventsBuffer getCurrentInstance() {
		return _current_instance;
	}
  //---------------------------------------------------------------------------
  // Put the next notification event for the specified object.  A new entry is
  //   added to the Buffer if one does not already exist.
  //---------------------------------------------------------------------------
  public void put(String objectID, EventObject event) {
    super.putAndSignalOn(objectID, event);
  }
  public static void setCurrentInstance(NotificationEventsBuffer buffer) {
    _current_instance = buffer;
  }
}
