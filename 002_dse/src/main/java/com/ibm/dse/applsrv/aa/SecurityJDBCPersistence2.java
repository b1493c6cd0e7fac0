/*
 * Persists one kind of security data to a single JDBC table and reads it back: users, contexts,
 * rights, roles, services, groups or the system configuration, as chosen by the type given to
 * initialize. Saving deletes every row of the table, then writes each object as one or more rows
 * that share its id column, with pieces numbered in XID and long lists packed into strings that
 * fit the columns. Nothing is permanent until save commits. Loading reads all rows and merges rows
 * with the same id into one dictionary per object, then resets the controller's matching
 * collection and rebuilds the objects through the controller. Column widths, the column metadata
 * cache and the password scrambler are static and shared by every instance, while each instance
 * owns its connection.
 */
package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.services.jdbc.DatabaseResultSetMetaData;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
   Stores AA in multiple DB2 tables.
   <p>
   Example of some columns in the DB2 tables:
   <pre>
   ColumnName
   ----------
   GROUP                        in GROUPS
   USERID                       in USERS
   RIGHT                        in RIGHTS
   ROLE                         in ROLES
   SERVICE                      in SERVICES
   CONTEXT                      in CONTEXTS
   XID : (row index)            in all tables
   LOCK : (Y/N)                 in USERS
   TIMELOCK : (Y/N)             in USERS
   ACTIVATION                   in USERS
   DURATION                     in USERS
   RIGHTS                       in USERS, ROLES, SERVICES
   ROLES                        in USERS, ROLES, SYSTEM
   HANDLER                      in ROLES
   PASSWORD                     in USERS
   DATA (name value name value ...)  (separator = X'08')
                                in USERS, RIGHTS, GROUPS, CONTEXTS, ROLES, SERVICES
   USERS                        in GROUPS
   GROUPS                       in GROUPS
   ACTIVE : (Y/N)               in CONTEXTS (active users)
   FORCEDSIGNOFF : (Y/N)        in CONTEXTS (force sign-off)
   OVERRIDE                     in CONTEXTS
   RIGHT_TIMES                  in USERS
   ROLE_TIMES                   in USERS
   USRP : (Y/N)                 in SYSTEM (persist users)
   CTXP : (Y/N)                 in SYSTEM (persist contexts (active users))
   RGTP : (Y/N)                 in SYSTEM (persist rights)
   ROLP : (Y/N)                 in SYSTEM (persist roles)
   SRVP : (Y/N)                 in SYSTEM (persist services)
   GRPP : (Y/N)                 in SYSTEM (persist groups)
   CFGP : (Y/N)                 in SYSTEM (persist configuration)
   AUDIT : (Y/N)                in SYSTEM (use audit)
   QPASSWORD : (Y/N)            in SYSTEM (password access)
   UNIQUE : (Y/N)               in SYSTEM (unique logons)
   ROLES                        in SYSTEM
   </pre>
*/
public class
SecurityJDBCPersistence2
  implements SecurityPersistence, SecurityConstants
{
  /**
   * Settings filled in by initialize. name is the table name, and the three commands are built
   * from it: a SELECT of all columns, a DELETE of all rows, and the INSERT prefix to which
   * tableRowInsertDefinition adds the column list and placeholders.
   */
  private String
    database,
    name,
    userid,
    password,
    readCmd,
    writeCmd,
    deleteCmd;
  /**
   * The kind of data this instance handles: 1 users, 2 contexts, 3 rights, 4 roles, 5 services, 6
   * groups, 7 configuration. Any other value, including the 0 left by shutdown, makes load and
   * save throw.
   */
  private int
    type;
  private final SecurityController
    controller;
  /**
   * Column widths shared by all instances. They bound ids and single values, and the map helpers
   * use them to split long lists over several rows. They stay 0 until the first initialize that
   * reads all of them.
   */
  private static int
    maxID,
    maxUserID,
    maxPassword,
    maxRights,
    maxRoles,
    maxUsers,
    maxGroups,
    maxRightTimes,
    maxRoleTimes,
    maxData,
    maxHandler;
  /**
   * Opened by connect with auto-commit off, so the delete and the inserts of one save form a
   * single transaction until commit or rollback.
   */
  private Connection
    databaseConnection;
  /**
   * Column metadata keyed by table name. getMetaData fills it lazily, and because it is static
   * every instance working on the same table reuses the same entry.
   */
  private static Dictionary
    tablesMetaData;
  /**
   * Encrypts passwords on save and decrypts them on load, with the user id as the second argument.
   * It can be replaced through the static scrambler setter.
   */
  private static EncryptionInterface
    scrambler;

  private static String
    copyright =
      "Licensed Materials - Property of Example Corp " +
      "5648-D89 (C) Copyright Example Corp. 2000 " +
      "All Rights Reserved. US Government " +
      "Users Restricted Rights - Use, duplication or disclosure restricted " +
      "by GSA ADP Schedule Contract with Example Corp";



/**
 * Inserts one row. recordToRow takes the record's values in the table's column order, and the
 * INSERT text is built from the same metadata, so the values and the placeholders match one to
 * one. Any SQLException is rethrown as DSESecurityException by error.
 */
private void
addRecord(Dictionary dictionaryToSave)
  throws DSESecurityException
{
try {
  Array row = recordToRow(dictionaryToSave) ;
  String tableRowInsertDefinition = tableRowInsertDefinition();
  DatabaseResultSetMetaData metaData = getMetaData();
  String writeCmdX = writeCmd + tableRowInsertDefinition;
  PreparedStatement statement = databaseConnection.prepareStatement(writeCmdX);
  try {
  // JDBC parameter indexes start at 1 while row.data starts at 0, hence the i-1.
  for (int i = 1, n = row.size; i <= n; i++) {
    Object value = row.data[i-1];
    // A null value means the record has no entry for this column. It is bound with setNull and the
    // column's SQL type, taken from the cached metadata, instead of setObject.
    if (value == null) {
      statement.setNull(i, metaData.getColumnType(i));
      continue;
    }
    statement.setObject(i, value);
  }
  statement.executeUpdate();
  } finally {
  statement.close();
  }
} catch (SQLException e) {
  error(e, "addRecord");
  return;
}
}



/**
 * Copies every entry with a non-null key into a new base Hashtable. A null input gives an empty
 * table, not null.
 */
private Hashtable
asCBTFHashtable(Dictionary in)
{
if ( in == null )
  return new Hashtable();
Hashtable out = new Hashtable();

for ( Enumeration list = in.keys(); list.hasMoreElements();) {
  Object key = list.nextElement();

  if ( key != null )
    out.put(key, in.get(key));
}

return out;
}



/**
 * Turns one SYSTEM row into configuration entries. A flag is set only when its column holds
 * exactly one character, and any character other than Y means false: "Y" gives TRUE, "N" gives
 * FALSE, and an empty or missing column adds nothing. The extra rows written by
 * mapConfigurationToHashTables hold only XID and ROLES, so for them only the role list below takes
 * effect.
 */
private void
collectConfigurations(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
// Database contains Y/N but we use true/false boolean
String value = (String) in.get("USRP");
if ((value != null) && (value.length() == 1)) {
  cT.add("userPersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("CTXP");
if ((value != null) && (value.length() == 1)) {
  cT.add("contextPersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("RGTP");
if ((value != null) && (value.length() == 1)) {
  cT.add("rightPersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("ROLP");
if ((value != null) && (value.length() == 1)) {
  cT.add("rolePersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("SRVP");
if ((value != null) && (value.length() == 1)) {
  cT.add("servicePersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("GRPP");
if ((value != null) && (value.length() == 1)) {
  cT.add("groupPersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("CFGP");
if ((value != null) && (value.length() == 1)) {
  cT.add("configurationPersistence", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("AUDIT");
if ((value != null) && (value.length() == 1)) {
  cT.add("audit", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("QPASSWORD");
if ((value != null) && (value.length() == 1)) {
  cT.add("passwordAccess", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("UNIQUE");
if ((value != null) && (value.length() == 1)) {
  cT.add("uniqueLogons", value.equals("Y") ? Boolean.TRUE : Boolean.FALSE );
}
value = (String) in.get("ROLES");
// Each row's role piece is appended with a leading blank, so pieces from several rows stay
// separated in the blank-separated systemRoles list.
if ((value = trim(value)) != null && value.length()>0 )
  cT.append("systemRoles", ' ' + value);
}



/**
 * Merges one CONTEXTS row into the dictionary for its CONTEXT value, creating that dictionary on
 * the first row seen for the context. Single values are stored with add. DATA pieces are appended
 * with a leading backspace, which is the separator mapData used when it split them. Because this
 * runs before the controller is reset, a row with a missing id aborts the load while the existing
 * contexts are still in place.
 */
private void
collectContexts(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String context = (String) in.get("CONTEXT");

// trim keeps null as null and strips surrounding blanks, so an id made only of blanks is rejected
// the same way as a missing one.
if ((context = trim(context)) == null || context.length()==0)
  throw new DSESecurityException("Load Contexts: Context id is missing.");
Dictionary cTC = (Dictionary) cT.get(context);

if ( cTC == null ) {
  cTC = new Dictionary("CONTEXT", context);
  cT.add(context, cTC);
}
String userid = (String) in.get("USERID");

if ( (userid = trim(userid)) != null && userid.length()>0 )
  cTC.add("USERID", userid);
String override = (String) in.get("OVERRIDE");

if ( (override = trim(override)) != null && override.length()>0 )
  cTC.add("OVERRIDE", override);
String active = (String) in.get("ACTIVE");

if ( (active = trim(active)) != null && active.length()>0 )
  cTC.add("ACTIVE", active);
String forcedSignOff = (String) in.get("FORCEDSIGNOFF");

if ( (forcedSignOff = trim(forcedSignOff)) != null && forcedSignOff.length()>0 )
  cTC.add("FORCEDSIGNOFF", forcedSignOff);
String data = (String) in.get("DATA");

if ( (data = trim(data)) != null && data.length()>0 )
  cTC.append("DATA", '\b' + data);
}



/**
 * Merges one GROUPS row into the dictionary for its GROUP id. USERS and GROUPS are blank-separated
 * lists, so their pieces get a leading blank. DATA pieces get a leading backspace.
 */
private void
collectGroups(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String group = (String) in.get("GROUP");

if ( (group = trim(group)) == null || group.length()==0)
  throw new DSESecurityException("Load Groups: Group id is missing.");
Dictionary cTC = (Dictionary) cT.get(group);

if ( cTC == null ) {
  cTC = new Dictionary("GROUP", group);
  cT.add(group, cTC);
}
String users = (String) in.get("USERS");

if ( (users = trim(users)) != null && users.length()>0 )
  cTC.append("USERS", ' ' + users);
String groups = (String) in.get("GROUPS");

if ( (groups = trim(groups)) != null && groups.length()>0 )
  cTC.append("GROUPS", ' ' + groups);
String data = (String) in.get("DATA");

if ( (data = trim(data)) != null && data.length()>0 )
  cTC.append("DATA", '\b' + data);
}



/**
 * Merges one RIGHTS row into the dictionary for its RIGHT id. Only DATA can be spread over several
 * rows here.
 */
private void
collectRights(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String right = (String) in.get("RIGHT");

if ( (right = trim(right)) == null || right.length()==0)
  throw new DSESecurityException("Load Rights: Right id is missing.");
Dictionary cTC = (Dictionary) cT.get(right);

if ( cTC == null ) {
  cTC = new Dictionary("RIGHT", right);
  cT.add(right, cTC);
}
String data = (String) in.get("DATA");

if ( (data = trim(data)) != null && data.length()>0 )
  cTC.append("DATA", '\b' + data);
}



/**
 * Merges one ROLES row into the dictionary for its ROLE id. HANDLER is a single value, which
 * mapRoleToHashTables writes only on the first row. RIGHTS and ROLES pieces are joined with blanks
 * and DATA pieces with backspaces.
 */
private void
collectRoles(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String role = (String) in.get("ROLE");

if ( (role = trim(role)) == null || role.length()==0)
  throw new DSESecurityException("Load Roles: Role id is missing.");
Dictionary cTC = (Dictionary) cT.get(role);

if ( cTC == null ) {
  cTC = new Dictionary("ROLE", role);
  cT.add(role, cTC);
}
String handler = (String) in.get("HANDLER");

if ( (handler = trim(handler)) != null && handler.length()>0 )
  cTC.add("HANDLER", handler);
String rights = (String) in.get("RIGHTS");

if ( (rights = trim(rights)) != null && rights.length()>0 )
  cTC.append("RIGHTS", ' ' + rights);
String roles = (String) in.get("ROLES");

if ( (roles = trim(roles)) != null && roles.length()>0 )
  cTC.append("ROLES", ' ' + roles);
String data = (String) in.get("DATA");

if ( (data = trim(data)) != null && data.length()>0 )
  cTC.append("DATA", '\b' + data);
}



/**
 * Merges one SERVICES row into the dictionary for its SERVICE id. RIGHTS pieces are joined with
 * blanks and DATA pieces with backspaces.
 */
private void
collectServices(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String service = (String) in.get("SERVICE");

if ( (service = trim(service)) == null || service.length()==0)
  throw new DSESecurityException("Load Services: Service id is missing.");
Dictionary cTC = (Dictionary) cT.get(service);

if ( cTC == null ) {
  cTC = new Dictionary("SERVICE", service);
  cT.add(service, cTC);
}
String rights = (String) in.get("RIGHTS");

if ( (rights = trim(rights)) != null && rights.length()>0 )
  cTC.append("RIGHTS", ' ' + rights);
String data = (String) in.get("DATA");

if ( (data = trim(data)) != null && data.length()>0 )
  cTC.append("DATA", '\b' + data);
}



/**
 * Merges one USERS row into the dictionary for its USERID. The password stays in its stored
 * encrypted form here and is decrypted later in mapToUser. The two times lists are blank-separated
 * like the rights and roles lists, so that mapToUser can read them back as triples.
 */
private void
collectUsers(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String user = (String) in.get("USERID");

if ( (user = trim(user)) == null || user.length()==0 )
  throw new DSESecurityException("Load Users: User id is missing.");
Dictionary cTC = (Dictionary) cT.get(user);

if ( cTC == null ) {
  cTC = new Dictionary("USERID", user);
  cT.add(user, cTC);
}
String password = (String) in.get("PASSWORD");

if( (password = trim(password)) != null && password.length()>0 )
  cTC.add("PASSWORD", password);
String lock = (String) in.get("LOCK");

if ( (lock = trim(lock)) != null && lock.length()>0 )
  cTC.add("LOCK", lock);
String timeLock = (String) in.get("TIMELOCK");

if ( (timeLock = trim(timeLock)) != null && timeLock.length()>0 )
  cTC.add("TIMELOCK", timeLock);
String activation = (String) in.get("ACTIVATION");

if ( (activation = trim(activation)) != null && activation.length()>0 )
  cTC.add("ACTIVATION", activation);
String duration = (String) in.get("DURATION");

if ( (duration = trim(duration)) != null && duration.length()>0 )
  cTC.add("DURATION", duration);
String rights = (String) in.get("RIGHTS");

if ( (rights = trim(rights)) != null && rights.length()>0 )
  cTC.append("RIGHTS", ' ' + rights);
String roles = (String) in.get("ROLES");

if ( (roles = trim(roles)) != null && roles.length()>0 )
  cTC.append("ROLES", ' ' + roles);
String data = (String) in.get("DATA");

if ( (data = trim(data)) != null && data.length()>0 )
  cTC.append("DATA", '\b' + data);
String rightTimes = (String) in.get("RIGHT_TIMES");

if ( (rightTimes = trim(rightTimes)) != null && rightTimes.length()>0 )
  cTC.append("RIGHT_TIMES", ' ' + rightTimes);
String roleTimes = (String) in.get("ROLE_TIMES");

if ( (roleTimes = trim(roleTimes)) != null && roleTimes.length()>0 )
  cTC.append("ROLE_TIMES", ' ' + roleTimes);
}



/**
 * Makes the pending delete and inserts of save permanent. A SQL failure is rethrown as
 * DSESecurityException by error.
 */
public void
commit()
  throws DSESecurityException
{
try {
  databaseConnection.commit();
} catch (SQLException e) {
  error(e, "commit");
}
}



/**
 * Opens the connection with the configured user id and password, then turns auto-commit off. A
 * null connection is reported before setAutoCommit would be called on it.
 */
private void
connect(String dbName)
  throws DSESecurityException
{
try {
  databaseConnection = DriverManager.getConnection(dbName, userid, password);
  if (databaseConnection == null)
    throw new DSESecurityException("Connection is null. Can not disable Connection Auto Commit.");
  databaseConnection.setAutoCommit(false);
} catch (SQLException e) {
  error(e, "connect");
  return;
}
}



/**
 * Returns the table name, not the value of the database field.
 */
public String
database()
{
return name;
}



/**
 * Removes every row of this instance's table. The delete belongs to the open transaction, so a
 * later rollback brings the rows back.
 */
private void
deleteAllRecords()
  throws DSESecurityException
{
try {
  Statement statement = databaseConnection.createStatement();
  if (statement == null)
    throw new DSESecurityException("databaseConnection.createStatement() return null");
  statement.executeUpdate(deleteCmd);
  statement.close();
} catch (SQLException e) {
  error(e, "");
  return;
}
}



/**
 * Does nothing when no connection was opened. A SQLException goes through error, and any other
 * failure is wrapped in DSESecurityException.
 */
private void
disconnect()
  throws DSESecurityException
{
if ( databaseConnection == null )
  return;

try {
  databaseConnection.close();
} catch ( SQLException e ) {
  error(e, "disconnect");
} catch ( Exception e ) {
  throw new DSESecurityException(
              "ERROR in disconnect: " + e,
              e);
}
}



/**
 * Throws for any non-null e, with the label m, the vendor error code, the SQLState, the table
 * name, the message and e as the cause. Callers use this call to leave the method. With a null e
 * it returns and the caller carries on.
 */
private void
error(SQLException e, String m)
throws DSESecurityException
{
if ( e == null )
  return;

throw new DSESecurityException(
            "ERROR in "                 + m +
            ": code="                   + e.getErrorCode() +
            ", sql state="              + e.getSQLState() +
            ", table="                  + name + '\n' +
            e.getMessage(), e);
}



/**
 * Closes the connection when the object is collected, and only logs a failure.
 */
protected void
finalize()
  throws Throwable
{
try {
  disconnect();
} catch (Exception e) {
  Log.log.warning("DATABASE CLOSE ERROR: " + e, e);
}
}



/**
 * Reads the named setting from the SecurityManager, parses it as a decimal number and requires it
 * to be at least 1. For example, "40" gives 40, "0" throws the greater-than-zero error, and "abc"
 * throws "Error in parameter" with the parse failure as the cause.
 */
private int
getInt(String key)
  throws DSESecurityException
{
if (key == null)
  throw new DSESecurityException(
              "JDBC persistence requires parameter " + key);
int number;

try {
  number = Integer.parseInt(SecurityManager.getManager().get(key), 10);
} catch (Exception e) {
  throw new DSESecurityException("Error in parameter" + key, e);
}
if (number < 1)
  throw new DSESecurityException(
              "Value of parameter " + key +
              " must be greater than zero, not " + number);
return number;
}



/**
 * Returns the cached metadata for this table if there is one. Otherwise it runs readCmd only to
 * obtain the result set metadata, wraps it and caches it. Metadata describes columns, not rows, so
 * an empty table still yields it.
 */
private DatabaseResultSetMetaData
getMetaData()
  throws DSESecurityException
{
DatabaseResultSetMetaData metaData =
  (DatabaseResultSetMetaData) tablesMetaData.get(name);

if (metaData != null)
  return metaData;

try {
  Statement stmt = databaseConnection.createStatement();
  try {
  ResultSet rs = stmt.executeQuery(readCmd);

  if (rs == null)
    throw new DSESecurityException("ResultSet reference is null.");
  metaData = new DatabaseResultSetMetaData(rs.getMetaData());
  rs.close();
  } finally {
  stmt.close();
  }
  if (metaData != null)
    tablesMetaData.add(name, metaData);
} catch (SQLException e) {
  error(e, "getMetaData");
}

return metaData;
}



/**
 * Takes the controller at construction. All other state stays unset until initialize.
 */
public
SecurityJDBCPersistence2()
{
controller = SecurityController.getController();
}



/**
 * Must succeed before load or save is used. The map must carry "type" as an IntegerElement and
 * "name" as the table name. The credentials, database, driver and column widths come from the
 * SecurityManager.
 */
public void
initialize(Dictionary map) throws DSESecurityException
{
if (map == null)
  throw new DSESecurityException("Initialization options are missing.");
Object tmp = map.get("type");

if (tmp == null)
  throw new DSESecurityException("Type specification was missing.");
if (!(tmp instanceof IntegerElement))
  throw new DSESecurityException("Type specification invalid.");

SecurityManagerInterface sm = SecurityManager.getManager();

type = ((IntegerElement) tmp).value;
name = (String) map.get("name");
database = sm.get("JDBCDataBase");
userid = sm.get("JDBCUserID");
password = sm.get("JDBCPassword");
if (name == null)
  throw new DSESecurityException("The name of the table is missing.");
// The table name is concatenated into the SQL unchanged, so it must be a usable SQL table
// identifier.
readCmd = "SELECT * FROM " + name;
deleteCmd = "DELETE FROM " + name;
writeCmd = "INSERT INTO " + name;
// JDBCDriver names the driver class and a JDBCDataBase starting with "jdbc:" is the whole URL;
// otherwise the DB2 driver and a DB2 database name are taken.
String driver = sm.get("JDBCDriver");
try {
  Class.forName(driver != null ? driver : "COM.ibm.db2.jdbc.app.DB2Driver");
} catch (Exception e) {
  throw new DSESecurityException("Cannot find JDBC driver: " + e, e);
}
try {
  // For example, a JDBCDataBase of "jdbc:db2:SEC" is used as it is, while "SEC" becomes
  // "jdbc:db2:SEC".
  connect(database != null && database.startsWith("jdbc:") ? database : "jdbc:db2:" + database);
} catch (DSESecurityException e) {
  throw e;
} catch (Exception e) {
  throw new DSESecurityException("DB ERROR: " + e, e);
}
// The limits are shared by all tables and read only once.
if (maxID < 1) {
  // maxID stays below 1 until every getInt succeeds, because it is read last and getInt rejects
  // values under 1. After that, later instances skip this block.
  maxUserID = getInt("JDBCMaxUserID");
  maxPassword = getInt("JDBCMaxPassword");
  maxRights = getInt("JDBCMaxRights");
  maxRoles = getInt("JDBCMaxRoles");
  maxRightTimes = getInt("JDBCMaxRightTimes");
  maxRoleTimes = getInt("JDBCMaxRoleTimes");
  maxData = getInt("JDBCMaxData");
  maxHandler = getInt("JDBCMaxHandler");
  maxUsers = getInt("JDBCMaxUsers");
  maxGroups = getInt("JDBCMaxGroups");
  maxID = getInt("JDBCMaxID");
}
}



/**
 * Dispatches on type to the matching loader. The result is null when the table is empty.
 */
public Serializable
load()
  throws DSESecurityException
{
switch (type) {
  case 7:
    return loadConfigurations();
  case 2:
    return loadContexts();
  case 6:
    return loadGroups();
  case 3:
    return loadRights();
  case 4:
    return loadRoles();
  case 5:
    return loadServices();
  case 1:
    return loadUsers();
}
throw new DSESecurityException("Invalid type id: " + type);
}



/**
 * Returns the collected dictionary of flags and systemRoles as it is, without building objects.
 * Configuration persistence on the controller is switched off for the call, and its previous value
 * is restored in finally even when loading fails.
 */
private Serializable
loadConfigurations()
  throws DSESecurityException
{
boolean save = controller.disableConfigurationPersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch( Exception e ) {
    throw new DSESecurityException("Error on load configurations: " + e, e);
  }
  // Both a null result and an empty table return early, before resetConfiguration, so the
  // controller's configuration is left untouched.
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();

  for (int i = 0; i < ans; i++)
    collectConfigurations((Dictionary) records.data[i], tmp);
  controller.resetConfiguration();
  return tmp;
} finally {
  controller.setConfigurationPersistence(save);
}
}



/**
 * Works in two passes. First all rows are merged per context id. Then, after resetContexts, each
 * merged dictionary becomes a SecurityContext stored under its context number. The reset therefore
 * happens only once every row has been accepted.
 */
private Serializable
loadContexts()
  throws DSESecurityException
{
boolean save = controller.disableContextPersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch( Exception e ) {
    throw new DSESecurityException("Error on load contexts: " + e, e);
  }
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();
  IntegerKeyDictionary ans2 = new IntegerKeyDictionary();

  for (int i = 0; i < ans; i++)
    collectContexts((Dictionary) records.data[i], tmp);
  controller.resetContexts();
  Object[] values = tmp.values();
  for (int i = 0, n = values.length; i < n; i++)
    mapToContext((Dictionary) values[i], ans2);
  return ans2;
} finally {
  controller.setContextPersistence(save);
}
}



/**
 * Merges the rows per group and resets the controller's groups. It then builds every group and
 * calls fix on each one only after all groups exist. Group persistence is switched off during the
 * call and its previous value restored afterwards.
 */
private Serializable
loadGroups()
  throws DSESecurityException
{
boolean save = controller.disableGroupPersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch( Exception e ) {
    throw new DSESecurityException("Error on load groups: " + e, e);
  }
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();
  Dictionary ans2 = new Dictionary();

  for (int i = 0; i < ans; i++)
    collectGroups((Dictionary) records.data[i], tmp);
  controller.resetGroups();
  Object[] values = tmp.values();
  for (int i = 0, n = values.length; i < n; i++)
    mapToGroup((Dictionary) values[i], ans2);
  Object[] groups = ans2.values();
  for (int i = 0, n = groups.length; i < n; i++)
    ((SecurityGroup) groups[i]).fix();
  return ans2;
} finally {
  controller.setGroupPersistence(save);
}
}



/**
 * Merges the rows per right, resets the controller's rights and rebuilds each right. Right
 * persistence is switched off during the call and its previous value restored afterwards.
 */
private Serializable
loadRights()
  throws DSESecurityException
{
boolean save = controller.disableRightPersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch ( Exception e ) {
    throw new DSESecurityException("Error on load rights: " + e, e);
  }
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();
  Dictionary ans2 = new Dictionary();

  for (int i = 0; i < ans; i++)
    collectRights((Dictionary) records.data[i], tmp);
  controller.resetRights();
  Object[] values = tmp.values();
  for (int i = 0, n = values.length; i < n; i++)
    mapToRight((Dictionary) values[i], ans2);
  return ans2;
} finally {
  controller.setRightPersistence(save);
}
}



/**
 * Merges the rows per role, resets the controller's roles and rebuilds each role with its handler,
 * rights, sub-roles and data. Role persistence is switched off during the call and its previous
 * value restored afterwards.
 */
private Serializable
loadRoles()
  throws DSESecurityException
{
boolean save = controller.disableRolePersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch ( Exception e ) {
    throw new DSESecurityException("Error on load roles: " + e, e);
  }
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();
  Dictionary ans2 = new Dictionary();

  for (int i = 0; i < ans; i++)
    collectRoles((Dictionary) records.data[i], tmp);
  controller.resetRoles();
  Object[] values = tmp.values();
  for (int i = 0, n = values.length; i < n; i++)
    mapToRole((Dictionary) values[i], ans2);
  return ans2;
} finally {
  controller.setRolePersistence(save);
}
}



/**
 * Merges the rows per service, resets the controller's services and rebuilds each service. Service
 * persistence is switched off during the call and its previous value restored afterwards.
 */
private Serializable
loadServices()
  throws DSESecurityException
{
boolean save = controller.disableServicePersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch ( Exception e ) {
    throw new DSESecurityException("Error on load services: " + e, e);
  }
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();
  Dictionary ans2 = new Dictionary();

  for (int i = 0; i < ans; i++)
    collectServices((Dictionary) records.data[i], tmp);
  controller.resetServices();
  Object[] values = tmp.values();
  for (int i = 0, n = values.length; i < n; i++)
    mapToService((Dictionary) values[i], ans2);
  return ans2;
} finally {
  controller.setServicePersistence(save);
}
}



/**
 * Merges the rows per user and resets the controller's users through resetUsersWithoutDefaultUser.
 * It then rebuilds each user, decrypting the password. User persistence is switched off during the
 * call and its previous value restored afterwards.
 */
private Serializable
loadUsers()
  throws DSESecurityException
{
boolean save = controller.disableUserPersistence();

try {
  Array records;
  try {
    records = retrieveAllRecords();
  } catch ( Exception e ) {
    throw new DSESecurityException("Error on load users: " + e, e);
  }
  if (records == null)
    return null;
  int ans = records.size;
  if (ans == 0)
    return null;
  Dictionary tmp = new Dictionary();
  Dictionary ans2 = new Dictionary();

  for (int i = 0; i < ans; i++)
    collectUsers((Dictionary) records.data[i], tmp);
  controller.resetUsersWithoutDefaultUser();
  Object[] values = tmp.values();
  for (int i = 0, n = values.length; i < n; i++)
    mapToUser((Dictionary) values[i], ans2);
  return ans2;
} finally {
  controller.setUserPersistence(save);
}
}



/**
 * Packs items into blank-separated strings of at most maxLen characters and starts a new string
 * whenever the next item would not fit. count tracks the current string's length including its
 * blanks. Null items are skipped, and an item longer than maxLen throws. A null or empty array
 * gives an empty result, while an array holding only nulls gives one empty string.
 */
private Array
map(String[] items, int maxLen)
  throws DSESecurityException
{
Array out = new Array();

if( items == null )
  return out;
int n = items.length;

if( n == 0 )
  return out;
StringBuffer tmp = new StringBuffer();
int count = 0;

for( int i = 0; i < n; i++ ) {
  String item = items[i];

  if( item == null )
    continue;
  int len = item.length();

  if( len > maxLen )
    throw new DSESecurityException("Item " + item + " is too long");
  if( count > 0 )
    count++;
  count += len;
  // For example, with maxLen 6 and the items A, BB and CCC: A gives count 1, BB gives 1+1+2=4 and
  // "A BB", and CCC would give 4+1+3=8, which is over 6. So "A BB" is emitted and a new string
  // starts with count 3. The result is "A BB" and "CCC".
  if( count > maxLen ) {
    out.add(new String(tmp));
    tmp = new StringBuffer();
    tmp.append(item);
    count = len;
  } else {
    // count exceeds len only when the string already holds text, so the first item of each string
    // gets no leading blank.
    if( count > len )
      tmp.append(' ');
    tmp.append(item);
  }
}

out.add(new String(tmp));
return out;
}



/**
 * Uses the same packing as the String[] form over the elements of an Array, each of which must be
 * a String.
 */
private Array
map(Array values, int maxLen)
  throws DSESecurityException
{
Array out = new Array();

if( values == null )
  return out;
int n = values.size;

if( n == 0 )
  return out;
StringBuffer tmp = new StringBuffer();
int count = 0;

for( int i = 0; i < n; i++ ) {
  String data = (String) values.data[i];

  if( data == null )
    continue;
  int len = data.length();

  if( len > maxLen )
    throw new DSESecurityException("Item " + data + " is too long");
  if( count > 0 )
    count++;
  count += len;
  if( count > maxLen ) {
    out.add(new String(tmp));
    tmp = new StringBuffer();
    tmp.append(data);
    count = len;
  } else {
    if( count > len )
      tmp.append(' ');
    tmp.append(data);
  }
}
out.add(new String(tmp));
return out;
}



/**
 * Packs each entry as its key, a blank and its value, for example "A 1" for key A and value 1. The
 * result is split into blank-separated strings of at most maxLen characters, as the other map
 * forms do.
 */
private Array
map(Dictionary values, int maxLen)
  throws DSESecurityException
{
Array out = new Array();

if( values == null )
  return out;
if( values.size == 0)
  return out;
String[] data = values.keysAsStrings();
int n = data.length;
StringBuffer tmp = new StringBuffer();
int count = 0;               // actual length

for( int i = 0; i < n; i++ ) {
  String item = data[i] + ' ' + values.get(data[i]);
  int len = item.length();

  if( len > maxLen )
    throw new DSESecurityException("Item " + item + " is too long");
  if( count > 0 )
    count++;                 // making room for blank
  count += len;
  if( count > maxLen ) {
    out.add(new String(tmp));
    tmp = new StringBuffer();
    tmp.append(item);
    count = len;
  } else {
    if( count > len )
      tmp.append(' ');
    tmp.append(item);
  }
}

out.add(new String(tmp));
return out;
}



/**
 * Produces the SYSTEM rows. Row XID 0 holds every flag as Y or N plus the first piece of
 * systemRoles, and rows XID 1 and up hold only further role pieces. Every flag key must be present
 * in the input. For example, roles packed into 3 pieces give 3 dictionaries, and the last two
 * contain only XID and ROLES.
 */
private Dictionary[]
mapConfigurationToHashTables(Dictionary in)
  throws DSESecurityException
{
if (in == null)
  return new Dictionary[0];
Dictionary out = new Dictionary();

out.add("XID", "0");
out.add("USRP", ((Boolean) in.get("userPersistence")).booleanValue()
                              ? "Y" : "N");
out.add("CTXP"
      , ((Boolean) in.get("contextPersistence")).booleanValue() ? "Y" : "N");
out.add("RGTP"
      , ((Boolean) in.get("rightPersistence")).booleanValue() ? "Y" : "N");
out.add("ROLP"
      , ((Boolean) in.get("rolePersistence")).booleanValue() ? "Y" : "N");
out.add("SRVP"
      , ((Boolean) in.get("servicePersistence")).booleanValue() ? "Y" : "N");
out.add("GRPP"
      , ((Boolean) in.get("groupPersistence")).booleanValue() ? "Y" : "N");
out.add("CFGP"
      , ((Boolean) in.get("configurationPersistence")).booleanValue() ? "Y" : "N");
out.add("AUDIT", ((Boolean) in.get("audit")).booleanValue() ? "Y" : "N");
out.add("QPASSWORD"
      , ((Boolean) in.get("passwordAccess")).booleanValue() ? "Y" : "N");
out.add("UNIQUE"
      , ((Boolean) in.get("uniqueLogons")).booleanValue() ? "Y" : "N");
// system roles
Array list = map((Array) in.get("systemRoles"), maxRoles);
Dictionary[] values;
int n;

if( list.size > 0 )
  out.add("ROLES", list.data[0]);
// At least one row is written, even when there are no system roles.
n = list.size > 1 ? list.size : 1;
values = new Dictionary[n];
values[0] = out;
for( int i = 1; i < n; i++ ) {
  out = new Dictionary();
  out.put("XID", Integer.toString(i));
  if (i < list.size)
    out.put("ROLES", list.data[i]);
  values[i] = out;
}

return values;
}



/**
 * Writes the context number, the active and forced-sign-off flags and the optional user and
 * override on row XID 0. The extra rows repeat CONTEXT so that collectContexts merges them back
 * into the same context. User and override ids longer than maxUserID are rejected.
 */
private Dictionary[]
mapContextToHashTables(SecurityContext in)
  throws DSESecurityException
{
if ( in == null )
  return new Dictionary[0];
Dictionary out = new Dictionary("XID", "0");
String context = Integer.toString(in.getContext());

out.add("CONTEXT", context);
out.add("ACTIVE", in.getActive() ? "Y" : "N");
out.add("FORCEDSIGNOFF", in.getForcedSignOff() ? "Y" : "N");

String str = in.getUser();
if (str != null) {
  if (str.length() > maxUserID)
    throw new DSESecurityException("User id " + str +
                                   " is longer than " + maxUserID);
  out.add("USERID", str);
}
str = in.getOverride();
if (str != null) {
  if (str.length() > maxUserID)
    throw new DSESecurityException("Override id " + str +
                                   " is longer than " + maxUserID);
  out.add("OVERRIDE", str);
}
Array list = mapData(in.getDataOrNull(), maxData);
Dictionary[] out2;
int n;

if ( list.size > 0 )
  out.add("DATA", list.data[0]);
n = list.size > 1 ? list.size : 1;
out2 = new Dictionary[n];
out2[0] = out;

for ( int i = 1; i < n; i++ ) {
  out = new Dictionary("XID", Integer.toString(i));
  out.add("CONTEXT", context);
  if (i < list.size)
    out.add("DATA", list.data[i]);
  out2[i] = out;
}

return out2;
}



/**
 * The group id must fit maxID. The row count is the largest piece count among subgroups, users and
 * data, and never less than 1. For example, 2 subgroup pieces, 3 user pieces and no data give 3
 * rows, and row XID 2 holds only XID, GROUP and USERS.
 */
private Dictionary[]
mapGroupToHashTables(SecurityGroup in)
  throws DSESecurityException
{
if ( in == null )
  return new Dictionary[0];
Dictionary out = new Dictionary("XID", "0");
String group = in.getName();

if ( group.length() > maxID )
  throw new DSESecurityException("Group id " + group +
                                 " is longer than " + maxID);
out.add("GROUP", group);
Array groups = map(in.getSubGroupsAsArrayOrNull(), maxGroups);

if ( groups.size > 0 )
  out.add("GROUPS", groups.data[0]);
Array users = map(in.getUsersAsArrayOrNull(), maxUsers);

if ( users.size > 0 )
  out.add("USERS", users.data[0]);
Array list = mapData(in.getDataOrNull(), maxData);

if ( list.size > 0 )
  out.add("DATA", list.data[0]);
int n = 1;

if ( n < groups.size )
  n = groups.size;
if ( n < users.size )
  n = users.size;
if ( n < list.size )
  n = list.size;
Dictionary[] out2 = new Dictionary[n];

out2[0] = out;
for ( int i = 1; i < n; i++ ) {
  out = new Dictionary("XID", Integer.toString(i));
  out.add("GROUP", group);
  if ( i < groups.size )
    out.add("GROUPS", groups.data[i]);
  if ( i < users.size )
    out.add("USERS", users.data[i]);
  if ( i < list.size )
    out.add("DATA", list.data[i]);
  out2[i] = out;
}
return out2;
}



/**
 * The right id must fit maxID. DATA pieces beyond the first go to extra rows that repeat the RIGHT
 * id.
 */
private Dictionary[]
mapRightToHashTables(SecurityRight in)
  throws DSESecurityException
{
if ( in == null )
  return new Dictionary[0];
Dictionary out = new Dictionary("XID", "0");
String right = in.getName();

if ( right.length() > maxID )
  throw new DSESecurityException("Right id " + right +
                                 " is longer than " + maxID);

out.add("RIGHT", right);
Array list = mapData(in.getDataOrNull(), maxData);
Dictionary[] out2;
int n;

if ( list.size > 0 )
  out.add("DATA", list.data[0]);
n = list.size > 1 ? list.size : 1;
out2 = new Dictionary[n];
out2[0] = out;
// rest
for ( int i = 1; i < n; i++ ) {
  out = new Dictionary("XID", Integer.toString(i));
  out.add("RIGHT", right);
  if ( i < list.size )
    out.add("DATA", list.data[i]);
  out2[i] = out;
}

return out2;
}



/**
 * The role id must fit maxID, and the handler, when there is one, must fit maxHandler and is
 * written only on row XID 0. The row count is the largest of the rights, sub-roles and data piece
 * counts, and at least 1.
 */
private Dictionary[]
mapRoleToHashTables(SecurityRole in)
  throws DSESecurityException
{
if( in == null )
  return new Dictionary[0];
Dictionary out = new Dictionary("XID", "0");
String role = in.getName();

if( role.length() > maxID )
  throw new DSESecurityException("Role id " + role +
                                    " is longer than " + maxID);
out.add("ROLE", role);
String data = in.getRoleHandlerAsString();

if( data != null ) {
  if( data.length() > maxHandler )
    throw new DSESecurityException("Handler " + data +
                                      " is longer than " + maxHandler);
  out.add("HANDLER", data);
}
Array rights = map(in.getRightsAsArrayOrNull(), maxRights);

if( rights.size > 0 )
  out.add("RIGHTS", rights.data[0]);
Array roles = map(in.getSubRolesAsArrayOrNull(), maxRoles);

if( roles.size > 0 )
  out.add("ROLES", roles.data[0]);
Array list = mapData(in.getDataOrNull(), maxData);

if( list.size > 0 )
  out.add("DATA", list.data[0]);
int n = 1;

if( n < rights.size )
  n = rights.size;
if( n < roles.size )
  n = roles.size;
if( n < list.size )
  n = list.size;
Dictionary[] out2 = new Dictionary[n];

out2[0] = out;
// rest
for( int i = 1; i < n; i++ ) {
  out = new Dictionary("XID", Integer.toString(i));
  out.add("ROLE", role);
  if( i < rights.size )
    out.add("RIGHTS", rights.data[i]);
  if( i < roles.size )
    out.add("ROLES", roles.data[i]);
  if( i < list.size )
    out.add("DATA", list.data[i]);
  out2[i] = out;
}
return out2;
}



/**
 * The service id must fit maxID. The row count is the larger of the rights and data piece counts,
 * and at least 1.
 */
private Dictionary[]
mapServiceToHashTables(SecurityService in)
  throws DSESecurityException
{
if( in == null )
  return new Dictionary[0];
Dictionary out = new Dictionary("XID", "0");
String service = in.getName();

if( service.length() > maxID )
  throw new DSESecurityException("Service id " + service
                                    + " is longer than " + maxID);
out.add("SERVICE", service);
Array rights = map(in.getRightsAsArrayOrNull(), maxRights);

if( rights.size > 0 )
  out.add("RIGHTS", rights.data[0]);
Array list = mapData(in.getDataOrNull(), maxData);

if( list.size > 0 )
  out.add("DATA", list.data[0]);
int n = 1;

if( n < rights.size )
  n = rights.size;
if( n < list.size )
  n = list.size;
Dictionary[] out2 = new Dictionary[n];

out2[0] = out;
// rest
for( int i = 1; i < n; i++ ) {
  out = new Dictionary("XID", Integer.toString(i));
  out.add("SERVICE", service);
  if( i < rights.size )
    out.add("RIGHTS", rights.data[i]);
  if( i < list.size )
    out.add("DATA", list.data[i]);
  out2[i] = out;
}
return out2;
}



/**
 * Each entry's value must be a long array whose first two elements are the start and the end. The
 * item is the name, the start and the end separated by blanks; for example, key R1 with {100, 200}
 * gives "R1 100 200". Items are packed like the map forms, which lets mapToUser read the list back
 * as triples.
 */
private Array
mapTimesOut(Dictionary in, int maxLen)
  throws DSESecurityException
{
Array out = new Array();

if( in == null )
  return out;
if( in.size == 0)
  return out;
String[] data = in.keysAsStrings();
int n = data.length;
StringBuffer tmp = new StringBuffer();
int count = 0;

for( int i = 0; i < n; i++ ) {
  long[] times = (long[]) in.get(data[i]);
  String item = data[i] + ' ' + times[0] + ' ' + times[1];
  int len = item.length();

  if( len > maxLen )
    throw new DSESecurityException("Item " + item
                                      + " is too long");
  if( count > 0 )
    count++;
  count += len;
  if( count > maxLen ) {
    out.add(new String(tmp));
    tmp = new StringBuffer();
    tmp.append(item);
    count = len;
  } else {
    if( count > len )
      tmp.append(' ');
    tmp.append(item);
  }
}

out.add(new String(tmp));
return out;
}



/**
 * Creates the context through the controller from USERID and the decimal CONTEXT value; a CONTEXT
 * that is not a number throws NumberFormatException. Only the value "Y" activates the context or
 * sets forced sign-off. The context is stored under its context number.
 */
private void
mapToContext(Dictionary in, IntegerKeyDictionary cT)
  throws DSESecurityException
{
SecurityContext cTC =
  controller.createContext((String) in.get("USERID"), Integer.parseInt((String) in.get("CONTEXT"), 10));
String str = (String) in.get("OVERRIDE");

if ( str != null && str.length()>0 )
  cTC.setOverride(str);
str = (String) in.get("ACTIVE");
if ( "Y".equals(str) )
  cTC.activate();
str = (String) in.get("FORCEDSIGNOFF");
if ( "Y".equals(str) )
  cTC.setForcedSignOff(true);
// DATA is split at the backspace separator and read as name, value pairs. A list with an odd
// number of elements is ignored entirely rather than paired in part.
Array array = Array.from((String) in.get("DATA"), '\b');

if ( array != null && array.size>0 && (array.size % 2) == 0) {
  Dictionary items = new Dictionary();

  for ( int i = 0, n=array.size; i < n; i += 2 )
    items.add((String) array.data[i], (String) array.data[i+1]);
  cTC.putData(items);
}
cT.add(cTC.getContext(), cTC);
}



/**
 * Creates the group through the controller, adds users and subgroups from the blank-separated
 * lists, and attaches DATA when it splits into pairs. The group is stored under its name.
 */
private void
mapToGroup(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
SecurityGroup cTC =
  controller.createGroup((String) in.get("GROUP"));
Array array = Array.from((String) in.get("USERS"));

for ( int i = 0, n=array.size; i < n; i++ )
  cTC.addUser((String) array.data[i]);
array = Array.from((String) in.get("GROUPS"));
for ( int i = 0, n=array.size; i < n; i++ )
  cTC.addSubgroupNCNS((String) array.data[i]);
array = Array.from((String) in.get("DATA"), '\b');
if ( array != null && array.size>0 && (array.size % 2) == 0) {
  Dictionary items = new Dictionary();

  for ( int i = 0, n=array.size; i < n; i += 2 )
    items.add((String) array.data[i], (String) array.data[i+1]);
  cTC.putData(items);
}
cT.add(cTC.getName(), cTC);
}



/**
 * Creates the right through the controller and attaches DATA when it splits into name, value
 * pairs. The right is stored under its name.
 */
private void
mapToRight(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
SecurityObject cTC =
  controller.createRight((String) in.get("RIGHT"));
Array array = Array.from((String) in.get("DATA"), '\b');
if ( array != null && array.size>0 && (array.size % 2) == 0) {
  Dictionary items = new Dictionary();

  for ( int i = 0, n=array.size; i < n; i += 2 )
    items.add((String) array.data[i], (String) array.data[i+1]);
  cTC.putData(items);
}
cT.add(cTC.getName(), cTC);
}



/**
 * Creates the role and sets the handler only when it is non-blank after trimming. Rights are added
 * in one call, and sub-roles are added one by one through addSubRoleNCNS.
 */
private void
mapToRole(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
SecurityRole cTC =
  controller.createRole((String) in.get("ROLE"));
// Handler
String str = (String) in.get("HANDLER");
if ( str != null && (str = str.trim()).length()>0 )
  cTC.setRoleHandler(str);
Array array = Array.from((String) in.get("RIGHTS"));
if ( array.size>0 )
  cTC.addRights(array.asArray());
array = Array.from((String) in.get("ROLES"));
for ( int i = 0, n=array.size; i < n; i++ )
  cTC.addSubRoleNCNS((String) array.data[i]);
array = Array.from((String) in.get("DATA"), '\b');
if ( array != null && array.size>0 && (array.size % 2) == 0) {
  Dictionary items = new Dictionary();

  for ( int i = 0, n=array.size; i < n; i += 2 )
    items.add((String) array.data[i], (String) array.data[i+1]);
  cTC.putData(items);
}
cT.add(cTC.getName(), cTC);
}



/**
 * Creates the service, adds its rights in one call when there are any, and attaches DATA pairs.
 */
private void
mapToService(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
SecurityService cTC =
  controller.createService((String) in.get("SERVICE"));
Array array = Array.from((String) in.get("RIGHTS"));
if ( array.size>0 )
  cTC.addRights(array.asArray());
array = Array.from((String) in.get("DATA"), '\b');
if ( array != null && array.size>0 && (array.size % 2) == 0) {
  Dictionary items = new Dictionary();

  for ( int i = 0, n=array.size; i < n; i += 2 )
    items.add((String) array.data[i], (String) array.data[i+1]);
  cTC.putData(items);
}
cT.add(cTC.getName(), cTC);
}



/**
 * Decrypts the stored password with the user id, the reverse of mapUserToHashTables, and creates
 * the user with it. LOCK and TIMELOCK act only on "Y", and ACTIVATION and DURATION are parsed as
 * decimal longs when they are non-blank.
 */
private void
mapToUser(Dictionary in, Dictionary cT)
  throws DSESecurityException
{
String user = (String) in.get("USERID");
String passw = scrambler.decrypt((String) in.get("PASSWORD"), user);
SecurityUser cTC = controller.createUser(user, passw);
String str = (String) in.get("LOCK");
if ( "Y".equals(str) )
  cTC.lock();
str = (String) in.get("TIMELOCK");
if ( "Y".equals(str) )
  cTC.limitAccess();
str = (String) in.get("ACTIVATION");
if ( str != null && (str = str.trim()).length()>0 )
  cTC.setActivation(Long.parseLong(str, 10));
str = (String) in.get("DURATION");
if ( str != null && (str = str.trim()).length()>0 )
  cTC.setDuration(Long.parseLong(str, 10));
Array array = Array.from((String) in.get("RIGHTS"));
if ( array.size>0 )
  cTC.setRights(array);
array = Array.from((String) in.get("ROLES"));
if ( array.size>0 )
  cTC.setRoles(array);
array = Array.from((String) in.get("DATA"), '\b');
if ( array != null && array.size>0 && (array.size % 2) == 0) {
  Dictionary items = new Dictionary();

  for ( int i = 0, n=array.size; i < n; i += 2 )
    items.add((String) array.data[i], (String) array.data[i+1]);
  cTC.putData(items);
}
array = Array.from((String) in.get("RIGHT_TIMES"));
// RIGHT_TIMES is read in triples of name, start and end. For example, "R1 100 200 R2 5 9" sets R1
// to 100..200 and R2 to 5..9. A count that is not a multiple of 3 skips the whole list.
if ( array!=null && array.size>0 && (array.size % 3) == 0) {
  for ( int i = 0, n=array.size; i < n; i += 3 ) {
    long start = Long.parseLong((String) array.data[i+1], 10);
    long end = Long.parseLong((String) array.data[i+2], 10);

    cTC.setRightInterval((String) array.data[i], start, end);
  }
}
array = Array.from((String) in.get("ROLE_TIMES"));
if ( array != null && array.size>0 && (array.size % 3) == 0) {
  for ( int i = 0, n=array.size; i < n; i += 3 ) {
    long start = Long.parseLong((String) array.data[i+1], 10);
    long end = Long.parseLong((String) array.data[i+2], 10);

    cTC.setRoleInterval((String) array.data[i], start, end);
  }
}
// make sure its the last thing done ...
cT.add(cTC.getName(), cTC);
}



/**
 * Row XID 0 carries the user id, the encrypted password, the lock flags, activation and duration,
 * and the first piece of each list. The password is checked against maxPassword after encryption,
 * because the encrypted text is what is stored. The other rows repeat USERID and carry further
 * list pieces.
 */
private Dictionary[]
mapUserToHashTables(SecurityUser in)
  throws DSESecurityException
{
if( in == null )
  return new Dictionary[0];
Dictionary out = new Dictionary("XID", "0");
String user = in.getName();
String data;

if( user.length() > maxUserID )
  throw new DSESecurityException("User id " + user +
                                    " is longer than " + maxUserID);
out.add("USERID", user);
data = scrambler.encrypt(in.getPassword(), user);
if( data.length() > maxPassword )
  throw new DSESecurityException("A password exists that is longer than " +
                                    maxPassword);
out.add("PASSWORD", data);
out.add("LOCK", in.getLock() ? "Y" : "N");
out.add("TIMELOCK", in.getTimeLock() ? "Y" : "N");
out.add("ACTIVATION", Long.toString(in.getActivation(), 10));
out.add("DURATION", Long.toString(in.getDuration(), 10));
Array rights = map(in.getRightsAsArrayOrNull(), maxRights);

if( rights.size > 0 )
  out.add("RIGHTS", rights.data[0]);
Array roles = map(in.getRolesAsArrayOrNull(), maxRoles);

if( roles.size > 0 )
  out.add("ROLES", roles.data[0]);
Array list = mapData(in.getDataOrNull(), maxData);

if( list.size > 0 )
  out.add("DATA", list.data[0]);
Array times1 = mapTimesOut(in.getTimesForRightsOrNull(), maxRightTimes);

if( times1.size > 0 )
  out.add("RIGHT_TIMES", times1.data[0]);
Array times2 = mapTimesOut(in.getTimesForRolesOrNull(), maxRoleTimes);

if( times2.size > 0 )
  out.add("ROLE_TIMES", times2.data[0]);
// n = number of rows
int n = rights.size;

if( n < roles.size )
  n = roles.size;
if( n < list.size )
  n = list.size;
if( n < times1.size )
  n = times1.size;
if( n < times2.size )
  n = times2.size;
// A user with no rights, roles, data or times still needs its first row.
if( n == 0 )
  n = 1;
Dictionary[] out2 = new Dictionary[n];

out2[0] = out;

// rest
for( int i = 1; i < n; i++ ) {
  out = new Dictionary("XID", Integer.toString(i));
  out.add("USERID", user);
  if( i < rights.size )
    out.add("RIGHTS", rights.data[i]);
  if( i < roles.size )
    out.add("ROLES", roles.data[i]);
  if( i < list.size )
    out.add("DATA", list.data[i]);
  if( i < times1.size )
    out.add("RIGHT_TIMES", times1.data[i]);
  if( i < times2.size )
    out.add("ROLE_TIMES", times2.data[i]);
  out2[i] = out;
}
return out2;
}



/**
 * Packs each entry as its key, a backspace and its value, and separates entries with backspaces as
 * well, so values may contain blanks. For example, {A: "x y", B: "z"} fits in one string as A, x
 * y, B and z joined by backspaces. Values must be Strings, and an entry longer than maxLen throws.
 */
private Array
mapData(Dictionary values, int maxLen)
  throws DSESecurityException
{
Array out = new Array();

if( values == null )
  return out;
if( values.size == 0)
  return out;
String[] data = values.keysAsStrings();
int n = data.length;
StringBuffer tmp = new StringBuffer();
int count = 0;                  // actual length

for( int i = 0; i < n; i++ ) {
  String item = data[i] + '\b' + (String) values.get(data[i]);
  int len = item.length();

  if( len > maxLen )
    throw new DSESecurityException("Item " + item + " is too long");
  if( count > 0 )
    count++;                    // making room for separator
  count += len;
  if( count > maxLen ) {
    out.add(new String(tmp));
    tmp = new StringBuffer();
    tmp.append(item);
    count = len;
  } else {
    if( count > len )
      tmp.append('\b');
    tmp.append(item);
  }
}

out.add(new String(tmp));
return out;
}



/**
 * Builds one value per table column, in metadata order, looked up by column name. The value is
 * null where the record has no such key, and record keys that match no column are ignored.
 */
private Array
recordToRow(Dictionary aRecord)
  throws DSESecurityException
{
Array aRow = new Array();
DatabaseResultSetMetaData metaData = getMetaData();

if (metaData == null)
  throw new DSESecurityException("getMetaData() returned null.");
int columnCount = metaData.getColumnCount();
if (columnCount == 0)
  throw new DSESecurityException("Invalid columns count: " + columnCount);
for (int i = 1; i <= columnCount; i++)
  aRow.add(aRecord.get(metaData.getColumnName(i)));
return aRow;
}



/**
 * Reads every row of the table, in the order the result set returns them, into one dictionary per
 * row. The statement is closed in finally. A SQL failure surfaces as DSESecurityException through
 * error.
 */
private Array
retrieveAllRecords()
  throws DSESecurityException
{
try {
  Statement aStatement = databaseConnection.createStatement();
  if (aStatement == null)
      throw new DSESecurityException("getDatabaseConnection().createStatement() return null");
  try {
  ResultSet aResultSet = aStatement.executeQuery(readCmd);
  if (aResultSet == null)
    throw new DSESecurityException("ResultSet reference is null.");
  Array records = new Array();
  while (aResultSet.next())
    records.add(rowToRecord(aResultSet));
  aResultSet.close();
  return records;
  } finally {
  aStatement.close();
  }
} catch (SQLException e) {
  error(e, "retrieveAllRecords");
  return null;
}
}



/**
 * Discards the pending delete and inserts of a failed save.
 */
public void
rollback()
  throws DSESecurityException
{
try {
  databaseConnection.rollback();
} catch (SQLException e) {
  error(e, "rollback");
}
}



/**
 * Maps each column name to its value and leaves out SQL NULL columns, so the collect methods treat
 * them the same as absent ones.
 */
private Dictionary
rowToRecord(ResultSet aResultSet)
  throws DSESecurityException
{
Dictionary aRecord = new Dictionary();
try {
  ResultSetMetaData metaData = aResultSet.getMetaData();
  if (metaData == null)
    throw new DSESecurityException("aResultSet.getMetaData() returned null.");
  int columnCount = metaData.getColumnCount();
  if (columnCount == 0)
    throw new DSESecurityException("Invalid columns count");
  for (int i = 1; i <= columnCount; i++) {
    String columnName = metaData.getColumnName(i);
    Object obj = aResultSet.getObject(columnName);
    if (obj == null)
      continue;
    aRecord.add(columnName, obj);
  }
  return aRecord;
} catch (SQLException e) {
  error(e, "rowToRecord");
  return null;
}
}



/**
 * Casts the input to the collection type that matches type and writes it. A DSESecurityException
 * from writing is followed by a rollback and rethrown. A commit failure is also rolled back and
 * wrapped. A null input is only logged.
 */
public void
save(Serializable in)
  throws DSESecurityException
{
if( in == null ) {
  Log.log.warning("Nothing to save");
  return;
}
try {
  switch( type ) {
    case 7:
      saveConfigurations((Dictionary) in);
      break;
    case 2:
      saveContexts((IntegerKeyDictionary) in);
      break;
    case 6:
      saveGroups((Dictionary) in);
      break;
    case 3:
      saveRights((Dictionary) in);
      break;
    case 4:
      saveRoles((Dictionary) in);
      break;
    case 5:
      saveServices((Dictionary) in);
      break;
    case 1:
      saveUsers((Dictionary) in);
      break;
    default:
      throw new DSESecurityException("Invalid type id: " + type);
  }
} catch( DSESecurityException e ) {
  rollback();
  throw e;
}
try {
  commit();
} catch( Exception e ) {
  rollback();
  throw new DSESecurityException("Error commiting table "
                                    + name + ": " + e, e);
}
}



/**
 * Inserts each SYSTEM row in order. A failure on any row is wrapped with a general message, and
 * save then rolls back the rows already added.
 */
private void
saveConfiguration(Dictionary in)
  throws DSESecurityException
{
Dictionary[] values = mapConfigurationToHashTables(in);

if (values == null)
  return;
try {
  for (int i = 0, n = values.length; i < n; i++)
    addRecord(values[i]);
} catch (Exception e) {
  throw new DSESecurityException("Error on saving the configuration.", e);
}
}



/**
 * An empty or null configuration returns before the delete, so the table keeps its earlier rows.
 * Otherwise all rows are replaced.
 */
private void
saveConfigurations(Dictionary in)
  throws DSESecurityException
{
if (in == null)
  return;
if (in.size == 0)
  return;

  // clear previous entries in table
try {
  deleteAllRecords();
} catch (Exception e) {
  throw new DSESecurityException("Error clearing table "
    + name + ": " + e, e);
}

saveConfiguration(in);
}



private void
saveContext(SecurityContext in)
  throws DSESecurityException
{
Dictionary[] values = mapContextToHashTables(in);

if ( values == null )
  return;
try {
  for ( int i = 0, n=values.length; i < n; i++ )
    addRecord(values[i]);
} catch ( Exception e ) {
  throw new DSESecurityException("Error on save context "
                                  + in.getContext(), e);
}
}



/**
 * An empty or null collection returns before the delete. Otherwise the table is cleared and each
 * non-null slot of the values array up to size is saved as a context.
 */
private void
saveContexts(IntegerKeyDictionary in)
  throws DSESecurityException
{
if ( in == null )
  return;
if ( in.size == 0)
  return;

  // clear previous entries in table
try {
  deleteAllRecords();
} catch ( Exception e ) {
  throw new DSESecurityException("Error clearing table "
    + name + ": " + e, e);
}
for ( int i = 0, n = in.size; i < n; i++ )
  if( in.values[i] != null)
   saveContext((SecurityContext)in.values[i]);
}



private void
saveGroup(SecurityGroup in)
  throws DSESecurityException
{
Dictionary[] values = mapGroupToHashTables(in);

if ( values == null )
  return;
try {
  for ( int i = 0, n=values.length; i < n; i++ )
    addRecord(values[i]);
} catch ( Exception e ) {
  throw new DSESecurityException("Error on save group "
                                  + in.getName(), e);
}
}



/**
 * An empty or null collection returns before the delete, so the table keeps its earlier rows.
 * Otherwise the table is cleared and every group is saved.
 */
private void
saveGroups(Dictionary in)
  throws DSESecurityException
{
if( in == null )
  return;
if( in.size == 0)
  return;
  // clear previous entries in table
try {
  deleteAllRecords();
} catch( Exception e ) {
  throw new DSESecurityException("Error clearing table "
                                    + name + ": " + e, e);
}
// Walks the dictionary's buckets directly. entry is the first used bucket, each bucket's entries
// are chained through next, map gives the next used bucket, and -1 ends the walk. Every value must
// be a SecurityGroup.
int start = in.entry;
Association iter;

while (start > -1) {
  for (iter = in.table[start]; iter != null; iter = iter.next)
    saveGroup((SecurityGroup) iter.value);
  start = in.map[start];
}
}



private void
saveRight(SecurityRight in)
  throws DSESecurityException
{
Dictionary[] values = mapRightToHashTables(in);

if ( values == null )
  return;
try {
  for ( int i = 0, n=values.length; i < n; i++ )
    addRecord(values[i]);
} catch ( Exception e ) {
  throw new DSESecurityException("Error on save right "
                                  + in.getName(), e);
}
}



/**
 * Clears the table and saves every right, using the same bucket walk as saveGroups. An empty or
 * null collection leaves the table unchanged.
 */
private void
saveRights(Dictionary in)
  throws DSESecurityException
{
if( in == null )
  return;
if( in.size == 0 )
  return;
  // clear previous entries in table
try {
  deleteAllRecords();
} catch( Exception e ) {
  throw new DSESecurityException("Error clearing table "
                                    + name + ": " + e, e);
}
int start = in.entry;
Association iter;

while (start > -1) {
  for (iter = in.table[start]; iter != null; iter = iter.next)
    saveRight((SecurityRight) iter.value);
  start = in.map[start];
}
}



private void
saveRole(SecurityRole in)
  throws DSESecurityException
{
Dictionary[] values = mapRoleToHashTables(in);

if( values == null )
  return;
try {
  for( int i = 0, n = values.length; i < n; i++ )
    addRecord(values[i]);
} catch( Exception e ) {
  throw new DSESecurityException("Error on save role "
                                    + in.getName(), e);
}
}



/**
 * Clears the table and saves every role through the bucket chain walk. An empty or null collection
 * leaves the table unchanged.
 */
private void
saveRoles(Dictionary in)
  throws DSESecurityException
{
if( in == null )
  return;
if( in.size == 0 )
  return;
  // clear previous entries in table
try {
  deleteAllRecords();
} catch( Exception e ) {
  throw new DSESecurityException("Error clearing table "
                                    + name + ": " + e, e);
}
int start = in.entry;
Association iter;

while( start > -1 ) {
  for( iter = in.table[start]; iter != null; iter = iter.next )
    saveRole((SecurityRole) iter.value);
  start = in.map[start];
}
}



private void
saveService(SecurityService in)
  throws DSESecurityException
{
Dictionary[] values = mapServiceToHashTables(in);

if (values == null)
  return;
try {
  for(int i = 0, n = values.length; i < n; i++)
    addRecord(values[i]);
} catch (Exception e) {
  throw new DSESecurityException("Error on save service "
                                    + in.getName(), e);
}
}



/**
 * Clears the table and saves every service through the bucket chain walk. An empty or null
 * collection leaves the table unchanged.
 */
private void
saveServices(Dictionary in)
  throws DSESecurityException
{
if (in == null)
  return;
if (in.size == 0)
  return;
  // clear previous entries in table
try {
  deleteAllRecords();
} catch( Exception e ) {
  throw new DSESecurityException("Error clearing table "
                                    + name + ": " + e, e);
}
int start = in.entry;
Association iter;

while( start > -1 ) {
  for( iter = in.table[start]; iter != null; iter = iter.next )
    saveService((SecurityService) iter.value);
  start = in.map[start];
}
}



private void
saveUser(SecurityUser in)
  throws DSESecurityException
{
Dictionary[] values = mapUserToHashTables(in);

if (values == null)
  return;
try {
  for(int i = 0, n = values.length; i < n; i++)
    addRecord(values[i]);
} catch (Exception e) {
  throw new DSESecurityException("Error on save user "
                                    + in.getName(), e);
}
}



/**
 * Clears the table and saves every user through the bucket chain walk, so each password is
 * encrypted on the way out. An empty or null collection leaves the table unchanged.
 */
private void
saveUsers(Dictionary in)
  throws DSESecurityException
{
if (in == null)
  return;
if (in.size == 0)
  return;
  // clear previous entries in table
try {
  deleteAllRecords();
} catch( Exception e ) {
  throw new DSESecurityException("Error clearing table "
                                    + name + ": " + e, e);
}
int start = in.entry;
Association iter;

while( start > -1 ) {
  for( iter = in.table[start]; iter != null; iter = iter.next )
    saveUser((SecurityUser) iter.value);
  start = in.map[start];
}
}



/**
 * Returns the scrambler shared by all instances.
 */
static EncryptionInterface
scrambler()
{
return scrambler;
}



/**
 * Replaces the shared scrambler for every instance. Passwords saved with one scrambler must be
 * loaded with a scrambler that decrypts them.
 */
static void
scrambler(EncryptionInterface in)
{
scrambler = in;
}



/**
 * Closes the connection and only logs a failure, then clears the settings. With type reset to 0,
 * load and save throw until initialize runs again.
 */
public void
shutdown()
{
try {
  disconnect();
} catch( Exception e ) {
  Log.log.warning("Error on disconnect: ", e);
} finally {
  database = null;
  name = null;
  password = null;
  userid = null;
  type = 0;
}
}



/**
 * Builds the column and placeholder list for the INSERT. For the columns XID and USERID it returns
 * " ("XID", "USERID") VALUES ( ?, ? )"; the names are quoted because GROUP, RIGHT and UNIQUE are
 * reserved words. The last column is appended after the loop so that no trailing
 * comma is left.
 */
private String
tableRowInsertDefinition()
  throws DSESecurityException
{
String output1 = " (";
String output2 = ") VALUES ( ";

DatabaseResultSetMetaData aResultSetMetaData = getMetaData();
if (aResultSetMetaData == null)
  throw new DSESecurityException("getMetaData(tableName) for Table " +
    name + " returned  null.");

int columnCount = aResultSetMetaData.getColumnCount();
if (columnCount == 0)
  throw new DSESecurityException("Number of columns count for Table " +
    name + " is 0.");

// Columns 1 to columnCount-1 get a comma after them here.
for (int i = 1; i < columnCount; i++) {
  output1 += '"' + aResultSetMetaData.getColumnName(i) + "\", ";
  output2 += "?, ";
}

return output1 + '"' + aResultSetMetaData.getColumnName(columnCount) + '"' + output2 + "? )";
}



/**
 * Trims surrounding blanks and passes null through as null.
 */
private String
trim(String in)
{
return in == null ? null : in.trim();
}

static {
  // The widths start at 0 so that the first initialize reads them, the metadata cache starts
  // empty, and a default Scrambler is installed.
  maxID =
  maxUserID =
  maxPassword =
  maxRights =
  maxRoles =
  maxUsers =
  maxGroups =
  maxRightTimes =
  maxRoleTimes =
  maxData =
  maxHandler = 0;
  tablesMetaData = new Dictionary();
  scrambler = new Scrambler();
}
}
