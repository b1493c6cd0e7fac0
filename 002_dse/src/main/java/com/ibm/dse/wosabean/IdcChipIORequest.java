/*
 * Request tagged with command code 209, with the same three fields as IdcChipIOReply; lpbChipData
 * starts null and its length is not derived.
 */
package com.ibm.dse.wosabean;

public class IdcChipIORequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short  wChipProtocol;
    public int   ulChipDataLength;
    public byte[] lpbChipData;

    public IdcChipIORequest() {
        command = 209;
    }

}
