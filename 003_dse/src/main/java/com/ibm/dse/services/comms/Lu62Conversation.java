/*
 * Drives one LU 6.2 conversation through native calls in the lu62wrap library for a framework
 * service. A string status (RESET, INITIALIZE, SEND, RECEIVE or a CONFIRM state) is checked before
 * most native calls and advanced by their return codes. Calls must therefore run from
 * initialization through allocate or accept to send and receive, ending with deallocate or
 * terminate. Received pieces go from a temporary message into the cached lu62Message; dataReadySem
 * announces each completed message to readers, and listenThreadSem holds receive until a reader
 * takes it. Asynchronous mode reports through events and helper threads, synchronous mode through
 * exceptions; OS/390 uses separate whole-operation native calls.
 */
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
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

/**
 * Serves as its own framework Handler: dispatchEvent decides whether an event goes on to the
 * registered handlers, while the handleEvent and stopHandlingEvent overloads do nothing. The cc*
 * methods adapt the conversation to a generic open, send, receive and close interface, rethrowing
 * any DSEException as a DSECCException with the same severity, code and message.
 */
public class Lu62Conversation extends Service implements Lu62ConversationService, Handler {

	/**
	 * Event names passed to signalEvent; getCcOpenedEventName, getCcDataReceivedEventName and
	 * getCcErrorReceivedEventName return these, and dispatchEvent compares against OPENED to
	 * restart the retry count.
	 */
	public final String OPENED = "conversationEstablished";
	public final String CLOSED = "conversationDown";
	public final String DATA = "data";
	public final String ERROR = "errorReceived";

	/**
	 * Ten characters long at construction; getConversationId copies it into a String, and
	 * setConversationStatus traces it through decompressHexString.
	 */
	private char[] conversationId = new char[10]; // LU62 conversation id.
	private char[] symbolicDestinationName; // symbolic destination name for
											// local node CPI Communications.
	private char[] tpName; // transaction program name.
	private char[] LUName;
	private char[] nameId; // name id of the instance.
	/**
	 * True selects a mapped conversation; initializeFrom sets it straight from the
	 * conversationType attribute, while setConversationType changes it only after the native call
	 * succeeds.
	 */
	private boolean conversationType; // LU62 conversation type property.
	/**
	 * terminate sets this to 3 through setDeallocateType, and deallocate then skips its SEND-only
	 * check so a conversation can be ended from any status.
	 */
	private int deallocateType; // LU62 deallocate type property.
	private boolean waiting; // LU62 waiting state property.
	private boolean automaticConversationEstablishment; // Flag that indicates
														// if a conversation has
														// to be established
														// during startup or
														// not.
	private boolean outgoing; // Indicates if the conversation is established
								// as outgoing or incoming.
	private boolean manageResponses; // Indicate if the instance needs to handle
									 // in
									 // an explicit way the positive reply to
									 // received data.
	private boolean mappedConversation;
	private boolean flushMode; // Allocates conversation in flush mode.
	private boolean confirmMode; // Allocates conversation in confirm mode.
	private boolean synchronousMode; // Synchronous mode.
	/**
	 * While true, each received piece is appended to the cached lu62Message instead of replacing
	 * it; processData sets it when a piece of data type 3 arrives and clears it once a piece of
	 * another type completes the message.
	 */
	private boolean chaining; // Specifies if the received data is chained.
	private boolean processingMode;
	private boolean receiveType;
	private boolean fieldSyncLevel;
	/**
	 * Mirrors the last send type accepted by CPIC_Set_Send_Type: send sets 0 and
	 * sendAndPrepareToReceive sets 3, and send picks the status that follows a successful send
	 * from this value.
	 */
	private int sendType; // Send type.
	/**
	 * Apart from the constructors and the null repair in getConversationStatus, written through
	 * setConversationStatus and read through getConversationStatus, both synchronized on the
	 * instance and on syncronizerSem; every check compares it by string equality.
	 */
	private String conversationStatus; // LU62 conversation status property.
	private ConversationHandler conversationHandler; // Conversation internal
														// handler.
	private Lu62Message tempLu62Message; // LU62 message used to accumulate the
										 // data received.
	private Lu62Message lu62Message; // LU62 message used to cache the data
									 // received.
	private Lu62AcceptConversationThread acceptConversationThread; // Thread
																   // that
																   // accepts
																   // incoming
																   // conversations.
	private Lu62DeallocateConversationThread deallocateConversationThread; // Thread
																		   // that
																		   // deallocates
																		   // conversations.
	private Lu62ConfirmConversationThread confirmConversationThread; // Thread
																	 // that
																	 // confirms
																	 // conversations.
	private Thread listenThread; // Thread that reads data and handles it.
	/**
	 * processData and processNoData signal it once per completed message; readWithTimeout takes
	 * one signal per read while peekData only checks for one, which is how peeked data stays
	 * available for the next read.
	 */
	private Semaphore dataReadySem; // The value of this semaphore is greater
									// than 0 if there is data to be read.
	private Semaphore listenThreadSem; // This semaphore is used to
									   // synchronize
									   // the listen thread.
	public Semaphore receiveSem = new Semaphore(); // Signalled when the
												   // conversation enters
												   // Receive state.
	private Object syncronizerSem = new Object(); // This syncronize
												  // conversationStatus
												  // instance variable
	public boolean listenThreadAlive = true;
	/**
	 * terminate clears these together with the public listenThreadAlive before stopping the helper
	 * threads.
	 */
	private boolean deallocateConversationThreadAlive = false;
	private boolean confirmConversationThreadAlive = false;
	private boolean acceptConversationThreadAlive = false;
	/**
	 * Return code of the latest CPIC_Receive, -1 until the first receive; createWhatReceived and
	 * the cc* methods copy it into their CCMessage results.
	 */
	private int receiveReturnCode = -1;

	/**
	 * Sets the defaults used until initializeFrom or the setters change them: a mapped, outgoing
	 * conversation, automatic establishment at initInstance, asynchronous mode without flush or
	 * confirm, status RESET, and no messages, semaphores or helper threads yet.
	 */
	public Lu62Conversation() {

		symbolicDestinationName = new String("VTFSDN").toCharArray();
		tpName = new String("VTFTP").toCharArray();
		LUName = new String("").toCharArray();
		nameId = null;
		conversationType = true;
		deallocateType = 0;
		waiting = false;
		automaticConversationEstablishment = true;
		outgoing = true;
		manageResponses = false;
		mappedConversation = true;
		flushMode = false;
		confirmMode = false;
		synchronousMode = false;
		chaining = false;
		processingMode = true;
		receiveType = false;
		fieldSyncLevel = false;
		sendType = 0;
		conversationStatus = "RESET";
		conversationHandler = null;
		tempLu62Message = null;
		lu62Message = null;
		acceptConversationThread = null;
		deallocateConversationThread = null;
		confirmConversationThread = null;
		listenThread = null;
		dataReadySem = null;
		listenThreadSem = null;
	}

	/**
	 * Same defaults as the no-argument constructor, after passing aString to the Service
	 * superclass, whose IOException is declared here.
	 */
	public Lu62Conversation(String aString) throws IOException {

		super(aString);

		symbolicDestinationName = new String("VTFSDN").toCharArray();
		tpName = new String("VTFTP").toCharArray();
		LUName = new String("").toCharArray();
		nameId = null;
		conversationType = true;
		deallocateType = 0;
		waiting = false;
		automaticConversationEstablishment = true;
		outgoing = true;
		manageResponses = false;
		mappedConversation = true;
		flushMode = false;
		confirmMode = false;
		synchronousMode = false;
		chaining = false;
		processingMode = true;
		receiveType = false;
		fieldSyncLevel = false;
		sendType = 0;
		conversationStatus = "RESET";
		conversationHandler = null;
		tempLu62Message = null;
		lu62Message = null;
		acceptConversationThread = null;
		deallocateConversationThread = null;
		confirmConversationThread = null;
		listenThread = null;
		dataReadySem = null;
		listenThreadSem = null;
	}

	/*
	 * Instructs the local process to accept incoming conversation.
	 */
public void acceptConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Used on the OS/390 path through acceptIncoming: the native call returns a string outcome
		// rather than a numeric code, and only the two error strings count as failure, so any
		// other string leaves the conversation in RECEIVE.
		String returnCode = Accept_Conversation(getLUName(),getTpName());

		if (returnCode.equals(REGISTERERROR) || returnCode.equals(ALLOCATEERROR)) {
			setConversationStatus("RESET");

			// Events are raised only in asynchronous mode; a synchronous caller must inspect
			// getConversationStatus, since no exception is thrown on this failure.
			if (!getSynchronousMode()) {
				try {
					signalEvent(new DSEEventObject(
										"conversationNotEstablished",
										this));

				} catch (DSEInvalidArgumentException ie) {
				}
				fireConversationNotEstablished(new ConversationNotEstablishedEvent(
														this));
			}

		} else {
			setConversationStatus("RECEIVE");

			if (!getSynchronousMode()) {
				try {
					signalEvent(new DSEEventObject("conversationEstablished",
															this));
				} catch (DSEInvalidArgumentException ie) {
				}
				fireConversationEstablished(new ConversationEstablishedEvent(
																this));
			}
		}

	}

	/**
	 * Accepts an incoming conversation after establishConversation has run specifyLocalTPName and
	 * initializeForIncoming; on OS/390 those steps are skipped and acceptConversation is used
	 * instead, without the INITIALIZE check.
	 */
	public void acceptIncoming() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		if (System.getProperty(OSNAME).equals("OS/390")) // do not use
															// cpic_accept_incoming
															// for mvs
			acceptConversation();
		else
		{
			// Requires INITIALIZE, which initializeForIncoming sets on the incoming path; a second
			// call fails here because the first one moved the status to RECEIVE or RESET.
			if (!getConversationStatus().equals("INITIALIZE"))
				throw new DSELu62InternalErrorException(
						DSEException.critical, "000000000000","acceptIncoming failure. Conversation status: "
														+ getConversationStatus());
			int returnCode = CPIC_Accept_Incoming();
			// Return code 0 puts the conversation in RECEIVE, so the local side listens first; any
			// other code goes back to RESET and is reported only through events, without an
			// exception.
			switch (returnCode) {
			case 0:
				setConversationStatus("RECEIVE");
				if (!getSynchronousMode()) {
					try {
						signalEvent(new DSEEventObject("conversationEstablished",this));
					} catch (DSEInvalidArgumentException ie) {
					}
					fireConversationEstablished(new ConversationEstablishedEvent(this));
				}
				break;
			default:
				setConversationStatus("RESET");
				if (!getSynchronousMode()) {
					try {
						signalEvent(new DSEEventObject("conversationNotEstablished",this));
					} catch (DSEInvalidArgumentException ie) {
					}
					fireConversationNotEstablished(new ConversationNotEstablishedEvent(this));
				}
			}
		}
	}

	private native String Accept_Conversation(String LUNAME, String TPNAME );

	/**
	 * Updates the trace level
	 */
	public void actualizeTraceLevel() {
		// Only turns tracing on: a setting of yes or true sets traceSelected, any other value
		// leaves it unchanged, and a DSEException from the settings lookup is traced and
		// swallowed.
		try {
			String aValue = (String) Settings.getSettings().getValueAt(
						"traces.lu62AdvancedTrace");

			if (aValue.equals("yes") || aValue.equals("true")) {
				traceSelected = true;
				Trace.trace(64, getName(),
								"Lu62Conversation Trace Advanced selected");
			}

		} catch (DSEException ic) {
			Trace.trace(64, getName(),
							"Lu62Conversation Trace Advanced not selected"
									+ ic);
		}
	}

	public void addConfirmedReceivedListener(
								ConfirmedReceivedListener newListener) {
		// Each add method replaces the listener field with the chain returned by its multicaster,
		// so the matching fire method reaches the listeners added so far through one reference.
		aConfirmedReceivedListener = ConfirmedReceivedEventMulticaster.add(
								aConfirmedReceivedListener, newListener);
	}

	public void addConversationClosedListener(
							ConversationClosedListener newListener) {
		aConversationClosedListener = ConversationClosedEventMulticaster.add(
				aConversationClosedListener, newListener);
	}

	public void addConversationDownListener(
								ConversationDownListener newListener) {
		aConversationDownListener = ConversationDownEventMulticaster.add(
								aConversationDownListener, newListener);
	}

	public void addConversationEstablishedListener(
								ConversationEstablishedListener newListener) {
		aConversationEstablishedListener = ConversationEstablishedEventMulticaster
										.add(aConversationEstablishedListener,
												newListener);
	}

	public void addConversationNotEstablishedListener(
							ConversationNotEstablishedListener newListener) {
		aConversationNotEstablishedListener = ConversationNotEstablishedEventMulticaster
										.add(
												aConversationNotEstablishedListener,
												newListener);
	}

	public void addDataCancelledListener(DataCancelledListener newListener) {
		aDataCancelledListener = DataCancelledEventMulticaster.add(
				aDataCancelledListener, newListener);
	}

	public void addDataListener(DataListener newListener) {
		aDataListener = DataEventMulticaster.add(aDataListener, newListener);
	}

	public void addErrorReceivedListener(ErrorReceivedListener newListener) {
		aErrorReceivedListener = ErrorReceivedEventMulticaster.add(
				aErrorReceivedListener, newListener);
	}
	
	/*
	 * Allocates a requester session.
	 */
	private void allocate() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Must follow initializeConversation, which moves RESET to INITIALIZE; on success the
		// outgoing side starts in SEND and holds the first turn to send.
		if (!getConversationStatus().equals("INITIALIZE"))
			throw new DSELu62InternalErrorException(
							DSEException.critical,"000000000000",
							"allocate failure. Conversation status: "+ getConversationStatus());

		int returnCode = CPIC_Allocate();
		switch (returnCode) {
		case 0:
			setConversationStatus("SEND");
			if (!getSynchronousMode()) {
				try {
					signalEvent(new DSEEventObject("conversationEstablished",this));
				} catch (DSEInvalidArgumentException ie) {
				}
				fireConversationEstablished(new ConversationEstablishedEvent(this));
			}
			break;
		// Code 28 reports failure only through events: the status stays INITIALIZE and nothing is
		// thrown, so a synchronous caller must check the status itself.
		case 28:
			if (!getSynchronousMode()) {
				try {
					signalEvent(new DSEEventObject(
										"conversationNotEstablished",
										this));

				} catch (DSEInvalidArgumentException ie) {
				}
				fireConversationNotEstablished(new ConversationNotEstablishedEvent(
														this));
			}
			break;
		case 19:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"Allocate failure: Invalid mode name.");
		// Codes 1 and 2 also reset the status before the exception; any other unlisted code leaves
		// it at INITIALIZE.
		default:

			if (returnCode == 1 || returnCode == 2)
				setConversationStatus("RESET");

			throw new DSELu62InvalidRequestException(
									DSEException.critical,
									Integer.toString(returnCode),
									"Allocate execution was unsuccessful.");
		}

	}

	/*
	 * Allocates a requester session.
	 */
public void allocateConversation(String aTPName) 
							throws DSELu62InternalErrorException, DSELu62InvalidRequestException {
		// Allocates on OS/390 in one native call that takes the LU name, the given TP name (null
		// when called from establishConversation()) and the symbolic destination, returning a
		// string outcome instead of a code.
		String returnCode;
		String aux = null;
		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		returnCode = Allocate_Conversation(getLUName(), aTPName,
								getSymbolicDestinationName());

		if (returnCode.equals(ALLOCATEERROR))
		{
			setConversationStatus("RESET");
			// Synchronous mode reports the failure by exception, with rcFromC as the code and the
			// wrapper's EBCDIC errorMessageText converted for the message; if the conversion is
			// unsupported, the message is the ALLOCATEERROR string itself.
			if (getSynchronousMode()) {
				// errorMessageText is in ebcdic
				try {
					aux = JavaExtensions.convertFromEBCDIC(new String(
														errorMessageText));
				} catch (UnsupportedEncodingException ee) {
					aux = ALLOCATEERROR;
				} // end catch
				Trace.trace(64, getName(), aux);
				String errorDesc = new String();
				throw new DSELu62InternalErrorException(
								DSEException.critical,
								String.valueOf(rcFromC), aux);
			}

			else {
				try {
					signalEvent(new DSEEventObject(
										"conversationNotEstablished",
										this));

				} catch (DSEInvalidArgumentException ie) {
				}
				fireConversationNotEstablished(new ConversationNotEstablishedEvent(
										this));
			}
		}

		else {
			// Any result other than ALLOCATEERROR counts as success and leaves the conversation in
			// SEND.
			setConversationStatus("SEND");

			if (!getSynchronousMode()) {
				try {
					signalEvent(new DSEEventObject("conversationEstablished",
														this));
				} catch (DSEInvalidArgumentException ie) {
				}
				fireConversationEstablished(new ConversationEstablishedEvent(
														this));
			}
		}

	}

    private native String Allocate_Conversation( 
            String lUName,
            String tPName,  
            String symbolicDestinationName);

	public void cancelConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Allowed from any status except RESET; only return code 0 resets the conversation, and a
		// failure keeps the current status.
		if (getConversationStatus().equals("RESET"))
			throw new DSELu62InternalErrorException(
					DSEException.critical, "000000000000","cancelConversation failure. Conversation status: "+ getConversationStatus());
		int returnCode = CPIC_Cancel_Conversation();
		switch (returnCode) {
		case 0:
			setConversationStatus("RESET");
			break;
		default:

			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"CancelConversation execution was unsuccessful.");
		}

	}

		public void ccClose() throws DSECCException {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Delegates to closeConversation, which requires SEND status.
		try {
			closeConversation();
		} catch (DSEException ice) {
			throw new DSECCException(ice.getSeverity(), ice.getCode(), ice
											.getMessage());
		}
	}

	public void ccOpen() throws DSECCException {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		try {
			// Delegates to establishConversation(), using the configured TP name and direction.
			establishConversation();
		} catch (DSEException ice) {
			throw new DSECCException(ice.getSeverity(), ice.getCode(), ice
											.getMessage());
		}
	}

	public CCMessage ccReceiveData(long aTimeout) throws DSECCException {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// The result starts with dataSent true and no data; a zero timeout with nothing pending
		// returns it unchanged, because readWithTimeout then returns null.
		CCMessage aux = createWhatReceived();
		aux.setDataSent(true);
		Lu62Message aux1 = null;
		try {
			aux1 = readWithTimeout(aTimeout);
			if (aux1 == null)
				return aux;
			// On timeout the conversation is torn down with terminate, which deallocates it and
			// stops the helper threads.
			if (!aux1.getTimeout()) {
				aux.setReceiveRC(receiveReturnCode);
				aux.setDataReceived(aux1.getBuffer());
			} else {
				aux.setTimeout(true);
				// do not terminate if the conversation is not open
				if (!getConversationStatus().equals("RESET")) {
					terminate();
				}
			}
		} catch (DSEException ice) {
			throw new DSECCException(ice.getSeverity(), ice.getCode(), ice
											.getMessage());
		}
		return aux;
	}

	public void ccSendData(String aString) throws DSECCException {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		try {
			sendAndPrepareToReceive(aString);
		} catch (DSEException ice) {
			throw new DSECCException(ice.getSeverity(), ice.getCode(), ice
											.getMessage());
		}
	}
		/**
		 * Sends a request and gathers the reply until the conversation returns to RESET. On OS/390
		 * the whole exchange is one native call through sendReceive; elsewhere a RESET
		 * conversation is first established, the data is sent with prepare-to-receive, and reads
		 * repeat until the status is RESET. DSEExceptions from establishing and sending are caught
		 * and only clear dataSent instead of being thrown.
		 */
		public CCMessage ccSendReceive(String aString, long aTimeout) {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		CCMessage aux = null;
		if (System.getProperty(OSNAME).equals("OS/390"))
		{
			return sendReceive(aString, aTimeout);
		} 
		else {
			aux = createWhatReceived();
			if (getConversationStatus().equals("RESET")) {
				try {
					establishConversation();
				} catch (DSEException ice) {
					aux.setDataSent(false);
				}
			}
			try {
				sendAndPrepareToReceive(aString);
				aux.setDataSent(true);
			} catch (DSEException ice) {
				aux.setDataSent(false);
			}
			do {
				try {
					// After this assignment aux is the cached Lu62Message returned by the read,
					// which is why the following lines can cast it back to Lu62Message.
					aux = readWithTimeout(aTimeout);
				} catch (DSEException ice) {
					aux.setReceiveRC(receiveReturnCode);
				}
				// A read whose message already carries data gets its buffer appended to that data;
				// otherwise the buffer becomes the data.
				if (!aux.getTimeout()) {
					aux.setReceiveRC(receiveReturnCode);
					if (aux.getDataReceived() == null) {
						aux.setDataReceived(((Lu62Message) aux).getBuffer());
					} else // chained data is appended
					{
						aux.setDataReceived(aux.getDataReceived()
								+ ((Lu62Message) aux).getBuffer());
					}
				} else {
					aux.setTimeout(true);
					if (!getConversationStatus().equals("RESET"))
						try {
							terminate();
						} catch (DSEException ice) {
							aux.setReceiveRC(receiveReturnCode);
						}
				} // end else
			} while (!getConversationStatus().equals("RESET"));

		}
		return aux;
	}

	/*
	 * Checks the status of the current automatic thread.
	 */
	private synchronized void checkThread() {

		// Synchronized with start, so two callers cannot both find the listen thread missing and
		// start two; a live thread is left running.
		if ((listenThread == null) || !(listenThread.isAlive()))
			start("LISTEN");
	}

	/*
	 * Closes the current conversation with the connected partner application.
	 */
	public void closeConversation() throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
			// Closing is only allowed from SEND; a conversation in RECEIVE must first get the turn
			// back, for example through processStatus on status 1.
			if (!getConversationStatus().equals("SEND"))
			throw new DSELu62InvalidRequestException(DSEException.critical,
							"000000000000","close failure. Conversation status: "+ getConversationStatus());

		// Asynchronous mode deallocates on the DEALLOCATE_CONVERSATION helper thread, so this
		// method can return before the status reaches RESET.
		if (!getSynchronousMode())
			start("DEALLOCATE_CONVERSATION");
		else
			deallocate();
			// Set once deallocation has been started or has finished, so dispatchEvent stops
			// passing on non-OPENED events and no reconnect retries follow a deliberate close;
			// establishConversation clears it.
			closedIssued=true;		
	}

	/*
	 * Confirms the data received from the connected partner application.
	 */
	public void confirm() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Asks the partner to confirm, passing the cached message to the native call;
		// establishConversation and send call this in synchronous confirm mode, otherwise they
		// start the CONFIRM_CONVERSATION thread instead.
		int returnCode = CPIC_Confirm( getLu62Message());
		 
		switch (returnCode) {
		case 0: // The wrapper returns a successful confirmation.
			break;
		// Codes 22 and 33 move the status to RECEIVE, the long group below moves it to RESET, and
		// 24, 25 and unlisted codes leave it unchanged; every nonzero code throws.
		case 22:
		case 33: // the conversation changed to Receive state
			setConversationStatus("RECEIVE");
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"confirm execution was unsuccessful.");

		case 27:
		case 26:
		case 6:
		case 8:
		case 5:
		case 17:
		case 30:
		case 31:
		case 3:
		case 9:
		case 10:
		case 11: // the conversation is reset
			setConversationStatus("RESET");
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"confirm execution was unsuccessful.");
		case 24:
			throw new DSELu62InvalidRequestException(
									DSEException.critical,
									Integer.toString(returnCode),
									"The local program attempted to use the Confirm call in a conversation with a synchronization level of CM_NONE. The synchronization level must be CM_CONFIRM");
		case 25:
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"The basic conversation for the local program was in Send state, and the local program did not finish sending a logical record.");
		default:
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"confirm execution was unsuccessful.");
		}

	}

    private native int CPIC_Accept_Incoming();
    private native int CPIC_Allocate();
    private native int CPIC_Cancel_Conversation();
    private native int CPIC_Confirm(Lu62Message msg);
    private native int CPIC_Confirmed();
    private native int CPIC_Deallocate();
    private native int CPIC_Flush();
    private native int CPIC_Initialize_Conversation();
    private native int CPIC_Initialize_For_Incoming();
    private native int CPIC_Prepare_To_Receive();
    private native int CPIC_Receive(Lu62Message l);
    private native int CPIC_Request_To_Send();
    private native int CPIC_Send_Data(Lu62Message l);
    private native int CPIC_Send_Error(Lu62Message l);
    private native int CPIC_Set_Conversation_Type(boolean aConversationType); 
    private native int CPIC_Set_Deallocate_Type(int aDeallocateType);
    private native int CPIC_Set_LU_Name();
    private native int CPIC_Set_Processing_Mode(boolean aProcessingMode);
    private native int CPIC_Set_Receive_Type(boolean aReceiveType);
    private native int CPIC_Set_Send_Type(int aSendType);
    private native int CPIC_Set_Sync_Level(boolean aSyncLevel);
    private native int CPIC_Set_TP_Name();
    private native int CPIC_Specify_Local_TP_Name();

    /**
     * Create default message to return
     * 
     * @return CCMessage
     */
private CCMessage createWhatReceived() {
		// Baseline result for the cc* methods: nothing sent, no timeout, no data and the latest
		// receive return code.
		CCMessage aux = new CCMessage();
		aux.setDataSent(false);
		aux.setTimeout(false);
		aux.setDataReceived(null);
		aux.setReceiveRC(receiveReturnCode);
		return aux;
	}

	/*
	 * Deallocates a conversation.
	 */
	public void deallocate() throws DSELu62InternalErrorException {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Passes when the status is SEND or when terminate has set deallocate type 3; a
		// conversation in RECEIVE, for example, can be ended by terminate but not by
		// closeConversation.
		if (!(deallocateType == 3) && !getConversationStatus().equals("SEND"))
			throw new DSELu62InternalErrorException(
				DSEException.critical,"000000000000","deallocate failure. Conversation status: "+ getConversationStatus());
		int returnCode = CPIC_Deallocate();
		switch (returnCode) {
		case 0: // Conversation deallocated successfully
			setConversationStatus("RESET");
			// Both notifications share one try, so if signalEvent throws, the ConversationClosed
			// listeners are skipped too and only a trace line records it.
			if (!getSynchronousMode()) {
				try {
					signalEvent(new DSEEventObject(
										"conversationClosed",this));
					fireConversationClosed(new ConversationClosedEvent(
																this));
				} catch (DSEInvalidArgumentException iae) {
					Trace.trace(64, getName(), iae.toString());
				}
			}
			break;
		// Same return-code grouping as confirm and prepareToReceive: 22 and 33 leave the
		// conversation in RECEIVE, the long group resets it, and every failure throws
		// DSELu62InternalErrorException.
		case 22:
		case 33: // the conversation changed to Receive state
			setConversationStatus("RECEIVE");
			throw new DSELu62InternalErrorException(
								DSEException.critical,
								Integer
										.toString(returnCode),
								"deallocate execution was unsuccessful.");

		case 27:
		case 26:
		case 6:
		case 8:
		case 5:
		case 17:
		case 30:
		case 31:
		case 3:
		case 9:
		case 10:
		case 11: // the conversation is reset
			setConversationStatus("RESET");
			throw new DSELu62InternalErrorException(
								DSEException.critical,
								Integer
										.toString(returnCode),
								"deallocate execution was unsuccessful.");
		default:
			throw new DSELu62InternalErrorException(
								DSEException.critical,
								Integer
										.toString(returnCode),
								"deallocate execution was unsuccessful.");
		}

	}

	/**
	 * Gates reconnect retries. Example with three retries: OPENED sets the counter to 3; the next
	 * event passes without sleeping and leaves 2; the two after it sleep getTimeBetweenRetries
	 * first and leave 1 and 0; the fourth sleeps and returns null. With zero retries the first
	 * event drops the counter to -1, and every later one sleeps and passes. After
	 * closeConversation every event other than OPENED returns null at once.
	 */
	public Handler dispatchEvent(DSEEventObject anEvent) {
		if (anEvent.getName().equals(OPENED)) {
			initializeCounter(); // start with the established retries
		} // end if
		else if (closedIssued) return null;
		else {
			// The sleep is skipped only for the first event after the counter was reset, when it
			// still equals the configured retries and is not negative.
			if (establishConversationCounter != getEstablishConversationRetries()
							|| establishConversationCounter < 0) {
				try {
					Thread.sleep(getTimeBetweenRetries());
				} catch (InterruptedException ie) {
					Trace.trace(64, INFO + ie);
				}
			}
			// A counter of -1 stands for unlimited retries and is never decremented. When retries
			// are configured, at 0 none is left and null stops the event from reaching the handlers
			// that retry; with none configured the counter goes on to -1.
			switch (establishConversationCounter) {
			case -1: // unlimited retries
				Trace.trace(64, getName(), "Information - Counter < 0");
				break;
			case 0: // no retries left
				if (getEstablishConversationRetries() > 0) {
					Trace.trace(64, getName(), "Information - Counter = 0");
					return null;
				}
			default: // one retry less
				establishConversationCounter -= 1;
				Trace.trace(64, getName(), "Information - Counter = " + (establishConversationCounter));
				break;
			} // end switch
		} // end else
		return this;
	}
	/*
	 * Allocates resources for a conversation.
	 */
public void establishConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {		
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Clearing closedIssued lets dispatchEvent pass events again after an earlier
		// closeConversation.
		closedIssued=false;
		if (getOutgoing()) {

			// The order follows the status checks: initializeConversation needs RESET and yields
			// INITIALIZE, setSyncLevel needs INITIALIZE, allocate needs INITIALIZE and yields
			// SEND, and flush needs SEND. The sync level can therefore only be set before
			// allocate.
			if (!System.getProperty(OSNAME).equals("OS/390")) {
				initializeConversation();

				// A mapped conversation makes no native type call here; only the non-mapped
				// setting is applied.
				if (!getMappedConversation())
					setConversationType(false);
				if (getConfirmMode())
					setSyncLevel(true);

				allocate();

				if (getFlushMode())
					flush();

				// In asynchronous mode the confirmation runs on the CONFIRM_CONVERSATION thread,
				// so this method can return before the partner answers.
				if (getConfirmMode()) {
					if (getSynchronousMode())
						confirm();
					else
						start("CONFIRM_CONVERSATION");
				}
			} else
				allocateConversation(null);
		} 
		
		else {
			// Outside OS/390 the incoming path registers the local TP name and initializes for
			// incoming; on OS/390 acceptIncoming goes straight to acceptConversation.
			if (!System.getProperty(OSNAME).equals("OS/390")) {
				specifyLocalTPName( getTpName());
				initializeForIncoming();
			}
			if (getSynchronousMode())
				acceptIncoming();
			else
				start("ACCEPT_CONVERSATION");
		}
		// Each path that completes without an exception ends by making sure the listen thread
		// runs; an exception from an earlier step skips this.
		checkThread();
	}

	/**
	 * Same flow as establishConversation() but with an explicit TP name: outside OS/390 it is set
	 * through setTP_Name, which needs INITIALIZE and so comes right after initializeConversation;
	 * on OS/390 it is passed to allocateConversation. The incoming path ignores aTPName and uses
	 * getTpName.
	 */
	public void establishConversation(String aTPName) throws DSEException {
		if (traceSelected)
			Trace.trace(64,  getName(), INFO+aTPName);
			closedIssued=false;
		if (getOutgoing()) {
			if (!System.getProperty(OSNAME).equals("OS/390")) {
				initializeConversation();
				
				setTP_Name(aTPName);
				if (!getMappedConversation())
					setConversationType(false);
				if (getConfirmMode())
					setSyncLevel(true);

				allocate();

				if (getFlushMode())
					flush();

				if (getConfirmMode()) {
					if (getSynchronousMode())
						confirm();
					else
						start("CONFIRM_CONVERSATION");
				}
			} else
				allocateConversation(aTPName);
		} // end if (getOutgoing())
		else {
			if (!System.getProperty(OSNAME).equals("OS/390")) {
				specifyLocalTPName( getTpName());
				initializeForIncoming();
			}
			if (getSynchronousMode())
				acceptIncoming();
			else
				start("ACCEPT_CONVERSATION");
		}
		checkThread();
	}

	/**
	 * @param newEvent
	 *            ConfirmedReceivedEvent
	 */
	protected void fireConfirmedReceived(ConfirmedReceivedEvent newEvent) {
		// Each fire method returns quietly when no listener is registered; otherwise the
		// multicaster chain receives the event on the calling thread.
		if (aConfirmedReceivedListener == null)
			return;
		aConfirmedReceivedListener.confirmedReceived(newEvent);
	}

	/**
	 * @param newEvent
	 *            ConversationClosedEvent
	 */
	protected void fireConversationClosed(ConversationClosedEvent newEvent) {
		if (aConversationClosedListener == null)
			return;
		aConversationClosedListener.conversationClosed(newEvent);
	}

	/**
	 * @param newEvent
	 *            ConversationDownEvent
	 */
	protected void fireConversationDown(ConversationDownEvent newEvent) {
		if (aConversationDownListener == null)
			return;
		aConversationDownListener.conversationDown(newEvent);
	}

	/**
	 * @param newEvent
	 *            ConversationEstablishedEvent
	 */
	protected void fireConversationEstablished(
								ConversationEstablishedEvent newEvent) {
		if (aConversationEstablishedListener == null)
			return;
		aConversationEstablishedListener.conversationEstablished(newEvent);
	}

	/**
	 * @param newEvent
	 *            ConversationNotEstablishedEvent
	 */
	protected void fireConversationNotEstablished(
							ConversationNotEstablishedEvent newEvent) {
		if (aConversationNotEstablishedListener == null)
			return;
		aConversationNotEstablishedListener
							.conversationNotEstablished(newEvent);
	}

	/**
	 * @param newEvent
	 *            DataEvent
	 */
	protected void fireData(DataEvent newEvent) {
		if (aDataListener == null)
			return;
		aDataListener.data(newEvent);
	}

	/**
	 * @param newEvent
	 *            DataCancelledEvent
	 */
	protected void fireDataCancelled(DataCancelledEvent newEvent) {
		if (aDataCancelledListener == null)
			return;
		aDataCancelledListener.dataCancelled(newEvent);
	}

	/**
	 * @param newEvent
	 *            ErrorReceivedEvent
	 */
	protected void fireErrorReceived(ErrorReceivedEvent newEvent) {
		if (aErrorReceivedListener == null)
			return;
		aErrorReceivedListener.errorReceived(newEvent);
	}

	/*
	 * Flushes the send buffer associated to a conversation.
	 */
	public void flush() throws DSELu62InternalErrorException,
			DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Flushing requires SEND; establishConversation and send call it right after allocating or
		// sending when flushMode is set.
		if (!getConversationStatus().equals("SEND"))
			throw new DSELu62InternalErrorException(
							DSEException.critical,"000000000000","flush failure. Conversation status: "
									+ getConversationStatus());
		int returnCode = CPIC_Flush();
		if (returnCode != 0)
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"flush execution was unsuccessful.");

	}

public boolean getAutomaticConversationEstablishment() {
		return automaticConversationEstablishment;
	}

	/**
	 * @return java.lang.String
	 *     
	 */
public 
	String getCcClosedEventName() {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Matches the name deallocate passes to signalEvent after a successful close.
		return "conversationClosed";
	}

	/**
	 * @return java.lang.String
	 *     
	 */
	public String getCcDataReceivedEventName() {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		return DATA;
	}

	/**
	 * @return java.lang.String
	 *     
	 */
	public String getCcErrorReceivedEventName() {
		return ERROR;
	}

	/**
	 * @return java.lang.String
	 *     
	 */
	public String getCcOpenedEventName() {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		return OPENED;
	}

	private boolean getChaining() {
		return chaining;
	}

public boolean getConfirmMode() {
		return confirmMode;
	}

public ConversationHandler getConversationHandler() {
		return conversationHandler;
	}

public String getConversationId() {
		// Returns a new String on each call, so callers cannot change the stored characters.
		return String.copyValueOf(conversationId);
	}

public synchronized String getConversationStatus() {

		// A null status is replaced by an empty string, which matches no status name, so every
		// status check treats it as not being in the required state.
		if (conversationStatus == null) {
			try {
				conversationStatus = new String();
			} catch (Throwable exc) {
				System.err
									.println("Exception creating conversationStatus property.");
			}
		}
		if (traceSelected)
			Trace.trace(64, getName(), INFO
									+ conversationStatus);
		String returnValue;
		// The read is also guarded by syncronizerSem, the lock setConversationStatus takes while
		// writing.
		synchronized (syncronizerSem) {
			returnValue = conversationStatus;
		}
		return returnValue;
	}

	private boolean getConversationType() {
		return conversationType;
	}

	private Semaphore getDataReadySem() {
		// Created on first use; processData, processNoData, readWithTimeout and peekData all go
		// through this getter, so they share one semaphore.
		if (dataReadySem == null) {
			try {
				dataReadySem = new Semaphore();
			} catch (Throwable exc) {
				System.err.println("Exception creating dataReadySem property.");
			}
		}
		return dataReadySem;
	}

public int getEstablishConversationRetries() {
		return fieldEstablishConversationRetries;
	}

	public boolean getFlushMode() {
		return flushMode;
	}

/**
 * Loads lu62wrap before asking the native side for its version string, so it works before
 * initInstance has run; a failed load becomes a DSELu62InternalErrorException.
 */
public static String getLevel() 
			throws DSEException {
		try {
			System.loadLibrary("lu62wrap");
		} catch (UnsatisfiedLinkError ule) {
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000",
									"Failed to load lu62wrap. "+ ule.toString());
		}
		return getWrapperLU62Version();
	}

	private Semaphore getListenThreadSem() {
		if (listenThreadSem == null) {
			try {
				listenThreadSem = new Semaphore();
			} catch (Throwable exc) {
				System.err.println("Exception creating listenThreadSem property.");
			}
		}
		return listenThreadSem;
	}

	public Lu62Message getLu62Message() {
		// Created lazily, but send, sendAndPrepareToReceive and processData replace it with a new
		// message, so a reference returned by a read may no longer be the cached one after the
		// next receive.
		if (lu62Message == null) {
			try {
				lu62Message = new Lu62Message();
			} catch (Throwable exc) {
				System.err.println("Exception creating lu62Message property.");
			}
		}
		return lu62Message;
	}

public String getLUName() {
		return String.copyValueOf(LUName);
	}

public boolean getManageResponses() {
		return manageResponses;
	}

public
 boolean getMappedConversation() {
		return mappedConversation;
	}

public boolean getOutgoing() {
		return outgoing;
	}

	private boolean getProcessingMode() {
		return processingMode;
	}

	private boolean getReceiveType() {
		return receiveType;
	}

	private int getSendType() {
		return sendType;
	}

/**
 * Returns the blank-padded name when it was set through setSymbolicDestinationName; the
 * constructor default is not padded.
 */
public String getSymbolicDestinationName() {
		return String.copyValueOf(symbolicDestinationName);
	}

public boolean getSynchronousMode() {
		return synchronousMode;
	}

	private boolean getSyncLevel() {
		return fieldSyncLevel;
	}

	/*
	 * Returns the system reported by the wrapper version, or null if unknown.
	 */
private String getSystem()
			throws DSEException {
		// Searches the wrapper version string for each known platform name in turn; the first
		// match wins and null means none matched.
		String aux = getLevel();
		if (aux.indexOf("Windows NT") != -1)
			return "Windows NT";
		else {
			if (aux.indexOf("AIX") != -1)
				return "AIX";
			else {
				if (aux.indexOf("IBM OS2") != -1)
					return "IBM OS2";
				else {
					if (aux.indexOf("OS/390") != -1) { //mvs case
						return "OS/390";
					} else
						return null;
				}
			}
		}
	}

	private Lu62Message getTempLu62Message() {
		if (tempLu62Message == null) {
			try {
				tempLu62Message = new Lu62Message();
			} catch (Throwable exc) {
				System.err
									.println("Exception creating tempLu62Message property.");
			}
		}
		return tempLu62Message;
	}

public int getTimeBetweenRetries() {
		return fieldTimeBetweenRetries;
	}

public String getTpName() {
		return String.copyValueOf(tpName);
	}

private static native String getWrapperLU62Version();

	/**
	 * Event handling is left to the ConversationHandler registered in initInstance; these Handler
	 * overloads do nothing.
	 */
	public void handleEvent(String anEventName, String aGroupName,Context aContext) throws DSEInvalidArgumentException {
		return;
	}

	public void handleEvent(String anEventName, String anEventSource,Context aContext, String commonChannel)throws DSEInvalidArgumentException {
		return;
	}

	/*
	 * Initialize the conversation with specified TP name and LU name in the
	 * side information.
	 */
	private void initializeConversation() throws DSELu62InternalErrorException,
			DSELu62InvalidRequestException {

		Trace.trace(64, getName(), INFO);
		// First outgoing step: requires RESET and on return code 0 moves to INITIALIZE, which
		// allocate, setSyncLevel and setTP_Name require.
		if (!getConversationStatus().equals("RESET"))
			throw new DSELu62InternalErrorException(
							DSEException.critical,"000000000000","initializeConversation failure. Conversation status: "
									+ getConversationStatus());

		int returnCode = CPIC_Initialize_Conversation();

		if (returnCode == 0)
			setConversationStatus("INITIALIZE");
		else
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"initializeConversation execution was unsuccessful.");

	}

	protected void initializeCounter() {
		// Restarts the retry count; called on OPENED and whenever the retries or the retry
		// interval are changed.
		establishConversationCounter = getEstablishConversationRetries();			
	}

	/*
	 * Initializes incoming-transaction processing, so that a later
	 * Accept_Incoming call accepts a remote request.
	 */
	private void initializeForIncoming() throws DSELu62InternalErrorException,
			DSELu62InvalidRequestException {

		Trace.trace(64, getName(), INFO);
		// Incoming counterpart of initializeConversation: RESET becomes INITIALIZE on code 0, the
		// state acceptIncoming then requires.
		if (!getConversationStatus().equals("RESET"))
			throw new DSELu62InternalErrorException(
					DSEException.critical,"000000000000","initializeForIncoming failure. Conversation status: "
									+ getConversationStatus());
		int returnCode = CPIC_Initialize_For_Incoming();
		if (returnCode == 0)
			setConversationStatus("INITIALIZE");
		else
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"initializeForIncoming execution was unsuccessful.");

	}

	public Object initializeFrom(Tag aTag) throws IOException, DSEException {

		TagAttribute anAttribute;

		Trace.trace(64, getName(), INFO);
		// Attributes are applied in the tag's order; unknown names are ignored, and boolean
		// options are true only for the exact value enabled.
		for (Enumeration k = aTag.getAttrList().elements(); k.hasMoreElements(); ) {
			anAttribute = (TagAttribute) k.nextElement();
			if (anAttribute.getName().equals("id")) {
				setName((String) (anAttribute.getValue()));
			} else if (anAttribute.getName().equals("symbolicDestinationName")) {
				setSymbolicDestinationName((String) (anAttribute.getValue()));
			} else if (anAttribute.getName().equals("TpName")) {
				setTpName((String) (anAttribute.getValue()));
			} else if (anAttribute.getName().equals("LUName")) {
				setLUName((String) (anAttribute.getValue()));
			} else if (anAttribute.getName().equals("outgoing")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setOutgoing(true);
				else
					setOutgoing(false);
			} else if (anAttribute.getName().equals("manageResponses")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setManageResponses(true);
				else
					setManageResponses(false);
			} else if (anAttribute.getName().equals("flushMode")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setFlushMode(true);
				else
					setFlushMode(false);
			} else if (anAttribute.getName().equals("automaticConversationEstablishment")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setAutomaticConversationEstablishment(true);
				else
					setAutomaticConversationEstablishment(false);
			} else if (anAttribute.getName().equals("confirmMode")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setConfirmMode(true);
				else
					setConfirmMode(false);
			} else if (anAttribute.getName().equals("conversationType")) {
				// Uses the value mapped rather than enabled, and sets the field without a native
				// call.
				if ((anAttribute.getValue()).equals("mapped"))
					conversationType = true;
				else
					conversationType = false;
			} else if (anAttribute.getName().equals("synchronousMode")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setSynchronousMode(true);
				else
					setSynchronousMode(false);
			} else if (anAttribute.getName().equals("mappedConversation")) {
				if ((anAttribute.getValue()).equals("enabled"))
					setMappedConversation(true);
				else
					setMappedConversation(false);
			} else if (anAttribute.getName().equals("establishConversationRetries")) {
				// Integer.parseInt throws NumberFormatException for a non-numeric value; setting
				// the retries also resets the counter.
				setEstablishConversationRetries(Integer.parseInt((String) anAttribute
												.getValue()));
			} else if (anAttribute.getName().equals("timeBetweenRetries")) {
				// The attribute is in seconds; setTimeBetweenRetries stores it in milliseconds.
				setTimeBetweenRetries(Integer.parseInt((String) anAttribute
												.getValue()));
			} // end if
		} // end for
		externalizer();
		// Only at run time does initialization go on to load the library and possibly establish
		// the conversation.
		if (Externalizer.isRunTime())
			initInstance();
		return this;
	}

	public void initInstance()
							throws DSELu62InternalErrorException,
							DSELu62InvalidRequestException {
		// Order matters: the trace level is set first, the library must load before any native
		// method runs, and the handler is registered before establishConversation so events raised
		// while establishing can reach it.
		nameId = getName().toCharArray();
		actualizeTraceLevel();
		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// load the wrapper
		try {
			System.loadLibrary("lu62wrap");
		} catch (Throwable Se) { // SecurityException, UnsatisfiedLinkError
			Trace.trace(64, "Error - initInstance Failed to load Lu62Wrap");

			throw new DSELu62InternalErrorException(
								DSEException.critical,"000000000000","Failed to load Lu62Wrap"+ Se);
		}		
		setConversationHandler( new ConversationHandler());		

		try {
			// A DSEInvalidArgumentException from registration is ignored, leaving the instance
			// without its handler.
			addHandler( getConversationHandler(),"allEvents");
		} catch (DSEInvalidArgumentException iae) {
		}
		if (getAutomaticConversationEstablishment())
			establishConversation();
	}

	/*
	 * Reads the stored data received from the connected partner application.
	 */
	public Lu62Message peekData() {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Looks without consuming: the data-ready signal stays in place, so a later readData still
		// returns the message, and the caller gets a copy made by fromVTFLu62Message rather than
		// the cached object.
		if (!getDataReadySem().hasSignals())
			return null;
		else
			return Lu62Message.fromVTFLu62Message( getLu62Message()); // copy
	}

	/*
	 * Instructs us to allow the remote node to send data.
	 */
	private void prepareToReceive() throws DSELu62InternalErrorException,
			DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Hands the turn to the partner: requires SEND and on code 0 moves to RECEIVE; failure
		// codes are grouped as in confirm.
		if (!getConversationStatus().equals("SEND"))
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","prepareToReceive failure. Conversation status: "
											+ getConversationStatus());

		int returnCode = CPIC_Prepare_To_Receive();
		switch (returnCode) {
		case 0:
			setConversationStatus("RECEIVE");
			break;
		case 22:
		case 33:
			setConversationStatus("RECEIVE");
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"prepareToReceive execution was unsuccessful.");
		case 27:
		case 26:
		case 6:
		case 8:
		case 5:
		case 17:
		case 30:
		case 31:
		case 3:
		case 9:
		case 10:
		case 11: // the conversation is reset
			setConversationStatus("RESET");
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"prepareToReceive execution was unsuccessful.");
		default:
			throw new DSELu62InvalidRequestException(
								DSEException.critical,
								Integer.toString(returnCode),
								"prepareToReceive execution was unsuccessful.");
		}

	}

	/*
	 * Processes the data received from the connected partner application.
	 */
	private void processData() throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

			// Example: a reply arriving as piece A of type 3 and then piece B of another type
			// first stores a copy of A and sets chaining, then appends B's buffer to it, so the
			// reader gets A followed by B in one message.
			if (getChaining() )
				getLu62Message().addBuffer( getTempLu62Message().getBuffer());
			else setLu62Message(Lu62Message.fromVTFLu62Message(getTempLu62Message())); 
				

		// A type other than 3 completes the message: status handling, the data-ready signal and
		// the events happen once per message, not once per piece.
		if (getLu62Message().getDataReceivedType() != 3) {
			if (getLu62Message().getStatusReceived() != 0)
				processStatus();

			setChaining(false);

			// Signalled before the events are raised, so a listener reacting to the data event can
			// read it at once.
			getDataReadySem().signalOn();

			if (!getSynchronousMode()) {
				fireData(new DataEvent(this));
				signalEvent(new DSEEventObject("data",this));
			}

			// When receive has already reset the status (codes 17 and 18), the data is delivered
			// first and conversationDown follows, in synchronous mode too.
			if ( getConversationStatus().equals("RESET"))
				signalEvent(new DSEEventObject(
									"conversationDown",
									this));
		} else {
			if (!getChaining())
				setChaining(true);
			// An incomplete piece releases the listen semaphore itself, so receive's following
			// wait returns at once and the next piece is read without waiting for a reader.
			signalListenThreadSem();
		}

	}

	/*
	 * Processes the data received from the connected partner application.
	 */
	private void processNoData() throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Handles the non-data return codes: the piece is stored like data and a data-ready signal
		// is still raised, so a waiting reader wakes and sees the new status, but no data event is
		// fired.
		if (getChaining() )
			getLu62Message().addBuffer( getTempLu62Message().getBuffer());
		else {
		
			setLu62Message(Lu62Message.fromVTFLu62Message(getTempLu62Message())); 
		}
		if (getLu62Message().getStatusReceived() != 0)
			processStatus();

		setChaining(false);

		getDataReadySem().signalOn();

	}

	/*
	 * Processes the status received from the connected partner application.
	 */
	private void processStatus() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected) Trace.trace(64, getName(), INFO);

		// Determine status type:
		switch (getLu62Message().getStatusReceived()) {

		// Status 1 hands the sending turn to this side, but only from RECEIVE.
		case 1:
			if (getConversationStatus().equals("RECEIVE") )
				setConversationStatus("SEND");
			break;

		// Statuses 2 to 4 record which confirmation the partner asked for; with manageResponses
		// set, the positive reply is sent here at once, otherwise readWithTimeout sends it when
		// the data is read.
		case 2:
			setConversationStatus("CONFIRM");
			if (getManageResponses())
				sendConfirmed();
			break;

		case 3:
			setConversationStatus("CONFIRM_SEND");
			if (getManageResponses())
				sendConfirmed();
			break;

		case 4:
			setConversationStatus("CONFIRM_DEALLOCATE");
			if (getManageResponses())
				sendConfirmed();
			break;
		}

	}

	/*
	 * Reads the stored data received from the connected partner application.
	 */
	public Lu62Message readData() throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// A zero timeout makes the read non-blocking: it returns null when no message is ready.
		return	readWithTimeout(0);
	}

	/*
	 * Reads the stored data received from the connected partner application.
	 */
	public Lu62Message readData(long timeout) throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);			
			Lu62Message aux = readWithTimeout(timeout);
			// A timeout with the conversation still open ends it with terminate before the
			// message, flagged as timed out, is returned.
			if (aux.getTimeout() && !getConversationStatus().equals("RESET"))
			{
						terminate();
			}
			return aux;
	}

	/*
	 * Reads the stored data received from the connected partner application.
	 */
	public Lu62Message readData(Context aContext, FormatElement aFormat) 
							throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		Lu62Message message = readData();

		// A null message, meaning nothing was ready, leaves the context untouched.
		if (message != null)
			aFormat.unformat(message.getBuffer(), aContext);

		return message;
	}

	/*
	 * Reads the stored data received from the connected partner application.
	 */
	public Lu62Message readData(Context aContext, String aFormatName) throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		try {
			// The named format is loaded with FormatElement.readObject; an IOException becomes a
			// critical DSEException.
			return readData(aContext, (FormatElement) FormatElement
											.readObject(aFormatName));
		} catch (IOException ie) {
			Trace.trace(
								64,
								"Error - readData(Context, FormatName="
										+ aFormatName + " exception: "
										+ ie);
			throw new DSEException(
											DSEException.critical,"000000000000",
											"Exception: " + ie);
		}
	}

	private Lu62Message readWithTimeout(long timeout) throws DSEException{
		if (traceSelected)
		Trace.trace(64, getName(), INFO);
		// Zero means poll: take the data-ready signal only if one is present. Any other value
		// blocks on it for up to timeout, and on expiry marks the cached message as timed out and
		// carries on.
		if( timeout == 0 ){
			if( !getDataReadySem().hasSignals() )
				return null;
			else getDataReadySem().waitOn();
		}
		else{
			
			getDataReadySem().waitOn( timeout );
			if( getDataReadySem().hasTimedOut() ){
				Trace.trace(64, getName(), "readWithTimetout,timeout produced - ");
				getLu62Message().setTimeout(true);
			}
		}
		// Without manageResponses, a pending confirmation request is answered here, at the moment
		// the reader takes the data.
		if ( !( getManageResponses() ) ){
			if ( getConversationStatus().equals("CONFIRM_DEALLOCATE") || 
						getConversationStatus().equals("CONFIRM_SEND") || 
						getConversationStatus().equals("CONFIRM")){
				
					sendConfirmed();
		}
	}
	// The returned message carries the status as it stands after any confirmation.
	getLu62Message().setConversationStatus(getConversationStatus());
	// Releasing the listen semaphore lets receive, which waits on it after each message, go on to
	// the next CPIC_Receive.
	signalListenThreadSem();
		return getLu62Message();

	}
	


	/*
	 * Receives data from the connected partner application to the LU62
	 * conversation.
	 */
	public void receive() throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		int returnCode;			
		// Does nothing unless the status is RECEIVE, so a call in any other state returns at once
		// without reading.
		if (getConversationStatus().equals("RECEIVE")) {
					Trace.trace(64, getName(), "Information - ");
			// Each call reads into a new temporary message with a 4096-character buffer;
			// processData or processNoData then moves it into the cached message.
			setTempLu62Message(new Lu62Message());

			getTempLu62Message().setRequestedLength(4096);
			getTempLu62Message().newBuffer(4096);
			returnCode = CPIC_Receive( getTempLu62Message());
			getTempLu62Message().setDataReceived(getTempLu62Message().getBuffer());
			receiveReturnCode = returnCode;
			getTempLu62Message().setReceiveRC(receiveReturnCode);
			// These three fields go onto the current cached message before it may be replaced, so
			// processData's type check and processStatus see this piece's values even while
			// chaining.
			getLu62Message().setDataReceivedType(getTempLu62Message().getDataReceivedType());
			getLu62Message().setRequestToSendReceived(getTempLu62Message().getRequestToSendReceived());
			getLu62Message().setStatusReceived(getTempLu62Message().getStatusReceived());
			
			switch (returnCode) {
			// Codes 21 to 23 deliver what was received without changing the status, and raise
			// dataCancelled in asynchronous mode.
			case 21:
				processNoData();
				if (!getSynchronousMode()) {
					signalEvent(new DSEEventObject("dataCancelled", this));
					fireDataCancelled(new DataCancelledEvent(this));
				}
				// Every branch waits here until a reader or an incomplete chained piece releases
				// listenThreadSem, so the next receive waits until the current message has been
				// read.
				getListenThreadSem().waitOn();
				break;
			case 22:
				processNoData();
				if (!getSynchronousMode()) {
					signalEvent(new DSEEventObject("dataCancelled", this));
					fireDataCancelled(new DataCancelledEvent(this));
				}
				getListenThreadSem().waitOn();
				break;

			case 23:
				processNoData();
				if (!getSynchronousMode()) {
					signalEvent(new DSEEventObject("dataCancelled", this));
					fireDataCancelled(new DataCancelledEvent(this));
				}
				getListenThreadSem().waitOn();
				break;

			// Codes 24 and 27 end the conversation: the status goes to RESET before processNoData,
			// so a woken reader already sees RESET.
			case 24:
				setConversationStatus("RESET");
				processNoData();
				if (!getSynchronousMode()) {
					signalEvent(new DSEEventObject("conversationDown", this));
					fireConversationDown(new ConversationDownEvent(this));
				}
				getListenThreadSem().waitOn();
				break;

			case 27:
				setConversationStatus("RESET");
				processNoData();
				if (!getSynchronousMode()) {
					signalEvent(new DSEEventObject("conversationDown", this));
					fireConversationDown(new ConversationDownEvent(this));
				}
				getListenThreadSem().waitOn();
				break;
			default:
				// Any code except 0, 17 and 18 is treated the same as 24 and 27.
				if (returnCode != 0 && returnCode != 18 && returnCode != 17) {
					setConversationStatus("RESET");
					processNoData();
					if (!getSynchronousMode()) {
						signalEvent(new DSEEventObject("conversationDown", this));
						fireConversationDown(new ConversationDownEvent(this));
					}
					getListenThreadSem().waitOn();
				}
				else {
					// data received; 17 and 18 also end the conversation
					if (returnCode == 18 || returnCode == 17)
						setConversationStatus("RESET");
					processData();
					getListenThreadSem().waitOn();
				}
			} // end switch
		} // end if (getConversationStatus().equals("RECEIVE"))
	}

	/*
	 * Receives data from the connected partner application to the LU62
	 * conversation.
	 */
	public Lu62Message receiveAndRequestToSend() throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// When the status is RECEIVE, receive blocks until its message is released, so
		// requestToSend runs only after that; the result is the cached message as it stands then.
		receive();

		requestToSend();

		return getLu62Message();

	}

public
void removeConfirmedReceivedListener( ConfirmedReceivedListener newListener) {
		// Each remove method stores the chain the multicaster returns without the given listener.
		aConfirmedReceivedListener = ConfirmedReceivedEventMulticaster
				.remove(aConfirmedReceivedListener, newListener);
	}

public void removeConversationClosedListener(
								ConversationClosedListener newListener) {
		aConversationClosedListener = ConversationClosedEventMulticaster
				.remove(aConversationClosedListener, newListener);
	}

	public void removeConversationDownListener(
								ConversationDownListener newListener) {
		aConversationDownListener = ConversationDownEventMulticaster
				.remove(aConversationDownListener, newListener);
	}

	public void removeConversationEstablishedListener(
								ConversationEstablishedListener newListener) {
		aConversationEstablishedListener = ConversationEstablishedEventMulticaster
				.remove(aConversationEstablishedListener, newListener);
	}

	public void removeConversationNotEstablishedListener(
								ConversationNotEstablishedListener newListener) {
		aConversationNotEstablishedListener = ConversationNotEstablishedEventMulticaster
				.remove(aConversationNotEstablishedListener, newListener);
	}

	public void removeDataCancelledListener(
			DataCancelledListener newListener) {
		aDataCancelledListener = DataCancelledEventMulticaster.remove(
									aDataCancelledListener, newListener);
	}

	public void removeDataListener(DataListener newListener) {
		aDataListener = DataEventMulticaster.remove(aDataListener, newListener);
	}

public void removeErrorReceivedListener(
								ErrorReceivedListener newListener) {
		aErrorReceivedListener = ErrorReceivedEventMulticaster.remove(
								aErrorReceivedListener, newListener);
	}
	/*
	 * Transfers control of conversation from local user to the other end of
	 * conversation.
	 */
	private void requestToSend() throws DSELu62InternalErrorException,
			DSELu62InvalidRequestException {

		if (traceSelected) Trace.trace(64, getName(), INFO);
		// Rejected only in RESET and INITIALIZE, so it can be issued while receiving or
		// confirming.
		if (getConversationStatus().equals("RESET")
				|| getConversationStatus().equals("INITIALIZE") )
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","requestToSend failure. Conversation status: "
											+ getConversationStatus());
			// this one doesn't reset the status if exception
		int returnCode = CPIC_Request_To_Send();
		switch (returnCode) {
		case 0:
			break;
		default:
			throw new DSELu62InvalidRequestException(
									DSEException.critical,
									Integer.toString(returnCode),
									"requestToSend execution was unsuccessful.");
		}

	}

	/*
	 * Sends data to the connected partner application of the LU62 conversation.
	 */
	public void send(Context aContext, FormatElement aFormat) throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
			// Formats the context into a string with the given format, then sends it through
			// send(String) under its status rules.
			String s = aFormat.format(aContext);
		send(s);
	}

	/*
	 * Sends data to the connected partner application of the LU62 conversation.
	 */
	public void send(Context aContext, String aFormatName)
			throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		try {
			// The named format is loaded with FormatElement.readObject; an IOException becomes a
			// critical DSEException.
			send(aContext, (FormatElement) FormatElement
											.readObject(aFormatName));
		} catch (IOException ie) {
			Trace.trace(
								64,
								"Error - send(Context, FormatName="
										+ aFormatName + " exception: "
										+ ie);
			throw new DSEException(
											DSEException.critical,"000000000000",
											"Exception: " + ie);
		}
	}

	/*
	 * Sends data to the connected partner application of the LU62 conversation.
	 */
	public void send(String aMessage) throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Only a conversation in SEND can send; one in RECEIVE must regain the turn first.
		if (!getConversationStatus().equals("SEND") )
			throw new DSELu62InvalidRequestException(
										DSEException.critical,"000000000000","send failure. Conversation status: "
												+ getConversationStatus());
	
			// A new cached message replaces the old one, so data received earlier is no longer
			// reachable through getLu62Message.
			setLu62Message(new Lu62Message());
			getLu62Message().setBuffer(aMessage);
			getLu62Message().setRequestedLength(aMessage.length());
			// The send type goes back to 0 before each plain send, since sendAndPrepareToReceive
			// leaves it at 3.
			setSendType(0);
			int returnCode = CPIC_Send_Data( getLu62Message());
			switch (returnCode) {
			case 0:
				// After a successful send, flush and then confirm follow according to the modes.
				if( (getFlushMode() ) )
					flush();
	
				if ( (getConfirmMode() )){
							if (getSynchronousMode())		
								confirm();
							else 
								start("CONFIRM_CONVERSATION");
				}
	
				// With the type set to 0 just above, the default branch keeps SEND; types 3 and 4
				// would move to RECEIVE or RESET.
				switch (getSendType()) {
				case 3: // Send and prepare to receive
					setConversationStatus("RECEIVE");
					break;
				case 4: // Send, prepare to receive, end conversation
					setConversationStatus("RESET");
					break;
				default:
					setConversationStatus("SEND");
				}
			
			break;
			// Codes 22 and 33 fall through to the default: the status becomes RECEIVE and the
			// exception is still thrown.
			case 22:
			case 33:
				setConversationStatus("RECEIVE");
			default:
				throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"receive execution was unsuccessful.");
			}

				
	}

	/*
	 * Sends data to the connected partner application and prepares for receive.
	 */
	public void sendAndPrepareToReceive(Context aContext, FormatElement aFormat)
			throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
			String s = aFormat.format(aContext);
	
		sendAndPrepareToReceive(s);
	}

	/*
	 * Sends data to the connected partner application and prepare for receive.
	 */
public void sendAndPrepareToReceive(Context aContext, String aFormatName)
			throws DSEException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		try {
			sendAndPrepareToReceive(aContext, (FormatElement) FormatElement
											.readObject(aFormatName));
		} catch (IOException ie) {
			Trace.trace(
								64,
								"Information - sendAndPrepareToReceive(Context, FormatName="
										+ aFormatName + " exception: "
										+ ie);
			throw new DSEException(
											DSEException.critical,"000000000000",
											"Exception: " + ie);
		}
	}

	/*
	 * Sends data to the connected partner application and prepare for receive.
	 */
	public void sendAndPrepareToReceive(String aMessage)
			throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		int returnCode;
		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		if (!getConversationStatus().equals("SEND") )
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","sendAndPrepareToReceive failure. Conversation status: "
											+ getConversationStatus());

		// Send type 3 is set before the native send so the data goes out together with
		// prepare-to-receive; it stays 3 until the next plain send.
		setSendType(3); // meaning send&preparetoreceive
		setLu62Message(new Lu62Message());
		getLu62Message().setBuffer(aMessage);
		getLu62Message().setRequestedLength(aMessage.length());
		returnCode = CPIC_Send_Data(getLu62Message());
		switch (returnCode) {
		case 0: // Data has been sent and the conversation is in Receive state.
			setConversationStatus("RECEIVE");
			break;
		// Codes 22 and 33 set RECEIVE and fall through to the throw, so the caller gets an
		// exception while the conversation is already in RECEIVE.
		case 22:
		case 33: // the conversation changed to Receive state
			setConversationStatus("RECEIVE");
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendAndPrepareToReceive execution was unsuccessful.");
		}

	}

	/*
	 * Cancels the sent data.
	 */
	public void sendCancel(String aMessage) throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		if (!getConversationStatus().equals("SEND")) 
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","sendCancel failure. Conversation status: "
											+ getConversationStatus());

		// Requires SEND and passes the cached message to the native error call; unlike confirm,
		// return code 18 also belongs to the reset group here.
		int returnCode = CPIC_Send_Error(getLu62Message());
		switch (returnCode) {
		case 0:
			break;
		case 22:
		case 33:
			setConversationStatus("RECEIVE");
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendCancel execution was unsuccessful.");
		case 27:
		case 26:
		case 6:
		case 8:
		case 5:
		case 17:
		case 30:
		case 31:
		case 3:
		case 9:
		case 10:
		case 11:
		case 18: // the conversation is reset
			setConversationStatus("RESET");
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendCancel execution was unsuccessful.");
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendCancel execution was unsuccessful.");
		}

	}

	/*
	 * Sends positive acknowledgement to the received data and resets the
	 * current conversation status.
	 */
	public void sendConfirmed() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Accepted only in CONFIRM, CONFIRM_SEND or CONFIRM_DEALLOCATE, the states processStatus
		// sets when the partner asks for confirmation.
		if (!(getConversationStatus().equals("CONFIRM") || getConversationStatus()
										.equals("CONFIRM_SEND"))
							&& !getConversationStatus()
										.equals("CONFIRM_DEALLOCATE"))
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","sendConfirmed failure. Conversation status: "
											+ getConversationStatus());

		int returnCode = CPIC_Confirmed();
		switch (returnCode) {
		case 0:
			break;
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendConfirmed execution was unsuccessful.");
		}
		// The next state follows the request: CONFIRM returns to RECEIVE, CONFIRM_SEND gives this
		// side the turn with SEND, and CONFIRM_DEALLOCATE ends in RESET.
		if (getConversationStatus().equals("CONFIRM"))
			setConversationStatus("RECEIVE");
		else {
			if (getConversationStatus().equals("CONFIRM_SEND"))
				setConversationStatus("SEND");
			else
				setConversationStatus("RESET");
		}

	}
	/*
	 * Sends information about an error to the connected partner application of
	 * the LU62 conversation.
	 */
	public void sendError() throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);

		// Allowed once a conversation exists, in any state but INITIALIZE and RESET; success
		// leaves the conversation in SEND.
		if ( (getConversationStatus().equals("INITIALIZE") || getConversationStatus().equals("RESET")) )
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","sendError failure. Conversation status: "
											+ getConversationStatus());
		int returnCode = CPIC_Send_Error( getLu62Message());
		
		switch (returnCode) {
		case 0: // Send error request was successful.
			setConversationStatus("SEND");
			break;
		case 22:
		case 33:
			setConversationStatus("RECEIVE"); // not reset
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendError execution was unsuccessful.");
		case 27:
		case 26:
		case 6:
		case 8:
		case 5:
		case 17:
		case 30:
		case 31:
		case 3:
		case 9:
		case 10:
		case 11:
		case 18: // the conversation is reset
			// The reset group sets RESET and falls through to the default throw.
			setConversationStatus("RESET");
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"sendError execution was unsuccessful.");
		}

	}

	/*
	 * Sends the data and receives the reply in one native call (OS/390 only).
	 */
protected CCMessage sendReceive(String aString, long aTimeout) {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// Starts from the baseline result; an outcome other than ALLOCATEERROR or COMPLETE returns
		// it unchanged with dataSent false.
		CCMessage aux = createWhatReceived();
		String status = null;
		if (System.getProperty(OSNAME).equals("OS/390")) {
			Lu62Message aux1 = new Lu62Message();
			aux1.setRequestedLength(4096);
			aux1.newBuffer(4096);
			// The current status and a 4096-character receive buffer go to one native call, which
			// reports a string outcome and leaves its return code in rcFromC.
			status = Send_Receive_Complete(aux1,
									getSymbolicDestinationName(), getTpName(),
									aTimeout,
									aString.toCharArray(),
									getConversationStatus(), getLUName());
			// On allocation failure the converted error text becomes the received data, so callers
			// see the reason in the reply field.
			if (status.equals(ALLOCATEERROR)) {
				aux.setDataSent(false);
				aux.setReceiveRC(rcFromC);
				String aux11 = null;
				try { // in ebcdic
					aux11 = JavaExtensions.convertFromEBCDIC(new String(
													errorMessageText));
				} catch (UnsupportedEncodingException ee) {
					aux11 = ALLOCATEERROR;
				}
				Trace.trace(64, getName(), aux11);
				aux.setDataReceived(aux11);
			}

			if (status.equals(COMPLETE)) {
				aux.setDataSent(true);
				aux.setTimeout(false);
				aux.setReceiveRC(rcFromC);
				if (aux1.getBuffer() != null)
					aux.setDataReceived(aux1.getBuffer());
			}
			return aux;
		} else {
			Trace.trace(64, getName(),
								"sendreceive only available for mvs");
			// Outside OS/390 there is no combined call, and null is returned.
			return null;
		}
	}
    
public Lu62Message sendReceiveComplete(String aTPName, String aData, long aTimeout)
						throws DSELu62InternalErrorException {
		// Throws whatever the arguments; the combined exchange is available through ccSendReceive.
		throw new DSELu62InternalErrorException(
								DSEException.critical,"000000000000",
								"Method not implemented ");
	}
    private native String Send_Receive_Complete(Lu62Message l, String symbolicDestination, String TPname,  long timeout, char[] sendBuffer, String conversationStatus, String LUName);

public
 void setAutomaticConversationEstablishment( boolean anAutomaticConversationEstablishment) {
		automaticConversationEstablishment = anAutomaticConversationEstablishment;
	}

	private void setChaining(boolean value) {
		// Traced unconditionally, unlike most methods, which trace only when traceSelected is set.
		Trace.trace(64, getName(), "Information - setChaining " + value);
		chaining = value;
	}

	public
	 void setConfirmMode(boolean aConfirmMode) {
		confirmMode = aConfirmMode;
	}

	private void setConversationHandler(
									ConversationHandler aConversationHandler) {
		conversationHandler = aConversationHandler;
	}

	private void setConversationId(char[] aConversationId) {
		conversationId = aConversationId;
	}

	private 
	synchronized void setConversationStatus(String aConversationStatus) {
		// Synchronized on the instance like getConversationStatus, with syncronizerSem around the
		// write as well.
		Trace.trace(64, getName(), "ConversatioStatus set to : "+aConversationStatus+" id: "+JavaExtensions.decompressHexString(getConversationId()));
		synchronized (syncronizerSem) {		
			conversationStatus = aConversationStatus;
		}
		// Each move to RECEIVE, including a repeated one, signals the public receiveSem, so a
		// thread waiting on it wakes when this side may receive.
		if(aConversationStatus.equals("RECEIVE")){
			receiveSem.signalOn();
		}
	}

	private void setConversationType(boolean aConversationType)
			throws DSELu62InternalErrorException,DSELu62InvalidRequestException {

		Trace.trace(64, getName(), "Information - setConversationType " + aConversationType);
		// The stored type changes only when the native call returns 0; a failed call leaves it as
		// it was.
		int returnCode = CPIC_Set_Conversation_Type(aConversationType);
		switch (returnCode) {
		case 0:
			conversationType = aConversationType;
			break;
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setConversationType execution was unsuccessful.");
		}
	}

	private void setDataReadySem(Semaphore dataReadySemValue) {
		dataReadySem = dataReadySemValue;
	}

	private
	 void setDeallocateType(int aDeallocateType)
			throws DSELu62InternalErrorException {

		Trace.trace(64, getName(), "Information - setDeallocateType " + aDeallocateType);
		// Called in this class only by terminate, with type 3; the field changes only after native
		// success.
		int returnCode = CPIC_Set_Deallocate_Type( aDeallocateType);
		switch (returnCode) {
		case 0:
			deallocateType = aDeallocateType;
			break;
		default:
			throw new DSELu62InternalErrorException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setDeallocateType execution was unsuccessful.");
		}
	}

	public
	 void setEstablishConversationRetries( int establishConversationRetries) {
		// Restarts the counter so the new limit applies from the next event.
		fieldEstablishConversationRetries = establishConversationRetries;
		initializeCounter();
	}

	public
	 void setFlushMode(boolean aFlushMode) {
		flushMode = aFlushMode;
	}

	private void setListenThreadSem(Semaphore listenThreadSemValue) {
		listenThreadSem = listenThreadSemValue;
	}

	private void setLu62Message(Lu62Message aLu62Message) {
		lu62Message = aLu62Message;
	}

	public
	 void setLUName(String aLUName)
			throws DSELu62InternalErrorException,DSELu62InvalidRequestException {
		// Stores the name only; setLU_Name also applies it natively.
		LUName = aLUName.toCharArray();

	}

	public
	 void setLU_Name(String aLUName) 
			throws DSELu62InternalErrorException, DSELu62InvalidRequestException {

		Trace.trace(64, getName(), "Information - setLUName " + aLUName);
		setLUName(aLUName);
		// The name is stored before the native call, which takes no argument; unlike setTP_Name, a
		// failure does not restore the previous name.
		int returnCode = CPIC_Set_LU_Name();
		switch (returnCode) {
		case 0:
			break;
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setLUName execution was unsuccessful.");
		}
	}

	public
	 void setManageResponses(boolean aManageResponses) {
		manageResponses = aManageResponses;
	}

	public
	 void setMappedConversation(boolean aConversationType)
			throws DSELu62InternalErrorException,DSELu62InvalidRequestException {

		Trace.trace(64, getName(), "Information - setMappedConversation " + aConversationType);
		// Only records the choice; establishConversation applies it through setConversationType
		// when the next conversation is initialized.
		mappedConversation = aConversationType;
	}

	public
	 void setOutgoing(boolean aOutgoing) {
		outgoing = aOutgoing;
	}

	private void setReceiveType(boolean aReceiveType)
			throws DSELu62InternalErrorException,DSELu62InvalidRequestException {

		Trace.trace(64, getName(), "Information - setReceiveType " + aReceiveType);
		// Refused in RESET; the field changes only after the native call returns 0.
		if (getConversationStatus().equals("RESET"))
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","setReceiveType failure. Conversation status: "
											+ getConversationStatus());

		int returnCode = CPIC_Set_Receive_Type(aReceiveType);
		switch (returnCode) {
		case 0:
			receiveType = aReceiveType;
			break;
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setReceiveType execution was unsuccessful.");
		}

	}

public
 void setSendType(int aSendType)
		throws DSELu62InternalErrorException,DSELu62InvalidRequestException {

		Trace.trace(64, getName(), "Information - setSendType " + aSendType);
		// Refused in RESET, so send and sendAndPrepareToReceive rely on their SEND checks having
		// passed before they call it.
		if (getConversationStatus().equals("RESET"))
			throw new DSELu62InternalErrorException(
										DSEException.critical,"000000000000","setSendType failure. Conversation status: "
												+ getConversationStatus());

		int returnCode = CPIC_Set_Send_Type( aSendType );
		switch (returnCode) {
		case 0:
			sendType = aSendType;
			break;
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setSendType execution was unsuccessful.");
		}
	}

	/*
	 * Pads the symbolic destination name with blanks to eight characters.
	 */
public
 void setSymbolicDestinationName( String aSymbolicDestinationName) {
		// Example: ABC becomes ABC followed by five blanks, eight characters in all. A name longer
		// than eight characters makes substring throw StringIndexOutOfBoundsException, and a null
		// name throws NullPointerException.
		symbolicDestinationName = (	new StringBuffer("").append(
				new String(aSymbolicDestinationName)).append(
				(new String("        ")).substring(aSymbolicDestinationName.length())))
				.toString().toCharArray();

	}

	public
	 void setSynchronousMode(boolean aSynchronousMode) {
		synchronousMode = aSynchronousMode;
	}

	private void setSyncLevel(boolean aSyncLevel)
			throws DSELu62InternalErrorException,DSELu62InvalidRequestException {

		Trace.trace(64, getName(), "Information - setSyncLevel " + aSyncLevel);
		if (!getConversationStatus().equals("INITIALIZE"))
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","setSyncLevel failure. Conversation status: "
											+ getConversationStatus());

		// Only possible in INITIALIZE, between initializeConversation and allocate;
		// establishConversation passes true when confirm mode is set.
		int returnCode = CPIC_Set_Sync_Level(aSyncLevel);
		switch (returnCode) {
		case 0:
			fieldSyncLevel = aSyncLevel;
			break;
		default:
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setSyncLevel execution was unsuccessful.");
		}
	}

	private void setTempLu62Message(Lu62Message aLu62Message) {
		tempLu62Message = aLu62Message;
	}

	public
	 void setTimeBetweenRetries(int timeBetweenRetries) {
		// Stored in milliseconds for Thread.sleep in dispatchEvent: 5 becomes 5000 and any
		// negative value becomes 0; values above 2147483 overflow int when multiplied.
		if (timeBetweenRetries < 0) {
			fieldTimeBetweenRetries = 0;
		} else {
			fieldTimeBetweenRetries = timeBetweenRetries * 1000;
		}
		initializeCounter();
	}

public
 void setTpName(String aTpName) {
		tpName = aTpName.toCharArray();
	}

private void setTP_Name(String aTPName)
			throws DSELu62InternalErrorException, DSELu62InvalidRequestException {
		String auxTpName;
		Trace.trace(64, getName(), "Information - setTPName " + aTPName);
		if (!getConversationStatus().equals("INITIALIZE"))
			throw new DSELu62InternalErrorException(
									DSEException.critical,"000000000000","setTPName failure. Conversation status: "
											+ getConversationStatus());

		// The old name is kept so it can be restored if CPIC_Set_TP_Name, which takes no argument,
		// fails.
		auxTpName = getTpName();
		setTpName( aTPName );

		int returnCode = CPIC_Set_TP_Name();

		if (returnCode != 0) {

			setTpName(auxTpName);
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"setSendType execution was unsuccessful.");
		}

	}

	public
	 void setTraceOn(boolean aSelection) {
		traceSelected = aSelection;
	}

	private void signalListenThreadSem() {
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// A signal is added only when hasSignals reports none, so several reads before the next
		// receive still release it only once.
		if (!(getListenThreadSem().hasSignals()))
			getListenThreadSem().signalOn();

	}

	/*
	 * Specifies that the local conversation session uses a specific TP name when
	 * executing the Accept_Incoming call.
	 */
	private void specifyLocalTPName(String aTPName)
			throws DSELu62InvalidRequestException {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		String auxTpName;
		// Same store, call and restore-on-failure steps as setTP_Name, without a status check; it
		// runs before initializeForIncoming while the status is still RESET.
		auxTpName = getTpName();
		setTpName( aTPName );

		int returnCode = CPIC_Specify_Local_TP_Name();
		if (returnCode != 0) {
			setTpName(auxTpName);
			throw new DSELu62InvalidRequestException(
										DSEException.critical,
										Integer.toString(returnCode),
										"specifyLocalTPName execution was unsuccessful.");
		}

	}

	/*
	 * Starts the specified wrapper thread.
	 */
	private synchronized void start(String aThreadName) {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		try {
			// The listen thread object is recreated only when missing or dead; checkThread calls
			// this only in that case.
			if (aThreadName.equals("LISTEN")) {
				if (listenThread == null || !listenThread.isAlive()) {
					listenThreadAlive = true;
					listenThread = new Lu62ListenConversationThread(this, aThreadName);
				}
				listenThread.start();
			} else if (aThreadName.equals("ACCEPT_CONVERSATION")) {
				// The other names always create and start a new helper thread, replacing the
				// reference to any previous one; any name not listed goes to the deallocate
				// thread.
				acceptConversationThread = new Lu62AcceptConversationThread(	this, aThreadName);
				acceptConversationThread.start();
			} else if (aThreadName.equals("CONFIRM_CONVERSATION")) {
				confirmConversationThread = new Lu62ConfirmConversationThread(this, aThreadName);
				confirmConversationThread.start();
			} else { // in case aThreadName.equals("DEALLOCATE_CONVERSATION"
						// ))
				deallocateConversationThread = new Lu62DeallocateConversationThread(
						this, aThreadName);
				deallocateConversationThread.start();
			}
		} catch (Exception e) {
			// Failures to create or start a thread are printed to System.err and not rethrown, so
			// callers such as closeConversation return as if the work had begun.
			System.err.println("Lu62Conversation->start " + aThreadName
									+ " exception: " + e);
		}
	}

	/*
	 * Stops the specified wrapper thread.
	 */
	private void stop(String aThreadName) {

		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// The named thread field must be set; terminate checks for a live thread before each call.
		// Thread.stop raises ThreadDeath in the target thread at whatever point it has reached.
		if (aThreadName.equals("LISTEN"))
			listenThread.stop();
		else if (aThreadName.equals("ACCEPT_CONVERSATION"))
			acceptConversationThread.stop();
		else if (aThreadName.equals("CONFIRM_CONVERSATION"))
			confirmConversationThread.stop();
		else // in case aThreadName.equals("DEALLOCATE_CONVERSATION" ))
			deallocateConversationThread.stop();

	}

	public void stopHandlingEvent(String name, String value, Context context)
			throws DSEHandlerNotFoundException, DSEInvalidArgumentException {
		return;
	}

	public void stopHandlingEvent(String name, String value, Context context,
			String extra) throws DSEHandlerNotFoundException,
			DSEInvalidArgumentException {
		return;
	}

	public 
	void terminate() throws DSELu62InternalErrorException{
		if (traceSelected)
			Trace.trace(64, getName(), INFO);
		// An open conversation is first deallocated with type 3, which lets deallocate run from
		// any status, not just SEND.
		if (! getConversationStatus().equals("RESET")){
			setDeallocateType(3);
			if (! getSynchronousMode())
				start("DEALLOCATE_CONVERSATION");
			else
				deallocate();
		}
		// These flags are cleared in every case, even when the conversation was already RESET.
		listenThreadAlive = false;
		deallocateConversationThreadAlive = false;
		confirmConversationThreadAlive = false;
		acceptConversationThreadAlive = false;

		// Each helper thread is stopped only if it exists and is still alive, so terminate can be
		// called repeatedly.
		if (listenThread != null && listenThread.isAlive())
			stop("LISTEN");

		if (deallocateConversationThread != null
				&& deallocateConversationThread.isAlive())
			stop("DEALLOCATE_CONVERSATION");

		if (acceptConversationThread != null
				&& acceptConversationThread.isAlive())
			stop("ACCEPT_CONVERSATION");

		if (confirmConversationThread != null
				&& confirmConversationThread.isAlive())
			stop("CONFIRM_CONVERSATION");

	}

	public String toString(){
		String aString = "<Lu62Conversation ";
		// Only non-empty names and enabled options appear; the symbolic destination shows its
		// blank padding.
		if ( getSymbolicDestinationName() != null && getSymbolicDestinationName().length() > 0 )
			aString += "symbolicDestinationName=" + getSymbolicDestinationName()+" ";
		if ( getTpName() != null && getTpName().length() > 0 )
			aString += "tpName=" + getTpName()+" ";
		if ( getAutomaticConversationEstablishment() )
			aString += "automaticConversationEstablishment=enabled ";
		if ( getOutgoing() )
			aString += "outgoing=enabled ";
		if ( getFlushMode() )
			aString += "flushMode=enabled ";
		if ( getManageResponses() )
			aString += "manageResponses=enabled ";
		if ( getConfirmMode() )
			aString += "confirmMode=enabled ";
		return aString += ">";
	}

    // return codes and error text filled in by the native wrapper
    private int rcFromC = -1;
    private int detrcFromC = -1;
    /**
     * String outcomes compared with the results of the string-returning native calls such as
     * Accept_Conversation, Allocate_Conversation and Send_Receive_Complete.
     */
    private String ALLOCATEERROR  =  "ALLOC_ERROR";
    private String REGISTERERROR  =  "REGISTER_ERROR";
    private String SENDERROR  =  "SEND_ERROR";
    private String COMPLETE  =  "COMPLETE";
    private String SRTERROR  =  "SRT_ERROR";
    private String INFO = "Information - ";
    /**
     * Key passed to System.getProperty; the value OS/390 selects the separate native paths.
     */
    public String OSNAME  =  "os.name";
    /**
     * Holds up to 256 characters of error text; allocateConversation and sendReceive build a
     * String from the whole array before converting it from EBCDIC.
     */
    private char[] errorMessageText = new char[256];
    private boolean traceSelected = false;
    /**
     * Remaining retries for dispatchEvent: reset to fieldEstablishConversationRetries, decremented
     * for each passed event, and -1 when unlimited.
     */
    private int establishConversationCounter;
    private int fieldEstablishConversationRetries;
    /**
     * Milliseconds, as stored by setTimeBetweenRetries.
     */
    private int fieldTimeBetweenRetries;
    /**
     * Set by closeConversation and cleared by establishConversation; while set, dispatchEvent
     * drops every event except OPENED.
     */
    private boolean closedIssued;
       
    /**
     * Listener chains built by the add and remove methods; transient, so they are left out if the
     * object is serialized.
     */
    protected transient ConversationEstablishedListener aConversationEstablishedListener = null;

    protected transient ConversationNotEstablishedListener aConversationNotEstablishedListener = null;

    protected transient ConversationDownListener aConversationDownListener = null;

    protected transient ConversationClosedListener aConversationClosedListener = null;

    protected transient DataListener aDataListener = null;

    protected transient DataCancelledListener aDataCancelledListener = null;

    protected transient ErrorReceivedListener aErrorReceivedListener = null;

    protected transient ConfirmedReceivedListener aConfirmedReceivedListener = null;

}
