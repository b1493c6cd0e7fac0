/*
 * Chains incoming-data listeners into a tree of pairs so that one reference can hold many of them.
 * The add method builds new nodes, remove rebuilds them, and incomingData passes each event to
 * both branches.
 */
package com.ibm.dse.samples.comms;

public class Lu62IncomingDataEventMulticaster extends java.awt.AWTEventMulticaster implements Lu62IncomingDataListener {
protected Lu62IncomingDataEventMulticaster(Lu62IncomingDataListener first, Lu62IncomingDataListener second) {
	super (first, second);
}
public static Lu62IncomingDataListener add(Lu62IncomingDataListener first, Lu62IncomingDataListener second) {
	// A null side adds nothing, so the other listener is returned unwrapped.
	if (first == null) return second;
	if (second == null) return first;
	return new Lu62IncomingDataEventMulticaster (first, second);
}
public void incomingData(Lu62IncomingDataEvent event) {
	((Lu62IncomingDataListener) a).incomingData (event);
	((Lu62IncomingDataListener) b).incomingData (event);
}
public static Lu62IncomingDataListener remove (Lu62IncomingDataListener oldl, Lu62IncomingDataListener l) {
	return (Lu62IncomingDataListener) removeInternal (oldl, l);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	// Nothing below this node changed, so the node is kept rather than rebuilt.
	if (a2 == a && b2 == b)  return this;
	return add((Lu62IncomingDataListener) a2, (Lu62IncomingDataListener) b2);
}
}
