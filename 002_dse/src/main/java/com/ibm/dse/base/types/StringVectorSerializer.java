package com.ibm.dse.base.types;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Encapsulates the logic to turn a string vector into a string and viceversa.
 * 
 */

public class StringVectorSerializer {
  private final static String COPYRIGHT =
    "Licensed Materials - Property of Example Corp " +
    "Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. " +
    "2002 All Rights Reserved. US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
    "with Example Corp ";
  public static String valSep = "\0";
  /**
   * Returns a serialized form of a vector given the vector itself.
   *
   * @param src Vector the vector to be serialized.
   * @return java.lang.String with the serialized vector.
   */
  public static String getString(Vector src) {
    return getString(src, valSep);
  }
  /**
   * Returns a serialized form of a vector given the vector itself.
   *
   * @param src java.util.Vector the vector to be serialized.
   * @param vSep java.lang.String specifying the character or characters
   * to be used as the serialized value separator in the serialized vector.
   * This parameter can be:
   * <ul>
   * <li>String with one or more characters: the sent String is used to
   * delimit the values in the serialized vector.</li>
   * <li>empty String: no value delimiter is used in the serialized vector.</li>
   * </ul>
   * @return java.lang.String with the serialized vector, or null if the
   * vector is null or empty.
   */
  public static String getString(Vector src, String vSep) {
    StringBuffer sb = null;
    if (src != null && !src.isEmpty()) {
      sb = new StringBuffer(512);
      int items = src.size();
      for (int cont = 0; cont < items; cont++) {
        // Elements must be Strings or the cast throws; a null element is written as the text
        // "null". Each element, including the last, is followed by vSep.
        sb.append((String) src.elementAt(cont)).append(vSep);
      }
      return sb.toString();
    }
    else {
      return null;
    }
  }
  /**
   * Returns a Vector given the serialized form of it.
   * @param src java.lang.String with the serialized representation
   * of the vector.
   * @return java.util.Vector with the deserialized vector.
   */
  public static Vector getVector(String src) {
    return getVector(src, valSep, 0);
  }
  public static Vector getVector(String src, int sz) {
    return getVector(src, valSep, sz);
  }
  public static Vector getVector(String src, String vSep) {
    return getVector(src, vSep, 0);
  }
  /**
   * Returns a Vector given the serialized form of it.
   *
   * @param src java.lang.String with the serialized representation
   * of the vector.
   * @param vSep java.lang.String specifying the character or characters
   * to be used as the value separator.
   * @param sz Vector size (for internal purposes).
   * @return java.util.vector with the deserialized vector.
   */
  public static Vector getVector(String src, String vSep, int sz) {
    Vector res = null;
    // Tokens are split on any single character of vSep and empty tokens are dropped. Empty strings
    // written by getString do not come back, and "a,,b," with "," reads as [a, b].
    StringTokenizer st = new StringTokenizer(src, vSep);
    int cont = 0;

    // sz is only the initial capacity, so unlike getArray a smaller value is safe because the
    // Vector grows. A larger one adds no null elements.
    if (sz > 0) {
      res = new Vector(sz);
    } else {
      res = new Vector(st.countTokens());
    }

    while (st.hasMoreTokens()) {
      res.addElement(st.nextToken());
    }
    return res;
  }
}
