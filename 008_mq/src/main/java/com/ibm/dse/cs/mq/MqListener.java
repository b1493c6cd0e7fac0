package com.ibm.dse.cs.mq;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.GenericPool;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class MqListener extends Service implements Runnable {
	private boolean server = false;

	private int TimeBetweenRetries = 2000;

	public String QMgrName;
	public String SendToQMgr = null;
	public String SendToQName;
	public String ReceiveToQName;
	public int SendToQOpenOptions;
	public int ReceiveToQOpenOptions;
	public int GetMessageOptions;
	private String hostName;
	private String channel;
	public int port = 1414;
	public MQQueue gQueue;
	public MQQueue pQueue;
	public MQQueueManager SendQMgr;
	public MQQueueManager ReceiveQMgr;

    MQGetMessageOptions gmo;
    private boolean closedIssued;
	private static String DSEUSER = "dseUser";

	// This hashtable holds tha assosiation between the queuenames in the
	// MQMessage and the open queues to accelerate the sending of messages.
	private Hashtable SendQueues = new Hashtable();
	private Thread listenThread;
	private volatile boolean ThreadIsAlive = true;

	// set while the retry loop is running, so nested calls do not start another one
	private boolean retryingConnection = false;

	public int EstablishConnectionRetries = 0;

	// this counter is used to know the number of retries carried out.
	protected int EstablishConnectionCounter;

	// this flag checks if the connection has been established
	private boolean connectionEstablished = false;

    // this variable is used to control how much time the MQManagers spend
	// inside gQueue.get(...). Time is specified in milliseconds
    public int waitInterval=-1;
    
    public String userId;
    
    public String poolToUse;
    
	public MqListener() {
		super();
	}


	/**
	 * @param aName
	 *            java.lang.String
	 * @exception IOException
	 */
	public MqListener(String aName) throws IOException {
		super(aName);
	}


	/**
	 * Method to close all open resources
	 * @throws MQException
	 */
	public void closeConnection() throws MQException {
		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(), "Closing queues");

		ThreadIsAlive = false;
		closedIssued=true;
		MQQueue auxQueue = null;
		MQMessage closeMessage = new MQMessage();
		closeMessage.userId=DSEUSER;
		MQQueue closeQueue = ReceiveQMgr.accessQueue(ReceiveToQName,1040);
		MQPutMessageOptions pmo=new MQPutMessageOptions();
		pmo.options=1088;
		closeQueue.put(closeMessage,pmo);
		closeQueue.close();
		if (pQueue!=null){
			pQueue.close();
		}
		
		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(), "SendQueue closed");

		if (gQueue!=null){
			gQueue.close();
		}
		
		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(), "ReceiveQueue closed");

		Enumeration queues = SendQueues.elements();
		while (queues.hasMoreElements()) {
			auxQueue = (MQQueue)queues.nextElement();
			auxQueue.close();
		}
	}

    /**
     * 	
	 *  this method stablish the connection for the first time and when the
	 * error ConnectionBroken is returned by the MQManagers
	 * 
	 */

	public void establishConnection() {

		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"Establishing connections");
		
			try {
				this.connectionEstablished = false;
				gQueue = ReceiveQMgr.accessQueue(ReceiveToQName,ReceiveToQOpenOptions);
				pQueue = SendQMgr.accessQueue(SendToQName,SendToQOpenOptions);
				gmo = new MQGetMessageOptions(); 
                gmo.options = GetMessageOptions; 
                gmo.waitInterval=this.waitInterval;
				this.connectionEstablished=true;
			}			 
			catch (MQException mqee) {

				if (Trace.doTrace(CSConstants.COMPID, 512, 8))
					Trace.trace(CSConstants.COMPID, 512, 8, "MqListener"," An MQ error occured: CC: "+ mqee.completionCode + "Reason Code: " + mqee.reasonCode);
				// reason codes that indicate the connection to the queue manager is no longer usable
				if ( mqee.reasonCode==2019
						|| mqee.reasonCode==2018
						|| mqee.reasonCode==2009
						|| mqee.reasonCode==2161){
					try{
						this.pQueue.close();
						this.gQueue.close();
					}catch(MQException e){
						// Closing the queues because connection had been broken.
					}
				} 
				// We need to exit the concurrent process if we exceeded the retries entry.
				this.testIfConnectionEstablished();					
			}	
	}

	/**
	 * @return int
	 */
	public int getEstablishConnectionCounter() {

		return EstablishConnectionCounter;

	}

	/**
	 * @return int
	 */
	public int getEstablishConnectionRetries() {

		return EstablishConnectionRetries;

	}


	/**
	 * @return int
	 */
	public int getTimeBetweenRetries() {

		return TimeBetweenRetries;

	}


	protected void initializeCounter() {

		EstablishConnectionCounter = EstablishConnectionRetries;

	}


	/**
	 * Method to initialize all parameters to the values extracted from the XML
	 * file.
	 * 
	 * @param aTag
	 *            com.ibm.dse.base.Tag
	 * @return this service
	 * @exception IOException
	 * @exception DSEInvalidArgumentException
	 *                if the connection to the queues could not be established
	 * @exception DSEException
	 */
	public Object initializeFrom(Tag aTag) throws IOException, DSEInvalidArgumentException,DSEException {

		// Enumeration used to get all the atribute's fields
		Enumeration attributes = aTag.getAttrList().elements();

		// Initialize the variable no included in the XML file

		initializeValues();

		while (attributes.hasMoreElements()) 
		{
			TagAttribute attribute = (TagAttribute) attributes.nextElement();
			if (attribute.getName().equals("id")) {
				this.setName((String) attribute.getValue());
			} else if (attribute.getName().equals("waitInterval")) {
                this.waitInterval =Integer.parseInt((String)attribute.getValue());
                this.closedIssued=true;
			} else if (attribute.getName().equals("timeBetweenRetries")) {
				this.setTimeBetweenRetries(Integer.parseInt((String) attribute.getValue()));
			} else if (attribute.getName().equals("serverOrClient")) {
				if (attribute.getValue().equals("server"))
					// Working in server operation mode
					server = true;
				else
					// Working in client operation mode
					server = false;
			} else if (attribute.getName().equals("QMgrName"))
				this.QMgrName = (String) attribute.getValue();
			else if (attribute.getName().equals("sendToQ"))
				this.SendToQName = (String) attribute.getValue();
			else if (attribute.getName().equals("receiveToQ"))
				this.ReceiveToQName = (String) attribute.getValue();
			else if (attribute.getName().equals("establishConnectionRetries"))
				this.setEstablishConnectionRetries(Integer.parseInt((String) attribute.getValue()));
			else if (attribute.getName().equals("getMessageOptions"))
				this.GetMessageOptions = Integer.parseInt((String) attribute.getValue());
			else if (attribute.getName().equals("sendToQOpenOptions"))
				this.SendToQOpenOptions = Integer.parseInt((String) attribute.getValue());
			else if (attribute.getName().equals("receiveToQOpenOptions"))
				this.ReceiveToQOpenOptions = Integer.parseInt((String)attribute.getValue())|0x2000;
			else if (attribute.getName().equals("hostName"))
				this.hostName =  (String)attribute.getValue();
			else if (attribute.getName().equals("channel"))
				this.channel =  (String)attribute.getValue();
			else if (attribute.getName().equals("port"))
				this.port =   Integer.valueOf( (String)attribute.getValue()).intValue();
			else if (attribute.getName().equals("userId"))
				this.userId =   (String)attribute.getValue();
			else if (attribute.getName().equals("SendToQMgr"))
				this.SendToQMgr =   (String)attribute.getValue();
			else if (attribute.getName().equals("GenericPoolToUse"))
				this.poolToUse =   (String)attribute.getValue();

		}
		// initialize the queue manager(s) and queues
		this.initializeCounter();
		this.initInstance();
		if(!this.connectionEstablished){
			throw new DSEInvalidArgumentException("DSEException.critical","","Problems instanciating MqListener service");
		}
		this.initiateMQServer();
		return this;
	}

	private void initializeValues() {
		//initialise the ones that are not included in the XML file
		server =true;
		SendToQOpenOptions=16;
		ReceiveToQOpenOptions=8193;
		GetMessageOptions=73729;
		closedIssued=false;
		this.setTimeBetweenRetries(-1);
		this.initializeCounter();
		this.userId=null;
		this.poolToUse=CSConstants.GENERICPOOL;
		
	}
	
	private void releasePrevious() {
		if (SendQueues != null) {
			Enumeration queues = SendQueues.elements();
			while (queues.hasMoreElements()) {
				try {
					((MQQueue)queues.nextElement()).close();
				} catch (MQException e) {
					// the queue may already be unusable
				}
			}
		}
		try {
			if (ReceiveQMgr != null) ReceiveQMgr.disconnect();
		} catch (MQException e) {
			// the manager may already be disconnected
		}
		try {
			if (SendQMgr != null) SendQMgr.disconnect();
		} catch (MQException e) {
			// the manager may already be disconnected
		}
	}

	/**
	 * method to run the MQSeries Listener in another thread
     * 
	 */
	public void initiateMQServer() {
		this.listenThread = new Thread(this);
		this.listenThread.start();
	}
	



   /*
    * This method is used at the beginning to initialise the queuemanagers and the queues. It is called also when the
    connections has been broken and is necessary re stablish
    */
	public void initInstance() {
		try{
			this.closedIssued=false;
			this.releasePrevious();
			SendQueues = new Hashtable();
			if (!server) {
				MQEnvironment.hostname =this.hostName;
				MQEnvironment.channel = this.channel;
				MQEnvironment.port = this.port;
				if (Trace.doTrace(CSConstants.COMPID, 512, 2))
					Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"MQSeries working as client.Environment parameters initialized.");
		   }

			if (Trace.doTrace(CSConstants.COMPID, 512, 2))
				Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
				"MQSeries working, instanciating Managers");
	
			// QmgrName can never be null this parameter is necessary 
			this.ReceiveQMgr = new MQQueueManager(QMgrName);
			if (SendToQMgr==null){
				SendToQMgr=this.QMgrName;
			}
			this.SendQMgr = new MQQueueManager(this.SendToQMgr);
			this.establishConnection();
		}catch (MQException ex){
			if (Trace.doTrace(CSConstants.COMPID, 512, 8))
				Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),"An MQ error occured when instanciating MQmanagers: CC: "+ ex.completionCode + "Reason Code: " + ex.reasonCode);
		}catch(Exception e){
			if (Trace.doTrace(CSConstants.COMPID, 512, 8))
				Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),"An error occurred initializing MQListener"+e);
		}
	}

	/**
	 * @param aMessage java.Object  
	 * @return boolean
	 */
	public boolean isCloseMessage(Object aMessage) {

		//  compares the message with the close message
		if(((MQMessage)aMessage).userId.trim().equals(DSEUSER))
			return true;
		else
			return false;

	}

	/**
	 * run method, this is called automatically by the initiateMQServer method.
	 * This method contains a loop that listen to connections in the ReceiveQMgr
	 * manager.
	 */
	public void run() {     
		MQMessage inputMessage = null;
		String inputString = " ";
		String auxQueueName;
		String auxManagerName="";
		MqChannelDriver driver= null;
		Hashtable drivers=new Hashtable();
		try {
			this.testIfConnectionEstablished();
	        GenericPool genericPool = null;
			while (ThreadIsAlive) {
				try {
					driver= null;
					inputMessage = new MQMessage();
					gQueue.get(inputMessage, this.gmo);
					if (Trace.doTrace(CSConstants.COMPID, 512, 2))
						Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
						"getting a new MQ message from the Queue");
				} catch (MQException ex) {
					int receiveReturnCode=ex.reasonCode;
					int completionCode=ex.completionCode;
					// 2033: no message arrived within the wait interval
					if (receiveReturnCode==2033){
						continue;
					}
					if (Trace.doTrace(CSConstants.COMPID, 512, 8))
						Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),			  
								"Exception on receive method:" + ex.toString() + "\n Return Code:"+ receiveReturnCode);
					// 2080: the message did not fit in the buffer, read it again with the full length
					if (receiveReturnCode==2080){
						try{
							if (Trace.doTrace(CSConstants.COMPID, 512, 2))
								Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),"resizing the MQMessage to get the message");
							inputMessage.resizeBuffer(inputMessage.getTotalMessageLength());
							gQueue.get(inputMessage, this.gmo);
						}catch(IOException e){
							if (Trace.doTrace(CSConstants.COMPID, 512, 8))
								Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),"Problems resizing the MQMessage,I/O exception:"+e);
							continue;
						}catch(MQException e){
							if (Trace.doTrace(CSConstants.COMPID, 512, 2))
								Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),"reestablishing the connetion with the queues");
							this.establishConnection();
							continue;
						}
					}else{
						if (receiveReturnCode==2019
								|| receiveReturnCode==2009
								|| receiveReturnCode==2161){
							if (Trace.doTrace(CSConstants.COMPID, 512, 2))
								Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),"reestablishing the connetion with the queues");
							this.establishConnection();
						}
						// in any other MQException continue the  loop
						continue;
					}
				}
				if (! isCloseMessage(inputMessage)){
					auxQueueName=inputMessage.replyToQueueName.trim();
					auxManagerName=inputMessage.replyToQueueManagerName.trim();
				}else{
					if (Trace.doTrace(CSConstants.COMPID, 512, 2))
						Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),"finishing the MQListener Service ");
					continue;
				}
				MQQueue auxQueue;
				// The following if  searches for the queue name defined in the MQMessage, otherwise it will take the queue external in the environment file
				if (auxQueueName==null || auxQueueName.length()==0 || auxQueueName.equals(this.SendToQName)) {
					// use the default queue
					auxQueue=pQueue;
				} else {
					try {
						// Searching for the queue in the hashTable
						if (auxManagerName==null || auxManagerName.length()==0 || auxManagerName.equals(this.QMgrName)){
							if (SendQueues.containsKey(auxQueueName+"_"+this.SendToQMgr)) {
								auxQueue = (MQQueue) SendQueues.get(auxQueueName+"_"+this.SendToQMgr);
							} else {
								auxQueue = SendQMgr.accessQueue(auxQueueName,SendToQOpenOptions );
								SendQueues.put(auxQueueName+"_"+this.SendToQMgr, auxQueue);
							}
						}else {
							if (SendQueues.containsKey(auxQueueName+"_"+auxManagerName)) {
								auxQueue = (MQQueue) SendQueues.get(auxQueueName+"_"+auxManagerName);
							} else {
								auxQueue = SendQMgr.accessQueue(auxQueueName,SendToQOpenOptions,auxManagerName,"","" );
								SendQueues.put(auxQueueName+"_"+auxManagerName, auxQueue);
							}
						}
					} catch (MQException e) {
						// In case of error take the external queue
						if (Trace.doTrace(CSConstants.COMPID, 512, 8))
							Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),
							"Exception accessing to the defined queue to send  in the MQMessage:"
							+ e.toString()+ "\n Return Code:"+ e.reasonCode + " ,getting the queue by default externalized in the xml file");
						auxQueue = pQueue;
					}
				}          
				// the pool is looked up once the context tree holding it has been read
				if (genericPool == null)
					genericPool = (GenericPool) (Object) Context.getRoot().getService(poolToUse);
				// wait until a free driver is obtained from the pool
				while (driver==null){
					driver=(MqChannelDriver)genericPool.getPoolable();
				}
				// set the pool to use
				driver.setPoolToUse( poolToUse);
				// hand the message to the driver and wake it up
				driver.createChannelContext(inputMessage, auxQueue, driver);
				driver.getSemaphore().signalOn();
				
			}
		}  catch (DSEObjectNotFoundException e) {
			// the pool service could not be found in the context
			if (Trace.doTrace(CSConstants.COMPID, 512, 8))
				Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),"Problems getting the GenericPool service from the context, finishing the MQService");
		}
	}

	/**
	 * @param EstablishConnectionCounter
	 *            int
	 */
	public void setEstablishConnectionCounter( int EstablishConnectionCounter) {
		
		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"setEstablishConnectionCounter: "+EstablishConnectionCounter );
		this.EstablishConnectionCounter = EstablishConnectionCounter;

	}

	/**
	 * @param EstablishConnectionRetries
	 *            int
	 */
	public void setEstablishConnectionRetries(int EstablishConnectionRetries) {
		
		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"setEstablishConnectionRetries: "+EstablishConnectionRetries);
		this.EstablishConnectionRetries = EstablishConnectionRetries;

	}


	/**
	 * @param TimeBetweenRetries
	 *            int, in seconds
	 */
	public void setTimeBetweenRetries(int TimeBetweenRetries){
		
		if(TimeBetweenRetries<0){
			// if parameter not defined in xml use 0
			this.TimeBetweenRetries = 0;
		}else{
			this.TimeBetweenRetries= TimeBetweenRetries*1000;
		}

	}

	/**
	 * Closes the queues if needed, disconnects the queue managers and terminates the service.
	 */
	public void terminate() {
		if (Trace.doTrace(CSConstants.COMPID, 512, 2))
			Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"closing connections");
		// Disconnect the MQ managers
		try {
			if(!this.closedIssued)this.closeConnection();
		} catch (MQException e) {
			if (Trace.doTrace(CSConstants.COMPID, 512, 8))
				Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),
					"Exception closing queues: " + e.toString());
		}
		try {
			ReceiveQMgr.disconnect();
			SendQMgr.disconnect();
			if (Trace.doTrace(CSConstants.COMPID, 512, 2))
				Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"Managers disconnected");
			SendQueues = null;
		} catch (MQException e) {
			if (Trace.doTrace(CSConstants.COMPID, 512, 8))
				Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),
					"Exception in disconnect queuemanagers: " + e.toString());
		}
		try {
			super.terminate();
		} catch (DSEException dsee) {
			if (Trace.doTrace(CSConstants.COMPID, 512, 8))
				Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),"exception in super.terminate: "+ dsee.toString());
		}
	}

	/**
	 * Method to test if the connection of the MQManagers has been established
	 */

	private void testIfConnectionEstablished() {
		
		if (this.retryingConnection) return;
		this.retryingConnection = true;
		
		boolean terminate=false;
		
		while(!this.connectionEstablished&&!terminate){
			if (Trace.doTrace(CSConstants.COMPID, 512, 2))
				Trace.trace(CSConstants.COMPID, 512, 2, this.getName(),
					"sleeping "+this.getTimeBetweenRetries()+"waiting for solving the problems with MQ");
			/* Retry while the counter allows it; once the retries are exhausted
			 * the service is terminated.
			 */
			if(this.getEstablishConnectionCounter()>0){
				this.setEstablishConnectionCounter(this.getEstablishConnectionCounter()-1);
				this.initInstance();
			}else{
				if (Trace.doTrace(CSConstants.COMPID, 512, 8))
					Trace.trace(CSConstants.COMPID, 512, 8, this.getName(),
						 "Retries to establish connection finished, terminating MQListener");
				this.closedIssued=true;
				this.ThreadIsAlive=false;
				terminate();
				terminate=true;
			}
			try{
				this.listenThread.sleep(this.getTimeBetweenRetries());
			}  catch  (Exception e) {   // the thread was interrupted, no problem just ignore
					}
		}
        
		// reset the counter for the next time the connection is lost
		this.retryingConnection = false;
		this.initializeCounter();
	}

	/**
	 * Returns a description of this service's configuration.
	 * @return java.lang.String
	 */
	
	public String toString() {
		StringBuffer s = new StringBuffer("<MQListener ");
		s.append("QMgrName=" + JavaExtensions.doubleQuote(this.QMgrName) + " ");
		s.append("sendToQ=" + JavaExtensions.doubleQuote(this.SendToQName) + " ");
		s.append("receiveToQ=" + JavaExtensions.doubleQuote(this.ReceiveToQName)+ " ");
		if (server == true) {
			s.append("serverOrClient=\"server\" ");
		} else {
			s.append("ServerOrClient=\"client\" ");
			s.append("host=" + JavaExtensions.doubleQuote(this.hostName) + " ");
			s.append("channel=" + JavaExtensions.doubleQuote(this.channel)	+ " ");
			s.append("port=" + JavaExtensions.doubleQuote((new Integer(this.port)).toString())	+ " ");
		}
		if (this.channel != null)
			s.append(" channelQ=" + this.channel + " ");
		s.append("sendToQOpenOptions="+ JavaExtensions.doubleQuote((new Integer(this.SendToQOpenOptions)).toString()) + " ");
		s
				.append("receiveToQOpenOptions="
						+ JavaExtensions.doubleQuote((new Integer(this.ReceiveToQOpenOptions)).toString())
						+ " ");
		s.append("getMessageOptions="
				+ JavaExtensions.doubleQuote((new Integer(this.GetMessageOptions)).toString())
				+ " ");
		s.append("/>");
		return s.toString(); 
	}


	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
}
