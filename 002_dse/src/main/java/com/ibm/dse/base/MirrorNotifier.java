package com.ibm.dse.base;

import java.util.Enumeration;

/**
 * A mirror notifier is not to be used in the normal sense -- i.e. to
 * notify of the occurrence of a particular event.  Instead, a mirror
 * notifier is used to emulate a notifier on a client across the network.
 */

public class MirrorNotifier extends DSENotifier
{

   // Constant Data Members
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";

   // Constructors
   public MirrorNotifier()
   {
      super(false);
   }
   public MirrorNotifier(String name)
   {
      super(false);
      this.name = name;
   }

   // Public methods

   // True if any event has at least one handler registered
   public boolean hasHandlers()
   {
      // The handler list maps each event to a Vector of handlers. An event whose Vector is empty
      // does not count, so removing every handler makes this return false.
      Enumeration enm = getHandlersList().elements();
      while (enm.hasMoreElements())
      {
         if (((Vector)enm.nextElement()).size() != 0)
            return true;
      }
      return false;
   }
}
