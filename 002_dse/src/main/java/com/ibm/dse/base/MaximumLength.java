/*
 * Caps a string at a configured maximum length. Both addDecoration and removeDecoration keep only
 * the first maxLength characters. initializeFrom reads the limit from a tag's length attribute,
 * and toStrings writes it back after the decorated format's strings.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

public class
  MaximumLength
  extends            FormatDecorator
{

// Constant Data Members

   private static final String COPYRIGHT = "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";


// Constructor Methods

    public MaximumLength() {
        super();
      }



    public MaximumLength( String name ) throws IOException{
        super();
        setName( name );
        readExternal();
      }



// Methods

    public String addDecoration(String str)
    {
      // With maxLength 10, a 12-character string is cut to its first 10 characters, and shorter
      // strings pass through. The default limit of 0 turns any non-empty string into an empty one.
      if (str.length() > getMaxLength())
        return str.substring(0, getMaxLength());
      return str;
    }

    public int getMaxLength()
    {
      return maxLength;
    }

    public Object initializeFrom(Tag tag)
    {
      // The limit is reset before the attributes are read, so a tag without a length attribute
      // leaves it at 0. A non-numeric length makes Integer.parseInt throw NumberFormatException.
      maxLength = 0;
      Vector atts = tag.getAttrList();
      Enumeration enm = atts.elements();
      while (enm.hasMoreElements())
      {
        TagAttribute attr = (TagAttribute)enm.nextElement();
        if (attr.getName().equals("length"))
          setMaxLength(Integer.parseInt((String)attr.getValue()));
      }
      return this;
    }

    public String removeDecoration(String str)
      throws DSEInvalidArgumentException
    {
      // Truncates to the maximum length, the same way addDecoration does
      if (str.length() > getMaxLength())
        return str.substring(0, getMaxLength());
      return str;
    }

    public void setMaxLength(int len)
    {
      maxLength = len;
    }

    public Vector toStrings()
    {
      Vector out = new Vector();
      if (getDecorated() != null)
        out.add(getDecorated().toStrings());
      String str = "<" + getTagName() + " ";
      // A limit of 0 counts as unset and is not written as an attribute.
      if (getMaxLength() != 0)
      {
        str += "length=" + JavaExtensions.doubleQuote(String.valueOf(getMaxLength())) + " ";
      }
      out.addElement(str + "/" + ">");
      return out;
    }

    public int         maxLength = 0;

}
