package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTRETRACTBINTHRREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtRetractBinThrReply extends WOSAMessageReply
{
   /** Constructs a PrtRetractBinThrReply object. */
   public PrtRetractBinThrReply()
   {
      super();
      // Among the replies here, code 105 is shared with PrtMediaExtentsReply and
      // PrtQueryFormReply.
      command  = 105;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }

   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";

   public short lpwRetractBinThreshold;
}
