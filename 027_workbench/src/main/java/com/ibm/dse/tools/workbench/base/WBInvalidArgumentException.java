package com.ibm.dse.tools.workbench.base;

/**
 * Used to signal an invalid argument.
 */

public class WBInvalidArgumentException 
  extends WorkbenchException 
{
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
  /**
   * Creates an exception. Subclasses are to call this method.
   */
  public WBInvalidArgumentException() {
    // A subclass of WorkbenchException, so a general workbench handler also catches invalid
    // arguments.
    super();
  }

  /**
   * Signal an exception, giving an explanatory String.
   *
   * @param s the error explanation String object
   */
  public WBInvalidArgumentException(String s) {
    super(s);
  }
  private static void unused() {
  }
}
