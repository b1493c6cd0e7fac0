package com.ibm.dse.clientserver;

import com.ibm.dse.base.ServerOperation;

/**
 * This class defines the interface used by the PresentationHandler
 * for the server-to-client processing.
 */


public interface PresentationHandler {

// Version marker.
int a_5530N400_ = 0;


/**
* This method is called from the RequestHandler when an exception is
* encountered while processing a request.
* @param channelContext ChannelContext  The ChannelContext object holding the
* information about this interaction that exists in the server.
* @param anException java.lang.Exception
*/
void processException(ChannelContext channelContext, Exception anException);




/**
 * This method is called from the RequestHandler to prepare
 * the response for the client.
 * @param channelContext com.ibm.dse.clientserver.ChannelContext
 * @param serverOperation com.ibm.dse.base.ServerOperation
 */
void processReply(ChannelContext channelContext, ServerOperation serverOperation);




/**
 * This method is called from the RequestHandler after a session request
 * has been processed.
 * @param channelContext com.ibm.dse.clientserver.ChannelContext
 */
void processSessionReply(ChannelContext channelContext);


}
