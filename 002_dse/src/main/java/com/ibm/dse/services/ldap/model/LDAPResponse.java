package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

/**
 * This abstract class provides the basic functionality for all LDAP Response
 * models to function with the LDAP Service component.
 */
public abstract class LDAPResponse {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * String value representing the type of the response.
	 */
	protected String responseType = null;
	/**
	 * contains a reference to the LDAP Object returned by the original request
	 * to the LDAP service.
	 */
	protected Object ldapReturnObject = null;

	/**
	 * Utility routine used to add a named data element to a generic
	 * DataCollection element. This is essential when mapping responses from
	 * the LDAP operations to a context object.
	 * 
	 * @param dc
	 *            a <code>DataCollection</code> object,
	 *            <code>IndexedCollection</code> or <code>KeyedCollection</code>
	 *            only.
	 * @param valName
	 *            a <code>String</code> value representing the name of the
	 *            data element to be added.
	 * @param valValue
	 *            a generic <code>Object</code> value representing the value
	 *            to be associated with the named data element.
	 * @exception DSEException
	 *                thrown if the value cannot be added to the collection.
	 */
	protected void addDataFieldToColl(DataCollection dc, String valName,
			Object valValue) throws DSEException {
		// The field is named and filled before it is added, so the collection only ever receives
		// it complete.
		DataField field = new DataField();
		field.setName(valName);
		field.setValue(valValue);
		// IndexedCollection is tested first. A collection of any other type receives nothing, and
		// no error is raised.
		if (dc instanceof IndexedCollection)
			((IndexedCollection) dc).addElement(field);
		else
			// normally KeyedCollection for context...
			if (dc instanceof KeyedCollection)
				((KeyedCollection) dc).addElement(field);
	}

	/**
	 * utility routine for generating or obtaining a KeyedCollection residing
	 * in an output context object.
	 * 
	 * @return a <code>KeyedCollection</code> object.
	 * @param c
	 *            a <code>Context</code> object from which to extract the
	 *            requested KeyedCollection.
	 * @param valName
	 *            a <code>String</code> representation of the name of the
	 *            requested KeyedCollection.
	 * @param canCreate
	 *            a boolean value that, if TRUE, triggers the function to
	 *            create a KeyedCollection with the supplied name, if one did
	 *            not already exist in the Context object. The new
	 *            KeyedCollection is <i>not</i> added to the Context object.
	 */
	public KeyedCollection getKeyedCollection(Context c, String valName,
			boolean canCreate) {
		KeyedCollection coll;
		try {
			// A missing element and an element that is not a KeyedCollection both land in the
			// catch below, and the two cases are not told apart.
			coll = (KeyedCollection) c.getElementAt(valName);
			return coll;
		} catch (Exception e) {
			// A created collection is detached from the context. The caller has to add it to the
			// context itself if it should appear there.
			if (canCreate) {
				// create a new Keyed Collection
				coll = new KeyedCollection();
				coll.setName(valName);
			} else
				coll = null;
		}
		// The result is null only when the element could not be obtained and canCreate is false.
		return coll;
	}

	/**
	 * Returns a reference to the LDAP Object returned by the original request
	 * to the LDAP service.
	 * 
	 * @return a reference to the <code>Object</code> representing the LDAP
	 *         data returned by the execution of the request.
	 */
	public Object getLDAPReturnObject() {
		return ldapReturnObject;
	}

	/**
	 * Returns a <code>String</code> value representing the response type for
	 * the LDAP response model.
	 * 
	 * @return - a <code>String</code> value representing the response type
	 *         for the LDAP response model.
	 */
	public String getResponseType() {
		return responseType;
	}

	/**
	 * maps the data representing the response to the LDAP request to the
	 * invariant response model. This base implementation only stores the data
	 * as the LDAP return object.
	 * 
	 * @param ldapData
	 *            a generic <code>Object</code> representing the data
	 *            returned from the LDAP directory service.
	 * @exception DSEException
	 *                thrown if the input LDAP data cannot be mapped into the
	 *                response model.
	 */
	public void mapFromLDAPData(Object ldapData) throws DSEException {
		// The base model keeps only the raw LDAP data. Subclasses call this first and then unpack
		// the data themselves.
		setLDAPReturnObject(ldapData);
	}

	/**
	 * maps the data from the response model into an output Context object.
	 * Specifically, this routine places a reference to the response
	 * LDAPReturnObject into the Context object as a generic <code>Object</code>
	 * under the name "returnObject", if it is not null.
	 * 
	 * @param c
	 *            a <code>Context</code> object into which the response
	 *            model's data values are to be mapped.
	 * @exception DSEException
	 *                thrown if the data from the response model cannot be
	 *                mapped into the Context object.
	 */
	public void mapToContext(Context c) throws DSEException {
		// A null return object leaves the context untouched, so any earlier returnObject value in
		// it stays in place.
		if (getLDAPReturnObject() != null)
			c.setValueAt("returnObject", getLDAPReturnObject());
	}

	/**
	 * Sets a reference to the LDAP Object returned by the original request to
	 * the LDAP service.
	 * 
	 * @param lro
	 *            a reference to an <code>Object</code> representing the LDAP
	 *            data returned by the execution of the request.
	 */
	public void setLDAPReturnObject(Object lro) {
		ldapReturnObject = lro;
	}

	/**
	 * sets the string value that identifies the response type for the LDAP
	 * response model.
	 * 
	 * @param rt
	 *            a <code>String</code> representing the response type.
	 */
	public void setResponseType(String rt) {
		responseType = rt;
	}
}
