package com.ibm.dse.tools.workbench.gui;

import java.awt.Color;
import java.awt.Font;

/**
 * Holds the fonts, colors and display settings shared by the workbench views.
 */
public class EnvironmentSettings {

private static final String COPYRIGHT =
   "Licensed Materials - Property of Acme Works 5648-D89 (C) Copyright Acme Works. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works ";

//
// Static variables
//
protected static boolean showVersion = false; 
 
// The fonts
protected static Font errorFont;
protected static Font typeFont;
protected static Font textFont;
protected static Font versionFont;
protected static Font commentFont;

// The colors
protected static Color errorColor;
protected static Color typeColor;
protected static Color textColor;
protected static Color versionColor;

	
//
// The static initializer of the constants
//
static {
	
	// Set the fonts
	try {
		// If a constructor here throws, the fonts after it stay null and only a message is
		// printed.
		errorFont = new Font("dialog", Font.BOLD, 10);
		typeFont = new Font("serif", Font.ITALIC, 12);
 		textFont = new Font("serif", Font.BOLD, 13);
  		versionFont = new Font("serif", Font.ITALIC, 11);
 		commentFont = new Font("serif", Font.ITALIC, 11);
	}
	catch (Exception exc) {
		System.err.println("Couldn't set fonts: " + exc);
	}
	
	// Set the colors
	try {
		// These assign predefined constants; the catch only prints a message.
		errorColor = Color.red;
 		typeColor = Color.black;
 		// Text is drawn in a darker shade of blue.
 		textColor = Color.blue.darker();
 		versionColor = Color.gray;
	}
	catch (Exception exc) {
		System.err.println("Couldn't set colors: " + exc);
	}
			
}

/**
 * EnvironmentSettings constructor comment.
 */
public EnvironmentSettings() {
	super();
}
/**
 * Get if version column is shown or not.
 * @return boolean
 */
public static boolean isShowVersion() {
	// This is a static flag shared by all views; it defaults to false, so the version column
	// starts hidden.
	return showVersion;
}
/**
 * Set if version column is open or close.
 * @param bShowVersion boolean
 */
public static void setShowVersion(boolean bShowVersion) {
	showVersion = bShowVersion;
}
}
