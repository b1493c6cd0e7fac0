package com.ibm.dse.services.mq;

import com.ibm.dse.services.comms.CommonCommunicationsService;

/**
 * Commands, connection control and queue listener registration for an MQ link; all the constants
 * below are implicitly public static final.
 */
public interface MQConnectionService extends CommonCommunicationsService
{
	
	//Values for channel status (Constants from cmqc)
  int MQCHS_INACTIVE = 0 ;       //Channel is inactive. 
  int MQCHS_BINDING = 1 ;       //Channel is negotiating with the partner 
  int MQCHS_STARTING = 2 ;       //Channel is waiting to become active 
  int MQCHS_RUNNING = 3 ;       //Channel is transferring or waiting for messages 
  int MQCHS_STOPPING = 4 ;       //Channel is in process of stopping 
  int MQCHS_RETRYING = 5 ;       //Channel is reattempting to establish connection 
  int MQCHS_STOPPED = 6 ;       //Channel has stopped 
  int MQCHS_REQUESTING = 7 ;       //Requester channel is requesting connection 
  int MQCHS_PAUSED = 8 ;       //Channel has paused  
  /**
   * Status codes are compared with values reported by the queue manager, so they must stay exactly
   * as defined there; there are no codes between 8 and 13.
   */
  int MQCHS_INITIALIZING = 13 ;      //Channel is initializing   

	//*****************************************
	//Constants to reset the sequence number
	//*****************************************
	final String NORC = "00000000" ;
	/**
	 * "8859_1" is the Java charset name for ISO-8859-1, one byte per character, so string lengths
	 * equal byte lengths.
	 */
	final static String CODEPAGE = "8859_1" ;

  /**
   * A string parameter's full length is this fixed part plus its string bytes, e.g. a 20-character
   * channel name gives 20 + 20 = 40.
   */
  final static int MQCFST_STRUC_LENGTH_FIXED = 20 ;             // Fixed length portion of MQCFST                   
  final static int MQCFIN_STRUC_LENGTH = 16 ;               // Length of MQCFIN                                 
  final static int MQ_CHANNEL_NAME_LENGTH = 20 ;            // Maximum channel name length 
  
  final static int MQCFT_COMMAND = 1 ;               // Command 
  /**
   * The command header comes first in every command message, ahead of its string and integer
   * parameters.
   */
  final static int MQCFH_STRUC_LENGTH = 36 ;             // Length of MQCFH structure    
  final static int MQCFH_VERSION_1 = 1 ;               // Command format header version 
  
  final static int MQCMD_RESET_CHANNEL = 27 ;              // Reset channel     
  final static int MQCMD_START_CHANNEL = 28 ;              // Start channel          
  final static int MQCMD_STOP_CHANNEL = 29 ;              // Stop channel                     
  final static int MQCMD_INQUIRE_CHANNEL_STATUS = 42 ;              // Inquire channel status                   
  final static int MQCFC_LAST = 1 ;               // Last block in message 
  final static int MQCC_OK = 0 ;               // Completed successfully                   
  final static int MQRC_NONE = 0 ;               // No associated reason code 
  
  final static int MQCFT_STRING = 4 ;               // String parameter                 
  final static int MQCFT_INTEGER = 3 ;               // Integer parameter                
  final static int MQCACH_CHANNEL_NAME = 3501 ;            // Channel Name                             
  final static int MQCCSI_DEFAULT = 0 ;               // Default CCSID to be used   
  final static int MQIACH_CHANNEL_STATUS = 1527 ;            // Channel Status                           
  final static int MQIACH_MSG_SEQUENCE_NUMBER = 1514 ;            // Message Sequence Number      
  final static int MQRCCF_CHANNEL_IN_USE = 4031 ;
	final static String DSEUSER="dseUserId";
  final static int reserved1 = 0;  

  /**
   * Interface fields are static constants, not per-connection state; this value is always 0.
   */
  int reserved = 0;

  int reserved3 = 0;

  int reserved4 = 0;

	//************************************
	
	public void addQueueListener(QueueListener listener);

	/**
	 * Closes a connection.
	 */
	public void closeConnection() throws Exception;

	public String getStatus();

	public void terminate();

	/**
	 * Establishes a connection.
	 */
	public void establishConnection() throws Exception;

	public void fireMessageReceived(QueueEvent e);

	public boolean getAutomaticConnectionEstablishment();

	public String getDeadLetterQName();

	/**
	 * Receives from the queue the message with the given correlation id.
	 */
	public Object receive( byte[] CorrelId/*tn*/) throws Exception;

	/**
	 * Receives from the queue the message with the given correlation id,
	 * using the given time value.
	 */
	public Object receive(byte[] CorrelId/*tn*/,long mqttl) throws Exception;

	public void removeQueueListener(QueueListener listener);

	public byte[] send(Object requests) throws Exception;
	public byte[] send(String requests) throws Exception;

}
