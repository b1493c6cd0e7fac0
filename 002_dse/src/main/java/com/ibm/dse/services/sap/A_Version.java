/*
 * Lists version tags for the SAP service classes as a flat array, each tag before its class name,
 * plus one trailing tag.
 */
package com.ibm.dse.services.sap;

/**
 Not translatable 
*/
public class A_Version
   {
   public static String[] versions()
      {
      return new String[] {
            "5530N400_.0",
            "SAPMethod",		
            "5530N400_.0",
            "SAPService",		
            "5530N400_.0",
            "SAPServiceInterface",
            "5530N400_.0"
            };
      }

   private static void markVersion() {}
   }
