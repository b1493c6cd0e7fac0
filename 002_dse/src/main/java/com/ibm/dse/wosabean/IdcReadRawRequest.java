/*
 * Request tagged with command code 207, carrying a single short field that starts at zero.
 */
package com.ibm.dse.wosabean;

public class IdcReadRawRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short lpwReadData;
 
    public IdcReadRawRequest() {
        command = 207;
    }

}
