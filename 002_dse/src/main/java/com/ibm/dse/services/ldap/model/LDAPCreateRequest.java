package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.services.ldap.LDAPUtility;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

/**
 * LDAPCreateRequest represents the Model for a create request entering
 * the LDAP service.
 */
public class LDAPCreateRequest extends LDAPRequest
{
  private Attributes attributes = null;
  private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 "
      + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

/**
 * Creates an empty create request.
 */
public LDAPCreateRequest() {
    super();
    setRequestType("create");
    // The false argument makes attribute IDs case-sensitive, so "cn" and "CN" are kept as separate
    // attributes.
    attributes = new BasicAttributes(false);
} // end of constructor method

/**
 * marker method.
 */
private static void marker() {}

/**
 * addAttributeToCreate method.  
 * Adds a single key/value attribute pair to the list of attributes 
 * to create in the entity.
 * @param key the attribute name
 * @param value the attribute value
 */
public void addAttributeToCreate(String key, Object value) {
    // Any existing attribute with the same ID is replaced by a single-valued one holding this
    // value.
    attributes.put(key, value);
} // end of addAttributeToCreate method

/**
 * addAttributeToCreate method.  
 * Adds an Attribute item to the list of attributes to create in the entity.
 * @param attr the attribute to add
 */
public void addAttributeToCreate(Attribute attr) {
    // This replaces any stored attribute with the same ID.
    attributes.put(attr);
} // end of addAttributeToCreate method

/**
 * getAttributes method
 * @return javax.naming.directory.Attributes
 */
public Attributes getAttributes() {
    // Callers get the stored object itself, so changing it changes the request.
    return attributes;
} // end of getAttributes method

/**
 * mapFromContext method.
 * @param cxt com.ibm.dse.base.Context 
 * @exception com.ibm.dse.base.DSEException
 */
public void mapFromContext(Context cxt) throws DSEException {
    // The base request is mapped first, and its failures are not rewrapped here.
    super.mapFromContext(cxt);

    try {
	// This replaces the whole set, including the case-sensitivity chosen in the constructor, so
	// attributes added earlier are dropped. Any exception is rewrapped as a critical DSEException
	// that carries only the message.
	setAttributes(LDAPUtility.buildAttributeList(cxt));
    } catch (Exception e) {
	throw new DSEException(
	    DSEException.critical,
	    null,
		"Could not map context data to request model for LDAP Service: "
		+ e.getMessage()
	);
    }
} // end of mapFromContext method

/**
 * removeAttributeToCreate method
 * @param key the attribute to remove from the item's entity list
 */
public void removeAttributeToCreate(String key) {
    attributes.remove(key);
} // end of removeAttributeToCreate method

/**
 * setAttributes method
 * @param newAttributes the attributes to set into the create request
 */
public void setAttributes(Attributes newAttributes) {
    attributes = newAttributes;
} // end of setAttributes method

} // end of LDAPCreateRequest class definition
