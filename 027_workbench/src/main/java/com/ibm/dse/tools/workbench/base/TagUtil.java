package com.ibm.dse.tools.workbench.base;

/**
 * TagUtil is an interface for translation TableRows from a specific format
 * to XML tags
 *
 */
 public interface TagUtil
{
	/**
	 * The conversions run in opposite directions between one Tag and an array of TableRows, and
	 * only the Tag-to-rows direction declares WorkbenchException.
	 */
	public static final int marker = 0;


	/**
	 * this method converts a Tag created to buffer a group of TableRows
	 * into the corresponding TableRow-like objects.
	 * @param tag The Tag containing all the information about the rows.
	 * @return TableRow[] an array of TableRows corresponding to the tag's information.
	 */
	public TableRow[] convertTagToTableRows(Tag tag)
			throws WorkbenchException;

	/**
	 * This method converts TableRows to their corresponding XML tag
	 * @param tableRows - The TableRows to be converted to Tag.
	 * @return Tag the corresponding Tag for the TableRow objects passed as parameter.
	 */
	public Tag convertTableRowsToTag(TableRow[] tableRows);

	/**
	 * Set the table used to build the tree
	 * @param table -- the table used
	 * 
	 */
	 public void setTable(Table table)
			throws WorkbenchException;
}
