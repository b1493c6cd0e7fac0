package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ConversationDownEventMulticaster
extends AWTEventMulticaster
implements ConversationDownListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected ConversationDownEventMulticaster (ConversationDownListener first, ConversationDownListener second) {
        super(first, second);
    }

    public static ConversationDownListener add(ConversationDownListener first, ConversationDownListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new ConversationDownEventMulticaster(first, second);
    }

    public void conversationDown(ConversationDownEvent e) {
        ((ConversationDownListener)a).conversationDown(e);
        ((ConversationDownListener)b).conversationDown(e);
    }

    public static ConversationDownListener remove(ConversationDownListener l, ConversationDownListener oldl) {
        return (ConversationDownListener)removeInternal(l, oldl);
    }
}
