/*
 * Manages IBM MQ connections for request/reply messaging and channel administration.
 * establishConnection opens two connections to the same named queue manager, then the send, reply,
 * system command and optional channel queues, and builds the put and get options from integer
 * fields that initializeFrom may have overridden. putToPutSendQueue returns the message id, which
 * a caller can pass to getFromGetReplyQueue(byte[]) as the correlation id of the reply. The
 * channel commands put a PCF request on the system command queue and read the answer from the
 * channel queue through receive or receive1. A separate manager serves the dead letter queue, and
 * disconnectQueueManager can first post a close message that isCloseMessage recognizes.
 */
package com.ibm.dse.services.mq;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.comms.DSECCException;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.util.Enumeration;

public class ConnectionToMQMServer implements ConnectionToMQM {

	//  Instance variable section

	private MQQueueManager fieldQueueManagerSend;	//  the queue manager used to send messages
	private MQQueueManager fieldQueueManagerReceive;	//  the queue manager used to get messages
	/**
	 * Created only by establishConnectionDeadLetterQ, separately from the send and receive
	 * managers; isDeadLetterQReset reports on this connection.
	 */
	private MQQueueManager fieldDeadLetterQManager;

	private MQQueue fieldSendToQueue;			//  connection to the queue for send operations
	private MQQueue fieldReplyToQueue;			//  connection to the queue for get operations
	/**
	 * Target of every PCF command; opened through the send manager with the send open options.
	 */
	private MQQueue systemCommandQueue;
	/**
	 * Reply queue for the PCF commands, read by receive and receive1; it stays null when
	 * channelQName is unset, and the channel commands call establishConnection while it is null.
	 */
	private MQQueue channelQueue;
	private MQQueue fieldDeadLetterQ;

	private MQPutMessageOptions pmo; 			//  the put message options to use
	private MQGetMessageOptions gmo; 			//  the get message options to use
	/**
	 * Null until establishConnectionDeadLetterQ runs, so the dead letter getters and setters that
	 * dereference it need that call first.
	 */
	private MQGetMessageOptions dlo; 			//  the dead letter message options to use

	/**
	 * These public names must be set, directly or by initializeFrom, before establishConnection,
	 * which reads them when opening the manager and queues.
	 */
	public String fieldQMgrName;				//  the name of the queue manager
	public String fieldSendToQName;			//  the name of the queue to send messages to
	public String fieldReplyToQName;			//  the name of the queue to get messages from
	public String channelQName;
	private static final String systemCommandQueueName = "SYSTEM.ADMIN.COMMAND.QUEUE";
	public String fieldDeadLetterQName;		//  the name of the dead letter queue

	/**
	 * Defaults used by establishConnection; initializeFrom can replace the send, reply, put and
	 * get values from tag attributes.
	 */
	private int fieldSendToQOpenOptions = 16;		//  integer form of the open options for send queue
	private int fieldReplyToQOpenOptions = 1;	//  integer form of the open options for get queue
	/**
	 * No method in the class changes this value or the dead letter get options below.
	 */
	private int fieldDeadLetterQOpenOptions = 1;	//  integer form of the open options for the dead letter queue
	/**
	 * Copied into pmo and gmo only when establishConnection runs, so changing these fields
	 * afterwards has no effect until the next connection.
	 */
	private int fieldPutMessageOptionsOptions = 64;		//  integer form of the put message options to use
	private int fieldGetMessageOptionsOptions = 73729;	//  integer form of the get message options to use
	private int fieldDeadLetterOptionsOptions = 8193;	//  integer form of the dead letter option options

	/**
	 * Used only when encoding outgoing text; returnStringFromMessage decodes with the same code
	 * page written as a literal.
	 */
	private static String Latin1 = "8859_1";	//  single byte code page used for message text

	public ConnectionToMQMServer() {
		super();
	}

	/**
	 * Closes the queues and disconnects the queue managers that establishConnection has opened.
	 */
	public void disconnectQueueManager(boolean skipClose) throws MQException {
		// This branch uses the send manager and pmo, so establishConnection must have run; it also
		// leaves pmo.options at 1088 for every later put through pmo.
		if (! skipClose)
		{
			MQQueue listOpenQueue = fieldQueueManagerSend.accessQueue(fieldReplyToQName, 1040);
			MQMessage closeMessage = new MQMessage();
			// isCloseMessage matches this exact user id after trimming, which is how a reader of
			// the reply queue tells the close message from a real reply.
			closeMessage.userId = "dseUserId";
			((MQPutMessageOptions)getPutMessageOptions()).options = 1088;

			// Put a close message on the reply queue so its reader can recognize the shutdown.

			listOpenQueue.put(closeMessage, (MQPutMessageOptions) getPutMessageOptions());
		}
		// Each null check lets this run even when only some of the connections were opened.
		if (fieldSendToQueue != null)
			fieldSendToQueue.close();
		if (fieldReplyToQueue != null)
			fieldReplyToQueue.close();
		if (getQueueManagerSend() != null)
			((MQQueueManager)getQueueManagerSend()).disconnect();
		if (getQueueManagerReceive() != null)
			((MQQueueManager)getQueueManagerReceive()).disconnect();
		// The dead letter manager is disconnected only when the dead letter queue itself was
		// opened.
		if (fieldDeadLetterQ != null) {
			((MQQueueManager)getQueueManagerDeadLetter()).disconnect();
		}
	}

	public void establishConnection() throws MQException {

		// Establish a connection with the Message Queue.
		fieldQueueManagerSend = new MQQueueManager(fieldQMgrName);
		// The send-side queues and the reply queue are opened on these two separate connections to
		// the same queue manager.
		fieldQueueManagerReceive = new MQQueueManager(fieldQMgrName);
		try {
			fieldSendToQueue = fieldQueueManagerSend.accessQueue(fieldSendToQName, fieldSendToQOpenOptions);
			fieldReplyToQueue = fieldQueueManagerReceive.accessQueue(fieldReplyToQName, fieldReplyToQOpenOptions);
			systemCommandQueue = fieldQueueManagerSend.accessQueue(systemCommandQueueName, fieldSendToQOpenOptions);
			// Without a configured channel queue name the channel queue stays null and the channel
			// commands cannot read their replies.
			if (channelQName !=null) {
				channelQueue = fieldQueueManagerSend.accessQueue(channelQName, fieldReplyToQOpenOptions);
			}
		} catch (MQException e) {
			// If any queue fails to open, both managers are disconnected before the error is
			// rethrown; the finally makes the receive disconnect run even if the send disconnect
			// throws, whose exception then replaces e.
			try {
				fieldQueueManagerSend.disconnect();
			} finally {
				fieldQueueManagerReceive.disconnect();
			}
			throw e;
		}
		// The option objects are only built once all queues opened, so a failed connection leaves
		// pmo and gmo as they were before.
		pmo = new MQPutMessageOptions();
		gmo = new MQGetMessageOptions();
		pmo.options = fieldPutMessageOptionsOptions;
		gmo.options = fieldGetMessageOptionsOptions;
	}

	public void establishConnectionDeadLetterQ() throws MQException {

		// Establish a connection with the Message Queue.
		fieldDeadLetterQManager = new MQQueueManager(fieldQMgrName);
		try {
			fieldDeadLetterQ = fieldDeadLetterQManager.accessQueue(fieldDeadLetterQName, fieldDeadLetterQOpenOptions);
		} catch (MQException e) {
			// A failed disconnect is ignored so the caller sees the original open error.
			try {
				fieldDeadLetterQManager.disconnect();
			} catch (MQException t) {
			}
			throw e;
		}
		// Each call replaces dlo, discarding match options or wait intervals set through the dead
		// letter setters.
		dlo = new MQGetMessageOptions();
		dlo.options = fieldDeadLetterOptionsOptions;
	}

	/**
	 * Builds a PCF request with command 42 and one string parameter holding the channel name, puts
	 * it on the command queue, and lets receive parse the reply matched by the request's message
	 * id.
	 */
	public int getChannelStatus(java.lang.String channelName) throws MQException {
		// Returned unchanged when writing the request fails; MQException from connecting or
		// putting is not caught and reaches the caller.
		int status = -1 ;   //  indicates unknown return value
		MQMessage msg = null;
		try {
			if (channelQueue == null) {
				establishConnection();
			}
			msg = new MQMessage();
			msg.messageType = 1 ;   //  request
			msg.replyToQueueManagerName = fieldQMgrName;
			msg.replyToQueueName = channelQName;
			msg.format = "MQADMIN ";
			msg.report = 128;
			msg.persistence = 1 ;   //  persistent
			//  PCF header: type, length, version, command, sequence, control, comp code, reason, parm count
			msg.writeInt(1) ;
			// Header length 36 is the nine header ints at four bytes each.
			msg.writeInt(36) ;
			msg.writeInt(1) ;
			msg.writeInt(42) ;
			msg.writeInt(1) ;
			msg.writeInt(1) ;
			msg.writeInt(0) ;
			msg.writeInt(0) ;
			msg.writeInt(1) ;
			//  string parameter: type, length, parameter id, code page, string length
			msg.writeInt(4);
			// Parameter length 40 is five ints (20 bytes) plus the 20-byte padded channel name.
			msg.writeInt(40);
			msg.writeInt(3501);
			msg.writeInt(0);
			msg.writeInt(20);
			// Pads shorter names with blanks, so "CH1" becomes "CH1" plus 17 spaces; a name of 20
			// or more characters is written unchanged.
			for (int i=channelName.length(); i< 20; i++) {
				channelName = channelName.concat(" ");   //  pad to 20 Chars
			}
			msg.writeString(channelName);
			// After the put, msg.messageId holds the id the queue manager assigned, which becomes
			// the correlation id for the reply.
			systemCommandQueue.put(msg,pmo);

			System.out.println("CorrelationId after sent = "+com.ibm.dse.base.JavaExtensions.decompressHexString(msg.messageId));
			status = receive(msg.messageId);
		} catch (java.io.IOException e) {
			//  status stays -1
		}
		return status;
	}

	public java.lang.Object getDeadLetterMessageOptions() {
		return dlo;
	}

	/**
	 * Needs establishConnectionDeadLetterQ to have run, as dlo is otherwise null.
	 */
	public int getDeadLetterMessageOptionsOptions() {
		return dlo.options;
	}

	public String getDeadLetterQName() {
		return fieldDeadLetterQName;
	}

	public java.lang.Object getDeadLetterQueue() {
		return fieldDeadLetterQ;
	}

	/**
	 * Reads one message from the dead letter queue into a fresh MQMessage with the dead letter
	 * options; needs establishConnectionDeadLetterQ to have run.
	 */
	public java.lang.Object getFromDeadLetterQueue() throws MQException {
		MQMessage messageToReturn = new MQMessage();
		((MQQueue)getDeadLetterQueue()).get(messageToReturn, (MQGetMessageOptions)getDeadLetterMessageOptions());
		return messageToReturn;
	}

	/**
	 * Reads the next message from the reply queue with whatever options and match options gmo
	 * currently holds.
	 */
	public java.lang.Object getFromGetReplyQueue() throws MQException {
		MQMessage messageToReturn = new MQMessage();
		((MQQueue)getReplyToQueue()).get(messageToReturn, (MQGetMessageOptions)getGetMessageOptions());
		return messageToReturn;
	}

	/**
	 * The only synchronized method here; presetting correlationId lets the get pick the reply to a
	 * message id from putToPutSendQueue, provided gmo's match options compare correlation ids.
	 */
	synchronized public java.lang.Object getFromGetReplyQueue(byte[] anID) throws MQException {
		MQMessage messageToReturn = new MQMessage();
		messageToReturn.correlationId = anID;
		((MQQueue)getReplyToQueue()).get(messageToReturn, (MQGetMessageOptions)getGetMessageOptions());
		return messageToReturn;
	}

	public java.lang.Object getGetMessageOptions() {
		return gmo;
	}

	public int getGetMessageOptionsOptions() {
		return gmo.options;
	}

	public java.lang.Object getPutMessageOptions() {
		return pmo;
	}

	public int getPutMessageOptionsOptions() {
		return pmo.options;
	}

	public String getQMgrName() {
		return fieldQMgrName;
	}

	public java.lang.Object getQueueManagerDeadLetter() {
		return fieldDeadLetterQManager;
	}

	public java.lang.Object getQueueManagerReceive() {
		return fieldQueueManagerReceive;
	}

	public java.lang.Object getQueueManagerSend() {
		return fieldQueueManagerSend;
	}

	public String getReplyToQName() {
		return fieldReplyToQName;
	}

	public java.lang.Object getReplyToQueue() {
		return fieldReplyToQueue;
	}

	public String getSendToQName() {
		return fieldSendToQName;
	}

	public java.lang.Object getSendToQueue() {
		return fieldSendToQueue;
	}

	/**
	 * Walks the tag attributes and copies each recognized name (case-sensitive) into a field;
	 * unknown names are ignored and a repeated name keeps its last value. Numeric attributes go
	 * through Integer.valueOf, so a non-numeric value throws NumberFormatException. Returns this
	 * so the call can be chained.
	 */
	public java.lang.Object initializeFrom(Tag mqmServerIdTag) throws java.io.IOException, com.ibm.dse.base.DSEException {

		Enumeration constructorParameters = mqmServerIdTag.getAttrList().elements();
		TagAttribute curParm;
		while (constructorParameters.hasMoreElements()) {
			curParm = (TagAttribute) constructorParameters.nextElement();
			if (curParm.getName().equals("QMgrName")) {
				fieldQMgrName = (String) curParm.getValue();
				continue;
			}
			if (curParm.getName().equals("sendToQ")) {
				fieldSendToQName = (String) curParm.getValue();
				continue;
			}
			if (curParm.getName().equals("channelQ")) {
				channelQName = (String) curParm.getValue();
				continue;
			}
			if (curParm.getName().equals("replyToQ")) {
				fieldReplyToQName = (String) curParm.getValue();
				continue;
			}
			// replyFromQ is an alias that sets the same reply queue name as replyToQ; whichever
			// comes later wins.
			if (curParm.getName().equals("replyFromQ")) {
				fieldReplyToQName = (String) curParm.getValue();
				continue;
			}
			if (curParm.getName().equals("deadLetterQ")) {
				fieldDeadLetterQName = (String) curParm.getValue();
				continue;
			}
			if (curParm.getName().equals("putMessageOptions")) {
				fieldPutMessageOptionsOptions = java.lang.Integer.valueOf((String) curParm.getValue()).intValue();
				continue;
			}
			if (curParm.getName().equals("getMessageOptions")) {
				fieldGetMessageOptionsOptions = java.lang.Integer.valueOf((String) curParm.getValue()).intValue();
				continue;
			}
			if (curParm.getName().equals("sendToQOpenOptions")) {
				fieldSendToQOpenOptions = java.lang.Integer.valueOf((String) curParm.getValue()).intValue();
				continue;
			}
			if (curParm.getName().equals("replyToQOpenOptions")) {
				fieldReplyToQOpenOptions = java.lang.Integer.valueOf((String) curParm.getValue()).intValue();
				continue;
			}
		}
		return this ;
	}

	/**
	 * Recognizes the close message put by disconnectQueueManager; trim lets a blank-padded user id
	 * still match, and a null user id gives false.
	 */
	public boolean isCloseMessage(Object aMessage) {

		if (((MQMessage)aMessage).userId != null &&
		    ((MQMessage)aMessage).userId.trim().equals("dseUserId")) {
			return true ;
		} else {
			return false ;
		}

	}

	/**
	 * True whenever no dead letter manager exists or it is not connected, false only when it is
	 * connected.
	 */
	public boolean isDeadLetterQReset() {
		if (getQueueManagerDeadLetter() != null && ((MQQueueManager)getQueueManagerDeadLetter()).isConnected) {
			return false ;
		} else {
			return true;
		}
	}

	/**
	 * False only when both managers exist and are connected; a missing or disconnected manager on
	 * either side gives true.
	 */
	public boolean isResetStatus() {

		if (getQueueManagerSend() != null && getQueueManagerReceive() != null &&
		    ((MQQueueManager)getQueueManagerSend()).isConnected && ((MQQueueManager)getQueueManagerReceive()).isConnected) {
			return false ;
		} else {
			return true ;
		}
	}

	/**
	 * Sends a message the caller prepared, with the shared put options, and returns the id
	 * assigned by the put for later reply matching.
	 */
	public byte[] putToPutSendQueue(Object preparedMessage) throws MQException {

		((MQQueue)getSendToQueue()).put((MQMessage)preparedMessage, (MQPutMessageOptions)getPutMessageOptions());
		return ((MQMessage)preparedMessage).messageId;
	}

	/**
	 * Wraps text in a request whose reply-to fields name the configured manager and reply queue,
	 * so a reply is directed where getFromGetReplyQueue reads.
	 */
	public byte[] putToPutSendQueue(String messageBuffer) throws MQException, java.io.IOException {

		MQMessage messageToSend;

		messageToSend = new MQMessage();
		messageToSend.messageType = 1 ;                                 //  Ask for reply
		messageToSend.replyToQueueManagerName = fieldQMgrName;          //  Reply to which Q Mgr
		messageToSend.replyToQueueName = fieldReplyToQName;             //  Reply to which queue
		// ISO-8859-1 gives one byte per character; characters outside it are replaced by getBytes
		// rather than failing.
		messageToSend.write(messageBuffer.getBytes(Latin1));            //  write message with single byte code page
		((MQQueue)getSendToQueue()).put(messageToSend, (MQPutMessageOptions)getPutMessageOptions());
		return messageToSend.messageId;
	}

	/**
	 * Parses a PCF reply for getChannelStatus. status takes the value of each integer parameter
	 * read, stopping after parameter 1527, so a reply of a string parameter then integer 1527 with
	 * value 3 returns 3; an unknown parameter type gives -1.
	 */
	public int receive(byte[] correlationId) {

		int status = -1;
		int parameterValue;
		int parameterId;

		MQMessage replyMessage = new MQMessage();
		replyMessage.correlationId = correlationId;
		// Set on the shared gmo, so this wait interval stays in force for later gets on the reply
		// queue as well.
		gmo.waitInterval = -1;
		try {
			channelQueue.get(replyMessage,gmo);
			// get the header fields

			replyMessage.readInt();   //  type
			replyMessage.readInt();   //  length
			replyMessage.readInt();   //  version
			replyMessage.readInt();   //  command
			replyMessage.readInt();   //  message sequence
			replyMessage.readInt();   //  control
			replyMessage.readInt();   //  completion code
			replyMessage.readInt();   //  reason code
			int parmcount =  replyMessage.readInt();   //  number of parms to follow
			int j = 1 ;
			boolean done = false ;
			while (j <= parmcount && ! done) {   //  read remainder of message
				// Every PCF parameter begins with its type, which decides how many further ints to
				// read.
				int nameCode = replyMessage.readInt();
				System.out.println("PCF" +"Type" +nameCode);

				switch (nameCode) {
					// Integer parameter layout is type, length, parameter id, value.
					case 3 : {   //  integer parameter
						replyMessage.readInt(); // skip length
						parameterId = replyMessage.readInt(); // parameter id
						parameterValue = replyMessage.readInt(); // value

						status = parameterValue;
						if (parameterId == 1527) {       //  stop once parameter 1527 has been read
							done = true ;
						}
						System.out.println("Parameter : " +parameterId+ " value : " +status);
						break;
					}
					// String parameter layout is type, length, parameter id, code page, string
					// length, then the characters.
					case 4 : {   //  string parameter
						replyMessage.readInt();
						replyMessage.readInt();
						replyMessage.readInt();
						int stringLength = replyMessage.readInt();
						String str = replyMessage.readString(stringLength);
						System.out.println ("status : " +str);
						break;
					}
					// An unknown type has no known layout to skip, so parsing stops with status
					// -1.
					default:
						status = -1;
						done = true ;
						break;
				}
			}
		} catch (com.ibm.mq.MQException ex) {
			ex.printStackTrace();
		} catch (java.io.IOException ex2) {
			ex2.printStackTrace();
		}
		//  On failure read one more reply message
		if (status == -1) {
			try {
				channelQueue.get(replyMessage,gmo);
			} catch (com.ibm.mq.MQException ex) {
				ex.printStackTrace();
			}
		}
		return status;
	}

	/**
	 * Reads only the PCF header of a command reply: status becomes the completion code, zero
	 * meaning success. An MQException yields its completion code and an IOException yields 2,
	 * while reasonCode stays 0 in both cases.
	 */
	public int receive1(byte[] correlationId) {

		int status = 0;
		int reasonCode = 0;
		MQMessage replyMessage = new MQMessage();
		replyMessage.correlationId = correlationId;
		gmo.waitInterval = -1;
		try {
			channelQueue.get(replyMessage,gmo);
			// get the header fields

			replyMessage.readInt();
			replyMessage.readInt();
			replyMessage.readInt();
			replyMessage.readInt();
			replyMessage.readInt();
			replyMessage.readInt();
			status = replyMessage.readInt();              //  (External) completion code
			reasonCode = replyMessage.readInt();          //  (External) reason code
			// The parameter count is read but the parameters that follow are not parsed.
			replyMessage.readInt();
		} catch (com.ibm.mq.MQException ex) {
			ex.printStackTrace();
			status = ex.completionCode;
		} catch (java.io.IOException ex2) {
			ex2.printStackTrace();
			status = 2;
		}
		//  On failure read one more reply message
		if (status != 0) {
			try {
				channelQueue.get(replyMessage,gmo);
			} catch (com.ibm.mq.MQException ex) {
				ex.printStackTrace();
			}
		}
		//  Be more specific about reason code 4031
		if (reasonCode == 4031) {
			return 1 ;
		}
		return status;
	}

	/**
	 * Same PCF request as getChannelStatus but with command 27; the result comes from receive1,
	 * and a write failure returns 2.
	 */
	public int resetChannel(java.lang.String channelName) throws MQException {

		if (channelQueue == null) {
			establishConnection();
		}
		try {
			MQMessage msg = new MQMessage();
			msg.messageType = 1 ;   //  request
			msg.replyToQueueManagerName = fieldQMgrName;
			msg.replyToQueueName = channelQName;
			msg.format = "MQADMIN ";
			msg.report = 128;
			msg.persistence = 1 ;   //  persistent
			msg.writeInt(1) ;
			msg.writeInt(36) ;
			msg.writeInt(1) ;
			msg.writeInt(27) ;   //  reset channel command
			msg.writeInt(1) ;
			msg.writeInt(1) ;
			msg.writeInt(0) ;
			msg.writeInt(0) ;
			msg.writeInt(1) ;
			msg.writeInt(4);
			msg.writeInt(40);
			msg.writeInt(3501);
			msg.writeInt(0);
			msg.writeInt(20);
			for (int i=channelName.length(); i< 20; i++) {
				channelName = channelName.concat(" ");   //  pad to 20 Chars
			}
			msg.writeString(channelName);
			systemCommandQueue.put(msg, pmo);

			System.out.println("CorrelationId after sent = "+com.ibm.dse.base.JavaExtensions.decompressHexString(msg.messageId));
			return receive1(msg.messageId);
		} catch (java.io.IOException e) {
			return 2;
		}
	}

	/**
	 * Like the single-argument resetChannel, but with a second, integer parameter carrying
	 * expectedSeqNum, so the header's parameter count is 2.
	 */
	public int resetChannel(String channelName, int expectedSeqNum) throws MQException {

		if (channelQueue == null) {
			establishConnection();
		}
		try {
			MQMessage msg = new MQMessage();
			msg.messageType = 1 ;   //  request
			msg.replyToQueueManagerName = fieldQMgrName;
			msg.replyToQueueName = channelQName;
			msg.format = "MQADMIN ";
			msg.report = 128;
			msg.persistence = 1 ;   //  persistent
			msg.writeInt(1) ;
			msg.writeInt(36) ;
			msg.writeInt(1) ;
			msg.writeInt(27) ;   //  reset channel command
			msg.writeInt(1) ;
			msg.writeInt(1) ;
			msg.writeInt(0) ;
			msg.writeInt(0) ;
			msg.writeInt(2) ;   //  number of parms to follow
			msg.writeInt(4);
			msg.writeInt(40);
			msg.writeInt(3501);
			msg.writeInt(0);
			msg.writeInt(20);
			for (int i=channelName.length(); i< 20; i++) {
				channelName = channelName.concat(" ");   //  pad to 20 Chars
			}
			msg.writeString(channelName);
			//  Now add in the sequence number
			msg.writeInt(3);
			// Length 16 is the four ints of an integer parameter: type, length, id and value.
			msg.writeInt(16);
			msg.writeInt(1514);
			msg.writeInt(expectedSeqNum);
			systemCommandQueue.put(msg, pmo);

			System.out.println("CorrelationId after sent = "+com.ibm.dse.base.JavaExtensions.decompressHexString(msg.messageId));
			return receive1(msg.messageId);
		} catch (java.io.IOException e) {
			return 2;
		}
	}

	/**
	 * Casts to MQException, so any other exception type throws ClassCastException. Completion code
	 * 1 maps to harmless and every other code to critical, with the reason code as the error code
	 * string.
	 */
	public DSECCException returnException(Exception e) {
		if ( ((MQException)e).completionCode == 1) {   //  warning
			return (new DSECCException(DSEException.harmless, String.valueOf(((MQException)e).reasonCode), e.toString()));
		} else {
			return (new DSECCException(DSEException.critical, String.valueOf(((MQException)e).reasonCode), e.toString()));
		}
	}

	public String returnStringFromMessage(Object aMessage) throws DSECCException {
		try {
			// getDataLength counts the bytes still unread, so text already consumed by the caller
			// is excluded.
			byte messageData[] = new byte[((MQMessage)aMessage).getDataLength()];
			((MQMessage)aMessage).readFully(messageData);
			return new String(messageData, "8859_1");
		} catch (java.io.IOException e) {
			throw new DSECCException(DSEException.critical, "00000000", new StringBuffer("Error getting String from message ,error : ").append(e).toString());
		}
	}

	/**
	 * The option setters change the live option objects and take effect on the next get or put;
	 * they need the matching connect call to have created those objects first.
	 */
	public void setDeadLetterMessageOptionsMatchOptions(int option) {
		dlo.matchOptions = option;
	}

	public void setDeadLetterMessageOptionsWaitInterval(int option) {
		dlo.waitInterval = option;
	}

	public void setGetMessageOptionsMatchOptions(int option) {
		gmo.matchOptions = option;
	}

	/**
	 * Changes gmo directly rather than the stored default, so a later establishConnection restores
	 * the value from fieldGetMessageOptionsOptions.
	 */
	public void setGetMessageOptionsOptions(int option) {
		gmo.options = option;
	}

	public void setGetMessageOptionsWaitInterval(int option) {
		gmo.waitInterval = option;
	}

	public void setPutMessageOptionsOptions(int option) {
		pmo.options = option;
	}

	/**
	 * Replaces only the manager reference; queues already opened stay bound to the old connection,
	 * while isResetStatus and disconnectQueueManager act on the new one.
	 */
	public void setQueueManagerReceive(MQQueueManager value) {
		fieldQueueManagerReceive = value;
	}

	public void setQueueManagerSend(MQQueueManager value) {
		fieldQueueManagerSend = value;
	}

	/**
	 * Sends the start channel PCF command and returns receive1's result: 0 on success, 1 for
	 * reason 4031, otherwise the completion code, or 2 when writing the request fails.
	 */
	public int startChannel(java.lang.String channelName) throws MQException {

		if (channelQueue == null) {
			establishConnection();
		}
		try {
			MQMessage msg = new MQMessage();
			msg.messageType = 1 ;   //  request
			msg.replyToQueueManagerName = fieldQMgrName;
			msg.replyToQueueName = channelQName;
			msg.format = "MQADMIN ";
			msg.report = 128;
			msg.persistence = 1 ;   //  persistent
			msg.writeInt(1) ;
			msg.writeInt(36) ;
			msg.writeInt(1) ;
			msg.writeInt(28) ;   //  start channel command
			msg.writeInt(1) ;
			msg.writeInt(1) ;
			msg.writeInt(0) ;
			msg.writeInt(0) ;
			msg.writeInt(1) ;
			msg.writeInt(4);
			msg.writeInt(40);
			msg.writeInt(3501);
			msg.writeInt(0);
			msg.writeInt(20);
			for (int i=channelName.length(); i< 20; i++) {
				channelName = channelName.concat(" ");   //  pad to 20 Chars
			}
			msg.writeString(channelName);

			systemCommandQueue.put(msg, pmo);

			System.out.println("CorrelationId after sent = "+com.ibm.dse.base.JavaExtensions.decompressHexString(msg.messageId));
			int j = receive1(msg.messageId);
			return j; //  return completion of start operation
		} catch (java.io.IOException e) {
			return 2;
		}
	}

	/**
	 * Mirrors startChannel with the stop channel command; the same return values apply.
	 */
	public int stopChannel(java.lang.String channelName) throws MQException {

		if (channelQueue == null) {
			establishConnection();
		}
		try {
			MQMessage msg = new MQMessage();
			msg.messageType = 1 ;   //  request
			msg.replyToQueueManagerName = fieldQMgrName;
			msg.replyToQueueName = channelQName;
			msg.format = "MQADMIN ";
			msg.report = 128;
			msg.persistence = 1 ;   //  persistent
			msg.writeInt(1) ;
			msg.writeInt(36) ;
			msg.writeInt(1) ;
			msg.writeInt(29) ;   //  stop channel command
			msg.writeInt(1) ;
			msg.writeInt(1) ;
			msg.writeInt(0) ;
			msg.writeInt(0) ;
			msg.writeInt(1) ;
			msg.writeInt(4);
			msg.writeInt(40);
			msg.writeInt(3501);
			msg.writeInt(0);
			msg.writeInt(20);
			for (int i=channelName.length(); i< 20; i++) {
				channelName = channelName.concat(" ");   //  pad to 20 Chars
			}
			msg.writeString(channelName);

			systemCommandQueue.put(msg, pmo);

			System.out.println("CorrelationId after sent = "+com.ibm.dse.base.JavaExtensions.decompressHexString(msg.messageId));
			int j = receive1(msg.messageId);
			return j; //  return completion of stop operation
		} catch (java.io.IOException e) {
			return 2;
		}
	}
}
