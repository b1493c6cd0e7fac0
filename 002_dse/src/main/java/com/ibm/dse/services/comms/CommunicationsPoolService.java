package com.ibm.dse.services.comms;

/**
 * Stands alone: it extends neither Notifier nor CommonCommunicationsService. getPoolService hands
 * a service to the caller and releasePoolService ends that use. Nothing in the interface ties the
 * two calls together, so pairing them is left to callers.
 */
public interface CommunicationsPoolService
{
  static final int a_5530N400_ = 0;


  /**
   * Indicates if all services in the pool are offline
   *
   * @return boolean
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public boolean areAllServicesOffline();


  /**
   * Close all services in the pool.
   *
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public void closeAll();


  /**
   * Returns a service from the pool that can be used by the caller.
   *
   * @return CommonCommunicationsService
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public CommonCommunicationsService getPoolService();


  /**
   * Insert a service into the pool.
   *
   * @param service
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public void insertService(CommonCommunicationsService service);


  /**
   * Opens all services in the pool.
   *
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public void openAll();


  /**
   * Release the caller's use of a specific service.
   *
   * @param service service
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public void releasePoolService(CommonCommunicationsService service);


  /**
   * Remove a service from the pool.
   *
   * @param service
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public void removeService(CommonCommunicationsService service);


  /**
   * Terminate the pool.
   *
   * @see com.ibm.dse.services.comms.CommunicationsPoolService
   */
  public void terminate();
}
