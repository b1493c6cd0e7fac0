/*
 * Gives builders a property editor whose value is picked from three fixed tags: Input, Output and
 * Both. All other editing behaviour comes from PropertyEditorSupport.
 */
package com.ibm.dse.gui;

import java.beans.PropertyEditorSupport;

public class DataDirectionEditor extends PropertyEditorSupport {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corporation 5648-D89 (C) Copyright Example Corporation 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corporation ";

protected DataDirectionEditor() {

	super();
}

protected DataDirectionEditor(Object source) {

	super(source);
}

private static void marker() {
}

public String[] getTags() {

	// A new array is built on each call, so a caller may change the returned one without affecting
	// later calls.
	return new String[] {"Input", "Output", "Both"};
}
}
