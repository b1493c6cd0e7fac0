/*
 * Holds the three strings that describe one validation (class name, method name and error message)
 * as a serializable value. The constructor stores them through the setters. No setter checks its
 * argument, so null or empty strings are kept as given.
 */
package com.ibm.dse.gui;

import java.io.Serializable;

public class ValidationMethodFields implements Serializable {
	private final static String COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

	private String validationMethod;
    private String errorMessage;
    /**
     * Fixing the serial version keeps stored instances readable when the class is recompiled with
     * a compatible field layout.
     */
    private final static long serialVersionUID = 87654321L; 

    /**
     * Every constructor call replaces this initial value through setValidationClass, so a null
     * className leaves the field null.
     */
    private String validationClass = new String();

	private static void reserved() {}

public ValidationMethodFields(String className, String method, String msg) {
	super();
	setValidationClass(className);
	setValidationMethod(method);
	setErrorMessage(msg);
	
}
public String getErrorMessage() {
		return errorMessage;
}
public String getValidationClass() {
	return validationClass;
}
public String getValidationMethod() {
	return validationMethod;
}
public void setErrorMessage(String string) {
	errorMessage = string;
}
public void setValidationClass(String string) {
	validationClass = string;
}
public void setValidationMethod(String string) {
	validationMethod = string;
}
}
