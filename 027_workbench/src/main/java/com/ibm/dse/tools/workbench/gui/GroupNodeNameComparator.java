package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Orders tree nodes by column 1 of their TableRow, using the default-locale Collator.
 * Collator.compare casts both values to String, so column 1 must hold strings.
 */
class GroupNodeNameComparator implements Comparator
{

	Collator collator = Collator.getInstance();
	

	/**
	* Compares its two arguments for order.  Returns a negative integer,
	* zero, or a positive integer as the first argument is less than, equal
	* to, or greater than the second.  
	*/
	public int compare(Object o1, Object o2)
	{
		return collator.compare(
			((TableRow)((DefaultMutableTreeNode)o1).getUserObject()).getValueAt(1),
			((TableRow)((DefaultMutableTreeNode)o2).getUserObject()).getValueAt(1));
				
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else
			return false;
	}
}
