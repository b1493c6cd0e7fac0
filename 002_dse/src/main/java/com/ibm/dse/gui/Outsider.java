package com.ibm.dse.gui;

/**
  * The Spanel inside is aware of the outsider.
  *
 */
public interface Outsider extends DataExchanger  {

/**
    * Marker constant.
*/
 int MARKER = 0;

/**
    * Returns the panel inside the Spanel.
    * @return SpPanel
*/
 SpPanel getSpPanel();
 
/**
    * Sets the SpPanel.
 * @param spPanel the panel to set
*/
 void setSpPanel(SpPanel spPanel);
}
