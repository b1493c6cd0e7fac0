package com.ibm.dse.base;

/**
 * Basic handler that registers itself with the EventManager.
 */
public class DSEHandler implements Handler {
/**
 * Handler constructor.
 */
public DSEHandler() {
  super();
}
/**
 * Returns this handler.
 */
public Handler dispatchEvent(DSEEventObject evt) {
	// This handler processes every event it is given itself.
	return this;
}
/**
 * Registers this handler for the given event and source.
 */
public void handleEvent(String theEvent, String theSource, Context theContext) throws DSEInvalidArgumentException {
	// The registration lives in the static EventManager, not in this object.
	EventManager.addHandler(this, theEvent, theSource, theContext);
}
/**
 * Registers this handler for the given event and source under the given handler name.
 */
public void handleEvent(String theEvent, String theSource, Context theContext, String handlerName) throws DSEInvalidArgumentException {
	EventManager.addHandler(this,theEvent,theSource, theContext, handlerName);
}
/**
 * Stop the current handler associated with this event.
 */
public void stopHandlingEvent(String theEvent, String theSource, Context theContext) throws DSEInvalidArgumentException,
																							DSEHandlerNotFoundException {
	// Removal must use the same event, source and context as the registration, or it fails with
	// DSEHandlerNotFoundException.
	EventManager.removeHandler(this, theEvent, theSource, theContext);
}
/**
 * Stop the current handler associated with this event and handler name.
 */
public void stopHandlingEvent(String theEvent, String theSource, Context theContext, String handlerName)
								throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
	// The handler name must also match the one used when registering.
	EventManager.removeHandler(this,theEvent,theSource, theContext, handlerName);
}
}
