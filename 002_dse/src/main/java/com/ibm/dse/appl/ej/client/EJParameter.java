package com.ibm.dse.appl.ej.client;

/**
 * An EJParameter is a label shown to the user with the value it stands for:
 * a choice of an EJInput, and the base of EJQuery, whose label names the query.
 */
public class EJParameter
{
	private String label;
	private String value;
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
	public String getValue()
		{
		return value;
		}
	/**
	 * @param label java.lang.String
	 */
	public void setLabel(String label)
		{
		this.label = label;
		}
	/**
	 * @param value java.lang.String
	 */
	public void setValue(String value)
		{
		this.value = value;
		}
	/**
	 * Shows the label, so a parameter can be a choice of a combo box.
	 * @return java.lang.String
	 */
	public String toString()
		{
		return label;
		}
}
