package com.ibm.dse.tools.workbench.base;

import com.ibm.dse.tools.workbench.gui.DWChangeNotifier;

import java.util.Hashtable;

/**
 * Tool is an anchor for auxiliary tools elements like the dialog window.
 * Any type of Tool needs to implement this interface to be attached
 * to the Tree.
 * 
 */

 public interface Tool extends DWChangeNotifier {
	 /**
	  * setParameters takes a raw Hashtable, so the compiler does not check the keys and value
	  * types a Tool expects.
	  */
	 public static final int marker = 0;

	/**
	 * Launches the tool.
	 * 
	 */
	 public void launch();
	/**
	 * Set the set of parameter used by the tool.
	 * 
	 */
	 public void setParameters(Hashtable params);
	/***
	 * Set the repository...
	 * 
	 */
	 public void setRepository(Repository repository);
	/**
	 * Sets the table row for this tool
	 * 
	 */
	 public void setTableRow(TableRow table);
	}
