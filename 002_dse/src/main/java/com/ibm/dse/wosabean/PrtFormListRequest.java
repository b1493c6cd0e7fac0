/*
 * Request with no fields beyond its base, tagged with command code 103.
 */
package com.ibm.dse.wosabean;

public class PrtFormListRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    public PrtFormListRequest() {
        command = 103;
    }

}
