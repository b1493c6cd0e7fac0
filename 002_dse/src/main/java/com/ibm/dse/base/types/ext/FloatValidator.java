/*
 * Checks that a value is a Float and, when the "lowerLimit" or "upperLimit" keys are set, that it
 * lies within those inclusive bounds. Limits are read as strings on every call and parsed with
 * Float.valueOf. A failed check throws DSETypeException, and a passing value is returned
 * unchanged.
 */
package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractValidator;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Hashtable;

/**
 * Represents a validator checking that the
 * object is of the correct implementation class (java.lang.Float)
 * and - optionally - is greater or equal to the given "lowerLimit"
 * and smaller or equal to the given "upperLimit".
 */

public class FloatValidator extends AbstractValidator {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Ltd "
			+ "5648-D89 "
			+ "(C) Copyright Acme Ltd 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Ltd ";

	/**
	 * @param keyValuePairs
	 */
	public FloatValidator(Hashtable keyValuePairs) {
		super(keyValuePairs);
	}

	public Object validateForType(Object instanceValue, PropertyDescription pd) throws DSETypeException {
		try {
			// A null passes the cast, so null is accepted when no limit is set; a non-Float lands
			// in the ClassCastException handler below.
			Float floatValue = (Float) instanceValue;

			DSETypeException lowException = null;
			DSETypeException highException = null;
			String lowerLimit = (String) keyValuePairs.get("lowerLimit");
			String upperLimit = (String) keyValuePairs.get("upperLimit");
			if (floatValue == null && (lowerLimit != null || upperLimit != null))
				throw new DSETypeException(DSEException.harmless, "Invalid value", "Float cannot be null when a limit is set", null);

			if (lowerLimit != null) {
				// Comparisons with NaN are always false, so a NaN value passes both limit checks.
				if ((floatValue.floatValue()) < (Float.valueOf(lowerLimit)).floatValue()) {
					String explanation = new StringBuffer("Float cannot be less than ").append(lowerLimit).toString();
					lowException = new DSETypeException(DSEException.harmless, "Float too low", explanation, null);
				}
			}
			if (upperLimit != null) {
				if ((floatValue.floatValue()) > (Float.valueOf(upperLimit)).floatValue()) {
					String explanation = new StringBuffer("Float cannot be greater than ").append(upperLimit).toString();
					// The low failure is nested into the high one; both can only fire when
					// lowerLimit exceeds upperLimit, e.g. limits 10 and 5 with value 7, which
					// throws "Float too high" carrying "Float too low".
					highException = new DSETypeException(DSEException.harmless, "Float too high", explanation, lowException);
				}
			}
			// The high failure is thrown first because it already carries any low failure.
			if (highException != null)
				throw highException;
			if (lowException != null)
				throw lowException;
		}
		catch (ClassCastException ce) {
			String explanation =
				new StringBuffer("Object ").append(instanceValue).append(" should be an instance of Float").toString();
			throw new DSETypeException(DSEException.harmless, "Float class required", explanation, null);
		}
		return instanceValue;
	}
}
