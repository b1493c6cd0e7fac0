package com.ibm.dse.services.ldap.model;

/**
 * Response from LDAP service destroy
 * No reponse property to be mapped as it is a destroy call
 	 * so the returned data is only the  the default DataField and an empty KeyedCollection 
 */
public class LDAPDestroyResponse extends LDAPResponse
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example "
											+ "Restricted Materials of Example "
											+ "5648-D89 "
											+ "(C) Copyright Example Corp. 2000, 2003 "
											+ "All Rights Reserved. "
											+ "US Government Users Restricted Rights - Use, duplication or disclosure "
											+ "restricted by GSA ADP Schedule Contract with Example Corp ";
/**
 * Response to a destroy request. mapFromLDAPData is overridden as a no-op and does not call the
 * superclass version, so the data argument is ignored.
 */
public LDAPDestroyResponse()
{
	super();
	setResponseType("destroy");
}
/**
 * Map data that is received from the LDAP service to this.
 * @param data java.lang.Object       The LDAP service return data.
 */
public void mapFromLDAPData(Object data)
{
	// there is no mapping to be done 
	// as the results are always in the default data field and collections
}
}
