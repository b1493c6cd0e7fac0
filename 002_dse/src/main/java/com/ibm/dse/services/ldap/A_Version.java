package com.ibm.dse.services.ldap;

/**
 * Marks version information into the class file.
*/
public class A_Version
{
   private static void markVersion() {}

   /**
    * Returns the version markers of the classes in this package.
   */
   public static String[] versions()
   {
     // Entries alternate marker and class name, starting and ending with a marker: eight markers
     // and seven class names.
     String[] s = { "5530N400_.0", "LDAPRequestFormat", "5530N400_.0", "LDAPResponseFormat", "5530N400_.0",
                     "LDAPService", "5530N400_.0", "LDAPUtility", "5530N400_.0", "MapFormat", "5530N400_.0",
		     "Mapping", "5530N400_.0", "ModMapping", "5530N400_.0" };
     return s;
   }
}
