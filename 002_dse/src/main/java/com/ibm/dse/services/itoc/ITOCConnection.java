package com.ibm.dse.services.itoc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.DSECCException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * ITOCConnection provides an abstraction for communication API 
 * focused on TCP/IP protocol specifically. 
 */

public class ITOCConnection extends Service
		implements com.ibm.dse.services.itoc.ITOCConnectionService, Runnable {
	private final static String COPYRIGHT =
"Licensed Materials - Property of Example Vendor 5648-D89 " +
"(C) Copyright Example Vendor 2000 All Rights Reserved. " +
"US Government Users Restricted Rights - Use, duplication or disclosure " +
"restricted by GSA ADP Schedule Contract with Example Vendor ";

	private String hostName;
	private int port;
	private String datastoreName;
	private String userId;
	private String password;
	private String SAFgroupName;
	private String clientId;
	private String synchronizationLevel; // CONFIRM, NONE
	private String LTERM;
	private String trans;
	private boolean MFSModNameRequested;
	private int commitMode;
	private boolean automaticACK;
	private boolean conversationOn; //true indicates conversational TP
	private boolean synchronousMode;
	private char nad = ' '; // Next action desired:
							// D - Deallocate conversation
							// N - Negative response
							// A - Acknowledge
							// R - Resume TPIPE
							// S - Send and receive 

	//Socket to listen messages that comes from IMS after calling receive()
	private Socket socket; 
	private DataOutputStream out;
	private DataInputStream in;
	//To get unsolicited messages (or asynchronous messages)
	private Socket socket2; 
	private DataOutputStream out2;
	private DataInputStream in2;

	public int MaxSegs; //maximum number of segments that can be received 
	public int datalength; // length of data sent

	private Semaphore ReceiveDataSem = new Semaphore();
	private Semaphore DataReadySem = new Semaphore();
	private Thread listenThread = null;
	private Thread unsolicitedThread = null;
	private String EXCEPTION = "exception";
	private boolean isListenThreadAlive;
	private boolean isFirstSegment = true;
	static final int IMSTOCPREFIXLENGTH = 80;
	Hashtable eventParameter;
	Hashtable messageTable;
	private static final String DATA = "message";
	private boolean inUse;
	public static final String COMPID = "#ITOC";
	private boolean sendOnly;
	private int Version;
	private int receiveOnlyTimeout;
	private boolean isUnsolicitedThreadAlive;
	private static String UserExit = "*SAMPLE*";
	private static final String _CSMOKY = "*CSMOKY*";
	private static final String _REQSTS = "*REQSTS*";
	private static final String _REQMOD = "*REQMOD*";
	private int ReasonC, ReturnC;
	private String segconcat = null; //it has the concatenated string received
	//from IMS
	// after all segments had been received
	private String[] vecseg; // vector used to get the segments received from
	// IMS
	private String lterm = null; // gets LTERM name from IMS
	private String MFS = null; //gets MFS name from IMS
	private boolean timeout = false; //when reading if a timeout is achieved and
	// no data has been received then it gets true
	private boolean conversationalflag = false;

	/**
	 * Creates a new complete ITOC object using default values for all
	 * instance fields.
	 */
	
	public ITOCConnection() {
		super();
		initializeValues();
	}

	/**
	 * Constructor of the class <code>ITOCConnection</code>.
	 *
	 * @param name The name of the ITOCConnection object
	 */
	
	public ITOCConnection(String name) throws IOException {
		super(name);
		initializeValues();
	}

	/**
	 * Used to build the segment received from IMS.
	 */
	
	private String buildseg(String[] vec, int length) {
		StringBuffer cvec = new StringBuffer(vec[0]);
		for (int i = 1; i < length; i++) {
			cvec.append(vec[i]);
		}
		return cvec.toString();
	}

	/**
	 * @see CommunicationService
	 */
	
	public void ccClose() throws DSECCException {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Closing communication");
		}

		try {
			terminate();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @see CommunicationService
	 */
	
	public void ccOpen() throws DSECCException {

		// Applications don't have to use this method
		if (Trace.doTrace(COMPID, 512, 4)) {
			Trace.trace(COMPID, 512, 4, getClientId(),
					"This method does\u00b4nt have sense for this service");
		}
		throw new com.ibm.dse.services.comms.DSECCException(
				com.ibm.dse.base.DSEException.critical, "0000000",
				"Exception.This method does\u00b4nt have sense for this service");

	}

	/**
	 * @see CommunicationService
	 */
	
	public CCMessage ccReceiveData(long timeout) throws DSECCException {

		// Applications don't have to use this method because is read by
		// listen thread	
		if (Trace.doTrace(COMPID, 512, 4)) {
			Trace.trace(COMPID, 512, 4, getClientId(),
					"This method does\u00b4nt have sense for this service");
		}
		throw new com.ibm.dse.services.comms.DSECCException(
				com.ibm.dse.base.DSEException.critical, "0000000",
				"Exception.This method does\u00b4nt have sense for this service");
	}

	/**
	 * @see CommunicationService
	 */
	
	public void ccSendData(String dataToSend) throws DSECCException {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "ccSendData method");
		}
		String tran = getTransaction();

		try {
			send(tran, dataToSend);
		} catch (Exception e) {
			e.printStackTrace();
			throw new DSECCException(DSEException.critical, "0000000",
					"Exception: " + e);
		}
	}

	/**
	 * @see CommunicationService
	 */
	
	public CCMessage ccSendReceive(String dataToSend, long timeout)
			throws DSECCException {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "ccSendReceive method");
		}
		ITOCMessage message = new ITOCMessage();
		CCMessage ccmessage = new CCMessage();
		String tran = getTransaction();

		try {
			message = sendReceive(tran, dataToSend, timeout);
		} catch (Exception e) {
			e.printStackTrace();
			ccmessage.setDataSent(false);//The data was not sent
			return ccmessage;
		}

		ccmessage.setDataSent(true);//Data has been sent
		ccmessage.setDataReceived(message.getResponseString());//gets message
		// received
		ccmessage.setTimeout(message.isTimeout());//whether the wait timed out
		ccmessage.setReceiveRC(message.reasonCode);

		return ccmessage;

	}

	/**
	 * Used to determine if the running conversation should be ended
	 * or not.
	 */
	
	private void check_flags() {
		if (getSyncLevelBin() == 1) { // CONFIRM
			// automatic ACK true?
			if ((ReturnC == 0) && (automaticACK == true)) {
				try {
					sendAutoACK();
					closeSocket();
				} catch (Exception e) {
					if (Trace.doTrace(COMPID, 512,
							8)) {
						Trace.trace(COMPID, 512, 8,
								getClientId(),
								"An error has succeeded: " + e.toString());
					}
				}
			}
		} else {
			//Close normal socket
			closeSocket();
		}
		if (ReturnC == 0) {
			// managing non-conversational mode

			if (ReasonC == 95 || ReasonC == 96) {
				setConversationOn(true);
			} else {
				setConversationOn(false);
			}
		}
	}

	/**
	 * Used to determine if the listen thread is running or not.
	 */
	
	private void checkThread() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "checkThread method");
		}
		// Start listenThread
		if (isListenThreadAlive == false) {
			start("listen");
		}
	}

	/**
	 * Used to close socket.
	 */
	
	private void closeSocket() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Closing socket");
		}
		try {
			{
				socket.close();
				socket = null;
				out = null;
				in = null;
			}
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(),
						"Unable to close socket " + e.toString());
			}
		}
	}

	/**
	 * Used to close the unsolicited messages socket.
	 */
	
	private void closeSocket2() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Closing unsolicited messages socket");
		}
		try {
			{
				socket2.close();
				socket2 = null;
				out2 = null;
				in2 = null;
			}
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(),
						"Unable to close unsolicited messages socket "
								+ e.toString());
			}
		}
	}

	/**
	 * Sets instance fields back to null.
	 */
	
	private void finalizeValues() {
		hostName = null;
		datastoreName = null;
		userId = null;
		password = null;
		SAFgroupName = null;
		clientId = null;
		synchronizationLevel = null;
		LTERM = null;
		socket = null;
		out = null;
		in = null;
		socket2 = null;
		out2 = null;
		in2 = null;
		nad = ' ';
		listenThread = null;
		isListenThreadAlive = false;
	}

	/** 
	 * When the listen thread is done receiving, your class 
	 * calls this method in order to generate the completion event.
	 */
	
	private void fireMessageReceived() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "After receive method, preparing event data.");
		}
		try {
			if (getCommitMode() == 1) // 1 means commit mode
			{
				check_flags();
			}
			ITOCMessage destinationObject = getLastMessageReceived();
			messageTable.put(DATA, destinationObject);
			try {
				signalEvent(DATA, messageTable);
			} catch (DSEInvalidArgumentException e) {
				e.printStackTrace();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			eventParameter.put(EXCEPTION, e);
			try {
				signalEvent("errorReceived", eventParameter);
			} catch (DSEInvalidArgumentException e1) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8,
							getClientId(),
							"Exception in receive " + e1.toString());
				}
			}
		} // end catch
		catch (Exception e) {
			e.printStackTrace();
			eventParameter.put(EXCEPTION, e);
			try {
				signalEvent("errorReceived", eventParameter);
			} catch (DSEInvalidArgumentException e1) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8,
							getClientId(),
							"Exception in receive " + e1.toString());
				}
			}
		} //end catch

	}

	/**
	 * @see CommunicationService
	 */
	
	public String getCcClosedEventName() {
		return "closed";
	}

	/**
	 * @see CommunicationService
	 */
	
	public String getCcDataReceivedEventName() {
		return "message";
	}

	/**
	 * @see CommunicationService
	 */
	
	public String getCcErrorReceivedEventName() {
		return "errorReceived";
	}

	/**
	 * @see CommunicationService
	 */
	
	public String getCcOpenedEventName() {
		return "opened";
	}

	/**
	 * Used to get the clientId field.
	 *
	 * @return clientId client identifier sent in the message header.
	 */
	
	public String getClientId() {
		return clientId;
	}

	/**
	 * Used to get the commitMode field.
	 *
	 * @return commitMode  when set to 0 is non-commit mode
	 * when 1 the commit mode is set.
	 */
	
	public int getCommitMode() {
		return commitMode;
	}

	
	
	private byte getComModeBin() {
		if (commitMode == 1) {
			return 0x20;
		} else {
			return 0x40;
		}
	}

	
	/**
	 * Used to get the datastoreName field.
	 *
	 * @return datastoreName  the IMS datastore name.
	 */
	
	public String getDatastoreName() {
		return datastoreName;
	}

	/**
	 * Used to get the hostName field.
	 *
	 * @return hostName  host to connect to.
	 */
	
	public String getHostName() {
		return hostName;
	}

	/**
	 * Used to get the inUse field.
	 *
	 * @return inUse has communication resources available or not.
	 */
	
	public synchronized boolean getInUse() {
		return inUse;
	}

	/**
	 * Used to retrieve the last message received from IMS and assigns the
	 * representative values of it to <code>protocolInterface</code>.
	 *
	 * @return protocolInterface contains the represantative values of
	 * the last message received from IMS.
	 */
	
	private ITOCMessage getLastMessageReceived() {
		ITOCMessage protocolInterface = new ITOCMessage();
		if (MFS != null) {
			protocolInterface.setMFSModName(MFS);
		}
		protocolInterface.setReturnCode(ReturnC);
		protocolInterface.setReceiveRC(ReturnC);
		protocolInterface.setReasonCode(ReasonC);
		if (vecseg != null) {
			//Part of the message is stored inside vector vecseg
			protocolInterface.setResponseSegments(vecseg);
		}
		if (segconcat != null) {
			protocolInterface.setResponseString(segconcat);
			protocolInterface.setDataReceived(segconcat);
		}
		if (lterm != null) {
			protocolInterface.setLTERM(lterm);
		}
		if (timeout) {
			protocolInterface.setTimeout(true);
		} else {
			protocolInterface.setTimeout(false);
		}
		if (isConversationOn()) {
			protocolInterface.setIsConversational(true);
		} else {
			protocolInterface.setIsConversational(false);
		}
		protocolInterface.setDataSent(true);
		return protocolInterface;
	}

	/**
	 * Used to get the lterm field.
	 *
	 * @return lterm  the logical terminal in IMS can be overriden.
	 */
	
	public String getLTERM() {
		return LTERM;
	}

	/**
	 * Used to convert the MFSModNameRequested <code>boolean</code> to
	 * <code>byte</code> for sending in the header of the message.
	 *
	 * @return An equivalent <code>byte</code> representation of the value of 
	 * this object for sending a binary value in IMSTOC header.
	 */

	private byte getMFSBin() {
		if (MFSModNameRequested) {
			return 0x08;
		} else {
			return 0x00;
		}
	}

	/**
	 * Used to get the password field.
	 *
	 * @return password when provided, is transmitted to IMS for user connection.
	 */
	
	public String getPassword() {
		return password;
	}

	/**
	 * Used to get the port field.
	 *
	 * @return  port refers to connect with IMS connect.
	 */
	
	public int getPort() {
		return port;
	}

	/**
	 * Used to get the receiveOnlyTimeout field.
	 *
	 * @return  receiveOnlyTimeout the timeout used in receive only mode.
	 */
	
	public int getReceiveOnlyTimeout() {
		return receiveOnlyTimeout;
	}

	/**
	 * Used to get the SAFgroupName field.
	 *
	 * @return SAFgroupName The SAF group name.
	 */
	
	public String getSAFgroupName() {
		return SAFgroupName;
	}

	/**
	 * Used to get the synchronizationLevel field.
	 *
	 * @return synchronizationLevel of the connection can be CONFIRM or NONE.
	 */
	
	public String getSynchronizationLevel() {
		return synchronizationLevel;
	}

	/**
	 * Used to convert getSynchronizationLevel <code>String</code> to
	 * <code>byte</code> for sending in the header of the message.  
	 *
	 * @return An equivalent <code>byte</code> representation of the value of 
	 * this object for sending a binary value in IMSTOC header.
	 */

	private byte getSyncLevelBin() {
		if (synchronizationLevel.equals("CONFIRM")) {
			return 0x01;
		} else {
			return 0x00;
		}
	}

	/**
	 * Used to get the transaction field.
	 *
	 * @return trans The transaction to start on IMS host.
	 */
	
	public String getTransaction() {
		return trans;
	}

	/**
	 * Used to get the userId field.
	 *
	 * @return userId  userId to register in IMS.
	 */
	
	public String getUserId() {
		return userId;
	}

	/**
	 * Used to get the version field.
	 *
	 * @return Version of the IMSTOC header.
	 */
	
	public int getVersion() {
		return Version;
	}

	/**
	 * Used to verify if socket has been created.
	 *
	 * @return true if socket has a value different than null;
	 * otherwise returns false.
	 */
	
	private boolean hasSocket() {
		if (socket == null)
			return false;
		return true;
	}

	/**
	 * Used to verify if socket2 has been created.
	 *
	 * @return true if socket2 has a value different than null;
	 * otherwise returns false.
	 */
	
	private boolean hasSocket2() {
		if (socket2 == null)
			return false;
		return true;
	}
	
	/**
	 * @see CommunicationService
	 */

	public Object initializeFrom(Tag root_tag) throws IOException, DSEException {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Starting initializeFrom method...");
		}
		String keyword = null;
		Enumeration en_att_names;

		en_att_names = root_tag.getAttrList().elements();
		while (en_att_names.hasMoreElements()) {
			TagAttribute att = (TagAttribute) en_att_names.nextElement();
			keyword = att.getName();
			if (keyword.equals("id")) {
				setName((String) att.getValue());
			} else if (keyword.equals("synchronousMode")) {
				if (att.getValue().equals("enabled")) {
					synchronousMode = true;
				} else {
					synchronousMode = false;
				}
			} else if (keyword.equals("requestMFS")) {
				if (att.getValue().equals("enabled")) {
					MFSModNameRequested = true;
				} else {
					MFSModNameRequested = false;
				}
			} else if (keyword.equals("automaticACK")) {
				if (att.getValue().equals("enabled")) {
					automaticACK = true;
				} else {
					automaticACK = false;
				}
			} else if (keyword.equals("sendOnly")) {
				if (att.getValue().equals("enabled")) {
					sendOnly = true;
				} else {
					sendOnly = false;
				}
			} else if (keyword.equals("commitMode")) {
				commitMode = Integer.parseInt((String) att.getValue());
			} else if (keyword.equals("userId")) {
				userId = ((String) att.getValue());
			} else if (keyword.equals("password")) {
				password = ((String) att.getValue());
			} else if (keyword.equals("SAFgroupName")) {
				SAFgroupName = ((String) att.getValue());
			} else if (keyword.equals("clientId")) {
				clientId = ((String) att.getValue());
			} else if (keyword.equals("synchLevel")) {
				synchronizationLevel = ((String) att.getValue());
			} else if (keyword.equals("lterm")) {
				LTERM = ((String) att.getValue());
			} else if (keyword.equals("transaction")) {
				trans = ((String) att.getValue());
			} else if (keyword.equals("hostName")) {
				hostName = ((String) att.getValue());
			} else if (keyword.equals("dataStoreName")) {
				datastoreName = ((String) att.getValue());
			} else if (keyword.equals("port")) {
				port = Integer.valueOf(((String) att.getValue()));
			} else if (keyword.equals("version")) {
				Version = Integer.valueOf(((String) att.getValue()));
			} else if (keyword.equals("receiveOnlyTimeout")) {
				receiveOnlyTimeout = Integer.valueOf(((String) att.getValue()));
			}

		}

		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "initializeFrom method done");
		}

		externalizer();
		if (Externalizer.isRunTime()) {
			initInstance();
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "initInstance method done");
			}
		} //end if

		return this;
	}

	/**
	 * Initializes the fields of the Object ITOCConnection with default values,
	 * along with that every required object.
	 */

	private void initializeValues() {
		hostName = "203.0.113.10";
		port = 3001;
		datastoreName = "IPSC";
		userId = "";
		password = "";
		SAFgroupName = "";
		clientId = "";
		synchronizationLevel = "NONE";
		LTERM = "";
		MFSModNameRequested = false;
		commitMode = 1;
		automaticACK = false;
		conversationOn = false;
		synchronousMode = false;
		socket = null;
		out = null;
		in = null;
		socket2 = null;
		out2 = null;
		in2 = null;
		MaxSegs = 22;
		nad = ' ';
		listenThread = new Thread(this, "listen");
		isListenThreadAlive = false;
		isUnsolicitedThreadAlive = false;
		eventParameter = new Hashtable(1);
		messageTable = new Hashtable(1);
		inUse = false;
		sendOnly = true;
		Version = 5;
		receiveOnlyTimeout = 30000; //30 secs
		vecseg = new String[MaxSegs];
	}

	/**
	 * This method is used after initializeFrom() method or constructor.
	 * It checks user requirements -- if commit mode is 1 or 0
	 * and if the mode is Send only or not. It starts listen thread
	 * if it's not running for managing responses from IMS.
	 *
	 */
	
	public void initInstance() throws DSECCException {

		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Starting initInstance method");
		}
		//Support for sync/non-sync level
		if (getCommitMode() == 1) { // the application wants to work with
		// commit scope
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Working on commit mode=1");
			}
			//Verify listen thread
			checkThread();
		} else { //Application does not want to work with 
			//commit scope
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Working on commit mode=0");
			}
			if (getSyncLevelBin() == 0) {

				if (Trace.doTrace(COMPID, 512, 4)) {
					Trace
							.trace(
									COMPID,
									512,
									4,
									getClientId(),
									"Working on commit mode=0 SyncLevel cannot be NONE."
											+ "Application will change this value to CONFIRM");
				}
				setSynchronizationLevel("CONFIRM");
			}
			if (isSendOnly()) {
				if (Trace.doTrace(COMPID, 512, 2)) {
					Trace.trace(COMPID, 512, 2,
							getClientId(), "Working on Send only protocol");
				}
			} else {
				if (Trace.doTrace(COMPID, 512, 2)) {
					Trace.trace(COMPID, 512, 2,
							getClientId(), "Working on Receive only protocol");
				}
			}
		} // end else
	}

	/**
	 * Reports to the caller if the automatic ACK is on or not.
	 *
	 * @return true when the automatic ACK is on. false when automatic ACK is 
	 * off.
	 */
	
	public boolean isAutomaticACK() {
		return automaticACK;
	}

	/**
	 * Reports to the caller if a conversational TP is running with IMS.
	 * Basically it informs if the conversation is open or not.
	 * 
	 * @return true when conversation with IMS is open.
	 */
	
	public boolean isConversationOn() {
		return conversationOn;
	}

	/**
	 * Used to get the inUse field negated.
	 *
	 * @return inUse gets the contrary of the value of  the inUse field.
	 */
	
	public boolean isFree() { // tells whether the connection is free or in use
		return !getInUse();
	}

	/**
	 * Used to get the isUnsolicitedThreadAlive field 
	 *
	 * @return isUnsolicitedThreadAlive whether the unsolicited messages thread is running.
	 */
	
	public boolean isIsUnsolicitedThreadAlive() {
		return isUnsolicitedThreadAlive;
	}

	/**
	 * Used to get the MFSModNameRequested field 
	 *
	 * @return MFSModNameRequested get the MFS name from IMS or not.
	 */
	
	public boolean isMFSModNameRequested() {
		return MFSModNameRequested;
	}

	/**
	 * Used to determine if a connection is offline.
	 * Currently it  returns false.
	 */
	
	public boolean isOffline() {
		return false;
	}

	/**
	 * Used to get the sendOnly field 
	 *
	 * @return sendOnly whether the send only protocol is used.
	 */
	
	public boolean isSendOnly() {
		return sendOnly;
	}

	/**
	 * Used to get the synchronousMode field 
	 *
	 * @return synchronousMode is executing a transaction syncronously or non syncronously.
	 */
	
	public boolean isSynchronousMode() {
		return synchronousMode;
	}

	/**
	 * When a string is necessary to be filled with blanks at the right side.
	 */
	
	private final String padchar(String s, char pad, int opt) {
		int slen;
		slen = s.length();
		if (slen == opt)
			return s;
		else
			return stringPad(s, pad, slen, opt);
	}

	/**
	 * Used to read data  received from IMS.
	 * Waits until the listen thread has the reply or the timeout is
	 * achieved.
	 */

	private ITOCMessage readData(long timeout) {
		//Wait until the reply has been read or the timeout is achieved
		this.timeout = false; //not timeout achieved
		DataReadySem.waitOn(timeout);

		if (DataReadySem.hasTimedOut()) {
			this.timeout = true; //timeout achieved
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Timeout achieved");
			}
		}
		check_flags(); //flags are checked for closing sockets and conversation
		ITOCMessage msg = getLastMessageReceived(); //Get and convert the message received
		// from IMS to a ITOCMEssage format
		setInUse(false); //Finished activity reading data

		return msg;
	}

	/**
	 * Listens data from IMS.
	 */

	private ITOCMessage receive(long timeout) throws Exception {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Receiving data from host");
		}
		return readData(timeout);
	}

	/**
	 * Reads the reply of the current conversation from IMS.
	 * The first part is either a control reply or the first data segment.
	 * Up to MaxSegs segments are read until the end token *CSMOKY*
	 * is received.
	 */

	private void receiveData() throws Exception {
		String s2;
		int i = 0; // index for the segment received
		int j = 0; // index for the number of segments received
		byte name[] = new byte[8];
		String name2;
		short taglen = (short) 0;
		short lenreturnedbyIMS = (short) 0;
		short lenRCV2 = (short) 0;
		// Reads the length of the header
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to receive data.");
		}
		ReturnC = ReasonC = 0; //each reply brings its own status and data
		segconcat = null;
		try {
			in = new DataInputStream((socket).getInputStream());
			lenreturnedbyIMS = in.readShort();
			taglen = lenreturnedbyIMS;
			lenRCV2 = in.readShort();

			if (lenreturnedbyIMS < 12) {
				byte tag[] = new byte[taglen - 4];
				in.readFully(tag);
				name2 = new String(tag);
			} else {
				in.readFully(name); //recibo el REQMOD
				name2 = new String(name);
			}
			/*  ************ PRIMER SEGMENTO ********* */
			if (name2.equals(_REQMOD) == true) {
				in.readFully(name);
				MFS = new String(name);
			} else if (name2.equals(_REQSTS) == true) {
				ReturnC = in.readInt();
				ReasonC = in.readInt();
				// As for data: in synchronous mode readData frees the connection, and the caller
				// holds its lock while it waits.
				if (isSynchronousMode()) {
					DataReadySem.signalOn();
				} else {
					setInUse(false); //Finished activity reading data
					fireMessageReceived();
				}
				return;
			} else {
				j++;
				byte tag[] = new byte[taglen - 12];
				in.readFully(tag);
				s2 = new String(tag);
				vecseg[i] = s2;
				i++;
			}

			for (; i < MaxSegs; i++) {
				lenreturnedbyIMS = in.readShort();
				lenRCV2 = in.readShort();
				byte tag[] = new byte[lenreturnedbyIMS - 4];
				in.readFully(tag); //Read the number of bytes according to
				// lenreturnedbyIMS value
				s2 = new String(tag);
				if (s2.equals(_CSMOKY) == true) { //token found
					break;
				} else {
					vecseg[i] = s2;
					j++;
				}
			} //end for(;i<MaxSegs;i++)

			segconcat = buildseg(vecseg, j);

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Data received");
			}

		} // end try
		catch (Exception e) {

			if (e.toString().equals("java.io.EOFException")) {
				ReasonC = -101;
			} else {
				ReasonC = -1;
			}
			ReturnC = -2;
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(COMPID, 256, 8,
						getClientId(), "Error in receive method. ReturnCode:"
								+ ReturnC + " ReasonCode:" + ReasonC);

			}

		}

		if (isSynchronousMode()) {
			DataReadySem.signalOn();
		} else {
			setInUse(false); //Finished activity reading data
			fireMessageReceived();
		}

	}

	/**
	 * When communication is finished, IMS returns a valid response
	 * to a deallocate conversation message.
	 */

	private void receiveDeallocateReply() throws Exception {
		String s2;
		int i = 0; // index for the segment received
		int j = 0; // index for the number of segments received
		byte name[] = new byte[8];
		String name2;
		short taglen = (short) 0;
		short lenreturnedbyIMS = (short) 0;
		short lenRCV2 = (short) 0;
		// Reads the length of the header
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to deallocate reply");
		}
		try {
			in = new DataInputStream((socket).getInputStream());
			lenreturnedbyIMS = in.readShort();
			taglen = lenreturnedbyIMS;
			lenRCV2 = in.readShort();

			if (lenreturnedbyIMS < 12) {
				byte tag[] = new byte[taglen - 4];
				in.readFully(tag);
				name2 = new String(tag);
			} else {
				in.readFully(name); //recibo el REQMOD
				name2 = new String(name);
			}
			/*  ************ PRIMER SEGMENTO ********* */
			if (name2.equals(_REQMOD) == true) {
				in.readFully(name);
				MFS = new String(name);
			} else if (name2.equals(_REQSTS) == true) {
				ReturnC = in.readInt();
				ReasonC = in.readInt();
				setInUse(false); //Finished activity reading data
				return;
			} else {
				j++;
				byte tag[] = new byte[taglen - 12];
				in.readFully(tag);
				s2 = new String(tag);
				vecseg[i] = s2;
				i++;
			}

			for (; i < MaxSegs; i++) {
				lenreturnedbyIMS = in.readShort();
				lenRCV2 = in.readShort();
				byte tag[] = new byte[lenreturnedbyIMS - 4];
				in.readFully(tag); //Read the number of bytes according to
				// lenreturnedbyIMS value
				s2 = new String(tag);
				if (s2.equals(_CSMOKY) == true) {
					break;
				} else {
					vecseg[i] = s2;
					j++;
				}
			} //end for(;i<MaxSegs;i++)

			segconcat = buildseg(vecseg, j);

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Reply to Deallocate received");
			}

		} // end try
		catch (Exception e) {
			// Error receiving the data

			if (e.toString().equals("java.io.EOFException")) {
				ReasonC = -101;
			} else {
				ReasonC = -1;
			}
			ReturnC = -2;
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(COMPID, 256, 8,
						getClientId(),
						"Error in receiving deallocate reply. ReturnCode:"
								+ ReturnC + " ReasonCode:" + ReasonC);

			}

		}
		setInUse(false); //Finished activity reading data

	}

	/**
	 * This method is used to finish a running conversation.  
	 * IMS returns a valid response
	 * to a a NACK message.
	 */

	private void receiveNACKReply() throws Exception {
		String s2;
		int i = 0; // index for the segment received
		int j = 0; // index for the number of segments received
		byte name[] = new byte[8];
		String name2;
		short taglen = (short) 0;
		short lenreturnedbyIMS = (short) 0;
		short lenRCV2 = (short) 0;
		// Reads the length of the header
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to receive NACK reply");
		}
		try {
			in = new DataInputStream((socket).getInputStream());
			lenreturnedbyIMS = in.readShort();
			taglen = lenreturnedbyIMS;
			lenRCV2 = in.readShort();

			if (lenreturnedbyIMS < 12) {
				byte tag[] = new byte[taglen - 4];
				in.readFully(tag);
				name2 = new String(tag);
			} else {
				in.readFully(name); //recibo el REQMOD
				name2 = new String(name);
			}
			/*  ************ PRIMER SEGMENTO ********* */
			if (name2.equals(_REQMOD) == true) {
				in.readFully(name);
				MFS = new String(name);
			} else if (name2.equals(_REQSTS) == true) {
				ReturnC = in.readInt();
				ReasonC = in.readInt();
				return;
			} else {
				j++;
				byte tag[] = new byte[taglen - 12];
				in.readFully(tag);
				s2 = new String(tag);
				vecseg[i] = s2;
				i++;
			}

			for (; i < MaxSegs; i++) {
				lenreturnedbyIMS = in.readShort();
				lenRCV2 = in.readShort();
				byte tag[] = new byte[lenreturnedbyIMS - 4];
				in.readFully(tag); //Read the number of bytes according to
				// lenreturnedbyIMS value
				s2 = new String(tag);
				if (s2.equals(_CSMOKY) == true) {
					break;
				} else {
					vecseg[i] = s2;
					j++;
				}
			} //end for(;i<MaxSegs;i++)

			segconcat = buildseg(vecseg, j);

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "NACK reply received");
			}

		} // end try
		catch (Exception e) {
			// Error receiving the data

			if (e.toString().equals("java.io.EOFException")) {
				ReasonC = -101;
			} else {
				ReasonC = -1;
			}
			ReturnC = -2;
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(COMPID, 256, 8,
						getClientId(), "Error in receive method. ReturnCode:"
								+ ReturnC + " ReasonCode:" + ReasonC);

			}

		}
		setInUse(false); //Finished activity reading data
	}

	/**
	 * Used to get all unsolicited messages regarding a user registration on
	 * IMS previously. This kind of messages are send by IMS without any request.
	 */

	protected void receiveUnsolicited() throws Exception {
		String s2;
		int i = 0; // index para el segmento recibido
		int j = 0; // index para el numero de segmentos recibidos
		byte name[] = new byte[8];
		String name2;
		short taglen = (short) 0;
		short lenreturnedbyIMS = (short) 0;
		short lenRCV2 = (short) 0;
		// Reads the length of the header
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to receive unsolicited messages");
		}
		ReturnC = ReasonC = 0; //each message brings its own status and data
		segconcat = null;
		//*************** Resume TPIPE **************************
		nad = 'R';
		sendResumeTPipe();
		try {
			in2 = new DataInputStream((socket2).getInputStream());
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), e.toString());
			}

		}
		try {
			lenreturnedbyIMS = in2.readShort();
			taglen = lenreturnedbyIMS;
			lenRCV2 = in2.readShort();

			if (lenreturnedbyIMS < 12) {
				byte tag[] = new byte[taglen - 4];
				in2.readFully(tag);
				name2 = new String(tag);
			} else {
				in2.readFully(name); //recibo el REQMOD
				name2 = new String(name);
			}
			/*  ************ PRIMER SEGMENTO ********* */
			if (name2.equals(_REQMOD) == true) {
				in2.readFully(name);
				MFS = new String(name);
			} else if (name2.equals(_REQSTS) == true) {
				ReturnC = in2.readInt();
				ReasonC = in2.readInt();
				fireMessageReceived();
				return;
			} else {
				j++;
				byte tag[] = new byte[taglen - 12];
				in2.readFully(tag);
				s2 = new String(tag);
				vecseg[i] = s2;
				i++;
			}

			for (; i < MaxSegs; i++) {
				lenreturnedbyIMS = in2.readShort();
				lenRCV2 = in2.readShort();
				byte tag[] = new byte[lenreturnedbyIMS - 4];
				in2.readFully(tag); //Read the number of bytes according to
				// lenreturnedbyIMS value
				s2 = new String(tag);
				if (s2.equals(_CSMOKY) == true) {
					break;
				} else {
					vecseg[i] = s2;
					if (Trace.doTrace(COMPID, 512,
							2)) {
						Trace.trace(COMPID, 512,
								2, getClientId(),
								"Segment has been received");
					}
					j++;
				}
			} //end for(;i<MaxSegs;i++)
			if (j > 0) {
				segconcat = buildseg(vecseg, j);
			}

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Data received");
			}

		} // end try
		catch (Exception e) {
			// Error receiving the data

			if (e.toString().equals("java.io.EOFException")) {
				ReasonC = -101;
			} else {
				ReasonC = -1;
			}
			ReturnC = -2;
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(COMPID, 256, 8,
						getClientId(), "Error in receive method. ReturnCode:"
								+ ReturnC + " ReasonCode:" + ReasonC);

			}

		}

		fireMessageReceived();
	}

	/**
	 * Listen thread loop: waits until data has been sent and then
	 * reads the reply from IMS.
	 *
	 */

	public void run() {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Running listen thread");
		}
		try {
			while (isListenThreadAlive) {
				//A send() has been submitted and the listen thread
				// has to be ready 
				//until receiveData() method is called out
				//before a response from IMS is getted
				ReceiveDataSem.waitOn();
				if (isListenThreadAlive) {	
					receiveData(); //Receive response from IMS
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "listenThread exception: " + e);
			}
			System.exit(0);
		}
	}

	/**
	 * Used to send a message to IMS.
	 */

	public void send(String tran, String segarray[])
			throws java.io.IOException, Exception {

		int i = 0;
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to send data...");
		}
		datalength = tran.length() + 1;
		while (i < segarray.length && segarray[i] != null) {
			datalength += segarray[i].length() + 4;
			i++;
		}

		if (getCommitMode() == 0) //Non commit mode
		{
			nad = 'S';
		} else { //commit mode
			nad = ' ';

		}
		sendHeader(tran);
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Transaction header has been sent");
		}

		/*To take like source all segments
		  contained inside segarray and to send
		  them to the data stream*/
		for (int seg = 0; seg < i; seg++) {
			sendData(segarray[seg]);
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Segment " + seg + " has been sent");
			}
		}
		if (getCommitMode() == 1) { //commit mode
			// has to be ready until receiveData() method is called out
			//before a response from IMS
			isFirstSegment = true;
			ReceiveDataSem.signalOn();
		}

	}

	/**
	 * Used to send a Context to IMS.
	 */

	public void send(String tran, Context c, FormatElement f)
			throws DSEException, java.io.IOException, Exception {
		String segarray;
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to send data...");
		}
		segarray = f.format(c);
		try {
			send(tran, segarray);
		}
		catch (java.io.IOException e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "Error - "
								+ "send(Context, Format=" + f + " exception: "
								+ e);
			}
			throw new DSEException(DSEException.critical, "000000000000",
					"Exception: " + e);
		}

	}

	/**
	 * Used to send a Context to IMS. It throws a DSEException and Exception.
	 */

	public void send(String tran, Context c, String format)
			throws DSEException, java.io.IOException, Exception {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to send data...");
		}
		FormatElement f;
		try {
			f = (FormatElement) FormatElement.readObject(format);
			send(tran, c, f);
		}
		catch (java.io.IOException e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "Error - "
								+ "send(Context, Format=" + format
								+ " exception: " + e);
			}
			throw new DSEException(DSEException.critical, "000000000000",
					"Exception: " + e);
		} //end catch (java.io.IOException e) 

	}

	/**
	 * Used to send a message to IMS.
	 */

	public void send(String tran, String segarray)
			throws java.io.IOException, Exception {

		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Preparing to send data");
		}
		datalength = segarray.length() + 4;
		datalength += tran.length();
		datalength += 1;
		if (getCommitMode() == 0) //Non commit mode
		{
			nad = 'S';
		} else { //commit mode
			nad = ' ';

		} 
		sendHeader(tran);

		sendData(segarray);
		if (getCommitMode() == 1) {
			// has to be ready until receiveData() method is called out
			//before a response from IMS
			isFirstSegment = true;
			ReceiveDataSem.signalOn();
		}
	}

	/**
	 * Used to send an ACK message.
	 */

	public void sendACK() throws java.io.IOException, Exception {
		sendAutoACK();
		closeSocket(); //Close normal socket
	}

	/**
	 * Used to send an automatic ACK message.
	 */
	
	private void sendAutoACK() throws java.io.IOException {
		setInUse(true); //Condition is occupied
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Sending ACK to IMS");
		}
		nad = 'A';
		datalength = 0;
		sendHeader(getTransaction());
		sendData("");
		setInUse(false); //Finished activity reading data
	}
	
	/**
	 * Used to send data from send() method. This method allows to send
	 * a String
	 * segment to IMS.
	 */

	private void sendData(String data) throws java.io.IOException {
		int b = 0;
		try {
			if (datalength > 0) {
				//Sends length of the segment (4 plus bytes len from segment)
				b = (short) (data.length() + 4);

				if (isFirstSegment) {

					b += (getTransaction().length() + 1);
				}
				out.writeShort(b);
				//Sends ZERO value (without meaning)
				out.writeShort(0);

				if (isFirstSegment) {
					out.writeBytes(getTransaction() + " ");
					isFirstSegment = false;
				}

				out.writeBytes(data);
			}
			//Sends the end of message token (0x00 0x04 0x00 0x00)
			out.writeShort(4);
			out.writeShort(0);

			out.flush();

		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "Exception sending data:" + e);
			}
			e.printStackTrace();
			System.exit(0);
		}
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Data segment has been sent");
		}
	}

	/**
	 * A deallocate message is sent to IMS to end the conversation.
	 */
	
	private void sendDeallocate() throws java.io.IOException {
		setInUse(true);
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Sending Deallocate to IMS");
		}
		nad = 'D';
		datalength = 0;
		sendHeader(getTransaction());
		sendData("");
		setInUse(false);
	}

	/**
	 * Used to send  all fields to IMS.
	 * The whole header is created here.
	 */

	private void sendHeader(String tran) throws java.io.IOException {
		//local declarations for converting data to IMSTOC format 
		setTransaction(tran);
		String transtr = padchar(tran, ' ', 8);
		String ds = padchar(datastoreName, ' ', 8);
		String ltermuserid = padchar(LTERM, ' ', 8);
		String IMStocClientid = padchar(clientId, ' ', 8);
		String IMStocUserid = padchar(userId, ' ', 8);
		String IMStocsafgroupname = padchar(SAFgroupName, ' ', 8);
		String IMStocPassword = padchar(password, ' ', 8);
		String USerExit = padchar(UserExit, ' ', 8);
		byte syncLevelBin = getSyncLevelBin();
		byte comModeBin = getComModeBin();
		byte MFSbyte = getMFSBin();
		// length field + header prefix + end of message token
		int lenToIMS = 4 + IMSTOCPREFIXLENGTH + 4;
		if (datalength > 0) {
			lenToIMS += datalength;
		}

		if (hasSocket() == false) { //The socket has not been created yet?
			try {
				socket = new Socket(hostName, port);
			} catch (UnknownHostException e) {
				try {
					signalEvent("closed");
				} catch (DSEInvalidArgumentException e1) {
					if (Trace.doTrace(COMPID, 512,
							8)) {
						Trace.trace(COMPID, 512, 8,
								getClientId(),
								"An error occurs signaling CLOSE event"
										+ e1.toString());

					}

				}
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8,
							getClientId(), "Unable to find host:"
									+ getHostName());
				}
				throw e;
			} catch (IOException e) {
				try {
					signalEvent("closed");
				} catch (DSEInvalidArgumentException e1) {
					if (Trace.doTrace(COMPID, 512,
							8)) {
						Trace.trace(COMPID, 512, 8,
								getClientId(),
								"An error occurs signaling CLOSE event"
										+ e1.toString());
					}
				}
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8,
							getClientId(), "Unable to create socket " + e);
				}
				throw e;
			}
		}
		//Sending data
		try {
			out = new DataOutputStream((socket).getOutputStream());
			//Sends IMSTOC header length
			out.writeInt(lenToIMS);
			//Sends size of header
			out.writeShort(IMSTOCPREFIXLENGTH);
			//Sends IMS header version
			out.writeShort(0);
			//Sends name of user exit
			out.writeBytes(USerExit);
			//Sends receive timeout value
			out.writeInt(0);
			//Sends send timeout value
			out.writeInt(0);
			//Sends IMS header client id
			out.writeBytes(IMStocClientid);
			// flags for MFSModNameRequested
			out.writeByte(MFSbyte);
			//Sends IMS header communication mode
			out.write(comModeBin);
			//Sends IMS header synch level number
			out.write(syncLevelBin);
			//Sends information Next Action Desired. For example "S" send
			out.write(nad);
			//Sends the transaction name (allways send) 
			out.writeBytes(transtr);
			//Sends IMS header datastore name
			out.writeBytes(ds);
			//Sends IMS header logical terminal name
			out.writeBytes(ltermuserid);
			//Sends IMS header user Id
			out.writeBytes(IMStocUserid);
			//Sends IMS header SAF group name
			out.writeBytes(IMStocsafgroupname);
			//Sends IMS header password
			out.writeBytes(IMStocPassword);
			//Sends data
			out.flush();

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Transaction header has been sent");
			}
		} // end try
		catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "Exception sending data:" + e);
			}
			e.printStackTrace();
			System.exit(0);
		}
	}

	/**
	 * A negative acknowledgement is sent to IMS and its reply is read.
	 */
	
	public void sendNACK() throws java.io.IOException {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Sending NACK to IMS");
		}
		setInUse(true);
		nad = 'N';
		datalength = 0;
		sendHeader(getTransaction());
		sendData("");

		try { //Listen to the feedback expected from IMS
			receiveNACKReply(); //Receive data from IMS (sync mode)
			closeSocket(); //Close normal socket
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "Error receiving NACK reply from IMS "
								+ e);
			}
		}
		setInUse(false); //Finished activity reading data
	}

	/**
	 * Used to send and receive a data object.
	 *
	 * @param tran name of the transaction being sent to IMS.
	 * @param segarray   array with the segments of the data
	 * @return an ITOCMessage object (containing the return code and reason
	 * codes from IMS,
	 * and string of the message received.
	 */

	public synchronized ITOCMessage sendReceive(
			String tran, 
			String segarray[], 
			long timeout )
			throws java.io.IOException, Exception {
		send(tran, segarray);

		return receive(timeout);
	}

	/** Used to send and receive a data object.
	 * @param tran name of the transaction being sent to IMS.
	 * @param dataToSend data to be sent to IMS.
	 * @param timeout  maximum time in milliseconds to wait for host server's 
	 *                 response.
	 * @return ITOCMessage object with response from Server host.
	 */ 

	public synchronized ITOCMessage sendReceive( 
			String tran, 
			String dataToSend, 
			long timeout ) 
			throws java.io.IOException, Exception { 
		
		//Connection not in use: close the socket left by a previous exchange
		if (!inUse) {
			closeSocket();
		}

		send(tran, dataToSend);

		return receive(timeout);
	}

	/**
	 * Opens the unsolicited messages socket and sends a Resume TPIPE
	 * request to IMS.
	 */

	private void sendResumeTPipe() throws java.io.IOException {
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Sending Resume Tpipe...");
		}
		int lenToIMS;
		try {
			socket2 = new Socket(hostName, port);
		} catch (IOException e) {
			try {
				signalEvent("closed");
			} catch (DSEInvalidArgumentException e1) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8,
							getClientId(),
							"An error occurs signaling CLOSE event"
									+ e1.toString());
				}
			}
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(), "Unable to create socket " + e);

			}
			throw e;
		}
		//local declarations for converting data to IMSTOC format
		String transtr = padchar(getTransaction(), ' ', 8);
		String ds = padchar(datastoreName, ' ', 8);
		String ltermuserid = padchar(LTERM, ' ', 8);
		String IMStocClientid = padchar(clientId, ' ', 8);
		String IMStocUserid = padchar(userId, ' ', 8);
		String IMStocsafgroupname = padchar(SAFgroupName, ' ', 8);
		String IMStocPassword = padchar(password, ' ', 8);
		String USerExit = padchar(UserExit, ' ', 8);
		byte syncLevelBin = getSyncLevelBin();
		byte comModeBin = getComModeBin();

		// length field + header prefix + 4 bytes of final token
		lenToIMS = 4 + IMSTOCPREFIXLENGTH + 4;

		try {
			out2 = new DataOutputStream((socket2).getOutputStream());
			//Header lenToIMS
			out2.writeInt(lenToIMS);
			//Lenght of IMSTOC
			out2.writeShort(IMSTOCPREFIXLENGTH);
			//Lenght for specific data for IMS
			out2.writeShort(0);
			out2.writeBytes(USerExit);
			out2.writeInt(0);
			out2.writeInt(0);
			out2.writeBytes(IMStocClientid);
			out2.writeByte(0); //flags for MFSModNameRequested
			out2.write(comModeBin);
			out2.write(syncLevelBin);
			out2.write(nad);
			out2.writeBytes(transtr);
			out2.writeBytes(ds);
			out2.writeBytes(ltermuserid);
			out2.writeBytes(IMStocUserid);
			out2.writeBytes(IMStocsafgroupname);
			out2.writeBytes(IMStocPassword);

			//Send final token
			out2.writeShort(4);
			out2.writeShort(0);

			out2.flush();

			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(COMPID, 512, 2,
						getClientId(), "Resume TPipe has been sent");
			}

		} //end try
		catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(),
						"An error has been produced sending Resume Tpipe: "
								+ e.toString());
			}
			e.printStackTrace();
			System.exit(0);
		}
	}

	/**
	 * To set the automaticACK field.
	 *
	 * @param aACK Used to send or not ACK automatically.
	 * true is when automatic ACK is on.  false when automatic ACK is off.
	 */
	
	public void setAutomaticACK(boolean aACK) {
		automaticACK = aACK;
	}

	/**
	 * To set the clientId field.
	 *
	 * @param IMStocClientid client identifier sent in the message header.
	 * It is padded to 8 bytes.
	 *
	 */
	
	public void setClientId(String IMStocClientid) {
		clientId = IMStocClientid;
	}

	/**
	* Used to set the commitMode field.
	*
	* @param commit_m  when set to 0 is non-commit mode or 1 when 
	* the commit mode is set.
	*
	*/
	public void setCommitMode(int commit_m) {
		commitMode = commit_m;
	}

	/**
	 * Used to set the conversationOn field.
	 *
	 * @param con_flag  true when a conversation with IMS is open.
	 * 
	 */

	private void setConversationOn(boolean con_flag) {
		conversationOn = con_flag;
	}

	/**
	* To set the datastorename field.
	*
	* @param ds  ds used to access IMS resources.
	*/
	
	public void setDatastoreName(String ds) {
		datastoreName = ds;
	}

	/**
	 * To set the hostName field.
	 *
	 * @param address  host to connect to.
	 */
	
	public void setHostName(String address) {
		hostName = address;
	}

	/**
	 * To set the inUse field.
	 *
	 * @param inuse  used to control connections availables.
	 */
	
	public synchronized void setInUse(boolean inuse) {
		inUse = inuse;
	}

	/**
	 * To set the isUnsolicitedThreadAlive field.
	 *
	 * @param unsolicited true when unsolicited thread is running.
	 */
	
	public void setIsUnsolicitedThreadAlive(boolean unsolicited) {
		isUnsolicitedThreadAlive = unsolicited;
	}

	/**
	 * To set the lterm field.
	 *
	 * @param terminal   the logical terminal name sent in the header.
	 */
	
	public void setLTERM(String terminal) {
		LTERM = terminal;
	}

	/**
	 * To set the MFSModNameRequested field.
	 *
	 * @param mfsmodname  true to request the MFS name from IMS.
	 */
	
	public void setMFSModNameRequested(boolean mfsmodname) {
		MFSModNameRequested = mfsmodname;
	}

	/**
	 * To set the password field.
	 *
	 * @param pass  When provided, is transmitted to IMS for user 
	 * connection.
	 */
	
	public void setPassword(String pass) {
		password = pass;
	}

	/**
	 * To set the port field.
	 *
	 * @param connect_port   refers to connect with IMS connect.
	 */
	
	public void setPort(int connect_port) {
		port = connect_port;
	}

	/**
	 * To set the receiveOnlyTimeout field.
	 *
	 * @param timeout the timeout used in receive only mode.
	 */
	
	public void setReceiveOnlyTimeout(int timeout) {
		receiveOnlyTimeout = timeout;
	}

	/**
	 * To set the SAFgroupName field.
	 *
	 * @param safgroup  the SAF group name.
	 */
	
	public void setSAFgroupName(String safgroup) {
		SAFgroupName = safgroup;
	}

	/**
	 * To set sendOnly field.
	 *
	 * @param SOnly  true to use the send only protocol.
	 */
	
	public void setSendOnly(boolean SOnly) {
		sendOnly = SOnly;
	}

	/**
	 * Used to set the synchronizationLevel field.
	 *
	 * @param syncLevel_value    with CONFIRM, NONE.
	 */
	
	public void setSynchronizationLevel(String syncLevel_value) {
		synchronizationLevel = syncLevel_value;
	}

	/**
	 * To set  synchronousMode field.
	 *
	 * @param synch_mode  means transactions are always sync
	 */
	
	public void setSynchronousMode(boolean synch_mode) {
		synchronousMode = synch_mode;
	}

	/**
	 * To  set th transaction field.
	 *
	 * @param transaction   the  IMS  transaction to start on the IMS host.
	 */
	
	public final void setTransaction(String transaction) {
		trans = transaction;
	}

	/**
	 * To set the User Exit.
	 *
	 * @param ume  used to install the User Message Exit for 
	 * use between IMSConnect and IMS.
	 */
	
	public void setUserExit(String ume) {
		UserExit = ume;
	}

	/**
	 * To set the userId field.
	 *
	 * @param user  userId to register in IMS.
	 */
	
	public void setUserId(String user) {
		userId = user;
	}

	/**
	 * To set the version field.
	 *
	 * @param ver  version of the IMSTOC header.
	 */
	
	public void setVersion(int ver) {
		Version = ver;
	}

	/**
	 * Used to start de threads in ITOCConnection object.
	 */

	private void start(String thread) {

		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Starting thread : " + thread);
		}
		if (thread.equals("listen")) {
			isListenThreadAlive = true;
			listenThread.setPriority(Thread.MIN_PRIORITY);
			listenThread.start();
		}
		if (thread.equals("UNSOLICITED")) {
			if (unsolicitedThread == null || !unsolicitedThread.isAlive()) {
				unsolicitedThread = new ITOCUnSolicitedThread(this, thread);
				unsolicitedThread.start();
			}
		}
	}

	/**
	 * Starts the thread that receives unsolicited messages.
	 */

	public void startReceiveOnly() {
		if (isIsUnsolicitedThreadAlive() == false) {
			setIsUnsolicitedThreadAlive(true);
			start("UNSOLICITED");
		}
	}

	/**
	 * Used when a string is necessary to be filled with blanks at the right 
	 * side.
	 */

	private final String stringPad(String s, char pad, int s1, int opt) {
		StringBuffer newvec = new StringBuffer(s);
		int coord = 1;
		for (; coord <= opt - s1; coord++) {
			newvec.append(pad);
		}
		return new String(newvec);
	}

	public void terminate() {

		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2,
					getClientId(), "Terminating connection..");
		}

		if (getCommitMode() == 1) { //commit mode
			isListenThreadAlive = false;
			//Send deallocate command
			//Receive for toleration feedback
			try {
				sendDeallocate();
				if (getSyncLevelBin() == 1) {
					receiveDeallocateReply();
				}
			} catch (Exception e) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(COMPID, 512, 8,
							getClientId(),
							"An error occurs closing connections"
									+ e.toString());

				}
			}
			//End listen thread
			ReceiveDataSem.signalOn();
			if (hasSocket() == true) {
				closeSocket();
			}
		} //commitmode==0  Non-commit mode
		else {
			if (isSendOnly() == false) {
				setIsUnsolicitedThreadAlive(false);
			}
			if (hasSocket2() == true) {
				closeSocket2();
			}
		}

		try {
			signalEvent("closed");
		} catch (DSEInvalidArgumentException e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(COMPID, 512, 8,
						getClientId(),
						"An error occurs signaling CLOSE event"
								+ e.toString());
			}

		}

		finalizeValues();
	}

	/**
	 * @see Service
	 */

	public String toString() {
		StringBuffer buffer = new StringBuffer("<ITOCConnection ");
		buffer.append("commitMode="
				+ JavaExtensions.doubleQuote(new Integer(commitMode)
						.toString()) + " ");
		if (getSynchronizationLevel() != null) {
			buffer.append("synchLevel="
					+ JavaExtensions.doubleQuote(synchronizationLevel) + " ");
		}
		if (getClientId() != null) {
			buffer.append("clientId="
					+ JavaExtensions.doubleQuote(clientId) + " ");
		}
		if (getUserId() != null) {
			buffer.append("userId="
					+ JavaExtensions.doubleQuote(userId) + " ");
		}

		if (getSAFgroupName() != null) {
			buffer.append(" SAFgroupName ="
					+ JavaExtensions.doubleQuote(SAFgroupName) + " ");
		}

		if (getPassword() != null) {
			buffer.append("password="
					+ JavaExtensions.doubleQuote(password) + " ");
		}

		if (synchronousMode == true) {
			buffer.append("synchronousMode=\"enabled\" ");
		} else {
			buffer.append("synchronousMode= \"disabled\" ");
		}
		if (automaticACK == true) {
			buffer.append("automaticACK=\"enabled\" ");
		} else {
			buffer.append("automaticACK= \"disabled\" ");
		}
		if (MFSModNameRequested == true) {
			buffer.append("RequestMFS=\"enabled\" ");
		} else {
			buffer.append("RequestMFS=\"disabled\" ");
		}
		if (getHostName() != null) {
			buffer.append("hostName="
					+ JavaExtensions.doubleQuote(hostName) + " ");
		}
		if (getDatastoreName() != null) {
			buffer.append("dataStoreName="
					+ JavaExtensions.doubleQuote(datastoreName) + " ");
		}
		buffer.append("port="
				+ JavaExtensions.doubleQuote(new Integer(port).toString())
				+ " ");
		buffer.append("receiveOnlyTimeout="
				+ JavaExtensions
						.doubleQuote(new Integer(receiveOnlyTimeout).toString())
				+ " ");
		if (getLTERM() != null) {
			buffer.append("lterm=" + JavaExtensions.doubleQuote(LTERM) + " ");
		}
		
		if (isSendOnly() == true) {
			buffer.append("SendOnly=\"enabled\" ");
		} else {
			buffer.append("SendOnly=\"disabled\" ");
		}
		buffer.append("version="
				+ JavaExtensions.doubleQuote(new Integer(Version).toString())
				+ " ");
		buffer.append("/>");
		return buffer.toString();
	}
	
}
