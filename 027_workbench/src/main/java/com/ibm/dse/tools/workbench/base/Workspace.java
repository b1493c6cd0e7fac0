package com.ibm.dse.tools.workbench.base;

/**
 * This class manages a Workspace User's access to a repository, e.g. database
 * connections and user identification, using the common methods of
 * DefaultRepository.
 */

public class Workspace extends DefaultRepository
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Acme Ltd. ";
	protected boolean isShared = false;
	/**
	 * Creates a new Workspace object using the default repository connection information.
	 */
	protected Workspace()
		throws WorkbenchException
	{
		super();
	}
	/**
	 * Initializes and creates a connection to the repository using
	 * code from DefaultRepository.
	 */
	public Workspace(String urlString, String userName, String password)
		throws WorkbenchException
	{
		super(urlString, userName, password);
	}
	/**
	 * Connects to the repository, checks the user and registers this workspace.
	 */
	public void connect()
			throws RpConnectionException	{
		// The user is set and the session established before findUser checks the user.
		// Registration comes last, so a connection that fails the check is never registered.
		setUser(cnnUser, cnnPwd);
		establishSession();
		try
		{
			if (!findUser())
			{
				throw new RpUserIdentificationException(WorkbenchLanguage.getText("Base", "RPSTRY_UserDoesNotExist"));
			}
		} catch(WorkbenchException w)
		{
			try
			{
				connection.rollback();
				connection.close();
			} catch(java.sql.SQLException e)
			{
			}
			connection = null;
			// The caller sees only RpConnectionException, carrying just the message. The original
			// cause and stack are lost.
			throw new RpConnectionException(w.getMessage());
		}
		RepositoryRegistry.addRepository(this);
	}
	protected void createTables()
		throws WorkbenchException
	{
		// The base tables are created first, then the instance-errors table is added for this
		// workspace.
		super.createTables();
		add(new InstanceErrorsTable(this));
	}
}
