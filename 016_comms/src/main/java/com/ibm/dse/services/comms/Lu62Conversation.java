package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

/**
 * With Lu62Conversation you can communicate with a specified partner LU 6.2.
 */
public class Lu62Conversation extends Service implements Lu62ConversationService,Handler
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Acme "
		+ "Restricted Materials of Acme 5648-D89 (C) Copyright Acme Inc. 1998, 2003 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc ";
	/** Component Id*/
	static public final String COMPID= "#LU62";
	
	/**
	 * Ten characters, allocated in initialize.
	 */
	private char[] conversationId;
	private char[] symbolicDestinationName;
	private char[] tpName;
	private char[] LUName;
	private char[] nameId;
	private String userId;
	private char[] aUserId;
	private String password;
	private char[] aPassword;
	private int deallocateType;
	private boolean waiting;
	private boolean automaticConversationEstablishment;
	private boolean outgoing;
	private boolean manageResponses;
	private boolean mappedConversation;
	private boolean flushMode;
	private boolean confirmMode;
	private boolean synchronousMode;
	private boolean chaining;
	private boolean encodeConvert;
	private boolean processingMode;
	private boolean receiveType;
	private boolean fieldSyncLevel;
	/**
	 * Set from confirmMode before each OS/390 or z/OS native call: 1 in confirm mode, 0 otherwise.
	 */
	private int MVSsynclevel;
	private int conversationTimeout=0;
	private int registered;
	private int sendType;
	private String conversationStatus;
	private ConversationHandler conversationHandler;
	private Lu62Message tempLu62Message;
	private Lu62Message lu62Message;
	private Lu62AcceptConversationThread acceptConversationThread;
	private Lu62ConfirmConversationThread confirmConversationThread;
	private Thread listenThread;
	private Semaphore dataReadySem;
	private Semaphore listenThreadSem;
	/**
	 * Signalled on every entry to RECEIVE and by terminate.
	 */
	public Semaphore receiveSem;
	private Object syncronizerSem;

	/**
	 * Starts true, and only terminate clears it.
	 */
	public boolean listenThreadAlive;
	private boolean deallocateConversationThreadAlive;
	private boolean confirmConversationThreadAlive;
	private boolean acceptConversationThreadAlive;
	private int receiveReturnCode;
	/**
	 * Only read in this class, after the native MVS calls; initialize sets it to -1.
	 */
	private int rcFromC;
	private int detrcFromC;
	private int sendSize=0;
	/**
	 * 256 characters. It is read as the error text after an ALLOC_ERROR result.
	 */
	private char[] errorMessageText;
	/**
	 * Counts down from the retry count in dispatchEvent and stops at -1.
	 */
	private int establishConversationCounter;
	private int fieldEstablishConversationRetries;
	private int fieldTimeBetweenRetries;
	/**
	 * Set by closeConversation and cleared by establishConversation. While set, dispatchEvent
	 * skips the retry delay.
	 */
	private boolean closedIssued;
	private boolean inUse;
	private char[] qToken;
	private boolean sendingChain;
	// registered event listeners
	protected transient ConversationEstablishedListener aConversationEstablishedListener;
	protected transient ConversationNotEstablishedListener aConversationNotEstablishedListener;
	protected transient ConversationDownListener aConversationDownListener;
	protected transient ConversationClosedListener aConversationClosedListener;
	protected transient DataListener aDataListener;
	protected transient DataCancelledListener aDataCancelledListener;
	protected transient ErrorReceivedListener aErrorReceivedListener;
	protected transient ConfirmedReceivedListener aConfirmedReceivedListener;
/**
 * Lu62Conversation constructor creates a Lu62Conversation object with its state.
 */
public Lu62Conversation()
{
  super();
  // initialize reads getName(), so it must follow the superclass constructor.
  initialize();
}
/**
 * Lu62Conversation constructor: Creates a Lu62Conversation object with its initial state.
 * @param aString java.lang.String The name of the conversation.
 * @exception IOException
 */
public Lu62Conversation(String aString) throws IOException
{
	super(aString);
	initialize();
}
/**
 * Accept_Conversation
 * @param LUName java.lang.String
 * @param tpName java.lang.String
 * @return String
 */
private native String Accept_Conversation(
	String LUName,
	String tpName);
/**
 * acceptConversation accepts an incoming allocate request for this conversation. In order for a partner to allocate a conversation successfully, the Lu62Conversation handler must have accepted the request. The state can transit from INITIALIZE to RECEIVE or RESET.
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
public void acceptConversation()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2)) {
		Trace.trace(COMPID, 512, 2, getName(), "acceptConversation");
	}

	// MVSsynclevel follows confirmMode: 1 in confirm mode, 0 otherwise. It is set before each MVS
	// native call, so a changed confirmMode applies from the next call.
	if (confirmMode) {
		MVSsynclevel = 1;
	} else {
		MVSsynclevel = 0;
	}

	setConversationStatus("INITIALIZE");
	String stringReturn = null;

	String lu = getLUName();
	String tp = getTpName();
	// With encodeConvert, the names are recoded before the native call and the result is recoded
	// back. The comparisons below therefore see converted text.
	if (getEncodeConvert()) {
		lu = convertEBCDICToASCII(lu);
		tp = convertEBCDICToASCII(tp);
	}

	stringReturn = Accept_Conversation(lu, tp);
	if (getEncodeConvert()) {
		stringReturn = convertASCIIToEBCDIC(stringReturn);
	}

	// Trace rc:
	if (Trace.doTrace(COMPID, 512, 2)) {
		Trace.trace(
			COMPID,
			512,
			2,
			getName(),
			"acceptConversation return code " + stringReturn);
	}

	// Check the return code and handle:
	if (stringReturn.equals("REGISTER_ERROR")
		|| stringReturn.equals("ALLOC_ERROR")) {
		setConversationStatus("RESET");
		if (!getSynchronousMode()) {
			try {
				signalEvent(
					new DSEEventObject("conversationNotEstablished", this));
			} catch (DSEInvalidArgumentException dse) {
			}

			fireConversationNotEstablished(
				new ConversationNotEstablishedEvent(this));
		}
	} else {
		setConversationStatus("RECEIVE");
		if (!getSynchronousMode()) {
			try {
				signalEvent(new DSEEventObject("conversationEstablished", this));
			} catch (DSEInvalidArgumentException dse) {
			}

			fireConversationEstablished(
				new ConversationEstablishedEvent(this));
		}
	}
}
/**
 * acceptIncoming accepts a non-APPC incoming conversation.
 * Tells the potential partner it has accepted the conversation.
 * The state can transit from INITIALIZE to RECEIVE or RESET.
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
public void acceptIncoming()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException 
	{
	if (Trace.doTrace(COMPID, 512, 2)) {
		Trace.trace(COMPID, 512, 2, getName(), "acceptIncoming");
	}
	int returnCode;

	// On OS/390 and z/OS this delegates to acceptConversation, which does not check for
	// INITIALIZE.
	if (System.getProperty("os.name").equals("OS/390")
		|| System.getProperty("os.name").equals("z/OS")) {
		acceptConversation();
	} else {
		if (getConversationStatus().equals("INITIALIZE") == false) {
			throw new DSELu62InternalErrorException(
				DSEException.critical,
				"000000000000",
				"acceptIncoming failure. Conversation status: "
					+ getConversationStatus());
		} else {
			returnCode = CPIC_Accept_Incoming();
			// Any nonzero code resets the conversation without throwing. In synchronous mode the
			// caller must check getConversationStatus.
			switch (returnCode) {
				case 0 :
					setConversationStatus("RECEIVE");
					if (getSynchronousMode() == false) {
						try {
							signalEvent(
								new DSEEventObject(
									"conversationEstablished",
									this));
						} catch (DSEInvalidArgumentException dse) {
						}

						fireConversationEstablished(
							new ConversationEstablishedEvent(this));
					}
					break;
				default :
					setConversationStatus("RESET");
					if (getSynchronousMode() == false) {
						try {
							signalEvent(
								new DSEEventObject(
									"conversationNotEstablished",
									this));
						} catch (DSEInvalidArgumentException dse) {
						}

						fireConversationNotEstablished(
							new ConversationNotEstablishedEvent(this));
					}
					break;
			}
		}
	}
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addConfirmedReceivedListener(ConfirmedReceivedListener newListener) {
	aConfirmedReceivedListener = ConfirmedReceivedEventMulticaster.add(aConfirmedReceivedListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addConversationClosedListener(ConversationClosedListener newListener) {
	aConversationClosedListener = ConversationClosedEventMulticaster.add(aConversationClosedListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addConversationDownListener(ConversationDownListener newListener) {
	aConversationDownListener = ConversationDownEventMulticaster.add(aConversationDownListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addConversationEstablishedListener(ConversationEstablishedListener newListener) {
	aConversationEstablishedListener = ConversationEstablishedEventMulticaster.add(aConversationEstablishedListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addConversationNotEstablishedListener(ConversationNotEstablishedListener newListener) {
	aConversationNotEstablishedListener = ConversationNotEstablishedEventMulticaster.add(aConversationNotEstablishedListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addDataCancelledListener(DataCancelledListener newListener) {
	aDataCancelledListener = DataCancelledEventMulticaster.add(aDataCancelledListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addDataListener(DataListener newListener) {
	aDataListener = DataEventMulticaster.add(aDataListener,newListener);
}
/**
* Used when the developer wishes to provide its handler for this event
* instead of extending Lu62Conversation.
*/
public void addErrorReceivedListener(ErrorReceivedListener newListener) {
	aErrorReceivedListener = ErrorReceivedEventMulticaster.add(aErrorReceivedListener,newListener);
}
/**
 * allocate attempts to allocate the conversation.
 * If the call is successful, the conversation is allocated and the status can be changed from INITIALIZE to SEND or RESET.
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
private void allocate()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2, getName(), "allocate");
	}

	if (getConversationStatus().equals("INITIALIZE") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"allocate failure. Conversation status: "
				+ getConversationStatus());
	} else {
		int returnCode;
		returnCode = CPIC_Allocate();
		// The code is stored before the switch so callers can read it even when allocate throws.
		// ccSendReceive reports it after a failed establishConversation.
		getLu62Message().setReceiveRC(returnCode);
		switch (returnCode) {
			case 0 :
				setConversationStatus("SEND");
				if (getSynchronousMode() == false) {
					try {
						signalEvent(
							new DSEEventObject("conversationEstablished", this));
					} catch (DSEInvalidArgumentException dse) {
					}
					fireConversationEstablished(
						new ConversationEstablishedEvent(this));
				}
				break;

			// Code 19 throws and leaves the status at INITIALIZE.
			case 19 :
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"Allocate failure: Invalid mode name.");
			// Code 28 neither throws nor changes the status, so the conversation stays INITIALIZE.
			// In synchronous mode the caller gets no signal at all.
			case 28 :

				if (getSynchronousMode() == false) {
					try {
						signalEvent(
							new DSEEventObject("conversationNotEstablished", this));
					} catch (DSEInvalidArgumentException dse) {
					}
					fireConversationNotEstablished(
						new ConversationNotEstablishedEvent(this));
				}
				break;
			default :
				// Only codes 1 and 2 reset the conversation. Other codes throw and leave the
				// status at INITIALIZE.
				if (returnCode == 1
					|| returnCode == 2)
					setConversationStatus("RESET");
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"Allocate execution was unsuccessful.");
		}
	}
}
/**
 * Allocate_Conversation
 * @param LUName java.lang.String
 * @param tpName java.lang.String
 * @param symbolicDestinationName java.lang.String
 * @param aUserId java.lang.String
 * @param aPassword java.lang.String
 * @return String
 */
private native String Allocate_Conversation(
	String LUName,
	String tpName,
	String symbolicDestinationName,
	String aUserId,
	String aPassword);
/**
 * allocateConversation attemps to allocate a conversation for MVS. If the call is successful, the conversation is allocated and the status can be changed from INITIALIZE to SEND or RESET.
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
public void allocateConversation(String aTPName) 
	throws DSELu62InternalErrorException, DSELu62InvalidRequestException 
	{
	if (Trace.doTrace(COMPID, 512, 2)) {
		Trace.trace(COMPID, 512, 2,
					getName(),
					"allocateConversation for TPName : "+aTPName+", userId : "+userId);
	}
	
	if (confirmMode) {
		MVSsynclevel = 1 ;
	} else {
		MVSsynclevel = 0 ;
	}
	String stringReturn= null;
	if (getEncodeConvert()) {
		stringReturn =
			Allocate_Conversation(
				convertEBCDICToASCII(getLUName()),
				convertEBCDICToASCII(aTPName),
				convertEBCDICToASCII(getSymbolicDestinationName()),
				convertEBCDICToASCII(userId),
				convertEBCDICToASCII(password));
		stringReturn = convertASCIIToEBCDIC(stringReturn);
	} else {
		stringReturn =
			Allocate_Conversation(
				getLUName(),
				aTPName,
				getSymbolicDestinationName(),
				userId,
				password);
	}

	// Only ALLOC_ERROR counts as failure. Any other returned text moves the conversation to SEND.
	if (stringReturn.equals("ALLOC_ERROR")) {
		setConversationStatus("RESET");
		// in synchronous mode the failure is thrown to the caller
		if (getSynchronousMode()) {
			String errmsg;
			//convert to string from byte if it is on EBCDIC
			try {
				errmsg = JavaExtensions.convertFromEBCDIC(new String(errorMessageText));
			} catch (UnsupportedEncodingException ioe)
			{
				errmsg = "ALLOC_ERROR";
			}
			if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8,
						getName(),
						"allocate error : " + errmsg);

			// The exception code is rcFromC and the message is the native error text. If the
			// conversion fails, the message is "ALLOC_ERROR".
			throw new DSELu62InternalErrorException(
				DSEException.critical,
				String.valueOf(rcFromC),
				errmsg);
		} else { // asynchronous mode signals the failure as an event
			try {
				signalEvent(new DSEEventObject("conversationNotEstablished", this));
			} catch (DSEInvalidArgumentException dse) {
			}
			fireConversationNotEstablished(new ConversationNotEstablishedEvent(this));
		}
	}

	else {
		setConversationStatus("SEND");
		if (getSynchronousMode() == false) {
			try {
				signalEvent(new DSEEventObject("conversationEstablished", this));
				} catch (DSEInvalidArgumentException dse) {
			}
			fireConversationEstablished(new ConversationEstablishedEvent(this));
		}
	}
}
/**
 * cancelConversation cancels a conversation
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
public void cancelConversation()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(
			COMPID,
			512,
			2,
			getName(),
			"cancelConversation");

	// There is no state check: cancel is tried from any status, and only success resets it.
	int returnCode = CPIC_Cancel_Conversation();
	switch (returnCode) {
		case 0 :
			setConversationStatus("RESET");
			break;
		default :
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"CancelConversation execution was unsuccessful."
					+ returnCode);
	}
}
/**
 * Closes the conversation: Conversation does not exist.
 *
 * @exception DSECCException.
 */
public void ccClose() throws DSECCException
{
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "ccClose");
			
	try {
		closeConversation();
	} catch (DSEException e) {
		throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
	}
}
/**
 * Open the conversation with the specified partner LU 6.2.
 *
 * @exception DSECCException.
 */
public void ccOpen() throws DSECCException
{
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "ccOpen");

	try {
		establishConversation();
	} catch (DSEException e) {
		throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
	}
}
/**
 * Reads data from the connection
 *
 * @param   aTimeout The timeout.
 * @exception	DSECCException
 */
public CCMessage ccReceiveData(long aTimeout) throws DSECCException
{
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "ccReceiveData timeout : "+aTimeout);

	CCMessage whatReceived = createWhatReceived();
	whatReceived.setDataSent(true);
	Lu62Message tempMessage = null;
	try {
		tempMessage = readWithTimeout(aTimeout);
		if (tempMessage == null)
			return whatReceived;
		if (tempMessage.getTimeout() == false) {
			whatReceived.setReceiveRC(receiveReturnCode);
			whatReceived.setDataReceived(tempMessage.getBuffer());
		} else {
			whatReceived.setTimeout(true);
			// On timeout the conversation is cancelled, except on OS/390 and z/OS or when it is
			// already RESET. A failed cancel surfaces as DSECCException.
			if (!(getConversationStatus().equals("RESET"))
				&& !(System.getProperty("os.name").equals("OS/390"))
				&& !(System.getProperty("os.name").equals("z/OS")))
				cancelConversation();
		}
	} catch (DSEException e) {
		throw new DSECCException(
			e.getSeverity(),
			e.getCode(),
			e.getMessage());
	}
	return whatReceived;
}
/**
 * Send data to the connection
 *
 * @param aString The data to send.
 * @exception DSECCException.
 */
public void ccSendData(String aString) throws DSECCException
{
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "ccSendData data : "+aString);

	try {
		sendAndPrepareToReceive(aString);
	} catch (DSEException e) {
		throw new DSECCException(
			e.getSeverity(),
			e.getCode(),
			e.getMessage());
	}
}
/**
 * Send data to the connection and wait for an answer.
 *
 * @param aString The data to send.
 * @param aTimeout The timeout;
 *
 */
public CCMessage ccSendReceive(
	String aString,
	long aTimeout) 
	{
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "ccSendReceive data : "+aString+" timeout : "+aTimeout);

	// OS/390 and z/OS use the complete send/receive call
	if (System.getProperty("os.name").equals("OS/390")
			|| System.getProperty("os.name").equals("z/OS"))
			return sendReceive(aString, aTimeout);

	CCMessage whatReceived = createWhatReceived();
	Lu62Message dataRead = new Lu62Message();
	StringBuffer datos = new StringBuffer();
	// A RESET conversation is re-established before sending. If that fails, the result has
	// dataSent false and the code stored by allocate.
	if (getConversationStatus().equals("RESET")) {
		
		try {
			establishConversation();
		} catch (DSEException dse) {
			whatReceived.setReceiveRC(getLu62Message().getReceiveRC());
			whatReceived.setDataSent(false);
			return whatReceived;
		}
		
	}
	try {
		sendAndPrepareToReceive(aString);
		whatReceived.setDataSent(true);
	} catch (DSEException dse) {
		whatReceived.setDataSent(false);
		return whatReceived;
	}

	// This reads until the status reaches RESET, appending each chunk, and returns the code of the
	// last read. On timeout, readData cancels the conversation: success resets it and ends the
	// loop, while failure throws and the partial data is returned.
	do {
		try {
			dataRead = readData(aTimeout);
			} catch (DSEException dse) {
			whatReceived.setReceiveRC(receiveReturnCode);
			if (datos.length() != 0) {
				whatReceived.setDataReceived(datos.toString());
			}
			return whatReceived;
		}
		if (dataRead != null && dataRead.getTimeout() == true) {
			whatReceived.setTimeout(true);
			if (!(getConversationStatus().equals("RESET"))) {
				try {
					if (!(System.getProperty("os.name").equals("OS/390"))
						&& !(System.getProperty("os.name").equals("z/OS")))
						cancelConversation();
				} catch (DSEException dsee) {
					whatReceived.setReceiveRC(receiveReturnCode);
				}
			}
		}
		if (dataRead == null) {
			whatReceived.setTimeout(true);
			if (!(getConversationStatus().equals("RESET"))) {
				try {
					cancelConversation();
				} catch (DSEException dsee) {
					whatReceived.setReceiveRC(receiveReturnCode);
				}
			}
			break;
		}
		whatReceived.setReceiveRC(dataRead.getReceiveRC());
		if (dataRead.getReceivedLength() > 0) {
			datos.append(dataRead.getBuffer());
		}
	} while (!(getConversationStatus().equals("RESET")));

	if (datos.length() != 0) {
		whatReceived.setDataReceived(datos.toString());
	}

	return whatReceived;
}
/**
 * If the Lu62Conversation handler is not alive, it restarts the thread which listens for points of contact on this conversation.
 */
private synchronized void checkThread() {
	// The thread is restarted only when there is none or it has ended. This method is
	// synchronized, like start.
	if (listenThread == null || listenThread.isAlive() == false) {
		start("LISTEN");
	}
}
/**
 * closeConversation closes the conversation and turns the HandLe off.
 */
public void closeConversation() throws DSEException
{
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "closeConversation");

	// An already RESET conversation skips the platform call. closedIssued is set only when that
	// call returns normally.
	if (getConversationStatus().equals("RESET") == false) {
      if ((System.getProperty("os.name").equals("OS/390"))
          || (System.getProperty("os.name").equals("z/OS"))){
		unregister();
      } else {
		deallocate();
	  }
		
	}
	closedIssued = true;
}
/**
 * confirm asks the partner to confirm the data sent.
 * On success a confirmedReceived event is signalled.
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
public void confirm()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "confirm");

	int returnCode;
	returnCode = CPIC_Confirm(getLu62Message());
	switch (returnCode) {
		case 0 :
			try {
				// Only the DSE event is signalled on success, in either mode.
				signalEvent(new DSEEventObject("confirmedReceived", this));
			} catch (DSEInvalidArgumentException e) {
				if (Trace.doTrace(COMPID, 512, 8))
					Trace.trace(COMPID, 512, 8, getName(), e.getMessage());
			}
			break;

		// The messages for 24 and 25 state these codes' meaning. The status is left unchanged for
		// both.
		case 24 :
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"The local program attempted to use the Confirm call in a conversation with a synchronization level of CM_NONE. The synchronization level must be CM_CONFIRM");
		case 25 :
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"The basic conversation for the local program was in Send state, and the local program did not finish sending a logical record.");

		default :

			// Status after a failure: codes 22 and 33 leave the conversation in RECEIVE, the
			// listed codes reset it, and any other code keeps the current status. deallocate,
			// prepareToReceive and unregister use the same lists; sendCancel and sendError add 18.
			if (returnCode == 22
				|| returnCode == 33)
				{
				setConversationStatus("RECEIVE");
			}

			else if (
				returnCode == 27
					|| returnCode == 26
					|| returnCode == 6
					|| returnCode == 8
					|| returnCode == 5
					|| returnCode == 17
					|| returnCode == 30
					|| returnCode == 31
					|| returnCode == 3
					|| returnCode == 9
					|| returnCode == 10
					|| returnCode == 11) {
				setConversationStatus("RESET");
			}
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"confirm error : " + returnCode);
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"confirm execution was unsuccessful.");
	}
}
/* Native methods Lu62Wrap */
/**
 * CPIC_Accept_Incoming
 * @return int
 */
private native int CPIC_Accept_Incoming();
/**
 * CPIC_Allocate
 * @return int
 */
private native int CPIC_Allocate();
/**
 * CPIC_Cancel_Conversation
 * @return int
 */
private native int CPIC_Cancel_Conversation();
/**
 * CPIC_Confirm
 * @param anCCParms
 * @return int
 */
private native int CPIC_Confirm(Lu62Message anCCParms);
/**
 * CPIC_Confirmed
 * @return int
 */
private native int CPIC_Confirmed();
/**
 * CPIC_Deallocate
 * @return int
 */
private native int CPIC_Deallocate();
/**
 * CPIC_Flush
 * @return int
 */
private native int CPIC_Flush();
/**
 * CPIC_Initialize_Conversation
 * @return int
 */
private native int CPIC_Initialize_Conversation();
/**
 * CPIC_Initialize_For_Incoming
 * @return int
 */
private native int CPIC_Initialize_For_Incoming();
/**
 * CPIC_Prepare_To_Receive
 * @return int
 */
private native int CPIC_Prepare_To_Receive();
/**
 * CPIC_Receive
 * @param aCDParms
 * @return int
 */
private native int CPIC_Receive(Lu62Message aCDParms);
/**
 * CPIC_Request_To_Send
 * @return int
 */
private native int CPIC_Request_To_Send();
/**
 * CPIC_Send_Data
 * @param aSLParms
 * @return int
 */
private native int CPIC_Send_Data(Lu62Message aSLParms);
/**
 * CPIC_Send_Error
 * @param aSEParms
 * @return int
 */
private native int CPIC_Send_Error(Lu62Message aSEParms);
/**
 * CPIC_Set_Deallocate_Type
 * @param aDeallocateType
 * @return int
 */
private native int CPIC_Set_Deallocate_Type(int aDeallocateType);
/**
 * CPIC_Set_LU_Name
 * @return int
 */
private native int CPIC_Set_LU_Name();
/**
 * CPIC_Set_Processing_Mode
 * @param aProcessingMode
 * @return int
 */
private native int CPIC_Set_Processing_Mode(boolean aProcessingMode);
/**
 * CPIC_Set_Receive_Type
 * @param aReceiveType
 * @return int
 */
private native int CPIC_Set_Receive_Type(boolean aReceiveType);
/**
 * CPIC_Set_Send_Type
 * @param aSendType
 * @return int
 */
private native int CPIC_Set_Send_Type(int aSendType);
/**
 * CPIC_Set_Sync_Level
 * @param aSyncLevel
 * @return int
 */
private native int CPIC_Set_Sync_Level(boolean aSyncLevel);
/**
 * CPIC_Set_TP_Name
 * @return int
 */
private native int CPIC_Set_TP_Name();
/**
 * CPIC_Specify_Local_TP_Name
 * @return int
 */
private native int CPIC_Specify_Local_TP_Name();
/**
 * createWhatReceived
 * Creates the object CCMessage which is returned as result of send receive
 * @return com.ibm.dse.services.comms.CCMessage
 */
private CCMessage createWhatReceived() {
	CCMessage whatReceived = new CCMessage();
	whatReceived.setDataSent(false);
	whatReceived.setTimeout(false);
	whatReceived.setDataReceived(null);
	// This carries the code of the last receive, or -1 before any receive has run.
	whatReceived.setReceiveRC(receiveReturnCode);
	return whatReceived;
}
/**
 * deallocate ends the current conversation.
 * The state can transit from SEND to RESET.
 * @exception DSELu62InternalErrorException
 */
public void deallocate() throws DSELu62InternalErrorException {
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "deallocate");

	int returnCode;
	// A deallocateType of 3 lets deallocate run from any state. The field changes only through
	// setDeallocateType, and only after CPI-C accepts the value.
	if ((deallocateType != 3)
		&& (getConversationStatus().equals("SEND") == false)) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"deallocate failure. Conversation status: "
				+ getConversationStatus());
	} else {
		returnCode = CPIC_Deallocate();
		switch (returnCode) {
			case 0 :
				setConversationStatus("RESET");
				try {
					if (getSynchronousMode() == false) {
						signalEvent(
							new DSEEventObject("conversationClosed", this));
						fireConversationClosed(
							new ConversationClosedEvent(this));
					}
				} catch (DSEInvalidArgumentException dse) {
					if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "deallocate error : " + dse); 
				}
				break;
			default :

				if (returnCode == 22
					|| returnCode == 33)
					{
					setConversationStatus("RECEIVE");
				}

				else if (
					returnCode == 27
						|| returnCode == 26
						|| returnCode == 6
						|| returnCode == 8
						|| returnCode == 5
						|| returnCode == 17
						|| returnCode == 30
						|| returnCode == 31
						|| returnCode == 3
						|| returnCode == 9
						|| returnCode == 10
						|| returnCode == 11) {
					setConversationStatus("RESET");
				}
				if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(
								COMPID,
								512,
								8,
								getName(),
								"deallocate error : " + returnCode);
				throw new DSELu62InternalErrorException(
					DSEException.critical,
					Integer.toString(returnCode),
					"deallocate execution was unsuccessful.");
		}
	}
}
/**
 * deallocateConversation turns the HandLe off.
 */
private void deallocateConversation() throws DSELu62InternalErrorException 
{
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "deallocating conversation");

	try {
		// Setting type 3 first lifts the SEND-state requirement in deallocate. Both failures are
		// only traced, and the status is forced to RESET whatever happened.
		setDeallocateType(3);
	} catch (DSELu62InternalErrorException e) {
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "setDeallocateType exception: "+e);
	}
	try {
		deallocate();
	} catch (DSELu62InternalErrorException e) {
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "deallocate exception: "+e);
	}
	setConversationStatus("RESET");
}
/** signals special events initialization handle all other Events
 *
 *@param anEvent com.ibm.dse.base.DSEEventObject
 *@return com.ibm.dse.base.Handler
 */
public Handler dispatchEvent(DSEEventObject anEvent)
{

	// Any event other than conversationEstablished is counted here as a failed attempt.
	// conversationEstablished resets the counter to the configured retry count.
	if (anEvent.getName().equals("conversationEstablished"))
		initializeCounter();
	else {
		// closedIssued is set by closeConversation and cleared by establishConversation. While it
		// is set, no delay or counting happens and null is returned.
		if (closedIssued) // avoid retry if the user closed the handle
			return null;
		else {
			// This sleeps before every event except the first one after initializeCounter, and
			// then only when the retry count is not negative. For example, with retries 3: the
			// first failure has no delay (the counter is 3), each later one sleeps, and the
			// counter goes 2, 1, 0, -1. With the default count of -1 it always sleeps.
			if (establishConversationCounter
				!= getEstablishConversationRetries()
				|| establishConversationCounter < 0)
				try {
					// The sleep runs on the thread that dispatches the event and lasts
					// getTimeBetweenRetries() milliseconds, 60000 by default.
					Thread.sleep(getTimeBetweenRetries());
				} catch ( InterruptedException ie )
				{ 
					if (Trace.doTrace(COMPID, 256, 8)) Trace.trace(COMPID, 256, 8, getName(), "dispatchEvent exception: "+ie); 
				}
			switch (establishConversationCounter) {
				// -1 is the floor. Once the counter reaches it, it stays there and the sleep above
				// happens on every later event.
				case -1 :
					if (Trace.doTrace(COMPID, 256, 2)) Trace.trace(COMPID, 256, 2, getName(), "dispatchEvent Counter < 0");
					break;
				default :
					establishConversationCounter--;
					if (Trace.doTrace(COMPID, 256, 2))	Trace.trace(COMPID, 256, 2, getName(), "dispatchEvent Counter = " + establishConversationCounter);
					break;
			}
		}
	}

	return this;
}
/**
 * establishConversation establishes this conversation with the specified port of contact on a node.
 */
public void establishConversation()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException 
		{
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "establishConversation");

	// Clearing the flag re-enables the retry delay in dispatchEvent after a close.
	closedIssued = false;
	if (getOutgoing()) {
		// Order matters on the non-MVS path, since each step checks the state the previous one
		// leaves. initializeConversation needs RESET and moves to INITIALIZE; setTP_Name and
		// setSyncLevel need INITIALIZE; allocate moves INITIALIZE to SEND; flush needs SEND.
		if ((System.getProperty("os.name").equals("OS/390"))
			|| (System.getProperty("os.name").equals("z/OS"))) {
			// On OS/390 and z/OS a single native call allocates. getTpName throws
			// NullPointerException while tpName is unset.
			allocateConversation(getTpName());
		}
		else {
			initializeConversation();
			// This tests the field because getTpName throws while tpName is unset. Without a name,
			// no TP name is passed to CPI-C here.
			if (tpName != null)
				{
				setTP_Name(getTpName());
			}
			if (getConfirmMode()) {
				setSyncLevel(true);
			}
			allocate();
			if (getFlushMode()) {
				flush();
			}
		}
	}

	else { // incoming case
		if ((System.getProperty("os.name").equals("OS/390"))
			|| (System.getProperty("os.name").equals("z/OS"))) {
			// nothing to prepare on OS/390 and z/OS
		} else {
			// The local TP name is set before initializeForIncoming, which requires RESET. This
			// step needs tpName to be set.
			specifyLocalTPName(getTpName());
			initializeForIncoming();
		}
		// In synchronous mode the accept runs on the calling thread. Otherwise a new thread does
		// it and this returns at once.
		if (getSynchronousMode()) {
			acceptIncoming();
		}
		else
			start("ACCEPT_CONVERSATION");
	}
	// The listen thread is started or restarted after every establish attempt, whichever branch
	// ran.
	checkThread();
}
/**
 * establishConversation sets the TPName and establishes the conversation with the specified port of contact on a node.
 * @param aTPName java.lang.String
 * TPName is the port of contact .
 */
public void establishConversation(String aTPName) throws DSEException {
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "establishConversation TPName : "+aTPName);

	closedIssued = false;
	if (getOutgoing()) {
		if ((System.getProperty("os.name").equals("OS/390"))
			|| (System.getProperty("os.name").equals("z/OS"))) {
			allocateConversation(aTPName);
		} else {
			initializeConversation();
			// Unlike the no-argument version, the TP name is always set here.
			setTP_Name(aTPName);
			if (getConfirmMode()) {
				setSyncLevel(true);
			}
			allocate();
			if (getFlushMode()) {
				flush();
			}
		}
	} else { // incoming case
		if ((System.getProperty("os.name").equals("OS/390"))
			|| (System.getProperty("os.name").equals("z/OS"))) {
			// nothing to prepare on OS/390 and z/OS
		} else {
			// The incoming branch uses the configured tpName, not aTPName.
			specifyLocalTPName(getTpName());
			initializeForIncoming();
		}
		if (getSynchronousMode()) {
			acceptIncoming();
		}
		else
			start("ACCEPT_CONVERSATION");
	}
	checkThread();
}
/**
 * finalize Release de references of local variables
 */
public void finalize() {

	// terminate calls this directly as its last step. The lazy getters recreate the semaphores and
	// messages afterwards; syncronizerSem has no getter and is replaced at once.
	tempLu62Message = null;
	lu62Message = null;
	dataReadySem = null;
	listenThreadSem = null;
	receiveSem = null;
	syncronizerSem = new Object();
	errorMessageText = null;
	aConversationEstablishedListener = null;
	aConversationNotEstablishedListener = null;
	aConversationDownListener = null;
	aConversationClosedListener = null;
	aDataListener = null;
	aDataCancelledListener = null;
	aErrorReceivedListener = null;
	aConfirmedReceivedListener = null;
}
/** 
* Notifies the registered ConfirmedReceivedListener of the event.
*/
protected void fireConfirmedReceived(ConfirmedReceivedEvent e) {
	if (aConfirmedReceivedListener==null)
		return;
	// The field is read twice. A NullPointerException, whether from the listener being removed in
	// between or raised inside the listener, is swallowed. The other fire methods behave the same
	// way.
	try {
		aConfirmedReceivedListener.confirmedReceived(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered ConversationClosedListener of the event.
*/
protected void fireConversationClosed(ConversationClosedEvent e) {
	if (aConversationClosedListener==null)
		return;
	try {
		aConversationClosedListener.conversationClosed(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered ConversationDownListener of the event.
*/
protected void fireConversationDown(ConversationDownEvent e) {
	if (aConversationDownListener==null)
		return;
	try {
		aConversationDownListener.conversationDown(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered ConversationEstablishedListener of the event.
*/
protected void fireConversationEstablished(ConversationEstablishedEvent e) {
	if (aConversationEstablishedListener==null)
		return;
	try {
		aConversationEstablishedListener.conversationEstablished(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered ConversationNotEstablishedListener of the event.
*/
protected void fireConversationNotEstablished(ConversationNotEstablishedEvent e) {
	if (aConversationNotEstablishedListener==null)
		return;
	try {
		aConversationNotEstablishedListener.conversationNotEstablished(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered DataListener of the event.
*/
protected void fireData(DataEvent e) {
	if (aDataListener==null)
		return;
	try {
		aDataListener.data(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered DataCancelledListener of the event.
*/
protected void fireDataCancelled(DataCancelledEvent e) {
	if (aDataCancelledListener==null)
		return;
	try {
		aDataCancelledListener.dataCancelled(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/** 
* Notifies the registered ErrorReceivedListener of the event.
*/
protected void fireErrorReceived(ErrorReceivedEvent e) {
	if (aErrorReceivedListener==null)
		return;
	try {
		aErrorReceivedListener.errorReceived(e);
	} catch (NullPointerException npe) {
		return;
	}
}
/**
 * flush sends any buffered data to the partner.
 */
public void flush()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
		if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "flush");

	if (getConversationStatus().equals("SEND") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"flush failure. Conversation status: "
				+ getConversationStatus());
	} else {
		int returnCode = CPIC_Flush();

		switch (returnCode) {
			case 0 :
				break;
			default :
				if (Trace.doTrace(COMPID, 512, 8))
					Trace.trace(
						COMPID,
						512,
						8,
						getName(),
						"flush error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"flush execution was unsuccessful.");
		}
	}
}
/**
 * Returns whether the conversation is established automatically
 * when the instance is initialized.
 * 
 * @return boolean
 */
public boolean getAutomaticConversationEstablishment() {
	return automaticConversationEstablishment;
}
/**
 * Returns the closed event identification
 */
public String getCcClosedEventName(){	
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "getCcClosedEventName");
	
	return "conversationClosed";
}
/**
 * Returns the data received event identification
 */
public String getCcDataReceivedEventName(){
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "getCcDataReceivedEventName");
	
	return "data";
}
/**
 * Returns the error received event identification
 */
public String getCcErrorReceivedEventName(){
	return "errorReceived";
}
/**
 * Returns the opened event identification
 */
public String getCcOpenedEventName(){
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "getCcOpenedEventName");
	
	return "conversationEstablished";

}
/**
 * getChaining This flag indicates the status of the conversation chaining.
 * Chaining occurs when an incomplete data message arrives; the fragments
 * are appended until the complete message is received.
 * @return boolean
 */
private boolean getChaining() {
	return chaining;
}
/**
 * Returns TRUE if the conversation is in confirm mode; otherwise, returns false.
 */
public boolean getConfirmMode() {
	return confirmMode;
}
/**
* Returns the conversation handle associated with this Lu62Conversation.
* @return Returns an object of ConversationHandler.
*/
public ConversationHandler getConversationHandler() {
	return conversationHandler;
}
/**
 * Returns the conversation LU 6.2 identifier.
 */
public String getConversationId() {
	return String.copyValueOf(conversationId);
}
/**
 * Returns the status of the conversation.
 * The different statuses are:
 * INITIALIZE Allocation is pending.
 * SEND The HandLe can send LU6.2 information. 
 * CONFIRM The partner has requested confirmation.
 * RECEIVE The Handle can receive LU6.2 information. 
 * RESET The HandLe cannot send or receive.
 * CONFIRM_SEND Pending reply to confirm request.
 * CONFIRM_DEALLOCATE Pending reply to confirm request.
 * Call sendConfirmed() to send a confirmed reply.
 * 
 */
public synchronized String getConversationStatus() {
	// A status that was never set reads as RESET.
	if (conversationStatus == null)
		{
		synchronized (syncronizerSem) {
			conversationStatus = "RESET";
		}
	}

	return conversationStatus;
}
/**
 * Returns the current conversation timeout in minutes.
 */
public int getConversationTimeout() {
	return conversationTimeout;
}
/**
 * Return the dataReadySem attribute of the Lu62Conversation object
 *
 * @return com.ibm.dse.base.Semaphore
 */
private Semaphore getDataReadySem() {
	// The semaphore is created lazily, also after finalize. A construction failure is only traced
	// and leaves null.
	if (dataReadySem == null)
		try {
		dataReadySem = new Semaphore(); 
	} catch (Throwable t)
		{
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(),
		"Exception creating dataReadySem property." + t);
	}
	return dataReadySem;
}
/**
 * @return Returns the establishConversationRetries.
 */
public int getEstablishConversationRetries() {
	return fieldEstablishConversationRetries;
}
/**
 * Return the flushMode attribute of the Lu62Conversation object

 * @return boolean
 */
public boolean getFlushMode() {
	return flushMode;
}
/**
 * Returns true if the conversation is already in use for another instance; otherwise, false.
 */
public synchronized boolean getInUse() {
	return inUse;
}
/**
 * Returns true if the Lu62Conversation encodes EBCDIC <-> ASCII; otherwise, false.
 */
public boolean getEncodeConvert() {
	return encodeConvert;
}
/**
 * Return the level attribute of the Lu62Conversation object
 *
 * @return String
 * @exception DSEException
 */
public static String getLevel() throws DSEException {
	try {
		// getLevel is static and loads the library itself, so it works before initInstance has
		// run.
		System.loadLibrary("lu62wrap");
	} catch (java.lang.UnsatisfiedLinkError e) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Failed to load lu62wrap. " + e.toString());
	}
	return getWrapperLU62Version();
}
/**
 * Return the listenThreadSem attribute of the Lu62Conversation object

 * @return com.ibm.dse.base.Semaphore
 */
private Semaphore getListenThreadSem() {
	if (listenThreadSem == null)
		try {
		listenThreadSem = new Semaphore();
	} catch (Throwable t)
		{
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "Exception creating listenThreadSem property." + t);
	}
	return listenThreadSem;
}
/**
 * Return the lu62Message attribute of the Lu62Conversation object

 * @return Lu62Message
 */
public Lu62Message getLu62Message() {
	// The message is created lazily. If construction throws, the failure is only traced and null
	// is returned.
	if (lu62Message == null)
		try {
			lu62Message = new Lu62Message(); 
		} catch (Throwable t)
		{
			if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "Exception creating lu62Message property." + t);
		}
	return lu62Message;
}
/**
 * Gets the LUName of the caller logical unit instance serviced by this Lu62Conversation.
 */
public String getLUName() {
	// LUName starts as an empty array, so this returns "" until a name is set.
	return String.copyValueOf(LUName);
}
/**
 * Returns TRUE if this component sends confirms automaticly for all requests
 * sent by the partner. Note that therefore, the developer cannot call sendConfirmed on the
 * LU62 Message received by the partner because this is already done by 
 * this component.
 * 
 * Returns FALSE if the response to confirms is the developers responsability.
 */
public boolean getManageResponses() {
	return manageResponses;
}
/**
 * If TRUE, this instance represents an outgoing communication; if FALSE, an incoming 
 * communication. 
 */
public boolean getOutgoing() {
	return outgoing;
}
/**
 * Return the processingMode attribute of the Lu62Conversation object

 * @return boolean
 */
private boolean getProcessingMode() {
	return processingMode;
}
/**
 * Return the receiveSem attribute of the Lu62Conversation object
 * @return com.ibm.dse.base.Semaphore
 */
Semaphore getReceiveSem() {
	if (receiveSem == null)
		try {
		receiveSem = new Semaphore(); 
	} catch (Throwable t)
		{
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "Exception creating receiveSem property." + t);
	}
	return receiveSem;
}
/**
 * Return the receiveType attribute of the Lu62Conversation object
 *
 * @return boolean
 */
private boolean getReceiveType() {
	return receiveType;
}
/**
* @return Returns the sendSize.
*/
public int getSendSize() {
	return sendSize;
}
/**
 * Return the sendType attribute of the Lu62Conversation object

 * @return int
 */
private int getSendType() {
	return sendType;
}
/**
 * Returns the symbolicDestinationName.
 */
public String getSymbolicDestinationName() {
	return String.copyValueOf(symbolicDestinationName);
}
/**
 * Indicates if this component is asynchronous or synchronous.
 * If TRUE, the component works synchronously: calls block the caller
 * and no conversation events are signalled.
 */
public boolean getSynchronousMode() {
	return synchronousMode;
}
/**
 * Return the sytem attribute of the Lu62Conversation object

 * @return  String
 * @exception DSEException
 */
private String getSystem() throws DSEException {
	String aux = getLevel();
	// The first matching substring wins. An unmatched level string yields null.
	if (aux.indexOf("Windows NT") != -1)
		return "Windows NT";
	else
		if (aux.indexOf("AIX") != -1)
			return "AIX";
		else if (aux.indexOf("IBM OS2") != -1)
				return "IBM OS2";
			else if (aux.indexOf("OS/390") != -1)
					return "OS/390";
	return null;
}
/**
 * Return the tempLu62Message attribute of the Lu62Conversation object

 * @return Lu62Message
 */
private Lu62Message getTempLu62Message() {
	if (tempLu62Message == null)
		try {
		tempLu62Message = new Lu62Message(); 
	} catch (Throwable t)
		{
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "Exception creating tempLu62Message property." + t);
	}
	return tempLu62Message;
}
/**
 * @return Returns the timeBetweenRetries in milliseconds.
 */
public int getTimeBetweenRetries() {
	return fieldTimeBetweenRetries;
}
/**
 * Returns the tpName. 
 */
public String getTpName() 
	{
	// String.copyValueOf throws NullPointerException while tpName is unset. initialize leaves it
	// null until setTpName or the TpName attribute is applied.
	return String.copyValueOf(tpName);
	}
/**
 * Returns the version string of the lu62wrap native library.
 * @return String
 */
private static native String getWrapperLU62Version();
/**
 * handleEvent
 * This method satifies the Handler interface and does nothing.
 */
public void handleEvent(String anEventName, String aNotifierName, Context aContext) throws DSEInvalidArgumentException {
		}
/**
 * handleEvent
 * This method satifies the Handler interface and does nothing.
 */
public void handleEvent(String anEventName, String aNotifierName, Context aContext, String aTID) throws DSEInvalidArgumentException {
}
/**
 * initialize sets the initial values of the conversation attributes.
 */
private void initialize() {
	conversationId=new char[10];
	// The default symbolic destination is 8 characters, the same width setSymbolicDestinationName
	// pads to.
	symbolicDestinationName=(new String("VTFSDN  ")).toCharArray();
	tpName=null;
	LUName=(new String("")).toCharArray();
	qToken=new char [8];
	// This reads the service name, so initialize must run after the superclass constructor. A
	// conversation built from its definition has no name yet here: initializeFrom sets it.
	nameId = getName() == null ? null : getName().toCharArray();
	deallocateType=0;
	waiting=false;
	automaticConversationEstablishment=true;
	outgoing=true;
	manageResponses=false;
	mappedConversation=true;
	flushMode=false;
	confirmMode=false;
	synchronousMode=false;
	chaining=false;
	encodeConvert=false;
	registered=0;
	processingMode=true;
	receiveType=false;
	fieldSyncLevel=false;
	sendType=0;
	conversationHandler=null;
	tempLu62Message=null;
	lu62Message=null;
	acceptConversationThread=null;
	confirmConversationThread=null;
	listenThread=null;
	dataReadySem=null;
	listenThreadSem=null;
	receiveSem=new Semaphore();
	// syncronizerSem has no lazy getter, so it must exist before the first status read or change.
	syncronizerSem=new java.lang.Object();
	listenThreadAlive=true;
	deallocateConversationThreadAlive=false;
	confirmConversationThreadAlive=false;
	acceptConversationThreadAlive=false;
	// -1 means no receive has run yet. createWhatReceived reports it.
	receiveReturnCode=-1;
	rcFromC=-1;
	detrcFromC=-1;
	errorMessageText=new char[256];
	establishConversationCounter=0;	
	// The default retry count is -1 and the default delay is 60000 ms.
	fieldEstablishConversationRetries=-1;
	fieldTimeBetweenRetries=60*1000;
	closedIssued=false;
	inUse=false;
	aConversationEstablishedListener=null;
	aConversationNotEstablishedListener=null;
	aConversationDownListener=null;
	aConversationClosedListener=null;
	aDataListener=null;
	aDataCancelledListener=null;
	aErrorReceivedListener=null;
	aConfirmedReceivedListener=null;
	sendingChain=false;
}
/**
 * Calls the initializeConversation CPIC function so that LU 6.2 can allocate conversation resources.
 */
private void initializeConversation()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException 
		{
	if (Trace.doTrace(COMPID, 256, 2))
		Trace.trace(COMPID, 256, 2, getName(), "initializeConversation");

	int returnCode;
	// This runs only from RESET. Credentials are applied only after CPI-C initializes the
	// conversation successfully.
	if (getConversationStatus().equals("RESET") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"initializeConversation failure. Conversation status: "
				+ getConversationStatus());
	} else {
		returnCode = CPIC_Initialize_Conversation();
		if (returnCode == 0) {
			setConversationStatus("INITIALIZE");
			setUserIdPassword();
		} else {
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"initializeConversation error : "
					+ returnCode);
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"initializeConversation execution was unsuccessful.");
		}
	}
}
/**
 * Resets the retry counter to the configured number of retries.
 */
protected void initializeCounter() {
	establishConversationCounter = getEstablishConversationRetries();
	}
/**
 * Calls the CPIC initializeForIncoming function so that non-APPC transactions can use it. APPC transactions can call the CPIC Initialize_Conversation and/or the CPIC Accept_Conversation functions.
 */
private void initializeForIncoming()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException 
		{
	if (Trace.doTrace(COMPID, 256, 2))
		Trace.trace(COMPID, 256, 2, getName(), "initializeForIncoming");
		
	int returnCode;
	if (getConversationStatus().equals("RESET") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"initializeForIncoming failure. Conversation status: "
				+ getConversationStatus());
	} else {
		returnCode = CPIC_Initialize_For_Incoming();
		if (returnCode == 0) {
			setConversationStatus("INITIALIZE");
		} else {
			if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					getName(),
					"initializeForIncoming error : " + returnCode);
					throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"initializeForIncoming execution was unsuccessful.");
		}
	}
}
/**
 * Initializes the attributes of the Lu62Conversation from the given tag.
 
 * @param aTag com.ibm.dse.base.Tag
 * @exception IOException  Represents an I/O error
 * @exception DSEException Represents DSE error
 * @return Object
 */
public Object initializeFrom(Tag aTag) throws IOException,DSEException {

	Enumeration enumeration = aTag.getAttrList().elements();
	while (enumeration.hasMoreElements()) {
		TagAttribute attr = (TagAttribute) enumeration.nextElement();

		if (attr.getName().equals("id")) {
			setName((String) attr.getValue());

		} else if (attr.getName().equals("symbolicDestinationName")) {
			setSymbolicDestinationName((String) attr.getValue());

		} else if (attr.getName().equals("TpName")) {
			setTpName((String) attr.getValue());

		} else if (attr.getName().equals("LUName")) {
			setLUName((String) attr.getValue());
			 
		} else if (attr.getName().equals("outgoing")) {
			// Any value other than "enabled", including a different case, means false. The same
			// holds for the other switch attributes below.
			if (attr.getValue().equals("enabled")) {
				setOutgoing(true);
			} else {
				setOutgoing(false);
			}

		} else if (attr.getName().equals("manageResponses")) {
			if (attr.getValue().equals("enabled")) {
				setManageResponses(true);
			} else {
				setManageResponses(false);
			}

		} else if (attr.getName().equals("flushMode")) {
			if (attr.getValue().equals("enabled")) {
				setFlushMode(true);
			} else {
				setFlushMode(false);
			}

		} else if (attr.getName().equals("automaticConversationEstablishment")) {
			if (attr.getValue().equals("enabled")) {
				setAutomaticConversationEstablishment(true);
			} else {
				setAutomaticConversationEstablishment(false);
			}

		} else if (attr.getName().equals("confirmMode")) {
			if (attr.getValue().equals("enabled")) {
				setConfirmMode(true);
			} else {
				setConfirmMode(false);
			}
			 
		} else if (attr.getName().equals("synchronousMode")) {
			if (attr.getValue().equals("enabled")) {
				setSynchronousMode(true);
			} else {
				setSynchronousMode(false);
			}
			
		} else if (attr.getName().equals("establishConversationRetries")) {
			// A non-numeric value throws NumberFormatException from Integer.parseInt and stops
			// initialization at this attribute.
			setEstablishConversationRetries(Integer.parseInt((String) attr.getValue()));
			
		} else if (attr.getName().equals("timeBetweenRetries")) {
			// This value is read in seconds.
			setTimeBetweenRetries(Integer.parseInt((String) attr.getValue()));

		} else if (attr.getName().equals("conversationTimeout")) {
			// This value is read in minutes.
			conversationTimeout=Integer.parseInt((String)attr.getValue());

		} else if (attr.getName().equals("sendSize")) {
			setSendSize(Integer.parseInt((String) attr.getValue()));
			
		} else if (attr.getName().equals("encodeConvert")) {
			if (attr.getValue().equals("enabled")) {
				setEncodeConvert(true);
			} else {
				setEncodeConvert(false);
			}

		}
	}
	// All attributes are applied first, so initInstance sees synchronousMode and
	// automaticConversationEstablishment from the tag. initInstance runs only at run time.
	externalizer();
	
	if (Externalizer.isRunTime())
		initInstance();
	return (Object) this;		
}
/**
 * Initializes the Lu62 service
 */
public void initInstance() throws DSELu62InternalErrorException,DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2)) Trace.trace(COMPID, 512, 2, getName(), "initInstance");
	
	try {
		// The library must be loaded before any native method of this instance runs.
		System.loadLibrary("lu62wrap");
	} catch (Throwable e) {
		if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8, getName(), "initInstance Failed to load Lu62Wrap");
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Failed to load Lu62Wrap" + e);
	}

	// Asynchronous mode registers a ConversationHandler for all events of this service.
	if (getSynchronousMode() == false) {
		setConversationHandler(new ConversationHandler());
		try {
			addHandler(getConversationHandler(), "allEvents");
		} catch (DSEInvalidArgumentException dse) {}
	}

	// Automatic establishment runs inside initialization, so its exceptions escape initInstance
	// and initializeFrom.
	if (getAutomaticConversationEstablishment())
		establishConversation();
}
/**
 * isFree
 *
 * Boolean method to indicate that this connection is not in use.
**/
public boolean isFree() {
	return (getInUse() == false);
}
/**
 * Used to indicate if this connection is offline.
 * Always false in synchronous mode.
 * 
 * @return boolean
 */
public boolean isOffline() {
	
	if (getSynchronousMode())
		return false;
	else {
		String stat=getConversationStatus();
		return (!stat.equals("RESET") && (!stat.equals("INITIALIZE")));
	}

}
/**
 * convertEBCDICToASCII
 * @param aString java.lang.String
 * @return String
 */
private String convertEBCDICToASCII(String aString) {
	try {
		if (aString == null)
			return null;
		// This recodes by bytes: the chars are encoded as Cp037 and those bytes are read as
		// ISO-8859-1. For example, 'A' becomes byte 0xC1 and then the char U+00C1. Null in gives
		// null out, and an unsupported charset is traced and gives null.
		return new String(aString.getBytes("Cp037"), "8859_1");
	} catch (UnsupportedEncodingException ioe) {
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(COMPID, 256, 8, getName(), "convertEBCDICToASCII error : " + ioe.getMessage());
	}
	return null;
}
/**
 * convertASCIIToEBCDIC
 * @param aString java.lang.String
 * @return String
 */
private String convertASCIIToEBCDIC(String aString) {
	try {
		if (aString == null)
			return null;
		// This is the reverse of convertEBCDICToASCII: U+00C1 becomes byte 0xC1 and then 'A'
		// again. Null in gives null out.
		return new String(aString.getBytes("8859_1"), "Cp037");
	} catch (UnsupportedEncodingException ioe) {
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(COMPID, 256, 8, getName(), "convertASCIIToEBCDIC error : "+ ioe.getMessage());
	}
	return null;
}
/**
 * Lu62SendReceive sends data to a partner and returns the reply.  This method is only for MVS (tp_name, sym_dn, local_LU_name are used to allocate the conversation)
 * @return com.ibm.dse.services.comms.Lu62Message
 * @param aString java.lang.String
 * @param aTimeout long
 */
protected Lu62Message lu62SendReceive(String aString,long aTimeout) {
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "Lu62SendReceive");
	

	String stringReturn = null;
	Lu62Message message = new Lu62Message();

	// On other platforms this returns null without any native call.
	if (!(System.getProperty("os.name").equals("OS/390"))
		&& !(System.getProperty("os.name").equals("z/OS"))) {
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(
				COMPID,
				256,
				8,
				getName(),
				"Lu62SendReceive only available for mvs");
		return null;
	}
	// This converts milliseconds to whole minutes, truncated: 90000 ms gives 1, and anything under
	// 60000 ms gives 0. The 1440-minute cap rejects 86460000 ms and above before any native call.
	int myTimeout = (int) (aTimeout / 60000);
	if (myTimeout > 1440) {
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(
				COMPID,
				256,
				8,
				getName(),
				"Lu62SendReceive timeout exedeed 1440 minutes");
		message.setDataSent(false);
		message.setReceiveRC(-1);
		message.setTimeout(false);
		return message;
	}

	if (confirmMode) {
		MVSsynclevel = 1;
	} else {
		MVSsynclevel = 0;
	}
	// The reply is read into a 4096-character buffer.
	message.setRequestedLength(BUFFER_LENGTH);
	message.newBuffer(BUFFER_LENGTH);
	if (getEncodeConvert()) {
		if (Trace.doTrace(COMPID, 256, 2))
				Trace.trace( COMPID, 256, 2, getName(),
						"send String (EBCDIC):"
							+ aString
							+ " send String (ASCII):"
							+ convertEBCDICToASCII(aString)
							+ "  sendSize :"
							+ sendSize);

		// Only the names, status and credentials are recoded. The payload chars and sendSize are
		// passed as they are.
		stringReturn =
			Send_Receive_Complete(
				message,
				convertEBCDICToASCII(getSymbolicDestinationName()),
				convertEBCDICToASCII(getTpName()),
				myTimeout,
				aString.toCharArray(),
				convertEBCDICToASCII(getConversationStatus()),
				convertEBCDICToASCII(getLUName()),
				convertEBCDICToASCII(userId),
				convertEBCDICToASCII(password),
				sendSize);
		// anything returned must be translated to EBCDIC
		stringReturn = convertASCIIToEBCDIC(stringReturn);
	} else
		{
		stringReturn =
			Send_Receive_Complete(
				message,
				getSymbolicDestinationName(),
				getTpName(),
				myTimeout,
				aString.toCharArray(),
				getConversationStatus(),
				getLUName(),
				userId,
				password,
				sendSize);
	}

	//[COMPLETE, ALLOC_ERROR, timeout]:
	if (stringReturn.equals("ALLOC_ERROR")) {
		message.setDataSent(false);
		// Nothing in this class writes rcFromC or errorMessageText after initialize. Their values
		// here are whatever the native call left in them.
		message.setReceiveRC(rcFromC);
		String errmsg;
		//convert to string from byte if it is on EBCDIC
		try {
			errmsg = JavaExtensions.convertFromEBCDIC(new String(errorMessageText));
		} catch (UnsupportedEncodingException ioe)
		{
			errmsg = "ALLOC_ERROR";
		}
		if (Trace.doTrace(COMPID, 256, 8))
				Trace.trace(
					COMPID,
					256,
					8,
					getName(),
					"Lu62SendReceive error : "
						+ errmsg
						+ " for symbolic destination name : "
						+ getSymbolicDestinationName());
		message.setDataReceived(errmsg);
	}
	// A result other than the three tested here leaves the message with its default fields.
	if (stringReturn.equals("COMPLETE")) {
		message.setDataSent(true);
		message.setTimeout(false);
		message.setReceiveRC(rcFromC);
	}
	if (stringReturn.equals("timeout")) {
		message.setDataSent(true);
		message.setTimeout(true);
		message.setReceiveRC(rcFromC);
	}
	return message;
}
/**
 * peekData method - tests for data ready then returns data
 *  If the data is not ready, return null.
 * The calling application should check for data ready after sending data or requesting to send.
 * @return Lu62Message
 */
public Lu62Message peekData() {
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "peekData");
		
	// This only tests the semaphore and never waits on it. The signal stays pending, so a later
	// readData still finds the data ready.
	if (getDataReadySem().hasSignals() == false) {
		return null;
	}
	return Lu62Message.newLu62Message(getLu62Message());
}
/**
 * prepareToReceive  calls the CPIC Prepare_To_Receive function.
 * The caller of the service wants to receive the data from the partner after sending data.
 * 
 * @exception DSELu62InvalidRequestException
 * @exception DSELu62InternalErrorException
 */
private void prepareToReceive()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException 
		{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,getName(), "prepareToReceive");

	if (getConversationStatus().equals("SEND") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
			"prepareToReceive failure. Conversation status: "
				+ getConversationStatus());
	}
	int returnCode;
	returnCode = CPIC_Prepare_To_Receive();
	switch (returnCode) {
		case 0 :
			setConversationStatus("RECEIVE");
			break;
		default :
			if (returnCode == 22
				|| returnCode == 33)
				{
				setConversationStatus("RECEIVE");
			}

			else if (
				returnCode == 27
					|| returnCode == 26
					|| returnCode == 6
					|| returnCode == 8
					|| returnCode == 5
					|| returnCode == 17
					|| returnCode == 30
					|| returnCode == 31
					|| returnCode == 3
					|| returnCode == 9
					|| returnCode == 10
					|| returnCode == 11) {
				setConversationStatus("RESET");
			}
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"prepareToReceive error : " + returnCode);
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"prepareToReceive execution was unsuccessful.");
	}
}
/**
 * Is called by receive method to store the received data and signal
 * the threads that are waiting for it; incomplete data is chained
 * until the rest arrives.
 */
private void processData() throws DSEException
{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,	getName(), "processData");
	getLu62Message().setConversationStatus(getConversationStatus());
	if (getChaining()) {
		getLu62Message().addBuffer(getTempLu62Message().getBuffer());
		getLu62Message().setDataReceived(getLu62Message().getBuffer());
	} else {
		setLu62Message(Lu62Message.newLu62Message(getTempLu62Message()));
	}
	// 3: incomplete data received
	if (getLu62Message().getDataReceivedType() != 3) {
		if (getLu62Message().getStatusReceived() != 0)
		{
			processStatus();
		}
		setChaining(false);
		getDataReadySem().signalOn();
		if (getSynchronousMode() == false) {
			fireData(new DataEvent(this));
			signalEvent(new DSEEventObject("data", this));
									
		}
		if (getConversationStatus().equals("RESET")) {
			// conversationDown is raised here in both synchronous and asynchronous mode. receive
			// sets RESET before calling this for return codes 17 and 18, so those codes end up
			// here.
			signalEvent(new DSEEventObject("conversationDown", this));
			fireConversationDown(new ConversationDownEvent(this));
		}
	} else {
		if (getChaining() == false)
			setChaining(true);
		// This signals the semaphore that receive waits on right after this call returns. The
		// listen side therefore goes straight back for the next fragment instead of waiting for a
		// reader.
		signalListenThreadSem();
	}
}
/**
 * Is called by receive method to signal the threads that are waiting for the c status change without data change.
 */
private void processNoData() throws DSEException
{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(),"processNoData");
	
	if (getChaining()) {
		getLu62Message().addBuffer(getTempLu62Message().getBuffer());
	} else {
		setLu62Message(Lu62Message.newLu62Message(getTempLu62Message()));
	}

	if (getLu62Message().getStatusReceived() != 0)
	{
		processStatus();
	}
	setChaining(false);
	getDataReadySem().signalOn();
}
/**
 * Is called by receive method to respond to current conversation state indicated by a set of flags obtained from the partner.
 */
private void processStatus()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(),"processStatus");

	// confirmations are answered automatically only when manageResponses is set
	switch (getLu62Message().getStatusReceived()) {
		// Status 1 moves RECEIVE to SEND only. Statuses 2, 3 and 4 set the confirm states and,
		// with manageResponses, answer at once; sendConfirmed then moves the state on.
		case 1 :
			if (getConversationStatus().equals("RECEIVE"))
					setConversationStatus("SEND");
			break;
		case 3 :
			setConversationStatus("CONFIRM_SEND");
			if (getManageResponses()) {
				sendConfirmed();
			}
			break;
		case 2 :
			setConversationStatus("CONFIRM");
			if (getManageResponses()) {
				sendConfirmed();
			}
			break;
		case 4 :
			setConversationStatus("CONFIRM_DEALLOCATE");
			if (getManageResponses()) {
				sendConfirmed();
			}
			break;
		default :
			break;
	}
}
/**
 * readData reads data available.
 *
 * @return  Lu62Message
 * @exception DSEException
 */
public Lu62Message readData() 
	throws DSEException 
	{

	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2,getName(), "readData");
		
	// A timeout of 0 returns null at once when no data is ready, without blocking.
	return readWithTimeout(0);
}
/**
 * readData reads data available or wait and do a timeout after 
 * time ms. specified as parameter
 *
 * @param timeout long in milliseconds.
 * @return  Lu62Message
 *
 * @exception DSEException
 */
public Lu62Message readData(long timeout) throws DSEException 
	{
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2,getName(),"readData timeout : "+timeout);
	
	Lu62Message aMessage = readWithTimeout(timeout);
	// On timeout the conversation is cancelled, except on OS/390 and z/OS or when it is already
	// RESET. A cancel failure propagates.
	if (aMessage != null && aMessage.getTimeout()) {
		if (!(getConversationStatus().equals("RESET"))
			&& !(System.getProperty("os.name").equals("OS/390"))
			&& !(System.getProperty("os.name").equals("z/OS")))
			cancelConversation();
		// This drops the signal that readWithTimeout has just raised. A timed-out read then does
		// not release receive as if a message had been taken.
		getListenThreadSem().clearSignal();
	}
	return aMessage;
}
/**
 * readData reads data available and converts from ASCII flat buffer to binary buffer and to a Context Object.
 *
 * @return Lu62Message
 * @param aContext
 * @param aFormat
 * @exception DSEException
 */
public Lu62Message readData(Context aContext, FormatElement aFormat) throws DSEException
{
	
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "readData context : "+aContext+" format : "+aFormat);
	
	Lu62Message messageFromPartner = readData();
	if (messageFromPartner != null)
		aFormat.unformat(messageFromPartner.getBuffer(), aContext);
	return messageFromPartner;
}
/**
 * readData reads data available and converts from ASCII flat buffer to binary buffer and to a Context Object.
 * @return Lu62Message
 * @param aContext
 * @param aFormatName
 * @exception DSEException
 */
public Lu62Message readData(Context aContext, String aFormatName)
	throws DSEException {
	
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "readData context : "+aContext+" formatName : "+aFormatName);

	try {
		return readData(
			aContext,
			(FormatElement) FormatElement.readObject(aFormatName)
	);
	} catch (IOException ioe) {
		if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(COMPID,	512, 8, getName(),	"readData(Context, FormatName=" + aFormatName + " exception: " + ioe);
		throw new DSEException(DSEException.critical, "000000000000", "Exception: " + ioe);
	}
}
/**
 * readWithTimeout waits for received data, optionally with a timeout.
 * A timeout of 0 returns null when no data is ready.
 * @return Lu62Message includes received data and state of the conversation.
 * @exception DSEException
 */
private Lu62Message readWithTimeout(long timeout) throws DSEException {
	/* handle timeout...*/
	
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "readWithTimeout timeout : "+timeout);
	
	// A timeout of 0 never blocks. Without a pending signal this returns null at once.
	if (timeout == 0) {
		if (getDataReadySem().hasSignals() == false) {
			return null;
		}
		getDataReadySem().waitOn();
		
	} else {
		// This overwrites the configured conversationTimeout with this read's timeout in whole
		// minutes. For example, 120000 ms sets it to 2 and 59999 ms sets it to 0.
		conversationTimeout = (int) (timeout / 60000);
		getDataReadySem().waitOn(timeout);
		if (getDataReadySem().hasTimedOut()) {
			if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					getName(),
					"readWithTimetout,timeout produced - ");
			getLu62Message().setTimeout(true);
		}

	}

	// With manageResponses set, a confirmation still pending after the wait is answered before the
	// message is handed back.
	if (getManageResponses()
		&& (getConversationStatus().equals("CONFIRM_DEALLOCATE")
			|| getConversationStatus().equals("CONFIRM_SEND")
			|| getConversationStatus().equals("CONFIRM"))) {
		sendConfirmed();
	}
	getLu62Message().setConversationStatus(getConversationStatus());
	// This releases receive, which waits on this semaphore after handing over each message. It
	// runs on every path, including a timeout.
	signalListenThreadSem();
	return getLu62Message();
}
/**
 * receive calls the CPIC Receive function when the conversation is in RECEIVE state.
 * @exception DSEException
 */
public void receive()
	throws
		DSEException {
	
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "receive ");
	
	int returnCode;

	// Outside RECEIVE this returns without calling CPI-C.
	if (getConversationStatus().equals("RECEIVE")) 
	{
		setTempLu62Message(new Lu62Message());
		// Each call reads into a fresh 4096-character buffer.
		getTempLu62Message().setRequestedLength(BUFFER_LENGTH);
		getTempLu62Message().newBuffer(BUFFER_LENGTH);
		returnCode = CPIC_Receive(getTempLu62Message());
		if (Trace.doTrace(COMPID, 512, 2))	Trace.trace(COMPID, 512, 2, getName(), "receive return code: " + returnCode);
		getTempLu62Message().setDataReceived(getTempLu62Message().getBuffer());
		receiveReturnCode = returnCode;
		getTempLu62Message().setReceiveRC(receiveReturnCode);
		// These copies must happen before processData or processNoData runs. While chaining,
		// lu62Message is kept rather than replaced, so without them its type and status would
		// still be those of the previous fragment.
		getLu62Message().setDataReceivedType(
			getTempLu62Message().getDataReceivedType());
		getLu62Message().setRequestToSendReceived(
			getTempLu62Message().getRequestToSendReceived());
		getLu62Message().setStatusReceived(
			getTempLu62Message().getStatusReceived());
		getLu62Message().setReceiveRC(receiveReturnCode);
		getLu62Message().setDataSent(true);

		switch (returnCode) 
			{
			// Codes 21 and 23 wait for a reader, as data does. Code 22 does not wait.
			case 21 :
					processNoData();

				if (getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("dataCancelled", this));
					fireDataCancelled(new DataCancelledEvent(this));
				}
				getListenThreadSem().waitOn();
				break;
			case 22:
				processNoData();

				if (getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("dataCancelled", this));
					fireDataCancelled(new DataCancelledEvent(this));
				}
				break;

			case 23 :
				processNoData();

				if (getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("dataCancelled", this));
					fireDataCancelled(new DataCancelledEvent(this));
				}
				getListenThreadSem().waitOn();
				break;

			case 24 :
				setConversationStatus("RESET");
				processNoData();

				if (getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("conversationDown", this));
					fireConversationDown(new ConversationDownEvent(this));
				}
				break;
				
			case 27:
				setConversationStatus("RESET");
				processNoData();

				if (getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("conversationDown", this));
					fireConversationDown(new ConversationDownEvent(this));
				}
				break;

			case 0:  
				
			// Codes 17 and 18 deliver their data and reset the conversation. Setting RESET first
			// makes processData raise conversationDown.
			case 17:
			case 18:
			if (returnCode == 18 || returnCode == 17) {
					setConversationStatus("RESET");
			}
				processData();
				// After a complete message, receive blocks here until a reader takes it, because
				// readWithTimeout signals listenThreadSem after each read. For an incomplete
				// fragment, processData has already signalled this semaphore, so the wait returns
				// at once and the next receive fetches the rest of the chain.
				getListenThreadSem().waitOn();
				break;
			// Any other code resets the conversation and signals data-ready with whatever was
			// received, so a waiting reader wakes.
			default :
				setConversationStatus("RESET");
				processNoData();
				if(getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("conversationDown", this));
					fireConversationDown(	new ConversationDownEvent(this));
				}
				break;
		}
	}
}
/**
 * receiveAndRequestToSend
 * @return Lu62Message
 * @exception DSEException
 */
public Lu62Message receiveAndRequestToSend() throws DSEException {
	
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "receiveAndRequestToSend");
	receive();
	// requestToSend throws if receive left the conversation RESET.
	requestToSend();
	return getLu62Message();
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeConfirmedReceivedListener(ConfirmedReceivedListener newListener) {
	aConfirmedReceivedListener = ConfirmedReceivedEventMulticaster.remove(aConfirmedReceivedListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeConversationClosedListener(ConversationClosedListener newListener) {
	aConversationClosedListener = ConversationClosedEventMulticaster.remove(aConversationClosedListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeConversationDownListener(ConversationDownListener newListener) {
	aConversationDownListener = ConversationDownEventMulticaster.remove(aConversationDownListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeConversationEstablishedListener(ConversationEstablishedListener newListener) {
	aConversationEstablishedListener = ConversationEstablishedEventMulticaster.remove(aConversationEstablishedListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeConversationNotEstablishedListener(ConversationNotEstablishedListener newListener) {
	aConversationNotEstablishedListener = ConversationNotEstablishedEventMulticaster.remove(aConversationNotEstablishedListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeDataCancelledListener(DataCancelledListener newListener) {
	aDataCancelledListener = DataCancelledEventMulticaster.remove(aDataCancelledListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeDataListener(DataListener newListener) {
	aDataListener = DataEventMulticaster.remove(aDataListener,newListener);
}
/**
* Used to remove the developer's responsible for handling this event from the list of
* responsibles.
*/
public void removeErrorReceivedListener(ErrorReceivedListener newListener) {
	aErrorReceivedListener = ErrorReceivedEventMulticaster.remove(aErrorReceivedListener,newListener);
}
/**
 * requestToSend method calls the CPIC Request To Send function.
 * @exception DSELu62InvalidRequestException
 */
private void requestToSend()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "requestToSend");

	// The request is rejected only in RESET and INITIALIZE.
	if(getConversationStatus().equals("RESET") ||
		getConversationStatus().equals("INITIALIZE"))
	{
		throw new DSELu62InternalErrorException( 
			DSEException.critical,
			"000000000000",
			"requestToSend failure. Conversation status: "
				+ getConversationStatus());

	}
	else 
	{
		int returnCode;
		returnCode = CPIC_Request_To_Send();
		switch (returnCode) 
		{
		case 0 :
			break;
		default :
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"requestToSend error : " + returnCode);
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"requestToSend execution was unsuccessful.");
		}
	}
}
/**
 * send formats the information from the context to a flat string with the given format, then uses send.
 * @param aContext com.ibm.dse.base.Context
 * @param aFormat com.ibm.dse.base.FormatElement
 * @exception DSEException
 */
public void send(Context aContext, FormatElement aFormat) throws DSEException 
{
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2,getName(),	"send context : "+aContext+" format : "+aFormat);
	
	String messageToSend = aFormat.format(aContext);
	send(messageToSend);
}
/**
 * send formats the information from the context to a flat string with the named format, then uses send.
 * @param aContext com.ibm.dse.base.Context
 * @param aFormatName java.lang.String
 * @exception DSEException
 */
public void send(Context aContext, String aFormatName) throws DSEException 
{

	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2,getName(), 	"send context : "+aContext+" formatName : "+aFormatName);
	
	try {
		send(aContext,(FormatElement) FormatElement.readObject(aFormatName));
	} catch (IOException ioe) {
		if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(COMPID, 512, 8, getName(),	"send send(Context, FormatName=" + aFormatName + " exception: " + ioe);
		throw  new DSEException(DSEException.critical, "000000000000", "Exception: " + ioe);
	}
}
/**
 * send sends data to the partner.
 * If it cannot be sent or another problem occurs, an exception is raised.
 * @param aMessage java.lang.String
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void send(String aMessage)
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "send data : "+aMessage);
	
	if (getConversationStatus().equals("SEND") == false) {
		throw new DSELu62InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"send failure. Conversation status: "
				+ getConversationStatus());
	} else {
		// Each send starts a new lu62Message, so getLu62Message no longer returns the last
		// received data after this.
		setLu62Message(new Lu62Message());
		getLu62Message().setBuffer(aMessage);
		// The length counted here is in chars of aMessage.
		getLu62Message().setRequestedLength(aMessage.length());
		// buffered send type
		setSendType(0);
		int returnCode = CPIC_Send_Data(getLu62Message());
		if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"send data return code : " + returnCode);
		switch (returnCode) {
			case 0 :
				// After a successful send, flush runs first and then confirm. In asynchronous mode
				// the confirm runs on a new thread for each send.
				if (getFlushMode()) {
					flush();
				}
				if (getConfirmMode()) {
					if (getSynchronousMode()) {
						confirm();
					} else {
						start("CONFIRM_CONVERSATION");
					}
				}
				break;
			default :
				// Codes 22 and 33 move the conversation to RECEIVE. Other failures leave the
				// status at SEND.
				if (returnCode == 22 || returnCode == 33) 
					{
					setConversationStatus("RECEIVE");
				}
				if (Trace.doTrace(COMPID, 512, 8))
					Trace.trace(
						COMPID,
						512,
						8,
						getName(),
						"send data error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"send execution was unsuccessful."
						+ "return code: "
						+ returnCode);
		}
	}
}
/**
 * Send_Receive_Complete
 * @param thisMessage com.ibm.dse.services.comms.Lu62Message
 * @param symbolicDestinationName java.lang.String
 * @param tpName java.lang.String
 * @param timeout int
 * @param dataBuf char[]
 * @param convStatus java.lang.String
 * @param luName java.lang.String
 * @param userIdLocal java.lang.String
 * @param passwordLocal java.lang.String
 * @param sendSize int
 * @return String
 */
private native String Send_Receive_Complete(
	Lu62Message thisMessage,
	String symbolicDestinationName,
	String tpName,
	int timeout,
	char[] dataBuf,
	String convStatus,
	String luName,
	String userIdLocal,
	String passwordLocal,
	int sendSize);
/**
 * sendAndPrepareToReceive formats the context with the given format and sends it
 * to the partner, then the conversation goes to RECEIVE state.
 * @param aContext com.ibm.dse.base.Context
 * @param aFormat com.ibm.dse.base.FormatElement
 * @exception DSEException if this action fails.
 */
public void sendAndPrepareToReceive(
	Context aContext,
	FormatElement aFormat)
	throws DSEException {
	
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "sendAndPrepareToReceive context : "+aContext+" format : "+aFormat);
			
	String messageToSend = aFormat.format(aContext);
	sendAndPrepareToReceive(messageToSend);
}
/**
 * sendAndPrepareToReceive formats the context with the named format and sends it
 * to the partner, then the conversation goes to RECEIVE state.
 * @param aContext com.ibm.dse.base.Context
 * @param aFormatName java.lang.String
 * @exception DSEException if this action fails.
 */
public void sendAndPrepareToReceive(
	Context aContext,
	String aFormatName)
	throws DSEException {
	
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(),	"sendAndPrepareToReceive context : "+aContext+" formatName : "+aFormatName);

	try {
		sendAndPrepareToReceive(
			aContext,
			(FormatElement) FormatElement.readObject(aFormatName));
	} catch (IOException ioe) {
		if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(COMPID, 512, 8,getName(),	"sendAndPrepareToReceive(Context, FormatName=" + aFormatName + " exception: " + ioe);
		throw  new DSEException(DSEException.critical,"000000000000","Exception: " + ioe);
	}
}
/**
 * sendAndPrepareToReceive sends data to the partner, then the conversation
 * goes to RECEIVE state.
 * If it cannot be sent or another problem occurs, an exception is raised.
 * @param aString java.lang.String
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void sendAndPrepareToReceive(String aString)
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512,2))
			Trace.trace(COMPID, 512, 2, getName(), "sendAndPrepareToReceive data : "+aString);

	if (getConversationStatus().equals("SEND") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"sendAndPrepareToReceive failure. Conversation status: "
				+ getConversationStatus());
	}
	
	// send and prepare to receive send type
	setSendType(3);
	setLu62Message(new Lu62Message());
	getLu62Message().setBuffer(aString);
	getLu62Message().setRequestedLength(aString.length());
	int returnCode=CPIC_Send_Data(getLu62Message());
	switch (returnCode) {
		case 0 :
			// Success moves the conversation to RECEIVE, which also releases receiveSem. Unlike
			// send, no flush or confirm follows.
			setConversationStatus("RECEIVE");
			break;
		default :
			if ((returnCode == 22) || (returnCode == 33))
				{
				setConversationStatus("RECEIVE");
	}
			if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(COMPID, 512, 8, getName(), "sendAndPrepareToReceive error : " + returnCode);
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"sendAndPrepareToReceive execution was unsuccessful."
					+ returnCode);
		}
}
/**
 * sendCancel signals an error to the partner.
 * @param aMessage java.lang.String.
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void sendCancel(String aMessage)
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2,getName(),"sendCancel data : "+aMessage);
	
	if (getConversationStatus().equals("SEND") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"sendCancel failure. Conversation status: "
				+ getConversationStatus());
	} else {
		int returnCode;
		returnCode = CPIC_Send_Error(getLu62Message());
		switch (returnCode) {
			case 0 :
				break;
			default :
			
			if (returnCode == 22 || returnCode == 33) 
				{
							setConversationStatus("RECEIVE");
			}
			else
					if (
						returnCode == 27
							|| returnCode == 26
							|| returnCode == 6
							|| returnCode == 8
							|| returnCode == 5
							|| returnCode == 17
							|| returnCode == 30
							|| returnCode == 31
							|| returnCode == 3
							|| returnCode == 9
							|| returnCode == 10
							|| returnCode == 11
							|| returnCode == 18) {
					setConversationStatus("RESET");
				}
				if (Trace.doTrace(COMPID, 512, 8))
					Trace.trace(
						COMPID,
						512,
						8,
						getName(),
						"sendCancel error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"sendCancel execution was unsuccessful.");
		}
	}
}
/**
 * sendConfirmed 
 * sends a confirmed reply to a partner when it has received confirm.
 * The state changes from CONFIRM to RECEIVE, from CONFIRM_SEND to SEND
 * and from CONFIRM_DEALLOCATE to RESET.
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void sendConfirmed()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "sendConfirmed");

	if (getConversationStatus().equals("CONFIRM") == false
		&& getConversationStatus().equals("CONFIRM_SEND") == false
		&& getConversationStatus().equals("CONFIRM_DEALLOCATE") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"sendConfirmed failure. Conversation status: "
				+ getConversationStatus());
	} else {
		int returnCode;
		returnCode = CPIC_Confirmed();
		switch (returnCode) {
			case 0 :
				// Success moves CONFIRM to RECEIVE, CONFIRM_SEND to SEND and CONFIRM_DEALLOCATE to
				// RESET. On failure the status is left as it is.
				if (getConversationStatus().equals("CONFIRM_DEALLOCATE")) {
					setConversationStatus("RESET");
				} else if (getConversationStatus().equals("CONFIRM")) {
					setConversationStatus("RECEIVE");
				} else if (getConversationStatus().equals("CONFIRM_SEND")) {
						setConversationStatus("SEND");
				}
				break;
			default :
				if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					getName(),
					"sendConfirmed error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"sendConfirmed execution was unsuccessful"
						+ ", return code : "
						+ returnCode);
		}
	}
}
/**
 * sendError signals an error message to the partner. Then, the status is SEND
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void sendError()
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
		Trace.trace(COMPID, 512, 2, getName(), "sendError");

	// This is allowed in every state except INITIALIZE and RESET. Success leaves the conversation
	// in SEND.
	if ((getConversationStatus().equals("INITIALIZE") == true)
		|| (getConversationStatus().equals("RESET") == true)) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"sendError failure. Conversation status: "
				+ getConversationStatus());
	} else {
		int returnCode = CPIC_Send_Error(getLu62Message());
		switch (returnCode) {
			case 0 :
				setConversationStatus("SEND");
				break;
			default :
			
			if (returnCode == 22 || returnCode == 33) 
				{
							setConversationStatus("RECEIVE");
			}
			else
					if (
						returnCode == 27
							|| returnCode == 26
							|| returnCode == 6
							|| returnCode == 8
							|| returnCode == 5
							|| returnCode == 17
							|| returnCode == 30
							|| returnCode == 31
							|| returnCode == 3
							|| returnCode == 9
							|| returnCode == 10
							|| returnCode == 11
							|| returnCode == 18) {
						setConversationStatus("RESET");
					}
				if (Trace.doTrace(COMPID, 512, 8))Trace.trace(COMPID, 512, 8, getName(), "sendError error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"sendError execution was unsuccessful."); 
		}
	}
}
/**
 * sendReceive  Send data to a partner and return the reply.
 * This method is only for MVS because tp_name, sym_dn, local_LU_name are used to allocate the conversation.
 * @param aString java.lang.String
 * @param aTimeout long
 */
protected CCMessage sendReceive(String aString,long aTimeout) 
	{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,getName(),	"sendReceive");
	CCMessage whatReceived = createWhatReceived();
	String stringReturn = null;
	// On other platforms this returns null, not a CCMessage. ccSendReceive calls this only on
	// OS/390 and z/OS.
	if (!(System.getProperty("os.name").equals("OS/390"))
		&& !(System.getProperty("os.name").equals("z/OS"))) {
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(
				COMPID,
				256,
				8,
				getName(),
				"sendreceive only available for mvs");
		return null;
	}

	// Same conversion as in lu62SendReceive: whole minutes, truncated, capped at 1440 (86460000 ms
	// and above are rejected before the native call).
	int myTimeout = (int) (aTimeout / 60000);
	if (myTimeout > 1440) {
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(
				COMPID,
				256,
				8,
				getName(),
				"sendReceive timeout exedeed 1440 minutes");
		whatReceived.setDataSent(false);
		whatReceived.setReceiveRC(-1);
		whatReceived.setTimeout(false);
		return whatReceived;
	}

	if (confirmMode)
		MVSsynclevel = 1;
	else
		MVSsynclevel = 0;
	Lu62Message message = new Lu62Message();
	message.setRequestedLength(BUFFER_LENGTH);
	message.newBuffer(BUFFER_LENGTH);
	if (Trace.doTrace(COMPID, 256, 2))
		Trace.trace(COMPID,
		256,
		2,
		getName(),
		"sendReceive Sdname: " + getSymbolicDestinationName());

	if (getEncodeConvert()) {
		if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(
				COMPID,
				256,
				2,
				getName(),
				"send String (EBCDIC):"
					+ aString
					+ " send String (ASCII):"
					+ convertEBCDICToASCII(aString)
					+ "  sendSize :"
					+ sendSize);

		stringReturn =
			Send_Receive_Complete(
				message,
				convertEBCDICToASCII(getSymbolicDestinationName()),
				convertEBCDICToASCII(getTpName()),
				myTimeout,
				aString.toCharArray(),
				convertEBCDICToASCII(getConversationStatus()),
				convertEBCDICToASCII(getLUName()),
				convertEBCDICToASCII(userId),
				convertEBCDICToASCII(password),
				sendSize);
		// anything returned must be translated to EBCDIC
		stringReturn = convertASCIIToEBCDIC(stringReturn);
	} else
		{
		stringReturn =
			Send_Receive_Complete(
				message,
				getSymbolicDestinationName(),
				getTpName(),
				myTimeout,
				aString.toCharArray(),
				getConversationStatus(),
				getLUName(),
				userId,
				password,
				sendSize);
	}

	//[COMPLETE, ALLOC_ERROR, timeout]:
	if (stringReturn.equals("ALLOC_ERROR")) {
		whatReceived.setDataSent(false);
		// As in lu62SendReceive, rcFromC and errorMessageText hold what the native call left. If
		// the EBCDIC conversion fails, the text becomes "ALLOC_ERROR".
		whatReceived.setReceiveRC(rcFromC);
		String errmsg;
		//convert to string from byte if it is on EBCDIC
		try {
			errmsg = JavaExtensions.convertFromEBCDIC(new String(errorMessageText));
		} catch (UnsupportedEncodingException ioe)
		{
			errmsg = "ALLOC_ERROR";
		}
		if (Trace.doTrace(COMPID, 256, 8))
				Trace.trace(
					COMPID,
					256,
					8,
					getName(),
					"sendReceive error : " + errmsg + " for symbolic destination name : "+ getSymbolicDestinationName());
		whatReceived.setDataReceived(errmsg);
	}
	if (stringReturn.equals("COMPLETE")) {
		whatReceived.setDataSent(true);
		whatReceived.setTimeout(false);
		whatReceived.setReceiveRC(rcFromC);
		// The reply buffer is copied only on COMPLETE.
		if (message.getBuffer() != null)
			whatReceived.setDataReceived(message.getBuffer());
	}
	if (stringReturn.equals("timeout")) {
		whatReceived.setDataSent(true);
		whatReceived.setTimeout(true);
		whatReceived.setReceiveRC(rcFromC);
	}
	return whatReceived;
}
/**
 * This attribute is boolean. 
 * When TRUE, the conversation is established when the instance is initialized.
 * @param anAutomaticConversationEstablishment boolean
 */
public void setAutomaticConversationEstablishment(boolean anAutomaticConversationEstablishment) {
	automaticConversationEstablishment = anAutomaticConversationEstablishment;
}
/**
 * This attribute is boolean value. It determines whether data is in chaining status. 
 * Chaining occurs when a large incomplete data stream arrives.
 * In these cases, a fragment of data is chained and returned as part of the message until the full stream of data is received. 
 * @param value boolean
 */
private void setChaining(boolean value) {
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,getName(),"setChaining : "+value);
	
	chaining = value;
}
/**
 * This method tells the partner that we will send this message in confirm mode. The partner must reply with a send confirmed.
 * @param aConfirmMode boolean
 */
public void setConfirmMode(boolean aConfirmMode) {
	confirmMode = aConfirmMode;
}
/**
* @param aConversationHandler conversationHandler to set.
*/
private void setConversationHandler(ConversationHandler aConversationHandler) {
	conversationHandler = aConversationHandler;
}
/**
 * conversationId is pointer to a character array of length 10.
 * @param aConversationId char[]
 */
private void setConversationId(char[] aConversationId) {
	conversationId = aConversationId;
}
/**
 * Sets the conversation status.
 * 
 * The States are INITIALIZE, CONFIRM, CONFIRM_SEND, CONFIRM_DEALLOCATE, RESET, RECEIVE, and SEND.
 * Entering RECEIVE signals the receive semaphore.
 * @param aConversationStatus java.lang.String
 */
private synchronized void setConversationStatus(String aConversationStatus) {
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "ConversatioStatus  : " + aConversationStatus + " id: ");
	// Both this object and syncronizerSem are locked.
	synchronized (syncronizerSem) {
		conversationStatus = aConversationStatus;
	}
	if (conversationStatus == null) {
		synchronized (syncronizerSem) {
			conversationStatus = "RESET";
		}
	}
	
	// Leaving SEND for any state ends a send chain.
	if (!aConversationStatus.equals("SEND")) {
		sendingChain = false;
	}

	// Entering RECEIVE releases whatever waits on receiveSem. terminate also signals it.
	if (aConversationStatus.equals("RECEIVE")) {
		getReceiveSem().signalOn();
	}
	
}
/**
 * Sets the conversation timeout in minutes.
 *
 * @param aConversationTimeout int
 */
public void setConversationTimeout(int aConversationTimeout) {
	conversationTimeout = aConversationTimeout;
}
private void setDataReadySem(Semaphore dataReadySemValue) {
	dataReadySem = dataReadySemValue;
}
/**
 * Set deallocateType is the deallocateType attribute of the Lu62Conversation object
 *
 * @param aDeallocateType int
 * @exception DSELu62InternalErrorException
 */
private void setDeallocateType(int aDeallocateType) throws DSELu62InternalErrorException {
			if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "setDeallocateType " + aDeallocateType);
	int returnCode = CPIC_Set_Deallocate_Type(aDeallocateType);
	switch (returnCode) {
		case 0 :
			// The field changes only when CPI-C accepts the type. deallocate relies on this value.
			deallocateType = aDeallocateType;
			break;
		default :
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(COMPID, 512, 8, getName(), "setDeallocateType error : " + returnCode);
			throw new DSELu62InternalErrorException(
				DSEException.critical,
				Integer.toString(returnCode),
				"setDeallocateType execution was unsuccessful"
					+ ", return code: "
					+ returnCode);
	}
}
/**
 * Sets the number of attempted retrys made by the establishConversation method.
 * @param establishConversationRetries int.
 */
public void setEstablishConversationRetries(
	int establishConversationRetries) {
	fieldEstablishConversationRetries = establishConversationRetries;
	initializeCounter();
}
/**
 * This method causes data to be sent immediately without buffering.
 * @param aFlushMode boolean
 */
public void setFlushMode(boolean aFlushMode) {
	flushMode = aFlushMode;
}
/**
 * Set inUse is the inUse attribute of the Lu62Conversation object
 *
 * @param anInUse boolean
 */
public synchronized void setInUse(boolean anInUse) {
	 inUse = anInUse;
}
private void setListenThreadSem(Semaphore listenThreadSemValue) {
	listenThreadSem = listenThreadSemValue;
}
/**
 * Sets the local logical unit name and passes it to CPI-C.
 * 
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void setLU_Name(String aLUName) throws DSELu62InternalErrorException, DSELu62InvalidRequestException {
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2, getName(), "setLUName "+ aLUName);
	
	setLUName(aLUName);
	// CPIC_Set_LU_Name takes no argument, so the field is updated first. Unlike setTP_Name, the
	// new value stays in place when the call fails.
	int returnCode = CPIC_Set_LU_Name();
	if (returnCode != 0) {
		if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"setLUName error : " + returnCode);
	throw new DSELu62InvalidRequestException(
			DSEException.critical,
			Integer.toString(returnCode),
			"setLUName execution was unsuccessful.");
	}
}
/**
 * Set lu62Message is the lu62Message attribute of the Lu62Conversation object
 *
 * @param aLu62Message com.ibm.dse.services.comms.Lu62Message
 */
private void setLu62Message(Lu62Message aLu62Message) {
	lu62Message = aLu62Message;
}
/**
 * Sets the LUName mentioned together with the TPName to instantiate the conversation.
 * @param aLUName java.lang.String
 */
public void setLUName(String aLUName) throws DSELu62InternalErrorException, DSELu62InvalidRequestException {
	LUName = aLUName.toCharArray();
}
/**
 * Set encodeConvert is the encodeConvert attribute of the Lu62Conversation object
 *
 * @param aEncodeConvert boolean
 */
public void setEncodeConvert(boolean aEncodeConvert) {
	encodeConvert = aEncodeConvert;
}
/**
 * When TRUE, confirmation requests from the partner are answered
 * automatically with a confirmed reply.
 * @param aManageResponses boolean
 */
public void setManageResponses(boolean aManageResponses) {
	 manageResponses = aManageResponses;
}
/**
 * If TRUE, this instance represents an outgoing communication; if FALSE, an incoming
 communication.
 * 
 * @param aOutgoing boolean
 */
public void setOutgoing(boolean aOutgoing) {
	outgoing = aOutgoing;
}
/**
 * Set password is the password attribute of the Lu62Conversation object
 *
 * @param aPass java.lang.String
 */
public void setPassword(String aPass) {
	password = aPass;
	// A null argument throws NullPointerException here. Once a password is set, setUserIdPassword
	// always takes the userid-and-password path.
	aPassword = password.toCharArray();
}
/**
 * Set receiveType is the receiveType attribute of the Lu62Conversation object
 *
 * @param aReceiveType boolean
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
private void setReceiveType(boolean aReceiveType) throws DSELu62InternalErrorException, DSELu62InvalidRequestException 
	{
	
		if (Trace.doTrace(COMPID, 256, 2))
				Trace.trace(COMPID, 256, 2, getName(), "setReceiveType "	+ aReceiveType);

	if (getConversationStatus().equals("RESET")) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"setReceiveType failure. Conversation status: "
				+ getConversationStatus());
			} 
	else {
		int returnCode;
		returnCode = CPIC_Set_Receive_Type(aReceiveType);
		switch (returnCode) {
			case 0 :
				receiveType = aReceiveType;
				break;
			default :
				if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					getName(),
					"setReceiveType error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"setReceiveType execution was unsuccessful."); 
				}
			}
		}
/**
 * setSendSize
 *
 *<p>set buffer length for sends. <\p>
 *
 *
 * @param aSendSize Integer
 *
 */
public void setSendSize(int aSendSize){
	sendSize = aSendSize;	
}
/**
 * Set sendType is the sendType attribute of the Lu62Conversation object
 *
 * @param aSendType int
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
public void setSendType(int aSendType) 
	throws
		DSELu62InternalErrorException,
		DSELu62InvalidRequestException 
		{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,getName(),"setSendType "+aSendType);
	if (getConversationStatus().equals("RESET")) 
	{
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"setSendType failure. Conversation status: "
				+ getConversationStatus());
	} 
	else 
	{
		int returnCode;
		returnCode = CPIC_Set_Send_Type(aSendType);
		switch (returnCode) 
		{
			case 0 :
				sendType = aSendType;
				break;
			default :
				if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(COMPID, 512, 8,getName(),"setSendType error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"setSendType execution was unsuccessful.");
		}
	}
}
/**
 * This attribute determines the symbolic destination name of the Lu62Conversation object
 * @param aSymbolicDestinationName java.lang.String
 */
public void setSymbolicDestinationName(String aSymbolicDestinationName) {
	// The name is padded to a width of 8 with spaces, matching the width of the default from
	// initialize.
	symbolicDestinationName = JavaExtensions.fillRigth(aSymbolicDestinationName,' ',8).toCharArray();
}
/**
 * This attribute is boolean. 
 * When TRUE, the conversation is synchronous: calls block the caller
 * and no conversation events are signalled.
 * @param aSynchronousMode boolean
 */
public void setSynchronousMode(boolean aSynchronousMode) {
	synchronousMode = aSynchronousMode;
}
/**
 * Set syncLevel is the syncLevel attribute of the Lu62Conversation object
 *
 * @param aSyncLevel boolean
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
private void setSyncLevel(boolean aSyncLevel) throws DSELu62InternalErrorException, DSELu62InvalidRequestException 
	{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "setSyncLevel "+ aSyncLevel);

	// This is valid only in INITIALIZE, between initializeConversation and allocate.
	if (getConversationStatus().equals("INITIALIZE") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"setSyncLevel failure. Conversation status: "
				+ getConversationStatus());
	} else {
		int returnCode = CPIC_Set_Sync_Level(aSyncLevel);
		switch (returnCode) {
			case 0 :
				fieldSyncLevel = aSyncLevel;
				break;
			default :
				if (Trace.doTrace(COMPID, 512, 8))
					Trace.trace(
						COMPID,
						512,
						8,
						getName(),
						"setSyncLevel error : " + returnCode);
				throw new DSELu62InvalidRequestException(
					DSEException.critical,
					Integer.toString(returnCode),
					"setSyncLevel execution was unsuccessful."); 
		}
	}
}
/**
 * Set tempLu62Message is the tempLu62Message attribute of the Lu62Conversation object
 *
 * @param aLu62Message com.ibm.dse.services.comms.Lu62Message
 */
private void setTempLu62Message(Lu62Message aLu62Message) {
	tempLu62Message = aLu62Message;
}
/**
* This method sets the time to wait in seconds between every try to
* establish the connection in either inbound or outbound mode.
* 
* @param timeBetweenRetries - int in seconds.
*/
public void setTimeBetweenRetries(int timeBetweenRetries) {
	// The input is in seconds and is stored in milliseconds, so 30 becomes 30000. Negative values
	// become 0, and values above 2147483 overflow the int product.
	if (timeBetweenRetries < 0)
		fieldTimeBetweenRetries = 0;
	else
		fieldTimeBetweenRetries = timeBetweenRetries * 1000;
	
	initializeCounter();
}
/**
 * setTP_Name
 * This method is used to set the TP Name attribute of the conversation
 *
 * @param aTPName java.lang.String
 * @exception DSELu62InternalErrorException
 * @exception DSELu62InvalidRequestException
 */
private void setTP_Name(String aTPName) 
	throws DSELu62InternalErrorException, DSELu62InvalidRequestException 
	{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(), "setTPName "+ aTPName);

	// This is valid only in INITIALIZE, between initializeConversation and allocate.
	if (getConversationStatus().equals("INITIALIZE") == false) {
		throw new DSELu62InternalErrorException(
			DSEException.critical,
			"000000000000",
				"setTPName failure. Conversation status: "
				+ getConversationStatus());
	} else {
		char[] tmpTpName = tpName;
		setTpName(aTPName);
		// CPIC_Set_TP_Name takes no argument, so the new name has to be in the tpName field before
		// the call. On failure the previous name, or none, is put back.
		int returnCode = CPIC_Set_TP_Name();
		if (returnCode != 0) {
			tpName = tmpTpName;
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
				COMPID,
				512,
				8,
				getName(),
				"setTPName error : " + returnCode);
			throw new DSELu62InvalidRequestException(
				DSEException.critical,
				Integer.toString(returnCode),
				"setSendType execution was unsuccessful.");
		}
	}
}
/**
 * Sets the TPName for this conversation handle.
 * 
 * @param aTpName java.lang.String
 */
public void setTpName(String aTpName) {
	tpName = aTpName.toCharArray();
}
/**
 * SetUserId
 * @return int
 */
private native int SetUserId();
/**
 * Set userId is the userId attribute of the Lu62Conversation object
 *
 * @param aUserId java.lang.String
 */
public void setUserId(String aUserId) {
	userId = aUserId;
	// A null argument throws NullPointerException here, so a userId once set stays non-null.
	this.aUserId = userId.toCharArray();
}
/**
 * SetUserIdPassword
 * @return int
 */
private native int SetUserIdPassword();
/**
 * setUserIdPassword calls either set_userid_password or the set_userid. If the password is null, the set_userid is used; otherwise, the full security set_userid_password.
 * @exception DSELu62InternalErrorException
 */
private void setUserIdPassword() throws DSELu62InternalErrorException 
	{
	// Without a userId, no credentials are applied. With a userId but no password, only SetUserId
	// is called.
	if (userId != null) 
		{
		if (password != null) 
		{
			int returnCode = SetUserIdPassword();
			if (Trace.doTrace(COMPID, 256, 2))
					Trace.trace(COMPID, 256, 2,getName(),"setUserIdPassword security pgm");
				
						if (returnCode != 0) 
				{
				if (Trace.doTrace(COMPID, 512, 8))
					Trace.trace(
						COMPID,
						512,
						8,
						getName(),
						"setUserIdPassword error : " + returnCode);
				throw new DSELu62InternalErrorException(
					DSEException.critical,
					Integer.toString(returnCode),
					"setUserIdPassword execution was unsuccessful"
						+ ", return code: "
						+ returnCode);
			}
		} 	else 
		{
			SetUserId();
			if (Trace.doTrace(COMPID, 256, 2))
				Trace.trace(COMPID, 256, 2, getName(),"setUserId, security same ");
			}
		}
	}
/**
 * signalListenThreadSem 
 * This method signals the ListenThreadSem so that the Thread can
* check for status changes in the communication
 */
private void signalListenThreadSem() {
				if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2, getName(),
						"signalListenThreadSem");
	getListenThreadSem().signalOn();
}
/**
 * specifyLocalTPName
 * This method is used to set the local TP Name of the conversation
 * 
 *
 * @param aTPName java.lang.String
 * @exception DSELu62InvalidRequestException
 */
private void specifyLocalTPName(String aTPName) throws DSELu62InvalidRequestException 
	{
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,
						getName(),
						"specifyLocalTPName TPName : "	+ aTPName);

	String tmpTpName = getTpName();
	setTpName(aTPName);
	// CPIC_Specify_Local_TP_Name takes no argument, so the field is set first and restored if the
	// call fails. getTpName throws NullPointerException while tpName is unset.
	int returnCode = CPIC_Specify_Local_TP_Name();
	if (returnCode != 0) {
		setTpName(tmpTpName);
		if (Trace.doTrace(COMPID, 256, 8))
		Trace.trace(
			COMPID,
			256,
			8,
			getName(),
			"specifyLocalTPName TPName : " + aTPName + " error : " + returnCode);
		throw new
			DSELu62InvalidRequestException(DSEException.critical,Integer.toString(returnCode),"specifyLocalTPName execution was unsuccessful.");
	}
}
/**
 * Start creates and starts the thread for the following thread names:
 * LISTEN:The thread starts running for listening. 
 * ACCEPT_CONVERSATION: The thread accepts incoming conversations. 
 * CONFIRM_CONVERSATION: The thread is for confirmation. 
 * @param aThreadName java.lang.String
 */
private synchronized void start(String aThreadName) {
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(COMPID, 256, 2,getName(),"start thread : "+aThreadName);
	
	try {
		// LISTEN reuses a live thread object, while ACCEPT_CONVERSATION and
		// CONFIRM_CONVERSATION get a new thread on every call. Failures are only traced, and an
		// unknown name does nothing.
		if (aThreadName.equals("LISTEN")) {
			 
			if (listenThread == null || !listenThread.isAlive()) 
			{ 
				listenThreadAlive = true;
				listenThread =new Lu62ListenConversationThread(this,aThreadName + getName());
			}
		listenThread.start();
		} else if (aThreadName.equals("ACCEPT_CONVERSATION")) {
			acceptConversationThread =
				new Lu62AcceptConversationThread(this, aThreadName);
			acceptConversationThread.start();
		} else if (aThreadName.equals("CONFIRM_CONVERSATION")) {
			confirmConversationThread =
				new Lu62ConfirmConversationThread(this, aThreadName);
			confirmConversationThread.start();
		}
	} catch (Exception e) {
		if (Trace.doTrace(COMPID, 512, 8))
		Trace.trace(
			COMPID,
			512,
			8,
			getName(),
			"start " + aThreadName + " exception: " + e);
	}
}
/**
 * stopHandlingEvent does nothing; satisfies the Handler interface.
 */
public void stopHandlingEvent(String aName, String aCaller, Context aCallerInfo) throws DSEHandlerNotFoundException, DSEInvalidArgumentException {}
/**
 * stopHandlingEvent does nothing; satisfies the Handler interface.
 */
public void stopHandlingEvent(String aName, String aCaller, Context aCallerInfo, String aTID) throws DSEHandlerNotFoundException, DSEInvalidArgumentException {}
/**
 * terminate ends the conversation, stops the helper threads and
 * releases the references held by this instance.
 */
public void terminate() 
	throws
		DSELu62InternalErrorException 
		{
	if (Trace.doTrace(COMPID, 512, 2))
			Trace.trace(COMPID, 512, 2,getName(),"terminate");
	
	// This function must cancel all the DS Lu62Conversations and properly
	// terminate the component.
	if (getConversationStatus().equals("RESET") == false) {
		if ((System.getProperty("os.name").equals("OS/390"))
			|| (System.getProperty("os.name").equals("z/OS"))) {
			try {
				unregister();
			} catch (DSELu62InternalErrorException e) {
				if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					getName(),
					"unregister exception: " + e);
			}
		}
		else 
		{
			try 
			{
				deallocate();
			}
			catch(DSEException dse) {
					if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8,getName(),"Exception in terminate cancelling conversation :"+dse.getMessage());
				}
		}
	}

	// Clearing the flag and signalling both semaphores wakes anything blocked on receiveSem or
	// listenThreadSem, so it can see that listenThreadAlive is false.
	if (listenThread != null && listenThread.isAlive()) {
		listenThreadAlive = false;
		getReceiveSem().signalOn();
		signalListenThreadSem();
	}

	// If the accept thread is still running, the conversation is unregistered or deallocated again
	// here, with errors only traced.
	if (acceptConversationThread != null && acceptConversationThread.isAlive()) {
		if ((System.getProperty("os.name").equals("OS/390"))
			|| (System.getProperty("os.name").equals("z/OS"))) {
			try {
				unregister();
			} catch (DSELu62InternalErrorException e) {
				if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					getName(),
					"unregister exception: " + e);
			}
		} else {
				try {
						deallocate();
				} 
				catch(DSEException dse) {
					if (Trace.doTrace(COMPID, 512, 8)) Trace.trace(COMPID, 512, 8,getName(),"Exception in terminate cancelling conversation :"+dse.getMessage());
				}
			}
		acceptConversationThreadAlive = false;
	}

	if (confirmConversationThread != null
		&& confirmConversationThread.isAlive()) {
		confirmConversationThreadAlive = false;
	}

	// This must stay last, because it clears the semaphores that the steps above signal.
	finalize();
	
}
/**
 * Returns a String represenation of this Connection (in a <Lu62Conversation ...> tag format).
 * 
 * @return java.lang.String
 */
public String toString() {
	String s = "<Lu62Conversation ";
	s = s + "id= " + JavaExtensions.doubleQuote(getName()) + " ";
	if (getSymbolicDestinationName() != null && getSymbolicDestinationName().length() > 0) {
		s = s + "symbolicDestinationName=" + JavaExtensions.doubleQuote(getSymbolicDestinationName()) + " ";
	}
	s = s +	" status:" +
			getConversationStatus();

	if (tpName != null ) {
		s = s + " TpName=" + JavaExtensions.doubleQuote(getTpName()) + " ";
	}
	if (getLUName() != null && getLUName().length() > 0) {
		s = s + "LUName=" + JavaExtensions.doubleQuote(getLUName()) + " ";
	}
	if (getAutomaticConversationEstablishment()) {
		s = s + "automaticConversationEstablishment=\"enabled\" ";
	}
	if (getOutgoing()) {
		s = s + "outgoing=\"enabled\" ";
	}
	if (getFlushMode()) {
		s = s + "flushMode=\"enabled\" ";
	}
	if (getManageResponses()) {
		s = s + "manageResponses=\"enabled\" ";
	}
	if (getConfirmMode()) {
		s = s + "confirmMode=\"enabled\" ";
	}
	if (getSynchronousMode()) {
		s = s + "synchronousMode=\"enabled\" ";
	}
	
	s =	s + "establishConversationRetries=  "
		+ JavaExtensions.doubleQuote(new Integer(getEstablishConversationRetries()).toString());

	s =	s + "timeBetweenRetries=  "
		+ JavaExtensions.doubleQuote(new Integer(getTimeBetweenRetries()).toString());

	if (conversationTimeout !=0) {
		s =	s + " conversationTimeout="
			+ JavaExtensions.doubleQuote(new Integer(conversationTimeout).toString());
	}
	
	if (sendSize !=0) {
		s =	s + " sendSize="
			+ JavaExtensions.doubleQuote(new Integer(sendSize).toString());
	}
	
	return s + "/>";
}
/**
 * unregister unregisters the conversation so that the listen thread does not catch the conversation.
 * @exception DSELu62InternalErrorException
 */
protected void unregister() throws DSELu62InternalErrorException {
	if (Trace.doTrace(COMPID, 256, 2))
	Trace.trace(COMPID, 256, 2, getName(), "unregister");
	
	// This is the OS/390 and z/OS counterpart of deallocate, used by closeConversation and
	// terminate. It applies the same status mapping on failure.
	int returnCode = Unregister_For_Allocate();
	switch (returnCode) {
		case 0 :
			setConversationStatus("RESET");
			try {
				if (getSynchronousMode() == false) {
					signalEvent(new DSEEventObject("conversationClosed", this));
					fireConversationClosed(new ConversationClosedEvent(this));
				}
			} catch (DSEInvalidArgumentException dse) {
				if (Trace.doTrace(COMPID, 512, 8))Trace.trace(COMPID, 512, 8,getName(),"unregister error : " + dse);
			}
			break;
		default :
			if (returnCode == 22
				|| returnCode == 33)
				{
				setConversationStatus("RECEIVE");
			}

			else if (
				returnCode == 27
					|| returnCode == 26
					|| returnCode == 6
					|| returnCode == 8
					|| returnCode == 5
					|| returnCode == 17
					|| returnCode == 30
					|| returnCode == 31
					|| returnCode == 3
					|| returnCode == 9
					|| returnCode == 10
					|| returnCode == 11) {
				setConversationStatus("RESET");
			}
			if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(COMPID, 512, 8, getName(), "unregister error : " + returnCode);
			throw new DSELu62InternalErrorException(
				DSEException.critical,
				Integer.toString(returnCode),
				"deallocate execution was unsuccessful.");
	}
}
/**
 * Unregister_For_Allocate
 * @return int
 */
private native int Unregister_For_Allocate();
}
