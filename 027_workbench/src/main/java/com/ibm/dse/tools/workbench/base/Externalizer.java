package com.ibm.dse.tools.workbench.base;

import java.util.Properties;

/** 
  * An <code>Externalizer</code> is an object that belong to a family of objects tasked to externalize a DSE repository content into some specific
  * external format. The externalized form may serve some specific purpose, such as disclosure, documentation, code generation, business rules
  * to be run on a rule engine, etc. 
  * This interface provides for an easy way of incorporate some forms of externalization to the workbench and providing an uniform 
  * way to invoke them at the user interface. The interface also provides for a "setup" facility, which allows the externalizer to be initialized
  * and to execute any setup tasks necessary before performing any externalizations.
*/
public interface Externalizer {
	/**
	 * Implementations provide two entry points. The array form returns nothing, and the single-row
	 * form returns a String so it can be tested without a user interface. invokeWizard takes the
	 * repository, while invokeSetup runs setup alone.
	 */
	int RESERVED = 0;
	
	/** 
	  * Entry method. Performs the externalization of the rows received. 
	  * @param rows rows to be externalized 
	 */
	void externalize(TableRow[] rows) throws WorkbenchException;

	/** 
	  * Entry method to externalize one row. This method provides a way of test an Externalizer without a user interface.
	  * @param row row to be externalized 
	 */
	String externalize(TableRow row) throws WorkbenchException;
	
	/** 
	  * Returns the name of the Externalizer. There can be many Externalizers identified by the same name on the same context (a table family). A
	  * Externalizer name is a textual identification of the Externalizer.
	  */
	String getName();
	
	/** The format in which this Externalizer outputs its data
	  * Examples of format are: <code>JSP</code>, <code>IDL</code>, <code>Java</code>,
	  * <code>XML</code>, etc.
	 */
	String getFormat();
	
      /**
       * Invokes this externalizer's "wizard".
	  * Purpose of this method is to allow externalizers to be initialized and to execute any 
	  * setup required before performing any externalizations.
       * @param parent (Repository) Repository on which this artifact needs to be set.
	  */
	void invokeWizard(Repository parent);

      /**
       * Invokes the setup function for this externalizer without invoking its "wizard".
       */
	void invokeSetup();
	
      /** 
        * Sets the properties bag for this externalizer.
       * @param props (Properties) This externalizer's property bag.
	 */
	void setProperties(Properties props);
	
}
