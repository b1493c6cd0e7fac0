package com.ibm.dse.base;

import com.ibm.dse.base.types.DSEType;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Maps error identifier codes to their messages and keeps the original object (String, KeyedCollection, etc.) that was
 * given as input. The <code>getInputObject</code> method returns that object, which can be null. The <code>get</code>
 * method returns the message that corresponds to an identifier code, optionally taken from a given locale with the
 * dynamic information of the stored message appended.
 */
public class ErrorInfo extends Hashtable implements Serializable {
    /**
     * A constant containing the copyright notice for this file.
     */
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor "
            + "Restricted Materials of Example Vendor 5648-D89 "
            + "(C) Copyright Example Vendor 2000, 2002 All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor ";

    /**
     * This may stay null; getInputObject returns it as is, and clone copies a null as null.
     */
    Object inputObject = null;

    /**
     * Constructs a hashtable with an initial capacity, a load factor, and an inputObject.
     * @param initialCapacity the initial hashtable size.
     * @param loadFactor the load factor of the hashtable.
     * @param anInputObject the input Object.
     */
    public ErrorInfo(int initialCapacity, float loadFactor, Object anInputObject) {
        super(initialCapacity, loadFactor);
        inputObject = anInputObject;
    }

    /**
     * Constructs a hashtable with an initial capacity and an inputObject.
     * @param initialCapacity the initial hashtable size.
     * @param anInputObject the input Object.
     */
    public ErrorInfo(int initialCapacity, Object anInputObject) {
        super(initialCapacity);
        inputObject = anInputObject;
    }

    /**
     * Constructs a hashtable and assigns an inputObject. It uses the default size and load factor.
     * @param anInputObject the input Object.
     */
    public ErrorInfo(Object anInputObject) {
        inputObject = anInputObject;
    }

    /**
     * Creates a new ErrorInfo with copies of all mappings and of the input object. Strings, numbers, booleans and
     * characters are shared; other keys and values are copied through their public <code>clone</code> method. If the
     * input object cannot be cloned, the copy has no input object.
     * @return a clone of this instance.
     * @throws Error if a key or value cannot be cloned.
     */
    public Object clone() {
        // The copy starts with no input object; it is set after all mappings are copied.
        ErrorInfo clonedErrorInfo = new ErrorInfo(null);
        Enumeration keys = keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object clonedKey = null;
            Object clonedValue = null;
            Class[] emptyTypes = new Class[0];
            Object[] emptyArgs = new Object[0];
            // Strings, numbers, booleans and characters are shared as they are. Any other key or
            // value needs a public no-argument clone, which is called through reflection because
            // Object.clone is protected.
            if ((key instanceof String | key instanceof Number | key instanceof Boolean | key instanceof Character))
                clonedKey = key;
            else {
                try {
                    Method cloneMethodForKey = key.getClass().getMethod("clone", emptyTypes);
                    clonedKey = cloneMethodForKey.invoke(key, emptyArgs);
                } catch (Exception e) {
                    // Any failure to copy a key or value aborts the whole clone with an Error, not
                    // a checked exception.
                    throw new Error("Unable to clone ErrorInfo key " + key);
                }
            }
            Object value = get(key);
            if ((value instanceof String | value instanceof Number | value instanceof Boolean | value instanceof Character))
                clonedValue = value;
            else {
                try {
                    Method cloneMethodForValue = value.getClass().getMethod("clone", emptyTypes);
                    clonedValue = cloneMethodForValue.invoke(value, emptyArgs);
                } catch (Exception e) {
                    throw new Error("Unable to clone ErrorInfo value " + value);
                }
            }
            clonedErrorInfo.put(clonedKey, clonedValue);
        }
        // A null input object, or one without a public clone, ends in the catch below, and the
        // copy gets null.
        if ((inputObject instanceof String | inputObject instanceof Number))
            clonedErrorInfo.setInputObject(inputObject);
        else {
            try {
                Class[] emptyTypes = new Class[0];
                Object[] emptyArgs = new Object[0];
                Method cloneMethod = inputObject.getClass().getMethod("clone", emptyTypes);
                clonedErrorInfo.setInputObject(cloneMethod.invoke(inputObject, emptyArgs));
            } catch (Exception e) {
                clonedErrorInfo.setInputObject(null);
            }
        }
        return clonedErrorInfo;
    }

    /**
     * Given a particular Identifier and a particular locale, get the String message of interest. The default is
     * represented by calling a "get" with only an Identifier string.
     * @param id the identifier code for the message desired.
     * @param locale the locale of the message (the default is fine).
     * @return the message for the given locale with the dynamic information appended, or the stored message, or null if the given Identifier does not exist.
     */
    public String get(String id, Locale locale) {

        // The comparison is by reference, so only a Locale object that is not the default instance
        // goes to the locale lookup.
        if (locale != Locale.getDefault()) {
            // The localized text supplies the static part; the dynamic part of the stored message
            // is appended to it.
            String staticMsg = DSEType.getMessageFromLocale(id, locale);

            // the dynamic information of the stored message is appended to the static part
            String storedMsg = (String) get(id);
            if (storedMsg == null)
                return null;
            String dynamicMsg = storedMsg.length() == 0 ? "" : getDynamicInfo(id);

            // if no static message was found, fall back to the stored message
            if (staticMsg != null)
                return (new StringBuffer()).append(staticMsg).append(dynamicMsg).toString();
            }
        // The fallback is the stored message, which holds the static and dynamic parts together.
        return (String) get(id);
    }

    /**
     * Using the default start and end String markers, calculate the substring of the ID message containing the
     * dynamic information only.
     * @param id the identifier code of the message.
     * @return a String containing the dynamic portion of the error message; possibly empty if no dynamic data was found.
     */
    public String getDynamicInfo(String id) {
        String startDelim = DSEType.getErrorMsgsDynaInfoStartDelim();
        String endDelim = DSEType.getErrorMsgsDynaInfoEndDelim();
        return getDynamicInfo(id, startDelim, endDelim);
    }

    /**
     * Given a particular Identifier and specific start and end String markers, calculate the substring of the ID
     * message containing the dynamic information only.
     * @param id the identifier code of the message.
     * @param startDelim the marker that starts the dynamic information.
     * @param endDelim the marker that ends the dynamic information.
     * @return a String containing the dynamic portion of the error message; possibly empty if no dynamic data was found.
     */
    public String getDynamicInfo(String id, String startDelim, String endDelim) {
        int index = 0;
        // The stored message must exist and be non-empty, because its last character is read
        // unconditionally.
        String st = (String) get(id);

        // Only the last start marker counts, and the message must end with the last character of
        // endDelim.
        index = st.lastIndexOf(startDelim);
        if (st.charAt(st.length() - 1) == endDelim.charAt(endDelim.length() - 1)) {
            if (index != -1) {
                int index2 = 0;
                index2 = st.lastIndexOf(endDelim);
                if ((index2 != -1) && (index2 > index)) {
                    // Both markers are included in the result. "Bad value [x=3]" with "[" and "]"
                    // gives "[x=3]".
                    return st.substring(index, index2 + endDelim.length());
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Getting the object passed into an ErrorInfo constructor.
     * @return input Object.
     */
    public Object getInputObject() {
        return inputObject;
    }

    /**
     * Setting the object that is put into ErrorInfo.
     * @param anInputObject the input Object.
     */
    public void setInputObject(Object anInputObject) {
        inputObject = anInputObject;
    }
}
