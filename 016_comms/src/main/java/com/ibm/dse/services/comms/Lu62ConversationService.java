package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEException;

/**
 * The Lu62ConversationService interface represents the set of methods that make
 * up an LU 6.2 conversation. One, and only one, internal thread will receive
 * data on this conversation.
 *
 * @see com.ibm.dse.services.comms.CommonCommunicationsService
 *
 */
public interface Lu62ConversationService extends CommonCommunicationsService
{

	/**
	 * Name of the Windows NT Operating System.
	 */
	public static final String WINDOWS_NT = "Windows NT";
	/**
	 * Name of the IBM Operating System.
	 */
	public static final String IBM_AIX = "AIX";
	/**
	 * Name of other IBM Operating System.
	 */
	public static final String IBM_OS2 = "IBM OS2";
	/**
	 * Name of another IBM Operating System.
	 */
	public static final String MVS = "OS/390";
	/**
	 * Name of another IBM Operating System.
	 */
	public static final String zOS = "z/OS";
	/**
	 * Name of another IBM Operating System.
	 */
	public static final String OS400 = "OS/400";

	/**
	 * Conversation will be outgoing.
	 */
	public static final String OUTGOING = "outgoing";
	/**
	 * Key of the symbolic destination name.
	 */
	public static final String SDN = "symbolicDestinationName";

	/**
	 * Conversation will be incoming.
	 */
	public static final String INCOMING = "incoming";
	/**
	 * Key of the transaction program name.
	 */
	public static final String TPNAME = "tpname";
	/**
	 * Key of the LU name.
	 */
	public static final String LUNAME = "luname";
	/**
	 * The opened keyword which defines the LU 6.2 CAPI entry for checking
	 * whether a conversation has occurred or not.
	 */
	public static final String OPENED			= "conversationEstablished";
	/**
	 * The closed keyword which defines the LU 6.2 CAPI entry for checking
	 * whether a conversation has deallocated or not.
	 */
	public static final String CLOSED			= "conversationDown";
	/**
	 * The error keyword which defines the LU 6.2 CAPI entry for checking
	 * whether a conversation is in an error state or not.
	 */
	public static final String ERROR			= "errorReceived";
	
	/**
	 * Conversation states, compared by value with equals(); a status that was never set on an
	 * Lu62Message reads back as RESET, and the listen thread waits until the status equals
	 * RECEIVE.
	 */
	public static final String			RESET						= "RESET";
	public static final String			RESET_PENDING				= "RESET_PENDING";
	public static final String			INITIALIZE					= "INITIALIZE";
	public static final String			SEND						= "SEND";
	public static final String			SEND_PENDING				= "SEND_PENDING";
	public static final String			RECEIVE						= "RECEIVE";
	public static final String			CONFIRM						= "CONFIRM";
	public static final String			CONFIRM_SEND				= "CONFIRM_SEND";
	public static final String			CONFIRM_DEALLOCATE			= "CONFIRM_DEALLOCATE";
	
	/**
	 * Event keywords. CONVERSATION_ESTABLISHED, CONVERSATION_DOWN and ERROR_RECEIVED hold the same
	 * strings as OPENED, CLOSED and ERROR, so a match by value cannot tell these pairs apart.
	 */
	public static final String			CONVERSATION_ESTABLISHED	= "conversationEstablished";
	public static final String			CONVERSATION_NOT_ESTABLISHED= "conversationNotEstablished";
	public static final String			CONVERSATION_DOWN			= "conversationDown";
	public static final String			CONVERSATION_CLOSED			= "conversationClosed";
	public static final String			DATA						= "data";
	public static final String			DATA_CANCELLED				= "dataCancelled";
	public static final String			ERROR_RECEIVED				= "errorReceived";
	public static final String			CONFIRMED_RECEIVED			= "confirmedReceived";

	/**
	 * Request names, kept in upper case like the state names rather than in the camel case of the
	 * event keywords.
	 */
	public static final String			LISTEN						= "LISTEN";
	public static final String			DEALLOCATE_CONVERSATION		= "DEALLOCATE_CONVERSATION";
	public static final String			ACCEPT_CONVERSATION			= "ACCEPT_CONVERSATION";
	public static final String			CONFIRM_CONVERSATION		= "CONFIRM_CONVERSATION";

	/**
	 * The constant for the name of the Lu62WrapperDLL (not including the "DLL"
	 * on the end of the name).
	 */
	public static final String LU62_WRAPPER_DLL = "lu62wrap";

	// Constants used for conversations
	public static final String ALLOCATEERROR = "ALLOC_ERROR";
	/**
	 * String results of conversation operations. INFO ends in " - " so it can prefix a message
	 * directly, and OSNAME is the system property key whose value is compared against the
	 * operating system names above.
	 */
	public static final String REGISTERERROR = "REGISTER_ERROR";
	public static final String SENDERROR = "SEND_ERROR";
	public static final String COMPLETE = "COMPLETE";
	public static final String SRTERROR = "SRT_ERROR";
	public static final String INFO = "Information - ";
	public static final String OSNAME = "os.name";

	/**
	 * Several options share one boolean value (CM_BLOCKING, CM_NONE, CM_RECEIVE_AND_WAIT and
	 * CM_BASIC_CONVERSATION are all false), so a value means something only together with the
	 * setting it is passed to.
	 */
	public static final boolean CM_BLOCKING = false;
	public static final boolean CM_NON_BLOCKING = true;
	public static final boolean CM_NONE = false;
	public static final boolean CM_CONFIRM = true;
	public static final boolean CM_RECEIVE_AND_WAIT = false;
	public static final boolean CM_RECEIVE_IMMEDIATE = true;
	public static final boolean CM_BASIC_CONVERSATION = false;
	public static final boolean CM_MAPPED_CONVERSATION = true;
	/**
	 * Lu62Message.setBuffer compares against this length, but every buffer it stores is sized to
	 * the string it is given, so this is not an upper limit on message size.
	 */
	public static final int BUFFER_LENGTH = 4096;
	/**
	 * Send types, 0 to 4 in this order; the values are kept as plain ints, so they must not be
	 * renumbered.
	 */
	public static final int CM_BUFFER_DATA = 0;
	public static final int CM_SEND_AND_FLUSH = 1;
	public static final int CM_SEND_AND_CONFIRM = 2;
	public static final int CM_SEND_AND_PREP_TO_RECEIVE = 3;
	public static final int CM_SEND_AND_DEALLOCATE = 4;
	/**
	 * Status-received values, 0 to 12; CM_NO_STATUS_RECEIVED is 0, which is also the default of
	 * Lu62Message.fieldStatusReceived.
	 */
	public static final int CM_NO_STATUS_RECEIVED = 0;
	public static final int CM_SEND_RECEIVED = 1;
	public static final int CM_CONFIRM_RECEIVED = 2;
	public static final int CM_CONFIRM_SEND_RECEIVED = 3;
	public static final int CM_CONFIRM_DEALLOC_RECEIVED = 4;
	public static final int CM_TAKE_COMMIT = 5;
	public static final int CM_TAKE_COMMIT_SEND = 6;
	public static final int CM_TAKE_COMMIT_DEALLOCATE = 7;
	public static final int CM_TAKE_COMMIT_DATA_OK = 8;
	public static final int CM_TAKE_COMMIT_SEND_DATA_OK = 9;
	public static final int CM_TAKE_COMMIT_DEALLOC_DATA_OK = 10;
	public static final int CM_PREPARE_OK = 11;
	public static final int CM_JOIN_TRANSACTION = 12;

	/**
	 * Data-received types, 0 to 3; 0 is also the default of Lu62Message.fieldDataReceivedType, so
	 * a fresh message reads as CM_NO_DATA_RECEIVED.
	 */
	public static final int CM_NO_DATA_RECEIVED = 0;
	public static final int CM_DATA_RECEIVED = 1;
	public static final int CM_COMPLETE_DATA_RECEIVED = 2;
	public static final int CM_INCOMPLETE_DATA_RECEIVED = 3;

	/**
	 * Deallocate types, 0 to 3.
	 */
	public static final int CM_DEALLOCATE_SYNC_LEVEL = 0;
	public static final int CM_DEALLOCATE_FLUSH = 1;
	public static final int CM_DEALLOCATE_CONFIRM = 2;
	public static final int CM_DEALLOCATE_ABEND = 3;

	/**
	 * Return codes. Some names share a value (7 has three names, 8 and 9 two each), so a switch on
	 * these codes may use only one name per value, because Java rejects duplicate case labels.
	 * Values such as 4, 12 to 16, 29 and 50 to 52 have no constant here.
	 */
	public static final int CM_OK = 0;
	public static final int CM_ALLOCATE_FAILURE_NO_RETRY = 1;
	public static final int CM_ALLOCATE_FAILURE_RETRY = 2;
	public static final int CM_CONVERSATION_TYPE_MISMATCH = 3;
	public static final int CM_PIP_NOT_SPECIFIED_CORRECTLY = 5;
	public static final int CM_SECURITY_NOT_VALID = 6;
	public static final int CM_SYNC_LVL_NOT_SUPPORTED_LU = 7;
	public static final int CM_SYNC_LVL_NOT_SUPPORTED_SYS = 7;
	public static final int CM_SYNC_LEVEL_NOT_SUPPORTED_LU = 7;
	public static final int CM_SYNC_LVL_NOT_SUPPORTED_PGM = 8;
	public static final int CM_SYNC_LEVEL_NOT_SUPPORTED_PGM = 8;
	public static final int CM_TPN_NOT_RECOGNIZED = 9;
	public static final int CM_TPN_NOT_RECOGNISED = 9;
	public static final int CM_TP_NOT_AVAILABLE_NO_RETRY = 10;
	public static final int CM_TP_NOT_AVAILABLE_RETRY = 11;
	public static final int CM_DEALLOCATED_ABEND = 17;
	public static final int CM_DEALLOCATED_NORMAL = 18;
	public static final int CM_PARAMETER_ERROR = 19;
	public static final int CM_PRODUCT_SPECIFIC_ERROR = 20;
	public static final int CM_PROGRAM_ERROR_NO_TRUNC = 21;
	public static final int CM_PROGRAM_ERROR_PURGING = 22;
	public static final int CM_PROGRAM_ERROR_TRUNC = 23;
	public static final int CM_PROGRAM_PARAMETER_CHECK = 24;
	public static final int CM_PROGRAM_STATE_CHECK = 25;
	public static final int CM_RESOURCE_FAILURE_NO_RETRY = 26;
	public static final int CM_RESOURCE_FAILURE_RETRY = 27;
	public static final int CM_UNSUCCESSFUL = 28;
	public static final int CM_DEALLOCATED_ABEND_SVC = 30;
	public static final int CM_DEALLOCATED_ABEND_TIMER = 31;
	public static final int CM_SVC_ERROR_NO_TRUNC = 32;
	public static final int CM_SVC_ERROR_PURGING = 33;
	public static final int CM_SVC_ERROR_TRUNC = 34;
	public static final int CM_OPERATION_INCOMPLETE = 35;
	public static final int CM_SYSTEM_EVENT = 36;
	public static final int CM_OPERATION_NOT_ACCEPTED = 37;
	public static final int CM_CONVERSATION_ENDING = 38;
	public static final int CM_SEND_RCV_MODE_NOT_SUPPORTED = 39;
	public static final int CM_BUFFER_TOO_SMALL = 40;
	public static final int CM_EXP_DATA_NOT_SUPPORTED = 41;
	public static final int CM_DEALLOC_CONFIRM_REJECT = 42;
	public static final int CM_ALLOCATION_ERROR = 43;
	public static final int CM_RETRY_LIMIT_EXCEEDED = 44;
	public static final int CM_NO_SECONDARY_INFORMATION = 45;
	public static final int CM_SECURITY_NOT_SUPPORTED = 46;
	public static final int CM_SECURITY_MUTUAL_FAILED = 47;
	public static final int CM_CALL_NOT_SUPPORTED = 48;
	public static final int CM_PARM_VALUE_NOT_SUPPORTED = 49;
	public static final int CM_CONVERSATION_CANCELLED = 53;

	/**
	 * Return codes from 100 upward are the backout variants and do not overlap the range above.
	 */
	public static final int CM_TAKE_BACKOUT = 100;
	public static final int CM_DEALLOCATED_ABEND_BO = 130;
	public static final int CM_DEALLOCATED_ABEND_SVC_BO = 131;
	public static final int CM_DEALLOCATED_ABEND_TIMER_BO = 132;
	public static final int CM_RESOURCE_FAIL_NO_RETRY_BO = 133;
	public static final int CM_RESOURCE_FAILURE_RETRY_BO = 134;
	public static final int CM_DEALLOCATED_NORMAL_BO = 135;
	public static final int CM_CONV_DEALLOC_AFTER_SYNCPT = 136;
	public static final int CM_INCLUDE_PARTNER_REJECT_BO = 137;

	/**
	 * Returns the conversation id.
	 * @return java.lang.String
	 */
	public java.lang.String getConversationId();
	/**
	 * Returns the conversation status.
	 * @return java.lang.String
	 */
	public java.lang.String getConversationStatus();
	/**
	 * Returns the inUse property.
	 * @return boolean
	 */
	public boolean getInUse();

	/**
	 * Counterpart of getInUse.
	 */
	public void setInUse(boolean inUse);
	/**
	 * Sets the manageResponses property.
	 * @param manageResponses The manageResponses to set
	 */
	public void setManageResponses(boolean manageResponses);

	/**
	 * Sets the outgoing property.
	 * @param outgoing The outgoing to set
	 */
	public void setOutgoing(boolean outgoing);

	/**
	 * Sets the symbolicDestinationName property.
	 * @param symbolicDestinationName The symbolicDestinationName to set
	 */
	public void setSymbolicDestinationName(String symbolicDestinationName);

	/**
	 * Sets the tpName property.
	 * @param tpName The tpName to set
	 */
	public void setTpName(String tpName);

	/**
	 * Closes a conversation.
	 *
	 */
	public void closeConversation() throws DSEException;


	/**
	 * Used to cancel a conversation.
	 */
	public void cancelConversation()
	   throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

	/**
	 * Used to confirm a conversation.
	 */
	public void confirm()
	   throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

	/**
	 * Allows the Agent to establish a conversation with the LU 6.2 application
	 * using the specified key.
	 * @param sdnValue to be used to establish the conversation
	 */
	public void establishConversation(String sdnValue)
		throws DSEException;
    	
	/**
	 * Allows the Agent to establish a conversation with the LU 6.2 application
	 */
	public void establishConversation()
		throws DSEException;


	/**
	 * Used to flush a conversation.
	 */
	public void flush()
	   throws DSELu62InternalErrorException, DSELu62InvalidRequestException;


	/**
	 * Used to send an error.
	 */
	public void sendError()
	   throws DSELu62InternalErrorException, DSELu62InvalidRequestException;
	
	/**
	 * Allows the agent to send the specified data to the underlying connected
	 * application.
	 */
	public void send(String data)
		throws DSEException;

	/**
	 * Sends data taken from the given context.
	 */
	public void send(
		com.ibm.dse.base.Context context,
		String data)
		throws
			DSEException;

	/**
	 * Sends a FormatElement formatted from the given context.
	 */
	public void send(
		com.ibm.dse.base.Context context,
		com.ibm.dse.base.FormatElement formatElement)
		throws
			DSEException;

	/**
	 * Allows the specified data to be sent to the underlying
	 * application.
	 */
	public void sendAndPrepareToReceive(String data)
		throws DSEException;


	/**
	 * Sends data taken from the given context, then prepares to receive.
	 */
	public void sendAndPrepareToReceive(
		com.ibm.dse.base.Context context,
		String data)
		throws
			DSEException;

	/**
	 * Sends a FormatElement, then prepares to receive
	 */
	public void sendAndPrepareToReceive(
		com.ibm.dse.base.Context context,
		com.ibm.dse.base.FormatElement formatElement)
		throws
			DSEException;

	/**
	 * Used to read data that is pending on this conversation.
	 */
	// In CPIC, We can test for pending data using CM_NON_BLOCKING and looping
	// until no pending data is available.
	public Lu62Message readData()
		throws DSEException;

	/**
	 * Used to read data from the incoming data queue that is pending on this
	 * conversation for the specified length of time.
	 *
	 *
	 * @param timeout Representing a set length of time to pend on data being available
	 *          on the incoming data queue.
	 */
	// In CPIC, We can test for pending data using CM_NON_BLOCKING and looping
	// until no pending data is available.
	public Lu62Message readData(long timeout)
		throws DSEException;

	/**
	 * Reads a record into the given context.
	 */
	public Lu62Message readData(
		com.ibm.dse.base.Context context,
		com.ibm.dse.base.FormatElement formatElement)
		throws
			DSEException;

	/**
	 * Reads a record into the given context.
	 */
	public Lu62Message readData(
		com.ibm.dse.base.Context context,
		String data)
		throws
			DSEException;

	/**
	 * Receives data on this conversation and requests to send.
	 */
	public Lu62Message receiveAndRequestToSend()
		throws DSEException;

	/**
	 * Used to send a cancel to this conversation.
	 *
	 * @param aData contains the data to cancel with.
	 */
	public void sendCancel(String aData)
		throws DSELu62InternalErrorException, DSELu62InvalidRequestException;
	/**
	 * Used to confirm a send on this conversation.
	 */
	public void sendConfirmed()
		throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

	/**
	 * Allows the agent to set this conversation to send in confirm mode.
	 */
	public void setConfirmMode(boolean mode);

	/**
	 * Allows the agent to set this conversation to flush itself before pending.
	 */
	public void setFlushMode(boolean mode);
	/**
	 * Sets the LU name of the conversation to use.  This is only required if the
	 * partner LU must be specified.
	 *
	 * @param name contains the LU name to use.
	 */
	public void setLUName(String name)
		throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

	/**
	 * Allows the Agent to set the mode of the conversation for use on the next
	 * send.
	 */
	public void setSynchronousMode(boolean mode);
	/**
	 * Adds the passed ConfirmedReceivedListener object to this
	 * event broadcaster's collection.
	 */
	public void addConfirmedReceivedListener(ConfirmedReceivedListener listener);
	/**
	 * Adds the passed ConversationClosedListener object to this
	 * event broadcaster's collection.
	 */
	public void addConversationClosedListener(ConversationClosedListener listener);
	/**
	 * Adds the passed ConversationDownListener object to this
	 * event broadcaster's collection.
	 */
	public void addConversationDownListener(ConversationDownListener listener);
	/**
	 * Adds the passed ConversationEstablishedListener object to this
	 * event broadcaster's collection.
	 */
	public void addConversationEstablishedListener(ConversationEstablishedListener listener);
	/**
	 * Adds the passed ConversationNotEstablishedListener object to this
	 * event broadcaster's collection.
	 */
	public void addConversationNotEstablishedListener(ConversationNotEstablishedListener listener);
	/**
	 * Adds the passed DataCancelledListener object to this
	 * event broadcaster's collection.
	 */
	public void addDataCancelledListener(DataCancelledListener listener);
	/**
	 * Adds the passed DataListener object to this
	 * event broadcaster's collection.
	 */
	public void addDataListener(DataListener listener);
	/**
	 * Adds the passed ErrorReceivedListener object to this
	 * event broadcaster's collection.
	 */
	public void addErrorReceivedListener(ErrorReceivedListener listener);

	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeConfirmedReceivedListener(ConfirmedReceivedListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeConversationClosedListener(ConversationClosedListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeConversationDownListener(ConversationDownListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeConversationEstablishedListener(ConversationEstablishedListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeConversationNotEstablishedListener(ConversationNotEstablishedListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeDataCancelledListener(DataCancelledListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeDataListener(DataListener listener);
	/**
	 * Removes the passed broadcast message object from this
	 * event broadcaster's collection.
	 */
	public void removeErrorReceivedListener(ErrorReceivedListener listener);


	public Lu62Message peekData();

	/**
	 * Used to terminate this conversation and stop all activities.
	 *
	 *
	 */
	public void terminate()
	   throws DSELu62InternalErrorException;

	/**
	 * Used to initialize a new instance of this conversation.
	 *
	 */
	public void initInstance()
		throws DSELu62InternalErrorException, DSELu62InvalidRequestException;


	/**
	 * Allows the user to enable or disable automatic conversation establishment.
	 * @param flag boolean
	 */
	public void setAutomaticConversationEstablishment(boolean flag);
}
