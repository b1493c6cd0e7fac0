package com.ibm.dse.cs.xml;

import com.ibm.dse.clientserver.DSENoRegisteredPresentationHandlerException;

/**
 ************************************************************************
 *An exception that gets thrown when no XML message processor is
 *registered for a device type.
 *
 ************************************************************************
 */
public class DSENoRegisteredXmlProcessorException extends DSENoRegisteredPresentationHandlerException {

	private static final String COPYRIGHT         = "(c) Copyright IBM Corporation 2000. ";
/**
 ************************************************************************
 *
 * This creates a new instance of the DSENoRegisteredXmlProcessorException
 * class.
 *
 * @param msgId  String  -- the message id associated with the
 *			    exception.
 ************************************************************************
 */
public DSENoRegisteredXmlProcessorException(String msgId) {
	super(msgId);
}
/**
 ************************************************************************
 *
 * This creates a new instance of the DSENoRegisteredXmlProcessorException
 * class.
 *
 * @param msgId  String  -- the message id associated with the
 *			    exception.
 * @param insertMsgs  String  -- a list of insert messages
 * @param insertDelimiter  String  -- a string that delimits insert messages
 *					to distinguish them from regular text.
 ************************************************************************
 */
public DSENoRegisteredXmlProcessorException(String msgId, String insertMsgs, String insertDelimiter) {
	super(msgId, insertMsgs, insertDelimiter);
}
/**
 * This method is not used, just a placeholder
 */
private static void marker() {}
}
