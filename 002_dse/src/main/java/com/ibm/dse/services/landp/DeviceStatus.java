/*
 * Holds one device state as an int under the object's lock, so get, set and toString see a
 * consistent value across threads. Only package code can call set. A new instance starts CLOSED.
 */
package com.ibm.dse.services.landp;

/**
 * The states the device can be in: CLOSED, OPEN, READING or WRITING.
*/
public class DeviceStatus {
	    
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";
        
    public static final int CLOSED = 0;    
    public static final int OPEN = 1;
    public static final int READING = 2;
    public static final int WRITING = 3;
    
    /**
     * One of the four constants; set does not check the value.
     */
    private int status;
    
    DeviceStatus() {
		set(CLOSED);
    }
    
   private static void marker() {}

   
    public synchronized int get() {
        return status;
    }
    
    synchronized void set(int in) {
        status = in;
    }
    
    /**
     * Known states come back padded to seven characters so they line up in output. Any other value
     * stored through set gives "UNSTABLE!".
     */
    public synchronized String toString() {
        switch (status) {
        		case CLOSED:
					return "CLOSED "  ;
				case OPEN:
					return "OPEN   "  ;	
				case READING:
					return "READING"  ;
				case WRITING:
					return "WRITING"  ;
				default:
					return "UNSTABLE!";						    
        }
    }

}
