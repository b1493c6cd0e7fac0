package com.ibm.dse.clientserver;

public interface ChannelDriver {
	public static final int VERSION = 0;

	/** It creates a context with request, response and constructed session , if any */ 
	public ChannelContext createChannelContext(Object channelRequest, Object channelResponse, Object channelSession);

	public void createChannelHandler(ChannelContext channelContext) throws Exception;

	/** Parses the requestData from the ChannelContext and stores the data in KeyedCollection format */
	public void parseRequestData(ChannelContext chanelContext) throws Exception;

	/** Parses the requestHeader from the ChannelContext and stores it in device type field */
	public void parseRequestHeader(ChannelContext chanelContext) throws Exception;
	
	/** It restores or creates the session, according with the configuration */ 
	public void preProcessRequest(ChannelContext channelContext) throws DSECSSessionNotEstablishedException;

}
