/*
 * Defines a NestedException subclass with no fields of its own; each constructor passes its
 * message and optional root cause on to the superclass.
 */
package com.ibm.dse.applsrv.aa;

//----------------------------------------------------------------------------
/**
 * Security Exceptions

 */
//---------------------------------------------------------------------------
public class DSESecurityException extends NestedException

{
  private static final String COPYRIGHT = "(c) Copyright Example Vendor 2000. ";
  /**
   * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled.
   */
  private static final long serialVersionUID = 1224463164541339165L;

  /**
  * Construct an object.
  */
  public DSESecurityException()
  {
  }
  /**
  * Construct an object.
  */
  public DSESecurityException( String message )
  {
    super( message );
  }

  public DSESecurityException( String message, Throwable rootcause )
  {
    // Keeps the root cause with the message so the chained Throwable is not lost.
    super( message, rootcause );
  }

  private static void markVersion()
  {
    // see A_Version.java
  }

}
