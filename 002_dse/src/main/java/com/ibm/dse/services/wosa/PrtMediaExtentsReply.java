package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTMEDIAEXTENTSREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtMediaExtentsReply extends WOSAMessageReply
{
	/** Constructs a PrtMediaExtentsReply object. */
	public PrtMediaExtentsReply()
	{
		super();
		// This is the same code as PrtMediaExtentsRequest. PrtQueryFormReply and
		// PrtRetractBinThrReply use 105 too.
		command  = 105;
	}

	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	public int ulSizeX;
	public int ulSizeY;
}
