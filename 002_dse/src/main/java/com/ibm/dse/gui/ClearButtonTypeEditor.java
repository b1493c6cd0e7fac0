package com.ibm.dse.gui;

// ********************************************************************************************************
// ClearButtonTypeEditor: This class define an object to edit a type of clear button
//                        (Both, Input, Output).
// ********************************************************************************************************



public class ClearButtonTypeEditor extends javax.swing.JPanel implements java.awt.event.ItemListener, java.beans.PropertyEditor
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    String value = new String();
    private javax.swing.JCheckBox ivjCkBoth = null;
    private javax.swing.JCheckBox ivjCkInput = null;
    private javax.swing.JCheckBox ivjCkOutput = null;

    // ****************************************************************************************************
    // Constructor for the editor
    // ****************************************************************************************************
    public ClearButtonTypeEditor()
    {
        super();
        initialize();
    }

    private static void reserved () {}

    // ****************************************************************************************************
    // This method handled the events of the check boxes in the editor
    // ****************************************************************************************************
    private void ck_ItemStateChanged(java.awt.event.ItemEvent e)
    {
        // The text is rebuilt from all three boxes on every change, so the words always come in
        // the order Both, Input, Output, whatever order they were clicked in. For example,
        // checking Output and then Both gives "Both  Output", and Both with Input gives "Both
        // Input  " with two trailing spaces.
        String oldValue = value;
        value = new String();

        if (getCkBoth().isSelected()) value += "Both"+"  ";
        if (getCkInput().isSelected()) value += "Input"+"  ";
        if (getCkOutput().isSelected()) value += "Output";
        firePropertyChange(null, oldValue, value);
    }

    private void connEtoC1(java.awt.event.ItemEvent arg1)
    {
        // Any Throwable is passed to handleException, which prints it, so a failing recompute
        // leaves value as far as it got.
        try {
            this.ck_ItemStateChanged(arg1);
        } catch (java.lang.Throwable ivjExc) {

            handleException(ivjExc);
        }
    }

    private void connEtoC2(java.awt.event.ItemEvent arg1)
    {
        try {
            this.ck_ItemStateChanged(arg1);
        } catch (java.lang.Throwable ivjExc) {

            handleException(ivjExc);
        }
    }

    private void connEtoC3(java.awt.event.ItemEvent arg1)
    {
        try {
            this.ck_ItemStateChanged(arg1);
        } catch (java.lang.Throwable ivjExc) {

            handleException(ivjExc);
        }
    }
    // ****************************************************************************************************
    // Return an String object that indicates the type of the clear button of the field property that
    // is under edition
    // ****************************************************************************************************
    public java.lang.String getAsText()
    {
           return value;
    }
    // ****************************************************************************************************
    // Return the check box to select Both for clear button
    // ****************************************************************************************************
    private javax.swing.JCheckBox getCkBoth() {
        // The box is created on first use and then reused, so every caller, including the source
        // checks in itemStateChanged, gets the same instance.
        if (ivjCkBoth == null) {
            try {
                ivjCkBoth = new javax.swing.JCheckBox();
                ivjCkBoth.setName("CkBoth");
                ivjCkBoth.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjCkBoth.setText("Both");
                ivjCkBoth.setBounds(25, 11, 72, 25);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCkBoth;
    }

    // ****************************************************************************************************
    // Return the check box to select Input for clear button
    // ****************************************************************************************************
    private javax.swing.JCheckBox getCkInput() {
        if (ivjCkInput == null) {
            try {
                ivjCkInput = new javax.swing.JCheckBox();
                ivjCkInput.setName("CkInput");
                ivjCkInput.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjCkInput.setText("Input");
                ivjCkInput.setBounds(25, 47, 72, 25);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCkInput;
    }
    // ****************************************************************************************************
    // Return the check box to select Output for clear button
    // ****************************************************************************************************
    private javax.swing.JCheckBox getCkOutput() {
        if (ivjCkOutput == null) {
            try {
                ivjCkOutput = new javax.swing.JCheckBox();
                ivjCkOutput.setName("CkOutput");
                ivjCkOutput.setFont(new java.awt.Font("sansserif", 0, 12));
                ivjCkOutput.setText("Output");
                ivjCkOutput.setBounds(25, 83, 72, 25);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCkOutput;
    }
    // ****************************************************************************************************
    // Return the editor component to show the clear button types to edit
    // ****************************************************************************************************
    public java.awt.Component getCustomEditor()
    {
        // The panel itself is the editor component, as supportsCustomEditor returns true.
        return this;
    }
    // ****************************************************************************************************
    // Return the initialization sting with the current value of the field property to edit
    // ****************************************************************************************************
    public java.lang.String getJavaInitializationString()
    {
        // The current text is wrapped in double quotes to form a Java string literal. For example,
        // Both  Input  becomes "Both  Input  " with the quotes included.
        return "\"" + value + "\"";
    }
    // ****************************************************************************************************
    // Return the tags associated with the current value of the object
    // ****************************************************************************************************
    public java.lang.String [] getTags()
    {
        // No tag list is offered, so the value is edited only through the check boxes.
        return null;
    }
    // ****************************************************************************************************
    // Return the value of the type of clear button of the field property that is under edition
    // ****************************************************************************************************
    public java.lang.Object getValue()
    {
        return value;
    }
    // ****************************************************************************************************
    // Exceptions are printed
    // ****************************************************************************************************
    private void handleException(java.lang.Throwable exception) {
    	exception.printStackTrace(System.err);
    }

    /**
     * The panel listens to its own boxes, and itemStateChanged dispatches on the event source.
     */
    private void initConnections() {
        getCkBoth().addItemListener(this);
        getCkInput().addItemListener(this);
        getCkOutput().addItemListener(this);

    }
    // ****************************************************************************************************
    // Definition of the editor for the clear button
    // ****************************************************************************************************
    private void initialize() {
        setName("ClearButtonTypeEditor");
        // With no layout manager, the boxes are placed only by their setBounds calls: each is 25
        // high at y 11, 47 and 83, which fits the 122 by 120 panel.
        setLayout(null);
        setBackground(java.awt.Color.lightGray);
        setSize(122, 120);
        add(getCkBoth(), getCkBoth().getName());
        add(getCkInput(), getCkInput().getName());
        add(getCkOutput(), getCkOutput().getName());
        // Listeners are attached last, after the boxes exist and have been added, so building the
        // panel raises no item events.
        initConnections();
    }
    // ****************************************************************************************************
    // Test that the value of the clear button (an String object) can be paint in the editor
    // ****************************************************************************************************
    public boolean isPaintable()
    {
        return false;
    }

    /**
     * All three branches lead to the same recompute; the source checks only choose which wrapper
     * catches the exception.
     */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        if (e.getSource() == getCkBoth())
            connEtoC1(e);
        if (e.getSource() == getCkInput())
            connEtoC2(e);
        if (e.getSource() == getCkOutput())
            connEtoC3(e);
    }
    // ****************************************************************************************************
    // Main entry into the program. Used to create a TestFrame instance as well as this bean
    // ****************************************************************************************************
    public static void main(java.lang.String[] args) {
        try {
            java.awt.Frame frame;
            try {
                // The test frame is loaded by name, and a plain Frame is used if that class cannot
                // be loaded or created.
                Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
                frame = (java.awt.Frame)aFrameClass.newInstance();
            } catch (java.lang.Throwable ivjExc) {
                frame = new java.awt.Frame();
            }
            java.awt.Component aCkUpper = new ClearButtonTypeEditor();
            frame.add("Center", aCkUpper);
            // The frame takes the panel's size set in initialize, which is 122 by 120.
            frame.setSize(aCkUpper.getSize());
            frame.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box)
    {
    }

    public void setAsText(java.lang.String string) throws java.lang.IllegalArgumentException
    {
    }
    // ****************************************************************************************************
    // Set the value of the type of clear button marking the check boxes state
    // ****************************************************************************************************
    public void setValue(Object value)
    {
        // Each word is matched as a substring, so a value such as "Both  Output" selects the Both
        // and Output boxes and unchecks Input. The value must not be null, since toString is called on it.
        if (value.toString().indexOf("Both") >= 0)
            getCkBoth().setSelected(true);
        else getCkBoth().setSelected(false);
        if (value.toString().indexOf("Input") >= 0)
            getCkInput().setSelected(true);
        else getCkInput().setSelected(false);
        if (value.toString().indexOf("Output") >= 0)
            getCkOutput().setSelected(true);
        else getCkOutput().setSelected(false);

    }
    // ****************************************************************************************************
    // Return the indication that a custom editor should be used on this editor
    // ****************************************************************************************************
    public boolean supportsCustomEditor()
    {
        return true;
    }
}
