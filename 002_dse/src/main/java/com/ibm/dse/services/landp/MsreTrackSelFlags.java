/*
 * Wraps one byte whose bits pick which tracks are read and which are encoded, for the service's
 * getTrackSelFlags and setTrackSelFlags.
 */
package com.ibm.dse.services.landp;

public class MsreTrackSelFlags {

  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright "
                                        +"Acme Systems 1998, 1999 All Rights Reserved. "
                                        +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
					+"GSA ADP Schedule Contract with Acme Systems ";

 /**
  * OR-ing these constants yields an int, so cast before calling set, e.g. set((byte)(READ1 |
  * ENCODE2)) stores 0x42.
  */
 static public final byte READ1		=	0x40;
 static public final byte READ2		=	0x20;
 static public final byte READ3		=	0x10;
 static public final byte ENCODE1	=	0x4;
 static public final byte ENCODE2	=	0x2;
 static public final byte ENCODE3	=	0x1;

 /**
  * Starts with all bits clear, and set stores any byte without checking it.
  */
 private byte flags;				/* tracks to read/encode */
 
  /* ---------------------------------------------------------------- */
  /* marker */
  /* ---------------------------------------------------------------- */
  private static void marker() {
  } /* -- marker() -- */

 public byte get() { return flags; }
 public void set(byte f) { flags = f; }
 
}
