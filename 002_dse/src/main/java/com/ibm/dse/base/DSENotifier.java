package com.ibm.dse.base;

/**
 * The basic notifier. It keeps, for each event name, the handlers registered for it, and
 * signals an event by dispatching it to each of them. Handlers registered for "allEvents"
 * receive every event this notifier signals.
 *
 * @see Notifier
 * @see EventManager
 */
public class DSENotifier implements Notifier {

	/**
	 * The name that identifies the notifier.
	 */
	protected String name;

	/**
	 * Event name -> Vector of handlers.
	 */
	private Hashtable handlersList = new Hashtable(1);

	/**
	 * The registrations {event name, handler} in the order they were made.
	 */
	private Vector registrations = new Vector();

	/**
	 * The event name whose handlers receive every event.
	 */
	public static final String ALL_EVENTS = "allEvents";

/**
 * Creates a notifier with no name.
 */
public DSENotifier() {
	super();
}
/**
 * Creates a notifier with no name; the flag is kept by subclasses for their own use.
 */
public DSENotifier(boolean aFlag) {
	this();
}
/**
 * Creates a notifier with the given name.
 */
public DSENotifier(String aName) {
	this();
	setName(aName);
}
/**
 * Creates a notifier with the given name; the second string is kept by subclasses for their own use.
 */
public DSENotifier(String aName, String anotherString) {
	this(aName);
}
/**
 * Adds a handler for the event.
 */
public synchronized void addHandler(Handler aHandler, String anEventName) throws DSEInvalidArgumentException {
	if (aHandler == null || anEventName == null)
		throw new DSEInvalidArgumentException(DSEException.harmless, "null", "A handler and an event name are needed to add a handler to the notifier " + getName());
	Vector handlers = (Vector) handlersList.get(anEventName);
	if (handlers == null) {
		handlers = new Vector();
		handlersList.put(anEventName, handlers);
	}
	if (!handlers.contains(aHandler)) {
		handlers.addElement(aHandler);
		registrations.addElement(new Object[] {anEventName, aHandler});
	}
}
/**
 * Returns the handlers list: event name -> Vector of handlers.
 */
public Hashtable getHandlersList() {
	return handlersList;
}
/**
 * Returns the name of the notifier.
 */
public String getName() {
	return name;
}
/**
 * Removes the handler of the event.
 */
public synchronized void removeHandler(Handler aHandler, String anEventName) throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
	if (aHandler == null || anEventName == null)
		throw new DSEInvalidArgumentException(DSEException.harmless, "null", "A handler and an event name are needed to remove a handler from the notifier " + getName());
	Vector handlers = (Vector) handlersList.get(anEventName);
	if (handlers == null || !handlers.removeElement(aHandler))
		throw new DSEHandlerNotFoundException(DSEException.harmless, anEventName, "No handler for the event " + anEventName + " in the notifier " + getName());
	for (int i = registrations.size() - 1; i >= 0; i--) {
		Object[] registration = (Object[]) registrations.elementAt(i);
		if (registration[0].equals(anEventName) && registration[1] == aHandler)
			registrations.removeElementAt(i);
	}
}
/**
 * Sets the name of the notifier.
 */
public void setName(String aName) {
	name = aName;
}
/**
 * Signals the event: it is dispatched to the handlers of its name and to those of all events, the
 * last registered first. A handler that returns null has handled the event: it goes no further.
 */
public void signalEvent(DSEEventObject anEvent) throws DSEInvalidArgumentException {
	if (anEvent == null)
		throw new DSEInvalidArgumentException(DSEException.harmless, "null", "Trying to signal a null event from the notifier " + getName());
	java.util.Vector targets = new java.util.Vector();
	synchronized (this) {
		for (int i = registrations.size() - 1; i >= 0; i--) {
			Object[] registration = (Object[]) registrations.elementAt(i);
			if (registration[0].equals(anEvent.getName()) || registration[0].equals(ALL_EVENTS))
				targets.addElement(registration[1]);
		}
	}
	for (int i = 0; i < targets.size(); i++)
		if (((Handler) targets.elementAt(i)).dispatchEvent(anEvent) == null)
			return;
}
/**
 * Signals the event with the given name.
 */
public void signalEvent(String anEventName) throws DSEInvalidArgumentException {
	signalEvent(new DSEEventObject(anEventName, this));
}
/**
 * Signals the event with the given name and parameters.
 */
public void signalEvent(String anEventName, Hashtable parameters) throws DSEInvalidArgumentException {
	signalEvent(new DSEEventObject(anEventName, this, parameters));
}
/**
 * Destroys the notifier: its handlers are dropped and it leaves the EventManager.
 */
public void terminate() throws DSEException {
	handlersList.clear();
	registrations.clear();
	EventManager.removeNotifier(this);
}
}
