package com.ibm.dse.desktop;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

import java.awt.Component;

/**
 * This class is the DesktopComponent representing a container that can hold other DesktopComponents that have been
 * added to the Desktop by the <i>add</i> method. This container will have a split bar
 * enabling the user to redistribute the space between the two Areas.
 */
public class SplitArea extends JSplitPane implements DesktopComponent {

	private static final String COPYRIGHT=
		"Licensed Materials - Property of Examplesoft 5648-D89 " +
		"(C) Copyright Examplesoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc ";

	/**
	* Creates a horizontally split area named "SplitArea".
	*/
	public SplitArea() {
		super(JSplitPane.HORIZONTAL_SPLIT);
		// Only this constructor calls initialize, so only it sets the name "SplitArea".
		initialize();
	}
/**
* Creates a split area with the given orientation.
* 
* @param newOrientation int
*/

public SplitArea(int newOrientation) {
	super(newOrientation);
}
/**
 * Creates a split area with the given orientation and the two given components.
 * 
 * @param newOrientation int
 * @param component java.awt.Component
 * @param component1 java.awt.Component
 */
public SplitArea(int newOrientation, java.awt.Component component, java.awt.Component component1) {
	super(newOrientation, component, component1);
}



public SplitArea(int newOrientation, boolean newContinuousLayout) {
	super(newOrientation, newContinuousLayout);
}
/**
 * Creates a split area with the given orientation, continuous layout setting and the two given components.
 * 
 * @param newOrientation int
 * @param newContinuousLayout boolean
 * @param component java.awt.Component
 * @param component1 java.awt.Component
 */
public SplitArea(int newOrientation, boolean newContinuousLayout, java.awt.Component component, java.awt.Component component1) {
	super(newOrientation, newContinuousLayout, component, component1);
}


 
/**
 * Adds a supported area and registers working and task areas with the Desktop.
 * 
 * @param desktopComponent java.lang.Object
 */
public void add(Object desktopComponent) {

	// Objects of any other type are ignored without error.
	if (	desktopComponent instanceof CustomizableArea ||
			desktopComponent instanceof WorkingArea ||
			desktopComponent instanceof TaskArea ||
			desktopComponent instanceof ScenarioArea) {

		// The latest WorkingArea or TaskArea added replaces the Desktop's reference to the
		// previous one.
		if (desktopComponent instanceof WorkingArea)
			Desktop.getDesktop().workingArea = (com.ibm.dse.desktop.WorkingArea) desktopComponent;
		if (desktopComponent instanceof TaskArea)
			Desktop.getDesktop().taskArea= (com.ibm.dse.desktop.TaskArea) desktopComponent;

	 // After adding, the preferred size is taken from the component's current size. The component
	 // must therefore be sized before it is added; one that was never sized gets a zero preferred
	 // size.
	 super.add((Component) desktopComponent);
	 ((JComponent) desktopComponent).setPreferredSize( ((JComponent) desktopComponent).getSize());
	}
}
public void initialize()  {

	this.setName("SplitArea");
}
/**
 * Sets the height from its String representation.
 * 
 * @param newValue java.lang.Object
 */
public void setHeight(Object newValue) {

	// Expects a decimal String; anything else throws ClassCastException or NumberFormatException.
	// The current width is kept.
	int newHeight = new Integer((String)newValue).intValue();
	this.setSize(getWidth(), newHeight);
	return;
}
/**
 * Sets the orientation from "VERTICAL" or "HORIZONTAL".
 * 
 * @param newValue java.lang.Object
 */
public void setOrientation(Object newValue) {

	// Matching is case-sensitive; any other string leaves the orientation unchanged.
	if (((String)newValue).equals("VERTICAL"))		super.setOrientation(JSplitPane.VERTICAL_SPLIT);
	if (((String)newValue).equals("HORIZONTAL"))		super.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
	return;
}
/**
 * Sets the width from its String representation.
 * 
 * @param newValue java.lang.Object
 */
public void setWidth(Object newValue) {

	// Same rules as setHeight; the current height is kept.
	int newWidth = new Integer((String)newValue).intValue();
	this.setSize(newWidth , getHeight());
	return;
}
}
