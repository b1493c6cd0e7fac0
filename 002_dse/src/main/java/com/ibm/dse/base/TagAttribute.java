/*
 * Holds one name=value attribute of a parsed tag and turns its stored text into a Java value on
 * demand. The value is kept exactly as set, and getValue decodes it on every call: it parses an
 * "&@" typed value into a number, date, URL or other object, or expands "&#n;" character
 * references, unless the attribute was marked as a plain string. toString builds its name=value
 * text from that decoded result.
 */
package com.ibm.dse.base;

import java.io.Serializable;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TagAttribute implements Serializable
{

    private static final java.lang.String COPYRIGHT = "Licensed Materials - Property of Acme Ltd 5648-D89 (C) Copyright Acme Ltd 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";

    private static void reserved() {}

    public String name = "";
    public String value = "";
    /**
     * When true, getValue returns value exactly as stored with no decoding; only the
     * three-argument constructor sets it.
     */
    private boolean isString = false;

    public TagAttribute ()
    {
    }

    public TagAttribute (String pName, String pValue, boolean pIsString)
    {
        setName(pName);
        setValue(pValue);
        isString = pIsString;
    }

    /**
     * Parses slash-separated two-digit month, two-digit day and four-digit year. Text that does
     * not begin with a date in that pattern raises ParseException, which getValue catches.
     */
    public Date getDate (String pValue) throws Exception
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat ("MM/dd/yyyy");
        return dateFormat.parse(pValue);
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        // Only non-string attributes with a non-null value are decoded; everything else falls
        // through to the final return unchanged.
        if (!isString && value != null) {
            // typed value: "&@", a type code, then the text of the value
            if (value.startsWith("&@")) {
                try {
                    // The type code is the third character, so "&@I42" gives Integer 42 and
                    // "&@L42" gives Long 42. A bare "&@" throws at charAt(2), and text the type
                    // cannot parse, such as "&@Iabc", throws in its constructor; both are caught
                    // and the raw string is returned.
                    if (value.charAt(2) == 'I')
                        return new Integer(value.substring(3));
                    else if (value.charAt(2) == 'D')
                        return getDate(value.substring(3));
                    else if (value.charAt(2) == 'L')
                        return new Long(value.substring(3));
                    else if (value.charAt(2) == 'F')
                        return new Float(value.substring(3));
                    else if (value.charAt(2) == 'B')
                        return new Boolean(value.substring(3));
                    else if (value.charAt(2) == 'U')
                        return new URL(value.substring(3));
                    else if (value.charAt(2) == 'C')
                        return new Character(value.charAt(3));
                    else if (value.charAt(2) == 'S')
                        return new Short(value.substring(3));
                    else if (value.charAt(2) == 'd')
                        return new Double(value.substring(3));
                }
                catch (Exception e1) {
                    return value;
                }
                // An unknown type code, as in "&@Xfoo", also leaves the raw string.
                return value;
            }
            else {
                // decode numeric character references such as "&#65;"
                int io = value.indexOf("&#");
                if (io != -1) {
                    // "A&#66;C" decodes to "ABC". The number is read as decimal and the cast keeps
                    // its low 16 bits. A reference with no ';' stops decoding, and the rest is
                    // appended unchanged.
                    String newValue = "";
                    String currentValue = value;
                    boolean finished = false;
                    while (!finished
                           && (io = currentValue.indexOf("&#")) != -1) {
                        // Text before the reference is copied, and currentValue is cut to begin at
                        // "&#", so the digits run from index 2 to the first ';'.
                        newValue += currentValue.substring(0, io);
                        currentValue = currentValue.substring(io);
                        // The first ';' ends the reference even when it is far away: in "&#65 x;"
                        // the text "65 x" is not a number and takes the NUL path.
                        int endIdx = currentValue.indexOf(';');
                        if (endIdx != -1) {
                            try {
                                char charArray[] = new char[1];
                                charArray[0] =
                                (char)Integer.valueOf(currentValue.substring(2,
                                        endIdx)).intValue();
                                newValue += new String(charArray);
                            }
                            catch (NumberFormatException nfe) {
                                char charArray[] = new char[1];
                                // A reference that is not a decimal number, such as "&#x41;",
                                // becomes a NUL character instead of staying in the text.
                                charArray[0] = 0;
                                newValue += new String(charArray);
                            }
                            // Decoding resumes just past the ';', so "&#65;&#66;" is handled in
                            // two passes.
                            currentValue = currentValue.substring(endIdx + 1);
                        }
                        else
                            finished = true;
                    }
                    newValue += currentValue;
                    return newValue;
                }
                else
                    return value;
            }
        }
        else {
            return value;
        }
    }

    public void setName (String pName)
    {
        name = pName;
    }

    public void setValue (String pValue)
    {
        value = pValue;
    }

    public String toString()
    {
        // The quoted text comes from the decoded object, so a value "&@I42" shows as 42.
        return getName() + "=" + JavaExtensions.doubleQuote(""
                + getValue());
    }

}
