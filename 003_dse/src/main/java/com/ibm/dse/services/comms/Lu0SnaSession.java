package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Enumeration;

/**
 * This is the concrete SnaSession.
 */
public class Lu0SnaSession extends Service
		implements Lu0SnaSessionService,
		Runnable,
		Handler {
	private boolean traceSelected = false;

	private boolean fieldManageResponses = false;
	private boolean fieldMessageToLu = true;
	private boolean fieldEndBracketSent = false;
	private boolean fieldChaining = true;
	private boolean fieldDefiniteResponseSolicited = false;
	private boolean fieldFmhHeaderSent = false;
	private boolean fieldFmhIncluded = false;
	private boolean fieldBIDManaged = false;
	private boolean fieldResponseRequired = false;
	private boolean fieldResponsePendingToReceive = false;
	private boolean fieldSendingChain = false;
	private boolean fieldOpenIssued = false;
	private boolean fieldCloseIssued = false;
	private boolean fieldTermIssued = false;
	private boolean fieldCompression = false;
	private boolean fieldAutomaticSessionEstablishment = false;
	private boolean fieldSynchronousMode = false;
	private boolean dllLoaded = false;
	private boolean isListenThreadAlive = false;

	private int fieldTimeBetweenRetries = 0;
	private int fieldEstablishSessionCounter = 0;
	private int fieldEstablishSessionRetries = 0;

	/**
	 * The host application name to be included in the INITSELF RU. Must match the application name defined in the Host.
	 */
	private String fieldHostApplicationName = "";
	private String fieldSessionId = "";
	private String fieldLuName = "";
	private String fieldReceivingChain = "NORECEIVING";
	private String fieldBracketStatus = "";
	private String fieldSessionStatus = "RESET";
	private String fieldLastSense = "";
	private String fieldSeqNumber = "";

	/**
	 * The default code set - Expected values are 37,500,850, etc.
	 */
	private String fieldDefaultCodeSet = "";
	private String INFO = "Information - ";
	private Lu0Bind fieldBind = null;
	private Lu0Message fieldLastMessageReceived = null;
	private Lu0Message fieldLastRuReceived = null;
	private Lu0Message fieldLastRuSent = null; // concurrency, access protected with syncronizerSem
	private LuaCommon common1;
	private LuaCommon common2 = null;
	private Thread listenThread;

	/**
	 * This semaphore is used by the SnaSession to implement thread synchronization
	 */
	private Semaphore fieldDataReadySem = null;

	/**
	 * This semaphore is used to synchronize the listenThread thread and the threads that get messages
	 */
	private Semaphore fieldListenThreadSem = null;
	private Object syncronizerSem = new Object();
	private Object openCloseSem = new Object();
	private boolean bindRespondedPositively;
	private char[] NSPE = {};

	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	protected transient SessionNotEstablishedListener aSessionNotEstablishedListener = null;
	protected transient SessionEstablishedListener aSessionEstablishedListener = null;
	protected transient MessageListener aMessageListener = null;
	protected transient MessageCancelledListener aMessageCancelledListener = null;
	protected transient NegativeResponseListener aNegativeResponseListener = null;
	protected transient SessionDownListener aSessionDownListener = null;
	protected transient SessionClosedListener aSessionClosedListener = null;
	protected transient PositiveResponseListener aPositiveResponseListener = null;
	protected transient BIDReceivedListener aBIDReceivedListener = null;
	protected transient UnsolicitedMessageListener aUnsolicitedMessageListener = null;
	protected transient UnsolicitedMessageCancelledListener aUnsolicitedMessageCancelledListener = null;

private static void unused0019() {
}

public Lu0SnaSession() {
	super();
}

/**
 * @param aName java.lang.String A unique name for the Lu0SnaSession
 * @exception java.io.IOException This exception is thrown is I/O error occurs.
 */
public Lu0SnaSession(String aName) throws IOException {
	super(aName);
}

/**
 * To set the desired level of tracing calling  ActualizeTraceLevel.This function will read a trace option to be set up on when the session is created
 */
public void actualizeTraceLevel() {
	String trace;

	try {
		trace =
			(String) Settings.getSettings().getValueAt(
				"traces.lu0AdvancedTrace");
		if (trace.equals("yes") || trace.equals("true")) {
			traceSelected = true;
			Trace.trace(
				64,
				getName(),
				"Lu0SnaSession Trace Advanced selected");
		}
	} catch (DSEException e) {
		Trace.trace(
			64,
			getName(),
			"Lu0SnaSession Trace Advanced not selected" + e);
	}
}

@Override
public void addBIDReceivedListener(BIDReceivedListener newListener) {
	aBIDReceivedListener = BIDReceivedEventMulticaster.add(aBIDReceivedListener, newListener);
}

@Override
public void addMessageCancelledListener(MessageCancelledListener newListener) {
	aMessageCancelledListener = MessageCancelledEventMulticaster.add(aMessageCancelledListener, newListener);
}

@Override
public void addMessageListener(MessageListener newListener) {
	aMessageListener = MessageEventMulticaster.add(aMessageListener, newListener);
}

@Override
public void addNegativeResponseListener(NegativeResponseListener newListener) {
	aNegativeResponseListener = NegativeResponseEventMulticaster.add(aNegativeResponseListener, newListener);
}

@Override
public void addPositiveResponseListener(PositiveResponseListener newListener) {
	aPositiveResponseListener = PositiveResponseEventMulticaster.add(aPositiveResponseListener, newListener);
}

/**
 * Add a PropertyChangeListener to the listener list. The listener is registered for all properties.
 *
 * @param listener a PropertyChangeListener which will be invoked when a property is changed
 */
@Override
public synchronized void addPropertyChangeListener(
	PropertyChangeListener listener) {

	getPropertyChange().addPropertyChangeListener(listener);
}

@Override
public void addSessionClosedListener(SessionClosedListener newListener) {
	aSessionClosedListener = SessionClosedEventMulticaster.add(aSessionClosedListener, newListener);
}

@Override
public void addSessionDownListener(SessionDownListener newListener) {
	aSessionDownListener = SessionDownEventMulticaster.add(aSessionDownListener, newListener);
}

@Override
public void addSessionEstablishedListener(SessionEstablishedListener newListener) {
	aSessionEstablishedListener = SessionEstablishedEventMulticaster.add(aSessionEstablishedListener, newListener);
}

@Override
public void addSessionNotEstablishedListener(SessionNotEstablishedListener newListener) {
	aSessionNotEstablishedListener = SessionNotEstablishedEventMulticaster.add(aSessionNotEstablishedListener, newListener);
}

@Override
public void addUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener newListener) {
	aUnsolicitedMessageCancelledListener = UnsolicitedMessageCancelledEventMulticaster.add(aUnsolicitedMessageCancelledListener, newListener);
}

@Override
public void addUnsolicitedMessageListener(UnsolicitedMessageListener newListener) {
	aUnsolicitedMessageListener = UnsolicitedMessageEventMulticaster.add(aUnsolicitedMessageListener, newListener);
}

private static void unused0036() {
}

private static void unused0043() {
}

private static void unused0054() {
}

private static void unused0055() {
}

private static void unused0082() {
}

private static void unused0112() {
}

/**
 * Transmits a Bid.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public void bid() throws DSELu0InternalErrorException {
	traceIfSelected(getLuName(), "Information -");

	RUI_bid(getLuaCommon2());

	if (getLuaCommon2().getlua_prim_rc() == 0) {
		getLuaCommon2().flag2toflag1();
		traceIfSelected(
			getLuName(),
			INFO
				+ "Java-> RUI_bid interface closed with no errors.");
	} else {
		if (getTermIssued()
			&& getLuaCommon2().getlua_prim_rc() == 8448) {
			Trace.trace(
				64,
				getLuName(),
				"Information - Java-> RUI_bid Quit from LUA conversation due to term issued "
					+ concadenatedRC(common2));
		} else {
			Trace.trace(
				64,
				getLuName(),
				"Error - Java-> RUI_bid Quit from LUA conversation due to an error. Ab-ended"
					+ concadenatedRC(common2));
			throw new DSELu0InternalErrorException(
				DSEException.critical,
				concadenatedRC(common2),
				"Bid error, check CS return code " + concadenatedRC(common2));
		}
	}
}

/**
 * @exception com.ibm.dse.services.comms.DSECCException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public void ccClose() throws DSECCException {
	if (traceSelected) {
		Trace.trace(64, getName(), INFO);
	}
	try {
		closeSession();
	} catch (DSEException e) {
		throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
	}
}

/**
 * @exception com.ibm.dse.services.comms.DSECCException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public void ccOpen() throws DSECCException {
	if (traceSelected) {
		Trace.trace(64, getName(), INFO);
	}
	try {
		establishSession();
	} catch (DSEException e) {
		throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
	}
}

/**
 * @param aTimeout long
 * @exception com.ibm.dse.services.comms.DSECCException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public CCMessage ccReceiveData(long aTimeout) throws DSECCException {
	if (traceSelected) {
		Trace.trace(64, getName(), INFO);
	}
	
	CCMessage whatReceived = createWhatReceived();
	whatReceived.setDataSent(true);
	Lu0Message tempMessage = null;
	tempMessage = readWithTimeout(aTimeout);
	if (tempMessage != null) {
		if (tempMessage
			.getMessageType()
			.equals("NEGATIVERESPONSE")) {
			whatReceived.setReceiveRC(1);
		} else {
			whatReceived.setReceiveRC(0);
		}
		whatReceived.setDataReceived(tempMessage.getData());
	} else {
		whatReceived.setTimeout(true);
	}
	return whatReceived;
}

/**
 * @param aString java.lang.String
 * @exception com.ibm.dse.services.comms.DSECCException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public void ccSendData(String aString) throws DSECCException {
	if (traceSelected) {
		Trace.trace(64, getName(), INFO);
	}
	try {
		send(aString);
	} catch (DSEException e) {
		throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
	}
}

/**
 * @return com.ibm.dse.services.comms.CCMessage
 * @param aString java.lang.String
 * @param aTimeout long
 *
 */
@Override
public CCMessage ccSendReceive(String aString, long aTimeout) {
	if (traceSelected) {
		Trace.trace(64, getName(), INFO);
	}
	CCMessage whatReceived = createWhatReceived();
	Lu0Message nose = null;
	try {
		send(aString);
		whatReceived.setDataSent(true);
		do {
			nose = readWithTimeout(aTimeout);
			if (nose != null) {
				if (whatReceived.getReceiveRC() == -1) {
					if (nose
						.getMessageType()
						.equals("NEGATIVERESPONSE")) {
						whatReceived.setReceiveRC(1);
					} else {
						whatReceived.setReceiveRC(0);
					}
				}

				if (whatReceived.getDataReceived() == null) {
					whatReceived.setDataReceived(nose.getData());
				} else {
					whatReceived.setDataReceived(
						whatReceived.getDataReceived() + nose.getData());
				}

			}
		} while ((nose != null) && (!nose.getEndBracketIndicator()));
		if (nose == null) {
			whatReceived.setTimeout(true);
		}
		return whatReceived;
	} catch (DSEException e) {
		new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
	}
	return whatReceived;
}

/**
 * Check for existence of listenThread thread. Starts if thread does not exist.
 */
private void checkThread() {
	Trace.trace(
		64,
		getLuName(),
		"Information -");
	if (!listenThread.isAlive()) {
		start();
	}
}

/**
 * Transmits a terminate self command to the open session to close it.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public synchronized void closeSession()
	throws DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	synchronized (openCloseSem) {
		if (!getSessionStatus().equals("RESET")
			&& !getSessionStatus().equals("CLOSING")) {
			setCloseIssued(true);
			sendTermSelf();
		}
	}
}

private String concadenatedRC(LuaCommon common) {
	return JavaExtensions.fillLeft(
		Integer.toHexString(common.getlua_prim_rc()),
		'0',
		4)
		+ JavaExtensions.fillLeft(
			Long.toHexString(common.getlua_sec_rc()),
			'0',
			8);
}

@Override
public void create(Hashtable aOwnerService) throws DSECCException {

}

private CCMessage createWhatReceived() {
	CCMessage whatReceived = new CCMessage();

	whatReceived.setDataSent(false);
	whatReceived.setTimeout(false);
	whatReceived.setDataReceived(null);
	whatReceived.setReceiveRC(-1);
	
	return whatReceived;
}

/**
 * Initialize counters when a sessionEstablished event comes. For other events, unless a terminate was issued, waits timeBetweenRetries and decrements the establish counter.
 *
 * @return DSEHandler
 * @param anEvent DSEEventObject
 */
@Override
public Handler dispatchEvent(DSEEventObject anEvent) {
	if (anEvent.getName().equals("sessionEstablished")) {
		initializeCounter();
	} else		if (getTermIssued())
		return null;
	else {
		if ((getEstablishSessionCounter()
			!= getEstablishSessionRetries())
			|| (getEstablishSessionCounter() < 0)) {
			try {
				Thread.sleep(getTimeBetweenRetries());
			} catch (InterruptedException ie) {
				Trace.trace(
					64,
					INFO + ie);
			}
		}
		switch (getEstablishSessionCounter()) {
			case -1 :
					Trace.trace(
						64,
						getLuName(),
						INFO + "Counter < 0");
					break;
			default :
					setEstablishSessionCounter(getEstablishSessionCounter() - 1);
					Trace.trace(
						64,
						getLuName(),
						INFO + "Counter = " + getEstablishSessionCounter());
		}
	}
	return this;
}

/**
 * Transmits a init self command thereby creating a new session, initialising the LU first if there is no session id.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public synchronized void establishSession() throws DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	synchronized (openCloseSem) {
		if (getSessionStatus().equals("RESET")) {
			setOpenIssued(true);
			if (getSessionId().equals("")) {
				try {
					init();

				} catch (DSELu0InvalidRequestException dse) {
					setSessionId("");
					throw new DSELu0InternalErrorException(
						com.ibm.dse.base.DSEException.critical,
						dse.getCode(),
						dse.toString());
				}
			}
			sendInitSelf();
			checkThread();
			
		}
	}

}

/**
 * @param event com.ibm.dse.services.comms.BIDReceivedEvent
 */
protected void fireBIDReceived(BIDReceivedEvent event) {
	if (aBIDReceivedListener == null) {
		return;
	}
	aBIDReceivedListener.BIDReceived(event);
}

/**
 * @param event com.ibm.dse.services.comms.MessageEvent
 */
public void fireMessage(MessageEvent event) {
	if (aMessageListener == null) {
		return;
	}
	aMessageListener.message(event);
}

/**
 * @param event com.ibm.dse.services.comms.MessageCancelledEvent
 */
protected void fireMessageCancelled(MessageCancelledEvent event) {
	if (aMessageCancelledListener == null) {
		return;
	}
	aMessageCancelledListener.messageCancelled(event);
}

/**
 * @param event com.ibm.dse.services.comms.NegativeResponseEvent
 */
protected void fireNegativeResponse(NegativeResponseEvent event) {
	if (aNegativeResponseListener == null) {
		return;
	}
	aNegativeResponseListener.negativeResponse(event);
}

/**
 * @param event com.ibm.dse.services.comms.PositiveResponseEvent
 */
protected void firePositiveResponse(PositiveResponseEvent event) {
	if (aPositiveResponseListener == null) {
		return;
	}
	aPositiveResponseListener.positiveResponse(event);
}

public void firePropertyChange(
	String propertyName,
	Object oldValue,
	Object newValue) {

	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * @param event com.ibm.dse.services.comms.SessionClosedEvent
 */
protected void fireSessionClosed(SessionClosedEvent event) {
	if (aSessionClosedListener == null) {
		return;
	}
	aSessionClosedListener.sessionClosed(event);
}

/**
 * @param event com.ibm.dse.services.comms.SessionDownEvent
 */
protected void fireSessionDown(SessionDownEvent event) {
	if (aSessionDownListener == null) {
		return;
	}
	aSessionDownListener.sessionDown(event);
}

/**
 * @param event com.ibm.dse.services.comms.SessionEstablishedEvent
 */
protected void fireSessionEstablished(SessionEstablishedEvent event) {
	if (aSessionEstablishedListener == null) {
		return;
	}
	aSessionEstablishedListener.sessionEstablished(event);
}

/**
 * @param event com.ibm.dse.services.comms.SessionNotEstablishedEvent
 */
protected void fireSessionNotEstablished(SessionNotEstablishedEvent event) {
	if (aSessionNotEstablishedListener == null) {
		return;
	}
	aSessionNotEstablishedListener.sessionNotEstablished(event);
}

/**
 * @param event com.ibm.dse.services.comms.UnsolicitedMessageEvent
 */
protected void fireUnsolicitedMessage(UnsolicitedMessageEvent event) {
	if (aUnsolicitedMessageListener == null) {
		return;
	}
	aUnsolicitedMessageListener.unsolicitedMessage(event);
}

/**
 * @param event com.ibm.dse.services.comms.UnsolicitedMessageCancelledEvent
 */
protected void fireUnsolicitedMessageCancelled(UnsolicitedMessageCancelledEvent event) {
	if (aUnsolicitedMessageCancelledListener == null) {
		return;
	}
	aUnsolicitedMessageCancelledListener.unsolicitedMessageCancelled(event);
}

/**
 * Frees a LuaCommon for immediate garbage collection
 *
 * @param aLuaCommon The LuaCommon to free.
 */
private void freeLuaCommon(LuaCommon aLuaCommon) {
	if (aLuaCommon == common1) {
		common1 = null;
	} else { // must be common2
		common2 = null;
	}
}

/**
 * Return the AutomaticSessionEstablishment.
 *
 * @return boolean
 */
@Override
public boolean getAutomaticSessionEstablishment() {
	return fieldAutomaticSessionEstablishment;
}

/**
 * Return the BIDManaged.
 *
 * @return boolean
 */
@Override
public boolean getBIDManaged() {
	return fieldBIDManaged;
}

/**
 * Return the Bind.
 *
 * @return Lu0Bind
 */
@Override
public Lu0Bind getBind() {
	if (fieldBind == null) {
		try {
			fieldBind = new Lu0Bind();
		} catch (Throwable e) {
			System.err.println("Exception creating bind property.");
		}
	}
	return fieldBind;
}

private String getBracketStatus() {
	return fieldBracketStatus;
}

@Override
public String getCcClosedEventName() {
	return "sessionClosed";
}

@Override
public String getCcDataReceivedEventName() {
	return "message";
}

@Override
public String getCcErrorReceivedEventName() {
	return "negativeResponse";
}

@Override
public String getCcOpenedEventName() {
	return "sessionEstablished";
}

/**
 * Return the Chaining.
 *
 * @return boolean
 */
@Override
public boolean getChaining() {
	return fieldChaining;
}

/**
 * Return the CloseIssued.
 *
 * @return boolean
 */
@Override
public boolean getCloseIssued() {
	return fieldCloseIssued;
}

/**
 * Return the Compression.
 *
 * @return boolean
 */
@Override
public boolean getCompression() {
	return fieldCompression;
}

/**
 * Return the DataReadySem.
 *
 * @return Semaphore
 */
@Override
public Semaphore getDataReadySem() {
	if (fieldDataReadySem == null) {
		try {
			fieldDataReadySem = new Semaphore();
		} catch (Throwable e) {
			System.err.println("Exception creating dataReadySem property.");
		}
	}
	return fieldDataReadySem;
}

/**
 * Return the DefaultCodeSet.
 *
 * @return String
 */
@Override
public String getDefaultCodeSet() {
	return fieldDefaultCodeSet;
}

/**
 * Return the DefiniteResponseSolicited.
 *
 * @return boolean
 */
@Override
public boolean getDefiniteResponseSolicited() {
	return fieldDefiniteResponseSolicited;
}

/**
 * Return the EndBracketSent.
 *
 * @return boolean
 */
@Override
public boolean getEndBracketSent() {
	return fieldEndBracketSent;
}

private int getEstablishSessionCounter() {
	return fieldEstablishSessionCounter;
}

/**
 * Return the EstablishSessionRetries.
 *
 * @return int
 */
@Override
public int getEstablishSessionRetries() {
	return fieldEstablishSessionRetries;
}

/**
 * Return the FmhHeaderSent.
 *
 * @return boolean
 */
@Override
public boolean getFmhHeaderSent() {
	return fieldFmhHeaderSent;
}

/**
 * Return the FmhIncluded.
 *
 * @return boolean
 */
@Override
public boolean getFmhIncluded() {
	return fieldFmhIncluded;
}

/**
 * Return the HostApplicationName.
 *
 * @return String
 */
@Override
public String getHostApplicationName() {
	if (fieldHostApplicationName == null) {
		try {
			fieldHostApplicationName = new String();
		} catch (Throwable e) {
			System.err.println("Exception creating hostApplicationName property.");
		}
	}
	return fieldHostApplicationName;
}

/**
 * Creates the INITSELF command pattern
 *
 * @return the pattern as a String
 */
private String getInitSelfPattern() throws DSELu0InternalErrorException {
	char[] InitSelfPattern = {
		0x01,
		0x06,
		0x81,
		0x00,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0xf3,
		0x08,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x40,
		0x00,
		0x00,
		0x00};
	try {
		String encodedHAppName = JavaExtensions.convertToEBCDIC(
			getHostApplicationName(),
			getDefaultCodeSet());
		for (int i = 0; i < getHostApplicationName().length(); i++)
			InitSelfPattern[i + 14] = encodedHAppName.charAt(i);
	} catch (UnsupportedEncodingException uee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"getInitSelfPattern: " + uee);
	}

	return new String(InitSelfPattern);

}

/**
 * Answer a value indicating whether this session is in use by code.
 *
 * @return boolean True iff this session is in use
 */
@Override
public boolean getInUse() {
	return inUse;
}

private boolean inUse = false;

/**
 * Return the LastMessageReceived.
 *
 * @return Lu0Message
 */
@Override
public Lu0Message getLastMessageReceived() {
	if (fieldLastMessageReceived == null) {
		try {
			fieldLastMessageReceived = new Lu0Message();
		} catch (Throwable e) {
			System.err.println("Exception creating lastMessageReceived property.");
		}
	}
	return fieldLastMessageReceived;
}

/**
 * Return the LastRuReceived.
 *
 * @return Lu0Message
 */
@Override
public Lu0Message getLastRuReceived() {
	if (fieldLastRuReceived == null) {
		try {
			fieldLastRuReceived = new Lu0Message();
		} catch (Throwable e) {
			System.err.println("Exception creating lastRuReceived property.");
		}
	}
	return fieldLastRuReceived;
}

/**
 * Return the LastRuSent.
 *
 * @return Lu0Message
 */
@Override
public Lu0Message getLastRuSent() {
	if (fieldLastRuSent == null) {
		try {
			fieldLastRuSent = new Lu0Message();
		} catch (Throwable e) {
			System.err.println("Exception creating lastRuSent property.");
		}
	}
	return fieldLastRuSent;
}

/**
 * Return the LastSense.
 *
 * @return String
 */
@Override
public String getLastSense() {
	if (fieldLastSense == null) {
		try {
			fieldLastSense = new String();
		} catch (Throwable e) {
			System.err.println("Exception creating lastSense property.");
		}
	}
	return fieldLastSense;
}

/**
 * Return S/W Level of this feature
 *
 * @return String
 */
public static String getLevel() throws com.ibm.dse.base.DSEException {
	try {
		System.loadLibrary("luawrap");
	} catch (java.lang.UnsatisfiedLinkError e) {
		throw new com.ibm.dse.services.comms.DSELu0InternalErrorException(
			com.ibm.dse.base.DSEException.critical,
			"000000000000",
			"Failed to load luawrap. " + e.toString());

	}
	return getWrapperLU0Version();
}

/**
 * Return the ListenThreadSem.
 *
 * @return Semaphore
 */
@Override
public Semaphore getListenThreadSem() {
	if (fieldListenThreadSem == null) {
		try {
			fieldListenThreadSem = new Semaphore();
		} catch (Throwable e) {
			System.err.println("Exception creating listenThreadSem property.");
		}
	}
	return fieldListenThreadSem;
}

/**
 * Creates (on first access) the first Lua Common used for regular communication
 *
 * @return the Lua Common
 */
private LuaCommon getLuaCommon1() {
	if (common1 == null) {
		common1 = LuaCommon.getLuaCommon();
	}
	return common1;
}

/**
 * Creat (on first access) the second Lua Common structure - dedicated to the Listen Thread
 *
 * @return the Lua Common
 */
private LuaCommon getLuaCommon2() {
	if (common2 == null) {
		common2 = LuaCommon.getLuaCommon();
	}
	return common2;
}

/**
 * Return the LuName.
 *
 * @return String
 */
@Override
public String getLuName() {
	if (fieldLuName == null) {
		try {
			fieldLuName = new String();
		} catch (Throwable e) {
			System.err.println("Exception creating luName property.");
		}
	}
	return fieldLuName;
}

/**
 * Return the ManageResponses.
 *
 * @return boolean
 */
@Override
public boolean getManageResponses() {
	return fieldManageResponses;
}

/**
 * Return the MessageToLu.
 *
 * @return boolean
 */
@Override
public boolean getMessageToLu() {
	return fieldMessageToLu;
}

/**
 * Return the OpenIssued.
 *
 * @return boolean
 */
private synchronized boolean getOpenIssued() {
	return fieldOpenIssued;
}

/**
 * Returns the propertyChange.
 *
 * @return PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	}
	return propertyChange;
}

/**
 * Return the ReceivingChain.
 *
 * @return String
 */
@Override
public String getReceivingChain() {
	if (fieldReceivingChain == null) {
		try {
			fieldReceivingChain = new String("NORECEIVING");
		} catch (Throwable e) {
			System.err.println("Exception creating receivingChain property.");
		}
	}
	return fieldReceivingChain;
}

/**
 * Return the ResponsePendingToReceive.
 *
 * @return boolean
 */
@Override
public boolean getResponsePendingToReceive() {
	return fieldResponsePendingToReceive;
}

/**
 * Return the ResponseRequired.
 *
 * @return boolean
 */
@Override
public boolean getResponseRequired() {
	return fieldResponseRequired;
}

/**
 * Return the SendingChain.
 *
 * @return boolean
 */
@Override
public boolean getSendingChain() {
	return fieldSendingChain;
}

/**
 * Return the SeqNumber.
 *
 * @return String
 */
@Override
public String getSeqNumber() {
	if (fieldSeqNumber == null) {
		try {
			fieldSeqNumber = new String();
		} catch (Throwable e) {
			System.err.println("Exception creating seqNumber property.");
		}
	}
	return fieldSeqNumber;
}

/**
 * Return the SessionId.
 *
 * @return String
 */
@Override
public String getSessionId() {
	if (fieldSessionId == null) {
		try {
			fieldSessionId = new String();
		} catch (Throwable e) {
			System.err.println("Exception creating sessionId property.");
		}
	}
	return fieldSessionId;
}

/**
 * Return the current status of the session; RECEIVE while a chain is being received.
 */
@Override
public synchronized String getSessionStatus() {
	if (fieldSessionStatus == null) {
		try {
			fieldSessionStatus = new String("RESET");
		} catch (Throwable e) {
			System.err.println("Exception creating sessionStatus property.");
		}
	}
	if (!getReceivingChain().equals("NORECEIVING"))
		return "RECEIVE";
	else
		return fieldSessionStatus;
}

/**
 * Return the SynchronousMode.
 *
 * @return boolean
 */
@Override
public boolean getSynchronousMode() {
	return fieldSynchronousMode;
}

private boolean getTermIssued() {
	return fieldTermIssued;
}

/**
 * Creates the TERMSELF command pattern
 *
 * @return the pattern as a String
 */
private String getTermSelfPattern() throws DSELu0InternalErrorException {
	char[] TermSelfPattern =
		{
			0x01,
			0x06,
			0x83,
			0x00,
			0xf3,
			0x08,
			0x40,
			0x40,
			0x40,
			0x40,
			0x40,
			0x40,
			0x40,
			0x40 };
	try {
		String encodedHAppName = JavaExtensions.convertToEBCDIC(
			getHostApplicationName(),
			getDefaultCodeSet());
		for (int i = 0; i < getHostApplicationName().length(); i++)
			TermSelfPattern[i + 6] = encodedHAppName.charAt(i);
	} catch (UnsupportedEncodingException uee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"getTermSelfPattern: " + uee);
	}
	return new String(TermSelfPattern);

}

/**
 * Return the TimeBetweenRetries.
 *
 * @return int
 */
@Override
public int getTimeBetweenRetries() {
	return fieldTimeBetweenRetries;
}

/**
 * Returns a String that identifies the m/w level.
 *
 * @return A String which identifies the m/w level.
 */
private static native String getWrapperLU0Version();

@Override
public void handleEvent(
	String aEventName,
	String aHandlerName,
	Context aContext)
	throws DSEInvalidArgumentException {

}

/**
 * @param aEventName java.lang.String
 * @param aHandlerName java.lang.String
 * @param aContext com.ibm.dse.base.Context
 * @param aParameter java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 */
@Override
public void handleEvent(
	String aEventName,
	String aHandlerName,
	Context aContext,
	String aParameter)
	throws DSEInvalidArgumentException {
}

/**
 * Initialises the LU0 session for the configured LU name, loading the native wrapper on first use.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException
 */
@Override
public void init()
	throws DSELu0InternalErrorException, DSELu0InvalidRequestException {
	traceIfSelected(
		getLuName(),
		INFO);

	if (!dllLoaded) {

		try {
			System.loadLibrary("luawrap");
			dllLoaded = true;
		} catch (Exception | UnsatisfiedLinkError e) {
			Trace.trace(
				64,
				getLuName(),
				"Error - Init Failed to load luawrap");
			throw new DSELu0InternalErrorException(
				com.ibm.dse.base.DSEException.critical,
				"000000000000",
				"Failed to load luawrap" + e);
		}

	}

	getLuaCommon1().setlua_luname(getLuName());

	RUI_init(getLuaCommon1());

	if (getLuaCommon1().getlua_prim_rc() == 0) {
		getLuaCommon2().setlua_luname(getLuaCommon1().getlua_luname());
		getLuaCommon2().setlua_sid(getLuaCommon1().getlua_sid());
		setSessionId(String.valueOf(getLuaCommon1().getlua_sid()));
		setLuName(getLuaCommon1().getlua_luname());
		Trace.trace(
			64,
			getLuName(),
			INFO
				+ "Java-> RUI_init interface closed with no errors. LU Name: "
				+ getLuName());
	} else {
		String error = "";
		if (getLuaCommon1().getlua_prim_rc()
			== 256) {
			if (getLuaCommon1().getlua_sec_rc()
				== 16777216L) {
				error = "LUA_INVALID_LUNAME, check configuration";
				Trace.trace(
					64,
					getLuName(),
					"Error - Init error , " + error);

				throw new DSELu0InternalErrorException(
					com.ibm.dse.base.DSEException.critical,
					concadenatedRC(common1),
					"Init error , " + error);
			} else
				if (
					getLuaCommon1().getlua_sec_rc()
						== -1946157056L) {
					error = "LUA_LINK_NOT_STARTED, check Comunication Server Status";
					Trace.trace(
						64,
						getLuName(),
						"Error - Init error , " + error);
					throw new DSELu0InvalidRequestException(
						com.ibm.dse.base.DSEException.critical,
						concadenatedRC(common1),
						"Init error , " + error);
				} else
					if (
						getLuaCommon1().getlua_sec_rc()
							== 12552L) {
						error = "LUA_LU_COMPONENT_DISCONNECTED, check Comunication Server Status";
						Trace.trace(
							64,
							getLuName(),
							"Error - Init error , " + error);
						throw new DSELu0InvalidRequestException(
							com.ibm.dse.base.DSEException.critical,
							concadenatedRC(common1),
							"Init error , " + error);
					} else {
						error = "Check return code" + concadenatedRC(common1);
					}
		} else {
			Trace.trace(
				64,
				getLuName(),
				"Error - Init error , LUA_LU_COMPONENT_DISCONNECTED, check Comunication Server Status");
			error = "Check return code" + concadenatedRC(common1);

		}
		throw new DSELu0InvalidRequestException(
			com.ibm.dse.base.DSEException.critical,
			concadenatedRC(common1),
			"Init error , " + error);
	}
}

protected void initializeCounter() {
	setEstablishSessionCounter(getEstablishSessionRetries());
}

/**
 * Initializes a new Lu0SnaSession from a tag object. This method is called by the XML initializers.
 *
 * @return The object which was initialized from the tag
 * @param aTag com.ibm.dse.base.Tag The tag that holds the object data
 * @exception java.io.IOException Indicates an I/O error occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException This exception is thrown by a method when an invalid or illegal argument has been provided.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException
 */
@Override
public Object initializeFrom(Tag aTag)
	throws
		IOException,
		DSEInvalidArgumentException,
		DSELu0InternalErrorException,
		DSELu0InvalidRequestException {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	//Assign all trivial getAttr values
	Enumeration attributes = aTag.getAttrList().elements();
	TagAttribute attribute = null;
	while (attributes.hasMoreElements()) {
		attribute = (TagAttribute) attributes.nextElement();
		if (attribute.getName().equals(""))
			{
			setLuName((String) attribute.getValue());
			setName((String) attribute.getValue());
		} else		if (attribute.getName().equals("luName"))
			setLuName((String) attribute.getValue());
		else		if (attribute.getName().equals("hostApplicationName"))
			setHostApplicationName((String) attribute.getValue());
		else		if (attribute.getName().equals("defaultCodeSet"))
			setDefaultCodeSet((String) attribute.getValue());
		else		if (attribute.getName().equals("establishSessionRetries"))
			setEstablishSessionRetries(
				Integer.parseInt((String) attribute.getValue()));
		else		if (attribute.getName().equals("timeBetweenRetries"))
			setTimeBetweenRetries(
				Integer.parseInt((String) attribute.getValue()));
		else		if (attribute.getName().equals("BIDManaged")) {
			if (attribute.getValue().equals("enabled"))
				setBIDManaged(true);
			else
				setBIDManaged(false);
		} else 		if (attribute.getName().equals("manageResponses")) {
			if (attribute.getValue().equals("enabled"))
				setManageResponses(true);
			else
				setManageResponses(false);
		} else		if (attribute.getName().equals("fmhHeaderSent")) {
			if (attribute.getValue().equals("enabled"))
				setFmhHeaderSent(true);
			else
				setFmhHeaderSent(false);
		} else		if (attribute.getName().equals("messageToLu")) {
			if (attribute.getValue().equals("enabled"))
				setMessageToLu(true);
			else
				setMessageToLu(false);
		} else		if (attribute.getName().equals("chaining")) {
			if (attribute.getValue().equals("enabled"))
				setChaining(true);
			else
				setChaining(false);
		} else		if (attribute.getName().equals("fmhIncluded")) {
			if (attribute.getValue().equals("enabled"))
				setFmhIncluded(true);
			else
				setFmhIncluded(false);
		} else		if (attribute.getName().equals("endBracketSent")) {
			if (attribute.getValue().equals("enabled"))
				setEndBracketSent(true);
			else
				setEndBracketSent(false);
		} else		if (
			attribute.getName().equals("automaticSessionEstablishment")) {
			if (attribute.getValue().equals("enabled"))
				setAutomaticSessionEstablishment(true);
			else
				setAutomaticSessionEstablishment(false);
		} else		if (
			attribute.getName().equals("definiteResponseSolicited")) {
			if (attribute.getValue().equals("enabled"))
				setDefiniteResponseSolicited(true);
			else
				setDefiniteResponseSolicited(false);
		} else		if (attribute.getName().equals("synchronousMode")) {
			if (attribute.getValue().equals("enabled"))
				setSynchronousMode(true);
			else
				setSynchronousMode(false);
		} else		if (attribute.getName().equals("compression")) {
			if (attribute.getValue().equals("enabled"))
				setCompression(true);
			else
				setCompression(false);
		}
	}
	externalizer();
	if (Externalizer.isRunTime()) {
		initInstance();
	}
	return this;
}

/**
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
@Override
public void initInstance()
	throws DSELu0InternalErrorException, DSEInvalidArgumentException {
	Trace.trace(
		64,
		getLuName(),
		INFO);

	actualizeTraceLevel();
	//Set the Status of the node to what we really need here
	setSessionStatus("RESET");
	//Add event handlers
	Handler sessionDownHandler = new SessionDownHandler();
	Handler sessionMessageHandler = new SessionMessageHandler();
	Handler sessionUnsolicitedMessageHandler =
		new SessionUnsolicitedMessageHandler();
	addHandler(new SessionEstablishedHandler(), "sessionEstablished");
	addHandler(new SessionPositiveResponseHandler(), "positiveResponse");
	addHandler(new SessionNegativeResponseHandler(), "negativeResponse");
	addHandler(sessionDownHandler, "sessionClosed");
	addHandler(sessionDownHandler, "sessionDown");
	addHandler(sessionDownHandler, "sessionNotEstablished");
	addHandler(sessionMessageHandler, "message");
	addHandler(sessionMessageHandler, "messageCancelled");
	addHandler(sessionUnsolicitedMessageHandler, "unsolicitedMessage");
	addHandler(sessionUnsolicitedMessageHandler, "unsolicitedMessageCancelled");
	//Add the kind of handler that deals with counter
	addHandler(this, "sessionDown");
	addHandler(this, "sessionEstablished");
	addHandler(this, "sessionNotEstablished");
	//Try to initialize private elements in the node
	try {
		init();

	} catch (DSELu0InvalidRequestException e) {
		setSessionId("");
	}

	initializeCounter();
	start();
	if (getAutomaticSessionEstablishment())
		establishSession();
}

/**
 * This method checks if the session is not offline, not on receive state, not pending to transmit and not in use. It also tries to establish the session.
 *
 * @return True when it is not used.
 */
@Override
public boolean isFree() {
	String stat = getSessionStatus();
	boolean result =
		!isOffline()
			&& !stat.equals("RECEIVE")
			&& !getResponsePendingToReceive()
			&& !getResponseRequired()
			&& !getSendingChain()
			&& !getInUse();
	try {
		establishSession();
	} catch (Exception e) {
		Trace.trace(
			64,
			getLuName(),
			"Error - Session free: (" + getLuName() + ")" + e.toString());
	}
	return result;
}

/**
 * This method checks if the session is in RESET status, CLOSING status or ESTABLISHING status.
 *
 * @return True when it is offline.
 */
@Override
public boolean isOffline() {
	String stat = getSessionStatus();
	if (stat.equals("RESET")
		|| stat.equals("CLOSING")
		|| stat.equals("ESTABLISHING"))
		return true;
	else
		return false;
}

/**
 * Returns the last message received from the host.Checks if the status is DISCARDING, it takes an exception. Returns the message if one is ready, otherwise null.
 *
 * @return The last message received from the host.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message messageReceived()
	throws com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);

	if (getReceivingChain().equals("DISCARDING"))
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Message received cancelled");

	return readWithTimeout(0L);
}

/**
 * Returns the last message received and unformats its data into the context using the given format.
 *
 * @param aContext A context
 * @param aFormat The format element properly formated to partition the incoming message
 * @return The message received.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message messageReceived(Context aContext, FormatElement aFormat)
	throws com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "Message received (Context,Format)");

	try {
		Lu0Message messageReceived = messageReceived();
		if (messageReceived != null)
			aFormat.unformat(messageReceived.getData(), aContext);
		return messageReceived;
	} catch (DSELu0InternalErrorException dsee) {
		throw dsee;
	} catch (DSEException dsee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + dsee);
	}
}

/**
 * Returns the last message received and unformats its data using the format with the given name.
 *
 * @param aContext A context
 * @param aFormatName A name as a formatElement.
 * @return The message received.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message messageReceived(Context aContext, String aFormatName)
	throws DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "Message received (Context, FormatName=" + aFormatName + ")");
	try {
		return messageReceived(
			aContext,
			(FormatElement) FormatElement.readObject(aFormatName));
	} catch (IOException ioe) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + ioe);
	}
}

private boolean needsBeginBracketIndicator(Lu0Message aLu0Message) {
	boolean result = false;
	if (getBind().bracketUsed()) {
		result =
			getBracketStatus().equals("BETB")
				& aLu0Message.getBeginChainIndicator();
	};
	return result;
}

private boolean needsCdi(Lu0Message aLu0Message) {
	boolean result = false;
	result =
		aLu0Message.getEndChainIndicator()
			& (getBind().bracketUsed()
				& (getBracketStatus().equals("")
					| aLu0Message.getBeginBracketIndicator()
						& !aLu0Message.getEndBracketIndicator())
				| !getBind().bracketUsed()
					& getBind().isHalfDuplexFlipFlop());
	return result;
}

private boolean needsEndBracketIndicator(Lu0Message aLu0Message) {
	boolean result = false;
	if (getBind().bracketUsed()) {
		if (getEndBracketSent()
			&& aLu0Message.getBeginChainIndicator()) {
			result = true;
		}
	};
	return result;
}

private void notifyDataReceived() throws DSEException {
	traceIfSelected(getLuName(), INFO);
	if (!getSynchronousMode())
		if (getReceivingChain().equals("SOLICITED")) {
			Trace.trace(
				64,
				getLuName(),
				INFO + "signalEvent message ");
			signalEvent(
				new DSEEventObject(
					"message",
					this));
			fireMessage(new MessageEvent(this));
		};
	if (!getSynchronousMode()) {
		if (getReceivingChain().equals("UNSOLICITED")) {
			Trace.trace(
				64,
				INFO + " signalEvent unsolicitedMessage ");
			signalEvent(
				new DSEEventObject(
					"unsolicitedMessage",
					this));
			fireUnsolicitedMessage(new UnsolicitedMessageEvent(this));
			;
		}
	}
	if (!getSynchronousMode())
		if (getReceivingChain().equals("NORECEIVING")) {
			if (!(getLastMessageReceived().getMessageToLu())
				| (getLastMessageReceived().getBeginBracketIndicator())) {
				Trace.trace(
					64,
					getLuName(),
					INFO
						+ "signalEvent unsolicitedMessage ");
				signalEvent(
					new DSEEventObject(
						"unsolicitedMessage",
						this));
				fireUnsolicitedMessage(new UnsolicitedMessageEvent(this));
			} else {
				Trace.trace(
					64,
					getLuName(),
					INFO + "signalEvent message ");
				signalEvent(
					new DSEEventObject(
						"message",
						this));
				fireMessage(new MessageEvent(this));
			}
		}
}

/**
 * Returns the last message received from the host and doesn't  wait for availability.
 *
 * @return The last message received from the host.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message peekMessageReceived()
	throws com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	if (getReceivingChain().equals("DISCARDING"))
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Message received cancelled");

	if (!getDataReadySem().hasSignals())
		// session in receive mode or RESET or OFFLINE
		return null;
		else
		return (Lu0Message.fromVTFLu0Message(getLastMessageReceived())); // return a transient copy of the lastMessage
}

/**
 * Invoked when a BID has been received. When between brackets and no send or response is pending, the BID is answered positively (unless the application manages BIDs, in which case sense 0814 is returned); otherwise sense 0813 is returned. Then the BIDReceived event is signaled.
 */
private void processBID()
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException,
		DSEInvalidArgumentException {
	traceIfSelected(getLuName(), INFO);
	char NegativeResponse[] = { 0x8, 0x14, 0x0, 0x0 };
	char NegativeResponse0813[] = { 0x8, 0x13, 0x0, 0x0 };
	synchronized (syncronizerSem) {
		traceIfSelected(
			getLuName(),
			"getBracketStatus " + getBracketStatus());
		traceIfSelected(
			getLuName(),
			"getSessionStatus " + getSessionStatus());
		traceIfSelected(
			getLuName(),
			"getResponsePendingToReceive "
				+ getResponsePendingToReceive());
		traceIfSelected(
			getLuName(),
			"getResponseRequired " + getResponseRequired());
		traceIfSelected(
			getLuName(),
			"getSendingChain " + getSendingChain());

		if ((getBracketStatus().equals(""))
			|| (getSessionStatus().equals("RECEIVE"))
			|| (getResponsePendingToReceive())
			|| (getResponseRequired())
			|| (getSendingChain())) {
			writeNegativeResponse(
				String.copyValueOf(NegativeResponse0813),
				common2); // there is a bracket or we are in receive
		} else {
			if (getBIDManaged()) {
				writeNegativeResponse(
					String.copyValueOf(NegativeResponse),
					common2); // application has to manage the Bid
			} else {
				setSessionStatus("RECEIVE");
				writePositiveResponse(common2);
				setBracketStatus("PENDBB");

			};
		};

		signalEvent(
			new DSEEventObject("BIDReceived", this));
		fireBIDReceived(new BIDReceivedEvent(this));
	}

}

/**
 * Invoked when a BIND has been received. If the BIND and the application name are valid, it is answered positively (adjusting the compression byte when needed); otherwise it is answered negatively with the check result.
 */
private void processBind()
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	setBind(); // take the bind data from the common2 structure into the Lu0Bind object

	{
		char tempBind[] = new char[getBind().getBind().length];
		tempBind = getBind().getBind();
		if ((getBind().checkBind().equals("00000000"))
			&& (getBind()
				.checkApplicationName(
					this.getHostApplicationName(),
					this.getDefaultCodeSet())
				.equals("00000000"))) {
			if (((tempBind[25] == 1) || (tempBind[25] == 3))
				&& (getCompression())) {
				tempBind[25] = 2;
				getBind().setBind(tempBind);
				writePositiveResponse(common2, getBind().getBind());
				bindRespondedPositively = true;
			} else
				if (
					((tempBind[25] == 1) || (tempBind[25] == 3))
						&& (!getCompression())) {
				tempBind[25] = 0;
				getBind().setBind(tempBind);
				writePositiveResponse(common2, getBind().getBind());
				bindRespondedPositively = true;
			} else {
				writePositiveResponse(common2);
				bindRespondedPositively = true;
			};
		} else {
			writeNegativeResponse(getBind().checkBind(), common2);
		}

	}

}

/**
 * Invoked when a data RU has been received. While discarding, the chain is dropped until its end. Otherwise the RU is copied into the last message received (concatenating chained RUs when chaining is enabled), the receive status is updated and, at the end of the chain, the data ready semaphore is signaled and listeners are notified.
 */
private void processData() throws DSEException {
	traceIfSelected(getLuName(), INFO);
	synchronized (syncronizerSem) {
		if (getReceivingChain().equals("DISCARDING")) {
			if (getLastRuReceived().getEndChainIndicator()) {
				setReceivingChain("NORECEIVING");
				signalListenThreadSem();
			}
		} else {
			getLastMessageReceived().setMessageType(
				"REQUEST");

			setLastMessageReceivedData(); // take into account the chaining and NO Chaining management

			if (getChaining()) {
				getLastMessageReceived().setBeginChainIndicator(true);
				getLastMessageReceived().setEndChainIndicator(true);
			} else {
				getLastMessageReceived().setBeginChainIndicator(
					getLastRuReceived().getBeginChainIndicator());
				getLastMessageReceived().setEndChainIndicator(
					getLastRuReceived().getEndChainIndicator());
			}

			if (getLastRuReceived().getBeginChainIndicator()) {
				getLastMessageReceived().setBeginBracketIndicator(
					getLastRuReceived().getBeginBracketIndicator());
				getLastMessageReceived().setEndBracketIndicator(
					getLastRuReceived().getEndBracketIndicator());
			};
			getLastMessageReceived().setMessageToLu(
				getLastRuReceived().getMessageToLu());
			getLastMessageReceived().setExpeditedFlow(
				getLastRuReceived().getExpeditedFlow());

			if ((!getChaining())
				| (getChaining() & getLastRuReceived().getEndChainIndicator()))
				getLastMessageReceived().setCdi(
					getLastRuReceived().getCdi());

			if ((!getChaining())
				| (getChaining() & getLastRuReceived().getBeginChainIndicator()))
				getLastMessageReceived().setResponseModeIndicator(
					getLastRuReceived().getResponseModeIndicator());

			if (updateRStatus()) {
				if ((!getChaining())
					| (getChaining()
						& getLastRuReceived().getEndChainIndicator())) {
					getDataReadySem().signalOn();
					notifyDataReceived();
				};
				if ((getChaining()) & (!getLastRuReceived().getEndChainIndicator())) {
					signalListenThreadSem();
				}
			}

		}
	}
}

/**
 * Called by the listen thread when the INITSELF gets a negative response. If no BIND was answered positively, resets the session and signals sessionNotEstablished with the sense code.
 */
private void processInitselfNegativeResponse() {
	if (!bindRespondedPositively) {
		resetSession();
		Trace.trace(
			64,
			getLuName(),
			"Information ->signalEvent sessionNotEstablished ");

		Hashtable eventParameter = new Hashtable(1);
		eventParameter.put("sense", getLastSense());

		try {
			signalEvent(
				new DSEEventObject(
					"sessionNotEstablished",
					this,
					eventParameter));
		} catch (DSEException dse) {
			Trace.trace(
				64,
				INFO + "processResponses: "
					+ dse
					+ " - "
					+ dse.getCode());
		};
		fireSessionNotEstablished(new SessionNotEstablishedEvent(this));
	}
}

/**
 * Invoked when a negative response has been received. Stores the sense code as the last message received, signals the data ready semaphore and, in asynchronous mode, the negativeResponse event.
 */
private void processNegativeResponse() throws DSEException {
	traceIfSelected(getLuName(), INFO);
	synchronized (syncronizerSem) {
		setResponsePendingToReceive(false);
		if (getBracketStatus().equals("PENDTERMS"))
			setBracketStatus("");

		getLastMessageReceived().setData(getLastSense());
		getLastMessageReceived().setBeginBracketIndicator(false);
		getLastMessageReceived().setEndBracketIndicator(false);
		getLastMessageReceived().setBeginChainIndicator(true);
		getLastMessageReceived().setEndChainIndicator(true);
		getLastMessageReceived().setCdi(false);
		getLastMessageReceived().setFmhIncluded(false);
		getLastMessageReceived().setMessageType(
			"NEGATIVERESPONSE");
		getDataReadySem().signalOn();
		if (!getSynchronousMode()) {
			signalEvent(
				new DSEEventObject(
					"negativeResponse",
					this));
			fireNegativeResponse(new NegativeResponseEvent(this));
		}
	}
}

/**
 * Invoked when a positive response has been received. When definite responses are solicited, it is stored as the last message received, the data ready semaphore is signaled and, in asynchronous mode, the positiveResponse event; otherwise the listen thread is just released.
 */
private void processPositiveResponse() throws DSEException {
	traceIfSelected(getLuName(), INFO);
	synchronized (syncronizerSem) {
		setResponsePendingToReceive(false);
		if (getBracketStatus().equals("PENDTERMS"))
			setBracketStatus("BETB");

		if (getDefiniteResponseSolicited()) {
			getLastMessageReceived().setData(getLastSense());
			getLastMessageReceived().setBeginBracketIndicator(false);
			getLastMessageReceived().setEndBracketIndicator(false);
			getLastMessageReceived().setBeginChainIndicator(true);
			getLastMessageReceived().setEndChainIndicator(true);
			getLastMessageReceived().setCdi(false);
			getLastMessageReceived().setFmhIncluded(false);
			getLastMessageReceived().setMessageType(
				"POSITIVERESPONSE");
			getDataReadySem().signalOn();
			if (!getSynchronousMode()) {
				signalEvent(
					new DSEEventObject(
						"positiveResponse",
						this));
				firePositiveResponse(new PositiveResponseEvent(this));
			}
		} else {
			signalListenThreadSem();
		}
	}

}

private static void unused0069() {
}

/**
 * Invoked when a STSN RU message has been received from the remote program and should result in a positive response.
 */
private void processSTSN()
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);
	writePositiveResponse(common2);
}

/**
 * Invoked when an UNBIND has been received: answers it positively and resets the session. If the close was not requested here, signals sessionDown and re-establishes the session when automatic establishment is on; otherwise signals sessionClosed.
 */
private void processUnbind()
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException,
		DSEInvalidArgumentException {

	traceIfSelected(getLuName(), INFO);
	boolean ourCloseSession = getCloseIssued();
	writePositiveResponse(common2);
	resetSession();
	if (!ourCloseSession) {
		signalEvent(
			new DSEEventObject("sessionDown", this));
		fireSessionDown(new SessionDownEvent(this));
		if (getAutomaticSessionEstablishment())
			establishSession();
	}
	else {
		signalEvent(
			new DSEEventObject("sessionClosed", this));
		fireSessionClosed(new SessionClosedEvent(this));
	}
}

/**
 * Handles the reception of data from the RUI.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
public void read() throws DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);
	if (getBind().getBind() != null) {
		getLuaCommon2().newlua_data_ptr(
			getBind().inboundRuSize());
		getLuaCommon2().setlua_max_length(getBind().inboundRuSize());
	} else {
		getLuaCommon2().newlua_data_ptr(
			4096); // allocate an arbitrary length
		getLuaCommon2().setlua_max_length(4096); // just a guess as to an average RU length.
	};
	getLuaCommon2().setlua_sid(new Long(getSessionId()));

	RUI_read(getLuaCommon2());

	if (getLuaCommon2().getlua_prim_rc() != 0
		&& getLuaCommon2().getlua_sec_rc() != 50331648L) {
		Trace.trace(
			64,
			getLuName(),
			"Error - Java-> RUI_read Quit from LUA conversation due to an error. Ab-ended"
				+ concadenatedRC(common2));
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			concadenatedRC(common2),
			"Read error, check CS error," + concadenatedRC(common2));
	} else {
		setSeqNumber(getLuaCommon2().getlua_th().getsnf());
		traceIfSelected(getLuName(), INFO
				+ "Java-> RUI_read interface closed with no errors.");
	}
}

/**
 * Invoked by messageReceived() and receive(). The method retrieves based on a specific wait-timeout  the last received message from the host.
 *
 * @return Lu0Message The message  received from the server
 * @param timeout long  The time interval to wait.
 */
private Lu0Message readWithTimeout(long timeout) {
	traceIfSelected(getLuName(), INFO);
	if (timeout == 0L) {
		if (!getDataReadySem().hasSignals())
			// session in receive mode or RESET or OFFLINE
			return null;
		getDataReadySem().waitOn();
	} else {
		getDataReadySem().waitOn(timeout);
		if (getDataReadySem().hasTimedOut()) {
			return null;
		};
	}
	Lu0Message msg = null;
	msg = Lu0Message.fromVTFLu0Message(getLastMessageReceived());
	traceIfSelected(getLuName(), "" + msg.getMessageType());
	traceIfSelected(
		getLuName(),
		"endChainIndicator " + msg.getEndChainIndicator());
	traceIfSelected(
		getLuName(),
		"getManageResponses " + getManageResponses());
	traceIfSelected(
		getLuName(),
		"getResponseRequired " + getResponseRequired());

	if (msg.getMessageType().equals("REQUEST")) {

		if (msg.getEndChainIndicator()
			&& !getManageResponses()
			&& getResponseRequired()) {
			// The fact that manage responses is false means that we automatically send back the positive response
			try {
				writePositiveResponse(common2);
				if (getBracketStatus().equals("PENDINB"))
					setBracketStatus("");
				else
					if (
						getBracketStatus().equals("PENDTERMR"))
					setBracketStatus("BETB");
			} catch (DSEException e) {
				Trace.trace(
					64,
					getLuName(),
					"Error - sendPositiveResponse exception: " + e);
			}
		}
		signalListenThreadSem();
	} // test for a request message
	else {
		signalListenThreadSem();
	};

	return msg;
}

/**
 * Returns the message according the time out specified.
 *
 * @param aTimeout The time out to be applied
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message receive(long aTimeout)
	throws com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "receive with timeout=" + aTimeout);
	return readWithTimeout(aTimeout);
}

/**
 * Receives a message within the timeout and unformats its data into the context using the given format.
 *
 * @param atimeout A long value
 * @param aFormat The format definition already parsed.
 * @return The message received.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message receive(
	long atimeout,
	Context aContext,
	FormatElement aFormat)
	throws DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		"Information receive(Timeout="
			+ atimeout
			+ ","
			+ "Context,Format)");

	try {
		Lu0Message messageReceived = receive(atimeout);
		if (messageReceived != null)
			aFormat.unformat(messageReceived.getData(), aContext);
		return messageReceived;
	} catch (DSELu0InternalErrorException dsee) {
		throw dsee;
	} catch (DSEException dsee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + dsee);
	}
}

/**
 * Receive a message specified (in the formatName param) according the time out specified.
 *
 * @param atimeout The timeout interval
 * @param formatName the name of the format.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public Lu0Message receive(long atimeout, Context aContext, String formatName)
	throws DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO
			+ "receive(Timeout="
			+ atimeout
			+ ", Context, FormatName="
			+ formatName
			+ ")");
	try {
		return receive(
			atimeout,
			aContext,
			(FormatElement) FormatElement.readObject(formatName));
	} catch (IOException ioe) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + ioe);
	}
}

@Override
public void removeBIDReceivedListener(BIDReceivedListener newListener) {
	aBIDReceivedListener =
		BIDReceivedEventMulticaster.remove(aBIDReceivedListener, newListener);
}

@Override
public void removeMessageCancelledListener(MessageCancelledListener newListener) {
	aMessageCancelledListener =
		MessageCancelledEventMulticaster.remove(
			aMessageCancelledListener,
			newListener);
}

@Override
public void removeMessageListener(MessageListener newListener) {
	aMessageListener =
		MessageEventMulticaster.remove(aMessageListener, newListener);
}

@Override
public void removeNegativeResponseListener(NegativeResponseListener newListener) {
	aNegativeResponseListener =
		NegativeResponseEventMulticaster.remove(
			aNegativeResponseListener,
			newListener);
}

@Override
public void removePositiveResponseListener(PositiveResponseListener newListener) {
	aPositiveResponseListener =
		PositiveResponseEventMulticaster.remove(
			aPositiveResponseListener,
			newListener);
}

/**
 * Remove a PropertyChangeListener from the listener list.
 *
 * @param listener a PropertyChangeListener which will be invoked when a property is changed
 */
@Override
public synchronized void removePropertyChangeListener(
	PropertyChangeListener listener) {

	getPropertyChange().removePropertyChangeListener(listener);
}

@Override
public void removeSessionClosedListener(SessionClosedListener newListener) {
	aSessionClosedListener =
		SessionClosedEventMulticaster.remove(aSessionClosedListener, newListener);
}

@Override
public void removeSessionDownListener(SessionDownListener newListener) {
	aSessionDownListener =
		SessionDownEventMulticaster.remove(aSessionDownListener, newListener);
}

@Override
public void removeSessionEstablishedListener(SessionEstablishedListener newListener) {
	aSessionEstablishedListener =
		SessionEstablishedEventMulticaster.remove(
			aSessionEstablishedListener,
			newListener);
}

@Override
public void removeSessionNotEstablishedListener(SessionNotEstablishedListener newListener) {
	aSessionNotEstablishedListener =
		SessionNotEstablishedEventMulticaster.remove(
			aSessionNotEstablishedListener,
			newListener);
}

@Override
public void removeUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener newListener) {
	aUnsolicitedMessageCancelledListener = UnsolicitedMessageCancelledEventMulticaster
			.remove(aUnsolicitedMessageCancelledListener, newListener);
}

@Override
public void removeUnsolicitedMessageListener(UnsolicitedMessageListener newListener) {
	aUnsolicitedMessageListener = UnsolicitedMessageEventMulticaster
			.remove(aUnsolicitedMessageListener, newListener);
}

/**
 * Method used to reset the contents of critical variables. This occurs just after a session is closed ("RESET" Status reached) or when a unbind been received.
 */
protected void resetSession() {
	traceIfSelected(getLuName(), INFO);
	setBracketStatus("");
	setSessionStatus("RESET");
	setReceivingChain("NORECEIVING");
	setSendingChain(false);
	setOpenIssued(false); //This to be sure the session can be closed
	setTermIssued(false);
	setCloseIssued(false); //This to be sure the session can be opened again.
	getBind().setBind(null); //The Bind Will be different after open again
};

private native void RUI_bid(LuaCommon aLuaCommon);

/**
 * Performs  the  issuing of the  initialization  call. Invoked by <code>Init</code>
 */
private native void RUI_init(LuaCommon aLuaCommon);

private native void RUI_read(LuaCommon aLuaCommon);

private native void RUI_term(LuaCommon aLuaCommon);

private native void RUI_write(LuaCommon aLuaCommon);

/**
 * Listen thread loop: bids, reads and dispatches the received message by its type.
 */
@Override
public void run() {
	traceIfSelected(getLuName(), INFO);
	while (isListenThreadAlive) {
		try {
			bid();
			read();
			boolean responseProcessed = false;
			switch (getLuaCommon2().getlua_message_type()) {
				case '\u0001' : // LU data
					setLastRuReceived(common2.toLu0Message());
					processData();
					getListenThreadSem().waitOn(); //Wait until the message is read
					break;
				case '\u0002' : // response
					responseProcessed = false;
					if (getLuaCommon2().hasFi()) {
						if (getLuaCommon2().isNegativeResponseToInitself()) {
							processInitselfNegativeResponse();
							responseProcessed = true;
						};
						if (getLuaCommon2().isPositiveResponseToInitself()) {
							responseProcessed = true;
						};
						if (getLuaCommon2().isPositiveResponseToTermself()) {
							responseProcessed = true;
						};
					}
					if (!responseProcessed) {
						if (getLuaCommon2().isNegativeResponse()) {
							setLastSense(
								JavaExtensions.decompressHexString(
									common2.getlua_data_ptr()));
							processNegativeResponse();
							getListenThreadSem().waitOn(); //Wait until the message is read
						} else {
							processPositiveResponse(); //Just release the ListenThreadSem
							getListenThreadSem().waitOn(); //Wait until the message is read
						};
					};
					break;
				case '\u0011' : // SSCP data
					if (getLuaCommon2().isNSPE()) {
						setLastSense(
							JavaExtensions.decompressHexString(
								common2.getlua_data_ptr().substring(4, 6)));
						Trace.trace(
							64,
							INFO
								+ "signalEvent sessionNotEstablished ,NSPE, sense: "
								+ getLastSense());
						Hashtable eventParameter = new Hashtable(1);
						eventParameter.put("sense", getLastSense());
						writePositiveResponse(common2, NSPE);
						signalEvent(
							new DSEEventObject(
								"sessionNotEstablished",
								this,
								eventParameter));
						fireSessionNotEstablished(
							new SessionNotEstablishedEvent(this));
					} else {
						setLastRuReceived(common2.toLu0Message());
						processData();
						getListenThreadSem().waitOn(); //Wait until the message is read
					};
					break;
				case '1' : // BIND
					processBind();
					break;
				case '2' : // UNBIND
					processUnbind();
					break;
				case '\u00a0' : // start of data traffic
					{
						writePositiveResponse(common2);
						if ((getBind().bracketUsed())
							& (!getBind().resetBetweenBracket())) {
							setBracketStatus("");
							setSessionStatus("SEND_IN_TR");
						} else {
							setBracketStatus("BETB");
							setSessionStatus("");
						};

						Trace.trace(
							64,
							INFO + "signalEvent sessionEstablished ");
						signalEvent(
							new DSEEventObject(
								"sessionEstablished",
								this));
						fireSessionEstablished(
								new SessionEstablishedEvent(this));
						break;
					}
				case '\u00a2' : // STSN
					processSTSN();
					break;
				case '\u00c8' : // BID
					processBID();
					break;
				default :
					{
					// unknown message types are ignored
					};
			};
		} catch (DSEException dsee) {
			Trace.trace(
				64,
				INFO
					+ "run listenTrhead exception : "
					+ dsee
					+ " - "
					+ dsee.getCode());
			try {
				if ((dsee.getCode().equals("")
					|| dsee.getCode().equals(""))
						&& getCloseIssued()) {
					resetSession();
					Trace.trace(64,
							INFO + "RUI_term to clear session ");
					RUI_term(getLuaCommon2());
					setSessionId("");
					Trace.trace(
						64,
						INFO + "signalEvent sessionClosed ");
					signalEvent(
						new DSEEventObject(
							"sessionClosed",
							this));
					fireSessionClosed(new SessionClosedEvent(this));
				} else
					if (getSessionStatus().equals("RESET")) {
					resetSession();
					Trace.trace(
						64,
						INFO
							+ "signalEvent sessionNotEstablished ");
					signalEvent(
						new DSEEventObject(
							"sessionNotEstablished",
							this));
					fireSessionNotEstablished(
							new SessionNotEstablishedEvent(this));
				} else {
					resetSession();
					Trace.trace(
						64,
						INFO + "RUI_term to clear session ");
					RUI_term(getLuaCommon2());
					setSessionId("");
					Trace.trace(
						64,
						INFO + "signalEvent sessionDown ");
					signalEvent(
						new DSEEventObject(
							"sessionDown",
							this));
					fireSessionDown(new SessionDownEvent(this));
				};
			} catch (DSEInvalidArgumentException iae) {
				Trace.trace(
					64,
					INFO + "run listenTrhead: "
						+ iae
						+ " - "
						+ iae.getCode());

			}

		} // catch closing
	}
}

public void send(Context aContext, FormatElement aFormat)
	throws
		DSELu0InvalidRequestException,
		com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "send(Context,Format)");
	try {
		String messageToSend =
			aFormat.format(aContext);
		send(messageToSend);
	} catch (DSELu0InvalidRequestException dsee) {
		throw dsee;
	} catch (DSELu0InternalErrorException dsee) {
		throw dsee;
	} catch (DSEException dsee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + dsee);
	}
}

public void send(Context aContext, String formatName)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO
			+ "send(Context, FormatName="
			+ formatName
			+ ")");
	try {
		send(
			aContext,
			(FormatElement) FormatElement.readObject(formatName));
	} catch (IOException ioe) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + ioe);
	}
}

/**
 * Processes a send request.
 *
 * @param theMessage This is the String to send to the host
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
@Override
public void send(String theMessage)
	throws DSELu0InvalidRequestException, com.ibm.dse.services.comms.DSELu0InternalErrorException {

	Trace.trace(
		64,
		getLuName(),
		INFO);

	if ((getSessionStatus().equals(""))
		| (getSessionStatus().equals("SEND_IN_TR"))) {
		if (getResponseRequired() && getManageResponses())
			throw new DSELu0InvalidRequestException(
				DSEException.critical,
				"000000000000",
				"Response to previous message required previously");

		if (getSendingChain())
			throw new DSELu0InvalidRequestException(
				DSEException.critical,
				"000000000000",
				"sendLic required, because a chain is being sent");

		int maxRuSize = getBind().inboundRuSize();

		if (theMessage.length() <= maxRuSize) {
			sendRu(theMessage, true, true);
		} else {
			int lengthToSend = theMessage.length();
			int n = 1;
			boolean first = true;
			boolean last = false;
			do {
				if (lengthToSend > maxRuSize) {
					sendRu(
						theMessage.substring(
							(n - 1) * maxRuSize,
							(n) * maxRuSize),
						first,
						last);
					first = false;
				} else {
					sendRu(
						theMessage.substring(
							((n - 1) * maxRuSize),
							theMessage.length()),
						false,
						true);
				};
				lengthToSend -= maxRuSize;
				n++;
			}
			while (lengthToSend > 0);

		}
	} else
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			getLuName()
				+ "- Session status is: "
				+ getSessionStatus()
				+ " different of SEND_BET_TR or SEND_IN_TR");
}

/**
 * Send Cancel command to the host.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
@Override
public void sendCancel()
	throws DSELu0InvalidRequestException, com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	if (!((getSessionStatus().equals(""))
		| (getSessionStatus().equals("SEND_IN_TR")))) {
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Session status is: "
				+ getSessionStatus()
				+ " different of SEND_BET_TR or SEND_IN_TR");
	}

	getLuaCommon1().setlua_data_ptr(
		new java.lang.Character((char)0x83).toString()); // CANCEL request code
	getLuaCommon1().getlua_flag1().setlu_norm(true);

	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	getLuaCommon1().getlua_rh().setruc(
		'\u0002');

	write(getLuaCommon1());

}

/**
 * Sends an SSCP command.
 *
 * @param theMessage This is the command to send to the host
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
public void sendCommand(String theMessage) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendCommand: " + theMessage);
	switch (theMessage.charAt(0)) {
		default :
			getLuaCommon1().setlua_data_ptr(theMessage);
			getLuaCommon1().getlua_flag1().setsscp_norm(true);
			getLuaCommon1().getlua_rh().setfi(true);
			getLuaCommon1().getlua_rh().seteci(true);
			getLuaCommon1().getlua_rh().setbci(true);
			getLuaCommon1().getlua_rh().setdr1i(true);

			write(getLuaCommon1());

			return;
	}
}

/**
 * Send a First in Chain message formatted from the context.
 *
 * @param aContext The context holding the data
 * @param aFormat The format used to build the message
 * @exception com.ibm.dse.base.DSEException This exception is thrown when an instance  is not able to handle an object for some reason (e.g. When no conversion exists for this instance to handle an object).
 */
@Override
public void sendFic(Context aContext, FormatElement aFormat) throws DSEException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendFIC(Context,Format)");
	try {
		String messageToSend = aFormat.format(aContext);
		sendFic(messageToSend);
	} catch (DSELu0InvalidRequestException dsee) {
		throw dsee;
	} catch (DSELu0InternalErrorException dsee) {
		throw dsee;
	} catch (DSEException dsee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + dsee);
	}
}

/**
 * Send a First in Chain message.
 *
 * @param aContext Context This is the Context to send
 * @param formatName String This is the formatName
 * @exception com.ibm.dse.base.DSEException This exception is thrown when an instance  is not able to handle an object for some reason (e.g. When no conversion exists for this instance to handle an object).
 */
public void sendFic(Context aContext, String formatName)
	throws DSEException {
	Trace.trace(
		64,
		getLuName(),
		INFO
			+ "sendFic(Context, FormatName="
			+ formatName
			+ ")");
	try {
		sendFic(
			aContext,
			(FormatElement) FormatElement.readObject(formatName));
	} catch (IOException ioe) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + ioe);
	}

}

/**
 * Send a First in Chain message.
 *
 * @param theMessage String This is the String to send to the host
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
public void sendFic(String theMessage)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendFIC: " + theMessage);
	if (!((getSessionStatus().equals(""))
		| (getSessionStatus().equals("SEND_IN_TR")))) {
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Session status is: "
				+ getSessionStatus()
				+ " different of SEND_BET_TR or SEND_IN_TR");
	}
	if (getResponseRequired() & getManageResponses())
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Response to previous message required previously");

	if (getSendingChain())
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"sendLic required, because a chain is being sent");
	sendRu(theMessage, true, false);
}

/**
 * Sends the INITSELF RU using the RUI
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
private void sendInitSelf() throws DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	freeLuaCommon(common1); // At this point we don't need responses of previous commands. (allow garbage collection)

	getLuaCommon1().setlua_sid(new Long(getSessionId()));
	getLuaCommon1().setlua_data_ptr(getInitSelfPattern());
	getLuaCommon1().getlua_flag1().setsscp_norm(true);
	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	bindRespondedPositively = false;
	write(getLuaCommon1());
	setSessionStatus("ESTABLISHING");
}

/**
 * Send a Last in Chain message formatted from the context.
 *
 * @param aContext The context holding the data
 * @param aFormat The format used to build the message
 * @exception com.ibm.dse.base.DSEException This exception is thrown when an instance  is not able to handle an object for some reason (e.g. When no conversion exists for this instance to handle an object).
 */
@Override
public void sendLic(Context aContext, FormatElement aFormat) throws DSEException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendLIC(Context,Format)");
	try {
		String messageToSend =
			aFormat.format(aContext);
		sendLic(messageToSend);
	} catch (DSELu0InvalidRequestException dsee) {
		throw dsee;
	} catch (DSELu0InternalErrorException dsee) {
		throw dsee;
	} catch (DSEException dsee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + dsee);
	}
}

/**
 * Send a Last in Chain message.
 *
 * @param aContext  A Context object
 * @param formatName  It is the formatName
 * @exception com.ibm.dse.base.DSEException This exception is thrown when an instance  is not able to handle an object for some reason (e.g. When no conversion exists for this instance to handle an object).
 */
public void sendLic(Context aContext, String formatName)
	throws
		com.ibm.dse.base.DSEException {
	Trace.trace(
		64,
		getLuName(),
		INFO
			+ "sendLic(Context, FormatName="
			+ formatName
			+ ")");
	try {
		sendLic(aContext, (FormatElement) FormatElement.readObject(formatName));
	} catch (IOException ioe) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + ioe);
	}
}

/**
 * Send a Last in Chain message.
 *
 * @param theMessage This is the String to send to the host
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
public void sendLic(String theMessage)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendLic: " + theMessage);

	if (!(getSendingChain()))
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"sendFic required, because a chain is not being sent");
	sendRu(theMessage, false, true);
};

/**
 * Send a Middle in Chain message.
 *
 * @param aContext a context object
 * @param aFormat The format used to build the message
 * @exception com.ibm.dse.base.DSEException This exception is thrown when an instance  is not able to handle an object for some reason (e.g. When no conversion exists for this instance to handle an object).
 */
@Override
public void sendMic(Context aContext, FormatElement aFormat)
	throws
		com.ibm.dse.base.DSEException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendMIC(Context,Format)");
	try {
		String messageToSend =
			aFormat.format(aContext );
		sendMic(messageToSend);
	} catch (DSELu0InvalidRequestException dsee) {
		throw dsee;
	} catch (DSELu0InternalErrorException dsee) {
		throw dsee;
	} catch (DSEException dsee) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + dsee);
	}
}

/**
 * Send a Middle in Chain message.
 *
 * @param aContext A context object
 * @param formatName It is the formatName
 * @exception com.ibm.dse.base.DSEException This exception is thrown when an instance  is not able to handle an object for some reason (e.g. When no conversion exists for this instance to handle an object).
 */
public void sendMic(Context aContext, String formatName)
	throws
		com.ibm.dse.base.DSEException {
	Trace.trace(
		64,
		getLuName(),
		INFO
			+ "sendMic(Context, FormatName="
			+ formatName
			+ ")");
	try {
		sendMic(aContext, (FormatElement) FormatElement.readObject(formatName));
	} catch (IOException ioe) {
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			"000000000000",
			"Exception: " + ioe);
	}
}

/**
 * Send a Middle in Chain message.
 *
 * @param theMessage This is the String to send to the host
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
public void sendMic(String theMessage)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendMic: " + theMessage);

	if (!(getSendingChain()))
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"sendFic required, because a chain is not being sent");
	sendRu(theMessage, false, false);
};

/**
 * Send negative response.
 *
 * @param theMessage The sense code to place in the negative response.
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
@Override
public void sendNegativeResponse(String theMessage) throws com.ibm.dse.services.comms.DSELu0InvalidRequestException, com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO + "sendNegativeResponse: " + theMessage);
	if (getSessionStatus().equals("RESET")
		|| (getSessionStatus()
			.equals("CLOSING"))
		|| (getSessionStatus()
			.equals("ESTABLISHING"))) {
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Incorrect status,"
				+ getSessionStatus()
				+ " -rsp not possible");
	};

	if (((getManageResponses()) & (!getResponseRequired()))
		| (!getManageResponses())) {
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Incorrect response required status,"
				+ getResponseRequired()
				+ " -rsp not possible");
	} else {
		common1 = getLastMessageReceived().toCommon(); //has to keep track of what was received
		if (getReceivingChain().equals("NORECEIVING"))
			{
			} else {
			setReceivingChain("DISCARDING");
		};
		writeNegativeResponse(theMessage, common2);

		if (getBracketStatus().equals("PENDINB"))
			setBracketStatus("BETB");
		else
			if (getBracketStatus().equals("PENDTERMR"))
			setBracketStatus("");
		signalListenThreadSem();
	}

}

/**
 * Send positive response.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
@Override
public void sendPositiveResponse()
	throws com.ibm.dse.services.comms.DSELu0InvalidRequestException, com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);

	if ((getSessionStatus().equals("RESET"))
		|| (getSessionStatus()
			.equals("CLOSING"))
		|| (getSessionStatus()
			.equals("ESTABLISHING"))) {
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Incorrect status ,"
				+ getSessionStatus()
				+ " +rsp not possible");
	};
	if (((getManageResponses()) & (!getResponseRequired()))
		| (!getManageResponses())) {
		throw new DSELu0InvalidRequestException(
			DSEException.critical,
			"000000000000",
			"Incorrect response required status, "
				+ getResponseRequired()
				+ " +rsp not possible");
	} else {
		writePositiveResponse(common2);
		if (getBracketStatus().equals("PENDINB")) {
			setBracketStatus("");
		} else
			if (getBracketStatus().equals("PENDTERMR")) {
			setBracketStatus("BETB");
		};
		signalListenThreadSem(); //To signal that ListenThread can read again
	}
}

/**
 * Send a ready to receive command to the host.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
@Override
public void sendReadyToReceive()
	throws DSELu0InvalidRequestException, com.ibm.dse.services.comms.DSELu0InternalErrorException {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	char[] readyToReceivePattern = { (char)0x05 };
	getLuaCommon1().setlua_data_ptr(readyToReceivePattern);
	getLuaCommon1().getlua_flag1().setlu_norm(true);

	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	getLuaCommon1().getlua_rh().setruc(
		'\u0002');

	write(getLuaCommon1());

}

/**
 * Creates an RU from the message string, and sends the created RU
 *
 * @param theMessage The data portion of the RU
 * @param fic True iff this RU is the first in a chain
 * @param lic True iff this RU is the last in a chain
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
private void sendRu(String theMessage, boolean fic, boolean lic)
	throws DSELu0InternalErrorException {
	traceIfSelected(
		getLuName(),
		INFO
			+ "sendRu: "
			+ theMessage
			+ ""
			+ fic
			+ ""
			+ lic);
	{
		synchronized (syncronizerSem) {
			getLastRuSent().setBeginChainIndicator(fic);
			getLastRuSent().setEndChainIndicator(lic);
			getLastRuSent().setData(theMessage);
			getLastRuSent().setFmhIncluded(getFmhHeaderSent());

			getLastRuSent().setBeginBracketIndicator(
				needsBeginBracketIndicator(getLastRuSent()));
			getLastRuSent().setEndBracketIndicator(
				needsEndBracketIndicator(getLastRuSent()));
			getLastRuSent().setCdi(needsCdi(getLastRuSent()));
			getLastRuSent().setMessageToLu(getMessageToLu());
			getLastRuSent().setResponseModeIndicatorFromBind(
				getBind(),
				getDefiniteResponseSolicited());
			updateSStatus(getLastRuSent());
			common1 = getLastRuSent().toCommon();
			common1.setlua_sid(new Long(getSessionId()));
			common1.setlua_data_ptr(theMessage);
			write(common1);
		}
	}
}

/**
 * Sends the TERMSELF command for initiating a session shutdown using the RUI
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException
 */
private void sendTermSelf() throws DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	freeLuaCommon(common1); // At this point we don't need responses of previous commands. (allow garbage collection)

	getLuaCommon1().setlua_sid(new Long(getSessionId()));
	getLuaCommon1().setlua_data_ptr(getTermSelfPattern());
	getLuaCommon1().getlua_flag1().setsscp_norm(true);
	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	write(getLuaCommon1());
}

/**
 * Set the AutomaticSessionEstablishment.
 *
 * @param automaticSessionEstablishment boolean
 */
@Override
public void setAutomaticSessionEstablishment(boolean automaticSessionEstablishment) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setAutomaticSessionEstablishment "
			+ automaticSessionEstablishment);
	fieldAutomaticSessionEstablishment = automaticSessionEstablishment;
}

/**
 * Set the BIDManaged.
 *
 * @param BIDManaged boolean
 */
@Override
public void setBIDManaged(boolean BIDManaged) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setBIDManaged " + BIDManaged);
	fieldBIDManaged = BIDManaged;
}

/**
 * Stores the BIND data received in the second Lua Common into the Lu0Bind object.
 */
public void setBind() {
	traceIfSelected(
		getLuName(),
		INFO
			+ "setBIND "
			+ (Object) common2.getlua_data_ptr().toCharArray());
	getBind().setBind(common2.getlua_data_ptr().toCharArray());
}

private void setBracketStatus(String bracketStatus) {
	traceIfSelected(
		getLuName(),
		INFO + "setBracketStatus " + bracketStatus);

	if ((getBind() != null)
		&& (bracketStatus.equalsIgnoreCase("BETB"))) {
		if (getBind().isHdxResetStateSend()) {
			setSessionStatus("");
		} else {
			setSessionStatus("RECEIVE");
		};
	};

	fieldBracketStatus = bracketStatus;
}

/**
 * Set the Chaining.
 *
 * @param chaining boolean
 */
@Override
public void setChaining(boolean chaining) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setChaining " + chaining);
	fieldChaining = chaining;
}

/**
 * Set the CloseIssued.
 *
 * @param closeIssued boolean
 */
protected synchronized void setCloseIssued(boolean closeIssued) {
	traceIfSelected(
		getLuName(),
		INFO + "setCloseIssued " + closeIssued);
	fieldCloseIssued = closeIssued;
}

/**
 * Set the Compression.
 *
 * @param compression boolean
 */
@Override
public void setCompression(boolean compression) {
	fieldCompression = compression;
}

/**
 * Set the DataReadySem.
 *
 * @param dataReadySem Semaphore
 */
public void setDataReadySem(Semaphore dataReadySem) {
	fieldDataReadySem = dataReadySem;
}

/**
 * Set the DefaultCodeSet.
 *
 * @param defaultCodeSet String
 */
@Override
public void setDefaultCodeSet(String defaultCodeSet) {
	fieldDefaultCodeSet = defaultCodeSet;
}

/**
 * Set the DefiniteResponseSolicited.
 *
 * @param definiteResponseSolicited boolean
 */
@Override
public void setDefiniteResponseSolicited(boolean definiteResponseSolicited) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setDefiniteResponseSolicited "
			+ definiteResponseSolicited);
	fieldDefiniteResponseSolicited = definiteResponseSolicited;
}

/**
 * Set the EndBracketSent.
 *
 * @param endBracketSent boolean
 */
@Override
public void setEndBracketSent(boolean endBracketSent) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setEndBracketSent "
			+ endBracketSent);
	fieldEndBracketSent = endBracketSent;
}

/**
 * Special method to modify the establishSessionCounter. Negative values are stored as -1.
 *
 * @param establishSessionCounter int
 */
private void setEstablishSessionCounter(int establishSessionCounter) {
	if (establishSessionCounter < 0) {
		fieldEstablishSessionCounter = -1;
	} else {
		fieldEstablishSessionCounter = establishSessionCounter;
	}
}

/**
 * Set the EstablishSessionRetries.
 *
 * @param establishSessionRetries int
 */
@Override
public void setEstablishSessionRetries(int establishSessionRetries) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setEstablishSessionRetries "
			+ establishSessionRetries);
	fieldEstablishSessionRetries = establishSessionRetries;
}

/**
 * Set the FmhHeaderSent.
 *
 * @param fmhHeaderSent boolean
 */
@Override
public void setFmhHeaderSent(boolean fmhHeaderSent) {
	Trace.trace(
		64,
		getLuName(),
		"Information  - setFmhHeaderSent " + fmhHeaderSent);
	this.fieldFmhHeaderSent = fmhHeaderSent;
}

/**
 * Set the FmhIncluded.
 *
 * @param fmhIncluded boolean
 */
@Override
public void setFmhIncluded(boolean fmhIncluded) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setFmhIncluded " + fmhIncluded);
	this.fieldFmhIncluded = fmhIncluded;
}

/**
 * Set the HostApplicationName.
 *
 * @param hostApplicationName String
 */
@Override
public void setHostApplicationName(String hostApplicationName) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setHostApplicationName "
			+ hostApplicationName);
	fieldHostApplicationName = hostApplicationName;
}

/**
 * Set the inUse to a boolean value, which can be later retrieved by getInUse().
 *
 * @param anuse true iff the lu0 session should be treated as in use
 */
@Override
public void setInUse(boolean anuse) {
	this.inUse = anuse;
} // setInUse

/**
 * Set the LastMessageReceived.
 *
 * @param lastMessageReceived Lu0Message
 */
public void setLastMessageReceived(Lu0Message lastMessageReceived) {
	traceIfSelected(
		getLuName(),
		INFO + "setLastMessageReceived " + lastMessageReceived);
	fieldLastMessageReceived = lastMessageReceived;
}

private static void unused0135() {
}

private static void unused0136() {
}

private static void unused0153() {
}

private static void unused0174() {
}

/**
 * Sets the Message RU data and all affiliated flags from the buffer data.
 */
public void setLastMessageReceivedData() {
	traceIfSelected(getLuName(), INFO);

	byte[] dataByteArray = new byte[1];
	try {
		dataByteArray = getLastRuReceived().getData().getBytes("8859_1");
	} catch (java.io.UnsupportedEncodingException e) {
		Trace.trace(
			64,
			getLuName(),
			"Error - UnsupportedEncodingException for codepage 8859_1");
	}

	String tempString = getLastRuReceived().getData(); //If FMH7 is not removed

	int fmhLength;
	if (getLastRuReceived().getFmhIncluded()) {
		if (getFmhIncluded())
			getLastMessageReceived().setFmhIncluded(true); //Keep FMH in data
		else {
			fmhLength = Array.getInt(dataByteArray, 0);
			if ((dataByteArray[1] & 0x80) != 0)
				fmhLength += dataByteArray[fmhLength];
			tempString =
				getLastRuReceived().getData().substring(
					fmhLength,
					getLastRuReceived().getData().length());
			getLastMessageReceived().setFmhIncluded(false);
		}
	} else //FMH7 was not included
		{
		getLastMessageReceived().setFmhIncluded(false);
	}

	if (getChaining() & !getLastRuReceived().getBeginChainIndicator())
		getLastMessageReceived().addData(tempString);
		else
		getLastMessageReceived().setData(tempString);

}

/**
 * Set the LastRuReceived.
 *
 * @param lastRuReceived Lu0Message
 */
public void setLastRuReceived(Lu0Message lastRuReceived) {
	fieldLastRuReceived = lastRuReceived;
}

/**
 * Set the LastRuSent.
 *
 * @param lastRuSent Lu0Message
 */
public void setLastRuSent(Lu0Message lastRuSent) {
	fieldLastRuSent = lastRuSent;
}

/**
 * Set the LastSense.
 *
 * @param lastSense String
 */
@Override
public void setLastSense(String lastSense) {
	fieldLastSense = lastSense;
}

/**
 * Set the ListenThreadSem.
 *
 * @param listenThreadSem Semaphore
 */
public void setListenThreadSem(Semaphore listenThreadSem) {
	fieldListenThreadSem = listenThreadSem;
}

/**
 * Set the LuName.
 *
 * @param luName String
 */
@Override
public void setLuName(String luName) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setLuName " + luName);
	fieldLuName = luName;
}

/**
 * Set the ManageResponses.
 *
 * @param manageResponses boolean
 */
@Override
public void setManageResponses(boolean manageResponses) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setManageResponses "
			+ manageResponses);
	fieldManageResponses = manageResponses;
}

/**
 * Set the MessageToLu.
 *
 * @param messageToLu boolean
 */
@Override
public void setMessageToLu(boolean messageToLu) {
	traceIfSelected(
		getLuName(),
		INFO + "setMessageToLu " + messageToLu);
	fieldMessageToLu = messageToLu;
}

/**
 * Set the OpenIssued.
 *
 * @param openIssued boolean
 */
protected synchronized void setOpenIssued(boolean openIssued) {
	fieldOpenIssued = openIssued;
}

/**
 * Set the ReceivingChain.
 *
 * @param receivingChain String
 */
@Override
public void setReceivingChain(String receivingChain) {
	traceIfSelected(
		getLuName(),
		INFO + "setReceivingChain " + receivingChain);
	fieldReceivingChain = receivingChain;
}

/**
 * Set the ResponsePendingToReceive.
 *
 * @param responsePendingToReceive boolean
 */
public void setResponsePendingToReceive(boolean responsePendingToReceive) {
	traceIfSelected(
		getLuName(),
		INFO
			+ "setResponsePendingToReceive "
			+ responsePendingToReceive);
	fieldResponsePendingToReceive = responsePendingToReceive;
}

/**
 * Set the ResponseRequired.
 *
 * @param responseRequired boolean
 */
@Override
public void setResponseRequired(boolean responseRequired) {
	traceIfSelected(
		getLuName(),
		INFO + "setResponseRequired " + responseRequired);
	fieldResponseRequired = responseRequired;
}

/**
 * Set the SendingChain.
 *
 * @param sendingChain boolean
 */
public void setSendingChain(boolean sendingChain) {
	fieldSendingChain = sendingChain;
}

/**
 * Set the SeqNumber.
 *
 * @param seqNumber String
 */
public void setSeqNumber(String seqNumber) {
	fieldSeqNumber = seqNumber;
}

/**
 * Set the SessionId.
 *
 * @param sessionId String
 */
@Override
public void setSessionId(String sessionId) {
	traceIfSelected(
		getLuName(),
		INFO + "setSessionId " + sessionId);
	fieldSessionId = sessionId;
}

/**
 * Sets the session status to a fixed value.
 */
@Override
public synchronized void setSessionStatus(String sessionStatus) {
	Trace.trace(
		64,
		getLuName(),
		INFO + "setSessionStatus "
			+ sessionStatus);
	fieldSessionStatus = sessionStatus;
}

/**
 * Set the SynchronousMode.
 *
 * @param synchronousMode boolean
 */
@Override
public void setSynchronousMode(boolean synchronousMode) {
	boolean oldValue = fieldSynchronousMode;
	fieldSynchronousMode = synchronousMode;
}

/**
 * Set the TermIssued.
 *
 * @param termIssued boolean
 */
protected synchronized void setTermIssued(boolean termIssued) {
	fieldTermIssued = termIssued;
}

/**
 * Set the TimeBetweenRetries (given in seconds, stored in milliseconds).
 *
 * @param timeBetweenRetries int
 */
@Override
public void setTimeBetweenRetries(int timeBetweenRetries) {
	if (timeBetweenRetries < 0) {
		fieldTimeBetweenRetries = 0;
	} else {
		fieldTimeBetweenRetries = timeBetweenRetries * 1000;
	};
	Trace.trace(
		64,
		getLuName(),
		INFO
			+ "setTimeBetweenRetries "
			+ fieldTimeBetweenRetries);
}

/**
 * Signal the listen thread and let the listen thread continue to read. This is used in all of the paths when either a message processing has been done (i.e. sendNegResp) or when multiple message are received from the same chain
 */
private void signalListenThreadSem() {
	traceIfSelected(getLuName(), INFO + "signalListenThreadSem ");
	if (!getListenThreadSem().hasSignals()) {
		getListenThreadSem().signalOn();
	};
}

/**
 * Start the LISTEN connection listening thread.
 */
private void start() {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	isListenThreadAlive = true;
	listenThread = new Thread(this, "Listen");
	listenThread.setPriority(1);
	listenThread.start();
}

/**
 * Stops the connection listening thread.
 */
private void stop() {
	Trace.trace(
		64,
		getLuName(),
		INFO);
	isListenThreadAlive = false;
}

@Override
public void stopHandlingEvent(
	String aEventName,
	String aHandlerName,
	Context aContext)
	throws com.ibm.dse.base.DSEHandlerNotFoundException, com.ibm.dse.base.DSEInvalidArgumentException {

}

/**
 * @param aEventName java.lang.String
 * @param aHandlerName java.lang.String
 * @param aContext com.ibm.dse.base.Context
 * @param aParameter java.lang.String
 */
@Override
public void stopHandlingEvent(
	String aEventName,
	String aHandlerName,
	Context aContext,
	String aParameter)
	throws DSEHandlerNotFoundException, DSEInvalidArgumentException {

}

/**
 * Terminates this Lu0Session. Note : This invokes the RUITerm
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
@Override
public void terminate() throws DSELu0InternalErrorException {
	Trace.trace(64,
			getLuName(), INFO);

	setTermIssued(true);
	if (common1 != null) {
		RUI_term(getLuaCommon1());
		stop();
		if (getLuaCommon1().getlua_prim_rc() != 0) {
			Trace.trace(
				64,
				getLuName(),
				"Error - Java-> RUI_term Quit from LUA conversation due to an error. Ab-ended"
					+ concadenatedRC(common1));
			throw new DSELu0InternalErrorException(
				DSEException.critical,
				concadenatedRC(common1),
				"Term error, check configuration"
					+ concadenatedRC(common1));
		} else {
			Trace.trace(
				64,
				getLuName(),
				INFO
					+ "Java-> RUI_term interface closed with no errors.");
			freeLuaCommon(getLuaCommon1());
		};
	};
} 

/**
 * Override the toString method, returns a String representation of Lu0SnaSession.
 *
 * @return String
 */
@Override
public String toString() {
	String s = "<Lu0Session ";
	if ((getName() != null) && (getName().length() > 0))
		s += getName() + " ";
	if ((getLuName() != null) && (getLuName().length() > 0))
		s += "luName=" + getLuName() + " ";
	if ((getHostApplicationName() != null)
		&& (getHostApplicationName().length() > 0))
		s += "hostApplicationName=" + getHostApplicationName() + " ";
	if (getBIDManaged())
		s += "BIDManaged=enabled ";
	if (getManageResponses())
		s += "manageResponses=enabled ";
	if (getFmhHeaderSent())
		s += "fmhHeaderSent=enabled ";
	if (!getMessageToLu())
		s += "messageToLu=disabled ";
	if (getChaining())
		s += "chaining=enabled ";
	if (getFmhIncluded())
		s += "fmhIncluded=enabled ";
	if (getEndBracketSent())
		s += "endBracketSent=enabled ";
	if (getAutomaticSessionEstablishment())
		s += "automaticSessionEstablishment=enabled ";
	if (getDefiniteResponseSolicited())
		s += "definiteResponseSolicited=enabled ";
	if (getSynchronousMode())
		s += "synchronousMode=enabled ";
	if (getCompression())
		s += "compression=enabled ";
	if (getEstablishSessionRetries() != 0)
		s += "establishSessionRetries="
			+ getEstablishSessionRetries()
			+ " ";
	if (getTimeBetweenRetries() != 0)
		s += "timeBetweenRetries=" + getTimeBetweenRetries() + " ";
	if (!getDefaultCodeSet().equals(""))
		s += "defaultCodeSet=" + getDefaultCodeSet() + " ";
	s += ">";
	return s;

}

/**
 * if traceSelected is true then trace the message with the node's name
 *
 * @param aName node's name
 * @param aMessage message you want to trace in the case traceSelected is true
 */
private void traceIfSelected(String aName, String aMessage) {
	if (traceSelected)
		Trace.trace(64,
			aName, aMessage);
} // traceIfSelected

/**
 * Updates the receiving chain, session status, response required flag and bracket status from the last RU received.
 */
private boolean updateRStatus() {
	traceIfSelected(getLuName(), INFO);
	boolean rc = true;
	//Update session status
	if (getLastRuReceived().getBeginChainIndicator()) {
		if (getLastRuReceived().getBeginBracketIndicator()) {
			setReceivingChain("UNSOLICITED");
		} else {
			setReceivingChain("SOLICITED");
		}
		if (getLastRuReceived().getCdi()) {
			setSessionStatus("SEND_IN_TR");
		};
		if (getLastRuReceived().getEndBracketIndicator()) {
			setSessionStatus("");
		};
	};
	if (getLastRuReceived().getEndChainIndicator()) {
		setReceivingChain("NORECEIVING");
		if (getLastRuReceived().isDefiniteResponse()) {
			setResponseRequired(true);
		} else {
			setResponseRequired(false);
		};
	};
	//Update bracket status
	if (getLastRuReceived().getBeginChainIndicator()) {
		if ((getLastRuReceived().getBeginBracketIndicator())
			& (!getLastRuReceived().getEndBracketIndicator())) {
			if ((getBracketStatus().equals("BETB"))
				| (getBracketStatus().equals("PENDBB"))) {
				// There cannot be two starts.
				setBracketStatus("PENDINB");
			}
		} else
			if (getLastRuReceived().getEndBracketIndicator()) {
			if (getBind().isUnconditionalBracketTermination()) {
				setBracketStatus("BETB");
			} else
				if	(
				(getLastRuReceived().isDefiniteResponse())
					& !(getLastRuReceived().getBeginBracketIndicator())) {
				setBracketStatus("PENDTERMR");
			} else {
				setBracketStatus("BETB");
			}
		}
	};

	return rc;
}

/**
 * Updates the session status, bracket status, sending chain and response pending flags for an RU about to be sent.
 */
private void updateSStatus(Lu0Message aLu0Message) {
	traceIfSelected(getLuName(), INFO);

	//Update session status
	if (aLu0Message.getBeginChainIndicator()) {
		setBracketStatus("");
		if (aLu0Message.getCdi()) {
			setSessionStatus("RECEIVE");
		} else {
			setSessionStatus("SEND_IN_TR");
		};
	};
	//Update bracket status when endBracket indicator is set
	if (aLu0Message.getEndBracketIndicator()) {
		if (getBind().isUnconditionalBracketTermination()) {
			setBracketStatus("BETB");
		} else
			if (aLu0Message.isDefiniteResponse()) {
			setBracketStatus("PENDTERMS");
		} else {
			setBracketStatus("BETB");
		}
	}
	this.setSendingChain(!(aLu0Message.getEndChainIndicator()));
	if (aLu0Message.getBeginChainIndicator()) {
		setResponsePendingToReceive(false);
	};

	if (aLu0Message.getEndChainIndicator()) {
		setResponsePendingToReceive(true);
	};

	if (aLu0Message.getCdi()) {
		setSessionStatus("RECEIVE");
	};
}

/**
 * Calls the RUIWrite
 *
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
public void write(LuaCommon aLuaCommon) throws DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	aLuaCommon.setlua_max_length(0); // max_length= 0 indicates no read.
	aLuaCommon.getlua_th().setsnf(getSeqNumber());

	RUI_write(aLuaCommon);

	if (aLuaCommon.getlua_prim_rc() == 0) {
		traceIfSelected(
			getLuName(),
			INFO
				+ "Java-> RUI_write interface closed with no errors.");
	} else {
		Trace.trace(
			64,
			getLuName(),
			"Error - Java-> RUI_write Quit from LUA conversation due to an error. Ab-ended"
				+ concadenatedRC(aLuaCommon));
		throw new DSELu0InternalErrorException(
			DSEException.critical,
			concadenatedRC(aLuaCommon),
			"Write error, check CS error" + concadenatedRC(aLuaCommon));
	};
}

/**
 * Builds and sends a negative response carrying the given sense code.
 *
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
private void writeNegativeResponse(String aSense, LuaCommon aLuaCommon)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	setResponseRequired(false); //Is sending the Response, then there is no further response required.

	aLuaCommon.setlua_data_ptr(aSense);
	aLuaCommon.setlua_data_length(aSense.length());

	LuaRH temprh = new LuaRH();

	temprh.seteci(true);
	temprh.setrri(true);
	temprh.setbci(true);
	temprh.setri(true); // Set as Negative response

	aLuaCommon.setlua_rh(temprh);

	write(aLuaCommon);
}

/**
 * Builds and sends a positive response.
 *
 * @param aLuaCommon The Lua Common used to send the response
 * @exception com.ibm.dse.services.comms.DSELu0InvalidRequestException The exception is thrown whenever a method is called when the Lu0Session is not in a valid state for the method.
 * @exception com.ibm.dse.services.comms.DSELu0InternalErrorException The exception is thrown whenever an unexpected condition occurs internally to the LU0 wrapper
 */
private void writePositiveResponse(LuaCommon aLuaCommon)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	setResponseRequired(false); //Is sending the Response, then there is no further response required.
	aLuaCommon.setlua_data_length(0); //Positive Response has no data

	LuaRH temprh = new LuaRH();
	temprh.seteci(true);
	temprh.setrri(true);
	temprh.setbci(true);
	aLuaCommon.setlua_rh(temprh);

	write(aLuaCommon);
}

private void writePositiveResponse(LuaCommon aLuaCommon, char[] aData)
	throws
		DSELu0InvalidRequestException,
		DSELu0InternalErrorException {
	traceIfSelected(getLuName(), INFO);

	setResponseRequired(false); //Is sending the Response, then there is no further response required.
	aLuaCommon.setlua_data_length(0);

	LuaRH temprh = new LuaRH();
	temprh.seteci(true);
	temprh.setrri(true);
	temprh.setbci(true);
	aLuaCommon.setlua_rh(temprh);
	aLuaCommon.setlua_data_ptr(aData);
	write(aLuaCommon);
};
}
