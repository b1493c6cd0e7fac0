/*
 * Command request passed to the bean's execute and getInfo calls; the public constructors let
 * callers outside the package build one, either leaving command at -1 or setting a given code.
 */
package com.ibm.dse.wosabean;

public class WOSAMessageRequest extends WOSAMessage
{
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Systems 5648-D89 " +
      "(C) Copyright Acme Systems 1998 All Rights Reserved. " +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Acme Systems ";

  public WOSAMessageRequest() {}

  public WOSAMessageRequest(int aCommand)
  {
      command = aCommand;
  }

  private static void a_5530N400_() { } // empty marker method

} // end class WOSAMessageRequest
