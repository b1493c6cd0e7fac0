/*
 * Base for CSS property fragments rendered as name:value; with subclasses supplying the name and
 * setting the protected _value. toString joins getStartingTag, getValue and getEndingTag, and
 * returns an empty string when no value is set, so unset properties drop out of a style string.
 */
package com.ibm.dse.gui.jsputil.css;

public abstract class CSSTag
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
                                          "5648-D89 " +
                                          "(C) Copyright Sample Vendor 2000 " +
                                          "All Rights Reserved. " +
                                          "US Government Users Restricted Rights - " +
                                          "Use, duplication or disclosure restricted " +
                                          "by GSA ADP Schedule Contract with " +
                                          "Sample Vendor ";

  /**
   * Null means the property is unset and renders as nothing.
   */
  protected String _value = null;
  
  public String getEndingTag()
  {
   return new String(";");
  }   
  
  public abstract String getName(); 
  
  public String getStartingTag()
  {
    return new StringBuffer(String.valueOf(this.getName())).append(":").toString();
  }
  
  public String getValue()
  {
    // absolute font sizes are given in points
    if (_value != null && this.getClass().getName().equals("com.ibm.dse.gui.jsputil.css.AbsoluteFontSize"))
      return new StringBuffer(String.valueOf(_value )).append("pt").toString();  

    else
      return _value;
  }
  
  public String toString()
  {
    if (this.getValue() != null)
      return new StringBuffer(String.valueOf(this.getStartingTag())).append(this.getValue()).append(this.getEndingTag()).toString();   
    else
      return "";
  }
}
