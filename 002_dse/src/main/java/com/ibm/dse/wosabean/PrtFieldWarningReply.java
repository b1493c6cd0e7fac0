/*
 * Reply holder with the same fields as PrtFieldErrorReply but tagged with command code 104 instead
 * of 103.
 */
package com.ibm.dse.wosabean;

public class PrtFieldWarningReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    public String lpszFormName;
    public String lpszFieldName;
    public short wFailure;

    public PrtFieldWarningReply() {
        command = 104;
    }
}
