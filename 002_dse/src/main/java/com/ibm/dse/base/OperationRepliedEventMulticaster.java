/*
 * Builds a chain of reply listeners as a binary tree of nodes, each holding two branches, so one
 * listener reference can stand for many. The static add and remove return the new head of the
 * chain, which the caller must store. handleOperationRepliedEvent walks the whole tree.
 */
package com.ibm.dse.base;

import java.awt.AWTEventMulticaster;

/**
 *    This class is used to manage a chain of OperationRepliedListeners.
 */

public class OperationRepliedEventMulticaster extends java.awt.AWTEventMulticaster implements OperationRepliedListener
{
  private static final String COPYRIGHT =
"(c) Copyright Acme Systems 1998, 1999. ";

protected OperationRepliedEventMulticaster (
  OperationRepliedListener a,
  OperationRepliedListener b )
{
  super (a, b);
}
public static OperationRepliedListener add (
  OperationRepliedListener a,
  OperationRepliedListener b )
{
  // A null side means there is no chain yet, so the other listener is returned as is, with no new
  // node.
  if (a == null)  return b;
  if (b == null)  return a;
  return new OperationRepliedEventMulticaster(a, b);
}
/**
 * The event goes to the a branch before the b branch, so listeners added earlier are called first.
 */
public void handleOperationRepliedEvent (
  OperationRepliedEvent e )
{
  ((OperationRepliedListener)a).handleOperationRepliedEvent (e);
  ((OperationRepliedListener)b).handleOperationRepliedEvent (e);
}
protected java.util.EventListener remove (
  java.util.EventListener oldl )
{
  if (oldl == a)  return b;
  if (oldl == b)  return a;
  java.util.EventListener a2 = removeInternal(a, oldl);
  java.util.EventListener b2 = removeInternal(b, oldl);
  // When neither branch changed, this node is kept; otherwise add rebuilds it and drops a branch
  // that became null.
  if (a2 == a && b2 == b)  return this;
  return add((OperationRepliedListener)a2, (OperationRepliedListener)b2);
}
public static OperationRepliedListener remove (
  OperationRepliedListener l,
  OperationRepliedListener oldl )
{
  return (OperationRepliedListener)removeInternal(l, oldl);
}
}
