/*
 * Reply holder tagged with command code 201, holding a short status and two strings that start
 * null.
 */
package com.ibm.dse.wosabean;

public class IdcInvTrackDataReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short fwStatus;
    public String lpstrTrack;
    public String lpstrData;

    public IdcInvTrackDataReply() {
        command = 201;
    }

}
