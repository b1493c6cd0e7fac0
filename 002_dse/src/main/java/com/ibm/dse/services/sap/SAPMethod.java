package com.ibm.dse.services.sap;

import com.ibm.dse.base.Hashtable;

/**
 * The SAPMethod class.
 *<p/>
 * A SAP RFC consists of several elements. Apart from the RFC name a RFC has:
 * parameters, tables (like arrays, but complex in datatypes), buffers and internal elements.
 * To keep things manageable, this class holds only tables and parameters.
 * In particular, these elements are necessary in defining a SAP RFC and in consumating it.
 * But, for the sake of simplicity, this is the only information SAPMethod holds.
 */
public class SAPMethod 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/*internal fields of the class*/
	protected String methodName;
	/**
	 * Both tables exist from construction, so the getters return non-null until a setter passes
	 * null.
	 */
	protected Hashtable exportParamsTable = new Hashtable();
	protected Hashtable importParamsTable = new Hashtable();
		
	/**
	 * Creates a SAPMethod without a name.
	 */
	public SAPMethod() {
	}
	/**
	 * Creates a SAPMethod with the given name.
	 */
	public SAPMethod(String newMethodName) {
		setMethodName(newMethodName);
	}
	private static void markVersion() {}

	/**
	 * Returns the Hashtable of parameters and tables of this SAPMethod
	 * this elements compose the RFC but only of data regarding data exportation 
	 */
	public Hashtable getExportParamsTable() 
	{
		// Returns the table itself, so caller changes alter this method's parameters.
		return exportParamsTable;
	}

	/**
	 * Returns the Hashtable of parameters and tables of this SAPMethod
	 * this elements compose the RFC but only of data regarding data importation 
	 */
	public Hashtable getImportParamsTable() 
	{
		return importParamsTable;
	}
	
	/**
	 * Returns the name of this SAPMethod 
	 */
	public String getMethodName() 
	{
		// Null when built with the no-argument constructor and never set.
		return methodName;
	}
	
	/**
	 * Set the export table of this SAPMethod with the information provided in 'exportParamsTable' 
	 */
	public void setExportParamsTable(Hashtable exportParamsTable) 
	{
		// Replaces the reference without copying. A null argument is stored as given.
		this.exportParamsTable = exportParamsTable;
	}

	/**
	 * Set the import table of this SAPMethod with the information provided in 'importParamsTable' 
	 */
	public void setImportParamsTable(Hashtable importParamsTable) 
	{
		// Replaces the reference without copying. A null argument is stored as given.
		this.importParamsTable = importParamsTable;
	}

	/**
	 * Set the name of this SAPMethod 
	 */
	public void setMethodName(String newMethodName) 
	{	
		methodName = newMethodName;
	}
}
