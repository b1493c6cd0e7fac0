package com.ibm.dse.tools.workbench.base;

/**
 * Used to signal input-output error/s have occured.
 */

public class WBInputOutputException 
  extends WorkbenchException 
{
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
  /**
   * Creates an exception. Subclasses are to call this method.
   */
  public WBInputOutputException() {
    // A subclass of WorkbenchException, so a general workbench handler also catches input-output
    // failures.
    super();
  }

  /**
   * Signal an exception, giving an explanatory String.
   *
   * @param s the error explanation String object
   */
  public WBInputOutputException(String s) {
    super(s);
  }
  private static void unused() {
  }
}
