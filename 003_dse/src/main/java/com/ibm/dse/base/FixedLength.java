package com.ibm.dse.base;

import java.io.IOException;

/**
 * FormatDecorator that makes the decorated Format to have a specified fixed length
 */
public class FixedLength extends FormatDecorator {


    /**
     * Constant to indicate that the object is reutilizable (cannot contain data).
     */
    public final static boolean REUTILIZABLE = true;

    public int length;
    /**
     * justify is 0 for left and 1 for right. Any other value is treated as center by addDecoration
     * and removeDecoration.
     */
    public int justify = 0;
    public char padCharacter = ' ';
    public boolean reverse = false;
    public boolean finReverse = false;
    /**
     * Variable to indicate if the field contains empty data. <p>
     * This attribute has two values "yes" and "no". With a value "yes",
     * if the undecorated value is empty, removeDecoration returns the pad character. <p>
     * The value by default is "no".
     */
    public String noEmpty;
    /**
     * Constructor of the FixedLength instance to set with default values. This constructor sets
     * the decorator to be reutilizable by default.
     * @see #isReutilizable()
     * @see #setReutilizable(boolean)
     */
    public FixedLength() {
        // Reutilizable by default. FormatDecorator.isReutilizable still requires the decorated
        // format to be reutilizable too.
        setReutilizable(REUTILIZABLE);
    }

    /**
     * Constructor of the FixedLength instance.
     *
     * @param FixedLengthName Name of the Format that will be created
     * @throws IOException Load from repository exception
     */
    public FixedLength(String FixedLengthName) throws IOException {
        super();
        setName(FixedLengthName);
        // Attributes are loaded from the repository before the reutilizable flag is set.
        readExternal();
        setReutilizable(REUTILIZABLE);
    }

    /**
     * <p>Pads the input string with the pad character up to the fixed length, according to the
     * justification, or truncates it if it is longer.</p>
     *
     * @param valueString Input String.
     * @return Input String with changes needed to decorate as specified.
     * @throws DSEInvalidArgumentException The string cannot be decorated.
     */
    public String addDecoration(String valueString) throws DSEInvalidArgumentException {
        // With reverse on and finReverse still false, the call runs removeDecoration instead.
        // finReverse is set first so that removeDecoration does not switch back. It is
        // cleared again when removeDecoration returns.
        if (isReverse() && !isFinReverse()) {
            setFinReverse(true);
            try {
                return removeDecoration(valueString);
            } finally {
                setFinReverse(false);
            }
        }
        // Input at or over the length is cut to its leftmost characters, whatever the
        // justification. With length 5, "abcdefg" becomes "abcde".
        int restof = getLength() - valueString.length();
        if (restof <= 0) {
            return valueString.substring(0, getLength());
        }
        StringBuffer padString = new StringBuffer();
        for (int i = 0; i < restof; i++) {
            padString.append(getPadCharacter());
        }
        if (getJustify() == 0) {
            return valueString + padString;
        }else if (getJustify() == 1) {
            return padString + valueString;
        } else {
            // For center, the left side gets the floor of half the padding and the right side gets
            // the rest. With length 6 and "abc", restof is 3: one pad on the left and two on the
            // right.
            return padString.toString().substring(0, (restof/2)) + valueString + padString.toString().substring((restof/2));
        }
    }
    /**
     * <p>Extracts a piece of the fixed length from theString, returns the piece and the remainder of theString.</p>
     * @param theString String to be parsed.
     *
     * @return String[] - Contains two elements. [0] -> The characters from 0 to the fixed length of theString.
     *     [1] -> The remaining characters of theString.
     * @throws DSEInvalidArgumentException  Insufficient number of characters in theString
     */
    public String[] extract(String theString) throws DSEInvalidArgumentException {
        String[] splitString = new String[2];

        // Shorter input is rejected. Input of exactly the length gives an empty remainder.
        if (theString.length() < getLength()) {
            String smallString = theString;
            if (theString.length() > 15) {
                smallString = new StringBuffer().append(theString.substring(0, 15)).append("...").toString();
            }
            throw new DSEInvalidArgumentException(DSEException.harmless, theString, "InvalidArgument: "
                    + "String too short. Format: " + getName() + ", DataElement: " + getDataElementName()
                    + ", Decorator: FixedLength" + ", Process: extract" + ", String: " + smallString);
        }
        splitString[0] = theString.substring(0, getLength());
        splitString[1] = theString.substring(getLength());

        return splitString;
    }
    /**
     * Gets the justification of the field
     *
     * @return Justification ( 0 = Left, 1 = right, 2= center)
     */
    public int getJustify() {
        return justify;
    }
    /**
     * Gets the length of the fixed length decoration
     *
     * @return Length of the fixed length decoration
     */
    public int getLength() {
        return length;
    }

    /**
     * Gets the noEmpty of the fixed length decoration
     *
     * @return "yes" or "no"
     */
    public String getNoEmpty() {
        return noEmpty;
    }

    /**
     * Gets the pad character to use to justify the field to the fixed length
     *
     * @return Pad character
     */
    public char getPadCharacter() {
        return padCharacter;
    }
    /**
     * <p>Initialize the object with the SGML tag values.</p>
     * @param xmlTag XML tag that contains the external representation of the object.
     * @return Return an initialized object
     */
    public Object initializeFrom(Tag xmlTag) {
        // Defaults are restored before the attributes are applied. Unrecognised justify values
        // leave left (0).
        length = 0;
        justify = 0;
        padCharacter = ' ';
        noEmpty = "no";
        for (int i = 0; i < xmlTag.getAttrList().size(); i++) {
            TagAttribute dt = (TagAttribute) xmlTag.getAttrList().elementAt(i);
            if (dt.getName().equals("length")) {
                // A non-numeric length throws NumberFormatException from Integer.parseInt.
                setLength(Integer.parseInt((String) dt.getValue()));
            } else if (dt.getName().equals("justify")) {
                if (dt.getValue().equals("right")) {
                    setJustify(1);
                } else if (dt.getValue().equals("center")) {
                    setJustify(2);
                }
            } else if (dt.getName().equals("reverse")) {
                setReverse(Boolean.valueOf((String) dt.getValue()).booleanValue());
            } else if (dt.getName().equals("padChar")) {
                String s = (String) dt.getValue();
                // Only the first character of padChar is used. An empty value throws
                // StringIndexOutOfBoundsException.
                setPadCharacter(s.charAt(0));
            } else if (dt.getName().equals("noEmpty")) {
                if (dt.getValue().equals("yes")) {
                    setNoEmpty("yes");
                }
            }
        }
        return this;
    }
    /**
     * Tells whether the reversed operation has already been switched to
     *
     * @return True if the reversed operation has already been switched to, false otherwise
     */
    public boolean isFinReverse() {
        return finReverse;
    }
    /**
     * <p>Returns true if decoration behavior should be reversed. </p>
     *
     * @return True if decoration behavior should be reversed.
     */
    public boolean isReverse() {
        return reverse;
    }
    /**
     * <p>Removes the pad characters from theString according to the justification.</p>
     *
     * @param theString Input String
     * @return String without the pad characters
     * @throws DSEInvalidArgumentException  theString not correct length
     */
    public String removeDecoration(String theString) throws DSEInvalidArgumentException {
        if (isReverse() && !isFinReverse()) {
            setFinReverse(true);
            try {
                return addDecoration(theString);
            } finally {
                setFinReverse(false);
            }
        }
        int startInd = -1, finInd = 0;
        // The input must be exactly the fixed length, so extract must have been applied first.
        if (theString.length() != getLength()) {
            String smallString = theString;
            if (theString.length() > 15) {
                smallString = new StringBuffer().append(theString.substring(0, 15)).append("...").toString();
            }
            throw new DSEInvalidArgumentException(DSEException.harmless, theString, "InvalidArgument: "
                    + "String length incorrect. Format: " + getName() + ", DataElement: " + getDataElementName()
                    + ". Decorator: FixedLength"
                    + ", Process: removeDecoration"
                    + ", String: " + smallString);
        }
    // startInd stays -1 only when every character is the pad character.
    for (int i = 0; i < theString.length() && startInd == -1; i++) {
        if (theString.charAt(i) != getPadCharacter()) {
            startInd = i;
        }
    }
    if (startInd == -1) {
        // noEmpty is compared by reference. It matches the "yes" literal set by initializeFrom,
        // and an all-pad input then yields one pad character instead of "".
        if (getNoEmpty() == "yes") {
            return String.valueOf(getPadCharacter());
        } else {
            return  "";
        }
    }
    // Right-justified input loses only its leading pads.
    if (getJustify() == 1) {
        if (getNoEmpty() == "yes" && (theString.substring(startInd)).length() == 0) {
            return String.valueOf(getPadCharacter());
        } else {
            return theString.substring(startInd);
        }
    }

    // finInd ends at the last non-pad character. Pads between data characters are kept, so
    // "a_b___" with pad '_' left-justified gives "a_b".
    for (int i = 0; i < theString.length(); i++) {
        if (theString.charAt(i) != getPadCharacter()) {
            finInd = i;
        }
    }
    if (getJustify() == 0) {
        if (getNoEmpty() == "yes" && (theString.substring(0, finInd + 1)).length() == 0) {
            return String.valueOf(getPadCharacter());
        } else {
            return theString.substring(0, finInd + 1);
        }
    } else {
        // Center strips both sides. "__ab__" gives "ab".
        if (getNoEmpty() == "yes" && (theString.substring(startInd, finInd + 1)).length() == 0) {
            return String.valueOf(getPadCharacter());
        } else {
            return theString.substring(startInd, finInd + 1);
        }
    }
}
    /**
     * Indicates whether the reversed operation has already been switched to
     *
     * @param aFinReverse True if the reversed operation has already been switched to, false otherwise
     */
    public void setFinReverse(boolean aFinReverse) {
        finReverse = aFinReverse;
    }
    /**
     * Sets the justification of the field
     *
     * @param newMJustify Justification ( 0 = Left, 1 = right, 2= center)
     */
    public void setJustify(int newMJustify) {
        justify = newMJustify;
    }
    /**
     * Sets the length of the fixed length decoration
     *
     * @param l New length of the fixed length decoration
     */
    public void setLength(int l) {
        length = l;
    }

    /**
     * Sets the noEmpty of the fixed length decoration
     *
     * @param newNoEmpty the new noEmpty
     */
    public void setNoEmpty(String newNoEmpty) {
        noEmpty = newNoEmpty;
    }
    /**
     * Sets the pad character to use to justify the field to the fixed length
     *
     * @param newMPadCharacter Pad character
     */
    public void setPadCharacter(char newMPadCharacter) {
        padCharacter = newMPadCharacter;
    }
    /**
     * <p>Sets reverse flag that controls operation to be performed on value.</p>
     *
     * @param isReverse - True if decoration should be reversed - false otherwise.
     */
    public void setReverse(boolean isReverse) {
        reverse = isReverse;
    }
    /**
     * <p>Returns the strings that describe the object in the external format.</p>
     *
     * @return A vector which contains the SGML code that represents this object.
     */
    public Vector toStrings() {
        Vector sb = new Vector();
        if (getDecorated() != null) {
            // The decorated format's strings are added as one nested element ahead of this
            // decorator's tag.
            sb.add(getDecorated().toStrings());
        }
        String rst = "<" + getTagName() + " ";
        // Only non-default attributes are written: length 0, left justify and space pad are
        // omitted. reverse is never written, and noEmpty only when it is yes.
        if (getLength() != 0) {
            rst = rst + "length=" + getLength() + " ";
        }
        if (getJustify() == 1) {
            rst = rst + "justify=right ";
        } else if (getJustify() == 2) {
            rst = rst + "justify=center ";
        }
        if (getPadCharacter() != ' ') {
            rst = rst + "padChar="
                    + JavaExtensions.doubleQuote("" + getPadCharacter()) + " ";
        }
        if ("yes".equals(getNoEmpty())) {
            rst = rst + "noEmpty=yes ";
        }
        rst = rst + ">";
        sb.addElement(rst);
        return sb;
    }
}
