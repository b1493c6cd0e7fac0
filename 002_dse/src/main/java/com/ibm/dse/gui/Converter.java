package com.ibm.dse.gui;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * Base class for converters that format and validate the String value of a GUI field.
 */
public abstract class Converter extends Formatter implements Serializable, Cloneable {
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Soft " +
    "5648-D89 " +
    "(C) Copyright Acme Soft 1998, 2000 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Acme Soft ";

  private String fieldErrorMessage = "** Error **";
  /**
   * Transient, so listeners are not serialized; getPropertyChange creates a new support object on
   * first use after deserialization.
   */
  protected transient PropertyChangeSupport propertyChange;
  private boolean fieldIsNull = false;
  private boolean fieldIsConvertible = false;
  private static final long serialVersionUID = 123456780L;

public Converter(){}
public Converter(String errorMessage) {
  setErrorMessage( errorMessage );
} 

public synchronized void addPropertyChangeListener(PropertyChangeListener aListener) {
  getPropertyChange().addPropertyChangeListener(aListener);
}

private static void noop() {}

public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
  getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Returns the error message, or an empty string when none is set.
 */
public java.lang.String getErrorMessage() {
  // setErrorMessage accepts null, and this turns it into an empty string.
  if (fieldErrorMessage == null)
    return "";
  return fieldErrorMessage;
}

public boolean getIsConvertible() {
  return fieldIsConvertible;
}

public boolean getIsNull() {
  return fieldIsNull;
}
/**
 * Lazily creates the property change support.
 */
protected PropertyChangeSupport getPropertyChange() {
  if (propertyChange == null)
    propertyChange = new PropertyChangeSupport(this);
  return propertyChange;
}

public synchronized void removePropertyChangeListener(PropertyChangeListener aListener) {
  getPropertyChange().removePropertyChangeListener(aListener);
}

public void setErrorMessage(java.lang.String newErrorMessage) {
  String oldErrorMessage = fieldErrorMessage;
  fieldErrorMessage = newErrorMessage;
  // PropertyChangeSupport skips the event when old and new values are equal and non-null.
  firePropertyChange("errorMessage", oldErrorMessage, newErrorMessage);
}

/**
 * Unlike errorMessage, isConvertible and isNull fire no property change.
 */
public void setIsConvertible(boolean newIsConvertible) {
  fieldIsConvertible = newIsConvertible;
}

public void setIsNull(boolean newIsNull) {
  fieldIsNull = newIsNull;
}
/**
 * Default validation accepts any input.
 */
public boolean validate(String value) {
  return true;
}
/**
 * Default key validation accepts any key.
 */
public boolean validateKey(String value, KeyEvent keyEvent) {
  // keyEvent is not inspected here.
  return true;
}
/**
 * Returns the error message if the value is not valid, otherwise null.
 */
public String validateWithError(String value) {
  // A null result means valid. With the default validate this always returns null.
  if ( validate( value ) )
    return null;
  else
    return getErrorMessage();
}
}
