package com.ibm.dse.gui.jsputil;

/**
 * Generates HTML "TITLE" tag.
 */

public class TITLE extends Tag{
             
 private static final String COPYRIGHT =
    "Licensed Materials - Property of IBM " + 
    "Restricted Materials of IBM 5648-D89 " +
    "(C) Copyright IBM Corp. 2002 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with IBM Corp ";                                          
  private static final String  _name = "TITLE";                 
  /**
   * This is a wrapping tag, so wrap("Home") gives "\n<TITLE>Home\n</TITLE>" when no property is
   * set.
   */
  private static final boolean _isWrappingTag = true;
                 
  public TITLE(){
    // Only style, class and id exist, and there is no initializer constructor. Values are set
    // through setProperty or initialize.
    super(); // No extra properties for TITLE tag
  }
                 
   /**
    * Return a String representing the name of the HTML tag class.
    * Example:
    *   "TABLE"
    */
   public String getName (){
     return _name;
   }          
                 
   /**
    * Return true in case of the <code>Tag</code> class is a wrapping tag:
    * it requires a closing "&lt;/TAG>" tagName for valid HTML syntax
    */
   public boolean isWrappingTag (){
     return _isWrappingTag;
   }     
}
