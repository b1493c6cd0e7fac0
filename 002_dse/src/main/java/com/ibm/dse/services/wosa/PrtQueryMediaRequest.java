package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTQUERYMEDIAREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryMediaRequest extends WOSAMessageRequest
{
	/** Constructs an PrtQueryMediaRequest object. */
	public PrtQueryMediaRequest()
	{
		super();
		command  = 106;
	}

	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	/**
	 * The media name starts null; the constructor sets only the command code.
	 */
	public String lpszMediaName;
}
