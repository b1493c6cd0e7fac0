/*
 * Holds version markers for this package's classes and returns them as a string array.
 */
package com.ibm.dse.services.fpprint;

public class A_Version
{
	
	private static void markVersion()
	{
	}
	
	public static String[] versions()
	{
		// A new array is built on each call, so one caller's changes never reach another.
		return new String[]{	
			"5530N400_.0","FormsPathService","5530N400_.0","FormsPathServiceBeanInfo","5530N400_.0","JobCompletedEvent","5530N400_.0"
  		};
	}
}
