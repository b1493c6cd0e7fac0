package com.ibm.dse.base;

import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 An IndexedCollection contains data elements of the same kind, accessed by their position.
 The kind of its elements is given by the sub-tag of its definition (or by the property
 descriptor of a typed collection), which is kept as the template element. A path into the
 collection starts with the index, e.g. "2.amount".
 */
public class IndexedCollection extends DataCollection {

	/**
	 * The elements, in position order.
	 */
	Vector elements = null;

	/**
	 * The definition of the element kind (the sub-tag of the iColl tag).
	 */
	Tag elementSubTag = null;

	/**
	 * The template element, built from the element sub-tag.
	 */
	DataElement dataElement = null;

public IndexedCollection() {
	super();
}
/**
 * Creates the collection with the given name and reads its definition.
 */
public IndexedCollection(String name) throws IOException {
	super();
	setName(name);
	readExternal();
}
/**
 * Adds the element at the end of the collection.
 */
public void addElement(DataElement aDataElement) {
	getElements().addElement(aDataElement);
}
/**
 * Clones the collection and its elements.
 */
public Object clone() throws CloneNotSupportedException {
	IndexedCollection aCollection = null;
	try {
		aCollection = (IndexedCollection) getClass().newInstance();
	} catch (Exception e) {
		throw new CloneNotSupportedException("IndexedCollection could not be cloned: " + e);
	}
	aCollection.setName(getName());
	aCollection.setDescription(getDescription());
	aCollection.setDescriptor(getDescriptor());
	aCollection.elementSubTag = elementSubTag;
	if (dataElement != null)
		aCollection.setDataElement((DataElement) dataElement.clone());
	for (int i = 0; i < size(); i++)
		aCollection.addElement((DataElement) ((DataElement) getElements().elementAt(i)).clone());
	return aCollection;
}
/**
 * Creates a new element of the kind of this collection; it is not added to the collection.
 * With fromDefinition true the element is built from the definition (the element sub-tag, or
 * the first property descriptor of a typed collection); otherwise the template element is cloned.
 */
public DataElement createElement(boolean fromDefinition) throws DSEInvalidRequestException {
	try {
		if ((fromDefinition && (getElementSubTag() != null || getDescriptor() != null)) || getDataElement() == null) {
			if (getDescriptor() == null)
				return (DataElement) getExternalizer().convertTagToObject(getElementSubTag());
			PropertyDescription pDesc = getDescriptor().getType().getPropertyDescriptor(0);
			return (DataElement) pDesc.getType().createInstance(pDesc);
		}
		return (DataElement) getDataElement().clone();
	} catch (Exception e) {
		throw new DSEInvalidRequestException(DSEException.harmless, getName(), "InvalidRequest: (createElement: Not able to create an element of the indexed collection " + getName() + ": " + e + ")");
	}
}
/**
 * Returns the template element of the collection.
 */
public DataElement getDataElement() {
	return dataElement;
}
/**
 * Returns the element at the given position.
 */
public DataElement getElementAt(int index) throws DSEObjectNotFoundException {
	if (index < 0 || index >= size())
		throw new DSEObjectNotFoundException(DSEException.harmless, String.valueOf(index), "Indexed collection " + getName() + " does not have any element at index " + index);
	return (DataElement) getElements().elementAt(index);
}
/**
 * Returns the element at the given path; its first segment is the index, e.g. "2.amount".
 */
public DataElement getElementAt(String aPath) throws DSEObjectNotFoundException {
	int position = aPath.indexOf('.');
	String head = (position == -1) ? aPath : aPath.substring(0, position);
	int index;
	try {
		index = Integer.parseInt(head);
	} catch (NumberFormatException e) {
		throw new DSEObjectNotFoundException(DSEException.harmless, aPath, "Indexed collection " + getName() + " does not have any element at index " + head);
	}
	DataElement anElement = getElementAt(index);
	if (position == -1)
		return anElement;
	return anElement.getElementAt(aPath.substring(position + 1));
}
/**
 * Returns the element vector.
 */
public Vector getElements() {
	if (elements == null)
		elements = new Vector();
	return elements;
}
/**
 * Returns the definition of the element kind.
 */
public Tag getElementSubTag() {
	return elementSubTag;
}
/**
 * Returns an enumeration of the elements in position order.
 */
public Enumeration getEnumeration() {
	return getElements().elements();
}
/**
 * Returns the element vector.
 */
public Object getValue() {
	return getElements();
}
/**
 * Initializes this IndexedCollection from the tag: its id, description and size, and the
 * sub-tag that defines its elements. The collection gets size elements of that kind.
 */
public Object initializeFrom(Tag aTag) throws IOException {
	int size = 0;
	description = "";
	for (int i = 0; i < aTag.getAttrList().size(); i++) {
		TagAttribute tagAttr = (TagAttribute) aTag.getAttrList().elementAt(i);
		String attributeName = tagAttr.getName();
		if (attributeName.equals("id"))
			setName((String) tagAttr.getValue());
		else if (attributeName.equals("description"))
			setDescription((String) tagAttr.getValue());
		else if (attributeName.equals("size"))
			size = Integer.parseInt(((String) tagAttr.getValue()).trim());
	}
	if (aTag.getSubTags() != null && aTag.getSubTags().size() > 0) {
		elementSubTag = (Tag) aTag.getSubTags().elementAt(0);
		setDataElement((DataElement) getExternalizer().convertTagToObject(elementSubTag));
		removeAll();
		for (int i = 0; i < size; i++)
			addElement((DataElement) getExternalizer().convertTagToObject(elementSubTag));
	}
	return this;
}
/**
 * Reads this collection from a stream.
 */
public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
	super.readExternal(input);
	elements = (Vector) input.readObject();
	dataElement = (DataElement) input.readObject();
}
/**
 * Removes all the elements.
 */
public void removeAll() {
	getElements().removeAllElements();
}
/**
 * Removes the element at the given position.
 */
public void removeElementAt(int index) throws DSEObjectNotFoundException {
	getElementAt(index);
	getElements().removeElementAt(index);
}
/**
 * Sets the template element of the collection.
 */
public void setDataElement(DataElement aDataElement) {
	dataElement = aDataElement;
}
/**
 * Replaces the element vector.
 */
public void setElements(Vector aVector) {
	elements = aVector;
}
/**
 * Returns the number of elements.
 */
public int size() {
	return getElements().size();
}
/**
 * Returns the element at the given position, or null when there is none.
 */
public DataElement tryGetElementAt(int index) {
	try {
		return getElementAt(index);
	} catch (DSEObjectNotFoundException e) {
		return null;
	}
}
/**
 * Creates the externalization lines that represent this collection.
 */
public Vector toStrings() {
	Vector tagStringList = new Vector();
	String topString = Constants.ICollId + getName() + Constants.SizeE + size();
	if (getDescription() != null && getDescription().length() > 0)
		topString = JavaExtensions.addAttribute(topString + " ", "description", getDescription());
	tagStringList.addElement(topString + ">");
	if (getDataElement() != null)
		tagStringList.add(getDataElement().toStrings());
	tagStringList.addElement(Constants.ICollEnd);
	tagStringList.tabulate();
	return tagStringList;
}
/**
 * Writes this collection to a stream.
 */
public void writeExternal(ObjectOutput output) throws IOException {
	super.writeExternal(output);
	output.writeObject(elements);
	output.writeObject(dataElement);
}
}
