package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTMEDIALISTREQUEST1 structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtMediaListRequest extends WOSAMessageRequest
{
	/** Constructs an PrtMediaListRequest object. */
	public PrtMediaListRequest()
	{
		super();
		// Code 104 is shared with PrtRawDataRequest; this request adds no fields of its own.
		command  = 104;
	}

	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}
	
	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";
}
