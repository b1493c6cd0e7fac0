/*
 * Converts between a BigDecimal held in a data field and its text form, optionally wrapped in an
 * element tag named after the field. The settings required, includeTag and prefix come from
 * IFXFieldFormat and are read from a definition tag by initializeFrom, and formatField and
 * unformatField consult them on every call. formatField writes the value, while unformatField
 * unwraps the tags with the inherited removeTags, checks the digit count and parses the rest into
 * a BigDecimal. Empty input is accepted for optional fields and rejected for required ones in both
 * directions.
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
import java.math.BigDecimal;


public class DecimalFormat extends IFXFieldFormat  {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems "
	+ "Restricted Materials of Acme Systems 5648-D89 (C) Copyright Acme Systems 2001, 2002 All "
	+ "Rights Reserved. US Government Users Restricted Rights - Use, "
	+ "duplication or disclosure restricted by GSA ADP Schedule Contract with "
	+ "Acme Systems ";

	private static final String aux = "&";
	/**
	 * Opening and closing angle brackets used to build the wrapping tags in formatField.
	 */
	private static final String aux1 = "<";
	private static final String aux2 = ">";

	private static final String amp = "&amp;";
	private static final String lt = "&lt;";
	private static final String gt = "&gt;";

    
    public DecimalFormat()
    {
        super();
    }

    
    public DecimalFormat(String aName) throws IOException
    {
        super();
        setName(aName);
        readExternal();
    }

    
    /**
     * Classifies the field without throwing: 1 when an optional field is null or blank, -1 when a
     * required field is, and 0 otherwise, which includes any required setting other than "yes" or
     * "no".
     */
    public int checkFormat(DataField aDataField)
    {
        int rc = 0;

        if ((getRequired().equals("no"))
                && ((aDataField.getValue() == null)
                        || (aDataField.getValue().toString().trim().equals(""))))
            return 1;

        if ((getRequired().equals("yes"))
                && ((aDataField.getValue() == null)
                        || (aDataField.getValue().toString().trim().equals(""))))
            return -1;

        return rc;
    }


    // Counts the digits, ignoring sign and decimal point; fails at 16 or more.
    private boolean checklength(String aString) 
    {
        int count=0;
        String tmp=new String();
        for (int i=0; i<aString.length(); i++)
        {
           tmp=aString.substring(i,i+1);
           if ( ( (tmp.equals("+")) || (tmp.equals("-")) || (tmp.equals(".")) ) )
           {
             continue;
           }
           else
           {
            // Every character other than '+', '-' and '.' is counted, so an exponent letter counts
            // as well; for example "-1234.56" counts 6 and passes.
            if (++count==16)
              return false;   
           } 
        }
        return true; 
    }    
    
    
    

    
    public String formatField(DataField aDataField)
            throws DSEInvalidClassException, DSEInvalidArgumentException
    {
        // The comparisons are exact, so a required setting that is neither "yes" nor "no" skips
        // both empty checks, and a null value then fails the BigDecimal type check below.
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

        if (!(aDataField.getValue() instanceof BigDecimal))
            throw new DSEInvalidClassException(
                DSEException.harmless,
                "11500-" + aDataField.getName(),
                "The type of the attribute value must be a Double");

            // Example: prefix "ifx", field "Amt" and value 12.50 give "<ifx.Amt>12.50</ifx.Amt>",
            // and without a prefix "<Amt>12.50</Amt>"; the text comes from BigDecimal.toString,
            // which can use exponent notation for some scales.
            if (isIncludeTag()) {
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
        // includeTag can only be switched off here, by the value "no"; any other value leaves the
        // inherited default true. super.initializeFrom is not called, so only these four
        // attributes are read.
        for (i = 0; i < aTag.getAttrList().size(); i++)
            {
                TagAttribute attribute =
                        (TagAttribute) aTag.getAttrList().elementAt(i);
                if (attribute.getName().equals("dataName"))
                        setDataElementName((String) attribute.getValue());
                else if (attribute.getName().equals("required"))
                        setRequired((String) attribute.getValue());
                else if (attribute.getName().equals("prefix"))
                        setPrefix((String) attribute.getValue());
                else if (
                        attribute.getName().equals("includeTag")
                                && attribute.getValue().equals("no"))
                        setIncludeTag(false);
            }

        // Returns whatever the externalizer's linkToDecorators gives back for this format and tag;
        // the externalizer must be a FormatExternalizer or the cast fails.
        return ((FormatExternalizer) getExternalizer()).linkToDecorators(this, aTag);
    }

    
    public DataField unformatField(String aString, DataField aDataField)
            throws DSEInvalidArgumentException
    {
        // Empty optional input leaves the field's current value untouched.
        if (aString == null || aString.length() == 0)
        {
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
			// removeTags keeps only the text between the first '>' and the closing tag, and its
			// exception for untagged input is not caught below. If the tags enclose nothing, the
			// recursive call applies the empty-input rule above.
			if (isIncludeTag()) aString = removeTags(aString);
			if (aString.length() == 0) return unformatField(aString, aDataField);
			// Strips one leading '+'. A lone "+" becomes "", passes checklength, then fails in the
			// BigDecimal constructor and is reported as 11500.
			if( aString.substring( 0, 1 ).equals( "+" ) ) {
	        	aString = aString.substring(1);
	        }
	        if (!(checklength(aString)))
	        {
	        	throw new DSEInvalidArgumentException(
	                        DSEException.harmless,
	                        "11510-" + aDataField.getName(),
							"The data length exceed to 15 digits");
	        }
	        BigDecimal value = new BigDecimal(aString);
            aDataField.setValue(value);
            return aDataField;
        }
        catch (NumberFormatException e)
        {
            // Any parse failure from the BigDecimal constructor is reported with code 11500 and
            // the field name.
            throw new DSEInvalidArgumentException(
                DSEException.harmless,
                "11500-" + aDataField.getName(),
                "Id=" + aDataField.getName() + ":The attribute value does not contain a valid Decimal"
                );
        }
    }

	}
