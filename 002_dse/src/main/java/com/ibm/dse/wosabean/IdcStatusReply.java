/*
 * Reply holder tagged with command code 201, with five short status fields and lpszExtra, which
 * the constructor sets to an empty untyped Vector so it starts non-null.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class IdcStatusReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short  fwDevice;
    public short  fwMedia;
    public short  fwRetainBin;
    public short  fwSecurity;
    public short  usCards;
    public Vector lpszExtra;

    public IdcStatusReply() {
        command = 201;
        lpszExtra = new Vector();
    }

}
