/*
 * Renders an indexed collection of keyed items as a column of checkboxes or radio buttons inside a
 * nested table. toHTMLString picks the widget type once from multipleSelection, then walks every
 * item, using its value, selected, group and item fields for the input's attributes and label,
 * with value and item text escaped through escapeHTML. Rows accumulate in a StringBuffer, are
 * wrapped in an inner TABLE, then in the aligned outer table that renderLabel and renderError
 * decorate.
 */
package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.CHECKBOX;
import com.ibm.dse.gui.jsputil.FONT;
import com.ibm.dse.gui.jsputil.RADIO;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

/** 
 * This Bean handles a group of HTML toggle widgets: checkboxes when
 * <b>multipleSelection</b> is <i>yes</i>, radio buttons otherwise.
 * <br> The data is an IndexedCollection of KeyedCollections holding the fields
 * <b>item</b>, <b>value</b>, <b>selected</b> and <b>group</b>.
 */
public class JSPToggleGroupBean extends JSPAbstractComponent	implements JSPDataExchanger 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

public JSPToggleGroupBean()
{
	super();

	// Only the exact string yes selects checkboxes; "no" or any other value falls through to radio
	// buttons.
	_properties.put("multipleSelection","no");
 
}
/** 
 * JSPToggleGroupBean should be constructed with arguments specifying the interface and data name.
 */
public JSPToggleGroupBean(JspContextServices newInterface,String dataNameString)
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
    StringBuffer radioHTML;

    radioHTML = new StringBuffer("");
    
    try {
		KeyedCollection collKC = null;

		if ( ((String)getProperty("multipleSelection")).equals("yes"))
	    {
	        for (int i=0; i< ((IndexedCollection)getInterface().getValue(getDataName())).size() ; i++)
	        {
        		// getValue is called again on every pass, both for the loop bound and for fetching
        		// the element.
        		collKC = (KeyedCollection) ((IndexedCollection) getInterface().getValue(getDataName())).getElementAt(i);
			    // Each item's group field becomes the name attribute, so items sharing a group
			    // submit under one parameter name; String.valueOf turns a null value field into
			    // the text null, and selected is copied as-is into checked.
			    radioHTML.append(new TR().wrap(new TD("{align=left}").wrap(
			    		new CHECKBOX("{value="+escapeHTML(String.valueOf(collKC.getElementAt("value")))+",checked="+collKC.getElementAt("selected")+",name="+collKC.getElementAt("group")+"}")
			    		.wrap(new FONT("{size="+getProperty("valueFontSize")+",color="+getProperty("valueFontColor")+",face="+getProperty("valueFontFace")+"}")
			    		.wrap(escapeHTML(collKC.getElementAt("item").toString()))))));
	        }	
	    }else{
	        for (int i=0; i< ((IndexedCollection)getInterface().getValue(getDataName())).size() ; i++)
	        {
	    		collKC = (KeyedCollection) ((IndexedCollection) getInterface().getValue(getDataName())).getElementAt(i);
			    // Same row shape as the checkbox branch; radio buttons sharing one name form a
			    // single group in the browser, so only one of them can be chosen at a time.
			    radioHTML.append(new TR().wrap(new TD("{align=left}").wrap(
				    	new RADIO("{value="+escapeHTML(String.valueOf(collKC.getElementAt("value")))+",checked="+collKC.getElementAt("selected")+",name="+collKC.getElementAt("group")+"}")
			    	    .wrap(new FONT("{size="+getProperty("valueFontSize")+",color="+getProperty("valueFontColor")+",face="+getProperty("valueFontFace")+"}")
			    	    .wrap(escapeHTML(collKC.getElementAt("item").toString()))))));
	        }

		} 
    } catch(DSEObjectNotFoundException objNotException) 
    { 
      // Rows appended before the missing item stay in radioHTML, so the output shows a partial
      // list beside the recorded error.
      putError(objNotException.getMessage()+" in "+getClass().getName()); 
    } 
    String inputHTML = new String (new TABLE().wrap(radioHTML.toString()));
	
    HTMLString = renderError(	
	    		renderLabel(
		    		new TABLE("{border=0,cellspacing=0,align="+getProperty("cellAlignment")+",bgcolor="+getProperty("cellBackground")+"}")
		    				.wrap(
		    						new TR().wrap(new TD("{align=center}")
		    				.wrap( inputHTML )))));
	          
    return ( HTMLString );
  }

  /**
   * Escapes the five markup characters, e.g. O'Neil & Co becomes O&#39;Neil &amp; Co; a null input
   * returns null rather than an empty string.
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
