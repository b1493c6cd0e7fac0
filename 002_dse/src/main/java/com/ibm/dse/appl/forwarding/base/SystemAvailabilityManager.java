package com.ibm.dse.appl.forwarding.base;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSENotifier;
import com.ibm.dse.base.EventManager;
import com.ibm.dse.base.Handler;

/**
 * This class is responsible for verifying the status of the hosts, branch 
 * and teller. 
 * 
 */
public class SystemAvailabilityManager extends DSENotifier implements Handler
{
	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
	/**
	 * Every status starts NOT_KNOWN. The getters settle it on first read.
	 */
	private int        hostStatus = NOT_KNOWN;
	private int        branchStatus = NOT_KNOWN;
	private int        tellerStatus = NOT_KNOWN;

  /* The next are the possible System Availability Manager modes */
	public static int ON_LINE  = 1; // the value must correspond with the mode
	public static int OFF_LINE = 0;
	public static int NOT_KNOWN = 2;

	/**
	 * Created lazily by instance() and cleared by releaseInstance().
	 */
	private static SystemAvailabilityManager instance = null;

/**
 * SystemAvailabilityManager Constructor
 */
protected SystemAvailabilityManager()
{
  super("SystemAvailabilityManager");
  // Subscribes to the Lu0SnaSession events in the current context as soon as the manager exists.
  registerEvents();
}
/**
 * Deregister events.
 */
private void deregisterEvents()
{
  try {
    stopHandlingEvent("sessionDown", "Lu0SnaSession", Context.currentContext());
    stopHandlingEvent("sessionClosed", "Lu0SnaSession", Context.currentContext());
    stopHandlingEvent("sessionEstablished", "Lu0SnaSession", Context.currentContext());
  } catch (Exception e) {
    e.printStackTrace();
  }
} // end deregisterEvents
/**
 * Handle the events sessionDown, sessionClosed and sessionEstablished.
 */
public Handler dispatchEvent(DSEEventObject event)
{
	// sessionDown and sessionClosed both mean the host is off line. Any other event changes
	// nothing. The handler always returns itself.
	if(event.getName().equals("sessionDown")||event.getName().equals("sessionClosed"))
		onHostOffLine();
	else if(event.getName().equals("sessionEstablished"))
	 	onHostOnLine();
  return this;
}
/**
 * This method returns the status of the Branch.
 * @return the Branch status
 */
public int getBranchStatus() 
{
	// NOT_KNOWN is resolved as ON_LINE. A status is re-verified only if it is set back to
	// NOT_KNOWN.
	if(branchStatus == NOT_KNOWN) verifyBranchStatus();
  return branchStatus;
}
/**
 * This method returns the status of the host.
 * @return the host status
 */
public int getHostStatus() 
{
	if(hostStatus == NOT_KNOWN) verifyHostStatus();
  	return hostStatus;
}

/**
 * This method returns the status of the Teller.
 * @return the Teller status
 */
public int getTellerStatus() 
{
	if(tellerStatus == NOT_KNOWN) verifyTellerStatus();
  	return tellerStatus;
}

/**
 * Add the filtered handler to the event. This permits the 
 * SystemAvailabilityManager to respond to the source that send the event. 
 * @param eventName -- the event to be filtered
 * @param sourceName -- the source name of the event
 * @param ctxt the Context
 * @see #dispatchEvent(DSEEventObject)
 */
public void handleEvent( String eventName, String sourceName,
		         Context ctxt ) throws DSEInvalidArgumentException
{
   EventManager.addHandler( this, eventName, sourceName, ctxt );
}
/**
 * Add the filtered handler to the event. This permits the 
 * SystemAvailabilityManager to respond to the source that send the event. 
 * @param eventName -- the event to be filtered
 * @param sourceName -- the source name of the event
 * @param ctxt the Context
 * @param filterName -- the name of the filter
 * @see #dispatchEvent(DSEEventObject)
 */
public void handleEvent( String eventName, String sourceName,
		         Context ctxt,
		         String filterName ) throws DSEInvalidArgumentException
{
   EventManager.addHandler( this, eventName, sourceName, ctxt, filterName );
}
/**
 * This method returns an instance of the SystemAvailabilityManager.
 * @return The SystemAvailability Manager.
 */
public static SystemAvailabilityManager instance()
{
	// After releaseInstance() the next call builds a new manager, which registers for the session
	// events again.
	if(instance == null) instance = new SystemAvailabilityManager();
	return instance;
}
/**
 * This method notifies when the host is offline.
 */
private void onHostOffLine()
{
	try{
		// The status is set before the signals go out, so listeners that query it see the new
		// value. If hostOffLine throws, systemOffLine is not signalled, but the status stays
		// changed.
		setHostStatus(OFF_LINE);
		signalEvent("hostOffLine");
        signalEvent("systemOffLine");
	}catch(Exception e)
	{
		e.printStackTrace();
	}
}

/**
 * This method notifies when the host is online.
 */
private void onHostOnLine()
{
	try{
		setHostStatus(ON_LINE);
		signalEvent("hostOnLine");
        signalEvent("systemOnLine");
	}catch(Exception e)
	{
    e.printStackTrace();
	}
}

/**
 * Register events.
 */
private void registerEvents()
{
	try{
		// A registration failure is only printed. The manager then gets no session events, and the
		// host status changes only through setHostStatus.
		handleEvent("sessionDown",		"Lu0SnaSession",Context.currentContext());
		handleEvent("sessionClosed",	"Lu0SnaSession",Context.currentContext());
		handleEvent("sessionEstablished","Lu0SnaSession",Context.currentContext());
	}catch(Exception e)
	{
		e.printStackTrace();
	}
} // end registerEvents

public static void releaseInstance()
{
  // Call only after instance(). The field is dereferenced without a null check.
  instance.deregisterEvents();
  instance = null;
}
/**
 * This method sets the status of the Branch.
 * @param value the Branch status
 */
public void setBranchStatus(int value) {
	branchStatus = value;
}
/**
 * This method sets the status of the Host.
 * @param value the Host status
 */
public void setHostStatus(int value) {
	hostStatus = value;
}
/**
 * This method sets the status of the Teller.
 * @param value the Teller status
 */
public void setTellerStatus(int value) {
	tellerStatus = value;
}
/**
 * Stop handling the event. This permits the 
 * SystemAvailabilityManager to stop responding to the source that sent the event. 
 * @param eventName -- the event to be filtered
 * @param sourceName -- the source name of the event
 * @param ctxt the Context
 */
public void stopHandlingEvent( String eventName, String sourceName,
			Context ctxt ) throws DSEInvalidArgumentException,
					      DSEHandlerNotFoundException
{
   EventManager.removeHandler( this, eventName, sourceName, ctxt );
}
/**
 * Stop handling the event. This permits the 
 * SystemAvailabilityManager to stop responding to the source that sent the event. 
 * @param eventName -- the event to be filtered
 * @param sourceName -- the source name of the event
 * @param ctxt the Context
 * @param filterName -- the name of the filter
 */
public void stopHandlingEvent( String eventName, String sourceName,
			Context ctxt, String filterName )
			throws DSEInvalidArgumentException,
					DSEHandlerNotFoundException
{
   EventManager.removeHandler( this, eventName, sourceName, ctxt, filterName );
}
/**
 * Assumes the branch is on line and sets its status accordingly.
 * @return the branch status
 */
private int verifyBranchStatus() {
  setBranchStatus(ON_LINE);
  return branchStatus;
}
/**
 * Assumes the host is on line and sets its status accordingly.
 * @return the host status
 */
private int verifyHostStatus() {
  setHostStatus(ON_LINE);
  return hostStatus;
}
/**
 * This method verifies when in which mode the operation is at a given time.
 * @return the mode of operation.
 */
public int verifyOperationMode()
{
    // ON_LINE only when all three statuses are ON_LINE. Any other stored value, including one
    // passed to a setter outside 0 to 2, gives OFF_LINE. The getters never return NOT_KNOWN,
    // because they resolve it first.
    if( (getHostStatus() == ON_LINE)
        &&(getBranchStatus() == ON_LINE)
	&&(getTellerStatus() == ON_LINE) )
    {
        return ON_LINE;
    }
    else return (OFF_LINE);
}
/**
 * Assumes the teller is on line and sets its status accordingly.
 * @return the teller status
 */
private int verifyTellerStatus() {
  setTellerStatus(ON_LINE);
  return tellerStatus;
} // end verifyTellerStatus


} // end SystemAvailabilityManager
