package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.BASE;
import com.ibm.dse.gui.jsputil.BODY;
import com.ibm.dse.gui.jsputil.HEAD;
import com.ibm.dse.gui.jsputil.HTML;
import com.ibm.dse.gui.jsputil.META;
import com.ibm.dse.gui.jsputil.OPTION;
import com.ibm.dse.gui.jsputil.SELECT;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TITLE;
import com.ibm.dse.gui.jsputil.TR;

/** 
 * This Bean renders the enclosing HTML page: a head with title, generator
 * meta tag and base tag, and a body holding the rendered subcomponents.
 */
public class JSPPageControlBean extends JSPAbstractContainer
{

  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

  
    /**
     * Constructor: Create a JSPPage with no extra processing.
     */
  public JSPPageControlBean()
  {
    super();
    
    _properties.put("title", "");
    _properties.put("defaultBackgroundColor","white");
    _properties.put("defaultTextColor","black");
    _properties.put("aLink", "");
    _properties.put("vLink", "");
    _properties.put("link", "");
    _properties.put("image", "");
    _properties.put("base", "");
  }
    
    /** JSPPageControlBean should be constructed with arguments specifying the interface and data name.
     **/
    public JSPPageControlBean(JspContextServices newInterface,String dataNameString)
    {
      this();
      setInterface(newInterface);
      setDataName(dataNameString);
    }

    /** toHTMLString: Return an HTML representation of the current state of this object
     * (and all contained beans, if any).
     * @return a String containing populated HTML code.
     */
    public String toHTMLString()
    {
      String totalHTMLString;
      String bodyHTMLString = renderComponents();
      
      // When errors were collected, the page shows them instead of the components.
      if (getErrorList().size()>0 )
      {
        String errorsHTMLString = new String("");
        String selectHTMLString;
        
        for (int i=0; i< getErrorList().size(); i++)
        {
          errorsHTMLString += new OPTION().wrap((String)getErrorList().elementAt(i));
        }
        selectHTMLString = new SELECT("{size="+getErrorList().size()+"}").wrap(errorsHTMLString);
        
        bodyHTMLString = new TABLE("{align=center}").wrap(
                                         new TR()
                                         .wrap(new TD("{align=center}")
                                         .wrap("<H2>There were Design-Time Errors</H2>"
                                         ))
                                         +new TR()
                                         .wrap(new TD("{align=center}")
                                         .wrap(selectHTMLString)));
                                         
        setProperty("defaultBackgroundColor","red");        
        setProperty("defaultTextColor","black");
      }    
      
      String headContent;
      
      String base;
      base = new BASE("{href="+getProperty("base")+"}").toHTMLString();
      headContent =  new TITLE().wrap((String)getProperty("title"))
                 +new META("{name=GENERATOR,content=IBM JSPBeans}").toHTMLString()
                  +base;

      String bodyContent = new BODY("{bgcolor="+getProperty("defaultBackgroundColor")+",text="+getProperty("defaultTextColor")
                                    +",link="+getProperty("link")+",alink="+getProperty("aLink")+",vlink="+getProperty("vLink")
                                    +",background="+getProperty("image")+"}").wrap(bodyHTMLString);
      
      totalHTMLString = new HTML().wrap(new HEAD().wrap(headContent)+bodyContent);
      
      return (totalHTMLString);

    }
}
