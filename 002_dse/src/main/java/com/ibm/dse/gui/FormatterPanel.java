package com.ibm.dse.gui;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

/**
 * Base panel for editing one converter, with a null layout and a fixed size of 216 by 173.
 */
public abstract class FormatterPanel extends JPanel {

	/**
	 * This field contains the copyright notice:
	 */
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme "
			+ "5648-D89 "
			+ "(C) Copyright Acme Corp. 1998, 1999 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Acme Corp ";

	private String messageError = null;
	private boolean convertible = false;
	/**
	 * setSize uses literal values, not these fields, so assigning new values to them does not
	 * resize any panel.
	 */
	public static int FORMATTER_PANEL_WIDTH = 216;
	public static int FORMATTER_PANEL_HEIGTH = 173;

/**
 * initialize() is private, so this call never dispatches to a subclass. Subclass field
 * initializers have not yet run at this point.
 */
public FormatterPanel() {
	super();
	setSize(216, 173);
	initialize();
}
public boolean getConvertible() {
	return convertible;
}
public String getErrorMessage() {
	return messageError;
}
/**
 * Returns the name of the converter class edited by this panel.
 */
public abstract String getFormatterName();
/**
 * This method returns the string used to initialize the object associated
 * with the panel when shown in the predefined viewer
 * <br><b>Example:</b><br>
 *       if(data is in form aa-vv) 
 *         return "new com.ibm.dse.gui.RegularConverter(\"aa-vv\")")
 *       else
 *         return "new com.ibm.dse.gui.RegularConverter(\"\")")
 * @return java.lang.String   String used to initialize creation of the object associated with the panel .
 */
public abstract String getJavaInitializationString();
public abstract Converter getValue();
/**
 * Prints the given exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("FormatterPanel");
	setLayout(null);
	setBackground(Color.lightGray);
	setSize(216, 173);
}
public abstract boolean isConvertible();
/**
 * Returns true if the object's class is the converter class of this panel.
 */
public boolean isInstance(Object object) {
	// Matches only the exact fully qualified class name, so subclasses of the converter do not
	// match. A null object throws NullPointerException.
	if (object.getClass().getName().equals(getFormatterName()))
		return true;
	else
		return false;
}
/**
 * Override revalidate for scrollpanes, since it is necessary to revalidate the scrollpane to adjust scrollbars.
 */
public void revalidate() {
	// Breadth-first walk over every nested container. Each JScrollPane is revalidated so that its
	// scrollbars match its content.
	super.revalidate();
	//find the scrollpane children and revalidate them
	Vector containers = new Vector();
	containers.addElement(this);
	while (containers.size() > 0) {
		Component[] children_list =
			((Container) containers.elementAt(0)).getComponents();
		for (int i = 0; i < children_list.length; i++) {
			if (children_list[i] instanceof JScrollPane)
				((JScrollPane) children_list[i]).revalidate();
			if (children_list[i] instanceof Container)
				containers.addElement(children_list[i]);
		}
		// The head of the queue is removed only after its children have been queued. The walk ends
		// once the component tree is exhausted.
		containers.removeElementAt(0);
	}
}
public void setConvertible(boolean _convertible) {
	convertible = _convertible;
}
public void setErrorMessage(String messageError) {
	this.messageError = messageError;
}
public abstract void setValue(Object formatter);
public abstract boolean withErrorMessage();
}
