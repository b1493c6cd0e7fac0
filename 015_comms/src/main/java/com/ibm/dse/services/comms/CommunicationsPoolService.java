/*
 * Declares the operations of a pool that lends out communications services for exclusive use.
 * CommunicationsPool implements it, with getPoolService handing out a service and
 * releasePoolService taking it back.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Tag;

/**
 * This is the interface of a pool of communications services.
 * 
 */
public interface CommunicationsPoolService {
	boolean areAllServicesOffline();

	void closeAll();

	int getCleanupTime();

	boolean getIdenticalElements();

	int getMaxPoolSize();

	/**
	 * In CommunicationsPool the returned service is marked in use, or null comes back when none
	 * frees up after one wait.
	 */
	CommonCommunicationsService getPoolService();

	int getSize();

	int getSpare();

	Tag getTag();

	long getTimeBetweenRetries();

	void insertService(CommonCommunicationsService aService);

	void openAll();

	/**
	 * Must be called once for each service obtained, or the pool keeps counting it as in use.
	 */
	void releasePoolService(CommonCommunicationsService aService);

	void removeService(CommonCommunicationsService aService);

	void setCleanupTime(int aTime);

	void setIdenticalElements(boolean aBoolean);

	void setMaxPoolSize(int aMaxPoolSize);

	void setSize(int aSize);

	void setSpare(int aSpare);

	void setTag(Tag aTag);

	void setTimeBetweenRetries(int aTime);

	void terminate();
}
