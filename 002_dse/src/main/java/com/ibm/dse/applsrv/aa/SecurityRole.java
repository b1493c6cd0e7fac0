package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;

/** This is the class that represents a security role.
*/
public
class SecurityRole extends SecurityObject implements
                                                    SecurityConstants,
                                                    Serializable
{
	/**
	 * Keep this value unchanged so roles already serialized to the store can still be read.
	 */
	private static final long serialVersionUID = 1224463164541339165L;

	//////////// start instance data //////////////////////
	// root class defines:  public String name;
	// root class defines:  public Dictionary data;
	private Array rights;
	/**
	 * Child roles are held by name and resolved through the registry each time they are used.
	 */
	private Array childRoles;
	private RoleHandlerInterface roleHandler;
	//////////// end instance data //////////////////////

	//////////// begin block of static data ///////////////
	// NOTE: roles DICTIONARY does NOT get serialized.
	private static Dictionary roles;
	private static String db = "Roles.db";
	private static String pathName;
	private static SecurityController controller;
	private static SecurityPersistence xdb;
	private static boolean persist = true;
	//////////// end block of static data ///////////////


	/////////// begin block of option flags /////////////////

	private static final int AtomicIndex		= 0; // revert
	private static final int ExceptionIndex		= 1; // error
	private static final int NosaveIndex		= 2; // nosave
	private static final int ReferencesIndex	= 3; // delete refs
	private static final int SafeIndex			= 4; // refs error
	private static final int SkipIndex			= 5; // undefined error
	private static final int ChildIndex			= 6; // flag for child
	private static final int UserIndex			= 7; // persist flag
	private static final int ContextIndex		= 8; // persist flag
	private static final int RightIndex			= 9; // persist flag
	private static final int RoleIndex			= 10; // persist flag
	private static final int ServiceIndex		= 11; // persist flag
	private static final int ChangeIndex		= 12; // state change flag
	private static final int NumberOfFlags		= 13;
	/////////// end block of option flags /////////////////

	private static String copyright = "Licensed Materials - Property of Example Vendor. All Rights Reserved.";

	///////////////////////////////////////////////////////////////////////////
	//                        *** CONSTRUCTORS ***
	///////////////////////////////////////////////////////////////////////////

	/** Constructs a security role with the specified name.
	* WARNING: Not to be called by applications.
	*
	* @param  name  The name of the role.
	* @exception  DSESecurityException thrown if the name is null or
	*               if the name has already been used for another role.
	*/
	protected
	SecurityRole(String name)
	throws DSESecurityException
	{
		if (name == null || name.length() == 0)
		{
			throw new DSESecurityException("Role must have a name.");
		}
		else
			if (roles.get(name, name.hashCode()) != null)
			{
				throw new DSESecurityException("Role "+name+" already exists.");
			}
		// The name is checked and rejected if empty or taken before the role is registered.
		// Registering comes before save, so the stored dictionary includes the new role.
		this.name = name;
		this.roleHandler = null;
		roles.add(name, this, name.hashCode());
		save();
	}

	/** Constructs a role with the specified name, set of rights, set of child roles, and data dictionary.
	* The rights, child roles, and data can be null.
	* @param  name  The name of the role.
	* @param  rights  The rights referenced by this role but not in its descendants.
	* @param  childRoles  Other roles that are included within this one.
	* @param  roleHandler The role handler for this role.
	* @param  data  Application data for this role.
	*/
private
SecurityRole(String name, Array rights, Array childRoles, RoleHandlerInterface roleHandler, Dictionary data)
{
	// Unlike the protected constructors, this one does not check for duplicates, register the role
	// or save. copy uses it to build detached snapshots.
	this.name = name;
	this.rights = rights;
	this.childRoles = childRoles;
	this.roleHandler = roleHandler;
	this.data = data;
}

/////////////////////////////////////////////////////////////////////////////
//Construct a security role.
//
//@param name
//@param roleHandler
//@exception            DSESecurityException
//WARNING: Not to be called by applications.

protected SecurityRole(String name, RoleHandlerInterface roleHandler) throws DSESecurityException
{
	if ((name == null) || (name.length() == 0)) 
		throw new DSESecurityException("Role must have a name.");
	else
	{
		if (roles.get(name, name.hashCode()) != null)
			throw new DSESecurityException("Role "+name+" already exists.");

		this.name = name;
		this.roleHandler = roleHandler;
		roles.add(name, this, name.hashCode());
		save();
	}
}

/////////////////////////////////////////////////////////////////////////////
//
// protected SecurityRole(String name, String handlerName) throws DSESecurityException
//@exception            DSESecurityException

protected SecurityRole(String name, String handlerClassName) throws DSESecurityException
{
	if ((name == null) || (name.length() == 0))
	{
		throw new DSESecurityException("Role must have a name.");
	}

	int hash = name.hashCode();
	if (roles.get(name, hash) != null)
	{
		throw new DSESecurityException("Role "+name+" already exists.");
	}
	this.name = name;
	// The handler is created before the role is registered, so a bad class name throws and leaves
	// no half-made role in the registry.
	setRoleHandlerNoSave(handlerClassName);
	roles.add(name, this, hash);

	save();
}

/////////////////////////////////////////////////////////////////////////////
// protected void _save() throws DSESecurityException
//@exception            DSESecurityException

protected
void _save()
throws DSESecurityException
{
	save();
}

/////////////////////////////////////////////////////////////////////////////
//
// public void addRight(String newRightName) throws DSESecurityException
//@exception            DSESecurityException

public
void addRight(String newRightName)
throws DSESecurityException
{
	// A right can only be added if the controller already defines it.
	if (controller.getRight(newRightName) == null)
	{
		throw new DSESecurityException("Right "+newRightName+" is undefined.");
	}

	if (rights == null)
	{
		rights = new Array(newRightName);

		save();
	}
	else if (rights.addNew(newRightName))
	{
		save();
	}
	else
	{
		throw new DSESecurityException("Role "+name+" already has right "+newRightName+".");
	}
}

/////////////////////////////////////////////////////////////////////////////
// public void addRights(String[] newRightNames) throws DSESecurityException
//@exception            DSESecurityException

public
void addRights(String[] newRightNames)
throws DSESecurityException
{
	controller.checkRights(newRightNames);
	if (rights == null)
	{
		rights = new Array(true,newRightNames);
	}
	else
	{
		// Every new name is checked against the current rights before any is added. Index i names
		// the first duplicate.
		int i = rights.includesAny(newRightNames);
		if (i >= 0)
		{
			throw new DSESecurityException("Role "+name+" already has right "+newRightNames[i]+".");
		}
		rights.addAll(newRightNames);
	}
	save();
}

/////////////////////////////////////////////////////////////////////////////
//public void addSubRole(String newSubRoleName) throws DSESecurityException
//NOTE: DSESecurityException can be thrown back.

public void addSubRole(String newSubRoleName) throws DSESecurityException
{
	SecurityRole newRole;

	if (newSubRoleName == null) throw new DSESecurityException("Role null is undefined.");

	newRole = (SecurityRole) roles.get(newSubRoleName);
	if (newRole == null) throw new DSESecurityException("Role "+newSubRoleName+" is undefined.");

	if (childRoles != null && childRoles.includes(newSubRoleName))
		throw new DSESecurityException("Role "+name+" already has "+newSubRoleName+" as a child role.");

	// isRelatedTo checks both directions, which rules out cycles and second paths. With A→B→C,
	// A.addSubRole("C") fails because C is already below A, and C.addSubRole("A") fails because A
	// is above C. The check must run before the child is added.
	if (isRelatedTo(newRole)) throw new DSESecurityException("Role "+name+" is already related to role "+newSubRoleName+'.');
		// NOTE: must do this test before add.

	if (childRoles == null)
	{
		childRoles = new Array(newSubRoleName);
	}
	else
	{
		childRoles.add(newSubRoleName);
	}
	save();
}

/////////////////////////////////////////////////////////////////////////////
// public void addSubRoleNCNS(String newSubRoleName)

public void addSubRoleNCNS(String newSubRoleName)
{
	// No existence, duplicate or cycle check and no save. The caller must keep the hierarchy
	// consistent and persist it.
	if (childRoles == null)
	{
		childRoles = new Array(newSubRoleName);
	}
	else
	{
		childRoles.add(newSubRoleName);
	}
}

/////////////////////////////////////////////////////////////////////////////
// private static boolean admError(String msg, boolean[] options) throws DSESecurityException
//@exception            DSESecurityException

private static
boolean admError(String msg, boolean[] options)
throws DSESecurityException
{
	// With the exception option the error is thrown. Without it the caller just gets false.
	if (options[ExceptionIndex])
	{
		throw new DSESecurityException(msg);
	}
	else
	{
		return false;
	}
}

/////////////////////////////////////////////////////////////////////////////
// public static void controller(SecurityController controller)

/** Sets the security controller.
* This is a static method (there is only one controller).
* @param controller  The controller.
*/
public static
void controller(SecurityController controller)
{
	SecurityRole.controller = controller;
}

/////////////////////////////////////////////////////////////////////////////
//SecurityRole copy()

SecurityRole copy()
{
	// The handler instance is shared with the copy, not re-created.
	return new SecurityRole(name,
							Array.copy(rights),
							Array.copy(childRoles),
							roleHandler,
							Dictionary.copy(data));
}

/////////////////////////////////////////////////////////////////////////////
//private static Dictionary copyOfRoles() throws DSESecurityException
//@exception            DSESecurityException

private static
Dictionary copyOfRoles() throws DSESecurityException
{
	Dictionary _roles = new Dictionary();

	for (Enumeration e = roles.elements() ; e.hasMoreElements() ;)
	{
		SecurityRole role = (SecurityRole) e.nextElement();
		_roles.add(role.name, role.copy());
	}
	return _roles;
}

/////////////////////////////////////////////////////////////////////////////
//public boolean delete() throws DSESecurityException
//@exception            DSESecurityException

public boolean delete() throws DSESecurityException
{
	return delete(this.name);
}

/////////////////////////////////////////////////////////////////////////////
//protected static boolean delete(String name) throws DSESecurityException
//@exception            DSESecurityException

protected static
boolean delete(String name)
throws DSESecurityException
{
	if (name == null) return false;
	if (roles.remove(name) == null) return false;
	// Parents are cleaned and the role store saved before users are changed. User changes rely on
	// the user side's own persistence.
	deleteRoleFromParents(name,null);
	save();
	deleteRoleFromUsers(name,null);
	return true;
}

/////////////////////////////////////////////////////////////////////////////
//
// private static void deleteAllReferencesTo(
//
//   String roleName,
//   Dictionary savedUsers,
//   boolean[] options)
//   throws DSESecurityException
//
//@exception            DSESecurityException

private static
void deleteAllReferencesTo(
	String roleName,
	Dictionary savedUsers,
	boolean[] options)
	throws DSESecurityException
{
	if (roleName == null) return;
	// Users are cleaned first, then parent roles. Both record into the same savedUsers.
	deleteRoleFromUsers(roleName, savedUsers);
	deleteRoleFromParents(roleName, savedUsers);
}

/////////////////////////////////////////////////////////////////////////////
// private boolean deleteChildRoleIfPresent(String roleChildName) throws DSESecurityException
//@exception            DSESecurityException

private boolean deleteChildRoleIfPresent(String roleChildName) throws DSESecurityException
{
	if (roleChildName == null || childRoles == null) return false;
	if (!childRoles.remove(roleChildName)) return false;
	save();
	return true;
}

/////////////////////////////////////////////////////////////////////////////
// public void deleteRight(String rightName) throws DSESecurityException
//@exception            DSESecurityException

public
void deleteRight(String rightName)
throws DSESecurityException
{
	if (rightName == null)
	{
		throw new DSESecurityException("Invalid name of right.");
	}

	if (rights == null)
	{
		throw new DSESecurityException("Role "+name+" does not have right "+rightName+'.');
	}

	if (rights.remove(rightName))
	{
		save();
	}
	else
	{
		throw new DSESecurityException("Role "+name+" does not have right "+rightName+'.');
	}
}

/////////////////////////////////////////////////////////////////////////////
// public void deleteRights(String[] rightNames) throws DSESecurityException
//@exception            DSESecurityException

public 
void deleteRights(String[] rightNames)
throws DSESecurityException
{
	if (rightNames == null)
	{
		throw new DSESecurityException("Rights cannot be null.");
	}
	if (rights != null)
	{
		// includesAll returns the index of the first name the role lacks, or a negative value.
		// Every name is checked before any removal, so one missing name leaves all rights in
		// place.
		int j = rights.includesAll(rightNames);
		if (j >= 0)
		{
			throw new DSESecurityException("Role "+name+" does not have right "+rightNames[j]+'.');
		}
		rights.removeAll(rightNames);
	}
	else if (rightNames.length > 0)
	{
		// NOTE: if the role had no rights to begin with,
		//  and there is at least one right to be deleted,
		//  it is an error in all cases.
		throw new DSESecurityException("Role "+name+" does not have right "+rightNames[0]+'.');
	}
	save();
}

/////////////////////////////////////////////////////////////////////////////
//private static void deleteRoleFromParents(String roleName, Dictionary savedUsers) throws DSESecurityException
//@exception            DSESecurityException

private static
void deleteRoleFromParents(
	String roleName,
	Dictionary savedUsers
	)
	throws DSESecurityException
{
	if (roleName == null) return;
	for (Enumeration e = roles.elements() ; e.hasMoreElements() ;)
	{
		SecurityRole role = (SecurityRole) e.nextElement();
		// deleteChildRoleIfPresent saves once for each parent that held the name.
		role.deleteChildRoleIfPresent(roleName);
	}
}

/////////////////////////////////////////////////////////////////////////////
//private static void deleteRoleFromUsers(String roleName, Dictionary savedUsers) throws DSESecurityException
//@exception            DSESecurityException

private static
void deleteRoleFromUsers(
	String roleName,
	Dictionary savedUsers
	)
	throws DSESecurityException
{
	SecurityUser user;
	int numUsers = controller.numberOfUsers();
	if (numUsers < 1) return;

	Enumeration e = controller.enumerationOverUsers();
	while (e.hasMoreElements())
	{
		user = (SecurityUser) e.nextElement();
		if (user != null && user.hasRole2(roleName))
		{
			// Only the first copy of each user is kept, so rollback restores the user as it was
			// before the batch began.
			if (savedUsers != null && !savedUsers.containsKey(user.getName()))
			{
				savedUsers.add(user.getName(), user.copy());
			}
			user.deleteRole(roleName);
		}
		// The walk stops after numberOfUsers elements, even if the enumeration could yield more.
		if (--numUsers == 0) break;
	}
}

/////////////////////////////////////////////////////////////////////////////
// private static void deleteRoles( 
//
//   SecurityRole[] roles,
//   boolean[] options,
//   Dictionary savedUsers)
//   throws DSESecurityException
//
//@exception            DSESecurityException

private static
void deleteRoles(
	SecurityRole[] roles,
	boolean[] options,
	Dictionary savedUsers)
	throws DSESecurityException
{
	SecurityRole role;
	int n = roles.length;
	for (int i = 0; i < n; i++)
	{
		role = roles[i];
		// Roles are processed in array order. With the safe option, a referenced role throws after
		// earlier roles were already removed. Only the atomic option rolls those earlier removals
		// back.
		if (options[SafeIndex] && isBeingReferenced(role.name))
		{
			throw new DSESecurityException("Role "+role.name+" has references.");
		}
		else
		{
			SecurityRole.roles.remove(role.name);
			// Set as soon as one role leaves the registry. finishDelete saves only when this flag
			// is set, and otherwise reports that nothing was found.
			options[ChangeIndex] = true;
			if (options[ReferencesIndex])
			{
				// With the references option, the name is also removed from users and from every
				// parent's child list. In non-atomic mode savedUsers is null and no user copies
				// are kept.
				deleteAllReferencesTo(role.name, savedUsers, options);
			}
		}
	}
}

/////////////////////////////////////////////////////////////////////////////
// protected static boolean deleteRoles( 
//
//   String[] roleNames, 
//   String[] options )
//   throws DSESecurityException
//
//@exception            DSESecurityException

protected static
boolean deleteRoles(String[] roleNames, String[] options)
throws DSESecurityException
{
	// getFlags also turns off the controller's user, context, right, role and service persistence
	// and stores the earlier settings in slots 7 to 11. finishDelete and handleException (through
	// undo) put those settings back.
	boolean[] f = getFlags(options);
	if (roleNames == null)
	{
		restorePersistence(f);
		return admError("Roles cannot be null.",f);
	}
	Array forest;
	try
	{
		forest = forest(roleNames, f);
	}
	catch (DSESecurityException e)
	{
		restorePersistence(f);
		throw e;
	}
	// forest returns null only when a name is undefined and neither the skip nor the exception
	// option is set. Nothing has been removed at that point.
	if (forest == null) { restorePersistence(f); return false; } // don't set changeFlag because no role
					// will be changed
	SecurityRole[] treeRoles = new SecurityRole[forest.size];
	System.arraycopy(forest.data, 0, treeRoles, 0, forest.size);
	// In atomic mode, copyOfRoles copies every role before anything is removed, and savedUsers
	// collects a user copy the first time a user is changed. undo can then put back the state from
	// before the whole batch.
	if (f[AtomicIndex])
	{
		Dictionary savedUsers = new Dictionary();
		Dictionary savedRoles = copyOfRoles();
		try
		{
			deleteRoles(treeRoles, f, savedUsers);
		}
		catch (Exception e)
		{
			return handleException(f, e, savedRoles, savedUsers);
		}
		// The count of requested names lets finishDelete tell "no roles were specified" (0) from
		// "none of the specified roles were found" (1 or more).
		return finishDelete(roleNames.length, savedRoles, f, savedUsers);
	}

	try
	{
		deleteRoles(treeRoles, f, null);
	}
	catch (Exception e)
	{
		return handleException(f, e, null, null);
	}
	return finishDelete(roleNames.length, null, f, null);
}

/////////////////////////////////////////////////////////////////////////////
// public void deleteSubRole(String childRoleName) throws DSESecurityException
//@exception            DSESecurityException

public
void deleteSubRole(String childRoleName)
throws DSESecurityException
{
	if (childRoleName == null)
	{
		throw new DSESecurityException("The child role was not specified.");
	}

	if (childRoles == null)
	{
		throw new DSESecurityException("Role "+name+" does not have role "+childRoleName+" as a child role.");
	}
	if (childRoles.remove(childRoleName))
	{
		save();
	}
	else
	{
		throw new DSESecurityException("Role "+name+" does not have role "+childRoleName+" as a child role.");
	}
}

/////////////////////////////////////////////////////////////////////////////
//protected static boolean disablePersist()

protected static
boolean disablePersist()
{
	// Returns the earlier value so the caller can restore it with setPersist.
	boolean b = persist;
	persist = false;
	return b;
}

/////////////////////////////////////////////////////////////////////////////
// protected static Enumeration      enumerationOverRoles()
// roles.elements() Returns: an enumeration of the values of this dictionary.

protected static
Enumeration enumerationOverRoles()
{
	return roles.elements();
}

/////////////////////////////////////////////////////////////////////////////
// private static boolean finishDelete( 
//
//   int n, 
//   Dictionary savedRoles,
//   boolean[] options,
//   Dictionary savedUsers)
//   throws DSESecurityException
//
//@exception            DSESecurityException

private static
boolean finishDelete(
	int n,
	Dictionary savedRoles,
	boolean[] options,
	Dictionary savedUsers)
	throws DSESecurityException
{
	String msg;
	// Persistence is restored before saving, so the saves below run under the caller's settings
	// rather than the disabled ones from getFlags.
	restorePersistence(options);
	if (options[ChangeIndex])
	{
		if (!options[NosaveIndex])
		{
			try
			{
				save();
				controller.saveUsers();
			}
			catch (DSESecurityException e)
			{
				// A failed save in atomic mode rolls back memory to the snapshots. ioError then
				// throws or returns false, depending on the exception option.
				if (options[AtomicIndex]) undo(savedRoles, savedUsers, options);
				return ioError(e, options);
			}
		}
		return true;
	}
	msg = (n < 1) ? "No roles were specified." : "None of the specified roles were found.";
	return admError(msg,options);
}

/////////////////////////////////////////////////////////////////////////////
// protected static void forceSave() throws DSESecurityException
//@exception            DSESecurityException

protected static
void forceSave() throws DSESecurityException
{
	xdb.save(roles);
}

/////////////////////////////////////////////////////////////////////////////
//private static Array forest(String[] names, boolean[] options) throws DSESecurityException
//@exception            DSESecurityException

private static
Array forest(String[] names, boolean[] options)
throws DSESecurityException
{
	Array forest = new Array();
	SecurityRole role = null;
	int n = names.length;

	for (int i = 0; i < n; i++)
	{
		role = (SecurityRole) roles.get(names[i]);
		if (role == null)
		{
			// With the skip option an undefined name is ignored. Otherwise the exception option
			// decides between throwing and returning null.
			if (!options[SkipIndex])
			{
				if (!options[ExceptionIndex]) return null;
				throw new DSESecurityException("Role "+names[i]+" is undefined.");
			}
		}
		else if (options[ChildIndex])
		{
			// The child option adds the role and all its descendants. tree uses addNew, so
			// overlapping trees give each role once. For example, deleting A and B where B is A's
			// child yields [A, B].
			role.tree(forest); // role's role tree
		}
		else
		{
			forest.addNew(role); // just this role
		}
	} // for
	return forest;
}

/////////////////////////////////////////////////////////////////////////////
//protected static SecurityRole get(String name, boolean create) throws DSESecurityException
//
//@param name
//@param create
//@return               SecurityRole
//NOTE:	This method is used to get and/or create a role.
//       It also provides assurance of consistency between name and dictionary key.
//@exception            DSESecurityException

protected static
SecurityRole get(String name, boolean create)
throws DSESecurityException
{
	if (name == null) return null;
	SecurityRole role = (SecurityRole) roles.get(name);
	if (role == null)
	{
		return create ? new SecurityRole(name) : null;
	}

	// The identity test is a fast path before equals. A role whose name differs from its key is
	// dropped from the registry, the change is saved, and null is returned. A failed save is only
	// logged.
	if (role.name == name || role.name.equals(name)) return role;

	// the object found bad
	roles.remove(name);
	try
	{
		save();
	}
	catch (Exception e)
	{
		Log.log.warning(e);
	}
	return null;
}

/////////////////////////////////////////////////////////////////////////////
//public Array      getAllRights()

public
Array getAllRights()
{
	// getRights returns a new Array, so addAll here does not change this role's own rights.
	// Children missing from the registry are skipped.
	Array allRights = getRights();
	if (childRoles == null) return allRights;
	int numberOfRoles = childRoles.size;
	SecurityRole role;

	for (int i = 0; i < numberOfRoles; i++)
	{
		role = (SecurityRole) roles.get(childRoles.data[i]);
		if (role != null) allRights.addAll(role.getAllRights());
	}
	return allRights;
}

/////////////////////////////////////////////////////////////////////////////
// public Dictionary getAttributes() throws DSESecurityException
//@exception            DSESecurityException

public
Dictionary getAttributes() throws DSESecurityException
{
	Dictionary attrs = new Dictionary("name", name);

	attrs.add("rights", getRights());
	attrs.add("children", getSubRoles());
	attrs.add("data", getData());
	if (roleHandler != null)
	{
		attrs.add("handler", getRoleHandlerAsString());
	}
	return attrs;
}

/////////////////////////////////////////////////////////////////////////////
//protected static SecurityPersistence      getDB()

protected static
SecurityPersistence getDB()
{
	return xdb;
}

/////////////////////////////////////////////////////////////////////////////
// private static boolean[] getFlags(String[] options)
// Translate the options array into an id array.
// Set all the id array entries to false if options is null.

private static
boolean[] getFlags(String[] options)
{
	boolean[] b = new boolean[NumberOfFlags];

	if (options != null)
	{
		b[AtomicIndex]    = option("atomic"    , options);
		b[ExceptionIndex] = option("exception" , options);
		b[NosaveIndex]    = option("nosave"    , options);
		b[ReferencesIndex] = option("references", options);
		b[SafeIndex]      = option("safe"      , options);
		b[SkipIndex]      = option("skip"      , options);
		b[ChildIndex]     = option("child"     , options);
	}
	b[ChangeIndex]  = false;
	savePersistence(b);
	return b;
}

/////////////////////////////////////////////////////////////////////////////
//protected static String      getPathName()

protected static
String getPathName()
{
	// The path is computed once and cached. The manager's "roles" entry wins. Otherwise the prefix
	// is joined to db, for example "conf/" gives "conf/Roles.db". A null prefix returns null and
	// is not cached.
	if (pathName != null) return pathName;

	SecurityManagerInterface manager = SecurityManager.getManager();
	pathName = manager.get("roles");
	if (pathName != null) return pathName;

	String prefix = prefix();
	if (prefix == null) return prefix;

	pathName = prefix+db;
	return pathName;
}

/////////////////////////////////////////////////////////////////////////////
//protected static boolean getPersist()

protected static
boolean getPersist() 
{ return persist; }

/////////////////////////////////////////////////////////////////////////////
//public Array      getRights()

public
Array getRights()
{
	if (rights == null)
		return new Array();
	return rights.copy();
}

/////////////////////////////////////////////////////////////////////////////
// public String[]           getRightsAsArray()

public
String[] getRightsAsArray()
{
	return (rights == null) ? new String[0] : rights.asArray();
}

/////////////////////////////////////////////////////////////////////////////
// public String[]           getRightsAsArrayOrNull()

public
String[] getRightsAsArrayOrNull()
{
	return (rights == null) ? null : rights.asArray();
}

/////////////////////////////////////////////////////////////////////////////
/**
 * Returns the role handler of this role, or null if none is set.
 */
public RoleHandlerInterface getRoleHandler(){
	return roleHandler;
}
/////////////////////////////////////////////////////////////////////////////
//public String getRoleHandlerAsString()

public String getRoleHandlerAsString()
{
	// Returns the class name, not the instance. Passing it to setRoleHandler(String) builds a new
	// handler object.
	return (roleHandler == null) ? null : roleHandler.getClass().getName();
}

/////////////////////////////////////////////////////////////////////////////
//protected static String[] getRoleIds()
//NOTE: Returns an empty array if there are no roles.

protected static
String[] getRoleIds()
{
	// Returns an empty array rather than null when there are no roles.
	return (roles.size == 0) ? new String[0] : roles.keysAsStrings();
}

/////////////////////////////////////////////////////////////////////////////
// public Array      getSubRoles()

public Array      getSubRoles()
{
	if (childRoles == null) return new Array();
	return childRoles.copy();
}

/////////////////////////////////////////////////////////////////////////////
// public String[]           getSubRolesAsArray()

public String[]           getSubRolesAsArray()
{
	return (childRoles == null) ? new String[0] : childRoles.asArray();
}

/////////////////////////////////////////////////////////////////////////////
// public String[]           getSubRolesAsArrayOrNull()

public String[]           getSubRolesAsArrayOrNull()
{
	return (childRoles == null) ? null : childRoles.asArray();
}

/////////////////////////////////////////////////////////////////////////////
// private static boolean handleException(boolean[] options, Throwable toss, Dictionary savedRoles, Dictionary savedUsers) 
//@exception            DSESecurityException

private static
boolean handleException(
	boolean[] options,
	Throwable toss,
	Dictionary savedRoles,
	Dictionary savedUsers)
	throws DSESecurityException
{
	undo(savedRoles, savedUsers, options);
	if (!options[ExceptionIndex]) return false;
	// Other exception types are wrapped with the original as the cause.
	if (toss instanceof DSESecurityException) throw (DSESecurityException) toss;
	throw new DSESecurityException(toss.getMessage(), toss);
}

/////////////////////////////////////////////////////////////////////////////
// private boolean hasChild(String roleName)

private
boolean hasChild(String roleName)
{
	return (roleName == null || childRoles == null) ?
		false : childRoles.includes(roleName);
}

/////////////////////////////////////////////////////////////////////////////
// public boolean hasDescendant(String roleName)

public
boolean hasDescendant(String roleName)
{
	if (roleName == null) return false;
	// A role counts as its own descendant.
	if (this.name == roleName || this.name.equals(roleName)){
		return true;
	}else{
		if (childRoles == null) {
		    return false;
	    }else{
	    	for (int i = 0, N = childRoles.size; i < N; i++){
	    		// Every child name must resolve to a role in the registry, or the cast result is
	    		// null and the call throws. verifyChildRoles checks this rule.
	    		if (((SecurityRole) roles.get(childRoles.data[i])).hasDescendant(roleName)){
	    			return true;
	    		}
	    	}
			return false;
	    }
	}
	
}

/////////////////////////////////////////////////////////////////////////////
// public boolean hasDirectRight(String rightName)

public
boolean hasDirectRight(String rightName)
{
	return (rightName != null && rights != null && rights.includes(rightName));
}

/////////////////////////////////////////////////////////////////////////////
/** @return Whether this role or any of its descendants has this right. */
public
boolean hasRight(String rightName)
{
	if (rightName == null) return false;
	if (rights != null && rights.includes(rightName)) return true; //仅含有该角色的直接权限

	if (childRoles == null) return false;

	for (int i = 0, N = childRoles.size; i < N; i++)
	{
		if (((SecurityRole) roles.get(childRoles.data[i])).hasRight(rightName))
			return true;
	}
	return false;
}

/////////////////////////////////////////////////////////////////////////////
// private static boolean ioError(DSESecurityException toss, boolean[] options) throws DSESecurityException
//@exception            DSESecurityException

private static
boolean ioError(DSESecurityException toss, boolean[] options) throws DSESecurityException
{
	if (options[ExceptionIndex]) throw toss;
	return false;
}

/////////////////////////////////////////////////////////////////////////////
//private static boolean isBeingReferenced(String roleName) throws DSESecurityException
//@exception            DSESecurityException

private static
boolean isBeingReferenced(String roleName)
throws DSESecurityException
{
	if (roleName == null) return false;

	if (isBeingReferencedByUsers(roleName)) return true;
	if (isBeingReferencedByRoles(roleName)) return true;
	return false;
}

/////////////////////////////////////////////////////////////////////////////
//private static boolean isBeingReferencedByRoles(String roleName) throws DSESecurityException
//@exception            DSESecurityException

private static
boolean isBeingReferencedByRoles(String roleName)
throws DSESecurityException
{
	if (roleName == null) return false;
	
	Enumeration e = roles.elements();
	SecurityRole role;
	while (e.hasMoreElements())
	{
		role = (SecurityRole) e.nextElement();
		if (role.hasChild(roleName)) return true;
	}
	return false;
}

/////////////////////////////////////////////////////////////////////////////
// private static boolean isBeingReferencedByUsers(String roleName) throws DSESecurityException
//@exception            DSESecurityException

private static
boolean isBeingReferencedByUsers(String roleName)
throws DSESecurityException
{
	SecurityUser user;
	int numUsers = controller.numberOfUsers();
	if (numUsers < 1) return false;

	Enumeration e = controller.enumerationOverUsers();

	while (e.hasMoreElements())
	{
		user = (SecurityUser) e.nextElement();
		if (user != null && user.isReferencingRole(roleName)) return true;
		if (--numUsers == 0) return false;
	}
	return false;
}

/////////////////////////////////////////////////////////////////////////////
// private boolean isParentOf(SecurityRole role1, SecurityRole role2)

private
boolean isParentOf(SecurityRole role1, SecurityRole role2)
{
	if (role1 == null || role2 == null) return false;
	// A role counts as its own parent here, so a role can never be added as its own child.
	if (role1.name.equals(role2.name)) return true;

	Array roleChildren = role1.childRoles;
	if (roleChildren == null) return false;

	for (int i = 0, N = roleChildren.size; i < N; i++)
	{
		if (isParentOf(((SecurityRole) roles.get(roleChildren.data[i])), role2))
			return true;
	}
	return false;
}

/////////////////////////////////////////////////////////////////////////////
//public boolean isReferencingRight(String rightName)

public
boolean isReferencingRight(String rightName)
{
	return (rightName != null && rights != null && rights.includes(rightName));
}

/////////////////////////////////////////////////////////////////////////////
// private boolean isRelatedTo(SecurityRole otherRole)
//true if otherRole is a hierarchically related to this role
//as a child OR as an ancestor.

private
boolean isRelatedTo(SecurityRole otherRole)
{
	if (this.isParentOf(this,otherRole)) return true;
	return this.isParentOf(otherRole,this);
}

/////////////////////////////////////////////////////////////////////////////
//protected static void load()

/**
 * Loads the roles from the roles database.
 * @throws DSESecurityException
 */
protected
static void load()
throws DSESecurityException
{
	try
	{
		// If the store returns null, the roles already in memory are kept. The finally block
		// ensures roles is never null, even when load throws. The exception still reaches the
		// caller.
		Dictionary r2 = (Dictionary) xdb.load();
		if (r2 == null)
		{
			Log.log.warning("Roles database " + "returned NULL");
		}
		else
		{
			roles = r2;
		}
	}
	finally
	{
		// protect against null roles after a failure
		if (roles == null)
		{
			roles = new Dictionary();
		}
	}
}

/////////////////////////////////////////////////////////////////////////////
//protected static Dictionary      loadr() throws DSESecurityException
//@exception            DSESecurityException

protected static
Dictionary loadr() throws DSESecurityException
{
	return (Dictionary) xdb.load();
}

///////////////////////////////////////////////////////////////////////////////////
//public void logoff(SecurityContext context) throws DSESecurityException
//
//@param context
//@exception            DSESecurityException

public
void logoff(SecurityContext context) throws DSESecurityException
{
	// The logon, logoff, signon and signoff hooks do nothing when no handler is set.
	if (roleHandler != null) roleHandler.logoff(context);
}

///////////////////////////////////////////////////////////////////////////////////
//public void logon(SecurityContext context, String role, String password, Object secureHandle) throws DSESecurityException
//
//@param context
//@param role
//@param password
//@param secureHandle
//@exception            DSESecurityException

public
void logon(SecurityContext context, String role, String password, Object secureHandle) throws DSESecurityException
{
	if (roleHandler != null) roleHandler.logon(context, role, password, secureHandle);
}

///////////////////////////////////////////////////////////////////////////////////
// protected static int numberOfRoles()

protected static
int numberOfRoles()
{
	return roles.size;
}

/////////////////////////////////////////////////////////////////////////////
// private static void removeAllReferencesTo(String roleName)

private static
void removeAllReferencesTo(
	String roleName) throws DSESecurityException
{
	// Unlike deleteRoleFromUsers, this calls deleteRole on every user, without a hasRole2 test and
	// without saving copies.
	deleteRoleFromParents(roleName,null);
	removeRoleFromUsers(roleName);
}

/////////////////////////////////////////////////////////////////////////////
// private static void removeRoleFromUsers(String roleName)

private static
void removeRoleFromUsers(String roleName) throws DSESecurityException
{
	if (roleName == null) return;
	int numUsers = controller.numberOfUsers();
	if (numUsers < 1) return;

	Enumeration e = controller.enumerationOverUsers();
	SecurityUser user;

	while (e.hasMoreElements())
	{
		user = (SecurityUser) e.nextElement();
		if (user != null)
		{
			user.deleteRole(roleName);
		}
		if (--numUsers == 0) break;
	}
}

/////////////////////////////////////////////////////////////////////////////
// protected static void reset() throws DSESecurityException
//@exception            DSESecurityException

protected static
void reset() throws DSESecurityException
{
	roles = new Dictionary();
	save();
}

/////////////////////////////////////////////////////////////////////////////
// public void resetAttributes() throws DSESecurityException
//@exception            DSESecurityException

public
void resetAttributes() throws DSESecurityException
{
	rights = null;
	childRoles = null;
	data = null;
	roleHandler = null;
	save();
}

/////////////////////////////////////////////////////////////////////////////
//private static void restorePersistence(boolean[] options)

private static 
void restorePersistence(boolean[] options)
{
	controller.setUserPersistence(options[UserIndex]);
	controller.setContextPersistence(options[ContextIndex]);
	controller.setRightPersistence(options[RightIndex]);
	controller.setRolePersistence(options[RoleIndex]);
	controller.setServicePersistence(options[ServiceIndex]);
}

/////////////////////////////////////////////////////////////////////////////
//protected static Dictionary      roles()

protected static 
Dictionary roles()
{
	return roles.copy();
}

/////////////////////////////////////////////////////////////////////////////
//protected static void      save() throws DSESecurityException

protected static
void      save() throws DSESecurityException
{
	// While persist is false, every save call here does nothing. forceSave writes regardless of
	// the flag.
	if (persist) xdb.save(roles);
}

/////////////////////////////////////////////////////////////////////////////
//private static void savePersistence(boolean[] options)

private static
void savePersistence(boolean[] options)
{
	options[UserIndex] = controller.disableUserPersistence();
	options[ContextIndex] = controller.disableContextPersistence();
	options[RightIndex] = controller.disableRightPersistence();
	options[RoleIndex] = controller.disableRolePersistence();
	options[ServiceIndex] = controller.disableServicePersistence();
}

/////////////////////////////////////////////////////////////////////////////
//protected static void setDB(SecurityPersistence dbType)

protected static
void setDB(SecurityPersistence dbType)
{
	xdb = dbType;
}

/////////////////////////////////////////////////////////////////////////////
//protected static void setFileName(String name)

protected static
void setFileName(String name)
{
	// A new file name takes effect only if getPathName has not cached a path yet.
	if (name != null) SecurityRole.db = name; // set db if arg is legit
}

/////////////////////////////////////////////////////////////////////////////
//protected static void setPersist(boolean flag)

protected static
void setPersist(boolean flag)
{
	persist = flag;
}

/////////////////////////////////////////////////////////////////////////////
// public void setRoleHandler(RoleHandlerInterface roleHandler) throws DSESecurityException
//以接口对象为参数的重载
//@exception            DSESecurityException

public void setRoleHandler(RoleHandlerInterface roleHandler) throws DSESecurityException
{
	this.roleHandler = roleHandler;
	save();
}
/////////////////////////////////////////////////////////////////////////////
// public void setRoleHandler(String roleHandlerClassName) throws DSESecurityException
//@exception            DSESecurityException

public void setRoleHandler(String roleHandlerClassName) throws DSESecurityException
{
	setRoleHandlerNoSave(roleHandlerClassName);
	save();
}

/////////////////////////////////////////////////////////////////////////////
// private void setRoleHandlerNoSave(String handlerClassName) throws DSESecurityException
//@exception            DSESecurityException

private
void setRoleHandlerNoSave(String handlerClassName)
throws DSESecurityException
{
	if (handlerClassName == null)
	{
		roleHandler = null;
		return;
	}
	Class handlerClass = null;
	Object o = null;

	try
	{
		handlerClass = Class.forName(handlerClassName);
	}
	catch (Exception e)
	{
		throw new DSESecurityException("Cannot find role handler class: "+handlerClassName, e);
	}

	if (handlerClass == null)
	{
		throw new DSESecurityException("Cannot find role handler class: "+handlerClassName);
	}

	try
	{
		// The handler class needs an accessible no-argument constructor.
		o = handlerClass.newInstance();
	}
	catch (Exception e)
	{
		throw new DSESecurityException("Cannot instanciate handler: "+handlerClassName, e);
	}

	try
	{
		// A class that does not implement RoleHandlerInterface fails this cast with
		// ClassCastException, which is rethrown as DSESecurityException.
		this.roleHandler = (RoleHandlerInterface) o;
	}
	catch (Exception e)
	{
		throw new DSESecurityException("Hot a role handler: "+handlerClassName, e);
	}
}

/////////////////////////////////////////////////////////////////////////////
// protected static void shutdown() throws DSESecurityException
//@exception            DSESecurityException

protected static
void shutdown() throws DSESecurityException
{
	try
	{
		xdb.shutdown();
	}
	finally
	{
		// Static state is cleared even if the store's shutdown throws. Until the dictionary is set
		// again by load or reset, static and instance methods that use roles will fail.
		roles = null;
		db = "Roles.db";
		pathName = null;
		xdb = null;
	
		controller = null;
		persist = true;
	}
}

///////////////////////////////////////////////////////////////////////////////////
//public void signoff(SecurityContext context) throws DSESecurityException
//
//@param context
//@exception            DSESecurityException

public
void signoff(SecurityContext context) throws DSESecurityException
{
	if (roleHandler != null) roleHandler.signoff(context);
}

///////////////////////////////////////////////////////////////////////////////////
//public void signon(SecurityContext context, String userid, String webId) throws DSESecurityException
//
//@param context
//@param userid
//@param webId
//@exception            DSESecurityException

public
void signon(SecurityContext context, String userid, String webId) throws DSESecurityException
{
	if (roleHandler != null) roleHandler.signon(context, userid, webId);
}

/////////////////////////////////////////////////////////////////////////////
//public String toString()

public
String toString()
{
	StringBuffer strBuf = new StringBuffer(200);
	strBuf.append("Role[name=");
	strBuf.append(this.name);
	strBuf.append(", rights=");
	strBuf.append(rights);
	strBuf.append(", child roles=");
	strBuf.append(childRoles);
	strBuf.append(", role handler=");
	strBuf.append(roleHandler);
	strBuf.append(", data=");
	strBuf.append(data);
	strBuf.append(']');

	return new String(strBuf);
}

/////////////////////////////////////////////////////////////////////////////
// private void tree(Array results)

private
void tree(Array results)
{
	results.addNew(this);
	if (childRoles == null) return;
	for (int i = 0, N = childRoles.size; i < N; i++)
	{
		((SecurityRole) roles.get(childRoles.data[i])).tree(results);
	}
}

/////////////////////////////////////////////////////////////////////////////
// private void tree0(Array result) 

private
void tree0(
	Array result)
{
	// Unlike tree, this uses add, so a role reached along two paths appears twice.
	int m = result.size;
	result.add(this);
	for (int j = 0; j < m; j++)
	{
		if (result.data[j] == this) return;
	}
	if (this.childRoles == null) return;
	int n = this.childRoles.size;
	for (int i = 0; i < n; i++)
	{
		((SecurityRole) roles.get(this.childRoles.data[i])).tree0(result);
	}
}

/////////////////////////////////////////////////////////////////////////////
//private static void undo(Dictionary roles, Dictionary users, boolean[] options)

private static
void undo(Dictionary savedRoles, Dictionary savedUsers, boolean[] options)
{
	if (options[AtomicIndex])
	{
		// This swaps the registry for the copied roles. Any SecurityRole instance a caller still
		// holds is no longer the one in the dictionary.
		SecurityRole.roles = savedRoles;
		undoUsers(savedUsers);
	}
	// Persistence flags are restored whether or not the operation was atomic.
	restorePersistence(options);
}

/////////////////////////////////////////////////////////////////////////////
// private static void undoUsers(Dictionary users)

private static
void undoUsers(Dictionary savedUsers)
{
	Enumeration e = savedUsers.elements();
	
	while (e.hasMoreElements())
	{
		SecurityUser.update((SecurityUser) e.nextElement());
	}
}

/////////////////////////////////////////////////////////////////////////////
// static void update(SecurityRole role)

static
void update(SecurityRole role)
{
	if (role == null) return;
	if (role.name == null) return;
	// Replaces any entry with the same name. There is no duplicate check and no save.
	roles.add(role.name,role);
}

/////////////////////////////////////////////////////////////////////////////
//public void verify() throws DSESecurityException
//@exception            DSESecurityException

public
void verify() throws DSESecurityException
{
	verify0();
	// An empty data dictionary becomes null, like empty rights and child lists in the checks
	// above. The getters treat null and empty the same.
	if (data != null && data.size == 0) data = null;
}

/////////////////////////////////////////////////////////////////////////////
// private void verify0() throws DSESecurityException
//@exception            DSESecurityException

private
void verify0() throws DSESecurityException
{
	if (name == null)
	{
		throw new DSESecurityException("A role exists with no name.");
	}
	// get with create=false removes a role stored under the wrong key and returns null. That is
	// why the message says the role was removed.
	SecurityRole thisRole = SecurityRole.get(this.name,false);
	if (thisRole == null)
	{
 		throw new DSESecurityException("ERROR FOR ROLE "+name+": Corrupt role found and removed.");
	}
	verifyRightsOfRole();
	verifyChildRoles();
	verifyRelationships();
}

/////////////////////////////////////////////////////////////////////////////
//protected static void verifyAll() throws DSESecurityException
//@exception            DSESecurityException

protected static
void verifyAll() throws DSESecurityException
{
	for (Enumeration e = SecurityRole.roles.elements() ; e.hasMoreElements() ;)
	{
		((SecurityRole) e.nextElement()).verify();
	}
}

/////////////////////////////////////////////////////////////////////////////
// private void verifyChildRoles() throws DSESecurityException
//@exception            DSESecurityException

private
void verifyChildRoles() throws DSESecurityException
{
	if (childRoles == null) return;
	// An empty child list becomes null so later checks treat it as having no children.
	if (childRoles.size == 0) 
	{
		childRoles = null;
		return;
	}

	for (int i = 0, N = childRoles.size; i < N; i++)
	{
	String roleChildName = (String) childRoles.data[i];
	if (roles.get(roleChildName) == null)
		{
			throw new DSESecurityException("ERROR FOR ROLE "+name+": Child role "+roleChildName+" does not exist.");
		}
	}
}

/////////////////////////////////////////////////////////////////////////////
//private void verifyRelationships() throws DSESecurityException
//@exception            DSESecurityException

private
void verifyRelationships() throws DSESecurityException
{
	if (childRoles == null) return;
	Array forest = new Array();

	for (int i = 0, N = childRoles.size; i < N; i++)
	{
		((SecurityRole) roles.get(childRoles.data[i])).tree0(forest);
	}

	for (int i = 0, N = forest.size; i < N; i++)
	{
		// verifyRelationships compares names only, so the duplicates tree0 can add are harmless
		// here.
		SecurityObject o = (SecurityRole) forest.data[i];
		if (o == null) throw new DSESecurityException("Invalid role");
		if (this.name.equals(o.name))
			throw new DSESecurityException("Role "+this.name+" has itself as a descendant");
	}
}

/////////////////////////////////////////////////////////////////////////////
// private void verifyRightsOfRole() throws DSESecurityException
//@exception            DSESecurityException

private
void verifyRightsOfRole() throws DSESecurityException
{
	if (rights == null) return;
	// An empty rights list becomes null, the same as having no rights.
	if (rights.size == 0) 
	{
		rights = null;
		return;
	}

	for (int i = 0, N = rights.size; i < N; i++)
	{
		String rightName = (String) rights.data[i];
		if (controller.getRight(rightName) == null)
		{
			throw new DSESecurityException("ERROR FOR ROLE "+name+": Right "+rightName+" does not exist.");
		}
	}
}

}
