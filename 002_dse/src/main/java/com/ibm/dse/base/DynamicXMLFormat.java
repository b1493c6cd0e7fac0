package com.ibm.dse.base;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * Defines an XML format for a keyed collection.
 */
public class DynamicXMLFormat	extends KeyedCollectionFormat {

	/**
	 * Set back to true by each unformatContext call and to false by the first unformatKeyedCollection
	 * call after it. So only that first call may strip the enclosing collection tag, and the
	 * recursive calls for nested collections never do.
	 */
	private	boolean			firstTime		=	true;
	/**
	 * Type codes are exactly two characters, since getType reads two characters after " T=". A new
	 * code must keep that length. For number codes, the second character selects the class in
	 * createNumber.
	 */
	private static final String NULL		=	"fN";
	/**
	 * Pattern shared by formatDateXml and createDate. It has a two-digit year and uses HH, the 0
	 * to 23 hour field.
	 */
	private static final String DATESTRING	= "dd/MM/yy/HH/mm/ss";
	private static final String LONG		= "fl";
	private static final String BIGDECIMAL	= "fD";
	private static final String BIGINTEGER	= "fI";
	private static final String FLOAT		= "ff";
	private static final String INTEGER		= "fi";
	private static final String SHORT		= "fs";
	private static final String VECTOR		= "fV";
	private static final String STRING		=	"fS";
	private static final String KEYEDCOLLECTION	= "kC";
	private static final String INDEXEDCOLLECTION	= "iC";
	private static final String HASHTABLE	= "fH";
	private static final String DATE		= "fd";
	private static final String BEGINTAG	= "<";
	private static final String BEGINENDTAG	= "</";
	private static final String ENDTAG		= ">";
	private static final String TYPE		= " T=";
	private static final String CONTEXT 	= " ctxt=";
	private String insertOnFormat			= "no";
	private String createOnUnformat			= "no";
	private static final String DEFAULTNAME		= "UnNamed";
	java.util.Vector pointers 				= new java.util.Vector();
	Context context 						= null;

private static void noop() {}
/**
 * Adds the context name attribute to the first tag of the string.
 *
 * @return String
 * @param tag String
 * @param contextName String
 */

private String addContextToTag(String tag, String contextName) {
	// Inserts the attribute before the first '>', so it lands in the outermost opening tag after
	// any type. For example, "<a T=fS>x</a>" with "c1" gives "<a T=fS ctxt=c1>x</a>". The string
	// must contain '>'.
	String firsttag = tag.substring(0, tag.indexOf(ENDTAG));
	String lasttag = tag.substring(tag.indexOf(ENDTAG));
	return firsttag + CONTEXT + contextName + lasttag;
}

private Object addDate(String elementName, String element) 
throws DSEInvalidRequestException {
	DataField localField = new DataField();
	localField.setName(elementName); 
	localField.setValue(createDate(element));
	return localField;
}
/**
 * Entries are keyed by element name, so a repeated name keeps only the last entry. Keyed and
 * indexed collections are not accepted inside a hashtable.
 */
private DataField addHashtable(String dataName, String dataTag) throws DSEInvalidRequestException {
	String [] extractData = new String[2];
	String subelement = new String();
	java.util.Hashtable tb = new Hashtable();
	String type;
	String name;
	DataField localField = new DataField();	
	localField.setName(dataName);
	
	// If element is empty (no-data) return only the field parsed as xml
	if (dataTag == null) {
		return localField;
	}
	subelement = new String(dataTag);
	do {
		type = getType(subelement);
		name = getElementName(subelement);
		extractData = extractElement(name, subelement);
		// Detect the type of the xml tag
		if (isString(type)) {
			tb.put(name, (DataField) addString(name, extractData[0]));
		}
		else if (isDate(type)) {
			tb.put(name, (DataField) addDate(name, extractData[0]));
		}
		else if (isNumber(type)) {
			tb.put(name, (DataField) addNumber(name, extractData[0], type.charAt(1)));
		}
		else if (isVector(type)) {
			tb.put(name, addVector(name, extractData[0]));
		}
		else if (isHashtable(type)) {
			tb.put(name, addHashtable(name, extractData[0]));
		}
		else {
			throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
				"Invalid Request: (Unformat unknown type " + getDataElementName() +	 ")" + ". Unformat: " +
				getName() + ", Process: " + "unformatKeyedCollection" );
		}
		subelement = extractData[1];
	} while (subelement.length() > 0);
	localField.setValue(tb);
	return localField;
}
/**
 * Unlike vectors and hashtables, an indexed collection may hold keyed and indexed collections.
 * Null content gives an empty collection.
 */
private IndexedCollection addIndexedCollection(String dataName, String dataTag) 
throws DSEInvalidRequestException {
	String [] extractData = new String[2];
	IndexedCollection localIC = new IndexedCollection();
	localIC.setName(dataName);
	String subelement = new String();
	String type;
	String name;

	// If element is empty (no-data) return only the field parsed as xml
	if (dataTag == null) {
		return localIC;
	}
	subelement = new String(dataTag);
	do {
		type = getType(subelement);
		name = getElementName(subelement);
		extractData = extractElement(name, subelement);
		// Detect the type of the xml tag
		if (isString(type)) {
			localIC.addElement((DataField) addString(name, extractData[0]));
		}
		else if (isKeyedCollection(type)) {
			localIC.addElement(addKeyedCollection (name, extractData[0]));
		}
		else if (isDate(type)) {
			localIC.addElement((DataField) addDate(name, extractData[0]));
		}
		else if (isNumber(type)) {
			localIC.addElement((DataField) addNumber(name, extractData[0], type.charAt(1)));
		}
		else if (isIndexedCollection(type)) {
			localIC.addElement(addIndexedCollection(name, extractData[0]));
		}
		else if (isVector(type)) {
			localIC.addElement(addVector(name, extractData[0]));
		}
		else if (isHashtable(type)) {
			localIC.addElement(addHashtable(name, extractData[0]));
		}
		else {
			throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
				"Invalid Request: (Unformat unknown type " + getDataElementName() +	 ")" + ". Unformat: " +
				getName() + ", Process: " + "addIndexedCollection" );
		}
		subelement = extractData[1];
	} while (subelement.length() > 0);
	return localIC;
}
private KeyedCollection addKeyedCollection(String dataName, String dataTag) throws DSEInvalidRequestException{
	KeyedCollection localkc = new KeyedCollection();
	// The format side writes an empty name as DEFAULTNAME, and this maps it back to no name.
	// Fields, vectors, hashtables and indexed collections keep "UnNamed" as their name.
	if (!(dataName.equals(DEFAULTNAME))) {
		localkc.setName(dataName);
	}

	// If element is empty (no-data) return only the field parsed as xml
	if (dataTag == null) {
		return localkc;
	}
	try {
		unformatKeyedCollection(dataTag, localkc);
		return localkc;
	}
	catch (DSEException dse) {
		throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
			"Invalid Request: (unformatKeyedCollection " + getDataElementName() +	 ")" + ". Format: " +
			getName() + ", Process: " + "addkeyedCollection" );
	}
}
private Object addNumber (String elementName, String element, char type) {
	DataField localField = new DataField();
	localField.setName(elementName); 
	localField.setValue(createNumber(element, type));
	return localField;
}
private Object addString(String elementName, String element) {
	DataField localField = new DataField();
	localField.setName(elementName); 
	localField.setValue(unescapeXml(element));
	return localField;
}
/**
 * Keeps element order and repeated names. Keyed and indexed collections are not accepted inside a
 * vector.
 */
private DataField addVector(String dataName, String dataTag) throws DSEInvalidRequestException {
	String [] extractData = new String[2];
	String subelement = (dataTag == null) ? "" : dataTag;
	String type;
	String name;
	java.util.Vector theElements = new Vector();
	DataField localField = new DataField();
	localField.setName(dataName);
	if (dataTag == null) {
		localField.setValue(theElements);
		return localField;
	}
	
	do {
		type = getType(subelement);
		name = getElementName(subelement);
		extractData = extractElement(name, subelement);
	// Detect the type of the xml tag
		if (isString(type)) {
			theElements.addElement((DataField) addString(name, extractData[0]));
		}
		else if (isDate(type)) {
			theElements.addElement((DataField) addDate(name, extractData[0]));
		}
		else if (isNumber(type)) {
			theElements.addElement((DataField) addNumber(name, extractData[0], type.charAt(1)));
		}
		else if (isVector(type)) {
			theElements.addElement(addVector(name, extractData[0]));
		}
		else if (isHashtable(type)) {
			theElements.addElement(addHashtable(name, extractData[0]));
		}
		else {
			throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
				"Invalid Request: (Unformat unknown type " + getDataElementName() +	 ")" + ". Unformat: " +
				getName() + ", Process: " + "unformatKeyedCollection" );
		}
		subelement = extractData[1];
	} while (subelement.length() > 0);
	localField.setValue(theElements);
	return localField;
}
/**
 * Parses a date string in the format's date pattern.
 * @return Date
 * @param date String
 */
protected Date createDate(String date) throws DSEInvalidRequestException {
	// A null date gives null. Text not in DATESTRING form is reported as
	// DSEInvalidRequestException.
	Date d = null;
	// A new SimpleDateFormat is made on every call, since that class is not thread-safe.
	java.text.DateFormat df =
         new SimpleDateFormat(DATESTRING);
	try {
		if( date != null )
		    d = df.parse(date);
	}
	catch(Exception e) {
		throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
			"Invalid Request: (CreateDate " + getDataElementName() +	 ")" + ". parse: " + getName() + 
			", Process: " + "unformatDate" );
	}
	return d;
}
/**
 * Only "true", "yes" or "1", compared case-sensitively, turn the flag on. The default "no" leaves
 * it off.
 */
private boolean createKCollOnUnformat() {
	if (getCreateOnUnformat().equals("true") || getCreateOnUnformat().equals("yes") || getCreateOnUnformat().equals("1")) {
		return true;
	}
	else return false;
}
/**
 * Creates a number of the given type from its string form.
 * @return java.lang.Object
 * @param number String
 * @param type char
 */
protected Object createNumber(String number, char type) {
	// type is the second character of the type code (fl, fi, fD, fI, ff, fs). Null text or any
	// other character gives null. Malformed text throws NumberFormatException.
	if(number != null) {
		switch (type) {
			case 'l' : 
			return new Long (number);

			case 'i' : 
			return new Integer (number);

			case 'D' :  
			return new BigDecimal (number);
			
			case 'I' :
			return new BigInteger (number);
			
			case 'f' :
			return new Float (number);

			case 's' :
			return new Short (number);
		}
	}
	return null;
}
/**
 * Escapes '&', '<' and '>' in a field value, so the value cannot end its element or start
 * another one. unescapeXml reverses it.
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
 * Splits the string into the content of the first element and the rest after it.
 */
public String[] extractElement(String elementName, String dataTag) {
	String [] extracted = new String[2];
	int i=0;
	int posEndOfKC = 0;

	int beginOfElement = dataTag.indexOf(ENDTAG);
	int index1=beginOfElement;
	int index2=beginOfElement;
	
	// Check if there is any subtag KeyedCollection - Nested keyedCollection
	while ((index1 <= index2) && (index1 != -1)) {
		// Find out if the tag has nested tags
		index1 = dataTag.indexOf(BEGINTAG + elementName + " ", index1); 
		if (index1 != -1) {
			// Jump the rest of this tag
			index1 = dataTag.indexOf(ENDTAG, index1); 
		}
		// Each pass moves to the next closing tag. The loop stops once the last nested opening tag
		// found lies after that closing tag, because that tag belongs to a later sibling.
		posEndOfKC = dataTag.indexOf(BEGINENDTAG + elementName + ENDTAG, index2);
		// Jump the rest of this tag
		if (index2 != -1) {
			index2 = dataTag.indexOf(ENDTAG, posEndOfKC); 
		}
	}
	// Check if tag type is empty
	if (beginOfElement + 1 == posEndOfKC) {
		extracted[0] = null;
	}
	else {
	extracted[0] = dataTag.substring(beginOfElement + 1, posEndOfKC); 
	}
	// The rest starts right after the '>' of the matching closing tag.
	extracted[1] = dataTag.substring(index2+1);
	return extracted;
}
/**
 * Formats the keyed collection and the data pointers as XML.
 */
private String formatAsXml(KeyedCollection localKeyedCollection, Context context) throws IOException, DSEObjectNotFoundException, DSEInvalidArgumentException {
	// Output is the optional enclosing tag, then the collection's elements in order, then one
	// element per data pointer tagged with its context name, then the closing tag.
	StringBuffer xmlTree = new StringBuffer(250);
	String treeString;
	DataElement localDataElement;
	Object data = null; 
	if (insertKCollOnFormat()) {
		treeString = getPreKeyedCollectionTag(localKeyedCollection);
		if (treeString != null)
			xmlTree.append(treeString); 
	}
	for (int i=0; i<localKeyedCollection.size(); i++) {
		localDataElement = localKeyedCollection.getElementAt(i);
		treeString = parseDataElementAsXml(localDataElement);
		if(treeString != null)
			xmlTree.append(treeString);
	}
	Enumeration pointerEnum = getPointers().elements();
	while(pointerEnum.hasMoreElements()){
		while (data == null) {
			data=pointerEnum.nextElement();
		}
		try {
			// A pointer whose data cannot be retrieved throws DSEInvalidRequestException and is
			// left out of the output.
			treeString = parsePointerAsXml(((DataPointer)data).getDataElement(context), ((DataPointer)data).getContextName());
			if (treeString != null)
				xmlTree.append(treeString);
		}
		catch (DSEInvalidRequestException e) {
			// The data of this pointer could not be retrieved; it is skipped
		}
		data = null;
	}
	if (insertKCollOnFormat()) {
		treeString = getPostKeyedCollectionTag(localKeyedCollection);
		if (treeString != null)
			xmlTree.append(treeString);   
	}
	return xmlTree.toString();
}
/**
 * @return java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 */
public String formatContext(Context context) 
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
	// An empty dataName, or one equal to the context collection's name, formats the whole
	// collection. Otherwise the named collection is looked up at any level. Any failure, including
	// a named element that is not a KeyedCollection, becomes DSEInvalidRequestException.
	try {
		// if the context contains the same keyedCollection name as the format
		if(getDataElementName().equals(context.getKeyedCollection().getName()) || getDataElementName().equals("")) {
			return formatAsXml(context.getKeyedCollection(), context);
		}
		// else, searches the KeyedCollection into the KeyedCollection of the context
		KeyedCollection keycol = (KeyedCollection) context.getKeyedCollection().getElementAtAnyLevel(getDataElementName());
			return formatAsXml(keycol, context);
	} catch (Exception e) {throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
         "Invalid Request: (formatContext " + getDataElementName() + ")" + ". Format: " + getName() +
               ", Process: " + "formatContext" );
	}
}
/**
 * Formats the date in the format's date pattern.
 */
protected String formatDateXml(Date dateFormat) {
	java.text.DateFormat formatDate =
         new SimpleDateFormat(DATESTRING);
    return formatDate.format(dateFormat);
}
/**
 * Formats the values of the Hashtable as XML.
 * @return String
 * @param tb java.util.Hashtable
 */
public String formatHashtableXml(java.util.Hashtable tb) 
throws DSEInvalidArgumentException {
	// Only values are written. Each DataField's name becomes its tag, which addHashtable uses as
	// the key on unformat. Hashtable enumeration order is unspecified, so element order in the
	// output may vary.
	try {
		StringBuffer xmlTree = new StringBuffer(250);
		String treeString;
		Object localDataElement = null;
		Enumeration e = tb.keys();
		
		while(e.hasMoreElements()){
			while (localDataElement == null) {
				localDataElement=e.nextElement();
			}
			treeString = parseDataElementAsXml(tb.get(localDataElement));
			if(treeString != null)
				xmlTree.append(treeString);
			localDataElement = null;
		}
		return xmlTree.toString();
	}
	catch (Exception ex) {
		throw new DSEInvalidArgumentException(DSEException.harmless, getDataElementName(),
			"Invalid Request: (formatVectorXml " + getDataElementName() +	 ")" + ". Format: " +
			getName() + ", Process: " + "formatVectorXml" );
	}
}
/**
 * Formats the keyed collection as XML.
 * @return String
 * @param localKeyedCollection
 * @exception DSEInvalidRequestException
 */
public String formatKeyedCollection(KeyedCollection localKeyedCollection) 
throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
	try {
		return formatAsXml(localKeyedCollection, null);
	} catch (Exception e) {
		throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
         "Invalid Request: (formatContext " + getDataElementName() + ")" + ". Format: " + getName() +
               ", Process: " + "formatKeyedCollection" );
	}
}
/**
 * Formats the Number object as a string.
 * @return String
 * @param number java.lang.Number
 */
protected String formatNumberXml(Number number) {
	return number.toString(); 
}
/**
 * Formats the elements of the Vector as XML.
 * @return String
 * @param v java.util.Vector
 */
public String formatVectorXml(java.util.Vector v) 
throws DSEInvalidArgumentException {
	try {
		StringBuffer xmlTree = new StringBuffer(250);
		String treeString;
		Object localDataElement = null;
		Enumeration e = v.elements();
		
		while(e.hasMoreElements()){
			while (localDataElement == null) {
				localDataElement=e.nextElement();
			}
			treeString = parseDataElementAsXml(localDataElement);
			if(treeString != null)
				xmlTree.append(treeString);
			localDataElement = null;
		}
		return xmlTree.toString();
	}
	catch (Exception ex) {
		throw new DSEInvalidArgumentException(DSEException.harmless, getDataElementName(),
			"Invalid Request: (formatVectorXml " + getDataElementName() +	 ")" + ". Format: " +
			getName() + ", Process: " + "formatVectorXml" );
	}
}
/**
 * Resolves the ctxt attribute of the first tag against the context passed to unformatContext.
 * Returns null when no such context was given, when the tag has no ctxt attribute, or when no
 * context up the parent chain has that name. The value runs from after "ctxt=" to the next space
 * or the end of the tag.
 */
public Context getContext(String tree) {
	
	// Search for context into the tag 
	
	int i=0;
	if (context == null)
		return null;
	Context tempContext = context;
	
	// gets the tag element
	tree = tree.substring(0, tree.indexOf(ENDTAG));
	
	// check if the string has "ctxt=" into
	int ind = tree.indexOf("ctxt=");
	
	// the tag has no context attribute
	if (ind == -1) {
		return null;
	}
	
	i=ind;
	
	// searches the value of the context into the string
	while (i != tree.length() && tree.charAt(i) != ' ') {
		i++;
	}

	// walks up the parent contexts until the end of the chain (null) 
	// or a context with the name found in the tag
	String contextName = tree.substring(ind+"ctxt=".length(), i);
	while ((tempContext != null) && (!tempContext.getName().equals(contextName))) {
		tempContext = tempContext.getParent();
	}
	
	return tempContext;
}
public String getCreateOnUnformat() {
	return createOnUnformat;
}
/**
 * node must start with '<'. The name runs from there to the first space or '>', so "<amount T=fD>"
 * gives "amount".
 */
protected String getElementName(String node) {
	int i=0;
	while (node.charAt(i) != ' ' && node.charAt(i) != '>') {
		i++;
	}
	return node.substring(1,i);
}
public String getInsertOnFormat() {
	return insertOnFormat;
}
/**
 * @return java.util.Vector
 */
public java.util.Vector getPointers() {
	return pointers;
}
/**
 * Get the closing tag for a DataField element
 * @param node com.ibm.dse.base.DataField
 */
protected String getPostDataFieldTag(DataField node) {
	String setNode;
	String element = node.getName();
	
	if (element.length() == 0)
		element = DEFAULTNAME;
	// Uses the same DEFAULTNAME substitution as the opening tag, because extractElement matches
	// the closing tag by name.
	setNode = (BEGINENDTAG + element + ENDTAG);
	return setNode;
}
/**
 * Get the closing tag for an IndexedCollection element
 * 
 * @return java.lang.String 
 * @param node com.ibm.dse.base.IndexedCollection
 */
protected String getPostIndexedCollectionTag(IndexedCollection node) {

	String setNode;
	String element = node.getName();
	
	if (element.length() == 0) {
		element = DEFAULTNAME;
	}

	setNode = (BEGINENDTAG + element + ENDTAG);
	return setNode;
}
/**
 * Get the closing tag for a KeyedCollection element
 * 
 * @return java.lang.String 
 * @param node com.ibm.dse.base.KeyedCollection
 */
protected String getPostKeyedCollectionTag(KeyedCollection node) {
	String setNode;
	String element = node.getName();
	
	if (element.length() == 0) {
		element = DEFAULTNAME;
	}
	setNode = (BEGINENDTAG + element + ENDTAG);
	return setNode;
}
/**
 * Get the tag for a DataField element
 * @param node com.ibm.dse.base.DataField
 */
protected String getPreDataFieldTag(DataField node) {
//	 If the name is blank, use the default name.
	String setNode;
	String element = node.getName();
	
	if (element.length() == 0)
		element = DEFAULTNAME;

	// A null value is tagged fN and reads back as a field with a null value.
	if (node.getValue() == null) {
		setNode = BEGINTAG + element + TYPE + NULL + ENDTAG;
	}
	else { 
		if (node.getValue() instanceof String) {
			setNode = BEGINTAG + element + TYPE + STRING + ENDTAG;
		}
		else if(node.getValue() instanceof Date) {
			setNode = BEGINTAG + element + TYPE + DATE + ENDTAG;
		}

		else if(node.getValue() instanceof	Long) {
			setNode = BEGINTAG + element + TYPE + LONG + ENDTAG;
		}

		else if(node.getValue() instanceof	Integer) {
			setNode = BEGINTAG + element + TYPE + INTEGER + ENDTAG;
		}
		else if(node.getValue() instanceof	BigDecimal) {
			setNode = BEGINTAG + element + TYPE + BIGDECIMAL + ENDTAG;
		}
		else if(node.getValue() instanceof	BigInteger) {
			setNode = BEGINTAG + element + TYPE + BIGINTEGER + ENDTAG;
		}
		else if(node.getValue() instanceof	Float) {
			setNode = BEGINTAG + element + TYPE + FLOAT + ENDTAG;
		}
		else if(node.getValue() instanceof	Short) {
			setNode = BEGINTAG + element + TYPE + SHORT + ENDTAG;
		}
		else if(node.getValue() instanceof java.util.Vector) {
			setNode = BEGINTAG + element + TYPE + VECTOR + ENDTAG;
		}
		else if(node.getValue() instanceof java.util.Hashtable) {
			setNode = BEGINTAG + element + TYPE + HASHTABLE + ENDTAG;
		}
		else {
			// Without a type attribute, getType reads this tag back as a string.
			setNode = BEGINTAG + element + ENDTAG;
		}
	}
	return (setNode);
}
/**
 * Get the tag for a IndexedCollection element
 * @param node com.ibm.dse.base.IndexedCollection
 */
protected String getPreIndexedCollectionTag(IndexedCollection node) {
	String setNode;
	String element = node.getName();
	
	if (element.length() == 0) { 
		element = DEFAULTNAME;
	}
	setNode = BEGINTAG + element + TYPE + INDEXEDCOLLECTION + ENDTAG;
	return (setNode);
}
/**
 * Get the tag for a KeyedCollection element
 * @param node com.ibm.dse.base.KeyedCollection
 */
protected String getPreKeyedCollectionTag(KeyedCollection node) {
	String setNode;
	String element = node.getName();
	
	if (element.length() == 0) { 
		element = DEFAULTNAME;
	}
	setNode = BEGINTAG + element + TYPE + KEYEDCOLLECTION + ENDTAG;
	return (setNode);
}
/**
 * Returns the type code of the first tag, or the string type if it has none.
 * @return java.lang.String
 * @param node java.lang.String
 */
protected String getType(String node) {
	
		String type;
		// Look for the type only inside the tag element
		int i = node.substring(0, node.indexOf(ENDTAG)).indexOf(TYPE);
		// A tag without a type attribute, such as the one written for a value of unrecognised
		// class, reads back as a string.
		if (i == -1)
			return STRING;
		// For example, "<amount T=fD ctxt=c1>" gives "fD".
		type = node.substring(i+TYPE.length(), i + 2 + TYPE.length());
	return type;
}
/**
 * Initializes the format from its tag attributes and the data pointer subtags.
 */
public Object initializeFrom (Tag tag)
	throws IOException {

	// Reset first, so a missing dataName attribute leaves the name empty, which formatContext
	// treats as the whole context collection.
	setDataElementName("");
	Enumeration attrEnum = tag.getAttrList().elements();
	// detect the TAG attributes
	while (attrEnum.hasMoreElements()){
		TagAttribute attribute = (TagAttribute) attrEnum.nextElement();
		if (attribute.getName().equals("dataName"))
			setDataElementName((String) attribute.getValue());
		else if (attribute.getName().equals("kCollInsertedOnFormat"))
			setInsertOnFormat((String) attribute.getValue());
		else if (attribute.getName().equals("createKCollOnUnformat"))
			setCreateOnUnformat((String) attribute.getValue());
	}
	// Detect the TAG subtags
	Enumeration allSubTags = tag.getSubTags().elements();
	Tag subtag = null;

	while (allSubTags.hasMoreElements()){
		subtag = (Tag) allSubTags.nextElement();
		if (subtag != null) {
			// Every subtag must externalize to a DataPointer. Pointers are appended, so a second
			// call adds to the existing list.
			DataPointer p = (DataPointer) FormatElement.getExternalizer().convertTagToObject(subtag);
			getPointers().addElement(p);
		}
	}	
	// Link The DataField to the FormatDecorator Objects	
	return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, tag);
}
/**
 * Accepts the same values as createKCollOnUnformat: "true", "yes" or "1".
 */
public boolean insertKCollOnFormat() {
	if (getInsertOnFormat().equals("true") || getInsertOnFormat().equals("yes") || getInsertOnFormat().equals("1")) {
		return true;
	}
	else return false;
}
/**
 * @return boolean
 * @param type java.lang.String
 */
protected boolean isDate(String type) {
	return (type.equals(DATE));
}
/**
 * @return boolean
 * @param type java.lang.String
 */
protected boolean isHashtable(String type) {
	return (type.equals(HASHTABLE));
}
/**
 * Compare the type code for an IndexedCollection object
 * @param type java.lang.String
 */
public boolean isIndexedCollection(String type) {
	return (type.equals(INDEXEDCOLLECTION));
}
public boolean isKeyedCollection(String type) {
	return (type.equals(KEYEDCOLLECTION));
}
protected boolean isNull(String type) {
	return (type.equals(NULL));
}
/**
 * Checks whether the type code is one of the number types.
 * @return boolean
 * @param type java.lang.String
 */
public boolean isNumber(String type) {
	if ((type.equals(INTEGER)) || (type.equals(LONG)) || (type.equals(BIGDECIMAL)) || 
		(type.equals(BIGINTEGER)) || (type.equals(SHORT)) || (type.equals(FLOAT))) 
		return true;
	else return false;
}
protected boolean isString(String type) {
	return (type.equals(STRING));
}
/**
 * Compare the type code for a Vector object
 * @param type java.lang.String
 */
protected boolean isVector(String type) {
	return (type.equals(VECTOR));
}
/**
 * Parse the data element and sends it to the appropriate parser.
 */
protected String parseDataElementAsXml(Object element) 
throws DSEInvalidArgumentException {

	String parsedString;
	StringBuffer xmlTree = new StringBuffer(100);
	
	if (element instanceof KeyedCollection) {
		parsedString = parseKeyedCollectionAsXml((KeyedCollection) element);
		if (parsedString != null)
			xmlTree.append(parsedString);
		else
			return null;
	}
	else if (element instanceof IndexedCollection) {
		parsedString = parseIndexedCollectionAsXml((IndexedCollection) element);
		if (parsedString != null)
			xmlTree.append(parsedString);
		else
			return null;
	}
	else if (element instanceof DataField) {
		parsedString = parseDataFieldAsXml((DataField) element);
		if (parsedString != null)
			xmlTree.append(parsedString);
		else
			return null;
	}	
	else {
		parsedString = parseOtherDataAsXml(element);
		if (parsedString != null)
			xmlTree.append(parsedString);
		else
			return null;
	}
	return xmlTree.toString();
}
/**
 * Parses a DataField as XML.
 */
protected String parseDataFieldAsXml(DataField element) 
throws DSEInvalidArgumentException {
	Object data;
	StringBuffer xmlTree = new StringBuffer(100);
	String parsedString = new String();
	data = element.getValue();
	parsedString = getPreDataFieldTag(element);
	if (parsedString != null)
		xmlTree.append(parsedString);
	// A null value gives an empty element, which unformats to null content.
	if (data != null) {
		if(data instanceof Date)
			parsedString = formatDateXml((Date) element.getValue());
		else 
			if(data instanceof Number)
				parsedString = formatNumberXml((Number) element.getValue());
			else 
				if(data instanceof java.util.Vector)
					parsedString = formatVectorXml((java.util.Vector) element.getValue());
				else 
					if(data instanceof java.util.Hashtable)
						parsedString = formatHashtableXml((java.util.Hashtable) element.getValue());
					else
						parsedString = escapeXml(data.toString());
		if (parsedString != null)
			xmlTree.append(parsedString);
	}
	parsedString = getPostDataFieldTag(element);
	if (parsedString != null)
		xmlTree.append(parsedString);
	return xmlTree.toString();
}
/**
 * Parses an IndexedCollection as XML.
 */
protected String parseIndexedCollectionAsXml(IndexedCollection indexedCollection) 
throws DSEInvalidArgumentException {
	String treeString;
	int i;
	int maxElement = indexedCollection.size();
	DataElement indexedElement;
	StringBuffer xmlTree = new StringBuffer(100);
	
	treeString = getPreIndexedCollectionTag(indexedCollection);
	if (treeString != null)
		xmlTree.append(treeString);
	for (i=0;i<maxElement;i++) {
		try	{
			indexedElement = indexedCollection.getElementAt(i);
		}
		catch (DSEObjectNotFoundException e) {
			throw new DSEInvalidArgumentException(DSEException.harmless, getDataElementName(),
				"Invalid Request: (Format element not found " + getDataElementName() +	 ")" + ". Format: " +
				getName() + ", Process: " + "parseIndexecCollectionAsXml" );
		}
		treeString = parseDataElementAsXml(indexedElement);
		if (treeString != null)
			xmlTree.append(treeString);
	}
	treeString = getPostIndexedCollectionTag(indexedCollection);
	if (treeString != null)
		xmlTree.append(treeString);
	return xmlTree.toString();
}
/**
 * Parser specific for the KeyedCollection object
 * @param keyedCollection com.ibm.dse.base.KeyedCollection
 */
protected String parseKeyedCollectionAsXml(KeyedCollection keyedCollection) 
throws DSEInvalidArgumentException {
	String treeString;
	int i;
	DataElement keycolElement = null;
	StringBuffer xmlTree = new StringBuffer(100);
	StringBuffer treeBuffer = new StringBuffer(100);
	
	treeString = getPreKeyedCollectionTag(keyedCollection);
	if (treeString != null)
		xmlTree.append(treeString);
	for (i=0; i< keyedCollection.size(); i++) {
		try {
			keycolElement = keyedCollection.getElementAt(i);
		}	catch (DSEObjectNotFoundException e) {
				if ((Trace.doTrace("#CORE", 256, 8))) {
					String msg = "Error - Error on format the element "+i+" from the keycol "+keyedCollection.getName()+", "+ e.toString() ;
					Trace.trace("#CORE", 256, 8, Settings.getTID(), msg); //$NON-NLS-1$
			}
		}
		treeString = parseDataElementAsXml(keycolElement);     
		if (treeString != null)
			treeBuffer.append(treeString);
	}
	if (treeBuffer != null)
		xmlTree.append(treeBuffer);
	treeString = getPostKeyedCollectionTag(keyedCollection);
	if (treeString != null)
		xmlTree.append(treeString);
	return xmlTree.toString();
}
/**
 * Called for data of an unknown type; always throws.
 */
protected String parseOtherDataAsXml(Object data) 
throws DSEInvalidArgumentException {
	throw new DSEInvalidArgumentException(DSEException.harmless, getDataElementName(),
		"Invalid Request: (format unknown type " + getDataElementName() +	 ")" + ". Format: " +
		getName() + ", Process: " + "parseOtherDataASXml" );

}
/**
 * Parses a data element retrieved through a pointer and adds the context name to its tag
 * @return java.lang.String
 * @param element java.lang.Object
 * @param contextName java.lang.String
 */
protected String parsePointerAsXml(Object element, String contextName) 
throws DSEInvalidArgumentException {

		String parsedString;
		StringBuffer xmlTree = new StringBuffer(100);
		// The context name goes only into the outermost opening tag, where getContext reads it on
		// unformat.
		if (element instanceof KeyedCollection) {
			parsedString = parseKeyedCollectionAsXml((KeyedCollection) element);
			if (parsedString != null)
				xmlTree.append(addContextToTag(parsedString, contextName));
			else 
				return null;
		}
		else if (element instanceof IndexedCollection) {
			parsedString = parseIndexedCollectionAsXml((IndexedCollection) element);
			if (parsedString != null)
				xmlTree.append(addContextToTag(parsedString, contextName));
			else
				return null;
		}
		else if (element instanceof DataField) {
			parsedString = parseDataFieldAsXml((DataField) element);
			if (parsedString != null)
				xmlTree.append(addContextToTag(parsedString, contextName));
			else
				return null;
		}	
		else {
			parsedString = parseOtherDataAsXml(element);
			if (parsedString != null)
				xmlTree.append(addContextToTag(parsedString, contextName));
			else
				return null;
		}
		return xmlTree.toString();
}
public void setCreateOnUnformat(String prop) {
	createOnUnformat = prop;
}
/**
 * @param prop java.lang.String
 */
public void setInsertOnFormat(String prop) {
	insertOnFormat = prop;
}
/**
 * @param v java.util.Vector
 */
public void setPointers(java.util.Vector v) {
	pointers = v;
}
/**
 * This method overrides the FormatElement.toString() method, to generate 
 * a new string that is externalizable in xml format
 * @return java.lang.String
 */
public String toString() {
	return (toStrings().toOneString());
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
 * Returns the externalized lines of this format.
 * @return Vector
 */
public Vector toStrings(){

	// The three attributes form one opening tag, closed by the ">" added to the last of them.
	Vector strings = new Vector();
	
	// DataElement (accessor: DataName)
	strings.addElement( JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName", getDataElementName()));
	// KeyedCollectionFormat kCollInsertOnFormat
	strings.addElement( JavaExtensions.addAttribute("", "kCollInsertedOnFormat", "" + getInsertOnFormat()));
	// KeyedCollectionFormat kCollInsertOnUnFormat
	strings.addElement( JavaExtensions.addAttribute("", "createKCollOnUnformat", "" + getCreateOnUnformat()) + ">" );
	// DataElement included objects (DataFields and Collections)
	Enumeration elementEnum = getElements().elements();
	while (elementEnum.hasMoreElements()) {
		strings.add(((Externalizable)elementEnum.nextElement()).toStrings());
	}
	elementEnum = getPointers().elements();
	while (elementEnum.hasMoreElements()) {
		strings.add(((Externalizable)elementEnum.nextElement()).toStrings());
	}
	// FormatElement String
	strings.addElement("</" + getTagName() + ">");

	strings.tabulate();
	return strings;

}
public DataElement unformatContext (String treeString, Context context) 
throws DSEInvalidRequestException, DSEInvalidArgumentException {
	this.context=context;
	firstTime = true;
	try 
	{	
		// Throws if the context has no keyed collection, which sends control to the catch below.
		context.getKeyedCollection().getName();
	}
	catch (Exception e)	
	{
		// A collection named after the outer tag is created, installed in the context and filled
		// from that tag's content only when both flags are on. Otherwise the request fails.
		if (createKCollOnUnformat() && insertKCollOnFormat()){
			KeyedCollection keyedCollection = new KeyedCollection();
			String keyedCollectionName = getElementName(treeString);
			keyedCollection.setName(keyedCollectionName);
			context.setKeyedCollection(keyedCollection);
			return unformatKeyedCollection( extractElement(keyedCollectionName, treeString)[0], keyedCollection );
		}
		throw new DSEInvalidRequestException(DSEException.harmless, context.getName(),
		"Invalid Request: (Can't unformat the string in this context. Invalid KeyedCollection" );
	}
	return unformatKeyedCollection(treeString, context.getKeyedCollection());
}
/**
 * Unformats the XML string into the given keyed collection.
 * @return com.ibm.dse.base.KeyedCollection
 * @param treeString java.lang.String
 * @param localKeyedCollection com.ibm.dse.base.KeyedCollection
 */
public KeyedCollection unformatKeyedCollection (String treeString, KeyedCollection	localKeyedCollection) 
	throws DSEInvalidRequestException, DSEInvalidArgumentException {
	String [] extractData = new String[2];	
	String setString = null;
	String type = null;
	String elementName = null;
	String subelement = new String(treeString);
	String contextName = null;
	Context context = null; 
	KeyedCollection keyedCollection = new KeyedCollection();
	IndexedCollection indexedCollection = null;
	
	// gets the element name
	elementName = getElementName(subelement);
	// On the first call, strip the enclosing keyed collection tag inserted on format
	if (!createKCollOnUnformat() && insertKCollOnFormat() && firstTime) {
		// The enclosing tag written when kCollInsertedOnFormat is on is stripped here only when
		// the collection is not being created. On the creating path, unformatContext strips it
		// itself.
		subelement = extractElement(elementName, subelement)[0];
	}
	if (firstTime) {
		firstTime = false;
	}
	// An empty outer wrapper leaves nothing to parse.
	if (subelement == null)
		return localKeyedCollection;
	
	do {	

		// gets the type
		type = getType(subelement);
		
		// Get the contextName of this treeString element. if exists, getContext returns the context 
		context = getContext(subelement);
		
		// gets the element name
		elementName = getElementName(subelement);
		
		extractData = extractElement(elementName, subelement);

		try {
			if (context != null) {
				// A ctxt attribute naming this element's own collection refills that collection
				// from the element's content.
				if (context.getKeyedCollection().getName().equals(elementName)) {
					keyedCollection = context.getKeyedCollection();
					extractData = extractElement(elementName, subelement);
					unformatKeyedCollection(extractData[0], keyedCollection);					
				}
				else {
					// if gets a token with a node in the KeyedCollection that already exists
					context.getKeyedCollection().getElementAtAnyLevel(elementName);
					// The lookup above only checks that the element exists. A missing element
					// throws DSEObjectNotFoundException and is then added to localKeyedCollection,
					// not to the context named in the tag.
					if (isNull(type)) {
						context.getValueAt(elementName);
					}
					else {
						if (isString(type)) {
							if(extractData[0] != null) {
								context.setValueAt(elementName, unescapeXml(extractData[0]));
							}
							else
								context.setValueAt(elementName, "");
						}
						else if (isKeyedCollection(type)) {
							// Parsed entries update the existing collection, and entries it lacks
							// are added.
							keyedCollection = (KeyedCollection) context.getElementAt(elementName);
							if (extractData[0] != null)
								unformatKeyedCollection(extractData[0], keyedCollection);
						}
						else if (isDate(type)) {
							context.setValueAt(elementName, createDate(extractData[0]));
						}
						else if (isNumber(type)) {
							context.setValueAt(elementName, createNumber(extractData[0], type.charAt(1)));
						}
						else if (isIndexedCollection(type)) {
							// The existing indexed collection's elements are replaced, not merged.
							// Empty content leaves it empty.
							indexedCollection = (IndexedCollection) context.getElementAt(elementName);
							IndexedCollection temp = addIndexedCollection(elementName, extractData[0]);
							indexedCollection.setElements(temp.getElements());
						}
						else if (isVector(type)) {
							// Vector and Hashtable values are always added as new fields, never
							// set as a value.
							context.addElement(addVector(elementName, extractData[0]));
						}
						else if (isHashtable(type))
							context.addElement(addHashtable(elementName, extractData[0]));
						else
							throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
						"Invalid Request: (Unformat unknown type " + getDataElementName() +  ")" + ". Unformat: " +
						getName() + ", Process: " + "unformatKeyedCollection" );
					}
				}
			}	
			else {
				// if gets a token with a node in the KeyedCollection that already exists
				keyedCollection = localKeyedCollection;
				// getValueAt only probes here, so an existing value stays unchanged. A missing
				// name throws DSEObjectNotFoundException, and the catch adds a field with a null
				// value.
				if (isNull(type)) {
					keyedCollection.getValueAt(elementName);
				}
				else {
					if (isString(type)) {
						// An empty element yields null content, which is stored as an empty
						// string.
						if(extractData[0] != null) {
							keyedCollection.setValueAt( elementName, unescapeXml(extractData[0]));
						}
						else
							keyedCollection.setValueAt( elementName, "");
					}
					else if (isKeyedCollection(type)) {
						keyedCollection = (KeyedCollection) localKeyedCollection.getElementAt(elementName);
						if (extractData[0] != null)
							unformatKeyedCollection(extractData[0], keyedCollection);
					}
					else if (isDate(type)) {
						keyedCollection.setValueAt(elementName, createDate(extractData[0]));
					}
					else if (isNumber(type)) {
						keyedCollection.setValueAt(elementName, createNumber(extractData[0], type.charAt(1)));
					}
					else if (isIndexedCollection(type)) {
						indexedCollection = (IndexedCollection) localKeyedCollection.getElementAt(elementName);
						IndexedCollection temp = addIndexedCollection(elementName, extractData[0]);
						indexedCollection.setElements(temp.getElements());
					}
					else if (isVector(type)) {
						keyedCollection.addElement(addVector(elementName, extractData[0]));
					}
					else if (isHashtable(type))
						keyedCollection.addElement(addHashtable(elementName, extractData[0]));
					else
						throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
					"Invalid Request: (Unformat unknown type " + getDataElementName() +  ")" + ". Unformat: " +
					getName() + ", Process: " + "unformatKeyedCollection" );
				}
			}	
		}
		// if gets a token with a node in the KeyedCollection that doesn't exist
		catch (DSEObjectNotFoundException onf) {
			// Elements that are not found are always added to localKeyedCollection, whichever
			// context the tag named.
			keyedCollection = localKeyedCollection;
			if (isNull(type)) {
				keyedCollection.addElement((DataField) addString(elementName, null));
			}
			else {
				if (isString(type)) {
					if(extractData[0] != null) {
						keyedCollection.addElement((DataField) addString(elementName, extractData[0]));
					}
					else
						keyedCollection.addElement((DataField) addString(elementName, ""));
				}
				else if (isKeyedCollection(type)) {
					keyedCollection.addElement(addKeyedCollection (elementName, extractData[0]));
				}
				else if (isDate(type)) {
					keyedCollection.addElement((DataField) addDate(elementName, extractData[0]));
				}
				else if (isNumber(type)) {
					keyedCollection.addElement((DataField) addNumber(elementName, extractData[0], type.charAt(1)));
				}
				else if (isIndexedCollection(type)) {
					keyedCollection.addElement(addIndexedCollection(elementName, extractData[0]));
				}
				else if (isVector(type)) {
					keyedCollection.addElement(addVector(elementName, extractData[0]));
				}
				else if (isHashtable(type))
					keyedCollection.addElement(addHashtable(elementName, extractData[0]));
				else
					throw new DSEInvalidRequestException(DSEException.harmless, getDataElementName(),
						"Invalid Request: (Unformat unknown type " + getDataElementName() +  ")" + ". Unformat: " +
						getName() + ", Process: " + "unformatKeyedCollection" );
				}
		}

			// Any non-empty rest is parsed as another element, so the string must hold nothing
			// between or after elements, not even whitespace.
			subelement = extractData[1];
			context = null;
	} while (subelement.length() > 0);
	// Returns localKeyedCollection even when values went into a context's collection.
	return localKeyedCollection;
}

}
