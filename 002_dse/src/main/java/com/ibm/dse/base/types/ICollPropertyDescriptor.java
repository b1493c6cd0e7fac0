package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;

import java.util.Hashtable;

/**
 * Descriptor for IndexedCollection values; cloning builds a new collection and clones each of its
 * elements.
 */
public class ICollPropertyDescriptor extends AbstractPropertyDescriptor
{


/**********************************************************************
 * Creates an ICollPropertyDescriptor.
 *
 * @param	aDescriptorName	String		The name to use on this ICollPropertyDescriptor.
 * @param	aKeyValuePairs	Hashtable		A Hashtable containing (String, String) key/value pairs
 * @exception	com.ibm.dse.base.types.DSETypeException		If an exception occurs. Depending on the
 *																											conversion type.
 */
public ICollPropertyDescriptor(String aDescriptorName, Hashtable aKeyValuePairs)
	throws DSETypeException
{
	super (aDescriptorName, aKeyValuePairs);
}

/**********************************************************************
 * Creates a ICollPropertyDescriptor.
 *
 * @param	aDescriptorName	String		The name to use on this ICollPropertyDescriptor.
 * @param	aKeyValuePairs	Hashtable		A Hashtable containing (String, String) key/value pairs
 * @param	aTypeName		String			The name to use as the type
 * @exception	com.ibm.dse.base.types.DSETypeException		If an exception occurs. Depending on the
 *																											conversion type.
 */
public ICollPropertyDescriptor(String aDescriptorName, Hashtable aKeyValuePairs, String aTypeName)
	throws DSETypeException
{
	// This three-argument form matches the constructor that DSETypeExternalizer looks up for
	// descriptor tags.
	super (aDescriptorName, aKeyValuePairs, aTypeName);
}

/**********************************************************************
 * Clones the specified object.
 *
 * @param	aValue	java.lang.Object
 * @return	java.lang.Object	The newly created and cloned Object.
 * @exception	com.ibm.dse.base.types.DSETypeException		If an exception occurs cloning.
 */
public Object cloneDescriptee (Object aValue) throws DSETypeException
{

	// The cast comes before the null check: null passes and yields null, while a value of another
	// class throws ClassCastException.
	IndexedCollection originalValue = (IndexedCollection) aValue;
	IndexedCollection newValue = null;


	//*************************************************************************************************
	//* Copy the element of the indexedCollection individually.
	//*************************************************************************************************
	if (aValue != null)
	{
		newValue = new IndexedCollection ();

		// Clone the name, description and descriptor
		newValue.setName (originalValue.getName ());
		newValue.setDescription (originalValue.getDescription ());
		// Name, description and descriptor are set from the original's getters without calling
		// clone on them; only the data element and the elements are cloned.
		newValue.setDescriptor (originalValue.getDescriptor ());

		// The original must have a data element, since clone is called on it directly.
		try
		{
			// Clone the data element
			newValue.setDataElement ((DataElement) originalValue.getDataElement ().clone ());
		}
		catch (CloneNotSupportedException e)
		{
			String msg3 = "Unable to clone dataElement property of indexed collection";
			throw new DSETypeException (DSEException.harmless, "Clone failed", msg3, e);
		}

		// Process each element of the collection
		for (int i = 0; i < originalValue.size (); i++)
		{
			// Elements are cloned in index order, so the copy keeps the original order. The first
			// failure aborts with the index in the message, and no partial copy is returned.
			try
			{
				newValue.addElement ((DataElement) originalValue.getElementAt (i).clone ());
			}
			catch (DSEObjectNotFoundException e)
			{
				String msg2 = "DSEObjectNotFoundException trying to clone indexed collection";
				throw new DSETypeException (DSEException.harmless, "Internal error", msg2, e);
			}
			catch (CloneNotSupportedException e)
			{
				String msg3 = "Unable to clone indexed collection element at " + i ;
				throw new DSETypeException (DSEException.harmless, "Clone failed", msg3, e);
			}
		}
	}

	return newValue;
}
}
