package com.ibm.dse.tools.workbench.gui;

import javax.swing.event.ChangeEvent;

/**
 * This class represents an event that is produced by DWide components.
 */

public class DWChangeEvent extends ChangeEvent {

	private static final String COPYRIGHT =
		"(c) Copyright Examplesoft Ltd 2000. ";

	/**
	 * Action that produce the event.
	 */
	protected int action;

	/**
	 * Unknown action.
	 */
	public static final int UNKNOW = 0;

	/**
	 * New action.
	 */
	public static final int NEW = 1;

	/**
	 * Update action.
	 */
	public static final int UPDATE = 2;

	/**
	 * Delete action.
	 */
	public static final int DELETE = 3;

	/**
	 * Refresh action.
	 */
	public static final int REFRESH = 4;

	/**
	 * Update version action.
	 */
	public static final int VERSION = 5;

	/**
	 * Open's edition action.
	 */
	public static final int OPEN_EDITION = 6;

	/**
	 * Rebuild table action.
	 */
	public static final int REBUILD = 7;

	/**
	 * Rebuild cache file's action.
	 */
	public static final int REBUILD_CACHE_FILES = 8;

	/**
	 * Move action.
	 */
	public static final int MOVE = 9;

	/**
	 * Validate action.
	 */
	public static final int VALIDATE = 10;
	private static void marker() {
	}

	/**
	 * Creates an event with action UNKNOW (0) for sources that report a change without saying
	 * which kind.
	 */
	public DWChangeEvent(java.lang.Object source) {
		super(source);
		this.action = UNKNOW;
	}

	/**
	 * Constructor with source object and the action's identify.
	 * @param Object source.
	 * @param action  int.
	 */
	public DWChangeEvent(java.lang.Object source, int action) {
		super(source);
		// Stored as given and not checked against the constants above, so any int can come back
		// from getAction.
		this.action = action;
	}

	/**
	 * Getter's method of action.
	 * @return int action.
	 */
	public int getAction() {
		return action;
	}
}
