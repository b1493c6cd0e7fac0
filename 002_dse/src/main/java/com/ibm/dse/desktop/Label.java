package com.ibm.dse.desktop;

import com.ibm.dse.gui.SpLabel;
import javax.swing.Icon;

import java.awt.event.ActionEvent;

/**
 * Support to build label of workbench.
 */
public class Label extends SpLabel
	{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	/**
	 * Label constructor comment.
	 */
	public Label()
		{
		super();
		}
	/**
	 * Label constructor comment.
	 * @param image Icon
	 */
	public Label(Icon image)
		{
		super(image);
		}
	/**
	 * Label constructor comment.
	 * @param image Icon
	 * @param horizontalAlignment int
	 */
	public Label(Icon image, int horizontalAlignment)
		{
		super(image, horizontalAlignment);
		}
	/**
	 * Label constructor comment.
	 * @param text java.lang.String
	 */
	public Label(String text)
		{
		super(text);
		}
	/**
	 * Label constructor comment.
	 * @param text java.lang.String
	 * @param horizontalAlignment int
	 */
	public Label(String text, int horizontalAlignment)
		{
		super(text, horizontalAlignment);
		}
	/**
	 * Label constructor comment.
	 * @param text java.lang.String
	 * @param icon Icon
	 * @param horizontalAlignment int
	 */
	public Label(String text, Icon icon, int horizontalAlignment)
		{
		super(text, icon, horizontalAlignment);
		}
	/**
	 * Set height of label.
	 * @param h height
	 */
	public void setHeight(Object h)
		{
		// The value must be a String holding a decimal integer, for example "20". Any other value
		// throws. Only the height changes; the current width is kept.
		setSize(getWidth(), new Integer((String) h).intValue());
		}
	/**
	 * Set the text of the label.
	 */
	public void setLabel(Object text)
		{
		// Any value that is not a String throws ClassCastException.
		setText((String) text);
		}
	/**
	 * Set the listener for label click.
	 * @param operation class name which implements the listener interface 
	 * that is invoked when the label is clicked
	 */
	public void setOnClick(java.lang.Object operation)
		{

		// Each call adds another listener, and earlier ones stay registered.
		this.addMouseListener(new DesktopActionListener((String) operation, "MOUSE_CLICKED"));
		}
	/**
	 * Run the operation on initialization.
	 * @param operation class name which implements the listener interface 
	 * that is invoked when the label is initializing
	 */
	public void setOnInitialize(java.lang.Object operation)
		{
		// the operation is run at once with an INITIALIZE event
		DesktopActionListener dAL = new DesktopActionListener((String) operation);
		// The operation runs at once on the calling thread, with event id 0 and command
		// "INITIALIZE"; no listener is kept.
		ActionEvent ev = new ActionEvent(this, 0, "INITIALIZE");
		dAL.actionPerformed(ev);

		}
	/**
	 * Set the listener for mouse entering.
	 * @param operation class name which implements the listener interface
	 * that is invoked when the mouse enters the label
	 */
	public void setOnMouseEntered(java.lang.Object operation)
		{
		// Each call adds another listener, and earlier ones stay registered.
		this.addMouseListener(new DesktopActionListener((String) operation, "MOUSE_ENTERED"));
		}
	/**
	 * Set the listener for mouse exiting.
	 * @param operation class name which implements the listener interface 
	 * that is invoked when the mouse exits the label
	 */
	public void setOnMouseExited(java.lang.Object operation)
		{
		this.addMouseListener(new DesktopActionListener((String) operation, "MOUSE_EXITED"));
		}
	/**
	 * Set width of label.
	 * @param w width 
	 */
	public void setWidth(Object w)
		{
		setSize(new Integer((String) w).intValue(), getHeight());
		}
	/**
	 * Set x coordinate of label.
	 * @param x coordinate of upper-left corner
	 */
	public void setX(Object x)
		{
		// Only x changes; the current y is kept. The value must be a decimal integer String.
		this.setLocation(new Integer((String) x).intValue(), getY());
		}
	/**
	 * Set y coordinate of label.
	 * @param y coordinate of upper-left corner
	 */
	public void setY(Object y)
		{
		// Only y changes; the current x is kept. The value must be a decimal integer String.
		this.setLocation(getX(), new Integer((String) y).intValue());
		}
}
