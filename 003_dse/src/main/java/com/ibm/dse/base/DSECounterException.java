package com.ibm.dse.base;

/**
 * Exception used for counter related errors.
 */
public class DSECounterException extends DSEException
{
/**
 * Creates a new DSECounterException with the severity, code and description specified
 * as params.
 * @param aSeverity java.lang.String
 * @param aCode java.lang.String
 * @param aDescription java.lang.String
 */
public DSECounterException(String aSeverity, String aCode, String aDescription)
{
  super(aSeverity,aCode,aDescription);
}
}
