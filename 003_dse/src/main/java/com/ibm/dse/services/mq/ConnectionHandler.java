package com.ibm.dse.services.mq;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;

/**
 * This class provides basic connectivity functions between two MQ Series
 * queue managers. Subclasses process the messages after they are received.
 *
 */
public class ConnectionHandler extends DSEHandler {
	/**
	 * Holds only the most recent payload, and each message event overwrites it. It stays null
	 * until the first message arrives, and it is read and written without synchronization.
	 */
	private Object lastMessageRead = null;

	private static void reserved0391() {
	}

	private static void reserved1UF1() {
	}

/**
 * closed.
 *
 * @return com.ibm.dse.base.Handler
 * @param service the connection service that was closed
 */
public Handler closed(MQConnectionService service) {

// direction indicator

	Trace.trace(64, "Information - ");


	// Reconnection is attempted only when the service has automatic connection establishment
	// switched on. Any failure is traced and swallowed, so this method returns normally whatever
	// happens.
	try {
		if(((MQConnectionService) service).getAutomaticConnectionEstablishment())
			service.establishConnection();
	}
	catch( DSEException ex ) {
		// DSEException carries a code, so it is traced separately from the generic case below.
		Trace.trace( 64, "Information - ConnectionClosed " + ex + " - " + ex.getCode() );
	}
	catch( Exception ex ) {
		// This catches everything else, runtime exceptions included, so a failed reconnect never
		// reaches the event dispatcher.
		Trace.trace( 64, "Information - ConnectionClosed " + ex + " - " + ex.toString() );
	}
	// This returns the handler itself, as dispatchEvent does for every event except the
	// dead-letter one.
	return this;
}

/**
 * dispatchEvent.
 *
 * @return com.ibm.dse.base.Handler
 * @param e event object to be distributed
 */
public Handler dispatchEvent(DSEEventObject e) {

	// This cast throws ClassCastException if the event did not come from an MQConnectionService,
	// so the handler must only be registered with such services.
	MQConnectionService conn = (MQConnectionService)  e.getSource();

	// The checks run in order and the first match wins: data, error, opened, closed, then
	// dead-letter. Only an event named like the dead-letter queue yields null; any unmatched name
	// yields this handler. If the service returns null for an event name, equals is false and that
	// branch is skipped. A null event name throws NullPointerException.
	if( e.getName().equals( ((MQConnectionService)e.getSource()).getCcDataReceivedEventName() ))
		return message(e);

	if( e.getName().equals( ((MQConnectionService)e.getSource()).getCcErrorReceivedEventName()) )
		return error( conn );

	if( e.getName().equals( ((MQConnectionService)e.getSource()).getCcOpenedEventName()) )
		return opened( conn );

	if( e.getName().equals( ((MQConnectionService)e.getSource()).getCcClosedEventName()) )
		return closed( conn );

// dead letter queue event name

	if( e.getName().equals( ((MQConnectionService)e.getSource()).getDeadLetterQName()) )
		return null;
	else
		return this;
}

/**
 * error.
 *
 * @return com.ibm.dse.base.Handler
 * @param service the connection service that reported the error
 */
public Handler error( MQConnectionService service) {

// direction indicator

	Trace.trace(64, "Information - ");


	// An error report is handled exactly like a close: trace, then reconnect only if automatic
	// establishment is on. Failures are traced and swallowed.
	try {
		if(((MQConnectionService) service).getAutomaticConnectionEstablishment())
			service.establishConnection();
	}
	catch( DSEException ex ) {
		Trace.trace( 64, "Information - ConnectionClosed " + ex + " - " + ex.getCode() );
	}
	catch( Exception ex ) {
		Trace.trace( 64, "Information - ConnectionClosed " + ex + " - " + ex.toString() );
	}
	return this;
}

/**
 * @return java.lang.Object
 */
public Object getLastMessageRead() {
	// The result may be null, and it may be a CCMessage or any other object, depending on which
	// setter ran last.
	return lastMessageRead;
}

/**
 * Stores the message carried by the incoming event as the last message read.
 *
 * @return com.ibm.dse.base.Handler
 * @param e event object that indicates a message has arrived
 */
public Handler message( DSEEventObject e ) {

// direction indicator

	Trace.trace(64, "Information - ");

// process incoming message
	Object msgClass = null;
	// Any exception here is traced and swallowed. If it is thrown before the setter runs, the
	// previously stored message is kept.
	try {
		msgClass = (Object)e.getParameters().get("message");
		// msgClass has the static type Object, so the compiler always picks the Object overload
		// here, never the CCMessage one.
		setLastMessageRead(msgClass);
	} catch (Exception ex) {
			Trace.trace(64, "Data handler execution was unsuccesful: "+ ex);
	}
  // This always returns the handler itself, even when storing the message failed.
  return this;
}

/**
 * @return com.ibm.dse.base.Handler
 * @param service com.ibm.dse.services.mq.MQConnectionService
 */
public Handler opened( MQConnectionService service) {

// direction indicator

	Trace.trace(64, "Information - ");

	// Opening needs no work beyond the trace; the handler stays as it is.
	return this;
}

/**
 * @param newMessage com.ibm.dse.services.comms.CCMessage
 */
public void setLastMessageRead(CCMessage newMessage) {
	// Both overloads store into the same field. This one is chosen only when the argument's static
	// type is CCMessage.
	lastMessageRead = newMessage;
}

/**
 * @param newMessage java.lang.Object
 */
public void setLastMessageRead(java.lang.Object newMessage) {
	lastMessageRead = newMessage;
}
}
