/*
 * Edits a JDBCStore in an AWT frame: its name, its auto-commit flag, its table name and its table
 * of column keys to data names. Each component is built by a lazy getter, placed at fixed bounds
 * in initialize, and wired in initConnections to this frame as its only listener. Each listener
 * method picks a connXxx method by event source, and that method calls a public change method
 * inside a try that prints any Throwable. The change methods update the store returned by
 * getExternalizable and then call writeExternalizable, which hands the TextSGML panel to the
 * superclass. setExternalizable expects a JDBCStore and refills every field and the column list
 * from it.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.jdbc.JDBCStore;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Constructor;

/**
 * JDBCStore view support.
 */
public class Db2StoreView extends ExternalizationFrame implements ActionListener, FocusListener, ItemListener, TextListener, WindowListener, PropertyChangeListener {
	/**
	 * OK button; its action calls clickedOK, which is inherited.
	 */
	private Button ivjButton1 = null;
	/**
	 * Add button; one click moves focus to the key field and then adds the key and data-name pair.
	 */
	private Button ivjButton2 = null;
	/**
	 * Remove button, enabled only while the column list reports a valid selection.
	 */
	private Button ivjButton3 = null;
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel51 = null;
	private java.awt.Label ivjLabel6 = null;
	/**
	 * Holds the keys of the store's columns table; its selection fills the key and data-name
	 * fields and enables the remove controls.
	 */
	private List ivjListColumns = null;
	private java.awt.TextField ivjTextDataName = null;
	private java.awt.TextField ivjTextKey = null;
	/**
	 * Panel passed to writeExternalizable after each edit; getTextSGML exposes it.
	 */
	private TextSGML ivjTextSGML1 = null;
	/**
	 * Popup items on the column list that reach the same add and remove methods as the buttons.
	 */
	private java.awt.MenuItem ivjMenuItem1 = null;
	private java.awt.MenuItem ivjMenuItem2 = null;
	private java.awt.PopupMenu ivjPopupMenu1 = null;
	private java.awt.TextField ivjTextName = null;
	private java.awt.TextField ivjTextTableName = null;

/**
 * Db2StoreView constructor.
 */
public Db2StoreView() {
	super();
	initialize();
}
/**
 * Db2StoreView constructor.
 * @param title java.lang.String
 */
public Db2StoreView(String title) {
	super(title);
	initialize();
	// The title is set again because initialize sets a fixed title that would otherwise replace
	// the one given to super.
	setTitle(title);
}
/**
 * Two separate checks match the Add button, so focus moves to the key field (connEtoM5) before the
 * pair is added (connEtoC8).
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getMenuItem1()) 
		connEtoC5(e);
	if (e.getSource() == getMenuItem2()) 
		connEtoC6(e);
	if (e.getSource() == getButton1()) 
		connEtoC7(e);
	if (e.getSource() == getButton2()) 
		connEtoM5(e);
	if (e.getSource() == getButton2()) 
		connEtoC8(e);
	if (e.getSource() == getButton3()) 
		connEtoC9(e);
}
/**
 * Each change method writes one value into the store and then rewrites the SGML panel, so the
 * panel follows every keystroke or click.
 */
public void changedAutocommit(boolean autoCommit) {
	((JDBCStore)getExternalizable()).setAutoCommit(autoCommit);
	writeExternalizable();
}
/**
 * The name is set through the Externalizable interface, so this method needs no cast.
 */
public void changedName(String name) {
	getExternalizable().setName(name);
	writeExternalizable();
}
public void changedTableName(String tableName) {
	((JDBCStore)getExternalizable()).setTableName(tableName);
	writeExternalizable();
}
/**
 * Clears the key and data name fields when nothing is selected.
 */
public void clearFields(String aString) {
	// Only a null selection clears the fields; when an item is selected, connPtoP3SetTarget and
	// getDataname fill them.
	if(aString==null){
		getTextKey().setText((String)null);
		getTextDataName().setText((String)null);
	}
}
public void clickedAdd(String key, String value) {
	// An empty data name leaves the table unchanged and prints a message to standard error. For
	// example, key "AMOUNT" with data name "amt" adds one entry, and the list is then rebuilt.
	if(value.length()>0){
		((JDBCStore)getExternalizable()).getColumnsTable().put(key, value);
		// Passing the same object back runs the refresh in setExternalizable, which rebuilds the
		// column list from the table.
		setExternalizable(getExternalizable());
	}else
		System.err.println("Columns with no data name make no sense.");
}
public void clickedRemove(String key) {
	((JDBCStore)getExternalizable()).getColumnsTable().remove(key);
	// The list is rebuilt from the table, so the removed key no longer appears.
	setExternalizable(getExternalizable());
}
private void connEtoC1(java.awt.event.WindowEvent e) {

	try {
		// Reached from windowClosing when the event comes from this frame.
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC10() {

	try {
		// Runs on every property change of the column list.
		clearFields(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC11() {

	try {
		// Runs on list item events after connPtoP3SetTarget has copied the selected key into the
		// key field, so both fields show the same column.
		getDataname(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.TextEvent e) {

	try {
		// Fires on every keystroke in the name field, so the store and panel are rewritten per
		// character.
		changedName(getTextName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ItemEvent e) {

	try {
		// Copies the checkbox state to the store each time it is toggled.
		changedAutocommit(getCheckbox1().getState());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.TextEvent e) {

	try {
		// Fires on every keystroke in the table-name field.
		changedTableName(getTextTableName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent e) {

	try {
		// Popup Add item; makes the same call as the Add button but does not move focus first.
		clickedAdd(getTextKey().getText(), getTextDataName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(java.awt.event.ActionEvent e) {

	try {
		// Popup Remove item; it removes the key that is selected in the list.
		clickedRemove(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent e) {

	try {
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC8(java.awt.event.ActionEvent e) {

	try {
		clickedAdd(getTextKey().getText(), getTextDataName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC9(java.awt.event.ActionEvent e) {

	try {
		clickedRemove(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM1(java.awt.event.FocusEvent e) {

	try {
		// When the frame itself gains focus, focus is passed on to the name field.
		getTextName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(java.awt.event.FocusEvent e) {

	try {
		// Selecting all the text on focus lets a typed value replace the old one; the key and
		// data-name fields do the same.
		getTextName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM3(java.awt.event.FocusEvent e) {

	try {
		getTextKey().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM4(java.awt.event.FocusEvent e) {

	try {
		getTextDataName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM5(java.awt.event.ActionEvent e) {

	try {
		// Runs before the add on the same click, leaving the cursor ready for the next key.
		getTextKey().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget:  (List.this <--> PopupMenu1.this)
 */
private void connPtoP1SetTarget() {

	try {
		// Attaches the popup with the Add and Remove items to the column list; this happens once,
		// from initConnections.
		getListColumns().setPopupMenu(getPopupMenu1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP2SetTarget:  (List.selectionIsValid <--> MenuItem2.enabled)
 */
private void connPtoP2SetTarget() {

	try {
		// Runs once at start and again when selectionIsValid changes, so the popup Remove item is
		// enabled only with a selection.
		getMenuItem2().setEnabled(getListColumns().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP3SetTarget:  (List.selectedItem <--> TextKey.text)
 */
private void connPtoP3SetTarget() {

	try {
		// Copies the selected key into the key field at start and on each list item event.
		getTextKey().setText(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP4SetTarget:  (List.selectionIsValid <--> Button3.enabled)
 */
private void connPtoP4SetTarget() {

	try {
		// Keeps the Remove button in step with the list selection, as the popup Remove item is.
		getButton3().setEnabled(getListColumns().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void focusGained(FocusEvent e) {
	if (e.getSource() == this) 
		connEtoM1(e);
	if (e.getSource() == getTextName()) 
		connEtoM2(e);
	if (e.getSource() == getTextKey()) 
		connEtoM3(e);
	if (e.getSource() == getTextDataName()) 
		connEtoM4(e);
}
/**
 * Nothing happens when focus leaves a component.
 */
public void focusLost(FocusEvent e) {}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private Button getButton1() {
	// Each getter builds its component on the first call and returns that same instance
	// afterwards; a Throwable during setup is printed, and whatever was assigned is returned.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBackground(java.awt.Color.gray);
			// Bounds are absolute because initialize sets a null layout; the button spans from x
			// 18 to 550 of the 568-pixel frame.
			ivjButton1.setBounds(18, 370, 532, 27);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Button2 property value.
 * @return java.awt.Button
 */
private Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setBounds(203, 328, 125, 26);
			ivjButton2.setActionCommand("Add");
			ivjButton2.setLabel("Add");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
 * Return the Button3 property value.
 * @return java.awt.Button
 */
private Button getButton3() {
	if (ivjButton3 == null) {
		try {
			ivjButton3 = new java.awt.Button();
			ivjButton3.setName("Button3");
			ivjButton3.setBounds(18, 328, 156, 26);
			ivjButton3.setActionCommand("Remove");
			ivjButton3.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton3;
}
/**
 * Return the Checkbox1 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new java.awt.Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			// Style 0 is Font.PLAIN, at size 14.
			ivjCheckbox1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox1.setBounds(100, 76, 125, 30);
			ivjCheckbox1.setLabel("Auto commit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
/**
 * Shows the data name stored for the given column key.
 */
public void getDataname(String aString) {
	// The key is expected to be in the columns table. A key that is missing yields null here, and
	// the exception that follows is printed by handleException, so the data name field keeps its
	// old text.
	Object dataname = ((JDBCStore)getExternalizable()).getColumnsTable().get(aString);
	getTextDataName().setText(dataname.toString());
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("SGML Equivalence");
			ivjLabel1.setBounds(390, 24, 125, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Name");
			ivjLabel2.setBounds(54, 39, 44, 31);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Table name");
			ivjLabel3.setBounds(17, 114, 81, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Columns");
			ivjLabel4.setBounds(75, 158, 63, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label51 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel51() {
	if (ivjLabel51 == null) {
		try {
			ivjLabel51 = new java.awt.Label();
			ivjLabel51.setName("Label51");
			ivjLabel51.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel51.setText("Key");
			ivjLabel51.setBounds(206, 185, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel51;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("Data name");
			ivjLabel6.setBounds(204, 249, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
/**
 * Return the ListColumns property value.
 * @return List
 */
private List getListColumns() {
	if (ivjListColumns == null) {
		try {
			// List resolves to the class of this package, since neither java.awt.List nor
			// java.util.List is imported; it provides the popup, selection and property-change
			// support used here.
			ivjListColumns = new List();
			ivjListColumns.setName("ListColumns");
			ivjListColumns.setBackground(java.awt.Color.white);
			ivjListColumns.setBounds(18, 188, 156, 130);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListColumns;
}
/**
 * Return the MenuItem1 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			ivjMenuItem1.setLabel("Add");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
/**
 * Return the MenuItem2 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new java.awt.MenuItem();
			ivjMenuItem2.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2;
}
/**
 * Return the PopupMenu1 property value.
 * @return java.awt.PopupMenu
 */
private java.awt.PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			// Add is placed above Remove in the popup.
			ivjPopupMenu1.add(getMenuItem1());
			ivjPopupMenu1.add(getMenuItem2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
/**
 * Return the TextDataName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextDataName() {
	if (ivjTextDataName == null) {
		try {
			ivjTextDataName = new java.awt.TextField();
			ivjTextDataName.setName("TextDataName");
			ivjTextDataName.setBackground(java.awt.Color.white);
			ivjTextDataName.setBounds(203, 280, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDataName;
}
/**
 * Return the TextKey property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextKey() {
	if (ivjTextKey == null) {
		try {
			ivjTextKey = new java.awt.TextField();
			ivjTextKey.setName("TextKey");
			ivjTextKey.setBackground(java.awt.Color.white);
			ivjTextKey.setBounds(203, 213, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextKey;
}
/**
 * Return the TextName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(100, 39, 208, 31);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
public TextSGML getTextSGML() {
	// Public access so writeExternalizable can hand the panel to the superclass.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new com.ibm.dse.tools.externalization.TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBackground(java.awt.Color.lightGray);
			ivjTextSGML1.setBounds(356, 50, 194, 309);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextTableName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextTableName() {
	if (ivjTextTableName == null) {
		try {
			ivjTextTableName = new java.awt.TextField();
			ivjTextTableName.setName("TextTableName");
			ivjTextTableName.setBackground(java.awt.Color.white);
			ivjTextTableName.setBounds(100, 112, 208, 31);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextTableName;
}
/**
 * Exceptions raised by the connections are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Only prints the trace; the event method that caught it returns normally, and the view keeps
	// its current state.
	exception.printStackTrace(System.err);
}
private void initConnections() {
	// This frame listens to every component, and each listener method dispatches by event source.
	this.addWindowListener(this);
	this.addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextName().addTextListener(this);
	getCheckbox1().addItemListener(this);
	getTextTableName().addTextListener(this);
	getTextKey().addFocusListener(this);
	getTextDataName().addFocusListener(this);
	// Property changes carry the selectionIsValid updates that enable the remove controls.
	getListColumns().addPropertyChangeListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getButton3().addActionListener(this);
	getListColumns().addItemListener(this);
	// These calls set the popup and set the enabled states and the key text from the list's
	// current state.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
}
private void initialize() {
	setName("Db2JournalView");

	// With no layout manager, each component relies on the bounds set in its getter.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(568, 403);
	setTitle("Db2 Store");
	add(getListColumns(), getListColumns().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getTextName(), getTextName().getName());
	add(getLabel2(), getLabel2().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getLabel3(), getLabel3().getName());
	add(getTextTableName(), getTextTableName().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel51(), getLabel51().getName());
	add(getTextKey(), getTextKey().getName());
	add(getLabel6(), getLabel6().getName());
	add(getTextDataName(), getTextDataName().getName());
	add(getButton3(), getButton3().getName());
	add(getButton2(), getButton2().getName());
	add(getLabel1(), getLabel1().getName());
	// Connections are made last, after every getter has built its component.
	initConnections();
}
public void itemStateChanged(ItemEvent e) {
	if (e.getSource() == getCheckbox1()) 
		connEtoC3(e);
	// The key field is filled before getDataname looks up that key, so both fields show the same
	// column.
	if (e.getSource() == getListColumns()) 
		connPtoP3SetTarget();
	if (e.getSource() == getListColumns()) 
		connEtoC11();
}
/**
 * Opens the view, attaching a window closer when one is available.
 */
public static void main(String[] args) {
	try {
		Db2StoreView aDb2StoreView = new Db2StoreView();
		try {
			// The closer is loaded by name through reflection, so the view still opens when that
			// class is absent; any failure is ignored.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[1];
			parmTypes[0] = java.awt.Window.class;
			Object[] parms = new Object[]{aDb2StoreView};
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exception) {
			// do nothing
		}
		// Shown with no store set, so the fields start empty.
		aDb2StoreView.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		exception.printStackTrace(System.out);
	}
}
public void propertyChange(PropertyChangeEvent evt) {
	// A selectionIsValid change updates the popup Remove item and the Remove button, and every
	// list property change also reaches clearFields.
	if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid")) 
		connPtoP2SetTarget();
	if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid")) 
		connPtoP4SetTarget();
	if (evt.getSource() == getListColumns()) 
		connEtoC10();		
}
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass is updated first so that getExternalizable below returns the new object. Any
	// object that is not a JDBCStore fails at the casts.
	super.setExternalizable(anExternalizable);
	// The name is read from the argument, and the other values are read back through
	// getExternalizable with a cast.
	getTextName().setText(anExternalizable.getName());
	//it looks strange; but the ExternalizationFrame is oriented to Externalizables
	getCheckbox1().setState(((JDBCStore)getExternalizable()).getAutoCommit());
	getTextTableName().setText(((JDBCStore)getExternalizable()).getTableName());
	java.util.Enumeration e;
	// The list is emptied before it is refilled, so keys removed from the table also leave the
	// list; the items follow the table's key enumeration.
	getListColumns().removeAll();
	for(e = ((JDBCStore)getExternalizable()).getColumnsTable().keys();
	e.hasMoreElements();){
		// Each key must be a String, or this cast throws.
		getListColumns().addItem(((String)e.nextElement()));
	}
}
public void textValueChanged(TextEvent e) {
	// Only the name and table-name fields have text listeners.
	if (e.getSource() == getTextName()) 
		connEtoC2(e);
	if (e.getSource() == getTextTableName()) 
		connEtoC4(e);
}
public void windowActivated(WindowEvent e) {
	super.windowActivated(e);
}
public void windowClosed(WindowEvent e) {
	super.windowClosed(e);
}
public void windowClosing(WindowEvent e) {
	// The superclass handles the event first, and then the frame is disposed only if the event
	// came from this frame.
	super.windowClosing(e);
	if (e.getSource() == this)
		connEtoC1(e);
}
public void windowDeactivated(WindowEvent e) {
	super.windowDeactivated(e);
}
public void windowDeiconified(WindowEvent e) {
	super.windowDeiconified(e);
}
public void windowIconified(WindowEvent e) {
	super.windowIconified(e);
}
public void windowOpened(WindowEvent e) {
	super.windowOpened(e);
}
public void writeExternalizable() {
	// Every change method ends here, passing the SGML panel to the superclass to show the current
	// store.
	writeExternalizable(getTextSGML());
}

	private static void placeholder0050() {
	}
	private static void placeholder0057() {
	}
}
