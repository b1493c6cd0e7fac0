package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Vector;

/** 
 * This class has been implemented to wait for invocation responses from the server (ClientOperations on 
 * the server side invoked by the client application running on the client side). This class is 
 * instantiated on the client side.
 * @see java.lang.Thread
 */

public class CSReceiveProtocolThread extends Thread {

	//Private members
	private Integer _id = null; // the id of the data retrieved
	private CSClient _current_instance_CSClient = null;
	private Context _context = null;
	private ClientOperation  _clientOperation = null;
	private String _exceptionName = null;
	private String _sideIndicator = null;
	private Semaphore sem = null; // Semaphore to signal that the data has been retrieved
	private String status = "????";
public CSReceiveProtocolThread() { super(); }
/**
 * @param context com.ibm.dse.base.Context
 * @param id the id of the operation result
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public CSReceiveProtocolThread(Context context, Integer id, CSClient client)
{
	super(); 
	setCurrentInstanceCSClient(client);
	setId(id);
	setContext(context);
}
/**
 * @param s com.ibm.dse.base.Semaphore
 * @param cs com.ibm.dse.base.ClientOperation
 * @param id the id of the operation result
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public CSReceiveProtocolThread(Semaphore s, ClientOperation cs, Integer id, CSClient client) 
{
	super(); 
	setCurrentInstanceCSClient(client);
	setId(id);
	setClientOperation(cs);
	this.sem = s;
}
/**
 * @param s com.ibm.dse.base.Semaphore
 * @param context com.ibm.dse.base.Context
 * @param id the id of the operation result
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public CSReceiveProtocolThread(Semaphore s, Context context, Integer id, CSClient client)
{
	super(); 
	setCurrentInstanceCSClient(client);
	setId(id);
	setContext(context);
	this.sem = s;
}
/**
 * @param id the id of the operation result
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public CSReceiveProtocolThread(Integer id, CSClient client) 
{
	super(); 
	setCurrentInstanceCSClient(client);
	setId(id);
}
/**
 * @param target java.lang.Runnable
 */
public CSReceiveProtocolThread(Runnable target) 
{
	super(target);
}
/**
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(Runnable target, String name)
{
	super(target, name);
}
/**
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(String name) 
{
	super(name);
}
/**
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 */
public CSReceiveProtocolThread(ThreadGroup group, Runnable target) 
{
	super(group, target);
}
/**
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(ThreadGroup group, Runnable target, String name)
{
	super(group, target, name);
}
/**
 * @param group java.lang.ThreadGroup
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(ThreadGroup group, String name)
{
	super(group, name);
}
/**
 * @return com.ibm.dse.base.ClientOperation
 */
private ClientOperation getClientOperation()
{
	return _clientOperation;
}
/**
 * @return com.ibm.dse.base.Context
 */
private Context getContext()
{
	return _context;
}
/**
 * @return com.ibm.dse.clientserver.servlet.CSClient
 */
private CSClient getCurrentInstanceCSClient()
{
	return _current_instance_CSClient;
}
/**
 * @return java.lang.String
 */
public String getExceptionName() {
    return _exceptionName;
}
/**
 * @return java.lang.Integer
 */
public Integer getId_2() {
    return _id;
}
/**
 * @return java.lang.String
 */
public String getSideIndicator() {
    return _sideIndicator;
}
/**
 * Method which returns the status of the Thread.
 * @return String Return a String is the thread is running or not.
 */
protected String getStatus() {
    return status;
}
/**
 * Retrieves the operation result from the buffer and unformats its data.
 */
public void run() {

	// Retrieve the state of the received id
	CSClient cs = getCurrentInstanceCSClient();
	SendEventsBuffer sendEventsBuffer = cs.getSendEventsBuffer();
	Trace.trace(this.getClass().getName(),64,Settings.getTID(),
		"Information: Retrieving operation result from buffer...");

	Vector status = (Vector)sendEventsBuffer.get(this.getId_2());
	// Retrieve the data associated with the id
	String sid = (String)(status.elementAt(0));

	// If the operation was succesful retrieve the data information
	if (sid.compareTo("OK") == 0)
	{

		// retrieve the formated data type and the formated data sent by the server
		String dataType = (String)(status.elementAt(1));
		String data = (String)(status.elementAt(2));

		// unformat the data using the connect context
		try
		{
			// If the formated data type is null then no data has been retrieved from the server
			if (dataType.compareTo("null") != 0)
			{

				Trace.trace(this.getClass().getName(),64, Settings.getTID(),"Debug: Unformating data...");
				// If the corresponding ClientOperation is null then use directly the saved Context
				if (this.getClientOperation() == null)
				{
					((FormatElement)FormatElement.readObject(dataType)).unformat(data,this.getContext());
				}
				else if (((DSEOperation) this.getClientOperation()).isSelfDefinedOperation() == false )
				{
					((FormatElement)FormatElement.readObject(dataType)).unformat(data,this.getClientOperation().getContext());
				}
				else 
				{
					((FormatElement)getClientOperation().getFormat("csReplyFormat")).unformat(data,getClientOperation().getContext());
				}
				Trace.trace(this.getClass().getName(),64, Settings.getTID(),"Debug: Data unformatted");
			}
			else
			{
				Trace.trace(this.getClass().getName(),64, Settings.getTID(),"Debug: No data to unformat");
			}
		}
		catch(Exception e)
		{
			Trace.trace(this.getClass().getName(),64,Settings.getTID(),
				"Error: Error unformating data: " + e);
			this.setSideIndicator("3");
			this.setExceptionName(e.toString());
		}
	}
	else
	{
		this.setSideIndicator(sid);
		this.setExceptionName((String)(status.elementAt(1)));
	}

	Trace.trace(this.getClass().getName(),64,Settings.getTID(), "Information: Operation result retrieved");

	// The thread returning the operation has finished the work
	this.setStatus("stop");

	// signal that the data has been retrieved
	if (sem != null)
		sem.signalOn();
	// decrement the number of active sends
	synchronized (cs) {
		cs.activeSends--;
	}
}
/**
 * @param operation com.ibm.dse.base.ClientOperation
 */
private void setClientOperation(ClientOperation operation) 
{
	_clientOperation = operation;
}
/**
 * @param context com.ibm.dse.base.Context
 */
private void setContext(Context  context) 
{
	_context = context;
}
/**
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
private void setCurrentInstanceCSClient(CSClient client)
{
	_current_instance_CSClient = client;
}
/**
 * @param exceptionName java.lang.String
 */
private void setExceptionName(String exceptionName) {
    _exceptionName = exceptionName;
}
/**
 * @param id java.lang.Integer
 */
public void setId(Integer id) {
    _id = id;
}
/**
 * @param sideIndicator java.lang.String
 */
private void setSideIndicator(String sideIndicator) {
    _sideIndicator = sideIndicator;
}
/**
 * @param aStatus java.lang.String
 */
private void setStatus(String aStatus) {
    status = aStatus;
}
}
