package com.ibm.dse.services.ldap.model;

/**
 * LDAPDestroyRequest represents the Model for a destroy request entering
 * the LDAP service.
 */
public class LDAPDestroyRequest extends LDAPRequest
{
/**
 * Creates an empty destroy request.
 */
public LDAPDestroyRequest()
{
	super();
	setRequestType("destroy");
}
}
