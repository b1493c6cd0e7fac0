package com.ibm.dse.cs.mq;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelDriver;
import com.ibm.dse.clientserver.ChannelHandler;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;
import com.ibm.dse.clientserver.DSEChannelSession;
import com.ibm.dse.clientserver.DSENoRegisteredDeviceTypeException;
import com.ibm.dse.clientserver.DSENoRegisteredRequestHandlerException;
import com.ibm.dse.clientserver.DSERequestHandler;
import com.ibm.dse.clientserver.HandlerRegistry;
import com.ibm.dse.clientserver.PresentationHandler;
import com.ibm.dse.clientserver.RequestHandler;
import com.ibm.dse.cs.ifx.DSEIfxChannelContext;
import com.ibm.dse.cs.xml.DSENoRegisteredXmlProcessorException;
import com.ibm.dse.cs.xml.MessageProcessor;
import com.ibm.dse.services.GenericPool;
import com.ibm.dse.services.Poolable;
import com.ibm.mq.MQMessage;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Runs a thread that executes requests waiting from the owner semaphore
*/
public class MqChannelDriver extends Thread implements ChannelDriver, Poolable
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2001, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

private boolean inUse;
	/**
	 * Public and replaced by each createChannelContext call; run() reads it after the semaphore
	 * wakes the thread, so it must be set before the semaphore is signalled.
	 */
	public DSEIfxChannelContext channelContext;
//Once the flag is set on false the Thread stops working.
	private boolean ThreadIsAlive = true;
	/**
	 * This semaphore is associated with each ChannelDriver
	*/
	public Semaphore sem = new Semaphore(); 
	/**
	Name of the pool to use to release the ChannelDriver
	*/
	private String poolToUse = CSConstants.GENERICPOOL;


public MqChannelDriver(){
}
/**
 * The overridden run() never calls super.run(), so a Runnable target passed to these constructors
 * is not executed.
 */
public MqChannelDriver(Runnable target){
super(target);
}
public MqChannelDriver(Runnable target, String name){
super(target,name);
}
public MqChannelDriver(String name){
super(name);
}
public MqChannelDriver(ThreadGroup group, Runnable target){
super(group,target);
}
public MqChannelDriver(ThreadGroup group, Runnable target, String name){
super(group,target,name);
}
public MqChannelDriver(ThreadGroup group, String name){
super(group,name);
}
	/**
	Creates the Channel Context object with 3 parameters.

	@param requestSource Object with the reference of the incoming reqeust
	@param responseStream Object with the reference of the response where the response will be
	       sent
	@param driver Object with the reference which needs to be used at the sending of the
	       response
	@return ChannelContext Object returned which contains the generated context
	@ipdk
	@see com.ibm.dse.clientserver.ChannelDriver#createChannelContext
	 com.ibm.dse.clientserver.ChannelDriver 
	*/
	public ChannelContext createChannelContext(Object requestSource, Object responseStream, Object driver) {
//Creates an Ifx channel context, with this driver as its driver.
channelContext = new DSEIfxChannelContext(requestSource,responseStream, this );
// The driver argument is ignored; the context always points to this driver, and the same object is
// kept in the field that run() reads.
return channelContext; 

	}
	/**
	 * createChannelHandler.
	 * @throws Exception
	 * @param channelContext com.ibm.dse.clientserver.ChannelContext 
	*/
	public void createChannelHandler(ChannelContext channelContext)
		throws Exception {
		//	Calling channel methods
		String device = channelContext.getDeviceType();
		HandlerRegistry registry = HandlerRegistry.getInstance();
		ChannelHandler aChannelHandler;

		//Processor, presentationHandler, requestHandler
		//loaded with new instances
		try {
			// A handler already registered for the device is reused, so the settings are read only
			// when none is registered yet.
			aChannelHandler = registry.getChannelHandler(device);
			if (aChannelHandler == null) {
				aChannelHandler = new ChannelHandler();
				// Each entry under channelHandlers.<device> becomes an element of the handler. A
				// bad class name skips only that entry.
				KeyedCollection kc =
					(KeyedCollection) Settings.getSettings().getElementAt("channelHandlers." + device);
				Enumeration enum1 = kc.getElements().keys();
				while (enum1.hasMoreElements()) {
					String key = (String) enum1.nextElement();
					String value = (String) kc.getValueAt(key);
					try {
						updateChannelHandler(aChannelHandler, key, value);
					} catch (Exception excp) {
						// an element that cannot be loaded is skipped
						if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
							String aMessage = "Error loading element " + key + " of the channel handler for device " + device + ", exception: " + excp;
							String aTID = Settings.getTID();
							Trace.trace(CSConstants.COMPID, 256, 8, aTID, "????: " + aMessage);
						}
					}
				}
				registry.setChannelHandler(device, aChannelHandler);
			}
		}
		 catch (Exception currentException) { 
			// Reached when the device section is missing or is not a keyed collection. An empty
			// handler is registered, so later lookups for this device find no processor or request
			// handler.
			aChannelHandler = new ChannelHandler();
			registry.setChannelHandler(device, aChannelHandler);
		}
	}
	/**
	 * createNewSession.
	 * @return boolean
	 * @param channelContext ChannelContext
	*/
	protected boolean createNewSession(ChannelContext channelContext) {
		// Stays true when none of the four GenSessKey paths exists.
		boolean newSession = true;
		//We will search through the different signon actions for a <SessionKey> whose
		//value will be used to decide in wheather a session Id will be created and inserted
		// on the response header.
		try {
			// The signon variants are tried in the order password, certificate, transport, MagPIN,
			// and the first path found decides. Only "true", ignoring case, gives true; "TRUE"
			// gives true, "yes" gives false.
			newSession = new Boolean(channelContext.getRequestData().getValueAt("data.SignonRq.SignonPswd.GenSessKey").toString()).booleanValue();
		} catch (DSEObjectNotFoundException excp0) {
			try {
				newSession = new Boolean(channelContext.getRequestData().getValueAt("data.SignonRq.SignonCert.GenSessKey").toString()).booleanValue();
			} catch (DSEObjectNotFoundException excp1) {
				try {
					newSession = new Boolean(channelContext.getRequestData().getValueAt("data.SignonRq.SignonTransport.GenSessKey").toString()).booleanValue();
				} catch (DSEObjectNotFoundException excp2) {
					try {
						newSession = new Boolean(channelContext.getRequestData().getValueAt("data.SignonRq.SignonMagPIN.GenSessKey").toString()).booleanValue();
					} catch (DSEObjectNotFoundException excp3) {
						if (Trace.doTrace(CSConstants.COMPID, 512, 4)) {
							String aMessage = "The Session Id will not be created because the SessionKey boolean is false.";
							String aTID = Settings.getTID();
							Trace.trace(CSConstants.COMPID, 256, 8, aTID, "????: " + aMessage);
						}
					}
				}
			}
		}
		return newSession;
		
	}
	/**
	Answers if the ChannelDriver is working or not
	
	@return boolean, true if the driver is in use
	@ipdk
	*/
	public boolean getInUse() {
		return inUse;
	}
	/**
	 * getMessageProcessor.
	 * @return MessageProcessor
	 * @param channelContext ChannelContext
	 * @exception DSENoRegisteredXmlProcessorException The Parser was not found for the device type
	*/
	//Uses the ChannelHandler object rather than the Registry directly
	protected MessageProcessor getMessageProcessor(ChannelContext channelContext) throws DSENoRegisteredXmlProcessorException {

		String deviceType = channelContext.getDeviceType();
		// Expects createChannelHandler to have registered a handler for this device type first.
		ChannelHandler handler = HandlerRegistry.getInstance().getChannelHandler(deviceType);
		//Returns the Processor registered for the channel, if there is one
		if ((handler.getValueAt("processor") != null)) {
			return (MessageProcessor) handler.getValueAt("processor");
		} else { 
			throw new DSENoRegisteredXmlProcessorException("The Parser was not found for the device type " + deviceType);
		}
	}
	/**
	 * getRequestHandler.
	 * @return RequestHandler
	 * @param channelContext Used to access the data related to the request
	 * @exception DSENoRegisteredRequestHandlerException if no Request Handler is registered for the channel
	*/
	protected RequestHandler getRequestHandler(ChannelContext channelContext) throws DSENoRegisteredRequestHandlerException {
		
		String device = channelContext.getDeviceType();
		HandlerRegistry registry = HandlerRegistry.getInstance();
		ChannelHandler channelHandler = registry.getChannelHandler(device);
		RequestHandler handler = channelHandler.getRequestHandler();
		if (handler == null) {
			throw new DSENoRegisteredRequestHandlerException(
				"Request Handler was not found in the server DSE.ini for channel: " + device);
		} else {
			return handler;
		}
			
	}

	/**
	Has access to the ChannelDrivers semaphore

	@return Semaphore
	@ipdk
	*/
	public Semaphore getSemaphore() {
		return sem;
	}
	/**
	Call the method start of the Thread run method

	*/
	public void initialize() {
	
		// The thread then blocks on the semaphore until a request is signalled. A second call
		// throws IllegalThreadStateException, as for any Thread.
		this.start();
	
	}
	/**
	 * manageCreateNewSession.
	 * @param channelContext ChannelContext
	*/
	public void manageCreateNewSession(ChannelContext channelContext) {
		boolean newSession = false;
		String deviceType = channelContext.getDeviceType();
		try { //Process if the device is a IFX MQ
			// mqifx decides from the signon GenSessKey values; every other device type reads
			// data.createSession. A missing path leaves newSession false.
			if (deviceType.equals("mqifx")) {
				newSession = createNewSession(channelContext);
			//Process if the device is a MQ XML
			} else if (deviceType.equals("mqxml")) {
				//When an create session element exist but with a true value the new session is created
				newSession =  ((new Boolean((String) channelContext.getRequestData().getValueAt("data.createSession"))).booleanValue());
			} else {
				newSession =  ((new Boolean((String) channelContext.getRequestData().getValueAt("data.createSession"))).booleanValue());
			}
		} catch (DSEObjectNotFoundException excp) {
			//If nothing is found then  a new session is not created
		}
	
		if (newSession) {

		MQMessage req = (MQMessage)channelContext.getChannelRequest();
			// The context keeps this session, so its id is the one returned to the client.
			DSEChannelSession channelSession = new DSEChannelSession();
			channelContext.setChannelSession(channelSession);
			if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String aMessage = "Create session";
				String aTID = Settings.getTID();
				Trace.trace(
					CSConstants.COMPID, 
					512, 
					32, 
					aTID, 
					channelSession.getId() + ": " + aMessage);
			}
			// The session table is filled only when a root context exists. A rejected add is only
			// traced, and the request goes on with the new channel session.
			if( Context.getRoot() != null )
			{
			try {
					String id=null;
					id=((ChannelSession)channelContext.getChannelSession()).getId();
					Context.addSession(id,(String) null,(Context) null);
				} catch (DSEInvalidRequestException ire) {
					if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {

						String aMessage =
							"An exception has been thrown when trying to add the session in the sessions table. Exception: ";
						String aTID = Settings.getTID();
						Trace.trace(
							CSConstants.COMPID,
							512,
							32, 
							aTID, 
							aMessage + ire.toString());
					}
				} 		
			}
		}
	}
	/**
	Defines the pool to use when the ChannelDriver is released

	@param poolToUse Name of the pool 
	@return void
	@ipdk
	*/
	public void setPoolToUse(String poolToUse) {
		this.poolToUse = poolToUse;
	}
	/**
	 * parseRequestData.
	 * @throws Exception
	 * @param channelContext containing the request information to be processed
	*/
	public void parseRequestData(ChannelContext channelContext) throws Exception {
	
	MQMessage req = (MQMessage)channelContext.getChannelRequest();
	int dataLength = req.getDataLength(); 
	String msg = new String();
		String line = null;

		// An empty message makes the charAt below throw StringIndexOutOfBoundsException, which
		// run() passes to the presentation handler.
		msg = this.read(req);
		//The message has to end with '>'
		char lastChar = msg.charAt(msg.length() - 1);
		// A message whose last character is not '>' gets one appended, e.g. "<a></a" becomes
		// "<a></a>".
		if (lastChar != '>') {
			msg = msg + '>';
		}
		
		//Parse the message with the MessageProcessor defined for the channel type in the
		//DSE.ini and invoke the method process
		getMessageProcessor(channelContext).process(channelContext, msg);
	}
	/**
	 * parseRequestHeader.
	 * @throws Exception
	 * @param channelContext Used to access the data related to the request
	*/
	public void parseRequestHeader(ChannelContext channelContext) throws Exception {
	}
	/**
	Prepare the starting of the request in order to set the sessionid and stuff like that

	@param channelContext Channel context that contains the information
	@exception DSECSSessionNotEstablishedException if the session has expired
	@ipdk
	*/
	public void preProcessRequest(ChannelContext channelContext) throws DSECSSessionNotEstablishedException {
		
		// These values remain only when the lookup fails; the sessionId value then appears in the
		// trace output.
		String sessionId = "???";
		String appId = "???";						
		String deviceType = channelContext.getDeviceType();
		try { //Process if the device is a IFX MQ
			// mqifx takes the session key from the signon; other device types use
			// data.dse_sessionId. A missing key makes the request run out of session.
			if (deviceType.equals("mqifx")) {
				sessionId = new String((String) channelContext.getRequestData().getValueAt("data.SignonRq.SessKey"));
			//Process if the device is a MQ XML
			} else if (deviceType.equals("mqxml")) {
				//We will search through the data tree a dse_sessionId element with the session id.
				sessionId = new String((String) channelContext.getRequestData().getValueAt("data.dse_sessionId"));
			} else {
				//We will search through the data tree a dse_sessionId element with the session id.
				sessionId = new String((String) channelContext.getRequestData().getValueAt("data.dse_sessionId"));
			}
		} catch (DSEObjectNotFoundException excp) {
			//It could mean that the request may not be run in session or it may have to create a new sessionID
			//The following line is creating a sessionID in case that it has to be created.
	
			manageCreateNewSession(channelContext); 
			//In case that the request is not run in session, the request is tagged
			//so the framework wont try to run the request in session.
			if (!(this.runInSession(channelContext))) {
				// Reached when the channel handler sets runInSession to false. By now runInSession
				// has tagged the request data with applicationId dse_ignore.
				StringBuffer message = new StringBuffer(" run all operations out of session");
				if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
					Trace.trace(CSConstants.COMPID, 512, 32, sessionId, message.toString());
				}
			}
			//This line means that this CS request is out of session
			return;
		}
		//In a case that the session ID was gotten it will be processed as an in session request.
		StringBuffer message = new StringBuffer("Get the session ");
		// The context holds this session even when the expiry exception below is thrown.
		DSEChannelSession channelSession = new DSEChannelSession(sessionId);
		channelContext.setChannelSession(channelSession);
		// dse_ignore skips the expiry check. Any other id must match a live entry in the session
		// table, and a missing entry counts as expired.
		if (sessionId != null && !sessionId.equals("dse_ignore")) {
			boolean expired = false;
			// try to get the session 
			try {
				expired = Context.getSession(sessionId).getExpired();
			} catch (DSEException dsee) {
				//The session has been deleted
				expired =true; // in this case the session has expired
			}
			if (expired) {
				//The session has expired
				if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
					message.append(" FAILED. Session: " + sessionId + " has expired");
					String tid = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 256, 8, tid, sessionId + ": " + message.toString());
				}
				// Thrown before the request handler runs; run() hands it to the presentation
				// handler.
				throw new DSECSSessionNotEstablishedException();
			}
		}
		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			message.append(sessionId);
			String tid = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, tid, sessionId + ": " + message.toString());
		}
	}
	/**
	Reset the ChannelDriver in order to be reused again on the following request

	@return void
	@exception DSEException General exception 
	@ipdk
	*/
	public void reset() throws DSEException {
	}
	/**
	 * run.
	*/
	public void run() {

		// Each loop serves one request: wait, process, then return this driver to the pool. The
		// loop ends only after terminate clears the flag.
		while (ThreadIsAlive) {
			//Waits until a new request is signalled or the driver is terminated.
			sem.waitOn(); 
			if (ThreadIsAlive) { // the flag is checked again, the driver may have been woken by terminate
				if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
					String aMessage = "Enter MqChannelDriver - run";
					String aTID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 512, 32, aTID, "????" + aMessage);
				}
				// The finally block below always returns this driver to the pool named by
				// poolToUse. A failed release is only traced, and the loop waits again.
				try {
				
					// Order matters: the device type selects the handler, the handler supplies the
					// parser, and the session id is read from the parsed data, so
					// preProcessRequest must follow parseRequestData.
					getDeviceType(channelContext);
				
				createChannelHandler(channelContext); // gets the channelHandler based on the device type
				
					parseRequestHeader(channelContext);
					parseRequestData(channelContext);
				
					// The configured request handler must be a DSERequestHandler; otherwise the
					// ClassCastException goes to the catch below.
					DSERequestHandler requestHandler = (DSERequestHandler)getRequestHandler(channelContext); // gets the RequestHandler
								
					preProcessRequest(channelContext); // sets the sessionId from the KeyedCollection data
				requestHandler.process(channelContext);
			channelContext = null;
	
				} catch (Exception excp) {
					if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
						String aMessage = "General error processing the request exception:" + excp;
						String aTID = Settings.getTID();
						Trace.trace(CSConstants.COMPID, 256, 8, aTID, "????: " + aMessage);
					}
					//The error is handled by the presentation handler of the channel.
					String device = channelContext.getDeviceType();
					// Errors from every step, including an expired session, are answered through
					// the presentation handler of the channel.
					HandlerRegistry registry = HandlerRegistry.getInstance();
					ChannelHandler channelHandler = (device == null) ? null : registry.getChannelHandler(device);
					PresentationHandler handler = (channelHandler == null) ? null : channelHandler.getPresentationHandler();
					if (handler != null) {
						handler.processException(channelContext, excp);
					}
	
				} finally {
					//Once that the request has been processed in case that there is an exception thrown
					//or not the channelDriver has to be restored in the Pool of ChannelDrivers
					//to be reused
					try {
							
						((GenericPool) (Context.getRoot().getService(poolToUse))).releasePoolable(this);
						
						if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
	
							String aMessage = "Exit MQChannelDriver - run";
							String aTID = Settings.getTID();
							Trace.trace(CSConstants.COMPID,512, 32,aTID,"????: " + aMessage);
						}
					} catch (Exception e) {
						//Error releasing the Poolable ChannelDriver
						if(Trace.doTrace(CSConstants.COMPID,256, 8)){
							String aMessage = " Error releasing the Poolable ChannelDriver, exception :" +e;
							String aTID = Settings.getTID();
							Trace.trace(CSConstants.COMPID,256,8,aTID,"????: " + aMessage);
						}
					}						
				}
			}
		}
	}
	/**
	Defines if the request need at all to run in a session found

	@param channelContext Channel Context that has the information
	@return boolean, true if it needs a session, false if not
	@exception DSECSSessionNotEstablishedException declared for subclasses
	@ipdk
	*/
	// checks if the request is to be run in session
	protected boolean runInSession(ChannelContext channelContext)
		throws DSECSSessionNotEstablishedException {
		
		// Stays true unless the device's channel handler has a runInSession entry whose text is
		// not "true", ignoring case.
		boolean inSession = true;
		String deviceType = channelContext.getDeviceType();
		ChannelHandler handler =  HandlerRegistry.getInstance().getChannelHandler(deviceType);
		//This is only to check the case that the runInSession was already set
		//Otherwise, it has the default value.
		if (!(handler.getValueAt("runInSession") == null)) {
			inSession = new Boolean((String) handler.getValueAt("runInSession")).booleanValue();
		}
		if (!inSession) {
			try {
				// If setting the path fails, a new applicationId field is added under data. If
				// that also fails, the request stays untagged.
				channelContext.getRequestData().setValueAt("data.applicationId", "dse_ignore"); //need to set the applicationId to ignore if this is out-of-session
			} catch (DSEException exception) {
				try {
					KeyedCollection kc = (KeyedCollection) channelContext.getRequestData().getElementAt("data"); //need to set the applicationId to ignore if this is out-of-session
					DataField newElement = new DataField();
					newElement.setName("applicationId");
					newElement.setValue("dse_ignore");
					kc.addElement(newElement);
				} catch (DSEException exception2) {
				}
			}
		}
		return inSession;
	}
	/**
	 * setInUse.
	 * @param b boolean
	*/
	public void setInUse(boolean b) {
		inUse = b;
	}
	/**
	Execute the previous actions to the termination of the Thread in order to finish it

	@return void
	@ipdk
	*/
	public void terminate() {
		//Use a flag to know if it has to Stop or not, and wake the thread
		ThreadIsAlive = false;
		// Wakes a thread blocked in waitOn, so it sees the cleared flag and leaves the loop
		// without processing a request.
		sem.signalOn();
	}
	// Updates the ChannelHandler with the elements associated to it
	protected void updateChannelHandler(ChannelHandler ch, String key, String value) throws Exception {

		// processor, requestHandler and presentationHandler values are class names, each created
		// through its no-argument constructor. Any other key is stored as text, e.g.
		// runInSession=false.
		if (key.equals("processor")) {
			MessageProcessor o = (MessageProcessor) Class.forName(value).newInstance();
			ch.setValueAt("processor", o);
		} else if (key.equals("requestHandler")) {
			ch.setRequestHandler((RequestHandler) Class.forName(value).newInstance());
		} else if (key.equals("presentationHandler")) {
			ch.setPresentationHandler((PresentationHandler) Class.forName(value).newInstance());
		} else { // Update the ChHandle with the other values
			ch.setValueAt(key, value);
		}

	}
	/**
	 * @return the text of the message
	 * @param message
	*/
	public String read(MQMessage message)throws IOException
	{
		// readUTF expects a two-byte length followed by modified UTF-8, the layout that writeUTF
		// in the presentation handler produces.
		return message.readUTF();
	}
	/**
	 * getDeviceType.
	 * @throws DSENoRegisteredDeviceTypeException
	 * @param channelContext com.ibm.dse.clientserver.ChannelContext 
	*/
	protected void getDeviceType(ChannelContext channelContext) throws DSENoRegisteredDeviceTypeException {
		
		String deviceType = "";
		//gets the deviceType from the channelRequest
		MQMessage req = (MQMessage) channelContext.getChannelRequest();
		// gets the information about the type of device sending the request
		String userType = req.format;
		
			//check if the userType is XMLClient then process the request with the channel handler defined
			//for the deviceType = xml
			if (userType.equals("XMLClient")) {
				// Only the exact, untrimmed format "XMLClient" maps to xml; any other format is
				// used with surrounding spaces trimmed.
				deviceType = "xml"; //it has to appear in the dse.ini
			} else {
				deviceType = userType.trim();
				
			}
			//checks the ChannelHandler defined for the device type
		
		try {
			
			// Checks only that a settings entry exists; the value is discarded. A missing entry
			// throws before the device type is stored in the context.
			Settings.getSettings().getValueAt("channelHandlers." + deviceType);
		} catch(Exception exc) {
			//DeviceType not registered
			throw new DSENoRegisteredDeviceTypeException(
				"MQChannel Handler was not found in server DSE.ini for user agent: " + userType + " and channel: " + deviceType);
		}
		// sets the device type in the in the channelContext
		channelContext.setDeviceType(deviceType);
	}
}
