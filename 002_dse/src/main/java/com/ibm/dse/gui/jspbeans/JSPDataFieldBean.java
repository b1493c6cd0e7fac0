package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.FONT;
import com.ibm.dse.gui.jsputil.HIDDEN;
import com.ibm.dse.gui.jsputil.PASSWORD;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TEXT;
import com.ibm.dse.gui.jsputil.TR;

/**
 * JSP data field component.
 */
public class JSPDataFieldBean extends JSPAbstractComponent implements JSPDataExchanger
{
    // Java Doc banner
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    /**
     * Default constructor for a data field component.  
     */
    public JSPDataFieldBean()
    {
        super();

        // Set default property values 
        _properties.put("isPassword", NO);

        _properties.put("valueMaxLength", NULL);
        _properties.put("valueInputSize", NULL);

    }

    /**
     * Constructor that creates a data field for a specified interface
     * and data name.
     * @param _interface the page interface.
     * @param _field the name of the data field
     */
    public JSPDataFieldBean(JspContextServices _interface, String _field)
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
     * Returns this component as HTML String value.
     * @return the string
     */
    public String toHTMLString()
    {
        Object temp = null;
        String result = new String("");

        // If read only, just show a text string with no edit capability
        if (getInterface().isFieldReadOnly(getDataName()))
            result = (
                new FONT("{size=" + getProperty("valueFontSize")
                    + ",color=" + getProperty("valueFontColor")
                    + ",face=" + getProperty("valueFontFace") + "}")).wrap(
                    getInterface().getStringValue(getDataName()));
        // if hidden, make a hidden tag
        else if (getInterface().isFieldHidden(getDataName()))
            result = (new HIDDEN("{name=" + getProperty("name")
                + ",value=" + getInterface().getStringValue(getDataName()) + "}")).toHTMLString();
        // if password, make a password input field
        else if (getProperty("isPassword") != null
            && !((String)getProperty("isPassword")).equals(NO))
            result = (new PASSWORD("{name=" + getProperty("name")
                + ",value=" + getInterface().getStringValue(getDataName())
                + ",maxlength=" + getProperty("valueMaxLength") + ",size="
                + getProperty("valueInputSize") + "}")).toHTMLString();
        // Otherwise, make a text input field
        else
            result = (new TEXT("{name=" + getProperty("name")
                + ",value=" + getInterface().getStringValue(getDataName())
                + ",maxlength=" + getProperty("valueMaxLength") + ",size="
                + getProperty("valueInputSize") + "}")).toHTMLString();

        result = (
            new TABLE(
                "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                    + getProperty("cellBackground") + "}")).wrap(
            (
                new TR()).wrap((
                    new TD("{align=center}")).wrap(result)));

        result = this.renderLabel(result);
        result = this.renderError(result);

        return result;
    }

}
