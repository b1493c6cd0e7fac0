package com.ibm.dse.tools.workbench.base;

import java.util.Hashtable;

/**
 * This class is used to manage Workbench Settings.
 */
public class WorkbenchSettings implements WorkbenchVariables
{
	private static final String copyright = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Acme Ltd. ";
	/**
	 * Creates a new WorkbenchSettings.
	 */
	public WorkbenchSettings()
	{
	}
	/**
	 * Flushes the contents of memory to the datasource of this instance.
	 */
	public static void flush()
		throws WBInvalidArgumentException, WBInputOutputException
	{
		// Does nothing before the first use, so no source is loaded just to write it back.
		if (initialized)
			settings.flush();
	}
	private static boolean initialized = false;
	/**
	 * Retrieves the value for a property of the workbench settings.
	 * If the property was not found, null is returned.
	 */
	public static String getProperty(
		String key)
	{
		// Load failures go to stderr and return null. `initialized` stays false, so the next call
		// retries.
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return null;
			}
		return settings.getProperty(key);
	}
	/**
	 * Retrieves the value for a property of the specified settings group.
	 * Returns null if the settings could not be initialized.
	 */
	public static String getProperty(
		String group,
		String key)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return null;
			}
		return settings.getProperty(group, key);
	}
	/**
	 * This method fills a Hashtable with all propertys of a given settings
	 * group loaded into memory of the workbench settings.
	 */
	public static Hashtable getSettingsGroup(
		String group)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return null;
			}
		return settings.getSettingsGroup(group);
	}
	/**
	 * This method fills a Hashtable with all values of a given settings
	 * group loaded into memory of the workbench settings.
	 */
	public static Hashtable getSettingsGroupValues(
		String group)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return null;
			}
		return settings.getSettingsGroupValues(group);
	}
	/**
	 * Initialize the WorkbenchSettings class with default datasource info.
	 */
	protected static void initialize()
		throws WBInputOutputException
	{
		setDataSource(defaultDataSource, defaultDataSourceType);
	}
	/**
	 * Remove a property from the workbench settings.
	 */
	public static void removeProperty(
		String key)
	{
		// If the source cannot be loaded, changes are dropped after the error is printed, and
		// nothing reaches the caller.
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return;
			}
		settings.removeProperty(key);
	}
	/**
	 * Remove a property from the workbench settings.
	 */
	public static void removeProperty(
		String group,
		String key)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return;
			}
		settings.removeProperty(group, key);
	}
	/**
	 * Remove all entries for the specified group.
	 */
	public static void removeSettingsGroupValues(
		String group)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return;
			}
		settings.removeSettingsGroupValues(group);
	}
	/**
	 * Set the directory/database of the workbench settings.
	 */
	public static void setDataSource(
		String dataSource,
		int dataSourceType)
		throws WBInputOutputException
	{
		// The previous Settings instance is replaced without being flushed here. Flush first to
		// keep pending changes.
		Settings newSettings = new Settings();
		newSettings.setDataSource(dataSource, dataSourceType);
		settings = newSettings;
		initialized = true;
	}
	/**
	 * Set the value for a property of the workbench settings.
	 */
	public static void setProperty(
		String key,
		String value)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return;
			}
		settings.setProperty(key, value);
	}
	/**
	 * Set the value for a property of the workbench settings.
	 */
	public static void setProperty(
		String group,
		String key,
		String value)
	{
		if (!initialized)
			try
			{
				initialize();
			}
			catch (WBInputOutputException wie)
			{
				System.err.println(wie.getMessage());
				return;
			}
		settings.setProperty(group, key, value);
	}
	/**
	 * WorkbenchLanguage reads its own default path from this source when its class loads.
	 */
	protected static String defaultDataSource = "/dwide.ini";
	protected static int defaultDataSourceType = 0;
	protected static Settings settings = null;
}
