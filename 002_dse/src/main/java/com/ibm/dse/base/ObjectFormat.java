/*
 * Passes an object between a data element and its externalized form without converting it: format
 * returns the element's value and unformat stores a given value into the element. initializeFrom
 * reads the tag's dataName and key, and toString writes them. writeExternal and removeExternal add
 * that single tag to, or remove it from, the output stream of the externalizer shared with format
 * elements. The key falls back to the data element name.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * This class implements a generic way to represent an object
 * that is to be externalized.  Formatting returns the value of the
 * data element unchanged, and unformatting stores the given object
 * as the value of the data element.  It uses the FormatExternalizer,
 * as Format objects do.
 */

public class ObjectFormat implements Externalizable
{
   // Constant Data Members
   
   private static final String     COPYRIGHT = "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";


   // Methods
   
   public Externalizer externalizer()
                       throws java.io.IOException
    {
        return FormatElement.getExternalizer();
    }

    public Object format(DataElement element)
    {
       return element.getValue();
    }

    public String getDataElementName()
    {
        return dataElementName;
    }

    public static Externalizer getExternalizer()
    {
        return FormatElement.getExternalizer();
    }

    public String getKey(){
      // A null or empty key is replaced by the data element name and stored. Later calls return
      // that stored name even if the data element name changes afterwards.
      if(key == null || key.length() == 0)
        key = dataElementName;
      return key;
    }

    public String getName()
    {
        // getName returns the class name, and setName ignores its argument.
        return getClass().getName();
    }

    public String getTagName()
    {
        try
        {
            // Uses the key mapped to this class name in the externalizer's tag-class table. If the
            // lookup fails for any reason, the class name itself serves as the tag.
            return (String)getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
        }
        catch(Exception e)
        {
            return getClass().getName();
        }
    }

    public Object initializeFrom(Tag tag)
                  throws java.io.IOException,
                         DSEException
    {
      // dataName is reset before the attributes are read but key is not, so a key set earlier
      // survives a tag without a key attribute.
      setDataElementName("");
      Vector atts = tag.getAttrList();
      java.util.Enumeration enm = atts.elements();
      while (enm.hasMoreElements())
      {
         TagAttribute attr = (TagAttribute)enm.nextElement();
         if (attr.getName().equals("dataName"))
         {
          setDataElementName(((String)attr.getValue()));
         }
         else if (attr.getName().equals("key")){
           setKey((String)attr.getValue());
         }
      }
      return this;
    }

    public void readExternal()
                throws java.io.IOException
    {
    }

    public void readExternal(ObjectInput objectinput)
                throws java.io.IOException,
                       ClassNotFoundException
    {
    }

    public void removeExternal() throws java.io.IOException
    {
      externalizer().getTagOutputStream().removeTags(toTags());
    }

    public void setDataElementName(String name)
    {
        dataElementName = name;
    }

    public void setKey(String key){ this.key = key; }

    public void setName(String name)
    {
    }

    public String toString()
    {

      String returnString = "<" + getTagName() + " ";

      // Because getKey falls back to the data element name, calling toString also fills in key as
      // a side effect.
      if (getKey() != null){
        returnString = JavaExtensions.addAttribute(returnString, "key", getKey());
      }
      returnString = JavaExtensions.addAttribute(returnString, "dataName", getDataElementName());
      returnString += "/" + ">";

      return returnString;
    }

    public Vector toStrings()
    {
        Vector v = new Vector();
        v.addElement(toString());
        return v;
    }

    public Vector toTags()
                    throws java.io.IOException
    {
        // Turns the one-string Vector into tags for the externalizer streams.
        return toStrings().toTags();
    }

    public DataElement unformat(Object value, DataElement element)
                       throws DSEInvalidArgumentException
    {
        // The value is stored exactly as given, with no type check.
        element.setValue(value);
        return element;
    }

    public void writeExternal()
                 throws java.io.IOException
    {
        externalizer().getTagOutputStream().writeTags(toTags());
    }

    public void writeExternal(ObjectOutput objectoutput)
                 throws java.io.IOException
    {
    }

    public String dataElementName;
    public String key = null;
}
