package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.BUTTON;
import com.ibm.dse.gui.jsputil.IMAGE;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

/**
 * JSP Action button. 
 */
public class JSPActionButtonBean extends JSPAbstractComponent
{

    // Java Doc banner
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    /**
     * default constructor
     */
    public JSPActionButtonBean()
    {
        super();

        // Set default property values 
        _properties.put("type", NULL);

        _properties.put("image", NO);

        _properties.put("preExecutionScript", NULL);

    }

    /**
     * Constructs an action button for an interface and data field name
     * @param _interface the jsp render interface
     * @param _field the data field name
     */
    public JSPActionButtonBean(JspContextServices _interface, String _field)
    {
        this();
        setInterface(_interface);
        setDataName(_field);
    }

    static private void marker()
    {
    } // This is an identifier for component identification

    /**
     * Renders the action button into an HTML text string. 
     * @returns HTML text string
     */
    public String toHTMLString()
    {
        String result = new String("");

        if (((String)getProperty("image")).equals(NO))
        {
            result = (
                new BUTTON(
                    "{name=" + getProperty("name") + ",onClick=" + getProperty("preExecutionScript")
                        + ",value=" + getInterface().getStringValue(getDataName()) + "}")).toHTMLString();
        }
        else
        {
            result = (
                new IMAGE(
                    "{name=" + getProperty("name") + ",onClick=" + getProperty("preExecutionScript")
                        + ",src=" + getInterface().getStringValue(getDataName()) + "}")).toHTMLString();
        }

        result = (
            new TABLE(
                "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                    + getProperty("cellBackground") + "}")).wrap(
            (
                new TR()).wrap((
                    new TD("{align=center}")).wrap(result)));

        return result;
    }

}
