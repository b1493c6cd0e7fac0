package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This is the base class for all Format Elements in a format definition.
 *
 * @see DataElement
 *
 */
public abstract class FormatElement implements Externalizable, Cacheable {
	private static final String
	     COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	/**
	 * FormatElement name -- used to load this FormatElement.
	 */
	public java.lang.String name;

	/**
	 * Name of the DataElement of this FormatElement.
	 */
	public java.lang.String dataElementName;

	/**
	 * Shared by every FormatElement. Accessors set it, and end() sets it back to null, so static
	 * helpers such as readObject and getTagName need one in place first.
	 */
	static Externalizer externalizer;

	/**
	 * Description of the FormatElement, from its definition.
	 */
	private String description = "";

	/**
	 * Whether one instance of the format may be shared wherever it is used.
	 */
	private boolean reutilizable = false;
/**
 * Helper function for infrastructures. 
 * @return String
 */
public String exceptionInfo() {
	return getClass().getName();
}
/**
 * Get the FormatExternalizer
 * @return Externalizer - the FormatExternalizer
 */
public Externalizer externalizer() {
	return getExternalizer();
}
/**
 * Extract a String to unformat
 * @param aString java.lang.String - original String 
 * @return String[2] - String array, String to unformat, String not to unformat
 * @see Format
 * @see FormatField
 */
public String[] extract(String aString) throws DSEInvalidArgumentException {
	String[] strings = new String[2];

	// The default extract leaves no remainder, so the whole input is unformatted by this element.
	strings[0] = aString;	// all to unformat
	strings[1] = "";		// none to leave
	return strings;
}
/**
 * Formatting a Context is not supported here; always throws DSEInvalidRequestException.
 * @see Format
 * @see FormatField
 */
public String format(Context aContext) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {

	// This always throws here, so formatting a Context works only in subclasses that override it.
	// Nothing in this method depends on aContext.
	throw new DSEInvalidRequestException(DSEException.harmless, getClass().getName(), "Invalid Request: (format: " + getClass().getName()
										+ "can not format a Context)"
										+ ". Format: " + getName()
										+ ", DataElement: " + getDataElementName()
										+ ", Process: " + "format ");
}
/**
 * Formats a DataElement.
 * @see Format
 * @see FormatField
 */
public abstract String format(DataElement aDataElement) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException;
/**
 * Invokes the format method with the Operation context.
 * @see Format
 * @see FormatField
 */
public String format(Operation anOperation) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {

	// This delegates to format(Context), so it throws too unless a subclass overrides one of the
	// two.
	return format(anOperation.getContext());
}
/**
 * Get the name of the DataElement of this FormatElement.
 * @see Format
 * @see FormatField
 */
public String getDataElementName() {

	return dataElementName;
}
/**
 * Gets the description of the FormatElement; never null.
 */
public String getDescription() {
	if (description == null)
		description = "";
	return description;
}
/**
 * Gets the externalizer.
 */
public static Externalizer getExternalizer() {

	return externalizer;
}
/**
 * Gets the FormatElement name.
 * @see Format
 * @see FormatField
 */
public String getName() {

	externalizer();
	// Outside runtime the class name is returned in place of the name field. readExternal and
	// FormatExternalizer.putIntoCache use this value as a key.
	if (Externalizer.isRunTime())
		return name;
	else
		return getClass().getName();
}
public String getTagName() {

	// This is a reverse lookup from class name to tag name in the tag-class table, so an
	// externalizer must be set.
	return (String) getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
}
/**
 * This method must be overridden in FormatField and FormatText.
 * It reads the Tag and initializes the values of the object.
 * @see DataElement
 */
abstract public Object initializeFrom(Tag aTag) throws IOException, DSEException;
/**
 * Indicates whether this object is cacheable or not.
 * @return boolean
 */
public boolean isCacheable() {
	// Elements are cacheable unless a subclass says otherwise.
	return true;
}
/**
 * Returns false if the state of his datafields is not constant.
 */
public java.lang.Boolean isConstant() {

	// A new Boolean is returned on each call, so callers must compare with equals or booleanValue,
	// never with ==.
	return new Boolean(false);
}
/**
 * Tells whether one instance of the format may be shared wherever it is used.
 */
public boolean isReutilizable() {
	return reutilizable;
}
/**
 * Returns true if the state of this FormatElement is constant.
 */
public boolean isItConstant() {
	return isConstant().booleanValue();
}
/**
 * Reads the Format definition from the tag input stream of the externalizer.
 * @see Externalizer
 * @see DataElement
 * @see FormatField
 */
public void readExternal() throws IOException {

	try {
		// This reads the tag whose id equals getName(), so the name must be set before this runs.
		// Any failure, checked or runtime, becomes an IOException carrying only the message text.
		initializeFrom(externalizer.getTagInputStream().tagWithId(getName()));
	} catch (Exception exception1) {
		throw new IOException(exception1.toString() + ". Fomat: " + getName() + ", Process: " + "readExternal");
	}
}
/**
 * Reads an object from a stream.
 * @see DataElement
 * @see FormatField
 */
public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
}
/**
 * Read an Object from the FormatExternalizer.
 * @see DataElement
 * @see FormatField
 */
public static Object readObject(String aName) throws IOException {

	return getExternalizer().readObject(aName);
}
/**
 * Reinitialize the FormatElement when it is used again from the Cache.
 */
public void reinitialize() {
}
/**
 * Remove tags from the tag output stream.
 * @see Format
 */
public void removeExternal() throws IOException {

	getExternalizer().getTagOutputStream().removeTags(toTags());
}
/**
 * For decoration.
 * @see DataElement
 */
public FormatElement rootDecorated() {
	// An undecorated element is its own root.
	return this;
}
/**
 * Set the name of the DataElement of this FormatElement.
 * @see Format
 * @see FormatField
 */
public void setDataElementName(String aName) {

	dataElementName = aName;
}
/**
 * Sets the description of the FormatElement.
 */
public void setDescription(String aDescription) {
	description = aDescription;
}
/**
 * Sets the externalizer.
 * @param anExternalizer the externalizer
 */
public static void setExternalizer(Externalizer anExternalizer) {

	externalizer = anExternalizer;
}
/**
 * Sets the FormatElement name.
 * @see Format
 * @see FormatField
 */
public void setName(String aName) {

	name = aName;
}
/**
 * Sets whether one instance of the format may be shared wherever it is used.
 */
public void setReutilizable(boolean aBoolean) {
	reutilizable = aBoolean;
}
/**
 * This does nothing here.
 */
public void setSize(int size) { }
/**
 * Get a String representation of this FormatElement.
 * @see DataElement
 * @see FormatField
 */
public String toString() {

	// The base toString and toStrings each call the other, so a subclass must override at least
	// one of them.
	return toStrings().toOneString();
}
/**
 * Get a String representation of this FormatElement.
 * @see DataElement
 * @see FormatField
 */
public Vector toStrings() {

	Vector strings = new Vector();

	strings.addElement(toString());
	return strings;
}
/**
 * Get a Tag representation of this FormatElement.
 * @see Format
 */
public Vector toTags() throws IOException {

	return toStrings().toTags();
}
/**
 * Unformatting on a Context is not supported here; always throws DSEInvalidRequestException.
 * @see Format
 * @see FormatField
 */
public DataElement unformat(String aString, Context aContext) throws DSEInvalidRequestException, DSEInvalidArgumentException {

	String stringSample = aString;

	// Only the first 15 characters go into the message. For example, a 20-character input shows 15
	// characters followed by "...". A null aString throws NullPointerException here.
	if (aString.length() > 15)
		stringSample = aString.substring(0, 15) + "...";

	throw new DSEInvalidRequestException(DSEException.harmless, getClass().getName(), "Invalid Request: (format: " + getClass().getName()
										+ "can not unformat on a Context)"
										+ ". Format: " + getName()
										+ ", DataElement: " + getDataElementName()
										+ ", Process: " + "unformat"
										+ ", String: " + stringSample);
}
/**
 * Unformats a String into a DataElement.
 * @see Format
 * @see FormatField
 */
public abstract DataElement unformat(String aString, DataElement contextDataElement) throws DSEInvalidRequestException, DSEInvalidArgumentException;
/**
 * Invokes the unformat method with the Operation context.
 * @see Format
 * @see FormatField
 */
public DataElement unformat(String aString, Operation anOperation) throws DSEInvalidRequestException, DSEInvalidArgumentException {

	// This delegates to unformat(String, Context), which throws unless a subclass overrides it.
	return unformat(aString, anOperation.getContext());
}
private static void reserved() {}
/**
 * Writes the tags of this FormatElement to the tag output stream.
 */
public void writeExternal() throws IOException {

	getExternalizer().getTagOutputStream().writeTags(toTags());
}
public void writeExternal(ObjectOutput out) throws IOException { }
}
