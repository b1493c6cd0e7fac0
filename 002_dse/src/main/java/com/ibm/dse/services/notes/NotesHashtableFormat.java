/*
 * Turns a keyed collection of data into a Hashtable by walking this format's element list in order
 * and adding one entry per element. Object formats go in under their key when one is set, and
 * otherwise under their data element name. Constants use their own formatted output as both key
 * and value. Vectored indexed collection formats store a Vector of formatted entries instead of a
 * single value. Later entries with the same key replace earlier ones.
 */
package com.ibm.dse.services.notes;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.ObjectFormat;

public class NotesHashtableFormat extends HashtableFormat 
{
private static final String COPYRIGHT = 
	"Licensed Materials - Property of Northwind Systems 5648-D89 "+
	"(C) Copyright Northwind Systems. 1998, 1999 All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or disclosure "+
	"restricted by GSA ADP Schedule Contract with Northwind Systems ";
	public NotesHashtableFormat() 
	{
	}
	// Build stamp marker; intentionally empty.
	private static void marker() 
	{
	}
	public Hashtable format(com.ibm.dse.base.Context ctx) 
		throws com.ibm.dse.base.DSEInvalidRequestException,
			com.ibm.dse.base.DSEInvalidClassException,
			com.ibm.dse.base.DSEInvalidArgumentException
	{
		// Delegates to the keyed-collection overload, so both entry points build the same table.
		return format(ctx.getKeyedCollection());
	}
	public Hashtable format(KeyedCollection data) 
		throws com.ibm.dse.base.DSEInvalidRequestException,
			com.ibm.dse.base.DSEInvalidClassException,
			com.ibm.dse.base.DSEInvalidArgumentException
	{
		Hashtable result = new Hashtable();
		DataElement de = null;
		ObjectFormat of = null;
		FormatElement fle = null;
		for (int n = 0; n < getElements().size(); n++) 
		{
			if (getElements().elementAt(n) instanceof ObjectFormat) 
			{
				of = (ObjectFormat) getElements().elementAt(n);
				// gets the data element
				de = obtainDataElement(of, data);
				Object obj = of.format(de);
				// With an explicit key, a null formatted value is left out of the table; without a
				// key, the entry goes under the data element name, formatting a second time with
				// no null check.
				if (of.getKey() != null) 
				{
					if (obj != null) 
					{
						result.put(of.getKey(), obj);
					}
				} 
				else 
				{
					result.put(of.getDataElementName(), of.format(de));
				}
			} 
			else 
			{
				fle = (FormatElement)getElements().elementAt(n);
				// Check first if it is a constant
				if (fle.isConstant()) 
				{
					// The constant is formatted with a null data element, and the same output
					// serves as key and value, so two constants with equal output share one entry.
					result.put(fle.format((DataElement)null), fle.format((DataElement)null));
				}
				else 
				{
					de = obtainDataElement(fle, data);
					// vectored collections are stored as a Vector instead of a formatted value
					if (fle instanceof VectoredIndexedCollectionFormat) 
					{
						result.put(fle.getDataElementName(),
						((VectoredIndexedCollectionFormat)fle).formatToVector(de));
					}
					else 
					{
						result.put(fle.getDataElementName(), fle.format(de));
					}
				}
			}	
		}
    return result;
	}
}
