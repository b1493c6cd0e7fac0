/*
 * Checked exception carrying a message; only classes in this package can construct it, because its
 * constructor is package-private.
 */
package com.ibm.dse.wosabean;

public class DSEDLLNotFoundException extends java.lang.Exception {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998. ";

    DSEDLLNotFoundException(String msg) {
    super(msg);
  }
}
