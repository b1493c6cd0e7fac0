package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * The <b>IBM </b> <code><b>FloatFormat</b></code> class is a format that deals with
 * representations of floating point values.
 * 
 */
public class FloatFormat extends
	FieldFormat
{
	private static final String	COPYRIGHT	= "Licensed Materials - Property of IBM "		//
			+ "Restricted Materials of IBM 5648-D89 "									//
			+ "(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. "				//
			+ "US Government Users Restricted Rights -"									//
			+ " Use, duplication or disclosure restricted "								//
			+ "by GSA ADP Schedule Contract with IBM Corp "								//
	;


	//
	// instance variables
	//
	private int		size		= 8;
	/**
	 * With 0 the characters keep the order longAsCharArray produces; 1 reverses them, and both
	 * format and parse apply the reversal.
	 */
	private int		byteOrdering= 0;



	/**
	 * Creates an instance of a FloatFormat.
	 */
	public FloatFormat()
	{
		super();
	}



	/**
	 * Creates an instance of a FloatFormat.
	 * 
	 * @param aName
	 *            format name.
	 * @exception IOException
	 */
	public FloatFormat(String aName)
		throws IOException
	{
		super();
		setName(aName);
		readExternal();
	}



	/**
	 * Extracts the float from a string.
	 * 
	 * @param aString
	 *            string containing a float format
	 * @return String array containing the extracted float string and the remaining characters in the
	 *         original string.
	 * @exception DSEInvalidArgumentException
	 *                The input parameter is not a valid argument.
	 */
	public String[] extract(String aString)
		throws DSEInvalidArgumentException
	{
		// check length for a non formatted value
		if (aString.length() < getSize())
		{
			String tempString = aString;
			// Only the first 15 characters go into the message, followed by "...".
			if (aString.length() > 15)
			{
				tempString = new StringBuffer().append(aString.substring(0, 15)).append("...").toString();
			}
			throw	                new DSEInvalidArgumentException(
	                		DSEException.harmless,
	                		aString,		//
	                        new StringBuffer().append("InvalidArgument: (String size < ").append(getSize())
	                        .append(")").append(". Format: ").append(getName())
	                        .append(", DataFormat: ").append(getDataElementName())
	                        .append(", Process: extract").append(", String: ").append(tempString)
	                        .toString()
	                );
		}

		String[] array = new String[2];
		array[0] = aString.substring(0, getSize());
		// The remainder is empty when the input is exactly size characters.
		if (aString.length() > getSize())
		{
			array[1] = aString.substring(getSize());
		}
		else
		{
			array[1] = "";
		}
		return array;
	}



	/**
	 * Returns the binary string representation of a double value.
	 * 
	 * @param value
	 *            to be formatted.
	 * @return numeric format.
	 * @exception DSEInvalidArgumentException
	 *                The input parameter is not a valid argument.
	 */
	public String format(double value)
		throws DSEInvalidArgumentException
	{
		// formatField only calls this overload when size is 8, so the double's 64 IEEE 754 bits
		// are written as size characters.
		String aString = new String(JavaExtensions.longAsCharArray(getSize(), Double.doubleToLongBits(value)));

		if (getByteOrdering() == 1)
			aString = (new StringBuffer(aString)).reverse().toString();

		return aString;
	}



	/**
	 * Returns the binary string representation of a float value.
	 * 
	 * @param value
	 *            to be formatted.
	 * @return numeric format.
	 * @exception DSEInvalidArgumentException
	 *                The input parameter is not a valid argument.
	 */
	public String format(float value)
		throws DSEInvalidArgumentException
	{
		// floatToIntBits gives an int that is widened, with sign extension, to long. formatField
		// only calls this overload when size is 4.
		String aString = new String(JavaExtensions.longAsCharArray(getSize(), Float.floatToIntBits(value)));

		if (getByteOrdering() == 1)
			aString = (new StringBuffer(aString)).reverse().toString();

		return aString;
	}



	/**
	 * Formats a DDI to a String.
	 * 
	 * @param aDataField
	 *            a dataField
	 * @return a String containing the formatted Data Field
	 * @exception DSEInvalidClassException
	 *                the DDI's Classe has to be an Float or Double
	 */
	public String formatField(DataField aDataField)
		throws DSEInvalidArgumentException,
			DSEInvalidClassException
	{
		if (aDataField.getValue() instanceof Float)
		{
			// The size, not the value's class, picks the encoding. A Float with size 8 is widened
			// to double, and a Double with size 4 is narrowed to float, which can lose precision
			// or overflow to infinity.
			if (getSize() == 4)
			{
				return format(((Float) (aDataField.getValue())).floatValue());
			}
			return format(((Float) (aDataField.getValue())).doubleValue());
		}
		if (aDataField.getValue() instanceof Double)
		{
			if (getSize() == 4)
			{
				return format(((Double) (aDataField.getValue())).floatValue());
			}
			return format(((Double) (aDataField.getValue())).doubleValue());
		}
	
		// A null value is reported with the class name null; any other class is reported by its
		// name.
		String	className	= null;
		if (aDataField.getValue() != null)
		{
			className = aDataField.getValue().getClass().getName();
		}

		throw	            new DSEInvalidClassException(
            		DSEException.harmless,
            		className,		//
                    new StringBuffer().append("Invalid Class: class ").append(className)
                    .append(" is not valid ").append(". Format: ").append(getName())
                    .append(", DataElement: ").append(getDataElementName())
                    .append(", Process: formatField").toString()
            );
	}



	/**
	 * There are two possible orderings of the bytes in a float packet:
	 * pc (0) and host (1, bytes reversed).
	 * This method gets the byteOrdering.
	 * 
	 * @return ordering byte ordering of packet
	 */
	public int getByteOrdering()
	{
		return byteOrdering;
	}



	/**
	 * Returns the size.
	 * 
	 * @return size
	 */
	public int getSize()
	{
		return size;
	}



	/**
	 * Initializes a FloatFormat.
	 * size = float or double (double is default)
	 * 
	 * @param aTag
	 *            tag.
	 * @exception IOException
	 */
	public Object initializeFrom(Tag aTag)
		throws IOException
	{
		// dataName and size are reset before the attributes are read, so an absent attribute means
		// empty name and double size.
		setDataElementName("");
		size = 8;

		Enumeration		attributes	= aTag.getAttrList().elements();
		TagAttribute	attribute;



		while (attributes.hasMoreElements())
		{
			attribute = (TagAttribute) attributes.nextElement();
			if (attribute.getName().equals("dataName"))
			{
				setDataElementName((String) (attribute.getValue()));
			}
			else if (attribute.getName().equals("size"))
			{
				// Size values other than float or double leave the size at 8.
				if (attribute.getValue().equals("float"))
				{
					setSize(4);
				}
				else if (attribute.getValue().equals("double"))
				{
					setSize(8);
				}
			}
			else if (attribute.getName().equals("byteOrdering"))
			{
				// Ordering values other than pc or host leave the ordering unchanged.
				if (attribute.getValue().equals("pc"))
				{
					setByteOrdering(0);
				}
				else if (attribute.getValue().equals("host"))
				{
					setByteOrdering(1);
				}
			}
		} // end while loop
		// if there is a format decorator that points to this FormatElement,
		// let him to select this format
		// The chain must be built starting at the leaf element

		return ((FormatExternalizer) (FormatElement.getExternalizer())).linkToDecorators(this, aTag);
	}



	/**
	 * Parses a String to a Double. The ordering of the bytes has already been determined.
	 * 
	 * @param aString
	 *            string to be parsed to a double object.
	 * @return double contains parsed data.
	 */
	public double parseToDouble(String aString)
	{
		String		tempString	= aString;
		long		value;

		// This reverses again the order reversed in format, so a value formatted and parsed with
		// the same ordering round-trips.
		if (getByteOrdering() == 1)
		{
			tempString = (new StringBuffer(aString)).reverse().toString();
		}

		value = JavaExtensions.signedCharArrayToLong(tempString.toCharArray());
		return Double.longBitsToDouble(value);
	}



	/**
	 * Parses a String to a Float. The ordering of the bytes has already been determined.
	 * 
	 * @param aString
	 *            string to be parsed to a float object. A float should take 4 bytes.
	 * @return float containing value of aString.
	 */
	public float parseToFloat(String aString)
	{
		String		tempString	= aString;
		long		value;

		if (getByteOrdering() == 1)
		{
			tempString = (new StringBuffer(aString)).reverse().toString();
		}

		value = JavaExtensions.signedCharArrayToLong(tempString.toCharArray());
		// The cast keeps the low 32 bits, which hold the float's bit pattern.
		return Float.intBitsToFloat((int) value);
	}



	/**
	 * There are two possible orderings of the bytes in a float packet.
	 * This method sets the byteOrdering. Default is PC ordering.
	 * 
	 * @param anInt
	 *            byte ordering of packet.
	 */
	public void setByteOrdering(int anInt)
	{
		byteOrdering = anInt;
	}




	/**
	 * Sets the size.
	 * It may be 4 => float or 8 => double.
	 * 
	 * @param aSize
	 *            size
	 */
	public void setSize(int aSize)
	{
		// Other sizes are ignored silently and the previous size stays.
		if ((aSize == 4) || (aSize == 8))
			size = aSize;
	}



	/**
	 * Transforms contents to printable representation.
	 * 
	 * @return String for externalized version.
	 */
	public String toString()
	{
		String	s	= new StringBuffer().append("<").append(getTagName()).append(" ").toString();

		s = JavaExtensions.addAttribute(s, "dataName", getDataElementName());
		// Size 8 and ordering 0 are omitted as defaults; initializeFrom restores them.
		if (getSize() == 4)
			s = JavaExtensions.addAttribute(s, "size", "float");
		if (getByteOrdering() == 1)
			s = JavaExtensions.addAttribute(s, "byteOrdering", "host");
		s = new StringBuffer().append(s).append("/").append(">").toString();
		return s;
	}



	/**
	 * Updates the contents of the DataElement from a String.
	 * 
	 * @param aString
	 *            input string containing a float.
	 * @param aDataField
	 *            where to place the string.
	 * @return a DataField with a float value filled in.
	 */
	public DataField unformatField(	//
			String aString,			//
			DataField aDataField	//
	)
	{
		// The stored class follows the size, Float for 4 and Double for 8, not the class the field
		// held before.
		if (getSize() == 4)
		{
			aDataField.setValue(new Float(parseToFloat(aString)));
		}
		else
		{
			aDataField.setValue(new Double(parseToDouble(aString)));
		}

		return aDataField;
	}

}
