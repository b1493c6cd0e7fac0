package com.ibm.dse.clientserver;

public class CSReplyEventMulticaster extends java.awt.AWTEventMulticaster implements CSReplyListener {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{  
}
// $ End Of Version code
protected CSReplyEventMulticaster(CSReplyListener first, CSReplyListener second) {
	super(first,second);
}

public static CSReplyListener add(CSReplyListener first, CSReplyListener second) {
	if (first == null) return second;
	if (second == null) return first;
	return new CSReplyEventMulticaster(first,second);
}

public void handleCSReplyEvent(CSReplyEvent e){
	CSReplyListener firstListener = (CSReplyListener)a;
	firstListener.handleCSReplyEvent(e);
	CSReplyListener secondListener = (CSReplyListener)b;
	secondListener.handleCSReplyEvent(e);
}

public static CSReplyListener remove(CSReplyListener l, CSReplyListener oldl) {
	return (CSReplyListener)removeInternal(l, oldl);
}
}
