package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.base.OperationRepliedListener;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Trace;
import com.ibm.dse.desktop.NavigationController;
import com.ibm.dse.gui.CoordinatedPanel;

/**
 * This is a DSEAction that reads an Operation from the DSE repository and calls its
 *  execute() method.
 * 
 *  If the Operation has no context, it is given either the context selected by
 *  linkContextTo or this action's context. If it already has a context, that context
 *  is chained to the context selected by linkContextTo, if one is given.
 * 
 *  After the execute method of the Operation returns the action uses a semaphore to block
 *  further execution of the action until the Operation returns an OperationRepliedEvent
 *  by invoking the handleOperationRepliedEvent method on this object.
 *  Parameters
 * 
 *  operationName - the name of the operation to read from the repository.
 * 
 *  linkContextTo - "activeView" or "parentActiveView" selects the context of that view;
 *  any other value selects the processor's context.
 * 
 *  outputMapFmt - when present, the output data is mapped to the Processor's context.
 *  This parameter is optional.
 * 
 *  inputMapFmt - when present, the input data is mapped from this action's context to
 *  the Operation's context. This parameter is optional.
 * 
 *  refreshActiveView - a boolean flag to identify if active view should be
 *  refreshed following the operation.
 */
public class ExecuteOperationAct 
extends DSEAction
implements OperationRepliedListener
{
/**
 * Released by handleOperationRepliedEvent(). execute() waits on it after starting the operation,
 * so the calling thread waits until a reply arrives.
 */
protected Semaphore operationRepliedSemaphore = new Semaphore();
public ExecuteOperationAct() {
	super();
}
public ExecuteOperationAct(String objectName) {
	super(objectName);
}
public ExecuteOperationAct(String objectName, String objectType) {
	super(objectName, objectType);
}
public ExecuteOperationAct(boolean isSystemTable) {
	super(isSystemTable);
}
private static void versionMarker() {}


/**
 * Returns false when the operation already had a context and true otherwise, including when
 * assigning it failed. A DSEInvalidRequestException is traced and not rethrown.
 */
public boolean chainOrAssignContext(Operation theAppToExecute, Context context, String contextLink)
{
	boolean contextNotAssigned = true;
	Context link = null;

	try {
		if (theAppToExecute.getContext() != null) {
			contextNotAssigned = false;
			if (contextLink != null) {
				link = determineContextToLinkTo(contextLink);
				theAppToExecute.getContext().chainTo(link);
			}
		} else if (contextLink != null) {
			link = determineContextToLinkTo(contextLink);
			// With a link, the linked context replaces this action's context rather than being
			// chained to it.
			theAppToExecute.setContext(link);
		} else theAppToExecute.setContext(context);
	} catch (DSEInvalidRequestException invalidReq) {
		if (Trace.doTrace("#AUTO", 256, 32)) {
			Trace.trace("#AUTO",
				256, 32,
				Settings.getTID(),
				"Problem assigning or chaining the action for: " + theAppToExecute);
		}
	}
	return contextNotAssigned;
}


/**
 * Starts from the processor's context. Only "activeView" and "parentActiveView" switch to a view's
 * context, and only when that view instance is found. The notifier is looked up in this action's
 * context; if it is missing, the failure is traced and the processor's context is returned.
 */
protected Context determineContextToLinkTo (String contextLink)
{
	NavigationController theApp = null;
	CoordinatedPanel cp = null;
	String activeViewPath = null;
	Context context = getProcessor().getContext();

	if (contextLink != null) {
		try {
			theApp = (NavigationController)getContext().getNotifierByType("NavController");
			activeViewPath = theApp.getActiveView();
			if (contextLink.equals("activeView")) {
				cp = theApp.getViewInstance(activeViewPath);
			}
			if (contextLink.equals("parentActiveView")) {
				cp = theApp.getViewInstance(theApp.getParent(activeViewPath));
			}
			if (cp != null) {
				context = cp.getContext();
			}
		} catch (DSEObjectNotFoundException nse) {
			if (Trace.doTrace("#AUTO", 256, 32))
				Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot get NaviagtionController from " + this + "'s context.");
		}
	}
	
	return context;
}


public void execute() throws com.ibm.dse.automaton.DSEProcessorException
{
	boolean contextOnProcessor = true;
	String contextLink = null;
	Context context = null;
	Context outputContext = null;
	Context processorContext = null;
	boolean keepRunning = true;

	try {
		Operation theAppToExecute =
			(Operation)DSEOperation.readObject(
				(String)getParms().get("operationName"));
		context = getContext();
		if (getParms().get("linkContextTo") != null) {
			contextLink = (String)getParms().get("linkContextTo");
		}
		// The return value decides whether the operation is closed. Input mapping reads the operation's context directly.
		contextOnProcessor = chainOrAssignContext(theAppToExecute, context, contextLink);

		if (getParms().get("inputMapFmt") != null)
			mapTheInput(context, theAppToExecute.getContext());
		// This must precede execute(). A reply fired during execute() would otherwise reach no
		// listener, and waitOn() would never be released.
		theAppToExecute.addOperationRepliedListener(this);
		theAppToExecute.execute();
		operationRepliedSemaphore.waitOn();
		processorContext = getProcessor().getContext();
		outputContext = theAppToExecute.getContext();

		if (getParms().get("outputMapFmt") != null)
			mapTheOutput(outputContext, processorContext);
		if (contextOnProcessor == false) theAppToExecute.close();

		if (getParms().get("refreshActiveView") != null) {
			// Only "true", ignoring case, enables the refresh. For example, "yes" or "1" reads as
			// false.
			keepRunning = new Boolean((String)getParms().get("refreshActiveView")).booleanValue();
			if (keepRunning) {
				refreshActiveView();
			}
		}
		signalEvent("ok");
	} catch (Exception exc) {
		try {
			signalEvent("error");
		} catch (DSEInvalidArgumentException iae) {
			if (Trace.doTrace("#AUTO", 256, 32))
				Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot fire DSEEvent: error");
		}
		if (Trace.doTrace("#AUTO", 256, 32))
			Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot execute: " + this);
	}
}


/**
 * Returns the definition tag of the operation named by the operationName parameter, or null when
 * the action names no operation.
 */
protected Tag getOperationTag() throws java.io.IOException
{
	String operationName = (String)getParms().get("operationName");
	if (operationName == null)
		return null;
	return DSEOperation.getExternalizer().getTagInputStream().tagWithId(operationName);
}


/**
 * Any reply releases the waiting execute(). The event's contents are not inspected.
 */
public void handleOperationRepliedEvent (OperationRepliedEvent repliedListener)
{
	operationRepliedSemaphore.signalOn();
}


public void refreshActiveView ()
{
	NavigationController theApp = null;
	String activeViewPath = null;

	try {
		theApp = (NavigationController)getContext().getNotifierByType("NavController");
		activeViewPath = theApp.getActiveView();
		theApp.refreshActiveView();
	} catch (DSEObjectNotFoundException nse) {
		if (Trace.doTrace("#AUTO", 256, 32))
			Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot get NaviagtionController from " + this + "'s context.");
	}
}
}
