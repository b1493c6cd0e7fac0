package com.ibm.dse.base;

import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * <p>Description: Pointer is the abstract class for all Tag-Pointers
 */
public abstract class Pointer implements Externalizable
{
                                                                           // Class variables
  static Externalizer externalizer=null;

  private String pdataName; // the pointer name

/**
   * The bound property support object.
   */
  protected transient PropertyChangeSupport propertyChange;

/**
 * Pointer's constructor: Creates an instance with No name and
 * waiting to be intialized with initializeFrom
 */
public Pointer() {
 super();
}

  private static void stub6() {}

  private static void stub3() {}
/**
 * Returns the pointer's externalizer
 */
public Externalizer externalizer() throws IOException {

 return getExternalizer() ;
}
/**
 * Gets the externalizer
 * @return the tags controller
 */
public static Externalizer getExternalizer() throws IOException {

  // The externalizer is a single static instance shared by all pointers. setExternalizer must be
  // called before any read, write or remove.
  if (externalizer == null)
   throw new IOException ("Pointers externalizer not initialized") ;

  return externalizer ;
}
/**
 * Gets this pointer name
 */
public String getName ()
{
  return this.pdataName;
}
/**
 * Gets the tag name for this pointer as an alias or the class name for this real pointer
 */
public String getTagName() {
  // Returns the alias registered for this class in the tag class table. If that lookup fails for
  // any reason, including an unset externalizer, the class name is used.
  try { return (String)getExternalizer().getTagClassTable().keyAtValue(this.getClass().getName());   }
  catch (Exception e) { return getClass().getName(); }
}
/**
 * Initializes this pointer with a tag representation
 * @param tagRef the tag to initialize the pointer with
 */
abstract public Object initializeFrom(Tag tagRef) throws IOException, DSEException;
/**
 * Reads this pointer from external stream or from repository
 */
public void readExternal() throws IOException {

 try {
   // The static field is used directly. Any failure, such as an unset externalizer or no tag with
   // this name, is rethrown as an IOException holding only the original's toString text.
   initializeFrom( externalizer.getTagInputStream().tagWithId(this.getName())) ;
  }
 catch(Exception error) {
  throw new IOException(error.toString());
 }
} // end of readExternal()
/**
 * Reads this pointer from the specified tag stream
 * @param streamRef the tag stream to read this pointer from
 */
public void readExternal(ObjectInput streamRef) throws IOException {

 // The name is required because readExternal looks the tag up by it.
 if (getName() == null || getName().length() == 0)
   throw new IOException ("Can not read a pointer with no name");

  // The stream must be a TagInputStream. It replaces the input stream of the shared externalizer,
  // so it affects every pointer that reads afterwards.
  getExternalizer().setTagInputStream((TagInputStream)streamRef);
  this.readExternal() ;
}
/**
 * Reads the specified pointer from the current tag stream
 * @param pointerNameRef the pointer's name
 */
public static Object readObject(String pointerNameRef) throws IOException {

  return getExternalizer().readObject(pointerNameRef) ;
}
/**
 * Removes the pointer's representation from repository
 */
public void removeExternal() throws IOException  {

  getExternalizer().getTagOutputStream().removeTags(this.toTags());
}
/**
 * Sets the externalizer object
 * @param externalizerRef the tags controller
 */
public static void setExternalizer(Externalizer externalizerRef)
{
  externalizer = externalizerRef;
}
/**
 * Initializes this pointer with the name
 * @param nameRef the pointer's name
 */
public void setName(String nameRef) {
  this.pdataName = nameRef;
}
/**
 * Converts the pointer to its string representation
 */
public Vector toStrings() {
 Vector thisVect = new Vector();
 thisVect.addElement(this.toString()) ;

 return thisVect;
}
/**
 * Converts the pointer to a vector of tags representation
 */
public Vector toTags() throws IOException {

 // The tag form is the single string from toString, so subclasses change their stored form by
 // overriding toString.
 return this.toStrings().toTags() ;
}
/**
 * Writes this pointer to the default tag output stream
 */
public void writeExternal() throws IOException {

   getExternalizer().getTagOutputStream().writeTags(this.toTags()) ;
}
/**
 * Writes this pointer to the specified tag stream
 * @param streamRef the tag stream, must be a Tag Stream
 */
public void writeExternal(ObjectOutput streamRef) throws IOException {

 if (getName() == null || getName().length() == 0)
   throw new IOException ("Can not write a pointer with no name");

  getExternalizer().setTagInputStream((TagInputStream)streamRef);
  this.writeExternal() ;
}
}
