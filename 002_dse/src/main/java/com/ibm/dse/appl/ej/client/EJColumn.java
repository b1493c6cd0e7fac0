package com.ibm.dse.appl.ej.client;

/**
 * An EJColumn describes a column of a query: the name of its data element in a
 * journal entry (an item of the query result), the label the viewer shows for it
 * and its type, the key of the viewer's converter for its values.
 */
public class EJColumn
{
	private String name;
	private String label;
	private String type;
	/**
	 * @return java.lang.String
	 */
	public String getLabel()
		{
		return label;
		}
	/**
	 * @return java.lang.String
	 */
	public String getName()
		{
		return name;
		}
	/**
	 * @return java.lang.String
	 */
	public String getType()
		{
		return type;
		}
	/**
	 * @param label java.lang.String
	 */
	public void setLabel(String label)
		{
		this.label = label;
		}
	/**
	 * @param name java.lang.String
	 */
	public void setName(String name)
		{
		this.name = name;
		}
	/**
	 * @param type java.lang.String
	 */
	public void setType(String type)
		{
		this.type = type;
		}
}
