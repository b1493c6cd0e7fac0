package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.types.AbstractConverter;
import com.ibm.dse.base.types.DSETypeException;

import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Locale;

/**
 * This is an integer converter, for formating/unformating
 * objects supporting longs (e.g Integer, Byte, Short, Long).
 * it supports the default conversion type and one special
 * conversion type: "host", which writes the value as characters of the configured size.
 * Note that the default conversion is to hold the number in a String.  
 * The ordering property has no effect with the default conversion type.
 * In the case of host, the characters are reversed when the byte ordering is 1,
 * and values are parsed as signed or unsigned depending on the sign rule.
 */
public class IntegerConverter extends AbstractConverter {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Ltd "
			+ "5648-D89 "
			+ "(C) Copyright Acme Ltd 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Ltd ";

	/**
	 * The size is in bytes. Unformat accepts 1 to 8: 1 gives Byte, 2 Short, 3 or 4 Integer, 5 to 8
	 * Long.
	 */
	private int size = 3; // the size of the format in bytes;
	private int byteOrdering = 0; //the byte oprdering to use for conversion. 
	/**
	 * Boolean.valueOf is true only for "true", ignoring case. Any other "signRule" text reads as
	 * unsigned.
	 */
	private boolean sign = false; // whether host values are parsed as signed

	/**
	 * Absent keys keep size 3, ordering 0 and unsigned. Non-numeric size or ordering throws
	 * NumberFormatException.
	 */
	public IntegerConverter(String[] supportedConversionTypes, Hashtable keyValuePairs) throws DSETypeException {
		super(supportedConversionTypes, keyValuePairs);
		String tmp = (String) keyValuePairs.get("size");
		if (tmp != null)
			size = Integer.parseInt(tmp);
		tmp = (String) keyValuePairs.get("byteOrdering");
		if (tmp != null)
			byteOrdering = Integer.parseInt(tmp);
		tmp = (String) keyValuePairs.get("signRule");
		if (tmp != null)
			sign = Boolean.valueOf(tmp).booleanValue();
	}

	private void formatToWriter(long v, Writer writer) throws java.io.IOException, DSETypeException {
		try {
			// Always writes getSize() characters, whatever the width of the original wrapper
			// class.
			String str = new String(JavaExtensions.longAsCharArray(getSize(), v));
			if (getByteOrdering() == 1)
				str = new StringBuffer(str).reverse().toString();
			writer.write(str);
		}
		catch (DSEInvalidArgumentException iae) {
			String explanation = new StringBuffer("Unable to format value ").append(v).toString();
			throw new DSETypeException(DSEException.harmless, "Format failed", explanation, iae);
		}
	}

	public void formatToWriterForType(Object value, String conversionType, Writer writer)
		throws java.io.IOException, DSETypeException {
		if ("default".equals(conversionType)) {
			if (value instanceof Integer) {
				Integer i = (Integer) value;
				writer.write(i.toString());
			}
			else if (value instanceof Byte) {
				Byte b = (Byte) value;
				writer.write(b.toString());
			}
			else if (value instanceof Short) {
				Short s = (Short) value;
				writer.write(s.toString());
			}
			else if (value instanceof Long) {
				Long l = (Long) value;
				writer.write(l.toString());
			}
			else {
				//throw an exception
				throw new DSETypeException(
					DSEException.harmless,
					"Invalid type",
					"Object should be an instance of Integer, " + "Byte, Short or Long",
					null);
			}
		}
		else if ("host".equals(conversionType)) {
			// All four classes widen to long with sign extension, so a Byte of -1 is written as
			// the long -1.
			long l = 0;
			if (value instanceof Long) {
				Long lng = (Long) value;
				l = lng.longValue();
			}
			else if (value instanceof Integer) {
				Integer i = (Integer) value;
				l = i.longValue();
			}
			else if (value instanceof Short) {
				Short s = (Short) value;
				l = s.longValue();
			}
			else if (value instanceof Byte) {
				Byte b = (Byte) value;
				l = b.longValue();
			}
			else {
				//throw an exception
				String explanation =
					new StringBuffer("Format failed because class ")
						.append(value.getClass().getName())
						.append("is not valid")
						.toString();
				throw new DSETypeException(DSEException.harmless, "Invalid class", explanation, null);
			}
			formatToWriter(l, writer);
		}
		else {
			String explanation =
				new StringBuffer("Conversion type ").append(conversionType).append(" is not supported.").toString();
			throw new DSETypeException(DSEException.harmless, "Invalid Conversion type", explanation, null);
		}
	}

	public void formatToWriterForType(Object value, String conversionType, Writer writer, Locale locale)
		throws java.io.IOException, DSETypeException {
		formatToWriterForType(value, conversionType, writer); //locale is not required at this time. 

	}

	public int getByteOrdering() {
		return byteOrdering;
	}
	/**
	 * @return boolean
	 */
	public boolean getSign() {
		return sign;
	}
	/**
	 * @return int
	 */
	public int getSize() {
		return size;
	}

	/** Parses the characters in the String object as an integer and
	 * returns it as a long.  The value is read as signed or unsigned
	 * depending on getSign(), after reversing the characters when the
	 * byte ordering is 1.  Returns 0 when the size is 0.
	 * 
	 * @param str The String to parse.
	 */
	protected long parse(String str) {
		// With size 0 the string is never read, so even null returns 0.
		long value = 0;
		if (getSize() == 0)
			return value;
		char[] strAsCharArray;
		strAsCharArray = str.toCharArray();
		// Reversed under the same rule as formatting, so ordering 1 round-trips.
		if (getByteOrdering() == 1)
			strAsCharArray = new StringBuffer(str).reverse().toString().toCharArray();
		long result;
		if (getSign())
			result = JavaExtensions.signedCharArrayToLong(strAsCharArray);
		else
			result = JavaExtensions.charArrayToLong(strAsCharArray);
		return result;
	}

	public Object unformatFromReaderForType(Reader reader, String conversionType)
		throws java.io.IOException, DSETypeException {
		if ("default".equals(conversionType)) {
			StringBuffer strBuf = new StringBuffer();
			char[] buf = new char[128];
			int count = reader.read(buf, 0, buf.length);
			if (count != -1) {
				String tmp = strBuf.append(buf, 0, count).toString();
				// The size, not the text, chooses the result class. Text out of that class's range
				// throws NumberFormatException.
				int size = getSize();
				if (size == 1)
					return new Byte(tmp);
				else if (size == 2)
					return new Short(tmp);
				else if (size == 3 || size == 4)
					return new Integer(tmp);
				else if (size > 4 && size < 9)
					return new Long(tmp);
				else {
					throw new DSETypeException(
						DSEException.harmless,
						"Invalid size",
						new StringBuffer("unformat failed due to an invalid size of ").append(size).toString(),
						null);
				}
			}
			else
				return null;
		}
		else if ("host".equals(conversionType)) {
			int size = getSize();
			StringBuffer strBuf = new StringBuffer();
			// The buffer holds exactly size characters; a shorter read is parsed as-is. A negative
			// size throws NegativeArraySizeException before the size check.
			char[] buf = new char[size];
			int count = reader.read(buf, 0, buf.length);
			if (count != -1) {
				String tmp = strBuf.append(buf, 0, count).toString();
				// The casts keep only the low bits, so an unsigned result of 200 at size 1 becomes
				// Byte -56.
				if (size == 1)
					return new Byte((byte) parse(tmp));
				else if (size == 2)
					return new Short((short) parse(tmp));
				else if (size == 3 || size == 4)
					return new Integer((int) parse(tmp));
				else if (size > 4 && size < 9)
					return new Long(parse(tmp));
				else {
					throw new DSETypeException(
						DSEException.harmless,
						"Invalid size",
						new StringBuffer("unformat failed due to an invalid size of ").append(size).toString(),
						null);
				}
			}
			else
				return null;
		}
		else {
			String explanation =
				new StringBuffer("Format failed because conversion type ")
					.append(conversionType)
					.append(" is invalid")
					.toString();
			throw new DSETypeException(DSEException.harmless, "Invalid conversion type", explanation, null);
		}
	}

	public Object unformatFromReaderForType(Reader reader, String conversionType, Locale locale)
		throws java.io.IOException, DSETypeException {
		return unformatFromReaderForType(reader, conversionType); //locale is not required at this time. 
	}

}
