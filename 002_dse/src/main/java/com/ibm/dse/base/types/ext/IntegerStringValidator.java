/*
 * Validates that a String holds only digits and, when the "minLength" and "maxLength" keys are
 * set, that its length lies within them. Length failures are built first but held back. The digit
 * check runs afterwards and, if it fails, is thrown with the length failure nested; otherwise the
 * length failure is thrown, and a valid string is returned as is.
 */
package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractValidator;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Hashtable;

/**
 * IntegerStringValidator checks that a string contains only digits
 * and - optionally - has at least "minLength" and at most "maxLength" characters.
 */
public class IntegerStringValidator extends AbstractValidator {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme Ltd "
			+ "5648-D89 "
			+ "(C) Copyright Acme Ltd 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Ltd ";

	public IntegerStringValidator(Hashtable keyValuePairs) {
		super(keyValuePairs);
	}

	public Object validateForType(Object instanceValue, PropertyDescription pd) throws DSETypeException {
		DSETypeException lowException = null;
		DSETypeException highException = null;

		// The cast has no handler, so a non-String value escapes as ClassCastException rather than
		// DSETypeException.
		String stringValue = (String) instanceValue;

		String defMin = (String) keyValuePairs.get("minLength");
		String defMax = (String) keyValuePairs.get("maxLength");

		if (defMin != null) {
			//  the string must have a length of at least defMin defined
			//  in the hashtable
			java.lang.Integer min = new java.lang.Integer(defMin);
			// Limits are parsed with the Integer constructor on each call, so limit text that is
			// not an integer throws NumberFormatException.
			if (stringValue.length() < min.intValue()) {
				String explanation = new StringBuffer("String must have as minimum ").append(min).append(" characters").toString();
				lowException = new DSETypeException(DSEException.harmless, "String too short", explanation, null);
			}
		}

		if (defMax != null) {
			//  the string must have a length of at most defMax defined
			//  in the hashtable
			java.lang.Integer max = new java.lang.Integer(defMax);
			if (stringValue.length() > max.intValue()) {
				String explanation = new StringBuffer("String must have as maximum ").append(max).append(" characters").toString();
				highException = new DSETypeException(DSEException.harmless, "String too long", explanation, lowException);
			}
		}

		boolean isNumeric = true;
		int i = 0;
		// Character.isDigit accepts any Unicode decimal digit but no sign or decimal point, so
		// "-5" and "1.0" fail while an empty string passes this loop.
		while (i < stringValue.length() && isNumeric) {
			if (!Character.isDigit(stringValue.charAt(i)))
				isNumeric = false;
			else
				i++;
		}
		if (!isNumeric) {
			DSETypeException ex = new DSETypeException(DSEException.harmless, "Invalid numeric string", "String must have only numeric characters", null);
			// Only one exception is nested, with the high one preferred since it already wraps any
			// low one; e.g. "12a" with maxLength 2 throws "Invalid numeric string" carrying
			// "String too long".
			if (highException != null)
				ex.setNestedException(highException);
			else if (lowException != null)
				ex.setNestedException(lowException);
			throw ex;
		}

		if (highException != null)
			throw highException;
		if (lowException != null)
			throw lowException;
		return stringValue;
	}
}
