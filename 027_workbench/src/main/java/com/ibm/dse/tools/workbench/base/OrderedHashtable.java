package com.ibm.dse.tools.workbench.base;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Hashtable that keeps its keys in insertion order and holds at most a
 * maximum number of entries: past it, the oldest entries are purged.
 * Used as the cache of the rows loaded by a table.
 */
public class OrderedHashtable extends Hashtable {
	private Vector order = new Vector();
	private int maxSize;
	private float purgeRatio;

	/**
	 * Creates the table.
	 *
	 * @param initialCapacity the initial capacity
	 * @param loadFactor the load factor
	 * @param maxSize the most entries kept
	 * @param purgeRatio the share of the oldest entries dropped when maxSize is passed
	 */
	public OrderedHashtable(int initialCapacity, float loadFactor, int maxSize, float purgeRatio) {
		super(initialCapacity, loadFactor);
		this.maxSize = maxSize;
		this.purgeRatio = purgeRatio;
	}

	/**
	 * Puts an entry; a new key goes last, and the oldest entries are purged past the maximum size.
	 */
	public synchronized Object put(Object key, Object value) {
		Object old = super.put(key, value);
		if (old == null) {
			order.addElement(key);
			if (order.size() > maxSize) {
				int purge = Math.max(1, (int) (maxSize * purgeRatio));
				for (int i = 0; i < purge; i++)
					super.remove(order.elementAt(i));
				order.subList(0, purge).clear();
			}
		}
		return old;
	}

	/**
	 * Removes an entry.
	 */
	public synchronized Object remove(Object key) {
		Object old = super.remove(key);
		if (old != null)
			order.removeElement(key);
		return old;
	}

	/**
	 * Removes all entries.
	 */
	public synchronized void clear() {
		super.clear();
		order.removeAllElements();
	}

	/**
	 * Answers the keys in insertion order.
	 */
	public synchronized Enumeration keys() {
		return ((Vector) order.clone()).elements();
	}

	/**
	 * Answers the values in insertion order.
	 */
	public synchronized Enumeration elements() {
		Vector values = new Vector(order.size());
		for (int i = 0; i < order.size(); i++)
			values.addElement(get(order.elementAt(i)));
		return values.elements();
	}
}
