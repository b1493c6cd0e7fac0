package com.ibm.dse.gui;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

/**

  Used to convert Float objects to or from formatted Strings, with a
  thousands separator, a decimal separator and a maximum number of decimals.

  @see     com.ibm.dse.base.NumericStringFormat

 */
public class FloatConverter extends Converter {

/**
 * The format is transient and is not written with the object; only the properties are.
 */
private transient NumericStringFormat format = new NumericStringFormat();
private String fieldSeparator = ",";
private char fieldDecimalSeparator = '.';
private int fieldMaxNumberOfDecimals = 2;

/** @see java.io.Serializable */
private static final long serialVersionUID = 123456784L;

/**
  Constructs a FloatConverter with ',' as thousands separator, '.' as decimal
  separator and two decimals.
 */
public FloatConverter() {
	super();
	initializeFormat();
}

/**
  Constructs a FloatConverter containing the given error message and separators.

  @param errorMessage      The message to show when the validate method fails.
  @param fieldSeparator    The thousands separator; an empty string means
                           no separator is used.
  @param decimalSeparator  The decimal separator.
  @param maxDecimals       The number of decimals shown and accepted.
 */
public FloatConverter(String errorMessage, String fieldSeparator, char decimalSeparator, int maxDecimals) {
	super();
	setErrorMessage(errorMessage);
	this.setSeparator(fieldSeparator);
	this.setDecimalSeparator(decimalSeparator);
	this.setMaxNumberOfDecimals(maxDecimals);
	initializeFormat();
}

/**
  Constructs a FloatConverter as above, also telling whether its values can be
  converted between currencies.

  @param isConvertible     true if the value can be converted to and from euros.
 */
public FloatConverter(String errorMessage, String fieldSeparator, char decimalSeparator, int maxDecimals, boolean isConvertible) {
	this(errorMessage, fieldSeparator, decimalSeparator, maxDecimals);
	setIsConvertible(isConvertible);
}

/**
  Returns the given string converted to a Float.

  @return            the Float value of the string, or null if it is empty
                     or cannot be unformatted.
 */
public Object formatAsConversionType(String value) {
	if (value == null || value.trim().length() == 0)
		return null;
	try {
		Object dataObject = getFormat().unformatField(value.trim(), new DataField()).getValue();
		return new Float(((Number) dataObject).floatValue());
	} catch (Exception e) {
		return null;
	}
}

/**
  Returns the given number as a String with the separators and decimals of this converter.

  @return            the formatted value, or "" for null.
 */
public String formatFromConversionType(Object value) {
	if (value == null) return "";
	DataField dataField = new DataField();
	dataField.setValue(value);
	return getFormat().formatField(dataField);
}

/**
  Returns the decimal separator defined in this converter.
 */
public char getDecimalSeparator() {
	return fieldDecimalSeparator;
}

/**
  Returns the NumericStringFormat defined in this converter.
 */
public NumericStringFormat getFormat() {
	if (format == null) {
		format = new NumericStringFormat();
		initializeFormat();
	}
	return format;
}

/**
  Returns the number of decimals defined in this converter.
 */
public int getMaxNumberOfDecimals() {
	return fieldMaxNumberOfDecimals;
}

/**
  Returns the thousands separator defined in this converter.
 */
public String getSeparator() {
	return fieldSeparator;
}

/**
  Sets the NumericStringFormat to the separators and decimals of this converter.
 */
private void initializeFormat() {
	NumericStringFormat format = getFormat();
	if (fieldSeparator.length() != 0) {
		format.setThousandsSeparator(fieldSeparator.charAt(0));
		format.setUseThousandsSeparator(true);
	} else
		format.setUseThousandsSeparator(false);
	format.setDecimalPlaces(fieldMaxNumberOfDecimals);
	format.setDecimalSeparator(fieldDecimalSeparator);
}

/**
  Sets the decimal separator defined in this converter.
 */
public void setDecimalSeparator(char decimalSeparator) {
	char oldValue = fieldDecimalSeparator;
	fieldDecimalSeparator = decimalSeparator;
	initializeFormat();
	firePropertyChange("decimalSeparator", new Character(oldValue), new Character(decimalSeparator));
}

/**
  Sets the NumericStringFormat contained in this converter.
 */
public void setFormat(NumericStringFormat format) {
	this.format = format;
}

/**
  Sets the number of decimals defined in this converter.
 */
public void setMaxNumberOfDecimals(int maxDecimals) {
	int oldValue = fieldMaxNumberOfDecimals;
	fieldMaxNumberOfDecimals = maxDecimals;
	initializeFormat();
	firePropertyChange("maxNumberOfDecimals", new Integer(oldValue), new Integer(maxDecimals));
}

/**
  Sets the thousands separator defined in this converter.
 */
public void setSeparator(String fieldSeparator) {
	String oldFieldSeparator = this.fieldSeparator;
	this.fieldSeparator = fieldSeparator;
	initializeFormat();
	firePropertyChange("separator", oldFieldSeparator, fieldSeparator);
}

/**
  Returns true if the specified string is a valid value for this converter.

  The string may hold a leading minus, digits, the thousands separator and
  one decimal separator followed by no more than the maximum number of decimals.

  @param value           the string value to test.
  @return                true if the specified string is a valid value for this converter.
 */
public boolean validate(String value) {
	if (value == null)
		return true;
	value = value.trim();
	if (value.equals(""))
		return true;
	String newValue = "";
	int decimals = -1;
	char[] chars = value.toCharArray();
	for (int i = 0; i < chars.length; i++) {
		if (Character.isDigit(chars[i])) {
			newValue += chars[i];
			if (decimals >= 0)
				decimals++;
		} else if (chars[i] == getDecimalSeparator() && decimals < 0) {
			newValue += '.';
			decimals = 0;
		} else if (chars[i] == '-' && i == 0) {
			newValue += '-';
		} else if (decimals >= 0 || !value.substring(i, i+1).equals(getSeparator()))
			return false;
	}
	if (decimals > getMaxNumberOfDecimals() || newValue.equals("") || newValue.equals("-") || newValue.equals(".") || newValue.equals("-."))
		return false;
	float val = (new Float(newValue)).floatValue();
	return !Float.isInfinite(val);
}

/**
  Returns true if the specified character is a valid key for the specified value.

  Digits, control characters, the minus sign and both separators are accepted;
  any other key beeps and is rejected.

  @param value           the string value to test.
  @param keyEvent        the character to test
  @return                true if the specified character is a valid key.
 */
public boolean validateKey(String value, KeyEvent keyEvent) {
	char separator = (getSeparator().length() > 0) ? getSeparator().charAt(0) : '\0';
	char keyChar = keyEvent.getKeyChar();
	if (!Character.isDigit(keyChar) && !Character.isISOControl(keyChar) && (keyChar != separator)
		&& (keyChar != getDecimalSeparator()) && (keyChar != '-')) {
		Toolkit.getDefaultToolkit().beep();
		return false;
	}
	return true;
}
}
