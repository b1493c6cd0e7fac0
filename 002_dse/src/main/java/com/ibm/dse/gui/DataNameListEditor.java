/*
 * A Swing panel that serves as a bean property editor for one string value, a data name. The right
 * list (JList2) shows the operation list or the context list from Settings, depending on which
 * radio button is selected. Picking an entry there loads its composed data names into the left
 * list (JList1). Picking a name in JList1, or typing in the text field and leaving it, stores the
 * text in value and fires a property change. The panel is the only listener for its own
 * components, and the connEtoC methods route each event to a handler that catches and prints any
 * Throwable. Components are built lazily by their getters and placed by absolute bounds.
 */
package com.ibm.dse.gui;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;
import java.util.Vector;

/**
 * Property editor that lets the user pick a data name from the operations or contexts.
 */
public class DataNameListEditor extends JPanel implements ListSelectionListener, FocusListener, ItemListener, PropertyEditor {
	private static final String COPYRIGHT=
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor Corp. 2000 All Rights Reserved. US Government Users "
    + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp ";
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JList ivjJList1 = null;
	private JList ivjJList2 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JTextField ivjJTextField1 = null;
	private JLabel ivjJLabel4 = null;
	/**
	 * The edited string, returned by getValue and getAsText. It is set from JList1 picks, from the
	 * text field on focus loss, and by setValue, which sets it to null for any non-String
	 * argument.
	 */
	private String value;
	private ButtonGroup ivjButtonGroup1 = null;
	private JRadioButton ivjJRadioButton1 = null;
	private JRadioButton ivjJRadioButton2 = null;
	
	/**
 * DataNameListEditor constructor.
 */
public DataNameListEditor() {
    super();
    // initialize is the only place where components are created, added and wired to listeners.
    initialize();
}
private static void reserved() {
}
/**
 * Forwards a selection change of JList2 to operation_ValueChanged.
 */
private void connEtoC1(ListSelectionEvent listSelectionEvent) {
    // Catching Throwable here keeps a failing handler from propagating into Swing event dispatch;
    // the error is only printed.
    try {
        operation_ValueChanged(listSelectionEvent);
    } catch (Throwable ivjExc) {
        // Any Throwable from the handler goes to handleException, which prints it.
        handleException(ivjExc);
    }
}
/**
 * Forwards a selection change of JList1 to dataNameSelected.
 */
private void connEtoC2() {
    try {
        dataNameSelected();
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Forwards the focus loss of JTextField1 to jTextField_FocusLost.
 */
private void connEtoC3(java.awt.event.FocusEvent focusEvent) {
    try {
        jTextField_FocusLost();
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Forwards a state change of JRadioButton1 to operation_ItemStateChanged.
 */
private void connEtoC4(java.awt.event.ItemEvent itemEvent) {
    try {
        operation_ItemStateChanged(itemEvent);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Forwards a state change of JRadioButton2 to context_ItemStateChanged.
 */
private void connEtoC5(java.awt.event.ItemEvent itemEvent) {
    try {
        context_ItemStateChanged(itemEvent);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Fills JList2 with the context list when the context path is selected.
 */
private void context_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
    // Item events fire on both select and deselect, and the two buttons share a group, so picking
    // Context also deselects Operation. Checking isSelected makes only the newly selected button
    // reload JList2.
    if (getJRadioButton2().isSelected() ){
        // A null list becomes an empty Vector, so JList2 is cleared instead of keeping the
        // previous entries.
        if (Settings.getContextList()==null){
            getJList2().setListData( new Vector() );
        }else{
            getJList2().setListData( Settings.getContextList() );
        }
        // Revalidate and repaint the scroll pane so the new list size and contents are shown.
        getJScrollPane2().revalidate();
        getJScrollPane2().repaint();
    } 

}
/**
 * Runs on every selection event of JList1, adjusting ones included. A null selection is ignored,
 * for example after operation_ValueChanged clears JList1 with setListData, so clearing the list
 * never wipes value.
 */
private void dataNameSelected(){
    Object selected = getJList1().getSelectedValue();
                    
    if ( selected != null ) {
        getJTextField1().setText(selected.toString());
        String oldValue = value;
        value = getJTextField1().getText();
        // The property name is null and carries no specific name. PropertyChangeSupport sends
        // nothing when the old and new values are equal and non-null.
        firePropertyChange(null, oldValue, value);
        // The hint appears only when ".?" occurs after the first character: for "a.?.b", indexOf
        // gives 1, so the label is set; for ".?x", it gives 0, so the label is cleared.
        if( value.indexOf(".?") > 0){
            getJLabel3().setText("This is an IndexedCollection, set the index");
        }else{
            getJLabel3().setText("");
        }
    }
}
public void focusGained(java.awt.event.FocusEvent focusEvent) {
}
public void focusLost(java.awt.event.FocusEvent focusEvent) {
    // Only the text field registers this panel as a focus listener, but the source is still
    // checked before dispatching.
    if (focusEvent.getSource() == getJTextField1()
) {
        connEtoC3(focusEvent);
        }
}
/**
 * @return java.lang.String
 */
public String getAsText() {
    // Returns the stored string as is, which may be null after setValue was given a non-String.
    return value;
}
/**
 * Return the buttonGroup1 property value.
 * @return javax.swing.ButtonGroup
 */
private ButtonGroup getButtonGroup1() {
    // Each getter creates its component on first call and returns the cached instance afterwards.
    // If creation throws, the error is printed and the getter can return null.
    if (ivjButtonGroup1 == null) {
        try {
            ivjButtonGroup1 = new ButtonGroup();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjButtonGroup1;
}
/**
 * @return java.awt.Component
 */
public Component getCustomEditor() {
    // The panel itself is the custom editor component, which fits supportsCustomEditor returning
    // true.
    return this;
}
/**
 * @return java.lang.String
 */
public String getJavaInitializationString() {
    // Wraps value in double quotes, so a value a.b yields the Java literal "a.b".
    return "\""+value+"\"";
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
    if (ivjJLabel1 == null) {
        try {
            ivjJLabel1 = new JLabel();
            ivjJLabel1.setName("JLabel1");
            ivjJLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
            ivjJLabel1.setText("Available Operations/Context");
            // Positions are absolute because initialize sets a null layout on the panel.
            ivjJLabel1.setBounds(293, 8, 164, 15);
            ivjJLabel1.setForeground(java.awt.Color.black);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
    if (ivjJLabel2 == null) {
        try {
            ivjJLabel2 = new JLabel();
            ivjJLabel2.setName("JLabel2");
            ivjJLabel2.setFont(new java.awt.Font("sansserif", 0, 12));
            ivjJLabel2.setText("Available DataName");
            ivjJLabel2.setBounds(21, 8, 128, 15);
            ivjJLabel2.setForeground(java.awt.Color.black);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel3() {
    if (ivjJLabel3 == null) {
        try {
            ivjJLabel3 = new JLabel();
            ivjJLabel3.setName("JLabel3");
            ivjJLabel3.setFont(new java.awt.Font("sansserif", 1, 12));
            ivjJLabel3.setText("");
            ivjJLabel3.setBounds(19, 253, 426, 15);
            ivjJLabel3.setForeground(java.awt.Color.black);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel4() {
    if (ivjJLabel4 == null) {
        try {
            ivjJLabel4 = new JLabel();
            ivjJLabel4.setName("JLabel4");
            ivjJLabel4.setFont(new java.awt.Font("sansserif", 0, 12));
            ivjJLabel4.setText("DataName Property");
            ivjJLabel4.setBounds(21, 167, 173, 15);
            ivjJLabel4.setForeground(java.awt.Color.black);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel4;
}
/**
 * Return the JList1 property value.
 * @return javax.swing.JList
 */
private JList getJList1() {
    if (ivjJList1 == null) {
        try {
            ivjJList1 = new JList();
            ivjJList1.setName("JList1");
            ivjJList1.setBounds(0, 0, 160, 120);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJList1;
}
/**
 * Return the JList2 property value.
 * @return javax.swing.JList
 */
private JList getJList2() {
    if (ivjJList2 == null) {
        try {
            ivjJList2 = new JList();
            ivjJList2.setName("JList2");
            ivjJList2.setBounds(0, 0, 160, 120);
            // With single selection, getSelectedValue in operation_ValueChanged always refers to
            // the one chosen operation or context.
            ivjJList2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);// now a Single Selection
            // JList2 starts with the operation list because JRadioButton1 starts selected; a null
            // list from Settings becomes an empty Vector.
            if( Settings.getOperationList() == null){
                ivjJList2.setListData( new java.util.Vector() );
            }else{
                ivjJList2.setListData( Settings.getOperationList() );
            }
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJList2;
}
/**
 * Return the JRadioButton1 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton1() {
    if (ivjJRadioButton1 == null) {
        try {
            ivjJRadioButton1 = new JRadioButton();
            ivjJRadioButton1.setName("JRadioButton1");
            // Selected here, before initConnections adds the item listener, so no itemStateChanged
            // runs during construction.
            ivjJRadioButton1.setSelected(true);
            ivjJRadioButton1.setFont(new java.awt.Font("sansserif", 0, 12));
            ivjJRadioButton1.setText("Operation Path");
            ivjJRadioButton1.setBounds(323, 174, 110, 25);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJRadioButton1;
}
/**
 * Return the JRadioButton2 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton2() {
    if (ivjJRadioButton2 == null) {
        try {
            ivjJRadioButton2 = new JRadioButton();
            ivjJRadioButton2.setName("JRadioButton2");
            ivjJRadioButton2.setFont(new java.awt.Font("sansserif", 0, 12));
            ivjJRadioButton2.setText("Context Path");
            ivjJRadioButton2.setBounds(323, 207, 110, 25);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJRadioButton2;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
    if (ivjJScrollPane1 == null) {
        try {
            ivjJScrollPane1 = new JScrollPane();
            ivjJScrollPane1.setName("JScrollPane1");
            ivjJScrollPane1.setBounds(21, 25, 260, 135);
            // The field is already assigned, so this nested getter call returns the same pane and
            // does not recurse into creation.
            getJScrollPane1().setViewportView(getJList1());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJScrollPane1;
}
/**
 * Return the JScrollPane2 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane2() {
    if (ivjJScrollPane2 == null) {
        try {
            ivjJScrollPane2 = new JScrollPane();
            ivjJScrollPane2.setName("JScrollPane2");
            ivjJScrollPane2.setBounds(293, 25, 145, 135);
            getJScrollPane2().setViewportView(getJList2());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJScrollPane2;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
    if (ivjJTextField1 == null) {
        try {
            ivjJTextField1 = new JTextField();
            ivjJTextField1.setName("JTextField1");
            ivjJTextField1.setBounds(21, 185, 260, 19);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJTextField1;
}
/**
 * @return java.lang.String[]
 */
public String[] getTags() {
    // Returning null means the editor offers no fixed set of tag values.
    return null;
}
/**
 * @return java.lang.Object
 */
public Object getValue() {
    return value;
}
/**
 * Exceptions are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// All errors caught in the getters and connEtoC methods end here and go to standard error
	// only.
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws Exception {
    // Adding both buttons to one group makes them mutually exclusive, which the isSelected checks
    // in the item handlers rely on.
    getButtonGroup1().add(getJRadioButton1());
    getButtonGroup1().add(getJRadioButton2());

    // This panel is the single listener; valueChanged, focusLost and itemStateChanged tell the
    // components apart by event source.
    getJList2().addListSelectionListener(this);
    getJList1().addListSelectionListener(this);
    getJTextField1().addFocusListener(this);
    getJRadioButton1().addItemListener(this);
    getJRadioButton2().addItemListener(this);
}
/**
 * Initializes the receiver.
 */
private void initialize() {
    try {
    setName("DataNameListEditor");
    // With a null layout, every component keeps the bounds set in its getter. The 469 by 281 size
    // is also what main uses to size its frame.
    setLayout(null);
    setBackground(java.awt.Color.lightGray);
    setSize(469, 281);
    add(getJTextField1(), getJTextField1().getName());
    add(getJScrollPane1(), getJScrollPane1().getName());
    add(getJScrollPane2(), getJScrollPane2().getName());
    add(getJLabel1(), getJLabel1().getName());
    add(getJLabel2(), getJLabel2().getName());
    add(getJLabel3(), getJLabel3().getName());
    add(getJLabel4(), getJLabel4().getName());
    add(getJRadioButton1(), getJRadioButton1().getName());
    add(getJRadioButton2(), getJRadioButton2().getName());
    // Listeners are attached last, so building the components, including selecting JRadioButton1,
    // triggers no handlers.
    initConnections();
    } catch (Throwable ivjExc) {
    handleException(ivjExc);
    }
}
/**
 * @return boolean
 */
public boolean isPaintable() {
    // Not paintable, so paintValue is never expected to draw the value.
    return false;
}
/**
 * @param itemEvent java.awt.event.ItemEvent
 */
public void itemStateChanged(java.awt.event.ItemEvent itemEvent) {
    // Both source checks are independent; an event matches at most one of the two buttons.
    if (itemEvent.getSource() == getJRadioButton1()
) {
        connEtoC4(itemEvent);
        }
    if (itemEvent.getSource() == getJRadioButton2()
) {
        connEtoC5(itemEvent);
        }
}
/**
 * Takes the text field content as the value.
 */
private void jTextField_FocusLost() {
    // Whatever is typed becomes value, even an empty string, and a change event follows. The
    // IndexedCollection hint in JLabel3 is not updated here.
    String oldValue = value;
    value = getJTextField1().getText();
    firePropertyChange(null, oldValue, value);
}
/**
 * Shows the editor in a frame.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
    try {
        Frame frame;
        try {
            // Tries to load a test frame class by name; any failure, such as the class being
            // absent, falls back to a plain Frame.
            Class frameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
            frame = (Frame)frameClass.newInstance();
        } catch (Throwable ivjExc) {
            frame = new Frame();
        }
        Component editor = new DataNameListEditor();
        frame.add("Center", editor);
        // The frame takes the editor's preset size of 469 by 281.
        frame.setSize(editor.getSize());
        frame.setVisible(true);
    } catch (Throwable exception) {
        System.err.println("Exception occurred in main() of javax.swing.JPanel");
        exception.printStackTrace(System.out);
    }
}
/**
 * Fills JList2 with the operation list when the operation path is selected.
 * @param itemEvent java.awt.event.ItemEvent
 */
private void 
operation_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
    // Like context_ItemStateChanged, only the newly selected button reloads JList2, here with the
    // operation list.
    if (getJRadioButton1().isSelected() ){
        if( Settings.getOperationList() == null){
            getJList2().setListData( new java.util.Vector() );
        }else{
            getJList2().setListData( Settings.getOperationList() );
        }
        getJScrollPane2().revalidate();
        getJScrollPane2().repaint();
    } 
}
/**
 * Loads the data names of the operation or context selected in JList2.
 */
private void operation_ValueChanged(ListSelectionEvent listSelectionEvent){
    // The selected radio button decides whether the JList2 entry is looked up as an operation or
    // as a context.
    if (getJRadioButton1().isSelected()) { //OPERATION
        // Adjusting events are skipped, so the lookup runs once per finished selection and not
        // during a drag.
        if (!listSelectionEvent.getValueIsAdjusting()){
            getJLabel3().setText("Reading Data ....");
            getJList1().setListData( new java.util.Vector() );
            // The lookup runs on the event thread and would block normal repaints, so the panel is
            // painted at once to show the cleared list and the "Reading Data" message first.
            paintImmediately(0,0,getWidth(),getHeight());
            Object selectedOperation = getJList2().getSelectedValue();
            String []  composedDataNames = null;
            // The selection can be null, for example after a radio button swaps the contents of
            // JList2. Then the label is reset and JList1 stays empty.
            if ( selectedOperation != null ) {
                composedDataNames = Settings.getComposedDataNamesOperation(selectedOperation.toString() );
            }
            getJLabel3().setText("Set the index if you need an IndexedCollection");
            // Three outcomes follow: names found fill JList1; a selection with a null lookup
            // result shows the error text; no selection leaves JList1 empty with the index hint.
            if ( (selectedOperation!=null) && (composedDataNames!=null) ) {
                getJList1().setListData( composedDataNames );
                getJScrollPane1().revalidate();
                getJScrollPane1().repaint();
            }else if (selectedOperation!=null) {
                getJLabel3().setText("No dataNames defined or error reading SGML files");
                getJList1().setListData( new java.util.Vector() );
                getJScrollPane1().revalidate();
                getJScrollPane1().repaint();
            }
        }
    } else { //CONTEXT
        // Same steps as the operation branch, but the names come from the context lookup.
        if (!listSelectionEvent.getValueIsAdjusting()){
            getJLabel3().setText("Reading Data ....");
            getJList1().setListData( new java.util.Vector() );
            this.paintImmediately(0,0,getWidth(),getHeight());
            Object selectedOperation = getJList2().getSelectedValue();
            String []  composedDataNames = null;
            if ( selectedOperation != null ) {
                // The variable keeps its operation name but holds the selected context here.
                composedDataNames = Settings.getComposedDataNamesContext(selectedOperation.toString() );
            }
            getJLabel3().setText("Set the index if you need an IndexedCollection");
            if ( (selectedOperation!=null) && (composedDataNames!=null) ) {
                getJList1().setListData( composedDataNames );
                getJScrollPane1().revalidate();
                getJScrollPane1().repaint();
            }else if (selectedOperation!=null) {
                getJLabel3().setText("No dataNames defined or error reading SGML files");
                getJList1().setListData( new java.util.Vector() );
                getJScrollPane1().revalidate();
                getJScrollPane1().repaint();
            }
        }
    }
}
/**
 * @param gfx java.awt.Graphics
 * @param box java.awt.Rectangle
 */
public void paintValue(Graphics gfx, Rectangle box) {
}
/**
 * @param text java.lang.String
 * @exception java.lang.IllegalArgumentException The exception description.
 */
public void setAsText(String text) throws IllegalArgumentException {

}
/**
 * @param _value java.lang.Object
 */
public void setValue(Object _value) {
    // A String is copied into value and shown in the text field. Anything else, null included,
    // clears both. No property change is fired from here.
    if (_value instanceof String) {
        value = new String((String)_value);
        getJTextField1().setText(value);
    }else{
        value=null;
        getJTextField1().setText("");
    }
}
/**
 * @return boolean
 */
public boolean supportsCustomEditor() {
    return true;
}
/**
 * @param listSelectionEvent javax.swing.event.ListSelectionEvent
 */
public void valueChanged(ListSelectionEvent listSelectionEvent) {
    // Selections in JList2 reload JList1, and selections in JList1 set the value; each is
    // dispatched by event source.
    if (listSelectionEvent.getSource() == getJList2()
) {
        connEtoC1(listSelectionEvent);
        }
    if (listSelectionEvent.getSource() == getJList1()
) {
        connEtoC2();
        }
}
}
