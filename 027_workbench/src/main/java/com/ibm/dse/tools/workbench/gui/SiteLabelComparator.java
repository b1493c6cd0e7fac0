package com.ibm.dse.tools.workbench.gui;

import java.text.Collator;
import java.util.Comparator;

/** Comparator class to compare table rows by their field at index 1 and then by their field at index 2.
*/
class SiteLabelComparator implements Comparator {
	Collator collator = Collator.getInstance();
	
	public int compare(Object a, Object b) {
		// Index 1 is the site and index 2 the name, compared by the default locale's collator.
		int i = collator.compare((String) ((Object[]) a)[1],(String) ((Object[]) b)[1]);
		if (i == 0) i = collator.compare((String) ((Object[]) a)[2],(String) ((Object[]) b)[2]);
		return i;
	}
	
	/** Two comparators are equal only if they are the same instance.
	*/
	public boolean equals(Object obj) {
		// Gives the same result as Object.equals.
		if (this == obj)
			return true;
		else 
			return false;
	}
}
