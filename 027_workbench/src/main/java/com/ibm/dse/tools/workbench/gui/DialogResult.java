package com.ibm.dse.tools.workbench.gui;

/********************************************************************
* Use for the dialogs that returns some result.
 *
 */
public interface DialogResult {
	/**
	 * Interface fields are implicitly public static final, so every implementing dialog inherits
	 * this constant.
	 */
	int PLACEHOLDER = 0; // unused marker constant
/********************************************************************
* Return if the user has accepted the dialog.
  */
public boolean accepted();
/********************************************************************
* Return the value selected on the dialog.
  */
public Object getResult();
}
