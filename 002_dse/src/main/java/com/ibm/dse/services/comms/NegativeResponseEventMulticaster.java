package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

/**
 * Chains negative-response listeners so one reference fans each event out to all.
 */
public class NegativeResponseEventMulticaster extends AWTEventMulticaster
                                              implements NegativeResponseListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected NegativeResponseEventMulticaster(NegativeResponseListener first,
                                           NegativeResponseListener second) {

    super(first, second);
}
public static NegativeResponseListener add(NegativeResponseListener first,
                                           NegativeResponseListener second) {

    // Null on either side returns the other unchanged; no node is built.
    if (first == null)  return second;
    if (second == null)  return first;
    return new NegativeResponseEventMulticaster(first,second);
}
/**
 * The first argument's chain runs first; an exception halts later listeners.
 */
public void negativeResponse(NegativeResponseEvent e) {

    ((NegativeResponseListener)a).negativeResponse(e);
    ((NegativeResponseListener)b).negativeResponse(e);
}
public static NegativeResponseListener remove(NegativeResponseListener listener,
                                              NegativeResponseListener oldListener) {

    return (NegativeResponseListener)removeInternal(listener,oldListener);
}
}
