package com.ibm.dse.clientserver;

public class CSNotificationEventMulticaster extends java.awt.AWTEventMulticaster implements CSNotificationListener {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{  
}
// $ End Of Version code
protected CSNotificationEventMulticaster(CSNotificationListener first, CSNotificationListener second) {
	super(first,second);
}

public static CSNotificationListener add(CSNotificationListener first, CSNotificationListener second) {
	if (first == null) return second;
	if (second == null) return first;
	return new CSNotificationEventMulticaster(first,second);
}

public void handleCSNotificationEvent(CSNotificationEvent e){
	CSNotificationListener firstListener = (CSNotificationListener)a;
	firstListener.handleCSNotificationEvent(e);
	CSNotificationListener secondListener = (CSNotificationListener)b;
	secondListener.handleCSNotificationEvent(e);
}

public static CSNotificationListener remove(CSNotificationListener l, CSNotificationListener oldl) {
	return (CSNotificationListener)removeInternal(l, oldl);
}
}
