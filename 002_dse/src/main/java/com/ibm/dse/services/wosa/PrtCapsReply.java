package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTCAPSREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtCapsReply extends WOSAMessageReply
{
   /** Constructs a PrtCapsReply object. */
   public PrtCapsReply()
   {
      super();
      // Code 102 is assigned after super(), so it is the command value this reply keeps.
      command  = 102;
      // lpszExtra starts as an empty Vector rather than null, so it can be filled or read at once.
      lpszExtra = new Vector();
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }

   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public short wClass;
   public short fwType;
   public boolean bCompound;
   public short wResolution;
   public short fwReadForm;

   public short fwWriteForm;
   public short fwExtents;
   public short fwControl;
   public short usMaxRetract;
   public short usMaxMediaOnStacker;

   public boolean bAcceptMedia;
   public Vector lpszExtra;
}
