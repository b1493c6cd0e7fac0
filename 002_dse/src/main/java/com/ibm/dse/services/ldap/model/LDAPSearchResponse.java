package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchResult;

/**
 * This class provides the basic functionality provided for LDAP directory
 * Search response.
 */
public class LDAPSearchResponse extends LDAPResponse {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * A set of search result items. Each element of this collection is an
	 * <code>SearchResult</code> object.
	 */
	private Vector items = new Vector();

	/**
	 * This method fills in the response model given by the input
	 * <code>ldapData</code> object. This object is represented as a
	 * <code>NamingEnumeration</code> object containing
	 * <code>SearchResult</code> objects.
	 * 
	 * @param ldapData
	 *            a <code>NamingEnumeration</code> object containing
	 *            <code>SearchResult</code> objects, each one representing an
	 *            entry returned from the search.
	 * @exception DSEException
	 *                thrown if the input data cannot be mapped into the
	 *                response model.
	 */
	public void mapFromLDAPData(Object ldapData) throws DSEException {
		// The enumeration itself is stored as the return object before the loop below consumes it,
		// so that stored reference is exhausted afterwards.
		super.mapFromLDAPData(ldapData);
		// Data that is not a NamingEnumeration throws ClassCastException here. This happens
		// outside the try and after the data has already been stored.
		NamingEnumeration nm = (NamingEnumeration) ldapData;
		try {
			// Results are appended to items, so mapping a second enumeration adds to the set from
			// the first.
			while (nm.hasMore()) {
				// A failure on a single element is traced and skipped. A failure of hasMore ends
				// the mapping with a critical DSEException.
				try {
					items.addElement(nm.next());
				} catch (Exception e) {
					if (Trace.doTrace("#LDAP", 1024, 32)) {
						Trace.trace("#LDAP", 1024, 32, Settings.getTID(),
								"LDAPSearchResponse: exception caught while transferring data values from LDAP object: "
										+ e.getMessage());
					}

				}
			}
		} catch (Exception e) {
			if (Trace.doTrace("#LDAP", 512, 32)) {
				Trace.trace("#LDAP", 512, 32, Settings.getTID(),
						"LDAPSearchResponse: unable to map LDAP object into response model: "
								+ e.getMessage());
			}
			throw new DSEException(DSEException.critical, null,
					"Could not map LDAP object to response model: "
							+ e.getMessage());
		}
	}

	/**
	 * maps the data from the response model into an output Context object.
	 * Specifically, this routine places a reference to the response
	 * LDAPReturnObject into the Context object as a generic <code>Object</code>
	 * under the name "returnObject". Each <code>SearchResult</code> object is
	 * added to the <code>KeyedCollection</code> named "searchResults" as a
	 * <code>KeyedCollection</code> named by its index, with the form:
	 * 
	 * <pre>
	 * [0] -- bindName       -- (the name of the entry of the search result)
	 *        className      -- (the name of the class of the bound object)
	 *        object         -- (the Java object bound to this name)
	 *     -- attributes     -- (the collection of all attributes associated with this entry)
	 *        class          -- (the java.lang.Class value of the search result)
	 * </pre>
	 * 
	 * followed by one data field per attribute, named by the attribute ID and
	 * holding its first value.
	 * 
	 * @param c
	 *            a <code>Context</code> object into which the response
	 *            model's data values are to be mapped.
	 * @exception DSEException
	 *                thrown if the data from the response model cannot be
	 *                mapped into the Context object.
	 */
	public void mapToContext(Context c) throws DSEException {
		super.mapToContext(c);

		int i = 0;
		KeyedCollection coll = null;
		// An existing "searchResults" collection in the context is reused; otherwise a new one is
		// created.
		coll = getKeyedCollection(c, "searchResults", true);
		KeyedCollection item = null;
		SearchResult sr = null;
		for (Enumeration e = items.elements(); e.hasMoreElements(); i++) {
			sr = (SearchResult) e.nextElement();

			item = new KeyedCollection();
			// The name is the running index, which also advances for items that fail. If item 1
			// fails, the collection holds "0" and "2".
			item.setName("" + i);

			try {
				this.addDataFieldToColl(item, "bindName", sr.getName());
				this.addDataFieldToColl(item, "className", sr.getClassName());
				this.addDataFieldToColl(item, "object", sr.getObject());
				this.addDataFieldToColl(item, "attributes", sr.getAttributes());
				// This stores the class of the SearchResult itself, not the class of the bound
				// object.
				this.addDataFieldToColl(item, "class", sr.getClass());

				for (Enumeration cur = sr.getAttributes().getAll(); cur
						.hasMoreElements();) {
					Attribute at = (Attribute) cur.nextElement();
					// Only the first value of each attribute is stored. An attribute with no
					// values throws, and the whole item is then skipped.
					this.addDataFieldToColl(item, at.getID(), at.getAll()
							.next());
				}
				// The item is added only after all its fields succeed, so a failed item leaves no
				// partial entry.
				coll.addElement(item);
			} catch (Exception ne) {
				if (Trace.doTrace("#LDAP", 1024, 32)) {
					Trace.trace("#LDAP", 1024, 32, Settings.getTID(),
							"LDAPSearchResponse: an error was encountered in mapping "
									+ sr.getName()
									+ " into the result set: "
									+ ne.getMessage());
				}
			}
		}

	}

}
