package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTREADIMAGEREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtReadImageReply extends WOSAMessageReply
{
   /** Constructs a PrtReadImageReply object. */
   public PrtReadImageReply()
   {
      super();
      command  = 107;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }

   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";

   public short wImageType;
   /**
    * ulSize is kept apart from lpImage, and nothing here checks that it equals lpImage.length;
    * lpImage starts null.
    */
   public int ulSize;
   public byte[] lpImage;
}
