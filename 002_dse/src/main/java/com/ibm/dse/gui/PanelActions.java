package com.ibm.dse.gui;

/**
  * This interface represents the panel actions, for
  * example: pressing a button.
  * 
  * These actions are executed by an asynchronous thread.
  *
 */
public interface PanelActions {
	/**
	 * Marker constant.
	 */
	int MARKER = 0;
	
	/**
	 * The label or the String assigned to the button. 
	 * @return String containing the label of the button of a menu item.
	 */
	 String getType();
	
	/**
	 * This String indicates what kind of data is to be cleared.
	 * The content of this String depends on 
	 * what data your data structure wishes.
	 * 
	 * 
	 * @return a String (might return "") 
	 */
	String getDataToClear();
	
	/**
	 * The coordinated panel on which the "Ok", "Euro" and
	 * "EMU Currency" actions are run.
	 *
	 * @return DSECoordinatedPanel or null
	 */
	DSECoordinatedPanel getDSECoordinatedPanel();
	
	/**
	 * The SpPanel related to this action.
	 *  
	 * @return SpPanel or null
	 */
	SpPanel getSpPanel();
	
}
