/*
 * Keeps the registry of all security users in a static Dictionary keyed by user name, and writes
 * that whole dictionary through a SecurityPersistence when any user changes. Each instance holds a
 * password, direct rights, roles, per-right and per-role time windows stored as {start, length}
 * pairs, a lock flag and a time-lock flag. Right and role names are checked against the static
 * SecurityController. The controller, the persistence set by setDB and the registry filled by load
 * or reset must be in place before users are created or queried, because most methods use them
 * without null checks. Most mutators change one field and then call save(), which writes only
 * while persist is true; setAttributes turns persist off so that a batch of changes is written
 * once.
 */
package com.ibm.dse.applsrv.aa;

public class SecurityUser extends SecurityObject implements java.io.Serializable {
	/**
	 * Kept as given; getAttributes exports it only through the scrambler, and only while
	 * passwordAccess is on.
	 */
	private java.lang.String password;
	/**
	 * Null means no direct rights. The getters turn null into an empty result, and verify0 turns
	 * an empty Array back into null.
	 */
	private Array rights;
	private Array roles;
	/**
	 * Maps a right name to a long[2] of {start, length}. isRightActive and isRightActive2 remove
	 * entries of any other length.
	 */
	private Dictionary ritimes;
	/**
	 * Maps a role name to a long[2] window; when this is non-null, isRightActive switches to the
	 * role-window-aware path.
	 */
	private Dictionary rotimes;
	private long userActivation;
	private long userDuration;
	private boolean lock = false;
	private boolean timelock = false;
	/**
	 * Transient, so it is not written with the users dictionary; addLimit fills it.
	 */
	private transient Array limits;
	/**
	 * Shared registry of every user by name. It is null until load, reset or resetPrimitive runs,
	 * and shutdown sets it back to null.
	 */
	private static Dictionary users;
	/**
	 * File name that getPathName appends to SecurityObject.prefix(); setFileName changes it and
	 * shutdown restores the default.
	 */
	private static String db = "Users.db";
	private static String pathName;
	private static SecurityPersistence xdb;
	private static SecurityController controller;
	private static EncryptionInterface encrypter;
	/**
	 * When false, save() does nothing; disablePersist, setPersist and setAttributes change it.
	 */
	private static boolean persist = true;
	private static boolean passwordAccess = true;
	private static final Scrambler scrambler = new Scrambler();
	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	private static final long serialVersionUID = 1224463164541339165L;

	/**
	 * Registers the new user in users and saves at once. An empty registry takes the user with
	 * set; otherwise the hash is computed once and used both for the duplicate check and for add.
	 * Throws on an empty or null name, a null password or a name already present.
	 */
	protected SecurityUser(String user, String password) throws DSESecurityException {
		if ((user == null) || (user.length() == 0))
			throw new DSESecurityException("User must have a name");
		if (password == null)
			throw new DSESecurityException("Password is required.");
		if (users.size == 0) {
			name = user;
			this.password = password;
			users.set(user, this);
		} else {
			int i = user.hashCode();
			if (users.get(user, i) != null)
				throw new DSESecurityException("User " + user + " already exists.");
			name = user;
			this.password = password;
			users.add(user, this, i);
		}
		save();
	}

	/**
	 * Used by resetAdm. It builds a user holding only rights, and it neither registers the user
	 * nor saves.
	 */
	private SecurityUser(String name, String password, Array rights) {
		this.name = name;
		this.password = password;
		this.rights = rights;
		roles = null;
		ritimes = null;
		rotimes = null;
		data = null;
		lock = false;
		userActivation = 0L;
		userDuration = 0L;
		timelock = false;
	}

	/**
	 * Field-by-field constructor used by copy; like the other private constructor it does not
	 * touch users or call save.
	 */
	private SecurityUser(String name, String password, Array rights, Array roles, Dictionary dictionary,
		Dictionary dictionary1, Dictionary dictionary2, boolean lock, long userActivation, long userDuration,
		boolean timelock) {
		super();
		this.name = name;
		this.password = password;
		this.rights = rights;
		this.roles = roles;
		ritimes = dictionary;
		rotimes = dictionary1;
		data = dictionary2;
		this.lock = lock;
		this.userActivation = userActivation;
		this.userDuration = userDuration;
		this.timelock = timelock;
	}

	/**
	 * Delegates to the static save, which writes the entire registry, not just this user.
	 */
	protected void _save() throws DSESecurityException {
		save();
	}

	/**
	 * Adds one of this user's limits; SecurityLimit hands each stored limit to its user on load.
	 */
	protected void addLimit(SecurityLimit limit) {
		if (limits == null)
			limits = new Array();
		limits.add(limit);
	}

	public void addRight(String right) throws DSESecurityException {
		addRightNoSave(right);
		save();
	}

	/**
	 * The right must be defined in the controller; addNew returning false marks a duplicate.
	 * Persisting is left to the caller.
	 */
	private void addRightNoSave(String right) throws DSESecurityException {
		if (controller.getRight(right) == null)
			throw new DSESecurityException("Right " + right + " is undefined.");
		if (rights == null) {
			rights = new Array(right);
		} else {
			if (!rights.addNew(right))
				throw new DSESecurityException("User " + name + " already has right " + right + '.');
		}
	}

	/**
	 * All or nothing. checkRights validates the whole list first, and includesAny yields the index
	 * of a right already held. Example: holding {a} and adding {b, a} gives i = 1, so the call
	 * throws naming a and b is not added.
	 */
	public void addRights(String[] rights) throws DSESecurityException {
		controller.checkRights(rights);
		if (this.rights == null) {
			this.rights = new Array(true, rights);
		} else {
			int i = this.rights.includesAny(rights);
			if (i >= 0)
				throw new DSESecurityException(
					"User " + name + " already has right " + rights[i] + '.');
			this.rights.addAll(rights);
		}
		save();
	}

	/**
	 * Both the first-role branch and the append branch end in save; an undefined or duplicate role
	 * throws before anything changes.
	 */
	public void addRole(String role) throws DSESecurityException {
		if (controller.getRole(role) == null)
			throw new DSESecurityException("Role " + role + " is undefined.");
		if (roles == null) {
			roles = new Array(role);
			save();
			return;
		} else if (!roles.addNew(role)) {
			throw new DSESecurityException("User " + name + " already has role " + role + '.');
		}
		save();
	}

	public static void controller(SecurityController controller1) {
		controller = controller1;
	}

	/**
	 * Builds an instance from Array.copy and Dictionary.copy of each collection. The result is not
	 * put into users; update() is the method that registers a user object.
	 */
	SecurityUser copy() {
		return new SecurityUser(name, password, Array.copy(rights), Array.copy(roles), Dictionary.copy(ritimes),
			Dictionary.copy(rotimes), Dictionary.copy(data), lock, userActivation, userDuration, timelock);
	}

	public boolean delete() throws DSESecurityException {
		return delete(name);
	}

	/**
	 * Returns false without saving for a null or unknown name. Otherwise it saves the shrunken
	 * registry before clearing the user's contexts and group memberships.
	 */
	protected static boolean delete(java.lang.String name) throws DSESecurityException {
		if (name == null)
			return false;
		Object obj = null;
		obj = users.remove(name);
		if (obj == null)
			return false;
		save();
		removeAllReferencesTo(name);
		return true;
	}

	/**
	 * Removes both the direct right and its time window, and saves only if either one existed. A
	 * right held only through a role is unaffected.
	 */
	public boolean deleteRight(String right) throws DSESecurityException {
		if (right == null)
			return false;
		boolean flag = false;
		boolean flag1 = false;
		flag = rights == null ? false : rights.remove(right);
		flag1 = ritimes == null ? false : ritimes.remove(right) != null;
		if (!flag && !flag1)
			return false;
		save();
		return true;
	}

	/**
	 * includesAll yields the index of the first right not held, so either every listed right is
	 * removed or none is. If this user holds no rights, only an empty argument passes. Afterwards
	 * each listed name's window is also removed.
	 */
	public void deleteRights(String[] rights) throws DSESecurityException {
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		if (this.rights != null) {
			int i = this.rights.includesAll(rights);
			if (i >= 0)
				throw new DSESecurityException(
					"User " + name + " does not have right " + rights[i] + '.');
			this.rights.removeAll(rights);
		} else if (rights.length > 0)
			throw new DSESecurityException(
				"User " + name + " does not have right " + rights[0] + '.');
		if (ritimes == null) {
			save();
			return;
		}
		int j = rights.length;
		for (int k = 0; k < j; k++)
			ritimes.remove(rights[k]);
		save();
	}

	/**
	 * Removes both the role and its window, and saves only if either one existed.
	 */
	public boolean deleteRole(String role) throws DSESecurityException {
		if (role == null)
			return false;
		boolean flag = false;
		boolean flag1 = false;
		flag = roles == null ? false : roles.remove(role);
		flag1 = rotimes == null ? false : rotimes.remove(role) != null;
		if (!flag && !flag1)
			return false;
		save();
		return true;
	}

	/**
	 * Returns the previous value so that the caller can restore it with setPersist.
	 */
	protected static boolean disablePersist() {
		boolean flag = persist;
		persist = false;
		return flag;
	}

	protected static EncryptionInterface encrypter() {
		return encrypter;
	}

	protected static void encrypter(EncryptionInterface encrypter1) {
		encrypter = encrypter1;
	}

	protected static java.util.Enumeration enumerationOverUsers() {
		return users.elements();
	}

	/**
	 * Writes even when persist is false.
	 */
	protected static void forceSave() throws DSESecurityException {
		xdb.save(users);
	}

	/**
	 * With a null password this is a pure lookup. With a password and an unknown name, it creates
	 * the user through the constructor, which registers and saves. If the stored entry's own name
	 * differs from its key, the entry is dropped and null is returned, and a failed save is only
	 * logged; verify0 relies on this through get(name, null).
	 */
	protected static SecurityUser get(java.lang.String name, java.lang.String password) throws DSESecurityException {
		if (name == null)
			return null;
		SecurityUser user = (SecurityUser) users.get(name);
		if (user == null)
			return password == null ? null : new SecurityUser(name, password);
		if ((user.name == name) || user.name.equals(name))
			return user;
		// The stored entry does not match its key, so it is dropped
		users.remove(name);
		try {
			save();
		} catch (Exception exception1) {
			Log.log.warning(exception1);
		}
		return null;
	}

	/**
	 * i counts down from numberOfServices, so at most that many services are examined. Only
	 * services whose allow(this) is true are kept. Returns an empty Array when the controller
	 * reports no services.
	 */
	public Array getAccessibleServices() {
		int i = controller.numberOfServices();
		if (i < 1)
			return new Array();
		Array array = new Array(i);
		
		for (java.util.Enumeration services = controller.enumerationOverServices(); services.hasMoreElements();) {
			SecurityService securityService = (SecurityService) services.nextElement();
			if (securityService.allow(this))
				array.addElement(securityService);
			if (--i == 0)
				break;
		}

		return array;
	}

	/**
	 * Same scan as getAccessibleServices, but returns null when the controller reports no
	 * services.
	 */
	public Array getAccessibleServicesOrNull() {
		int i = controller.numberOfServices();
		if (i < 1)
			return null;
		Array array = new Array(i);
		
		for (java.util.Enumeration services = controller.enumerationOverServices(); services.hasMoreElements();) {
			SecurityService securityService = (SecurityService) services.nextElement();
			if (securityService.allow(this))
				array.addElement(securityService);
			if (--i == 0)
				break;
		}

		return array;
	}

	public long getActivation() {
		return userActivation;
	}

	/**
	 * Collects every context whose getUser() is this name, checking identity before equals; an
	 * unnamed user gets an empty Array.
	 */
	public Array getAllContexts() {
		Array array = new Array();
		if (name == null)
			return array;
		
		for (java.util.Enumeration contexts = controller.enumerationOverContexts(); contexts.hasMoreElements();) {
			SecurityContext securityContext = (SecurityContext) contexts.nextElement();
			Object obj2 = null;
			if ((obj2 = securityContext.getUser()) != name)
				if (!obj2.equals(name))
					continue;
			array.add(securityContext);
		}

		return array;
	}

	/**
	 * Adds each group's inherited data in the order membership returns the groups, then adds this
	 * user's own data last.
	 */
	public Dictionary getAllInheritedData() {
		Dictionary dictionary = new Dictionary();
		Array array = controller.membership(name);
		int i = array.size;
		for (int j = 0; j < i; j++)
			
            	dictionary.addAll(controller.getGroup((java.lang.String) array.data[j])
						.getAllInheritedData());

		dictionary.addAll(getData());
		return dictionary;
	}

	/**
	 * Starts from a copy of the direct rights and appends the rights of each assigned role; roles
	 * the controller no longer defines are skipped.
	 */
	public Array getAllRights() throws DSESecurityException {
		Array array = getRights();
		if (roles == null)
			return array;
		int i = roles.size;
		for (int j = 0; j < i; j++) {
			SecurityRole securityRole = controller.getRole((java.lang.String) roles.data[j]);
			if (securityRole != null)
				array.addAll(securityRole.getAllRights());
		}

		return array;
	}

	/**
	 * Key names match setAttributes: "interval" holds timelock, "limits" the right windows and
	 * "limits2" the role windows. The password is scrambled with the user name before export.
	 */
	public Dictionary getAttributes() throws DSESecurityException {
		Dictionary dictionary = new Dictionary("name", name);
		dictionary.add("activation", new Long(userActivation));
		dictionary.add("data", getData());
		dictionary.add("duration", new Long(userDuration));
		dictionary.add("interval", timelock);
		dictionary.add("limits", ritimes == null ? new Dictionary() : ritimes.copy());
		dictionary.add("limits2", rotimes == null ? new Dictionary() : rotimes.copy());
		dictionary.add("lock", lock);
		dictionary.add("rights", getRights());
		dictionary.add("roles", getRoles());
		if (passwordAccess)
			dictionary.add("password", scrambler.encrypt(password, name));
		return dictionary;
	}

	protected static SecurityPersistence getDB() {
		return xdb;
	}

	public long getDuration() {
		return userDuration;
	}

	/**
	 * Lists roles whose window does not contain l, where a window covers [start, start + length).
	 * Example: {1000, 500} is active at 1499 and inactive at 1500. Malformed entries are not
	 * listed, and the method returns null when there are no windows.
	 */
	private Array getInactiveRoles(long l) {
		if (rotimes == null)
			return null;
		int i = rotimes.size;
		if (i < 1)
			return null;
		Array array = new Array(i);
		java.util.Enumeration enumeration = rotimes.keys();
		while (enumeration.hasMoreElements()) {
			java.lang.String s = (java.lang.String) enumeration.nextElement();
			if (s == null)
				continue;
			long al[] = (long[]) rotimes.get(s);
			if (al == null)
				continue;
			if (al.length != 2)
				continue;
			long l1 = al[0];
			long l2 = al[1];
			if (l < l1 || l >= l1 + l2)
				array.addElement(s);
		}

		return array;
	}

	/**
	 * The user's own value wins. Otherwise the first group, in membership order, that yields a
	 * non-null value supplies it.
	 */
	public java.lang.String getInheritedData(java.lang.String key) {
		java.lang.String s = getData(key);
		if (s != null)
			return s;
		Array array = controller.membership(name);
		int i = array.size;
		for (int j = 0; j < i; j++) {
			SecurityGroup securityGroup = controller
					.getGroup((java.lang.String) array.data[j]);
			if (securityGroup != null) {
				java.lang.String s1 = securityGroup
						.getInheritedData(key);
				if (s1 != null)
					return s1;
			}
		}

		return null;
	}

	public boolean getLock() {
		return lock;
	}

	public java.lang.String getPassword() {
		return password;
	}

	/**
	 * The "users" setting from SecurityManager wins; otherwise prefix plus db is used. The result
	 * is cached in pathName, but a null result is not cached, so a later call tries again.
	 */
	protected static String getPathName() {
		if (pathName != null)
			return pathName;
		pathName = SecurityManager.getManager().get("users");
		if (pathName != null)
			return pathName;
		java.lang.String s = null;
		s = SecurityObject.prefix();
		if (s == null) {
			return null;
		} else {
			pathName = new StringBuffer(String.valueOf(s)).append(db).toString();
			return pathName;
		}
	}

	protected static boolean getPersist() {
		return persist;
	}

	public Array getRights() {
		if (rights == null)
			return new Array();
		else
			return rights.copy();
	}

	public java.lang.String[] getRightsAsArray() {
		if (rights == null)
			return new java.lang.String[0];
		else
			return rights.asArray();
	}

	public java.lang.String[] getRightsAsArrayOrNull() {
		if (rights == null)
			return null;
		else
			return rights.asArray();
	}

	public Array getRoles() {
		if (roles == null)
			return new Array();
		else
			return roles.copy();
	}

	public java.lang.String[] getRolesAsArray() {
		if (roles == null)
			return new java.lang.String[0];
		else
			return roles.asArray();
	}

	public java.lang.String[] getRolesAsArrayOrNull() {
		if (roles == null)
			return null;
		else
			return roles.asArray();
	}

	public boolean getTimeLock() {
		return timelock;
	}

	public Dictionary getTimesForRights() {
		if (ritimes == null)
			return new Dictionary();
		else
			return ritimes.copy();
	}

	public Dictionary getTimesForRightsOrNull() {
		if (ritimes == null)
			return null;
		else
			return ritimes.copy();
	}

	public Dictionary getTimesForRoles() {
		if (rotimes == null)
			return new Dictionary();
		else
			return rotimes.copy();
	}

	public Dictionary getTimesForRolesOrNull() {
		if (rotimes == null)
			return null;
		else
			return rotimes.copy();
	}

	/**
	 * Returns an empty array for an empty registry rather than calling keysAsStrings.
	 */
	protected static java.lang.String[] getUserIds() {
		if (users.size == 0)
			return new java.lang.String[0];
		else
			return users.keysAsStrings();
	}

	/**
	 * Checks direct rights first, by identity and then by equality, and then each assigned role
	 * through the controller; undefined roles are ignored.
	 */
	public boolean hasRight(String s) {
		if (s == null)
			return false;
		if (rights != null && (rights.includesIdentical(s) || rights.includes(s)))
			return true;
		if (roles == null)
			return false;
		if (roles == null)
			return false;
		int i = roles.size;
		for (int j = 0; j < i; j++) {
			SecurityRole securityRole = controller.getRole((java.lang.String) roles.data[j]);
			if (securityRole != null && securityRole.hasRight(s))
				return true;
		}

		return false;
	}

	/**
	 * Same as hasRight, except that roles named in array are skipped, so inactive roles grant
	 * nothing. Direct rights count regardless of array.
	 */
	private boolean hasRight(java.lang.String s, Array array) {
		if (s == null)
			return false;
		if (rights != null && (rights.includesIdentical(s) || rights.includes(s)))
			return true;
		if (roles == null)
			return false;
		if (roles == null)
			return false;
		int i = roles.size;
		for (int j = 0; j < i; j++) {
			SecurityRole securityRole = controller.getRole((java.lang.String) roles.data[j]);
			if (securityRole != null && (array == null || !array.includes(securityRole.name)) && securityRole.hasRight(s))
				return true;
		}

		return false;
	}

	/**
	 * Counts only assigned roles. hasRole2 also counts a role that only has a time window.
	 */
	public boolean hasRole(java.lang.String s) {
		if (roles == null || s == null)
			return false;
		if (!roles.includesIdentical(s))
			if (!roles.includes(s))
				return false;
		return true;
	}

	public boolean hasRole2(java.lang.String s) {
		if (s == null)
			return false;
		if (roles != null && roles.includes(s))
			return true;
		if (rotimes == null)
			return false;
		else
			return rotimes.containsKey(s);
	}

	public boolean hasRoles() {
		if (roles == null)
			return false;
		if (roles.size > 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns false when rights is null, without looking at ritimes.
	 */
	public boolean isDirectlyReferencingRight(String s) {
		if (s == null || rights == null)
			return false;
		if (rights.includes(s))
			return true;
		if (ritimes == null)
			return false;
		else
			return ritimes.containsKey(s);
	}

	public boolean isLoggedOn() {
		if (name == null)
			return false;
		
		for (java.util.Enumeration contexts = controller.enumerationOverContexts(); contexts.hasMoreElements();) {
			SecurityContext securityContext = (SecurityContext) contexts.nextElement();
			Object obj2 = null;
			if ((obj2 = securityContext.getUser()) != name)
				if (!obj2.equals(name))
					continue;
			return true;
		}

		return false;
	}

	/**
	 * True if the right is held directly or through a role, or if the right only has a time
	 * window.
	 */
	public boolean isReferencingRight(String s) {
		if (hasRight(s))
			return true;
		if (ritimes == null)
			return false;
		else
			return ritimes.containsKey(s);
	}

	/**
	 * Checks assigned roles, their descendants and role windows in that order; with no assigned
	 * roles it returns false at once.
	 */
	public boolean isReferencingRole(java.lang.String s) {
		if (roles == null)
			return false;
		if (roles.includes(s))
			return true;
		int i = roles.size;
		for (int j = 0; j < i; j++) {
			SecurityRole securityRole = controller.getRole((java.lang.String) roles.data[j]);
			if (securityRole != null && securityRole.hasDescendant(s))
				return true;
		}

		if (rotimes == null)
			return false;
		else
			return rotimes.containsKey(s);
	}

	/**
	 * The right must be defined in the controller. Without a window the held right is always
	 * active. A malformed window is removed in memory only and the right counts as active.
	 * Example: window {1000, 500} is active at time 1200 and inactive at 1500.
	 */
	public boolean isRightActive(String s) {
		if (controller.getRight(s) == null)
			return false;
		if (rotimes != null)
			return isRightActive2(s);
		if (!hasRight(s))
			return false;
		if (ritimes == null)
			return true;
		long al[] = (long[]) ritimes.get(s);
		if (al == null)
			return true;
		if (al.length != 2) {
			ritimes.remove(s);
			return true;
		}
		long l = al[0];
		long l1 = al[1];
		long l2 = System.currentTimeMillis();
		if (l2 >= l && l2 < l + l1)
			return true;
		return false;
	}

	/**
	 * Roles outside their window stop granting rights; the same timestamp l is then used to check
	 * the right's own window.
	 */
	private boolean isRightActive2(String s) {
		long l = System.currentTimeMillis();
		if (!hasRight(s, getInactiveRoles(l)))
			return false;
		if (ritimes == null)
			return true;
		long al[] = (long[]) ritimes.get(s);
		if (al == null)
			return true;
		if (al.length != 2) {
			ritimes.remove(s);
			return true;
		}
		long l1 = al[0];
		long l2 = al[1];
		if (l >= l1 && l < l1 + l2)
			return true;
		return false;
	}

	/**
	 * Returns false and skips save when the time lock is already set; unlimitedAccess, lock and
	 * unlock follow the same pattern.
	 */
	public boolean limitAccess() throws DSESecurityException {
		if (timelock)
			return false;
		timelock = true;
		save();
		return true;
	}

	/**
	 * A null result from the store keeps any registry already loaded. If users is still null
	 * afterwards, whether after a null result or after an exception, reset builds a fresh
	 * registry. A reset failure is only logged, while an exception from xdb.load still propagates.
	 */
	protected static void load() throws DSESecurityException {
		try {
			Object obj = xdb.load();
			if (obj == null)
				Log.log.warning("User database returned NULL");
			else
				users = (Dictionary) obj;
		} finally {
			if (users == null) {
				try {
					reset();
				} catch (Exception exception) {
					Log.log.warning(exception);
				}
			}
		}
	}

	/**
	 * Reads the store without replacing users.
	 */
	protected static Dictionary loadr() throws DSESecurityException {
		return (Dictionary) xdb.load();
	}

	public boolean lock() throws DSESecurityException {
		if (lock)
			return false;
		lock = true;
		save();
		return true;
	}

	protected static int numberOfUsers() {
		return users.size;
	}

	protected static boolean passwordAccess() {
		return passwordAccess;
	}

	protected static void passwordAccess(boolean flag) {
		passwordAccess = flag;
	}

	/**
	 * Contexts owned by the user are deleted through the controller. Contexts that only name the
	 * user as override have the override cleared.
	 */
	private static void removeAllContextsReferringTo(java.lang.String s) throws DSESecurityException {
		if (s == null)
			return;
		
		for (java.util.Enumeration contexts = controller.enumerationOverContexts(); contexts.hasMoreElements();) {
			SecurityContext securityContext = (SecurityContext) contexts.nextElement();
			Object obj1 = null;
			if ((obj1 = securityContext.getUser()) != null && (obj1 == s || obj1.equals(s)))
				controller.deleteContext(securityContext.getContext());
			else if (s.equals(securityContext.getOverride()))
				securityContext.setOverride(null);
		}

	}

	private static void removeAllReferencesTo(java.lang.String s) throws DSESecurityException {
		removeAllContextsReferringTo(s);
		removeUserFromAllGroups(s);
	}

	/**
	 * Exceptions from removeUser are swallowed, so a group that rejects the removal does not stop
	 * the loop.
	 */
	private static void removeUserFromAllGroups(java.lang.String s) throws DSESecurityException {
		if (s == null)
			return;
		
		for (java.util.Enumeration groups = controller.enumerationOverGroups(); groups.hasMoreElements();) {
			SecurityGroup securityGroup = (SecurityGroup) groups.nextElement();
			try {
				securityGroup.removeUser(s);
			} catch (DSESecurityException securityException) {
			}
		}

	}

	/**
	 * Replaces the registry with a new one holding only the admin user built by resetAdm.
	 */
	protected static void reset() throws DSESecurityException {
		users = new Dictionary();
		resetAdm();
	}

	/**
	 * The admin user receives every right returned by controller.initializeRights(). The private
	 * constructor skips the duplicate check, and the registry is saved afterwards.
	 */
	protected static void resetAdm() throws DSESecurityException {
		SecurityUser securityUser = new SecurityUser("admin", "password", new Array(true, controller.initializeRights()));
		users.add("admin", securityUser);
		save();
	}

	/**
	 * Also clears the password, so verify0 rejects this user until a new password is set; the name
	 * is kept.
	 */
	public void resetAttributes() throws DSESecurityException {
		rights = null;
		roles = null;
		ritimes = null;
		rotimes = null;
		data = null;
		password = null;
		userActivation = 0L;
		userDuration = 0L;
		lock = false;
		timelock = false;
		save();
	}

	/**
	 * Unlike reset, adds no admin user and does not save.
	 */
	protected static void resetPrimitive() {
		users = new Dictionary();
	}

	protected static void save() throws DSESecurityException {
		if (persist)
			xdb.save(users);
	}

	public void setActivation(long l) throws DSESecurityException {
		userActivation = l;
		save();
	}

	/**
	 * persist is off while values are applied, so the individual setter saves are skipped; the
	 * finally block restores it, and one save follows only if it was on. With flag true, every
	 * attribute is cleared first. Values are cast to Long, Boolean, Dictionary or String[], so a
	 * wrong type throws ClassCastException. Fields already applied before a throwing key keep
	 * their new values in memory, and the final save is skipped.
	 */
	public void setAttributes(Dictionary dictionary, boolean flag) throws DSESecurityException {
		if (dictionary == null)
			throw new DSESecurityException("No attributes were specified.");
		boolean flag1 = persist;
		persist = false;
		try {
			Object obj = dictionary.get("name");
			if (obj != null)
				throw new DSESecurityException("The user id cannot be changed with setAttributes().");
			if (flag)
				resetAttributes();
			Object obj1 = dictionary.get("activation");
			if (obj1 != null)
				userActivation = ((Long) obj1).longValue();
			obj1 = dictionary.get("data");
			if (obj1 != null)
				putData((Dictionary) obj1);
			obj1 = dictionary.get("duration");
			if (obj1 != null)
				userDuration = ((Long) obj1).longValue();
			obj1 = dictionary.get("interval");
			if (obj1 != null)
				timelock = ((Boolean) obj1).booleanValue();
			obj1 = dictionary.get("limits");
			if (obj1 != null)
				ritimes = (Dictionary) obj1;
			obj1 = dictionary.get("limits2");
			if (obj1 != null)
				rotimes = (Dictionary) obj1;
			obj1 = dictionary.get("lock");
			if (obj1 != null)
				lock = ((Boolean) obj1).booleanValue();
			obj1 = dictionary.get("password");
			if (obj1 != null)
				setPassword((java.lang.String) obj1);
			obj1 = dictionary.get("rights");
			if (obj1 != null)
				setRights((java.lang.String[]) obj1);
			obj1 = dictionary.get("roles");
			if (obj1 != null)
				setRoles((java.lang.String[]) obj1);
		} finally {
			persist = flag1;
		}
		if (persist)
			save();
	}

	protected static void setDB(SecurityPersistence securitypersistence) {
		xdb = securitypersistence;
	}

	public void setDuration(long l) throws DSESecurityException {
		userDuration = l;
		save();
	}

	/**
	 * Takes effect only while pathName is not yet cached.
	 */
	protected static void setFileName(java.lang.String s) {
		if (s != null)
			db = s;
	}

	public void setPassword(java.lang.String s) throws DSESecurityException {
		if (s == null)
			throw new DSESecurityException("Password is required.");
		password = s;
		save();
	}

	protected static void setPersist(boolean flag) {
		persist = flag;
	}

	/**
	 * A positive length stores the window {l, l1}. A zero or negative length removes the window
	 * and drops an emptied dictionary, and returns without saving if there was nothing to remove.
	 */
	public void setRightInterval(String s, long l, long l1) throws DSESecurityException {
		if (controller.getRight(s) == null)
			throw new DSESecurityException("Right " + s + " is undefined.");
		if (l1 > 0L) {
			if (ritimes == null)
				ritimes = new Dictionary();
			ritimes.add(s, new long[] {
				l, l1
			});
		} else {
			if (ritimes == null)
				return;
			if (ritimes.remove(s) == null)
				return;
			if (ritimes.size == 0)
				ritimes = null;
		}
		save();
	}

	public void setRights(java.lang.String[] as) throws DSESecurityException {
		if (as == null)
			rights = null;
		else {
			verifyRights(as);
			rights = new Array(true, as);
		}
		save();
	}

	/**
	 * Stores the caller's Array object itself, so later changes the caller makes to that Array
	 * change this user.
	 */
	public void setRights(Array array) throws DSESecurityException {
		if (array != null)
			verifyRights(array);
		rights = array;
		save();
	}

	/**
	 * Each right is saved separately. An undefined right throws at that point, and the rights
	 * before it keep their new windows.
	 */
	public void setRightsInterval(Array array, long l, long l1) throws DSESecurityException {
		if (array == null)
			throw new DSESecurityException("Rights cannot be null.");
		int i = array.size;
		for (int j = 0; j < i; j++)
			setRightInterval((java.lang.String) array.data[j], l, l1);

	}

	public void setRoleInterval(java.lang.String s, long l, long l1) throws DSESecurityException {
		if (controller.getRole(s) == null)
			throw new DSESecurityException("Role " + s + " is undefined.");
		if (l1 > 0L) {
			if (rotimes == null)
				rotimes = new Dictionary();
			rotimes.add(s, new long[] {
				l, l1
			});
		} else {
			if (rotimes == null)
				return;
			if (rotimes.remove(s) == null)
				return;
			if (rotimes.size == 0)
				rotimes = null;
		}
		save();
	}

	/**
	 * verifyRoles accepts null, which clears the roles.
	 */
	public void setRoles(java.lang.String[] as) throws DSESecurityException {
		verifyRoles(as);
		if (as == null)
			roles = null;
		else
			roles = new Array(true, as);
		save();
	}

	public void setRoles(Array array) throws DSESecurityException {
		if (array != null)
			verifyRoles(array.asArray());
		roles = array;
		save();
	}

	/**
	 * Like setRightsInterval, each role saves on its own, and the first undefined role stops the
	 * loop.
	 */
	public void setRolesInterval(Array array, long l, long l1) throws DSESecurityException {
		if (array == null)
			throw new DSESecurityException("Roles cannot be null.");
		int i = array.size;
		for (int j = 0; j < i; j++)
			setRoleInterval((java.lang.String) array.data[j], l, l1);

	}

	/**
	 * The static state returns to its defaults even if xdb.shutdown throws. Afterwards the
	 * controller and setDB must be supplied again before any use.
	 */
	protected static void shutdown() throws DSESecurityException {
		try {
			xdb.shutdown();
		} finally {
			users = null;
			db = "Users.db";
			pathName = null;
			xdb = null;
			controller = null;
			encrypter = null;
			passwordAccess = true;
			persist = true;
		}
	}

	/**
	 * The password appears only as a mask or as "null".
	 */
	public java.lang.String toString() {
		StringBuffer stringbuffer = new StringBuffer(200);
		stringbuffer.append("User[name=");
		stringbuffer.append(name);
		stringbuffer.append(", password=");
		stringbuffer.append(password == null ? "null" : "********");
		stringbuffer.append(timelock ? ", timelock=true, activation=" : " , timelock=false, activation=");
		stringbuffer.append(userActivation);
		stringbuffer.append(", duration=");
		stringbuffer.append(userDuration);
		stringbuffer.append(lock ? ", lock=true, rights=" : " , lock=false, rights=");
		stringbuffer.append(rights);
		stringbuffer.append(", roles=");
		stringbuffer.append(roles);
		stringbuffer.append(", ritimes=");
		stringbuffer.append(ritimes);
		stringbuffer.append(", rotimes=");
		stringbuffer.append(rotimes);
		stringbuffer.append(", data=");
		stringbuffer.append(data);
		stringbuffer.append(']');
		return new java.lang.String(stringbuffer);
	}

	public boolean unlimitedAccess() throws DSESecurityException {
		if (!timelock)
			return false;
		timelock = false;
		save();
		return true;
	}

	public boolean unlock() throws DSESecurityException {
		if (!lock)
			return false;
		lock = false;
		save();
		return true;
	}

	/**
	 * Adds or replaces the entry under the user's name without validation and without saving.
	 */
	static void update(SecurityUser securityuser) {
		if (securityuser == null)
			return;
		if (securityuser.name == null)
			return;
		users.add(securityuser.name, securityuser);
	}

	protected static Dictionary users() {
		return users.copy();
	}

	public void verify() throws DSESecurityException {
		verify0();
		if (data != null && data.size == 0)
			data = null;
	}

	/**
	 * Checks the name, the password and that every right, role and windowed name exists in the
	 * controller. It then confirms the registry entry through get(name, null), which never creates
	 * a user and removes an entry stored under a mismatched key. Finally it normalises empty
	 * collections to null.
	 */
	private void verify0() throws DSESecurityException {
		if (name == null)
			throw new DSESecurityException("A user exists with no name.");
		if (password == null)
			throw new DSESecurityException("CONFIGURED USERS ERROR FOR USER " + name + ": Password is not set.");
		int i = rights == null ? 0 : rights.size;
		for (int j = 0; j < i; j++) {
			java.lang.String s = (java.lang.String) rights.data[j];
			if (controller.getRight(s) == null)
				throw new DSESecurityException(
					"CONFIGURED USERS ERROR FOR USER " + name + ": Right " + s + " doesn't exist.");
		}

		int k = roles == null ? 0 : roles.size;
		for (int l = 0; l < k; l++) {
			java.lang.String s1 = (java.lang.String) roles.data[l];
			if (controller.getRole(s1) == null)
				throw new DSESecurityException(
					"CONFIGURED USERS ERROR FOR USER " + name + ": Role " + s1 + " doesn't exist.");
		}

		if (ritimes != null) {
			java.util.Enumeration enumeration = ritimes.keys();
			do {
				if (!enumeration.hasMoreElements())
					break;
				java.lang.String s2 = (java.lang.String) enumeration.nextElement();
				if (controller.getRight(s2) == null)
					throw new DSESecurityException(
						"CONFIGURED USERS ERROR FOR USER " + name + ": Right " + s2 + " doesn't exist.");
			} while (true);
		}
		if (rotimes != null) {
			java.util.Enumeration enumeration1 = rotimes.keys();
			do {
				if (!enumeration1.hasMoreElements())
					break;
				java.lang.String s3 = (java.lang.String) enumeration1.nextElement();
				if (controller.getRole(s3) == null)
					throw new DSESecurityException(
						"CONFIGURED USERS ERROR FOR USER " + name + ": Role " + s3 + " doesn't exist.");
			} while (true);
		}
		SecurityUser securityuser = get(name, null);
		if (securityuser == null) {
			throw new DSESecurityException("CONFIGURED USERS ERROR FOR USER " + name
					+ ": "
						+ "Corrupt user entry found and removed.");
		} else {
			if (rights != null && rights.size == 0)
				rights = null;
			if (roles != null && roles.size == 0)
				roles = null;
			if (ritimes != null && ritimes.size == 0)
				ritimes = null;
			if (rotimes != null && rotimes.size == 0)
				rotimes = null;
			if (data != null && data.size == 0)
				data = null;
			return;
		}
	}

	/**
	 * Stops at the first user whose verify throws.
	 */
	protected static void verifyAll() throws DSESecurityException {
		
		for (java.util.Enumeration allUsers = users.elements(); allUsers.hasMoreElements();) {
			SecurityUser securityuser = (SecurityUser) allUsers.nextElement();
			securityuser.verify();
		}

	}

	private void verifyRights(java.lang.String as[]) throws DSESecurityException {
		if (as == null)
			return;
		for (int i = 0; i < as.length; i++)
			if (controller.getRight(as[i]) == null)
				throw new DSESecurityException("Right " + as[i] + " is undefined.");

	}

	private void verifyRights(Array array) throws DSESecurityException {
		if (array == null)
			return;
		for (int i = 0; i < array.size; i++)
			if (controller.getRight((java.lang.String) array.data[i]) == null)
				throw new DSESecurityException(
					"Right " + array.data[i] + " is undefined.");

	}

	static void verifyRoles(java.lang.String as[]) throws DSESecurityException {
		if (as == null)
			return;
		for (int i = 0; i < as.length; i++)
			if (controller.getRole(as[i]) == null)
				throw new DSESecurityException("Role " + as[i] + " is undefined.");

	}
}
