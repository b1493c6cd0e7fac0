package com.ibm.dse.tools.workbench.base;

/**
 * Top level class for WorkbenchException/s
 */

public class WorkbenchException 
  extends Exception 
{
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
  /**
   * Creates an exception. Subclasses are to call this method.
   */
  public WorkbenchException() {
    // Extends Exception, making it checked: every caller must catch it or declare it.
    super();
  }

  /**
   * Signal an exception, giving an explanatory String.
   *
   * @param s the error explanation String object
   */
  public WorkbenchException(String s) {
    super(s);
  }
  private static void unused() {
  }
}
