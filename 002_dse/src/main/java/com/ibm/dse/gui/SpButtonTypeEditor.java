/*
 * Gives builder tools a JavaBeans property editor whose tags list the fixed type names a button
 * can take, shown as a choice list.
 */
package com.ibm.dse.gui;

import java.beans.PropertyEditorSupport;

/**
 * Property editor offering the available SpButton types.
 */
public class SpButtonTypeEditor extends PropertyEditorSupport {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
protected SpButtonTypeEditor() {
	super();
}
/**
 * The source argument is not passed on, so the editor itself stays the event source.
 */
protected SpButtonTypeEditor(Object source) {
	super();
}
/**
 * Return the available button types.
 */
public String[] getTags() {
	// A new array is built on each call, and it includes "Default", the type a new button starts
	// with.
	String[] result =
		{
			"Cancel",
			"Clear",
			"Close",
			"Close_Navigation",
			"Default",
			"EMU Currency",
			"Euro",
			"Execute_Operation",
			"Help",
			"Next_View",
			"none",
			"Ok",
			"Open_View",
			"Previous_View",
			"Repeat",
			"Undo" };
	return result;
}
}
