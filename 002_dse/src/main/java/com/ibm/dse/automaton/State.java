package com.ibm.dse.automaton;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Vector;

import java.io.IOException;

/**
 * This interface provides the facilities to manage a processing state.
 */
public interface State extends Handler
{
  final static int	UNUSED = 0;

  /** Kill an active state.
   * @throws DSEProcessorException 
   */
 public void abort() throws DSEProcessorException;

 /** Actions to occur upon the activation event.
  * @throws DSEProcessorException 
  * @throws DSEInvalidArgumentException 
  */
 public void activate() throws DSEInvalidArgumentException, DSEProcessorException;

 /**
  * Gets a list of all entry actions children.
  * @return all entry actions children.
  */
 public Vector getEntryActions();
  
 /**
  * Gets the state name.
  */
 public String getName();

 /**
  * Returns the processor this state belongs to.
  * @return the processor.
  */
 public Processor getProcessor();

 /**
  * Gets a list of all transition children.
  * @return all children.
  */
 public Hashtable getTransitions();
 
/**
 * Returns the state type.
 * @return the state type.
 */
 public String getType();
 
 /**
  * Returns a concatenation of state type and this object
  * identifier.
  * @return the state type.
  */
 public String getTypeIdInfo();
 
 /**
  * Populates this state from the state tag.
  */
 public Object initializeFrom(Tag stateTag)  throws IOException, DSEException;

 /**
  * Signals a resume event on this processor.
  */
 public void resume();

 /**
  * Sets the list of all entry actions children.
  * @param newChildren the entry actions children.
  */
 public void setEntryActions(Vector newChildren);
 
 /**
  * Sets whether the entry actions are ignored.
  * @param ignoreEntryActions The flag
  */
 public void setIgnoreEntryActions(boolean ignoreEntryActions);

 /**
  * Sets the state name.
  * @param aName the state name.
  */
 public void setName(String aName);

 /**
  * Sets the processor this state belongs to.
  * @param processor the processor.
  */
 public void setProcessor(Processor processor);

 /**
  * Sets the list of all transition children.
  * @param newChildren The new children of the transition.
  */
 public void setTransitions(Hashtable newChildren);

 /**
  * Sets a state type.
  * @param newType The new state type.
  */
 public void setType(String newType);

 /**
  * Sets a state type and this object identifier.
  * @param newTypeIdInfo String The new state type.
  */
 public void setTypeIdInfo(String newTypeIdInfo);

 /**
  * Signals a suspend event on this processor.
  */
 public void suspend();

 /**
  * Signals a terminate event on this processor.
  */
 public void terminate();
}
