/*
 * Performs one request and reply exchange with the host. execute formats the context into a send
 * buffer, sends it through the "host" session service and blocks on a semaphore. dispatchEvent is
 * registered as a handler only while execute runs, and it signals that semaphore when a message or
 * a negative response arrives. For a message, it first unformats the received data into the
 * context and then notifies the message listeners. Each execute creates a new semaphore and shares
 * it with dispatchEvent through the hostSemaphore field.
 */
package com.ibm.dse.samples.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.services.comms.Lu0SnaSession;
import com.ibm.dse.services.comms.Lu0SnaSessionService;

public class Lu0SampleClass extends com.ibm.dse.base.DSEOperation implements com.ibm.dse.base.Handler
{
	private Semaphore hostSemaphore = null;
	/**
	 * Head of the listener chain built by the multicaster; null means no listener is registered.
	 */
	protected transient Lu0SampleMessageListener aLu0SampleMessageListener = null;

public
	Lu0SampleClass(){
        super();
}

public
	Lu0SampleClass(String argObjectId) throws java.io.IOException
{
	super(argObjectId);
}

public
	Lu0SampleClass(String argObjectId, Context context) throws java.io.IOException, DSEInvalidRequestException
{
	super(argObjectId, context);
}

public
	Lu0SampleClass(String argObjectId, String contextId) throws java.io.IOException, DSEInvalidRequestException, DSEObjectNotFoundException
{
	super(argObjectId, contextId);
}

public
	void addLu0SampleMessageListener(Lu0SampleMessageListener l)
{
	aLu0SampleMessageListener = Lu0SampleMessageEventMulticaster.add(aLu0SampleMessageListener, l);
}

/**
 * Returns null once a message has been unformatted and announced, and this in every other case.
 * That includes the case where unformatting throws: the exception is only printed and the
 * semaphore is not signalled, so unless another event signals it, execute waits until its timeout.
 */
public
	Handler dispatchEvent(DSEEventObject evt)
{
	Lu0SnaSession instance = (Lu0SnaSession) evt.getSource();

	/* Regular events */
	if ((evt.getName()).equals("message"))
	{
		try
		{
			String hostReceiveBuffer = instance.messageReceived().getData();
			((FormatElement) this.getHostReceiveFormat()).unformat(hostReceiveBuffer, this.getContext());

			this.getHostSemaphore().signalOn();
			this.fireMessage(new Lu0SampleMessageEvent(this));
			return null;
		} catch(Throwable e) {
            handleException(e);
        }
	}

	if ((evt.getName()).equals("negativeResponse"))
	{
		 this.getHostSemaphore().signalOn();
		 return this;
	}

	return this;
}

/**
 * The handler is registered before send so that an early reply is still seen. Two signals are
 * expected, and each wait allows up to 60 seconds. The handler is removed even when a timeout throws.
 */
public
	void execute() throws Exception
{
	Lu0SnaSessionService instance = (Lu0SnaSessionService) this.getService("host");
	// Formatting happens before the handler is added, so a format failure leaves no handler
	// registered.
	String hostSendBuffer = ((FormatElement) this.getHostSendFormat()).format(this.getContext());

	instance.addHandler(this, "allEvents");
	try {

	// A new semaphore for each call means a signal left on the previous one by an earlier exchange
	// does not count here.
	this.setHostSemaphore(new Semaphore());
	instance.send(hostSendBuffer);

	this.getHostSemaphore().waitOn(60000L);

	if (this.getHostSemaphore().hasTimedOut())
		throw new DSEException(DSEException.critical,"000000000000","TimeOut");

	this.getHostSemaphore().waitOn(60000L);

	if (this.getHostSemaphore().hasTimedOut())
		throw new DSEException(DSEException.critical,"000000000000","TimeOut");

	} finally {
	instance.removeHandler(this, "allEvents");
	}
}

/**
 * Does nothing when there are no listeners. With several, the multicaster calls each one in the
 * order they were added.
 */
protected
	void fireMessage(Lu0SampleMessageEvent evt)
{
	if (aLu0SampleMessageListener == null)
		return;

	aLu0SampleMessageListener.message(evt);
}

public
	Semaphore getHostSemaphore()
{
	return this.hostSemaphore;
}

/**
 * The Handler callbacks other than dispatchEvent are empty, so only dispatchEvent reacts to
 * events.
 */
public
	void handleEvent(String eventName, String handlerName, Context context)
		throws DSEInvalidArgumentException { }

public
	void handleEvent(String eventName, String handlerName, Context context, String attachedData)
		throws DSEInvalidArgumentException { }

/**
 * Only prints the stack trace to standard output; nothing is passed on to the applet.
 */
private
	void handleException(Throwable exception){

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace( System.out );

}

public
	void removeLu0SampleMessageListener(Lu0SampleMessageListener l)
{
	aLu0SampleMessageListener = Lu0SampleMessageEventMulticaster.remove(aLu0SampleMessageListener, l);
}

public
	void setHostSemaphore(Semaphore value)
{
	this.hostSemaphore = value;
}

public
	void stopHandlingEvent(String eventName, String handlerName, Context context)
		throws DSEInvalidArgumentException, DSEHandlerNotFoundException { }

public
	void stopHandlingEvent(String eventName, String handlerName, Context context, String attachedData)
		throws DSEInvalidArgumentException, DSEHandlerNotFoundException { }

}
