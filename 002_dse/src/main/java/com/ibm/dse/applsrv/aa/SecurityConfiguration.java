/*
 * Holds the security system's global settings in static fields shared by the whole process: system
 * roles, the unique-logon switch and, through the controller, persistence and password-access
 * flags. save copies these into the static configuration dictionary and writes it through the
 * object set by setDB. load reads a dictionary back, and set applies whatever typed entries it
 * finds. controller and setDB must be called before any save, load or getConfiguration, and
 * shutdown returns everything to defaults.
 */
package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

public class SecurityConfiguration extends SecurityObject implements Serializable {
  private static final long serialVersionUID = 1224463164541339165L;
  /**
   * Reused by every save and forceSave, overwritten entry by entry, and cleared only in shutdown.
   */
  private static final Dictionary configuration = new Dictionary();
  private static SecurityController controller;
  /**
   * Default file name that getPathName joins to prefix(); shutdown restores it.
   */
  private static String db = "Config.db";
  private static String pathName;
  private static String auditFileName;
  private static SecurityPersistence xdb;
  private static Array systemRoles;
  private static boolean uniqueLogons = false;
  private static boolean persist = true;

  public static final String C_AUDIT = "audit";
  public static final String C_CFG_PERSIST = "configurationPersistence";
  public static final String C_CTXT_PERSIST = "contextPersistence";
  public static final String C_GRP_PERSIST = "groupPersistence";
  public static final String C_PWD_ACC = "passwordAccess";
  public static final String C_RI_PERSIST = "rightPersistence";
  public static final String C_RO_PERSIST = "rolePersistence";
  public static final String C_SRV_PERSIST = "servicePersistence";
  public static final String C_SYS_RO = "systemRoles";
  public static final String C_LOGON_1 = "uniqueLogons";
  public static final String C_USR_PERSIST = "userPersistence";

  public static final String C_CFG_DB = "configurationDB";
  public static final String C_CTX_DB = "contextDB";
  public static final String C_GRP_DB = "groupDB";
  public static final String C_RGT_DB = "rightDB";
  public static final String C_ROL_DB = "roleDB";
  public static final String C_SRV_DB = "serviceDB";
  public static final String C_USR_DB = "userDB";
  public static final String C_AUDIT_FILE = "auditFile";

  /**
   * Instance hook that runs the static save, so it also writes nothing while persist is false.
   */
  protected void _save() throws DSESecurityException {
    save();
  }

  public static void controller(SecurityController controller) {
    SecurityConfiguration.controller = controller;
  }

  /**
   * Returns the previous value so a caller can suspend saving during several changes and later
   * restore it with setPersist.
   */
  protected static boolean disablePersist() {
    boolean temp = persist;
    persist = false;
    return temp;
  }

  /**
   * Unlike save, this ignores the persist flag and writes regardless.
   */
  protected static void forceSave() throws DSESecurityException {
    getConfiguration(configuration, false);
    xdb.save(configuration);
  }

  /**
   * Caller-facing view built in a fresh Dictionary with a copy of the system roles, so editing the
   * result cannot change stored state. It also lists each database path and the audit file name,
   * using an empty string when none was set.
   */
  protected static Dictionary getConfiguration() throws DSESecurityException {
    Dictionary d = new Dictionary();
    getConfiguration(d, true);
    d.add(C_CFG_DB, controller.getPathNameOfConfigurationDatabase());
    d.add(C_CTX_DB, controller.getPathNameOfContextDatabase());
    d.add(C_GRP_DB, controller.getPathNameOfGroupDatabase());
    d.add(C_RGT_DB, controller.getPathNameOfRightDatabase());
    d.add(C_ROL_DB, controller.getPathNameOfRoleDatabase());
    d.add(C_SRV_DB, controller.getPathNameOfServiceDatabase());
    d.add(C_USR_DB, controller.getPathNameOfUserDatabase());
    d.add(C_AUDIT_FILE, auditFileName == null ? "" : auditFileName);
    return d;
  }

  /**
   * used is true for the copy handed out by getConfiguration. It is false when the shared
   * configuration is filled for storage, which then holds the live roles Array. Missing roles
   * become an empty Array.
   */
  private static void getConfiguration(Dictionary d, boolean used) {
    d.add(C_AUDIT, SecurityManager.getManager().getAudit());
    d.add(C_CFG_PERSIST, controller.getConfigurationPersistence());
    d.add(C_CTXT_PERSIST, controller.getContextPersistence());
    d.add(C_GRP_PERSIST, controller.getGroupPersistence());
    d.add(C_PWD_ACC, Boolean.valueOf(controller.getPasswordAccess()));
    d.add(C_RI_PERSIST, controller.getRightPersistence());
    d.add(C_RO_PERSIST, controller.getRolePersistence());
    d.add(C_SRV_PERSIST, controller.getServicePersistence());
    Array sysro = systemRoles;
    if (sysro == null)
      sysro = new Array();
    else if (used)
      sysro = sysro.copy();
    d.add(C_SYS_RO, sysro);
    d.add(C_LOGON_1, Boolean.valueOf(uniqueLogons));
    d.add(C_USR_PERSIST, controller.getUserPersistence());
  }

  /**
   * Cached after the first non-null result. It tries the manager's configurations value first,
   * then prefix() plus db; for example, prefix /var/sec/ gives /var/sec/Config.db. A null prefix
   * returns null without caching, so later calls try again.
   */
  protected static String getPathName() {
    if (pathName != null)
      return pathName;
    pathName = SecurityManager.getManager().get("configurations");
    if (pathName != null)
      return pathName;
    String prefix = prefix();
    if (prefix == null)
      return null;
    pathName = new StringBuffer(String.valueOf(prefix)).append(db).toString();
    return pathName;
  }

  protected static boolean getPersist() {
    return persist;
  }

  protected static String[] getSystemRoles() {
    return systemRoles == null ? null : systemRoles.asArray();
  }

  public static boolean getUniqueLogons() {
    return uniqueLogons;
  }

  /**
   * A null load is only logged; set then ignores it and leaves the current settings untouched.
   */
  protected static void load() throws DSESecurityException {
    Dictionary config = loadr();
    if (config == null)
      Log.log.warning("System configurations database returned NULL");
    set(config);
  }

  protected static Dictionary loadr() throws DSESecurityException {
    return (Dictionary) xdb.load();
  }

  /**
   * Restores defaults (no system roles, unique logons off, password access on), then saves if
   * persistence is enabled.
   */
  protected static void reset() throws DSESecurityException {
    systemRoles = null;
    uniqueLogons = false;
    controller.setPasswordAccess(true);
    save();
  }

  protected static void save() throws DSESecurityException {
    if (!persist)
      return;
    getConfiguration(configuration, false);
    xdb.save(configuration);
  }

  /**
   * Applies each entry only when it is present with the expected type, so a partial dictionary
   * changes just the settings it carries.
   */
  private static void set(Dictionary config) {
    if (config == null)
      return;

    Object obj = config.get(C_SYS_RO);
    if (obj != null && (obj instanceof Array)) {
      systemRoles = (Array) obj;
      // An empty stored roles list is kept as null, the same state as having no system roles.
      if (systemRoles.size < 1)
        systemRoles = null;
    }

    obj = config.get(C_AUDIT);
    if (obj != null && (obj instanceof Boolean))
      SecurityManager.getManager().setAudit((Boolean) obj);

    obj = config.get(C_PWD_ACC);
    if (obj != null && (obj instanceof Boolean))
      controller.setPasswordAccess((Boolean) obj);

    obj = config.get(C_USR_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setUserPersistence((Boolean) obj);

    obj = config.get(C_CTXT_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setContextPersistence((Boolean) obj);

    obj = config.get(C_RI_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setRightPersistence((Boolean) obj);

    obj = config.get(C_RO_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setRolePersistence((Boolean) obj);

    obj = config.get(C_SRV_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setServicePersistence((Boolean) obj);

    obj = config.get(C_GRP_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setGroupPersistence((Boolean) obj);

    obj = config.get(C_CFG_PERSIST);
    if (obj != null && (obj instanceof Boolean))
      controller.setConfigurationPersistence((Boolean) obj);

    obj = config.get(C_LOGON_1);
    if (obj != null && (obj instanceof Boolean))
      uniqueLogons = ((Boolean) obj).booleanValue();
  }

  protected static void setAuditFile(String auditFileName) {
    SecurityConfiguration.auditFileName = auditFileName;
  }

  protected static void setConfiguration(Dictionary config) throws DSESecurityException {
    set(config);
    save();
  }

  protected static void setDB(SecurityPersistence xdb) {
    SecurityConfiguration.xdb = xdb;
  }

  protected static void setPersist(boolean flag) {
    persist = flag;
  }

  /**
   * null clears the roles. Otherwise verifyRoles runs first, so if it throws, the previous roles
   * stay in place. An existing Array is refilled with set rather than replaced.
   */
  protected static void setSystemRoles(String[] roles) throws DSESecurityException {
    if (roles == null) {
      systemRoles = null;
      save();
      return;
    }
    SecurityUser.verifyRoles(roles);
    if (systemRoles == null)
      systemRoles = new Array(true, roles);
    else
      systemRoles.set(roles);
    save();
  }

  public static void setUniqueLogons(boolean flag) throws DSESecurityException {
    uniqueLogons = flag;
    save();
  }

  protected static void shutdown() throws DSESecurityException {
    // The finally block resets every static field even if the database shutdown throws, so a later
    // initialization starts from defaults; the exception still propagates.
    try {
      xdb.shutdown();
    } finally {
      configuration.clear();
      db = "Config.db";
      pathName = null;
      xdb = null;
      controller = null;
      persist = true;
      uniqueLogons = false;
      auditFileName = null;
      systemRoles = null;
    }
  }

  protected static void verifyAll() throws DSESecurityException {
    if (systemRoles != null)
      SecurityUser.verifyRoles(systemRoles.asArray());
    // Exactly seven entries are accepted, the same count as the persistence getters read in
    // getConfiguration.
    boolean persistence[] = controller.getPersistence();
    if (persistence == null)
      throw new DSESecurityException("Persistence array returned null");
    if (persistence.length != 7)
      throw new DSESecurityException("Persistence array is of an incorrect size");
  }
}
