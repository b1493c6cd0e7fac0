/*
 * Reply holder tagged with command code 102 that lists device capabilities as public shorts and
 * booleans. The constructor makes lpszExtra an empty untyped Vector; every other field keeps its
 * Java default until set.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtCapsReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    public short  wClass;
    public short  fwType;
    public boolean bCompound;
    public short  wResolution;
    public short  fwReadForm;
    public short  fwWriteForm;
    public short  fwExtents;
    public short  fwControl;
    public short  usMaxRetract;
    public short  usMaxMediaOnStacker;
    public boolean bAcceptMedia;
    public Vector lpszExtra;

    public PrtCapsReply() {
        command = 102;
        lpszExtra = new Vector();
    }

}
