package com.ibm.dse.services.cics;

import com.ibm.dse.services.comms.CommonCommunicationsService;

/**
 * Implementors also take on every CommonCommunicationsService and Notifier method. So there are
 * two open/close pairs, establishConnection/closeConnection and ccOpen/ccClose, and they throw
 * different exception types.
 */
public interface CICSConnectionService extends CommonCommunicationsService
{
  /**
   * Interface fields are implicitly public, static and final. This one hides the same-named
   * constant inherited from CommonCommunicationsService, so references through
   * CICSConnectionService see this declaration.
   */
  static final int a_5530N400_ = 0;


  /**
   * Close the outbound communications session associated with
   * this service.
   *
   * @exception Exception
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void closeConnection() throws Exception;

  /**
   * Open the outbound communications session associated with
   * this service.
   *
   * @exception Exception
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void establishConnection() throws Exception;

  /**
   * Returns the gateway name associated with
   * this service.
   *
   * @return gateway name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public String getGatewayName();

  /**
   * Returns the gateway port number associated with
   * this service.
   *
   * @return gateway port nbr
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public int getGatewayPort();

  /**
   * Returns the program name associated with
   * this service.
   *
   * @return program name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public String getProgramName();

  /**
   * Returns the server name associated with
   * this service.
   *
   * @return server name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public String getServerName();

  /**
   * Returns a String to reflect the status of a CICS
   * connection.
   *
   * @return String
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public String getStatus();

  /**
   * Returns the transaction id name associated with
   * this service.
   *
   * @return transaction id
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public String getTransactionId();

  /**
   * Returns the user id associated with
   * this service.
   *
   * @return user id
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public String getUserId();

  /**
   * Sets the gateway name to be associated with
   * this service.
   *
   * @param name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setGatewayName(String name);

  /**
   * Sets the gateway port number to be associated with
   * this service.
   *
   * @param nbr
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setGatewayPort(int nbr);

  /**
   * Sets the password associated with
   * this service.
   *
   * @param passw
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setPassword(String passw);

  /**
   * Sets the program name to be associated with this
   * service.
   *
   * @param name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setProgramName(String name);

  /**
   * Sets the server name to be associated with
   * this service.
   *
   * @param name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setServerName(String name);

  /**
   * Sets the transaction Id name to be associated with
   * this service.
   *
   * @param name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setTransactionId(String name);

  /**
   * Sets the user id to be associated with this
   * service.
   *
   * @param name
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void setUserId(String name);

  /**
   * Terminates the service.
   *
   * @see com.ibm.dse.services.cics.CICSConnectionService
   */
  public void terminate();
}
