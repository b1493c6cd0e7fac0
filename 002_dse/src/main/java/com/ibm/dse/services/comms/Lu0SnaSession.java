package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;

public class Lu0SnaSession extends com.ibm.dse.base.Service implements Lu0SnaSessionService, java.lang.Runnable, com.ibm.dse.base.Handler
{
private static final String COPYRIGHT="Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems Corp ";
public static final java.lang.String COMPID = "";
/** 
 * If true, the application sends the responses itself
 */
private boolean fieldManageResponses = false;
/** 
 * If true, the messages sent are flagged as going to the LU
 */
private boolean fieldMessageToLu = true;
/** 
 * If true, the session sends an end bracket
 */
private boolean fieldEndBracketSent = false;
/** 
 * If true, the session chains exchanges
 */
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
private boolean inUse = false;
private int fieldTimeBetweenRetries = 60000;
private int fieldEstablishSessionCounter = 0;
private int fieldEstablishSessionRetries = 0;
private int fieldEstablishTimeout = 60000;
private char[] NSPE = {};
private java.lang.String fieldHostApplicationName = "";
private java.lang.String fieldSessionId = "";
private java.lang.String fieldLuName = "";
private java.lang.String fieldReceivingChain = "NORECEIVING";
private java.lang.String fieldBracketStatus = "";
private java.lang.String fieldSessionStatus = "RESET";
private java.lang.String fieldLastSense = "";
private java.lang.String fieldSeqNumber = "";
private java.lang.String fieldDefaultCodeSet = "";
private java.lang.String INFO = "Information - ";
private java.lang.String ESTABLISH_SESSION = " -ESTB-";
/** 
 * The BIND received from the host
 */
private Lu0Bind fieldBind = null;
private Lu0Message fieldLastMessageReceived = null;
private Lu0Message fieldLastRuReceived = null;
private Lu0Message fieldLastRuSent = null;
private LuaCommon common1;
private LuaCommon common2;
private java.lang.Thread listenThread;
private Lu0EstablishSessionThread establishSessionThread = null;
/** 
 * Used by the listening thread to signal that data has arrived
 */
private com.ibm.dse.base.Semaphore fieldDataReadySem = null;
/** 
 * ListenSem semaphore
 */
private com.ibm.dse.base.Semaphore fieldListenThreadSem = null;
/** 
 * establish semaphore
 */
public com.ibm.dse.base.Semaphore establishSem = new com.ibm.dse.base.Semaphore();
/** 
 * sessionDown semaphore
 */
public com.ibm.dse.base.Semaphore sessionDownSem = new com.ibm.dse.base.Semaphore();
private Object syncronizerSem = new Object();
/** 
 * Synchronize the open and close functions
 */
private Object openCloseSem = new Object();
private boolean bindRespondedPositively;
/**  
 * PropertyChangeSupport mechanism
 */
protected transient java.beans.PropertyChangeSupport propertyChange =
	new java.beans.PropertyChangeSupport(this);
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
/** 
 * Constant to indicate the begin of a BID call
 */
static final String RUIBIDBEGIN = "RUI BID call begin";
/** 
 * Constant to indicate the end of a BID call
 */
static final String RUIBIDENDOK = "";
/** 
 * Constant to indicate the end of a BID call with error
 */
static final String RUIBIDENDER = "RUI BID call end with error : ";
/** 
 * Constant to indicate the begin of a WRITE call
 */
static final String RUIWRITEBEGIN = "RUI WRITE call begin";
/** 
 * Constant to indicate the end of a WRITE call
 */
static final String RUIWRITEENDOK = "RUI WRITE call end OK";
/** 
 * Constant to indicate the end of a WRITE call with error
 */
static final String RUIWRITEENDER = "RUI WRITE call end with error : ";
/** 
 * Constant to indicate the begin of a READ call
 */
static final String RUIREADBEGIN = "RUI READ call begin";
/** 
 * Constant to indicate the end of a READ call
 */
static final String RUIREADENDOK = "RUI READ call end OK";
/** 
 * Constant to indicate the end of a READ call with error
 */
static final String RUIREADENDER = "RUI READ call end with error : ";
/** 
 * Constant to indicate the begin of a INIT call
 */
static final String RUIINITBEGIN = "RUI INIT call begin";
/** 
 * Constant to indicate the end of a INIT call
 */
static final String RUIINITENDOK = "RUI INIT call end OK";
/** 
 * Constant to indicate the end of a INIT call with error
 */
static final String RUIINITENDER = "RUI INIT call end with error : ";
/** 
 * Constant to indicate the begin of a TERM call
 */
static final String RUITERMBEGIN = "RUI TERM call begin";
/** 
 * Constant to indicate the end of a TERM call
 */
static final String RUITERMENDOK = "RUI TERM call end OK";
/** 
 * Constant to indicate the end of a TERM call with error
 */
static final String RUITERMENDER = "RUI TERM call end with error : ";
/** <b>The class constructor</b> */
public Lu0SnaSession()
{
	super();
}
/** <b>The class constructor</b> */
public Lu0SnaSession(String componentName) throws java.io.IOException
{
	super(componentName);
}
/** Add a listener to the BIDReceived list.
  */
public void addBIDReceivedListener(BIDReceivedListener l)
{
	aBIDReceivedListener = BIDReceivedEventMulticaster.add(aBIDReceivedListener, l);
}
/** Add a listener to the MessageCancelled list.
  */
public void addMessageCancelledListener(MessageCancelledListener l)
{
	aMessageCancelledListener = MessageCancelledEventMulticaster.add(aMessageCancelledListener, l);
}
/** Add a listener to the message list.
  */
public void addMessageListener(MessageListener l)
{
	aMessageListener = MessageEventMulticaster.add(aMessageListener, l);
}
/** Add a listener to the NegativeResponse list.
  */
public void addNegativeResponseListener(NegativeResponseListener l)
{
	aNegativeResponseListener = NegativeResponseEventMulticaster.add(aNegativeResponseListener, l);
}
/** Add a listener to the PositiveResponse list.
  */
public void addPositiveResponseListener(PositiveResponseListener l)
{
	aPositiveResponseListener = PositiveResponseEventMulticaster.add(aPositiveResponseListener, l);
}
/** Add a listener to the PropertyChange list.
  */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener l)
{
	getPropertyChange().addPropertyChangeListener(l);
}
/** Add a listener to the SessionClosed list.
  */
public void addSessionClosedListener(SessionClosedListener l)
{
	aSessionClosedListener = SessionClosedEventMulticaster.add(aSessionClosedListener, l);
}
/** Add a listener to the SessionDown list.
  */
public void addSessionDownListener(SessionDownListener l)
{
	aSessionDownListener = SessionDownEventMulticaster.add(aSessionDownListener, l);
}
/** Add a listener to the SessionEstablished list.
  */
public void addSessionEstablishedListener(SessionEstablishedListener l)
{
	aSessionEstablishedListener = SessionEstablishedEventMulticaster.add(aSessionEstablishedListener, l);
}
/** Add a listener to the SessionNotEstablished list.
  */
public void addSessionNotEstablishedListener(SessionNotEstablishedListener l)
{
	aSessionNotEstablishedListener = SessionNotEstablishedEventMulticaster.add(aSessionNotEstablishedListener, l);
}
/** Add a listener to the UnsolicitedMessageCancelled list.
  */
public void addUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener l)
{
	aUnsolicitedMessageCancelledListener = UnsolicitedMessageCancelledEventMulticaster.add(aUnsolicitedMessageCancelledListener, l);
}
/** Add a listener to the UnsolicitedMessage list.
  */
public void addUnsolicitedMessageListener(UnsolicitedMessageListener l)
{
	aUnsolicitedMessageListener = UnsolicitedMessageEventMulticaster.add(aUnsolicitedMessageListener, l);
}
/**
 * The send BID must be executed to wait for incoming DATA from the host
 *
 * @exception DSELu0InternalErrorException If the RUI_bid method fails
 */
private void bid() throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(), RUIBIDBEGIN);
	}

	RUI_bid(getLuaCommon2());

	if (getLuaCommon2().getlua_prim_rc() == 0)
	{
		getLuaCommon2().flag2toflag1();

		if (Trace.doTrace("",512,2) )
		{
			Trace.trace("",512,2,getLuName(), RUIBIDENDOK);
		}
	}
	else
		if(getTermIssued() && getLuaCommon2().getlua_prim_rc() == 8448) // Term Issued
		{
			if (Trace.doTrace("",512,2) )
			{
				Trace.trace("",512,2,getLuName(), RUIBIDENDER + concadenatedRC(common2));
			}

		}
		else
		{
			if (Trace.doTrace("",512,2) )
			{
				Trace.trace("",512,2,getLuName(), RUIBIDENDER + concadenatedRC(common2));
			}

			throw new DSELu0InternalErrorException(DSEException.critical,concadenatedRC(common2),"Bid error, check CS return code " + concadenatedRC(common2));
		}
}
/**
 * ccClose
 * closes the session
 *
 * @exception DSECCException
 */
public void ccClose() throws DSECCException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"ccClose ");
	}

	try
	{
		closeSession();
	}
	catch (DSEException e)
	{
		throw new DSECCException(e.getSeverity(),e.getCode(),e.getMessage());
	}
}
/**
 * ccOpen
 * opens the LU0 session with the host
 *
 * @exception DSECCException
 */
public void ccOpen() throws DSECCException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"ccOpen ");
	}

	try
	{
		establishSession();
	}
	catch (DSEException e)
	{
		throw new DSECCException(e.getSeverity(),e.getCode(),e.getMessage());
	}
}
/** Receive data from a terminal with a timeout
  * @parm long timeout
  * @return CCMessage 
  */
public CCMessage ccReceiveData(long timeout) throws DSECCException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"ccReceiveData timeout : " + timeout);
	}

	CCMessage whatreceived = createWhatReceived();

	whatreceived.setDataSent(true);

	Lu0Message lastMessage = null;

	lastMessage = readWithTimeout(timeout);
	if (lastMessage != null)
	{
		if (lastMessage.getMessageType().equals("NEGATIVERESPONSE"))
		{
			whatreceived.setReceiveRC(1);
		}
		else
		{
			whatreceived.setReceiveRC(0);
		}
		whatreceived.setDataReceived(lastMessage.getData());
	}
	else
		whatreceived.setTimeout(true);
	return whatreceived;
}
/** Send a message to a terminal
  * @parm java.lang.String data
  * @return void 
 * @exception DSECCException Exception - Unrecoverable error to concil the communication
  */
public void ccSendData(String data) throws DSECCException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"ccSendData data : " + data);
	}

	try
	{
		send(data);
	}
	catch (DSEException e)
	{
		throw new DSECCException(e.getSeverity(),e.getCode(),e.getMessage());
	}
}
/** Combines send and receive transactions
  * @parm java.lang.String data
  * @parm long timeout
  * @return CCMessage 
  */
public CCMessage ccSendReceive(String data,long timeout) throws DSECCException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"ccSendReceive ");
	}

	CCMessage whatreceived = createWhatReceived();
	Lu0Message lastMessage = null;
	try{
		send(data);
		whatreceived.setDataSent(true);
		do
		{
			lastMessage = readWithTimeout(timeout);
			if (lastMessage != null)
			{
				if (whatreceived.getReceiveRC() == -1)
				{
					if (lastMessage.getMessageType().equals("NEGATIVERESPONSE"))
					{
						whatreceived.setReceiveRC(1);
					}
					else
						whatreceived.setReceiveRC(0);
				}
				if (whatreceived.getDataReceived() == null)
					whatreceived.setDataReceived(lastMessage.getData());
				else
					whatreceived.setDataReceived(whatreceived.getDataReceived()+lastMessage.getData());
			}
		}while((lastMessage != null) && (!lastMessage.getEndBracketIndicator()));
		if(lastMessage == null)
			whatreceived.setTimeout(true);
	}catch(DSEException e)
	{
		throw new DSECCException(e.getSeverity(),e.getCode(),e.getMessage())	;
	}

	return whatreceived;
}
/**
 * Check for the thread 
 *
 */
private void checkThread()
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName(), "checkThread ");
	}

	if (!listenThread.isAlive()) {
         start();
    }
}
/**
 * Close a session
 */
public void closeSession() throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"closeSession ");
	}

	synchronized (openCloseSem) {
		if (getSessionStatus().equals("RESET") || getSessionStatus().equals("CLOSING"))
		{
		}
		else
		{
			setCloseIssued(true);
			sendTermSelf();
		}
	}
}
/**
 * Extract the concadenated return code of the primary on a LUAB and secondary return codes
 *
 *
 * @return String The concadenated code
 */
private String concadenatedRC(LuaCommon mainCommon)
{
	return JavaExtensions.fillLeft(Integer.toHexString(mainCommon.getlua_prim_rc()),'0',4)+JavaExtensions.fillLeft(Long.toHexString(mainCommon.getlua_sec_rc()),'0',8);
}
/**
 * Create an instance of the WhatReceived object
 *
 * @return CCMessage The return data
 */
private CCMessage createWhatReceived()
{
	CCMessage whatreceived = new CCMessage();
	whatreceived.setDataSent(false);
	whatreceived.setTimeout(false);
	whatreceived.setDataReceived(null);
	whatreceived.setReceiveRC(-1);
	return whatreceived;
}
/**
 * To define what operation is to be performed on the object
 *
 *
 * @return Handler
 */
public Handler dispatchEvent(DSEEventObject event)
{
	if (event.getName().equals("sessionEstablished")) {
          /* reset the retry counter */
    	initializeCounter();
	} else {
   /* for all events other then sessionEstablished, wait between retries */
		if (getTermIssued())	
 			return null;
    	if (getEstablishSessionCounter() != getEstablishSessionRetries() || getEstablishSessionCounter() < 0) {
	    	try {
    	        Thread.sleep(getTimeBetweenRetries());
        	} catch (InterruptedException e) {
				if (Trace.doTrace("",512,8) )
				{
					Trace.trace("",512,8,getLuName(), "dispatchEvent exception: " + e);
				}
			}
        }
    	switch (getEstablishSessionCounter()) {
        	case -1: {
				if (Trace.doTrace("",256,2) )
				{
					Trace.trace("",256,2,getLuName(), "dispatchEvent Counter < 0");
				}

 				break;
        	}
	        default: {
	            setEstablishSessionCounter(getEstablishSessionCounter() - 1);
				if (Trace.doTrace("",256,2) )
				{
					Trace.trace("",256,2,getLuName(), "dispatchEvent Counter = " + getEstablishSessionCounter());
				}

        	}	
    	}
	}
	return this;
}
/**
 * To establish a session
 */
public void establishSession() throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"establishSession ");
	}

	if (getSessionId().equals("")) 
	{
		try
		{
			init();
			myEstablish();
		}
		catch (DSEException e)
		{
				setSessionId("");
				throw new DSELu0InternalErrorException(e.getSeverity(),e.getCode(),e.getMessage());
		}
	}
	else
	{
		myEstablish();	
	}		
}
/**
 * To establish a session, waiting up to the given timeout
 *
 * @parm int timeout. 
 */
public void establishSession(int timeout) throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(), "establishSession (timeout): " + timeout );
	}

	establishSem.clearSignal();
	establishSession();
	establishSem.waitOn(timeout);
	if (establishSem.hasTimedOut() && getSessionStatus().equals("ESTABLISHING")) 
	{
		myTerminate();
		setSessionId("");
   		throw new DSELu0InternalErrorException(DSEException.critical,"00000000","Session Establishment Timeout");
	}				
}
/**
 * Fires a BIDReceived event to all registered listeners
 */
protected void fireBIDReceived(BIDReceivedEvent evt)
{
	if (aBIDReceivedListener  == null) {
		return;
	} else {
		aBIDReceivedListener.BIDReceived(evt);
	}
}
public void fireMessage(MessageEvent evt)
{
	if (aMessageListener  == null) {
		return;
	} else {
		aMessageListener.message(evt);
	}
}
/**
 * Fires a MessageCancelled event to all registered listeners
 */
protected void fireMessageCancelled(MessageCancelledEvent evt)
{
	if (aMessageCancelledListener  == null) {
		return;
	} else {
		aMessageCancelledListener.messageCancelled(evt);
	}
}
/**
 * Fires a NegativeResponse event to all registered listeners
 */
protected void fireNegativeResponse(NegativeResponseEvent evt)
{
	if (aNegativeResponseListener  == null) {
		return;
	} else {
		aNegativeResponseListener.negativeResponse(evt);
	}
}
/**
 * Fires a PositiveResponse event to all registered listeners
 */
protected void firePositiveResponse(PositiveResponseEvent evt)
{
	if (aPositiveResponseListener  == null) {
		return;
	} else {
		aPositiveResponseListener.positiveResponse(evt);
	}
}
/**  
 * Send a PropertyChangeEvent to all registered listeners
 */
public void firePropertyChange(String propertyName,Object oldValue,Object newValue)
{
	getPropertyChange().firePropertyChange(propertyName,oldValue,newValue);
}
/**
 * Fires a SessionClosed event to all registered listeners
 */
protected void fireSessionClosed(SessionClosedEvent evt)
{
	if (aSessionClosedListener  == null) {
		return;
	} else {
		aSessionClosedListener.sessionClosed(evt);
	}
}
/**
 * Fires a SessionDown event to all registered listeners
 */
protected void fireSessionDown(SessionDownEvent evt)
{
	if (aSessionDownListener  == null) {
		return;
	} else {
		aSessionDownListener.sessionDown(evt);
	}
}
/**
 * Fires a SessionEstablished event to all registered listeners
 */
protected void fireSessionEstablished(SessionEstablishedEvent evt)
{
	if (aSessionEstablishedListener  == null) {
		return;
	} else {
		aSessionEstablishedListener.sessionEstablished(evt);
	}
}
/**
 * Fires a SessionNotEstablished event to all registered listeners
 */
protected void fireSessionNotEstablished(SessionNotEstablishedEvent evt)
{
	if (aSessionNotEstablishedListener  == null) {
		return;
	} else {
		aSessionNotEstablishedListener.sessionNotEstablished(evt);
	}
}
/**
 * Fires a UnsolicitedMessage event to all registered listeners
 */
protected void fireUnsolicitedMessage(UnsolicitedMessageEvent evt)
{
	if (aUnsolicitedMessageListener  == null) {
		return;
	} else {
		aUnsolicitedMessageListener.unsolicitedMessage(evt);
	}
}
/**
 * Fires a UnsolicitedMessageCancelled event to all registered listeners
 */
protected void fireUnsolicitedMessageCancelled(UnsolicitedMessageCancelledEvent evt)
{
	if (aUnsolicitedMessageCancelledListener  == null) {
		return;
	} else {
		aUnsolicitedMessageCancelledListener.unsolicitedMessageCancelled(evt);
	}
}
/**
 * Make the corresponding pointer to null.
 *
 */
private void freeLuaCommon(LuaCommon common)
{
	if (common == common1)
	{
		common1 = null;
	}
	else
	{
		common2 = null;
	}
}
/** Get AutomaticSessionEstablishment
  * @return boolean The AutomaticSessionEstablishment value
  */
public boolean getAutomaticSessionEstablishment()
{
	return fieldAutomaticSessionEstablishment;
}
/** Get BIDManaged
  * @return boolean The BIDReceivedManaged value
  */
public boolean getBIDManaged()
{
	return fieldBIDManaged;
}
/** Get Bind
  * @return Lu0Bind The Bind value
  */
public Lu0Bind getBind()
{
	if (fieldBind == null)
	{
		try
		{
			fieldBind = new Lu0Bind();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating bind property." + e );
			}
		}

	}

	return fieldBind; 
}
/**
 * @return String The bracketStatus value
 */
private java.lang.String getBracketStatus()	 
{
	return fieldBracketStatus;
}
/** Get CcClosedEventName
  * @return java.lang.String The event name associated with the close of the session
  */
public String getCcClosedEventName()
{
	return "sessionDown";
}
/** Get CcDataReceivedEventName
  * @return java.lang.String The event name associated with the receiving data
  */
public String getCcDataReceivedEventName()
{
	return "message";
}
/** Get CcErrorReceivedEventName
  * @return java.lang.String The event name associated with errors
  */
public String getCcErrorReceivedEventName()
{
	return "negativeResponse";
}
/** Get CcOpenedEventName
  * @return java.lang.String The event name associated with the opening of the session
  */
public String getCcOpenedEventName()
{
	return "sessionEstablished";
}
/** Get chaining
  * @return boolean The chaining value
  */
public boolean getChaining()
{
	return fieldChaining;
}
/** Get the CloseIssued
 * @return boolean field CloseIssued
 */
public boolean getCloseIssued()
{
	return fieldCloseIssued;
}
/** Get Compression
  * @return boolean The Compression value
  */
public boolean getCompression()
{
	return fieldCompression;
}
/** Get DataReadySem
 * @return com.ibm.dse.base.Semaphore The dataReadySem semaphore
 */
public com.ibm.dse.base.Semaphore getDataReadySem()
{
	if (fieldDataReadySem == null)
	{
		try
		{
			fieldDataReadySem = new com.ibm.dse.base.Semaphore();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating dataReadySem property." + e );
			}
		}

	}

	return fieldDataReadySem; 
}
/** Get DefaultCodeSet
  * @return java.lang.String The DefaultCodeSet value
  */
public String getDefaultCodeSet()
{
	return fieldDefaultCodeSet;
}
/** Get DefiniteResponseSolicited
  * @return boolean The DefiniteResponseSolicited value
  */
public boolean getDefiniteResponseSolicited()
{
	return fieldDefiniteResponseSolicited;
}
/** Get EndBracketSent
  * @return boolean The EndBracketSent value
  */
public boolean getEndBracketSent()
{
	return fieldEndBracketSent;
}
/**
 * @return int The establishSessionCounter value
 */
private int getEstablishSessionCounter()	 
{
	return fieldEstablishSessionCounter;
}
/** Get EstablishSessionRetries
  * @return int The EstablishSessionRetries value
  */
public int getEstablishSessionRetries()
{
	return fieldEstablishSessionRetries;
}
/** Get the timeout value of establish session
  * @return int - The time out value (in milisecond)
  */
public int getEstablishTimeout()
{
	return fieldEstablishTimeout;
}
/** Get FmhHeaderSent
  * @return boolean The FmhHeaderSent value
  */
public boolean getFmhHeaderSent()
{
	return fieldFmhHeaderSent;
}
/** Get fmhIncluded
  * @return boolean The fmhIncluded value
  */
public boolean getFmhIncluded()
{
	return fieldFmhIncluded;
}
/** Get HostApplicationName
  * @return java.lang.String The HostApplicationName value
  */
public String getHostApplicationName()
{
	if (fieldHostApplicationName == null)
	{
		try
		{
			fieldHostApplicationName = new java.lang.String();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating hostApplicationName property." + e );
			}
		}

	}

	return fieldHostApplicationName; 
}
/** Get initSelfPattern
 * @return java.lang.String initSelfPattern
 */
private java.lang.String getInitSelfPattern()throws DSELu0InternalErrorException {
	char[] pattern = {0x01,0x06,0x81,0x00,0x40,0x40,0x40,0x40,0x40,0x40,0x40,0x40,0xf3,0x08,
		0x40,0x40,0x40,0x40,0x40,0x40,0x40,0x40,0x00,0x00,0x00};
	String hostApplicationName = null;
	try
	{
		hostApplicationName = JavaExtensions.convertToEBCDIC(getHostApplicationName(),getDefaultCodeSet());
		for (int i=0;i<getHostApplicationName().length();i++)
		{
			pattern[i+14]=hostApplicationName.charAt(i);
		}
	}
	catch (java.io.UnsupportedEncodingException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000", "getInitSelfPattern: " + e);
	}

	return new String(pattern); 
}
/**
 * @return boolean The inUse value
 */
public boolean getInUse()	 
{
	return inUse;	
}
/**  Get LastMessageReceived
  * @return Lu0Message The LastMessageReceived value
  */
public Lu0Message getLastMessageReceived()
{
	if (fieldLastMessageReceived == null)
	{
		try
		{
			fieldLastMessageReceived = new Lu0Message();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating lastMessageReceived property." + e );
			}
		}

	}

	return fieldLastMessageReceived; 
}
/**  Get LastRuReceived
  * @return Lu0Message The LastRuReceived value
  */
public Lu0Message getLastRuReceived()
{
	if (fieldLastRuReceived == null)
	{
		try
		{
			fieldLastRuReceived = new Lu0Message();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating lastRuReceived property." + e );
			}
		}

	}

	return fieldLastRuReceived; 
}
/**
 * Get LastRuSent
 *
 *
 * @return Lu0Message The LastRuSent value
 */
public Lu0Message getLastRuSent()
{
	if (fieldLastRuSent == null)
	{
		try
		{
			fieldLastRuSent = new Lu0Message();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating lastRuSent property." + e );
			}
		}

	}

	return fieldLastRuSent; 
}
/**  Get LastSense
  * @return java.lang.String The LastSense value
  */
public String getLastSense()
{
	if (fieldLastSense == null)
	{
		try
		{
			fieldLastSense = new String();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating lastSense property." + e );
			}
		}

	}

	return fieldLastSense; 
}
/**
 * To get the current level of the LU0 wrapper
 *
 *
 * @return java.lang.String The level of the wrapper
 */
public static String getLevel()
throws com.ibm.dse.base.DSEException
{
	try
	{
		java.lang.System.loadLibrary("luawrap");
	}
	catch (java.lang.UnsatisfiedLinkError e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Failed to load luawrap. " + e.toString());
	}

	return getWrapperLU0Version();
}
/**
 * @return com.ibm.dse.base.Semaphore The listenThreadSem semaphore
 */
public com.ibm.dse.base.Semaphore getListenThreadSem()	 
{
	if (fieldListenThreadSem == null)
	{
		try
		{
			fieldListenThreadSem = new com.ibm.dse.base.Semaphore();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating listenThreadSem property." + e );
			}
		}

	}

	return fieldListenThreadSem; 
}
/**
 * Create an object LuaCommon
 *
 * @return LuaCommon The LuaCommon created
 */
private LuaCommon getLuaCommon1()
{
		if (common1 == null)
		{
			common1 = LuaCommon.getLuaCommon();
		}
		return common1;
}
/**
 * Create an object LuaCommon
 *
 * @return LuaCommon The LuaCommon created
 */
private LuaCommon getLuaCommon2()
{
	if (common2 == null)
	{
		common2 = LuaCommon.getLuaCommon();
	}
	return common2;
}
/** Get LuName
  * @return java.lang.String The Luname value
  */
public String getLuName()
{
	if (fieldLuName == null)
	{
		try
		{
			fieldLuName = new java.lang.String();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating luName property." + e );
			}
		}

	}

	return fieldLuName; 
}
/** Get ManageResponses
  * @return boolean The ManageResponses value
  */
public boolean getManageResponses()
{
	return fieldManageResponses;
}
/** Get MessageToLu
  * @return boolean The MessageToLu value
  */
public boolean getMessageToLu()
{
	return fieldMessageToLu;
}
/** Get the OpenIssued
 * @return boolean field OpenIssued
 */
private boolean getOpenIssued()
{
	return fieldOpenIssued;
}
/**
 * @return java.beans.PropertyChangeSupport The propertyChange value
 */
protected java.beans.PropertyChangeSupport getPropertyChange()	 
{
	if (propertyChange == null)
	{
		propertyChange = new java.beans.PropertyChangeSupport(this);
	}

	return propertyChange; 
}
/**
 * @return String The receivingChain value
 */
public java.lang.String getReceivingChain()	 
{
	if (fieldReceivingChain == null)
	{
		try
		{
			fieldReceivingChain = new java.lang.String("NORECEIVING");
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating receivingChain property." + e );
			}
		}

	}

	return fieldReceivingChain; 
}
/**
 * @return boolean The responsePendingToReceive value
 */
public boolean getResponsePendingToReceive()	 
{
	return fieldResponsePendingToReceive;
}
/**
 * @return boolean The responseRequired value
 */
public boolean getResponseRequired()	 
{
	return fieldResponseRequired;
}
/**
 * @return boolean The sendingChain value
 */
public boolean getSendingChain()	 
{
	return fieldSendingChain;
}
/** Get SeqNumber
 * @return java.lang.String The current session's seq number
 */
public java.lang.String getSeqNumber()
{
	if (fieldSeqNumber == null)
	{
		try
		{
			fieldSeqNumber = new java.lang.String();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating seqNumber property." + e );
			}
		}

	}

	return fieldSeqNumber; 
}
/** Get SessionId
 * @return java.lang.String The current session's id
 */
public java.lang.String getSessionId()
{
	if (fieldSessionId == null)
	{
		try
		{
			fieldSessionId = new java.lang.String();
		}
		catch (Throwable e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getName(), "Exception creating sessionId property." + e );
			}
		}

	}

	return fieldSessionId; 
}
/**
 * @return String The sessionStatus value
 */
public java.lang.String getSessionStatus()	 
{
	if (!(getReceivingChain().equals("NORECEIVING"))) {
		return "RECEIVE";
	} else
		return fieldSessionStatus;
}
/** Get SynchronousMode
 * @return boolean The synchronousMode value
 */
public boolean getSynchronousMode()
{
	return fieldSynchronousMode;
}
/** Get the TermIssued
 * @return boolean field TermIssued
 */
private boolean getTermIssued()
{
	return fieldTermIssued;
}
/**
 * Get Term Self pattern
 *
 *
 * @return java.lang.String The terminate self pattern
 */
private java.lang.String getTermSelfPattern() throws DSELu0InternalErrorException {
	char[] pattern = {0x01,0x06,0x83,0x00,0xf3,0x08,0x40,0x40,0x40,0x40,0x40,0x40,0x40,0x40};
	String hostApplicationName = null;
	try
	{
		hostApplicationName = JavaExtensions.convertToEBCDIC(getHostApplicationName(),getDefaultCodeSet());
		for (int i=0;i<getHostApplicationName().length();i++)
		{
			pattern[i+6]=hostApplicationName.charAt(i);
		}
	}
	catch (java.io.UnsupportedEncodingException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000", "getTermSelfPattern: " + e);
	}

	return new String(pattern);
}
/** Get TimeBetweenRetries
 * @return int the time to elapsed between retries of establishment
 */
public int getTimeBetweenRetries()
{
	return fieldTimeBetweenRetries;
}
/**
 * Get Wrapper LU0 version
 *
 *		return Wrapper version 
 *
 */
private static native java.lang.String getWrapperLU0Version() ;
/**
 * Events are not handled by this service.
 *
 * @param event The name of the event.
 * @param serviceName The name of the service.
 * @param context The context.
 */
public void handleEvent(String event,String serviceName,Context context)
throws com.ibm.dse.base.DSEInvalidArgumentException {

}
/** Events are not handled by this service.
  * @parm java.lang.String event
  * @parm java.lang.String serviceName
  * @parm Context context
  * @parm java.lang.String instance
  * @return void 
  */
public void handleEvent(String event,String serviceName,Context context,String instance)
throws com.ibm.dse.base.DSEInvalidArgumentException {

}
/**
 * Init for LUA call
 *
 */
private void init()
throws DSELu0InternalErrorException, DSELu0InvalidRequestException
{
   	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),RUIINITBEGIN );
	}

	
	if (!dllLoaded) {
		try
		{
			java.lang.System.loadLibrary("luawrap");
			dllLoaded = true;
		}
		catch (java.lang.Exception e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getLuName(), "Error - Init Failed to load luawrap" );
			}
			throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Failed to load luawrap" + e );
		}
	}

	getLuaCommon1().setlua_luname(getLuName());

	RUI_init(getLuaCommon1());
	if (getLuaCommon1().getlua_prim_rc() == 0 )
	{
		getLuaCommon2().setlua_luname(getLuaCommon1().getlua_luname());
		getLuaCommon2().setlua_sid(getLuaCommon1().getlua_sid());
		setSessionId(String.valueOf(getLuaCommon1().getlua_sid()));
		setLuName(getLuaCommon1().getlua_luname());
 		if (Trace.doTrace("",512,2) )
		{
			Trace.trace("",512,2,getLuName(),RUIINITENDOK );
		}

	}
	else
		{
		if (getLuaCommon1().getlua_prim_rc() == 256)
		{
			if (getLuaCommon1().getlua_sec_rc() == 16777216L)
			{
		
				if (Trace.doTrace("",512,8) )
				{
					Trace.trace("",512,8,getLuName(),RUIINITENDER + " LUA_INVALID_LUNAME" );
				}
				throw new DSELu0InternalErrorException(DSEException.critical,concadenatedRC(common1),"Init error , LUA_INVALID_LUNAME, check configuration");
			}
			else if(getLuaCommon1().getlua_sec_rc() == -1946157056L)
				{
					if (Trace.doTrace("",512,8) )
					{
						Trace.trace("",512,8,getLuName(),RUIINITENDER + " LUA_LINK_NOT_STARTED");
					}
					throw new DSELu0InvalidRequestException(DSEException.critical,concadenatedRC(common1),"Init error , LUA_LINK_NOT_STARTED, check Comunication Server Status");
				}
				else if(getLuaCommon1().getlua_sec_rc() == 12552L)
					{
						if (Trace.doTrace("",512,8) )
						{
							Trace.trace("",512,8,getLuName(),RUIINITENDER + " LUA_LU_COMPONENT_DISCONNECTED");
						}
						throw new DSELu0InvalidRequestException(DSEException.critical,concadenatedRC(common1),"Init error , LUA_LU_COMPONENT_DISCONNECTED, check Comunication Server Status");
					}
		}
		else
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getLuName(),RUIINITENDER + concadenatedRC(common1));
			}

		}
		throw new DSELu0InvalidRequestException(DSEException.critical,concadenatedRC(common1),"Init error , Check return code" + concadenatedRC(common1) );
	}

}
protected void initializeCounter() {
	setEstablishSessionCounter(getEstablishSessionRetries());
}
public Object initializeFrom(Tag tag)
throws java.io.IOException, DSEInvalidArgumentException, DSELu0InternalErrorException, DSELu0InvalidRequestException
{
	for (Enumeration enumeration=tag.getAttrList().elements();enumeration.hasMoreElements();) {
    	TagAttribute attribute=(TagAttribute)enumeration.nextElement();
        if (attribute.getName().equals("id")) {
	        setLuName((java.lang.String)attribute.getValue());
		    setName((java.lang.String)attribute.getValue());
 		} else if (attribute.getName().equals("luName")) {
            setLuName((java.lang.String)attribute.getValue());
        } else if (attribute.getName().equals("hostApplicationName")) {
            setHostApplicationName((java.lang.String)attribute.getValue());
        } else if (attribute.getName().equals("defaultCodeSet")) {
            setDefaultCodeSet((java.lang.String)attribute.getValue());
		} else if (attribute.getName().equals("establishSessionRetries")) {
            setEstablishSessionRetries(Integer.parseInt((java.lang.String)attribute.getValue()));
        } else if (attribute.getName().equals("timeBetweenRetries")) {
            setTimeBetweenRetries(Integer.parseInt((java.lang.String)attribute.getValue()));
        } else if (attribute.getName().equals("BIDManaged")) {
        	if (attribute.getValue().equals("enabled"))	 {
            	setBIDManaged(true);
        	} else {
            	setBIDManaged(false);
		    }
        } else if (attribute.getName().equals("manageResponses")) {
        	if (attribute.getValue().equals("enabled"))	 {
            	setManageResponses(true);
			} else {
            	setManageResponses(false);
	        }
        } else if (attribute.getName().equals("fmhHeaderSent")) {
	        if (attribute.getValue().equals("enabled"))	 {
                setFmhHeaderSent(true);
	        } else {
                setFmhHeaderSent(false);
		    }
        } else if (attribute.getName().equals("messageToLu")) {
            if (attribute.getValue().equals("enabled"))  {
                setMessageToLu(true);
            } else {
                setMessageToLu(false);
            }
        } else if (attribute.getName().equals("chaining")) {
            if (attribute.getValue().equals("enabled"))  {
                setChaining(true);
            } else {
                setChaining(false);
            }
        } else if (attribute.getName().equals("fmhIncluded")) {
            if (attribute.getValue().equals("enabled"))  {
                setFmhIncluded(true);
            } else {
                setFmhIncluded(false);
            }
        } else if (attribute.getName().equals("endBracketSent")) {
            if (attribute.getValue().equals("enabled"))  {
                setEndBracketSent(true);
            } else {
                setEndBracketSent(false);
            }
        } else if (attribute.getName().equals("automaticSessionEstablishment")) {
            if (attribute.getValue().equals("enabled"))  {
                setAutomaticSessionEstablishment(true);
            } else {
                setAutomaticSessionEstablishment(false);
            }
        } else if (attribute.getName().equals("definiteResponseSolicited")) {
            if (attribute.getValue().equals("enabled"))  {
                setDefiniteResponseSolicited(true);
            } else {
                setDefiniteResponseSolicited(false);
            }
        } else if (attribute.getName().equals("synchronousMode")) {
            if (attribute.getValue().equals("enabled"))  {
                setSynchronousMode(true);
            } else {
                setSynchronousMode(false);
            }
        } else if (attribute.getName().equals("compression")) {
            if (attribute.getValue().equals("enabled"))  {
                setCompression(true);
            } else {
                setCompression(false);
            }
        } else if (attribute.getName().equals("establishTimeout")) {
            setEstablishTimeout(Integer.parseInt((java.lang.String)attribute.getValue()));
		}	
	}
		
	externalizer();
	if (Externalizer.isRunTime())
		initInstance();

	return this;
}
/**
 * InitInstance when the objects are used in the Runtime
 *
 *
 * @return void
 */
public void initInstance()
throws DSELu0InternalErrorException, com.ibm.dse.base.DSEInvalidArgumentException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),"initInstance");
	}

  	// setting the initial sessionStatus.
	setSessionStatus("RESET");

	//handlers definition
	SessionDownHandler sessionDownHandler = new SessionDownHandler();
	SessionMessageHandler sessionMessageHandler = new SessionMessageHandler();
	SessionUnsolicitedMessageHandler sessionUnsolicitedMessageHandler = new SessionUnsolicitedMessageHandler();
	addHandler(new SessionEstablishedHandler(),"sessionEstablished");
	addHandler(new SessionPositiveResponseHandler(),"positiveResponse");
	addHandler(new SessionNegativeResponseHandler(),"negativeResponse");
	addHandler(sessionDownHandler,"sessionClosed");
	addHandler(sessionDownHandler,"sessionDown");
	addHandler(sessionDownHandler,"sessionNotEstablished");
	addHandler(sessionMessageHandler,"message");
	addHandler(sessionMessageHandler,"messageCancelled");
	addHandler(sessionUnsolicitedMessageHandler,"unsolicitedMessage");
	addHandler(sessionUnsolicitedMessageHandler,"unsolicitedMessageCancelled");

	//this service also handles its own session events
	addHandler(this,"sessionDown");
	addHandler(this,"sessionEstablished");
	addHandler(this,"sessionNotEstablished");

	try{
    	init();
	} catch (DSELu0InvalidRequestException e) {
		setSessionId("");
    }
	
	initializeCounter();
	start();
	
	sessionDownSem.signalOn();
}
/**  
 * Verify if the session is free to be used
 *
 * @return boolean True if it is avilable to use.
 */
public boolean isFree()	 
{
	String status = getSessionStatus();

	return !isOffline() && !status.equals("RECEIVE") &&
    		!getResponsePendingToReceive() && !getResponseRequired() && 
    		!getSendingChain() && !getInUse();
}
/**
 * Verify if the Session is Offline
 *
 * @return boolean True if it is offline
 */
public boolean isOffline()	 
{
	String status = getSessionStatus();
	return (status.equals("RESET") || status.equals("CLOSING") || status.equals("ESTABLISHING"));	
}
public Lu0Message messageReceived() throws DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"messageReceived ");
	}

	if (getReceivingChain().equals("DISCARDING"))
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Message received cancelled");
	}
	return readWithTimeout(0);
}
/**  messageReceived
  * @parm Context context
  * @parm FormatElement format
  * @return Lu0Message 
  */
public Lu0Message messageReceived(Context context,FormatElement format) throws DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"messageReceived (Context,Format)");
	}

	try
	{
		Lu0Message lastMessage = messageReceived();
		if (lastMessage != null)
			format.unformat(lastMessage.getData(),context);
		return lastMessage;
	}
	catch (DSELu0InternalErrorException e)
	{
		throw e;
	}
	catch (DSEException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
public Lu0Message messageReceived(Context context,String formatName) throws DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"messageReceived Context, FormatName=" + formatName + ")");
	}

	try
	{
		return messageReceived(context,(com.ibm.dse.base.FormatElement)FormatElement.readObject(formatName));
	}
	catch (java.io.IOException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
/** To establish the session with the host
 */
private void myEstablish() throws DSELu0InternalErrorException {
		if (getSessionStatus().equals("RESET"))
		{
			synchronized (openCloseSem) {
				setOpenIssued(true);
	   			sendInitSelf();
			}
		}
	checkThread();
}
/**
 * To terminate the LUA conversation
 */
private void myTerminate() throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"myTerminate");
	}

	//Call RUI TERM
	if (common1 != null){
		RUI_term(getLuaCommon1());
		if (getLuaCommon1().getlua_prim_rc() == 0)
		{
			if (Trace.doTrace("",512,2) )
			{
				Trace.trace("",512,2,getLuName() ,INFO + "Java-> RUI_term interface closed with no errors.");
			}

	 	}
	 	else
	 	{
			if (Trace.doTrace("",512,2) )
			{
				Trace.trace("",512,2,getLuName() ,"Error - " + "Java-> RUI_term Quit from LUA conversation due to an error. Ab-ended" + concadenatedRC(common1));
			}

			throw new DSELu0InternalErrorException(DSEException.critical,concadenatedRC(common1),"Term error, check configuration" + concadenatedRC(common1));
		}
		freeLuaCommon(getLuaCommon1());
	}
}
/**
 * Verify if BIND indicates that a BB must be present
 *
 * @param The message received
 */
private boolean needsBeginBracketIndicator(Lu0Message msg)
{
	if (getBind().bracketUsed())
	{
		if (getBracketStatus().equals("BETB")&msg.getBeginChainIndicator())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	else
	{// brackets not used
		return false;
	}
}
/**
 * Verify if BIND indicates that a CDI must be present
 *
 * @param The message received
 */
private boolean needsCdi(Lu0Message msg)
{
	if(msg.getEndChainIndicator() &
		((getBind().bracketUsed()&(getBracketStatus().equals("") 
											|(msg.getBeginBracketIndicator()& !msg.getEndBracketIndicator())) 
								   |
		  !getBind().bracketUsed() & getBind().isHalfDuplexFlipFlop())))
		{
			return true;
		}
	else
		return false;
}
/**
 * Verify if BIND indicates that a EB must be present
 *
 * @param The message received
 */
private boolean needsEndBracketIndicator(Lu0Message msg)
{
	if (getBind().bracketUsed())
	{
		if (getEndBracketSent()&msg.getBeginChainIndicator())
		{
			return true;
		}
		else
			return false;
	}
	else
	{// brackets not used
		return false;
	}
}
/**
 * Notify the listener of the message.
 */
private void notifyDataReceived() throws DSEException  
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"notifyDataReceived");
	}

	if (!getSynchronousMode()&&getReceivingChain().equals("SOLICITED"))
	{
		if (Trace.doTrace("",256,2) )
		{
			Trace.trace("",256,2,getLuName() ,"signalEvent message ");
		}

		signalEvent(new DSEEventObject("message",this));
		fireMessage(new MessageEvent(this));
	}
	if (!getSynchronousMode()&&getReceivingChain().equals("UNSOLICITED"))
	{
		if (Trace.doTrace("",256,2) )
		{
			Trace.trace("",256,2,getLuName() ,"signalEvent unsolicitedMessage ");
		}

		signalEvent(new DSEEventObject("unsolicitedMessage",this));
		fireUnsolicitedMessage(new UnsolicitedMessageEvent(this));
	}
 	if (!getSynchronousMode()&&getReceivingChain().equals("NORECEIVING"))
	{
 		if (!getLastMessageReceived().getMessageToLu()|getLastMessageReceived().getBeginBracketIndicator())
 		{// Not to the LU or begins a bracket: unsolicited
			if (Trace.doTrace("",256,2) )
			{
				Trace.trace("",256,2,getLuName() ,"signalEvent unsolicitedMessage ");
			}

			signalEvent(new DSEEventObject("unsolicitedMessage",this));
			fireUnsolicitedMessage(new UnsolicitedMessageEvent(this));
	 	}
		else
		{
			if (Trace.doTrace("",256,2) )
			{
				Trace.trace("",256,2,getLuName() ,"signalEvent message ");
			}

			signalEvent(new DSEEventObject("message",this));
			fireMessage(new MessageEvent(this));
		}
	}
}
/**
 * Allows: Conditional receive
 *
 *
 * @return The message received, or null if none is ready
 */
public Lu0Message peekMessageReceived() throws DSELu0InternalErrorException {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"peekMessageReceived ");
	}

	if (getReceivingChain().equals("DISCARDING"))
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Message received cancelled");
	}else
	{
		if (!getDataReadySem().hasSignals())
		{
			return null;
		}
		else
		{
			return Lu0Message.newLu0Message(getLastMessageReceived());
		}
	}
}
/**
 * Process the BID received from the host application
 */
private void processBID()
throws DSELu0InvalidRequestException, DSELu0InternalErrorException, DSEInvalidArgumentException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processBID ");
	}

	char[] pattern = {};
	char[] data = {};

	synchronized(syncronizerSem)
	{
		if (getBracketStatus().equals("") || getSessionStatus().equals("RECEIVE")
		   || getResponsePendingToReceive() || getResponseRequired() || getSendingChain())
		{
	    	writeNegativeResponse(String.copyValueOf(data),common2);
	    }
	    else
		{
			if (getBIDManaged())
			{
				writeNegativeResponse(String.copyValueOf(pattern),common2);
			}
			else
			{
		    	setSessionStatus("RECEIVE");
	       		writePositiveResponse(common2);
	       		setBracketStatus("PENDBB");
			}
	    }
		signalEvent(new DSEEventObject("BIDReceived",this));
		fireBIDReceived(new BIDReceivedEvent(this));
	}
}
/**
 * Process the BIND received from the host application
 */
private void processBind()
throws DSELu0InvalidRequestException, DSELu0InternalErrorException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processBind ");
	}

   	setBind();

	char[] bind2 = new char[getBind().getBind().length];

	bind2 = getBind().getBind();
	String initResult = getBind().checkBind();

	if (initResult.equals("00000000") && getBind().checkApplicationName(getHostApplicationName(),getDefaultCodeSet()).equals("00000000"))
	{
		if ((bind2[25]== 01 |bind2[25]== 03)&&getCompression())
		{//compression required and accepted
			 bind2[25] = 02;
			 getBind().setBind(bind2);
			 writePositiveResponse(common2,getBind().getBind());
	 		 bindRespondedPositively = true;
		}
		else if ((bind2[25]== 01 |bind2[25]== 03) && !getCompression())
		{//compression required, accepted with optional
			bind2[25] = 0;
			getBind().setBind(bind2);
		 	writePositiveResponse(common2,getBind().getBind());
	 		bindRespondedPositively = true;
		}
	  	else if ((bind2[25]== 00 |bind2[25]== 02))
		{// compression accepted
	 		 writePositiveResponse(common2);
	 		 bindRespondedPositively = true;
		}
		else
		{
	   		 writePositiveResponse(common2);
	 		 bindRespondedPositively = true;
		}
	}
	else
	{
		writeNegativeResponse(getBind().checkBind(),common2);
	}
}
/**
 * Process data received from the data exchange
 */
private void processData() throws DSEException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processData ");
	}

	synchronized(syncronizerSem)
	{
 		if (getReceivingChain().equals("DISCARDING"))
 		{
			if (getLastRuReceived().getEndChainIndicator())
			{
				setReceivingChain("NORECEIVING");
				signalListenThreadSem();
			}
		}
		else
		{
			//Change message types
			getLastMessageReceived().setMessageType("REQUEST");
			setLastMessageReceivedData();
			if (getChaining())
			{
				//In chaining the whole message is both begin and end of chain
				getLastMessageReceived().setBeginChainIndicator(true);
				getLastMessageReceived().setEndChainIndicator(true);
			}
			else
			{
				getLastMessageReceived().setBeginChainIndicator(getLastRuReceived().getBeginChainIndicator());
				getLastMessageReceived().setEndChainIndicator(getLastRuReceived().getEndChainIndicator());
			}
			if (getLastRuReceived().getBeginChainIndicator())
			{
				//Just first Ru of a message attributes are changed
				getLastMessageReceived().setBeginBracketIndicator(getLastRuReceived().getBeginBracketIndicator());
				getLastMessageReceived().setEndBracketIndicator(getLastRuReceived().getEndBracketIndicator());
			}
			getLastMessageReceived().setMessageToLu(getLastRuReceived().getMessageToLu());
			getLastMessageReceived().setExpeditedFlow(getLastRuReceived().getExpeditedFlow());
			if(!getChaining() | (getChaining() & getLastRuReceived().getEndChainIndicator()))
			{
				//Just the Last Ru of a message attributes are changed
				getLastMessageReceived().setCdi(getLastRuReceived().getCdi());
			}
			if(!getChaining()| (getChaining() & getLastRuReceived().getBeginChainIndicator()))
			{
				//Taken from the first RU only, so the response mode is not reapplied
				//to every piece of a chain
				getLastMessageReceived().setResponseModeIndicator(getLastRuReceived().getResponseModeIndicator());
			}
			//Process Contention
			boolean stab = updateRStatus();
			if (stab)
			{
				if(!getChaining() | (getChaining() & getLastRuReceived().getEndChainIndicator()))
				{
					getDataReadySem().signalOn();
					notifyDataReceived();
				}
				if (getChaining() & !getLastRuReceived().getEndChainIndicator())
				{
					signalListenThreadSem();
				}
			}
		}
	}
}
/**
 * Process negative response to a initself message
 *
 */
private void processInitselfNegativeResponse()
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processInitselfNegativeResponse");
	}

	if (!bindRespondedPositively)
	{
		resetSession();
		Hashtable table = new Hashtable(1);
		table.put("sense", getLastSense());
		try
		{
			if (getAutomaticSessionEstablishment())
				sessionDownSem.signalOn();
			if (Trace.doTrace("",256,2) )
			{
				Trace.trace("",256,2,getLuName() ,"signalEvent sessionNotEstablished ");
			}

			signalEvent(new DSEEventObject("sessionNotEstablished",this,table));
		}
		catch (DSEException e1)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getLuName() ,INFO + "processResponses: " + e1 + " - " + e1.getCode());
			}

		}
		fireSessionNotEstablished(new SessionNotEstablishedEvent(this));
	}
}
/**
 * Process negative response from the data exchange
 */
private void processNegativeResponse() throws DSEException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processNegativeResponse");
	}

	synchronized(syncronizerSem) {
		setResponsePendingToReceive(false);
						
		//If pending send termination then just change sending status in bracket and go on.
		if(getBracketStatus().equals("PENDTERMS"))
		{
			setBracketStatus(""); // in bracket
		}
	
		//The response is delivered as a message
		getLastMessageReceived().setData(getLastSense());
		getLastMessageReceived().setBeginBracketIndicator(false);
		getLastMessageReceived().setEndBracketIndicator(false);
		getLastMessageReceived().setBeginChainIndicator(true);
		getLastMessageReceived().setEndChainIndicator(true);
		getLastMessageReceived().setCdi(false);
		getLastMessageReceived().setFmhIncluded(false);
		getLastMessageReceived().setMessageType("NEGATIVERESPONSE");
	
		getDataReadySem().signalOn();
		if (!getSynchronousMode())
		{
			signalEvent(new DSEEventObject("negativeResponse",this));
			fireNegativeResponse(new NegativeResponseEvent(this));
		}
	}
}
/**
 * Process positive response from the data exchange
 */
private void processPositiveResponse() throws DSEException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processPositiveResponse");
	}

	synchronized(syncronizerSem)
	{
		setResponsePendingToReceive(false);
	
		//If pending send termination then just change sending status in bracket and go on.
		if(getBracketStatus().equals("PENDTERMS"))
		{
			setBracketStatus("BETB"); // between brackets
		}
		if (getDefiniteResponseSolicited())
		{
			//The response is delivered as a message
			getLastMessageReceived().setData(getLastSense());
			getLastMessageReceived().setBeginBracketIndicator(false);
			getLastMessageReceived().setEndBracketIndicator(false);
			getLastMessageReceived().setBeginChainIndicator(true);
			getLastMessageReceived().setEndChainIndicator(true);
			getLastMessageReceived().setCdi(false);
			getLastMessageReceived().setFmhIncluded(false);
			getLastMessageReceived().setMessageType("POSITIVERESPONSE");
		
			getDataReadySem().signalOn();
			if (!getSynchronousMode())
			{
				signalEvent(new DSEEventObject("positiveResponse",this));
				firePositiveResponse(new PositiveResponseEvent(this));
			}
		}
		else
		{//No definite response was solicited, so nothing is awaited: let the listen thread go on
			signalListenThreadSem();
		}
	}
}
/**
 * Process a STSN received from the host
 */
private void processSTSN() throws DSELu0InvalidRequestException, DSELu0InternalErrorException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processSTSN");
	}

	writePositiveResponse(common2);
}
/**
 * Process a Unbind received from the host
 */
private void processUnbind()
throws DSELu0InvalidRequestException, DSELu0InternalErrorException, DSEInvalidArgumentException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"processUnbind");
	}

	boolean closeIssued = getCloseIssued();
	writePositiveResponse(common2);
	resetSession();
	if(!closeIssued)
	{
		if (getAutomaticSessionEstablishment())
			sessionDownSem.signalOn();
		signalEvent(new DSEEventObject("sessionDown",this));
		fireSessionDown(new SessionDownEvent(this));
	}
	else
	{
		signalEvent(new DSEEventObject("sessionClosed",this));
		fireSessionClosed(new SessionClosedEvent(this));
	}
}
/**
 * Read a message from the host.
 */
private void read() throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(), RUIREADBEGIN);
	}

	if (getBind().getBind()!=null)
	{
		getLuaCommon2().newlua_data_ptr(getBind().outboundRuSize());
		getLuaCommon2().setlua_max_length(getBind().outboundRuSize());
	}
	else
	{
		getLuaCommon2().newlua_data_ptr(4096);	
		getLuaCommon2().setlua_max_length(4096);
	}
	getLuaCommon2().setlua_sid(new Long(getSessionId()));
	RUI_read(getLuaCommon2());

	if (getLuaCommon2().getlua_prim_rc() == 0 || getLuaCommon2().getlua_sec_rc() == 50331648L)
	{
		setSeqNumber(getLuaCommon2().getlua_th().getsnf());
		if (Trace.doTrace("",512,2) )
		{
			Trace.trace("",512,2,getLuName(),""+concadenatedRC(common2));
		}
	}
	else
	{
		if (Trace.doTrace("",512,2) )
		{
			Trace.trace("",512,2,getLuName(), RUIBIDENDER + concadenatedRC(common2));
		}

		throw new DSELu0InternalErrorException(DSEException.critical,concadenatedRC(common2),"Read error, check CS error," + concadenatedRC(common2));
	}
}
/**
 * Read a Lu0Message with timeout
 *
 *
 * @return Lu0Message
 */
private Lu0Message readWithTimeout(long timeout)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"readWithTimeout");
	}

	Lu0Message msg = null;
	if (timeout == 0)
	{
		if (!getDataReadySem().hasSignals())
		{
			return null;
		}
	    else getDataReadySem().waitOn();
	}
	else
	{
		getDataReadySem().waitOn(timeout);
		if(getDataReadySem().hasTimedOut())
			return null;
	}
	msg = Lu0Message.newLu0Message(getLastMessageReceived());
	if (msg.getMessageType().equals("REQUEST"))
	{
		//If EC and response don't managed
		//then send positive response to host
		if(msg.getEndChainIndicator())
		{
			if (!getManageResponses() && getResponseRequired())
			{
				try{
					writePositiveResponse(common2);
					if (getBracketStatus().equals("PENDINB"))
					{
						setBracketStatus("");
					}
				    else if (getBracketStatus().equals("PENDTERMR"))
					{
						setBracketStatus("BETB");
					}
				}
				catch (DSEException e)
				{
					if (Trace.doTrace("",512,8) )
					{
						Trace.trace("",512,8,getLuName() ,"Error - sendPositiveResponse exception: " + e);
					}

				}
			}
		}
		signalListenThreadSem();
	}
	else
	{
		//If not response then just signal to enable the listen thread to continue
		signalListenThreadSem();
	}
	return msg;
}
public Lu0Message receive(long timeout) throws DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"Information - receive with timeout=" + timeout);
	}

	return readWithTimeout(timeout);
}
public Lu0Message receive(long timeout,Context context,FormatElement format) throws DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"receive(Timeout=" + timeout + ",Context,Format)");
	}

	try
	{
		Lu0Message lastMessage = receive(timeout);
		if (lastMessage != null)
			format.unformat(lastMessage.getData(),context);
		return lastMessage;
	}
	catch (DSELu0InternalErrorException e)
	{
		throw e;
	}
	catch (DSEException e)
	{
		if (Trace.doTrace("",512,8) )
		{
			Trace.trace("",512,8,getLuName() ,"receive error : " + e);
		}

		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
public Lu0Message receive(long timeout,Context context,String formatName) throws DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"Information - receive(Timeout=" + timeout + ", Context, FormatName=" + formatName + ")");
	}

	try
	{
		return receive(timeout,context,(com.ibm.dse.base.FormatElement)FormatElement.readObject(formatName));
	}
	catch (java.io.IOException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
/** Remove a listener from the BIDReceived list.
  */
public void removeBIDReceivedListener(BIDReceivedListener l)
{
	aBIDReceivedListener = BIDReceivedEventMulticaster.remove(aBIDReceivedListener, l);
}
/** Remove a listener from the MessageCancelled list.
  */
public void removeMessageCancelledListener(MessageCancelledListener l)
{
	aMessageCancelledListener = MessageCancelledEventMulticaster.remove(aMessageCancelledListener, l);
}
/** Remove a listener from the Message list.
  */
public void removeMessageListener(MessageListener l)
{
	aMessageListener = MessageEventMulticaster.remove(aMessageListener, l);
}
/** Remove a listener from the NegativeResponse list.
  */
public void removeNegativeResponseListener(NegativeResponseListener l)
{
	aNegativeResponseListener = NegativeResponseEventMulticaster.remove(aNegativeResponseListener, l);
}
/** Remove a listener from the PositiveResponse list.
  */
public void removePositiveResponseListener(PositiveResponseListener l)
{
	aPositiveResponseListener = PositiveResponseEventMulticaster.remove(aPositiveResponseListener, l);
}
/** Remove a listener from the PropertyChange list.
  */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener l)
{
	getPropertyChange().removePropertyChangeListener(l);
}
/** Remove a listener from the SessionClosed list.
  */
public void removeSessionClosedListener(SessionClosedListener l)
{
	aSessionClosedListener = SessionClosedEventMulticaster.remove(aSessionClosedListener, l);
}
/** Remove a listener from the SessionDown list.
  */
public void removeSessionDownListener(SessionDownListener l)
{
	aSessionDownListener = SessionDownEventMulticaster.remove(aSessionDownListener, l);
}
/** Remove a listener from the SessionEstablished list.
  */
public void removeSessionEstablishedListener(SessionEstablishedListener l)
{
	aSessionEstablishedListener = SessionEstablishedEventMulticaster.remove(aSessionEstablishedListener, l);
}
/** Remove a listener from the SessionNotEstablished list.
  */
public void removeSessionNotEstablishedListener(SessionNotEstablishedListener l)
{
	aSessionNotEstablishedListener = SessionNotEstablishedEventMulticaster.remove(aSessionNotEstablishedListener, l);
}
/** Remove a listener from the UnsolicitedMessageCancelled list.
  */
public void removeUnsolicitedMessageCancelledListener(UnsolicitedMessageCancelledListener l)
{
	aUnsolicitedMessageCancelledListener = UnsolicitedMessageCancelledEventMulticaster.remove(aUnsolicitedMessageCancelledListener, l);
}
/** Remove a listener from the UnsolicitedMessage list.
  */
public void removeUnsolicitedMessageListener(UnsolicitedMessageListener l)
{
	aUnsolicitedMessageListener = UnsolicitedMessageEventMulticaster.remove(aUnsolicitedMessageListener, l);
}
/** Reset the session after an End of State or any other unrecoverable error
  * @return void 
  */
protected void resetSession()
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"resetSession ");
	}

	setBracketStatus("");
	setSessionStatus("RESET");
	setReceivingChain("NORECEIVING");
	setSendingChain(false);
	setOpenIssued(false);
	setTermIssued(false);
	setCloseIssued(false);
	getBind().setBind(null);
}
private native void RUI_bid(LuaCommon common);
private native void RUI_init(LuaCommon common);
private native void RUI_read(LuaCommon common);
private native void RUI_term(LuaCommon common);
private native void RUI_write(LuaCommon common);
/**
 * Listen thread loop: waits for what the host sends and processes it
 */
public void run()
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"run ");
	}

	while (isListenThreadAlive)
	{
		try{
			bid();
			read();
			switch ((int)getLuaCommon2().getlua_message_type())
			{
				case 0x02:
				{
					boolean processed = false;
					if (getLuaCommon2().hasFi())
					{
						if (getLuaCommon2().isNegativeResponseToInitself())
						{
							establishSem.signalOn();
							processInitselfNegativeResponse();
							processed = true;
						}
						if (getLuaCommon2().isPositiveResponseToInitself())
						{
							establishSem.signalOn();
							processed = true;
						}
						if (getLuaCommon2().isPositiveResponseToTermself())
						{
							processed = true;
						}
					}
					if (!processed)
					{
						//Process Responses
						if (getLuaCommon2().isNegativeResponse())
						{
							setLastSense(JavaExtensions.decompressHexString(common2.getlua_data_ptr()));
							processNegativeResponse();
							getListenThreadSem().waitOn();
						}
						else
						{
							processPositiveResponse();
							getListenThreadSem().waitOn();
						}
					}
					break;
				}
				case 0x01:
				{
					//Process normal Data received
					setLastRuReceived(common2.toLu0Message());
					processData();
					getListenThreadSem().waitOn();
					break;
				}
				case 0x11:
				{
					//Process Host-initiated data received
					if(getLuaCommon2().isNSPE())
					{
						setLastSense(JavaExtensions.decompressHexString((common2.getlua_data_ptr()).substring(4,6)));
						if (Trace.doTrace("",256,2) )
						{
							Trace.trace("",256,2,getLuName() ,"signalEvent sessionNotEstablished ,NSPE, sense: " + getLastSense());
						}

						Hashtable table = new Hashtable(1);
						table.put("sense", getLastSense());
						writePositiveResponse(common2,NSPE);
						if (getAutomaticSessionEstablishment())
							sessionDownSem.signalOn();
						
						signalEvent(new DSEEventObject("sessionNotEstablished",this,table));
						fireSessionNotEstablished(new SessionNotEstablishedEvent(this));
					}
					else
					{
					   	setLastRuReceived(common2.toLu0Message());
						processData();
						getListenThreadSem().waitOn();
					}
					break;
               	}
				case 0xA2:
				{
					processSTSN();
					break;
				}
				case 0xC8:
				{
					processBID();
					break;
				}
				case 0x31:
				{
					processBind();						
					break;
				}
				case 0x32:
				{
					processUnbind();
					break;
				}
				case 0xA0:
				{
					//Session established
    				writePositiveResponse(common2);
					if (getBind().bracketUsed() & !(getBind().resetBetweenBracket()))
					{
						setBracketStatus("");
						setSessionStatus("SEND_IN_TR");
						
					}
					else
					{
						setBracketStatus("BETB");
						setSessionStatus("");
					}
					
                 	establishSem.signalOn();
					signalEvent(new DSEEventObject("sessionEstablished",this));
					fireSessionEstablished(new SessionEstablishedEvent(this));
					break;
				}
			}
		}
		catch (DSEException e)
		{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getLuName() ,"run listenTrhead exception : " + e + " - " + e.getCode());
			}

			try{
				// Signal sessionDown when error detected
				if (e.getCode().equals("") || e.getCode().equals(""))
				{
					setSessionId("");
				}
				if(	(e.getCode().equals("") || e.getCode().equals("")) && getCloseIssued())
				{
					//  Close was requested: fire sessionClosed
					resetSession();
					if (Trace.doTrace("",512,2) )
					{
						Trace.trace("",512,2,getLuName() ,"Information - RUI_term to clear session ");
					}

					RUI_term(getLuaCommon2());
					setSessionId("");
					if (Trace.doTrace("",256,2) )
					{
						Trace.trace("",256,2,getLuName() ,"signalEvent sessionClosed ");
					}

					signalEvent(new DSEEventObject("sessionClosed",this));
					fireSessionClosed(new SessionClosedEvent(this));
				}
				else
				{
					if (getSessionStatus().equals("RESET"))
					{
						resetSession();
						if (Trace.doTrace("",256,2) )
						{
							Trace.trace("",256,2,getLuName() ,"signalEvent sessionNotEstablished ");
						}

	 					if (getAutomaticSessionEstablishment())
							sessionDownSem.signalOn();
						signalEvent(new DSEEventObject("sessionNotEstablished",this));
						fireSessionNotEstablished(new SessionNotEstablishedEvent(this));
					}
					else
					{
						//skipped after terminate, which has already ended the conversation
						if(!getTermIssued())
						{
							resetSession();
							if (Trace.doTrace("",256,2) )
							{
								Trace.trace("",256,2,getLuName() ,"RUI_term from run to clear session ");
							}

							RUI_term(getLuaCommon2());
	 					}
						resetSession();
						setSessionId("");
						if (Trace.doTrace("",256,2) )
						{
							Trace.trace("",256,2,getLuName() ,"signalEvent sessionDown ");
						}

						if (getAutomaticSessionEstablishment())
							sessionDownSem.signalOn();
						signalEvent(new DSEEventObject("sessionDown",this));
						fireSessionDown(new SessionDownEvent(this));
					}
				}
			}
			catch (DSEInvalidArgumentException e1) {
				if (Trace.doTrace("",256,2) )
				{
					Trace.trace("",256,2,getLuName() ,"run listenTrhead: " + e1 + " - " + e1.getCode());
				}

			}
		}
	}
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"run listenTrhead over ");
	}

}
/**
 * send
 *    Send a message to the acceptor (no FMH), with ECI on and Begin Chain On
 * @operation
 * @input com.ibm.dse.base.Context context
 * @input com.ibm.dse.base.FormatElement format 
 */
public void send(Context context,FormatElement format) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),"send(Context,Format)");
	}

	try
	{
		send(format.format(context));
	}
	catch (DSELu0InvalidRequestException e)
	{
		throw e;
	}
	catch (DSELu0InternalErrorException e)
	{
		throw e;
	}
	catch (com.ibm.dse.base.DSEException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
public void send(Context context,java.lang.String formatName) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"send(Context, FormatName=" + formatName + ")");
	}

	try
	{
		send(context,(com.ibm.dse.base.FormatElement)FormatElement.readObject(formatName));
	}
	catch (java.io.IOException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
/**  send
  * @parm java.lang.String data
  * @return void 
  */
public void send(String data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"send ");
	}

	//Send to sna a message (no FMH), split into RUs of the inbound RU size
	if (!(getSessionStatus().equals("") | getSessionStatus().equals("SEND_IN_TR"))){
		throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000",getLuName() + "- Session status is: " + getSessionStatus() + " different of SEND_BET_TR or SEND_IN_TR");
		}
	else
	{
		if (getResponseRequired() && getManageResponses()){
			throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Response to previous message required previously");
			}
		else
		{
			if (getSendingChain())
			{
				throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","sendLic required, because a chain is being sent");
			}
			else
			{
				int ruSize = getBind().inboundRuSize();
				if (data.length()<=ruSize)
				{
					sendRu(data,true,true);
				}
				else
				{
					int dataLength = data.length();
					int l = 1;
					boolean bb = true;
					boolean bc = false;						
					do
					{
						if (dataLength>ruSize)
						{
							sendRu(data.substring((l-1)*ruSize,l*ruSize),bb,bc);
							bb=false;
						}
						else
						{
							sendRu(data.substring((l-1)*ruSize,data.length()),false,true);				
						}
						dataLength = dataLength - ruSize;
						l++;
					}while(dataLength>0);						
				}
			}
		}
	}
}
/**
 * Send a cancel command
 */
public void sendCancel() throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),"sendCancel ");
	}

	if (!(getSessionStatus().equals("") | getSessionStatus().equals("SEND_IN_TR"))){
		throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Session status is: " + getSessionStatus() + " different of SEND_BET_TR or SEND_IN_TR");
		}
		getLuaCommon1().setlua_data_ptr(new Character((char)0x83).toString());
		getLuaCommon1().getlua_flag1().setlu_norm(true);
		getLuaCommon1().getlua_rh().setfi(true);
		getLuaCommon1().getlua_rh().seteci(true);
		getLuaCommon1().getlua_rh().setbci(true);
		getLuaCommon1().getlua_rh().setdr1i(true);
		getLuaCommon1().getlua_rh().setruc((char)0x02);
		write(getLuaCommon1());
}
/**  sendCommand
  * @parm java.lang.String data
  * @return void 
  */
public void sendCommand(String command) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),"sendCommand: " + command);
	}

	switch (command.charAt(0))
	{
		default:
			getLuaCommon1().setlua_data_ptr(command);
			getLuaCommon1().getlua_flag1().setsscp_norm(true);
			getLuaCommon1().getlua_rh().setfi(true);
			getLuaCommon1().getlua_rh().seteci(true);
			getLuaCommon1().getlua_rh().setbci(true);
			getLuaCommon1().getlua_rh().setdr1i(true);
			write(getLuaCommon1());
			break;
	}
}
/** sendFic
  * @parm Context context
  * @parm FormatElement format
  * @return void 
 * @exception com.ibm.dse.base.DSEException
  */
public void sendFic(Context context,FormatElement format) throws com.ibm.dse.base.DSEException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),"sendFIC(Context,Format)");
	}

	try
	{
		sendFic(format.format(context));
	}
	catch (DSELu0InvalidRequestException e)
	{
		throw e;
	}
	catch (DSELu0InternalErrorException e)
	{
		throw e;
	}
	catch (DSEException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
public void sendFic(Context context,java.lang.String formatName) throws com.ibm.dse.base.DSEException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendFic(Context, FormatName=" + formatName + ")");
	}

	try
	{
		sendFic(context,(com.ibm.dse.base.FormatElement)FormatElement.readObject(formatName));
	}
	catch (java.io.IOException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
/** sendFic
  * @parm java.lang.String data
  * @return void 
  */
public void sendFic(String data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,data);
	}

	//Send to sna a message (no FMH), with Begin Chain on and End Chain off
	if (!(getSessionStatus().equals("") | getSessionStatus().equals("SEND_IN_TR"))){
		throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Session status is: " + getSessionStatus() + " different of SEND_BET_TR or SEND_IN_TR");
		}
	else
	{
		if (getResponseRequired() & getManageResponses()){
			throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Response to previous message required previously");
			}
		else
		{
			if (getSendingChain())
			{
				throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","sendLic required, because a chain is being sent");
			}
			else
			{
				sendRu(data,true,false);	
			}
		}
	}
}
/**
 * Send a Init Self Message
 */
private void sendInitSelf() throws DSELu0InternalErrorException {
	//Send the pattern that init the session 
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"sendInitSelf");
	}

   	//Set the necessary indicator for the message
	freeLuaCommon(common1);
	getLuaCommon1().setlua_sid(new Long(getSessionId()));
	getLuaCommon1().setlua_data_ptr(getInitSelfPattern());
	getLuaCommon1().getlua_flag1().setsscp_norm(true);
	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	bindRespondedPositively = false;
	// The status is set before the INITSELF goes out, since the host's answer may come at once.
	setSessionStatus("ESTABLISHING");
	try {
		write(getLuaCommon1());
	} catch (DSELu0InternalErrorException e) {
		setSessionStatus("RESET");
		throw e;
	}
}
/** sendLic
  * @parm Context context
  * @parm FormatElement format
  * @return void 
 * @exception com.ibm.dse.base.DSEException
  */
public void sendLic(Context context,FormatElement format) throws com.ibm.dse.base.DSEException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendLIC(Context,Format)");
	}
 	try
	{
		sendLic(format.format(context));
	}
	catch (DSELu0InvalidRequestException e)
	{
		throw e;
	}
	catch (DSELu0InternalErrorException e)
	{
		throw e;
	}
	catch (DSEException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
public void sendLic(Context context,java.lang.String formatName) throws com.ibm.dse.base.DSEException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendLic(Context, FormatName=" + formatName + ")");
	}

	try
	{
		sendLic(context,(com.ibm.dse.base.FormatElement)FormatElement.readObject(formatName));
	}
	catch (java.io.IOException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
/**  sendLic
  * @parm java.lang.String data
  * @return void 
  */
public void sendLic(String data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,data);
	}

	//Send to sna a message (no FMH), with Begin Chain off and End Chain on
	if (!getSendingChain())
	{
		throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","sendFic required, because a chain is not being sent");
	}
	else
	{
		sendRu(data,false,true);
	}
}
/** sendMic
  * @parm Context context
  * @parm FormatElement format
  * @return void 
 * @exception com.ibm.dse.base.DSEException
  */
public void sendMic(Context context,FormatElement format) throws com.ibm.dse.base.DSEException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendMIC(Context,Format)");
	}

	try
	{
		sendMic(format.format(context));
	}
	catch (DSELu0InvalidRequestException e)
	{
		throw e;
	}
	catch (DSELu0InternalErrorException e)
	{
		throw e;
	}
	catch (DSEException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
public void sendMic(Context context,java.lang.String formatName) throws com.ibm.dse.base.DSEException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendMic(Context, FormatName=" + formatName + ")");
	}

	try
	{
		sendMic(context,(com.ibm.dse.base.FormatElement)FormatElement.readObject(formatName));
	}
	catch (java.io.IOException e)
	{
		throw new DSELu0InternalErrorException(DSEException.critical,"000000000000","Exception: " + e);
	}
}
/** sendMic
  * @parm java.lang.String data
  * @return void 
  */
public void sendMic(String data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,data);
	}

	//Send to sna a message (no FMH), with ECI Off and Begin Chain Off
	if (!getSendingChain())
	{
		throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","sendFic required, because a chain is not being sent");
	}
	else
	{
		sendRu(data,false,false);	
	}
}
/**  sendNegativeResponse
  * @parm java.lang.String data
  * @return void 
 * @exception DSELu0InvalidRequestException Exception - Unrecoverable error to concil the communication
  */
public void sendNegativeResponse(String data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendNegativeResponse: " + data);
	}

	if ((!getSessionStatus().equals("RESET") && !getSessionStatus().equals("CLOSING") &&
		     !getSessionStatus().equals("ESTABLISHING")))
	{
		if ((getManageResponses() && !getResponseRequired()) ||
		     !getManageResponses())
		{
			throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Incorrect response required status," + getResponseRequired() + " -rsp not possible");
		}
		else
		{
			//Set indicators
			common1 = getLastMessageReceived().toCommon();
			if (!getReceivingChain().equals("NORECEIVING"))
			{
				setReceivingChain("DISCARDING");
			}
			writeNegativeResponse(data,common2);
			if (getBracketStatus().equals("PENDINB"))
			{
				setBracketStatus("BETB");
			}
			else if (getBracketStatus().equals("PENDTERMR"))
			{
				setBracketStatus("");
			}
			signalListenThreadSem(); //so the listen thread can go on reading
		}
	}
	else
	{
		throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Incorrect status," + getSessionStatus() + " -rsp not possible"  );
	}
}
/** sendPositiveResponse
  * @return void 
 * @exception DSELu0InvalidRequestException Exception - Unrecoverable error to concil the communication
  */
public void sendPositiveResponse() throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendPositiveResponse");
	}

	if ((!getSessionStatus().equals("RESET") && !getSessionStatus().equals("CLOSING") &&
	     !getSessionStatus().equals("ESTABLISHING")))
	{
	  	if ((getManageResponses() && !getResponseRequired()) ||
	  		!getManageResponses())
	  	{
			throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Incorrect response required status, " + getResponseRequired() + " +rsp not possible");
	  	}
	  	else
	  	{
	  		writePositiveResponse(common2);
			if (getBracketStatus().equals("PENDINB"))
			{
				setBracketStatus("");
			}else
				if (getBracketStatus().equals("PENDTERMR"))
				{
					setBracketStatus("BETB");
				}
			signalListenThreadSem(); //so the listen thread can go on reading
		}
    }
	else throw new DSELu0InvalidRequestException(DSEException.critical,"000000000000","Incorrect status ," + getSessionStatus() + " +rsp not possible"   );
}
/**
 * Send ready to receive signal
 */
public void sendReadyToReceive()
throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName() ,"sendReadyToReceive");
	}

	char[] data = {(char)0x05};
	getLuaCommon1().setlua_data_ptr(data);
	getLuaCommon1().getlua_flag1().setlu_norm(true);
	getLuaCommon1().getlua_flag1().setsscp_norm(false);
	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	getLuaCommon1().getlua_rh().setruc((char)0x02);
	getLuaCommon1().getlua_th().setflags_odai(true);
	write(getLuaCommon1());	
}
private void sendRu(String msgToHost,boolean isBi,boolean isEc)
throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName(), "sendRu: " + msgToHost + "" + isBi + "" + isEc );
	}

    synchronized(syncronizerSem) {
		//Set the necessary indicators for the message
		getLastRuSent().setBeginChainIndicator(isBi);
		getLastRuSent().setEndChainIndicator(isEc);
		getLastRuSent().setData(msgToHost);
		getLastRuSent().setFmhIncluded(getFmhHeaderSent());
		getLastRuSent().setBeginBracketIndicator(this.needsBeginBracketIndicator(getLastRuSent()));
		getLastRuSent().setEndBracketIndicator(this.needsEndBracketIndicator(getLastRuSent()));
		getLastRuSent().setCdi(this.needsCdi(getLastRuSent()));
		getLastRuSent().setMessageToLu(getMessageToLu());
		getLastRuSent().setResponseModeIndicatorFromBind(getBind(),getDefiniteResponseSolicited());
		//Update sending status
		updateSStatus(getLastRuSent());
		common1 = getLastRuSent().toCommon();
		common1.setlua_sid(new Long(getSessionId()));
		common1.setlua_data_ptr(msgToHost);
		write(common1);
	}
}
/**
 * Send a TermSelf Message
 */
private void sendTermSelf() throws DSELu0InternalErrorException {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"sendTermSelf");
	}

	//Send the pattern that Terminate the session 
 	//Set the necessary indicators for the message

	freeLuaCommon(common1);
	getLuaCommon1().setlua_sid(new Long(getSessionId()));
	getLuaCommon1().setlua_data_ptr(getTermSelfPattern());
	getLuaCommon1().getlua_flag1().setsscp_norm(true);
	getLuaCommon1().getlua_rh().setfi(true);
	getLuaCommon1().getlua_rh().seteci(true);
	getLuaCommon1().getlua_rh().setbci(true);
	getLuaCommon1().getlua_rh().setdr1i(true);
	write(getLuaCommon1());
}
/** Set AutomaticSessionEstablishment
  * @parm boolean fieldAutomaticSessionEstablishment - The indicator to established the session
  * @return void 
  */
public void setAutomaticSessionEstablishment(boolean fieldAutomaticSessionEstablishment)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setAutomaticSessionEstablishment " + fieldAutomaticSessionEstablishment);
	}

	this.fieldAutomaticSessionEstablishment = fieldAutomaticSessionEstablishment;
	if (fieldAutomaticSessionEstablishment)
	{
		if (establishSessionThread == null){
			establishSessionThread = new Lu0EstablishSessionThread(this, ESTABLISH_SESSION + getLuName());
			establishSessionThread.start();
		}
	}
	else
	{
		if (establishSessionThread != null)
		{
			establishSessionThread = null;
		}
	}
}
/** Set BIDManaged
  * @parm boolean fieldBIDManaged - The indicator to determinate if manage the BID
  * @return void 
  */
public void setBIDManaged(boolean fieldBIDManaged)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setBIDManaged " + fieldBIDManaged);
	}

	this.fieldBIDManaged = fieldBIDManaged;
}
/**
 * Set The BIND atribute
 *
 *
 * @return void
 */
private void setBind() {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ," setBIND " + new String(common2.getlua_data_ptr().toCharArray()));
	}

	getBind().setBind(common2.getlua_data_ptr().toCharArray());
}
/**
 * @return void
 * @param newBracketStatus java.lang.String
 */
private void setBracketStatus(java.lang.String newBracketStatus) {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setBracketStatus " + newBracketStatus);
	}

	if ((getBind() != null)
		&& newBracketStatus.equalsIgnoreCase("BETB")) {
		if (getBind().isHdxResetStateSend())
			setSessionStatus("");
		else
			setSessionStatus("RECEIVE");
	}
	fieldBracketStatus = newBracketStatus;
}
/** Set chaining
  * @parm boolean newchaining - The indicator to make chaining in messages.
  * @return void 
  */
public void setChaining(boolean newChaining)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setChaining " + newChaining);
	}

	this.fieldChaining = newChaining;
}
/** Set the CloseIssued
 * @return void field CloseIssued
 */
protected void setCloseIssued(boolean closeIssued)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setCloseIssued " + closeIssued);
	}

	this.fieldCloseIssued = closeIssued;
}
/** Set Compression
  * @parm boolean newCompression
  * @return void 
  */
public void setCompression(boolean newCompression)
{
	this.fieldCompression = newCompression;
}
/** Set DataReadySem
 * @return void dataReadySem
 */
private void setDataReadySem(com.ibm.dse.base.Semaphore newDataReadySem)
{
	this.fieldDataReadySem = newDataReadySem;
}
/** Set DefaultCodeSet
  * @parm java.lang.String newDefaultCodeSet - The default code set of the local application
  * @return void 
  */
public void setDefaultCodeSet(String newDefaultCodeSet)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setDefaultCodeSet " + newDefaultCodeSet);
	}

	this.fieldDefaultCodeSet = newDefaultCodeSet;
}
/** Set DefiniteResponseSolicited
  * @parm boolean newdefiniteResponseSolicited - The indicator to solicit definite response
  * @return void 
  */
public void setDefiniteResponseSolicited(boolean newDefiniteResponseSolicited)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setDefiniteResponseSolicited " + newDefiniteResponseSolicited);
	}

	this.fieldDefiniteResponseSolicited = newDefiniteResponseSolicited;
}
/** Set EndBracketSent
  * @parm boolean newEndBracketSent - The indicator to send end bracket
  * @return void 
  */
public void setEndBracketSent(boolean newEndBracketSent)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setEndBracketSent " + newEndBracketSent);
	}

	this.fieldEndBracketSent = newEndBracketSent;
}
/**
 * @return void
 * @param newEstablishSessionCounter int
 */
private void setEstablishSessionCounter(int newEstablishSessionCounter) {
	if (newEstablishSessionCounter < 0) {
		fieldEstablishSessionCounter = -1;
	}else{ 
		fieldEstablishSessionCounter = newEstablishSessionCounter;
	}
}
/** Set EstablishSessionRetries
  * @parm int newEstablishSessionRetries - The number of retries to establish the session after a failure
  * @return void 
  */
public void setEstablishSessionRetries(int newEstablishSessionRetries)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setEstablishSessionRetries " + newEstablishSessionRetries);
	}

	this.fieldEstablishSessionRetries = newEstablishSessionRetries;
}
/** set the timeout value of establish session
  * @parm int seconds - time out in seconds
  * @return void 
  */
public void setEstablishTimeout(int seconds)
{
	this.fieldEstablishTimeout = seconds * 1000;
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setEstablishTimeout " + this.fieldEstablishTimeout);
	}
}
/** Set FmhHeaderSent
  * @parm boolean newFmhHeaderSent - The indicator to send FMH header in the messages
  * @return void 
  */
public void setFmhHeaderSent(boolean newFmhHeaderSent)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setFmhHeaderSent " + newFmhHeaderSent);
	}

	this.fieldFmhHeaderSent = newFmhHeaderSent;
}
/** Set fmhIncluded
  * @parm boolean newfmhIncluded - The indicator to inform to the application that message has a fmhHeader
  * @return void 
  */
public void setFmhIncluded(boolean newfmhIncluded)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setFmhIncluded " + newfmhIncluded);
	}

	this.fieldFmhIncluded = newfmhIncluded;
}
/** Set HostApplicationName
  * @parm java.lang.String newHostApplicationName - The name of the application that is in the Mainframe
  * @return void 
  */
public void setHostApplicationName(String newHostApplicationName)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setHostApplicationName " + newHostApplicationName);
	}

	this.fieldHostApplicationName = newHostApplicationName;
}
/**
 * Set the inUse atribute
 *
 *
 * @return void
 */
public void setInUse(boolean newInUse)
{
	inUse = newInUse;
}
/**  Set LastMessageReceived
  * @parm Lu0Message newLastMessageReceived
  * @return void 
  */
private void setLastMessageReceived(Lu0Message newLastMessageReceived)
{
	this.fieldLastMessageReceived = newLastMessageReceived;
}
/**
 * Composes a message taking into account the headers and the other receive Units
 *
 * @return void
 */
private void setLastMessageReceivedData(){
	byte[] lastRuReceivedData = new byte[1];
	try
	{
		lastRuReceivedData = getLastRuReceived().getData().getBytes("8859_1");
	}
	catch (java.io.UnsupportedEncodingException e1)
	{
		if (Trace.doTrace("",256,2) )
		{
			Trace.trace("",256,2,getLuName() ,"Error - UnsupportedEncodingException for codepage 8859_1 ");
		}

	}
	String lastRuReceivedMessageData = getLastRuReceived().getData();
	if(getLastRuReceived().getFmhIncluded())
	{
		if(getFmhIncluded()) //Its the only way to tell that the user wants the FMH
		{
			getLastMessageReceived().setFmhIncluded(true);
		} 
		else
		{
			int fmhLength = java.lang.reflect.Array.getInt(lastRuReceivedData,0);
			if ((lastRuReceivedData[1] & 0x80) != 0x00)
			{
				fmhLength = fmhLength+(int)(lastRuReceivedData[fmhLength]);
			}
			lastRuReceivedMessageData = getLastRuReceived().getData().substring(fmhLength,getLastRuReceived().getData().length());
			getLastMessageReceived().setFmhIncluded(false);
		}
	} 
	else
	{
		getLastMessageReceived().setFmhIncluded(false);
	}
	if(getChaining()& !getLastRuReceived().getBeginChainIndicator())
	{
		getLastMessageReceived().addData(lastRuReceivedMessageData);
	}
	else getLastMessageReceived().setData(lastRuReceivedMessageData);

}
/**
 * Set the LastRuReceived field
 *
 * @param Lu0Message The LastRuReceived
 *
 * @return void
 */
private void setLastRuReceived(Lu0Message value){
	fieldLastRuReceived = value;
}
/**
 * Set the LastRuSent field
 *
 * @param Lu0Message The LastRuSent
 *
 * @return void
 */
private void setLastRuSent(Lu0Message value){
	fieldLastRuSent = value;
}
/**
 * @param lastSense
 */
private void setLastSense(java.lang.String lastSense) {
	fieldLastSense = lastSense;
}
/**
 * @param newListenThreadSem 
 * @return void
 */
private void setListenThreadSem(com.ibm.dse.base.Semaphore newListenThreadSem) {
	fieldListenThreadSem = newListenThreadSem;
}
/** Set LuName
  * @parm java.lang.String newLuName - The name of the LU in the network
  * @return void 
  */
public void setLuName(String newLuName)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setLuName " + newLuName);
	}

	this.fieldLuName = newLuName;
}
/** Set ManageResponses
  * @parm boolean newmanageResponses - The indicator to manage the responses
  * @return void 
  */
public void setManageResponses(boolean newManageResponses)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setManageResponses " + newManageResponses);
	}

	this.fieldManageResponses = newManageResponses;
}
/** Set MessageToLu
  * @parm boolean newMessageToLu - The indicator to inform that the message goes to LU-APP
  * @return void 
  */
public void setMessageToLu(boolean newMessageToLu)
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setMessageToLu " + newMessageToLu);
	}

	this.fieldMessageToLu = newMessageToLu;
}
/**
 * Set the OpenIssued status
 *
 * @param status The OpenIssued status to put
 *
 * @return void
 */
protected void setOpenIssued(boolean status){
	fieldOpenIssued = status;
}
/**
 * @return void
 * @param newReceivingChain java.lang.String
 */
protected void setReceivingChain(java.lang.String newReceivingChain) {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setReceivingChain " + newReceivingChain);
	}
   		fieldReceivingChain = newReceivingChain;
}
/**
 * @return void
 */
protected void setResponsePendingToReceive(boolean newResponsePendingToReceive) {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setResponsePendingToReceive " + newResponsePendingToReceive);
	}
	fieldResponsePendingToReceive = newResponsePendingToReceive;
}
/**
 * @return void
 */
protected void setResponseRequired(boolean newResponseRequired) {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setResponseRequired " + newResponseRequired);
	}

	fieldResponseRequired = newResponseRequired;
}
/**
 * @return void
 */
private void setSendingChain(boolean newSendingChain) {
	fieldSendingChain = newSendingChain;
}
/**
 * Set Sequence Number of the session
 *
 *
 * @return void 
 */
private void setSeqNumber(java.lang.String seqNumber) {
	fieldSeqNumber = seqNumber;
}
/**
 * Set SessionId
 *
 *
 * @return void 
 */
private void setSessionId(java.lang.String newSessionId) {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setSessionId " + newSessionId);
	}

	fieldSessionId = newSessionId;
}
/**
 * @return void
 * @param newSessionStatus java.lang.String
 */
protected void setSessionStatus(java.lang.String newSessionStatus) {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setSessionStatus " + newSessionStatus);
	}

	fieldSessionStatus = newSessionStatus;
}		
/** Set SynchronousMode
 * @return void synchronuosMode
 */
public void setSynchronousMode(boolean newSynchronous)
{
	boolean wasSync = fieldSynchronousMode;
	fieldSynchronousMode = newSynchronous;
}
/**
 * Set the TermIssued
 *
 * @param status The TermIssued status to put
 *
 * @return void
 */
protected void setTermIssued(boolean status){
	fieldTermIssued = status;
}
/** Set TimeBetweenRetries
  * @parm int seconds - The time elapsed between retries
  * @return void 
  */
public void setTimeBetweenRetries(int seconds)
{
	if (seconds < 0) {
		fieldTimeBetweenRetries = 0;
	}else {
		fieldTimeBetweenRetries = seconds * 1000;
	}
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"setTimeBetweenRetries " + this.fieldTimeBetweenRetries);
	}
}
/**
 * Send the listen semaphore
 *
 *
 * @return void
 */
private void signalListenThreadSem() {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"SignalListenThreadSem ");
	}

	if(!getListenThreadSem().hasSignals())
		getListenThreadSem().signalOn();
}
/**
 * start the listen thread
 *
 *
 * @return void
 */
private void start()
{
	if (Trace.doTrace("",512,256) )
	{
		Trace.trace("",512,256,getLuName(), "Start listen thread");
	}

	isListenThreadAlive = true;
	listenThread = new java.lang.Thread(this, "Listen");
	listenThread.setPriority(java.lang.Thread.MIN_PRIORITY);
	listenThread.start();

}
public void stopHandlingEvent(String event,String serviceName,Context context)
throws com.ibm.dse.base.DSEHandlerNotFoundException,
	   com.ibm.dse.base.DSEInvalidArgumentException {

}
public void stopHandlingEvent(String event,String serviceName,Context context,String instance)
throws com.ibm.dse.base.DSEHandlerNotFoundException,
	   com.ibm.dse.base.DSEInvalidArgumentException {

}
/**
 * delete the service objet
 */
public void terminate() throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(),"terminate");
	}

	setEstablishSessionCounter(0);
	setAutomaticSessionEstablishment(false);
	sessionDownSem.signalOn();
	setTermIssued(true);
	try {
		super.terminate();
	} catch (DSEException e4) {
		if (Trace.doTrace("",512,8) )
		{
			Trace.trace("",512,8,getLuName(),"exception in super.terminate: " + e4.toString());
		}

	}
	if (common1 != null){
		RUI_term(getLuaCommon1());
		isListenThreadAlive = false;
		if (getLuaCommon1().getlua_prim_rc() == 0)
		{
			if (Trace.doTrace("",512,2) )
			{
				Trace.trace("",512,2,getLuName(),"terminated OK");
			}

	 	}
	 	else
	 	{
			if (Trace.doTrace("",512,8) )
			{
				Trace.trace("",512,8,getLuName(),"terminated error " + concadenatedRC(common1));
			}
			throw new DSELu0InternalErrorException(DSEException.critical,concadenatedRC(common1),"Term error, check configuration" + concadenatedRC(common1));
		}
		freeLuaCommon(getLuaCommon1());
	}
}
/**
 * toString method
 *
 *
 * @return java.lang.String
 */
public String toString() {
       String out = "<Lu0Session ";

        if (getName() != null && getName().length() > 0)
        {
            out = out.concat("" +  JavaExtensions.doubleQuote(getName())+" ");
        }
        if (getLuName() != null && getLuName().length() > 0)
        {
            out = out.concat("luName="+JavaExtensions.doubleQuote(getLuName())+" ");
          }
        if (getHostApplicationName() != null && getHostApplicationName().length() > 0)
        {
            out = out.concat("hostApplicationName="+JavaExtensions.doubleQuote(getHostApplicationName())+" ");
        }
        if (getBIDManaged()) //Default 'disabled'
        {
            out = out.concat("BIDManaged="+"\"enabled\""+" ");
        }
        if (getManageResponses()) //Default 'disabled'
        {
            out = out.concat("manageResponses="+"\"enabled\""+" ");
        }
        if (getFmhHeaderSent()) //Default 'disabled'
        {
            out = out.concat("fmhHeaderSent="+"\"enabled\""+" ");
        }
        if (!getMessageToLu()) //Default 'enabled'
        {
            out = out.concat("messageToLu="+"\"disabled\""+" ");
        }
        if (getChaining()) //Default 'enabled'
        {
            out = out.concat("chaining="+"\"enabled\""+" ");
        }
        if (getFmhIncluded()) //Default 'disabled'
        {
            out = out.concat("fmhIncluded="+"\"enabled\""+" ");
        }
        if (getEndBracketSent()) //Default 'disabled'
        {
            out = out.concat("endBracketSent="+"\"enabled\""+" ");
        }
        if (getAutomaticSessionEstablishment()) //Default 'disabled'
        {
            out = out.concat("automaticSessionEstablishment="+"\"enabled\""+" ");
        }
        if (getDefiniteResponseSolicited()) //Default 'disabled'
        {
            out = out.concat("definiteResponseSolicited="+"\"enabled\""+" ");
        }
        if (getSynchronousMode()) //Default 'disabled'
        {
            out = out.concat("synchronousMode="+"\"enabled\""+" ");
        }
        if (getCompression()) //Default 'disabled'
        {
            out = out.concat("compression="+"\"enabled\""+" ");
        }
        if (getEstablishSessionRetries() != 0            ) //Default 0
        {
            out = out.concat("establishSessionRetries="+JavaExtensions.doubleQuote(new Integer(getEstablishSessionRetries()).toString())+" ");
        }
        if (getTimeBetweenRetries() != 0            )
        {
            out = out.concat("timeBetweenRetries="+JavaExtensions.doubleQuote(new Integer(getTimeBetweenRetries()).toString())+" ");
        }
        if (!getDefaultCodeSet().equals("")            ) //Default empty
        {
            out = out.concat("defaultCodeSet="+JavaExtensions.doubleQuote(getDefaultCodeSet())+" ");
        }

        out = out.concat("/>");
        return out;
    }
/**
 * Update receiving status
 *
 *
 * @return Status indicator
 */
private boolean updateRStatus() {
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"updateRStatus");
	}

	boolean result = true;
	if(getLastRuReceived().getBeginChainIndicator())
	{
		if(getLastRuReceived().getBeginBracketIndicator())
		{
			setReceivingChain("UNSOLICITED");
		}
		else
		{
			setReceivingChain("SOLICITED");
		}
		if(getLastRuReceived().getCdi())
		{
			setSessionStatus("SEND_IN_TR");
		}
		if(getLastRuReceived().getEndBracketIndicator())
		{
			setSessionStatus("");
		}
	}
	if(getLastRuReceived().getEndChainIndicator())
	{
		setReceivingChain("NORECEIVING");
		if (getLastRuReceived().isDefiniteResponse())
		{
			setResponseRequired(true);
		}
		else
		{
			setResponseRequired(false);
		}
	}
	if (getLastRuReceived().getBeginChainIndicator())
	{
		if (getLastRuReceived().getBeginBracketIndicator()
		   &!getLastRuReceived().getEndBracketIndicator())
		{
			//BB without EB: a bracket begins
			if (getBracketStatus().equals("BETB")
				|getBracketStatus().equals("PENDBB"))
			{
				setBracketStatus("PENDINB");
			}
		}
		else if (getLastRuReceived().getEndBracketIndicator())
		{
			if (getBind().isUnconditionalBracketTermination())
		 	{
				setBracketStatus("BETB");
		 	}
		 	else
		 	{
					if((getLastRuReceived().isDefiniteResponse())
			     	&!getLastRuReceived().getBeginBracketIndicator())
					{
			     		//EB without BB and a definite response is asked:
			     		//the bracket ends once the response is sent
				  		setBracketStatus("PENDTERMR");
					}
					else
					{	 		
						setBracketStatus("BETB");
					}
		 					
			}
		}
	}

	return result;
}
/**
 * Update sending status
 *
 * @param Lu0Message The Message sent
 *
 * @return void
 */
private void updateSStatus(Lu0Message message){
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName(),"updateSStatus");
	}

	//Change in Bracket status
	if(message.getBeginChainIndicator())
	{
		setBracketStatus("");
		if (message.getCdi())
		{
			setSessionStatus("RECEIVE");
		}
		else
		{
			setSessionStatus("SEND_IN_TR");
		}
	}
	if(message.getEndBracketIndicator())
	{
		if (getBind().isUnconditionalBracketTermination())
		{
			setBracketStatus("BETB");
		}
		else if(message.isDefiniteResponse())
			{
				setBracketStatus("PENDTERMS");
			}else
				setBracketStatus("BETB");
	}
	//Chain stuff
	setSendingChain(!message.getEndChainIndicator());
	if (message.getBeginChainIndicator())
	{
		setResponsePendingToReceive(false);
	}
	if (message.getEndChainIndicator())
	{
		setResponsePendingToReceive(true);
	}
	if (message.getCdi())
	{
		setSessionStatus("RECEIVE");
	}

}
/**
 * Send messages to the host.
 */
private void write(LuaCommon luaCommon) throws DSELu0InternalErrorException
{
	if (Trace.doTrace("",512,2) )
	{
		Trace.trace("",512,2,getLuName(), RUIWRITEBEGIN);
	}
	luaCommon.setlua_max_length(0);
	//correlation
	luaCommon.getlua_th().setsnf(getSeqNumber());
	RUI_write(luaCommon);

	if (luaCommon.getlua_prim_rc() == 0)
	{
		if (Trace.doTrace("",512,2) )
		{
			Trace.trace("",512,2,getLuName(), RUIWRITEENDOK);
		}

	}
	else
	{
		if (Trace.doTrace("",512,2) )
		{
			Trace.trace("",512,2,getLuName(), RUIWRITEENDER + concadenatedRC(luaCommon));
		}

		throw new DSELu0InternalErrorException(DSEException.critical,concadenatedRC(luaCommon),"Write error, check CS error" +  concadenatedRC(luaCommon));
	}
}
/**
 * Send negative response to the data exchange
 */
private void writeNegativeResponse(String response, LuaCommon common) throws DSELu0InvalidRequestException, DSELu0InternalErrorException
{

	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"writeNegativeResponse" + response);
	}

	setResponseRequired(false);
	common.setlua_data_ptr(response);
	common.setlua_data_length(response.length());
	LuaRH luaRh = new LuaRH();
	luaRh.seteci(true);
	luaRh.setrri(true);
	luaRh.setbci(true);
	luaRh.setri(true);
	common.setlua_rh(luaRh);
	write(common);
}
/**
 * Send positive response to the data exchange
 */
private void writePositiveResponse(LuaCommon common) throws DSELu0InvalidRequestException, DSELu0InternalErrorException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"writePositiveResponse");
	}

	setResponseRequired(false);	
	common.setlua_data_length(0);
	LuaRH luaRh = new LuaRH();
	luaRh.seteci(true);
	luaRh.setrri(true);
	luaRh.setbci(true);
	common.setlua_rh(luaRh);
	write(common);
}
/**
 * Send positive response to the data exchange, with data
 */
private void writePositiveResponse(LuaCommon common,char[] data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException
{
	if (Trace.doTrace("",256,2) )
	{
		Trace.trace("",256,2,getLuName() ,"writePositiveResponse");
	}

	setResponseRequired(false);	
	common.setlua_data_length(0);
	LuaRH luaRh = new LuaRH();
	luaRh.seteci(true);
	luaRh.setrri(true);
	luaRh.setbci(true);
	common.setlua_rh(luaRh);
	common.setlua_data_ptr(data);
	write(common);
}
}
