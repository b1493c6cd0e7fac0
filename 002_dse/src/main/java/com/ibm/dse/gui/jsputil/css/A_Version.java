/*
 * Returns a flat array that pairs a version label with each class name of this package, ending
 * with one extra label.
 */
package com.ibm.dse.gui.jsputil.css;

public class A_Version
{
  public static String[] versions()
  {
    return new String[] {"5530N400_.0", "AbsoluteFontSize",
                         "5530N400_.0", "BackgroundColor",
                         "5530N400_.0", "Color",
                         "5530N400_.0", "CSSTag",
                         "5530N400_.0", "FontFamily",
                         "5530N400_.0"};
  }
}
