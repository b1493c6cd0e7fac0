package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTFORMLISTREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtFormListReply extends WOSAMessageReply
{
   /** Constructs a PrtFormListReply object. */
   public PrtFormListReply()
   {
      super();
      command  = 103;
      // lpszFormList starts as an empty Vector, so a reply carrying no forms still yields a usable
      // list.
      lpszFormList = new Vector();
   }
   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
   
   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public Vector lpszFormList;


}
