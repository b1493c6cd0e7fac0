package com.ibm.dse.cs.servlet;

/**
 * This event is fired when PA Client inactivity has occured. 
 * There is no PA Client connected to this execution unit.
 *
 * @see java.util.EventObject
 */

public class CSProcessorInactivityEvent extends java.util.EventObject
{
	
  private static final String COPYRIGHT = "(c) Copyright Example Vendor 2001. ";
  
  
  /**
   * The only constructor overwrites these null initialisers; the getters return exactly what it
   * was given, null included.
   */
  private String processorId=null;
  private String sessionId=null;
  
	/**
	 * Constructor describing additional parameters.
   * @param source the source that fires the event
   * @param asessionId session in progress
   * @param aprocessorId processor in progress
	 */
  public CSProcessorInactivityEvent(Object source, String asessionId, String aprocessorId)
  {
  	 // EventObject throws IllegalArgumentException for a null source, so no ids are stored then.
  	 super(source);
     sessionId = asessionId;
     processorId = aprocessorId;
  }

  /**
   * processor id
   * @return processorId
   */
  public String getProcessorId()
  {
  	return processorId;
  }
  
  /**
   * session id
   * @return sessionId
   */
	public String getSessionId()
	{
		return sessionId;
	}
}
