package com.ibm.dse.clientserver;

/**
 * This class defines the interface used by the RequestHandler
 * for the client-to-server processing.
 */


public interface RequestHandler {

	// Version marker.
	int a_5530N400_ = 0;


	/**
	 * This method is called when a request is received.
	 * @param channelContext ChannelContext   The ChannelContext object holding
	 * the information about this interaction that exists in the server.
	 */
	void processRequest(ChannelContext channelContext);




	/**
	 * This method is called when a session request is received.
	 * @param channelContext ChannelContext   The ChannelContext object holding
	 * the information about this interaction that exists in the server.
	 */
	void processSessionRequest(ChannelContext channelContext);


}
