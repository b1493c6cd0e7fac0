package com.ibm.dse.cs.servlet;

import java.util.EventListener;

/**
 * A listener for CSAsynchronousReplyEvent events.
 * @see com.ibm.dse.cs.servlet.CSAsynchronousReplyEvent
 */
public interface CSAsynchronousReplyListener extends EventListener {
    /**
     * Interface fields are implicitly public, static and final, so every implementor inherits this
     * constant.
     */
    static final int UNUSED = 0;

    /**
     * Handles CSAsynchronousReplyEvent events.
     * @param e The CSAsynchronousReplyEvent event.
     */
        public void handleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent e);

}
