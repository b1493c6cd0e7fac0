package com.ibm.dse.services.ldap;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;
import java.util.Enumeration;

import javax.naming.directory.DirContext;

/**
 * ModMapping is a special extension of normal Mapping that also contains
 * instructions for specifying the kind of modification to perform on a
 * modification/update to an LDAP attribute.
 */
public class ModMapping extends Mapping
{
  /**
   * The codes are the JNDI DirContext constants, so they can go straight into a ModificationItem.
   */
  public final static int ADD = DirContext.ADD_ATTRIBUTE;
  public final static int REMOVE = DirContext.REMOVE_ATTRIBUTE;
  public final static int REPLACE = DirContext.REPLACE_ATTRIBUTE;
  /**
   * A mapping whose tag has no "modcode" attribute replaces the LDAP attribute.
   */
  private int modificationCode = REPLACE;
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * marker method.
 */
private static void marker() {}

/**
 * convertModCode method.
 * @return String the string name for modCode, or null if unknown
 * @param	modCode int
 */
public String convertModCode(int modCode) {
    // This is the inverse of translateModCode for the three known codes; any other int gives null.
    String convertToString = null;

    if (modCode == ADD)
	convertToString = "add";
    else if (modCode == REMOVE)
	convertToString = "remove";
    else if (modCode == REPLACE)
	convertToString = "replace";

    return convertToString;
} // end of convertModCode method


/**
 * equals compares two mapping entities and returns true if they are
 * equivalent and false otherwise.
 * @return true if equivalent, false otherwise
 * @param	objectToCompare object to equals
 */
public boolean equals(Object objectToCompare) {
    // The other object must be a ModMapping, and the modification code must match as well as the
    // names.
    if (objectToCompare instanceof ModMapping) {
	ModMapping testMap = (ModMapping) objectToCompare;
	if (
	    super.equals(testMap)
	    && (getModificationCode() == testMap.getModificationCode())
	)
	    return true;
	else
	    return false;
    } else
	return false;
} // end of equals method

/**
 * getModificationCode method.
 * @return int
 */
public int getModificationCode() {
    return modificationCode;
} // end of getModificationCode method

/**
 * hashCode method
 * @returns Integer value hashed from the target name, source name and modification code
 */
public int hashCode() {
    StringBuffer toFrom = new StringBuffer(64);
    if (getTargetName() != null)
	toFrom.append(getTargetName());
    if (getSourceName() != null)
	toFrom.append(getSourceName());
    // The code is appended as decimal digits. For example, target "cn", source "uid",
    // REPLACE (2) hashes as "cnuid2".
    toFrom.append(getModificationCode());
    String tmp = new String(toFrom);
    return tmp.hashCode();
} // end of hashCode method

/**
 * Initializes this modification mapping from the attributes of a DSE
 * mapping tag.
 * @param mappingTag the tag entry from DSE
 * @return this mapping
 * @exception IOException thrown if the object cannot be built 
 * based on current source file
 * @exception DSEException thrown if the translation code is invalid
 */
public Object initializeFrom(Tag mappingTag)
    throws IOException, DSEException {

    // The superclass reads source, target, value and id first; this loop only looks for "modcode".
    super.initializeFrom(mappingTag);

    TagAttribute current = null;
    String sCurrent = null;
    String sCode = null;

    for (
	Enumeration attrs = mappingTag.getAttrList().elements();
	attrs.hasMoreElements();
    ) {
	current = (TagAttribute)attrs.nextElement();
	sCurrent = current.getName().trim();
	// Every attribute value, not only modcode, must be a non-null String here, because it is cast
	// and trimmed before its name is checked.
	sCode = ((String) current.getValue()).trim();
	// The value is trimmed but matched exactly in lowercase, so "Add" makes translateModCode
	// throw.
	if (sCurrent.equals("modcode"))
	    setModificationCode(translateModCode(sCode));
    } // end of for Enumeration loop

    return this;
} // end of initializeFrom method

/**
 * setModificationCode method.
 * @param	newCode int
 */
public void setModificationCode(int newCode) {
    modificationCode = newCode;
} // end of setModificationCode method

/**
 * toString method
 * @return java.lang.String
 */
public String toString() {
    StringBuffer buf = new StringBuffer(32);

    buf.append("<mod");

    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "id", getName(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "source", getSourceName(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "target", getTargetName(), false);
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "value", getDefaultValue(), false);
    // The code is written as its lowercase name so that translateModCode can read it back.
    LDAPUtility.addQuotedTagAttributeToBuffer(buf, "modcode", convertModCode(getModificationCode()), false);

    buf.append(" />");

    return new String(buf);
} // end of toString method


/**
 * translateModCode method.
 * @return int
 * @param	translate java.lang.String the modification code name
 * @exception DSEException thrown if the translation code is invalid
 */
public int translateModCode(String translate) throws DSEException {
    // The -1 is never returned; any text other than "add", "remove" or "replace" throws instead.
    int translateCode = -1;

    if (translate.equals("add"))
	translateCode = ADD;
    else if (translate.equals("remove"))
	translateCode = REMOVE;
    else if (translate.equals("replace"))
	translateCode = REPLACE;
    else
	throw new DSEException(DSEException.harmless, null, "Translation value not recognized: " + translate);

    return translateCode;
} // end of translateModCode method

} // end of ModMapping class definition
