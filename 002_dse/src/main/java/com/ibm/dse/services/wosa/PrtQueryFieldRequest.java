package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTQUERYFIELDREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryFieldRequest extends WOSAMessageRequest
{
	/** Constructs an PrtQueryFieldRequest object. */
	public PrtQueryFieldRequest()
	{
		super();
		command  = 107;
	}
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	/**
	 * Both names start null; nothing here checks that they are set before the request is used.
	 */
	public String lpszFormName;
	public String lpszFieldName;
}
