/*
 * Supplies version data for the sample server operations through one static method.
 */
package com.ibm.dse.samples.aa.server;

public class A_Version {

   private static void marker() {}
//------------------------------------------------------------------------------

             /**
              * Method detailing version information associated with this example.
              */
   public static String[] versions()
      {
      // Version strings and operation names alternate in six pairs, then one trailing version
      // string follows, giving 13 entries.
      return new String[] {
         "6307C406_.0", "AuthorizationOperation",
	 "6307C406_.0", "AuthorizationOperationStep",
	 "6307C406_.0", "LogoffOperation",
	 "6307C406_.0", "LogonOperation",
	 "6307C406_.0", "SignoffOperation",
	 "6307C406_.0", "SignonOperation",
         "6307C406_.0"
         };

      }

}
