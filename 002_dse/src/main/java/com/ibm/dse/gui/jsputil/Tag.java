/*
 * Base for HTML element builders that keep attributes in a Properties table seeded with empty
 * values and render them as upper-case start and end tags. Subclasses supply the element name and
 * whether it wraps content, and add their own attribute keys in their constructors. Because
 * setProperty and getProperty accept only keys already present, the key set is fixed once
 * construction ends. initialize turns a {name=value,...} string into setProperty calls, and
 * toHTMLString or wrap join the start tag, optional content and end tag.
 */
package com.ibm.dse.gui.jsputil;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

public abstract class Tag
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
   * Attribute name to value: an empty string (NULL) means unset and is skipped when rendering,
   * while an absent key means the attribute is not supported.
   */
  protected Properties _properties = null;

 /**
  Align Modes
 */ 
  public static final String LEFT      = "left";
  public static final String RIGHT     = "right";
  public static final String CENTER    = "center";
  public static final String TOP       = "top";
  public static final String BOTTOM    = "bottom";
  
 /**
  Binary Modes
 */ 
  public static final String YES = "yes";
  public static final String NO  = "no";
 /**
  Default Mode
 */    
  public static final String NULL = "";
 /**
  OFF mode
 */  
  public static final String OFF = "off";
 /**
  WRAP Modes
 */  
  public static final String HARD = "hard";
  public static final String SOFT = "soft";
 /**
  INPUT Modes
 */  
  public static final String SUBMIT = "submit";
  public static final String RESET  = "reset";



  public Tag()
  {
    _properties = new Properties(); 
    _properties.put("style", NULL); 
    _properties.put("class", NULL); 
    _properties.put("id", NULL);

  }

  
  public String getEndingTag()
  {
    StringBuffer s = new StringBuffer("");
    
    // Non-wrapping elements get no closing tag, so the result is then empty.
    if (this.isWrappingTag())
      s.append( new StringBuffer("\n</").append(this.getName().toUpperCase()).append(">").toString() );

    return s.toString();   
    
  } 
  
  public abstract String getName(); 
  
  
  public String getProperty(String propertyName) throws PropertyNotFoundException
  {
    // Every supported key is stored with at least an empty string, so null here marks a name the
    // element does not have.
    if ( _properties.getProperty(propertyName) != null )
      return _properties.getProperty(propertyName);
    else
    {
      throw new PropertyNotFoundException("Error executing com.ibm.dse.JSPUtil."+this.getName()+".setProperty(): Property " + propertyName + "doesn't exist");   
    }  
  }   
  
  public String getStartingTag()
  {
    Enumeration  p = this.propertyNames();   
    
    StringBuffer s = new StringBuffer("");
    
    // s is still empty at this point, so this only writes a newline and the upper-case name, e.g.
    // "\n<TR".
    s.append(new StringBuffer().append((Object) s).append("\n<").append(this.getName().toUpperCase()).toString());

    String propertyName = null;
    // Attribute order in the output follows the table's enumeration and is not guaranteed to match
    // the order the keys were added.
    while (p.hasMoreElements())
    {
      
      propertyName = (String)p.nextElement();
      
      try
      {
        // Empty values are left out; others become "\n\tNAME=\"value\"", e.g. bgcolor "red" gives
        // "\n\tBGCOLOR=\"red\"".
        if (!this.getProperty(propertyName).equals(NULL))
        {
          
          // boolean attributes are written without a value, and only when set to YES
          if ( propertyName.equals("checked") || propertyName.equals("multiple") || propertyName.equals("selected") )
          {
            if ( this.getProperty(propertyName).equals(YES) )
              s.append(new StringBuffer("\n\t").append(propertyName.toUpperCase()).toString());

          }
          else
            s.append(new StringBuffer("\n\t").append(propertyName.toUpperCase()).append("=\"").append(this.getProperty(propertyName)).append("\"" ).toString() );
             
        }
      }
      catch(PropertyNotFoundException e)
      {
        // Prints the message and skips that attribute rather than aborting the whole tag.
        System.out.println(e.getMessage());
      }
      
      
    }
    
    s.append(">");
    
    return s.toString();
    
  }
  
  public void initialize(String definition) throws PropertyNotFoundException
  {
    // Delimiters come back as tokens so the state machine sees braces, equals signs and commas;
    // whitespace is not a delimiter and stays part of names and values.
    StringTokenizer tokens = new StringTokenizer(definition,"{=,}",true);
    
    String newToken;
    
    
    int status = 0;
    /**
    Status Values (definition format: {name=value,name=value,...}):
    0 : Expecting {          (Initial Curly bracket)
    1 : Expecting property   (Name) 
    2 : Expecting =          (property = value)
    3 : Expecting value      (or , or } for an empty value)
    4 : Expecting , or }     (property = value,..... )
    5 : End Curly bracket read
    6 : Error    
    */
    
    String propertyName = null;
    
    // Stops at the closing brace or at the first unexpected token (status 6), and text after } is
    // ignored. Trace of "{align=left,bgcolor=}": { gives 1, align gives 2, = gives 3, left is
    // stored and gives 4, the comma gives 1, bgcolor gives 2, = gives 3, and } gives 5, so bgcolor
    // is left unchanged. A string that does not start with { ends in status 6 with nothing set.
    while (tokens.hasMoreTokens() && (status < 5))
    {
      newToken = tokens.nextToken();
      
      if ((status == 0) && newToken.equals("{")) 
        status = 1;
      
      else if (status == 1)
      {
        // In status 1 any token, even a delimiter, is taken as the name.
        propertyName = new String(newToken);
        status = 2;
      
      }
      else if ((status == 2) && newToken.equals("="))
        status = 3;
    
      else if ((status == 3) && newToken.equals(","))
        status = 1;
      
      else if ((status == 3) && newToken.equals("}"))
        status = 5;
    
      else if (status == 3)
      {
        // An unknown name throws here, abandoning the parse while keeping earlier values.
        this.setProperty(propertyName, newToken);
        status = 4;
      }
    
      else if ((status == 4) && newToken.equals(","))
        status = 1;
      
      else if ((status == 4) && newToken.equals("}"))
        status = 5;
    
      else
        status = 6;       
    }

  }
  
  public abstract boolean isWrappingTag();  

  
  public Enumeration propertyNames() 
  {
    return _properties.propertyNames();
  }
  
  /**
   * Replaces only existing keys; a new name throws, so subclasses must register their keys in the
   * constructor.
   */
  public void setProperty(String propertyName, String propertyValue) throws PropertyNotFoundException
  {
    if ( _properties.getProperty(propertyName) != null )
      _properties.put(propertyName, propertyValue);
    else
    {
      throw new PropertyNotFoundException("Error executing com.ibm.dse.JSPUtil."+this.getName()+".setProperty(): Property " + propertyName + "doesn't exist");   
    }          
  }
  
  /**
   * The start tag is followed directly by the end tag, which is empty for non-wrapping elements.
   */
  public String toHTMLString() 
  {                              
    return new StringBuffer(String.valueOf(this.getStartingTag())).append(this.getEndingTag()).toString();
  }
  
  public String wrap(String strToBeWrapped)
  {
    String wrappedStr = new String(strToBeWrapped);
    // The content is inserted as given, with no escaping, between the start and end tags.
    return new StringBuffer(String.valueOf(this.getStartingTag())).append(wrappedStr).append(this.getEndingTag()).toString(); 
  }

}
