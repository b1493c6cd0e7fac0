package com.ibm.dse.automaton.html;

import com.ibm.dse.automaton.Processor;
import com.ibm.dse.automaton.TransitionDescriptor;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;

/**
 * A processor operation creates or loads a processor and executes it once.
 * If the processor stops on a page, it is saved so that it can be loaded again
 * on the next request. If processor execution completes, the processor is closed.
 */
public class DSEHtmlProcessorOperation extends DSEServerOperation implements ProcessorOperation {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme " +
		"5648-D89 (C) Copyright Acme Corp. 2000 All Rights Reserved. US " +
		"Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
		"with Acme Corp ";

	public static final String NORMAL = "NORMAL";
	public static final String ILLEGALSWITCH = "ILLEGALSWITCH";

	private Processor processor = null;
	/**
	 * A new operation starts as NORMAL; only initializeProcessor sets ILLEGALSWITCH, and execute
	 * resets it.
	 */
	private String status = NORMAL;

	
	/**
	 * Creates an empty DSEHtmlProcessorOperation instance.
	 */
	public DSEHtmlProcessorOperation() {
		super();
	}
	
	/**
	 * Creates a DSEHtmlProcessorOperation instance passing its operation name.
	 * @param anOperationName the name of the operation to be executed.
	 * @exception java.io.IOException when an internal error occurs during the initialization of this instance.
	 * @see DSEServerOperation#DSEServerOperation(java.lang.String)
	 */
	public DSEHtmlProcessorOperation(String anOperationName) throws IOException {
		super(anOperationName);
	}

	
	/**
	 * Creates a DSEHtmlProcessorOperation instance passing its operation name and parent context.
	 * @param anOperationName the name of the operation to be executed.
	 * @param aParentContext the parent context which the context of this operation will be chained to.
	 * @exception java.io.IOException when an internal error occurs during the initialization of this instance.
	 * @exception DSEInvalidRequestException
	 * @see DSEServerOperation#DSEServerOperation(java.lang.String, com.ibm.dse.base.Context)
	 */
	public DSEHtmlProcessorOperation(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	
	/**
	 * Creates a DSEHtmlProcessorOperation instance passing its operation name and parent context name.
	 * @param anOperationName the name of the operation to be executed.
	 * @param aParentContext the name of the parent context.
	 * @exception java.io.IOException when an internal error occurs during the initialization of this instance.
	 * @exception DSEObjectNotFoundException
	 * @exception DSEInvalidRequestException
	 * @see DSEServerOperation#DSEServerOperation(java.lang.String, java.lang.String)
	 */
	public DSEHtmlProcessorOperation(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	
	/**
	 * Intentionally empty.
	 */
	private static void noOp() {}

	/**
	 * Chains the given context to the context of the given session, unless it is
	 * already chained to it somewhere up its parent hierarchy.
	 */
	public static void chainToSessionContext(Context context, String sessionId) throws DSEException {
		// The loop below compares by identity, so only this exact session context instance counts
		// as already chained.
		Context sessionContext = Context.getCurrentContextForSession(sessionId);
		try {
			Context parent = context.getParent();
			while (parent != null) {
				if (parent == sessionContext) {
					if( Trace.doTrace("#HTML",512,2) ) {
						Trace.trace("#HTML",512,2, Settings.getTID(),"Requested context is already chained to the session context.");
					}
					return;
				}
				parent = parent.getParent();
			}
		} catch (Exception ignored) {
			if( Trace.doTrace("#HTML",512,2) ) {
				Trace.trace("#HTML",512,2, Settings.getTID(),"Exception when checking whether the context: " + context + " was already chained to the session context:" + sessionContext);
				Trace.trace("#HTML",256,8, Settings.getTID(),ignored);
			}
		}
		context.chainTo(sessionContext);
	}

	
	/**
	 * Returns true when the current page id is lower than the previous page id,
	 * i.e. the request comes from a back click. Unparsable ids count as 0.
	 */
	protected boolean checkBackClick(String currentPageId, String previousPageId) {

		int currPageNum = 0;
		int lastPageNum = 0;
		try {
			// Both ids are parsed in one try. If the first parse fails, both stay 0. If only the
			// second fails, lastPageNum stays 0. A null id also fails to parse.
			currPageNum = Integer.parseInt(currentPageId);
			lastPageNum = Integer.parseInt(previousPageId);
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"Could not obtain current and/or last page id processed. Using defaults of 0: " + e.toString());
			}
		}

		// Equal ids are not a back click. For example, "5" after "7" returns true, while "7" after
		// "7" returns false.
		if( currPageNum < lastPageNum ) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Checks whether switching the processor to the requested state is legal.
	 * Only HTML processors are checked; any other processor allows the switch.
	 */
	protected boolean checkLegalSwitch(Processor processor, String processorState) {
		// Processors that are not DSEHtmlProcessor always allow the switch.
		if (processor instanceof DSEHtmlProcessor) {
			return ((DSEHtmlProcessor) processor).checkLegalSwitch(processorState);
		}
		return true;
	}
	
	
	/**
	 * Closes the current processor instance associated with this operation
	 * and detaches it from this operation.
	 * @throws DSEInvalidRequestException
	 * @throws DSEObjectNotFoundException
	 * @see com.ibm.dse.automaton.html.DSEHtmlProcessorOperation#closeProcessor(Processor)
	 * @see com.ibm.dse.automaton.html.DSEHtmlProcessorOperation#closeProcessor(Processor, boolean)
	 */
	public void close() throws DSEInvalidRequestException, DSEObjectNotFoundException {
		// Unlike closeProcessor, this neither removes the processor from the HtmlProcessorManager
		// nor calls terminate.
		getProcessor().close();
		// Passing null leaves the operation context unchanged, because setProcessor replaces the
		// context only for a non-null processor.
		setProcessor(null);
	}


	/**
	 * Closes the given processor instance without removing its parents.
	 * @param processor the processor to be removed (must not be null).
	 * @see com.ibm.dse.automaton.html.DSEHtmlProcessorOperation#closeProcessor(Processor, boolean)
	 */
	public void closeProcessor(Processor processor) {
		closeProcessor(processor, false);
	}


	/**
	 * Removes the given processor from the processor manager, optionally together with
	 * its parent processors, and then terminates and closes it.
	 * @param processor the processor to be removed (must not be null)
	 * @param removeParents whether the parent processors are removed as well
	 */
	public void closeProcessor(Processor processor, boolean removeParents) {

		// Removal from the manager happens first and outside the try, so the processor is
		// unregistered even if terminate or close fails. Those failures are only traced.
		HtmlProcessorManager.getUniqueHTMLInstance().removeProcessor(getSessionId(), processor.getProcessorId(), removeParents);

		try {
			// terminate is called before close.
			processor.terminate();
			processor.close();
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",512,8) ) {
				Trace.trace("#HTML",512,8,Settings.getTID(),
					"DSEHtmlProcessorOperation.closeProcessor: Could not terminate the processor instance: " + e.toString());
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
		}
	}


	/**
	 * Instantiates a processor object using the given processor name and chains
	 * its context to the context of the current session.
	 * @param processorName the name of the processor to be created.
	 * @return the newly created Processor.
	 * @throws DSEHtmlCreateProcessorException if the processor cannot be created
	 * or cannot be chained to the session context
	 * @see DSEHtmlProcessorOperation#createSubProcessor
	 */
	protected Processor createProcessor(String processorName) throws DSEHtmlCreateProcessorException {
		Processor processor = null;

		try {
			processor = HtmlProcessorManager.getUniqueHTMLInstance().createProcessor(processorName);
		} catch( Exception e ) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"Exception caught while creating processor object");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEHtmlCreateProcessorException(DSEException.critical, null, 
				"Exception caught while creating processor object: " + e.toString());
		}

		//now chain this new context to the session context
		try {
			// A chaining failure is reported as DSEHtmlCreateProcessorException, like a creation
			// failure.
			chainToSessionContext(processor.getContext(), getSessionId());
		} catch( Exception e ) {
			if( Trace.doTrace("#HTML",256,32) ) {
				Trace.trace("#HTML",256,32,Settings.getTID(),
					"Could not chain processor to session context. Ensure that the processor context definition in the external files is not chained.");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEHtmlCreateProcessorException(DSEException.critical, null,
				"Exception caught while creating processor. Could not chain processor to session context: " + e.getMessage());
		}

		return processor;
	}


	/**
	 * Creates a new processor with the given name and records the given parent's
	 * processor id as its parent id.
	 */
	public Processor createSubProcessor(String procName, Processor parent) throws DSEHtmlCreateProcessorException {

		if( parent == null ) {
			throw new DSEHtmlCreateProcessorException(DSEException.critical, null,
				"Cannot create a subprocessor for a null parent");
		}

		Processor processor = createProcessor(procName);
		
		// A processor that is not a DSEHtmlProcessor is returned without a parent id; the mismatch
		// is only traced.
		try {
			((DSEHtmlProcessor) processor).setParentId(parent.getProcessorId());
		} catch (java.lang.ClassCastException e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"Processor " + procName + " is not an Html processor. Check the definitions in the XML files");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
		}
		return processor;
	}

	
	/**
	 * Maps data from the source context to the target context using the given format.
	 * @param  format     contains the fields mapping info
	 * @param  sourceCtx  data source
	 * @param  targetCtx  receiving context
	 * @throws DSEException
	 */
	protected void doDataMapping(DataMapperFormat format, Context sourceCtx, Context targetCtx) throws DSEException {
		try {
			format.mapContents(sourceCtx, targetCtx);
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"Exception caught while mapping data between source and target contexes." +
					"Format = " + format +
					"; Source = " + sourceCtx +
					"; Target = " + targetCtx);
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEException(DSEException.critical, null,
				"Exception caught while mapping data between source and target contexes: " + e.getMessage());
		}
	}


	/**
	 * Executes the current processor with the given event name.
	 * After execution the processor is either aborted, completed, stopped on a page
	 * (then it is saved) or stopped on a subflow (then the subprocessor is started).
	 * @param eventName the event name that should be executed to cause a state-transition
	 * @throws DSEException if an unexpected internal error occurs.
	 * @throws com.ibm.dse.base.DSEInvalidArgumentException 
	 */
	public void execute(String eventName) throws DSEException, DSEInvalidArgumentException {
		
		// execute requires the attached processor to be a DSEHtmlProcessor; any other type throws
		// ClassCastException here.
		DSEHtmlProcessor processor = (DSEHtmlProcessor) getProcessor();

		//opportunity to graciously recover from a back-button.
		if( getStatus().equals(DSEHtmlProcessorOperation.ILLEGALSWITCH) ) {
			// The processor is still attached here, so setResponseId can record its current state
			// before closeProcessor removes it and its parents from the manager. The status is
			// then reset to NORMAL so the next execute runs the processor normally.
			setResponseId( processor.getConseqErrorResponse() );
			closeProcessor(processor, true);
			setStatus(DSEHtmlProcessorOperation.NORMAL);
			return;
		}

		processor.execute(eventName);

		// This local variable hides the status field of the operation; it holds the processor's
		// status, not NORMAL or ILLEGALSWITCH.
		String status = processor.getStatus();
		
		//on abort close the processor and fail
		if( status.equals("_aborted") ) {
			// Only this processor is removed from the manager; its parents stay registered.
			closeProcessor(processor);
			throw new DSEHtmlAbortProcessorException(DSEException.critical, null,"Execution possibly failed: The process returned with status of abort.");
		}

		if( status.equals("_completed") ) {
			//For a subprocessor, copy data back to the parent processor
			//and then execute the exit event in the parent processor.

			if( processorHasParent(processor) ) {
				// The exit event name is read from the child's completed state while the child is
				// still attached.
				String exitEventName = (processor.getCurrentState()).getTypeIdInfo();

				// getParent returns null when loading fails. The parent.getContext() call inside
				// the try below then fails, and that surfaces as a DSEException.
				Processor parent = getParent(processor);

				// dse_callingPageId is copied from the child to the parent so the parent knows
				// which page to return to after the subprocessor finishes.
				try {
					//This is to pass back the page id from the subprocessor
					//so that, if an operation is invoked upon completion of a subprocessor, 
					//that we know what page (or jsp) to return to etc.
					parent.getContext().setValueAt( "dse_callingPageId", processor.getContext().getValueAt("dse_callingPageId") );
					
				} catch (Exception e) {
					if( Trace.doTrace("#HTML",256,8) ) {
						Trace.trace("#HTML",256,8,Settings.getTID(),
							"DSEHtmlProcessorOperation.execute: An exception was caught while " +
							"copying system data from the child processor to the parent processor: ");
						Trace.trace("#HTML",256,8,Settings.getTID(),e);
					}
					throw new DSEException(DSEException.critical, null,
						"DSEHtmlProcessorOperation.execute: An exception was caught while " +
						"copying system data from the child processor to the parent processor: " + e.getMessage());
				}

				// Data is mapped back before the child is closed, because closing terminates the
				// child.
				mapDataFromChild(processor, parent, exitEventName);
				//At this point we don't care about the child processor anymore..., so delete it.
				closeProcessor(processor); //delete it, and call terminate first

				setProcessor(parent); //set the processor instance to use
				// This recursion runs the parent with the exit event named by the child's final
				// state. If the parent also completes and has its own parent, execution moves up
				// another level. setProcessor(parent) must come first so that getProcessor and the
				// operation context refer to the parent.
				execute(exitEventName); //call the next event from the calling processor.
			} 
			//top-level flow.
			else {
				// This must run before closeProcessor because it reads the current processor's
				// state. With a null id it stores an empty dse_processorId and the state
				// "initial", so the next initializeProcessor creates a new processor instead of
				// loading this one.
				setResponseId(null); //clears the processor id so the completed processor is not reused
				closeProcessor(processor); //close it and terminate it.
			}
			return;
		}

		//execution left incomplete
		//status was not _completed or _aborted
		String stateType = processor.getCurrentState().getType(); 
		String stateInfo = (processor.getCurrentState()).getTypeIdInfo(); 

		if( stateType.equals("page") ) {
			// setResponseId stores the reply page, the processor id and the state in the context
			// so the next request can find and load this processor. The processor is then saved
			// because this operation runs only once.
			setResponseId(stateInfo);

			//Since the operation executes once, it must save the processor at the end.
			HtmlProcessorManager.getUniqueHTMLInstance().saveProcessor(getSessionId(), (DSEHtmlProcessor) getProcessor());
		}

		//current state is a subProcessor
		else if( stateType.equals("subFlow") ) {
			// startSubProcessor saves the current processor as parent, switches to the child and
			// recursively executes its "start" event.
			startSubProcessor(stateInfo); //flow-name
		}

		//any other state is not supported
		else {
			// Any state type other than "page" or "subFlow" is reported here; the processor is
			// neither saved nor closed.
			throw new DSEException(DSEException.critical, null,"Execution ended with processor in an unsupported state.");
		}
	}


	/**
	 * This method loads the parent processor associated with the given current processor.
	 * This method does not close the current processor.
	 * If for some reason the parent processor cannot be loaded, then this method returns null.
	 */
	protected Processor getParent(Processor processor) {
		if (processor == null) {
			return null;
		}
		String parentId;
		Processor parent = null;
		try {
			parentId = ((DSEHtmlProcessor) processor).getParentId();
			parent = HtmlProcessorManager.getUniqueHTMLInstance().loadProcessor(getSessionId(), parentId);
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",512,8) ) {
				Trace.trace("#HTML",512,8,Settings.getTID(),
					"DSEHtmlProcessorOperation.getParent: An exception was caught while loading the parent " +
					"processor for " + processor.getProcessorId() + ". " + 
					"It is possible that this processor is not an HTML processor, or that it does not have " +
					"a parent. An error might also have been encountered earlier" +
					"in saving its parent processor.");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
		}
		return parent;
	}


	/**
	 * Retrieves the processor instance associated with this operation.
	 * @return the Processor instance associated with this operation
	 */
	public Processor getProcessor() {
		return processor;
	}


	/**
	 * This method returns the response-Id associated with this operation.
	 * @return the response id.
	 * @throws com.ibm.dse.base.DSEException
	 */
	public String getResponseId() throws DSEException {
		try {
			// A value that is not a String also ends in the DSEException below.
			return (String) getContext().getValueAt("dse_replyPage");
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"Exception caught while attempting to retrieve response id");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEException(DSEException.critical, null,
				"Exception caught while attempting to retrieve response id: " + e.getMessage());
		}
	}
	
	
	/**
	 * This method returns the current status of this operation.
	 * The current possible status are: NORMAL | ILLEGALSWITCH
	 * The ILLEGALSWITCH status is set when the processor is initialized
	 * from a back click to a state that is not a legal switch.
	 */
	public String getStatus() {
		return status;
	}


	/**
	 * Tries to get a value from the given context.
	 * Returns null if it is not found.
	 * @throws com.ibm.dse.base.DSEException if "required" is true and the 
	 * variable is not found in the given context
	 */
	protected Object getValueFromContext(Context context, String name, boolean required) throws DSEException {
		try {
			return context.getValueAt(name);
		} catch (Exception e) {
			// Null is returned both when the name is missing and when its value is null, so
			// callers cannot tell these cases apart.
			if (required) {
				if( Trace.doTrace("#HTML",256,8) ) {
					Trace.trace("#HTML",256,8,Settings.getTID(),
						"Value " + name +" not found in context: " + context);
					Trace.trace("#HTML",256,8,Settings.getTID(),e);
				}
				throw new DSEException(DSEException.critical, null,
					"Exception caught while retrieving value from context: " + e.getMessage());
			}
			return null;
		}
	}
	
	
	/**
	 * Tries to get a value from the given keyed collection.
	 * Returns null if it is not found.
	 * @throws com.ibm.dse.base.DSEException if "required" is true and the
	 * variable is not found in the given collection
	 */
	protected Object getValueFromKColl(KeyedCollection coll, String name, boolean required) throws DSEException {
		try {
			return coll.getValueAt(name);
		} catch (Exception e) {
			if (required) {
				if( Trace.doTrace("#HTML",256,8) ) {
					Trace.trace("#HTML",256,8,Settings.getTID(),
						"Value " + name + " not found in data collection: " + coll);
					Trace.trace("#HTML",256,8,Settings.getTID(),e);
				}
				throw new DSEException(DSEException.critical, null,
					"Exception caught while retrieving required value ( " + name + " ) from context: " + e.getMessage());
			}
			return null;
		}
	}
	

	/**
	 * This method initializes a processor using an input data collection of fields.
	 * If a processor id is present in the keyed collection then load an instance of this processor.
	 * If there is no processor id present, then create a new instance.
	 */
	public void initializeProcessor(KeyedCollection coll) throws DSEException { 
		
		//------------------------------------------------------------------
		// Get the system data from the keyed collection.
		//------------------------------------------------------------------
		
		//set session id
		try {
			// A session id that is already set is kept. The collection's dse_sessionId is used
			// only when the current id is null or blank, and a missing key is only traced.
			if( isEmpty(getSessionId()) ) {
				String sessionId = (String) coll.getValueAt("dse_sessionId");
				setSessionId(sessionId);
			}
		} catch( Exception e ) {
			if( Trace.doTrace("#HTML",256,32) ) {
				Trace.trace("#HTML",256,32,Settings.getTID(),"SessionId not present in data collection: " + coll);
			}
		}
		
		//get processor id (could be null)
		String processorId = (String) getValueFromKColl(coll, "dse_processorId", false);

		//get processor name (could be null)
		String processorName = (String) getValueFromKColl(coll, "dse_operationName", false);

		//get processor state (required)
		String processorState = (String) getValueFromKColl(coll, "dse_processorState", true);

		Processor processor = null;

		//-----------------------------------------------------------------
		//If we don't have a processor id, create a processor
		//-----------------------------------------------------------------
		if( isEmpty(processorId) ) {
			// A null or blank processor id always creates a new processor. processorName may
			// itself be null here.
			processor = createProcessor(processorName);
		}
		//we have a processor id, attemp load the processor
		else {
			try {
				processor = HtmlProcessorManager.getUniqueHTMLInstance().loadProcessor(getSessionId(), processorId);
			}
			catch( DSEException dsee ){
				if (Trace.doTrace("#HTML", 256, 8)) {
					Trace.trace("#HTML",256,8,Settings.getTID(), 
						"Unable to load processor, given processor id ("+processorId+"): ");
					Trace.trace("#HTML",256,8,Settings.getTID(), dsee);
				}
				// Load failures are traced and rethrown unchanged.
				throw dsee;
			}
		}

		//--------------------------------------------------------------------------
		// check the validity of a back click
		//--------------------------------------------------------------------------

		String pageId = "0";
		// If the collection lookup succeeds but the context lookup fails, pageId keeps the value
		// from the request and lastPageId stays "0".
		String lastPageId = "0";
		try {
			pageId = (String) coll.getValueAt("dse_pageId");
			lastPageId = (String) processor.getContext().getValueAt("dse_pageId");
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,2) ) {
				Trace.trace("#HTML",256,2,Settings.getTID(),
					"Could not obtain current and/or last page id processed. Using defaults of 0: ");
			}
		}

		// ILLEGALSWITCH is set only for a back click to a state the processor rejects. In that
		// case the state is not changed, and the next execute closes the processor and its
		// parents.
		if ( checkBackClick(pageId, lastPageId) && !checkLegalSwitch(processor, processorState) ) {
			setStatus(DSEHtmlProcessorOperation.ILLEGALSWITCH);
		} else {
			//--------------------------------------------------------------------------
			// Change the state of this processor according to the given processorState
			//--------------------------------------------------------------------------
			if (!(processor.getCurrentState().getName()).equals(processorState)) {
				// The processor switches state only when the requested state differs from the
				// current one.
				processor.changeState(processorState, false);
			}
		}

		//--------------------------------------------------------------------------
		//Set "ignore return type" on the current state of the processor
		//--------------------------------------------------------------------------

		try {
			((DSEHtmlState) processor.getCurrentState()).setIgnoreReturnType(true);
		} catch (Exception e) {
			// A current state that is not a DSEHtmlState fails the cast and ends up here, where it
			// is only traced.
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"Exception caught when setting ignoreReturnType to processor current state");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
		}

		//--------------------------------------------------------------------------
		// Assign processor to this operation.
		//--------------------------------------------------------------------------
		setProcessor(processor);
	}



	/**
	 * Check whether the string is null or blank.
	 */
	protected boolean isEmpty(String s) {
		// Trimming means a string of spaces counts as empty, so a blank dse_processorId or parent
		// id is treated as absent.
		return isEmpty(s, true);
	}

	/**
	 * Check whether the string is null or empty.
	 * @param string the String to examine
	 * @param trim whether leading and trailing spaces are removed before the check
	 */
	protected boolean isEmpty(String string, boolean trim) {
		if( string == null ) {
			return true;
		}
		if( trim ) {
			return (string.trim()).equals("");
		} else {
			return string.equals("");
		}
	}


	/**
	 * Retrieves the output format for the current parent state and the given
	 * exit transition, and uses it to map data from the child processor to
	 * the parent processor.
	 * <p>
	 * The transition format, if present, takes precedence over the 
	 * state format.
	 */
	protected void mapDataFromChild (Processor child, Processor parent, String exitEventName) throws DSEException {
		
		DataMapperFormat format = null;
		try {	
			// If the transition is not an HtmlTransitionDescriptor, the ClassCastException below
			// leaves format null, and the state format is tried next.
			TransitionDescriptor transition = (TransitionDescriptor) parent.getCurrentState().getTransitions().get(exitEventName); 
			format = ((HtmlTransitionDescriptor) transition).getOutputFormat();
		} catch ( java.lang.ClassCastException e){
			//no transition output format available
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"An exception was caught while mapping data from the child processor to the parent processor: ");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEException(DSEException.critical, null,
				"Exception caught while mapping data from the child processor to the parent processor: " + e.getMessage());
		}

		try {
			//fall back to the output format of the parent state
			if (format == null){ 
				// The parent state's output format is used only when the transition gives none. A
				// state that is not a DSEHtmlState leaves format null.
				format = ((DSEHtmlState) parent.getCurrentState()).getOutputFormat();
			}	
		} catch ( java.lang.ClassCastException e){
			//no state output format available
		} catch (Exception e) {
			// Unlike the blocks around it, a failure while reading the state format is only traced
			// and does not stop the completion.
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"An exception was caught while getting the mapping format to be applied from the child processor to the parent processor");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
		}

		try {
			// With no format, no data is copied from the child to the parent.
			if (format != null) {
				doDataMapping(format, child.getContext(), parent.getContext());
			}
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"An exception was caught while mapping data from the child processor to the parent processor: ");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);	
			}
			throw new DSEException(DSEException.critical, null,
				"Exception caught while mapping data from the child processor to the parent processor: " + e.getMessage());
		}
	}


	/**
	 * Checks whether the given processor has a parent id set.
	 */
	protected boolean processorHasParent( DSEHtmlProcessor processor ) {
		String parentId = processor.getParentId();

		// A blank parent id counts as no parent, so the processor is treated as a top-level flow.
		if( !isEmpty(parentId) ) {
			return true;
		}
		return false;
	}


	/**
	 * Assigns the given processor to this operation and, if it is not null,
	 * uses its context as the context of this operation.
	 * @param processor the processor to be assigned.
	 */
	public void setProcessor(Processor processor) {
		this.processor = processor;
		// A null processor leaves the operation's current context in place.
		if( this.processor != null) {
			this.setContext(this.processor.getContext());
		}
	}


	/**
	 * This method sets a variable 'dse_replyPage'. 
	 * Null is allowed and indicates that there is no responding page present;
	 * the processor id is then cleared and the processor state reset to "initial".
	 */
	public void setResponseId(String id) throws DSEInvalidArgumentException, DSEObjectNotFoundException
	{
		// This requires an attached processor, because the state and id below are read from it.
		getContext().setValueAt("dse_replyPage", id);

		//update the processor state so that it is known
		//in case a back happens prior to the processor 
		//being loaded again.
		getContext().setValueAt("dse_processorState", getProcessor().getCurrentState().getName());
		
		// The state written just above is overwritten with "initial" when the id is null.
		if( id == null ) {
			getContext().setValueAt("dse_processorId", "");
			getContext().setValueAt("dse_processorState", "initial");
		} else {
			getContext().setValueAt("dse_processorId", getProcessor().getProcessorId());
		}

	}	

	
	/**
	 * This method allows the status of this operation to be set.
	 * @param newStatus the desired new status.
	 */
	public void setStatus(String newStatus) {
		status = newStatus;
	}
	
	/**
	 * This method starts a subprocessor of the current processor given the name of the subprocessor.
	 */
	public void startSubProcessor(String processorName) throws DSEException{
		Processor parent = getProcessor();
		Processor child = createSubProcessor(processorName, parent);
		
		try {
			
			//copy system data from the parent to the child.
			Context parentContext = parent.getContext();
			Context childContext = child.getContext();

			// dse_callingPageId and dse_sessionId must be readable in the parent context. A
			// failure here aborts the start with a DSEException.
			String callingPageId = (String) parentContext.getValueAt("dse_callingPageId");
			DataField element = new DataField();
			element.setName("dse_callingPageId");
			element.setValue(callingPageId);
			childContext.addElement(element);

			String sessId = (String) parentContext.getValueAt("dse_sessionId");
			DataField sessionid = new DataField();
			sessionid.setName("dse_sessionId");
			sessionid.setValue(sessId);
			childContext.addElement(sessionid);

			//add the remaining system-data fields and set the processor id and state
			DataField pageid = new DataField();
			// dse_pageId and dse_replyPage are added without values; the child fills them later.
			pageid.setName("dse_pageId");			
			childContext.addElement(pageid);

			DataField replypageid = new DataField();
			replypageid.setName("dse_replyPage");
			childContext.addElement(replypageid);

			DataField procid = new DataField();
			procid.setName("dse_processorId");
			// The child's own id and initial state are recorded so it can be saved and loaded on
			// its own.
			procid.setValue(child.getProcessorId());
			childContext.addElement(procid);

			DataField state = new DataField();
			state.setName("dse_processorState");
			state.setValue(child.getCurrentState().getName());
			childContext.addElement(state);
			
		
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"An error occured while copying system data between the parent and child processors: ");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEException(DSEException.critical, null,
				"Exception caught while copying system data from the parent processor to the child processor: " + e.getMessage());
		}
			
		try {
			//map input data from the parent to the child using the parent state's input format
			DataMapperFormat format = ((DSEHtmlState) parent.getCurrentState()).getInputFormat();		
			if( format != null ) {
				doDataMapping( format, parent.getContext(), child.getContext());
			}
		} catch (Exception e) {
			if( Trace.doTrace("#HTML",256,8) ) {
				Trace.trace("#HTML",256,8,Settings.getTID(),
					"An error occured while mapping data between the parent and child processors: ");
				Trace.trace("#HTML",256,8,Settings.getTID(),e);
			}
			throw new DSEException(DSEException.critical, null,
					"Exception caught while mapping data from the parent processor to the child processor: " + e.getMessage());
		}
	
		// save the parent
		HtmlProcessorManager.getUniqueHTMLInstance().saveProcessor(getSessionId(), (DSEHtmlProcessor) parent);

		//set and execute the child
		setProcessor(child);
		// The parent was saved just before so that getParent can load it when the child completes.
		// execute then saves, closes or nests the child depending on where "start" leaves it.
		execute("start"); //invoke a "start" event
	}

	
	/**
	 * Updates the context of the current processor with the given collection.
	 * @param collection the source data.
	 * @exception DSETypeException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEInvalidArgumentException
	 * @return the result of the processor's updateContext.
	 */
	public boolean updateContext(KeyedCollection collection) throws DSETypeException, DSEObjectNotFoundException, DSEInvalidArgumentException {
		// Like execute, this requires the attached processor to be a DSEHtmlProcessor.
		return ((DSEHtmlProcessor) getProcessor()).updateContext( collection );
	}

}
