/*
 * Renders an indexed collection of rows as a bordered HTML table whose column headers come from
 * the headers property. toHTMLString first splits the headers into one header row and counts them,
 * then reads that many values from each data row, escapes them with escapeHTML and wraps each row
 * in TR. A missing data entry is recorded through putError, and the table still renders with
 * whatever rows were built, passed through renderLabel and renderError.
 */
package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.FONT;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * This Bean renders an HTML table of results.
 * The <b>headers</b> property lists the column headers as <b>{header1,header2,...}</b>.
 * The data is an IndexedCollection of rows, each an IndexedCollection of column values.
 */
public class JSPResultsTableBean extends JSPAbstractComponent implements JSPDataExchanger 
{

public JSPResultsTableBean()
{
	super();
	_properties.put("headers","");
	_properties.put("labelBackground","");
	_properties.put("headerFontFace", "verdana");
	_properties.put("headerFontSize", "+1");
	_properties.put("headerFontColor", "black");
	_properties.put("headerAlignment", "left");
	_properties.put("headerBackground", "gray");
	
	
}


/** 
 * JSPResultsTableBean should be constructed with arguments specifying the interface and data name.
 */

public JSPResultsTableBean(JspContextServices newInterface,String dataNameString)
{
	this();
	setInterface(newInterface);
	setDataName(dataNameString);
}

/** 
 * returns and HTML String representing the component's widget, without label.
 * @return a String containing HTML
 */


  public String toHTMLString( )  
  {
    String HTMLString; 
    String tableHTML;

    tableHTML = new String(""); 
    		
	// Braces and commas are all delimiters, so "{Name,Age}" yields the tokens Name and Age, and
	// the empty gap in ",," yields no token.
	StringTokenizer headerTokens = new StringTokenizer((String)getProperty("headers"),"{,}");
	Vector collList = new Vector();
	String current = new String("");
	int collCount = 0;

	//HEADER INFO
	while(headerTokens.hasMoreTokens())
	{
		current = headerTokens.nextToken();
		tableHTML  += new TD("{align="+getProperty("headerAlignment")+"}")
		.wrap(new FONT("{color="+getProperty("headerFontColor")+",face="+getProperty("headerFontFace")+",size="+getProperty("headerFontSize")+"}").wrap(current));
		// collCount fixes how many values are read from each data row; any values beyond it are
		// not rendered.
		collCount++;					
	}

	// The header row is emitted even when headers is empty; then collCount stays 0 and every data
	// row becomes an empty TR.
	tableHTML = new TR("{bgcolor="+getProperty("headerBackground")+"}").wrap(tableHTML);

	//VALUE LIST
	String colHTML = new String("");
	String tempHTML = new String("");

	try
	{		
		for(int i=0; i< ((IndexedCollection)getInterface().getValue(getDataName())).size(); i++)
		{
		    for(int j=0; j< collCount; j++)
		    {
				colHTML += new TD().wrap(new FONT("{color="+getProperty("valueFontColor")+",face="+getProperty("valueFontFace")+",size="+getProperty("valueFontSize")+"}")
						.wrap(escapeHTML(((IndexedCollection) (((IndexedCollection)getInterface().getValue(getDataName())).getElementAt(i))).getElementAt(j).toString())));
		    }
		    tempHTML+= new TR().wrap(colHTML);
		    // Reset so the next row starts with no cells; without it each TR would repeat the
		    // cells of all earlier rows.
		    colHTML = new String("");
		}
	}catch(DSEObjectNotFoundException objNotException) 
	{ 
		putError(objNotException.getMessage()+" in "+getClass().getName()); 	
	}

    tableHTML+= tempHTML;
    
	HTMLString = renderError(renderLabel(
				new TABLE("{border=2}")
				.wrap(tableHTML)));	
    
    return (HTMLString);

  }

  /**
   * Replaces the five markup characters with entities so cell text cannot open tags or end an
   * attribute, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;; null input returns null.
   */
  private static String escapeHTML(String text) {
    if (text == null)
      return null;
    StringBuffer out = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '&': out.append("&amp;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }


}
