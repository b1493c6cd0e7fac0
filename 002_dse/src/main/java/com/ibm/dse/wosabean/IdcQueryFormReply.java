/*
 * Reply holder tagged with command code 204, the same code IdcQueryFormRequest sets. The
 * constructor gives each of the three track field lists its own empty untyped Vector, so none is
 * null or shared at creation; the strings start null, the separator bytes zero and bSecure false.
 */
package com.ibm.dse.wosabean;

import java.util.Vector;

public class IdcQueryFormReply extends WOSAMessageReply {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public String lpszFormName;
    public byte   cFieldSeparatorTrack1;
    public byte   cFieldSeparatorTrack2;
    public byte   cFieldSeparatorTrack3;
    public short  fwAction;
    public String lpszTracks;
    public boolean bSecure;
    public Vector lpszTrack1Fields;
    public Vector lpszTrack2Fields;
    public Vector lpszTrack3Fields;

    public IdcQueryFormReply() {
        command = 204;
        lpszTrack1Fields = new Vector();
        lpszTrack2Fields = new Vector();
        lpszTrack3Fields = new Vector();
    }

}
