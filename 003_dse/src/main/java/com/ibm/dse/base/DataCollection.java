package com.ibm.dse.base;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This is the superclass for data objects that contain other data objects.
 */
public abstract class DataCollection extends DataElement 
{

/**
 * DataCollection constructor.
 */
public DataCollection() 
{
  super();
}
/**
 * @return java.util.Enumeration
 */
public abstract Enumeration getEnumeration();
/**
 * Returns the value of the element with the given name.
 * @return java.lang.Object
 * @param key java.lang.String
 */
public Object getValueAt(String key) throws DSEObjectNotFoundException 
{
	DataElement de = this.getElementAt(key);
	// getElementAt throws DSEObjectNotFoundException when the name is missing, so de is never null
	// here.
	return de.getValue();
}
/**
 * Traverses the data object tree and returns a vector containing each
 * DataElement inside followed by its nested elements.
 * 
 * @return java.util.Vector
 */
public Vector nestedElements() 
{
	// Each child is followed directly by the elements nested in it, so the result is a flat list.
	Vector vector = new Vector();

	Enumeration enumeration = this.getEnumeration();
	while(enumeration.hasMoreElements()) 
	{
		DataElement section = (DataElement) enumeration.nextElement();
		vector.addElement(section);
		vector.addAll(section.nestedElements());
	}
	return vector;
}
/**
 * Traverses the data object tree and fills a Hashtable with all the
 * DataElements inside, keyed by name.
 * 
 * @param map java.util.Hashtable
 */
public void nestedElements(java.util.Hashtable map) 
{
	Vector v = null;
	Enumeration enumeration = this.getEnumeration();
	while(enumeration.hasMoreElements()) 
	{
		DataElement section = (DataElement) enumeration.nextElement();
		// Parents are put before their descendants, so a deeper element with the same name
		// replaces the earlier entry.
		map.put(section.getName(),section);
		section.nestedElements(map);
	}
}
/**
 * Traverses the data object tree and returns a vector containing the nested fields
 * of each element.
 * @return java.util.Vector
 */
public Vector nestedFields() 
{
	Vector fields = new Vector();
	Enumeration enumeration = this.getEnumeration();
	while(enumeration.hasMoreElements()) 
	{
		DataElement element = (DataElement) enumeration.nextElement();
		// The fields returned by each child are added one by one, so the result is a flat list.
		fields.addAll(element.nestedFields());
	}
	return fields;
}
/**
 * @return java.util.Vector
 */
public Vector nestedKeyedCollections() 
{
	Vector vector = new Vector();
	Enumeration enumeration = this.getEnumeration();
	while(enumeration.hasMoreElements()) 
	{
		DataElement obj = (DataElement) enumeration.nextElement();
		// Only direct children that are keyed collections are taken; other children and their
		// contents are skipped.
		if(obj instanceof KeyedCollection) 
		{
			vector.addElement((KeyedCollection)obj);
			vector.add(((KeyedCollection)obj).nestedElements());
		}
	}
	return vector;
}
/**
 * A data collection has no value of its own; always throws.
 * @param theValue java.lang.Object
 * @exception DSEInvalidArgumentException always.
 */
public void setValue(Object theValue) throws DSEInvalidArgumentException 
{
	String msg = new StringBuffer("InvalidArgument: (setValue: ")
		.append(theValue).append(" )").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// A collection holds no value of its own, so this always throws.
	throw new DSEInvalidArgumentException(DSEException.harmless, String.valueOf(theValue), msg);
}
/**
 * This sets the value of a DataElement with the name or key value passed in.
 * @param name java.lang.String
 * @param theValue java.lang.Object
 */
public void setValueAt(String name, Object theValue) throws DSEInvalidArgumentException, DSEObjectNotFoundException 
{
	// Throws DSEObjectNotFoundException before any value changes if the name is missing.
	DataElement de = this.getElementAt(name);
	de.setValue(theValue);
}
}
