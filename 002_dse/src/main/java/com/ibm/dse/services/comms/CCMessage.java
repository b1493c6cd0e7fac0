package com.ibm.dse.services.comms;

/**
 * Class to encapsulate a message for Common Communications
 * Services (CCS).  The message contains information sent
 * to a host and also received from the host as the result
 * of a transaction.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.comms.CCMessage
 * @see com.ibm.dse.services.comms.CommonCommunicationsService
 */
public class CCMessage
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of IBM " +
      "5648-D89 (C) Copyright IBM Corp. 1998 " +
      "All Rights Reserved. US Government Users Restricted " +
      "Rights - Use, duplication or disclosure restricted " +
      "by GSA ADP Schedule Contract with IBM Corp ";

  /**
   * The fields are public, so callers can bypass the setters. dataReceived stays null until set.
   */
  public String dataReceived = null;
  /**
   * Starts at -1, so a message whose code was never set reads -1.
   */
  public int receiveRC = -1;
  /**
   * Both flags start false until a setter or direct assignment changes them.
   */
  public boolean timeout = false;
  public boolean dataSent = false;


  private static void a_5530N400_() {}

  /**
   * Finalize routine for CCM Message.
   *
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public void finalize()
  {
    // Being public, a direct call to finalize also clears the received data while the message is
    // still in use. getDataReceived then returns null.
    this.dataReceived = null;
  }

  /**
   * Return received data.
   *
   * @return String
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public String getDataReceived()
  {
    return this.dataReceived;
  }

  /**
   * Return boolean indicating if data was sent.
   *
   * @return boolean
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public boolean getDataSent()
  {
    return this.dataSent;
  }

  /**
   * Return receive return code.
   *
   * @return int
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public int getReceiveRC()
  {
    return this.receiveRC;
  }

  /**
   * Return boolean indicating if timeout occurred.
   *
   * @return boolean
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public boolean getTimeout()
  {
    return this.timeout;
  }

  /**
   * Set received data.
   *
   * @param data
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public void setDataReceived(String data)
  {
    this.dataReceived = data;
  }

  /**
   * Set if data was sent.
   *
   * @param flag
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public void setDataSent(boolean flag)
  {
    this.dataSent = flag;
  }

  /**
   * Set return code received from host.
   *
   * @param rc
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public void setReceiveRC(int rc)
  {
    this.receiveRC = rc;
  }

  /**
   * Set timeout flag if timeout occurred.
   *
   * @param flag
   * @see com.ibm.dse.services.comms.CCMessage
   */
  public void setTimeout(boolean flag)
  {
    this.timeout = flag;
  }
}
