package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.FORM;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

/**
 * JSP form control bean. 
 */
public class JSPFormControlBean extends JSPAbstractContainer
{

    // Java Doc banner
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    /**
     * Default constructor
     */
    public JSPFormControlBean()
    {
        super();

        _properties.put("action", NULL);
        _properties.put("encodingType", NULL);

        _properties.put("method", GET);

        // target for servlet/cgi script to be placed in in relation to last frame called.
        _properties.put("target", SELF);

        _properties.put("name", NULL);

    }

    /**
     * Constructor to create a form control bean with an interface
     * and data field name.  
     * @param _interface the interface for the page
     * @param _field the name of the data field for this form control.
     */
    public JSPFormControlBean(JspContextServices _interface, String _field)
    {
        this();
        setInterface(_interface);
        setDataName(_field);
    }

    /**
     * Default marker for component identification.
     */
    private static void marker()
    {
    } // This is an identifier for component identification

    /**
     * Renders this form control into an HTML string. 
     * @returns HTML text string
     */
    public String toHTMLString()
    {
        String result = new String("");

        result = renderComponents();

        result = (
            new FORM("{name=" + getProperty("name") + ",action="
                + getProperty("action") + ",method=" + getProperty("method") + ",target="
                + getProperty("target") + ",enctype=" + getProperty("encodingType") + "}")).wrap(
            result);

        result = (
            new TABLE(
                "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                    + getProperty("cellBackground") + "}")).wrap(
            (
                new TR()).wrap(
                (
                    new TD()).wrap(result)));

        return result;
    }

}
