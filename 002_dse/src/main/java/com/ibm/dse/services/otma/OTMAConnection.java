package com.ibm.dse.services.otma;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.DSECCException;

import java.io.IOException;
import java.util.Enumeration;

/** Connection to deliver message to IMS */
public class OTMAConnection extends Service implements OTMAConnectionService{
	
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * Set to null only by a successful close or by terminate. terminate checks it to decide
	 * whether a close is still needed.
	 */
	private char[] anchor;                                  // OTMA anchor
	private boolean inUse;                                  // connection isn in use
    public final static String COMPID = "#OTMA";        	// component id for tracing
    public final static String OTMA_WRAPPER_DLL = "OTMAWrap"; // name of the OTMA wrapper
    private String XCFgroupName;                            // XCF group name to use by OTMA
    private String IMSName;                                 // IMS control region name
    private String LTERM;                                   // default LTERM
    private String IMSModName;                              // default MOD name
    private String partnerName;                             // local partner name for OTMA
    private String tpipePrefix;                         // prefix for TPIPES created by OTMA
    private int sessionsNumber;                         // available sessions for closed allocate services
    private boolean automaticConnectionEstablishment;   // establish connection at restart
    /**
     * Lock for availableSessions. It must be non-null whenever sessions are opened, allocated or
     * freed.
     */
    private Object counter;                                 // used for available sessions
    /**
     * Set to sessionsNumber on a successful open, lowered by each allocation, raised by each
     * successful free, and reset to 0 on close.
     */
    private int availableSessions;                          // available sessions for closed allocate services
    private long timeout;                                   // timeout for send receive services
    private boolean connectionOn;                           // there's now connection available

    private String SAFgroupName;                            // group used for OTMA security               
    private String userId;                                  // userId used for OTMA security
    private int receiveBufferLength;                        // size of receive buffer                      
    private int numberOfResponseSegments;                   // number of segment for receive
    private String transaction;                             // transaction to use for communications

    /** Constructor - build an instance of this class */
    public OTMAConnection() {
    	super();
    	initializeValues();
    }

    /**
     * Constructor - build an instance of this class with the connection name specified
     * @param aName String connection name
     */
    public OTMAConnection(String aName) throws IOException{
    	super(aName);
    	initializeValues();
    }

    private static void staticInit() {}

    /** Allocate an OTMA session and return a pointer which can be used for communications services
        @return byte [] OTMA session pointer   
     */
    private byte[] allocSession(String aTransaction) {
        // The transaction name gets one trailing blank before the native call: "TRN1" becomes
        // "TRN1 ".
        String transaction = aTransaction + " ";
        OTMAError otmaError = new OTMAError();
        // The session id comes back in this 8-byte array, which is what the method returns.
        byte[] conversationId = new byte[8];
        otmaError.function = "otma_alloc";
        
        if (Trace.doTrace(COMPID,512,2)) {
                Trace.trace(COMPID,512,2,Settings.getTID(),"Allocate session for transaction :"+transaction);
        }

        otma_alloc(otmaError,conversationId,transaction,getUserId(),getSAFgroupName());

        // On failure the id is passed to freeSession and null is returned. The counter is
        // decremented only on a successful allocation.
        if (otmaError.returnCode != 0)  { 
            if (Trace.doTrace(COMPID,512,2))
                Trace.trace(COMPID,512,2,Settings.getTID(),"Allocate return code :" + otmaError.returnCode + " reason code :" + getReasonCode(otmaError));
            freeSession(conversationId);
            conversationId = null;
        } else {
        	if (Trace.doTrace(COMPID,512,2)) {
        		Trace.trace(COMPID,512,2,Settings.getTID(),"Session correctly allocated");
    		}
    		// availableSessions is always changed under the counter lock, so concurrent
    		// allocations and frees don't lose updates.
    		synchronized(counter) {
   				availableSessions = availableSessions -1;
   			}
        }

        return conversationId;

    }

    /**
    This interface will be addressed to the DSE Relational Connection in order to
    have the possibility of a common finalization that DSE can use for all its connection objects
    @exception com.ibm.dse.services.comms.DSECCException application specific exception to manage CC layer failures
    */
    public void ccClose() throws com.ibm.dse.services.comms.DSECCException {
        if (Trace.doTrace(COMPID, 512, 2)) {
	        Trace.trace(COMPID, 512, 2, com.ibm.dse.base.Settings.getTID(), "Closing communication");
        }

        try {
            closeConnection();
        } catch( com.ibm.dse.services.otma.DSEOTMAException theException) {
            // The OTMA exception is rewrapped with the same severity, code and message, so the
            // comms layer sees a single exception type.
            throw new DSECCException(theException.getSeverity(), theException.getCode(), theException.getMessage());
        }
    }

    /**
    This interface will be addressed to the DSE Relational Connection in order to
    have the possibility of a common initialization that DSE can use for all its connection objects
    @exception com.ibm.dse.services.comms.DSECCException application specific exception to manage CC layer failures
    */
    public void ccOpen() throws com.ibm.dse.services.comms.DSECCException {
        if (Trace.doTrace(COMPID, 512, 2)) {
	        Trace.trace(COMPID, 512, 2, com.ibm.dse.base.Settings.getTID(), "Opening connections");
        }

        try {
            openConnection();
        } catch( com.ibm.dse.services.otma.DSEOTMAException theException) {
            // Same rewrapping as ccClose, so an open failure keeps its OTMA code.
            throw new DSECCException(theException.getSeverity(), theException.getCode(), theException.getMessage());
        }
    }

    /**
    This interface allows the DSE communication layer to receive messages in flows that are not request/response
    @return com.ibm.dse.services.comms.CCMessage returned message
    @exception com.ibm.dse.services.comms.DSECCException application specific exception to manage CC layer failures
    */
    public com.ibm.dse.services.comms.CCMessage ccReceiveData(long timeout) throws com.ibm.dse.services.comms.DSECCException {
        // Receiving outside a request/response exchange is not supported. Every call fails with a
        // critical exception.
        throw new com.ibm.dse.services.comms.DSECCException(com.ibm.dse.base.DSEException.critical,"0000000", "This method does\u00b4nt have sense for this service");
    }

    /**
    This interface allows DSE applications to send asynchronous messages
    @param message String the message to be sent
    @exception com.ibm.dse.services.comms.DSECCException application specific exception to manage CC layer failures
    */
    public void ccSendData(String message) throws com.ibm.dse.services.comms.DSECCException {
        // Sending without waiting for a response is not supported. Every call fails with a
        // critical exception.
        throw new com.ibm.dse.services.comms.DSECCException(com.ibm.dse.base.DSEException.critical,"0000000", "This method does\u00b4nt have sense for this service");
    }

    /**
    This interface allows DSE applications to send requests and receive responses in a request/response
    manner.
    @param message String the message to be sent
    @exception com.ibm.dse.services.comms.DSECCException application specific exception to manage CC layer failures
    @return com.ibm.dse.services.comms.CCMessage returned message
    */
    public com.ibm.dse.services.comms.CCMessage ccSendReceive(String message, long timeout) throws com.ibm.dse.services.comms.DSECCException {
        if (Trace.doTrace(COMPID, 512, 2)) {
	        Trace.trace(COMPID, 512, 2, com.ibm.dse.base.Settings.getTID(), "Executing ccSendReceive");
        }

        CCMessage receiveData = new CCMessage();
        OTMAMessage otmaMessage = null;

        try {
            // Uses the configured transaction with the single-segment overload, which allocates
            // and frees its own session.
            otmaMessage = sendReceive(transaction,message,timeout);
        } catch( com.ibm.dse.services.otma.DSEOTMAException theException) {
            throw new com.ibm.dse.services.comms.DSECCException(theException.getSeverity(), theException.getCode(), theException.getMessage());
        }
        
        // otmaMessage is never null here, since sendReceive either returns a message or throws. On
        // timeout only the timeout flag is set, and no data or return code is copied.
        if (!otmaMessage.isTimeout()){
            receiveData.setDataSent(true);
            receiveData.setTimeout(false);
            receiveData.setDataReceived(otmaMessage.getResponseString());
            receiveData.setReceiveRC(otmaMessage.getReturnCode());
        } else {
            receiveData.setTimeout(true);
        }

        setInUse(false);

        return receiveData;
    }

    /** Closes the existing connection 
    @exception com.ibm.dse.services.otma.DSEOTMAException   otma connection error
     */
    public void closeConnection() throws com.ibm.dse.services.otma.DSEOTMAException {

        if (Trace.doTrace(COMPID,512,2))
            Trace.trace(COMPID,512,2,Settings.getTID(),"Closing OTMA connection for id :" + JavaExtensions.decompressHexString(getAnchor()));

        OTMAError otmaError = new OTMAError();
        otmaError.function = "otma_close";

        otma_close(otmaError);

        // Only a successful close clears state. On failure, connectionOn, anchor and the session
        // count are kept and an exception is thrown.
        if (otmaError.returnCode == 0) {
            connectionOn = false;
            // A null anchor is what makes terminate skip a second close.
            anchor = null;
            availableSessions = 0;
             
            // signal close event
            try {
                signalEvent("closed");
            }catch( DSEInvalidArgumentException theException){
                if (Trace.doTrace(COMPID, 512, 8)) {
	                Trace.trace(COMPID, 512, 8, com.ibm.dse.base.Settings.getTID(), "Unable to signal close event");
                }
            }

            if (Trace.doTrace(COMPID,512,8))
                Trace.trace(COMPID,512,8,Settings.getTID(),"Connection closed. ");
        } else { 		
        	String errorRC = new String();

         	// Same ten-character layout as the send paths: a two-digit return code plus an
         	// eight-digit reason code.
         	errorRC = padcharLeft(String.valueOf(otmaError.returnCode),'0',2);
            errorRC = errorRC + getReasonCode(otmaError);
            if (Trace.doTrace(COMPID,512,8))
                Trace.trace(COMPID,512,8,Settings.getTID(),"Error closing connection: : " + errorRC);
            throw new DSEOTMAException("CRITICAL",errorRC,"Function : otma_close Return code: " + errorRC);
        }   
    }
             	     
    /** This method finalize all attibutes of the class */
    private void finalizeValues() {
    	transaction = null;
    	XCFgroupName = null;
    	IMSName = null;
        partnerName = null;
        IMSModName = null;
        LTERM = null;
        tpipePrefix = null;
        sessionsNumber = 10;
        anchor = null;
        userId = null;
        SAFgroupName = null;
        receiveBufferLength = 4096;
        numberOfResponseSegments = 4;
        automaticConnectionEstablishment = false;
        connectionOn = false;
        inUse = false;
        counter = null;
        availableSessions = 0;
    }

    /** Free the session for trasactions of type conversational and closes the pointer to the 
        session which allocates a connection to IMS
        @param conversationId OTMA session pointer
     */
	void freeSession(byte[] conversationId) {

        OTMAError otmaError = new OTMAError();

        otmaError.function = "otma_free";
            
        if (Trace.doTrace(COMPID,512,2)) {
            Trace.trace(COMPID,512,2,Settings.getTID(),"Start free session ");
        }
            
        otma_free(otmaError,conversationId);

        // A failed free is only traced. The counter is left unchanged and no exception reaches the
        // caller.
        if (otmaError.returnCode !=0)  {
            if (Trace.doTrace(COMPID,512,2))
                Trace.trace(COMPID,512,2,Settings.getTID(),"Free session return code :" + otmaError.returnCode + " reason code :" + getReasonCode(otmaError));      
        } else {
            // The counter grows only when OTMA confirms the free.
            synchronized(counter) { 
            	availableSessions = availableSessions + 1;
	        }
	        if (Trace.doTrace(COMPID,512,2)) {
	            Trace.trace(COMPID,512,2,Settings.getTID(),"Session correctly free.");
        	}
        }
   }

    /** Returns the anchor established to connect to IMS
        @return String anchor established for this connection
     */
    private String getAnchor() {
       // A null anchor (after a successful close or terminate) is returned as an empty string.
       return anchor == null ? "" : String.copyValueOf(anchor);
    }

    /** Return true if connection is established at startup
        @return boolean true=establish connections at startup
     */
    public boolean getAutomaticConnectionEstablishment() {
  	 	return automaticConnectionEstablishment;
   	}

    /**
    Return the name that identifies a CloseEvent
    @return java.lang.String event name
    */
	public String getCcClosedEventName(){
		return "closed";
	}

    /**
    Return the name that identifies a DataReceivedEvent
    @return java.lang.String event name
    */
	public String getCcDataReceivedEventName(){
		return "dataReceived"; 
	}

    /**
    Return the name that identifies an ErrorReceivedEvent
    @return java.lang.String event name
    */
	public String getCcErrorReceivedEventName(){
		return "errorReceived";
	}

    /**
    Return the name that identifies a openEvent
    @return java.lang.String event name
    */
	public String getCcOpenedEventName(){
		return "opened";
	}

    /** Return IMS MOD name to be used for this connection
        @return String IMS MOD name to be used for this connection
    */
    public String getIMSModName() {
    	return IMSModName;
    }

    /** Returns the member name of IMS that will work with this OTMA agent
        @return String
        */
    public String getIMSName() {
    	return IMSName;
    }
    
    /**
    Enquire whether the connection is currently used.
    @return boolean <br>
        <ul>
          <li><b>true</b>  if the connection is on and no sessions are available
          <li><b>false</b> otherwise
          <ul>
     */
    public synchronized boolean getInUse() {
        // In use means connected with no sessions left. An offline connection always reports not
        // in use.
        if (availableSessions > 0 || !connectionOn)
            return false;
        else
            return true;
    }

    /** Returns LTERM name to forward message to
        @return String LTERM name to forward message to
        */
    public String getLTERM() {
    	return LTERM;
    }

    /** Returns number of possible response segments to forward to this connection
        @return int number of possible response segments to forward to this connection
        */
    public int getNumberOfResponseSegments() {
    	return numberOfResponseSegments;
    }

    /** Return the full reason code of an error
        @param error the error reported
        @return String full reason code 
        */    
    private String getReasonCode(OTMAError error) {
        // Joins the four reason codes, each zero-padded on the left to two digits: 0, 4, 12, 0
        // gives "00041200". A code of three or more digits is kept whole, which makes the result
        // longer.
        String rc = new String();
        rc = padcharLeft(String.valueOf(error.reasonCode1),'0',2);
        rc = rc + padcharLeft(String.valueOf(error.reasonCode2),'0',2);
        rc = rc + padcharLeft(String.valueOf(error.reasonCode3),'0',2);
        rc = rc + padcharLeft(String.valueOf(error.reasonCode4),'0',2);
        return rc;
    }

    /** Return length to be used to receive messages  from IMS
        @return int length to be used to receive messages from IMS
        */    
    public int getReceiveBufferLength() {
    	return receiveBufferLength;
    }
    
    /** Returns group name to be used for security validation
        @return String group name to be used for security validation
        */
    public String getSAFgroupName() {
        return SAFgroupName;
    }
        
    /** Returns the number of allocated sessions. The OTMAConnection service
        will use these sessions for its "closed services"
        @return int number of sessions allocated
        */    
    public int getSessionsNumber() {
		return sessionsNumber;
    }

    /** Returns TPIPE prefix which OTMA could use to allocate TPIPES
        @return String TPIPE prefix which OTMA could use to allocate TPIPES
        */    
    public String getTpipePrefix() {
    	return tpipePrefix;
    }

    /** Returns transaction to invoke for IMS syncpoint messages which aren't bound to a specific transaction
        @return String transaction to invoke for IMS syncpoint messages which aren't bound to a specific transaction
     */
   public String getTransaction() {
      return transaction;
   }

    /** Returns the userId used for security of this connection
        @return String userId used for this connection
        */
    public String getUserId() {
        return userId;
    }

    /** Returns the name of the XCF group used for OTMA communications
        @return String XCF group name
        */
    public String getXCFgroupName() {
        return XCFgroupName;
    }

    /** Returns the name of the XCF OTMA partner
        @return String name of partner
        */
    public String getXCFMemberName() {
        return partnerName;
    }


   /** Produces a CCConnection object from the DOM tag.
        @param tag Tag DOM format containing the properties of this connection
        @return Object this object initialized from the DOM
        @exception java.io.IOException   IO error
        @exception com.ibm.dse.base.DSEException   DSE exception
     */
    public Object initializeFrom(Tag tag) throws java.io.IOException , com.ibm.dse.base.DSEException{
       
    	if (Trace.doTrace(COMPID,512,2))
            Trace.trace(COMPID,512,2,Settings.getTID(),"Executing initializeFrom method..");

        // Attributes are applied in list order. Unknown names are ignored, and absent ones keep
        // their defaults.
        Enumeration attrs = tag.getAttrList().elements();

        while( attrs.hasMoreElements()){

			TagAttribute attribute = (TagAttribute) attrs.nextElement();

			// Only XCFgroupName, IMSMemberName and XCFMemberName go through the padding setters.
			// All other strings, including LTERM and IMSModName, are stored exactly as written.
			if (attribute.getName().equals("id")) {
				setName((String) attribute.getValue());
            } else if (attribute.getName().equals("XCFgroupName")) {
                setXCFGroupName((String) attribute.getValue());
            } else if (attribute.getName().equals("SAFgroupName")) {
                SAFgroupName = (String) attribute.getValue();
            } else if (attribute.getName().equals("userId")) {
                userId =  (String) attribute.getValue();
            } else if (attribute.getName().equals("IMSMemberName")) {
                setIMSName((String) attribute.getValue()); 
            } else if (attribute.getName().equals("XCFMemberName")) {
                setXCFMemberName((String) attribute.getValue());
            } else if (attribute.getName().equals("sessions")) {
                // Non-numeric text here throws NumberFormatException out of this method. The same
                // applies to receiveLength and numberOfResponseSegments.
                sessionsNumber = Integer.valueOf((String) attribute.getValue());
            } else if (attribute.getName().equals("TpipePrefix")) {
                tpipePrefix = (String) attribute.getValue();
            } else if (attribute.getName().equals("LTERM")) {
                LTERM = (String) attribute.getValue();
            } else if (attribute.getName().equals("IMSModName")) {
                 IMSModName = (String) attribute.getValue();
            } else if (attribute.getName().equals("receiveLength")) {
                receiveBufferLength = Integer.valueOf((String) attribute.getValue());
            } else if (attribute.getName().equals("numberOfResponseSegments")) {
                numberOfResponseSegments = Integer.valueOf((String) attribute.getValue());
            } else if (attribute.getName().equals("transaction")) {
                transaction = (String) attribute.getValue();
			} else if (attribute.getName().equals("automaticConnectionEstablishment")) {
				// Only the exact value "enabled" turns this on. Any other value, including
				// "Enabled", turns it off.
				if (attribute.getValue().equals("enabled" )) {
					automaticConnectionEstablishment = true;
				} else {
					automaticConnectionEstablishment = false;
				}
			}
        }

		if (Trace.doTrace(COMPID,512,2))
			Trace.trace(COMPID,512,2,Settings.getTID(),"InitializeFrom method executed");

        externalizer();
        
        // Loading the native library and the optional automatic open happen only when Externalizer
        // reports run time.
        if (Externalizer.isRunTime()) {
            initInstance();
        }

        return this;
    }

    /** Initialize all attributes of the class */
    private void initializeValues() {
        // Defaults are blank strings of the fixed widths the padding setters produce. Transaction
        // and tpipePrefix get 4 chars; XCF group, MOD, LTERM, userId and SAF group get 8; IMS and
        // partner names get 16.
        transaction = "    ";
        XCFgroupName = "        ";
        IMSName = "                ";
        partnerName = "                ";
        IMSModName = "        ";
        LTERM = "        ";
        tpipePrefix = "    ";
        sessionsNumber = 10;
        anchor = new char[8];
        userId = "        ";
        SAFgroupName = "        ";
        receiveBufferLength = 4096;
        numberOfResponseSegments = 10;
        automaticConnectionEstablishment = false;
        connectionOn = false;
        inUse = false;
        // counter must be non-null before any session work, because allocSession, freeSession and
        // openConnection lock on it.
        counter = new Object();
        availableSessions = 0;
    }

    /**
    This interface provides a method for loading the OTMA JAVA native library
    @exception java.lang.UnsatisfiedLinkError referenced library does´t exist or is not accessible
    @exception com.ibm.dse.services.otma.DSEOTMAException Otma service error
    */
    public void initInstance() throws java.lang.UnsatisfiedLinkError, DSEOTMAException{

        if (Trace.doTrace(COMPID,512,2))
            Trace.trace(COMPID,512,2,Settings.getTID(),"initInstance");
        
        // UnsatisfiedLinkError is an Error, not an Exception, so it is not caught here and
        // propagates as declared. Only Exceptions thrown while loading are traced.
        try {
             System.loadLibrary(OTMA_WRAPPER_DLL);
        } catch (Exception e) {
            if (Trace.doTrace(COMPID,512,8))
                Trace.trace(COMPID,512,8,Settings.getTID(),"initInstance error loading library : " + e.toString());
        }

        // With automatic establishment on, an open failure surfaces from here as DSEOTMAException.
        if (automaticConnectionEstablishment) { 
                openConnection();
        }
    }

    /** Returns true if connections are established at startup
        @return boolean
    */
    public boolean isAutomaticConnectionEstablishment() {
	    return automaticConnectionEstablishment;
    }
   
    /**
    Indicates whether the aConnection is ready to be used.
    @return boolean <br>
            <ul>
             <li><b>true</b>  -  if the aConnection is free to be used
             <li><b>false</b> - otherwise
    */
    public boolean isFree(){
        // Free requires both an open connection and at least one available session.
        return (!getInUse() && connectionOn);
    }

    /**
    Indicates whether the aConnection is available and a new aConnection is needed.
    @return boolean <br>
            <ul>
             <li><b>true</b>  if the aConnection is offline
             <li><b>false</b> the connection is online
    */
    public boolean isOffline(){
        return (!connectionOn);
    }

    /** Opens a new connection to IMS, registers itself using the parameters specified
        and sets the available sessions to the configured number of sessions.
        @exception com.ibm.dse.services.otma.DSEOTMAException Otma service error
     */
   public void  openConnection() throws DSEOTMAException {

        if (Trace.doTrace(COMPID,512,2)) {
                Trace.trace(COMPID,512,2,Settings.getTID(),"Open connection : XCFgroupName :" + getXCFgroupName() +
                " XCFMemberName :" + getXCFMemberName() + " IMSMemberName :" + getIMSName() + " sessions :" + getSessionsNumber() + 
                " TpipePrefix :" + getTpipePrefix());
        }

        OTMAError otmaError = new OTMAError();
        otmaError.function = "otma_open";

        // Names set through the setters reach otma_open blank-padded to 8 or 16 chars.
        otma_open(otmaError,getXCFgroupName(),getXCFMemberName(),getIMSName(),getSessionsNumber(),getTpipePrefix());

        if (otmaError.returnCode == 0) {
    	    // The available count starts at the configured sessionsNumber, for example 10.
    	    // Allocations and frees move it down and up from there.
    	    synchronized(counter) { 
    			availableSessions = getSessionsNumber();
    		}
			// connectionOn becomes true only after a successful open. isFree and getInUse both
			// depend on it.
			connectionOn = true;
        	// connection to IMS correctly created
            if (Trace.doTrace(COMPID,512,2))
                Trace.trace(COMPID,512,2,Settings.getTID(),"Connection correctly created, anchor set to : " + JavaExtensions.decompressHexString(getAnchor()));
            // signal open event
            try {
                // A failure to signal the opened event is only traced. The connection stays open.
                signalEvent("opened");
            }catch( DSEInvalidArgumentException theException){
                if (Trace.doTrace(COMPID,512,8))
                    Trace.trace(COMPID,512,8,Settings.getTID(),"An error occurs signaling OPEN event" + theException.toString());
            }
            
        } else   {
            // A failed open first runs closeConnection. If otma_close also fails, its exception is
            // thrown in place of the open error.
            closeConnection();
        	String errorRC = new String();
         	errorRC = padcharLeft(String.valueOf(otmaError.returnCode),'0',2);
            errorRC = errorRC + getReasonCode(otmaError);
        	if (Trace.doTrace(COMPID,512,8))
           		Trace.trace(COMPID,512,8,Settings.getTID(),"Unable to establish connections error : " + errorRC);
            throw new DSEOTMAException("CRITICAL",errorRC,"Function : otma_open Return code: " + errorRC);
        }
    }

    /**
    OTMA native methods are according to OS/390 assembler method declarations
    */

   /** Performs native allocate call to OTMA
       @param OTMAError otmaError
       @param byte[] conversationl session id
       @param String transaction 
       @param String userId used for security
       @param String groupInProfile name used for security
       @return int return code 0=correct
     */
	private native int otma_alloc ( OTMAError otmaError, byte[] conversationId,  String transaction, String userId, 
		String groupInProfile);

   /** Performs native close call to OTMA
       @param OTMAError otmaError
       @return int return code 0=correct
     */
	private native int otma_close(OTMAError otmaError);

   /** Performs native free call to OTMA
       @param OTMAError otmaError
       @param byte[] sessionid to free
       @return int return code 0=correct
     */
	private native int otma_free(OTMAError otmaError, byte[] conversationId);

   /** Performs native open call to OTMA
       @param OTMAError otmaError
       @param String xcfGroup 
       @param String xcfMember
       @param String imsName name of IMS control region
       @param int sessionsNumber
       @param String tpipePrefix
       @return int return code 0=correct
     */
	private native int otma_open(OTMAError otmaError, String xcfGroup, String xcfMember, 
		String imsName, int sessionsNumber, String tpipePrefix);

   /** Performs native sendreceive call to OTMA
       @param OTMAError otmaError
       @param byte[] OTMA session identifier
       @param OTMAMessage message to send, also receives the response
       @param String paddedLterm
       @param String MFSModName
       @param int[] sendSegmentList
       @param int sendSegmentListSize
       @return int return code 0=correct
     */
	private native int otma_send_receive(OTMAError otmaError, byte[] conversationId,  
		OTMAMessage message, String paddedLTERM, String MFSModName,  
			int[] sendSegmentList, int sendSegmentListSize );

    /** This method is used to pad a String on the right up to a specified size
        @return String padded string 
        @param String input string
        @param char blank or zero usually
        @param int length of the padded string
        */
    private final String padchar(String aString, char padChar, int num_of_chars) {
        // Pads on the right only. A string already num_of_chars long or longer is returned whole,
        // never truncated. A null string throws NullPointerException.
        int current_In_length = aString.length();

        if (current_In_length == num_of_chars) {
            return aString;
        } else {
            return stringPad(aString, padChar, current_In_length, num_of_chars);
        }
    }

    /** This method is used to pad a String on the left up to a specified size
        @return String padded string 
        @param String input string
        @param char blank or zero usually
        @param int length of the padded string
        */
    private final String padcharLeft(String aString, char padChar, int num_of_chars) {
        // Zero-pads on the left for codes: "8" to width 2 gives "08".
        int current_In_length = aString.length();

        if (current_In_length == num_of_chars) {
            return aString;
        } else {
            return stringPadLeft(aString, padChar, current_In_length, num_of_chars);
        }
    }

    /** Send a message to IMS on an allocated session and wait for response
        @param aTransaction transaction name
        @param conversationId OTMA session identifier
        @param data message to be sent
        @param sendSegmentList segment list of the message
        @return OTMAMessage otmaMessage
     */
	private OTMAMessage sendReceive(
		String aTransaction,
		byte[] conversationId,
		String data,
		int[] sendSegmentList) {

        // LTERM is sent as stored. It is blank-padded to 8 only when set through setLTERM, not
        // when read by initializeFrom.
        String paddedLTERM = getLTERM();

        setInUse(true);

        OTMAMessage  message = new OTMAMessage();
        OTMAError otmaError = new OTMAError();

        // sendLength counts chars, matching the char array handed to the native call.
        message.sendLength = data.length();
        message.buffer = data.toCharArray();
        message.receiveLength = getReceiveBufferLength();
        // This array has one slot more than the configured segment count. With the default of 10
        // it has 11 entries, and the same count is given to the native call.
        message.responseSegments = new int[getNumberOfResponseSegments() + 1];
        otmaError.function = "otma_sendreceive";
            
        otma_send_receive(otmaError, conversationId, message, paddedLTERM, getIMSModName(),
            sendSegmentList, getNumberOfResponseSegments() + 1); 

        message.returnCode = otmaError.returnCode;
        message.reasonCode = getReasonCode(otmaError);
        message.MFSModName = IMSModName;
        message.LTERM =  LTERM;

        // Reason code 1 equal to 4 marks a conversational response. The session id is stored in
        // the message and the session is left open for the next exchange.
        if (otmaError.reasonCode1 == 4) { 
            // response with conversational status, store session id
            message.conversationId = conversationId;
            message.Conversational = true;
        } else {
        	setInUse(false);
        }
        
        return message;
    }

    /**
    This method has to be used to send a formatted and filled message to IMS. The message is sent
    in a non conversational mode. This means that the send and receive methods are always
    used.
    @param aTransaction String the transaction name
    @param aContext com.ibm.dse.base.Context the processing context
    @param aFormatElement com.ibm.dse.base.FormatElement the format to be used
    @param aTimeout long used for OTMA tolerance timeout ( OTMA mechinism )
    @return com.ibm.dse.services.otma.OTMAMessage   message received from IMS
    @exception DSEOTMAException otma error
    @exception DSEException general error
    */
    public OTMAMessage sendReceive(
	    String aTransaction,
	    com.ibm.dse.base.Context aContext,
	    com.ibm.dse.base.FormatElement aFormatElement,
	    long aTimeout) throws DSEOTMAException, com.ibm.dse.base.DSEException {

        // The format element renders the context to a string. That string then goes through the
        // single-segment overload with its own session.
        return sendReceive(aTransaction, aFormatElement.format(aContext), aTimeout);
    }


    /** Reads the named format, formats the context with it, sends the message to IMS
        and waits for response
        @param aTransaction transaction name
        @param aContext context to be formatted
        @param Format name of the format
        @param timeout timeout
        @return OTMAMessage otmaMessage
     */
    public OTMAMessage  sendReceive(String aTransaction, Context aContext, String Format, long timeout) throws DSEException {

        FormatElement aFormatElement;
        try {

            aFormatElement = (FormatElement) FormatElement.readObject(Format);

        } catch (java.io.IOException e) {
            if (Trace.doTrace(COMPID, 512, 8)) {
                Trace.trace(COMPID, 512, 8, Settings.getTID(), "sendreceive(aTransaction,Context, FormatName=" + Format + " exception: " + e);			
            }
            // A failure reading the named format becomes a critical DSEException, and nothing is
            // sent.
            throw new com.ibm.dse.base.DSEException(com.ibm.dse.base.DSEException.critical, "000000000000", "Exception: " + e);
        }

        return sendReceive(aTransaction, aContext, aFormatElement, timeout);
    }

    /** Send a message to IMS  (a previous conversational transaction send message without receive)
        and wait for response
        @param transaction transaction name
        @param data message to be sent
        @param conversationId OTMA session 
        @param sendSegmentList segment list of the message
        @param timeout timeout 
        @return OTMAMessage otmaMessage
     */
    public OTMAMessage  sendReceive(String transaction, String data, byte[] conversationId, int[] sendSegmentList, long timeout) throws DSEOTMAException  {

        if (Trace.doTrace(COMPID,512,2)) {
            Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive method, transaction: " + transaction + " data:" + data +     
            " conversational Transaction," + " sendSegmentList size:" +  sendSegmentList.length + " timeout: " + timeout);
        }

        OTMAMessage  otmaMessage = null;
        // The caller's session is used instead of allocating one, so the counter is not
        // decremented here. A non-conversational success or a non-16 error still frees the
        // session, which increments the counter.
        byte[] session = conversationId;
        Semaphore expirationSemaphore = null;
        OTMAThread myThread = null;

        // send receive requires always a conversation id already allocated

        if (session != null) { 			
            expirationSemaphore = new Semaphore();
            myThread = new OTMAThread(expirationSemaphore);
            myThread.connection = this;
        	myThread.timeout = timeout;
        	myThread.session = session;
        	myThread.sendReceiveAlive = true;
        	myThread.start();
        	otmaMessage = sendReceive(transaction, session, data, sendSegmentList);
            myThread.sendReceiveAlive = false;
        	expirationSemaphore.signalOn();
        	if (otmaMessage.returnCode != 0) {
        		String errorRC = new String();
            	errorRC = padcharLeft(String.valueOf(otmaMessage.returnCode),'0',2);
                errorRC = errorRC + otmaMessage.reasonCode;
            	if (Trace.doTrace(COMPID,512,8))
               		Trace.trace(COMPID,512,8,Settings.getTID(),"sendReceive error : " + errorRC);
                if( otmaMessage.returnCode != 16) {
                    if (session != null) {
    	            	freeSession(session);
                    }
                    throw new DSEOTMAException("CRITICAL",errorRC,"Function : otma_sendreceive Return code: " + errorRC);
                }
                otmaMessage.timeout = true;
            	// timeout: the session is not freed below
       			session = null;
        	} 

            if (Trace.doTrace(COMPID,512,2)) {
                Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive correcty executed for transaction: " + transaction);
            }

       		if (!otmaMessage.Conversational && session != null) {
            	freeSession(session);
        	}

		} else {
        	throw new DSEOTMAException("CRITICAL","0808000000","Function : otma_sendreceive Return code: 0808000000");
		}

        return otmaMessage;
    }

    /** Send a message to IMS  (a previous conversational transaction send message without receive - and wait for response
        @param transaction transaction name
        @param data message to be sent
        @param conversationId OTMA session 
        @param timeout timeout 
        @return OTMAMessage otmaMessage
     */
    public OTMAMessage  sendReceive(String transaction, String data, byte[] conversationId, long timeout) throws DSEOTMAException {

        if (Trace.doTrace(COMPID,512,2)) {
            Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive method, transaction: " + transaction + " data:" + data +     
            	" conversational Transaction,"  + " timeout: " + timeout);
        }

        OTMAMessage  otmaMessage = null;
        byte[] session = conversationId;
        Semaphore expirationSemaphore = null;
        OTMAThread myThread = null;

        // One segment of data.length() chars, as in the single-segment non-conversational
        // overload.
        int[] segmentList = new int[2];
        segmentList[0] = 1;
        segmentList[1] = data.length();

        // send receive requires always a conversation id already allocated

        if (session != null) { 			
            expirationSemaphore = new Semaphore();
            myThread = new OTMAThread(expirationSemaphore);
            myThread.connection = this;
        	myThread.timeout = timeout;
        	myThread.session = session;
        	myThread.sendReceiveAlive = true;
        	myThread.start();
        	otmaMessage = sendReceive(transaction, session, data, segmentList);
            myThread.sendReceiveAlive = false;
        	expirationSemaphore.signalOn();
        	if (otmaMessage.returnCode != 0) {
        		String errorRC = new String();
            	errorRC = padcharLeft(String.valueOf(otmaMessage.returnCode),'0',2);
                errorRC = errorRC + otmaMessage.reasonCode;
            	if (Trace.doTrace(COMPID,512,8))
               		Trace.trace(COMPID,512,8,Settings.getTID(),"sendReceive error : " + errorRC);
                if( otmaMessage.returnCode != 16) {
                    if (session != null) {
    	            	freeSession(session);
                    }
                    throw new DSEOTMAException("CRITICAL",errorRC,"Function : otma_sendreceive Return code: " + errorRC);
                }
                otmaMessage.timeout = true;
            	// timeout: the session is not freed below
       			session = null;
        	} 

            if (Trace.doTrace(COMPID,512,2)) {
                Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive correcty executed for transaction: " + transaction);
            }

       		if (!otmaMessage.Conversational && session != null) {
            	freeSession(session);
        	}

		} else {
        	throw new DSEOTMAException("CRITICAL","0808000000","Function : otma_sendreceive Return code: 0808000000");
		}

        return otmaMessage;
    }

    /** Send a message to IMS (non conversational) and wait for response
        @param transaction transaction name
        @param data message to be sent
        @param sendSegmentList segment list of the message
        @param timeout timeout 
        @return OTMAMessage otmaMessage
     */
    public OTMAMessage  sendReceive(String transaction, String data, int[] sendSegmentList,long timeout) throws DSEOTMAException  {

        if (Trace.doTrace(COMPID,512,2)) {
            Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive method, transaction: " + transaction + " data:" + data +     
            " sendSegmentList size:" +  sendSegmentList.length + " timeout: " + timeout); 
        }

        OTMAMessage  otmaMessage = null;
        byte[] session = null;
        Semaphore expirationSemaphore = null;
        OTMAThread myThread = null;

        // allocate a session, this decrements the available sessions counter
        session = allocSession(transaction);

        // Same flow as the single-segment overload, but the caller's segment list is passed to
        // otma_send_receive unchanged. The trace reads its length, so it must not be null when
        // tracing is on.
        if (session != null) { 			
            expirationSemaphore = new Semaphore();
            myThread = new OTMAThread(expirationSemaphore);
            myThread.connection = this;
        	myThread.timeout = timeout;
        	myThread.session = session;
        	myThread.sendReceiveAlive = true;
        	myThread.start();
        	otmaMessage = sendReceive(transaction, session, data, sendSegmentList);
            myThread.sendReceiveAlive = false;
        	expirationSemaphore.signalOn();
        	if (otmaMessage.returnCode != 0) {
        		String errorRC = new String();
            	errorRC = padcharLeft(String.valueOf(otmaMessage.returnCode),'0',2);
                errorRC = errorRC + otmaMessage.reasonCode;
            	if (Trace.doTrace(COMPID,512,8))
               		Trace.trace(COMPID,512,8,Settings.getTID(),"sendReceive error : " + errorRC);
                if( otmaMessage.returnCode != 16) {
                    if (session != null) {
    	            	freeSession(session);
                    }
                    throw new DSEOTMAException("CRITICAL",errorRC,"Function : otma_sendreceive Return code: " + errorRC);
                }
                otmaMessage.timeout = true;
            	// timeout: the session is not freed below
       			session = null;
        	} 
            if (Trace.doTrace(COMPID,512,2)) {
                Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive correcty executed for transaction: " + transaction);
            }

       		if (!otmaMessage.Conversational && session != null) {
            	freeSession(session);
        	}

		} else {
        	throw new DSEOTMAException("CRITICAL","0808000000","Function : otma_sendreceive Return code: 0808000000");
		}
        return otmaMessage;
    }

    /** Allocates an OTMA session and sends the message to IMS. A send receive OTMA call is performed.
        This method makes a closed allocate and a send receive all related to this closed session.
        It also has a time control (a different thread is started with the timeout for the session)
        @param transaction transaction name
        @param data message to be sent
        @param timeout timeout 
        @return OTMAMessage otmaMessage
     */
    public OTMAMessage  sendReceive(String transaction, String data, long timeout) throws DSEOTMAException  {

        if (Trace.doTrace(COMPID,512,2)) {
            Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive method, transaction: " + transaction + " data:" + data +     
            " timeout: " + timeout); 
        }

        OTMAMessage  otmaMessage = null;
        byte[] session = null;
        Semaphore expirationSemaphore = null;
        OTMAThread myThread = null;
        // Single-segment layout: the number of segments, then the length of each one. For data
        // "ABCDE" this is {1, 5}, counted in chars.
        int[] segmentList = new int[2];
        segmentList[0] = 1;
        segmentList[1] = data.length();
        // allocate a session, this decrements the available sessions counter
        session = allocSession(transaction);

        // allocSession returns null when otma_alloc fails. Nothing is then sent, and the else
        // branch throws the fixed code 0808000000. The allocation's own codes only reach the
        // trace.
        if (session != null) { 			
            expirationSemaphore = new Semaphore();
            myThread = new OTMAThread(expirationSemaphore);
            myThread.connection = this;
        	myThread.timeout = timeout;
        	myThread.session = session;
        	myThread.sendReceiveAlive = true;
        	// The watchdog thread gets the session and timeout and is started before the blocking
        	// native call, so it runs alongside it.
        	myThread.start();
        	otmaMessage = sendReceive(transaction, session, data, segmentList);
            // Both steps run only after the native call has returned, whatever its result. The
            // flag is cleared first, then the semaphore is signalled.
            myThread.sendReceiveAlive = false;
        	expirationSemaphore.signalOn();
        	// The error code is the return code padded to two digits, followed by the eight-digit
        	// reason code. For example, return code 8 with reasons 0, 4, 12, 0 gives "0800041200".
        	if (otmaMessage.returnCode != 0) {
        		String errorRC = new String();
            	errorRC = padcharLeft(String.valueOf(otmaMessage.returnCode),'0',2);
                errorRC = errorRC + otmaMessage.reasonCode;
            	if (Trace.doTrace(COMPID,512,8))
               		Trace.trace(COMPID,512,8,Settings.getTID(),"sendReceive error : " + errorRC);
                // Any return code other than 16 frees the session and fails the call. Code 16 is
                // treated as a timeout: the message comes back with timeout set, and the session
                // is neither freed nor added back to availableSessions.
                if( otmaMessage.returnCode != 16) {
                    if (session != null) {
    	            	freeSession(session);
                    }
                    throw new DSEOTMAException("CRITICAL",errorRC,"Function : otma_sendreceive Return code: " + errorRC);
                }
                otmaMessage.timeout = true;
            	// timeout: the session is not freed below
       			session = null;
        	} 

            if (Trace.doTrace(COMPID,512,2)) {
                Trace.trace(COMPID,512,2,Settings.getTID(),"SendReceive correcty executed for transaction: " + transaction);
            }

       		// A conversational response keeps the session open. Its id travels in the message's
       		// conversationId, and the caller continues with an overload that takes a
       		// conversationId. Any other successful response frees the session here, which adds one
       		// back to availableSessions.
       		if (!otmaMessage.Conversational && session != null) {
            	freeSession(session);
        	}

		} else {
        	throw new DSEOTMAException("CRITICAL","0808000000","Function : otma_sendreceive Return code: 0808000000");
		}
        return otmaMessage;
    }

   /** Set the value of automaticConnectionEstablishment
        @param boolean value to save in automaticConnectionEstablishment
        */
    public void setAutomaticConnectionEstablishment(boolean value) {
        automaticConnectionEstablishment = value;
    }

    /** set the name of IMSModName
        @param String name of IMS MOD name
     */    
    public void setIMSModName(String value) {
        IMSModName = value;
        // Blank-padded on the right to 8 chars. Longer names are kept whole, and null throws
        // NullPointerException.
        IMSModName = padchar(IMSModName,' ',8);
    }
    
    /** sets the member name of IMS that will work with this OTMA agent
        @param String IMS name (LU-CRS) in the XCF MVS group 
        */
    public void setIMSName(String imsName) {
        IMSName = imsName;
        // Blank-padded on the right to 16 chars. Longer names are kept whole, and null throws
        // NullPointerException.
        IMSName = padchar(IMSName,' ',16);
    }

    /**
    Has no effect; usage is derived from the available sessions.
    @param value boolean with the new value
 	*/ 
 	public synchronized void setInUse(boolean value) {
    }

    /** Set the value of LTERM
        @param String LTERM name 
        */
    public void setLTERM(String value) {
        LTERM = value;
        // Blank-padded on the right to 8 chars. Longer names are kept whole, and null throws
        // NullPointerException.
        LTERM = padchar(LTERM,' ',8);
    }
    
    /** sets number of segments to be used in OTMA receive calls
        @param int number of segments to be used
        */
    public void setNumberOfResponseSegments(int value) {
        numberOfResponseSegments = value;
    }

    /** Set length of the data buffer used to receive messages from IMS
        @param int number of receive buffer
    */
    public void setReceiveBufferLength(int value) {
        receiveBufferLength = value;
    }
    
   /** set the group name to be used for security of this connection
        @param String group name to use for this connection
        */    
    public void setSAFgroupName(String value) {
        SAFgroupName = value;
    }

    /** Sets the number of allocated sessions. The OTMAConnection service
        will use these sessions for its "closed services"
        @param int number of allocated sessions
        */
	public void setSessionsNumber(int value) {
        sessionsNumber = value;
   }

    /** sets the TPIPE prefix which OTMA could use to allocate PIPES
        @param String prefix to be defined
        */
    public void setTpipePrefix(String value) {
        tpipePrefix = value;
    }

   /** Sets the transaction to invoke for IMS syncpoint messages which aren't bound to a specific transaction
        @param value transaction 
         */
   public void setTransaction(String value) {
       transaction = value;
   }

    /** Set the userId to be used for security of this connection
        @param String userId to be used for this connection
        */    
    public void setUserId(String value) {
        userId = value;
    }

    /** sets the name of the XCF to be used for OTMA communications
        @param String name to be used
       */
    public void setXCFGroupName(String value) {
        XCFgroupName = value;
        // Blank-padded on the right to 8 chars. Longer names are kept whole, and null throws
        // NullPointerException.
        XCFgroupName = padchar(XCFgroupName,' ',8);
    }

    /** set the name of the XCF OTMA partner
        @param String name of partner
        */
    public void setXCFMemberName(String value) {
        partnerName = value;
        // Blank-padded on the right to 16 chars and stored in partnerName, which getXCFMemberName
        // returns.
        partnerName = padchar(partnerName,' ',16);
    }

    /** Pads a string on the right up to the total length
        @return String padded string 
        @param String inputString
        @param char blank or zero usually
        @param int current_in_length, in String length
        @param int total_length how many char should be had at the end
        */
    private final String stringPad(String aString, char pad, int current_In_length, int total_length) {
        StringBuffer retVal = new StringBuffer(aString);
        // Runs total_length minus current_In_length times. A zero or negative difference adds
        // nothing.
        for (int i = 1; i <= total_length - current_In_length; i++) {
          retVal.append(pad);
        }
        return new String(retVal);
    }

    /** Pads a string on the left up to the total length
        @return String padded string 
        @param String inputString
        @param char blank or zero usually
        @param int current_in_length, in String length
        @param int total_length how many char should be had at the end
        */
    private final String stringPadLeft(String aString, char pad, int current_In_length, int total_length) {
        StringBuffer retVal = new StringBuffer(aString);
        for (int i = 1; i <= total_length - current_In_length; i++) {
          // Each pad char is inserted at the front, so the original text ends up right-aligned.
          retVal.insert(0,pad);
        }
        return new String(retVal);
    }

    /** Closes the connection if an anchor exists and resets all the attributes
     */
    public void terminate() {

	    if (Trace.doTrace(COMPID,512,2))
            Trace.trace(COMPID,512,2,Settings.getTID(),"Terminating connection..");

        // The native close runs only while an anchor exists. A close error is traced and
        // termination carries on.
        if (anchor != null) {
            try { 
                closeConnection();
            } catch (DSEOTMAException e) {
                if (Trace.doTrace(COMPID,512,8))
                    Trace.trace(COMPID,512,8,Settings.getTID(),"Error closing connection: : " + e.getCode());
            }
        }

		if (Trace.doTrace(COMPID,512,2))
            Trace.trace(COMPID,512,2,Settings.getTID(),"Connections terminated successfully.");
        // After this, counter is null. Any later session allocation, free or open on this instance
        // throws NullPointerException when it synchronizes on it.
        finalizeValues();
    }
    
    /**
    Return a DOM representing this object. This representation must contain sufficient
    information to recreate this object
    @return java.lang.String representation of this object
    */
    public String toString(){
		// Attribute names match those initializeFrom reads, so this output can be read back.
		// Values appear as stored, including any blank padding.
		String stringValue = "<OTMAConnection ";
		if (getName() != null && getName().length() > 0){
			stringValue += "id" + "= " + JavaExtensions.doubleQuote(getName());
		}
		stringValue +=  " " + "XCFgroupName" + "= " + JavaExtensions.doubleQuote((getXCFgroupName()));
		stringValue +=  " " + "SAFgroupName" + "= " + JavaExtensions.doubleQuote((SAFgroupName));
		stringValue +=  " " + "userId" + "= " + JavaExtensions.doubleQuote((userId));
		stringValue +=  " " + "IMSMemberName" + "= " + JavaExtensions.doubleQuote((getIMSName())); 
		stringValue +=  " " + "XCFMemberName" + "= " + JavaExtensions.doubleQuote((getXCFMemberName()));
		stringValue +=  " " + "sessions" + "= " + JavaExtensions.doubleQuote(new Integer(sessionsNumber).toString());
		stringValue +=  " " + "TpipePrefix" + "= " + JavaExtensions.doubleQuote((tpipePrefix));
		stringValue +=  " " + "LTERM" + "= " + JavaExtensions.doubleQuote(LTERM);
		stringValue +=  " " + "IMSModName" + "= " + JavaExtensions.doubleQuote(IMSModName);
		stringValue +=  " " + "receiveLength" + "= " + JavaExtensions.doubleQuote(new Integer(receiveBufferLength).toString());
		stringValue +=  " " + "numberOfResponseSegments" + "= " + JavaExtensions.doubleQuote(new Integer(numberOfResponseSegments).toString());
		stringValue +=  " " + "transaction" + "= " + JavaExtensions.doubleQuote((transaction));

		// initializeFrom treats anything but "enabled" as off, so "disabled" reads back correctly.
		if (getAutomaticConnectionEstablishment()){
			stringValue +=  " " + "automaticConnectionEstablishment" + "= " + JavaExtensions.doubleQuote("enabled");
		}else{
			stringValue +=  " " + "automaticConnectionEstablishment" + "= " + JavaExtensions.doubleQuote("disabled");
		}

		return stringValue += "/>";
	}
}
