package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.services.ldap.LDAPUtility;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.ModificationItem;

/**
 * LDAPModifyRequest represents the creation of a modification request to be
 * placed in the service itself.
 */
public class LDAPModifyRequest extends LDAPRequest
{
  /**
   * Modification items in insertion order, which is the order they are handed out.
   */
  private Vector modListStore = new Vector(8);
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * Creates an empty modify request.
 */
public LDAPModifyRequest() {
    super();
    setRequestType("modify");
} // end of constructor method

/**
 * marker method.
 */
private static void marker() {}


/**
 * addAttributeToModify method.
 * @param name java.lang.String The attribute name
 * @param value java.lang.Object The object to place in the modify structure
 * @param code int The type of modification to use
 */
public void addAttributeToModify(String name, Object value, int code) {
    // The code must be ADD, REMOVE or REPLACE (see ModMapping), otherwise the ModificationItem
    // constructor throws IllegalArgumentException.
    addModificationItem(new ModificationItem(code, new BasicAttribute(name, value)));
} // end of addAttributeToModify method

/** 
 * addModificationItem method
 * @param item javax.naming.directory.ModificationItem
 * The object to place in the modify structure */
public void addModificationItem(ModificationItem item) {
    // Duplicates are allowed, and order is kept.
    modListStore.addElement(item);
} // end of addModificationItem method

/**
 * getModificationItems method
 * @return javax.naming.directory.ModificationItem[] the stored modification items, or null on failure
 */
public ModificationItem[] getModificationItems() {
    // A new array is built on each call. An empty store gives a zero-length array; null comes back
    // only if copying throws.
    int addCount = 0;
    ModificationItem items[] = null;

    try {
	items = new ModificationItem[modListStore.size()];
	addCount = 0;
	for (
	    Enumeration enum1 = modListStore.elements(); 
	    enum1.hasMoreElements();
	)
	items[addCount++] = (ModificationItem) enum1.nextElement();
    } catch (Exception e) {
	items = null;
    } // ignore exception, safest way to set output without bounds exception...

    return items;
} // end of getModificationItems method

/**
 * mapFromContext method
 * @param cxt com.ibm.dse.base.Context the context holding the modification list
 */
public void mapFromContext(Context cxt) throws DSEException {
    super.mapFromContext(cxt);

    // Unlike the other requests, failures from buildModificationList are not rewrapped in a
    // DSEException.
    setModificationItems(LDAPUtility.buildModificationList(cxt));
} // end of mapFromContext method

/**
 * removeModificationItem method
 * @param item javax.naming.directory.ModificationItem the item to remove
 */
public void removeModificationItem(ModificationItem item) {
    // Only the first element equal to item is removed.
    modListStore.removeElement(item);
} // end of removeModificationItem method

/**
 * setModificationItems method
 * @param multipleItems javax.naming.directory.ModificationItem[] the items replacing the stored ones
 */
public void setModificationItems(ModificationItem[] multipleItems) {
    int limit = 0;

    // A null array throws NullPointerException. Stored items are replaced, not appended to; the
    // capacity of 8 grows as needed.
    limit = multipleItems.length;
    modListStore = new Vector(8);
    for (int cntr = 0; cntr < limit; cntr++) {
	modListStore.addElement(multipleItems[cntr]);
    }
} // end of setModificationItems method

} // end of LDAPModifyRequest class definition
