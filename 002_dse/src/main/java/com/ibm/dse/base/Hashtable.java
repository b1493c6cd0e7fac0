package com.ibm.dse.base;

import java.lang.reflect.Method;
import java.util.Enumeration;

/**
 * A java.util.Hashtable whose clone copies each key and value, and which adds a reverse lookup by
 * value, a bulk removal and a one-line-per-entry text form.
 */
public class Hashtable extends java.util.Hashtable {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

/**
* Provides the behavior of a <code>java.util.Hashtable</code>, extended to support Business
* objects attributes as basic types (String, Integer, etc.). 
* <p>
* Provides a mechanism for storing objects that are indexed by 
* objects that have key-related fields.
*/
public Hashtable() {
	super();
	}

/* *************************************************************************** */
/**
 * Creates a <code>Hashtable</code>with the specified initial capacity.
 * <p>
 * This has the same functionality as <code>java.util.Hashtable</code>.
 *
 * @param capacity The initial number of entries that can be stored.
 */
public Hashtable(int capacity) {
	super(capacity); 
	}

/* *************************************************************************** */
/**
 * Creates a <code>Hashtable</code> with the specified initial capacity and
 * load factor.
 * <p>
 * This has the same functionality as <code>java.util.Hashtable</code>.
 *
 * @param capacity The initial number of entries that can be stored.
 * @param loadFactor The initial load factor of the hash table.
 */
public Hashtable(int capacity, float loadFactor) {
	super(capacity, loadFactor);
	}

/* *************************************************************************** */
/**
 * Clones each of the key/value pairs in the hash table.
 * 
 */
public Object clone() {

	// The copy is always of this class, with the default capacity and load factor, even when a
	// subclass is cloned.
	Hashtable clonedHashtable = new Hashtable();
	Enumeration enumeration = keys();

	while (enumeration.hasMoreElements()) {
         
		Object key = enumeration.nextElement();
        
	    Object clonedKey = null;
	    Object clonedValue = null;
	    
	    // ************************
	    // Clone each hashtable key
	    
	    Class parmList[] = {};
	    // getMethod finds only public methods, so a key whose class has no public clone lands in
	    // the catch. So does any exception thrown by that clone.
	    Object argList[] = {};
	    
	    try {
	    	// *****************************************
	        // Get the method
	        
	        Method method = key.getClass().getMethod("clone", parmList);
	        
	        // ************
	        // Invoke it
	        
	        clonedKey = method.invoke(key, argList);
	        
	    }
	    
	    
	    catch (Exception x) {
	       // **************************
	       // Non-cloneable keys are only accepted if immutable
	       if ((key instanceof String)
		   ||(key instanceof Number)
		   ||(key instanceof Boolean)
		   ||(key instanceof Character)) {
		   	   clonedKey = key;
		   }
		   else {
			  // This is thrown as an Error, so the partly built copy is discarded. String, Number,
			  // Boolean and Character keys and values are shared rather than copied.
			  throw new Error( "Unable to clone hashtable key " + key);
			}
		}
	   
	    // **************************
	    // Clone each hashtable value
		
		Object value = get(key);  

	    try {
	    	// *****************************************
	        // Get the method
	        
	        Method method = value.getClass().getMethod("clone", parmList);	
	        
	        // ************
	        // Invoke it
	        
	        clonedValue = method.invoke(value, argList);
	        
	    }
	    
	    
	    catch (Exception x) {
	       // **************************
	       // Non-cloneable values are only accepted if immutable
	       if ((value instanceof String)
			   ||(value instanceof Number)
			   ||(value instanceof Boolean)
			   ||(value instanceof Character)) {
			   	   clonedValue = value;
			   }
			   else {
				  throw new Error( "Unable to clone hashtable value " + value);
				}		
	    }
	    
	    // ***********************
	    // Add the cloned objects
	   
        clonedHashtable.put(clonedKey, clonedValue); 
	       
    }
	            
	return clonedHashtable;
}

/* *************************************************************************** */
/**
 * Returns the key associated with the value supplied as the
 * only parameter of the method. If more than one key has the 
 * same value, only one is returned. 
 *
 * @param value value associated with the key to be returned.
 * @return the key associated with the specified value parameter.
 */
public Object keyAtValue(Object value) {
    // Enumeration order is not fixed, so when several keys hold the same value, which key comes
    // back is not fixed either. Returns null when no entry matches.
    for (Enumeration enumeration = this.keys(); enumeration.hasMoreElements(); ) {
        Object key = enumeration.nextElement();
        // A String argument matches any stored value whose toString equals it. Any other argument
        // must be the same instance, so a null argument never matches.
        if (value instanceof String) {
            if (this.get(key).toString().equals(value)) {
                return key; 
            }
        }
        else {
            if (this.get(key) == value) {
                return key; 
            }
        }
    }
    return null; 
}

/* *************************************************************************** */
/**
 * Discards all the elements of the class.
 *
 */
public void removeAll() {
    // The keys() enumeration of java.util.Hashtable is not fail-fast, so removing entries while
    // walking it does not throw.
    for (Enumeration enumeration = this.keys(); enumeration.hasMoreElements(); ) {
        Object key = enumeration.nextElement();
        this.remove(key);
        }
    }

/* *************************************************************************** */
/**
 * Returns a string representation of this <code>Hashtable object</code> with
 * one line per entry. For a hashtable <i>h</i>, the format is:
 * <p>
 * <blockquote><pre>
 *     &lt;key="key1" value="element1"&gt;
 *     &lt;key="key2" value="element2"&gt;
 *</pre></blockquote>
 * where <tt><i>key1</i></tt> is the string representation for the first 
 *  key enumerated by the hashtable, and <tt><i>element1</i></tt> is 
 *  the string representation for the value associated with key. 
 * 
 * @return  		a <code>String</code> that represents the contents of this
 * 		   			hashtable.
 */
public String toString() {
	// An empty table yields an empty string. Every entry, including the last, ends with the
	// platform line separator.
	String mystring = "";
	for(Enumeration enumeration = keys();enumeration.hasMoreElements();){
		Object key = enumeration.nextElement();
		mystring = mystring + "<key=" + 
				   JavaExtensions.doubleQuote(String.valueOf(key)) + 
				   " value=" + 
				   JavaExtensions.doubleQuote(String.valueOf(get(key))) + 
				   ">" + 
				   System.getProperty("line.separator");
		}
	return mystring;
	}
}
