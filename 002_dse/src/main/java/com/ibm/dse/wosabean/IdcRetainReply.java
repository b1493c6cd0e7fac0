/*
 * Reply holder tagged with command code 204, carrying two short fields that both start at zero.
 */
package com.ibm.dse.wosabean;

public class IdcRetainReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short usCount;
    public short fwPosition;

    public IdcRetainReply() {
        command = 204;
    }

}
