/*
 * Command handlers for an interactive security utility. Most commands come in two overloads: a
 * StringParser form that pulls arguments and prints a usage line through format when one is
 * missing, and a typed form that calls the manager from getManager() with the shared static
 * context id and prints the result through write. Any exception a handler catches goes to
 * handleException, which prints the stack trace and every nested cause to standard output.
 * getUserCommand expands the text of a user-defined command with its %-parameters, and helpList
 * supplies the lines that help prints in full or filters by prefix.
 */
package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.NestedException;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

/**
 * Security Facilities Utility.
 * <p>This is a utiltity for testing, manipulating and examining the security
 * facilities of the DSE.</p>
 * @see com.ibm.dse.applsrv.aa.SecurityManagerInterface
 */
public class SecurityUtility
    implements SecurityConstants
{

    // current context id, -1 when there is none
    private static int id = -1;

    // user-defined commands, keyed by lower-case command name
    private static Dictionary userCommands;

    //////////////////////////////////////////////////////////////////////////
    //
    //	COMMAND PROCESSING CODE
    //
    //////////////////////////////////////////////////////////////////////////


    private static void getServicesWithAttributes(StringParser p) {
        // Any remaining tokens are passed on as the names to ask about.
        if(p.hasMoreTokens()) {
            getServicesWithAttributes(p.restAsStringArray());
        }
        else {
            // The cast is needed because a bare null would match both this StringParser overload
            // and the String[] one, and the call would not compile.
            getServicesWithAttributes((String[])null);
        }
    }

    private static void getStatusOfContextId() {

        try {
            // The manager reports the status of the current context id as an int code. Only 2, 1
            // and 0 have names here.
            int sid = getManager().getStatusOfContextId(id);
            if(sid == 2) {
                write("getStatusOfContextId() = active");
            }
            else if(sid == 1) {
                write("getStatusOfContextId() = inactive");
            }
            else if(sid == 0) {
                write("getStatusOfContextId() = invalid");
            }
            else {
                // Any other code is printed with "???" and its raw value, so an unexpected status
                // still shows up in the output.
                write("getStatusOfContextId() = ??? - "+sid);
            }
        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void getSubGroups(StringParser p) {
        String n = p.nextToken();
        // A null token means the group argument is missing. Only the usage line is printed and the
        // manager is not called.
        if(n == null) {
            format("getSubGroups <group>");
        }
        else {
            getSubGroups(n);
        }
    }

    private static void getSubGroups(String n) {

        try {
            // The manager's answer goes through sort before it is concatenated into the output
            // line. The current context id scopes the query.
            write(
                "getSubGroups("+
                n+
                ") = "+
                sort(
                    getManager().getSubGroups(n, id)
                )
            );

        }
        catch(Exception e) {
            // A failed lookup, such as an unknown group or an invalid context id, is reported
            // here, and the command loop goes on.
            handleException(e);
        }

    }

    private static void getSystemRoles() {

        try {
            // Takes no arguments, so there is no StringParser overload. The context id is the only
            // input.
            write(
                "getSystemRoles() = "+
                sort(
                    getManager().getSystemRoles(id)
                )
            );

        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void getTrace() {

        // Unlike the other handlers, there is no try block here, so anything getTrace throws goes
        // to the caller instead of handleException.
        write("getTrace() = "+getManager().getTrace());

    }

    private static void getUser() {

        try {
            // The result is joined into the string as is, so a null user prints as "null".
            write("getUser() = "+getManager().getUser(id));
        }
        catch(Exception e) {
            handleException(e);
        }

    }

    /**
     * Expands the user-defined command named s by replacing markers in its stored text with the
     * parameters p. %% gives a literal %, %* gives all parameters joined by spaces, and %n gives
     * parameter n. Example with text "echo %1 %*" and p = {"x","y"}, assuming the markers are at 5
     * and 8 and indexOfEnd returns 7 for the first: "echo " is copied, "%1" becomes "y", " " is
     * copied, and "%*" becomes "x y", which gives "echo y x y". A null s returns null.
     */
    private static String getUserCommand(String s, String[] p) {
        if(s == null) {
            return null;
        }
        // The name is lower-cased before the lookup because the dictionary keys are lower-case.
        // This makes user command names case-insensitive.
        String text = (String)userCommands.get(s.toLowerCase());
        // Each entry of x is used as the index of a marker character, and the character after it
        // selects the kind. The entries must ascend, because each step copies text from f up to
        // the next marker.
        int[] x = getParameters(text);
        int xn = x.length;
        // Text with no markers is returned unchanged, and any parameters are ignored.
        if(xn < 1) {
            return text;
        }
        // A null parameter array counts as zero parameters. %* then adds nothing, and every %n is
        // out of range.
        int pn = (p == null)? 0 : p.length;
        text.length();
        StringBuffer sb = new StringBuffer();
        // f is the index of the first character of text not yet copied to sb. Each marker that is
        // handled moves it past that marker.
        int f = 0;
        for(int i = 0; i < xn; i++) {
            int j = x[i];
            // Copies the literal text between the end of the previous marker and this one.
            if(j > 0) {
                sb.append(text.substring(f, j));
            }
            // %% stands for a single literal percent sign. The copy resumes two characters on,
            // after both signs.
            if(text.charAt(j + 1) == '%') {
                sb.append('%');
                f = j + 2;
                continue;
            }
            // %* inserts every parameter in order, separated by single spaces. For example,
            // {"a","b"} gives "a b", and an empty list gives nothing.
            if(text.charAt(j + 1) == '*') {
                for(int k = 0; k < pn; k++) {
                    if(k > 0) {
                        sb.append(' ');
                    }
                    sb.append(p[k]);
                }
                f = j + 2;
                continue;
            }
            // Any other character starts a numbered parameter. indexOfEnd gives the position just
            // past the marker, which is used both as the exclusive end of the digits and as the
            // next copy start.
            int k = indexOfEnd(text, j);
            // If k is not past j, nothing is appended and f is left alone, so the marker goes out
            // literally with the next stretch of copied text.
            if(k > j) {
                String z = text.substring(j + 1, k);
                int l;
                try {
                    // The digits are parsed as base 10, so "%12" selects p[12] and not p[1]
                    // followed by a literal "2".
                    l = Integer.parseInt(z, 10);
                }
                catch(Exception e) {
                    // When the digits don't parse, f moves to the marker. The marker text is then
                    // copied literally with the next stretch of plain text.
                    f = j;
                    continue;
                }
                // An index outside 0 to pn-1 is dropped silently. For example, "%5" with two
                // parameters adds nothing, but f still moves past it.
                if(l >= 0 && l < pn) {
                    sb.append(p[l]);
                }
                f = k;
            }
        }
        // Copies whatever text follows the last marker. It is empty when the text ends with a
        // marker.
        sb.append(text.substring(f));
        return new String(sb);
    }

    private static void getUsers() {

        try {
            write(
                "getUsers() = "+
                sort(
                    getManager().getUsers(id)
                )
            );

        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void getUsersWithAttributes(String u[]) {

        try {
            // With null, the manager is asked for the attribute sets without a name list.
            // Otherwise the requested names are echoed in the label before the result.
            if(u == null) {
                write(
                    "getUsersWithAttributes() = "+
                    str(
                        getManager().getUsersWithAttributes(id)
                    )
                );
            }
            else {
                // str formats both the requested names and the manager's answer for the output
                // line.
                write(
                    "getUsersWithAttributes("+
                    str(u)+
                    ") = "+
                    str(
                        getManager().getUsersWithAttributes(u, id)
                    )
                );
            }
        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void getUsersWithAttributes(StringParser p) {
        // Follows the same pattern as getServicesWithAttributes: remaining tokens become the
        // names, and none at all becomes null for the unfiltered query.
        if(p.hasMoreTokens()) {
            getUsersWithAttributes(p.restAsStringArray());
        }
        else {
            getUsersWithAttributes((String[])null);
        }
    }

    /**
     * Reports a failure from any command handler. It writes a header, prints the stack trace to
     * standard output, and then walks the chain of wrapped causes.
     */
    private static void handleException(Throwable exception) {
        write("ERROR in Security Utility:");
        exception.printStackTrace(System.out);
        // A NestedException carries an inner exception that is reached through exception(). Only
        // that type is unwrapped. Other exceptions print just their own trace.
        if(exception instanceof NestedException) {
            handleNestedException(((NestedException)exception).exception());
        }
    }

    private static void handleNestedException(Throwable exception) {
        // A null inner exception marks the end of the chain.
        if(exception == null) {
            return;
        }
        // Each deeper level is set off by a separator line, so the traces of the outer and inner
        // failures can be told apart.
        write("---------- NESTED EXCEPTION ----------");
        exception.printStackTrace(System.out);
        // Recursion continues one level per wrapped NestedException until a cause is null or of
        // another type.
        if(exception instanceof NestedException) {
            handleNestedException(((NestedException)exception).exception());
        }
    }

    /**
     * Asks about the user of the current context. hasRight2 and hasRight3 name the user
     * explicitly.
     */
    private static void hasRight1(StringParser p) {
        String n = p.nextToken();
        if(n == null) {
            format("hasRight1 <right>");
        }
        else {
            hasRight1(n);
        }
    }

    private static void hasRight1(String r) {

        try {
            // All three hasRight variants print under the same "hasRight(...)" label and differ
            // only in how many arguments they echo.
            write("hasRight("+r+") = "+getManager().hasRight(r, id));
        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void hasRight2(StringParser p) {
        // Each missing token prints the same usage line and returns at once, so later tokens are
        // never read.
        String u = p.nextToken();
        if(u == null) {
            format("hasRight2 <userid> <right>");
            return;
        }
        String r = p.nextToken();
        if(r == null) {
            format("hasRight2 <userid> <right>");
        }
        else {
            hasRight2(u, r);
        }
    }

    private static void hasRight2(String u, String r) {

        try {
            // Passes the named user and the right along with the current context id. The manager
            // returns the result, which is printed after the arguments.
            write(
                "hasRight("+
                u+
                " , "+
                r+
                ") = "+
                getManager().hasRight(u, r, id)
            );

        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void hasRight3(StringParser p) {
        // Needs three tokens in order: user id, password and right. A missing one at any point
        // stops with the usage line.
        String u = p.nextToken();
        if(u == null) {
            format("hasRight3 <userid> <password> <right>");
            return;
        }
        String x = p.nextToken();
        if(x == null) {
            format("hasRight3 <userid> <password> <right>");
            return;
        }
        String r = p.nextToken();
        if(r == null) {
            format("hasRight3 <userid> <password> <right>");
        }
        else {
            hasRight3(u, x, r);
        }
    }

    private static void hasRight3(String u, String x, String r) {

        try {
            // The user id, password and right are all echoed in the label before the manager's
            // answer.
            write(
                "hasRight("+
                u+
                " , "+
                x+
                " , "+
                r+
                ") = "+
                getManager().hasRight(u, x, r, id)
            );

        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void hasSubgroup(StringParser p) {
        // Both group names must be present. The first is the supergroup and the second the
        // candidate subgroup.
        String g = p.nextToken();
        if(g == null) {
            format("hasSubgroup <supergroup> <subgroup>");
            return;
        }
        String sg = p.nextToken();
        if(sg == null) {
            format("hasSubgroup <supergroup> <subgroup>");
        }
        else {
            hasSubgroup(g, sg);
        }
    }

    private static void hasSubgroup(String g, String sg) {

        try {
            // The argument order matters: the manager is asked whether g has sg as a subgroup, not
            // the other way around.
            write(
                "hasSubgroup("+
                g+
                " , "+
                sg+
                ") = "+
                getManager().hasSubgroup(g, sg, id)
            );

        }
        catch(Exception e) {
            handleException(e);
        }

    }

    private static void help() {
        // Prints every help line in the order helpList returns them.
        String h[] = helpList();
        for(int i = 0; i < h.length; i++) {
            write(h[i]);
        }
    }

    private static void help(StringParser p) {
        // Only the first token is used as the filter. Any further tokens are ignored.
        if(p.hasMoreTokens()) {
            help(p.nextToken());
        }
        else {
            help();
        }
    }

    private static void help(String s) {
        // A null or empty filter falls back to the full listing, so "help" followed by nothing
        // behaves like "help" alone.
        if(s == null) {
            help();
            return;
        }
        if(s.length() == 0) {
            help();
            return;
        }
        String[] h = helpList();
        boolean found = false;
        for(int i = 0; i < h.length; i++) {
            // Every line that prefix matches against s is printed, so several lines can appear. If
            // prefix tests the start of the line, "help hasRight" prints all three hasRight
            // entries, and "help getUser" also prints getUsers and getUsersWithAttributes.
            if(prefix(h[i], s)) {
                found = true;
                write(h[i]);
            }
        }
        // The not-found message is written only when no line matched at all.
        if(!found) {
            write("No commands begin with "+s);
        }
    }

    /**
     * Builds the fixed help text. Each entry is one line in the form "command arguments -
     * description", with optional arguments in square brackets and alternatives in braces.
     */
    private static String[] helpList() {
        // The command name comes first in every entry, which is what lets help(String) filter the
        // lines by their beginning.
        String a =
            "addAllRolesToSetOfUsers <userPrefix> - add all available roles to all users who's id begins with the specified prefix";
        String b =
            "addRightsToRole <role> <right1> <right2> ... - add rights to a role";
        String c =
            "addRightsToService <service> <right1> <right2> ... - add rights to a service";
        String d =
            "addRightsToUser <user> <right1> <right2> ... - add rights to a user";
        String e = "addRightToRole <role> <right> - add a right to a role";
        String f =
            "addRightToService <service> <right> - add a right to a service";
        String g =
            "addRightToUser <user> <right> - add a right to a user";
        String h = "addRoleToUser <user> <role> - add a role to a user";
        String i =
            "addSubGroup <superGroup> <subGroup> - add a child group to a parent group";
        String j =
            "addSubRole <superRole> <subRole> - add a child role to a parent role";
        String k =
            "addUserToGroup <group> <user> - add a user to a group";
        String l =
            "audit <message> - write a message to the audit log";
        String m = "binary - select binary persistence";
        String n =
            "canLogin <userid> <password> - check validity of user id and password";
        String o =
            "changeOwnPassword <oldpassword> <newpassword> - change the user's own password";
        String p =
            "changeUserPassword <user> <password> - change the password of a user";
        String q =
            "checkAccess <service> - check the accessability of a service by the current user";
        String r = "cmds - list names of all the commands";
        // The config command has four forms that differ by their arguments, so each gets its own
        // line, and "help config" shows all of them along with configDel.
        String s =
            "config - list configuration options";
        String s2 =
            "config <key> - show value of configuration option <key>";
        String s3 =
            "config <key> <value> - set configuration option <key> to <value>";
        String s4 =
            "configDel <key> - delete the value of a configuration option";
        String t = "createGroup <group> - create a group";
        String u = "createRight <right> - create a right";
        String v =
            "createRole <role> [<handler>] - create a role [with an associated handler]";
        String v1 =
            "createRoles <role1> ... <roleN> [, <handler1> ... <handlerN>] - Create the roles (with handlers) named by the argument";
        String w = "createService <service> - create a service";
        String x =
            "createSetOfRights <right> <number of rights> - create a set of rights";
        String y =
            "createSetOfRoles <role> [<handler>] <number of roles> - create a set of roles with the specified handler";
        String z =
            "createSetOfServices <service> <number of services> - create a set of services";
        String aa =
            "createSetOfUsers <user> <password> <number of users> <y/n> [<group> [allroles]] - create a set of users with the specified password, y/n=zero/no pad";
        String ab =
            "createUser <user> <password> - create a user with the specified password";
        String ac =
            "decrypt <text> <password> - decrypt text with password";
        String ad = "define - list all user-defined commands";
        String ae =
            "define <cmd> - list the definition of <cmd>";
        // The parameter syntax described here (%0, %1, %*, %%) is the syntax getUserCommand
        // expands when a defined command runs.
        String af =
            "define <cmd> ... - define <cmd> to be ... [parameters: %0, %1, ... or %*, %%]";
        String ag =
            "diag - display the values of all the implementation variables";
        String ah =
            "display <word1> <word2> ... - display each word on a separate line";
        String ai =
            "encrypt <text> <password> - encrypt text with password";
        String aj = "exit - exit this utility";
        String ak =
            "export <userid> <password> <fileName> [<options>] - "+
            "export the specified security databases into a text file";
        String al =
            "forcedSignOff <context> - this method disables the specified context";
        String am =
            "forcedSignOn <userid> <password> <context> - "+
            "this method attempts to signon the user onto another user's session";
        String an =
            "get <property> - return the value of a CBTF configuration parameter";
        String ao =
            "getActivationIntervalForUser <user> - "+
            "return the activation time, duration and enable flag for the specified user";
        String ap =
            "getAllDataFromContext <context> - "+
            "return all data items from the specified context";
        String aq =
            "getAllDataFromGroup <group> - "+
            "return all data items from the specified group";
        String ar =
            "getAllDataFromRight <right> - "+
            "return all data items from the specified right";
        String as =
            "getAllDataFromRole <role> - "+
            "return all data items from the specified role";
        String at =
            "getAllDataFromService <service> - "+
            "return all data items from the specified service";
        String au =
            "getAllDataFromUser <user> - "+
            "return all data items from the specified user";
        String av =
            "getAllInheritedDataFromUser <user> - "+
            "return all inherited data items from the specified user";
        String aw =
            "getAllRightsOfUser <user> - "+
            "return the list of rights assigned to this user either directly or indirectly";
        String ax =
            "getAllMembersOfGroup <group> - "+
            "return a list of all direct or indirect members (users) of the specified group";
        String ay =
            "getAllSubgroups <group> include|exclude - "+
            "return a list of all the subgroups (direct or indirect) of the specified group";
        String az =
            "getAudit - get the audit control flag";
        String ba =
            "getAvailableServices - "+
            "return the list of all services that the current user is authorized to access";
        String bb =
            "getChildrenOfRole <role> - "+
            "return the list of child roles of the specified role";
        String bc =
            "getConfiguration - "+
            "return a dictionary of the current state of the system configurations";
        String bd =
            "getConfigurationAttributes - "+
            "return the table of all configuration attributes";
        String be =
            "getContextId - "+
            "return the context id associated with this session or -1 if there is none";
        String bf =
            "getContexts - return a list of the ids of the contexts";
        String bg =
            "getContexts <user> <password> {active|inactive|all|global} - "+
            "return a list of all the context ids";
        String bh =
            "getContextsOfUser <user> {active|inactive|all} - "+
            "Return a list of context ids of the specified user";
        String bi =
            "getContextsWithAttributes [<id1> <id2> <id3> ...] - "+
            "return the list of context attribute sets";
        String bj =
            "getCreatedRights - "+
            "return a list of the names of the user created rights";
        String bk =
            "getDataFromContext <context> <dataName> - "+
            "return the named data item from the specified context";
        String bl =
            "getDataFromGroup <group> <dataName> - "+
            "return the named data item from the specified group";
        String bm =
            "getDataFromRight <right> <dataName> - "+
            "return the named data item from the specified right";
        String bn =
            "getDataFromRole <role> <dataName> - "+
            "return the named data item from the specified role";
        String bo =
            "getDataFromService <service> <dataName> - "+
            "return the named data item from the specified service";
        String bp =
            "getDataFromUser <userid> <dataName> - "+
            "return the named data item from the specified user";
        String bq =
            "getDefaultData [<group> [<dataName>]] - "+
            "show the default groups, a specific group or a specific value from a group";
        String br =
            "getGroups - "+
            "return a list of the names of the groups";
        String bs =
            "getGroupsWithAttributes [<group1> <group2> <group3> ...] - "+
            "return a list of attributes of the specified groups";
        String bt =
            "getHandler <role> - "+
            "return the name of the handler class associated with the named role";
        String bu =
            "getHistorySize - "+
            "return the current limit on the maximum number of history events remembered";
        String bv =
            "getInheritedDataFromGroup <group> <dataName> - "+
            "return the value associated with specified name in the specified group or the closest supergroup";
        String bw =
            "getInheritedDataFromUser <user> <dataName> - "+
            "return the value associated with specified name in the specified user or the closest group";
        String bx =
            "getMembersOfGroup <group> - "+
            "return a list of names of users that are direct members of the specified group";
        String by =
            "getOwnAttributes - "+
            "return the attributes of the current user and the current context";
        String bz =
            "getRights - "+
            "return a list of the names of the rights";
        String ca =
            "getRightsOfCurrentUser - "+
            "return the list of rights of the current user";
        String cb =
            "getRightsOfRole <role> - "+
            "return the list of rights of the specified role";
        String cc =
            "getRightsOfService <service> - "+
            "return the list of rights of the specified service";
        String cd =
            "getRightsOfUser <user> - "+
            "return the list of names of rights of the specified user";
        String ce =
            "getRightsWithAttributes [<right1> <right2> <right3> ...] - "+
            "return the list of right attribute sets";
        String cf =
            "getRoles - "+
            "return a list of the names of the roles";
        String cg =
            "getRolesOfCurrentUser - "+
            "return the list of names of roles of the current user";
        String ch =
            "getRolesOfUser <user> - "+
            "return the list of names of roles of the specified user";
        String ci =
            "getRolesWithAttributes [<role1> <role2> <role3> ...] - "+
            "return the list of role attribute sets";
        String cj =
            "getServices - "+
            "return a list of the names of the services";
        String ck =
            "getServicesWithAttributes [<service1> <service2> <service3> ...] - "+
            "return the list of service attribute sets";
        // getStatusOfContextId reports one of three named states (active, inactive or invalid), or
        // the raw code if it is anything else.
        String cl =
            "getStatusOfContextId  - "+
            "return the status of the current context";
        String cm =
            "getSubGroups <group> - "+
            "return a list of subgroups of the specified group";
        String cn =
            "getSystemRoles - "+
            "return the names of the system-wide roles";
        String co =
            "getTrace - "+
            "return the value of the trace flag";
        String cp =
            "getUser - "+
            "return the login user id";
        String cq =
            "getUsers - "+
            "return a list of the ids of the configured users";
        String cr =
            "getUsersWithAttributes [<user1> <user2> <user3> ...] - "+
            "return the list of user attribute sets";
        // The three hasRight lines match the three handler pairs above, which differ by whether
        // the user and password are given.
        String cs =
            "hasRight1 <right> - check if current user has the specified active right";
        String ct =
            "hasRight2 <userid> <right> - "+
            "check if the specified user has the specified active right";
        String cu =
            "hasRight3 <userid> <password> <right> - "+
            "check if the specified user has the specified active right";
        String cv =
            "hasSubgroup <supergroup> <subgroup> - "+
            "check if 'supergroup' has 'subgroup' as a subgroup";
        // Both "help" and "?" list every line, and a following word narrows the list to matching
        // entries.
        String cw = "help - display these help lines";
        String cx = "help cmd - display help on <cmd>";
        String cy =
            "history - display the history of entered commands";
        String cz =
            "import <userid> <password> <fileName> [<options>] - "+
            "import the specified security databases from a text file";
        String da =
            "isMemberOfGroup <group> <user> direct|indirect - "+
            "check if the specified user is a direct or indirect member of the specified group";
        String db =
            "list - list the internal state of all security objects";
        String dc =
            "listContexts - list the internal state of the contexts";
        String dd =
            "listGroups - list the internal state of the groups";
        String de =
            "listRights - list the internal state of the rights";
        String df =
            "listRoles - list the internal state of the roles";
        String dg =
            "listServices - list the internal state of the services";
        String dh =
            "listUsers - list the internal state of the users";
        String di =
            "loadcfg [<filename>] - load configuration options from the specified file or reload from last file";
        String dj =
            "loadcnf [<filename>] - load configuration options from the specified file or reload from last file";
        String dk =
            "loaddef [<filename>] - load definitions from the specified file or reload from last file";
        String dl = "lock <user> - lockout the specified user";
        String dm =
            "login <user> <password> [<object>] - perform a logon";
        String dn =
            "logoff [<user> <password> {all|active|inactive|specific} [<context1> <context2> ...]] - "+
            "log off the current or specified user(s)";
        String dp =
            "logon <user> <password> [<object>] - perform a logon";
        String dq =
            "options [cmd [option]] - display help on command options";
        String dr =
            "prompt - restore the default command prompt";
        String ds =
            "prompt <newprompt> - change the command prompt";
        String dt =
            "properties - display the names and values of all system properties";
        String du =
            "queryForcedSignOff - return forced sign off status of the current context";
        String dv =
            "queryLock <user> - query the lock status of the specified user";
        String dw = "quit - exit this utility";
        String dx = "rem - comment (ignored)";
        String dy = "removeGroup <group> - remove a group";
        String dz = "removeRight <right> - remove a right";
        String ea =
            "removeRightFromRole <role> <right> - remove a right from a role";
        String eb =
            "removeRightFromService <service> <right> - remove a right from a service";
        String ec =
            "removeRightFromUser <user> <right> - remove a right from a user";
        String ed =
            "removeRightsFromRole <role> <right1> <right2> ... - remove rights from a role";
        String ee =
            "removeRightsFromService <service> <right1> <right2> ... - remove rights from a service";
        String ef =
            "removeRightsFromUser <user> <right1> <right2> ... - remove rights from the user";
        String eg = "removeRole <role> - remove a role";
        String eh =
            "removeRoleFromUser <user> <role> - remove a role from a user";
        String ei =
            "removeRoles <role1> ... <roleN> [, <option1> ... <optionN>] - "+
            "delete the named roles subject to the specified options";
        String ej = "removeService <service> - remove a service";
        String ek =
            "removeSetOfUsers <prefix> - remove all users who's userid begins with the specified prefix";
        String el =
            "removeSubGroup <superGroup> <subGroup> - remove a child group from a parent group";
        String em =
            "removeSubRole <superRole> <subRole> - remove a child role from a parent role";
        String en = "removeUser <user> - remove a user";
        String eo =
            "removeUserFromGroup <group> <user> - remove a user from a group";
        String ep = "save - save all security objects to the database";
        String eq = "save off - disable persistence";
        String er = "save on - enable persistence";
        String es = "save query - show persistence";
        String et =
            "setActivationIntervalForUser <user> <start> <duration> <enable> - "+
            "set the activation time, duration and enable flag for the specified user";
        String eu =
            "setAllDataForContext <context> [key1=value1 [key2=value2 [...]]] - "+
            "set all data items for the context";
        String ev =
            "setAllDataForGroup <group> [key1=value1 [key2=value2 [...]]] - "+
            "set all data items for the specified group";
        String ew =
            "setAllDataForRight <right> [key1=value1 [key2=value2 [...]]] - "+
            "set all data items for the specified right";
        String ex =
            "setAllDataForRole <role> [key1=value1 [key2=value2 [...]]] - "+
            "set all data items for the specified role";
        String ey =
            "setAllDataForService <service> [key1=value1 [key2=value2 [...]]] - "+
            "set all data items for the specified service";
        String ez =
            "setAllDataForUser <user> [key1=value1 [key2=value2 [...]]] - "+
            "set all data items for the specified user";
        String fa =
            "setAudit {true|false} - enable or disable auditing";
        String fb =
            "setConfiguration [key1=value1 [key2=value2 [...]]] - "+
            "set the specified system configurations to the specified values";
        String fc =
            "setDataForContext <context> <dataName> <data> - "+
            "set the named data item for the specified context";
        String fd =
            "setDataForGroup <group> <dataName> <data> - "+
            "set the named data item for the specified group";
        String fe =
            "setDataForRight <right> <dataName> <data> - "+
            "set the named data item for the specified right";
        String ff =
            "setDataForRole <role> <dataName> <data> - "+
            "set the named data item for the specified role";
        String fg =
            "setDataForService <service> <dataName> <data> - "+
            "set the named data item for the specified service";
        String fh =
            "setDataForUser <userid> <dataName> <data> - "+
            "set the named data item for the specified user";
        String fi =
            "setDefaultData <group> <dataName> [<data>] - "+
            "set , change or remove a name/value association on a "+
            "specified group of default data values";
        String fj =
            "setExpiryForRights <user> <right1> ... <rightN> <start> <duration> - "+
            "define the lifetime of a set of rights associated with a user";
        String fk =
            "setExpiryForRoles <user> <role1> ... <roleN> <start> <duration> - "+
            "define the lifetime of a set of roles associated with a user";
        String fl =
            "setHandler <role> <handler> - "+
            "set the handler for the named role";
        String fm =
            "setRightsForService <service> <right1> <right2> ... - "+
            "set the required rights for a service";
        String fn =
            "setRightsForUser <user> <right1> <right2> ... - "+
            "set the rights for a user";
        String fo =
            "setRolesForUser <user> <role1> <role2> ... - "+
            "set the roles for a user";
        String fp =
            "setSystemRoles <role1> <role2> ... - "+
            "set the names of the system-wide roles";
        String fq =
            "setTrace {true|false} - enable or disable tracing";
        String fr =
            "signOff - this method disables the user's current session";
        String fs =
            "signOn <userid> <password> [<context>] - "+
            "this method attempts to signon the user";
        String ft =
            "test - run the security test script";
        String fu =
            "testc <number of iterations> - "+
            "run the security concurrancy test";
        String fv =
            "testm <number of theads> <number of iterations> - "+
            "run the security multi-threaded test";
        String fw =
            "text - select text persistence";
        String fx = "troff - disable tracing";
        String fy = "tron - restore tracing";
        String fz =
            "undefine <cmd1> <cmd2> <cmd3> ... - delete the named user-defined commands";
        String ga = "unlock <user> - unlock the specified user";
        String gb =
            "verify - verify all security databases for consistency";
        String gc = "version - display the version of this utility";
        // The entries from here on describe shortcut forms that do not start with a command word,
        // such as ?, !, #, a history number or an empty line.
        String gd = "? - display these help lines";
        String ge = "?cmd - display help on <cmd>";
        String gf =
            "!cmd - perform last command beginning with 'cmd'";
        String gg = "# - comment (ignored)";
        String gh =
            "<number> - perform the command with this number (see history)";
        String gi = "<EOL> - display & re-execute the last command";
        // The array order is the printed order. A new entry appears only if its local is also
        // listed here, and leaving one out drops it from help without any error.
        return new String[]{
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            j,
            k,
            l,
            m,
            n,
            o,
            p,
            q,
            r,
            s,
            s2,
            s3,
            s4,
            t,
            u,
            v,
            v1,
            w,
            x,
            y,
            z,
            aa,
            ab,
            ac,
            ad,
            ae,
            af,
            ag,
            ah,
            ai,
            aj,
            ak,
            al,
            am,
            an,
            ao,
            ap,
            aq,
            ar,
            as,
            at,
            au,
            av,
            aw,
            ax,
            ay,
            az,
            ba,
            bb,
            bc,
            bd,
            be,
            bf,
            bg,
            bh,
            bi,
            bj,
            bk,
            bl,
            bm,
            bn,
            bo,
            bp,
            bq,
            br,
            bs,
            bt,
            bu,
            bv,
            bw,
            bx,
            by,
            bz,
            ca,
            cb,
            cc,
            cd,
            ce,
            cf,
            cg,
            ch,
            ci,
            cj,
            ck,
            cl,
            cm,
            cn,
            co,
            cp,
            cq,
            cr,
            cs,
            ct,
            cu,
            cv,
            cw,
            cx,
            cy,
            cz,
            da,
            db,
            dc,
            dd,
            de,
            df,
            dg,
            dh,
            di,
            dj,
            dk,
            dl,
            dm,
            dn,
            dp,
            dq,
            dr,
            ds,
            dt,
            du,
            dv,
            dw,
            dx,
            dy,
            dz,
            ea,
            eb,
            ec,
            ed,
            ee,
            ef,
            eg,
            eh,
            ei,
            ej,
            ek,
            el,
            em,
            en,
            eo,
            ep,
            eq,
            er,
            es,
            et,
            eu,
            ev,
            ew,
            ex,
            ey,
            ez,
            fa,
            fb,
            fc,
            fd,
            fe,
            ff,
            fg,
            fh,
            fi,
            fj,
            fk,
            fl,
            fm,
            fn,
            fo,
            fp,
            fq,
            fr,
            fs,
            ft,
            fu,
            fv,
            fw,
            fx,
            fy,
            fz,
            ga,
            gb,
            gc,
            gd,
            ge,
            gf,
            gg,
            gh,
            gi
        };

    }

}
