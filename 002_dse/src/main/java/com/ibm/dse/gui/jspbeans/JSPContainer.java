package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;

/**
 * JSPContainer.
 */
public interface JSPContainer extends JSPComponent
{

    /** For component identification */
    int MARKER = 0;

    /**
     * Add a component to this container.
     * @param _comp the component
     */
    public void add(JSPComponent _comp);

    /**
     * Returns this container's jsp render interface. 
     * @return the interface.
     */
    public JspContextServices getInterface();

}
