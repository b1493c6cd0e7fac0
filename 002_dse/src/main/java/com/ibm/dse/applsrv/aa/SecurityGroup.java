package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;

/** A group is a named set of groups and users.
*/
public class SecurityGroup 
       extends SecurityObject 
       implements Serializable
{

// STATIC

private static String db = "Groups.db";
private static String pathName;
private static SecurityPersistence xdb;
private static Dictionary groups;  // of groups (keyed by name)
private static SecurityController controller;
private static boolean persist = true;
//
// INSTANCE FIELDS
//
	private String parent;
	private Array  subgroups;
	private Array  users;

	/**
	 * Keep this value fixed so that previously serialized groups can still be deserialized.
	 */
	private static final long serialVersionUID = 1224463164541339165L;

// CONSTRUCTOR
	private static final String c_copyright =
	"Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US "+"Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "+"Schedule Contract with Sample Vendor";protected SecurityGroup (String name) throws DSESecurityException
{
  if (name == null || name.length() == 0)
     throw new DSESecurityException("Group must have a name.");
  // The hash is computed once and reused for both the lookup and the insertion.
  int hc = name.hashCode();  // cache hashCode
  // Group names are unique; the new group is registered in the shared dictionary and saved right
  // away. groups must already be loaded.
  SecurityGroup g = (SecurityGroup) groups.get(name, hc);
  if (g != null)
    throw new DSESecurityException("Group " + name + " already exists.");
  this.name = name;
  groups.add(name, this, hc);
  save();
}

/**
 * Builds a detached instance: it is not registered in groups and nothing is saved.
 */
private SecurityGroup (String name, String parent, Array subgroups,
  Array users, Dictionary data)
{
  this.name = name;  // used by copy()
  this.parent = parent;
  this.subgroups = subgroups;
  this.users = users;
  this.data = data;
}

// SAVE

/** Saves all groups to the persistent store.
@exception DSESecurityException
*/
protected void _save() throws DSESecurityException
{
  save();
}

/** Adds subgroup to group.
@param subgroup  Name of group to add to this group as a subgroup.
@exception DSESecurityException  Thrown if group is already a subgroup of this
  group, or if does not exist, or if this group is related to subgroup
  (that is, if either is a subgroup of the other).
*/
public void addSubgroup (String subgroup) throws DSESecurityException
{
  if (subgroup == null)
    throw new DSESecurityException("Group null is undefined.");
  SecurityGroup sub = (SecurityGroup) groups.get(subgroup);
  if (sub == null)
    throw new DSESecurityException("Group " + subgroup + " is undefined.");
  if (subgroups != null && subgroups.includes(subgroup))
    throw new DSESecurityException("Group " + name + 
      " already has " + subgroup + " as a subgroup.");
  // A subgroup that records this group as its parent while not being in this list holds a stale
  // parent name, so that parent name is cleared before linking.
  if (name.equals(sub.parent))
    sub.parent = null;  // stale parent name
  // Stops cycles: the subgroup may not be an ancestor of this group, nor a descendant of it.
  // isParentOf treats equal names as related, so a group can never be added to itself.
  if (isRelatedTo(sub))
    throw new DSESecurityException("Group " + name + 
      " is already related to group " + subgroup + '.');
  // A group has at most one parent, so the subgroup is detached from its old parent first.
  // unlink() saves through removeSubgroup, so this call can write the store once before the save
  // below.
  sub.unlink();
  if (subgroups == null)
    subgroups = new Array(subgroup);
  else
    subgroups.add(subgroup);
  sub.parent = name;
  save();
}

/** Adds a subgroup without checking names.
@param subgroup Name of subgroup to add to this group.
*/
public void addSubgroupNCNS (String subgroup) 
{
  // Unlike addSubgroup, this sets no parent and does no save, and it does not check for cycles or
  // duplicates. fix() can set the parents afterwards.
  if (subgroups == null)
    subgroups = new Array(subgroup);
  else
    subgroups.add(subgroup);
}

/** Adds a user as a member of this group.
@param user
@exception DSESecurityException
*/
public void addUser (String user) throws DSESecurityException
{
  // controller(...) must have been called first, because the static controller field starts out
  // null.
  if (controller.getUser(user) == null)
    throw new DSESecurityException("User " + user + " is undefined.");
  if (users != null && users.includes(user))
    throw new DSESecurityException("Group " + name + 
      " already has " + user + " as a member.");
  if (users == null)
    users = new Array(user);
  else
    users.add(user);
  save();
}

/** Sets Security Controller, so that Users can be checked.
*/
public static void controller (SecurityController sc)
{
  controller = sc;
}

/** Returns a copy of this group.
*/
SecurityGroup copy ()
{
  // The copy is not registered in groups; changes to it do not affect the stored group.
  return new SecurityGroup(name, parent, Array.copy(subgroups), 
    Array.copy(users), Dictionary.copy(data));
}

/** Deletes group represented by this object.
@return True if deleted, else false.
@exception DSESecurityException
*/
public boolean delete () throws DSESecurityException
{
  return delete(name);
}

/** Deletes group by name.
@return True if deleted, else false.
@param name Name of group to delete.
@exception DSESecurityException
*/
protected static boolean delete (String name) throws DSESecurityException
{
  if (name == null)
    return false;
  SecurityGroup sg = (SecurityGroup) groups.remove(name);
  if (sg == null)
    return false;
  // Removes this name from every other group's subgroup list. Lists emptied this way stay as
  // zero-size arrays until verify() turns them into null. Former subgroups keep the deleted name
  // as their parent, and parent lookups treat a missing group as having no parent.
  removeAllReferencesTo(name);
  save();
  return true;
}

/** Disables execution of the save() method.
@return True if was previously enabled, else false.
*/
protected static boolean disablePersist ()
{
  // The previous value is returned so that the caller can restore it with setPersist(was).
  boolean was = persist;
  persist = false;
  return was;
}

/** Returns enumeration over groups (values part only).
@return Enumeration over groups.
*/
protected static Enumeration enumerationOverGroups ()
{
  return groups.elements();
}

/** Links subgroups.  This process ensures that each parent is set 
for each subgroup.  This is automatically done when adding a subgroup.
@exception DSESecurityException
*/
public void fix () throws DSESecurityException
{
  if (subgroups == null)
    return;
  // Stops at the first undefined subgroup; parents set before that point stay set. Nothing is
  // saved.
  int max = subgroups.size;
  for (int i = 0 ; i < max ; i++)
  {
    SecurityGroup g = (SecurityGroup) groups.get(subgroups.data[i]);
    if (g == null)
      throw new DSESecurityException("Group " + subgroups.data[i] + 
        " is undefined.");
    g.parent = name;
  }
}

/** Unconditionally writes object to persistent store.
@exception DSESecurityException
*/
protected static void forceSave () throws DSESecurityException
{
  xdb.save(groups);
}

/** Returns reference to group by name.
@param name Name of group.
@param create If true create group if does not exist, else do not create.
@exception DSESecurityException 
*/
protected static SecurityGroup get (String name, boolean create) 
  throws DSESecurityException
{
  if (name == null)
    return null;
  SecurityGroup ret = (SecurityGroup) groups.get(name);
  if (ret == null)
    return create ? new SecurityGroup(name) : null;
  // The entry found under this key must carry the same name. If it does not, the entry is dropped.
  // A failure to save that removal is only logged, and the caller gets null just as if the group
  // were missing.
  if (ret.name == name || ret.name.equals(name))
    return ret;
  groups.remove(name);  // force violation to get removed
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

/** Returns all data inherited through the parent chain, overridden
by the data of this group.
*/
public Dictionary getAllInheritedData ()
{
  // Fills from the root ancestor downward, so a group's own data overrides the data of its
  // ancestors. This relies on the parent chain being free of cycles.
  Dictionary dict = new Dictionary();
  getAllInheritedData(dict);
  return dict;
}

private void getAllInheritedData (Dictionary dict)
{
  SecurityGroup g = parent == null ? null : (SecurityGroup) groups.get(parent);
  if (g != null)
    g.getAllInheritedData(dict);
  dict.addAll(data);
}

/** Returns array of all subgroups of this group (recursive).
@param aReflexFlag  If <code>true</code> the group upon which
the tree is called will be returned, else it will be omitted.
@return  Array of String (may be of 0 size, is never null).
*/
public Array getAllSubgroups (boolean aReflexFlag)
{
  Array group = new Array();
  tree(group, aReflexFlag);
  return group;
}

/** Returns all users associated with this group, by following the
tree (including those associated with subgroups).
@return All users associated with this group.
*/
public Array getAllUsers ()
{
  Array group = new Array();
  treeOfUsers(group);
  return group;
}

/** Gets attributes of this group.
@return attributes.
@exception DSESecurityException
*/
public Dictionary getAttributes () throws DSESecurityException
{
  Dictionary d = new Dictionary("name", name);
  d.add("subgroups", getSubGroups());
  d.add("users", getUsers());
  d.add("data", getData());
  return d;
}

/** Returns handle to object writing to and reading from persistent store.
@return DB
*/
protected static SecurityPersistence getDB ()
{
  return xdb;
}

/** Returns array of all group names.
*/
protected static String [] getGroupIds ()
{
  // An empty dictionary gives a zero-length array rather than depending on keysAsStrings().
  if (groups.size == 0)
    return new String[0];
  return groups.keysAsStrings();
}

/** Finds specified datum for group.  If datum is not found,
group's parent is searched, then group's parent's parent, etc.
@param key Datum key.
@return Value associated with key.
*/
public String getInheritedData (String key)
{
  if (key == null)
    return null;
  String ret;
  if (data != null)
  {
    ret = (String) data.get(key);
    if (ret != null)
      return ret;
  }
  SecurityGroup g = parent == null ? null : (SecurityGroup) groups.get(parent);
  if (g == null)
    return null;
  return g.getInheritedData(key);
}

/** Returns name of parent.
@return Name of parent.
*/
public String getParent ()
{
  return parent;
}

/** Returns pathname of persistent store.
@return Pathname.
*/
protected static String getPathName ()
{
  if (pathName != null)
    return pathName;
  // Resolution order is the cached value, then the manager's "groups" setting, then prefix() plus
  // the file name. Only a non-null result is cached. After the value is cached, setFileName() has
  // no effect until shutdown() clears pathName.
  pathName = SecurityManager.getManager().get("groups");
  if (pathName != null)
    return pathName;
  String s = prefix();
  if (s == null)
    return null;
  pathName = s + db;
  return pathName;
}

/** Returns persistent store setting.  If false, execution of
save() method is disabled (but forceSave() is still allowed).
@return True if persisting is enabled, else false.
*/
protected static boolean getPersist ()
{
  return persist;
}

/** Returns an array over the subgroups of group.
@return Array containing names of subgroups.  If no subgroups, returns
  zero-sized array (not null).
*/
public Array getSubGroups ()
{
  if (subgroups == null)
    return new Array();
  return subgroups.copy();
}

/** Returns an array over the subgroups of group.
@return Array containing names of subgroups.  If no subgroups, returns
  zero-sized array (not null).
*/
public String [] getSubGroupsAsArray ()
{
  if (subgroups == null)
    return new String[0];
  return subgroups.asArray();
}

/** Returns an array over the subgroups of group.
@return Array containing names of subgroups.  If no subgroups, returns null.
*/
public String [] getSubGroupsAsArrayOrNull ()
{
  if (subgroups == null)
    return null;
  return subgroups.asArray();
}

/** Returns an array over the users associated with a group.
@return  Copy of contents of member array (do not modify).
*/
public Array getUsers ()
{
  if (users == null)
    return new Array();
  return users.copy();
}

/** Returns an array over the users associated with group.
@return Copy of contents of member array, as an array,
  (do not modify), or zero-sized array if no users (never returns null).
*/
public String [] getUsersAsArray ()
{
  if (users == null)
    return new String[0];
  return users.asArray();
}

/** Returns an array over the users associated with group.
@return Null if no users, else copy of contents of member array as an array
  (do not modify).
*/
public String [] getUsersAsArrayOrNull ()
{
  if (users == null)
    return null;
  return users.asArray();
}

/** Returns copy of the groups dictionary.
@return Copy of the groups dictionary.
*/
protected static Dictionary groups ()
{
  return groups.copy();
}

/** Checks whether user is associated with a group, returning true if this
is the case, and false otherwise.  If directOnly is set true, this
routine will check only for direct membership; if false, it will
check for indirect members through subgroup membership as well.
@param user User name.
@param directOnly True means don't check subgroups.
*/
public boolean hasMember (String user, boolean directOnly)
{
  if (user == null)
    return false;
  if (users != null && users.includes(user))
    return true;
  if (directOnly)
    return false;
  if (subgroups == null)
    return false;
  // Subgroups that no longer exist are skipped instead of failing the check.
  for (int i = 0 ; i < subgroups.size ; i++)
  {
    SecurityGroup g = (SecurityGroup) groups.get(subgroups.data[i]);
    if (g != null)
    {
      if (g.hasMember(user, false))
        return true;
    }
  }
  return false;
}

/** Checks to see whether specified subgroup is a subgroup of group.
@param subgroup  Name of subgroup.
@return True if subgroup is subgroup of group, else false.
*/
public boolean hasSubgroup (String subgroup)
{
  if (subgroups == null || subgroup == null)
    return false;
  return subgroups.includes(subgroup);
}
/** Checks to see whether specified user is member of group.
@param user  Name of user.
@return True if user is member of group, else false. 
*/
public boolean hasUser (String user)
{
  if (users == null || user == null)
    return false;
  return users.includes(user);
}

/** Returns true if g1 is g2 or a parent of g2, either because it is the
direct parent, or it is the parent of the direct parent, etc.
*/
private boolean isParentOf (SecurityGroup g1, SecurityGroup g2)
{
  if (g1 == null || g2 == null)
    return false;
  // A group counts as a parent of itself, which is what makes isRelatedTo reject self-links.
  if (g1.name.equals(g2.name))
    return true;
  if (g2.parent == null)
    return false;
  // Walks up g2's parent chain; a missing parent ends the walk with false.
  SecurityGroup g = (SecurityGroup) groups.get(g2.parent);
  return isParentOf(g1, g);
}

/** Returns true if this group is related to g - that is, if
either one is a parent of the other.
*/
private boolean isRelatedTo (SecurityGroup g)
{
  if (isParentOf(this, g) || isParentOf(g, this))
    return true;
  return false;
}

/** Load the group data from the persistent store.
<p>
If successful the data is read into the <b>groups</b> hashtable.
If it fails, the hashtable is initialized empty and ready to use.
In any case, the <b>groups</b> hashtable can then be used normally.
*/
protected static void load () throws DSESecurityException
{
  // If xdb.load() throws, the finally block still leaves groups non-null before the exception
  // propagates. A null result keeps whatever dictionary was already loaded, or an empty one.
  try
    {
    Dictionary tmp = (Dictionary) xdb.load();
    if (tmp == null)
      Log.log.warning("Groups database returned NULL");
    else
      groups = tmp;
    }
  finally {
    if (groups == null)
      groups = new Dictionary();
    }
}

/** Load the group data from the persistent store directly into return value.
Do not update the internal <b>groups</b> hashtable.
@return Dictionary or null.
@exception DSESecurityException
*/
protected static Dictionary loadr () throws DSESecurityException
{
  return (Dictionary) xdb.load();
}

/** Returns names of all groups that the specified user is a member of.
@param user User name.
@return Array of group names.  May be 0 size if no groups, never null.
*/
protected static Array membership (String user)
{
  Array ret = new Array();
  if (user == null)
    return ret;
  int size = groups.size;
  if (size == 0)
    return ret;
  // Walks the hash buckets and their chains directly. count rises once per entry, so the scan
  // stops as soon as all size entries have been visited instead of reading the remaining empty
  // buckets.
  Association [] tab = groups.table;
  int max = tab.length;
  int count = 0;
  for (int i = 0 ; i < max && count < size ; i++)
    for (Association assoc = tab[i] ; assoc != null ; assoc = assoc.next, count++)
    {
    SecurityGroup g = (SecurityGroup) assoc.value;
    if (g != null && g.hasUser(user))
      ret.add(assoc.key);
    }
  return ret;
}

/** Returns number of groups.
@return Number of groups.
*/
protected static int numberOfGroups ()
{
  return groups.size;
}

/** Removes all references to specified group.
@param group
*/
private static void removeAllReferencesTo (String group)
{
  if (group == null || groups == null)
    return;
  // Does not save; the caller is responsible for saving.
  for (Enumeration vsEnum = groups.elements() ; vsEnum.hasMoreElements() ;)
  {
    SecurityGroup g = (SecurityGroup) vsEnum.nextElement();
    if (g.subgroups != null)
      g.subgroups.remove(group);
  }
}

/** Removes subgroup from group.
@param g  Subgroup to remove.
@exception DSESecurityException  If g is not a subgroup.
*/
private void removeSubgroup (SecurityGroup g) throws DSESecurityException
{
  if (subgroups == null)
    throw new DSESecurityException("Group " + name + 
      " does not have " + g.name + " as a subgroup.");
  if (!subgroups.remove(g.name))
    throw new DSESecurityException("Group " + name + 
      " does not have " + g.name + " as a subgroup.");
  // An empty list is stored as null, so the ...OrNull getters return null rather than an empty
  // array.
  if (subgroups.size == 0)
    subgroups = null;
  g.parent = null;
  save();
}

/** Removes subgroup from group.
@param aSubgroup  Name of subgroup to remove.
@exception DSESecurityException  Thrown if group is not a subgroup.
*/
public void removeSubgroup (String aSubgroup) throws DSESecurityException
{
  if (subgroups == null)
    throw new DSESecurityException("Group " + name + 
      " does not have " + aSubgroup + " as a subgroup.");
  if (aSubgroup == null)
    throw new DSESecurityException("Group " + name + 
      " does not have " + aSubgroup + " as a subgroup.");
  if (!subgroups.remove(aSubgroup))
    throw new DSESecurityException("Group " + name + 
      " does not have " + aSubgroup + " as a subgroup.");
  if (subgroups.size == 0)
    subgroups = null;
  // The named group may no longer exist; its parent is cleared only if it is still found.
  SecurityGroup sub = (SecurityGroup) groups.get(aSubgroup);
  if (sub != null)
    sub.parent = null;
  save();
}

/** Remove specified user from group.
@param user  User name.
@exception DSESecurityException  If user is not a member of this group.
*/
public void removeUser (String user) throws DSESecurityException
{
  if (user == null)
    throw new DSESecurityException("Group " + name + 
      " does not have " + user + " as a member.");
  if (users == null)
    throw new DSESecurityException("Group " + name + 
      " does not have " + user + " as a member.");
  if (!users.remove(user))
    throw new DSESecurityException("Group " + name + 
      " does not have " + user + " as a member.");
  if (users.size == 0)
    users = null;
  save();
}

/** Resets groups to an empty dictionary.
@exception DSESecurityException
*/
protected static void reset () throws DSESecurityException
{
  // Instances held elsewhere are no longer in the dictionary after this. The persist flag is left
  // unchanged.
  groups = new Dictionary();
  save();
}

/** Resets attributes of this group (parent, subgroups, users and data).
@exception DSESecurityException
*/
public void resetAttributes () throws DSESecurityException
{
  parent = null;
  subgroups = null;
  users = null;
  data = null;
  save();
}

/** Writes groups to persistent store if persisting is enabled.
@exception DSESecurityException
*/
protected static void save () throws DSESecurityException
{
  // Does nothing while persisting is disabled; forceSave() ignores the flag.
  if (persist)
    xdb.save(groups);
}

/** Sets persistence mechanism.
@param x
*/
protected static void setDB (SecurityPersistence x)
{
  xdb = x;
}

/** Sets file name.
@param name  Name of the groups file.
*/
protected static void setFileName (String name)
{
  if (name != null)
    db = name;
}

/** Sets whether persistent store is enabled.
@param enable
*/
protected static void setPersist (boolean enable)
{
  persist = enable;
}

/** Shuts down the persistence mechanism and resets static state.
*/
protected static void shutdown () throws DSESecurityException
{
  // The static state is reset in the finally block even if xdb.shutdown() throws. Afterwards
  // groups is null, so setDB() and load() must run again before other static calls.
  try
    {
    xdb.shutdown();
    }  // may throw exception
  finally
    {
    groups = null;
    db = "Groups.db";
    pathName = null;
    xdb = null;
    controller = null;
    persist = true;
    }
}

/** Causes list of subgroups of this group to be placed into array.
Placed in top-down order.
@param group Array to place entries into.
@param reflex  If <code>true</code> this object will be included in the
group.
*/
private void tree (Array group, boolean reflex)
{
  // Top-down: each group is added before its subgroups. addNew skips names that are already
  // present.
  if (reflex)
    group.addNew(name);
  if (subgroups == null)
    return;
  int size = subgroups.size;
  for (int i = 0 ; i < size ; i++)
  {
    SecurityGroup g = (SecurityGroup) groups.get(subgroups.data[i]);
    if (g != null)
      g.tree(group, true);
  }
}

/** Places all user names associated with this group into
array, using array copy addNew mechanism for no duplicates.
@param group Array to place names into.
*/
private void treeOfUsers (Array group)
{
  if (users != null)
  {
    int max = users.size;
    for (int j = 0 ; j < max ; j++)
      group.addNew(users.data[j]);
  }
  if (subgroups == null)
    return;
  int size = subgroups.size;
  for (int i = 0 ; i < size ; i++)
  {
    SecurityGroup g = (SecurityGroup) groups.get(subgroups.data[i]);
    if (g != null)
      g.treeOfUsers(group);
  }
}

/** Removes all mapping of group to its parent.
@exception DSESecurityException
*/
public void unlink () throws DSESecurityException
{
  // A parent name that no longer resolves is simply cleared. That path does not save.
  if (parent == null)
    return;
  SecurityGroup p = parent == null ? null : (SecurityGroup) groups.get(parent);
  if (p == null)
  {
    parent = null; // was corrupt
    return;
  }
  p.removeSubgroup(this);
}

/** Verifies the group and its subgroups, and clears empty data.
@exception DSESecurityException
*/
public void verify () throws DSESecurityException
{
  // If verify0() throws, empty data is not cleared.
  verify0();
  if (data != null && data.size == 0)
    data = null;
}

/** Verifies group data internals.
*/
private void verify0 () throws DSESecurityException
{
  // get(name, false) also removes this group's entry and saves if the entry's stored name does not
  // match its key.
  if (name == null)
    throw new DSESecurityException("A group exists with no name.");
  // Verify integrity of group itself
  if (get(name, false) == null)
    throw new DSESecurityException("ERROR FOR GROUP " + name + 
      ": Corrupt group found and removed.");
  
  // Groups
  verifySubgroups();
}

/** Verifies data internals of all groups.
@exception DSESecurityException
*/
protected static void verifyAll () throws DSESecurityException
{
  for (Enumeration vsEnum = groups.elements() ; vsEnum.hasMoreElements() ;)
    ((SecurityGroup) vsEnum.nextElement()).verify();
}

/** Verify subgroups of this group for existence of group.
@exception DSESecurityException  If a subgroup does not exist.
*/
private void verifySubgroups () throws DSESecurityException
{
  if (subgroups == null)
    return;
  // Normalises an empty list to null, as the removal methods do.
  if (subgroups.size == 0)
  {
    subgroups = null;
    return;
  }
  int size = subgroups.size;
  for (int i = 0 ; i < size ; i++)
  {
    String subgroup = (String) subgroups.data[i];
    if (groups.get(subgroup) == null)
       throw new DSESecurityException("ERROR FOR GROUP " + name + 
         ": Subgroup " + subgroup + " does not exist.");
  }
}

/**
Returns the contents of the group as a String.
@return String  Representation of group as a String.
*/
public String toString ()
{
  StringBuffer sb = new StringBuffer(200);
  sb.append("Group[name=");
  sb.append(this.name);
  sb.append(", parent=");
  sb.append(this.parent);
  sb.append(", subgroups=");
  sb.append(this.subgroups);
  sb.append(", users=");
  sb.append(this.users);
  sb.append(", data=");
  sb.append(this.data);
  sb.append(']');
  return new String(sb);
}

}
