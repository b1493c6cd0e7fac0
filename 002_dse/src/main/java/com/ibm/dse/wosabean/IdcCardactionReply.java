/*
 * Reply holder tagged with command code 205, exposing two public short fields with no validation.
 */
package com.ibm.dse.wosabean;

public class IdcCardactionReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short wAction;
    public short wPosition;

    public IdcCardactionReply() {
        command = 205;
    }
}
