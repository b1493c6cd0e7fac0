package com.ibm.dse.services.mq;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;

/**
 * <p>This is the default connection handler for MQ connections.
 * It is responsible of reacting to events produced by MQ.
 * <p>The connection handler will:<ul>
 * <li>If connection has been opened, nothing is done.
 * <li>If connection has been closed and
 * automatic connection establishment is true a new connection will be
 * tried.
 * <li>If error happen, a trial of reconection is done with respect
 * to the value of automatic connection establishment.
 * <li>If message has been received, the <code>message</code> parameter
 * of the event is kept as the last message read.
 * <li>If the event comes from the dead letter queue, no further handler
 * is returned.
 * </ul>
 *
 * When installing this handler, set automatic connection  
 * establishment to true.
 * 
 * @see DSEException
*/

public class ConnectionHandler extends DSEHandler {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	// object name for Last response read
	private Object lastMessageRead = null;
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}

/**
 * ConnectionHandler closed.
 * Returns this handler.
 *
 * @param c	<code>MQConnection</code> connection object that controls
 *	the execution of this handler.
*/

public Handler closed(MQConnectionService c) {
	if (Trace.doTrace("#MQ",512,2)) {
		// The trace casts the service to MQConnection for its name, so the connection passed here
		// must be an MQConnection or a ClassCastException is thrown.
		Trace.trace("#MQ",512,2,
			((MQConnection)c).getName(), "Connection has been closed");
	}
	// Reconnection failures are only traced, never rethrown, so this handler is returned even when
	// establishConnection fails.
	try {
		//try to reconect if auto connection establishment is true
		if (c.getAutomaticConnectionEstablishment()) {
				c.establishConnection();
		}//endif
	}//endtry
	catch(DSEException e){
		if (Trace.doTrace("#MQ",512,8)) {
			Trace.trace("#MQ",512,8,
				((MQConnection)c).getName(), "Error reestablishing connections " + e 
					+ " - " + e.getCode() );
		}//endif
	}
	catch(Exception e){
		if (Trace.doTrace("#MQ",512,8)) {
			Trace.trace("#MQ",512,8,
				((MQConnection)c).getName(), "Error reestablishing connections " + e 
					+ " - " + e.toString() );
		}//endif
	}//endcatch
	
	return this;
	
}//endmethod

/**
 * Routes event to the appropriate sub event handler.
 *
 * @param DSEEventObject that knows source of the event.
 * @return Handler to be used for continuing to process the event.
 */

public Handler dispatchEvent(DSEEventObject object) {
    // The event source must implement MQConnectionService; any other source throws
    // ClassCastException before any event name is compared.
    MQConnectionService mqConn  = (MQConnectionService) object.getSource();
    
    // Names are compared in this order and the first match wins, so if two configured event names
    // are equal the earlier branch handles the event. A null event name throws
    // NullPointerException.
    if(object.getName().equals(((MQConnectionService)object.getSource()).getCcDataReceivedEventName())){
        return message(object);
    }
    else if (object.getName().equals(((MQConnectionService)object.getSource()).getCcErrorReceivedEventName())){
        return error(mqConn);
    }
    else if (object.getName().equals(((MQConnectionService)object.getSource()).getCcOpenedEventName())){
        return opened(mqConn);
    }
    else if (object.getName().equals(((MQConnectionService)object.getSource()).getCcClosedEventName())){
        return closed(mqConn);
    }
    else if (object.getName().equals(((MQConnectionService)object.getSource()).getDeadLetterQName())){
        //message thread from dead letter queue, do nothing
        return null;
    }
    // Unrecognized event names keep this handler; only an event named after the dead letter queue
    // returns null.
    return this;
}

/**
 * ConnectionHandler error.
 * Returns this handler.
 *
 * @param connection	<code>MQConnection</code> connection object that controls
 *	the execution of this handler.
*/

public Handler error(MQConnectionService connection) {
	if (Trace.doTrace("#MQ",512,2)) {
		Trace.trace("#MQ",512,2,
			((MQConnection)connection).getName(), "An error has been produced");
	}//endif
	// As in closed, a failed reconnection is only traced and this handler is still returned.
	try {
		//try to reconect if auto connection establishment is true
		if (connection.getAutomaticConnectionEstablishment()) {
				connection.establishConnection();
		}//endif
	}
	catch(DSEException e){
		if (Trace.doTrace("#MQ",512,8)) {
			Trace.trace("#MQ",512,8,
				((MQConnection)connection).getName(), "Error " + e + " - " + e.getCode() );
		}//endif
	}
	catch(Exception e){
		if (Trace.doTrace("#MQ",512,8)) {
			Trace.trace("#MQ",512,8,
				((MQConnection)connection).getName(), "Error " + e + " - " + e.toString() );
		}//endif
	}//endcatch
	return this;
}//endmethod
/**
 * Returns the last message read by the handler.
 *
 * @return Object
*/
public Object getLastMessageRead() {
	return lastMessageRead;
}
/**
 * ConnectionHandler message received.<br>
 * Gets the <code>message</code> parameter from the event and sets it
 * as the last message read.
 *
 * @param e	<code>DSEEventObject</code> 
*/

public Handler message(DSEEventObject e) {
	MQConnectionService c = (MQConnectionService)e.getSource();
	if (Trace.doTrace("#MQ",512,2)) {
		Trace.trace("#MQ",512,2,
			((MQConnection)c).getName(), "Message has been received");
	}//endif
	try {
		// The cast to Object selects the Object overload at compile time. A missing "message"
		// parameter stores null, while an exception here is traced and keeps the previous last
		// message.
		setLastMessageRead ( e.getParameters().get( "message" ) );
	}//endtry
	catch(Exception ex){
		if (Trace.doTrace("#MQ",512,8)) {
			Trace.trace("#MQ",512,8,
				((MQConnection)c).getName(), "Data handler execution " +
					"was unsuccesful: " + ex);
		}//endif
	}
	return this;
} //end message

/**
 * ConnectionHandler opened.<br>
 * Returns this handler without destroying the connection.
 *
 * @param c	<code>MQConnection</code> connection object that controls
 *	the execution of this handler.
*/

public Handler opened(MQConnectionService c) {
	if (Trace.doTrace("#MQ",512,2)) {
		Trace.trace("#MQ",512,2,
			((MQConnection)c).getName(), "Connections has been opened");
	}//endif
	return this;
} //end opened




/**
 * Sets last message read by the handler.
 *
 * @param com.ibm.dse.services.comms.CCMessage
 */

public void setLastMessageRead(CCMessage object) {
    // Both overloads store into the same field, so the last message read may or may not be a
    // CCMessage.
    lastMessageRead = object;
}



/**
 * Sets last message read by the handler.
 *
 * @param java.lang.Object
 */

public void setLastMessageRead(Object object) {
    lastMessageRead = object;
}


	
} //end ConnectionHandler
