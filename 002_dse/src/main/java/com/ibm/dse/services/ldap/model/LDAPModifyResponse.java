package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;

/**
 * Reponse from LDAP service modify on an lDAP object
 	 * only generic response, there is no response from the DirContext.modify call,
 	 * so nothing is mapped
 */
public class LDAPModifyResponse extends LDAPResponse
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example "
											+ "Restricted Materials of Example "
											+ "5648-D89 "
											+ "(C) Copyright Example Corp. 2000, 2003 "
											+ "All Rights Reserved. "
											+ "US Government Users Restricted Rights - Use, duplication or disclosure "
											+ "restricted by GSA ADP Schedule Contract with Example Corp ";
	/**
	 * Both mapping methods below are empty and skip the superclass versions. A modify response
	 * therefore writes nothing to the context and ignores the returned data.
	 */
	public LDAPModifyResponse()
	{
		super();
		setResponseType("modify");
	}
	/**
	 * Map data that is received from the LDAP service to this.
	 * @param data java.lang.Object       The LDAP service return data.
	 */
	public void mapFromLDAPData(Object data) throws DSEException
	{
	}
	/**
	 * Map data from this to the runtime context,
	 * Settings.runtimeContext, which should be where to set the data
	 * Generically map specific field to this from the specified context.
	 * @param context dse.base.Context  Where to map the data to
	 */
	public void mapToContext(Context context) throws DSEException
	{
	}
}
