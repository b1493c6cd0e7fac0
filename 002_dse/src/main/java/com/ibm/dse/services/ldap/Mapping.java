package com.ibm.dse.services.ldap;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Mapping represents a tag mapping for context information and attribute name
 * mapping from DSE to LDAP and vice-versa.
 */
public class Mapping
{
  private String name;
  private String sourceName = null;
  private String targetName = null;
  private Object defaultValue = null;
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * Creates a mapping with no target, source or default value.
 */
public Mapping() {
    // All fields start null, including the id, which only setName or an "id" tag attribute fills
    // in.
    this(null, null, null);
} // end of no-arg constructor method

/**
 * Creates a mapping without a default value.
 * @param nTarget java.lang.String
 * @param nSource java.lang.String
 */
public Mapping(String nTarget, String nSource) {
    this(nTarget, nSource, null);
} // end of 2-arg constructor method

/**
 * Creates a mapping.
 * @param nTarget java.lang.String
 * @param nSource java.lang.String
 * @param nDefault java.lang.Object
 */
public Mapping(String nTarget, String nSource, Object nDefault) {
    // The constructors go through the setters, so a subclass that overrides a setter also sees
    // these calls.
    setTargetName(nTarget);
    setSourceName(nSource);
    setDefaultValue(nDefault);
} // end of 3-arg constructor method

/**
 * marker method.
 */
private static void marker() {}

/**
 * equals compares two mapping entities and returns 
 * true if they are equivalent and false otherwise.
 * @return true if equivalent, false otherwise
 * @param objectToCompare object to equals
 */
public boolean equals(Object objectToCompare) {
    // Only target and source names decide equality; the id and the default value are not compared.
    if (objectToCompare instanceof Mapping) {
	Mapping testMap = (Mapping) objectToCompare;
	if ((getTargetName() == null ? testMap.getTargetName() == null : getTargetName().equals(testMap.getTargetName()))
		&& (getSourceName() == null ? testMap.getSourceName() == null : getSourceName().equals(testMap.getSourceName())))
	    return true;
	else
	    return false;
    } else
	return false;
} // end of equals method

/**
 * getDefaultValue method.
 * @return java.lang.Object
 */
public Object getDefaultValue() {
    return defaultValue;
} // end of getDefaultValue method

/**
 * Returns the id of this mapping.
 * @return java.lang.String
 */
public java.lang.String getName() {
    return name;
} // end of getName method

/**
 * getSourceName method.
 * @return java.lang.String
 */
public String getSourceName() {
    return sourceName;
} // end of getSourceName method

/**
 * getTargetName method.
 * @return java.lang.String
 */
public String getTargetName() {
    return targetName;
} // end of getTargetName method

/**
 * hashCode method
 * @returns Integer value hashed from the target name and source name
 */
public int hashCode() {
    // The hash comes from the concatenated non-null parts in target, source order. For
    // example, target "cn" and source "userName" hash as "cnuserName", the same string as target
    // "cnu" with source "serName".
    StringBuffer toFrom = new StringBuffer(64);
    if (getTargetName() != null)
	toFrom.append(getTargetName());
    if (getSourceName() != null)
	toFrom.append(getSourceName());
    String tmp = new String(toFrom);
    return tmp.hashCode();
} // end of hashCode method

/**
 * Initializes this mapping from the attributes of a DSE mapping tag.
 * @param mappingTag the tag entry from DSE
 * @return this mapping
 * @exception IOException thrown if object cannot be built from existing source fragments
 * @exception DSEException thrown during error processing
 */
public Object initializeFrom(Tag mappingTag)
    throws IOException, DSEException {
	TagAttribute current = null;
	String sCurrent = null;
	Object vCurrent = null;

	// Attributes are applied in tag order, so a repeated name overwrites the earlier value, and
	// unrecognised names are ignored.
	for (
	    Enumeration attrs = mappingTag.getAttrList().elements();
	    attrs.hasMoreElements();
	){
	    current = (TagAttribute)attrs.nextElement();
	    // Names are trimmed but matched case-sensitively, so "Source" is not recognised.
	    sCurrent = current.getName().trim();
	    vCurrent = current.getValue();
	    // The source, target and id values must be Strings or the cast throws ClassCastException;
	    // "value" is kept as any Object.
	    if (sCurrent.equals("source"))
		setSourceName((String) vCurrent);
	    else if (sCurrent.equals("target"))
		setTargetName((String) vCurrent);
	    else if (sCurrent.equals("value"))
		setDefaultValue(vCurrent);
	    else if (sCurrent.equals("id"))
		setName((String) vCurrent);
	} // end of for Enumeration loop

	// Fields the tag does not mention keep whatever the constructor or earlier setters gave them.
	return this;
} // end of initializeFrom method

/**
 * setDefaultValue method.
 * @param newValue java.lang.Object
 */
public void setDefaultValue(Object newValue) {
    defaultValue = newValue;
} // end of setDefaultValue method

/**
 * Sets the id of this mapping.
 * @param newName java.lang.String
 */
public void setName(java.lang.String newName) {
    name = newName;
} // end of setName method

/**
 * setSourceName method.
 * @param newName java.lang.String
 */
public void setSourceName(String newName) {
    sourceName = newName;
} // end of setSourceName method

/**
 * setTargetName method.
 * @param newName java.lang.String
 */
public void setTargetName(String newName) {
    targetName = newName;
} // end of setTargetName method

/**
 * toString method
 * @return java.lang.String
 */
public String toString() {
    StringBuffer buf = new StringBuffer(32);
    buf.append("<mapping");

    // Attributes are written in id, source, target, value order, matching the names initializeFrom
    // reads back.
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "id", getName(),	false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "source", getSourceName(),	false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "target", getTargetName(),	false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "value", getDefaultValue(),	false);
    buf.append(" />");

    return new String(buf);
} // end of toString method

/**
 * toStrings method
 * @return com.ibm.dse.base.Vector
 */
public Vector toStrings() {
    // Capacity 1, since a mapping always renders as exactly one line.
    Vector returnVector = new Vector(1);
    returnVector.addElement(toString());
    return returnVector;
} // end of toStrings method

} // end of Mapping class definition
