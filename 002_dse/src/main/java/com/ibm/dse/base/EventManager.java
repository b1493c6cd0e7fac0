package com.ibm.dse.base;

/**
 * Registers handlers with notifiers. The notifier is found by its name: first among the
 * notifiers added to the EventManager, then among the notifiers and services of the given
 * context and its parents. Each registration is kept, so that it can only be removed with the
 * same event, source, context and index it was made with.
 */
public class EventManager {

	private static EventManager uniqueInstance = new EventManager();

	/**
	 * Notifier name -> Notifier.
	 */
	private static Hashtable notifiers = new Hashtable(1);

	/**
	 * Registration key -> Notifier the handler was added to.
	 */
	private static Hashtable registrations = new Hashtable(1);

/**
 * Only the unique instance exists.
 */
private EventManager() {
	super();
}
/**
 * Registers the handler for the event of the named notifier.
 */
public static void addHandler(Handler aHandler, String anEventName, String aNotifierName, Context aContext) throws DSEInvalidArgumentException {
	addHandler(aHandler, anEventName, aNotifierName, aContext, null);
}
/**
 * Registers the handler for the event of the named notifier, for the given index.
 */
public static void addHandler(Handler aHandler, String anEventName, String aNotifierName, Context aContext, String anIndex) throws DSEInvalidArgumentException {
	Notifier aNotifier = findNotifier(aNotifierName, aContext);
	aNotifier.addHandler(aHandler, anEventName);
	registrations.put(new Registration(aHandler, anEventName, aNotifierName, aContext, anIndex), aNotifier);
}
/**
 * Adds a notifier, so that handlers can find it by name in any context.
 */
public static void addNotifier(Notifier aNotifier) {
	notifiers.put(aNotifier.getName(), aNotifier);
}
/**
 * Finds the named notifier.
 */
private static Notifier findNotifier(String aNotifierName, Context aContext) throws DSEInvalidArgumentException {
	if (aNotifierName == null)
		throw new DSEInvalidArgumentException(DSEException.harmless, "null", "A notifier name is needed to handle an event.");
	Notifier aNotifier = (Notifier) notifiers.get(aNotifierName);
	if (aNotifier == null && aContext != null) {
		try {
			aNotifier = aContext.getNotifier(aNotifierName);
		} catch (DSEObjectNotFoundException e) {
			try {
				aNotifier = aContext.getService(aNotifierName);
			} catch (DSEObjectNotFoundException e1) {
			}
		}
	}
	if (aNotifier == null)
		throw new DSEInvalidArgumentException(DSEException.harmless, aNotifierName, "Notifier " + aNotifierName + " not found in the EventManager nor in the context " + (aContext == null ? null : aContext.getName()) + " and its hierarchy.");
	return aNotifier;
}
/**
 * Returns the unique instance, the source of the events the framework itself raises.
 */
public static EventManager getUniqueInstance() {
	return uniqueInstance;
}
/**
 * Removes the registration of the handler for the event of the named notifier.
 */
public static void removeHandler(Handler aHandler, String anEventName, String aNotifierName, Context aContext) throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
	removeHandler(aHandler, anEventName, aNotifierName, aContext, null);
}
/**
 * Removes the registration of the handler for the event of the named notifier, for the given index.
 */
public static void removeHandler(Handler aHandler, String anEventName, String aNotifierName, Context aContext, String anIndex) throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
	Notifier aNotifier = (Notifier) registrations.remove(new Registration(aHandler, anEventName, aNotifierName, aContext, anIndex));
	if (aNotifier == null)
		throw new DSEHandlerNotFoundException(DSEException.harmless, anEventName, "The handler is not registered for the event " + anEventName + " of the notifier " + aNotifierName);
	aNotifier.removeHandler(aHandler, anEventName);
}
/**
 * Removes a notifier added to the EventManager.
 */
static void removeNotifier(Notifier aNotifier) {
	if (aNotifier.getName() != null && notifiers.get(aNotifier.getName()) == aNotifier)
		notifiers.remove(aNotifier.getName());
}

/**
 * One registration of a handler.
 */
private static class Registration {
	private Object[] parts;
	Registration(Handler aHandler, String anEventName, String aNotifierName, Context aContext, String anIndex) {
		parts = new Object[] {aHandler, anEventName, aNotifierName, aContext, anIndex};
	}
	public boolean equals(Object anObject) {
		if (!(anObject instanceof Registration))
			return false;
		Object[] other = ((Registration) anObject).parts;
		for (int i = 0; i < parts.length; i++)
			if (i == 0 || i == 3 ? parts[i] != other[i] : (parts[i] == null ? other[i] != null : !parts[i].equals(other[i])))
				return false;
		return true;
	}
	public int hashCode() {
		return System.identityHashCode(parts[0]) ^ (parts[1] == null ? 0 : parts[1].hashCode()) ^ (parts[2] == null ? 0 : parts[2].hashCode());
	}
}
}
