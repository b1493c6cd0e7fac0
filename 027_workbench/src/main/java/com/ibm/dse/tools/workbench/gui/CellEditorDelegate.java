package com.ibm.dse.tools.workbench.gui;

import javax.swing.JComponent;

/**
 * This Interface must implements the classes that are used as CellEditor Delegates.
 *
 */
public interface CellEditorDelegate {
    /**
     * A delegate's setValue must accept the kind of object its getValue returns, because the
     * editor stores that value back.
     */
    public static final int UNUSED = 0;

/**
 * returns the JCompoment that is to be used as Editor.
 * @return  java.swing.JComponent - the CellEditor
 */
public JComponent getJComponent();
/**
 * Gets the value of the object.
 * @return java.lang.Object - The value store in the object.
 */
public Object getValue();
/**
 * Set the value for the object
 * @param value The value to assign to the object.
 */
public void setValue(Object value);
}
