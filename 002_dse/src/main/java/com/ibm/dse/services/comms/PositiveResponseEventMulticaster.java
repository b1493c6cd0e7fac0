/*
 * Builds and prunes a binary tree of PositiveResponseListener objects on
 * java.awt.AWTEventMulticaster. add pairs two listeners into a node, and remove unlinks one by
 * identity. positiveResponse passes each event down the tree, a branch before b branch. A null
 * side in add, or a pruned side in remove, collapses the node, so a lone listener is held
 * directly.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

/**
 * This is the multicaster for positiveResponse events. Unless there are
 * multiple listeners for a specific service, this multicaster will not be
 * used.
 */
public class PositiveResponseEventMulticaster extends AWTEventMulticaster
	implements PositiveResponseListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";



protected PositiveResponseEventMulticaster(PositiveResponseListener first,
	 PositiveResponseListener second) {

	super(first, second);
}

public static PositiveResponseListener add(PositiveResponseListener first,
	 PositiveResponseListener second) {

	if (first == null)  return second;
	if (second == null)  return first;
	return new PositiveResponseEventMulticaster(first,second);
}

public void positiveResponse(PositiveResponseEvent e) {

	((PositiveResponseListener)a).positiveResponse(e);
	((PositiveResponseListener)b).positiveResponse(e);
}

/**
 * Returns null when listener is oldListener or null, and returns a non-multicaster listener
 * unchanged.
 */
public static PositiveResponseListener remove(PositiveResponseListener listener,
										   PositiveResponseListener oldListener) {

	return (PositiveResponseListener)removeInternal(listener,oldListener);
}

/**
 * Example: for add(add(X,Y),Z), removing Y finds neither root child equal to Y. The a branch
 * reduces node(X,Y) to X, the b branch stays Z, and add(X,Z) builds the new root.
 */
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	// Nothing was removed below this node, so the existing node is returned as is.
	if (a2 == a && b2 == b)  return this;
	// The typed add keeps the rebuilt node a PositiveResponseEventMulticaster, which the cast in
	// the static remove requires.
	return add((PositiveResponseListener) a2, (PositiveResponseListener) b2);
}
}
