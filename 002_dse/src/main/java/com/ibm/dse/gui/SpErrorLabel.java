package com.ibm.dse.gui;

import javax.swing.JLabel;

import java.awt.Color;
import java.awt.Font;

/**
 * Label used as an error bean: its text is exposed as a list of one string. Font and foreground
 * come from Settings when available.
 */
public class SpErrorLabel extends JLabel implements ErrorVisualBean
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft "+
                                      "5648-D89 "+
                                      "(C) Copyright Examplesoft 1998, 2000 "+
                                      "All Rights Reserved. "+
                                      "US Government Users Restricted Rights - "+
                                      "Use, duplication or disclosure restricted "+
                                      "by GSA ADP Schedule Contract with Examplesoft ";


/**
 * Creates the label with the standard font and label foreground from Settings.
 */
public SpErrorLabel() 
{
	super();

	// Applied only when Settings yields a Font. A missing or other value leaves the JLabel
	// default.
	Object anObject = Settings.getValueAt("standardFont");

	if (anObject instanceof Font)
		this.setFont((Font)anObject);
        
	// Likewise kept at the default unless Settings yields a Color.
	anObject = Settings.getValueAt("labelForeground");

	if (anObject instanceof Color)
       	this.setForeground((Color)anObject);
}
/**
 * Creates the label with the standard font and label foreground from Settings.
 * @param text java.lang.String
 */
public SpErrorLabel(String text) 
{
	super(text);

	Object anObject = Settings.getValueAt("standardFont");

	if (anObject instanceof Font)
		this.setFont((Font)anObject);
        
	anObject = Settings.getValueAt("labelForeground");

	if (anObject instanceof Color)
       	this.setForeground((Color)anObject);
}
/**
 * Creates the label with the standard font and label foreground from Settings.
 * @param text java.lang.String
 * @param alignment int
 */
public SpErrorLabel(String text, int alignment) 
{
	super(text, alignment);

	Object anObject = Settings.getValueAt("standardFont");

	if (anObject instanceof Font)
		this.setFont((Font)anObject);
        
	anObject = Settings.getValueAt("labelForeground");

	if (anObject instanceof Color)
       	this.setForeground((Color)anObject);
}
/**
 * This method implements a noop operation.
 */
private static void noop()
{
	return ;
}
/**
 * Returns the label text as a one-element array.
 */
public String[] getListText() 
{
	// Always exactly one element.
	String[] aStringArray =  new String[1];
	
	aStringArray[0] = this.getText();

	return aStringArray;
}
/**
 * Sets the label text to the first element.
 */
public void setListText(String[] arg1) 
{
	// Only the first element is used. An empty array throws ArrayIndexOutOfBoundsException and a
	// null array throws NullPointerException.
	this.setText(arg1[0]);
}
}
