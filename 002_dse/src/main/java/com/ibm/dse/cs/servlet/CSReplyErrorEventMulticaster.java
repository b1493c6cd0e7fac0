package com.ibm.dse.cs.servlet;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**This class extends the multicasterEvent class to provide a implementation
to the CSReplyErrorEventListener */

public class CSReplyErrorEventMulticaster
	extends AWTEventMulticaster
	implements CSReplyErrorEventListener {

private final static String COPYRIGHT =
	"(c) Copyright IBM Corporation 2003. " ;

protected CSReplyErrorEventMulticaster(CSReplyErrorEventListener a, CSReplyErrorEventListener b) {
	super(a,b);
}
/* adds a CSReplyErrorEventListener to a chain of event listeners and returns the resulting chain.
*/
public static CSReplyErrorEventListener add(CSReplyErrorEventListener a, CSReplyErrorEventListener b){
	if (a == null)
		return b;
	if (b == null)
		return a;
	return new CSReplyErrorEventMulticaster(a,b);
}
/* implements the handleCSReplyErrorEvent(CSReplyErrorEvent) method in the multicastar event  */
public void handleCSReplyErrorEvent(CSReplyErrorEvent e) {
	((CSReplyErrorEventListener)a).handleCSReplyErrorEvent(e);
	((CSReplyErrorEventListener)b).handleCSReplyErrorEvent(e);
}
/* removes the specified listener from the old listener chain and returns the new listener chain. */
public static CSReplyErrorEventListener remove(CSReplyErrorEventListener a, CSReplyErrorEventListener b) {
	return (CSReplyErrorEventListener)removeInternal(a, b);
}
/* removes the specified listener from this chain, rebuilding it with CSReplyErrorEventMulticaster nodes. */
protected EventListener remove(EventListener oldl) {
	if (oldl == a)
		return b;
	if (oldl == b)
		return a;
	EventListener a2 = removeInternal(a, oldl);
	EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b)
		return this;
	return add((CSReplyErrorEventListener)a2, (CSReplyErrorEventListener)b2);
}
}
