package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

/**
 * LDAPListResponse represents the information
 * returned and gained from an LDAP list query.  Each of the items in
 * the response appears as an on-the-fly keyed collection inside of the
 * "listResults" keyed collection.  Each of the items in the return set
 * appears in numbered field-name sequence instead of by its entry name,
 * IE: the list would appear with the names: 0, 1, ... n.
 */
public class LDAPListResponse extends LDAPResponse
{
  /**
   * Holds NameClassPair or Binding entries in the order the enumeration returned them; repeated
   * calls append.
   */
  private Vector items = new Vector();
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * Creates an empty list response.
 */
public LDAPListResponse() {
    super();
} // end of constructor method

/**
 * marker method.
 */
private static void marker() {}

/**
 * mapFromLDAPData method.  
 * Map the LDAP result object into the model for list response.
 * This object is an enumeration gathered from listing entity names and
 * classes, so iterating through it fills up the local item list.
 * @param result java.lang.Object An LDAP object acquired from a list query
 * @exception com.ibm.dse.base.DSEException Thrown to indicate failure in mapping LDAP data into response structure
 */
public void mapFromLDAPData(Object result) throws DSEException {
    super.mapFromLDAPData(result);

    // The cast is outside the try, so a result that is not a NamingEnumeration escapes as
    // ClassCastException.
    NamingEnumeration resultSet = (NamingEnumeration) result;

    try {
	while (resultSet.hasMore()) {
	    // An element that fails is traced and skipped. A failure in hasMore aborts with a critical
	    // DSEException, and items already collected stay stored.
	    try {
		items.addElement(resultSet.next());
	    } catch (Exception e) {
		if (Trace.doTrace("#LDAP", 1024, 32)) {
		    Trace.trace("#LDAP", 1024, 32, Settings.getTID(), "LDAPListResponse: exception caught while transferring data values from LDAP object: " + e.getMessage());
		}
	    } // end of explicit catch to guarantee no checked exceptions.
	} // end of while loop
    } catch (Exception ne) {
	if (Trace.doTrace("#LDAP", 512, 32)) {
	    Trace.trace("#LDAP", 512, 32, Settings.getTID(), "LDAPListResponse: unable to map LDAP object into response model: " + ne.getMessage());
	}
	throw new DSEException(DSEException.critical, null,
	    "Could not map LDAP object to response model: " + ne.getMessage());
    }
} // end of mapFromLDAPData method

/**
 * mapToContext method.  
 * Map the returned information from the acquired LDAP object into the context.
 * @param context com.ibm.dse.base.Context The operational context for the service
 */
public void mapToContext(Context context) throws DSEException {
    super.mapToContext(context);

    KeyedCollection listRoot = null;
    KeyedCollection currentItemColl = null;
    int counter = 0;
    NameClassPair currentItem = null;

    listRoot = getKeyedCollection(context, "listResults", true);
    // iterate over the returned contents from the LDAP query stored locally
    for (
	Enumeration enum1 = items.elements();
	enum1.hasMoreElements();
    ) {
	currentItemColl = new KeyedCollection();
	// Entries are named by position ("0", "1", ...), never by entry name, so equal names cannot
	// clash.
	currentItemColl.setName(counter + "");
	// Binding extends NameClassPair, so both list and listBindings results are accepted here.
	currentItem = (NameClassPair) enum1.nextElement();
	// The root itself also carries name and classname, taken from the first item only.
	if (counter == 0) {
	    addDataFieldToColl(listRoot, "name", currentItem.getName());
	    addDataFieldToColl(listRoot, "classname", currentItem.getClassName());
	}
	addDataFieldToColl(currentItemColl, "name", currentItem.getName());
	addDataFieldToColl(currentItemColl, "classname", currentItem.getClassName());
	// Unlike name and classname, the root's object field is written for every Binding, not just
	// the first.
	if (currentItem instanceof javax.naming.Binding) {
	    addDataFieldToColl(listRoot, "object", ((Binding)currentItem).getObject());
	    addDataFieldToColl(currentItemColl, "object", ((Binding)currentItem).getObject());
	} // extra logic so that if binding set is returned that the object can be returned
	listRoot.addElement(currentItemColl);
	counter++;
    } // end of for iterator loop through item list

    return;
} // end of mapToContext method

} // end of LDAPListResponse class definition
