package com.ibm.dse.gui;

import java.io.Serializable;
import java.util.Vector;

/**
 * A Vector that has some extension facilities for
 * support of User Editors.
 * 
 */
public class VectorEditor extends Vector implements Cloneable, Serializable {
	private final static String COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
	private final static long serialVersionUID = 123456780L; 

	private static void reserved() {}	
/**
 * Create an empty VectorEditor.
 */
public VectorEditor() {
	super();
}
/**
 * Create a VectorEditor with the given capacity and size,
 * filled with null elements.
 * @param capacity int
 */
public VectorEditor(int capacity) {
	// Unlike Vector(int), this also sets the size. new VectorEditor(3) holds three nulls, so
	// setElemAt can use indexes 0 to 2 at once.
	super(capacity);
	setSize(capacity);
}
/**
 * Create a VectorEditor with the given capacity and capacity increment.
 * @param capacity int
 * @param increment int
 */
public VectorEditor(int capacity, int increment) {
	super(capacity, increment);
}
/**
 * VectorEditor Constructor
 * Create a VectorEditor and set its size and initialize
 * it with its elements default values. 
 * @param newSize int
 * @param elem java.lang.Object
 */
public VectorEditor(int newSize, Object elem) {
	super(newSize);
	// The same reference is added newSize times, not copies. A newSize of 0 gives an empty vector.
	for (int i = 0;  i < newSize; i++)
		addElement(elem);	
}
/**
 * Sets the element at the given position and returns this vector.
 * @param aValueObj java.lang.Object
 * @param aPosition int
 */
public VectorEditor setElemAt(Object aValueObj, int aPosition) {
	// Returns this for chaining. aPosition must be below size(), or Vector throws
	// ArrayIndexOutOfBoundsException.
	setElementAt(aValueObj, aPosition);
	return this;
}
}
