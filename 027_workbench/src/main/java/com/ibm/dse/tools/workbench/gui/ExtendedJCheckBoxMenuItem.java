package com.ibm.dse.tools.workbench.gui;

import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

/**
 * Modification of JCheckBoxMenuItem to have an associated object to it.
 */
public class ExtendedJCheckBoxMenuItem extends JCheckBoxMenuItem {
	/**
	 * This is null until setParams is called. The table is stored by reference, so later changes
	 * to the caller's map are visible through getParams.
	 */
	protected Hashtable params = null;
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Works 5648-D89 (C) Copyright Acme Works. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works ";
/**
 * ExtendedJCheckBoxMenuItem constructor comment.
 */
public ExtendedJCheckBoxMenuItem() {
	super();
}
/**
 * ExtendedJCheckBoxMenuItem constructor comment.
 * @param text java.lang.String
 */
public ExtendedJCheckBoxMenuItem(String text) {
	super(text);
}
/**
 * ExtendedJCheckBoxMenuItem constructor comment.
 * @param text java.lang.String
 * @param icon javax.swing.Icon
 */
public ExtendedJCheckBoxMenuItem(String text, Icon icon) {
	super(text, icon);
}
/**
 * ExtendedJCheckBoxMenuItem constructor comment.
 * @param icon javax.swing.Icon
 */
public ExtendedJCheckBoxMenuItem(Icon icon) {
	super(icon);
}
/**
 * Returns the parameters associated to this item.
 * @return java.util.Hashtable
 */
public Hashtable getParams() {
	// This may return null if setParams has never been called.
	return params;
}
/**
 * Sets the parameters associated to this item.
 * @param newParams java.util.Hashtable
 */
public void setParams(Hashtable newParams) {
	params = newParams;
}
}
