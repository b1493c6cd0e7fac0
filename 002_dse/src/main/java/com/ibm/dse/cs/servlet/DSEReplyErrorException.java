package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DSEException;

/**
 * This class represents an exception while a reply is in error while formatting.
  */
public class DSEReplyErrorException extends DSEException {
 private static final String COPYRIGHT =
        "(c) Copyright Example Corp. 2003. ";

  /**
   * Set only by the constructor and also exposed through the getters below.
   */
  public String formattedData;
  public String replyFormatName;


  /**
   * Creates the exception with the formatted reply data and the name of its reply format.
   * @param aSeverity java.lang.String
   * @param aCode java.lang.String
   * @param aMessage java.lang.String
   * @param aFormattedData java.lang.String
   * @param aReplyFormatName java.lang.String
   */
  public DSEReplyErrorException(java.lang.String aSeverity, java.lang.String aCode, java.lang.String aMessage, java.lang.String aFormattedData, java.lang.String aReplyFormatName) {
  // Severity, code and message go to DSEException unchanged; only the reply data and format name
  // are kept here.
  super(aSeverity,aCode,aMessage);
  formattedData = aFormattedData;
  replyFormatName = aReplyFormatName;
}

  public String getFormattedData() {
    return formattedData;
  }

  public String getReplyFormatName() {
    return replyFormatName;
  }
}
