/*
 * Runs an accept loop on its own thread for one CSClient. Each connection accepted on the client's
 * server socket goes to a new, started ProcessEventThread, and the loop then waits for the next
 * connection. The loop ends only when an exception escapes, for example when accept fails; its
 * message is traced and the thread finishes.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

public class CSNotifInDynamicModeProtocolThread extends Thread {

  private static final String COPYRIGHT = "Licensed Materials - Property of Acme "
                                          + "Restricted Materials of Acme "
                                          + "5648-D89 "
                                          + "(C) Copyright Acme Ltd. 2003 All Rights Reserved. "
                                          + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Acme Ltd ";

  /**
   * Supplies the server socket and is passed to every ProcessEventThread. Only the CSClient
   * constructor sets it, so a thread built any other way gets a NullPointerException on its first
   * pass, which is caught and traced.
   */
  private CSClient currentCSClient;
  private boolean again = true;


  public CSNotifInDynamicModeProtocolThread() {
    super();
  }


  public CSNotifInDynamicModeProtocolThread(CSClient client) {
    currentCSClient = client;
  }


  /**
   * run is overridden without calling super.run(), so the given target's run is never invoked.
   */
  public CSNotifInDynamicModeProtocolThread(Runnable target) {
    super(target);
  }


  public CSNotifInDynamicModeProtocolThread(ThreadGroup group, Runnable target) {
    super(group, target);
  }


  public CSNotifInDynamicModeProtocolThread(String name) {
    super(name);
  }


  public CSNotifInDynamicModeProtocolThread(ThreadGroup group, String name) {
    super(group, name);
  }


  public CSNotifInDynamicModeProtocolThread(Runnable target, String name) {
    super(target, name);
  }


  public CSNotifInDynamicModeProtocolThread(ThreadGroup group, Runnable target, String name) {
    super(group, target, name);
  }


  public void run() {
    ProcessEventThread pEvent;

    try {
      // Accept incoming connections and hand each one to its own processing thread
      while (again) {

        pEvent = new ProcessEventThread(currentCSClient);
        // accept blocks until a client connects, and the socket is handed over before start().
        pEvent.setSocket(currentCSClient.getServerSocket().accept());
        pEvent.start();

      }
    } catch (Exception e) {
      if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
        String aTID = Settings.getTID();
        Trace.trace(CSConstants.COMPID, 256, 8, aTID, e.getMessage());
      }
    }
  }

}
