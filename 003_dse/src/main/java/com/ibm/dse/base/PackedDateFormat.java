package com.ibm.dse.base;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * Packs a date as the six digits ddMMyy into the packed decimal form of PackedFormat.
 */
public class PackedDateFormat extends PackedFormat {
/**
 * PackedDateFormat constructor.
 */
public PackedDateFormat() {
	super();
	// The digit string is never negative, so the packed value carries no sign.
	setSigned(false);
}
/**
 * PackedDateFormat constructor.
 * @param name java.lang.String
 * @exception java.io.IOException The exception description.
 */
public PackedDateFormat(String name) throws IOException {
	super(name);
	setSigned(false);
}
/**
 * Produces a String form of a date item
 * @return java.lang.string
 * @param Date object reference
 * @exception super.format
 */
public String format(Date sourceData) throws DSEInvalidArgumentException {
	// When the day is below 10, the string starts with '0', and that digit is lost once it becomes
	// a number. parse restores it.
	java.text.DateFormat dtFormat = new SimpleDateFormat("ddMMyy");
	String stringToFormat = dtFormat.format(sourceData);

	return format(new Integer(stringToFormat).longValue());
}
/** 
 * Returns a string with the representation of a Datafield in the format PackedDateFormat.
 * @return java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidClassException DataField value is not a Date.
 * @param dataField com.ibm.dse.base.DataField The data field.
 */
public String formatField(DataField dataField) throws DSEInvalidClassException, DSEInvalidArgumentException {
	if (!(dataField.getValue() instanceof Date)) {
		String className = (dataField.getValue() == null) ? "null" : dataField.getValue().getClass().getName();
		throw new DSEInvalidClassException(
			DSEException.harmless, 
			className,
			"Invalid Class: class "+className+
				"is not valid "+
				". Format: "+getName()+
				", DataElement: "+getDataElementName()+
				", Process: "+"formatField");
	}
	
	return format((Date)dataField.getValue()); 
}
/**
 * Initializes a date format from a FormatElement tag.
 * @return java.lang.Object Initialized PackedDateFormat.
 * @param aTag com.ibm.dse.base.Tag FormatElement Tag.
 * @exception java.io.IOException The exception description.
 */
public Object initializeFrom(Tag aTag) throws IOException {
	// Both values are reset first, so attributes missing from the tag do not keep earlier values.
	setDataElementName("");
	setDescription("");
	
	Enumeration en = aTag.getAttrList().elements();
	TagAttribute ta = null;
	while(en.hasMoreElements()){
		ta = (TagAttribute)en.nextElement();
		if(ta.getName().equals("dataName"))
			setDataElementName((String)ta.getValue());
		if(ta.getName().equals("description"))
			setDescription((String)ta.getValue());
	}
	// Decorators from the tag are attached only after the attributes are read.
	return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this,aTag);
}
/**
 * Parses string and returns a date object
 * @return java.util.date
 * @param String to be parsed
 * @exception super.parse
 */
public Date parse(String sourceString) throws DSEInvalidArgumentException {
	new Date();
	long sourceNumber = parseToLong (sourceString);
	
	String stringSourceNumber = new Long (sourceNumber).toString();
	// Restores the day's leading zero that format drops. For example, 50321 becomes "050321" and
	// then "05/03/21".
	if (stringSourceNumber.length() < 6)
		stringSourceNumber = "0" + stringSourceNumber;
	if (stringSourceNumber.length() < 6)
		throw new DSEInvalidArgumentException(
			DSEException.harmless, 
			sourceString,
			"InvalidArgument: "+
				sourceString+
				"can not be parsed"+
			". Format: "+getName()+
			", DataElement: "+getDataElementName()+
			", Process: "+"parse");
	
	// rebuild the digits as dd/MM/yy
	String subString = (stringSourceNumber.substring(0,2) + "/" + 
					 			stringSourceNumber.substring(2,4) + "/" +
					  			stringSourceNumber.substring(4,6));

	java.text.DateFormat dtFormat = new SimpleDateFormat ("dd/MM/yy");

	try {
		// SimpleDateFormat resolves the two-digit year relative to the current time.
		return dtFormat.parse(subString);
	} catch (ParseException pe) {
		String str = sourceString;
		// Input longer than 15 characters is shortened with "..." in the trailing part of the
		// message. The full input still appears earlier in the message.
		if (sourceString.length() > 15)
			str = sourceString.substring(0,15) + "...";
			throw new DSEInvalidArgumentException(
				DSEException.harmless, 
				sourceString,
				"InvalidArgument: "+
					sourceString+
					"can not be parsed"+
				". Format: "+getName()+
				", DataElement: "+getDataElementName()+
				", Process: "+"parse"+
				", String: "+str);
	} 
}
/**
 * Returns a String with the internal representation.
 * @return java.lang.String Internal representation with format: <tagName dataName=...
 */
public String toString() {
	// Only dataName is written, never the description.
	String result = "<"+getTagName()+" ";
	if(getDataElementName() != null && getDataElementName().length()>0)
		result += "dataName="+JavaExtensions.doubleQuote(getDataElementName())+" ";
	result += ">";
	return result;
}
/**
 * Unformats a String in the internal format and sets it as the value of the DataField.  The field is returned.
 * @return com.ibm.dse.base.DataField The initialized DataField.
 * @param source java.lang.String The data stream.
 * @param dataField com.ibm.dse.base.DataField The dataField to initialize.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The value does not fit the format.
 */
public DataField unformatField(String source, DataField dataField) throws DSEInvalidArgumentException{
	// The given field is changed in place and then returned.
	dataField.setValue(parse(source));
	return dataField;
}
}
