package com.ibm.dse.services.wosa;

import java.util.Vector;

/**
 * A Java representation of the LPPRTQUERYFIELDREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryFieldReply extends WOSAMessageReply
{
	/** Constructs a PrtQueryFieldReply object. */
	public PrtQueryFieldReply()
	{
		super();
		command  = 107;
		// lppFields starts empty, not null; this class does not restrict what type of element the
		// Vector holds.
		lppFields = new Vector();
	}
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	
	public Vector lppFields;
}
