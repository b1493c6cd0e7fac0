package com.ibm.dse.cs.servlet;

/** General servlet exceptions.
 */
public class ServletException extends Exception {
  /**
   * The copyrightNotice message.
   */
  private final static String copyrightNotice = 
	"(c) Copyright Example Corporation 1998. ";
  /**
   * A checked exception, so callers must catch or declare it.
   */
  public ServletException() {
    super();
  }

  /**
   * @param s java.lang.String
   */
  public ServletException(String s) {
    super(s);
  }
  private static void marker() {
  }
}
