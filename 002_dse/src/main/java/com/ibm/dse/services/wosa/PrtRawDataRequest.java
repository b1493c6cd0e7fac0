package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTRAWDATAREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtRawDataRequest extends WOSAMessageRequest
{
   /** Constructs an PrtRawDataRequest object. */
   public PrtRawDataRequest()
   {
      super();
      command  = 104;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public short wInputData;
   /**
    * Nothing ties ulSize to lpbData.length, so set both together; lpbData starts null.
    */
   public int ulSize;
   public byte[] lpbData;
}
