package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTRAWDATAREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtRawDataReply extends WOSAMessageReply
{
	/** Constucts a PrtRawDataReply object. */
	public PrtRawDataReply()
	{
		super();
		command  = 104;
	}
   
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}
   
	
	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";
   
	/**
	 * ulSize and lpbData are separate fields; nothing here keeps ulSize equal to lpbData.length.
	 */
	public int ulSize;
	public byte[] lpbData;
}
