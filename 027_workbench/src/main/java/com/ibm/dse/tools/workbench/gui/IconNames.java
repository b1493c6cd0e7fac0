/*
 * Holds the GUI's icon image file names as string constants, grouped by the kind of item they
 * depict. Most are 16x16 files, and every name ending in _BIG refers to a 30x30 variant of an
 * item. The values are bare file names with no directory part, so these constants only name files
 * and do not say where they are stored.
 */
package com.ibm.dse.tools.workbench.gui;

/**
 * This interface defines constants with names of the icons used by the GUI.
 */
public interface IconNames {
	// Groups
	public static final String GROUP_BIG = "Group30x30.gif";
	public static final String GROUP = "Group16x16.gif";
	public static final String GROUP_OPENED = "GroupOpened16x16.gif";
	public static final String GROUP_CLOSED = "GroupClosed16x16.gif";
	// Instances
	public static final String INSTANCE_BIG = "Instance30x30.gif";
	public static final String INSTANCE = "Instance16x16.gif";
	public static final String INSTANCE_OPENED = "InstanceOpened16x16.gif";
	public static final String INSTANCE_CLOSED = "InstanceClosed16x16.gif";
	// Entities
	public static final String ENTITY_BIG = "Entity30x30.gif";
	/**
	 * Entities, attributes and properties each have only a 16x16 icon and a 30x30 one, with no
	 * opened or closed variant like groups and instances have.
	 */
	public static final String ENTITY = "Entity16x16.gif";
	// Attributes
	public static final String ATTRIBUTE_BIG = "Attribute30x30.gif";
	public static final String ATTRIBUTE = "Attribute16x16.gif";
	// Properties
	public static final String PROPERTY_BIG = "Property30x30.gif";
	public static final String PROPERTY = "Property16x16.gif";
	//Build Object
	public static final String DEVELOPMENT_WORKBENCH = "DevelopmentWorkbench16x16.gif";
	//workspace explorer icon
	public static final String WORKSPACE_EXPLORER = "WorkspaceExplorer16x16.gif";

	// File
	public static final String FILE = "File16x16.gif";
	// Open
	public static final String OPEN = "Open16x16.gif";
	// Versions
	public static final String VERSION = "Version16x16.gif";
	public static final String VERSION_WINDOW = "VersionWindow16x16.gif";
	public static final String VERSION_BIG = "Version30x30.gif";
	// Repository
	public static final String REPOSITORY_BIG = "Repository30x30.gif";
	public static final String REPOSITORY = "Repository16x16.gif";
	// Workspace
	public static final String WORKSPACE_BIG = "Workspace30x30.gif";
	public static final String WORKSPACE = "Workspace16x16.gif";
	// Repositories modes
	public static final String CLIENT = "Client16x16.gif";
	/**
	 * The repository mode icons, together with NONE, ERROR and WARNING, exist only in the 16x16
	 * size here.
	 */
	public static final String SERVER = "Server16x16.gif";
	public static final String CLIENT_SERVER = "ClientServer16x16.gif";
	public static final String STANDALONE = "StandAlone16x16.gif";
	public static final String NONE = "None16x16.gif";
	public static final String ERROR = "Error16x16.gif";
	public static final String WARNING = "Warning16x16.gif";
	// Objects
	public static final String SETTINGS = "Settings16x16.gif";
	public static final String DATA = "Data16x16.gif";
	public static final String FORMAT = "Format16x16.gif";
	public static final String OPERATION = "Operation16x16.gif";
	public static final String CONTEXT = "Context16x16.gif";
	public static final String VIEW = "View16x16.gif";
	public static final String PROCESS = "Process16x16.gif";
	// Domain objects
	public static final String DOMAIN_BIG = "Domain30x30.gif";
	public static final String DOMAIN = "Domain16x16.gif";
	// Settings
	public static final String C_SETTINGS_BIG = "Settings30x30.gif";
	/**
	 * C_SETTINGS holds the same file name as SETTINGS, so both constants refer to a single image.
	 */
	public static final String C_SETTINGS = "Settings16x16.gif";
	// Users
	public static final String USERS_BIG = "Users30x30.gif";
	/**
	 * USER uses the singular file name while USERS_BIG uses the plural one, so the two name
	 * different files.
	 */
	public static final String USER = "User16x16.gif";
	// Tree views
	public static final String TREE_VIEW = "TreeView16x16.gif";
	public static final String LIST_VIEW = "ListView16x16.gif";
	// Opened and closed folders
	public static final String FOLDER_CLOSED = "FolderClosed16x16.gif";
	public static final String FOLDER_OPENED = "FolderOpened16x16.gif";
	// Console
	public static final String CONSOLE = "GraphicConsole16x16.gif";
	// Wizard
	public static final String WIZARD = "Wizard16x16.gif";
	/**
	 * The only constant in the interface that is an int rather than a file name.
	 */
	public static final int PLACEHOLDER = 0;
}
