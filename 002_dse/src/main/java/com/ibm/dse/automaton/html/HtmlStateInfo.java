package com.ibm.dse.automaton.html;

import java.io.Serializable;

/**
 * This class contains information related to a state for a
 * particular automaton instance, such as its execution flags.
 */
public class HtmlStateInfo implements Serializable
{
  /**
   * Per-state flags kept for one automaton instance. The class is Serializable, so the field names
   * and types form its serialized layout.
   */
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 " +
          "(C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights " +
          "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";
  //==================================================================
  // Fields
  //-------------------------------------------

  /**
   * Whether the state's return type is ignored.  By default, this
   * field is <code>false</code>.
   */
  private boolean ignoresReturnType = false;
  
  /**
   * @serial
   */
  private boolean ignoresEntryActions = false;
  
  /**
   * @serial
   */
  private String stateName = null;

  /**
   * @serial
   */
  private boolean runningFlag = true;
  
  //==================================================================
  // Interface Methods
  //-------------------------------------------
  
  /**
   * Retrieve the state name.
   * @return state name.
   */
  public String getStateName()
  {
    // This is null until setStateName is called.
    return stateName;
  }
  
  /**
   * Reports whether the entry actions of the state are ignored.
   * 
   * @return <code>boolean</code>  true if the entry actions are ignored.
   */
  public boolean isIgnoresEntryActions()
  {
      // Defaults to false, so entry actions run unless this flag is set.
      return ignoresEntryActions;
  }

  /**
   * Reports whether the return type of the state is ignored.
   * 
   * @return <code>boolean</code>  true if the return type is ignored.
   */
  public boolean isIgnoresReturnType()
  {
      // Defaults to false.
      return ignoresReturnType;
  }
  
  /**
   * Checks whether or not the automaton instance is running.
   * 
   * @return <code>boolean</code>  true if the automaton is running, false otherwise.
   */
  public boolean isRunningFlag()
  {
      // Defaults to true, so a new instance reports running until setRunningFlag(false) is called.
      return runningFlag;
  }

  /**
   * Set whether or not the entry actions of the state are ignored.
   * 
   * @param newIgnoresEntryActions <code>boolean</code>  
   */
  public void setIgnoresEntryActions(boolean newIgnoresEntryActions)
  {
      ignoresEntryActions = newIgnoresEntryActions;
  } 

  /**
   * Set whether or not the return type of the state is ignored.
   * 
   * @param newIgnoresReturnType <code>boolean</code>.
   */
  public void setIgnoresReturnType(boolean newIgnoresReturnType)
  {
      ignoresReturnType = newIgnoresReturnType;
  }

  /**
   * Set whether or not the automaton instance is running.
   * 
   * @param newRunningFlag <code>boolean</code>.
   */
  public void setRunningFlag(boolean newRunningFlag)
  {
      runningFlag = newRunningFlag;
  }
  
  /**
   * Set the state name.
   * 
   * @param newStateName <code>String</code>  
   */
  public void setStateName(String newStateName)
  {
    // No check is made here. A null or empty name is stored as given.
    stateName = newStateName;
  }

} // HtmlStateInfo
