package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.automaton.Processor;
import com.ibm.dse.automaton.ProcessorManager;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;

/**
 * State that runs the processor named in its typeIdInfo to completion as a subroutine. It then
 * leaves with the event named by the typeIdInfo of that processor's final state.
 */
public class DSESyncProcState 
	extends DSEOperationState 
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved."
			+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Example Vendor Inc ";
/**
 * Reassigned from readSyncProcessor on every activation.
 */
protected Processor syncProcessor;
/** Activate the state. When a state is entered this method gets called
	automatically*/
public void activate() throws DSEInvalidArgumentException, DSEProcessorException{
	//activate flag
	runningModeFlag = true;
	

	//have state subscribe to the notifications of the shared data.
	Vector sharedNotifiers= subscribeToShareNotifiers();
	
	
	//evaluate entry actions.
	if((ignoreEntryActions != true) && (entryActionsTags!=null) && (!entryActionsTags.isEmpty())){
		// Entry actions run before the sync processor is read and chained, and they are skipped
		// when flagged off or when no tags are present.
		doEntryActions(sharedNotifiers);
	}
	
	//Read the processor type  it's going to fire (taking its name from the typeIdInfo attribute)
	setSyncProcessor(readSyncProcessor());
	
	//Chain to this processor context 
	try{
		// Chaining must come before input mapping and execution so the sync processor's context
		// sees this processor's context. A refused chain becomes a critical DSEProcessorException.
		syncProcessor.getContext().chainTo(this.getProcessor().getContext());
		}catch(DSEInvalidRequestException e){
			throw new DSEProcessorException(DSEException.critical, "#AUTO",e.toString());			
	}

	//map the input data from this processor context into the sync processor context
	try{
		// Input mapping and output mapping are each skipped when their format is null.
		if(getInputFormat()!= null)
			doDataMapping(getInputFormat(),this.getProcessor().getContext(),syncProcessor.getContext());
	}catch(DSEException e){
		throw (DSEProcessorException) e;			
	}
	
	//execute the processor as a subroutine
	try{
		syncProcessor.execute();	

		}catch (Exception e){			
			String msg= "An exception has been caught when trying to execute the processor: "+syncProcessor.getProcessorName()+" within the state: "+this.getName();
		
     		if(Trace.doTrace("#AUTO",256,8)){
	      		Trace.trace("#AUTO",256,8,Settings.getTID(),msg);	 
     		}																	
	    	// Any execution failure is traced and rethrown as critical after closing the sync
	    	// processor, so output mapping and the exit event are never reached.
	    	try{ syncProcessor.close(); }catch(DSEException ce){}
	    	throw  new DSEProcessorException(DSEException.critical, "#AUTO", msg+". Exception: "+e.toString());
		}
	//populate the current context with the result	
	try{
		if(getOutputFormat()!= null)
			doDataMapping(getOutputFormat(),syncProcessor.getContext(),this.getProcessor().getContext());
	}catch(DSEException e){
		try{ syncProcessor.close(); }catch(DSEException ce){}
		throw (DSEProcessorException) e;			
	}					
	

	//evaluate the transition event to fire from the last instance of the sync subprocessor.
	this.exitEventName = syncProcessor.getCurrentState().getTypeIdInfo();						
	// A null exit event name is only traced; signalEvent below is still called.
	if(this.exitEventName == null){
			
		String msg = "The final state of the processor raised doe snot have a valid exitEventName in the typeIdInfo attribute. Processor: "+syncProcessor.getProcessorName()+". State name: "+syncProcessor.getCurrentState().getName();
		
     	if(Trace.doTrace("#AUTO",256,8)){
	      		Trace.trace("#AUTO",256,8,Settings.getTID(),msg);	 
     	}																	
     	
	}
			
	//close the sync processor
	try{
		// Closed before the exit event fires, so the processor is already closed when the next
		// state is entered.
		syncProcessor.close();
	}catch(DSEException e){
			
			String msg= "An exception has been caught when trying to close the operation: "+super.operation.getName()+" within the state: "+this.getName();
		
     		if(Trace.doTrace("#AUTO",256,32)){
	      		Trace.trace("#AUTO",256,32,Settings.getTID(),msg);	 
     		}																	
	    	throw  new DSEProcessorException(DSEException.critical, "#AUTO", msg);			
	}
	
		



	//fire exitEventName for this state
	signalEvent();		

	//process the queued triggers
	this.processQueue(sharedNotifiers);
}
/** Return the processor this state executes.
	@return the sync processor */
public Processor getSyncProcessor() {
	return syncProcessor;
}
/**Retrieves an instance of the processor named in the typeIdInfo attribute.
 *
 */
protected Processor readSyncProcessor() throws DSEInvalidArgumentException, DSEProcessorException{
	Processor proc= null;	
	// Both a null and an empty typeIdInfo are rejected, because that name is the only way to find
	// the processor to create.
	if((getTypeIdInfo()== null) || (getTypeIdInfo().length() == 0)){
			
		String msg= "The State: "+super.getName()+" does not have an attribute named " + "typeIdInfo, the processor to fire has not been defined";
			if(Trace.doTrace("#AUTO",256,8)){
	    	  	Trace.trace("#AUTO",256,8,Settings.getTID(),msg);
	    	}
	    	throw new DSEInvalidArgumentException(DSEException.critical,"#AUTO",msg);
	}else{
		try{
			//create the processor instance based on its name(taken from the TypeIdInfo attribute) 
			proc= ProcessorManager.getUniqueInstance().createProcessor(getTypeIdInfo());
		}catch(DSEProcessorException e){

			String msg= "Synchronous processor state: "+super.getName()+" No processor has been found for this processor name: "+getTypeIdInfo();

 	    	if(Trace.doTrace("#AUTO",256,8)){
        		Trace.trace("#AUTO",256,8,Settings.getTID(), msg);
     		}					
     		
     		throw e;
     		
		}catch(IOException e){

			String msg= "Synchronous processor state: "+super.getName()+" No processor has been found for this processor name: "+getTypeIdInfo();

 	    	if(Trace.doTrace("#AUTO",256,8)){
        		Trace.trace("#AUTO",256,8,Settings.getTID(), msg);
     		}					
     		
     		// An I/O failure while creating the processor is reported as an invalid argument,
     		// while a DSEProcessorException above is rethrown unchanged after tracing.
     		throw new DSEInvalidArgumentException(DSEException.critical,"#AUTO",msg);			
		}	
	}	

	return proc;
}
/** Set the processor this state executes.
	@param syncProcessor processor prepared to be executed */
public void setSyncProcessor(Processor syncProcessor) {
	this.syncProcessor = syncProcessor;
}
}
