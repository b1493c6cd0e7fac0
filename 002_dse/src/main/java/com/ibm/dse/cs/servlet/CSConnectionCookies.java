/*
 * Keeps a table of client cookies, keyed by name. Cookies arrive as "name=value" strings, either
 * in a Vector or one at a time, and are split at the first '=' before being stored.
 * getCSConnectionCookies rebuilds the same string form. All three methods synchronize on the
 * instance, so adds and reads from different threads never interleave.
 */
package com.ibm.dse.cs.servlet;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CSConnectionCookies {

  private static final String COPYRIGHT = "Licensed Materials - Property of Acme "
                                          + "Restricted Materials of Acme "
                                          + "5648-D89 "
                                          + "(C) Copyright Acme Ltd. 2003 All Rights Reserved. "
                                          + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Acme Ltd ";

  /**
   * Maps cookie name to value; a later cookie with the same name replaces the stored value.
   */
  private Hashtable cookiesHash;


  public CSConnectionCookies() {

    cookiesHash = new Hashtable();
  }


  /**
   * This method add the cookies received from the client
   * @param clientCookiesVector java.Util.Vector
   */
  public synchronized void addCSConnectionCookies(Vector clientCookiesVector) {
    String cookie;
    int cookiesSize = 0;
    String cookieName;
    String cookieValue;

    // A null Vector leaves the size at zero, so nothing is added.
    if (clientCookiesVector != null) {
      cookiesSize = clientCookiesVector.size();
    }
    for (int i = 0; i < cookiesSize; i++) {
      cookie = (String) clientCookiesVector.elementAt(i);
      // The split is at the first '=', so "id=a=b" gives name "id" and value "a=b". An element
      // with no '=' makes indexOf return -1, and substring then throws
      // StringIndexOutOfBoundsException; elements before it stay stored.
      cookieName = cookie.substring(0, cookie.indexOf("="));
      cookieValue = cookie.substring(cookie.indexOf("=") + 1, cookie.length());
      if (cookieName != null && cookieValue != null) {
        cookiesHash.put(cookieName, cookieValue);
      }
    }
  }


  /**
   * This method adds a single "name=value" cookie received from the client
   * @param clientCookieStr java.lang.String
   */
  public synchronized void addCSConnectionCookies(String clientCookieStr) {

    String cookieName;
    String cookieValue;
    // Null input is ignored; any other string is split the same way as in the Vector form.
    if (clientCookieStr != null) {
      cookieName = clientCookieStr.substring(0, clientCookieStr.indexOf("="));
      cookieValue = clientCookieStr.substring(clientCookieStr.indexOf("=") + 1, clientCookieStr.length());
      if (cookieName != null && cookieValue != null) {
        cookiesHash.put(cookieName, cookieValue);
      }
    }
  }


  /**
   * Returns the stored cookies as "name=value" strings
   *@return java.util.Vector
   */
  public synchronized Vector getCSConnectionCookies() {
    Enumeration keys = null;
    String k;
    String v;
    String c;

    // Hashtable enumeration is not in insertion order, so the order of the returned Vector is
    // unspecified.
    keys = cookiesHash.keys();

    Vector cookiesVector = new Vector();

    while (keys.hasMoreElements()) {
      k = (String) keys.nextElement();
      v = (String) cookiesHash.get(k);
      c = k + "=" + v;
      cookiesVector.addElement(c);
    }
    return cookiesVector;
  }

}
