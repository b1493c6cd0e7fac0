package com.ibm.dse.base;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * 
 * Specifies a variety of different field formatting types that can be used by 
 * an application to format data fields in a Java Applet.  Objects of class
 * Format are not designed to be used directly by an application, but may be
 * contained by objects of class Template in order to format data
 * to be displayed as output from or input to an application.  Objects of
 * type Format are designed to be reutilizable.
 *
 */

public class TimeFormat extends FieldFormat {
	/** 
	 * Indicates whether a separator is used between the hour, minute, and second
	 * portions of a time field.
	 */
	private boolean useSeparator = true;
	/**
	 * The characters which indicate "am" (0 <= current time < 12)
	 */
	private String  amString = "am";
	/**
	 * The characters which indicate "pm" (12 <= current time < 24)
	 */
	private String  pmString = "pm";
	/** 
	 * Indicates whether seconds should be displayed as part of the time.
	 */
	private boolean showSeconds = true;
	/**
	 * Specifies which, if any, output separator is used between the hour,
	 * minute, and second portions of a time field.
	 */
	private String  separator = ":";
	/**
	 * Indicates whether a 24 hour format will be used for hours.
	 */
	private boolean hours24 = true;
	
	/**
	 * Class designed to be reutilizable.
	 */
	public static final boolean REUTILIZABLE = true;
/** 
 * Constructor of Format class.
 * Create a TimeFormat object with default settings.
 */
public TimeFormat() {
	super();
	setReutilizable(REUTILIZABLE);
}
/**
 * TimeFormat constructor comment.
 * @param name java.lang.String -> name of the format
 * @exception IOException.
 */
public TimeFormat(String name) throws IOException {
 	super();
 	setName(name);
	// The name is set before readExternal so it is in place when the stored definition is read.
	readExternal();
	setReutilizable(REUTILIZABLE);
}
/**
 * Extract the time from the input string
 * @return an array of string that contains the time element and the new string (the input string without the time)
 * @param s java.lang.String -> input string
 */
public String[] extract(String s)
	{
		// Splits at the pattern's length. With the default "HH:mm:ss" (8 characters),
		// "12:30:45rest" gives {"12:30:45", "rest"}.
		int patternLength=getPattern().length();
		if (!getHours24() && s!=null) {
			// The am/pm marker takes the length of its string rather than one pattern character
			String marker = s.startsWith(getPMString(), patternLength-1) ? getPMString() : getAMString();
			patternLength = patternLength-1+marker.length();
		}
		String[] components = new String[2];
		
		// If the input is shorter than the pattern, it is returned whole
		if (s==null || s.length()<patternLength){
			// A null or too-short input comes back whole in slot 0 with an empty rest; a null
			// input stays null.
			components[0]=s;
			components[1]="";
			return components;
		}
		//Make a substring	
		components[0]=s.substring(0,patternLength);
		//Separate the time value of the rest of string
		components[1]=s.substring(patternLength,s.length());
		return components;
	}
/**
 * This method does the formatting for the data element.  It will format the element
 * into a String that has a format specified by the Format class.  It is called from
 * method of class DataElement, and operates on that format objects values.  The
 * field passed in as an argument will be the value of the data element for which
 * this method is being called.
 * @param fld com.ibm.dse.base.DataField
 */
public String formatField(DataField fld) throws DSEInvalidClassException {
	//The input object must be Date class
	if (!(fld.getValue() instanceof java.util.Date))
		throw new DSEInvalidClassException(
				DSEException.harmless,
				(fld.getValue() == null ? "null" : fld.getValue().getClass().getName()),
				"Invalid Class: class "+(fld.getValue() == null ? "null" : fld.getValue().getClass().getName())+"is not valid "
				+". Format: "+this.getName()+
				", DataElement: "+this.getDataElementName()+
				", Process: formatField");
		
	//Create a date formatter and give to it a define Date...
	DateFormatSymbols symbols=new DateFormatSymbols();
	// A fresh symbols object and formatter are built on each call, so a shared, reusable
	// TimeFormat holds no formatter state between calls.
	symbols.setAmPmStrings(getAmPmStrings());
	java.text.DateFormat formatter = new SimpleDateFormat(getPattern(),symbols);
	return formatter.format((Date) fld.getValue());
}	
/**
 * Create String array to set the AmPm of Date object
 */
protected String[] getAmPmStrings() {
	//Create String array to set the AmPm of Date object
	String[] ampm=new String[2];
	// The order matters: DateFormatSymbols takes index 0 as AM and index 1 as PM.
	ampm[0]=getAMString();
	ampm[1]=getPMString();
	return ampm;
}
/**
 * return the amString attribute
 */
public String getAMString() {
	return amString;
}
/**
 * return the hours24 fields
 */
public boolean getHours24() {
	return hours24;
}
/**
 * Create the pattern date format to create a date format object and format the date object
 * @return java.lang.String -> date pattern
 */
protected String getPattern() {
		// DEFAULT PATTERN => hh:mm:ss
		
		String pattern;
		// This local separator shadows the field and stays empty unless useSeparator is set.
		String separator="";
		String seconds="";
		
		//Separator
		if (getUseSeparator()) separator=getSeparator();
		
		//Seconds
		if (getShowSeconds()) seconds=separator+"ss";
		
		//12, 24 hours
		if (getHours24()) pattern="HH"+separator+"mm"+seconds;
		else pattern="hh"+separator+"mm"+seconds+"a";
		
		
		return pattern;
	}
/**
 * return the pmString attribute
 */
public String getPMString() {
	return pmString;
}
/**
 * Get the separator used between the time fields.
 * @return A String with the separator. The default is ":".
 */
public String getSeparator() {
	return separator;
}
/**
 * return if it show seconds
 * @return showSeconds.
 */
public boolean getShowSeconds() {
	return showSeconds;
}
/**
 * Return the value of useSeparator field
 * Indicates whether a separator is used between the hour, minute, and second
 * portions of a time field.
 * @return boolean
 */
public boolean getUseSeparator() {
	return useSeparator;
}
/**
 * Build this object from an internal Tag read from the .SGM file
 * @return java.lang.Object
 */
public Object initializeFrom(Tag tag) throws IOException {

	//Default values for all the attributes of TimeFormat object
	useSeparator = true;
	// Every attribute is reset to its default first, so a reused object keeps nothing from a
	// previously read tag.
	amString = "am";
	pmString = "pm";
	showSeconds = true;
	separator = ":";
	hours24 = true;
	this.setDataElementName("");
	this.setDescription("");
	
	//Get all the attributes of the tag and assign to the correspondent attribute in this object
	TagAttribute attribute;
	for(Enumeration elements = tag.getAttrList().elements();elements.hasMoreElements();){
		attribute=(TagAttribute)elements.nextElement();
		if((attribute.getName()).equals("description"))
			this.setDescription((String)attribute.getValue());
		// Values compare exactly and case-sensitively. Only "12" switches to 12 hours, and only
		// "no" turns off seconds or the separator; any other value keeps the default.
		if((attribute.getName()).equals("dataName"))
			this.setDataElementName((String)attribute.getValue());
		else if((attribute.getName()).equals("hours")){
			if (attribute.getValue().equals("12"))
				this.setHours24(false);
		}
		else if((attribute.getName()).equals("showSeconds")){
			if(attribute.getValue().equals("no"))
				this.setShowSeconds(false);
		}
		else if((attribute.getName()).equals("sep")){
			this.setSeparator((String)attribute.getValue());
		}
		else if((attribute.getName()).equals("useSep")){
			if(attribute.getValue().equals("no"))
				this.setUseSeparator(false);
		}
		else if((attribute.getName()).equals("amString"))
			this.setAMString((String)attribute.getValue());
		else if((attribute.getName()).equals("pmString"))
			this.setPMString((String)attribute.getValue());	
	}
	
	// The object returned is the one produced by linkToDecorators, not necessarily this.
	return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this, tag);
	
}
/**
 * Sets the characters which represent the indicator for "am".
 * @param s A String containing the characters to be displayed for "am" in a field of this Format type.
 */
public void setAMString(String s) {
	amString = s;
}
/**
 * Sets hour format to 24 if the Boolean is true
 * @param b Boolean indicating if the format uses 24 hours.
 */
public void setHours24(boolean b) {
	hours24 = b;
}
/**
 * Sets the characters which represent the indicator for "pm".
 * @param s A String containing the characters to be displayed for "pm" in a field of this Format type.
 */
public void setPMString(String s) {
	pmString = s;
}
/**
 * Sets the char to separates time fields.
 * @param s A String listing the characters to use for separators in a time field.
 */
public void setSeparator(String s) {
	separator = s;
}
/**
 * Sets boolean to show seconds if true.
 * @param b Boolean indicating if seconds should be shown as part of the time.
 */
public void setShowSeconds(boolean b) {
	showSeconds = b;
}
/**
 * Sets the Boolean for useSeparator.  Indicate if separators should be used for 
 * time fields.
 *
 * @param b Boolean indicating whether separators should be used for time fields.
 */
public void setUseSeparator(boolean b) {
	useSeparator = b;
}
/**
 * return a string with the SGM representation of the object
 */
public String toString() {
	
	//returns a string with the SGM representation of the object
	String format="";

	//Time tag
	format+="<"+getTagName()+" ";
	
	//Time:dataName about this object
	if (getDataElementName()!=null && getDataElementName().length()>0)
		format+="dataName="+JavaExtensions.doubleQuote(getDataElementName())+" ";

	//Time:hours = 12
	if (!getHours24())	format+="hours=12 ";
	
	//Time:showSeconds = no
	if (!getShowSeconds())	format+="showSeconds=no ";
	
	//Time:sep= : (different from default separator)
	if (!(getSeparator()).equals(":"))	format+="sep="+JavaExtensions.doubleQuote(getSeparator())+" ";
	
	//Time:amString = am 
	if (!(getAMString()).equals("am"))	format+="amString="+JavaExtensions.doubleQuote(getAMString())+" ";

	//Time:PMString = pm
	if (!(getPMString()).equals("pm"))	format+="pmString="+JavaExtensions.doubleQuote(getPMString())+" ";
	
	
	//Time:useSep = no
	if (!getUseSeparator())	format+="useSep=no ";
	
	//End tag
	format+=">";
	
	return format;
}
/**
 * This method parses the input string to the correct type of element.  It will
 * convert the string to the appropriate element.
 * @param s java.lang.String
 * @param pfFld com.ibm.dse.base.DataField
 */
public DataField unformatField(String s,DataField pfFld) throws DSEInvalidArgumentException {
	DateFormatSymbols symbols=new DateFormatSymbols();
	symbols.setAmPmStrings(getAmPmStrings());
	// Uses the same pattern and am/pm strings as formatField, so only text that formatField could
	// produce is expected to parse. The date part of the result takes the formatter's defaults.
	java.text.DateFormat formatter = new SimpleDateFormat(getPattern(),symbols);
	try{
	pfFld.setValue(formatter.parse(s));}
	catch(ParseException e){
		// The exception carries the rejected text as its argument.
		throw new DSEInvalidArgumentException(
					DSEException.harmless,
					s,
					"InvalidArgument: "+s+
					"can not be parsed"+
					". Format: "+this.getName()+
					", DataElement: "+this.getDataElementName()+
					", Process: unformatField");

	}
	return pfFld;
}
}
