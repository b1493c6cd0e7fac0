package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A format that indicates whether the 'translation' should be a float or double number
 */
public class FloatFormat extends FieldFormat {
    /**
     * size is 8 for double or 4 for float. byteOrdering 0 keeps the character order, and 1
     * reverses it on both format and parse.
     */
    private int size = 8;
    private int byteOrdering = 0;

    /**
     * Constant to indicate that the object is reutilizable (cannot contain data).
     */
    public final static boolean REUTILIZABLE = true;

    /**
     * Constructor of the FloatFormat instance to set with default values. This constructor sets the format to be reutilizable by default.
     * @see #setReutilizable(boolean)
     */
    public FloatFormat() {
        super();
        setReutilizable(REUTILIZABLE);
    }

    /**
     * Constructor of the FloatFormat instance.
     * @param FloatFormatName Name of the Format that will be created
     * @throws IOException Load from repository exception
     */
    public FloatFormat(String FloatFormatName) throws IOException {
        super();
        setName(FloatFormatName);
        readExternal();
        setReutilizable(REUTILIZABLE);
    }

   /**
     * <p>Extracts the first size characters of theString and returns them together with the remainder.</p>
     * @param theString Input String.
     * @return String[] - Contains two elements. [0] -> String parsed out from theString.
     *         [1] -> Remaining valid substring of theString after parsing.
     * @throws DSEInvalidArgumentException theString is shorter than the size.
     */
    public String[] extract(String theString) throws DSEInvalidArgumentException {
        // Shorter input is rejected. Input of exactly the size gives an empty remainder.
        if (theString.length() < getSize()) {
            String smallString = theString;
            if (theString.length() > 15) {
                smallString = new StringBuffer().append(theString.substring(0, 15)).append("...").toString();
            }
            throw new DSEInvalidArgumentException(DSEException.harmless, theString, "InvalidArgument: "
                    + "(String" + " size < " + getSize() + ")" + ". Format: " + getName() + ", DataFormat: "
                    + getDataElementName() + ", Process: extract" + ", String: " + smallString);
        }
        String[] splitString = new String[2];
        splitString[0] = theString.substring(0, getSize());
        if (theString.length() > getSize()) {  splitString[1] = theString.substring(getSize());
        }else {
                           splitString[1] = "";
        }
        return splitString;
    }

    /**
     * Translates the double number value to its String representation.
     * @param value Double number to be translated.
     * @return String representation of the value.
     * @throws DSEInvalidArgumentException the value cannot be translated
     */
    public String format(double value) throws DSEInvalidArgumentException {
        // The IEEE 754 bit pattern of the double is turned into getSize() characters. With
        // byteOrdering 1, the characters are reversed.
        String s = new String(JavaExtensions.longAsCharArray(getSize(), Double.doubleToLongBits(value)));
        if (getByteOrdering() == 1) {
            s = new StringBuffer(s).reverse().toString();
        }
        return s;
    }

    /**
     * Translates the float number value to its String representation.
     * @param value A float number to be translated.
     * @return String representation of the value.
     * @throws DSEInvalidArgumentException the value cannot be translated
     */
    public String format(float value) throws DSEInvalidArgumentException {
        // The float's 32-bit pattern from floatToIntBits is turned into getSize() characters.
        String s = new String(JavaExtensions.longAsCharArray(getSize(), Float.floatToIntBits(value)));
        if (getByteOrdering() == 1) {
            s = new StringBuffer(s).reverse().toString();
        }
        return s;
    }

    /**
     * <p>Translates the internal representation of the data element to external.</p>
     * @param float_ Represents float or double inside data field.
     * @return External representation of the data element.
     * @throws DSEInvalidArgumentException the value cannot be translated
     * @throws DSEInvalidClassException The class of the inside data field is not a float or double.
     */
    public String formatField(DataField float_) throws DSEInvalidArgumentException, DSEInvalidClassException {
        // Both Float and Double values are accepted. The configured size, not the value's type,
        // decides the output. A Double with size 4 is narrowed to float and may lose precision.
        if (float_.getValue() instanceof Float) {
            if (getSize() == 4) {
                return format(((Float) float_.getValue()).floatValue());
            } else {
                return format(((Float) float_.getValue()).doubleValue());
            }
        } else if (float_.getValue() instanceof Double) {
            if (getSize() == 4) {
                return format(((Double) float_.getValue()).floatValue());
            } else {
                return format(((Double) float_.getValue()).doubleValue());
            }
        } else {
            throw new DSEInvalidClassException(DSEException.harmless, float_.getValue().getClass().getName(),
                    "Invalid Class: " + "class " + float_.getValue().getClass().getName() + "is not valid "
                            + ". Format: " + getName() + ", DataElement: " + getDataElementName()
                            + ", Process: formatField");
        }
    }

    /**
     * Get the byte ordering of the bytes in memory
     *
     * @return Byte ordering of the bytes in memory
     */
    public int getByteOrdering() {
        return byteOrdering;
    }

    /**
     * Get the byte size of the value. Valid values are float=4 and double=8
     *
     * @return Byte size of the value
     */
    public int getSize() {
        return size;
    }

    /**
     *  <p>Initialize the object with the SGML tag values</p>
     * @param xmlTag XML tag that contains the external representation of the object.
     * @return A initialize object
     * @throws IOException Load from repository exception
     */
    public Object initializeFrom(Tag xmlTag) throws IOException {
        // Data name, description and size are reset before the attributes are read. Unknown size
        // values keep 8, and unknown byteOrdering values leave the current ordering.
        setDataElementName("");
        setDescription("");
        size = 8;
        Enumeration enumer = xmlTag.getAttrList().elements();
        while (enumer.hasMoreElements()) {
            TagAttribute tagattr = (TagAttribute) enumer.nextElement();
            if (tagattr.getName().equals("dataName")) {
                setDataElementName((String) tagattr.getValue());
            }
            if (tagattr.getName().equals("description")) {
                setDescription((String) tagattr.getValue());
            } else if (tagattr.getName().equals("size")) {
                if (tagattr.getValue().equals("float")) {
                    setSize(4);
                } else if (tagattr.getValue().equals("double")) {
                    setSize(8);
                }
            } else if (tagattr.getName().equals("byteOrdering")) {
                if (tagattr.getValue().equals("pc")) {
                    setByteOrdering(0);
                } else if (tagattr.getValue().equals("host")) {
                    setByteOrdering(1);
                }
            }
        }
        // The returned object comes from linkToDecorators, not necessarily this instance.
        return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, xmlTag);
    }

    /**
     * Gets a Double number a String number.
     * @param aString String number.
     * @return Double number.
     */
    public double parseToDouble(String aString) {
        String extDouble = aString;
        // Reversal is undone before decoding, mirroring format.
        if (getByteOrdering() == 1) {
            extDouble = new StringBuffer(aString).reverse().toString();
        }

        return Double.longBitsToDouble(JavaExtensions.signedCharArrayToLong(extDouble.toCharArray()));
    }

    /**
     * Gets a String number and returns a Float Number.
     * @param aString String to be translated.
     * @return The String number represented as a float number.
     */
    public float parseToFloat(String aString) {
        String extFloat = aString;
        if (getByteOrdering() == 1) {
            extFloat = new StringBuffer(aString).reverse().toString();
        }
        // The narrowing cast keeps the low 32 bits, which hold the float pattern.
        return Float.intBitsToFloat((int) JavaExtensions.signedCharArrayToLong(extFloat.toCharArray()));
    }

    /**
     * Sets the byte ordering
     *
     * @param byteOrdering Byte ordering of the bytes in memory
     */
    public void setByteOrdering(int byteOrdering) {
        this.byteOrdering = byteOrdering;
    }

    /**
     * Sets the byte size of the value. Only the values float=4 or double=8 are accepted
     *
     * @param size Byte size of the value.
     */
    public void setSize(int size) {
        // Sizes other than 4 or 8 are ignored, and the previous size stays.
        if (size == 4 || size == 8) {
            this.size = size;
        }
    }

    /**
     * <p>Returns the string that describes the object in the external format</p>
     *
     * @return A string which contains the SGML code that represents this object.
     */
    public String toString() {
        // Only the data name and non-default size and ordering are written. The description is
        // not.
        String rst = JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName", getDataElementName());
        if (getSize() == 4) {
            rst = rst + "size=float ";
        }
        if (getByteOrdering() == 1) {
            rst = rst + "byteOrdering=host ";
        }
        rst = rst + ">";
        return rst;
    }

    /**
     * <p>Translates the external representation of the data element to internal. Sets strVal on df.</p>
     *
     * @param strVal - Represents float or double inside data field.
     * @param df - data element Internal representation of the data element (double or float number).
     * @return the data field with the new value
     */
    public DataField unformatField(String strVal, DataField df) {
        // The configured size decides whether a Float or a Double is stored, whatever the field
        // held before.
        if (getSize() == 4) {
            df.setValue(new Float(parseToFloat(strVal)));
        } else {
            df.setValue(new Double(parseToDouble(strVal)));
        }
        return df;
    }
}
