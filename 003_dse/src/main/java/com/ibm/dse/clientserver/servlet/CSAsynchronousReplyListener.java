package com.ibm.dse.clientserver.servlet;

/**
 * This interface has to be implemented to receive CSAsynchronousReplyEvents.
 * 
 * 
 * @see CSAsynchronousReplyEvent
 */
public interface CSAsynchronousReplyListener extends java.util.EventListener {
/**
 * This method is called when a new event CSAsynchronousReplyEvent is fired.
 *
 * @param csAsynchronousReplyEvent -  CSAsynchronousReplyEvent that happened.
 */
public void handleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent csAsynchronousReplyEvent);
}
