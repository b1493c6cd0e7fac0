package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This dictionary expects it's key to be an integer instead of a general object.
 * It also expects the values to be non-null objects.
 *
 */
public 	class IntegerKeyDictionary extends java.util.Dictionary implements Cloneable, Serializable {

	/**
	 * Slot j is live only while values[j] is non-null; keys of emptied slots are left stale. size
	 * counts live slots, capacity the usable slots.
	 */
	int[] keys;
	Object[] values;
	int size=0;
	int capacity=0;

	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc";

/**
 * Create an empty dictionary with default capacity.
 */
public IntegerKeyDictionary() {
  // Growth doubles the capacity, so 50 becomes 100, then 200.
  capacity = 50 ;
  keys = new int[capacity] ;
  values = new Object[capacity];
}

/**
 * Create a new dictionary, and install index arrays.
 * @param keysArray of |int|
 * @param valuesArray of |Object|
 * @param size0 number of tuples distributed somewhere in the arrays
 * @param capacity0 number of useful array elements
 */
IntegerKeyDictionary(int[] keysArray, Object[] valuesArray, int size0, int capacity0) {
  // The arrays are used as given, not copied; size must match the live slots and capacity must not
  // exceed either array's length.
  keys = keysArray ;
  values = valuesArray ;
  size = size0 ;
  capacity = capacity0 ;
}

/**
 * Create an empty dictionary with desired capacity.
 * The capacity will be expanded if the dictionary's size would
 * reach it's current capacity.
 */
public IntegerKeyDictionary(int value) {
  capacity  = value ;
  keys = new int[capacity] ;
  values = new Object[capacity];
}
/**
 * Add an association(key, value) in me.
 * Returns nothing.
 * A null value is rejected with a NullPointerException.
 * If the key does not exists a new association is added in me.
 *
 * @param key first arg of this association
 * @param value second arg of this association
 */
public void add(int key, Object value) {
  int j;
  int m;
  int lastFree = -1; // used as new key location

  // Must have non-null value but key can be anything.
  if (value == null) throw new NullPointerException("put value");
  // Check for trivial case of adding 1 association when I don't have any.
  if ((size < 1) && (capacity > 0)) {
    keys[0] = key;
    values[0] = value;
    size = 1;
    return;
  }
  j = m = 0;
  // Scanning stops once all size live slots are counted, so empty slots past the last live one are
  // not seen. A hit on an empty slot whose stale key matches reuses it.
  while (j < capacity && m != size) {
    if (keys[j] == key) {
      if (values[j] == null) size++; // slot was empty, count the new association
      values[j] = value;
      return; // must break to return nothing
    } // hit
    // lastFree keeps the last empty slot met before the scan stops.
    if(values[j] == null) lastFree = j;
    else m++; 
    j++;
  }
  if (lastFree > -1) { // Key does not yet exists in me
    keys[lastFree] = key;
    values[lastFree] = value;
    size++;
    return; // must break to return nothing
  } // new key recorded into (old) null location
  // We have none free location to store pair in my "tables"
  // If my capacity is not yet full append the new pair at his right place
  if (size < capacity) {
    // No empty slot was met, so slots 0..size-1 are all live and slot size is the first free one.
    keys[size] = key;
    values[size++] = value;
    return; // must break to return nothing
  } // fast storing in tables
  // My tables needs to grow (again) to accept this new key
  // Grow them to twice their size, and adjust my current capacity
  int new_capacity = Math.max(1, 2 * capacity);
  int[] new_keys = new int[new_capacity];
  Object[] new_values = new Object[new_capacity];
			  
  // Transfer them into the new tables
  System.arraycopy(keys, 0,  new_keys, 0, capacity);
  System.arraycopy(values, 0, new_values, 0, capacity);
  keys = new_keys;
  values = new_values;
  capacity = new_capacity;
  // Install new association
  keys[size] = key;
  values[size++] = value;
}
/**
 * Add all the associations of the other integerKeyDictionary into me.
 * @param other the dictionary to copy associations from
 */
public void addAll(IntegerKeyDictionary other) {
  if (other == null) return;
  int j;
  Object value;
  int remainingToEnum = 0; 
  j = 0;
  while (j < other.capacity && remainingToEnum != other.size) {
    value = other.values[j];
    if (value != null) {
      // Keys already in me are replaced by the other's value.
      put(other.keys[j], value);
      remainingToEnum++;
    }
    j++;
  }
}
/**
 * Add all the associations of the other hashtable into me.
 * @param other a hashtable whith integer keys
 */
public void addAll(Hashtable other) {
  if (other == null) return;
  Enumeration enum0 = other.keys();
  Integer key0;
  while (enum0.hasMoreElements()) {
    // Every key must be an Integer, otherwise the cast throws ClassCastException.
    key0 = (Integer)enum0.nextElement();
    put(key0.intValue(), other.get(key0));
  }
}
/**
 * Answer my contents in a Dictionary (key as an Object)
 */
public Dictionary asDictionary() {
  Dictionary dict = new Dictionary();
  Object value = null;
  
  int j = 0;
  int m = 0;
  while (j < capacity && m != size) {
    value = values[j];
    if (value != null) {
      m++;
      dict.add(new Integer(keys[j]), value);
    } 
    j++;
  }
  return dict;
}
/**
 * Remove all associations in me.
 */
public void clear() {
  int j = 0;
  
  // Only values are nulled; the keys stay as stale entries, which a null value marks as empty.
  while (j < capacity) {
    values[j] = null;
    j++;
  }
  size = 0;  // Just to be safe...
}
/**
 * Answer me after setting up my instance variables.
 * @see java.lang.Cloneable
 */
public Object clone() {
  try {
    IntegerKeyDictionary cl = (IntegerKeyDictionary)super.clone();
    // The arrays are fresh, but the value objects are shared with me, so the clone is shallow.
    cl.keys = new int[capacity];
    cl.values = new Object[capacity];
    cl.size = size;
    cl.capacity = capacity;

    for(int i=0; i<capacity; i++) {
	cl.keys[i]=keys[i];
	cl.values[i]=values[i];
    }
    return cl;         
  }
  catch (CloneNotSupportedException e)  {
    throw new InternalError();  /* should never happen */
  }
}
/**
 * Answer true if
 * a value |anObject| is present somewhere in my values, using equals.
 */
public boolean contains(Object value) {
  int j;
  // Null can never be a stored value, since null marks an empty slot.
  if (value == null) throw new NullPointerException("IntegerKeyDictionary>>contains");
  if (size < 1) return false;
  int remaining = 0;
  j = 0;
  while (j < capacity && remaining != size) {
    Object current = values[j];
    if (current != null) {
      remaining ++;
      if (current.equals(value)) return true;
    }
    j += 1;
  }
  return false;
}
/**
 * Answer true if
 * a key |aKey| is present in me with a non-null value.
 */
public boolean containsKey(int key) {
  int j;
  
  if (size < 1) return false;
  int remaining = 0;
  j = 0;
  while (j < capacity && remaining != size) {
    if (keys[j] == key) { // hit
      if (values[j] != null) return true;
      // A matching key with a null value is a removed association; the scan ends there without
      // looking further.
      return false; // association removed
    } 
    else 
      if (values[j] != null) remaining ++; // count only associations in
    j += 1;
  }
  return false;
}
/**
 * Return a shallow copy of me.
 */
public IntegerKeyDictionary copy() {
  int[] new_keys = new int[capacity];
  Object[] new_values = new Object[capacity];

  // Only the arrays are copied; the value objects are shared with the copy.
  System.arraycopy(keys, 0, new_keys, 0, capacity);
  System.arraycopy(values, 0, new_values, 0, capacity);
  return new IntegerKeyDictionary(new_keys, new_values, size, capacity);
}
/**
 * Answer a shallow copy of |aDictionary|, or null if it is null.
 */
public static IntegerKeyDictionary copy(IntegerKeyDictionary dict) {
  if(dict == null) return null;
  return dict.copy();
}
/**
 * Answer a Enumeration of the values (contents) in me.
 */
public Enumeration elements() {
  return new ValueEnumerator(values, size);
}
/**
 * Answer a Enumeration of the values (contents) in me.
 */
public Enumeration enum_() {
  return new ValueEnumerator(values, size);
}
/**
 * Get the value for the desired key.
 */
public Object get(int key) {
  int j;
  
  if (size < 1) return null;
  int remaining = 0;
  j = 0;
  while (j < capacity && remaining != size) { // method hit
    // Returns at the first matching key, live or not; an empty matching slot yields null.
    if (keys[j] == key) return values[j];
    if (values[j] != null) remaining++;
    j++;
  }
  return null;
}
/**
 * Get the value from the desired key (which is expected to be an Integer).
 */
public Object get(Object key) {
  // Only Integer keys are accepted; any other key, or null, throws IllegalArgumentException
  // carrying the key's text.
  if (key == null || !(key instanceof Integer))
    throw new IllegalArgumentException(""+ key);
  return get(((Integer)key).intValue());
}

public boolean isEmpty() {
  if (size == 0) return true;
  return false;
}
/**
 * Answer a Enumeration of the keys in me.
 */ 
public Enumeration keys() {
  // The keys are copied into a new array, so later changes to me do not affect the enumerator.
  return new IntegerKeyEnumerator(keysAsArray(), size);
}
/**
 * Answer all keys that have a non-null value.
 */
public int[] keysAsArray() {
  // Keys come out in slot order, not insertion or sorted order.
  int[] result = new int[size];
  int j = 0;
  int m = 0;
  while (j < capacity && m != size) {
    if (values[j] != null) {
      result[m++] = keys[j];
    } 
    j += 1;
  }
  return result;
} 
/**
 * Add an association(key, value) in me.
 * Returns the previous value associated to key, if any, else null.
 * A null value is rejected with a NullPointerException.
 * If the key does not exists a new association is added in me.
 *
 * @param key is the first arg of this association
 * @param value is the second arg of this association
 */
public Object put(int key, Object value) {
  int j;
  int m;
  int lastFree = -1; // used as new key location

  // Must have non-null value but key can be anything.
  if (value == null) throw new NullPointerException("put value");
  // Check for trivial case of adding 1 association when I don't have any.
  if ((size < 1) && (capacity > 0)) {
    keys[0] = key;
    values[0] = value;
    size = 1;
    return null; // must break to return old (nil) value
  }
  j = m = 0;
  // Same scan as add: it stops after size live slots, and an empty slot with a matching stale key
  // is reused.
  while (j < capacity && m != size) { // to return previous value
    if (keys[j] == key) {
      Object old = values[j]; // save old value for return
      if (old == null) size++; // slot was empty, count the new association
      values[j] = value;
      return old;
    } // hit
    if(values[j] == null) lastFree = j;
    else m++; 
    j++;
  }
  if (lastFree > -1) { // Key does not yet exists in me
    keys[lastFree] = key;
    values[lastFree] = value;
    size++;
    return null; // must break to return old (nil) value
  } // new key recorded into (old) null location
  // We have none free location to store pair in my "tables"
  // If my capacity is not yet full append the new pair at his right place
  if (size < capacity) {
    keys[size] = key;
    values[size++] = value;
    return null; // must break to return old (nil) value
  } // fast storing in tables
  // My tables needs to grow (again) to accept this new key
  // Grow them to twice their size, and adjust my current capacity
  int new_capacity = Math.max(1, 2 * capacity);
  int[] new_keys = new int[new_capacity];
  Object[] new_values = new Object[new_capacity];
			  
  // Transfer them into the new tables
  System.arraycopy(keys, 0,  new_keys, 0, capacity);
  System.arraycopy(values, 0, new_values, 0, capacity);
  keys = new_keys;
  values = new_values;
  capacity = new_capacity;
  // Install new association
  keys[size] = key;
  values[size++] = value;
  return null; // must break to return old (nil) value
}
public Object put(Object key, Object value) {
  if (key == null || !(key instanceof Integer))
    throw new IllegalArgumentException(""+ key);
  return put(((Integer)key).intValue(), value);
}
/**
 * Remove the association associated with
 * this key and return the previous value, if any,
 * else return null.
 */
public Object remove(int key) {
  int j;
  int m;
  
  if (size < 1) return null;
  j = m = 0;
  while (j < capacity && m != size) {
    if (keys[j] == key) { // hit
      Object value = values[j];

      if (value == null) return null; // association already removed
      // Only the value is cleared; the key stays, so a later put of the same key may reuse this
      // slot.
      size--;
      values[j] = null;
      return value;
    } 
    else 
      if (values[j] != null) m++; // count only associations in
    j++;
  }
  return null;
}

/**
 * I remove the association with the Integer key "key"
 *
 */
public Object remove(Object key) {
  if (key == null || !(key instanceof Integer))
    throw new IllegalArgumentException(""+ key);
  return remove(((Integer)key).intValue());
}

public int size() {
  return size ;
}
/**
 * Display all my associations as key=value pairs.
 */
public String toString() {
  if (size < 1) return "IntegerKeyDictionary{}";
  int j;
  int m;
  StringBuffer result = new StringBuffer(50);
  
  result.append("IntegerKeyDictionary{");
  Object value = null;
  j = m = 0;
  while (j < capacity && m != size) {
    value = values[j];
    if (value != null) {
      m++;
      // A ", " separator goes before every entry but the first, e.g. "IntegerKeyDictionary{1=a,
      // 2=b}".
      if (m > 1) {
        result.append(',');
	result.append(' ');
      }
      result.append(Integer.toString(keys[j]));
      result.append('=');
      result.append(value);
    } 
    j += 1;
  }
  result.append('}');
  return new String(result);
}
}
