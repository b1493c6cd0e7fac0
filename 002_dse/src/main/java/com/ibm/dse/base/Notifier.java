package com.ibm.dse.base;

/**
A Notifier object on the server allows to map
  a list of events with a list of Handler objects.
*/
public interface Notifier {
    /**
     * Adds an event to a notifier so that the notifier will send it to the specified
     *  handler when requested.
     * @param handler The handler that receives this event.
     * @param eventName The event to be added.
     */
    void addHandler(Handler handler, String eventName) throws DSEInvalidArgumentException;

    /**
     * Returns the list of handlers registered in this notifier.
     * The structure is as follows:<br>
     * <b>Hashtable( eventID --> Vector [ Handler1, Handler2, ... ] )</b><br>
     */
    Hashtable getHandlersList();

    /**
     * Gets the name of this notifier.
     * @return Name of the notifier.
     */
    String getName();

    /**
     * Removes the specified event and associated handler from the notifier.
     * @param handler Handler that receives events from the notifier.
     * @param eventName The event to be removed.
     */
    void removeHandler(Handler handler, String eventName) throws DSEInvalidArgumentException, DSEHandlerNotFoundException;

    /**
     * Sets the name of this notifier.
     * @param name The new name of the notifier.
     */
    void setName(String name);

    /**
     * Signals the specified event.
     * @param eventName The event to be signalled.
     */
    void signalEvent(String eventName) throws DSEInvalidArgumentException;

    /**
     * Signals the specified event with the given parameter dictionary.
     * @param eventName The event to be signalled.
     * @param parameters A dictionary where the name for each entry is used to
     * identify a parameter for an event.
     */
    void signalEvent(String eventName, Hashtable parameters) throws DSEInvalidArgumentException;

    /**
     * Destroys a notifier object.
     */
    void terminate() throws DSEException;
}
