/*
 * Reply returned by nWaitForEvent in the bean: it adds result and requestID to the inherited
 * command. run() traces command and passes requestID into each command event; construction outside
 * the package is blocked.
 */
package com.ibm.dse.wosabean;

public class WOSAMessageReply extends WOSAMessage
{
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Systems 5648-D89 " +
      "(C) Copyright Acme Systems 1998 All Rights Reserved. " +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Acme Systems ";

  public int result;
  public int requestID;

  WOSAMessageReply()
  {
	  command=-1;
	  result=0;
      requestID=0;
  }

  private static void a_5530N400_() { } // empty marker method

} // end class WOSAMessageReply
