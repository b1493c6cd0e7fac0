package com.ibm.dse.tools.workbench.gui;

/**
 * This Interface is to be implemented for objects that wishes to find out about a model change (add or remove).
 */

public interface DWChangeListener {

	//	*******************************************
	//	stateChanged method
	//	*******************************************

	int MARKER = 0;

	/**
	 * Receives the events of a DWChangeNotifier that this listener was registered with; getAction
	 * tells the kind of change.
	 */
	public void stateChanged(DWChangeEvent event);
}
