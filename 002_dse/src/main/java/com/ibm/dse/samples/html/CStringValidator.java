/*
 * Validates strings against required-input and length rules. The rules are read from the
 * attributes "inpReq", "minLen" and "maxLen". validate(String) converts the text with the
 * "default" format and hands the typed object to the inherited object validation. validateForType
 * applies the extra rules to the string produced by the inherited check. Every failure is raised
 * as a harmless DSETypeException.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;
import com.ibm.dse.base.types.ext.StringValidator;

import java.util.Hashtable;

public class CStringValidator extends StringValidator {

    /**
     * @param kvPairs java.util.Hashtable
     */
    public CStringValidator(Hashtable kvPairs) {
        super(kvPairs);
    }

    private static void versionMarker() {
        // "version marker"
    }

    /**
     * True when the lowercase value is a prefix of "yes" or "true". "Y", "tr" and also the empty
     * string count as true, while "on" or "1" count as false. A missing key gives false.
     */
    private boolean getBooleanAttribute(String key) {
        boolean result = false;
        String value = (String)(keyValuePairs.get(key));
        if (value != null) {
            String temp = value.toLowerCase();
            if (("yes".startsWith(temp) || ("true".startsWith(temp)))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * A missing key gives 0, which disables that limit. A non-numeric value lets
     * NumberFormatException from parseInt escape.
     */
    private int getIntegerAttribute(String key) {
        int result = 0;
        String value = (String)(keyValuePairs.get(key));
        if (value != null) {
            result = Integer.parseInt(value);
        }
        return result;
    }

    public Object validate(String source,
                           PropertyDescription propDescription)
                      throws DSETypeException{
        if (source == null) {
            throw new DSETypeException (DSEException.harmless,
                                        "Invalid argument",
                                        "Validation failed since value is null.",
                                        null);
        }
        Object typedSource = null;
        try {
            // A conversion failure is rethrown with a message naming the source text and the
            // target type name.
            typedSource = propDescription.unformatFromString(source, "default");
        } catch (DSETypeException e) {
            String strSource = "Validation failed since the String" + source;
            strSource += " cannot be converted to an Object of Type ";
            strSource += propDescription.getType().getName();
            throw new DSETypeException (DSEException.harmless,
                                        "Invalid argument",
                                        strSource,
                                        null);
        }
        return validate(typedSource, propDescription);
    }

/**
 * @param source java.lang.Object
 * @param propDescription com.ibm.dse.base.types.PropertyDescription
 * @exception com.ibm.dse.base.types.DSETypeException
 */
    public Object validateForType(Object source,
                                  PropertyDescription propDescription)
        throws DSETypeException {
        String message = null;
        String temp = (String)(super.validateForType(source, propDescription));
        int sLen = temp.length();
        // An empty required field is reported before any length rule. Otherwise the length rules
        // apply, even to empty input.
        if (getBooleanAttribute("inpReq") &&  sLen == 0) {
                message = "Input is required in this field";
        } else {
            int mn = getIntegerAttribute("minLen");
            int mx = getIntegerAttribute("maxLen");
            // Both limits at 0 or below skip all length checks.
            if (mn > 0 || mx > 0) {
                if (mn == mx  && sLen != mx) {
                    message = "The String \""+temp+"\" MUST be exactly " +
                               mn + " characters long you silly";
                }
                // Later checks overwrite the message of earlier ones, so the last failing rule
                // wins. Example: with minLen = maxLen = 5 and "abc", the "exactly" message is
                // replaced by "at least 5".
                if (mn > 0 && sLen < mn) {
                    message = "The String \""+temp+"\" MUST be at least " +
                               mn + " characters long you silly";
                }
                if (mx > 0 && sLen > mx) {
                    message = "The String \""+temp+"\" MUST be at most " +
                               mx + " characters long you silly";
                }
            }
        }
        if (message != null) {
            throw new DSETypeException (DSEException.harmless,
                                        "String validation error",
                                        message,
                                        null);
        }
        return temp;
    }



}
