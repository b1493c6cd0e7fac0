package com.ibm.dse.base;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

 /**
  * This FieldFormat represents date fields or data elements. It formats
  * the data field (that should be a Date) to a String with a certain pattern.
  * It also does the reverse operation.
  * 
  * The DateFormat has four attributes to specify the pattern. The method
  * getPattern() returns the pattern used by the format.  To convert the
  * String to Date and the reverse operation is used the class SimpleDateFormat.
  * 
  * Instances of this class are reutilizable.
  * 
  * @see com.ibm.dse.base.FormatElement
  * @see com.ibm.dse.base.FieldFormat
  * @see java.text.SimpleDateFormat
  */
public class DateFormat extends FieldFormat {
	//Attributes
	private boolean fourDigitYear = false;
	private boolean useSeparator = true;
	private String separator = "/";
	private int ordering = 0; // DDMMYY or 0, MMDDYY or 1, YYMMDD or 2
	
	// Attributes used to create default formats (if any) for
	// other DSE runtime specific classes
	static public final boolean REUTILIZABLE = true;
	
	/**
	 * DateFormat constructor.
	 */
	public DateFormat() {
		super();
		setReutilizable(REUTILIZABLE);
	}
	
	/**
	 * DateFormat constructor obtaining the DateFormat
	 * from an external System Object.
	 * 
	 * @param formatName String name of the format
	 */
	public DateFormat(String formatName) throws IOException {
		super();
		setName(formatName);
		readExternal();
		// This is set after readExternal(), so the flag ends up true whatever the external
		// definition held.
		setReutilizable(REUTILIZABLE);
	}
	
	/**
	 * It will take (if following a certain pattern out of a
	 * String) a substring that belongs to the elements managed by this
	 * Format Element.
	 * 
	 * It will separate this substring from the rest of string.
	 * 
	 * @param input The string where the pattern must be found.
	 * @return String[] The first string is the date field string
	 * and the second one is the string without the first one
	 * (if the input string is null or shorter than the pattern, the
	 * first string is the input and the second one is empty).
	 */
	public String[] extract(String input) {
		String pattern = getPattern();
		// The pattern length is the number of characters taken. For example, "dd/MM/yy" takes 8
		// and "yyyy-MM-dd" takes 10, so the input must be fixed width.
		int lengthDate = pattern.length();
		String[] result = new String[2];
		// Null or short input is returned whole with an empty remainder instead of failing. Null
		// input gives {null, ""}.
		if (input == null ||!(input.length() >= lengthDate)) {
			result[0] = input;
			result[1] = "";
		}
		else {
			result[0] = input.substring(0, lengthDate);
			result[1] = input.substring(lengthDate, input.length());
		}
		return result;
	}
	
	/**
	 * Formats from a DataField containing a Date to a
	 * String that has the format specified by the pattern.
	 * 
	 * @param dataField has value a Date.
	 * @return String with the format specified by the pattern.
	 * 
	 * @throws DSEInvalidClassException if the dataField value is not a Date.
	 */
	public String formatField(DataField dataField)
		throws DSEInvalidClassException {
		String pattern = getPattern();
		String stringValue = null;
		
		// Only Date values can be formatted; any other class is rejected.
		if (!(dataField.getValue() instanceof Date)) {
			String className = dataField.getValue() == null
				? "null"
				: ((Object) ( dataField.getValue() )).getClass().getName();
			throw new DSEInvalidClassException(
				DSEException.harmless,
				className,
				"Invalid Class: class "
					+ className
					+ "is not valid "
					+ ". Format: "
					+ getName()
					+ ", DataElement: "
					+ (getDataElementName())
					+ ", Process: formatField");
		}
		// A new SimpleDateFormat is created per call. That class is not thread-safe, and instances
		// of this format are shared as reutilizable.
		SimpleDateFormat format = new SimpleDateFormat(pattern);
				
		stringValue = format.format((Date)dataField.getValue());
		return stringValue;
	}
	
	/**
	* Return if the year is represented with four digits.
	*/
	public boolean getFourDigitYear() {
		return fourDigitYear;
	}
	
	/**
	 * Returns the ordering of the date together with getSeparator().
	 */
	public int getOrdering() {
		return ordering;
	}
	/**
	 * Return the pattern used to format the Date.
	 * 
	 * @return String with the pattern for date representation.
	 */
	public String getPattern() {
		// This initial pattern survives only when ordering is outside 0 to 2, and then the
		// separator and year settings are ignored.
		String pattern = "dd/MM/yy";
		String separator = "";
		String year = "yy";
		
		if (getUseSeparator()) {
			separator = getSeparator();
		}
		if (getFourDigitYear()) {
			year = "yyyy";
		}
		switch (getOrdering()) {
			case 0 :
				// For example, ordering 0 with "/" gives "dd/MM/yy". Ordering 2 with no separator
				// and a four-digit year gives "yyyyMMdd".
				pattern = "dd" + separator + "MM" + separator + year;
				break;
			case 1 :
				pattern = "MM" + separator + "dd" + separator + year;
				break;
			case 2 :
				pattern = year + separator + "MM" + separator + "dd"; 
				break;
		}
		return pattern;
	}
	
	/**
	 * Return the date separator.
	 */
	public String getSeparator() {
		return separator;
	}
	
	/**
	 * Return if the format uses a separator.
	 * 
	 * @return boolean true if the format uses a separator
	 * 								 false otherwise
	 */
	public boolean getUseSeparator() {
		return useSeparator;
	}
	
	/**
	 * Initialize the object from a tag.
	 * 
	 * @param tag  The attributes to initialize are:
	 * 			* dataName
	 * 			* description
	 * 			* ordering
	 * 			* fourDigYear
	 * 			* sep (separator character)
	 * 			* useSep (use separator or not)
	 * The decorators are linked by the Externalizer.
	 * 
	 * @return Object This instance with the data set.
	 */
	public Object initializeFrom(Tag tag) throws IOException {
		TagAttribute dataAttr;
		// Every setting is reset to its default first, so a reused instance keeps nothing from an
		// earlier tag.
		setDataElementName(""); // default
		setDescription(""); // default - format does not have description
		fourDigitYear = false; // default
		useSeparator = true; // default
		separator = "/"; // default
		ordering = 0; // default ddmmyy
		for (int i = 0; i < tag.getAttrList().size(); i++) {
			dataAttr = (TagAttribute) tag.getAttrList().elementAt(i);
			// "dataName" is checked on its own. The chain below then runs for it without matching
			// anything.
			if (dataAttr.getName().equals("dataName")) {
				setDataElementName((String) dataAttr.getValue());
			}
			if (dataAttr.getName().equals("description")) {
				setDescription((String) dataAttr.getValue());
			}
			else {
			if (dataAttr.getName().equals("ordering")) {
					// Any ordering value other than "mdy" or "ymd" keeps day-month-year.
					if (dataAttr.getValue().equals("mdy")) {
					setOrdering(1);
					}
					else if (dataAttr.getValue().equals("ymd")) {
						setOrdering(2);
					}
				}
				else {
					if (dataAttr.getName().equals("fourDigYear")) {
						// Only "yes" switches on four-digit years, just as only "no" switches off
						// the separator below.
						if (dataAttr.getValue().equals("yes")) {
							setFourDigitYear(true);
						}
					}
					else {
						if (dataAttr.getName().equals("sep")) {
							// An empty separator gives the same pattern as useSep=no, for example
							// "ddMMyy".
							setSeparator((String) dataAttr.getValue());
						}
						else {
							if (dataAttr.getName().equals("useSep")) {
								if (dataAttr.getValue().equals("no")) {
								setUseSeparator(false);
							}
							}
						}
					}
				}
			}
		}
		FormatExternalizer ext =
			(FormatExternalizer) FormatElement.getExternalizer();
		// The caller receives whatever linkToDecorators returns, which is not necessarily this
		// instance.
		return ext.linkToDecorators(this, tag);
	}
	/**
	* 
	* Sets if the year is represented with four digits.
	*/
	public void setFourDigitYear(boolean value) {
		this.fourDigitYear = value;
	}
	
	/**
	 * Sets the ordering of the date together with setSeparator().
	 * DDMMYY or 0, MMDDYY or 1, YYMMDD or 2
	 */
	public void setOrdering(int ordering) {
		this.ordering = ordering;
	}
	
	/**
	 * Set the character used as the date separator.
	 */
	public void setSeparator(String separator) {
		this.separator = separator;
	}
	
	/**
	 * It indicates is the format must use a separator 
	 * when formatting.
	 * 
	 * @param value boolean true if the format must use a separator
	 *  								 false otherwise
	 */
	public void setUseSeparator(boolean value) {
		useSeparator = value;
	}
	
	/**
	 * Returns the corresponding Tag with its attributes.
	 * Format: "<FormatName (dataName="" ordering="[mdy,ymd]"
	 *          fourDigYear="[yes,no]" sep="" useSep="[yes,no]")>"
	 */
	public String toString() {
		String str = "<" + getTagName() + " ";
		str =
			JavaExtensions.addAttribute(
				str,
				"dataName",
				getDataElementName());
				
		if (getOrdering() == 1) {
			str += "ordering=mdy ";
		}
		else if (getOrdering() == 2) {
			str += "ordering=ymd ";
		}
		if (getFourDigitYear()) {
			str += "fourDigYear=yes ";
		}
		// Only non-default settings are written, and initializeFrom restores the defaults for the
		// others.
		if (!getSeparator().equals("/")) { // "/" = default separator
			str = JavaExtensions.addAttribute(
											str,"sep",getSeparator());
		}
		if (!getUseSeparator()) {
			str += "useSep=no ";
		}
		str += ">";
		return str;
	}

	/** 
	 * Unformats a string that contain a date to a DataField that will
	 * contain a date
	 * 
	 * @param stringToUnformat String with a date with the format specified 
	 *   						by the pattern.
	 * @param dataField The dataField whose value will be set from
	 * 									the string.
	 * @return DataField with the value represented by the string.
	 * 
	 * @throws DSEInvalidArgumentException the string parameter
	 *                                     is not a Date.
	 */
	public DataField unformatField(String stringToUnformat, DataField dataField)
		throws DSEInvalidArgumentException {
		String pattern = getPattern();
		Date fulldate;
		// SimpleDateFormat is lenient by default, so a day such as 32 rolls into the next month.
		// parse() also ignores text after the date.
		java.text.DateFormat dateFormat = new SimpleDateFormat(pattern);
				
		try {	
			fulldate = dateFormat.parse(stringToUnformat);
		}
		catch (ParseException e) {
			String auxString = stringToUnformat;
			// Input longer than 15 characters is cut to 15 plus "..." in the message tail.
			if (stringToUnformat.length() > 15)
				auxString =
					new StringBuffer(stringToUnformat.substring(0, 15)).append(
						"...").toString();
			throw new DSEInvalidArgumentException(
					DSEException.harmless,
					stringToUnformat,
					"Invalid Argument: "
						+ stringToUnformat
						+ "can not be parsed to a Date"
						+ ". Format: "
						+ getName()
						+ ", DataElement: "
						+ getDataElementName()
						+ ", Process: unformatField"
						+ ", String: "
						+ auxString);
		}
				
		dataField.setValue(fulldate);
		return dataField;
	}
}
