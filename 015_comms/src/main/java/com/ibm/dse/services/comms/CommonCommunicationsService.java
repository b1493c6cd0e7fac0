package com.ibm.dse.services.comms;

import com.ibm.dse.base.Notifier;

/**
 * This is an interface that must be implemented by the objects that want to participate in Framework Communication Services.
 * 
 */
public interface CommonCommunicationsService extends Notifier {
	/**
	 * DATA, DATASENT and TIMEOUT equal the CCMessage field names dataReceived, dataSent and
	 * timeout.
	 */
	String RECEIVERC = "RC";

	String TIMEOUT = "timeout";

	String DATASENT = "dataSent";

	String OPENED = "opened";

	String CLOSED = "closed";

	String DATA = "dataReceived";

	String ERROR = "errorReceived";

	/**
	 * Closes the connection.
	 */
	void ccClose() throws DSECCException;

	/**
	 * Opens the connection.
	 */
	void ccOpen() throws DSECCException;

	/**
	 * Receives data.
	 * 
	 * @param aWaitTime
	 *            Time to wait for the data
	 * @return CCMessage CCMessage with the server reply
	 */
	CCMessage ccReceiveData(long aWaitTime) throws DSECCException;

	/**
	 * This method sends the data.
	 * 
	 * @param aCommand
	 *            Data to be send
	 */
	void ccSendData(String aCommand) throws DSECCException;

	/**
	 * Send and receive data.
	 * 
	 * @param aBuffer
	 *            Data buffer
	 * @param aWaitTime
	 *            Wait time
	 */
	CCMessage ccSendReceive(String aBuffer, long aWaitTime)
			throws DSECCException;

	/**
	 * Returns the event name of the CCM close event of the current
	 * implementation.
	 * 
	 * @return <code>String</code> event name
	 */
	String getCcClosedEventName();

	/**
	 * Returns the event name of the CCM data received event of the current
	 * implementation.
	 * 
	 * @return <code>String</code> event name
	 */
	String getCcDataReceivedEventName();

	/**
	 * Returns the event name of the CCM error event of the current
	 * implementation.
	 * 
	 * @return <code>String</code> event name
	 */
	String getCcErrorReceivedEventName();

	/**
	 * Returns the event name of the CCM open event of the current
	 * implementation.
	 * 
	 * @return <code>String</code> event name
	 */
	String getCcOpenedEventName();

	/**
	 * CommunicationsPool hands out an element only when this returns true, and removes one only
	 * when it is free or offline.
	 */
	boolean isFree();

	/**
	 * areAllServicesOffline is true only if every element returns true here.
	 */
	boolean isOffline();

	/**
	 * The pool sets true on hand-out and false on creation, release and freeAll; its search relies
	 * on isFree reflecting this.
	 */
	void setInUse(boolean aInUse);
}
