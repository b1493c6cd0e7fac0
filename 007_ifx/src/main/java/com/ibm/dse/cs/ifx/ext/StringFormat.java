package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;

/**
 * This Class reflects an IFX StringFormat.
 */
public class StringFormat extends IFXFieldFormat {

	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor "
			+ "Restricted Materials of Example Vendor "
			+ "5648-D89 (C) Copyright Example Vendor Inc. "
			+ "2001, 2002 All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Vendor "
			+ "Inc ";

	/**
	 * The types of String formats the system supports.
	 */
	public int type = 0;
	/**
	 * A value of 0 or less means no limit; checkFormat, formatField and toString use it only when
	 * positive.
	 */
	public int maxLength = 0;
	/**
	 * This holds space-separated tokens for isInEnumeration. Empty means an open enum accepts any
	 * value, and initializeFrom rejects a closed enum without a list.
	 */
	public String enumerationList = "";

	// The following are escape characters.
	private static final String AMPERSAND = "&";
	private static final String LESS_THAN = "<";
	private static final String GREATER_THAN = ">";

	// The following are the replacement values for escape characters.
	private static final String amp = "&amp;";
	private static final String lt = "&lt;";
	private static final String gt = "&gt;";

	public StringFormat() {
		super();
	}

	/**
	 * String Format constructor.
	 * @param aName String
	 * @exception java.io.IOException if the external definition cannot be read.
	 */
	public StringFormat(String aName) throws IOException {
		super();
		setName(aName);
		readExternal();
	}

	/*
	 * This method is used to check the format of a DataField Type Object.
	 */
	public int checkFormat(DataField aDataField) {

		// The result is 1 for a blank optional value, -1 for a blank required value or one longer
		// than maxLength, and 0 otherwise. Blank means null or only whitespace.
		int rc = 0;
		// Check the attribute consistence.
		if (getRequired().equals("no")) {
			if (aDataField.getValue() == null
				|| aDataField.getValue().toString().trim().equals("")) {
				return 1;
			}
		}

		if (getRequired().equals("yes")) {
			if (aDataField.getValue() == null
				|| aDataField.getValue().toString().trim().equals("")) {
				return -1;
			}
		}

		// The length counts surrounding whitespace.
		if (getMaxLength() > 0) {
			if (aDataField.getValue().toString().length() > getMaxLength()) {
				return -1;
			}
		}

		return rc;
	}

	/*
	 * This method returns a boolean value after the evaluation of a passed PhoneNumber.
	 */
	protected boolean checkPhoneNumber(String phone) {

		// The separators must appear in the order '+', '-', '-', '+'. Characters between them must
		// be digits, '+' or '-'. Example: "+1-555-123+4567" passes, while "+1-5a5-123" fails on
		// the 'a'.
		String phoneNumberPattern = new String("+--+");
		int i = 0;
		int j = 0;

		try {
			while (j < phoneNumberPattern.length()) {
				while (phone.charAt(i) != phoneNumberPattern.charAt(j)) {
					if (!phone.substring(i, i + 1).equals("+") & !phone.substring(i, i + 1).equals("-") )  {
						//verifies if the character is not '+' or '-'		
						//checks if the character is a digit number
						Integer.valueOf(phone.substring(i, i + 1)).intValue();
					}
					i++;
				}
				j++;
				i++;
			}

			// This is reached only after all four separators have been matched. The rest must
			// parse as an integer, so an empty tail after the last '+' returns false.
			if (phone.substring(i - 1, i).equals("+")) {
				// verifies if the last character is a number
				Integer.valueOf(phone.substring(i)).intValue();

			}

		} catch (NumberFormatException e) {
			//invalid digit
			return false;
		} catch (IndexOutOfBoundsException e1) {
			// Running off the end is accepted once '+', '-' and '-' have been matched, so
			// "+1-555-1234" passes without the final '+'. Fewer separators fail.
			if (j < 3) {
				return false;
			}
		}

		return true;
	}

	/*
	 * This method returns a boolean value after the evaluation of a passed UUID.
	 */
	protected boolean checkUUID(String uuid) {

		// Four hyphens are needed, with only hex digits between and after them. Group lengths are
		// not counted here; callers require a total length of 36 first. Example:
		// "123e4567-e89b-12d3-a456-426614174000" passes.
		String UUIDPattern = new String("----");
		int i = 0;
		int j = 0;

		try {
			while (j < UUIDPattern.length()) {
				while (uuid.charAt(i) != UUIDPattern.charAt(j)) {
					if (!isValidChar(uuid.charAt(i))) 
					{
						return false;
					}
					i++;
				}
				j++;
				i++;
			}

			if (uuid.substring(i - 1, i).equals("-")) {
				// The tail after the fourth hyphen must be hex as well, so a fifth hyphen fails.
				while (i < uuid.length()) {
					if (!isValidChar(uuid.charAt(i))) //verifies if the character is hexadecimal.
						return false;
					i++;
				}
				if (j < 4)
					return false;
			}

		} catch (IndexOutOfBoundsException e1) {
			// The string ended before the fourth hyphen was found.
			if (j < 4)
				return false;
		}

		return true;
	}

	/*
	 * This method returns a StringBuffer filled with escape sequences. 
	 */
	private StringBuffer createEscapeSequences(DataField aDataField) {
		int idx = 0;
		// The value is cast to String and trimmed before escaping, so surrounding whitespace never
		// reaches the output.
		String str = ((String) aDataField.getValue()).trim();
		StringBuffer sb = new StringBuffer(str);
		// Ampersands are escaped first so that the '&' inserted by the later '<' and '>' passes is
		// not escaped again. Example: "a<&b" becomes "a<&amp;b" and then "a&lt;&amp;b".
		while (idx > -1) {
			idx = str.indexOf(AMPERSAND, idx);
			if (idx != -1) {
				sb = new StringBuffer(str.substring(0, idx));
				sb.append(amp);
				sb.append(str.substring(idx + 1));
				str = sb.toString();
				// The search resumes one past the replaced '&', inside "amp;", so the inserted
				// ampersand is not found again. Without this step the loop would never end.
				idx++;
			}
		}
		idx = 0;
		while (idx > -1) {
			idx = str.indexOf(LESS_THAN, idx);
			if (idx != -1) {
				sb = new StringBuffer(str.substring(0, idx));
				sb.append(lt);
				sb.append(str.substring(idx + 1));
				str = sb.toString();
				idx++;
			}
		}
		idx = 0;
		while (idx > -1) {
			idx = str.indexOf(GREATER_THAN, idx);
			if (idx != -1) {
				sb = new StringBuffer(str.substring(0, idx));
				sb.append(gt);
				sb.append(str.substring(idx + 1));
				str = sb.toString();
				idx++;
			}
		}
		// When nothing was replaced, this is the initial buffer of the trimmed value. Otherwise it
		// holds the last rebuilt string.
		return sb;
	}

	/**
	 * Format a DataField Char Type Object and adding the escape sequences if needed.
	 */
	public StringBuffer formatChar(DataField aDataField) {

		// The IFXStringFormat is a simple string so the value should be in the general tag.
		if (isIncludeTag()) {
			// With a prefix the value is wrapped as <prefix.name>value</prefix.name>, otherwise as
			// <name>value</name>. Only the value is escaped. Example: prefix "ifx", name "Amt" and
			// value "a<b" give "<ifx.Amt>a&lt;b</ifx.Amt>".
			StringBuffer s = new StringBuffer();
			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {
				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else {
			return createEscapeSequences(aDataField);
		}
	}

	/**
	 * Format a Enum Type Object and adding the escape sequences if needed.
	 * @param aDataField
	 * @return formated string
	 * @throws DSEInvalidArgumentException
	 */
	public StringBuffer formatClosedEnum(DataField aDataField)
		throws DSEInvalidArgumentException {
			// Length is checked before membership, so an over-long value reports 11510 rather than
			// 1050.
			if (aDataField.getValue().toString().length() > 80) { // Error in data.
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"11510-" + aDataField.getName(),
					"Id= "
						+ aDataField.getName()
						+ "The length of the attribute value is not between the allowed values");
			} else {
				if (!isInEnumeration((String) aDataField.getValue()))
					throw new DSEInvalidArgumentException(
						DSEException.harmless,
						"1050-" + aDataField.getName(),
						"Id= "
							+ aDataField.getName()
							+ "Element not found on enumeration list.");
			}

			if (isIncludeTag()) {
				StringBuffer s = new StringBuffer();
				if (prefix != null) {
					s.append("<");
					s.append(prefix);
					s.append('.');
					s.append(aDataField.getName());
					s.append(">");
					s.append(createEscapeSequences(aDataField));
					s.append("<");
					s.append('/');
					s.append(prefix);
					s.append('.');
					s.append(aDataField.getName());
					s.append(">");
				} else {
					s.append("<");
					s.append(aDataField.getName());
					s.append(">");
					s.append(createEscapeSequences(aDataField));
					s.append("<");
					s.append('/');
					s.append(aDataField.getName());
					s.append(">");
				}
				return s;
			} else {
				return createEscapeSequences(aDataField);
			}
		}

	/*
	 * This is the generic method to return a formated String and using the String.trim()! 
	 * withou interfere on the flow.
	 */
	public String formatField(DataField aDataField)
		throws DSEInvalidArgumentException, DSEInvalidClassException {

		// Check the attribute consistence.
		// 1020 Missing Required Attribute

		if (getRequired().equals("no")) {
			if (aDataField.getValue() == null) {
				return "";
			} else if (aDataField.getValue().toString().trim().equals("")) {
				return "";
			}
		}

		if (getRequired().equals("yes")) {
			if (aDataField.getValue() == null) {
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1020-" + aDataField.getName(),
					"The value of a required attribute is empty");

			} else if (aDataField.getValue().toString().trim().equals("")) {
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1020-" + aDataField.getName(),
					"The value of a required attribute is empty");
			}
		}
	
		// This check comes after the required checks, so a null optional value has already
		// returned "". When required is neither "yes" nor "no", a null value fails here.
		if (!(aDataField.getValue() instanceof String)) {
			throw new DSEInvalidClassException(
				DSEException.harmless,
				"11500-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The attribute value does not contain a valid String");
		}

		// The limit applies to the raw value before trimming and escaping, so the output can be
		// longer. Example: one '&' becomes five characters.
		if (getMaxLength() > 0) {
			if (aDataField.getValue().toString().length() > getMaxLength()) // Error in data.
			{
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"11510-" + aDataField.getName(),
					"Id="
						+ aDataField.getName()
						+ ":"
						+ "The length of the attribute value is not between the allowed values");
			}
		}

		// Type codes 0 to 7 follow the names read in initializeFrom and written in toString, and
		// the three must stay in step. Any other code yields an empty string.
		if (getType() == 0)
			return formatChar(aDataField).toString().trim();
		if (getType() == 1)
			return formatNarrowChar(aDataField).toString().trim();
		if (getType() == 2)
			return formatId(aDataField).toString().trim();
		if (getType() == 3)
			return formatUUID(aDataField).toString().trim();
		if (getType() == 4)
			return formatURL(aDataField).toString().trim();
		if (getType() == 5)
			return formatPhoneNumber(aDataField).toString().trim();
		if (getType() == 6)
			return formatClosedEnum(aDataField).toString().trim();
		if (getType() == 7)
			return formatOpenEnum(aDataField).toString().trim();

		// Error if not a proper type.
		return "";
	}

	/**
	 * Format a Identifier Format Type DataField Object and adding the escape sequences if needed.
	 */
	public StringBuffer formatId(DataField aDataField)
		throws DSEInvalidArgumentException {

		// Identifiers may be up to 36 characters, and shorter values are accepted.
		if (aDataField.getValue().toString().length() > 36) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The length of the attribute value is not between the allowed values");
		}

		if (isIncludeTag()) {
			StringBuffer s = new StringBuffer();
			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {
				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else {
			return createEscapeSequences(aDataField);
		}
	}
	/**
	 * Format a DataField NarrowChar Type Object and adding the escape sequences if needed.
	 */
	public StringBuffer formatNarrowChar(DataField aDataField) {

		// The IFXStringFormat is a simple string so the value should be in the general tag.
		if (isIncludeTag()) {
			StringBuffer s = new StringBuffer();
			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {
				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else {
			return createEscapeSequences(aDataField);
		}
	}
	/**
	 * Format a Open Enumeration Format Type DataField Object and adding escape sequences if needed.
	 * @param aDataField
	 * @return formated string
	 * @throws DSEInvalidArgumentException
	 */
	public StringBuffer formatOpenEnum(DataField aDataField)
		throws DSEInvalidArgumentException {

		if (aDataField.getValue().toString().length() > 80) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The length of the attribute value is not between the allowed values");
		}
		// An open enumeration with no list accepts any value up to 80 characters.
		if (!getEnumeration().equals("")) {
			if (!isInEnumeration((String) aDataField.getValue()))
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1050-" + aDataField.getName(),
					"Id="
						+ aDataField.getName()
						+ ":"
						+ "Element not found on enumeration list.");
		}

		if (isIncludeTag()) {

			StringBuffer s = new StringBuffer();

			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {
				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else // Not include tag
			{
			return createEscapeSequences(aDataField);
		}
	}

	/**
	 * Format a Phone Number Format Type Object and adding escape sequences if needed.
	 */ 
	public StringBuffer formatPhoneNumber(DataField aDataField)
		throws DSEInvalidArgumentException {

		// The 32-character limit is checked before the pattern walk in checkPhoneNumber.
		if (aDataField.getValue().toString().length() > 32) {// Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id= "
					+ aDataField.getName()
					+ "The length of the attribute value is not between the allowed values");
		}

		if (!checkPhoneNumber((String) aDataField.getValue())) {
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11520-" + aDataField.getName(),
				"Id= " + aDataField.getName() + "Invalid PhoneNumber value");
		}

		if (isIncludeTag()) {
			StringBuffer s = new StringBuffer();
			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {

				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else {
			return createEscapeSequences(aDataField);
		}
	}

	/**
	 * Format a URL Format Type Object and adding escape sequences if needed.
	 */ 
	public StringBuffer formatURL(DataField aDataField)
		throws DSEInvalidArgumentException {

		// URLs are limited only to 1024 characters; their content is not checked.
		if (aDataField.getValue().toString().length() > 1024) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id= "
					+ aDataField.getName()
					+ "The length of the attribute value is not between the allowed values");
		}

		if (isIncludeTag()) {
			StringBuffer s = new StringBuffer();
			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {
				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else {
			return createEscapeSequences(aDataField);
		}
	}

	/**
	 * Format a UUID Format Type Object and adding escape sequences if needed.
	 */ 
	public StringBuffer formatUUID(DataField aDataField)
		throws DSEInvalidArgumentException {

		// A UUID must be exactly 36 characters, because checkUUID does not count group lengths.
		if (aDataField.getValue().toString().length() != 36) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The length of the attribute value is not between the allowed values");
		}
		if (!checkUUID((String) aDataField.getValue()))
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11530-" + aDataField.getName(),
				"Id=" + aDataField.getName() + ":" + "Invalid UUID value");

		if (isIncludeTag()) {
			StringBuffer s = new StringBuffer();
			if (prefix != null) {
				s.append("<");
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(prefix);
				s.append('.');
				s.append(aDataField.getName());
				s.append(">");
			} else {
				s.append("<");
				s.append(aDataField.getName());
				s.append(">");
				s.append(createEscapeSequences(aDataField));
				s.append("<");
				s.append('/');
				s.append(aDataField.getName());
				s.append(">");
			}
			return s;
		} else {
			return createEscapeSequences(aDataField);
		}
	}
	/**
	 * This method returns a String enumeration attribute.
	 */
	public String getEnumeration() {
		return enumerationList;
	}
	/**
	 * This method returns an int maxLength attribute.
	 */
	public int getMaxLength() {
		return maxLength;
	}
	/**
	 * This method returns an int type attribute.
	 */
	public int getType() {
		return type;
	}
	/*
	 * This method is used mainly to parse a XML tag.
	 */
	public Object initializeFrom(Tag aTag)
		throws IOException, DSEInvalidArgumentException {

		for (int i = 0; i < aTag.getAttrList().size(); i++) {
			TagAttribute attribute =
				(TagAttribute) aTag.getAttrList().elementAt(i);

			if (attribute.getName().equals("dataName")) {
				setDataElementName((String) attribute.getValue());
			} else if (attribute.getName().equals("required")) {
				setRequired((String) attribute.getValue());
			} else if (attribute.getName().equals("type")) {
				// An unrecognised type name leaves the current type, which is 0 (char) by default.
				if (attribute.getValue().equals("char")) {
					setType(0);
				} else if (attribute.getValue().equals("narrowChar")) {
					setType(1);
				} else if (attribute.getValue().equals("identifier")) {
					setType(2);
				} else if (attribute.getValue().equals("uuid")) {
					setType(3);
				} else if (attribute.getValue().equals("url")) {
					setType(4);
				} else if (attribute.getValue().equals("phoneNumber")) {
					setType(5);
				} else if (attribute.getValue().equals("closedEnum")) {
					setType(6);
				} else if (attribute.getValue().equals("openEnum")) {
					setType(7);
				}
			} else if (attribute.getName().equals("maxLength")) {
				// A non-numeric value throws NumberFormatException out of this method.
				setMaxLength(Integer.parseInt((String) attribute.getValue()));
			} else if (attribute.getName().equals("enumeration")) {
				setEnumeration((String) attribute.getValue());
			} else if (attribute.getName().equals("prefix")) {
				prefix = (String) attribute.getValue();
			} else if (
				attribute.getName().equals("includeTag")
					&& attribute.getValue().equals("no")) {
				// Only the value "no" turns the tag off; any other value leaves the current
				// setting.
				setIncludeTag(false);
			}
		}

		// A closed enumeration needs an enumeration list.
		if (getEnumeration().equals("") && getType() == 6)
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"1020-Closed Enum",
				"Id= " + "Closed Enum" + "Required attribute 'enumeration' not found.");

		return ((FormatExternalizer) getExternalizer()).linkToDecorators(
			this,
			aTag);
	}
	/*
	 * This method verifies if a String is in the enumerator list, returning a true or false.
	 */
	protected boolean isInEnumeration(String aString) {
		// The list holds space-separated tokens and the value is trimmed before matching. A hit
		// counts only where it starts the list or follows a space, and ends at the next space or
		// the end of the list. Example: with list "USD EUR GBP", "EUR" matches at index 4, leaving
		// "UR GBP" with its space at 2 = 3 - 1, so it is accepted; "EU" is not. An empty list
		// never matches a non-empty value.
		int index = 0;
		int ispace = 0;
		aString = aString.trim();
		String auxEnumList = enumerationList;
		while (index != -1) {
			index = auxEnumList.indexOf(aString);
			// If it is first element of list or the portion is an element in the list
			if ((index == 0)
				|| (index != -1
					&& auxEnumList.substring(index - 1, index).equals(" "))) {
				// This drops the first matched character, so a whole-token match has its next
				// space at aString.length() - 1.
				auxEnumList = auxEnumList.substring(index + 1);
				ispace = auxEnumList.indexOf(" ");
				if (ispace == -1) { // It is the last element of list
					ispace = auxEnumList.length();
				}
				if (ispace == (aString.length() - 1)) // It means that the same quantity of chars in both.
					{
					return true;
				}
			} else {
				// If not finished, it is going to the next.
				auxEnumList = auxEnumList.substring(index + 1);
				// The search skips to the token after the next space. If no hit was found at all,
				// the loop then ends with false.
				ispace = auxEnumList.indexOf(" ");
				if (ispace == -1) // Reached the end without to find it.
					{
					return false;
				}
				auxEnumList = auxEnumList.substring(ispace + 1);
			}
		}
		return false;
	}
	/*
	 * This method verifies if a char is a valid hexadecimal char, returning a true or false.
	 */
	private boolean isValidChar(char param) {

		// This accepts '0'-'9', 'A'-'F' and 'a'-'f' by comparing with the neighbouring ASCII
		// characters.
		if (((param > '/' & param < ':')
			| (param > '@' & param < 'G')
			| (param > '`' & param < 'g')))
			return true;

		return false;
	}

	/**
	 * This method sets a enumeration information into a StringFormat.
	 * @param newEnumeration
	 */
	public void setEnumeration(String newEnumeration) {
		enumerationList = newEnumeration;
	}
	/**
	 * This method sets a maxLength information into a StringFormat.
	 * @param length
	 */
	public void setMaxLength(int length) {
		maxLength = length;
	}
	
	/**
	 * This method sets a type information into a StringFormat.
	 * @param aType
	 */
	public void setType(int aType) {
		type = aType;
	}
	/*
	 * This method is used to create a xml entry tag in a file.
	 */
	public String toString() {

		String s = "<" + getTagName() + " ";
		if (getDataElementName() != null) {
			s = JavaExtensions.addAttribute(s, "dataName", getDataElementName());
		}
		if (getRequired().equals("no")) {
			s =
			JavaExtensions.addAttribute(
					s,
					"required",
					"no");
		} else {
			// Any setting other than "no" is written as "yes".
			s =
			JavaExtensions.addAttribute(
					s,
					"required",
					"yes");
		}

		// An unknown type code writes no type attribute.
		if (getType() == 0)
			s = JavaExtensions.addAttribute(s, "type", "char");
		else if (getType() == 1)
			s = JavaExtensions.addAttribute(s, "type", "narrowChar");
		else if (getType() == 2)
			s = JavaExtensions.addAttribute(s, "type", "identifier");
		else if (getType() == 3)
			s = JavaExtensions.addAttribute(s, "type", "uuid");
		else if (getType() == 4)
			s = JavaExtensions.addAttribute(s, "type", "url");
		else if (getType() == 5)
			s = JavaExtensions.addAttribute(s, "type", "phoneNumber");
		else if (getType() == 6)
			s = JavaExtensions.addAttribute(s, "type", "closedEnum");
		else if (getType() == 7)
			s = JavaExtensions.addAttribute(s, "type", "openEnum");

		if (getMaxLength() > 0)
			s =
				JavaExtensions.addAttribute(
					s,
					"maxLength",
					Integer.toString(getMaxLength()));

		// The enumeration attribute is written even when the list is empty.
		if (getEnumeration() != null)
			s = JavaExtensions.addAttribute(s, "enumeration", enumerationList);

		if (isIncludeTag()) {
			s = JavaExtensions.addAttribute(s, "includeTag", "true");
		} else {
			s = JavaExtensions.addAttribute(s, "includeTag", "no");
		}

		if (prefix != null) {
			s = JavaExtensions.addAttribute(s, "prefix", prefix);
		}

		s = s + "/" + ">";
		return s;

	}
	/**
	 * This method is used to restore a IFXStringFormat data format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException.
	 */
	public DataField unformatChar(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		// Char values get no length or content checks and are stored as given.
		aDataField.setValue(aString);
		return aDataField;
	}

	/**
	 * This method is used to restore a IFXStringFormat Enum Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception DSEInvalidArgumentException.
	 */
	public DataField unformatClosedEnum(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		if (aString.length() > 80) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id= "
					+ aDataField.getName()
					+ "The length of the attribute value is not between the allowed values");
		} else {
			// Membership is tested on the trimmed string, but the untrimmed string is stored.
			if (!isInEnumeration(aString))
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1050-" + aDataField.getName(),
					"Id= "
						+ aDataField.getName()
						+ "Element not found on enumeration list.");
		}

		aDataField.setValue(aString);
		return aDataField;
	}

	/**
	 * This method is used to restore a formated Attribute.
	 * @param aString, the String containing the data.
	 * @param aDataField, a reference to the actual field.
	 * @return a DataField containing the unformated data.
	 */
	public DataField unformatField(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		// Check the attribute consistence.
		// 1020 Missing Required Attribute

		if (aString == null || aString.length() == 0) {
			// Only null or zero length counts as empty here, so a whitespace-only string goes on
			// to the type checks.
			if (getRequired().equals("yes")) {
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1020-" + aDataField.getName(),
					"Cannot unformat an empty string into a required field");
			} else {
				// An optional field is returned with its value left unchanged.
				return aDataField;
			}
		}

		if (isIncludeTag()) { // If the string has a tag, it must get rid of it.
			aString = removeTags(aString);
		}

		// Unknown type codes return the field unchanged.
		if (getType() == 0)
			return unformatChar(aString, aDataField);
		if (getType() == 1)
			return unformatNarrowChar(aString, aDataField);
		if (getType() == 2)
			return unformatId(aString, aDataField);
		if (getType() == 3)
			return unformatUUID(aString, aDataField);
		if (getType() == 4)
			return unformatURL(aString, aDataField);
		if (getType() == 5)
			return unformatPhoneNumber(aString, aDataField);
		if (getType() == 6)
			return unformatClosedEnum(aString, aDataField);
		if (getType() == 7)
			return unformatOpenEnum(aString, aDataField);

		// Error if not a proper stringFormat type.
		return aDataField;
	}

	/**
	 * This method is used to restore a IFXStringFormat Identifier Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception DSEInvalidArgumentException.
	 */
	public DataField unformatId(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		if (aString.length() > 36)
			// Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The length of the attribute value is not between the allowed values");

		aDataField.setValue(aString);
		return aDataField;
	}

	/**
	 * This method is used to restore a IFXStringFormat String NarrowChar Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException.
	 */
	public DataField unformatNarrowChar(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		// Narrow char values get no length or content checks and are stored as given.
		aDataField.setValue(aString);
		return aDataField;
	}
	/**
	 * This method is used to restore a IFXStringFormat Open Enum Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception DSEInvalidArgumentException.
	 */
	public DataField unformatOpenEnum(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		if (aString.length() > 80) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The length of the string is not between the allowed values");
		}
		// As in formatOpenEnum, an empty list skips the membership test.
		if (!getEnumeration().equals("")) {
			if (!isInEnumeration(aString)) {
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1050-" + aDataField.getName(),
					"Id="
						+ aDataField.getName()
						+ ":"
						+ "Element not found on enumeration list.");
			}
		}
		aDataField.setValue(aString);
		return aDataField;
	}
	/**
	 * This method is used to restore a IFXStringFormat String Phone Number Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception DSEInvalidArgumentException.
	 */
	public DataField unformatPhoneNumber(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		if (aString.length() > 32) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id= "
					+ aDataField.getName()
					+ "The length of the string is not between the allowed values");
		}
		if (!checkPhoneNumber(aString))
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11520-" + aDataField.getName(),
				"Id= " + aDataField.getName() + "Invalid PhoneNumber value");

		aDataField.setValue(aString);
		return aDataField;
	}
	/**
	 * This method is used to restore a IFXStringFormat String URL Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException.
	 */
	public DataField unformatURL(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		if (aString.length() > 1024) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id= "
					+ aDataField.getName()
					+ "The length of the string is not between the allowed values");
		}

		aDataField.setValue(aString);
		return aDataField;
	}
	/**
	 * This method is used to restore a IFXStringFormat String UUID Format.
	 * @param aString
	 * @param aDataField
	 * @return restored DataField object.
	 * @exception DSEInvalidArgumentException
	 */
	public DataField unformatUUID(String aString, DataField aDataField)
		throws DSEInvalidArgumentException {

		// The value must be exactly 36 characters, matching formatUUID.
		if (aString.length() != 36) { // Error in data.
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11510-" + aDataField.getName(),
				"Id="
					+ aDataField.getName()
					+ ":"
					+ "The length of the attribute value is not between the allowed values");
		}

		if (!checkUUID(aString))
		// verifies if the attribute value is a valid UUID value.
			{
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				"11530-" + aDataField.getName(),
				"Id=" + aDataField.getName() + ":" + "Invalid UUID value");
		}
		aDataField.setValue(aString);
		return aDataField;
	}
}
