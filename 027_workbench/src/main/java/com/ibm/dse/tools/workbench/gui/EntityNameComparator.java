package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.text.Collator;
import java.util.Comparator;

/**
 * This class provides a way to compare two entities.
 */

class EntityNameComparator implements Comparator {
	/**
	 * Uses the default locale's collator at creation time, so ordering follows that locale's rules
	 * rather than plain character codes.
	 */
	Collator collator = Collator.getInstance();
	/** 
	 * Compares two entities by their names using the default locale collator.
	 *
	 * @return a negative integer, zero, or a positive integer as the
	 * 	       first argument is less than, equal to, or greater than the
	 *	       second. 
	 */
	public int compare(java.lang.Object o1, java.lang.Object o2) {
		// Both arguments must be TableRows; their names in column 1 are compared.
		return collator.compare(((TableRow) o1).getValueAt(1), ((TableRow) o2).getValueAt(1));
	}
	/**
	 * Answers true only if the given object is this comparator.
	 *
	 * @param   obj the reference object with which to compare.
	 * @return  <code>true</code> only if the specified object is this comparator.
	 */
	public boolean equals(Object obj) {
		// Identity only: two separate comparators are never equal, even though they order rows the
		// same way.
		return (this == obj);
	}
}
