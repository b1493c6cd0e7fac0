/*
 * Reply holder tagged with command code 201, carrying raw bytes in lpstrTrackData, which starts
 * null.
 */
package com.ibm.dse.wosabean;

public class IdcReadTrackReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public byte[] lpstrTrackData;

    public IdcReadTrackReply() {
        command = 201;
    }

}
