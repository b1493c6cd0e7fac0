package com.ibm.dse.base;

import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Data XMLFormat Format.
 * 
 * Processes data formats sequentially.
 * formatAsXML(DataElement, FormatElement) creates a tag for the XML string and formats the
 * elemente according to the given formatter.
 * Constant elements are processed directly with the given formatter.
 *
 */

public class XMLFormat extends RecordFormat {
	
 	private static final String  COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 "
	   + "(C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government "
	   + "Users Restricted Rights - Use, duplication or disclosure restricted "
	   + "by GSA ADP Schedule Contract with Example Corp ";

	private final static String FIELD = "field";
	private final static String KEYEDCOLLECTION = "keyed";
	private final static String INDEXEDCOLLECTION = "indexed";
	private final static String BEGINTAG = "<";
	private final static String BEGINENDTAG = "</";
	private final static String ENDTAG = ">";
	private final static String TYPE = " dataType=";
	private final static String DEFAULTNAME = "UnNamed";

	protected String includeDataType = "false";
	protected String unNamed = "true";

/**
 * XMLFormat constructor comment.
 */
public XMLFormat() {
	super();
}
/**
 * XMLFormat constructor comment.
 * @param name java.lang.String
 * @exception java.io.IOException The exception description.
 */
public XMLFormat(String name) throws java.io.IOException {
	super(name);
}
/**
 * Business method, extracts the last tag in the received string.
 * FUTURE: how to check if the tag ends in '/>'?
 * 
 * @return java.lang.String[]
 * @param string java.lang.String
 */
public String[] extract(String string) throws DSEInvalidArgumentException {

	// Result pair: [0] is the leading part up to and including the last closing tag matched, [1]
	// is everything after it. With no match, [0] is "" and [1] is the whole input.
	String[] messages = new String[2];
	String toMatch;

	int endtag = 0;
	int begintag = 0;
// find object data name, if exists. otherwise the name is DEFAULTNAME
	String dataName = this.getDataElementName();
	// An empty data name is replaced by DEFAULTNAME, and it still counts as named (wrapped in its
	// own tag) only when the unNamed flag is "true".
	boolean isNamed = false;
	if (!"".equals(dataName)) {
		isNamed = true;
	} else {
		dataName = DEFAULTNAME;
		if (isUnNamed())
			isNamed = true;
	}

	if (!isNamed) {
		// finds the sub-obj elements out there
		Enumeration enumeration = getEnumeration();
		int i = 0;
		while (enumeration.hasMoreElements()) {
			FormatElement aFormatElement = (FormatElement) enumeration.nextElement();
			toMatch = getPostTag(aFormatElement.getDataElementName());
			endtag = string.indexOf(toMatch, begintag);
// if the subobj not there or the first subobj not there, does not match the XMLFormat
			if (endtag == -1) {
				// A missing first element means this format is absent, so the input is returned
				// untouched. A missing later element means the format started but is incomplete,
				// which is an error.
				if (i == 0) {
					messages[0] = "";
					messages[1] = string;
					return messages;
				} else {
					throw new DSEInvalidArgumentException(
						DSEException.harmless,
						string,
						"Invalid Argument: expecting " + toMatch + " element in XML string"
					+ ". Format: " + getName()
					+ ", DataElement: " + this.getDataElementName()
					+ ", Process: extract"
					+ ", String: " + string);
				}
			}
			// Example: for "<acct>1</acct><x/>" and the name "acct", the closing tag "</acct>" is
			// found at 7, so the split falls at 14, giving "<acct>1</acct>" and "<x/>".
			begintag = endtag + toMatch.length();
			i++;
		}
	} else {
 		// finds the object element out there
		toMatch = getPostTag(dataName);
		endtag = string.indexOf(toMatch, begintag);
// if the object not there
		if (endtag == -1) {
			messages[0] = "";
			messages[1] = string;
			return messages;
		}
		begintag = endtag + toMatch.length();
	}

	messages[0] = string.substring(0,begintag);
	messages[1] = string.substring(begintag);
	return messages;

}
/**
 * Business method, extracts the last tag in the received string.
 * In case the tag is emtpy, it returns a null string, not a zero-length string.
 * 
 * @return java.lang.String[]
 * @param string java.lang.String
 */
public String[] extractElement(String dataName, String string) {

	// Returns the text inside the first <dataName> element and the input with that whole element
	// removed. The first closing tag after the opening one ends the element.
	String[] messages = new String[2];

	// A null input is treated as empty, which yields [null, ""].
	if (string == null) string = "";
	int endtag = -1;
	int begintag = -1;
	int initstring = -1;
	int finalstring = -1;

	// With data types on, the opening tag carries attributes, so the match is on "<name " and the
	// content starts after the next ">". Otherwise only the exact "<name>" matches.
	if (isIncludeDataType()) 
		begintag = string.indexOf(BEGINTAG + dataName + " ");
	else
		begintag = string.indexOf(BEGINTAG + dataName + ENDTAG);
	if (begintag != -1) initstring = string.indexOf(ENDTAG, begintag);

	if (initstring != -1) endtag = string.indexOf(BEGINENDTAG + dataName + ENDTAG,initstring);
	if (endtag != -1) finalstring = string.indexOf(ENDTAG, endtag );

	// Example: for dataName "amt" and "a<amt>12</amt>b", begintag is 1, initstring 5, endtag 8 and
	// finalstring 13, giving "12" and "ab".
	if (finalstring != -1) {
		messages[0] = string.substring(initstring+1, endtag);
		messages[1] = string.substring(0,begintag) + string.substring(finalstring+1);
	} else {
		messages[0] = "";
		messages[1] = string;
	}

	// set to null, if string is zero-length
	if (messages[0].length() == 0) messages[0] = null;

	return messages;

}
/**
 * Format the received Context into an XML output string.
 * 
 * @return java.lang.String
 * @param context com.ibm.dse.base.Context
 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public String format(Context context) 
	throws 
	DSEInvalidClassException, 
	DSEInvalidRequestException, 
	DSEInvalidArgumentException {

	// Output is <dataName> … </dataName> around the elements when named. Constants are wrapped in
	// this format's own name, and other elements are wrapped in their own element names by
	// formatAsXML.
	java.io.StringWriter stringWriter = new java.io.StringWriter();

// find object data name if it exists - this name is used for the surrounding XML tags
	String dataName = this.getDataElementName();
	boolean isNamed = false;
	if (!"".equals(dataName)) {
		isNamed = true;
	} else {
		dataName = DEFAULTNAME;
		if (isUnNamed()) isNamed = true;
	}

	if (isNamed) 
		stringWriter.write(getPreTag(dataName));

// for all format elements

	for (int i=0; i<this.getElements().size(); i++) {
		FormatElement aFormat = (FormatElement)getElements().elementAt(i);
		if (aFormat.isConstant()) {
			if (isIncludeDataType())
				stringWriter.write(getPreTag(dataName, getType(aFormat.rootDecorated()) ));
			else
				stringWriter.write(getPreTag(dataName));

			// A constant has no data element, so it is formatted from null.
			stringWriter.write(aFormat.format((DataElement) null));
			stringWriter.write(getPostTag(dataName));
		} else {
			DataElement anElement = (DataElement) this.obtainDataElement(aFormat, context);
			stringWriter.write(formatAsXML(anElement, aFormat) );
		}

	}
		
	if (isNamed) 
		stringWriter.write(getPostTag(dataName));

	return stringWriter.toString();

}
/**
 * Format the received Collection into an XML output string.
 * 
 * @return java.lang.String
 * @param collection com.ibm.dse.base.KeyedCollection
 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public String format(KeyedCollection collection) 
	throws 
	DSEInvalidClassException, 
	DSEInvalidRequestException, 
	DSEInvalidArgumentException {

	// Same layout as format(Context), with elements looked up in the collection instead of a
	// context.
	java.io.StringWriter stringWriter = new java.io.StringWriter();

// find object data name if it exists - this name is used for the surrounding XML tags
	String dataName = this.getDataElementName();
	boolean isNamed = false;
	if (!"".equals(dataName)) {
		isNamed = true;
	} else {
		dataName = DEFAULTNAME;
		if (isUnNamed()) isNamed = true;
	}

	if (isNamed) 
		stringWriter.write(getPreTag(dataName));

// for all format elements

	for (int i=0; i<this.getElements().size(); i++) {
		FormatElement aFormat = (FormatElement)getElements().elementAt(i);
		if (aFormat.isConstant()) {
			if (isIncludeDataType())
				stringWriter.write(getPreTag(dataName, getType(aFormat.rootDecorated()) ));
			else
				stringWriter.write(getPreTag(dataName));

			stringWriter.write(aFormat.format((DataElement) null));
			stringWriter.write(getPostTag(dataName));
		} else {
			DataElement anElement = this.obtainDataElement(aFormat, collection);
			stringWriter.write(formatAsXML(anElement, aFormat) );
		}

	}
		
	if (isNamed) 
		stringWriter.write(getPostTag(dataName));

	return stringWriter.toString();

}
/**
 * Transform a single element into a String according to the format.
 * 
 * @return java.lang.String
 * @param anElement com.ibm.dse.base.DataElement
 * @param aFormat com.ibm.dse.base.FormatElement
 */
public String formatAsXML(DataElement anElement, FormatElement aFormat) {

 // get element name
	String dataName;
	boolean isNamed = false;

	// The tag name comes from the data element, not from the format. Elements with an empty name
	// use DEFAULTNAME, or get no tag when unNamed is "false".
	dataName = anElement.getName();
	if (!"".equals(dataName)) {
		isNamed = true;
	} else {
			dataName = DEFAULTNAME;
			if (isUnNamed()) isNamed = true;
	}

 // open the tag
	StringBuffer stringBuffer = new StringBuffer(250);
	// The closing tag below is written under the same condition, which keeps the opening and
	// closing tags paired.
	if (isNamed)
		if (isIncludeDataType())
			stringBuffer.append(getPreTag(dataName, getType(aFormat.rootDecorated()) ));
		else
			stringBuffer.append(getPreTag(dataName));

	try { 
		if (anElement instanceof DataField) {
			stringBuffer.append(aFormat.format(anElement));
		} else if (anElement instanceof KeyedCollection) {

 // for all collection elements

			for (int i=0; i<((KeyedCollectionFormat)aFormat.rootDecorated()).getElements().size(); i++) {
				
				// Each keyed sub-element is looked up by the data element name of its sub-format's
				// root decorated format, so the order in the output follows the format, not the
				// collection.
				FormatElement subFormat = (FormatElement)((KeyedCollectionFormat)aFormat.rootDecorated()).getElements().elementAt(i);
				DataElement subElement = ((KeyedCollection)anElement).getElementAt(subFormat.rootDecorated().getDataElementName());
				stringBuffer.append(formatAsXML(subElement, subFormat));
			}
		} else if (anElement instanceof IndexedCollection) {
			int times;
			FormatElement subFormat = ((IndexedCollectionFormat)aFormat.rootDecorated()).getElement();
			times = ((IndexedCollectionFormat)aFormat.rootDecorated()).getTimesRepeat();
			// A repeat count of -1 means every element currently in the collection is written.
			// Otherwise exactly that many are requested by index.
			if (times == -1) times = ((IndexedCollection)anElement).getElements().size();

 // for all collection elements

			for (int i=0; i<times; i++) {
				DataElement subElement = ((IndexedCollection)anElement).getElementAt(i);
				stringBuffer.append(formatAsXML(subElement, subFormat));
			}
		}
	} catch (Exception e) {
		throw new RuntimeException("Can't format the DataElement " + dataName + " method formatAsXML, class XMLFormat", e);
	}

 // close the tag
	if (isNamed)
		stringBuffer.append(getPostTag(dataName));

	return stringBuffer.toString();
}
/**
 * Format the received Context into an XML output string.
 * 
 * @return java.lang.String
 * @param context The context to be formatted.
 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public String formatContext(Context context) 
	throws DSEInvalidClassException, 
	DSEInvalidRequestException, 
	DSEInvalidArgumentException {

	return format(context);

}
/**
 * Format the received Collection into an XML output string.
 * 
 * @return java.lang.String
 * @param collection com.ibm.dse.base.KeyedCollection
 * @exception com.ibm.dse.base.DSEInvalidClassException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public String formatKeyedCollection(KeyedCollection collection) 
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {

	return format(collection);

}
/**
 * This method will indicate if the XMLFormat should include the datatypes
 * attributes.  A XML document may include <field dataType="SMALL_INT"> tags.
 * In this case we derive this information from the decorator type.
 * Default: false
 * @return java.lang.String
 */
public String getIncludeDataType() {
	return includeDataType;
}
/**
 * This method will return the closing XML tag.
 * @param aName java.lang.String
 * @return String
 */
protected String getPostTag(String aName) {
	return BEGINENDTAG + aName + ENDTAG;
}
/**
 * This method will return the Prefix XML tag 
 * @param aName java.lang.String
 * @return String 
 */
protected String getPreTag(String aName) {
	return BEGINTAG + aName + ENDTAG;
}
/**
 * This method will return the Prefix XML tag with the dataType attribute.
 * @param aName java.lang.String
 * @param aType java.lang.String
 * @return String 
 */
protected String getPreTag(String aName, String aType) {
	return BEGINTAG + aName + TYPE + aType + ENDTAG;
}
/**
 * This method will return String with the type of the FormatElement
 * @param aFormatEl com.ibm.dse.base.FormatElement
 * @return String
 */
protected String getType(FormatElement aFormatEl) {
	if (aFormatEl instanceof FieldFormat)
		return FIELD;
	if (aFormatEl instanceof KeyedCollectionFormat)
		return KEYEDCOLLECTION;
	if (aFormatEl instanceof IndexedCollectionFormat)
		return INDEXEDCOLLECTION;
	return null;
}
/**
 * this method return the unNamed attribute.
 * If it is 'true', unnamed elements are written with the default tag.
 * Default: true
 * @return java.lang.String
 */
public String getUnNamed() {
	return unNamed;
}
/**
 * Assign this Externalizable to property attribites.
 * Loads the XMLFormat according to the tag received.
 */
public java.lang.Object initializeFrom(Tag tag) throws IOException {

	// The name and elements are reset first so that initializing again does not keep values or
	// elements from an earlier tag. Attributes not listed below are ignored.
	setDataElementName("");
	removeAll();

	// attribute list
	Enumeration enumeration = tag.getAttrList().elements();
	while (enumeration.hasMoreElements()) {
		TagAttribute attribute = (TagAttribute) enumeration.nextElement();
		if (attribute.getName().equals("dataName"))
			setDataElementName((String) attribute.getValue());
		else if (attribute.getName().equals("includeDataType"))
			setIncludeDataType((String) attribute.getValue());
		else if (attribute.getName().equals("unNamed"))
			setUnNamed((String) attribute.getValue());
	}

	// sub-tags
	Enumeration subTags = tag.getSubTags().elements();
	// Null sub-tags are skipped. Every other sub-tag must convert to a FormatElement, or the cast
	// fails.
	while (subTags.hasMoreElements()) {
		Tag subTag = (Tag) subTags.nextElement();
		if (subTag != null) {
			add((FormatElement) FormatElement.getExternalizer().convertTagToObject(subTag));
		}
	}

	// The decorator linking step supplies the returned object.
	return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this, tag);
}
/**
 * This method will indicate if the XMLFormat should include the datatypes
 * attributes.  A XML document may include <field dataType="SMALL_INT"> tags.
 * In this case we derive this information from the decorator type.
 * Default: false
 * @return boolean
 */
public boolean isIncludeDataType() {
	// The setters only ever store "true" or "false", so an exact match is enough here.
	return getIncludeDataType().equals("true");
}
/**
 * This method will signal if a tag is required for all XMLFormat elements.  
 * If it is false it will suppress tags for all unnamed data elements.
 * Default: true
 * @return boolean
 */
public boolean isUnNamed() {
	// The default "true" writes DEFAULTNAME tags around unnamed elements. "false" writes their
	// content with no tag at all.
	return getUnNamed().equals("true");
}
/**
 * This method will set if the XMLFormat should include the datatypes
 * attributes.  A XML document may include <field dataType="SMALL_INT"> tags.
 * In this case we derive this information from the decorator type.
 * Default: false
 * @param newIncludeDataType String (true, false, yes, no, 1, 0)
 */
public void setIncludeDataType(String newIncludeDataType) {
	// if not true (or any of the true variations) set it to false
	if(newIncludeDataType.equalsIgnoreCase("true") ||
	   newIncludeDataType.equalsIgnoreCase("yes") ||
	   newIncludeDataType.equalsIgnoreCase("1"))
			this.includeDataType = "true"; 
	else this.includeDataType = "false";
}
/**
 * This method set that the XMLFormat does not require a tag for unnamed collections
 * elements. 
 * @param newUnNamed
 */
public void setUnNamed(String newUnNamed) {
	// if not true (or any of the true variations) set it to false
	if(newUnNamed.equalsIgnoreCase("true") ||
	   newUnNamed.equalsIgnoreCase("yes") ||
	   newUnNamed.equalsIgnoreCase("1"))
			this.unNamed = "true";
	else this.unNamed = "false";
}
/**
 * Transform the content of this Externalizable to a vector of strings.
 * This format is used for printing.
 */
public Vector toStrings() {

	// Child formats add their own string vectors as nested entries. tabulate is called only after
	// all entries are in place.
	Vector vector = new com.ibm.dse.base.Vector();

	String aTag = "< "
		+ getTagName()
		+ " ";
	aTag = JavaExtensions.addAttribute(aTag, "dataName", getDataElementName());
	aTag = JavaExtensions.addAttribute(aTag, "includeDataType", getIncludeDataType());
	aTag = JavaExtensions.addAttribute(aTag, "unNamed", getUnNamed());
	vector.addElement(aTag + ENDTAG);
	Enumeration enumeration = getElements().elements();
	while (enumeration.hasMoreElements())
		vector.add(((Externalizable) enumeration.nextElement()).toStrings());
	vector.addElement(BEGINENDTAG + getTagName() + " " + ENDTAG);

	vector.tabulate();
	return vector;

}
/**
 * Unformat the received String into a Context element according to the given
 * context.  Updates this Context's instance of KeyedCollection element.
 * 
 * @return DataElement valuated from the dissection of the received XML string.
 * @param String String to be unformatted.
 * @param Context structure with Keyed Collection to be updated.
 * @exception InvalidRequestException If the string XML tag is not present,
 * no data will be valuated.
 * @exception DSEInvalidArgumentException If the string XML tag is present but
 * and the data string is invalid.
 */
public DataElement unformatContext(String string, Context context)
	throws 
	DSEInvalidRequestException, 
	DSEInvalidArgumentException {

	String data = string;
	// When named, the data is first narrowed to the content of the outer tag. Each element is then
	// cut from the front, and the remainder is passed on to the next element.
	String[] messages = new String[2]; // [0] gets the tag element, [1] gets the rest of the string

// find object data name, if exists. otherwise the name is DEFAULTNAME
	String dataName = this.getDataElementName();
	boolean isNamed = false;
	if (!"".equals(dataName)) {
		isNamed = true;
	} else {
		dataName = DEFAULTNAME;
		if (isUnNamed()) isNamed = true;
	}
	
	if (isNamed) {
		messages = this.extractElement(dataName, data);
		data = messages[0];
	}

	// extract each element of the string, using its tag.
	for (int i=0; i<this.getElements().size(); i++) {
		FormatElement aFormat = (FormatElement)this.getElements().elementAt(i);
		// Tags are looked up by the data element's name, with an empty name mapped to DEFAULTNAME
		// to match what formatAsXML writes; a constant by this format's own name, as format writes it.
		DataElement anElement = null;
		String name = dataName;
		if (!aFormat.isConstant()) {
			anElement = (DataElement) this.obtainDataElement(aFormat, context);
			// translates null DataField names to 'UnNamed'
			name = anElement.getName();
			if ("".equals(name)) name = DEFAULTNAME;
		}
		// Constants are extracted only to remove them from the remaining data. Their content is
		// not stored anywhere.
		messages = this.extractElement(name, data);
		
		// no need to process constants: they are already processed by the extractElement
		if (aFormat.isConstant()) {
		} else {
			try {
				this.unformatXML(messages[0], anElement, aFormat);
			} catch (DSEException e) {
				// Any DSEException from unformatting an element is reported as a
				// DSEInvalidRequestException that names the context.
				throw new DSEInvalidRequestException(
					DSEException.harmless,
					context.getName(),
					"InvalidRequest: Can't unformat the String " + string
				+ " im this context, " + context.getName()
				+ " method unformatContext, class XMLFormat"
				);
			}
		}
		data = messages[1];
	}

	// The context's keyed collection is returned, not the last element that was filled.
	return context.getKeyedCollection();
}
/**
 * Unformat the received String into a KeyedCollection element according to the given
 * string and elements.
 * 
 * @return DataElement valuated from the dissection of the received XML string.
 * @param String String to be unformatted.
 * @param KeyedCollection structure with Keyed Collection to formatted.
 * @exception InvalidRequestException If the string XML tag is not present,
 * no data will be valuated.
 * @exception DSEInvalidArgumentException If the string XML tag is present but
 * and the data string is invalid.
 */
public KeyedCollection unformatKeyedCollection(String string, KeyedCollection aKeyedCollection) 
	throws 
	DSEInvalidRequestException, 
	DSEInvalidArgumentException {
	
	// Same procedure as unformatContext, with elements looked up in the given collection. The same
	// collection is returned after it is updated in place.
	String data = string;
	String[] messages = new String[2]; // [0] gets the tag element, [1] gets the rest of the string

// find object data name, if exists. otherwise the name is DEFAULTNAME
	String dataName = this.getDataElementName();
	boolean isNamed = false;
	if (!"".equals(dataName)) {
		isNamed = true;
	} else {
		dataName = DEFAULTNAME;
		if (isUnNamed()) isNamed = true;
	}

	if (isNamed) {
		messages = this.extractElement(dataName, data);
		data = messages[0];
	}

	// extract each element of the string, using its tag.
	for (int i=0; i<this.getElements().size(); i++) {
		FormatElement aFormat = (FormatElement)this.getElements().elementAt(i);
		DataElement anElement = null;
		String name = dataName;
		if (!aFormat.isConstant()) {
			anElement = this.obtainDataElement(aFormat, aKeyedCollection);
			// translates null DataField names to 'UnNamed'
			name = anElement.getName();
			if ("".equals(name)) name = DEFAULTNAME;
		}
		messages = this.extractElement(name, data);
		
		// no need to process constants: they are already processed by the extractElement
		if (aFormat.isConstant()) {
		} else {
			try {
				this.unformatXML(messages[0], anElement, aFormat);
			} catch (DSEException e) {
				throw new DSEInvalidRequestException(
					DSEException.harmless,
					aKeyedCollection.getName(),
					"InvalidRequest: Can't unformat the String " + string
				+ " im this KeyedCollection, " + aKeyedCollection.getName()
				+ " method unformatKeyedCollection, class XMLFormat"
				);
			}
		}
		data = messages[1];
	}
	
	return aKeyedCollection;
}
/**
 * 
 * Transform the given String into a single element according to the given
 * format.
 *  
 * @param string java.lang.String
 * @param FormatElement
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public void unformatXML(String string, DataElement anElement, FormatElement aFormat)
	throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEObjectNotFoundException {

	String data = string;
	String[] messages = new String[2]; // [0] gets the tag element, [1] gets the rest of the string

	try { 

		// anElement is a DataField. Process the leaf.
		if (aFormat.rootDecorated() instanceof FieldFormat) {
			aFormat.unformat(data, anElement);
	
		// anElement is a KeyedCollection. Process all its elements.
		} else if (aFormat.rootDecorated() instanceof KeyedCollectionFormat) {
	
			// extract each element of the string, using its tag.
			for (int i=0; i<((KeyedCollectionFormat) aFormat.rootDecorated()).getElements().size(); i++) {
				FormatElement subFormat = (FormatElement)((KeyedCollectionFormat) aFormat.rootDecorated()).getElements().elementAt(i);
				// Sub-elements are matched in format order, and each extraction consumes its
				// element from the front of the remaining data.
				DataElement subElement = ((KeyedCollection) anElement).getElementAt(subFormat.rootDecorated().getDataElementName());
				// translates null DataField names to 'UnNamed'
				String name = subElement.getName();
				if ("".equals(name)) name = DEFAULTNAME;
				messages = this.extractElement(name, data);
				this.unformatXML(messages[0], subElement, subFormat);
				data = messages[1];
			}
	
		// anElement is an IndexedCollection. Process all its elements.
		} else if (aFormat.rootDecorated() instanceof IndexedCollectionFormat) {
	
			// known number of elements
			if (((IndexedCollectionFormat) aFormat.rootDecorated()).getTimesRepeat() != -1) {
				// extract each element of the string, using its tag.
				for (int i=0; i<((IndexedCollectionFormat) aFormat.rootDecorated()).getTimesRepeat(); i++) {
					FormatElement subFormat = ((IndexedCollectionFormat) aFormat.rootDecorated()).getElement();
					DataElement subElement = ((IndexedCollection) anElement).getElementAt(i);
					// translates null DataField names to 'UnNamed'
					String name = subElement.getName();
					if ("".equals(name)) name = DEFAULTNAME;
					messages = this.extractElement(name, data);
					this.unformatXML(messages[0], subElement, subFormat);
					data = messages[1];
				}
			} else {
	
			// unknown number of elements
			int i = 0;
			// A repeat count of -1 means entries are read until the data is used up. Entries
			// missing from the collection are created and appended as they are needed.
			while (data != null && data.length() != 0) {
					FormatElement subFormat = ((IndexedCollectionFormat) aFormat.rootDecorated()).getElement();
					DataElement subElement;

					// extract the element of the string, using its tag.
					// It the associated element does not exist, create one and add it
					try {
						subElement = ((IndexedCollection) anElement).getElementAt(i++);
					} catch (DSEObjectNotFoundException e) {
						try {
							// Without a descriptor, the new entry is built from the collection's
							// element sub-tag. With one, it is built from the type of the first
							// property descriptor.
							if (((IndexedCollection) anElement).getDescriptor() == null) 
								subElement = (DataElement) DataElement.getExternalizer().convertTagToObject(((IndexedCollection) anElement).getElementSubTag());
							else {
								PropertyDescription pdElement = ((IndexedCollection) anElement).getDescriptor().getType().getPropertyDescriptor(0);
								subElement = (DataElement) pdElement.getType().createInstance(pdElement);
							}
						}
						catch (Exception ex) {
							// Any failure while creating an entry is reported as
							// DSEInvalidRequestException.
							throw new DSEInvalidRequestException(DSEException.harmless, anElement.getName(), "InvalidRequest: Can't create a new element in the IndexedCollection " + anElement.getName() + ": " + ex + " method unformatXML, class XMLFormat");
						}
						((IndexedCollection) anElement).addElement(subElement);
					}
					// translates null DataField names to 'UnNamed'
					String name = subElement.getName();
					if ("".equals(name)) name = DEFAULTNAME;
					messages = this.extractElement(name, data);
					// If extraction removed nothing, the next entry's tag is not at hand, and
					// looping again would never end. Example: "<x>1</x><x>2</x>" shrinks to
					// "<x>2</x>", but "junk" stays "junk" and triggers this error.
					if (messages[1].length() >= data.length()) {
						throw new DSEInvalidArgumentException(
							DSEException.harmless,
							data,
							"Invalid Argument: expecting " + getPostTag(name) + " element in XML string"
						+ ". Format: " + getName()
						+ ", DataElement: " + anElement.getName()
						+ ", Process: unformatXML"
						+ ", String: " + data);
					}
					this.unformatXML(messages[0], subElement, subFormat);
					data = messages[1];
				}
			}
		}
	} catch (DSEInvalidRequestException e1 ) {
  		throw e1;
	} catch (DSEInvalidArgumentException e2 ) {
  		throw e2;
	} catch (DSEObjectNotFoundException e3 ) {
  		throw e3;
	}
}
}
