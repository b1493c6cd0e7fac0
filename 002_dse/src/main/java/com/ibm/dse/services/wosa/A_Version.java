/*
 * Supplies, through one static method, the names of this package's classes together with a version
 * string for each, building the list afresh on every call.
 */
package com.ibm.dse.services.wosa;

/**
 * Lists the class names and version strings of this package.
 */

public class A_Version
{

	/**
	 * @return String[] The class names of this package, interleaved with
	 *         version strings.
	 */
	public static String[] versions()
	{
		// The array opens and closes with a version entry, so names sit at odd indices and
		// versions at even ones: index 0 is a version, 1 is DSEDLLNotFoundException and 2 is a
		// version again. With 48 names this gives 49 version entries, 97 in all. A new array is
		// created on each call, so a caller may change it without affecting later results.
		return new String[] { "5530N400_.0", "DSEDLLNotFoundException",
				"5530N400_.0", "PrtCapsReply", "5530N400_.0",
				"PrtCtrlMediaRequest", "5530N400_.0", "PrtFieldErrorReply",
				"5530N400_.0", "PrtFieldWarningReply", "5530N400_.0",
				"PrtFormListReply", "5530N400_.0", "PrtMediaExtentsReply",
				"5530N400_.0", "PrtMediaExtentsRequest", "5530N400_.0",
				"PrtMediaListReply", "5530N400_.0", "PrtMediaListRequest",
				"5530N400_.0", "PrtNoMediaReply", "5530N400_.0",
				"PrtPaperThrReply", "5530N400_.0", "PrtPrintFormRequest",
				"5530N400_.0", "PrtQueryFieldInfo", "5530N400_.0",
				"PrtQueryFieldReply", "5530N400_.0", "PrtQueryFieldRequest",
				"5530N400_.0", "PrtQueryFormReply", "5530N400_.0",
				"PrtQueryFormRequest", "5530N400_.0", "PrtQueryMediaReply",
				"5530N400_.0", "PrtQueryMediaRequest", "5530N400_.0",
				"PrtRawDataReply", "5530N400_.0", "PrtRawDataRequest",
				"5530N400_.0", "PrtReadFormReply", "5530N400_.0",
				"PrtReadFormRequest", "5530N400_.0", "PrtReadImageReply",
				"5530N400_.0", "PrtRetractBinThrReply", "5530N400_.0",
				"PrtStatusReply", "5530N400_.0", "PrtTonerThrReply",
				"5530N400_.0", "WOSACmdEvent", "5530N400_.0",
				"WOSACmdEventMulticaster", "5530N400_.0", "WOSACmdListener",
				"5530N400_.0", "WOSADevEvent", "5530N400_.0",
				"WOSADevEventMulticaster", "5530N400_.0", "WOSADeviceService",
				"5530N400_.0", "WOSADeviceServiceBeanInfo", "5530N400_.0",
				"WOSADeviceServiceInterface", "5530N400_.0", "WOSADevListener",
				"5530N400_.0", "WOSAEvent", "5530N400_.0", "WOSAMessage",
				"5530N400_.0", "WOSAMessageReply", "5530N400_.0",
				"WOSAMessageRequest", "5530N400_.0", "WOSAPrt", "5530N400_.0",
				"WOSAResult", "5530N400_.0", "WSysAppDisconnect", "5530N400_.0",
				"WSysDevStatus", "5530N400_.0", "WSysHardwareError",
				"5530N400_.0", "WSysUndeliverable", "5530N400_.0",
				"WSysVersionError", "5530N400_.0" };
	}

	/**
	 * Version marker; does nothing.
	 */
	private static void versionMarker()
	{
	}
}
