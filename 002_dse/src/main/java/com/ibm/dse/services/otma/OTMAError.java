package com.ibm.dse.services.otma;

/**
 * Holder for the result of an OTMA call. OTMAConnection names the function before the call, and
 * the native OTMA wrapper fills in the return code and the four reason codes.
 */
public class OTMAError
{
	/**
	 * Name of the OTMA function called, for example "otma_open".
	 */
	public String function;
	/**
	 * Return code of the call: 0 when it succeeded.
	 */
	public int returnCode;
	/**
	 * First reason code; 4 after a send receive marks a conversational response.
	 */
	public int reasonCode1;
	/**
	 * Second reason code.
	 */
	public int reasonCode2;
	/**
	 * Third reason code.
	 */
	public int reasonCode3;
	/**
	 * Fourth reason code.
	 */
	public int reasonCode4;
}
