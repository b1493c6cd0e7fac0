package com.ibm.dse.services.comms;

import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Trace;

/**
 * Background thread that re-establishes a session each time it goes down, for as long as automatic
 * establishment stays on.
 */
public class Lu0EstablishSessionThread extends Thread {

  private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems "
    + "1998 All Rights Reserved. US Government Users Restricted Rights - Use, "
    + "duplication or disclosure restricted by GSA ADP Schedule Contract with "
    + "Acme Systems ";

  /**
   * Lu0SnaSession
   */
  private Lu0SnaSession session = null;
  public boolean isAlive = true;

  /**
   *  Semaphore
   */
  public Semaphore establishThreadAliveSem = new Semaphore();
  public static final String COMPID = "#LU0";

  /**
   * Lu0EstablishSessionThread constructor comment.
   */
  public Lu0EstablishSessionThread() {
    super();
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param target java.lang.Runnable
   */
  public Lu0EstablishSessionThread(Runnable target) {
    super(target);
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param luSession the session to establish
   * @param name java.lang.String
   */
  public Lu0EstablishSessionThread(
      com.ibm.dse.services.comms.Lu0SnaSession luSession,
      String name) {
    super(name);
    // Only this constructor sets session. run dereferences it at once, so a thread built any other
    // way fails with NullPointerException when started.
    this.session = luSession;
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param name java.lang.String
   */
  public Lu0EstablishSessionThread(String name) {
    super(name);
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param target java.lang.Runnable
   * @param name java.lang.String
   */
  public Lu0EstablishSessionThread(
    Runnable target,
    String name) {
    super(target, name);
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param group java.lang.ThreadGroup
   * @param target java.lang.Runnable
   */
  public Lu0EstablishSessionThread(
    ThreadGroup group,
    Runnable target) {
    super(group, target);
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param group java.lang.ThreadGroup
   * @param target java.lang.Runnable
   * @param name java.lang.String
   */
  public Lu0EstablishSessionThread(
    ThreadGroup group,
    Runnable target,
    String name) {
    super(group, target, name);
  }


  /**
   * Lu0EstablishSessionThread constructor comment.
   * @param group java.lang.ThreadGroup
   * @param name java.lang.String
   */
  public Lu0EstablishSessionThread(
    ThreadGroup group,
    String name) {
    super(group, name);
  }


  private static void unused() {
    return;
  }


  public void run() {
    if (Trace.doTrace(COMPID, 256, 2))
      Trace.trace(
          COMPID,
          256,
          2,
          session.getLuName(),
          "Lu0EstablishSession ->run starts");

    // The flag is checked only between attempts, so turning it off takes effect only after the
    // thread next wakes from the semaphore and finishes an attempt.
    while (session.getAutomaticSessionEstablishment()) {

      //// wait till sessionDown becomes true
      session.sessionDownSem.waitOn();

      // the sessionDown semaphore is set on.
      try {
        // Only DSELu0InternalErrorException is caught; it is traced and the loop goes back to
        // waiting. Any other exception ends the thread.
        session.establishSession(session.getEstablishTimeout());
      } catch (DSELu0InternalErrorException iee) {
        if (Trace.doTrace(COMPID, 512, 8)) {
          Trace.trace(
            COMPID,
            512,
            8,
            session.getLuName(),
            "Lu0EstablishSession ->run error : " + iee);
        }
      }
      if (Trace.doTrace(COMPID, 256, 2))
        Trace.trace(
          COMPID,
          256,
          2,
          session.getLuName(),
          "TRY TO ESTABLISH FINISED");

    }
    if (Trace.doTrace(COMPID, 256, 2)) {
      Trace.trace(
        COMPID,
        256,
        2,
        session.getLuName(),
        " Lu0EstablishSession ->run over");
    }
  }
}
