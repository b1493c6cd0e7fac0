package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.text.SimpleDateFormat;

/**
 *  Format and Unformat ISO YrMon strings, according to a pattern. 
 *  If the actual value is null and the required attribute is no, a empty string is generated.
 *  If the required attribute is yes, an exception is generated.
 */
public class YrMonFormat extends IFXFieldFormat
{

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
		+ "Restricted Materials of IBM "
		+ "5648-D89 "
		+ "(C) Copyright IBM Corp. 2001, 2002 "
		+ "All Rights Reserved. "
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * The default pattern produces six characters such as 200108, which modifyReturnString turns
	 * into 2001-08.
	 */
	public String pattern = "yyyyMM";

	public YrMonFormat()
	{
		super();
	}

	public YrMonFormat(String aName) throws java.io.IOException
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
	protected String createDateString(String str)
	{
		// takes the input string '2001-08' and returns '200108'
		int i = 0;
		/*  caution has been taken about how to iterate and how the indexes are set */
		/*  please do not change this part of code!!!!!                             */
		while (i > -1)
		{
			// This does the same cleanup as the timestamp format: every '-' and 'T' is dropped and
			// every '.' becomes ':'. The index steps past each removal point, so the character
			// that slid into that slot is not rechecked. The method is protected, so a subclass
			// override changes what unformatField parses.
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
		// "no" and an exception when it is "yes". Any other required value falls through to the
		// class check, which then reports a class name of null.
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

		// Any java.util.Date passes, including the java.sql.Date that unformatField stores.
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
		// convert DataField.getValue() to a string according to the pattern
		SimpleDateFormat dateConverter = new SimpleDateFormat(getPattern());
		// Formatting uses the JVM default time zone, so the year and month shown are those of that
		// zone.
		java.util.Date aDate = (java.util.Date) aDataField.getValue();
		String dateOp = dateConverter.format(aDate);
		String returnStr = "";
		if (isIncludeTag())
		{
			StringBuffer sb = new StringBuffer();
			// With a prefix the element is named prefix.fieldName.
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
		// Unknown attributes are ignored. includeTag is only switched off, and only by the value
		// "no".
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
	 * Inserts the ISO separator into a string produced by the pattern.
	 * @return java.lang.String
	 * @param str java.lang.String
	 */
	protected String modifyReturnString(String str)
	{
		StringBuffer returnStr = new StringBuffer();
		// Only two lengths are reshaped. Four characters (a yyyy pattern) are kept as the year,
		// and six characters get a '-' after the year, so 200108 becomes 2001-08. Any other length
		// is returned unchanged, so a pattern like yyyyMMdd yields no separators. The method is
		// protected, and an override changes what formatField returns.
		switch (str.length())
		{
			case 4 :
				{
					returnStr.append(str.substring(0, 4));
				}
				break;
			case 6 :
				{
					returnStr.append(str.substring(0, 4));
					returnStr.append('-');
					returnStr.append(str.substring(4, 6));
				}
				break;
			default :
				returnStr.append(str);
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

		if (isIncludeTag())
		{
			aString = removeTags(aString);
		}
		if (aString.length() == 0) return unformatField(aString, aDataField);
		SimpleDateFormat dateFormat = null;
		java.util.Date date = null;
		String validString = null;
		java.sql.Date SQLDate = null;
		// Unlike TimestampFormat there is no truncation and no pattern prefix: the whole cleaned
		// string is parsed with the whole pattern.
		validString = createDateString(aString);
		dateFormat = new SimpleDateFormat(this.getPattern());
		dateFormat.setLenient(false);
		try
		{
			date = dateFormat.parse(validString);
			// Fields the pattern lacks take their defaults, so 200108 becomes the first of August
			// 2001 at midnight in the default time zone.
			SQLDate = new java.sql.Date(date.getTime());
		}
		catch (java.text.ParseException e)
		{
			// 11500=Invalid Class
			throw new DSEInvalidArgumentException(DSEException.harmless, "11500-" + aDataField.getName(), "Id=" + aDataField.getName() + ":Unable to return a valid Date object.");
		}
		aDataField.setValue(SQLDate);
		return aDataField;
	}
}
