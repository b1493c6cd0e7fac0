package com.ibm.dse.base;

import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.ElementState;
import com.ibm.dse.base.types.Key;
import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This is the base class for all the data elements (fields and collections).
 * Data elements are read from the data definitions through the data externalizer,
 * which is shared by every DataElement.
 *
 * @see DataField
 * @see DataCollection
 */
public abstract class DataElement implements Externalizable, TypedData, Cloneable {

	/**
	 * Shared by every DataElement. The data externalizer accessor and Settings set it, and end() of
	 * the externalizer sets it back to null.
	 */
	static Externalizer externalizer;

	/**
	 * Name of the element; the id of its definition tag.
	 */
	protected String name;

	/**
	 * Description of the element.
	 */
	protected String description = "";

	private transient PropertyDescription descriptor;
	private ErrorInfo errorInfo;
	private transient ElementState state;
	private Hashtable parameters;

/**
 * Creates an element with no name.
 */
public DataElement() {
	super();
}
/**
 * Returns a copy of this element.
 */
public Object clone() throws CloneNotSupportedException {
	return super.clone();
}
/**
 * Returns the data externalizer.
 * @return com.ibm.dse.base.Externalizer
 */
public Externalizer externalizer() {
	return getExternalizer();
}
/**
 * Returns the description of the element.
 */
public String getDescription() {
	return description;
}
/**
 * Returns the property descriptor of a typed element, or null.
 */
public PropertyDescription getDescriptor() {
	return descriptor;
}
/**
 * Returns the element at the given path. An element with no nested elements has none.
 * @param aName java.lang.String
 * @exception DSEObjectNotFoundException always, unless a collection overrides this.
 */
public DataElement getElementAt(String aName) throws DSEObjectNotFoundException {
	throw new DSEObjectNotFoundException(DSEException.harmless, aName, "Data element " + getName() + " does not have an element named " + aName + ".");
}
/**
 * Returns the error information of the last failed validation, or null.
 */
public ErrorInfo getErrorInfo() {
	return errorInfo;
}
/**
 * Gets the data externalizer.
 */
public static Externalizer getExternalizer() {
	return externalizer;
}
/**
 * Returns the key of a typed element, built by the key builder of its type.
 */
public Key getKey() throws DSETypeException {
	if (getDescriptor() == null)
		return null;
	return getDescriptor().getType().getKey(this);
}
/**
 * Returns the name of the element.
 */
public String getName() {
	return name;
}
/**
 * Returns the parameters of the element, or null.
 */
public Hashtable getParameters() {
	return parameters;
}
/**
 * Returns the state of the element, or null.
 */
public ElementState getState() {
	return state;
}
/**
 * Gets the tag name of this element by reverse lookup in the tag-class table of the externalizer.
 */
public String getTagName() {
	return (String) getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
}
/**
 * Returns the value of the element.
 */
public abstract Object getValue();
/**
 * Initializes this element from the tag.
 */
public abstract Object initializeFrom(Tag aTag) throws IOException, DSEException;
/**
 * Returns all the elements nested in this one.
 */
public abstract java.util.Vector nestedElements();
/**
 * Puts the elements nested in this one into the table, keyed by name.
 */
public void nestedElements(java.util.Hashtable nestedElementsTable) {
}
/**
 * Returns all the fields nested in this one.
 */
public abstract java.util.Vector nestedFields();
/**
 * Reads the definition whose id is the name of this element from the data externalizer.
 */
public void readExternal() throws IOException {
	try {
		initializeFrom(getExternalizer().getTagInputStream().tagWithId(getName()));
	} catch (IOException e) {
		throw e;
	} catch (Exception e) {
		throw new IOException(e.toString() + ". DataElement: " + getName() + ", Process: readExternal");
	}
}
/**
 * Reads this element from a stream.
 */
public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	name = (String) in.readObject();
	description = (String) in.readObject();
	errorInfo = (ErrorInfo) in.readObject();
	parameters = (Hashtable) in.readObject();
}
/**
 * Reads an element from the data externalizer.
 * @param aName the id of the definition
 */
public static Object readObject(String aName) throws IOException {
	return getExternalizer().readObject(aName);
}
/**
 * Removes the tags of this element from the tag output stream.
 */
public void removeExternal() throws IOException {
	getExternalizer().getTagOutputStream().removeTags(toTags());
}
/**
 * Sets the description of the element.
 */
public void setDescription(String aDescription) {
	description = aDescription;
}
/**
 * Sets the property descriptor of the element.
 */
public void setDescriptor(PropertyDescription aDescriptor) {
	descriptor = aDescriptor;
}
/**
 * Sets the error information of the element.
 */
public void setErrorInfo(ErrorInfo anErrorInfo) {
	errorInfo = anErrorInfo;
}
/**
 * Sets the data externalizer.
 */
public static void setExternalizer(Externalizer anExternalizer) {
	externalizer = anExternalizer;
}
/**
 * Sets the name of the element.
 */
public void setName(String aName) {
	name = aName;
}
/**
 * Sets the parameters of the element.
 */
public void setParameters(Hashtable aHashtable) {
	parameters = aHashtable;
}
/**
 * Sets the state of the element.
 */
public void setState(ElementState aState) {
	state = aState;
}
/**
 * Validates the value, and sets it when it is valid.
 */
public void setValidValue(Object aValue) throws DSETypeException, DSEInvalidArgumentException {
	setValue(validateObject(aValue));
}
/**
 * Sets the value of the element.
 */
public abstract void setValue(Object aValue) throws DSEInvalidArgumentException;
/**
 * Returns the string representation of the definition of this element.
 */
public String toString() {
	return toStrings().toOneString();
}
/**
 * Returns the lines of the definition of this element.
 */
public Vector toStrings() {
	Vector strings = new Vector();
	strings.addElement(toString());
	return strings;
}
/**
 * Returns the tags of the definition of this element.
 */
public Vector toTags() throws IOException {
	return toStrings().toTags();
}
/**
 * Returns the element at the given path, or null when there is none.
 */
public DataElement tryGetElementAt(String aName) {
	try {
		return getElementAt(aName);
	} catch (Exception e) {
		return null;
	}
}
/**
 * Validates the value against the descriptor of the element; an untyped element accepts any value.
 */
public Object validate(Object aValue) throws DSETypeException {
	if (getDescriptor() == null)
		return aValue;
	return getDescriptor().validate(aValue);
}
/**
 * Validates the value, and returns the valid value.
 */
public Object validateObject(Object aValue) throws DSETypeException {
	return validate(aValue);
}
/**
 * Writes the tags of this element to the tag output stream.
 */
public void writeExternal() throws IOException {
	getExternalizer().getTagOutputStream().writeTags(toTags());
}
/**
 * Writes this element to a stream.
 */
public void writeExternal(ObjectOutput out) throws IOException {
	out.writeObject(name);
	out.writeObject(description);
	out.writeObject(errorInfo);
	out.writeObject(parameters);
}
}
