/*
 * Declares the operations of a Lu62 conversation service, which extends
 * CommonCommunicationsService, along with the constants that its callers and implementations
 * share. The string constants name conversation states, event kinds, configuration values and
 * platforms. The boolean constants name the two settings of on/off options. The int constants give
 * send types, status and data-received codes, deallocate types and return codes. Listeners are
 * added and removed in matching pairs, and the setters configure the conversation. The remaining
 * methods establish, send, read, confirm, cancel and close it, and reads hand back Lu62Message
 * objects.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.FormatElement;

public interface Lu62ConversationService extends CommonCommunicationsService
{
  public static final int RESERVED = 0;
  /**
   * Plain string values: a library name followed by four platform names. MVS is held as "OS/390",
   * not as its constant name.
   */
  public static final String LU62_WRAPPER_DLL = "lu62wrap";
  public static final String WINDOWS_NT = "Windows NT";
  public static final String IBM_AIX = "AIX";
  public static final String IBM_OS2 = "IBM OS2";
  public static final String MVS = "OS/390";
  /**
   * The constant names SDN, TPNAME and LUNAME differ from their values, so a comparison must use
   * the value, for example "symbolicDestinationName" rather than "SDN".
   */
  public static final String OUTGOING = "outgoing";
  public static final String SDN = "symbolicDestinationName";
  public static final String INCOMING = "incoming";
  public static final String TPNAME = "tpname";
  public static final String LUNAME = "luname";
  /**
   * These are upper-case conversation-state names. Lu62Message starts its status at "RESET", and
   * Lu62ListenConversationThread compares the status with "RECEIVE" before it reads, so these
   * spellings must stay exactly as they are.
   */
  public static final String RESET = "RESET";
  public static final String RESET_PENDING = "RESET_PENDING";
  public static final String INITIALIZE = "INITIALIZE";
  public static final String SEND = "SEND";
  public static final String RECEIVE = "RECEIVE";
  public static final String CONFIRM = "CONFIRM";
  public static final String CONFIRM_SEND = "CONFIRM_SEND";
  public static final String CONFIRM_DEALLOCATE = "CONFIRM_DEALLOCATE";
  /**
   * These camel-case event names are spelled to match the eight listener kinds taken by the add
   * and remove methods below, for example DATA with DataListener and ERROR_RECEIVED with
   * ErrorReceivedListener.
   */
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
   * Each pair names the false and true setting of one option, so the same boolean means different
   * things in different pairs. CM_BLOCKING, CM_NONE, CM_RECEIVE_AND_WAIT and CM_BASIC_CONVERSATION
   * are all false. Pass the constant from the matching pair, e.g. CM_MAPPED_CONVERSATION to
   * setMappedConversation.
   */
  public static final boolean CM_BLOCKING = false;
  public static final boolean CM_NON_BLOCKING = true;
  public static final boolean CM_NONE = false;
  public static final boolean CM_CONFIRM = true;
  public static final boolean CM_RECEIVE_AND_WAIT = false;
  public static final boolean CM_RECEIVE_IMMEDIATE = true;
  public static final boolean CM_BASIC_CONVERSATION = false;
  public static final boolean CM_MAPPED_CONVERSATION = true;
  public static final int BUFFER_LENGTH = 4096;
  /**
   * Send types are numbered 0 to 4 in a single run.
   */
  public static final int CM_BUFFER_DATA = 0;
  public static final int CM_SEND_AND_FLUSH = 1;
  public static final int CM_SEND_AND_CONFIRM = 2;
  public static final int CM_SEND_AND_PREP_TO_RECEIVE = 3;
  public static final int CM_SEND_AND_DEALLOCATE = 4;
  /**
   * Status-received codes run from 0 to 12, so code that switches on them must handle values above
   * 4 as well as the send and confirm cases.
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
   * The data-received types (0 to 3) and the deallocate types below (0 to 3) reuse numbers from
   * the other groups, so a bare number does not show which group it belongs to.
   */
  public static final int CM_NO_DATA_RECEIVED = 0;
  public static final int CM_DATA_RECEIVED = 1;
  public static final int CM_COMPLETE_DATA_RECEIVED = 2;
  public static final int CM_INCOMPLETE_DATA_RECEIVED = 3;
  public static final int CM_DEALLOCATE_SYNC_LEVEL = 0;
  public static final int CM_DEALLOCATE_FLUSH = 1;
  public static final int CM_DEALLOCATE_CONFIRM = 2;
  public static final int CM_DEALLOCATE_ABEND = 3;
  /**
   * CM_OK is 0 and every other return code here is positive, with the codes from 100 upward mostly
   * carrying backout names.
   */
  public static final int CM_OK = 0;
  public static final int CM_ALLOCATE_FAILURE_NO_RETRY = 1;
  public static final int CM_ALLOCATE_FAILURE_RETRY = 2;
  public static final int CM_CONVERSATION_TYPE_MISMATCH = 3;
  public static final int CM_PIP_NOT_SPECIFIED_CORRECTLY = 5;
  public static final int CM_SECURITY_NOT_VALID = 6;
  /**
   * Several names share one value. CM_SYNC_LVL_NOT_SUPPORTED_LU, CM_SYNC_LVL_NOT_SUPPORTED_SYS and
   * CM_SYNC_LEVEL_NOT_SUPPORTED_LU are all 7, so a code of 7 cannot tell them apart, and a switch
   * can list only one of them as a case label.
   */
  public static final int CM_SYNC_LVL_NOT_SUPPORTED_LU = 7;
  public static final int CM_SYNC_LVL_NOT_SUPPORTED_SYS = 7;
  public static final int CM_SYNC_LEVEL_NOT_SUPPORTED_LU = 7;
  /**
   * These are alternate spellings of shared codes: 8 for both program sync-level names, and 9 for
   * both RECOGNIZED and RECOGNISED below.
   */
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
   * Listener registration comes in add/remove pairs for eight kinds of event. Each method takes
   * the listener object, named container, that is to be added or removed.
   */
  public void addConfirmedReceivedListener(ConfirmedReceivedListener container);

  public void addConversationClosedListener(ConversationClosedListener container);

  public void addConversationDownListener(ConversationDownListener container);

  public void addConversationEstablishedListener(ConversationEstablishedListener container);

  public void addConversationNotEstablishedListener(ConversationNotEstablishedListener container);

  public void addDataCancelledListener(DataCancelledListener container);

  public void addDataListener(DataListener container);

  public void addErrorReceivedListener(ErrorReceivedListener container);

  /**
   * These control calls declare only the two Lu62-specific exceptions, while establish, close,
   * read and send declare the broader DSEException.
   */
  public void cancelConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public void closeConversation() throws DSEException;

  public void confirm() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public void establishConversation() throws DSEException;

  public void establishConversation(String aData) throws DSEException;

  public void flush() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public String getConversationStatus();

  public void initInstance() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  /**
   * peekData is the only read that takes no argument and declares no exception. The readData forms
   * take nothing, a long timeout, or a Context together with either a FormatElement or a method
   * name.
   */
  public Lu62Message peekData();

  public Lu62Message readData() throws DSEException;

  public Lu62Message readData(long aTimeout) throws DSEException;

  public Lu62Message readData(Context aContext, FormatElement aFormatElement) throws DSEException;

  public Lu62Message readData(Context aContext, String method) throws DSEException;

  public Lu62Message receiveAndRequestToSend() throws DSEException;

  public void removeConfirmedReceivedListener(ConfirmedReceivedListener container);

  public void removeConversationClosedListener(ConversationClosedListener container);

  public void removeConversationDownListener(ConversationDownListener container);

  public void removeConversationEstablishedListener(ConversationEstablishedListener container);

  public void removeConversationNotEstablishedListener(ConversationNotEstablishedListener container);

  public void removeDataCancelledListener(DataCancelledListener container);

  public void removeDataListener(DataListener container);

  public void removeErrorReceivedListener(ErrorReceivedListener container);

  /**
   * send and sendAndPrepareToReceive each come in three forms: a Context formatted by a
   * FormatElement, a Context with a method name, or a plain string.
   */
  public void send(Context aContext, FormatElement aFormatElement) throws DSEException;

  public void send(Context aContext, String method) throws DSEException;

  public void send(String aData) throws DSEException;

  public void sendAndPrepareToReceive(Context aContext, FormatElement aFormatElement) throws DSEException;

  public void sendAndPrepareToReceive(Context aContext, String method) throws DSEException;

  public void sendAndPrepareToReceive(String aData) throws DSEException;

  public void sendCancel(String aData) throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public void sendConfirmed() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public void sendError() throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  /**
   * The on/off setters take a plain boolean. setLUName and setMappedConversation are the only
   * setters that declare exceptions.
   */
  public void setAutomaticConversationEstablishment(boolean aValue);

  public void setConfirmMode(boolean aExpression);

  public void setFlushMode(boolean aExpression);

  public void setLUName(String aName) throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public void setManageResponses(boolean aExpression);

  public void setMappedConversation(boolean aExpression) throws DSELu62InternalErrorException, DSELu62InvalidRequestException;

  public void setOutgoing(boolean aFlag);

  public void setSymbolicDestinationName(String aName);

  public void setSynchronousMode(boolean aExpression);

  public void setTpName(String aName);

  /**
   * terminate declares only DSELu62InternalErrorException, not the invalid-request exception.
   */
  public void terminate() throws DSELu62InternalErrorException;
}
