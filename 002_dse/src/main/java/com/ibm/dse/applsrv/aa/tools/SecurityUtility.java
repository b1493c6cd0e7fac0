/*
 * Runs an interactive security administration console whose commands each edit or query users,
 * roles, rights, services, groups and configuration. Most commands have two overloads: one reads
 * positional tokens from a StringParser, sends a usage line to format and stops when a token is
 * missing, and otherwise hands the tokens to a typed overload. The typed overload calls the
 * manager returned by getManager(), passing the shared context id held in the static field id, and
 * routes any exception to handleException. Many mutating commands then call done() whether or not
 * the call failed. Configuration values live in one shared static Dictionary, and the display
 * commands read a copy of it made by config0.
 */
package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

import java.io.BufferedReader;
import java.io.FileInputStream;

/**
 * Every member is static, so the session state (context id, configuration, history, prompt, last
 * loaded files) exists once per class loader and is shared by all commands.
 */
public class SecurityUtility implements SecurityConstants
{
	// -------------------------------------------------------------------------------------------
	//                                               Version
	// -------------------------------------------------------------------------------------------

	private static final String version = "Security Administration Utility - Version V4 - 1.16 (7/27/2000)";



	// -------------------------------------------------------------------------------------------
	//                                               Globals
	// -------------------------------------------------------------------------------------------

	// the reader from the standard input
	private static BufferedReader input;

	// the configuration
	private static final Dictionary config = new Dictionary();

	// the context id
	private static int id = -1;

	// the running mode
	private static boolean running = false;

	// the history
	private static String[] history = null;
	/**
	 * The history counters start at zero and not full, matching the null history array above;
	 * nothing in these methods allocates or advances them.
	 */
	private static int historySize = 0;
	private static int historyIndex = 0;
	private static boolean historyFull = false;

	// the default history size
	private static final int defaultHistorySize = 100;

	// the user commands
	private static Dictionary userCommands = null;

	// the prompt
	private static String prompt = null;

	// last configuration file loaded
	private static String lastcfg = null;

	// last default data file loaded
	private static String lastdef = null;

	// the default data table
	private static final Dictionary defaultDataTable = new Dictionary();

	// the copyright
	private static String copyright = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp";


	// ---------------------------------------------------------------------------------------------
	//                                           addAllRolesToSetOfUsers
	// ---------------------------------------------------------------------------------------------

	// process addAllRolesToSetOfUsers
	private static void addAllRolesToSetOfUsers(StringParser p)
	{
		// get the first token
		String prefix = p.nextToken();
		// A null token means no user prefix was typed, so only the usage line is produced and no
		// manager call is made.
		if (prefix == null)
		{
			format("addAllRolesToSetOfUsers <userPrefix>");
			return;
		}

		// make the call
		addAllRolesToSetOfUsers(prefix);
	}



	// addAllRolesToSetOfUsers
	private static void addAllRolesToSetOfUsers(String prefix)
	{
		// A single try covers the whole operation, so an exception from getRoles, getUsers or any
		// addRoleToUser stops the loops partway, and roles already added stay added.
		try
		{
			// get the roles
			String[] roles = getManager().getRoles(id);
			// A null role list and an empty one give the same message, so either case ends the
			// command before any users are fetched.
			if (roles == null)
			{
				write("There are no roles to add");
				return;
			}

			// check
			int nRoles = roles.length;
			if (nRoles < 1)
			{
				write("There are no roles to add");
				return;
			}

			// get the users
			String[] user_ids = getManager().getUsers(id);
			// The users are fetched only after the roles are known to exist, so an empty role list
			// never triggers the user query.
			if (user_ids == null)
			{
				write("There are no users");
				return;
			}

			// check
			int max = user_ids.length;
			if (max < 1)
			{
				write("There are no users");
				return;
			}

			// loop
			boolean found = false;
			// Users are the outer loop and roles the inner one, so with 3 matching users and 2
			// roles this makes 6 addRoleToUser calls, grouped user by user.
			for (int i = 0; i < max; ++i)
			{
				// Only users accepted by prefix(...) against the typed prefix get roles, and the
				// found flag records whether at least one matched.
				if (prefix(user_ids[i], prefix))
				{
					found = true;
					for (int j = 0; j < nRoles; ++j)
					{
						write("Adding role " + roles[j] + " to user " + user_ids[i]);
						getManager().addRoleToUser(user_ids[i], roles[j], id);
					}
				}
			}

			// This message appears only when the loop ran over a non-empty user list and
			// prefix(...) rejected every id.
			if (!found)
			{
				write("No users had user ids beginning with " + prefix);
			}
		}
		catch (Exception e)
		{
			// Unlike the single-operation commands, this method does not call done() after the
			// loop or after an exception.
			handleException(e);
		}
	}

	// addAllRolesToUser
	private static void addAllRolesToUser(String user_id)
	{
		// The method has the same shape as addAllRolesToSetOfUsers but targets one named user,
		// with no check that the user exists before the role calls begin.
		try
		{
			// get the roles
			String[] roles = getManager().getRoles(id);
			// A null or empty role list ends the command with a message, and no addRoleToUser call
			// is made.
			if (roles == null)
			{
				write("There are no roles to add");
				return;
			}

			// check
			int max = roles.length;
			if (max < 1)
			{
				write("There are no roles to add");
				return;
			}

			// loop
			for (int i = 0; i < max; ++i)
			{
				write("Adding role " + roles[i] + " to user " + user_id);
				getManager().addRoleToUser(user_id, roles[i], id);
			}
		}
		catch (Exception e)
		{
			handleException(e);
		}
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRightsToRole
	// ---------------------------------------------------------------------------------------------

	// process addRightsToRole
	private static void addRightsToRole(StringParser p)
	{
		// get the first token
		String role = p.nextToken();
		// The role is required; the rights that follow are optional as far as this check goes.
		if (role == null)
		{
			format("addRightsToRole <role> <right1> <right2> ...");
			return;
		}

		// the other parameters are the rights
		String[] rights = p.restAsStringArray();

		// make the call
		addRightsToRole(role, rights);
	}



	// addRightsToRole
	private static void addRightsToRole(String role, String[] rights)
	{
		// Any exception from the manager is handed to handleException and not rethrown, so control
		// always reaches done() below.
		try // the method throws Exception
		{
			getManager().addRightsToRole(role, rights, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		// done() runs after both success and failure, because it sits outside the try/catch.
		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRightsToService
	// ---------------------------------------------------------------------------------------------

	// process addRightsToService
	private static void addRightsToService(StringParser p)
	{
		// get the first token
		String service_id = p.nextToken();
		if (service_id == null)
		{
			format("addRightsToService <service> <right1> <right2> ...");
			return;
		}

		// the other parameters are the rights
		String[] rights = p.restAsStringArray();

		// make the call
		addRightsToService(service_id, rights);
	}



	// addRightsToService
	private static void addRightsToService(String service_id, String[] rights)
	{
		try // we may get exceptions
		{
			// A failure is reported through handleException, and execution still falls through to
			// done().
			getManager().addRightsToService(service_id, rights, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRightsToUser
	// ---------------------------------------------------------------------------------------------

	// process addRightsToUser
	private static void addRightsToUser(StringParser p)
	{
		// get the first token
		String user_id = p.nextToken();
		if (user_id == null)
		{
			format("addRightsToUser <user> <right1> <right2> ...");
			return;
		}

		// the other parameters are the rights
		String[] rights = p.restAsStringArray();

		// make the call
		addRightsToUser(user_id, rights);
	}



	// addRightsToUser
	private static void addRightsToUser(String user_id, String[] rights)
	{
		try // the method throws Exception
		{
			getManager().addRightsToUser(user_id, rights, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRightToRole
	// ---------------------------------------------------------------------------------------------

	// process addRightToRole
	private static void addRightToRole(StringParser p)
	{
		// get the first token
		String role = p.nextToken();
		// Both tokens are required; a missing role or a missing right produces the same usage
		// line.
		if (role == null)
		{
			format("addRightToRole <role> <right>");
			return;
		}

		// get the next token (right)
		String right = p.nextToken();
		if (right == null)
		{
			format("addRightToRole <role> <right>");
			return;
		}

		// make the call
		addRightToRole(role, right);
	}



	// addRightToRole
	private static void addRightToRole(String role, String right)
	{
		try // the method throws Exception
		{
			getManager().addRightToRole(role, right, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRightToService
	// ---------------------------------------------------------------------------------------------

	// process addRightToService
	private static void addRightToService(StringParser p)
	{
		// get the first token
		String service_id = p.nextToken();
		if (service_id == null)
		{
			format("addRightToService <service> <right>");
			return;
		}

		// get the next token (right)
		String right = p.nextToken();
		// The second token is checked separately, so "addRightToService svc" with no right still
		// stops at the usage line.
		if (right == null)
		{
			format("addRightToService <service> <right>");
			return;
		}

		// make the call
		addRightToService(service_id, right);
	}



	// addRightToService
	private static void addRightToService(String service_id, String right)
	{
		try // we may get exceptions
		{
			getManager().addRightToService(service_id, right, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRightToUser
	// ---------------------------------------------------------------------------------------------

	// process addRightToUser
	private static void addRightToUser(StringParser p)
	{
		// get the first token
		String user_id = p.nextToken();
		if (user_id == null)
		{
			format("addRightToUser <user> <right>");
			return;
		}

		// get the next token (right)
		String right = p.nextToken();
		// Any tokens after the right are ignored, because nextToken is called only twice.
		if (right == null)
		{
			format("addRightToUser <user> <right>");
			return;
		}

		// make the call
		addRightToUser(user_id, right);
	}



	// addRightToUser
	private static void addRightToUser(String user_id, String right)
	{
		try // the method throws Exception
		{
			getManager().addRightToUser(user_id, right, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 addRoleToUser
	// ---------------------------------------------------------------------------------------------

	// process addRoleToUser
	private static void addRoleToUser(StringParser p)
	{
		// get the first token
		String user_id = p.nextToken();
		if (user_id == null)
		{
			format("addRoleToUser <user> <role>");
			return;
		}

		// get the next token (role)
		String role = p.nextToken();
		// Argument order is user first, then role, which matches the order passed to the manager
		// call.
		if (role == null)
		{
			format("addRoleToUser <user> <role>");
			return;
		}

		// make the call
		addRoleToUser(user_id, role);
	}



	// addRoleToUser
	private static void addRoleToUser(String user_id, String role)
	{
		try // we may get exceptions
		{
			getManager().addRoleToUser(user_id, role, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               addSubGroup
	// ---------------------------------------------------------------------------------------------

	// process addSubGroup
	private static void addSubGroup(StringParser p)
	{
		// get the first token
		String group = p.nextToken();
		if (group == null)
		{
			format("addSubGroup <superGroup> <subGroup>");
			return;
		}

		// get the next token
		String subgroup = p.nextToken();
		// The first token is the super group and the second the sub group; swapping them would
		// nest the groups the other way round.
		if (subgroup == null)
		{
			format("addSubGroup <superGroup> <subGroup>");
			return;
		}

		// make the call
		addSubGroup(group, subgroup);
	}




	// addSubGroup
	private static void addSubGroup(String group, String subgroup)
	{
		try // we may get exceptions
		{
			getManager().addSubGroup(group, subgroup, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               addSubRole
	// ---------------------------------------------------------------------------------------------

	// process addSubRole
	private static void addSubRole(StringParser p)
	{
		// get the first token
		String superRole = p.nextToken();
		if (superRole == null)
		{
			format("addSubRole <superRole> <subRole>");
			return;
		}

		// get the next token
		String subRole = p.nextToken();
		// Tokens are read in super-then-sub order and passed to addSubRole in the same order.
		if (subRole == null)
		{
			format("addSubRole <superRole> <subRole>");
			return;
		}

		// make the call
		addSubRole(superRole, subRole);
	}



	// addSubRole
	private static void addSubRole(String superRole, String subRole)
	{
		try // we may get exceptions
		{
			getManager().addSubRole(superRole, subRole, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               addUserToGroup
	// ---------------------------------------------------------------------------------------------

	// process addUserToGroup
	private static void addUserToGroup(StringParser p)
	{
		// get the first token
		String groupName = p.nextToken();
		if (groupName == null)
		{
			// The group comes before the user here, the reverse of addRoleToUser's user-then-role
			// order.
			format("addUserToGroup <group> <user>");
			return;
		}

		// get the next token (user)
		String user_id = p.nextToken();
		if (user_id == null)
		{
			format("addUserToGroup <group> <user>");
			return;
		}

		// make the call
		addUserToGroup(groupName, user_id);
	}



	// addUserToGroup
	private static void addUserToGroup(String groupName, String user_id)
	{
		try // we may get exceptions
		{
			getManager().addUserToGroup(groupName, user_id, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 asInt
	// ---------------------------------------------------------------------------------------------

	// convert to int
	private static int asInt(String aString)
	{
		// A null string gives 0 without any report, whereas a malformed string is reported and
		// also gives 0, so callers cannot tell a real 0 from bad input.
		if (aString == null)
		{
			return 0;
		}

		try
		{
			// Parsing uses base 10, so "12" gives 12, while "12x" or a value beyond int range such
			// as "3000000000" throws and ends in the catch below.
			return Integer.parseInt(aString, 10);
		}
		catch (Exception e)
		{
			handleException(e);
			// Returning 0 after reporting lets the calling command continue; for example,
			// createSetOfRights still runs with a count of 0.
			return 0;
		}
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 asLong
	// ---------------------------------------------------------------------------------------------

	// convert to long
	private static long asLong(String aString)
	{
		if (aString == null)
		{
			// This mirrors asInt but with long range, so "3000000000" parses here while it would
			// fail in asInt.
			return 0;
		}

		try
		{
			return Long.parseLong(aString, 10);
		}
		catch (Exception e)
		{
			handleException(e);
			return 0;
		}
	}



	// ---------------------------------------------------------------------------------------------
	//                                               audit
	// ---------------------------------------------------------------------------------------------

	// process audit
	private static void audit(StringParser p)
	{
		// get the message
		String message = p.nextToken();
		// Only the first token is used as the message, so the words after it are dropped.
		if (message == null)
		{
			format("audit <message>");
			return;
		}

		// make the call
		audit(message);
	}




	// audit
	private static void audit(String message)
	{
		try // we may get exceptions
		{
			getManager().audit(message);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 binary
	// ---------------------------------------------------------------------------------------------

	// binary
	private static void binary()
	{
		// This overwrites the persistence setting in the shared configuration, not in a copy, so
		// it affects later commands, and then echoes the new value.
		config.add("persistence", "com.ibm.dse.applsrv.aa.SimpleSecurityPersistence");

		config("persistence");
	}



	// ---------------------------------------------------------------------------------------------
	//                                               canLogin
	// ---------------------------------------------------------------------------------------------

	// process canLogin
	private static void canLogin(StringParser p)
	{
		// get the first token
		String userid = p.nextToken();
		if (userid == null)
		{
			format("canLogin <userid> <password>");
			return;
		}

		// get the next token (password)
		String password = p.nextToken();
		if (password == null)
		{
			format("canLogin <userid> <password>");
			return;
		}

		// make the call
		canLogin(userid, password);
	}



	// canLogin
	private static void canLogin(String userid, String password)
	{
		try // we may get exceptions
		{
			// The output line shows both arguments, including the password as typed, together with
			// the result of canLogOn.
			write("canLogin(" + userid + " , " + password + ") = " + getManager().canLogOn(userid, password));
		}
		catch (Exception e)
		{
			handleException(e);
		}
	}

	// ---------------------------------------------------------------------------------------------
	//                                                 changeOwnPassword
	// ---------------------------------------------------------------------------------------------

	// process changeOwnPassword
	private static void changeOwnPassword(StringParser p)
	{
		// get the first token
		String oldpassword = p.nextToken();
		if (oldpassword == null)
		{
			format("changeOwnPassword <oldpassword> <newpassword>");
			return;
		}

		// get the next token
		String newpassword = p.nextToken();
		if (newpassword == null)
		{
			format("changeOwnPassword <oldpassword> <newpassword>");
			return;
		}

		// make the call
		changeOwnPassword(oldpassword, newpassword);
	}



	// changeOwnPassword
	private static void changeOwnPassword(String oldpassword, String newpassword)
	{
		try // the method throws Exception
		{
			// This passes the current context id, so the password changed is the one tied to the
			// session identified by id.
			getManager().changeOwnPassword(oldpassword, newpassword, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 changeUserPassword
	// ---------------------------------------------------------------------------------------------

	// process changeUserPassword
	private static void changeUserPassword(StringParser p)
	{
		// get the first token
		String user_id = p.nextToken();
		if (user_id == null)
		{
			format("changeUserPassword <user> <password>");
			return;
		}

		// get the next token
		String password = p.nextToken();
		if (password == null)
		{
			format("changeUserPassword <user> <password>");
			return;
		}

		// make the call
		changeUserPassword(user_id, password);
	}



	// changeUserPassword
	private static void changeUserPassword(String user_id, String password)
	{
		try // we may get exceptions
		{
			// This calls changePassword on the manager for another user's password, unlike
			// changeOwnPassword, which also takes the old password.
			getManager().changePassword(user_id, password, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               check
	// ---------------------------------------------------------------------------------------------

	// returns true if we can open the file for reading
	private static boolean check(String file)
	{
		// try to open this file
		FileInputStream f = null;
		// Any failure to open the file gives false, whether the file is missing, is a directory or
		// is unreadable.
		try
		{
			f = new FileInputStream(file);
		}
		catch (Exception e)
		{
			// Returning from inside the catch means f is never closed on this path, since it was
			// never opened.
			return false;
		}

		// close the file
		try
		{
			// A failure to close is ignored, because a successful open already proved the file is
			// readable.
			f.close();
		}
		catch (Exception e)
		{
		}

		return true;
	}



	// ---------------------------------------------------------------------------------------------
	//                                       checkAccess
	// ---------------------------------------------------------------------------------------------

	// process checkAccess
	private static void checkAccess(StringParser p)
	{
		// get the first token
		String service_id = p.nextToken();
		if (service_id == null)
		{
			format("checkAccess <service>");
			return;
		}

		// make the call
		checkAccess(service_id);
	}



	// checkAccess
	private static void checkAccess(String service_id)
	{
		try // the method throws Exception
		{
			// The access result is printed rather than returned, and no done() follows, as with
			// the other query commands.
			write("checkAccess(" + service_id + ") = " + getManager().checkAccess(service_id, id));
		}
		catch (Exception e)
		{
			handleException(e);
		}
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 cmds
	// ---------------------------------------------------------------------------------------------

	// cmds
	private static void cmds()
	{
		// write
		write("addAllRolesToSetOfUsers addRightsToRole addRightsToService addRightsToUser");
		// These lines are fixed text, so adding a command requires editing this list by hand to
		// keep it in step with the commands themselves.
		write("addRightToRole addRightToService addRightToUser addRoleToUser addSubGroup addSubRole");
		write("addUserToGroup audit binary canLogin changeOwnPassword changeUserPassword checkAccess cmds config configDel");
		write("createGroup createRight createRole createRoles createService createSetOfRights createSetOfRoles");
		write("createSetOfServices createSetOfUsers createUser decrypt define diag display encrypt exit export forcedSignOff get");
		write("getActivationIntervalForUser getAllDataFromContext getAllDataFromGroup getAllDataFromRight getAllDataFromRole");
		write("getAllDataFromService getAllDataFromUser getAllInheritedDataFromUser getAllMembersOfGroup getAllRightsOfUser getAllSubgroups");
		write("getAudit getAvailableServices getChildrenOfRole getConfiguration getConfigurationAttributes getContextId getContexts");
		write("getContextsOfUser getContextsWithAttributes getCreatedRights getDataFromContext getDataFromGroup getDataFromRight");
		write("getDataFromRole getDataFromService getDataFromUser getDefaultData getGroups getGroupsWithAttributes getHandler getHistorySize");
		write("getInheritedDataFromGroup getInheritedDataFromUser getMembersOfGroup getOwnAttributes getRights");
		write("getRightsOfCurrentUser getRightsOfRole getRightsOfService getRightsOfUser getRightsWithAttributes getRoles getRolesOfCurrentUser");
		write("getRolesOfUser getRolesWithAttributes getStatusOfContextId getServices getServicesWithAttributes getSubGroups getSystemRoles");
		write("getTrace getUser getUsers getUsersWithAttributes hasRight1 hasRight2 hasRight3 hasSubgroup help");
		write("import isMemberOfGroup list listContexts listGroups listRights listRoles listServices listUsers");
		write("loadcfg loadcnf loaddef lock login logoff logon options prompt properties queryForcedSignOff queryLock quit");
		write("rem removeGroup removeRight removeRightFromRole removeRightFromService removeRightFromUser removeRightsFromRole");
		write("removeRightsFromService removeRightsFromUser removeRole removeRoleFromUser removeRoles");
		write("removeSetOfUsers removeService removeSubGroup removeSubRole removeUser removeUserFromGroup save setActivationIntervalForUser");
		write("setAllDataForContext setAllDataForGroup setAllDataForRight setAllDataForRole setAllDataForService setAllDataForUser");
		write("setAudit setConfiguration setDataForContext setDataForGroup setDataForRight setDataForRole");
		write("setDataForService setDataForUser setDefaultData setExpiryForRights setExpiryForRoles setHandler");
		write("setRightsForService setRightsForUser setRolesForUser setSystemRoles setTrace signOff signOn");
		write("test testc testm text troff tron undefine unlock verify version");
		// The last line lists the special forms: ?, ?cmd, !cmd, #, a bare number and an empty
		// line.
		write("? ?cmd !cmd # <number> <EOL>");
	}



	// ---------------------------------------------------------------------------------------------
	//                                               config
	// ---------------------------------------------------------------------------------------------

	// config
	private static void config()
	{
		// get the configuration
		final Dictionary c = config0();

		// get the sorted keys
		Array keys = c.keysAsArray().sort();

		// get the number of keys
		final int max = keys.size();

		// loop
		for (int i = 0; i < max; ++i)
		{
			// get the key
			String key = (String)(keys.basicAt(i));

			// write the key
			write(key + " = " + c.get(key));
		}
	}



	// process config
	private static void config(StringParser p)
	{
		// get the first token
		String name = p.nextToken();
		// No argument lists the whole configuration, one argument shows that key, two set it, and
		// any third token is ignored.
		if (name == null)
		{
			// no token so use config() to display full config
			config();
		}
		else
		{
			// get the next token
			String value = p.nextToken();
			if (value == null)
			{
				// The key is read through config0, so a known but unset key prints as
				// "<undefined>".
				config(name);
			}
			else
			{
				config(name, value);
			}
		}
	}



	// config
	private static void config(String parameter)
	{
		// compute config()
		final Dictionary c = config0();

		// write
		write(parameter + " = " + c.get(parameter));
	}



	// config
	private static void config(String parameter, String value)
	{
		// set the config
		config.add(parameter, value);

		// format
		config(parameter);
	}

	// a copy of the configuration in which every known key has a value
	private static Dictionary config0()
	{
		// copy the configuration
		Dictionary result = config.copy();

		// ensure at least <undefined>
		if ((String)(result.get("security")) == null)
		{
			// Each listed key is added only when missing; for example, if only security is set, it
			// keeps its value and the others in this list show "<undefined>".
			result.add("security", "<undefined>");
		}
		if ((String)(result.get("users")) == null)
		{
			result.add("users", "<undefined>");
		}
		if ((String)(result.get("contexts")) == null)
		{
			result.add("contexts", "<undefined>");
		}
		if ((String)(result.get("rights")) == null)
		{
			result.add("rights", "<undefined>");
		}
		if ((String)(result.get("roles")) == null)
		{
			result.add("roles", "<undefined>");
		}
		if ((String)(result.get("services")) == null)
		{
			result.add("services", "<undefined>");
		}
		if ((String)(result.get("groups")) == null)
		{
			result.add("groups", "<undefined>");
		}
		if ((String)(result.get("configurations")) == null)
		{
			result.add("configurations", "<undefined>");
		}
		if ((String)(result.get("persistence")) == null)
		{
			result.add("persistence", "<undefined>");
		}
		if ((String)(result.get("persistContext")) == null)
		{
			result.add("persistContext", "<undefined>");
		}
		if ((String)(result.get("queryPassword")) == null)
		{
			result.add("queryPassword", "<undefined>");
		}
		if ((String)(result.get("audit")) == null)
		{
			result.add("audit", "<undefined>");
		}
		if ((String)(result.get("uniqueLogons")) == null)
		{
			result.add("uniqueLogons", "<undefined>");
		}
		if ((String)(result.get("controller")) == null)
		{
			result.add("controller", "<undefined>");
		}
		if ((String)(result.get("encryption")) == null)
		{
			result.add("encryption", "<undefined>");
		}
		if ((String)(result.get("loggingHandler")) == null)
		{
			result.add("loggingHandler", "<undefined>");
		}
		if ((String)(result.get("loggingOptions")) == null)
		{
			result.add("loggingOptions", "<undefined>");
		}
		if ((String)(result.get("traceExceptions")) == null)
		{
			result.add("traceExceptions", "<undefined>");
		}
		if ((String)(result.get("tracing")) == null)
		{
			result.add("tracing", "<undefined>");
		}
		if ((String)(result.get("traceFile")) == null)
		{
			result.add("traceFile", "<undefined>");
		}
		if ((String)(result.get("CBTFTracing")) == null)
		{
			result.add("CBTFTracing", "<undefined>");
		}
		if ((String)(result.get("securityManager")) == null)
		{
			result.add("securityManager", "<undefined>");
		}
		if ((String)(result.get("testExport")) == null)
		{
			result.add("testExport", "<undefined>");
		}
		if ((String)(result.get("testImport")) == null)
		{
			result.add("testImport", "<undefined>");
		}
		if ((String)(result.get("testImport2")) == null)
		{
			result.add("testImport2", "<undefined>");
		}
		if ((String)(result.get("testPersistence")) == null)
		{
			result.add("testPersistence", "<undefined>");
		}
		if ((String)(result.get("testAudit")) == null)
		{
			result.add("testAudit", "<undefined>");
		}

		// Keys outside this fixed list are not filled in, so they appear only if they were
		// actually set.
		return result;
	}


	// ---------------------------------------------------------------------------------------------
	//                                                 configDel
	// ---------------------------------------------------------------------------------------------

	// process configDel
	private static void configDel(StringParser p)
	{
		// get the name
		String name = p.nextToken();
		if (name == null)
		{
			// Only the key is needed; any value token after it is ignored.
			format("configDel <key>");
			return;
		}

		// update the configuration
		configDel(name);
	}



	// configDel
	private static void configDel(String parameter)
	{
		// update the configuration
		config.remove(parameter);

		// format
		config(parameter);
	}



	// ---------------------------------------------------------------------------------------------
	//                                               createGroup
	// ---------------------------------------------------------------------------------------------

	// createGroup
	private static void createGroup(StringParser p)
	{
		// get the first token
		String group = p.nextToken();
		// The group name is the only argument; extra tokens are not read.
		if (group == null)
		{
			format("createGroup <group>");
			return;
		}

		// make the call
		createGroup(group);
	}



	// createGroup
	private static void createGroup(String group)
	{
		// make the call
		try // the method throws Exception
		{
			getManager().createGroup(group, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               createRight
	// ---------------------------------------------------------------------------------------------

	// createRight
	private static void createRight(StringParser p)
	{
		// get the first token
		String right = p.nextToken();
		// A single token names the right to create.
		if (right == null)
		{
			format("createRight <right>");
			return;
		}

		// make the call
		createRight(right);
	}



	// createRight
	private static void createRight(String right)
	{
		// make the call
		try // the method throws Exception
		{
			getManager().createRight(right, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               createRole
	// ---------------------------------------------------------------------------------------------

	// createRole
	private static void createRole(StringParser p)
	{
		// get the first token
		String role = p.nextToken();
		if (role == null)
		{
			format("createRole <role> [<handler>]");
			return;
		}

		// get the second token (its allowed to be null)
		String handler = p.nextToken();

		// make the call
		if (handler == null)
		{
			createRole(role);
		}
		else
		{
			createRole(role, handler);
		}
	}



	// createRole
	private static void createRole(String role)
	{
		// make the call
		try
		{
			getManager().createRole(role, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// createRole
	private static void createRole(String role, String handler)
	{
		// make the call
		try
		{
			// This overload passes the handler to the manager's three-argument createRole, while
			// the other passes only the role and id.
			getManager().createRole(role, handler, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               createRoles
	// ---------------------------------------------------------------------------------------------

	// process createRoles
	private static void createRoles(String[] roles, String[] handlers)
	{
		// make the call
		try
		{
			// Handlers may be null when no comma group followed the roles; the counts of roles and
			// handlers are not compared here.
			getManager().createRoles(roles, handlers, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// process createRoles
	private static void createRoles(StringParser p)
	{
		// get the first token
		if (!p.hasMoreTokens())
		{
			// With no tokens at all, restAsStringArrays is never reached and only the usage line
			// appears.
			format("createRoles <role1> ... <roleN> [, <handler1> ... <handlerN>]");
			return;
		}

		// get the rest assuming that we have arrays separated by a ','
		Array arrays = p.restAsStringArrays(",");

		// get the number of arrays
		int nArrays = arrays.size();

		// check
		if ((nArrays < 1) || (nArrays > 2))
		{
			format("createRoles <role1> ... <roleN> [, <handler1> ... <handlerN>]");
			return;
		}

		// make the call
		if (nArrays == 1)
		{
			// we only have roles
			createRoles((String[])(arrays.basicAt(0)), null);
		}
		else
		{
			// we have roles and handlers
			createRoles((String[])(arrays.basicAt(0)), (String[])(arrays.basicAt(1)));
		}
	}



	// ---------------------------------------------------------------------------------------------
	//                                                 createService
	// ---------------------------------------------------------------------------------------------

	// createService
	private static void createService(StringParser p)
	{
		// get the first token
		String service = p.nextToken();
		// Only the service id is read; it is created in the current context.
		if (service == null)
		{
			format("createService <service>");
			return;
		}

		// make the call
		createService(service);
	}



	// createService
	private static void createService(String service)
	{
		// make the call
		try
		{
			getManager().createService(service, id);
		}
		catch (Exception e)
		{
			handleException(e);
		}

		done();
	}



	// ---------------------------------------------------------------------------------------------
	//                                               createSetOfRights
	// ---------------------------------------------------------------------------------------------

	// createSetOfRights
	private static void createSetOfRights(StringParser p)
	{
		// get the first token
		String prefix = p.nextToken();
		// The first token is the right name used as the base for the set.
		if (prefix == null)
		{
			format("createSetOfRights <right> <number of rights>");
			return;
		}

		// get the second token
		String number = p.nextToken();
		// The count must be present, but its value is not checked here; asInt turns text that is
		// not a number into 0 and reports it.
		if (number == null)
		{
			format("createSetOfRights <right> <number of rights>");
			return;
		}

		// make the call
		createSetOfRights(prefix, asInt(number));
	}
}
