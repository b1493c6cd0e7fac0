/*
 * Reply holder tagged with command code 206, carrying a single short that starts at zero.
 */
package com.ibm.dse.wosabean;

public class IdcRetainBinThrReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short lpfwRetainBin;

    public IdcRetainBinThrReply() {
        command = 206;
    }

}
