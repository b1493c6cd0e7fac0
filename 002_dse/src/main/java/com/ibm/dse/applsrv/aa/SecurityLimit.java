package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

/**
 * Every limit is kept in the shared static list, and any save writes that whole list through xdb.
 */
public class SecurityLimit extends SecurityObject implements SecurityConstants,Serializable
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft Ltd. 2001 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd ";

	protected static SecurityPersistence xdb;

	protected static boolean persist = true;

	protected static Array limits;

	protected static String pathName;

	protected static String db = "Users.db";

	// members
	protected final SecurityController controller = SecurityController.getController();

	protected Dictionary containerlmt;

	protected Dictionary transactionlmt;

	protected String userid;

protected SecurityLimit() {
	super();
}
/**
 * Both arguments must be non-null. Otherwise the constructor throws, and nothing is added or
 * saved.
 */
protected SecurityLimit(String u,String c) throws DSESecurityException
{
	if (u!=null && c!=null) {
		userid = u;
		limits.add(this); // add to list of limits
		// Saving writes the entire shared list, not just this limit.
		save();
		return;
	}  
	throw new DSESecurityException("Limit must have userid and curcode");
}
protected void _save() throws DSESecurityException {
	save();
}
private static void applsrv() {

}
/**
 * Turns persistence off and returns the previous setting.
 */
protected static boolean disablePersist()
{
	// Passing the returned value to setPersist restores the earlier setting.
	boolean b = persist;
	persist = false;
	return(b);
}
protected Dictionary getContainerLmt() throws DSESecurityException
{
	if(containerlmt==null) return(new Dictionary());
	// The caller gets a copy, so editing it does not bypass save.
	return(containerlmt.copy());
}
protected static String getPathName() {

	// Only a found path is cached. A null result is worked out again on the next call.
	if (pathName!=null) return(pathName);

	// see if alternate database exists
	pathName = SecurityManager.getManager().get("limits");

	// if so use it
	if (pathName!=null) return(pathName);

	// check for users base path in config file
	String prefix = prefix();

	//no users path specified
	if (prefix==null) {
		return(null);
	}

	// add db
	pathName = prefix + db;
	return(pathName);
}
protected static boolean getPersist() {
	return(persist);
}
protected Dictionary getTransactionLmt() throws DSESecurityException
{
	if(transactionlmt==null) return(new Dictionary());
	return(transactionlmt.copy());
}
protected static void load() throws DSESecurityException {

    try {

		// We never create a new database for limits when we load the library.
        Array ll = (Array)xdb.load();

        // A null result keeps whatever list was already loaded.
        if (ll == null) {
			Log.log.warning("Limits database returned NULL");
		} else {
			// if got a limits file then use it
			limits = ll;
		}
		// now map the limits to the users
		mapLimitstoUsers();		

    } finally {  // create an empty array if we didn't get anything
        // This runs even when load throws, so limits is never left null.
        if (limits==null) limits = new Array();
    }


	return;
}
protected static void mapLimitstoUsers()
  throws DSESecurityException
{
	Dictionary d = SecurityUser.users();

	int size = limits.size();
	for (int i = 0; i < size; i++)
	{
		SecurityLimit l = (SecurityLimit)limits.elementAt(i);		
		// The trimmed userid of each stored limit must be a key in SecurityUser.users().
		SecurityUser m = (SecurityUser)d.get(l.userid.trim());
		m.addLimit(l);
	}
}
protected static void reset() throws DSESecurityException{

	// create a new limit list
	limits = new Array();

	// now write the list out
	save();
}
protected static void save() throws DSESecurityException {
	// While persistence is off, changes stay in memory only.
	if (persist==false) return;
	xdb.save(limits);
}
protected void setContainerLmt(Dictionary d) throws DSESecurityException
{
	// The given dictionary is stored as is, not copied, before the whole list is saved.
	containerlmt = d;
	save();
}
protected static void setDB(SecurityPersistence persistor) {
    xdb = persistor;
}
protected static void setPersist(boolean b)
{
	persist = b;
}
protected void setTransactionLmt(Dictionary d) throws DSESecurityException
{
	transactionlmt = d;
	save();
}
}
