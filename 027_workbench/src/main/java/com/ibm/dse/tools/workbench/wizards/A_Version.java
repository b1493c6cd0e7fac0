package com.ibm.dse.tools.workbench.wizards;

public class A_Version {
private static void versionMarker(){
}

/**
This method returns a String array containing version information about
the Wizards component.

@return An array of alternating version and class name entries.
*/

   public static String[] versions(){
      // Entries alternate version and class name, but the final version has no class name after
      // it, so pairwise readers must stop one short.
      return new String[] {
      "6307C406_.0", "AbstractWizard",
      "6307C406_.0", "DomainsWizard",
      "6307C406_.0", "EntityCompositionView",
      "6307C406_.0", "EntityWizard",
      "6307C406_.0", "GroupsWizard",
      "6307C406_.0", "InstanceWizard",
      "6307C406_.0", "UserWizard",
      "6307C406_.0", "Wizard",
      "5530N400_.0",
    };  /* end return */
  }  /* end versions */
}
