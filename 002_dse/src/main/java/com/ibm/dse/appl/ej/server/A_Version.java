/*
 * Supplies a fixed table of version strings paired with component names, returned as one flat
 * string array.
 */
package com.ibm.dse.appl.ej.server;

public class A_Version {

private static void a_6307C406_() {}

   public static String[] versions() {
      // Entries alternate, a version string followed by the name it belongs to; the initializer
      // builds a new array on each call, so callers can change their copy.
      String[] fileVersions = { 
         "6307C406_.0", "ConnectJournalStep", 
         "6307C406_.0", "DisconnectJournalStep", 
         "6307C406_.0", "EJCreateEntryStep", 
         "6307C406_.0", "EJQueryServerOperation", 
         "6307C406_.0", "EJSystemDataNames", 
         "6307C406_.0", "EJUpdateEntryStep", 
         "6307C406_.0", "RetrieveSchemaInfoServerOperation", 
         "6307C406_.0", "SingleTableJournal", 
         "6307C406_.0", 
      };
      return fileVersions;
   }

} // end class A_Version
