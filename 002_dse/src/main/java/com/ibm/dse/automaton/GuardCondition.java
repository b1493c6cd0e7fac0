package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;

/**
 * GuardCondition. A guard condition is used and associated with a
 * nodeGuard node in a tree structure. This tests a condition and
 * changes state if that evaluates to true else another.
 */
public interface GuardCondition {
  final static int UNUSED = 0;

	/**
	 * Evaluates the condition. This method must be overriden with the
	 * desired behaviour.
	 *
	 * @returns true if the condition is satisfied, else false.
	 */
	public boolean evaluate();
	/**
	 * Get the new state name to change to, should the condition
	 * evaluate true.
	 *
	 * @return the name of the state to change to
	 */
	public String getNewStateName();
	/**
	 * Gets the nodeNumber of old state (node to process)
	 * @return int node value if the condition should be false
	 */
	public int getOnFalse();
	/**
	 * Gets the nodeNumber of new state (node to process)
	 * @return int node value if the condition should be true
	 */
	public int getOnTrue();
	/**
	 * Gets the source Event.
	 * @return DSEEventObject
	 */
	public DSEEventObject getSourceEvent();
	/**
		* Assign a Processor Context to this guard instance.
		* @param aContext the Processor Context to assign
		*/
	 public void setContext(Context aContext); 
	/**
	 * Set the new state name to change to, should the condition
	 * evaluate true.
	 */
	public void setNewStateName(String aName);
	/**
	 * Sets the nodeNumber of old state (node to process)
	 * @param int node value if the condition should be false
	 */
	public void setOnFalse(int aNewNode);
	/**
	 * Sets the nodeNumber of new state (node to process)
	 * @param int node value if the condition should be true
	 */
	public void setOnTrue(int aNewNode);
	/**
	 * Sets the source Event.
	 * @param DSEEventObject
	 */
	public void setSourceEvent(DSEEventObject newSourceEvent);
}
