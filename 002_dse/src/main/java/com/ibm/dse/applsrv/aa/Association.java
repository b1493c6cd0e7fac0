package com.ibm.dse.applsrv.aa;

/**
 * Association class implements "key-value" pairs, chained through the next field.
 */
final class Association implements java.lang.Cloneable, java.io.Serializable {
  int hash;
  Object key;
  Object value;
  Association next;

  private static String copyright =
    "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 2000 "
      + "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems";

  /**
   * Clone this Association
   * 
   * @return Object a copy of this Association
   */
  protected Object clone() {
    Association at = new Association();
    at.hash = hash;
    at.key = key;
    at.value = value;

    if (next != null) {
      // The whole chain is cloned recursively, with one call per link. Keys and values are shared
      // with the copy, not cloned.
      at.next = (Association) next.clone();
    }

    return at;
  }

  /**
   * Used format an association as a string
   * 
   * @return String The string with the Association information
   */
  public String toString() {
    StringBuffer result = new StringBuffer(100);

    result.append("Association[key=");
    result.append(key);
    result.append(" , value=");
    result.append(value);
    result.append(" , hash=");
    result.append(hash);
    result.append(" , next=");
    // Appending next formats the rest of the chain recursively, so the string covers every
    // following link.
    result.append(next);
    result.append(']');

    return new String(result);
  }
}
