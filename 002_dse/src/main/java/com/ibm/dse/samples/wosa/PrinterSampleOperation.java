package com.ibm.dse.samples.wosa;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.EventManager;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.wosa.PrtRawDataReply;
import com.ibm.dse.services.wosa.PrtRawDataRequest;
import com.ibm.dse.services.wosa.WOSACmdEvent;
import com.ibm.dse.services.wosa.WOSADevEvent;
import com.ibm.dse.services.wosa.WOSADeviceService;
import com.ibm.dse.services.wosa.WOSAEvent;

/**
 * Opens the "wosaPrtService" printer, prints the "printerData" text as raw data, and turns WOSA
 * command events into DeviceOpened and PrintCompleted events.
 */
public class PrinterSampleOperation extends DSEOperation implements Handler {
	WOSADeviceService prt;
	String printerText;
	/**
	 * Set only when every step of openPrinter has succeeded. While false, closePrinter does
	 * nothing.
	 */
	boolean isPrinterOpened = false;
	
	//-----------------
	//listener chains for the device opened and print completed events
	protected transient DeviceOpenedListener aDeviceOpenedListener = null;
	/**
	 * Null means no listener is registered. Transient, so listener chains are not serialized with
	 * the operation.
	 */
	protected transient PrintCompletedListener aPrintCompletedListener = null;

//-----------------
//PrinterSampleOperation constructor.
//-----------------
public PrinterSampleOperation() {
	super();
}
//-------------------
//Constructor for non-anonymous instances
//-------------------
public PrinterSampleOperation(java.lang.String id) 
	throws java.io.IOException 
{
	super(id);
}
/** 
 * Constructor for anonymous instances.
 *  
 */
public PrinterSampleOperation(java.lang.String id, com.ibm.dse.base.Context context) 
	throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException 
{
	super(id, context);
}
/** 
 * Constructor for non-anonymous instances to be parts any component instance.
 *  
 */
public PrinterSampleOperation(java.lang.String id, java.lang.String oid) 
	throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException 
{
	super(id, oid);
}
//-----------------------------
//version marker.
//-----------------------------
private static void versionMarker() {}
/** 
 * 
 * Add a DeviceOpenedListener for a specific event.
 * 
 *  param listener DeviceOpenedListener
 */
public void addDeviceOpenedListener(DeviceOpenedListener listener) {
	aDeviceOpenedListener = DeviceOpenedEventMulticaster.add(aDeviceOpenedListener, listener);
	}
/** 
 * 
 * Add a PrintCompletedListener for a specific event.
 * 
 *  param listener PrintCompletedListener
 */
public void addPrintCompletedListener(PrintCompletedListener listener) {
	aPrintCompletedListener = PrintCompletedEventMulticaster.add(aPrintCompletedListener, listener);
	}
public void closePrinter() {
	if (isPrinterOpened == false) {
		return;
		}
	// Runs only after a complete openPrinter, so prt is set here.
	prt.close();
	prt.cleanup();

	try {
		// Undoes the registration made in openPrinter, using the same event name and service id.
		stopHandlingEvent("allEvents", "wosaPrtService", getContext());
		}
	catch (Exception e)
		{
		e.printStackTrace(System.out);
		// A failed unregistration is logged only, and the flag below is still cleared.
		Trace.trace(8, "" + e);
		}	
	isPrinterOpened = false;
}
//----
//dispatch the event to the appropriate handler method to be processed.
//----------------------------
public Handler dispatchEvent(com.ibm.dse.base.DSEEventObject event) {
	// Command events with msgType 1 become DeviceOpenedEvent. Those with msgType 8 and a
	// PrtRawDataReply become PrintCompletedEvent. All other events are ignored.
	if (event instanceof WOSAEvent) {
		//check if this we are dispatching a command event
		if (event instanceof WOSACmdEvent) {
			WOSAEvent wosaEvent = (WOSACmdEvent)event;
			if (wosaEvent.msgType == 1)
				fireHandleDeviceOpened(new DeviceOpenedEvent(this)); //the device has been opened
			else if (wosaEvent.msgType == 8)
				if (wosaEvent.reply instanceof PrtRawDataReply)
					fireHandlePrintCompleted(new PrintCompletedEvent(this)); //the raw data has been printed
			}
		else if (event instanceof WOSADevEvent) {
			//device events are not handled
			}
		}
	// Always returns this operation as the handler.
	return this;
	}
	//----------------------------
	public void execute() throws Exception {
		
	// Needs openPrinter first. Before that, prt and printerText are null and this throws
	// NullPointerException.
	PrtRawDataRequest rawDataRequest = new PrtRawDataRequest();
	rawDataRequest.wInputData = 0x00;
	// Uses the platform default charset, so the size counts bytes, not characters. For example,
	// "é" is 2 bytes in UTF-8.
	rawDataRequest.lpbData = printerText.getBytes();
	rawDataRequest.ulSize = rawDataRequest.lpbData.length;
	prt.execute(rawDataRequest);

	}
//----------------
//fire handleDeviceOpened event in listener
//---------------
protected void fireHandleDeviceOpened(DeviceOpenedEvent event) {
	// Null means nothing is registered, so there is no one to notify.
	if (aDeviceOpenedListener == null)
		return;
	aDeviceOpenedListener.handleDeviceOpened(event);

	}
/** 
 * Fire handlePrintCompleted event in listener.
 */
protected void fireHandlePrintCompleted(PrintCompletedEvent event) {
	// Null means nothing is registered, so there is no one to notify.
	if (aPrintCompletedListener == null)
		return;
	aPrintCompletedListener.handlePrintCompleted(event);
	}
//----
public void handleEvent(java.lang.String eventName, java.lang.String MPId, com.ibm.dse.base.Context context) throws com.ibm.dse.base.DSEInvalidArgumentException {
	EventManager.addHandler(this, eventName, MPId, context);
	}
//----
public void handleEvent(java.lang.String eventName, java.lang.String MPId, com.ibm.dse.base.Context context, String scope) throws com.ibm.dse.base.DSEInvalidArgumentException {
	EventManager.addHandler(this, eventName, MPId, context, scope);
	}
/**
 * The handler is registered before the device is started and opened, so the open's command event
 * can reach dispatchEvent.
 */
public void openPrinter() throws Exception {
	//get the wosa agent objects
	prt = (WOSADeviceService)getService("wosaPrtService");
	
	//register for events
	handleEvent("allEvents", "wosaPrtService", getContext());
	
	try {
	//start the agent
	prt.startup();
	//open the device
	prt.open();
	
	// The text is read once, at open time. Later changes to "printerData" are not printed until
	// the printer is reopened.
	printerText = (String)getValueAt("printerData");
	}
	catch (Exception e) {
		try { stopHandlingEvent("allEvents", "wosaPrtService", getContext()); }
		catch (Exception ce) { Trace.trace(8, "" + ce); }
		try { prt.close(); }
		catch (Throwable ce) { Trace.trace(8, "" + ce); }
		try { prt.cleanup(); }
		catch (Throwable ce) { Trace.trace(8, "" + ce); }
		throw e;
	}
	
	// If any earlier step throws, the flag stays false and the registration and device are
	// released above, since closePrinter will not release them.
	isPrinterOpened = true;
}
/** 
 * 
 * Remove a DeviceOpenedListener for a specific event.
 * 
 *  param listener DeviceOpenedListener
 */
public void removeDeviceOpenedListener(DeviceOpenedListener listener) {
	aDeviceOpenedListener = DeviceOpenedEventMulticaster.remove(aDeviceOpenedListener, listener); 
	}
/** 
 * 
 * Remove a PrintCompletedListener for a specific event.
 * 
 *  param listener PrintCompletedListener
 */
public void removePrintCompletedListener(PrintCompletedListener listener) {
	aPrintCompletedListener = PrintCompletedEventMulticaster.remove(aPrintCompletedListener, listener); 
	}
//----
public void stopHandlingEvent(java.lang.String eventName, java.lang.String MPId, com.ibm.dse.base.Context context) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEHandlerNotFoundException {
	EventManager.removeHandler(this, eventName, MPId, context);
	}
//----
public void stopHandlingEvent(java.lang.String eventName, java.lang.String MPId, com.ibm.dse.base.Context context, String scope) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEHandlerNotFoundException {
	EventManager.removeHandler(this, eventName, MPId, context, scope);
	}
}
