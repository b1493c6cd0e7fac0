package com.ibm.dse.samples.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.EventManager;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.services.comms.Lu62ConversationService;

import java.io.IOException;

/**
 * This program defines an Operation using the LU62 DSE communications
 * service. This Operation is made up of the following three elements:<p>
 * 1. It formats the operation context with the host send format into
 * the string to send to the partner. This is done in execute().<p>
 * 2. It invokes the conversation service to actually send that string
 * to its destination. The send operation is also done in execute().<p>
 * 3. It waits for a "data" event to occur, indicating that the
 * service has received data back from the receiving partner, and
 * unformats the received buffer into the context with the host
 * receive format.
 *
 */
public class Lu62OutgoingOperation extends DSEOperation implements Handler{

	/** Semaphore object used to mark whether the partner has responded */
	Semaphore fieldHostSemaphore = null;

	/** What went wrong reading or unformatting the partner's reply, or null */
	private Throwable replyError = null;

	/** EventListener managing "OutgoingData" event listeners */
	protected transient Lu62OutgoingDataListener aLu62OutgoingDataListener = null;
	/**
	 * Simple constructor that invokes the super constructor
	 */
	public Lu62OutgoingOperation() {
		super();
	}
	/**
	 * Constructor that creates the operation from the INI file
	 */
	public Lu62OutgoingOperation(java.lang.String operationName) throws IOException {
		super(operationName);
	}
	/**
	 * Constructor that creates the operation from the INI file using the
	 * specified operation context
	 */
	public Lu62OutgoingOperation(java.lang.String operationName, Context aContext) throws IOException, DSEInvalidRequestException {
		super(operationName, aContext);
	}
	/**
	 * Constructor that creates the operation from the INI file using the
	 * specified operationName
	 */
	public Lu62OutgoingOperation(java.lang.String operationName, java.lang.String entryName) throws IOException, DSEInvalidRequestException, DSEObjectNotFoundException {
		super(operationName, entryName);
	}
	/**
	 * Empty placeholder; never called.
	 */
	private static void builderProperties() {
	}
	/**
	 * Empty placeholder; never called.
	 */
	private static void builderData() {
	}
/**
 * Registers a listener for OutgoingData events.
 * @param listener com.ibm.dse.samples.comms.Lu62OutgoingDataListener
 */
public void addLu62OutgoingDataListener(Lu62OutgoingDataListener listener)
{
	// Null-safe: the first listener is stored as is, and later ones are chained.
	aLu62OutgoingDataListener = Lu62OutgoingDataEventMulticaster.add(aLu62OutgoingDataListener, listener);
}
		
	/**
	 * The Operation's event handler: It handles the data event that comes
	 * from the outgoing service, by parsing the returned datastream into
	 * the structure defined by the staging area.
	 */
	public Handler dispatchEvent(DSEEventObject event) {
	
		
		// The handler is registered only for "conversation1", so every event source is expected to
		// be that conversation service.
		Lu62ConversationService outgoingService= (Lu62ConversationService)event.getSource();
			
		
		// Any event other than "data", and any data event whose parsing throws, falls through and
		// returns this.
		if (event.getName().equals("data")){
			// A "data" event is a message coming from the partner: set up the parse
			try{
			
				
			// The reply is unformatted into the operation context with the host receive format,
			// which is where the response view reads it.
			String receiveBuffer = outgoingService.readData().getBuffer();

			FormatElement receeiveFormat =(FormatElement)getHostReceiveFormat();
		receeiveFormat.unformat(receiveBuffer, getContext());
			// Notify all registered listeners of the event
			fireOutgoingData(new Lu62OutgoingDataEvent(this));
				
			// The semaphore is signalled only after the context holds the reply and listeners have
			// run, so execute() resumes with the data in place.
			getHostSemaphore().signalOn();
			return null;
			}
			catch(Throwable t){
				handleException(t);
				replyError = t;
				getHostSemaphore().signalOn();
			}
		}

		return this;					
		
	}
	/**
	 * This method executes an Operation which consists of formatting
	 * the outgoing data, sending it, and waiting for the partner to
	 * respond.
	 */
	public void execute() throws Exception {

		
		
		// This name must match the one passed to handleEvent and stopHandlingEvent below.
		Lu62ConversationService outgoingService = ( Lu62ConversationService)getService("conversation1");
        
		
		FormatElement outwardFormat = (FormatElement)getHostSendFormat();
		// The context is formatted with the host send format before anything is sent.
		String outDataStr = outwardFormat.format(getContext());
		// Register an 'all event' handler for conversation service events, so that this Operation receives notification of the communication result. 
		this.handleEvent("allEvents","conversation1", getContext());		
		try {
		// The handler is registered and a fresh semaphore is installed before sending, so a fast
		// reply signals this wait rather than being missed.
		setHostSemaphore(new Semaphore());
		replyError = null;
		outgoingService.sendAndPrepareToReceive(outDataStr);
		// Blocks the calling thread until dispatchEvent handles a "data" event.
		getHostSemaphore().waitOn();		
		if (replyError != null)
			throw new DSEException(DSEException.critical, "000000000000", replyError.toString());
		} finally {
	// After this, later conversation events no longer reach this operation.
	stopHandlingEvent("allEvents","conversation1", getContext());
		}
	}
	/**
	 * Notifies the registered listeners of an OutgoingData event.
	 */
	protected void fireOutgoingData(Lu62OutgoingDataEvent event) {
		// With no listeners registered, nothing is fired.
		if (aLu62OutgoingDataListener == null)
			return;
		aLu62OutgoingDataListener.OutgoingData(event);
	}
	/**
	 * Getter method for Semaphore variable.
	 */
	public Semaphore getHostSemaphore() {
		// Created on first use if no semaphore has been set.
		if (fieldHostSemaphore == null)
			try {
				fieldHostSemaphore = new Semaphore();
		} catch (java.lang.Throwable ivjExc) {
			System.err.println("Exception creating hostSemaphore property.");
		}
		return fieldHostSemaphore;
	}
	public void handleEvent(String eventName, String serviceName, Context aContext) throws DSEInvalidArgumentException {
		// Registers this operation as the event handler for the named service.
		EventManager.addHandler(this, eventName, serviceName, aContext);
	}
	public void handleEvent(String eventName, String serviceName, Context aContext, String matchCondition) throws DSEInvalidArgumentException {
		
	}
	/**
	 * Local Exception processor
	 */
	private void handleException(Throwable exception) {
			System.out.println("--------- UNCAUGHT EXCEPTION ---------");
			
			exception.printStackTrace(System.out);
		}
	/**
	 * Removes a listener for OutgoingData events.
	 * @param listener com.ibm.dse.samples.comms.Lu62OutgoingDataListener
	 */
	public void removeLu62OutgoingDataListener(Lu62OutgoingDataListener listener) {
		aLu62OutgoingDataListener = Lu62OutgoingDataEventMulticaster.remove(aLu62OutgoingDataListener, listener);
	}
	/**
	 * Setter method for the Semaphore variable.
	 */
	public void setHostSemaphore(Semaphore newHostSemaphore1) {
		fieldHostSemaphore = newHostSemaphore1;
	}
	public void stopHandlingEvent(String eventName, String serviceName, Context aContext) throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
		EventManager.removeHandler(this, eventName, serviceName, aContext);
	}
	public void stopHandlingEvent(String eventName, String serviceName, Context aContext, String matchCondition) throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
	}
}
