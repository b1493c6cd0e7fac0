package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTSTATUSREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtStatusReply extends WOSAMessageReply
{
   /** Constructs a PrtStatusReply object. */
   public PrtStatusReply()
   {
      super();
      command  = 101;
      // As in PrtCapsReply, lpszExtra starts empty rather than null, and the status shorts all
      // start at zero.
      lpszExtra = new Vector();
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }

   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public short fwDevice;
   public short fwMedia;
   public short fwPaper;
   public short fwToner;
   public short fwInk;

   public short fwLamp;
   public short fwRetractBin;
   public short usRetractCount;
   public short usMediaOnStacker;
   public Vector lpszExtra;
}
