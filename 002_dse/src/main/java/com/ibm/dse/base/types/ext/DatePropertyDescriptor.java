package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractPropertyDescriptor;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
*
* Class DatePropretyDescriptor
* <p>
* 
* Property descriptor for a java Date.
* <p>
* This class has the following parameters:
* <p>
* <dl>
* <dt>initialValue</dt>
* <dd>Initial value used for this property.  If absent, default value is new java.util.Date().</dd>
* <dt>mask</dt>
* <dd>Date mask specification.  The initial value can only be parsed if both parameters
* are specified.  The syntax of the mask must match that of 
* {@link java.text.SimpleDateFormat}</dd>
* </dl>
*/
public class DatePropertyDescriptor extends AbstractPropertyDescriptor
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
			"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
			"All Rights Reserved. US Government Users Restricted Rights - ").concat(
			"Use, duplication or disclosure restricted by GSA ADP ").concat(
			"Schedule Contract with Example Vendor ");

public DatePropertyDescriptor(String name, Hashtable params) throws DSETypeException {
	// A null type is passed on to the full constructor.
	this(name, params, null);
}

/**
 * Where one of either initialValue or mask isn't specified, the
 * initial value is the current date.  If the initial value cannot be
 * parsed, no initial value is set.
 *
 * @param name
 * @param params
 * @exception com.ibm.dse.base.types.DSETypeException
 */
public DatePropertyDescriptor(
	String name,
	Hashtable params,
	String type)
	throws DSETypeException
{
	super(name, params, type);
	// With a null params table, no initial value is set here.
	if (params != null) {
		String iV = (String) params.get("initialValue");
		String mask = (String) params.get("mask");
		
		if (iV != null && mask != null) {
			try {
				// Parses with the JVM default locale, not with a converter's locale.
				SimpleDateFormat sdf = new SimpleDateFormat(mask);
				Date dt = sdf.parse(iV);
				// On a ParseException no initial value is set and construction still succeeds.
				setInitialValue(dt);
			} catch (ParseException pe) {
				// we could set dt to null and continue or exit
			} 
		
		}
		else {
			// Used if either initialValue or mask is missing. The time is taken at construction,
			// so each descriptor holds its own instant.
			setInitialValue(new java.util.Date());
		}
	}
}

/**
 * For Date, nothing to do.  The parameters should be filled in when
 * set on the Variable.
 */
public void applyDefaultDescriptorForType(PropertyDescription def)
{
}

/**
 * Clone a descriptee.  A Date is a complex class in this case 
 * because the casting be checked and exceptions are thrown.
 */
public Object cloneDescriptee(Object descriptee)
				throws DSETypeException
{
	Date d = null;
	if (descriptee != null) {
		try {
			Date vd = (Date) descriptee;
			// Builds a new Date from the millisecond value, so changing the clone leaves the
			// original intact. A Date subclass comes back as a plain Date.
			d = new Date(vd.getTime());
		} catch (ClassCastException e) {
			String message = "Exception trying to clone Date object: " + e;
			DSETypeException ex =
				new DSETypeException(
					DSEException.harmless,
					"Date clone failed",
					message,
					null);
			throw ex;
		}
	}

	return d;
}

public Class getImplClass() throws DSETypeException
{
	try {
		// Looked up on every call, with no caching, unlike DoublePropertyDescriptor.
		return Class.forName("java.util.Date");
	} catch (ClassNotFoundException e) {
		throw new DSETypeException(
			DSEException.harmless,
			"getImplClass failed",
			"ClassNotFoundException trying to get implementation class :" + e,
			e);
	}
}
}
