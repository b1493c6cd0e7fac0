/*
 * Converts between an Integer held in a data field and its decimal text, optionally wrapped in a
 * tag named after the field and an optional prefix. Settings come from initializeFrom and the
 * IFXFieldFormat base. formatField checks emptiness and type before writing. unformatField unwraps
 * the tags with removeTags and parses an int. Empty values are accepted for optional fields and
 * rejected for required ones in both directions.
 */
package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;

public class LongFormat extends IFXFieldFormat  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems "
	+ "Restricted Materials of Acme Systems 5648-D89 (C) Copyright Acme Systems 2001, 2002 All "
	+ "Rights Reserved. US Government Users Restricted Rights - Use, "
	+ "duplication or disclosure restricted by GSA ADP Schedule Contract with "
	+ "Acme Systems ";

	private static final String aux = "&";
	private static final String aux1 = "<";
	private static final String aux2 = ">";

	private static final String amp = "&amp;";
	private static final String lt = "&lt;";
	private static final String gt = "&gt;";	


    
    public LongFormat()
    {
        super();
    }

    
    public LongFormat(String aName) throws IOException
    {
        super();
        setName(aName);
        readExternal();
    }

    
    public String formatField(DataField aDataField)
            throws DSEInvalidClassException, DSEInvalidArgumentException
    {
        if ((getRequired().equals("no"))
                && ((aDataField.getValue() == null)
                        || (aDataField.getValue().toString().trim().equals(""))))
            return "";

        if ((getRequired().equals("yes"))
                && ((aDataField.getValue() == null)
                        || (aDataField.getValue().toString().trim().equals(""))))
            throw new DSEInvalidArgumentException(
            	DSEException.harmless,
            	"1020-" + aDataField.getName(),
            	"The value of a required attribute is empty"
        	);

        // The value must be an Integer; any other type, Long included, is rejected with code
        // 11500.
        if (!(aDataField.getValue() instanceof Integer))
            throw new DSEInvalidClassException(
                DSEException.harmless,
                "11500-" + aDataField.getName(),
                "The type of the attribute value must be a Integer");

		// Example: prefix "ifx", field "Qty" and value 42 give "<ifx.Qty>42</ifx.Qty>", without a
		// prefix "<Qty>42</Qty>", and with includeTag off just "42".
		if (isIncludeTag()){
			StringBuffer sb = new StringBuffer();
			if (prefix != null) {
				sb.append(aux1);
				sb.append(prefix);
				sb.append('.');
				sb.append(aDataField.getName());
				sb.append(aux2);
				sb.append(aDataField.getValue().toString());
				sb.append(aux1);
				sb.append('/');
				sb.append(prefix);
				sb.append('.');
				sb.append(aDataField.getName());
				sb.append(aux2);
			} else {
				sb.append(aux1);
				sb.append(aDataField.getName());
				sb.append(aux2);
				sb.append(aDataField.getValue().toString());
				sb.append(aux1);
				sb.append('/');
				sb.append(aDataField.getName());
				sb.append(aux2);
			}
			return sb.toString();
		} else return aDataField.getValue().toString();
    }

    
    public Object initializeFrom(Tag aTag) throws IOException
    {
        int i;
        // includeTag is only switched off by the value "no"; prefix is assigned to the field
        // directly, and super.initializeFrom is not called, so only these four attributes are
        // read.
        for (i = 0; i < aTag.getAttrList().size(); i++)
            {
                TagAttribute attribute =
                        (TagAttribute) aTag.getAttrList().elementAt(i);
                if (attribute.getName().equals("dataName"))
                        setDataElementName((String) attribute.getValue());
                else if (attribute.getName().equals("required"))
                        setRequired((String) attribute.getValue());
                else if (attribute.getName().equals("prefix"))
                        prefix=(String) attribute.getValue();
                else if (
                        attribute.getName().equals("includeTag")
                                && attribute.getValue().equals("no"))
                        setIncludeTag(false);
            }

        // Returns whatever linkToDecorators gives back; the externalizer must be a
        // FormatExternalizer or the cast fails.
        return ((FormatExternalizer) getExternalizer()).linkToDecorators(this, aTag);
    }

    
    public DataField unformatField(String aString, DataField aDataField)
            throws DSEInvalidArgumentException
    {
        if (aString == null || aString.length() == 0)
        {
            // Empty optional input leaves the field's current value untouched.
            if (!getRequired().equals("yes"))
                return aDataField;
            else
                throw new DSEInvalidArgumentException(
                    DSEException.harmless,
                    "1020-" + aDataField.getName(),
                    "Cannot unformat an empty string into a required field");
        }
        else
        try
        {
			// Tag content such as "<Qty>42</Qty>" becomes "42". If the tags enclose nothing, the
			// recursive call applies the empty-input rule. Exceptions from removeTags are not
			// caught below.
			if (isIncludeTag()) aString = removeTags(aString);				
			if (aString.length() == 0) return unformatField(aString, aDataField);
            new Integer(aString);
			// Non-digits, or values outside the int range such as "3000000000", throw
			// NumberFormatException and become code 11500; the parsed int is autoboxed to Integer
			// when stored.
			int value = Integer.parseInt(aString);	
			aDataField.setValue(value);
            return aDataField;
        }
        catch (NumberFormatException e)
        { 
            throw new DSEInvalidArgumentException(
                DSEException.harmless,
                "11500-" + aDataField.getName(),
                "The value specified is not valid. Unable to return Integer value."
                );
        }
    }

}
