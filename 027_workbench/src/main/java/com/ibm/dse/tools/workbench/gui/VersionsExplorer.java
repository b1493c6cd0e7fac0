package com.ibm.dse.tools.workbench.gui;

import java.awt.Cursor;

import javax.swing.JFrame;

/**
 * The window of the versions of a group, an entity or an instance. The
 * repository explorer switches its cursor while a task runs.
 */
public abstract class VersionsExplorer extends JFrame {

	/**
	 * Restores the default cursor.
	 */
	public void setReadyMode() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Shows the wait cursor.
	 */
	public void setWaitingMode() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
