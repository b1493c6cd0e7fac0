package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;

/**
 * The primary API object for server access to the security service; controls the
 * users, contexts, rights, roles, services, groups and configuration of the security database.
 *
 * <P>All calls are delegated to the static members of the classes SecurityUser,
 * SecurityContext, SecurityRight, SecurityRole, SecurityService, SecurityGroup and
 * SecurityConfiguration. A single controller instance is held and handed to these
 * classes by setController.</P>
 *
 * <P>The persistence configuration of each database component (users, contexts, rights,
 * roles, services, groups, configuration) is independent of the others.</P>
 *
 * <P>The save action on the controller object is to only effect persistence.  Each database
 * component has it own separate save action which is qualified by its persistence setting.
 * The save action taking a list of components must be used to force persistence independent of
 * any component being set up for persistence.</P>
 */
public
	class SecurityController
	implements SecurityConstants
	{

	// Security controller instance
	private static SecurityController controller;

	private static String copyright = "Licensed Materials - Property of Examplesoft" +
		" " +
		"5648-D89" +
		" (C) Copyright Examplesoft Inc. 2000 " +
		"All Rights Reserved. US Government Users Restricted Rights -" +
		" " +
		"Use, duplication or disclosure restricted by GSA ADP Schedule" +
		" " +
		"Contract with Examplesoft Inc";

	/**
	 * Multi-group function to provide rights for the caller.
	 * @param  rights           rights to be held
	 * @exception DSESecurityException          if some rights were not granted
	 */
	public
		void checkRights
		(String rights[])
		throws DSESecurityException
		{

		// check all those required rights
		SecurityRight.checkRights(rights);

		// Reached only when SecurityRight.checkRights returned without throwing. A right that is
		// not held reaches the caller as DSESecurityException, never as a return value.
		return;
		}

	/**
	 * Creates a new application context under the current controller object.
	 * @param  name             context name
	 * @return                  new context
	 * @exception DSESecurityException          if a context with the name exists
	 */
	public
			SecurityContext createContext
			(String name) throws DSESecurityException
	{
		// The name is not checked here. A duplicate is rejected by the SecurityContext
		// constructor, and the controller keeps no reference to the returned context.
		return new SecurityContext(name);
	} // end of method

	/**
	 * Creates a new application context under the current controller object.
	 * @param  name             context name
	 * @param  timeOut          timeout
	 * @return                  new context
	 * @exception DSESecurityException          if a context with the name exists
	 */
	public
			SecurityContext createContext
			(String name, int timeOut) throws DSESecurityException
	{
		return new SecurityContext(name, timeOut);
	} // end of method

	/**
	 * Creates a new group under the current controller object.
	 * @param  groupId          group Id
	 * @return                  new group
	 * @exception DSESecurityException          if a group with the Id exists
	 */
	public
			SecurityGroup createGroup
			(String groupId) throws DSESecurityException
	{
		// Duplicate group Ids are rejected by the SecurityGroup constructor, not by this method.
		return new SecurityGroup(groupId);
	} // end of method

	/**
	 * Creates a new right under the current controller object.
	 * @param  rightName        new right name
	 * @return                  new right
	 * @exception DSESecurityException          if a right with the name already exists
	 */
	public
			SecurityRight createRight
			(String rightName) throws DSESecurityException
	{
		return new SecurityRight(rightName);
	} // end of method

	/**
	 * Creates a new role under the current controller object.
	 * @param  roleName         role name
	 * @return                  new role
	 * @exception DSESecurityException          if a role with the name already exists
	 */
	public
			SecurityRole createRole
			(String roleName) throws DSESecurityException
	{
		return new SecurityRole(roleName);
	} // end of method

	/**
	 * Creates a new role under the current controller object.
	 * @param  roleName         role name
	 * @param  roleHandler      role handler
	 * @return                  new role
	 * @exception DSESecurityException          if a role with the name already exists
	 */
	public
			SecurityRole createRole
			(String roleName, RoleHandlerInterface roleHandler) throws DSESecurityException
	{
		return new SecurityRole(roleName, roleHandler);
	} // end of method

	/**
	 * Creates a new role under the current controller object.
	 * @param  roleName         role name
	 * @param  className        role class name
	 * @return                  new role
	 * @exception DSESecurityException          if a role with the name already exists
	 */
	public
			SecurityRole createRole
			(String roleName, String className) throws DSESecurityException
	{
		return new SecurityRole(roleName, className);
	} // end of method

	/**
	 * Creates a new service under the current controller object.
	 * @param  name             service name
	 * @return                  new service
	 * @exception DSESecurityException          if a service with the name already exists
	 */
	public
			SecurityService createService
			(String name) throws DSESecurityException
	{
		// Duplicate service names are rejected by the SecurityService constructor, not by this
		// method.
		return new SecurityService(name);
	} // end of method

	/**
	 * Creates a new user under the current controller object.
	 * @param  userId           user Id
	 * @param  password         user password
	 * @return                  new user
	 * @exception DSESecurityException          if a user with the Id already exists
	 */
	public
        	SecurityUser createUser
			(String userId, String password) throws DSESecurityException
	{
		// Duplicate user Ids are rejected by the SecurityUser constructor. The password is handed
		// on unchanged.
		return new SecurityUser(userId, password);
	} // end of method

	/**
	 * Deletes the context.
	 * @param  contextId        contextId
	 * @return                  true if delete was successful
	 * @exception DSESecurityException          if the context cannot be deleted
	 */
	public
			boolean deleteContext
			(int contextId) throws DSESecurityException
	{
		// delete that context
		return SecurityContext.delete(contextId);
	} // end of method

	/**
	 * deletes the group
	 * @param  groupName        group name
	 * @return                  true if delete was successful
	 * @exception DSESecurityException          if the group cannot be deleted
	 */
	public
			boolean deleteGroup
			(String groupName) throws DSESecurityException
	{
		return SecurityGroup.delete(groupName);
	} // end of method

	/**
	 * Deletes the right.
	 * @param  rightId          right Id
	 * @return                  true if delete was successful
	 * @exception DSESecurityException          if the right cannot be deleted
	 */
	public
			boolean deleteRight
			(String rightId) throws DSESecurityException
	{
		return SecurityRight.delete(rightId);
	} // end of method

	/**
	 * Deletes the role.
	 * @param  roleId              role Id
	 * @return                  true if successful delete
	 * @exception DSESecurityException          if the role cannot be deleted
	 */
	public
			boolean deleteRole
			(String roleId) throws DSESecurityException
	{
		// return result from attempt to delete the role
		return SecurityRole.delete(roleId);
	} // end of method

	/**
	 * Deletes the roles.
	 * @param  roleIds	role Ids
	 * @param  groupIds	group Ids
	 * @return			true if successful delete
	 * @exception  DSESecurityException	if the roles cannot be deleted
	 */
	public
		boolean deleteRoles
		(String roleIds[], String groupIds[])
		throws DSESecurityException
		{
		// Both arrays go to SecurityRole.deleteRoles as they are. Neither is checked for null or
		// length here.
		return SecurityRole.deleteRoles(roleIds, groupIds);
		} // end of method

	/**
	 * Deletes the service.
	 * @param  serviceId        service Id
	 * @return                  true if delete was successful
	 * @exception DSESecurityException          if the service cannot be deleted
	 */
	public
			boolean deleteService
			(String serviceId) throws DSESecurityException
	{
		// return result from attempt to delete the service
		return SecurityService.delete(serviceId);
	} // end of method

	/**
	 * Deletes the user.
	 * @param  userId           user Id
	 * @return                  true if successful delete
	 * @exception DSESecurityException          if the user cannot be deleted
	 */
	public
			boolean deleteUser
			(String userId) throws DSESecurityException
	{
		// return result from attempt to delete the user
		return SecurityUser.delete(userId);
	} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableConfigurationPersistence()
		{
		// Only the configuration component is affected, and its previous setting is not returned.
		// Callers who want to restore it read getConfigurationPersistence first, or use
		// disablePersistence, which returns all seven prior settings.
		return SecurityConfiguration.disablePersist();
		} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableContextPersistence()
		{
		return SecurityContext.disablePersist();
		} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableGroupPersistence()
		{
		return SecurityGroup.disablePersist();
		} // end of method
 
	/**
	 * Disables persistence for all components on the controller.
	 * @return	the persistence settings before they were disabled
	 */
	public
		boolean[] disablePersistence()
		{

		// we need to pass on that control for persistence
		// we define to following order
		// users, contexts, rights, roles, services, groups, configuration
		boolean[] persist = new boolean[7];

		//	set user
		persist[0] = SecurityUser.getPersist();

		// set context
		persist[1] = SecurityContext.getPersist();

		// set right
		persist[2] = SecurityRight.getPersist();

		// set role
		persist[3] = SecurityRole.getPersist();

		// set service
		persist[4] = SecurityService.getPersist();

		// set group
		persist[5] = SecurityGroup.getPersist();

		// set configuration
		persist[6] = SecurityConfiguration.getPersist();

		// set persistence to false for all modules
		SecurityUser.setPersist(false);
		// Switching off starts only after all seven settings were read. Reading any setting after
		// its setPersist(false) would record false and lose the value this method has to return.
		SecurityContext.setPersist(false);
		SecurityRight.setPersist(false);
		SecurityRole.setPersist(false);
		SecurityService.setPersist(false);
		SecurityGroup.setPersist(false);
		SecurityConfiguration.setPersist(false);

		// The array was filled before anything was switched off, so it holds the prior settings in
		// the order users, contexts, rights, roles, services, groups, configuration. That is the
		// order getPersistence returns and setPersistence and save(boolean[]) expect. Passing this
		// result to setPersistence therefore restores the old state. Example: if only users and
		// configuration persisted, the result is {true, false, false, false, false, false, true},
		// and every component is now off.
		return persist;
		} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableRightPersistence()
		{
		return SecurityRight.disablePersist();
		} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableRolePersistence()
		{
		return SecurityRole.disablePersist();
		} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableServicePersistence()
		{
		return SecurityService.disablePersist();
		} // end of method

	/**
	 * Disables persistence on the controller.
	 * @return true, if persistence was disabled
	 */
	public
		boolean disableUserPersistence()
		{
		// Only the user component is affected, and its previous setting is not returned. Read
		// getUserPersistence first if it must be restored.
		return SecurityUser.disablePersist();
		} // end of method

	/**
	 * Provides an enumeration of all available context instances
	 * under the current controller object.
	 * @return enumeration of the contexts
	 */
	public
			Enumeration enumerationOverContexts()
	{
		return SecurityContext.enumerationOverContexts();
	} // end of method

	/**
	 * Provides an enumeration of all available group instances
	 * under the current controller object.
	 * @return enumeration of the groups
	 */
	public
			Enumeration enumerationOverGroups()
	{
		return SecurityGroup.enumerationOverGroups();
	} // end of method

	/**
	 * Provides an enumeration of all available right instances
	 * under the current controller object.
	 * @return enumeration of the rights
	 */
	public
			Enumeration enumerationOverRights()
	{
		return SecurityRight.enumerationOverRights();
	} // end of method 

	/**
	 * Provides an enumeration of all available role instances
	 * under the current controller object.
	 * @return enumeration of the roles
	 */
	public
			Enumeration enumerationOverRoles()
	{
		return SecurityRole.enumerationOverRoles();
	} // end of method

	/**
	 * Provides an enumeration of all available service instances
	 * under the current controller object.
	 * @return enumeration of the services
	 */
	public
			Enumeration enumerationOverServices()
	{
		return SecurityService.enumerationOverServices();
	} // end of method

	/**
	 * Provides an enumeration of all available user instances
	 * under the current controller object.
	 * @return enumeration of the users
	 */
	public
			Enumeration enumerationOverUsers()
	{
		return SecurityUser.enumerationOverUsers();
	} // end of method

	/**
	 * Provides all system configurations as properties table
	 * @return                 all system configurations
	 * @exception DSESecurityException          if the configuration cannot be provided
	 */
	public
		Dictionary getConfiguration()
		throws DSESecurityException
		{

		return SecurityConfiguration.getConfiguration();
		} // end of method
    
	/**
	 * Returns the persistence status of the holding object for the
	 * configuration database.
	 * @return persistence status
	 */
	public
		boolean getConfigurationPersistence()
		{
		return SecurityConfiguration.getPersist();
		} // end of method

	/**
	 * Returns a specific security context.
	 * @param  contextId    the context Id
	 * @return              context, or null if none selected
	 */
	public
			SecurityContext getContext
			(int contextId)
	{
		try
			{
			// Any DSESecurityException, including an unknown Id, becomes null here. A null result
			// therefore cannot tell "not found" from other failures; use getContext(int, String)
			// to see the exception. The user Id passed on is null.
			return SecurityContext.get(contextId, null);
		} catch (DSESecurityException s)
			{
			return null;
		} // end of try block
    	} // end of method

	/**
	 * Returns a specific security context.
	 * @param  contextId    the context Id
	 * @param  userId       userId
	 * @return              context
	 * @exception DSESecurityException          if the context cannot be returned
	 */
	public
			SecurityContext getContext
			(int contextId, String userId)
			throws DSESecurityException
	{
		return SecurityContext.get(contextId, userId);
	} // end of method
    
	/**
	 * Provides a list of all currently active context Ids.
	 * @return                 array of context Ids
	 */
	public
			int[] getContextIds()
	{
		return SecurityContext.getContextIds();
	} // end of method

	/**
	 * Returns the persistence status of the holding object for the
	 * context database.
	 * @return persistence status
	 */
	public
		boolean getContextPersistence()
		{
		return SecurityContext.getPersist();
		} // end of method

	/**
	 * Provides all system contexts as properties table
	 * @return                 all system contexts
	 */
	public
			Dictionary getContexts()
	{
		return SecurityContext.contexts();
	} // end of method

	/**
	 * Retrieves the controller object instance, creating one if none is set.
	 * @return    holding object
	 */
	public static
	SecurityController getController()
		{
		// if there is an object available return it
		if (controller != null)
			{
			// A controller set earlier is reused as it is. Otherwise the new instance goes through
			// setController rather than the bare field, so the components receive it exactly as
			// they would from an explicit setController call.
			return controller;
			} // end of has already been set

		// need to set one
		SecurityController.setController(new SecurityController());

		// done
		return controller;
		} // end of method

	/**
	 * Provides the list of created rights.
	 * @return                 created rights
	 * @exception DSESecurityException          if the rights cannot be provided
	 */
	public
		String[] getCreatedRights()
		throws DSESecurityException
		{
		return SecurityRight.getCreatedRights();
		} // end of method

	/**
	 * Returns a specific group.
	 * @param  groupId      groupId
	 * @return              group, if not found then null
	 */
	public
		SecurityGroup getGroup
		(String groupId)
		{
		try
			{
			// create is passed as false, and any DSESecurityException becomes null. Callers who
			// need the cause, or the create option, use getGroup(String, boolean).
			return SecurityGroup.get(groupId, false);
			} catch (DSESecurityException s)
			{
			return null;
			} // end of try block
		} // end of method

	/**
	 * Returns a specific group.
	 * @param  groupId      groupId
	 * @param  create       create deleted option
	 * @return              group
	 * @exception  DSESecurityException	if the group cannot be returned
	 */
	public
		SecurityGroup getGroup
		(String groupId, boolean create)
		throws DSESecurityException
		{
		return SecurityGroup.get(groupId, create);
		} // end of method

	/**
	 * Provides a list of all currently active group Ids.
	 * @return                 array of group Ids
	 */
	public
		String[] getGroupIds()
		{
		return SecurityGroup.getGroupIds();
		} // end of method

	/**
	 * Returns the persistence status of the holding object for the
	 * group database.
	 * @return persistence status
	 */
	public
		boolean getGroupPersistence()
		{
		return SecurityGroup.getPersist();
		} // end of method

	/**
	 * Provides all system groups as properties table
	 * @return                 all system groups
	 */
	public
		Dictionary getGroups()
		{
		return SecurityGroup.groups();
		} // end of method

	/**
	 * Provides whether access to all public methods of the password is permitted.
	 * @return            true if password access is permitted
	 */
	public
        boolean getPasswordAccess()
        { 
        return SecurityUser.passwordAccess();
        } // end of method 
        
	/**
	 * Provides a path where the security configuration database
	 * files reside.
	 * @return                 path name of the directory where the security configuration database files should reside
	 * @exception DSESecurityException          if the security configuration database file path is not available
	 */
	public
		String getPathNameOfConfigurationDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityConfiguration.getPathName();
		// Only null is rejected and turned into an exception, so callers of this method never
		// receive a null path. Any non-null value is passed back unchanged.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or configurations property in configuration");
		return pathName;
		} // end of method

	/**
	 * Provides a path where the security context database
	 * files reside.
	 * @return                 path name of the directory where the security context database files should reside
	 * @exception DSESecurityException          if the security context database file path is not available
	 */
	public
		String getPathNameOfContextDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityContext.getPathName();
		// Same rule as for the configuration path: null becomes an exception naming the contexts
		// property, and anything else is returned as it is.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or contexts property in configuration");
		return pathName;
		} // end of method

	/**
	 * Provides a path where the security group database
	 * files reside.
	 * @return                 path name of the directory where the security group database files should reside
	 * @exception DSESecurityException          if the security group database file path is not available
	 */
	public
		String getPathNameOfGroupDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityGroup.getPathName();
		// Null becomes an exception naming the groups property, and any other value is returned
		// unchanged.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or groups property in the configuration");
		return pathName;
		} // end of method

	/**
	 * Provides a path where the security right database
	 * files reside.
	 * @return                 path name of the directory where the security right database files should reside
	 * @exception DSESecurityException          if the security right database file path is not available
	 */
	public
		String getPathNameOfRightDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityRight.getPathName();
		// Null becomes an exception naming the rights property, and any other value is returned
		// unchanged.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or rights property in the configuration");
		return pathName;
		} // end of method

	/**
	 * Provides a path where the security role database
	 * files reside.
	 * @return                 path name of the directory where the security role database files should reside
	 * @exception DSESecurityException          if the security role database file path is not available
	 */
	public
		String getPathNameOfRoleDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityRole.getPathName();
		// Null becomes an exception naming the roles property, and any other value is returned
		// unchanged.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or roles property in the configuration");
		return pathName;
		} // end of method

	/**
	 * Provides a path where the security service database
	 * files reside.
	 * @return                 path name of the directory where the security service database files should reside
	 * @exception DSESecurityException          if the security service database file path is not available
	 */
	public
		String getPathNameOfServiceDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityService.getPathName();
		// Null becomes an exception naming the services property, and any other value is returned
		// unchanged.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or services property in the configuration");
		return pathName;
		} // end of method

	/**
	 * Provides a path where the security user database
	 * files reside.
	 * @return                 path name of the directory where the security user database files should reside
	 * @exception DSESecurityException          if the security user database file path is not available
	 */
	public
		String getPathNameOfUserDatabase()
		throws DSESecurityException
		{

		// is the path available?
		String pathName = SecurityUser.getPathName();
		// Null becomes an exception naming the users property, and any other value is returned
		// unchanged.
		if (pathName == null)
			throw new DSESecurityException("Missing, invalid or unreadable security or users property in the configuration");
		return pathName;
		} // end of method

	/**
	 * Returns the persistence status of the holding object.
	 * @return persistence status
	 */
	public
		boolean[] getPersistence()
		{
		// we need to pass on that control for persistence
		// we define to following order
		// users, contexts, rights, roles, services, groups, configuration

		boolean[] persist = new boolean[7];

		//	set user
		persist[0] = SecurityUser.getPersist();

		// set context
		persist[1] = SecurityContext.getPersist();

		// set right
		persist[2] = SecurityRight.getPersist();

		// set role
		persist[3] = SecurityRole.getPersist();

		// set service
		persist[4] = SecurityService.getPersist();

		// set group
		persist[5] = SecurityGroup.getPersist();

		// set configuration
		persist[6] = SecurityConfiguration.getPersist();

		// Same index order as disablePersistence and setPersistence. A new array is built on each
		// call, so changing it alters no component until it is passed to setPersistence.
		return persist;
		} // end of method

	/**
	 * Returns a specific right.
	 * @param  rightId      right Id
	 * @return              right, if none selected then null
	 */
	public
		SecurityRight getRight
		(String rightId)
		{
		try
			{
			// create is passed as false, and any DSESecurityException becomes null. Use
			// getRight(String, boolean) when the cause of a failure matters.
			return SecurityRight.get(rightId, false);
			} catch (DSESecurityException s)
			{
			return null;
			} // end of try block
		} // end of method

	/**
	 * Returns a specific right.
	 * @param  rightId      right Id
	 * @param  create       create delete option
	 * @return              right
	 * @exception  DSESecurityException	if the right cannot be returned
	 */
	public
		SecurityRight getRight
		(String rightId, boolean create)
		throws DSESecurityException
		{
		return SecurityRight.get(rightId, create);
		} // end of method

	/**
	 * Provides a list of all currently active right Ids.
	 * @return                 array of configured right Ids
	 */
	public
		String[] getRightIds()
		{
		return SecurityRight.getRightIds();
		} // end of method

	/**
	 * Returns the persistence status of the holding object for the
	 * right database.
	 * @return persistence status
	 */
	public
		boolean getRightPersistence()
		{
		return SecurityRight.getPersist();
		} // end of method

	/**
	 * Provides all rights as properties table.
	 * @return                 all rights
	 */
	public
		Dictionary getRights()
		{
		return SecurityRight.rights();
		} // end of method

	/**
	 * Returns a specific role.
	 * @param  roleName     role name
	 * @return              role, if none selected then null
	 */
	public
		SecurityRole getRole
		(String roleName)
		{
		try
			{
			// create is passed as false, and any DSESecurityException becomes null. Use
			// getRole(String, boolean) when the cause of a failure matters.
			return SecurityRole.get(roleName, false);
			} catch (DSESecurityException s)
			{
			return null;
			} // end of try block
		} // end of method

	/**
	 * Returns a specific role.
	 * @param  roleName     role name
	 * @param  create       create delete option
	 * @return              role
	 * @exception  DSESecurityException	if the role cannot be returned
	 */
	public
		SecurityRole getRole
		(String roleName, boolean create)
		throws DSESecurityException
		{
		return SecurityRole.get(roleName, create);
		} // end of method

	/**
	 * Provides a list of all currently active role names.
	 * @return                 array of configured role names
	 */
	public
		String[] getRoleIds()
		{
		return SecurityRole.getRoleIds();
		} // end of method

	/**
	 * Returns the persistence status of the holding object for the
	 * role database.
	 * @return persistence status
	 */
	public
		boolean getRolePersistence()
		{
		return SecurityRole.getPersist();
		} // end of method

	/**
	 * Provides all roles as properties table.
	 * @return                 all roles
	 */
	public
		Dictionary getRoles()
		{
		return SecurityRole.roles();
		} // end of method

	/**
	 * Returns a specific service.
	 * @param  serviceId    service Id
	 * @return              service, if none selected then null
	 */
	public
		SecurityService getService
		(String serviceId)
		{
		try
			{
			// create is passed as false, and any DSESecurityException becomes null. Use
			// getService(String, boolean) when the cause of a failure matters.
			return SecurityService.get(serviceId, false);
			} catch (DSESecurityException s)
			{
			return null;
			} // end of try block
		} // end of method

	/**
	 * Returns a specific service.
	 * @param  serviceId    service Id
	 * @param  create       create deleted option
	 * @return              service
	 * @exception  DSESecurityException	Security Exception
	 */
	public
		SecurityService getService
		(String serviceId, boolean create)
		throws DSESecurityException
		{
		return SecurityService.get(serviceId, create);
		} // end of method

	/**
	 * Provides a list of all currently active service Ids.
	 * @return                 array of services Ids
	 */
	public
		String[] getServiceIds()
		{
		return SecurityService.getServiceIds();
		} // end of method

	/**
	 * Returns the persistence status of the holding object for the
	 * service database.
	 * @return persistence status
	 */
	public
		boolean getServicePersistence()
		{
		return SecurityService.getPersist();
		} // end of method

	/**
	 * Provides all system services as properties table.
	 * @return                 all system services
	 */
	public
		Dictionary getServices()
		{
		return SecurityService.services();
		} // end of method

	/**
	 * Returns the system roles.
	 * @return list of system roles names
	 */
	public
		String[] getSystemRoles()
		{
		return SecurityConfiguration.getSystemRoles();
		} // end of method

	/**
	 * Returns the unique logons setting.
	 * @return true if duplicate user logons are not allowed
	 */
	public
		boolean getUniqueLogons()
		{
		return SecurityConfiguration.getUniqueLogons();
		} // end of method
        
	/**
	 * Returns a specific user.
	 * @param  userId       userId
	 * @return              user, in case of error or if not found then null
	 */
	public
		SecurityUser getUser
		(String userId)
		{
		try
			{
			// The password is passed on as null. Any DSESecurityException yields null, so null
			// covers both an unknown Id and every other failure. getUser(String, String) passes
			// the exception through.
			return SecurityUser.get(userId, null);
			} catch (DSESecurityException s)
			{
			return null;
			} // end of try block
        		} // end of method
    
	/**
	 * Returns a specific user.
	 * @param  userId       userId
	 * @param  password     password
	 * @return              user
	 * @exception DSESecurityException          if the user cannot be returned
	 */
	public
		SecurityUser getUser
		(String userId, String password)
		throws DSESecurityException
		{
		return SecurityUser.get(userId, password);
		} // end of method
    
	/**
	 * Provides a list of all currently active user Ids.
	 * @return                 array of user Ids
	 */
	public
		String[] getUserIds()
		{
		return SecurityUser.getUserIds();
		} // end of method

	/**
	 * Returns the persistence status of the holding object for the
	 * user database.
	 * @return persistence status
	 */
	public
		boolean getUserPersistence()
		{
		return SecurityUser.getPersist();
		} // end of method

	/**
	 * Provides all users as properties table.
	 * @return                 all users
	 */
	public
		Dictionary getUsers()
		{
		return SecurityUser.users();
		} // end of method

	/**
	 * Installs the system provided rights.
	 * @return                 those rights which were installed
	 */
	public
		String[] initializeRights()
		{
		return SecurityRight.initializeRights();
		} // end of method

	/**
	 * Provides the list of system configured rights.
	 * @return                 names of the rights provided by the system
	 */
	public
		String[] initialRights()
		{
		return SecurityRight.initRights();
		} // end of method

	/**
	 * Loads the configurations from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
		void loadConfiguration()
		throws DSESecurityException
		{
		// Loading is per component. Loading the configuration does not load users, contexts or the
		// other components through this class.
		SecurityConfiguration.load();
		} // end of method

	/**
	 * Loads the contexts from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
			void loadContexts()
			throws DSESecurityException
	{
		SecurityContext.load();
	} // end of method

	/**
	 * Loads the groups from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
		void loadGroups()
		throws DSESecurityException
		{
		SecurityGroup.load();
		} // end of method

	/**
	 * Loads the rights from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
		void loadRights()
		throws DSESecurityException
		{
		SecurityRight.load();
		} // end of method

	/**
	 * Loads the roles from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
		void loadRoles()
		throws DSESecurityException
		{
		SecurityRole.load();
		} // end of method

	/**
	 * Loads the services from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
		void loadServices()
		throws DSESecurityException
		{
		SecurityService.load();
		} // end of method

	/**
	 * Load the users from a database file.
	 * @exception DSESecurityException          if loading failed
	 */
	public
		void loadUsers()
		throws DSESecurityException
		{
		SecurityUser.load();
		} // end of method

	/**
	 * Provides the groups to which the user belongs.
	 * @param  userId      user Id
	 * @return            array of group intances
	 */
	public
		Array membership
		(String userId)
		{
		return SecurityGroup.membership(userId);
		} // end of method

	/**
	 * Provides the number of groups set up in the controller
	 * under which this object is instantiated.
	 * @return            number of groups configured with this controller
	 */
	public
		int numberOfGroups()
		{
		return SecurityGroup.numberOfGroups();
		} // end of method

	/**
	 * Provides the number of rights set up in the application
	 * under which this object is instantiated.
	 * @return            number of rights configured with this application
	 */
	public
		int numberOfRights()
		{
		return SecurityRight.numberOfRights();
		} // end of method

	/**
	 * Provides the number of roles set up in the controller
	 * under which this object is instantiated.
	 * @return            number of roles configured with this controller
	 */
	public 
		int numberOfRoles()
		{
		return SecurityRole.numberOfRoles();
		} // end of method

	/**
	 * Provides the number of services set up in the application
	 * under which this object is instantiated.
	 * @return            number of services configured with this application
	 */
	public 
		int numberOfServices()
		{
		return SecurityService.numberOfServices();
		} // end of method

	/**
	 * Provides the number of users set up in the application
	 * under which this object is instantiated.
	 * @return            number of users configured with this application
	 */
	public 
		int numberOfUsers()
		{
		return SecurityUser.numberOfUsers();
		} // end of method

	/**
	 * Reads configuration from the database.
	 * @return                 configurations configured
	 * @exception DSESecurityException          if reading failed
	 */
	public
		Dictionary readConfiguration() 
		throws DSESecurityException
		{
		// The readers return what they read, while the matching load methods return nothing. Code
		// that needs the data itself calls a reader.
		return SecurityConfiguration.loadr();
		} // end of method

	/**
	 * Reads contexts from the database.
	 * @return                 contexts configured
	 * @exception DSESecurityException          if reading failed
	 */
	public 
			IntegerKeyDictionary readContexts()
			throws DSESecurityException
	{
		// Contexts are keyed by an int Id, as in getContext(int) and deleteContext(int). This
		// reader returns IntegerKeyDictionary to match, while the other readers return Dictionary.
		return SecurityContext.loadr();
	} // end of method

	/**
	 * Reads groups from the database.
	 * @return                 groups configured
	 * @exception DSESecurityException          if reading failed
	 */
	public 
		Dictionary readGroups()
		throws DSESecurityException
		{
		return SecurityGroup.loadr();
		} // end of method

	/**
	 * Reads rights from the database.
	 * @return                 rights configured
	 * @exception DSESecurityException          if reading failed
	 */
	public 
		Dictionary readRights()
		throws DSESecurityException
		{
		return SecurityRight.loadr();
		} // end of method

	/**
	 * Reads roles from the database.
	 * @return                 roles configured
	 * @exception DSESecurityException          if reading failed
	 */
	public 
		Dictionary readRoles()
		throws DSESecurityException
		{
		return SecurityRole.loadr();
		} // end of method

	/**
	 * Reads services from the database.
	 * @return                 services configured
	 * @exception DSESecurityException          if reading failed
	 */
	public 
		Dictionary readServices()
		throws DSESecurityException
		{
		return SecurityService.loadr();
		} // end of method

	/**
	 * Reads the users from the database.
	 * @return                 users configured
	 * @exception DSESecurityException          if reading failed
	 */
	public 
		Dictionary readUsers()
		throws DSESecurityException
		{
		return SecurityUser.loadr();
		} // end of method

	/**
	 * Resets the default user.
	 */
	public
		void recreateDefaultUser() 
		throws DSESecurityException
		{
		SecurityUser.resetAdm();
		} // end of method

	/**
	 * Resets all components of the security server:
	 * contexts, rights, roles, services, groups, users and configuration.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public
		void reset()
		throws DSESecurityException
		{

		// contexts
		SecurityContext.reset();

		// rights
		SecurityRight.reset();

		// roles
		SecurityRole.reset();

		// services
		SecurityService.reset();

		// groups
		SecurityGroup.reset();

		// users
		SecurityUser.reset();

		// configuration
		SecurityConfiguration.reset();
		} // end of method

	/**
	 * Resets all of the configurations.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public
		void resetConfiguration()
		throws DSESecurityException
		{
		SecurityConfiguration.reset();
		} // end of method

	/**
	 * Resets all of the contexts.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public 
			void resetContexts()
			throws DSESecurityException
	{
		SecurityContext.reset();
	} // end of method

	/**
	 * Resets all of the groups.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public
		void resetGroups()
		throws DSESecurityException
		{
		SecurityGroup.reset();
		} // end of method

	/**
	 * Resets all of the rights in the application.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public 
		void resetRights()
		throws DSESecurityException
		{
		SecurityRight.reset();
		} // end of method

	/**
	 * Resets all of the roles.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public 
		void resetRoles()
		throws DSESecurityException
		{
		SecurityRole.reset();
		} // end of method

	/**
	 * Resets all of the services in the application.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public
		void resetServices()
		throws DSESecurityException
		{
		SecurityService.reset();
		} // end of method

	/**
	 * Resets all of the users in the application.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public 
		void resetUsers()
		throws DSESecurityException
		{
		SecurityUser.reset();
		} // end of method
    
	/**
	 * Resets all users without recreating the default user.
	 * @exception DSESecurityException          if operation did not succeed
	 */
	public
		void resetUsersWithoutDefaultUser()
		throws DSESecurityException
		{
		// resetUsers calls SecurityUser.reset, while this calls resetPrimitive. Per this method's
		// contract, no default user is recreated, so the user database can be left with no user at
		// all.
		SecurityUser.resetPrimitive();
		} // end of method

	/**
	 * Saves all database components.
	 * @exception DSESecurityException          if saving failed
	 */
	public
		void save() 
		throws DSESecurityException
		{
		// Each component's save is governed by its own persistence setting, so this call may write
		// nothing when every component is off. Use save(boolean[]) to force writes. An exception
		// from one component stops the components after it, so users can end up saved while
		// configuration is not.
		SecurityUser.save();
		SecurityContext.save();
		SecurityRight.save();
		SecurityRole.save();
		SecurityService.save();
		SecurityGroup.save();
		SecurityConfiguration.save();
		} // end of method

	/**
	 * Saves those databases whose entry in the list is true.
	 * This function ignores persistence settings.
	 * @param saveList list of databases, index 0 -> users, ..., 6 -> configuration
	 * @exception DSESecurityException          if the list is invalid or saving failed
	 */
	public void save(boolean[] saveList)
		throws DSESecurityException
		{
		if (saveList == null)
			throw new DSESecurityException("save list not specified");

		// Both checks run before anything is written, so a null or wrongly sized list saves
		// nothing. The length must be exactly 7, one flag per component in the same order as
		// getPersistence. An 8-element list is rejected, not truncated.
		if (saveList.length != 7)
			throw new DSESecurityException("save list does not have 7 elements");

		// forceSave is used rather than save, so a component is written even when its persistence
		// is off. Components are written in index order. If one throws, the ones after it are not
		// written, while the earlier ones stay written. Example: {true, false, false, false,
		// false, false, true} writes users and then configuration.
		if (saveList[0] == true)
			SecurityUser.forceSave();

		if (saveList[1] == true)
			SecurityContext.forceSave();

		if (saveList[2] == true)
			SecurityRight.forceSave();

		if (saveList[3] == true)
			SecurityRole.forceSave();

		if (saveList[4] == true)
			SecurityService.forceSave();

		if (saveList[5] == true)
			SecurityGroup.forceSave();

		if (saveList[6] == true)
			SecurityConfiguration.forceSave();
        
		return;
		} // end of method 

	/**
	 * Saves all configurations.
	 * @exception DSESecurityException          if saving failed
	 */
	public
		void saveConfiguration() 
		throws DSESecurityException
		{
		SecurityConfiguration.save();
		} // end of method

	/**
	 * Saves all contexts.
	 * @exception DSESecurityException          if saving failed
	 */
	public
			void saveContexts()
			throws DSESecurityException
	{
		SecurityContext.save();
	} // end of method

	/**
	 * Saves all groups.
	 * @exception DSESecurityException          if saving failed
	 */
	public 
		void saveGroups()
		throws DSESecurityException
		{
		SecurityGroup.save();
		} // end of method

	/**
	 * Saves all rights.
	 * @exception DSESecurityException          if saving failed
	 */
	public 
		void saveRights()
		throws DSESecurityException
		{
		SecurityRight.save();
		} // end of method

	/**
	 * Saves roles.
	 * @exception DSESecurityException          if saving failed
	 */
	public 
		void saveRoles()
		throws DSESecurityException
		{
		SecurityRole.save();
		} // end of method

	/**
	 * Saves all services.
	 * @exception DSESecurityException          if saving failed
	 */
	public 
		void saveServices()
		throws DSESecurityException
		{
		SecurityService.save();
		} // end of method

	/**
	 * Saves all users.
	 * @exception DSESecurityException          if saving failed
	 */
	public 
		void saveUsers()
		throws DSESecurityException
		{
		SecurityUser.save();
		} // end of method

	/**
	 * Configures the audit file
	 * @param pathAndFileName	path and file name of the audit file
	 */
	public void setAuditFile(String pathAndFileName)
		throws DSESecurityException
		{
		// The path is passed on unchanged. Any validation and any resulting DSESecurityException
		// come from SecurityConfiguration.
		SecurityConfiguration.setAuditFile(pathAndFileName);
		} // end of method

	/**
	 * Sets the configurations from the configuration list.
	 * @param  newConfiguration security configuration list
	 * @exception DSESecurityException          if configuration setup failed
	 */
	public
		void setConfiguration
		(Dictionary newConfiguration)
		throws DSESecurityException
		{

		// The dictionary is handed on as it is. The controller keeps no copy, so later reads go
		// through getConfiguration.
		SecurityConfiguration.setConfiguration(newConfiguration);
		} // end of method

	/**
	 * Sets the configurations database method.
	 * @param  db            configuration database
	 */
	public
		void setConfigurationDatabase
		(SecurityPersistence db)
		{
		SecurityConfiguration.setDB(db);
		} // end of method

	/**
	 * Sets persistence of the configuration database.
	 * @param  persistence persist to disk
	 */
	public
		void setConfigurationPersistence
		(boolean persistence)
		{
		// This setting governs saveConfiguration and save(), which honour persistence.
		// save(boolean[]) writes the configuration regardless of it.
		SecurityConfiguration.setPersist(persistence);
		} // end of method

	/**
	 * Sets the context database method.
	 * @param  db            context database
	 */
	public
			void setContextDatabase
			(SecurityPersistence db)
	{
		SecurityContext.setDB(db);
	} // end of method

	/**
	 * Sets persistence of the context database.
	 * @param  persistence persist to disk
	 */
	public
			void setContextPersistence
			(boolean persistence)
	{
		SecurityContext.setPersist(persistence);
	} // end of method

	/**
	 * Sets the controller instance and hands it to all security components.
	 * @param  aController     controller to be used
	 */
	public static
		void setController
		(SecurityController aController)
		{
		// The static field is assigned before any component is told, and all seven components
		// receive this same reference, so they always share one controller. Passing null hands
		// null to every component and clears the held instance. The next getController call then
		// builds a fresh controller.
		controller = aController;

		// set these controllers for all the required objects
		SecurityUser.controller(controller);

		// set controller
		SecurityContext.controller(controller);

		// set controller
		SecurityRight.controller(controller);

		// set controller
		SecurityRole.controller(controller);

		// set controller
		SecurityService.controller(controller);

		// set controller
		SecurityGroup.controller(controller);

		// set controller
		SecurityConfiguration.controller(controller);
		} // end of method

	/**
	 * Sets the security group database method.
	 * @param  db            group database
	 */
	public
		void setGroupDatabase
		(SecurityPersistence db)
		{
		SecurityGroup.setDB(db);
		} // end of method

	/**
	 * Sets persistence of the group database.
	 * @param  persistence persist to disk
	 */
	public
		void setGroupPersistence
		(boolean persistence)
		{
		SecurityGroup.setPersist(persistence);
		} // end of method

	/**
	 * Sets the access to all public methods of the password.
	 * @param accessPermitted true<->acccess permitted
	 */
	public
		void setPasswordAccess(boolean accessPermitted)
		{
		SecurityUser.passwordAccess(accessPermitted);
		} // end of method

	/**
	 * Sets persistence on the controller.
	 * @param  persist	bits for persistence
	 */
	public
		void setPersistence(boolean persist[])
		{
		// we need to pass on that control for persistence
		// we define to following order
		// users, contexts, rights, roles, services, groups, configuration

		//	set user
		SecurityUser.setPersist(persist[0]);

		// set context
		SecurityContext.setPersist(persist[1]);

		// set right
		SecurityRight.setPersist(persist[2]);

		// set role
		SecurityRole.setPersist(persist[3]);

		// set service
		SecurityService.setPersist(persist[4]);

		// set group
		SecurityGroup.setPersist(persist[5]);

		// set configuration
		SecurityConfiguration.setPersist(persist[6]);
		} // end of method 

	/**
	 * Sets the security right database method.
	 * @param  db            right database
	 */
	public
		void setRightDatabase
		(SecurityPersistence db)
		{
		SecurityRight.setDB(db);
		} // end of method

	/**
	 * Sets persistence of the right database.
	 * @param  persistence persist to disk
	 */
	public
		void setRightPersistence
		(boolean persistence)
		{
		SecurityRight.setPersist(persistence);
		} // end of method

	/**
	 * Sets the security role database method.
	 * @param  db            role database
	 */
	public
		void setRoleDatabase
		(SecurityPersistence db)
		{
		SecurityRole.setDB(db);
		} // end of method

	/**
	 * Sets persistence of the role database.
	 * @param  persistence persist to disk
	 */
	public
		void setRolePersistence
		(boolean persistence)
		{
		SecurityRole.setPersist(persistence);
		} // end of method

	/**
	 * Sets the security service database method.
	 * @param  db            service database
	 */
	public
		void setServiceDatabase
		(SecurityPersistence db)
		{
		SecurityService.setDB(db);
		} // end of method

	/**
	 * Sets persistence of the service database.
	 * @param  persistence persist to disk
	 */
	public
		void setServicePersistence
		(boolean persistence)
		{
		SecurityService.setPersist(persistence);
		} // end of method

	/**
	 * Sets the system roles.
	 * @param roleNames	system role names
	 * @exception  DSESecurityException	if the roles cannot be set
	 */
	public
		void setSystemRoles(String[] roleNames)
		throws DSESecurityException
		{
		// The array is passed on unchanged. getSystemRoles reads the result back from
		// SecurityConfiguration, not from this call.
		SecurityConfiguration.setSystemRoles(roleNames);
		} // end of method

	/**
	 * Sets the unique logons setting.
	 * @param  unique true value does not allow duplicate user logons
	 * @exception DSESecurityException          if the setting cannot be changed
	 */
	public
		void setUniqueLogons(boolean unique)
		throws DSESecurityException
		{
		SecurityConfiguration.setUniqueLogons(unique);
		} // end of method
    
	/**
	 * Sets the user database method.
	 * @param  db            user database
	 */
	public 
		void setUserDatabase
		(SecurityPersistence db)
		{
		SecurityUser.setDB(db);
		} // end of method

	/**
	 * Sets persistence of the user database.
	 * @param  persistence persist to disk
	 */
	public
		void setUserPersistence
		(boolean persistence)
		{
		// This setting governs saveUsers and save(), which honour persistence. save(boolean[])
		// writes users regardless of it.
		SecurityUser.setPersist(persistence);
		} // end of method
 
	/**
	 * Stops operation of a security server.
	 * @exception DSESecurityException          if shutdown failed
	 */
	public
		void shutdown() throws DSESecurityException
		{
		// Components are shut down in the fixed order users through configuration. An exception
		// from one component leaves every later component not shut down.
		SecurityUser.shutdown();
		SecurityContext.shutdown();
		SecurityRight.shutdown();
		SecurityRole.shutdown();
		SecurityService.shutdown();
		SecurityGroup.shutdown();
		SecurityConfiguration.shutdown();
		} // end of method

	/**
	 * Verifies all security database components.
	 * @exception  DSESecurityException          if security database is corrupted
	 */
	public
		void verify() throws DSESecurityException
		{

		// users
		SecurityUser.verifyAll();

		// contexts
		SecurityContext.verifyAll();

		// rights
		SecurityRight.verifyAll();

		// roles
		SecurityRole.verifyAll();

		// services
		SecurityService.verifyAll();

		// groups
		SecurityGroup.verifyAll();

		// configuration
		SecurityConfiguration.verifyAll();
		} // end of method

	} // end of class
