package com.ibm.dse.services.mq;

import com.ibm.dse.base.Trace;

/**
 * Class MqDeadLetterQueueThread extends the java.lang.Thread class with an attribute
 * of type <code>MQConnection</code> to define the thread used to read
 * the dead letter queue of a MQ connection. 
 * 
*/
public class MqDeadLetterQueueThread extends Thread{
	// Indicate the associated connection to this thread.
	private MQConnection connection = null;
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	/**
	 * Only the (MQConnection, String) constructor sets connection, and run() dereferences it both
	 * in the loop and in the traces.
	 */
	public MqDeadLetterQueueThread(){
		super();
		
	}//end default constructor
	/**
	 * Extended constructor to handle connection for the thread.
	 * 
	 * @param conn	<code>MQConnection</code> indicating to what connection
	 *   pepares the thread
	 */
	public MqDeadLetterQueueThread(MQConnection conn, String mqThreadName) {
		super(mqThreadName);
		connection = conn;
	}//end contructor MQ thread with connection
	public MqDeadLetterQueueThread(Runnable target) {
		super(target);
	}
	public MqDeadLetterQueueThread(Runnable target, String name) {
		super(target, name);
	}
	public MqDeadLetterQueueThread(String name) {
		super(name);
	}
	public MqDeadLetterQueueThread(ThreadGroup group, Runnable target) {
		super(group, target);
	}
	public MqDeadLetterQueueThread(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}
	public MqDeadLetterQueueThread(ThreadGroup group, String name) {
		super(group, name);
	}
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}
 
 /**
  * This is the code that is run by this thread. We loop receiving from the
  * dead letter queue while the connection keeps the dead letter thread alive.
  *
  * <p><b>Exceptions:</b><ul>
  * <li>Errors trigger termination of the thread.
  * </ul>
 */

   public void run() {
	 //try to receive a message un the dead letter thread
		if(Trace.doTrace("#MQ",512,2)){
			Trace.trace("#MQ",512,2,connection.getName()
			  ,"Running DeadLetterQueue thread");
		}//endif
			
		try {
			// The flag is checked before every receive, so clearing it ends the loop only after
			// the current receive returns.
			while(connection.isDeadLetterThreadAlive){ 
				connection.receiveFromDeadLetterQueue();
			}//endwhile at receive from Q
		}//end try run      
		catch (Exception mqe){
		  	// Any exception ends the loop and the thread; there is no retry, and a new thread must
		  	// be started to read the dead letter queue again.
		  	mqe.printStackTrace();
			if(Trace.doTrace("#MQ",512,8)){
				Trace.trace("#MQ",512,8,connection.getName(),
				    "DeadLetterQueue thread exception: "  + mqe );
			}//endif
			 
			
		}//end catch
	}//end method run

} //end MqDeadLetterQueueThread
