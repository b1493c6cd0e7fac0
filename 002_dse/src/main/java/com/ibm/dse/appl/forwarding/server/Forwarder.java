package com.ibm.dse.appl.forwarding.server;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Operation;
import com.ibm.dse.services.comms.CommonCommunicationsService;

/**
 * This interface abstracts the method of sending data to the host. This is used to allow
 * different host adapters to be connected to the Forwarding Service.
 */
public interface Forwarder {
/**
 * Send data to the host and store the host received data in
 * the operation.
 * @param usws the communications service used to send the data
 * @param operation The operation pass to the service by the client
 * @return status code, 0 is accepted, 1 is rejected, 2 is timed out
 * @throws DSEException
 */
int forward(CommonCommunicationsService usws,Operation operation) throws DSEException;
}
