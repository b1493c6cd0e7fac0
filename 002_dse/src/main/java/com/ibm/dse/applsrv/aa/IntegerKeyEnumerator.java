package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * I precisely enumerate the keys of a IntegerKeyDictionary.
 *
 */
class IntegerKeyEnumerator implements Enumeration {

	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc";	
private int[] keys;
private int count;
private int index;

// INSTVAR keys int[]
// INSTVAR count int
// INSTVAR index int

IntegerKeyEnumerator(int[] keys0, int count0) {
  // index starts at 0, and count, not keys.length, limits how many keys are returned.
  keys = keys0 ;
  count = count0 ;
}

public boolean hasMoreElements() {
  if (count > 0) return true; // there is more elements to enumerate
  return false ; // all elements enumerated
}

/**
 * Return the next key of this enumerator.
 */
public synchronized Object nextElement() {
  if (count < 1) throw new NoSuchElementException("IntegerKeyEnumerator");
  count--;
  return new Integer(keys[index++]);
}

/**
 * Return the next key of this enumerator.
 */
public synchronized int nextKey() {
  // Same as nextElement but returns the int without boxing it into an Integer.
  if (count < 1) throw new NoSuchElementException("IntegerKeyEnumerator");
  count--;
  return keys[index++];
}
}
