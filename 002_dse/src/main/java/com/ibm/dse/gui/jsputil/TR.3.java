package com.ibm.dse.gui.jsputil;

/**
 * Generates HTML "TR" tag with the properties especified in the
 * anInitializer String passed to the constructor.
 */
public class TR extends Tag {
                                                
   private static final String COPYRIGHT =
     "Licensed Materials - Property of IBM " + 
     "Restricted Materials of IBM 5648-D89 " +
     "(C) Copyright IBM Corp. 2002 " +
     "All Rights Reserved. " +
     "US Government Users Restricted Rights - " +
     "Use, duplication or disclosure restricted " +
     "by GSA ADP Schedule Contract with IBM Corp ";
     
   /**
    * This is a wrapping tag, so wrap places the row content between "\n<TR...>" and "\n</TR>".
    */
   private static final boolean _isWrappingTag = true;
   private static final String  _name = "TR";
    
   public TR(){
     super();   
      
     // These keys, plus style, class and id, are the only ones accepted. An empty value leaves the
     // attribute out.
     _properties.put("align", "");
     _properties.put("valign", "");
     _properties.put("bgcolor", "");
   }
               
   /**
    * Generates an HTML tag TR from the
    * anInitializer description passed as a String in the notation
    *
    * "{name1=value1, name2=value2, ...}"
    *
    * Example:
    *  TR myTR = new TR("{align=center, valign=top}") ;
    *
    * @param anInitializer java.lang.String The String properties description           
    */    
   public TR (String anInitializer) {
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
   public boolean isWrappingTag (){
     return _isWrappingTag;
   }          
}
