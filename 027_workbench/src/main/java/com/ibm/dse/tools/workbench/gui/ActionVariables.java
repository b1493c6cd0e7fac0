/*
 * Collects the command strings for workbench actions in one place. As interface fields they are
 * implicitly public, static and final, so code can use them as ActionVariables.CMD_EXIT, or
 * unqualified in a class that implements the interface.
 */
package com.ibm.dse.tools.workbench.gui;

/**
 * Constants for the Action names.
 * 
 */
public interface ActionVariables {

	/**
	 * Exit current application
	 */
	final static java.lang.String CMD_EXIT = "exit";

	/**
	 * Open a new RepositoryExplorer
	 */
	final static java.lang.String CMD_OPEN_REPOSITORY_EXPLORER = "open repository explorer";

	/**
	 * Open a new Domain Browser
	 */
	final static java.lang.String CMD_OPEN_DOMAINS_EXPLORER = "open domains explorer";

	/**
	 * Show the Dwide console
	 */
	final static java.lang.String CMD_SHOW_CONSOLE = "show console";

	/**
	 * Show the Dwide version initial screen
	 */
	final static java.lang.String CMD_SHOW_VERSION = "show version";

	/**
	 * Open the Settings Wizard
	 */
	final static java.lang.String CMD_OPEN_SETTINGS_WIZARD = "launch settings wizard";

	/**
	 * This text differs from CMD_SHOW_VERSION, and every string here is distinct, so no two
	 * constants compare equal.
	 */
	final static java.lang.String CMD_VERSION = "version";

	final static java.lang.String CMD_CREATE_OPEN_EDITION = "create open edition";

	final static java.lang.String CMD_OPEN_FILE = "open file";

	final static java.lang.String CMD_RELOAD_ENVIRONMENT = "reload environment";

	final static java.lang.String CMD_IMPORT_FILE = "import file";

	final static java.lang.String CMD_ADD_TO_WORKSPACE = "add to workspace";

	final static java.lang.String CMD_OPEN_TO_EDITIONS = "open to editions";

	final static java.lang.String CMD_CHANGE_WORKSPACE = "change workspace";

	final static java.lang.String CMD_REFRESH_WORKSPACE = "refresh workspace";

	final static java.lang.String CMD_CHANGE_REPOSITORY = "change repository";

	final static java.lang.String CMD_CONNECT_REPOSITORY = "connect repository";

	final static java.lang.String CMD_DISCONNECT_REPOSITORY = "disconnect repository";

	final static java.lang.String CMD_DELETE = "delete";

	final static java.lang.String CMD_UNDO = "undo";

	final static java.lang.String CMD_CUT = "cut";

	final static java.lang.String CMD_COPY = "copy";

	final static java.lang.String CMD_PASTE = "paste";

	final static java.lang.String CMD_SELECT_ALL = "select all";

	final static java.lang.String CMD_MORPH_INTO = "morph into";

	final static java.lang.String CMD_CLONE = "clone";

	final static java.lang.String CMD_MOVE = "move";

	/**
	 * The literal is split over two lines only for layout; the concatenation is one compile-time
	 * constant, "launch specific wizard".
	 */
	final static java.lang.String CMD_LAUNCH_SPECIFIC_WIZARD =
		"launch specific wizard";

	/**
	 * Unlike the other constants this is an int; as an interface field it is implicitly public,
	 * static and final, with the value 0.
	 */
	int MARKER = 0;

}
