package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractConverter;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The TimeConverter class is a converter for the Time type
 */
public class TimeConverter extends AbstractConverter {
	
	/**
	 * Field initializers run after super(), so the defaults below hold before any key is applied.
	 */
	public TimeConverter(String[] conversionTypes, Hashtable keyValuePairs) throws DSETypeException {
		super(conversionTypes, keyValuePairs);
		String maskSpec;
		maskSpec = (String) keyValuePairs.get("amString");
		if (maskSpec != null) {
			this.setAmString(maskSpec);
		}

		maskSpec = (String) keyValuePairs.get("pmString");
		if (maskSpec != null) {
			this.setPmString(maskSpec);
		}
		
		// Boolean.valueOf gives true only for "true" in any letter case; every other value means
		// false.
		maskSpec = (String) keyValuePairs.get("hours");
		if (maskSpec != null) {
			this.setHours24(Boolean.valueOf(maskSpec).booleanValue());
		}

		// Read after hours because the mask chosen depends on hours24.
		maskSpec = (String) keyValuePairs.get("mask");
		if (maskSpec != null) {
			if (!this.hours24) {
				this.setMask(maskSpec+"a");
			}else {
				this.setMask(maskSpec);
			}
		}
	}

	String amString = "am";
	String pmString = "pm";
	boolean hours24 = true;
	String mask = "hh:mm:ss";
/**
 * @exception DSETypeException  exception class for all data type exceptions
 */
public void formatToWriterForType(Object descriptee, String conversionType, Writer writer) throws java.io.IOException, DSETypeException {
	formatToWriterForType(descriptee, conversionType, writer, null);
}
/**
 * @exception DSETypeException Base exception class for all data type 
 * exceptions
 */
public void formatToWriterForType(
	Object descriptee, 
	String conversionType, 
	Writer writer,
	Locale locale) throws java.io.IOException, DSETypeException {

	if (descriptee == null)
		return;
	
	if ("default".equals(conversionType)) {
		DateFormatSymbols dateFormatSymbols;
		// With a locale, its own am/pm strings are used, and amString and pmString are ignored.
		if (locale != null) {
			dateFormatSymbols = new DateFormatSymbols(locale);
		}
		else {
			String[] amPmStrings = new String[2];
			amPmStrings[0] = this.amString;
			amPmStrings[1] = this.pmString;
			dateFormatSymbols = new DateFormatSymbols();
			dateFormatSymbols.setAmPmStrings(amPmStrings);
		}
		// A new formatter is built each call, so no formatter state is shared between calls or
		// threads.
		SimpleDateFormat formatter = 
			new SimpleDateFormat(mask, dateFormatSymbols);
		// descriptee must be a Date or Number; SimpleDateFormat throws IllegalArgumentException
		// for other types.
		writer.write(formatter.format(descriptee));
	}
	else {
		String errorMessage = "Conversion type "+conversionType+" is not supported.";
		throw new DSETypeException(
			DSEException.harmless,     //Exception Severity
			"Invalid Conversion type",  // Message Id
			errorMessage,               // Message of the exception
			null                        // Nested Exception
			);
	}
}
/**
 * @return String
 */
public String getMask() {
	return this.mask;
}
/**
 * Set the String that will be used to denote a time in the am.
 * @param String
 */
public void setAmString(String string) {
	this.amString = string;
}
/**
 * 24-hour time if TRUE; 12-hour time if FALSE
 * @param boolean
 */
public void setHours24(boolean boolean1) {
	this.hours24 = boolean1;
}
/**
 * Set the SimpleDateFormat pattern used to denote time.
 * @param String
 */
public void setMask(String string) {
	this.mask = string;
}
/**
 * Set the String that will be used to denote a time after noon.
 * @param String
 */
public void setPmString(String string) {
	this.pmString = string;
}
/**
 * @exception DSETypeException : invalid conversion type.
 */
public java.lang.Object unformatFromReaderForType(Reader reader, String conversionType) throws DSETypeException, java.io.IOException {
	return unformatFromReaderForType(reader, conversionType, null);
}
/**
 * @param conversionType String
 */
public Object unformatFromReaderForType(Reader reader, String conversionType, Locale locale) throws DSETypeException, java.io.IOException {
	// Stays null for any conversion type other than "default", which is then returned without
	// reading.
	Date date = null;

	try {
		if ("default".equals(conversionType)) {
			// Read the next characters from the stream.
			StringBuffer theString = new StringBuffer();
			char buf[] = new char[128];
			// Only one read call is made, so at most 128 characters are parsed.
			int ret = reader.read(buf, 0, buf.length);
			// End of stream yields null.
			if (ret == -1)
				return null;
			theString.append(buf,0,ret);
			DateFormatSymbols dateFormatSymbols;
			if (locale != null) {
				dateFormatSymbols = new DateFormatSymbols(locale);
			}
			else {
				String[] amPmStrings = new String[2];
				amPmStrings[0] = this.amString;
				amPmStrings[1] = this.pmString;
				dateFormatSymbols = new DateFormatSymbols();
				dateFormatSymbols.setAmPmStrings(amPmStrings);
			}
			SimpleDateFormat simpleDateFormat = 
				new SimpleDateFormat(mask, dateFormatSymbols);
			// Parsing starts at the first character and ignores trailing text; a start that does
			// not match the mask throws ParseException.
			date = simpleDateFormat.parse(theString.toString());

		}
		return date;
	}
	catch (ParseException e) {

		String message = "Exception trying to unformat Date object: "+e;
		throw new DSETypeException(
			DSEException.harmless,     //Exception Severity
			"Date unformat failed",   // Message Id
			message,                    // Message of the exception
			null                        // Nested Exception
			);
	}
}
}
