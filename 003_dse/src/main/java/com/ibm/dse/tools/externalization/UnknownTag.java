package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagInputStream;
import com.ibm.dse.base.Vector;

import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Tag with no dedicated class. It writes itself back as its own string form and is edited as raw
 * SGML.
 */
public final class UnknownTag extends Tag implements Externalizable { 
 /**
  * One externalizer shared by all instances. It is null until setExternalizer is called, and both
  * getters return it.
  */
 static Externalizer externalizer;
/**
 * UnknownTag default constructor.
 */ 
public UnknownTag() {}
/**
 * UnknownTag constructor.
 * 
 * @param aString java.lang.String
 * @exception java.io.IOException
 */
public UnknownTag(String aString) throws java.io.IOException {
	super(aString);
}
/**
 * Return the externalizer of the class.
 * 
 * @return com.ibm.dse.base.Externalizer
 */
public Externalizer externalizer() {
	return externalizer;
}
/**
 * Return the externalizer of the class.
 * 
 * @return com.ibm.dse.base.Externalizer
 */
public static Externalizer getExternalizer() {
	return externalizer;
}
/**
 * getId returns the uniqueID that distinguishes this instance
 * from all other Instances of the UnknownTag class. Display the Tag
 * string when there is no attribute for the Tag.
 * 
 * @return java.lang.String
 */
public String getId() {
	// An empty id is replaced by the tag string. super.getId() must not return null.
	String uniqueId = super.getId();
	return uniqueId.length() == 0 ?
		    toString() : uniqueId;
}
/**
 * Initialize this instance of the UnknownTag class
 * from a Tag that identify it.
 * 
 * @param aTag com.ibm.dse.base.Tag
 * @return java.lang.Object
 * @exception java.io.IOException
 */
public Object initializeFrom(Tag aTag) throws java.io.IOException {
	// Name and attribute list are taken from aTag; returning this lets callers use the result
	// directly.
	name = aTag.getName();
	attrList = aTag.getAttrList();
	return this;
}
/**
 * Read an instance this class from a byte stream.
 * 
 * @param in java.io.ObjectInput
 * @exception java.io.IOException
 * @exception java.lang.ClassNotFoundException
 */
public void readExternal(ObjectInput in)
		throws java.io.IOException, java.lang.ClassNotFoundException {
	// The stream argument is not read. The tag is looked up by this instance's name, so the name
	// must be set first.
	initializeFrom(getExternalizer().getTagInputStream().tagWithId(getName()));
}
/**
 * Read this instance from the external representation: the tag with this instance's name.
 * @exception java.io.IOException
 */
public void readExternal() throws java.io.IOException {
	initializeFrom(getExternalizer().getTagInputStream().tagWithId(getName()));
}
/**
 * Remove this externalizable from the external representation.
 * @exception java.io.IOException
 */
public void removeExternal() throws java.io.IOException {
	// Uses the same toTags() as writeExternal, so the removed tags match those written.
	getExternalizer().getTagOutputStream().removeTags(toTags());
}
/**
 * Set the externalizer of the class.
 * @param anExternalizer com.ibm.dse.base.Externalizer
 */
public static void setExternalizer(Externalizer anExternalizer) {
	externalizer = anExternalizer;
}
/**
 * Return a vector of strings containing the representation
 * of the receiver. These strings are inserted in a SGML
 * document to create a valid file representation for
 * instances of UnknownTag.
 * 
 * @return com.ibm.dse.base.Vector
 */
public Vector toStrings() {
	Vector aVector = new Vector();
	aVector.addElement(toString());
	return aVector;
}
/**
 * Return a vector of Tag containing the representation
 * of the receiver.
 * @return com.ibm.dse.base.Vector
 * @exception java.io.IOException
 */
public Vector toTags() throws java.io.IOException {
	return toStrings().toTags();
}
/**
 * Write an instance of this class to the external representation.
 * 
 * @exception java.io.IOException
 */
public void writeExternal() throws java.io.IOException {
	getExternalizer().getTagOutputStream().writeTags(toTags());
}
/**
 * Write an instance of this class to a byte stream.
 * 
 * @param out java.io.ObjectOutput
 * @exception java.io.IOException
 */
public void writeExternal(ObjectOutput out) throws java.io.IOException {
	// Name rule: null or empty throws before anything is written. The ObjectOutput must also be a
	// TagInputStream, or the cast fails.
	if (getName() != null && getName().length() != 0) {
		getExternalizer().setTagInputStream((TagInputStream) out);
		writeExternal();
	} else throw new java.io.IOException("Can not write a data element with no name");
}
}
