/*
 * Reply holder tagged with command code 207; lppCardData starts as an empty untyped Vector whose
 * element type is not enforced.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class IdcReadRawReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public Vector lppCardData;

    public IdcReadRawReply() {
        command = 207;
        lppCardData = new Vector();
    }

}
