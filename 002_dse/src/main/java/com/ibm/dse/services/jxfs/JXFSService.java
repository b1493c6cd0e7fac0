/*
 * Wraps one J/XFS device control as a DSE service. Configuration attributes choose the device, an
 * optional properties file initializes the shared device manager, and the service registers itself
 * for the device's completion, status and intermediate events. Each event is repackaged as a
 * DSEEventObject and passed to signalEvent. openSync and closeSync record their operation id in
 * idSyncs under that vector's lock, then poll ids until operationCompleteOccurred stores the
 * result for that id. Most other device calls first go through waitOpen, which waits on a
 * semaphore released by the auto-open completion. initializeFrom must run before any device call,
 * because it creates the device control.
 */
package com.ibm.dse.services.jxfs;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;
import com.jxfs.control.JxfsBaseControl;
import com.jxfs.events.IntermediateEvent;
import com.jxfs.events.IntermediateListener;
import com.jxfs.events.JxfsEvent;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OperationCompleteEvent;
import com.jxfs.events.OperationCompleteListener;
import com.jxfs.events.StatusEvent;
import com.jxfs.events.StatusListener;
import com.jxfs.general.JxfsConst;
import com.jxfs.general.JxfsDeviceManager;
import com.jxfs.general.JxfsStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Implements the three J/XFS listener interfaces so the device control calls back into this
 * object; isOpened is written by operationCompleteOccurred and read by callers of waitOpen and
 * finalize.
 */
public class JXFSService extends Service implements OperationCompleteListener, StatusListener, IntermediateListener, JxfsConst {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";

	public final static boolean AUTOOPEN_YES = true;
	/**
	 * When true, the sync paths and the completion handler print ids and the contents of the
	 * result table to the console.
	 */
	protected boolean trace = false;
	/**
	 * The device name of this service instance.
	 */
	private String deviceName;

	public final static boolean AUTOOPEN_NO = false;
	
	/**
	 * When true, initializeFrom starts an open through iniOpen after the listeners are registered.
	 */
	private boolean autoOpen = false;
	
	private String iniConfigFile = null;
	
	/**
	 * Static, so every instance shares whichever manager reference iniDeviceManager stored last.
	 */
	private static JxfsDeviceManager myManager;
	
	private JxfsBaseControl myDeviceControl;
	
	/**
	 * Signalled only when the completion for autoOpenID arrives; waitOpen blocks on it.
	 */
	private Semaphore sem = new Semaphore();
	
	/**
	 * Set by a completion with operation 900 and result 0, and cleared by operation 901 with
	 * result 0.
	 */
	private boolean isOpened = false;
	
	private int autoOpenID;
	
	/**
	 * Milliseconds that cancel, claim, closeSync, getStatus and release wait in waitOpen for the
	 * device to open.
	 */
	protected int preOpenTimeout = 60000;
	/**
	 * Maps an identification id to the result of its completion event; waitForID removes the entry
	 * once it has read it.
	 */
	protected java.util.Hashtable ids = new Hashtable();
	/**
	 * Ids that openSync or closeSync are waiting on; operationCompleteOccurred moves an id from
	 * here into ids when its completion arrives.
	 */
	protected Vector idSyncs = new Vector();
	/**
	 * Poll interval in ms for waitForID; with syncTimeout at 60000 that gives at most 60000 / 80 =
	 * 750 polls.
	 */
	protected static final int waitMsgTime = 80;
	protected static final int syncTimeout = 60000;
	public JXFSService() {
		super();
	}
	
	public JXFSService(String aServiceName) throws IOException {
		super(aServiceName);

	}
	
/**
 * Throws code 1016 if the device is not open within preOpenTimeout, as claim, getStatus and
 * release also do.
 */
public void cancel(int aRequestID) throws JxfsException {
	if (waitOpen(preOpenTimeout))
	{
		myDeviceControl.cancel(aRequestID);
	}
	else throw new JxfsException(1016, 0, "Device not opened");
}
public boolean claim(int aRequestID) throws JxfsException {
	if (waitOpen(preOpenTimeout))
	{
		return myDeviceControl.claim(aRequestID);
	}
	else throw new JxfsException(1016, 0, "Device not opened");
}
public int closeSync() throws JxfsException {
	if (waitOpen(preOpenTimeout))
	{
		int	id;
		// The id is registered under the idSyncs lock, which operationCompleteOccurred takes before
		// matching ids. waitForID can then pick up its result from ids.
		synchronized (idSyncs) {
			id = myDeviceControl.close();
			idSyncs.addElement(new Integer(id));
		}
		if (trace) System.out.println("closeSync id = " + String.valueOf(id));
		
		// Yields the completion's result, or 1016 if no completion arrived within syncTimeout.
		return waitForID(id);
	}
	else throw new JxfsException(1016, 0, "Device not opened");
	}

/**
 * Only closes an open device, and can then block up to syncTimeout waiting for the close result.
 */
protected void finalize() throws JxfsException {
   if (isOpened) this.closeSync();
}

public JxfsBaseControl getDeviceControl() {
   return myDeviceControl;
}

public String getDeviceName() {
   return deviceName;
}

public String getIniConfigFile() {
   return iniConfigFile;
}
public JxfsStatus getStatus() throws JxfsException{
if (waitOpen(preOpenTimeout))
	{
	   return myDeviceControl.getStatus();		
	}
	else throw new JxfsException(1016, 0, "Device not opened");
}
/**
 * Without an ini file the manager is not initialized here; only getDevice is called on it.
 */
private void iniDeviceManager() {
	String sAddParm="";

	myManager = JxfsDeviceManager.getReference();

	if (getIniConfigFile() != null){
		Properties iniParms = new Properties();
		try {
			FileInputStream in = new FileInputStream(getIniConfigFile());
			try {
				iniParms.load(in);
			} finally {
				in.close();
			}
			// workstation_name, config_key and sdm_name are all required in the file; a missing one is
			// reported like an unreadable file.
			if (iniParms.getProperty("workstation_name") == null || iniParms.getProperty("config_key") == null || iniParms.getProperty("sdm_name") == null)
				throw new IOException("Missing workstation_name, config_key or sdm_name");
			String wsName = iniParms.getProperty("workstation_name").trim();
			String key = iniParms.getProperty("config_key").trim();
			String sdmDllName = iniParms.getProperty("sdm_name").trim();
			// Example: sdm_name=a, workstation_name=b, config_key=c, sdm_addparmcount=2,
			// sdm_addparm_1=x and no sdm_addparm_2 gives "a,b,c,x,". A non-numeric count throws
			// NumberFormatException, which neither catch handles.
			Integer addParmCount = new Integer(iniParms.getProperty("sdm_addparmcount", "0"));			
			for (int i=1; i<=addParmCount.intValue(); i++) {
			 Integer j = new Integer(i);
			 sAddParm+=","+iniParms.getProperty("sdm_addparm_" + j.toString(), "").trim(); 
			 }			
			try {
				String sParms = sdmDllName + "," + wsName + "," + key;
				if (addParmCount.intValue()>0) sParms += sAddParm;
				// A failure here is only printed, and the code still goes on to getDevice.
				myManager.initialize(sParms);
				} catch (JxfsException e) {
					System.out.println("Error during JxfsDeviceManager initialization\n" + e.toString());
					e.printStackTrace();
				}
		} catch (IOException e) {
			System.out.println("Error accessing JXFS configuration file: " + getIniConfigFile());
			e.printStackTrace();
		}
	}

	try {
		// On failure myDeviceControl keeps its previous value, null for a new instance, and
		// initializeFrom then throws a DSEException.
		myDeviceControl = (JxfsBaseControl)myManager.getDevice(getDeviceName());
	} catch (JxfsException e) {
		System.out.println("Error getting DeviceControl " + e.toString());
		e.printStackTrace();
	}
}
private void iniOpen() {
   if (!isOpened)
   try {
	   // Holding idSyncs until open() returns makes the empty synchronized block in
	   // operationCompleteOccurred wait until autoOpenID holds this id. An early completion is
	   // therefore not handled as some other operation.
	   synchronized (idSyncs) {
		   autoOpenID = myDeviceControl.open();
	   }
	   // Blocks for up to 60 s. A timeout is only printed, isOpened stays false, and later
	   // waitOpen calls wait again.
	   sem.waitOnAndResetSignal(60000L);
	   if (sem.hasTimedOut()) System.out.println("Device open error. opening timeout");
	   
	   }
   catch (JxfsException e) {
	// The three known error codes get their own messages, and any other code gets a generic one;
	// none of them is rethrown.
	if (e.getErrorCode() == 1001) System.out.println("Device open error. device not registered in Device Manger");				
			else if (e.getErrorCode() == 1003) System.out.println("Device open error. device is already opened");
				else if (e.getErrorCode() == 1019) System.out.println("Device open error. communication error during remote call");
					else System.out.println("Device opening error");
	   }
}
/**
 * Reads the id, deviceName, automaticOpen and jxfsIniConfig attributes and ignores any others.
 * Only the exact string "true" enables automatic open.
 */
public Object initializeFrom(Tag configuration) throws IOException, DSEException {
   Enumeration attributes = configuration.getAttrList().elements();
   while (attributes.hasMoreElements()) {
         TagAttribute attrib = (TagAttribute)
			attributes.nextElement();
			// sets the name of the service
			if (attrib.getName().equals("id"))
				setName((String)attrib.getValue());
			else
			// sets the device name
			if (attrib.getName().equals("deviceName"))
				setDeviceName((String)attrib.getValue());
			else
			// sets the automatic open attribute
			if (attrib.getName().equals("automaticOpen"))
				if (((String)attrib.getValue()).equals("true"))
					setAutoOpen(JXFSService.AUTOOPEN_YES);
				else 
				setAutoOpen(JXFSService.AUTOOPEN_NO);
			else
			if (attrib.getName().equals("jxfsIniConfig"))
				setIniConfigFile((String)attrib.getValue());
		}
		// create JxfsDeviceManager
		iniDeviceManager(); 
		// register as listeners for device events 		
		if (getDeviceControl() == null)
			throw new DSEException(DSEException.critical, "", "JXFS device " + getDeviceName() + " is not available.");
		// Runs before iniOpen so that the open's completion event reaches
		// operationCompleteOccurred and signals sem.
		registerListener();
		// inicial open
		if (isAutoOpen()) iniOpen();
   return this;
}

/**
 * Forwards the event as "IntermediateEvent", with the reason stored under the key "result". If the
 * DSE event cannot be created, the failure is printed and the event is dropped.
 */
public void intermediateOccurred(IntermediateEvent e) {

	try {
		DSEEventObject dse = new DSEEventObject("IntermediateEvent", this);
		if (((JxfsEvent)e).getWhen()!=null) dse.getParameters().put("when", ((JxfsEvent)e).getWhen());
		dse.getParameters().put("operationID", new Integer(e.getOperationID()));
		dse.getParameters().put("identificationID", new Integer(e.getIdentificationID()));
		dse.getParameters().put("result", new Integer(e.getReason()));
		if (e.getData()!=null) dse.getParameters().put("data", e.getData());
		
		signalEvent(dse);
	} catch (DSEInvalidArgumentException ie) {
		System.out.println("Exception creating DSEEvent " + ie.getMessage());
		System.out.println("\n" + e.toString());
	} catch (DSEException de) {
		System.out.println("Exception creating DSEEvent " + de.getMessage());
		System.out.println("\n" + e.toString());
	}
}
public boolean isAutoOpen() {
   return autoOpen;
}

public boolean isOpened(){
	return isOpened;
}

/**
 * Does not call waitOpen first. Its completion sets isOpened, but it does not signal sem, so
 * threads already blocked in waitOpen keep waiting.
 */
public int openSync() throws JxfsException {
   int id;
   synchronized (idSyncs) {
      id = myDeviceControl.open();
      idSyncs.addElement(new Integer(id));
   }
   if (trace) System.out.println("openSync id = " + String.valueOf(id));
   	return waitForID(id);
   		 
}

/**
 * Updates isOpened, wakes waitOpen for the auto-open, or hands a result to a waiting sync call. It
 * then forwards every other completion as an "OperationCompleteEvent".
 */
public void operationCompleteOccurred(OperationCompleteEvent e) {
   	if (trace) System.out.println("identificationID event = " + String.valueOf(e.getIdentificationID()));
   	// 900: open completed, 901: close completed
   	if ((e.getOperationID() == 900) && (e.getResult() == 0)) isOpened = true;	   
   if ((e.getOperationID() == 901) && (e.getResult() == 0)) isOpened = false;	   
   // Waits until a pending open or close call has returned and recorded its id.
   synchronized (idSyncs) {}
   // The auto-open completion only releases sem; it is neither stored in ids nor forwarded as a
   // DSE event.
   if (e.getIdentificationID() == autoOpenID) { 
   	if (trace) System.out.println("autoOpenID event = " + String.valueOf(e.getIdentificationID()));
   	sem.signalOnAll();
   }
   else {	
	   Integer  id = new Integer(e.getIdentificationID());
   	if (trace) { 
   		System.out.println("identificationID event = " + String.valueOf(id));
   		for (int i = 0; i < idSyncs.size (); i++) { 
   			System.out.println("idSyncs[" + String.valueOf(i) + "] = " 
   								+ idSyncs.elementAt(i)); }
   	}
   // Completions for ids that no sync call awaits skip the table, so ids only holds results that
   // waitForID will collect.
   if (idSyncs.contains(id)) {
   	idSyncs.removeElement(id);	
   	ids.put(id, new Integer(e.getResult()));
   	if (trace) {
   		System.out.println("ids hash in ocevent");  
	    Enumeration keys = ids.keys();
	    while (keys.hasMoreElements()) {
	    	Integer key = (Integer)keys.nextElement();
	    	Integer elem = (Integer)ids.get(key);
	    	System.out.println("key = " + key.toString() + " element =" + elem.toString());
	    }
   	}
   	}
   	try {
		DSEEventObject dse = new DSEEventObject("OperationCompleteEvent", this);
		if (((JxfsEvent)e).getWhen()!=null) dse.getParameters().put("when", ((JxfsEvent)e).getWhen());
		dse.getParameters().put("operationID", new Integer(e.getOperationID()));
		dse.getParameters().put("identificationID", id);
		dse.getParameters().put("result", new Integer(e.getResult()));
		dse.getParameters().put("extendedResult", new Integer(e.getExtendedResult()));
		if (e.getData()!=null) dse.getParameters().put("data", e.getData());
		signalEvent(dse);
	} catch (DSEInvalidArgumentException ie) {
		System.out.println("Exception creating DSEEvent " + ie.getMessage());
		System.out.println("\n" + e.toString());
	} catch (DSEException de) {
		System.out.println("Exception creating DSEEvent " + de.getMessage());
		System.out.println("\n" + e.toString());
	}
}
}
/**
 * Must run after myDeviceControl is set; it throws NullPointerException while that field is null.
 */
protected void registerListener() {
   myDeviceControl.addOperationCompleteListener(this);
   myDeviceControl.addStatusListener(this);
   myDeviceControl.addIntermediateListener(this);
}
public boolean release(int aRequestID) throws JxfsException {
    if (waitOpen(preOpenTimeout))
	{
		return myDeviceControl.release(aRequestID);		
	}
	else throw new JxfsException(1016, 0, "Device is not opened");
}

public void setAutoOpen(boolean open) {
   autoOpen = open;
}

public void setDeviceName(String name) {
   deviceName = name;
}

public void setIniConfigFile(String sInifile) {
   iniConfigFile = sInifile;
}

/**
 * Forwards the event as "StatusEvent" with its status code and any details, and prints, rather
 * than propagates, a failure to build the event.
 */
public void statusOccurred(StatusEvent e) {
	try {
		DSEEventObject dse = new DSEEventObject("StatusEvent", this);
		if (((JxfsEvent)e).getWhen()!=null) dse.getParameters().put("when", ((JxfsEvent)e).getWhen());
		dse.getParameters().put("status", new Integer(e.getStatus()));
		if (e.getDetails()!=null) dse.getParameters().put("details", e.getDetails());
		signalEvent(dse);
	} catch (DSEInvalidArgumentException ie) {
		System.out.println("Exception creating DSEEvent " + ie.getMessage());
		System.out.println("\n" + e.toString());
	} catch (DSEException de) {
		System.out.println("Exception creating DSEEvent " + de.getMessage());
		System.out.println("\n" + e.toString());
	}
   
}

/**
 * The listeners are removed before close is called, so the close completion never reaches
 * operationCompleteOccurred and isOpened keeps its value. The close result is not awaited.
 */
public void terminate() throws DSEException {	
	 super.terminate();
	 myDeviceControl.removeOperationCompleteListener(this);
	 myDeviceControl.removeStatusListener(this);
	 myDeviceControl.removeIntermediateListener(this);
	 try {
		myDeviceControl.close();	
	 } catch (JxfsException e) {
		System.out.println("Terminate.Exception in DeviceControl closing");
		e.printStackTrace();
	 }	
}

/**
 * Calls toString on myManager and myDeviceControl, so it throws NullPointerException until both
 * have been set.
 */
public String  toString() {
	StringBuffer temp = new StringBuffer();
	temp.append("<JXFSService deviceName= ").append(deviceName).
	append("\nautoOpen= ").append((new Boolean(autoOpen)).toString()).
	append("\niniConfigFile= ").append(iniConfigFile).
	append("\nJxfsDeviceManager= ").append(myManager.toString()).
	append("\nJxfs Device Control= ").append(myDeviceControl.toString()).
	append("\nisOpened= ").append((new Boolean(isOpened)).toString()).
	append("\npreOpenTimeout= ").append((new Integer(preOpenTimeout)).toString()).
	append("\nwaitMsgTime= ").append((new Integer(waitMsgTime)).toString()).
	append("\nsyncTimeout= ").append((new Integer(syncTimeout)).toString()).
	append("/>");
	return temp.toString();
}
// Polls until the operation complete event has stored the result for the given id
protected int waitForID(int iD)
    {
       Integer i = new Integer(iD);
       long wait = 0;
       // Ends when the result appears, after about 750 sleeps of 80 ms, or on an interrupt, whose
       // flag is restored before breaking.
       while (!ids.containsKey(i) && wait < syncTimeout)
       {
          try
		    { 
		        // Adds to the elapsed time before sleeping. An interrupt ends the wait.
		        wait+=waitMsgTime;
		    Thread.sleep(waitMsgTime);
		    }
           catch (InterruptedException e){
               Thread.currentThread().interrupt();
               break;
           }
           if (trace) {
          			System.out.println("ids hash in waitForId");
				    Enumeration keys = ids.keys();
				    while (keys.hasMoreElements()) {
				    	Integer key = (Integer)keys.nextElement();
				    	Integer elem = (Integer)ids.get(key);
				    	System.out.println("key = " + key.toString() + " element =" + elem.toString());
				    	}
			     }     
       }
       int retVal;
	   if (ids.containsKey(i)) {
           retVal = ((Integer)ids.get(i)).intValue();
           ids.remove(i);
           }
       else retVal = 1016; 
       return retVal;
    }
/**
 * Returns true at once if the device is open. Otherwise it waits on sem, which only the auto-open
 * completion signals, and even then returns isOpened, so a failed auto-open yields false.
 */
public boolean waitOpen(long timeout) {
	if (!isOpened) {
		sem.waitOnAndResetSignal(timeout);
		if (sem.hasTimedOut()) {
				return false;
			}
		else if (isOpened) return true;
			else return false;
			
	}
	else return true;		
}
}
