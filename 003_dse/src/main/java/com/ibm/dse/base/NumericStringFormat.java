package com.ibm.dse.base;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Enumeration;

/**
 * A NumericStringFormat represents the Format of a data that one wants to convert 
 * from a String to a Number or other way. 
 */
public class NumericStringFormat extends FieldFormat 
{
	/**
	 * Each code only takes effect through setSignPolicy. Under the parentheses rule (3) the
	 * positive sign choice is ignored and positives get no affix.
	 */
	private int usePositiveSign = 1;                           // 1 = no plus sign, 2 = "+", 3 = blank
	protected DecimalFormat formatter = new DecimalFormat(); // One Formatter for this Format 
	private int signRule = 1;                                  // 1 = prefix, 2 = suffix, 3 = parentheses
	private boolean showDecimals = true;
	public static final boolean REUTILIZABLE = true;

	/**
	 * Constructor for NumericStringFormat.
	 */
	public NumericStringFormat()
	{
		super();
		setReutilizable(REUTILIZABLE);
	}
	/**
	 * Constructor for NumericStringFormat.
	 * @param name
	 */
	
	public NumericStringFormat(String name) throws IOException
	{
		super();
		setName(name);
		readExternal();
		setReutilizable(REUTILIZABLE);
	}
	/**
	 * Method formatField.
	 * @param aField
	 * @return String
	 */
	public String formatField(DataField aField)
	{
		// DecimalFormat.format(Object) throws IllegalArgumentException when the field's value is
		// not a Number.
		return getFormatter().format( aField.getValue() );
	}
	/**
	 * Method getDecimalPlaces.
	 * @return int
	 */
	public int getDecimalPlaces() 
	{
		// setDecimalPlaces keeps minimum and maximum fraction digits equal, so reading the minimum
		// is enough.
		return formatter.getMinimumFractionDigits();
	}
	/**
	 * Method getDecimalSeparator.
	 * @return char
	 */
	public char getDecimalSeparator() 
	{
		return formatter.getDecimalFormatSymbols().getDecimalSeparator();	
	}
	/**
	 * Method getFormatter.
	 * @return DecimalFormat
	 */
	public DecimalFormat getFormatter()
	{
		// A new DecimalFormat is built on every call, so setters called on the result never change
		// this format's own formatter.
		DecimalFormat result =
					new DecimalFormat(
						formatter.toPattern(),
						formatter.getDecimalFormatSymbols());

		result.setGroupingUsed(formatter.isGroupingUsed());
		result.setMinimumFractionDigits(formatter.getMinimumFractionDigits());
		result.setMaximumFractionDigits(formatter.getMaximumFractionDigits());
		// A multiplier such as 100 without a percent sign is not carried by toPattern(), so it
		// must be copied explicitly.
		result.setMultiplier(formatter.getMultiplier());
	
		return result;
	}
	/**
	 * Method getShowDecimals.
	 * @return boolean
	 */
	public boolean getShowDecimals()
	{
		return showDecimals;
	}
	/**
		* Method getSignRule.
		* @return int
		*/
	public int getSignRule() 
	{
		return signRule;
	}
	/**
	 * Method getThousandsSeparator.
	 * @return char
	 */
	public char getThousandsSeparator() 
	{
		return formatter.getDecimalFormatSymbols().getGroupingSeparator();	
	}
	/**
	 * Method getUsePositiveSign.
	 * @return int
	 */
	public int getUsePositiveSign()                  
	{
		return usePositiveSign;
	}
	/**
	 * Method getUseThousandsSeparator.
	 * @return boolean
	 */
	public boolean getUseThousandsSeparator() 
	{
		return formatter.isGroupingUsed();	
	}
	
    public Object initializeFrom(Tag aTag) throws IOException 
    {
        String theValue ="";
		TagAttribute anAttribute;

		// Initialize the data
		usePositiveSign    = 1;   
		signRule           = 1;
		setDataElementName("");
		setDescription("");
		// Read the Attributes
		Enumeration e = aTag.getAttrList().elements();
		while(e.hasMoreElements())
		{
			anAttribute = (TagAttribute) (e.nextElement());
			if(anAttribute.getName().equals("description")) 
			{
				setDescription((String) anAttribute.getValue());
			}
			if(anAttribute.getName().equals("dataName")) 
			{
				setDataElementName((String) anAttribute.getValue());
			}
			else 
			if(anAttribute.getName().equals("decPlaces")) 
			{
				theValue = (String) anAttribute.getValue();
				// A value that is not a whole number throws NumberFormatException out of this
				// method.
				setDecimalPlaces((Integer.parseInt(theValue)));
			}
			else 
			if(anAttribute.getName().equals("decimalsSepChar")) 
			{
				theValue = (String) anAttribute.getValue();
				// Only the first character is used. An empty value throws
				// StringIndexOutOfBoundsException.
				setDecimalSeparator(theValue.charAt(0));
			}
			else 
			if(anAttribute.getName().equals("thousandsSepChar")) 
			{
				theValue = (String) anAttribute.getValue();
				setThousandsSeparator(theValue.charAt(0));
			}
			else 
			if(anAttribute.getName().equals("showDecimalsSep")) 
			{
				theValue = (String) anAttribute.getValue();
				// Only "no" has an effect. Any other value leaves showDecimals at true.
				if(theValue.equals("no")) setShowDecimals(false);
			}         
			else 
			if(anAttribute.getName().equals("showThousandsSep")) 
			{
				theValue = (String) anAttribute.getValue();
				if(theValue.equals("no")) setUseThousandsSeparator(false);
				else setUseThousandsSeparator(true);
			}                            
			else 
			if(anAttribute.getName().equals("signRule")) 
			{ 
				theValue = (String) anAttribute.getValue();
				// Any value other than "suffix" or "parent" keeps the prefix rule.
				if (theValue.equals("suffix")) 
				{
					setSignRule (2);
				}
				else 
					if (theValue.equals("parent")) 
					{
						setSignRule (3);
					}
			}
			else
			if(anAttribute.getName().equals("usePositiveSign"))
			{ 
				theValue = (String) anAttribute.getValue();
				// Any value other than "yes" or "blank" keeps the no-plus-sign setting.
				if (theValue.equals("yes")) 
				{
					setUsePositiveSign (2);  
				}
				else 
					if (theValue.equals("blank")) 
					{
						setUsePositiveSign (3);
					}
			}
      }

	  if(!getShowDecimals() && getDecimalPlaces()==0) setDecimalPlaces(0);
	  // If the format has the decimal places = 0  it can only be differentiated its from the 
	  // a String format by setting that 'showDecimals' flag as false
	  // Therefore, the Decimal Separator and the number of DecimalPlaces 
	  // should be taken as 'false' values when 'showDecimals' is false
	  // The 'setDecimalPlaces' method sets the MaximumFractionDigits and MinimumFractionDigits 
	  // of the formatter, so those values are important for parsing

	  if(getDecimalPlaces() != 0 && !getShowDecimals()) 			
	  {
		// To allow the formatter to handle a number with decimal places 
		// but not to show 'decimal places or the decimals separator'
		// a multiplier is set to the formatter and the DecimalPlaces set as 0
		formatter.setMultiplier( (int) Math.pow(10,getDecimalPlaces()) );
		// This must come after the multiplier, which reads getDecimalPlaces(). Example:
		// decPlaces=2 gives multiplier 100, so 12.34 formats as "1234", and parsing "1234" divides
		// by 100 back to 12.34.
		setDecimalPlaces(0);
	  }
	  // The object returned is whatever linkToDecorators gives back, not necessarily this.
	  return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, aTag);
	}

	/**
	* Method setDecimalPlaces.
	* @param aDecimalPlaces
	*/
	public void setDecimalPlaces(int aDecimalPlaces) 
	{
	    // Equal limits make every value show exactly that many digits. With 2, 3.5 formats as
	    // "3.50" and 3.456 is rounded to two places.
	    formatter.setMinimumFractionDigits(aDecimalPlaces);
	    formatter.setMaximumFractionDigits(aDecimalPlaces);
	}
	/**
		* Method setDecimalSeparator.
		* @param aSeparator
		*/
	public void setDecimalSeparator(char aSeparator) 
	{
		// getDecimalFormatSymbols() returns a copy, so the change only applies once it is set back
		// on the formatter.
		DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
		symbols.setDecimalSeparator(aSeparator);
		formatter.setDecimalFormatSymbols(symbols);
	    
	}
	
	/**
	 * Method setShowDecimals.
	 * @param newFlag
	 */
	public void setShowDecimals(boolean newFlag)
	{
		showDecimals = newFlag;
	}

	/**
	 * All four affixes are rewritten on each call, so the latest combination of signRule and
	 * usePositiveSign wins. An unknown signRule leaves the current affixes untouched.
	 */
	protected void setSignPolicy() 
	{
		String pos = "";
		if (usePositiveSign == 2) pos = "+" ;
		if (usePositiveSign == 3) pos = " " ;
			
		switch (signRule) 
		{
			case 1 : // prefix
				formatter.setNegativePrefix("-");
				formatter.setPositivePrefix(pos);
				formatter.setNegativeSuffix ("");
				formatter.setPositiveSuffix ("");
			break;
			case 2 : // suffix
				formatter.setNegativePrefix("");
				formatter.setPositivePrefix("");
				formatter.setNegativeSuffix ("-");
				formatter.setPositiveSuffix (pos);
			break;
			case 3 : // parentheses
				formatter.setNegativePrefix ("(");
				formatter.setPositivePrefix ("");
				formatter.setNegativeSuffix (")");
				formatter.setPositiveSuffix ("");
			break;
			default:
			break;
		}
	}

	public void setSignRule(int value) 
	{
		signRule = value; 
		setSignPolicy();
	}
	/**
	 * Method setThousandsSeparator.
	 * @param aSeparator
	 */
	public void setThousandsSeparator(char aSeparator) 
	{
		DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
		symbols.setGroupingSeparator(aSeparator);
		formatter.setDecimalFormatSymbols(symbols);
	}
	/**
	 * Method setUsePositiveSign.
	 * @param value
	 */
	public void setUsePositiveSign(int value)    
	{
		usePositiveSign = value;
		setSignPolicy();
	}
	/**
	 * Method setUseThousandsSeparator.
	 * @param aBoolean
	 */
	public void setUseThousandsSeparator(boolean aBoolean) 
	{
		// The grouping size is fixed at 3 whenever grouping is switched on or off.
		formatter.setGroupingSize(3);
		formatter.setGroupingUsed(aBoolean);
	}
	/**
		* Method toString.
		* @return String
		*/
	public String toString() 
	{
		 // Only settings that differ from the defaults are written: '.', ',', no grouping change,
		 // prefix sign, no plus.
		 String result = JavaExtensions.addAttribute("<" + getTagName() + " ",
			"dataName",
			getDataElementName());

		if(getDecimalPlaces() != 0)
			result += "decPlaces" + "=" + getDecimalPlaces() + " ";
	
		if(getDecimalSeparator() != '.') 
			result +=
				"decimalsSepChar" +
				"=" +
				JavaExtensions.doubleQuote(
					"" + getDecimalSeparator()) +
				" ";

		if(getThousandsSeparator() != ',') 
			result +=
				"thousandsSepChar" +
				"=" +
				JavaExtensions.doubleQuote(
				 "" + getThousandsSeparator()) +
				" ";

		// This is written as "yes" or "no" following the flag, while reading only reacts to "no".
		result += "showDecimalsSep" + "=" + (getShowDecimals() ? "yes" : "no") + " ";
		
		if(!getUseThousandsSeparator()) 
			result += "showThousandsSep" + "=" + "no" + " ";

		if (getSignRule() == 2) 
		{
			result += "signRule" + "=" + "suffix" + " "; 
		}
		else if (getSignRule() == 3)  
		{
			result += "signRule" + "=" + "parent" + " ";
		}
		
		if (getUsePositiveSign() == 2) 
		{
			result += "usePositiveSign" + "=" + "yes" + " "; 
		}
		else if (getUsePositiveSign() == 3)  
		{
			result += "usePositiveSign" + "=" + "blank" + " ";
		}
      return result += ">";
	}

	public DataField unformatField(String format, DataField aField) 
	throws DSEInvalidArgumentException
	{

		   
			try
			{
				aField.setValue(
					(Number) getFormatter().parse(format.trim()));
				return aField;
			}
			catch(ParseException e) 
			{
				String excerpt = format;
				// The excerpt is capped at 15 characters plus "...".
				if(format.length() > 15)  excerpt = format.substring(0,15) + "...";
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					format,
					"Invalid Argument: " + 
					format + 
					"can not be parsed to a Number" +
					". Format: " + 
					getName() +
					", DataElement: " + 
					getDataElementName() +
					", Process: " + 
					"unformatField" +
					", String: " + 
					excerpt 
					);
			}

	}
}
