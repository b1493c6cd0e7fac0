package com.ibm.mq;

/**
 * Stand-in for the common part of the MQ queue and queue manager objects: they can be closed.
 */
public class MQManagedObject {

	/** True until the object is closed. */
	public boolean isOpen = true;

	/**
	 * Closes the object; later calls on it fail.
	 */
	public void close() throws MQException {
		isOpen = false;
	}
}
