package com.ibm.dse.services.jxfs.ptr;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.FormatDecorator;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

/**
 *
 * JxfsFieldLabel extends FormatDecorator.
 * It decorates a format with a label that defines the name of the
 * data element used to retrieve the value.
 */
public class JxfsFieldLabel extends FormatDecorator {

    /**
     * Copyright notice
     */
    private final static String COPYRIGHT =
            "Licensed Materials - Property of Example Corp "
                    + "Restricted Materials of Example Corp "
                    + "5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. "
                    + "US Government Users Restricted Rights - "
                    + "Use, duplication or disclosure restricted by GSA "
                    + "ADP Schedule Contract with Example Corp ";

    /**
     * Value for the label String. String that will match the field in the dataElement that is formatted
     */
    String value;

    /**
     * Simple constructor.
     */
    public JxfsFieldLabel() {
        super();
    }

    /**
     * Constructor to create a JxfsFieldLabel with the specified name.
     * @param   aName the name for this JxfsFieldLabel
     * @throws  IOException Any exception that occurs during the construction process.
     */
    public JxfsFieldLabel(String aName) throws IOException {
        super();
        this.setName(aName);
        // readExternal runs after setName, so the name is already set when it is called.
        readExternal();
    }

    /**
     * Override of FormatDecorator. Sets the label as the data element name
     * of the decorated format, so it formats the value of that data element.
     *
     * @param     aString  this can be any String
     * @return    aString unchanged
     * @exception DSEInvalidArgumentException if any invalid argument is
     *            detected during this formatting.
     */
    public String addDecoration(String aString)
            throws DSEInvalidArgumentException {
        // Called for its side effect. Each formatting points the decorated format at the data
        // element named by value, which is passed as is, even when null.
        getDecorated().setDataElementName(getValue());
        return aString;
    }/* addDecoration(String)*/

    /**
     * Returns this JxfsFieldLabel value.
     *
     * @return the JxfsFieldLabel <code>value</code>.
     */
    public String getValue() {
        return value;
    }/* getValue()*/

    /**
     * Initializes this JxfsFieldLabel by configuring it with the values in <code>aTag</code>.
     *
     * @param aTag is the Tag with the configuration for this JxfsFieldLabel.
     *
     * @return itself.
     */
    public Object initializeFrom(Tag aTag) {
        TagAttribute aTagValue;
        Enumeration configAttr = aTag.getAttrList().elements();
        while (configAttr.hasMoreElements()) {
            aTagValue = (TagAttribute) configAttr.nextElement();
            // Label value attribute
            if (aTagValue.getName().equals("value")) {
                // Only the value attribute is read, and others are ignored. Without it, value
                // stays unchanged, which is null for a new label.
                this.setValue((String) aTagValue.getValue());
            } else {
                continue;
            }/* if(aTagValue.getName().equals("value"))*/
        }/* while(configAttr.hasMoreElements())*/
        return this;
    }/* initializeFrom(Tag)*/

    /**
     * Leaves the string unchanged.
     *
     * @param     aString  this can be any String
     * @return    aString unchanged
     * @exception DSEInvalidArgumentException if any invalid argument is
     *            detected during this formatting.
     */
    public String removeDecoration(String aString)
            throws DSEInvalidArgumentException {
        // Unformatting leaves the decorated format's data element name as it is.
        return aString;
    }/* removeDecoration(String)*/

    /**
     * Sets the JxfsFieldLabel value.
     *
     * @param aString is the new value for this label.
     */
    public void setValue(String aString) {
        value = aString;
    }/* setValue()*/

    /**
     * Overrides the FormatDecorator method.
     * @return a Vector containing the label value.
     */
    public Vector toStrings() {
        Vector v = new Vector();
        // Requires a value: with value null, toString throws NullPointerException.
        v.addElement(getValue().toString());
        return v;
    }/* toStrings()*/

} // class JxfsFieldLabel
