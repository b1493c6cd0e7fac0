/*
 * Builds a request for a directory list operation whose request type is either list or
 * listbindings; the no-argument constructor passes list.
 */
package com.ibm.dse.services.ldap.model;

public class LDAPListRequest extends LDAPRequest
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example "
											+ "Restricted Materials of Example "
											+ "5648-D89 "
											+ "(C) Copyright Example Corp. 2000 "
											+ "All Rights Reserved. "
											+ "US Government Users Restricted Rights - Use, duplication or disclosure "
											+ "restricted by GSA ADP Schedule Contract with Example Corp ";
public LDAPListRequest()
{
	this("list");
}
/**
 * @param requestType java.lang.String
 */
public LDAPListRequest(String requestType)
{
	super();

	// set the type of request
	if (requestType.equals("listbindings") || requestType.equals("list"))
	{
		setRequestType(requestType);
	}
	else
	{
		// Any other value, for example "search", falls back to list, so the type is always one of
		// the two; a null requestType throws NullPointerException at the equals check instead.
		setRequestType("list");
	}
}
}
