package com.ibm.dse.gui;

import com.ibm.dse.base.Trace;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Enumeration;

/**
 * This bean is a buttonGroup extended to allow setting properties and
 * registering events.
 * @see com.ibm.dse.gui.SpPanel
 * @see java.awt.event.ActionEvent
 */
public class SpButtonGroup
	extends ButtonGroup
	implements Outsider {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	private transient java.beans.PropertyChangeSupport propertyChange;
	private String fieldDataName = new String();
	private SpPanel fieldSpPanel = null;
	private String fieldDataDirection = new String("Both");
	private boolean fieldRequired = false;
	private String fieldAlternativeDataName = new String();
	private String fieldType = new String("Default");
	private NavigationParameters fieldNavigationParameters =
		new NavigationParameters();
	private String fieldDataToClear = new String("Both  Input  Output");
	private String fieldBeansReactions = new String();
	public SpButtonGroup() {
		super();
	}
	/**
	 * Adds the button to the group.
	 */
	public void add(AbstractButton b) {
		super.add(b);
		// Only SpRadioButtons get the back reference to this group; other buttons are added as
		// plain members.
		if (b instanceof SpRadioButton) {
			SpRadioButton spButton = (SpRadioButton) b;
			spButton.setSpButtonGroup(this);
		}
	}
	/**
	 * Registers the listener on every button of the group.
	 */
	public synchronized void addActionListener(ActionListener aListener) {
		// Only buttons already in the group receive the listener, and every element must be an
		// SpRadioButton or the cast throws ClassCastException.
		Enumeration enumeration = getElements();
		while (enumeration.hasMoreElements()) {
			SpRadioButton spButton = (SpRadioButton) enumeration.nextElement();
			spButton.addActionListener(aListener);
		}
	}
	/**
	 * Add a listener to the list that will receive notification of coordinated events.
	 */
	public void addCoordinatedEventListener(CoordinatedEventListener oCoordinatedListener) {
		aCoordinatedEventListener = CoordinatedEventMulticaster.add(aCoordinatedEventListener,oCoordinatedListener);
		return;
	}
	/**
	 * Adds the data changed listener.
	 */
	public void addDataChangedListener(DataChangedListener dataChangedListener) {
	}
	/**
	 * Adds a PropertyChangeListener to the listener list.
	 * The listener is registered for all properties.
	 */
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
	}
	/**
	 * Calls the user defined Bean by executing the method indicated for
	 * performing the events reactions.
	 */
	public void executeBeanReactions(Component eventComponent) {
		// A required group with nothing selected runs no reaction.
		if (isRequired() == true && getDataValue() == null) {
			return;
		}
		if (getBeansReactions() == null)
			return;
		// Null or empty means no reaction class is configured.
		if (getBeansReactions().length() == 0)
			return; // the "out of the box" situation
		Method beanReactionMethod = null;
		Class beanReactionClass = null;
		try {
			beanReactionClass = Class.forName(getBeansReactions());
			//  Usage of reflection to call user's "beanReaction" method in
			//  User's class
			Class[] parTypes = new Class[1];
			Object[] arguments = new Object[1];
			parTypes[0] = Class.forName("java.awt.Component");
			beanReactionMethod =
				beanReactionClass.getMethod("beanReaction", parTypes);
			arguments[0] = eventComponent;
			// The Class object is passed as the receiver, so beanReaction must be a public static
			// method taking exactly java.awt.Component; an instance method fails into the
			// Throwable branch.
			beanReactionMethod.invoke(beanReactionClass, arguments);
		} catch (ClassNotFoundException exc) {
			// trace this fact!
			try {
				// Failures are traced only when tracing is enabled at this level. Any exception
				// while tracing, including a null eventComponent, is swallowed, so this method
				// never throws to its caller.
				if (Trace.doTrace(
						"#GUIB",
						256,
						8)) {
					Trace.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - beanReaction class "
							+ getBeansReactions()
							+ " not Found in "
							+ eventComponent.getName()
							+ " component");
				}
			} catch (Throwable tr) {
			}
		} catch (NoSuchMethodException mce) {
			// trace this fact!
			try {
				if (Trace.doTrace(
						"#GUIB",
						256,
						8)) {
					Trace.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - beanReaction method not found in "
							+ getBeansReactions()
							+ " , "
							+ eventComponent.getName()
							+ " component");
				}
			} catch (Throwable tr) {
			}
		} catch (Throwable e) {
			// trace this fact!
			try {
				if (Trace.doTrace(
						"#GUIB",
						256,
						8)) {
					Trace.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - exeception in beansReaction class, "
							+ getBeansReactions()
							+ " , "
							+ eventComponent.getName()
							+ " component "
							+ e.toString());
				}
			} catch (Throwable tr) {
			}
		} // end of try...catch
	}
	/**
	 * Notify listeners that no button is selected.
	 */
	public void fireCoordinationEvent() {
		// Fixed event name with refresh on; it is fired whenever the group loses its selection.
		DSECoordinationEvent event =
			getNavigationParameters().generateCoordinationEvent(
				getType(),
				this);
		event.setRefresh(true);
		event.setEventName("SpButtonGroup.nothingSelected");
		fireCoordinationEvent(event);
	}
	/**
	 * Notify listeners of an event.
	 */
	public void fireCoordinationEvent(DSECoordinationEvent event) {
		if (aCoordinatedEventListener == null) {
			return;
		}
		;
		aCoordinatedEventListener.handleDSECoordinationEvent(event);
	}
	/**
	 * Notify listeners of an event.
	 */
	public void fireDataChanged() {
		// Both data-change paths fire the same nothing-selected event, whatever the change was.
		fireCoordinationEvent();
	}
	/**
	 * Handles a data changed event by notifying the coordination listeners.
	 */
	public void fireHandleDataChanged(DataChangedEvent dataChangedEvent) {
		fireCoordinationEvent();
	}
	/**
	 * Reports a bound property update to any registered listeners.
	 * No event is fired if old and new are equal and non-null.
	 *
	 * @param propertyName  The programmatic name of the property
	 *		that was changed.
	 * @param oldValue  The old value of the property.
	 * @param _newValue  The new value of the property.
	 */
	public void firePropertyChange(
		String propertyName,
		Object oldValue,
		Object _newValue) {
		getPropertyChange().firePropertyChange(propertyName, oldValue, _newValue);
	}
	/**
	 * Return the field AlternativeDataName
	 * @return String
	 *
	 */
	public String getAlternativeDataName() {
		return fieldAlternativeDataName;
	}
	/**
	 * Return the field BeansReactions
	 * @return String
	 *
	 */
	public String getBeansReactions() {
		return fieldBeansReactions;
	}
	/**
	 * Return the field DataDirection
	 * @return String
	 *
	 */
	public String getDataDirection() {
		return fieldDataDirection;
	}
	public String getDataName() {
		return fieldDataName;
	}
	/**
	 * Return the field DataToClear
	 * @return String
	 * @see com.ibm.dse.gui.DataArea for explanation about this field
	 *
	 */
	public String getDataToClear() {
		return fieldDataToClear;
	}
	/**
	 * Return the value of the selected radio button, or null if none is selected.
	 */
	public Object getDataValue() {
		// The first selected button wins, and null means none is selected; every element must be
		// an SpRadioButton.
		for (int i = 0; i < buttons.size(); i++) {
			SpRadioButton rb = (SpRadioButton) buttons.elementAt(i);
			if (rb.isSelected())
				return rb.getValue();
		}
		return null;
	}
	/**
	 * Obtain the parent frame of this object.
	 */
	public DSECoordinatedPanel getDSECoordinatedPanel() {
		return DSECoordinatedPanel.getDSECoordinatedPanel(getSpPanel());
	}
	public String getErrorMessage() {
		return null;
	}
	/**
	 * Get the navigation parameters associated with this object.
	 */
	public NavigationParameters getNavigationParameters() {
		return fieldNavigationParameters;
	}
	/**
	 * Return the PropertyChangeSupport object for this bean.
	 */
	protected java.beans.PropertyChangeSupport getPropertyChange() {
		// Created lazily, which also restores it after deserialization because the field is
		// transient.
		if (propertyChange == null) {
			propertyChange = new java.beans.PropertyChangeSupport(this);
		}
		return propertyChange;
	}
	/**
	 * Return the RequiredField property value as a boolean value.
	 */
	public boolean getRequired() {
		return fieldRequired;
	}
	/**
	 * Obtain a reference to the panel containing this component.
	 */
	public SpPanel getSpPanel() {
		return fieldSpPanel;
	}
	/**
	 * Return the field Type
	 * @return String
	 *
	 */
	public String getType() {
		return fieldType;
	}
	public boolean hasAlternativeDataName() {
		return true;
	}
	public boolean isInError() {
		return false;
	}
	public boolean isKeyedValue() {
		return false;
	}
	public boolean isRequired() {
		return getRequired();
	}
	/**
	 * Unregisters the listener from every button of the group.
	 */
	public synchronized void removeActionListener(ActionListener l) {
		Enumeration enumeration = getElements();
		while (enumeration.hasMoreElements()) {
			SpRadioButton spRadioButton = (SpRadioButton) enumeration.nextElement();
			spRadioButton.removeActionListener(l);
		}
	}
	/**
	 * Remove a listener to the list that will receive notification of coordinated events.
	 */
	public void removeCoordinatedEventListener(CoordinatedEventListener oCoordinatedListener) {
		aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener,oCoordinatedListener);
		return;
	}
	/**
	 * Removes the data changed listener.
	 */
	public void removeDataChangedListener(DataChangedListener dataChangedListener) {
	}
	/**
	 * Removes a PropertyChangeListener from the listener list.
	 * This removes a PropertyChangeListener that was registered
	 * for all properties.
	 */
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
	}
	/**
	 * Assign the field AlternativeDataName
	 * @param pAlternativeDataName String
	 *
	 */
	public void setAlternativeDataName(String pAlternativeDataName) {
		fieldAlternativeDataName = pAlternativeDataName;
	}
	/**
	 * Assign the field BeansReactions
	 * @param pBeansReactions String
	 *
	 */
	public void setBeansReactions(String pBeansReactions) {
		fieldBeansReactions = pBeansReactions;
	}
	/**
	 * Assign the field DataDirection
	 * @param pDataDirection String
	 *
	 */
	public void setDataDirection(String pDataDirection) {
		String oldDataDirection = fieldDataDirection;
		fieldDataDirection = pDataDirection;
	}
	/**
	 * Assign the name of the Data associated
	 * @param pDataName String
	 */
	public void setDataName(String pDataName) {
		String oldDataName = fieldDataName;
		fieldDataName = pDataName;
	}
	/**
	 * Assign the field DataToClear
	 * @param pDataToClear String
	 * @see com.ibm.dse.gui.DataArea for explanation about this field
	 *
	 */
	public void setDataToClear(String pDataToClear) {
		fieldDataToClear = pDataToClear;
	}
	/**
	 * Selects the radio button whose value equals the given data, or clears
	 * the selection; notifies listeners if a previous selection was lost.
	 */
	public void setDataValue(Object newData) {
		String oldValue = null;
		boolean newFlag;
		newFlag = false;
		// The previous value is captured as a string before the selection is cleared, for the
		// check at the end.
		if (getDataValue() != null) {
			oldValue = getDataValue().toString();
		}
		if (getSelection() != null) {
			getSelection().setSelected(false);
		}
		if (newData != null) {
			Enumeration enumeration = getElements();
			while (enumeration.hasMoreElements()) {
				SpRadioButton spRadioButton =
					(SpRadioButton) enumeration.nextElement();
				// newData is matched with equals against each button value. For example, with
				// values "A" and "B", newData "B" selects the second button. Each button value
				// must be non-null here or this throws NullPointerException.
				if (spRadioButton.getValue().equals(newData)) {
					if (spRadioButton.isSelected() == false) {
						setSelected(null, true);
						setSelected(spRadioButton.getModel(), true);
						spRadioButton.setSelected(true);
					}
					newFlag = true;
				}
			}
			// No button matched, so the group is left with nothing selected.
			if (newFlag == false) {
				clearSelection();
			}
		} else {
			clearSelection();
		}
		// Fires only when a selection existed and none remains. "A" to null fires; "A" to "B" and
		// null to null do not.
		if (getDataValue() == null && oldValue != null) {
			fireCoordinationEvent();
		}
	}
	/**
	 * Empty implementation, not really needed for this button.
	 */
	public void setHelpID(String helpID) {
	}
	/**
	 * Assign the field NavigationParameters
	 * @param pNavigationParameters NavigationParameters
	 *
	 */
	public void setNavigationParameters(NavigationParameters pNavigationParameters) {
		fieldNavigationParameters = pNavigationParameters;
	}
	/**
	 * Set the required status of the GUI Component.
	 */
	public void setRequired(boolean required) {
		// The refresh event is fired on every call, even when the value is unchanged.
		boolean oldRequired = fieldRequired;
		fieldRequired = required;
		DSECoordinationEvent event = null;
		event = new DSECoordinationEvent(this);
		event.setRefresh(true);
		event.setEventType("Coordination");
		event.setEventSourceType("Default");
		fireCoordinationEvent(event);
	}
	/**
	 * Assign the panel containing this group and register the group with it.
	 */
	public void setSpPanel(SpPanel oSpPanelParent) {
		fieldSpPanel = oSpPanelParent;
		// A null panel throws NullPointerException here, after the field has already been
		// assigned.
		oSpPanelParent.registerOutsider(this);
	}
	/**
	 * Assign the field Type
	 * @param pType String
	 *
	 */
	public void setType(String pType) {
		fieldType = pType;
	}
}
