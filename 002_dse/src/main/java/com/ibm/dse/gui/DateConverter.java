package com.ibm.dse.gui;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.DateFormat;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * DateConverter converts objects and allows the String entered
 * in an Entryfield to be validated, verified and formatted.
 * DateConverter uses DateFormat to format Date output.
 * <p>
*/
public class DateConverter extends Converter
{
	/**
	 * Month lengths for January to December, indexed by month number minus one; February's entry
	 * is used only when the month field is not "02".
	 */
	static private final String[] DAYS_IN_MONTH = {"31","28","31","30","31","30","31","31","30","31","30","31"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$


	private char fieldSeparator = '/';
	String fieldPattern = new String("dd/MM/yyyy"); //$NON-NLS-1$
	private Date fieldTheDate = new Date();


	private static final long serialVersionUID = 123456781L;

	/**
	 * DateConverter default constructor.
	 */
	public DateConverter()
	{
		super ();
	}

	/**
	 * DateConverter constructor.
	 *
	 * @param msg Error message text.
	 * @param pattern Pattern.
	 * @param useSeparator Use separator.
	 * @param separator Separator String.
	 * @param fourDigitYear Four digit format of year.
	 * @param order Order of format.
	 */
	public DateConverter(String msg, String pattern,  boolean useSeparator, String separator, boolean fourDigitYear, int order)
	{
		// The full separator string goes to the DateFormat, but only its first character is used
		// to split and check entered text. An empty separator throws at charAt(0).
		setPattern(pattern);
		setErrorMessage(msg);
		// Fires a "separator" property change while the converter is still being built.
		setSeparator(separator.charAt(0));
		initializeFormat(useSeparator, separator, fourDigitYear, order);
	}


	// our format helpers
	/**
	 * @return DateFormat
	 */
	private DateFormat createFormatWithoutSeparatorAndFourDigits()
	{
		DateFormat f = new DateFormat();
		f.setUseSeparator(false);
		f.setFourDigitYear(true);
		// Copies the ordering from the main format so the fallback reads day, month and year in
		// the same order.
		f.setOrdering(format.getOrdering());

		return f;
	}

	/**
	 * @return DateFormat
	 */
	private DateFormat createFormatWithoutSeparatorAndTwoDigits()
	{
		DateFormat f = new DateFormat();
		f.setUseSeparator(false);
		f.setFourDigitYear(false);
		f.setOrdering(format.getOrdering());
		return f;
	}

	/**
	 *  <br>
	 *  @param monthNumber Month number.
	 *  @param year Year.
	 *  <p>
	 *  @return int Number of days in month.
	*/
	private int daysInMonth(String monthNumber, String year)
	{
		if(month.equals("02")) //$NON-NLS-1$
			return (this.isLeapYear(year) ? 29 : 28);
		else
			return (new Integer(DAYS_IN_MONTH[new Integer(monthNumber).intValue() - 1])).intValue();
	}

	/**
	 * Returns field number index (0 to 2) of numToUse. A field ends at a separator or when it
	 * reaches the width the pattern allows, so "15032007" splits like "15/03/2007".
	 */
	private String extractField(int index, String numToUse)
	{
		// Extract the field we want
		String theReturnString = ""; //$NON-NLS-1$

		// The fields hold the actual field values extracted from the numToUse
		String field = ""; //$NON-NLS-1$
		int numFields = 0;
		boolean separatorFound = false;

		for (int i = 0; i < numToUse.length(); i++)
		{
			char theValue = numToUse.charAt(i);
			if (theValue == this.getSeparator())
			{
				if (!separatorFound)
				{
					numFields++;
					field = ""; //$NON-NLS-1$
				}
			}
			else
			{
				// get the value in the correct field
				separatorFound = false;
				field = field.concat(Character.toString(theValue));

				if (numFields == index)
					theReturnString = field;

				// check to see if we need to move to the next field			
				int maxFieldLength;
				// In a year-first pattern, the year is whatever is left after two digits each for
				// month and day, plus two separators if present. For example, "2007/03/15" (10)
				// gives 4, and "070315" (6) gives 2.
				if ((getPattern().indexOf('y') < getPattern().indexOf('M')) && (numFields==0))
				{
					// it's the year field in the format yyMMdd
					if (numToUse.indexOf(this.getSeparator()) >= 0)
						// it's using a separator in the format yy/MM/dd
						maxFieldLength = numToUse.length() - 6;
					else
						// it's yy, MM, dd format
						maxFieldLength = numToUse.length() - 4;
				}
				else
				{
					maxFieldLength =  getFieldLength(numFields);
				}

				if (field.length() == maxFieldLength)
				{
					numFields++;
					field = ""; //$NON-NLS-1$
					// A separator that comes right after a field ended by width must not start yet
					// another field.
					separatorFound = true; // prevents 2 sepatators getting added
				}
			}
		}
		return theReturnString;
	}

	/**
	 * Check the format of a string and creates a String of
	 * the formatted equivalent.
	 *
	* @param numToFormat The String to format.
	 * @return String The formatted equivalent.
	 */
	public String format(String numToFormat)
	{
		// Blank input clears theDate before the superclass formats.
		if (numToFormat==null || numToFormat.length()==0)
			setTheDate(null);

		return super.format(numToFormat);
	}

	/**
	 * Check the format of a String and creates this as an
	 * Object of the the Date class.
	 *
	 * @param numToFormat Object to format.
	 * @return The formatted equivalent.
	 */
	public Object formatAsConversionType(String numToFormat)
	{
		if (numToFormat==null || numToFormat.length()==0)
		{
			setTheDate(null);
			return null;
		}
		// create a copy of the field - because we may change it
		String toFormat = numToFormat;

		// need to put the year into the correct format
		if (year.length()== 2)
		{
			// Year-first input gets the century in front, e.g. "070315" becomes "20070315".
			// Otherwise it goes before the last two digits, e.g. "150307" becomes "15032007".
			if (getPattern().indexOf('y') < getPattern().indexOf('M'))
				toFormat = getDateText(numToFormat, 0, 2, numToFormat.length(), 0);
			else
				toFormat = getDateText(numToFormat, 0, numToFormat.length()-2, numToFormat.length(), 1);
		}
		Object theNumber = null;
		DataField fromField = new DataField();
		DataField dataField = new DataField();
		try
		{
			dataField = getFormat().unformatField(toFormat, fromField);
			theNumber = dataField.getValue();
		}
		catch (Exception exc)
		{
			// maybe its a pattern with no separator
			try
			{
				dataField = createFormatWithoutSeparatorAndFourDigits().unformatField(toFormat, fromField);
				theNumber = dataField.getValue();
			}
			catch (Exception exc2)
			{
				return null;
			}
		}
		return (Date) theNumber;

	}

	/**
	 * Takes a Date object and returns it as a String
	 * 
	 * @param dateToUse Date to turn into a String.
	 * @return String of the Date object.
	 */
	public String formatFromConversionType(Object dateToUse)
	{
		String returnString = null;
		DataField dateField = new DataField();
		dateField.setValue(dateToUse);
		try
		{
			returnString = getFormat().formatField(dateField);
		} catch (Exception exc)
		{
			return null;
		}
		return returnString;
	}

	/**
	 * Inserts the century digits into a date text with a two digit year.
	 *
	 * @param field String
	 * @param startPoint int
	 * @param midPoint int
	 * @param endPoint int
	 * @param selector int 0 to put the century first, otherwise between the two parts
	 * @return String
	 */
	String getDateText(String field, int startPoint, int midPoint, int endPoint, int selector)
	{
		// Two-digit years below LIMIT_FOR_ASSUMING_2000YEAR go to the 2000s and the rest to the
		// 1900s: "07" becomes 2007 and "85" becomes 1985. this.year must hold a number, or this
		// throws.
		String startCentury = "19"; //$NON-NLS-1$

		if ( (new Integer(this.year)).intValue() < LIMIT_FOR_ASSUMING_2000YEAR)
		{
			startCentury = "20"; //$NON-NLS-1$
		}

		String toCheck1 = field.substring(startPoint, midPoint);
		String toCheck2 = field.substring(midPoint, endPoint);

		if (selector == 0)
		{
			return startCentury + toCheck1 + toCheck2;
		}
		else
		{
			return toCheck1 + startCentury + toCheck2;
		}
	}

	/**
	 * @return the length of the particular field following the pattern
	 */
	private int getFieldLength(int index)
	{
		// Widths come from separator positions in the pattern. For "dd/MM/yyyy", field 0 is 2,
		// field 1 is 5-2-1 = 2, and field 2 is 10-5-1 = 4.
		try
		{
			if (index==0)
			{
				return getPattern().indexOf(getSeparator());
			}
			else if (index == 1)
			{
				return getPattern().lastIndexOf(getSeparator()) - getPattern().indexOf(getSeparator()) - 1;
			}
			else if (index == 2)
			{
				return getPattern().length() - getPattern().lastIndexOf(getSeparator()) - 1;
			}
			else
			{
				return 0;
			}
		}
		catch (Exception exc)
		{
			int total = 0;
			for (int i=0; i < index; i++)
			{
				total = total + getFieldLength(i);
			}

			char toCompare = getPattern().charAt(total);
			int toCheck = total;
			// find the length of the next field
			while ((getPattern().charAt(toCheck)==toCompare)  && (toCheck < getPattern().length()))
			{
				toCheck++;
			}
			return toCheck;
		}

	}

	/**
	 * Retrieves the DateFormat the DateConverter will use.
	 *
	 * @return The DateFormat the DateConverter will use to format.
	 */
	public DateFormat getFormat()
	{
		return format;
	}

	/**
	 * Retrieves the pattern of this date as a String.
	 * 
	 * @return The pattern.
	 */
	public String getPattern()
	{
		return fieldPattern;
	}

	/**
	 * Retrieves the separator as a char used to format the Date.
	 *
	 * @return java.lang.char The separator.
	 */
	public char getSeparator()
	{
		return fieldSeparator;
	}

	/**
	 * Retrieves the date as a java.lang.Date.
	 * 
	 * @return The date.
	 */
	public Date getTheDate()
	{
		return fieldTheDate;
	}

	/**
	 * @param useSeparator boolean
	 * @param separator String
	 * @param fourDigitYear boolean
	 * @param order int
	 */
	private void initializeFormat(boolean useSeparator, String separator, boolean fourDigitYear, int order)
	{
		format.setUseSeparator(useSeparator);
		format.setSeparator(separator);
		format.setFourDigitYear(fourDigitYear);
		format.setOrdering(order);
	}

	/**
	 *  <br>
	 *  @param index int.
	 *  <p>
	 *  @return boolean.
	*/
	private boolean isFieldDay(int index)
	{
		// Reads the field letter from the pattern itself, e.g. field 1 of "dd/MM/yyyy" is "MM". An
		// empty field or other failure counts as not a day field.
		try
		{
			if   (extractField(index, getPattern()).charAt(0) == 'd') return true;
			else return false;
		} catch (Exception exc)
		{
			return false;
		}
	}

	/**
	 *  <br>
	 *  @param index int.
	 *  <p>
	 *  @return boolean.
	*/
	private boolean isFieldMonth(int index)
	{
		try
		{
			if (extractField(index, getPattern()).charAt(0) == 'M') return true;
			else return false;
		} catch (Exception exc)
		{
			return false;
		}
	}

	/**
	 *  <br>
	 *  @param index int.
	 *  <p>
	 *  @return boolean.
	*/
	private boolean isFieldYear(int index)
	{
		try
		{
			if (extractField(index, getPattern()).charAt(0) == 'y') return true;
			else return false;
		} catch (Exception exc)
		{
			return false;
		}
	}

	/**
	 * 1900 is not a leap year, 2000 and 2024 are. Non-numeric text throws NumberFormatException.
	 */
	private boolean isLeapYear(String year) {
		int intYear = (Integer.valueOf(year)).intValue();
		boolean leap = false;

        ///////////////////////////////////////////////////////
        //if not divisible by 4, then not leap year (false)
        //if not divisible by 100, then leap year (true)
        //if not divisible by 400, then not leap year (false)
        ///////////////////////////////////////////////////////
        if (intYear % 100 == 0) { //if the year is divisible by 100
            if (intYear % 400 == 0) { //if the year is divisible by 400
                leap = true;
            } else { //if the year is not divisible by 400
                leap = false;
            }
        } else { //if the year is not divisible by 100
            if (intYear % 4 == 0) {//if the year is divisible by 4
                leap = true;
            } else { //if the year is not divisible by 4
                leap = false;
            }
        }

        return leap;
    }

	/**
	 * Sets the DateFormat the DateConverter will use.
	 *
	 * @param newValue The DateFormat the DateConverter will use to format.
	 */
	public void setFormat(DateFormat newValue)
	{
		format = newValue;
	}

	/**
	 * Sets the pattern for this date using a String.
	 * 
	 * @param aPattern Pattern to use.
	 */
	public void setPattern(String aPattern)
	{
		fieldPattern = aPattern;
	}

	/**
	 * Sets the separator for use when formatting the date.
	 *
	 * @param newValue The separator as a char used to format the date.
	 */
	public void setSeparator(char newValue)
	{
		char oldValue = fieldSeparator;
		fieldSeparator = newValue;
		firePropertyChange("separator", new Character(oldValue), new Character(newValue));
	}

	/**
	 * Sets the date using the Date class.
	 * 
	 * @param aDate Date to set.
	 */
	public void setTheDate(Date aDate)
	{
		// Notifies listeners of "theDate" with old and new values; null is a valid new value.
		Date oldDate = fieldTheDate;
		fieldTheDate = aDate;
		firePropertyChange("theDate", oldDate, aDate);
	}

	/**
	* Checks the format of a String.
	 * 
	 * @param text String to be checked
	 * @return true or false depending on whether the String format is correct.
	*/
	public boolean validate(String text)
	{
		// check the date called.
		String dateToValidate = text.trim();

		// Blank or all-space text is accepted as an empty date.
		if (dateToValidate.equals(""))
		{

		return true;
		}
		else
		{
			if (!validatePattern(dateToValidate))
			{
				return false;
			}
			else
			{
				// is the month after the day
				if (getPattern().indexOf('M') > getPattern().indexOf('d'))
				{
					// it's a format dd/MM/yy, we need to "back track" in order
					if ( !validateField(2, this.extractField(2, dateToValidate)) ) return false;
					if ( !validateField(1, this.extractField(1, dateToValidate)) ) return false;
					if ( !validateField(0, this.extractField(0, dateToValidate)) ) return false;
					return true;
				}
				else
				{
					if (getPattern().indexOf('M') > getPattern().indexOf('y'))
					{
						// it's a format yy/MM/dd
						if ( !validateField(0, this.extractField(0, dateToValidate)) ) return false;
						if ( !validateField(1, this.extractField(1, dateToValidate)) ) return false;
						if ( !validateField(2, this.extractField(2, dateToValidate)) ) return false;
						return true;
					}
					else
					{
						// It's a format MM/dd/yy
						if ( !validateField(2, this.extractField(2, dateToValidate)) ) return false;
						if ( !validateField(0, this.extractField(0, dateToValidate)) ) return false;
						if ( !validateField(1, this.extractField(1, dateToValidate)) ) return false;
						return true;
					}
				}
			}
		}
	}



	/**
	 *  <br>
	 *  @param dayToUpdate String.<br>
	 *  <p>
	 *  @return boolean
	*/
	private boolean validateDay(String dayToUpdate)
	{
		int day = 0;

		if (dayToUpdate == null || dayToUpdate.equals(""))
		{
			return false;
		}
		try
		{
			day = (new Integer(dayToUpdate)).intValue();
		} catch (Exception exc)
		{
			return false;
		}
		// For example, "29" passes only when month is "02" and the year is a leap year.
		if ( (day <= 0) || (day > daysInMonth(month, year)))
		{
			return false;
		}
		return true;
	}

	/**
	 *  private method
	 *  
	 * @param index int.
	 * @param theField String.
	 * <p>
	 * @return boolean
	*/
	private boolean validateField(int index, String theField)
	{
		if (isFieldYear(index))
			return validateYear(theField);
		else if (isFieldMonth(index))
			return validateMonth(theField);
		else if (isFieldDay(index))
			return validateDay(theField);
		else
			return false;
	}

	/**
	* Checks to determine if the keystroke is a valid
	* character to the String.
	*
	* @param text String to which keystroke is being added.
	* @param e KeyEvent that has just occured.
	* @return boolean true or false true if the keystroke is valid within
	* the bounds of the Date String.
	*/
	public boolean validateKey(String text, KeyEvent e)
	{
		boolean goodKey = false;
		// get the appropriate separator to the format (i.e. "/" or ":")
		char separator = this.getSeparator();

		char keyChar = e.getKeyChar();

		// Digits, control characters such as backspace, and the separator are accepted; anything
		// else beeps and is rejected.
		if (Character.isDigit(keyChar) || Character.isISOControl(keyChar) || keyChar == separator)
			goodKey = true;
		else
			Toolkit.getDefaultToolkit().beep();

		return goodKey;
	}

	/**
	 *  <br>
	 *  @param dateToUpdate String.
	 *  <p>
	 *  @return boolean
	*/
	private boolean validateMonth(String dateToUpdate)
	{
		int newMonth = 0;

		if (dateToUpdate == null || dateToUpdate.equals("")){ //$NON-NLS-1$
			return false;
		}
		try
		{
			newMonth = (new Integer(dateToUpdate)).intValue();
		} catch (Exception exc)
		{
			return false;
		}
		// Stored before the range check, so an out-of-range number is still kept for the day check
		// that follows.
		this.month = dateToUpdate;
		if ((newMonth <= 0) || ( newMonth > 12))
		{
			return false;
		}
		return true;
	}

	/*
	  * This private method does the basic work in determining
	  * if a date string is added in the a valid format
	  */
	/**
	 *  <br>
	 *  @param dateToUpdate String.
	 *  <p>
	 *  @return boolean.
	*/
	private boolean validatePattern(String dateToUpdate)
	{
		// With separators, only lengths 8 or 10 with separators at 2 and 5 (dd/MM/yy, dd/MM/yyyy)
		// or at 4 and 7 (yyyy/MM/dd) pass. Without separators, only lengths 6 or 8 pass.
		boolean separator = dateToUpdate.indexOf(getSeparator()) > 0;

		if (separator)
		{
			if ( (dateToUpdate.length() == 8) || (dateToUpdate.length() == 10))
			{
				int firstSlash = dateToUpdate.indexOf(getSeparator());
				int secondSlash = dateToUpdate.lastIndexOf(getSeparator());
	
				if ((firstSlash == 2) && (secondSlash == 5))
				{
					return true;
				}
				else if  ((firstSlash == 4) && (secondSlash == 7))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else
		{
			if ( (dateToUpdate.length() == 6) || (dateToUpdate.length() == 8))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 *  Validates that the year entered is numeric and not blank.
	 *  @param theYear String.
	 *  <p>
	 *  @return boolean
	 *  <p>
	*/
	private boolean validateYear(String theYear)
	{
		int numericYear = 0;

		if (theYear == null || theYear.equals(""))
		{
			return false;
		}
		try
		{
			numericYear = (new Integer(theYear)).intValue();
		} catch (Exception exc)
		{
			return false;
		}
		// Any integer is accepted; it is kept for the leap-year and century decisions.
		this.year = theYear;
		return true;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		format = new DateFormat();
		// The format is not stored; its settings follow from the pattern, e.g. "yyyy-MM-dd".
		String p = getPattern();
		initializeFormat(p.indexOf(getSeparator()) >= 0, String.valueOf(getSeparator()), p.indexOf("yyyy") >= 0,
			p.startsWith("y") ? 2 : (p.startsWith("M") ? 1 : 0));
	}

	// class constants
	private static final int LIMIT_FOR_ASSUMING_2000YEAR = 50;

	
	// class variables
	private transient DateFormat format = new DateFormat();

	private String month = ""; //$NON-NLS-1$
	private String year = ""; //$NON-NLS-1$

}
