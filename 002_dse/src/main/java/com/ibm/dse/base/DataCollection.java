package com.ibm.dse.base;

import java.util.Enumeration;

public abstract class DataCollection extends DataElement {

  private static final String COPYRIGHT =
	        "Licensed Materials - Property of Northwind Systems " +
		"5648-D89 " +
		"(C) Copyright Northwind Systems 1998, 2000 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP " +
		"Schedule Contract with Northwind Systems ";
public abstract Enumeration getEnumeration();
/**
 *	Returns the value of the named element of the collection.
 * @param elementByName java.lang.String
 * 
 * @exception com.ibm.dse.base.DSEObjectNotFoundException The exception description.
 */
public Object getValueAt(String elementByName) throws com.ibm.dse.base.DSEObjectNotFoundException {
	// The lookup's DSEObjectNotFoundException propagates to the caller unchanged.
	return getElementAt(elementByName).getValue();
}
/**
 * Returns all the elements embedded in the collection, recursively and in their order is encountered.
 *
 * @return vector of DataElement
 */
public Vector nestedElements() {
	Vector result = new Vector();
	Enumeration e = getEnumeration();
	
	while (e.hasMoreElements()) {
		DataElement element = (DataElement) e.nextElement();
		result.addElement(element);
		// The elements nested in the element follow it directly, so the result is a flat list.
		result.addAll(element.nestedElements());
	}
	return result;
}
/**
 * Puts the elements embedded in the collection, recursively, into the given Hashtable keyed by their names.
 * Returns the result in the passed argument.
 *
 * @param nestedElements Hashtable
 */
public void nestedElements(java.util.Hashtable nestedElements) {
	Tag tag = null;

	Enumeration e = getEnumeration();
	
	while (e.hasMoreElements()) {
		DataElement element = (DataElement) e.nextElement();
		// Names are keys, so an element put later, including a nested one, replaces an earlier one
		// with the same name.
		nestedElements.put(element.getName(), element);
		element.nestedElements(nestedElements);		
	}
}
/**
 * Returns all the fields embedded in the collection, recursively and in their order is encountered.
 *
 * @return vector of DataElement
 */
public Vector nestedFields() {
	Vector result = new Vector();
	Enumeration e = getEnumeration();
	while (e.hasMoreElements()) {
		DataElement element = (DataElement) e.nextElement();
		// The fields returned by each element are added one by one, so the result is a flat list.
		result.addAll(element.nestedFields());
	}
	return result;
}
/**
 * Returns the KeyedCollection elements of the collection, each followed by its nested elements.
 *
 * @return vector of DataElement
 */
public Vector nestedKeyedCollections() {
	Vector result = new Vector();
	Enumeration e = getEnumeration();
	while (e.hasMoreElements()) {
		DataElement element = (DataElement) e.nextElement();
		// Other elements are skipped together with everything nested in them.
		if (element instanceof KeyedCollection) {
			result.addElement(element);
			result.add(((KeyedCollection) element).nestedElements());
		}
	}
	return result;
}
/**
 * A collection has no value of its own, so this always throws.
 * @param value java.lang.Object
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException always
 */
public void setValue(java.lang.Object value) throws DSEInvalidArgumentException {
	// A null value is described as "null" in this exception.
	throw new DSEInvalidArgumentException(DSEException.harmless, String.valueOf(value), new StringBuffer("InvalidArgument: (setValue: ").append(value).append(" )").toString());
}
/**
 *	Change the value of the element in the collection.
 * @param elementName java.lang.String
 * @param newValue java.lang.Object
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException The exception description.
 */
public void setValueAt(String elementName, Object newValue) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEObjectNotFoundException {
	// A named element that is itself a collection rejects the value through the setValue override
	// above.
	getElementAt(elementName).setValue(newValue);
}
}
