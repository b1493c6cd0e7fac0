package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractConverter;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The StringConverter class is a converter for the String type
 */
public class StringConverter extends AbstractConverter {
	
	public StringConverter(String[] conversionTypes, Hashtable keyValuePairs) throws DSETypeException {
		super(conversionTypes, keyValuePairs);
	}
/**
 * @param descriptee java.lang.Object
 * @exception DSETypeException : invalid conversion type.
 */
public void formatToWriterForType(Object descriptee, String conversionType, Writer writer) throws IOException, DSETypeException {
	// A null value writes nothing and raises no error.
	if (descriptee == null)
		return;

	if ("default".equals(conversionType))
		writer.write(descriptee.toString());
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
 * Method formatToWriterForType.
 * @param descriptee
 * @param conversionType
 * @param writer
 * @param locale
 * @throws IOException
 * @throws DSETypeException
 */
public void formatToWriterForType(
	Object descriptee,
	String conversionType,
	Writer writer,
	Locale locale)
	throws IOException, DSETypeException {
		// The locale is ignored; strings are written as they are.
		formatToWriterForType(descriptee, conversionType, writer);
}
/**
 * @return descriptee java.lang.Object
 * @exception DSETypeException
 */
public Object unformatFromReaderForType(Reader reader, String conversionType) throws DSETypeException, java.io.IOException {

	if ("default".equals(conversionType)) {
		// Read the next characters from the stream.
		StringBuffer theString = new StringBuffer();
		char buf[] = new char[128];
		// Only one read call is made: at most 128 characters, possibly fewer than remain, make up
		// the result, and longer input is cut.
		int ret = reader.read(buf, 0, buf.length);
		// End of stream yields an empty string, not null.
		if (ret != -1)
			return theString.append(buf,0,ret).toString();
		else
			return ("");
	}
	else {
		throw new DSETypeException(
			DSEException.harmless,     //Exception Severity
			"Invalid conversion type", // Message Id
			"Format failed because conversion type "+conversionType+" is not supported",  // Message of the exception
			null                        // Nested Exception
			);
	}

}
/**
 * Method unformatFromReaderForType.
 * @param reader
 * @param conversionType
 * @param locale
 * @throws IOException
 * @throws DSETypeException
 */
public Object unformatFromReaderForType(
	Reader reader,
	String conversionType,
	Locale locale)
	throws IOException, DSETypeException {
		// The locale plays no part in reading a string.
		return unformatFromReaderForType(reader, conversionType);
}
}
