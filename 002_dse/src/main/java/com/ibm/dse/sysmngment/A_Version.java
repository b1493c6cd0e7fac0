package com.ibm.dse.sysmngment;

/**
 @version 5530N400\u005F.0
 */
public class A_Version
{
  /** Returns the package version followed by the name and version of each class in the sysmngment package.
    */
  public static String[] versions() {
    String[] g =
    {
		"5530N400\u005f.0", "SMEvent",
		"5530N400\u005f.0"
	};    
    return g;
  }
}
