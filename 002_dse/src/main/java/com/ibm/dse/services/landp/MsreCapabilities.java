package com.ibm.dse.services.landp;

/**
 * Capabilities of the MSR device.
 */
 
public class MsreCapabilities {
	    
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";
        
    /**
     * Read capability flags.
     */
    public short readCaps;
    /**
     * Encode capability flags.
     */
    public short encodeCaps;
    /**
     * Set if the device supports asynchronous operations.
     */
    public static final short CAPS_ASYNCH  = 8;
    /**
     * Set if the device supports track 1.
     */
    public static final short CAPS_TRACK1  = 4;
    /**
     * Set if the device supports track 2.
     */
    public static final short CAPS_TRACK2  = 2;
    /**
     * Set if the device supports track 3.
     */
    public static final short CAPS_TRACK3  = 1;
    
    private static void marker() {}
    
    /**
     * Both flag sets are overwritten from in, which must not be null. Each set is a mask of the
     * CAPS_ values. For example, 6 means tracks 1 and 2 (4 + 2), and 9 means asynchronous plus
     * track 3.
     */
    void copy(MsreCapabilities in) {
        readCaps = in.readCaps;
        encodeCaps = in.encodeCaps;
    }

}
