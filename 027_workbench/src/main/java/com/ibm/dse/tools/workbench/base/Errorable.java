package com.ibm.dse.tools.workbench.base;

/**
  * Errorable represents an interface for some tables which can
  * have associated an error table.  
  **/

public interface Errorable {
	/**
	 * Implementing tables inherit this constant. None of the error-table methods below use it.
	 */
	int RESERVED = 0;

    /**
      * Returns the name of the table to use for accumulating
      * the rows on error following an invocation of a method
      * belonging to this class. 
      */
    String getErrorsTableName();    
	
	/**
	 * Returns the errors table.
	 */
    Table getErrorsTable();
    
    /**
      * Returns the column index of the column which contains the value of the error condition.
      * The value in that column should be 0 (no error) or 1 (error occurred). 
      */
    int getInErrorColumn();
}
