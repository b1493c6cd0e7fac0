/*
 * Thrown by DSERequestHandler.getPresentationHandler when the channel handler for a device type
 * has no presentation handler; the one-argument constructor sets severity "Critical" and a null
 * code.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

public class DSENoRegisteredPresentationHandlerException extends DSEException{
    private final static String COPYRIGHT =  "(c) Copyright Northwind Systems 2000. ";

  public DSENoRegisteredPresentationHandlerException(String aMessage) {
	super("Critical", null, aMessage);
  }
  public DSENoRegisteredPresentationHandlerException(String aSeverity,String aCode, String aMessage) {
    super(aSeverity, aCode, aMessage);
  }
  // Version marker.
  private static void a_5530N400_() {
  }
}
