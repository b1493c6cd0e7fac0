package com.ibm.dse.base;

/**
 *
 * This is the notification mechanism of the DSE. Notifier contains common protocol.
 * @see DSENotifier
 * @see MirrorNotifier
 */
 
public interface Notifier {
/**
 * Interface fields are implicitly public static final. Both constants hold 0, so their values
 * cannot tell them apart.
 */
int RESERVED1 = 0;
int RESERVED2 = 0;
/**
 * Add a DSEHandler to this notifier. The DSEHandler is registered with the eventKey 
 * and the values are stored in the eventHandlerList
 * (e.g. eventKey = "open", DSEHandler = "OpenFileHandler").
 * @param theHandler DSEHandler to be added.
 * @param theEvent Event key of this Notifier.
 * @see Notifier
 */
void addHandler(Handler theHandler, String theEvent)
	throws DSEInvalidArgumentException;
/**
 * Answer the handlers list.
 */
Hashtable getHandlersList();
/**
 * Answer the name of this Notifier.
 */
String getName();
/**
 * Remove a DSEHandler from this notifier. The DSEHandler installed with the eventKey 
 * and the values are stored in the eventHandlerList
 * (e.g. eventKey = "open", DSEHandler = "OpenFileHandler").
 * @param theHandler DSEHandler to be removed.
 * @param theEvent Event key of this Notifier.
 * @see Notifier
 */
void removeHandler(Handler theHandler, String theEvent)
	throws DSEInvalidArgumentException, DSEHandlerNotFoundException;
/**
 * Set the name of this Notifier 
 * @see Notifier#getName
 */
void setName(String theName);
/**
 * Signal a primitive event and execute the handling if any.
 * (e.g. eventKey = "open", aFileHandler will open the file).
 * @param eventKey Event key of this Notifier.
 * @see Notifier
 */
void signalEvent(String eventKey)
	throws DSEInvalidArgumentException;
/**
 * Signal a primitive event with arguments and execute the handling if any.
 * (e.g. eventKey = "open", aFileHandler will open the file).
 * @param eventKey Event key of this Notifier.
 * @param args Arguments of the event.
 * @see Notifier
 */
void signalEvent(String eventKey, Hashtable args)
	throws DSEInvalidArgumentException;
/**
 * Remove all the handlers.
 * @see Notifier#addHandler
 * @see Notifier#removeHandler
 */
void terminate() throws DSEException;
}
