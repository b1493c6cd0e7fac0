package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

/**
 * This Class represents an Accept Conversation thread.
 *
 */
public class Lu62AcceptConversationThread extends java.lang.Thread {
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Vendor " + "5648-D89 " + "(C) Copyright Example Vendor. " + 
        "1998 " + "All Rights Reserved. " + "US Government Users Restricted Rights - " + 
        "Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Example Vendor ";
    
    /**
     * Component id passed to every Trace call in this class.
     */
    public static final String COMPID = "#LU62";
    /**
     * Only the (Lu62Conversation, String) constructor sets this. run() dereferences it, even in
     * its first trace call, so a thread built with any other constructor fails when started.
     */
    private Lu62Conversation conversation = null;

    /**
     * Constucts new instance.
     */
    public Lu62AcceptConversationThread() {
        super();
    }
    /**
     * Constucts new instance.
     * @param conversation represents an Lu62Conversation.
     * @param name represent a name.
     */
    public Lu62AcceptConversationThread(Lu62Conversation conversation, String name) {
        super(name);
        this.setConversation(conversation);
    }
    /**
     * Constucts new instance.
     * @param target represents a Runnable.
     */
    public Lu62AcceptConversationThread(java.lang.Runnable target) {
        // run() is overridden and never calls super.run(), so a Runnable passed to this or any
        // other target constructor is never executed.
        super(target);
    }
    /**
     * Constucts new instance.
     * @param target represents a Runnable.
     * @param name represent a name.
     */
    public Lu62AcceptConversationThread(java.lang.Runnable target, String name) {
        super(target, name);
    }
    /**
     * Constucts new instance.
     * @param name represent a name.
     */
    public Lu62AcceptConversationThread(String name) {
        super(name);
    }
    /**
     * Constucts new instance.
     * @param group represents a ThreadGroup.
     * @param target represents a Runnable.
     */
    public Lu62AcceptConversationThread(ThreadGroup group, java.lang.Runnable target) {
        super(group, target);
    }
    /**
     * Constucts new instance.
     * @param group represents a ThreadGroup.
     * @param target represents a Runnable.
     * @param name represent a name.
     */
    public Lu62AcceptConversationThread(ThreadGroup group, java.lang.Runnable target, String name) {
        super(group, target, name);
    }
    /**
     * Constucts new instance.
     * @param group represents a ThreadGroup.
     * @param name represent a name.
     */
    public Lu62AcceptConversationThread(ThreadGroup group, String name) {
        super(group, name);
    }
    /**
     * Unused; does nothing.
     */
    private static void unusedMarker() {
    }
    /**
     * This method gets the conversation.
     * @return The Lu62Conversation used.
     */
    private Lu62Conversation getConversation() {
        return conversation;
    }
    /** 
     * Runs the thread.
     */
    public void run() {
        // The doTrace guard keeps the message string from being built when tracing is off.
        if (Trace.doTrace(COMPID, 256, 2))
            Trace.trace(COMPID, 256, 2, this.conversation.getName(), "Lu62AcceptConversation->run starts");
        
        // Any Exception from acceptIncoming is only traced, then dropped, so the thread ends
        // normally and the closing trace still runs. Errors are not caught.
        try {
            getConversation().acceptIncoming();
        } catch (Exception ex) {
            if (Trace.doTrace(COMPID, 512, 8))
                Trace.trace(COMPID, 512, 8, this.conversation.getName(), "Lu62AcceptConversation exception: " + ex);
        }
        
        if (Trace.doTrace(COMPID, 256, 2))
            Trace.trace(COMPID, 256, 2, this.conversation.getName(), "Lu62AcceptConversation->run over");
    }
    /**
     * This method sets the conversation.
     * @param newConversation sets the Lu62Conversation used.
     */
    private void setConversation(Lu62Conversation newConversation) {
        this.conversation = newConversation;
    }
}
