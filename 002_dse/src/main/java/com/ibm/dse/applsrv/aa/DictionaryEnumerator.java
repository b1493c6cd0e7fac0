package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * I precisely enumerate the keys or values of a Dictionary.
 *
 */
final class DictionaryEnumerator implements Enumeration {
	Dictionary dictionary;
	boolean keys;
	int index;
	Association association;

	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc";

/**
 * The first association is loaded here so hasMoreElements only has to test it for null; an entry
 * of -1 means the dictionary is empty.
 */
DictionaryEnumerator(Dictionary dictionary0, boolean keys0) {
  dictionary = dictionary0 ;
  keys = keys0 ;
  index = dictionary.entry;
  if ( index != -1) association = dictionary.table[index];
}

// INSTVAR dictionary Dictionary
// INSTVAR keys boolean
// INSTVAR index int
// INSTVAR association Association

public boolean hasMoreElements() {
  // If there is a "next association" then I know there are more elements
  // because if there is an "entry" (very first association) it will have been
  // acquired as the "next association" in my constructor.
  if (association != null) return true;
  return false;
}

/**
 * Return the key or value of the next non-null entry in my dictionary.
 */
public Object nextElement() {
  Association temp;

  if (association == null) throw new NoSuchElementException("DictionaryEnumerator");
  temp = association;
  association = association.next;
  if (association == null) {	// There is no next entry in current list
    // Each chain ends at null; map gives the table index of the next chain to walk, and -1 ends
    // the enumeration.
    index = dictionary.map[index];		// Follow back pointer to next previous entry
    if (index != -1) {
      association = dictionary.table[index];	// Get its entry
    }
  }
  if (keys) {
    return temp.key;
  } else {
    return temp.value;
  }	
}
}
