package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTQUERYFIELDINFO structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtQueryFieldInfo extends java.lang.Object
{
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998. ";

	/**
	 * No constructor sets these fields, so the strings start null and the shorts start at zero.
	 */
	public String lpszFieldName;
	public short wIndexCount;
	public short fwType;
	public short fwClass;
	public short fwAccess;
	public short fwOverflow;
	public String lpszInitialValue;
	public String lpszFormat;
}
