package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 *  Format and Unformat ISO standard strings, according to a pattern. 
 *  If the actual value is null and the required attribute is no, a empty string is generated.
 *  If the required attribute is yes, an exception is generated.
 */
public class TimestampFormat extends IFXFieldFormat
{

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
		+ "Restricted Materials of IBM "
		+ "5648-D89 "
		+ "(C) Copyright IBM Corp. 2001, 2002 "
		+ "All Rights Reserved. "
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with IBM Corp ";

	public String pattern = "yyyyMMddHH:mm:ss:SSSS";

	public TimestampFormat()
	{
		super();
	}

	public TimestampFormat(String aName) throws java.io.IOException
	{
		super();
		setName(aName);
		readExternal();
	}

	/**
	 * Removes the ISO separators so the string can be parsed with the pattern.
	 * @return java.lang.String
	 * @param str java.lang.String
	 */
	private String createDateString(String str)
	{
		// takes the input string '2001-08-19T09:48:18.7890' and returns '2001081909:48:18:7890'
		int i = 0;

		/*  caution has been taken about how to iterate and how the indexes are set */
		/*  please do not change this part of code!!!!!                             */
		while (i > -1)
		{
			// Every '-' and every 'T' is dropped and every '.' becomes ':', wherever they occur.
			// After a removal the index steps one past the removal point, so the character that
			// slid into that slot is not checked again. The loop ends when indexOf returns -1.
			i = str.indexOf("-", i);
			if (i != -1)
			{
				str = str.substring(0, i) + str.substring(i + 1);
				i++;
			}
		}

		i = 0;
		while (i > -1)
		{
			i = str.indexOf("T", i);
			if (i != -1)
			{
				str = str.substring(0, i) + str.substring(i + 1);
				i++;
			}
		}

		i = 0;
		while (i > -1)
		{
			i = str.indexOf(".", i);
			if (i != -1)
			{
				str = str.substring(0, i) + ":" + str.substring(i + 1);
				i++;
			}
		}
		return str;
	}

	/**
	 *  Returns the formatted string.
	 *
	 *  The format is defined by the pattern of the formatter. The value is a Date object
	 *  which is converted to a string.
	 *  @param 	aDataField  DataField
	 *  @return formatted String
	 *  @precondition aDataField is not null.
	 *  @precondition The class of the value of the DataField is "Date".
	 *  @parameter aDataField
	 */
	public String formatField(DataField aDataField) throws com.ibm.dse.base.DSEInvalidClassException, DSEInvalidArgumentException
	{
		// A null value, or one whose toString is blank, gives an empty string when required is
		// "no" and an exception when it is "yes". With any other required value it falls through
		// to the class check below, which then fails with a class name of null.
		if (getRequired().equals("no")
			&& (aDataField.getValue() == null || aDataField.getValue().toString().trim().equals("")))
			{
			return "";
		}
		if (getRequired().equals("yes")
			&& (aDataField.getValue() == null || aDataField.getValue().toString().trim().equals("")))
			{
			throw new DSEInvalidArgumentException(DSEException.harmless, "1020-" + aDataField.getName(), "The value of a required attribute is empty");
		}
		// Any java.util.Date passes, including the java.sql.Timestamp that unformatField stores.
		if (!(aDataField.getValue() instanceof java.util.Date))
		{
			/* 11500=Invalid Class */
			String className = null;
			if (aDataField.getValue() != null)
			{
				className = aDataField.getValue().getClass().getName();
			}

			throw new DSEInvalidClassException(DSEException.harmless, "11500-" + className, "Invalid Class: class " + className + " is not valid " + ". Format: " + this.getName() + ", DataElement: " + this.getDataElementName() + ", Process: formatField");
		}

		// A new SimpleDateFormat is built on each call, in the JVM default time zone and locale.
		// The S run is written as decimal digits of the second, so 789 ms prints as 7890.
		SimpleDateFormat dateConverter = new SimpleDateFormat(fractionPattern(getPattern(), (java.util.Date) aDataField.getValue()));
		java.util.Date aDate = (java.util.Date) aDataField.getValue();
		String dateOp = dateConverter.format(aDate);
		String returnStr = "";
		if (isIncludeTag())
		{
			StringBuffer sb = new StringBuffer();
			// With a prefix the element is named prefix.fieldName, for example <p.Dt>...</p.Dt>.
			if (prefix != null)
			{
				sb.append("<");
				sb.append(prefix);
				sb.append('.');
				sb.append(aDataField.getName());
				sb.append(">");
				sb.append(modifyReturnString(dateOp));
				sb.append("<");
				sb.append('/');
				sb.append(prefix);
				sb.append('.');
				sb.append(aDataField.getName());
				sb.append(">");
			}
			else
			{
				sb.append("<");
				sb.append(aDataField.getName());
				sb.append(">");
				sb.append(modifyReturnString(dateOp));
				sb.append("<");
				sb.append('/');
				sb.append(aDataField.getName());
				sb.append(">");
			}
			return sb.toString();
		}
		returnStr = modifyReturnString(dateOp);
		return returnStr;
	}

	/**
	 *  Gets the pattern of the string.
	 *  @return pattern String
	 */
	public String getPattern()
	{
		return pattern;
	}

	/**
	 * Initialize this IFXFormattingElement from a Tag format definition.
	 * @param aTag com.ibm.dse.base.Tag
	 * @return formatExternalizer object
	 * @exception java.io.IOException
	 * @postcondition $none
	 *  @parameter aTag Tag
	 */
	public Object initializeFrom(Tag aTag) throws java.io.IOException
	{
		// Unknown attributes are ignored. includeTag is only switched off here, and only by the
		// value "no"; any other value leaves the current setting.
		for (int i = 0; i < aTag.getAttrList().size(); i++)
		{
			TagAttribute attribute = (TagAttribute) aTag.getAttrList().elementAt(i);
			if (attribute.getName().equals("required"))
			{
				setRequired((String) attribute.getValue());
			}
			else
				if (attribute.getName().equals("pattern"))
				{
					setPattern((String) attribute.getValue());
				}
				else
					if (attribute.getName().equals("prefix"))
					{
						prefix = (String) attribute.getValue();
					}
					else
						if (attribute.getName().equals("dataName"))
						{
							setDataElementName((String) attribute.getValue());
						}
						else
							if (attribute.getName().equals("includeTag") && attribute.getValue().equals("no"))
							{
								setIncludeTag(false);
							}
		}
		return ((FormatExternalizer) this.getExternalizer()).linkToDecorators(this, aTag);
	}
	/**
	* Inserts the ISO separators into a string produced by the pattern.
	* @return java.lang.String
	* @param str java.lang.String
	*/
	private String modifyReturnString(String str)
	{
		StringBuffer returnStr = new StringBuffer();
		// Positions are fixed to the default pattern: 0-4 year, 4-6 month, 6-8 day, 8-16 HH:mm:ss.
		// A 16-character string gets no fraction. Any other length must be at least 17, and
		// character 16 (the ':' before the fraction) is replaced by '.'. For example
		// 2001081909:48:18:0789 becomes 2001-08-19T09:48:18.0789.
		switch (str.length())
		{
			case 16 :
				{
					returnStr.append(str.substring(0, 4));
					returnStr.append('-');
					returnStr.append(str.substring(4, 6));
					returnStr.append('-');
					returnStr.append(str.substring(6, 8));
					returnStr.append('T');
					returnStr.append(str.substring(8, 16));
				}
				break;
			default :
				{
					returnStr.append(str.substring(0, 4));
					returnStr.append('-');
					returnStr.append(str.substring(4, 6));
					returnStr.append('-');
					returnStr.append(str.substring(6, 8));
					returnStr.append('T');
					returnStr.append(str.substring(8, 16));
					returnStr.append('.');
					returnStr.append(str.substring(17));
				}
				break;
		}
		return returnStr.toString();
	}

	/**
	 *  Sets the Pattern of this Formatter.
	 *  @param newPattern The new Pattern which will used on format and unformat
	 *  @precondition newPattern is not null
	 */
	public void setPattern(String newPattern)
	{
		pattern = newPattern;
	}

	/**
	 *  Returns a string with the full format information.
	 *  This can be used in development tools to visualize the format.
	 *  @return java.lang.String
	 */
	public String toString()
	{
		String s = "<" + getTagName() + " ";
		s = JavaExtensions.addAttribute(s, "dataName", getDataElementName());
		if (getRequired().equals("yes"))
		{
			s = JavaExtensions.addAttribute(s, "required", "yes");
		}
		else
		{
			s = JavaExtensions.addAttribute(s, "required", "no");
		}
		s = JavaExtensions.addAttribute(s, "pattern", pattern);
		if (isIncludeTag())
		{
			s = JavaExtensions.addAttribute(s, "includeTag", "true");
		}
		else
		{
			s = JavaExtensions.addAttribute(s, "includeTag", "no");
		}
		if (prefix != null)
		{
			s = JavaExtensions.addAttribute(s, "prefix", prefix);
		}
		s = s + "/" + ">"; //add the end marker

		return s;
	}

	/**
	 *  Sets the value of the DataField according to the format.
	 *
	 *  The format is defined by the pattern of the formatter. The value has to be in this
	 *  format. The string is converted to a Date object and stored in the DataField.
	 *
	 *  @postcondition The value of aDataField is set and a valid string given.
	 *  @parameter	aString	String
	 *  @parameter aDataField  DataField
	 */

	public DataField unformatField(String aString, DataField aDataField)
		throws com.ibm.dse.base.DSEInvalidArgumentException
	{

		// A null or empty string leaves the field's current value as it is, unless required is
		// "yes".
		if ((aString == null) || (aString.length() == 0))
		{
			if (getRequired().equals("yes"))
			{
				throw new com.ibm.dse.base.DSEInvalidArgumentException(DSEException.harmless, "1020-" + aDataField.getName(), "Cannot unformat an empty string into a required field");
			}
			return aDataField;
		}

		// Tags are stripped before the length limit, so the 24 characters count only the value.
		if (isIncludeTag())
		{
			aString = removeTags(aString);
		}
		if (aString.length() == 0) return unformatField(aString, aDataField);
		java.util.Date date = null;
		String validString = null;
		Timestamp SQLDate = null;
		// 24 characters is the full form 2001-08-19T09:48:18.7890, and anything past it is
		// dropped.
		if (aString.length() > 24)
		{
			aString = aString.substring(0, 24);
		}
		// Once the separators are gone, each remaining input character lines up with one pattern
		// character. A shorter input is therefore parsed with a prefix of the pattern of the same
		// length: 2001-08-19T09:48 becomes 2001081909:48 (13 characters) and is read with
		// yyyyMMddHH:mm. The cleaned input must not be longer than the pattern.
		validString = createDateString(aString);
		if (validString.length() > this.getPattern().length())
		{
			// 11500=Invalid Class
			throw new DSEInvalidArgumentException(DSEException.harmless, "11500-" + aDataField.getName(), "Id=" + aDataField.getName() + ":Unable to return a valid Date object.");
		}
		// parse with the part of the pattern that matches the length of the input
		String matchingPattern = this.getPattern().substring(0, validString.length());
		try
		{
			// The fraction digits are read as a decimal fraction of the second.
			date = parseFraction(validString, matchingPattern, false);
			SQLDate = new java.sql.Timestamp(date.getTime());
		}
		catch (java.text.ParseException e)
		{
			// 11500=Invalid Class
			throw new DSEInvalidArgumentException(DSEException.harmless, "11500-" + aDataField.getName(), "Id=" + aDataField.getName() + ":Unable to return a valid Date object.");
		}

		// The value is stored as java.sql.Timestamp, which formatField accepts as a
		// java.util.Date.
		aDataField.setValue(SQLDate);
		return aDataField;
	}
}
