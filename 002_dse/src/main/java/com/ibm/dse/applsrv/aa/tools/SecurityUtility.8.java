package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

/**
 *   This class is a command-line interface to the SecurityManagerInterface.
 */

public class SecurityUtility implements SecurityConstants {
  private static final String version = "Security Administration Utility - Version V4 - 1.16 (7/27/2000)";
  private static final Dictionary config = new Dictionary();
  /**
   * Context id passed to every manager call. It stays -1 until a signOn sets it, and a given
   * context on signOn overwrites it.
   */
  private static int id = -1;
  private static Dictionary userCommands;

  // group name -> Dictionary of default data for that group
  private static final Dictionary defaultDataTable = new Dictionary();

  /**
   *   Add data into a group.
   */

  private static void setDataForGroup(StringParser p) {
    String group = p.nextToken();
    // Each missing token prints the usage line and returns before anything reaches the manager.
    if (group == null) { format("setDataForGroup <group> <dataName> <data>"); return; }

    String dataName = p.nextToken();
    if (dataName == null) { format("setDataForGroup <group> <dataName> <data>"); return; }

    String data = p.nextToken();
    if (data == null) { format("setDataForGroup <group> <dataName> <data>"); return; }

    setDataForGroup(group, dataName, data);
  }

  /**
   *   Add data into a group.
   *
   *   @param group group 
   *   @param dataName name of data 
   *   @param data data 
   */

  private static void setDataForGroup(String group, String dataName, String data) {
    // Every manager call follows this pattern: a failure goes to handleException, and done() runs
    // either way.
    try { getManager().setDataForGroup(group, dataName, data, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Add data into a right.
   */

  private static void setDataForRight(StringParser p) {
    String right = p.nextToken();
    if (right == null) { format("setDataForRight <right> <dataName> <data>"); return; }

    String dataName = p.nextToken();
    if (dataName == null) { format("setDataForRight <right> <dataName> <data>"); return; }

    String data = p.nextToken();
    if (data == null) { format("setDataForRight <right> <dataName> <data>"); return; }

    setDataForRight(right, dataName, data);
  }

  /**
   *   Add data into a right.
   *
   *   @param right name of right 
   *   @param dataName name of data 
   *   @param data data 
   */

  private static void setDataForRight(String right, String dataName, String data) {
    try { getManager().setDataForRight(right, dataName, data, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Add data into a role.
   */

  private static void setDataForRole(StringParser p) {
    String role = p.nextToken();
    if (role == null) { format("setDataForRole <role> <dataName> <data>"); return; }

    String dataName = p.nextToken();
    if (dataName == null) { format("setDataForRole <role> <dataName> <data>"); return; }

    String data = p.nextToken();
    if (data == null) { format("setDataForRole <role> <dataName> <data>"); return; }

    setDataForRole(role, dataName, data);
  }

  /**
   *   Add data into a role.
   *
   *   @param role name of role 
   *   @param dataName name of value 
   *   @param data value 
   */

  private static void setDataForRole(String role, String dataName, String data) {
    try { getManager().setDataForRole(role, dataName, data, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Add data into a service.
   */

  private static void setDataForService(StringParser p) {
    String service = p.nextToken();
    if (service == null) { format("setDataForService <service> <dataName> <data>"); return; }

    String dataName = p.nextToken();
    if (dataName == null) { format("setDataForService <service> <dataName> <data>"); return; }

    String data = p.nextToken();
    if (data == null) { format("setDataForService <service> <dataName> <data>"); return; }

    setDataForService(service, dataName, data);
  }

  /**
   *   Add data into a service.
   *
   *   @param service name of service 
   *   @param dataName name of value 
   *   @param data value 
   */

  private static void setDataForService(String service, String dataName, String data) {
    try { getManager().setDataForService(service, dataName, data, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Add data into a user.
   */

  private static void setDataForUser(StringParser p) {
    String user = p.nextToken();
    if (user == null) { format("setDataForUser <userid> <dataName> <data>"); return; }

    String dataName = p.nextToken();
    if (dataName == null) { format("setDataForUser <userid> <dataName> <data>"); return; }

    String data = p.nextToken();
    if (data == null) { format("setDataForUser <userid> <dataName> <data>"); return; }

    setDataForUser(user, dataName, data);
  }

  /**
   *   Add data into a user.
   *
   *   @param userid userid 
   *   @param dataName name of value 
   *   @param data value 
   */

  private static void setDataForUser(String userid, String dataName, String data) {
    try { getManager().setDataForUser(userid, dataName, data, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Set default data for a group.
   */

  private static void setDefaultData(StringParser p) {
    String group = p.nextToken();
    if (group == null) { format("setDefaultData <group> <dataName> [<data>]"); return; }

    String key = p.nextToken();
    if (key == null) { format("setDefaultData <group> <dataName> [<data>]"); return; }

    // The data token is optional. A null value makes setDefaultData remove the key instead of
    // setting it.
    setDefaultData(group, key, p.nextToken());
  }

  /**
   *   Set default data for a group.
   *
   * @param group  group to set defaults for
   * @param key  name of data to remove or set
   * @param value  new value; if null, the data is removed
   */

  private static void setDefaultData(String group, String key, String value) {
    // These checks serve direct callers only, because the parser path never passes a null group or
    // key.
    if (group == null) { write("group cannot be null"); return; }
    if (key == null)   { write("key cannot be null"); return; }

    // Defaults live only in this local table and are never sent to the manager.
    Dictionary dictionary = (Dictionary) defaultDataTable.get(group);
    // A group seen for the first time gets a fresh dictionary. Removing a key from it still stores
    // an empty dictionary for that group.
    if (dictionary == null) dictionary = new Dictionary();

    if (value == null) dictionary.remove(key);
    else               dictionary.add(key, value);

    // Re-adding is needed so that a newly created dictionary is kept. For an existing group it
    // stores the same object again.
    defaultDataTable.add(group, dictionary);

    done();
  }

  /**
   *   Set expiry for rights for a user.
   */

  private static void setExpiryForRights(StringParser p) {
    String user = p.nextToken();
    if (user == null) { format("setExpiryForRights <user> <right1> ... <rightN> <start> <duration>"); return; }

    // restAsStringArray is only reached when at least one token remains after the user.
    if (!p.hasMoreTokens()) { format("setExpiryForRights <user> <right1> ... <rightN> <start> <duration>"); return; }

    String[] a = p.restAsStringArray();
    // The last two tokens are start and duration, and everything before them is a right. For "u r1
    // r2 10 20", a = [r1, r2, 10, 20], n = 2, rights = [r1, r2], start = 10, duration = 20.
    int n = a.length - 2;
    // Fewer than two tokens after the user gives n < 0. Exactly two gives n = 0, and an empty
    // rights array is sent.
    if (n < 0) { format("setExpiryForRights <user> <right1> ... <rightN> <start> <duration>"); return; }

    String[] rights = new String[n];
    System.arraycopy(a, 0, rights, 0, n);
    setExpiryForRights(user, rights, asLong(a[n]), asLong(a[n+1]));
  }

  /**
   *   Set expiry for rights for a user.
   *
   * @param user  user who owns the rights
   * @param rights  names of rights to set
   * @param min     start of the expiry
   * @param max     duration of the rights
   */

  private static void setExpiryForRights(String user, String[] rights, long min, long max) {
    try { getManager().setExpiryForRights(user, rights, min, max, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Set expiry for roles for a user.
   */

  private static void setExpiryForRoles(StringParser p) {
    String user = p.nextToken();
    if (user == null) { format("setExpiryForRoles <user> <role1> ... <roleN> <start> <duration>"); return; }

    if (!p.hasMoreTokens()) { format("setExpiryForRoles <user> <role1> ... <roleN> <start> <duration>"); return; }

    String[] a = p.restAsStringArray();
    // Same layout as setExpiryForRights: the trailing two tokens are start and duration, and n
    // counts the roles before them.
    int n = a.length - 2;
    if (n < 0) { format("setExpiryForRoles <user> <role1> ... <roleN> <start> <duration>"); return; }

    String[] roles = new String[n];
    System.arraycopy(a, 0, roles, 0, n);
    setExpiryForRoles(user, roles, asLong(a[n]), asLong(a[n+1]));
  }

  /**
   *   Set expiry time for roles assigned to a user.
   *
   * @param user  user who own roles
   * @param roles  names of roles to set
   * @param min  start of the expiry
   * @param max  duration of the roles
   */

  private static void setExpiryForRoles(String user, String[] roles, long min, long max) {
    try { getManager().setExpiryForRoles(user, roles, min, max, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Add a handler for the specified role.
   */

  private static void setHandler(StringParser p) {
    String role = p.nextToken();
    if (role == null) { format("setHandler <role> <handler>"); return; }

    String handler = p.nextToken();
    if (handler == null) { format("setHandler <role> <handler>"); return; }

    setHandler(role, handler);
  }

  /**
   *   Add a handler for the specified role.
   *
   * @param role  who owns the handler
   * @param handler  handler for the role
   */

  private static void setHandler(String role, String handler) {
    try { getManager().setHandler(role, handler, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   * Set rights for a service.
   */
  private static void setRightsForService(StringParser p) {
    String service = p.nextToken();
    if (service == null) { format("setRightsForService <service> <right1> <right2> ..."); return; }

    // With no rights listed, null is sent rather than an empty array, and the manager decides what
    // null means.
    if (p.hasMoreTokens()) setRightsForService(service, p.restAsStringArray());
    else                   setRightsForService(service, null);
  }

  /**
   *   Set rights for a service.
   *
   * @param service    service name
   * @param rights  array of rights
   */

  private static void setRightsForService(String service, String[] rights) {
    try { getManager().setRightsForService(service, rights, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   * Set rights for a user.
   */

  private static void setRightsForUser(StringParser p) {
    String user = p.nextToken();
    if (user == null) { format("setRightsForUser <user> <right1> <right2> ..."); return; }

    if (p.hasMoreTokens()) setRightsForUser(user, p.restAsStringArray());
    else                   setRightsForUser(user, null);
  }

  /**
   *   Set rights for a user.
   *
   * @param user  user id
   * @param rights  array of rights
   */

  private static void setRightsForUser(String user, String[] rights) {
    try { getManager().setRightsForUser(user, rights, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Set roles for a user.
   */

  private static void setRolesForUser(StringParser p) {
    String user = p.nextToken();
    if (user == null) { format("setRolesForUser <user> <role1> <role2> ..."); return; }

    if (p.hasMoreTokens()) setRolesForUser(user, p.restAsStringArray());
    else                   setRolesForUser(user, null);
  }

  /**
   *   Set roles for a user.
   *
   * @param user    user id
   * @param roles  array of roles
   */

  private static void setRolesForUser(String user, String[] roles) {
    try { getManager().setRolesForUser(user, roles, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Set system roles.
   */

  private static void setSystemRoles(String[] roles) {
    try { getManager().setSystemRoles(roles, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Set system roles.
   */

  private static void setSystemRoles(StringParser p) {
    // The cast picks the String[] overload. Without it, null would be ambiguous with
    // setSystemRoles(StringParser).
    if (p.hasMoreTokens()) setSystemRoles(p.restAsStringArray());
    else                   setSystemRoles((String[]) null);
  }

  /**
   *   Set tracing for SecurityManagerInterface.
   */

  private static void setTrace(StringParser p) {
    String s = p.nextToken();
    if (s == null) { format("setTrace {true|false}"); return; }

    // Only the exact, case-sensitive text "true" enables tracing. Any other token turns it off.
    boolean trace = s.equals("true");
    setTrace(trace);
  }

  /**
   *   Set tracing for SecurityManagerInterface.
   *
   *   @param trace true or false
   */

  private static void setTrace(boolean trace) {
    try { getManager().setTrace(trace); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Sign off as the current user.
   */

  private static void signOff() {
    try { getManager().signOff(id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Sign on as a user.
   */

  private static void signOn(StringParser p) {
    String userid = p.nextToken();
    if (userid == null) { format("signOn <userid> <password> [<context>]"); return; }

    String password = p.nextToken();
    if (password == null) { format("signOn <userid> <password> [<context>]"); return; }

    String stringId = p.nextToken();
    // A missing or empty third token asks the manager for a new context. Otherwise the given
    // number is used as the context id.
    if ( (stringId == null) || (stringId.length() < 1) ) {
      signOn(userid, password);
    }
    else {
      // This local id shadows the static field, so the field is assigned explicitly in the
      // three-argument signOn.
      int id = asInt(stringId);
      signOn(userid, password, id);
    }
  }

  /**
   *   Create a new context to sign on a user.
   */

  private static void signOn(String userid, String password) {
    // If signOn throws, id keeps its previous value, and that value is still printed below.
    try { id = getManager().signOn(userid, password); } catch (Exception x) { handleException(x); }
    write("context id = " + id);
    done();
  }

  /**
   *   Sign on as a user.
   *
   *   @param userid userid 
   *   @param password password 
   *   @param id context id 
   */

  private static void signOn(String userid, String password, int id) {
    // The current context switches to the given id only when the sign-on call succeeded.
    try { getManager().signOn(userid, password, id); SecurityUtility.id = id; } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Sort strings.
   */

  private static String sort(String[] s) {
    // A null array prints as "null" instead of failing. Otherwise a sorted copy made by Array is
    // rendered.
    if (s == null) return "null";
    else           return Array.from(s).sort().toString();
  }

  /**
   *   Array to String.
   */

  private static String str(int[] n) {
    // A null array prints as "null".
    if (n == null) return "null";
    else           return Array.from(n).toString();
  }

  /**
   *   Array to String.
   */

  private static String str(Object[] array) {
    // A null array prints as "null".
    if (array == null) return "null";
    else               return Array.from(array).toString();
  }

  /**
   *   Test.
   */

  private static void test() {
    // Unlike the setters, test, testc, testm and verify do not call done().
    try { getManager().test(100, null, id); } catch (Exception x) { handleException(x); }
  }

  /**
   *   Run a test with a number of iterations.
   */

  private static void testc(int count) {
    try { getManager().test(102, new Dictionary("iterations", count), id); }
    catch (Exception x) { handleException(x); }
  }

  /**
   *   Run a test with a number of iterations.
   */

  private static void testc(StringParser p) {
    String s = p.nextToken();
    // An empty token is rejected as well as a missing one, so asInt only sees non-empty text.
    if ( (s == null) || (s.length() < 1) ) {
      format("testc <iterations>");
      return;
    }

    int count = asInt(s);
    testc(count);
  }

  /**
   *   Run a test using multiple threads.
   *
   *   @param numThreads number of threads 
   *   @param numTimes number of iterations 
   */

  private static void testm(int numThreads, int numTimes) {
    try {
      getManager().test(101, new Dictionary("threads", numThreads, "iterations", numTimes), id);
    }
    catch (Exception x) {
      handleException(x);
    }
  }

  /**
   *   Run a test using multiple threads.
   */

  private static void testm(StringParser p) {
    String threads = p.nextToken();
    // Both counts must be present and non-empty before either is converted.
    if ( (threads == null) || (threads.length() < 1) ) {
      format("testm <threads> <iterations>");
      return;
    }

    String times = p.nextToken();
    if ( (times == null) || (times.length() < 1) ) {
      format("testm <threads> <iterations>");
      return;
    }

    testm(asInt(threads), asInt(times));
  }

  /**
   *   Select text-based persistence.
   */

  private static void text() {
    // The persistence class must be recorded in config before config("persistence") reads it back.
    config.add("persistence", "com.ibm.dse.applsrv.aa.SecurityTextPersistence");
    config("persistence");
  }

  /**
   *   Does nothing.
   */

  private static void tron()  {
  }

  /**
   *   Does nothing.
   */

  private static void troff() {
  }

  /**
   *   Delete one or more user-defined commands.
   */

  private static void undefine(StringParser p) {
    // A null parser returns at once, without the done() message.
    if (p == null) return;

    while (p.hasMoreTokens()) {
      String key = p.nextToken();
      // Lookup uses the lower-cased name. An unknown name is reported and the loop goes on with
      // the remaining names.
      if ( (key != null) && (userCommands.remove(key.toLowerCase()) == null) ) write("Command " + key + " was not defined");
    }
    done();
  }

  /**
   *   Unlock a user.
   */

  private static void unlock(StringParser p) {
    String user = p.nextToken();
    if (user == null) { format("unlock <user>"); return; }
    unlock(user);
  }

  /**
   *   Unlock a user.
   *
   * @param user  user id
   */

  private static void unlock(String user) {
    try { getManager().unlock(user, id); } catch (Exception x) { handleException(x); }
    done();
  }

  /**
   *   Verify the current context.
   */

  private static void verify() {
    try { getManager().verify(id); } catch (Exception x) { handleException(x); }
  }

  /**
   *   Write the version.
   */

  private static void version() {
    write(version);
  }

  /**
   *   Write output.
   *
   *   @param msg message
   */

  private static String write(String msg) {
    // A null message is printed as "null" but returned unchanged, so callers can get null back.
    System.out.println( (msg == null) ? "null" : msg );
    return msg;
  }
}
