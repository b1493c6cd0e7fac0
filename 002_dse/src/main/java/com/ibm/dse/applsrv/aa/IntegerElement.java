package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

/**
 * I represent one "integer" (not an int!) object.
 *
 */
public class IntegerElement implements Serializable {
	/**
	 * Mutable through value(int), unlike Integer, so one instance can be shared and updated in
	 * place.
	 */
	int value;
	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc";

public IntegerElement(int v) {
  value = v ;
}
//INSTVAR value int

public String toString() {
  // Prints e.g. "IntegerElement(7)" for value 7.
  return new StringBuffer("IntegerElement(").append(Integer.toString(value)).append(')').toString() ;
}

/**
 * Return my "value".
 */
public int value() {
  return value ;
}

/**
 * Record a new value in me
 */
public void value(int new_value) {
  value = new_value ;
}
}
