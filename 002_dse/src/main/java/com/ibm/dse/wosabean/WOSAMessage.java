/*
 * Base for requests and replies: it holds one public command code, -1 until set, and its
 * package-private constructor limits direct subclassing to this package.
 */
package com.ibm.dse.wosabean;

public class WOSAMessage
{
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Systems 5648-D89 " +
      "(C) Copyright Acme Systems 1998 All Rights Reserved. " +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Acme Systems ";

  public int command = -1;
  WOSAMessage() {}

  private static void a_5530N400_() { } // empty marker method

} // end class WOSAMessage
