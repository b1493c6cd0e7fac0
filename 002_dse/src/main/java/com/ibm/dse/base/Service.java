package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * This class is the root class of all the Services
 * classes.
 * 
 */
public abstract class Service extends DSENotifier implements Externalizable {
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	/**
	 * Static, so one externalizer serves every Service subclass; ServiceExternalizer.end sets it
	 * back to null.
	 */
	protected static Externalizer externalizer;

	public Service() {
		super();
	}

	/**
	 * The externalizer must be set first: readExternal looks up the tag whose id is this name.
	 */
	public Service(String service) throws IOException {
		super();
		setName(service);
		readExternal();
	}

	/**
	 * 
	 * @return com.ibm.dse.base.Externalizer
	 */
	public Externalizer externalizer() {
		return getExternalizer();
	}
	/**
	 * Gets the current service externalizer.
	 * 
	 * @return com.ibm.dse.base.Externalizer
	 */
	public static Externalizer getExternalizer() {
		return externalizer;
	}
	/**
	 * This method gets the tag name for this object from the tag class table
	 * of the externalizer.
	 * 
	 * @return java.lang.String
	 */
	public String getTagName() {
		// Reverse lookup of the key stored against this object's class name in the externalizer's
		// tag class table.
		return (String) getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
	}
	/**
	 * This method gets the initialization data in the tag in order to
	 * initialize the object attributes: the "id" attribute sets the name.
	 * 
	 * @return Object
	 * @param interpretedTag com.ibm.dse.base.Tag
	 */
	public Object initializeFrom(Tag interpretedTag) throws IOException, DSEException {
		// Only the id attribute is used; if it appears more than once the last value wins.
		Enumeration tmp = interpretedTag.getAttrList().elements();
		while (tmp.hasMoreElements()) {
			TagAttribute attribute = (TagAttribute) tmp.nextElement();
			if (attribute.getName().equals("id")) {
				setName((String) attribute.getValue());
			}
		}
		return this;
	}
	/**
	 * This method initializes this Service from the tag whose id is the name
	 * of this Service.
	 */
	public void readExternal() throws IOException {
		try {
			// Any failure, including a NullPointerException when no externalizer is set, surfaces
			// as an IOException carrying the cause's text.
			initializeFrom(externalizer.getTagInputStream().tagWithId(getName()));
		}
		catch (Exception e) {
			throw new IOException(e.toString());
		}
	}
	/**
	 * This implementation does nothing.
	 * 
	 * @param myIS java.io.ObjectInput
	 */
	public void readExternal(ObjectInput myIS) throws IOException, ClassNotFoundException {
	}
	/**
	 * 
	 * @return java.lang.Object
	 * @param externalizedDSEObjectName java.lang.String
	 */
	public static Object readObject(String externalizedDSEObjectName) throws IOException {
		return getExternalizer().readObject(externalizedDSEObjectName);
	}
	/**
	 * This method removes the tags of this object from the externalizer.
	 * 
	 * @exception IOException
	 */
	public void removeExternal() throws IOException {
		// Uses the same toTags output that writeExternal writes.
		getExternalizer().getTagOutputStream().removeTags(toTags());
	}
	/**
	 * This method sets the externalizer to be used by the services.
	 * 
	 * @param aExternalizer com.ibm.dse.base.Externalizer
	 */
	public static void setExternalizer(Externalizer aExternalizer) {
		externalizer = aExternalizer;
	}
	public void terminate() throws DSEException {
		super.terminate();
	}
	/**
	 * This method puts the strings of an object into a single string.
	 * 
	 * @return java.lang.String
	 */
	public String toString() {
		// Subclasses override toString or toStrings; the base versions call each other, so a
		// service that overrides neither gets Object's text here.
		try {
			if (getClass().getMethod("toStrings").getDeclaringClass() == Service.class)
				return super.toString();
		} catch (NoSuchMethodException e) {
		}
		return toStrings().toOneString();
	}
	/**
	 * This implementation puts the object in a vector of strings.
	 * 
	 * @return com.ibm.dse.base.Vector
	 */
	public Vector toStrings() {
		Vector tmp = new Vector();
		tmp.addElement(toString());
		return tmp;
	}
	/**
	 * This method creates a list of tags from the object implementation
	 * 
	 * @return Vector
	 * @exception IOException
	 */
	public Vector toTags() throws IOException {
		return toStrings().toTags();
	}
	/**
	 * This implementation does nothing.
	 * 
	 * @param myOS java.io.ObjectOutput
	 */
	public void writeExternal(ObjectOutput myOS) throws IOException {
	}
	/**
	 * This method writes the tags of this object to the externalizer.
	 * 
	 * @exception IOException
	 */
	public void writeExternal() throws IOException {
		getExternalizer().getTagOutputStream().writeTags(toTags());
	}
}
