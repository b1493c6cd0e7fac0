package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This is a decorator that will put the length of the string 
 * at the beginning of the string. The length of the string is specifed in 
 * size, and it can be a string or hexadecimal format. 
 * The lengthIncluded attribute indicates if the length should be included
 * after putting the decoration. 
 */
public class SelfLength extends FormatDecorator
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft "
		+ "Restricted Materials of Examplesoft 5648-D89 "
		+ "(C) Copyright Examplesoft 1998, 2000 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Examplesoft ";

	/**
	 * These flags are the two values of lengthRepresentation: true means a decimal text header and
	 * false a binary one. toStrings tests the value against true directly, so the two must keep
	 * these values.
	 */
	private static boolean STRING_FORMAT = true;
	private static boolean HEXA_FORMAT = false;

	/**
	 * Number of characters the length header occupies at the front of the string.
	 */
	public int size = 1;

	public int byteOrdering = 0;
	public boolean lengthIncluded = false;
	public boolean lengthRepresentation = HEXA_FORMAT;

	public SelfLength()
	{
		super();
	}
	/**
	 * Creates the decorator and reads its definition from the tag named aName.
	 * @param aName java.lang.String
	 */
	public SelfLength(String aName) throws IOException
	{
		super();
		setName(aName);
		readExternal();
	}

	/**
	 * Adds the SelfLength.
	 * @param aString java.lang.String
	 * @exception DSEInvalidArgumentException
	 */
	public String addDecoration(String aString)
		throws DSEInvalidArgumentException
	{
		int length = aString.length();
		String sizeString = null;
		String tempString = null;

		// Text form: the length is written as decimal digits, left-padded with '0' to exactly
		// getSize() characters.
		if (getLengthRepresentation() == STRING_FORMAT)
		{
			if (getLengthIncluded())
			{
				// When the header counts itself, its own width is added. For example, "HELLO" with
				// size 3 gives 8, so the result is "008HELLO".
				length += getSize();
			}

			// The digits must fit the header. With size 2, a length of 100 needs 3 digits and is
			// rejected.
			if (Integer.toString(length).length() > getSize())
			{
				//size error in the data
				tempString = aString;
				if (aString.length() > 15)
				{
					tempString = aString.substring(0, 15) + "...";
				}
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					aString,
					"InvalidArgument: size error. Format: "
						+ getName()
						+ ", DataElement: "
						+ getDataElementName()
						+ ", Decorator: SelfLength"
						+ ", Process: addDecoration"
						+ ", String: "
						+ tempString);
			}

			sizeString =
				new String(
					JavaExtensions.fillLeft(
						Integer.toString(length),
						'0',
						getSize()));

			return sizeString + aString;
		} //	end if (getLengthRepresentation() == STRING_FORMAT)

		else
		{
			if (getLengthIncluded())
			{
				length += getSize();
			}

			// Binary form: the largest length is 256^size - 1. For example, size 2 allows at most
			// 65535.
			if (length > Math.pow(256.0D, getSize()) - 1.0D)
			{
				//size error in the data
				tempString = aString;
				if (aString.length() > 15)
				{
					tempString = aString.substring(0, 15) + "...";
				}
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					aString,
					"InvalidArgument: size error. Format: "
						+ getName()
						+ ", DataElement: "
						+ getDataElementName()
						+ ", Decorator: SelfLength"
						+ ", Process: addDecoration"
						+ ", String: "
						+ tempString);
			}

			sizeString = new String(JavaExtensions.longAsCharArray(getSize(), length));

			// "host" ordering reverses the header characters. extract reverses them back before
			// decoding, so both sides must use the same setting.
			if (getByteOrdering() == 1) //byte ordering is platform specific
			{
				sizeString = new StringBuffer(sizeString).reverse().toString();
			}

			return sizeString + aString;
		}
	}

	// returns the decorated field first, and the remaining string second.
	/**
	 * 
	 * @return java.lang.String[]
	 * @param aString java.lang.String
	 * @exception DSEInvalidArgumentException
	 */
	public String[] extract(String aString) throws DSEInvalidArgumentException
	{
		String lengthString = null;
		int length;

		String tempString = null;

		// The string must at least hold a complete header.
		if (aString.length() < getSize())
		{
			//size error in the data
			tempString = aString;
			if (aString.length() > 15)
			{
				tempString = aString.substring(0, 15) + "...";
			}

			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				aString,
				"InvalidArgument: size error. Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Decorator: SelfLength"
					+ ", Process: extract"
					+ ", String: "
					+ tempString);
		}

		lengthString = aString.substring(0, getSize());

		if (getLengthRepresentation() == STRING_FORMAT)
		{
			// A header with non-digit characters makes new Integer throw NumberFormatException,
			// not DSEInvalidArgumentException.
			length = new Integer(lengthString).intValue();
		}
		else
		{
			if (getByteOrdering() == 1)
			{ //byte ordering is platform specific
				lengthString = new StringBuffer(lengthString).reverse().toString();
			}
			length = (int) JavaExtensions.charArrayToLong(lengthString.toCharArray());
		}

		// The length is made to count from the start of the string, so the first result keeps the
		// header. For example, "005HELLOREST" with size 3 gives 8, and the split is "005HELLO" and
		// "REST".
		if (getLengthIncluded() == false)
		{
			length += getSize();
		}

		// The declared length may not run past the available data.
		if (length > aString.length())
		{
			//size error in the data
			tempString = aString;
			if (aString.length() > 15)
			{
				tempString = aString.substring(0, 15) + "...";
			}

			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				aString,
				"InvalidArgument: size error. Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Decorator: SelfLength"
					+ ", Process: extract"
					+ ", String: "
					+ tempString);
		}

		// The first element is the header plus its data; the second is whatever follows, or ""
		// when nothing is left.
		String[] array = new String[2];
		array[0] = aString.substring(0, length);
		if (length < aString.length())
			array[1] = aString.substring(length);
		else
			array[1] = "";
		return array;
	}
	/**
	 * @return the byteOrdering
	 */
	public int getByteOrdering()
	{
		return byteOrdering;
	}
	/**
	 * @return the lengthIncluded
	 */
	public boolean getLengthIncluded()
	{
		return lengthIncluded;
	}

	/**
	 * @return the lengthRepresentation
	 */
	public boolean getLengthRepresentation()
	{
		return lengthRepresentation;
	}
	/**
	 * @return the size
	 */
	public int getSize()
	{
		return size;
	}
	/**
	 * Makes the initial setting according to the aTag.
	 * @return java.lang.Object
	 * @param aTag Tag
	 */
	public Object initializeFrom(Tag aTag)
	{
		//provide default values
		size = 1;
		// Defaults are restored first so settings from an earlier tag do not carry over.
		// Unrecognised attribute values leave these defaults in place, and a non-numeric size
		// makes parseInt throw.
		byteOrdering = 0;
		lengthIncluded = false;
		lengthRepresentation = HEXA_FORMAT;

		TagAttribute attribute;
		Enumeration attributes = aTag.getAttrList().elements();
		while (attributes.hasMoreElements())
		{
			attribute = (TagAttribute) attributes.nextElement();
			if (attribute.getName().equals("size"))
				setSize(Integer.parseInt((String) attribute.getValue()));
			else if (attribute.getName().equals("byteOrdering"))
			{
				//byte ordering is platform dependent
				if (attribute.getValue().equals("host"))
					setByteOrdering(1);
			}
			else if (attribute.getName().equals("lengthIncluded"))
			{
				if (attribute.getValue().equals("yes"))
					setLengthIncluded(true);
			}
			else if (attribute.getName().equals("lengthRepresentation"))
			{
				if (attribute.getValue().equals("string"))
					setLengthRepresentation(STRING_FORMAT);
			}
		}
		
		return this;
	}
	/**
	 * Removes the length header from aString and updates the size of the decorated format.
	 */
	public String removeDecoration(String aString)
		throws DSEInvalidArgumentException
	{
		String stringSalida;
		String tempString = null;
		// The whole string must be exactly one decorated field. Trailing data, a short string or
		// an oversized header all throw, the last two from extract.
		if (extract(aString)[0].equals(aString) == false)
		{
			//size error in the data
			tempString = aString;
			if (aString.length() > 15)
			{
				tempString = aString.substring(0, 15) + "...";
			}
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				aString,
				"InvalidArgument: size error. Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Decorator: SelfLength"
					+ ", Process: removeDecoration"
					+ ", String: "
					+ tempString);
		}
		// A header with no data sets the decorated format's size to 0 and yields "".
		if (getSize() == aString.length())
		{
			getDecorated().setSize(0);
			return "";
		}
		stringSalida = aString.substring(getSize());
		// The decorated format is told the length of the data left after the header is removed.
		getDecorated().setSize(stringSalida.length());

		return stringSalida;
	}
	/**
	 * @param anInt The byteOrdering to set
	 */
	public void setByteOrdering(int anInt)
	{
		byteOrdering = anInt;
	}
	/**
	 * @param aBoolean The lengthIncluded to set
	 */
	public void setLengthIncluded(boolean aBoolean)
	{
		lengthIncluded = aBoolean;
	}
	/**
	 * @param aBoolean The lengthRepresentation to set
	 */
	public void setLengthRepresentation(boolean aBoolean)
	{
		lengthRepresentation = aBoolean;
	}
	/**
	 * @param anInt The size to set
	 */
	public void setSize(int anInt)
	{
		size = anInt;
	}
	/**
	 * 
	 * @return com.ibm.dse.base.Vector
	 */
	public Vector toStrings()
	{
		Vector v = new Vector();
		if (getDecorated() != null)
			v.add(getDecorated().toStrings());
		String s = new String("<" + getTagName() + " ");
		// Only attributes that differ from the initializeFrom defaults are written, so reading the
		// output back gives the same settings.
		if (getSize() != 1)
		{
			s = JavaExtensions.addAttribute(s, "size", String.valueOf(getSize()));
		}
		if (getByteOrdering() == 1)
		{ //byte ordering is platform specific
			s = JavaExtensions.addAttribute(s, "byteOrdering", "host");
		}
		if (getLengthIncluded() == true)
		{
			s = JavaExtensions.addAttribute(s, "lengthIncluded", "yes");
		}
		if (getLengthRepresentation() == true)
		{
			s = JavaExtensions.addAttribute(s, "lengthRepresentation", "string");
		}
		s = s + "/" + ">";
		v.addElement(s);
		return v;
	}
}
