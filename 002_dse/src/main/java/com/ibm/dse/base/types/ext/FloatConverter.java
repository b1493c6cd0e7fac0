/*
 * Converts Float and Double values to and from text for two conversion types. "default" writes the
 * value's toString form and parses text back with the Float or Double string constructors. "host"
 * writes the IEEE 754 bit pattern through JavaExtensions.longAsCharArray and reads it back through
 * signedCharArrayToLong. The size and byteOrdering fields come from the constructor's key/value
 * pairs and drive both directions. Size 4 selects the 32-bit float form and any other size the
 * 64-bit double form, while byteOrdering 1 reverses the characters on write and again before
 * parsing, so the two directions stay symmetric.
 */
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
 *
 * This is a floating point converter, for formating/unformating
 * objects that support doubles.
 *	it supports two conversion type: default: which it formats a string representing
 *	number for readability (e.g. 5.3 is 5.3) host: which writes the IEEE 754 bit pattern of the value
 *	as characters, in reversed order when the byte ordering is 1.
 */
public class FloatConverter extends AbstractConverter {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Ltd "
			+ "5648-D89 "
			+ "(C) Copyright Acme Ltd 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Ltd ";

	/**
	 * Width passed to longAsCharArray on host writes; 4 picks the float bit pattern and any other
	 * value the double one, with the default 8 matching a double's 64 bits.
	 */
	private int size = 8;
	/**
	 * Only the value 1 triggers reversal; every other value, including the default 0, keeps the
	 * characters in the order longAsCharArray produced them.
	 */
	private int byteOrdering = 0;

	public FloatConverter(String[] supportedConversionTypes, Hashtable keyValuePairs) throws DSETypeException {
		super(supportedConversionTypes, keyValuePairs);
		// Missing keys keep the field defaults; a value that is not a decimal integer makes
		// Integer.parseInt throw NumberFormatException out of the constructor.
		String tmp = (String) keyValuePairs.get("size");
		if (tmp != null)
			size = Integer.parseInt(tmp);
		tmp = (String) keyValuePairs.get("byteOrdering");
		if (tmp != null)
			byteOrdering = Integer.parseInt(tmp);
	}

	/**
	 * Host form of a 64-bit value: the raw bits from doubleToLongBits are laid out in getSize()
	 * characters, reversed when byte ordering is 1, then written in one call.
	 */
	private void formatToWriter(double v, Writer writer) throws java.io.IOException, DSETypeException {
		try {
			String str = new String(JavaExtensions.longAsCharArray(getSize(), Double.doubleToLongBits(v)));
			if (getByteOrdering() == 1)
				str = new StringBuffer(str).reverse().toString();
			writer.write(str);
		}
		catch (DSEInvalidArgumentException iae) {
			String explanation = new StringBuffer("Unable to format Double with value ").append(v).toString();
			// A failure inside longAsCharArray is rewrapped so callers see only DSETypeException,
			// with the original kept as the nested cause.
			throw new DSETypeException(DSEException.harmless, "Format failed", explanation, iae);
		}
	}

	private void formatToWriter(float v, Writer writer) throws java.io.IOException, DSETypeException {
		try {
			// floatToIntBits yields an int that is widened to long, so a negative float, whose
			// sign bit is set, reaches longAsCharArray sign-extended; parseToFloat's int cast
			// keeps just the low 32 bits again.
			String str = new String(JavaExtensions.longAsCharArray(getSize(), Float.floatToIntBits(v)));
			if (getByteOrdering() == 1)
				str = new StringBuffer(str).reverse().toString();
			writer.write(str);
		}
		catch (DSEInvalidArgumentException iae) {
			String explanation = new StringBuffer("Unable to format Float with value ").append(v).toString();
			throw new DSETypeException(DSEException.harmless, "Format failed", explanation, iae);
		}
	}

	/**
	 * Dispatches on conversion type first, then on the runtime class; any conversion type other
	 * than "default" or "host" is rejected with a DSETypeException.
	 */
	public void formatToWriterForType(Object value, String conversionType, Writer writer)
		throws java.io.IOException, DSETypeException {
		// The default form ignores size and ordering, e.g. Float 5.3f is written as "5.3" and
		// Double 1.0E10 as "1.0E10".
		if ("default".equals(conversionType)) {
			if (value instanceof Float) {
				Float flt = (Float) value;
				writer.write(flt.toString());
			}
			else if (value instanceof Double) {
				Double dbl = (Double) value;
				writer.write(dbl.toString());
			}
			else {
				//throw an exception
				throw new DSETypeException(
					DSEException.harmless,
					"Invalid type",
					"Object should be an instance of Float or Double",
					null);
			}
		}
		else if ("host".equals(conversionType)) {
			if (value instanceof Float) {
				Float flt = (Float) value;
				// The written width follows size, not the boxed type: with size 4 a Double is
				// narrowed to float first, losing precision, and with any other size a Float is
				// widened to double.
				if (getSize() == 4)
					formatToWriter(flt.floatValue(), writer);
				else
					formatToWriter(flt.doubleValue(), writer);
			}
			else if (value instanceof Double) {
				Double dbl = (Double) value;
				if (getSize() == 4)
					formatToWriter(dbl.floatValue(), writer);
				else
					formatToWriter(dbl.doubleValue(), writer);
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
		}
		else {
			String explanation =
				new StringBuffer("Conversion type ").append(conversionType).append(" is not supported.").toString();
			throw new DSETypeException(DSEException.harmless, "Invalid Conversion type", explanation, null);
		}

	}

	/**
	 * The locale is ignored; output is identical to the three-argument form.
	 */
	public void formatToWriterForType(Object value, String conversionType, Writer writer, Locale locale)
		throws java.io.IOException, DSETypeException {
		formatToWriterForType(value, conversionType, writer);

	}

	public int getByteOrdering() {
		return byteOrdering;
	}

	public int getSize() {
		return size;
	}

	/**
	 * Inverse of the 64-bit host write: undo the reversal when byte ordering is 1, rebuild the
	 * long from the characters, and reinterpret its bits as a double.
	 */
	public double parseToDouble(String str) {

		String tmpStr = str;
		if (getByteOrdering() == 1)
			tmpStr = new StringBuffer(str).reverse().toString();

		long l = JavaExtensions.signedCharArrayToLong(tmpStr.toCharArray());
		return Double.longBitsToDouble(l);
	}

	public float parseToFloat(String str) {
		String tmpStr = str;
		if (getByteOrdering() == 1)
			tmpStr = new StringBuffer(str).reverse().toString();

		// Only the low 32 bits survive the int cast, matching the int produced by floatToIntBits
		// on the write side.
		int i = (int) JavaExtensions.signedCharArrayToLong(tmpStr.toCharArray());
		return Float.intBitsToFloat(i);
	}

	/**
	 * @param newSize The size to set
	 */
	public void setSize(int newSize) {
		size = newSize;
	}

	/**
	 * Reads from the reader once into a 128-character buffer, so only what that single read call
	 * returns is parsed; end of stream (count -1) yields null rather than an exception.
	 */
	public Object unformatFromReaderForType(Reader reader, String conversionType)
		throws java.io.IOException, DSETypeException {
		if ("default".equals(conversionType)) {
			StringBuffer strBuf = new StringBuffer();
			char[] buf = new char[128];
			int count = reader.read(buf, 0, buf.length);
			if (count != -1) {
				String tmp = strBuf.append(buf, 0, count).toString();
				// Size 4 yields a Float and any other size a Double; text that is not a valid
				// number makes the constructor throw NumberFormatException, which is not converted
				// to DSETypeException.
				if (getSize() == 4)
					return new Float(tmp);
				else
					return new Double(tmp);
			}
			else
				return null;
		}
		else if ("host".equals(conversionType)) {
			StringBuffer strBuf = new StringBuffer();
			char[] buf = new char[128];
			int count = reader.read(buf, 0, buf.length);
			if (count != -1) {
				String tmp = strBuf.append(buf, 0, count).toString();
				// The host branch chooses the same way: size 4 parses a 32-bit pattern into a
				// Float, anything else a 64-bit pattern into a Double.
				if (getSize() == 4)
					return new Float(parseToFloat(tmp));
				else
					return new Double(parseToDouble(tmp));

			}
			else
				return null;
		}
		else {
			String explanation =
				new StringBuffer("Unformat failed because conversion type ")
					.append(conversionType)
					.append(" is invalid")
					.toString();
			throw new DSETypeException(DSEException.harmless, "Invalid conversion type", explanation, null);
		}

	}

	/**
	 * Locale plays no part; this delegates straight to the two-argument form.
	 */
	public Object unformatFromReaderForType(Reader reader, String conversionType, Locale locale)
		throws java.io.IOException, DSETypeException {
		return unformatFromReaderForType(reader, conversionType);

	}

}
