package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This class implements the Enumeration interface over the elements of an Array.
 */
class ArrayEnumerator implements Enumeration {
  private Array array;   	// Enumerated array
  private int count = 0;

  private static String copyright =
    "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 2000 "
      + "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems";

  /**
   * ArrayEnumerator constructor, keeps the array whose elements are enumerated.
   * 
   * @param arraylist the Array to enumerate
   */
  ArrayEnumerator(Array arraylist) {
    array = arraylist;
  }

  /**
   * Returns if the enumeration has more elements or not.
   * 
   * @return boolean
   * @see Enumeration#hasMoreElements
   * 
   */
  public boolean hasMoreElements() {
    // This reads size without holding the lock, so a true result can still end in
    // NoSuchElementException if the array shrinks first.
    return (count < array.size) ? true	    	// more
	    	: false;    					// all done
  }

  /**
   * Returns next element in the enumeration, if enumeration finished it throws
   * NoSuchElementException
   * 
   * @return java.lang.Object
   * @see Enumeration#nextElement
   */
  public Object nextElement() {
    // The bounds check and the read happen under the array's lock, so code that also locks the
    // Array cannot change it in between.
    synchronized (array) {
      if (count < array.size) {
	return array.data[count++];
      }
    }

    throw new NoSuchElementException("ArrayEnumerator");
  }
}
