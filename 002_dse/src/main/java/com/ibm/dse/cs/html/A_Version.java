/*
 * Returns a new array of version-marker strings interleaved with class names of this package,
 * starting and ending with a marker.
 */
package com.ibm.dse.cs.html;

public class A_Version {
 // Version marker.
 private static void a_5602Y233_TA() {
 }
 public static String[] versions() {
  return new String[] {"5602Y233_TA.0","DSEHtmlException","5530N400_.0","DSEJspContextServices","5602Q413_TA.0","HtmlConstants","5602N910_TA.0","HtmlPresentationHandler","5602Q519_TA.0","HtmlRequestData","5530N400_.0","HtmlRequestHandler","5602X967_TA.0","JspContextServices","5530N400_.0","RequestValidationServices","5602X933_TA.0"};
 }
}
