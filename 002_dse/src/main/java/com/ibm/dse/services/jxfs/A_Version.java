package com.ibm.dse.services.jxfs;

/**
 * Class that implements the version method for the jxfs component.
 */
public class A_Version
{
  /**
   * Constructor
   */
  public A_Version()
  {
  }

  private static void markVersion()
  {
  }                                                                 
 
 /**
  * Returns the version information as an array of strings.
  */
  public static String [] versions()
  {
    // Returns the component version string, the service name, and the same version string again.
    return new String [] {
            "5530N400_.0", "JXFSService", "5530N400_.0"};
  }
}
