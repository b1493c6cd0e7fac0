package com.ibm.dse.services.wosa;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Notifier;

/**
 * Represents a device status event notification.
 */
public class WOSADevEvent extends WOSAEvent
{
   /**
    * @param sourceInitial [in] Notifier. The source of the event.
    * @param idInitial [in] int. The identifier of the event.
    * @param replyInitial [in] WOSAMessageReply. The specific reply that this
    *           device event represents.
    */
   public WOSADevEvent(Notifier sourceInitial,
                       int idInitial,
                       WOSAMessageReply replyInitial) 
         throws DSEInvalidArgumentException
   {
      // If the base constructor throws, no event is built and the name is never set.
      super(sourceInitial, idInitial, replyInitial);
      // setName runs after super(), so this name replaces whatever the base constructor assigned.
      setName("WOSADevEvent");
   }

   /** Version marker; does nothing. */
   private static void versionMarker()
   {
   }
   
   
   private static final String COPYRIGHT = 
     "(c) Copyright Example Vendor 1998. ";
}
