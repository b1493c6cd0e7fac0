package com.ibm.dse.gui.jspbeans;

/**
 * JSPDataExchanger (interface).
 * Components which implement JSPDataExchanger interface 
 * are used to collect/display data to/from the end use via 
 * Strings.  Currently only Data field beans implement this
 * interface.
 */
public interface JSPDataExchanger
{
    // for component identification
    final int MARKER = 0;

    /**
     * Gets the data name for this component (field)
     * @return the data name
     */
    public String getDataName();

    /**
     * Sets the data name for this component (field)
     * @param _name the data name 
     */
    public void setDataName(String _name);

}
