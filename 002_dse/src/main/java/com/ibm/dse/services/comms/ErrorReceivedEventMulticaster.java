package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ErrorReceivedEventMulticaster
extends AWTEventMulticaster
implements ErrorReceivedListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected ErrorReceivedEventMulticaster (ErrorReceivedListener first, ErrorReceivedListener second) {
        super(first, second);
    }

    public static ErrorReceivedListener add(ErrorReceivedListener first, ErrorReceivedListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new ErrorReceivedEventMulticaster(first, second);
    }

    public void errorReceived (ErrorReceivedEvent e) {
		((ErrorReceivedListener)a).errorReceived(e);
		((ErrorReceivedListener)b).errorReceived(e);
    }

    public static ErrorReceivedListener remove(ErrorReceivedListener l, ErrorReceivedListener oldl) {
        return (ErrorReceivedListener)removeInternal(l, oldl);
    }
}
