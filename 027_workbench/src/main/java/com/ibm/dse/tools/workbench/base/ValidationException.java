package com.ibm.dse.tools.workbench.base;

/**
 * Used to signal validation error/s have occured.
 */
public class ValidationException 
  extends RepositoryException
{
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
  String[] stack = null;
  /**
   * Signal an exception, giving an explanatory String.
   *
   * @param errormsg the error explanation String object.
   */
  public ValidationException(
      String errormsg,
      String[] stack) {
    super(errormsg);
    // Stored as given and may be null. The field is package-private, so only classes in this
    // package can read it.
    this.stack =stack;
  }
  private static void unused() {
  }
}
