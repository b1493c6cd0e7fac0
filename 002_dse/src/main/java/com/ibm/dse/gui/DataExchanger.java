package com.ibm.dse.gui;

import java.awt.event.ActionListener;

/**
 * This interface to be implemented by special behavior panels that need access
 * to Context Data to exchange data with a view
 * In order to use the functionallity two objects need to be set in so
 * called instances of DataExchanger:
 * - String dataName, used to name the data and
 * - Object dataValue, used to set the data.
 */
public interface DataExchanger extends PanelActions {

/**
 * Interface fields are implicitly public static final, so MARKER is a compile-time constant
 * inlined into classes that read it. Those classes must be recompiled if it changes.
 */
int MARKER = 0;

/**
 * add an ActionListener to this DataExchanger
 * @param al ActionListener
 */
void addActionListener(ActionListener al);
/**
 * add a CoordinatedEventListener to this DataExchanger
 * @param cel CoordinatedEventListener
 */
void addCoordinatedEventListener(CoordinatedEventListener cel);
/**
 * add a DataChangedListener to this DataExchanger
 * @param dcl DataChangedListener
 */
void addDataChangedListener(DataChangedListener dcl);
/**
 * getAlternativeDataName method comment.
 */
String getAlternativeDataName();

/**
 * returns the direction of data
 */
String getDataDirection();
/**
 * Return the dataName.
 * @return java.lang.String
 */
String getDataName();
/**
 * Return the dataValue.
 * @return java.lang.Object
 */
Object getDataValue();
/**
 * getErrorMessage returns the error message if any 
 * @return java.lang.String
 */
String getErrorMessage();
/**
 * getNavigationParameters method
 */
NavigationParameters getNavigationParameters();
/**
 * returns the dataType for data
 */

String getType();
/**
 * hasAlternativeDataName method comment.
 * @return boolean
 */
boolean hasAlternativeDataName();
/**
 * isInError returns true in case we are in error state
 * use getErrorMessage() for getting the message 
 * @return boolean
 */
boolean isInError();

/**
 * isKeyedValue answers true if this field contains a keyed value.
 * @return boolean
 */
boolean isKeyedValue() ;
/**
 * isRequired method comment.
 * @return boolean
 */
boolean isRequired();
/**
 * removeActionListener method comment.
 * @param al java.awt.event.ActionListener
 */
void removeActionListener(ActionListener al);
/**
 * removeCoordinatedEventListener method comment.
 * @param cel com.ibm.dse.gui.CoordinatedEventListener
 */
void removeCoordinatedEventListener(CoordinatedEventListener cel);
/**
 * remove a DataChangedListener from this DataExchanger
 * @param dcl DataChangedListener
 */
void removeDataChangedListener(DataChangedListener dcl);
/**
 * setAlternativeDataName method comment.
 * @param alternatename java.lang.String
 */
void setAlternativeDataName(String alternatename);

/**
 * set the direction of data
 */

void setDataDirection(String direction);
/**
 * Set the dataName.
 * @param name java.lang.String
 */
void setDataName(String name);
/**
 * Set the dataValue.
 * @param value java.lang.Object
 */

void setDataValue(Object value);
/**
 * setHelpID method comment.
 */
void setHelpID(String helpID);
/**
 * setNavigationParameters method
 */
void setNavigationParameters(NavigationParameters np);
/** required method comment.
 * @param required boolean
 */
void setRequired(boolean required);
/** 
 * set the dataType for data
 */

void setType(String type);
}
