package com.ibm.dse.base;

import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 *    Base class for named objects that are read from and written to tags
 *    through a class-wide Externalizer.
 */

public abstract class Pointer implements Externalizable
{
  private final static String COPYRIGHT =
"Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";

private String dataName;

/**
 * Shared by every Pointer and set through setExternalizer. Reading, writing and removing tags all
 * need it set first.
 */
static Externalizer externalizer = null;

protected transient PropertyChangeSupport propertyChange;

/**
 *    Returns an externalizer
 *
 *    @return Externalizer Externalizer
 */
public Externalizer externalizer () throws IOException {
  return getExternalizer();
}
/**
 * Returns the class-wide externalizer.
 *
 * @return Externalizer the initialized persistence engine.
 * @exception IOException if the externalizer has not been set
 */
public static Externalizer getExternalizer () throws IOException
{
  // An unset externalizer is reported as an IOException rather than as a null result.
  if( externalizer == null)
    throw new IOException("Pointers externalizer not initialized");
  return externalizer;
}
/**
 *    Returns the name set in setName
 *
 *    @return String the name set in setName
 */
public String getName () {
  return dataName;
}
/**
 *    Returns the tag name of this object's class, or the class name if it cannot be found.
 *
 *    @return String tag name of this object.
 */
public String getTagName() {
  String tn;
  try {
    // Reverse lookup of the class name in the tag-to-class table. Any failure, including an unset
    // externalizer, falls back to the class name.
    tn = (String)getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
  }
  catch ( Exception ex) {
    tn = getClass().getName();
  }
  return tn;
}
/**
 *    Reads the tag with this object's name and initializes the object from it.
 *
 *    @exception IOException
 */
public void readExternal () throws IOException    {
  try {
    // Uses the field directly. Every failure, including an unset externalizer or an exception from
    // initializeFrom, becomes an IOException that carries only the original's text.
    initializeFrom( externalizer.getTagInputStream().tagWithId(this.getName()));
  }
  catch ( Exception e) {
    throw new IOException(e.toString());
  }
}
/**
 *    Does nothing. It is present to satisfy the Externalizable interface.
 *
 *    @param in
 *
 *    @exception IOException
 *    @exception ClassNotFoundException
 */
public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
}
public static Object readObject (String name) throws IOException {
  return getExternalizer().readObject( name);
}
/**
 *    Removes the tags of this object.
 */
public void removeExternal() throws IOException    {
  // Removes the tags built from the object's current toString output.
  getExternalizer().getTagOutputStream().removeTags( toTags());
}
/**
 *    Sets the externalizer used in all the readExternals.
 *
 *    @param ext externalizer
 */
public static void setExternalizer(Externalizer ext) {
   externalizer = ext;
}
/**
 *    Sets the name of this object.
 *
 *    @param dataName
 */
public void setName (String dataName) {
  this.dataName = dataName;
}
/**
 *    Convert this object into a vector of strings.
 *
 *    @return Vector of Strings of tags ready to write out.
 */
public Vector toStrings () {
  Vector arr = new Vector();
  // Holds one entry, toString's output. toTags, and through it writeExternal and removeExternal,
  // build on this.
  arr.addElement( toString());
  return arr;
}
/**
 *    Convert this object into a vector of Tags ready for writing out.
 *
 *    @return Vector The vector of Tags for this object
 *
 *    @exception IOException
 */
public Vector toTags () throws IOException {
  return toStrings().toTags();
}
/**
 *    Initializes this object from the given tag.
 *
 *    @param aTagObject Tag from which the object is to be initialized.
 *
 *    @return Object the initialized object.
 *
 *    @exception IOException
 *    @exception DSEException
 */
public abstract Object initializeFrom (Tag aTagObject) throws IOException, DSEException;
/**
 *    Writes the tags of this object.
 *
 *    @exception IOException
 */
public void writeExternal () throws IOException  {
  getExternalizer().getTagOutputStream().writeTags( toTags());
}
/**
 *    Does nothing. It is present to satisfy the Externalizable interface.
 *
 *    @param out
 *
 *    @exception IOException
 */
public void writeExternal (ObjectOutput out) throws IOException {
}
}
