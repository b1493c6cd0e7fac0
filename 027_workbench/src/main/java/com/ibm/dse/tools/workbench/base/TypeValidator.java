/*
 * Converts values of a fixed set of Java types (text, numbers, dates, colors, fonts, rectangles,
 * URLs, files, key and mask codes) to and from the strings the workbench stores, and tests whether
 * a string can be read as a given type. format and parse dispatch on the object's class or on a
 * type name to the per-type formatX and parseToX methods, unless an external Types validator has
 * been installed with setValidator, which then takes over both entirely. The isX checks reuse the
 * parsing logic and turn any exception into false. Dates and numbers go through one static
 * SimpleDateFormat and one static NumberFormat, each built lazily on first use from the IDE
 * section of WorkbenchSettings and the current locale.
 */
package com.ibm.dse.tools.workbench.base;

import com.ibm.dse.tools.workbench.util.JavaInitializationString;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TypeValidator {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Northwind "
			+ "5648-D89 "
			+ "(C) Copyright Northwind Ltd. 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract with Northwind Ltd ";

	/**
	 * Each lazy build of dateFormat first overwrites this with the IDE datePattern setting, so it
	 * holds the pattern the cached format was made from.
	 */
	protected static String datePattern = "MM dd yyyy";

	/**
	 * Null until the first date format, parse or check builds it; after that it is reused as is.
	 */
	protected static SimpleDateFormat dateFormat = null;

	/**
	 * Replaced by the IDE numberPattern setting before numberFormat is built, in every method that
	 * builds it.
	 */
	protected static String numberPattern = "##0.###E0";
	protected static NumberFormat numberFormat = null;

	/**
	 * Returned by parseToInputEvent for the word NO_MASK.
	 */
	public final static int NOMASK = 0;

	/**
	 * Returned by parseToKey for the word NO_KEY.
	 */
	public final static int NOKEY = -1;

	/**
	 * Read only when dateFormat or numberFormat is built, to pick the date and number symbols.
	 */
	public static Locale locale = Locale.ENGLISH;

	/**
	 * Message keys in the Types section of WorkbenchLanguage: formatError1 is given the value
	 * only, formatError2 the value and its class name.
	 */
	private static String _FORMATERROR1 = "formatError1";

	/**
	 * Given the offending value and the name of the target type.
	 */
	private static String _PARSEERROR1 = "parseError1";

	/**
	 * Section and keys read from WorkbenchSettings when the cached date and number formats are
	 * built.
	 */
	private static String _IDESECTION = "IDE";

	private static String _DATEPATTERN = "datePattern";

	private static String _NUMBERPATTERN = "numberPattern";

	/**
	 * When set, format and parse hand every call to it, but the individual formatX, parseToX and
	 * isX methods do not consult it.
	 */
	protected static Types externalValidator = null;
	private static String _FORMATERROR2 = "formatError2";
	private static String _TYPE = "Types";
	private static String _JAVAINITTYPE = "JavaInitializationString";

	private static void noOp() {
	}

	/**
	 * Turns a value into its stored string, or returns null for null, throwing FormatException for
	 * an unsupported class.
	 */
	public static String format(Object obj) throws FormatException {

		// The external validator also receives nulls, so it decides how they are handled.
		if (externalValidator != null)
			return externalValidator.format(obj);
		if (obj == null)
			return null;
		else {
			// JavaInitializationString is tested first. File is not among the dispatched classes,
			// so format on a File throws FormatException and formatFile has to be called directly.
			if (obj instanceof JavaInitializationString)
				return formatJavaInitializationString((JavaInitializationString) obj);
			else if (obj instanceof String)
				return formatString((String) obj);
			else if (obj instanceof Boolean)
				return formatBoolean((Boolean) obj);
			else if (obj instanceof Character)
				return formatChar((Character) obj);
			else if (obj instanceof Date)
				return formatDate((Date) obj);
			else if (obj instanceof Double)
				return formatDouble((Double) obj);
			else if (obj instanceof Float)
				return formatFloat((Float) obj);
			else if (obj instanceof Integer)
				return formatInteger((Integer) obj);
			else if (obj instanceof Long)
				return formatLong((Long) obj);
			else if (obj instanceof Short)
				return formatShort((Short) obj);
			else if (obj instanceof URL)
				return formatURL((URL) obj);
			else if (obj instanceof java.awt.Color)
				return formatColor((Color) obj);
			else if (obj instanceof java.awt.Rectangle)
				return formatRectangle((Rectangle) obj);
			else if (obj instanceof java.awt.Font)
				return formatFont((Font) obj);
			else
				throw new FormatException(
					WorkbenchLanguage.getText(_TYPE, _FORMATERROR1, new String[] { obj.toString()}));

		}

	}

	/**
	 * Writes lowercase "true" or "false", the only spellings parseToBoolean and isBoolean accept.
	 */
	public static String formatBoolean(Boolean value) {

		if (value == null)
			return null;
		if (value.booleanValue())
			return "true";
		else
			return "false";

	}
	/**
	* To record the format of a character.
	*/
	public static String formatChar(char valueLit) throws FormatException {
		try {
			return "" + valueLit;
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(_TYPE, _FORMATERROR1, new String[] { "" + valueLit }));
		}
	}
	/**
	* To record the format of a character.
	*/
	public static String formatChar(Character value) throws FormatException {
		try {
			if (value == null)
				return null;
			return "" + value;
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}
	}

	public static String formatColor(Color value) throws FormatException {

		try {
			if (value == null)
				return null;
			// Alpha is not written, so parsing the result gives an opaque color: red 255, green
			// 128, blue 0 becomes "255,128,0".
			return "" + value.getRed() + "," + value.getGreen() + "," + value.getBlue();
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}
	}

	public static String formatDate(Date value) throws FormatException {

		try {
			if (value == null)
				return null;
			// The pattern is set before the SimpleDateFormat is constructed, so the cached format
			// always uses the IDE setting, not an earlier setDatePattern value.
			if (dateFormat == null) {
				setDatePattern(WorkbenchSettings.getProperty(_IDESECTION, _DATEPATTERN));
				dateFormat = new SimpleDateFormat(datePattern, locale);
			}
			return dateFormat.format(value);
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}
	}

	public static String formatDouble(Double value) throws FormatException {

		try {
			if (value == null)
				return null;

			// One cached format serves every number format, parse and check method, and is only
			// built while null, so later setLocale or setNumberPattern calls leave it unchanged.
			// It is built from the IDE numberPattern with the symbols of locale; the shipped
			// "#,##0.###" groups thousands and keeps at most three fraction digits:
			// 1234.56789 formats as "1,234.568".
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// The boxed Double is passed to Format.format, which accepts any Number. A
			// format-then-parse round trip keeps only the digits the pattern writes.
			return numberFormat.format(value);

		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}

	}

	public static String formatFile(File value) throws FormatException {

		try {
			if (value == null)
				return null;
			// The canonical path is absolute with "." and ".." resolved against the working
			// directory. Because it may touch the file system, an IOException here becomes a
			// FormatException.
			return value.getCanonicalPath();
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}
	}

	/**
	 * Shares the one numberFormat with every other number method, so floats and doubles are
	 * written with the same pattern.
	 */
	public static String formatFloat(Float value) throws FormatException {
		try {
			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			return numberFormat.format(value);
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}
	}

	public static String formatFont(Font value) throws FormatException {

		if (value == null)
			return null;
		try {
			// The style is written as Font's int constant, e.g. a bold 12 point Dialog font gives
			// "Dialog,1,12", which parseToFont reads back through its numeric branch.
			return (""
				+ value.getName()
				+ ","
				+ value.getStyle()
				+ ","
				+ value.getSize());

		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}

	}

	/**
	 * Integers go through the same decimal pattern as doubles, so grouping or exponent notation in
	 * the pattern applies to them too.
	 */
	public static String formatInteger(Integer value) throws FormatException {
		try {
			if (value == null)
				return null;

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			return numberFormat.format(value);

		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}
	}

	public static String formatJavaInitializationString(JavaInitializationString javaString) {
		// A null argument here throws NullPointerException rather than returning null.
		return javaString.getValue();
	}

	public static String formatLong(Long value) throws FormatException {

		try {
			if (value == null)
				return null;

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			return numberFormat.format(value);

		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}

	}

	public static String formatRectangle(Rectangle value) throws FormatException {

		try {
			if (value == null)
				return null;

			// Coordinates are truncated to int, e.g. x 10, y 20, width 300, height 40 gives
			// "10,20,300,40", the four-field form parseToRectangle expects.
			return ""
				+ (int) value.getX()
				+ ","
				+ (int) value.getY()
				+ ","
				+ (int) value.getWidth()
				+ ","
				+ (int) value.getHeight();
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}

	}

	public static String formatShort(Short value) throws FormatException {

		try {
			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			return numberFormat.format(value);

		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}

	}

	public static String formatString(java.lang.String value) {
		// Returns the same string, null included.
		return value;
	}

	public static String formatURL(URL value) throws FormatException {

		try {
			if (value == null)
				return null;
			// Written in the same form the URL constructor in parseToURL accepts.
			return value.toString();
		} catch (Exception exc) {
			throw new FormatException(
				WorkbenchLanguage.getText(
					_TYPE,
					_FORMATERROR2,
					new String[] { value.toString(), value.getClass().getName()}));
		}

	}

	/**
	* To determine if the value is a boolean value.
	*/
	public static boolean isBoolean(String value) {

		// Case-sensitive: "True" is rejected. A null value throws NullPointerException instead of
		// returning false.
		if (value.equals("true") || value.equals("false"))
			return true;
		else
			return false;

	}

	public static boolean isCharacter(String value) {
		// Exactly one char: the empty string and "ab" both fail. A null value throws
		// NullPointerException.
		if (value.length() == 1)
			return true;
		return false;
	}

	public static boolean isColor(String value) {

		try {
			// parseToColor returns null for null without throwing, so isColor(null) is true.
			parseToColor(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isDate(String value) {

		try {
			// Uses the same lazy build as formatDate. A null value makes parse throw, so it gives
			// false.
			if (dateFormat == null) {
				setDatePattern(WorkbenchSettings.getProperty(_IDESECTION, _DATEPATTERN));
				dateFormat = new SimpleDateFormat(datePattern, locale);
			}
			dateFormat.parse(value);
			return true;

		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isDouble(String value) {

		try {

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// NumberFormat.parse reads a leading number and ignores the rest, so "12abc" is
			// accepted. The empty string or null throws and gives false.
			numberFormat.parse(value);
			return true;

		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isFile(String value) {

		try {
			File tempFile = new File(value);
			// The path must name an existing regular file: a directory or a missing path gives
			// false.
			if (tempFile.exists() && tempFile.isFile())
				return true;
			else
				return false;
		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isFloat(String value) {

		try {

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// The same check as isDouble: range and fraction are not tested, so a string this
			// accepts can still fail parseToFloat.
			numberFormat.parse(value);
			return true;

		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isFont(String value) {

		try {
			// parseToFont returns null for null or the empty string, so both count as valid here.
			TypeValidator.parseToFont(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isInputEvent(String value) {

		try {
			// A null value returns null from parseToInputEvent and so counts as valid.
			parseToInputEvent(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isInteger(String value) {

		try {

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// Only checks that a number can be read: "1.5" or "3000000000" pass here yet
			// parseToInteger rejects them.
			numberFormat.parse(value);
			return true;

		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isJavaInitializationString(String value) {

		try {
			// True unless the JavaInitializationString constructor throws.
			parseToJavaInitializationString(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	/**
	* To determine if the value is a valid key.
	*/
	public static boolean isKey(String value) {

		try {
			// As with isInputEvent, a null value counts as valid.
			parseToKey(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isLong(String value) {

		try {

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// Fractions pass here even though parseToLong rejects them.
			numberFormat.parse(value);
			return true;

		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isRectangle(String value) {

		try {
			// Valid only when the text has four comma-separated integers; null counts as valid.
			parseToRectangle(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isShort(String value) {

		try {

			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// "40000" passes here but parseToShort rejects it, since it does not fit a Short.
			numberFormat.parse(value);
			return true;

		} catch (Exception exc) {
			return false;
		}

	}

	public static boolean isString(String value) {
		// Any string, null included, is accepted as a String.
		return true;
	}

	public static boolean isURL(String value) {

		try {
			URL url = new URL(value);
			return true;
		} catch (Exception exc) {
			return false;
		}

	}

	/**
	 * Reads a string as the named type, where javaType is a fully qualified class name. A null
	 * javaType with a non-null value throws NullPointerException.
	 */
	public static Object parse(String value, String javaType) throws ParseException {

		// The external validator is consulted before the null check, so it also receives nulls.
		if (externalValidator != null)
			return externalValidator.parse(value, javaType);
		if (value == null)
			return null;
		else {
			// This type may be named either by its simple name or by its fully qualified name;
			// every other type needs the full name, and any unlisted name, such as java.io.File,
			// throws ParseException.
			if ((javaType.equals(_JAVAINITTYPE))
				|| (javaType.equals("com.ibm.dse.tools.workbench.util.JavaInitializationString")))
				return parseToJavaInitializationString(value);
			else if (javaType.equals("java.lang.String"))
				return value;
			else if (javaType.equals("java.awt.event.KeyEvent"))
				return parseToKey(value);
			else if (javaType.equals("java.awt.event.InputEvent"))
				return parseToInputEvent(value);
			else if (javaType.equals("java.awt.Color"))
				return parseToColor(value);
			else if (javaType.equals("java.lang.Boolean"))
				return new java.lang.Boolean(parseToBoolean(value));
			else if (javaType.equals("java.lang.Character"))
				return parseToCharacter(value);
			else if (javaType.equals("java.util.Date"))
				return parseToDate(value);
			else if (javaType.equals("java.lang.Double"))
				return parseToDouble(value);
			else if (javaType.equals("java.lang.Float"))
				return parseToFloat(value);
			else if (javaType.equals("java.awt.Font"))
				return parseToFont(value);
			else if (javaType.equals("java.lang.Integer"))
				return parseToInteger(value);
			else if (javaType.equals("java.lang.Long"))
				return parseToLong(value);
			else if (javaType.equals("java.awt.Rectangle"))
				return parseToRectangle(value);
			else if (javaType.equals("java.lang.Short"))
				return parseToShort(value);
			else if (javaType.equals("java.net.URL"))
				return parseToURL(value);
			else
				throw new ParseException(WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, javaType }));
		}

	}

	/**
	* To validate the boolean value.
	*/
	public static boolean parseToBoolean(String value) throws ParseException {

		// Only the exact lowercase words are accepted. A null value throws inside the try, so it
		// is reported as ParseException rather than returned as null.
		try {
			if (value.equals("true"))
				return true;
			else if (value.equals("false"))
				return false;
		} catch (Exception exc) {
		}
		throw new ParseException(WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "boolean" }));
	}

	/**
	 * Returns null for null. Any string that is not exactly one char long, the empty string
	 * included, throws.
	 */
	public static Character parseToCharacter(String value) throws ParseException {
		if (value == null)
			return null;
		if (value.length() == 1)
			return new java.lang.Character(value.charAt(0));
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.lang.Character" }));
	}

	public static Color parseToColor(String value) throws ParseException {

		try {

			if (value == null)
				return null;
			// For "255,128,0", locate1 is 3 and locate2 is 7, giving the parts "255", "128" and
			// "0". With one comma the two indexes match and the middle substring throws; with four
			// parts the middle is "2,3" and fails to parse. Spaces are not trimmed, and values
			// outside 0 to 255 make the Color constructor throw. Each of these failures ends in
			// ParseException.
			int locate1 = value.indexOf(",", 0);
			int locate2 = value.lastIndexOf(",");

			int red = new Integer(value.substring(0, locate1)).intValue();
			int green = new Integer(value.substring(locate1 + 1, locate2)).intValue();
			int blue = new Integer(value.substring(locate2 + 1)).intValue();

			return new Color(red, green, blue);
		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.awt.Color" }));
	}

	public static Date parseToDate(String value) throws ParseException {

		try {
			if (value == null)
				return null;
			if (dateFormat == null) {
				setDatePattern(WorkbenchSettings.getProperty(_IDESECTION, _DATEPATTERN));
				dateFormat = new SimpleDateFormat(datePattern, locale);
			}
			// DateFormat.parse reads from the start of the text and may ignore trailing
			// characters.
			return dateFormat.parse(value);
		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.util.Date" }));
	}

	public static Double parseToDouble(String value) throws ParseException {
		try {

			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// parse returns a Long for whole numbers and a Double otherwise; going through
			// toString lets either become a Double, e.g. "12" becomes Long 12, then "12", then
			// 12.0.
			return new java.lang.Double(numberFormat.parse(value).toString());

		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.lang.Double" }));
	}

	/**
	* To create a java.io.File object from the given file.
	*/
	public static File parseToFile(String value) throws ParseException {

		try {
			if (value == null)
				return null;
			File tempFile = new File(value);
			// The ParseException thrown here is caught below and replaced by one with the same
			// message, so missing files, directories and errors all report alike.
			if (tempFile.exists() && tempFile.isFile()) {
				return tempFile;
			} else {
				throw new ParseException(
					WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.io.File" }));
			}
		} catch (Exception exc) {
			throw new ParseException(
				WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.io.File" }));
		}
	}

	public static Float parseToFloat(String value) throws ParseException {

		try {

			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// As in parseToDouble, the parsed Long or Double is converted through its string form.
			return new java.lang.Float(numberFormat.parse(value).toString());

		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.lang.Float" }));
	}

	public static Font parseToFont(String value) throws ParseException {

		try {
			if (value == null || value.length() == 0)
				return null;

			// The name runs up to the first comma and the size follows the last, so a font name
			// cannot contain a comma. "Dialog,bold,12" gives Dialog, BOLD, 12; a missing or
			// non-numeric size throws and becomes ParseException.
			int locate1 = value.indexOf(",", 0);
			int locate2 = value.lastIndexOf(",");
			String name = value.substring(0, locate1);
			String style = value.substring(locate1 + 1, locate2);
			int size = new Integer(value.substring(locate2 + 1)).intValue();

			int styleValue = Font.PLAIN;
			// The words "plain", "bold" and "italic" and the int values formatFont writes are
			// recognized; any other style text leaves the style PLAIN.
			if (style.equals("plain"))
				styleValue = Font.PLAIN;
			else if (style.equals("bold"))
				styleValue = Font.BOLD;
			else if (style.equals("italic"))
				styleValue = Font.ITALIC;
			else {
				try {
					styleValue = Integer.parseInt(style);
				} catch (NumberFormatException nfe) {
				}
			}

			return new Font(name, styleValue, size);
		} catch (Exception exc) {
		}

		throw new ParseException(WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.awt.Font" }));
	}

	public static Integer parseToInputEvent(String value) throws ParseException {

		if (value == null)
			return null;

		Integer inputEvent = null;
		try {
			// Tried first, so a trimmed number such as " 16 " is returned as 16 directly.
			inputEvent = new Integer(value.trim());
			return inputEvent;
		} catch (Exception exc) {
		}

		// Not a number: look the mask up as a constant of InputEvent
		try {

			// NO_MASK is matched after trimming, but the reflective lookup below uses the
			// untrimmed text, so " SHIFT_MASK" fails while "SHIFT_MASK" returns the value of
			// InputEvent.SHIFT_MASK.
			if (value.trim().equals("NO_MASK")) {
				inputEvent = new Integer(NOMASK);
				return inputEvent;
			}

			Class genericClass = Class.forName("java.awt.event.InputEvent");
			Field field = genericClass.getField(value);
			// The static field is read with a null instance. A name that is not a public field, or
			// a field that is not an int, ends in ParseException.
			inputEvent = (Integer) field.get(null);

		} catch (Exception exc) {
			throw new ParseException(
				WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.awt.event.InputEvent" }));
		}
		return inputEvent;

	}

	public static Integer parseToInteger(String value) throws ParseException {

		try {

			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// Only whole numbers that fit an int succeed: "1.5" parses to Double 1.5, and new
			// Integer("1.5") then throws, ending in ParseException.
			return new java.lang.Integer(numberFormat.parse(value).toString());

		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.lang.Integer" }));
	}

	public static JavaInitializationString parseToJavaInitializationString(String value) throws ParseException {

		// Wraps the text without checking it; null is passed through to the constructor.
		return new JavaInitializationString(value);

	}

	public static Integer parseToKey(String value) throws ParseException {

		if (value == null)
			return null;

		Integer key = null;
		try {
			// As with input events, a plain number is returned as the key code without any lookup.
			key = new Integer(value.trim());
			return key;
		} catch (Exception exc) {
		}

		// Not a number: look the key up as a constant of KeyEvent
		try {

			if (value.trim().equals("NO_KEY")) {
				key = new Integer(NOKEY);
				return key;
			}
			Class genericClass = Class.forName("java.awt.event.KeyEvent");
			// The lookup uses the untrimmed text, so "VK_ENTER" returns KeyEvent.VK_ENTER, while a
			// name with surrounding spaces fails. NO_KEY above is matched after trimming and gives
			// -1.
			Field field = genericClass.getField(value);
			int newKey = field.getInt(value);
			key = new Integer(newKey);
			return key;
		} catch (Exception exc) {
			throw new ParseException(
				WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.awt.event.KeyEvent" }));
		}

	}

	public static Long parseToLong(String value) throws ParseException {

		if (value == null)
			return null;
		try {

			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// A fractional value, or one large enough that NumberFormat returns a Double, gives a
			// string such as "1.5" that Long rejects.
			return new java.lang.Long(numberFormat.parse(value).toString());

		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.lang.Long" }));
	}
	
	public static Rectangle parseToRectangle(String value) throws ParseException {

		if (value == null)
			return null;
		try {

			// Needs exactly three commas: for "10,20,300,40" they sit at 2, 5 and 9. With only two
			// commas the second and third indexes match, the width substring throws, and a
			// ParseException follows.
			int locate1 = value.indexOf(",", 0);
			int locate2 = value.indexOf(",", locate1 + 1);
			int locate3 = value.lastIndexOf(",");

			int x = new Integer(value.substring(0, locate1)).intValue();
			int y = new Integer(value.substring(locate1 + 1, locate2)).intValue();
			int width = new Integer(value.substring(locate2 + 1, locate3)).intValue();
			int height = new Integer(value.substring(locate3 + 1)).intValue();

			return new Rectangle(x, y, width, height);

		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.awt.Rectangle" }));
	}

	public static Short parseToShort(String value) throws ParseException {

		if (value == null)
			return null;
		try {

			if (value == null)
				return null;
			if (numberFormat == null) {
				setNumberPattern(WorkbenchSettings.getProperty(_IDESECTION, _NUMBERPATTERN));
				DecimalFormat dformat = new DecimalFormat(numberPattern, new DecimalFormatSymbols(locale));
				numberFormat = dformat;
			}
			// Range is checked by the Short constructor: "40000" parses to Long 40000, new
			// Short("40000") throws, and the result is a ParseException.
			return new java.lang.Short(numberFormat.parse(value).toString());

		} catch (Exception exc) {
		}
		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.lang.Short" }));
	}

	public static URL parseToURL(String value) throws ParseException {

		if (value == null)
			return null;
		try {
			// Any MalformedURLException, such as one for a missing or unknown protocol, becomes a
			// ParseException.
			return new URL(value);
		} catch (Exception exc) {
		}

		throw new ParseException(
			WorkbenchLanguage.getText(_TYPE, _PARSEERROR1, new String[] { value, "java.net.URL" }));
	}

	public static void setDatePattern(String pattern) {
		// Each lazy build of dateFormat calls this with the IDE setting before constructing the
		// format.
		datePattern = pattern;
	}

	public static void setLocale(Locale loc) {
		// Affects only a date or number format built after this call.
		locale = loc;
	}

	public static void setNumberPattern(String pattern) {
		// Each lazy build of numberFormat calls this with the IDE setting just before building it.
		numberPattern = pattern;
	}

	public static void setValidator(Types validator) {
		// Passing null returns format and parse to the built-in handling.
		externalValidator = validator;
	}

}
