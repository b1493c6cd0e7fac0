package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.Processor;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

/**
 * This is a DSEAction that runs another processor as a subflow and then signals the
 *  event named after the subflow's final state.
 * 
 *  Parameters
 * 
 *  inputMapFmt - when present, the input data is mapped from the Processor's context
 *  to the subflow's context. This parameter is optional.
 * 
 *  outputMapFmt - when present, the output data is mapped from the subflow's context
 *  to the Processor's context. This parameter is optional.
 * 
 *  processor - Specifies the processor to be run as a subflow of the currently active
 *  state in the composite automaton.
 */
public class ExecuteSubflowAct 
extends DSEAction
{
public ExecuteSubflowAct() {
	super();
}
public ExecuteSubflowAct(String objectName) {
	super(objectName);
}
public ExecuteSubflowAct(String objectName, String objectType) {
	super(objectName, objectType);
}
public ExecuteSubflowAct(boolean isSystemTable) {
	super(isSystemTable);
}
private static void versionMarker() {}


/**
 * After execute() returns, the event signalled is the type id of the subflow's current state, for
 * example its final state. Any exception signals "error" instead.
 */
public void execute()
{
	Processor theAppToExecute = null;
	Context processorContext = null;

	try {
		theAppToExecute =
			(Processor)DSEProcessor.readObject(
				(String)getParms().get("processor"));
		processorContext = getProcessor().getContext();
		// The subflow must already have its own context, which is chained to this action's
		// context. Input and output mapping use the processor's context instead.
		theAppToExecute.getContext().chainTo(getContext());

		if (getParms().get("inputMapFmt") != null)
			mapTheInput(processorContext, theAppToExecute.getContext());

		theAppToExecute.execute();

		if (getParms().get("outputMapFmt") != null)
			mapTheOutput(theAppToExecute.getContext(), processorContext);
		signalEvent(theAppToExecute.getCurrentState().getTypeIdInfo());
		// close() runs only after the outcome event is signalled. If anything throws, the
		// subflow is closed in the exception handler.
		theAppToExecute.close();
	} catch (Exception exc) {
		if (theAppToExecute != null) {
			try {
				theAppToExecute.close();
			} catch (Exception closeExc) {
				if (Trace.doTrace("#AUTO", 256, 32))
					Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot close subflow: " + this);
			}
		}
		try {
			signalEvent("error");
		} catch (DSEInvalidArgumentException iae) {
			if (Trace.doTrace("#AUTO", 256, 32))
				Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot fire DSEEvent: " + this + "Error");
		}
		if (Trace.doTrace("#AUTO", 256, 32))
			Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot execute: " + this);
	}
}
}
