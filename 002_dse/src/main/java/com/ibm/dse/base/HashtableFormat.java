package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * Maps a context or keyed collection to a Hashtable and back through an ordered list of format
 * elements. Each element yields at most one entry, and its data name is resolved relative to this
 * format's dataElementName.
 */
public class HashtableFormat implements Externalizable {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * getElements returns this live Vector, so changes made by callers alter the format. Every
	 * entry must be an ObjectFormat or a FormatElement, or format and unformat fail on the cast.
	 */
	private Vector elements = new Vector();
	/**
	 * Starts as null. The resolution methods call equals on it, so it must be set before format or
	 * unformat; initializeFrom sets it to the empty string.
	 */
	public String dataElementName;
/* *************************************************************************** */
/**
 * Inserts data element at the end of the vector.
 * 
 * @param elem a DataElement to be added to the vector.
 * @return the HashtableFormat itself with the element added.
 */
public HashtableFormat add(Object elem) {
	getElements().addElement(elem);
	return this;
}

/* *************************************************************************** */
/**
 * Inserts element at the index position targeted.
 * 
 * @param elem the element to be added to this vector.
 * @param index the index of where the data element must be added to this vector.
 * @return the HashTableFormat itself with the element added.
 */
public HashtableFormat addElementAt(Object elem, int index) {
	// Vector throws ArrayIndexOutOfBoundsException for an index below zero or above the current
	// size.
	getElements().insertElementAt(elem, index);
	return this;
}

/* *************************************************************************** */
/**
 * Inserts data element first in the vector.
 * 
 * @param elem a DataElement to be added to the vector.
 * @return the HashtableFormat itself with the element added.
 */
public HashtableFormat addFirst(Object elem) {
	getElements().insertElementAt(elem, 0);
	return this;
}

/* *************************************************************************** */
/**
 * Returns an Object at the specified index.
 * 
 * @param index the index where the object must be retrieved.
 * @return an Object at the specified index.
 */
public Object at(int index) {
	return getElements().elementAt(index);
}

/* *************************************************************************** */
/**
 * Gets the <code>Externalizer</code> used to perform all Externalizable operations.
 * 
 * @return the externalize being used, could be XML or others.
 */
public Externalizer externalizer() throws IOException {
	// The externalizer is the one shared through FormatElement, not one held by this instance.
	return FormatElement.getExternalizer();
}

/* *************************************************************************** */
/**
 * Formats the input context in a hashtable.
 * 
 * @param context the input context.
 * @return the formatted context in a hashtable.
 */
public Hashtable format(Context context) throws DSEInvalidRequestException, 	
							  					DSEInvalidClassException,
												DSEInvalidArgumentException {
	// Entries are added in element order, so a later element with the same key overwrites an
	// earlier one. The key is the ObjectFormat key when set, else the element's data name. A null
	// formatted value adds no entry.
	Hashtable target = new Hashtable(); 
	for (int i = 0; i < getElements().size(); i++) {
		if (getElements().elementAt(i) instanceof ObjectFormat) {
			ObjectFormat form = (ObjectFormat) getElements().elementAt(i);
			Object obj = obtainDataElement(form, context); 
			if (obj instanceof Context) obj = ((Context) obj).getKeyedCollection();
			if (form.getKey() != null) {
				put (target, form.getKey(), form.format((DataElement) obj)); 
			}	
			else {
				put (target, form.getDataElementName(), form.format((DataElement) obj)); 
			}
		}
		else {
			FormatElement elem = (FormatElement) getElements().elementAt(i);
			if (elem.isConstant()) {
				// A constant element is formatted without data, and its text is used as both the
				// key and the value.
				put(target, elem.format((DataElement) null), elem.format((DataElement) null));
			}	
			else {
				Object obj = obtainDataElement(elem, context); 
				// The resolved object is the context itself when the names resolve to the whole
				// scope, so it goes through the Context overload.
				if (obj instanceof Context) {
					put(target, elem.getDataElementName(), elem.format((Context) obj)); 
				}
				else {
					put(target, elem.getDataElementName(), elem.format((DataElement) obj)); 
				}
			}
		}
	}
	return target;
}

/* *************************************************************************** */
/**
 * Formats the input <code>keyedCollection</code> in a hashtable.
 * 
 * @param container the <code>keyedCollection</code> to be formatted.
 * @return the formatted keyedCollection in the hashtable.
 */
public Hashtable format(KeyedCollection container) throws DSEInvalidRequestException, 	
																DSEInvalidClassException,
																DSEInvalidArgumentException
{
	// Same mapping as the Context version, except that the resolved object is always a
	// DataElement.
	Hashtable target = new Hashtable(); 
	for (int i = 0; i < getElements().size(); i++) {
		if (getElements().elementAt(i) instanceof ObjectFormat) {
			ObjectFormat form = (ObjectFormat) getElements().elementAt(i);
			DataElement dat = obtainDataElement(form, container);
			if (form.getKey() != null) {
				put (target, form.getKey(), form.format(dat)); 
			}
			else {
				put (target, form.getDataElementName(), form.format(dat)); 
			}
		}
		else {
			FormatElement elem = (FormatElement) getElements().elementAt(i);
			if (elem.isConstant()) {
				put(target, elem.format((DataElement) null), elem.format((DataElement) null));
			
			}
			else {
				DataElement dat = obtainDataElement(elem, container);
				put(target, elem.getDataElementName(), elem.format(dat)); 
				}
		}
	}
	return target;
}

/* *************************************************************************** */
/**
 * get the data Element name.
 * 
 * @return the dataElementName.
 */
public String getDataElementName() {
	return dataElementName;
	}

/* *************************************************************************** */
/**
 * Gets the elements vector.
 * 
 * @return the Vector that holds the format elements.
 */
public Vector getElements() {
	return elements;
}

/* *************************************************************************** */
/**
 * Retrieves the name of this object.
 *
 * @return A <code>String</code> containing the class name of this object.
 */
public String  getName() {
	return this.getClass().getName(); 
}

/* *************************************************************************** */
/**
 * Retrieves the alias name of the class represented by this object.
 *
 * @return A <code>String</code> containing the alias name of the class represented 
 *         by this object.
 */
public String getTagName() {
    try{
		// Reverse lookup of the class name in the tag-class table. Any exception from the
		// externalizer or the lookup falls back to the class name.
		return (String) externalizer().getTagClassTable().keyAtValue(this.getClass().getName());
    }
    catch(Exception e){
	    return this.getClass().getName();
    }
}

/* *************************************************************************** */
/**
 * From the input tag, it sets this object attributes. 
 * 
 * @param tag the tag used by this object to initialize its data.
 * @return The newly initialized object.
 */
public Object initializeFrom(Tag tag) throws IOException,
												DSEException
{
	// Resets the list and the name first, so initializing twice neither piles up elements nor
	// keeps an old name.
	setElements(new Vector());
	setDataElementName("");
	//
	//	Tag attributes
	//
	for (Enumeration e = tag.getAttrList().elements(); e.hasMoreElements(); ) {
		TagAttribute tagAttr = (TagAttribute) e.nextElement();
		// Only the dataName attribute is read. If it appears more than once, the last one wins.
		if (tagAttr.getName().equals("dataName")) {
			this.setDataElementName((String) tagAttr.getValue()); 
		}
	}
	//
	// Sub tags.
	//
	for (Enumeration e = tag.getSubTags().elements(); e.hasMoreElements(); ) {
		Tag childTag = (Tag) e.nextElement();
		if (childTag != null) {
			// Sub tags become elements in document order, which is also the order that format
			// follows. Null sub tags are skipped.
			Object dsChild = externalizer().convertTagToObject(childTag);
			add(dsChild); 
		}
	}
	return this;
}

/* *************************************************************************** */
/**
 * Obtains the element of the context that the format element refers to,
 * resolving its data name relative to the data name of this format.
 * 
 * @param elem the format element.
 * @param context the context to search in.
 * @return the context itself or the data element found in it.
 */
protected Object obtainDataElement(FormatElement elem, Context context) throws DSEInvalidRequestException {

	// These rules are shared by all four overloads. Both names empty, or this name empty or "*"
	// with the element name "*": the scope itself. This name empty: the element name alone.
	// Element name empty: this format's name, or the scope itself when its collection has that
	// name. Otherwise the dotted path. For example, format name "customer" with element "address"
	// looks up "customer.address", or just "address" when the collection is named "customer".
	Object returnDataElement = null;
	
	boolean formatNameIsEmpty = JavaExtensions.isEmpty(getDataElementName());
	boolean elemNameIsEmpty = JavaExtensions.isEmpty(elem.getDataElementName());

	boolean formatNameEqualsWildcard = getDataElementName().equals("*");
	boolean elemNameEqualsWildcard = elem.getDataElementName().equals("*");

	// *************************************************
	// If the format name is the wildcard and the element name is empty,
	// set the wildcard for the element

	if (formatNameEqualsWildcard && elemNameIsEmpty) {
		// This rewrites the element's own name, so it stays "*" on every later call, including
		// calls from other formats holding the same element.
		elem.setDataElementName("*");
		elemNameEqualsWildcard = true;
	}

	// && binds tighter than ||, so the first clause means both names are empty. The case of a "*"
	// format with an empty element name falls under the third clause, because the step above has
	// just turned that empty name into "*".
	if (formatNameIsEmpty 
		&& elemNameIsEmpty 
		|| ( formatNameIsEmpty && elemNameEqualsWildcard)
		|| (formatNameEqualsWildcard  && elemNameEqualsWildcard)) {
			returnDataElement = context;
	}
	else {
		if (formatNameIsEmpty) {
			try {
				returnDataElement = context.getElementAt(elem.getDataElementName());				
			}
			catch (DSEObjectNotFoundException objectNotFound) {
				// A missing element is reported as a harmless DSEInvalidRequestException that
				// names the element and this format.
				throw new DSEInvalidRequestException(DSEException.harmless, 
													 elem.getDataElementName(), 
													 "Invalid Request: (formatContext: "
													 + elem.getDataElementName() 
													 + ")"
													 + ". Format: " 
													 + getName() 
													 + ", Process: " 
													 + "obtainDataElement");
			}
		}
		else {
			if (elemNameIsEmpty) {
					try {
						// The name of the scope's own collection stands for the scope itself, so
						// it is not looked up inside it.
						if (context.getKeyedCollection().getName().equals(getDataElementName())) {
							returnDataElement = context;
						}
						else {
							returnDataElement = context.getElementAt(getDataElementName());
						}
					}
				catch (DSEObjectNotFoundException objectNotFound) {	
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 elem.getDataElementName(), 
														 "Invalid Request: (formatContext: "
														 + elem.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
			else {
				String fullName = getDataElementName();
				if (context.getKeyedCollection().getName().equals(getDataElementName())) {
					fullName = "";
				}
				try {	
					if (elemNameEqualsWildcard) {	
						// This compares references against the literal, so it holds when fullName
						// was reassigned to "" above. Keep that assignment a literal.
						if (fullName == "") {
							returnDataElement = context;
						}
						else {
							returnDataElement = context.getElementAt(fullName); 
						}
					}
					else {
						// Example: fullName "customer" with element "address" gives
						// "customer.address"; an emptied fullName gives "address".
						returnDataElement = context.getElementAt(
														(fullName == "" ? "" : fullName + ".") +
														elem.getDataElementName()); 	
					}	
				}
				catch (DSEObjectNotFoundException objectNotFound) {
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 elem.getDataElementName(), 
														 "Invalid Request: (formatContext: "
														 + elem.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
		}
	}
	return returnDataElement;
}

/* *************************************************************************** */
/**
 * Obtains the element of the keyed collection that the format element refers
 * to, resolving its data name relative to the data name of this format.
 * 
 * @param elem the format element.
 * @param collection the keyed collection to search in.
 * @return the keyed collection itself or the data element found in it.
 */
protected DataElement obtainDataElement(FormatElement elem, KeyedCollection collection) throws DSEInvalidRequestException {

	DataElement returnDataElement = null;
	
	boolean formatNameIsEmpty = JavaExtensions.isEmpty(getDataElementName());
	boolean elemNameIsEmpty = JavaExtensions.isEmpty(elem.getDataElementName());

	boolean formatNameEqualsWildcard = getDataElementName().equals("*");
	boolean elemNameEqualsWildcard = elem.getDataElementName().equals("*");

	// *************************************************
	// If the format name is the wildcard and the element name is empty,
	// set the wildcard for the element

	if (formatNameEqualsWildcard && elemNameIsEmpty) {
		elem.setDataElementName("*");
		elemNameEqualsWildcard = true;
	}

	if (formatNameIsEmpty 
		&& elemNameIsEmpty 
		|| ( formatNameIsEmpty && elemNameEqualsWildcard)
		|| (formatNameEqualsWildcard  && elemNameIsEmpty)
		|| (formatNameEqualsWildcard  && elemNameEqualsWildcard)) {
			returnDataElement = (DataElement) collection;
	}
	else {
		if (formatNameIsEmpty) {
			try {
				returnDataElement = collection.getElementAt(elem.getDataElementName());				
			}
			catch (DSEObjectNotFoundException objectNotFound) {
				throw new DSEInvalidRequestException(DSEException.harmless, 
													 elem.getDataElementName(), 
													 "Invalid Request: (formatKeyedCollection: "
													 + elem.getDataElementName() 
													 + ")"
													 + ". Format: " 
													 + getName() 
													 + ", Process: " 
													 + "obtainDataElement");
			}
		}
		else {
			if (elemNameIsEmpty) {
					try {
						// Unlike the Context version, a dotted format name whose last segment is
						// the collection's name also selects the collection itself. For example,
						// "bank.customer" matches a collection named "customer".
						if (collection.getName().equals(getDataElementName())
							|| getDataElementName().endsWith("." + collection.getName())) {
							
							returnDataElement = (DataElement) collection;
						}
						else {
							returnDataElement = collection.getElementAt(getDataElementName());
						}
					}
				catch (DSEObjectNotFoundException objectNotFound) {	
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 elem.getDataElementName(), 
														 "Invalid Request: (formatKeyedCollection: "
														 + elem.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
			else {
				String fullName = getDataElementName();
				if (collection.getName().equals(getDataElementName())
					|| getDataElementName().endsWith("." + collection.getName())) {
					
					fullName = "";
				}
				try {	
					if (elemNameEqualsWildcard) {	
						if (fullName == "") {
							returnDataElement = collection;
						}
						else {
							returnDataElement = collection.getElementAt(fullName); 
						}
					}
					else {
						returnDataElement = collection.getElementAt(
														(fullName == "" ? "" : fullName + ".") +
														elem.getDataElementName()); 	
					}	
				}
				catch (DSEObjectNotFoundException objectNotFound) {
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 elem.getDataElementName(), 
														 "Invalid Request: (formatKeyedCollection: "
														 + elem.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
		}
	}
	return returnDataElement;
}

/* *************************************************************************** */
/**
 * Obtains the element of the context that the object format refers to,
 * resolving its data name relative to the data name of this format.
 * 
 * @param form the object format.
 * @param context the context to search in.
 * @return the context itself or the data element found in it.
 */
protected Object obtainDataElement(ObjectFormat form, Context context) throws DSEInvalidRequestException {

	Object returnDataElement = null;
	
	boolean formatNameIsEmpty = JavaExtensions.isEmpty(getDataElementName());
	boolean elemNameIsEmpty = JavaExtensions.isEmpty(form.getDataElementName());

	boolean formatNameEqualsWildcard = getDataElementName().equals("*");
	boolean elemNameEqualsWildcard = form.getDataElementName().equals("*");

	// *************************************************
	// If the format name is the wildcard and the element name is empty,
	// set the wildcard for the element

	if (formatNameEqualsWildcard && elemNameIsEmpty) {
		// Same lasting rewrite of the element's name as in the FormatElement overloads.
		form.setDataElementName("*");
		elemNameEqualsWildcard = true;
	}

	if (formatNameIsEmpty 
		&& elemNameIsEmpty 
		|| ( formatNameIsEmpty && elemNameEqualsWildcard)
		|| (formatNameEqualsWildcard  && elemNameEqualsWildcard)) {
			returnDataElement = context;
	}
	else {	if (formatNameIsEmpty) {
			try {
				returnDataElement = context.getElementAt(form.getDataElementName());				
			}
			catch (DSEObjectNotFoundException objectNotFound) {
				throw new DSEInvalidRequestException(DSEException.harmless, 
													 form.getDataElementName(), 
													 "Invalid Request: (formatContext: "
													 + form.getDataElementName() 
													 + ")"
													 + ". Format: " 
													 + getName() 
													 + ", Process: " 
													 + "obtainDataElement");
			}
		}
		else {
			if (elemNameIsEmpty) {
					try {
						if (context.getKeyedCollection().getName().equals(getDataElementName())) {
							returnDataElement = context;
						}
						else {
							returnDataElement = context.getElementAt(getDataElementName());
						}
					}
				catch (DSEObjectNotFoundException objectNotFound) {	
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 form.getDataElementName(), 
														 "Invalid Request: (formatContext: "
														 + form.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
					}
			}
			else {
				String fullName = getDataElementName();
				if (context.getKeyedCollection().getName().equals(getDataElementName())) {
					fullName = "";
				}
				try {	
					if (elemNameEqualsWildcard) {	
						if (fullName == "") {
							returnDataElement = context;
						}
						else {
							returnDataElement = context.getElementAt(fullName); 
						}
					}
					else {
						returnDataElement = context.getElementAt(
														(fullName == "" ? "" : fullName + ".") +
														form.getDataElementName()); 	
					}	
				}
				catch (DSEObjectNotFoundException objectNotFound) {
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 form.getDataElementName(), 
														 "Invalid Request: (formatContext: "
														 + form.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
		}
	}
	return returnDataElement;
}

/* *************************************************************************** */
/**
 * Obtains the element of the keyed collection that the object format refers
 * to, resolving its data name relative to the data name of this format.
 * 
 * @param form the object format.
 * @param collection the keyed collection to search in.
 * @return the keyed collection itself or the data element found in it.
 */
protected DataElement obtainDataElement(ObjectFormat form, KeyedCollection collection) throws DSEInvalidRequestException {

	DataElement returnDataElement = null;
	
	boolean formatNameIsEmpty = JavaExtensions.isEmpty(getDataElementName());
	boolean elemNameIsEmpty = JavaExtensions.isEmpty(form.getDataElementName());

	boolean formatNameEqualsWildcard = getDataElementName().equals("*");
	boolean elemNameEqualsWildcard = form.getDataElementName().equals("*");

	// *************************************************
	// If the format name is the wildcard and the element name is empty,
	// set the wildcard for the element

	if (formatNameEqualsWildcard && elemNameIsEmpty) {
		form.setDataElementName("*");
		elemNameEqualsWildcard = true;
	}

	if (formatNameIsEmpty 
		&& elemNameIsEmpty 
		|| ( formatNameIsEmpty && elemNameEqualsWildcard)
		|| (formatNameEqualsWildcard  && elemNameIsEmpty)
		|| (formatNameEqualsWildcard  && elemNameEqualsWildcard)) {
			returnDataElement = (DataElement) collection;
	}
	else {
		if (formatNameIsEmpty) {
			try {
				returnDataElement = collection.getElementAt(form.getDataElementName());				
			}
			catch (DSEObjectNotFoundException objectNotFound) {
				throw new DSEInvalidRequestException(DSEException.harmless, 
													 form.getDataElementName(), 
													 "Invalid Request: (formatKeyedCollection: "
													 + form.getDataElementName() 
													 + ")"
													 + ". Format: " 
													 + getName() 
													 + ", Process: " 
													 + "obtainDataElement");
			}
		}
		else {
			if (elemNameIsEmpty) {
					try {
						if (collection.getName().equals(getDataElementName())
							|| getDataElementName().endsWith("." + collection.getName())) {
							
							returnDataElement = (DataElement) collection;
						}
						else {
							returnDataElement = collection.getElementAt(getDataElementName());
						}
					}
				catch (DSEObjectNotFoundException objectNotFound) {	
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 form.getDataElementName(), 
														 "Invalid Request: (formatKeyedCollection: "
														 + form.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
			else {
				String fullName = getDataElementName();
				if (collection.getName().equals(getDataElementName())
					|| getDataElementName().endsWith("." + collection.getName())) {
					
					fullName = "";
				}
				try {	
					if (elemNameEqualsWildcard) {	
						if (fullName == "") {
							returnDataElement = collection;
						}
						else {
							returnDataElement = collection.getElementAt(fullName); 
						}
					}
					else {
						returnDataElement = collection.getElementAt((fullName == 
														"" ? "" : fullName + ".") +
														form.getDataElementName()); 	
					}	
				}
				catch (DSEObjectNotFoundException objectNotFound) {
					throw new DSEInvalidRequestException(DSEException.harmless, 
														 form.getDataElementName(), 
														 "Invalid Request: (formatKeyedCollection: "
														 + form.getDataElementName() 
														 + ")"
														 + ". Format: " 
														 + getName() 
														 + ", Process: " 
														 + "obtainDataElement");
				}
			}
		}
	}
	return returnDataElement;
}

/* *************************************************************************** */
/**
 * Puts the value into the specified hashtable at the specified key, unless
 * the value is null.
 *
 * @param hashtable The hashtable for this element to be added 
 * @param key the key 
 * @param value The value being put.
 */
private void put(Hashtable hashtable, Object key, Object value) {
	// java.util.Hashtable throws NullPointerException on a null value, so a formatter that returns
	// null simply leaves its key absent. A null key still throws.
	if (value != null) { 
		hashtable.put(key, value);
		}
	}

/* *************************************************************************** */
/**
 * Reads this object contents. Does nothing for this format.
 *
 */
public void readExternal() throws IOException {
	}

/* *************************************************************************** */
/**
 * Reads the object data bytes from an <code>ObjectInput</code> object.
 * Does nothing for this format.
 * 
 * @param input the <code>ObjectInput</code> that is being read.
 * @see java.io.Externalizable
 */
public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
	}

/* *************************************************************************** */
/**
 * Removes all elements from the vector.
 */
public void removeAll() {
	getElements().removeAllElements();
}

/* *************************************************************************** */
/**
 * Removes the element at the position specified.
 * @param index the index where the object must be removed on the vector.
 * @return the element that has been removed.
 */
public Object removeAt(int index) {
	// elementAt throws before anything is removed, so a bad index leaves the list unchanged.
	Object object = getElements().elementAt(index); 
	getElements().removeElementAt(index);
	return object;
}

/* *************************************************************************** */
/**
 * Remove this object from the underlying medium. Does nothing for this format.
 *
 */
public void removeExternal() throws IOException {
	}

/* *************************************************************************** */
/**
 * set the Data Element Name.
 * 
 * @param dataElementName the dataElementName to set.
 */
public void setDataElementName(String dataElementName) {
	this.dataElementName = dataElementName;
	}

/* *************************************************************************** */
/**
 * Sets the elements vector.
 * @param elements1 the elements object that will be set.
 */
public void setElements(Vector elements1) {
	this.elements = elements1;
}

/* *************************************************************************** */
/**
 * Sets the name of this object. Does nothing; the name is always the
 * class name.
 *
 * @param new_name A <code>String</code> containing the new name.
 */
public void setName(String new_name) {
	}

/* *************************************************************************** */
/**
 * Gets the number of elements in this vector.
 * 
 * @return the number of elements in this vector. 
 */
public int size() {
  return getElements().size();
}

/* *************************************************************************** */
/**
 * Returns a one string representation of this object. 
 */
public String toString() {	
	return toStrings().toOneString();
}

/* *************************************************************************** */
/**
 * Returns a Vector of Strings representing the externalization strings of 
 * this object.
 *
 */
public Vector toStrings() {
	Vector s = new Vector();
	// The opening tag carries this format's data name. Each element's strings are nested inside as
	// one sub-vector, so every element must be Externalizable.
	s.addElement(JavaExtensions.addAttribute("<" + getTagName() + " ", 
											 "dataName", 
											 this.getDataElementName()
											)
				+
				">"); 
	// The loop body sits in the update clause, and each element is appended once.
	for (Enumeration e = getElements().elements(); 
		 e.hasMoreElements(); 
		 s.add(((Externalizable)e.nextElement()).toStrings()));
	s.addElement("</" + getTagName() + " >");
	s.tabulate();
	return s;
}

/* *************************************************************************** */
/**
 * Returns a Vector of Tag representing the externalization of this object.
 * Always returns null for this format.
 *
 */
public Vector toTags() throws IOException {
	return null;
}

/* *************************************************************************** */
/**
 * Unformats the input hashtable within a context object.   
 * It uses the (key) name of the hashtable to search for the context
 * field that will receive the data from the hashtable. 
 * 
 * @param source the hashtable with the source values. 
 * @param target the context to be filled up.
 * @return the keyed collection of the target context with updated values.
 */
public DataElement unformat(Hashtable source, Context target) throws DSEInvalidArgumentException, DSEInvalidRequestException {
	
	// Reads back the keys that format writes: the ObjectFormat key when set, else the data name. A
	// missing key passes null to the element. Constant elements have nothing to read and are
	// skipped.
	for (int i = 0; i < getElements().size(); i++) {
		if (getElements().elementAt(i) instanceof ObjectFormat) {
			ObjectFormat form = (ObjectFormat) getElements().elementAt(i);
			Object obj = obtainDataElement(form, target); 
			if (form.getKey() != null) {
				form.unformat (source.get(form.getKey()), (DataElement) obj); 
			}	
			else {
				form.unformat (source.get(form.getDataElementName()), (DataElement) obj); 
			}
		}
		else {
			FormatElement elem = (FormatElement) getElements().elementAt(i);
			if (!elem.isConstant()) {
				Object obj = obtainDataElement(elem, target); 
				if (obj instanceof Context) {
					// Values for a FormatElement are cast to String, so a non-String value under
					// that key throws ClassCastException.
					elem.unformat((String) source.get(elem.getDataElementName()), 
											   (Context) obj); 
				}
				else {
					elem.unformat((String) source.get(elem.getDataElementName()), 
											   (DataElement) obj); 
				}
			}
		}
	}
	// Returns the context's keyed collection, not the element that was resolved.
	return target.getKeyedCollection();
}

/* *************************************************************************** */
/**
 * Unformats the input hashtable within a 
 * <code>keyedCollection</code> object.
 * It uses the (key) name of the hashtable to search for the CollectionName
 * field that will receive the data from the hashtable. 
 * 
 * @param source the hashtable containing the source data. 
 * @param target the target <code>keyedCollection</code> to be filled up.
 * @return the target <code>keyedCollection</code> updated with the source data.
 */
public DataElement unformat(Hashtable source, KeyedCollection target) throws DSEInvalidRequestException, DSEInvalidArgumentException {
	
	for (int i = 0; i < getElements().size(); i++) {
		if (getElements().elementAt(i) instanceof ObjectFormat) {
			ObjectFormat form = (ObjectFormat) getElements().elementAt(i);
			DataElement dat = obtainDataElement(form, target); 
			if (form.getKey() != null) {
				form.unformat (source.get(form.getKey()), dat); 
			}
			else {
				form.unformat (source.get(form.getDataElementName()), dat); 
			}
		}
		else {
			FormatElement elem = (FormatElement) getElements().elementAt(i);
			if (!elem.isConstant()) {
				DataElement dat = obtainDataElement(elem, target);
				elem.unformat((String) source.get(elem.getDataElementName()), dat); 
			}
		}
	}
	// The target is updated in place and returned.
	return target;
}

/* *************************************************************************** */
/**
 * Writes this object contents to the underlying medium. Does nothing for
 * this format.
 *
 */
public void writeExternal() throws IOException {
	}

/* *************************************************************************** */
/**
 * Writes the object data bytes to the <code>ObjectOutput</code> object.
 * Does nothing for this format.
 * 
 * @param output the <code>ObjectOutput</code> that is being used.
 * @see java.io.Externalizable
 */
public void writeExternal(ObjectOutput output) throws IOException {
	}

}
