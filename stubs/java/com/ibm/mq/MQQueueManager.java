package com.ibm.mq;

import java.util.Hashtable;

/**
 * Stand-in for a connection to an MQ queue manager. The queue managers live in memory in this
 * process, found by name: each holds its queues by name, and a queue comes into being the first
 * time it is opened. Every connection to the same name sees the same queues.
 */
public class MQQueueManager extends MQManagedObject {

	/** Queue manager name -> (queue name -> MQQueue.Store). */
	private static Hashtable managers = new Hashtable();

	/** True until the connection is disconnected. */
	public boolean isConnected = true;

	private String name;

	/**
	 * Connects to the queue manager of the given name (bindings, or a client connection through
	 * MQEnvironment).
	 */
	public MQQueueManager(String queueManagerName) throws MQException {
		name = queueManagerName == null ? "" : queueManagerName.trim();
	}

	/**
	 * Connects as a client to the queue manager of the given name; the properties name the host,
	 * port and channel of the connection.
	 */
	public MQQueueManager(String queueManagerName, Hashtable properties) throws MQException {
		this(queueManagerName);
	}

	/**
	 * Opens a queue of this queue manager with the given open options (1, 2 or 4 to get, 16 to
	 * put).
	 */
	public MQQueue accessQueue(String queueName, int openOptions) throws MQException {
		return accessQueue(queueName, openOptions, null, null, null);
	}

	/**
	 * Opens a queue of the named queue manager (this one when the name is empty) through this
	 * connection.
	 */
	public MQQueue accessQueue(String queueName, int openOptions, String queueManagerName, String dynamicQueueName, String alternateUserId) throws MQException {
		if (!isConnected)
			throw new MQException(2, 2018, this);
		if (queueName == null || queueName.trim().length() == 0)
			throw new MQException(2, 2085, this);
		String owner = (queueManagerName == null || queueManagerName.trim().length() == 0) ? name : queueManagerName.trim();
		return new MQQueue(this, store(owner, queueName.trim()), openOptions);
	}

	/**
	 * Ends the connection; its queues can no longer be used.
	 */
	public void disconnect() throws MQException {
		isConnected = false;
		isOpen = false;
	}

	/**
	 * Closing a queue manager object ends the connection.
	 */
	public void close() throws MQException {
		disconnect();
	}

	/**
	 * Returns the name of the queue manager.
	 */
	String getName() {
		return name;
	}

	/**
	 * Returns the messages of the named queue of the named queue manager, making it the first time.
	 */
	private static synchronized MQQueue.Store store(String manager, String queue) {
		Hashtable queues = (Hashtable) managers.get(manager);
		if (queues == null) {
			queues = new Hashtable();
			managers.put(manager, queues);
		}
		MQQueue.Store store = (MQQueue.Store) queues.get(queue);
		if (store == null) {
			store = new MQQueue.Store(manager);
			queues.put(queue, store);
		}
		return store;
	}
}
