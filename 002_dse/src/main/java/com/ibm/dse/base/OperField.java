package com.ibm.dse.base;

import java.io.IOException;

/**
 *    OperField is a Dse data field that, besides its value, carries a path.
 */

public class OperField extends DataField
{
  private final static String COPYRIGHT =
"Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";

/**
 * Starts as an empty string, so getPath returns null only after setPath(null).
 */
private String path = "";
/**
 *    Create an OperField with a nil name, for use with readExternal
 */
public OperField () {}
/**
 *    Create an OperField with the specified name
 */
public OperField (String fieldName) throws IOException
{
  super(fieldName);
}
/**
  * Returns the path of this field.
  */
public String getPath () {
  return path;
}
/**
  * Initializes the field from the id, description, value and path attributes of the tag.
  */
public Object initializeFrom (Tag aTagObject) throws IOException  {

  // Cleared first, so a tag without a value attribute leaves the field with no value instead of an
  // earlier one.
  value = null;
  for( int i=0 ; i <  aTagObject.getAttrList().size(); i++) {
    TagAttribute att = (TagAttribute)aTagObject.getAttrList().elementAt(i);
    // Attributes with other names are ignored. If a name repeats, the later attribute wins.
    if (att.getName().equals("id")) this.setName((String)att.getValue() );
    else if (att.getName().equals("description"))
      this.setDescription((String)att.getValue() );
    else if (att.getName().equals("value"))
      this.setValue(att.getValue());
    else if (att.getName().equals("path"))
      this.setPath((String)att.getValue());
  }
  return this;
 }
/**
  * Sets the path of this field.
  */
public void setPath (String pathString) {
  path = pathString;
}
}
