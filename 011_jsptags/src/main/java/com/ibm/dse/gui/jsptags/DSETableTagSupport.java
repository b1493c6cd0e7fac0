package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * The base of the tags that render an indexed collection as an HTML table, one row for each
 * element. The collection is named by <code>dataNameForList</code>; its elements are keyed
 * collections (a column for each field) or indexed collections (a column for each element).
 * <p>
 * Optional attributes: <code>headers</code> (the column titles, as "{title1,title2}"),
 * <code>showHeaders</code> ("yes" shows the header row), <code>skipCols</code> (the indexes
 * of the columns left out), <code>colAligns</code> and <code>colWidths</code> (the align and
 * width of each column, as "{left,right}"), <code>evenRowCustom</code> and
 * <code>oddRowCustom</code> (text added to the even and odd rows), <code>width</code>,
 * <code>styleName</code> and <code>custom</code> of the table.
 */
public abstract class DSETableTagSupport extends DSETagSupport {

	/** The name of the indexed collection shown. */
	protected String dataNameForList = "";
	/** The column titles. */
	protected String headers = "";
	/** "yes" shows the header row. */
	protected String showHeaders = "no";
	/** The indexes of the columns left out. */
	protected String skipCols = "";
	/** The align of each column. */
	protected String colAligns = "";
	/** The width of each column. */
	protected String colWidths = "";
	/** Text added to the even rows. */
	protected String evenRowCustom = "";
	/** Text added to the odd rows. */
	protected String oddRowCustom = "";
	/** The width of the table. */
	protected String width = "";
	/** The indexed collection shown. */
	protected IndexedCollection ic;
	/** The index of the first row shown. */
	protected int start;
	/** The index of the last row shown. */
	protected int end;

/**
 * Appends the header row: a title for each token.
 */
protected void bufferAppendHeaders(StringTokenizer titles) {
	buffer.append("<tr>\n");
	while (titles.hasMoreTokens()) {
		buffer.append("\t<th");
		if (styleName != "")
			buffer.append(" class=\"").append(styleName).append("\"");
		buffer.append(">");
		bufferAppendFontStart();
		buffer.append(titles.nextToken().trim());
		bufferAppendFontEnd();
		buffer.append("</th>\n");
	}
	buffer.append("</tr>\n");
}

/**
 * Appends the header row: the names of the fields of the keyed collection, except the
 * skipped columns.
 */
protected void bufferAppendHeaders(KeyedCollection kColl) {
	StringBuffer titles = new StringBuffer();
	Enumeration elements = kColl.getEnumeration();
	for (int col = 0; elements.hasMoreElements(); col++) {
		DataElement element = (DataElement) elements.nextElement();
		if (skipCols == "" || !isSkipped(col))
			titles.append(element.getName()).append(",");
	}
	bufferAppendHeaders(new StringTokenizer(titles.toString(), ","));
}

/**
 * Opens the cell of the column with its align and width, if given.
 */
protected void bufferAppendTDOpen(String[] aligns, String[] widths, int col) {
	buffer.append("\t<td");
	if (col < aligns.length && aligns[col].length() > 0)
		buffer.append(" align=\"").append(aligns[col]).append("\"");
	if (col < widths.length && widths[col].length() > 0)
		buffer.append(" width=\"").append(widths[col]).append("\"");
	if (styleName != "")
		buffer.append(" class=\"").append(styleName).append("\"");
	buffer.append(">");
}

/**
 * Opens a row; 0 is an even row, 1 an odd one.
 */
protected void bufferAppendTROpen(int evenOdd) {
	String rowCustom = evenOdd == 0 ? evenRowCustom : oddRowCustom;
	buffer.append("<tr");
	if (rowCustom != "")
		buffer.append(" ").append(rowCustom);
	buffer.append(">\n");
}

/**
 * Renders the rows of a collection whose elements are indexed collections.
 */
public abstract void doForIndexedCollection() throws IOException, DSEObjectNotFoundException, DSETypeException;

/**
 * Renders the rows of a collection whose elements are keyed collections.
 */
public abstract void doForKeyedCollection() throws IOException, DSEObjectNotFoundException, DSETypeException;

/**
 * Renders the table of the collection: its rows from the first element to the last.
 */
public int doStartTag() {
	try {
		buffer = new StringBuffer("<table");
		if (styleName != "")
			buffer.append(" class=\"").append(styleName).append("\"");
		if (width != "")
			buffer.append(" width=\"").append(width).append("\"");
		if (custom != "")
			buffer.append(" ").append(custom);
		buffer.append(">\n");
		ic = (IndexedCollection) getJspContextServices().getElement(dataNameForList);
		start = 0;
		end = ic.size() - 1;
		if (ic.getDataElement() instanceof KeyedCollection)
			doForKeyedCollection();
		else
			doForIndexedCollection();
		buffer.append("</table>\n");
		out.print(buffer.toString());
	} catch (Exception e) {
		if (Trace.doTrace("#JSPT", 1024, 8))
			Trace.trace("#JSPT", 1024, 8, Settings.getTID(), "JSP - " + e);
	}
	return SKIP_BODY;
}

/**
 * Returns the align of each column.
 */
protected String[] getColAligns() {
	return asArray(colAligns);
}

/**
 * Returns the width of each column.
 */
protected String[] getColWidths() {
	return asArray(colWidths);
}

/**
 * Returns the value of the element as text: formatted by its descriptor, if it has one; ""
 * for no value.
 */
protected String getStringValue(DataElement element) throws DSETypeException {
	Object value = element.getValue();
	if (value == null)
		return "";
	PropertyDescription descriptor = element.getDescriptor();
	if (descriptor != null)
		return descriptor.formatToString(value, "default");
	return value.toString();
}

/**
 * Returns whether the column is listed in <code>skipCols</code>.
 */
protected boolean isSkipped(int col) {
	return isListed(skipCols, col);
}

/**
 * Returns whether the index is one of the list, such as "{1,12}".
 */
protected static boolean isListed(String list, int index) {
	StringTokenizer tokens = new StringTokenizer(list, "{, }");
	while (tokens.hasMoreTokens())
		if (tokens.nextToken().equals(Integer.toString(index)))
			return true;
	return false;
}

/**
 * Returns the values of a list given as "{a,b}".
 */
private static String[] asArray(String list) {
	StringTokenizer tokens = new StringTokenizer(list, "{,}");
	String[] values = new String[tokens.countTokens()];
	for (int i = 0; i < values.length; i++)
		values[i] = tokens.nextToken().trim();
	return values;
}

/**
 * Sets the new value of <code>colAligns</code> for this tag.
 */
public void setColAligns(String newColAligns) {
	colAligns = newColAligns;
}

/**
 * Sets the new value of <code>colWidths</code> for this tag.
 */
public void setColWidths(String newColWidths) {
	colWidths = newColWidths;
}

/**
 * Sets the new value of <code>dataNameForList</code> for this tag.
 */
public void setDataNameForList(String newDataNameForList) {
	dataNameForList = newDataNameForList;
}

/**
 * Sets the new value of <code>evenRowCustom</code> for this tag.
 */
public void setEvenRowCustom(String newEvenRowCustom) {
	evenRowCustom = newEvenRowCustom;
}

/**
 * Sets the new value of <code>headers</code> for this tag.
 */
public void setHeaders(String newHeaders) {
	headers = newHeaders;
}

/**
 * Sets the new value of <code>oddRowCustom</code> for this tag.
 */
public void setOddRowCustom(String newOddRowCustom) {
	oddRowCustom = newOddRowCustom;
}

/**
 * Sets the new value of <code>showHeaders</code> for this tag.
 */
public void setShowHeaders(String newShowHeaders) {
	showHeaders = newShowHeaders;
}

/**
 * Sets the new value of <code>skipCols</code> for this tag.
 */
public void setSkipCols(String newSkipCols) {
	skipCols = newSkipCols;
}

/**
 * Sets the new value of <code>width</code> for this tag.
 */
public void setWidth(String newWidth) {
	width = newWidth;
}
}
