package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTREADFORMREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtReadFormRequest extends WOSAMessageRequest
{
   /** Constructs anPrtReadFormRequest object. */
   public PrtReadFormRequest()
   {
      super();
      command  = 103;
      // Only the field-name list is pre-created; the form and media names start null and
      // dwMediaControl starts at zero.
      lpszFieldNames = new Vector();
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }


   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";

   public String lpszFormName;
   public String lpszMediaName;
   public int dwMediaControl;
   public Vector lpszFieldNames;
}
