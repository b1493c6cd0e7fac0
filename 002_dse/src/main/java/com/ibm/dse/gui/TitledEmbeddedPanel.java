package com.ibm.dse.gui;

import javax.swing.border.TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.LayoutManager;

/**
 This class enables all capabilities of bounded panel (EmbeddedPanel) and
	additionally a title is shown around the Panel.<br>
 */

public class TitledEmbeddedPanel extends EmbeddedPanel {

   private final static String COPYRIGHT =
	      "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";


   /**
    * Empty until setTitle is called. No titled border exists before that call.
    */
   private String fieldTitle = new String();
/**
 * TitledEmbeddedPanel constructor comment.
 */
public TitledEmbeddedPanel() {
   super();
}
/**
 * TitledEmbeddedPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public TitledEmbeddedPanel(LayoutManager layout) {
   super(layout);
}
/**
 * TitledEmbeddedPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TitledEmbeddedPanel(LayoutManager layout, boolean isDoubleBuffered) {
   super(layout, isDoubleBuffered);
}
/**
 * TitledEmbeddedPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public TitledEmbeddedPanel(boolean isDoubleBuffered) {
   super(isDoubleBuffered);
}
private static void reserved() {
}
/**
 * Returns the title of the grouping box.
 * 
 * @return java.lang.String
 */
public String getTitle() {
	return fieldTitle;
}
/**
 * Sets the title of the grouping box.
 * 
 * @param newTitle java.lang.String
 */
public void setTitle(String newTitle) {
	String oldTitle = fieldTitle; 
	fieldTitle = newTitle;
	// Each call builds a new border and replaces any border set before, including one set by other
	// code.
	TitledBorder tb = new TitledBorder(newTitle);	
	tb.setTitleColor(Color.black);
	tb.setTitlePosition(TitledBorder.TOP);
	// set specific settings
	Object font = Settings.getValueAt("standardFont");
	if (font instanceof Font)
		tb.setTitleFont((Font)font);	
	setBorder(tb);     
}
}
