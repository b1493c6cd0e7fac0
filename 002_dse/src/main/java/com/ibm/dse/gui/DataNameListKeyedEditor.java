/*
 * A Swing panel that serves as a JavaBeans property editor for a single String value, a data name,
 * which the user either picks from lists or types. Two radio buttons choose whether the right list
 * shows the operation list or the context list from Settings. Picking an entry there loads its
 * keyed data names into the left list, and picking a data name copies it into the text field and
 * the stored value, firing a property change. Losing focus on the text field commits typed text
 * the same way. The components are built lazily by getters, placed with fixed bounds in
 * initialize, and wired to this same instance as listener, whose callbacks route each event by its
 * source through wrappers that print any Throwable.
 */
package com.ibm.dse.gui;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.beans.PropertyEditor;
import java.util.Vector;

/**
 * One instance is both the editor component handed to the builder and the listener for all of its
 * own widgets, so every widget event arrives at one of the public callbacks below.
 */
public class DataNameListKeyedEditor
	extends JPanel
	implements
		FocusListener,
		ItemListener,
		ListSelectionListener,
		PropertyEditor {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JLabel jLabel3 = null;
	private JList jList1 = null;
	private JList jList2 = null;
	private JScrollPane jScrollPane1 = null;
	private JScrollPane jScrollPane2 = null;
	private JTextField jTextField1 = null;
	private JLabel jLabel4 = null;
	private ButtonGroup buttonGroup1 = null;
	private JRadioButton jRadioButton1 = null;
	private JRadioButton jRadioButton2 = null;

	/**
	 * The edited value, shared by getValue, getAsText and getJavaInitializationString; it stays
	 * null until setValue receives a String or the user commits a selection or typed text.
	 */
	private String value;
	public DataNameListKeyedEditor() {
		super();
		initialize();
	}
	private static void reserved() {
	}

	/**
	 * Each connEtoC method runs one handler inside a catch-all, so a failing handler is printed by
	 * handleException and does not propagate into the Swing event dispatch.
	 */
	private void connEtoC1(ListSelectionEvent arg1) {
		try {
			this.operation_ValueChanged(arg1);
		} catch (Throwable e) {
			this.handleException(e);
		}
	}
	private void connEtoC2() {
		try {
			this.dataNameSelected();
		} catch (Throwable e) {
			this.handleException(e);
		}
	}
	private void connEtoC3(java.awt.event.FocusEvent arg1) {
		try {
			this.jTextField_FocusLost();
		} catch (Throwable e) {
			this.handleException(e);
		}
	}
	/*
	 * derived from: JRadioButton1.ItemStateChanged
	 * to: JList2
	 */
	private void connEtoC4(java.awt.event.ItemEvent arg1) {
		try {
			this.operation_ItemStateChanged(arg1);
		} catch (Throwable e) {
			this.handleException(e);
		}
	}
	/*
	 * derived from: JRadioButton2.ItemStateChanged
	 * to: JList2
	 */
	private void connEtoC5(java.awt.event.ItemEvent arg1) {
		try {
			this.context_ItemStateChanged(arg1);
		} catch (Throwable e) {
			this.handleException(e);
		}
	}
	/**
	 * Only the button that became selected acts, because the group also fires a deselection event
	 * for the other button; a null context list empties the right list rather than being passed to
	 * it.
	 */
	private void context_ItemStateChanged(java.awt.event.ItemEvent event) {
		if (this.getJRadioButton2().isSelected()) {

			if (Settings.getContextList() == null) {
				this.getJList2().setListData(new Vector());
			} else {
				this.getJList2().setListData(Settings.getContextList());
			}

			// The scroll pane is revalidated and repainted so it picks up the new list length and
			// scroll range.
			this.getJScrollPane2().revalidate();
			this.getJScrollPane2().repaint();
		}
		return;
	}
	private void dataNameSelected() {

		Object selected = this.getJList1().getSelectedValue();
		// Replacing the left list's data clears its selection and fires a selection event with no
		// selected value; that null case is ignored here.
		if (selected != null) {
			//Transfer  the selected data name to the text field
			this.getJTextField1().setText((selected).toString());
			String oldValue = value;
			value = this.getJTextField1().getText();
			// A null property name, as property editors use, tells listeners that the whole value
			// changed.
			firePropertyChange(null, oldValue, value);
			//test if we need to set the index
			if (value.indexOf(".?") > 0) {
				this.getJLabel3().setText("This is an IndexedCollection, set the index");
			} else {
				this.getJLabel3().setText("");
			}
		}
		return;
	}
	/** Method not used in this implementation */
	public void focusGained(java.awt.event.FocusEvent e) {
		return;
	}
	/**
	 * Only the text field registers this listener, and committing on focus loss is what turns
	 * typed text into the value.
	 */
	public void focusLost(java.awt.event.FocusEvent e) {
		//Transfer the text to the buffer
		if (e.getSource() == this.getJTextField1())
			connEtoC3(e);
	}
	/**
	* get the value of the custom property editor
	*/
	public String getAsText() {
		return this.value;
	}
	/**
	 * Each component getter creates its component on the first call and returns the same instance
	 * afterwards, so initialize and the handlers can call getters freely; a failure is printed and
	 * leaves the field null.
	 */
	private ButtonGroup getButtonGroup1() {
		if (buttonGroup1 == null) {
			try {
				buttonGroup1 = new ButtonGroup();
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return buttonGroup1;
	}
	/**
	* Method that creates the custom property editor
	*/
	public java.awt.Component getCustomEditor() {

		// The builder hosts this very panel, so the value it reads is the one the panel's handlers
		// update.
		return this;
	}
	/**
	* get the string representation of the property value for the builder to
	* store on disk
	*/
	public String getJavaInitializationString() {
		// For the value abc the result is "abc" including the quotes; quote characters inside the
		// value are copied unchanged, and a null value appends the text null.
		return new StringBuffer("\"").append(value).append("\"").toString();
	}
	/**
	* This method returns an instance of the jLabel1 component.
	*/
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			try {
				jLabel1 = new JLabel();
				jLabel1.setName("JLabel1");
				// Style 0 is plain; the status label uses style 1, bold.
				jLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
				jLabel1.setText("Available Operations/Context");
				// Fixed bounds take effect because initialize sets a null layout.
				jLabel1.setBounds(293, 8, 164, 15);
				jLabel1.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jLabel1;
	}
	/**
	* This method returns an instance of the jLabel2 component.
	*/
	private JLabel getJLabel2() {
		if (jLabel2 == null) {
			try {
				jLabel2 = new JLabel();
				jLabel2.setName("JLabel2");
				jLabel2.setFont(new java.awt.Font("sansserif", 0, 12));
				jLabel2.setText("Available DataName");
				jLabel2.setBounds(21, 8, 128, 15);
				jLabel2.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jLabel2;
	}
	/**
	* This method returns an instance of the jLabel3 component.
	*/
	private JLabel getJLabel3() {
		if (jLabel3 == null) {
			try {
				jLabel3 = new JLabel();
				jLabel3.setName("JLabel3");
				jLabel3.setFont(new java.awt.Font("sansserif", 1, 12));
				jLabel3.setText("");
				// This label is the status line that the selection handlers write hints and
				// messages into.
				jLabel3.setBounds(19, 253, 426, 15);
				jLabel3.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jLabel3;
	}
	/**
	* This method returns an instance of the jLabel4 component.
	*/
	private JLabel getJLabel4() {
		if (jLabel4 == null) {
			try {
				jLabel4 = new JLabel();
				jLabel4.setName("JLabel4");
				jLabel4.setFont(new java.awt.Font("sansserif", 0, 12));
				jLabel4.setText("DataName Property");
				jLabel4.setBounds(21, 167, 173, 15);
				jLabel4.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jLabel4;
	}
	/**
	* This method returns an instance of the jList1 component.
	*/
	private JList getJList1() {
		if (jList1 == null) {
			try {
				jList1 = new JList();
				jList1.setName("JList1");
				// A scroll pane's viewport sizes the list it holds, so these bounds do not fix the
				// list's visible size.
				jList1.setBounds(0, 0, 160, 120);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jList1;
	}
	/**
	* This method returns an instance of the jList2 component.
	*/
	private JList getJList2() {
		if (jList2 == null) {
			try {
				jList2 = new JList();
				jList2.setName("JList2");
				jList2.setBounds(0, 0, 160, 120);
				// Single selection keeps getSelectedValue unambiguous: one operation or context
				// drives the left list.
				jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				// The list starts with operations, matching the Operation Path button being
				// selected by default.
				if (Settings.getOperationList() == null) {
					jList2.setListData(new Vector());
				} else {
					jList2.setListData(Settings.getOperationList());
				}
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jList2;
	}
	/**
	* This method returns an instance of the jRadioButton1 component.
	*/
	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			try {
				jRadioButton1 = new JRadioButton();
				jRadioButton1.setName("JRadioButton1");
				jRadioButton1.setSelected(true);
				jRadioButton1.setFont(new java.awt.Font("sansserif", 0, 12));
				jRadioButton1.setText("Operation Path");
				jRadioButton1.setBounds(323, 174, 110, 25);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jRadioButton1;
	}
	/**
	* This method returns an instance of the jRadioButton2 component.
	*/
	private JRadioButton getJRadioButton2() {
		if (jRadioButton2 == null) {
			try {
				jRadioButton2 = new JRadioButton();
				jRadioButton2.setName("JRadioButton2");
				jRadioButton2.setFont(new java.awt.Font("sansserif", 0, 12));
				jRadioButton2.setText("Context Path");
				jRadioButton2.setBounds(323, 207, 110, 25);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jRadioButton2;
	}
	/**
	* This method returns an instance of the jScrollPane1 component.
	*/
	private JScrollPane getJScrollPane1() {
		if (jScrollPane1 == null) {
			try {
				jScrollPane1 = new JScrollPane();
				jScrollPane1.setName("JScrollPane1");
				jScrollPane1.setBounds(21, 25, 260, 135);
				// The field is already assigned here, so this getter call returns the same pane
				// rather than recursing.
				getJScrollPane1().setViewportView(getJList1());
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jScrollPane1;
	}
	/**
	* This method returns an instance of the jScrollPane2 component.
	*/
	private JScrollPane getJScrollPane2() {
		if (jScrollPane2 == null) {
			try {
				jScrollPane2 = new JScrollPane();
				jScrollPane2.setName("JScrollPane2");
				jScrollPane2.setBounds(293, 25, 145, 135);
				getJScrollPane2().setViewportView(getJList2());
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jScrollPane2;
	}
	/**
	* This method returns an instance of the jTextField1 component.
	*/
	private JTextField getJTextField1() {
		if (jTextField1 == null) {
			try {
				jTextField1 = new JTextField();
				jTextField1.setName("JTextField1");
				jTextField1.setBounds(21, 185, 260, 19);
			} catch (java.lang.Throwable e) {
				this.handleException(e);
			}
		}
		return jTextField1;
	}
	/**
	* Method to return property names of the property type
	*/
	public String[] getTags() {

		// Returning null means there is no fixed set of allowed values, so the custom editor is
		// used instead of a choice list.
		return null;
	}
	/**
	* return the property value, return the modified value
	*/
	public Object getValue() {

		return value;

	}
	/** Exceptions encountered during property panel building are printed */
	private void handleException(java.lang.Throwable t) {
		t.printStackTrace(System.err);
	}
	/** init connections */
	private void initConnections() throws java.lang.Exception {
		// Grouping makes the buttons exclusive, so one click selects one button and deselects the
		// other, and each of them fires an item event.
		getButtonGroup1().add(getJRadioButton1());
		getButtonGroup1().add(getJRadioButton2());

		// Both lists share this listener; valueChanged tells them apart by the event source.
		this.getJList2().addListSelectionListener(this);
		this.getJList1().addListSelectionListener(this);

		//listen to the text field to get a change buffer
		this.getJTextField1().addFocusListener(this);

		//listen to the radio buttons
		this.getJRadioButton1().addItemListener(this);
		this.getJRadioButton2().addItemListener(this);
	}
	/**
	* Initializer for property editor
	*/
	private void initialize() {
		try {
			this.setName("DataNameListEditor");
			// With no layout manager, each getter's setBounds places its component; the 469x281
			// size covers them, the lowest being the status label ending at y 268.
			this.setLayout(null);
			this.setBackground(java.awt.Color.lightGray);
			this.setSize(469, 281);
			this.add(getJTextField1(), getJTextField1().getName());
			this.add(getJScrollPane1(), getJScrollPane1().getName());
			this.add(getJScrollPane2(), getJScrollPane2().getName());
			this.add(getJLabel1(), getJLabel1().getName());
			this.add(getJLabel2(), getJLabel2().getName());
			this.add(getJLabel3(), getJLabel3().getName());
			this.add(getJLabel4(), getJLabel4().getName());
			this.add(getJRadioButton1(), getJRadioButton1().getName());
			this.add(getJRadioButton2(), getJRadioButton2().getName());
			// Listeners are attached only after all components exist, since each registration goes
			// through the getters.
			initConnections();
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	/**
	* Property Editor implementation
	*/
	public boolean isPaintable() {
		return false;
	}
	/**
	* Switches the list between operations and contexts
	*/
	public void itemStateChanged(java.awt.event.ItemEvent e) {
		if (e.getSource() == this.getJRadioButton1())
			connEtoC4(e);
		if (e.getSource() == this.getJRadioButton2())
			connEtoC5(e);
	}
	/**
	 * Equal non-null old and new values are filtered by Swing's property-change support, so
	 * refocusing without edits notifies no one.
	 */
	private void jTextField_FocusLost() {
		//Transfer  the typed data name to the value
		String oldValue = value;
		value = this.getJTextField1().getText();
		firePropertyChange(null, oldValue, value);
	}
	/**
	* Main method for testing.
	*/
	public static void main(String[] args) {
		// Test harness: if the named frame class cannot be loaded or instantiated, a plain Frame
		// is used instead.
		try {
			java.awt.Frame frame;
			try {
				Class cl = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
				frame = (java.awt.Frame) cl.newInstance();
			} catch (Throwable e) {
				frame = new java.awt.Frame();
			}

			com.ibm.dse.gui.DataNameListKeyedEditor aDataNameListKeyedEditor1;
			aDataNameListKeyedEditor1 = new com.ibm.dse.gui.DataNameListKeyedEditor();

			frame.add("Center", aDataNameListKeyedEditor1);
			frame.setSize(aDataNameListKeyedEditor1.getSize());
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	private void operation_ItemStateChanged(java.awt.event.ItemEvent event) {
		if (this.getJRadioButton1().isSelected()) {

			if (Settings.getOperationList() == null) {
				this.getJList2().setListData(new Vector());
			} else {
				this.getJList2().setListData(Settings.getOperationList());
			}

			this.getJScrollPane2().revalidate();
			this.getJScrollPane2().repaint();
		}
		return;
	}
	/**
	 * Drives the left list from the right list's selection; events with getValueIsAdjusting set
	 * are skipped so that only the final selection triggers a lookup.
	 */
	private void operation_ValueChanged(ListSelectionEvent event) {
		String[] datanames = null;
		if (this.getJRadioButton1().isSelected()) {
			if (!event.getValueIsAdjusting()) {

				// The left list is cleared and the panel painted immediately so the status text
				// shows while the lookup runs synchronously on the event thread.
				this.getJLabel3().setText("Reading Data ....");
				this.getJList1().setListData(new Vector());
				this.paintImmediately(0, 0, this.getWidth(), this.getHeight());

				Object selectedoperation = this.getJList2().getSelectedValue();
				if (selectedoperation != null) {
					datanames = Settings.getKeyedDataNamesOperation((selectedoperation).toString());
				}
				this.getJLabel3().setText("Set the index if you need an IndexedCollection");
				// Three outcomes: names found fill the left list; a selection with a null result
				// shows an error message; no selection leaves the left list empty with only the
				// index hint.
				if (selectedoperation != null && datanames != null) {
					this.getJList1().setListData(datanames);
					this.getJScrollPane1().revalidate();
					this.getJScrollPane1().repaint();
				} else if (selectedoperation != null) {
					this.getJLabel3().setText("No dataNames defined or error reading SGML files");
					this.getJList1().setListData(new Vector());
					this.getJScrollPane1().revalidate();
					this.getJScrollPane1().repaint();
				}

			}
		} else {
			//context is selected
			if (!event.getValueIsAdjusting()) {

				this.getJLabel3().setText("Reading Data ....");
				this.getJList1().setListData(new Vector());
				this.paintImmediately(0, 0, this.getWidth(), this.getHeight());

				Object selectedoperation = this.getJList2().getSelectedValue();
				if (selectedoperation != null) {
					datanames = Settings.getKeyedDataNamesContext(selectedoperation.toString());
				}
				this.getJLabel3().setText("Set the index if you need an IndexedCollection");
				if (selectedoperation != null && datanames != null) {
					this.getJList1().setListData(datanames);
					this.getJScrollPane1().revalidate();
					this.getJScrollPane1().repaint();
				} else if (selectedoperation != null) {
					this.getJLabel3().setText("No dataNames defined or error reading SGML files");
					this.getJList1().setListData(new Vector());
					this.getJScrollPane1().revalidate();
					this.getJScrollPane1().repaint();
				}

			}

		}

		return;
	}
	/**
	 * Does nothing, consistent with isPaintable returning false.
	 */
	public void paintValue(java.awt.Graphics g, java.awt.Rectangle r) {
	}
	/**
	* Not supported; the text is ignored
	*/
	public void setAsText(String text) throws java.lang.IllegalArgumentException {

		// Typed text reaches the value only through the text field's focus handling, not through
		// this method.
		return;
	}
	/**
	* Implemented property change from the Builder	
	*/
	public void setValue(Object object) {
		// Any non-String argument, null included, resets the value and clears the field; neither
		// branch fires a property change.
		if (object instanceof java.lang.String) {
			value = new String((String) object);
			this.getJTextField1().setText(value);
		} else {
			value = null;
			this.getJTextField1().setText("");
		}
	}
	/**
	* Method implemented returns true
	*/
	public boolean supportsCustomEditor() {
		return true;
	}
	/** Dispatches list selection changes */
	public void valueChanged(ListSelectionEvent e) {
		// Right-list changes reload the data names, and left-list changes commit the chosen name.
		if (e.getSource() == this.getJList2())
			connEtoC1(e);
		if (e.getSource() == this.getJList1())
			connEtoC2();
	}
}
