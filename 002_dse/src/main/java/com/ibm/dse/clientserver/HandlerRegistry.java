package com.ibm.dse.clientserver;

import com.ibm.dse.base.Hashtable;

/**
 * Singleton that maps a device type to its channel handler.
 */
public class HandlerRegistry {

    private static final String  COPYRIGHT = 

     "Licensed Materials - Property of Example " + 
     "5648-D89 (C) Copyright Example Corp. 2000 " + 
     "All Rights Reserved. US Government Users Restricted Rights " + 
     "- Use, duplication or disclosure restricted by GSA ADP " + 
     "Schedule Contract with Example Corp ";

    static volatile HandlerRegistry handlerRegistry = null;
    Hashtable channelHandlers = new Hashtable();
	/**
	 * Guards only the creation of the instance. Lookups and updates lock the map itself.
	 */
	protected static Object lockObject = new Object();
    /**
     * Returns the channel handler for the channelHandler hash table.
     * @return the object with key deviceType in channelHandler hash table.
     */
    public ChannelHandler getChannelHandler(String deviceType)
    {
        synchronized(channelHandlers) 
	    {
            return ((ChannelHandler) channelHandlers.get(deviceType));
        }
    }
    /**
     * Returns the instance of HandlerRegistry. When the instance is null it creates a new HandlerRegistry.
     * @return the instance of HandlerRegistry.
     */
    public static HandlerRegistry getInstance()
    {
	// Checked again inside the lock so that two threads racing here build only one registry.
	if (handlerRegistry == null)
		{
	    	synchronized(lockObject) 
		    {
			if (handlerRegistry == null)
			{
		   	 	handlerRegistry = new HandlerRegistry();
			}
	    	}
		}
	return handlerRegistry;
    }
    /**
     * Resets the instance of HandlerRegistry to null.
     */
    public static void resetInstance()
    {
       // The next getInstance builds a new empty registry. Holders of the old instance keep the
       // old map and the handlers registered in it.
       handlerRegistry = null;
    }
    /**
     * Stores the handler passed as a parameter in the channelHandler hash table under the device type.
     */
    public void setChannelHandler(String deviceType, Object channelHandler)
    {
        synchronized(channelHandlers) 
	{
            // Any Object is accepted, but getChannelHandler casts to ChannelHandler. Storing
            // anything else fails with ClassCastException at lookup.
            channelHandlers.put(deviceType, channelHandler);
        }
    }
}
