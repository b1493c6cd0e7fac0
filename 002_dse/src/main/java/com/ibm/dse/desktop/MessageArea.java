package com.ibm.dse.desktop;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

/**
 * Message area.
 */
public class MessageArea extends JComboBox {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

    private boolean freeFocus = true;
    private String hotKey = null;
    private boolean show = true;
    private int level = 3;
    private int informationLevel = 1;
    private int intNumberOfItems = 5;
    /**
     * Replaced in initialize by the instance that is actually installed as the UI.
     */
    private MessageAreaUI aMessageArea = new MessageAreaUI();

public MessageArea() {
    initialize();
}

/**
 * Invoked when an action occurs.
 */

public void actionPerformed(ActionEvent newEvent) {
    // JComboBox's own action handling runs first, before the hot key check.
    super.actionPerformed(newEvent);
    String actionCommand = newEvent.getActionCommand();
    // Matches the command registered in setHotKey. The null check is needed because an event can
    // carry no command.
    if (actionCommand != null && actionCommand.equals("HotKeyPressed")) {
        this.requestFocus();
    }
}

/**
 * Adds a new item to the message area.
 * If the size of the message area is already equal to the
 * specified length, the oldest message will be
 * removed and the new message added to the first entry.
 */
public void addItem(Object newItem) {
    // The list holds at most intNumberOfItems entries, with the newest at index 0. For example,
    // with a limit of 5 and five entries shown, the entry at index 4 is dropped, the new one goes
    // to index 0, and the count stays 5. Each add drops at most one entry, so a count already
    // above the limit is kept as it is.
    if (this.getItemCount() < getIntNumberOfItems()) {
        super.insertItemAt(newItem, 0);
        super.setSelectedIndex(0);
    }
    else {
        // Remove the oldest item and add the new one at entry one.
        super.removeItemAt(this.getItemCount()-1);
        super.insertItemAt(newItem, 0);
        super.setSelectedIndex(0);
    }
}

public Boolean getFocusTraversable() {
    return new Boolean(freeFocus);
}

/**
 * Returns the hotKey.
 * @return java.lang.String
 */
public java.lang.String getHotKey() {
    return hotKey;
}

public int getInformationLevel() {
    return informationLevel;
}

public int getIntNumberOfItems() {
    return intNumberOfItems;
}

public Boolean getRequestFocusEnabled() {
    return new Boolean(this.isRequestFocusEnabled());
}

public boolean getShowMessageArea() {
    return show;
}

/**
 * Handle an exception.
 */
private void handleException(Throwable thisException) {
	thisException.printStackTrace(System.err);
}

/**
 * Initializes the message area's contents and GUI features.
 */
private void initialize() {

    this.setAutoscrolls(true);
    this.setMaximumRowCount(4);
    this.setBackground(new Color(255,255,255));
    try {
        aMessageArea = new MessageAreaUI();
        // Installs the delegate whose popup gives the white, fixed-size list.
        this.setUI(aMessageArea);
    }
    catch (Exception e) { }
    this.setFont(new Font("dialog", 0, 11));
    this.setBounds(this.getX(),this.getY(), this.getHeight(), this.getWidth());
    // Not editable, so entries only arrive through addItem or setText.
    this.setEditable(false);
}

public boolean isFocusTraversable() {
    return freeFocus;
}

/**
 * This method erases all of the entries within the
 * Message box.
 */
public void reset() {
// Close the Message Area popup if it's in the open state.
    this.hidePopup();

    this.removeAllItems();
}
public void setFocusTraversable(Object booleanValue) {
    // Any text other than "true" (case ignored) gives false. A value that is not a String throws
    // ClassCastException.
    freeFocus = Boolean.valueOf((String) booleanValue).booleanValue();
}
/**
 * Sets the height attribute of the MessageArea object.
 */
public void setHeight(Object value) {
    setSize(this.getWidth(), new Integer((String) value).intValue());
}
/**
 * Sets the hotKey member variable and registers a keyboard action on
 * the message area that requests the focus when the hot key is pressed.
 * @param newHotKey    the new hotKey value
 */
public void setHotKey(Object newHotKey) {
    hotKey = (String) newHotKey;
    // This pane is its own listener, so the key stroke arrives in actionPerformed as
    // "HotKeyPressed" whenever the window has focus.
    this.registerKeyboardAction(this,"HotKeyPressed", Desktop.getKeyStroke((String) newHotKey), JComponent.WHEN_IN_FOCUSED_WINDOW);
}

public void setId(Object value) {
    this.setName((String) value);
}

/**
 * Sets the information level.
 */
public void setInformationLevel(Object newInformationLevel) {
    // Uses toString, so both an Integer and its text are accepted. Text that is not a number
    // throws NumberFormatException.
    informationLevel = new Integer(newInformationLevel.toString()).intValue();
}
/**
 * Sets the number of lines in the message area.
 */
public void setIntNumberOfItems(Object aLength) {
    intNumberOfItems = new Integer((String) aLength).intValue();
}
/**
 * Sets the name of the value object.
 */
public void setName(Object value) {
    this.setName((String) value);
}

/**
 * Sets the number of lines in the message area; invalid values are ignored.
 */
public void setNitems(Object aLength) {
    // On any failure, including a non-numeric or non-String value, the previous count is kept (5
    // by default).
    try {
    setIntNumberOfItems(aLength);
    }
    catch (Exception e) {}
}

/**
 * Sets the "onInitialize" message of the MessageArea object.
 */
public void setOnInitialize(Object value) {
    DesktopActionListener aDesktopActionListener = new DesktopActionListener((String) value);
    aDesktopActionListener.actionPerformed(new ActionEvent(this, 0, "INITIALIZE"));
}

public void setShowMessageArea(Object aState) {
    show = Boolean.valueOf((String) aState).booleanValue();
}
/**
 * Sets the "text" message of the MessageArea object.
 */
public void setText(Object value) {
    // Text is added as a new newest entry; it does not replace the current one.
    addItem(value);
}
/**
 * Sets the width attribute of the MessageArea object.
 */
public void setWidth(Object value) {
    setSize(new Integer((String) value).intValue(),this.getHeight());
}
/**
 * Sets the x attribute of the MessageArea object.
 */
public void setX(Object value) {
    setLocation(new Integer((String) value).intValue(), this.getY());
}
/**
 * Sets the y attribute of the MessageArea object.
 */
public void setY(Object value) {
    setLocation(this.getX(), new Integer((String) value).intValue());
}
}
