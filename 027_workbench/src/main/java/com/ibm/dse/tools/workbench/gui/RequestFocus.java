package com.ibm.dse.tools.workbench.gui;

import javax.swing.JComponent;

/**
 * Gives the focus to a component; queued on the event thread with invokeLater.
 */
public class RequestFocus implements Runnable {
	private JComponent component = null;

	/**
	 * @param component the component to focus
	 */
	public RequestFocus(JComponent component) {
		this.component = component;
	}

	/**
	 * Requests the focus for the component.
	 */
	public void run() {
		component.requestFocus();
	}
}
