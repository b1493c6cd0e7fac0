/*
 * Writes the security model held by the shared SecurityController to a line-based text file and
 * rebuilds that model from such a file. Export opens the file and then writes sections in a fixed
 * order: rights, services, roles, users, groups and contexts. Each section is a header line
 * followed by tab-indented attribute lines, and the stream is closed in a finally block. Import
 * first turns off controller persistence and reads every line into memory. It then splits the
 * lines into header-led sections, clears the controller unless appending, and dispatches each
 * section by its header keyword. Finally it verifies, restores persistence and saves. The append
 * and trace fields are set per import and read by the helper methods, and the static scrambler is
 * shared by all instances.
 */
package com.ibm.dse.applsrv.aa;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

public class SecurityIO {
	private static final int bufferSize = 16384;
	/**
	 * Fetched once per instance. Every export method reads from this controller and every import
	 * method writes into it.
	 */
	private final SecurityController controller = SecurityController.getController();
	/**
	 * Static, so replacing it through scrambler(handler) changes how every instance writes and
	 * reads password lines.
	 */
	private static EncryptionInterface scrambler = new Scrambler();
	/**
	 * Set from the "trace" option at the start of importSecurity. It decides whether
	 * importOpenFile and importGetLines log the file name and each line read.
	 */
	private boolean trace = false;
	/**
	 * Set by importReset from the "append" option. While true, sections update objects fetched
	 * from the controller after resetting their attributes, instead of creating new ones on a
	 * cleared controller.
	 */
	private boolean append = false; // flag to append

	/**
	 * Returns defaultResult when options or key is null, when the key is absent, or when the value
	 * is not one of true/yes/on/false/no/off. Case is ignored, so "Yes" gives true while "1" or
	 * "enabled" gives the default. The stored value is cast to String, so a value of another type
	 * throws ClassCastException.
	 */
	private boolean booleanOption(Dictionary options, String key, boolean defaultResult) {
		if (options == null || key == null) {
			return defaultResult;
		}

		String optionResult = (String) options.get(key);
		if (optionResult == null) {
			return defaultResult;
		}

		if (optionResult == "true" || optionResult == "yes" || optionResult == "on") {
			return true;
		}

		if (optionResult == "false" || optionResult == "no" || optionResult == "off") {
			return false;
		}

		if (optionResult.equals("true") || optionResult.equals("yes") || optionResult.equals("on")) {
			return true;
		}

		if (optionResult.equals("false") || optionResult.equals("no") || optionResult.equals("off")) {
			return false;
		}

		if (optionResult.equalsIgnoreCase("true") || optionResult.equalsIgnoreCase("yes")
				|| optionResult.equalsIgnoreCase("on")) {
			return true;
		}

		if (optionResult.equalsIgnoreCase("false") || optionResult.equalsIgnoreCase("no")
				|| optionResult.equalsIgnoreCase("off")) {
			return false;
		}

		return defaultResult;
	}

	/**
	 * Always throws. The compiler still treats the call as returning normally, so a caller's later
	 * statements stay reachable in its view, and a local such as result needs its null
	 * initialiser.
	 */
	private void error(String msg) throws DSESecurityException {
		throw new DSESecurityException(msg);
	}

	private void error(String msg, Throwable nested) throws DSESecurityException {
		throw new DSESecurityException(msg, nested);
	}

	/**
	 * Writes a blank line, "context <user> <id>", then override only when set, the active and
	 * forcedSignOff flags, and the data lines. These are the attribute names that importContext
	 * accepts back.
	 */
	private void exportContext(SecurityContext context, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (context == null) {
			return;
		}

		write(out, "\ncontext "); // NON-NLS
		write(out, context.getUser());
		write(out, " "); // NON-NLS
		writeln(out, Integer.toString(context.getContext()));

		if (context.getOverride() != null) {
			write(out, "\toverride "); // NON-NLS
			writeln(out, context.getOverride());
		}

		write(out, "\tactive "); // NON-NLS
		if (context.getActive()) {
			writeln(out, "true"); // NON-NLS
		} else {
			writeln(out, "false"); // NON-NLS
		}

		write(out, "\tforcedSignOff "); // NON-NLS
		if (context.getForcedSignOff()) {
			writeln(out, "true"); // NON-NLS
		} else {
			writeln(out, "false"); // NON-NLS
		}

		exportData(context.getDataOrNull(), out);
	}

	/**
	 * With the "contexts" option false the section and its title are left out entirely. "header"
	 * defaults to true here as in the other sections.
	 */
	private void exportContexts(FileOutputStream out, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "contexts", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "header", true)) { // NON-NLS
			exportTitle("Contexts", out); // NON-NLS
		}

		Enumeration e = controller.enumerationOverContexts();
		while (e.hasMoreElements()) {
			exportContext((SecurityContext) e.nextElement(), out, options);
		}
	}

	/**
	 * Writes one "\tdata <key> <value>" line per non-null key. On import, words(line, 3) keeps
	 * everything after the key as the value, so values containing spaces round-trip.
	 */
	private void exportData(Dictionary data, FileOutputStream out) throws DSESecurityException {
		if (data == null) {
			return;
		}
		if (data.size < 1) {
			return;
		}

		Enumeration e = data.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			if (key == null) {
				continue;
			}

			write(out, "\tdata "); // NON-NLS
			write(out, key);
			write(out, " "); // NON-NLS
			writeln(out, (String) data.get(key));
		}
	}

	/**
	 * A failed close is rethrown as DSESecurityException, carrying the IOException as its cause.
	 */
	private void exportFinalize(FileOutputStream out, Dictionary options) throws DSESecurityException {
		try {
			out.close();
		} catch (IOException exception) {
			error(exception.getMessage(), exception);
		}
	}

	/**
	 * Group block: the header, subgroups and users wrapped four names per line by exportList, then
	 * data lines.
	 */
	private void exportGroup(SecurityGroup group, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (group == null) {
			return;
		}

		write(out, "\ngroup "); // NON-NLS
		writeln(out, group.getName());

		exportList("subgroups", group.getSubGroupsAsArrayOrNull(), out); // NON-NLS
		exportList("users", group.getUsersAsArrayOrNull(), out); // NON-NLS
		exportData(group.getDataOrNull(), out);
	}

	/**
	 * Depth-first walk: each subgroup is visited before the group itself, so a subgroup's block is
	 * written ahead of its parent's. A name is recorded in processed just before its block is
	 * written, and a group is written only while processed.excludes its name. A group reached both
	 * from a parent and from the top-level enumeration is therefore written at its first visit.
	 */
	private void exportGroupNode(SecurityGroup group, Array processed, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (group == null) {
			return;
		}

		String[] subs = group.getSubGroupsAsArrayOrNull();

		if (subs != null) {
			int limit = subs.length;
			for (int i = 0; i < limit; i++) {
				exportGroupNode(controller.getGroup(subs[i]), processed, out, options);
			}
		}

		if (processed.excludes(group.getName())) {
			processed.add(group.getName());
			exportGroup(group, out, options);
		}
	}

	private void exportGroups(FileOutputStream out, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "groups", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "header", true)) { // NON-NLS
			exportTitle("Groups", out); // NON-NLS
		}

		// A new processed list per export, so names recorded in a previous export do not suppress
		// groups here.
		Array processed = new Array();
		Enumeration e = controller.enumerationOverGroups();
		while (e.hasMoreElements()) {
			exportGroupNode((SecurityGroup) e.nextElement(), processed, out, options);
		}
	}

	/**
	 * Runs controller.verify() before any file is touched, unless the "verify" option is false, so
	 * a failed check leaves the target file unopened. The "append" option, default false, opens
	 * the stream in append mode instead of truncating.
	 */
	private FileOutputStream exportInitialize(String filename, Dictionary options) throws DSESecurityException {
		FileOutputStream result = null;
		if (filename == null) {
			error("Filename cannot be null."); // NON-NLS
		}

		if (booleanOption(options, "verify", true)) { // NON-NLS
			controller.verify();
		}

		try {
			result = new FileOutputStream(filename, booleanOption(options, "append", false)); // NON-NLS
		} catch (IOException exception) {
			// Only reached when opening failed. The file is inspected to choose the message: a
			// directory, a path that is not an existing regular file, or any other failure. Each
			// branch throws, so result is returned only after a successful open.
			File file = new File(filename);

			if (file.isDirectory()) {
				error("Pathname " + filename + " must be a file - not a directory.", exception); // NON-NLS // NON-NLS
			}

			if (!file.isFile()) {
				error("Pathname " + filename + " must be a writable file.", exception); // NON-NLS // NON-NLS
			}

			error("Cannot open file " + filename + " for writing.", exception); // NON-NLS // NON-NLS
		}

		return result;
	}

	/**
	 * Wraps names four to a line, and each line repeats the action word. For example, six names
	 * a..f with action "rights" give "\trights a b c d" and "\trights e f". A newline ends the
	 * line at indexes 3 and 5, and a new prefix starts at index 4.
	 */
	private void exportList(String action, String[] names, FileOutputStream out) throws DSESecurityException {
		if (action == null || names == null) {
			return;
		}
		int limit = names.length;
		if (limit < 1) {
			return;
		}

		// The last name always ends its line, even when the group of four is short, so the next
		// block starts on a fresh line.
		int last = limit - 1;
		for (int i = 0; i < limit; i++) {
			if (i % 4 == 0) {
				write(out, "\t");
				write(out, action);
			}

			write(out, " "); // NON-NLS

			if (i == last || i % 4 == 3) {
				writeln(out, names[i]);
			} else {
				write(out, names[i]);
			}
		}
	}

	/**
	 * Rights carry only a name and data lines, matching importRight, which accepts data alone.
	 */
	private void exportRight(SecurityRight right, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (right == null) {
			return;
		}

		write(out, "\nright "); // NON-NLS
		writeln(out, right.getName());

		exportData(right.getDataOrNull(), out);
	}

	/**
	 * Each value is expected to be a long[2] {activation, duration}. Anything else is skipped. The
	 * output "\trightlimit <name> <a> <b>" is what importUser parses back with Long.parseLong.
	 */
	private void exportRightLimits(Dictionary limits, FileOutputStream out) throws DSESecurityException {
		if (limits == null) {
			return;
		}

		Enumeration e = limits.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();

			long[] range = (long[]) limits.get(key);
			if (range == null || range.length != 2) {
				continue;
			}

			write(out, "\trightlimit "); // NON-NLS
			write(out, key);
			write(out, " "); // NON-NLS
			write(out, Long.toString(range[0]));
			write(out, " "); // NON-NLS
			writeln(out, Long.toString(range[1]));
		}
	}

	private void exportRights(FileOutputStream out, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "rights", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "header", true)) { // NON-NLS
			exportTitle("Rights", out); // NON-NLS
		}

		Enumeration e = controller.enumerationOverRights();
		while (e.hasMoreElements()) {
			exportRight((SecurityRight) e.nextElement(), out, options);
		}
	}

	/**
	 * The handler line comes last and only when the role has one. On import it is applied unless
	 * the "handler" option is false.
	 */
	private void exportRole(SecurityRole role, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (role == null) {
			return;
		}

		write(out, "\nrole "); // NON-NLS
		writeln(out, role.getName());

		exportList("rights", role.getRightsAsArrayOrNull(), out); // NON-NLS
		exportList("subroles", role.getSubRolesAsArrayOrNull(), out); // NON-NLS
		exportData(role.getDataOrNull(), out);

		String handler = role.getRoleHandlerAsString();
		if (handler != null) {
			write(out, "\thandler "); // NON-NLS
			writeln(out, handler);
		}
	}

	/**
	 * Same layout as exportRightLimits, under the keyword "rolelimit", read back by importUser's
	 * rolelimit branch.
	 */
	private void exportRoleLimits(Dictionary limits, FileOutputStream out) throws DSESecurityException {
		if (limits == null) {
			return;
		}

		Enumeration e = limits.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();

			long[] range = (long[]) limits.get(key);
			if (range == null || range.length != 2) {
				continue;
			}

			write(out, "\trolelimit "); // NON-NLS
			write(out, key);
			write(out, " "); // NON-NLS
			write(out, Long.toString(range[0]));
			write(out, " "); // NON-NLS
			writeln(out, Long.toString(range[1]));
		}
	}

	/**
	 * Mirrors exportGroupNode for roles: subroles are visited first, and the processed list stops
	 * a role being written a second time.
	 */
	private void exportRoleNode(SecurityRole role, Array processed, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (role == null) {
			return;
		}

		String[] subs = role.getSubRolesAsArrayOrNull();

		if (subs != null) {
			int limit = subs.length;
			for (int i = 0; i < limit; i++) {
				exportRoleNode(controller.getRole(subs[i]), processed, out, options);
			}
		}

		if (processed.excludes(role.getName())) {
			processed.add(role.getName());
			exportRole(role, out, options);
		}
	}

	private void exportRoles(FileOutputStream out, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "roles", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "header", true)) { // NON-NLS
			exportTitle("Roles", out); // NON-NLS
		}

		Array processed = new Array();
		Enumeration e = controller.enumerationOverRoles();
		while (e.hasMoreElements()) {
			exportRoleNode((SecurityRole) e.nextElement(), processed, out, options);
		}
	}

	/**
	 * Public entry for export. Options read: verify, append, header, and
	 * rights/services/roles/users/groups/contexts, each defaulting to true except append. If
	 * exportInitialize throws, no stream exists and the finally block is never entered.
	 */
	public void exportSecurity(String fileName, Dictionary options) throws DSESecurityException {
		FileOutputStream out = exportInitialize(fileName, options);

		try {
			exportRights(out, options);
			exportServices(out, options);
			exportRoles(out, options);
			exportUsers(out, options);
			exportGroups(out, options);
			exportContexts(out, options);
		} finally {
			exportFinalize(out, options);
		}
	}

	/**
	 * Service block: the name, its rights wrapped by exportList, then data lines.
	 */
	private void exportService(SecurityService service, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (service == null) {
			return;
		}

		write(out, "\nservice "); // NON-NLS
		writeln(out, service.getName());

		exportList("rights", service.getRightsAsArrayOrNull(), out); // NON-NLS
		exportData(service.getDataOrNull(), out);
	}

	private void exportServices(FileOutputStream out, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "services", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "header", true)) { // NON-NLS
			exportTitle("Services", out); // NON-NLS
		}

		Enumeration e = controller.enumerationOverServices();
		while (e.hasMoreElements()) {
			exportService((SecurityService) e.nextElement(), out, options);
		}
	}

	/**
	 * Every title line starts with '*', which importGetSections skips, so titles act as comments
	 * on re-import. "Rights" produces "\n*\n*\tRights\n*\n".
	 */
	private void exportTitle(String title, FileOutputStream out) throws DSESecurityException {
		if (title == null) {
			return;
		}

		write(out, "\n*\n*\t"); // NON-NLS
		write(out, title);
		write(out, "\n*\n"); // NON-NLS
	}

	/**
	 * User block: the name, the scrambled password, the lock flag, the interval when time-locked,
	 * rights, roles, both limit tables and data. Each piece has a matching branch in importUser.
	 */
	private void exportUser(SecurityUser user, FileOutputStream out, Dictionary options)
			throws DSESecurityException {
		if (user == null) {
			return;
		}

		write(out, "\nuser "); // NON-NLS
		writeln(out, user.getName());

		write(out, "\tpassword "); // NON-NLS
		// The password is written scrambled, with the user name as second argument. importUser
		// reverses this unless the encrypt option is false.
		writeln(out, scrambler.encrypt(user.getPassword(), user.getName()));

		write(out, "\tlock "); // NON-NLS
		if (user.getLock()) {
			writeln(out, "true"); // NON-NLS
		} else {
			writeln(out, "false"); // NON-NLS
		}

		// The interval line appears only for time-locked users. Importing it calls limitAccess,
		// which restores the time lock.
		if (user.getTimeLock()) {
			write(out, "\tinterval "); // NON-NLS
			write(out, Long.toString(user.getActivation(), 10));
			write(out, " "); // NON-NLS
			writeln(out, Long.toString(user.getDuration(), 10));
		}

		exportList("rights", user.getRightsAsArrayOrNull(), out); // NON-NLS
		exportList("roles", user.getRolesAsArrayOrNull(), out); // NON-NLS

		exportRightLimits(user.getTimesForRightsOrNull(), out);
		exportRoleLimits(user.getTimesForRolesOrNull(), out);

		exportData(user.getDataOrNull(), out);
	}

	private void exportUsers(FileOutputStream out, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "users", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "header", true)) { // NON-NLS
			exportTitle("Users", out); // NON-NLS
		}

		Enumeration e = controller.enumerationOverUsers();
		while (e.hasMoreElements()) {
			exportUser((SecurityUser) e.nextElement(), out, options);
		}
	}

	/**
	 * Failure to close the input is reported as DSESecurityException, like other I/O errors here.
	 */
	private void importCloseFile(FileInputStream in) throws DSESecurityException {
		try {
			in.close();
		} catch (IOException exception) {
			error(exception.getMessage(), exception);
		}
	}

	/**
	 * Index 0 of commands is the section header, so attribute lines start at 1. In append mode the
	 * existing context's attributes are reset first, so the file replaces rather than merges them.
	 */
	private void importContext(SecurityContext context, Array commands) throws DSESecurityException {
		if (append) {
			context.resetAttributes();
		}

		int limit = commands.size;
		for (int i = 1; i < limit; i++) {
			importContext(context, (String) commands.data[i]);
		}
	}

	/**
	 * Every attribute here needs a command and at least one value. The data branch splits the line
	 * again with words(line, 3) so that the value keeps its inner spaces.
	 */
	private void importContext(SecurityContext context, String line) throws DSESecurityException {
		Array words = Array.from(line);

		int limit = words.size;
		if (limit < 2) {
			throw new DSESecurityException("Format Error, expected format:\t<command> <parameters>"); // NON-NLS
		}

		String command = (String) words.data[0];

		if (command.equalsIgnoreCase("active")) { // NON-NLS
			String value = (String) words.data[1];

			if (value.equalsIgnoreCase("true")) { // NON-NLS
				context.activate();
				return;
			} else if (value.equalsIgnoreCase("false")) { // NON-NLS
				context.deactivate();
				return;
			}

			error("Format Error, expected format:\tactive [true | false]"); // NON-NLS
		}

		if (command.equalsIgnoreCase("forcedSignOff")) { // NON-NLS
			String value = (String) words.data[1];

			if (value.equalsIgnoreCase("true")) { // NON-NLS
				context.setForcedSignOff(true);
				return;
			} else if (value.equalsIgnoreCase("false")) { // NON-NLS
				context.setForcedSignOff(false);
				return;
			}

			error("Format Error, expected format:\tforcedSignOff [true | false]"); // NON-NLS
		}

		if (command.equalsIgnoreCase("override")) { // NON-NLS
			context.setOverride((String) words.data[1]);
			return;
		}

		if (command.equalsIgnoreCase("data")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tdata <key> <value>"); // NON-NLS
			}

			words = words(line, 3);
			context.putData((String) words.data[1], (String) words.data[2]);

			return;
		}

		error("Invalid attribute: " + command); // NON-NLS
	}

	/**
	 * Verification runs only after every section is applied, so cross-references between sections
	 * are checked against the complete imported model.
	 */
	private void importFinalize(Dictionary options) throws DSESecurityException {
		if (booleanOption(options, "verify", true)) { // NON-NLS
			controller.verify();
		}
	}

	/**
	 * Reads the whole file before importSecurity resets anything, so a missing or unreadable file
	 * fails while the controller is still unchanged. InputStreamReader uses the platform default
	 * charset, the same one getBytes uses in write.
	 */
	private Array importGetLines(String fileName) throws DSESecurityException {
		FileInputStream in = importOpenFile(fileName);
		BufferedReader input = new BufferedReader(new InputStreamReader(in));
		Array lines = new Array();
		String line = null;

		int n = 1;

		try {
			line = input.readLine();
			n++;

			while (line != null) {
				lines.add(line);

				if (trace) {
					// password lines are masked so no secret reaches the log
					Log.log.log(0, "IMPORT: ", prefix(line.trim(), "password") ? "password ********" : line);
				}

				line = input.readLine();
				n++;
			}
		} catch (IOException exception) {
			error("Error on line #" + n + ": " + exception, exception); // NON-NLS // NON-NLS
		} finally {
			importCloseFile(in);
		}

		return lines;
	}

	/**
	 * A line whose first character is above ' ' starts a new section. A line starting with a space
	 * or tab is an attribute of the current section. Empty lines and '*' lines are skipped, and
	 * indented lines before the first header are dropped. Example: "right a", "\tdata k v", "role
	 * r" become [["right a", "\tdata k v"], ["role r"]].
	 */
	private Array importGetSections(Array lines) {
		Array sections = new Array();
		Array current = new Array();

		int limit = lines.size;

		for (int i = 0; i < limit; i++) {
			String line = (String) lines.data[i];

			if ((line == null) || (line.length() < 1) || (line.charAt(0) == '*')) {
				continue;
			}

			if (line.charAt(0) > ' ') {
				if (current.size > 0) {
					sections.add(current);
					current = new Array(line);
				} else {
					current.setTo(line);
				}
			} else if (current.size > 0) {
				current.add(line);
			}
		}

		// Adds the last section, which no following header line closes.
		if (current.size > 0) {
			sections.add(current);
		}

		return sections;
	}

	/**
	 * In append mode existing attributes are reset before the section's lines are applied, as in
	 * the other section importers.
	 */
	private void importGroup(SecurityGroup group, Array commands) throws DSESecurityException {
		if (append) {
			group.resetAttributes();
		}

		int limit = commands.size;
		for (int i = 1; i < limit; i++) {
			importGroup(group, (String) commands.data[i]);
		}
	}

	/**
	 * "users" and "subgroups" add every word after the command. Several such lines, like those
	 * exportList wraps, accumulate on the same group.
	 */
	private void importGroup(SecurityGroup group, String line) throws DSESecurityException {
		Array words = Array.from(line);

		int limit = words.size;
		if (limit < 2) {
			error("Format Error, expected format:\t<command> <parameters>"); // NON-NLS
		}

		String command = (String) words.data[0];

		if (command.equalsIgnoreCase("users")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				group.addUser((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("subgroups")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				group.addSubgroup((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("data")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tdata <key> <value>"); // NON-NLS
			}

			words = words(line, 3);
			group.putData((String) words.data[1], (String) words.data[2]);

			return;
		}

		error("Invalid attribute: " + command); // NON-NLS
	}

	private void importInitialize(Dictionary options) throws DSESecurityException {
		importReset(options);
	}

	/**
	 * A null name throws before any logging. An open failure is rethrown with the IOException
	 * attached.
	 */
	private FileInputStream importOpenFile(String filename) throws DSESecurityException {
		if (filename == null) {
			error("Filename cannot be null."); // NON-NLS
		}

		FileInputStream result = null;

		if (trace) {
			Log.log.log(0, "IMPORT FILE: ", filename);
		}

		try {
			result = new FileInputStream(filename);
		} catch (IOException exception) {
			error("Error opening import file: " + exception.getMessage(), exception); // NON-NLS
		}

		return result;
	}

	/**
	 * The header must have exactly three words, "context <user> <id>". Otherwise words returns
	 * null and an error is raised. A non-numeric id lets Integer.parseInt throw
	 * NumberFormatException, which is not a DSESecurityException.
	 */
	private void importProcessContext(String command, Array commands, Dictionary options)
			throws DSESecurityException {
		if (!booleanOption(options, "contexts", true)) { // NON-NLS
			return;
		}

		String[] details = words(3, command);
		if (details == null) {
			error("Format Error, expected format: context <userID> <contextID>"); // NON-NLS
		}

		SecurityContext context = null;

		// In append mode the context is looked up by id and user and the user is then set on it.
		// Otherwise a new context is created with the same two values.
		if (append) {
			String user = details[1];
			context = controller.getContext(Integer.parseInt(details[2]), user);
			context.setUser(user);
		} else {
			context = controller.createContext(details[1], Integer.parseInt(details[2]));
		}

		importContext(context, commands);
	}

	/**
	 * Skipped entirely with "groups" false. In append mode the group is obtained with
	 * getGroup(name, true) instead of being created.
	 */
	private void importProcessGroup(String command, Array commands, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "groups", true)) { // NON-NLS
			return;
		}

		String[] details = words(2, command);
		if (details == null) {
			error("Format Error, expected format: group <nameOfGroup>"); // NON-NLS
		}

		SecurityGroup group = null;
		if (append) {
			group = controller.getGroup(details[1], true);
		} else {
			group = controller.createGroup(details[1]);
		}

		importGroup(group, commands);
	}

	private void importProcessRight(String command, Array commands, Dictionary options)
			throws DSESecurityException {
		if (!booleanOption(options, "rights", true)) { // NON-NLS
			return;
		}

		String[] details = words(2, command);
		if (details == null) {
			error("Format Error, expected format: right <nameOfRight>"); // NON-NLS
		}

		SecurityRight right = null;
		if (append) {
			right = controller.getRight(details[1], true);
		} else {
			right = controller.createRight(details[1]);
		}

		importRight(right, commands);
	}

	/**
	 * The "handler" option, default true, is passed down so handler lines can be ignored during
	 * import.
	 */
	private void importProcessRole(String command, Array commands, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "roles", true)) { // NON-NLS
			return;
		}

		String[] details = words(2, command);
		if (details == null) {
			error("Format Error, expected format: role <nameOfRole>"); // NON-NLS
		}

		SecurityRole role = null;
		if (append) {
			role = controller.getRole(details[1], true);
		} else {
			role = controller.createRole(details[1]);
		}

		importRole(role, commands, booleanOption(options, "handler", true)); // NON-NLS
	}

	/**
	 * Sections are never empty as built by importGetSections. The size check guards against other
	 * callers.
	 */
	private void importProcessSection(Array commands, Dictionary options) throws DSESecurityException {
		if (commands.size < 1) {
			return;
		}

		importProcessSection((String) commands.data[0], commands, options);
	}

	/**
	 * prefix needs the keyword followed by whitespace, so "rights x" does not match "right" and
	 * the order of the checks does not change which branch runs. Only an exact "systemrights"
	 * header, ignoring case, takes the final branch, which obtains each initial right through
	 * getRight(name, true).
	 */
	private void importProcessSection(String header, Array commands, Dictionary options)
			throws DSESecurityException {
		if (prefix(header, "user")) { // NON-NLS
			importProcessUser(header, commands, options);
			return;
		}

		if (prefix(header, "context")) { // NON-NLS
			importProcessContext(header, commands, options);
			return;
		}

		if (prefix(header, "right")) { // NON-NLS
			importProcessRight(header, commands, options);
			return;
		}

		if (prefix(header, "role")) { // NON-NLS
			importProcessRole(header, commands, options);
			return;
		}

		if (prefix(header, "service")) { // NON-NLS
			importProcessService(header, commands, options);
			return;
		}

		if (prefix(header, "group")) { // NON-NLS
			importProcessGroup(header, commands, options);
			return;
		}

		if (header.equalsIgnoreCase("systemrights")) { // NON-NLS
			String[] rights = controller.initialRights();
			int limit = rights.length;
			for (int index = 0; index < limit; index++) {
				controller.getRight(rights[index], true);
			}

			return;
		}

		throw new DSESecurityException("Unknown header " + header); // NON-NLS
	}

	private void importProcessSections(Array sections, Dictionary options) throws DSESecurityException {
		int limit = sections.size;

		for (int i = 0; i < limit; i++) {
			importProcessSection((Array) sections.data[i], options);
		}
	}

	/**
	 * Same pattern as importProcessRight: a two-word header, lookup in append mode, and creation
	 * otherwise.
	 */
	private void importProcessService(String command, Array commands, Dictionary options)
			throws DSESecurityException {
		if (!booleanOption(options, "services", true)) { // NON-NLS
			return;
		}

		String[] details = words(2, command);
		if (details == null) {
			error("Format Error, expected format: service <nameOfService>"); // NON-NLS
		}

		SecurityService service = null;
		if (append) {
			service = controller.getService(details[1], true);
		} else {
			service = controller.createService(details[1]);
		}

		importService(service, commands);
	}

	/**
	 * The user is created or fetched with the password "\n", and in append mode the password is
	 * also set to it. A password line in the section then replaces it.
	 */
	private void importProcessUser(String command, Array commands, Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "users", true)) { // NON-NLS
			return;
		}

		String[] details = words(2, command);
		if (details == null) {
			error("Format Error, expected format: user <nameOfUser>"); // NON-NLS
		}

		SecurityUser user = null;

		if (append) {
			user = controller.getUser(details[1], "\n");
			user.setPassword("\n");
		} else {
			user = controller.createUser(details[1], "\n");
		}

		importUser(user, commands, options);
	}

	/**
	 * When not appending, each category enabled in the options is cleared before any section runs.
	 * A category switched off keeps its current objects, and its sections are skipped as well.
	 */
	private void importReset(Dictionary options) throws DSESecurityException {
		append = booleanOption(options, "append", false); // NON-NLS

		if (append) {
			return;
		}

		importResetGroups(options);
		importResetUsers(options);
		importResetContexts(options);
		importResetRights(options);
		importResetRoles(options);
		importResetServices(options);
	}

	private void importResetContexts(Dictionary options) throws DSESecurityException {
		if (booleanOption(options, "contexts", true)) { // NON-NLS
			controller.resetContexts();
		}
	}

	private void importResetGroups(Dictionary options) throws DSESecurityException {
		if (booleanOption(options, "groups", true)) { // NON-NLS
			controller.resetGroups();
		}
	}

	private void importResetRights(Dictionary options) throws DSESecurityException {
		if (booleanOption(options, "rights", true)) { // NON-NLS
			controller.resetRights();
		}
	}

	private void importResetRoles(Dictionary options) throws DSESecurityException {
		if (booleanOption(options, "roles", true)) { // NON-NLS
			controller.resetRoles();
		}
	}

	private void importResetServices(Dictionary options) throws DSESecurityException {
		if (booleanOption(options, "services", true)) { // NON-NLS
			controller.resetServices();
		}
	}

	/**
	 * With the "adm" option false, the default, resetUsersWithoutDefaultUser is used. Only "adm"
	 * true calls resetUsers.
	 */
	private void importResetUsers(Dictionary options) throws DSESecurityException {
		if (!booleanOption(options, "users", true)) { // NON-NLS
			return;
		}

		if (booleanOption(options, "adm", false)) { // NON-NLS
			controller.resetUsers();
		} else {
			controller.resetUsersWithoutDefaultUser();
		}
	}

	private void importRight(SecurityRight right, Array commands) throws DSESecurityException {
		if (append) {
			right.resetAttributes();
		}

		int limit = commands.size;
		for (int i = 1; i < limit; i++) {
			importRight(right, (String) commands.data[i]);
		}
	}

	/**
	 * Rights accept only "data" lines, and any other attribute is an error.
	 */
	private void importRight(SecurityRight right, String line) throws DSESecurityException {
		Array words = Array.from(line);

		int limit = words.size;
		if (limit < 2) {
			error("Format Error, expected format:\t<command> <parameters>"); // NON-NLS
		}

		String command = (String) words.data[0];

		if (command.equalsIgnoreCase("data")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tdata <key> <value>"); // NON-NLS
			}

			words = words(line, 3);
			right.putData((String) words.data[1], (String) words.data[2]);

			return;
		}

		error("Invalid attribute: " + command); // NON-NLS
	}

	private void importRole(SecurityRole role, Array commands, boolean doRoleHandlers) throws DSESecurityException {
		if (append) {
			role.resetAttributes();
		}

		int limit = commands.size;
		for (int i = 1; i < limit; i++) {
			importRole(role, (String) commands.data[i], doRoleHandlers);
		}
	}

	/**
	 * No two-word minimum here, so the one-word "systemrights" line is accepted. It adds every
	 * right from controller.initialRights() to the role.
	 */
	private void importRole(SecurityRole role, String line, boolean doRoleHandlers) throws DSESecurityException {
		Array words = Array.from(line);

		int limit = words.size;
		if (limit < 1) {
			return;
		}

		String command = (String) words.data[0];

		if (command.equalsIgnoreCase("rights")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				role.addRight((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("subroles")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				role.addSubRole((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("data")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tdata <key> <value>"); // NON-NLS
			}

			words = words(line, 3);
			role.putData((String) words.data[1], (String) words.data[2]);

			return;
		}

		// With doRoleHandlers false the handler line is accepted but ignored, so a file naming a
		// handler can be imported without applying it.
		if (command.equalsIgnoreCase("handler")) { // NON-NLS
			if (!doRoleHandlers) {
				return;
			}

			role.setRoleHandler((String) words.data[1]);

			return;
		}

		if (command.equalsIgnoreCase("systemrights")) { // NON-NLS
			role.addRights(controller.initialRights());
			return;
		}

		error("Invalid attribute: " + command); // NON-NLS
	}

	/**
	 * Public entry for import. Persistence is disabled first and the file is fully read and split
	 * before importInitialize clears anything. Sections are applied in file order, followed by
	 * verification.
	 */
	public void importSecurity(String filename, Dictionary options) throws DSESecurityException {
		saveSecurityPersistence();
		boolean completed = false;

		try {
			trace = booleanOption(options, "trace", false);
			Array lines = importGetLines(filename);
			Array sections = importGetSections(lines);

			importInitialize(options);
			importProcessSections(sections, options);
			importFinalize(options);
			completed = true;
		} finally {
			restoreSecurityPersistence();

			if (booleanOption(options, "save", true)) {
				if (completed) {
					controller.save();
				} else {
					saveSecurity();
				}
			}
		}
	}

	/**
	 * Services accept "rights" and "data" lines, and the attribute reset happens first in append
	 * mode.
	 */
	private void importService(SecurityService service, Array commands) throws DSESecurityException {
		if (append) {
			service.resetAttributes();
		}

		int limit = commands.size;
		for (int i = 1; i < limit; i++) {
			importService(service, (String) commands.data[i]);
		}
	}

	private void importService(SecurityService service, String line) throws DSESecurityException {
		Array words = Array.from(line);

		int limit = words.size;
		if (limit < 2) {
			error("Format Error, expected format:\t<command> <parameters>"); // NON-NLS
		}

		String command = (String) words.data[0];

		if (command.equalsIgnoreCase("rights")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				service.addRight((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("data")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tdata <key> <value>"); // NON-NLS
			}

			words = words(line, 3);
			service.putData((String) words.data[1], (String) words.data[2]);

			return;
		}

		error("Invalid attribute: " + command); // NON-NLS
	}

	/**
	 * The "encrypt" option is read once per user section and passed to every line of that section.
	 */
	private void importUser(SecurityUser user, Array commands, Dictionary options) throws DSESecurityException {
		boolean decrypt = booleanOption(options, "encrypt", true);

		if (append) {
			user.resetAttributes();
		}

		int limit = commands.size;
		for (int i = 1; i < limit; i++) {
			importUser(user, (String) commands.data[i], decrypt);
		}
	}

	/**
	 * Password, lock, rights, roles, limits, data and interval are the keywords exportUser writes,
	 * and "systemrights" adds every initial right. rightlimit and rolelimit need four words: name,
	 * activation and duration.
	 */
	private void importUser(SecurityUser user, String line, boolean decrypt) throws DSESecurityException {
		Array words = Array.from(line);

		int limit = words.size;
		if (limit < 1) {
			return;
		}

		String command = (String) words.data[0];

		if (command.equalsIgnoreCase("password")) { // NON-NLS
			// decrypt comes from the encrypt option, default true, as export scrambles; with
			// encrypt=false the word after password is stored as it stands.
			if (decrypt) {
				user.setPassword(scrambler.decrypt((String) words.data[1], user.getName()));
			} else {
				user.setPassword((String) words.data[1]);
			}

			return;
		}

		// Only true or false, ignoring case, is accepted as the value, and any other value raises
		// a format error.
		if (command.equalsIgnoreCase("lock")) { // NON-NLS
			if (((String) words.data[1]).equalsIgnoreCase("true")) { // NON-NLS
				user.lock();
				return;
			}

			if (((String) words.data[1]).equalsIgnoreCase("false")) { // NON-NLS
				user.unlock();
				return;
			}

			error("Format Error, expected format:\tlock [true | false]"); // NON-NLS
		}

		if (command.equalsIgnoreCase("systemrights")) { // NON-NLS
			user.addRights(controller.initialRights());
			return;
		}

		if (command.equalsIgnoreCase("rights")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				user.addRight((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("roles")) { // NON-NLS
			for (int i = 1; i < limit; i++) {
				user.addRole((String) words.data[i]);
			}

			return;
		}

		if (command.equalsIgnoreCase("rightlimit")) { // NON-NLS
			if (limit < 4) {
				error("Format Error, expected format:\trightlimit <nameOfRight> <activate time (ms)> <duration (ms)>"); // NON-NLS
			}

			user.setRightInterval((String) words.data[1], Long.parseLong((String) words.data[2]),
					Long.parseLong((String) words.data[3]));

			return;
		}

		if (command.equalsIgnoreCase("rolelimit")) { // NON-NLS
			if (limit < 4) {
				error("Format Error, expected format:\trolelimit <nameOfRole> <activate time (ms)> <duration (ms)>"); // NON-NLS
			}

			user.setRoleInterval((String) words.data[1], Long.parseLong((String) words.data[2]),
					Long.parseLong((String) words.data[3]));

			return;
		}

		if (command.equalsIgnoreCase("data")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tdata <key> <value>"); // NON-NLS
			}

			words = words(line, 3);
			user.putData((String) words.data[1], (String) words.data[2]);

			return;
		}

		// Both numbers are parsed in base 10, the radix exportUser writes them in. limitAccess is
		// called after both are set, so the user becomes time-limited from these values.
		if (command.equalsIgnoreCase("interval")) { // NON-NLS
			if (limit < 3) {
				error("Format Error, expected format:\tinterval <activation> <duration>"); // NON-NLS
			}

			user.setActivation(Long.parseLong((String) words.data[1], 10));
			user.setDuration(Long.parseLong((String) words.data[2], 10));
			user.limitAccess();

			return;
		}

		error("Invalid attribute: " + command); // NON-NLS
	}

	/**
	 * Case-insensitive keyword match at the start, which must be followed by at least one
	 * character no higher than ' '. "USER alice" matches "user", while "users x" and a bare "user"
	 * do not.
	 */
	private boolean prefix(String line, String keyword) {
		if (line == null) {
			return false;
		}

		int limit = keyword.length();
		if (!line.regionMatches(true, 0, keyword, 0, limit)) {
			return false;
		}
		if (line.length() > limit && line.charAt(limit) <= ' ') {
			return true;
		}

		return false;
	}

	/**
	 * Splits l on characters no higher than ' ' and returns exactly len words, or null for more or
	 * fewer. With len 2, "group admins" gives ["group", "admins"]. "group a b" returns null as
	 * soon as a third word starts.
	 */
	private String[] words(int len, String l) {
		int limit = len - 1;
		int offset0 = -1;
		int offset1 = -1;
		String[] result = new String[len];
		String line = l;

		int length = line.length();
		for (int i = 0; i < length; i++) {
			if (line.charAt(i) <= ' ') {
				if (offset0 > -1) {
					result[++offset1] = line.substring(offset0, i);
					offset0 = -1;
				}
			} else if (offset0 < 0) {
				if (offset1 == limit) {
					return null;
				}

				offset0 = i;
			}
		}

		if (offset0 > -1) {
			if (offset1 == limit) {
				return null;
			}

			result[++offset1] = line.substring(offset0, length);
		}

		if (offset1 != limit) {
			return null;
		}

		return result;
	}

	/**
	 * Splits the first size-1 words and returns the rest of the line from the start of word number
	 * size, inner spaces included. With size 3, "\tdata note hello world" gives ["data", "note",
	 * "hello world"]. Fewer words give a shorter result.
	 */
	private Array words(String l, int size) {
		Array result = new Array(size);

		int offset0 = -1;
		int offset1 = 0;

		String line = l;

		int length = line.length();
		for (int i = 0; i < length; i++) {
			if (line.charAt(i) <= ' ') {
				if (offset0 > -1) {
					result.add(line.substring(offset0, i));
					offset0 = -1;
				}
			} else if (offset0 < 0) {
				offset0 = i;

				offset1++;
				if (offset1 == size) {
					result.add(line.substring(offset0));
					return result;
				}
			}
		}

		if (offset0 > -1) {
			result.add(line.substring(offset0, length));
		}

		return result;
	}

	/**
	 * Passes back the array captured by saveSecurityPersistence. It is only meaningful after that
	 * call has run.
	 */
	private void restoreSecurityPersistence() {
		controller.setPersistence(persistence);
	}

	/**
	 * Used on the failed-import path: a save error is logged rather than thrown, so it cannot
	 * replace the exception already propagating.
	 */
	private void saveSecurity() {
		try {
			controller.save();
		} catch (DSESecurityException exception) {
			Log.log.error("IMPORT SAVE:", exception);
		}
	}

	/** persistence setting saved while an import runs */
	private boolean[] persistence;

	/**
	 * disablePersistence returns the prior setting as a boolean array, and
	 * restoreSecurityPersistence hands it back to the controller.
	 */
	private void saveSecurityPersistence() {
		persistence = controller.disablePersistence();
	}

	static EncryptionInterface scrambler() {
		return scrambler;
	}

	/**
	 * Package-level hook that replaces the password encryption for all instances, affecting both
	 * exportUser and importUser.
	 */
	static void scrambler(EncryptionInterface handler) {
		scrambler = handler;
	}

	/**
	 * A null line writes nothing. Bytes use the platform default charset and go straight to the
	 * stream, with I/O errors rethrown as DSESecurityException.
	 */
	private void write(FileOutputStream out, String line) throws DSESecurityException {
		if (line == null) {
			return;
		}

		try {
			out.write(line.getBytes());
		} catch (IOException exception) {
			error(exception.getMessage(), exception);
		}
	}

	/**
	 * Like write, but adds "\n". A null line writes nothing at all, newline included.
	 */
	private void writeln(FileOutputStream out, String line) throws DSESecurityException {
		if (line == null) {
			return;
		}

		try {
			out.write(line.getBytes());
			out.write("\n".getBytes()); // NON-NLS
		} catch (IOException exception) {
			error(exception.getMessage(), exception);
		}
	}

	private static String copyright = "Licensed Materials - Property of Examplesoft " + // NON-NLS
			"5648-D89 (C) Copyright Examplesoft Corp. 2000 All Rights Reserved. " + // NON-NLS
			"US Government Users Restricted Rights - Use, duplication or " + // NON-NLS
			"disclosure restricted by GSA ADP Schedule Contract with Examplesoft " + // NON-NLS
			"Corp"; // NON-NLS
}
