package com.ibm.dse.gui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Currency {

 	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	private  String fieldRate = "1.0";

  	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

	// currency points 
 	private int fieldCurrPoint = 2;
/**
 * Creates a currency with the given rate and currency point.
 */
public Currency(String rate, int currPoint) {
	super();

	// These setters fire change events, but no listener can be registered yet during construction.
	// Equal old and new values are not reported by PropertyChangeSupport anyway.
	setRate(rate);
	setCurrPoint(currPoint);
}
/**
 * Adds a PropertyChangeListener to this bean.
 * @param listener the PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Calls each listener registered for this bean, notifying
 * interested listeners that the property named "propertyName"
 * has a new value.
 * @param propertyName the name of the property that was changed
 * @param oldValue the old value of the property
 * @param newValue the new value of the property
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Get the value of the bean's "currPoint" property.
 */
public int getCurrPoint() {
	return fieldCurrPoint;
}
/**
 * Get the "rate" property for this bean.
 */
public String getRate() {
	// A null rate, which setRate accepts, is replaced by an empty string, so this getter does not
	// return null.
	if (fieldRate == null) {
		try {
			fieldRate = new String();
		} catch (Throwable e) {
			// Somebody threw an exception creating a new default object
			System.err.println("Exception creating rate property.");
		}
	}
	return fieldRate;
}
/**
 * Removes a PropertyChangeListener from this bean.
 * @param listener the PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Set the value of the bean's "currPoint" property.
 * @param currPoint the new value
 */
public void setCurrPoint(int currPoint) {
	int oldValue = fieldCurrPoint;
	fieldCurrPoint = currPoint;

	// The ints are boxed for PropertyChangeSupport, which sends no event when the old and new
	// values are equal. For example, setting 2 when the value is already 2 notifies no one.
	firePropertyChange("currPoint", new Integer(oldValue), new Integer(currPoint));
}
/**
 * Set the "rate" property for this bean.
 * @param rate the new value
 */
public void setRate(String rate) {
	String oldValue = fieldRate;
	fieldRate = rate;

	// The new rate is stored before listeners are told, so a listener calling getRate sees the new
	// value.
	firePropertyChange("rate", oldValue, rate);
}
}
