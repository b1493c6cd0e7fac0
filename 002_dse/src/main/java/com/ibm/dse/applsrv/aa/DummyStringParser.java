package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;

/**
 * I provide a binding to an existing array of Strings.
 * I mainly bind StringParser-type object behavior to this array.
 *
 */
public class DummyStringParser extends StringParser implements Enumeration {

	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc";

private String[] list;
private int next;
private int size;

/**
 * size is read once from the array, so a null array fails here with a NullPointerException.
 */
public DummyStringParser(String[] values) {
  list = values ;
  next = 0 ;
  size = list.length ;
}

//INSTVAR list String[] "Values I manage"
//INSTVAR next int "Next to return"
//INSTVAR size int "Number of elements"

/**
 * Return the number of "tokens" remaining to be "dispensed".
 */
public int countTokens(){
  return size - next ;
}

/**
 * Return true if there are more elements to enumerate.
 * Return false when there are no more elements to enumerate.
 */
public boolean hasMoreElements() {
  if (next < size) return true;
  return false;
}

/**
 * Return true if there are more array elements to process.
 */
public boolean hasMoreTokens() {
  if (next < size) return true;
  return false;
}

/**
 * Return true if this delimiter is "of interest".
 * This version compares the character to a space character.
 */
public boolean isDelimiter(char c) {
  // Global test, detect if binary character is in range c <= %x20
  if (c <= 0x20) return true;
  return false;
}

/**
 * Return the next token from this, my source string array.
 * Note: the delimiters term cannot be passed since this
 * is a DummyStringParser that ignores delimiters.
 */
public String nextToken() {
  // At the end null is returned instead of throwing, so callers must test hasMoreTokens or the
  // result.
  if (next < size) return list[next++];
  return null ;
}

/**
 * Not supported, always throws a RuntimeException.
 */
public String nextToken(String delim) {
  throw new RuntimeException("nextToken(String)");  // catch problems early !
}

/**
 * Return the remaining elements of my array, separated by blanks.
 */
public String rest() {
  // Compute the tail of my array, 
  // concatenate each element with a blank
  StringBuffer s = new StringBuffer();
  
  for (int i = next ; i < size; i++) {
    // A blank goes only between elements, e.g. {"a","b","c"} with next at 1 gives "b c"; nothing
    // left gives "".
    if (i > next) s.append(' ');
    s.append(list[i]);
  }
  return new String(s);
}

/**
 * Reset internal index to be at the head of my array.
 */
public void rewind(){
  next = 0 ;
}

/**
 * Select the "nth"-element, and remember it.
 * Fails by returning false if nth < 1 or if end-of-data is encountered.
 * All elements are numbered from 1 !
 * ("First" = 1, "Second" = 2 and so on)
 */
public boolean selectToken(int nth){
  if (nth < 1) return false; // Trivial case, the caller's fault
  // Numbering starts at 1, so nth 3 makes the next nextToken return list[2]. next is moved even
  // when the request is out of range.
  next = nth - 1 ;
  if (next < size) return true ; // Request is in range
  return false ; // Cannot "select" an element (or row) not in the array
}

/**
 * Install a new, different array in me.
 */
public void set(String[] value) {
  list = value;
  next = 0;
  size = value.length;
}

/**
 * Reject any attempts to set by setting a string.
 */
public void set(String value) {
  // Only whole arrays are accepted here; string input fails at once rather than being parsed.
  throw new RuntimeException("set(String)");  // catch problems early !
}

/**
 * Return |list| with ' ' inserted between each element.
 */
public String source() {
  StringBuffer s = new StringBuffer();
  for (int i = 0 ; i < size ; i++) {
    if ( i > 0 ) s.append(' ');
    s.append(list[i]);
  }
  return new String(s) ;
}
}
