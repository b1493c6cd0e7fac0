/*
 * Exposes the security subsystem as a configurable service. Almost every method forwards to the
 * process-wide manager returned by SecurityManager.getManager(), so all instances share one
 * manager and its state. initializeFrom must run first: it reads the tag's attributes into a
 * Dictionary, creates the manager class by name and hands both to SecurityManager.initialize, and
 * it skips all of this once a manager exists. The three getActiveUsers methods build filtered user
 * lists from several manager queries. The static dump helper prints errors in debug mode and
 * rethrows security exceptions when asked.
 */
package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;
import java.util.Vector;

public class SecurityAccessService extends com.ibm.dse.base.Service implements SecurityConstants, SecurityServiceConstants {
  /**
   * Attribute values collected by initializeFrom; after that they are only passed to
   * SecurityManager.initialize and are not read again here.
   */
  private Dictionary config;
  /**
   * Static, so one call to debug() turns on printing in dump for every instance; nothing shown
   * here turns it off again.
   */
  private static boolean debug = false;

  public SecurityAccessService() {
  }

  public SecurityAccessService(String name) throws IOException {
    super(name);
  }

  public boolean canLogOn(String userID, String password) throws DSESecurityException {
    return SecurityManager.getManager().canLogOn(userID, password);
  }

  public boolean checkAccess(String right, int contextId) throws DSESecurityException {
    return SecurityManager.getManager().checkAccess(right, contextId);
  }

  public static void debug() {
    debug = true;
  }

  /**
   * Prints only when debug is on. A DSESecurityException is thrown back to the caller when
   * rethrowException is true, but any other Throwable type is never rethrown, so callers wrap
   * foreign exceptions first, as initializeFrom does.
   */
  public static void dump(Throwable t, String headerMsg, boolean rethrowException) throws DSESecurityException {
    if (t == null)
      return;
    if (debug) {
      if (headerMsg != null)
        System.err.println(headerMsg);
      t.printStackTrace();
    }
    if (t instanceof DSESecurityException) {
      DSESecurityException dse = (DSESecurityException) t;
      if (debug && dse.exception() != null) {
        // The nested cause is printed with rethrow false, so only the outer exception can ever be
        // thrown. The recursion goes on while each cause is itself a DSESecurityException with its
        // own nested exception.
        dump(dse.exception(), "---------- NESTED EXCEPTION ----------", false);
      }
      if (rethrowException)
        throw dse;
    }
  }

  public void forcedSignOff(int contextId, int saveData) throws DSESecurityException {
    SecurityManager.getManager().forcedSignOff(contextId, saveData);
  }

  public void forcedSignOn(String userID, String password, int contextId) throws DSESecurityException {
    SecurityManager.getManager().forcedSignOn(userID, password, contextId);
  }

  /**
   * A user is listed only when getContextsOfUser, called with the constant 2 as its second
   * argument, returns a non-empty array and isMemberOfGroup accepts the user for userGroup. A null
   * user list yields an empty array, never null.
   */
  public String[] getActiveUsersFromGroup(String userGroup, int contextId) throws DSESecurityException {
    SecurityManagerInterface sm = SecurityManager.getManager();
    String[] users = sm.getUsers(contextId);
    if (users == null)
      return new String[0];
    // Capacity is the total user count, which is the upper bound on matches.
    Array a = new Array(users.length);
    for (int i = 0; i < users.length; i++) {
      String current = users[i];
      int[] contexts = sm.getContextsOfUser(current, 2, contextId);
      if (contexts != null && contexts.length > 0) {
        if (sm.isMemberOfGroup(userGroup, current, false, contextId))
          a.add(current);
      }
    }
    return a.asArray();
  }

  /**
   * Uses the same active-user filter as getActiveUsersFromGroup, but each remaining user must also
   * pass hasRight for rightID in this context.
   */
  public String[] getActiveUsersWithRight(String rightID, int contextId) throws DSESecurityException {
    SecurityManagerInterface sm = SecurityManager.getManager();
    String[] users = sm.getUsers(contextId);
    if (users == null)
      return new String[0];
    Array a = new Array(users.length);
    for (int i = 0; i < users.length; i++) {
      String current = users[i];
      int[] contexts = sm.getContextsOfUser(current, 2, contextId);
      if (contexts != null && contexts.length > 0) {
        if (sm.hasRight(current, rightID, contextId))
          a.add(current);
      }
    }
    return a.asArray();
  }

  /**
   * Matches the user's roles in this context by exact string equality. For example, roles
   * {"teller","admin"} with roleID "admin" add the user, and a null roleID matches nothing.
   */
  public String[] getActiveUsersWithRole(String roleID, int contextId) throws DSESecurityException {
    SecurityManagerInterface sm = SecurityManager.getManager();
    String[] users = sm.getUsers(contextId);
    if (users == null)
      return new String[0];
    Array a = new Array(users.length);
    for (int i = 0; i < users.length; i++) {
      String current = users[i];
      int[] contexts = sm.getContextsOfUser(current, 2, contextId);
      if (contexts == null || contexts.length == 0)
        continue;
      String[] contextRoles = sm.getRolesOfUser(current, contextId);
      if (contextRoles != null) {
        for (int j = 0; j < contextRoles.length; j++) {
          String role = contextRoles[j];
          if (role.equals(roleID)) {
            a.add(current);
            // Stops at the first match, so a user whose role list holds roleID twice is still
            // added only once.
            break;
          }
        }
      }
    }
    return a.asArray();
  }

  public String getDataFromUser(String userID, String dataID, int contextId) throws DSESecurityException {
    return SecurityManager.getManager().getDataFromUser(userID, dataID, contextId);
  }

  public int getUserStatus(int contextId) throws DSESecurityException {
    return SecurityManager.getManager().getStatusOfContextId(contextId);
  }

  /**
   * Works in two steps: it looks up the user owning contextId, then reads that user's data item
   * key, so a caller needs only the context.
   */
  public String getValue(String key, int contextId) throws DSESecurityException {
    SecurityManagerInterface sm = SecurityManager.getManager();
    return sm.getDataFromUser(sm.getUser(contextId), key, contextId);
  }

  public Object initializeFrom(Tag tagNode) throws DSESecurityException {
    // The name is reset before the early return, so an instance initialized after the manager
    // exists keeps an empty name; only the id attribute sets a real one.
    setName("");
    // Only the first initialization builds the manager. Later calls skip configuration entirely
    // and ignore their own tag's attributes.
    if (SecurityManager.getManager() != null)
      return this;
    String smName = null;
    // ** CONFIGURATION (Part I) **
    config = new Dictionary();

    Vector attrs = tagNode.getAttrList();
    int nAttrs = attrs.size();
    for (int i = 0; i < nAttrs; i++) {
      TagAttribute attr = (TagAttribute) attrs.elementAt(i);
      String key = attr.getName();
      // id names this service and securityManager chooses the implementation class. Every other
      // recognised key is stored as a string under its own name for the manager.
      if (key.equals("id")) {
        setName((String) attr.getValue());
      } else if (key.equals("security")) {
        config.add("security", (String) attr.getValue());
      } else if (key.equals("users")) {
        config.add("users", (String) attr.getValue());
      } else if (key.equals("contexts")) {
        config.add("contexts", (String) attr.getValue());
      } else if (key.equals("rights")) {
        config.add("rights", (String) attr.getValue());
      } else if (key.equals("roles")) {
        config.add("roles", (String) attr.getValue());
      } else if (key.equals("services")) {
        config.add("services", (String) attr.getValue());
      } else if (key.equals("groups")) {
        config.add("groups", (String) attr.getValue());
      } else if (key.equals("configurations")) {
        config.add("configurations", (String) attr.getValue());
      } else if (key.equals("persistence")) {
        config.add("persistence", (String) attr.getValue());
      } else if (key.equals("persistContext")) {
        config.add("persistContext", (String) attr.getValue());
      } else if (key.equals("queryPassword")) {
        config.add("queryPassword", (String) attr.getValue());
      } else if (key.equals("audit")) {
        config.add("audit", (String) attr.getValue());
      } else if (key.equals("uniqueLogons")) {
        config.add("uniqueLogons", (String) attr.getValue());
      } else if (key.equals("controller")) {
        config.add("controller", (String) attr.getValue());
      } else if (key.equals("encryption")) {
        config.add("encryption", (String) attr.getValue());
      } else if (key.equals("loggingOptions")) {
        config.add("loggingOptions", (String) attr.getValue());
      } else if (key.equals("traceExceptions")) {
        config.add("traceExceptions", (String) attr.getValue());
      } else if (key.equals("tracing")) {
        config.add("tracing", (String) attr.getValue());
      } else if (key.equals("traceFile")) {
        config.add("traceFile", (String) attr.getValue());
      } else if (key.equals("loggingHandler")) {
        config.add("loggingHandler", (String) attr.getValue());
      } else if (key.equals("CBTFTracing")) {
        config.add("CBTFTracing", (String) attr.getValue());
      } else if (key.equals("testExport")) {
        config.add("testExport", (String) attr.getValue());
      } else if (key.equals("testImport")) {
        config.add("testImport", (String) attr.getValue());
      } else if (key.equals("testImport2")) {
        config.add("testImport2", (String) attr.getValue());
      } else if (key.equals("testPersistence")) {
        config.add("testPersistence", (String) attr.getValue());
      } else if (key.equals("testAudit")) {
        config.add("testAudit", (String) attr.getValue());

				// * JDBC *
      } else if (key.equals("JDBCDriver")) {
        config.add("JDBCDriver", (String) attr.getValue());
      } else if (key.equals("JDBCDataBase")) {
        config.add("JDBCDataBase", (String) attr.getValue());
      } else if (key.equals("JDBCUserID")) {
        config.add("JDBCUserID", (String) attr.getValue());
      } else if (key.equals("JDBCPassword")) {
        config.add("JDBCPassword", (String) attr.getValue());
      } else if (key.equals("JDBCMaxID")) {
        config.add("JDBCMaxID", (String) attr.getValue());
      } else if (key.equals("JDBCMaxUserID")) {
        config.add("JDBCMaxUserID", (String) attr.getValue());
      } else if (key.equals("JDBCMaxPassword")) {
        config.add("JDBCMaxPassword", (String) attr.getValue());
      } else if (key.equals("JDBCMaxRights")) {
        config.add("JDBCMaxRights", (String) attr.getValue());
      } else if (key.equals("JDBCMaxRoles")) {
        config.add("JDBCMaxRoles", (String) attr.getValue());
      } else if (key.equals("JDBCMaxUsers")) {
        config.add("JDBCMaxUsers", (String) attr.getValue());
      } else if (key.equals("JDBCMaxGroups")) {
        config.add("JDBCMaxGroups", (String) attr.getValue());
      } else if (key.equals("JDBCMaxRightTimes")) {
        config.add("JDBCMaxRightTimes", (String) attr.getValue());
      } else if (key.equals("JDBCMaxRoleTimes")) {
        config.add("JDBCMaxRoleTimes", (String) attr.getValue());
      } else if (key.equals("JDBCMaxData")) {
        config.add("JDBCMaxData", (String) attr.getValue());
      } else if (key.equals("JDBCMaxHandler")) {
        config.add("JDBCMaxHandler", (String) attr.getValue());

      } else if (key.equals("securityManager")) {
        // Not stored in config; it only picks the class created below. Unrecognised attributes are
        // reported on stderr and otherwise ignored, except names starting with '#', which are
        // skipped silently.
        smName = (String) attr.getValue();
      } else if (key == null || key.length() <= 0 || key.charAt(0) != '#')
        System.err.println("WARNING: Unknown option: " + key);
    }
    // ** CONFIGURATION (Part II) **
    if (smName == null)
      smName = "com.ibm.dse.applsrv.aa.SecurityManager";
    try {
      // Reflective creation needs a public no-argument constructor. A wrong class name, or a class
      // that does not implement SecurityManagerInterface, ends in the generic catch below.
      SecurityManagerInterface sm = (SecurityManagerInterface) Class.forName(smName).newInstance();
      SecurityManager.initialize(sm, config);
    } catch (DSESecurityException dse) {
      // Rethrown unchanged after the optional debug printing.
      dump(dse, "ERROR IN initializeFrom:", true);
    } catch (Exception e) {
      // Other failures, such as ClassNotFoundException or ClassCastException, are wrapped here
      // because dump never rethrows non-security throwables.
      DSESecurityException dse = new DSESecurityException("Service initialization error: " + e, e);
      dump(dse, "ERROR IN initializeFrom:", true);
    }
    return this;
  }

  public void logOff(int contextId) throws DSESecurityException {
    SecurityManager.getManager().logOff(contextId);
  }

  public void logOff(String userID, String password, int contextId, int[] contextIdArray) throws DSESecurityException {
    SecurityManager.getManager().logOff(userID, password, contextId, contextIdArray);
  }

  public int logOn(String userID, String password) throws DSESecurityException {
    return SecurityManager.getManager().logOn(userID, password);
  }

  public int logOn(String userID, String password, Object credentials) throws DSESecurityException {
    return SecurityManager.getManager().logOn(userID, password, credentials);
  }

  public void signOff(int contextId) throws DSESecurityException {
    SecurityManager.getManager().signOff(contextId);
  }

  public void signOn(String userID, String password) throws DSESecurityException {
    SecurityManager.getManager().signOn(userID, password);
  }

  public void signOn(String userID, String password, int contextId) throws DSESecurityException {
    SecurityManager.getManager().signOn(userID, password, contextId);
  }

  /**
   * Renders only the tag name in angle brackets; for example, tag name securityAccess gives
   * <securityAccess>. No configuration is included.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer(100);
    buf.append('<');
    buf.append(getTagName());
    buf.append('>');
    return new String(buf);
  }
}
