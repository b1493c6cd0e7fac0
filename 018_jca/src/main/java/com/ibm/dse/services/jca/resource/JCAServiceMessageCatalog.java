/*
 * Supplies the fixed text for the JCA service's error codes and fills in its placeholders with
 * MessageFormat. The class is its own ListResourceBundle: getContents hands over the static
 * key/pattern table, and a static bundle looked up under this class's base name is what getMessage
 * reads. The static formatMessage overloads take a key such as "JCASRVERR0001F" plus zero, one or
 * two arguments for {0} and {1}. The bundle is resolved once, when the class initialises, so a
 * later change of default locale has no effect on it.
 */
package com.ibm.dse.services.jca.resource;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * JCAService message catalog.
 */
public class JCAServiceMessageCatalog extends ListResourceBundle
	implements Serializable
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor " +
		"Restricted Materials of Example Vendor " +
		"5648-D89 " +
		"(C) Copyright Example Vendor Corp. 2003 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with Example Vendor Corp ";

	/**
	 * Declared before contents, which works because ListResourceBundle builds its lookup from
	 * getContents on the first key lookup, by the time contents is assigned. If getBundle resolves
	 * nothing it throws MissingResourceException, and class initialisation fails.
	 */
	private static ResourceBundle _bundle =
		ResourceBundle.getBundle(
			"com.ibm.dse.services.jca.resource.JCAServiceMessageCatalog",
			Locale.getDefault());

	/**
	 * Each row is {key, pattern}, and each pattern repeats its key as a prefix so the formatted
	 * text carries its code. Patterns follow MessageFormat rules, so an apostrophe added to a
	 * pattern must be doubled or it starts a quoted section. JCASRVERR0003F is the only pattern
	 * here that uses {1}.
	 */
	private static Object[][] contents =
		{
			{
				"JCASRVERR0001F",
				"JCASRVERR0001F: Class=[{0}] not found." },
			{
				"JCASRVERR0002F",
				"JCASRVERR0002F: Wrong type of record class: [{0}]" },
			{
				"JCASRVERR0003F",
				"JCASRVERR0003F: Record data member [{0}] has the wrong type ["
					+ "{1}]. In this case only java.lang.String and byte[] java "
					+ "types are allowed." },
			{
				"JCASRVERR0004F",
				"JCASRVERR0004F: Class not found exception for class [{0}]" },
			{ "JCASRVERR0005F", "JCASRVERR0005F: Illegal access exception - [{0}]" },
			{ "JCASRVERR0006F", "JCASRVERR0006F: Instantiation exception - [{0}]" },
			{ "JCASRVERR0007F", "JCASRVERR0007F: IO exception - [{0}]" },
			{ "JCASRVERR0008F", "JCASRVERR0008F: No such method exception - [{0}]" },
			{ "JCASRVERR0009F", "JCASRVERR0009F: Invocation target exception - [{0}]" },
			{
				"JCASRVERR0010F",
				"JCASRVERR0010F: Externalizer does not specify java type for "
					+ "the record data member: [{0}]" },
			{
				"JCASRVERR0011F",
				"JCASRVERR0011F: Externalizer specifies complex java type for "
					+ "the record data member: [{0}]. Complex types are not "
					+ "supported in release 1.0" },
			{
				"JCASRVERR0012F",
				"JCASRVERR0012F: Externalizer does not specify contained java "
					+ "type for the record data member: [{0}] that is a collection or "
					+ "array type" },
			{
				"JCASRVERR0013F",
				"JCASRVERR0013F: Date format [{0}] parsing exception" },
			{ "JCASRVERR0014F", "JCASRVERR0014F: Invalid argument exception" },
			{ "JCASRVERR0015F", "JCASRVERR0015F: Invalid request exception" },
			{
				"JCASRVERR0016F",
				"JCASRVERR0016F: Character encoding [{0}] is not supported" },
			{
				"JCASRVERR0017F",
				"JCASRVERR0017F: Wrong type of Connection Factory class: [{0}]" },
			{
				"JCASRVERR0018F",
				"JCASRVERR0018F: Externalized value of userJndiName cannot "
					+ "be null if conectionSpecInstanceInit value is set" },
			{
				"JCASRVERR0019F",
				"JCASRVERR0019F: Externalized value of userPasswordJndiName "
					+ "cannot be null if conectionSpecInstanceInit value is set" },
			{
				"JCASRVERR0020F",
				"JCASRVERR0020F: Wrong type of Connection Spec class: [{0}]" },
			{
				"JCASRVERR0021F",
				"JCASRVERR0021F: Wrong type of Interaction Spec class: [{0}]" },
			{
				"JCASRVERR0022F",
				"JCASRVERR0022F: If externalized value of interactionSpecJndiName "
					+ "is null, the value of interactionSpecClassName attribute "
					+ "cannot be null" },
			{ "JCASRVERR0023F", "JCASRVERR0023F: Name not found exception" },
			{ "JCASRVERR0024F", "JCASRVERR0024F: Naming exception: [{0}]" },
			{ "JCASRVERR0025F", "JCASRVERR0025F: Failed to close the connection" },
			{
				"JCASRVERR0026F",
				"JCASRVERR0026F: Failed to get a connection to the EIS instance" },
			{ "JCASRVERR0027F", "JCASRVERR0027F: Failed to create an Interaction" },
			{
				"JCASRVERR0028F",
				"JCASRVERR0028F: Cannot set connection spec properties if "
					+ "Connection Spec value is null" },
			{
				"JCASRVERR0029F",
				"JCASRVERR0029F: Cannot get connection spec properties if "
					+ "Connection Spec value is null" },
			{
				"JCASRVERR0030F",
				"JCASRVERR0030F: Failed to begin a local transaction" },
			{
				"JCASRVERR0031F",
				"JCASRVERR0031F: Failed to commit a local transaction" },
			{
				"JCASRVERR0032F",
				"JCASRVERR0032F: Failed to rollback a local transaction" },
			{
				"JCASRVERR0033F",
				"JCASRVERR0033F: ccReceiveData(long aTimeout) method is not "
					+ "supported" },
			{
				"JCASRVERR0034F",
				"JCASRVERR0034F: Failed to execute operation: [{0}]" },
			{
				"JCASRVERR0035F",
				"JCASRVERR0035F: ccSendData(String aString) method is not "
					+ "supported" },
			{
				"JCASRVERR0036F",
				"JCASRVERR0036F: ccSendReceive(String aString, long aTimeout) "
					+ "method is not supported" },
			{
				"JCASRVERR0037F",
				"JCASRVERR0037F: getCcClosedEventName() method is not supported" },
			{
				"JCASRVERR0038F",
				"JCASRVERR0038F: getCcDataReceivedEventName() method is not "
					+ "supported" },
			{
				"JCASRVERR0039F",
				"JCASRVERR0039F: getCcErrorReceivedEventName() method is not "
					+ "supported" },
			{
				"JCASRVERR0040F",
				"JCASRVERR0040F: getCcOpenedEventName() method is not supported" },
			{
				"JCASRVERR0041F",
				"JCASRVERR0041F: Failed to get information about the connected "
					+ "EIS instance: [{0}]" },
			{
				"JCASRVERR0042F",
				"JCASRVERR0042F: Failed to get metadata information about the "
					+ "resource adapter: [{0}]" },
			{
				"JCASRVERR0043F",
				"JCASRVERR0043F: Context data value not set for the record data "
					+ "member: [{0}]" } };

	/**
	 * ListResourceBundle calls this to build its lookup table; the shared static array itself is
	 * returned, so every instance sees the same rows.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * getString throws MissingResourceException for a key not in the table, such as a mistyped
	 * code, and NullPointerException for a null key; formatMessage passes either failure straight
	 * on.
	 */
	private static String getMessage(String messageKey)
	{
		return _bundle.getString(messageKey);
	} // getMessage


	/**
	 * Counts table rows rather than bundle keys, so with the rows above it returns 43.
	 */
	public static final int size()
	{
		return contents.length;
	}

	/**
	 * Common utility method for formatting message ID strings to those in the resource bundle 
	 * that have no arguments.
	 *
	 * @param messageKey the message ID key in the resource bundle
	 * @return String the formatted string
	 */
	public static String formatMessage(String messageKey)
	{
		// The pattern still goes through MessageFormat, so "JCASRVERR0014F" gives "JCASRVERR0014F:
		// Invalid argument exception". A key whose pattern holds {0} comes out with "{0}" left
		// literally in the text, since no argument is supplied.
		MessageFormat messageFormat =
			new MessageFormat(getMessage(messageKey));
		return messageFormat.format(new Object[0]);
	}

	/**
	 * Common utility method for formatting message ID strings to those in the resource bundle.
	 *
	 * @param messageKey the message ID key in the resource bundle.
	 * @param arg0 the first argument of the supplied arguments.
	 * @return String the formatted string.
	 */
	public static String formatMessage(String messageKey, Object arg0)
	{
		MessageFormat messageFormat =
			new MessageFormat(getMessage(messageKey));
		// For example, formatMessage("JCASRVERR0007F", "disk full") returns "JCASRVERR0007F: IO
		// exception - [disk full]". A number or date argument is formatted for the default locale
		// that MessageFormat takes when it is constructed.
		Object[] args = new Object[1];
		args[0] = arg0;
		return messageFormat.format(args);
	}

	/**
	 * Common utility method for formatting message ID strings to those in the resource bundle.
	 *
	 * @param messageKey the message ID key in the resource bundle.
	 * @param arg0 the first argument of the supplied arguments.
	 * @param arg1 the second argument of the supplied arguments.
	 * @return String the formatted string.
	 */
	public static String formatMessage(
		String messageKey,
		Object arg0,
		Object arg1)
	{
		MessageFormat messageFormat =
			new MessageFormat(getMessage(messageKey));
		// Fills {0} and {1} in order. For example, ("JCASRVERR0003F", "name", "int") gives
		// "JCASRVERR0003F: Record data member [name] has the wrong type [int]. ..." with the rest
		// of the pattern unchanged. With a one-placeholder key, arg1 is ignored.
		Object[] args = new Object[2];
		args[0] = arg0;
		args[1] = arg1;
		return messageFormat.format(args);
	}
}
