package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Vector;

import java.io.IOException;

/**
 * Processor The interface which controls a DSEProcessor instance.
 *
 */
public interface Processor extends com.ibm.dse.automaton.Executable {
  /**
   * Component id of the automaton package. ProcessorManager passes the literal "#AUTO" to Trace
   * rather than this constant, so changing this value alone does not change those trace calls.
   */
  final static String COMPID = "#AUTO";

  final static int UNUSED = 0;

  /**
   * Aborts the current action on this state.
   * @throws DSEProcessorException 
   */
  public void abort()  throws DSEProcessorException;

  /**
   * Sets a handler for this processor.
   * @param aHandler Handler instance aHandler a Handler instance
   * @param description String A description of this handler
   */
  public void addHandler(Handler aHandler, String description) throws DSEInvalidArgumentException ;

  /**
   * Add a Status Changed Listener to this processor's list of
   * receivers.
   * @param listener The listener to add.
   */ public void addProcessorStatusChangedListener(
      ProcessorStatusChangedListener listener);

  /**
   * Changes to a new state, specified by the 'name' argument only.  The
   * value of forced is indicative, that is the Processor will fire
   * any exit Actions of the current state if it can successfully
   * do so, however the change of state to the new one specified
   * by name will occur regardless and any associated Actions
   * fired. Otherwise the change will fail if a given exitAction
   * fails, throwing a DSEProcessorException.
   * @param name String The state to change to
   * @param force boolean Set if we change to the named state in
   * any event.
   * @throws DSEProcessorException 
   */
  public void changeState(String name, boolean force)  throws DSEProcessorException;

  /**
   * Clears state in preparation for processing services requests
   * against new service assembly instance.
   * @throws DSEInvalidRequestException 
   * @throws DSEObjectNotFoundException 
   */
  public void close() throws DSEInvalidRequestException, DSEObjectNotFoundException;

  /**
   * Returns the Context access instance for this Processor.
   * @return Context The Context this contains.
   */
  public Context getContext();

  /**
   * Returns the current state instance.
   * @return the current state object of this processor.
   */
  public State getCurrentState();

  /**
   * Returns the state type of the current state.
   * @return String the state type of the current state.
   */
  public String getCurrentStateType();

  /**
   * Returns the event queue used by this processor.
   */
  public Queue getEventQueue();

  /**
   * Get the list of processing handlers.
   * @return the handlers for this processor
   */
  public Hashtable getHandlersList();

  /**
   * Fetches the initial state tag for this processor.
   * @return the state tag for the initial state of this processor
   */
  public Tag getInitialStateTag();
  
  /**
   * Returns the unique processor Id.
   * @return the processor Id
   */
  public String getProcessorId();
  
  /**
   * Returns the processor name in the definition file.
   * @return the processor name
   */
  public String getProcessorName();

  /**
   * Returns the state tag instance for the tagged named.
   * @param name String The name of the state tag in the XML description
   */
  public Tag getStateTag(String name);

  /**
   * Returns the vector of state tags for this Processor.
   * @return state tag vector for this processor
   */
  public Vector getStateTagList();

  /**
   * Returns an identifier indicating the status of the Processor.
   * @return the processor status.
   */
  public String getStatus();

  /**
   * Gets the top level tag which contains the composite tag tree.
   * specified by a service assembly model.
   * @return A Tag.
   */
  public Tag getTag();

  /**
   * Initialize must be considered as a second stage constructor i.e. an
   * opportunity to read some parameters for immediate use, but not
   * - say - to turn on some timers.  
   * @exception IOException If any read problems in parsing the AD file
   * @exception DSEException If any runtime problem in parsing, creating
   * processor states.
   */
  public void initialize() throws IOException, DSEException;

  /**
   * Resume the Processing from a previously suspended location.
   */
  public void resume();

  /**
   * Assign a context to this processor.
   */
  public void setContext(Context theContext);

  /**
   * Sets the current state instance.  The current state is normally
   * the next state after an event is processed and the previous
   * state actions have been fired.  It is used internally, normally
   * from an Action to change the next state.  This state should
   * be found in the list managed by this Processor.
   * @param state State instance for the processor
   */
  public void setCurrentState(State state);

  /**
   * Sets the current state type for this processor.
   */
  public void setCurrentStateType(String aType);

  /**
   * Sets the processor Id.
   * @param name The Id for the processor.
   */
  public void setProcessorId(String name);
    
  /**
   * Set the processor name.
   * @param name String Name to set to this processor.
   */
  public void setProcessorName(String name);

  /**
   * Sets a new status
   * @param newStatus the new status of the processor
   */
  public void setStatus(String newStatus);

  /**
   * Sets the top level tag which contains the composite tag tree as
   * spcified by a service assembly model.
   * @param aTag A Tag which is a copy of the top level tag in the
   * tree structure
   */
  public void setTag(Tag aTag);

  /**
   * Signal a new event to the Processor.
   * @param anEvent The DSEEventObject anEvent.
   */
  public void signalEvent(DSEEventObject anEvent) throws DSEInvalidArgumentException;

  /**
   * Suspend the Processor in its current state.
   */
  public void suspend();

  /**
   * Terminate the processing
   * @exception DSEException any internal processor error.
   */
  public void terminate() throws DSEException;
}
