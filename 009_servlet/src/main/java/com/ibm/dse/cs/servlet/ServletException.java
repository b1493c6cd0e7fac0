/*
 * Checked exception for this package, built with or without a detail message.
 */
package com.ibm.dse.cs.servlet;

public class ServletException extends java.lang.Exception {
	
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";
	
public ServletException() {
	super();
}
public ServletException(String s) {
	super(s);
}
}
