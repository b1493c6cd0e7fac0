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
 * DSE LU6.2 conversation.
 * <BR>It provides automatic conversation 
 * establishment, handling of incoming requests, responses, unexpected conversation closed, invalid responses, etc.
 * The methods are directly associated with 
 * a CPI-C/APPC native service.
 */
public class Lu62Conversation extends Service implements Lu62ConversationService, Handler
{

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

    /**
    * Component identifier.
    */
    public static final String COMPID = "#LU62";

    /** Symbolic Destination Name. */
    private char[] symbolicDestinationName;
    /** tpName. */
    private char[] tpName;
    /** luName. */
    private char[] LUName;
    /** Conversation identifier. */
    private char[] conversationId;
    /** nameId identifier. */
    private char[] nameId;
    /** User Identifier. */
    private String userId;
    /** User Identifier. */
    private char[] aUserId;
    /** Password. */
    private String password;
    /** Password. */
    private char[] aPassword;
    /** Used to keep track of the deallocation type. */
    private int deallocateType;
    /** waiting. */
    private boolean waiting;
    /** Used to keep track of the automaticConversationEstablishment flag. */
    private boolean automaticConversationEstablishment;
    /** Used to keep track of if the conversation is outgoing. */
    private boolean outgoing;
    /** Used to keep track of the manageResponses flag. */
    private boolean manageResponses;
    /** Used to keep track of the mappedConversation flag. */
    private boolean mappedConversation;
    /** Used to keep track of the flushMode flag. */
    private boolean flushMode;
    /** Used to keep track of the confirm mode flag. */
    private boolean confirmMode;
    /** Used to keep track of the synchronousMode flag. */
    private boolean synchronousMode;
    /** Used to keep track of the chaining flag. */
    private boolean chaining;
    /** Used to keep track of the processing mode flag. */
    private boolean processingMode;
    /** receiveType. */
    private boolean receiveType;
    /** syncLevel. */
    private boolean fieldSyncLevel;
    /** Used to keep track of the sendType. */
    private int sendType;
    /** Used to keep track of the establishConversationRetries. */
    private int fieldEstablishConversationRetries;
    /** Used to keep track of the timeBetweenRetries (milliseconds). */
    private int fieldTimeBetweenRetries;
    /** Used to keep track of the conversation status. */
    private String conversationStatus;
    /** registered. */
    private int registered;
    /** ConversationHandler. */
    private ConversationHandler conversationHandler;
    /** temp lu62 message. */
    private Lu62Message tempLu62Message;
    /** Lu62 message. */
    private Lu62Message lu62Message;
    /** accept conversation Thread. */
    private Lu62AcceptConversationThread acceptConversationThread;
    /** confirm conversation Thread. */
    private Lu62ConfirmConversationThread confirmConversationThread;
    /** listen to Thread. */
    private Thread listenThread;
    /** dataReady semaphore. */
    private Semaphore dataReadySem;
    /** lister thread semaphore. */
    private Semaphore listenThreadSem;
    /** receive semaphore. */
    public Semaphore receiveSem;
    /** synchronizer object. */
    private Object syncronizerSem;
    /** boolean listen thread alive. */
    public boolean listenThreadAlive;
    /** boolean deallocation thread alive. */
    private boolean deallocateConversationThreadAlive;
    /** boolean confirm thread alive. */
    private boolean confirmConversationThreadAlive;
    /** boolean accept conversation thread alive. */
    private boolean acceptConversationThreadAlive;
    /** Used to keep track of the receive return code. */
    private int receiveReturnCode;
    /** Used to keep track of the error returned by the conversation. */
    private int rcFromC;
    /** Used to keep track of the detRcFromC. */
    private int detrcFromC;
    /** Used to keep track of the diagnostic. */
    private char[] errorMessageText;
    /** Counter of the conversation establishment retries. */
    private int establishConversationCounter;
    /** boolean close off. */
    private boolean closedIssued;
    /** boolean used to control critical sections. */
    private boolean inUse;
    /** Token buffer. */
    private char[] qToken;
    /** Reset whenever the status leaves SEND. */
    private boolean sendingChain;
    /** Sync level used by the OS/390 native calls: 1 when confirmMode is set, otherwise 0. */
    private int MVSsynclevel;

    // Listener support

    /** ConversationEstablishedListener. */
    protected transient ConversationEstablishedListener aConversationEstablishedListener;
    /** ConversationNotEstablishedListener. */
    protected transient ConversationNotEstablishedListener aConversationNotEstablishedListener;
    /** ConversationDownListener. */
    protected transient ConversationDownListener aConversationDownListener;
    /** ConversationClosedListener. */
    protected transient ConversationClosedListener aConversationClosedListener;
    /** DataListener. */
    protected transient DataListener aDataListener;
    /** DataCancelledListener. */
    protected transient DataCancelledListener aDataCancelledListener;
    /** ErrorReceivedListener. */
    protected transient ErrorReceivedListener aErrorReceivedListener;
    /** ConfirmedReceivedListener. */
    protected transient ConfirmedReceivedListener aConfirmedReceivedListener;

    // Constructors

    /**
     * Lu62Conversation constructor with default values.
     */
    public Lu62Conversation()
    {
        initialize();
    }

    /**
     * Lu62Conversation constructor.
     * @param logicalUnit value passed to the Service constructor.
     * @exception IOException if an I/O error occurs.
     */
    public Lu62Conversation(String logicalUnit) throws IOException
    {
        super(logicalUnit);
        initialize();
    }

    /**
     * Empty method.
     */
    private static void marker()
    {}
    /** 
     * Accept_Conversation.
     * @param luName aString
     * @param tpName aString
     * @return String.
     */
    private native String Accept_Conversation(String luName, String tpName);
    /**
     * acceptConversation execution.
     * Sets the status to INITIALIZE.
     * Sets the status to RECEIVE if the conversation was accepted, otherwise to RESET.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     * @see    com.ibm.dse.services.comms.Lu62Conversation#deallocate()
     */
    public void acceptConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		// Every trace message is built only after doTrace confirms that the component and level
		// are enabled.
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, this.getName(), "acceptConversation");
			}
		
    // MVSsynclevel follows confirmMode as in allocateConversation, so the accepted conversation
    // uses the current confirm setting.
    if (this.confirmMode)
        MVSsynclevel = 1;
    else
        MVSsynclevel = 0;

        // INITIALIZE is set before the native call, which can block until a partner allocates.
        // Until then the status shows that an accept is in progress.
        this.setConversationStatus("INITIALIZE");
        String result = Accept_Conversation(this.getLUName(), this.getTpName());
        // REGISTER_ERROR and ALLOC_ERROR are the only failures; any other result is taken as an
        // accepted conversation in RECEIVE.
        if (result.equals("REGISTER_ERROR") || result.equals("ALLOC_ERROR"))
        {
            this.setConversationStatus("RESET");
            if (!this.getSynchronousMode())
            {
                try
                {
                    signalEvent(
                        new DSEEventObject("conversationNotEstablished", this));
                }
                catch (DSEInvalidArgumentException e)
                {
                }
                fireConversationNotEstablished(
                    new ConversationNotEstablishedEvent(this));
            }
        }
        else
        {
            this.setConversationStatus("RECEIVE");
            if (!this.getSynchronousMode())
            {
                try
                {
                    signalEvent(
                        new DSEEventObject("conversationEstablished", this));
                }
                catch (DSEInvalidArgumentException e)
                {
                }
                fireConversationEstablished(new ConversationEstablishedEvent(this));

            }
        }
    }
    /**
     * CPIC_Accept_Incoming.
     * @return int.
     */

    private native int CPIC_Accept_Incoming();
    /**
     * acceptIncoming execution.
     * The status must be INITIALIZE.
     * Sets the status to RECEIVE if the conversation was accepted, otherwise to RESET.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     * @see    com.ibm.dse.services.comms.Lu62Conversation#initializeForIncoming()
     * @see    com.ibm.dse.services.comms.Lu62Conversation#deallocate()
     */
    public void acceptIncoming() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
				if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "acceptIncoming");
			}
		// On OS/390 the conversation is accepted through acceptConversation.
        if (!(System.getProperty("os.name").equals("OS/390")))
        {
            // initializeForIncoming must have moved the status to INITIALIZE;
            // establishConversation does this before calling here.
            if (!getConversationStatus().equals("INITIALIZE"))
            {
					throw new DSELu62InternalErrorException(
					    DSEException.critical,
					    "000000000000",
					    "acceptIncoming failure. Conversation status: "+getConversationStatus());

            }

            int result = CPIC_Accept_Incoming();
            switch (result)
            {

                case 0 :
                	{

                    this.setConversationStatus("RECEIVE");
                    if (!this.getSynchronousMode())
                    {
                        try
                        {

                            signalEvent(
                                new DSEEventObject("conversationEstablished", this));

                        }
                        catch (DSEInvalidArgumentException e)
                        {
                        }
                        fireConversationEstablished(new ConversationEstablishedEvent(this));
                    }
                    break;
                }
                // Any nonzero result returns the status to RESET without throwing. Asynchronous
                // callers learn of it from conversationNotEstablished.
                default :
                	{

                    this.setConversationStatus("RESET");
                    if (!this.getSynchronousMode())
                    {
                        try
                        {
                            signalEvent(
                                new DSEEventObject("conversationNotEstablished", this));
                        }
                        catch (DSEInvalidArgumentException e)
                        {
                        }
                        fireConversationNotEstablished(new ConversationNotEstablishedEvent(this));
                    }
                    break;
                }

			}
		} else
		{
			this.acceptConversation();
		}
    }
   
	/**
      * Adds the ConfirmedReceivedListener.
      * @param listener The listener to add.
      */
    public void addConfirmedReceivedListener(ConfirmedReceivedListener listener)
    {
        // Each add or remove replaces the field with the multicaster's result. A null field means
        // no listener, which the fire methods check.
        aConfirmedReceivedListener =
            ConfirmedReceivedEventMulticaster.add(aConfirmedReceivedListener, listener);
    }
    /**
      * Adds the ConversationClosedListener.
      * @param listener The listener to add.
      */
    public void addConversationClosedListener(ConversationClosedListener listener)
    {
        aConversationClosedListener =
            ConversationClosedEventMulticaster.add(aConversationClosedListener, listener);
    }
    /**
      * Adds the ConversationDownListener.
      * @param listener The listener to add.
      */
    public void addConversationDownListener(ConversationDownListener listener)
    {
        aConversationDownListener =
            ConversationDownEventMulticaster.add(aConversationDownListener, listener);
    }
    /**
      * Adds the ConversationEstablishedListener.
      * @param listener The listener to add.
      */
    public void addConversationEstablishedListener(ConversationEstablishedListener listener)
    {
        aConversationEstablishedListener = ConversationEstablishedEventMulticaster.add(aConversationEstablishedListener, listener);
    }

	/**
      * Adds the ConversationNotEstablishedListener.
      * @param listener The listener to add.
      */
    public void addConversationNotEstablishedListener(ConversationNotEstablishedListener listener)
    {
        aConversationNotEstablishedListener = ConversationNotEstablishedEventMulticaster.add(aConversationNotEstablishedListener, listener);
    }
    /**
      * Adds the DataCancelledListener.
      * @param listener The listener to add.
      */
    public void addDataCancelledListener(DataCancelledListener listener)
    {
        aDataCancelledListener =
            DataCancelledEventMulticaster.add(aDataCancelledListener, listener);
    }
    /**
      * Adds the DataListener.
      * @param listener The listener to add.
      */
    public void addDataListener(DataListener listener)
    {
        aDataListener = DataEventMulticaster.add(aDataListener, listener);
    }
    /**
      * Adds the ErrorReceivedListener.
      * @param listener The listener to add.
      */
    public void addErrorReceivedListener(ErrorReceivedListener listener)
    {
        aErrorReceivedListener = ErrorReceivedEventMulticaster.add(aErrorReceivedListener, listener);
    }
	/**
     * allocate execution.
     * If the return code is OK, then sets the status to SEND.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     * @see    com.ibm.dse.services.comms.Lu62Conversation#deallocate()
     */
    private void allocate() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "allocate");
			}
		if (!getConversationStatus().equals("INITIALIZE"))
        {
			throw new DSELu62InternalErrorException(
			    DSEException.critical,
			    "000000000000",
			    "allocate failure. Conversation status: "+getConversationStatus());

        }

        // The return code is stored in lu62Message so that ccSendReceive can report why an
        // establishment failed.
        int result = CPIC_Allocate();
        getLu62Message().setReceiveRC(result);
        switch (result)
        {
            case 0 :
                setConversationStatus("SEND");
                if (!this.getSynchronousMode())
                {

                    try
                    {
                        signalEvent(new DSEEventObject("conversationEstablished", this));
                    }
                    catch (DSEInvalidArgumentException e)
                    {
                    }
                    fireConversationEstablished(new ConversationEstablishedEvent(this));

                }
                break;

            // Result 28 only raises conversationNotEstablished, in asynchronous mode. It throws
            // nothing and leaves the status INITIALIZE.
            case 28 :

                if (!this.getSynchronousMode())
                {

                    try
                    {
                        signalEvent(
                            new DSEEventObject("conversationNotEstablished", this));
                    }
                    catch (DSEInvalidArgumentException e)
                    {
                    }
                    fireConversationNotEstablished(new ConversationNotEstablishedEvent(this));

                }
                break;
            case 19 :

				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "Allocate failure: Invalid mode name.");

            default :
                // Only results 1 and 2 return the status to RESET. Other failures, including 19,
                // leave INITIALIZE, so a new attempt must start from RESET before it can
                // initialize again.
                if (result == 1 || result == 2)
                {
                    setConversationStatus("RESET");
                }

				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "Allocate execution was unsuccessful.");

        }

    }
    /**
     * Allocate_Conversation.
     * @param luName aString
     * @param tpName aString
     * @param symbolicDestinationName aString
     * @param userId aString
     * @param password aString
     * @return String.
     */

    private native String Allocate_Conversation(String luName, String tpName, String symbolicDestinationName, String userId, String password);
    /**
     * allocateConversation execution.
     * Sets the status to SEND, or to RESET if the allocation failed.
     * @param tpName TP name of the conversation.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     * @see    com.ibm.dse.services.comms.Lu62Conversation#deallocate()
     * @see    com.ibm.dse.services.comms.Lu62Conversation#setUserId(String)
     * @see    com.ibm.dse.services.comms.Lu62Conversation#setPassword(String)
     */
    public void allocateConversation(String tpName) throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "allocateConversation for TPName : "+tpName+", userId : "+userId);
			}
		
    // MVSsynclevel is recomputed from confirmMode right before the native call, so a later
    // setConfirmMode applies to the next allocation.
    if (confirmMode)
        MVSsynclevel = 1;
    else
        MVSsynclevel = 0;

    String result = Allocate_Conversation(getLUName(), tpName, getSymbolicDestinationName(), userId, password);
    
        // Only the string ALLOC_ERROR counts as failure; any other result is treated as an
        // established conversation.
        if (result.equals("ALLOC_ERROR"))
        {
           this.setConversationStatus("RESET");
				  
	    // In synchronous mode the failure is an exception carrying rcFromC and the EBCDIC
	    // diagnostic text. In asynchronous mode only events are raised and nothing is thrown.
	    if (this.getSynchronousMode())
           {			
					// Obtain the error messages.
					String message;
					try{
					// If EBCDIC conversion is unsupported, the bare text ALLOC_ERROR becomes the
					// message.
					message = JavaExtensions.convertFromEBCDIC((new String(errorMessageText)));
					}
					catch (UnsupportedEncodingException e)
					{
						message = "ALLOC_ERROR";
					}
				   if (Trace.doTrace(COMPID, 512, 8))
				  {
				  	Trace.trace(COMPID, 512, 8, getName(), "allocate error : "+message);
				  }
				   String severity = DSEException.critical;
				   String errorCode = new String();

				throw new DSELu62InternalErrorException(severity, String.valueOf(rcFromC), message);
           }
           else { 
		try
			   {
			   		signalEvent(
			        	   new DSEEventObject("conversationNotEstablished", this));
			   }
			   catch (DSEInvalidArgumentException e)
			   {
			   }
			   fireConversationNotEstablished(new ConversationNotEstablishedEvent(this));
        }
        }
        else
        {
            this.setConversationStatus("SEND");
            if (!this.getSynchronousMode())
            {
                try
                {
                    signalEvent(
                        new DSEEventObject("conversationEstablished", this));
                }
                catch (DSEInvalidArgumentException e)
                {
                }
                fireConversationEstablished(new ConversationEstablishedEvent(this));

            }
        }
    }
    /**
     * cancelConversation execution.
     * Sets the status to RESET if the cancel succeeded.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void cancelConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "cancelConversation");
			}
		// Used by terminate to end a pending accept on systems other than OS/390. Any nonzero
		// result throws and leaves the status unchanged.
		int result = CPIC_Cancel_Conversation();
        switch (result)
        {
            case 0 :
                setConversationStatus("RESET");
                return;

            default :

				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "CancelConversation execution was unsuccessful.");

        }
    }
	/**
     * CPIC_Cancel_Conversation.
     * @return int.
     */

    private native int CPIC_Cancel_Conversation();
	/**
     * Closes the conversation through closeConversation.
     * @exception DSECCException if corresponding native 
     * service call produces unexpected error.
     * @see    com.ibm.dse.services.comms.Lu62Conversation#closeConversation()
     */
    public void ccClose() throws DSECCException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "ccClose");
			}
		
    try
    {
        this.closeConversation();
    }
    catch (DSEException e)
    {
				// The exception is rethrown as DSECCException with the same severity, code and
				// message, so callers of the CC interface see the native return code.
				throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());

    }
    }
    /**
     * Establishes the conversation through establishConversation.
     * @exception DSECCException if corresponding native 
     * service call produces unexpected error.
     * @see    com.ibm.dse.services.comms.Lu62Conversation#establishConversation()
     */
    public void ccOpen() throws DSECCException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "ccOpen");
			}
		
    try
    {
        this.establishConversation();
    }
    catch (DSEException e)
    {
				throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());

    }
    }
    /**
     * ccReceiveData execution.
     * The method will block until receiving data, or until the timeout expires.
     * @param timeout Timeout in milliseconds.
     * @return CCMessage.
     * @exception DSECCException if corresponding native 
     * service call produces unexpected error.
     * @see    com.ibm.dse.services.comms.Lu62Conversation#sendReceive(String,long)
     */
    public CCMessage ccReceiveData(long timeout) throws DSECCException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "ccReceiveData timeout : "+timeout);
			}
		
    // The message is marked as sent before reading, because this call only collects data.
    CCMessage ccmessage = createWhatReceived();
        ccmessage.setDataSent(true);
        Lu62Message lu62message = null;

        try
        {
            lu62message = this.readWithTimeout(timeout);
            if (lu62message == null)
                return ccmessage;
            if (!lu62message.getTimeout())
            {

                   ccmessage.setReceiveRC(receiveReturnCode);
                   ccmessage.setDataReceived(lu62message.getBuffer());

            }
            else
            {
                 // A timeout ends the conversation unless it is already RESET, so the next
                 // exchange has to establish a new one.
                 ccmessage.setTimeout(true);
                 if (!this.getConversationStatus().equals("RESET"))
                 {
                 this.terminate();
                 }
            }

        }
        catch (DSEException e)
        {
				throw new DSECCException(
				    e.getSeverity(),
				    e.getCode(),
				    e.getMessage());

        }

        return ccmessage;
    }
    /**
     * ccSendData execution.
     * @param data Message to be sent.
     * @exception DSECCException if corresponding native 
     * service call produces unexpected error.
     * @see    com.ibm.dse.services.comms.Lu62Conversation#send(String)
     */
    public void ccSendData(String data) throws DSECCException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "ccSendData data : "+data);
			}
		
    try
    {
        this.send(data);
    }
    catch (DSEException e)
    {
				throw new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());

    }
    }
    /**
     * Send and Receive data.
     * Returns the data received after performing send, prepare to receive, and receive.
     * If unsuccessful, then setDataSent is false on the returned message.
     * @param data Message to be sent.
     * @param timeout in milliseconds.
     * @return CCMessage.
     */
    public CCMessage ccSendReceive(String data, long timeout)
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "ccSendReceive data : "+data+" timeout : "+timeout);
			}
		
    // If we are running on a MVS machine use the send receive complete
        if (System.getProperty("os.name").equals("OS/390"))
        {
            return sendReceive(data, timeout);

        }

        // running != MVS
        CCMessage ccmessage = createWhatReceived();
        Lu62Message lu62message = new Lu62Message();
        StringBuffer stringBuffer = new StringBuffer();

        // A RESET conversation is established first. If that fails, the allocate return code saved
        // in lu62Message is reported, and dataSent false tells the caller that nothing was sent.
        if (this.getConversationStatus().equals("RESET"))
        {
            try
            {
                this.establishConversation();
            }
            catch (DSEException e)
            { // in case of unsuccessful allocation, where the conversation is not established, the error is in Lu62Message.getReceiveRC()
                ccmessage.setReceiveRC(getLu62Message().getReceiveRC());
                ccmessage.setDataSent(false);
                return ccmessage;
            }
        }

        try
        {
            this.sendAndPrepareToReceive(data);
            ccmessage.setDataSent(true);
        }
        catch (DSEException e)
        {
            ccmessage.setDataSent(false);
            return ccmessage;
        }

        // Every received piece is collected until the status becomes RESET. readData(timeout)
        // terminates the conversation when it times out, which normally sets RESET and ends the
        // loop.
        while (true)
        {
            try
            {
                // On an exception, the data collected so far is still returned together with the
                // last receive code.
                lu62message = this.readData(timeout);
            }
            catch (DSEException e)
            {
                ccmessage.setReceiveRC(receiveReturnCode);
                if (stringBuffer.length() != 0)
                {
                    ccmessage.setDataReceived(stringBuffer.toString());
                
                }
                return ccmessage;

            }

            if (lu62message.getTimeout())
            {
                 ccmessage.setTimeout(true);
                 if (!this.getConversationStatus().equals("RESET"))
                 {
                    try
                    {
                        this.terminate();
                    }
                    catch (DSEException e)
                    {
                        ccmessage.setReceiveRC(receiveReturnCode);
                    }
                 }
            }

            if (lu62message == null)
            {
                 ccmessage.setTimeout(true);
                 if (!this.getConversationStatus().equals("RESET"))
                 {
                 try
                 {
                 this.terminate();
                 }
                 catch (DSEException e)
                 {
                     ccmessage.setReceiveRC(receiveReturnCode);
                 }
                 }
            }

            ccmessage.setReceiveRC(lu62message.getReceiveRC());
            // Pieces with zero received length add nothing, but their return code still replaces
            // the previous one.
            if (lu62message.getReceivedLength() > 0)
            {
                 stringBuffer.append(lu62message.getBuffer());
                        }
            if (this.getConversationStatus().equals("RESET")) break;
        }
        if (stringBuffer.length() != 0)
            {
            ccmessage.setDataReceived(stringBuffer.toString());
            }
            return ccmessage;

    }
    /**
     * Verify that the listenThread is alive. If not starts a new thread.
     * 
     */
    private synchronized void checkThread()
    {
        // Synchronized like start, so two callers cannot both see a missing thread and start two
        // listen threads.
        if ((this.listenThread == null) || (!(this.listenThread.isAlive())))
        {
            start("LISTEN");
        }
    }
    /**
    * closeConversation execution.
    * The status must be SEND; deallocates the conversation.
    * @exception DSEException is thrown
    * @see    com.ibm.dse.services.comms.Lu62Conversation#deallocate()
    */
    public void closeConversation() throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "closeConversation");
			}
		
    // Only a conversation whose turn is SEND can be closed this way; use terminate for the other
    // states.
    if (!(this.getConversationStatus().equals("SEND")))
        {
				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    "000000000000",
				    "close failure. Conversation status: "+getConversationStatus());

        }
        this.deallocate();
        // Set only after a successful deallocate. dispatchEvent then stops counting retries until
        // establishConversation clears the flag.
        closedIssued = true;
    }
    /**
     * confirm execution.
     * If the return code is OK, causes a confirmedReceived event to be signaled.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void confirm() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "confirm");
			}
		
    int result = CPIC_Confirm(this.getLu62Message());
        switch (result)
        {

            // Success raises confirmedReceived through signalEvent in both modes. An
            // invalid-argument failure from signalEvent is only traced.
            case 0 :
                try
                {
                    signalEvent(
                        new DSEEventObject("confirmedReceived", this));
                }
                catch (DSEInvalidArgumentException e)
                {
                    if (Trace.doTrace(COMPID, 512, 8))
                    {
                        Trace.trace(COMPID, 512, 8, getName(), e.getMessage());
                    }
                }
                break;

            case 24 :
				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "The local program attempted to use the Confirm call in a conversation with a synchronization level of CM_NONE. The synchronization level must be CM_CONFIRM");

            case 25 :
				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "The basic conversation for the local program was in Send state, and the local program did not finish sending a logical record.");

            // 22 and 33 fall through on purpose. The status becomes RECEIVE, the listed codes
            // below become RESET, and all of them end in the exception under default.
            case 22 :
            case 33 :
                this.setConversationStatus("RECEIVE");

            case 27 :
            case 26 :
            case 6 :
            case 8 :
            case 5 :
            case 17 :
            case 30 :
            case 31 :
            case 3 :
            case 9 :
            case 10 :
            case 11 :
                // The test repeats the case labels so that 22 and 33, which fall into this block,
                // keep RECEIVE instead of being overwritten with RESET. Every path then reaches
                // default and throws.
                if (result == 27
                    || result == 26
                    || result == 6
                    || result == 8
                    || result == 5
                    || result == 17
                    || result == 30
                    || result == 31
                    || result == 3
                    || result == 9
                    || result == 10
                    || result == 11)
                    {
                    this.setConversationStatus("RESET");
                    }

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "confirm error : "+result);
                }

				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "confirm execution was unsuccessful.");
        }
    }
    /**
     * CPIC_Confirm.
     * @param mess Lu62Message.
     * @return int.
     */

    private native int CPIC_Confirm(Lu62Message mess);
    /**
     * CPIC_Confirmed.
     * @return int.
     */

    private native int CPIC_Confirmed();
    /**
     * CPIC_Deallocate.
     * @return int.
     */

    private native int CPIC_Deallocate();
    /**
     * CPIC_Flush.
     * @return int.
     */

    private native int CPIC_Flush();
    /**
     * CPIC_Initialize_Conversation.
     * @return int.
     */

    private native int CPIC_Initialize_Conversation();
    /**
     * CPIC_Initialize_For_Incoming.
     * @return int.
     */

    private native int CPIC_Initialize_For_Incoming();
    /**
     * CPIC_Prepare_To_Receive.
     * @return int.
     */
    private native int CPIC_Prepare_To_Receive();
    /**
     * CPIC_Receive.
     * @param mess Lu62Message.
     * @return int.
     */

    private native int CPIC_Receive(Lu62Message mess);
    /**
     * CPIC_Request_To_Send.
     * @return int.
     */
    private native int CPIC_Request_To_Send();
    /**
     * CPIC_Send_Data.
     * @param mess Lu62Message.
     * @return int.
     */

    private native int CPIC_Send_Data(Lu62Message mess);
    /**
     * CPIC_Send_Error.
     * @param mess Lu62Message.
     * @return int.
     */

    private native int CPIC_Send_Error(Lu62Message mess);
    /**
     * CPIC_Set_Deallocate_Type.
     * @param value int.
     * @return int.
     */

    private native int CPIC_Set_Deallocate_Type(int value);
    /**
     * CPIC_Set_LU_Name.
     * @return int.
     */

    private native int CPIC_Set_LU_Name();
    /**
     * CPIC_Set_Processing_Mode.
     * @param value boolean.
     * @return int.
     */

    private native int CPIC_Set_Processing_Mode(boolean value);
    /**
     * CPIC_Set_Receive_Type.
     * @param value boolean.
     * @return int.
     */

    private native int CPIC_Set_Receive_Type(boolean value);
    /**
     * CPIC_Set_Send_Type.
     * @param value int.
     * @return int.
     */

    private native int CPIC_Set_Send_Type(int value);
    /**
     * CPIC_Set_Sync_Level.
     * @param value boolean.
     * @return int.
     */

    private native int CPIC_Set_Sync_Level(boolean value);
    /**
     * CPIC_Set_TP_Name.
     * @return int.
     */

    private native int CPIC_Set_TP_Name();
    /**
     * CPIC_Specify_Local_TP_Name.
     * @return int.
     */
    private native int CPIC_Specify_Local_TP_Name();
 
     /**
     * Create and initialize a CCMessage object which will be returned by the
     * ccReceiveData or the ccSendReceive methods.
     * @return CCMessage.
     */
    private CCMessage createWhatReceived()
    {
        CCMessage ccmessage = new CCMessage();
        ccmessage.setDataSent(false);
        ccmessage.setTimeout(false);
        ccmessage.setDataReceived(null);
        // Starts from the last receive return code, so a caller that returns early still reports
        // the code of the last receive (-1 if none ran).
        ccmessage.setReceiveRC(receiveReturnCode);
        return ccmessage;
    }
    /**
     * deallocate execution.
     * Sets the status to RESET.
     * If the return code is OK, causes conversationClosed event to be signaled.
     * Unless the deallocate type is 3, the status must be SEND.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     */
    public void deallocate() throws DSELu62InternalErrorException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "deallocate");
			}
		
    // Deallocate type 3 skips the SEND check, which lets terminate end a conversation in any
    // state. deallocateType keeps its value afterwards, so later deallocate calls also skip the
    // check.
    if (deallocateType != 3)
        {
            if (!(getConversationStatus().equals("SEND")))
                {
                    throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "deallocate failure. Conversation status: "+getConversationStatus());
                }
        }
        int result = CPIC_Deallocate();
        switch (result)
        {
            case 0 :
                setConversationStatus("RESET");
                if (!this.getSynchronousMode())
                {
                    try
                    {
                        // The listener is only fired if signalEvent did not throw, because both
                        // calls share one try block.
                        signalEvent(
                            new DSEEventObject("conversationClosed", this));
                        fireConversationClosed(new ConversationClosedEvent(this));
                    }
                    catch (DSEInvalidArgumentException e)
                    {
                        if (Trace.doTrace(COMPID, 512, 8))
                        {
                            Trace.trace(COMPID, 512, 8, getName(), "deallocate error : "+e);
                        }
                    }
                }
                return;

            // Same fall-through as in confirm: 22 and 33 leave RECEIVE, the listed codes leave
            // RESET, and every nonzero result throws.
            case 22 :
            case 33 :
                this.setConversationStatus("RECEIVE");

            case 27 :
            case 26 :
            case 6 :
            case 8 :
            case 5 :
            case 17 :
            case 30 :
            case 31 :
            case 3 :
            case 9 :
            case 10 :
            case 11 :
                if (result == 27
                    || result == 26
                    || result == 6
                    || result == 8
                    || result == 5
                    || result == 17
                    || result == 30
                    || result == 31
                    || result == 3
                    || result == 9
                    || result == 10
                    || result == 11)
                    {
                    this.setConversationStatus("RESET");
                    }

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "deallocate error : "+result);
		}

				throw new DSELu62InternalErrorException(
				    DSEException.critical,
				    Integer.toString(result),
				    "deallocate execution was unsuccessful.");
        }
    }
    /**
     * dispatchEvent.
     * @param eventObject DSEEventObject.
     * @return Handler.
     */
    public Handler dispatchEvent(DSEEventObject eventObject)
    {

        if (eventObject.getName().equals("conversationEstablished"))
        {

            // A successful establishment reloads the counter from the configured retries. With the
            // default of -1 the counter stays at -1, so every failure waits the full interval.
            this.initializeCounter();
        }
        else
        {

            // After closeConversation, failure events are not counted and cause no wait;
            // establishConversation clears the flag again.
            if (closedIssued)
                return null;

            // Sleeps before every counted retry except the first one after an establishment. For
            // example, with 3 retries the counter goes 3 to 2 without sleeping, then 1, 0 and -1
            // with a sleep of getTimeBetweenRetries() before each.
            if ((establishConversationCounter
                != getEstablishConversationRetries())
                || (establishConversationCounter < 0))

                try
                {
                    Thread.sleep(getTimeBetweenRetries());
                }
                catch (InterruptedException e)
                {
                    if (Trace.doTrace(COMPID, 256, 8))
                    {
                        Trace.trace(COMPID, 256, 8, getName(), "dispatchEvent exception: "+e);
                    }
                }

            // The counter floors at -1 and is not decremented further. From then on each failure
            // event only sleeps and traces, and nothing here stops the retries.
            switch (establishConversationCounter)
            {
                case -1 :
                    {
                    if (Trace.doTrace(COMPID, 256, 2))
                    {
                        Trace.trace(COMPID, 256, 2, getName(), "dispatchEvent Counter < 0");
                    }
                    break;
                    }
                default :
                    {
                    establishConversationCounter--;
                    if (Trace.doTrace(COMPID, 256, 2))
                    {
                        Trace.trace(COMPID, 256, 2, getName(), "dispatchEvent Counter = "+establishConversationCounter);
                    }
                    break;
                    }
            }

        }

        return this;
    }
    /**
     * Establish the conversation.
     * Initialize the conversation so that TP name and symbolic name can
     * be set.
     * Allocate the conversation with the partner waiting for an incoming request.
     * Sets the sync level to CM_CONFIRM if confirmMode is TRUE.
     * If any of these steps fail, an exception with the name of the step that failed is returned.
     * Can be used if automaticConversationEstablishment did not work.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void establishConversation() throws DSELu62InternalErrorException,
        DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "establishConversation");
			}
		
    closedIssued = false;
        if (getOutgoing())
        { 
        // We are running on a MVS System use the Allocate conversation.
        if (System.getProperty("os.name").equals("OS/390"))
        {
            // On OS/390 a single native call allocates. The results are SEND on success, or RESET
            // and an exception (synchronous) or an event (asynchronous) on failure.
            this.allocateConversation(getTpName());
        }
        else
        // not running on an MVS system
            {
            // These steps must run in this order: initializeConversation moves RESET to
            // INITIALIZE; the TP name and sync level can only be set in INITIALIZE; allocate moves
            // to SEND; flush requires SEND.
            this.initializeConversation();
            // The TP name is set only when one was configured; otherwise the name from the
            // conversation initialization is kept.
            if (tpName != null)
                setTP_Name(getTpName());
            if (getConfirmMode())
                setSyncLevel(true);
            this.allocate();
            if (getFlushMode())
                this.flush(); // MVS does not use this call

            }
        }
        else
        {
            // Not running on a MVS system
            if (!(System.getProperty("os.name").equals("OS/390")))
            { 
                // Incoming conversations register the local TP name and then move from RESET to
                // INITIALIZE. On OS/390 both steps happen inside acceptConversation instead.
                this.specifyLocalTPName(getTpName());
                this.initializeForIncoming();
            }
            // In asynchronous mode the accept blocks on a separate thread, so
            // establishConversation returns before a partner arrives.
            if (getSynchronousMode())
            {
                this.acceptIncoming();
            }
            else
            {
                start("ACCEPT_CONVERSATION");
            }
        }
        // The listen thread is started, or restarted if it has died, after every establishment
        // attempt, whichever way the conversation was established.
        this.checkThread();
    }
    /**
     * Establish the conversation.
     * Initializes the conversation so that TP name and symbolic destination name can be set.
     * Allocates the conversation with the partner waiting for an incoming request.
     * Sets the sync level to CM_CONFIRM if confirmMode is TRUE.
     * Sets tpName according to the parameter passed in.
     * @param TPName aString.
     * @exception DSEException if any of these steps fail, an 
     * exception with the name of the step that failed is returned.
     * Can be used if automaticConversationEstablishment did not work.
     */
    public void establishConversation(String TPName) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "establishConversation TPName : "+TPName);
			}
		
    closedIssued = false;
        if (getOutgoing())
        {
            // We are running on a MVS System use the Allocate conversation.
            if (System.getProperty("os.name").equals("OS/390"))
            {
                // The TPName argument is used only for outgoing conversations; incoming ones still
                // register the stored TP name.
                this.allocateConversation(TPName);
            }
            else
            // not running on an MVS system
            {
                this.initializeConversation();
                this.setTP_Name(TPName);
                if (getConfirmMode())
                    this.setSyncLevel(true);
                this.allocate();
                if (getFlushMode())
                    this.flush(); // MVS does not use this call
            }
        }
        else
        {
            // Not running on a MVS system
            if (!(System.getProperty("os.name").equals("OS/390")))
            {
                this.specifyLocalTPName(getTpName());
                this.initializeForIncoming();
            }
            if (getSynchronousMode())
            {
                this.acceptIncoming();
            }
            else
            {
                start("ACCEPT_CONVERSATION");
            }
        }
        this.checkThread();
    }
  	public void finalize()
    {

        // terminate calls this directly. Semaphores and messages come back through the lazy
        // getters and syncronizerSem is replaced at once, but the listeners do not.
        tempLu62Message = null;
        lu62Message = null;
        dataReadySem = null;
        listenThreadSem = null;
        receiveSem = null;
        syncronizerSem = new Object();
        errorMessageText = null;
        // Set all listener types to null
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
     * Fires the ConfirmedReceivedEvent.
     * @param event the event
     */
    protected void fireConfirmedReceived(ConfirmedReceivedEvent event)
    {
        // Listeners run on the thread that raised the event, so a slow or throwing listener
        // affects that caller.
        if (aConfirmedReceivedListener == null)
        {
            return;
        }
        aConfirmedReceivedListener.confirmedReceived(event);
    }
    /**
     * Fires the ConversationClosedEvent.
     * @param event the event
     */
    protected void fireConversationClosed(ConversationClosedEvent event)
    {
        if (aConversationClosedListener == null)
        {
            return;
        }
        aConversationClosedListener.conversationClosed(event);
    }
    /**
     * Fires the ConversationDownEvent.
     * @param event the event
     */
    protected void fireConversationDown(ConversationDownEvent event)
    {
        if (aConversationDownListener == null)
        {
            return;
        }
        aConversationDownListener.conversationDown(event);
    }
    /**
     * Fires the ConversationEstablishedEvent.
     * @param event the event
     */
    protected void fireConversationEstablished(
        ConversationEstablishedEvent event)
    {
        if (aConversationEstablishedListener == null)
        {
            return;
        }
        aConversationEstablishedListener.conversationEstablished(event);
    }
    /**
     * Fires the ConversationNotEstablishedEvent.
     * @param event the event
     */
    protected void fireConversationNotEstablished(
        ConversationNotEstablishedEvent event)
    {
        if (aConversationNotEstablishedListener == null)
        {
            return;
        }
        aConversationNotEstablishedListener.conversationNotEstablished(event);
    }
    /**
     * Fires the DataEvent.
     * @param event the event
     */
    protected void fireData(DataEvent event)
    {
        if (aDataListener == null)
        {
            return;
        }
        aDataListener.data(event);
    }
    /**
     * Fires the DataCancelledEvent.
     * @param event the event
     */
    protected void fireDataCancelled(DataCancelledEvent event)
    {
        if (aDataCancelledListener == null)
        {
            return;
        }
        aDataCancelledListener.dataCancelled(event);
    }
    /**
     * Fires the ErrorReceivedEvent.
     * @param event the event
     */
    protected void fireErrorReceived(ErrorReceivedEvent event)
    {
        if (aErrorReceivedListener == null)
        {
            return;
        }
        aErrorReceivedListener.errorReceived(event);
    }
    /**
     * flush execution.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void flush() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "flush");
			}
		
    if (!(this.getConversationStatus().equals("SEND")))
        {
				throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "flush failure. Conversation status: "+getConversationStatus());
        }
        int result = CPIC_Flush();
        if (result != 0)
        {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "flush error : "+result);
            }
            throw new DSELu62InvalidRequestException(
            DSEException.critical,
            Integer.toString(result),
            "flush execution was unsuccessful.");
        }
    }
    /**
     * Obtain the automaticConversationEstablishment property.
     * 
     * @return boolean value of automaticConversationEstablishment.
     */
    public boolean getAutomaticConversationEstablishment()
    {
        return (automaticConversationEstablishment);
    }
    /**
     * Obtains the event name used to signal that the conversation was closed.
     * The returned value is conversationClosed.
     * @return String.
     */
    public String getCcClosedEventName()
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "getCcClosedEventName");
			}
		// The event names returned by these getters must match the names given to signalEvent in
		// this class, or handlers registered by name will not be called.
		return "conversationClosed";
    }
    /**
     * Obtains the event name used to signal data events.
     * The returned value is data.
     * @return String.
     */
    public String getCcDataReceivedEventName()
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "getCcDataReceivedEventName");
			}
		return "data";
    }
    /**
     * Obtains the event name used to signal Error events.
     * The returned value is errorReceived.
     * @return String.
     */
    public String getCcErrorReceivedEventName()
    {
		return "errorReceived";
    }
    /**
     * Obtains the event name used to signal open events.
     * The returned value is conversationEstablished.
     * @return String.
     */
    public String getCcOpenedEventName()
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "getCcOpenedEventName");
			}
		
    return "conversationEstablished";
    }
    /** 
     * Determine if the chaining flag is on, i.e. a received message
     * continues in the next receive.
     * @return boolean.
     */
    private boolean getChaining()
    {
        return (chaining);
    }
    /**
     * Obtain the confirmMode property.
     * 
     * @return boolean value of confirmMode.
     */
    public boolean getConfirmMode()
    {
        return (confirmMode);
    }
    /**
     * getConversationHandler.
     * @return ConversationHandler.
     */
    public ConversationHandler getConversationHandler()
    {
        return conversationHandler;
    }
    /**
     * This retrieves the conversation ID associated with the Lu62Conversation.
     * 
     * @return Conversation ID in String form.
     */
    public String getConversationId()
    {
        return String.copyValueOf(conversationId);
    }
    /**
     * Used to get the conversation status.
     * 
     * @return String.
     */
    public synchronized String getConversationStatus()
    {
        // The status is created as RESET on first read. Both accessors lock this object and then
        // syncronizerSem, always in that order; keep that order in any new code that takes both
        // locks.
        if (conversationStatus == null)
        {
            synchronized (syncronizerSem)
            {

                conversationStatus = "RESET";
            }
        }
        if (Trace.doTrace(COMPID, 256, 2))
        {
            Trace.trace(COMPID, 256, 2, getName(), "getConversationStatus :"+conversationStatus);
        }
        return conversationStatus;
    }
    /**
     * dataReadySem.
     * @return dataReadySem.
     */
    private Semaphore getDataReadySem()
    {
        if (dataReadySem == null)
        {
            try
            {
                dataReadySem = new Semaphore();
            }
            catch (Throwable e)
            {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "Exception creating dataReadySem property."+e);
                }
            }
        }
        return dataReadySem;
    }
    /**
     * Obtain the establishConversationRetries value.
     * 
     * @return int establishConversationRetries.
     */
    public int getEstablishConversationRetries()
    {
        return (fieldEstablishConversationRetries);
    }
    /**
     * Obtain the flushMode property.
     * 
     * @return flush mode.
     */
    public boolean getFlushMode()
    {
        return flushMode;
    }
    /**
     * Used to obtain the Lu62Conversation object state.
     * 
     * @return boolean.
     */
    public synchronized boolean getInUse()
    {
        return (inUse);
    }
    /**
     * This method retrieves the level of the lu62wrap library.
     * 
     * @return String with the level information.
     * @exception DSEException if the lu62wrap library cannot be loaded.
     */
    public static String getLevel() throws DSEException
    {
        // Loaded here as well because this static method can run before initInstance. Repeated
        // loads of the same library in one JVM are ignored.
        try
        {
            // load the desired DLL
            System.loadLibrary("lu62wrap");
        }
        catch (UnsatisfiedLinkError e)
        {
		   throw new DSELu62InternalErrorException(
			   DSEException.critical,
			   "000000000000",
			   "Failed to load lu62wrap. " + e.toString());

        }

        String ret = getWrapperLU62Version();
        return ret;
    }
    /**
     * listenThreadSem.
     * @return listenThreadSem.
     */
    private Semaphore getListenThreadSem()
    {
        if (listenThreadSem == null)
        {
            try
            {
                listenThreadSem = new Semaphore();
            }
            catch (Throwable e)
            {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "Exception creating listenThreadSem property."+e);
                }
            }
        }
        return listenThreadSem;
    }
    /**
     * Used to obtain the state of the DSE Lu62Message.
     * 
     * @return DSE Lu62Message.
     */
    public Lu62Message getLu62Message()
    {
        if (lu62Message == null)
        {
            try
            {
                lu62Message = new Lu62Message();
            }
            catch (Throwable e)
            {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "Exception creating lu62Message property."+e);
                }
            }
        }
        return lu62Message;
    }
    /**
     * The LU name for the conversation.
     * 0 length is allowed.
     * @return LU name.
     */
    public String getLUName()
    {
        return String.copyValueOf(LUName);
    }
    /**
     * Determine if the DSE Lu62Conversation will manage responses receive
     * from a conversation partner.
     * 
     * @return boolean of the property.
     */
    public boolean getManageResponses()
    {
        return manageResponses;
    }
    /**
     * Obtain the Outgoing property.
     * 
     * @return true if conversation is outgoing, false if conversation is 
     * incoming.
     */
    public boolean getOutgoing()
    {
        return outgoing;
    }
    /** 
     * Obtain the processing mode flag.
     * 
     * @return boolean.
     */
    private boolean getProcessingMode()
    {

        return processingMode;
    }
    /** 
     * Gets the receiveSem attribute.
     * @return Semaphore.
     */
    Semaphore getReceiveSem()
    {
        if (receiveSem == null)
        {
            try
            {
                receiveSem = new Semaphore();
            }
            catch (Throwable e)
            {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "Exception creating receiveSem property."+e);
                }
            }
        }
        return receiveSem;
    }
    /**
     * Queries what type of receive operation to perform.
     * @return boolean.
     */
    private boolean getReceiveType()
    {
        return (receiveType);
    }
    /**
     * Obtain the send type.
     * @return int send type.
     */
    private int getSendType()
    {
        return (sendType);
    }
    /**
     * Obtain the symbolic destination name.
     * @return symbolic destination name.
     */
    public String getSymbolicDestinationName()
    {
        return String.copyValueOf(symbolicDestinationName);
    }
    /**
     * Obtain the synchronousMode property.
     * 
     * @return boolean value of synchronousMode.
     */
    public boolean getSynchronousMode()
    {
        return (synchronousMode);
    }
     /**
     * Private method used to get the system running.
     * @return String.
     * @exception DSEException if an error occurs.
     */
    private String getSystem()
    throws DSEException
    {
    // The wrapper level string is searched in this order, and null is returned when no name is
    // found. As a side effect, the lu62wrap library is loaded through getLevel.
    String system = Lu62Conversation.getLevel();
    if (system.indexOf("Windows NT")!= -1)
    return("Windows NT");
    if (system.indexOf("AIX")!= -1)
    return("AIX");
    if (system.indexOf("IBM OS2")!= -1)
    return("IBM OS2");
    if (system.indexOf("OS/390")!= -1)
    return("OS/390");
    return null;
    }
    
       /** 
     * Gets the tempLu62Message attribute.
     * @return Lu62Message.
     */
    private Lu62Message getTempLu62Message()
    {
        if (tempLu62Message == null)
        {
            try
            {
                tempLu62Message = new Lu62Message();
            }
            catch (Throwable e)
            {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "Exception creating tempLu62Message property."+e);
                }
            }
        }
        return tempLu62Message;
    }

    /**
     * Obtain the timeBetweenRetries value.
     * 
     * @return int timeBetweenEstablishRetries.
     */
    public int getTimeBetweenRetries()
    {
        return (fieldTimeBetweenRetries);
    }
    /**
     * tpName.
     * @return the tp name.
     */
    public String getTpName()
    {
        // String.copyValueOf throws NullPointerException while tpName is still null. That is why
        // establishConversation tests the field before calling setTP_Name.
        return String.copyValueOf(tpName);
    }
    /**
     * Computes the LU62 wrapper version.
     * @return  The level information.
     */
     private static native String getWrapperLU62Version();
    /**
     * Not implemented.
     * @param eventName aString
     * @param handlerName aString
     * @param context Context
     * @exception DSEInvalidArgumentException if an invalid parameter is used.
     */
    public void handleEvent(
        String eventName,
        String handlerName,
        Context context)
        throws DSEInvalidArgumentException
    {
    }
    /**
     * Not implemented.
     * @param eventName aString
     * @param handlerName aString
     * @param context Context
     * @param filter aString
     * @exception DSEInvalidArgumentException if an invalid parameter is used.
     */
    public void handleEvent(
        String eventName,
        String handlerName,
        Context context,
        String filter)
        throws DSEInvalidArgumentException
    {
    }
    /**
     * Init default values for the conversation. 
     * 
     */
    private void initialize()
    {
        // conversationId, LUName and symbolicDestinationName start non-null, so their String
        // getters work before any setter is called. tpName starts null (see getTpName).
        conversationId = new char[10];
        // Get a copy of the symbolic destination name.
        symbolicDestinationName = "VTFSDN  ".toCharArray();
        tpName = null;
        LUName = "".toCharArray();
        qToken = new char[8];
        // nameId is taken from getName() once, here, so a later setName (as initializeFrom does
        // for the id attribute) does not change it.
        nameId = this.getName().toCharArray();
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
        registered = 0;
        processingMode = true;
        receiveType = false;
        fieldSyncLevel = false;
        sendType = 0;
        conversationHandler = null;
        tempLu62Message = null;
        lu62Message = null;
        acceptConversationThread = null;
        confirmConversationThread = null;
        listenThread = null;
        dataReadySem = null;
        listenThreadSem = null;
        // receiveSem and syncronizerSem are created eagerly because setConversationStatus signals
        // the one and the status accessors lock the other. The remaining semaphores and messages
        // are created on first use by their getters.
        receiveSem = new Semaphore();
        syncronizerSem = new Object();
        listenThreadAlive = true;
        deallocateConversationThreadAlive = false;
        confirmConversationThreadAlive = false;
        acceptConversationThreadAlive = false;
        // -1 marks that no receive has run yet; createWhatReceived copies this value into every
        // new CCMessage.
        receiveReturnCode = -1;
        rcFromC = -1;
        detrcFromC = -1;
        errorMessageText = new char[256];
        establishConversationCounter = 0;
        // -1 retries means no limit, per setEstablishConversationRetries; 60000 ms between retries
        // is 60 seconds.
        fieldEstablishConversationRetries = -1;
        fieldTimeBetweenRetries = 60000;
        closedIssued = false;
        inUse = false;

        // Listeners
        aConversationEstablishedListener = null;
        aConversationNotEstablishedListener = null;
        aConversationDownListener = null;
        aConversationClosedListener = null;
        aDataListener = null;
        aDataCancelledListener = null;
        aErrorReceivedListener = null;
        aConfirmedReceivedListener = null;
        sendingChain = false;

    }
    /**
     * (outgoing conversations) Init the conversation to be outgoing.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure).
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void initializeConversation() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "initializeConversation");
			}
		// Only a RESET conversation can be initialized again; a failed allocate that left
		// INITIALIZE has to be brought back to RESET first.
		if (!getConversationStatus().equals("RESET"))
        {
			throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "initializeConversation failure. Conversation status: "+getConversationStatus());
        }
        int result = CPIC_Initialize_Conversation();
        if (result == 0)
        {
            this.setConversationStatus("INITIALIZE");
            // User ID and password are set while the status is INITIALIZE, before allocate sends
            // the request.
            this.setUserIdPassword();
        }
        else
        {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "initializeConversation error : "+result);
            }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result),
					"initializeConversation execution was unsuccessful.");
		}

	}
    /**
     * Initialize the conversation establishment retry counter.
     */
    protected void initializeCounter()
    {
        establishConversationCounter = getEstablishConversationRetries();
    }
    /**
     * Initialize an incoming conversation.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void initializeForIncoming() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "initializeForIncoming");
			}
		if (!getConversationStatus().equals("RESET"))
        {

				throw new DSELu62InternalErrorException(
				    DSEException.critical,
				    "000000000000",
				    "initializeForIncoming failure. Conversation status: "+getConversationStatus());

        }

        int result = CPIC_Initialize_For_Incoming();
        if (result == 0)
        {
            this.setConversationStatus("INITIALIZE");
        }
        else
            {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "initializeForIncoming error : "+result);
            }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result),
					"initializeForIncoming execution was unsuccessful.");
		}

	}
    /**
     * Intializes the lu6.2 conversation, opens the conversation.
     * @param tag Tag.
     * @return Object
     * @exception IOException I/O errors.
     * @exception DSEException generic exception.
     */
    public Object initializeFrom(Tag tag) throws IOException, DSEException
    {
        /**
        * Parse the Tag to extract attributes and store them into the information types defined in
        * this class
        */
        Enumeration enumeration = tag.getAttrList().elements();
        // Unknown attribute names are ignored. For the flag attributes only the value enabled
        // turns the flag on; any other value turns it off.
        while (enumeration.hasMoreElements())
        {
            TagAttribute attr = (TagAttribute) enumeration.nextElement();
            if (attr.getName().equals("id"))
                this.setName((String) attr.getValue());
            else
                if (attr.getName().equals("symbolicDestinationName"))
                    this.setSymbolicDestinationName((String) attr.getValue());
                else
                    if (attr.getName().equals("TpName"))
                        this.setTpName((String) attr.getValue());
                    else
                        if (attr.getName().equals("LUName"))
                            this.setLUName((String) attr.getValue());
                        else
                            if (attr.getName().equals("outgoing"))
                            {
                                if (attr.getValue().equals("enabled"))
                                    this.setOutgoing(true);
                                else
                                    this.setOutgoing(false);
                            }
                            else
                                if (attr.getName().equals("manageResponses"))
                                {
                                    if (attr.getValue().equals("enabled"))
                                        this.setManageResponses(true);
                                    else
                                        this.setManageResponses(false);
                                }
                                else
                                    if (attr.getName().equals("flushMode"))
                                    {
                                        if (attr.getValue().equals("enabled"))
                                            this.setFlushMode(true);
                                        else
                                            this.setFlushMode(false);
                                    }
                                    else
                                        if (attr.getName().equals("automaticConversationEstablishment"))
                                        {
                                        if (attr.getValue().equals("enabled"))
                                            this.setAutomaticConversationEstablishment(true);
                                        else
                                                            this.setAutomaticConversationEstablishment(false);
                                        }
                                        else
                                            if (attr.getName().equals("confirmMode"))
                                            {
                                                if (attr.getValue().equals("enabled"))
                                                   this.setConfirmMode(true);
                                                else
                                                    this.setConfirmMode(false);
                                            }
                                            else
                                                if (attr.getName().equals("synchronousMode"))
                                                {
                                                    if (attr.getValue().equals("enabled"))
                                                        this.setSynchronousMode(true);
                                                    else
                                                        this.setSynchronousMode(false);
                                                }
           else
               if (
                attr.getName().equals("establishConversationRetries"))
                   this.setEstablishConversationRetries(
                        Integer.parseInt((String) attr.getValue()));
               else if (attr.getName().
                    equals("timeBetweenRetries"))
                       this.setTimeBetweenRetries(
                            Integer.parseInt((String) attr.getValue()));
        }
   
        // Attributes are applied before initInstance, so the flags read there, such as
        // synchronousMode and automaticConversationEstablishment, already come from the tag.
        this.externalizer();
        /*
        if not running at build stage, perform initializations.
*/
        if (Externalizer.isRunTime())
        {
            // Outside run time only the attributes are stored: the library is not loaded and no
            // conversation is started.
            this.initInstance();
        }

        return this;
    }
    /**
     * This method is used to Init the Lu62Conversation.
     * Loads the lu62wrap library, installs a ConversationHandler in asynchronous
     * mode and establishes the conversation if automaticConversationEstablishment is set.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void initInstance() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "initInstance");
			}
		// Load the wrapper library
        try
        {
            System.loadLibrary("lu62wrap");
        }
        catch (Throwable e)
        {
			if (Trace.doTrace(COMPID, 512, 8))
			{
				Trace.trace(COMPID, 512, 8, getName(), "initInstance Failed to load Lu62Wrap");
			}

			throw new DSELu62InternalErrorException(
            DSEException.critical,
            "000000000000",
            "Failed to load Lu62Wrap" + e);

        }
        // In asynchronous mode a ConversationHandler is registered for all events before any
        // establishment, so the first conversationEstablished or conversationNotEstablished event
        // already has a handler.
        if (!getSynchronousMode())
        {
            // asynchronous mode: a ConversationHandler handles all events
            {
                setConversationHandler(new ConversationHandler());
                try
                {
                    addHandler(
                        getConversationHandler(),
                        "allEvents");
                }
                catch (DSEInvalidArgumentException e)
                {
                }
            }
        }
        // Automatic establishment runs last, after the library is loaded and the handler is in
        // place.
        if (getAutomaticConversationEstablishment())
        {
            this.establishConversation();
        }
    }
    /**
     * isFree execution.
     * @return boolean.
     */
    public boolean isFree()
    {
        return (!(getInUse()));
    }
    /**
     * isOffline execution.
     * @return boolean.
     */
    public boolean isOffline()
    {
        // Synchronous conversations never report offline. Otherwise the result is true in every
        // status except RESET and INITIALIZE.
        if (getSynchronousMode())
            return false;
        String status = getConversationStatus();
        return (!(status.equals("RESET") || status.equals("INITIALIZE")));
    }
    /**
     * lu62SendReceive execution.
     * Only available on OS/390; returns null elsewhere.
     * @param data aString
     * @param timeout long
     * @return Lu62Message.
     */
    protected Lu62Message lu62SendReceive(String data, long timeout)
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "Lu62SendReceive");
			}
		// If we are running on a MVS machine use the send receive complete
        Lu62Message lu62Message = new Lu62Message();
        if (System.getProperty("os.name").equals("OS/390"))
        {

        	// MVS max time out equal to 1440 minutes.
            int minutes = (int) (timeout / 60000);
                                // minutes is truncated: 90000 ms gives 1 and anything under 60000
                                // ms gives 0. The check therefore passes timeouts up to 86459999
                                // ms, which is 1440 minutes plus 59999 ms.
                                if (minutes > 1440)
        {
            if (Trace.doTrace(COMPID, 256, 8))
            {
                Trace.trace(COMPID, 256, 8, getName(), "Lu62SendReceive timeout exedeed 1440 minutes");
            }
            lu62Message.setDataSent(false);
            lu62Message.setReceiveRC(-1);
            lu62Message.setTimeout(false);
            return lu62Message;
        }

        // String > 4k buffer;
        if (data.length() > 4096)
        {
            if (Trace.doTrace(COMPID, 256, 8))
            {
                Trace.trace(COMPID, 256, 8, getName(), "Lu62SendReceive string length longer than 4096");
            }
            lu62Message.setDataSent(false);
            lu62Message.setReceiveRC(-1);
            lu62Message.setTimeout(false);
            return lu62Message;
        }
        // The sync level follows the confirm mode.
        if (this.confirmMode)
            MVSsynclevel = 1;
        else
            MVSsynclevel = 0;
            lu62Message.setRequestedLength(4096);
            lu62Message.newBuffer(4096);

            if (Trace.doTrace(COMPID, 256, 2))
            {
                Trace.trace(COMPID, 256, 2, getName(),
                "Lu62SendReceive Sdname: " + getSymbolicDestinationName() + " tpname: " + getTpName() + " timeout: " + minutes +
                " status: " + this.getConversationStatus()+ " luname : "+getLUName() + " userId: " +userId);
            }
            String result = Send_Receive_Complete(lu62Message, getSymbolicDestinationName(), getTpName(), minutes, data.toCharArray(),
                            this.getConversationStatus(),
                            getLUName(), userId, password);

			// On ALLOC_ERROR the data-received field holds the diagnostic text, not partner data.
			// Callers tell the two apart by dataSent being false.
			if (result.equals("ALLOC_ERROR"))
            {
                lu62Message.setDataSent(false);
                lu62Message.setReceiveRC(rcFromC);
                // Obtain the error messages.
                String aString;
                try
                {
                    aString = JavaExtensions.convertFromEBCDIC((new String(errorMessageText)));
                }
                catch (UnsupportedEncodingException e)
                {
                    aString = "ALLOC_ERROR";
                }

                if (Trace.doTrace(COMPID, 256, 8))
                {
                    Trace.trace(COMPID, 256, 8, getName(), "Lu62SendReceive error : "+aString+ " for symbolic destination name : "+ getSymbolicDestinationName());
                }
                lu62Message.setDataReceived(aString);
            
                }


                // Any result other than ALLOC_ERROR and COMPLETE returns the message as built,
                // with its default fields.
                if (result.equals("COMPLETE"))
                {
                lu62Message.setDataSent(true);
				lu62Message.setTimeout(false);
				lu62Message.setReceiveRC(rcFromC);
                }
                return lu62Message;
        }
        else
            {

 		    if (Trace.doTrace(COMPID, 256, 8))
            {
                Trace.trace(COMPID, 256, 8, getName(), "Lu62SendReceive only available for mvs");
            }
            return null;
            }
        }
    /**
     * peekData execution.
     * Returns a copy of the current message if data is ready, otherwise null.
     * @see    com.ibm.dse.services.comms.Lu62Conversation#readData()
     * @return Lu62Message.
     */
    public Lu62Message peekData()

    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "peekData");
			}
		

        // The copy is made without taking the dataReady signal, so a following readData still
        // returns the same data.
        if (!this.getDataReadySem().hasSignals())
            return null;
        return Lu62Message.newLu62Message(this.getLu62Message());
    }
    /**
     * prepareToReceive execution.
     * @exception DSELu62InternalErrorException if corresponding native service 
     * call produces unexpected error due to internal system problem (e.g.
     * terminating node because of network failure).
     * @exception DSELu62InvalidRequestException if corresponding native service 
     * call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void prepareToReceive() throws DSELu62InternalErrorException, DSELu62InvalidRequestException

    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "prepareToReceive");
			}
		if (!(this.getConversationStatus().equals("SEND")))
            {
			throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "prepareToReceive failure. Conversation status: "+getConversationStatus());
            }
        int result = CPIC_Prepare_To_Receive();

        switch (result)
        {
            case 0 :
                this.setConversationStatus("RECEIVE");
                return;
            // Same fall-through: 22 and 33 leave RECEIVE, the listed codes leave RESET, then the
            // exception under default is thrown.
            case 22 :
            case 33 :
                this.setConversationStatus("RECEIVE");

            case 27 :
            case 26 :
            case 6 :
            case 8 :
            case 5 :
            case 17 :
            case 30 :
            case 31 :
            case 3 :
            case 9 :
            case 10 :
            case 11 :
                if (result == 27
                    || result == 26
                    || result == 6
                    || result == 8
                    || result == 5
                    || result == 17
                    || result == 30
                    || result == 31
                    || result == 3
                    || result == 9
                    || result == 10
                    || result == 11)
                    {
                    this.setConversationStatus("RESET");
                    }

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "prepareToReceive error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "prepareToReceive execution was unsuccessful.");
        }
    }
    /**
     * Processes the received data.
     * @exception DSEException if an error occurs.
     */
    private void processData() throws DSEException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "processData");
			}
		// The message carries the conversation status as it was when the piece arrived.
		getLu62Message().setConversationStatus(this.getConversationStatus());
        // While chaining, lu62Message is kept and the new piece is added to it. Otherwise
        // lu62Message is replaced by a copy of the temporary message, so a message object already
        // returned to a reader is not changed.
        if (getChaining())
        {
                	getLu62Message().addBuffer(
                    getTempLu62Message().getBuffer());
                    getLu62Message().setDataReceived(getLu62Message().getBuffer());
            
        }
        else
            this.setLu62Message(
                Lu62Message.newLu62Message(this.getTempLu62Message()));

        // a data received type of 3 means the message continues in the next receive
        if (getLu62Message().getDataReceivedType()
            != 3)

            {
            // Only the last piece of a message reaches this branch. Status is processed, chaining
            // ends and dataReady is signalled once, so readers never see part of a chain.
            if (getLu62Message().getStatusReceived() != 0)
                this.processStatus();

            this.setChaining(false);
            getDataReadySem().signalOn();

            if (!this.getSynchronousMode())
            {               
                fireData(new DataEvent(this));
                
                { 
                signalEvent(
                  new DSEEventObject("data", this));

                }
            }

            // A RESET reached through result 17 or 18 is reported after the data event, so
            // listeners get the last data before the conversationDown notice.
            if (this.getConversationStatus().equals("RESET"))
            {
                signalEvent(
                    new DSEEventObject("conversationDown", this));
                fireConversationDown(new ConversationDownEvent(this));
            }

        }
        else
        {
            // More pieces follow, so dataReady is not signalled. Releasing listenThreadSem lets
            // the blocked receive return so the continuation can be received.
            if (!getChaining())
                this.setChaining(true);
            this.signalListenThreadSem();

        }
	}
    /**
     * Processes a receive that did not deliver complete data.
     * @exception DSEException if an error occurs.
     */
    private void processNoData() throws DSEException
    {
		if (Trace.doTrace(COMPID, 256, 2))
		{
			Trace.trace(COMPID, 256, 2, getName(), "processNoData");
		}

        // processNoData publishes whatever the temporary message holds and wakes readers, but
        // raises no data event; receive raises dataCancelled or conversationDown itself.
        if (this.getChaining())
        {
            getLu62Message().addBuffer(getTempLu62Message().getBuffer());
        }
        else this.setLu62Message(Lu62Message.newLu62Message(this.getTempLu62Message()));
            
        if (getLu62Message().getStatusReceived() != 0)
        this.processStatus();
        this.setChaining(false);
        getDataReadySem().signalOn();
    }
    /**
     * This method process the conversation status.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void processStatus() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
		{
			Trace.trace(COMPID, 256, 2, getName(), "processStatus");
		}

        // Status 1 hands the turn to this side only when it is in RECEIVE. Status 2, 3 and 4 enter
        // CONFIRM, CONFIRM_SEND and CONFIRM_DEALLOCATE. With manageResponses on they are answered
        // at once, and sendConfirmed then moves to RECEIVE, SEND or RESET. Any other value leaves
        // the status unchanged.
        switch (this.getLu62Message().getStatusReceived())
        {
            case 1 : 
           		if (this.getConversationStatus().equals("RECEIVE"))
                this.setConversationStatus("SEND");
                break;

            case 2:
                this.setConversationStatus("CONFIRM");
                if (getManageResponses())
                this.sendConfirmed();
                break;

            case 3:
                this.setConversationStatus("CONFIRM_SEND");
                if (getManageResponses())
                this.sendConfirmed();
                break;

            case 4:
                this.setConversationStatus("CONFIRM_DEALLOCATE");
                if (getManageResponses())
                this.sendConfirmed();
                break;
        }
    }
    /**
     * readData execution.
     * Returns null if no data is ready.
     * @exception DSEException if an error occurs.
     * @see    com.ibm.dse.services.comms.Lu62Message
     * @return Lu62Message.
     */
    public Lu62Message readData() throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "readData");
			}
		
    // A zero timeout makes this read non-blocking; it returns null when no data is ready.
    return readWithTimeout(0L);
    }
      /**
     * readData execution.
     * The method will block until receiving data, or until the timeout expires.
     * @param timeout Timeout in miliseconds.
     * @exception DSEException if an error occurs.
     * @see    com.ibm.dse.services.comms.Lu62Message
     * @return Lu62Message.
     */
    public Lu62Message readData(long timeout) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "readData timeout : "+timeout);
			}
		
    Lu62Message lu62Message = null;
        lu62Message = this.readWithTimeout(timeout);
        // On timeout a conversation that is not yet RESET is terminated, so the next exchange has
        // to establish a new one.
        if (lu62Message != null && lu62Message.getTimeout())
        {
             if (!this.getConversationStatus().equals("RESET"))
             {
                this.terminate();
             }
            }
			
        return lu62Message;
    }
    /**
     * This is a subclassable method.
     * Reads data and unformats it into the specified context using the provided format.
     * @param context Context.
     * @param formatElement represents the FormatElement.
     * @return Lu62Message
     * @exception DSEException generic exception
     */
    public Lu62Message readData(Context context, FormatElement formatElement) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "readData context : "+context+" format : "+formatElement);
			}
		
    Lu62Message lu62Message = readData();
        if (lu62Message != null)
            formatElement.unformat(lu62Message.getBuffer(), context);

        return lu62Message;
    }
    /**
     * This is a non subclassable method, which resolves the FormatName into a FormatElement
     * then calls unformat with the resulting FormatElement.
     * @param context Context.
     * @param formatName - represents the the FormatName.
     * @return Lu62Message
     * @exception DSEException generic exception.
     */
    public Lu62Message readData(Context context, String formatName) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "readData context : "+context+" formatName : "+formatName);
			}
		
    try
        {
            return readData(context, (FormatElement) FormatElement.readObject(formatName));
        } catch (IOException e)
        {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "readData(Context, FormatName="+formatName+" exception: "+e);
            }
            throw new DSEException(DSEException.critical, "000000000000", "Exception: "+e);
        }
    }
    /**
     * Private method used to process receive timeout and confirmed conditions for the readdata methods.
     * @param timeout Timeout in miliseconds; 0 returns null if no data is ready.
     * @exception DSEException if an error occurs.
     * @return Lu62Message.
     */
    private Lu62Message readWithTimeout(long timeout) throws DSEException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "readWithTimeout timeout : "+timeout);
			}
			
		// A zero timeout never blocks. With no pending dataReady signal the method returns null;
		// otherwise it takes the pending signal.
		if (timeout == 0L)
        {

            if (!this.getDataReadySem().hasSignals())
                {
                return null;
                }
            this.getDataReadySem().waitOn();
        }
        else
            {
            // The wait ends on data or on expiry. On expiry the current lu62Message is still
            // returned, marked as timed out, and callers decide whether to terminate.
            this.getDataReadySem().waitOn(timeout);
				

			if (this.getDataReadySem().hasTimedOut())
            {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(),
                    "readWithTimetout,timeout produced - ");
                }
                this.getLu62Message().setTimeout(true);
            }

        }
                // With manageResponses on, a confirm request that is still pending when the reader
                // collects the message is answered here.
                if (this.getManageResponses())
        if (this.getConversationStatus().equals("CONFIRM_DEALLOCATE")
            || this.getConversationStatus().equals("CONFIRM_SEND")
            || this.getConversationStatus().equals("CONFIRM"))
                this.sendConfirmed();
            getLu62Message().setConversationStatus(this.getConversationStatus());

        // Releases the receive blocked on listenThreadSem, so the next receive starts only after
        // this read.
        this.signalListenThreadSem();

        return getLu62Message();
    }
	
	/**
     * receive execution.
     * Receives when the status is RECEIVE and processes the result.
     * @exception DSEException if an error occurs.
     */
    public void receive() throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "receive ");
			}
		
    int result;
        if (this.getConversationStatus().equals("RECEIVE"))
        {

            // Each receive uses a fresh temporary message with a 4096-character buffer. A new
            // piece is never written into the lu62Message object that readers are handed.
            this.setTempLu62Message(new Lu62Message());
            getTempLu62Message().setRequestedLength(4096);
            getTempLu62Message().newBuffer(4096);
				result = CPIC_Receive(getTempLu62Message());
					    
        getTempLu62Message().setDataReceived(getTempLu62Message().getBuffer());
            receiveReturnCode = result;
            getTempLu62Message().setReceiveRC(receiveReturnCode);
            // The type, request-to-send and status flags are copied into lu62Message before
            // processing. While a chained message is being built, lu62Message is kept and only
            // grows, and processData and processStatus read these flags from it, so they must
            // describe the newest piece.
            this.getLu62Message().setDataReceivedType(
                getTempLu62Message().getDataReceivedType());
            this.getLu62Message().setRequestToSendReceived(
                getTempLu62Message().getRequestToSendReceived());
            this.getLu62Message().setStatusReceived(getTempLu62Message().getStatusReceived());
            this.getLu62Message().setReceiveRC(receiveReturnCode);
            this.getLu62Message().setDataSent(true);
            // Every branch below ends by blocking on listenThreadSem. receive therefore returns
            // only after readWithTimeout has taken the data (it signals that semaphore), after
            // processData asks for the next piece of a chained message, or after terminate
            // releases it.
            switch (result)
            {
               // Results 21, 22 and 23 leave the status as it is and report dataCancelled.
               // processNoData still publishes the temporary message and signals dataReady, so a
               // blocked reader wakes.
               case 22 :

                    {
                     this.processNoData();
                	 if (!this.getSynchronousMode())
                     {
                         signalEvent(
                             new DSEEventObject("dataCancelled", this));

                         fireDataCancelled(new DataCancelledEvent(this));

                     }
                	this.getListenThreadSem().waitOn();
                    
                    break;
                    }

                    case 23 :
                    {
                    this.processNoData();
                	if (!this.getSynchronousMode())
                    {
                        signalEvent(
                            new DSEEventObject("dataCancelled", this));
                        fireDataCancelled(new DataCancelledEvent(this));
                    }	
                    this.getListenThreadSem().waitOn();
                    break;
                    }

                    // Results 24, 27 and every unlisted code end the conversation. RESET is set
                    // before processNoData, so readers and listeners see the final status.
                    case 24 :
                    {
                    this.setConversationStatus("RESET");
                    this.processNoData();
                    if (!this.getSynchronousMode())
                    {
                        signalEvent(
                            new DSEEventObject("conversationDown", this));
                        fireConversationDown(new ConversationDownEvent(this));
                    }
                    this.getListenThreadSem().waitOn();
                    break;
                    }

                    case 21 :
                    {
                	this.processNoData();
                	if (!this.getSynchronousMode())
                    {
                        signalEvent(
                            new DSEEventObject("dataCancelled", this));
                        fireDataCancelled(new DataCancelledEvent(this));
                    }	
                    this.getListenThreadSem().waitOn();

                    break;
                    }

                    case 27 :
                       {
                        this.setConversationStatus("RESET");
                        this.processNoData();
                        if (!this.getSynchronousMode())
                        {
                            signalEvent(
                                new DSEEventObject("conversationDown",this));
                        	fireConversationDown(new ConversationDownEvent(this));

                        }

                        this.getListenThreadSem().waitOn();
                        break;
                    }



                    // Results 0, 17 and 18 carry data. For 17 and 18 the status is set to RESET
                    // first, so processData also raises conversationDown after the data event.
                    case 0 :

                    case 18 :

                    case 17 :
                        {
                            if (result == 18 || result == 17)
                            this.setConversationStatus("RESET");
                            this.processData();
                            this.getListenThreadSem().waitOn();
                            break;
                        }

                        default :
                        {
                            this.setConversationStatus("RESET");
                            this.processNoData();
                            if (!this.getSynchronousMode())
                            {
                                signalEvent(
                                    new DSEEventObject("conversationDown", this)) ;
                            
                                fireConversationDown(new ConversationDownEvent(this));

                            }

                            this.getListenThreadSem().waitOn();
                            break;
                        }

					}
				}

	}
    /**
     * receiveAndRequestToSend execution.
     * Receives, then requests to send.
     * @exception DSEException if an error occurs.
     * @return Lu62Message.
     */
    public Lu62Message receiveAndRequestToSend() throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "receiveAndRequestToSend");
			}
		
    this.receive();

        this.requestToSend();
        return getLu62Message();
    }
    /**
     * Removes the ConfirmedReceivedListener.
     * @param listener The listener to remove.
     */
    public void removeConfirmedReceivedListener(ConfirmedReceivedListener listener)
    {
        aConfirmedReceivedListener = ConfirmedReceivedEventMulticaster.remove(aConfirmedReceivedListener, listener);
    }
    /**
     * Removes the ConversationClosedListener.
     * @param listener The listener to remove.
     */
    public void removeConversationClosedListener(ConversationClosedListener listener)
    {
        aConversationClosedListener = ConversationClosedEventMulticaster.remove(aConversationClosedListener, listener);
    }
    /**
     * Removes the ConversationDownListener.
     * @param listener The listener to remove.
     */
    public void removeConversationDownListener(ConversationDownListener listener)
    {
        aConversationDownListener = ConversationDownEventMulticaster.remove(aConversationDownListener, listener);
    }
    /**
     * Removes the ConversationEstablishedListener.
     * @param listener The listener to remove.
     */
    public void removeConversationEstablishedListener(ConversationEstablishedListener listener)
    {
        aConversationEstablishedListener = ConversationEstablishedEventMulticaster.remove(aConversationEstablishedListener, listener);
    }
	/**  
	 * Removes the ConversationNotEstablishedListener.
	 * @param listener The listener to remove.
	 */
	public void removeConversationNotEstablishedListener(ConversationNotEstablishedListener listener)
    {
        aConversationNotEstablishedListener = ConversationNotEstablishedEventMulticaster.remove(aConversationNotEstablishedListener, listener);
    }
	 /**  
     * Removes the DataCancelledListener.
     * @param listener The listener to remove.
     */
    public void removeDataCancelledListener(DataCancelledListener listener)
    {
        aDataCancelledListener = DataCancelledEventMulticaster.remove(aDataCancelledListener, listener);
    }
    /**
     * Removes the DataListener.
     * @param listener The listener to remove.
     */
    public void removeDataListener(DataListener listener)
    {
        aDataListener = DataEventMulticaster.remove(aDataListener, listener);    
    }
    /** 
     * Removes the ErrorReceivedListener.
     * @param listener The listener to remove.
     */
    public void removeErrorReceivedListener(ErrorReceivedListener listener)
    {
        aErrorReceivedListener = ErrorReceivedEventMulticaster.remove(aErrorReceivedListener, listener);
    }
    /**
     * requestToSend execution.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void requestToSend() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "requestToSend");
			}
		if ((this.getConversationStatus().equals("RESET"))
            || (this.getConversationStatus().equals("INITIALIZE")))
        {
			throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "requestToSend failure. Conversation status: "+getConversationStatus());
        }
        int result = CPIC_Request_To_Send();
        switch (result)
        {
            case 0 :
                return;

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "requestToSend error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result),
					"requestToSend execution was unsuccessful.");

        }

    }
    /**
     * This is a subclassable method.
     * Formats the specified context using the provided Format and sends the result.
     * @param context Context.
     * @param formatElement FormatElement.
     * @exception DSEException generic exception.
     */
    public void send(Context context, FormatElement formatElement) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "send context : "+context+" format : "+formatElement);
			}
		send(formatElement.format(context));
    }
    /**
     * This is a non subclassable method, which resolves the FormatName into a FormatElement
     * then calls the format with the resulting FormatElement.
     * @param context Context.
     * @param formatName - The FormatName of the FormatElement.
     * @exception DSEException generic exception.
     */
    public void send(Context context, String formatName) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "send context : "+context+" formatName : "+formatName);
			}
    try
        {
            send(context, (FormatElement) FormatElement.readObject(formatName));
        } catch (IOException e)
        {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "send send(Context, FormatName="+formatName+" exception: "+e);
            }
            throw new DSEException(DSEException.critical, "000000000000", "Exception: "+e);
        }
    }
    /**
     * send execution.
     * The status must be SEND.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     * @param data aString
     */
    public void send(String data) throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "send data : "+data);
			}
		if (!(this.getConversationStatus().equals("SEND")))
        {
			throw new DSELu62InvalidRequestException(DSEException.critical, "000000000000", "send failure. Conversation status: "+getConversationStatus());
 		}
        this.setLu62Message(new Lu62Message());
        getLu62Message().setBuffer(data);
        getLu62Message().setRequestedLength(data.length());
        // Resets the send type that sendAndPrepareToReceive may have left at 3, so a plain send
        // keeps this side in SEND.
        this.setSendType(0);
        int result = CPIC_Send_Data(getLu62Message());
        switch (result)
        {
            case 0 :

                {
                // Flush comes before confirm, so buffered data goes out before the confirmation
                // request.
                if (this.getFlushMode())
                    this.flush();
                if (this.getConfirmMode())
                {
                    // Synchronous mode blocks in confirm until the partner answers. Asynchronous
                    // mode hands the wait to a new confirm thread on each send.
                    if (getSynchronousMode())
                    { 	
                    	this.confirm(); // Block until confirmation of receipt of data
                    }	
                    else start("CONFIRM_CONVERSATION");
                }
                return;
                }

            // 22 and 33 set RECEIVE and then fall into default, so the caller still gets an
            // exception but the status already shows the turn has passed.
            case 22 :
            case 33 :
                {
                this.setConversationStatus("RECEIVE");
                }
            default :

                if (Trace.doTrace(COMPID, 512, 8))
			    {
				    Trace.trace(COMPID, 512, 8, getName(), "send data error : "+result);
			    }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "receive execution was unsuccessful.");
 		
        }



    }
    /** 
     * Send receive implementation with the completion of the conversation, from the client perspective.
     * @param lu62Message Lu62Message.
     * @param symbolicDestinationName aString
     * @param tpName aString
     * @param timeOut in minutes.
     * @param sendBuffer char[]
     * @param conversationStatus aString
     * @param luName aString
     * @param userId aString
     * @param password aString
     * @return String
     */
      private native String Send_Receive_Complete(Lu62Message lu62Message, String symbolicDestinationName,
    		  String tpName, int timeOut, char[] sendBuffer, String conversationStatus, String luName,
    		  String userId, String password);

    /**
     * This is a subclassable method.
     * Formats the specified context using the provided Format and calls sendAndPrepareToReceive.
     * @param context Context.
     * @param formatElement FormatElement.
     * @exception DSEException generic exception
     */
    public void sendAndPrepareToReceive(Context context, FormatElement formatElement) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "sendAndPrepareToReceive context : "+context+" format : "+formatElement);
			}
		sendAndPrepareToReceive(formatElement.format(context));

    }
    /**
     * This is a non subclassable method, which resolves the FormatName into a FormatElement
     * then calls the format with the resulting FormatElement.
     * @param context Context.
     * @param formatName - The FormatName of the FormatElement.
     * @exception DSEException generic exception
     */
    public void sendAndPrepareToReceive(Context context, String formatName) throws DSEException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "sendAndPrepareToReceive context : "+context+" formatName : "+formatName);
			}
		try
        {
            sendAndPrepareToReceive(context, (FormatElement) FormatElement.readObject(formatName));
        } catch (IOException e)
        {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "sendAndPrepareToReceive(Context, FormatName="+formatName+" exception: "+e);
            }
             throw new DSEException(DSEException.critical, "000000000000", "Exception: "+e);
        }
    }
    /** 
     * sendAnPrepareToReceive execution.
     * Execute a send and then change the status to RECEIVE. 
     * @param data aString
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system problem
     * (e.g. terminating node because of network failure).
     * @exception DSELu62InvalidRequestException if corresponding native service call
     * produces unexpected error due to invalid request (e.g. invalid conversation 
     * status).
     */
    public void sendAndPrepareToReceive(String data) throws DSELu62InternalErrorException, DSELu62InvalidRequestException

    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "sendAndPrepareToReceive data : "+data);
			}
		if (!(this.getConversationStatus().equals("SEND")))
        {
			throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "sendAndPrepareToReceive failure. Conversation status: "+getConversationStatus());

        }
        // The send type is set before sending, and success is taken to mean the turn has passed:
        // the status becomes RECEIVE without a separate prepareToReceive.
        this.setSendType(3);
        this.setLu62Message(new Lu62Message());
        getLu62Message().setBuffer(data);
        getLu62Message().setRequestedLength(data.length());

        int result = CPIC_Send_Data(getLu62Message());

        switch (result)
        {

            case 0 :
                this.setConversationStatus("RECEIVE");
                return;

            // The status moves to RECEIVE as on success, but an exception is still thrown.
            case 22 :
            case 33 :
                this.setConversationStatus("RECEIVE");

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "sendAndPrepareToReceive error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result),
					"sendAndPrepareToReceive execution was unsuccessful.");
		}

		}
    /**
     * sendCancel execution.
     * @param data aString
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void sendCancel(String data) throws DSELu62InternalErrorException,
        DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "sendCancel data : "+data);
			}
		if (!(this.getConversationStatus().equals("SEND")))
        {
			throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "sendCancel failure. Conversation status: "+getConversationStatus());

        }
// The native call sends the current lu62Message, not the data argument.
int result = CPIC_Send_Error(getLu62Message());
        switch (result)
        {
            case 0 :
                return;

                // Falls through like the other calls. This list also includes 18, which sets
                // RESET. Success returns without changing the status.
                case 22 :
                case 33 :
                    {
                this.setConversationStatus("RECEIVE");
                    }
            case 27 :
            case 26 :
            case 6 :
            case 8 :
            case 5 :
            case 17 :
            case 30 :
            case 31 :
            case 3 :
            case 9 :
            case 10 :
            case 11 :
            case 18 :
                if (result == 27
                    || result == 26
                    || result == 6
                    || result == 8
                    || result == 5
                    || result == 17
                    || result == 30
                    || result == 31
                    || result == 3
                    || result == 9
                    || result == 10
                    || result == 11
                    || result == 18)
                    {
                    this.setConversationStatus("RESET");
                    }

            default :

                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "sendCancel error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "sendCancel execution was unsuccessful.");

        }

    }
    /**
     * Answers a confirm request.
     * Throw a java exception if the conversation is not in a CONFIRM state.
     * After CONFIRM the status is RECEIVE, after CONFIRM_SEND it is SEND
     * and after CONFIRM_DEALLOCATE it is RESET.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure )
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void sendConfirmed() throws DSELu62InternalErrorException,
        DSELu62InvalidRequestException
    {
        if (Trace.doTrace(COMPID, 512, 2))
        {
            Trace.trace(COMPID, 512, 2, getName(), "sendConfirmed");
        }
        // Only the three CONFIRM states may be answered; any other status throws before the native
        // call.
        if (!(this.getConversationStatus().equals("CONFIRM"))
            && !(this.getConversationStatus().equals("CONFIRM_SEND"))
            && !(this.getConversationStatus().equals("CONFIRM_DEALLOCATE")))
                {
					throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "sendConfirmed failure. Conversation status: "+getConversationStatus());
                }
int result = CPIC_Confirmed();

switch (result)
        {

            case 0 :
                
				// On success CONFIRM_DEALLOCATE leads to RESET, CONFIRM to RECEIVE and
				// CONFIRM_SEND to SEND.
				if (this.getConversationStatus().equals("CONFIRM_DEALLOCATE"))
                this.setConversationStatus("RESET");
                else if (this.getConversationStatus().equals("CONFIRM"))
                this.setConversationStatus("RECEIVE");
                else if (this.getConversationStatus().equals("CONFIRM_SEND"))
                this.setConversationStatus("SEND");
                {

                return;
                }
            default :

                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "sendConfirmed error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "sendConfirmed execution was unsuccessful, return code : "+result);

        }

    }
    /**
     * sendError execution.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void sendError() throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
				if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "sendError");
			}
		// sendError is refused only before establishment. On success this side owns the turn, so
		// the status becomes SEND whatever it was before.
		if (this.getConversationStatus().equals("INITIALIZE")
            || this.getConversationStatus().equals("RESET"))
         {
			throw new DSELu62InternalErrorException(
				DSEException.critical,
				"000000000000",
				"sendError failure. Conversation status: " + this.getConversationStatus());
		}

        int result = CPIC_Send_Error(getLu62Message());
        switch (result)
        {
            case 0 :
                this.setConversationStatus("SEND");

                return;

            // Falls through like sendCancel, including 18. Only a zero result sets SEND.
            case 22 :
            case 33 :
                {
                this.setConversationStatus("RECEIVE");// fall through
                }
            case 27 :
            case 26 :
            case 6 :
            case 8 :
            case 5 :
            case 17 :
            case 30 :
            case 31 :
            case 3 :
            case 9 :
            case 10 :
            case 11 :
            case 18 :
				{
                if (result == 27
                    || result == 26
                    || result == 6
                    || result == 8
                    || result == 5
                    || result == 17
                    || result == 30
                    || result == 31
                    || result == 3
                    || result == 9
                    || result == 10
                    || result == 11
                    || result == 18)
                    {

                    this.setConversationStatus("RESET");
				}
		}

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "sendError error : "+result);
                }

				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "sendError execution was unsuccessful.");

        }

    }
    /** 
     * sendReceive execution.
     * Only available on OS/390; returns null elsewhere.
     * @param data aString
     * @param timeout in miliseconds.
     * @return CCMessage
     */
    protected CCMessage sendReceive(String data, long timeout)
    {
        String result;
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "sendReceive");
			}
		// If we are running on a MVS machine use the send receive complete
        CCMessage ccmessage = createWhatReceived();
        Lu62Message lu62Message;

        if (System.getProperty("os.name").equals("OS/390"))
        {
                // MVS max timeout of 1440 minutes.
            int minutes = (int) (timeout / 60000);
                                // Same truncation as in lu62SendReceive: 150000 ms is sent as 2
                                // minutes, and up to 86459999 ms passes the limit.
                                if (minutes > 1440)
            {
                if (Trace.doTrace(COMPID, 256, 8))
                {
                    Trace.trace(COMPID, 256, 8, getName(), "sendReceive timeout exedeed 1440 minutes");
                }
                ccmessage.setDataSent(false);
                ccmessage.setReceiveRC(-1);
                ccmessage.setTimeout(false);
                return ccmessage;


            }
            // String > 4k buffer;
            if (data.length() > 4096)
                {
                if (Trace.doTrace(COMPID, 256, 8))
                {
                    Trace.trace(COMPID, 256, 8, getName(), "sendReceive string length longer than 4096");
                }
                ccmessage.setDataSent(false);
                ccmessage.setReceiveRC(-1);
                ccmessage.setTimeout(false);
                return ccmessage;

            }

                // The sync level follows the confirm mode.
            if (confirmMode)
                MVSsynclevel = 1;
                else
                MVSsynclevel = 0;

                    lu62Message = new Lu62Message();
                    lu62Message.setRequestedLength(4096);
                    lu62Message.newBuffer(4096);

                    if (Trace.doTrace(COMPID, 256, 2))
                    {
                        Trace.trace(COMPID, 256, 2, getName(),
                        "sendReceive Sdname: " + getSymbolicDestinationName() + " tpname: " + getTpName() + " timeout: " + minutes +
                        " status: " + this.getConversationStatus()+ " luname : "+getLUName() + " userId: " +userId);
                    }
                    result = Send_Receive_Complete(lu62Message, getSymbolicDestinationName(), getTpName(), minutes, data.toCharArray(),
                                    this.getConversationStatus(),
                                    getLUName(), userId, password);


                    // On ALLOC_ERROR the diagnostic text, converted from EBCDIC, is placed in the
                    // data-received field. dataSent stays false, so callers can tell it from a
                    // reply.
                    if (result.equals("ALLOC_ERROR"))
                    {
                        ccmessage.setDataSent(false);
                        ccmessage.setReceiveRC(rcFromC);
                        // Obtain the error messages.
                        String aString;
                        try
                        {
                        aString = JavaExtensions.convertFromEBCDIC((new String(errorMessageText)));
                        }
                        catch (UnsupportedEncodingException e)
                        {
                        aString = "ALLOC_ERROR";
                        }

                    if (Trace.doTrace(COMPID, 256, 8))
                    {
                        Trace.trace(COMPID, 256, 8, getName(), "sendReceive error : "+aString+ " for symbolic destination name : "+ getSymbolicDestinationName());
                    }
                    ccmessage.setDataReceived(aString);

                    }
                    // Any other result string returns the CCMessage from createWhatReceived
                    // unchanged: dataSent false, no timeout, and the last receive code.
                    if (result.equals("COMPLETE"))
                    {
                        ccmessage.setDataSent(true);
                        ccmessage.setTimeout(false);
                        ccmessage.setReceiveRC(rcFromC);
                        // The reply is copied only when the buffer is non-null, so an empty reply
                        // leaves data-received null.
                        if (lu62Message.getBuffer() != null)
                        ccmessage.setDataReceived(lu62Message.getBuffer());
                    }
                    return ccmessage;

    }
    else
    {
            if (Trace.doTrace(COMPID, 256, 8))
            {
                Trace.trace(COMPID, 256, 8, getName(), "sendreceive only available for mvs");
            }
            return null;
    }

}

 /** 
     * Simple setter for DSE LU6.2 automaticConversationEstablishment.
     * If turned on, initInstance establishes the conversation.
     * The default value for the automaticConversationEstablishment property is enabled.
     * 
     * @param theBoolean The boolean value for the automatic conversation
     * establishment property.
     */
    public void setAutomaticConversationEstablishment(boolean theBoolean)
    {
        automaticConversationEstablishment = theBoolean;
    }
    /** This attribute sets the chaining flag. It is set to indicate that there are more
      * LL's coming to complete a message and they make up one logical message
      * @param theBoolean boolean.
      */

     private void setChaining(boolean theBoolean)
     {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "setChaining : "+theBoolean);
			}
		chaining = theBoolean;
    }
    /**
     * Sets the confirm mode.
     * If set, the sync level is set to confirm when the conversation is established,
     * and send calls confirm after sending data.
     * 
     * @param value The value of the confirm mode.
     */
    public void setConfirmMode(boolean value)
    {
        confirmMode = value;
    }
    /**
     * Set the ConversationHandler actor.
     * 
     * @param aConversationHandler The actor for the conversation events.
     */
    private void setConversationHandler(ConversationHandler aConversationHandler)
    {
        conversationHandler = aConversationHandler;
    }
    /**
     * Sets the conversationId.
     * Can be accessed by calling getConversationId which returns a String.
     * @param id char[]
     */
    private void setConversationId(char[] id)
    {
        conversationId = id;
    }
    /**
     * Used to set the conversation status.
     * @param aString status of the conversation.
     */
    private synchronized void setConversationStatus(String aString)
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "ConversatioStatus  : " + aString +" id: ");
			}
		// The status is written under syncronizerSem. Leaving SEND clears sendingChain, and
		// entering RECEIVE signals receiveSem.
		synchronized (syncronizerSem)
        {
            conversationStatus = aString;
        }
        if (!(aString.equals("SEND")))
            sendingChain = false;
            // terminate signals the same semaphore after clearing listenThreadAlive, so whoever
            // waits on receiveSem is woken both when a receive may start and when it must stop.
            if (aString.equals("RECEIVE"))
                this.getReceiveSem().signalOn();
    }
    /**
     * dataReadySem.
     * @param theReady Semaphore.
     */
    private void setDataReadySem(Semaphore theReady)
    {
        dataReadySem = theReady;
    }
    /** Set the Deallocate Type according to the received parameter.
     *
     * @param value int
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     */
    private void setDeallocateType(int value) throws DSELu62InternalErrorException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "setDeallocateType "+value);
			}

        int result = CPIC_Set_Deallocate_Type(value);
        switch (result)
        {
            case 0 :
                // The field is updated only when the native call succeeds. deallocate relies on it
                // to decide whether to check the status.
                deallocateType = value;
                return;

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "setDeallocateType error : "+result);
                }

				throw new DSELu62InternalErrorException(DSEException.critical, Integer.toString(result), "setDeallocateType execution was unsuccessful, return code: "+result);
        }
    }
    /**
     * Sets the establishConversationRetries value.
     * 
     * @param value The value of the establishConversation retries. value = -1 means infinite retries
     */
    public void setEstablishConversationRetries(int value)
    {
        fieldEstablishConversationRetries = value;
    }
   /**
     * flushMode property Setting this flag enables Flush to be called
     * at the completion of sending data when data is sent to a conversation.
     *
     * @param value The value of the property.
     */
    public void setFlushMode(boolean value)
    {
        flushMode = value;
    }
    /** Used to set the inUse attribute for the Lu62Conversation object.
     * 
     * @param theBoolean The value of the inUse attribute.
     */
    public synchronized void setInUse(boolean theBoolean)
    {
        inUse = theBoolean;
    }
    /**
     * listenThreadSem.
     * @param thesem Semaphore.
     */
    private void setListenThreadSem(Semaphore thesem)
    {
        listenThreadSem = thesem;
    }
     /** 
     * This method is used to set the LU Name that will be used for the
     * CPICAPI. Return code signifies the success or failure 
     * of setting this parameter.
     * 
     * @param value The LU name.
     * @exception DSELu62InternalErrorException if corresponding native service 
     * call produces unexpected error due to internal system problem (e.g.
     * terminating node because of network failure).
     * @exception DSELu62InvalidRequestException if corresponding native service 
     * call produces unexpected error due to invalid request (e.g. invalid 
     * conversation status).
     */
    public void setLU_Name(String value)
    throws
        DSELu62InternalErrorException,
        DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "setLUName "+value);
			}
		
    // The name is stored before the native call and stays stored even if that call fails.
    this.setLUName(value);
        int result = CPIC_Set_LU_Name();
        if (result != 0)
        {
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "setLUName error : "+result);
            }
			
				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "setLUName execution was unsuccessful.");

        }

    }
     /**
     * Sets the lu62Message attribute.
     * @param theBoolean Lu62Message.
     */
    private void setLu62Message(Lu62Message theBoolean)
    {
        
        lu62Message = theBoolean;
    }
    /** 
     * Stores the LU Name of the conversation.
     * 
     * @param value aString
     * @exception DSELu62InternalErrorException declared for compatibility.
     * @exception DSELu62InvalidRequestException declared for compatibility.
     */
    public void setLUName(String value)
    throws
        DSELu62InternalErrorException,
        DSELu62InvalidRequestException
    {
        LUName = value.toCharArray();
    }
    /**
     * This method will set a flag in the DSE Lu62Conversation object that
     * determines whether the object itself will answer confirm requests
     * or whether the service with which the object 
     * belongs will perform this management. The default is false.
     * 
     * @param theBoolean The value of the manageResponses property.
     */
    public void setManageResponses(boolean theBoolean)
    {
        manageResponses = theBoolean;
    }
 /** 
     * Simple setter for DSE LU6.2 outgoing.
     * This method sets the LU6.2 conversation status so that the LU6.2 
     * Conversation can be incoming or outgoing.
     * 
     * @param theBoolean The value of the outgoing property. theBoolean equal
     * to true means it's an outgoing conversation; theBoolean equal to
     * false, means it is incoming conversation. The default value for the
     * outgoing property is true.
     */
    public void setOutgoing(boolean theBoolean)
    {
        outgoing = theBoolean;
    }
    /**
     * This method set the password used for Lu6.2 conversation security.
     *
     * @param value The password to use for the conversation.
     */
    public void setPassword(String value)
    {
        password = value;
        // A null value throws NullPointerException here, so the password cannot be reset to null
        // through this setter.
        aPassword = password.toCharArray();
    }
     /** Specify what type of receive operation to perform.
     *
     * @param value boolean
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void setReceiveType(boolean value)
    throws
        DSELu62InternalErrorException,
        DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "setReceiveType "+value);
			}
		
        if (getConversationStatus().equals("RESET"))
            {
				throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "setReceiveType failure. Conversation status: "+getConversationStatus());
            }
        int result = CPIC_Set_Receive_Type(value);
        switch (result)
        {
            case 0 :
                receiveType = value;
                return;

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "setReceiveType error : "+result);
                }

				throw new DSELu62InvalidRequestException(
				    DSEException.critical,
				    Integer.toString(result),
				    "setReceiveType execution was unsuccessful.");

        }
    }
    /** Set the Send Type.
     *
     * @param value int
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    public void setSendType(int value)
        throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "setSendType "+value);
			}

        // Send type and receive type can be changed in any status except RESET, and the field is
        // updated only on success.
        if (getConversationStatus().equals("RESET"))
        {
				throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "setSendType failure. Conversation status: "+getConversationStatus());

 		}

        int result = CPIC_Set_Send_Type(value);
        switch (result)
        {
            case 0 :
                sendType = value;
                return;

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "setSendType error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result),
					"setSendType execution was unsuccessful.");
		}
    }
    /** 
     * setSymbolicDestinationName.
     * The name is padded with blanks to 8 characters.
     * @param newName aString
     */
    public void setSymbolicDestinationName(String newName)
    {
        symbolicDestinationName = (JavaExtensions.fillRigth(newName, ' ', 8)).toCharArray();
    }
     /**
     * synchronousMode property.
     * Indicates in which mode the Lu62Conversation should handle data and 
     * events. The synchronousMode is set to false by default.
     * 
     * @param theBoolean The boolean value of the property.
     */
    public void setSynchronousMode(boolean theBoolean)
    {
        synchronousMode = theBoolean;
    }
    /** 
     * This method set the sync level for the conversation.
     * The status must be INITIALIZE.
     * 
     * @param level The value for the synchronization level.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void setSyncLevel(boolean level)
        throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "setSyncLevel "+level);
			}
		
		// The sync level can only be set between initializeConversation and allocate, while the
		// status is INITIALIZE.
		if (!getConversationStatus().equals("INITIALIZE"))
        {
            {
				throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "setSyncLevel failure. Conversation status: "+getConversationStatus());
			}
		}
        int result = CPIC_Set_Sync_Level(level);
        switch (result)
        {
            case 0 :
             fieldSyncLevel = level;
             return;

            default : {
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "setSyncLevel error : "+result);
                }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "setSyncLevel execution was unsuccessful.");
            }
        }
    }
     /**
     * Sets the tempLu62Message attribute.
     * @param theBoolean Lu62Message.
     */
    private void setTempLu62Message(Lu62Message theBoolean)
    {
		tempLu62Message = theBoolean;


    }
    /**
     * Sets the timeBetweenRetries value.
     * 
     * @param seconds Time expressed in seconds.
     */
    public void setTimeBetweenRetries(int seconds)
    {
        // The argument is in seconds and the field holds milliseconds: 60 gives 60000, which is
        // the default. Negative arguments give 0, so there is no wait. The int product wraps for
        // arguments above 2147483.
        if (seconds < 0)
            fieldTimeBetweenRetries = 0;
        else
            fieldTimeBetweenRetries = seconds * 1000;
        establishConversationCounter = fieldTimeBetweenRetries;
    }
    /** 
     * This method is used to set the TP Name that will be used for the
     * CPICAPI. The status must be INITIALIZE.
     * If the native call fails the previous TP name is restored.
     * 
     * @param newName The new TP Name.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void setTP_Name(String newName)
        throws DSELu62InternalErrorException, DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "setTPName "+newName);
			}
		
		if (!(getConversationStatus().equals("INITIALIZE")))
        {
			throw new DSELu62InternalErrorException(DSEException.critical, "000000000000", "setTPName failure. Conversation status: "+getConversationStatus());
        }
        // On native failure the previous name, or none, is put back.
        char[] oldTPName = tpName;
        this.setTpName(newName);
        int result = CPIC_Set_TP_Name();
        if (result != 0)
        {
            // replace the old TP name
            tpName = oldTPName;
            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "setTPName error : "+result);
            }

				throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "setSendType execution was unsuccessful.");

        }
    }
    /** 
     * setTpName.
     * Setter for the conversation Transaction Program Name (TP Name).
     * @param newName aString
     */
    public void setTpName(String newName)
    {
        tpName = newName.toCharArray();
    }
    /**
     * SetUserId.
     * @return int.
     */
    private native int SetUserId();
    /**
     * This method set the user identifier used for the Lu6.2 conversation security.
     *
     * @param value The user identifier to use for the conversation.
     */
    public void setUserId(String value)
    {
        userId = value;
        // A null value throws NullPointerException here, so the user ID cannot be cleared through
        // this setter.
        aUserId = userId.toCharArray();
    }
    /**
     * Call the C to ask for the user ID and the password to be set.
     * @return int.
     */

    private native int SetUserIdPassword();
    /** 
     * Sets the user ID and password if a user ID was specified.
     * Without a password only the user ID is set.
     * @exception DSELu62InternalErrorException if an error occurs.
     */
    private void setUserIdPassword() throws DSELu62InternalErrorException
    {
        // Allow userId and Password to be set
        if (userId != null)
        {

            // Runs right after a successful conversation initialization. With no userId nothing is
            // set; with a userId but no password, only the user ID is passed.
            if (password != null)
            {
                int result = SetUserIdPassword();
                if (Trace.doTrace(COMPID, 256, 2))
                {
                    Trace.trace(COMPID, 256, 2, getName(), "setUserIdPassword security pgm");
                }

				if (result != 0)
				{
                    if (Trace.doTrace(COMPID, 512, 8))
                    {
                        Trace.trace(COMPID, 512, 8, getName(), "setUserIdPassword error : "+result);
                    }

					throw new DSELu62InternalErrorException(DSEException.critical, Integer.toString(result), "setUserIdPassword execution was unsuccessful, return code: "+result);
				}
			}
            else
            {
                SetUserId();
                if (Trace.doTrace(COMPID, 256, 2))
                {
                    Trace.trace(COMPID, 256, 2, getName(), "setUserId, security same ");
                }

            }
        }

    }
    /**
     * Signals the listen thread semaphore if it has no pending signal.
     * 
     */
    private void signalListenThreadSem()
    {

		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "signalListenThreadSem");
			}
	
        // Guarded by hasSignals, so calls from both readWithTimeout and processData do not add a
        // second pending signal.
        if (!(this.getListenThreadSem().hasSignals()))

            this.getListenThreadSem().signalOn();
    }
    /**
     * specifyLocalTPName.
     * Sets the local TP name for incoming conversations.
     * If the native call fails the previous TP name is restored.
     * @param name aString
     * @exception DSELu62InvalidRequestException if corresponding native 
     * service call produces unexpected error due to invalid request
     * (e.g. invalid conversation status).
     */
    private void specifyLocalTPName(String name) throws DSELu62InvalidRequestException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "specifyLocalTPName TPName : "+name);
			}
			
		// The previous name is read first, so it can be put back on native failure; a TP name
		// must already be stored.
		String oldTPName = getTpName();
        this.setTpName(name);
        int result = CPIC_Specify_Local_TP_Name();
        if (result != 0)
        {
            // replace the old TP name
            this.setTpName(oldTPName);

			if (Trace.doTrace(COMPID, 256, 8))
			{
				Trace.trace(COMPID, 256, 8, getName(), "specifyLocalTPName TPName : "+name+" error : "+result);
			}

			throw new DSELu62InvalidRequestException(DSEException.critical, Integer.toString(result), "specifyLocalTPName execution was unsuccessful.");

		}

	}
    /**
     * Starts the threads.
     * @param typeOfThread aString
     */
    private synchronized void start(String typeOfThread)
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "start thread : "+typeOfThread);
			}
		// Failures to create or start a thread are only traced, so callers get no signal that the
		// thread did not start.
		try
        {
            if (typeOfThread.equals("LISTEN"))
            {

                if (listenThread == null || !listenThread.isAlive())
                {
                    listenThreadAlive = true;
                    listenThread = new Lu62ListenConversationThread(this, typeOfThread);
                }
                listenThread.start();
            }
            else
                {
                if (typeOfThread.equals("ACCEPT_CONVERSATION"))
                {
                    // Accept and confirm threads are new objects on each call; only a live listen
                    // thread object is kept.
                    acceptConversationThread = new Lu62AcceptConversationThread(this, typeOfThread);
                    acceptConversationThread.start();
                }
                if (typeOfThread.equals("CONFIRM_CONVERSATION"))
                {
                    confirmConversationThread = new Lu62ConfirmConversationThread(this, typeOfThread);
                    confirmConversationThread.start();
                }
                }
        }
        catch (Exception e)
        {

            if (Trace.doTrace(COMPID, 512, 8))
            {
                Trace.trace(COMPID, 512, 8, getName(), "start "+typeOfThread+" exception: "+e);
            }
        }
    }
    /**
     * Not implemented.
     * @param serviceName the service that throws the events.
     * @param eventName the event identifier.
     * @param context Context.
     * @exception  com.ibm.dse.base.DSEHandlerNotFoundException if the
     * event handler is not found.
     * @exception  com.ibm.dse.base.DSEInvalidArgumentException if 
     * an invalid parameter is used.
     */
    public void stopHandlingEvent(String serviceName, String eventName, Context context) throws DSEHandlerNotFoundException, DSEInvalidArgumentException
    {
    }
    /**
    * Not implemented.
    * @param serviceName the service that throws the events.
    * @param eventName the event identifier.
    * @param context Context.
    * @param filter events handler filter.
    * @exception  com.ibm.dse.base.DSEHandlerNotFoundException  if the
    * event handler is not found.
    * @exception  com.ibm.dse.base.DSEInvalidArgumentException DSEInvalidArgumentException.
    */
    public void stopHandlingEvent(
    String serviceName,
    String eventName,
    Context context,
    String filter)
    throws DSEHandlerNotFoundException, DSEInvalidArgumentException
    {
    }
    /**
     * terminate.
     * Deallocates the conversation and ends the threads
     * associated with the conversation.
     * @exception DSELu62InternalErrorException if corresponding native 
     * service call produces unexpected error due to internal system 
     * problem (e.g. terminating node because of network failure)
     */
    public void terminate() throws DSELu62InternalErrorException
    {
		if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 512, 2, getName(), "terminate");
			}
		
		// setDeallocateType(3) must succeed before deallocate. If it fails, deallocateType keeps
		// its old value, and deallocate may then throw for a non-SEND status; that exception is
		// only traced here.
		if (!this.getConversationStatus().equals("RESET"))
		{
			// Send Dealloc
			try
            {
                this.setDeallocateType(3);
            }
            catch (DSELu62InternalErrorException e) { 
            		if (Trace.doTrace(COMPID, 512, 8))
			        {
				        Trace.trace(COMPID, 512, 8, getName(), "setDeallocateType exception: "+e);
			        }
			}
			try
            {
                this.deallocate();
            } catch (DSELu62InternalErrorException e) {
            		if (Trace.doTrace(COMPID, 512, 8))
			        {
				        Trace.trace(COMPID, 512, 8, getName(), "deallocate exception: "+e);
			        }
			}
		}
			
		// The flag is cleared before both semaphores are signalled, so a listen thread waiting on
		// either one wakes and can see that it should stop.
		if (listenThread != null && listenThread.isAlive())
        {
            listenThreadAlive = false;
            this.getReceiveSem().signalOn();
            this.signalListenThreadSem();
        }
        if (acceptConversationThread != null && acceptConversationThread.isAlive())
        {
             // On OS/390 a pending accept is ended by unregistering. Elsewhere the conversation is
             // cancelled, and a failure is only traced.
             if (System.getProperty("os.name").equals("OS/390"))
             {
                   try
                   {
                        this.unregister();
                   }
                   catch (DSELu62InternalErrorException e) {
                      			if (Trace.doTrace(COMPID, 512, 8))
			                     {
				                  Trace.trace(COMPID, 512, 8, getName(), "unregister exception: "+e);
			                     }
                   }
             }
             else
             {
               try
               {
                        this.cancelConversation();
              }
              catch (DSEException e) {
              	if (Trace.doTrace(COMPID, 512, 8))
			     {
				  Trace.trace(COMPID, 512, 8, getName(), "Exception in terminate cancelling conversation :"+e.getMessage());

			     }
            	      }
             }
             acceptConversationThreadAlive = false;

         }
		if (confirmConversationThread != null && confirmConversationThread.isAlive())
			confirmConversationThreadAlive = false;

			// finalize runs last because it clears the semaphores that were just signalled. The
			// lazy getters recreate semaphores and messages on later use, but listeners must be
			// added again.
			this.finalize();
	}
    /** 
     * A string representation of the lu62 conversation.
     * @return A string representation of the lu62 conversation.
     */
    public String toString()
    {
        String aBuffer = "<Lu62Conversation ";
        aBuffer = aBuffer + "id= " + JavaExtensions.doubleQuote(this.getName()) + " ";

        if ((getSymbolicDestinationName() != null)
            && (getSymbolicDestinationName().length() > 0))
        {
            aBuffer =
                aBuffer
                    + "symbolicDestinationName="
                    + JavaExtensions.doubleQuote(
                        getSymbolicDestinationName())
                    + " ";
        }
        
        aBuffer = aBuffer+" status:"+this.getConversationStatus();

        if (tpName != null)

            aBuffer =
                aBuffer + " TpName=" + JavaExtensions.doubleQuote(getTpName()) + " ";

        if ((getLUName() != null) && (getLUName().length() > 0))
            aBuffer =
                aBuffer + "LUName=" +JavaExtensions.doubleQuote( getLUName()) + " ";

        if (getAutomaticConversationEstablishment())
        	aBuffer =
				aBuffer + "automaticConversationEstablishment=\"enabled\" ";
        if (getOutgoing())
        aBuffer =
        	aBuffer + "outgoing=\"enabled\" ";
        if (getFlushMode())
        aBuffer =
        	aBuffer + "flushMode=\"enabled\" ";
        if (getManageResponses())
        aBuffer =
        	aBuffer + "manageResponses=\"enabled\" ";
        if (getConfirmMode())
        aBuffer =
        	aBuffer + "confirmMode=\"enabled\" ";
        if (getSynchronousMode())
        aBuffer =
        	aBuffer + "synchronousMode=\"enabled\" ";
        aBuffer =
        aBuffer + "establishConversationRetries=  " + JavaExtensions.doubleQuote(new Integer(getEstablishConversationRetries()).toString());
        aBuffer =
        aBuffer+ "timeBetweenRetries=  " +JavaExtensions.doubleQuote( new Integer(getTimeBetweenRetries()).toString());
        aBuffer = aBuffer + "/>";
        return aBuffer;
    }
     /**
     * unregister.
     * Unregisters for incoming allocations and sets the status to RESET on success.
     * @exception DSELu62InternalErrorException if the native call fails.
     */
    protected void unregister() throws DSELu62InternalErrorException
    {
		if (Trace.doTrace(COMPID, 256, 2))
			{
				Trace.trace(COMPID, 256, 2, getName(), "unregister");
			}
		int result = Unregister_For_Allocate();

        switch (result)
        {

            case 0 :
                // Success ends the conversation as a deallocate does, including the
                // conversationClosed events in asynchronous mode.
                this.setConversationStatus("RESET");

                if (!this.getSynchronousMode())
                {
                    try
                    {
                        signalEvent(
                            new DSEEventObject("conversationClosed", this));

                        fireConversationClosed(new ConversationClosedEvent(this));

                    }
                    catch (DSEInvalidArgumentException e)
                    {
                        if (Trace.doTrace(COMPID, 512, 8))
                        {
                            Trace.trace(COMPID, 512, 8, getName(), "unregister error : "+e);
                        }

                    }
					
                }
                return;

            // Same fall-through as in deallocate; every nonzero result ends in the exception under
            // default.
            case 22 :
            case 33 :
                this.setConversationStatus("RECEIVE");

            case 27 :
            case 26 :
            case 6 :
            case 8 :
            case 5 :
            case 17 :
            case 30 :
            case 31 :
            case 3 :
            case 9 :
            case 10 :
            case 11 :
                if (result == 27
                    || result == 26
                    || result == 6
                    || result == 8
                    || result == 5
                    || result == 17
                    || result == 30
                    || result == 31
                    || result == 3
                    || result == 9
                    || result == 10
                    || result == 11)
                    {
                    this.setConversationStatus("RESET");
                    }

            default :
                if (Trace.doTrace(COMPID, 512, 8))
                {
                    Trace.trace(COMPID, 512, 8, getName(), "unregister error : "+result);
                }

				throw new DSELu62InternalErrorException(DSEException.critical, Integer.toString(result),
					"deallocate execution was unsuccessful.");
			 
			
        }
    }
  /**
   * unregister.
   * @return return code.
   */ 
   private native int Unregister_For_Allocate();


}
