/*
 * Declares the contract for an LU0 SNA session service: string constants for session states and
 * event names, integer return and sense codes, header category and request-unit type codes, and
 * the operations an implementation must provide. Within each code group the identifying value sits
 * in a fixed byte of the int. The operations cover paired add and remove listener registration,
 * the session lifecycle (initInstance, establishSession, closeSession, terminate), sending whole
 * or chained messages and host responses, and reading from an input queue with or without a
 * timeout. Most send and receive operations come as overloads taking a Context plus either a
 * FormatElement or a format name, or only a format name.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.FormatElement;

/**
 * Because this is an interface, every field below is implicitly public static final, and any
 * implementing class inherits them. Implementers must also meet the CommonCommunicationsService
 * contract.
 */
public interface Lu0SnaSessionService extends CommonCommunicationsService {
    // constant for LU0 Wrapper Library
    public final static String LU0_WRAPPER_DLL = "luawrap";
    /**
     * A compile-time String constant, so its value is inlined into classes that reference it;
     * changing it requires recompiling those classes too.
     */
    public final static String LISTEN_THREAD = "Listen";
    /**
     * "Cp037" is a charset name Java recognizes for an EBCDIC code page, so it can be passed to
     * String(byte[], String) or String.getBytes(String). The configurable default code set has its
     * own getter and setter.
     */
    public final static String DEFAULT_CODESET = "Cp037";

    // Session states
    public final static String RESET = "RESET";
    /**
     * State values are Strings, so code that compares them should use equals. == only matches when
     * both sides are these same interned constants, not strings built at runtime.
     */
    public final static String ESTABLISHING = "ESTABLISHING";
    public final static String SEND_IN_TR = "SEND_IN_TR";
    public final static String SEND_BET_TR = "SEND_BET_TR";
    public final static String RECEIVE = "RECEIVE";
    public final static String CLOSING = "CLOSING";
    /**
     * From here some values differ from their constant names, for example BETWEEN_BRACKETS is
     * "BETB" and PENDING_TERM_R is "PENDTERMR". Renaming a constant therefore leaves its value
     * unchanged.
     */
    public final static String BETWEEN_BRACKETS = "BETB";
    public final static String IN_BRACKETS = "INB";
    public final static String PENDING_BETWEEN_BRACKETS = "PENDBB";
    public final static String PENDING_IN_BRACKETS = "PENDINB";
    public final static String PENDING_TERM_S = "PENDTERMS";
    public final static String PENDING_TERM_R = "PENDTERMR";
    public final static String NO_RECEIVING = "NORECEIVING";
    public final static String DISCARDING = "DISCARDING";
    public final static String UNSOLICITED = "UNSOLICITED";
    public final static String SOLICITED = "SOLICITED";

    /**
     * Each of these eleven event names lines up with one of the eleven listener types registered
     * below. For example "sessionEstablished" matches addSessionEstablishedListener, and
     * BID_RECEIVED keeps the capitalized "BIDReceived".
     */
    public final static String SESSION_ESTABLISHED = "sessionEstablished";
    public final static String SESSION_NOT_ESTABLISHED = "sessionNotEstablished";
    public final static String MESSAGE = "message";
    public final static String MESSAGE_CANCELLED = "messageCancelled";
    public final static String UNSOLICITED_MESSAGE = "unsolicitedMessage";
    public final static String UNSOLICITED_MESSAGE_CANCELLED = "unsolicitedMessageCancelled";
    public final static String BID_RECEIVED = "BIDReceived";
    public final static String NEGATIVE_RESPONSE = "negativeResponse";
    public final static String POSITIVE_RESPONSE = "positiveResponse";
    public final static String SESSION_CLOSED = "sessionClosed";
    public final static String SESSION_DOWN = "sessionDown";

    // predefined parameters for session
    // Returns
    public final static int LUA_OK = 0;
    /**
     * In this group the value lives in bits 8 to 15 with a zero low byte, for example 0x0100 or
     * 0x4000, so all fit in 16 bits. LUA_OK is 0.
     */
    public final static int LUA_PARAMETER_CHECK = 0x0100;
    public final static int LUA_STATE_CHECK = 0x0200;
    public final static int LUA_SESSION_FAILURE = 0x0F00;
    public final static int LUA_UNSUCCESSFUL = 0x1400;
    public final static int LUA_NEGATIVE_RSP = 0x1800;
    public final static int LUA_CANCELLED = 0x2100;
    public final static int LUA_IN_PROGRESS = 0x3000;
    public final static int LUA_STATUS = 0x4000;

    // Primary Returns
    public final static int LUA_COMM_SUBSYSTEM_ABENDED = 0x03F0;
    public final static int LUA_COMM_SUBSYSTEM_NOT_LOADED = 0x04F0;
    public final static int LUA_INVALID_VERB_SEGMENT = 0x08F0;
    public final static int LUA_UNEXPECTED_DOS_ERROR = 0x11F0;
    public final static int LUA_STACK_TOO_SMALL = 0x15F0;
    /**
     * Held in an int, 0xFFFF is 65535, not -1. A code read into a Java short would be -1 and must
     * be masked with 0xFFFF before comparing against this value.
     */
    public final static int LUA_INVALID_VERB = 0xFFFF;

    // Secondary Return Codes
    // Parameter Check
    public final static int LUA_SEC_RC_OK = 0x00000000;
    public final static int LUA_INVALID_LUNAME = 0x01000000;
    public final static int LUA_BAD_SESSION_ID = 0x02000000;
    public final static int LUA_DATA_TRUNCATED = 0x03000000;
    public final static int LUA_BAD_DATA_PTR = 0x04000000;
    public final static int LUA_DATA_SEG_LENGTH_ERROR = 0x05000000;
    public final static int LUA_RESERVED_FIELD_NOT_ZERO = 0x06000000;
    public final static int LUA_INVALID_POST_HANDLE = 0x07000000;
    public final static int LUA_PURGED = 0x0C000000;
    public final static int LUA_BID_VERB_SEG_ERROR = 0x0F000000;
    public final static int LUA_NO_PREVIOUS_BID_ENABLED = 0x10000000;
    public final static int LUA_NO_DATA = 0x11000000;
    public final static int LUA_BID_ALREADY_ENABLED = 0x12000000;
    public final static int LUA_VERB_RECORD_SPANS_SEGMENTS = 0x13000000;
    public final static int LUA_INVALID_FLOW = 0x14000000;
    public final static int LUA_NOT_ACTIVE = 0x15000000;
    public final static int LUA_VERB_LENGTH_INVALID = 0x16000000;
    public final static int LUA_REQUIRED_FIELD_MISSING = 0x19000000;
    // State Check
    public final static int LUA_READY = 0x30000000;
    public final static int LUA_NOT_READY = 0x31000000;
    public final static int LUA_INIT_COMPLETE = 0x32000000;
    public final static int LUA_SESSION_END_REQUESTED = 0x33000000;
    public final static int LUA_NO_SLI_SESSION = 0x34000000;
    public final static int LUA_SESSION_ALREADY_OPEN = 0x35000000;
    public final static int LUA_INVALID_OPEN_INIT_TYPE = 0x36000000;
    public final static int LUA_INVALID_OPEN_DATA = 0x37000000;
    public final static int LUA_UNEXPECTED_SNA_SEQUENCE = 0x38000000;
    public final static int LUA_NEG_RSP_FROM_BIND_ROUTINE = 0x39000000;
    public final static int LUA_NEG_RSP_FROM_CRV_ROUTINE = 0x3A000000;
    public final static int LUA_NEG_RSP_FROM_STSN_ROUTINE = 0x3B000000;
    public final static int LUA_CRV_ROUTINE_REQUIRED = 0x3C000000;
    public final static int LUA_STSN_ROUTINE_REQUIRED = 0x3D000000;
    public final static int LUA_INVALID_OPEN_ROUTINE_TYPE = 0x3E000000;
    public final static int LUA_MAX_NUMBER_OF_SENDS = 0x3F000000;
    public final static int LUA_SEND_ON_FLOW_PENDING = 0x40000000;
    public final static int LUA_INVALID_MESSAGE_TYPE = 0x41000000;
    public final static int LUA_RECEIVE_ON_FLOW_PENDING = 0x42000000;
    public final static int LUA_DATA_LENGTH_ERROR = 0x43000000;
    public final static int LUA_CLOSE_PENDING = 0x44000000;
    public final static int LUA_NEGATIVE_RSP_CHASE = 0x46000000;
    public final static int LUA_NEGATIVE_RSP_SHUTC = 0x47000000;
    public final static int LUA_NEGATIVE_RSP_RSHUTD = 0x48000000;
    public final static int LUA_NO_RECEIVE_TO_PURGE = 0x4A000000;
    public final static int LUA_CANCEL_COMMAND_RECEIVED = 0x4D000000;
    public final static int LUA_RUI_WRITE_FAILURE = 0x4E000000;
    public final static int LUA_INVALID_SESSION_TYPE = 0x4F000000;
    public final static int LUA_SLI_BID_PENDING = 0x51000000;
    public final static int LUA_SLI_PURGE_PENDING = 0x52000000;
    public final static int LUA_PROCEDURE_ERROR = 0x53000000;
    public final static int LUA_INVALID_SLI_ENCR_OPTION = 0x54000000;
    public final static int LUA_RECEIVED_UNBIND = 0x55000000;
    public final static int LUA_RECEIVED_UNBIND_HOLD = 0x56000000;
    public final static int LUA_RECEIVED_UNBIND_NORMAL = 0x57000000;
    /**
     * 0x7F000000 is the largest positive value among the secondary codes, and every constant after
     * it in this part sets the sign bit except the four ending in 0xC0.
     */
    public final static int LUA_SLI_LOGIC_ERROR = 0x7F000000;
    // Status
    public final static int LUA_TERMINATED = 0x80000000;
    public final static int LUA_NO_RUI_SESSION = 0x81000000;
    public final static int LUA_DUPLICATE_RUI_INIT = 0x82000000;
    public final static int LUA_INVALID_PROCESS = 0x83000000;
    public final static int LUA_API_MODE_CHANGE = 0x85000000;
    public final static int LUA_COMMAND_COUNT_ERROR = 0x87000000;
    public final static int LUA_NO_READ_TO_PURGE = 0x88000000;
    public final static int LUA_MULTIPLE_WRITE_FLOWS = 0x89000000;
    public final static int LUA_DUPLICATE_READ_FLOW = 0x8A000000;
    public final static int LUA_DUPLICATE_WRITE_FLOW = 0x8B000000;
    public final static int LUA_LINK_NOT_STARTED = 0x8C000000;
    public final static int LUA_INVALID_ADAPTER = 0x8D000000;
    public final static int LUA_ENCR_DECR_LOAD_ERROR = 0x8E000000;
    public final static int LUA_ENCR_DECR_PROC_ERROR = 0x8F000000;
    public final static int LUA_INVALID_PUNAME = 0x90000000;
    public final static int LUA_INVALID_LUNUMBER = 0x91000000;
    public final static int LUA_INVALID_FORMAT = 0x92000000;
    public final static int LUA_DUPLICATE_RUI_REINIT = 0x93000000;
    public final static int LUA_REINIT_INVALID = 0x94000000;
    public final static int LUA_LINK_NOT_STARTED_RETRY = 0x95000000;
    public final static int LUA_NEG_RSP_FROM_SDT_ROUTINE = 0x96000000;
    public final static int LUA_NEG_NOTIFY_RSP = 0xBE000000;
    public final static int LUA_RUI_LOGIC_ERROR = 0xBF000000;
    public final static int LUA_COBOL_NOT_SUPPORTED = 0xC0000000;
    public final static int LUA_LU_INOPERATIVE = 0xFF000000;
    /**
     * LUA_UNAUTHORIZED_ACCESS, 0x90020000, has the same top byte 0x90 as LUA_INVALID_PUNAME. A
     * test on the top byte alone cannot tell them apart; only a full-value comparison does.
     */
    public final static int LUA_UNAUTHORIZED_ACCESS = 0x90020000;
    /**
     * These four codes end in 0xC0 and have top bytes 0x01 or 0x02, so they stay positive and do
     * not follow the top-byte-only layout of the rest of the group.
     */
    public final static int LUA_NON_UNIQ_ID = 0x010010C0;
    public final static int LUA_NON_UNIQ_NAU_AD = 0x020010C0;
    public final static int LUA_INV_NAU_ADDR = 0x012000C0;
    public final static int LUA_INV_ADPT_NUM = 0x022000C0;

    /** RU related definitions */
    // Request/Response Unit Categories (System services)
    public final static int LUA_RESOURCE_NOT_AVAILABLE = 0x108;
    public final static int LUA_SESSION_LIMIT_EXCEEDED = 0x508;
    /**
     * 0xA000508 is 0x0A000508, whose low 16 bits equal LUA_SESSION_LIMIT_EXCEEDED (0x0508). The
     * extra detail sits in the top byte, so masking with 0xFFFF maps it back to the general code.
     */
    public final static int LUA_SLU_SESSION_LIMIT_EXCEEDED = 0xA000508;
    public final static int LUA_MODE_INCONSISTENCY = 0x908;
    public final static int LUA_BRACKET_RACE_ERROR = 0xB08;
    public final static int LUA_INSUFFICIENT_RESOURCES = 0x1208;
    public final static int LUA_BB_REJECT_NO_RTR = 0x1308;
    public final static int LUA_BB_REJECT_RTR = 0x1408;
    public final static int LUA_RECEIVER_IN_TRANSMIT_MODE = 0x1B08;
    public final static int LUA_REQUEST_NOT_EXECUTABLE = 0x1C08;
    public final static int LUA_INVALID_SESSION_PARAMETERS = 0x2108;
    public final static int LUA_UNIT_OF_WORK_ABORTED = 0x2408;
    public final static int LUA_FM_FUNCTION_NOT_SUPPORTED = 0x2608;
    public final static int LUA_LU_COMPONENT_DISCONNECTED = 0x3108;
    public final static int LUA_INVALID_PARAMETER_FLAGS = 0x3308;
    public final static int LUA_INVALID_PARAMETER = 0x3508;
    /**
     * These four bind errors share the low 16 bits 0x3508 with LUA_INVALID_PARAMETER and differ
     * only in the top byte, 0x01, 0x02, 0x03 and 0x0E.
     */
    public final static int LUA_NEGOTIABLE_BIND_ERROR = 0x1003508;
    public final static int LUA_BIND_FM_PROFILE_ERROR = 0x2003508;
    public final static int LUA_BIND_TS_PROFILE_ERROR = 0x3003508;
    public final static int LUA_BIND_LU_TYPE_ERROR = 0xE003508;
    public final static int LUA_CRYPTOGRAPHY_INOPERATIVE = 0x4808;
    public final static int LUA_REQ_RESOURCES_NOT_AVAIL = 0x4B08;
    public final static int LUA_SSCP_LU_SESSION_NOT_ACTIVE = 0x5708;
    /**
     * LUA_SSCP_PLU_SESS_NOT_ACTIVE and the next constant extend 0x5708
     * (LUA_SSCP_LU_SESSION_NOT_ACTIVE) with top bytes 0x02 and 0x03.
     */
    public final static int LUA_SSCP_PLU_SESS_NOT_ACTIVE = 0x2005708;
    public final static int LUA_SSCP_SLU_SESS_INACT = 0x3005708;
    public final static int LUA_SYNC_EVENT_RESPONSE = 0x6708;
    /**
     * Both correlation-table codes share low 16 bits 0x7808 and differ only in the top byte, 0x01
     * versus 0x02.
     */
    public final static int LUA_REC_CORR_TABLE_FULL = 0x1007808;
    public final static int LUA_SEND_CORR_TABLE_FULL = 0x2007808;
    public final static int LUA_SESSION_SERVICE_PATH_ERROR = 0x7D08;
    // RU Structure Errors
    public final static int LUA_RU_DATA_ERROR = 0x110;
    public final static int LUA_RU_LENGTH_ERROR = 0x210;
    public final static int LUA_FUNCTION_NOT_SUPPORTED = 0x310;
    public final static int LUA_HDX_BRACKET_STATE_ERROR = 0x21010510;
    public final static int LUA_RESPONSE_ALREADY_SENT = 0x22010510;
    public final static int LUA_EXR_SENSE_INCORRECT = 0x23010510;
    public final static int LUA_RESPONSE_OUT_OF_ORDER = 0x24010510;
    public final static int LUA_CHASE_RESPONSE_REQUIRED = 0x25010510;
    // Request/Response Header (RH) Errors
    public final static int LUA_CATEGORY_NOT_SUPPORTED = 0x710;
    /**
     * Header errors end in 0x20, with the specific value in the second byte running from 0x01 to
     * 0x0F.
     */
    public final static int LUA_INCORRECT_SEQUENCE_NUMBER = 0x120;
    public final static int LUA_CHAINING_ERROR = 0x220;
    // Invalid bracket and direction indicators.
    public final static int LUA_BRACKET = 0x320;
    public final static int LUA_DIRECTION = 0x420;
    // Invalid data traffic reset indicator (CDI/ERI). The receiving LU has 
    // not yet reinitialized its half-session.
    public final static int LUA_DATA_TRAFFIC_RESET = 0x520;
    /**
     * Together with the constant above, these use second bytes 0x05, 0x06 and 0x07 under the same
     * 0x20 low byte, so each compares by full value.
     */
    public final static int LUA_DATA_TRAFFIC_QUIESCED = 0x620;
    public final static int LUA_DATA_TRAFFIC_NOT_RESET = 0x720;
    public final static int LUA_NO_BEGIN_BRACKET = 0x820;
    public final static int LUA_SC_PROTOCOL_VIOLATION = 0x920;
    public final static int LUA_IMMEDIATE_REQ_MODE_ERROR = 0xA20;
    public final static int LUA_QUEUED_RESPONSE_ERROR = 0xB20;
    public final static int LUA_ERP_SYNC_EVENT_ERROR = 0xC20;
    public final static int LUA_RSP_BEFORE_SENDING_REQ = 0xD20;
    public final static int LUA_RSP_CORRELATION_ERROR = 0xE20;
    public final static int LUA_RSP_PROTOCOL_ERROR = 0xF20;
    // Session control (SC) Errors
    public final static int LUA_INVALID_SC_OR_NC_RH = 0x140;
    public final static int LUA_BB_NOT_ALLOWED = 0x340;
    public final static int LUA_EB_NOT_ALLOWED = 0x440;
    public final static int LUA_EXCEPTION_RSP_NOT_ALLOWED = 0x640;
    public final static int LUA_DEFINITE_RSP_NOT_ALLOWED = 0x740;
    public final static int LUA_PACING_NOT_SUPPORTED = 0x840;
    public final static int LUA_CD_NOT_ALLOWED = 0x940;
    public final static int LUA_NO_RESPONSE_NOT_ALLOWED = 0xA40;
    public final static int LUA_CHAINING_NOT_SUPPORTED = 0xB40;
    public final static int LUA_BRACKETS_NOT_SUPPORTED = 0xC40;
    public final static int LUA_CD_NOT_SUPPORTED = 0xD40;
    public final static int LUA_INCORRECT_USE_OF_FI = 0xF40;
    public final static int LUA_ALTERNATE_CODE_NOT_SUPPORT = 0x1040;
    public final static int LUA_INCORRECT_RU_CATEGORY = 0x1140;
    public final static int LUA_INCORRECT_REQUEST_CODE = 0x1240;
    public final static int LUA_INCORRECT_SPEC_OF_SDI_RTI = 0x1340;
    public final static int LUA_INCORRECT_DR1I_DR2I_ERI = 0x1440;
    public final static int LUA_INCORRECT_USE_OF_QRI = 0x1540;
    public final static int LUA_INCORRECT_USE_OF_EDI = 0x1640;
    public final static int LUA_INCORRECT_USE_OF_PDI = 0x1740;
    // Reserved/Obsolete
    // Ooutbound Remote Request Protocol
    public final static int LUA_NAU_INOPERATIVE = 0x380;
    public final static int LUA_NO_SESSION = 0x580;

    //MESSAGE SEGMENTS DEFINITION
    //Request/Response Header (RH)
    //secondary request/response unit RH First Byte
    public final static char LUA_RH_FMD = (char) 0x0;
    public final static char LUA_RH_NC = (char) 0x1;
    public final static char LUA_RH_DFC = (char) 0x2;
    public final static char LUA_RH_SC = (char) 0x3;

    // Request/Response Header (RH)
    // Request Unit Verbs
    public final static int LUA_MESSAGE_TYPE_LU_DATA = 0x01;
    public final static int LUA_MESSAGE_TYPE_SSCP_DATA = 0x11;
    public final static int LUA_MESSAGE_TYPE_RSP = 0x02;
    public final static int LUA_MESSAGE_TYPE_PASSTHRU = 0x1F;
    public final static int LUA_MESSAGE_TYPE_BID = 0xC8;
    public final static int LUA_MESSAGE_TYPE_BIND = 0x31;
    public final static int LUA_MESSAGE_TYPE_BIS = 0x70;
    public final static int LUA_MESSAGE_TYPE_CANCEL = 0x83;
    public final static int LUA_MESSAGE_TYPE_CHASE = 0x84;
    public final static int LUA_MESSAGE_TYPE_CLEAR = 0xA1;
    public final static int LUA_MESSAGE_TYPE_CRV = 0xD0;
    public final static int LUA_MESSAGE_TYPE_LUSTAT_LU = 0x04;
    public final static int LUA_MESSAGE_TYPE_LUSTAT_SSCP = 0x14;
    public final static int LUA_MESSAGE_TYPE_QC = 0x81;
    public final static int LUA_MESSAGE_TYPE_QEC = 0x80;
    public final static int LUA_MESSAGE_TYPE_RELQ = 0x82;
    public final static int LUA_MESSAGE_TYPE_RQR = 0xA3;
    public final static int LUA_MESSAGE_TYPE_RTR = 0x05;
    public final static int LUA_MESSAGE_TYPE_SBI = 0x71;
    public final static int LUA_MESSAGE_TYPE_SHUTD = 0xC0;
    public final static int LUA_MESSAGE_TYPE_SIGNAL = 0xC9;
    public final static int LUA_MESSAGE_TYPE_SDT = 0xA0;
    public final static int LUA_MESSAGE_TYPE_STSN = 0xA2;
    public final static int LUA_MESSAGE_TYPE_UNBIND = 0x32;
    // Define the default length of the data area if no value is specified.
    public final static char MAXRU = 4096;
    /**
     * A zero int, so combining it with other flags by OR leaves them unchanged.
     */
    public final static int DEFAULT_FLAGS = 0;

    // Add a listener.
    public void addBIDReceivedListener(BIDReceivedListener listener);

    /**
     * Each add method below has a remove counterpart taking the same listener type. The interface
     * does not state how duplicate registrations or null listeners are handled.
     */
    public void addMessageCancelledListener(MessageCancelledListener listener);

    public void addMessageListener(MessageListener listener);

    public void addNegativeResponseListener(NegativeResponseListener listener);

    public void addPositiveResponseListener(PositiveResponseListener listener);

    public void addSessionClosedListener(SessionClosedListener listener);

    public void addSessionDownListener(SessionDownListener listener);

    public void addSessionEstablishedListener(SessionEstablishedListener listener);

    public void addSessionNotEstablishedListener(SessionNotEstablishedListener listener);

    public void addUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener listener);

    public void addUnsolicitedMessageListener(UnsolicitedMessageListener listener);

    // Close a session.
    public void closeSession() throws DSELu0InternalErrorException;

    // Establish a session for conversation.
    public void establishSession() throws DSELu0InternalErrorException;

    // Get methods for the configurable properties
    public boolean getAutomaticSessionEstablishment();

    // Return value of bidManaged property.
    public boolean getBIDManaged();

    // Return the chaining status
    public boolean getChaining();

    // Return the compression status
    public boolean getCompression();

    // Get the default character set name
    public String getDefaultCodeSet();

    // Return value of definiteResponseSolicited property.
    public boolean getDefiniteResponseSolicited();

    // Return the endBracketSent property
    public boolean getEndBracketSent();

    // Returns the establishSessionRetries property.
    public int getEstablishSessionRetries();

    // Returns the establishTimeout property.
    public int getEstablishTimeout();

    // Returns the FMH header property
    public boolean getFmhHeaderSent();

    // Returns the icludeFmhinMessage property
    public boolean getFmhIncluded();

    // Return the hostApplicationName property.
    public String getHostApplicationName();

    /**
     * Declared without a comment; it forms a get/set pair with setInUse and returns a boolean.
     */
    public boolean getInUse();

    // Return the name of the LU Alias
    public String getLuName();

    // Return value of manageResponses property.
    public boolean getManageResponses();

    // Return the messageToLu status
    public boolean getMessageToLu();

    // Return the status of the LU0 session
    public String getSessionStatus();

    // Return value of synchronousMode property.
    public boolean getSynchronousMode();

    // Get time between retries.
    public int getTimeBetweenRetries();

    /**
     * initInstance is the only operation here that declares DSEInvalidArgumentException, so
     * callers must handle it alongside the internal-error exception.
     */
    public void initInstance() throws DSELu0InternalErrorException, DSEInvalidArgumentException;

    // Returns true if the session is free.
    public boolean isFree();

    // returns true if the LU0 session is offline
    public boolean isOffline();

    // Get first message from the input queue.
    public Lu0Message messageReceived() throws DSELu0InternalErrorException;

    /**
     * Both overloads return an Lu0Message and take a Context together with either a FormatElement
     * or the name of one, mirroring the send overloads.
     */
    public Lu0Message messageReceived(Context context, FormatElement formatElement) throws DSELu0InternalErrorException;

    public Lu0Message messageReceived(Context context, String formatElementName) throws DSELu0InternalErrorException;

    // Get a copy of the first message from the input queue.
    public Lu0Message peekMessageReceived() throws DSELu0InternalErrorException;

    // Get a message from the input queue.
    public Lu0Message receive(long timeout) throws DSELu0InternalErrorException;

    /**
     * The timeout is a long. Its unit and the behaviour on zero or negative values are not fixed
     * by the interface.
     */
    public Lu0Message receive(long timeout, Context context, FormatElement formatElement)
        throws DSELu0InternalErrorException;

    /**
     * The format-name variant pairs with the FormatElement variant above, like the messageReceived
     * and send overloads.
     */
    public Lu0Message receive(long timeout, Context context, String formatElementName)
        throws DSELu0InternalErrorException;

    // remove listeners
    public void removeBIDReceivedListener(BIDReceivedListener listener);

    /**
     * Each remove method takes the same listener type as its add counterpart.
     */
    public void removeMessageCancelledListener(MessageCancelledListener listener);

    public void removeMessageListener(MessageListener listener);

    public void removeNegativeResponseListener(NegativeResponseListener listener);

    public void removePositiveResponseListener(PositiveResponseListener listener);

    public void removeSessionClosedListener(SessionClosedListener listener);

    public void removeSessionDownListener(SessionDownListener listener);

    public void removeSessionEstablishedListener(SessionEstablishedListener listener);

    public void removeSessionNotEstablishedListener(SessionNotEstablishedListener listener);

    public void removeUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener listener);

    public void removeUnsolicitedMessageListener(UnsolicitedMessageListener listener);

    // Send a message.
    public void send(Context context, FormatElement requestAreaFormat) throws DSELu0InternalErrorException,
        DSELu0InvalidRequestException;

    /**
     * The three send overloads declare the narrower DSELu0InvalidRequestException and
     * DSELu0InternalErrorException. The Context-taking chained variants below instead declare the
     * broader DSEException, so callers must catch that type.
     */
    public void send(Context context, String requestAreaFormat) throws DSELu0InternalErrorException,
        DSELu0InvalidRequestException;

    /**
     * Takes only a format name with no Context, like the single-argument sendFic, sendLic and
     * sendMic.
     */
    public void send(String requestAreaFormat) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // send cancel request to the host
    public void sendCancel() throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // send host command to the LU
    public void sendCommand(String command) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // Send a fast input chaining message.
    public void sendFic(Context context, FormatElement requestAreaFormat) throws DSEException;

    /**
     * Declares DSEException, as the other Context-taking chained-send overloads do.
     */
    public void sendFic(Context context, String requestAreaFormat) throws DSEException;

    /**
     * The String-only overload of each chained send declares the two LU0-specific exceptions
     * rather than DSEException.
     */
    public void sendFic(String requestAreaFormat) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // Send a last in chain message.
    public void sendLic(Context context, FormatElement requestAreaFormat) throws DSEException;

    /**
     * Same exception split as sendFic: DSEException for Context overloads, the two LU0 exceptions
     * for the String-only one.
     */
    public void sendLic(Context context, String requestAreaFormat) throws DSEException;

    /**
     * String-only counterpart of sendLic.
     */
    public void sendLic(String requestAreaFormat) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // Send a middle in chain message.
    public void sendMic(Context context, FormatElement requestAreaFormat) throws DSEException;

    /**
     * Like sendFic and sendLic, the Context plus format-name overload declares DSEException.
     */
    public void sendMic(Context context, String requestAreaFormat) throws DSEException;

    /**
     * String-only counterpart of sendMic, declaring the same two exceptions as the plain send
     * overloads.
     */
    public void sendMic(String requestAreaFormat) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // send negative response to the host
    public void sendNegativeResponse(String code) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // send positive response to the host
    public void sendPositiveResponse() throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    // send ready for receive status
    public void sendReadyToReceive() throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

    //Set methods for the configurable properties
    public void setAutomaticSessionEstablishment(boolean automaticSessionEstablishment);

    /**
     * The accessor pair uses BID in capitals; java.beans.Introspector keeps a name starting with
     * two capitals unchanged, so the bean property is "BIDManaged".
     */
    public void setBIDManaged(boolean bidManaged);

    // Set the chaining indicator
    public void setChaining(boolean chaining);

    // Set the compression status.
    public void setCompression(boolean compression);

    // Set the default character set name
    public void setDefaultCodeSet(String defaultCodeSet);

    // Set value of definiteResponseSolicited property.
    public void setDefiniteResponseSolicited(boolean definiteResponseSolicited);

    // Set the end bracket sent indicator
    public void setEndBracketSent(boolean endBracketSent);

    // Set the retries.
    public void setEstablishSessionRetries(int establishSessionRetries);

    // Set the timeout to establish the session.
    public void setEstablishTimeout(int establishTimeout);

    // Set the FMH header sent indicator
    public void setFmhHeaderSent(boolean fmhHeaderSent);

    // Set the FMH header included status.
    public void setFmhIncluded(boolean fmhIncluded);

    // Set the host application name.
    public void setHostApplicationName(String hostApplicationName);

    /**
     * Declared without a comment; it pairs with getInUse and takes a plain boolean, and none of
     * the setters here declare checked exceptions.
     */
    public void setInUse(boolean inUse);

    // Set the LU Alias name.
    public void setLuName(String luName);

    // Set the manageResponses status.
    public void setManageResponses(boolean manageResponses);

    // Set the messageToLu status.
    public void setMessageToLu(boolean messageToLu);

    // Set value of synchronousMode property.
    public void setSynchronousMode(boolean synchronousMode);

    // Set the retry interval for reconnecting the session.
    public void setTimeBetweenRetries(int timeBetweenRetries);

    // Method to stop the session.
    public void terminate() throws DSELu0InternalErrorException;
}
