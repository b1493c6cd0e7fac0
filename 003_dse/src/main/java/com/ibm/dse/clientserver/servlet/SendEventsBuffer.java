package com.ibm.dse.clientserver.servlet;

/**
 * The Send_event_buffer to be used by the servlet transport.
 *
 */
public class SendEventsBuffer extends Buffer
{
	
	private static SendEventsBuffer _current_instance = null;

	/**
	 * Just do an assignment.
	 */
	public Object calculateValueToAdd(Object oldQueue, Object parmValueToAdd)
	{
		// A new put replaces any value already stored for that thread ID.
		return parmValueToAdd;
	}
	/**
	 * Removes and returns the entry stored for the given thread ID.
	 */
	public Object get(java.lang.Integer threadID)
	{
		return getAndRemove(threadID);

	}

	/**
	 * The instance is created on first use; synchronized so concurrent callers share one instance.
	 */
	public static synchronized SendEventsBuffer getCurrentInstance()
	{
		if (_current_instance == null)
		{
			_current_instance = new SendEventsBuffer();
		}
		return _current_instance;
	}
	/**
	 * Stores the value for the given thread ID.
	 */
	public void put(java.lang.Integer threadID, Object currentInstance)
	{
		super.put(threadID,currentInstance);
	}

	/** Sets the current instance.
	 *
	 *@param currentInstance
	 */

	public static synchronized void setCurrentInstance (SendEventsBuffer currentInstance)
	{
		_current_instance = currentInstance;
	}

}
