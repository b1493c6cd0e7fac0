package com.ibm.dse.base;

/**
 *    This object is generated as an OperationReplied occurs.
 */

public class OperationRepliedEvent extends com.ibm.dse.base.DSEEventObject
{
  private static final String COPYRIGHT =
"(c) Copyright Acme Systems 1998, 1999. ";

public OperationRepliedEvent (
  Object source )
{
  // The source is handed unchanged to DSEEventObject.
  super (source);
}
}
