package com.ibm.dse.services.mq;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Tag;
import com.ibm.dse.services.comms.DSECCException;
import com.ibm.mq.MQException;

import java.io.IOException;

/**
 * Specifies the interface of a connection to an MQSeries queue manager
 *
 */
public interface ConnectionToMQM {

	/**
	 * Eight '0' characters.
	 */
	static final String NORC = "00000000";

	/**
	 * "8859_1" is the Java charset name for ISO-8859-1, which encodes each character in one byte,
	 * so a string's byte length equals its character count.
	 */
	static final String CODEPAGE          = "8859_1";
	/**
	 * The fixed header of a string parameter is five 4-byte integers: 5 × 4 = 20. The string bytes
	 * follow it, so a 20-character channel name gives a structure length of 20 + 20 = 40.
	 */
	static final int MQCFST_STRUC_LENGTH_FIXED = 20;  // Length of variable part of MQCFST structure
	/**
	 * An integer parameter is four 4-byte integers: 4 × 4 = 16, with no variable part.
	 */
	static final int MQCFIN_STRUC_LENGTH        = 16;  // Length of MQCFIN structure
	/**
	 * This is the length of a channel name field in MQ, 20 characters.
	 */
	static final int MQ_CHANNEL_NAME_LENGTH     = 20;

	/**
	 * This type value marks the header of a command message.
	 */
	static final int MQCFT_COMMAND              = 1;
	/**
	 * The command header is nine 4-byte integers: 9 × 4 = 36 bytes before the first parameter.
	 */
	static final int MQCFH_STRUC_LENGTH        = 36;
	static final int MQCFH_VERSION_1            = 1;

	/**
	 * These command codes must match the values the queue manager's command server expects, or the
	 * command is rejected.
	 */
	static final int MQCMD_RESET_CHANNEL        = 27;
	static final int MQCMD_START_CHANNEL        = 28;
	static final int MQCMD_STOP_CHANNEL         = 29;
	static final int MQCMD_INQUIRE_CHANNEL_STATUS = 42;

	/**
	 * Control value for the header of the last (here the only) message of a command.
	 */
	static final int MQCFC_LAST               = 1;

	/**
	 * A completion code of 0 means the command succeeded.
	 */
	static final int MQCC_OK                  = 0;
	static final int MQRC_NONE = 0; // Use if not checking or true RC.

	/**
	 * Parameter type codes: 4 for a string parameter structure, 3 for an integer one.
	 */
	static final int MQCFT_STRING                         = 4;
	static final int MQCFT_INTEGER                          = 3;

  /**
   * Parameter identifier under which the channel name is passed in a string parameter.
   */
  static final int MQCACH_CHANNEL_NAME              = 3501;
  /**
   * A character set id of 0 makes the string use the queue manager's default coded character set.
   */
  static final int MQCCSI_DEFAULT                   = 0;

  /**
   * Parameter identifiers for the channel status and the message sequence number, both passed as
   * integer parameters.
   */
  static final int MQIACH_CHANNEL_STATUS            = 1527;
  static final int MQIACH_MSG_SEQUENCE_NUMBER       = 1514;

  /**
   * Reason code 4031 is returned when the channel named in the command is in use.
   */
  static final int MQRCCF_CHANNEL_IN_USE       = 4031;

  /**
   * All five constants are 0, so none of them can be told apart from another or from MQCC_OK and
   * MQRC_NONE by value.
   */
  static final int VALUE_1UF1 = 0;
  static final int VALUE_0391 = 0;
  static final int VALUE_0366 = 0;
  static final int VALUE_0437 = 0;
  static final int VALUE_0698 = 0;

/**
 * disconnectQueueManager.
 *
 * @param commit boolean
 */
void disconnectQueueManager(boolean commit) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * establishConnection.
 */
void establishConnection() throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * establishConnectionDeadLetterQ.
 */
void establishConnectionDeadLetterQ() throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * getChannelStatus.
 *
 * @return int
 * @param channelTableName String
 */
int getChannelStatus(String channelTableName) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * getDeadLetterQName.
 *
 * @return java.lang.String
 */
String getDeadLetterQName();

/**
 * getFromDeadLetterQueue.
 *
 * @return java.lang.Object
 */
Object getFromDeadLetterQueue() throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * getFromGetReplyQueue.
 *
 * @return java.lang.Object
 */
Object getFromGetReplyQueue() throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * getFromGetReplyQueue.
 *
 * @return java.lang.Object
 * @param messageId byte[]
 */
Object getFromGetReplyQueue(byte[] messageId) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * getQMgrName.
 *
 * @return String
 */
String getQMgrName();

/**
 * getReplyToQName.
 *
 * @return java.lang.String
 */
String getReplyToQName();

/**
 * getSendToQName.
 *
 * @return java.lang.String
 */
String getSendToQName();

/**
 * initializeFrom.
 *
 * @param t Tag
 * @return java.lang.Object
 */
Object initializeFrom(Tag t) throws java.io.IOException, DSEException;

/**
 * isCloseMessage.
 *
 * @return boolean
 * @param msg java.lang.Object
 */
boolean isCloseMessage( Object msg );

/**
 * isDeadLetterQReset.
 *
 * @return boolean
 */
boolean isDeadLetterQReset();

/**
 * isResetStatus.
 *
 * @return boolean
 */
boolean isResetStatus();

/**
 * putToPutSendQueue.
 *
 * @return byte[]
 * @param rcMessage java.lang.Object
 */
byte[] putToPutSendQueue(Object rcMessage) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * putToPutSendQueue.
 *
 * @return byte[]
 * @param message String
 */
byte[] putToPutSendQueue(String message) throws MQException, com.ibm.mq.MQException,java.io.IOException;

/**
 * resetChannel.
 *
 * @return int
 * @param channelTableName String
 */
int resetChannel( String channelTableName ) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * resetChannel.
 *
 * @return int
 * @param channelTableName String
 * @param sequnceNumber int
 */
int resetChannel( String channelTableName, int sequnceNumber ) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * returnException.
 *
 * @param e Exception
 * @return com.ibm.dse.services.comms.DSECCException
 */
DSECCException returnException(java.lang.Exception e);

/**
 * returnStringFromMessage.
 *
 * @return java.lang.String
 * @param msg java.lang.Object
 */
String returnStringFromMessage( Object msg ) throws DSECCException;

/**
 * setDeadLetterMessageOptionsMatchOptions.
 *
 * @param matchOptions int
 */
void setDeadLetterMessageOptionsMatchOptions(int matchOptions);

/**
 * setDeadLetterMessageOptionsWaitInterval.
 *
 * @param millisecs int
 */
void setDeadLetterMessageOptionsWaitInterval( int millisecs );

/**
 * setGetMessageOptionsMatchOptions.
 *
 * @param matchOptions int
 */
void setGetMessageOptionsMatchOptions( int matchOptions );

/**
 * setGetMessageOptionsWaitInterval.
 *
 * @param milisecs int
 */
void setGetMessageOptionsWaitInterval( int milisecs );

/**
 * startChannel.
 *
 * @return int
 * @param channelTableName String
 */
int startChannel( String channelTableName ) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;

/**
 * stopChannel.
 *
 * @return int
 * @param channelTableName String
 */
int stopChannel( String channelTableName ) throws com.ibm.mq.MQException, MQException,com.ibm.mq.MQException;
}
