/*
 * Holds the string constants shared by the security code: a step class name, an ini path and
 * settings type, service and operation names, context and field names, status field paths and
 * return values. The interface declares no methods, so classes read these values through static
 * references or by implementing it.
 */
package com.ibm.dse.applsrv.aa;

public interface SecurityServiceConstants {

	public final static String SEC_OP_STEP = "com.ibm.dse.samples.aa.server.AuthorizationOperationStep";
	public final static String SEC_DSE_INI = "E:\\dse\\server\\dse.ini";
	public final static String SEC_SETTINGS_TYPE = "memory";

	/*
	 * Service names
	 */
	public final static String SEC_ACCESS_SERVICE1 = "SecurityAccess";
	/**
	 * Each service has two name constants, a short form and a form ending in "Service".
	 */
	public final static String SEC_ACCESS_SERVICE2 = "SecurityAccessService";
	public final static String SEC_ADMINISTRATION_SERVICE1 = "SecurityAdministration";
	public final static String SEC_ADMINISTRATION_SERVICE2 = "SecurityAdministrationService";

	/*
	 * Operation names
	 */
	public final static String SEC_SIGNON_OP = "SignonOperation";
	public final static String SEC_SIGNOFF_OP = "SignoffOperation";
	public final static String SEC_LOGON_OP = "LogonOperation";
	public final static String SEC_LOGOFF_OP = "LogoffOperation";
	public final static String SEC_AUTHORIZATION_OP = "AuthorizationOperation";

	/*
	 * Context and field names
	 */
	public final static String SEC_USER_PARENT_CONTEXT = "BranchContext";
	public final static String SEC_USER_CONTEXT = "UserContext";
	public final static String SEC_USER_CONTEXT_LOGON_ID = "LogonId";
	public final static String SEC_USER_CONTEXT_USER_ID = "UserId";
	public final static String SEC_USER_CONTEXT_STATUS = "UserStatus";
	public final static String SEC_USER_CONTEXT_DB_USER_ID = "DbUserId";
	public final static String SEC_USER_CONTEXT_DB_PASSWORD = "DbPassword";
	public final static String SEC_SESSION_ID = "SessionId";

	/**
	 * These keys are dotted paths, so each names a field such as ReturnCode inside a Status
	 * structure.
	 */
	public final static String SEC_RETURN_STATUS = "Status.ReturnStatus";
	public final static String SEC_RETURN_CODE = "Status.ReturnCode";
	public final static String SEC_RETURN_CONFIRM = "Status.ConfirmationNumber";
	public final static String SEC_RETURN_MESSAGE = "Status.MessageBody";

	/*
	 * Communication parameters
	 */
	public final static String SEC_TID = "???";

	/*
	 * Various constants
	 */
	public final static String SEC_NULL_ERR_MSG = "";
	public final static String SEC_ERROR_MSG = "Error";
	public final static String SEC_SUCCESS_MSG = "Success";
	/**
	 * Return codes are strings, not numbers: "0" goes with SEC_SUCCESS_MSG and "1" with
	 * SEC_ERROR_MSG.
	 */
	public final static String SEC_RETURN_OK = "0";
	public final static String SEC_RETURN_ERR = "1";
	/**
	 * Holds the same value, "UserId", as SEC_USER_CONTEXT_USER_ID.
	 */
	public final static String SEC_OP_USER_ID = "UserId";
	public final static String SEC_OP_PASSWORD = "Password";
}
