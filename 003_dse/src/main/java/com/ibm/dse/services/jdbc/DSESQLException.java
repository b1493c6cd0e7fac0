package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;

/**
 * An exception that provides information on a database access error.
 */
public class DSESQLException extends DSEException
{

  private int errorCode = 0;

  private String SQLState = null;

  /**
   * Constructor with code description parameter.
   * 
   * @param aSeverity The severity.
   * @param aCode The code.
   * @param anErrorCode The error code.
   * @param aSQLState The SQL State.
   * @param aMessage The message.
   */
  public DSESQLException(String aSeverity, String aCode, int anErrorCode, String aSQLState, String aMessage)
  {
    // Severity, code and message go to DSEException; the vendor error code and SQLState are kept
    // here so callers can inspect the driver's failure.
    super(aSeverity, aCode, aMessage);
    errorCode = anErrorCode;
    SQLState = aSQLState;
  }

  /**
   * Get Error Code.
   * 
   * @return an Error Code
   */
  public int getErrorCode()
  {
    return errorCode;
  }

  /**
   * Get SQL State.
   * 
   * @return the SQL State
   */
  public String getSQLState()
  {
    return SQLState;
  }

}
