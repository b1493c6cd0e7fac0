package com.ibm.dse.base;

/**
 * This is the interface that responds to events.
 *
 * @see DSEEventObject
 */
public interface Handler {
	public static final int reserved = 0;
/**
 * Dispatch an event.
 * @param aDSEEventObject The event to dispatch
 * @return Handler
 */
public com.ibm.dse.base.Handler dispatchEvent(DSEEventObject aDSEEventObject);
/**
 * Handle an event.
 * The Context aContext is used to get
 * the DataElement argument.
 * @param aDSEEventName The event name in form of a String
 * @param anOwnerObjectName The source object name in form of a String
 * @param aContext An argument according to the DSEEventType
 */
public void handleEvent(String aDSEEventName, String anOwnerObjectName, Context aContext) throws DSEInvalidArgumentException;
/**
 * Handle an event.
 * The Context aContext is used to get
 * the DataElement argument.
 * @param aDSEEventName The event name in form of a String
 * @param anOwnerObjectName The source object name in form of a String
 * @param aContext An argument according to the DSEEventType
 * @param anIndex The index of the part of the argument interested in or to be handled
 */
public void handleEvent(String aDSEEventName, String anOwnerObjectName, Context aContext, String anIndex) throws DSEInvalidArgumentException;
/**
 * Unregister for interest in event.
 * @param aDSEEventName The event name in form of a String
 * @param anOwnerObjectName The source object name in form of a String
 * @param aContext An argument according to the DSEEventType
 */
public void stopHandlingEvent(String aDSEEventName, String anOwnerObjectName, Context aContext) throws DSEInvalidArgumentException, DSEHandlerNotFoundException;
/**
 * Unregister for interest in event.
 * @param aDSEEventName The event name in form of a String
 * @param anOwnerObjectName The source object name in form of a String
 * @param aContext An argument according to the DSEEventType
 * @param anIndex The index of the part of the argument
 */
public void stopHandlingEvent(String aDSEEventName, String anOwnerObjectName, Context aContext, String anIndex) throws DSEInvalidArgumentException, DSEHandlerNotFoundException;
}
