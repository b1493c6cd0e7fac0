package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * LDAPGetAttributesResponse represents the information
 * returned and gained from an LDAP getAttributes query.  Each of the attributes
 * appears as an multi-valued element inside the returned context information.
 */
public class LDAPGetAttributesResponse extends LDAPResponse
{
  /**
   * Maps each attribute ID to a Vector of its values. Hashtable keeps no order, so LDAP attribute
   * order is lost.
   */
  private Hashtable attributes = new Hashtable();
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * Creates an empty getAttributes response.
 */
public LDAPGetAttributesResponse() {
    super();
} // end of constructor method

/**
 * marker method.
 */
private static void marker() {}

/**
 * getValuesFor method.  
 * Extract out all the values for the particular attribute and place
 * them in a discreet collection for insertion in the attributes Hashtable
 * @return java.util.Vector containing all the values in the attribute
 * @param	oneAttr javax.naming.directory.Attribute the attribute to extract values
 */
private Vector getValuesFor(Attribute oneAttr) throws NamingException {
    Vector values = null;
    NamingEnumeration enum1 = null;

    values = new Vector();
    // A NamingException from getAll propagates. Values that fail to read are skipped, so the
    // Vector may hold fewer values than the attribute.
    enum1 = oneAttr.getAll();
    while (enum1.hasMore()) {
	try {
	    Object currentElement = enum1.next();
	    values.addElement(currentElement);
	} catch (Exception e) {
	} // skip values that cannot be read
    } // end of while loop

    return values;
} // end of getValuesFor method

/**
 * mapFromLDAPData method.  
 * Map the LDAP result object into the model for getAttributes response.
 * This attribute set is an attribute enumeration gathered from the result data, so
 * iterating through it allows placement of the attributes for the entity into
 * our own attribute hashtable for slightly simpler access.
 * @param result java.lang.Object the Attributes acquired from a getAttributes query
 * @exception com.ibm.dse.base.DSEException thrown if the attributes cannot be enumerated
 */
public void mapFromLDAPData(Object result) throws DSEException {
    // The base response is mapped before the attributes are copied.
    super.mapFromLDAPData(result);

    NamingEnumeration enum1 = null;
    Attributes attributeSet = null;
    Attribute currentAttr = null;
    String currentAttrID = null;
    Vector currentAttrValues = null;

    // The result must be an Attributes. This cast is outside the try, so a wrong type escapes as
    // ClassCastException rather than DSEException.
    attributeSet = (Attributes) result;
    try {
	enum1 = attributeSet.getAll();
	while (enum1.hasMore()) {
	    // An attribute that fails is traced and skipped while the rest still load. Only a failure
	    // of getAll or hasMore aborts with a critical DSEException.
	    try {
		currentAttr = (Attribute) enum1.next();
		currentAttrID = currentAttr.getID();
		currentAttrValues = getValuesFor(currentAttr);
		// A repeated ID overwrites the earlier entry, and repeated calls add to the same table.
		attributes.put(currentAttrID, currentAttrValues);
	    } catch (Exception e) {
		if (Trace.doTrace("#LDAP", 1024, 32)) {
		    Trace.trace("#LDAP", 1024, 32, Settings.getTID(), "LDAPGetAttributesResponse: exception caught while transferring data values from LDAP object: " + e.getMessage());
		}
	    } // explicit catch so that no checked exceptions
	} // end of ldap attrs enumeration through
    } catch (NamingException ne) {
	if (Trace.doTrace("#LDAP", 512, 32)) {
	    Trace.trace("#LDAP", 512, 32, Settings.getTID(), "LDAPListResponse: unable to map LDAP object into response model: " + ne.getMessage());
	}
	throw new DSEException(DSEException.critical, null,
	    "Could not map data from LDAP object into response model: " + ne.getMessage());
    }
} // end of mapFromLDAPData method

/**
 * mapToContext method.    
 * Map the model information into the "getAttributesResults" keyed collection
 * of the context.
 * @param cxt com.ibm.dse.base.Context
 */
public void mapToContext(Context cxt) throws DSEException {
    // first create a keyed collection with the selection of items
    KeyedCollection getAttributesRoot = null;
    getAttributesRoot = getKeyedCollection(cxt, "getAttributesResults", true);
    DataField currentValue = null;

    IndexedCollection currentAttr = null;
    Vector currentAttrValues = null;
    int fieldCounter = 0;
    String currentAttrID = null;

    // Attribute collections are added in Hashtable key order, which is undefined.
    for (
	Enumeration attrs = attributes.keys();
	attrs.hasMoreElements();
    ) {
	currentAttrID = (String) attrs.nextElement();
	currentAttrValues = (Vector) attributes.get(currentAttrID);
	// Each attribute becomes an IndexedCollection named by its ID, holding DataFields named "0",
	// "1", and so on. For example, a mail attribute with two values gives fields "0" and "1".
	currentAttr = new IndexedCollection();
	currentAttr.setName(currentAttrID);
	fieldCounter = 0;
	for (
	    Enumeration valueEnum = currentAttrValues.elements();
	    valueEnum.hasMoreElements();
	) {
	    currentValue = new DataField();
	    currentValue.setName(fieldCounter + "");
	    currentValue.setValue(valueEnum.nextElement());
	    currentAttr.addElement(currentValue);
	    fieldCounter++;
	} // end of for enumeration
	getAttributesRoot.addElement(currentAttr);
    } // end of for loop maintaining attributes list.
} // end of mapToContext method

} // end of LDAPGetAttributesResponse class definition
