package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.text.Collator;

/**
 * A comparator which compares a group name to a group name using locale
 * sensitive Collator API.
 */
/* package */class GroupNameComparator implements java.util.Comparator {
	/**
	 * Uses the default locale's collator, captured when the comparator is created.
	 */
	Collator collator = Collator.getInstance();

	public int compare(Object a, Object b) {
		// Column 1 is compared as the name. Collator.compare(Object, Object) casts to String, so
		// non-String values throw ClassCastException.
		return collator.compare(((TableRow) a).getValueAt(1),
				((TableRow) b).getValueAt(1));
	} /* compare() */

	/**
	 * Identity equality only, consistent with the inherited hashCode.
	 */
	public boolean equals(Object o)
	// only the same instance is considered equal
	{
		if (this == o)
			return true;
		return false;
	}
}
