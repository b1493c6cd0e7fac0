package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;

 /**
  * An action whose execute does nothing. Every constructor only passes its arguments to DSEAction,
  * so naming, TID and registration work exactly as in the superclass.
  */
 public class CheckAction extends DSEAction {
private static final String COPYRIGHT =
   "Licensed Materials - Property of Northwind Ltd Restricted Materials of Northwind Ltd 5648-D89 (C) Copyright Northwind Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd ";

  /**
   * CheckAction default constructor.
   */
  public CheckAction() {
    super();
  }

  /**
   * CheckAction constructor which sets aName as the item's name.
   */
  public CheckAction(String aName) {
    super(aName);
  }

  /**
   * CheckAction constructor initializes the item with aName as the name and aTID as the
   * TID.
   */
  public CheckAction(String aName, String aTID) {
    super(aName, aTID);
  }

  /**
   * CheckAction constructor which passes the mustRegister flag to the superclass.
   */
  public CheckAction(boolean mustRegister) {
    super(mustRegister);
  }

/**
 * Does nothing.
  */
 @Override
 public void execute() {
 }
}
