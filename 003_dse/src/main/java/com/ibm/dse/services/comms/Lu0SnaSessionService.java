package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.FormatElement;

/**
 * Interface Lu0SnaSessionService defines the interface to a SNA LU0 session
 * which, as such, provides the methods to establish, maintain and deactivate
 * the session. It also provides the services to receive and send data between
 * the application and the partner through the LU0 session.
 */
public interface Lu0SnaSessionService extends CommonCommunicationsService
{
	/**
	 * As with every field of an interface, this one is implicitly public, static and final, and so
	 * are the fields below whether or not they repeat those modifiers. Its value 0 equals LUA_OK,
	 * LUA_SEC_RC_OK and LUA_RH_FMD, so a variable holding 0 cannot show by value alone which of
	 * these it was meant as.
	 */
	int DEFAULT_VALUE = 0;

	/**
	 * Constant that is used to initialize the <code>luawrap</code> DLL.
	 */
	static final String LU0_WRAPPER_DLL = "luawrap";
	

	/**
	 * Constant used to instantiate the listen thread.
	 */
	static final String LISTEN_THREAD = "Listen";

	/**
	 * Constant used to identify the default codeset.
	 */
	static final String DEFAULT_CODESET = "Cp037";
	
	/**
	 * Sent by this API to reset the LU0 status of this LU0 session.
	 */
	static final String RESET = "RESET";

	/**
	 * Indicates that this LU0 session is in the process of being established.
	 */
	static final String ESTABLISHING = "ESTABLISHING";

	/**
	 * Indicates that this LU0 session is located within a send transaction.
	 */
	static final String SEND_IN_TR = "SEND_IN_TR";

	/**
	 * Indicates that this LU0 session is located between two send transactions.
	 */
	static final String SEND_BET_TR = "SEND_BET_TR";

	/**
	 * Indicates that this LU0 session is in a reception state.
	 */
	static final String RECEIVE = "RECEIVE";

	/**
	 * Indicates that this LU0 session is being closed.
	 */
	static final String CLOSING = "CLOSING";

	/**
	 * Received when this LU0 session has the status Between brackets.
	 */
	static final String BETWEEN_BRACKETS = "BETB";

	/**
	 * Received when this LU0 session has the status Inside of brackets.
	 */
	static final String IN_BRACKETS = "INB";

	/**
	 * Received when this LU0 session has the status Pending Between Brackets.
	 */
	static final String PENDING_BETWEEN_BRACKETS = "PENDBB";

	/**
	 * Received when this LU0 session has the status Pending Inside of Brackets.
	 */
	static final String PENDING_IN_BRACKETS = "PENDINB";

	/**
	 * Received when this LU0 session has the status Pending Sender Terminate.
	 */
	static final String PENDING_TERM_S = "PENDTERMS";

	/**
	 * Received when this LU0 session has the status Pending Receiver Terminate.
	 */
	static final String PENDING_TERM_R = "PENDTERMR";

	/**
	 * Indicates that this LU session is not in reception state.
	 */
	static final String NO_RECEIVING = "NORECEIVING";

	/**
	 * Indicates that this LU session is in a reception in progress but that the
	 * arriving messages must be discarded.
	 */
	static final String DISCARDING = "DISCARDING";

	/**
	 * These status strings, like the session states and event identifiers around them, are matched
	 * by content. Compare them with equals, since == is false for equal text built at run time,
	 * for example text read from a message.
	 */
	static final String UNSOLICITED = "UNSOLICITED";

	/**
	 * "UNSOLICITED" ends with this text, so a test using endsWith, contains or indexOf on
	 * "SOLICITED" also matches unsolicited messages; only equals tells the two apart.
	 */
	static final String SOLICITED = "SOLICITED";

	/** Identifier for the session established event. */
	static final String SESSION_ESTABLISHED = "sessionEstablished";

	/** Identifier for the session not established event. */
	static final String SESSION_NOT_ESTABLISHED = "sessionNotEstablished";

	/**
	 * Identifier for the message received event. **/
	static final String MESSAGE = "message";

	/** Identifier for the message cancelled event. */
	static final String MESSAGE_CANCELLED = "messageCancelled";

	/** Identifier for the unsolicited message received event. */
	static final String UNSOLICITED_MESSAGE = "unsolicitedMessage";

	/** Identifier for the unsolicited message cancelled event. */
	static final String UNSOLICITED_MESSAGE_CANCELLED = "unsolicitedMessageCancelled";

	/** Identifier for the BID Received event. */
	static final String BID_RECEIVED = "BIDReceived";

	/** Identifier for the negative response received event. */
	static final String NEGATIVE_RESPONSE = "negativeResponse";

	/** Identifier for the positive response received event. */
	static final String POSITIVE_RESPONSE = "positiveResponse";

	/** Identifier for the session closed event. */
	static final String SESSION_CLOSED = "sessionClosed";

	/** Identifier for the session down event. */
	static final String SESSION_DOWN = "sessionDown";

	/**
	 * The codes from here to LUA_INVALID_VERB all lie between 0x0 and 0xffff, but so do several
	 * codes in the SEC_RC set below (LUA_RESOURCE_NOT_AVAILABLE is 0x108). Which set a value
	 * belongs to therefore follows from where it was read, not from its size. The value 0 is both
	 * LUA_OK and LUA_SEC_RC_OK.
	 */
	static final int LUA_OK = 0x0;

	static final int LUA_PARAMETER_CHECK = 0x100;

	static final int LUA_STATE_CHECK = 0x200;

	static final int LUA_SESSION_FAILURE = 0xf00;

	static final int LUA_UNSUCCESSFUL = 0x1400;

	static final int LUA_NEGATIVE_RSP = 0x1800;

	static final int LUA_CANCELLED = 0x2100;

	static final int LUA_IN_PROGRESS = 0x3000;

	static final int LUA_STATUS = 0x4000;

	/**
	 * The codes from here to LUA_STACK_TOO_SMALL all end in the hex digits f0 and are not in
	 * ascending order with those above (0x3f0 follows 0x4000), so no code may group them by
	 * numeric order, such as a range test.
	 */
	static final int LUA_COMM_SUBSYSTEM_ABENDED = 0x3f0;

	static final int LUA_COMM_SUBSYSTEM_NOT_LOADED = 0x4f0;

	static final int LUA_INVALID_VERB_SEGMENT = 0x8f0;

	static final int LUA_UNEXPECTED_DOS_ERROR = 0x11f0;

	static final int LUA_STACK_TOO_SMALL = 0x15f0;

	/**
	 * 0xffff is 65535 as an int, not -1. A 16-bit code read as a short holds -1 for the same bits
	 * and only equals this constant after masking with 0xffff or being read as a char.
	 */
	static final int LUA_INVALID_VERB = 0xffff;

	/**
	 * The SEC_RC codes start here. Up to LUA_LU_INOPERATIVE each one differs from the others only
	 * in its top byte (0x01 to 0xff), but later codes reuse those top bytes, for example
	 * LUA_NON_UNIQ_ID 0x011000c0 beside LUA_INVALID_LUNAME 0x01000000. A code must therefore be
	 * matched as a whole int, never by its top byte alone.
	 */
	static final int LUA_SEC_RC_OK = 0x00000000;

	static final int LUA_INVALID_LUNAME = 0x01000000;

	static final int LUA_BAD_SESSION_ID = 0x02000000;

	static final int LUA_DATA_TRUNCATED = 0x03000000;

	static final int LUA_BAD_DATA_PTR = 0x04000000;

	static final int LUA_DATA_SEG_LENGTH_ERROR = 0x05000000;

	static final int LUA_RESERVED_FIELD_NOT_ZERO = 0x06000000;

	static final int LUA_INVALID_POST_HANDLE = 0x07000000;

	static final int LUA_PURGED = 0x0c000000;

	static final int LUA_BID_VERB_SEG_ERROR = 0x0f000000;

	static final int LUA_NO_PREVIOUS_BID_ENABLED = 0x10000000;

	static final int LUA_NO_DATA = 0x11000000;

	static final int LUA_BID_ALREADY_ENABLED = 0x12000000;

	static final int LUA_VERB_RECORD_SPANS_SEGMENTS = 0x13000000;

	static final int LUA_INVALID_FLOW = 0x14000000;

	static final int LUA_NOT_ACTIVE = 0x15000000;

	static final int LUA_VERB_LENGTH_INVALID = 0x16000000;

	static final int LUA_REQUIRED_FIELD_MISSING = 0x19000000;

	static final int LUA_READY = 0x30000000;

	static final int LUA_NOT_READY = 0x31000000;

	static final int LUA_INIT_COMPLETE = 0x32000000;

	static final int LUA_SESSION_END_REQUESTED = 0x33000000;

	static final int LUA_NO_SLI_SESSION = 0x34000000;

	static final int LUA_SESSION_ALREADY_OPEN = 0x35000000;

	static final int LUA_INVALID_OPEN_INIT_TYPE = 0x36000000;

	static final int LUA_INVALID_OPEN_DATA = 0x37000000;

	static final int LUA_UNEXPECTED_SNA_SEQUENCE = 0x38000000;

	static final int LUA_NEG_RSP_FROM_BIND_ROUTINE = 0x39000000;

	static final int LUA_NEG_RSP_FROM_CRV_ROUTINE = 0x3a000000;

	static final int LUA_NEG_RSP_FROM_STSN_ROUTINE = 0x3b000000;

	static final int LUA_CRV_ROUTINE_REQUIRED = 0x3c000000;

	static final int LUA_STSN_ROUTINE_REQUIRED = 0x3d000000;

	static final int LUA_INVALID_OPEN_ROUTINE_TYPE = 0x3e000000;

	static final int LUA_MAX_NUMBER_OF_SENDS = 0x3f000000;

	static final int LUA_SEND_ON_FLOW_PENDING = 0x40000000;

	static final int LUA_INVALID_MESSAGE_TYPE = 0x41000000;

	static final int LUA_RECEIVE_ON_FLOW_PENDING = 0x42000000;

	static final int LUA_DATA_LENGTH_ERROR = 0x43000000;

	static final int LUA_CLOSE_PENDING = 0x44000000;

	static final int LUA_NEGATIVE_RSP_CHASE = 0x46000000;

	static final int LUA_NEGATIVE_RSP_SHUTC = 0x47000000;

	static final int LUA_NEGATIVE_RSP_RSHUTD = 0x48000000;

	static final int LUA_NO_RECEIVE_TO_PURGE = 0x4a000000;

	static final int LUA_CANCEL_COMMAND_RECEIVED = 0x4d000000;

	static final int LUA_RUI_WRITE_FAILURE = 0x4e000000;

	static final int LUA_INVALID_SESSION_TYPE = 0x4f000000;

	static final int LUA_SLI_BID_PENDING = 0x51000000;

	static final int LUA_SLI_PURGE_PENDING = 0x52000000;

	static final int LUA_PROCEDURE_ERROR = 0x53000000;

	static final int LUA_INVALID_SLI_ENCR_OPTION = 0x54000000;

	static final int LUA_RECEIVED_UNBIND = 0x55000000;

	static final int LUA_RECEIVED_UNBIND_HOLD = 0x56000000;

	static final int LUA_RECEIVED_UNBIND_NORMAL = 0x57000000;

	static final int LUA_SLI_LOGIC_ERROR = 0x7f000000;

	/**
	 * No cast is needed here, because a hex int literal may use all 32 bits, so 0x80000000 is
	 * Integer.MIN_VALUE, -2147483648. This code and every one below with a top byte of 0x80 or
	 * more is negative, so a test like code > 0, or sorting codes by value, places them before the
	 * small positive ones; test for them with ==.
	 */
	static final int LUA_TERMINATED = 0x80000000;

	/**
	 * The (int) cast on this and the following literals leaves the value as written, since each
	 * literal is already an int. 0x81000000 is -2130706432, and LUA_DUPLICATE_RUI_INIT,
	 * 0x82000000, is -2113929216.
	 */
	static final int LUA_NO_RUI_SESSION = (int)0x81000000;

	static final int LUA_DUPLICATE_RUI_INIT = (int)0x82000000;

	static final int LUA_INVALID_PROCESS = (int)0x83000000;

	static final int LUA_API_MODE_CHANGE = (int)0x85000000;

	static final int LUA_COMMAND_COUNT_ERROR = (int)0x87000000;

	static final int LUA_NO_READ_TO_PURGE = (int)0x88000000;

	static final int LUA_MULTIPLE_WRITE_FLOWS = (int)0x89000000;

	static final int LUA_DUPLICATE_READ_FLOW = (int)0x8a000000;

	static final int LUA_DUPLICATE_WRITE_FLOW = (int)0x8b000000;

	static final int LUA_LINK_NOT_STARTED = (int)0x8c000000;

	static final int LUA_INVALID_ADAPTER = (int)0x8d000000;

	static final int LUA_ENCR_DECR_LOAD_ERROR = (int)0x8e000000;

	static final int LUA_ENCR_DECR_PROC_ERROR = (int)0x8f000000;

	static final int LUA_INVALID_PUNAME = (int)0x90000000;

	static final int LUA_INVALID_LUNUMBER = (int)0x91000000;

	static final int LUA_INVALID_FORMAT = (int)0x92000000;

	static final int LUA_DUPLICATE_RUI_REINIT = (int)0x93000000;

	static final int LUA_REINIT_INVALID = (int)0x94000000;

	static final int LUA_LINK_NOT_STARTED_RETRY = (int)0x95000000;

	static final int LUA_NEG_RSP_FROM_SDT_ROUTINE = (int)0x96000000;

	static final int LUA_NEG_NOTIFY_RSP = (int)0xbe000000;

	static final int LUA_RUI_LOGIC_ERROR = (int)0xbf000000;

	static final int LUA_COBOL_NOT_SUPPORTED = (int)0xc0000000;

	static final int LUA_LU_INOPERATIVE = (int)0xff000000;

	/**
	 * This shares the top byte 0x90 with LUA_INVALID_PUNAME (0x90000000) and differs from it only
	 * by 0x00020000, so a check on code & 0xff000000 reports both as the same code.
	 */
	static final int LUA_UNAUTHORIZED_ACCESS = (int)0x90020000;

	/**
	 * The next four codes end in the byte 0xc0 and differ in the bytes above it. LUA_NON_UNIQ_ID
	 * (0x011000c0) and LUA_INV_NAU_ADDR (0x012000c0) differ in a single hex digit, and all four
	 * are positive, so the cast on them has no effect.
	 */
	static final int LUA_NON_UNIQ_ID = (int)0x011000c0;

	static final int LUA_NON_UNIQ_NAU_AD = (int)0x021000c0;

	static final int LUA_INV_NAU_ADDR = (int)0x012000c0;

	static final int LUA_INV_ADPT_NUM = (int)0x022000c0;

	/**
	 * From here on the codes fall into runs by their low byte: 0x08 up to
	 * LUA_SESSION_SERVICE_PATH_ERROR, then 0x10, 0x20, 0x40 and 0x80, with the byte above it
	 * counting up inside each run. All of them are positive, so the casts have no effect, and
	 * several share their low 16 bits with a code that only adds a top byte.
	 */
	static final int LUA_RESOURCE_NOT_AVAILABLE = (int)0x00000108;

	static final int LUA_SESSION_LIMIT_EXCEEDED = (int)0x00000508;

	/**
	 * Its low 16 bits, 0x0508, are those of LUA_SESSION_LIMIT_EXCEEDED, and only the top byte 0x0a
	 * differs. Masking a code with 0xffff maps both to 0x0508 and loses the distinction.
	 */
	static final int LUA_SLU_SESSION_LIMIT_EXCEEDED = (int)0x0a000508;

	static final int LUA_MODE_INCONSISTENCY = (int)0x00000908;

	static final int LUA_BRACKET_RACE_ERROR = (int)0x00000b08;

	static final int LUA_INSUFFICIENT_RESOURCES = (int)0x00001208;

	static final int LUA_BB_REJECT_NO_RTR = (int)0x00001308;

	static final int LUA_BB_REJECT_RTR = (int)0x00001408;

	static final int LUA_RECEIVER_IN_TRANSMIT_MODE = (int)0x00001b08;

	static final int LUA_REQUEST_NOT_EXECUTABLE = (int)0x00001c08;

	static final int LUA_INVALID_SESSION_PARAMETERS = (int)0x00002108;

	static final int LUA_UNIT_OF_WORK_ABORTED = (int)0x00002408;

	static final int LUA_FM_FUNCTION_NOT_SUPPORTED = (int)0x00002608;

	static final int LUA_LU_COMPONENT_DISCONNECTED = (int)0x00003108;

	static final int LUA_INVALID_PARAMETER_FLAGS = (int)0x00003308;

	static final int LUA_INVALID_PARAMETER = (int)0x00003508;

	/**
	 * These four share the low 16 bits 0x3508 with LUA_INVALID_PARAMETER and differ in the top
	 * byte (0x01, 0x02, 0x03, 0x0e). A test (code & 0xffff) == 0x3508 matches all five, while ==
	 * on the whole code matches one. The parentheses are required because == binds tighter than &.
	 */
	static final int LUA_NEGOTIABLE_BIND_ERROR = (int)0x01003508;

	static final int LUA_BIND_FM_PROFILE_ERROR = (int)0x02003508;

	static final int LUA_BIND_TS_PROFILE_ERROR = (int)0x03003508;

	static final int LUA_BIND_LU_TYPE_ERROR = (int)0x0e003508;

	static final int LUA_CRYPTOGRAPHY_INOPERATIVE = (int)0x00004808;

	static final int LUA_REQ_RESOURCES_NOT_AVAIL = (int)0x00004b08;

	static final int LUA_SSCP_LU_SESSION_NOT_ACTIVE = (int)0x00005708;

	/**
	 * LUA_SSCP_PLU_SESS_NOT_ACTIVE and LUA_SSCP_SLU_SESS_INACT keep the low 16 bits 0x5708 of
	 * LUA_SSCP_LU_SESSION_NOT_ACTIVE and add 0x02 or 0x03 in the top byte.
	 */
	static final int LUA_SSCP_PLU_SESS_NOT_ACTIVE = (int)0x02005708;

	static final int LUA_SSCP_SLU_SESS_INACT = (int)0x03005708;

	static final int LUA_SYNC_EVENT_RESPONSE = (int)0x00006708;

	/**
	 * Both codes end in 0x7808 and differ only in the top byte, 0x01 for LUA_REC_CORR_TABLE_FULL
	 * and 0x02 for LUA_SEND_CORR_TABLE_FULL. No code here has 0x7808 with a zero top byte.
	 */
	static final int LUA_REC_CORR_TABLE_FULL = (int)0x01007808;

	static final int LUA_SEND_CORR_TABLE_FULL = (int)0x02007808;

	static final int LUA_SESSION_SERVICE_PATH_ERROR = (int)0x00007d08;

	static final int LUA_RU_DATA_ERROR = (int)0x00000110;

	static final int LUA_RU_LENGTH_ERROR = (int)0x00000210;

	static final int LUA_FUNCTION_NOT_SUPPORTED = (int)0x00000310;

	/**
	 * The five codes from here end in 0x010510 and differ only in the top byte, 0x21 to 0x25, so
	 * here too only a whole-int comparison picks out one of them.
	 */
	static final int LUA_HDX_BRACKET_STATE_ERROR = (int)0x21010510;

	static final int LUA_RESPONSE_ALREADY_SENT = (int)0x22010510;

	static final int LUA_EXR_SENSE_INCORRECT = (int)0x23010510;

	static final int LUA_RESPONSE_OUT_OF_ORDER = (int)0x24010510;

	static final int LUA_CHASE_RESPONSE_REQUIRED = (int)0x25010510;

	static final int LUA_CATEGORY_NOT_SUPPORTED = (int)0x00000710;

	/**
	 * The 0x20 run reaches 0x0f20 at LUA_RSP_PROTOCOL_ERROR, which lies close to
	 * LUA_SESSION_FAILURE (0xf00) in the first set. The ranges of the two sets overlap, so they
	 * can only be told apart by where the value was read.
	 */
	static final int LUA_INCORRECT_SEQUENCE_NUMBER = (int)0x00000120;

	static final int LUA_CHAINING_ERROR = (int)0x00000220;

	static final int LUA_BRACKET = (int)0x00000320;

	static final int LUA_DIRECTION = (int)0x00000420;

	static final int LUA_DATA_TRAFFIC_RESET = (int)0x00000520;

	static final int LUA_DATA_TRAFFIC_QUIESCED = (int)0x00000620;

	static final int LUA_DATA_TRAFFIC_NOT_RESET = (int)0x00000720;

	static final int LUA_NO_BEGIN_BRACKET = (int)0x00000820;

	static final int LUA_SC_PROTOCOL_VIOLATION = (int)0x00000920;

	static final int LUA_IMMEDIATE_REQ_MODE_ERROR = (int)0x00000a20;

	static final int LUA_QUEUED_RESPONSE_ERROR = (int)0x00000b20;

	static final int LUA_ERP_SYNC_EVENT_ERROR = (int)0x00000c20;

	static final int LUA_RSP_BEFORE_SENDING_REQ = (int)0x00000d20;

	static final int LUA_RSP_CORRELATION_ERROR = (int)0x00000e20;

	static final int LUA_RSP_PROTOCOL_ERROR = (int)0x00000f20;

	static final int LUA_INVALID_SC_OR_NC_RH = (int)0x00000140;

	static final int LUA_BB_NOT_ALLOWED = (int)0x00000340;

	static final int LUA_EB_NOT_ALLOWED = (int)0x00000440;

	static final int LUA_EXCEPTION_RSP_NOT_ALLOWED = (int)0x00000640;

	static final int LUA_DEFINITE_RSP_NOT_ALLOWED = (int)0x00000740;

	static final int LUA_PACING_NOT_SUPPORTED = (int)0x00000840;

	static final int LUA_CD_NOT_ALLOWED = (int)0x00000940;

	static final int LUA_NO_RESPONSE_NOT_ALLOWED = (int)0x00000a40;

	static final int LUA_CHAINING_NOT_SUPPORTED = (int)0x00000b40;

	static final int LUA_BRACKETS_NOT_SUPPORTED = (int)0x00000c40;

	static final int LUA_CD_NOT_SUPPORTED = (int)0x00000d40;

	static final int LUA_INCORRECT_USE_OF_FI = (int)0x00000f40;

	static final int LUA_ALTERNATE_CODE_NOT_SUPPORT = (int)0x00001040;

	static final int LUA_INCORRECT_RU_CATEGORY = (int)0x00001140;

	static final int LUA_INCORRECT_REQUEST_CODE = (int)0x00001240;

	static final int LUA_INCORRECT_SPEC_OF_SDI_RTI = (int)0x00001340;

	static final int LUA_INCORRECT_DR1I_DR2I_ERI = (int)0x00001440;

	static final int LUA_INCORRECT_USE_OF_QRI = (int)0x00001540;

	static final int LUA_INCORRECT_USE_OF_EDI = (int)0x00001640;

	static final int LUA_INCORRECT_USE_OF_PDI = (int)0x00001740;

	static final int LUA_NAU_INOPERATIVE = (int)0x00000380;

	static final int LUA_NO_SESSION = (int)0x00000580;

	/**
	 * The RH values are chars written as octal escapes and hold 0 to 3. A char widens to int, so
	 * each compares directly with an int or a byte, and '\000' is numerically equal to
	 * DEFAULT_VALUE and LUA_OK.
	 */
	static final char LUA_RH_FMD = '\000';

	static final char LUA_RH_NC = '\001';

	static final char LUA_RH_DFC = '\002';

	static final char LUA_RH_SC = '\003';

	/**
	 * The message types are ints from 0x01 to 0xd0, each fitting in one unsigned byte. No two
	 * share a value, so each can serve as a separate case in a switch.
	 */
	static final int LUA_MESSAGE_TYPE_LU_DATA = 0x01;

	static final int LUA_MESSAGE_TYPE_SSCP_DATA = 0x11;

	static final int LUA_MESSAGE_TYPE_RSP = 0x02;

	static final int LUA_MESSAGE_TYPE_PASSTHRU = 0x1f;

	/**
	 * Types at 0x80 or above only match a byte taken from a buffer after b & 0xff. 0xc8 is 200 as
	 * an int, but the same bits in a Java byte read as -56.
	 */
	static final int LUA_MESSAGE_TYPE_BID = 0xc8;

	static final int LUA_MESSAGE_TYPE_BIND = 0x31;

	static final int LUA_MESSAGE_TYPE_BIS = 0x70;

	static final int LUA_MESSAGE_TYPE_CANCEL = 0x83;

	static final int LUA_MESSAGE_TYPE_CHASE = 0x84;

	static final int LUA_MESSAGE_TYPE_CLEAR = 0xa1;

	static final int LUA_MESSAGE_TYPE_CRV = 0xd0;

	static final int LUA_MESSAGE_TYPE_LUSTAT_LU = 0x04;

	static final int LUA_MESSAGE_TYPE_LUSTAT_SSCP = 0x14;

	static final int LUA_MESSAGE_TYPE_QC = 0x81;

	static final int LUA_MESSAGE_TYPE_QEC = 0x80;

	static final int LUA_MESSAGE_TYPE_RELQ = 0x82;

	static final int LUA_MESSAGE_TYPE_RQR = 0xa3;

	static final int LUA_MESSAGE_TYPE_RTR = 0x05;

	static final int LUA_MESSAGE_TYPE_SBI = 0x71;

	static final int LUA_MESSAGE_TYPE_SHUTD = 0xc0;

	static final int LUA_MESSAGE_TYPE_SIGNAL = 0xc9;

	static final int LUA_MESSAGE_TYPE_SDT = 0xa0;

	static final int LUA_MESSAGE_TYPE_STSN = 0xa2;

	static final int LUA_MESSAGE_TYPE_UNBIND = 0x32;

	/**
	 * Declared as char, so 0x1000 is held as the unsigned value 4096 and widens to int in
	 * arithmetic. MAXRU + n is therefore an int and needs a cast to be stored back in a char. In
	 * string concatenation it appends the character U+1000, not the text 4096, so use (int) MAXRU
	 * when printing it as a length.
	 */
	static final char MAXRU = 0x1000;

	/**
	 * This method initializes the instance of the
	 * <i>Lu0SnaSessionService</i> class. This method needs to be invoked before
	 * every other method of the interface.
	 * 
	 * @exception DSELu0InternalErrorException
	 *               if any internal error is detected.
	 * @exception DSEInvalidArgumentException
	 *               if an invalid argument is detected.
	 */
	public void initInstance() throws DSELu0InternalErrorException, DSEInvalidArgumentException;

	/**
	 * Frees the session associated with this Lu0SnaSessionService instance.
	 * 
	 * @exception DSELu0InternalErrorException
	 *               if any internal errir is detected.
	 */
	public void terminate() throws DSELu0InternalErrorException;

	/**
	 * Whether the session is offline.
	 * 
	 * @return true if the session is offline, false otherwise.
	 */
	public boolean isOffline();

	/**
	 * This methods retrieves the status of the current session.
	 * 
	 * @return one of the following LU0 values: RESET,
	 *         ESTABLISHING, SEND_IN_TR, SEND_BET_TR,
	 *         RECEIVE, CLOSING.
	 */
	public String getSessionStatus();

	/**
	 * Closes the LU0 session with the remote partner. After correct closing of
	 * the LU0 session, a
	 * <b>session closed</b>
	 * event is issued.
	 * 
	 * @exception DSELu0InternalErrorException
	 *               if the LU0 session cannot be closed.
	 */
	public void closeSession() throws DSELu0InternalErrorException;

	/**
	 * Invokes the Bind processing to establish an LU0 session with the remote
	 * partner. A
	 * <b>session established</b>
	 * event is issued when the session is established or a <b>session not established</b>
	 * event when it is not.
	 * 
	 * @exception DSELu0InternalErrorException
	 *               if the LU0 session cannot be established.
	 */
	public void establishSession() throws DSELu0InternalErrorException;

	/**
	 * Retrieves the name of the LU0 session.
	 * 
	 * @return a java.lang.String containing the name of the LU0.
	 */
	public String getLuName();

	/**
	 * Establishes the name of the host application to which the connection of
	 * the LU0 session will hook up.
	 * 
	 * @param name
	 *            java.lang.String indicating the name of the host application.
	 */
	public void setHostApplicationName(String name);

	/**
	 * Sets the name of the LU used by this LU0 session.
	 * 
	 * @param luName
	 *            String with the name of the LU0.
	 */
	public void setLuName(String luName);

	/**
	 * Establishes the maximum number of retries for an LU0 session.
	 * 
	 * @param numRetries
	 *            int containing the number of retries.
	 */
	public void setEstablishSessionRetries(int numRetries);

	/**
	 * Establishes the number of seconds between two establish retries of the
	 * LU0 session.
	 * 
	 * @param seconds
	 *            int with the time in seconds between retries.
	 */
	public void setTimeBetweenRetries(int seconds);

	/**
	 * Retrieves the name of the host application to which the connection of
	 * the LU0 session will hook up.
	 * 
	 * @return String containing the name of the host application.
	 */
	public String getHostApplicationName();

	/**
	 * Retrieves the maximum number of retries for an LU0 session.
	 * 
	 * @return int containing the number of retries.
	 */
	public int getEstablishSessionRetries();

	/**
	 * Retrieves the time in seconds between retries of the LU0 session.
	 * 
	 * @return int with the time in seconds between retries.
	 */
	public int getTimeBetweenRetries();

	/**
	 * Reads a message from the receive queue of the LU0 session.
	 * 
	 * @return Lu0Message object received from the
	 *         queue.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message messageReceived() throws DSELu0InternalErrorException;

	/**
	 * Reads a message from the receive queue of the LU0 session. It builds a
	 * Value object in the received format if the message retrieved from the
	 * receive queue is a positive response and if it contains any data.
	 * 
	 * @param service
	 *            Context object that leads to the Format being considered.
	 * @param format
	 *            FormatElement object to be generated on the basis of the
	 *            application data received from the communication server.
	 * @return Lu0Message message object received from the queue.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message messageReceived(Context service, FormatElement format) throws DSELu0InternalErrorException;

	/**
	 * Reads a message from the receive queue of the LU0 session. It builds a
	 * Value object in the received format if the message retrieved from the
	 * receive queue is a positive response and if it contains any data.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param i
	 *            String to be used as input key for retrieving the FormatElement
	 *            on the basis of which to build the received Value.
	 * @return message object received from the queue.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message messageReceived(Context service, String i) throws DSELu0InternalErrorException;

	/**
	 * @return Lu0Message message object received from the queue.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message peekMessageReceived() throws DSELu0InternalErrorException;

	/**
	 * Returns whether the LU0 session is in use.
	 * 
	 * @return boolean signalling if the session is in use or not.
	 */
	public boolean getInUse();

	/**
	 * Indicates if the LU0 session is free or not.
	 * 
	 * @return boolean signalling if the session is free or not.
	 */
	public boolean isFree();

	/**
	 * Indicates if a synchronous transmission service is in use.
	 * 
	 * @return boolean stating whether the transmission process is synchronous.
	 */
	public boolean getSynchronousMode();

	/**
	 * Indicates that the destination of the messages transmission is a LU or a
	 * remote application.
	 * 
	 * @return boolean value taking as true value the message destination is the
	 *         LU.
	 */
	public boolean getMessageToLu();

	/**
	 * Receives a message from the LU0 session.
	 * 
	 * @param timeOut
	 *            long indicating the time out value.
	 * @return Lu0Message message object received.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message receive(long timeOut) throws DSELu0InternalErrorException;

	/**
	 * Receives a message from the LU0 session.
	 * 
	 * @param timeOut
	 *            long indicating the time out value.
	 * @param service
	 *            Context object that leads to the Format to be used with the
	 *            received Value.
	 * @param format
	 *            FormatElement object to be generated.
	 * @return Lu0Message message object received.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message receive(long timeOut, Context service, FormatElement format) throws DSELu0InternalErrorException;

	/**
	 * Receives a message from the LU0 session.
	 * 
	 * @param timeOut
	 *            long indicating the time out value.
	 * @param service
	 *            Context object for the processing.
	 * @param i
	 *            String to be used as input key for retrieving the
	 *            FormatElement.
	 * @return Lu0Message message object received.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public Lu0Message receive(long timeOut, Context service, String i) throws DSELu0InternalErrorException;

	/**
	 * Sends a command to the LU0 session in raw format (non translated).
	 * 
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public void send(String message) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a message with the specified format to the LU0 session. The contained
	 * Value will be converted into text.
	 * 
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 */
	public void send(Context service, FormatElement format) throws DSELu0InternalErrorException, DSELu0InvalidRequestException;

	/**
	 * Sends a message with the specified format to the LU0 session. The contained
	 * Value will be converted into text.
	 * 
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 */
	public void send(Context service, String i) throws DSELu0InternalErrorException, DSELu0InvalidRequestException;

	/**
	 * Sends a command to the LU0 session. The command will be formatted as
	 * specified.
	 * 
	 * @param str
	 *            to be sent.
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public void sendCommand(String str) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a command to the LU0 session in raw format (non translated)
	 * defaulted to the Form Input Channel.
	 * 
	 * @param message
	 *            String to be sent.
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public void sendFic(String message) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a message with the indicated format to the LU0 session defaulted
	 * to the Format Input Channel. The contained Value will be converted into
	 * text.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param format
	 *            FormatElement object for the processing.
	 * @exception DSEException
	 *               if any exception is thrown during the processing.
	 */
	public void sendFic(Context service, FormatElement format) throws DSEException;

	/**
	 * Sends a message with the indicated format to the LU0 session defaulted
	 * to the Format Input Channel. The contained Value will be converted into
	 * text.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param i
	 *            String to be used as input key for retrieving the
	 *            FormatElement being used.
	 * @exception DSEException
	 *               if any exception is thrown during the processing.
	 */
	public void sendFic(Context service, String i) throws DSEException;

	/**
	 * Sends a command to the LU0 session in raw format (non translated)
	 * defaulted to the List Input Channel.
	 * 
	 * @param message
	 *            String to be sent.
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public void sendLic(String message) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a message with the indicated format to the LU0 session defaulted
	 * to the List Input Channel. The contained Value will be converted into
	 * text.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param format
	 *            FormatElement object for the processing.
	 * @exception DSEException
	 *               if any exception is thrown during the processing.
	 */
	public void sendLic(Context service, FormatElement format) throws DSEException;

	/**
	 * Sends a message with the indicated format to the LU0 session defaulted
	 * to the List Input Channel. The contained Value will be converted into
	 * text.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param i
	 *            String to be used as input key for retrieving the
	 *            FormatElement being used.
	 * @exception DSEException
	 *               if any exception is thrown during the processing.
	 */
	public void sendLic(Context service, String i) throws DSEException;

	/**
	 * Sends a command to the LU0 session in raw format (non translated)
	 * defaulted to the Message Input Channel.
	 * 
	 * @param command
	 *            String to be sent.
	 * @exception DSELu0InvalidRequestException
	 *               if the command is null.
	 * @exception DSELu0InternalErrorException
	 *               if any exception is thrown during the processing.
	 */
	public void sendMic(String command) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a message with the indicated format to the LU0 session defaulted
	 * to the Message Input Channel. The contained Value will be converted into
	 * text.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param format
	 *            FormatElement object for the processing.
	 * @exception DSEException
	 *               if any exception is thrown during the processing.
	 */
	public void sendMic(Context service, FormatElement format) throws DSEException;

	/**
	 * Sends a message with the indicated format to the LU0 session defaulted
	 * to the Message Input Channel. The contained Value will be converted into
	 * text.
	 * 
	 * @param service
	 *            Context object for the processing.
	 * @param i
	 *            String to be used as input key for retrieving the FormatElement
	 *            being used.
	 * @exception DSEException
	 *               if any exception is thrown during the processing.
	 */
	public void sendMic(Context service, String i) throws DSEException;

	/**
	 * Sends a positive response to the host application by way of the LU0
	 * session. The call to this method is possible only when a message is waiting
	 * to be received in the queue; see also method messageReceived().
	 * 
	 * @exception DSELu0InvalidRequestException
	 *               if no message is waiting in the queue.
	 * @exception DSELu0InternalErrorException
	 *               if the processing does not finish correctly (return code
	 *               different from 0).
	 */
	public void sendPositiveResponse() throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a negative response to the host application by way of the LU0
	 * session. The call to this method is possible only when a message is
	 * waiting to be received in the queue; see also method messageReceived().
	 * 
	 * @param sense
	 *            String containing the sense code of the negative response.
	 * @exception DSELu0InvalidRequestException
	 *               if no message is waiting in the queue.
	 * @exception DSELu0InternalErrorException
	 *               if the processing does not finish correctly (return code
	 *               different from 0).
	 */
	public void sendNegativeResponse(String sense) throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a
	 * <i>Cancel</i>
	 * command through this LU0 session. An <b>UnsolicitedMessageCancelledEvent</b>
	 * event is sent when a Cancelled message for an unsolicited message is
	 * received. A <b>MessageCancelledEvent</b> event is sent when a Cancelled message for a solicited message received.
	 * 
	 * @exception DSELu0InvalidRequestException
	 *               if no host application has yet been established.
	 * @exception DSELu0InternalErrorException
	 *               if the processing does not finish correctly.
	 */
	public void sendCancel() throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Sends a Ready To Receive through this LU0 session.
	 */
	public void sendReadyToReceive() throws DSELu0InvalidRequestException, DSELu0InternalErrorException;

	/**
	 * Returns whether BID messages are managed.
	 * 
	 * @return boolean stating whether BID messages are managed.
	 */
	public boolean getBIDManaged();

	/**
	 * Sets whether the LU0 session is in use.
	 * 
	 * @param inUse
	 *            boolean indicating whether to be considered in use.
	 */
	public void setInUse(boolean inUse);

	/**
	 * Sets whether messages are sent in synchronous mode.
	 * 
	 * @param synchronousMode
	 *            boolean so that the method send returns until the sending
	 *            verification.
	 */
	public void setSynchronousMode(boolean synchronousMode);

	/**
	 * Defines a LU0 session as being used to send a message to a LU and not to
	 * the associated remote application.
	 * 
	 * @param messageToLu
	 *            boolean to declare that a message is intended for the LU.
	 */
	public void setMessageToLu(boolean messageToLu);

	/**
	 * Sets whether data compression is used.
	 * 
	 * @param compression
	 *            boolean that must be true only when data compression supporting
	 *            is needed.
	 */
	public void setCompression(boolean compression);

	/**
	 * Stating this value to true, this boolean means that the definitive response
	 * is solicited; to false otherwise.
	 * 
	 * @param definiteResponseSolicited
	 *            boolean that must be true if definitive response solicited.
	 */
	public void setDefiniteResponseSolicited(boolean definiteResponseSolicited);

	/**
	 * Returns whether the data will be sent in chain.
	 */

	public boolean getChaining();

	/**
	 * Sets the boolean stating whether the data will be sent in chain.
	 * 
	 * @param chaining
	 *            boolean that must be true if data chaining is requested.
	 */
	public void setChaining(boolean chaining);

	/**
	 * Sets end bracket
	 */
	public void setEndBracketSent(boolean endRequested);

	/**
	 * Returns end bracket
	 */
	public boolean getEndBracketSent(); // end bracket requested for the last
										// message

	/**
	 * Returns manage responses
	 */
	public boolean getManageResponses();

	/**
	 * Sets manage responses
	 */
	public void setManageResponses(boolean endRequested);

	/**
	 * Sets FmhIncluded
	 */
	public void setFmhIncluded(boolean fmhIncluded);

	/**
	 * Returns FmhHeaderSent
	 */
	public boolean getFmhHeaderSent();

	/**
	 * Returns fmh included
	 */
	public boolean getFmhIncluded();

	/**
	 * Returns compression
	 */
	public boolean getCompression();

	/**
	 * Returns definite response solicited
	 */
	public boolean getDefiniteResponseSolicited();

	/**
	 * Sets FmhHeaderSent
	 */
	public void setFmhHeaderSent(boolean fmhHeaderSent);

	/**
	 * Sets BID managed
	 */
	public void setBIDManaged(boolean managed);

	/**
	 * Returns automatic session establishment
	 */
	public boolean getAutomaticSessionEstablishment();

	/**
	 * Sets automatic session establishment
	 */
	public void setAutomaticSessionEstablishment(boolean automaticSessionEstablishment);

	/**
	 * Sets default code set
	 */
	public void setDefaultCodeSet(String codepage);

	/**
	 * Returns default code set
	 */
	public String getDefaultCodeSet();

	/** Adds a multiplex SessionEstablished listener */
	public void addSessionEstablishedListener(SessionEstablishedListener listener);

	/** Removes a multiplex SessionEstablished listener */
	public void removeSessionEstablishedListener(SessionEstablishedListener listener);

	/** Adds a multiplex SessionNotEstablished listener */
	public void addSessionNotEstablishedListener(SessionNotEstablishedListener listener);

	/** Removes a multiplex SessionNotEstablished listener */
	public void removeSessionNotEstablishedListener(SessionNotEstablishedListener listener);

	/** Adds a multiplex MessageReceived listener */
	public void addMessageListener(MessageListener listener);

	/** Removes a multiplex MessageReceived listener */
	public void removeMessageListener(MessageListener listener);

	/** Adds a multiplex MessageCancelled listener */
	public void addMessageCancelledListener(MessageCancelledListener listener);

	/** Removes a multiplex MessageCancelled listener */
	public void removeMessageCancelledListener(MessageCancelledListener listener);

	/** Adds a multiplex UnsolicitedMessageReceived listener */
	public void addUnsolicitedMessageListener(UnsolicitedMessageListener listener);

	/** Removes a multiplex UnsolicitedMessageReceived listener */
	public void removeUnsolicitedMessageListener(UnsolicitedMessageListener listener);

	/** Adds a multiplex UnsolicitedMessageCancelled listener */
	public void addUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener listener);

	/** Removes a multiplex UnsolicitedMessageCancelled listener */
	public void removeUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener listener);

	/** Adds a multiplex SessionDown listener */
	public void addSessionDownListener(SessionDownListener listener);

	/** Removes a multiplex SessionDown listener */
	public void removeSessionDownListener(SessionDownListener listener);

	/** Adds a multiplex SessionClosedListener listener */
	public void addSessionClosedListener(SessionClosedListener listener);

	/** Removes a multiplex SessionClosedListener listener */
	public void removeSessionClosedListener(SessionClosedListener listener);

	/** Adds a multiplex BIDReceived listener */
	public void addBIDReceivedListener(BIDReceivedListener listener);

	/** Removes a multiplex BIDReceived listener */
	public void removeBIDReceivedListener(BIDReceivedListener listener);

	/** Adds a multiplex NegativeResponse listener */
	public void addNegativeResponseListener(NegativeResponseListener listener);

	/** Removes a multiplex NegativeResponse listener */
	public void removeNegativeResponseListener(NegativeResponseListener listener);

	/** Adds a multiplex Positive Response Received listener */
	public void addPositiveResponseListener(PositiveResponseListener listener);

	/** Removes a multiplex Positive Response Received listener */
	public void removePositiveResponseListener(PositiveResponseListener listener);
}
