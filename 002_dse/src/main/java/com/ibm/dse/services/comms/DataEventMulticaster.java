package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class DataEventMulticaster
extends AWTEventMulticaster
implements DataListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected DataEventMulticaster (DataListener first, DataListener second) {
        super(first, second);
    }

    public static DataListener add(DataListener first, DataListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new DataEventMulticaster(first, second);
    }

    public void data (DataEvent e) {
		((DataListener)a).data(e);
		((DataListener)b).data(e);
    }

    public static DataListener remove(DataListener l, DataListener oldl) {
        return (DataListener)removeInternal(l, oldl);
    }
}
