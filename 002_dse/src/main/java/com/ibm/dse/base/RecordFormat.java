package com.ibm.dse.base;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;

/**
 * This is a record format that is often use by other formats,
 * as a repetitive group of fields or other sub-formats.
 * A record may be applied to a keyed collection as a whole, 
 * or as a part of a complex keyed collection, or a list.
 * Use it to define a record format: a record can have
 * its own name, a data name and it has some format elements,
 * that each one must owns a data element.
 */
public class RecordFormat extends KeyedCollectionFormat {

  private static final String COPYRIGHT = 
  "Licensed Materials - Property of Example Corp 5648-D89 "
  + "(C) Copyright Example Corp. 1998, 2000 "
  + "All Rights Reserved. "
  + "US Government Users Restricted Rights - "
  + "Use, duplication or disclosure restricted by "
  + "GSA ADP Schedule Contract with Example Corp ";

/**
 * RecordFormat constructor.
 */
public RecordFormat() {
	super();
}

/**
 * Constructor: creates a format with a given name and reads its contents from persistent source of definitions.
 * @param newName java.lang.String
 * @exception IOException - Some error occurred in reading formatter definition.
 */
public RecordFormat(String newName) throws IOException {
	super();
	setName(newName);
	readExternal();
}

/**
 * Does nothing.
 */
private static void marker() { }

/**
 * Title: extract.
 * @param sourceString java.lang.String
 * @return java.lang.String[]
 */
public String[] extract(String sourceString) throws DSEInvalidArgumentException {

	// Each element consumes its own part of the input and passes the remainder to the next
	// element, in element order.
	String string = sourceString;
	String complexString = new String(); 
	String elementString[] = new String[2]; // String[0] = reportFormatElement string; String[1] = remainString.
	FormatElement reportFormatElement;
	Enumeration enumeration = getEnumeration();
	while ( enumeration.hasMoreElements() ) {
		reportFormatElement = (FormatElement)enumeration.nextElement();
		elementString = reportFormatElement.extract(string);
		complexString += elementString[0]; //FormatElement
		string = elementString[1]; // Remain String
	}
	// The result is {text of all elements concatenated, unconsumed remainder}. With no elements it
	// is {"", null}, because the array is never filled.
	elementString[0] = complexString;
	return elementString;
}

/**
 * Title: formatContext
 * @return java.lang.String
 * @exception DSEInvalidClassException The InvalidClassException describes possible casting or conversion error.
 * @exception DSEInvalidRequestException The InvalidRequestException describes possible failure in recovering object or field by his name.
 * @exception DSEInvalidArgumentException The InvalidArgumentException is general, can be a class cast error or wrong number of arguments during initialization.
 */
public String formatContext(Context context) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException{

        StringWriter stringWriter = new StringWriter();
        Object keyedCollecionField;
        for (int i = 0; i < getElements().size(); i++) {
                FormatElement currentElement = (FormatElement) getElements().elementAt(i);
                // Constant elements are formatted with a null data element and need no data
                // lookup.
                if (currentElement.isConstant()) {
                        stringWriter.write(currentElement.format((DataElement)null));
                } else {
                        keyedCollecionField = obtainDataElement(currentElement, context);
                        // obtainDataElement may return the context itself instead of a data
                        // element, so the call dispatches on the runtime type.
                        if (keyedCollecionField instanceof Context) {
                                stringWriter.write(currentElement.format((Context)keyedCollecionField));
                        } else {        
                                stringWriter.write(currentElement.format((DataElement)keyedCollecionField));
                        }
                }
        }
        return stringWriter.toString();
}

/**
 * Formats the given keyed collection with the elements of this record.
 */
public String formatKeyedCollection(KeyedCollection keyedCollection) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException{

	StringWriter record = new StringWriter();
	FormatElement currentElement;
	for (int elementCounter = 0; elementCounter < getElements().size(); elementCounter++) {
		currentElement = (FormatElement)getElements().elementAt(elementCounter);
		if ( currentElement.isConstant() )
			record.write(currentElement.format((DataElement)null));
		else
			record.write(currentElement.format(obtainDataElement(currentElement, keyedCollection)));
	}
	return record.toString();
}

/**
 * This method overwrites the initializeFrom method that is called by
 * Externalizer when a Tag is read from an input stream.
 * This method callbacks subTags and initializes this format from 
 * specific values attached to tag's attributes.
 * @param sTag Tag
 */
public Object initializeFrom(Tag sTag) throws IOException {
	
	Tag subTag;
	Object element = null;
	// The data name and elements are cleared first, so re-initializing from a tag replaces the
	// previous definition instead of adding to it.
	setDataElementName("");
	removeAll();
	// Attributes are scanned from last to first. If an attribute repeats, the earliest occurrence
	// is processed last and wins.
	for (int i = sTag.getAttrList().size(); --i >=0; ) {
		TagAttribute tagAttribute = (TagAttribute)sTag.getAttrList().elementAt(i);
		if ( tagAttribute.getName().equals("dataName") )
			setDataElementName((String)tagAttribute.getValue()); 
		if ( tagAttribute.getName().equals("emptyKeyedCollection") ){
			// Any value other than "true" means false. If the attribute is absent,
			// dataElementEmpty keeps its previous value.
			if ( tagAttribute.getValue().equals("true") )
				dataElementEmpty = true;
			else
				dataElementEmpty = false;
		}
	}

	for ( int count = 0, numberSubtags = sTag.getSubTags().size(); count < numberSubtags ;count = count + 1 ) {
		subTag = (Tag) sTag.getSubTags().elementAt(count);
		// Null subtags are skipped. The elements keep the subtag order, which the formatting and
		// extraction methods depend on.
		if (subTag != null) {
			element = (FormatElement.getExternalizer()).convertTagToObject(subTag);
			add((FormatElement)element); 
		}
	}
	return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this, sTag);
}

/**
 * This method could be redefined in subclasses that have a specific management of data hierarchies.
 * @returns DataElement.
 * @exception DSEInvalidRequestException If some exceptions occures in obtain method.
 */
protected Object obtainDataElement(FormatElement currentElement, Context context) throws DSEInvalidRequestException {

	boolean collectionNameDefined = false;
	boolean elementNameDefined = false;
	boolean collectionLevelData = false;
	boolean elementLevelData = false;
	
	// "*" as a data name stands for the whole current data level. An empty name means the name is
	// not defined.
	collectionNameDefined = !JavaExtensions.isEmpty(getDataElementName());
	elementNameDefined = !JavaExtensions.isEmpty(currentElement.getDataElementName());
	
	if (collectionNameDefined)
		collectionLevelData = (getDataElementName().equals("*"));
	if (elementNameDefined) elementLevelData = (currentElement.getDataElementName().equals("*"));

	// This changes the element itself, so the "*" stays in its data name for later calls.
	if (collectionLevelData && !elementNameDefined) {
		currentElement.setDataElementName("*");
		elementLevelData = true;
		}

	DataElement opElement;
	String compositeName;
	
	// Begin compositeName definition (the returned dataElement is composed of more then one hierarchy)
	// Standalone dataElement...
	if ( (!collectionNameDefined) && (!elementNameDefined) || (!collectionNameDefined) && (elementLevelData) || (collectionLevelData) && (elementLevelData) || (collectionLevelData) && (!elementNameDefined)) {
		return context;}

	//Field dataElement...
	if (!collectionNameDefined){
		try {
		opElement = context.getElementAt(currentElement.getDataElementName()); 
		} catch (DSEObjectNotFoundException e) {
		// A lookup miss is reported as a harmless invalid request that names the element's data
		// name.
		throw new DSEInvalidRequestException(DSEInvalidRequestException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatContext: " + currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement"); }
		}
		else
	//Struct-field-missing dataElement...   kc.Name
		if (!elementNameDefined) {
		try {
		// When the context's collection already carries the record's data name, the record maps to
		// the context itself.
		if ( context.getKeyedCollection().getName().equals( getDataElementName() ) ) {
			return context;
		}
		opElement = context.getElementAt(getDataElementName());
		} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEInvalidRequestException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatContext: " + currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement"); }
		}
		else { 
		//Struct.field dataElement...
		compositeName = getDataElementName();
			// For example, with record dataName "client" and element "name", the lookup is
			// "client.name". If the context's collection is named "client", the lookup is just
			// "name".
			if ( context.getKeyedCollection().getName().equals( getDataElementName() ) ) {
				compositeName = "";
			}
		try {
			if ( elementLevelData ) {
			// The identity test matches only the literal "" assigned just above.
			if (compositeName == "") 
				return context;
			opElement = context.getElementAt(compositeName);
			}
			else {
				opElement = context.getElementAt(((compositeName == "") ? "" : (compositeName+"."))+currentElement.getDataElementName());
			} } catch (DSEObjectNotFoundException e) {
				throw new DSEInvalidRequestException(DSEInvalidRequestException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatContext: " + currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement"); }
		}
	return opElement;
}

/**
 * This method could be redefined in subclasses that have a specific management of data hierarchies.
 * @returns DataElement.
 * @exception DSEInvalidRequestException If some exceptions occures in obtain method.
 */
protected DataElement obtainDataElement(FormatElement currentElement, KeyedCollection keyedCollection) throws DSEInvalidRequestException {

	boolean collectionNameDefined = false;
	boolean elementNameDefined = false;
	boolean collectionLevelData = false;
	boolean elementLevelData = false;
	
	collectionNameDefined = !JavaExtensions.isEmpty(getDataElementName());
	elementNameDefined = !JavaExtensions.isEmpty(currentElement.getDataElementName());
	
	if (collectionNameDefined)
		collectionLevelData = (getDataElementName().equals("*"));
	if (elementNameDefined) elementLevelData = (currentElement.getDataElementName().equals("*"));

	if (collectionLevelData && !elementNameDefined) {
		currentElement.setDataElementName("*");
		elementLevelData = true;
		}

	DataElement opElement;
	String compositeName;
	
	// Begin compositeName definition
	// Standalone dataElement...
	if ( (!collectionNameDefined) && (!elementNameDefined) || (!collectionNameDefined) && (elementLevelData) || (collectionLevelData) && (!elementNameDefined) || (collectionLevelData) && (elementLevelData)) {
		return keyedCollection;}
	//Field dataElement...
	if (!collectionNameDefined){
		try {
		opElement = keyedCollection.getElementAt(currentElement.getDataElementName()); 
		} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEInvalidRequestException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatKeyedCollection: " + currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement"); }
		}
		else
	//Struct-field-missing dataElement...
		if (!elementNameDefined) {
		try {
		// Unlike the Context variant, this also accepts a qualified record name ending in the
		// collection name. For example, "bank.client" matches a collection named "client".
		if ( keyedCollection.getName().equals( getDataElementName() ) || getDataElementName().endsWith("." + keyedCollection.getName())) {
			return keyedCollection;
		}
		opElement = keyedCollection.getElementAt(getDataElementName());
		} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException(DSEInvalidRequestException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatKeyedCollection: " + currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement"); }
		}
		else { 
		//Struct.field dataElement...
		compositeName = getDataElementName(); 
			if ( (keyedCollection.getName().equals( getDataElementName() )) || (getDataElementName().endsWith("." + keyedCollection.getName())) )
				compositeName = "";
		try {
			if ( elementLevelData ) {
			if (compositeName == "") 
				return keyedCollection;
			opElement = keyedCollection.getElementAt(compositeName);
			}
			else {
				opElement = keyedCollection.getElementAt(((compositeName == "") ? "" : (compositeName+"."))+currentElement.getDataElementName());
			} } catch (DSEObjectNotFoundException e) {
				throw new DSEInvalidRequestException(DSEInvalidRequestException.harmless, currentElement.getDataElementName(), "Invalid Request: (formatKeyedCollection: " + currentElement.getDataElementName() + ")" + ". Format: " + getName() + ", Process: obtainDataElement"); }
		}
	return opElement;
}

/**
 * Returns the external representation of this format as a single string.
 * @returns String
 */
public String toString() {
		return toStrings().toOneString();
	}

/**
 * Returns the vector of strings which represents this format in persistent source of definitions.
 * @returns Vector
 */
public Vector toStrings() {
	// Creates tabulated external String representation, using other strings.
	Vector strings = new Vector();

	// First line: creates begin-tag.
	strings.addElement(JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName", getDataElementName())+">");
	// Other lines: inserts other field descriptions.
	Enumeration enumx = getElements().elements();
	// Each element contributes its own external lines between the begin tag and end tag. tabulate
	// then indents the nested lines.
	while (enumx.hasMoreElements())
		strings.add(((Externalizable) enumx.nextElement()).toStrings());

	// Last line: creates end-tag.
	strings.addElement("</"+ getTagName() + " >");
	strings.tabulate();
	return strings;
  }

/**
 * Title: unformatContext.
 * @param adapterString String
 * @param context Context
 * @exception DSEInvalidRequestException The InvalidRequestException describes possible failure in recovering object or field by his name.
 * @exception DSEInvalidArgumentException The InvalidArgumentException is general, can be a class cast error or wrong number of arguments during initialization.
 * @returns DataElement.
 */
public DataElement unformatContext(String adapterString, Context context) throws DSEInvalidRequestException, DSEInvalidArgumentException {

	String nextString = adapterString;
	Object keyedCollecionField;

	for (int i=0; i < getElements().size(); i++) {
		FormatElement currentElement = (FormatElement) getElements().elementAt(i);
		// Constant elements are still extracted, so the remainder advances past their text before
		// the next element reads.
		String[] elementString = currentElement.extract(nextString);
		if (!currentElement.isConstant()) {
			keyedCollecionField = obtainDataElement(currentElement, context);
			if (keyedCollecionField instanceof Context) {
				currentElement.unformat(elementString[0], (Context)keyedCollecionField);
			} else {	
				currentElement.unformat(elementString[0], (DataElement)keyedCollecionField);
			}
		}
		nextString = elementString[1];
	}
	// The context's keyed collection is returned, not the element that was filled.
	return (DataElement) context.getKeyedCollection();
}

/**
 * Title: unformatKeyedCollection.
 * @param adapterString String
 * @param keyedCollection KeyedCollection
 * @exception DSEInvalidRequestException The InvalidRequestException describes possible failure in recovering object or field by his name.
 * @exception DSEInvalidArgumentException The InvalidArgumentException is general, can be a class cast error or wrong number of arguments during initialization.
 * @returns KeyedCollection.
 */
public KeyedCollection unformatKeyedCollection(String adapterString, KeyedCollection keyedCollection) throws DSEInvalidRequestException, DSEInvalidArgumentException {

	DataElement currentParentElement;
	String nextString = adapterString;

	for (int i=0; i < getElements().size(); i++) {
		FormatElement currentElement = (FormatElement) getElements().elementAt(i);
		// Each element consumes its part of the string, and the rest is passed on unchanged to the
		// next element.
		String[] elementString = currentElement.extract(nextString);
		if (!currentElement.isConstant()) {
			currentParentElement = obtainDataElement(currentElement, keyedCollection);		
			currentElement.unformat(elementString[0], currentParentElement);
		}
		nextString = elementString[1];
	}
	return keyedCollection;
}
}
