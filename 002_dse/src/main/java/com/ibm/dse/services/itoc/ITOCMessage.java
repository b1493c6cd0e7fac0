/*
 * Holds one host message as public fields with matching getters and setters: its logical terminal,
 * MFS module name, response text and segments, return and reason codes, and timeout and
 * conversational flags. The constructor calls initialize, which sets the strings to empty, the
 * codes to zero, the flags to false and the segments to a fresh ten-slot array. A new message
 * therefore starts with no null string fields. Because the fields are public, they can also be set
 * directly, bypassing the setters.
 */
package com.ibm.dse.services.itoc;

import com.ibm.dse.services.comms.CCMessage;

/**
 * This class implements the information and behaviors for all
 * messages sent to or received from the host.
 *
 */
public class ITOCMessage extends CCMessage {

    private final static String COPYRIGHT =
    "Licensed Materials - Property of Acme Systems 5648-D89 " +
            "(C) Copyright Acme Systems 2000 All Rights Reserved. US Government Users Restricted Rights - " +
            "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";
    
    public String LTERM;
    public String MFSModName;
    public String responseString;
    public boolean timeout;
    public int returnCode;
    public int reasonCode;
    public String[] responseSegments;
    public boolean isConversational;

    public ITOCMessage() {

        initialize();
    }
    
    public String getLTERM() {
        return LTERM;
    }

    public String getMFSModName() {
        return MFSModName;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public String[] getResponseSegments() {
        return responseSegments;
    }

    public String getResponseString() {
        return responseString;
    }

    public int getReturnCode() {
      return returnCode;
    }

    /**
     * Initializes all class fields to "empty" values
     */
    private final void initialize() {

        LTERM = "";
        MFSModName = "";
        // The ten slots start as null; setResponseSegments replaces the whole array rather than
        // filling these slots.
        responseSegments = new String[10];
        responseString = "";
        timeout=false;
        returnCode = 0;
        reasonCode = 0;
        isConversational=false;
    }

    public boolean isIsConversational() {
        return isConversational;
    }

    public boolean isTimeout() {
        return timeout;
    }

    
    public void setIsConversational(boolean isConversational) {
        this.isConversational = isConversational;
    }

    public void setLTERM(String LTERM) {
        this.LTERM = LTERM;
    }

    public void setMFSModName(String s) {
        this.MFSModName = s;
    }

    public void setReasonCode(int i) {
        this.reasonCode = i;
    }


    /**
     * Stores the caller's array reference itself, so later changes to that array are seen through
     * getResponseSegments.
     */
    public void setResponseSegments(String[] s) {
        this.responseSegments = s;
    }

    public void setResponseString(String s) {
        this.responseString = s;
    }

    public void setReturnCode(int i) {
       this.returnCode = i;
    }

    public void setTimeout(boolean timedout) {
        this.timeout = timedout;
    }
}
