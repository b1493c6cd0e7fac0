package com.ibm.dse.base;

import java.io.IOException;

/**
 * Format decorator that pads or truncates a String to a fixed length.
 * 
 */
public class FixedLength extends	//
		FormatDecorator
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
	/** Justification value (0 = left, 1 = right, 2 = center). */
	public int		justify			= 0;

	/** The length of a fixed length string. */
	public int		length;

	/** The character used to fill in the extra spaces necessary to match the specified length. */
	public char		padCharacter	= ' ';

	/**
	 * <B>"yes" means that a String made only of pad characters is unformatted to a single
	 * pad character instead of an empty String. "no" is the default value. </B> <BR>
	 */
	public String	noEmpty;



	/**
	 * Creates an instance of a FixedLength format object.
	 */
	public FixedLength()
	{
		super();
	}



	/**
	 * Creates an instance of a FixedLength format object.
	 * 
	 * @param aName
	 *            format name
	 * @exception IOException
	 */
	public FixedLength(String aName)
		throws IOException
	{
		// The name must be set before readExternal, because readExternal looks up the
		// configuration tag by getName().
		super();
		setName(aName);
		// self initialize contents from externalizer
		readExternal();
	}



	/**
	 * Adds the decoration to a String.
	 * 
	 * @param aString
	 *            a String.
	 * @return the String padded or truncated to the fixed length.
	 */
	public String addDecoration(	//
			String aString)
	{
		// First verify the length of the string
		int rest = getLength() - aString.length();
		// Input as long as or longer than length keeps its first length characters, whatever the
		// justification. A null string throws NullPointerException, and a negative length makes
		// substring throw.
		if (rest <= 0)
		{
			// no padding needed, just cut off the extra characters
			return aString.substring(0, getLength());
		}

		// rest > 0
		// String need padding
		StringBuffer padStringBuffer = new StringBuffer();
		// The buffer holds exactly rest pad characters, and the text is then placed into it
		// according to the justification.
		for (int i = 0; i < rest; i++)
		{
			padStringBuffer.append(getPadCharacter());
		}

		// padding must be added
		if (getJustify() == 0)
		{
			// left justified, pad on the right
			padStringBuffer.insert(0, aString);

			return padStringBuffer.toString();
		}

		// Any justify value other than 0 or 1 falls through to centering.
		if (getJustify() == 1)
		{
			// right justified, pad on the left
			padStringBuffer.append(aString);

			return padStringBuffer.toString();
		}

		// center justified, pad on both sides
		padStringBuffer.insert(rest / 2, aString);

		// Centering puts rest / 2 pads on the left and the remainder on the right, so an odd rest
		// favours the right: length 8 with "abc" gives rest 5, which is 2 pads left and 3 right.
		return padStringBuffer.toString();
	}



	/**
	 * Extract the fixed length part from a string.
	 * 
	 * @param aString
	 *            String with a fix length format.
	 * @return the fixed length part and the remaining characters
	 * @exception DSEInvalidArgumentException
	 */
	public String[] extract(String aString)
		throws DSEInvalidArgumentException
	{
		String[] extractedArray = new String[2];
		// Input shorter than length is rejected. Element 1 holds whatever follows the first length
		// characters, and it is empty when the length matches exactly.
		if (aString.length() < getLength())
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
	                        new StringBuffer().append("InvalidArgument: String too short. Format: ")
	                        .append(getName()).append(", DataElement: ").append(getDataElementName())
	                        .append(", Decorator: FixedLength").append(", Process: extract")
	                        .append(", String: ").append(tempString).toString()
	                );
		}
		extractedArray[0] = aString.substring(0, getLength());
		extractedArray[1] = aString.substring(getLength());
		return extractedArray;
	}



	/**
	 * Returns justification alternative.
	 * 
	 * @return justification alternative.
	 */
	public int getJustify()
	{
		return justify;
	}



	/**
	 * Returns the length of the String described by this format.
	 * 
	 * @return length.
	 */
	public int getLength()
	{
		return length;
	}



	/**
	 * Returns the noEmpty value.
	 * 
	 * @return the noEmpty value
	 */
	public String getNoEmpty()
	{
		return noEmpty;
	}



	/**
	 * Returns the pad character.
	 * 
	 * @return pad character.
	 */
	public char getPadCharacter()
	{
		return padCharacter;
	}



	/**
	 * Initialize the state of this FixedLengthFormat object.
	 * 
	 * @param aTag
	 *            tag
	 * @return this object
	 */
	public Object initializeFrom(Tag aTag)
	{
		// initialize defaults
		length = 0;
		// Defaults are reset before the attributes are read, so a reused object does not keep
		// values from an earlier tag.
		justify = 0;
		padCharacter = ' ';
		noEmpty = "no";

		// Unknown attributes are ignored, and a repeated attribute overwrites the earlier one.
		for (int i = 0; i < aTag.getAttrList().size(); i++)
		{
			TagAttribute	attribute	= (TagAttribute) aTag.getAttrList().elementAt(i);

			if (attribute.getName().equals("length"))
			{
				// A non-numeric length throws NumberFormatException.
				setLength(Integer.parseInt((String) (attribute.getValue())));
			}
			else if (attribute.getName().equals("justify"))
			{
				// Any justify value other than right or center leaves left justification.
				if (attribute.getValue().equals("right"))
				{
					setJustify(1);
				}
				else if (attribute.getValue().equals("center"))
				{
					setJustify(2);
				}
			}
			else if (attribute.getName().equals("padChar"))
			{
				// Only the first character of padChar is used, and an empty value throws.
				setPadCharacter(((String) (attribute.getValue())).charAt(0));
			}
			else if (attribute.getName().equals("noEmpty"))
			{
				// Only "yes" changes noEmpty; any other value keeps "no".
				if (attribute.getValue().equals("yes"))
				{
					setNoEmpty("yes");
				}
			}
		}
		return this;
	}



	/**
	 * Removes the decoration from a String with this decoration.
	 * 
	 * @param aString
	 *            a String with this format.
	 * @return String with decoration removed.
	 * @exception DSEInvalidArgumentException
	 *                the string is not built according to this format
	 */
	public String removeDecoration(	//
			String aString)
		throws DSEInvalidArgumentException
	{
		int		firstNonPad		= -1;
		int		lastNonPad		= 0;

		// The input must be exactly length characters. Shorter or longer input is rejected, not
		// repaired.
		if (aString.length() != getLength())
		{
			String tempString = aString;
			if (aString.length() > 15)
			{
				tempString = new StringBuffer().append(aString.substring(0, 15)).append("...").toString();
			}                
			throw	                new DSEInvalidArgumentException(
	                		DSEException.harmless,
	                		aString,		//
	                        new StringBuffer().append("InvalidArgument: String length incorrect. Format: ")
	                        .append(getName()).append(", DataElement: ").append(getDataElementName())
	                        .append(". Decorator: FixedLength").append(", Process: removeDecoration")
	                        .append(", String: ").append(tempString).toString()
	                );
		}

		// find the non padChar closest to the leftmost side of aString
		for (int i = 0; i < aString.length() && firstNonPad == -1; i++)
		{
			if (aString.charAt(i) != getPadCharacter())
			{
				firstNonPad = i;
			}
		}

		// Input made only of pad characters yields an empty string, or a single pad character when
		// noEmpty is yes.
		if (firstNonPad == -1)
		{
			// the string has only padChar
			if (getNoEmpty() == "yes")
			{
				return String.valueOf(getPadCharacter());
			}
			else
			{
				return "";
			}
		}


		// Right justification strips only the leading pads, so pad characters inside or after the
		// text are kept.
		if (getJustify() == 1)
		{
			if ((getNoEmpty() == "yes") && (aString.substring(firstNonPad).length() == 0))
			{
				return String.valueOf(getPadCharacter());
			}
			else
			{
				return aString.substring(firstNonPad);
			}
		}

		// from now on justify will be left or center,
		// so the last non pad is needed

		// find the non padChar closest to the rightmost side of aString
		for (int i = 0; i < aString.length(); i++)
		{
			// The scan covers the whole string, so lastNonPad ends at the last non-pad character.
			// At least one exists, because firstNonPad was found.
			if (aString.charAt(i) != getPadCharacter())
			{
				lastNonPad = i;
			}
		}

		// Left justification strips only the trailing pads. With pad ' ', " ab  " of length 5
		// gives " ab".
		if (getJustify() == 0)
		{
			if ((getNoEmpty() == "yes") && (aString.substring(0, lastNonPad + 1).length() == 0))
			{
				return String.valueOf(getPadCharacter());
			}
			else
			{
				return aString.substring(0, lastNonPad + 1);
			}
		}

		// from now on justify is center,
		// so padding is removed from both sides

		if ((getNoEmpty() == "yes") && (aString.substring(firstNonPad, lastNonPad + 1).length() == 0))
		{
			return String.valueOf(getPadCharacter());
		}
		else
		{
			// Centering strips pads from both ends, and pads between non-pad characters are kept.
			return aString.substring(firstNonPad, lastNonPad + 1);
		}
	}



	/**
	 * Sets the justification option for this FixedLengthFormat object.
	 * 
	 * @param anInteger
	 *            justification alternative.
	 */
	public void setJustify(int anInteger)
	{
		justify = anInteger;
	}



	/**
	 * Sets the length value for this FixedLengthFormat object.
	 * 
	 * @param anInteger
	 *            field length.
	 */
	public void setLength(int anInteger)
	{
		length = anInteger;
	}



	/**
	 * Sets the noEmpty value for this FixedLengthFormat object.
	 * 
	 * @param aString
	 *            the noEmpty value
	 */
	public void setNoEmpty(String aString)
	{
		noEmpty = aString;
	}



	/**
	 * Sets the padding character for this FixedLengthFormat object.
	 * 
	 * @param aCharacter
	 *            pad character.
	 */
	public void setPadCharacter(char aCharacter)
	{
		padCharacter = aCharacter;
	}



	/**
	 * Transforms this fix length format object into string objects.
	 * 
	 * @return a Vector with the contents of this FixedLengthFormat object in externalizer format.
	 */
	public Vector toStrings()
	{
		Vector	v	= new Vector();
		String	s;

		// The decorated format's strings come first, added to v as one nested element.
		if (getDecorated() != null)
		{
			v.add(getDecorated().toStrings());
		}
		s = new StringBuffer().append("<").append(getTagName()).append(" ").toString();
		// Default values (length 0, left, space pad) are left out; initializeFrom restores them
		// when the tag is read back.
		if (getLength() != 0)
		{
			s = JavaExtensions.addAttribute(s, "length", String.valueOf(getLength()));
		}
		if (getJustify() == 1)
		{
			s = JavaExtensions.addAttribute(s, "justify", "right");
		}
		else if (getJustify() == 2)
		{
			s = JavaExtensions.addAttribute(s, "justify", "center");
		}
		if (getPadCharacter() != ' ')
		{
			s = JavaExtensions.addAttribute(s, "padChar", String.valueOf(getPadCharacter()));
		}
		if ("yes".equals(getNoEmpty()))
		{
			s = JavaExtensions.addAttribute(s, "noEmpty", "yes");
		}

		s = new StringBuffer().append(s).append(" ").append("/").append(">").toString();
		v.addElement(s);
		return v;
	}
}
