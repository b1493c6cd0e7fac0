/*
 * Provides a console-style front end for querying a security manager. Each command has a
 * StringParser-taking method that pulls its arguments token by token and prints a usage line
 * through format when one is missing; otherwise it calls a same-named overload that runs the
 * query. The query overloads obtain the manager through getManager, which lazily initializes
 * SecurityManager from the shared config. Most of them pass the shared id as the final argument
 * and print "name(args) = result" through write. Exceptions from a query go to handleException
 * instead of propagating. A circular command history, read by getMatch and getPrefix, and a table
 * of default data are kept in static fields.
 */
package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.SecurityManagerInterface;
import com.ibm.dse.applsrv.aa.StringParser;

/**
 * All state is static, so every command shares one manager configuration, one id, one history
 * buffer and one default-data table.
 */
public class SecurityUtility implements SecurityConstants {
    /**
     * Settings read by getManager: the "securityManager" entry names the manager class to
     * instantiate, and the whole dictionary is handed to SecurityManager.initialize whichever
     * manager is chosen.
     */
    private static final Dictionary config = new Dictionary();
    /**
     * Passed as the last argument to almost every manager query and starts at -1;
     * getContexts(user, password, state) is the one query here that sends credentials instead.
     */
    private static int id = -1;
    /**
     * Circular buffer of past command lines; historyIndex is the slot of the newest entry
     * (negative while empty), and historyFull says whether slots above it hold older, wrapped
     * entries, which is the order getMatch walks.
     */
    private static String[] history;
    /**
     * Capacity of the history buffer, printed by getHistorySize; once historyFull is set, getMatch
     * treats every slot from 0 to historySize - 1 as holding an entry.
     */
    private static int historySize;
    private static int historyIndex;
    private static boolean historyFull;
    /**
     * Maps a group name to a nested Dictionary whose keys map to String values; getDefaultData
     * reads it at three levels of detail.
     */
    private static final Dictionary defaultDataTable = new Dictionary();

    /**
     * With no tokens this falls through to the argument-less getContexts; once a user is given,
     * both a password and a state word are required, and any missing or unknown piece prints the
     * same usage line without calling the manager.
     */
    private static void getContexts(StringParser parser) {
        String userid = parser.nextToken();
        if (userid == null) {
            getContexts();
            return;
        }

        String password = parser.nextToken();
        if (password == null) {
            format("getContexts [<user> <password> {active|inactive|all|global}]");
            return;
        }

        String state = parser.nextToken();
        if (state == null) {
            format("getContexts [<user> <password> {active|inactive|all|global}]");
            return;
        }

        // The state word is matched case-insensitively and turned into the number the manager
        // receives: active 2, inactive 3, all 1, global 5, so "ALL" and "all" both send 1.
        if (state.equalsIgnoreCase("active")) {
            getContexts(userid, password, 2);
        } else if (state.equalsIgnoreCase("inactive")) {
            getContexts(userid, password, 3);
        } else if (state.equalsIgnoreCase("all")) {
            getContexts(userid, password, 1);
        } else if (state.equalsIgnoreCase("global")) {
            getContexts(userid, password, 5);
        } else {
            format("getContexts [<user> <password> {active|inactive|all|global}]");
        }
    }

    /**
     * The output line echoes every argument, including the numeric state, before the result
     * rendered by str.
     */
    private static void getContexts(String user, String password, int state) {
        try {
            write(new StringBuffer()
                    .append("getContexts(")
                    .append(user)
                    .append(" , ")
                    .append(password)
                    .append(" , ")
                    .append(state)
                    .append(") = ")
                    .append(str(getManager().getContexts(user, password,
                            state))).toString());
        } catch (Exception e) {
            // Any failure lands here, including the NullPointerException raised when getManager
            // could not initialize and returned null, so the method always returns normally.
            handleException(e);
        }
    }

    /**
     * Unlike getContexts, both tokens are mandatory here, and only active, inactive and all are
     * accepted; "global" prints the usage line.
     */
    private static void getContextsOfUser(StringParser parser) {
        String userid = parser.nextToken();
        if (userid == null) {
            format("getContextsOfUser <user> {active|inactive|all}");
            return;
        }

        String state = parser.nextToken();
        if (state == null) {
            format("getContextsOfUser <user> {active|inactive|all}");
            return;
        }

        if (state.equalsIgnoreCase("active")) {
            getContextsOfUser(userid, 2);
        } else if (state.equalsIgnoreCase("inactive")) {
            getContextsOfUser(userid, 3);
        } else if (state.equalsIgnoreCase("all")) {
            getContextsOfUser(userid, 1);
        } else {
            format("getContextsOfUser <user> {active|inactive|all}");
        }
    }

    /**
     * Sends the numeric state chosen by the parser overload together with the shared id.
     */
    private static void getContextsOfUser(String user, int state) {
        try {
            write(new StringBuffer()
                    .append("getContextsOfUser(")
                    .append(user)
                    .append(" , ")
                    .append(state)
                    .append(") = ")
                    .append(str(getManager()
                            .getContextsOfUser(user, state, id))).toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * A null array selects the manager's unfiltered overload, printed with empty parentheses;
     * otherwise the attributes are echoed through Array.from and passed with id to the filtered
     * overload.
     */
    private static void getContextsWithAttributes(int[] attribute) {
        try {
            if (attribute == null) {
                write(new StringBuffer()
                        .append("getContextsWithAttributes() = ")
                        .append(str(getManager()
                                .getContextsWithAttributes(id))).toString());
            } else {
                write(new StringBuffer()
                        .append("getContextsWithAttributes(")
                        .append(Array.from(attribute))
                        .append(") = ")
                        .append(str(getManager().getContextsWithAttributes(
                                attribute, id))).toString());
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Remaining tokens are converted by restAsIntArray, so context attributes are numbers, while
     * the group, right, role and service variants read strings.
     */
    private static void getContextsWithAttributes(StringParser parser) {
        if (parser.hasMoreTokens()) {
            getContextsWithAttributes(parser.restAsIntArray());
        } else {
            getContextsWithAttributes((int[]) null);
        }
    }

    /**
     * The list of created rights is passed through sort before printing, like the other
     * list-valued queries; the attribute queries use str instead.
     */
    private static void getCreatedRights() {
        try {
            write(new StringBuffer()
                    .append("getCreatedRights() = ")
                    .append(sort(getManager().getCreatedRights(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The context is a numeric handle here; the parser overload receives it as text and converts
     * it with asInt.
     */
    private static void getDataFromContext(int context, String propName) {
        try {
            write(new StringBuffer()
                    .append("getDataFromContext(")
                    .append(context)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getDataFromContext(context, propName,
                            id)).toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Both the context and the data name are required, and either one missing prints the usage
     * line without touching the manager.
     */
    private static void getDataFromContext(StringParser parser) {
        String context = parser.nextToken();
        if (context == null) {
            format("getDataFromContext <context> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getDataFromContext <context> <dataName>");
            return;
        }

        getDataFromContext(asInt(context), propName);
    }

    /**
     * Collects a group and a data name, printing usage if either is absent, then delegates to the
     * String overload.
     */
    private static void getDataFromGroup(StringParser parser) {
        String group = parser.nextToken();
        if (group == null) {
            format("getDataFromGroup <group> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getDataFromGroup <group> <dataName>");
            return;
        }

        getDataFromGroup(group, propName);
    }

    /**
     * Forwards the lookup with the shared id and prints the returned value as it is, without sort
     * or str.
     */
    private static void getDataFromGroup(String group, String propName) {
        try {
            write(new StringBuffer()
                    .append("getDataFromGroup(")
                    .append(group)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getDataFromGroup(group, propName, id))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same two-token pattern as getDataFromGroup, with a right name as the first token.
     */
    private static void getDataFromRight(StringParser parser) {
        String right = parser.nextToken();
        if (right == null) {
            format("getDataFromRight <right> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getDataFromRight <right> <dataName>");
            return;
        }

        getDataFromRight(right, propName);
    }

    /**
     * Prints the raw value the manager returns for the right's named data.
     */
    private static void getDataFromRight(String right, String propName) {
        try {
            write(new StringBuffer()
                    .append("getDataFromRight(")
                    .append(right)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getDataFromRight(right, propName, id))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same two-token pattern, with a role name as the first token.
     */
    private static void getDataFromRole(StringParser parser) {
        String role = parser.nextToken();
        if (role == null) {
            format("getDataFromRole <role> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getDataFromRole <role> <dataName>");
            return;
        }

        getDataFromRole(role, propName);
    }

    /**
     * Prints the raw value the manager returns for the role's named data.
     */
    private static void getDataFromRole(String role, String propName) {
        try {
            write(new StringBuffer()
                    .append("getDataFromRole(")
                    .append(role)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getDataFromRole(role, propName, id))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same two-token pattern, with a service name as the first token.
     */
    private static void getDataFromService(StringParser parser) {
        String service = parser.nextToken();
        if (service == null) {
            format("getDataFromService <service> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getDataFromService <service> <dataName>");
            return;
        }

        getDataFromService(service, propName);
    }

    /**
     * Prints the raw value the manager returns for the service's named data.
     */
    private static void getDataFromService(String service, String propName) {
        try {
            write(new StringBuffer()
                    .append("getDataFromService(")
                    .append(service)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getDataFromService(service, propName,
                            id)).toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same two-token pattern, with a user id as the first token.
     */
    private static void getDataFromUser(StringParser parser) {
        String user = parser.nextToken();
        if (user == null) {
            format("getDataFromUser <userid> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getDataFromUser <userid> <dataName>");
            return;
        }

        getDataFromUser(user, propName);
    }

    /**
     * Prints the raw value the manager returns for the user's named data.
     */
    private static void getDataFromUser(String user, String propName) {
        try {
            write(new StringBuffer()
                    .append("getDataFromUser(")
                    .append(user)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getDataFromUser(user, propName, id))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Lists only the sorted group names of defaultDataTable, not their contents.
     */
    private static void getDefaultData() {
        write(new StringBuffer()
                .append("Groups = ")
                .append(sort(defaultDataTable.keysAsStrings()))
                .toString());
    }

    /**
     * The number of tokens picks the detail: none lists the groups, one lists that group's
     * entries, and two looks up a single key.
     */
    private static void getDefaultData(StringParser parser) {
        String group = parser.nextToken();
        if (group == null) {
            getDefaultData();
            return;
        }

        String key = parser.nextToken();
        if (key == null) {
            getDefaultData(group);
            return;
        }

        getDefaultData(group, key);
    }

    /**
     * The null check matters only for direct callers, because the parser overload never passes a
     * null group.
     */
    private static void getDefaultData(String group) {
        if (group == null) {
            write("group cannot be null");
        } else {
            write(new StringBuffer().append("Group ").append(group)
                    .append(":").toString());
            // The nested table is fetched and cast without a presence check, so an unknown group
            // hands null to list.
            list((Dictionary) defaultDataTable.get(group));
        }
    }

    /**
     * Checks run in order (group, key, group present, key present), and the first failure writes
     * its own message and stops; for example, group "a" existing without key "x" prints "key x is
     * not defined within group a".
     */
    private static void getDefaultData(String group, String key) {
        if (group == null) {
            write("group cannot be null");
            return;
        }

        if (key == null) {
            write("key cannot be null");
            return;
        }

        Dictionary table = (Dictionary) defaultDataTable.get(group);
        if (table == null) {
            write(new StringBuffer().append("group ").append(group).append(
                    " doesn't exist").toString());
            return;
        }

        String correctName = (String) table.get(key);
        if (correctName == null) {
            write(new StringBuffer().append("key ").append(key).append(
                    " is not defined within group ").append(group).toString());
            return;
        }

        write(new StringBuffer().append("getDefaultData(").append(group)
                .append(" , ").append(key).append(") = ").append(correctName)
                .toString());
    }

    /**
     * Prints the sorted list of groups visible for the shared id.
     */
    private static void getGroups() {
        try {
            write(new StringBuffer()
                    .append("getGroups() = ")
                    .append(sort(getManager().getGroups(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same null and non-null split as getContextsWithAttributes, but the string attributes are
     * echoed through str rather than Array.from.
     */
    private static void getGroupsWithAttributes(String[] attribute) {
        try {
            if (attribute == null) {
                write(new StringBuffer()
                        .append("getGroupsWithAttributes() = ")
                        .append(str(getManager().getGroupsWithAttributes(id)))
                        .toString());
            } else {
                write(new StringBuffer()
                        .append("getGroupsWithAttributes(")
                        .append(str(attribute))
                        .append(") = ")
                        .append(str(getManager().getGroupsWithAttributes(
                                attribute, id)))
                        .toString());
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Remaining tokens become string attributes; with none, the unfiltered overload runs.
     */
    private static void getGroupsWithAttributes(StringParser parser) {
        if (parser.hasMoreTokens()) {
            getGroupsWithAttributes(parser.restAsStringArray());
        } else {
            getGroupsWithAttributes((String[]) null);
        }
    }

    /**
     * Requires exactly one role token; any extra tokens are ignored.
     */
    private static void getHandler(StringParser parser) {
        String role = parser.nextToken();
        if (role == null) {
            format("getHandler <role>");
            return;
        }

        getHandler(role);
    }

    /**
     * Prints whatever the manager returns as the handler for the role, without sorting.
     */
    private static void getHandler(String role) {
        try {
            write(new StringBuffer()
                    .append("getHandler(")
                    .append(role)
                    .append(") = ")
                    .append(getManager().getHandler(role, id))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Reports the capacity of the history buffer, not the number of entries currently stored.
     */
    private static void getHistorySize() {
        write(new StringBuffer()
                .append("max history size = ")
                .append(historySize)
                .toString());
    }

    /**
     * Needs a group and a data name; the lookup differs from getDataFromGroup only in the manager
     * method it calls.
     */
    private static void getInheritedDataFromGroup(StringParser parser) {
        String group = parser.nextToken();
        if (group == null) {
            format("getInheritedDataFromGroup <group> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getInheritedDataFromGroup <group> <dataName>");
            return;
        }

        getInheritedDataFromGroup(group, propName);
    }

    /**
     * Prints the raw inherited value for the group's named data.
     */
    private static void getInheritedDataFromGroup(String group, String propName) {
        try {
            write(new StringBuffer()
                    .append("getInheritedDataFromGroup(")
                    .append(group)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getInheritedDataFromGroup(group,
                            propName, id)).toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Needs a user and a data name, with the same usage handling as the other two-token commands.
     */
    private static void getInheritedDataFromUser(StringParser parser) {
        String user = parser.nextToken();
        if (user == null) {
            format("getInheritedDataFromUser <user> <dataName>");
            return;
        }

        String propName = parser.nextToken();
        if (propName == null) {
            format("getInheritedDataFromUser <user> <dataName>");
            return;
        }

        getInheritedDataFromUser(user, propName);
    }

    /**
     * Prints the raw inherited value for the user's named data.
     */
    private static void getInheritedDataFromUser(String user, String propName) {
        try {
            write(new StringBuffer()
                    .append("getInheritedDataFromUser(")
                    .append(user)
                    .append(" , ")
                    .append(propName)
                    .append(") = ")
                    .append(getManager().getInheritedDataFromUser(user,
                            propName, id)).toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Returns the active manager, initializing one on first use; on any initialization error it
     * writes the error and returns null, and callers rely on their own try blocks to absorb the
     * resulting exception.
     */
    private static SecurityManagerInterface getManager() {
        // When SecurityManager already holds a manager, it is returned directly and config is not
        // read.
        SecurityManagerInterface sm = com.ibm.dse.applsrv.aa.SecurityManager.getManager();
        if (sm != null) {
            return sm;
        }
        String className = (String) config.get("securityManager");
        if (className != null) {
            try {
                // The configured class is loaded by name and built with its no-argument
                // constructor; a missing class, a failed construction or a class that does not
                // implement SecurityManagerInterface all land in the catch.
                Class sm_class = Class.forName(className);
                com.ibm.dse.applsrv.aa.SecurityManager.initialize((SecurityManagerInterface) sm_class
                        .newInstance(), config);
            } catch (Exception e) {
                write(new StringBuffer().append("ERROR: ").append(e)
                        .toString());
                // Returning null makes the caller's next method call throw inside its own try, so
                // the error is written here and then reported again by handleException.
                return null;
            }
        } else {
            // Without a configured class, the built-in SecurityManager is initialized with the
            // same config.
            try {
                com.ibm.dse.applsrv.aa.SecurityManager.initialize(
                        new com.ibm.dse.applsrv.aa.SecurityManager(), config);
            } catch (Exception e) {
                write(new StringBuffer().append("ERROR: ").append(e)
                        .toString());
                return null;
            }
        }
        // Reads the manager back from SecurityManager after initialize instead of keeping the
        // instance created above.
        return com.ibm.dse.applsrv.aa.SecurityManager.getManager();
    }

    // Searches the history backwards (newest first, then the wrapped part) for an entry starting with cmd.
    private static String getMatch(String cmd) {
        if (cmd == null) {
            return null;
        }
        // An empty command is returned unchanged, and so is any command while the history is empty
        // (historyIndex negative).
        if (cmd.length() < 1) {
            return cmd;
        }
        if (historyIndex < 0) {
            return cmd;
        }

        // The first pass covers slots historyIndex down to 0; for example, with historySize 5,
        // historyIndex 1 and historyFull set, the full search order is 1, 0, 4, 3, 2.
        for (int i = historyIndex; i >= 0; i--) {
            if (prefix(history[i], cmd)) {
                return history[i];
            }
        }
        // Before the buffer has wrapped, the slots above historyIndex hold nothing to search, so
        // the second pass is skipped.
        if (!historyFull) {
            return cmd;
        }

        for (int j = historySize - 1; j > historyIndex; j--) {
            if (prefix(history[j], cmd)) {
                return history[j];
            }
        }
        // With no match, the input itself is returned, so the result always is a non-null string
        // for non-null input.
        return cmd;
    }

    /**
     * Requires a group token; without it only the usage line is printed.
     */
    private static void getMembersOfGroup(StringParser parser) {
        String group = parser.nextToken();
        if (group == null) {
            format("getMembersOfGroup <group>");
            return;
        }

        getMembersOfGroup(group);
    }

    /**
     * The member list is sorted before printing.
     */
    private static void getMembersOfGroup(String group) {
        try {
            write(new StringBuffer()
                    .append("getMembersOfGroup(")
                    .append(group)
                    .append(") = ")
                    .append(sort(getManager().getMembersOfGroup(group, id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The manager call sits in its own try, so after a failure handleException runs and the null
     * branch below still prints "getOwnAttributes() = null".
     */
    private static void getOwnAttributes() {
        Dictionary[] ownAttributes = null;
        try {
            ownAttributes = getManager().getOwnAttributes(id);
        } catch (Exception e) {
            handleException(e);
        }
        if (ownAttributes == null) {
            write("getOwnAttributes() = null");
        } else if (ownAttributes.length != 2) {
            write(new StringBuffer().append("getOwnAttributes().length = ")
                    .append(ownAttributes.length).toString());
        } else {
            write(new StringBuffer().append("getOwnAttributes() = [").append(
                    ownAttributes[0]).append(" , ").append(ownAttributes[1])
                    .append(']').toString());
        }
    }

    /**
     * Returns a run of '0' characters as long as the decimal form of i, counting a minus sign; for
     * example, 42 gives "00", 1000 gives "0000" and -5 gives "00".
     */
    private static String getPadding(int i) {
        int size = Integer.toString(i).length();
        char[] data = new char[size];
        for (int j = 0; j < size; j++) {
            data[j] = '0';
        }
        return new String(data);
    }

    /**
     * Returns the positions of each '%' that starts "%%", "%*" or "%" followed by a digit; for
     * example, "a%1b%%c" yields [1, 4], and null, empty or one-character text yields an empty
     * array.
     */
    private static int[] getParameters(String message) {
        if (message == null) {
            return new int[0];
        }
        // Scanning stops one character early so that charAt(source + 1) stays in range; a trailing
        // lone '%' is therefore never recorded.
        int length = message.length() - 1;
        if (length < 0) {
            return new int[0];
        }
        // Sized to the largest possible count of markers, then trimmed to the real count by the
        // copy below.
        int value[] = new int[length];
        int index = -1;
        for (int source = 0; source < length; source++) {
            if (message.charAt(source) == '%') {
                // For "%%" and "%*" the second character is skipped so that it cannot start
                // another marker; for "%digit" it is not skipped, which changes nothing because a
                // digit is never '%'.
                if (message.charAt(source + 1) == '%') {
                    index++;
                    value[index] = source;
                    source++;
                } else if (message.charAt(source + 1) == '*') {
                    index++;
                    value[index] = source;
                    source++;
                } else if (Character.isDigit(message.charAt(source + 1))) {
                    index++;
                    value[index] = source;
                }
            }
        }

        index++;
        int[] result = new int[index];
        System.arraycopy(value, 0, result, 0, index);

        return result;
    }

    // Returns -2 for no history prefix, -1 for '!', 0 for empty input, otherwise the leading number.
    private static int getPrefix(String text) {
        if (text == null) {
            return -2;
        }
        // Surrounding whitespace is trimmed, so "  7" yields 7, and an all-blank line yields 0,
        // the same value as the text "0".
        text = text.trim();
        int length = text.length();
        if (length < 1) {
            return 0;
        }
        char ch = text.charAt(0);
        if (ch == '!') {
            return -1;
        }
        int history = Character.digit(ch, 10);
        if (history < 0) {
            return -2;
        }
        // Digits accumulate until the first non-digit, so "12abc" yields 12; no bound is checked,
        // so a very long digit run wraps past the int range.
        for (int i = 1; i < length; i++) {
            int temp = Character.digit(text.charAt(i), 10);
            if (temp < 0) {
                return history;
            }
            history = 10 * history + temp;
        }

        return history;
    }

    /**
     * Prints the sorted list of all rights visible for the shared id.
     */
    private static void getRights() {
        try {
            write(new StringBuffer()
                    .append("getRights() = ")
                    .append(sort(getManager().getRights(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Calls getRightsOfUser with only the id, so the rights are those of the user the id stands
     * for, not of a named user.
     */
    private static void getRightsOfCurrentUser() {
        try {
            write(new StringBuffer()
                    .append("getRightsOfCurrentUser() = ")
                    .append(sort(getManager().getRightsOfUser(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Requires a role token; without it only the usage line is printed.
     */
    private static void getRightsOfRole(StringParser parser) {
        String role = parser.nextToken();
        if (role == null) {
            format("getRightsOfRole <role>");
            return;
        }

        getRightsOfRole(role);
    }

    /**
     * Prints the role's rights in sorted order.
     */
    private static void getRightsOfRole(String role) {
        try {
            write(new StringBuffer()
                    .append("getRightsOfRole(")
                    .append(role)
                    .append(") = ")
                    .append(sort(getManager().getRightsOfRole(role, id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Requires a service token; without it only the usage line is printed.
     */
    private static void getRightsOfService(StringParser parser) {
        String service = parser.nextToken();
        if (service == null) {
            format("getRightsOfService <service>");
            return;
        }

        getRightsOfService(service);
    }

    /**
     * Prints the service's rights in sorted order.
     */
    private static void getRightsOfService(String service) {
        try {
            write(new StringBuffer()
                    .append("getRightsOfService(")
                    .append(service)
                    .append(") = ")
                    .append(sort(getManager().getRightsOfService(service, id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Requires a user token; this is the named-user counterpart of getRightsOfCurrentUser.
     */
    private static void getRightsOfUser(StringParser parser) {
        String user = parser.nextToken();
        if (user == null) {
            format("getRightsOfUser <user>");
            return;
        }

        getRightsOfUser(user);
    }

    /**
     * Passes the user and the shared id to the two-argument getRightsOfUser and sorts the result.
     */
    private static void getRightsOfUser(String user) {
        try {
            write(new StringBuffer()
                    .append("getRightsOfUser(")
                    .append(user)
                    .append(") = ")
                    .append(sort(getManager().getRightsOfUser(user, id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same null and non-null split as getGroupsWithAttributes, applied to rights.
     */
    private static void getRightsWithAttributes(String[] attribute) {
        try {
            if (attribute == null) {
                write(new StringBuffer()
                        .append("getRightsWithAttributes() = ")
                        .append(str(getManager().getRightsWithAttributes(id)))
                        .toString());
            } else {
                write(new StringBuffer()
                        .append("getRightsWithAttributes(")
                        .append(str(attribute))
                        .append(") = ")
                        .append(str(getManager().getRightsWithAttributes(
                                attribute, id)))
                        .toString());
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Remaining tokens become string attributes; with none, the unfiltered overload runs.
     */
    private static void getRightsWithAttributes(StringParser parser) {
        if (parser.hasMoreTokens()) {
            getRightsWithAttributes(parser.restAsStringArray());
        } else {
            getRightsWithAttributes((String[]) null);
        }
    }

    /**
     * Prints the sorted list of all roles visible for the shared id.
     */
    private static void getRoles() {
        try {
            write(new StringBuffer()
                    .append("getRoles() = ")
                    .append(sort(getManager().getRoles(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Uses the id-only getRolesOfUser, mirroring getRightsOfCurrentUser.
     */
    private static void getRolesOfCurrentUser() {
        try {
            write(new StringBuffer()
                    .append("getRolesOfCurrentUser() = ")
                    .append(sort(getManager().getRolesOfUser(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Requires a user token; without it only the usage line is printed.
     */
    private static void getRolesOfUser(StringParser parser) {
        String user = parser.nextToken();
        if (user == null) {
            format("getRolesOfUser <user>");
            return;
        }

        getRolesOfUser(user);
    }

    /**
     * Passes the user and the shared id to the two-argument getRolesOfUser and sorts the result.
     */
    private static void getRolesOfUser(String user) {
        try {
            write(new StringBuffer()
                    .append("getRolesOfUser(")
                    .append(user)
                    .append(") = ")
                    .append(sort(getManager().getRolesOfUser(user, id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same null and non-null split as the other string-attribute queries, applied to roles.
     */
    private static void getRolesWithAttributes(String[] attribute) {
        try {
            if (attribute == null) {
                write(new StringBuffer()
                        .append("getRolesWithAttributes() = ")
                        .append(str(getManager().getRolesWithAttributes(id)))
                        .toString());
            } else {
                write(new StringBuffer()
                        .append("getRolesWithAttributes(")
                        .append(str(attribute))
                        .append(") = ")
                        .append(str(getManager().getRolesWithAttributes(
                                attribute, id)))
                        .toString());
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Remaining tokens become string attributes; with none, the unfiltered overload runs.
     */
    private static void getRolesWithAttributes(StringParser parser) {
        if (parser.hasMoreTokens()) {
            getRolesWithAttributes(parser.restAsStringArray());
        } else {
            getRolesWithAttributes((String[]) null);
        }
    }

    /**
     * Prints the sorted list of all services visible for the shared id.
     */
    private static void getServices() {
        try {
            write(new StringBuffer()
                    .append("getServices() = ")
                    .append(sort(getManager().getServices(id)))
                    .toString());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same null and non-null split as the other string-attribute queries, applied to services;
     * results are rendered by str rather than sorted.
     */
    private static void getServicesWithAttributes(String[] attribute) {
        try {
            if (attribute == null) {
                write(new StringBuffer()
                        .append("getServicesWithAttributes() = ")
                        .append(str(getManager()
                                .getServicesWithAttributes(id))).toString());
            } else {
                write(new StringBuffer()
                        .append("getServicesWithAttributes(")
                        .append(str(attribute))
                        .append(") = ")
                        .append(str(getManager().getServicesWithAttributes(
                                attribute, id))).toString());
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

}
