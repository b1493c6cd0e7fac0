package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.automaton.DSEState;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSENotifier;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.base.OperationRepliedListener;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This is a state that executes an operation.
 * When the operation replies, the exit event named in the reply
 * is signalled.
 */

public class DSEOperationState extends DSEState implements OperationRepliedListener {

private static final String COPYRIGHT =
"Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
/**
 * Released by handleOperationRepliedEvent. activate waits on it after executing the operation, so
 * exitEventName is set before signalEvent reads it.
 */
protected Semaphore operationRepliedSemaphore = new Semaphore();
/**
 * Key in the reply parameters. Its value names the exit event, either as "event" or as
 * "notifier.event".
 */
public static final String EXIT_EVENT_NAME = "dse_exitEventName";

// data mapper

protected DataMapperFormat inputFormat = null;
protected DataMapperFormat outputFormat = null;
protected Operation operation;
/**
 * DSEOperationState constructor
 */
public DSEOperationState() {
	super();
}
/**
 * Activate the processing of the state.
 *
 * @exception DSEInvalidArgumentException.
 * @exception DSEProcessorException.
 */

public void activate() throws DSEInvalidArgumentException, DSEProcessorException {

	//Precondition: instance has been properly initialized
	runningModeFlag=true;
	// Steps run in this order: entry actions, load operation, register reply listener, set up the
	// context, map input, execute, map output, close, wait for the reply, signal the exit event,
	// process the queue.
	Vector pairs = subscribeToShareNotifiers() ;  // may be empty or non-empty

	// Execute the EntryActions, if appropriate
	if ( (!ignoreEntryActions)&&(entryActionsTags!=null)&&(! entryActionsTags.isEmpty() ) )
		doEntryActions(pairs);

	// readOperation throws when typeIdInfo is missing or names no operation, so none of the later
	// steps run.
	setOperation(readOperation());
	//the operation reply provides the exit event name
	operation.addOperationRepliedListener(this);

	// True means the operation uses the processor context itself. Input mapping, output mapping
	// and close are then skipped, because source and target would be the same context.
	boolean chained=false;

	//Chain the operation context to the processor context, or give the operation the processor context
	try{
		chained=chainOrAssignContext(operation);
	}catch(DSEProcessorException dsepe){
	  // Rethrown unchanged, so the caller sees the chaining failure as critical.
	  throw dsepe;  
	}

	//If the operation does not share the processor context the data mapping should be done
	if(!chained){
		//if there is an input format, then the data mapping should be done now
		DataMapperFormat df=getInputFormat();

		try{
		  if(df!=null)
		  doDataMapping(df,getProcessor().getContext() ,operation.getContext() );

		}catch(DSEException dse){
		  // A processor exception keeps its own severity. Any other DSEException is wrapped as
		  // critical and keeps only its message.
		  if (dse instanceof DSEProcessorException)
		    throw (DSEProcessorException) dse;
		  throw new DSEProcessorException(DSEException.critical, "#AUTO", dse.getMessage());
		}
	}

	try{
	  operation.execute();
	}catch (Exception e){
		String msg= "An exception has been caught when trying to execute the operation: " + operation.getName() +" within the state: "+ getName() ;
		if ( Trace.doTrace("#AUTO", 256, 8) )
		Trace.trace("#AUTO", 256, 8, Settings.getTID(), msg);
	 	// Any exception, runtime ones included, becomes a critical DSEProcessorException. Output
	 	// mapping and the reply wait are then not reached.
	 	closeAfterFailure(chained);
	 	throw new DSEProcessorException(DSEException.critical, "#AUTO", msg+". Exception: "+e.toString());
	}

	//if there is an output format, then the data mapping should be done now
	if(!chained){
		DataMapperFormat df=getOutputFormat();

		try{
		  if(df!=null)
		  doDataMapping(df, operation.getContext(), getProcessor().getContext());

		}catch(DSEException dse){
		  closeAfterFailure(chained);
		  if (dse instanceof DSEProcessorException)
		    throw (DSEProcessorException) dse;
		  throw new DSEProcessorException(DSEException.critical, "#AUTO", dse.getMessage());
		}
	}

	try{
	  //If the operation shares the processor context, we shouldn't close the operation because it would clobber the context.
	  if(!chained)
			operation.close();
	}catch (DSEException e){
		String msg= "An exception has been caught when trying to close the operation: " + operation.getName() +" within the state: "+ getName();
		if ( Trace.doTrace("#AUTO", 256, 32) )
		Trace.trace("#AUTO", 256, 32, Settings.getTID(), msg);
		throw new DSEProcessorException(DSEException.critical, "#AUTO", msg);
	}

	// Waits for handleOperationRepliedEvent to signal and set exitEventName, which is used just
	// below.
	operationRepliedSemaphore.waitOn();

	// signal the event (exitEventName)
	signalEvent();

	// keep processing queued events
	processQueue(pairs);
}
/**
 * Closes the operation after a failed step, unless it uses the processor context.
 * @param chained true if the operation uses the processor context
 */
private void closeAfterFailure(boolean chained){
	if(chained)
		return;
	try{
		operation.close();
	}catch(DSEException e){
		if ( Trace.doTrace("#AUTO", 256, 32) )
		Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot close the operation: " + operation.getName() + " within the state: " + getName());
	}
}
/**
 * Chains the operation context to the processor context when the
 * operation has its own context; otherwise the operation is given
 * the processor context.
 * @param op the operation
 * @return true if the processor context was assigned to the operation
 */
public boolean chainOrAssignContext(Operation op) throws DSEProcessorException{
    // Returns true only when the operation had no context and was given the processor's. Chaining
    // an existing context returns false, so activate still maps data and closes the operation.
    boolean chained=false;
    if (op.getContext()!=null){
        try{
        op.getContext().chainTo(getProcessor().getContext());
        }catch(DSEInvalidRequestException dsee){
            String msg= "Exception caught when trying to chain the operation context to the processor context. Operation name: " +  op.getName();
            if ( Trace.doTrace("#AUTO", 256, 8) )
			Trace.trace("#AUTO", 256, 8, Settings.getTID(), msg);
			throw new DSEProcessorException(DSEException.critical, "#AUTO", msg);
        }
    }else{
        op.setContext(getProcessor().getContext());     
        chained=true;
    }
    return chained;
}

/**
 * This method apply a data mapping format taking as input a source context
 * and setting its values inside the target context
 *
 * @param format DataMapperFormat
 * @param sourceContext Context
 * @param targetContext Context
 * @exception DSEException - if the mapping fails.
 */
protected void doDataMapping(DataMapperFormat format, Context sourceContext, Context targetContext) throws DSEException {
	try{
		// Any exception, checked or runtime, is traced and rethrown as a critical DSEException
		// carrying only its message.
		format.mapContents(sourceContext, targetContext);
	}catch( Exception e) {

		if (Trace.doTrace("#AUTO", 256, 8)) {
			Trace.trace( "#AUTO", 256, 8, Settings.getTID(),
						"Exception caught while mapping data between source and target contexts." +
						"Format: " + format+ "; "+
						"Source ctx: " + sourceContext + "; "+
						"Target ctx: " + targetContext);
			Trace.trace( "#AUTO", 256, 8, Settings.getTID(), e );
		}
		throw new DSEException(
									DSEException.critical,
									"#AUTO",
								   	"Exception caught while mapping data between source and target contexts: " + e.getMessage());
	}//end try
}
/**
 * Loads a DataMapperFormat.
 * @param formatTag Tag
 * @return DataMapFormat
 * @exception DSEException if the format cannot be read.
 */
protected DataMapperFormat getDataMapFormat(Tag formatTag) throws DSEException {
		DataMapperFormat dmf = null;
		try {
			dmf = (DataMapperFormat)FormatElement.getExternalizer().convertTagToObject(formatTag);
		}
		catch (Exception e) {
			if (Trace.doTrace("#AUTO", 256, 32))
								Trace.trace(	"#AUTO",
												256,
												32,
												Settings.getTID(),
												"DSEHtmlState.getDataMapFormat: Error in loading data mapping format (" + formatTag + "): " + e.getMessage() );
			throw new DSEException(DSEException.critical,null,
			   	"Exception caught while creating data mapper format ("+formatTag+"): "+ e.getMessage());
		}
		return dmf;
	}
/**
 * Gets the inputFormat of this DSEOperationState object
 * @return DataMapperFormat
 */
public DataMapperFormat getInputFormat() {
	return inputFormat;
}
/**
 * Gets the operation of this DSEOperationState object
 * @return Operation
 */

public Operation getOperation() {
	return operation;
}
/**
 * Gets the outputFormat of this DSEOperationState object
 * @return DataMapperFormat
 */
public DataMapperFormat getOutputFormat() {
	return outputFormat;
}
/**
 * Processes incoming event. In this step we expect the return event from the application.
 * @param event event from operation
 */
public void handleOperationRepliedEvent( OperationRepliedEvent event ){
	exitEventName = (String)event.getParameters().get(EXIT_EVENT_NAME);
	if(exitEventName==null){
		String msg="The event received from the operation does not have a valid exitEventName.";
		msg+=" State name: "+getName();
		if (Trace.doTrace("#AUTO", 256, 8))
						Trace.trace("#AUTO",
											256,
											8,
											Settings.getTID(),
											msg);
	}
    // Released even when the exit event name is missing, so activate does not stay blocked on that
    // reply.
    operationRepliedSemaphore.signalOn();
}
/**
 * Initializes the operation state object given a tag
 * @param tag Tag
 * @return the instance being loaded
 */

public Object initializeFrom(Tag tag) throws IOException,DSEException {
	//will already be initialized from DSEState
	super.initializeFrom(tag);

	Tag type =null;

	// Any failure, including a format that cannot be converted, is rethrown as an IOException
	// holding the original exception's text.
	try{

		// Every subtag named "refFormat" is examined. A later one with the same name replaces the
		// format set by an earlier one.
		int sz = tag.getSubTags().size() ;
		for(int j = 0; j < sz; j++){
			Tag subTag = (Tag)(tag.getSubTags().elementAt(j));

			String ss = subTag.getName();
			if( ss!=null && ss.equals("refFormat")){
				// The format is the first subtag of refFormat. Its "name" attribute, inputMapFmt
				// or outputMapFmt, chooses the setter; any other value is ignored.
				type = subTag.getSubTag(0);
				Enumeration attrs  = subTag.getAttrList().elements();
				while (attrs.hasMoreElements()) {
					TagAttribute attr = (TagAttribute) attrs.nextElement();
					if ( attr.getName().equals("name") ){
						Object val = attr.getValue();
						if( val.equals("inputMapFmt") )
							setInputFormat(getDataMapFormat(type));
						else if( val.equals("outputMapFmt") )
							setOutputFormat(getDataMapFormat(type));
					}
				}
			}
		}
	}catch( Exception e){ throw new IOException(""+e);}

	return this;
}
/**
 * Waits on queue until the application signals that it is finished
 * @param pairs notifier controlled events with associated processors.
 */
protected void processQueue( Vector pairs ) throws  DSEInvalidArgumentException, DSEProcessorException{
	  // Runs until done. While running, events are processed until the current state is "final" or
	  // the queue is empty; then the processor is terminated and the loop ends. While not running,
	  // it sleeps 600 ms per pass.
	  while (!done) {
	    if (runningModeFlag) {
	      if (!processor.getCurrentStateType().equals("final") &&
				!(processor.getEventQueue().getCount() == 0)){
	        processEventQueue( pairs );
	      } else {
	        try {
		    processor.terminate();
		    done = true;
	        } catch(DSEException dsee) { // close processor
	          String msg = "Cannot remove processor as notifier: "+processor.getProcessorName();
	          if (Trace.doTrace("#AUTO", 1024, 32))
	            Trace.trace("#AUTO", 1024, 32, Settings.getTID(), msg);
	          // A failure to terminate is raised as harmless, not critical.
	          throw new DSEProcessorException(DSEException.harmless, "#AUTO", msg);
	        }
	      }
	    } else { // Not active anymore
	      suspendedThread = Thread.currentThread();
	      try {
		// suspendedThread holds this thread only for the sleep. An interrupt just ends the sleep
		// early, and the loop checks again.
		Thread.sleep(600);
	      } catch (InterruptedException ie) {
	      }
	      suspendedThread = null;
	    }
	  }// While loop
}
/**
 * Reads the operation event instance to be fired.
 *
 * @return Operation Operation event instance.
 */
protected Operation readOperation() throws DSEInvalidArgumentException {

	// TypeIDInfo is the name of the Operation.


	if (getTypeIdInfo()==null || getTypeIdInfo().length()==0) {
		// typeIdInfo holds the operation name. A null or empty name is a critical argument error.
		String msg="The State: " + getName() + " does not have an attribute named typeIdInfo, the operation to fire has not been defined";
		if (Trace.doTrace("#AUTO", 256, 8))
			Trace.trace("#AUTO", 256, 8, Settings.getTID(), msg);
		throw new DSEInvalidArgumentException(DSEException.critical, "#AUTO", msg);
	}
  try {
    Operation oper = (Operation) DSEOperation.getExternalizer().readObject(getTypeIdInfo());
    return(oper);
  }
  catch (java.io.IOException ioe) {
    String msg="Operation state: " + getName()+ " No operation has been found for this operation name: "+ getTypeIdInfo();
  	if (Trace.doTrace("#AUTO", 256, 8))
			Trace.trace("#AUTO", 256, 8, Settings.getTID(), msg);
    throw new DSEInvalidArgumentException(DSEException.critical, "#AUTO", msg);
  }
}
/**
 * Sets data mapper format.
 * @param inputFormat DataMapperFormat
 */
public void setInputFormat(DataMapperFormat inputFormat) {
	this.inputFormat = inputFormat;
}
/**
 * Sets operation event to be fired.
 * @param operation operation event instance to be fired.
 */
public void setOperation(Operation operation) {
	this.operation = operation;
}
/**
 * Sets data mapper format.
 * @param outputFormat DataMapperFormat
 */
public void setOutputFormat(DataMapperFormat outputFormat) {
	this.outputFormat = outputFormat;
}
/**
 * Signal the exit event
 */

protected void signalEvent() throws DSEProcessorException{
	if(exitEventName==null)
		throw new DSEProcessorException(DSEException.critical,"#AUTO" , "The operation did not provide an exitEventName. State name: "+getName());
	// Splits at the first dot: "nav.ok" gives notifier "nav" and event "ok", and "a.b.c" gives "a"
	// and "b.c". Without a dot, the state's own name is used as the notifier.
	int pos = exitEventName.indexOf(".");
	String event;
	String notifier_n;
	DSENotifier notifier;

	if(pos!=-1){
		notifier_n=exitEventName.substring(0,pos);
		event = exitEventName.substring(pos+1);
		notifier= new DSENotifier(notifier_n);
	}else{
		event = exitEventName;
		notifier_n=getName();

		notifier = new DSENotifier(notifier_n); 
	}

	DSEEventObject devent=null;
	try{
		devent =new DSEEventObject(event, notifier );
		dispatchEvent(devent);
	}catch(DSEInvalidArgumentException dsee){
		String msg="It has been impossible to construct a valid event. Notifier name: "+notifier_n+" Event name: "+event;
		msg+="State name: "+getName();
		if (Trace.doTrace("#AUTO", 256, 8))
						Trace.trace("#AUTO",
											256,
											8,
											Settings.getTID(),
											msg);
		throw new DSEProcessorException(DSEException.critical,"#AUTO" , msg);
	}
}
}
