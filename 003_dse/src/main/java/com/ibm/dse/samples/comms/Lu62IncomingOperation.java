package com.ibm.dse.samples.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.EventManager;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.services.comms.Lu62ConversationService;

import java.io.IOException;
import java.util.Date;

public class Lu62IncomingOperation extends DSEOperation implements Handler {

	/**
	 * Created in execute just before it waits; dispatchEvent signals it once host data has been
	 * unformatted.
	 */
	private Semaphore hostSemaphore = null;
	// state variables for event notification
	protected transient Lu62IncomingDataListener aLu62IncomingDataListener = null;
/**
 * Lu62IncomingOperation constructor comment.
 */
public Lu62IncomingOperation() {
	super();
}
/**
 * Lu62IncomingOperation constructor comment.
 * @param name java.lang.String
 * @exception IOException The exception description.
 */
public Lu62IncomingOperation(String name) throws IOException {
	super(name);
}
/**
 * Lu62IncomingOperation constructor comment.
 * @param name java.lang.String
 * @param context com.ibm.dse.base.Context
 * @exception DSEInvalidRequestException The exception description.
 * @exception IOException The exception description.
 */
public Lu62IncomingOperation(String name, Context context) throws IOException, DSEInvalidRequestException {
	super(name, context);
}
/**
 * Lu62IncomingOperation constructor comment.
 * @param name java.lang.String
 * @param context java.lang.String
 * @exception DSEObjectNotFoundException The exception description.
 * @exception DSEInvalidRequestException The exception description.
 * @exception IOException The exception description.
 */
public Lu62IncomingOperation(String name, String context) throws IOException, DSEInvalidRequestException, DSEObjectNotFoundException {
	super(name, context);
}
public void addLu62IncomingDataListener(Lu62IncomingDataListener newListener) {
	aLu62IncomingDataListener = Lu62IncomingDataEventMulticaster.add(aLu62IncomingDataListener, newListener);
}

public Handler dispatchEvent(DSEEventObject eventObject) {
	
	// The cast runs before the name check, so every event delivered here must come from a
	// Lu62ConversationService.
	Lu62ConversationService serviceLink = (Lu62ConversationService)eventObject.getSource();
	// Event 'data' is received

	if (eventObject.getName().equals("data")) {
		try {
			// read the data from the service
			String dataReceived = serviceLink.readData().getBuffer();
			// Unformat the data received using getContext(). Updates the context with 
			// the data received
			FormatElement dataFormat = (FormatElement) getHostReceiveFormat();
			// Unformat before notifying, because listeners read the received values from this
			// context.
			dataFormat.unformat(dataReceived, getContext());

			// notify the listeners
			Lu62IncomingDataEvent newEvent = new Lu62IncomingDataEvent(this);
			fireIncomingData(newEvent);
			// Signal after the listeners have run, so execute resumes only once they have seen the
			// data.
			getHostSemaphore().signalOn();

			// Returns null after a handled 'data' event; this is returned for any other event or
			// when handling fails.
			return null;
		} catch (Throwable aThrowable) {
			handleException(aThrowable);
			// execute still replies and closes the conversation, so neither side waits forever.
			getHostSemaphore().signalOn();
		}
	}
	// other events, or a failure while handling the data
	return this;
} 
public void execute() throws Exception {

	setHostSemaphore (new Semaphore ());
	// start handler
	handleEvent("allEvents", "conversation2", getContext());

	// wait until the host data has been received
	// Blocks until dispatchEvent signals that host data has arrived.
	getHostSemaphore().waitOn ();
	// This value becomes part of the reply built from the send format.
	getContext().setValueAt("hostDataSend", "Date from incoming: "+new Date().toString());
	FormatElement dataFormat = (FormatElement) getHostSendFormat();
	String dataToSend = dataFormat.format( getContext() );

	Lu62ConversationService hostService = (Lu62ConversationService) getService("conversation2");
	
	// The reply goes out on the same service that delivered the data, and then the conversation is
	// closed.
	try {
		hostService.send(dataToSend);
		hostService.closeConversation();
	} finally {
		// stop handler
		stopHandlingEvent("allEvents", "conversation2", getContext());
	}
}
protected void fireIncomingData(Lu62IncomingDataEvent newEvent) {
	// if there are no listeners return
	if (aLu62IncomingDataListener == null) {
		return;
	}
	// With several listeners this is a multicaster, so one call reaches them all.
	aLu62IncomingDataListener.incomingData(newEvent);
}
public Semaphore getHostSemaphore() {
	return hostSemaphore;
} 

public void handleEvent (String name, String service, Context context) throws DSEInvalidArgumentException {
	EventManager.addHandler(this, name, service, context);
}

public void handleEvent (String name, String service, Context context, String options) throws DSEInvalidArgumentException {
}
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
public void removeLu62IncomingDataListener(Lu62IncomingDataListener newListener) {
	// Leaves the field null when the last listener is removed.
	aLu62IncomingDataListener = Lu62IncomingDataEventMulticaster.remove(aLu62IncomingDataListener, newListener);
}

public void setHostSemaphore(Semaphore newsemaphore) {
	this.hostSemaphore = newsemaphore;
}
public void stopHandlingEvent(	String name, 
								String service,
								Context context)
								throws	DSEInvalidArgumentException,
										DSEHandlerNotFoundException {

	EventManager.removeHandler(this, name, service, context);
 }

public void stopHandlingEvent(	String name, 
								String service,
								Context context,
								String options )
								throws	DSEInvalidArgumentException,
										DSEHandlerNotFoundException {

 }
}
