package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.util.Hashtable;

/**
 * Holds named variables in six Hashtables: five per instance and one static synchronized table
 * shared by every instance. Hashtable rejects null keys and values, so a null name or value in the
 * put, get, is and remove methods throws NullPointerException.
 */
public class TbgVariables {

	/**
	 * Global variables.
	 */
	private Hashtable globalVariables;	
	
	/**
	 * Local variables.
	 */
	private Hashtable localVariables;
	
	/**
	 * Loop variables.
	 */
	private Hashtable loopVariables = new Hashtable();
	
	/**
	 * Loop variables - Loops of attributes.
	 */
	private Hashtable loopAttrVariables = new Hashtable();
	
	/**
	 * Loop variables - Loops of allowed values.
	 */
	private Hashtable loopAllowedValuesVariables = new Hashtable();

    /**
	 * Synchronized variables, shared by all instances.
	 */	
	private static Hashtable synchronizedVariables = null;
	
    /**
     * Constructor of TbgVariables objects.
     */
    public TbgVariables() {
		// Local container to store local variables		
		localVariables = new Hashtable();

	    // Global container to store global variables		
		globalVariables = new Hashtable();

		// Container to store synchronized variables
		if (synchronizedVariables == null) {
			// The table is created only if absent, so constructing an instance never clears
			// variables set through another.
			synchronizedVariables = new Hashtable();
		}
	}		
	
    /**
     * Copy the Hashtable content with global variables.
     * @param Hashtable- hashtable with global variables
     */
	public void copyGlobalVariables(Hashtable hashtable) {
		// Shallow copy, as in every copy method: later changes to the passed table are not seen
		// here, but the stored values are the same objects.
		globalVariables = new Hashtable(hashtable);
	}

    /**
     * Copy the Hashtable content with local variables.
     * @param Hashtable- hashtable with local variables
     */
	public void copyLocalVariables(Hashtable hashtable) {
		localVariables = new Hashtable(hashtable);
	}

    /**
     * Copy the Hashtable content with loop variables.
     * @param Hashtable- hashtable with loop variables
     */
	public void copyLoopVariables(Hashtable hashtable) {
		loopVariables = new Hashtable(hashtable);
	}
	
    /**
     * Copy the Hashtable content with loop attributes variables.
     * @param Hashtable- hashtable with loop variables
     */
	public void copyLoopAttrVariables(Hashtable hashtable) {
		loopAttrVariables = new Hashtable(hashtable);
	}
	/**
	 * Copy the Hashtable content with loop Allowed values variables.
	 * @param Hashtable - hashtable with loop variables
	 */					
	public void copyLoopAllowedValuesVariables(Hashtable hashtable) {
		loopAllowedValuesVariables = new Hashtable(hashtable);
	}

    /**
     * Does the variable name exist in any available Hashtable?
     * @param String - name of the variable
     */
	public boolean exists(String name) {
		// A null name throws NullPointerException here; getVariable checks for null first.
		if( isSynchronized(name) 			||
			isGlobal(name)	 				||
			isLocal(name)	 				||
			isLoop(name) 					|| 
			isLoopAllowedValues(name) 		||
			isLoopAttr(name) ) 	{			
			return true;
		} else {
			return false;
		}
	}
	
    /**
     * Get all global variables.
     * @return Hashtable - with global data
     */
	public Hashtable getGlobal() {
		return globalVariables;
	}

    /**
     * Get variable with name from Hashtable with global data.
     * @param String - name of the global data
     * @return Object
     */
	public Object getGlobal(String name) {
		return globalVariables.get(name);
	}

    /**
     * Get all local variables.
     * @return Hashtable - with local data
     */
	public Hashtable getLocal() {
		return localVariables;
	}

    /**
     * Get variable with name from Hashtable with local data.
     * @param String - name of the local data
     * @return Object
     */
	public Object getLocal(String name) {
		return localVariables.get(name);
	}

    /**
     * Get all loop variables.
     * @return Hashtable - with all loop variables
     */
	public Hashtable getLoop() {
		return loopVariables;
	}
	
    /**
     * Get variable with name from Hashtable with loop data.
     * @param String - name of the loop data
     * @return Object
     */
	public Object getLoop(String name) {
		return loopVariables.get(name);
	}
	
    /**
     * Get loop attribute variables.
     * @return Hashtable - with loop attribute variables
     */
	public Hashtable getLoopAttr() {
		return loopAttrVariables;
	}

    /**
     * Get variable with name from Hashtable with loop attribute data.
     * @param String - name of the loop attribute data
     * @return Object
     */
	public Object getLoopAttr(String name) {
		return loopAttrVariables.get(name);
	}
	
	/**
	 * Get loop allowed values variables.
	 * @return Hashtable - with loop allowed values variables
	 */				
	public Hashtable getLoopAllowedValues() {
		return loopAllowedValuesVariables;
	}
		
	/**
	 * Get variable with name from Hashtable with loop data of allowed values.
	 * @param String - name of the loop data
	 * @return Object
	 */		
	public Object getLoopAllowedValues(String name) {
		return loopAllowedValuesVariables.get(name);
	}
	
    /**
     * Get synchronized variable with name.
     * @param String - name of the synchronized data
     * @return Object
     */
	public static Object getSynchronized(String name) {
		if (synchronizedVariables == null) {
			// The static accessors recreate the table lazily because removeSynchronized() sets it
			// to null.
			synchronizedVariables = new Hashtable();
		}
		return synchronizedVariables.get(name);
	}

    /**
     * Get row variable with name. The variable can be
     * from all possible Hashtable
     * @param String - name of the variable
     * @return TableRow
     */
	public TableRow getVariable(String name) {
        // When a name is in several tables, this order decides: synchronized, global, local, loop,
        // loop attribute, allowed values. An unknown or null name gives null.
        TableRow row = null;
		if (name != null) {
			if (isSynchronized(name)) {
				row = (TableRow) getSynchronized(name);
			} else 
			if (isGlobal(name)) {
				row = (TableRow) getGlobal(name);
			} else 
			if (isLocal(name)) {
				row = (TableRow) getLocal(name);
			} else
			if (isLoop(name)) {
				// Loop tables hold TbgLoop objects, so the row is the loop's current element. The
				// other tables must hold TableRow values or the cast fails.
				row = ((TbgLoop) getLoop(name)).getActElement();
			} else
			if (isLoopAttr(name)) {
				row = ((TbgLoop) getLoopAttr(name)).getActElement();
			} else
			if (isLoopAllowedValues(name)) {
				row = ((TbgLoop) getLoopAllowedValues(name)).getActElement();
			}
		}
		return row;
	}

    /**
     * Is global variable available?
     * @param String - name
     * @return boolean
     */
	public boolean isGlobal(String name) {
		return globalVariables.containsKey(name);
	}

    /**
     * Is local variable available?
     * @param String - name
     * @return boolean
     */
	public boolean isLocal(String name) {
		return localVariables.containsKey(name);
	}

    /**
     * Is loop variable available?
     * @param String - name
     * @return boolean
     */
	public boolean isLoop(String name) {
		return loopVariables.containsKey(name);
	}

    /**
     * Is loop allowed values variable available?
     * @param String - name
     * @return boolean
     */
	public boolean isLoopAllowedValues(String name) {
		return loopAllowedValuesVariables.containsKey(name);
	}	
	
    /**
     * Is loop attribute variable available?
     * @param String - name
     * @return boolean
     */
	public boolean isLoopAttr(String name) {
		return loopAttrVariables.containsKey(name);
	}

    /**
     * Is synchronized variable available?
     * @param String - name
     * @return boolean
     */
	public static boolean isSynchronized(String name) {
		if (synchronizedVariables == null) {
			synchronizedVariables = new Hashtable();
		}
		return synchronizedVariables.containsKey(name);
	}

    /**
     * Remove global variable with name
     * @param String - name
     */
	public void removeGlobal(String name) {
		globalVariables.remove(name);
	}

    /**
     * Remove local variable with name
     * @param String - name
     */
	public void removeLocal(String name) {
		localVariables.remove(name);
	}

    /**
     * Remove loop variable with name
     * @param String - name
     */
	public void removeLoop(String name) {
		loopVariables.remove(name);
	}

    /**
     * Remove loop allowed values variable with name
     * @param String - name
     */
	public void removeLoopAllowedValues(String name) {
		loopAllowedValuesVariables.remove(name);
	}
	
    /**
     * Remove loop attribute variable with name
     * @param String - name
     */
	public void removeLoopAttr(String name) {
		loopAttrVariables.remove(name);
	}

    /**
     * Remove all synchronized variables
     */
	public void removeSynchronized() {
		// Clears the shared table for every instance, not just this one.
		synchronizedVariables = null;
	}

    /**
     * Remove synchronized variable with name
     * @param String - name
     */
	public void removeSynchronized(String name) {
		if (synchronizedVariables == null) {
			return;
		}
		synchronizedVariables.remove(name);
	}

    /**
     * Set global variable with name and object
     * @param String - name
     * @param Object
     */
	public void setGlobal(String name, Object list) {
		globalVariables.put(name, list);
	}

    /**
     * Set table with global variables
     * @param Hashtable
     */
	public void setGlobalVariables(Hashtable globalVariables) {
		// Keeps the caller's table itself, unlike copyGlobalVariables, so later changes on either
		// side are shared. The same holds for the other set*Variables methods.
		this.globalVariables = globalVariables;
	}

    /**
     * Set local variable with name and object
     * @param String - name
     * @param Object
     */
	public void setLocal(String name, Object list) {
		localVariables.put(name, list);
	}

    /**
     * Set table with local variables
     * @param Hashtable
     */
	public void setLocalVariables(Hashtable localVariables) {
		this.localVariables = localVariables;
	}

    /**
     * Set loop variable with name and object
     * @param String - name
     * @param Object
     */
	public void setLoop(String name, Object list) {
		loopVariables.put(name, list);
	}
	
    /**
     * Set loop allowed values variable with name and object
     * @param String - name
     * @param Object
     */
	public void setLoopAllowedValues(String name, Object list) {
		loopAllowedValuesVariables.put(name, list);
	}
		
    /**
     * Set loop attribute variable with name and object
     * @param String - name
     * @param Object
     */
	public void setLoopAttr(String name, Object list) {
		loopAttrVariables.put(name, list);
	}

    /**
     * Set loop attribute variables
     * @param Hashtable
     */
	public void setLoopAttrVariables(Hashtable loopAttrVariables) {
		this.loopAttrVariables = loopAttrVariables;
	}

    /**
     * Set loop variables
     * @param Hashtable
     */
	public void setLoopVariables(Hashtable loopVariables) {
		this.loopVariables = loopVariables;
	}

    /**
     * Set synchronized variable with name and object
     * @param String - name
     * @param Object
     */
	public static void setSynchronized(String name, Object list) {
		if (synchronizedVariables == null) {
			synchronizedVariables = new Hashtable();
		}
		synchronizedVariables.put(name, list);			
	}

}
