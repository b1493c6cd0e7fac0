/*
 * Connects to a message queue manager as a client, using the host, port, channel and queue names
 * read by initializeFrom, and carries application messages and channel admin commands over it.
 * establishConnection must run before any put or get: it opens one manager connection for sending
 * and one for receiving, opens the queues, and creates the shared put and get options that most
 * later calls use. Requests go to the send queue, and replies are read back from the reply queue,
 * matched by the request's message id used as correlation id. The channel methods write PCF
 * command messages to the system command queue and parse the replies from the channel queue.
 * establishConnectionDeadLetterQ adds a separate manager for the dead-letter queue, and
 * disconnectQueueManager can post a close marker that isCloseMessage recognises before it closes
 * everything.
 */
package com.ibm.dse.services.mq;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.DSECCException;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQManagedObject;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class ConnectionToMQMClient implements ConnectionToMQM {
  /**
   * Both managers are built in establishConnection from the same name and connection properties;
   * besides the send queue, the send one also opens the system command queue and the channel
   * queue.
   */
  private MQQueueManager fieldQueueManagerSend;
  private MQQueueManager fieldQueueManagerReceive;
  private MQQueueManager fieldDeadLetterQManager;
  private MQQueue fieldSendToQueue;
  private MQQueue fieldReplyToQueue;
  /**
   * Opened with the same open options as the send queue; the channel status and reset requests are
   * put here.
   */
  private MQQueue systemCommandQueue;
  /**
   * Stays null unless channelQName is configured; getChannelStatus and resetChannel call
   * establishConnection when they find it null.
   */
  private MQQueue channelQueue;
  private MQQueue fieldDeadLetterQ;
  /**
   * pmo and gmo stay null until establishConnection completes, and dlo until
   * establishConnectionDeadLetterQ completes; the getters and setters that read their options need
   * those calls first.
   */
  private MQPutMessageOptions pmo;
  private MQGetMessageOptions gmo;
  private MQGetMessageOptions dlo;
  private static final String systemCommandQueueName = "SYSTEM.ADMIN.COMMAND.QUEUE";
  public String fieldQMgrName;
  public String fieldSendToQName;
  public String fieldReplyToQName;
  public String channelQName;
  public String fieldDeadLetterQName;
  /**
   * Defaults used when the configuration tag leaves them out; initializeFrom can override the put,
   * get, send-queue and reply-queue values, but not the two dead-letter ones.
   */
  private int fieldSendToQOpenOptions = 16;
  private int fieldReplyToQOpenOptions = 1;
  private int fieldDeadLetterQOpenOptions = 1;
  private int fieldPutMessageOptionsOptions = 64; 
  private int fieldGetMessageOptionsOptions = 73729;
  private int fieldDeadLetterOptionsOptions = 8193;
  private String hostName;
  private String channel;
  /**
   * Used unless the tag supplies a "port" attribute.
   */
  private int port = 1414;
  
private static void reserved0316() {}
  
private static void reserved0366() {}
  
private static void reserved0377() {} 
  
private static void reserved0391() {}  
  
private static void reserved0437() {}  
  
private static void reserved0464() {}  
  
private static void reserved0474() {}  
  
private static void reserved0698() {}  
  
private static void reserved1UF1() {}   
  
    /**
     * Unless skipCloseMessage is set, an empty message carrying the close user id is put on the
     * reply queue through the send manager, where isCloseMessage will pick it out. Then both
     * queues are closed, and the managers are disconnected in the finally block even when the put
     * or a close throws.
     */
    public void disconnectQueueManager(boolean skipCloseMessage) throws MQException {
	try {
		if (!skipCloseMessage) {
			final String closeMessageUserId = "dseUserId";
			// put an empty message marked with the close user id on the reply queue
			MQQueue temp = fieldQueueManagerSend.accessQueue(fieldReplyToQName, 1040);
			MQMessage messageDescription = new MQMessage();
			messageDescription.userId = closeMessageUserId;
			((MQPutMessageOptions) getPutMessageOptions()).options = 1088;
			temp.put(messageDescription, (MQPutMessageOptions) getPutMessageOptions());
		}
		if (fieldSendToQueue != null)
		    fieldSendToQueue.close();
		if(fieldReplyToQueue != null)
			fieldReplyToQueue.close();
	} catch (MQException e) {
	    throw e;
	} finally {
	    // This runs on both success and failure, so a failed close still disconnects the managers
	    // before the exception reaches the caller.
	    if (((MQQueueManager) getQueueManagerSend()) != null)
			((MQQueueManager) getQueueManagerSend()).disconnect();
	    if (((MQQueueManager) getQueueManagerReceive()) != null)
			((MQQueueManager) getQueueManagerReceive()).disconnect();
	    // fieldDeadLetterQ is set only after its accessQueue succeeded, so the dead-letter manager
	    // is disconnected only when a dead-letter connection was fully made.
	    if ((fieldDeadLetterQ != null) && (((MQQueueManager) getQueueManagerDeadLetter()) != null))
			((MQQueueManager) getQueueManagerDeadLetter()).disconnect();
	}
    }

    /**
     * The send manager is created outside the try, so if it fails the exception leaves at once and
     * there is nothing to clean up. If any later step throws MQException, the error is traced,
     * both managers are closed with their own errors ignored, and the original exception is
     * rethrown.
     */
    public void establishConnection() throws MQException {
	// The keys hostname, port and channel are the client connection properties the MQ library
	// reads; port must be boxed as an Integer.
	Hashtable hashtable = new Hashtable();
	
	hashtable.put("hostname", hostName);
	hashtable.put("port", new Integer(port));
	hashtable.put("channel", channel);
	fieldQueueManagerSend = new MQQueueManager(fieldQMgrName, hashtable);
	try {
	    fieldQueueManagerReceive = new MQQueueManager(fieldQMgrName, hashtable);
	
	    fieldSendToQueue =
		fieldQueueManagerSend.accessQueue(
		    this.fieldSendToQName,
		    this.fieldSendToQOpenOptions);
	    fieldReplyToQueue =
		fieldQueueManagerReceive.accessQueue(
		    this.fieldReplyToQName,
		    this.fieldReplyToQOpenOptions);
	    // The command queue name is fixed, and the queue is opened with the send-queue open
	    // options.
	    systemCommandQueue=
			fieldQueueManagerSend.accessQueue(
				this.systemCommandQueueName,
		    	this.fieldSendToQOpenOptions);
	    if(channelQName!=null){
	    	channelQueue =
		fieldQueueManagerSend.accessQueue(
		    this.channelQName,
		    this.fieldReplyToQOpenOptions);
	    }
	    // The options are built only after every queue has opened, so a failed connection leaves
	    // pmo and gmo as they were before (null on the first call).
	    pmo = new MQPutMessageOptions();
	    gmo = new MQGetMessageOptions();
	    pmo.options = this.fieldPutMessageOptionsOptions;
	    gmo.options = this.fieldGetMessageOptionsOptions;
	} catch (MQException e) {
	    Trace.error(this.getClass().getName(),
		"Error estableciendo conexión MQ: "+e+". Host:"+ hostName +". Port:"+ port +". Channel:"+ channel);
			try {
				((MQManagedObject) fieldQueueManagerSend).close();
			} catch(Throwable t) {
			}
			try {
				((MQManagedObject) fieldQueueManagerReceive).close();
			} catch(Throwable t) {
			}
	    throw e;
	}
    }

    /**
     * Uses its own manager connection, built from the same properties. If the queue fails to open,
     * that manager is disconnected, any error from the disconnect is ignored, and the open error
     * is rethrown; dlo is created only on success.
     */
    public void establishConnectionDeadLetterQ() throws MQException {
	Hashtable hashtable = new Hashtable();
	
	hashtable.put("hostname", hostName);
	hashtable.put("port", new Integer(port));
	hashtable.put("channel", channel);
	
	fieldDeadLetterQManager = new MQQueueManager(fieldQMgrName, hashtable);
	try {
		fieldDeadLetterQ = fieldDeadLetterQManager.accessQueue(fieldDeadLetterQName,fieldDeadLetterQOpenOptions);
	} catch (MQException e) {
		try {
			fieldDeadLetterQManager.disconnect();
		} catch (MQException t) {
		}
		throw e;
	}
	dlo = new MQGetMessageOptions();
	dlo.options = this.fieldDeadLetterOptionsOptions;
    }

	//Channel name length
	private static final int CHANNEL_MAX_LENGTH = 20;
	/**
	 * Connects first if the channel queue is missing. It then builds an inquire-status request
	 * whose reply goes to channelQName on this queue manager, puts it on the command queue, and
	 * blocks in receive for the matching reply. It returns -1 if writing the message throws
	 * IOException.
	 */
	public int getChannelStatus(String channelName) throws MQException{
		if(channelQueue==null){
			this.establishConnection();
		}
		try{
			MQMessage putMsg = new MQMessage();
			
			putMsg.messageType = 1; //request
			putMsg.replyToQueueManagerName = this.fieldQMgrName;
			putMsg.replyToQueueName = this.channelQName;
			putMsg.format = "MQADMIN "; 
			putMsg.report=128; //pass message id
			putMsg.persistence = 1; //persistent
			
			//write PCF header
			putMsg.writeInt(1); //type: command
			// 36 bytes is the nine 4-byte integers written from here to the parameter count.
			putMsg.writeInt(36); //structure length
			putMsg.writeInt(1); //version
			putMsg.writeInt(42); //command: inquire channel status
			putMsg.writeInt(1); //message sequence number
			putMsg.writeInt(1); //control: last message
			putMsg.writeInt(0); //completion code
			putMsg.writeInt(0); //reason code
			putMsg.writeInt(1); //parameter count
			
			//write channel name parameter
			putMsg.writeInt(4); //type: string
			// 40 bytes is the five 4-byte integers of this parameter (20 bytes) plus the
			// 20-character name.
			putMsg.writeInt(40); //structure length
			putMsg.writeInt(3501); //parameter: channel name
			putMsg.writeInt(0); //coded character set id
			putMsg.writeInt(CHANNEL_MAX_LENGTH); //string length
			
			//pad channel name
			int channelLength=channelName.length();
			// Pads with spaces to exactly 20 characters, for example "CH1" (3) gets 17 spaces;
			// names of 20 or more characters are left as they are.
			while(channelLength<CHANNEL_MAX_LENGTH){
			  channelName=channelName.concat(" ");
			  channelLength++;
			}


			putMsg.writeString(channelName);//padded channel name
			systemCommandQueue.put(putMsg,pmo);
			// The put has filled in messageId, and receive uses it as the correlation id of the
			// reply it waits for.
			System.out.println("CorrelationId after sent = " + JavaExtensions.decompressHexString(putMsg.messageId));
			return receive(putMsg.messageId);
		}
		catch(IOException ioe){
			return -1;
		}
	}
	
	//Parameter id of the channel status
	private static final int ChannelStatus = 1527;
	/**
	* Process response of inquiring channel status. 
	* Return -1 if can't determine status of the channel. 
	*/
	public int receive(byte[] inPutMessageID){
		// Starts at -1 so that any path that never reads a status value reports "unknown".
		int channelStatus=-1;
		MQMessage message = new MQMessage();
		// The reply carries the request's message id as its correlation id, so setting it lets the
		// get select this reply when gmo's match options include the correlation id.
		message.correlationId = inPutMessageID;
		//wait without limit
		gmo.waitInterval=-1;
		
		try{
			channelQueue.get(message,gmo);

			//skip header fields before the parameter count
			message.readInt();
			// Together with the read above, these skip the first eight header integers; the ninth,
			// read next, is the parameter count.
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			int parameterCount = message.readInt();
			boolean found=false;
			int i=1;
			// Stops after the status parameter or after an unrecognised parameter type, whichever
			// comes first; otherwise it reads all parameterCount entries.
			while(i<=parameterCount && !found){
				int returnType = message.readInt();
				System.out.println("PCFType" + returnType );
				switch(returnType){
					// Integer parameter: structure length, parameter id, value. channelStatus
					// takes every integer parameter's value, and found is set only when the id is
					// the status id.
					case 3:
						message.readInt(); //structure length
						int integerType=message.readInt();
						channelStatus=message.readInt();
						if(integerType==ChannelStatus){
							found=true;
						}
						System.out.println("Parameter : "+integerType+" value : "+channelStatus);
						break;
				// String parameter: structure length, parameter id, character set id, then the
				// string length, which is read inline to size readString.
				case 4:
					message.readInt(); //structure length
					message.readInt(); //parameter
					message.readInt(); //coded character set id
					String returnValue=message.readString(message.readInt());
					System.out.println("status : "+returnValue);
					break;
					// The layout of any other type is not parsed here, so the loop ends and -1 is
					// reported.
					default:
					channelStatus=-1;
					found=true;
				}
				i++;
			}
			
		}
		catch(MQException mqe){ 
   			mqe.printStackTrace();
	  }
	  catch(IOException ioe){
	  	ioe.printStackTrace();

	  }
	  //if channel status has not been found clear the queue should a message been received
	  if(channelStatus==-1){
	  	try{
	  	channelQueue.get(message,gmo);
	  	}
	  	catch(MQException mqe){
  			mqe.printStackTrace();
	  	}
	  }
	  return channelStatus;
	}

	//reset channel response method
	public int receive1(byte[] inPutMessageID){
		int compCode = 0;
		int Reason = 0;
		MQMessage message = new MQMessage();
		message.correlationId = inPutMessageID;
		//wait without limit
		gmo.waitInterval=-1;
		
		try{
			channelQueue.get(message,gmo);

			//header
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			message.readInt();
			compCode = message.readInt();
			Reason = message.readInt();
			message.readInt();
		}
		catch(MQException mqe){ 
   			mqe.printStackTrace();
   			return mqe.completionCode;
	  }
	  catch(IOException ioe){
	  	ioe.printStackTrace();
	  	return 2;
	  }
	  // A non-zero completion code leads to one more get on the channel queue, and its errors are
	  // printed and ignored.
	  if(compCode!=0){
		try{
			 	channelQueue.get(message,gmo);
			  	}
		catch(MQException mqe){
  				mqe.printStackTrace();
			}
		}
	  if(Reason==4031){
		return 1;
	  }
	return compCode;
	}
	
	public int stopChannel(String channelName) throws MQException{
		return -1;
	}
	
	public int startChannel(String channelName) throws MQException{	
		return -1;
	}
	
	/**
	 * Same request build as getChannelStatus, but with the reset command. The reply is parsed by
	 * receive1, and 2 is returned on IOException, the same value receive1 gives for a read error.
	 */
	public int resetChannel(String channelName) throws MQException{
			if(channelQueue==null){
				this.establishConnection();
			}
			try{
				MQMessage putMsg = new MQMessage();
				
				putMsg.messageType = 1; //request
				putMsg.replyToQueueManagerName = this.fieldQMgrName;
				putMsg.replyToQueueName = this.channelQName;
				putMsg.format = "MQADMIN "; 
				putMsg.report=128; //pass message id
				putMsg.persistence = 1; //persistent
				
				//write PCF header
				putMsg.writeInt(1); //type: command
				putMsg.writeInt(36); //structure length
				putMsg.writeInt(1); //version
				putMsg.writeInt(27); //command: reset channel
				putMsg.writeInt(1); //message sequence number
				putMsg.writeInt(1); //control: last message
				putMsg.writeInt(0); //completion code
				putMsg.writeInt(0); //reason code
				putMsg.writeInt(1); //parameter count
				
				//write channel name parameter
			    putMsg.writeInt(4); //type: string
			    putMsg.writeInt(40); //structure length
			    putMsg.writeInt(3501); //parameter: channel name
			    putMsg.writeInt(0); //coded character set id
			    putMsg.writeInt(CHANNEL_MAX_LENGTH); //string length
				
				//pad channel name
				int channelLength=channelName.length();
				while(channelLength<CHANNEL_MAX_LENGTH){
				  channelName=channelName.concat(" ");
				  channelLength++;
				}


				putMsg.writeString(channelName);//padded channel name
				systemCommandQueue.put(putMsg,pmo);
				System.out.println("CorrelationId after sent = " + JavaExtensions.decompressHexString(putMsg.messageId));
				return receive1(putMsg.messageId);
			}
			catch(IOException ioe){
				return 2;
			}
	 }
	
	/**
	 * Like the one-argument reset, but it declares two parameters and appends the sequence number
	 * sn as an integer parameter after the padded channel name.
	 */
	public int resetChannel(String channelName,int sn) throws MQException{
			if(channelQueue==null){
				this.establishConnection();
			}
			try{
				MQMessage putMsg = new MQMessage();
				
				putMsg.messageType = 1; //request
				putMsg.replyToQueueManagerName = this.fieldQMgrName;
				putMsg.replyToQueueName = this.channelQName;
				putMsg.format = "MQADMIN "; 
				putMsg.report=128; //pass message id
				putMsg.persistence = 1; //persistent
				
				//write PCF header
				putMsg.writeInt(1); //type: command
				putMsg.writeInt(36); //structure length
				putMsg.writeInt(1); //version
				putMsg.writeInt(27); //command: reset channel
				putMsg.writeInt(1); //message sequence number
				putMsg.writeInt(1); //control: last message
				putMsg.writeInt(0); //completion code
				putMsg.writeInt(0); //reason code
				putMsg.writeInt(2); //parameter count
				
				//write channel name parameter
			    putMsg.writeInt(4); //type: string
			    putMsg.writeInt(40); //structure length
			    putMsg.writeInt(3501); //parameter: channel name
			    putMsg.writeInt(0); //coded character set id
			    putMsg.writeInt(CHANNEL_MAX_LENGTH); //string length
				
				//pad channel name
				int channelLength=channelName.length();
				while(channelLength<CHANNEL_MAX_LENGTH){
				  channelName=channelName.concat(" ");
				  channelLength++;
				}


				putMsg.writeString(channelName);//padded channel name
				//write message sequence number parameter
				putMsg.writeInt(3);//type: integer
				// 16 bytes is the four 4-byte integers of this integer parameter.
				putMsg.writeInt(16);//structure length
				putMsg.writeInt(1514);//parameter: message sequence number
				putMsg.writeInt(sn);//value
				systemCommandQueue.put(putMsg,pmo);
				System.out.println("CorrelationId after sent = " + JavaExtensions.decompressHexString(putMsg.messageId));
				return receive1(putMsg.messageId);
			}
			catch(IOException ioe){
				return 2;
			}
	}
	
    public Object getDeadLetterMessageOptions() {
		return dlo;
    }

    /**
     * dlo is null until establishConnectionDeadLetterQ succeeds.
     */
    public int getDeadLetterMessageOptionsOptions() {
		return dlo.options;
    }

    public String getDeadLetterQName() {
		return fieldDeadLetterQName;
    }

    public Object getDeadLetterQueue() {
		return fieldDeadLetterQ;
    }

    /**
     * Gets the next message the dead-letter options allow, with the wait and match settings
     * applied through the dead-letter setters.
     */
    public Object getFromDeadLetterQueue() throws MQException {
	MQMessage outmessage = new MQMessage();
	((MQQueue) getDeadLetterQueue()).get(
	    outmessage,
	    (MQGetMessageOptions) getDeadLetterMessageOptions());
	return outmessage;
    }

    /**
     * Takes the next message permitted by gmo, without setting any correlation id.
     */
    public Object getFromGetReplyQueue() throws MQException {
	MQMessage outmessage = new MQMessage();
	((MQQueue) getReplyToQueue()).get(
	    outmessage,
	    (MQGetMessageOptions) getGetMessageOptions());
	return outmessage;
    }
    
    /**
     * Presets the correlation id to the request's message id (for example, the one returned by
     * putToPutSendQueue) so the reply to that request can be selected; synchronized serialises
     * these calls on this object.
     */
    public synchronized Object getFromGetReplyQueue(byte[] inPutMessageID) throws MQException {
		MQMessage outmessage = new MQMessage();
    	outmessage.correlationId = inPutMessageID;
		((MQQueue) getReplyToQueue()).get(
	    outmessage,(MQGetMessageOptions) getGetMessageOptions());
		return outmessage;
    }

    public Object getGetMessageOptions() {
	return gmo;
    }

    public int getGetMessageOptionsOptions() {
	return gmo.options;
    }

    public Object getPutMessageOptions() {
	return pmo;
    }

    public int getPutMessageOptionsOptions() {
	return pmo.options;
    }

    public String getQMgrName() {
	return fieldQMgrName;
    }

    public Object getQueueManagerDeadLetter() {
	return fieldDeadLetterQManager;
    }

    public Object getQueueManagerReceive() {
	return fieldQueueManagerReceive;
    }

    public Object getQueueManagerSend() {
	return fieldQueueManagerSend;
    }

    public String getReplyToQName() {
	return fieldReplyToQName;
    }

    public Object getReplyToQueue() {
	return fieldReplyToQueue;
    }

    public String getSendToQName() {
	return fieldSendToQName;
    }

    public Object getSendToQueue() {
	return fieldSendToQueue;
    }

    /**
     * Stores configuration only and opens nothing. Attribute names are compared exactly and
     * case-sensitively, unknown names are ignored, and a repeated name keeps its last value.
     * Numeric attributes go through Integer.valueOf, so a non-numeric value throws
     * NumberFormatException.
     */
    public Object initializeFrom(Tag fromTag)
	throws IOException, DSEException {
	// Obtiene una enumeración de los atributos (TagAttribute)
	Enumeration enumeration = fromTag.getAttrList().elements();
	// Procesa la lista de Tag attributes
	while (enumeration.hasMoreElements()) {
	    // Obtiene el siguiente elemento (TagAttribute)
	    TagAttribute tagattribute = (TagAttribute) enumeration.nextElement();
	    // TagAttribute.getName(): Returns the name of the attribute.
	    if (tagattribute.getName().equals("QMgrName")) {
		// TagAttribute.getValue(): Returns the value of the attribute.
		this.fieldQMgrName = (String) tagattribute.getValue();
	    } else if (tagattribute.getName().equals("sendToQ")) {
		this.fieldSendToQName = (String) tagattribute.getValue();
	    } else if (tagattribute.getName().equals("replyToQ")) {
		this.fieldReplyToQName = (String) tagattribute.getValue();
		} else if (tagattribute.getName().equals("channelQ")) {
			this.channelQName = (String) tagattribute.getValue();
	    } else if (tagattribute.getName().equals("deadLetterQ")) {
		this.fieldDeadLetterQName = (String) tagattribute.getValue();
	    } else if (tagattribute.getName().equals("putMessageOptions")) {
		this.fieldPutMessageOptionsOptions =
		    Integer.valueOf((String) tagattribute.getValue()).intValue();
	    } else if (tagattribute.getName().equals("getMessageOptions")) {
		this.fieldGetMessageOptionsOptions =
		    Integer.valueOf((String) tagattribute.getValue()).intValue();
	    } else if (tagattribute.getName().equals("sendToQOpenOptions")) {
		this.fieldSendToQOpenOptions =
		    Integer.valueOf((String) tagattribute.getValue()).intValue();
	    } else if (tagattribute.getName().equals("replyToQOpenOptions")) {
		this.fieldReplyToQOpenOptions =
		    Integer.valueOf((String) tagattribute.getValue()).intValue();
	    } else if (tagattribute.getName().equals("hostName")) {
		this.hostName = (String) tagattribute.getValue();
	    } else if (tagattribute.getName().equals("channel")) {
		this.channel = (String) tagattribute.getValue();
	    } else if (tagattribute.getName().equals("port")) {
		this.port = Integer.valueOf((String) tagattribute.getValue()).intValue();
	    }
	}
	// Retorna la instancia actual (en proceso de inicialización)
	return this;
    }

    public boolean isCloseMessage(Object message) {
    // Returns false for a null userId.
    if(((MQMessage)message).userId != null) {
        // Trimmed so that blank padding in the fixed-length user id field does not stop the match
        // with the marker put by disconnectQueueManager.
        if(((MQMessage)message).userId.trim().equals("dseUserId")) {
            return true;
        }
    }
    return false;
    }

    public boolean isDeadLetterQReset() {
		// Returns false only when a dead-letter manager exists and is still connected.
		if ((getQueueManagerDeadLetter() != null) && ((MQQueueManager) getQueueManagerDeadLetter()).isConnected)
	    return false;
		return true;
    }

    public boolean isResetStatus() {
		// Returns false only when both managers exist and both are connected; any missing or
		// disconnected one gives true.
		if ((getQueueManagerSend() != null) && (getQueueManagerReceive() != null) && ((MQQueueManager) getQueueManagerSend()).isConnected && ((MQQueueManager) getQueueManagerReceive()).isConnected) {
			return false;
		}
		return true;
    }

    /**
     * Uses the shared pmo; the returned messageId is the one the put leaves in the message, ready
     * to pass to getFromGetReplyQueue(byte[]).
     */
    public byte[] putToPutSendQueue(Object message) throws MQException {
		((MQQueue) getSendToQueue()).put(
			(MQMessage) message,
			(MQPutMessageOptions) getPutMessageOptions());
		return ((MQMessage)message).messageId;
    }

    public byte[] putToPutSendQueue(String message) throws MQException, IOException {
    	MQMessage temp = new MQMessage();
		temp.messageType = 1; //request
		temp.replyToQueueManagerName = this.fieldQMgrName;
		temp.replyToQueueName = this.fieldReplyToQName;
		// writeUTF adds a 2-byte length before the modified UTF-8 bytes, so "AB" becomes 4 bytes
		// of message data.
		temp.writeUTF(message);
	((MQQueue) getSendToQueue()).put(
	    temp,
	    (MQPutMessageOptions) getPutMessageOptions());
		return temp.messageId;
    }

    /**
     * The argument must be an MQException or the cast throws. Completion code 1 maps to a harmless
     * error and any other code to a critical one, with the reason code as a decimal string; for
     * example, reason 2035 gives the code "2035".
     */
    public DSECCException returnException(Exception connectionToMQMexception) {
	if (((MQException) connectionToMQMexception).completionCode ==1) {
		return new DSECCException(
				DSEException.harmless,
				String.valueOf(((MQException) connectionToMQMexception).reasonCode),
				connectionToMQMexception.toString());
		} else {	
		return new DSECCException(
				DSEException.critical,
				String.valueOf(((MQException) connectionToMQMexception).reasonCode),
				connectionToMQMexception.toString());
		}
	}

    public String returnStringFromMessage(Object message) throws DSECCException {
		try {
		    // getDataLength counts only the bytes not yet read, so a message that has already been
		    // partly read gives just its remainder.
		    byte[] bytes = new byte[((MQMessage) message).getDataLength()];
		    ((MQMessage) message).readFully(bytes);
		    // ISO-8859-1 maps each byte to exactly one character, so the string length equals the
		    // number of bytes read.
		    return new String(bytes, "8859_1");
		} catch (IOException e) {
		    throw new DSECCException(
			DSEException.critical,
			"00000000",
			"Error getting String from message ,error : " + e);
		}
    }

    public void setDeadLetterMessageOptionsMatchOptions(int i) {
	dlo.matchOptions = i;
    }

    public void setDeadLetterMessageOptionsWaitInterval(int i) {
	dlo.waitInterval = i;
    }

    /**
     * These setters change the shared gmo, so they affect every later get that uses it, including
     * receive and receive1.
     */
    public void setGetMessageOptionsMatchOptions(int i) {
	gmo.matchOptions = i;
    }

    public void setGetMessageOptionsOptions(int i) {
	gmo.options = i;
    }

    public void setGetMessageOptionsWaitInterval(int i) {
	gmo.waitInterval = i;
    }

    public void setPutMessageOptionsOptions(int i) {
		pmo.options = i;
    }

    /**
     * Only the reference changes; queues already opened stay bound to the earlier manager.
     */
    public void setQueueManagerReceive(MQQueueManager manager) {
	fieldQueueManagerReceive = manager;
    }

    public void setQueueManagerSend(MQQueueManager manager) {
		fieldQueueManagerSend = manager;
	}

}
