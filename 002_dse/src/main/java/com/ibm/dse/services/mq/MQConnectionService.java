package com.ibm.dse.services.mq;

import com.ibm.dse.services.comms.CommonCommunicationsService;

/**
 * An MQConnectionService knows how to interact with MQ. It extends the
 * common communications service with queue listeners, connection
 * establishment and closing, and sending and receiving of messages.
 */


public interface MQConnectionService extends CommonCommunicationsService {


	/**
	* Constant used to indicate that the connection is in the process
	* of binding to the server.
	*/
	static public final int MQCHS_BINDING = 1;

	/**
	* Constant used to indicate that the connection is not active.
	*/
	static public final int MQCHS_INACTIVE = 0;

	/**
	* Constant used to indicate that the connection is initializing.
	*/
	static public final int MQCHS_INITIALIZING = 13;

	/**
	* Constant used to indicate that the connection is paused.
	*/
	static public final int MQCHS_PAUSED = 8;

	/**
	* Constant used to indicate that the connection is requesting.
	*/
	static public final int MQCHS_REQUESTING = 7;

	/**
	* Constant used to indicate that the connection was configured to
	* be retried but has not yet started again.
	*/
	static public final int MQCHS_RETRYING = 5;

	/**
	* Constant used to indicate that the connection is running.
	*/
	static public final int MQCHS_RUNNING = 3;

	/**
	* Constant used to indicate that the connection is starting.
	*/
	static public final int MQCHS_STARTING = 2;

	/**
	* Constant used to indicate that the connection is stopped.
	*/
	static public final int MQCHS_STOPPED = 6;

	/**
	* Constant used to indicate that the connection is in the process
	* of stopping.
	*/
	static public final int MQCHS_STOPPING = 4;


	/**
	* MQ user identifier.
	*/
	static final public String DSEUSER = "dseUser";

	/**
	* Code page used for string conversions. 
	*/
	static final public String CODEPAGE = "8859_1";
	/**
	* Constant used for DEAD LETTER QUEUE REASON MESSAGE. 
	*/
	static final public String NORC = "00000000";
	/**
	* Control option marking the last message of a command. 
	*/
	static final public int MQCFC_LAST = 0x00000001;
	/**
	* Fixed part of the MQCFST structure length. 
	*/
	static final public int MQCFST_STRUC_LENGTH_FIXED = 20;
	/**
	* Constant used for MQCFIN_StrucLength. 
	*/
	static final public int MQCFIN_STRUC_LENGTH = 16;
	/**
	* Constant used for MQCFT_Command.
	*/
	static final public int MQCFT_COMMAND = 1;
	/**
	* Constant used for Type. 
	*/
	static final public int MQCFT_STRING = 4;
	/**
	* Constant used for Type. 
	*/
	static final public int MQCFT_INTEGER = 3;
	/**
	* Constant used for MQRC_None.
	*/
	static final public int MQRC_NONE = 0;

	/**
	* MQCFH structure length. 
	*/
	static final public int MQCFH_STRUC_LENGTH = 36;

	/**
	* MQCFH structure version 1. 
	*/
	static final public int MQCFH_VERSION_1 = 1;

	/**
	* Parameter identifier for the channel name. 
	*/
	static final public int MQCACH_CHANNEL_NAME = 3501;
    
    /**
    * Constant used for MQCCSI_DEFAULT default CCSID. 
    */  
    static final public int MQCCSI_DEFAULT = 0;

	/**
	* Constant used for MQCC_OK.
	*/
	static final public int MQCC_OK = 0;

	/**
	* Constant used for MQCMD_INQUIRE_CHANNEL_STATUS.
	*/
	static final public int MQCMD_INQUIRE_CHANNEL_STATUS = 42;

	/**
	* Constant used for Command. 
	*/
	static final public int MQCMD_RESET_CHANNEL = 27;

	/**
	* Constant used for Command. 
	*/
	static final public int MQCMD_START_CHANNEL = 28;

	/**
	* Constant used for Command. 
	*/
	static final public int MQCMD_STOP_CHANNEL = 29;

	/**
	  * Maximum length of a channel name.
	  *
	  */
	 static final public int MQ_CHANNEL_NAME_LENGTH = 20;

	/**
	 * MQIACH_CHANNEL_STATUS - Channel Status
	 */
	static final public int MQIACH_CHANNEL_STATUS = 1527;

	/**
	 * MQIACH_MSG_SEQUENCE_NUMBER
	 */
	 static final public int MQIACH_MSG_SEQUENCE_NUMBER = 1514;

	/**
	 * MQRCCF_CHANNEL_IN_USE - Channel in use.
	 */
	 static final public int MQRCCF_CHANNEL_IN_USE = 4031;

	/**
	* Version marker currently used.
	*/
	static final public int VERSION_MARKER = 0;



	/**
	 * The MQCHS_ status values do not follow lifecycle order (STOPPING is 4, STOPPED is 6), so
	 * compare them by equality, not by range. Listeners added here are the ones
	 * fireMessageReceived delivers to.
	 */
	public void addQueueListener(com.ibm.dse.services.mq.QueueListener listener);
	/**
	 * Closes the associated connection.
	 * 
	 * @exception	Exception	error during processing
	 */

	public void closeConnection() throws Exception;
	/**
	 * Establishes the connection.
	 *
	 * @exception	Exception	error during processing
	 */

	public void establishConnection() throws Exception;
	/**
	* Send the given message to the connection's queue listeners.
	* @param e the queue event.
	*/
	 
	public void fireMessageReceived(com.ibm.dse.services.mq.QueueEvent e);
	/**
	 * ConnectionHandler tries establishConnection on closed and error events only when this
	 * returns true.
	 */
	public boolean getAutomaticConnectionEstablishment();
	/**
	 * Returns the Dead Letter Q name
	 * 
	 * @return String
	 */

	public String getDeadLetterQName();
	/**
	 * Returns the value of the connection status.
	 * 
	 * @return String
	 */

	public String getStatus();
	/**
	* Receives the message back given its correlation ID. 
	* @param	byte[]
	* @return	Object
	* @exception	Exception
	*/
	 
	public Object receive(byte[] messageIdentifier) throws Exception;
	/**
	* Receives the message back given its correlation ID within a given timeout.
	* @param	byte[]
	* @param	long
	* @return	Object
	* @exception	Exception
	*/
	 
	public Object receive(byte[] messageIdentifier, long timeOut) throws Exception;
	/**
	 * Removing a listener that was never added has no effect on the other listeners.
	 */
	public void removeQueueListener(com.ibm.dse.services.mq.QueueListener listener);
    
	/**
	* Sends the given message.
	* @param	String
	* @exception	Exception
	*/
	 
	public byte[] send(String message) throws Exception;
	/**
	* Sends the given message.
	* @param	Object
	* @exception	Exception
	*/
	 
	public byte[] send(Object message) throws Exception;
	public void terminate();
}
