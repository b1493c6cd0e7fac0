/*
 * Reads a typed command name and runs the matching handler, keeping a bounded command history and
 * the prompt text in static fields that every call shares. process compares the name against each
 * known command without regard to case and hands the line's StringParser to the handler, so that
 * handler can read the arguments. Some handlers run without the parser. processHistory turns an
 * input line into either a new line handed to remember or an earlier entry recalled from the
 * history ring. The exit and quit commands clear running, and the prompt methods set or reset the
 * prompt string.
 */
package com.ibm.dse.applsrv.aa.tools;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

// Routes a typed command name to its handler and manages the command history and the prompt.
public class SecurityUtility implements SecurityConstants {
	
	private final static String	version		= "Security Administration Utility - Version V4 - 1.16 (7/27/2000)";
	
	/**
	 * One shared configuration dictionary for the whole utility. The reference is final, so its
	 * entries can change but the object is never replaced.
	 */
	private final static Dictionary config = new Dictionary();
	
	/**
	 * Cleared by both exit and quit in process. Nothing shown here ever sets it back to true.
	 */
	private static boolean running;
	
	/**
	 * Ring buffer of past command lines. historySize is its capacity, historyIndex is the slot
	 * that processHistory counts back from, and historyFull records that the buffer has wrapped,
	 * so slots after historyIndex hold older entries.
	 */
	private static String[] history;
	private static int historySize;
	private static int historyIndex;
	/**
	 * Until this is true, the slots above historyIndex have not been written yet, so
	 * processHistory does not let a recall wrap into them.
	 */
	private static boolean historyFull;
	
	/**
	 * Current prompt text. prompt() resets it to ">".
	 */
	private static String prompt;



	/**
	 * Dispatches one command by testing the name against each known command in turn, ignoring
	 * case, and returns after the first match. The parser is passed on unread, so a handler that
	 * takes it reads the arguments from wherever the caller left the tokenizer. A null name does
	 * nothing, and an unknown name prints a hint instead of throwing.
	 */
	private static void process(String command, StringParser parser) {
		
		// A null command, such as from an empty or exhausted input, is ignored without any
		// message.
		if (command == null) {
			return;
		}

		if (command.equalsIgnoreCase("addAllRolesToSetOfUsers")) {
			addAllRolesToSetOfUsers(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRightsToRole")) {
			addRightsToRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRightsToService")) {
			addRightsToService(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRightsToUser")) {
			addRightsToUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRightToRole")) {
			addRightToRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRightToService")) {
			addRightToService(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRightToUser")) {
			addRightToUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("addRoleToUser")) {
			addRoleToUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("addSubGroup")) {
			addSubGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("addSubRole")) {
			addSubRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("addUserToGroup")) {
			addUserToGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("audit")) {
			audit(parser);
			return;
		}
		// Handlers called without the parser, like this one, ignore any extra tokens typed after
		// the command name.
		if (command.equalsIgnoreCase("binary")) {
			binary();
			return;
		}
		if (command.equalsIgnoreCase("canLogin")) {
			canLogin(parser);
			return;
		}
		if (command.equalsIgnoreCase("changeOwnPassword")) {
			changeOwnPassword(parser);
			return;
		}
		if (command.equalsIgnoreCase("changeUserPassword")) {
			changeUserPassword(parser);
			return;
		}
		if (command.equalsIgnoreCase("checkAccess")) {
			checkAccess(parser);
			return;
		}
		if (command.equalsIgnoreCase("cmds")) {
			cmds();
			return;
		}
		if (command.equalsIgnoreCase("config")) {
			config(parser);
			return;
		}
		if (command.equalsIgnoreCase("configDel")) {
			configDel(parser);
			return;
		}
		if (command.equalsIgnoreCase("createGroup")) {
			createGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("createRight")) {
			createRight(parser);
			return;
		}
		if (command.equalsIgnoreCase("createRole")) {
			createRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("createRoles")) {
			createRoles(parser);
			return;
		}
		if (command.equalsIgnoreCase("createService")) {
			createService(parser);
			return;
		}
		if (command.equalsIgnoreCase("createSetOfRights")) {
			createSetOfRights(parser);
			return;
		}
		if (command.equalsIgnoreCase("createSetOfRoles")) {
			createSetOfRoles(parser);
			return;
		}
		if (command.equalsIgnoreCase("createSetOfServices")) {
			createSetOfServices(parser);
			return;
		}
		if (command.equalsIgnoreCase("createSetOfUsers")) {
			createSetOfUsers(parser);
			return;
		}
		if (command.equalsIgnoreCase("createUser")) {
			createUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("decrypt")) {
			decrypt(parser);
			return;
		}
		if (command.equalsIgnoreCase("define")) {
			define(parser);
			return;
		}
		if (command.equalsIgnoreCase("diag")) {
			diag();
			return;
		}
		if (command.equalsIgnoreCase("display")) {
			display(parser);
			return;
		}
		if (command.equalsIgnoreCase("encrypt")) {
			encrypt(parser);
			return;
		}
		// exit and quit behave the same. Both only clear the running flag and call no handler, so
		// any cleanup has to happen wherever running is tested.
		if (command.equalsIgnoreCase("exit")) {
			running = false;
			return;
		}
		// The command word differs from the handler name here, as it also does for import. The
		// typed name is what users see, so renaming the method does not change the command.
		if (command.equalsIgnoreCase("export")) {
			exportSecurity(parser);
			return;
		}
		if (command.equalsIgnoreCase("forcedSignOff")) {
			forcedSignOff(parser);
			return;
		}
		if (command.equalsIgnoreCase("forcedSignOn")) {
			forcedSignOn(parser);
			return;
		}
		if (command.equalsIgnoreCase("get")) {
			get(parser);
			return;
		}
		if (command.equalsIgnoreCase("getActivationIntervalForUser")) {
			getActivationIntervalForUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllDataFromContext")) {
			getAllDataFromContext(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllDataFromGroup")) {
			getAllDataFromGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllDataFromUser")) {
			getAllDataFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllDataFromRight")) {
			getAllDataFromRight(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllDataFromRole")) {
			getAllDataFromRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllDataFromService")) {
			getAllDataFromService(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllInheritedDataFromUser")) {
			getAllInheritedDataFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllRightsOfUser")) {
			getAllRightsOfUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllMembersOfGroup")) {
			getAllMembersOfGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAllSubgroups")) {
			getAllSubgroups(parser);
			return;
		}
		if (command.equalsIgnoreCase("getAudit")) {
			getAudit();
			return;
		}
		if (command.equalsIgnoreCase("getAvailableServices")) {
			getAvailableServices();
			return;
		}
		if (command.equalsIgnoreCase("getChildrenOfRole")) {
			getChildrenOfRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("getConfiguration")) {
			getConfiguration();
			return;
		}
		if (command.equalsIgnoreCase("getConfigurationAttributes")) {
			getConfigurationAttributes();
			return;
		}
		if (command.equalsIgnoreCase("getContextId")) {
			getContextId();
			return;
		}
		if (command.equalsIgnoreCase("getContexts")) {
			getContexts(parser);
			return;
		}
		if (command.equalsIgnoreCase("getContextsOfUser")) {
			getContextsOfUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getContextsWithAttributes")) {
			getContextsWithAttributes(parser);
			return;
		}
		if (command.equalsIgnoreCase("getCreatedRights")) {
			getCreatedRights();
			return;
		}
		if (command.equalsIgnoreCase("getDataFromContext")) {
			getDataFromContext(parser);
			return;
		}
		if (command.equalsIgnoreCase("getDataFromGroup")) {
			getDataFromGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("getDataFromRight")) {
			getDataFromRight(parser);
			return;
		}
		if (command.equalsIgnoreCase("getDataFromRole")) {
			getDataFromRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("getDataFromService")) {
			getDataFromService(parser);
			return;
		}
		if (command.equalsIgnoreCase("getDataFromUser")) {
			getDataFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getDefaultData")) {
			getDefaultData(parser);
			return;
		}
		if (command.equalsIgnoreCase("getGroups")) {
			getGroups();
			return;
		}
		if (command.equalsIgnoreCase("getGroupsWithAttributes")) {
			getGroupsWithAttributes(parser);
			return;
		}
		if (command.equalsIgnoreCase("getHandler")) {
			getHandler(parser);
			return;
		}
		if (command.equalsIgnoreCase("getHistorySize")) {
			getHistorySize();
			return;
		}
		if (command.equalsIgnoreCase("getInheritedDataFromGroup")) {
			getInheritedDataFromGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("getInheritedDataFromUser")) {
			getInheritedDataFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getStatusOfContextId")) {
			getStatusOfContextId();
			return;
		}
		if (command.equalsIgnoreCase("getMembersOfGroup")) {
			getMembersOfGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("getOwnAttributes")) {
			getOwnAttributes();
			return;
		}
		if (command.equalsIgnoreCase("getRights")) {
			getRights();
			return;
		}
		if (command.equalsIgnoreCase("getRightsOfCurrentUser")) {
			getRightsOfCurrentUser();
			return;
		}
		if (command.equalsIgnoreCase("getRightsOfRole")) {
			getRightsOfRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("getRightsOfService")) {
			getRightsOfService(parser);
			return;
		}
		if (command.equalsIgnoreCase("getRightsOfUser")) {
			getRightsOfUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getRightsWithAttributes")) {
			getRightsWithAttributes(parser);
			return;
		}
		if (command.equalsIgnoreCase("getRoles")) {
			getRoles();
			return;
		}
		if (command.equalsIgnoreCase("getRolesOfCurrentUser")) {
			getRolesOfCurrentUser();
			return;
		}
		if (command.equalsIgnoreCase("getRolesOfUser")) {
			getRolesOfUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("getRolesWithAttributes")) {
			getRolesWithAttributes(parser);
			return;
		}
		if (command.equalsIgnoreCase("getServices")) {
			getServices();
			return;
		}
		if (command.equalsIgnoreCase("getServicesWithAttributes")) {
			getServicesWithAttributes(parser);
			return;
		}
		if (command.equalsIgnoreCase("getSubGroups")) {
			getSubGroups(parser);
			return;
		}
		if (command.equalsIgnoreCase("getSystemRoles")) {
			getSystemRoles();
			return;
		}
		if (command.equalsIgnoreCase("getTrace")) {
			getTrace();
			return;
		}
		if (command.equalsIgnoreCase("getUser")) {
			getUser();
			return;
		}
		if (command.equalsIgnoreCase("getUsers")) {
			getUsers();
			return;
		}
		if (command.equalsIgnoreCase("getUsersWithAttributes")) {
			getUsersWithAttributes(parser);
			return;
		}
		if (command.equalsIgnoreCase("hasRight1")) {
			hasRight1(parser);
			return;
		}
		if (command.equalsIgnoreCase("hasRight2")) {
			hasRight2(parser);
			return;
		}
		if (command.equalsIgnoreCase("hasRight3")) {
			hasRight3(parser);
			return;
		}
		if (command.equalsIgnoreCase("hasSubgroup")) {
			hasSubgroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("help")) {
			help(parser);
			return;
		}
		if (command.equalsIgnoreCase("history")) {
			history(parser);
			return;
		}
		if (command.equalsIgnoreCase("import")) {
			importSecurity(parser);
			return;
		}
		if (command.equalsIgnoreCase("isMemberOfGroup")) {
			isMemberOfGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("list")) {
			list();
			return;
		}
		if (command.equalsIgnoreCase("listContexts")) {
			listContexts();
			return;
		}
		if (command.equalsIgnoreCase("listGroups")) {
			listGroups();
			return;
		}
		if (command.equalsIgnoreCase("listRights")) {
			listRights();
			return;
		}
		if (command.equalsIgnoreCase("listRoles")) {
			listRoles();
			return;
		}
		if (command.equalsIgnoreCase("listServices")) {
			listServices();
			return;
		}
		if (command.equalsIgnoreCase("listUsers")) {
			listUsers();
			return;
		}
		// loadcfg and loadcnf both reach loadcfg, so either spelling loads the configuration.
		if (command.equalsIgnoreCase("loadcfg")) {
			loadcfg(parser);
			return;
		}
		if (command.equalsIgnoreCase("loadcnf")) {
			loadcfg(parser);
			return;
		}
		if (command.equalsIgnoreCase("loaddef")) {
			loaddef(parser);
			return;
		}
		if (command.equalsIgnoreCase("lock")) {
			lock(parser);
			return;
		}
		// login and logon are aliases for the same logon handler.
		if (command.equalsIgnoreCase("login")) {
			logon(parser);
			return;
		}
		// logoff takes the parser, while signOff further down takes no arguments, so the two
		// commands accept input differently.
		if (command.equalsIgnoreCase("logoff")) {
			logoff(parser);
			return;
		}
		if (command.equalsIgnoreCase("logon")) {
			logon(parser);
			return;
		}
		if (command.equalsIgnoreCase("options")) {
			options(parser);
			return;
		}
		if (command.equalsIgnoreCase("prompt")) {
			prompt(parser);
			return;
		}
		if (command.equalsIgnoreCase("properties")) {
			properties();
			return;
		}
		if (command.equalsIgnoreCase("queryForcedSignOff")) {
			queryForcedSignOff();
			return;
		}
		if (command.equalsIgnoreCase("queryLock")) {
			queryLock(parser);
			return;
		}
		if (command.equalsIgnoreCase("quit")) {
			running = false;
			return;
		}
		// rem marks a comment line. It is accepted and does nothing, so scripts can carry remarks
		// without causing the unrecognized-command message.
		if (command.equalsIgnoreCase("rem")) {
			return;
		}
		if (command.equalsIgnoreCase("removeGroup")) {
			removeGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRight")) {
			removeRight(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRightFromRole")) {
			removeRightFromRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRightFromService")) {
			removeRightFromService(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRightFromUser")) {
			removeRightFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRightsFromRole")) {
			removeRightsFromRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRightsFromService")) {
			removeRightsFromService(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRightsFromUser")) {
			removeRightsFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRole")) {
			removeRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRoleFromUser")) {
			removeRoleFromUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeRoles")) {
			removeRoles(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeService")) {
			removeService(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeSetOfUsers")) {
			removeSetOfUsers(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeSubGroup")) {
			removeSubGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeSubRole")) {
			removeSubRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeUser")) {
			removeUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("removeUserFromGroup")) {
			removeUserFromGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("save")) {
			save(parser);
			return;
		}
		if (command.equalsIgnoreCase("setActivationIntervalForUser")) {
			setActivationIntervalForUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAllDataForContext")) {
			setAllDataForContext(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAllDataForGroup")) {
			setAllDataForGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAllDataForRight")) {
			setAllDataForRight(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAllDataForRole")) {
			setAllDataForRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAllDataForService")) {
			setAllDataForService(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAllDataForUser")) {
			setAllDataForUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("setAudit")) {
			setAudit(parser);
			return;
		}
		if (command.equalsIgnoreCase("setConfiguration")) {
			setConfiguration(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDataForContext")) {
			setDataForContext(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDataForGroup")) {
			setDataForGroup(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDataForRight")) {
			setDataForRight(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDataForRole")) {
			setDataForRole(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDataForService")) {
			setDataForService(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDataForUser")) {
			setDataForUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("setDefaultData")) {
			setDefaultData(parser);
			return;
		}
		if (command.equalsIgnoreCase("setExpiryForRights")) {
			setExpiryForRights(parser);
			return;
		}
		if (command.equalsIgnoreCase("setExpiryForRoles")) {
			setExpiryForRoles(parser);
			return;
		}
		if (command.equalsIgnoreCase("setHandler")) {
			setHandler(parser);
			return;
		}
		if (command.equalsIgnoreCase("setRightsForService")) {
			setRightsForService(parser);
			return;
		}
		if (command.equalsIgnoreCase("setRightsForUser")) {
			setRightsForUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("setRolesForUser")) {
			setRolesForUser(parser);
			return;
		}
		if (command.equalsIgnoreCase("setSystemRoles")) {
			setSystemRoles(parser);
			return;
		}
		if (command.equalsIgnoreCase("setTrace")) {
			setTrace(parser);
			return;
		}
		if (command.equalsIgnoreCase("signOff")) {
			signOff();
			return;
		}
		if (command.equalsIgnoreCase("signOn")) {
			signOn(parser);
			return;
		}
		if (command.equalsIgnoreCase("test")) {
			test();
			return;
		}
		if (command.equalsIgnoreCase("testc")) {
			testc(parser);
			return;
		}
		if (command.equalsIgnoreCase("testm")) {
			testm(parser);
			return;
		}
		if (command.equalsIgnoreCase("text")) {
			text();
			return;
		}
		if (command.equalsIgnoreCase("troff")) {
			troff();
			return;
		}
		if (command.equalsIgnoreCase("tron")) {
			tron();
			return;
		}
		if (command.equalsIgnoreCase("undefine")) {
			undefine(parser);
			return;
		}
		if (command.equalsIgnoreCase("unlock")) {
			unlock(parser);
			return;
		}
		if (command.equalsIgnoreCase("verify")) {
			verify();
			return;
		}
		if (command.equalsIgnoreCase("version")) {
			version();
			return;
		}

		// A bare "#" is also treated as a comment and silently ignored. Only the exact single
		// character matches; "#text" falls through to the unrecognized message.
		if (command.equalsIgnoreCase("#")) {
			return;
		}
		// A bare "?" means general help with any following tokens. This test has to come before
		// the startsWith check below, or "?" alone would be sent to help with an empty remainder
		// instead of the parser.
		if (command.equalsIgnoreCase("?")) {
			help(parser);
			return;
		}
		// A "?" glued to a word asks for help on that word. For example, "?logon" becomes
		// help("logon") after dropFirstCharacter. This is case-sensitive only in the sense that
		// the first character must be "?".
		if (command.startsWith("?")) {
			help(dropFirstCharacter(command));
			return;
		}

		// Every name not matched above ends here, including typos and names that differ from a
		// command by more than letter case.
		write(new StringBuffer().append("Unrecognized command ").append(command).append(", type HELP for help").toString());
	}



	/**
	 * Resolves a raw input line against the history before it is run. getPrefix classifies the
	 * line: any value below -1 means a plain line, which goes to remember, and -1 means a search
	 * by text. A value of zero or more counts entries back from historyIndex. The recalled or
	 * matched line is echoed through write, and the result of write is returned. A null line, or a
	 * count that reaches past the stored entries, returns null.
	 */
	private static String processHistory(String line) {
		
		if (line == null) {
			return null;
		}

		// The sign and size of this value alone choose among the three cases below, so any change
		// to getPrefix's encoding changes what each kind of input line does.
		int value = getPrefix(line);
		if (value < (-1)) {
			return remember(line);
		}
		if (value == (-1)) {
			// The first character of the line is the search marker. Only the text after it is
			// handed to getMatch.
			return write(getMatch(dropFirstCharacter(line)));
		}
		// Counts back from the current slot. For example, with historyIndex 6 and value 2, index
		// is 4 and history[4] is returned directly.
		int index = historyIndex - value;
		if (index >= 0) {
			return write(history[index]);
		}
		// A negative index wraps to the top of the ring only once the buffer has filled. For
		// example, with historySize 10, historyIndex 2 and value 5, index is -3 and history[7] is
		// used. With value 10, index is -8, and -8 + 10 = 2 is not greater than 2, so it falls
		// through to null. The farthest reachable entry is therefore historySize - 1 back.
		if (historyFull && index + historySize > historyIndex) {
			return write(history[index + historySize]);
		}
		// Reached when the buffer has not wrapped and the count goes below slot 0, or when the
		// count reaches the whole ring. The caller gets null rather than an exception.
		return null;
	}
	
	/**
	 * Restores the default prompt.
	 */
	private static void prompt() {
		prompt = ">";
	}

	/**
	 * With text after the command, the rest of the line becomes the new prompt. With nothing after
	 * it, the prompt goes back to ">", so a bare "prompt" undoes any custom prompt.
	 */
	private static void prompt(StringParser parser) {
		if (parser.hasMoreTokens()) {
			prompt(parser.rest());
		} else {
			prompt();
		}
	}
	
	/**
	 * Stores the value exactly as given. No trimming is done here and no default is applied, so a
	 * null or blank value becomes the prompt unchanged.
	 */
	private static void prompt(String value) {
		prompt = value;
	}
	
	}
