/*
 * Applies the reply of one client/server operation to a DSE context on its own thread. run looks
 * up the reply vector for this thread's id in the CSClient's send-events buffer, passes it to
 * updateContext, and then signals the semaphore so a waiting caller can continue. updateContext
 * does one of two things: it unformats the reply data into the thread's context or into the client
 * operation's context, or it records a side indicator and an exception name for a failure.
 * isContextUpdated and updateContext share the updated and update flags under the object's
 * monitor. So a caller that checks before the reply is applied stops any later reply from being
 * applied.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Vector;

public class CSReceiveProtocolThread extends Thread {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example " +
    "5648-D89 " +
    "(C) Copyright Example Corp. 1998, 2000 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Example Corp ";

  private java.lang.Integer _id;
  private com.ibm.dse.cs.servlet.CSClient _current_instance_CSClient;
  private com.ibm.dse.base.Context _context;
  private com.ibm.dse.base.ClientOperation _clientOperation = null;
  private java.lang.String _exceptionName = null;
  private java.lang.String _sideIndicator = null;
  /**
   * Signalled at the end of run once the reply has been applied; only the two Semaphore
   * constructors set it.
   */
  private Semaphore sem;
  /**
   * Set by updateContext once a reply has been processed; read by isContextUpdated.
   */
  private boolean updated = false;
  /**
   * When true at the moment the buffer returns the reply, run returns without applying it or
   * signalling sem.
   */
  protected boolean clientTimeouted = false;
  /**
   * Cleared by isContextUpdated when no reply has been applied yet; while false, updateContext
   * does nothing.
   */
  private boolean update = true;

public CSReceiveProtocolThread() {
  super();
}
/**
 * CSReceiveProtocolThread constructor comment.
 * @param target java.lang.Runnable
 */
public CSReceiveProtocolThread(java.lang.Runnable target) {
  super(target);
}
/**
 * CSReceiveProtocolThread constructor comment.
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(java.lang.Runnable target, java.lang.String name) {
  super(target, name);
}
/**
 * Without a client operation, updateContext unformats successful replies into this context.
 */
public CSReceiveProtocolThread(com.ibm.dse.base.Context context, Integer  id,
    CSClient csClient) {
  this.setCurrentInstanceCSClient(csClient);
  this.setId(id);
  this.setContext(context);
}
public CSReceiveProtocolThread(Integer id, CSClient csClient) {
  this.setCurrentInstanceCSClient(csClient);
  this.setId(id);
}
/**
 * CSReceiveProtocolThread constructor comment.
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(java.lang.String name) {
  super(name);
}
/**
 * CSReceiveProtocolThread constructor comment.
 */
public CSReceiveProtocolThread(Semaphore s, com.ibm.dse.base.ClientOperation clientOperation,
         Integer id, CSClient csc) {
  // With a client operation set, replies are unformatted into the operation's own context and its
  // application id is updated; _context stays null with this constructor.
  this.setCurrentInstanceCSClient(csc);
  this.setId(id);
  this.setClientOperation(clientOperation);
  this.sem = s;
}
public CSReceiveProtocolThread(Semaphore s, com.ibm.dse.base.Context context,
         Integer  id, CSClient csClient) {
  this.setCurrentInstanceCSClient(csClient);
  this.setId(id);
  this.setContext(context);
  this.sem = s;
}
/**
 * CSReceiveProtocolThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 */
public CSReceiveProtocolThread(java.lang.ThreadGroup group, java.lang.Runnable target) {
  super(group, target);
}
/**
 * CSReceiveProtocolThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(java.lang.ThreadGroup group, java.lang.Runnable target, java.lang.String name) {
  super(group, target, name);
}
/**
 * CSReceiveProtocolThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param name java.lang.String
 */
public CSReceiveProtocolThread(java.lang.ThreadGroup group, java.lang.String name) {
  super(group, name);
}

private static void reserved() {
}
private com.ibm.dse.base.ClientOperation getClientOperation() {
  return _clientOperation;
}
public boolean getClientTimeouted() {
  return this.clientTimeouted;
}
private com.ibm.dse.base.Context getContext() {
  return _context;
}
private CSClient getCurrentInstanceCSClient() {
  return _current_instance_CSClient;
}
public java.lang.String getExceptionName() {
  return _exceptionName;
}
public java.lang.Integer getId_2() {
  return _id;
}
public java.lang.String getSideIndicator() {
  return _sideIndicator;
}
/**
 * Reports whether the context was updated; if not, later results are no longer applied.
 */
protected synchronized boolean isContextUpdated() {
  // A call made before any reply has been applied locks out later replies. For example, if a
  // waiter calls this before updateContext runs, it gets false and update becomes false, so a
  // reply arriving afterwards is dropped. Both methods synchronize on this object, so the check
  // and the apply cannot interleave.
  if (!updated) {
    update = false;
  }
  return updated;
}
public void run() {
  // The reply is looked up by this thread's operation id, so the id must be set before the thread
  // starts.
  SendEventsBuffer buffer = getCurrentInstanceCSClient().getSendEventsBuffer();
  if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
    Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
          512, 32, Settings.getTID(),
          "Information: Retrieving operation result from buffer:   " + buffer.toString());
  Vector dataToContext  = (Vector)buffer.get(this.getId_2());
	// The timeout flag is checked only after get returns. A flag set while get is in progress
	// still prevents both the update and the semaphore signal.
	if (clientTimeouted) {
		if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
			Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
								512, 32, Settings.getTID(),
								"Information: Operation timeout reached.");
		return;
	}
  updateContext(dataToContext);
  if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
    Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
          512, 32, Settings.getTID(),
          "Information: Operation result retrieved:  " + dataToContext.toString());
  // Reached only on the non-timeout path, after updateContext has finished.
  sem.signalOn();
}
private void setClientOperation(com.ibm.dse.base.ClientOperation aClientOperation) {
  _clientOperation = aClientOperation;
}
/**
 * Sets the flag that marks the operation as timed out.
 */
public void setClientTimeouted(boolean timedOut) {
  clientTimeouted = timedOut;
}
private void setContext(com.ibm.dse.base.Context context) {
  this._context = context;
}
private void setCurrentInstanceCSClient(CSClient value) {
  this._current_instance_CSClient = value;
}
private void setExceptionName(java.lang.String newExceptionName) {
  this._exceptionName = newExceptionName;
}
public void setId(java.lang.Integer newId) {
  _id = newId;
}
private void setSideIndicator(java.lang.String newSideIndicator) {
  _sideIndicator = newSideIndicator;
}
private synchronized void updateContext(Vector dataToContext) {
  // Once isContextUpdated has reported no update, late results are not applied.
  if (update) {
    // Slot 0 holds the status. "OK" means slots 1 to 3 carry the reply format name, the formatted
    // data and the application id; any other value is a side indicator, with slot 1 holding the
    // exception text.
    if (((String)dataToContext.elementAt(0)).compareTo("OK") == 0) {
      // For ok operations, do:
      String formatName = (String)dataToContext.elementAt(1);
      String data = (String)dataToContext.elementAt(2);
      String applicationId = (String)dataToContext.elementAt(3);

      try {
        // The literal text "null" as the format name means the reply carries no data, so nothing
        // is unformatted but the reply still counts as applied.
        if (formatName.compareTo("null") != 0) {
          if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512, 32))
            Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                  512, 32, Settings.getTID(),
                  "Debug: Unformating data...");
          Object formatObject = null;
          // Without a client operation, the format is read by name and the data goes into this
          // thread's own context; the application id is not used on this path.
          if (this.getClientOperation() == null) {
            formatObject = FormatElement.readObject(formatName);
            FormatElement format = (FormatElement)formatObject;
            format.unformat(data, this.getContext());
          }
          else {
            // Look for the reply format in the operation, then by name, then read it.
            formatObject = this.getClientOperation().getFormat("csReplyFormat");
            FormatElement format = (FormatElement)formatObject;
            if (formatObject == null) {
              formatObject = this.getClientOperation().getFormat(formatName);
              format = (FormatElement)formatObject;
            }
            if (formatObject == null) {
              formatObject = FormatElement.readObject(formatName);
              format = (FormatElement)formatObject;
            }

            // Whichever format was found, the data is written into the client operation's context.
            // The application id is stored on the operation only after the unformat succeeds.
            format.unformat(data, this.getClientOperation().getContext());
            this.getClientOperation().setApplicationId(applicationId);
          }
          if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                512, 32))
            Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                  512, 32, Settings.getTID(),
                  "Debug: Data unformatted");
        }
        else {
          if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                512, 32))
            Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                  512, 32, Settings.getTID(),
                  "Debug: No data to unformat");
        }
      }
      catch (Exception e) {
        if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
              512, 32))
          Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
                512, 32, Settings.getTID(),
                "Error: Error unformating data: " + e);
        // An unformat failure is reported as side indicator "3" with the exception text, and
        // updated is still set below, so the reply counts as handled.
        this.setSideIndicator("3");
        this.setExceptionName(e.toString());
      }
    }
    else {
      // For exception operations, do:
      this.setSideIndicator((String)dataToContext.elementAt(0));
      // Slot 0 became the side indicator on the line above and slot 1 becomes the exception name;
      // a reply of ["4", ""] gives side indicator "4" and an empty name.
      this.setExceptionName((String)dataToContext.elementAt(1));
    }
    // Set for every reply processed while update is true, failures included; this is what
    // isContextUpdated reports.
    updated = true;
  }
}
}
