package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTFIELDWARNINGREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtFieldWarningReply extends WOSAMessageReply
{
   /** Constructs a PrtFieldWarningReply object. */
   public PrtFieldWarningReply()
   {
      super();
      // Code 104 is shared with PrtMediaListReply and PrtRawDataReply; the class, not the code,
      // separates these replies.
      command  = 104;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }

   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public String lpszFormName;
   public String lpszFieldName;
   public short wFailure;

}
