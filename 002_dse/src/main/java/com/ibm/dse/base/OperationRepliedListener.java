package com.ibm.dse.base;

import java.util.EventListener;

/**
 *    This interface is implemented by a responseHandler.
 */

public interface OperationRepliedListener extends java.util.EventListener
{
  /**
   * Implicitly public, static and final, and inlined into the classes that use it.
   */
  final static int MARKER = 0;
/**
 *    This method must be provided for handling an operationRepliedEvent.
 *
 *    @param evt the event to process
 */
public void handleOperationRepliedEvent (
  com.ibm.dse.base.OperationRepliedEvent evt );
}
