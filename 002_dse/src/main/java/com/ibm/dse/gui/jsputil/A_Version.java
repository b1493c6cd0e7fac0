/*
 * Provides a list of version markers and class names for 30 classes of this jsputil package.
 * versions() builds a new array on every call and keeps no state.
 */
package com.ibm.dse.gui.jsputil;

public class A_Version {
  
  private static void a_5530N400_() {
  }
  
  /**
   * Version markers and the names of the classes of this package.
   */
  public static String[] versions() {
    // Entries alternate a marker and then a name. After the 30th name one more marker ends the
    // list with no name after it, so the array holds 61 elements. Code that reads it in pairs must
    // handle that final unpaired entry.
    return new String[] {
      "5530N400_" + ".0", "BASE", 
        "5530N400_" + ".0", "BODY", 
        "5530N400_" + ".0", "BUTTON", 
        "5530N400_" + ".0", "CHECKBOX", 
        "5530N400_" + ".0", "FILE", 
        "5530N400_" + ".0", "FONT", 
        "5530N400_" + ".0", "FORM", 
        "5530N400_" + ".0", "HEAD", 
        "5530N400_" + ".0", "HIDDEN", 
        "5530N400_" + ".0", "HTML", 
        "5530N400_" + ".0", "IMAGE", 
        "5530N400_" + ".0", "LINK", 
        "5530N400_" + ".0", "META", 
        "5530N400_" + ".0", "OPTION", 
        "5530N400_" + ".0", "PASSWORD", 
        "5530N400_" + ".0", "PropertyNotFoundException", 
        "5530N400_" + ".0", "RADIO", 
        "5530N400_" + ".0", "RESET", 
        "5530N400_" + ".0", "SELECT", 
        "5530N400_" + ".0", "SPAN", 
        "5530N400_" + ".0", "STYLE", 
        "5530N400_" + ".0", "SUBMIT", 
        "5530N400_" + ".0", "SuperTag", 
        "5530N400_" + ".0", "TABLE", 
        "5530N400_" + ".0", "Tag", 
        "5530N400_" + ".0", "TD", 
        "5530N400_" + ".0", "TEXT", 
        "5530N400_" + ".0", "TEXTAREA", 
        "5530N400_" + ".0", "TITLE", 
        "5530N400_" + ".0", "TR", 
        "5530N400_" + ".0", 
        };
  }
}
