package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTCTRLMEDIA structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtCtrlMediaRequest extends WOSAMessageRequest
{
   /** Constructs an PrtCtrlMediaRequest object. */
   public PrtCtrlMediaRequest()
   {
      super();
      // Code 101 is set after super(), so it is the command value this request object carries.
      command  = 101;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public int lpdwMediaControl;
}
