/*
 * Checks that a value is an Integer and, when "lowerLimit" or "upperLimit" is configured, that it
 * lies within those inclusive bounds. The value is returned unchanged on success, and a
 * DSETypeException is thrown otherwise.
 */
package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractValidator;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Hashtable;

/**
 * Represents a validator checking that the
 * object is of the correct implementation class (e.g. java.lang.Integer)
 * and - optionally - is greater or equal to the given "lowerLimit"
 * and smaller or equal to the given "upperLimit".
 */

public class IntegerValidator extends AbstractValidator {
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
	public IntegerValidator(Hashtable keyValuePairs) {
		super(keyValuePairs);
	}

	public Object validateForType(Object instanceValue, PropertyDescription pd) throws DSETypeException {
		try {
			// Only java.lang.Integer passes the cast; a Long or Short goes to the
			// ClassCastException handler, and null passes when no limit is set.
			Integer integerValue = (Integer) instanceValue;

			DSETypeException lowException = null;
			DSETypeException highException = null;
			String lowerLimit = (String) keyValuePairs.get("lowerLimit");
			String upperLimit = (String) keyValuePairs.get("upperLimit");
			if (integerValue == null && (lowerLimit != null || upperLimit != null))
				throw new DSETypeException(DSEException.harmless, "Invalid value", "Integer cannot be null when a limit is set", null);

			if (lowerLimit != null) {
				// Limits go through Integer.valueOf on each call, and limit text that is not an
				// int throws NumberFormatException, which the handler here does not catch. E.g.
				// limits "1" and "100" with value 150 produce only the high failure.
				if (integerValue.intValue() < (Integer.valueOf(lowerLimit)).intValue()) {
					String explanation = new StringBuffer("Integer can not be less than ").append(lowerLimit).toString();
					lowException = new DSETypeException(DSEException.harmless, "Integer too low", explanation, null);
				}
			}
			if (upperLimit != null) {
				if (integerValue.intValue() > (Integer.valueOf(upperLimit)).intValue()) {
					String explanation = new StringBuffer("Integer cannot be greater than ").append(upperLimit).toString();
					// The low failure is nested into the high one; both arise only when lowerLimit
					// exceeds upperLimit.
					highException = new DSETypeException(DSEException.harmless, "Integer too high", explanation, lowException);
				}
			}
			// High is thrown in preference to low because it already carries any low failure.
			if (highException != null)
				throw highException;
			if (lowException != null)
				throw lowException;
		}
		catch (ClassCastException ce) {
			String explanation =
				new StringBuffer("Object ").append(instanceValue).append(" should be an instance of Integer").toString();
			throw new DSETypeException(DSEException.harmless, "Integer class required", explanation, null);
		}
		return instanceValue;
	}
}
