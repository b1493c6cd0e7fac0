/*
 * Event holding a message type and a native reply beside its source, both stored as given in
 * public fields for listeners to read.
 */
package com.ibm.dse.wosabean;

import java.util.EventObject;

public class WOSAEvent extends EventObject
   {
   private static final String COPYRIGHT =
      "(c) Copyright Acme Systems 1998. ";

   public int msgType;
   public WOSAMessageReply reply;

   public WOSAEvent(Object theSource, int type, WOSAMessageReply aReply)
   {
      super(theSource);
      msgType = type;
      reply = aReply;
      
   }

   private static void a_5530N400_() { } // empty marker method

} // end class WOSAEvent
