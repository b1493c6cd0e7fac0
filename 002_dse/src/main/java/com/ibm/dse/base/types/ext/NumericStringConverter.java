package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractConverter;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The NumericStringConverter class is a converter for the Numeric type.
 */
public class NumericStringConverter extends AbstractConverter {

	/**
	 * Field initializers run once super() returns, so formatter and the sign fields hold their
	 * defaults before any key below is applied.
	 */
	public NumericStringConverter(String[] conversionTypes,Hashtable keyValuePairs) throws DSETypeException {
		super(conversionTypes,keyValuePairs);
		String p = (String) keyValuePairs.get("decPlaces");
		if (p != null) {
			// A non-numeric value throws NumberFormatException out of the constructor.
			this.setDecimalPlaces(Integer.parseInt(p));
		}
		p = (String) keyValuePairs.get("decimalsSepChar");
		if (p != null) {
			// Only the first character is used; an empty value throws
			// StringIndexOutOfBoundsException.
			this.setDecimalSeparator(p.charAt(0));
		}
		p = (String) keyValuePairs.get("thousandsSepChar");
		if (p != null) {
			this.setThousandsSeparator(p.charAt(0));
		}
		// Runs after decPlaces, so "no" overrides any decimal count given there; other values
		// change nothing.
		p = (String) keyValuePairs.get("showDecimalsSep");
		if (p != null) {
			if (p.equals("no")) {
				this.setDecimalPlaces(0);
			}
		}
		p = (String) keyValuePairs.get("showThousandsSep");
		if (p != null) {
			// Any value other than "no" turns grouping on.
			if (p.equals("no"))
				this.setUseThousandsSeparator(false);
			else
				this.setUseThousandsSeparator(true);
		}
		p = (String) keyValuePairs.get("signRule");
		// Unknown values leave signRule at 1 without calling setSignPolicy, so the formatter keeps
		// its own default affixes.
		if (p != null) {
			if (p.equals("suffix"))
				this.setSignRule(2);
			else if (p.equals("parenthesis"))
				this.setSignRule(3);
		}
		// Applied after signRule, so setSignPolicy combines both settings. Unknown values keep
		// mode 1, which shows no positive sign.
		p = (String) keyValuePairs.get("usePositiveSign");
		if (p != null) {
			if (p.equals("yes")) {
				this.setUsePositiveSign(2);
			} else if (p.equals("blank")){
				this.setUsePositiveSign(3);
			}
		}
	}

	// 1: no positive sign, 2: "+" as positive sign, 3: blank as positive sign
	public int usePositiveSign = 1;

	public DecimalFormat formatter = new DecimalFormat();

	// 1: sign as prefix, 2: sign as suffix, 3: negatives in parenthesis
	public int signRule = 1;
/**
 * @param descriptee java.lang.Object
 * @exception DSETypeException Base exception class for all data type exceptions
 */
public void formatToWriterForType(Object descriptee, String conversionType, Writer writer) throws java.io.IOException, DSETypeException {
	formatToWriterForType(descriptee, conversionType, writer, null);
}
public void formatToWriterForType(Object descriptee, String conversionType, Writer writer, Locale locale) throws java.io.IOException, DSETypeException {

	if ("default".equals(conversionType)) {
		DecimalFormat formatter = this.formatter;
		if (locale != null) {
			// The locale's symbols replace the formatter's for this call only, on a copy, so any
			// separators set from decimalsSepChar or thousandsSepChar stay for later calls.
			DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
			formatter = (DecimalFormat) this.formatter.clone();
			formatter.setDecimalFormatSymbols(decimalFormatSymbols);
		}
		// descriptee must be a Number; anything else, null included, makes DecimalFormat throw
		// IllegalArgumentException.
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
 * Get the number of decimals to be displayed
 */
public int getDecimalPlaces() {
	// Only the minimum is reported; if the formatter was given a range directly, the maximum may
	// differ.
	return formatter.getMinimumFractionDigits();
}
/**
 * Get the separator character for decimals.
 */
public char getDecimalSeparator() {
	DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
	return decimalFormatSymbols.getDecimalSeparator();
}
/**
 * Get whether or not to display decimals.
 * @return boolean indicates whether or not to display decimals.
 */
public boolean getShowDecimals() {
	if (this.getDecimalPlaces() != 0) {
		return true;
	}
	else {
		return false;
	}
}
/**
 * Get the sign rule.
 */
public int getSignRule() {
	return signRule;
}
/**
 * Get the character used as thousands separator.
 */
public char getThousandsSeparator() {
	DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
	return decimalFormatSymbols.getGroupingSeparator();
}
/**
 * Get how a positive sign is displayed. 
 * @return int indicating the positive sign mode
 */
public int getUsePositiveSign() {
	return usePositiveSign;
}
/**
 * Get whether or not to use a thousands separator. 
 * @return boolean to indicate whether a thousands separator will be used  
 */
public boolean getUseThousandsSeparator() {
	return this.formatter.isGroupingUsed();
}
/**
 * Set the number of decimal places to be displayed.  This method sets both the 
 * minimum and maximum number of decimal places to display.  If you want to set
 * a range of decimal places to be displayed, access the formatter field
 * and call the appropriate setter method.
 */
public void setDecimalPlaces(int p) {
	formatter.setMinimumFractionDigits(p);
	formatter.setMaximumFractionDigits(p);
}
/**
 * Set the separator character for decimals.
 */
public void setDecimalSeparator(char c) {
	// The symbols come back as a copy, so the change takes effect only once it is written back.
	DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
	decimalFormatSymbols.setDecimalSeparator(c);
	formatter.setDecimalFormatSymbols(decimalFormatSymbols);
}
/**
 * Set the sign policy by calling the appropriate methods of DecimalFormat.
 */
protected void setSignPolicy() {
	// Stays empty for mode 1 and for any unknown mode.
	String positiveString = "";
	if (usePositiveSign == 2)
		positiveString = "+";
	if (usePositiveSign == 3) 
		positiveString =  " ";
		
	// Example with 2 decimals, grouping, and ',' and '.' as separators: rule 1 with "+" gives
	// "+1,234.50" and "-1,234.50"; rule 2 gives "1,234.50+" and "1,234.50-"; rule 3 gives
	// "1,234.50" and "(1,234.50)".
	switch (signRule) {
		case 1 :
			formatter.setNegativePrefix("-");
			formatter.setPositivePrefix(positiveString);
			formatter.setNegativeSuffix("");
			formatter.setPositiveSuffix("");
			break;
		case 2 :
			formatter.setNegativePrefix("");
			formatter.setPositivePrefix("");
			formatter.setNegativeSuffix("-");
			formatter.setPositiveSuffix(positiveString);
			break;
		// The positive sign mode has no effect under this rule.
		case 3 :
			formatter.setNegativePrefix("(");
			formatter.setPositivePrefix("");
			formatter.setNegativeSuffix(")");
			formatter.setPositiveSuffix("");
			break;
		// Unknown rules leave the formatter's current affixes unchanged.
		default :
			break;
	}
}
/**
 * Invoke the setSignPolicy method to adjust the DecimalFormat sign object.
 * @param rule int parameter
*/
public void setSignRule(int rule) {
	signRule = rule;
	setSignPolicy();
}
/**
 * Set the character used as thousands separator.
 */
public void setThousandsSeparator(char c) {
	// As in setDecimalSeparator, the copy must be written back.
	DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
	decimalFormatSymbols.setGroupingSeparator(c);
	formatter.setDecimalFormatSymbols(decimalFormatSymbols);
}
/**
 * Set how a positive sign is displayed.
 * @param value int indicating the positive sign mode
 */
public void setUsePositiveSign(int value) {
	usePositiveSign = value;
	setSignPolicy();
}
/**
 * Set whether or not to use a thousands separator <br>
 * The grouping size is always 3.
 * @param value boolean to indicate whether the thousands separator should be used.
 */
public void setUseThousandsSeparator(boolean value) {
	// Example: 1234567 prints as 1,234,567 with ',' as separator.
	formatter.setGroupingSize(3);
	formatter.setGroupingUsed(value);
}
/**
 * @return descriptee java.lang.Object
 * @exception DSETypeException
 */
public Object unformatFromReaderForType(Reader reader, String conversionType) throws java.io.IOException, DSETypeException {
	return unformatFromReaderForType(reader, conversionType, null);
}
public Object unformatFromReaderForType(Reader reader, String conversionType, Locale locale) throws java.io.IOException, DSETypeException {

	if ("default".equals(conversionType)) {
		// Read the next characters from the stream.
		StringBuffer theString = new StringBuffer();
		// 128 characters should be enough for any number
		// This should be a limit for any reasonable number
		char buf[] = new char[128];
		// Only one read call is made: at most 128 characters, and possibly fewer than the reader
		// holds, are parsed, and the rest stay unread.
		int ret = reader.read(buf, 0, buf.length);
		// End of stream yields null rather than an error.
		if (ret == -1)
			return null;
		theString.append(buf,0,ret);

		try {
			DecimalFormat formatter = this.formatter;
			if (locale != null) {
				DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(locale);
				// As in formatting, the locale's symbols are used for this call only, on a copy.
				formatter = (DecimalFormat) this.formatter.clone();
				formatter.setDecimalFormatSymbols(decimalFormatSymbols);
			}
			// Parsing stops at the first character that does not fit and ignores the rest. The
			// result is a Long when the value fits, else a Double: "12" gives 12L and "1,234.50"
			// gives 1234.5. Input must carry the affixes of the current sign rule.
			return formatter.parse(theString.toString());
		}
		catch (ParseException pe) {
			String errorString = theString.toString();
			// Only the first 15 characters go into the message, so a 20-character input shows 15
			// of them plus "...".
			if (errorString.length() > 15) { 
				errorString = errorString.substring(0,15)+"...";
			}
			String message = "Exception trying to unformat Numeric object: "+errorString;
			throw new DSETypeException(
				DSEException.harmless,     //Exception Severity
				"Unformat failed",   // Message Id
				message,                    // Message of the exception
				null                        // Nested Exception
				);
		}
		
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
}
