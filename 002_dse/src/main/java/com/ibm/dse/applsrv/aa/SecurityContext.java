package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;

/**
 *
 * The SecurityContext class implements the context object.
 * <p> Provides methods to save, load, get and delete contexts.
 *
 **/
public class SecurityContext extends SecurityObject implements SecurityConstants, Serializable {

	private static final long serialVersionUID = 1224463164541339165L;

// static & local data
	private String override; // overriding user of the context
	private int context; // the context id
	private boolean active = false;
	private boolean forcedSignOff = false;

	private static IntegerKeyDictionary contexts;
	private static SecurityController controller;
	private static int contextCounter = 0;

	private static String db = DEFAULT_CONTEXT_DATABASE;
	private static String pathName;
	private static SecurityPersistence xdb;
	private static boolean persist = true;

	private static String copyright =
		"Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 "
			+ "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Corp";

	/**
* creates a new active context with a generated id for the given user.
*/

	protected SecurityContext(String user) throws DSESecurityException {
		// The id is assigned before put so the map key and the stored id agree. get treats a
		// mismatch as corruption.
		this.context = newContext();
		this.name = user;
		this.active = true;
		contexts.put(this.context, this);
		// The save comes after put so the written map already holds the new context.
		save();
	}

// used by get to create a context with a given id
	protected SecurityContext(String user, int context) throws DSESecurityException {
		// Validating before put stops this context from replacing one already stored under the
		// same id.
		checkContextId(context);
		this.context = context;
		this.name = user;
		contexts.put(this.context, this);
		save();
	}

	// instance-level access to the static save
	protected void _save() throws DSESecurityException {
		save();
	}

	/**
 * activates the context.
@exception DSESecurityException thrown when problems saving the contexts
*/
	public void activate() throws DSESecurityException {
		active = true;
		save();
	}

	private void checkContextId(int context) throws DSESecurityException {
		if (context < 1)
			throw new DSESecurityException("Invalid context id: " + context);
		// makes sure the counter is initialised from the existing ids
		newContext();
		// newContext seeds the counter from the highest stored id and then increments it, so
		// undoing the increment leaves the counter at the highest id in use. With ids {3, 7}, the
		// counter becomes 7. A request for 12 then raises it to 12, so the next generated id is
		// 13.
		contextCounter--;
		if (contexts.get(context) != null)
			throw new DSESecurityException("Context id already in use: " + context);
		else if (context > contextCounter)
			contextCounter = context;
	}

	protected static Dictionary contexts() {
		return contexts.asDictionary();
	}

	/**
 * associates a security controller with the security contexts.
 * @param control the SecurityController
*/
	public static void controller(SecurityController control) {
		controller = control;
	}

	/**
 * deactivates the context.
@exception DSESecurityException thrown when problems saving the contexts
*/
	public void deactivate() throws DSESecurityException {
		active = false;
		save();
	}

	/**
 * deletes the context.
@return true if the context was found and removed
@exception DSESecurityException thrown when problems saving the contexts
*/
	public boolean delete() throws DSESecurityException {
		return delete(context);
	}

	/**
	 * When the id is absent, this returns false without writing.
	 */
	protected static boolean delete(int context) throws DSESecurityException {
		SecurityContext con = (SecurityContext) contexts.remove(context);
		if (con == null)
			return false;
		save();
		return true;
	}

	/**
	 * The previous flag is returned so the caller can restore it with setPersist.
	 */
	protected static boolean disablePersist() {
		boolean oldPersist = persist;
		persist = false;
		return oldPersist;
	}

	protected static Enumeration enumerationOverContexts() {
		return contexts.elements();
	}

	/*
* saves the contexts even when persistence is disabled.
*/
	protected static void forceSave() throws DSESecurityException {
		xdb.save(contexts);
	}

	/**
	 * With no entry, a null user gives null and any other user creates a context under this id. An
	 * entry whose own id differs from its key is dropped and null is returned. A failed save is
	 * only logged, so the caller still gets null.
	 */
	protected static SecurityContext get(int context, String user) throws DSESecurityException {
		SecurityContext con = (SecurityContext) contexts.get(context);
		if (con == null)
			if (user == null)
				return null;
			else
				return new SecurityContext(user, context);
		if (con.context == context)
			return con;
		contexts.remove(context);
		try {
			save();
		} catch (Exception e) {
			Log.log.warning(e);
		}
		return null;
	}

	/**
@return the context's active status
*/
	public boolean getActive() {
		return active;
	}

	/**
@return the context's attributes as a Dictionary
*/
	public Dictionary getAttributes() throws DSESecurityException {
		Dictionary att = new Dictionary("context", context);
		att.add("data", getData());
		att.add("user", name);
		att.add("active", active);
		att.add("forcedSignOff", forcedSignOff);
		if (override != null)
			att.add("override", override);
		return att;
	}

	/**
  @return the user's context
   */
	public int getContext() {
		return context;
	}

	protected static int[] getContextIds() {
		return contexts.keysAsArray();
	}

	protected static SecurityPersistence getDB() {
		return xdb;
	}

	/**
 * returns the context's forcedSignOff flag
 */
	public boolean getForcedSignOff() {
		return forcedSignOff;
	}

	/**
 * returns the context's override
 */
	public String getOverride() {
		return override;
	}

	/**
	 * Lookup order is the cached value, then the configured CONTEXT_DATABASE, then the prefix plus
	 * the file name. With no prefix, null is returned without caching, so a later call tries
	 * again.
	 */
	protected static String getPathName() {
		if (pathName != null)
			return pathName;

		pathName = SecurityManager.getManager().get(CONTEXT_DATABASE);
		if (pathName != null)
			return pathName;

		String prefix = SecurityObject.prefix();
		if (prefix == null)
			return null;

		pathName = prefix + db;
		return pathName;
	}

	protected static boolean getPersist() {
		return persist;
	}

	/**
 *
 * returns a context's user
 *
 */
	public String getUser() {
		return name;
	}

	/**
	 * A null result keeps the current map. The finally block means contexts is never left null,
	 * even when load throws, although the exception still propagates.
	 */
	protected static void load() throws DSESecurityException {
		try {
			IntegerKeyDictionary tmp = (IntegerKeyDictionary) xdb.load();
			if (tmp == null) {
				Log.log.warning("Context database returned NULL");
				return;
			}
			contexts = tmp;
		} finally {
			if (contexts == null) {
				contexts = new IntegerKeyDictionary();
			}
		}
	}

	protected static IntegerKeyDictionary loadr() throws DSESecurityException {
		return (IntegerKeyDictionary) xdb.load();
	}

	/**
	 * A counter of 0 means unseeded, so the first call scans all keys for the highest id. An empty
	 * map yields 1.
	 */
	private static synchronized int newContext() {
		if (contextCounter > 0)
			return ++contextCounter;
		if (contexts.size < 1)
			return ++contextCounter;
		int internalIndex;
		IntegerKeyEnumerator enumeration = (IntegerKeyEnumerator) contexts.keys();
		while (enumeration.hasMoreElements())
			if ((internalIndex = enumeration.nextKey()) > contextCounter)
				contextCounter = internalIndex;
		return ++contextCounter;
	}

	protected static void removeAllContextsReferringTo(String user) throws DSESecurityException {
	}

	/**
	 * Zeroing the counter makes the next id come from a fresh scan, which gives 1 on the empty
	 * map.
	 */
	protected static void reset() throws DSESecurityException {
		contexts = new IntegerKeyDictionary();
		contextCounter = 0;
		save();
	}

	public void resetAttributes() throws DSESecurityException {
		override = null;
		data = null;
		active = false;
		forcedSignOff = false;
		save();
	}

	/**
	 * Every setter ends here, so each change rewrites the whole map. Nothing is written while
	 * persistence is off; forceSave ignores the flag.
	 */
	protected static void save() throws DSESecurityException {
		if (persist)
			xdb.save(contexts);
	}

	/**
 * setActive(boolean) allows setting the context's active value.
 *
 */
	public void setActive(boolean active) throws DSESecurityException {
		this.active = active;
		save();
	}

	/**
 * setAttributes() allows setting attributes values of the given context.
 * <br> Currently these attributes are: active, forcedSignOff, and override.
 *
 */
	public void setAttributes(boolean active, boolean forcedSignOff, String override) throws DSESecurityException {
		this.active = active;
		this.forcedSignOff = forcedSignOff;
		this.override = override;
		save();
	}

	private void setContext(int context) throws DSESecurityException {
		this.context = context;
		save();
	}

	protected static void setDB(SecurityPersistence db) {
		xdb = db;
	}

	protected static void setFileName(String name) {
		if (name != null)
			db = name;
	}

	/**
 * setForcedSignOff() allows setting the context's forcedSignOff flag.
 *
 */
	public void setForcedSignOff(boolean forcedSignOff) throws DSESecurityException {
		this.forcedSignOff = forcedSignOff;
		save();
	}

	/**
 * setOverride() allows setting the context's override.
 *
 */
	public void setOverride(String override) throws DSESecurityException {
		this.override = override;
		save();
	}

	protected static void setPersist(boolean persist) {
		SecurityContext.persist = persist;
	}

	/**
 * sets a context's user to the specified value.
 *
 * @param user a String containing the user's new name.
 */
	public void setUser(String user) throws DSESecurityException {
		this.name = user;
		save();
	}

	/**
	 * The finally block returns every static to its initial value even if the store fails to shut
	 * down, so a later setup starts from defaults.
	 */
	protected static void shutdown() throws DSESecurityException {
		try {
			xdb.shutdown();
		} finally {
			contexts = null;
			db = DEFAULT_CONTEXT_DATABASE;
			pathName = null;
			xdb = null;
			controller = null;
			persist = true;
			contextCounter = 0;
		}
	}

	/**
 * returns the string representation of a context.
 */
	public String toString() {
		StringBuffer buf = new StringBuffer(200);
		buf.append("Context[user=");
		buf.append(name);
		buf.append(", override=");
		buf.append(override);
		buf.append(", context=");
		buf.append(Integer.toString(context));
		if (active)
			buf.append(", active=true, data=");
		else
			buf.append(", active=false, data=");
		buf.append(data);
		buf.append(']');
		return new String(buf);
	}

	/**
	 * controller must be set first. get runs only after the user checks pass; it removes an entry
	 * whose id disagrees with its key, which is why the message reports the removal.
	 */
	public void verify() throws DSESecurityException {
		if (context < 1)
			throw new DSESecurityException("Invalid context found: " + context);
		if (name == null)
			throw new DSESecurityException("Context " + context + " has no user.");
		if (controller.getUser(name) == null)
			throw new DSESecurityException("Context " + context + " has invalid user " + name + '.');
		if (override != null && controller.getUser(override) == null)
			throw new DSESecurityException(
				"Context " + context + " has invalid override user " + override + '.');
		if (get(context, null) == null)
			throw new DSESecurityException("Corrupt context " + context + " found & removed.");
		// Empty data is reduced to null here without a save.
		if (data != null && data.size == 0)
			data = null;
	}

	protected static void verifyAll() throws DSESecurityException {
		Enumeration enum_ = contexts.enum_();
		while (enum_.hasMoreElements())
			((SecurityContext) enum_.nextElement()).verify();
	}

} /* End of Class */
