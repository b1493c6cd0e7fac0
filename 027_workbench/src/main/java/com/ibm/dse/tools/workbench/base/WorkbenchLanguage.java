package com.ibm.dse.tools.workbench.base;

import java.util.Hashtable;

/**
 * This class provides static methods to retrieve the text used by the
 * Workbench. We want to allow for various contexts when retrieving text
 * because we want to be able to give slightly different messages to the
 * users of the Base GUI, of the Repository GUI, etc. These contexts are
 * provided by specifying a settings group for language settings, where
 * each context has its own settings group. This settings group will then
 * have a list of message labels. For each label, we have the corresponding
 * text message. The source of the texts is taken from the "language"
 * entry of the IDE settings, and can be changed with setDataSource().
 *
 * The param char can be used in formatting arguments for messages. If,
 * for example, we want a message which states that the user has introduced
 * an invalid password, a default RepositoryException might have the text:
 *     WorkbenchLanguage.getText("Repository", "InvalidUserPassword")
 * If in runtime, we then have the password as a variable, the method with
 * the same name but also including an array of strings will fill the value
 *     WorkbenchLanguage.getText("Repository", "InvalidUserPassword", pwdArg)
 * where pwdArg is a String array with just the password as its value. The
 * text for this message may be:
 *     'Invalid password specified! Password was %1.'
 * and the runtime value would then be:
 *     'Invalid password specified! Password was secret!.'
 *
 * For more information on the string manipulation, refer to fillString().
 */

public class WorkbenchLanguage
{
	// Used as the parameter character in getText().
	public static final char paramChar = '%';
	/**
	 * The text-lookup methods below load their source lazily on first use. If loading fails, the
	 * error goes to stderr and `initialized` stays false, so the next call tries again.
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Acme Ltd. ";
	/**
	 * Creates a new WorkbenchLanguage object.
	 */
	public WorkbenchLanguage()
	{
	}

	/**
	 * This method formats a message by substituting all param chars
	 * that are followed by numbers. For example: Certain action was %2
	 * %1, and had a status of %3. With the arguments %1=successfully,
	 * %2=invoked, and %3=Ok of a String array passed, the method will
	 * return the following String: Certain action was invoked
	 * successfully, and had a status of Ok.
	 */
	protected static String fillString(String msg, String[] msgParms)
	{
		// A null message is returned as is. Parameters are 1-based: "%1" takes msgParms[0] and
		// "%12" takes msgParms[11]. For example, "%2 %1" with {"a", "b"} gives "b a".
		if (msg != null)
		{
			int msgIdx = msg.indexOf(paramChar, 0);
			int parmIdx = 0;
			int newParmIdx = 0;
			int parmLen = 0;
			while (msgIdx != -1)
			{
				newParmIdx = 0;
				parmIdx = msgIdx + 1;
				parmLen = 0;
				
				// Reads every digit after the param char as one decimal number, so "%12" means
				// parameter 12, not parameter 1 followed by "2".
				while ((parmIdx < msg.length()) && (Character.isDigit(msg.charAt(parmIdx))))
				{
					newParmIdx = newParmIdx * 10;
					newParmIdx += Character.digit(msg.charAt(parmIdx), 10);
					parmLen ++;
					parmIdx ++;
				}
				// Drops the param char and its parmLen digits, then puts the argument in their
				// place. For "%12" three characters are replaced.
				if (parmLen == 0)
				{
					msgIdx = msg.indexOf(paramChar, msgIdx + 1);
					continue;
				}
				msg = msg.substring(0, msgIdx) + msgParms[newParmIdx - 1] + msg.substring(msgIdx + parmLen + 1);
				msgIdx = msg.indexOf(paramChar, msgIdx + String.valueOf(msgParms[newParmIdx - 1]).length());
			}
		}
		return msg;
	}
	
	/**
	 * Retrieves the settings governing the specified context for the
	 * WorkbenchLanguage repository. If a WBInputOutputException is
	 * caught, this method will print out to stderr then return null.
	 * Otherwise it returns a Hashtable with the settings of the specified
	 * group.
	 */
	public static Hashtable getGroup(
		String groupName)
	{
		// On a load failure the caller gets null instead of an exception.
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
		return language.getSettingsGroup(groupName);
	}
	/**
	 * Retrieve the message text for the specified key.
	 */
	public static String getText(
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
				// A missing or unloadable text comes back as "[key]", so the screen still shows
				// which label was asked for.
				return "[" + key + "]";
			}
		String msg = language.getProperty(key);
		if (msg == null)
			msg = "[" + key + "]";
		return msg;
	}
	/**
	 * Retrieve the message text for the specified key and fill in the
	 * given parameters.
	 */
	public static String getText(
		String key,
		String[] parms)
	{
		return fillString(getText(key), parms);
	}
	/**
	 * Retrieve the text value for the specified group and key.
	 */
	public static String getText(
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
				// The fallback shows only the key, not the group.
				return "[" + key + "]";
			}
		String msg = language.getProperty(group, key);
		if (msg == null)
			msg = "[" + key + "]";
		return msg;
	}
	/**
	 * Retrieve the text value for the specified group and key.
	 */
	public static String getText(
		String group,
		String key,
		String[] parms)
	{
		return fillString(getText(group, key), parms);
	}
	/**
	 * Initialize the WorkbenchLanguage class with default datasource info.
	 */
	protected static void initialize()
		throws WBInputOutputException
	{
		setDataSource(defaultDataSource, defaultDataSourceType);
	}
	private static boolean initialized = false;
	/**
	 * Set the directory/database of the WorkbenchLanguage.
	 */
	public static void setDataSource(
		String dataSource,
		int dataSourceType)
		throws WBInputOutputException
	{
		// `initialized` is set only after setDataSource returns without an exception.
		language = new Settings();
		language.setDataSource(dataSource, dataSourceType);
		initialized = true;
	}
	/**
	 * Computed at class load, so loading this class also initializes WorkbenchSettings. If the IDE
	 * "language" entry is absent, the concatenation produces "/null".
	 */
	protected static String defaultDataSource = "/" + WorkbenchSettings.getProperty(WorkbenchVariables.IDESettings, "language");
	protected static int defaultDataSourceType = 0;
	protected static Settings language = null;
}
