package com.ibm.dse.gui.jsputil;

/**
 * Generates HTML "TD" tag with the properties especified in the
 * anInitializer String passed to the constructor.
 */
public class TD extends Tag {
                 
  private static final String COPYRIGHT =
    "Licensed Materials - Property of IBM " + 
    "Restricted Materials of IBM 5648-D89 " +
    "(C) Copyright IBM Corp. 2002 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with IBM Corp ";
                                      
   /**
    * This is a wrapping tag, so wrap("x") after "{align=center}" gives
    * "\n<TD\n\tALIGN=\"center\">x\n</TD>".
    */
   private static final boolean _isWrappingTag = true;
   private static final String  _name = "TD";
                 
   public TD () {
        super();

        _properties.put("align", ""); // r/r
        _properties.put("valign", ""); // r/r
        _properties.put("bgcolor", ""); // r/r
        _properties.put("colspan", ""); // r/r
        _properties.put("rowspan", ""); // r/r
        _properties.put("height", ""); // r/r
        _properties.put("width", ""); // r/r
        // This is not one of the flag keys, so any non-empty value is written as NOWRAP="value".
        // Even "no" is written.
        _properties.put("nowrap", ""); // r/r
   }
               
  /**
   * Generates an HTML tag TD from the
   * anInitializer description passed as a String in the notation
   *
   * "{name1=value1, name2=value2, ...}"
   *           
   * Example:
   *  TD myTD = new TD("{align=center, bgcolor=white}") ;
   *
   * @param anInitializer java.lang.String The String properties description           
   */    
  public TD (String anInitializer) {
        // The keys must exist before initialize runs. An unknown name stops parsing and only
        // prints the message.
        this();

        try{
            initialize (anInitializer);
        }
        catch (PropertyNotFoundException pnfe){
            System.out.println (pnfe.getMessage());
        }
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
  public boolean isWrappingTag () {
        return _isWrappingTag;
  }
}
