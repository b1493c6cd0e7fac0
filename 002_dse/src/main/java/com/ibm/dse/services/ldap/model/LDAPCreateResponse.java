/*
 * Holds the result of a create request. The constructor marks the response type as create, and
 * getContext returns the return object held by the superclass, cast to a JNDI DirContext, so
 * callers can use the newly created context directly.
 */
package com.ibm.dse.services.ldap.model;

import javax.naming.directory.DirContext;

public class LDAPCreateResponse extends LDAPResponse
{
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Example "
		+ "Restricted Materials of Example "
		+ "5648-D89 "
		+ "(C) Copyright Example Corp. 2000, 2003 "
		+ "All Rights Reserved. "
		+ "US Government Users Restricted "
		+ "Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule "
		+ "Contract with Example Corp ";
		
	public LDAPCreateResponse()
	{
		super();
		setResponseType("create");
	}
	/**
	 * Return the new context
	 * @return DirContext the context generated from the create request
	 */
	public DirContext getContext()
	{
		// Throws ClassCastException if the stored return object is not a DirContext; a null return
		// object is returned as null.
		return (DirContext) getLDAPReturnObject();
	}  
}
