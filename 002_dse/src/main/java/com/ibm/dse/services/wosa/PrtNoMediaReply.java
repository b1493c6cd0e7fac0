package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTNOMEDIAREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtNoMediaReply extends WOSAMessageReply
{
	/** Constructs a PrtNoMediaReply object. */
	public PrtNoMediaReply()
	{
		super();
		// Code 101 also appears on PrtStatusReply and on the request PrtCtrlMediaRequest.
		command  = 101;
	}

	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	public String lpszUserPrompt;
}
