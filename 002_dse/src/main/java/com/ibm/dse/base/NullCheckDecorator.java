package com.ibm.dse.base;

import java.io.IOException;

/**
 * NullCheckDecorator does not do any formatting itself, but a
 * sanity check.  If the value of the data element is null,
 * formatting yields an empty string instead of passing the
 * element on to the decorated format; unformatting an empty
 * string leaves the data element untouched.
 */

public class NullCheckDecorator extends FormatDecorator
{

   private static final String COPYRIGHT = "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";

   // Constructors
   public NullCheckDecorator()
   {
      super();
   }
   public NullCheckDecorator(String name)
      throws IOException
   {
      super();
      setName(name);
      readExternal();
   }
 
   public String addDecoration(String data)
   {
      // Decorations pass through unchanged; the null check is done in format and unformat.
      return data;
   }
   public String format(DataElement element)
      throws DSEInvalidClassException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException
   {
      Object o = element.getValue();
      // A null value yields "" without consulting the decorated format, so that format never
      // receives a null value.
      if (o == null)
         return "";
      return getDecorated().format(element);
   }
   public Object initializeFrom(Tag tag)
   {
      // This tag has no attributes to read.
      return this;
   }
   public String removeDecoration(String data)
   {
      return data;
   }

   // writes the decorated format's strings followed by this tag, which has no attributes
   public Vector toStrings()
   {
      Vector v = new Vector();
      if (getDecorated() != null)
         v.add(getDecorated().toStrings());
      v.addElement("<" + getTagName() + " " + "/" + ">");
      return v;
   }

   public DataElement unformat(String data, DataElement element)
      throws DSEInvalidRequestException,
             DSEInvalidArgumentException
   {
      data = removeDecoration(data);
      // An empty string leaves the element's current value as it is rather than clearing it. A
      // null string makes compareTo throw.
      if (data.compareTo("") == 0)
         return element;
      return getDecorated().unformat(data, element);
   }
}
