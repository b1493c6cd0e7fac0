package com.ibm.dse.services.jdbc;

/**
 * One parameter of a stored procedure: its name and its SQL type
 * (a java.sql.Types code), as the database metadata reports them.
 */

public class StoredProcParameter {
	private String paramName;
	private int paramType;

	/**
	 * Creates a parameter with its name and SQL type.
	 * @param aParamName String
	 * @param aParamType int a java.sql.Types code
	 */
	public StoredProcParameter(String aParamName, int aParamType) {
		paramName = aParamName;
		paramType = aParamType;
	}
	/**
	 * Returns the parameter name.
	 * @return String
	 */
	public String getParamName() {
		return paramName;
	}
	/**
	 * Returns the SQL type of the parameter.
	 * @return int a java.sql.Types code
	 */
	public int getParamType() {
		return paramType;
	}
}
