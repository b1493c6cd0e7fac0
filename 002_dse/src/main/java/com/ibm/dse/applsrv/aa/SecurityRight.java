/*
 * Keeps the named rights of the security system in one shared static Dictionary keyed by right
 * name, and writes the whole table through a SecurityPersistence handler each time it changes,
 * unless the persist flag is off. Single rights are created through the constructor, and the
 * predefined names are added in bulk by initializeRights. Deleting goes two ways: delete(String)
 * removes one right and strips it from services, roles and users at once, while deleteRights works
 * on a copy of the table under option flags and can undo changes to roles, services and users. The
 * static controller must be set, and the table loaded or reset, before any lookup runs.
 */
package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * An instance carries only a name and the inherited data; all bookkeeping of the set of rights is
 * static and shared by every instance.
 */
public class SecurityRight
        extends SecurityObject
        implements SecurityConstants, Serializable {

    private static final long serialVersionUID = 1224463164541339165L;

    /**
     * Table of all rights, keyed by name; it stays null until load or reset runs, and shutdown
     * sets it back to null.
     */
    private static Dictionary rights = null;

    /**
     * Default database file name; setFileName replaces it and shutdown restores the default.
     */
    private static String db = "Rights.db";                       // File name of the database.
    /**
     * Cached result of getPathName, built from configuration or from the prefix plus db.
     */
    private static String pathName = null;                             // Pathname of database.
    /**
     * Handler that loads and saves the whole rights table; setDB must supply it before any save,
     * load or shutdown.
     */
    private static SecurityPersistence xdb = null;                      // Database handler of rights.
    private static SecurityController controller = null;
    /**
     * When false, save() writes nothing; forceSave still writes regardless of this flag.
     */
    private static boolean persist = true;                        // Persist if true.

    /**
     * Built once at class initialization; getCreatedRights uses it to tell predefined rights from
     * created ones.
     */
    private static final String[] initialRights = initRights0();
    /**
     * Positions 0 to 6 in the flag array hold parsed options, 7 to 11 hold the controller
     * persistence states saved by getFlags, and 12 marks that a change occurred, so NumberOfFlags
     * (13) sizes the array.
     */
    private static final int AtomicIndex = 0;
    private static final int ExceptionIndex = 1;
    private static final int NosaveIndex = 2;
    private static final int ReferencesIndex = 3;
    private static final int SafeIndex = 4;
    private static final int SkipIndex = 5;
    private static final int LocalIndex = 6;
    private static final int UserIndex = 7;
    private static final int ContextIndex = 8;
    private static final int RightIndex = 9;
    private static final int RoleIndex = 10;
    private static final int ServiceIndex = 11;
    private static final int ChangeIndex = 12;
    private static final int NumberOfFlags = 13;
    /**
     * Positions in the holders array, one Dictionary each for the roles, services and users
     * modified during a deleteRights call.
     */
    private static final int RightsOfRoles = 0;
    private static final int RightsOfServices = 1;
    private static final int RightsOfUsers = 2;
    private static final int NumberOfHolders = 3;

    private static String copyright =
            "Licensed Materials - Property of Example Corp 5648-D89 " +
                    "(C) Copyright Example Corp. 2000 All Rights Reserved. " +
                    "US Government Users Restricted Rights - Use, duplication or disclosure " +
                    "restricted by GSA ADP Schedule Contract with Example Corp";

    /**
     * Creates and registers a right, then saves the whole table; a null or empty name or a name
     * already in the table fails, and the table must already exist or the lookup fails with a
     * NullPointerException.
     */
    protected SecurityRight(String name)
            throws DSESecurityException {
        if (name == null || name.length() == 0)         // If right has no name
            throw new DSESecurityException("Right must have a name.");
        // The hash is computed once and passed to both the lookup and the add.
        int hash = name.hashCode();
        if (rights.get(name, hash) != null)             // If right already exists
            throw new DSESecurityException("Right " + name + " already exists.");
        this.name = name;                               // Set its name
        rights.add(name, this, hash);                   // Add it
        // The name is in the table before save runs, so a failing save leaves the new right
        // registered in memory.
        save();                                         // Save list
    }

    /**
     * Sets only the name, without the duplicate check, registration or save; ensureRight does
     * these itself so that ensureRights can save once for a whole batch.
     */
    private SecurityRight(String name, Object obj) {
        this.name = name;                           // Set its name only
    }

    /**
     * Persists the entire rights table, not only this right.
     */
    protected void _save()
            throws DSESecurityException {
        save();                                         // Save rights
    }

    /**
     * Reports an administration error only when the "exception" option was given; otherwise it
     * returns quietly and the caller goes on to return false.
     */
    private static void admError(String mess, boolean ef[])
            throws DSESecurityException {
        if (ef[ExceptionIndex])                         // If throwing exceptions
            throw new DSESecurityException(mess);       // Throw exception with the message
    }

    /**
     * Passes only if every ID is present in the table and throws on the first missing one; an
     * empty array passes, a null array fails.
     */
    protected static void checkRights(String[] rightIDs)
            throws DSESecurityException {
        if (rightIDs == null)                           // If no rights
            throw new DSESecurityException("No rights to check.");
        for (int i = 0, l = rightIDs.length; i < l; i++)
            if (rights.get(rightIDs[i]) == null)
                throw new DSESecurityException("Right " + rightIDs[i] + " is undefined.");
    }

    /**
     * Sets the controller that supplies the users, roles and services and their persistence
     * switches; the reference scans and the deleteRights path need it.
     */
    public static void controller(SecurityController controller) {
        SecurityRight.controller = controller;
    }

    public boolean delete()
            throws DSESecurityException {
        return SecurityRight.delete(name);              // Delete this right
    }

    /**
     * Returns false for a null ID or an ID not in the table; otherwise it removes the right, saves
     * the table and strips the right from services, roles and users, with no undo record and no
     * option flags.
     */
    protected static boolean delete(String rightID)
            throws DSESecurityException {
        if (rightID == null || rights.remove(rightID) == null)
            return false;                               // Remove it: failed?
        // The table is saved before references are stripped, so a failure while stripping leaves
        // the right already gone from the saved table.
        save();                                         // Succeeded - save database
        removeAllReferencesTo(rightID);                 // Remove all references to right
        return true;                                    // Return success
    }

    /**
     * The flags argument is not used here; the holders record each object before it is changed, so
     * that undo can restore it.
     */
    private static void deleteAllReferencesTo(String id, Dictionary[] holders, boolean[] ef)
            throws DSESecurityException {
        if (id == null) return;
        deleteRightFromServices(id, holders[RightsOfServices]);  // Remove the right from any referencing services
        deleteRightFromRoles(id, holders[RightsOfRoles]);        // Remove the right from any referencing roles
        deleteRightFromUsers(id, holders[RightsOfUsers]);        // Remove the right from any directly referencing users
    }

    /**
     * Walks every role and skips null entries; a role is copied into the holder only the first
     * time it is touched, so the copy kept is its state before this deleteRights call.
     */
    private static void deleteRightFromRoles(String rightID, Dictionary holder)
            throws DSESecurityException {
        Object obj;

        for (Enumeration e = controller.enumerationOverRoles(); e.hasMoreElements(); ) {
            obj = e.nextElement();
            if (obj == null) continue;
            SecurityRole role = (SecurityRole) obj;     // Get the role
            if (role.isReferencingRight(rightID)) {     // If it is referencing the right
                if (!holder.containsKey(role.getName())) // If it has not been recorded
                    holder.add(role.getName(), role.copy()); // Add for possible undo
                role.deleteRight(rightID);              // Delete the right
            }
        }
    }

    /**
     * Visits at most numberOfServices elements: null entries count too, and the loop stops when
     * the count reaches zero even if the enumeration has more.
     */
    private static void deleteRightFromServices(String rightID, Dictionary holder)
            throws DSESecurityException {
        Object obj;
        int num = controller.numberOfServices();        // Number of services
        if (num < 1) return;                            // If none - return
        for (Enumeration e = controller.enumerationOverServices(); e.hasMoreElements(); ) {
            obj = e.nextElement();
            if (obj != null) {
                SecurityService service =
                        (SecurityService) obj;          // Get the service
                if (service.isReferencingRight(rightID)) { // If it is referencing the right
                    if (!holder.containsKey(service.getName())) // If it has not been recorded
                        holder.add(service.getName(),   // Add for possible undo
                                service.copy());
                    service.deleteRight(rightID);       // Delete the right
                }
            }
            --num;
            if (num == 0) break;
        }
    }

    /**
     * Changes only users that refer to the right directly and records a pre-change copy of each,
     * keyed by name, the first time it is touched.
     */
    private static void deleteRightFromUsers(String rightID, Dictionary holder)
            throws DSESecurityException {
        Object obj;
        int num = controller.numberOfUsers();           // Number of users
        if (num < 1) return;                            // If none - return
        for (Enumeration e = controller.enumerationOverUsers(); e.hasMoreElements(); ) {
            obj = e.nextElement();
            if (obj != null) {
                SecurityUser user = (SecurityUser) obj; // Get the user
                if (user.isDirectlyReferencingRight(rightID)) { // If it is directly referencing the right
                    if (!holder.containsKey(user.getName())) // If it has not been recorded
                        holder.add(user.getName(),      // Add for possible undo
                                user.copy());
                    user.deleteRight(rightID);          // Delete the right
                }
            }
            --num;
            if (num == 0) break;
        }
    }

    /**
     * Deletes several rights under string options such as "atomic", "exception", "nosave", "safe",
     * "skip" and "local". Example: IDs {"a","b"} with options {"skip"}, where only "a" exists,
     * removes "a", skips "b" and saves. With no options the same call fails on "b", and because
     * "atomic" is off, references already stripped from "a" stay stripped while the call returns
     * false.
     */
    protected static boolean deleteRights(String[] rightIDs,
                                          String[] sa) // Options
            throws DSESecurityException {
        // Fresh holders are created for each call, so undo covers only this call's changes.
        Dictionary[] holders = getRightsHolders();
        // getFlags also turns off controller persistence, so every path below must put it back:
        // here, in handleException through undo, or in finishDelete.
        boolean[] ef = getFlags(sa);                    // Option flags
        if (rightIDs == null) {                         // If no rights
            restorePersistence(ef);                     // Re-enable persistence disabled by getFlags
            admError("Rights cannot be null.", ef);     // Administration error
        } else {
            // Deletions go into a copy, and the live table is replaced only in finishDelete, so a
            // failure partway leaves the rights table itself unchanged.
            Dictionary newRights = Dictionary.copy(rights); // Copy the rights
            try {
                deleteRights(rightIDs, ef, holders, newRights); // Delete the rights
            } catch (Exception e) {
                // Undo and the rethrow depend on the "atomic" and "exception" options; without
                // "exception" the caller only sees false.
                handleException(ef, e, holders);

                return false;
            }
            return finishDelete(rightIDs.length, newRights, ef);
        }

        return false;
    }

    /**
     * Processes the IDs in order and stops at the first error; with "safe", a right still
     * referenced by any user, role or service is refused before anything is removed for it.
     */
    private static void deleteRights(String[] rightIDs, boolean[] ef, Dictionary[] holders, Dictionary newRights)
            throws DSESecurityException {
        for (String aRightID : rightIDs) {
            if (ef[SafeIndex])                           // If safe
                if (isBeingReferenced(aRightID))         // See if it is being referenced
                    throw new DSESecurityException("Right " + aRightID + " has references.");
            // The else pairs with the inner if: an undefined right throws unless "skip" is set, in
            // which case the ID is passed over without setting the change flag.
            if (newRights.remove(aRightID) == null)     // Remove right from copy of rights: failed?
                if (!ef[SkipIndex])                     // If failure...
                    throw new DSESecurityException("Right " + aRightID + " is undefined.");
                else                                    // Skipping it
                    continue;
            ef[ChangeIndex] = true;                      // Set change flag
            // With "local", only the table entry goes and every reference held by users, roles and
            // services is left in place.
            if (!ef[LocalIndex])                         // Not local only
                deleteAllReferencesTo(aRightID, holders, ef); // Remove all references to the right
        }
    }

    /**
     * Returns the earlier value so that a caller can put it back with setPersist.
     */
    protected static boolean disablePersist() {
        boolean previous = persist;
        persist = false;
        return previous;
    }

    /**
     * Returns true only when a new right was added; an existing name is left as it is.
     */
    private static boolean ensureRight(String rightID)
            throws DSESecurityException {
        int hash = rightID.hashCode();                  // Hash value
        if (rights.get(rightID, hash) != null)          // If right exists already
            return false;                               // Return failure
        rights.add(rightID,                             // Add new right
                new SecurityRight(rightID, null), hash);
        return true;                                    // Return success
    }

    /**
     * Saves once, after the loop, and only if at least one right was new.
     */
    private static void ensureRights(String[] rightIDs)
            throws DSESecurityException {
        boolean changed = false;                        // No change yet
        for (String aRightID : rightIDs)                // For all passed rights
            if (ensureRight(aRightID))
                changed = true;
        if (changed) save();                            // Save rights if changed
    }

    /**
     * Enumerates the live table, not a copy.
     */
    protected static Enumeration enumerationOverRights() {
        return rights.elements();
    }

    /**
     * Commits the copied table when the change flag is set, then saves rights, users, roles and
     * services unless "nosave" was given. If no right was found, the message tells an empty ID
     * list (length 0) apart from a list whose IDs were all missing or skipped.
     */
    private static boolean finishDelete(int length, Dictionary newRights, boolean[] ef)
            throws DSESecurityException {
        // Persistence is put back before saving, so the saves below do not run with the settings
        // that getFlags switched off.
        restorePersistence(ef);
        if (ef[ChangeIndex]) {                         // If changes have occurred
            // The live table is replaced even under "nosave", so the deletion is visible in memory
            // but not yet written.
            rights = newRights;                       // Store updated rights
            if (ef[NosaveIndex])                       // If not saving
                return true;                            // Don't save - return
            try {
                save();                                 // Save rights
                controller.saveUsers();
                controller.saveRoles();
                controller.saveServices();
                return true;                            // Return success
            } catch (DSESecurityException e) {
                // A failure in any of the four saves is rethrown only with "exception"; otherwise
                // the method returns false, with the new table already in place.
                ioError(e, ef);                        // Issue I/O error
            }

            return false;                         // Return failure
        } else                                          // No changes occurred
            admError(length < 1 ? "No rights were specified." : // Administration error
                    "None of the specified rights were found.", ef);

        return false;                               // Failure
    }

    /**
     * Writes the table even when persist is false.
     */
    protected static void forceSave()
            throws DSESecurityException {
        xdb.save(rights);                               // Force saving rights
    }

    /**
     * Returns null for a null ID, or for a missing ID when create is false; with create true, a
     * missing ID is made through the constructor, which also saves. An entry whose stored name
     * differs from its key is removed and null is returned.
     */
    protected static SecurityRight get(String rightID, boolean create)
            throws DSESecurityException {
        if (rightID == null)                            // If no right to get
            return null;                                // Return null
        SecurityRight sr = (SecurityRight) rights.get(rightID); // Get the right
        if (sr == null)                                 // If it was not found
            return create ? new SecurityRight(rightID) : null; // Create and return it if necessary
        // The identity test is a quick path; equals decides when the strings are different
        // objects.
        if (sr.name == rightID || sr.name.equals(rightID)) // If it is the correct right
            return sr;                                  // Return it
        else {
            rights.remove(rightID);                     // Remove mismatched entry
            try {
                // Save failures here are only logged, so the caller still gets null and the
                // in-memory removal stands.
                save();                                 // Save rights
            } catch (Exception e) {
                Log.log.warning(e);
            } // Log and continue
            return null;                                // Return null
        }
    }

    /**
     * Returns a new Dictionary holding this right's name under "name" and its data under "data".
     */
    public Dictionary getAttributes()
            throws DSESecurityException {
        return new Dictionary("name", name, "data", getData());
    }

    /**
     * Returns the table keys that are not predefined. Example: with keys "createUser" and "audit",
     * "createUser" matches initialRights and only "audit" is returned.
     */
    protected static String[] getCreatedRights()
            throws DSESecurityException {
        String s;
        Enumeration e;
        int i, l;
        Array array = new Array(rights.size());         // Array for created rights
        l = initialRights.length;                       // Number of initial rights
        boolean found;

        for (e = rights.keys(); e.hasMoreElements(); ) {
            s = (String) e.nextElement();
            found = false;
            // First pass compares by identity, which matches keys that are the same String objects
            // as the predefined names.
            for (i = 0; i < l && !found; found = (s == initialRights[i++]))
                ;
            // Runs only if the identity pass found nothing, and compares by content.
            for (i = 0; i < l && !found; found = (s.equals(initialRights[i++])))
                ;
            if (!found)                                 // If not an initial right
                array.add(s);                           // Add as a created right
        }

        return array.asArray();                               // Return created rights
    }

    protected static SecurityPersistence getDB() {
        return xdb;
    }

    /**
     * Each option is on if the option call finds its name in the string array; the change flag
     * starts false and is set by deleteRights.
     */
    private static boolean[] getFlags(String[] sa) {
        boolean[] ef =                                  // Option flags (by position)
                new boolean[NumberOfFlags];
        ef[AtomicIndex] = option("atomic", sa);         // All or nothing
        ef[ExceptionIndex] = option("exception", sa);   // Throw exceptions
        ef[NosaveIndex] = option("nosave", sa);         // Do not save
        ef[ReferencesIndex] = option("references", sa); // References option
        ef[SafeIndex] = option("safe", sa);             // Fail if right is referenced
        ef[SkipIndex] = option("skip", sa);             // Skip if undefined
        ef[LocalIndex] = option("local", sa);           // Do not remove references to the right
        ef[ChangeIndex] = false;
        // Stores the controller's previous persistence states in positions 7 to 11, so that
        // restorePersistence can put them back.
        savePersistence(ef);                            // Prevent persistence during maintenance
        return ef;
    }

    /**
     * A configured "rights" value wins; otherwise the prefix plus db file name is used. The result
     * is cached, so later calls to setFileName do not change it until shutdown clears it.
     */
    protected static String getPathName() {
        if (pathName != null) return pathName;                                  // Already determined
        pathName = SecurityManager.getManager().get("rights"); // Get configured path name
        if (pathName != null) return pathName;      // A path name was configured
        String prefix = prefix();                               // Get pathname prefix
        // With no prefix, nothing is cached, so the next call tries again.
        if (prefix == null) return null;              // No directory
        pathName = prefix + db;                     // Append DB name to prefix
        return pathName;                            // Return the path name
    }

    protected static boolean getPersist() {
        return persist;
    }

    /**
     * Returns an empty array when the table has no entries.
     */
    protected static String[] getRightIds() {
        if (rights.size == 0) return new String[0];     // If no rights - return empty array.
        return rights.keysAsStrings();                  // Get strings for keys.
    }

    /**
     * Gives one empty Dictionary per holder kind: roles, services and users.
     */
    private static Dictionary[] getRightsHolders() {
        Dictionary[] holders = new Dictionary[NumberOfHolders];
        for (int i = 0; i < NumberOfHolders; i++)
            holders[i] = new Dictionary();
        return holders;
    }

    /**
     * Undo always runs, which also puts persistence back; the exception propagates only with the
     * "exception" option, and anything that is not a DSESecurityException is wrapped with its
     * message and cause.
     */
    private static void handleException(boolean[] ef, Throwable e, Dictionary[] holders)
            throws DSESecurityException {
        undo(holders, ef);
        if (!ef[ExceptionIndex])
            return;

        if (e instanceof DSESecurityException) {
            throw (DSESecurityException) e;
        } else throw new DSESecurityException(e.getMessage(), e);
    }

    /**
     * Adds any predefined right that is missing and returns the full predefined list; errors from
     * adding or saving are logged, not thrown.
     */
    protected static String[] initializeRights() {
        String[] sa = initRights();                     // Get pre-defined rights
        try {
            ensureRights(sa);
        } catch (Exception e) {
            Log.log.warning(e);
        }
        return sa;
    }

    protected static String[] initRights() {
        return initialRights;
    }

    /**
     * Predefined rights that initializeRights makes sure exist and that getCreatedRights leaves
     * out.
     */
    private static String[] initRights0() {
        return new String[]{
                "addRightToRole",
                "addRightToService",
                "addRightsToRole",
                "addRightsToService",
                "addRightsToUser",
                "addRoleToUser",
                "addSubGroup",
                "addSubRole",
                "addUserToGroup",
                "changeOwnPassword",
                "changePassword",
                "createGroup",
                "createRight",
                "createRole",
                "createService",
                "createUser",
                "exportSecurity",
                "forcedSignOff",
                "forcedSignOn",
                "getActivationIntervalForUser",
                "getAllDataFromContext",
                "getAllDataFromGroup",
                "getAllDataFromRight",
                "getAllDataFromRole",
                "getAllDataFromService",
                "getAllDataFromUser",
                "getAllInheritedDataFromUser",
                "getAllMembersOfGroup",
                "getAllRightsOfUser",
                "getAllSubgroups",
                "getAttributesOfUser",
                "getChildrenOfRole",
                "getConfiguration",
                "getContexts",
                "getContextsOfUser",
                "getContextsWithAttributes",
                "getCreatedRights",
                "getDataFromContext",
                "getDataFromGroup",
                "getDataFromRight",
                "getDataFromRole",
                "getDataFromService",
                "getDataFromUser",
                "getGroups",
                "getGroupsWithAttributes",
                "getHandler",
                "getInheritedDataFromGroup",
                "getInheritedDataFromUser",
                "getMembersOfGroup",
                "getOwnAttributes",
                "getRights",
                "getRightsOfCurrentUser",
                "getRightsOfRole",
                "getRightsOfService",
                "getRightsOfUser",
                "getRightsWithAttributes",
                "getRoles",
                "getRolesOfCurrentUser",
                "getRolesOfUser",
                "getRolesWithAttributes",
                "getServices",
                "getServicesWithAttributes",
                "getSubGroups",
                "getSystemRoles",
                "getUsers",
                "hasRight1",
                "hasRight2",
                "hasRight3",
                "hasSubgroup",
                "importSecurity",
                "isMemberOfGroup",
                "lock",
                "queryLock",
                "removeGroup",
                "removeRight",
                "removeRightFromRole",
                "removeRightFromService",
                "removeRightsFromRole",
                "removeRightsFromService",
                "removeRightsFromUser",
                "removeRole",
                "removeRoleFromUser",
                "removeRoles",
                "removeService",
                "removeSubGroup",
                "removeSubRole",
                "removeUser",
                "removeUserFromGroup",
                "save",
                "setActivationIntervalForUser",
                "setAllDataForContext",
                "setAllDataForGroup",
                "setAllDataForRight",
                "setAllDataForRole",
                "setAllDataForService",
                "setAllDataForUser",
                "setAttributesOfUser",
                "setConfiguration",
                "setDataForContext",
                "setDataForGroup",
                "setDataForRight",
                "setDataForRole",
                "setDataForService",
                "setDataForUser",
                "setExpiryForRights",
                "setExpiryForRoles",
                "setHandler",
                "setRightsForService",
                "setRightsForUser",
                "setRolesForUser",
                "setSystemRoles",
                "shutdown",
                "unlock",
                "verify"
        };
    }

    /**
     * Rethrows the save error only with the "exception" option.
     */
    private static void ioError(DSESecurityException e, boolean[] ef)
            throws DSESecurityException {
        if (ef[ExceptionIndex]) throw e;
    }

    /**
     * Checks users first, then roles, then services, and stops at the first one that refers to the
     * right.
     */
    private static boolean isBeingReferenced(String rightID)
            throws DSESecurityException {
        if (rightID == null) return false;
        if (isBeingReferencedByUsers(rightID) ||
                isBeingReferencedByRoles(rightID) ||
                isBeingReferencedByServices(rightID))
            return true;

        return false;
    }

    /**
     * Walks every role with no count limit, skipping null entries.
     */
    private static boolean isBeingReferencedByRoles(String rightID)
            throws DSESecurityException {
        for (Enumeration e = controller.enumerationOverRoles(); e.hasMoreElements(); ) {
            SecurityRole role = (SecurityRole) e.nextElement();
            if (role == null) continue;
            if (role.isReferencingRight(rightID)) return true;
        }

        return false;
    }

    /**
     * The check stops after numberOfServices elements, counting nulls, as in the other counted
     * scans.
     */
    private static boolean isBeingReferencedByServices(String rightID)
            throws DSESecurityException {
        int num = controller.numberOfServices();        // Number of services
        if (num < 1) return false;                      // If none - return false
        for (Enumeration e = controller.enumerationOverServices(); e.hasMoreElements(); ) {
            SecurityService service = (SecurityService) e.nextElement();
            if (service != null && service.isReferencingRight(rightID)) return true;
            --num;
            if (num == 0) break;
        }

        return false;
    }

    /**
     * Uses the user's general isReferencingRight check, while deleteRightFromUsers changes only
     * users that refer to the right directly.
     */
    private static boolean isBeingReferencedByUsers(String rightID)
            throws DSESecurityException {
        int num = controller.numberOfUsers();           // Number of users
        if (num < 1) return false;                      // If none - return false
        for (Enumeration e = controller.enumerationOverUsers(); e.hasMoreElements(); ) {
            SecurityUser user = (SecurityUser) e.nextElement();
            if (user != null && user.isReferencingRight(rightID)) return true;
            --num;
            if (num == 0) break;
        }

        return false;
    }

    /**
     * The finally block gives a non-null table even when loading throws or returns null, leaving
     * an empty table in those cases unless one was already present.
     */
    protected static void load()
            throws DSESecurityException {
        try {
            Object obj = xdb.load();                    // Load database
            if (obj == null) {
                Log.log.warning("Rights database returned NULL");
            } else                                      // Rights were loaded
                rights = (Dictionary) obj;            // Store the loaded rights
        } finally {
            if (rights == null)
                rights = new Dictionary();            // Make an empty list of rights
        }
    }

    /**
     * Returns the stored table without replacing the live one.
     */
    protected static Dictionary loadr()
            throws DSESecurityException {
        return (Dictionary) xdb.load();
    }

    protected static int numberOfRights() {
        return rights.size;
    }

    /**
     * Strips the right from services, then roles, then users, with no undo record.
     */
    private static void removeAllReferencesTo(String id)
            throws DSESecurityException {
        removeRightFromServices(id);                    // Remove the right from any referencing services
        removeRightFromRoles(id);                       // Remove the right from any referencing roles
        removeRightFromUsers(id);                       // Remove the right from any directly referencing users
    }

    /**
     * Removes the right only from roles that hold it directly, visiting at most numberOfRoles
     * elements.
     */
    private static void removeRightFromRoles(String rightID)
            throws DSESecurityException {
        if (rightID == null) return;                    // No right - return
        Object obj;
        int num = controller.numberOfRoles();           // Number of roles
        if (num < 1) return;                            // If none - return
        for (Enumeration e = controller.enumerationOverRoles(); e.hasMoreElements(); ) {
            obj = e.nextElement();
            if (obj != null) {
                SecurityRole role = (SecurityRole) obj; // Get the role
                if (role.hasDirectRight(rightID)) {     // If it has direct reference to the right
                    role.deleteRight(rightID);          // Remove the reference
                }
            }
            --num;
            if (num == 0) break;
        }
    }

    /**
     * Removes the right from services that hold it, visiting at most numberOfServices elements,
     * null entries included.
     */
    private static void removeRightFromServices(String rightID)
            throws DSESecurityException {
        if (rightID == null) return;                    // No right - return
        Object obj;
        int num = controller.numberOfServices();        // Number of services
        if (num < 1) return;                            // If none - return
        for (Enumeration e = controller.enumerationOverServices(); e.hasMoreElements(); ) {
            obj = e.nextElement();
            if (obj != null) {
                SecurityService service =
                        (SecurityService) obj;          // Get the service
                if (service.hasRight(rightID)) {        // If it has direct reference to the right
                    service.deleteRight(rightID);       // Remove the reference
                }
            }
            --num;
            if (num == 0) break;
        }
    }

    /**
     * Calls deleteRight on every non-null user without first checking whether the user holds the
     * right.
     */
    private static void removeRightFromUsers(String rightID)
            throws DSESecurityException {
        if (rightID == null) return;                    // No right - return
        Object obj;
        int num = controller.numberOfUsers();           // Number of users
        if (num < 1) return;                            // If none - return
        for (Enumeration e = controller.enumerationOverUsers(); e.hasMoreElements(); ) {
            obj = e.nextElement();
            if (obj != null) {
                SecurityUser user = (SecurityUser) obj; // Get the user
                user.deleteRight(rightID);              // Remove the reference
            }
            --num;
            if (num == 0) break;
        }
    }

    /**
     * Replaces the table with an empty one and saves it if persist is on.
     */
    protected static void reset()
            throws DSESecurityException {
        rights = new Dictionary();                    // New rights
        save();                                         // Save rights
    }

    /**
     * Clears this right's data and saves the whole table.
     */
    public void resetAttributes() throws DSESecurityException {
        data = null;
        save();
    }

    /**
     * Puts back the controller persistence states recorded in positions 7 to 11 by getFlags.
     */
    private static void restorePersistence(boolean[] ef) {
        controller.setUserPersistence(ef[UserIndex]);
        controller.setContextPersistence(ef[ContextIndex]);
        controller.setRightPersistence(ef[RightIndex]);
        controller.setRolePersistence(ef[RoleIndex]);
        controller.setServicePersistence(ef[ServiceIndex]);
    }

    /**
     * Returns a copy, so changes to the result do not alter the live table.
     */
    protected static Dictionary rights() {
        return rights.copy();
    }

    /**
     * Writes the whole table through the handler; does nothing when persist is false.
     */
    protected static void save()
            throws DSESecurityException {
        if (persist == true)                            // If necessary
            xdb.save(rights);                           // Save rights
    }

    private static void savePersistence(boolean[] ef) {
        ef[UserIndex] = controller.disableUserPersistence();
        ef[ContextIndex] = controller.disableContextPersistence();
        ef[RightIndex] = controller.disableRightPersistence();
        ef[RoleIndex] = controller.disableRolePersistence();
        ef[ServiceIndex] = controller.disableServicePersistence();
    }

    /**
     * Must be called before any load, save or shutdown, since those use the handler without a null
     * check.
     */
    protected static void setDB(SecurityPersistence db) {
        xdb = db;
    }

    /**
     * A null file name keeps the current one; a path already cached by getPathName is not rebuilt.
     */
    protected static void setFileName(String fileName) {
        if (fileName != null)
            db = fileName;
    }

    protected static void setPersist(boolean persist) {
        SecurityRight.persist = persist;
    }

    /**
     * Resets every static field to its default even when the handler's shutdown throws, so load or
     * reset must run before the next use.
     */
    protected static void shutdown()
            throws DSESecurityException {
        try {
            xdb.shutdown();
        } finally {
            rights = null;                              // Clean up
            db = "Rights.db";
            pathName = null;
            xdb = null;
            controller = null;
            persist = true;
        }
    }

    /**
     * Example output: Right[name=createUser, data=null].
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(200);
        sb.append("Right[name=").append(name).append(", data=").append(data).append(']');
        return new String(sb);
    }

    /**
     * Without "atomic", the recorded copies are ignored and only persistence is put back.
     */
    private static void undo(Dictionary[] holders, boolean[] ef) {
        // Each recorded copy is passed to the matching class's update to put back its state before
        // the call.
        if (ef[AtomicIndex]) {
            undoRoles(holders[RightsOfRoles]);
            undoServices(holders[RightsOfServices]);
            undoUsers(holders[RightsOfUsers]);
        }

        restorePersistence(ef);
    }

    private static void undoRoles(Dictionary holder) {
        for (Enumeration e = holder.elements(); e.hasMoreElements(); )
            SecurityRole.update((SecurityRole) e.nextElement());
    }

    private static void undoServices(Dictionary holder) {
        for (Enumeration e = holder.elements(); e.hasMoreElements(); )
            SecurityService.update((SecurityService) e.nextElement());
    }

    private static void undoUsers(Dictionary holder) {
        for (Enumeration e = holder.elements(); e.hasMoreElements(); )
            SecurityUser.update((SecurityUser) e.nextElement());
    }

    /**
     * Throws if the name is null, or if get finds no matching entry for the name; get also removes
     * an entry whose stored name differs from its key.
     */
    public void verify()
            throws DSESecurityException {
        if (name == null)                               // If no name
            throw new DSESecurityException("A right exists with no name.");
        if (get(name, false) == null)                   // If this right does not exist
            throw new DSESecurityException("Corrupt right " + name + " found & removed.");
        // An empty data dictionary is turned into null.
        if (data != null && data.size == 0)
            data = null;
    }

    /**
     * For every key, throws if the entry's own name does not give back that entry through get,
     * then runs the entry's own verify; the first failure stops the walk.
     */
    protected static void verifyAll()
            throws DSESecurityException {
        SecurityRight right;

        for (Enumeration e = rights.keys(); e.hasMoreElements(); ) {
            String key = (String) e.nextElement();
            right = (SecurityRight) rights.get(key);
            if (right.name != null && get(key, false) == null) // If stored under another key
                throw new DSESecurityException("Corrupt right " + right.name + " found & removed.");
            right.verify();
        }
    }

}
