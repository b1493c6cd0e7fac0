package com.ibm.dse.services.ldap.model;

/**
 * LDAPLookupRequest represents the Model for a lookup request entering
 * the LDAP service.
 */
public class LDAPLookupRequest extends LDAPRequest
{
/**
 * Creates an empty lookup request.
 */
public LDAPLookupRequest()
{
	super();
	setRequestType("lookup");
}
}
