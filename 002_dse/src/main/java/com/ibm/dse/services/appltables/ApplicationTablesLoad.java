package com.ibm.dse.services.appltables;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.services.jdbc.DSESQLException;

/**
 * This interface contains the methods to load Application Tables from an external source
 */

public interface ApplicationTablesLoad {

	// Version marker
	public static final int versionMarker = 0;
	// End of version marker

	/**
	 * Loads the application tables from an external source.
	 * @exception  DSEInvalidArgumentException,DSEException, DSESQLException 
	 */
	public void loadTableFromExternalSource()
		throws DSEInvalidArgumentException, DSEException, DSESQLException;
	/**
	 * Loads the given application table from an external source.
	 * 
	 * @param pTableName java.lang.String
	 * @param pTableLanguage java.lang.String
	 * @param pTableEnterprise java.lang.String
	 * @param pSourceUrl java.lang.String
	 * @param pSourceUser java.lang.String
	 * @return boolean
	 * @exception  DSEInvalidArgumentException, DSEException, DSESQLException
	 */
	public boolean loadTableFromExternalSource(
		String pTableName,
		String pTableLanguage,
		String pTableEnterprise,
		String pSourceUrl,
		String pSourceUser)
		throws DSEInvalidArgumentException, DSEException, DSESQLException;
}
