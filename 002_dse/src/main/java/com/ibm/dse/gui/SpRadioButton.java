package com.ibm.dse.gui;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

/**
 *	A button that can be selected or deselected.  It is often used in
 *	groups, so that only one of the buttons is selected at one time.
 */
public class SpRadioButton
	extends JRadioButton
	implements GUIComponent, ItemListener
{
	private static final String COPYRIGHT = 
"Licensed Materials - Property of Sample Vendor 5648-D89 "
+"(C) Copyright Sample Vendor Corp. 1998, 2000 "
+"All Rights Reserved. "
+"US Government Users Restricted Rights - Use, duplication or disclosure "
+"restricted by GSA ADP Schedule Contract with Sample Vendor Corp ";
	// This field stores the reference to the SPButtonGroup		
	private SpButtonGroup fieldSpButtonGroup = new SpButtonGroup();
	// This field stores the help ID
	private String fieldHelpID = new String("");
	// This field stores the value of the button
	private String fieldValue = new String();
	// Defines if the activate key button must be considered or not.
	private boolean fieldActivatedOkKey = true;
	// This field stores the type used to restrict what DData tag must be considered
	private String fieldType = new String("Default");
	// This field stores the navigation parameters
	private NavigationParameters fieldNavigationParameters = new NavigationParameters();
	// This field stores the last selection flag
	private boolean lastSelection = false;

	/**
	 * Constructs a radio button with no set text.
	 */
	public SpRadioButton()
	{
		super();
		initialize();
	}
	
	/**
	 * Creates a radio button with text.
	 * 
	 * @param s  a string for the label
	 */
	public SpRadioButton(String s)
	{
		super(s);
		initialize();
	}

	
	/**
	 * Creates a radio button with text and specifies
	 * whether or not it is initially selected.
	 * 
	 * @param s  a string for the label
	 * @param b  true if the radio button is selected,
	 *			otherwise false
	 */
	public SpRadioButton(String s, boolean b)
	{
		super(s, b);
		initialize();
	}
	
	
	private static void unusedMarker()
	{
	}
	

	/**
	 * connEtoC1:  (SpRadioButton.itemStateChanged(java.awt.event.ItemEvent) --> SpRadioButton.fireDataChanged()V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC1(java.awt.event.ItemEvent arg1)
	{
		try {
			// Only react when the selection state really changed
			if (lastSelection == isSelected())
				return;
			this.fireDataChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Fires the coordination event of the button group when this button becomes selected.
	 */
	public void fireDataChanged() {
		// The state is recorded before the group check, so a deselection or a null group still
		// updates it and the next selection is seen as a change.
		lastSelection = isSelected();
		// Only a newly selected button fires, so within a group a switch produces one coordination
		// event, not one per button. A null group turns coordination off.
		if (getSpButtonGroup() != null && isSelected()) {
			// Generate the Coordination event
			DSECoordinationEvent ev = getNavigationParameters().generateCoordinationEvent(getType(), getSpButtonGroup());
			// Request a data refresh
			ev.setRefresh(true);
			// Set the name of the coordination event
			ev.setEventName(getName() + ".itemStateChanged");
			// Activate the reactions 
			getSpButtonGroup().executeBeanReactions(this);
			getSpButtonGroup().fireCoordinationEvent(ev);
		}
	}

	/**
	 * This method returns the activate OK key policy.
	 * @return Considering the Activated OK key.
	 */
	public boolean getActivatedOkKey() {
		return fieldActivatedOkKey;
	}
	
	/**
	 * Returns the helpID.
	 * @return The bean helpID
	 */
	public String getHelpID() {
		return fieldHelpID;
	}

	/**
	 * This method will return the stored navigation parameters.
	 * @return NavigationParameters.
	 */
	public NavigationParameters getNavigationParameters() {
		return fieldNavigationParameters;
	}
	
	/**
	 * This method returns the button group to which the radio button belongs.
	 * @return Return the buttonGroup.
	 */
	public SpButtonGroup getSpButtonGroup() {
		return fieldSpButtonGroup;
	}
	
	/**
	 * This method will return the type associated to the radio buttons
	 * @return String
	 */
	public String getType() {
		return fieldType;
	}
	
	/**
	 * This method will get the <code>value</code>.
	 * @return Value
	 */
	public String getValue() {
		return fieldValue;
	}

	private void handleException(Throwable exception) {
		/* The exception is reported on the error stream */
		System.err.println("Exception occurred in com.ibm.dse.gui.SpRadioButton");
		exception.printStackTrace(System.err);
	}
	/**
	 * 	Initializes connections
	 */
	private void initConnections()
	{
		this.addItemListener(this);
	}


	/**
	 * Initializes the button
	 * This is called from all of the constructors.
	 */
	private void initialize()
	{
		// The shared font is applied only when the setting holds a Font; otherwise the
		// look-and-feel font stays.
		java.lang.Object _tempObject = Settings.getValueAt("standardFont");
		if (_tempObject instanceof java.awt.Font)
			this.setFont((java.awt.Font)_tempObject);
		this.setName("SpRadioButton");
		this.setSize(125, 30);
		initConnections();
		// A button built as selected gets no item event, because the listener is added after the
		// super constructor. Syncing the flag here makes its first deselection count as a change.
		lastSelection = isSelected();
	}
	/**
	 * This method return the editable state.
	 */
	public boolean isEditable() {
		// Editability is the enabled state, so a non-editable button also looks disabled.
		return isEnabled();
	}

	public void itemStateChanged(java.awt.event.ItemEvent ev) {
		// Only this button's own events are handled, even if this listener is registered on other
		// components.
		if (ev.getSource() == this)
			connEtoC1(ev);
	}

	public void keyPressed(KeyEvent event) {
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			JFrame frame = new JFrame();

			com.ibm.dse.gui.SpRadioButton theSpRadioButton = new com.ibm.dse.gui.SpRadioButton();
			frame.getContentPane().add("Center", theSpRadioButton);
			// The frame takes the 125 by 30 size set in initialize.
			frame.setSize(theSpRadioButton.getSize());
			frame.setVisible(true);
		}
		catch (java.lang.Throwable theException)
		{
			System.err.println("Exception occurred in main() of com.ibm.dse.gui.SpRadioButton");
			theException.printStackTrace(System.out);
		}
	}
	/**
	 * The method process key event is redefined to consume
	 * all the special keys, and the standard process key is executed
	 * if the pressed key is a not special key.
	 * 
	 * @param event the key event to process
	 */
	protected void processComponentKeyEvent(KeyEvent event)
	{
		// Consume all the special keys
		if (Settings.isSpecialKey(event))
		{
			// Consumed special keys never reach the default radio-button handling, so they cannot
			// toggle or move focus here.
			event.consume();
		}
		else
		{
			// Execute the standard process key
			super.processComponentKeyEvent(event);
		}
	}
	/**
	 * Sets the activated OK key preference.
	 * @param value OK key preference 
	 */
	public void setActivatedOkKey(boolean value) {
		boolean old = fieldActivatedOkKey;
		fieldActivatedOkKey = value;
	}
	
	/**
	 * This method set the editable state.
	 */
	public void setEditable(boolean value) {
		setEnabled(value);
	}
	/**
	 * Sets the helpID.
	 * @param value The helpID for the bean
	 */
	public void setHelpID(String value) {
		fieldHelpID = value;
	}
	/**
	 * This method will set the navigation parameters.
	 * @param navigationParameters NavigationParameters
	 */
	public void setNavigationParameters(NavigationParameters navigationParameters) {
		fieldNavigationParameters = navigationParameters;
	}
	
	/**
	 * This method sets the button group to which the radio button belongs.
	 * @param newValue The new buttonGroup.
	 */
	public void setSpButtonGroup(SpButtonGroup newValue) {
		SpButtonGroup oldValue = fieldSpButtonGroup;
		fieldSpButtonGroup = newValue;
	}
	/**
	 * This method will set the type associated to a radio button
	 * @param newType java.lang.String
	 */
	public void setType(String newType) {
		fieldType = newType;
	}
	/**
	 * This method will set the <code>value</code>.
	 * @param newValue the new value
	 */
	public void setValue(String newValue) {
		String oldValue = fieldValue;
		fieldValue = newValue;
	}
}
