/*
 * Checks that a value is an IndexedCollection whose size lies within the optional minSize and
 * maxSize bounds from the validator's key/value pairs, and returns the same collection when it
 * passes. Both bounds are tested before anything is thrown, so a collection that breaks both
 * reports both.
 */
package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.IndexedCollection;

import java.util.Hashtable;

public class ICollValidator extends AbstractValidator
{

/***********************************************************************************************
 * ICollValidator constructor.
 *
 * @param	aKeyValuePairs	Hashtable
 */
public ICollValidator (Hashtable aKeyValuePairs)
{
	super (aKeyValuePairs);
}

/***********************************************************************************************
 * Validate the specified object.
 *
 * @param	aValue				Object						The specified object
 * @param	aPropertyDescriptor	PropertyDescription	The property descriptor to use on the object argument
 * @return	java.lang.Object	The validated object.
 * @exception	com.ibm.dse.base.types.DSETypeException	If an invalid argument was passed in.
 */
public Object validateForType (Object aValue, PropertyDescription aPropertyDescriptor)
	throws DSETypeException
{
	IndexedCollection	indexedColl;

	try
	{
		indexedColl = (IndexedCollection)aValue;

		DSETypeException	minSizeViolation = null;
		DSETypeException	maxSizeViolation = null;

		// Bounds arrive as strings. An absent bound skips its check, and a non-numeric bound
		// raises NumberFormatException, which the catch below does not handle.
		String	minSize = (String)keyValuePairs.get ("minSize");
		String	maxSize = (String)keyValuePairs.get ("maxSize");

		if (minSize != null)
		{
			// The comparison is strict: with minSize "3", a 3-element collection passes and a
			// 2-element one fails.
			if (indexedColl.size () <  Integer.valueOf (minSize).intValue ())
			{
				String msg = "Indexed collection must have more than " +
							minSize + " elements";
				minSizeViolation = new DSETypeException (DSEException.harmless,
												"IColl " + indexedColl.getName () + " too short",
												msg, null);
			}
		}
		if (maxSize != null)
		{
			if (indexedColl.size () >  Integer.valueOf (maxSize).intValue ())
			{
				String msg = "Indexed collection must have less than " +
							maxSize + " elements";
				// The min violation, possibly null, is chained as the cause, so one exception
				// carries both failures.
				maxSizeViolation = new DSETypeException (DSEException.harmless,
												"IColl " + indexedColl.getName () + " too high",
												msg, minSizeViolation);
			}
		}

		// The max violation is thrown first because it wraps any min failure; the min violation is
		// thrown alone only when the max bound held.
		if (maxSizeViolation != null)
			throw maxSizeViolation;
		if (minSizeViolation != null)
			throw minSizeViolation;

		return indexedColl;
	}
	catch(ClassCastException exc)
	{
		String msg = "Object " + aValue +
			" must be an IndexedCollection or a subclass of it.";
		throw new DSETypeException (DSEException.harmless, "Invalid argument", msg, exc);
	}
}
}
