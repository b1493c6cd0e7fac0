/*
 * Returns a flat array that alternates a version label with each class name.
 */
package com.ibm.dse.jxfsds.wosaptr;

public class A_Version
{
  public static String[] versions()
  {
    return new String[] {"5530N400_.0", "JxfsServiceJob",
                         "5530N400_.0", "WosaPTRService",
                         "5530N400_.0"};
  }
}
