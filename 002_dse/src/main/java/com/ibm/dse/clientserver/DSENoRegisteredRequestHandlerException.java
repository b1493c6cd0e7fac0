/*
 * Built like the other lookup exceptions here: the one-argument constructor sets severity
 * "Critical" with a null code, and the three-argument one forwards all values to DSEException.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

public class DSENoRegisteredRequestHandlerException  extends DSEException{
    private final static String COPYRIGHT =  "(c) Copyright Northwind Systems 2000. ";

  public DSENoRegisteredRequestHandlerException(String aMessage) {
	super("Critical", null, aMessage);
  }
  public DSENoRegisteredRequestHandlerException(String aSeverity,String aCode, String aMessage) {
    super(aSeverity, aCode, aMessage);
  }
  // Version marker.
  private static void a_5530N400_() {
  }
}
