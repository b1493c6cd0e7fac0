package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TEXTAREA;
import com.ibm.dse.gui.jsputil.TR;

/** 
 * This Bean handles an HTML text area widget.  
 * A text area is presented to the user, to hold multiple lines of text.
 *
 * <br> The following table shows the properties and corresponding HTML keywords:
 * <table border=1>
 * <tr> <th> Bean property <th> HTML keyword <th> Description
 * <tr> <td> name <td> name <td> the name of the parameter
 * <tr> <td> columns <td> cols <td> the number of columns of the text area
 * <tr> <td> rows <td> rows <td> the number of rows of the text area
 * <tr> <td> wrap <td> wrap <td> the wrapping mode of the text
 * </table><br>
 */
public class JSPTextAreaBean extends JSPAbstractComponent	implements JSPDataExchanger 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

public JSPTextAreaBean()
{
	super();
	_properties.put("columns","");
	_properties.put("rows","");
	_properties.put("wrap","soft");
	
}
/** 
 * JSPTextAreaBean should be constructed with arguments specifying the interface and data name.
 */
public JSPTextAreaBean(JspContextServices newInterface,String dataNameString)
{
	this();
	setInterface(newInterface);
	setDataName(dataNameString);
}
/** 
 * returns and HTML String representing the component's widget, without label.
 * @return a String containing HTML
 */
  public String toHTMLString( )  {
    String HTMLString; 
    String textareaHTML;
    
      textareaHTML = new TEXTAREA("{name="+getProperty("name")+",cols="+getProperty("columns")+",rows="+getProperty("rows")+",wrap="+getProperty("wrap")+"}").wrap(escapeHTML(getInterface().getStringValue(getDataName())));

    HTMLString = renderError(
                   renderLabel(
                     new TABLE("{border=0,cellspacing=0,align="+getProperty("cellAlignment")+",bgcolor="+getProperty("cellBackground")+"}")
                     .wrap(
                       new TR()
                       .wrap(new TD("{align=center}") 
		         .wrap(
                           textareaHTML)))));

    return ( HTMLString);
  }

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
