package com.ibm.dse.base;

import java.util.Enumeration;

/*
 * Abstract class that deals with @KeyedCollection@.
 * The formats of the elements are held in a Vector.
 * @see com.ibm.dse.base.KeyedCollection
 * @see com.ibm.dse.base.DataCollection
 */
public abstract class KeyedCollectionFormat extends FormatElement {
	/**
	 * Ordered list of the subformats; clone gives each copy its own list, but setElements can make
	 * two formats share one.
	 */
	Vector elements = new Vector(); 
	/**
	 * Set on the first isReutilizable call so the scan over the subformats runs only once. Later
	 * changes to the elements do not reset it.
	 */
	protected boolean calculadoReutilizable = false;
	private static void reserved1() {
	}
  private static void reserved2() {
  }

/**
 * add API.
 * @see KeyedCollectionFormat#addElementAt
 * @see KeyedCollectionFormat#addFirst
 * @param element Format object.
 * @return this <KeyedCollectionFormat> object.
 */
public KeyedCollectionFormat add(FormatElement element) {
	// Appends at the end, so the element is formatted after all those already held.
	getElements().addElement(element);
	return this;
}
/**
 * addElementAt API.
 * @param element Format object.
 * @param index Position where the element is inserted.
 * @return this <KeyedCollectionFormat> object.
 * @see KeyedCollectionFormat#add
 */
public KeyedCollectionFormat addElementAt(FormatElement element, int index) {
	// Inserts before the element now at index and shifts the rest up; index equal to size()
	// appends.
	getElements().insertElementAt(element, index);
	return this;
}
/**
 * addFirst API.
 * @param element Format object.
 * @return this <KeyedCollectionFormat> object.
 * @see KeyedCollectionFormat#add 
 */
public KeyedCollectionFormat addFirst(FormatElement element) {
	getElements().insertElementAt(element, 0);
	return this;
}
/**
 * Answer the element at a given position.
 * @param index Position of the element.
 */
public FormatElement at(int index) {
	return (FormatElement) getElements().elementAt(index);
}
/**
 * Answer this object if it is reutilizable, otherwise a deep copy.
 * @return <Object>
 */
public Object clone () {
	// A reutilizable format has no per-use state, so the same instance is handed out instead of a
	// copy.
	if (isReutilizable()){
		return this;
	}
	KeyedCollectionFormat ec = (KeyedCollectionFormat)super.clone();
	// Copy the list first so that replacing entries below does not change the original's list.
	ec.setElements((Vector)ec.getElements().clone());
	// debe ser un deep clone del vector
	java.util.Vector v = ec.getElements();
	int size = v.size();
	// Each subformat decides for itself whether it returns a new copy or its own shared instance.
	for (int i=0; i<size; i++)
		v.set(i, ((FormatElement)v.get(i)).clone());
	return ec;
}
/**
 * API to call the virtual method <formatContext>.
 *
 * @return a String with the whole formatted content of a <Context>.
 * @param context Context object to be formatted.
 */
public String format(Context context)
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
	return formatContext((Context) context);
}
/**
 * API to call the virtual method <formatKeyedCollection>.
 *
 * @return a String with the whole formatted content of a <DataElement>.
 * @param de DataElement object to be formatted.
 * @see DataElement
 * @see Context
 */
public String format(DataElement de) 
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
	// Any non-KeyedCollection is rejected; a null de fails with NullPointerException on
	// de.getName() in the message.
	if (de instanceof KeyedCollection) 
		return formatKeyedCollection((KeyedCollection) de);
	else
		throw new DSEInvalidClassException(
			DSEException.harmless, 
			de.getName(), 
			(new StringBuffer("InvalidClass: (formatKeyedCollection: ")).append(de.getName()).append(" is not a KeyedCollection)").append(". Format: ").append(getName()).append(", Process: format").toString());
}
/**
 * Answer a String which contains the formatted result of the internal DataElements.
 *
 * @param c a <Context> object
 * @return a String with the whole formatted content of the <Context>.
 * @see Context
 * @see DataCollection
 * @see KeyedCollectionFormat#formatKeyedCollection
 * @abstract
 */
public abstract String formatContext(Context c) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException;
/**
 * Answer a String which contains the formatted result of the internal DataElements.
 *
 * @param kc KeyedCollection object to be formatted.
 * @return String
 * @see Context
 * @see DataCollection
 * @see KeyedCollectionFormat#formatContext 
 * @see KeyedCollection
 */
public abstract String formatKeyedCollection(KeyedCollection kc) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException;
/**
 * @return <Vector>
 */
public Vector getElements() {
	
	return elements;
}
/**
 * @return <Enumeration>
 */
public Enumeration getEnumeration() {
	return getElements().elements();
}
/**
 * Returns true is the KeyedCollectionFormat is reutilizable (ie can be cloned by reference)
 * The reutilizability condition is inherated to the subformats.
 * @return <boolean>
 */
public boolean isReutilizable() {
	// An empty list counts as reutilizable.
	if (!calculadoReutilizable) {
		calculadoReutilizable = true;
		reutilizable = true;
		java.util.Vector v = getElements();
		int size = v.size();
		for (int i=0; i<size; i++) {
			// One non-reutilizable subformat is enough to make the whole collection
			// non-reutilizable.
			if (!((FormatElement)v.get(i)).isReutilizable()) {
				reutilizable = false;
				break;
			}
		}
	}
	return reutilizable;
}
/**
 * This method removes all elements.
 * @see KeyedCollectionFormat#removeAt
 */
public void removeAll() {
	getElements().removeAllElements();
}
/**
 * Remove the element at a given position.
 * @see KeyedCollectionFormat#add
 * @param index Position of the element.
 * @return <FormatElement>
 */
public FormatElement removeAt(int index){
	// Read the element before removing it so it can be returned.
	FormatElement fe = (FormatElement) getElements().elementAt(index);
	getElements().removeElementAt(index);
	return fe;
}
/**
 * Set the elements to a given Vector.
 * @param v Vector object.
 */
public void setElements(Vector v) {
	// Replaces the list reference only; a cached reutilizable result is kept.
	elements = v;
}
/**
 * @return size <int>
 */
public int size() {
	return getElements().size();
}
/**
 * API to call the virtual method <unformatContext>.
 *
 * @param theString String to be unformatted.
 * @param c Context <field>.
 * @return <DataElement>
 */
public DataElement unformat(String theString, Context c) 
	throws DSEInvalidRequestException, DSEInvalidArgumentException {
	return unformatContext(theString, (Context) c);
}
/**
 * API to call the virtual method <unformatKeyedCollection>.
 *
 * @return <DataElement>
 * @param theString String <field>.
 * @param kc DataElement <field>.
 */
public DataElement unformat(String theString, DataElement kc) 
	throws DSEInvalidRequestException, DSEInvalidArgumentException {
	if (kc instanceof KeyedCollection) 
		return unformatKeyedCollection(theString, (KeyedCollection) kc);
	else{
		String errorStr = theString;
		// Only the first 15 characters go into the message, e.g. a 20-character input becomes its
		// first 15 plus "...". A null theString fails here with NullPointerException.
		if ( theString.length() > 15 )
			errorStr = (new StringBuffer(String.valueOf(theString.substring(0,15)))).append("...").toString();
		throw new DSEInvalidArgumentException(
				DSEException.harmless, 
				kc.getName(), 
				(new StringBuffer("InvalidArgument: (unformatKeyedCollection: ")).append(kc.getName()).append(" is not a KeyedCollection)").append(". Format: ").append(getName()).append(", Process: unformat").append(", String: ").append(errorStr).toString());}
}
/**
 * Answer a new DataElement extracted from the passed
 *
 * String.
 * @param theString a String.
 * @param context a Context object.
 * @return <DataElement>
 * @abstract
 */
public abstract DataElement unformatContext(String theString, Context context) throws DSEInvalidRequestException, DSEInvalidArgumentException;
/**
 * Answer a new DataElement extracted from the passed
 *
 * String.
 * @param theString a String.
 * @param kc a KeyedCollection object.
 * @return <KeyedCollection>
 * @abstract
 */
public abstract KeyedCollection unformatKeyedCollection(String theString, KeyedCollection kc) throws DSEInvalidRequestException, DSEInvalidArgumentException;
}
