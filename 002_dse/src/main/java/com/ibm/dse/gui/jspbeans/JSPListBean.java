package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.OPTION;
import com.ibm.dse.gui.jsputil.SELECT;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

/** 
 * This Bean handles an HTML list widget, in which a list of items is presented to the user,
 *  from which one or more may be selected.
 * <br> The following table shows the properties and corresponding HTML keywords:
 * <table border=1>
 * <tr> <th> Bean property <th> HTML keyword <th> Description
 * <tr> <td> name <td> name <td> the name of the parameter
 * <tr> <td> valueInputSize <td> size <td> the number of rows that should be made
 *  visible in the list
 * <tr> <td> multipleSelection <td> multiple <td> whether multiple choices
 *  can be selected
 * </table><br>
 * The data is an IndexedCollection of KeyedCollections holding the fields
 * <b>item</b>, <b>value</b> and <b>selected</b>.
 */
public class JSPListBean extends JSPAbstractComponent implements JSPDataExchanger 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

public JSPListBean()
{
	super();
 
	_properties.put("multipleSelection","no");                  // HTML keyword: multiple
	_properties.put("valueInputSize","");
}
/** 
 * JSPListBean should be constructed with arguments specifying the interface and data name.
 */
public JSPListBean(JspContextServices newInterface,String dataNameString)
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
    String optionsHTML;

    optionsHTML = new String(""); 
    
    try{
      KeyedCollection collKC = null;

      for( int i=0; i<((IndexedCollection)getInterface().getValue(getDataName())).size() ; i++)
      { 
        collKC = ((KeyedCollection)((IndexedCollection)getInterface().getValue(getDataName())).getElementAt(i));
        optionsHTML = new String(optionsHTML+
             new OPTION("{value="+escapeHTML(String.valueOf(collKC.getElementAt("value")))+",selected="+collKC.getElementAt("selected")+"}")
             .wrap(escapeHTML(collKC.getElementAt("item").toString())));
      }

    }catch(ClassCastException castException) 
    { 
      putError(castException.getMessage()+" in "+getClass().getName()); 
    }
    catch(DSEObjectNotFoundException objNotException) 
    { 
      putError(objNotException.getMessage()+" in "+getClass().getName()); 
    }

    HTMLString = renderError( 
                   renderLabel(
                     new TABLE("{border=0,cellspacing=0,align="+getProperty("cellAlignment")+",bgcolor="+getProperty("cellBackground")+"}")
                     .wrap(
                       new TR()
                     .wrap(new TD("{align=center}")
                     .wrap( 
                       new SELECT("{name="+getProperty("name")+",size="+getProperty("valueInputSize")+",multiple="+getProperty("multipleSelection")+"}")
                         .wrap( 
                           optionsHTML))))));
    return (HTMLString);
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
