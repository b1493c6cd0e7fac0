package com.ibm.dse.services.appltables;

import java.sql.ResultSet;

/**
 * Holds the three necessary information about in-memory tables. 
 */
public class InMemoryTable {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM 5648-D89 "
			+ "(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	/**
	 * Nothing in this class reads, advances or closes the ResultSet. Whoever sets it keeps the
	 * duty to close it. The order and filter strings stay null until their setters run.
	 */
	private ResultSet resultSet= null;
	private String order;
	private String filter;

private static void versionMarker() {}
/**
 * The getFilter method returns the String containing the filter. 
 * @returns a string containing the filter.
 */
protected String getFilter() {
	return filter;
}
/**
 * The getOrder method returns the String containing the order. 
 * @returns a string containing the order.
 */
protected String getOrder() {
	return order;
}
/**
 * The getResultSet method returns the ResultSet related to the in-memory table. 
 * @returns the ResultSet related to the in-memory table.
 */
protected ResultSet getResultSet() {
	return resultSet;
}
/**
 * The setFilter method sets a String containing the filter.
 * @param string the filter
 */
protected void setFilter(String string) {
	filter = string;
}
/**
 * The setOrder method sets a String containing the order.
 * @param string the order
 */
protected void setOrder(String string) {
	order = string;
}
/**
 * The setResultSet method sets the ResultSet related to the in-memory information.
 */
protected void setResultSet(ResultSet set) {
	resultSet = set;
}
}
