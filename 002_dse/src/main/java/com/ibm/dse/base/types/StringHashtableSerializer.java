package com.ibm.dse.base.types;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Encapsulates the logic to turn a string hashtable into a string and viceversa.
 * 
 */

public class StringHashtableSerializer {
  private final static String COPYRIGHT =
    "Licensed Materials - Property of Example Corp " +
    "Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. " +
    "2002 All Rights Reserved. US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
    "with Example Corp ";
  public static String keyValSep = "\u0001";
  public static String keyValPairSep = "\u0000";
  /**
   * Returns a Hashtable given the serialized form of it.
   *
   * @param src java.lang.String with the serialized representation
   * of the hashtable.
   * @return java.util.Hashtable with the deserialized hashtable.
   */
  public static Hashtable getHashtable(String src) {
    return getHashtable(src, keyValSep, keyValPairSep, 0);
  }
  /**
   * Returns a Hashtable given the serialized form of it.
   *
   * @param src java.lang.String with the serialized representation
   * of the hashtable.
   * @param size Object size (for internal purposes)
   * @return java.util.Hashtable with the deserialized hashtable.
   */
  public static Hashtable getHashtable(String src, int size) {
    return getHashtable(src, keyValSep, keyValPairSep, size);
  }
  /**
   * Returns a Hashtable given the serialized form of it.
   *
   * @param src java.lang.String with the serialized representation
   * of the hashtable.
   * @param kvSep java.lang.String specifying the character or characters
   * to be used as the key-value separator.
   * @param kvpSep java.lang.String specifying the character or characters
   * to be used as the key-value pair separator.
   * @return java.util.Hashtable with the deserialized hashtable.
   */
  public static Hashtable getHashtable(String src, String kvSep, String kvpSep) {
    return getHashtable(src, kvSep, kvpSep, 0);
  }
  /**
   * Returns a Hashtable given the serialized form of it.
   *
   * @param src java.lang.String with the serialized representation
   * of the hashtable.
   * @param kvSep java.lang.String specifying the character or characters
   * to be used as the key-value separator.
   * @param kvpSep java.lang.String specifying the character or characters
   * to be used as the key-value pair separator.
   * @param size Object size (for internal purposes)
   * @return java.util.Hashtable with the deserialized hashtable.
   */
  public static Hashtable getHashtable(String src, String kvSep, String kvpSep,
    int size) {
    Hashtable res = null;
    StringTokenizer pairs = new StringTokenizer(src, kvpSep);
    int kvSepNdx = -1;
    String kvStr = null;

    if (size > 0) {
      res = new Hashtable(size);
    } else {
      res = new java.util.Hashtable(pairs.countTokens());
    }

    while (pairs.hasMoreTokens()) {
      kvStr = pairs.nextToken();
      if ((kvSepNdx = kvStr.indexOf(kvSep)) >= 0) {
        res.put(kvStr.substring(0, kvSepNdx), kvStr.substring(kvSepNdx + kvSep.length()));
      // create pairs with key and value
      } else {
        res.put(kvStr, "");
      // create pairs with key and ""
      }
    }
    return res;
  }
  /**
   * Returns a serialized form of a hashtable given the hashtable itself.
   *
   * @param src Hashtable the hashtable to be serialized.
   * @return java.lang.String with the serialized hashtable.
   */
  public static String getString(Hashtable src) {
    return getString(src, keyValSep, keyValPairSep);
  }

  /**
   * Returns a serialized form of a hashtable given the hashtable itself.
   *
   * @param src Hashtable the hashtable to be serialized.
   * @param kvSep java.lang.String specifying the character or characters
   * to be used as the key-value separator.
   * @param kvpSep java.lang.String specifying the character or characters
   * to be used as the key-value pair separator.
   * @return java.lang.String with the serialized hashtable, or null if the
   * hashtable is null or empty.
   */
  public static String getString(Hashtable src, String kvSep, String kvpSep) {
    StringBuffer sb = null;
    Enumeration keys = null;
    String key = null;

    if (src != null && !src.isEmpty()) {
      sb = new StringBuffer(512);

      for (keys = src.keys(); keys.hasMoreElements();) {
        key = (String) keys.nextElement();
        sb.append(key).append(kvSep).
          append((String) src.get(key)).append(kvpSep);
      }
      return sb.toString();

    } else {
      return null;
    }
  }
}
