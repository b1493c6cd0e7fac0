package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractPropertyDescriptor;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Hashtable;

/**
 * The StringPropertyDescriptor describes a String type.
 */

public class StringPropertyDescriptor extends AbstractPropertyDescriptor {
/**
 * @exception DSETypeException Base exception class for all data type 
 * exceptions
 */
public StringPropertyDescriptor(String typeId, Hashtable keyValuePairs) 
	throws DSETypeException {
	this(typeId, keyValuePairs, null);
}
/**
 * @exception DSETypeException Base exception class for all data type 
 * exceptions
 */
public StringPropertyDescriptor(
	String typeId, 
	Hashtable keyValuePairs,
	String locale) throws DSETypeException {
		super(typeId, keyValuePairs, locale);
		// Both a null map and a missing initialValue key leave the initial value as the empty
		// string.
		String initialValue = "";
		if (keyValuePairs != null) {
			initialValue = (String) keyValuePairs.get("initialValue");
			if (initialValue == null) {
				initialValue = "";
			}
		}
		
		this.setInitialValue(initialValue);
	}
/**
 * @param adt com.ibm.dse.base.types.PropertyDescription
 */
public void applyDefaultDescriptorForType(PropertyDescription adt) {
	// Nothing else to do.
}
/**
 * @return java.lang.Object
 */
public java.lang.Object cloneDescriptee(java.lang.Object inDescriptee) throws DSETypeException {
	// Strings are immutable, so the same instance serves as the copy.
	return inDescriptee;
}
/**
 * @return java.lang.Class
 */
public Class getImplClass() throws DSETypeException {
	try {
		// The catch exists because forName declares the checked ClassNotFoundException; the class
		// itself is part of the platform.
		return Class.forName("java.lang.String");
	}
	catch (ClassNotFoundException e) {
		throw new DSETypeException(
			DSEException.harmless,     //Exception Severity
			"getImplClass failed",  // Message Id
			"ClassNotFoundException trying to get implementation class :"+e,           // Message of the exception
			e                      // Nested Exception
			); 
	}
}
}
