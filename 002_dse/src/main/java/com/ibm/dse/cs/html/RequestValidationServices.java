package com.ibm.dse.cs.html;

import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class encapsulates various functions required to support
 * request validation within the HTMLServer.
 * <br>
 * <br>
 * The time a completed request is kept for resubmit detection is read from the
    * <code>HTMLClient.minRequestResubmitTime</code> setting (in seconds).  If the setting
    * is missing or zero, completed requests are deleted instead of being aged.
    */ 
public class RequestValidationServices {

    private final static String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    /**
     * Not read or written anywhere in this class.
     */
    private static Hashtable sessionIdTable = new Hashtable();
    /**
     * Shared by all sessions; keys are "sessionId.pageId" and values are HtmlRequestData entries.
     * An entry with no completion time is in process; one with a completion time is aging.
     */
    private static Hashtable pendingRequestTable = new Hashtable();
    /**
     * Milliseconds. Zero turns aging off: beginAgingRequest deletes entries instead of stamping
     * them.
     */
    private static long ageLimit = 0;
    static {
    	try {
    		// The setting is in seconds, so "30" gives an ageLimit of 30000 ms. If the setting is
    		// missing or not a number, parseLong throws, the catch swallows it, and ageLimit stays
    		// 0.
    		String minRequestResubmitTime = (String) Settings.getSettings().getValueAt ("HTMLClient.minRequestResubmitTime");
    		ageLimit = Long.parseLong (minRequestResubmitTime) * 1000;
    	} catch (Exception e) {
    	}
    }
/**
 * Adds an individual data field to the Context provided.
    * @param ctx  the target Context
    * @param name the String name of the data field to add
    * @param value the value that should be assigned to the data field
    */ 
public static void addFieldTo(com.ibm.dse.base.Context ctx, 
                              String name, 
                              Object value)
            throws Exception {
    // The field is added, not updated, so the caller must ensure the context does not already hold
    // a field with this name.
    com.ibm.dse.base.DataField df = new com.ibm.dse.base.DataField();
    df.setName(name);
    df.setValue(value);
    ctx.addElement(df);
}
/**
 * Adds the specified operation to the pending request table as being
    * in process for the given session and page. The method
    * <code>beginAgingRequest</code> should
    * be called when the operation process is complete;
    *  at this point the request starts aging.
    * An existing entry for the same session and page is left unchanged.
    * @param sessionId Non-null server assigned ID for the user session to be validated
    * @param pageId Non-null server assigned ID for the user
    * @param addOperation Non-null DSE Server operation for the request that will be added
    * to the PENDING table.
    * @return true if the request has been added for the SessionId pageId pair,
    * or false otherwise.
    */ 
public static boolean addPendingRequest(String sessionId, String pageId, 
        DSEServerOperation addOperation, ChannelContext channelContext) {
    boolean retCode = false;
    // Every lookup builds the key the same way. Session "abc" and page "7" give "abc.7". A null id
    // becomes the text "null" in the key.
    String compositeKey = sessionId + "." + pageId;
    synchronized (pendingRequestTable) {
    Object pendingRequestData = pendingRequestTable.get(compositeKey);
    // Only the first request for a session/page pair is stored. A resubmission returns false and
    // leaves the original operation and channel context in place.
    if (pendingRequestData == null) {
    	pendingRequestTable.put(compositeKey, new HtmlRequestData(channelContext, addOperation));
    	retCode = true;
	}    
    }
    return retCode;
}
/**
 * Marks the pending request of the completed operation as aging by recording
    * its completion time. If aging is disabled, the request's operation is closed
    * and the request is deleted instead.
    *
    * @param operCtx Context of the operation that has been completed
    * @exception com.ibm.dse.base.DSEException if the session or page id
    * cannot be read from the context.
    */ 
public static void beginAgingRequest(com.ibm.dse.base.Context operCtx) 
        throws com.ibm.dse.base.DSEException {
    String sessionId = (String) operCtx.getValueAt("dse_sessionId");
    String pageId = (String) operCtx.getValueAt("dse_callingPageId");
    // The operation context holds the page as dse_callingPageId. It must produce the same key that
    // addPendingRequest built from the request's page id.
    String compositeKey = sessionId + "." + pageId;
    HtmlRequestData pendingRequestData = (HtmlRequestData) 
        pendingRequestTable.get(compositeKey);
    // Without aging there is nothing to detect resubmits against, so the operation is closed and
    // the entry removed right away.
    if (ageLimit == 0) {  //then don't age the request; delete it instead...
        // A failed close, including one with no entry for this key, is only traced. Deletion below
        // still runs.
        try {
	    if (Trace.doTrace("#HTML", 256, 32)) {
    		Trace.trace ("#HTML", 256, 32, Settings.getTID(), "About to close pending request for operation: " + pendingRequestData.operation);		    
	    }
            pendingRequestData.operation.close(); 
        } catch (Exception e) {    
	    if (Trace.doTrace("#HTML", 256, 8)) {
    		Trace.trace ("#HTML", 256, 8, Settings.getTID(),
    		    "Exception caught when closing the operation belonging to the pending request");
    		Trace.trace ("#HTML", 256, 8, Settings.getTID(), e);
	    }
        }
	if (Trace.doTrace("#HTML", 256, 32)) {
	    Trace.trace ("#HTML", 256, 32, Settings.getTID(),
		"About to delete pending request for session and pageId = " + sessionId + pageId);
        }
	// Runs whether or not close succeeded, so a failing operation does not stay in the table.
	deletePendingRequest(sessionId,pageId);
    } else if (pendingRequestData != null) {			
        // Stamping the completion time moves the entry from pending to aging. isRequestPending
        // then returns false, and isRequestAging returns true until ageLimit has passed.
        pendingRequestData.operCompleteTime = new Date(System.currentTimeMillis());
	pendingRequestTable.put(compositeKey, pendingRequestData);
    }
}
/**
 * Deletes a currently pending request, using the sessionId and pageId
    * of the active operation as a key.
    * @param sessionId Non-Null server assigned ID of the given session
    * @param pageId String representation of the client specified pageId for
    * the given session.
    * @return true if the request has been removed, false otherwise.
    */
protected static boolean deletePendingRequest(String sessionId, String pageId) {
    boolean retCode = false;
    String compositeKey = sessionId + "." + pageId;
    HtmlRequestData pendingRequestData = (HtmlRequestData) 
        pendingRequestTable.remove(compositeKey);
    if (pendingRequestData != null) {
	retCode = true;
    }
    return retCode;
}
/**
 * Increments and returns the next page Id for server caching
    * purposes.  This method looks up the "Current"
    * <code>Context</code> associated with this session.
    * The "dse_lastPageIdProcessed"
    * field is used (created if necessary) as storage for the
    * page id.
    *
    * @param sessionId Non-Null server assigned ID of the given session
    * @return String representation of the appropriate pageId to
    * return to the client for the given session.
    */ 
public static String getNextPageId(String sessionId) {
    // Returned as "0" only if the session context cannot be found or updated.
    Integer pageId = new Integer(0);
    try {
        com.ibm.dse.base.Context ctx = 
	    com.ibm.dse.base.Context.getCurrentContextForSession(sessionId);
	try {
            // On the first call for a session the field is absent. It is created holding 0 and
            // then incremented, so the first page id handed out is "1".
            pageId = (Integer) ctx.getValueAt("dse_lastPageIdProcessed");
        } catch (Exception e) {
	    if (Trace.doTrace("#HTML",256,2)) {
    		Trace.trace ("#HTML",256,2,Settings.getTID(),
    	    	    "Last page id not found in context: "+ctx+" .Adding and setting a new field...");
	    }
            addFieldTo(ctx, "dse_lastPageIdProcessed", pageId);
        }
        pageId = new Integer(pageId.intValue()+1);
        // The incremented value is stored back so the next call continues from it: 1, 2, 3...
        ctx.setValueAt("dse_lastPageIdProcessed",pageId);
    } catch (Exception e) {
	if (Trace.doTrace("#HTML", 256, 8)) {
    	    Trace.trace ("#HTML", 256, 8, Settings.getTID(), "Exception caught while getting the next page id for session: " + sessionId);
    	    Trace.trace ("#HTML", 256, 8, Settings.getTID(), e);
        }
    }
    return  pageId.toString();
}
/**
 * Gets a currently pending request's operation, using the sessionId and pageId
    * contained in the request data.
    * @param channelContext channelContext for the current request
    * @return the DSEServerOperation of the pending request, or null if there
    * is no pending request for the session and page.
    * @exception com.ibm.dse.base.DSEException if the request data cannot be read.
    */
public static DSEServerOperation getOperationInProcess(ChannelContext channelContext)
	throws com.ibm.dse.base.DSEException {
    DSEServerOperation retOper = null;
    KeyedCollection requestData = channelContext.getRequestData();
    // Request data carries the page as data.dse_pageId. It must match the dse_callingPageId used
    // when the entry was aged, or lookups miss.
    String sessionId = 	(String) requestData.getValueAt("data.dse_sessionId");
    String callingPageId = (String) requestData.getValueAt("data.dse_pageId");
    String compositeKey = sessionId + "." + callingPageId;
    HtmlRequestData pendingRequestData = 
        (HtmlRequestData) pendingRequestTable.get(compositeKey);
    if (pendingRequestData != null) {
	retOper = pendingRequestData.operation;
    }
    return retOper;
}
/**
 * Get the semaphore for controlling the processing of
    * requests for this operation.
    *
    * @param operCtx Context of the operation  being processed
    * @return the semaphore used to control processing of this operation,
    * or null if there is no pending request.
    *
    * @exception com.ibm.dse.base.DSEException if the session or page id
    * cannot be read from the context.
    */ 
public static com.ibm.dse.base.Semaphore getOperationInProcessSem(
                      	     com.ibm.dse.base.Context operCtx) 
                             throws com.ibm.dse.base.DSEException {
    Semaphore retSem = null;
    // Concatenating the raw values gives the same "sessionId.pageId" key as the string-based
    // methods.
    String compositeKey = operCtx.getValueAt("dse_sessionId") + "." + 
        operCtx.getValueAt("dse_callingPageId");
    HtmlRequestData pendingRequestData = 
        (HtmlRequestData) pendingRequestTable.get(compositeKey);
    if (pendingRequestData != null) {
	retSem = pendingRequestData.operInProcessSem;
    }
    return retSem;
}
/**
 * Gets the semaphore for a currently pending request, using the sessionId and pageId
    * contained in the request data.
    * @param channelContext channelContext for the current request
    * @return operInProcessSem the semaphore used to control processing for currently
    * executing operations, or null if there is no pending request.
    * @exception com.ibm.dse.base.DSEException if the request data cannot be read.
    */
public static com.ibm.dse.base.Semaphore getOperationInProcessSem(
    ChannelContext channelContext)
        throws com.ibm.dse.base.DSEException {
    Semaphore retSem = null;
    KeyedCollection requestData = channelContext.getRequestData();
    String sessionId = (String) requestData.getValueAt("data.dse_sessionId");
    String callingPageId = (String) requestData.getValueAt("data.dse_pageId");
    String compositeKey = sessionId + "." + callingPageId;
    HtmlRequestData pendingRequestData = (HtmlRequestData) pendingRequestTable.get(compositeKey);    
    if (pendingRequestData != null) {
	retSem = pendingRequestData.operInProcessSem;
    }
    return retSem;
}
/**
 * Gets the ChannelContext for a currently pending request, using the sessionId and
    * calling pageId contained in the operation context.
    * @param operCtx Context of the operation  being processed
    * @return the channel context stored for the pending request, or null if there
    * is no pending request.
    * @exception com.ibm.dse.base.DSEException if the session or page id
    * cannot be read from the context.
    */
public static ChannelContext getPendingRequestChannelContext(com.ibm.dse.base.Context operCtx) 
        throws com.ibm.dse.base.DSEException {
    ChannelContext ccRet = null;
    String compositeKey = operCtx.getValueAt("dse_sessionId") + "." + 
        operCtx.getValueAt("dse_callingPageId");
    HtmlRequestData pendingRequestData = (HtmlRequestData) pendingRequestTable.get(compositeKey);
    if (pendingRequestData != null) {
	ccRet = pendingRequestData.channelContext;
    }
    return ccRet;
}
/**
 * Checks to see if the specified pageId/sessionId pair has completed
    * within the configured age limit.  Expired requests are removed first.
    * @param sessionId Non-null server assigned ID for the user session to be validated
    * @param pageId Non-null pageId string for the
    * client interaction to be validated
    * @return true if the request for the SessionId pageId pair is aging,
    * or false otherwise.
    */
public static synchronized boolean isRequestAging(String sessionId, String pageId) {
    boolean retCode = false;
    // Expired entries are closed and removed first, so an entry older than ageLimit reports false
    // here rather than lingering.
    removeExpiredRequests();
    String compositeKey = sessionId + "." + pageId;
    HtmlRequestData pendingRequestData = 
    	(HtmlRequestData) pendingRequestTable.get(compositeKey);
    if ( pendingRequestData != null ) { 
        // The entry counts as aging if it completed after now minus ageLimit. With a 30000 ms
        // limit, completion 10 s ago gives true; 40 s ago has already been removed above.
        if ( ( pendingRequestData.operCompleteTime != null ) && 
		  ( pendingRequestData.operCompleteTime.after(
                       new Date(System.currentTimeMillis()-ageLimit)) ) ) {
            retCode = true;
        }
    }    
    return retCode;
}
/**
 * Checks to see if the specified pageId/sessionId pair is currently pending,
    * e.g. in progress for the given session.
    * @param sessionId Non-null server assigned ID for the user session to be validated
    * @param pageId Non-null pageId string for the
    * client interaction to be validated
    * @return true if the request for the SessionId pageId pair is in progress,
    * or false otherwise.
    */
public static boolean isRequestPending(String sessionId, String pageId) {
    boolean retCode = false;
    String compositeKey = sessionId + "." + pageId;
    HtmlRequestData pendingRequestData = 
    	(HtmlRequestData) pendingRequestTable.get(compositeKey);
    if ( pendingRequestData != null ) { 
        // Present with no completion time means the operation has not yet called
        // beginAgingRequest.
        if (pendingRequestData.operCompleteTime == null)  {
            retCode = true;
        }  
    }
    return retCode;
}
/**
 * Clears out expired operations from the pending request table
    */
private static void removeExpiredRequests() {
	// Entries are removed while walking this keys enumeration. This relies on Hashtable
	// enumerations not being fail-fast.
	Enumeration enumeration = pendingRequestTable.keys();
	while (enumeration.hasMoreElements()) {
		String thisKey = (String) enumeration.nextElement();
		HtmlRequestData next = (HtmlRequestData) pendingRequestTable.get(thisKey);
		// Entries still in process have no completion time and are never expired here, however old
		// they are.
		if ( ( next != null ) && ( next.operCompleteTime != null ) && 
			( next.operCompleteTime.before(
				new Date(System.currentTimeMillis()-ageLimit)))) {
    				try {
					// The operation is closed before its entry is dropped. A close failure is
					// traced and the entry is removed anyway.
					next.operation.close();
    				} catch (Exception e) {
	    				if (Trace.doTrace("#HTML", 256, 8)) {
    		    				Trace.trace ("#HTML", 256, 8, Settings.getTID(), "Exception caught when closing the expired operation from the pending requests table: " + next);
    		    				Trace.trace ("#HTML", 256, 8, Settings.getTID(), e);
					}
				}
				pendingRequestTable.remove(thisKey);
		}
	}	
}
/**
 * Replaces the Channel Context of the specified entry in the pending
    * request table.  Used to update the original request with channel context
    * information for any incoming request that matches the same session Id and
    * pageId.
    * @param sessionId Non-Null server assigned ID of the given session
    * @param pageId String representation of the client specified pageId for
    * the given session.
    * @param channelContext API reference for the channel Context of the resubmitted request
    * @return true if a replacement took place, otherwise false.
    */
public static boolean replaceChannelContext(String sessionId, 
	String pageId, ChannelContext channelContext) {
    boolean retCode = false;
    String compositeKey = sessionId + "." + pageId;
    HtmlRequestData pendingRequestData = 
   	(HtmlRequestData) pendingRequestTable.get(compositeKey);
    if ( pendingRequestData != null ) { 
	// A new entry object replaces the old one. Only the operation is carried over explicitly; the
	// channel context comes from the resubmitted request.
	pendingRequestTable.put(compositeKey, new HtmlRequestData(channelContext, pendingRequestData.operation));
	retCode = true;
    }    
    return retCode;
}
}
