/*
 * Request tagged with command code 206; usKeyLen is set independently and not checked against the
 * length of lpbKeyValue.
 */
package com.ibm.dse.wosabean;

public class IdcSetkeyRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short  usKeyLen;
    public byte[] lpbKeyValue;

    public IdcSetkeyRequest() {
        command = 206;
    }

}
