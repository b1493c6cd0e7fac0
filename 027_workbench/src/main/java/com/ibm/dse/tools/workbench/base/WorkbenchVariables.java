/*
 * String constants naming settings groups and keys; WorkbenchSettings implements this interface,
 * and WorkbenchLanguage reads the "language" key of the IDE group to find where its texts come
 * from.
 */
package com.ibm.dse.tools.workbench.base;

/**
 * Names of the settings groups and keys used by the Workbench.
 */
public interface WorkbenchVariables
{
	// ---< Repository Variables >---------------------------------------------
	// Repository sec: 'Repository'
	public static final String RepositorySettings = "Repository";
	public static final String RepositoryLastURL = "lastURL";
	public static final String RepositoryLastUser = "lastUser";
	public static final String WorkspaceSettings = "Workspace";
	/**
	 * These key strings equal the Repository ones; only the group passed with them keeps the two
	 * entries apart.
	 */
	public static final String WorkspaceLastUser = "lastUser";
	public static final String WorkspaceLastURL = "lastURL";
	public static final String IDESettings = "IDE";
	public static final String ShowConsoleOnStartup = "showConsoleOnStartup";
	public static final String NewInstanceMenu = "NewInstanceMenu";
	public static final String InstanceWizards = "InstanceWizards";
	public static final String BaseSettings = "Base";
}
