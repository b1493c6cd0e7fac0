package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;

import java.util.Vector;

/**
 * JSPComponent.
 */
public interface JSPComponent
{

    /** For component identification */
    int MARKER = 0;

    /**
     * Gets data name for this component
     * @return the data name 
     */
    public String getDataName();

    /**
     * Gets errors for this component
     * @return the list of errors
     */
    public Vector getErrorList();

    /**
     * Returns the interface for this component.
     * @return the jsp interface
     */
    public JspContextServices getInterface();

    /**
     * Returns the value of a property by name. 
     * @param _nameOfProperty the name of the desired property value.
     * @return the value of the property if found, null otherwise.
     */
    public Object getProperty(String _nameOfProperty);

    /**
     * Puts an error message for this component.
     * @param _error the error text.
     */
    public void putError(String _error);

    /**
     * Sets the data name found for this component.
     * @param _name the data name.
     */
    public void setDataName(String _name);

    /**
     * Sets the jsp render interface for this component. 
     * @param _interface the render interface.
     */
    public void setInterface(JspContextServices _interface);

    /**
     * Sets a property for this component.
     * @param _name the property name.
     * @param _value the property value.
     */
    public void setProperty(String _name, Object _value);

    /**
     * Returns the component as an HTML text string. 
     * @return the HTML text string.
     */
    public String toHTMLString();

}
