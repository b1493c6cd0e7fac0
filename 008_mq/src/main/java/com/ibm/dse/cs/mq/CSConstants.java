package com.ibm.dse.cs.mq;

/**
 * Defines the general constants for client/server
*/
public class CSConstants extends com.ibm.dse.cs.ifx.CSConstants

{
	private static final String COPYRIGHT = "(c) Copyright Example Corporation 2001. ";

/**
 * This constant is a component identifier.
*/
public static String COMPID =  "#MQL";
/**
Default pool to obtain ChannelDrivers
*/
public static String GENERICPOOL = "GenericPool";

}
