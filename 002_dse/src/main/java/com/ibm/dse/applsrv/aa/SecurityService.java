package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * Represents a service as a security entity (see {@link SecurityController SecurityController}).
 */

public class SecurityService extends SecurityObject implements Serializable
{
  /**
   * Saved service tables can be written with Java serialization, so changing this value makes
   * previously stored tables unreadable.
   */
  private static final long serialVersionUID = 1224463164541339165L;
  
  //----------- INSTANCE ------------//

  /** A service's rights */
  private Array rights;

  //----------- STATIC ------------//

  private static Dictionary services;

  /**
   * Default file name, appended to the prefix only when no "services" path is configured; shutdown
   * restores it.
   */
  private static String db = "Services.db";

  /**
   * Cached after the first successful lookup; only shutdown clears it.
   */
  private static String pathName;

  private static SecurityController controller;

  private static SecurityPersistence xdb;

  /**
   * Gates save() only; forceSave() writes regardless of this flag.
   */
  private static boolean persist = true;

  //----------- CONSTRUCTORS ------------//

  /**
  * Protected constructor.
  * Registers the new service and saves the services.
  */
  protected SecurityService(String name)
     throws DSESecurityException
  {
    if (name == null || name.length() == 0)
    {
      throw new DSESecurityException("The service must have a name.");
    }

    // The hash is computed once and used for both the duplicate check and the insert.
    int h = name.hashCode();
    if (services.get(name, h) != null)
    {
      throw new DSESecurityException("Service " + name + " already exists.");
    }

    // The service is added to the table before saving, so a failing save still leaves it
    // registered in memory.
    this.name = name;
    services.add(name, this, h);
    save();
  }

  /**
  * Private constructor for use during copy.
  */
  private SecurityService(String name, Array rights, Dictionary d)
  {
    // The rights Array and data are shared with the source object, not duplicated, so changes
    // through either object show in both.
    this.name = name;
    this.rights = rights;
    data = d;
  }
  
  //--------------- INSTANCE METHODS ----------------//
  
  /**
  * Protected route to "save".
  */
  protected void _save()
     throws DSESecurityException
  {
    save();
  }

  /**
  * Appends a right to this service.
  *
  * @param right The name of the right to add.
  * @exception DSESecurityException Thrown if the right is undefined or the service
  *   already has it.
  */
  public void addRight(String right)
     throws DSESecurityException
  {
    // The controller must be set first; the right must already be defined there.
    if (controller.getRight(right) == null)
    {
      throw new DSESecurityException("Right " + right + " is undefined.");
    }

    // A null rights field means no rights; the Array is created on the first add.
    if (rights == null)
    {
      rights = new Array(right);
      save();
      return;
    }

    // addNew returns false when the name is already present.
    if (rights.addNew(right) == false)
    {
      throw new DSESecurityException("Service " + name + " already has right " + right + '.');
    }
    
    save();
  }

  /**
  * Appends an array of rights to this service.
  *
  * @param rightNames An array of non-null, unique right names.
  * @exception DSESecurityException Thrown if any right duplicates an existing service's right, or
  *   is not defined as a right.
  */
  public void addRights(String[] rightNames)
     throws DSESecurityException
  {
    // All names are checked before anything changes, so an undefined right leaves this service
    // untouched.
    controller.checkRights(rightNames);

    if (rights == null)
    {
      rights = new Array(true, rightNames);
      save();
      return;
    }

    // includesAny gives the index of the first name already held, or a negative value; nothing is
    // added unless none are duplicates.
    int e = rights.includesAny(rightNames);

    if (e >= 0)
    {
      throw new DSESecurityException("Service " + name + " already has right " + rightNames[e] + '.');
    }

    rights.addAll(rightNames);
    save();
  }

  /**
   * Determines if the user can access this service. An access is allowed when:
   * <ul>
   * <li>The user is null
   * <li>No rights are required to access this service
   * <li>Each of the service's rights is active for the user
   * </ul>
   *
   * @param user A SecurityUser object.
   * @return true if the service can be accessed; false otherwise.
  **/
  public boolean allow(SecurityUser user)
  {
    // A null user always passes, whatever rights the service requires.
    if (user == null)
    {
      return true;
    }

    if (rights == null)
    {
      return true;
    }

    // Every right must be active; a non-null but empty Array also allows access.
    for (int i = 0, s = rights.size; i < s; i++)
    {
      if (user.isRightActive((String)rights.data[i]) == false)
      {
        return false;
      }
    }

    return true;
  }
  
  /**
   * Determines if the user can access this service. An access is allowed when:
   * <ul>
   * <li>No rights are required to access this service
   * <li>The user is found and each of the service's rights is active for the user
   * </ul>
   *
   * @param userId A user id.
   * @return true if the service can be accessed; false otherwise.
  **/
  public boolean allow(String userId)
  {
	    // With no rights, even an unknown or null user id is allowed.
	    if (rights == null)
	    {
	      return true;
	    }

	  // A null id counts as an unknown user here, unlike the null-user pass in
	  // allow(SecurityUser).
	  SecurityUser user = (userId == null) ? null : controller.getUser(userId);
	  if (user == null)
	    {
	      // An unknown user passes only when the rights Array is empty.
	      return rights.size == 0;
	    }

	    for (int i = 0, s = rights.size; i < s; i++)
	    {
	      if (user.isRightActive((String)rights.data[i]) == false)
	      {
	        return false;
	      }
	    }

	    return true;
	  }
  
  /**
  * Sets the controller for services; this method is ordinarily invoked
  * by the controller.
  */
  public static void controller(SecurityController sc)
  {
    controller = sc;
  }
 
  /**
  * Protected service copy method.
  */
  SecurityService copy()
  {
    return new SecurityService(name,rights,data);
  }

  /**
  * Deletes this service from the store. The cache is permanently updated.
  *
  * @return true if this service was deleted; false otherwise.
  * @exception DSESecurityException Thrown if an error occurs in updating the store.
  */
  public boolean delete()
     throws DSESecurityException
  {
    return delete(name);
  }

  /**
  * Deletes a service from the store. The cache is permanently updated.
  */
  protected static boolean delete(String id)
     throws DSESecurityException
  {
    // A null id or an absent service returns false without saving.
    if (id != null && services.remove(id) != null)
    {
      save();
      return true;
    }
    return false;
  }

  /**
  * Deletes a right belonging to this service. The database will also be updated.
  *
  * @param rightName The name of the right to delete.
  * @return True if the right was deleted; false otherwise.
  * @Exception DSESecurityException Thrown if there is an error in accessing the database.
  */
  public boolean deleteRight(String rightName)
     throws DSESecurityException
  {
    if (rightName == null || rights == null)
    {
      return false;
    }

    if (rights.remove(rightName))
    {
      save();
      return true;
    }

    return false;
  }

  /**
  * Deletes each right in the array.
  * The database will also be updated.
  *
  * @param rightNames An array of rights to delete (may NOT be null.)
  * @Exception DSESecurityException Thrown if a service does not have a right
  *   or any argument is invalid.
  */
  public void deleteRights(String [] rightNames)
     throws DSESecurityException
  {

    if (rightNames == null)
    {
      throw new DSESecurityException("Rights cannot be null.");
    }

    if (rights != null)
    {
      // includesAll gives the index of the first name this service lacks, or a negative value; the
      // check comes first so an error removes nothing.
      int e = rights.includesAll(rightNames);

      if (e >= 0)
      {
        throw new DSESecurityException("Service " + name + " does not have right " + rightNames[e] + '.');
      }

      rights.removeAll(rightNames);
    }
    
    // Trap the case where the service has no rights but we are trying to delete one.
    else
    if (rightNames.length > 0)
    {
      throw new DSESecurityException("Service " + name + " does not have right " + rightNames[0] + '.');
    }

    save();
  }

  /**
  * Disables automatic update of services in persistent storage.
  *
  * @Return If previous state was persist on.
  */
  protected static boolean disablePersist()
  {
    // Returns the previous state so the caller can restore it through setPersist.
    boolean p = persist;
    persist = false;
    return p;
  }

  /**
  * Returns an enumeration over the services.
  */
  protected static Enumeration enumerationOverServices()
  {
    return services.elements();
  }

  /**
  * Saves all services to disk.
  * @exception DSESecurityException Thrown if a save error occurs.
  */
  protected static void forceSave()
     throws DSESecurityException
  {
    xdb.save(services);
  }

  /**
  * Returns the service with the given name (or null if it does not exist).
  * A stored service whose name does not match the key is removed.
  *
  * @param id The name of the service.
  * @param create True if the service is to be created; false if not.
  * @returns The service if it exists, or creates it if create is TRUE.
  * @throws DSESecurityException Thrown if error occurs constructing service.
  */
  protected static SecurityService get(String id, boolean create)
     throws DSESecurityException
  {
    if (id == null)
    {
      return null;
    }

    // Lookup by key only; the name stored in the entry is checked below.
    SecurityService s = (SecurityService)services.get(id);

    if (s == null)
    {
      // The constructor registers and saves the new service.
      return (create) ? new SecurityService(id) : null;
    }

    // Name mismatch: drop the corrupt entry.
    if ((s.name == id) == false)
    {
      if (s.name.equals(id) == false)
      {
        services.remove(id);

        try
        {
          // A save failure is only logged; the entry is already gone from memory and null is still
          // returned.
          save();
        }
        catch (Exception e)
        {
          Log.log.warning(e);
        }

        return null;
      }
    }

    return s;
  }
 
  /**
  * Gets a dictionary of the service's attributes.
  * The contents of the dictionary includes:
  *
  * <ul>
  * <li>name  - Returns the service's name.
  * <li>rights - Returns the service's rights array copy.
  * <li>data - Returns the service's data.
  * </ul>
  *
  * @return Service attributes as a dictionary.
  * @exception DSESecurityException Thrown if there is an error in reading
  *   the attributes.
  */
  public Dictionary getAttributes()
     throws DSESecurityException
  {
    Dictionary d = new Dictionary("name",name);
    // getRights() returns a copy, or an empty Array when there are no rights.
    d.add("rights", getRights());
    d.add("data",getData());
    return d;
  }

  /**
  * Gets the database.
  */
  protected static SecurityPersistence getDB()
  {
    return xdb;
  }

  /**
  * Returns the pathname used for services.
  * The pathname cache is cleared only through shutdown.
  */
  protected static String getPathName()
  {
    if (pathName != null)
    {
      return pathName;
    }

    // CONFIGURED?
    pathName = SecurityManager.getManager().get("services");
    if (pathName != null)
    {
      return pathName;
    }

    String prefix = SecurityObject.prefix();

    if (prefix == null)
    {
      // Not cached, so a later call retries once a prefix is available.
      return null;
    }

    pathName = prefix + db;
    return pathName;
  }

  /**
  * Returns the automatic update -- true by default.
  */
  protected static boolean getPersist()
  {
    return persist;
  }

  /**
  * Gets the rights.
  * 
  * @return The Array of rights currently assigned to this service.
  */
  public Array getRights()
  {
    // Returns a copy so callers cannot change this service's rights through it.
    return (rights == null) ? new Array() : rights.copy();
  }

  /**
  * Gets the rights as an array.
  * 
  * @return An array of rights currently assigned to this service.
  */
  public String[] getRightsAsArray()
  {
    return (rights == null) ? new String[0] : rights.asArray();
  }

  /**
  * Gets the rights as an array or NULL.
  * 
  * @return An array of rights currently assigned to this service,
  *   or if there are no rights, NULL.
  */
  public String[] getRightsAsArrayOrNull()
  {
    return (rights == null) ? (String[])null : rights.asArray();
  }

  /**
  * @return All the service names as a String array.
  */
  protected static String[] getServiceIds()
  {
    return (services.size == 0) ? new String[0] : services.keysAsStrings();
  }

  /**
  * Determines if this service has this right.
  *
  * @param right The name of the right to test.
  * @return True if this service has the right; false otherwise.
  */
  
  public boolean hasRight(String right)
  {
    if (right == null || rights == null)
    {
      return false;
    }

    if (rights.includes(right))
    {
      return true;
    }
    return false;
  }

  /**
   * Determines if this service references this right.
   *
   * @param right The name of the right to test.
   * @return true if this service has the right; false otherwise.
   */

  public boolean isReferencingRight(String right)
  {
    if (right == null || rights == null)
    {
      return false;
    }

    return rights.includes(right);
  }

  /**
  * Loads the services from the database.
  * If nothing can be loaded, an empty table is created.
  *
  * @exception DSESecurityException Thrown if there is an I/O error during load.
  */
  protected static void load()
     throws DSESecurityException
  {
    try
    {
      // Replace the core store (services -> Dictionary)...
      Dictionary d = (Dictionary)xdb.load();
      // A null result keeps the previous table; load exceptions still propagate after the finally
      // block.
      if (d == null)
      {
        Log.log.warning("Services database returned NULL");
      }
      else
      {
        services = d;
      }
    }
    finally
    {
      // Guarantees a non-null table even when the load throws.
      if (services == null)
      {
        services = new Dictionary();
      }
    }
  }

  /**
  * Loads and returns the stored services table.
  *
  * @return The stored table as a Dictionary.
  * @exception DSESecurityException Thrown if there is an I/O error during load.
  */
  protected static Dictionary loadr()
     throws DSESecurityException
  {
    // Returns the stored table without replacing the in-memory one.
    return (Dictionary)xdb.load();
  }

  /**
  * Returns the number of services.
  */
  protected static int numberOfServices()
  {
    return services.size;
  }

  /**
  * Resets the services. If disk persistence is true, an empty table will be saved.
  *
  * @exception DSESecurityException Thrown if there is an I/O error during save.
  */
  protected static void reset()
     throws DSESecurityException
  {
    services = new Dictionary();
    // Writes the empty table only if persist is on.
    save();
  }

  /**
  * Resets the service's attributes.
  *
  * @exception DSESecurityException Thrown if there is an error in
  *   resetting attributes.
  */
  
  public void resetAttributes()
    throws DSESecurityException
  {
    rights = null;
    data = null;
    save();
  }

  /**
  * Resets the rights of this service.
  *
  * @exception DSESecurityException Thrown if there is an error in
  *   saving the services.
  */
  
  public void resetRights()
     throws DSESecurityException
  {
    rights = null;
    save();
  }

  /**
  * Saves the table of services to disk.
  * If persist is disabled, nothing is saved.
  *
  * @exception DSESecurityException Thrown if there is an I/O error during save.
  */
  protected static void save()
     throws DSESecurityException
  {
    if (persist)
    {
      xdb.save(services);
    }
  }

  /**
  * Returns a copy of the services.
  */
  protected static Dictionary services()
  {
    return services.copy();
  }
  
  /**
  * Sets the database.
  * Null is permissible.
  */
  protected static void setDB(SecurityPersistence sp)
  {
    xdb = sp;
  }

  /**
  * Sets this filename for services (overriding the default).
  */
  protected static void setFileName(String name)
  {
    if (name != null)
    {
      db = name;
    }
  }

  /**
  * Sets the automatic update option to true or false.
  */
  protected static void setPersist(boolean yes)
  {
    persist = yes;
  }

  /**
  * Sets the rights.
  *
  * @param rightss An array of rights. May be null.
  * @exception DSESecurityException Thrown if an invalid right is found.
  */
  public void setRights(String [] rightss)
     throws DSESecurityException
  {
    // Verification runs before assignment, so an undefined right leaves the current rights
    // unchanged.
    verifyRights(rightss);

    if (rightss == null)
    {
      rights = null;
    }
    else
    {
      rights = new Array(true, rightss);
    }
    
    save();
  }

  /**
  * Sets the rights directly (use at your own risk).
  *
  * @param rightx An Array of rights. May be null.
  * @exception DSESecurityException Thrown if an invalid right is found.
  */
  public void setRights(Array rightx)
     throws DSESecurityException
  {
    if (rightx != null)
    {
      // The backing array must be a String[], otherwise this cast throws.
      verifyRights((String[])rightx.data);
    }
    
    // The caller's Array is held as is, so its later changes affect this service.
    rights = rightx;
    
    save();
  }

  /**
  * Sets the rights without verification and optionally saves.
  *
  * @param rightx An Array of rights. May be null.
  * @param save True if the state should be saved; false if not.
  * @exception DSESecurityException Thrown if a save error occurs.
  */
  public void setRights(Array rightx, boolean save)
     throws DSESecurityException
  {
    // No verification; verify() can check the result later.
    rights = rightx;
    if (save)
    {
      save();
    }
  }

  /**
  * Shuts down the store and restores the static defaults.
  */
  protected static void shutdown()
     throws DSESecurityException
  {
    try
    {
      xdb.shutdown();
    }
    finally
    {
      // Restore defaults even if the database shutdown fails.
      services = null;
      db = "Services.db";
      pathName = null;
      xdb = null;
      controller = null;
      persist = true;
    }
  }

  /**
  * Return the services properties like name, rights, and data.
  *
  * @return The string representation of the service object.
  */
  public String toString()
  {
    StringBuffer s = new StringBuffer(200);
    s.append("Service[name=");
    s.append(name);
    s.append(", rights=");
    s.append(rights);
    s.append(", data=");
    s.append(data);
    s.append(']');
    return new String(s);
  }
  
  /**
  * Puts the service into the services table under its name.
  */
  static void update(SecurityService s)
  {
    if (s == null)
    {
      return;
    }
    if (s.name == null)
    {
      return;
    }
    // Adds or replaces by name without saving.
    services.add(s.name, s);
  }
  
  /**
  * Verifies that the service has valid rights.
  * 
  * @exception DSESecurityException Thrown if a verification error occurs.
  */
  public void verify()
    throws DSESecurityException
  {
    // Empty data is dropped only when verify0 succeeds.
    verify0();
    
    // Drop empty data
    if (data != null && data.size == 0)
    {
      data = null;
    }
  }
  
  /**
  * Does the work of verifying the service object.
  */
  private void verify0()
    throws DSESecurityException
  {
    if (name == null)
    {
      throw new DSESecurityException("A service exists with no name.");
    }

    // get returns null when the name is absent, or when the stored entry has a different name, in
    // which case get has also removed it.
    if (get(name, false) == null)
    {
      throw new DSESecurityException("ERROR FOR SERVICE " + name + ": Corrupt service found and removed.");
    }

    if (rights == null)
    {
      return;
    }

    if (rights.size == 0)
    {
      // Empty rights are normalised to null; both give the same result in allow().
      rights = null;
      return;
    }

    // Stops at the first right the controller does not define.
    for (int i = 0, s = rights.size; i < s; i++)
    {
      String r = (String)rights.data[i];

      if (controller.getRight(r) == null)
      {
        throw new DSESecurityException("ERROR FOR SERVICE " + name + ": Right " + r + " does not exist.");
      }
    }
  }
  
  /**
  * Verifies all the services in the database.
  */
  protected static void verifyAll()
    throws DSESecurityException
  {
    Enumeration e = services.elements();
    while (e.hasMoreElements())
    {
      // Stops at the first service that fails verification.
      SecurityService s = (SecurityService)e.nextElement();
      s.verify();
    }
  }

  /**
  * Verifies that the array of rights are valid.
  */
  private void verifyRights(String [] r)
     throws DSESecurityException
  {
    // Null means no rights and always passes.
    if (r == null)
    {
      return;
    }

    for (int i = 0; i < r.length; i++)
    {
      if (controller.getRight(r[i]) == null)
      {
        throw new DSESecurityException("Right " + r[i] + " is undefined.");
      }
    }
  }
}
