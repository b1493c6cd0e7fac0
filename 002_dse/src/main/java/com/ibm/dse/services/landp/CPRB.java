/*
 * Adds fixed-size request and reply buffers to the Landp class and wraps several of its setters
 * and send. The wrappers turn Landp's null-pointer and invalid-length exceptions into
 * NullPointerException and IndexOutOfBoundsException. Callers therefore do not have to catch the
 * Landp exception types. The four buffers are created and registered in the constructor, so every
 * send uses the same arrays. The static strcode helper gives a two-character form of a return code
 * for messages.
 */
package com.ibm.dse.services.landp;

import com.ibm.landp.Landp;
import com.ibm.landp.LandpInvalidLengthException;
import com.ibm.landp.LandpNullPointerException;

/* 
 * CPRB extends the Landp class and supplies its request and reply buffers.
 * Landp exceptions are translated into standard runtime exceptions.
 */
class CPRB extends Landp {
    
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";

   /* request and reply parameter and data buffers
     */
    byte[] qparm;
    /**
     * q buffers carry the request and r buffers the reply; parm arrays hold 1024 bytes and data
     * arrays 4096.
     */
    byte[] qdata;
    byte[] rparm;
    byte[] rdata;
    
        
    CPRB() {
        super();
        qparm = new byte[1024];
        qdata = new byte[4096];
        rparm = new byte[1024];
        rdata = new byte[4096];
        // The arrays are handed to the superclass here, so later changes to these fields do not
        // re-register a new buffer on their own.
        this.setQParm(qparm);
        this.setRParm(rparm);
        this.setQData(qdata);
        this.setRData(rdata);
    }
    
    private static void marker() {}

    // renders the low two bytes of a return code as characters
    public static String strcode(long code) {

        String scode;
        scode = "";

        // add the error code
        scode = scode + (char) ((code >> 8) & 0xff);
        scode = scode + (char) ((code) & 0xff);

        return scode;
    }

    /* public send with translated exception
     */
    public long send() {
				try {
				 return super.send();
				} catch (LandpNullPointerException e) {
					// Only the string form of the Landp exception is passed on, as the message of
					// the new unchecked exception.
					throw new NullPointerException(""+e);
				}	
    }
    
    public void setFunctionID(String id){
    
        try {
         super.setFunctionID(id);
        } catch (LandpNullPointerException e) {
					throw new NullPointerException(""+e);
				}		
    }
        
    public void setQDataLength(int length){
    
        try {
         super.setQDataLength(length);
        } catch (LandpInvalidLengthException e) {
					// The length setters all map an invalid length to IndexOutOfBoundsException in
					// this same way.
					throw new IndexOutOfBoundsException(""+e);
				}		
    }
    
    public void setQParmLength(int length){
    
        try {
         super.setQParmLength(length);
        } catch (LandpInvalidLengthException e) {
					throw new IndexOutOfBoundsException(""+e);
				}		
    }
        
    public void setRDataLength(int length){
    
        try {
         super.setRDataLength(length);
        } catch (LandpInvalidLengthException e) {
					throw new IndexOutOfBoundsException(""+e);
				}		
    }
    
    public void setRParmLength(int length){
    
        try {
         super.setRParmLength(length);
        } catch (LandpInvalidLengthException e) {
					throw new IndexOutOfBoundsException(""+e);
				}		
    }

    public void setServerName(String in){
    
        try {
         super.setServerName(in);
        } catch (LandpNullPointerException e) {
					throw new NullPointerException(""+e);
				}		
    }

}
