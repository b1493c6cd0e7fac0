/*
 * A JavaBeans property editor that limits the value to the two tags "id" and "value" and writes
 * the current text as a quoted Java string literal.
 */
package com.ibm.dse.gui;

import java.beans.PropertyEditorSupport;

public class DataValueInContextEditor extends PropertyEditorSupport {
	private final static String COPYRIGHT = "Licensed Materials - Property of IBM "
		+ "Restricted Materials of IBM 5648-D89 (C) "
		+ "Copyright IBM Corp. 2000, 2003 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	
	public final static String ID_VALUE_IN_CONTEXT = "id";
	public final static String VALUE_VALUE_IN_CONTEXT = "value";

public DataValueInContextEditor() {
	super();
}
public DataValueInContextEditor(Object source) {
	super(source);
}
/**
 * @return java.lang.String
 */
public String getJavaInitializationString() {
	// Wraps the text in double quotes, so the text id becomes the literal "id".
	return new String("\"" + this.getAsText() + "\"");
}
public String[] getTags() {
	// Tools show these tags as the only choices, in this order.
	String[] result = {ID_VALUE_IN_CONTEXT, VALUE_VALUE_IN_CONTEXT};
	return result;
}
}
