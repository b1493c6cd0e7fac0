package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTREADFORMREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtReadFormReply extends WOSAMessageReply
{
   /** Constructs a PrtReadFormReply object. */
   public PrtReadFormReply()
   {
      super();
      command  = 103;
      // lpszFields starts as an empty Vector, so a reply with no fields read still gives a
      // non-null list.
      lpszFields = new Vector();
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
   

   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public Vector lpszFields;
}
