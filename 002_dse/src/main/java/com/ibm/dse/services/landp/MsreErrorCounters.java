package com.ibm.dse.services.landp;

/**
 * Error counters of the MSR device.
 */
 
public class MsreErrorCounters {
	    
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";
        
    /**
     * Track 1 read errors.
     */
    public short track1read;
    /**
     * Track 2 read errors.
     */
    public short track2read;
    /**
     * Track 3 read errors.
     */
    public short track3read;
    /**
     * Track 1 encode errors.
     */
    public short track1encode;
    /**
     * Track 2 encode errors.
     */
    public short track2encode;
    /**
     * Track 3 encode errors.
     */
    public short track3encode;
    /**
     * Encode read errors.
     */
    public short encodeRead;
    /**
     * Cancelled read operations.
     */    
    public short readCancels;
    /**
     * Cancelled encode operations.
     */
    public short encodeCancels;
    /**
     * Other errors.
     */
     public short other;

    private static void marker() {}
    
    /**
     * All ten counters are overwritten from in, which must not be null. The assignment order
     * differs from the declarations, but every field is covered. Counters are signed shorts, so
     * values above 32767 cannot be held.
     */
    void copy(MsreErrorCounters in) {
        track1read = in.track1read;
        track2read = in.track2read;
        track3read = in.track3read;
        encodeRead = in.encodeRead;
        readCancels = in.readCancels;
        encodeCancels = in.encodeCancels;
        other = in.other;
        track1encode = in.track1encode;
        track2encode = in.track2encode;
        track3encode = in.track3encode;
    }
}
