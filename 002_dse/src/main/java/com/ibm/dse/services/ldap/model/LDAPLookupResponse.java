package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.KeyedCollection;

/**
 * Reponse from LDAP service lookup on an lDAP object
 */
public class LDAPLookupResponse extends LDAPResponse
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example "
											+ "Restricted Materials of Example "
											+ "5648-D89 "
											+ "(C) Copyright Example Corp. 2000, 2003 "
											+ "All Rights Reserved. "
											+ "US Government Users Restricted Rights - Use, duplication or disclosure "
											+ "restricted by GSA ADP Schedule Contract with Example Corp ";
/**
 * Response to a lookup request.
 */
public LDAPLookupResponse()
{
	super();
	setResponseType("lookup");
}
/**
 * Map data that is received from the LDAP service to this.
 * @param data java.lang.Object       The LDAP service return data.
 */
public void mapFromLDAPData(Object data) throws DSEException
{
	super.mapFromLDAPData(data);
}
/**
 * Map data from this to the runtime context,
 * Settings.runtimeContext, which should be where to set the data
 * Generically map specific field to this from the specified context.
 * @param context dse.base.Context  Where to map the data to
 */
public void mapToContext(Context context) throws DSEException
{
	// After the superclass mapping, the raw returned object is stored unconverted as the object
	// field of lookupResults.
	super.mapToContext(context);
	//get the collection that will store the returned values from the context
	KeyedCollection collection = getKeyedCollection(context, "lookupResults", true);
	//add the data field that is returned
	addDataFieldToColl(collection, "object", getLDAPReturnObject());
}
}
