/*
 * Callback for incoming-data events; the multicaster implements it to chain listeners.
 */
package com.ibm.dse.samples.comms;

public interface Lu62IncomingDataListener extends java.util.EventListener {
void incomingData(Lu62IncomingDataEvent event);
}
