package com.ibm.dse.tools.workbench.base;

/** 
 *	<p>
 *  Exception to indicate that the user wants to cancel the operation currently being executed.
 *	</p>
 */

public class CancelException extends WorkbenchException {

  /**
   * CancelException constructor declaration.
   * 
   */
  public CancelException()
  {
    // As a WorkbenchException it passes through any method declared to throw WorkbenchException.
    super();
  }
  /**
   * CancelException constructor declaration.
   * 
   * @param s String with information regarding the reason for the exception.
   */
  public CancelException(String s)
  {
    super(s);
  }

}
