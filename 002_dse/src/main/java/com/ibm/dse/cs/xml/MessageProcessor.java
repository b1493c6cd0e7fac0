package com.ibm.dse.cs.xml;

import com.ibm.dse.clientserver.ChannelContext;

/**
 ************************************************************************
 * This interface must be implemented by a class that processes
 *incoming XML messages.
 *
 * @see	    com.ibm.dse.cs.xml.DSEXmlMessageProcessor
 ************************************************************************
 */

public interface MessageProcessor {

	static int MARKER = 0;

	/**
	 ************************************************************************
	 * This method is implemented to provide the process code.
	 *
	 * @param channelContext
	 * @param requestData
	 * @see com.ibm.dse.cs.xml.DSEXmlMessageProcessor
	 ************************************************************************
	 */

	public void process(ChannelContext channelContext, String requestData) throws Exception;
}
