package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTTONERTHRREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtTonerThrReply extends WOSAMessageReply
{
   /** Constructs a PrtTonerThrReply object. */
   public PrtTonerThrReply()
   {
      super();
      // Code 108 is set after super(), so it is the command value this reply keeps.
      command  = 108;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
   
   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";

   public short lpwTonerThreshold;
}
