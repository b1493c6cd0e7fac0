/*
 * Request tagged with command code 101 carrying a single int, lpdwMediaControl, which starts at
 * zero.
 */
package com.ibm.dse.wosabean;

public class PrtCtrlMediaRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    public int    lpdwMediaControl;

    public PrtCtrlMediaRequest() {
        command = 101;
    }

}
