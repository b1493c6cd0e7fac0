package com.ibm.dse.base;

import java.io.IOException;

/**
 * <p>
 * Binary integer format whose data element value is held as a string.
 * </p>
 * <p>
 * When unformatting, the resulting string is padded on the left with the pad
 * character up to the unformatted string size. For negative values, one position
 * of that size is taken by the minus sign. Strings already longer than that size
 * are returned unpadded.
 * </p>
 */
public class BinaryIntegerStringFormat extends IntegerFormat
{

    private final static String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 "
        + "(C) Copyright Acme Ltd. 1998, 2000 All Rights Reserved."
        + " US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";

    /**
     * @serial
     */
    private int         unformatStringSize = 0; // Destination size

    /**
     * @serial
     */
    private char        padChar            = '0'; // Destination padding

    /**
     * Creates a new instance of BinaryIntegerStringFormat.
     */
    public BinaryIntegerStringFormat()
    {
    }

    /**
     * <code>BinaryIntegerStringFormat</code> constructor reads the format information from
     * the repository, for the format that is named.
     * 
     * @param formatName <code>String</code> the format name to be read
     * @exception IOException Description inherited from Externalizable
     * @see com.ibm.dse.base.Externalizable
     */
    public BinaryIntegerStringFormat(String formatName) throws IOException
    {
        // The name has to be set first, because readExternal reads the format that is named.
        setName(formatName);
        readExternal();
    }

    /**
     * Parses the string as a long value and formats that value.
     * 
     * @param input data value to be formatted
     * @return formatted string
     * @exception DSEInvalidArgumentException if the input cannot be parsed as a long
     */
    public String format(String input) throws DSEInvalidArgumentException
    {
        long l = 0;

        try
        {
            // The input must be a decimal long with an optional sign. Surrounding spaces, a
            // decimal point or a value outside the long range all throw NumberFormatException.
            Long lObj = new Long(input);
            l = lObj.longValue();
        }
        catch (NumberFormatException nfe)
        {
            String inputShort = input;
            // Long inputs are shortened for the message. For example, a 20-character input appears
            // as its first 15 characters followed by "...".
            if (input.length() > 15)
            {
                inputShort = input.substring(0, 15) + "...";
            }

            throw new DSEInvalidArgumentException(DSEException.harmless, input, "Invalid "
                + "Argument: " + input + "can not be parsed as Long" + ". Format: " + getName() + ", "
                + "DataElement: " + getDataElementName() + ", " + "Process: format" + ", " + "String: "
                + inputShort);
        }
        return format(l);
    }

    /**
     * Formats the string value held in the DataField.
     * 
     * @param df This is the object to be formatted.
     * @return java.lang.String A string with the formatted data value.
     */
    public String formatField(DataField df) throws DSEInvalidArgumentException
    {
        // The field value must be a String, not a number.
        return format((String) df.getValue()); // to flat string format
    }

    /**
     * Returns the pad character.
     * 
     * @return <code>char</code> pad character
     */
    public char getPadChar()
    {
        return padChar;
    }

    /**
     * Returns the string form size
     * 
     * @return <code>int</code> string form size
     */
    public int getUnformatStringSize()
    {
        return unformatStringSize;
    }

    /**
     * This method set the attributes values to create this instance of
     * <code>BinaryIntegerStringFormat</code>class. This method also links decorators.
     * 
     * @param rTag TAG object is the intermediate foundation for the serialized format.
     * @exception IOException Description of the Exception.
     * @return Object the result of linking the decorators to this instance.
     */
    public Object initializeFrom(Tag rTag) throws IOException
    {
        // Default attribute values
        setSize((byte) 4);
        setSign(false);
        setByteOrdering((byte) 0);
        setDataElementName("");
        setUnformatStringSize(0);
        setPadChar('0');

        // Every attribute was reset to its default above, so a tag that omits one gets the default
        // rather than a value from an earlier initialization.
        String attrName;
        for (int i = 0; i < rTag.getAttrList().size(); i++)
        {
            TagAttribute temp = (TagAttribute) rTag.getAttrList().elementAt(i);
            attrName = temp.getName();

            if (attrName.equals("dataName"))
            {
                setDataElementName((String) temp.getValue());
            }
            else if (attrName.equals("size"))
            {
                // "int" and "4" both give 4. Unrecognised size values are ignored, which leaves
                // the default of 4 or an earlier size attribute.
                if (temp.getValue().equals("char"))
                    setSize((byte) 1);
                else if (temp.getValue().equals("short"))
                    setSize((byte) 2);
                else if (temp.getValue().equals("int"))
                    setSize((byte) 4);
                else if (temp.getValue().equals("long"))
                    setSize((byte) 8);
                else if (temp.getValue().equals("1"))
                    setSize((byte) 1);
                else if (temp.getValue().equals("2"))
                    setSize((byte) 2);
                else if (temp.getValue().equals("3"))
                    setSize((byte) 3);
                else if (temp.getValue().equals("4"))
                    setSize((byte) 4);
                else if (temp.getValue().equals("5"))
                    setSize((byte) 5);
                else if (temp.getValue().equals("6"))
                    setSize((byte) 6);
                else if (temp.getValue().equals("7"))
                    setSize((byte) 7);
                else if (temp.getValue().equals("8"))
                    setSize((byte) 8);
            }
            else if (attrName.equals("signRule"))
            {
                // Only "yes" sets the sign. Any other value leaves it false.
                if (temp.getValue().equals("yes"))
                    setSign(true);
            }
            else if (attrName.equals("padChar"))
            {
                // Only the first character is used. An empty value throws
                // StringIndexOutOfBoundsException.
                setPadChar(((String) temp.getValue()).charAt(0));
            }
            else if (attrName.equals("byteOrdering"))
            {
                // Only "host" sets byte ordering 1. Any other value leaves it 0.
                if (temp.getValue().equals("host"))
                    setByteOrdering((byte) 1);
            }
            else if (attrName.equals("unformattedSize"))
            {
                // A non-integer value throws NumberFormatException, which is unchecked and
                // propagates out of initializeFrom.
                setUnformatStringSize(Integer.parseInt((String) temp.getValue()));
            }
        }

        // Link Decorator instances to this (the decorated) Object
        return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, rTag);
    }

    /**
     * Parses the input and returns the value as a string, left padded with the pad
     * character up to the unformatted string size.
     * 
     * @param input data value to be un-formatted
     * @return un-formatted string
     */
    public String parseToString(String input) throws DSEInvalidArgumentException
    {
        // parse to flat string using the size and padding character
        long l = parse(input);

        // For example, with size 6 and pad '0', 42 gives "000042" and 1234567 is returned
        // unchanged. With the default size 0, no padding is ever added.
        if (l >= 0)
        {
            String s = new Long(l).toString();
            if (s.length() > getUnformatStringSize())
                return s;
            else
                return JavaExtensions.fillLeft(s, getPadChar(), getUnformatStringSize());
        }
        else
        {
            // For a negative value the sign takes one position, so with size 6, -42 gives
            // "-00042".
            String s = new Long(l * -1).toString();
            if (s.length() > getUnformatStringSize() - 1)
                return "-" + s;
            else
                return "-"
                    + JavaExtensions.fillLeft(s, getPadChar(), getUnformatStringSize() - 1);
        }
    }

    /**
     * Sets the pad character.
     * 
     * @param newPadChar <code>char</code> pad character
     */
    public void setPadChar(char newPadChar)
    {
        padChar = newPadChar;
    }

    /**
     * Sets a new string form size to be used.
     * 
     * @param newUnformatStringSize <code>int</code> string form size
     */
    public void setUnformatStringSize(int newUnformatStringSize)
    {
        unformatStringSize = newUnformatStringSize;
    }

    /**
     * Produces a <code>BinaryIntegerStringFormat</code> Tag, which contains the attributes
     * that define this BinaryIntegerStringFormat instance.
     * 
     * @return String an XML attribute string.
     */
    public String toString()
    {

        String s = JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName",
            getDataElementName());

        // Size 4 writes no size attribute, because initializeFrom defaults to 4, so the tag still
        // reads back to the same size.
        if (getSize() == 1)
            s = JavaExtensions.addAttribute(s, "size", "char");
        else if (getSize() == 2)
            s = JavaExtensions.addAttribute(s, "size", "short");
        else if (getSize() == 3)
            s = JavaExtensions.addAttribute(s, "size", "3");
        else if (getSize() == 5)
            s = JavaExtensions.addAttribute(s, "size", "5");
        else if (getSize() == 6)
            s = JavaExtensions.addAttribute(s, "size", "6");
        else if (getSize() == 7)
            s = JavaExtensions.addAttribute(s, "size", "7");
        else if (getSize() == 8)
            s = JavaExtensions.addAttribute(s, "size", "long");

        if (getSign())
            s = JavaExtensions.addAttribute(s, "signRule", "yes");

        if (getByteOrdering() == 1)
            s = JavaExtensions.addAttribute(s, "byteOrdering", "host");

        // Zero is the default in initializeFrom, so it is omitted.
        if (getUnformatStringSize() != 0)
            s = JavaExtensions.addAttribute(s, "unformattedSize",
                String.valueOf(getUnformatStringSize()));

        if (getPadChar() != '0')
            s = JavaExtensions.addAttribute(s, "padChar", String.valueOf(getPadChar()));

        // The output is a self-closing tag.
        s += "/" + ">";
        return s;
    }

    /**
     * Sets the value of the DataField to the result of <code>parseToString</code>
     * for the input.
     * 
     * @param input data value to be unformatted
     * @param df data field object to receive the string form
     * @return the df instance
     */
    public DataField unformatField(String input, DataField df) throws DSEInvalidArgumentException
    {

        // The field receives the padded string, not a numeric value.
        df.setValue(parseToString(input));
        return df;

    }

}
