/*
 * Reply holder whose constructor tags it with command code 202; its public fields are plain
 * storage with no checks. lpszExtra starts as an empty untyped Vector, so it is non-null until
 * someone reassigns it.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class IdcCapsReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short  wClass;
    public short  fwType;
    public boolean bCompound;
    public short  fwReadTracks;
    public short  fwWriteTracks;
    public short  fwChipProtocols;
    public short  usCards;
    public short  fwSecType;
    public short  fwPowerOnOption;
    public short  fwPowerOffOption;
    public Vector lpszExtra;

    public IdcCapsReply() {
        command = 202;
        lpszExtra = new Vector();
    }

}
