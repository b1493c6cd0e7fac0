/*
 * An interactive console for administering a security manager, mostly for removing and setting
 * users, groups, roles, rights, services, contexts and their data. Each command has a parser
 * overload, which pulls its arguments from a StringParser and passes usage text to format when one
 * is missing, and a typed overload, which calls the matching getManager() operation with the
 * session id, sends any exception to handleException and then calls done. run either loops over
 * lines from the shared input reader until end of input, or hands command-line arguments to
 * process once. All state is static and shared: the reader, the session id, the loop flag and a
 * ring buffer of past commands.
 */
package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.DummyStringParser;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SecurityUtility
	implements
	SecurityConstants {
		
	/**
	 * Read by readInputLine, so it must be assigned before run enters its interactive loop; a null
	 * reader makes the readLine call throw, which readInputLine turns into an empty line.
	 */
	private static BufferedReader input;
	/**
	 * Session identifier passed as the last argument to the manager calls in this class, apart
	 * from setAudit; it starts at -1 until other code assigns it.
	 */
	private static int id = -1;
	/**
	 * Controls the interactive loop in run. That loop is a do-while, so one prompt is shown even
	 * while this is false; reaching end of input sets it to false.
	 */
	private static boolean running = false;
	/**
	 * Ring buffer of remembered commands, filled by remember; it needs at least historySize slots
	 * before remember is called with a positive historySize.
	 */
	private static String[] history;
	private static int historySize;
	/**
	 * remember advances this before storing, so after any store it indexes the most recent
	 * command.
	 */
	private static int historyIndex;
	/**
	 * Set once the index has wrapped past the end, meaning every slot in history holds a command.
	 */
	private static boolean historyFull = false;

	/**
	 * Writes every system property as "key = value", one per line, in the order given by sorting
	 * the key strings.
	 */
	private static void properties() {
		Dictionary dictionary = Dictionary.from(System.getProperties());
		String[] keys = Array.from(dictionary.keysAsStrings()).sort().asArray();
		// A null key array means there is nothing to print, so the method returns without output.
		if (keys == null) {
			return;
		}
		int size = keys.length;
		for (int i = 0; i < size; ++i) {
			write(keys[i] + " = " + dictionary.get(keys[i]));
		}
	}
	
	private static void queryForcedSignOff() {
		try {
			// Writes the manager's answer for the current session, or hands any failure to
			// handleException instead of writing.
			write("queryForcedSignOff() = " + getManager().queryForcedSignOff(id));
		} catch (Exception exception) {
			handleException(exception);
		}
	}

	/**
	 * The user name is required; without it only the usage text is passed to format.
	 */
	private static void queryLock(StringParser parser) {
		String userName = parser.nextToken();
		if (userName == null) {
			format("queryLock <user>");
			return;
		}
		queryLock(userName);
	}
	
	private static void queryLock(String userName) {
		try {
			write("queryLock(" + userName + ") = " + getManager().queryLock(userName, id));
		} catch (Exception exception) {
			handleException(exception);
		}
	}

	/**
	 * Returns null only when readLine reports end of stream, which run treats as the end of input.
	 * Any read exception is written out and replaced by an empty line, so the loop keeps running.
	 */
	private static String readInputLine() {
		try {
			return input.readLine();
		} catch (Exception exception) {
			write("ERROR: " + exception);
		}
		return "";
	}
	
	/**
	 * Loads a text file into an Array with one element per line. It returns null for a null name
	 * or a file that cannot be opened. A read error partway through ends reading and returns the
	 * lines gathered up to that point.
	 */
	private static Array readLines(String fileName) {
		if (fileName == null) {
			return null;
		}
		BufferedReader reader = null;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(fileName);
		} catch (IOException exception) {
			return null;
		}
		reader = new BufferedReader(new InputStreamReader(stream));
		Array lines = new Array();
		String line = null;
		int lineNumber = 1;
		try {
			line = reader.readLine();
			++lineNumber;
			while (line != null) {
				lines.add(line);
				line = reader.readLine();
				++lineNumber;
			}
		} catch (IOException exception) {
		}
		// Closing the file stream releases the file. A failure to close is ignored, so the
		// collected lines are still returned.
		try {
			stream.close();
		} catch (IOException exception) {
		}
		return lines;
	}
	
	/**
	 * <p>Stores a command in the circular history buffer.</p>
	 */
	
	private static String remember(String command) {
		// A null command is passed straight back and never stored.
		if (command == null) {
			return null;
		}
		// With no history capacity the command is returned unchanged and nothing is recorded.
		if (historySize < 1) {
			return command;
		}
		// Advance, then wrap. For example, with historySize 3 and historyIndex 2, the index
		// becomes 3, wraps to 0, historyFull becomes true and the command overwrites slot 0, which
		// held the oldest entry.
		++historyIndex;
		if (historyIndex >= historySize) {
			historyIndex = 0;
			historyFull = true;
		}
		history[historyIndex] = command;
		return command;
	}
	
	private static void removeGroup(StringParser parser) {
		String group = parser.nextToken();
		if (group == null) {
			format("removeGroup <group>");
			return;
		}
		removeGroup(group);
	}
	
	private static void removeGroup(String group) {
		try {
			getManager().removeGroup(group, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void removeRight(StringParser parser) {
		String right = parser.nextToken();
		if (right == null) {
			format("removeRight <right>");
			return;
		}
		removeRight(right);
	}
	
	private static void removeRight(String right) {
		try {
			getManager().removeRight(right, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeRightFromRole(StringParser parser) {
		String role = parser.nextToken();
		if (role == null) {
			format("removeRightFromRole <role> <right>");
			return;
		}
		String right = parser.nextToken();
		if (right == null) {
			format("removeRightFromRole <role> <right>");
			return;
		}
		removeRightFromRole(role, right);
	}

	private static void removeRightFromRole(String role, String right) {
		try {
			getManager().removeRightFromRole(role, right, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void removeRightFromService(StringParser parser) {
		String service = parser.nextToken();
		if (service == null) {
			format("removeRightFromService <service> <right>");
			return;
		}
		String right = parser.nextToken();
		if (right == null) {
			format("removeRightFromService <service> <right>");
			return;
		}
		removeRightFromService(service, right);
	}
	
	private static void removeRightFromService(String service, String right) {
		try {
			getManager().removeRightFromService(service, right, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeRightFromUser(StringParser parser) {
		String user = parser.nextToken();
		if (user == null) {
			format("removeRightFromUser <user> <right>");
			return;
		}
		String right = parser.nextToken();
		if (right == null) {
			format("removeRightFromUser <user> <right>");
			return;
		}
		removeRightFromUser(user, right);
	}
	
	private static void removeRightFromUser(String user, String right) {
		try {
			getManager().removeRightFromUser(user, right, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeRightsFromRole(StringParser parser) {
		String role = parser.nextToken();
		if (role == null) {
			format("removeRightsFromRole <role> <right1> <right2> ...");
			return;
		}
		// The role is required; the remaining tokens become the rights array, which may be empty
		// when no rights follow.
		removeRightsFromRole(role, parser.restAsStringArray());
	}

	private static void removeRightsFromRole(String role, String[] rights) {
		try {
			getManager().removeRightsFromRole(role, rights, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeRightsFromService(StringParser parser) {
		String service = parser.nextToken();
		if (service == null) {
			format("removeRightsFromService <service> <right1> <right2> ...");
			return;
		}
		removeRightsFromService(service, parser.restAsStringArray());
	}
	
	private static void removeRightsFromService(String service, String[] rights) {
		try {
			getManager().removeRightsFromService(service, rights, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeRightsFromUser(StringParser parser) {
		String user = parser.nextToken();
		if (user == null) {
			format("removeRightsFromUser <user> <right1> <right2> ...");
			return;
		}
		removeRightsFromUser(user, parser.restAsStringArray());
	}
	
	private static void removeRightsFromUser(String user, String[] rights) {
		try {
			getManager().removeRightsFromUser(user, rights, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void removeRole(StringParser parser) {
		String role = parser.nextToken();
		if (role == null) {
			format("removeRole <role>");
			return;
		}
		removeRole(role);
	}
	
	private static void removeRole(String role) {
		try {
			getManager().removeRole(role, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeRoleFromUser(StringParser parser) {
		String user = parser.nextToken();
		if (user == null) {
			format("removeRoleFromUser <user> <role>");
			return;
		}
		String role = parser.nextToken();
		if (role == null) {
			format("removeRoleFromUser <user> <role>");
			return;
		}
		removeRoleFromUser(user, role);
	}
	
	private static void removeRoleFromUser(String user, String role) {
		try {
			getManager().removeRoleFromUser(user, role, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	/**
	 * Options may be null when the command line gave no comma-separated option group.
	 */
	private static void removeRoles(String[] roles, String[] options) {
		try {
			getManager().removeRoles(roles, options, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	/**
	 * Accepts a role list optionally followed by one option list, separated by a comma.
	 */
	private static void removeRoles(StringParser parser) {
		if (!parser.hasMoreTokens()) {
			format("removeRoles <role1> ... <roleN> [, <option1> ... <optionN>]");
			return;
		}
		// One String[] is produced per comma-separated group of the remaining input. Exactly one
		// group means roles only, and exactly two means roles and options; any other count only
		// passes the usage text to format.
		Array arrays = parser.restAsStringArrays(",");
		int size = arrays.size();
		if (size < 1) {
			format("removeRoles <role1> ... <roleN> [, <option1> ... <optionN>]");
			return;
		}
		if (size > 2) {
			format("removeRoles <role1> ... <roleN> [, <option1> ... <optionN>]");
			return;
		} 
		if (size == 1) {
			removeRoles((String[]) arrays.basicAt(0), null);
		} else {
			removeRoles((String[]) arrays.basicAt(0), (String[]) arrays.basicAt(1));
		}
	}
	
	private static void removeService(StringParser parser) {
		String service = parser.nextToken();
		if (service == null) {
			format("removeService <service>");
			return;
		}
		removeService(service);
	}
	
	private static void removeService(String service) {
		try {
			getManager().removeService(service, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void removeSetOfUsers(StringParser parser) {
		String prefix = parser.nextToken();
		if (prefix == null) {
			format("removeSetOfUsers <prefix>");
			return;
		}
		removeSetOfUsers(prefix);
	}
	
	/**
	 * Removes every user whose name satisfies prefix(name, prefix), writing each name before it is
	 * removed. Both a null and an empty user list are reported as no users. The try block encloses
	 * the whole loop, so the first failed removal stops the users after it from being processed.
	 * No done() call follows.
	 */
	private static void removeSetOfUsers(String prefix) {
		try {
			String[] users = getManager().getUsers(id);
			if (users == null) {
				write("There are no users");
				return;
			}
			int size = users.length;
			if (size < 1) {
				write("There are no users");
				return;
			}
			for (int i = 0; i < size; ++i) {
				if (prefix(users[i], prefix)) {
					write("Removing user " + users[i]);
					getManager().removeUser(users[i], id);
				}
			}
		} catch (Exception exception) {
			handleException(exception);
		}
	}

	private static void removeSubGroup(StringParser parser) {
		String superGroup = parser.nextToken();
		if (superGroup == null) {
			format("removeSubGroup <superGroup> <subGroup>");
			return;
		}
		String subGroup = parser.nextToken();
		if (subGroup == null) {
			format("removeSubGroup <superGroup> <subGroup>");
			return;
		}
		removeSubGroup(superGroup, subGroup);
	}

	private static void removeSubGroup(String superGroup, String subGroup) {
		try {
			getManager().removeSubGroup(superGroup, subGroup, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeSubRole(StringParser parser) {
		String superRole = parser.nextToken();
		if (superRole == null) {
			format("removeSubRole <superRole> <subRole>");
			return;
		}
		String subRole = parser.nextToken();
		if (subRole == null) {
			format("removeSubRole <superRole> <subRole>");
			return;
		}
		removeSubRole(superRole, subRole);
	}
	
	private static void removeSubRole(String superRole, String subRole) {
		try {
			getManager().removeSubRole(superRole, subRole, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void removeUser(StringParser parser) {
		String user = parser.nextToken();
		if (user == null) {
			format("removeUser <user>");
			return;
		}
		removeUser(user);
	}
	
	private static void removeUser(String user) {
		try {
			getManager().removeUser(user, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void removeUserFromGroup(StringParser parser) {
		String group = parser.nextToken();
		if (group == null) {
			format("removeUserFromGroup <group> <user>");
			return;
		}
		String user = parser.nextToken();
		if (user == null) {
			format("removeUserFromGroup <group> <user>");
			return;
		}
		removeUserFromGroup(group, user);
	}
	
	private static void removeUserFromGroup(String group, String user) {
		try {
			getManager().removeUserFromGroup(group, user, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	/**
	 * With no arguments, lines are read and processed one at a time until input ends. With
	 * arguments, the whole argument array is processed once as a single command.
	 */
	private static void run(String[] arguments) {
		if ((arguments == null) || (arguments.length < 1)) {
			do {
				displayPrompt();
				try {
					String line = readInputLine();
					// End of input clears the flag so the loop stops after this pass, but the null
					// line is still handed to process, which therefore has to accept null.
					if (line == null) {
						running = false;
					}
					process(line);
				} catch (Exception exception) {
					handleException(exception);
				}
			} while (running);
			return;
		} else {
			try {
				// The arguments are wrapped in a parser so they go through the same process path
				// as an interactive line.
				process(new DummyStringParser(arguments));
			} catch (Exception exception) {
				handleException(exception);
			}
		}
	}
	
	/**
	 * <p>save [{on|off|query}]</p>
	 */

	private static void save(StringParser parser) {
		save(parser.nextToken());
	}
	
	/**
	 * <p>save [{on|off|query}]</p>
	 */

	private static void save(String mode) {
		// With no mode the manager is sent test code 148 with no payload.
		if (mode == null) {
			try {
				getManager().test(148, null, id);
			} catch (Exception exception) {
				handleException(exception);
			}
			done();
			return;
		}
		// "on" and "off" both send test code 155 with a "flags" array of seven equal booleans,
		// which sets every persistence category at once; the mode words are matched ignoring case.
		if (mode.equalsIgnoreCase("on")) {
			try {
				getManager().test(
					155,
					new Dictionary(
						"flags",
						new boolean[] {true, true, true, true, true, true, true}),
					id);
			} catch (Exception exception) {
				handleException(exception);
			}
			write("Persistence enabled.");
			return;
		}
		if (mode.equalsIgnoreCase("off")) {
			try {
				getManager().test(
					155,
					new Dictionary(
						"flags",
						new boolean[] {false, false, false, false, false, false, false}),
					id);
			} catch (Exception exception) {
				handleException(exception);
			}
			write("Persistence disabled.");
			return;
		}
		// "query" expects a boolean[] of exactly seven entries from test code 154. A failed call
		// returns after handleException, and a null or wrongly sized result is reported as an
		// error.
		if (mode.equalsIgnoreCase("query")) {
			boolean[] flags = null;
			try {
				flags = (boolean[]) getManager().test(154, null, id);
			} catch (Exception exception) {
				handleException(exception);
				return;
			}
			if ((flags == null) || (flags.length != 7)) {
				write("Error in persistence query.");
				return;
			}
			// Entries are printed by fixed position: user, context, right, role, service, group,
			// then configuration.
			write("User          persistence is " + (flags[0] ? "enabled" : "disabled"));
			write("Context       persistence is " + (flags[1] ? "enabled" : "disabled"));
			write("Right         persistence is " + (flags[2] ? "enabled" : "disabled"));
			write("Role          persistence is " + (flags[3] ? "enabled" : "disabled"));
			write("Service       persistence is " + (flags[4] ? "enabled" : "disabled"));
			write("Group         persistence is " + (flags[5] ? "enabled" : "disabled"));
			write("Configuration persistence is " + (flags[6] ? "enabled" : "disabled"));
			return;
		}
		// Any other mode word only passes the usage text to format.
		format("save [{on|off|query}]");
	}

	/**
	 * All four tokens are required. Start and duration are converted with asLong, and enable is
	 * true only for the exact lowercase string "true", so "TRUE" or "yes" give false.
	 */
	private static void setActivationIntervalForUser(StringParser parser) {
		String userName = parser.nextToken();
		if (userName == null) {
			format("setActivationIntervalForUser <user> <start> <duration> <enable>");
			return;
		}
		String start = parser.nextToken();
		if (start == null) {
			format("setActivationIntervalForUser <user> <start> <duration> <enable>");
			return;
		}
		String duration = parser.nextToken();
		if (duration == null) {
			format("setActivationIntervalForUser <user> <start> <duration> <enable>");
			return;
		}
		String enable = parser.nextToken();
		if (enable == null) {
			format("setActivationIntervalForUser <user> <start> <duration> <enable>");
			return;
		}
		setActivationIntervalForUser(userName,
			asLong(start),
			asLong(duration),
			enable.equals("true") ? true : false);
	}

	private static void setActivationIntervalForUser(
		String userName,
		long start,
		long duration,
		boolean enable) {
		try {
			getManager().setActivationIntervalForUser(userName, start, duration, enable, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	/**
	 * A null data string sends a null dictionary to the manager; otherwise the text is parsed by
	 * Dictionary.from, which is given the key=value text shown in the usage.
	 */
	private static void setAllDataForContext(int context, String data) {
		try {
			if (data == null) {
				getManager().setAllDataForContext(context, null, id);
			} else {
				getManager().setAllDataForContext(context, Dictionary.from(data), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void setAllDataForContext(StringParser parser) {
		String context = parser.nextToken();
		if (context == null) {
			format("setAllDataForContext <context> [key1=value1 [key2=value2 [...]]]");
			return;
		}
		// The context token is converted with asInt, and whatever text follows it becomes the
		// data; rest() returning null means no pairs were given.
		setAllDataForContext(asInt(context), parser.rest());
	}

	private static void setAllDataForGroup(StringParser parser) {
		String group = parser.nextToken();
		if (group == null) {
			format("setAllDataForGroup <group> [key1=value1 [key2=value2 [...]]]");
			return;
		}
		// Everything after the group name is taken as its data, in the same way as the other
		// setAllDataFor commands.
		setAllDataForGroup(group, parser.rest());
	}
	
	/**
	 * Follows the same null-or-parse rule as setAllDataForContext, for a group.
	 */
	private static void setAllDataForGroup(String group, String data) {
		try {
			if (data == null) {
				getManager().setAllDataForGroup(group, null, id);
			} else {
				getManager().setAllDataForGroup(group, Dictionary.from(data), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void setAllDataForRight(StringParser parser) {
		String right = parser.nextToken();
		if (right == null) {
			format("setAllDataForRight <right> [key1=value1 [key2=value2 [...]]]");
			return;
		}
		setAllDataForRight(right, parser.rest());
	}

	/**
	 * Follows the same null-or-parse rule, for a right.
	 */
	private static void setAllDataForRight(String right, String data) {
		try {
			if (data == null) {
				getManager().setAllDataForRight(right, null, id);
			} else {
				getManager().setAllDataForRight(right, Dictionary.from(data), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void setAllDataForRole(StringParser parser) {
		String role = parser.nextToken();
		if (role == null) {
			format("setAllDataForRole <role> [key1=value1 [key2=value2 [...]]]");
			return;
		}
		setAllDataForRole(role, parser.rest());
	}

	/**
	 * Follows the same null-or-parse rule, for a role.
	 */
	private static void setAllDataForRole(String role, String data) {
		try {
			if (data == null) {
				getManager().setAllDataForRole(role, null, id);
			} else {
				getManager().setAllDataForRole(role, Dictionary.from(data), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void setAllDataForService(StringParser parser) {
		String service = parser.nextToken();
		if (service == null) {
			format("setAllDataForService <service> [key1=value1 [key2=value2 [...]]]");
			return;
		}
		setAllDataForService(service, parser.rest());
	}

	/**
	 * Follows the same null-or-parse rule, for a service.
	 */
	private static void setAllDataForService(String service, String data) {
		try {
			if (data == null) {
				getManager().setAllDataForService(service, null, id);
			} else {
				getManager().setAllDataForService(service, Dictionary.from(data), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void setAllDataForUser(StringParser parser) {
		String userName = parser.nextToken();
		if (userName == null) {
			format("setAllDataForUser <user> [key1=value1 [key2=value2 [...]]]");
			return;
		}
		setAllDataForUser(userName, parser.rest());
	}

	/**
	 * Follows the same null-or-parse rule, for a user.
	 */
	private static void setAllDataForUser(String userName, String data) {
		try {
			if (data == null) {
				getManager().setAllDataForUser(userName, null, id);
			} else {
				getManager().setAllDataForUser(userName, Dictionary.from(data), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	private static void setAudit(StringParser parser) {
		String audit = parser.nextToken();
		if (audit == null) {
			format("setAudit {true|false}");
			return;
		}
		// Only the exact string "true" enables auditing; any other token disables it.
		setAudit(audit.equals("true") ? true : false);
	}
	
	private static void setAudit(boolean audit) {
		try {
			// Unlike the other manager calls here, this one takes no session id.
			getManager().setAudit(audit);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	/**
	 * <p>Converts the string values of known configuration keys to their typed form.</p>
	 */
	
	private static Dictionary setConfiguration(Dictionary configuration) {
		// A null dictionary is returned as it is.
		if (configuration == null) {
			return configuration;
		}
		String temp = null;
		// Each known key that is present has its string value converted and stored back under the
		// same key; absent keys are left alone. systemRoles becomes an Array built from the text.
		temp = (String) configuration.get("systemRoles");
		if (temp != null) {
			configuration.add("systemRoles", Array.from(temp));
		}
		temp = (String) configuration.get("audit");
		if (temp != null) {
			// new Boolean(String) yields true only for "true" in any letter case, so "yes" or "1"
			// become false.
			configuration.add("audit", new Boolean(temp));
		}
		temp = (String) configuration.get("passwordAccess");
		if (temp != null) {
			configuration.add("passwordAccess", new Boolean(temp));
		}
		temp = (String) configuration.get("userPersistence");
		if (temp != null) {
			configuration.add("userPersistence", new Boolean(temp));
		}
		temp = (String) configuration.get("contextPersistence");
		if (temp != null) {
			configuration.add("contextPersistence", new Boolean(temp));
		}
		temp = (String) configuration.get("rightPersistence");
		if (temp != null) {
			configuration.add("rightPersistence", new Boolean(temp));
		}
		temp = (String) configuration.get("rolePersistence");
		if (temp != null) {
			configuration.add("rolePersistence", new Boolean(temp));
		}
		temp = (String) configuration.get("servicePersistence");
		if (temp != null) {
			configuration.add("servicePersistence", new Boolean(temp));
		}
		temp = (String) configuration.get("configurationPersistence");
		if (temp != null) {
			configuration.add("configurationPersistence", new Boolean(temp));
		}
		temp = (String) configuration.get("sessionPersistence");
		if (temp != null) {
			configuration.add("sessionPersistence", new Boolean(temp));
		}
		return configuration;
	}
	
	private static void setConfiguration(StringParser parser) {
		// The whole rest of the line is the configuration text, with no required token.
		setConfiguration(parser.rest());
	}
	
	private static void setConfiguration(String configuration) {
		try {
			// A blank rest sends a null configuration. Values of known keys are converted to
			// their typed form before reaching the manager.
			if (configuration == null) {
				getManager().setConfiguration(null, id);
			} else {
				getManager().setConfiguration(setConfiguration(Dictionary.from(configuration)), id);
			}
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}
	
	private static void setDataForContext(int context, String dataName, String data) {
		try {
			getManager().setDataForContext(context, dataName, data, id);
		} catch (Exception exception) {
			handleException(exception);
		}
		done();
	}

	/**
	 * All three tokens are required, and the context token is converted with asInt. The data value
	 * is one token, so data containing spaces is cut at the first space.
	 */
	private static void setDataForContext(StringParser parser) {
		String context = parser.nextToken();
		if (context == null) {
			format("setDataForContext <context> <dataName> <data>");
			return;
		}
		String dataName = parser.nextToken();
		if (dataName == null) {
			format("setDataForContext <context> <dataName> <data>");
			return;
		}
		String data = parser.nextToken();
		if (data == null) {
			format("setDataForContext <context> <dataName> <data>");
			return;
		}
		setDataForContext(asInt(context), dataName, data);
	}
}
