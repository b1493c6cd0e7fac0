package com.ibm.dse.services.wosa;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Notifier;

/**
 * Represents a reply to a device-specific command.
 */
public class WOSACmdEvent extends WOSAEvent
{
   /**
    * @param sourceInitial [in] Notifier. The source of the event.
    * @param idInitial [in] int. The identifier of the event.
    * @param replyInitial [in] WOSAMessageReply. The specific reply that this
    *           command event represents.
    * @param requestInitial [in] int. The identifier of the command to
    *           which this command event (or reply) is responding.
    */
   public WOSACmdEvent(Notifier sourceInitial,
                       int idInitial, 
                       WOSAMessageReply replyInitial,
                       int requestInitial) 
         throws DSEInvalidArgumentException
   {
      // If the base constructor throws, no event is built. requestID and the name are therefore
      // set only after it accepts the arguments.
      super(sourceInitial, idInitial, replyInitial);
      requestID = requestInitial;
      setName("WOSACmdEvent");
   }

   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
 
   private static final String COPYRIGHT = 
     "(c) Copyright Example Vendor 1998. ";
  
   /**
    * This field is public and mutable. It holds the command identifier that this reply answers,
    * copied from requestInitial.
    */
   public int requestID;
}
