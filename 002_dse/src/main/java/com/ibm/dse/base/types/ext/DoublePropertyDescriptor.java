package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.types.AbstractPropertyDescriptor;
import com.ibm.dse.base.types.DSETypeException;

import java.util.Hashtable;

/**
* Class Double PropretyDescriptor
* <p>
* 
* Property descriptor for a Double.
* <p>
* This class has the following parameters:
* <p>
* <dl>
* <dt>initialValue</dt><dd>This is Java-specific internal usage for 
* direct constructing of property descriptors.  These should directly 
* correspond to the CONV_TYPE_DEFAULT specification for a valid Double.
* </dd>
* </dl>
*/


public class DoublePropertyDescriptor extends AbstractPropertyDescriptor
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
			"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
			"All Rights Reserved. US Government Users Restricted Rights - ").concat(
			"Use, duplication or disclosure restricted by GSA ADP ").concat(
			"Schedule Contract with Example Vendor ");
/**
 * Cached implementation class.
 */
static Class doubleClass;


public DoublePropertyDescriptor(String name, Hashtable params) throws DSETypeException {
	this(name, params, null);
}

/**
 * Will verify parameters for compliance with this property descriptors
 * requirements.  The absence of any one parameter is acceptable.  The
 * presence of improperdata in any one of the parameters is cause for
 * throwing an exception.
 * @param name the propert name for the property
 * @param params the properties of the property descriptor, some of which
 * this class currently recognizes, others it assumes will be recognized 
 * by other code.
 * @exception com.ibm.dse.base.types.DSETypeException - invalid parameter
 */
public DoublePropertyDescriptor(
	String name,
	Hashtable params,
	String type)
	throws DSETypeException
{
	super(name, params, type);
	// Text outside Double.valueOf syntax raises an unchecked NumberFormatException from the
	// constructor. For example, "1e3" gives 1000.0.
	if (params != null) {
		String iV = (String) params.get("initialValue");
		if(iV != null){
			setInitialValue(Double.valueOf(iV)); 
		}
	}
}

/**
 * A Double is immutable, so the descriptee itself is returned.
 */
public Object cloneDescriptee(Object descriptee)
				throws DSETypeException
{
	return descriptee;
}

/**
 * Get implementation target class matching this property descriptor.
 * @return java class that this property descriptor is associated with.
 */
public Class getImplClass()
{
	Class f = doubleClass;
	if(f == null){
		try {
			f = Class.forName("java.lang.Double");
		} catch (ClassNotFoundException e) {
			// A missing java.lang.Double is reported as an Error, since this method declares no
			// checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
		doubleClass = f;
	}
	return f;
}
}
