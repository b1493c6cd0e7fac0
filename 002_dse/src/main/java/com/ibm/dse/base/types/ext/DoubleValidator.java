package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractValidator;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Hashtable;

/**
* Class DoubleValidator
* <p>
* 
* Validates a double.
* <p>
* This class has the following parameters:
* <p>
* <dl>
* <dt>upperLimit</dt>
* <dd>Maximum allowed value.</dd>
* <dt>lowerLimit</dt>
* <dd>Minimum allowed value.</dd>
* </dl>
*/


public class DoubleValidator extends AbstractValidator
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
			"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
			"All Rights Reserved. US Government Users Restricted Rights - ").concat(
			"Use, duplication or disclosure restricted by GSA ADP ").concat(
			"Schedule Contract with Example Vendor ");

public DoubleValidator(Hashtable keyValuePairs)
{
	super(keyValuePairs);
}

/**
* Check if the parameter fits within range.  The implied assumption is that
* Conversion has been responsible for insuring that the parameter is,
* actually, a Double.
* @param validatee the object to be validated.
* @param pd the property description associated with the object.
*/
public Object validateForType(Object validatee, PropertyDescription pd)
							throws DSETypeException
{
	try {
		// The cast is inside the try, so a non-Double is reported as DSETypeException naming the
		// value.
		Double resultNum = (Double) validatee;
	
		DSETypeException lowerEx = null;
		DSETypeException upperEx = null;
		// Limits are parsed with Double.valueOf on every call. Unlike DateValidator, an empty or
		// unparsable limit raises an uncaught NumberFormatException.
		String lowerLimit = (String) keyValuePairs.get("lowerLimit");
		String upperLimit = (String) keyValuePairs.get("upperLimit");
		if (resultNum == null && (lowerLimit != null || upperLimit != null)) {
			throw new DSETypeException(DSEException.harmless, "Invalid value",
				"Double cannot be null when a limit is set", null);
		}
		
		if (lowerLimit != null) {
			// Bounds are inclusive: lowerLimit "0" accepts 0.0 and rejects -0.5. NaN fails both
			// comparisons, so it passes.
			if (resultNum.doubleValue() < (Double.valueOf(lowerLimit)).doubleValue()) {
				String message = "Double cannot be less than " + lowerLimit;
				lowerEx = new DSETypeException(DSEException.harmless, "Double too low",
					message, null);
			}
		}
	
		if (upperLimit != null) {
			if (resultNum.doubleValue() > (Double.valueOf(upperLimit)).doubleValue()) {
				String message = "Double cannot be greater than " + upperLimit;
				// The lower-limit exception is chained as the cause, and the upper one is thrown
				// first when both fail.
				upperEx = new DSETypeException(DSEException.harmless, "Double too high",
					message, lowerEx);
			}
		}
	
		if (upperEx != null) {
			throw upperEx;
		}

		if (lowerEx != null) {
			throw lowerEx;
		}
				
		return validatee;
 	} catch (ClassCastException e) {
		String message = "Object " + validatee + " should be an instance of Double";
		DSETypeException ex =
			new DSETypeException(
				DSEException.harmless,
				"Double class required",
				message,
				null);
		throw ex;
	}
}
}
