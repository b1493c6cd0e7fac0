package com.ibm.dse.gui;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyEvent;

/**
 * Tabbed pane that uses the standard font and forwards clear, repeat
 * and enabling to the components of its tabs.
 */
public class SpTabbedPane
	extends JTabbedPane
	implements GUIComponent {
	final static private String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	// ------------------------------------------------------------------------
	// Global Java bean properties.
	// ------------------------------------------------------------------------
	/**
	 * This attribute manages the help identification.
	 */
	private String fieldHelpID = new String();
	/**
	 * This attribute identifies whether the ok key is active or not.
	 */
	private boolean fieldActivatedOkKey = true;
/**
 * SpTabbedPane constructor.
 */
public SpTabbedPane() {
	super();
	// The setting is applied only when it holds a Font. A missing or differently typed value
	// leaves the default font.
	Object obj = Settings.getValueAt("standardFont");
	if (obj instanceof Font) {
		setFont((Font)obj);
	};	
}
/**
 * SpTabbedPane constructor with the tab placement.
 */
public SpTabbedPane(int args) {
	super(args);
	Object obj = Settings.getValueAt("standardFont");
	if (obj instanceof Font) {
		setFont((Font)obj);
	};
}
//-------------------------------------------------------------------------
// Reserved processing !!! OK !!!
//-------------------------------------------------------------------------
private static void reserved() {
}
/**
 * This method supports the API: com.ibm.dse.gui.GUIComponent.clear(java.lang.String)
 * The processing loops over the tabs and clears every nesting
 * embedded panel.
 */
public void clear(String direction) {
	for (int i=0; i<getTabCount(); i++) {
		if (getComponentAt(i) instanceof EmbeddedPanel)
		{
			// Only embedded panels whose nesting flag is set are cleared. Such a panel must also
			// be an SpPanel, or the cast throws ClassCastException.
			if (((EmbeddedPanel)getComponentAt(i)).getNesting()) 
			{
				((SpPanel)getComponentAt(i)).clear(direction) ;
			};
		};
	};
}
/**
 * Returns the fieldActivatedOkKey property value.
 */
public boolean getActivatedOkKey() {
	return fieldActivatedOkKey;
}
/**
 * Returns the fieldHelpID property value.
 */
public String getHelpID() {
	return fieldHelpID; 
}
/**
 * This method retrieves the nested SpTabbedPane component to the 
 * &lt;Component&gt; parameter.
 */
public static SpTabbedPane getSpTabbedPane(Component rc) {
	// Nested Form Processing.
	// ----------------------------------------------------------
	if(rc instanceof SpTabbedPane)
		return ((SpTabbedPane)rc);
	else
		return SpTabbedPane.getSpTabbedPaneParent(rc);
}
/**
 * This method retrieves the nested SpTabbedPane component to the 
 * &lt;Component&gt; parameter.
 */
public static SpTabbedPane getSpTabbedPaneParent(Component rc) {
	// Nested Form Processing.
	// ----------------------------------------------------------
	Container parent = rc.getParent();
	// The climb stops at the top of the hierarchy and gives null when no enclosing SpTabbedPane
	// exists. A null argument throws NullPointerException.
	if(parent == null)
		return null;
	else
		if(parent instanceof SpTabbedPane)
			return ((SpTabbedPane)parent);
		else
			return SpTabbedPane.getSpTabbedPaneParent(parent);
}
/**
 * Resets the component size before inserting the tab.
 */
public void insertTab(String title, Icon icon, Component component, String tip, int index) {
	// The component starts at zero size before it is inserted, whatever size it had before.
	component.setSize(0,0);
	super.insertTab(title, icon, component, tip, index);
}
/**
 * This method supports the API: com.ibm.dse.gui.GUIComponent.keyPressed(java.awt.event.KeyEvent)
 * No key handling is done here.
 */
public void keyPressed(KeyEvent e) {
}
/**
 * This method supports the API: com.ibm.dse.gui.GUIComponent.repeat()
 * The processing loops over the tabs and repeats every nesting
 * embedded panel.
 */
public void repeat() {
	for (int i=0; i<getTabCount(); i++) {
		if (getComponentAt(i) instanceof EmbeddedPanel)
		{
			// The same filter as clear applies: only nesting embedded panels, which must also be
			// SpPanels, are repeated.
			if (((EmbeddedPanel)getComponentAt(i)).getNesting()) 
			{
				((SpPanel)getComponentAt(i)).repeat();
			};
		};
	};
}
/**
 * Sets the fieldActivatedOkKey property value.
 * @param activatedOkKey The new value for the property.
 */
public void setActivatedOkKey(boolean activatedOkKey) {
boolean oldValue = fieldActivatedOkKey;
	fieldActivatedOkKey = activatedOkKey;
	firePropertyChange("activatedOkKey", oldValue, activatedOkKey);
}
/**
 * Enables or disables the pane and the components of all tabs.
 */
public void setEnabled( boolean enabled )
{
	super.setEnabled( enabled );

	// Every tab component gets the same state, so enabling the pane re-enables components that
	// were individually disabled.
	for (int i=0; i<getTabCount(); i++){
		getComponentAt(i).setEnabled(enabled);
	}
}
/**
 * Sets the fieldHelpID property value.
 * @param helpID The new value for the property.
 */
public void setHelpID(String helpID) {
String oldValue = fieldHelpID;
	fieldHelpID = helpID;
	firePropertyChange("helpID", oldValue, helpID);
}
}
