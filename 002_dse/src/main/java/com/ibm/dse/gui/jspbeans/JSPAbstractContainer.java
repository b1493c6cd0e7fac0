package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.PropertyNotFoundException;

import java.util.Hashtable;
import java.util.Vector;

/**
 * JSP abstract container consistent with all JSP containers.
 */

public abstract class JSPAbstractContainer implements JSPContainer
{
    // Java Doc banner
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    // Private Data 
    private Vector _elements = null;

    protected Hashtable _properties;

    private Vector _errors = null;

    // candidates for the Constants class
    // constants duplicated
    // ----------

    /** Form submission method */
    public static final String GET = "get";

    /** Form submission method */
    public static final String POST = "post";

    /** Form target */
    public static final String SELF = "_self";

    /** Form target */
    public static final String TOP = "_top";

    /** Mostly used for default property empty string values */
    public static final String NULL = "";
    // ----------

    /**
     * Default constructor for the JSP abstract container.
     */
    public JSPAbstractContainer()
    {
        _properties = new Hashtable();
        _errors = new Vector();
        _elements = new Vector();

        _properties.put("dataName", NULL);

        _properties.put("interface", NULL);

        _properties.put("columns", "1");

        _properties.put("rows", "1");

        _properties.put("cellAlignment", NULL);

        _properties.put("cellBackground", NULL);
    }

    /**
     * Constructor that creates an abstract container and sets
     * its interface and data field name.
     * @param _interface the jsp context services.
     * @param _field data name.
     */
    public JSPAbstractContainer(JspContextServices _interface, String _field)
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
     * Add a component to a container.
     * @param _component the component to add.
     */
    public void add(JSPComponent _component)
    {
        _elements.addElement(_component);
    }

    /**
     * Returns the component at a location.
     * @param _element the index of the component in the Vector.
     * @return the component at the specified element.
     */
    protected JSPComponent elementAt(int _element)
    {
        return ((JSPComponent)_elements.elementAt(_element));
    }

    /**
     * Returns the components added to this container
     * @return the components
     */
    public Vector getComponents()
    {
        return _elements;
    }

    /**
     * Returns the string value of the component's data name.
     * @return the data name
     */
    public String getDataName()
    {
        return ((String)getProperty("dataName"));
    }

    /**
     * Returns the list of errors for this container
     * @return the errors
     */
    public Vector getErrorList()
    {
        return _errors;
    }

    /**
     * Returns the current JspContextServices for this container
     * @return interface
     */
    public JspContextServices getInterface()
    {
        return ((JspContextServices)getProperty("interface"));
    }

    /**
     * Gets a property by its name
     * @param _nameOfProperty name of the property to get
     * @return the property value or null if not found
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
     * Inherits from a container; does nothing.
     * @param _parent container
     */
    public void inherit(JSPContainer _parent)
    {
    }

    /**
     * Adds an error to this container's list
     * @param _error message
     */
    public void putError(String _error)
    {
        _errors.addElement(_error);
    }

    /**
     * Renders the contained components and collects their errors
     * @return html text string
     */
    public String renderComponents()
    {
        int i = 0;
        String result = new String("");
        Vector loc = null;

        for (i = 0; i < size(); i++)
        {
            result = new String(result + elementAt(i).toHTMLString());
            loc = elementAt(i).getErrorList();

            for (int x = 0; x < loc.size(); x++)
                putError(((String)loc.elementAt(x)));
        }
        return result;
    }

    /**
     * Sets the data name for this container
     * @param _name name of data field
     */
    public void setDataName(String _name)
    {
        setProperty("dataName", _name);
    }

    /**
     * Sets the interface for this container
     * @param _interface the jsp context services
     */
    public void setInterface(JspContextServices _interface)
    {
        _properties.put("interface", _interface);
    }

    /**
     * Sets a property of the container
     * @param _name property name
     * @param _value property value
     */
    public void setProperty(String _name, Object _value)
    {
        if (_properties.get(_name) != null)
            _properties.put(_name, _value);
        else
            putError((new PropertyNotFoundException("Tried to SET \"" + _name + "\", but this property name doesn't exist in type " + this.getClass().getName())).getMessage());
    }

    /**
     * Returns number of components in the container
     * @return int value of the number of components
     */
    protected int size()
    {
        return _elements.size();
    }

    /**
     * Returns an HTML string value for this container
     * @return html text string
     */
    public abstract String toHTMLString();

}
