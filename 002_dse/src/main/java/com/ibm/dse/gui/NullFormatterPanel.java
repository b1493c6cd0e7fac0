/*
 * Formatter panel with no controls that stands for having no formatter. It keeps only the
 * inherited convertible flag, which setValue sets from whether a value is given. getValue and
 * getJavaInitializationString turn that flag into either null or a NumericConverter whose isNull
 * and isConvertible flags are both set, and isInstance recognises exactly those two results.
 */
package com.ibm.dse.gui;

import java.awt.Frame;

/**
  NullFormatterPanel could be used if no formatter is needed.
 */

public class NullFormatterPanel extends FormatterPanel {

private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
	"5648-D89 " +
	"(C) Copyright Sample Vendor 1998, 1999 " +
	"All Rights Reserved. " +
	"US Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with Sample Vendor " +
	"";

/**
  Create a FormatterPanel.
 */
public NullFormatterPanel() {
	super();
	initialize();
}

public String getFormatterName() {
	return "null";
}

public String getJavaInitializationString() {
	// Source-text form of getValue; the two branches must stay in step with it.
	if (getConvertible())
	   return "new com.ibm.dse.gui.NumericConverter(\"\",true,true)";
	return "null";
}

public Converter getValue() {
	// With the flag set, an empty error message and both flags true give a converter that
	// isInstance accepts again, so a value survives a setValue and getValue round trip.
	if (getConvertible())
		return new NumericConverter("",true,true);
	return null;
}

private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

private void initialize() {
	setName("NullFormatterPanel");
	setSize(216, 173);
}

public boolean isConvertible() {
	return true;
}

public boolean isInstance(Object value)
{
	if (value == null)
		return true;
	
	// Accepts only a NumericConverter with both flags true; a plain NumericConverter built with
	// default values is left to other panels.
	if (value instanceof NumericConverter &&
		((NumericConverter) value).getIsNull() &&
		((NumericConverter) value).getIsConvertible())
		return true;
	
	return false;
}

/**
 * Shows the panel in a frame for testing.
 */
public static void main(java.lang.String[] args) {
	try {
		Frame frame;
		try {
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable exception) {
			frame = new Frame();
		}
		NullFormatterPanel aNullFormatterPanel;
		aNullFormatterPanel = new NullFormatterPanel();
		frame.add("Center", aNullFormatterPanel);
		frame.setSize(aNullFormatterPanel.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.FormatterPanel");
		exception.printStackTrace(System.out);
	}	
}

public void setValue(Object value)
{
	// A null value clears the flag, so getValue then returns null; any other value sets it.
	if (value == null)
		setConvertible(false);
	else
		setConvertible(true);
}


public boolean withErrorMessage() {
	return false;
}
}
