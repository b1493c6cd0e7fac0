package com.ibm.dse.base;

/**
 * This class is the base event handling class extending Object.
 * It implements the Handler interface to provide public
 * definition of the event handling  methods :
 *	handleEvent, dispatchEvent, stopHandlingEvent
 */
public class DSEHandler implements Handler {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	private static void reserved() {
	}

	/**
	 * Selects the event given the Notifier 
	 *
	 *  For internal use only.
	 * 
	 * @param	event	DSE.base.DSEEventObject	<p>
	 *     Event that has occured.
	 */
	public Handler dispatchEvent(DSEEventObject event) {
		// Always returns this handler, whatever the event.
		return this;
	}

	/**
	 * Requests that an event be handled with a particular context
	 *
	 * @param string		java.lang.String	<p>
	 *     Name of the event to begin handling.
	 * @param notifier		java.lang.String 	<p>
	 *     Name of the notifier which is the source of the event to begin handling.
	 * @param context	DSE.base.Context		<p>
	 *     Context the handler will use to communicate.
	 */
	public void handleEvent(String string, String notifier, Context context)
		throws DSEInvalidArgumentException {
		// Registration is kept by EventManager under the event name, notifier name and context.
		EventManager.addHandler(this, string, notifier, context);
	}

	/**
	 * Requests that an event be handled with a particular context
	 *
	 * @param string		java.lang.String	<p>
	 *     Name of the event to begin handling.
	 * @param notifier		java.lang.String 	<p>
	 *     Name of the notifier which is the source of the event to begin handling.
	 * @param context	DSE.base.Context		<p>
	 *     Context the handler will use to communicate.
	 */
	public void handleEvent(String string, String notifier, Context context, String path)
		throws DSEInvalidArgumentException {
		// Same as above, with a path added to the registration. It pairs with the path-taking
		// stopHandlingEvent.
		EventManager.addHandler(this, string, notifier, context, path);
	}

	/**
	 * Stops the current handling definition
	 *
	 * @param string		java.lang.String	<p>
	 *     Name of the event to stop handling.
	 * @param notifier 		java.lang.String	<p>
	 *     Name of the notifier which will no longer be handled.
	 * @param context  com.ibm.dse.base.Context<p>
	 *     Context to identify a specific handler.
	 */
	public void stopHandlingEvent(String string, String notifier, Context context)
		throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
		// Throws DSEHandlerNotFoundException when EventManager holds no matching registration.
		EventManager.removeHandler(this, string, notifier, context);
	}

	/**
	 * Stops the current handling definition
	 *
	 * @param string		java.lang.String	<p>
	 *     Name of the event to stop handling.
	 * @param notifier		java.lang.String 	<p>
	 *     Name of the notifier which will no longer be handled.
	 * @param context	DSE.base.Context		<p>
	 *     Context to identify a specific handler.
	 */
	public void stopHandlingEvent(String string, String notifier, Context context, String path)
		throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
		// Path-taking counterpart of the removal above, for registrations made with a path.
		EventManager.removeHandler(this, string, notifier, context, path);
	}

}
