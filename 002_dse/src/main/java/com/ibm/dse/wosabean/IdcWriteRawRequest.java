/*
 * Request tagged with command code 208 whose lppCardData starts as an empty untyped Vector for
 * callers to fill.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class IdcWriteRawRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public Vector lppCardData;

    public IdcWriteRawRequest() {
        command = 208;
        lppCardData = new Vector();
    }

}
