/*
 * Supplies version data as a new three-string array built on each call to versions().
 */
package com.ibm.dse.services.jfprint;

public class A_Version
{
    private static void markVersion()	{
	}

    public static String [] versions()
    {
      return new String [] {
		"5530N400_.0", "JetFormService", "5530N400_.0"};
    }
}
