package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTPAPERTHRREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtPaperThrReply extends WOSAMessageReply
{
	/** Constructs a PrtPaperThrReply object. */
	public PrtPaperThrReply()
	{
		super();
		// Among the replies here, code 107 is shared with PrtQueryFieldReply and
		// PrtReadImageReply.
		command  = 107;
	}
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	public short lpwPaperThreshold;
}
