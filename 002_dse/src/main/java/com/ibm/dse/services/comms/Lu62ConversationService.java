/*
 * Declares the calls that implementations provide, together with the string and numeric constants
 * those calls exchange. The calls open a conversation, send, read, confirm, flush, cancel, send
 * errors and close it, and there are setters for its modes and names. There is one add and remove
 * pair for each listener type. Several constants share values, and the numeric groups each restart
 * their numbering, so a value alone does not say which constant or group it came from. Lu62Message
 * starts its status at RESET, and its data and status codes at CM_NO_DATA_RECEIVED and
 * CM_NO_STATUS_RECEIVED.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.FormatElement;

/**
 * Communications service for performing LU6.2 conversations.
 **/
public interface Lu62ConversationService extends CommonCommunicationsService
{
	public static final String LU62_WRAPPER_DLL = "lu62wrap";
	public static final String WINDOWS_NT = "Windows NT";
	public static final String IBM_AIX = "AIX";
	public static final String IBM_OS2 = "IBM OS2";
	public static final String MVS = "OS/390";
	public static final String OUTGOING = "outgoing";
	public static final String SDN = "symbolicDestinationName";
	public static final String INCOMING = "incoming";
	public static final String TPNAME = "tpname";
	public static final String LUNAME = "luname";
	/**
	 * OPENED, CLOSED and ERROR have the same strings as CONVERSATION_ESTABLISHED,
	 * CONVERSATION_DOWN and ERROR_RECEIVED, so comparing values cannot tell these names apart.
	 * Note that CLOSED equals CONVERSATION_DOWN ("conversationDown"), not CONVERSATION_CLOSED
	 * ("conversationClosed").
	 */
	public static final String OPENED = "conversationEstablished";
	public static final String CLOSED = "conversationDown";
	public static final String ERROR = "errorReceived";
	/**
	 * These are upper-case conversation states. Lu62Message.getConversationStatus reports RESET
	 * when no status was set. The listen thread tests a conversation's status against the string
	 * "RECEIVE", which is the same value as RECEIVE here.
	 */
	public static final String RESET = "RESET";
	public static final String RESET_PENDING = "RESET_PENDING";
	public static final String INITIALIZE = "INITIALIZE";
	public static final String SEND = "SEND";
	public static final String SEND_PENDING = "SEND_PENDING";
	public static final String RECEIVE = "RECEIVE";
	public static final String CONFIRM = "CONFIRM";
	public static final String CONFIRM_SEND = "CONFIRM_SEND";
	public static final String CONFIRM_DEALLOCATE = "CONFIRM_DEALLOCATE";
	public static final String CONVERSATION_ESTABLISHED = "conversationEstablished";
	public static final String CONVERSATION_NOT_ESTABLISHED = "conversationNotEstablished";
	public static final String CONVERSATION_DOWN = "conversationDown";
	public static final String CONVERSATION_CLOSED = "conversationClosed";
	public static final String DATA = "data";
	public static final String DATA_CANCELLED = "dataCancelled";
	public static final String ERROR_RECEIVED = "errorReceived";
	public static final String CONFIRMED_RECEIVED = "confirmedReceived";
	public static final String LISTEN = "LISTEN";
	public static final String DEALLOCATE_CONVERSATION = "DEALLOCATE_CONVERSATION";
	public static final String ACCEPT_CONVERSATION = "ACCEPT_CONVERSATION";
	public static final String CONFIRM_CONVERSATION = "CONFIRM_CONVERSATION";
	/**
	 * The value here (ALLOC_ERROR) differs from the constant name, and REGISTER_ERROR, SEND_ERROR
	 * and SRT_ERROR work the same way. Search for both the name and the value when tracing where
	 * one of these strings is used.
	 */
	public static final String ALLOCATEERROR = "ALLOC_ERROR";
	public static final String REGISTERERROR = "REGISTER_ERROR";
	public static final String SENDERROR = "SEND_ERROR";
	public static final String COMPLETE = "COMPLETE";
	public static final String SRTERROR = "SRT_ERROR";
	// Informational message
	public static final String INFO = "Information - ";
	// System property name whose value is the operating system name
	public static final String OSNAME = "os.name";
	/**
	 * Each two-valued option is a boolean pair where the first constant is false and the second
	 * true. So CM_BLOCKING, CM_BASIC_CONVERSATION, CM_NONE and CM_RECEIVE_AND_WAIT are all false,
	 * and the same flag value means different things depending on the option.
	 */
	public static final boolean CM_BLOCKING = false;
	public static final boolean CM_NON_BLOCKING = true;
	public static final boolean CM_BASIC_CONVERSATION = false;
	public static final boolean CM_MAPPED_CONVERSATION = true;
	public static final boolean CM_NONE = false;
	public static final boolean CM_CONFIRM = true;
	public static final boolean CM_RECEIVE_AND_WAIT = false;
	public static final boolean CM_RECEIVE_IMMEDIATE = true;
	/**
	 * An array of this size made by Lu62Message.newBuffer can be longer than the data in it.
	 * Lu62Message.getBuffer returns only the first receivedLength chars.
	 */
	public static final int BUFFER_LENGTH = 4096;
	/**
	 * These are send types, 0 to 4. Each int group that follows restarts at 0, so a value only has
	 * meaning with its group. For example, 2 is CM_SEND_AND_CONFIRM here, CM_CONFIRM_RECEIVED as a
	 * status, CM_COMPLETE_DATA_RECEIVED as a data type, CM_DEALLOCATE_CONFIRM as a deallocate type
	 * and CM_ALLOCATE_FAILURE_RETRY as a return code.
	 */
	public static final int CM_BUFFER_DATA = 0;
	public static final int CM_SEND_AND_FLUSH = 1;
	public static final int CM_SEND_AND_CONFIRM = 2;
	public static final int CM_SEND_AND_PREP_TO_RECEIVE = 3;
	public static final int CM_SEND_AND_DEALLOCATE = 4;
	/**
	 * These are status-received codes, 0 to 12. Lu62Message starts fieldStatusReceived at
	 * CM_NO_STATUS_RECEIVED, which is 0.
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
	 * These are data-received types, 0 to 3. Lu62Message starts fieldDataReceivedType at
	 * CM_NO_DATA_RECEIVED, which is 0.
	 */
	public static final int CM_NO_DATA_RECEIVED = 0;
	public static final int CM_DATA_RECEIVED = 1;
	public static final int CM_COMPLETE_DATA_RECEIVED = 2;
	public static final int CM_INCOMPLETE_DATA_RECEIVED = 3;
	/**
	 * These are deallocate types, 0 to 3. They reuse numbers from the send types, so
	 * CM_DEALLOCATE_FLUSH and CM_SEND_AND_FLUSH are both 1.
	 */
	public static final int CM_DEALLOCATE_SYNC_LEVEL = 0;
	public static final int CM_DEALLOCATE_FLUSH = 1;
	public static final int CM_DEALLOCATE_CONFIRM = 2;
	public static final int CM_DEALLOCATE_ABEND = 3;
	/**
	 * Return codes start here, with CM_OK as 0. No constant in this interface has the value 4, 12
	 * to 16, 29 or 50 to 52, so a code with one of those values has no name here.
	 */
	public static final int CM_OK = 0;
	public static final int CM_ALLOCATE_FAILURE_NO_RETRY = 1;
	public static final int CM_ALLOCATE_FAILURE_RETRY = 2;
	public static final int CM_CONVERSATION_TYPE_MISMATCH = 3;
	public static final int CM_PIP_NOT_SPECIFIED_CORRECTLY = 5;
	public static final int CM_SECURITY_NOT_VALID = 6;
	/**
	 * Spelling variants share a value: 7 for the three sync-level LU and SYS names, 8 for the two
	 * PGM names, and 9 for both spellings of TPN not recognized. Mapping a code back to a name
	 * therefore cannot single one of them out.
	 */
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
	 * The backout codes are kept apart from the rest, at 100 and at 130 to 137.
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
	public static final int PLACEHOLDER = 0;

/**
 * Each of the eight listener types has its own add method here and a matching remove method
 * further down.
 */
void addConfirmedReceivedListener(ConfirmedReceivedListener newListener);

void addConversationClosedListener(ConversationClosedListener newListener);

void addConversationDownListener(ConversationDownListener newListener);

void addConversationEstablishedListener(ConversationEstablishedListener newListener);

void addConversationNotEstablishedListener(ConversationNotEstablishedListener newListener);

void addDataCancelledListener(DataCancelledListener newListener);

void addDataListener(DataListener newListener);

void addErrorReceivedListener(ErrorReceivedListener newListener);

/**
 * cancelConversation, confirm, flush and the other low-level calls declare the two checked DSELu62
 * exceptions. The higher-level calls such as closeConversation, establishConversation, readData
 * and send declare DSEException instead, so callers must catch different types depending on the
 * call.
 */
void cancelConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

void closeConversation() throws DSEException;

void confirm() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

/**
 * This overload takes no arguments. The next one takes a text string, and both declare
 * DSEException.
 */
void establishConversation() throws DSEException;

void establishConversation(String text) throws DSEException;

void flush() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

String getConversationId();

String getConversationStatus();

/**
 * This is paired with setInUse below. Both use a plain boolean.
 */
boolean getInUse();

void initInstance() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

/**
 * Unlike the readData overloads, peekData declares no checked exception, so callers need no try or
 * catch for it.
 */
public Lu62Message peekData();

/**
 * readData has four overloads: no argument, a long timeout, or a Context with either a
 * FormatElement or a message name or id. Each returns an Lu62Message whose getBuffer holds only
 * the first receivedLength chars.
 */
Lu62Message readData() throws DSEException;

Lu62Message readData(long timeOut) throws DSEException;

Lu62Message readData(Context context, FormatElement message) throws DSEException;

Lu62Message readData(Context context, String messageNameOrId) throws DSEException;

/**
 * This returns an Lu62Message, the same type as readData, and declares DSEException.
 */
Lu62Message receiveAndRequestToSend() throws DSEException;

void removeConfirmedReceivedListener(ConfirmedReceivedListener newListener);

void removeConversationClosedListener(ConversationClosedListener newListener);

void removeConversationDownListener(ConversationDownListener newListener);

void removeConversationEstablishedListener(ConversationEstablishedListener newListener);

void removeConversationNotEstablishedListener(ConversationNotEstablishedListener newListener);

void removeDataCancelledListener(DataCancelledListener newListener);

void removeDataListener(DataListener newListener);

void removeErrorReceivedListener(ErrorReceivedListener newListener);

/**
 * send and sendAndPrepareToReceive each come in the same three forms: a Context with a
 * FormatElement, a Context with a message name or id, or a raw String buffer.
 */
void send(Context context, FormatElement message) throws DSEException;

void send(Context context, String messageNameOrId) throws DSEException;

void send(String buffer) throws DSEException;

void sendAndPrepareToReceive(Context context, FormatElement message) throws DSEException;

void sendAndPrepareToReceive(Context context, String messageNameOrId) throws DSEException;

void sendAndPrepareToReceive(String buffer) throws DSEException;

/**
 * sendCancel takes a string to send, unlike sendConfirmed and sendError, which take no arguments.
 */
void sendCancel(String stringToSend) throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

void sendConfirmed() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

void sendError() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

/**
 * These setters take plain booleans and declare no checked exceptions. setLUName is the one setter
 * that declares the two DSELu62 exceptions.
 */
void setAutomaticConversationEstablishment(boolean newAutomaticConversationEstablishment);

void setConfirmMode(boolean newConfirmMode);

void setFlushMode(boolean newFlushMode);

void setInUse(boolean newInUse);

void setLUName(String newLUName) throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

void setManageResponses(boolean newValue);

void setOutgoing(boolean newOutgoing);

void setSymbolicDestinationName(String newSymbolicDestinationName);

void setSynchronousMode(boolean newSynchronousMode);

void setTpName(String newTpName);

/**
 * terminate declares only DSELu62InternalErrorException, while most of the low-level calls also
 * declare DSELu62InvalidRequestException.
 */
void terminate() throws DSELu62InternalErrorException;
}
