package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Notifier;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * State base class.
 */
public class DSEState extends DSEHandler implements State, Externalizable {
  private static final String COPYRIGHT =
     "Licensed Materials - Property of Example Corp "
           + "(C) Copyright Example Corp. " + "All Rights Reserved. "
           + "Restricted Rights - Use, duplication "
           + "or disclosure restricted by contract "
           + "with Example Corp ";

  protected volatile boolean runningModeFlag;

  protected Processor processor;

  protected Vector entryActionsTags = new Vector();

  protected String name;

  protected Hashtable transitions = new Hashtable();

  /**
   * Guard condition results, acted on in doEntryActions and processEventQueue.
   */
  public final static int CONTINUE = 0;

  public final static int SKIP_CONDITIONS = 1;

  public final static int SKIP_ACTION = 2;

  public final static int SKIP_ALL_ACTIONS = 3;

  public final static int ABORT_PROCESS = 4;

  public final static int CHANGE_STATE = 5;

  public final static int EXECUTE_ACTION_AND_CHANGESTATE = 6;

  protected Tag tag;

  /**
   * Set only while a thread is blocked on the event queue, so that it can be interrupted.
   */
  protected volatile Thread pqThread = null;

  protected volatile boolean done = false;

  /**
   * Set only while the activate thread sleeps in suspended mode.
   */
  protected volatile Thread suspendedThread = null;

  /**
   * Value in milliseconds, so one minute per sleep slice while suspended.
   */
  protected final static int
         SUSPENDTIME = 60000; // how long to sleep while suspended

  protected boolean ignoreEntryActions = false;

  public final static String DEFAULT_TYPE = "default";

  public final static String PAGE_TYPE = "page";

  public final static String SUBFLOW_TYPE = "subFlow";

  /**
   * activate terminates the processor when the current state has this type and the queue is empty.
   */
  public final static String FINAL_TYPE = "final";

  public final static String INITIAL_TYPE = "initial";

  protected String type;

  protected String typeIdInfo;

  protected String exitEventName;

 /**
  * Abort.
  *
  * @exception DSEProcessorException when cannot execute
  *
  */
  public void abort() throws DSEProcessorException {
    // Both flags are set before the interrupts, so the woken threads see done and leave the
    // activate loop.
    this.runningModeFlag = false;
    this.done = true;

    Thread waiting = pqThread;
    if (waiting != null) {
      waiting.interrupt(); // wake up
    }
    Thread sleeping = suspendedThread;
    if (sleeping != null) {
      sleeping.interrupt();
    }
    // dont want to get any more events while aborting
    unsubscribeToSharedNotifiers();
    processor.setStatus("_aborted");
    try {
      processor.terminate();
    } catch (Exception e) {
      if (Trace.doTrace("#AUTO", 1024, 32)) {
        Trace.trace("#AUTO", 1024, 32, Settings.getTID(),
           "Can't abort processor from state.");
      }
      // Failure to terminate the processor is reported as a "Harmless" DSEProcessorException after
      // tracing.
      throw new DSEProcessorException("Harmless", null
          , "Can't abort processor from state.");
    }
  }

  /**
   * Activate.
   *
   * @exception DSEInvalidArgumentException when invalid arguments
   * @exception DSEProcessorException when cannot execute
   */
  public void activate() throws DSEInvalidArgumentException,
                   DSEProcessorException {
    runningModeFlag = true;

    // From here on, notifiers can queue events, even while entry actions are still running. Events
    // whose notifier cannot be found are returned and given to each action as it runs.
    Vector unsentEventsVector = subscribeToShareNotifiers();

    // Entry actions run before the first event is taken from the queue.
    if (!ignoreEntryActions && entryActionsTags != null) {
      doEntryActions(unsentEventsVector);
    }

    // Runs until done is set by abort, terminate or reaching a final state. While suspended, the
    // thread sleeps in SUSPENDTIME slices; resume, abort and terminate interrupt the sleep early.
    while (!done) {
      if (runningModeFlag == true) {
        // A final state terminates the processor only once the queue is empty, so events already
        // queued are still processed first.
        if (processor.getCurrentStateType().equals(DSEState.FINAL_TYPE)
            && processor.getEventQueue().getCount() == 0) {
          try {
            processor.terminate();
            done = true;
            continue;
          } catch (Exception e) {
            if (Trace.doTrace("#AUTO", 1024, 32)) {
              Trace.trace("#AUTO", 1024, 32, Settings.getTID(),
                 "Cannot remove processor as notifier: " + processor);
            }
            throw new DSEProcessorException("Harmless", null,
                "Cannot remove processor as notifier: " + processor);
          }
        }
        processEventQueue(unsentEventsVector);
      } else {
        suspendedThread = Thread.currentThread();
        try {
          Thread.sleep(SUSPENDTIME);
        } catch (InterruptedException ie) {
        }
        suspendedThread = null;
      }
    }

  }

  /**
   * Add handlers for action.
   *
   * @param action
   * @param eventsList
   *
   * @return <code>boolean</code>
   */
  protected boolean addHandlersForAction(Action action, Vector eventsList) {
    if (action == null || eventsList == null) {
      return false;
    }
    boolean someHandlerAdded = false;

    // pass the list of events to subscribe to
    String notifierName = null;
    String eventName = null;
    String oneEvent = null;

    int eventListCount = eventsList.size();
    for (int i = 0; i < eventListCount; i++) {
      oneEvent = (String) eventsList.elementAt(i);

      // Splits at the first '.'. For example, "acct.done.ok" gives notifier "acct" and event
      // "done.ok". An entry with no '.' makes substring(0, -1) throw
      // StringIndexOutOfBoundsException.
      notifierName = oneEvent.substring(0, oneEvent.indexOf('.'));
      eventName = oneEvent.substring(oneEvent.indexOf('.') + 1);

      // string compare notifierName to action.getName()
      if (action.getName().equals(notifierName)) {
        try {
          // A rejected subscription is ignored, and that event does not count as added.
          action.addHandler(this, eventName);
          someHandlerAdded = true;
        } catch (DSEInvalidArgumentException e) {
        }
      }

    }

    return someHandlerAdded;
  }

  /**
   * Dispatch event.
   *
   * @param event
   *
   * @return <code>Handler</code>
   */
  public Handler dispatchEvent(DSEEventObject event) {
    // Every event is queued, whatever this state's interest in it. The return value only decides
    // whether the event goes on to the next handler. Transitions are matched on the event part of
    // their "notifier.event" name alone, and the last match in enumeration order decides. With no
    // match, the event propagates.
    DSEEventObject queueEvent = null;
    // use the points to events
    boolean propagate = true;

    // if the state is not interested in the 'event' they will be lost
    // eventually state cleans up queue according to its transitions
    // when not needed anymore events are eliminated - thats
    //   why they are put unconditionally

    try {
      queueEvent = event;
      (processor.getEventQueue()).put(queueEvent);
    } catch (Exception e) {
      if (Trace.doTrace("#AUTO", 1024, 32)) {
        Trace.trace("#AUTO", 1024, 32, Settings.getTID(),
           "Cannot dispatch event: " + event);
      }
    }

    if (transitions != null) {
      Enumeration enumTrans = transitions.elements();
      TransitionDescriptor trans = null;
      // get all the outgoing transitions from this state
      // see if this state is interested in any of the current events
      //  only those on its arcs
      while (enumTrans.hasMoreElements()) {
        trans = (TransitionDescriptor) enumTrans.nextElement();
        String interestEventName = trans.getName();
        // the transition name is "notifier.event"
        //  - here I only need to match my current event with one on the arc

        if (interestEventName.substring(interestEventName.indexOf('.') + 1)
           .equals(event.getName())) {
          TransitionDescriptor tempTrans =
             (TransitionDescriptor) transitions.get(interestEventName);
          if (tempTrans.getPropagateEvent() == true) {
            propagate = true;
          } else if (tempTrans.getPropagateEvent() == false) {
            propagate = false;
          }
        }

      } // end tr while

    } // end if trans not null
    if (propagate == false) {
      return null; // don't propagate the event to the next state
    }
    return this;
  }

  /**
   * Do entry actions.
   *
   * @param unsateventsVector
   *
   * @exception DSEInvalidArgumentException invalid arguments
   * @exception DSEProcessorException when cannnot execute
   */
  protected void
        doEntryActions(Vector unsateventsVector) throws DSEInvalidArgumentException,
                                                DSEProcessorException {

    Action action = null;
    Tag tag = null;

    java.util.Vector condList = null;
    GuardCondition cond = null;
    int condAction = DSEState.CONTINUE;
    boolean someHandlersadded = false;

    // Guard results work as in processEventQueue, except that SKIP_ALL_ACTIONS ends the entry
    // actions and no state change follows.
    for (int i = 0; i < entryActionsTags.size() && !done; i++) {

      tag = (Tag) entryActionsTags.elementAt(i);

      action = getInstanceOfAction(tag);
      boolean isContextChained = ((DSEAction) action).chainOrAssignContext(action);

      // check to see if this state is interested in any evennnts that
      //  this action is able to generate?  If so, we should pass that set
      //  into this subscribeToEvents method

      someHandlersadded = addHandlersForAction(action, unsateventsVector);

      condList = action.getGuardConditions();

      boolean skipAction = false;
      for (int condCtr = 0; condCtr < condList.size(); condCtr++) {
        cond = (GuardCondition) condList.elementAt(condCtr);
        condAction = getGuardConditionResult(action, cond);

        if (condAction == DSEState.CONTINUE) {
        } else if (condAction == DSEState.SKIP_CONDITIONS) {
          break;
        } else if (condAction == DSEState.SKIP_ACTION) {
          skipAction = true;
          break;
        } else if (condAction == DSEState.SKIP_ALL_ACTIONS) {
          return;
        } else if (condAction == DSEState.ABORT_PROCESS) {
          getProcessor().abort();
          return;
        } else if (condAction == DSEState.CHANGE_STATE) {
          fireDSEChangeStateEvent(cond.getNewStateName());
          return;
        } else if (condAction == DSEState.EXECUTE_ACTION_AND_CHANGESTATE) {
          try {
            action.execute();
            if (someHandlersadded) {
              someHandlersadded = removeHandlersForAction(action
                 , unsateventsVector);
            }
          } finally {
            if(isContextChained){
               action.close(isContextChained);
            }
            else{
               action.close();
            }
          }

          fireDSEChangeStateEvent(cond.getNewStateName());
          return;
        }
      }

      if (!skipAction) {
        action.execute();
      }
      if (someHandlersadded) {
        someHandlersadded = removeHandlersForAction(action,
           unsateventsVector);
      }
       // this will roll back chained contexts if exist
       // and will release non-Externalized 
      if(isContextChained){
         action.close(isContextChained);
      }
      else{
         action.close();
      }

    }

  }

  public Externalizer externalizer() throws IOException {
    return null;
  }

  /**
   * Fire dse change s tate event.
   *
   * @param nextState
   *
   * @exception DSEProcessorException when cannot execute
   */
  protected void
        fireDSEChangeStateEvent(String nextState) throws DSEProcessorException {
    // Entry actions of the target state are not skipped by default.
    fireDSEChangeStateEvent(nextState, new Boolean(false));
  }

  /**
   * Fire dse change s tate event.
   *
   * @param nextState
   * @param ignoreEntryActions
   *
   * @exception DSEProcessorException when cannot execute
   */
  protected void
        fireDSEChangeStateEvent(String nextState, Boolean ignoreEntryActions) throws DSEProcessorException {
    DSEEventObject event = null;
    Hashtable ht;

    try {
      ht = new Hashtable(1);
      ht.put("nextStateName", nextState);
      ht.put("ignoreEntryActions", ignoreEntryActions);
      // The processor is the event's source. dispatchEvent queues the event for processEventQueue,
      // and its return value is not used.
      event = new DSEEventObject("dse_changeState", (DSEProcessor) getProcessor()
         , ht);
      dispatchEvent(event);
    } catch (DSEInvalidArgumentException e) {
      if (Trace.doTrace("#AUTO", 256, 32)) {
        Trace.trace("#AUTO", 256, 32, Settings.getTID(),
           "Cannot fire dse_ChangeState event with target named:  " + nextState);
      }
    }

  }

  /**
   * Get entry actions.
   *
   * @return <code>Vector</code>
   */
  public Vector getEntryActions() {
    return entryActionsTags;
  }

  /**
   * Get guard condition result.
   *
   * @param action
   * @param condition
   *
   * @return <code>int</code>
   *
   * @exception DSEProcessorException when cannot execute
   */
  protected int
        getGuardConditionResult(Action action, GuardCondition condition) throws DSEProcessorException {
    // The result is whichever of onTrue or onFalse the condition holds. Callers compare it with
    // the constants CONTINUE to EXECUTE_ACTION_AND_CHANGESTATE.
    int result = CONTINUE;

    Context context = action.getContext();
    // make sure everyone knows who the action's context is
    condition.setContext(context);

    if (condition.evaluate()) { // evaluate the true set
      result = condition.getOnTrue();
    } else { // get to evaluate the false set
      result = condition.getOnFalse();
    }
    return result;
  }

  /**
   * Get instance of action.
   *
   * @param tag
   *
   * @return <code>Action</code>
   *
   * @exception DSEProcessorException when cannot execute
   */
  public Action getInstanceOfAction(Tag tag) throws DSEProcessorException {

    Action action = null;
    try {
      // The action is rebuilt from its tag on every use. An IOException becomes a Critical
      // DSEProcessorException.
      action = (Action) DSEProcessor.getExternalizer()
         .convertTagToObject(tag);
      action.setProcessor(getProcessor());

    } catch (IOException ie) {
      if (Trace.doTrace("#AUTO", 256, 32)) {
        Trace.trace("#AUTO", 256, 32, Settings.getTID(),
           "Cannot instantiate an action from:  " + tag);
      }
      throw new DSEProcessorException("Critical", null,
          "Cannot instantiate an action from:  " + tag);
    }
    return action;
  }

  public String getName() {
    return name;
  }

  public Processor getProcessor() {
    return processor;
  }

  public Tag getTag() {
    return tag;
  }

  public Hashtable getTransitions() {
    return transitions;
  }

  public String getType() {
    return type;
  }

  public String getTypeIdInfo() {
    return typeIdInfo;
  }

  /**
   * Initialize from.
   *
   * @param tag
   *
   * @return <code>Object</code>
   *
   * @exception IOException when I/O exception of some sort has occurred
   * @exception DSEException when Generic DSE exception
   */
  public Object initializeFrom(Tag tag) throws IOException, DSEException {
    TagAttribute attribute = null;
    Enumeration enumAttr = null;
    // Fields are reset first. A tag without an "entryActions" or "transitions" subtag leaves that
    // field null. activate, dispatchEvent and both subscribe methods check for null.
    entryActionsTags = null;
    name = null;
    transitions = null;

    done = false;

    type = null;

    // get the attributes
    enumAttr = tag.getAttrList().elements();
    while (enumAttr.hasMoreElements()) {
      attribute = (TagAttribute) enumAttr.nextElement();
      if (attribute.getName().equals("id")) {
        this.setName((String) attribute.getValue());
      }
      if (attribute.getName().equals("type")) {
        this.setType((String) attribute.getValue());
      }
      if (attribute.getName().equals("typeIdInfo")) {
        this.setTypeIdInfo((String) attribute.getValue());
      }
    }

    // create the structure for the transitions
    Hashtable transHashtable = new Hashtable();

    // Initialize the action and transition list
    // assume that tags will appear only once in a state
    try {
      int numTags = tag.getSubTags().size();
      for (int i = 0; i < numTags; i++) {
        // let's figure out what type the tag is
        Tag aTag = (Tag) tag.getSubTags().elementAt(i);
        if (aTag != null && aTag.getName().equals("entryActions")) {
          // get each action, but ignore the conditions
          // entry actions should not have conditions
          Vector keepActions = new Vector();
          int numActions = aTag.getSubTags().size();
          for (int actionNum = 0; actionNum < numActions; actionNum++) {
            Tag actionTag = (Tag) aTag.getSubTags().elementAt(actionNum);
            // Any "conditions" subtags are dropped, so entry actions keep only their action tags.
            if (!actionTag.getName().equals("conditions")) {
              keepActions.addElement(actionTag);
            }
          }
          this.setEntryActions(keepActions);
        }
        if (aTag != null && aTag.getName().equals("transitions")) {
          // get each transition
          int numTrans = aTag.getSubTags().size();
          for (int transNum = 0; transNum < numTrans; transNum++) {
            // for each subTag
            //  we need to get the id
            //   then we can store the transition in the hashtable
            Tag transTag = aTag.getSubTag(transNum);
            enumAttr = transTag.getAttrList().elements();
            String idString = null;
            while (enumAttr.hasMoreElements()) {
              attribute = (TagAttribute) enumAttr.nextElement();
              if (attribute.getName().equals("id")) {
                idString = (String) attribute.getValue();
                // The first "id" attribute wins; transitions without one are not stored.
                break; // you got the value and can put the tag
              }
            }
            if (idString != null) {
              // don't add transitions to a null key
              // add the key and the transition descriptor object instance
              transHashtable.put(idString,
                 (TransitionDescriptor) DSEProcessor.getExternalizer().convertTagToObject(transTag));
            }

          }
          this.setTransitions(transHashtable);
        }

      } // end of for each subtag

    } // end of try
    catch (Exception e) {
       // Any failure, including a failed cast of the converted object, is reported as an
       // IOException with only the message text.
       throw new IOException(e.toString());
    }

    return this;
  }

  public boolean isIgnoreEntryActions() {
    return ignoreEntryActions;
  }

  /**
   * Checks if running mode flag is set.
   *
   * @return <code>boolean</code>
   */
  public boolean isRunningModeFlag() {
    return runningModeFlag;
  }

  /**
   * Process event queue.
   *
   * @param unsateventsVector
   *
   * @exception DSEInvalidArgumentException when invalid arguments
   * @exception DSEProcessorException when cannot execute
   */
  protected void
        processEventQueue(Vector unsateventsVector) throws DSEInvalidArgumentException,
                                                 DSEProcessorException {

    Action action = null;

    java.util.Vector condList = null;
    GuardCondition cond = null;
    int condAction = DSEState.CONTINUE;
    boolean someHandlersadded = false; // were any unsentEvents given to the
                                       // action to register?

    try {

      DSEEventObject event = null;
      try {

        // wait until something happens
        pqThread = Thread.currentThread();
        // Blocks until an event is queued. pqThread is published first so that suspend, abort and
        // terminate can interrupt the wait. An interrupt returns to activate, which then re-checks
        // done and runningModeFlag. The finally block clears pqThread, so a later interrupt cannot
        // hit a thread that is doing other work.
        event = (DSEEventObject) (processor.getEventQueue()).get();
      } catch (InterruptedException e) {
        return;
      } finally {
        pqThread = null;
      }
      // A state change is not done directly: fireDSEChangeStateEvent queues a "dse_changeState"
      // event, so it is handled here only after every event queued before it. The event's
      // "ignoreEntryActions" parameter is passed on to the processor with the target name.
      if (event.getName().equals("dse_changeState")) {
        Boolean temp =
           (Boolean) (event.getParameters()).get("ignoreEntryActions");
        processor.changeState((String) event.getParameters().get("nextStateName") , temp);
        return;
      }

      TransitionDescriptor trDescr = null;

      try {
        // these are events from which we can legitimately expect a transition
        //  to fire
        trDescr =
           (TransitionDescriptor) (transitions.get(event.getSourceName() + "."
              + event.getName()));

      } catch (NullPointerException npe) {
        if (Trace.doTrace("#AUTO", 256, 8)) {
          Trace.trace("#AUTO", 256, 8, Settings.getTID(),
             "Event in the Automaton that does not correspond to a transition.  Event named: "
                + event.getName());
        }
        throw new DSEProcessorException("Critical", null,
            "Event in the Automaton that does not correspond to a transition.  Event named: "
               + event.getName());
      }

      if (trDescr == null) {
        return;
      }

      // The label lets SKIP_ALL_ACTIONS leave both loops. Unlike in doEntryActions, the
      // transition's target state is still fired afterwards. Only abort and terminate (done) stop
      // the remaining actions; a suspend lets them finish, as the target state is fired anyway.
      actionsLoop:
      for (int i = 0; i < trDescr.getActionsTags().size() && !done; i++) { // for each
                                                                                      // action

        action = getInstanceOfAction((Tag) trDescr.getActionsTags()
           .elementAt(i));
        
        // The value returned here decides which close variant runs after execute.
        boolean isContextChained = ((DSEAction) action).chainOrAssignContext(action);

        action.setSourceEvent(event);

        // register with all the unsentEvents (some may not be subscribed for any
        // more)
        // and that are potentially produced by this action

        someHandlersadded = addHandlersForAction(action, unsateventsVector);

        condList = action.getGuardConditions();

        boolean skipAction = false;
        // CONTINUE goes on to the next condition. SKIP_CONDITIONS stops checking but still runs
        // the action. SKIP_ACTION skips only this action. A value matching no constant acts like
        // CONTINUE.
        for (int condCtr = 0; condCtr < condList.size(); condCtr++) {
          cond = (GuardCondition) condList.elementAt(condCtr);
          cond.setSourceEvent(event);
          condAction = getGuardConditionResult(action, cond);

          if (condAction == DSEState.CONTINUE) {
          } else if (condAction == DSEState.SKIP_CONDITIONS) {
            break;
          } else if (condAction == DSEState.SKIP_ACTION) {
            skipAction = true;
            break;
          } else if (condAction == DSEState.SKIP_ALL_ACTIONS) {
            break actionsLoop;
          } else if (condAction == DSEState.ABORT_PROCESS) {
            getProcessor().abort();
            return;
          } else if (condAction == DSEState.CHANGE_STATE) {
            fireDSEChangeStateEvent(cond.getNewStateName());
            return;
          } else if (condAction == DSEState.EXECUTE_ACTION_AND_CHANGESTATE) {
            // The action runs and is closed before the change-state event is queued. Any
            // remaining actions of the transition are not run.
            try {
              action.execute();
              if (someHandlersadded) {
                someHandlersadded = removeHandlersForAction(action
                   , unsateventsVector);
              }
            } finally {
              if(isContextChained){
                 action.close(isContextChained);
              }
              else{
                 action.close();
              }
            }

            fireDSEChangeStateEvent(cond.getNewStateName());
            return;
          }
        }

        if (!skipAction) {
          action.execute();
          // no more calls back from this action, so the handlers
          //  added for it are removed again
          if (someHandlersadded) {
            someHandlersadded = removeHandlersForAction(action
               , unsateventsVector);
          }
          if(isContextChained){
             action.close(isContextChained);
          }
          else{
             action.close();
          }
        } else {
          if (someHandlersadded) {
            someHandlersadded = removeHandlersForAction(action
               , unsateventsVector);
          }
          if(isContextChained){
             action.close(isContextChained);
          }
          else{
             action.close();
          }
        }

      } // end of actions loop

      // A null target leaves the processor in this state after the actions run.
      if (trDescr.getTargetStateName() != null) {

        fireDSEChangeStateEvent(trDescr.getTargetStateName(), new Boolean(trDescr
           .isIgnoreEntryActions()));
      }

    } catch (DSEException e) {
      // Any DSEException from the actions is re-thrown as a harmless DSEInvalidArgumentException
      // that carries this state's name.
      throw new DSEInvalidArgumentException(DSEException.harmless,
         this.name, e.toString());
    }


  }

  public void readExternal() throws IOException {

  }

  public void readExternal(ObjectInput objectInput) throws IOException,
                                                   ClassNotFoundException {
  }

  public void removeExternal() throws IOException {

  }

  /**
   * Remove handlers for action.
   *
   * @param action
   * @param eventsList
   *
   * @return <code>boolean</code>
   */
  protected boolean removeHandlersForAction(Action action, Vector eventsList) {
    if (action == null || eventsList == null) {
      return false;
    }
    // The result is true only when no handler was removed. It becomes false as soon as one
    // removeHandler call succeeds. Callers store it back into someHandlersadded.
    boolean noReceiverRemoved = true;

    String notifierName = null;
    String eventName = null;
    String oneEvent = null;

    int eventListCount = eventsList.size();
    for (int i = 0; i < eventListCount; i++) {
      oneEvent = (String) eventsList.elementAt(i);

      notifierName = oneEvent.substring(0, oneEvent.indexOf('.'));
      eventName = oneEvent.substring(oneEvent.indexOf('.') + 1);

      // string compare notifierName to action.getName()
      if (action.getName().equals(notifierName)) {
        try {
          action.removeHandler(this, eventName);
           noReceiverRemoved = false;

        } catch (DSEException e) {
          // some one else may have given up the ghost before we did
          // this is bad - but we don't lose state, just unsubscribed
          if (Trace.doTrace("#AUTO", 1024, 32)) {
            Trace.trace("#AUTO", 1024, 32, Settings.getTID(),
                "Cannot remove interest in event : " + eventName + e
                   + " from " + action);
          }
        }
      }

    }

    return noReceiverRemoved;
  }

  public void resume() {
    // The flag is set before the interrupt, so the woken thread resumes processing instead of
    // sleeping again.
    runningModeFlag = true;
    Thread sleeping = suspendedThread;
    if (sleeping != null) {
      sleeping.interrupt();
    }
    processor.setStatus("_running");

  }

  public void setEntryActions(Vector entryActions2) {
    this.entryActionsTags = entryActions2;
  }

  public void setIgnoreEntryActions(boolean b) {
    ignoreEntryActions = b;
  }

  public void setName(String newName) {
    name = newName;
  }

  public void setProcessor(Processor newProcessor) {
    processor = newProcessor;
  }

  /**
   * Sets running mode flag.
   *
   * @param b
   */
  private void setRunningModeFlag(boolean b) {
    runningModeFlag = b;
  }

  public void setTag(Tag tag) {
    this.tag = tag;

  }

  public void setTransitions(Hashtable transitions2) {
    this.transitions = transitions2;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setTypeIdInfo(String typeIdInfo) {
    this.typeIdInfo = typeIdInfo;
  }

  /**
   * Subscribe to shared notifiers.
   *
   * @return <code>Vector</code>
   *
   * @exception DSEInvalidArgumentException invalid arguments
   */
  protected Vector subscribeToShareNotifiers() throws DSEInvalidArgumentException {
    // Set up to process events

    Context context = getProcessor().getContext();

    Enumeration enumTrans = null;

    // Each transition name "notifier.event" is looked up as a service first, then as a notifier.
    // When neither exists, the whole name is kept in the returned unsent list.
    if (transitions != null) {
      enumTrans = transitions.elements();
    }

    Vector unsentEvents = new Vector();

    if (enumTrans != null) {

      TransitionDescriptor trans = null;
      while (enumTrans.hasMoreElements()) {
        Notifier notifier = null;
        trans = (TransitionDescriptor) enumTrans.nextElement();
        String interestEventName = trans.getName();
        // the transition name is "notifier.event"

        String notifierName = interestEventName.substring(0, interestEventName
           .indexOf('.'));
        String eventName = interestEventName.substring(interestEventName
           .indexOf('.') + 1);

        try {
          notifier = context.getService(notifierName);
        } catch (DSEObjectNotFoundException e) {
          try {
            // may not be an service
            notifier = context.getNotifier(notifierName);
          } catch (DSEObjectNotFoundException e1) {
            // couldn't get the notifier; remember the event so that
            //  actions producing it can be subscribed to later
            unsentEvents.addElement(interestEventName);
          }

        }

        if (notifier != null) {
          // IMPORTANT: as soon as this is done, events can begin to be
          //  queued regardless of how busy the state is with other activities
          notifier.addHandler(this, eventName);

        }

      }

    }

    return unsentEvents;
  }

  /**
   * Interrupting the queue wait sends activate into its sleep branch. An action that is already
   * running is not stopped.
   */
  public void suspend() {
    this.runningModeFlag = false;
    Thread waiting = pqThread;
    if (waiting != null) {
      waiting.interrupt(); // wake up
    }

    processor.setStatus("_suspended");

  }

  /**
   * Same shutdown of the loops as abort, but the processor's status and termination are left
   * untouched.
   */
  public void terminate() {
    this.runningModeFlag = false;
    this.done = true;

    Thread waiting = pqThread;
    if (waiting != null) {
      waiting.interrupt(); // wake up
    }

    Thread sleeping = suspendedThread;
    if (sleeping != null) {
      sleeping.interrupt();
    }

    unsubscribeToSharedNotifiers();
  }

  public String toString() {
    return toStrings().toOneString();
  }

  public Vector toStrings() {
    Vector strings = new Vector();

    String className = getClass().getName();
    // For example, "com.ibm.dse.automaton.DSEState" gives "DSEState". The output is an opening
    // line with the non-empty id, type and typeIdInfo attributes, followed by a closing line.
    String simpleName = className.substring(className.lastIndexOf('.') + 1);

    String name = "<" + simpleName + " ";

    if (getName() != null && getName().length() > 0) {
      name = name + "id=" + JavaExtensions.doubleQuote(getName()) + " ";
    }

    if (getType() != null && getType().length() > 0) {
      name = name + "type=" + JavaExtensions.doubleQuote(getType()) + " ";
    }
    if (getTypeIdInfo() != null && getTypeIdInfo().length() > 0) {
      name = name + "typeIdInfo="
         + JavaExtensions.doubleQuote(getTypeIdInfo()) + " ";
    }

    strings.addElement(name + ">");

    strings.addElement("</" + simpleName + " >");

    strings.tabulate();
    return strings;
  }

  public Vector toTags() throws IOException {
    Vector strings = this.toStrings();

    return strings.toTags();
  }

  /**
   * Unsubscribe to shared notifiers.
   */
  protected void unsubscribeToSharedNotifiers() {
    Context context = getProcessor().getContext();

    Enumeration enumTrans = null;

    if (transitions != null) {
      enumTrans = transitions.elements();
    } else { // its null
      return;
    }

    TransitionDescriptor trans = null;

    while (enumTrans.hasMoreElements()) {
      Notifier notifier = null;
      trans = (TransitionDescriptor) enumTrans.nextElement();
      String interestEventName = trans.getName();
      // the transition name is "notifier.event"

      String notifierName = interestEventName.substring(0, interestEventName
         .indexOf('.'));
      String eventName = interestEventName.substring(interestEventName
         .indexOf('.') + 1);

      // Uses the same lookup order as subscribeToShareNotifiers, so the same notifier is found and
      // unsubscribed. A notifier that is no longer found is skipped.
      try {
        notifier = context.getService(notifierName);
      } catch (DSEObjectNotFoundException e1) {
        try {
          // may not be an service
          notifier = context.getNotifier(notifierName);
        } catch (DSEObjectNotFoundException e) {
          // couldn't get the notifier; it is presumed that the notifier
          //           is long removed anyway
        }
      }

      if (notifier != null) {
        try {
          notifier.removeHandler(this, eventName);
        } catch (DSEHandlerNotFoundException hnf) {
          if (Trace.doTrace("#AUTO", 1024, 32)) {
             Trace.trace("#AUTO", 1024, 32
                , Settings.getTID(), notifier.getName() + " does not have Handler " + eventName);
          }
        } catch (DSEInvalidArgumentException e) {
          if (Trace.doTrace("#AUTO", 1024, 32)) {
             Trace.trace("#AUTO", 1024, 32
                , Settings.getTID(), notifier.getName() + " cannot unsubscribe " + eventName);
          }
        }
      }

    }

  }

  public void writeExternal() throws IOException {

  }

  public void writeExternal(ObjectOutput objectOutput) throws IOException {

  }

}
