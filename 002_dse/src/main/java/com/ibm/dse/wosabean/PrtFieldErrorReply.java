/*
 * Reply holder tagged with command code 103, naming a form and a field as strings plus a short
 * wFailure value.
 */
package com.ibm.dse.wosabean;

public class PrtFieldErrorReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    public String lpszFormName;
    public String lpszFieldName;
    public short wFailure;

    public PrtFieldErrorReply() {
        command = 103;
    }
}
