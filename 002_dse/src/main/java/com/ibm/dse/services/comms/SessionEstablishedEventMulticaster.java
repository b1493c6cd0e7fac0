package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

/**
 * Chains session-established listeners so one reference fans each event out to all.
 */
public class SessionEstablishedEventMulticaster extends AWTEventMulticaster
                                                implements SessionEstablishedListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected SessionEstablishedEventMulticaster(SessionEstablishedListener first,
                                             SessionEstablishedListener second) {

    super(first, second);
}
public static SessionEstablishedListener add(SessionEstablishedListener first,
                                             SessionEstablishedListener second) {

    if (first == null)  return second;
    // Null on either side returns the other; no node is built.
    if (second == null)  return first;
    return new SessionEstablishedEventMulticaster(first,second);
}
public static SessionEstablishedListener remove(SessionEstablishedListener listener,
                                                SessionEstablishedListener oldListener) {

    return (SessionEstablishedListener)removeInternal(listener,oldListener);
}
/**
 * The first argument's chain is called first; an exception halts the rest.
 */
public void sessionEstablished(SessionEstablishedEvent e) {

    ((SessionEstablishedListener)a).sessionEstablished(e);
    ((SessionEstablishedListener)b).sessionEstablished(e);
}
}
