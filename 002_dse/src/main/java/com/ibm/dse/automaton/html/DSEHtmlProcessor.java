package com.ibm.dse.automaton.html;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.automaton.State;
import com.ibm.dse.automaton.TransitionDescriptor;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSENotifier;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.util.Enumeration;

/**
 *
 * This subclass of DSEProcessor processes the DSE Html tags.
 *
 * This subclass supports validation and cross validation for html states. Validation
 * is performed by checking the data from an HTML form against the data elements 
 * of the transition context, calling the validate() method of each matching data
 * element. If the validation for a certain transition fails, updateContext
 * returns false.
 *
 * After the data is validated, it is cross validated by the ProcessorXValidate
 * configured with the xValidation attribute, if any.
 */

public class DSEHtmlProcessor extends DSEProcessor {

	/** The Copyright. */
	private final static String COPYRIGHT =
		"Licensed Materials - Property of IBM "+
		"5648-D89 "+
		"(C) Copyright IBM Corp. 2000 "+
		"All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp " ;

	//Component ID
	/** The comp id. */
	public final static String COMPID = "#HTML";

	//Conseqential flag values.
	/** The conseq undefined. */
	public final static String CONSEQ_UNDEFINED = "conseq_undef";
	/** The conseq true. */
	public final static String CONSEQ_TRUE      = "conseq_true";
	/** The conseq false. */
	public final static String CONSEQ_FALSE     = "conseq_false";

	//Constant for conseqential processor status.
	/** The consequential. */
	public final static String CONSEQUENTIAL    = "_consequential";
	
	//Constant for aborting processor status;
	/** The aborting. */
	public final static String ABORTING			= "_aborting";

	// id of the parent processor, if any
	/** The parent id. */
	private String parentId = null;

	/** The x validator. */
	// validator to call for cross validation, if any
	private ProcessorXValidate xValidator = null;
	
	// string containing the name of the error page to be set in
	// data field if a transition fails during a conseqential processor
	/** The conseq error response. */
	private String conseqErrorResponse = null;


	/**
	 * Constructs an instance with the specified name.
	 *
	 * @param name java.lang.String
	 */
	public DSEHtmlProcessor(String name) {
		super(name);
	}

	/**
	 * Constructs an instance.
	 */
	public DSEHtmlProcessor() {
		super();
	}

	/**
	 * Constructs an instance with the specified name and trace id.
	 *
	 * @param inName The processor name.
	 * @param tid The trace id.
	 */
	public DSEHtmlProcessor(String inName, String tid) {
		super(inName, tid);
	}

	/**
	 * Instantiate with the processor id and register in the DSE registry.
	 *
	 *@param mustRegister  If true, register it.
	 */
	public DSEHtmlProcessor(boolean mustRegister) {
		super(mustRegister);
	}

private static void a_5602X978_TA(){}

	/**
	 * Abort the processor.
	 * Set the status to aborting and then abort the processor.
	 *
	 * @exception DSEProcessorException
	 */
	public void abort() throws DSEProcessorException {
		// The status is set first, so anything that reads it while super.abort() runs already sees
		// ABORTING.
		setStatus(ABORTING); 
		super.abort();
	}

	/**
	 * Change the state of the processor
	 *
	 *@param newState java.lang.String
	 *@exception DSEProcessorException DSE exception.
	 */
	public void changeState(String newState) throws DSEProcessorException {

		// With a null transition, the option reads below throw inside their try and are only
		// traced. ignoreEntryActions then stays false, consequentiality undefined and the input
		// format null.
		changeState(newState, false, (TransitionDescriptor) null);
	}
	/**
	 * Change the state of the processor
	 *
	 *@param newState java.lang.String
	 *@param ignoreEntryActions boolean
	 *@exception DSEProcessorException DSE exception.
	 */
	public void changeState(String newState, boolean ignoreEntryActions)
		throws DSEProcessorException {
		// An HtmlTransitionDescriptor is used so the casts in the full overload succeed. Only
		// ignoreEntryActions is set; the other options keep their defaults.
		TransitionDescriptor transition = new HtmlTransitionDescriptor();
		transition.setIgnoreEntryActions(ignoreEntryActions);
		changeState(newState, false, transition);
	}
	/**
	 * Change the state of the processor
	 *
	 *@param newStateName java.lang.String
	 *@param activate boolean
	 *@param transition TransitionDescriptor
	 *@exception DSEProcessorException DSE exception.
	 */
	public void changeState(
		String newStateName,
		boolean activate,
		TransitionDescriptor transition)
		throws DSEProcessorException {

		State state = null;
		boolean ignoreEntryActions = false;
		String consequentiality = CONSEQ_UNDEFINED;
		DataMapperFormat inputMapFormat = null;
		try {
			// Building the new state comes first, and any failure is critical. The old state is
			// left current and is not terminated.
			Tag t = getStateTag(newStateName);
			state = getStateInstance(getCurrentState(), t);
			state.initializeFrom(t);

		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while obtaining a state instance for: "
						+ newStateName);
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
			throw new DSEProcessorException(
				DSEException.critical,
				null,
				"Exception caught while obtaining a state instance: "
					+ e.toString());

		}
		// The options are read in order, and the first failure skips the rest. For example, a
		// plain TransitionDescriptor still passes its ignoreEntryActions, but consequentiality
		// stays undefined and the input format null.
		try {
			ignoreEntryActions = transition.isIgnoreEntryActions();
			consequentiality =
				((HtmlTransitionDescriptor) transition).getConsequentiality();
			inputMapFormat =
				((HtmlTransitionDescriptor) transition).getInputFormat();
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(
					COMPID,
					512,
					8,
					Settings.getTID(),
					"DSEHtmlProcessor.changeState: Exception caught while obtaining optional values from transition: "
						+ e.toString());
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}

		}
		// A processor already set on the state is kept; only an unset one is filled with this
		// processor.
		if (state.getProcessor() == null){
			state.setProcessor(this);	
		}
		state.setIgnoreEntryActions(ignoreEntryActions);
		// The processor status is updated before the old state is terminated.
		setProcessorConsequentialState(state, consequentiality);
		try {
			// For a state that is not a DSEHtmlState, the input format is dropped and only traced.
			if (inputMapFormat != null) {
				((DSEHtmlState) state).setInputFormat(inputMapFormat);
			}
		} catch (ClassCastException e) {
			if (Trace.doTrace(COMPID, 512, 2)) {
				Trace.trace(
					COMPID,
					1024,
					2,
					Settings.getTID(),
					"State " + newStateName + " is not an HtmlState");
			}
		}
		// Terminate the old state
		try {
			// A failure to terminate the old state is traced and ignored, so the switch still
			// completes.
			getCurrentState().terminate();
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 512, 8)) {
				Trace.trace(
					COMPID,
					512,
					8,
					Settings.getTID(),
					"DSEHtmlProcessor: Unable to terminate old state while switching to a new state");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
		}
		// The new state becomes current before the queue is cleaned and before activate() runs.
		setCurrentState(state);

		/* if specified, clean up the queue */
		if (cleanQueueOnSwitch) {
			cleanEventQueue();
		}

		// activate the new state if requested
		if (activate) {
			try {
				// Activation failures are traced, not rethrown, so the new state stays current
				// even if activation failed.
				getCurrentState().activate();
			} catch (Exception e) {
				if (Trace.doTrace(COMPID, 256, 8)) {
					Trace.trace(
						COMPID,
						256,
						8,
						Settings.getTID(),
						"DSEHtmlProcessor: Exception caught while activating new state: "
							+ newStateName);
					Trace.trace(
						COMPID,
						256,
						8,
						Settings.getTID(),
						e);
				}
			}
		}
	}
	/**
	 * Change the state of the processor
	 *
	 *@param newStateName java.lang.String
	 *@param activate boolean
	 *@param transitionName java.lang.String
	 *@exception DSEProcessorException DSE exception.
	 */
	public void changeState(
		String newStateName,
		boolean activate,
		String transitionName)
		throws DSEProcessorException {
		TransitionDescriptor transitionDesc = null;
		try {
			// If the lookup throws, transitionDesc stays null and the switch proceeds as with no
			// transition.
			transitionDesc =
				(TransitionDescriptor) getCurrentState().getTransitions().get(
					transitionName);
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"DSEHtmlProcessor.changeState: Could not find a transition named ("
						+ transitionName
						+ ") in current state. Processing will continue, but errors may result");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
		}
		changeState(newStateName, activate, transitionDesc);
	}

	/**
	 * Check whether changing the state to the newState instance
	 * can be done or not. The switch is illegal when the processor is
	 * consequential and the consequentiality of the new state and
	 * transition is undefined.
	 *
	 *@param newState State
	 *@param transition TransitionDescriptor
	 */
	protected boolean checkLegalSwitch(
		State newState,
		TransitionDescriptor transition) {

		// The state's own consequentiality wins; the transition's is read only when the state's is
		// undefined. Any failure while reading keeps the value found so far.
		boolean legal = true;
		String consequentiality = CONSEQ_UNDEFINED;
		try {
			consequentiality = ((DSEHtmlState) newState).getConsequentiality();
			if (consequentiality.equals(CONSEQ_UNDEFINED)) {
				consequentiality = 
					((HtmlTransitionDescriptor)transition).getConsequentiality();
			}

		} catch (Exception e) {
		}
		// If the processor is consequent and the consequentiality of the
		// new state is undefined, the switch is illegal.
		if (getStatus().equals(CONSEQUENTIAL)
			&& consequentiality.equals(CONSEQ_UNDEFINED)) {
			// A switch can be illegal only while the status is CONSEQUENTIAL; in any other status
			// it is always legal.
			legal = false;
		}

		return legal;
	}
	public boolean checkLegalSwitch(String newStateName) {

		// first obtain the new state object instance
		// this won't activate the new state but will allow
		// us to determine whether processor switch is allowed
		State nextState = null;
		// The transition stays null here, so only the new state's own consequentiality is
		// considered.
		TransitionDescriptor transition = null;
		try {
			Tag t = getStateTag(newStateName);
			nextState = getStateInstance(getCurrentState(), t);
			nextState.initializeFrom(t);
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught when initializing state: "
						+ newStateName);
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
		}
		// check switch legality
		return checkLegalSwitch(nextState, transition);
	}
	public boolean checkLegalSwitch(String newStateName, String eventName) {

		// first obtain the new state object instance
		// this won't activate the new state but will allow
		// us to determine whether processor switch is allowed
		State nextState = null;
		TransitionDescriptor transition = null;
		try {
			Tag t = getStateTag(newStateName);
			nextState = getStateInstance(getCurrentState(), t);
			nextState.initializeFrom(t);

			// The transition is looked up among the current state's transitions, keyed by the
			// event name.
			transition = (TransitionDescriptor) getCurrentState().getTransitions().get(eventName);
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception when initializing state: "
						+ newStateName
						+ " for event name "
						+ eventName);
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
		}
		// check switch legality
		return checkLegalSwitch(nextState, transition);
	}

	public void execute()
		throws DSEInvalidArgumentException, DSEProcessorException {

		// This overwrites any earlier status, including CONSEQUENTIAL.
		setStatus("_running");
		State aState;
		// The loop ends only when the current state returns control; each pass activates the
		// current state.
		for (;;) {
			aState = getCurrentState();
			// check if it is necessary to return control
			if (stateReturnsControl(aState)) {
				if (aState.getType().equals("final"))
					setStatus("_completed"); // check for processor completion
				// Marking the state makes stateReturnsControl false for it, so the next execute()
				// activates it instead of stopping there again.
				if (aState instanceof DSEHtmlState)
					((DSEHtmlState) aState).setIgnoreReturnType(true);
				break;
			}
			// set the state as active
			aState.activate();
		}
	}

	public void execute(String dsename)
		throws DSEInvalidArgumentException, DSEProcessorException {
		// process
		DSEEventObject evObj = null;

		// The name is split at the first dot: "proc.next" gives notifier "proc" and event "next".
		// A name without a dot uses this processor as the notifier.
		int pos = dsename.indexOf(".");
		// obtain the notifier and event
		if (pos != -1) {
			/* we have a notifier */
			String notifierName = dsename.substring(0, pos);
			String eventName = dsename.substring(pos + 1);
			DSENotifier aNotifier = new DSENotifier(notifierName);
			evObj = new DSEEventObject(eventName, aNotifier);
		} else {
			/* we dont have a notifier */
			evObj = new DSEEventObject(dsename, this);
		}
		// The event is dispatched to the current state before the run loop resumes.
		getCurrentState().dispatchEvent(evObj);
		execute();
	}

	/**
	 * @return the conseqErrorResponse.
	 */
	public String getConseqErrorResponse() {
		return conseqErrorResponse;
	}

	/**
	 * Gets the parent processor ID of this processor instance, if available.
	 * @return The parent processor ID. NULL is returned if no parent ID is available.
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * Gets the state instance based on state tag and the given state descriptor 
	 * here for compatibility with the DSEProcessor 
	 *@param aState  State Object
	 *@param aTag  Tag Object
	 */
	protected State getStateInstance(State aState, Tag aTag) throws Exception {

		State aStateInstance = null;

		try {
			// This copy of the current state's class is only a fallback. It is replaced if a class
			// for the tag can be loaded, and stays null if this line fails.
			aStateInstance = (State) aState.getClass().newInstance();
		} catch (Exception cnf) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Cannot create an instance of state");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					cnf);
			}
		}

		String stateType = aTag.getName();

		// The tag name is looked up in the processors' tag class table. If that fails, the tag
		// name itself is tried as a class name. If both fail, the fallback is returned.
		try { // the state instance
			Class stateClass =
				Class.forName(
					(String) Settings.getTagClassTableForProcessors().get(
						stateType));
			aStateInstance = (State) stateClass.newInstance();
		} catch (Exception e) {
			try { // the superstate instance
				Class stateClass = Class.forName(stateType);
				aStateInstance = (State) stateClass.newInstance();
			} catch (Exception cnf) {
                if(Trace.doTrace(COMPID,
                    256,                     
                    8)) {
                    Trace.trace(COMPID,
                        256,                    
                        8, 
                        Settings.getTID(),
                        "State class not found");
                    Trace.trace(COMPID,
                        256,                     
                        8, 
                        Settings.getTID(),
                        e);
                }
			}
		} // catch

		return aStateInstance;
	}

	/**
	 * @return the xValidator.
	 */
	public ProcessorXValidate getXValidator() {
		return xValidator;
	}

	/**
	 * @param aTag com.ibm.dse.base.Tag
	 *@exception IOException I/O exception.
	 *@exception DSEException DSE exception.
	 */
	public Object initializeFrom(Tag aTag) throws IOException, DSEException {

		// The base class reads its attributes first; this loop handles only the two HTML-specific
		// ones.
		super.initializeFrom(aTag);

		String name = null, value = null;
		TagAttribute attr = null;

		Enumeration attrs = aTag.getAttrList().elements();

		while (attrs.hasMoreElements()) {
			attr = (TagAttribute) attrs.nextElement();
			name = attr.getName(); // name of attribute
			value = (String) attr.getValue(); // value of attribute

			// The conseqErrorPage value is stored as given, without checks.
			if (name.equals("conseqErrorPage")) {
				setConseqErrorResponse(value);
			}
			// xValidation must name a class with a public no-argument constructor that implements
			// ProcessorXValidate. Any failure to create it is critical and stops initialization.
			if (name.equals("xValidation")) {
				try {
					Class validate = Class.forName(value);
					ProcessorXValidate validator =
						(ProcessorXValidate) validate.newInstance();
					setXValidator(validator);
				} catch (Exception e) {
					if (Trace
						.doTrace(COMPID, 256, 32))
						Trace.trace(
							COMPID,
							256,
							32,
							Settings.getTID(),
							"DSEHtmlProcessor.initializeFrom(Tag): Exception was caught while creating validator class");
					throw new DSEException(
						DSEException.critical,
						null,
						"Exception caught while obtaining validator class: "
							+ e.getMessage());
				}
			} // xValidation		
		} // while loop

		// use a unique alphabetic code as processor id
		setProcessorId(JavaExtensions.getAlphaUniqueCode());

		return this;
	}

	/** 
	 * Checks if the passed in String is an reserved DSE Html value
	 *@param value java.lang.String
	 */
	protected boolean isSystemValue(String value) {
		if (value == null)
			return false;
		// A null value returns false; for example, "dse_nextEventName" returns true.
		return value.startsWith("dse_");
	}

	/**
	 * @param newConseqErrorResponse The conseqErrorResponse to set.
	 */
	public void setConseqErrorResponse(String newConseqErrorResponse) {
		conseqErrorResponse = newConseqErrorResponse;
	}

	/**
	 * Sets the parentId.
	 * @param newParentId The parentId to set
	 */
	public void setParentId(String newParentId) {
		parentId = newParentId;
	}

	/**
	 * Sets the consequential status of the processor based on the newState 
	 * that the processor is switching to. If the current processor is non 
	 * consequential and the new state is consequential 
	 * then the processor status will be set to consequential.  If status is 
	 * currently consequential and new state is non consequential, status 
	 * will be set to running.              
	 *
	 *@param newState the state being switched to
	 *@param consequentiality consequentiality used when the state's is undefined
	 */
	protected void setProcessorConsequentialState(
		State newState,
		String consequentiality) {

		// If the state's consequentiality is undefined, the transition's value applies. With a
		// non-HTML state or any failure, the status is left unchanged.
		String consequential = CONSEQ_UNDEFINED;

		try {
			consequential = ((DSEHtmlState) newState).getConsequentiality();
			if (consequential.equals(CONSEQ_UNDEFINED)) {
				consequential = consequentiality;
			}
		} catch (Exception e) {
		}

		// If the processor is not consequential, change it to consequent if 
		// the new state is conseqential
		String currentStatus = getStatus();
		// The status is read once, so at most one change happens. A non-CONSEQUENTIAL status plus
		// conseq_true gives CONSEQUENTIAL. CONSEQUENTIAL plus conseq_false gives _running.
		// Undefined changes nothing.
		if (!currentStatus.equals(CONSEQUENTIAL)
			&& consequential.equals(CONSEQ_TRUE))
			setStatus(CONSEQUENTIAL);

		// If the processor is consequential and the new state is not, 
		// change the 
		// processor status to running
		if (currentStatus.equals(CONSEQUENTIAL)
			&& consequential.equals(CONSEQ_FALSE))
			setStatus("_running");

	}
	/**
	 * @param newXValidator The xValidator to set.
	 */
	public void setXValidator(ProcessorXValidate newXValidator) {
		xValidator = newXValidator;
	}

	/**
	 * Returns true if the given state returns control to the caller, that is
	 * an html state of type page, subFlow or final not marked to ignore its return type.
	 * @return A boolean. True if to return control, false otherwise
	 */
	public static boolean stateReturnsControl(State state) {

		// States that are not a DSEHtmlState never return control.
		if(!(state instanceof DSEHtmlState))
			return false;
		DSEHtmlState theState = (DSEHtmlState)state;
		try {
			// to avoid getting in this methods again when the state is invoked
			if (theState.isIgnoreReturnType())
				return false;
			String type = theState.getType();
			if (!type.equals("page")
				&& !type.equals("subFlow")
				&& !type.equals("final"))
				return false;
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while parsing the state: " + state);
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
			// Any failure while reading the state counts as not returning control.
			return false;
		}
		return true;
	}
	/**
	 * Update this processor context from the given context
	 *@param aContext com.ibm.dse.base.Context
	 *@exception DSEObjectNotFoundException DSE exception.
	 *@exception DSEException DSE exception.
	 */
	public void updateContext(Context aContext)
		throws DSEObjectNotFoundException, DSEException {

		// A null context is a no-op.
		if (aContext == null)
			return;

		Context myContext = getContext();
		KeyedCollection kc = aContext.getKeyedCollection();
		DataElement de = null;
		Enumeration keys = kc.nestedFields().elements();

		while (keys.hasMoreElements()) {
			de = (DataElement) keys.nextElement();
			// Each value is written into the processor context by element name, replacing any
			// value already there.
			myContext.setValueAt(de.getName(), de.getValue());
		}
	}

	/**
	 * Validate the specified KeyedCollection against the context of the
	 * transition named by its dse_nextEventName field, cross validate it
	 * and copy the context data to the processor context.
	 *@param coll the KeyedCollection to validate 
	 *
	 * return true if validation succeeds, false otherwise
	 */

	public boolean updateContext(KeyedCollection coll)
		throws
			DSETypeException,
			DSEObjectNotFoundException,
			DSEInvalidArgumentException {

		boolean usingProcCtx = false;
		Context dataContext = null;
		TransitionDescriptor theTransition = null;
		// dse_nextEventName must be present. A name without a dot is qualified with the processor
		// name, so "next" becomes "<name>.next".
		String event = (String) coll.getValueAt("dse_nextEventName");
		String newEvent = event;

		// see if event contains id, if not add it
		int pos = event.indexOf(".");
		if (pos == -1)
			newEvent = this.getName() + "." + event;

		theTransition =
			(TransitionDescriptor) this.getCurrentState().getTransitions().get(
				newEvent);
		
		//Only HtmlTransitionDescriptor is validated. If we find the
		//transition is not HtmlTransitionDescriptor, then return 'true'	
		if(!(theTransition instanceof HtmlTransitionDescriptor))
			return true;		
		
		// Only HtmlTransitionDescriptor transitions reach this point; they carry the context used
		// for validation.
		dataContext =
			((HtmlTransitionDescriptor) theTransition).getContext();

		
		/*If the transition has no context, use the processor context*/
		if (dataContext == null) {
			if (Trace.doTrace(COMPID, 256, 2)) {
				Trace.trace(
					COMPID,
					256,
					2,
					Settings.getTID(),
					"Could not obtain a context for the transition to use for validation. "
						+ "Using processor context instead. Transition = "
						+ theTransition.toString());
			}
			// When the processor context is used directly, there is no chaining, no copy-back and
			// no unchaining.
			dataContext = this.getContext();
			usingProcCtx = true;
		}

		// chain the transition context to the processor context
		try {
			// make sure we unchain any previous chain
			if (!usingProcCtx) {
				// Any earlier chain is removed first, so chainTo always starts from an unchained
				// context.
				if (dataContext.isChained())
					dataContext.unchain();
				dataContext.chainTo(getContext());
			}
		} catch (DSEInvalidRequestException dire) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while chaining transition context "
						+ dataContext
						+ " to processor context "
						+ getContext());
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					dire);
			}
			throw new DSEInvalidArgumentException(
				DSEException.critical,
				null,
				"Exception caught while chaining transition context to processor context: "
					+ dire.toString());
		}
		// validate the data coming in
		try {
			// On a false return, here or below, the transition context stays chained. The next
			// call unchains it before chaining again.
			validate(coll, dataContext);
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while validating data");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
			return false;
		}

		// cross validate the data
		try {
			// Cross validation runs after validate(), so the validator sees the converted values.
			xValidate(dataContext, theTransition.getName());
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while cross validating data.");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
			return false;
		}
		// copy to context data 
		try {
			if (!usingProcCtx) {
				// The values are copied back before unchaining, while the chain to the processor
				// context is still in place.
				updateContext(dataContext);
			}
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while updating processor context from transition context.");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					e);
			}
			return false;
		}
		// unchain
		try {
			if (!usingProcCtx)
				dataContext.unchain();
		} catch (DSEInvalidRequestException dire) {
			if (Trace.doTrace(COMPID, 256, 8)) {
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					"Exception caught while unchaining transition context from the processor context.");
				Trace.trace(
					COMPID,
					256,
					8,
					Settings.getTID(),
					dire);
			}
			// An unchain failure is raised as harmless, because validation and the copy have
			// already succeeded.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				null,
				"Exception caught while unchaining context; "
					+ dire.toString());
		}
		return true;
	}
	/**
	 * Validate the specified KeyedCollection against the specified context.
	 * Validation is done by calling the validator of the context data element
	 * for each data element in the KeyedCollection.
	 * @param aKeyedCollection the KeyedCollection to validate
	 * @param context Context containing the data elements to validate against
	 */

	public void validate(KeyedCollection aKeyedCollection, Context context)
		throws DSEException {

		Context contextData =context;
		DataElement deContextElement, de;

		Enumeration nestedFields = aKeyedCollection.getEnumeration();
		while (nestedFields.hasMoreElements()) {

			de = (DataElement) nestedFields.nextElement();

			// The element is reset each pass, so a failed lookup cannot reuse the previous field's
			// element.
			deContextElement = null;

			// we do not need to validate system fields starting with "dse_"
			if (isSystemValue(de.getName()))
				continue;

			// get the data element corresponding to the html field
			try {
				// A lookup failure is only traced here.
				deContextElement = contextData.getElementAt(de.getName());
			} catch (Exception e) {
				if (Trace.doTrace(COMPID, 256, 8)) {
					Trace.trace(
						COMPID,
						256,
						8,
						Settings.getTID(),
						"Exception caught while validating data: " + de);
					Trace.trace(
						COMPID,
						256,
						8,
						Settings.getTID(),
						e);
				}
			}
			// fields with no matching context element are not validated
			if (deContextElement == null)
				continue;
			try {
				// The validated result replaces the context element's value, so the context holds
				// the converted value rather than the raw form text.
				deContextElement.setValue(
					deContextElement.validate((String) de.getValue()));
			} catch (DSETypeException e) {
				throw new DSEException(
					DSEException.critical,
					null,
					"Validation failed for data element "
						+ de.getName()
						+ ": "
						+ e.toString());
			}
		} // while

	}
	/**
	 * Cross validate the context data using an application supplied validator
	 * The validator is obtained by calling getXValidator(). If it returns error
	 * messages, they are added to the processor context and an exception is thrown.
	 *@param context the context containing the data
	 *@param transitionName the name of the transition
	 */
	public void xValidate(Context context, String transitionName)
		throws Exception {

		// call cross validator if one exists
		ProcessorXValidate theXValidator = getXValidator();
		// Without a validator, cross validation always passes.
		if (theXValidator == null)
			return;
		Context workingContext =  null;
		String[] messages =
			theXValidator.xValidate(context, transitionName);
		// Any non-null array counts as failure, even an empty one.
		if (messages != null) {
			// set error messages to context
			DataField df = new DataField();
			df.setName("dse_errorMessages");
			df.setValue(messages);
			workingContext = this.getContext();
			// The messages go into the processor context, not the context that was validated,
			// under dse_errorMessages.
			workingContext.addElement(df);
			throw new Exception(
				"Cross validation of the business data produced errors");
		} // if errorMessages
		return;
	}

}
