package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TimeFormat class to format and unformat JDBC Time Scalar IFX Fields.
 */
public class TimeFormat extends IFXFieldFormat {
	 private final static String COPYRIGHT = "Licensed Materials - Property of Example Restricted Materials of Example 5648-D89 (C) Copyright Example Corp. 2001, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	
	public TimeFormat() {
	}

    
    /**
     * The default pattern is 13 characters long, which matches the 13-character crop in
     * unformatField.
     */
    public String pattern = "HH:mm:ss:SSSS";
	
	// Static constants for performing entity replacement
	private final static String AMPERSAND = "&";
	private final static String LESS_THAN = "<";
	private final static String GREATER_THAN = ">";
	private final static String amp = "&amp;";
	private final static String lt = "&lt;";
	private final static String gt = "&gt;";
	
	/**
	 * TimeFormat Constructor. 
	 * This constructor creates a new TimeFormat with an tag string identifier specified by "aName".
	 * This value is used to lookup the format in the repository.
	 * @param aName String
	 */
	public TimeFormat(String aName) throws java.io.IOException {
		setName(aName);
		readExternal();
	}


	/**
	 * creates the dateString from the incoming data String
	 * @param dateString String
	 * @return String
	 */
	private String createDateString(String dateString) {
		int i = 0;
		// Removes every '-'. After a removal the search resumes one position later.
		while (i > -1) {
			i = dateString.indexOf("-", i);
			if (i != -1) {
				dateString = dateString.substring(0, i) + dateString.substring(i + 1);
				i++;
			}
		}
		i = 0;
		// Removes every 'T' the same way.
		while (i > -1) {
			i = dateString.indexOf("T", i);
			if (i != -1) {
				dateString = dateString.substring(0, i) + dateString.substring(i + 1);
				i++;
			}
		}
		i = 0;
		// Turns every '.' into ':'. For example, "12:30:45.1234" becomes "12:30:45:1234", matching
		// the default pattern.
		while (i > -1) {
			i = dateString.indexOf(".", i);
			if (i != -1) {
				dateString = dateString.substring(0, i) + ":" + dateString.substring(i + 1);
				i++;
			}
		}
		return dateString;
	}
	/**
	 * Formats the given Java JDBC Time DataField into an IFX format specified by this TimeFormat
	 * @param aDataField com.ibm.dse.base.DataField
	 * @return String
	 */
	public String formatField(DataField aDataField) throws DSEInvalidClassException,DSEInvalidArgumentException {
		
		// check if this format is required and that is not empty
		// if not throw an exception
		if (this.getRequired().equals("no") 
		   && (aDataField.getValue() == null || aDataField.getValue().toString().trim().equals(""))){
			// An optional field with a null or blank value formats to "". A required value other
			// than "yes" or "no" falls through to the class check.
			return "";
		} else if (this.getRequired().equals("yes") 
		   && (aDataField.getValue() == null || aDataField.getValue().toString().trim().equals(""))){
			// Throw and exception
			throw new com.ibm.dse.base.DSEInvalidArgumentException(
				com.ibm.dse.base.DSEException.harmless,
				"1020-" + aDataField.getName(),
				"The value of a required attribute is empty");
		}
		
    	   // java.sql.Time extends java.util.Date, so Time values pass this check.
    	   if (!(aDataField.getValue() instanceof java.util.Date)) {
			// Data Element is not of the Date class throw Exception
			String className = null;

			// className stays null when the value is null. That combination only gets here when
			// required is neither "yes" nor "no".
			if (aDataField.getValue() != null) {
				className = aDataField.getValue().getClass().getName();
			}

			throw new DSEInvalidClassException(
				DSEException.harmless,
				"11500-"+className,
				"Invalid Class: class "
					+ className
					+ " is not valid "
					+ ". Format: "
					+ this.getName()
					+ ", DataElement: "
					+ this.getDataElementName()
					+ ", Process: formatField");
		}
		// A new formatter is built on every call from the current pattern, so setPattern takes
		// effect immediately. The S run is written as decimal digits of the second.
		SimpleDateFormat dateConverter = new SimpleDateFormat(fractionPattern(this.getPattern(), (Date) aDataField.getValue()));
		Date aDate = (Date) aDataField.getValue();
		String dateOp = dateConverter.format(aDate);
		// if the element includeTag=true then return the
		// formatted date enclosed in tags named after the data field
		if (isIncludeTag()){
		    StringBuffer sb = new StringBuffer();
			if ( prefix != null) {
				sb.append("<");
				sb.append(prefix);
				sb.append('.');				
				sb.append(aDataField.getName());
				sb.append(">");
				// The tag uses the field name, and the prefix is joined with '.' as in
				// RecordFormat.
				sb.append(modifyReturnString(dateOp));
				sb.append("<");
				sb.append('/');
				sb.append(prefix);
				sb.append('.');
				sb.append(aDataField.getName());
				sb.append(">");					
			} else {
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
		return modifyReturnString(dateOp);
	}
	/**
	 * Obtains the pattern for the TimeFormat
	 *
	 * @return java.lang.String
	 */

	public String getPattern() {
		return pattern;
	}
	/**
	 * Initializes this TimeFormat from an tag string
	 * @return Object The TimeFormat after loading from tag
	 * @param aTag com.ibm.dse.base.Tag
	 */
	public Object initializeFrom(com.ibm.dse.base.Tag aTag) throws java.io.IOException {
		// The superclass initializer is not called, so only the attributes listed here are read
		// from the tag.
		for (int i = 0; i < aTag.getAttrList().size(); i++) {
			com.ibm.dse.base.TagAttribute attribute =
				(com.ibm.dse.base.TagAttribute) aTag.getAttrList().elementAt(i);

			if (attribute.getName().equals("required")) {
				setRequired((String) attribute.getValue());
			} else if (attribute.getName().equals("pattern")) {
				setPattern((String) attribute.getValue());
			} else if (attribute.getName().equals("dataName")) {
				setDataElementName((String) attribute.getValue());
			} else if (attribute.getName().equals("prefix")){
				prefix = (String)attribute.getValue();
			} else if (attribute.getName().equals("includeTag") && attribute.getValue().equals("no")) {
				setIncludeTag(false);
			}
			
		}
		return ((FormatExternalizer) getExternalizer()).linkToDecorators(this, aTag);
	}


	/**
	 * modifies the returnString
	 * @param dateString String
	 * @return String
	 */
	private String modifyReturnString(String dateString) {
		StringBuffer returnStr = new StringBuffer();
		// Lengths 2, 5 and 8 (HH, HH:mm, HH:mm:ss) pass through unchanged.
		switch (dateString.length()) {
			case 2 : // HH
				{
					returnStr.append(dateString.substring(0, 2));
					break;
				}
			case 5 : // HH:mm
				{
					returnStr.append(dateString.substring(0, 5));
					break;
				}
			case 8 : // HH:mm:ss
				{
					returnStr.append(dateString.substring(0, 8));
					break;
				}
			default: // HH:mm:ss followed by '.' and the fraction of seconds
		// Any other length must have at least 9 characters. The character at index 8 is replaced
		// by '.', so "12:30:45:0123" becomes "12:30:45.0123".
		returnStr.append(dateString.substring(0,8));
		returnStr.append('.');
		returnStr.append(dateString.substring(9));
		}
		return returnStr.toString();
	}

	/**
	 * Setter for the pattern property.
	 * @param newPattern java.lang.String
	 */
	public void setPattern(String newPattern) {
		pattern = newPattern;
	}
	/**
	 * Prints the tag to a string
	 * @return java.lang.String
	 */
	public String toString() {
		String s = "<" + getTagName() + " ";
		s = JavaExtensions.addAttribute( s, "dataName", this.getDataElementName());

		// Any required value other than "yes" is written as "no".
		if (getRequired().equals("yes"))
			s = JavaExtensions.addAttribute( s, "required", "yes");
		else
			s = JavaExtensions.addAttribute( s, "required", "no");

		s = JavaExtensions.addAttribute( s,  "pattern", pattern);
		// includeTag is written as "true" or "no", the value initializeFrom acts on.
		if (isIncludeTag()) {
			s = JavaExtensions.addAttribute( s, "includeTag", "true");
		} else {
			s = JavaExtensions.addAttribute( s, "includeTag", "no");
		}
		if (prefix!=null){
			s = JavaExtensions.addAttribute( s, "prefix",prefix);
		}
		s = s + "/" + ">";
		return s;
	}
	/**
	 * Unformats a time string into the given DataField as a java.sql.Time value.
	 * 	<br>
	 * @param aString time string to be converted from
	 * @param aDataField DataField which has to be updated with
	 *		the correct format value
	 * @return 	 DataField
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 */
	public DataField unformatField(String aString, DataField aDataField)
		throws com.ibm.dse.base.DSEInvalidArgumentException {
		if ( ! (aString == null || aString.length() == 0) ) {
			
			if (isIncludeTag()){
				aString=removeTags(aString);
			}
			if (aString.length() == 0) return unformatField(aString, aDataField);
			
			Date date = null;
			String validString = null;
			Time SQLDate = null;
			// Cropping happens before createDateString, so removed '-' or 'T' characters shorten
			// the string further.
			if (aString.length() > 13) { // we need to crop the input String
				aString = aString.substring(0, 13);
			}
			validString = createDateString(aString);
			// use a pattern no longer than the input without changing the configured one
			String matchingPattern = getPattern().substring(0, Math.min(getPattern().length(), validString.length()));
			// the fraction digits are read as a decimal fraction of the second
			try {
				date = parseFraction(validString, matchingPattern, true);
				// Only time fields are parsed, so the date part comes from SimpleDateFormat's
				// defaults in the default time zone.
				SQLDate = new Time(date.getTime());
			} catch (ParseException pe) {
				throw new com.ibm.dse.base.DSEInvalidArgumentException(
					com.ibm.dse.base.DSEException.harmless,
					"11500-"+aDataField.getName(),
					"Id="+aDataField.getName()+":Unable to return a valid Date object.");
			}
			aDataField.setValue(SQLDate);
			return aDataField;
		} else {
			// A null or empty string leaves the field untouched unless required is "yes".
			if (this.getRequired().equals("yes")) {
					//cannot unformat a required data element with null or empty string
					throw new com.ibm.dse.base.DSEInvalidArgumentException(
						com.ibm.dse.base.DSEException.harmless,
						"1020-"+aDataField.getName(),
						"Cannot unformat an empty string into a required field");
			} else { //ok to unformat an optional data element with null or empty string
				return aDataField;
			}	
		}	
	}
}
