package com.ibm.dse.samples.wosa;

/**
 *
 * Holds the build version of each class in this component, as pairs of
 * version and class name, followed by the version of the component itself.
 * 
 */
public class A_Version 
{

	//-----------------------------
	private static void versionMarker()
	//-----------------------------
	{
	}

	//-----------------------------
	public static String[] versions()
	//-----------------------------
	{
		// Nine version and class-name pairs come first, then one trailing entry: the component's
		// own version. The array length is odd, so the last entry has no name.
		return new String[]
		//----------
		{
			"5530N400_.0", "DeviceOpenedEvent",
			"5530N400_.0", "DeviceOpenedEventMulticaster",
			"5530N400_.0", "DeviceOpenedListener",
			"5530N400_.0", "PrintCompletedEvent",
			"5530N400_.0", "PrintCompletedEventMulticaster",
			"5530N400_.0", "PrintCompletedListener",
			"5530N400_.0", "PrinterSampleOperation",
			"5530N400_.0", "PrinterSampleOperationBeanInfo",
			"5530N400_.0", "WOSAPrinterTest",
			"5530N400_.0"
			//----------
		};
	}

}
