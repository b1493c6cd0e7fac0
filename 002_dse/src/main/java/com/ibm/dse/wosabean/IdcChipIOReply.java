/*
 * Reply holder tagged with command code 209; ulChipDataLength is stored separately and never
 * checked against lpbChipData, which starts null.
 */
package com.ibm.dse.wosabean;

public class IdcChipIOReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short  wChipProtocol;
    public int   ulChipDataLength;
    public byte[] lpbChipData;

    public IdcChipIOReply() {
        command = 209;
    }

}
