/*
 * Abstract base for automaton actions that can also be used as an Operation. Subclasses supply
 * executeStep(); execute() runs it and signals "ok", or "error" if the step or that signalling
 * throws. Context calls forward to this action's context, while reply listeners, formats, services
 * and validation forward to the owning processor through getOperationProcessor(). Some context
 * forwarders check for a missing context and return null or do nothing; the rest call the context
 * directly.
 */
package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.OperationRepliedListener;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

/**
 * This is the DSEStep class.  Most of the Operation and Context methods are implemented
 *  by calling the corresponding method directly on the getOperationProcessor() and
 *  Context objects, respectively.
 */
public abstract class DSEStep 
extends DSEAction
implements Operation
{
/**
 * Held by the step itself, apart from the processor's own applicationId; nothing here copies one
 * to the other.
 */
private String applicationId;
private static void versionMarker() {}


public DataElement addElement(DataElement element)
throws DSEInvalidRequestException
{
	if (getContext() == null) return null;
	getContext().addElement(element);
	return element;
}


public void addOperationRepliedListener(OperationRepliedListener listener)
{
	getOperationProcessor().addOperationRepliedListener(listener);
}


public void chainTo(Context context)
throws DSEInvalidRequestException
{
	getContext().chainTo(context);
}


public void chainToContextNamed(String pathName)
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	getContext().chainToContextNamed(pathName);
}


/**
 * Unlike the processor's close, closing a step does not unchain its context.
 */
public void close()
{
}

/**
 * Runs executeStep() in an exception safe way. Both executeStep() and signalling of the
 *  'ok' event are enclosed in an exception handler, that upon encountering an exception,
 *  will signal the 'error' event.
 * 
 *  If the signalling of the 'error' event encounters an exception it will be trapped.
 */
public void execute ()
{
	try {
		// The handler catches Exception, so an Error thrown by executeStep or signalEvent is not
		// caught and neither event is signalled for it.
		executeStep();
		signalEvent ("ok");
	} catch (Exception exc) {
		if (Trace.doTrace("#AUTO", 256, 32))
			Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Error executing the step or signaling the ok event: " + exc.toString());
		try {
			signalEvent ("error");
		} catch (Exception exc2) {
			if (Trace.doTrace("#AUTO", 256, 32))
				Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot signal the error event: " + exc2.toString());
		}
	}
}
/**
 * Subclasses report failure by throwing; a normal return leads to the "ok" event.
 */
public abstract void executeStep() throws Exception;


public String getApplicationId()
{
	return applicationId;
}


/**
 * Returns null when there is no context, as getType does.
 */
public String getContextName()
{
	if (getContext() == null) return null;
	return getContext().getName();
}


public DataElement getElementAt(String pathName)
throws DSEObjectNotFoundException
{
	return getContext().getElementAt(pathName);
}


public Object getFormat(String formatName)
throws DSEInvalidArgumentException
{
	return getOperationProcessor().getFormat(formatName);
}


public Hashtable getFormats()
{
	return getOperationProcessor().getFormats();
}


public KeyedCollection getKeyedCollection()
{
	return getContext().getKeyedCollection();
}


/**
 * The owning processor must be a DSEOperationProcessor; any other processor makes this cast throw
 * ClassCastException.
 */
protected DSEOperationProcessor getOperationProcessor()
{
	return (DSEOperationProcessor)getProcessor();
}


public Context getParent()
{
	return getContext().getParent();
}


/**
 * The lookup goes through the processor, which asks its own context, so services come from the
 * processor's context rather than from this step's.
 */
public Service getService(String serviceName)
throws DSEObjectNotFoundException
{
	return getOperationProcessor().getService(serviceName);
}


public Service getServiceByType(String serviceType)
throws DSEObjectNotFoundException
{
	return getOperationProcessor().getServiceByType(serviceType);
}


public String getType()
{
	if (getContext() == null) return null;
	return getContext().getType();
}


public Object getValueAt(String pathName)
throws DSEObjectNotFoundException
{
	return getContext().getValueAt(pathName);
}


public boolean hasServices()
{
	return getContext().hasServices();
}


public boolean isChained()
{
	return getContext().isChained();
}


public void prune()
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	getContext().prune();
}


public DataElement removeAt(String pathName)
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	return getContext().removeAt(pathName);
}


public void removeOperationRepliedListener(OperationRepliedListener listener)
{
	getOperationProcessor().removeOperationRepliedListener(listener);
}


public void setApplicationId(String applicationId)
{
	this.applicationId = applicationId;
}


/**
 * With no context the new name is silently dropped; setKeyedCollection and setType behave the same
 * way.
 */
public void setContextName(String newName)
{
	if (getContext() == null) return;
	getContext().setName(newName);
}


public void setKeyedCollection(KeyedCollection ktb)
{
	if (getContext() == null) return;
	getContext().setKeyedCollection(ktb);
}


public void setType(String newType)
{
	if (getContext() == null) return;
	getContext().setType(newType);
}


public void setValueAt(String pathName, Object value)
throws DSEObjectNotFoundException, DSEInvalidArgumentException
{
	getContext().setValueAt(pathName, value);
}


public void unchain()
throws DSEInvalidRequestException, DSEObjectNotFoundException
{
	if (getContext() == null) return;
	getContext().unchain();
}


public String[] xValidate()
{
	return getOperationProcessor().xValidate();
}
}
