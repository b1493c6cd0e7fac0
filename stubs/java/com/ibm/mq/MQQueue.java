package com.ibm.mq;

import java.util.Arrays;
import java.util.Vector;

/**
 * Stand-in for an open MQ queue: put adds a copy of the message (with a new message id when it
 * has none or the options ask for one), get takes the first message whose ids match, waiting as
 * the get options say. A get that finds nothing fails with reason 2033.
 */
public class MQQueue extends MQManagedObject {

	/**
	 * The messages of one queue, shared by every handle that opened it.
	 */
	static class Store {
		String manager;
		Vector messages = new Vector();

		Store(String manager) {
			this.manager = manager;
		}
	}

	private static long counter = 0;

	private MQQueueManager connection;
	private Store store;
	private int openOptions;

	/**
	 * Opens the queue held in the store through the given connection.
	 */
	MQQueue(MQQueueManager connection, Store store, int openOptions) {
		this.connection = connection;
		this.store = store;
		this.openOptions = openOptions;
	}

	/**
	 * Closes the queue and wakes the gets waiting on it.
	 */
	public void close() throws MQException {
		super.close();
		synchronized (store) {
			store.notifyAll();
		}
	}

	/**
	 * Takes the first message that matches the ids of the given message into it.
	 */
	public void get(MQMessage message, MQGetMessageOptions options) throws MQException {
		checkUsable();
		if ((openOptions & 7) == 0)
			throw new MQException(2, 2037, this);
		boolean wait = (options.options & 1) != 0;
		long end = options.waitInterval < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + options.waitInterval;
		synchronized (store) {
			while (true) {
				for (int i = 0; i < store.messages.size(); i++) {
					MQMessage stored = (MQMessage) store.messages.elementAt(i);
					if (matches(message.messageId, stored.messageId, options.matchOptions & 1)
						&& matches(message.correlationId, stored.correlationId, options.matchOptions & 2)) {
						store.messages.removeElementAt(i);
						message.copyFrom(stored);
						return;
					}
				}
				long left = end - System.currentTimeMillis();
				if (!wait || left <= 0)
					throw new MQException(2, 2033, this);
				// waits in short steps, so a closed queue or an ended connection is seen
				try {
					store.wait(Math.min(left, 200));
				} catch (InterruptedException e) {
					throw new MQException(2, 2033, this);
				}
				checkUsable();
			}
		}
	}

	/**
	 * Puts the message with default options.
	 */
	public void put(MQMessage message) throws MQException {
		put(message, new MQPutMessageOptions());
	}

	/**
	 * Puts a copy of the message on the queue and gives the caller's message its new ids.
	 */
	public void put(MQMessage message, MQPutMessageOptions options) throws MQException {
		checkUsable();
		if ((openOptions & 16) == 0)
			throw new MQException(2, 2039, this);
		if ((options.options & 64) != 0 || isNone(message.messageId))
			message.messageId = newId();
		if ((options.options & 128) != 0)
			message.correlationId = newId();
		if ((options.options & (1024 | 2048)) == 0)
			message.userId = System.getProperty("user.name", "");
		if (message.replyToQueueManagerName == null || message.replyToQueueManagerName.trim().length() == 0)
			message.replyToQueueManagerName = store.manager;
		synchronized (store) {
			store.messages.addElement(message.copy());
			store.notifyAll();
		}
	}

	/**
	 * Fails when the queue is closed (2019) or its connection ended (2009).
	 */
	private void checkUsable() throws MQException {
		if (!connection.isConnected)
			throw new MQException(2, 2009, this);
		if (!isOpen)
			throw new MQException(2, 2019, this);
	}

	/**
	 * A wanted id matches when it is not compared, is none, or equals the stored one.
	 */
	private static boolean matches(byte[] wanted, byte[] stored, int compare) {
		return compare == 0 || isNone(wanted) || Arrays.equals(wanted, stored);
	}

	/**
	 * An id of all zeros (or none at all) is no id.
	 */
	private static boolean isNone(byte[] id) {
		if (id == null)
			return true;
		for (int i = 0; i < id.length; i++)
			if (id[i] != 0)
				return false;
		return true;
	}

	/**
	 * Returns a new 24-byte id, unique in this process.
	 */
	private static synchronized byte[] newId() {
		byte[] id = new byte[24];
		long time = System.currentTimeMillis();
		long count = ++counter;
		for (int i = 0; i < 8; i++) {
			id[i] = (byte) "AMQSTAND".charAt(i);
			id[8 + i] = (byte) (time >>> (56 - 8 * i));
			id[16 + i] = (byte) (count >>> (56 - 8 * i));
		}
		return id;
	}
}
