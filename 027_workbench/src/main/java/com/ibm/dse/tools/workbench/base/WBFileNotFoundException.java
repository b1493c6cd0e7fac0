package com.ibm.dse.tools.workbench.base;

/**
 * Used to signal that a file was not found.
 */

public class WBFileNotFoundException 
  extends WBInputOutputException 
{
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
  /**
   * Creates an exception. Subclasses are to call this method.
   */
  public WBFileNotFoundException() {
    // A subclass of WBInputOutputException, so handlers for I/O errors or WorkbenchException also
    // catch a missing file.
    super();
  }

  /**
   * Signal an exception, giving an explanatory String.
   *
   * @param s the error explanation String object
   */
  public WBFileNotFoundException(String s) {
    super(s);
  }
  private static void unused() {
  }
}
