package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** 
 * This Bean includes the contents of the file given by the path property into a JSP.
 */
public class JSPIncludeFileBean extends JSPAbstractComponent
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

public JSPIncludeFileBean() {
	super();
	_properties.put("HTMLLineFormat","yes");
	_properties.put("path","");
}
/** 
 * JSPIncludeFileBean should be constructed with arguments specifying the interface and data name.
 */
public JSPIncludeFileBean(JspContextServices newInterface, String dataNameString)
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
    String contentString;
    String lineFormatString;
    
    contentString = new String(""); 
    File includeFile = new File((String)getProperty("path"));
    
    if (includeFile.exists())
      {
        // Verifies whether the Line Format is HTML format or not
        lineFormatString = new String("");
        if(((String)getProperty("HTMLLineFormat")).equals("yes"))
          lineFormatString = new String("<BR>");
        
        try (BufferedReader inputStream = new BufferedReader (new FileReader (includeFile))) {
          while(inputStream.ready())
          {
            contentString = new String(contentString+lineFormatString+"\n"+inputStream.readLine());
          }
        } catch (IOException ioException) {
          putError("JSPTextBean Error: reading the file "+getInterface().getStringValue(getDataName()));
        }
      } else
        putError("JSPTextBean Error: file "+getInterface().getStringValue(getDataName())+" doesn't exist");
    
    HTMLString = new TABLE("{border=0,cellspacing=0,align="+getProperty("cellAlignment")+",bgcolor="+getProperty("cellBackground")+"}")
					.wrap(new TR()    
					.wrap(new TD("{align=center}")
                                        .wrap(contentString)));          
    return ( HTMLString);
  }
}
