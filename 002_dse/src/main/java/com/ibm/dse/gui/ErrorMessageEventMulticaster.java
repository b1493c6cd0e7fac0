/*
 * Chains ErrorMessageListeners into a binary tree built on AWTEventMulticaster, so one reference
 * can fan an error event out to many listeners. The add and remove paths build nodes of this
 * class, so any node can be cast to ErrorMessageListener.
 */
package com.ibm.dse.gui;

import java.awt.AWTEventMulticaster;

public class ErrorMessageEventMulticaster extends java.awt.AWTEventMulticaster implements ErrorMessageListener
{
   private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998, 1999. ";	
protected ErrorMessageEventMulticaster(ErrorMessageListener errorMessageListenerA, ErrorMessageListener errorMessageListenerB)
{
	super(errorMessageListenerA, errorMessageListenerB);
}
/**
 * Combines two listeners; returns the other one if either is null.
 */
public static ErrorMessageListener add(ErrorMessageListener returnedModel, ErrorMessageListener newModel) 
{
	if (returnedModel == null) 
	{
		return newModel;
	} 
	else if (newModel == null) 
	{
		return returnedModel;
	} 
	else 
	{
		return new ErrorMessageEventMulticaster(returnedModel, newModel);
	}
		
}
/**
 * Delivers to subtree a before subtree b, so listeners are called in the order they were added.
 */
public void handleErrorMessage(ErrorMessageEvent evt)
{
	((ErrorMessageListener) a).handleErrorMessage(evt);
	((ErrorMessageListener) b).handleErrorMessage(evt);
}
public static ErrorMessageListener remove(ErrorMessageListener returnedModel, ErrorMessageListener oldModel) {
	return (ErrorMessageListener) AWTEventMulticaster.removeInternal(returnedModel, oldModel);
}
/**
 * Removes a listener from this subtree, rebuilding it with ErrorMessageEventMulticaster nodes.
 */
protected java.util.EventListener remove(java.util.EventListener oldl) {
	// Overridden because the inherited version rebuilds the tree with plain AWTEventMulticaster
	// nodes, which would fail the casts to ErrorMessageListener; for example, removing L1 from the
	// node (L1, L2) returns L2.
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((ErrorMessageListener) a2, (ErrorMessageListener) b2);
}
}
