package com.ibm.dse.gui;

import java.awt.Component;
import java.awt.Frame;

/*
  * Formatter panel for the NumericConverter.
  */
public class NumericFormatterPanel
	extends com.ibm.dse.gui.FormatterPanel
{
	private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Works "
			+ "5648-D89 "
			+ "(C) Copyright Example Works 1998, 1999 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Works ";

	/**
	 * Marker method; does nothing.
	 * 
	 */
	private static void marker() {
	}

	public NumericFormatterPanel() {
		super();
		initialize();
	}

	/**
	 * @return the class name of the formatter edited by this panel
	 * 
	 */
	public String getFormatterName() {
		return "com.ibm.dse.gui.NumericConverter";
	}

	/**
	 * @return the Java source that creates the converter, with the error
	 * message if one is set
	 * 
	 */
	public String getJavaInitializationString() {

		// The message is placed between quotes, with its double quotes and backslashes escaped.
		if (getErrorMessage() != null) {
			return "new com.ibm.dse.gui.NumericConverter(\""
				+ getErrorMessage().replace("\\", "\\\\").replace("\"", "\\\"")
				+ "\")";
		}
		// A null message becomes an empty one, so the generated converter never receives null.
		return "new com.ibm.dse.gui.NumericConverter(\"\")";
	}

	/**
	 * @return a new converter, with the error message if one is set
	 * 
	 */
	public Converter getValue() {
		if (getErrorMessage() != null)
			return new NumericConverter(getErrorMessage());

		// Matches getJavaInitializationString: the converter built here always gets a non-null
		// message.
		return new NumericConverter("");
	}

	/**
	 * This method handles exceptions generated on this bean class.
	 * 
	 * @param exc
	 * 
	 */
	private void handleException(Throwable exc) {
		exc.printStackTrace(System.err);
	}
	/*
			* Initializes the class.
			*/
	private void initialize() {
		setName("NumericFormatterPanel");
		setSize(216, 173);
	}
	/**
	 * @return always false
	*/
	public boolean isConvertible() {
		return false;
	}

	/**
	 * Checks whether the object is accepted by the superclass and is a
	 * NumericConverter that is not null.
	 * 
	 * @param obj the object whose instance type is to be checked
	 * @return true if the object is such an instance, false otherwise
	 */
	public boolean isInstance(java.lang.Object obj) {
		// The cast is reached only when super.isInstance is true, because && short-circuits. Any
		// object super accepts that is not a NumericConverter would throw ClassCastException here.
		if (super.isInstance(obj) && !((NumericConverter) obj).getIsNull())
			return true;
		return false;
	}

	/**
	 * Shows this panel in a frame.
	 * 
	 * @param args
	 * 
	 */
	public static void main(java.lang.String[] args) {
		try {
			Frame frame;
			try {
				// Uses this test frame when it can be loaded. Any failure, including a class that
				// is not a Frame, falls back to a plain Frame.
				Class cl =
					Class.forName("com.ibm.uvm.abt.edit.TestFrame");
				frame = (Frame) cl.newInstance();
			} catch (Throwable except) {
				frame = new java.awt.Frame();
			}
			Component aFactoryPanel =
				new com.ibm.dse.gui.NumericFormatterPanel();
			frame.add("Center", aFactoryPanel);
			// Takes the 216 x 173 size set in initialize.
			frame.setSize(aFactoryPanel.getSize());
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Exception occurred in main() of "
					+ "com.ibm.dse.gui.FormatterPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Does nothing.
	 * 
	 * @param obj
	 * 
	 */
	public void setValue(Object obj) {
	}
	/**
	 * @return always true
	 * 
	 */
	public boolean withErrorMessage() {
		return true;
	}
}
