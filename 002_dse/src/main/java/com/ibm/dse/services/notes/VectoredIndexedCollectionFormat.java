/*
 * Formats an indexed collection into a Vector by passing each entry through the single element
 * format this class inherits. formatToVector accepts any data element, checks that it is an
 * IndexedCollection and delegates. formatIndexedCollectionToVector compares the repetition count
 * against the collection size before formatting.
 */
package com.ibm.dse.services.notes;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.IndexedCollectionFormat;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class VectoredIndexedCollectionFormat extends IndexedCollectionFormat {
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Northwind Systems 5648-D89 "+
		"(C) Copyright Northwind Systems. 1998, 1999 All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure "+
		"restricted by GSA ADP Schedule Contract with Northwind Systems ";
public VectoredIndexedCollectionFormat() 
{
	super();
}
/**
 * @param filename java.lang.String
 * @exception java.io.IOException
 */
public VectoredIndexedCollectionFormat(String filename) throws IOException 
{
	super(filename);
}
// Build stamp marker; intentionally empty.
private static void marker() 
{
}
/**
 * Formats every element of the collection into a Vector; returns null when
 * the expected number of repetitions exceeds the collection size.
 */
public Vector formatIndexedCollectionToVector(IndexedCollection dc)
	throws
		com.ibm.dse.base.DSEInvalidClassException,
		com.ibm.dse.base.DSEInvalidRequestException,
		com.ibm.dse.base.DSEInvalidArgumentException 
{
	Vector result = new Vector();
	Enumeration enu = null;
	DataElement de = null;
	int count = 0;
	// A repetition count of -1 means the collection's own size is used, so the size check below
	// passes. For example, with 3 entries, a count of 5 returns null, while a count of 2 still
	// formats all 3.
	if (getTimesRepeat() == -1) 
	{
		count = dc.size();
	}
	else 
	{
		count = getTimesRepeat();
	}
	if (count>dc.size()) 
	{
		return null;
	} 
	else 
	{
		enu = dc.getEnumeration();
		// The loop runs over every entry in enumeration order, not just the first count entries.
		while(enu.hasMoreElements()) 
		{
			de = null;
			de = (DataElement)enu.nextElement();
			// Each entry goes through the same element format, so the Vector holds one formatted
			// value per entry, in order.
			result.addElement(getElement().format(de));
		}
		return result;
	}
}
/**
* Formats an IndexedCollection into a Vector; any other element is rejected
* with a DSEInvalidArgumentException.
*/
public Vector formatToVector(DataElement d) 
	throws
		com.ibm.dse.base.DSEInvalidClassException,
		com.ibm.dse.base.DSEInvalidRequestException,
		com.ibm.dse.base.DSEInvalidArgumentException
{
	// Any element that is not an IndexedCollection raises a harmless-severity exception naming the
	// element and this format.
	if (d instanceof IndexedCollection)
	return formatIndexedCollectionToVector((IndexedCollection) d);
	else throw new DSEInvalidArgumentException(
		DSEException.harmless,
		d.getName(),
		"InvalidArgument: (format: "
			+ d.getName()
			+ " is not an IndexedCollection)"
			+ ". Format: "
			+ getName()
			+ ", Process: format");
}
}
