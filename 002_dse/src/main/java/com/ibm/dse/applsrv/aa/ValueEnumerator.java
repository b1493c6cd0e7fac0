/*
 * Walks an array and returns its non-null entries in index order, skipping null slots. count is
 * how many entries remain to be returned, and index is where the next scan starts; count must not
 * exceed the non-null entries, or the scan runs past the array's end.
 */
package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the non-null entries of a value array.
 */

class ValueEnumerator implements Enumeration
{
	private Object values[];
	private int count;
	private int index;

	private static String copyright = "Licensed Materials - "
	    + "Property of Example Corp 5648-D89 "
	    + "(C) Copyright Example Corp. 2000 All Rights Reserved. "
	    + "US Government Users Restricted Rights - "
	    + "Use, duplication or disclosure restricted by "
	    + "GSA ADP Schedule Contract with Example Corp";
	
	ValueEnumerator(Object values[], int count)
	{
		this.values = values;
		this.count = count;
	}

	public boolean hasMoreElements()
	{
		if(count > 0)
			return true;
		else
			return false;
	}

	public synchronized Object nextElement()
	{
		if(count < 1)
			throw new NoSuchElementException("ValueEnumerator");
		count--;
		Object obj;
		// Example: values {a, null, b} with count 2 returns a, leaving index 1, then skips the
		// null and returns b, leaving index 3.
		while((obj = values[index++]) == null)
		;
		return obj;
	}
}
