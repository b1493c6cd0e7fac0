/*
 * Carries only its source, the object announcing newly received incoming data.
 */
package com.ibm.dse.samples.comms;

public class Lu62IncomingDataEvent extends java.util.EventObject {
public Lu62IncomingDataEvent(Object source) {
	super(source);
}
}
