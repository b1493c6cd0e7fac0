package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTQUERYFORMREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryFormReply extends WOSAMessageReply
{
	/** Constructs a PrtQueryFormReply object. */
	public PrtQueryFormReply()
	{
		super();
		command  = 105;
		// Only lpszFields is pre-created. lpszFormName and lpszUserPrompt stay null, and every
		// short field stays zero, until the reply is filled in.
		lpszFields = new Vector();
	}
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	public String lpszFormName;
	public short wBase;
	public short wUnitX;
	public short wUnitY;
	public short wWidth;
	public short wHeight;
	public short wAlignment;
	public short wOrientation;
	public short wOffsetX;
	public short wOffsetY;
	public short wVersionMajor;
	public short wVersionMinor;
	public String lpszUserPrompt;
	public Vector lpszFields;
}
