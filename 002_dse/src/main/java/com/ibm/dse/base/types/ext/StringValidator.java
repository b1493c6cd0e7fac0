package com.ibm.dse.base.types.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.AbstractValidator;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.util.Hashtable;

/**
 * The StringValidator verifies that a String object satisfies its data type.
 */
public class StringValidator extends AbstractValidator {
	
	/**
	 * @param conversionSpec java.util.Hashtable
	 */
	public StringValidator(Hashtable conversionSpec) {
		super(conversionSpec);
	}
/**
 * @param value java.lang.Object
 */
public Object validateForType(Object value, PropertyDescription adt) throws DSETypeException {
	
	try {
		// A non-String value raises ClassCastException here, which is turned into a
		// DSETypeException below.
		String strValue = (String) value;
		DSETypeException exceptionObject = null;
		DSETypeException firstException = null;
		//
		// Verify length.
		//
		String minLength = (String) keyValuePairs.get("minLength");
		String maxLength = (String) keyValuePairs.get("maxLength");
		// Equal limits mean an exact length; this check returns at once and skips the separate
		// minimum and maximum checks.
		if (minLength != null && maxLength != null  &&  minLength.equals(maxLength)) {
			// A non-numeric limit throws NumberFormatException, which is not caught in this
			// method.
			if (strValue.length() != ((Integer.valueOf(minLength)).intValue())) {
				String message = "String must have exactly "+minLength+" characters";
				throw new DSETypeException(
					DSEException.harmless,     //Exception Severity
					"Invalid string",  // Message Id
					message,           // Message of the exception
					null); 
			}
			return value;
		}
		if (minLength != null) {
			if (strValue.length() < ((Integer.valueOf(minLength)).intValue())) {
				String message = "String must have "+minLength+" characters as minimum";
				exceptionObject = new DSETypeException(
					DSEException.harmless,     //Exception Severity
					"String too short",  // Message Id
					message,           // Message of the exception
					null);          // Nested Exception
			}
		}
		// If the minimum check also failed, its exception becomes the nested one of this
		// exception, so both are reported.
		if (maxLength != null) {
			if (strValue.length() > ((Integer.valueOf(maxLength)).intValue())) {
				String message = "String must have "+maxLength+" characters as maximum";
				exceptionObject = new DSETypeException(
					DSEException.harmless,     //Exception Severity
					"String too long",  // Message Id
					message,           // Message of the exception
					exceptionObject);          // Nested Exception
			}
		}
		
		if (exceptionObject != null) {
			throw exceptionObject;
		}
		
		if (firstException != null)
			throw firstException;
		
		return value; // Return the descriptee.
	}
	catch (ClassCastException cce) {
		String message = "Object "+value+" should be an instance of String";
		throw new DSETypeException(
			DSEException.harmless,     //Exception Severity
			"String class required",  // Message Id
			message,           // Message of the exception
			null); 
	}

}
}
