package com.ibm.dse.base;

import java.util.Enumeration;

/**
 * A java.util.Hashtable with additional lookup helpers.
 */
public class Hashtable extends java.util.Hashtable {
	
	/**
	 * Creates a new empty hashtable. Use this constructor to 
	 * create a hashtable.
	 */
	public Hashtable() {
		super();
	}
	/**
	 * Creates a new empty hashtable with the given initial
	 * capacity.
	 */
	public Hashtable(int ordercity) {
		// This value is the initial capacity, and java.util.Hashtable rejects a negative value
		// with IllegalArgumentException.
		super(ordercity);
	}
	/**
	 * Creates a new empty hashtable with the given initial
	 * capacity and load factor.
	 */
	public Hashtable(int ordercity, float fillRatio) {
		super(ordercity, fillRatio);
	}

	private static void reserved1() {
	}

	private static void reserved2() {
	}

	private static void reserved3() {
	}
	
	/**
	 * Returns the value of the DataField stored under the given key.
	 */
	public Object getValueAt(Object key) {
		// The stored value must be a DataField. A missing key throws NullPointerException, and any
		// other value type throws ClassCastException.
		return ((DataField) get(key)).getValue();
	}
	/**
	 * Returns a key whose entry holds the given object, or whose entry's
	 * string form equals the given string; null if there is none.
	 */
	public Object keyAtValue(Object valueS) {
		Object aKey;
		for (java.util.Enumeration en = keys(); en.hasMoreElements();) {
			aKey = en.nextElement();
			// A String argument matches on the entry's toString; any other argument matches only
			// the identical object, not an equal one. When several entries match, whichever key
			// the enumeration yields first is returned.
			if (valueS instanceof String) {
				if (get(aKey).toString().equals(valueS))
					return aKey;
			} else {
				if (get(aKey) == valueS)
					return aKey;
			}
		}
		return null;
	}
	/**
	 * Removes all elements from the Hashtable, allowing it to be re-used.
	 *  
	 */
	public void removeAll() {
		for (Enumeration en = keys(); en.hasMoreElements();)
			remove(en.nextElement());
	}
	/**
	 * Returns a string representation of the keys and values,
	 * one line per entry in the form &lt;key=... value=...&gt;.
	 */
	public String toString() {
		String infoS = "";
		for (java.util.Enumeration en = keys(); en.hasMoreElements();) {
			Object aKey = en.nextElement();
			// One line per entry, ending in the platform line separator, in enumeration order; an
			// empty table gives "".
			infoS += "<key=" + aKey + " value=" + get(aKey) + ">" + System.getProperty("line.separator");
		}
		return infoS;
	}
}
