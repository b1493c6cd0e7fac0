package com.ibm.dse.cs.servlet;

/**
 * This class is used to keep some constants for the CSServlet. Static fields
 * are used.
 */

public class CSConstants {

	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000, 2003. ";

	/**
	 * Each DATA* key is DATAKEY, a dot and the plain key, e.g. "data" + "." + "dse_sessionId"
	 * gives DATASESSIONIDKEY.
	 */
	public static final String DATAKEY = "data";
	public static final String HEADERKEY = "header";
	public static final String SESSIONIDKEY = "dse_sessionId";
	public static final String DATASESSIONIDKEY = "data.dse_sessionId";
	public static final String APPLICATIONIDKEY = "applicationId";
	public static final String DATAAPPLICATIONIDKEY = "data.applicationId";
	public static final String CREATESESSIONKEY = "createSession";
	public static final String DATACREATESESSIONKEY = "data.createSession";
	public static final String SERVERIDKEY = "serverID";
	public static final String DATASERVERIDKEY = "data.serverID";
	public static final String TIDKEY = "TID";
	public static final String DATATIDKEY = "data.TID";
	public static final String COOKIEKEY = "cookies";
	public static final String RUNINSESSION = "runInSession";
	public static final String DUMMYSESSIONTYPE = "dse_DummySession";
	public static final String JAVA = "java";
	public static final String HTML = "html";
	public static final String WAP = "wap";
	public static final String PDA = "pda";
	public static final String XML = "xml";
	public static final String DEVICES = "devices";
	/**
	 * Not final, so it can be reassigned at runtime; every Trace call in this package passes it as
	 * the component id.
	 */
	public static String COMPID = "#CS";
	
	/**
	 * Not final, so it can be reassigned at runtime.
	 */
	public static String SESSIONIDNAME = "jsessionid";

	/* Session contents Keys */

	/**
	 * A branch in the data tag with the commands from the client in the
	 * response and applicationInitialize
	 */
	public static final String IGNORE = "dse_ignore";

	/** Key used in the data hashtable to store the session time stamp */
	public static final String DSE_TIMESTAMP = "dse_timeStamp";

	/** Key used in the data hashtable to store the last TID used in the session */
	public static final String DSE_TID = "dse_TID";

	/** Key used in the data hashtable to store whether session has expired */
	public static final String DSE_EXPIRED = "dse_expired";

	/** Key used in the data hashtable to reference the session transaction context */
	public static final String DSE_CONTEXT = "dse_context";

	/** Key used in the data hashtable to store count of valid applications */
	public static final String DSE_APPLCOUNT = "dse_applCount";

	/** Like a prefix for a key used in the data hashtable to reference a valid application in the session */
	public static final String DSE_APPLICATIONS = "dse_applications";

	public static final String SESSION = "session";

	public static final String ATYPE = "aType";

	/** Tag for Request Object */
	public static final String CSS00 = "CSS00";

	/** Tag for Response Object */
	public static final String CSS01 = "CSS01";

	/** Tag for Do Request Object */
	public static final String CSS02 = "CSS02";

	/** Tag for OID of Request Object */
	public static final String CSS03 = "CSS03";

	/** Tag for Do response */
	public static final String CSS04 = "CSS04";

	/** Tag for request data */
	public static final String CSS05 = "CSS05";

	/** Tag for Active Error info */
	public static final String CSS06 = "CSS06";

	/** Tag for Session key */
	public static final String CSS07 = "CSS07";

	/** Tag for Session Id */
	public static final String CSS08 = "CSS08";

	/** Tag for Session Creation */
	public static final String CSS09 = "CSS09";

	/** Tag for Application Id */
	public static final String CSS10 = "CSS10";

	/** Tag for Authorization credentials */
	public static final String CSS11 = "CSS11";

	/** Tag for Session time in minutes */
	public static final String CSS12 = "CSS12";

	/** Tag for ServerId */
	public static final String CSS13 = "CSS13";

	/** Tag for TID value */
	public static final String CSS14 = "CSS14";

	/** Tag for session setUserId */
	public static final String CSS15 = "CSS15";

	/** Channel Handler property */
	public static final String CHANNELHANDLERS = "channelHandlers";
	
	/** enable security property */
	public static final String ENABLESECURITY = "enableSecurity";
	
	/** Character encoding UTF8 */

	public static final String UTF8 = "UTF8";
}
