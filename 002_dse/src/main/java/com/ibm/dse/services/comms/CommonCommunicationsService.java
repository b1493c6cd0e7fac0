package com.ibm.dse.services.comms;

import com.ibm.dse.base.Notifier;

/**
 * CommonCommunicationsService provides the methods and
 * strings necessary to allow the using an
 * underlying communications service such as LU0.
 * <br>
 * Custom DSE Class.
 *
 * @see com.ibm.dse.services.comms.CommonCommunicationsService
 * @see com.ibm.dse.services.comms.CCMessage
 */
public interface CommonCommunicationsService extends Notifier
{
  /**
   * Interface String constants are compile-time constants copied into callers. Code built against
   * an old value keeps it until recompiled.
   */
  static final String RECEIVERC = "RC";
  static final String TIMEOUT = "timeout";

  static final String DATASENT = "dataSent";
  /**
   * OPENED, CLOSED and ERROR equal the names fixed by the cics SessionEstablishedEvent,
   * SessionClosedEvent and ErrorReceivedEvent constructors. Those literals are repeated there, so
   * both places must change together.
   */
  static final String OPENED = "opened";
  static final String CLOSED = "closed";
  /**
   * The cics DataReceivedEvent takes its name from the caller, so matching this value depends on
   * each caller passing DATA.
   */
  static final String DATA = "dataReceived";
  static final String ERROR = "errorReceived";

  /**
   * CICSConnectionService declares its own field of this name, which hides this one for references
   * made through that interface.
   */
  static final int a_5530N400_ = 0;


  /**
   * Close a communication session.
   *
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public void ccClose()
    throws DSECCException;

  /**
   * Open a communication session.
   *
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public void ccOpen()
    throws DSECCException;

  /**
   * Receive data.
   *
   * @param timeout
   * @return CCMessage
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public CCMessage ccReceiveData(long timeout)
    throws DSECCException;

  /**
   * Send data.
   *
   * @param data
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public void ccSendData(String data)
    throws DSECCException;

  /**
   * Send and then receive data.
   *
   * @param data
   * @param timeout
   * @return CCMessage
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public CCMessage ccSendReceive(String data, long timeout)
    throws DSECCException;

  /**
   * Get name to be used for a close event.
   *
   * @return String
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public String getCcClosedEventName();

  /**
   * Get name to be used for data received event.
   *
   * @return String
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public String getCcDataReceivedEventName();

  /**
   * Get name to be used for error received event.
   *
   * @return String
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public String getCcErrorReceivedEventName();

  /**
   * Get name to be used for a open event.
   *
   * @return String
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public String getCcOpenedEventName();

  /**
   * Indicates if specific service is free
   * or not.
   *
   * @return boolean
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public boolean isFree();

  /**
   * Indicates if specific service is offline.
   *
   * @return boolean
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public boolean isOffline();

  /**
   * Sets in use indicator for this
   * service.
   *
   * @param inUse
   * @see com.ibm.dse.services.comms.CommonCommunicationsService
   */
  public void setInUse(boolean inUse);
}
