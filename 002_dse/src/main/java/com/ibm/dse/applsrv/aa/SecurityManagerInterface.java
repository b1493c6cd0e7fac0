/*
 * Declares the operations of a security manager: creating and removing users, groups, roles,
 * rights and services, linking them to one another, reading and writing their string data and
 * Dictionary attributes, and signing users on and off. Most operations take a trailing int ctxID
 * and declare DSESecurityException. The exceptions are audit, get, getAudit,
 * getConfigurationAttributes, getTrace, setAudit and setTrace, which take neither, and canLogOn,
 * both logOn overloads, signOn(String, String) and getStatusOfContextId, which declare the
 * exception but take no ctxID. Dictionary here resolves to the class of this package rather than
 * java.util.Dictionary, since nothing is imported.
 */
package com.ibm.dse.applsrv.aa;

/**
 *
 * The Security Manager interface 
 * 
 */




public interface SecurityManagerInterface 
{



/**
 * The plural add methods take a String[] of right names where the singular addRightTo forms take
 * one name. Their signatures fix no order, length or duplicate handling for the array.
 */
public void addRightsToRole(String roleName, String[] rightNames, int ctxID) 
	throws DSESecurityException;





public void addRightsToService(String serviceName, String[] rightNames, int ctxID) 
	throws DSESecurityException;






public void addRightsToUser(String userName, String[] rightNames, int ctxID) 
	throws DSESecurityException;










public void addRightToRole(String roleName, String rightName, int ctxID) 
	throws DSESecurityException;





public void addRightToService(String serviceName, String rightName, int ctxID) 
	throws DSESecurityException;






public void addRightToUser(String userName, String rightName, int ctxID) 
	throws DSESecurityException;









/**
 * The user name comes first here but second in addUserToGroup. Both are Strings, so a swapped pair
 * still compiles.
 */
public void addRoleToUser(String userName, String roleName, int ctxID) 
	throws DSESecurityException;










public void addSubGroup(String groupName, String subGroupName, int ctxID) 
	throws DSESecurityException;






public void addSubRole(String roleName, String subRoleName, int ctxID) 
	throws DSESecurityException;







/**
 * The group name comes before the user name, the reverse of addRoleToUser. isMemberOfGroup and
 * removeUserFromGroup use the same group-first order.
 */
public void addUserToGroup(String groupName, String userName, int ctxID)
	throws DSESecurityException;







/**
 * audit and the other flag and parameter accessors take no ctxID and have no throws clause.
 */
public void audit(String command);








/**
 * The missing public modifier changes nothing, because interface methods are implicitly public.
 * Like logOn, it takes no ctxID, but it returns a boolean instead of an int.
 */
boolean canLogOn(String userName, String password) 
	throws DSESecurityException;









/**
 * Unlike changePassword, this takes no user name; only the old and new password and the ctxID are
 * passed.
 */
public void changeOwnPassword(String oldPassword, String newPassword,
	int ctxID) throws DSESecurityException;











public void changePassword(String userName, String newPassword, int ctxID)
	throws DSESecurityException;








public boolean checkAccess(String accessThis, int ctxID)
	throws DSESecurityException;







public void createGroup(String groupName, int ctxID) 
	throws DSESecurityException;







public void createRight(String rightName, int ctxID) 
	throws DSESecurityException;








public void createRole(String roleName, int ctxID) 
	throws DSESecurityException;








/**
 * A call such as createRole(name, null, ctxID) does not compile, because a bare null matches both
 * this RoleHandlerInterface overload and the String class-name overload. The null must be cast to
 * pick one.
 */
public void createRole(String roleName, RoleHandlerInterface handler, int ctxID) 
	throws DSESecurityException;








public void createRole(String roleName, String handlerClassName, int ctxID) 
	throws DSESecurityException;








/**
 * The same null ambiguity applies to the array forms, between RoleHandlerInterface[] and String[].
 * The signature states no link between the lengths of roleNames and the second array.
 */
public void createRoles(String[] roleNames, RoleHandlerInterface[] handlers, int ctxID) 
	throws DSESecurityException;








public void createRoles(String[] roleNames, String[] handlerClassNames, int ctxID) 
	throws DSESecurityException;








public void createRoles(String[] roleNames, int ctxID) 
	throws DSESecurityException;







public void createService(String serviceName, int ctxID) 
	throws DSESecurityException;







public void createUser(String userName, String password, int ctxID) 
	throws DSESecurityException;



















/**
 * Takes exactly the same parameter list as importSecurity, so a call switches direction just by
 * changing the method name.
 */
public void exportSecurity(String format, String properties, String SPIQueue,
	Dictionary control)
	throws DSESecurityException;








/**
 * theirCtxID and ctxID are both int, so a swapped pair still compiles. getAllDataFromContext,
 * getDataFromContext and setDataForContext likewise put the target context first and the caller's
 * last.
 */
public void forcedSignOff(int theirCtxID, int ctxID)
	throws DSESecurityException;








public void forcedSignOn(String userName, String password, int ctxID)
	throws DSESecurityException;








/**
 * SecurityObject.prefix calls get("security") on SecurityManager.getManager() and caches the first
 * non-null answer with the file separator appended. A null answer is not cached, so the lookup
 * repeats on the next call.
 */
public String get(String parameter);








public Object[] getActivationIntervalForUser(String userName, int ctxID)
	throws DSESecurityException;








public Dictionary getAllDataFromContext(int theirCtxID, int ctxID) 
	throws DSESecurityException;








public Dictionary getAllDataFromGroup(String groupName, int ctxID)
	throws DSESecurityException;








public Dictionary getAllDataFromRight(String rightName, int ctxID)
	throws DSESecurityException;








public Dictionary getAllDataFromRole(String roleName, int ctxID)
	throws DSESecurityException;








public Dictionary getAllDataFromService(String serviceName, int ctxID)
	throws DSESecurityException;








public Dictionary getAllDataFromUser(String userName, int ctxID)
	throws DSESecurityException;










/**
 * Sits beside getAllDataFromUser with the same parameters and return type. The two differ only in
 * name, as do getInheritedDataFromUser and getDataFromUser.
 */
public Dictionary getAllInheritedDataFromUser(String userName, int ctxID)
	throws DSESecurityException;





public String[] getAllMembersOfGroup(String groupName, int ctxID)
	throws DSESecurityException;






public String[] getAllRightsOfUser(String userName, int ctxID)
	throws DSESecurityException;






/**
 * Takes a boolean direct flag that getSubGroups lacks. getAllMembersOfGroup and getMembersOfGroup
 * are a similar pair, although neither of those takes a flag.
 */
public String[] getAllSubgroups(String groupName, boolean direct, int ctxID)
	throws DSESecurityException;






public Dictionary getAttributesOfUser(String userName, int ctxID)
	throws DSESecurityException;





public boolean getAudit();





public String[] getAvailableServices(int ctxID) 
	throws DSESecurityException;






public String[] getChildrenOfRole(String roleName, int ctxID)
	throws DSESecurityException;








public Dictionary getConfiguration(int ctxID)
	throws DSESecurityException;





public Dictionary getConfigurationAttributes();







/**
 * The one-argument overload takes only the caller's context. The other also filters by user name
 * and right name, and both return int[].
 */
public int[] getContexts(int ctxID) 
	throws DSESecurityException;














































public int[] getContexts(String userName, String rightName, int ctxID) 
	throws DSESecurityException;







/**
 * type and ctxID are both int, so their order is not checked by the compiler.
 */
public int[] getContextsOfUser(String userName, int type, int ctxID) 
	throws DSESecurityException;







/**
 * The int[] overload takes an explicit list of contexts, while the ctxID-only overload takes none.
 * Each returns a Dictionary[].
 */
public Dictionary[] getContextsWithAttributes(int[] contexts, int ctxID)
	throws DSESecurityException;






public Dictionary[] getContextsWithAttributes(int ctxID)
	throws DSESecurityException;





public String[] getCreatedRights(int ctxID) 
	throws DSESecurityException;





public String getDataFromContext(int theirCtxID, String dataName, int ctxID)
	throws DSESecurityException;





public String getDataFromGroup(String groupName, String dataName, int ctxID)
	throws DSESecurityException;





public String getDataFromRight(String rightName, String dataName, int ctxID)
	throws DSESecurityException;





public String getDataFromRole(String roleName, String dataName, int ctxID)
	throws DSESecurityException;





public String getDataFromService(String serviceName, String dataName, int ctxID)
	throws DSESecurityException;





public String getDataFromUser(String userName, String dataName, int ctxID)
	throws DSESecurityException;





public String[] getGroups(int ctxID) 
	throws DSESecurityException;






public Dictionary[] getGroupsWithAttributes(String[] groups, int ctxID)
	throws DSESecurityException;






public Dictionary[] getGroupsWithAttributes(int ctxID)
	throws DSESecurityException;






public String getHandler(String roleName, int ctxID)
	throws DSESecurityException;






public String getInheritedDataFromGroup(String groupName, String dataName, int ctxID)
	throws DSESecurityException;






public String getInheritedDataFromUser(String userName, String dataName, int ctxID)
	throws DSESecurityException;






public String[] getMembersOfGroup(String groupName, int ctxID)
	throws DSESecurityException;





public Dictionary[] getOwnAttributes(int ctxID)
	throws DSESecurityException;





public String[] getRights(int ctxID) 
	throws DSESecurityException;






public String[] getRightsOfRole(String roleName, int ctxID)
	throws DSESecurityException;






public String[] getRightsOfService(String serviceName, int ctxID)
	throws DSESecurityException;





public String[] getRightsOfUser(int ctxID)
	throws DSESecurityException;






public String[] getRightsOfUser(String userName, int ctxID)
	throws DSESecurityException;






public Dictionary[] getRightsWithAttributes(String[] rights, int ctxID)
	throws DSESecurityException;






public Dictionary[] getRightsWithAttributes(int ctxID)
	throws DSESecurityException;





public String[] getRoles(int ctxID) 
	throws DSESecurityException;





public String[] getRolesOfUser(int ctxID)
	throws DSESecurityException;






public String[] getRolesOfUser(String userName, int ctxID)
	throws DSESecurityException;






public Dictionary[] getRolesWithAttributes(String[] roles, int ctxID)
	throws DSESecurityException;






public Dictionary[] getRolesWithAttributes(int ctxID)
	throws DSESecurityException;





public String[] getServices(int ctxID) 
	throws DSESecurityException;






public Dictionary[] getServicesWithAttributes(String[] services, int ctxID)
	throws DSESecurityException;






public Dictionary[] getServicesWithAttributes(int ctxID)
	throws DSESecurityException;








/**
 * The only lookup keyed on another context that takes no caller ctxID, so nothing in its signature
 * ties the call to a caller's context.
 */
public int getStatusOfContextId(int theirCtxID)
	throws DSESecurityException;






public String[] getSubGroups(String groupName, int ctxID)
	throws DSESecurityException;





public String[] getSystemRoles(int ctxID) 
	throws DSESecurityException;






public boolean getTrace();








public String getUser(int ctxID)
	throws DSESecurityException;





public String[] getUsers(int ctxID) 
	throws DSESecurityException;






public Dictionary[] getUsersWithAttributes(String[] userName, int ctxID)
	throws DSESecurityException;






public Dictionary[] getUsersWithAttributes(int ctxID)
	throws DSESecurityException;







/**
 * Three overloads distinguish the checks by argument count: right only, user plus right, and user,
 * right and checkThis. Each ends with ctxID.
 */
public boolean hasRight(String rightName, int ctxID)
	throws DSESecurityException;





public boolean hasRight(String userName, String rightName, int ctxID)
	throws DSESecurityException;





public boolean hasRight(String userName, String rightName, String checkThis,
	int ctxID) throws DSESecurityException;






public boolean hasSubgroup(String groupName, String subGroupName, int ctxID)
	throws DSESecurityException;








public void importSecurity(String format, String properties, String SPIQueue,
	Dictionary control)
	throws DSESecurityException;











public void initialize(Dictionary properties)
	throws DSESecurityException;








/**
 * The group comes first, then the user, then the direct flag.
 */
public boolean isMemberOfGroup(String groupName, String userName, 
	boolean direct, int ctxID) 
	throws DSESecurityException;






public void lock(String userName, int ctxID)
	throws DSESecurityException;








public void logOff(int ctxID) 
	throws DSESecurityException;








/**
 * Unlike logOff(int), this form also takes the user name, the password and an int[] of contexts
 * alongside ctxID.
 */
public void logOff(String userName, String password, int ctxID, int[] contexts)
	throws DSESecurityException;








/**
 * Returns an int, the same type as the ctxID parameter taken elsewhere, and needs no ctxID itself.
 */
public int logOn(String userName, String password)
	throws DSESecurityException;









/**
 * loginData is an untyped Object, so any value, including null, passes the compiler.
 */
public int logOn(String userName, String password, Object loginData)
	throws DSESecurityException;








public boolean queryForcedSignOff(int ctxID) 
	throws DSESecurityException;





public boolean queryLock(String userName, int ctxID)
	throws DSESecurityException;





public void removeGroup(String groupName, int ctxID)
	throws DSESecurityException;





public void removeRight(String rightName, int ctxID)
	throws DSESecurityException;





public void removeRightFromRole(String roleName, String rightName, int ctxID)
	throws DSESecurityException;





public void removeRightFromService(String serviceName, String rightName, 
	int ctxID) throws DSESecurityException;





public void removeRightFromUser(String userName, String rightName, int ctxID)
	throws DSESecurityException;





public void removeRightsFromRole(String roleName, String[] rightNames,
	int ctxID) throws DSESecurityException;





public void removeRightsFromService(
	String serviceName, String[] rightNames, int ctxID)
	throws DSESecurityException;





public void removeRightsFromUser(
	String userName, String[] rightNames, int ctxID)
	throws DSESecurityException;





public void removeRole(String roleName, int ctxID)
	throws DSESecurityException;





public void removeRoleFromUser(
	String userName, String roleName, int ctxID)
	throws DSESecurityException;





/**
 * The only remove operation that returns a value. It also takes a String[] checkAccess alongside
 * the role names.
 */
public boolean removeRoles(String[] roleNames, String[] checkAccess,
	int ctxID)
	throws DSESecurityException;





public void removeService(String serviceName, int ctxID)
   throws DSESecurityException;





public void removeSubGroup(String groupName, String subGroupName, int ctxID)
	throws DSESecurityException;





public void removeSubRole(String roleName, String subRoleName, int ctxID)
	throws DSESecurityException;



public void removeUser(String userName, int ctxID)
	throws DSESecurityException;
	



public void removeUserFromGroup(String groupName, String userName, int ctxID)
	throws DSESecurityException;
	



/**
 * areas is a boolean[]; the signature does not fix its length or what each index selects.
 */
public void save(boolean[] areas, int ctxID)
	throws DSESecurityException;




/**
 * notBefore and notAfter are both long, so swapping them still compiles. The enabled flag is
 * passed with the same call.
 */
public void setActivationIntervalForUser(
	String userName, long notBefore, long notAfter, boolean enabled,
	int ctxID)
	throws DSESecurityException;




public void setAllDataForContext(int theirCtxID, Dictionary data, int ctxID)
	throws DSESecurityException;




public void setAllDataForGroup(String groupName, Dictionary data, int ctxID)
	throws DSESecurityException;




public void setAllDataForRight(String rightName, Dictionary data, int ctxID)
	throws DSESecurityException;




public void setAllDataForRole(String roleName, Dictionary data, int ctxID)
	throws DSESecurityException;




public void setAllDataForService(String serviceName, Dictionary data,
	int ctxID) throws DSESecurityException;




public void setAllDataForUser(String userName, Dictionary data, int ctxID)
	throws DSESecurityException;




/**
 * Unlike setAllDataForUser, this takes a replace flag along with the Dictionary.
 */
public void setAttributesOfUser(String userName, Dictionary data,
	boolean replace, int ctxID) throws DSESecurityException;






/**
 * The parameter is named trace even though the method sets the audit flag. It pairs with getAudit,
 * and setTrace pairs with getTrace.
 */
public void setAudit(boolean trace);




public void setConfiguration(Dictionary properties, int ctxID)
	throws DSESecurityException;




/**
 * Takes one attribute and one value as Strings, while setAllDataForContext takes a whole
 * Dictionary.
 */
public void setDataForContext(
	int theirCtxID, String attribute, String value, int ctxID)
	throws DSESecurityException;




public void setDataForGroup(
	String groupName, String attribute, String value, int ctxID)
	throws DSESecurityException;




public void setDataForRight(
	String rightName, String attribute, String value, int ctxID)
	throws DSESecurityException;




public void setDataForRole(
	String roleName, String attribute, String value, int ctxID)
	throws DSESecurityException;




public void setDataForService(
	String serviceName, String attribute, String value, int ctxID)
	throws DSESecurityException;




public void setDataForUser(
	String userName, String attribute, String value, int ctxID)
	throws DSESecurityException;




/**
 * expireAfter and noWarning are both long, so their order is not checked by the compiler.
 * setExpiryForRoles has the same layout with role names.
 */
public void setExpiryForRights(
	String userName, String[] rightNames, long expireAfter, long noWarning,
	int ctxID) throws DSESecurityException;




public void setExpiryForRoles(
	String userName, String[] roleNames, long expireAfter, long noWarning,
	int ctxID) throws DSESecurityException;












public void setHandler(String roleName, String handlerClassName, int ctxID)
	throws DSESecurityException;












public void setRightsForService(String serviceName, String[] rightNames,
	int ctxID) throws DSESecurityException;






public void setRightsForUser(
	String userName, String[] rightNames, int ctxID)
	throws DSESecurityException;





public void setRolesForUser(
	String userName, String[] roleNames, int ctxID)
	throws DSESecurityException;




public void setSystemRoles(String[] roles, int ctxID) 
	throws DSESecurityException;

public void setTrace(boolean trace);






public void shutdown(int ctxID)
	throws DSESecurityException;




public void signOff(int ctxID)
	throws DSESecurityException;








/**
 * The two signOn overloads differ in return type: this one returns an int and takes no ctxID,
 * while the three-argument form takes a ctxID and returns void.
 */
public int signOn(String userName, String password)
	throws DSESecurityException;







public void signOn(String userName, String password, int ctxID)
	throws DSESecurityException;








/**
 * arg1 and ctxID are both int, so their order is not checked by the compiler.
 */
public Object test(int arg1, Dictionary args, int ctxID) 
	throws DSESecurityException;




public void unlock(String userName, int ctxID)
	throws DSESecurityException;





public void verify(int ctxID)
	throws DSESecurityException;
}
