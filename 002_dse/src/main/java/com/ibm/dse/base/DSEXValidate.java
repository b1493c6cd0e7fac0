package com.ibm.dse.base;

/**
 * Base class for the cross validations of operations, with helpers to read the values of the
 * context and to return the error messages.
 *
 * @see OperationXValidate
 */
public abstract class DSEXValidate implements OperationXValidate {

/**
 * Creates the cross validation.
 */
public DSEXValidate() {
	super();
}
/**
 * Returns the messages of the vector as an array; an empty vector gives an empty array.
 */
public String[] asStringArray(java.util.Vector messages) {
	String[] result = new String[messages.size()];
	for (int i = 0; i < result.length; i++)
		result[i] = String.valueOf(messages.elementAt(i));
	return result;
}
/**
 * Returns the value of the named element of the context as a string; a missing element or a
 * null value gives the empty string.
 */
public String getStringValue(Context aContext, String aName) {
	try {
		Object value = aContext.getValueAt(aName);
		return value == null ? "" : value.toString();
	} catch (DSEObjectNotFoundException e) {
		return "";
	}
}
}
