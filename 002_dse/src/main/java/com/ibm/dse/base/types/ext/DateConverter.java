/*
 * Converts Date values to and from text with a SimpleDateFormat pattern, the mask. The mask
 * defaults to dd.MM.yyyy and is replaced by a "mask" entry in the constructor parameters or by
 * setMask. Only the default conversion type is handled: formatting rejects other types with
 * DSETypeException, while unformatting returns null for them. The locale-less variants delegate
 * with a null locale, which falls back to the JVM default.
 */
package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractConverter;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Converter for {@link com.ibm.dse.base.types.ext.DatePropertyDescriptor}.  The
 * mask parameter dictates formatting and unformatting.
 */
public class DateConverter extends AbstractConverter {
	private final static String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor ".concat(
	"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
	"All Rights Reserved. US Government Users Restricted Rights - ").concat(
	"Use, duplication or disclosure restricted by GSA ADP ").concat(
	"Schedule Contract with Example Vendor ");

		/**
		 * Instance state read on every conversion, so changing it affects later calls on the same
		 * converter.
		 */
		String mask = "dd.MM.yyyy";

	// DateConverter
	public DateConverter(String[] type, Hashtable parameters)
			throws DSETypeException {
		super(type, parameters);
		// A missing "mask" entry keeps the default pattern.
		String cmask = (String) parameters.get("mask");
		if (cmask != null) {
			setMask(cmask);
		}
	}

	public void formatToWriterForType(Object value, String type, Writer writer)
				throws IOException, DSETypeException {

		formatToWriterForType(value,type,writer,null);
	}
		public void formatToWriterForType(Object value, String type, Writer writer,Locale locale)
				throws IOException, DSETypeException {
			// A null value writes nothing and raises no error.
			if (value == null) {
				return;
			}
			// Compared by value. Any string equal to CONV_TYPE_DEFAULT is accepted; other
			// conversion types throw below.
			if (CONV_TYPE_DEFAULT.equals(type)) {
				// Fall back to the default locale when none is given.
				if(locale == null){
					locale = Locale.getDefault();
				}
				// A fresh formatter per call, since SimpleDateFormat instances are not safe to
				// share between threads.
				SimpleDateFormat f = new SimpleDateFormat(getMask(),locale);
				String result = f.format(value);
				writer.write(result);
			} else { // type could be host, output, serialization
				String message = "Conversion type " + type + " is not supported.";
				DSETypeException e = new DSETypeException(DSEException.harmless, "Invalid Conversion type", message, null);
				throw e;
			}
		}
	

	/**
	 * @return java.lang.String
	 */
	public String getMask() {
		return mask;
	}

	/**
	 * @param newMask the date mask used for formatting and unformatting
	 */
	public void setMask(String newMask) {
		mask = newMask;
	}

	public Object unformatFromReaderForType(Reader reader, String type)
			throws DSETypeException, IOException {
			return unformatFromReaderForType(reader,type,null);
		}
	public Object unformatFromReaderForType(Reader reader, String type, Locale locale)
	throws DSETypeException, IOException {
		Date result = null;
		try {
			if (CONV_TYPE_DEFAULT.equals(type)) {
				StringBuffer buffer = new StringBuffer();
				char[] chars = new char[128];
				int charCnt = 0;
				// A single read of at most 128 characters; text beyond that, or arriving in a
				// later chunk, is not seen. For example, a 200-character input is parsed from its
				// first 128 only.
				charCnt = reader.read(chars, 0, chars.length);

				// An empty reader (read returns -1) yields null instead of a parse error.
				if (charCnt != -1) {
					buffer.append(chars, 0, charCnt);
					String readString = buffer.toString();
					// Fall back to the default locale when none is given.
					if(locale == null){
						locale = Locale.getDefault();
					}
					SimpleDateFormat f = new SimpleDateFormat(getMask(),locale);
					// parse reads from the start of the text and ignores characters left after a
					// full match.
					result = f.parse(readString);
				} else
					result = null;
			}
		}
		 catch (ParseException e) {
			// The ParseException text goes into the message; no cause is attached.
			String message = "Exception trying to unformat Date object: " + e;
			DSETypeException ex =
				new DSETypeException(
					DSEException.harmless,
					"Date unformat failed",
					message,
					null);
			throw ex;
		}
		return result;
	}

}
