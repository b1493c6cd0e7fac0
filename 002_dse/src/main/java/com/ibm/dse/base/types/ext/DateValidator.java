package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractValidator;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Date;
import java.util.Hashtable;

/**
* Class DateValidator
* <p>
* 
* Validates a Date.
* <p>
* This class has the following parameters:
* <p>
* <dl>
* <dt>lowerLimit</dt><dd>Initial setting for lower limit of date range.  If
* absent, no lower limit is set.</dd>
* <dt>upperLimit</dt><dd>Initial setting for upper limit of date range.  If
* absent, no upper limit is set.</dd>
* </dl>
*/


public class DateValidator extends AbstractValidator
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor ".concat(
			"5648-D89 (C) Copyright Example Vendor 2000 ").concat(
			"All Rights Reserved. US Government Users Restricted Rights - ").concat(
			"Use, duplication or disclosure restricted by GSA ADP ").concat(
			"Schedule Contract with Example Vendor ");

public DateValidator(Hashtable keyValuePairs)
{
	super(keyValuePairs);
}

/**
* Check if the date is within range.  The implied assumption is that
* Conversion has been responsible for insuring that the parameter is,
* actually, a Date.
* @param validatee the object to be validated.
* @param pd the property description associated with the object.
*/
public Object validateForType(Object validatee, PropertyDescription pd)
							throws DSETypeException
{
	Date dt = null;
	
	try {
		// A null validatee passes this cast. When no limits are set, it is returned unchanged.
		dt = (Date) validatee;
 	} catch (ClassCastException e) {
 			String message = "Exception trying to validate object: " + e;
			DSETypeException ex =
				new DSETypeException(
					DSEException.harmless,
					"Invalid class",
					message,
					null);
		throw ex;
	}

	// Limits are strings in the descriptor's default conversion format and are unformatted on
	// every call. An empty string counts as no limit.
	String lowerLimit = (String) keyValuePairs.get("lowerLimit");
	String upperLimit = (String) keyValuePairs.get("upperLimit");
	
	DSETypeException lowerEx = null;
	DSETypeException upperEx = null;

	if (dt == null && ((lowerLimit != null && lowerLimit.length() != 0)
			|| (upperLimit != null && upperLimit.length() != 0))) {
		throw new DSETypeException(DSEException.harmless, "Invalid value",
			"Date cannot be null when a limit is set", null);
	}

	if (lowerLimit != null && lowerLimit.length() != 0) {
		// The checks are strict before/after, so a date equal to a limit passes.
		if (dt.before((Date)
				pd.unformatFromString(lowerLimit, CONV_TYPE_DEFAULT)) ) {
				String message = "Date cannot be before lower limit of " + lowerLimit;
				lowerEx = new DSETypeException(DSEException.harmless, "Date too low",
					message, null);
		}
	}
	
	if (upperLimit != null && upperLimit.length() != 0) {
		if (dt.after((Date)
			pd.unformatFromString(upperLimit, CONV_TYPE_DEFAULT)) ) {
			String message = "Date cannot be after upper limit of " + upperLimit;
			// The lower-limit exception is chained as the cause, so when both checks fail the
			// thrown exception carries both.
			upperEx = new DSETypeException(DSEException.harmless, "Date too high",
				message, lowerEx);
		}
	}
	
	// The upper-limit failure is thrown first. The lower one is thrown on its own only when the
	// upper check passed.
	if (upperEx != null) {
		throw upperEx;
	}

	if (lowerEx != null) {
		throw lowerEx;
	}
				
	return validatee;
}
}
