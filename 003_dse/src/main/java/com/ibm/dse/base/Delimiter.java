package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

 /**
  * It is a decorator that formats an object by adding a
  * separation (delimiter) character at the end of the formatted string.
  * 
  * Instances of class Delimiter are reutilizable (according with
  * the FormatElement nomenclature).
  *  
  */
public class Delimiter extends FormatDecorator {
	/*
	 * Default delimeter character is '+'
	 */
	public char delimiterChar = '+';

	//	Attributes used to create default formats (if any) for
	//	other DSE runtime specific classes
	static public final boolean REUTILIZABLE = true;

	/**
	 * Delimiter constructor.
	 */
	public Delimiter() {
		super();
		setReutilizable(REUTILIZABLE);
	}

	/**
	 * Delimiter constructor obtaining the Delimiter
	 * from an external System Object.
	 * 
	 * @param formatName the format name .
	 */
	public Delimiter(String formatName) throws IOException {
		super();
		setName(formatName);
		readExternal();
		setReutilizable(REUTILIZABLE);
	}

	/** 
	* Adds the delimiter character.
	* 
	* @param string  The String without delimiter.
	* @return String  The same string with the delimiter.
	*/
	public String addDecoration(String string) {
		// Exactly one character is appended. For example, "ABC" with '+' becomes "ABC+".
		string += getDelimiterChar();
		return string;
	}

	/**
	 * It will take (if following a certain pattern out of a
	 * String) a substring that belongs to the elements managed by this
	 * Format Element.
	 * 
	 * It will separate this substring from the rest of string.
	 * 
	 * @param input The string where the pattern must be found.
	 * @return String[] The first string is the input up to and including
	 * the delimiter and the second one is the rest of the input.
	 * @throws DSEInvalidArgumentException if the delimiter is not found.
	 */
	public String[] extract(String input) throws DSEInvalidArgumentException {
		// The first occurrence is used, so "12+34+" splits into {"12+", "34+"}. A value that
		// contains the delimiter character is cut early.
		int indexOfDel = input.indexOf(getDelimiterChar());
		if (indexOfDel == -1) {
			String auxString = input;
			if (input.length() > 15)
				auxString =
					new StringBuffer(input.substring(0, 15)).append(
						"...").toString();
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				input,
				"Invalid Argument: delimiter not found"
					+ ". Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Decorator: Delimiter ("
					+ getDelimiterChar()
					+ ")"
					+ ", Process: extract"
					+ ", String: "
					+ auxString);
		}
		else {
			String[] result = new String[2];
			// The delimiter stays in the first part; removeDecoration strips it later.
			result[0] = input.substring(0, indexOfDel + 1);
			// substring(indexOfDel + 1) yields "" when the delimiter is the last character.
			if (indexOfDel < input.length()) {
				result[1] = input.substring(indexOfDel + 1);
			}
			else
				result[1] = "";
			return result;
		}
	}

	/**
	 * Return the delimiter character.
	 */
	public char getDelimiterChar() {
		return delimiterChar;
	}

	/**
	 * Initialize the object from a tag.
	 * 
	 * @param tag  The attributes to initialize are:
	 * 			* delimChar
	 * 
	 * @return Object This instance with the data set.
	 */
	public Object initializeFrom(Tag tag) {
		// initialize objects from tag parameters
		delimiterChar = '+'; // default character
		TagAttribute dataAttr;
		Enumeration tagAttributesList = tag.getAttrList().elements();
		while (tagAttributesList.hasMoreElements()) {
			dataAttr = (TagAttribute) ( tagAttributesList.nextElement() );
			// Only the first character of delimChar is used. An empty value throws
			// StringIndexOutOfBoundsException.
			if (dataAttr.getName().equals("delimChar"))
				setDelimiterChar( 
					((String) ( dataAttr.getValue() )).charAt(0) );
		}
		return this;
	}
	
	/**
	 * Removes the delimiter character.
	 * 
	 * @param string  The string with the delimiter at the end.
	 * @return String  The same string without the delimiter.
	 */
	public String removeDecoration(String string)
		throws DSEInvalidArgumentException {
		String errorDescription;
		// Only one trailing delimiter is removed, so "AB++" becomes "AB+".
		if (string.length() > 0
			&& string.charAt(string.length() - 1) == getDelimiterChar()) {
			return string.substring(0, string.length() - 1);
		}
		else {
			errorDescription = "";
			// An empty string is reported with the "null string" text.
			if (string.length() > 0) {
				errorDescription = "Invalid Argument: wrong delimiter char";
			}
			else
				errorDescription = "Invalid Argument: null string";
				
			String auxString = string;
			if (string.length() > 15)
				auxString =
					new StringBuffer(string.substring(0, 15)).append(
						"...").toString();
			
			throw new DSEInvalidArgumentException(
							DSEException.harmless,
							string,
							errorDescription
								+ ". Format: "
								+ getName()
								+ ", DataElement: "
								+ getDataElementName()
								+ ", Decorator: Delimiter ("
								+ getDelimiterChar()
								+ ")"
								+ ", Process: removeDecoration"
								+ ", String: "
								+ auxString);
		}
	}

	/**
	 * Set the delimiter character.
	 */
	public void setDelimiterChar(char delimiter) {
		delimiterChar = delimiter;
	}

	/**
	* Generates the Tag representation(s) in addition to those generated by 
	* the decorated element, which are added first.
	* Only non-default attributes are set. If the delimiterChar is a control
	* character it is written as "&#XXX;", where XXX is its three-digit
	* decimal code.
	* 
	* @return Vector with the generated Strings.
	*/
	public Vector toStrings() {
		Vector elementStrings = new Vector();
		
		//the decorated element strings go first
		if (getDecorated() != null) {
			// The decorated element's whole vector is added as a single nested element, ahead of
			// this tag.
			elementStrings.add( getDecorated().toStrings() );
		}
		
		//Sets localString with elementStrings attributes values formatted
		String localString = "";
		
		//Sets tempChar attribute formatting ISOControl chars
		String tempChar = null;
		// A control character is written as a zero-padded decimal entity. For example, tab (9)
		// becomes "&#009;" and line feed becomes "&#010;".
		if (Character.isISOControl(getDelimiterChar())) {
			tempChar = "" + ((int)getDelimiterChar());
			localString += "&#";
			for (int count=0; count < (3- tempChar.length()); count++) {
				localString += "0";			
			}
			localString += tempChar + ";";
		}
		else {
			localString += getDelimiterChar();		
		}
		
		//Sets tag name for the current object 
		String tagString = "<" + getTagName() + " ";
		
		//Adds non-default attributes from the current element	
		if (getDelimiterChar() != '+') {
			tagString += "delimChar="
						+ JavaExtensions.doubleQuote("" + localString)
						+ " ";
		}
	
		//Closes the tag
		tagString +=  ">";
		
		// add current element tagString to vector
		elementStrings.addElement(tagString);	
	
		return elementStrings;
	}

}
