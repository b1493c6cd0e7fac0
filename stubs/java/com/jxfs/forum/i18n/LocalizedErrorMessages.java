package com.jxfs.forum.i18n;

import java.text.MessageFormat;
import java.util.Hashtable;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the texts of the error messages, by key,
 * in English. A key without a text gives the key and its arguments.
 */
public class LocalizedErrorMessages {
	private static Hashtable texts = new Hashtable();

	static {
		texts.put("JXFS046", "The control is not registered with {0}");
		texts.put("JXFS053", "{0} is not supported");
		texts.put("JXFS054", "The control has not opened {0}");
	}

	/**
	 * Returns the text of a message with its arguments.
	 */
	public static String getFormattedMessage(String key, Object[] arguments) {
		String text = (String) texts.get(key);
		if (text == null) {
			StringBuffer message = new StringBuffer(key);
			for (int i = 0; arguments != null && i < arguments.length; i++)
				message.append(' ').append(arguments[i]);
			return message.toString();
		}
		return key + ": " + MessageFormat.format(text, arguments);
	}
}
