package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTQUERYFORMREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryFormRequest extends WOSAMessageRequest
{
   /** Constructs an PrtQueryFormRequest object. */
   public PrtQueryFormRequest()
   {
      super();
      // This request shares code 105 with PrtMediaExtentsRequest; lpszFormName stays null until a
      // caller sets it.
      command  = 105;
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }


   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";

   public String lpszFormName;
}
