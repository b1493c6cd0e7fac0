/*
 * Reply holder tagged with command code 103 whose lpszFormList starts as an empty untyped Vector
 * for callers to fill.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtFormListReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    public Vector  lpszFormList;

    public PrtFormListReply() {
        command = 103;
        lpszFormList = new Vector();
    }

}
