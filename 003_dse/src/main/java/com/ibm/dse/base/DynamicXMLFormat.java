package com.ibm.dse.base;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * TagFormat based upon Xml Parsing<br>
 * - Values can be added dynamically<br>
 * - No need for pre-determined format<br>
 * - Supports: KCol; ICol; String; Date; Assorted Numbers; Vector; Hashtable<br>
 */
public class DynamicXMLFormat extends KeyedCollectionFormat {

    // Tags for Data types
    private String NULL = "fN";

    /**
     * Used by both formatDateXml and createDate, so a change affects both directions, and dates
     * written with an earlier pattern would no longer parse.
     */
    private String DATESTRING = "dd/MM/yy/HH/mm/ss";

    /**
     * Every type code must be exactly two characters, because getType reads two characters after "
     * T=". For numbers, the second character selects the class in createNumber.
     */
    private String LONG = "fl";

    private String BIGDECIMAL = "fD";

    private String BIGINTEGER = "fI";

    private String FLOAT = "ff";

    private String INTEGER = "fi";

    private String SHORT = "fs";

    private String VECTOR = "fV";

    private String STRING = "fS";

    private String KEYEDCOLLECTION = "kC";

    private String INDEXEDCOLLECTION = "iC";

    private String HASHTABLE = "fH";

    private String DATE = "fd";

    private String BEGINTAG = "<";

    private String BEGINENDTAG = "</";

    private String ENDTAG = ">";

    private String TYPE = " T=";

    private String CONTEXT = " ctxt=";

    private String insertOnFormat = "no";

    private String createOnUnformat = "no";

    /**
     * Set back by each unformatContext call and cleared on the first unformatKeyedCollection call
     * after it; it decides whether the outer KeyedCollection tag is stripped.
     */
    private boolean firstTime = true;

    /**
     * Written for elements with an empty name; addKeyedCollection reads it back as no name.
     */
    private String DEFAULTNAME = "UnNamed";

    /**
     * DataPointers read by initializeFrom. Each is formatted after the collection's own elements
     * and carries its context name.
     */
    java.util.Vector pointers = new java.util.Vector();

    public static final boolean REUTILIZABLE = false;

    private static void reserved0078() {
    }

    private static void reserved0088() {
    }

    private static void reserved0232() {
    }

    private static void reserved0391() {
    }

    private static void reserved0466() {
    }

    private static void reserved0522() {
    }

    private static void reservedMarker() {
    }

    private String addContextToTag(String theTag, String contextName) {
        // The attribute is inserted before the first '>', which is inside the element's start tag.
        // Example: "<acct T=fS>9</acct>" with "c1" becomes "<acct T=fS ctxt=c1>9</acct>".
        // getContext reads it back from there.
        String head = theTag.substring(0, theTag.indexOf(">"));
        String tail = theTag.substring(theTag.indexOf(">"));
        StringBuffer temp = new StringBuffer(head);
        temp.append(" ctxt=");
        temp.append(contextName);
        temp.append(tail);
        return temp.toString();
    }

    private Object addDate(String name, String info) throws DSEInvalidRequestException {
        DataField theField = new DataField();
        theField.setName(name);
        theField.setValue(createDate(info));
        return theField;
    }

    private DataField addHashtable(String name, String info)
            throws DSEInvalidRequestException {
        String[] pieces = new String[2];
        java.util.Hashtable theHashtable = new Hashtable();
        String workString;
        DataField theField = new DataField();
        theField.setName(name);
        // Empty element content arrives as null; the field is then returned with no value set.
        if (info == null) {
            return theField;
        }
        workString = new String(info);
        String temp = new String();
        // The content holds sibling elements back to back. String, Date, number, Vector and
        // Hashtable codes are accepted; anything else, including the null code and the collection
        // codes, throws.
        do {
            String type = getType(workString);
            String elementName = getElementName(workString);
            pieces = extractElement(elementName, workString);
            if (isString(type)) {
                // A repeated element name replaces the earlier entry, as Hashtable.put does.
                theHashtable.put(elementName, (DataField) addString(elementName, pieces[0]));
            } else if (isDate(type)) {
                theHashtable.put(elementName, (DataField) addDate(elementName, pieces[0]));
            } else if (isNumber(type)) {
                theHashtable.put(elementName, (DataField) addNumber(elementName, pieces[0],
                                                                    type.charAt(1)));
            } else if (isVector(type)) {
                theHashtable.put(elementName, addVector(elementName, pieces[0]));
            } else if (isHashtable(type)) {
                theHashtable.put(elementName, addHashtable(elementName, pieces[0]));
            } else {
                throw new DSEInvalidRequestException(DSEException.harmless,
                                                     getDataElementName(),
                                                     "Invalid Request: (Unformat unknown type "
                                                             + getDataElementName() + ")"
                                                             + ". Unformat: " + getName()
                                                             + ", Process: unformatKeyedCollection");
            }
            workString = pieces[1];
        } while (workString.length() > 0);
        theField.setValue(theHashtable);
        return theField;
    }

    private IndexedCollection addIndexedCollection(String name, String info)
            throws DSEInvalidRequestException {
        String[] pieces = new String[2];
        IndexedCollection theIndexedCollection = new IndexedCollection();
        theIndexedCollection.setName(name);
        if (info == null) {
            return theIndexedCollection;
        }
        String workString = new String();
        workString = new String(info);
        // Elements are added in document order. The null code is not accepted here.
        do {
            String type = getType(workString);
            String elementName = getElementName(workString);
            pieces = extractElement(elementName, workString);
            if (isString(type)) {
                theIndexedCollection.addElement((DataField) addString(elementName,
                                                                      pieces[0]));
            } else if (isKeyedCollection(type)) {
                theIndexedCollection.addElement(addKeyedCollection(elementName, pieces[0]));
            } else if (isDate(type)) {
                theIndexedCollection.addElement((DataField) addDate(elementName, pieces[0]));
            } else if (isNumber(type)) {
                theIndexedCollection.addElement((DataField) addNumber(elementName,
                                                                      pieces[0],
                                                                      type.charAt(1)));
            } else if (isIndexedCollection(type)) {
                theIndexedCollection.addElement(addIndexedCollection(elementName,
                                                                     pieces[0]));
            } else if (isVector(type)) {
                theIndexedCollection.addElement(addVector(elementName, pieces[0]));
            } else if (isHashtable(type)) {
                theIndexedCollection.addElement(addHashtable(elementName, pieces[0]));
            } else {
                throw new DSEInvalidRequestException(DSEException.harmless,
                                                     getDataElementName(),
                                                     "Invalid Request: (Unformat unknown type "
                                                             + getDataElementName() + ")"
                                                             + ". Unformat: " + getName()
                                                             + ", Process: addIndexedCollection");
            }
            workString = pieces[1];
        } while (workString.length() > 0);
        return theIndexedCollection;
    }

    private KeyedCollection addKeyedCollection(String name, String info)
            throws DSEInvalidRequestException {
        KeyedCollection theCollection = new KeyedCollection();
        // DEFAULTNAME is what the format side writes for an empty name, so here it is mapped back
        // to no name.
        if (! name.equals(DEFAULTNAME)) {
            theCollection.setName(name);
        }
        // Empty element content arrives as null and gives an empty collection.
        if (info == null) {
            return theCollection;
        }
        try {
            // This recurses through unformatKeyedCollection. firstTime is already false by then,
            // so the content is taken as it stands.
            unformatKeyedCollection(info, theCollection);
        } catch (DSEException err) {
            throw new DSEInvalidRequestException(DSEException.harmless,
                                                 getDataElementName(),
                                                 "Invalid Request: (unformatKeyedCollection "
                                                         + getDataElementName() + ")"
                                                         + ". Format: " + getName()
                                                         + ", Process: addkeyedCollection");

        }
        return theCollection;
    }

    private Object addNumber(String name, String info, char type) {
        DataField theField = new DataField();
        theField.setName(name);
        theField.setValue(createNumber(info, type));
        return theField;
    }

    private Object addString(String name, String info) {
        DataField theField;
        theField = new DataField();
        theField.setName(name);
        theField.setValue(unescapeXml(info));
        return theField;
    }

    private DataField addVector(String name, String info) throws DSEInvalidRequestException {
        String[] pieces = new String[2];
        // Empty element content arrives as null and gives an empty Vector.
        String workString = (info == null) ? "" : info;
        String temp = new String();
        java.util.Vector theVector = new Vector();
        DataField theField = new DataField();
        theField.setName(name);
        if (info == null) {
            theField.setValue(theVector);
            return theField;
        }
        do {
            String type = getType(workString);
            String elementName = getElementName(workString);
            pieces = extractElement(elementName, workString);
            if (isString(type)) {
                theVector.addElement((DataField) addString(elementName, pieces[0]));
            } else if (isDate(type)) {
                theVector.addElement((DataField) addDate(elementName, pieces[0]));
            } else if (isNumber(type)) {
                theVector.addElement((DataField) addNumber(elementName, pieces[0],
                                                           type.charAt(1)));
            } else if (isVector(type)) {
                theVector.addElement(addVector(elementName, pieces[0]));
            } else if (isHashtable(type)) {
                theVector.addElement(addHashtable(elementName, pieces[0]));
            } else {
                throw new DSEInvalidRequestException(DSEException.harmless,
                                                     getDataElementName(),
                                                     "Invalid Request: (Unformat unknown type "
                                                             + getDataElementName() + ")"
                                                             + ". Unformat: " + getName()
                                                             + ", Process: unformatKeyedCollection");
            }
            workString = pieces[1];
        } while (workString.length() > 0);
        theField.setValue(theVector);
        return theField;
    }

    /**
     * This method returns a clone of this DynamicXMLFormat, with its pointers
     * cloned as well.
     * 
     * @return Object -
     */

    public Object clone() {
        DynamicXMLFormat temp = (DynamicXMLFormat) super.clone();
        // Vector.clone copies only references, so each DataPointer is then replaced by the result
        // of its own clone() and the copy gets its own Vector.
        temp.setPointers((Vector) temp.getPointers().clone());
        java.util.Vector vec = temp.getPointers();
        boolean biggerThanZero = true;
        int i = 0;
        int size = vec.size();
        while (biggerThanZero) {
            // The loop stops once i reaches size; an empty pointer list ends it on the first pass.
            if (i >= size)
                biggerThanZero = false;
            else
                vec.set(i, ((DataPointer) vec.get(i)).clone());
            i++;
        }
        return temp;
    }

    /**
     * This method transforms a String passed in as a paramter to a Date.
     * The date, must be like this format - DATESTRING.
     * 
     * @return java.util.Date -
     * @param info String
     */

    protected Date createDate(String info) throws DSEInvalidRequestException {
        Date theDate = null;
        // A new formatter is made per call, since a SimpleDateFormat keeps parse state and must
        // not be shared between threads.
        java.text.DateFormat dateFormat = new SimpleDateFormat(DATESTRING);
        try {
            if (info != null) {
                // Null text gives a null Date. Text that does not match DATESTRING is rethrown as
                // DSEInvalidRequestException.
                theDate = dateFormat.parse(info);
            }
        } catch (Exception e) {
            throw new DSEInvalidRequestException(DSEException.harmless,
                                                 getDataElementName(),
                                                 "Invalid Request: (CreateDate "
                                                         + getDataElementName() + ")"
                                                         + ". parse: " + getName()
                                                         + ", Process: unformatDate");
        }
        return theDate;
    }

    /**
     * This method is consulted to see whether or not we need to create the
     * KeyedCollection in which we insert the DataElements.
     *
     * @return boolean
     */
    private boolean createKCollOnUnformat() {
        // Accepts the same values as insertKCollOnFormat: only "true", "yes" or "1".
        if (getCreateOnUnformat().equals("true") || getCreateOnUnformat().equals("yes")
                || getCreateOnUnformat().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * This method transforms a String parameter to a Number specified by the
     * Char parameter
     * 
     * @return Object -
     * @param info String param constaining the Number desired
     */

    protected Object createNumber(String info, char type) {
        if (info != null) {
            // The second character of the type code picks the class, e.g. "fl" gives Long, "fD"
            // BigDecimal, "ff" Float and "fs" Short. Text that does not parse throws
            // NumberFormatException, which is not caught here. Null text or an unknown code gives
            // null.
            switch (type) {
                case 'l':
                    return new Long(info);
                case 'D':
                    return new BigDecimal(info);
                case 'I':
                    return new BigInteger(info);
                case 'f':
                    return new Float(info);
                case 'i':
                    return new Integer(info);
                case 's':
                    return new Short(info);
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Escapes '&', '<' and '>' in a field value, so the value cannot end its
     * element or start another one. unescapeXml reverses it.
     */

    private static String escapeXml(String text) {
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') escaped.append("&amp;");
            else if (c == '<') escaped.append("&lt;");
            else if (c == '>') escaped.append("&gt;");
            else escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * Splits xmlString into the content of its first keyName element and the
     * text that follows that element.
     * 
     * @return String[] - the element content (null if empty) and the rest
     * @param keyName java.lang.String
     * @param xmlString java.lang.String
     */

    public String[] extractElement(String keyName, String xmlString) {
        String[] value = new String[2];
        int startData = 0;
        int closeTagStart = 0;
        // The first '>' must close this element's own start tag, and a matching closing tag must
        // exist. Otherwise substring gets -1 and throws StringIndexOutOfBoundsException.
        int greaterPosition = xmlString.indexOf(">");
        int startIndex = greaterPosition;
        int endIndex = greaterPosition;
        // Each pass looks for one more start tag of the same name nested inside the element and,
        // in step, moves on to the next closing tag, so the closing tag found last matches the
        // outer one. Example: for "<a T=kC><a T=fS>x</a></a><b T=fS>y</b>" the first pass sees the
        // inner "<a " and the "</a>" at 17. The second pass finds no more start tags and moves to
        // the "</a>" at 21. That gives content "<a T=fS>x</a>" and rest "<b T=fS>y</b>". Only
        // start tags followed by a space are counted, so a nested tag of the same name with no
        // attributes is not paired.
        while (startIndex <= endIndex && startIndex != -1) {
            // Find <keyName ...> and </keyName>.
            startIndex = xmlString.indexOf(BEGINTAG + keyName + " ", startIndex);
            if (startIndex != -1)
                startIndex = xmlString.indexOf(ENDTAG, startIndex);
            closeTagStart = xmlString.indexOf(BEGINENDTAG + keyName + ENDTAG, endIndex);
            if (endIndex != -1)
                endIndex = xmlString.indexOf(ENDTAG, closeTagStart);
        }
        // An element with nothing between its tags, such as "<a T=fS></a>", gives null content
        // rather than "", and every caller has to handle that null.
        if (greaterPosition + 1 == closeTagStart) {
            value[0] = null;
        } else
            value[0] = xmlString.substring(greaterPosition + 1, closeTagStart);
        // The rest is empty when this element is the last one in xmlString, and the unformat loops
        // stop on that empty rest.
        value[1] = xmlString.substring(endIndex + 1);
        return value;
    }

    /**
     * This method is called to format a KeyedCollection. Using this method, we
     * assume that the KeyedCollection passed in as param, has been already
     * filled in with values. Returns a String containing the XML representation.
     * 
     * @param theKeyedCollection com.ibm.dse.base.KeyedCollection - The
     *        KeyedCollection to be inserted into an XML representation
     * @param theContext com.ibm.dse.base.Context - The Context that contains
     *        KeyedCollection
     * @return String
     */

    private String formatAsXml(KeyedCollection theKeyedCollection, Context theContext)
            throws java.io.IOException, DSEObjectNotFoundException,
            DSEInvalidArgumentException {
        StringBuffer retString = new StringBuffer(250);
        Object thePointer = null;
        String strToAppend = null;
        // The outer KeyedCollection tag is written only when insertOnFormat is on.
        // unformatKeyedCollection strips it on its first call when createOnUnformat is off.
        if (insertKCollOnFormat()) {
            strToAppend = getPreKeyedCollectionTag(theKeyedCollection);
            if (strToAppend != null) {
                retString.append(strToAppend);
            }
        }
        // Own elements are written first and pointers after them, so on unformat the pointed
        // values are applied after the collection's own elements.
        for (int i = 0; i < theKeyedCollection.size(); i++) {
            strToAppend = parseDataElementAsXml(theKeyedCollection.getElementAt(i));
            if (strToAppend != null) {
                retString.append(strToAppend);
            }
        }
        thePointer = null;
        Enumeration enumeration = getPointers().elements();
        while (enumeration.hasMoreElements()) {
            while (thePointer == null) {
                thePointer = enumeration.nextElement();
            }
            // A pointer that cannot be resolved in theContext is left out of the output instead of
            // failing the whole format.
            try {
                strToAppend = parsePointerAsXml(((DataPointer) thePointer).getDataElement(theContext),
                                                ((DataPointer) thePointer).getContextName());
                if (strToAppend != null) {
                    retString.append(strToAppend);
                }
                thePointer = null;
            } catch (DSEInvalidRequestException err) {
                // skip pointers that cannot be resolved
                thePointer = null;
            }
        }
        if (insertKCollOnFormat()) {
            strToAppend = getPostKeyedCollectionTag(theKeyedCollection);
            if (strToAppend != null) {
                retString.append(strToAppend);
            }
        }
        return retString.toString();
    }

    /**
     * This method is used to format a Context. This method works in a similar
     * way to formatKeyedCollction. It will look for a DataElement contained in
     * the KeyedCollection that matches with the name declared in the format
     * declaration and format it.
     * 
     * @param theContext com.ibm.dse.base.Context - The context to be formatted
     * @return String
     */

    public String formatContext(Context theContext) throws DSEInvalidClassException,
            DSEInvalidRequestException, DSEInvalidArgumentException {
        try {
            // An empty dataName, which initializeFrom sets by default, formats the context's whole
            // KeyedCollection.
            if (getDataElementName().equals(theContext.getKeyedCollection().getName())
                    || getDataElementName().equals("")) {
                return formatAsXml(theContext.getKeyedCollection(), theContext);
            } else {
                // Otherwise the named element is searched at any level and must be a
                // KeyedCollection. A cast failure or a missing element is reported as
                // DSEInvalidRequestException.
                return formatAsXml((KeyedCollection) theContext.getKeyedCollection().getElementAtAnyLevel(getDataElementName()),
                                   theContext);
            }
        } catch (Exception err) {
            throw new DSEInvalidRequestException(DSEException.harmless,
                                                 getDataElementName(),
                                                 "Invalid Request: (formatContext "
                                                         + getDataElementName() + ")"
                                                         + ". Format: " + getName()
                                                         + ", Process: formatContext");
        }
    }

    /**
     * Called to output a Date into a XML representation.
     * 
     * @return String
     * @param theDate java.util.Date - The date to be formatted
     */

    protected String formatDateXml(Date theDate) {
        java.text.DateFormat formatter = new SimpleDateFormat(DATESTRING);
        return formatter.format(theDate);
    }

    /**
     * This method will convert a Hashtable into a String with the XML
     * representation of its contents. Returns a String containing the XML
     * representation.
     * 
     * @param theHashtable java.util.Hashtable - The Hashtable we want
     *        formatted
     * @return String
     */
    public String formatHashtableXml(java.util.Hashtable theHashtable)
            throws DSEInvalidArgumentException {
        try {
            StringBuffer retString = new StringBuffer(250);
            Object thePointer = null;
            String strToAppend = null;
            // Keys are not written. Each value is written under its own name, and addHashtable
            // uses that name as the key, so keys survive a round trip only when they equal the
            // value names. Order follows the Hashtable's enumeration, not insertion.
            Enumeration enumeration = theHashtable.keys();
            while (enumeration.hasMoreElements()) {
                while (thePointer == null) {
                    thePointer = enumeration.nextElement();
                }
                // Values must be a KeyedCollection, IndexedCollection or DataField; any other type
                // throws and is reported as DSEInvalidArgumentException.
                strToAppend = parseDataElementAsXml(theHashtable.get(thePointer));
                if (strToAppend != null) {
                    retString.append(strToAppend);
                }
                thePointer = null;
            }
            return retString.toString();
        } catch (Exception err) {
            throw new DSEInvalidArgumentException(DSEException.harmless,
                                                  getDataElementName(),
                                                  "Invalid Request: (formatVectorXml "
                                                          + getDataElementName() + ")"
                                                          + ". Format: " + getName()
                                                          + ", Process: formatVectorXml");
        }
    }

    /**
     * This method is used to format a KeyedCollection. Returns a String
     * containing the XML representation.
     * 
     * @param theKeyedCollection com.ibm.dse.base.KeyedCollection - The
     *        KeyedCollection to be formatted
     * @return String
     */

    public String formatKeyedCollection(KeyedCollection theKeyedCollection)
            throws DSEInvalidClassException, DSEInvalidRequestException,
            DSEInvalidArgumentException {
        try {
            return (formatAsXml(theKeyedCollection, null));
        } catch (Exception err) {
            throw new DSEInvalidRequestException(DSEException.harmless,
                                                 getDataElementName(),
                                                 "Invalid Request: (formatContext "
                                                         + getDataElementName() + ")"
                                                         + ". Format: " + getName()
                                                         + ", Process: formatKeyedCollection");
        }
    }

    /**
     * This method converts a Number into its String representation in XML.
     * 
     * @param theNumber java.lang.Number - The number to be formatted
     * @return String - The string value for the number asked to format
     */

    protected String formatNumberXml(Number theNumber) {
        return theNumber.toString();
    }

    /**
     * This method will convert a Vector into a String with the XML
     * representation of its contents. Returns a String containing the XML
     * representation.
     * 
     * @param theCollection java.util.Vector - The Vector we want formatted
     * @return String
     */

    public String formatVectorXml(java.util.Vector theCollection)
            throws DSEInvalidArgumentException {
        try {
            StringBuffer retString = new StringBuffer(250);
            Object thePointer = null;
            String strToAppend = null;
            Enumeration enumeration = theCollection.elements();
            while (enumeration.hasMoreElements()) {
                while (thePointer == null) {
                    thePointer = enumeration.nextElement();
                }
                // Elements must be a KeyedCollection, IndexedCollection or DataField; any other
                // type throws and is reported as DSEInvalidArgumentException.
                strToAppend = parseDataElementAsXml(thePointer);
                if (strToAppend != null) {
                    retString.append(strToAppend);
                }
                thePointer = null;
            }
            return retString.toString();
        } catch (Exception err) {
            throw new DSEInvalidArgumentException(DSEException.harmless,
                                                  getDataElementName(),
                                                  "Invalid Request: (formatVectorXml "
                                                          + getDataElementName() + ")"
                                                          + ". Format: " + getName()
                                                          + ", Process: formatVectorXml");
        }
    }

    /**
     * Returns the Context named by the ctxt attribute of the first tag in info,
     * or null if the tag has no such attribute, the name is not the context of
     * one of this format's pointers or the Context cannot be found.
     * 
     * @return Context
     * @param info String
     */

    public Context getContext(String info) {
        int i = 0;
        int j;
        Object theContext = null;
        // Only the start tag is searched for the attribute.
        String workCopy = info.substring(0, info.indexOf(">"));
        if ((i = workCopy.indexOf("ctxt=")) == -1) {
            return null;
        }
        try {
            j = i;
            // The length test comes first, so charAt never reads past the end of the tag.
            while ((j == workCopy.length() || workCopy.charAt(j) == ' ') == false) {
                j++;
            }
            // The name runs from just after "ctxt=" (5 characters) to the next space or the end of
            // the tag. Example: "<acct T=fS ctxt=c1>" gives "c1".
            String contextName = workCopy.substring(i + 5, j);
            // Only contexts named by one of this format's pointers are looked up. Any other ctxt
            // value yields null, and the element then goes into the given KeyedCollection.
            if (!isPointerContextName(contextName)) {
                return null;
            }
            theContext = Context.getContextNamed(contextName);
        } catch (DSEInvalidRequestException err) {
            theContext = null;
        }

        return (Context) theContext;
    }

    private boolean isPointerContextName(String contextName) {
        Enumeration enumeration = getPointers().elements();
        while (enumeration.hasMoreElements()) {
            Object pointer = enumeration.nextElement();
            // Entries that are not DataPointers are skipped.
            if (pointer instanceof DataPointer
                    && contextName.equals(((DataPointer) pointer).getContextName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method returns a String representing the if the user should create
     * the KeyedCollection where the DataElement objects are inserted if there is
     * no existing Keyed being the root of the DataElement.
     *
     * @return String
     */
    public String getCreateOnUnformat() {
        return createOnUnformat;
    }

    /**
     * getElementName Find XML tag name to begin unformatting data element.
     * @return java.lang.String
     * @param workString java.lang.String
     */
    protected String getElementName(String workString) {
        int i = 0;
        // Precondition: workString begins with '<' and the name ends at a space or '>'. Leading
        // whitespace is not skipped. A string starting with a space gives substring(1, 0), which
        // throws, so elements must follow each other with nothing in between.
        while ((workString.charAt(i) == ' ' || workString.charAt(i) == '>') == false) {
            i++;
        }
        return workString.substring(1, i);
    }

    /**
     * This method returns a String representing the existence or not of
     * KeyedCollection around DataElements values contained inside Format.
     * 
     * @return String
     */

    public String getInsertOnFormat() {
        return insertOnFormat;
    }

    /**
     * This method returns a Vector of pointers associated with the current
     * format.
     * 
     * @return Vector
     */

    public java.util.Vector getPointers() {
        return pointers;
    }

    /**
     * This method returns the XML ending tag for a prticular DataField
     * 
     * @return String
     * @param theDataField com.ibm.dse.base.DataField - The DataField whose
     *        end tag we want
     */

    protected String getPostDataFieldTag(DataField theDataField) {
        String name = theDataField.getName();
        // An empty name is written as DEFAULTNAME so the tag always has a name.
        if (name.length() == 0) {
            name = DEFAULTNAME;
        }
        return BEGINENDTAG + name + ENDTAG;
    }

    /**
     * This method returns the XML ending tag for a IndexedCollection
     * 
     * @return String
     * @param theIndexedCollection com.ibm.dse.base.IndexedCollection - The
     *        IndexedCollection whose end tag we want
     */

    protected String getPostIndexedCollectionTag(IndexedCollection theIndexedCollection) {
        String name = theIndexedCollection.getName();
        if (name.length() == 0) {
            name = DEFAULTNAME;
        }
        return BEGINENDTAG + name + ENDTAG;
    }

    /**
     * This method returns the XML ending tag for a Collection
     * 
     * @param theCollection com.ibm.dse.base.KeyedCollection - The KeyedCollection
     *        whose end tag we want
     * @return String
     */

    protected String getPostKeyedCollectionTag(KeyedCollection theCollection) {
        String name = theCollection.getName();
        if (name.length() == 0) {
            name = DEFAULTNAME;
        }
        return BEGINENDTAG + name + ENDTAG;
    }

    /**
     * This method returns the XML starting tag for a prticular DataField
     * 
     * @param theDataField com.ibm.dse.base.DataField - The DataField whose start
     *        tag we want
     * @return String
     */

    protected String getPreDataFieldTag(DataField theDataField) {
        String name = theDataField.getName();
        if (name.length() == 0) {
            name = DEFAULTNAME;
        }
        // The codes chosen here must match the isX checks used on unformat. A null value gets the
        // null code and no content.
        if (theDataField.getValue() == null) {
            return BEGINTAG + name + TYPE + NULL + ENDTAG;
        } else if (theDataField.getValue() instanceof String) {
            return BEGINTAG + name + TYPE + STRING + ENDTAG;
        } else if (theDataField.getValue() instanceof Date) {
            return BEGINTAG + name + TYPE + DATE + ENDTAG;
        } else if (theDataField.getValue() instanceof Long) {
            return BEGINTAG + name + TYPE + LONG + ENDTAG;
        } else if (theDataField.getValue() instanceof Integer) {
            return BEGINTAG + name + TYPE + INTEGER + ENDTAG;
        } else if (theDataField.getValue() instanceof BigDecimal) {
            return BEGINTAG + name + TYPE + BIGDECIMAL + ENDTAG;
        } else if (theDataField.getValue() instanceof BigInteger) {
            return BEGINTAG + name + TYPE + BIGINTEGER + ENDTAG;
        } else if (theDataField.getValue() instanceof Float) {
            return BEGINTAG + name + TYPE + FLOAT + ENDTAG;
        } else if (theDataField.getValue() instanceof Short) {
            return BEGINTAG + name + TYPE + SHORT + ENDTAG;
        } else if (theDataField.getValue() instanceof java.util.Vector) {
            return BEGINTAG + name + TYPE + VECTOR + ENDTAG;
        } else if (theDataField.getValue() instanceof java.util.Hashtable) {
            return BEGINTAG + name + TYPE + HASHTABLE + ENDTAG;
        }
        // Any other value type, such as a Double, gets a tag with no type and is read back as a
        // String.
        return BEGINTAG + name + ENDTAG;
    }

    /**
     * This method returns the XML starting tag for a IndexedCollection
     * 
     * @param theIndexedCollection com.ibm.dse.base.IndexedCollection - The
     *        IndexedCollection whose start tag we want
     * @return String
     */

    protected String getPreIndexedCollectionTag(IndexedCollection theIndexedCollection) {
        String name = theIndexedCollection.getName();
        if (name.length() == 0) {
            name = DEFAULTNAME;
        }
        return BEGINTAG + name + TYPE + INDEXEDCOLLECTION + ENDTAG;
    }

    /**
     * This method returns the XML starting tag for a Collection
     * 
     * @param theCollection com.ibm.dse.base.KeyedCollection - The KeyedCollection
     *        whose start tag and name we want
     * @return String
     */

    protected String getPreKeyedCollectionTag(KeyedCollection theCollection) {
        String name = theCollection.getName();
        if (name.length() == 0) {
            name = DEFAULTNAME;
        }
        return BEGINTAG + name + TYPE + KEYEDCOLLECTION + ENDTAG;
    }

    /**
     * Find the 'type' of data element being UNformatted.
     * 
     * @return String - The type being formatted
     * @param workString java.lang.String
     */
    protected String getType(String workString) {
        // Only the text up to the first '>' is searched, so a " T=" inside the content is never
        // taken as this tag's type. A string with no '>' throws.
        int i = workString.substring(0, workString.indexOf(">")).indexOf(TYPE);
        if (i == -1) {
            return STRING;
        }
        // The code is the two characters after " T=", which is 3 long. Example: in "<amount T=fD>"
        // the " T=" is at 7, giving "fD". A tag with no type is read as a String.
        return workString.substring(i + 3, i + 5);
    }

    /**
     * This method is called to parse the information belonging to a
     * DynamicXmlFormat from an XML format.
     * 
     * @return java.lang.Object - The DynamicXmlFormat we built
     * @param theTag Tag - The Tag to read the definition from
     */

    public Object initializeFrom(Tag theTag) throws IOException {
        // Reset first, so an absent dataName means the whole KeyedCollection is formatted.
        setDataElementName("");
        Enumeration tagAttrs = theTag.getAttrList().elements();
        while (tagAttrs.hasMoreElements()) {
            TagAttribute tempAttr = (TagAttribute) tagAttrs.nextElement();
            if (tempAttr.getName().equals("dataName")) {
                setDataElementName((String) tempAttr.getValue());
            } else if (tempAttr.getName().equals("kCollInsertedOnFormat")) {
                setInsertOnFormat((String) tempAttr.getValue());
            } else if (tempAttr.getName().equals("createKCollOnUnformat")) {
                setCreateOnUnformat((String) tempAttr.getValue());
            }
        }
        Enumeration enumeration = theTag.getSubTags().elements();
        Object value = null;
        while (enumeration.hasMoreElements()) {
            Tag subTag = (Tag) enumeration.nextElement();
            if (subTag != null) {
                // closing tags are not pointers
                if (!subTag.getName().equals("/" + getTagName())
                        && !subTag.getName().equals("/fmtDef")) {
                    // Every other subtag must convert to a DataPointer. Pointers are appended, so
                    // calling this twice on one instance keeps the earlier ones.
                    DataPointer temp = (DataPointer) ((DataPointer) (FormatElement.getExternalizer().convertTagToObject(subTag)));
                    getPointers().addElement(temp);
                }
            }
        }
        return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this,
                                                                                       theTag);
    }

    /**
     * This method is consulted to see whether or not the DataElement should be
     * surrounded by a KeyedCollection or not. If this method returns false, the
     * DataElement is just inserted as it is, with no conatining DataElement.
     *
     * @return boolean
     */
    public boolean insertKCollOnFormat() {
        // Only the exact strings "true", "yes" and "1" turn this on. The default "no" and anything
        // else, including "TRUE", leave it off.
        if (getInsertOnFormat().equals("true") || getInsertOnFormat().equals("yes")
                || getInsertOnFormat().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * This method will indicate if the DataElement value is a Date
     * 
     * @return boolean
     */

    protected boolean isDate(String type) {
        return (type.equals(DATE));
    }

    /**
     * This method indicates if the String type passed in as a parameter,
     * references to a Hashtable
     * 
     * @param type String
     * @return boolean
     */

    protected boolean isHashtable(String type) {
        return (type.equals(HASHTABLE));
    }

    /**
     * Determines if the type is an indexed collection.
     * 
     * @param type java.lang.String
     * @return boolean
     */

    public boolean isIndexedCollection(String type) {
        return (type.equals(INDEXEDCOLLECTION));
    }

    /**
     * Determines if the DataElement we're processing is a KeyedCollection
     * 
     * @return boolean
     * @param type String
     */

    public boolean isKeyedCollection(String type) {
        return (type.equals(KEYEDCOLLECTION));
    }

    /**
     * This method indicates if the String type passed in as parameter, is Null.
     * 
     * @return boolean
     * @param type String
     */

    protected boolean isNull(String type) {
        return (type.equals(NULL));
    }

    /**
     * This method will indicate if the DataElement value is a Number of any type
     * 
     * @return boolean
     * @param type java.lang.String
     */

    public boolean isNumber(String type) {
        if (type.equals(INTEGER) || type.equals(LONG) || type.equals(BIGDECIMAL)
                || type.equals(BIGINTEGER) || type.equals(SHORT) || type.equals(FLOAT)) {
            return true;
        }
        return false;
    }

    /**
     * This method indicates if the class is reutilizable. This format is not
     * reutilizable.
     * 
     * @return boolean
     */

    public boolean isReutilizable() {
        return REUTILIZABLE;
    }

    /**
     * This method will indicate if the DataElement value is a String
     * 
     * @return boolean
     * @param type java.lang.String
     */

    protected boolean isString(String type) {
        return (type.equals(STRING));
    }

    /**
     * This method determines if the type given as a String parameter, represents
     * a Vector or not
     * 
     * @param type String
     * @return boolean
     */

    protected boolean isVector(String type) {
        return (type.equals(VECTOR));
    }

    /**
     * This method formats the information passed in as a parameter, into an XML
     * format representation inside a String. It knows the kind of DataElement is
     * passed in as parameter, and asks the different DataElement versions to
     * gather the XML data.
     * 
     * @param theElement java.lang.Object - The element to be XML formatted
     * @return String
     */

    protected String parseDataElementAsXml(Object theElement)
            throws DSEInvalidArgumentException {
        String value;
        StringBuffer retString = new StringBuffer(100);
        if (theElement instanceof KeyedCollection) {
            value = parseKeyedCollectionAsXml((KeyedCollection) theElement);
            if (value == null) {
                return null;
            }
            retString.append(value);
        } else if (theElement instanceof IndexedCollection) {
            value = parseIndexedCollectionAsXml((IndexedCollection) theElement);
            if (value == null) {
                return null;
            }
            retString.append(value);
        } else if (theElement instanceof DataField) {
            value = parseDataFieldAsXml((DataField) theElement);
            if (value == null) {
                return null;
            }
            retString.append(value);
        } else {
            value = parseOtherDataAsXml(theElement);
            if (value == null) {
                return null;
            }
            retString.append(value);
        }
        return (retString.toString());
    }

    /**
     * This method fomats a DataField into a String with an XML representation of
     * it.
     * 
     * @param theElement com.ibm.dse.base.DataField - The DataField to be
     *        formatted
     * @return String
     */

    protected String parseDataFieldAsXml(DataField theElement)
            throws DSEInvalidArgumentException {
        StringBuffer retString = new StringBuffer(100);
        String value;
        Object theValue = theElement.getValue();
        value = getPreDataFieldTag(theElement);
        if (value != null) {
            retString.append(value);
        }
        // Text values are written with '&', '<' and '>' escaped; dates and numbers hold none of them.
        if (theValue != null) {
            String theString;
            if (theValue instanceof Date) {
                theString = formatDateXml((Date) theElement.getValue());
            } else if (theValue instanceof Number) {
                theString = formatNumberXml((Number) theElement.getValue());
            } else if (theValue instanceof java.util.Vector) {
                theString = formatVectorXml((java.util.Vector) theElement.getValue());
            } else if (theValue instanceof java.util.Hashtable) {
                theString = formatHashtableXml((java.util.Hashtable) theElement.getValue());
            } else {
                theString = escapeXml(theValue.toString());
            }
            retString.append(theString);
        }
        value = getPostDataFieldTag(theElement);
        if (value != null) {
            retString.append(value);
        }
        return retString.toString();
    }

    /**
     * This method formats IndexedCollections as XML strings. Building the XML
     * format of DataElement stored inside the collection, and boxing them inside
     * the Collection starting and ending marks. The exact XML format depends on
     * the Start and End Marks defined for Collections, and on the DataElements
     * contained.
     * 
     * @param theCollection com.ibm.dse.base.IndexedCollection - The collection
     *        with information
     * @return String - The string for this IndexedCollection formatted
     */

    protected String parseIndexedCollectionAsXml(IndexedCollection theCollection)
            throws DSEInvalidArgumentException {
        int size = theCollection.size();
        StringBuffer retString = new StringBuffer(100);
        String theString = getPreIndexedCollectionTag(theCollection);
        if (theString != null) {
            retString.append(theString);
        }
        for (int i = 0; i < size; i++) {
            DataElement temp;
            try {
                temp = theCollection.getElementAt(i);
            } catch (DSEObjectNotFoundException err) {
                throw new DSEInvalidArgumentException(DSEException.harmless,
                                                      getDataElementName(),
                                                      "Invalid Request: (Format element not found "
                                                              + getDataElementName()
                                                              + ")" + ". Format: "
                                                              + getName()
                                                              + ", Process: parseIndexecCollectionAsXml");

            }
            theString = parseDataElementAsXml(temp);
            if (theString != null) {
                retString.append(theString);
            }
        }
        theString = getPostIndexedCollectionTag(theCollection);
        if (theString != null) {
            retString.append(theString);
        }
        return retString.toString();
    }

    /**
     * This method formats KeyedCollections as XML strings. Building the XML
     * format of DataElement stored inside the collection, and boxing them inside
     * the Collection starting and ending marks. The exact XML format depends on
     * the Start and End Marks defined for Collections, and on the DataElements
     * contained.
     * 
     * @param theCollection com.ibm.dse.base.KeyedCollection - The collection with
     *        information
     * @return String
     */

    protected String parseKeyedCollectionAsXml(KeyedCollection theCollection)
            throws DSEInvalidArgumentException {
        StringBuffer retString = new StringBuffer(100);
        StringBuffer tempString = new StringBuffer(100);
        String value;
        DataElement temp = null;
        value = getPreKeyedCollectionTag(theCollection);
        if (value != null) {
            retString.append(value);
        }
        for (int i = 0; i < theCollection.size(); i++) {
            try {
                temp = theCollection.getElementAt(i);
            } catch (DSEObjectNotFoundException e) {
                Trace.trace(this.getClass().getName(), 64, Settings.getTID(),
                            "Error - Error on format the element " + i
                                    + " from the keycol " + theCollection.getName()
                                    + ", " + e.toString());
            }
            value = parseDataElementAsXml(temp);
            if (value != null) {
                tempString.append(value);
            }
        }
        if (tempString != null) {
            retString.append(tempString);
        }
        value = getPostKeyedCollectionTag(theCollection);
        if (value != null) {
            retString.append(value);
        }
        return retString.toString();
    }

    /**
     * This method is called whenever a DataElement of a type that is not
     * supported is found. It always throws.
     * 
     * @param theElement java.lang.Object - The element not recognized
     * @return String
     */

    protected String parseOtherDataAsXml(Object theElement)
            throws DSEInvalidArgumentException {
        throw new DSEInvalidArgumentException(DSEException.harmless,
                                              getDataElementName(),
                                              "Invalid Request: (format unknown type "
                                                      + getDataElementName() + ")"
                                                      + ". Format: " + getName()
                                                      + ", Process: parseOtherDataASXml");
    }

    /**
     * This method processes a Pointer contained in a Format. Since the object
     * pointed may be of any type, we switch to different behaviours depending on
     * its type.
     * 
     * @param theObject java.lang.Object - The pointer object we're trying to
     *        format
     * @param contextName String - The name of the Context from where we're
     *        extracting the information
     * @return String
     */

    protected String parsePointerAsXml(Object theObject, String contextName)
            throws DSEInvalidArgumentException {
        StringBuffer retString = new StringBuffer(100);
        String value;
        if (theObject instanceof KeyedCollection) {
            value = parseKeyedCollectionAsXml((KeyedCollection) theObject);
            if (value == null) {
                return null;
            }
            // The context attribute goes into the outermost start tag, which for a collection is
            // its kC or iC tag.
            retString.append(addContextToTag(value, contextName));
        } else if (theObject instanceof IndexedCollection) {
            value = parseIndexedCollectionAsXml((IndexedCollection) theObject);
            if (value == null) {
                return null;
            }
            retString.append(addContextToTag(value, contextName));
        } else if (theObject instanceof DataField) {
            value = parseDataFieldAsXml((DataField) theObject);
            if (value == null) {
                return null;
            }
            retString.append(addContextToTag(value, contextName));
        } else {
            value = parseOtherDataAsXml(theObject);
            if (value == null) {
                return null;
            }
            retString.append(addContextToTag(value, contextName));
        }
        return retString.toString();
    }

    /**
     * This method inserts the create Keyed field.
     * 
     * @param prop String
     */
    public void setCreateOnUnformat(String prop) {
        createOnUnformat = prop;
    }

    /**
     * This method inserts the insert Keyed field.
     * 
     * @param prop String
     */
    public void setInsertOnFormat(String prop) {
        insertOnFormat = prop;
    }

    /**
     * This method sets the Vector of pointers associated with the current
     * format.
     * 
     * @param tempPointers java.util.Vector
     */

    public void setPointers(java.util.Vector tempPointers) {
        pointers = tempPointers;
    }

    /**
     * Returns the externalized definition of this format as a single string.
     * 
     * @return String value of the format element
     */

    public String toString() {
        return toStrings().toOneString();
    }

    /**
     * Reverses escapeXml on the text of a field element; null stays null.
     */

    private static String unescapeXml(String text) {
        if (text == null)
            return null;
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    /**
     * This is the method overriden from the Externalizable interface. Since this
     * is a formatElement, this method returns the format turned into a string.
     * This may be consulted not only from within the externalization engine, but
     * where is useful to see how the format got turned around.
     * The format of the XML string is given by <br>
     * &lt;tagName dataName="" kCollInsertedOnFormat="" createKCollOnUnformat=""&gt;
     * 
     * @return Vector of strings of the format element
     */

    public Vector toStrings() {
        Vector stringVec = new Vector();
        // The attribute names match those read by initializeFrom, so this output can be read back.
        stringVec.addElement(JavaExtensions.addAttribute(BEGINTAG + this.getTagName()
                                                                 + " ",
                                                         "dataName",
                                                         this.getDataElementName()));
        stringVec.addElement(JavaExtensions.addAttribute("",
                                                         "kCollInsertedOnFormat",
                                                         "" + getInsertOnFormat()));
        String temp = JavaExtensions.addAttribute("",
                                                  "createKCollOnUnformat",
                                                  "" + getCreateOnUnformat());
        stringVec.addElement(temp + ENDTAG);
        for (Enumeration e = getElements().elements(); e.hasMoreElements();) {
            stringVec.add(((Externalizable) e.nextElement()).toStrings());
        }
        for (Enumeration e = getPointers().elements(); e.hasMoreElements();) {
            stringVec.add(((Externalizable) e.nextElement()).toStrings());
        }
        stringVec.addElement(BEGINENDTAG + getTagName() + ENDTAG);
        stringVec.tabulate();
        return stringVec;
    }

    /**
     * Unformats the string into the KeyedCollection of the given Context. If the
     * Context has no usable KeyedCollection and both creation on unformat and
     * insertion on format are enabled, a new KeyedCollection named after the
     * first tag is created and set in the Context.
     * 
     * @param stringToUnformat String
     * @param theContext Context
     * @return DataElement
     */

    public DataElement unformatContext(String stringToUnformat, Context theContext)
            throws DSEInvalidRequestException, DSEInvalidArgumentException {
        firstTime = true;
        try {
            // This probe throws when the context has no KeyedCollection, which sends control to
            // the catch block below.
            theContext.getKeyedCollection().getName();
        } catch (Exception err) {
            // Only a failed probe ends up here. With both flags on, a new KeyedCollection then
            // replaces the context's one.
            if (createKCollOnUnformat() && insertKCollOnFormat()) {
                KeyedCollection theKeyedCollection = new KeyedCollection();
                // The new collection is named after the first tag, and that tag is stripped here.
                // unformatKeyedCollection does not strip it again, because createKCollOnUnformat
                // is on.
                String keyedName = getElementName(stringToUnformat);
                theKeyedCollection.setName(keyedName);
                theContext.setKeyedCollection(theKeyedCollection);
                String[] str = extractElement(keyedName, stringToUnformat);
                return (unformatKeyedCollection(str[0], theKeyedCollection));
            }
            throw new DSEInvalidRequestException(DSEException.harmless,
                                                 theContext.getName(),
                                                 "Invalid Request: (Can't unformat the string in this context. Invalid KeyedCollection");
        }
        return (unformatKeyedCollection(stringToUnformat,
                                        theContext.getKeyedCollection()));
    }

    /**
     * This method is called when the user wants to use a Format instance to
     * UnFormat the information contained in a String into a KeyedCollection.
     * 
     * @param theString String
     * @param theKeyedCollection KeyedCollection
     * @return KeyedCollection
     */

    public KeyedCollection unformatKeyedCollection(String theString,
                                                   KeyedCollection theKeyedCollection)
            throws DSEInvalidRequestException, DSEInvalidArgumentException {
        String[] pieces = new String[2];
        String workString;
        workString = new String(theString);
        Context temp = null;
        DataPointer tempPointer = null;
        Object nullValue = null;
        KeyedCollection keyedCollection = new KeyedCollection();
        String firstKeyedCollName = getElementName(workString);
        // If the outer KeyedCollection tag is written on format but is not to be created on
        // unformat, that wrapper is stripped and only its content is parsed. firstTime limits this
        // to the first call after unformatContext; later calls take their input as it stands.
        if (! createKCollOnUnformat() && insertKCollOnFormat() && firstTime) {
            String[] str = extractElement(firstKeyedCollName, workString);
            workString = str[0]; // Remove first KeyedCollection and try to
                                 // unformat the rest
        }
        // The flag is cleared before the loop, so the recursive calls made below never strip a
        // tag. unformatContext sets it back.
        if (firstTime)
            firstTime = false;
        // An empty outer wrapper leaves nothing to parse.
        if (workString == null) {
            return theKeyedCollection;
        }
        // Each pass handles one top-level element of workString. Only DSEObjectNotFoundException
        // leads to creating the element. Any other exception (a bad date, a malformed number, an
        // unknown type code) leaves this method with the elements handled so far already applied.
        do {
            String type = getType(workString);
            Context theContext = getContext(workString);
            String elementName = getElementName(workString);
            pieces = extractElement(elementName, workString);
            try {
                // Found a context:
                if (theContext != null) {
                    // KeyedCollection
                    if (theContext.getKeyedCollection().getName().equals(elementName)) {
                        KeyedCollection theKeyedCollection2 = theContext.getKeyedCollection();
                        pieces = extractElement(elementName, workString); // Remove the first tag
                        unformatKeyedCollection(pieces[0], theKeyedCollection2);
                    } else {
                        // This is only a probe. If the element is absent anywhere in the context's
                        // collection, it throws DSEObjectNotFoundException and the catch block
                        // below creates the element.
                        theContext.getKeyedCollection().getElementAtAnyLevel(elementName);
                        if (isNull(type)) {
                            // getValueAt only checks that the element exists; an existing value is
                            // left as it is.
                            theContext.getValueAt(elementName);
                        } else if (isString(type)) {
                            if (pieces[0] != null) {
                                theContext.setValueAt(elementName, unescapeXml(pieces[0]));
                            } else {
                                // Empty content is stored as "", so a String element is never set
                                // to null here.
                                theContext.setValueAt(elementName, "");
                            }
                        } else if (isKeyedCollection(type)) {
                            // The parsed elements update the existing collection, and elements it
                            // lacks are added.
                            KeyedCollection theKeyedColl2 = (KeyedCollection) theContext.getElementAt(elementName);
                            if (pieces[0] != null) {
                                unformatKeyedCollection(pieces[0], theKeyedColl2);
                            }
                        } else if (isDate(type)) {
                            theContext.setValueAt(elementName, createDate(pieces[0]));
                        } else if (isNumber(type)) {
                            theContext.setValueAt(elementName, createNumber(pieces[0],
                                                                            type.charAt(1)));
                        } else if (isIndexedCollection(type)) {
                            ((IndexedCollection) (theContext.getElementAt(elementName))).setElements((Vector) (addIndexedCollection(elementName,
                                                                                                                                    pieces[0])).getElements());
                        } else if (isVector(type)) {
                            // Vectors and Hashtables are always added as new DataFields, never set
                            // into an existing element.
                            theContext.addElement(addVector(elementName, pieces[0]));
                        } else if (isHashtable(type)) {
                            theContext.addElement(addHashtable(elementName, pieces[0]));
                        } else {
                            throw new DSEInvalidRequestException(DSEException.harmless,
                                                                 getDataElementName(),
                                                                 "Invalid Request: (Unformat unknown type "
                                                                         + getDataElementName()
                                                                         + ")" + ". Unformat: "
                                                                         + getName()
                                                                         + ", Process: unformatKeyedCollection");
                        }
                    } // KeyedCollection
                } // END CURRENT TAG HAS CONTEXT CONTENT
                else { // Context is NULL:
                    if (isNull(type)) {
                        theKeyedCollection.getValueAt(elementName);
                    } else if (isString(type)) {
                        if (pieces[0] != null) {
                            theKeyedCollection.setValueAt(elementName, unescapeXml(pieces[0]));
                        } else {
                            theKeyedCollection.setValueAt(elementName, "");
                        }
                    } else if (isKeyedCollection(type)) {
                        KeyedCollection theKeyedCollection3 = (KeyedCollection) theKeyedCollection.getElementAt(elementName);
                        if (pieces[0] != null) {
                            unformatKeyedCollection(pieces[0], theKeyedCollection3);
                        }
                    } else if (isDate(type)) {
                        theKeyedCollection.setValueAt(elementName, createDate(pieces[0]));
                    } else if (isNumber(type)) {
                        theKeyedCollection.setValueAt(elementName,
                                                      createNumber(pieces[0], type.charAt(1)));
                    } else if (isIndexedCollection(type)) {
                        ((IndexedCollection) (theKeyedCollection.getElementAt(elementName))).setElements((Vector) (addIndexedCollection(elementName,
                                                                                                                                        pieces[0])).getElements());
                    } else if (isVector(type)) {
                        theKeyedCollection.addElement(addVector(elementName, pieces[0]));
                    } else if (isHashtable(type)) {
                        theKeyedCollection.addElement(addHashtable(elementName, pieces[0]));
                    } else {
                        throw new DSEInvalidRequestException(DSEException.harmless,
                                                             getDataElementName(),
                                                             "Invalid Request: (Unformat unknown type "
                                                                     + getDataElementName()
                                                                     + ")" + ". Unformat: "
                                                                     + getName()
                                                                     + ", Process: unformatKeyedCollection");
                    }
                }
            } catch (DSEObjectNotFoundException info) {
                // Value Not Found: Create Element
                if (isNull(type)) {
                    // A null-typed element is created as a DataField with a null value.
                    theKeyedCollection.addElement((DataField) addString(elementName, null));
                } else if (isString(type)) {
                    if (pieces[0] != null) {
                        theKeyedCollection.addElement((DataField) addString(elementName,
                                                                            pieces[0]));
                    } else {
                        theKeyedCollection.addElement((DataField) addString(elementName,
                                                                            ""));
                    }
                } else if (isKeyedCollection(type)) {
                    theKeyedCollection.addElement(addKeyedCollection(elementName,
                                                                     pieces[0]));
                } else if (isDate(type)) {
                    theKeyedCollection.addElement((DataField) addDate(elementName,
                                                                      pieces[0]));
                } else if (isNumber(type)) {
                    theKeyedCollection.addElement((DataField) addNumber(elementName,
                                                                        pieces[0],
                                                                        type.charAt(1)));
                } else if (isIndexedCollection(type)) {
                    theKeyedCollection.addElement(addIndexedCollection(elementName,
                                                                       pieces[0]));
                } else if (isVector(type)) {
                    theKeyedCollection.addElement(addVector(elementName, pieces[0]));
                } else if (isHashtable(type)) {
                    theKeyedCollection.addElement(addHashtable(elementName, pieces[0]));
                } else {
                    throw new DSEInvalidRequestException(DSEException.harmless,
                                                         getDataElementName(),
                                                         "Invalid Request: (Unformat unknown type "
                                                                 + getDataElementName() + ")"
                                                                 + ". Unformat: " + getName()
                                                                 + ", Process: unformatKeyedCollection");
                }
            } // Value Not Found: Create Element
            nullValue = null;
            // Move on to the next sibling. The loop ends when the rest is empty, so any text after
            // the last element, even whitespace, makes getElementName throw.
            workString = pieces[1];
        } while (workString.length() > 0);
        return theKeyedCollection;
    }
}
