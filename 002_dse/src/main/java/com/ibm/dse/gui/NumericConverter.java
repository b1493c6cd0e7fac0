package com.ibm.dse.gui;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.Serializable;

/**
 Used to validate strings of digits; values are kept as Strings.
 */
public class NumericConverter extends Converter implements Serializable 
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
	"5648-D89 " +
	"(C) Copyright Sample Vendor 1998, 2000 " +
	"All Rights Reserved. " +
	"US Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with Sample Vendor " +
	"";
	/** @see java.io.Serializable */
	private static final long serialVersionUID = 123456784L;

	/**
	 Constructs a NumericConverter with default values.
	 */
	public NumericConverter()
	{
		super();
	}

	/**
	 Constructs an NumericConverter containing the given error message.
	 @param errorMessage The message to show in the Error form when
	 the validate method fails.
	 */
	public NumericConverter(String errorMessage)
	{
		super();
		setErrorMessage(errorMessage);
	}

	/**
	 Constructs an NumericConverter containing the given error message.
	 @param errorMessage The message to show in the Error form when
	 the validate method fails.
	 @param isNull The value to be set to isNull property.
	 */
	public NumericConverter(String errorMessage, boolean isNull)
	{
		super();
		setErrorMessage(errorMessage);
		setIsNull(isNull);
	}

	/**
	 Constructs an NumericConverter containing the given error message and the given
	 isNull and isConvertible values.
	 @param errorMessage The message to show in the Error form when
	 the validate method fails.
	 @param isNull The value to be set to isNull property.
	 @param isConvertible The value to be set to isConvertible property.
	 */
	public NumericConverter(String errorMessage, boolean isNull, boolean isConvertible)
	{
		super();
		setErrorMessage(errorMessage);
		setIsNull(isNull);
		// isInstance in NullFormatterPanel checks for both flags set to true.
		setIsConvertible(isConvertible);
	}

	/**
	 Returns the given string, or null if it is empty.
	 */
	public Object formatAsConversionType(String value)
	{
		// Empty input maps to null. Other strings come back unchanged and untrimmed, so the value
		// stays a String.
		if (value == null || value.length() == 0)
			return null;
		else 
			return value;	
	}

	/**
	 Returns the value as a string
	 */
	public String formatFromConversionType(Object value)
	{	
		// The value must not be null.
		return value.toString();
	}

	/**
	 Returns true if the specified string is a valid value for this converter.
	 An empty string is valid; otherwise the trimmed string must contain only digits.
	 @param value the string value to test.
	 @return true if the specified string is a valid value for this converter.
	 */
	public boolean validate(String value)
	{
		char[] chars;
		// "" is valid. A blank string such as "   " trims to no characters and is valid too.
		if (value == null || value.equals(""))
			return true;

		// Surrounding spaces are allowed. There is no length or range limit, unlike
		// IntegerConverter.
		chars = value.trim().toCharArray();
		// Character.isDigit also accepts Unicode digits from other scripts, not only 0-9.
		for (int i = 0; i < chars.length; i++) 
			if (!Character.isDigit(chars[i]))
				return false;

		return true;
	}

	/**
	 Returns true if the specified character is a valid key for the specified value.
	 Digits and control characters are accepted; any other key beeps and is rejected.
	 @param value the string value to test.
	 @param keyEvent the character to test
	 @return true if the specified character is a valid key.
	 */
	public boolean validateKey(String value, KeyEvent keyEvent)
	{
		char keyChar = keyEvent.getKeyChar();

		// No sign, separator or decimal key is accepted. Control characters such as backspace and
		// delete pass.
		if (!Character.isDigit(keyChar) && !Character.isISOControl(keyChar)) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		
		return true;
	}
}
