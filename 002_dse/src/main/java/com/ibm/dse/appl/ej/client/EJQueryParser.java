/*
 * Declares a parser contract that takes a file name and supplies an EJQuerySet.
 */
package com.ibm.dse.appl.ej.client;

public interface  EJQueryParser
{
	public static final int DEFAULT_VALUE = 0;

	public EJQuerySet getQuerySet();
	public void initXML(String fileName);
}
