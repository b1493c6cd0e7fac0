package com.ibm.dse.automaton.html;

import com.ibm.dse.automaton.Action;
import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.automaton.DSEState;
import com.ibm.dse.automaton.GuardCondition;
import com.ibm.dse.automaton.Processor;
import com.ibm.dse.automaton.TransitionDescriptor;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A DSE state used by HTML processors. It executes the entry actions and the
 * actions of the transitions defined for the events it receives, and keeps the
 * data mapper formats and the consequentiality defined for the state.
 * 
 * @see com.ibm.dse.automaton.DSEState
 *
 */

public class DSEHtmlState extends DSEState
{

    private String consequentiality = "conseq_undef";
    private boolean ignoreReturnType = false;
    private DataMapperFormat inputFormat = null;
    private DataMapperFormat outputFormat = null;
    
    
    /**
     * Implementation of the state activation.
     */
    public void activate() throws DSEInvalidArgumentException,
                                  DSEProcessorException 
    {
        // When the processor reports that this state returns control, activation ends here.
        // Running mode is not set, no notifiers are subscribed and no entry actions run.
        if (DSEHtmlProcessor.stateReturnsControl(this))
        {
            return;
        }

        // This is set before the entry actions because executeActions runs actions only while
        // runningModeFlag is true. Clearing it stops the remaining actions of a list.
        runningModeFlag = true;
        Vector otherTrigs = subscribeToShareNotifiers();
    
        // Entry actions are skipped when the state was entered with ignoreEntryActions or defines
        // none. Event processing still follows.
        if (!ignoreEntryActions && entryActionsTags != null)
        {
            doEntryActions(otherTrigs);
        }
      
        // The loop is left only after the queue has been processed once. While the queue is empty
        // it checks again at least once a minute.
        while (true)
        {
            // Process the queued events as soon as there are any
            if (processor.getEventQueue().getCount() > 0)
            {
                // processEventQueue returns on a change-state event or an abort. After that this
                // state stops running.
                processEventQueue(otherTrigs);
                runningModeFlag = false;
                return;
            }
            else
            {
                // wait here for events until a wakeup...
                suspendedThread = Thread.currentThread();
                // The current thread is published in suspendedThread so it can be interrupted. An
                // interrupt only ends the 60000 ms (one minute) sleep early, and the queue is then
                // checked again.
                try
                {
                    Thread.sleep(60000);
                }
                catch (InterruptedException ex){}
                suspendedThread = null;
            }
        }     
    }

    /**
     * Change processor state for the HtmlProcessor. Extended for HTML Processors.
     * 
     * @param event is the object containing the new state name and transition name
     */
    protected void changeProcessorState(DSEEventObject event) throws
                                                                      DSEProcessorException
    {
        // These parameter names must match the ones put by fireDSEChangeStateEvent.
        String nextStateName = (String)event.getParameters().get("nextStateName");
        
        // HTML processors get the transition name and always false for ignoring entry actions.
        // Only other processors read the event's ignoreEntryActions value, which must then be a
        // Boolean.
        if (processor instanceof DSEHtmlProcessor)
        {
            String transitionName = (String)event.getParameters().get("transitionName");
            ((DSEHtmlProcessor)processor).changeState(nextStateName,false, transitionName);
        }
        else
        {
            boolean ignoreFlag = ((Boolean)event.getParameters().get("ignoreEntryActions")).booleanValue();
            processor.changeState(nextStateName,ignoreFlag);
        }
    }

    /**
     * Execute the entry actions of a State.
     * 
     * @param otherTrigs a Vector for the ShareableInstance who can fire events to this State
     */
    protected void doEntryActions(Vector otherTrigs) throws
                                                            DSEInvalidArgumentException,
                                                            DSEProcessorException
    {
        try
        {
            // Entry actions run without a transition name. Any DSEException becomes a critical
            // DSEProcessorException that keeps only its message.
            executeActions(getEntryActions(),null,otherTrigs, false, null);
        }
        catch (DSEException dsee)
        {
            throw new DSEProcessorException (DSEException.critical,
                null,"Exception caught while executing entry actions for state: " + getName() + ": " + dsee.getMessage());
        }
    }

    /**
     * Execute the actions of the given transition, passing on its name.
     */
    protected boolean executeActions(TransitionDescriptor transition, DSEEventObject sourceEvent, Vector otherTrigs) throws DSEException
    {
        String transitionName = null;
        
        transitionName = transition.getName();
        
        // The fallback name uses the same "source.event" form as the transition keys; source
        // "loginView" and event "ok" give "loginView.ok". If sourceEvent is null, the exception is
        // swallowed and the name stays null.
        if (transitionName == null)
        {
            try
            {
                // Use the event's source and name when the transition has no name
                transitionName = sourceEvent.getSourceName()+"."+sourceEvent.getName();
            }
            catch (Exception e){}  // Seatbelt
        }
       
        // The transition's ignoreEntryActions flag is carried to any state change its actions
        // request.
        return executeActions(transition.getActionsTags(),sourceEvent, otherTrigs, transition.isIgnoreEntryActions(), transitionName);
    }
    /**
     * Execute the actions of State in response to a particular event
     * @param actionTags the DSEActions to be executed
     * @param sourceEvent the DSEEventObject that triggered the actions
     * @param otherTrigs a Vector for the ShareableInstance who can fire events to this State
     */
    protected boolean executeActions(Vector actionTags, DSEEventObject sourceEvent, Vector otherTrigs, boolean ignoreFlag, String transitionName) throws
                                                                          DSEException
    {

        // This returns true only when a guard condition fired a change-state event (results 5 and
        // 6), and processEventQueue then skips the transition's own target state. Guard results
        // are: 1 run the action, 2 skip it, 3 stop all actions, 4 abort the processor, 5 change
        // state without running the action, and 6 run the action and then change state. Any other
        // value moves on to the next condition.
        int result = Integer.MIN_VALUE;
        Action action = null;
        GuardCondition condition = null;
        Enumeration e = actionTags.elements();

        boolean skipAction = false;
        boolean handlerAdded = false;
        boolean contextChained = false;

        // runningModeFlag is checked before each action, so clearing it during an action stops the
        // rest of the list.
        while (runningModeFlag && e.hasMoreElements())
        {
            skipAction = false;
            handlerAdded = false;
            action = getInstanceOfAction((Tag)e.nextElement());
            // the chainOrAssignContext is done before the GCs to ensure that
            // the action's context (which may or may not exist) starts at the
            // event's context.
            contextChained = ((DSEAction)action).chainOrAssignContext(action);
            action.setSourceEvent(sourceEvent);
            // Add handlers, if the action calls them,
            // only for the duration of the action.
            handlerAdded = addHandlersForAction(action, otherTrigs);
            // This is reset for each action. An action with no guard conditions keeps
            // Integer.MIN_VALUE and is executed.
            result = Integer.MIN_VALUE;
            // loop through the guard conditions, which have to be
            // met to execute the action

            Enumeration conditions = action.getGuardConditions().elements();

            while (conditions.hasMoreElements())
            {
                condition = (GuardCondition)conditions.nextElement();
                condition.setSourceEvent(sourceEvent);
                result = getGuardConditionResult(action,condition);

                if (result == DSEState.EXECUTE_ACTION_AND_CHANGESTATE)
                {
                    // continue with state change
                    action.execute();

                    if (handlerAdded)
                    {
                        removeHandlersForAction(action, otherTrigs);
                    }

                    if (contextChained)
                    {
                        action.close(contextChained);
                    }
                    else
                    {
                        action.close();
                    } // if-else

                    // The change event is fired only after the action's handlers are removed and
                    // the action is closed.
                    fireDSEChangeStateEvent(condition.getNewStateName(), ignoreFlag, transitionName);

                    return true;
                }
                else if (result == DSEState.SKIP_CONDITIONS)
                {
                    // stop checking conditions and run the action
                    break;
                }
                else if (result == DSEState.SKIP_ACTION)
                {
                    // skip action
                    skipAction = true;

                    break;
                }
                else if (result == DSEState.SKIP_ALL_ACTIONS)
                {
                    // skip state
                    return false;
                }
                else if (result == DSEState.ABORT_PROCESS)
                {
                    // abort processor
                    getProcessor().abort();

                    // This returns false. processEventQueue checks for the "_aborted" status
                    // before it fires any target state.
                    return false;
                }
                else if (result == DSEState.CHANGE_STATE)
                {
                    // change state
                    fireDSEChangeStateEvent(condition.getNewStateName(), ignoreFlag, transitionName);

                    // The action is not executed. Returning true keeps processEventQueue from
                    // firing the transition's target.
                    return true;
                }

                // otherwise check the next condition
                continue;
            } // while-conditions

            // The action runs unless a condition answered 2, including when the conditions run out
            // without a decision.
            if (!skipAction)
            {
                action.execute();
            } // if !skipAction

            if (handlerAdded)
            {
                removeHandlersForAction(action, otherTrigs);
            }

            if (contextChained)
            {
                action.close(contextChained);
            }
            else
            {
                action.close();
            } // if-else
         } // while actions
        // No state change was requested, which also covers the case where runningModeFlag was
        // cleared midway.
        return false;
    }

    /** Fire DSE Change State Event. Extended for DSEHTMLState.
     * @param targetStateName
     * @param ignoreEntryActionsFlag
     */
    protected void fireDSEChangeStateEvent(String targetStateName, boolean ignoreEntryActionsFlag) throws DSEProcessorException
    {
        // This overload sends no transition name.
        super.fireDSEChangeStateEvent(targetStateName, new Boolean(ignoreEntryActionsFlag));
    }
    /** Fire DSE Change State Event. Extended for DSEHTMLState. Added transition name.
     * @param targetStateName
     * @param ignoreEntryActionsFlag
     */
    protected void fireDSEChangeStateEvent(String targetStateName, boolean ignoreEntryActionsFlag, String transitionName)
                               throws DSEProcessorException
    {
        DSEEventObject ev;

        try
        {
            // The key names must match the ones read by changeProcessorState. The event name must
            // match the one processEventQueue hands to changeProcessorState.
            Hashtable param = new Hashtable(4);
            param.put("nextStateName",targetStateName);
            param.put("ignoreEntryActions",new Boolean(ignoreEntryActionsFlag));
            param.put("transitionName", transitionName);

            ev = new DSEEventObject("dse_changeState", (DSEProcessor)getProcessor(), param);
            dispatchEvent(ev);
        }
        catch (DSEInvalidArgumentException e)
        {
            // A failure here is only traced. No state change happens, and executeActions still
            // returns true to its caller.
            if (Trace.doTrace("#AUTO", 256, 32))
            {
                Trace.trace("#AUTO", 256, 32, Settings.getTID(),
                            "DSESHtmlState: Could not fire a event for target state named:  " + targetStateName);
            }
        }
    }

    /**
     * Return the state consequentiality.
     *
     * @return  the consequentiality <b> String </b> value
     */
    public String getConsequentiality()
    {
        return consequentiality;
    }
    
    /**
     * Create a DataMapperFormat object for the given format name in this context
     * 
     * 
     * @param formatName String value is the fully qualified pathname of the format to be created
     * @return a DataMapperFormat object for the format with pathName = formatName
     */
    protected DataMapperFormat getDataMapFormat (String formatName) throws DSEException
    {      
        DataMapperFormat format;
        
        try
        {
            // The cast is inside the try, so a name that reads an object other than a
            // DataMapperFormat also becomes a critical DSEException.
            format =(DataMapperFormat)FormatElement.readObject(formatName);
        }
        catch (Exception e)
        {
            if (Trace.doTrace("#HTML", 256, 32))
            {
                Trace.trace("#HTML", 256, 32, Settings.getTID(),
                "DSEHtmlState.getDataMapFormat: Error in loading data mapping format ("+formatName+")" + ": " +e.getMessage());
            }
            throw new DSEException(DSEException.critical,null,
                "Exception caught while creating data mapper format ("+formatName+")"+ ": " +e.getMessage());
        }
        return format;
    }

    /**
     * Get the DataMapperFormat builder  to be used 
     * for converting the data from the input Http document to input DataStructure
     *
     * @return the inputFormat DataMapperFormat object
     */
    public com.ibm.dse.base.DataMapperFormat getInputFormat()
    {
        return inputFormat;
    }
    
    /**
     * Get the DataMapperFormat builder  to be used 
     * for converting the data from the output DataStructure to output Http document
     *
     * @return the outputFormat DataMapperFormat object
     */
    public com.ibm.dse.base.DataMapperFormat getOutputFormat()
    {
        return outputFormat;
    }
    
   /**
    * Configure the state from the given tag, reading the input and output
    * format names and the conseq attribute.
    * 
    * @param aTag the tag that defines the state
    * @return this state
    */
    public Object initializeFrom(Tag aTag) throws IOException,
                                                  DSEException
    {
        super.initializeFrom(aTag);
        // These are reset before the attributes are read, so a state without a conseq attribute
        // stays "conseq_undef".
        setIgnoreReturnType(false);
        setConsequentiality("conseq_undef");
        
        // check the attributes
        String name  = null;
        String value = null;
        TagAttribute attribute = null;
        Enumeration e = aTag.getAttrList().elements();

        while (e.hasMoreElements())
        {
            attribute = (TagAttribute)e.nextElement();
            name = attribute.getName();
            value = (String)attribute.getValue();

            if (name.equals("inputFormatName"))
            {
                // Formats are read as soon as their attribute is met. A failing format name aborts
                // the whole initialization.
                setInputFormat(getDataMapFormat(value));
            }
            
            if (name.equals("outputFormatName"))
            {
                setOutputFormat(getDataMapFormat(value));
            }
            
            if (name.equals("conseq")) // Parse out consequentiality
            {
                 // Only the exact, case-sensitive values "true" and "false" are accepted. Any
                 // other value throws after super.initializeFrom and the earlier attributes have
                 // already been applied.
                 if (value.equals("true"))
                {
                    setConsequentiality("conseq_true");
                }
                else if (value.equals("false"))
                {
                    setConsequentiality("conseq_false");
                }
                else
                {
                    throw new DSEException(DSEException.harmless,null,
                        "Undefined value specified for conseq attribute in tag definition: "+
                        value);
                }
            }
        }
        return this;
    }
    
    /**
     * Return the ignoreReturnType flag
     * 
     * @return the ignoreReturnType <b>boolean</b> value
     */
    public boolean isIgnoreReturnType()
    {
        return ignoreReturnType;
    }
   
    /**
     * Implements an event processing logic for event queues.
     * 
     * @param otherTrigs a Vector for the ShareableInstance who can fire events to this State
     */
    protected void processEventQueue(Vector otherTrigs) throws
                                                               DSEInvalidArgumentException,
                                                               DSEProcessorException 
    {
        try
        {
            Processor processor = getProcessor();
            boolean eventFired = false;
         
            while (true)
            {
                // Take the next event from the processor's queue.
                DSEEventObject anEvent = null;
                try
                {
                    // pqThread is published while the thread is blocked in get(), so the wait can
                    // be interrupted.
                    pqThread = Thread.currentThread();
                    anEvent = (DSEEventObject)(processor.getEventQueue().get());
                    pqThread = null;
                }
                catch (InterruptedException ex)
                {
                    /*
                     * Getting interrupted while waiting for events could be caused by 
                     * aborting, if the processor is being aborted, stop processing and 
                     * return
                     */
                    if (getProcessor().getStatus().equals("_aborting"))
                    {
                        return;
                    }
                    else
                    {
                        continue; //process the other events
                    }
                }
                
                // A change-state event ends event processing for this state. It is applied and the
                // method returns, leaving any later events in the queue.
                if (anEvent.getName().equals("dse_changeState"))
                {
                    changeProcessorState(anEvent);
                    return;
                }

                // Look up the transition for the event's source and name.
                TransitionDescriptor transition = null;

                // Transitions are keyed "sourceName.eventName". Events with no matching key are
                // dropped.
                transition = (TransitionDescriptor)transitions.get(anEvent.getSourceName()+"."+anEvent.getName());

                // in case there is no handler for this particular event,
                // ignore the event.
                if (transition == null)
                {}
                else
                {
                    eventFired = executeActions(transition, anEvent, otherTrigs);
                    
                    // an action requested abort processor
                    if (processor.getStatus().equals("_aborted"))
                    {
                        // The status is checked after every transition, so an abort requested by a
                        // guard ends processing before any target state is fired.
                        return;
                    }
        
                    // The target state is fired only when the actions did not already fire a
                    // change, so one event never produces two change-state events.
                    if (!eventFired)
                    {
                        /*
                         * no event was fired by the underlying action and this
                         * transition has a state change.
                         */
                        if (transition.getTargetStateName() != null)
                        {
                            fireDSEChangeStateEvent(transition.getTargetStateName(),
                                                    transition.isIgnoreEntryActions(), transition.getName());
                            
                         }
                    }
                }
            }
        }
        catch (DSEException dsee)
        {
            // Any DSEException leaves as a critical DSEInvalidArgumentException that carries only
            // its toString text.
            throw new DSEInvalidArgumentException (DSEException.critical,name,dsee.toString());
        }
    }
 
    /**
     * Set the state consequentiality.
     * @param newConsequentiality java.lang.String value is the new consequentiality
     */
    public void setConsequentiality(String newConsequentiality)
    {
        consequentiality = newConsequentiality;
    }
  
    /**
     * Sets the ignoreReturnType flag
     * @param newIgnoreReturnType boolean new value for the ignoreReturnType flag
     */
    public void setIgnoreReturnType(boolean newIgnoreReturnType)
    {
        ignoreReturnType = newIgnoreReturnType;
    }

    /**
     * Set the DataMapperFormat builder  to be used 
     * for converting the data from the input Http document to input DataStructure
     *
     * @param newInputFormat the DataMapperFormat result of this state.
     */
    public void setInputFormat(com.ibm.dse.base.DataMapperFormat newInputFormat)
    {
        inputFormat = newInputFormat;
    }
    
    /**
     * Set the DataMapperFormat builder  to be used 
     * for converting the data from the output DataStructure to output Http document
     *
     * @param newOutputFormat the DataMapperFormat result of this state.
     */
    public void setOutputFormat (com.ibm.dse.base.DataMapperFormat newOutputFormat)
    {
        outputFormat = newOutputFormat;
    }
    
}
