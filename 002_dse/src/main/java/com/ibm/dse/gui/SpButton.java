package com.ibm.dse.gui;

import javax.swing.JButton;
import javax.swing.JFrame;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 *This bean is a JButton primitive extended to include information used by the
 *tab order.It is used to simplify the display of buttons.
 *@see com.ibm.dse.gui.SpDialog
 *@see com.ibm.dse.gui.SpPanel
 */
public class SpButton
    extends JButton
    implements GUIComponent, ActionListener, KeyListener, PanelActions {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
    private String fieldHelpID = new String();
    private String fieldType = new String("Default");
    private String fieldDataToClear = new String("Both  Input  Output");
    private boolean fieldActivatedOkKey = false;
    private NavigationParameters fieldNavigationParameters = new NavigationParameters();
    /**
     * Transient, so after deserialization it is null and coordination events are dropped until
     * listeners register again.
     */
    private transient CoordinatedEventListener aCoordinatedEventListener = null;
    private boolean fieldDisableExecuteButton = true;
/**
 * Creates the button and initialises its characteristics.
 */
public SpButton() {
	super();
	// Runs after the JButton constructor so that the font, listener, name, text and size are
	// applied to a fully built button.
	initialize();
}
/**
 * Invoked when an action occurs.
 */
public void actionPerformed(ActionEvent e) {
	fireCoordinationEvent();
}
/**
 * Registers an action listener.
 */
public void addActionListener(ActionListener oActionListener) {
	// Removing first keeps the same listener from being registered twice
	listenerList.remove(ActionListener.class, oActionListener);
	listenerList.add(ActionListener.class, oActionListener);
}
/**
 * Add a listener to the list that will receive notification of coordinated events.
 */
public void addCoordinatedEventListener(CoordinatedEventListener oCoordinatedListener) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.add(aCoordinatedEventListener,oCoordinatedListener);
	return;
}
/**
 * Notify listeners of an event.
 */
public void fireCoordinationEvent() {
	// The event comes from the navigation parameters and the button type, which is "Default"
	// unless set; with the default name, the event name is "SpButton.actionPerformed".
	DSECoordinationEvent event =
		getNavigationParameters().generateCoordinationEvent(getType(), this);
	event.setRefresh(false);
	event.setEventName(getName() + ".actionPerformed");
	fireCoordinationEvent(event);
}
/**
 * Notify listeners of an event.
 */
public void fireCoordinationEvent(DSECoordinationEvent event) {
	// With no listener registered, the event is dropped silently.
	if (aCoordinatedEventListener == null) {
		return;
	};
	aCoordinatedEventListener.handleDSECoordinationEvent(event);
}
public boolean getActivatedOkKey() {
	return fieldActivatedOkKey;
}
public String getDataToClear() {
	return fieldDataToClear;
}
public boolean getDisableExecuteButton() {
	return fieldDisableExecuteButton;
}
/**
 * Obtain the parent frame of this object.
 */
public DSECoordinatedPanel getDSECoordinatedPanel() {

	return DSECoordinatedPanel.getDSECoordinatedPanel(this);
}
public String getHelpID() {
	return fieldHelpID;
}
/**
 * Return the field NavigationParameters
 * @return NavigationParameters to be used for CoordinationEvent
 *
 */
public NavigationParameters getNavigationParameters() {
	return fieldNavigationParameters;
}
/**
 * Obtain the parent panel of this object.
 */
public SpPanel getSpPanel() {

	return SpPanel.getSpPanel(this);
}
public String getType() {
	return fieldType;
}
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initialise general characteristics of the object.
 */
private void initialize() {
	// The font is changed only when the setting holds a Font; otherwise the look-and-feel font
	// stays.
	Object oFont = Settings.getValueAt("standardFont");
	if (oFont instanceof Font)
		setFont((Font) oFont);
	// The button listens to its own clicks, so every click fires a coordination event; the
	// overridden addActionListener keeps a repeat call from doubling that.
	addActionListener(this);
	setName("SpButton");
	this.setText("SpButton");
	// main sizes its demo frame from this initial size.
	this.setSize(125, 30);
}
public void keyPressed(KeyEvent aKeyEvent) {
}
public void keyReleased(KeyEvent aKeyEvent) {
}
public void keyTyped(KeyEvent aKeyEvent) {
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame aFrame;
		aFrame = new JFrame();
		SpButton aPanel;
		aPanel = new com.ibm.dse.gui.SpButton();
		aFrame.getContentPane().add("Center", aPanel);
		aFrame.setSize(aPanel.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.SpButton");
		exception.printStackTrace(System.out);
	}
}
/**
 * Consumes special keys, passes all others on.
 */
protected void processComponentKeyEvent(KeyEvent aKeyEvent) {
	// Special keys are consumed here and never reach super, so key listeners and the button UI
	// never see them.
	if (Settings.isSpecialKey(aKeyEvent)) {
		aKeyEvent.consume();
	}
	else
		super.processComponentKeyEvent(aKeyEvent);
}
/**
 * Remove a listener to the list that will receive notification of coordinated events.
 */
public void removeCoordinatedEventListener(CoordinatedEventListener oCoordinatedListener) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener,oCoordinatedListener);
	return;
}
public void setActivatedOkKey(boolean newActivatedOkKey) {
	boolean oldActivatedOkKey = fieldActivatedOkKey;
	fieldActivatedOkKey = newActivatedOkKey;
}
public void setDataToClear(String newDataToClear) {
	String oldDataToClear = fieldDataToClear;
	fieldDataToClear = newDataToClear;
}
public void setDisableExecuteButton(boolean newDisableExecuteButton) {
	fieldDisableExecuteButton = newDisableExecuteButton;
}
public void setHelpID(String newHelpID) {
	fieldHelpID = newHelpID;
}
public void setMnemonic(char mnemonic) {
	super.setMnemonic(mnemonic);
}
/**
 * Sets the mnemonic and reinstalls the UI.
 */
public void setMnemonic(int mnemonic) {
	super.setMnemonic(mnemonic);
	// Runs after super.setMnemonic so the reinstalled UI sees the new mnemonic; the char overload
	// does not reinstall.
	getUI().uninstallUI(this);
	getUI().installUI(this);
}
/**
 * Assign the field NavigationParameters
 * @param pNavigationParameters NavigationParameters
 *
 */
public void setNavigationParameters(NavigationParameters pNavigationParameters) {
	fieldNavigationParameters = pNavigationParameters;
}
public void setType(String newType) {
	fieldType = newType;
}
}
