/*
 * Runs a background loop that keeps asking an ITOCConnection to receive unsolicited messages,
 * pausing between attempts. Each pass first checks the connection's unsolicited-thread-alive flag,
 * then calls receiveUnsolicited, then sleeps for the connection's receive-only timeout. Clearing
 * the flag therefore stops the loop at the next check, after the current sleep. The start and the
 * finish are traced under the #ITOC component when tracing is on.
 */
package com.ibm.dse.services.itoc;

import com.ibm.dse.base.Trace;

/**
 * This class (thread) is used by the ITOCConnection in order to
 * receive unsolicited messages coming from host.
 *
 */
public class ITOCUnSolicitedThread extends Thread {
    private final static String COPYRIGHT = 
            "Licensed Materials - Property of Acme Systems 5648-D89 "+
            "(C) Copyright Acme Systems 2000 All Rights Reserved. US Government Users Restricted Rights - "+
            "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";
    
    /**
     * Only the constructor taking a connection and a service name sets this; every other
     * constructor leaves it null, while run reads it throughout.
     */
    private ITOCConnection connection = null;
    
    public ITOCUnSolicitedThread() {
        
        super();
    }
    
    public ITOCUnSolicitedThread(ITOCConnection connection,
    String serviceName) {
        
        super(serviceName);
        this.connection = connection;
    }
    
    public ITOCUnSolicitedThread(Runnable target) {
        
        super(target);
    }
    
    public ITOCUnSolicitedThread(Runnable target, String name) {
        
        super(target, name);
    }
    
    public ITOCUnSolicitedThread(String name) {
        
        super(name);
    }
    
    public ITOCUnSolicitedThread(ThreadGroup thg, Runnable target) {
        
        super(thg, target);
    }
    
    public ITOCUnSolicitedThread(ThreadGroup thg, Runnable target, String
            name) {
        
        super(thg, target, name);
    }
    
    public ITOCUnSolicitedThread(ThreadGroup thg, String name) {
        
        super(thg, name);
    }
    
    public void run() {
        
        if (Trace.doTrace("#ITOC", 512, 2)) {
            Trace.trace("#ITOC", 512, 2, connection.getClientId(),
                    "Running thread for unsolicited messages");
        }
        try {
            while (connection.isIsUnsolicitedThreadAlive()) {
                connection.receiveUnsolicited();
                
                // wait the receive-only timeout before trying again to receive
                sleep(connection.getReceiveOnlyTimeout());
            }
        }
        catch (Exception e) {
            // Any exception, including an InterruptedException from sleep, ends the loop; it is
            // printed and traced even when tracing is off, and the finish trace still follows.
            e.printStackTrace();
            Trace.trace("#ITOC", 512, 2, connection.getClientId(),
                    "UnsolicitedThread exception: " + e);
        }
        
        if (Trace.doTrace("#ITOC", 512, 2)) {
            Trace.trace("#ITOC", 512, 2, connection.getClientId(),
                    "Unsolicited messages thread has been finished");
        }
    }
}
