/*
 * Holds the shared integer codes and string keys of the security subsystem. They cover context
 * query selectors, configuration parameter names, default database file names, context status
 * values, test-case codes and object-kind codes. Classes that implement the interface, such as
 * SecurityContext, use these constants without qualifying them. Values are unique within each
 * group but repeat across groups, so an int has meaning only together with the group it came from.
 */
package com.ibm.dse.applsrv.aa;

/**
 * SecurityContants is a collection of constants used by the SecurityManager.
 *
 **/
public interface SecurityConstants {

	// context queries
	public static final int ALL_CONTEXTS = 1;
	/**
	 * Query selectors run from 1 to 5 and reuse the values of the object-kind codes at the end.
	 * ALL_CONTEXTS and USERS are both 1, so a selector must not be passed where a kind code is
	 * expected.
	 */
	public static final int ACTIVE_CONTEXTS = 2;
	public static final int INACTIVE_CONTEXTS = 3;
	public static final int SPECIFIC_CONTEXTS = 4;
	public static final int GLOBAL_CONTEXTS = 5;

	// configuration parameter names
	public static final String SECURITY_DIRECTORY = "security";
	/**
	 * These keys name configuration parameters, not values. SecurityContext.getPathName reads
	 * CONTEXT_DATABASE through SecurityManager.getManager().get, and only when that returns null
	 * does it build a path from the default file name below.
	 */
	public static final String USER_DATABASE = "users";
	public static final String CONTEXT_DATABASE = "contexts";
	public static final String RIGHTS_DATABASE = "rights";
	public static final String ROLES_DATABASE = "roles";
	public static final String SERVICES_DATABASE = "services";
	public static final String GROUPS_DATABASE = "groups";
	public static final String CONFIGURATIONS_DATABASE = "configurations";
	public static final String PERSISTENCE = "persistence";
	public static final String PERSIST_CONTEXTS = "persistContext";
	public static final String QUERY_PASSWORDS = "queryPassword";
	public static final String AUDIT_FILE = "audit";
	public static final String UNIQUE_LOGONS = "uniqueLogons";
	public static final String CONTROLLER = "controller";
	public static final String ENCRYPTION = "encryption";
	public static final String LOGGING_HANDLER = "loggingHandler";
	public static final String LOGGING_OPTIONS = "loggingOptions";
	public static final String TRACE_EXCEPTIONS = "traceExceptions";
	public static final String TRACE_LOGGER = "tracing";
	public static final String TRACE_FILE = "traceFile";
	public static final String SECURITY_MANAGER = "securityManager";
	public static final String TEST_EXPORT = "testExport";
	public static final String TEST_IMPORT = "testImport";
	public static final String TEST_IMPORT2 = "testImport2";
	public static final String TEST_PERSISTENCE = "testPersistence";
	public static final String TEST_AUDIT = "testAudit";
	public static final String CBTF_TRACING = "CBTFTracing";

	// JDBC configuration parameter names
	public static final String JDBC_DATABASE = "JDBCDataBase";
	/**
	 * These keys name JDBC settings only; the settings themselves come from configuration.
	 */
	public static final String JDBC_USER_ID = "JDBCUserID";
	public static final String JDBC_PASSWORD = "JDBCPassword";
	public static final String JDBC_MAX_ID = "JDBCMaxID";
	public static final String JDBC_MAX_USER_ID = "JDBCMaxUserID";
	public static final String JDBC_MAX_PASSWORD = "JDBCMaxPassword";
	public static final String JDBC_MAX_RIGHTS = "JDBCMaxRights";
	public static final String JDBC_MAX_ROLES = "JDBCMaxRoles";
	public static final String JDBC_MAX_USERS = "JDBCMaxUsers";
	public static final String JDBC_MAX_GROUPS = "JDBCMaxGroups";
	public static final String JDBC_MAX_RIGHT_TIMES = "JDBCMaxRightTimes";
	public static final String JDBC_MAX_ROLE_TIMES = "JDBCMaxRoleTimes";
	public static final String JDBC_MAX_DATA = "JDBCMaxData";
	public static final String JDBC_MAX_HANDLER = "JDBCMaxHandler";

	// database file names
	public static final String DEFAULT_USER_DATABASE = "Users.db";
	/**
	 * Default file names are appended to SecurityObject.prefix() when no path is configured.
	 * SecurityContext starts its file name at DEFAULT_CONTEXT_DATABASE, so a prefix of "/data/"
	 * gives "/data/Contexts.db". A null prefix makes getPathName return null instead.
	 */
	public static final String DEFAULT_CONTEXT_DATABASE = "Contexts.db";
	public static final String DEFAULT_RIGHTS_DATABASE = "Rights.db";
	public static final String DEFAULT_ROLES_DATABASE = "Roles.db";
	public static final String DEFAULT_SERVICES_DATABASE = "Services.db";
	public static final String DEFAULT_GROUPS_DATABASE = "Groups.db";
	public static final String DEFAULT_CONFIGURATIONS_DATABASE = "Config.db";

	// context status
	public static final int CONTEXT_INVALID = 0;
	/**
	 * Status codes are ordered from invalid (0) through inactive to active (2). SecurityContext
	 * keeps its own activity as a boolean, so these ints are separate from that field.
	 */
	public static final int CONTEXT_INACTIVE = 1;
	public static final int CONTEXT_ACTIVE = 2;

	// test cases
	public static final int TEST_TEST1 = 100;
	/**
	 * Test-case codes are grouped by range. 110 to 116 hold the id and query tests, 120 to 125 the
	 * gets, 130 to 136 the loads, 147 to 157 persistence and settings, and 197 to 199 user rights.
	 */
	public static final int TEST_TEST2 = 101;
	public static final int TEST_TEST3 = 102;
	public static final int TEST_USER_IDS = 110;
	public static final int TEST_CONTEXT_IDS = 111;
	public static final int TEST_RIGHT_IDS = 112;
	public static final int TEST_ROLE_IDS = 113;
	public static final int TEST_SERVICE_IDS = 114;
	public static final int TEST_GROUP_IDS = 115;
	public static final int TEST_QUERY_SM = 116;
	public static final int TEST_GET_USERS = 120;
	public static final int TEST_GET_CONTEXTS = 121;
	public static final int TEST_GET_RIGHTS = 122;
	public static final int TEST_GET_ROLES = 123;
	public static final int TEST_GET_SERVICES = 124;
	public static final int TEST_GET_GROUPS = 125;
	public static final int TEST_LOAD_USERS = 130;
	public static final int TEST_LOAD_CONTEXTS = 131;
	public static final int TEST_LOAD_RIGHTS = 132;
	public static final int TEST_LOAD_ROLES = 133;
	public static final int TEST_LOAD_SERVICES = 134;
	public static final int TEST_LOAD_GROUPS = 135;
	public static final int TEST_LOAD_CONFIGURATIONS = 136;
	public static final int	TEST_DISABLE_PERSISTENCE = 147;
	public static final int TEST_SAVE = 148;
	public static final int TEST_RESET = 149;
	public static final int TEST_GET_PASSWORD_ACCESS = 150;
	public static final int TEST_SET_PASSWORD_ACCESS = 151;
	public static final int TEST_GET_UNIQUE_LOGON = 152;
	public static final int TEST_SET_UNIQUE_LOGON = 153;
	public static final int TEST_GET_PERSISTENCE = 154;
	public static final int TEST_SET_PERSISTENCE = 155;
	public static final int TEST_GET_CONFIGURATION = 156;
	public static final int TEST_SET_CONFIGURATION = 157;
	public static final int TEST_REMOVE_ALL_RIGHTS_FROM_USER = 197;
	public static final int TEST_ADD_RIGHT_TO_USER	= 198;
	public static final int TEST_ADD_RIGHTS_TO_USER = 199;
	
	/**
	 * Object-kind codes 1 to 7 follow the same order as the database parameter names and the load
	 * test codes, from users to configuration. So subtracting 129 from a load code gives its kind,
	 * for example TEST_LOAD_ROLES 133 minus 129 gives ROLES 4.
	 */
	public static final int USERS = 1;
	public static final int CONTEXTS = 2;
	public static final int RIGHTS = 3;
	public static final int ROLES = 4;
	public static final int SERVICES = 5;
	public static final int GROUPS = 6;
	public static final int CONFIGURATION = 7;

} /* End of Interface */
