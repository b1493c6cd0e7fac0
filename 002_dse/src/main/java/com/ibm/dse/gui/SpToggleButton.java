/*
 * Toggle button that takes the shared standard font from Settings at construction and consumes
 * special keys before the button's own key handling sees them. It carries a help ID and an OK-key
 * flag as plain fields. main shows one button in a frame for a manual look.
 */
package com.ibm.dse.gui;

import javax.swing.AbstractButton;
import javax.swing.JToggleButton;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyEvent;

public class SpToggleButton extends JToggleButton implements GUIComponent {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
    /**
     * Starts as an empty string, so getHelpID returns a non-null value until a caller sets null.
     */
    private String fieldHelpID = new String();
    private boolean fieldActivatedOkKey = true;
public SpToggleButton() {
    super ();
    initialize();
}
public boolean getActivatedOkKey() {
    return fieldActivatedOkKey;
}
public String getHelpID() {
    return fieldHelpID;
}
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initialize() {

	// Uses the font only if Settings holds a Font under this key; otherwise the look-and-feel
	// default stays.
	Object fontObject = Settings.getValueAt("standardFont");

	if (fontObject instanceof Font) {
		setFont((Font) fontObject);
	} 
	setName("SpToggleButton");
	setText("SpToggleButton");
	// The initial size is also what main uses to size its frame.
	setSize(125, 30);

}
public void keyPressed(KeyEvent keyEvent) {
}
/**
 * Main method
 */
public static void main(String[] argv) {

	try {
		Frame frame = null;
		try {
			// Tries a test frame class by reflection and falls back to a plain Frame if it cannot
			// be created.
			frame = (Frame) Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
		} catch (Throwable t) {
			frame = new Frame();
		}

		final SpToggleButton myTableLayout = new SpToggleButton();
		frame.add("Center", myTableLayout);
		frame.setSize(myTableLayout.getSize());
		frame.setVisible(true);
		
		

	} catch (java.lang.Throwable e) {
	    System.err.println(
		"Exception occurred in main() of"+
		" com.ibm.dse.gui.SpToggleButton");
	    e.printStackTrace(System.out);
	}

}
/**
 * Consumes the KeyEvents related to SpecialKeys 
 */
protected void processComponentKeyEvent(KeyEvent keyEvent) {
    // Consumed special keys never reach JToggleButton's key processing or key bindings.
    if (Settings.isSpecialKey(keyEvent)) {
	    keyEvent.consume();
    } else {
		super.processComponentKeyEvent(keyEvent);
	}
}
/**
 * Plain field assignment; no property change event is fired.
 */
public void setActivatedOkKey(boolean activatedOkKey) {
    boolean tmpOldVal = fieldActivatedOkKey;
    fieldActivatedOkKey = activatedOkKey;
}
public void setHelpID(String helpID) {
   fieldHelpID=helpID;
}
}
