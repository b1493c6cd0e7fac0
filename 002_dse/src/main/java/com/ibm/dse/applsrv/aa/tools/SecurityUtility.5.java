package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * a security utility.
 * <p>Interactive console based interface.
 * <br>Provides it features and command line help.
 * <br>Allows for including command files.
 */
public class SecurityUtility implements SecurityConstants {

	/** the version and build data */
	private final static String version = "Security Administration Utility - Version V4 - 1.16 (7/27/2000)";

	/** the console input stream */
	private static BufferedReader input;

	/** configuration */
	private final static Dictionary config = new Dictionary();

	/** automatic context id */
	private static int id = -1;

	/** run flag */
	private static boolean running;

	/** command history buffer */
	private static String[] history;

	/** command history buffer size */
	private static int historySize;

	/** command history buffer index */
	private static int historyIndex;

	/** command history buffer status */
	private static boolean historyFull;

	/** user command definitons. keys are the command names. data is the command strings */
	private static Dictionary userCommands;

	/** the default command prompt */
	private static String prompt;

	/** last autocfg loaded */
	private static String lastcfg;

	/** last autodef loaded */
	private static String lastdef;

	/**
	 * display listing of history buffer
	 */
	private static void history() {

		// historyIndex is the slot of the newest command and is -1 while nothing has been
		// recorded, so an empty buffer prints nothing. Entries print newest first, numbered from
		// [0].
		if(historyIndex < 0 || historySize < 0) return;
		int offset = - 1;
		for(int i = historyIndex; i >= 0; --i)
			write("[" + (++offset) + "] " + history[i]);

		// buffer full?
		if(!historyFull) return;

		// display last part
		for(int i = historySize - 1; i > historyIndex; --i)
			write("[" + (++offset) + "] " + history[i]);

	}

	/**
	 * display listing of history buffer.
	 * @param line command line arguments
	 */
	private static void history(StringParser line) {
		// Only a bare "history" lists the buffer; any extra argument makes the command do nothing.
		if(!line.hasMoreTokens()) history();
	}

	/**
	 * imports security data.
	 * @param args the arguments tokenized expecting:
	 * [userid] [password] [file name] <override list>
	 */
	private static void importSecurity(StringParser args) {
		String userid = args.nextToken();
		if(userid == null) {
			format("import <userid> <password> <fileName> [option1name=option1value [option2name=option2value [...]]]");
			return;
		}
		String password = args.nextToken();
		if(password == null) {
			format("import <userid> <password> <fileName> [option1name=option1value [option2name=option2value [...]]]");
			return;
		}
		String fileName = args.nextToken();
		if(fileName == null) {
			format("import <userid> <password> <fileName> [option1name=option1value [option2name=option2value [...]]]");
			return;
		}

		// The override list is everything after the file name, kept as one string so it can be
		// parsed as name=value pairs.
		if(args.hasMoreTokens())
			importSecurity(userid, password, fileName, args.rest());
		else
			importSecurity(userid, password, fileName, null);
	}

	/**
	 * imports security data.
	 * @param userid the user identity
	 * @param password the user pasword
	 * @param fileName the file name
	 * @param list the list or override [name1=value1,name2=value2,...]
	 */
	private static void importSecurity(String userid, String password, String fileName, String list) {
		try {
			// A null list means no overrides are passed to the manager.
			if(list == null)
				getManager().importSecurity(userid, password, fileName, null);
			else
				getManager().importSecurity(userid, password, fileName, Dictionary.from(list));
		} catch(Exception error) {
			handleException(error);
		}
		// done() runs whether or not the import threw.
		done();
	}

	/**
	 * finds the end of a run of numeric characters following the offset.
	 * @param txt the text to inspect
	 * @param offset the starting position
	 * @return the position of the first non-numeric character after the offset,
	 * the text length if there is none, or -1 for a null text or negative offset
	 */
	private static int indexOfEnd(String txt, int offset) {
		if(txt == null) return - 1;
		if(offset < 0) return - 1;
		int len = txt.length();
		// The scan starts one past offset, so the character at offset itself is never tested. For
		// example, "!12a" with offset 0 gives 3, "!12" gives 3 (its length), and an offset at or
		// past the end also gives the length.
		for(int i = offset+1; i<len; ++i)
			if(!Character.isDigit(txt.charAt(i))) return i;
		return txt.length();
	}

	/**
	 * initializes the utility
	 */
	private static void initialize()throws Exception {
		version();

		// console input stream
		input = new BufferedReader(new InputStreamReader(System.in));

		// run flag
		running = true;

		//setup history buffer
		historySize = 100;
		history = new String[historySize];
		// -1 marks the buffer empty; historyFull stays false until the index wraps.
		historyIndex = - 1;
		historyFull = false;

		// initialize user command defitions dictionary
		userCommands = new Dictionary();

		// locate default configuration file
		lastcfg = find("autoload.cfg");

		// locate default definitions file
		lastdef = find("autoload.def");

		// Any failure loading the automatic configuration is ignored, so the utility still starts
		// without it.
		try {
			// try to load autoconfig file
			loadcfg();
		} catch(Exception error) {
		}

		// Any failure loading the user command definitions is ignored in the same way.
		try {
			// try to load user command definitions file
			loaddef();
		} catch(Exception error) {
		}

		prompt();
	}

	/**
	 * determines if a user is a member of a group.
	 * @param args the arguments expecting:
	 * group, user, direct|indirect
	 */
	private static void isMemberOfGroup(StringParser args) {
		String group = args.nextToken();
		if(group == null) {
			format("isMemberOfGroup <group> <user> direct|indirect");
			return;
		}
		String user = args.nextToken();
		if(user == null) {
			format("isMemberOfGroup <group> <user> direct|indirect");
			return;
		}
		String option = args.nextToken();
		if(option == null) {
			format("isMemberOfGroup <group> <user> direct|indirect");
			return;
		}
		// Only the exact, case-sensitive word "direct" selects direct membership; "indirect" and
		// any other word all mean indirect.
		isMemberOfGroup(group, user, option.equals("direct"));
	}

	/**
	 * determines if a user is a member of a group.
	 * @param group the group name
	 * @param user the user name
	 * @param direct true for direct membership. false for indirect membership
	 */
	private static void isMemberOfGroup(String group, String user, boolean direct) {
		try {
			// Queries run against the current context id, which stays -1 until a logon succeeds.
			write("isMemberOfGroup(" + group + " , " + user + " , " + direct + ") = " + getManager().isMemberOfGroup(group, user, direct, id));
		} catch(Exception e) {
			handleException(e);
		}
	}

	/**
	 * list all security definitions
	 */
	private static void list() {
		// Each listing catches its own exception, so a failure in one section does not stop the
		// later sections.
		listUsers();
		listContexts();
		listRights();
		listRoles();
		listServices();
		listGroups();
	}

	/**
	 * list the dictionary.
	 * @param object the object to list
	 */
	private static void list(Dictionary object) {
		if(object == null) {
			write("null");
			return;
		}

		// get keys as string
		String keys[] = Array.sort(object.keysAsStrings());

		int size = keys.length;

		// An empty dictionary prints "empty", which tells it apart from a null result.
		if(size < 1) {
			write("empty");
			return;
		}

		// write keys
		for(int i = 0; i < size; ++i)
			write(keys[i] + " -> " + object.get(keys[i]));
	}

	/**
	 * list all contexts in system
	 */
	private static void listContexts() {
		write("\nCONTEXTS:");
		try {
			// The header is written before the query, so it appears even when the query fails.
			list((Dictionary)getManager().test(121, null, id));
		} catch(Exception error) {
			handleException(error);
		}
	}

	/**
	 * list all groups in system
	 */
	private static void listGroups() {
		write("\nGROUPS:");
		try {
			list((Dictionary)getManager().test(125, null, id));
		} catch(Exception error) {
			handleException(error);
		}
	}

	/**
	 * list all rights in system
	 */
	private static void listRights() {
		write("\nRIGHTS:");
		try {
			list((Dictionary)getManager().test(122, null, id));
		} catch(Exception error) {
			handleException(error);
		}
	}

	/**
	 * list all roles in system
	 */
	private static void listRoles() {
		write("\nROLES:");
		try {
			list((Dictionary)getManager().test(123, null, id));
		} catch(Exception error) {
			handleException(error);
		}
	}

	/**
	 * list all services in system
	 */
	private static void listServices() {
		write("\nSERVICES:");
		try {
			list((Dictionary)getManager().test(124, null, id));
		} catch(Exception error) {
			handleException(error);
		}
	}

	/**
	 * list all users in system
	 */
	private static void listUsers() {
		write("\nUSERS:");
		try {
			list((Dictionary)getManager().test(120, null, id));
		} catch(Exception error) {
			handleException(error);
		}
	}

	/**
	 * loads configuration file of default name
	 */
	private static void loadcfg() {
		loadcfg(lastcfg);
	}

	/**
	 * loads configuration file.
	 * @param args the arguments expecting:
	 * [configuration file name] (optional)
	 */
	private static void loadcfg(StringParser args) {
		String file = args.nextToken();
		// Without a file name, this reloads the last configuration file that was read.
		if(file == null) loadcfg();
		else loadcfg(file);
	}

	/**
	 * loads configuration file
	 * @param file the file to load
	 */
	private static void loadcfg(String file) {

		// read lines
		Array lines = readLines(file);
		if(lines == null) return;
		// lastcfg changes only after the file was read, so a later bare loadcfg reloads the last
		// file that could be read, not one that failed.
		lastcfg = file;

		// get line size
		int size = lines.size();

		// setup arguments
		StringParser args = new StringParser("");

		// process lines
		for(int i = 0; i < size; ++i) {
			// One parser is reused for every line by resetting its text. Lines with no first
			// token, or whose first token starts with '*', are skipped.
			args.set((String) lines.basicAt(i));

			// get first token
			String token = args.nextToken();

			// discard lines with no command or comments
			if(token != null && token.length() != 0 && token.charAt(0) != '*')
				config.add(token, args.rest());
		}

		done();
	}

	/**
	 * loads user command definition file of default name
	 */
	private static void loaddef() {
		loaddef(lastdef);
	}

	/**
	 * loads user command defintion file.
	 * @param args the arguments expecting:
	 * [definiton file name] (optional)
	 */
	private static void loaddef(StringParser args) {
		String file = args.nextToken();
		// Without a file name, this reloads the last definition file that was read.
		if(file == null) loaddef();
		else loaddef(file);
	}

	/**
	 * loads user command definition file
	 * @param file the file to load
	 */
	private static void loaddef(String file) {

		// read lines
		Array lines = readLines(file);
		if(lines == null) return;
		// Same rule as loadcfg: lastdef changes only after a successful read.
		lastdef = file;

		// get line size
		int size = lines.size();

		// setup arguments
		StringParser args = new StringParser("");

		// process lines
		for(int i = 0; i < size; ++i) {
			args.set((String) lines.basicAt(i));

			// get first token
			String token = args.nextToken();

			// discard lines with no command or comments
			if(token != null && token.length() != 0 && token.charAt(0) != '*')
				userCommands.add(token.toLowerCase(), args.rest());
		}

		done();
	}

	/**
	 * locks user account
	 * @param args the arguments expecting:
	 * userid
	 */
	private static void lock(StringParser args) {
		String userid = args.nextToken();
		if(userid == null) {
			format("lock <user>");
			return;
		}
		lock(userid);
	}

	/**
	 * locks user account
	 * @param user to lock
	 */
	private static void lock(String user) {
		try {
			getManager().lock(user, id);
		} catch(Exception error) {
			handleException(error);
		}
		done();
	}

	/**
	 * logsoff using current context.
	 */
	private static void logoff() {
		try {
			getManager().logOff(id);
		} catch(Exception error) {
			handleException(error);
		}
		done();
	}

	/**
	 * logsoff application contexts of a user
	 * @param args arguments expecting:
	 * [userid] [password] {all|active|inactive|specific} {context ids+}
	 */
	private static void logoff(StringParser args) {
		// With no arguments at all, this logs off the current context instead of printing usage.
		String userid = args.nextToken();
		if(userid == null) {
			logoff();
			return;
		}
		String password = args.nextToken();
		if(password == null) {
			format("logoff [<user> <password> {all|active|inactive|specific} [<context1> <context2> ...]]");
			return;
		}
		String option = args.nextToken();
		if(option == null) {
			format("logoff [<user> <password> {all|active|inactive|specific} [<context1> <context2> ...]]");
			return;
		}
		// logoff modes: 1 all, 2 active, 3 inactive, 4 specific
		int mode = 0;
		// Mode numbers passed on: 1 all, 2 active, 3 inactive, 4 specific. Any other word prints
		// usage and nothing is sent.
		if(option.equals("all")) mode = 1;
		else if(option.equals("active")) mode = 2;
		else if(option.equals("inactive")) mode = 3;
		else if(option.equals("specific")) mode = 4;
		else {
			format("logoff [<user> <password> {all|active|inactive|specific} [<context1> <context2> ...]]");
			return;
		}
		// Trailing tokens are read as context ids for every mode, not only "specific".
		if(args.hasMoreTokens()) logoff(userid, password, mode, args.restAsIntArray());
		else logoff(userid, password, mode, null);
	}

	/**
	 * logsoff application contexts of a user.
	 * @param userid the user id
	 * @param password the password
	 * @param mode the logoff mode
	 * @param ids the context ids to log off from
	 */
	private static void logoff(String userid, String password, int mode, int ids[]) {
		try {
			getManager().logOff(userid, password, mode, ids);
		} catch(Exception error) {
			handleException(error);
		}
		done();
	}

	/**
	 * logs onto new application context for basic matching
	 * @param args arguments expecting:
	 * [userid] [password] [object]
	 */
	private static void logon(StringParser args) {
		String userid = args.nextToken();
		if(userid == null) {
			format("logon <userid> <password> [<object>]");
			return;
		}
		String password = args.nextToken();
		if(password == null) {
			format("logon <userid> <password> [<object>]");
			return;
		}
		String object = args.nextToken();
		if(object == null) logon(userid, password);
		else logon(userid, password, object);
	}

	/**
	 * logs onto new application context for basic matching
	 * @param userid the user id
	 * @param password the password
	 */
	private static void logon(String userid, String password) {
		try {
			// If logOn throws, id keeps its earlier value, so the context id written below is the
			// previous one (or -1 if none).
			id = getManager().logOn(userid, password);
		} catch(Exception error) {
			handleException(error);
		}
		write("context id = " + id);
		done();
	}

	/**
	 * logs onto new application context
	 * @param userid - the user id
	 * @param password - the password
	 * @param object - the object to log on to
	 */
	private static void logon(String userid, String password, String object) {
		try {
			// As in the two-argument logon, a failed call leaves id unchanged and that old value
			// is what gets printed.
			id = getManager().logOn(userid, password, object);
		} catch(Exception error) {
			handleException(error);
		}
		write("context id = " + id);
		done();
	}

	/**
	 * main entry point
	 */
	public static void main(String args[]) {
		try {
			initialize();
			run(args);
		} catch(Exception error) {
			handleException(error);
		} finally {
			// finish runs even when initialize or run throws.
			finish();
		}
	}

	/**
	 * options help
	 */
	private static void options() {
		write("options [export|import] [option]");
	}

	/**
	 * options help
	 * @param args arguments expecting:
	 * [action] [option] (both optional)
	 */
	private static void options(StringParser args) {
		String action = args.nextToken();
		if(action == null) {
			options();
		} else {
			String option = args.nextToken();
			if(option == null) options(action);
			else options(action, option);
		}
	}

	/**
	 * options help
	 * @param action the action
	 */
	private static void options(String action) {
		// A null action falls back to the general options usage.
		if(action == null) {
			options();
		} else if(action.equals("export")) {
			write("<option>={true|yes|on|false|no|off}: append contexts groups header rights roles services users verify");
		} else if(action.equals("import")) {
			write("<option>={true|yes|on|false|no|off}: adm append contexts encrypt groups rights roles save services trace users verify");
		} else {
			write("No options for " + action);
		}
	}

	/**
	 * options help
	 * @param action the action
	 * @param option the option
	 */
	private static void options(String action, String option) {
		// If either argument is null, the general options usage is shown.
		if(action == null || option == null) {
			options();
		} else if(action.equals("export")) {
			if(option.equals("append")) {
				write("append to existing security files [false]");
			} else if(option.equals("contexts")) {
				write("export contexts [true]");
			} else if(option.equals("groups")) {
				write("export groups [true]");
			} else if(option.equals("header")) {
				write("write header comments before each section [true]");
			} else if(option.equals("rights")) {
				write("export rights [true]");
			} else if(option.equals("roles")) {
				write("export roles [true]");
			} else if(option.equals("services")) {
				write("export services [true]");
			} else if(option.equals("users")) {
				write("export users [true]");
			} else if(option.equals("verify")) {
				write("verify before export [true]");
			} else {
				write("export does not have an option named " + option);
			}
		} else if(action.equals("import")) {
			if(option.equals("adm")) {
				write("recreate user admin if clearing out users [false]");
			} else if(option.equals("append")) {
				write("dont clear out existing definitions [false]");
			} else if(option.equals("contexts")) {
				write("import contexts [true]");
			} else if(option.equals("encrypt")) {
				write("passwords are encrypted, decrypt on import [false]");
			} else if(option.equals("groups")) {
				write("import groups [true]");
			} else if(option.equals("rights")) {
				write("import rights [true]");
			} else if(option.equals("roles")) {
				write("import roles [true]");
			} else if(option.equals("save")) {
				write("save to files after import [true]");
			} else if(option.equals("services")) {
				write("import services [true]");
			} else if(option.equals("trace")) {
				write("enable or disable tracing [false]");
			} else if(option.equals("users")) {
				write("import users [true]");
			} else if(option.equals("verify")) {
				write("verify following import [true]");
			} else {
				write("import does not have an option named " + option);
			}
		} else {
			write("No options for " + action);
		}
	}

	/**
	 * test to determine if one string is prefixed by another, ignoring case.
	 * @param txt the text to examine
	 * @param pre the prefix to look for
	 * @return true if <code>txt</code> contains <code>pre</code> at the first character
	 */
	private static boolean prefix(String txt, String pre) {
		if(txt == null || pre == null) return false;
		// The match ignores case and covers only the first pre.length() characters. It is false
		// when pre is longer than txt.
		return txt.regionMatches(true, 0, pre, 0, pre.length());
	}

	/**
	 * parses and processses line
	 * @param line the line to process
	 */
	private static void process(StringParser line) {
		// A null line or one with no tokens is ignored.
		if(line == null) return;

		// get the first token.. that's the command name
		String command = line.nextToken();
		if(command == null) {
			return;
		}

		// lookup command name in definitions
		String options = getUserCommand(command, line.restAsStringArray());

		// if there's no entry then use the command
		if(options == null) {

			// the command is our primary description of what to do using
			// our predefined commands

			// move to the second token.. that's probably all or part of
			// the option list
			line.selectToken(2);

			// process the command
			process(command, line);

			// done and get out
			return;

		}

		// the res is returned to us as a processed command string

		// process the command string against out predifined commands

		// setup parser
		StringParser oOptions = new StringParser(options);

		// get the command name
		String oCommand = oOptions.nextToken();
		// A definition that holds no command does nothing.
		if(oCommand == null) {

			// no command name
			return;
		}

		// process
		process(oCommand, oOptions);

	}

	/**
	 * parses and processses command
	 * @param command the text of the command
	 */
	private static void process(String command) {

		// handle history processing
		String line = processHistory(command);

		// A null result from history processing means no line is run.
		if(line == null) return;

		// process line
		process(new StringParser(line));

	}

}
