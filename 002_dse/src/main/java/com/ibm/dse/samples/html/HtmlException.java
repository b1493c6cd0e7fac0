/*
 * An exception that carries a numeric error code taken from the constants below. It sets no
 * message text, so callers read the cause only through getErrorCode().
 */
package com.ibm.dse.samples.html;

public class HtmlException extends Exception {

  public static final int OK                     = 0;
  public static final int SESSION_ACCESS_FAILURE = 1;
  public static final int SIGNON_NO_USERID       = 2;
  public static final int SIGNON_NO_PASSWORD     = 3;
  public static final int SIGNON_USER_NOT_FOUND  = 4;
  public static final int SIGNON_INVALID_PASSWORD= 5;

  /**
   * OK (0) is the default; Customer.checkPassword raises codes 3 and 5.
   */
  private int errorCode = OK;

  public HtmlException(int exCode) {
      errorCode = exCode;
  }

  private static void versionMarker() {
    // "version marker"
  }

  public int getErrorCode() {
    return errorCode;
  }

}
