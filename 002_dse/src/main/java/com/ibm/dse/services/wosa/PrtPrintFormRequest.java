package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTPRINTFORMREQUEST structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtPrintFormRequest extends WOSAMessageRequest
{
	/** Constructs an PrtPrintFormRequest object. */
	public PrtPrintFormRequest()
	{
		super();
		command  = 102;
		// lpszFields starts as an empty Vector, so a request with no field values holds an empty
		// list rather than null.
		lpszFields = new Vector();
	}

	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	public String lpszFormName;

	public String lpszMediaName;

	public int dwMediaControl;

	public short wResolution;

	public short wOffsetX;

	public short wOffsetY;

	public short wAlignment;

	public Vector lpszFields;

}
