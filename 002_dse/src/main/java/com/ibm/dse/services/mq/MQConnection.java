package com.ibm.dse.services.mq;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.DSECCException;
import com.ibm.mq.MQException;

import java.io.IOException;
import java.util.Enumeration;

/**
 * The MQ connection service. It sends messages to the send queue of a queue manager and receives
 * their replies from the reply queue, matched by correlation id, through a ConnectionToMQM:
 * ConnectionToMQMServer (bindings) or, with serverOrClient="client", ConnectionToMQMClient, which
 * read the queue names and options from the same tag. When the tag names a deadLetterQ, a
 * MqDeadLetterQueueThread reads it and each message found is signalled as an event named after
 * that queue, with the message in the "message" parameter.
 * <p>Received data is signalled as the dataReceived event (parameter "message", a CCMessage) and
 * given to the queue listeners; opened, closed and errorReceived are signalled as they happen, so
 * a ConnectionHandler can reestablish the connection when automaticConnectionEstablishment is
 * "enabled", which also opens the connection when the service is created.
 */
public class MQConnection extends Service implements MQConnectionService {

	/**
	 * The dead letter thread reads the dead letter queue while this is true.
	 */
	public boolean isDeadLetterThreadAlive = false;

	private ConnectionToMQM connection;
	private MqDeadLetterQueueThread deadLetterThread;
	private QueueListener queueListener;
	private String status = CLOSED;
	private boolean automaticConnectionEstablishment = false;
	private boolean inUse = false;
	private long waitInterval = -1;
	private byte[] lastMessageId;

/**
 * Creates an MQ connection to be initialized from its tag.
 */
public MQConnection() {
	super();
}
/**
 * Creates the MQ connection defined with the given name.
 */
public MQConnection(String aName) throws IOException {
	super(aName);
}
/**
 * Adds a listener of the messages received.
 */
public void addQueueListener(QueueListener listener) {
	queueListener = QueueEventMulticaster.add(queueListener, listener);
}
/**
 * Closes the connection (CommonCommunicationsService).
 */
public void ccClose() throws DSECCException {
	try {
		closeConnection();
	} catch (DSECCException e) {
		throw e;
	} catch (Exception e) {
		throw new DSECCException(DSEException.harmless, "ccClose", e.toString());
	}
}
/**
 * Opens the connection (CommonCommunicationsService).
 */
public void ccOpen() throws DSECCException {
	try {
		establishConnection();
	} catch (DSECCException e) {
		throw e;
	} catch (Exception e) {
		throw new DSECCException(DSEException.harmless, "ccOpen", e.toString());
	}
}
/**
 * Receives the reply to the last message sent by ccSendData, or the next message of the reply
 * queue when none was sent, waiting up to the given milliseconds (-1: without limit).
 */
public CCMessage ccReceiveData(long timeout) throws DSECCException {
	byte[] id = lastMessageId;
	lastMessageId = null;
	return receiveData(id, timeout, false);
}
/**
 * Sends the data to the send queue; ccReceiveData gets its reply.
 */
public void ccSendData(String data) throws DSECCException {
	try {
		lastMessageId = send(data);
	} catch (DSECCException e) {
		throw e;
	} catch (Exception e) {
		throw new DSECCException(DSEException.harmless, "ccSendData", e.toString());
	}
}
/**
 * Sends the data and waits up to the given milliseconds for its reply.
 */
public CCMessage ccSendReceive(String data, long timeout) throws DSECCException {
	byte[] id;
	try {
		id = send(data);
	} catch (DSECCException e) {
		throw e;
	} catch (Exception e) {
		throw new DSECCException(DSEException.harmless, "ccSendReceive", e.toString());
	}
	return receiveData(id, timeout, true);
}
/**
 * Closes the queues and disconnects from the queue manager; the dead letter thread ends.
 */
public void closeConnection() throws Exception {
	if (!status.equals(OPENED))
		return;
	status = CLOSED;
	isDeadLetterThreadAlive = false;
	try {
		connection.disconnectQueueManager(true);
	} catch (MQException e) {
		throw connection.returnException(e);
	} finally {
		if (queueListener != null)
			queueListener.queueClosed(new QueueEvent(this));
		signal(CLOSED, null);
	}
}
/**
 * Connects to the queue manager, opens the queues and, when a dead letter queue is named, starts
 * the thread that reads it.
 */
public void establishConnection() throws Exception {
	if (status.equals(OPENED))
		return;
	try {
		connection.establishConnection();
		if (connection.getDeadLetterQName() != null) {
			connection.establishConnectionDeadLetterQ();
			connection.setDeadLetterMessageOptionsWaitInterval(-1);
			isDeadLetterThreadAlive = true;
			deadLetterThread = new MqDeadLetterQueueThread(this, getName() + " dead letter queue");
			deadLetterThread.start();
		}
	} catch (MQException e) {
		if (Trace.doTrace("#MQ", 512, 8))
			Trace.trace("#MQ", 512, 8, getName(), "Error establishing the connection: " + e);
		try {
			connection.disconnectQueueManager(true);
		} catch (Exception ex) {
			if (Trace.doTrace("#MQ", 512, 8))
				Trace.trace("#MQ", 512, 8, getName(), "Error disconnecting the queue manager: " + ex);
		}
		throw connection.returnException(e);
	}
	status = OPENED;
	if (queueListener != null)
		queueListener.queueOpened(new QueueEvent(this));
	signal(OPENED, null);
}
/**
 * Gives the event to the queue listeners.
 */
public void fireMessageReceived(QueueEvent e) {
	if (queueListener != null)
		queueListener.messageReceived(e);
}
/**
 * Returns whether the connection is opened when created and reestablished by a ConnectionHandler.
 */
public boolean getAutomaticConnectionEstablishment() {
	return automaticConnectionEstablishment;
}
/**
 * Returns the name of the closed event.
 */
public String getCcClosedEventName() {
	return CLOSED;
}
/**
 * Returns the name of the data received event.
 */
public String getCcDataReceivedEventName() {
	return DATA;
}
/**
 * Returns the name of the error event.
 */
public String getCcErrorReceivedEventName() {
	return ERROR;
}
/**
 * Returns the name of the opened event.
 */
public String getCcOpenedEventName() {
	return OPENED;
}
/**
 * Returns the name of the dead letter queue, or null when none is read.
 */
public String getDeadLetterQName() {
	return connection == null ? null : connection.getDeadLetterQName();
}
/**
 * Returns "opened" or "closed".
 */
public String getStatus() {
	return status;
}
/**
 * Reads the tag: id, serverOrClient, automaticConnectionEstablishment ("enabled"), waitInterval
 * (milliseconds receive waits, -1 without limit) and the queue manager, queue and option
 * attributes of ConnectionToMQM; at run time it connects when automatic establishment is enabled.
 */
public Object initializeFrom(Tag aTag) throws IOException, DSEException {
	connection = new ConnectionToMQMServer();
	for (Enumeration e = aTag.getAttrList().elements(); e.hasMoreElements();) {
		TagAttribute attribute = (TagAttribute) e.nextElement();
		String value = (String) attribute.getValue();
		if (attribute.getName().equals("id"))
			setName(value);
		else if (attribute.getName().equals("serverOrClient") && value.equals("client"))
			connection = new ConnectionToMQMClient();
		else if (attribute.getName().equals("automaticConnectionEstablishment"))
			automaticConnectionEstablishment = value.equals("enabled");
		else if (attribute.getName().equals("waitInterval"))
			waitInterval = Long.parseLong(value);
	}
	connection.initializeFrom(aTag);
	if (Externalizer.isRunTime() && automaticConnectionEstablishment) {
		try {
			establishConnection();
		} catch (Exception e) {
			if (Trace.doTrace("#MQ", 512, 8))
				Trace.trace("#MQ", 512, 8, getName(), "The connection is not established: " + e);
		}
	}
	return this;
}
/**
 * Returns whether the connection is opened and not in use.
 */
public boolean isFree() {
	return !inUse && status.equals(OPENED);
}
/**
 * Returns whether the connection is closed.
 */
public boolean isOffline() {
	return status.equals(CLOSED);
}
/**
 * Receives the reply with the given correlation id, waiting as the waitInterval attribute says.
 */
public Object receive(byte[] messageIdentifier) throws Exception {
	return receive(messageIdentifier, waitInterval);
}
/**
 * Receives the reply with the given correlation id (the next message when null), waiting up to
 * the given milliseconds; returns the message, or null for the close message.
 */
public synchronized Object receive(byte[] messageIdentifier, long timeOut) throws Exception {
	Object message;
	try {
		connection.setGetMessageOptionsWaitInterval((int) timeOut);
		if (messageIdentifier == null)
			message = connection.getFromGetReplyQueue();
		else
			message = connection.getFromGetReplyQueue(messageIdentifier);
	} catch (MQException e) {
		throw failed(e);
	}
	if (connection.isCloseMessage(message))
		return null;
	fireMessageReceived(new QueueEvent(message));
	return message;
}
/**
 * Reads the next message of the dead letter queue and signals it as the event named after that
 * queue, with the message as a CCMessage in the "message" parameter.
 */
public void receiveFromDeadLetterQueue() throws Exception {
	Object message;
	try {
		message = connection.getFromDeadLetterQueue();
	} catch (MQException e) {
		if (!isDeadLetterThreadAlive || e.reasonCode == 2033)
			return;
		throw e;
	}
	signal(getDeadLetterQName(), toCCMessage(message, false));
}
/**
 * Removes a listener of the messages received.
 */
public void removeQueueListener(QueueListener listener) {
	queueListener = QueueEventMulticaster.remove(queueListener, listener);
}
/**
 * Sends the string as a request whose reply goes to the reply queue; returns its message id.
 */
public byte[] send(String message) throws Exception {
	try {
		return connection.putToPutSendQueue(message);
	} catch (MQException e) {
		throw failed(e);
	}
}
/**
 * Sends the MQ message as it is; returns its message id.
 */
public byte[] send(Object message) throws Exception {
	try {
		return connection.putToPutSendQueue(message);
	} catch (MQException e) {
		throw failed(e);
	}
}
/**
 * Marks the connection in use or free.
 */
public void setInUse(boolean value) {
	inUse = value;
}
/**
 * Closes the connection without reestablishing it and ends the service.
 */
public void terminate() {
	automaticConnectionEstablishment = false;
	try {
		closeConnection();
		super.terminate();
	} catch (Exception e) {
		if (Trace.doTrace("#MQ", 512, 8))
			Trace.trace("#MQ", 512, 8, getName(), "Error terminating the connection: " + e);
	}
}
/**
 * Signals the error and returns it as a DSECCException; a broken connection is closed first.
 */
private DSECCException failed(MQException e) {
	if (e.reasonCode == 2009 || e.reasonCode == 2018 || e.reasonCode == 2019) {
		status = CLOSED;
		isDeadLetterThreadAlive = false;
	}
	if (e.reasonCode != 2033)
		signal(ERROR, null);
	return connection.returnException(e);
}
/**
 * Receives a reply as a CCMessage; the timeout flag is set when none came in time.
 */
private CCMessage receiveData(byte[] id, long timeout, boolean sent) throws DSECCException {
	try {
		Object message = receive(id, timeout);
		CCMessage received = toCCMessage(message, sent);
		signal(DATA, received);
		return received;
	} catch (DSECCException e) {
		if (!e.getCode().equals("2033"))
			throw e;
		CCMessage received = new CCMessage();
		received.setDataSent(sent);
		received.setTimeout(true);
		received.setReceiveRC(2033);
		return received;
	} catch (Exception e) {
		throw new DSECCException(DSEException.harmless, "ccReceiveData", e.toString());
	}
}
/**
 * Signals the event with the message, if any, in its "message" parameter.
 */
private void signal(String eventName, Object message) {
	Hashtable parameters = new Hashtable();
	if (message != null)
		parameters.put("message", message);
	try {
		signalEvent(eventName, parameters);
	} catch (DSEException e) {
		if (Trace.doTrace("#MQ", 512, 8))
			Trace.trace("#MQ", 512, 8, getName(), "Error signalling " + eventName + ": " + e);
	}
}
/**
 * Returns the text of the MQ message (null for none) in a CCMessage.
 */
private CCMessage toCCMessage(Object message, boolean sent) throws DSECCException {
	CCMessage received = new CCMessage();
	received.setDataSent(sent);
	received.setTimeout(false);
	received.setReceiveRC(0);
	received.setDataReceived(message == null ? null : connection.returnStringFromMessage(message));
	return received;
}
}
