package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.FONT;
import com.ibm.dse.gui.jsputil.PropertyNotFoundException;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

import java.util.Hashtable;
import java.util.Vector;

/**
 * JSP abstract component that all JSP components will inherit from.
 */
public abstract class JSPAbstractComponent implements JSPComponent
{

    // Java Doc banner
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    // Private Data	
    protected Hashtable _properties;

    private Vector _errors = null;

    // candidates for the Constants class
    // ----------

    /** Left justified */
    public static final String LEFT = "left";

    /** Right justified */
    public static final String RIGHT = "right";

    /** Center justified */
    public static final String CENTER = "center";

    /** Top aligned */
    public static final String TOP = "top";

    /** Bottom aligned */
    public static final String BOTTOM = "bottom";

    /** Mostly used for property true values */
    public static final String YES = "yes";

    /** Mostly used for property false values */
    public static final String NO = "no";

    /** Mostly used for default property empty string values */
    public static final String NULL = "";

    /** Wrapping property */
    public static final String OFF = "off";

    /** Wrapping property */
    public static final String HARD = "hard";

    /** Wrapping property */
    public static final String SOFT = "soft";

    /** Submit button type */
    public static final String SUBMIT = "submit";

    /** Reset button type */
    public static final String RESET = "reset";
    // ----------

    /**
     * Default constructor for the abstract JSP component.
     */
    public JSPAbstractComponent()
    {
        _properties = new Hashtable();
        _errors = new Vector();

        // Set default property values 
        _properties.put("dataName", NULL);

        _properties.put("interface", NULL);

        _properties.put("name", NULL);

        _properties.put("cellBackground", NULL);
        _properties.put("cellAlignment", "center");

        _properties.put("displayLabel", YES);

        _properties.put("labelFontFace", NULL);
        _properties.put("labelFontSize", "12");
        _properties.put("labelFontColor", NULL);

        _properties.put("labelPosition", LEFT);

        _properties.put("valueFontFace", NULL);
        _properties.put("valueFontSize", "12");
        _properties.put("valueFontColor", "black");
        _properties.put("style", NULL);

        _properties.put("displayError", YES);
        _properties.put("errorPosition", RIGHT);

        _properties.put("errorFontFace", NULL);
        _properties.put("errorFontSize", "12");
        _properties.put("errorFontColor", NULL);
    }

    /**
     * Constructs an abstract component by creating a new 
     * component, but defines the interface and data name.
     * @param _interface the jsp context services
     * @param _field the name of the data field
     */
    public JSPAbstractComponent(JspContextServices _interface, String _field)
    {
        this();
        setInterface(_interface);
        setDataName(_field);
    }

    /**
     * Default static for component identification.
     */
    private static void marker()
    {
    } // This is an identifier for component identification

    /**
     * Returns string containing the data field name
     * for this component.
     * @return data name
     */
    public String getDataName()
    {
        return ((String)getProperty("dataName"));
    }

    /**
     * Return vector list of errors for this component
     * @return list of errors.
     */
    public Vector getErrorList()
    {
        return _errors;
    }

    /**
     * Returns the RenderInterface for this component.
     * @return interface
     */
    public JspContextServices getInterface()
    {
        return ((JspContextServices)getProperty("interface"));
    }

    /**
     * Gets a property by its name
     * @param _nameOfProperty name of the property to get
     * @return the property if it exists, null otherwise
     */
    public Object getProperty(String _nameOfProperty)
    {
        Object current = null;

        if (_properties.get(_nameOfProperty) != null)
            current = _properties.get(_nameOfProperty);
        else
            putError((new PropertyNotFoundException("Tried to GET \"" + _nameOfProperty + "\", but this property name doesn't exist in type " + this.getClass().getName())).getMessage());

        return current;
    }

    /**
     * Registers an error with the component.
     * @param _errorText the text of the error message
     */
    public void putError(String _errorText)
    {
        _errors.addElement(_errorText);
    }

    /**
     * Surrounds an HTML text string with the proper HTML error formatting
     * @param source the string to surround
     * @return the new html text string
     */
    public String renderError(String source)
    {
        String result = new String(source);
        if (((String)getProperty("displayError")).equals(YES))
        {
            String errorTable = (
                new TABLE()).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD("{align=center}")).wrap((
                                    new FONT(
                                        "{color=" + getProperty("errorFontColor") + ",face="
                                            + getProperty("errorFontFace") + ",size="
                                            + getProperty("errorFontSize") + "}")).wrap(
                                    getInterface().getFieldValidationError(getDataName(), 0)))));
            if (((String)getProperty("errorPosition")).equals(LEFT))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD("{align=center}")).wrap(errorTable) + (
                                new TD()).wrap(result)));
            }
            else if (((String)getProperty("errorPosition")).equals(TOP))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap((
                        new TR()).wrap(
                        (
                            new TD("{align=center}")).wrap(errorTable))
                            + (
                                new TR()).wrap(
                            (
                                new TD()).wrap(result)));
            }
            else if (((String)getProperty("errorPosition")).equals(RIGHT))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD()).wrap(result) + (
                                new TD("{align=center}")).wrap(
                                errorTable)));
            }
            else if (((String)getProperty("errorPosition")).equals(BOTTOM))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD()).wrap(result)) + (
                                new TR()).wrap(
                            (
                                new TD("{align=center}")).wrap(errorTable)));
            }
        }
        return result;
    }

    /**
     * Surrounds an HTML text string with the proper HTML label formatting
     * @param source the string to surround
     * @return the new html text string
     */
    protected String renderLabel(String source)
    {
        String result = new String(source);
        if (((String)getProperty("displayLabel")).equals(YES))
        {
            String labelTable = (
                new TABLE()).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD("{align=center}")).wrap((
                                    new FONT(
                                        "{color=" + getProperty("labelFontColor") + ",face="
                                            + getProperty("labelFontFace") + ",size="
                                            + getProperty("labelFontSize") + "}")).wrap(
                                    getInterface().getFieldLabel(getDataName())))));
            if (((String)getProperty("labelPosition")).equals(LEFT))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD("{align=center}")).wrap(labelTable) + (
                                new TD()).wrap(result)));
            }
            else if (((String)getProperty("labelPosition")).equals(TOP))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap((
                        new TR()).wrap(
                        (
                            new TD("{align=center}")).wrap(labelTable))
                            + (
                                new TR()).wrap(
                            (
                                new TD()).wrap(result)));
            }
            else if (((String)getProperty("labelPosition")).equals(RIGHT))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD()).wrap(result) + (
                                new TD("{align=center}")).wrap(
                                labelTable)));
            }
            else if (((String)getProperty("labelPosition")).equals(BOTTOM))
            {
                result = (
                    new TABLE(
                        "{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor="
                            + getProperty("cellBackground") + "}")).wrap(
                    (
                        new TR()).wrap(
                            (
                                new TD()).wrap(result)) + (
                                new TR()).wrap(
                            (
                                new TD("{align=center}")).wrap(labelTable)));
            }
        }
        return result;
    }

    /**
     * Sets the data name of the data field for this component.
     * @param _name the data name
     */
    public void setDataName(String _name)
    {
        setProperty("dataName", _name);
    }

    /**
     * Sets the jsp render interface for this component.
     * @param _interface the render interface
     */
    public void setInterface(JspContextServices _interface)
    {
        _properties.put("interface", _interface);
    }

    /**
     * Sets a component's property.
     * @param _name the property name
     * @param _value the property value
     */
    public void setProperty(String _name, Object _value)
    {
        if (_properties.get(_name) != null)
            _properties.put(_name, _value);
        else
            putError((new PropertyNotFoundException("Tried to SET \"" + _name + "\", but this property name doesn't exist in type " + this.getClass().getName())).getMessage());
    }

    /**
     * Returns an HTML string representation of the component.
     * @return HTML String
     */
    public abstract String toHTMLString();

}
