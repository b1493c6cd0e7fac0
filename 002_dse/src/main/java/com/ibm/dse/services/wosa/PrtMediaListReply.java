package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTMEDIALISTREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtMediaListReply extends WOSAMessageReply
{
	/** Constructs a PrtMediaListReply object. */
	public PrtMediaListReply()
	{
		super();
		command  = 104;
		// lpszMediaList starts as an empty Vector, so a freshly built reply never shows an empty
		// media list as null.
		lpszMediaList = new Vector();
	}
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";
	
	public Vector lpszMediaList;
}
