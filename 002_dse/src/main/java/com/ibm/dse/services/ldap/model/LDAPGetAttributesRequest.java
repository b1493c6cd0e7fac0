package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.services.ldap.LDAPUtility;

import java.util.Enumeration;
import java.util.Vector;

/**
 * LDAPGetAttributesRequest represents the ability to ask for a set
 * of attributes, either entirely or subset from an LDAP entity.
 */
public class LDAPGetAttributesRequest extends LDAPRequest
{
  /**
   * The names of the attributes to fetch, in insertion order; an empty store requests none.
   */
  private Vector returningAttributesStore = new Vector(8);
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * Creates an empty getattributes request.
 */
public LDAPGetAttributesRequest() {
    super();
    setRequestType("getattributes");
} // end of constructor method

/**
 * marker method.
 */
private static void marker() {}

/**
 * addAttributeToReturn method
 * @param attr java.lang.String the attribute name that you wish to retrieve
 */
public void addAttributeToReturn(String attr) {
    // Duplicates are not checked, so a name added twice is requested twice.
    returningAttributesStore.addElement(attr);
} // end of addAttributeToReturn method
/**
 * getReturningAttributes method.  
 * Return the list of attributes to return when the search completes.
 * @return java.lang.String[]
 */
public String[] getReturningAttributes() {
    // A new array is built on each call. An empty store gives a zero-length array; null comes back
    // only if copying throws.
    String attributes[] = null;

    try {
	int i = 0;
	attributes = new String[returningAttributesStore.size()];
	for (
	    Enumeration attrs = returningAttributesStore.elements();
	    attrs.hasMoreElements();
	) {
	    attributes[i++] = (String) attrs.nextElement();
	} // end of for Enumeration loop
    } catch (Exception e) {
	// reset the attributes to null
	attributes = null;
    }

    return attributes;
} // end of getReturningAttributes method

/**
 * mapFromContext method.
 * @param cxt com.ibm.dse.base.Context the context holding the attribute filter list
 * @exception com.ibm.dse.base.DSEException thrown if the context data cannot be mapped
 */
public void mapFromContext(Context cxt) throws DSEException {
    super.mapFromContext(cxt);

    try {
	// This replaces any names added before. Any exception is rewrapped as a critical DSEException
	// that carries only the message.
	setReturningAttributes(LDAPUtility.buildAttributeFilterList(cxt));
    } catch (Exception e) {
	// indicate that the mapping failure occurred
	throw new DSEException(
	    DSEException.critical,
	    null,
		"Could not map context data to request model for LDAP Service: "
		+ e.getMessage()
	);
    }
} // end of mapFromContext method

/** 
 * removeAttributeToReturn method.
 * @param attr java.lang.String the attribute name to no longer retrieve
 */
public void removeAttributeToReturn(String attr) {
    // Only the first occurrence is removed if the name was added more than once.
    returningAttributesStore.removeElement(attr);
} // end of removeAttributeToReturn method

/** 
 * setReturningAttributes method.  
 * Set the returned attributes to the string array passed in.
 * @param attrs String[] clear off the existing "to return" contents of the search and reset with new attributes
 */
public void setReturningAttributes(String attrs[]) {
    // A null array throws NullPointerException. Null elements are stored as given, and an empty
    // array clears the list.
    int limit = attrs.length;
    returningAttributesStore = new Vector(limit);
    for (int c = 0; c < limit; c++) {
	returningAttributesStore.addElement(attrs[c]);
    }
} // end of setReturningAttributes method

} // end of LDAPGetAttributesRequest class definition
