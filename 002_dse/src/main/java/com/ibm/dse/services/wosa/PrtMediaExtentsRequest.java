package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTMEDIAEXTENTSREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtMediaExtentsRequest extends WOSAMessageRequest
{
	/** Constructs an PrtMediaExtentsRequest object. */
	public PrtMediaExtentsRequest()
	{
		super();
		// Code 105 is also used by PrtQueryFormRequest, so these requests cannot be told apart by
		// code alone.
		command = 105;
	}

	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	public short wBase;
	public short wUnitX;
	public short wUnitY;
}
