package com.ibm.dse.applsrv.aa;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/**
 * Security Manager.  The Security Manager is implemented as a
 * singleton to insure that at most one instance of the class
 * can be created.  The class supports the <b>SecurityManagerInterface</b> 
 * interface.<p>
 * 
 * This class verifies the correct privileges for the execution of a
 * security function and provides a dispatcher to the <b>SecurityController</b>.<p>
 * 
 * <p>The following table lists some of the initialization properties for the 
 * security manager. If not specified, the optional properties take their default values.
 * <div align="center">
 * <table border="1" cellspacing="3" cellpadding="3">
 * <tr> 
 * <td><font size="+1" face="serif">Property</font></td>
 * <td align="center"><font size="+1" face="serif">Description</font></td>
 * </tr>
 * <tr> 
 * <td nowrap><font face="serif">audit</font></td>
 * <td>(optional) path name for the audit file -- default is do not audit.</td>
 * </tr>
 * <tr> 
 * <td nowrap><font face="serif">controller</font></td>
 * <td>(optional) the fully qualified name of the implementation class of the <font face="serif">SecurityController</font> 
 * -- default is the default security controller.</td>
 * </tr>
 * <tr> 
 * <td nowrap><font face="serif">CBTFTracing</font></td>
 * <td>(optional)(<font face="serif"> on or yes</font> means enable, <font face="serif">off 
 * or no</font> means disable). The component id is <font face="serif">#SECUR</font>.</td>
 * </tr>
 * </table>
 * </div>
 */
public class SecurityManager implements SecurityManagerInterface, SecurityConstants {
	/**
	 * The security manager is implemented as a singleton.  Only one instance
	 * may exist within a JVM. The initialize() method creates the
	 * security manager.
	 */
	private static SecurityManagerInterface manager;

	/**
	 * The configuration parameters.
	 */
	private static Dictionary configuration;

	/**
	 * Indicates whether to audit security calls. If a non-null value
	 * is specified for the "audit" file name in the configuration, all calls to
	 * the Security Manager are audited to a file.
	 */
	private static boolean audit = false;

	/**
	 * The audit file.
	 */
	private static FileOutputStream auditf;

	/**
	 * The date formatter.
	 */
	private static final DateFormat dateFormatter = DateFormat.getDateTimeInstance();

	/**
	 * Indicates whether to trace security calls. It is set from the
	 * status of the logging system during initialization.
	 */
	private static boolean trace = false;

	/**
	 * The Security Controller.
	 */
	private static SecurityController securityController;
	
	/**
	 * The Security Test Module.
	 */
	private static SecurityTestInterface testModule = null;
	
	/**
	 * The CBTF Trace Component Id
	 */
	public static final String COMPID = "#SECUR";
	private static String copyright = "Licensed Materials - Property of Example Corp. 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	

	/**
	 * Write an audit trail record.
	 * 
	 * @param data       a String representing a record of the audit trail.
	 */
	private void _audit(String data) {
		if (data == null)
			return;
		StringBuffer buffer = new StringBuffer("");
		String timeStr = dateFormatter.format(new Date(System.currentTimeMillis()));
		buffer.append(timeStr);
		buffer.append(':');
		buffer.append(' ');
		buffer.append(data);
		buffer.append('\n');
		String line = buffer.toString();
		try {
			auditf.write(line.getBytes());
		} catch (IOException e) {
			Log.log.error("audit log error: ",e);
		}
	}
	/**
	 * Add rights to a role.
	 * 
		 * @param nameOfRole   the name of the role.
		 * @param rights       a String[] representing rights to add to the role.
		 * @param id           the context id.
		 * 
		 * @exception DSESecurityException
	 *                   if the role does not exist or the rights is null.
		 */
	public synchronized void addRightsToRole(
		String nameOfRole,
		String[] rights,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"addRightsToRole(" + "nameOfRole=" + nameOfRole + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD RIGHTS TO ROLE: " + nameOfRole + " , " + new Array(true, rights) + " , " + id);
		
		checkAuthorization(id, "addRightsToRole");
		SecurityRole securityRole = securityController.getRole(nameOfRole);
		if (securityRole == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		securityRole.addRights(rights);
	}
	/**
	 * Add rights to a service.
	 *
	 * @param nameOfService   the name of the service.
	 * @param rights          a String[] representing rights to add to the service.
	 * @param id              the context id.
	 *              
	 * @exception DSESecurityException 
	 *                   if the service does not exist or the rights is null.
	 */
	public synchronized void addRightsToService(String nameOfService, String[] rights, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"addRightsToService(" + "nameOfService=" + nameOfService + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD RIGHTS TO SERVICE: " + nameOfService + " , " + new Array(true, rights) + " , " + id);
		checkAuthorization(id, "addRightsToService");
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		service.addRights(rights);
	}
	/**
	 * Add rights to a user.
	 * 
	 * @param nameOfUser    the name of the user.
	 * @param rights        a String[] representing rights to add to the user.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException 
	 *                  if the user does not exist or the rights is null.
	 */
	public synchronized void addRightsToUser(
		String nameOfUser,
		String[] rights,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"addRightsToUser(" + "nameOfUser=" + nameOfUser + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD RIGHTS TO USER: " + nameOfUser + " , " + new Array(true, rights) + " , " + id);
		checkAuthorization(id, "addRightsToUser");
		SecurityUser securityUser = securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		securityUser.addRights(rights);
	}
	/**
	 * Add a right to a role.
	 *
	 * @param nameOfRole   the name of the role.
	 * @param right        the name of the right.
	 * @param id           the context id.
	 *           
	 * @exception DSESecurityException
	 *                 if the role does not exist or the right is null.
	 */
	public synchronized void addRightToRole(String nameOfRole, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addRightToRole(" + "nameOfRole=" + nameOfRole + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD RIGHT TO A ROLE: " + nameOfRole + " , " + right + " , " + id);
		checkAuthorization(id, "addRightToRole");
		SecurityRole securityRole = securityController.getRole(nameOfRole);
		if (securityRole == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		securityRole.addRight(right);
	}
	/**
	 * Add a right to a service.
	 *
	 * @param nameOfService    the name of the service.
	 * @param right            the name of the right.
	 * @param id               the context id.
	 *                 
	 * @exception DSESecurityException  
	 *                    if the service does not exist or the right is null.
	 */
	public synchronized void addRightToService(String nameOfService, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addRightToService(" + "nameOfService=" + nameOfService + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD RIGHT TO A SERVICE: " + nameOfService + " , " + right + " , " + id);
		checkAuthorization(id, "addRightToService");
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		service.addRight(right);
	}
	/**
	 * Add a right to a user.
	 *
	 * @param nameOfUser   the name of the user.
	 * @param right        the name of the right.
	 * @param id           the context id.
	 *           
	 * @exception DSESecurityException
	 *                   if the user does not exist or the right is null.
	 */
	public synchronized void addRightToUser(String nameOfUser, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addRightToUser(" + "nameOfUser=" + nameOfUser + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD RIGHT TO USER: " + nameOfUser + " , " + right + " , " + id);
		checkAuthorization(id, "addRightsToUser");
		SecurityUser securityUser = securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		securityUser.addRight(right);
	}
	/**
	 * Add a role to a user.
	 *
	 * @param userId   the name of the user.
	 * @param role     the name of the role.
	 * @param id       the context id.
	 *       
	 * @exception DSESecurityException
	 *               if the user does not exist or the role is null.
	 */
	public synchronized void addRoleToUser(String userId, String role, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addRoleToUser(" + "userId=" + userId + " , " + "role=" + role + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD ROLE TO A USER: " + userId + " , " + role + " , " + id);
		checkAuthorization(id, "addRoleToUser");
		SecurityUser user = securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		user.addRole(role);
	}
	/**
	 * Add a subgroup to a group.
	 *
	 * @param superGroup   the name of the group to grow.
	 * @param subGroup     the name of the group to add.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                   if either group does not exist or there is a cycle.
	 */
	public synchronized void addSubGroup(String superGroup, String subGroup, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addSubGroup(" + "superGroup=" + superGroup + " , " + "subGroup=" + subGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD CHILD GROUP TO PARENT GROUP: " + superGroup + " , " + subGroup + " , " + id);
		checkAuthorization(id, "addSubGroup");
		SecurityGroup group = securityController.getGroup(superGroup);
		if (group == null)
			throw new DSESecurityException("Group " + superGroup + " is undefined.");
		group.addSubgroup(subGroup);
	}
	/**
	 * Add a subrole to a role.
	 *
	 * @param superRole   the name of the role to grow.
	 * @param subRole     the name of the role to add.
	 * @param id          the context id.
	 *            
	 * @exception DSESecurityException
	 *                   if either role does not exist or there is a cycle.
	 */
	public synchronized void addSubRole(String superRole, String subRole, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addSubRole(" + "superRole=" + superRole + " , " + "subRole=" + subRole + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD CHILD ROLE TO PARENT ROLE: " + superRole + " , " + subRole + " , " + id);
		checkAuthorization(id, "addSubRole");
		SecurityRole securityRole = securityController.getRole(superRole);
		if (securityRole == null)
			throw new DSESecurityException("Role " + superRole + " is undefined.");
		securityRole.addSubRole(subRole);
	}
	/**
	 * Add a user to a group.
	 * 
	 * @param nameOfGroup   the name of the group.
	 * @param user          the name of the user.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException 
	 *                  if the group does not exist or the user is null.
	 */
	public synchronized void addUserToGroup(String nameOfGroup, String user, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("addUserToGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "user=" + user + " , " + "id=" + id + ')');
		if (audit)
			_audit("ADD USER TO A GROUP: " + nameOfGroup + " , " + user + " , " + id);
		checkAuthorization(id, "addUserToGroup");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		group.addUser(user);
	}
	/**
	 * Write an audit trail record for another component.
	 * 
	 * @param data    a String representing a record of an audit trail.
	 */
	public synchronized void audit(String data) {
		if (auditf != null)
			_audit(data);
	}
	/**
	 * Authenticate a user id and password.
	 * @param user the user object.
	 * @param password the password.
	 * @return true if the password is valid, false otherwise.
	 */
	private boolean authenticate(SecurityUser user, String password) throws DSESecurityException {
		if (user == null || password == null)
			return false;
		/*
		 * Verify the password.
		 */
		String storedPassword = user.getPassword();
		if (storedPassword == password || password.equals(storedPassword))
			return true;
		return false;
	}
	/**
	 * Authenticate a user id and password.
	 * @param userid the user id.
	 * @param password the password.
	 * @return true if the password is valid, false otherwise.
	 */
	private boolean authenticate(String userid, String password) throws DSESecurityException {
		if (userid == null || password == null)
			return false;
		/*
		 * Locate the user.
		 */
		SecurityUser user = securityController.getUser(userid);
		if (user == null)
			return false;
		/*
		 * Verify the password.
		 */
		String storedPassword = user.getPassword();
		if (storedPassword == password || password.equals(storedPassword))
			return true;
		return false;
	}
	/**
	 * Can the specified user log on?
	 *
	 * @param user      the userid.
	 * @param password  the password.
	 * @return true if the user can log on, false otherwise.
	 * @exception DSESecurityException if the authenticate fails.
	 */
	public synchronized boolean canLogOn(String user, String password)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("canLogOn(" + "user=" + user + " , " + "password=<password>" + ')');
		if (audit)
			_audit("CAN LOGIN: " + user + " , <password>");
		return authenticate(user, password);
	}
	/**
	 * Change your password.
	 * 
	 * @param oldPassword   the old password.
	 * @param newPassword   the new password.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException 
	 *                  if the newPassword is null or oldPassword is incorrect.
	 */
	public synchronized void changeOwnPassword(String oldPassword, String newPassword, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("changeOwnPassword(" + "oldpassword=<oldpassword>" + " , " + "newpassword=<newpassword>" + " , " + "id=" + id + ')');
		if (audit)
			_audit("CHANGE OWN PASSWORD:" + " , " + "<oldpassword>" + " , " + "<newpassword>" + " , " + id);
		SecurityContext context = securityController.getContext(id);
		checkAuthorization(context, "changeOwnPassword");
		SecurityUser user = securityController.getUser(context.getUser());
		if (!authenticate(user, oldPassword))
			throw new DSESecurityException("Old password is incorrect.");
		if (newPassword == null)
			throw new DSESecurityException("Password is required.");
		user.setPassword(newPassword);
	}
	/**
	 * Change a password.
	 * 
	 * @param userid       the name of the user.
	 * @param password     the new password.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException 
	 *                if the userid does not exist or the password is null.
	 */
	public synchronized void changePassword(String userid, String password, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("changePassword(" + "userid=" + userid + " , " + "password=<password>" + " , " + "id=" + id + ')');
		if (audit)
			_audit("CHANGE PASSWORD: " + userid + " , " + "<password>" + " , " + id);
		checkAuthorization(id, "changePassword");
		SecurityUser user = securityController.getUser(userid);
		if (user == null)
			throw new DSESecurityException("User " + userid + " is undefined.");
		if (password == null)
			throw new DSESecurityException("Password is required.");
		user.setPassword(password);
	}
	/**
	 * Check if access to a service is allowed.
	 *
	 * @param nameOfService    the name of the service.
	 * @param id               the context id.
	 *                 
	 * @return     true if the service can be accessed, false otherwise.
	 *     
	 * @exception DSESecurityException
	 *                   if the user does not exist.
	 */
	public synchronized boolean checkAccess(String nameOfService, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("checkAccess(" + "nameOfService=" + nameOfService + " , " + "id=" + id + ')');
		if (audit)
			_audit("CHECK ACCESS: " + nameOfService + " , " + id);
		SecurityContext context = securityController.getContext(id);
		if (context == null || !context.getActive())
			return false;
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			return true;
		return service.allow(context.getUser());
	}
	/**
	 * Authorize an operation.
	 * @param id the context id.
	 * @param op the operation.
	 * @exception DSESecurityException if the user does not exist.
	 */
	private void checkAuthorization(int id, String op) throws DSESecurityException {
		if (op == null)
			return;
		SecurityContext context = securityController.getContext(id);
		if (context == null || !context.getActive())
			throw new DSESecurityException("You do not have the right to perform this operation.");
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			throw new DSESecurityException("You do not have the right to perform this operation.");
		if (!user.isRightActive(op))
			throw new DSESecurityException("You do not have the right to perform this operation.");
	}
	/**
	 * Authorize an operation.
	 * @param context the context.
	 * @param op the operation.
	 * @exception DSESecurityException if the user does not exist.
	 */
	private void checkAuthorization(SecurityContext context, String op) throws DSESecurityException {
		if (op == null)
			return;
		if (context == null || !context.getActive())
			throw new DSESecurityException("You do not have the right to perform this operation.");
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			throw new DSESecurityException("You do not have the right to perform this operation.");
		if (!user.isRightActive(op))
			throw new DSESecurityException("You do not have the right to perform this operation.");
	}
	/**
	 * Common routine to sign the user on and activate the context.
	 * @param context the security context.
	 * @param userId the user id.
	 * @param password the password.
	 */
	private void commonSignOn(SecurityContext context, String userId, String password) throws DSESecurityException {
		roleSignon(context, userId, password);
		context.setActive(true);
	}
	/**
	 * Create a group.
	 * 
	 * @param group   the name of the group.
	 * @param id      the context id.
	 * 
	 * @exception DSESecurityException 
	 *                   if the group name is null.
	 */
	public synchronized void createGroup(String group, int id) throws DSESecurityException {
		if (trace)
			Log.log.debug("createGroup(" + "group=" + group + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE GROUP: " + group + " , " + id);
		checkAuthorization(id, "createGroup");
		securityController.createGroup(group);
	}
	/**
	 * Create a right.
	 *
	 * @param right    the name of the right.
	 * @param id       the context id.
	 *                  
	 * @exception DSESecurityException 
	 *                  if the right is null.
	 */
	public synchronized void createRight(String right, int id) throws DSESecurityException {
		if (trace)
			Log.log.debug("createRight(" + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE RIGHT: " + right + " , " + id);
			
		checkAuthorization(id, "createRight");
		securityController.createRight(right);
	}
	/**
	 * Create a role.
	 *
	 * @param role   the name of the role.
	 * @param id     the context id.
	 *                
	 * @exception DSESecurityException 
	 *                  if the role is null.
	 */
	public synchronized void createRole(String role, int id) throws DSESecurityException {
		if (trace)
			Log.log.debug("createRole(" + "role=" + role + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE ROLE: " + role + " , " + id);
		checkAuthorization(id, "createRole");
		securityController.createRole(role, (RoleHandlerInterface) null);
	}
	/**
	 * Create a role and associate a handler with it.
	 *
	 * @param role     the name of the role.
	 * @param handler  the role handler.
	 * @param id       the context id.
	 *                 
	 * @exception DSESecurityException 
	 *                   if the role is null.
	 */
	public synchronized void createRole(String role, RoleHandlerInterface handler, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("createRole(" + "role=" + role + " , " + "handler=" + handler + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE ROLE: " + role + " , " + handler + " , " + id);
		checkAuthorization(id, "createRole");
		securityController.createRole(role, handler);
	}
	/**
	 * Create a role and associate a handler with it.
	 *
	 * @param role    the name of the role.
	 * @param handler the name of the role handler.
	 * @param id      the context id.
	 *               
	 * @exception DSESecurityException
	 *                    if the role is null.
	 */
	public synchronized void createRole(String role, String handler, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("createRole(" + "role=" + role + " , " + "handler=" + handler + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE ROLE: " + role + " , " + handler + " , " + id);
		checkAuthorization(id, "createRole");
		securityController.createRole(role, handler);
	}
	/**
	 * Create an array of roles and associate handlers with them.
	 *
	 * @param roles     the name[] of the roles.
	 * @param handlers  the role handler[].
	 * @param id        the context id.
	 *                   
	 * @exception DSESecurityException
	 *                      if the role is null.
	 */
	public synchronized void createRoles(
		String[] roles,
		RoleHandlerInterface[] handlers,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("createRoles(" + "roles=" + new Array(true, roles) + " , " + "handlers=" + new Array(true, handlers) + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE ROLES: " + new Array(true, roles) + " , " + new Array(true, handlers) + " , " + id);
		checkAuthorization(id, "createRole");
		if (roles == null)
			throw new DSESecurityException("No roles were specified.");
		int numHandlers = (handlers == null) ? 0 : handlers.length;
		int numRoles = roles.length, i;
		boolean persistence = securityController.disableRolePersistence();
		try {
			for (i = 0; i < numRoles; i++) {
				securityController.createRole(roles[i], (i < numHandlers) ? handlers[i] : null);
			}
		} finally {
			securityController.setRolePersistence(persistence);
		}
		/*
		 * Update all associated persistence.
		 */
		securityController.saveRoles();
	}
	/**
	 * Create an array of roles and associate a handlers with them.
	 *
	 * @param roles     the name[] of the roles.
	 * @param handlers  the name[] of the role handlers.
	 * @param id        the context id.
	 *              
	 * @exception DSESecurityException
	 *                     if the role is null.
	 */
	public synchronized void createRoles(String[] roles, String[] handlers, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("createRoles(" + "roles=" + new Array(true, roles) + " , " + "handlers=" + new Array(true, handlers) + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE ROLES: " + new Array(true, roles) + " , " + new Array(true, handlers) + " , " + id);
		checkAuthorization(id, "createRole");
		if (roles == null)
			throw new DSESecurityException("No roles were specified.");
		int numHandlers = (handlers == null) ? 0 : handlers.length;
		int numRoles = roles.length, i;
		boolean persistence = securityController.disableRolePersistence();
		try {
			for (i = 0; i < numRoles; i++) {
				securityController.createRole(roles[i], (i < numHandlers) ? handlers[i] : null);
			}
		} finally {
			securityController.setRolePersistence(persistence);
		}
		/*
		 * Update all associated persistence.
		 */
		securityController.saveRoles();
	}
	/**
	 * Create an array of roles.
	 *
	 * @param roles  the name[] of the roles.
	 * @param id     the context id.
	 *               
	 * @exception DSESecurityException
	 *                    if the roles is null.
	 */
	public synchronized void createRoles(String[] roles, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("createRoles(" + "roles=" + new Array(true, roles) + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE ROLES: " + new Array(true, roles) + " , " + id);
		checkAuthorization(id, "createRole");
		if (roles == null)
			throw new DSESecurityException("No roles were specified.");
		int numRoles = roles.length, i;
		boolean persistence = securityController.disableRolePersistence();
		try {
			for (i = 0; i < numRoles; i++) {
				securityController.createRole(roles[i], (String) null);
			}
		} finally {
			securityController.setRolePersistence(persistence);
		}
		/*
		 * Update all associated persistence.
		 */
		securityController.saveRoles();
	}
	/**
	 * Create a service.
	 *
	 * @param service    the name of the service.
	 * @param id         the context id.
	 *                   
	 * @exception DSESecurityException  
	 *                 if the service is null.
	 */
	public synchronized void createService(String service, int id) throws DSESecurityException {
		if (trace)
			Log.log.debug("createService(" + "service=" + service + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE SERVICE: " + service + " , " + id);
		checkAuthorization(id, "createService");
		securityController.createService(service);
	}
	/**
	 * Create a user.
	 *
	 * @param user      the name of the user.
	 * @param password  the password for the user.
	 * @param id        the context id.
	 *               
	 * @exception DSESecurityException
	 *                      if the user or password is null.
	 */
	public synchronized void createUser(String user, String password, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("createUser(" + "user=" + user + " , " + "password=<password>" + " , " + "id=" + id + ')');
		if (audit)
			_audit("CREATE USER: " + user + " , " + "<password>" + " , " + id);
		checkAuthorization(id, "createUser");
		securityController.createUser(user, password);
	}
	/**
	 * Authorize an operation.
	 *
	 * @param user     the SecurityUser object.
	 * @param rights   the rights.
	 * @return     false if the operation is allowed, true if it is not.
	 * @exception DSESecurityException when the specified right does not exist.
	 */
	private boolean denied(SecurityUser user, String rights)
		throws DSESecurityException {
		if (rights == null)
			return false;
		if (user == null)
			return true;
		else
			return !user.isRightActive(rights);
	}
	/**
	 * Export security information.
	 *
	 * @param user         the userid.
	 * @param password     the password.
	 * @param fileName     the file name.
	 * @param options      optional Dictionary of parameters.
	 * 
	 * @exception DSESecurityException 
	 *              if the authentication fails, the user lacks the
	 *              exportSecurity right, or the export fails.
	 * @see SecurityIO#exportSecurity
	 */
	public synchronized void exportSecurity(
		String user,
		String password,
		String fileName,
		Dictionary options)
		throws DSESecurityException {
		if (trace) {
			Log.log.debug(
				"exportSecurity("
					+ "userId="
					+ user
					+ " , "
					+ "password="
					+ "<password>"
					+ " , "
					+ "fileName="
					+ fileName
					+ " , "
					+ "options="
					+ options
					+ ')');
		}
		if (audit) {
			_audit(
				"EXPORT: "
					+ user
					+ " , "
					+ "<password>"
					+ " , "
					+ fileName
					+ " , "
					+ options);
		}
		SecurityUser securityUser =
			securityController.getUser(user);
		if (!authenticate(securityUser, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		/*
		 * See if export security rights.
		 */
		if (denied(securityUser, "exportSecurity"))
			throw new DSESecurityException(
				"You do not have the right to perform this operation.");
		/*
		 * Export the security information.
		 */
		SecurityIO io = new SecurityIO();
		io.exportSecurity(fileName, options);
	}
	/**
	 * Force the sign off of a context.
	 * 
	 * @param id         the context id.
	 * @param authID     the id of the context making the request.
	 *                  
	 * @exception DSESecurityException 
	 *                  if the callerContext cannot be used to signoff other users.
	 */
	public synchronized void forcedSignOff(int id, int authID)
		throws DSESecurityException {
		if (trace) {
			Log.log.debug(
				"forcedSignOff("
					+ "signoffContext="
					+ id
					+ " , "
					+ "callerContext="
					+ authID
					+ ')');
		}
		if (audit) {
			_audit(
				"FORCED SIGN OFF: " + id + " , " + authID);
		}
		checkAuthorization(authID, "forcedSignOff");
		SecurityContext context =
			securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException(
				"Context " + Integer.toString(id) + " is undefined.");
		if (!context.getActive())
			throw new DSESecurityException(
				"Context "
					+ Integer.toString(id)
					+ " is not active.");
		roleSignoff(context);
		context.setAttributes(false, true, null);
	}
	/**
	 * Force the activation of a context.
	 * 
	 * @param user     the name of the user.
	 * @param password the password.
	 * @param id       the context id.
	 * 
	 * @exception DSESecurityException 
	 *                  if the user does not exist, the callerContext
	 *                  cannot be used to sign on other users or the context cannot be activated.
	 */
	public synchronized void forcedSignOn(String user, String password, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("forcedSignOn(" + "userId=" + user + " , " + "password=<password>" + " , " + "id=" + id + ')');
		if (audit)
			_audit("FORCED SIGN ON: " + user + " , " + "<password>" + " , " + id);
		SecurityUser securityUser = securityController.getUser(user);
		if (!authenticate(securityUser, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		if (denied(securityUser, "forcedSignOn"))
			throw new DSESecurityException(
				"User " + user + " does not have the right to perform this operation.");
		logonLock(securityUser, true);

		/*
		 * Override user requested.
		 */
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException(
				"Context " + Integer.toString(id) + " is undefined.");
		context.setOverride(user);

		/*
		 * Check the logon locks.
		 */
		securityUser = securityController.getUser(context.getUser());
		logonLock(securityUser, false);

		/*
		 * Activate the context.
		 */
		commonSignOn(context, securityUser.getName(), securityUser.getPassword());
	}
	/**
	 * Query a configuration property. This method
	 * queries a property of this Security Manager.
	 *
	 * @return the value of a property, or
	 *			null if the key does not exist in the Dictionary.
	 */
	public synchronized String get(String key) {
		return (String) configuration.get(key);
	}
	/**
	 * Get the activation interval for the user.
	 * 
	 * @param user   the name of the user.
	 * @param id     the context id.
	 * @return    an array consisting of: the boolean indicating whether the interval is enabled, the activation (long), the duration (long).
	 * 
	 * @exception DSESecurityException
	 *              if the user does not exist.
	 */
	public synchronized Object[] getActivationIntervalForUser(String user, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getActivationIntervalForUser(" + "userId=" + user + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ACTIVATION INTERVAL FOR USER: " + user + " , " + id);
		checkAuthorization(id, "getActivationIntervalForUser");
		SecurityUser securityUser = securityController.getUser(user);
		if (securityUser == null)
			throw new DSESecurityException("User " + user + " is undefined.");
		Object[] data = new Object[3];
		data[0] = new Boolean(securityUser.getTimeLock());
		data[1] = new Long(securityUser.getActivation());
		data[2] = new Long(securityUser.getDuration());
		return data;
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the context.
	 *
	 * @param queryContext    the context to query.
	 * @param id              the caller's context id.
	 *                       
	 * @return    a Dictionary of all of the data contained in the original specified context.
	 * 
	 * @exception DSESecurityException
	 *                  if the context does not exist.
	 */
	public synchronized Dictionary getAllDataFromContext(int queryContext, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllDataFromContext(" + "queryContext=" + queryContext + " , " + "callerContext=" + id + ')');
		if (audit)
			_audit("GET ALL DATA FROM CONTEXT: " + queryContext + " , " + id);
		checkAuthorization(id, "getAllDataFromContext");
		SecurityObject context = (SecurityObject) securityController.getContext(queryContext);
		if (context == null)
			throw new DSESecurityException("Context " + Integer.toString(queryContext) + " is undefined.");
		return context.getData();
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the group.
	 *
	 * @param nameOfGroup    the name of the group.
	 * @param id             the context id.
	 *                 
	 * @return      a Dictionary of all of the data contained in the original specified group.
	 * 
	 * @exception DSESecurityException
	 *                  if the group does not exist.
	 */
	public synchronized Dictionary getAllDataFromGroup(String nameOfGroup, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllDataFromGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL DATA FROM GROUP: " + nameOfGroup + " , " + id);
		checkAuthorization(id, "getAllDataFromGroup");
		SecurityObject group = (SecurityObject) securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		return group.getData();
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the right.
	 *
	 * @param nameOfRight   the name of the right.
	 * @param id            the context id.
	 *                     
	 * @return    a Dictionary of all of the data contained in the original specified right.
	 * 
	 * @exception DSESecurityException
	 *                  if the right does not exist.
	 */
	public synchronized Dictionary getAllDataFromRight(String nameOfRight, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllDataFromRight(" + "nameOfRight=" + nameOfRight + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL DATA FROM RIGHT: " + nameOfRight + " , " + id);
		checkAuthorization(id, "getAllDataFromRight");
		SecurityObject right = (SecurityObject) securityController.getRight(nameOfRight);
		if (right == null)
			throw new DSESecurityException("Right " + nameOfRight + " is undefined.");
		return right.getData();
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the role.
	 *
	 * @param nameOfRole    the name of the role.
	 * @param id            the context id.
	 *                      
	 * @return A Dictionary of all of the data contained in the original specified role.
	 *
	 * @exception DSESecurityException 
	 *                  if the role does not exist.
	 */
	public synchronized Dictionary getAllDataFromRole(String nameOfRole, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllDataFromRole(" + "nameOfRole=" + nameOfRole + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL DATA FROM ROLE: " + nameOfRole + " , " + id);
		checkAuthorization(id, "getAllDataFromRole");
		SecurityObject role = (SecurityObject) securityController.getRole(nameOfRole);
		if (role == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		return role.getData();
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the service.
	 *
	 * @param nameOfService    the name of the service.
	 * @param id               the context id.
	 *                         
	 * @return     a Dictionary of all of the data contained in the original specified service.
	 * 
	 * @exception DSESecurityException
	 *                    if the service does not exist.
	 */
	public synchronized Dictionary getAllDataFromService(String nameOfService, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllDataFromService(" + "nameOfService=" + nameOfService + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL DATA FROM SERVICE: " + nameOfService + " , " + id);
			
		checkAuthorization(id, "getAllDataFromService");
		SecurityObject service = (SecurityObject) securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		return service.getData();
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the user.
	 *
	 * @param userId    the name of the user.
	 * @param id        the context id.
	 *                
	 * @return    a Dictionary of all of the data contained in the original specified user.
	 * 
	 * @exception DSESecurityException
	 *                    if the user does not exist.
	 */
	public synchronized Dictionary getAllDataFromUser(String userId, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllDataFromUser(" + "userId=" + userId + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL DATA FROM USER: " + userId + " , " + id);
		checkAuthorization(id, "getAllDataFromUser");
		SecurityObject user = (SecurityObject) securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		return user.getData();
	}
	/**
	 * Get all of the contextual data containing an extended set of keys and their values from the user and its parent.
	 *
	 * @param userId    the name of the user.
	 * @param id        the context id.
	 *                
	 * @return    a Dictionary of all of the inherited data of the specified user.
	 * 
	 * @exception DSESecurityException
	 *                    if the user does not exist.
	 */
	public synchronized Dictionary getAllInheritedDataFromUser(String userId, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllInheritedDataFromUser(" + "userId=" + userId + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL INHERITED DATA FROM USER: " + userId + " , " + id);
		checkAuthorization(id, "getAllInheritedDataFromUser");
		SecurityUser user = securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		return user.getAllInheritedData();
	}
	/**
	 * Get all of the users in the group as well as all of the users of any subgroups.
	 * 
	 * @param nameOfGroup   the name of the group.
	 * @param id            the context id.
	 * @return   an array listing the entries in the group. Members
	 *                   of any subgroups are included.
	 * 
	 * @exception DSESecurityException
	 *                    if the group does not exist.
	 */
	public synchronized String[] getAllMembersOfGroup(String nameOfGroup, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllMembersOfGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL MEMBERS OF GROUP: " + nameOfGroup + " , " + id);
		checkAuthorization(id, "getAllMembersOfGroup");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		return group.getAllUsers().asArray();
	}
	/**
	 * Get all of the rights for the specified user.
	 * 
	 * @param name     the name of the user.
	 * @param id       the context id.
	 * 
	 * @return A String[] of rights.
	 * 
	 * @exception DSESecurityException
	 *                  if the user does not exist.
	 */
	public synchronized String[] getAllRightsOfUser(String name, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllRightsOfUser(" + "userId=" + name + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL RIGHTS OF USER: " + name + " , " + id);
		checkAuthorization(id, "getAllRightsOfUser");
		SecurityUser securityUser = securityController.getUser(name);
		if (securityUser == null)
			throw new DSESecurityException("User " + name + " is undefined.");
		return securityUser.getAllRights().asArray();
	}
	/**
	 * Get all of the subgroups of the group.
	 * 
	 * @param nameOfGroup   the name of the group.
	 * @param inclusive     indicate whether to include the root group.
	 * @param id            the context id.
	 *                    
	 * @return An array of all subgroups of a group.
	 * 
	 * @exception DSESecurityException	if the group does not exist.
	 */
	public synchronized String[] getAllSubgroups(
		String nameOfGroup,
		boolean inclusive,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("getAllSubgroups(" + "nameOfGroup=" + nameOfGroup + " , " + "include=" + inclusive + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ALL SUBGROUPS: " + nameOfGroup + " , " + inclusive + " , " + id);
		checkAuthorization(id, "getAllSubgroups");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		return group.getAllSubgroups(inclusive).asArray();
	}
	/**
	 * Get the non-security contextual data attributes of the user.
	 *
	 * @param name   the name of the user.
	 * @param id     the context id.
	 *               
	 * @return the Dictionary of non-security attributes.
	 * 
	 * @exception DSESecurityException 
	 *                if the user does not exist.
	 */
	public synchronized Dictionary getAttributesOfUser(String name, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAttributesOfUser(" + "userId=" + name + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ATTRIBUTES OF USER: " + name + " , " + id);
		checkAuthorization(id, "getAttributesOfUser");
		SecurityUser securityUser = securityController.getUser(name);
		if (securityUser == null)
			throw new DSESecurityException("User " + name + " is undefined.");
		return securityUser.getAttributes();
	}
	/** 
	 * Is audit logging-enabled?.
	 * @return  true if audit logging is enabled.
	 */
	public synchronized boolean getAudit() {
		return audit;
	}
	/** 
	 * Get all available services that the caller has access to.
	 * 
	 * @param id      the context id.
	 * @return     the list of services, empty if there are none.
	 * 
	 * @exception DSESecurityException
	 *             if the context has no owner.
	 */
	public synchronized String[] getAvailableServices(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getAvailableServices(" + "id=" + id + ')');
		if (audit)
			_audit("GET AVAILABLE SERVICES: " + id);
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			return new String[0];
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			throw new DSESecurityException("Context "+Integer.toString(id)+" has no owner.");
		Array services = user.getAccessibleServicesOrNull();
		if( services == null ) return new String[0];
		int count=services.size;
		String[] names= new String[count];
		for( int i=0; i<count; i++ )
			names[i]= ((SecurityService)services.data[i]).getName();
		return names;
	}
	/**
	 * Get the names of the children of the role.
	 *
	 * @param roleName   the name of the role.
	 * @param id         the context id.
	 * 
	 * @return   a String[] of roles.
	 *              
	 * @exception DSESecurityException
	 *                 if the role does not exist.
	 */
	public synchronized String[] getChildrenOfRole(String roleName, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getChildrenOfRole(" + "nameOfRole=" + roleName + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET CHILDREN OF ROLE: " + roleName + " , " + id);
		checkAuthorization(id, "getChildrenOfRole");
		SecurityRole role = securityController.getRole(roleName);
		if (role == null)
			throw new DSESecurityException("Role " + roleName + " is undefined.");
		return role.getSubRolesAsArray();
	}
	/** 
	 * Get the configuration Dictionary.
	 * 
	 * @param id  the context id.
	 * @return Dictionary containing key/value pairs of system configuration parameters.
	 * 
	 * @exception DSESecurityException
	 *                if the context is not active.
	 */
	public synchronized Dictionary getConfiguration(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getConfiguration(" + "id=" + id + ')');
		if (audit)
			_audit("GET SYSTEM CONFIGURATIONS: " + id);
		checkAuthorization(id, "getConfiguration");
		return securityController.getConfiguration();
	}
	/**
	 * Get the configuration attributes.
	 * @return   the configuration Dictionary.
	 */
	public synchronized Dictionary getConfigurationAttributes() {
		return configuration;
	}
	/**
	 * Query all context ids that exist in the system.
	 * 
	 * @param id      the context id.
	 * 
	 * @return     the list of context ids.
	 * 
	 * @exception DSESecurityException
	 *                    if the context is not active.
	 */
	public synchronized int[] getContexts(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getContexts(" + "id=" + id + ')');
		if (audit)
			_audit("GET CONTEXTS: " + id);
		checkAuthorization(id, "getContexts");
		return securityController.getContextIds();
	}
	/**
	 * Get the context ids.
	 *
	 * @param user        the user object.
	 * @param active      if true, include the active contexts in the result.
	 * @param inactive    if true, include the inactive contexts in the result.
	 * 
	 * @return the context ids.
	 * @exception DSESecurityException if the user does not exist.
	 */
	private int[] getContexts(SecurityUser user, boolean active, boolean inactive)
		throws DSESecurityException {
		Array contexts = user.getAllContexts();
		int numContexts = contexts.size, i;
		if (numContexts < 1)
			return new int[0];
		SecurityContext[] raw = new SecurityContext[numContexts];
		SecurityContext context;
		int j = -1;
		for (i = 0; i < numContexts; i++) {
			context = (SecurityContext) contexts.data[i];
			if (context.getActive()) {
				if (active) {
					j++;
					raw[j] = context;
				}
			} else {
				if (inactive) {
					j++;
					raw[j] = context;
				}
			}
		}
		j++;
		int[] immediate = new int[j];
		for (i = 0; i < j; i++) {
			immediate[i] = raw[i].getContext();
		}
		return immediate;
	}
	/**
	 * Query all context ids that exist in the system.
	 * 
	 * @param user        the userid.
	 * @param password    the password.
	 * @param type        the condition. Refer to <b>SecurityConstants</b> for a description.
	 * @return the context ids.
	 * @exception DSESecurityException  if the authenticate fails or the contextIDStatus
	 *                         is invalid.
	 */
	public synchronized int[] getContexts(
		String user,
		String password,
		int type)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"getContexts("
					+ "userId="
					+ user
					+ " , "
					+ "password="
					+ "<password>"
					+ " , "
					+ "type="
					+ type
					+ ')');
		if (audit)
			_audit(
				"GET CONTEXTS: "
					+ user
					+ " , "
					+ "<password>"
					+ " , "
					+ type);
		SecurityUser securityUser =
			securityController.getUser(user);
		if (!authenticate(securityUser, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		/*
		 * See if they get contexts.
		 */
		if (denied(securityUser, "getContexts"))
			throw new DSESecurityException(
				"Not authorized to access contexts.");
		/*
		 * Type 5: every context in the system; 1: all of the user's contexts;
		 * 2: the user's active contexts; 3: the user's inactive contexts.
		 */
		if (type == 5) {
			return securityController.getContextIds();
		} else if (type == 1) {
			return getContexts(securityUser, true, true);
		} else if (type == 2) {
			return getContexts(securityUser, true, false);
		} else if (type == 3) {
			return getContexts(securityUser, false, true);
		} else {
			throw new DSESecurityException(
				"Invalid type: " + type);
		}
	}
	/**
	 * Query all context ids that exist in the system.
	 * 
	 * @param nameOfUser   the name of the user.
	 * @param type		   the condition. Refer to
	 *					   <b>SecurityConstants</b> for a
	 *					   description.
	 * @param id           the context id.
	 * 
	 * @return      the context ids that match the conditions.
	 * 
	 * @exception DSESecurityException
	 *                      if the user does not exist.
	 */
	public synchronized int[] getContextsOfUser(
		String nameOfUser,
		int type,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("getContextsOfUser(" + "userId=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET CONTEXTS OF USER: " + nameOfUser + " , " + id);
		checkAuthorization(id, "getContextsOfUser");
		SecurityUser securityUser = securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		else {
			/*
			 * 2: active contexts, 3: inactive contexts, 1: all contexts.
			 */
			switch (type) {
				case 2 :
					return getContexts(securityUser, true, false);
				case 3 :
					return getContexts(securityUser, false, true);
				case 1 :
					return getContexts(securityUser, true, true);
				default :
					throw new DSESecurityException("Invalid context type: " + type);
			}
		}
	}
	/**
	 * Get the list of attributes for each of the contexts. Access is subject to authorization.
	 *
	 * @param contexts   the context ids.
	 * @param id      the context id.
	 * 
	 * @return     the attributes dictionaries. 
	 * 
	 * @exception DSESecurityException
	 *                     if this user is not allowed access.
	 */
	public synchronized Dictionary[] getContextsWithAttributes(
		int[] contexts,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"getContextsWithAttributes("
					+ "contexts="
					+ Array.from(contexts)
					+ " , "
					+ "id="
					+ id
					+ ')');
		if (audit)
			_audit(
				"GET CONTEXTS WITH ATTRIBUTES: "
					+ Array.from(contexts)
					+ " , "
					+ id);
		checkAuthorization(id, "getContextsWithAttributes");
		if (contexts == null)
			return new Dictionary[0];
		int numContexts = contexts.length;
		Dictionary[] data = new Dictionary[numContexts];
		SecurityContext context;
		for (int i = 0; i < numContexts; i++) {
			context = securityController.getContext(contexts[i]);
			if (context == null)
				throw new DSESecurityException("Context "+contexts[i]+" is undefined.");
			data[i] = context.getAttributes();
		}
		return data;
	}
	/**
	 * Get the list of all attributes for all of the contexts. Access is subject to authorization.
	 *
	 * @param id    the context id.
	 * 
	 * @return     the list of attributes dictionaries.
	 * 
	 *
	 * @exception DSESecurityException
	 *                   if this user is not allowed access.
	 */
	public synchronized Dictionary[] getContextsWithAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getContextsWithAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET CONTEXTS WITH ATTRIBUTES: " + id);
		checkAuthorization(id, "getContextsWithAttributes");
		int[] contexts = securityController.getContextIds();
		if (contexts == null)
			return new Dictionary[0];
		int numContexts = contexts.length;
		Dictionary[] data = new Dictionary[numContexts];
		for (int i = 0; i < numContexts; i++) {
			data[i]=securityController.getContext(contexts[i]).getAttributes();
		}
		return data;
	}
	/**
	 * Get the names of all rights ever created in the system.
	 *
	 * @param id         the context id.
	 *                   
	 * @return    a String[] of all of the rights.
	 *  
	 * @exception DSESecurityException
	 *                   if this user is not allowed access.
	 */
	public synchronized String[] getCreatedRights(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getCreatedRights(" + "id=" + id + ')');
		if (audit)
			_audit("GET CREATED RIGHTS: " + id);
		checkAuthorization(id, "getCreatedRights");
		return securityController.getCreatedRights();
	}
	/**
	 * Get contextual data from the context.
	 * 
	 * @param current_context  the context.
	 * @param key              the key.
	 * @param id               the context id.
	 * 
	 * @return A value of the contextual data element.
	 * 
	 * @exception DSESecurityException
	 *                    if the context does not exist.
	 */
	public synchronized String getDataFromContext(int current_context, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getDataFromContext(" + "contextId=" + current_context + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET DATA FROM CONTEXT: " + current_context + " , " + key + " , " + id);
		checkAuthorization(id, "getDataFromContext");
		SecurityObject context = (SecurityObject) securityController.getContext(current_context);
		if (context == null)
			throw new DSESecurityException("Context " + Integer.toString(current_context) + " is undefined.");
		return context.getData(key);
	}
	/**
	 * Get contextual data from the group.
	 * 
	 * @param group   the group.
	 * @param key     the key.
	 * @param id      the context id.
	 * 
	 * @return value of the contextual data elements.
	 *
	 * @exception DSESecurityException 
	 *                   if the group does not exist.
	 */
	public synchronized String getDataFromGroup(String group, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getDataFromGroup(" + "nameOfGroup=" + group + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET DATA FROM GROUP: " + group + " , " + key + " , " + id);
		checkAuthorization(id, "getDataFromGroup");
		SecurityObject securityGroup = (SecurityObject) securityController.getGroup(group);
		if (securityGroup == null)
			throw new DSESecurityException("Group " + group + " is undefined.");
		return securityGroup.getData(key);
	}
	/**
	 * Get contextual data from the right.
	 * 
	 * @param nameOfRight   the name of the right.
	 * @param key           the attribute key.
	 * @param id            the context id.
	 * 
	 * @return   value of the contextual data elements.
	 * 
	 * @exception DSESecurityException 
	 *                  if the right does not exist.
	 */
	public synchronized String getDataFromRight(String nameOfRight, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getDataFromRight(" + "nameOfRight=" + nameOfRight + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET DATA FROM RIGHT: " + nameOfRight + " , " + key + " , " + id);
		checkAuthorization(id, "getDataFromRight");
		SecurityObject right = (SecurityObject) securityController.getRight(nameOfRight);
		if (right == null)
			throw new DSESecurityException("Right " + nameOfRight + " is undefined.");
		return right.getData(key);
	}
	/**
	 * Get contextual data from the role.
	 *
	 * @param nameOfRole    the name of the role.
	 * @param key           the key.
	 * @param id            the context id.
	 *                     
	 * @return       value of contextual data elements.
	 * 
	 * @exception DSESecurityException
	 *                    if the role does not exist.
	 */
	public synchronized String getDataFromRole(String nameOfRole, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getDataFromRole(" + "nameOfRole=" + nameOfRole + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET DATA FROM ROLE: " + nameOfRole + " , " + key + " , " + id);
		checkAuthorization(id, "getDataFromRole");
		SecurityObject role = (SecurityObject) securityController.getRole(nameOfRole);
		if (role == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		return role.getData(key);
	}
	/**
	 * Get contextual data from the service.
	 *
	 * @param nameOfService    the name of the service.
	 * @param key              the key.
	 * @param id               the context id.
	 *                         
	 * @return      value of the contextual data elements.
	 * 
	 * @exception DSESecurityException 
	 *                if the service does not exist.
	 */
	public synchronized String getDataFromService(String nameOfService, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getDataFromService(" + "nameOfService=" + nameOfService + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET DATA FROM SERVICE: " + nameOfService + " , " + key + " , " + id);
		checkAuthorization(id, "getDataFromService");
		SecurityObject service = (SecurityObject) securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		return service.getData(key);
	}
	/**
	 * Get contextual data from the user.
	 * 
	 * @param userId    the name of the user.
	 * @param key       the key.
	 * @param id        the context id.
	 * 
	 * @return value of the contextual data elements.
	 * 
	 * @exception DSESecurityException 
	 *                   if the user does not exist.
	 */
	public synchronized String getDataFromUser(String userId, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getDataFromUser(" + "userId=" + userId + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET DATA FROM USER: " + userId + " , " + key + " , " + id);
		checkAuthorization(id, "getDataFromUser");
		SecurityObject user = (SecurityObject) securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		return user.getData(key);
	}
	/**
	 * Get the names of all of the groups in the system.
	 * 
	 * @param id  the context id.
	 * 
	 * @return A String[] of groups.
	 * 
	 * @exception DSESecurityException if the context is not valid.
	 */
	public synchronized String[] getGroups(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getGroups(" + "id=" + id + ')');
		if (audit)
			_audit("GET GROUPS: " + id);
		checkAuthorization(id, "getGroups");
		return securityController.getGroupIds();
	}
	/**
	 * Get the attributes of an array of groups.
	 * 
	 * @param groups  the group names.
	 * @param id      the context id.
	 * 
	 * @return      an Dictionary[] containing the attributes of each the group specified in the array.
	 * 
	 * @exception DSESecurityException
	 *                     if the context does not exist or
	 *						a name is undefined.
	 */
	public synchronized Dictionary[] getGroupsWithAttributes(String[] groups, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getGroupsWithAttributes(" + "groups=" + new Array(true, groups) + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS WITH ATTRIBUTES: " + groups + " , " + id);
		checkAuthorization(id, "getGroupsWithAttributes");
		if (groups == null)
			return new Dictionary[0];
		int numGroups = groups.length;
		Dictionary[] data = new Dictionary[numGroups];
		SecurityGroup group;
		for (int i = 0; i < numGroups; i++) {
			group = securityController.getGroup(groups[i]);
			if (group == null)
				throw new DSESecurityException("Group " + groups[i] + " is undefined.");
			data[i] = group.getAttributes();
		}
		return data;
	}
	/**
	 * Get the attributes of all of the groups.
	 * 
	 * @param id     the context id.
	 *              
	 * @return an Dictionary[] containing the attributes of each of the groups.
	 *         
	 * @exception DSESecurityException 
	 *                if the context does not exist.
	 */
	public synchronized Dictionary[] getGroupsWithAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getGroupsWithAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET GROUPS WITH ATTRIBUTES: " + id);
		checkAuthorization(id, "getGroupsWithAttributes");
		String[] groups = securityController.getGroupIds();
		if (groups == null)
			return new Dictionary[0];
		int numGroups = groups.length;
		Dictionary[] data = new Dictionary[numGroups];
		for (int i = 0; i < numGroups; i++) {
			SecurityGroup group =
				securityController.getGroup(groups[i]);
			data[i] = group.getAttributes();
		}
		return data;
	}
	/**
	 * Get the handler object of the role.
	 * 
	 * @param roleName    the name of the role.
	 * @param id          the context id.
	 *                         
	 * @return    the name of the handler.
	 * 
	 * @exception DSESecurityException
	 *                    if the role does not exist.
	 */
	public synchronized String getHandler(String roleName, int id) throws DSESecurityException {
		if (trace)
			Log.log.debug("getHandler(" + "nameOfRole=" + roleName + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ROLE HANDLER: " + roleName + " , " + id);
		checkAuthorization(id, "getHandler");
		SecurityRole role = securityController.getRole(roleName);
		if (role == null)
			throw new DSESecurityException("Role " + roleName + " is undefined.");
		return role.getRoleHandlerAsString();
	}
	/**
	 * Get inherited contextual data from the group.
	 *
	 * @param group     the group.
	 * @param key       the key.
	 * @param id        the context id.
	 *                  
	 * @return value of the requested contextual data element.
	 * 
	 * @exception DSESecurityException  
	 *                 if the group does not exist.
	 */
	public synchronized String getInheritedDataFromGroup(String group, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getInheritedDataFromGroup(" + "nameOfGroup=" + group + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET INHERITED DATA FROM GROUP: " + group + " , " + key + " , " + id);
		checkAuthorization(id, "getInheritedDataFromGroup");
		SecurityGroup securityGroup = securityController.getGroup(group);
		if (securityGroup == null)
			throw new DSESecurityException("Group " + group + " is undefined.");
		return securityGroup.getInheritedData(key);
	}
	/**
	 * Get inheritable contextual data from the user.
	 *
	 * @param user     the name of the user.
	 * @param key      the key.
	 * @param id       the context id.
	 *                    
	 * @return value of requested the contextual data element.
	 * 
	 * @exception DSESecurityException    
	 *                if the user does not exist.
	 */
	public synchronized String getInheritedDataFromUser(String user, String key, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getInheritedDataFromUser(" + "nameOfUser=" + user + " , " + "dataName=" + key + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET INHERITED DATA FROM USER: " + user + " , " + key + " , " + id);
		checkAuthorization(id, "getInheritedDataFromUser");
		SecurityUser securityUser = securityController.getUser(user);
		if (securityUser == null)
			throw new DSESecurityException("User " + user + " is undefined.");
		return securityUser.getInheritedData(key);
	}
	/**
	 * Get the security manager.
	 * @return the security manager.
	 */
	public static SecurityManagerInterface getManager() {
		return manager;
	}
	/**
	 * Get all of the users in the group.
	 *
	 * @param nameOfGroup   the name of the group.
	 * @param id            the context id.
	 *                  
	 * @return     an array listing the entries in the group. Users in subgroups
	 *                   are not included.<p>
	 * 
	 * @exception DSESecurityException
	 *                     if the group does not exist.
	 */
	public synchronized String[] getMembersOfGroup(String nameOfGroup, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getMembersOfGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET MEMBERS OF GROUP: " + nameOfGroup + " , " + id);	
		checkAuthorization(id, "getMembersOfGroup");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		return group.getUsersAsArray();
	}
	/**
	 * Return an integer from 
	 * the supplied String defining whether one of the following boolean values:<p>
	 *    <b>true | yes | on | false | no | off</b><p>
	 * @returns <b>1</b> for <b>true | yes | on</b>,
	 *            <b>0</b> for <b>false | no | off</b>,
	 *			  <b>2</b> for unknown value. 
	 */
	private final int getOnOffValue(String s) {
		if (s == null) {
			return 2;
		} else if ("yes" == s) {
			return 1;
		} else if ("on" == s) {
			return 1;
		} else if ("true" == s) {
			return 1;
			
		} else if ("no" == s) {
			return 0;
		} else if ("off" == s) {
			return 0;
		} else if ("false" == s) {
			return 0;
		} else if (s.equals("yes")) {
			return 1;
		} else if (s.equals("on")) {
			return 1;
		} else if (s.equals("true")) {
			return 1;
			
		} else if (s.equals("no")) {
			return 0;
		} else if (s.equals("off")) {
			return 0;
		} else if (s.equals("false")) {
			return 0;
		} else if (s.equalsIgnoreCase("yes")) {
			return 1;
		} else if (s.equalsIgnoreCase("on")) {
			return 1;
		} else if (s.equalsIgnoreCase("true")) {
			return 1;
			
		} else if (s.equalsIgnoreCase("no")) {
			return 0;
		} else if (s.equalsIgnoreCase("off")) {
			return 0;
		} else if (s.equalsIgnoreCase("false")) {
			return 0;
		} else {
			return 2;
		}
	}
	/**
	 * Get the user/context attributes of "ME".
	 *
	 * @param id         the context id.
	 *                    
	 * @return    Array containing user and context attribute Dictionaries.
	 * 
	 * @exception DSESecurityException 
	 *                  if the context does not exist or
	 *					the user does not exist.
	 */
	public synchronized Dictionary[] getOwnAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getOwnAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET OWN ATTRIBUTES: " + id);
		SecurityContext context = securityController.getContext(id);
		checkAuthorization(context, "getOwnAttributes");
		SecurityUser user = securityController.getUser(context.getUser());
		return new Dictionary[] { user.getAttributes(), context.getAttributes()};
	}
	/**
	 * Get the names of all of the rights in the system.
	 * 
	 * @param id  the context id.
	 * 
	 * @return A String[] of rights.
	 * 
	 * @exception DSESecurityException 
	 *                  if the context is not valid.
	 */
	public synchronized String[] getRights(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRights(" + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS: " + id);
		checkAuthorization(id, "getRights");
		return securityController.getRightIds();
	}
	/**
	 * Get the rights of the role.
	 *
	 * @param roleName   the name of the role.
	 * @param id         the context id.
	 * 
	 * @return    a String[] of rights.
	 * 
	 * @exception DSESecurityException
	 *                  if the role does not exist.
	 */
	public synchronized String[] getRightsOfRole(String roleName, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRightsOfRole(" + "nameOfRole=" + roleName + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS OF ROLE: " + roleName + " , " + id);
		checkAuthorization(id, "getRightsOfRole");
		SecurityRole role = securityController.getRole(roleName);
		if (role == null)
			throw new DSESecurityException("Role " + roleName + " is undefined.");
		return role.getRightsAsArray();
	}
	/**
	 * Get the rights of the service.
	 *
	 * @param nameOfService    the name of the service.
	 * @param id               the context id.
	 *                         
	 * @return     a String[] of rights.
	 * 
	 * @exception DSESecurityException
	 *                    if the service does not exist.
	 */
	public synchronized String[] getRightsOfService(String nameOfService, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRightsOfService(" + "nameOfService=" + nameOfService + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS OF SERVICE: " + nameOfService + " , " + id);
		checkAuthorization(id, "getRightsOfService");
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		return service.getRightsAsArray();
	}
	/**
	 * Get the rights of the user.
	 * 
	 * @param id         the context id.
	 * 
	 * @return    a String[] of rights.
	 *            
	 * @exception DSESecurityException 
	 *                   if the user does not exist.
	 */
	public synchronized String[] getRightsOfUser(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRightsOfUser(" + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS OF USER: " + id);
		SecurityContext context = securityController.getContext(id);
		checkAuthorization(context, "getRightsOfCurrentUser");
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			throw new DSESecurityException("User " + context.getUser() + " is undefined.");
		return user.getRightsAsArray();
	}
	/**
	 * Get the rights of the user.
	 * 
	 * @param nameOfUser      the name of the user.
	 * @param id              the context id.
	 * 
	 * @return    a String[] of rights.
	 *           
	 * @exception DSESecurityException  
	 *                 if the user does not exist.
	 */
	public synchronized String[] getRightsOfUser(String nameOfUser, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRightsOfUser(" + "userId=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS OF SPECIFIED USER: " + nameOfUser + " , " + id);
		checkAuthorization(id, "getRightsOfUser");
		SecurityUser user = securityController.getUser(nameOfUser);
		if (user == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		return user.getRightsAsArray();
	}
	/**
	 * Get the attributes of an array of rights.
	 * 
	 * @param names  the right names.
	 * @param id     the context id.
	 * 
	 * @return      an Dictionary[] containing the attributes of each the
	 *              right specified in the array.
	 * 
	 * @exception DSESecurityException
	 *                       if the context does not exist or
	 *						a name is undefined.
	 */
	public synchronized Dictionary[] getRightsWithAttributes(String[] names, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRightsWithAttributes(" + "rights=" + new Array(true, names) + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS WITH ATTRIBUTES: " + names + " , " + id);
		checkAuthorization(id, "getRightsWithAttributes");
		if (names == null)
			return new Dictionary[0];
		int numNames = names.length;
		Dictionary[] data = new Dictionary[numNames];
		SecurityRight right;
		for (int i = 0; i < numNames; i++) {
			right = securityController.getRight(names[i]);
			if (right == null)
				throw new DSESecurityException("Right " + names[i] + " is undefined.");
			data[i] = right.getAttributes();
		}
		return data;
	}
	/**
	 * Get the attributes of all of the rights.
	 *
	 * @param id    the context id.
	 *               
	 * @return      an Dictionary[] containing the attributes of each of the rights.
	 * 
	 * @exception DSESecurityException
	 *                   if the context does not exist.
	 */
	public synchronized Dictionary[] getRightsWithAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRightsWithAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET RIGHTS WITH ATTRIBUTES: " + id);
		checkAuthorization(id, "getRightsWithAttributes");
		String[] names = securityController.getRightIds();
		if (names == null)
			return new Dictionary[0];
		int numNames = names.length;
		Dictionary[] data = new Dictionary[numNames];
		SecurityRight right;
		for (int i = 0; i < numNames; i++) {
			right = securityController.getRight(names[i]);
			data[i] = right.getAttributes();
		}
		return data;
	}
	/**
	 * Get the names of all of the roles in the system.
	 * 
	 * @param id    the context id.
	 * 
	 * @return      a String[] of roles. 
	 * @exception DSESecurityException 
	 *                if the context is not valid.
	 */
	public synchronized String[] getRoles(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRoles(" + "id=" + id + ')');
		if (audit)
			_audit("GET ROLES: " + id);
		checkAuthorization(id, "getRoles");
		return securityController.getRoleIds();
	}
	/**
	 * Get the roles of the user.
	 *
	 * @param id            the context id.
	 *                   
	 * @return   a String[] of roles.
	 * 
	 * @exception DSESecurityException  
	 *                  if the user does not exist.
	 */
	public synchronized String[] getRolesOfUser(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRolesOfUser(" + "id=" + id + ')');
		if (audit)
			_audit("GET ROLES OF USER: " + id);
		SecurityContext context = securityController.getContext(id);
		checkAuthorization(context, "getRolesOfCurrentUser");
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			throw new DSESecurityException("User " + context.getUser() + " is undefined.");
		return user.getRolesAsArray();
	}
	/**
	 * Get the roles of the user.
	 *
	 * @param nameOfUser     the name of the user.
	 * @param id             the context id.
	 *                   
	 * @return  a String[] of roles.
	 * 
	 * @exception DSESecurityException  
	 *                    if the user does not exist.
	 */
	public synchronized String[] getRolesOfUser(String nameOfUser, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRolesOfUser(" + "userId=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ROLES OF SPECIFIED USER: " + nameOfUser + " , " + id);
		checkAuthorization(id, "getRolesOfUser");
		SecurityUser user = securityController.getUser(nameOfUser);
		if (user == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		return user.getRolesAsArray();
	}
	/**
	 * Get the attributes of an array of roles.
	 * 
	 * @param roleIds    the role names.
	 * @param id         the context id.
	 *                         
	 * @return      an Dictionary[] containing the attributes of each the role specified in the array. 
	 * 
	 * @exception DSESecurityException 
	 *                    if the context does not exist or
	 *					a name is undefined.
	 */
	public synchronized Dictionary[] getRolesWithAttributes(String[] roleIds, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRolesWithAttributes(" + "roles=" + new Array(true, roleIds) + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET ROLES WITH ATTRIBUTES: " + roleIds + " , " + id);
		checkAuthorization(id, "getRolesWithAttributes");
		if (roleIds == null)
			return new Dictionary[0];
		int numRoles = roleIds.length;
		Dictionary[] data = new Dictionary[numRoles];
		SecurityRole role;
		for (int i = 0; i < numRoles; i++) {
			role = securityController.getRole(roleIds[i]);
			if (role == null)
				throw new DSESecurityException("Role " + roleIds[i] + " is undefined.");
			data[i] = role.getAttributes();
		}
		return data;
	}
	/**
	 * Get the attributes of all of the roles.
	 * 
	 * @param id   the context id.
	 * 
	 * @return      an Dictionary[] containing the attributes of each of the roles.
	 *             
	 * @exception DSESecurityException  
	 *					 if the context does not exist.
	 */
	public synchronized Dictionary[] getRolesWithAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getRolesWithAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET ROLES WITH ATTRIBUTES: " + id);
		checkAuthorization(id, "getRolesWithAttributes");
		String[] roleIds = securityController.getRoleIds();
		if (roleIds == null)
			return new Dictionary[0];
		int numRoles = roleIds.length;
		Dictionary[] data = new Dictionary[numRoles];
		SecurityRole role;
		for (int i = 0; i < numRoles; i++) {
			role = securityController.getRole(roleIds[i]);
			data[i] = role.getAttributes();
		}
		return data;
	}
	/**
	 * Get the names of all of the services in the system.
	 *
	 * @param  id    the context id.
	 *               
	 * @return    a String[] of services.
	 * 
	 * @exception DSESecurityException   
	 *                if the context is not valid.
	 */
	public synchronized String[] getServices(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getServices(" + "id=" + id + ')');
		if (audit)
			_audit("GET SERVICES: " + id);
		checkAuthorization(id, "getServices");
		return securityController.getServiceIds();
	}
	/**
	 * Get the attributes of an array of services.
	 *
	 * @param serviceNames  the service names.
	 * @param id            the context id.
	 * 
	 * @return     an Dictionary[] containing the attributes of each the
	 *              service specified in the array.
	 * 
	 * @exception DSESecurityException
	 *                       if the context does not exist or
	 *						a name is undefined.
	 */
	public synchronized Dictionary[] getServicesWithAttributes(String[] serviceNames, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getServicesWithAttributes(" + "services=" + new Array(true, serviceNames) + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET SERVICES WITH ATTRIBUTES: " + serviceNames + " , " + id);
		checkAuthorization(id, "getServicesWithAttributes");
		if (serviceNames == null)
			return new Dictionary[0];
		int numServices = serviceNames.length;
		Dictionary[] data = new Dictionary[numServices];
		SecurityService service;
		for (int i = 0; i < numServices; i++) {
			service = securityController.getService(serviceNames[i]);
			if (service == null)
				throw new DSESecurityException("Service " + serviceNames[i] + " is undefined.");
			data[i] = service.getAttributes();
		}
		return data;
	}
	/**
	 * Get the attributes of all of the services.
	 * 
	 * @param id    the context id.
	 * 
	 * @return an Dictionary[] containing the attributes of each of the services.
	 *              
	 * @exception DSESecurityException 
	 *                  if the context does not exist.
	 */
	public synchronized Dictionary[] getServicesWithAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getServicesWithAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET SERVICES WITH ATTRIBUTES: " + id);
		checkAuthorization(id, "getServicesWithAttributes");
		String[] serviceNames = securityController.getServiceIds();
		if (serviceNames == null)
			return new Dictionary[0];
		int numServices = serviceNames.length;
		Dictionary[] data = new Dictionary[numServices];
		SecurityService service;
		for (int i = 0; i < numServices; i++) {
			service = securityController.getService(serviceNames[i]);
			data[i] = service.getAttributes();
		}
		return data;
	}
	/**
	 *
	 * Get the status of the context.
	 * 
	 * @param id   the context id.
	 * @return    0 if the context is undefined, 1 if it is inactive, 2 if it is active.
	 * 
	 * @exception DSESecurityException
	 *                   if the contextID is invalid.
	 */
	public synchronized int getStatusOfContextId(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getStatusOfContextId(" + "id=" + id + ')');
		if (audit)
			_audit("GET STATUS OF CONTEXT ID: " + id);
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			return 0;
		return context.getActive() ? 2 : 1;
	}
	/**
	 * Get the names of all of the subgroups directly inside the group.
	 * 
	 * @param nameOfGroup   the name of the group.
	 * @param id            the context id.
	 * 
	 * @return an array of subgroups of a group.
	 * 
	 * @exception DSESecurityException
	 *                 if the group does not exist.
	 */
	public synchronized String[] getSubGroups(String nameOfGroup, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getSubGroups(" + "nameOfGroup=" + nameOfGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET SUBGROUPS: " + nameOfGroup + " , " + id);
		checkAuthorization(id, "getSubGroups");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		return group.getSubGroupsAsArray();
	}
	/** 
	 * Get the names of all of the system roles.
	 * 
	 * @param id   the context ID.
	 * 
	 * @return    the system roles.
	 * 
	 * @exception DSESecurityException
	 *                if the context is not active.
	 */
	public synchronized String[] getSystemRoles(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getSystemRoles(" + "id=" + id + ')');
		if (audit)
			_audit("GET SYSTEM ROLES: " + id);
		checkAuthorization(id, "getSystemRoles");
		return securityController.getSystemRoles();
	}
	/** 
	 * Is tracing enabled?.
	 * @return  true if tracing is enabled.
	 */
	public boolean getTrace() {
		return trace;
	}
	/**
	 * Return an integer defining whether the value of
	 * a property is one of the following: <p>
	    <b>off | out | err</b><p>
       @returns <b>0</b> for <b>off</b>,
                <b>1</b> for <b>out</b>,
                <b>2</b> for <b>err</b>,
				<b>3</b> for unknown value. */
	private int getTraceValue(String s) {
		if (s == null) {
			return 3;
		}
		if (s == "off") {
			return 0;
		}
		if (s == "out") {
			return 1;
		}
		if (s == "err") {
			return 2;
		}
		if (s.equals("off")) {
			return 0;
		}
		if (s.equals("out")) {
			return 1;
		}
		if (s.equals("err")) {
			return 2;
		}
		if (s.equalsIgnoreCase("off")) {
			return 0;
		}
		if (s.equalsIgnoreCase("out")) {
			return 1;
		}
		if (s.equalsIgnoreCase("err")) {
			return 2;
		}
		return 3;
	}
	/**
	 * Get the user id associated with a context.
	 *
	 * @param id   the context id.
	 * 
	 * @return     the user id.
	 * 
	 * @exception DSESecurityException
	 *               if the context does not exist.
	 */
	public synchronized String getUser(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getUser(" + "id=" + id + ')');
		if (audit)
			_audit("GET USER: " + id);
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException("Context " + Integer.toString(id) + " is undefined.");
		return context.getUser();
	}
	/**
	 * Get the names of all of the users in the system.
	 *
	 * @param id   the context id.
	 * 
	 * @return      a String[] of user names.
	 *
	 * @exception DSESecurityException  
	 *                  if the context is not valid. 
	 */
	public synchronized String[] getUsers(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getUsers(" + "id=" + id + ')');
		if (audit)
			_audit("GET USERS: " + id);
		checkAuthorization(id, "getUsers");
		return securityController.getUserIds();
	}
	/**
	 * Get the attributes of an array of users.
	 * 
	 * @param names  the user names.
	 * @param id     the context id.
	 * 
	 * @return      an Dictionary[] containing the attributes of each the user 
	 *              specified in the array.
	 * 
	 * @exception DSESecurityException
	 *                      if caller not allowed access.
	 */
	public synchronized Dictionary[] getUsersWithAttributes(String[] names, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getUsersWithAttributes(" + "users=" + new Array(true, names) + " , " + "id=" + id + ')');
		if (audit)
			_audit("GET USERS WITH ATTRIBUTES: " + names + " , " + id);
		checkAuthorization(id, "getAttributesOfUser");
		if (names == null)
			return new Dictionary[0];
		int numNames = names.length;
		Dictionary[] data = new Dictionary[numNames];
		SecurityUser user;
		for (int i = 0; i < numNames; i++) {
			user = securityController.getUser(names[i]);
			if (user == null)
				throw new DSESecurityException("User " + names[i] + " is undefined.");
			data[i] = user.getAttributes();
		}
		return data;
	}
	/**
	 * Get the attributes of all of the users.
	 *
	 * @param id  the context id.
	 *            
	 * @return      an Dictionary[] containing the attributes of each of the users.
	 *              
	 * @exception DSESecurityException  
	 *                   if caller not allowed access.
	 */
	public synchronized Dictionary[] getUsersWithAttributes(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("getUsersWithAttributes(" + "id=" + id + ')');
		if (audit)
			_audit("GET USERS WITH ATTRIBUTES: " + id);
		checkAuthorization(id, "getAttributesOfUser");
		String[] names = securityController.getUserIds();
		if (names == null)
			return new Dictionary[0];
		int numNames = names.length;
		Dictionary[] data = new Dictionary[numNames];
		SecurityUser user;
		for (int i = 0; i < numNames; i++) {
			user = securityController.getUser(names[i]);
			data[i] = user.getAttributes();
		}
		return data;
	}
	/**
	 * Does the context have the specified right?.
	 * 
	 * @param right    the right.
	 * @param id       the context id.
	 * 
	 * @return     true if the user has the specified right, false otherwise.
	 * 
	 * @exception DSESecurityException 
	 *                   if the user does not exist.
	 */
	public synchronized boolean hasRight(String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("hasRight(" + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("HAS RIGHT FOR CURRENT USER: " + right + " , " + id);
		SecurityContext context = securityController.getContext(id);
		checkAuthorization(context, "hasRight1");
		SecurityUser securityUser = securityController.getUser(context.getUser());
		if (securityUser == null)
			throw new DSESecurityException("User " + context.getUser() + " is undefined.");
		return securityUser.isRightActive(right);
	}
	/**
	 * Does the user have the specified right?.
	 * 
	 * @param user    the name of the user.
	 * @param right   the name of the right.
	 * @param id      the context id.
	 * 
	 * @return       true if the user has the specified right, false otherwise.
	 * 
	 * @exception DSESecurityException
	 *                     if the user does not exist.
	 */
	public synchronized boolean hasRight(String user, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("hasRight(" + "userid=" + user + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("HAS RIGHT FOR CURRENT USER: " + user + " , " + right + " , " + id);
		checkAuthorization(id, "hasRight2");
		SecurityUser securityUser = securityController.getUser(user);
		if (securityUser == null)
			throw new DSESecurityException("User " + user + " is undefined.");
		return securityUser.isRightActive(right);
	}
	/**
	 * Does the user have the specified right?.
	 * 
	 * @param user       the name of the user.
	 * @param password   the password.
	 * @param right      the name of the right.
	 * @param id         the context id.
	 * 
	 * @return          true if the user has the specified right, false otherwise.
	 *        
	 * @exception DSESecurityException
	 *                          if the authentication fails or the user does not exist.
	 */
	public synchronized boolean hasRight(String user, String password, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("hasRight(" + "userid=" + user + " , " + "password=<password>" + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("HAS RIGHT FOR SPECIFIED USER: " + user + " , " + "<password>" + " , " + right + " , " + id);
		checkAuthorization(id, "hasRight3");
		SecurityUser securityUser = securityController.getUser(user);
		if (!authenticate(securityUser, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		return securityUser.isRightActive(right);
	}
	/**
	 * Does this group have the specified subgroup?.
	 *
	 * @param superGroup  the name of the parent group.
	 * @param subGroup    the name of the child group.
	 * @param id          the context id.
	 * @return      true if the subgroup exists, false otherwise.
	 * 
	 * @exception DSESecurityException
	 *                     if the group does not exist.
	 */
	public synchronized boolean hasSubgroup(String superGroup, String subGroup, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("hasSubgroup(" + "supergroup=" + superGroup + " , " + "subgroup=" + subGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("HAS SUBGROUP: " + superGroup + " , " + subGroup + " , " + id);
		checkAuthorization(id, "hasSubgroup");
		SecurityGroup group = securityController.getGroup(superGroup);
		if (group == null)
			throw new DSESecurityException("Group " + superGroup + " is undefined.");
		return group.hasSubgroup(subGroup);
	}
	/**
	 * Import security information.
	 *
	 * @param user         the userid.
	 * @param password     the password.
	 * @param fileName     the file name.
	 * @param options      optional Dictionary of parameters.
	 * 
	 * @exception DSESecurityException
	 *              if the authentication fails, the user lacks the
	 *              importSecurity right, or the import fails.
	 * @see SecurityIO#importSecurity
	 */
	public synchronized void importSecurity(
		String user,
		String password,
		String fileName,
		Dictionary options)
		throws DSESecurityException {
		if (trace) {
			Log.log.debug(
				"importSecurity("
					+ "userId="
					+ user
					+ " , "
					+ "password="
					+ "<password>"
					+ " , "
					+ "fileName="
					+ fileName
					+ " , "
					+ "options="
					+ options
					+ ')');
		}
		if (audit) {
			_audit(
				"IMPORT: "
					+ user
					+ " , "
					+ "<password>"
					+ " , "
					+ fileName
					+ " , "
					+ options);
		}
		SecurityUser securityUser =
			securityController.getUser(user);
		if (!authenticate(securityUser, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		/*
		 * See if import security rights.
		 */
		if (denied(securityUser, "importSecurity"))
			throw new DSESecurityException(
				"User "
					+ securityUser.getName()
					+ " does not have the right to perform this operation.");
		/*
		 * Import the security information.
		 */
		if (options == null)
			options = new Dictionary();
		options.add("import", "true");
		SecurityIO io = new SecurityIO();
		io.importSecurity(fileName, options);
	}
	/**
	 * Initialize security auditing.
	 */
	private void initAudit() throws DSESecurityException {
		String msg;

	    msg="SECURITY: initialize security auditing"; 
		Log.log.log(msg);
	    
		/* 
		 * Obtain the name of the file that is used for auditing events.
		 */
		String auditFile = (String)configuration.get("audit");
		/* 
		 * Tell the Security Controller.
		 */
	    msg="audit filename="; 
		Log.log.log(msg, auditFile);
	    securityController.setAuditFile(auditFile);
	    if (auditFile!=null)
		{
		   /* 
			* An audit file was specified so attempt to construct it.
			*/
	        try 
			{
				auditf= new FileOutputStream(auditFile, true);
	        } catch(IOException e) 
			{
				throw new DSESecurityException( "INIT AUDITING: "+e, e );
			}	
			
		   /* 
			*  We are about to audit - tell the user if he cares.
			*/
			msg="auditf = "; 
			Log.log.log(3,msg,auditf);
	        audit=true;
	    } else 
		{
	        audit=false;
	    }
	}

	/**
	 * Initialize the CBTF tracing.
	 */
	private void initCBTFTrace() {
	    String msg;
		
	    msg="SECURITY: initialize CBTF tracing";
		Log.log.log(msg);
		
		/*
		 * Obtain the CBTF tracing property from the
		 * configuration.
		 */
	    String CBFDebug;
		CBFDebug = (String)configuration.get("CBTFTracing");
		msg="CBTF tracing="; 
		Log.log.log(msg, CBFDebug);
		if( CBFDebug==null ) 
		{
			msg="Using default CBTF tracing of "; 
			Log.log.log(3, msg,Log.log.getCBTFTracing());
			Log.log.setCBTFComponent(COMPID);
			return;    
	    }
	    int commonbaseOption= getOnOffValue(CBFDebug);
	    if( commonbaseOption==0 ) 
			{
			msg="SECURITY: disable CBTF tracing";
			Log.log.log(msg);
			Log.log.setCBTFTracing(false);
			Log.log.setCBTFComponent(COMPID);
			return;
	    }
	    if( commonbaseOption==1 ) 
			{
			msg="SECURITY: enable CBTF tracing";
			Log.log.log(msg);
			Log.log.setCBTFTracing(true);
			Log.log.setCBTFComponent(COMPID);
			return;
	    }
		msg="SECURITY: invalid CBTF tracing option: ";
		Log.log.log(msg, CBFDebug);
	}

	/**
	 * Initialize the security controller.
	 */
	private void initController() throws DSESecurityException {
		String controller;
	    /*
		 * Obtain the controller class from the configuration.
		 */
		controller = (String) configuration.get("controller");
		SecurityController newcontroller=null;
		if (controller != null) 
		{
			/*
			 * An alternate controller class was specified so attempt to construct it.
			 */
			try {
				newcontroller =
					(SecurityController) Class.forName(controller).newInstance();
			} catch (Exception e) {
				throw new DSESecurityException(
					"INIT CONTROLLER: " + e,
					e);
			}
			if (newcontroller != null) 
			{
				/*
				 *  Set the new controller as the current one.
				 */
				SecurityController.setController(newcontroller);
				Log.log.log("Using security controller ", controller);
			}
		}
		/*
		 *  Is the controller non-null?.
		 */
		if( newcontroller==null )
			Log.log.log("Using default security controller");

		/*
		 *  Obtain the security controller.
		 */
		securityController = SecurityController.getController();
	}

	/**
	 * Initialize the data encryptor.
	 */
	private void initEncryption() throws DSESecurityException {
		EncryptionInterface encryptor=null;
		String pgmClass;
		/*
		 * Obtain the encryptor class from the configuration.
		 */
		pgmClass = (String) configuration.get("encryption");
		if (pgmClass != null) 
		{
			EncryptionInterface newencryptor = null;
			/*
			 * An alternate encryptor class was specified so attempt to construct it.
			 */
			try {
				newencryptor =
					(EncryptionInterface) Class.forName(pgmClass).newInstance();
			} catch (Exception e) {
				throw new DSESecurityException(
					"INIT ENCRYPTION: " + e,
					e);
			}
			if (newencryptor != null) 
			{
				/*
				 *  Set the new encryptor as the current one.
				 */
				encryptor= newencryptor;
			}
		}
		/*
		 *  Is the encryptor non-null?.
		 */
		if( encryptor!=null )
		{
			SecurityIO.scrambler(encryptor);
			SecurityJDBCPersistence2.scrambler(encryptor);
			Log.log.log("Using encryption ", pgmClass);
		}
		else
			Log.log.log("Using default encryption");
	}
	/**
	 * Initialize this security manager from the configuration parameters.
	 * It may be called only once.
	 *
	 * @param configuration 				: Configuration parameters for the security manager
	 */
	public synchronized void initialize(Dictionary configuration) throws DSESecurityException {
		if (SecurityManager.configuration != null)
			throw new DSESecurityException("Already initialized.");
		if (configuration == null)
			throw new DSESecurityException("The configuration parameters cannot be null.");
		/*
		 * Save the configuration parameters.
		 */
		SecurityManager.configuration = configuration;
		/*
		 * Initialize trace sub-component.
		 */
		initTrace();
		/*
		 * Intialize the Log Handler sub-component.
		 */
		initLogHandler();
		/*
		 * Initialize the CBTF Trace sub-component.
		 */
		initCBTFTrace();
		/*
		 *  Initialize the controller sub-component.
		 */
		initController();
		/*
		 * Intialize the Data Encryption sub-component.
		 */
		initEncryption();
		/*
		 *  Initialize the password access sub-component.
		 */
		initPasswordAccess();
		/*
		 * Initialize the persist context sub-component.
		 */
		initPersistContext();
		/*
		 * Initialize security persistence.
		 */
		initPersistence();
		/*
		 *  Initialize the unique logons sub-component.
		 */
		initUniqueLogons();
		/*
		 * Initialize the auditing sub-component.
		 */
		initAudit();
		/*
		 *  Initialize the test module sub-component.
		 */
		initTest();
	}
	/**
	 * Install the security manager for the JVM and initialize it
	 * using the configuration parameters.
	 *
	 * @param manager		: Security Manager implementation to be used
	 * @param configuration : Configuration parameters for the security manager
	 */
	public static void initialize(
		SecurityManagerInterface manager,
		Dictionary configuration)
		throws DSESecurityException {
		if (SecurityManager.manager != null)
			throw new DSESecurityException("Already initialized.");
		if (manager == null)
			throw new DSESecurityException("The security manager cannot be null.");
		SecurityManager.manager = manager;
		SecurityManager.manager.initialize(configuration);
	}
	/**
	 * Load security from its persistence components.
	 */
	private void initLoadFromPersistence() {
		String msg;
	    msg="SECURITY: initialize security load from persistence"; 
		Log.log.log(msg);
	    /*
		 * Load each of the major components independently
		 */
		try {
			securityController.loadRights();
		} catch(Exception e) {
	        Log.log.warning("Could not load rights: ",e);
 		}
		try {
			securityController.loadServices();
		} catch(Exception e) {
	        Log.log.warning("Could not load services: ",e);
 		}
		try {
			securityController.loadRoles();
		} catch(Exception e) {
	        Log.log.warning("Could not load roles: ",e);
 		}
		try {
			securityController.loadUsers();
		} catch(Exception e) {
	        Log.log.warning("Could not load users: ",e);
 		}
		try {
			securityController.loadGroups();
		} catch(Exception e) {
	        Log.log.warning("Could not load groups: ",e);
 		}
		try {
			securityController.loadContexts();
		} catch(Exception e) {
	        Log.log.warning("Could not load contexts: ",e);
 		}
		try {
			securityController.loadConfiguration();
		} catch(Exception e) {
	        Log.log.warning( "Could not load system configurations: ", e );
		}
	}
	/**
	 * Initialize the LogHandler class and update the logging system.
	 */
	private void initLogHandler() throws DSESecurityException {
		String pgmClass;
		LogHandler handler=null;
		/*
		 * Obtain the handler class from the configuration.
		 */
	    pgmClass=(String)configuration.get("loggingHandler");
		if( pgmClass!=null ) 
		{
			LogHandler newhandler=null;
			/*
			 * An alternate handler class was specified so attempt to
			 * construct it.
			 */	
			try 
			{
				  newhandler=(LogHandler) Class.forName(pgmClass).newInstance();
				  
			}
			catch(Exception e) { throw new DSESecurityException("INIT LOG HANDLER: "+e, e); }
			if( newhandler!=null ) 
			{
				/*
				 *  Set the new handler as the current one.
				 */
				handler=newhandler;
			}
		}

	    if( handler!=null )
		{
			Log.log.handler(handler);
			Log.log.log("Using message handler ", pgmClass);
		}
		else
			Log.log.log("Using default message handler");
	}

	/**
	 * Initialize password access.
	 */
	private void initPasswordAccess() {
		String msg;
	    msg="SECURITY: initialize password access control"; 
		Log.log.log(msg);
		
		/*
		 * Obtain the password access properties from the
		 * configuration.
		 */
	    String passwordAccess;
		passwordAccess=(String)configuration.get("queryPassword");
		msg="password access="; 
		Log.log.log(msg, passwordAccess);
		
		if( passwordAccess==null ) 
		{
			msg="Using default password access of ";
			Log.log.log(3,msg,securityController.getPasswordAccess());
			return;    
	    }
	    int passwordAccessOption= getOnOffValue(passwordAccess);
	    if( passwordAccessOption==0 ) 
			{
			msg="SECURITY: disable password access";
			Log.log.log(msg);
			securityController.setPasswordAccess(false);
			return;
	    }
	    if( passwordAccessOption==1 ) 
			{
			msg="SECURITY: enable password access";
			Log.log.log(msg);
			securityController.setPasswordAccess(true);
			return;
	    }
		msg="SECURITY: invalid password access option: ";
		Log.log.log(msg, passwordAccess);
	}

	/**
	 * Initialize persist context.
	 */
	private void initPersistContext() {
		String msg;
	    msg="SECURITY: initialize security persist context";
		Log.log.log(msg);
		/*
		 * Obtain the persist context properties from the
		 * configuration.
		 */
	    String persist;
	    persist=(String)configuration.get("persistContext");
		msg="persist context=";
		Log.log.log(msg, persist);
		
		if( persist==null ) 
		{
			msg="Using default context persistence of ";
			Log.log.log(3,msg,securityController.getContextPersistence());
			return;    
	    }
	    int persistOption= getOnOffValue(persist);
	    if( persistOption==0 ) 
			{
			msg="SECURITY: disable context persistence";
			Log.log.log(msg);
			securityController.setContextPersistence(false);
			return;
	    }
	    if( persistOption==1 ) 
			{
			msg="SECURITY: enable context persistence";
			Log.log.log(msg);
			securityController.setContextPersistence(true);
			return;
	    }
		msg="SECURITY: invalid context persistence option: ";
		Log.log.log(msg, persist);
	}	

	/**
	 * Initialize persistence.
	 */
	private void initPersistence() throws DSESecurityException {
		String msg;
	    msg="SECURITY: initialize security persistence";
		Log.log.log(msg);
		/*
		 * Obtain the persistence properties from the configuration.
		 */
	    String className;
		className=(String)configuration.get("persistence");
		msg="persistence="; 
		Log.log.log(msg, className);
		
	    if( className==null ) 
		{
			/*
			 * Use default simple persistence.
			 */
			className="com.ibm.dse.applsrv.aa.SimpleSecurityPersistence";
	    }
		/*
		 * Obtain persistence for each individual component.
		 */
		initPersistence( className );
 
		/* 
		 * Load from persistence.
		 */
		initLoadFromPersistence(); 
	}

	/**
	 * Initialize persistence.
	 * The "type" codes 1 to 7 identify the user, context, right, role,
	 * service, group and configuration databases.
	 */
	private void initPersistence( String className ) throws DSESecurityException {
		try 
		{
			SecurityPersistence securityUserDatabase;
			securityUserDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityUserDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfUserDatabase(), "type", new IntegerElement( 1 ) ) );
			securityController.setUserDatabase( securityUserDatabase );
			
			SecurityPersistence securityContextDatabase=null;
			securityContextDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityContextDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfContextDatabase(), "type", new IntegerElement( 2 ) ) );
			securityController.setContextDatabase( securityContextDatabase );
			
			SecurityPersistence securityRightDatabase=null;
			securityRightDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityRightDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfRightDatabase(), "type", new IntegerElement( 3 ) ) );
			securityController.setRightDatabase( securityRightDatabase );
			
			SecurityPersistence securityRoleDatabase=null;
			securityRoleDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityRoleDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfRoleDatabase(), "type", new IntegerElement( 4 ) ) );
			securityController.setRoleDatabase( securityRoleDatabase );
			
			SecurityPersistence securityServiceDatabase=null;
			securityServiceDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityServiceDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfServiceDatabase(), "type", new IntegerElement( 5 ) ) );
			securityController.setServiceDatabase( securityServiceDatabase );
			
			SecurityPersistence securityGroupDatabase=null;
			securityGroupDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityGroupDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfGroupDatabase(), "type", new IntegerElement( 6 ) ) );
			securityController.setGroupDatabase( securityGroupDatabase );

	        SecurityPersistence securityConfigurationDatabase=null;
	        
			securityConfigurationDatabase= (SecurityPersistence)
				Class.forName(className).newInstance();
			securityConfigurationDatabase.initialize( new Dictionary( "name", securityController.getPathNameOfConfigurationDatabase(), "type", new IntegerElement( 7 ) ) );
			securityController.setConfigurationDatabase( securityConfigurationDatabase );
			 
			
		} 
		catch (DSESecurityException e) 
		{
			throw e;
		}
		catch (Exception e) 
		{
			throw new DSESecurityException( "Exception in init persistence: "+e, e );
		}
	}
	/**
	 * Initialize the test module.
	 */
	private void initTest() throws DSESecurityException {
		try 
		{
		    testModule= (SecurityTestInterface) 
				   Class.forName("com.ibm.dse.applsrv.aa.test.TestSecurityManager").newInstance();
		} 
		catch (Exception e) 
		{
			Log.log.warning(e);
		}
	}
	/**
	 * Initialize the Log class and update the logging system.
	 */
	private void initTrace() throws DSESecurityException {
		/* 
		 * Now that we have the trace options, we can try to turn off
		 * any unnecessaryily logged activity.
		 */
		String cfgDebug=
			(String)configuration.get("loggingOptions");
		if( cfgDebug!=null ) 
			{
			String[] list=
			Array.from(cfgDebug).asArray();
			  if( list==null ) return;
			  Log.log.disableAll();
			  int num=list.length;
			  for(int i=0;i<num;i++)
			  {
				if( !Log.log.set(list[i],true) )
				{
					System.err.println( "Security logging option "+list[i]+" not understood" );
				}
			  }
		}
		System.err.println(Log.log.toString("Security logging options = "));
		/*
		 *  Initialize the Log class properties.
		 */
		Log.log.initTrace((String)configuration.get("tracing"));
		try 
		{
			Log.log.initTraceFile((String)configuration.get("traceFile"));	
		} 
		catch (IOException e) 
		{
			throw new DSESecurityException("INIT TRACE: "+e, e);
		}
		
		Log.log.initExceptionTracing( (String)configuration.get("traceExceptions"));
		
		/*
		 * Set the trace flag for non-Log operations.
		 */
		trace=Log.log.getStatus();
	}

	/**
	 * Initialize unique logons.
	 */
	private void initUniqueLogons() throws DSESecurityException {
		String msg;
	    msg="SECURITY: initialize unique logon control";	
		Log.log.log(msg);
		/*
		 * Obtain the unique logon properties from the
		 * configuration.
		 */
	    String ulogon;
		ulogon=(String)configuration.get("uniqueLogons");
	    msg="unique logon=";
		Log.log.log(msg, ulogon);
		
		if( ulogon==null ) 
		{
			msg="Using default unique logon control of ";
			Log.log.log(3,msg,securityController.getUniqueLogons());
			return;    
	    }
	    int ulogonOption= getOnOffValue(ulogon);
	    if( ulogonOption==0 ) 
			{
			msg="SECURITY: disable unique logons";
			Log.log.log(msg);
			securityController.setUniqueLogons(false);
			return;
	    }
	    if( ulogonOption==1 ) 
			{
			msg="SECURITY: enable unique logons";
			Log.log.log(msg);
			securityController.setUniqueLogons(true);
			return;
	    }
		msg="SECURITY: invalid unique logons option: ";
		Log.log.log(msg, ulogon);
	}
	/**
	 * Does the user belong to the group?.
	 * @param nameOfGroup   the name of the group.
	 * @param userID        the name of the user.
	 * @param direct        indicate whether to restrict search to only look in the base group.
	 * @param id            the context id.
	 * 
	 * @return         true if the user is in the group, false otherwise.
	 * 
	 * @exception DSESecurityException
	 *                if the group does not exist.
	 */
	public synchronized boolean isMemberOfGroup(String nameOfGroup, String userID, boolean direct, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("isMemberOfGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "userID=" + userID + " , " + "direct=" + direct + " , " + "id=" + id + ')');
		if (audit)
			_audit("IS MEMBER OF GROUP: " + nameOfGroup + " , " + userID + " , " + direct + " , " + id);
			
		checkAuthorization(id, "isMemberOfGroup");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		return group.hasMember(userID, direct);
	}
	/**
	 * Add a lock to user.
	 *
	 * @param nameOfUser   the name of the user being locked.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                if the user does not exist or the user is already locked.
	 */
	public synchronized void lock(String nameOfUser, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("lock(" + "userid=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("LOCK USER: " + nameOfUser + " , " + id);
			
		checkAuthorization(id, "lock");
		SecurityUser user = securityController.getUser(nameOfUser);
		if (user == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		if (!user.lock())
			throw new DSESecurityException("User " + nameOfUser + " is already locked.");
	}
	/**
	 * Log off the user of a context.
	 * 
	 * @param id      the context id to log off.
	 * 
	 * @exception DSESecurityException 
	 *                  if the context is not valid.
	 */
	public synchronized void logOff(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("logOff(" + "id=" + id + ')');
		if (audit)
			_audit("LOGOFF: " + id);
		/*
		 * Look up the context.
		 */
		SecurityContext context =
			securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException(
				"Invalid context id: " + Integer.toString(id));
		/*
		 * Logoff all of the specified contexts and roles.
		 */
		roleLogoff(context);
		/*
		 * Delete the context.
		 */
		if (!context.delete())
			throw new DSESecurityException(
				"Cannot logoff context " + Integer.toString(id) + '.');
	}
	/**
	 * Log off the active user.
	 * 
	 * @param user        the user ID.
	 * @param password    the password.
	 * @param options     the context types. Refer to <b>SecurityConstants</b> for a description.
	 * @param ids	      the list of context ids.
	 * 
	 * @exception DSESecurityException 
	 *                    if the user does not exist or if the password is invalid.
	 */
	public synchronized void logOff(
		String user,
		String password,
		int options,
		int[] ids)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"logOff("
					+ "userid="
					+ user
					+ " , "
					+ "password="
					+ "<password>" 
					+ " , "
					+ "options="
					+ options
					+ " , " 
					+ "contexts="
					+ Array.from(ids)
					+ ')');
		if (audit)
			_audit(
				"LOGOFF 2: "
					+ user
					+ " , "
					+ "<password>" 
					+ " , "
					+ options
					+ " , "
					+ Array.from(ids));
		/*
		 * Verify the password.
		 */
		SecurityUser securityUser =
			securityController.getUser(user);
		if (!authenticate(securityUser, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		/*
		 * Select the contexts: 2 active, 3 inactive, 1 all, 4 the given ids.
		 */
		int[] contexts=null;
		switch(options)
		{
			case 2:
			{
				contexts= getContexts(securityUser, true, false);
			} break;
			case 3:
			{
				contexts= getContexts(securityUser, false, true);
			} break;
			case 1:
			{
				contexts= getContexts(securityUser, true, true);
			} break;
			case 4:
			{
				contexts=ids;
			} break;
			default:
			{
				throw new DSESecurityException("Invalid context type: "+options);
			}
		}
		/*
		 * Process the contexts.
		 */
		if( contexts==null )
		{
			throw new DSESecurityException("No contexts specified or found.");
		}
		int numContexts= contexts.length, i;
		SecurityContext context;
		for( i=0; i<numContexts; i++ )
		{
			context =
				securityController.getContext(contexts[i]);
			if (context == null)
				throw new DSESecurityException("Invalid context id: "+Integer.toString(contexts[i]));
			/*
			 * Logoff all of the specified contexts and roles.
			 */
			roleLogoff( context );
			/*
			 * Delete the context.
			 */
			if( !context.delete() )
			{
				throw new DSESecurityException("Cannot logoff context "+Integer.toString(contexts[i])+'.');
			}
		}
	}
	/**
	 * Log on a user. This method authenticates the user and, if successful, creates a context and
	 * returns the ID associated with that context.
	 *
	 * @param username the name of the user being verified.
	 * @param password the password of the user being verified.
	 * @return an int representing the ID of the context.
	 *
	 * @exception DSESecurityException when the user name and/or password are invalid.
	 */
	public int logOn(String username, String password)
		throws DSESecurityException {
		return logOn(username, password, null);
	}
	/**
	 * Log on a user. This method authenticates the user and, if successful, creates a context and
	 * returns the ID associated with that context.
	 *
	 * @param username the name of the user being verified.
	 * @param password the password of the user being verified.
	 * @param object optional object passed to the role handlers at logon.
	 * @return an int representing the ID of the context.
	 *
	 * @exception DSESecurityException when the user name and/or password are invalid.
	 */
	public synchronized int logOn(String username, String password, Object object)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("logOn(" + "user=" + username + " , " + "password=<password>" + " , " + "object=" + object + ')');
		if (audit)
			_audit("LOGIN: " + username + " , " + "<password>" + " , " + object);
		SecurityContext context;
		/*
		 * Verify the password.
		 */
		SecurityUser user = securityController.getUser(username);
		if (!authenticate(user, password))
			throw new DSESecurityException("Invalid user id and/or password.");
		/*
		 * Check the logon locks.  This will throw an exception if the
		 * user is already logged on and unique logons are enabled.
		 */
		logonLock(user, true);
		/*
		 * Create a context.
		 */
		context = securityController.createContext(username);
		try {
			roleLogon(context, user, password, object);
		} catch (DSESecurityException e) {
			securityController.deleteContext(context.getContext());
			throw e;
		}
		return context.getContext();
	}
	/**
	 * Check logon locks.  This will throw an exception if the
	 * user is already logged on and unique logons are enabled.
	 */
	private void logonLock(SecurityUser user, boolean considerUniqueLogons)
		throws DSESecurityException {
		/*
		 * Check the lock.
		 */
		if (user.getLock())
			throw new DSESecurityException("User " + user.getName() + " is locked out.");
		/*
		 * Check the interval.
		 */
		if (user.getTimeLock()) {
			long activation = user.getActivation();
			long duration = user.getDuration();
			long now = System.currentTimeMillis();
			if (!(now >= activation && now < activation + duration))
				throw new DSESecurityException(
					"User " + user.getName() + " is locked out.");
		}
		/*
		 * Check for unique logons.
		 */
		if (considerUniqueLogons && securityController.getUniqueLogons())
			if (user.isLoggedOn())
				throw new DSESecurityException(
					"User " + user.getName() + " is already logged on.");
	}
	/**
	 * Query whether the context can be forced to sign off.
	 * 
	 * @param id    the context.
	 * 
	 * @exception DSESecurityException   
	 *               if the context does not exist.
	 * 
	 * @return true if the context can be forced to signoff, false otherwise.
	 */
	public synchronized boolean queryForcedSignOff(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("queryForcedSignOff(" + "id=" + id + ')');
		if (audit)
			_audit("QUERY FORCEDSIGNOFF: " + id);		
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException("Context " + Integer.toString(id) + " is undefined.");
		return context.getForcedSignOff();
	}
	/**
	 * Is the user locked?.
	 * 
	 * @param nameOfUser   the user name.
	 * @param id           the context id.
	 * @return true if the user is locked, false otherwise.
	 * 
	 * @exception DSESecurityException 
	 *                if the user does not exist.
	 */
	public synchronized boolean queryLock(String nameOfUser, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("queryLock(" + "userid=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("QUERY LOCK: " + nameOfUser + " , " + id);
		checkAuthorization(id, "queryLock");
		SecurityUser user = securityController.getUser(nameOfUser);
		if (user == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		return user.getLock();
	}

	/**
	 * Remove a group.
	 * 
	 * @param nameOfGroup   the name of the group.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException 
	 *                  if the group does not exist.
	 */
	public synchronized void removeGroup(String nameOfGroup, int id)
			throws DSESecurityException {
		if (trace) 
			Log.log.debug("removeGroup(" + "group=" + nameOfGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE GROUP: " + nameOfGroup + " , " + id);

		checkAuthorization(id, "removeGroup");
		if (!securityController.deleteGroup(nameOfGroup))
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
	}
	/**
	 * Remove a right.
	 * 
	 * @param right   the name of the right.
	 * @param id      the context id.
	 * 
	 * @exception DSESecurityException	if the right does not exist.
	 */
	public synchronized void removeRight(String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRight(" + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHT: " + right + " , " + id);
		
		checkAuthorization(id, "removeRight");
		if (!securityController.deleteRight(right))
			throw new DSESecurityException("Right " + right + " is undefined.");
	}
	/**
	 * Remove a right from a role.
	 *
	 * @param nameOfRole   the name of the role.
	 * @param right        the name of the right.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                   if the role does not exist.
	 */
	public synchronized void removeRightFromRole(String nameOfRole, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRightFromRole(" + "nameOfRole=" + nameOfRole + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHT FROM ROLE: " + nameOfRole + " , " + right + " , " + id);
		checkAuthorization(id, "removeRightFromRole");
		SecurityRole securityRole = securityController.getRole(nameOfRole);
		if (securityRole == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		securityRole.deleteRight(right);
	}
	/**
	 * Remove a right from a service.
	 * 
	 * @param nameOfService   the name of the service.
	 * @param right           the name of the right.
	 * @param id              the context id.
	 * 
	 * @exception DSESecurityException
	 *                  if the service does not exist or the right does not exist in the service.
	 */
	public synchronized void removeRightFromService(String nameOfService, String right, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRightFromService(" + "nameOfService=" + nameOfService + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHT FROM SERVICE: " + nameOfService + " , " + right + " , " + id);
		checkAuthorization(id, "removeRightFromService");
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		if (!service.deleteRight(right)) {
			if (right == null)
				throw new DSESecurityException("The right cannot be null.");
			else
				throw new DSESecurityException(
					"Service " + nameOfService + " does not have right " + right + '.');
		}
	}
	/**
	 * Remove a right from a user.
	 *
	 * @param nameOfUser   the name of the user.
	 * @param right        the name of the right.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                   if the user does not exist or doesnot have the specified right.
	 */
	public synchronized void removeRightFromUser(String nameOfUser, String right, int id)
			throws DSESecurityException {
		if (trace) 
			Log.log.debug("removeRightFromUser(" + "nameOfUser=" + nameOfUser + " , " + "right=" + right + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHT FROM USER: " + nameOfUser + " , " + right + " , " + id);
		checkAuthorization(id, "removeRightsFromUser");
		SecurityUser securityUser = securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		if (!securityUser.deleteRight(right))
			throw new DSESecurityException(
				"User " + nameOfUser + " does not have right " + right + '.');
	}
	/**
	 * Remove a set of rights from a role.
	 *
	 * @param nameOfRole   the name of the role.
	 * @param rights       a String[] representing rights to remove from the role.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if the role does not exist or the rights is null.
	 */
	public synchronized void removeRightsFromRole(String nameOfRole, String[] rights, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRightsFromRole(" + "nameOfRole=" + nameOfRole + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHTS FROM ROLE: " + nameOfRole + " , " + new Array(true, rights) + " , " + id);
		checkAuthorization(id, "removeRightsFromRole");
		SecurityRole securityRole = securityController.getRole(nameOfRole);
		if (securityRole == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		securityRole.deleteRights(rights);
	}
	/**
	 * Remove a set of rights from a service.
	 *
	 * @param nameOfService    the name of the service.
	 * @param rights           a String[] representing rights to remove from the service.
	 * @param id               the context id.
	 *                    
	 * @exception DSESecurityException
	 *                   if the service does not exist or the rights is null.
	 */
	public synchronized void removeRightsFromService(String nameOfService, String[] rights, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRightsFromService(" + "nameOfService=" + nameOfService + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHTS FROM SERVICE: " + nameOfService + " , " + new Array(true, rights) + " , " + id);
		checkAuthorization(id, "removeRightsFromService");
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		service.deleteRights(rights);
	}
	/**
	 * Remove a set of rights from a user.
	 *
	 * @param nameOfUser   the name of the user.
	 * @param rights       a String[] representing rights to remove from the user.
	 * @param id           the context id.
	 *                  
	 * @exception DSESecurityException  
	 *                 if the user does not exist or the rights is null.
	 */
	public synchronized void removeRightsFromUser(
		String nameOfUser,
		String[] rights,
		int id)
		throws DSESecurityException {
		if (trace) 
			Log.log.debug("removeRightsFromUser(" + "nameOfUser=" + nameOfUser + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE RIGHTS FROM USER: " + nameOfUser + " , " + new Array(true, rights) + " , " + id);
			
		checkAuthorization(id, "removeRightsFromUser");
		SecurityUser securityUser = securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		if (rights == null)
			throw new DSESecurityException("Rights cannot be null.");
		securityUser.deleteRights(rights);
	}
	/**
	 * Remove a role.
	 * 
	 * @param nameOfRole   the name of the role.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException   
	 *                         if the role does not exist.
	 */
	public synchronized void removeRole(String nameOfRole, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRole(" + "role=" + nameOfRole + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE ROLE: " + nameOfRole + " , " + id);
			
		checkAuthorization(id, "removeRole");
		if (!securityController.deleteRole(nameOfRole))
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
	}
	/**
	 * Remove a role from a user.
	 * 
	 * @param userId   the name of the user.
	 * @param role     the name of the role.
	 * @param id       the context id.
	 * 
	 * @exception DSESecurityException 
	 *                    if the user does not exist or does not have the role.
	 */
	public synchronized void removeRoleFromUser(String userId, String role, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeRoleFromUser(" + "userId=" + userId + " , " + "role=" + role + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE ROLE FROM USER: " + userId + " , " + role + " , " + id);
			
		checkAuthorization(id, "removeRoleFromUser");
		SecurityUser user = securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		if (!user.deleteRole(role))
			throw new DSESecurityException(
				"User " + userId + " does not have role " + role + '.');
	}
	/**
	 * Remove a set of roles.
	 *
	 * @param rolesToDelete    the String[] of role names.
	 * @param options          parameters or options.
	 * @param id               the context id.
	 * 
	 * @return     true is all of the roles were removed, false otherwise.
	 *    
	 * @exception DSESecurityException
	 *                     if the operation is not allowed or fails.
	 */
	public synchronized boolean removeRoles(
		String[] rolesToDelete,
		String[] options,
		int id)
		throws DSESecurityException {
			
		if (trace)
			Log.log.debug("removeRoles(" + "rolesToDelete=" + new Array(true, rolesToDelete) + " , " + "options=" + new Array(true, options) + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE ROLES: " + new Array(true, rolesToDelete) + " , " + new Array(true, options) + " , " + id);	
			
		checkAuthorization(id, "removeRoles");
		return securityController.deleteRoles(rolesToDelete, options);
	}
	/**
	 * Remove a service.
	 * 
	 * @param nameOfService   the name of the service.
	 * @param id              the context id.
	 * 
	 * @exception DSESecurityException
	 *							if the service does not exist.
	 */
	public synchronized void removeService(String nameOfService, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeService(" + "service=" + nameOfService + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE SERVICE: " + nameOfService + " , " + id);
			
		checkAuthorization(id, "removeService");
		if (!securityController.deleteService(nameOfService))
			throw new DSESecurityException("Service "+ nameOfService+" is undefined.");
	}
	/**
	 * Remove a subgroup from a group.
	 *
	 * @param superGroup   the name of the parent group.
	 * @param subGroup     the name of the child group.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if either group does not exist.
	 */
	public synchronized void removeSubGroup(
		String superGroup,
		String subGroup,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("removeSubGroup(" + "superGroup=" + superGroup + " , " + "subGroup=" + subGroup + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE CHILD GROUP FROM PARENT GROUP: " + superGroup + " , " + subGroup + " , " + id);	
					
		checkAuthorization(id, "removeSubGroup");
		SecurityGroup group = securityController.getGroup(superGroup);
		if (group == null)
			throw new DSESecurityException("Group " + superGroup + " is undefined.");
		group.removeSubgroup(subGroup);
	}
	/**
	 * Remove a subrole from a role.
	 *
	 * @param superRole    the name of the parent role.
	 * @param subRole      the name of the subrole to remove.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if either role does not exist.
	 */
	public synchronized void removeSubRole(String superRole, String subRole, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeSubRole(" + "superRole=" + superRole + " , " + "subRole=" + subRole + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE SUBROLE: " + superRole + " , " + subRole + " , " + id);	
			
		checkAuthorization(id, "removeSubRole");
		SecurityRole securityRole = securityController.getRole(superRole);
		if (securityRole == null)
			throw new DSESecurityException("Role " + superRole + " is undefined.");
		securityRole.deleteSubRole(subRole);
	}
	/**
	 * Remove a user.
	 * 
	 * @param nameOfUser   the name of the user.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException 
	 *                     if the user does not exist.
	 */
	public synchronized void removeUser(String nameOfUser, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeUser(" + "user=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE USER: " + nameOfUser + " , " + id);
		checkAuthorization(id, "removeUser");
		if (!securityController.deleteUser(nameOfUser))
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
	}
	/**
	 * Remove a user from a group.
	 * 
	 * @param nameOfGroup    the name of the group.
	 * @param user           the name of the user.
	 * @param id             the context id.
	 * 
	 * @exception DSESecurityException 
	 *                       if the group does not exist.
	 */
	public synchronized void removeUserFromGroup(String nameOfGroup, String user, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("removeUserFromGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "user=" + user + " , " + "id=" + id + ')');
		if (audit)
			_audit("REMOVE USER FROM A GROUP: " + nameOfGroup + " , " + user + " , " + id);	
			
		checkAuthorization(id, "removeUserFromGroup");
		SecurityGroup group = securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		group.removeUser(user);
	}
	/**
	 * Execute the logoff function of the roles in an array.
	 * @param s the array of role names.
	 * @param context the context.
	 * @exception DSESecurityException   
	 * @see RoleHandlerInterface
	 */
	private void roleLogoff(String[] s, SecurityContext context)
		throws DSESecurityException {
		if (s == null)
			return;
		/*
		 * For each role, execute the logoff function.
		 */
		int numRoles = s.length;
		for (int i = 0; i < numRoles; i++) {
			SecurityRole role = securityController.getRole(s[i]);
			if (role != null) {
				try {
					role.logoff(context);
				} catch (Exception e) {
					/*
					 * An exception in logoff is logged and thrown to the caller.
					 */
					Log.log.error("HANDLER EXCEPTION - logoff:", e);
					if (e instanceof DSESecurityException)
						throw (DSESecurityException) e;
					else
						throw (RuntimeException) e;
				}
			}
		}
	}
	/**
	 * Execute the logoff function of the roles.
	 * @param context the context.
	 * @exception DSESecurityException   
	 * @see RoleHandlerInterface
	 */
	private void roleLogoff(SecurityContext context)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("START ROLE LOGOFF");
		/*
		 * Get the system roles.
		 */
		String[] systemRoles = securityController.getSystemRoles();
		roleLogoff(systemRoles, context);
		/*
		 * Get the user.
		 */
		if (context == null)
			return;
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			return;
		/*
		 * Check if the user has roles.
		 */
		if (!user.hasRoles())
			return;
		/*
		 * Get the user's roles.
		 */
		String[] roles = user.getRolesAsArrayOrNull();
		roleLogoff(roles, context);
		if (trace)
			Log.log.debug("FINISH ROLE LOGOFF");
	}
	/**
	 * Execute the logon function of the roles in an array.
	 * @param s the array of role names.
	 * @param context the context.
	 * @param user the user object.
	 * @param password the password.
	 * @param runtimeObject the runtime object.
	 * @exception DSESecurityException if there is an error during logon.
	 * @see RoleHandlerInterface
	 */
	private void roleLogon(
		String[] s,
		SecurityContext context,
		SecurityUser user,
		String password,
		Object runtimeObject)
		throws DSESecurityException {
		if (s == null)
			return;
		/*
		 * For each role, execute the logon function.
		 */
		String name = user.getName();
		int numRoles = s.length;
		for (int i = 0; i < numRoles; i++) {
			SecurityRole role = securityController.getRole(s[i]);
			if (role != null) {
				try {
					role.logon(context, name, password, runtimeObject);
				} catch (Exception e) {
					/*
					 * An exception in logon is thrown to the caller.
					 */
					Log.log.error("HANDLER EXCEPTION - logon:", e);
					if (e instanceof DSESecurityException)
						throw (DSESecurityException) e;
					else
						throw (RuntimeException) e;
				}
			}
		}
	}
	/**
	 * Execute the logon function of the roles.
	 * @param context the context.
	 * @param user the user object.
	 * @param password the password.
	 * @param runtimeObject the runtime object.
	 * @exception DSESecurityException if there is an error during logon.
	 * @see RoleHandlerInterface
	 */
	private void roleLogon(
		SecurityContext context,
		SecurityUser user,
		String password,
		Object runtimeObject)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("START ROLE LOGON");
		/*
		 * Get the system roles.
		 */
		String[] systemRoles = securityController.getSystemRoles();
		roleLogon(systemRoles, context, user, password, runtimeObject);
		if (user == null)
			return;
		/*
		 * Check if the user has roles.
		 */
		if (!user.hasRoles())
			return;
		/*
		 * Get the user's roles.
		 */
		String[] roles = user.getRolesAsArrayOrNull();
		roleLogon(roles, context, user, password, runtimeObject);
		if (trace)
			Log.log.debug("FINISH ROLE LOGON");
	}
	/**
	 * Execute the signoff function of the roles in an array.
	 * @param s the array of role names.
	 * @param context the context.
	 * @exception DSESecurityException   
	 * @see RoleHandlerInterface
	 */
	private void roleSignoff(String[] s, SecurityContext context)
		throws DSESecurityException {
		if (s == null)
			return;
		/*
		 * For each role, execute the signoff function.
		 */
		int numRoles = s.length;
		for (int i = 0; i < numRoles; i++) {
			SecurityRole role = securityController.getRole(s[i]);
			if (role != null) {
				try {
					role.signoff(context);
				} catch (Exception e) {
					/*
					 * An exception in signoff is logged and thrown to the caller.
					 */
					Log.log.error("HANDLER EXCEPTION - signoff:", e);
					if (e instanceof DSESecurityException)
						throw (DSESecurityException) e;
					else
						throw (RuntimeException) e;
				}
			}
		}
	}
	/**
	 * Execute the signoff function of the roles.
	 * @param context the context.
	 * @exception DSESecurityException   
	 * @see RoleHandlerInterface
	 */
	private void roleSignoff(SecurityContext context)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("START ROLE SIGNOFF");
		/*
		 * Get the system roles.
		 */
		String[] systemRoles = securityController.getSystemRoles();
		roleSignoff(systemRoles, context);
		/*
		 * Get the user.
		 */
		if (context == null)
			return;
		SecurityUser user = securityController.getUser(context.getUser());
		if (user == null)
			return;
		/*
		 * Check if the user has roles.
		 */
		if (!user.hasRoles())
			return;
		/*
		 * Get the user's roles.
		 */
		String[] roles = user.getRolesAsArrayOrNull();
		roleSignoff(roles, context);
		if (trace)
			Log.log.debug("END ROLE SIGNOFF");
	}
	/**
	 * Execute the signon function of the roles in an array.
	 * @param s the array of role names.
	 * @param context the context.
	 * @param user the user id.
	 * @param password the password.
	 * @exception DSESecurityException if there is an error during signon.
	 * @see RoleHandlerInterface
	 */
	private void roleSignon(
		String[] s,
		SecurityContext context,
		String user,
		String password)
		throws DSESecurityException {
		if (s == null)
			return;
		/*
		 * For each role, execute the signon function.
		 */
		int numRoles = s.length;
		for (int i = 0; i < numRoles; i++) {
			SecurityRole role = securityController.getRole(s[i]);
			if (role != null) {
				try {
					role.signon(context, user, password);
				} catch (Exception e) {
					Log.log.error("HANDLER EXCEPTION - signon:", e);
					if (e instanceof DSESecurityException)
						throw (DSESecurityException) e;
					else
						throw (RuntimeException) e;
				}
			}
		}
	}
	/**
	 * Execute the signon function of the roles.
	 * @param context the context.
	 * @param user the user id.
	 * @param password the password.
	 * @exception DSESecurityException if there is an error during signon.
	 * @see RoleHandlerInterface
	 */
	private void roleSignon(
		SecurityContext context,
		String user,
		String password)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("START ROLE SIGNON");
		/*
		 * Get the system roles.
		 */
		String[] systemRoles = securityController.getSystemRoles();
		roleSignon(systemRoles, context, user, password);
		if (context == null)
			return;
		/*
		 * Check if the user has roles.
		 */
		SecurityUser securityUser = securityController.getUser(user);
		if (securityUser == null)
			return;
		if (securityUser.hasRoles()) {
			/*
			 * Get the user's roles.
			 */
			String[] roles = securityUser.getRolesAsArrayOrNull();
			roleSignon(roles, context, user, password);
			if (trace)
				Log.log.debug("FINISH ROLE SIGNON");
		}
	}
	/**
	 * Save security to its persistence components.
	 *
	 * @param list   flags indicating which components to save.
	 * @param id   the context id.
	 * 
	 * @exception DSESecurityException
	 *                       if the caller lacks the save right or the save fails.
	 */
	public synchronized void save(boolean[] list, int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("save(" + "list=" + Array.from(list) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SAVE: " + Array.from(list) + " , " + id);
			
		checkAuthorization(id,"save");
		securityController.save( list );
	}
	/**
	 * Set the activation interval for the user. 
	 * The user is locked out whenever the login or sign on request
	 * occurs outside of this interval while the interval is enabled.
	 * 
	 * @param user        the name of the user.
	 * @param activation  the start of the interval or the system 
	 *                     date/time value where the interval is enabled.
	 * @param duration    the length of the interval.
	 * @param enabled     indicate whether the interval is enabled.
	 * @param id          context id.
	 * 
	 * @exception DSESecurityException
	 *						if the user does not exist.
	 */
	public synchronized void setActivationIntervalForUser(
		String user,
		long activation,
		long duration,
		boolean enabled,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"setActivationIntervalForUser("
					+ "userId="
					+ user
					+ " , "
					+ "startTime="
					+ activation
					+ " , "
					+ "duration="
					+ duration
					+ " , "
					+ "limit="
					+ enabled
					+ " , "
					+ "id="
					+ id
					+ ')');
		if (audit)
			_audit(
				"SET ACTIVATION INTERVAL FOR USER: "
					+ user
					+ " , "
					+ activation
					+ " , "
					+ duration
					+ " , "
					+ enabled
					+ " , "
					+ id);
		checkAuthorization(id, "setActivationIntervalForUser");
		SecurityUser securityUser =
			securityController.getUser(user);
		if (securityUser == null)
			throw new DSESecurityException(
				"User " + user + " is undefined.");
		/*
		 * Save the activation and duration.
		 */
		securityUser.setActivation(activation);
		securityUser.setDuration(duration);
		if (enabled)
			securityUser.limitAccess();
			else
			securityUser.unlimitedAccess();
	}
	/**
	 * Set contextual data within the specified context.
	 *
	 * @param current_context    the context.
	 * @param parms              the Dictionary holding key/value pairs for the contextual data of the specified context.
	 * @param id                 the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if the context does not exist.
	 */
	public synchronized void setAllDataForContext(int current_context, Dictionary parms, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setAllDataForContext(" + "contextId=" + current_context + " , " + "dictionary=" + parms + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ALL DATA FOR CONTEXT: " + current_context + " , " + parms + " , " + id);
			
		checkAuthorization(id, "setAllDataForContext");
		SecurityObject context = (SecurityObject) securityController.getContext(current_context);
		if (context == null)
			throw new DSESecurityException("Context " + Integer.toString(current_context) + " is undefined.");
		context.putData(parms);
	}
	/**
	 * Set contextual data within the specified group.
	 *
	 * @param nameOfGroup   the name of the group.
	 * @param parms         the Dictionary holding key/value pairs for the contextual data of the specified group.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException
	 *                      if the group does not exist.
	 */
	public synchronized void setAllDataForGroup(String nameOfGroup, Dictionary parms, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setAllDataForGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "dictionary=" + parms + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ALL DATA FOR GROUP: " + nameOfGroup + " , " + parms + " , " + id);
			
		checkAuthorization(id, "setAllDataForGroup");
		SecurityObject group = (SecurityObject) securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		group.putData(parms);
	}
	/**
	 * Set contextual data within the specified right.
	 *
	 * @param nameOfRight   the name of the right.
	 * @param parms         the Dictionary holding key/value pairs for the contextual data of the specified right.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if the right does not exist.
	 */
	public synchronized void setAllDataForRight(String nameOfRight, Dictionary parms, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setAllDataForRight(" + "nameOfRight=" + nameOfRight + " , " + "dictionary=" + parms + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ALL DATA FOR RIGHT: " + nameOfRight + " , " + parms + " , " + id);
		
		checkAuthorization(id, "setAllDataForRight");
		SecurityObject right = (SecurityObject) securityController.getRight(nameOfRight);
		if (right == null)
			throw new DSESecurityException("Right " + nameOfRight + " is undefined.");
		right.putData(parms);
	}
	/**
	 * Set contextual data within the specified role.
	 *
	 * @param nameOfRole    the name of the role.
	 * @param parms         the Dictionary holding key/value pairs for the contextual data of the specified role.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException
	 *                   if the role does not exist.
	 */
	public synchronized void setAllDataForRole(String nameOfRole, Dictionary parms, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setAllDataForRole(" + "nameOfRole=" + nameOfRole + " , " + "dictionary=" + parms + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ALL DATA FOR ROLE: " + nameOfRole + " , " + parms + " , " + id);
		
		checkAuthorization(id, "setAllDataForRole");
		SecurityObject role = (SecurityObject) securityController.getRole(nameOfRole);
		if (role == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		role.putData(parms);
	}
	/**
	 * Set contextual data within the specified service.
	 *
	 * @param nameOfService    the name of the service.
	 * @param parms            the Dictionary holding key/value pairs for the contextual data of the specified service.
	 * @param id               the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if the service does not exist.
	 */
	public synchronized void setAllDataForService(String nameOfService, Dictionary parms, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setAllDataForService(" + "nameOfService=" + nameOfService + " , " + "dictionary=" + parms + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ALL DATA FOR SERVICE: " + nameOfService + " , " + parms + " , " + id);		
		
		checkAuthorization(id, "setAllDataForService");
		SecurityObject service = (SecurityObject) securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		service.putData(parms);
	}
	/**
	 * Set contextual data within the specified user.
	 *
	 * @param userId   the name of the user.
	 * @param parms    the Dictionary holding key/value pairs for the contextual data of the specified user.
	 * @param id       the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if the user does not exist.
	 */
	public synchronized void setAllDataForUser(String userId, Dictionary parms, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setAllDataForUser(" + "userId=" + userId + " , " + "dictionary=" + parms + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ALL DATA FOR USER: " + userId + " , " + parms + " , " + id);
		checkAuthorization(id, "setAllDataForUser");
		SecurityObject user = (SecurityObject) securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		user.putData(parms);
	}
	/**
	 * Modify the non-security contextual data attributes of the user.
	 *
	 * @param nameOfUser   the name of the user.
	 * @param attributes   the Dictionary of attributes.
	 * @param flag         the set flag passed on to the user.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException 
	 *                 if the user does not exist.
	 */
	public synchronized void setAttributesOfUser(
		String nameOfUser,
		Dictionary attributes,
		boolean flag,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"setAttributesOfUser("
					+ "userId="
					+ nameOfUser
					+ " , "
					+ "attributes="
					+ attributes
					+ " , "
					+ "set="
					+ flag
					+ " , "
					+ "id="
					+ id
					+ ')');
		if (audit)
			_audit(
				"SET ATTRIBUTES OF USER: "
					+ nameOfUser
					+ " , "
					+ attributes
					+ " , "
					+ flag
					+ " , "
					+ id);
		checkAuthorization(id, "setAttributesOfUser");
		SecurityUser securityUser =
			securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException(
				"User " + nameOfUser + " is undefined.");
		securityUser.setAttributes(attributes, flag);
	}
	/** 
	 * Enables/disables audit logging.
	 * The setting is ignored unless a non-null
	 * audit file was specified at initialization.
	 * @param value  true to enable, false to disable
	 */
	public synchronized void setAudit(boolean value) {
		if( auditf!=null ) audit=value;
	}
	/** 
	 * Set new values in the configuration Dictionary. 
	 * 
	 * @param newConfiguration    Dictionary containing key/value pairs of system configuration parameters.
	 * @param id  the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if the context is not active or
	 * 					  if the callerContext cannot be used to modify system configuration.
	 */
	public synchronized void setConfiguration(Dictionary newConfiguration, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setConfiguration(" + "configurations=" + newConfiguration + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET SYSTEM CONFIGURATION: " + newConfiguration + " , " + id);
		checkAuthorization(id, "setConfiguration");
		securityController.setConfiguration(newConfiguration);
	}
	/**
	 * Set contextual data on the specified context.
	 *
	 * @param current_context         the context.
	 * @param key                    the key.
	 * @param value                  the value of the contextual data.
	 * @param callerContext         the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if the context does not exist.
	 */
	public synchronized void setDataForContext(
		int current_context,
		String key,
		String value,
		int callerContext)
		throws DSESecurityException {
		if (trace)
			Log.log.debug(
				"setDataForContext("
					+ "contextId="
					+ current_context
					+ " , "
					+ "key="
					+ key
					+ " , "
					+ "value="
					+ value
					+ " , "
					+ "id="
					+ callerContext
					+ ')');
		if (audit)
			_audit(
				"SET DATA FOR CONTEXT: "
					+ current_context
					+ " , "
					+ key
					+ " , "
					+ value
					+ " , "
					+ callerContext);
					
		checkAuthorization(callerContext, "setDataForContext");
		SecurityContext context= 
			securityController.getContext(current_context);
		if( context==null )
			throw new DSESecurityException("Context "+Integer.toString(current_context)+" is undefined.");
		context.putData( key, value );
	}
	/**
	 * Set contextual data within the specified group.
	 *
	 * @param nameOfGroup         the name of the group.
	 * @param key                 the key.
	 * @param value               the value of the contextual data.
	 * @param id             the context id.
	 * 
	 * @exception DSESecurityException
	 *                   if the group does not exist.
	 */
	public synchronized void setDataForGroup(String nameOfGroup, String key, String value, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setDataForGroup(" + "nameOfGroup=" + nameOfGroup + " , " + "key=" + key + " , " + "value=" + value + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET DATA FOR GROUP: " + nameOfGroup + " , " + key + " , " + value + " , " + id);
			
		checkAuthorization(id, "setDataForGroup");
		SecurityObject group = (SecurityObject) securityController.getGroup(nameOfGroup);
		if (group == null)
			throw new DSESecurityException("Group " + nameOfGroup + " is undefined.");
		group.putData(key, value);
	}
	/**
	 * Set contextual data within the specified right.
	 *
	 * @param nameOfRight   the name of the right.
	 * @param key           the key.
	 * @param value         the value of the contextual data.
	 * @param id             the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if the right does not exist.
	 */
	public synchronized void setDataForRight(
		String nameOfRight,
		String key,
		String value,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("setDataForRight(" + "nameOfRight=" + nameOfRight + " , " + "key=" + key + " , " + "value=" + value + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET DATA FOR RIGHT: " + nameOfRight + " , " + key + " , " + value + " , " + id);
		
		checkAuthorization(id, "setDataForRight");
		SecurityObject right = (SecurityObject) securityController.getRight(nameOfRight);
		if (right == null)
			throw new DSESecurityException("Right " + nameOfRight + " is undefined.");
		right.putData(key, value);
	}
	/**
	 * Set contextual data within the specified role.
	 *
	 * @param nameOfRole    the name of the role.
	 * @param key           the key.
	 * @param value         the value of the contextual data.
	 * @param id            the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if the role does not exist.
	 */
	public synchronized void setDataForRole(
		String nameOfRole,
		String key,
		String value,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("setDataForRole(" + "nameOfRole=" + nameOfRole + " , " + "key=" + key + " , " + "value=" + value + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET DATA FOR ROLE: " + nameOfRole + " , " + key + " , " + value + " , " + id);
			
		checkAuthorization(id, "setDataForRole");
		SecurityObject role = (SecurityObject) securityController.getRole(nameOfRole);
		if (role == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		role.putData(key, value);
	}
	/**
	 * Set contextual data within the specified service.
	 *
	 * @param nameOfService   the name of the service.
	 * @param key             the key.
	 * @param value           the value of the contextual data.
	 * @param id              the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if the service does not exist.
	 */
	public synchronized void setDataForService(
		String nameOfService,
		String key,
		String value,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("setDataForService(" + "nameOfService=" + nameOfService + " , " + "key=" + key + " , " + "value=" + value + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET DATA FOR SERVICE: " + nameOfService + " , " + key + " , " + value + " , " + id);
		checkAuthorization(id, "setDataForService");
		SecurityObject service = (SecurityObject) securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		service.putData(key, value);
	}
	/**
	 * Set contextual data within the specified user.
	 *
	 * @param userId    the name of the user.
	 * @param key       the key.
	 * @param value     the value of the contextual data.
	 * @param id        the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if the user does not exist.
	 */
	public synchronized void setDataForUser(String userId, String key, String value, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setDataForUser(" + "userid=" + userId + " , " + "key=" + key + " , " + "value=" + value + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET DATA FOR USER: " + userId + " , " + key + " , " + value + " , " + id);
		checkAuthorization(id, "setDataForUser");
		SecurityObject user = (SecurityObject) securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		user.putData(key, value);
	}
	/**
	 * Set the expiry interval for an array of rights.
	 * 
	 * @param userId      the name of the user.
	 * @param rights      the rights to set.
	 * @param activation  the date/time that the interval starts.
	 * @param duration    the length of the expiry interval.
	 * @param id          the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if user is undefined, the rights are null or 
	 *                     the operation is not allowed.
	 */
	public synchronized void setExpiryForRights(
		String userId,
		String[] rights,
		long activation,
		long duration,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("setExpiryForRights(" + "userid=" + userId + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET RIGHTS EXPIRY: " + userId + " , " + rights + " , " + id);
		checkAuthorization(id, "setExpiryForRights");
		if (rights == null)
			throw new DSESecurityException("Must specify a list of rights.");
		SecurityUser user = securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		user.setRightsInterval(new Array(true, rights), activation, duration);
	}
	/**
	 * Set the expiry interval for an array of roles.
	 * 
	 * @param userId      the name of the user.
	 * @param roleIds     a String[] of roles.
	 * @param activation  the date/time that the interval starts.
	 * @param duration    the length of the interval.
	 * @param id          the context id.
	 * 
	 * @exception DSESecurityException
	 *                    if user is undefined, the roles are null or
	 *                    the operation is not allowed.
	 */
	public synchronized void setExpiryForRoles(
		String userId,
		String[] roleIds,
		long activation,
		long duration,
		int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("setExpiryForRoles(" + "userid=" + userId + " , " + "roles=" + new Array(true, roleIds) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ROLES EXPIRY: " + userId + " , " + roleIds + " , " + id);
		checkAuthorization(id, "setExpiryForRoles");
		if (roleIds == null)
			throw new DSESecurityException("Must specify a list of roles.");
		SecurityUser user = securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		user.setRolesInterval(new Array(true, roleIds), activation, duration);
	}
	/**
	 * Set the handler of the role.
	 *
	 * @param nameOfRole   the name of the role.
	 * @param handlerName  the name of the handler.
	 * @param id           the context id.
	 * 
	 * @exception DSESecurityException 
	 *                  if the role does not exist.
	 */
	public synchronized void setHandler(String nameOfRole, String handlerName, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setHandler(" + "nameOfRole=" + nameOfRole + " , " + "handler=" + handlerName + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET HANDLER FOR ROLE: " + nameOfRole + " , " + handlerName + " , " + id);
			
		checkAuthorization(id, "setHandler");
		SecurityRole role = securityController.getRole(nameOfRole);
		if (role == null)
			throw new DSESecurityException("Role " + nameOfRole + " is undefined.");
		role.setRoleHandler(handlerName);
	}
	/**
	 * Initialize the array of rights for the service.
	 *
	 * @param nameOfService   the name of the service.
	 * @param rights          a String[] representing rights to add to the service.
	 * @param id              the context id.
	 * 
	 * @exception DSESecurityException
	 *              if the service does not exist or rights is null.
	 */
	public synchronized void setRightsForService(String nameOfService, String[] rights, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setRightsForService(" + "nameOfService=" + nameOfService + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET RIGHTS FOR SERVICE: " + nameOfService + " , " + new Array(true, rights) + " , " + id);
		checkAuthorization(id, "setRightsForService");
		SecurityService service = securityController.getService(nameOfService);
		if (service == null)
			throw new DSESecurityException("Service " + nameOfService + " is undefined.");
		service.setRights(rights);
	}
	/**
	 * Initialize the sets of rights for the user.
	 *
	 * @param nameOfUser   the name of the user.
	 * @param rights       a String[] representing rights to add to the user.
	 * @param id           the context id.
	 *           
	 * @exception DSESecurityException
	 *                    if the user does not exist or rights is null.
	 */
	public synchronized void setRightsForUser(String nameOfUser, String[] rights, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setRightsForUser(" + "userid=" + nameOfUser + " , " + "rights=" + new Array(true, rights) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET RIGHTS FOR USER: " + nameOfUser + " , " + new Array(true, rights) + " , " + id);
		checkAuthorization(id, "setRightsForUser");
		SecurityUser securityUser = securityController.getUser(nameOfUser);
		if (securityUser == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		securityUser.setRights(rights);
	}
	/**
	 * Initialize the sets of roles for a user.
	 *
	 * @param userId   the name of the user.
	 * @param roles    a String[] representing roles to add to the user.
	 * @param id       the context id.
	 * 
	 * @exception DSESecurityException  
	 *                   if the user does not exist or roles is null.
	 */
	public synchronized void setRolesForUser(String userId, String[] roles, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setRolesForUser(" + "userid=" + userId + " , " + "roles=" + new Array(true, roles) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET ROLES FOR USER: " + userId + " , " + new Array(true, roles) + " , " + id);
		checkAuthorization(id, "setRolesForUser");
		SecurityUser user = securityController.getUser(userId);
		if (user == null)
			throw new DSESecurityException("User " + userId + " is undefined.");
		user.setRoles(roles);
	}
	/**
	 * Set the system roles to the array provided.
	 *
	 * @param roles  System roles specified as strings.
	 * @param id             the context id.
	 * 
	 * @exception DSESecurityException
	 *                     if the context is not active or
	 * 					   if the callerContext cannot be used to modify the system roles.
	 */
	public synchronized void setSystemRoles(String[] roles, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("setSystemRoles(" + "roles=" + new Array(true, roles) + " , " + "id=" + id + ')');
		if (audit)
			_audit("SET SYSTEM ROLES: " + new Array(true, roles) + " , " + id);
		checkAuthorization(id, "setSystemRoles");
		securityController.setSystemRoles(roles);
	}
	/** 
	 * Enables/disables trace.
	 * @param value  true to enable, false to disable
	 */
	public void setTrace(boolean value) {
		trace = value;
	}
	/**
	 * Disable security services and shutdown the security system.
	 * 
	 * @param id  the context id.
	 * @exception DSESecurityException 
	 *                        if the context is not valid.
	 */
	public synchronized void shutdown( int id) throws DSESecurityException {
		if (trace)
			Log.log.debug("shutdown("+"id="+id+')');
		if (audit)
			_audit("SHUTDOWN: "+id);
		checkAuthorization(id, "shutdown");
		try
		{
		  securityController.shutdown();
	          try {
			if (auditf != null) auditf.close();
		  }
		  catch (IOException e) 
		  {
			throw new DSESecurityException("Error closing audit file: "+e, e );
		  }
		}
		finally
		{
		  manager= null;
		  configuration = null;
		  audit = false;
		  trace = false;
		  auditf = null;
		  securityController = null;
		  testModule= null;
		}
	}
	/**
	 * Sign off the active user on a context.
	 * 
	 * @param id  the context id.
	 * 
	 * @exception DSESecurityException    
	 *                         if the context is not valid.
	 */
	public synchronized void signOff(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("signOff(" + "id=" + id + ')');
		if (audit)
			_audit("SIGNOFF: " + id);
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException("Context " + Integer.toString(id) + " is undefined.");
		if (!context.getActive())
			throw new DSESecurityException("Context " + Integer.toString(id) + " is not active.");
		/*
		 * Sign off all of the specified contexts and roles.
		 */
		roleSignoff(context);
		/*
		 * Deactivate the context.
		 */
		context.setAttributes(false, false, null);
	}
	/**
	 * Sign on a user. This method activates the single inactive
	 * context of the user.
	 * 
	 * @param userId     the user id being verified.
	 * @param password   the password of the user being verified.
	 * 
	 * @return     	     the activated context id.
	 * 
	 * @exception DSESecurityException
	 *              if the authentication fails,
	 * 				the user id does not exist,
	 * 				the user does not have a single inactive context,
	 * 				the context does not exist, or
	 *				the context is active.
	 */
	public synchronized int signOn(String userId, String password)
		throws DSESecurityException 
	{
		if (trace)
			Log.log.debug("signOn("+"userId="+userId+" , "+"password="+"<password>"+')');
		if (audit)
			_audit("SIGNON: "+userId+" , "+"<password>");
		/*
		 * Verify the password.
		 */
		SecurityUser user = securityController.getUser(userId);
		if (!authenticate(user, password))
			throw new DSESecurityException("Invalid user id and/or password.");

		/*
		 * Check the logon locks.
		 */
		logonLock(user, false);
		/*
		 * Obtain the inactive contexts.
		 */
		int[] contexts = getContexts(user, false, true);
		if (contexts == null)
			throw new DSESecurityException("User "+ userId+" has no inactive contexts.");
		if (contexts.length == 0)
			throw new DSESecurityException("User "+ userId+" has no inactive contexts.");
		if (contexts.length > 1)
			throw new DSESecurityException("User "+ userId+" has multiple inactive contexts.");
		int id = contexts[0];			
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException("Context "+ Integer.toString(id)+" is undefined.");
		if (context.getActive())
			throw new DSESecurityException("Context "+ Integer.toString(id)+" is already active.");
		String owner = context.getUser();
		if ((owner == null) || (userId == null) || (!owner.equals(userId)))
			throw new DSESecurityException("Context "+ Integer.toString(id)+" is not owned by "+userId+'.');
		commonSignOn(context, userId, password);
		return id;
	}
	/**
	 * Sign on a user. This method activates the given inactive
	 * context of the user.
	 * 
	 * @param userId     the user id being verified.
	 * @param password   the password of the user being verified.
	 * @param id         the context.
	 * 
	 * @exception DSESecurityException
	 *                      if the authentication fails,
	 * 						the user id does not exist,
	 * 						the context does not exist,
	 * 						the context is active or
	 *						the context is not owned by the user.
	 */
	public synchronized void signOn(String userId, String password, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("signOn(" + "userId=" + userId + " , " + "password=" + "<password>" + " , " + "id=" + id + ')');
		if (audit)
			_audit("SIGNON: " + userId + " , " + "<password>" + " , " + id);
			
		/*
		 * Verify the password.
		 */
		SecurityUser user = securityController.getUser(userId);
		if (!authenticate(user, password))
			throw new DSESecurityException("Invalid user id and/or password.");

		/*
		 * Check the logon locks.
		 */
		logonLock(user, false);
		/*
		 * Look for an inactive context.
		 */
		SecurityContext context = securityController.getContext(id);
		if (context == null)
			throw new DSESecurityException("Context "+ Integer.toString(id)+" is undefined.");
		if (context.getActive())
			throw new DSESecurityException("Context "+ Integer.toString(id)+" is already active.");
		/*
		 * Ensure the context is yours.
		 */
		String owner = context.getUser();
		if ((owner == null) || (userId == null) || (!owner.equals(userId)))
			throw new DSESecurityException("Context "+ Integer.toString(id)+" is not owned by "+userId+'.');
		/*
		 * Logon.
		 */
		commonSignOn(context, userId, password);
	}
	/**
	 * Test function.
	 *
	 * @param cmd a function number; 116 returns the internal security manager state,
	 *            any other number is passed to the test module.
	 * @param options an optional Dictionary of parameters
	 * @param id the context id.
	 * 
	 * @return the requested testing information.
	 * @see SecurityTestInterface#test
	 * 
	 * @exception DSESecurityException if the test module is missing or the test fails.
	 */
	public Object test(int cmd, Dictionary options, int id)
		throws DSESecurityException {
		if (trace)
			Log.log.debug("test("+"cmd="+cmd+" , "+"options="+options+" , "+"id="+id+')');
		if (audit)
			_audit("TEST: "+cmd+" , "+options+" , "+id);
		if( testModule==null )
		  throw new DSESecurityException("The test module is missing." );
		/*
		 * Command 116 reports the internal state of the security manager.
		 */
		if (cmd == 116) {
			Dictionary d = new Dictionary();
			d.addnn("auditf", auditf);
			d.add("manager", manager);
			d.add("configuration", configuration);
			d.add("audit", audit);
			d.add("dateFormatter", dateFormatter);
			d.add("trace", trace);
			d.add("securityController", securityController);
			d.add("testModule", testModule);
			return d;
		} 
		return testModule.test(cmd, options, id);
	}
	/**
	 * Unlock a user.
	 * 
	 * @param nameOfUser    the name of the user to unlock.
	 * @param id     	 	the context id.
	 * 
	 * @exception DSESecurityException
	 *                       if the user does not exist or the user is not locked.
	 */
	public synchronized void unlock(String nameOfUser, int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("unlock(" + "userid=" + nameOfUser + " , " + "id=" + id + ')');
		if (audit)
			_audit("UNLOCK USER: " + nameOfUser + " , " + id);
			
		checkAuthorization(id, "unlock");
		SecurityUser user = securityController.getUser(nameOfUser);
		if (user == null)
			throw new DSESecurityException("User " + nameOfUser + " is undefined.");
		if (!user.unlock())
			throw new DSESecurityException("User " + nameOfUser + " is not locked.");
	}
	/**
	 * Verify the security system.
	 * 
	 * @param id   the context id.
	 * 
	 * @exception DSESecurityException   
	 *                    if the system is invalid.
	 */
	public synchronized void verify(int id)
			throws DSESecurityException {
		if (trace)
			Log.log.debug("verify(" + "id=" + id + ')');
		if (audit)
			_audit("VERIFY: " + id);
		checkAuthorization(id, "verify");
		securityController.verify();
	}
}
