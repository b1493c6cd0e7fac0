package com.ibm.dse.base;

/**
 * This interface is implemented in all handler objects in DSE.
 *
 */
public interface Handler {
	/**
	 * Interface fields are implicitly public, static and final, so every implementing class
	 * inherits reserved0 as the constant 0.
	 */
	int	reserved0	=	0;
	
	/**
	 * Receives an event encapsulated in a DSEEventObject object.
	 * @param inputEvent an DSEEventObject object
	 * @return	a Handler
	 */
	Handler dispatchEvent(DSEEventObject inputEvent);

	/**
	 * Handles an event in the specified zone and region.
	 * @param	event the name of the event
	 * @param	zone the zone in which the event took place
	 * @param	context the context of the event
	 * @param	regionID	the ID of the region where the event happened
	 * @exception DSEInvalidArgumentException
	 */
	public void handleEvent(String event, String zone, Context context, String regionID)
		throws DSEInvalidArgumentException;

	/**
	 * Handles an event in the specified zone.
	 * @param	event the name of the event
	 * @param	zone the zone in which the event took place
	 * @param	context the context of the event
	 * @exception DSEInvalidArgumentException
	 */
	public void handleEvent(String event, String zone, Context context)
		throws DSEInvalidArgumentException;

	/**
	 * Stops handling the event in the specified zone and region.
	 * @param	event the name of the event
	 * @param	zone the zone in which the event took place
	 * @param	context the context of the event
	 * @param	regionID	the ID of the region where the event happened
	 * @exception DSEInvalidArgumentException
	 * @exception DSEHandlerNotFoundException
	 */
	public void stopHandlingEvent(String event, String zone, Context context, String regionID)
		throws DSEInvalidArgumentException, DSEHandlerNotFoundException;
	/**
	 * Stops handling the event in the specified zone.
	 * @param	event the name of the event
	 * @param	zone the zone in which the event took place
	 * @param	context the context of the event
	 * @exception DSEInvalidArgumentException
	 * @exception DSEHandlerNotFoundException
	 */
	public void stopHandlingEvent(String event, String zone, Context context)
		throws DSEInvalidArgumentException, DSEHandlerNotFoundException;

}
