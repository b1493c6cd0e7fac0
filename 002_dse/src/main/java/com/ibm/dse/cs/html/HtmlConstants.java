package com.ibm.dse.cs.html;

/**
 * Holds constants used in the
 * HTML presentation server classes.
 * Constants are string literals for 
 * attribute paths used in retrieval of
 * context elements/values.
 * <p>
 * 
 */
public class HtmlConstants
{

    private static final String COPYRIGHT = "(c) Copyright Acme Software 2000. ";

    // constants
    public final static String SESSIONID = "dse_sessionId";
    public final static String COMPID = "#HTML";
    public final static String HTTPSESSION = "dse_session";

    // constants used with args to jsp methods
    public final static String PAGEID = "dse_pageId";

    // context constants (internal)
    public final static String PARENTCONTEXTNAME = "dse_parentContextName";
    public final static String JSPBASEPATH = "dse_jspBasePath";
    public final static String EXTRAPATHINFO = "dse_extraPathInfo";
    public final static String CALLINGPAGEID = "dse_callingPageId";
    public final static String LASTPAGEIDPROCESSED =
        "dse_lastPageIdProcessed";
    public final static String REPLYPAGE = "dse_replyPage";
    public final static String EXCEPTION = "dse_exception";
    public final static String OPERATIONCONTEXT = "dse_operCtx";
    public final static String ERRORPAGE = "dse_errorPage";
    public final static String ERRORMESSAGES = "dse_errorMessages";

    // html exceptions types
    public final static String HTMLEXCEPTION = "dse_htmlException";
    public final static String TYPEEXCEPTION = "dse_typeException";

    // processor operation and event names
    public final static String PROCESSOROPERATIONNAME =
        "dse_htmlProcessorOp";
    public final static String NEXTEVENTNAME = "dse_nextEventName";
    // operation name as supplied by the client
    public final static String OPERATIONNAME = "dse_operationName";

    // exception codes
    public final static String AGINGEXCEPTIONCODE = "Aging";
    public final static String PENDINGEXCEPTIONCODE = "Pending";

    // keys for the settings
    public final static String SETTINGSERRORPAGEKEY =
        "HTMLClient.errorPage";
    public final static String SETTINGSSTARTUPOPKEY =
        "HTMLClient.startUpOp";
    public final static String SETTINGSFILEPATHKEY =
        "HTMLClient.filePath";
    public final static String SETTINGSHOMEPAGEKEY =
        "HTMLClient.homePage";
    public final static String MINREQUESTRESUBMITTIME =
        "HTMLClient.minRequestResubmitTime";
    // processor literals
    public final static String PROCESSORSTATE = "dse_processorState";
    public final static String PROCESSORID = "dse_processorId";

    // Keys of the "data" entries for sessionId, parentContextName,
    // operationName and pageId, describing the state of the current jsp page.
    public final static String DATAKEY = "data";
    public final static String DATAOPERATIONNAME =
        DATAKEY + ".dse_operationName";
    public final static String DATAPARENTCONTEXTNAME =
        DATAKEY + ".dse_parentContextName";
    public final static String DATAPAGEID = DATAKEY + ".dse_pageId";
    public final static String DATASESSIONIDKEY =
        DATAKEY + ".dse_sessionId";
}
