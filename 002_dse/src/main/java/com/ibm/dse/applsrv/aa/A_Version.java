/*
 * Returns, from the static versions() method, a version tag for each class name it lists. The
 * class keeps no state, so the method can be called at any time and in any order.
 */
package com.ibm.dse.applsrv.aa;

public class A_Version extends Object
{
  private static void markVersion()
  {
    // version marker
  }

  //----------------------------------------------------------------------------
  /**
   * Returns the version and name of the classes contained in this package.
   */
  //---------------------------------------------------------------------------
  public static String[] versions()
  {
    // Elements alternate version then name, so the name at odd index i pairs with the version at
    // i-1; for example, index 0 holds the version for "Array" at index 1. One more version with no
    // name after it closes the list, giving 89 elements, so a loop stepping by two must check i+1
    // against the length. A new array is built on each call, so a caller that edits it leaves
    // later results unchanged.
    return new String[] {
"6307C406_"+".0" , "Array",
"6307C406_"+".0" , "ArrayEnumerator",
"6307C406_"+".0" , "Association",
"6307C406_"+".0" , "Dictionary",
"6307C406_"+".0" , "DictionaryEnumerator",
"6307C406_"+".0" , "DSESecurityException",
"6307C406_"+".0" , "DummyStringParser",
"6307C406_"+".0" , "EncryptionInterface",
"6307C406_"+".0" , "IntegerElement",
"6307C406_"+".0" , "IntegerKeyDictionary",
"6307C406_"+".0" , "IntegerKeyEnumerator",
"6307C406_"+".0" , "LimitsConstants",
"6307C406_"+".0" , "Log",
"6307C406_"+".0" , "LogHandler",
"6307C406_"+".0" , "NestedException",
"6307C406_"+".0" , "RoleHandlerInterface",
"6307C406_"+".0" , "Scrambler",
"6307C406_"+".0" , "SecurityAccessService",
"6307C406_"+".0" , "SecurityAdministrationService",
"6307C406_"+".0" , "SecurityConfiguration",
"6307C406_"+".0" , "SecurityConstants",
"6307C406_"+".0" , "SecurityContext",
"6307C406_"+".0" , "SecurityController",
"6307C406_"+".0" , "SecurityGroup",
"6307C406_"+".0" , "SecurityIO",
"6307C406_"+".0" , "SecurityJDBC",
"6307C406_"+".0" , "SecurityJDBCPersistence",
"6307C406_"+".0" , "SecurityJDBCPersistence2",
"6307C406_"+".0" , "SecurityLimit",
"6307C406_"+".0" , "SecurityManager",
"6307C406_"+".0" , "SecurityManagerInterface",
"6307C406_"+".0" , "SecurityObject",
"6307C406_"+".0" , "SecurityPersistence",
"6307C406_"+".0" , "SecurityRight",
"6307C406_"+".0" , "SecurityRole",
"6307C406_"+".0" , "SecurityService",
"6307C406_"+".0" , "SecurityServiceConstants",
"6307C406_"+".0" , "SecurityTestInterface",
"6307C406_"+".0" , "SecurityTextPersistence",
"6307C406_"+".0" , "SecurityUser",
"6307C406_"+".0" , "SimpleSecurityPersistence",
"6307C406_"+".0" , "StringParser",
"6307C406_"+".0" , "Tracer",
"6307C406_"+".0" , "ValueEnumerator",
"6307C406_"+".0"
    };
  }
}
