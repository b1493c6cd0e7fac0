package com.ibm.dse.tools.workbench.gui;

/**
* This interface notify the reception of DWChangeEvent to the registered objects when the model change.
*/

public interface DWChangeNotifier {

	//	*******************************************
	//	addChangeListener method
	//	*******************************************

	int MARKER = 0;

	/**
	 * Registers a listener to receive DWChangeEvent objects when the model changes;
	 * removeChangeListener undoes the registration.
	 */
	public void addChangeListener(DWChangeListener listener);
	//	*******************************************
	//	removeChangeListener method
	//	*******************************************

	public void removeChangeListener(DWChangeListener listener);
}
