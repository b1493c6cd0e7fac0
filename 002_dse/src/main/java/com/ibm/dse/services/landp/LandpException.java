package com.ibm.dse.services.landp;

/**
 * Landp Exception
 */
public class LandpException extends java.lang.Exception {
    private static final String COPYRIGHT =
        "(c) Copyright Acme Corporation 1998, 1999. ";
  /**
   * Creates an exception without a message.
   */          
  LandpException() {
      // Constructors are package-private, so only this package can raise this checked exception.
      super();
  }

  /**
   * Creates an exception with the given message.
   * @param in the message
   */
  LandpException(String in) {
      super(in);
  }

  private static void marker() {}

}
