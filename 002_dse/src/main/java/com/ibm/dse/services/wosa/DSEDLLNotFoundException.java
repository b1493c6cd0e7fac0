package com.ibm.dse.services.wosa;

/**
 * Exception indicating that a required DLL could not be loaded.
 */
public class DSEDLLNotFoundException extends java.lang.Exception
{
/**
 * @param dllName [in] String.  Name of DLL that could not be loaded.
 */
	public DSEDLLNotFoundException(String dllName)
	{
		// The DLL name becomes the exception message, so getMessage returns it; a null name gives
		// a null message.
		super(dllName);
	}
	/** Version marker; does nothing. */
	private static void versionMarker()
	{
	}

	
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
}
