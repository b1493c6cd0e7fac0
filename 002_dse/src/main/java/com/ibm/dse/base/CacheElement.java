package com.ibm.dse.base;

/**
 * Holds the cached objects of one name, oldest first, each with the time it was cached.
 * The Externalizer keeps one CacheElement per name in its cache table.
 */
public class CacheElement {

	private java.util.Vector objects = new java.util.Vector();
	private java.util.Vector times = new java.util.Vector();

/**
 * Creates an empty element.
 */
public CacheElement() {
	super();
}
/**
 * Adds the object as the newest one.
 */
public synchronized void addElement(Cacheable anObject) {
	objects.addElement(anObject);
	times.addElement(new Long(System.currentTimeMillis()));
}
/**
 * Returns the oldest object, the next to be taken out.
 */
public synchronized Cacheable getCacheable() {
	return (Cacheable) objects.firstElement();
}
/**
 * Returns the time the newest object was cached.
 */
public synchronized long getNewestTime() {
	return ((Long) times.lastElement()).longValue();
}
/**
 * Returns the time the oldest object was cached.
 */
public synchronized long getOldestTime() {
	return ((Long) times.firstElement()).longValue();
}
/**
 * Returns the number of objects held.
 */
public synchronized int getSize() {
	return objects.size();
}
/**
 * Removes the oldest object.
 */
public synchronized void removeOldest() {
	if (objects.size() > 0) {
		objects.removeElementAt(0);
		times.removeElementAt(0);
	}
}
}
