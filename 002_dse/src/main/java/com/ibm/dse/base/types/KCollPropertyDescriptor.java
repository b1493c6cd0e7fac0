/*
 * Describes a KeyedCollection property. Defaults are left untouched. Cloning builds a new
 * collection that takes the source's descriptive attributes and holds a clone of each element.
 * Failures while copying elements surface as DSETypeException with the cause attached.
 */
package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.KeyedCollection;

import java.util.Hashtable;

/**
* Property descriptor for a KeyedCollection.
*/
public class KCollPropertyDescriptor extends AbstractPropertyDescriptor
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
			"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
			"All Rights Reserved. US Government Users Restricted Rights - ").concat(
			"Use, duplication or disclosure restricted by GSA ADP ").concat(
			"Schedule Contract with Example Vendor ");

/**
 * @param name
 * @param params
 * @exception com.ibm.dse.base.types.DSETypeException
 */
public KCollPropertyDescriptor(
	String name,
	Hashtable params,
	String type)
	throws DSETypeException
{
	super(name, params, type);
}

/**
 * For KeyedCollection, nothing to do.  The parameters should be filled in when
 * set on the Variable.
 */
public void applyDefaultDescriptorForType(PropertyDescription def)
{
}

/**
 * Clone a descriptee.  A KeyedCollection is a complex type.
 */
public Object cloneDescriptee(Object descriptee)
				throws DSETypeException
{
	// The cast comes before the null check. A null descriptee casts without error and gives a null
	// result, while an object that is not a KeyedCollection throws ClassCastException.
	KeyedCollection collectionToClone = (KeyedCollection) descriptee;
	KeyedCollection cloneCollection = null;

	if (descriptee != null) {
		cloneCollection = new KeyedCollection();
		// These attributes are set from the source's getters rather than cloned.
		cloneCollection.setName(collectionToClone.getName());
		cloneCollection.setDescription(collectionToClone.getDescription());
		cloneCollection.setDescriptor(collectionToClone.getDescriptor());
		cloneCollection.setDynamic(collectionToClone.getDynamic());
		int size = collectionToClone.size();
		// Elements are cloned and appended in index order, so the copy keeps the source's order.
		// If element 2 of 5 cannot be cloned, the message ends "element at 2" and the partly built
		// copy is dropped.
		for (int i=0; i<size; i++) {
			try {
				DataElement el = (DataElement)
					collectionToClone.getElementAt(i).clone();
				cloneCollection.addElement(el);
			} catch (DSEObjectNotFoundException e) {
				throw new DSETypeException(
						DSEException.harmless,
						"Internal error",
						"DSEObjectNotFoundException trying to clone keyed collection",
						e);
			} catch (CloneNotSupportedException e) {
				throw new DSETypeException(
						DSEException.harmless,
						"Clone failed",
						"Unable to clone keyed collection element at " + i,
						e);
			}
		}
	}

	return cloneCollection;
}
}
