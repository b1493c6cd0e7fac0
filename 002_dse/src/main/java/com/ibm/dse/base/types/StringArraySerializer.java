package com.ibm.dse.base.types;

import java.util.StringTokenizer;

/**
 * Encapsulates the logic to turn a string array into a string and viceversa.
 * 
 */

public class StringArraySerializer {
  /**
   * Every caller that omits a separator uses valSep. It is public and not final, so reassigning it
   * changes both reading and writing everywhere. Values must not contain it.
   */
  private final static String COPYRIGHT =
    "Licensed Materials - Property of Example Corp " +
    "Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. " +
    "2002 All Rights Reserved. US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
    "with Example Corp ";
  public static String valSep = "\0";
  /**
   * Returns a String array given the serialized form of it.
   * @param src java.lang.String with the serialized representation
   * of the array.
   * @return java.lang.String[] with the deserialized array.
   */
  public static String[] getArray(String src) {
    return getArray(src, valSep, 0);
  }
  public static String[] getArray(String src, int sz) {
    return getArray(src, valSep, sz);
  }
  public static String[] getArray(String src, String vSep) {
    return getArray(src, vSep, 0);
  }
  /**
   * Returns a java.lang.String[] given the serialized form of it.
   *
   * @param src java.lang.String with the serialized representation
   * of the array.
   * @param vSep java.lang.String specifying the character or characters
   * to be used as the value separator.
   * @param sz array size; if not positive, the number of tokens is used.
   * @return java.lang.String[] with the deserialized array.
   */
  public static String[] getArray(String src, String vSep, int sz) {
    String[] res = null;
    // StringTokenizer treats vSep as a set of single delimiter characters and skips empty tokens.
    // With "," the input "a,,b," reads as {"a","b"}, so the trailing separator written by
    // getString adds no element.
    StringTokenizer st = new StringTokenizer(src, vSep);
    int cont = 0;

    // sz must be at least the token count or the loop runs past the array; any extra slots stay
    // null.
    if (sz > 0) {
      res = new String[sz];
    } else {
      res = new String[st.countTokens()];
    }

    while (st.hasMoreTokens()) {
      res[cont++] = st.nextToken();
    }
    return res;
  }
  public static String getString(String[] src) {
    return getString(src, valSep);
  }
  /**
   * Returns a serialized form of an array given the array itself.
   * @param src java.lang.String[] the array to be serialized.
   * @param vSep java.lang.String specifying the character or characters
   * to be used as the serialized value separator in the serialized array.
   * This parameter can be:
   * <ul>
   * <li>String with one or more characters: the sent String is used to
   * delimit the values in the serialized array.</li>
   * <li>empty String: no value delimiter is used in the serialized array.</li>
   * </ul>
   * @return java.lang.String with the serialized array, or null if the
   * array is null or empty.
   */
  public static String getString(String[] src, String vSep) {
    StringBuffer sb = null;

    if (src != null && src.length != 0) {
      sb = new StringBuffer(512);
      int items = src.length;
      for (int cont = 0; cont < items; cont++) {
        // Every element, the last included, is followed by vSep: {"a","b"} with "," gives "a,b,".
        sb.append(src[cont]).append(vSep);
      }
      return sb.toString();
    }
    else {
      return null;
    }
  }
}
