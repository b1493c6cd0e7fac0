package com.ibm.dse.appl.ej.client;

import java.util.Vector;

/**
 * Input column holding a list of parameters, a widget name and a default value.
 */
public class EJInput extends EJColumn {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	private Vector parameters;
	private String widget;
	private String defaultValue;

	/**
	 * Starts with an empty parameter list and an empty default value; widget stays null until set.
	 */
	public EJInput() {
		super();
		parameters = new Vector();
		defaultValue = ""; //$NON-NLS-1$
	}

	private static void init() {}

	/**
	 * Appends to whichever vector is current, so it fails if setParameters was given null.
	 */
	public void addParameter(EJParameter p) {
		parameters.addElement(p);
	}

	/**
	 * Gets the defaultValue property (String) value.
	 * 
	 * @see #setDefaultValue
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Gets the parameters property (Vector) value.
	 * 
	 * @see #setParameters
	 */
	public Vector getParameters() {
		// Returns the live vector rather than a copy, so changes made by callers alter this
		// input's parameters.
		return parameters;
	}

	/**
	 * Gets the widget property (String) value.
	 * 
	 * @see #setWidget
	 */
	public String getWidget() {
		return widget;
	}

	/**
	 * Sets the defaultValue property (String) value.
	 * 
	 * @see #getDefaultValue
	 */
	public void setDefaultValue(String newDefaultValue) {
		defaultValue = newDefaultValue;
	}

	/**
	 * Sets the parameters property (Vector) value.
	 * 
	 * @see #getParameters
	 */
	public void setParameters(Vector newParameters) {
		// Keeps the caller's vector itself, so later calls to addParameter append into that same
		// object.
		parameters = newParameters;
	}

	/**
	 * Sets the widget property (String) value.
	 * 
	 * @see #getWidget
	 */
	public void setWidget(String newWidget) {
		widget = newWidget;
	}
}
