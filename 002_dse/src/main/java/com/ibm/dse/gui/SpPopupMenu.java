package com.ibm.dse.gui;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;

/**
 * Popup menu that registers itself as an outsider of an SpPanel.
 */
public class SpPopupMenu extends JPopupMenu implements Outsider {
	/**
	 * Head of the CoordinatedEventMulticaster chain, null while no listener is registered. Being
	 * transient, listeners do not survive serialization.
	 */
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	/**
	 * This stays null until setSpPanel is called, and getDSECoordinatedPanel resolves through it.
	 */
	private SpPanel fieldSpPanel = null;
	private String fieldDataToClear =  new String("Both  Input  Output");

/**
 * SpPopupMenu Comment
 */
public SpPopupMenu() {
	super();
	// UIManager.put changes application-wide defaults, so these colours apply to every Menu and
	// MenuItem whose UI is installed afterwards, not only to this popup.
	Object colorObj = Settings.getValueAt("selectionMenuBackgroundColor");
	// A setting that is missing or is not a Color leaves the current defaults in place.
	if (colorObj instanceof Color) {
		UIManager.put("Menu.selectionBackground", colorObj);
		UIManager.put("MenuItem.selectionBackground", colorObj);
	}
	colorObj = Settings.getValueAt("selectionMenuForegroundColor");
	if (colorObj instanceof Color) {
		UIManager.put("Menu.selectionForeground", colorObj);
		UIManager.put("MenuItem.selectionForeground", colorObj);
	}
	Object object = Settings.getValueAt("standardFont");
	if(object instanceof Font)
	   this.setFont((Font)object);
}
/**
 * SpPopupMenu Comment
 */
public SpPopupMenu(String label) {
	super(label);
	// This repeats the no-argument constructor's setup, so a change to one must be made in the
	// other as well.
	Object colorObj = Settings.getValueAt("selectionMenuBackgroundColor");
	if (colorObj instanceof Color) {
		UIManager.put("Menu.selectionBackground", colorObj);
		UIManager.put("MenuItem.selectionBackground", colorObj);
	}
	colorObj = Settings.getValueAt("selectionMenuForegroundColor");
	if (colorObj instanceof Color) {
		UIManager.put("Menu.selectionForeground", colorObj);
		UIManager.put("MenuItem.selectionForeground", colorObj);
	}
	Object object = Settings.getValueAt("standardFont");
	if(object instanceof Font)
	   this.setFont((Font)object);
}
private static void reserved() {}
/**
 * Overrides JPopupMenu.add. Checks whether the added menu item is an instance of SpMenuItem or SpMenu
 * 
 */
public JMenuItem add(JMenuItem mi) {
	// The item returned by super.add is the one that gets checked and returned.
	mi = super.add(mi);
	// SpMenuItem and SpMenu items get a back-reference to this popup; other items are added
	// without one.
	if (mi instanceof SpMenuItem) {
		((SpMenuItem) mi).setSpPopupMenu(this);
	} else
		if (mi instanceof SpMenu) {
			((SpMenu) mi).setSpPopupMenu(this);
		}

	return mi;
}
/**
 * Gets called when action event occurs
 */
public void addActionListener(ActionListener arg1) {
	//ignored because is forbidden for this kind of component
}
/**
 *	Add a DSECoordinationEventListener
 *@param listener A listener to be added.
 */
public void addCoordinatedEventListener(CoordinatedEventListener listener) {
		// The multicaster returns the new chain head, which must be stored back because the chain
		// starts as null.
		aCoordinatedEventListener = CoordinatedEventMulticaster.add (aCoordinatedEventListener, listener);
}
/**
 * Adds a listener that retrieves events when the dataValue is changed.
 * Ignored for this kind of component.
 * @param changedListener com.ibm.dse.gui.DataChangedListener - the listener that retrieves notification when the data changes
 */
public void addDataChangedListener(DataChangedListener changedListener) {

  return;
}
/**
 * FireCoordinationEvent
 */
public void fireCoordinationEvent() {

	// This component has no navigation parameters, so the event is built directly with the fixed
	// type Coordination and source type Default.
	DSECoordinationEvent ce = new DSECoordinationEvent(this);

	ce.setRefresh(true);

	ce.setEventType("Coordination");
	ce.setEventSourceType("Default");

	fireCoordinationEvent(ce);
}
/**
 * Pass the Event to the registered coordination listener, if any.
 * @param ce A DSECoordinationEvent.
 */
public void fireCoordinationEvent(DSECoordinationEvent ce) {

	if (aCoordinatedEventListener == null)
		return;
	aCoordinatedEventListener.handleDSECoordinationEvent(ce);

	return;
	
}
/**
 * Get the alternative name of the data item; always empty for this component
 * @return java.lang.String
 */
public String getAlternativeDataName() {
	return "";
}
/**
 * Gets the data direction of the component
 * @return java.lang.String
 */
public String getDataDirection() {
	return "";
}
/**
 * Get the name of the data item; always empty for this component
 * @return java.lang.String
 */
public String getDataName() {
	return "";
}
/**
 * Get the Type of data to be cleared during clear commands.
 * @return java.lang.String
 */
public String getDataToClear() {
	return this.fieldDataToClear;
}
/**
 * Gets the data of the component.
 * @return Object - always null for this component
 */
public Object getDataValue() {
	return null;
}
/**
 * Get the DSECoordinatedPanel the component belongs to
 * @return DSECoordinatedPanel that the component belongs to
 */
public DSECoordinatedPanel getDSECoordinatedPanel() {

	// This resolves through the SpPanel rather than the Swing parent chain; before setSpPanel is
	// called it passes null.
	return DSECoordinatedPanel.getDSECoordinatedPanel(getSpPanel());
}
/**
 * Gets the error message
 * @return java.lang.String - always null for this component
 */
public String getErrorMessage() {
	return null; 
}
/**
 * Gets the navigation Parameters 
 * @return com.ibm.dse.gui.NavigationParameters - null for this kind of component
 */
public NavigationParameters getNavigationParameters() {	
	// This is always null, which is why fireCoordinationEvent builds its event without it.
	return null;
}
/**
 * Gets the SpPanel that contains this popup menu
 * @return SpPanel - panel that contains this popup menu
 */
public SpPanel getSpPanel() {
	return fieldSpPanel;
}
/**
 * Get the Type of coordination event reacting to this component.
 *  NOT Used for this Component. Defaults to an empty String
 * @return java.lang.String
 */
public String getType() {
	return "";
}
/**
 * Has alternative data name. False by default for the component
 * @return false ( Does not have an alternative data name)
 */
public boolean hasAlternativeDataName() {
	return false;
}
/**
 * Is in error. 
 * False for this kind of singleton component
 * @return false
 */
public boolean isInError() {
	return false;
}
/**
 * Searches for keyed value on the list
 * @return false
 */
public boolean isKeyedValue() {
	return false;
}
/**
 * Returns the field's isRequired flag by default.
 * Can be overriden by inheriting classes.
 * @return boolean - false always
 */
public boolean isRequired() {
	return false;
}
/**
 * Gets called when action event occurs
 */
public void removeActionListener(ActionListener arg1) {
	//ignored because is forbidden for this kind of component
}
/**
 *	Remove a DSECoordinationListener
 *@param listener A DSECoordinationListener
 */
public void removeCoordinatedEventListener(CoordinatedEventListener listener) {
   aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener, listener);
}
/**
 * Removes a data changed listener.
 * Ignored for this kind of component.
 * @param changedListener com.ibm.dse.gui.DataChangedListener
 */
public void removeDataChangedListener(DataChangedListener changedListener) {
  return;
}
/**
 * Set the alternative name of the data item.
 * @param alternativeDataName java.lang.String - the alternative name of the data item.
 */
public void setAlternativeDataName(String alternativeDataName) {
	// ignored - NOT used for this kind of component
}
/**
 * Sets the data direction of the component
 * @param dataDirection java.lang.String the data direction of the component
 */
public void setDataDirection(String dataDirection) {
	// ignored - NOT used for this kind of component
}
/**
 * Set the name of the data item.
 * @param dataName java.lang.String - the name of the data item.
 */
public void setDataName(String dataName) {
	// ignored - NOT used for this kind of component
}
/**
 * setDataToClear
 * @param newDataToClear java.lang.String
 */
public void setDataToClear(String newDataToClear) {
	fieldDataToClear = newDataToClear;
}
/**
 * Sets the value of the data source.
 * Ignored for this kind of component
 * @param data
 */
public void setDataValue(java.lang.Object data) {
}
/**
 * Set the Help ID
 * Ignored for this kind of component
 * @param helpID java.lang.String
 */
public void setHelpID(String helpID) {
	// ignored - NOT used for this kind of component
}
/**
 * Sets the navigation Parameters
 * Ignored for this kind of component
 * @param newNavigationParameters com.ibm.dse.gui.NavigationParameters
 */
public void setNavigationParameters(NavigationParameters newNavigationParameters) {
}
/**
 * Sets the isRequired flag.
 * Ignored by popup-menu components
 * @param required - the isRequired flag (ignored)
 */
public void setRequired(boolean required) {
	//ignored - NOT used for popup menu component
}
/**
 * Set the SpPanel this component is attached to and register with it as an outsider
 * @param spPanel com.ibm.dse.gui.SpPanel - the SpPanel this component is attached to
 */
public void setSpPanel(SpPanel spPanel) {
	// spPanel must not be null. The field is assigned before registration, so it holds the new
	// panel even if registerOutsider throws.
	fieldSpPanel = spPanel;
	spPanel.registerOutsider(this);
}
/**
 * Set the Type of coordination event reacting to this component.
 * Ignored for this kind of component
 * @param type java.lang.String - the Type of coordination event reacting to this component.
 */
public void setType(String type) {
	// ignored - NOT used for this kind of component
}
}
