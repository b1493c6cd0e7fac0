package com.ibm.dse.cs.servlet;

/**
 * Internal use only. 
 * Declares constant values for the names of keys. 
 * The following DSE properties and metadata keys are referenced: 
 * <dl><dt>applicationId</dt><dd>The DSE application identifier.</dd>
 * <dt>createSession</dt><dd>Creates a channel session.</dd>
 * <dt>data.applicationId</dt><dd>The DSE application identifier.</dd>
 * <dt>data.createSession</dt><dd>Creates a channel session.</dd>
 * <dt>data</dt><dd>The name of the key for the DSE data metadata.</dd>
 * <dt>dse_sessionId</dt><dd>The identifier of the channel session.</dd>
 * <dt>data.dse_sessionId</dt><dd>The identifier of the channel session.</dd>
 * <dt>header</dt><dd>The name of the key for the DSE header metadata.</dd>
 * <dt>runInSession</dt><dd>Defines whether the request is a session request.</dd>
 * <dt>serverID</dt><dd>Properties of the DSE server.</dd>
 * <dt>data.serverID</dt><dd>Properties of the DSE server.</dd>
 * <dt>sesessionid</dt><dd>The name of the session identifier.</dd>
 * <dt>TID</dt><dd>A unique identifier assigned to the servlet process by the server.</dd>
 * <dt>data.TID</dt><dd>A unique identifier assigned to the servlet process by the server.</dd></dl>
 */
public class CSConstants {

    /**
     * COPYRIGHT: a constant string holding the copyright notice.  
     */
    private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";

    /**
     * Internal use only. The DATAKEY gets the service data.
     */
    public static final String DATAKEY = "data";

    /**
     * Internal use only. The HEADERKEY gets the service header. 
     */
    public static final String HEADERKEY = "header";

    /**
     * Internal use only. Key for session id that is used in session table in DSEServer.
     */
    public static final String SESSIONIDKEY = "dse_sessionId";

    /**
     * Internal use only. Key for session id that is used in session table in DSEServer.
     */
    public static final String DATASESSIONIDKEY = DATAKEY+"."+SESSIONIDKEY;

    /**
     * Internal use only. Key for the session id name.
     */
    public static String SESSIONIDNAME = "sesessionid";

    /**
     * application data key.
     */
    public static final String APPLICATIONIDKEY = "applicationId";  

    /**
     * The dotted form names the field under the data key: "data" + "." + "applicationId" gives
     * "data.applicationId".
     */
    public static final String DATAAPPLICATIONIDKEY = DATAKEY+"."+APPLICATIONIDKEY;

    /**
     * create session key.
     */
    public static final String CREATESESSIONKEY = "createSession";

    /**
     * Built the same way, this yields "data.createSession". preProcessRequest looks this path up
     * in the request data.
     */
    public static final String DATACREATESESSIONKEY = DATAKEY+"."+CREATESESSIONKEY;

    /**
     * server ID key.
     */
    public static final String SERVERIDKEY = "serverID";

    /**
     * This yields "data.serverID".
     */
    public static final String DATASERVERIDKEY = DATAKEY+"."+SERVERIDKEY;
    
    /**
     * TID key.
     */
    public static final String TIDKEY = "TID";

    /**
     * This yields "data.TID".
     */
    public static final String DATATIDKEY = DATAKEY+"."+TIDKEY;

    /**
     * cookie key.
     */
    public static final String COOKIEKEY = "cookies";
    /**
     * run in session key.
     */
    public static final String RUNINSESSION = "runInSession";

    /**
     * The JAVA String 
     */
    public static final String JAVA = "java";
    /**
     * The HTML String 
     */
    public static final String HTML = "html";
    /**
     * The WAP String 
     */
    public static final String WAP = "wap";
    /**
     * The PDA String 
     */
    public static final String PDA = "pda";
    /**
     * The XML String 
     */
    public static final String XML = "xml";

    /**
     * This is the component id passed first to every Trace call in this package. It is not final,
     * so reassigning it changes the component that all of those traces report under.
     */
    public static String COMPID = "#CS"; 
   
    public static final String IGNORE = "dse_ignore";

   
    private static void noop (){}
}
