package com.ibm.dse.gui;

/**
 * This interface to be implemented by special behavior panels that need access
 * to Context Data to exchange data with a view
 * In order to use the functionallity two objects need to be set in so
 * called instances of DataExchanger:
 * - String dataName, used to name the data and
 * - Object dataValue, used to set the data.
 *
 */
public interface DataExchangerWithList extends DataExchanger {

/**
 * This MARKER hides the one inherited from DataExchanger; code that reads it through this type
 * sees this declaration.
 */
int MARKER = 0;

/**
 * Return the dataNameForList.
 * @return java.lang.String
 */
String getDataNameForList() ;
/**
 * Set the dataNameForList.
 * This is the name used by the list to identify the data.
 * For example, this name could be the name of the column header in which
 * the data appears
 * @param name java.lang.String
 */
void setDataNameForList(String name);
/**
 * Set the dataValue for list output.
 * @param val java.lang.Object
 */

void setDataValueForList(Object val) ;
}
