package com.ibm.dse.base;

/**
 *    This interface is used to validate an operation against a context.
 */

public interface OperationXValidate
{
  /**
   * Implicitly public, static and final. It is the same 0 constant as in the other interfaces.
   */
  final static int MARKER = 0;
/**
 *
 *    @param ctx the context to validate against
 */
public java.lang.String[] xValidate (
  Context ctx );
}
