package com.ibm.dse.gui;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;

/**

  Used to convert Integer objects to or from formatted Strings.

  @see     com.ibm.dse.base.NumericStringFormat

 */
public class IntegerConverter extends Converter {

/**
 * The format is transient and is not written with the object; only the separator string is.
 */
private transient NumericStringFormat format = new NumericStringFormat();
private String fieldSeparator = ".";
/**
 * Shared cache of the Double class, filled on the first conversion that needs it.
 */
static Class doubleClass;

private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
	"5648-D89 " +
	"(C) Copyright Sample Vendor 1998, 2000 " +
	"All Rights Reserved. " +
	"US Government Users Restricted Rights - " +
	"Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with Sample Vendor " +
	"";
/** @see java.io.Serializable */
private static final long serialVersionUID = 123456783L;

/**
  Constructs an IntegerConverter using the default field separator.
 */
public IntegerConverter() {
	super();
	// The field initializer makes "." the default separator, so grouping uses '.'.
	initializeFormat(getSeparator());
}

/**
  Constructs an IntegerConverter using the given field separator.

  @param fieldSeparator  The thousands separator; an empty string means
                         no separator is used.
 */
public IntegerConverter(String fieldSeparator) {
	super();
	// The separator must be stored before initializeFormat reads it, and it must not be null,
	// since initializeFormat calls length() on it.
	this.setSeparator(fieldSeparator);
	initializeFormat(getSeparator());
}

/**
  Constructs an IntegerConverter containing the given error message
  and field separator.

  @param errorMessage    The message to show in the Error form when
                         the validate method fails.
  @param fieldSeparator  The thousands separator; an empty string means
                         no separator is used.
 */
public IntegerConverter(String errorMessage , String fieldSeparator) {
	super();
	setErrorMessage(errorMessage);
	this.setSeparator(fieldSeparator);
	initializeFormat(getSeparator());
}

/**
  Returns the given string converted to an Integer.

  @return            the Integer value of the string, or null if it is empty
                     or cannot be unformatted.
 */
public Object formatAsConversionType(String value) {
	if (value == null || value.length() == 0)
		return null;
	else {
		Object dataObject;
		DataField dataField = new DataField();
		try {
			// Any failure to unformat gives null instead of an exception.
			dataObject = getFormat().unformatField(value, dataField).getValue();
		} catch (Exception e) {
			return null;
		}
		// A Double result is truncated toward zero, so 12.9 becomes 12. Any other result is cast
		// to Long, and Long.intValue keeps only the low 32 bits.
		Class dataObjectClass = dataObject.getClass();
		Class class1 = doubleClass;
		if (class1 == null) {
			try {
				class1 = Class.forName("java.lang.Double");
			} catch (ClassNotFoundException classNotFoundException) {
				throw new NoClassDefFoundError(classNotFoundException.getMessage());
			}
			doubleClass = class1;
		}
		Integer integer;
		if (dataObjectClass == class1)
			integer = new Integer(((Double)dataObject).intValue());
			else integer = new Integer(((Long)dataObject).intValue());
		return integer;
	}
}

/**
  Returns the value of this converter as a String.

  @return            the String value of this converter.
 */
public String formatFromConversionType(Object value) {
	// Null formats as "", the reverse of formatAsConversionType, which turns "" into null.
	if (value == null) return "";
	DataField dataField = new DataField();
	dataField.setValue(value);
	return getFormat().formatField(dataField);
}

/**
  Returns the NumericStringFormat defined in this converter.

  @return            the NumericStringFormat defined in this converter.
 */
public NumericStringFormat getFormat() {
	return format;
}

/**
  Returns the field Separator defined in this converter.

  @return            the field Separator defined in this converter.
 */
public String getSeparator() {
	return fieldSeparator;
}

/**
  Initialize the NumericStringFormat defined in this converter to
  their default values.

  @param fieldSeparator  the thousands separator to use.
 */
private void initializeFormat(String fieldSeparator) {
	// Only the first character of the separator is used, and "" turns grouping off.
	if (fieldSeparator.length() != 0) {
		format.setUseThousandsSeparator(true);
		format.setThousandsSeparator(fieldSeparator.charAt(0));
	} else
		format.setUseThousandsSeparator(false);
	// Integers carry no fraction digits. The decimal separator is '#', which differs from both '.'
	// and ','.
	format.setDecimalPlaces(0);
	format.setDecimalSeparator('#');
}

/**
  Rebuilds the transient NumericStringFormat from the stored separator.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	format = new NumericStringFormat();
	initializeFormat(getSeparator());
}

/**
  Sets the NumericStringFormat contained in this converter.

  @param format     the new NumericStringFormat of this converter.
 */
public void setFormat(NumericStringFormat format) {
	this.format = format;
}

/**
  Sets the field Separator defined in this converter.

  @param fieldSeparator  the new field Separator defined in this converter.
 */
public void setSeparator(String fieldSeparator) {
	// Fires the bound "separator" property. The format is rebuilt here so that it groups with
	// the new separator.
	String oldFieldSeparator = this.fieldSeparator;
	this.fieldSeparator = fieldSeparator;
	initializeFormat(fieldSeparator);
	firePropertyChange("separator", oldFieldSeparator, fieldSeparator);
}

/**
  Returns true if the specified string is a valid value for this converter.

  The string may contain only digits and the field separator; the digits
  must form a number within the int range.

  @param value           the string value to test.
  @return                true if the specified string is a valid value for this converter.
 */
public boolean validate(String value) {
	if (value == null)
		return true;
	// Leading and trailing blanks are ignored.
	value = value.trim();
	String newValue = "";
	char[] tmp = new char[1];
	char separator = (getSeparator().length() > 0) ? getSeparator().charAt(0) : '\0';
	/* check input string */
	if (value == null || value.equals(""))
		return true;
	char[] chars = value.toCharArray();
	/* remove separators */
	for (int i = 0; i < chars.length; i++) {
		// A non-digit is compared with the whole separator string, so only a one-character
		// separator can match. With "" as the separator, every non-digit fails.
		if (!Character.isDigit(chars[i])) {
			if (!value.substring(i, i+1).equals(getSeparator()))
				return false;
		} else {
			// Separators are dropped and digits collected, so "1.234" becomes "1234" when the
			// separator is ".".
			tmp[0] = chars[i];
			newValue += new String(tmp);
		}
	}
	if (newValue.length() == 0)
		return false;
	/* try to parse as a double */
	double val = Double.parseDouble(newValue);
	/* check boundaries */
	if ((val >= -Integer.MAX_VALUE-1) & (val <= Integer.MAX_VALUE)) {
		return true;
	}
	else {
		return false;
	}
}

/**
  Returns true if the specified character is a valid key for the specified value.

  Digits, control characters and the field separator are accepted;
  any other key beeps and is rejected.

  @param value           the string value to test.
  @param keyEvent        the character to test
  @return                true if the specified character is a valid key.
 */
public boolean validateKey(String value, KeyEvent keyEvent) {
	// With no separator the sentinel is '\0'. That character is already an ISO control character,
	// so it admits nothing extra.
	char separator = (getSeparator().length() > 0) ? getSeparator().charAt(0) : '\0';
	char keyChar = keyEvent.getKeyChar();
	// Control keys such as backspace pass, while signs and decimal points are refused with a beep.
	if (!Character.isDigit(keyChar) && !Character.isISOControl(keyChar) && (keyChar != separator)) {
		Toolkit.getDefaultToolkit().beep();
		return false;
	}
	return true;
}
}
