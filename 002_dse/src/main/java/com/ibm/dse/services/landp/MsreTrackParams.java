/*
 * Holds the eight per-track byte settings that the service's getTrackParams and setTrackParams
 * fill or send, and that getAllTrackParams and setAllTrackParams pass as an array.
 */
package com.ibm.dse.services.landp;

public class MsreTrackParams {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright "
	+"Acme Systems 1998, 1999 All Rights Reserved. "
	+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
	+"GSA ADP Schedule Contract with Acme Systems ";

 public byte parity;
 public byte bitsPerChar;
 public byte psom;
 public byte asom;
 public byte peom;
 public byte aeom;
 /**
  * Takes one of the four format control constants below, 0 to 3, but nothing here checks that
  * range.
  */
 public byte fmtCtrl;			//	Format control
 public byte lead0;
 
 /**
  * These bit values match those in MsreTrackSelFlags, one bit per track action, so read and encode
  * choices combine with a bitwise OR.
  */
 static public final byte READ_TRACK_1		=	(byte)0x40;
 static public final byte READ_TRACK_2		=	(byte)0x20;
 static public final byte READ_TRACK_3		=	(byte)0x10;
 static public final byte ENCODE_TRACK_1	=	(byte)0x04;
 static public final byte ENCODE_TRACK_2	=	(byte)0x02;
 static public final byte ENCODE_TRACK_3	=	(byte)0x01;
 
 // Format control values (fmtCtrl)
 static public final byte ODATA_OLRC		=	0;
 static public final byte EDATA_ELRC		=	1;
 static public final byte ODATA_ELRC		=	2;
 static public final byte EDATA_OLRC		=	3;

  /* ---------------------------------------------------------------- */
  /* marker */
  /* ---------------------------------------------------------------- */
  private static void marker() {
  } /* -- marker() -- */

 /**
  * Overwrites every field of this object with the values of f, so f must not be null; only callers
  * in this package can use it.
  */
 void copy(MsreTrackParams f) {
	parity = f.parity;			
	bitsPerChar = f.bitsPerChar;
	psom = f.psom;
	asom = f.asom;
	peom = f.peom;
	aeom = f.aeom;
	fmtCtrl = f.fmtCtrl;		
	lead0 = f.lead0;
 }

}
