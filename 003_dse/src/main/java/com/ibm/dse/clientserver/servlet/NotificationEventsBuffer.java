package com.ibm.dse.clientserver.servlet;

import java.util.EventObject;

/**
 * The Notification_event_buffer to be used by the servlet transport.
 *
 */
public class NotificationEventsBuffer extends Buffer
{
	
	/**
	 * This stays null until setCurrentInstance is called; unlike SendEventsBuffer, the getter
	 * never creates one.
	 */
	private static NotificationEventsBuffer _current_instance = null;

	/**
	 * Appends the new event to the queue, creating the queue if needed.
	 */
	public Object calculateValueToAdd(Object oldValue, Object parmValueToAdd)
	{
		
		java.util.Vector currentQueue;

		// The first event for a key creates the Vector. Later events are appended to that same
		// Vector, so a tenant's events stay in arrival order.
		if (oldValue==null)
		{
			currentQueue = new java.util.Vector ();
		}
		else
		{
			currentQueue = (java.util.Vector) oldValue;
		}
			
			
		// A value that is not an EventObject throws ClassCastException.
		java.util.EventObject notificationEventObject = (java.util.EventObject) parmValueToAdd;
		
		// add the event to the queue
		currentQueue.addElement(notificationEventObject);
		
		return currentQueue;	
			
	}

	/**
	 * This method will block until the event notification buffer is non empty or until the specified timeout expires, and then return the next entry.
	 *
	 * @return the queued events for the tenant
	 * @param tenant_ID
	 * @param timeoutInMilliSeconds
	 */
	public java.util.Vector get(String tenant_ID, long timeoutInMilliSeconds)
	{
		return (java.util.Vector) getAndRemoveWithTimeout(tenant_ID,timeoutInMilliSeconds);

	}

	public static NotificationEventsBuffer getCurrentInstance()
	{
		return _current_instance;
	}
	/**
	 * Queues the event for the tenant and signals waiting readers.
	 * @param tenantID
	 * @param event
	 */
	public void put(String tenantID, EventObject event)
	{
		super.putAndSignalOn(tenantID, event);
			
	}

	/** Sets the current instance.
	 *
	 *@param currentInstance
	 */

	public static void setCurrentInstance (NotificationEventsBuffer currentInstance)
	{
		_current_instance = currentInstance;
	}

}
