package com.ibm.dse.base;

import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.CSServerService;

/**
 * A mirror handler does not handle a single event.  Instead, it is attached to
 * a notifier, and invoked with the normal protocol.  When dispatched, rather
 * than invoking the application logic related to the event, the event itself
 * is forwarded over the client/server connection, provided that its name is
 * in the event list of this handler or the list contains "allEvents".
 */

public class MirrorHandler extends DSEHandler
{

   // Constant Data Members
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";

   // Constructors
   public MirrorHandler(CSClientService client, String name)
   {
      // On the client side the TID is the client service's name.
      setTID(client.getName());
      addEvent(name);
   }
   public MirrorHandler(String sid, String name)
      throws DSEInvalidRequestException, DSEObjectNotFoundException
   {
      setSessionId(sid);
      // On the server side the TID is looked up from the session, and the lookup's exceptions
      // propagate to the caller.
      setTID(Context.getTIDForSession(sid));
      addEvent(name);
   }

   // Public methods
   public void addEvent(String nevent)
   {
      // The name is both key and value because only presence is tested, so adding a name twice
      // keeps one entry.
      getEventList().put(nevent, nevent);
   }
   public Handler dispatchEvent(DSEEventObject event)
   {
      // An "allEvents" entry forwards every event, whatever its name.
      if( (getEventList().get(event.getName()) != null) || (getEventList().get("allEvents") != null) )
      {
         CSServerService s = Context.getCSServer();
         // If a server service exists, it takes precedence and sends the event to this handler's
         // TID. Otherwise the client service sends it.
         if (s != null)
            s.sendEvent(getTID(), event);
         else
         {
            // Any exception here is caught and dropped, including one from a missing client
            // service, so dispatch still returns normally.
            try { 
               CSClientService c = Context.getCSClient();
               c.sendEvent(event); }
            catch (Exception e) { }
         }
      }
      // Returns itself whether or not the event was forwarded.
      return this;
   }
   protected Hashtable getEventList()
   {
      return eventList;
   }
   public String getSessionId()
   {
      return sessionId;
   }
   public String getTID()
   {
      return tid;
   }
   public boolean hasEvents()
   {
      if (getEventList().size() > 0)
         return true;
      return false;
   }
   public void removeEvent(String nevent)
   {
      getEventList().remove(nevent);
   }
   public void setSessionId(String id)
   {
      sessionId = id;
   }
   public void setTID(String id)
   {
      tid = id;
   }

   // Data members
   String tid;
   String sessionId;
   Hashtable eventList = new Hashtable(1);
}
