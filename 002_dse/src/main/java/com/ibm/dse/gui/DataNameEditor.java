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

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;
import java.util.Vector;

public 
/**
 * A customized editor class that has the same functionality
 * as a standard PropertyEditor. 
 * The purpose is to show a nicer panel to be inserted in a
 * propertySheet of a Bean.
 * It is used to set a simple DataName property
 * that is set from a context value or an operation result.
 */
class DataNameEditor extends JPanel
         implements ListSelectionListener, FocusListener, ItemListener, PropertyEditor {
	private static final String COPYRIGHT =  "Licensed Materials - Property of Example Corp " + "5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. " +"US Government Users Restricted Rights - " +"Use, duplication or disclosure restricted " +"by GSA ADP Schedule Contract with Example Corp ";
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JList ivjJList1 = null;
	private JList ivjJList2 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JTextField ivjJTextField1 = null;
	private JLabel ivjJLabel4 = null;

	private String value;
	private ButtonGroup ivjButtonGroup1 = null;
	private JRadioButton ivjJRadioButton1 = null;
	private JRadioButton ivjJRadioButton2 = null;

/**
 * DataNameEditor constructor comment.
 */
public DataNameEditor() {
	super();
	initialize();
}
/**
 * connEtoC1:  (JList2 valueChanged --> DataNameEditor.operation_ValueChanged)
 * @param arg1 the list selection event
 */
private void connEtoC1(ListSelectionEvent arg1) {
	try {
		this.operation_ValueChanged(arg1);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (JList1 valueChanged --> DataNameEditor.dataNameSelected)
 */
private void connEtoC2() {
	try {
		this.dataNameSelected();
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (JTextField1 focusLost --> DataNameEditor.jTextField_FocusLost)
 * @param arg1 the focus event
 */
private void connEtoC3(FocusEvent arg1) {
	try {
		this.jTextField_FocusLost();
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (JRadioButton1 itemStateChanged --> DataNameEditor.operation_ItemStateChanged)
 * @param arg1 the item event
 */
private void connEtoC4(ItemEvent arg1) {
	try {
		this.operation_ItemStateChanged(arg1);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (JRadioButton2 itemStateChanged --> DataNameEditor.context_ItemStateChanged)
 * @param arg1 the item event
 */
private void connEtoC5(ItemEvent arg1) {
	try {
		this.context_ItemStateChanged(arg1);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * context_ItemStateChanged method comment.
 */
private void context_ItemStateChanged(ItemEvent e) {
	// show the context list in jList 2
	if (getJRadioButton2().isSelected()) {
		String[] contextList = Settings.getContextList();
		// A null list becomes an empty vector, so JList2 is emptied rather than keeping the
		// operation entries.
		if (contextList == null)
			getJList2().setListData(new Vector());
		else
			getJList2().setListData(Settings.getContextList());

		// The list data was swapped, so the scroll pane is laid out and drawn again for the new
		// length.
		getJScrollPane2().revalidate();
		getJScrollPane2().repaint();
	}

}
/**
 * dataNameSelected method comment.
 */
private void dataNameSelected() {
	Object obj = getJList1().getSelectedValue();
// Null when nothing is selected; the field, value and label are then left as they were.
if (obj != null){
	getJTextField1().setText(obj.toString());
	String oldValue = value;
	value = getJTextField1().getText();
	firePropertyChange(null, oldValue, value);
	// Only a match after position 0 counts, so "orders.?" (match at 7) shows the index hint, while
	// a name that starts with ".?" does not.
	if( value.indexOf(".?")>0)
		getJLabel3().setText("This is an IndexedCollection, set the index");
	else getJLabel3().setText("");
}
}
/**
 *  Focus Listener methods.
 */
public void focusGained(FocusEvent e) {
}
/**
 * Only the text field registers this listener, but the source is checked anyway.
 */
public void focusLost(FocusEvent e) {
	// catch textfields and loose focus actions
	if (e.getSource() == getJTextField1())
		connEtoC3(e);
}
/**
 * Same field as getValue; null after setValue with a non-String.
 */
public String getAsText() {
	return value;
}
/**
 * Return the ButtonGroup1 property value.
 * @return ButtonGroup
 */
private ButtonGroup getButtonGroup1() {
	// Each getter creates its component on first call and then returns the same instance. The
	// listeners rely on this when they compare event sources with ==.
	if (ivjButtonGroup1 == null) {
		try {
			ivjButtonGroup1 = new ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup1;
}
public java.awt.Component getCustomEditor() {
	// The panel itself is the editor; supportsCustomEditor returns true to match.
	return this;
}
public java.lang.String getJavaInitializationString() {
	// A value of orders.? gives the source text "orders.?" with the quotes included.
	return "\""+value+"\"";
}
/**
 * Return the JLabel1 property value.
 * @return JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel1.setText("Available Operations/Context");
			ivjJLabel1.setBounds(293, 8, 163, 15);
			ivjJLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return JLabel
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return JLabel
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return JLabel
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JList1 property value.
 * @return JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new JList();
			ivjJList1.setName("JList1");
			ivjJList1.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JList2 property value.
 * @return JList
 */
private JList getJList2() {
	if (ivjJList2 == null) {
		try {
			ivjJList2 = new JList();
			ivjJList2.setName("JList2");
			ivjJList2.setBounds(0, 0, 160, 120);
			ivjJList2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			// A null operation list leaves JList2 empty until a radio button changes.
			if (Settings.getOperationList() != null)
				 ivjJList2.setListData(Settings.getOperationList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList2;
}
/**
 * Return the JRadioButton1 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButton1() {
	if (ivjJRadioButton1 == null) {
		try {
			ivjJRadioButton1 = new JRadioButton();
			ivjJRadioButton1.setName("JRadioButton1");
			// Must agree with getJList2, which starts out filled with the operation list.
			ivjJRadioButton1.setSelected(true);
			ivjJRadioButton1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton1.setText("Operation Path");
			ivjJRadioButton1.setBounds(320, 170, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton1;
}
/**
 * Return the JRadioButton2 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButton2() {
	if (ivjJRadioButton2 == null) {
		try {
			ivjJRadioButton2 = new JRadioButton();
			ivjJRadioButton2.setName("JRadioButton2");
			ivjJRadioButton2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton2.setText("Context Path");
			ivjJRadioButton2.setBounds(320, 202, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButton2;
}
/**
 * Return the JScrollPane1 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setBounds(21, 25, 260, 135);
			// The field is already set at this point, so this call returns it and does not
			// recurse.
			getJScrollPane1().setViewportView(getJList1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JScrollPane2 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane2() {
	if (ivjJScrollPane2 == null) {
		try {
			ivjJScrollPane2 = new JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			ivjJScrollPane2.setBounds(293, 25, 145, 135);
			getJScrollPane2().setViewportView(getJList2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the JTextField1 property value.
 * @return JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBounds(21, 185, 260, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
public String[] getTags() {
	// Null tells the property sheet there is no fixed list of choices.
	return null;
}
public Object getValue() {
	return value;
}
/**
 * Exceptions raised while building or wiring the panel are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	// Grouping makes the buttons exclusive, so switching fires one event for the button turned off
	// and one for the button turned on.
	getButtonGroup1().add(getJRadioButton1());
	getButtonGroup1().add(getJRadioButton2());
	getJList2().addListSelectionListener(this);
	getJList1().addListSelectionListener(this);
	getJTextField1().addFocusListener(this);
	getJRadioButton1().addItemListener(this);
	getJRadioButton2().addItemListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DataNameEditor");
		// With no layout manager, each component's setBounds places it. The 469 x 281 size covers
		// the lowest label, which ends at y 268.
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
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public boolean isPaintable() {
	// False tells the property sheet not to call paintValue.
	return false;
}
/**
 * Listener for ItemStateChanges.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	// Both buttons can fire for one switch. Each handler checks isSelected, so only the newly
	// selected side refills JList2.
	if (e.getSource() == getJRadioButton1())
		connEtoC4(e);
	if (e.getSource() == getJRadioButton2())
		connEtoC5(e);
}
/**
 * jTextField_FocusLost method comment.
 */
private void jTextField_FocusLost() {
	// Typed text reaches value only when the field loses focus; text still being edited is not
	// returned by getValue or getAsText.
	String oldValue = value;
	value = getJTextField1().getText();
	firePropertyChange(null, oldValue, value);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame;
		try {
			// Uses the test frame class if it can be loaded, otherwise a plain Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			frame = new java.awt.Frame();
		}
		DataNameEditor aDataNameEditor;
		aDataNameEditor = new DataNameEditor();
		frame.add("Center", aDataNameEditor);
		frame.setSize(aDataNameEditor.getSize());
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel"); //$NON-NLS-1$
		exception.printStackTrace(System.out);
	}
}
/**
 * operation_ItemStateChanged method comment.
 */
private void operation_ItemStateChanged(ItemEvent e) {
	// show the operation list in jList 2
	if (getJRadioButton1().isSelected()) {
		String[] operationList = Settings.getOperationList();
		if (operationList == null)
			getJList2().setListData(new Vector());

		else
			getJList2().setListData(Settings.getOperationList());

		getJScrollPane2().revalidate();
		getJScrollPane2().repaint();
	}
}
/**
 * Fills jList 1 with the data names of the operation or context selected in jList 2.
 */
private void operation_ValueChanged(ListSelectionEvent arg1) {

	// The button group keeps exactly one button selected, so the else branch always means the
	// context path.
	if (getJRadioButton1().isSelected()) {
		// Skips the events fired while the selection is still moving, so the data names are read
		// once per settled selection.
		if (!arg1.getValueIsAdjusting()) {
			getJLabel3().setText("Reading Data ...."); //$NON-NLS-1$
			getJList1().setListData(new Vector()); // clear the jList Panel 1
			// Paints the cleared list and the "Reading Data ...." label at once, before the
			// Settings lookup below blocks the event thread; a queued repaint would show only the
			// final state.
			this.paintImmediately(0, 0, this.getWidth(), this.getHeight());
			Object obj = getJList2().getSelectedValue();
			String items[] = null;
			if (obj != null) {
				items = Settings.getSimpleDataNamesOperation(obj.toString());
			}
			// The hint is shown before the outcome is known. When nothing is selected in JList2,
			// it stays and JList1 remains empty from the clear above.
			getJLabel3().setText("Set the index if you need an IndexedCollection");
			if (obj != null && items != null) {
				getJList1().setListData(items);
				getJScrollPane1().revalidate();
				getJScrollPane1().repaint();

			} else if (obj != null) {
				getJLabel3().setText("No dataNames defined or error reading SGML files");
				getJList1().setListData(new Vector()); // clear the jList Panel 1
				getJScrollPane1().revalidate();
				getJScrollPane1().repaint();
			}
		}
	} else {
		//context radiobutton selected
		if (!arg1.getValueIsAdjusting()) {
			getJLabel3().setText("Reading Data ...."); //$NON-NLS-1$
			getJList1().setListData(new Vector()); // clear the jList Panel 1
			this.paintImmediately(0, 0, this.getWidth(), this.getHeight());
			Object obj = getJList2().getSelectedValue();
			String items[] = null;
			if (obj != null) {
				items = Settings.getSimpleDataNamesContext(obj.toString());
			}
			getJLabel3().setText("Set the index if you need an IndexedCollection");
			if (obj != null && items != null) {
				getJList1().setListData(items);
				getJScrollPane1().revalidate();
				getJScrollPane1().repaint();

			} else if (obj != null) {
				getJLabel3().setText("No dataNames defined or error reading SGML files");
				getJList1().setListData(new Vector()); // clear the jList Panel 1
				getJScrollPane1().revalidate();
				getJScrollPane1().repaint();
			}

		}
	}
}
public void paintValue(Graphics arg1, Rectangle arg2) {
}
/**
 * Does nothing; the value is only set through the editor panel.
 */
public void setAsText(String value) throws IllegalArgumentException {
}
/**
 * to set the DataName (simple)
 */
public void setValue(Object obj) {
	// Any non-String, including null, clears both value and the text field.
	if (obj instanceof String) {
		value = new String((String)obj);
		getJTextField1().setText(value);
	}
	else {
		value=null;
		getJTextField1().setText("");
	}
}
public boolean supportsCustomEditor() {
	return true;
}
/**
 * Listener For Selections
 */
public void valueChanged(ListSelectionEvent lse) {
	// Both lists share this listener, so the event source decides the handler. A pick in JList1
	// copies the name into the text field.
	if (lse.getSource() == getJList2())
		connEtoC1(lse);
	if (lse.getSource() == getJList1())
		connEtoC2();
}
}
