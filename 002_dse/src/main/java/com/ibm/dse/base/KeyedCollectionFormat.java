package com.ibm.dse.base;

import java.util.Enumeration;

/**
 * Format for a KeyedCollection.
 */
public abstract class KeyedCollectionFormat extends FormatElement {

    /**
     * @serial
     */
    Vector elements = new Vector();
    /**
     * @serial
     */
    boolean dataElementEmpty = false;
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    // Marker method, intentionally empty.
    private static void copyrightMarker() {
    }

    public KeyedCollectionFormat() {
        super();
    }

    /**
     * The element is added at the end of the Vector elements
     */
    public KeyedCollectionFormat add(FormatElement element) {
        // Elements are kept in the order added; add returns this so calls can be chained.
        getElements().addElement(element);
        return this;
    }

    /**
     * The element is inserted at the given position of the Vector elements
     */
    public KeyedCollectionFormat addElementAt(FormatElement element, int pos) {
        // Later elements move up one position.
        getElements().insertElementAt(element, pos);
        return this;
    }

    /**
     * The element is added at the top of the Vector elements
     */
    public KeyedCollectionFormat addFirst(FormatElement element) {
        getElements().insertElementAt(element, 0);
        return this;
    }

    public FormatElement at(int pos) {
        return (FormatElement) (getElements().elementAt(pos));
    }

    /**
     * Format a Context element.
     */
    public String format(Context context)
            throws DSEInvalidClassException,
            DSEInvalidRequestException,
            DSEInvalidArgumentException {
        // Context formatting is left to the subclass.
        return formatContext(context);
    }

    /**
     * Formats the element, which must be a KeyedCollection.
     */
    public String format(DataElement dataElement)
            throws DSEInvalidClassException,
            DSEInvalidRequestException,
            DSEInvalidArgumentException {
        // Only a KeyedCollection is accepted; the error names both this format and the element.
        if (dataElement instanceof KeyedCollection)
            return formatKeyedCollection((KeyedCollection) dataElement);
        else
            throw new DSEInvalidClassException(DSEException.harmless,
                    dataElement.getName(),
                    "InvalidClass: (formatKeyedCollection: " +
                            dataElement.getName() +
                            " is not a " +
                            "KeyedCollection)" +
                            ". Format: " +
                            getName() +
                            ", Process: " + "format");
    }

    /**
     * Format a context.
     * @param context reference to the context.
     * @return the String that represents one context
     **/
    public abstract String formatContext(Context context)
            throws DSEInvalidClassException,
            DSEInvalidRequestException,
            DSEInvalidArgumentException;

    /**
     * Formats a KeyedCollection.
     */
    public abstract String formatKeyedCollection(KeyedCollection keyedCollection)
            throws DSEInvalidClassException,
            DSEInvalidRequestException,
            DSEInvalidArgumentException;

    public Vector getElements() {
        return elements;
    }

    public Enumeration getEnumeration() {
        return getElements().elements();
    }

    public void removeAll() {
        getElements().removeAllElements();
    }

    /**
     * Removes and returns the element at the given position.
     */
    public FormatElement removeAt(int n) {
        // The element is read before removal so it can be returned.
        FormatElement el = (FormatElement) getElements().elementAt(n);
        getElements().removeElementAt(n);
        return el;
    }

    public void setElements(Vector newElements) {
        // A null list makes later calls on this format throw NullPointerException.
        elements = newElements;
    }

    public int size() {
        return getElements().size();
    }

    /**
     * Unformat the string for a Context element.
     */
    public DataElement unformat(String sValue, Context context)
            throws DSEInvalidRequestException, DSEInvalidArgumentException {

        return unformatContext(sValue, context);
    }

    /**
     * Unformat the string for a KeyedCollection element.
     **/
    public DataElement unformat(String sValue, DataElement dataElement)
            throws DSEInvalidRequestException, DSEInvalidArgumentException {

        // Only a KeyedCollection is unformatted; any other element fails with part of the input in
        // the message.
        if (dataElement instanceof KeyedCollection) {
            return unformatKeyedCollection(sValue, (KeyedCollection) dataElement);

        } else {
            String sP = sValue;
            // E.g. a 40-character string is logged as its first 15 characters plus "...", 18
            // characters in all.
            if (sValue.length() > 15) {
                //-----------------------------------------------------------
                // prevent more than 15 characters to be logged
                //-----------------------------------------------------------
                sP = sValue.substring(0, 15) + "...";
            }
            throw new DSEInvalidArgumentException(DSEException.harmless,
                    dataElement.getName(),
                    "InvalidArgument: (unformatKeyedCollection: " +
                            dataElement.getName() +
                            " is not a " +
                            "KeyedCollection)" +
                            ". Format: " +
                            getName() +
                            ", Process: " + "unformat" +
                            ", String: " + sP);
        }
    }

    /**
     * Unformat the String for the context.
     * @param sValue String to unformat
     * @param contextElement object to return with the values
     * @return DataElement Object with the populated data
     **/
    public abstract DataElement unformatContext(String sValue, Context contextElement)
            throws DSEInvalidRequestException, DSEInvalidArgumentException;

    /**
     * Unformats the string into the given KeyedCollection.
     * @param sValue String to unformat
     * @param keyedCollection KeyedCollection to populate and return
     * @return com.ibm.dse.base.KeyedCollection
     */
    public abstract KeyedCollection unformatKeyedCollection(String sValue,
                                                            KeyedCollection keyedCollection)
            throws DSEInvalidRequestException, DSEInvalidArgumentException;
}
