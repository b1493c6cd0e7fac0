package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTQUERYMEDIAREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryMediaReply extends WOSAMessageReply
{
	/** Constucts a PrtQueryMediaReply object. */
	public PrtQueryMediaReply()
	{
		super();
		// Code 106 matches the code of PrtQueryMediaRequest.
		command  = 106;
	}
   
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}


	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	/**
	 * No String or Vector members are declared here, so in a fresh reply every field below is zero
	 * and none is null.
	 */
	public short fwMediaType;
	public short wBase;
	public short wUnitX;
	public short wUnitY;
	public short wSizeWidth;
	public short wSizeHeight;
	public short wPageCount;
	public short wLineCount;
	public short wPrintAreaX;
	public short wPrintAreaY;
	public short wPrintAreaWidth;
	public short wPrintAreaHeight;
	public short wRestrictedAreaX;
	public short wRestrictedAreaY;
	public short wRestrictedAreaWidth;
	public short wRestrictedAreaHeight;
	public short wStagger;
	public short wFoldType;
}
