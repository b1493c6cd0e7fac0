/*
 * Request tagged with command code 202 pairing a form name with lpstrTrackData, an empty untyped
 * Vector created by the constructor.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class IdcWriteTrackRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public String lpstrFormName;
    public Vector lpstrTrackData;

    public IdcWriteTrackRequest() {
        command = 202;
        lpstrTrackData = new Vector();
    }

}
