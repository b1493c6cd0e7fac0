package com.ibm.dse.clientserver.servlet;

/**
 * This extends Exception directly, so it is not the javax.servlet ServletException.
 */
public class ServletException extends Exception {
	public ServletException() {
		super();
	}
	/**
	 * @param s the detail message
	 */
	public ServletException(String s) {
		super(s);
	}
}
