package com.ibm.dse.gui.jsputil;

/**
 * Generates HTML "SPAN" tag with the properties especified in the
 * anInitializer String passed to the constructor.
 */
public class SPAN extends Tag {
             
  private static final String COPYRIGHT =
    "Licensed Materials - Property of IBM " + 
    "Restricted Materials of IBM 5648-D89 " +
    "(C) Copyright IBM Corp. 2002 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with IBM Corp ";                                          
  private static final String  _name = "SPAN";                 
  /**
   * This is a wrapping tag, so wrap("x") with no property set gives "\n<SPAN>x\n</SPAN>".
   */
  private static final boolean _isWrappingTag = true;
                 
  public SPAN()
  {
      // Only style, class and id from Tag are accepted. Any other name in the initializer throws
      // and stops parsing.
      super();   
      // No extra properties for SPAN tag
  }
               
  /**
    * Generates an HTML tag SPAN from the
    * anInitializer description passed as a String in the notation
    *
    * "{name1=value1, name2=value2, ...}"
    *           
    * Example:
    *   SPAN mySPAN = new SPAN ("{id=aSPANId, class=aClass}");
    *
    * @param anInitializer java.lang.String The String properties description           
    */
  public SPAN (String anInitializer)
  {
        // A parse failure prints the message instead of failing construction. The tag keeps
        // whatever was set before the failure.
        this();

        try
        {
           initialize (anInitializer);
        }
        catch (PropertyNotFoundException pnfe)
        {
           System.out.println (pnfe.getMessage());
        }
  }

  /**
   * Returns a String representing the name of the HTML tag class.
   * For this class, always "SPAN"
   */
   public String getName ()
   {
        return _name;
   }          

  /**
   * Returns true in case of the <code>Tag</code> class is a wrapping tag:
   * it requires a closing "&lt;/TAG>" tagName for valid HTML syntax
   * For this class, always true
   */
   public boolean isWrappingTag () {
         return _isWrappingTag;
   } 
}
