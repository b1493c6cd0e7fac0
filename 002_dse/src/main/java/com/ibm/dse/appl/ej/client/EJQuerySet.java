package com.ibm.dse.appl.ej.client;

import java.util.Hashtable;

/** The EJQuerySet is a name label & a container of EJQueries.
 */
 
public class EJQuerySet
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 " +
  "(C) Copyright IBM Corp. 2000 All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or disclosure " +
  "restricted by GSA ADP Schedule Contract with IBM Corp ";
	private String name;
	private Hashtable queries = new Hashtable();
	/**
	 * @param query com.ibm.dse.appl.ej.client.EJQuery
	 */
	public void addQuery(EJQuery query)
		{
		// Keyed by label, so a second query with the same label replaces the first. A null label
		// or null query throws NullPointerException.
		queries.put(query.getLabel(), query);
		}
	/**
	 * @return java.lang.String
	 */
	public String getName()
		{
		return name;
		}
	/**
	 * @return java.util.Hashtable
	 */
	public Hashtable getQueries()
		{
		// Returns the live table, not a copy, and Hashtable keeps no order.
		return queries;
		}
	/**
	 * @param name java.lang.String
	 */
	public void setName(String name)
		{
		this.name = name;
		}
	/**
	 * @param queries java.util.Hashtable
	 */
	public void setQueries(Hashtable queries)
		{
		// Later addQuery calls write into this same table.
		this.queries = queries;
		}
}
