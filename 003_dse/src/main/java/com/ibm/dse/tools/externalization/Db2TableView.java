package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.jdbc.JDBCTable;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.util.Enumeration;

/**
 * This window displays data related with an instance of JDBCTable.
 */
public class Db2TableView extends ExternalizationFrame implements java.awt.event.ActionListener,java.awt.event.FocusListener,java.awt.event.ItemListener,java.awt.event.TextListener,java.awt.event.WindowListener,java.beans.PropertyChangeListener {
	private Button button1 = null;
	private Button button2 = null;
	private Button button3 = null;
	private Checkbox checkbox1 = null;
	private Label label1 = null;
	private Label label2 = null;
	private Label label3 = null;
	private Label label4 = null;
	private Label label51 = null;
	private Label label6 = null;
	private List listColumns = null;
	private TextField textDataName = null;
	private TextField textKey = null;
	private TextSGML textSGML1 = null;
	private MenuItem menuItem1 = null;
	private MenuItem menuItem2 = null;
	private PopupMenu popupMenu1 = null;
	private TextField textName = null;
	private TextField textTableName = null;
	private Checkbox checkbox2 = null;
	private Label label31 = null;
	private Label label32 = null;
	private Label label33 = null;
	private TextField textDatabaseURL = null;
	private TextField textPassword = null;
	private TextField textUser = null;

	/**
	 * Calls initialize(), which builds the components and wires the listeners.
	 */
	public Db2TableView() {
		super();
		initialize();
	}
	
	
	/**
	 * Builds the same components and listeners as the no-argument constructor, then keeps the
	 * given title.
	 */
	public Db2TableView(String name) {
		super(name);
		initialize();
		setTitle(name);
	}
	
	/**
	 * Handle the generated events for all intra-bean connectivity connections.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// Sources are compared by identity. This works because each getter creates its component
		// once and returns that same instance afterwards.
		if (e.getSource() == getMenuItem1())
			connEtoC5(e);
		if (e.getSource() == getMenuItem2())
			connEtoC6(e);
		if (e.getSource() == getButton1())
			connEtoC7(e);
		// Button2 first moves focus to the key field and then adds the pair. The Add menu item
		// adds without moving focus.
		if (e.getSource() == getButton2())
			connEtoM5(e);
		if (e.getSource() == getButton2())
			connEtoC8(e);
		if (e.getSource() == getButton3())
			connEtoC9(e);
	}

private static void reserved1() {
    }

/**
 * Each change is stored into the JDBCTable at once, and writeExternalizable refreshes the SGML
 * view. The text fields call their setters on every text change, so the view follows each
 * keystroke.
 */
public void changedAutocommit(boolean newValue) {
	((JDBCTable)getExternalizable()).setAutoCommit(newValue);
	writeExternalizable();
}
public void changedAutoConnect(boolean newValue) {
	((JDBCTable)getExternalizable()).setAutoConnect(newValue);
	writeExternalizable();
}
public void changedDatabaseURL(String newValue) {
	((JDBCTable)getExternalizable()).setDatabaseURL(newValue);
	writeExternalizable();
}
/**
 * setName is called on the Externalizable type itself, so this is the one setter that needs no
 * cast to JDBCTable.
 */
public void changedName(String newValue) {
	getExternalizable().setName(newValue);
	writeExternalizable();
}
public void changedPassword(String newValue) {
	((JDBCTable)getExternalizable()).setPassword(newValue);
	writeExternalizable();
}
public void changedTableName(String newValue) {
	((JDBCTable)getExternalizable()).setTableName(newValue);
	writeExternalizable();
}
public void changedUser(String newValue) {
	((JDBCTable)getExternalizable()).setUser(newValue);
	writeExternalizable();
}
public void clearFields(String key) {
	// No key is selected
	if (key == null) {
		getTextKey().setText(null);
		getTextDataName().setText(null);
	}
}
public void clickedAdd(String key, String dataName) {
	// An empty data name stores nothing and only prints a line to standard error; the key field's
	// content is not checked here.
	if (dataName.length() > 0) {
		((JDBCTable)getExternalizable()).getColumnsTable().put(key, dataName);
		// Passing the current object back through setExternalizable reloads every field and
		// rebuilds the column list, so the new key appears in the list.
		setExternalizable(getExternalizable());
	} else {
		System.err.println("Columns with no data name make no sense.");
	}
}
public void clickedRemove(String key) {
	((JDBCTable)getExternalizable()).getColumnsTable().remove(key);
	setExternalizable(getExternalizable());
}
/**
 * Every connEto and connPtoP method passes any Throwable to handleException, which prints it,
 * so a failure inside a handler ends that step and is printed to standard error.
 */
private void connEtoC1(java.awt.event.WindowEvent e) {
	try {
		dispose();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC10() {
	try {
		this.clearFields(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC11() {
	try {
		this.getDataname(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC12(java.awt.event.TextEvent e) {
	try {
		this.changedDatabaseURL(getTextDatabaseURL().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC13(java.awt.event.TextEvent e) {
	try {
		this.changedUser(getTextUser().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC14(java.awt.event.TextEvent e) {
	try {
		this.changedPassword(getTextPassword().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC15(java.awt.event.ItemEvent e) {
	try {
		this.changedAutoConnect(getCheckbox2().getState());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC2(java.awt.event.TextEvent e) {
	try {
		this.changedName(getTextName().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC3(java.awt.event.ItemEvent e) {
	try {
		this.changedAutocommit(getCheckbox1().getState());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC4(java.awt.event.TextEvent e) {
	try {
		this.changedTableName(getTextTableName().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent e) {
	try {
		this.clickedAdd(getTextKey().getText(), getTextDataName().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC6(java.awt.event.ActionEvent e) {
	try {
		this.clickedRemove(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent e) {
	try {
		this.clickedOK();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC8(java.awt.event.ActionEvent e) {
	try {
		this.clickedAdd(getTextKey().getText(), getTextDataName().getText());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC9(java.awt.event.ActionEvent e) {
	try {
		this.clickedRemove(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM1(java.awt.event.FocusEvent e) {
	try {
		getTextName().requestFocus();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM2(java.awt.event.FocusEvent e) {
	try {
		getTextName().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM3(java.awt.event.FocusEvent e) {
	try {
		getTextKey().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM4(java.awt.event.FocusEvent e) {
	try {
		getTextDataName().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM5(java.awt.event.ActionEvent e) {
	try {
		getTextKey().requestFocus();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM6(java.awt.event.FocusEvent e) {
	try {
		getTextDatabaseURL().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM7(java.awt.event.FocusEvent e) {
	try {
		getTextTableName().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM8(java.awt.event.FocusEvent e) {
	try {
		getTextUser().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
private void connEtoM9(java.awt.event.FocusEvent e) {
	try {
		getTextPassword().selectAll();
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * To:		(ListColumns.popupMenu) PopupMenu
 */
private void connPtoP1SetTarget() {
	try {
		getListColumns().setPopupMenu(getPopupMenu1());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * From:	(ListColumns.selectionIsValid) boolean
 * To:		(menuItem2.enabled) boolean
 */
private void connPtoP2SetTarget() {
	try {
		getMenuItem2().setEnabled(getListColumns().getSelectionIsValid());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * From:	(ListColumns.selectedItem.item) String
 * To:		(textKey.text) String
 */
private void connPtoP3SetTarget() {
	try {
		getTextKey().setText(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * From:	(ListColumns.selectionIsValid) boolean
 * To:		(button3.enabled) boolean
 */
private void connPtoP4SetTarget() {
	try {
		getButton3().setEnabled(getListColumns().getSelectionIsValid());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * From:	(Checkbox2.state) boolean
 * To:		(TextDatabaseURL.enabled) boolean
 */
private void connPtoP5SetTarget() {
	try {
		getTextDatabaseURL().setEnabled(getCheckbox2().getState());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * From:	(Checkbox2.state) boolean
 * To:		(TextUser.enabled) boolean
 */
private void connPtoP6SetTarget() {
	try {
		getTextUser().setEnabled(getCheckbox2().getState());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
/**
 * From:	(Checkbox2.state) boolean
 * To:		(TextPassword.enabled) boolean
 */
private void connPtoP7SetTarget() {
	try {
		getTextPassword().setEnabled(getCheckbox2().getState());
	} catch (java.lang.Throwable exc) {
		handleException(exc);
	}
}
public void focusGained(java.awt.event.FocusEvent e) {
	// When the frame itself gains focus it hands focus to the name field. Each text field selects
	// all of its text on focus, so typing replaces the old value.
	if (e.getSource() == this) 
		connEtoM1(e);
	if (e.getSource() == getTextName()) 
		connEtoM2(e);
	if (e.getSource() == getTextKey()) 
		connEtoM3(e);
	if (e.getSource() == getTextDataName()) 
		connEtoM4(e);
	if (e.getSource() == getTextDatabaseURL()) 
		connEtoM6(e);
	if (e.getSource() == getTextTableName()) 
		connEtoM7(e);
	if (e.getSource() == getTextUser()) 
		connEtoM8(e);
	if (e.getSource() == getTextPassword()) 
		connEtoM9(e);
}
public void focusLost(java.awt.event.FocusEvent e) {
}
/**
 * Gets the button1 property (java.awt.Button) value.
 * @return The button1 property value.
 */
private Button getButton1() {
	if (button1 == null) {
		try {
			button1 = new java.awt.Button();
			button1.setName("Button1");
			button1.setBackground(java.awt.Color.gray);
			button1.setBounds(9, 461, 692, 27);
			button1.setLabel("OK");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return button1;
}
/**
 * Gets the button2 property (java.awt.Button) value.
 * @return The button2 property value.
 */
private Button getButton2() {
	if (button2 == null) {
		try {
			button2 = new java.awt.Button();
			button2.setName("Button2");
			button2.setBounds(182, 422, 125, 26);
			button2.setActionCommand("Add");
			button2.setLabel("Add");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return button2;
}
/**
 * Gets the button3 property (java.awt.Button) value.
 * @return The button3 property value.
 */
private Button getButton3() {
	if (button3 == null) {
		try {
			button3 = new java.awt.Button();
			button3.setName("Button3");
			button3.setBounds(9, 422, 156, 26);
			button3.setActionCommand("Remove");
			button3.setLabel("Remove");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return button3;
}
/**
 * Gets the checkbox1 property (java.awt.Checkbox) value.
 * @return The checkbox1 property value.
 */
private Checkbox getCheckbox1() {
	if (checkbox1 == null) {
		try {
			checkbox1 = new java.awt.Checkbox();
			checkbox1.setName("Checkbox1");
			checkbox1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			checkbox1.setBounds(54, 80, 125, 30);
			checkbox1.setLabel("Auto commit");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return checkbox1;
}
/**
 * Gets the checkbox2 property (java.awt.Checkbox) value.
 * @return The checkbox2 property value.
 */
private Checkbox getCheckbox2() {
	if (checkbox2 == null) {
		try {
			checkbox2 = new java.awt.Checkbox();
			checkbox2.setName("Checkbox2");
			checkbox2.setFont(new java.awt.Font("dialog", 0, 14));
			checkbox2.setBounds(187, 80, 125, 30);
			checkbox2.setLabel("Auto connect");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return checkbox2;
}
public void getDataname(String key) {
	Object obj = ((JDBCTable)getExternalizable()).getColumnsTable().get(key);
	// A key absent from the columns table makes get return null and toString throw. Through
	// connEtoC11 that exception reaches handleException, and the data name field keeps its
	// previous text.
	getTextDataName().setText(obj.toString());
}
/**
 * Gets the label1 property (java.awt.Label) value.
 * @return The label1 property value.
 */
private Label getLabel1() {
	if (label1 == null) {
		try {
			label1 = new java.awt.Label();
			label1.setName("Label1");
			label1.setFont(new java.awt.Font("dialog", 0, 14));
			label1.setText("SGML Equivalence");
			label1.setBounds(456, 37, 126, 23);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label1;
}
/**
 * Gets the label2 property (java.awt.Label) value.
 * @return The label2 property value.
 */
private Label getLabel2() {
	if (label2 == null) {
		try {
			label2 = new java.awt.Label();
			label2.setName("Label2");
			label2.setFont(new java.awt.Font("dialog", 0, 14));
			label2.setText("Name");
			label2.setBounds(79, 42, 44, 31);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label2;
}
/**
 * Gets the label3 property (java.awt.Label) value.
 * @return The label3 property value.
 */
private Label getLabel3() {
	if (label3 == null) {
		try {
			label3 = new java.awt.Label();
			label3.setName("Label3");
			label3.setFont(new java.awt.Font("dialog", 0, 14));
			label3.setText("Table name");
			label3.setBounds(41, 161, 82, 21);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label3;
}
/**
 * Gets the label31 property (java.awt.Label) value.
 * @return The label31 property value.
 */
private Label getLabel31() {
	if (label31 == null) {
		try {
			label31 = new java.awt.Label();
			label31.setName("Label31");
			label31.setFont(new java.awt.Font("dialog", 0, 14));
			label31.setText("Password");
			label31.setBounds(52, 220, 71, 29);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label31;
}
/**
 * Gets the label32 property (java.awt.Label) value.
 * @return The label32 property value.
 */
private Label getLabel32() {
	if (label32 == null) {
		try {
			label32 = new java.awt.Label();
			label32.setName("Label32");
			label32.setFont(new java.awt.Font("dialog", 0, 14));
			label32.setText("User");
			label32.setBounds(89, 190, 34, 27);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label32;
}
/**
 * Gets the label33 property (java.awt.Label) value.
 * @return The label33 property value.
 */
private Label getLabel33() {
	if (label33 == null) {
		try {
			label33 = new java.awt.Label();
			label33.setName("Label33");
			label33.setFont(new java.awt.Font("dialog", 0, 14));
			label33.setText("Database URL");
			label33.setBounds(27, 115, 103, 28);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label33;
}
/**
 * Gets the label4 property (java.awt.Label) value.
 * @return The label4 property value.
 */
private Label getLabel4() {
	if (label4 == null) {
		try {
			label4 = new java.awt.Label();
			label4.setName("Label4");
			label4.setFont(new java.awt.Font("dialog", 0, 14));
			label4.setText("Columns");
			label4.setBounds(56, 252, 63, 28);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label4;
}
/**
 * Gets the label51 property (java.awt.Label) value.
 * @return The label51 property value.
 */
private Label getLabel51() {
	if (label51 == null) {
		try {
			label51 = new java.awt.Label();
			label51.setName("Label51");
			label51.setFont(new java.awt.Font("dialog", 0, 14));
			label51.setText("Key");
			label51.setBounds(186, 277, 41, 29);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label51;
}
/**
 * Gets the label6 property (java.awt.Label) value.
 * @return The label6 property value.
 */
private Label getLabel6() {
	if (label6 == null) {
		try {
			label6 = new java.awt.Label();
			label6.setName("Label6");
			label6.setFont(new java.awt.Font("dialog", 0, 14));
			label6.setText("Data name");
			label6.setBounds(188, 346, 74, 28);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return label6;
}
/**
 * Gets the listColumns property (com.ibm.dse.tools.externalization.List) value.
 * @return The listColumns property value.
 */
private List getListColumns() {
	if (listColumns == null) {
		try {
			listColumns = new List();
			listColumns.setName("ListColumns");
			listColumns.setBackground(java.awt.Color.white);
			listColumns.setBounds(9, 282, 156, 130);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return listColumns;
}
/**
 * Gets the menuItem1 property (java.awt.MenuItem) value.
 * @return The menuItem1 property value.
 */
private MenuItem getMenuItem1() {
	if (menuItem1 == null) {
		try {
			menuItem1 = new java.awt.MenuItem();
			menuItem1.setLabel("Add");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return menuItem1;
}
/**
 * Gets the menuItem2 property (java.awt.MenuItem) value.
 * @return The menuItem2 property value.
 */
private MenuItem getMenuItem2() {
	if (menuItem2 == null) {
		try {
			menuItem2 = new java.awt.MenuItem();
			menuItem2.setLabel("Remove");
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return menuItem2;
}
/**
 * Gets the popupMenu1 property (java.awt.PopupMenu) value.
 * @return The popupMenu1 property value.
 */
private PopupMenu getPopupMenu1() {
	if (popupMenu1 == null) {
		try {
			popupMenu1 = new java.awt.PopupMenu();
			popupMenu1.add(getMenuItem1());
			popupMenu1.add(getMenuItem2());
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return popupMenu1;
}
/**
 * Gets the textDatabaseURL property (java.awt.TextField) value.
 * @return The textDatabaseURL property value.
 */
private TextField getTextDatabaseURL() {
	if (textDatabaseURL == null) {
		try {
			textDatabaseURL = new java.awt.TextField();
			textDatabaseURL.setName("TextDatabaseURL");
			textDatabaseURL.setBackground(java.awt.Color.white);
			textDatabaseURL.setBounds(126, 116, 195, 27);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textDatabaseURL;
}
/**
 * Gets the textDataName property (java.awt.TextField) value.
 * @return The textDataName property value.
 */
private TextField getTextDataName() {
	if (textDataName == null) {
		try {
			textDataName = new java.awt.TextField();
			textDataName.setName("TextDataName");
			textDataName.setBackground(java.awt.Color.white);
			textDataName.setBounds(182, 374, 125, 30);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textDataName;
}
/**
 * Gets the textKey property (java.awt.TextField) value.
 * @return The textKey property value.
 */
private TextField getTextKey() {
	if (textKey == null) {
		try {
			textKey = new java.awt.TextField();
			textKey.setName("TextKey");
			textKey.setBackground(java.awt.Color.white);
			textKey.setBounds(182, 307, 125, 30);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textKey;
}
/**
 * Gets the textName property (java.awt.TextField) value.
 * @return The textName property value.
 */
private TextField getTextName() {
	if (textName == null) {
		try {
			textName = new java.awt.TextField();
			textName.setName("TextName");
			textName.setBackground(java.awt.Color.white);
			textName.setBounds(126, 44, 195, 27);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textName;
}
/**
 * Gets the textPassword property (java.awt.TextField) value.
 * @return The textPassword property value.
 */
private TextField getTextPassword() {
	if (textPassword == null) {
		try {
			textPassword = new java.awt.TextField();
			textPassword.setName("TextPassword");
			textPassword.setBackground(java.awt.Color.white);
			textPassword.setBounds(126, 221, 195, 27);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textPassword;
}
/**
 * Public accessor for the SGML area that writeExternalizable writes into.
 */
public TextSGML getTextSGML() {
	return getTextSGML1();
}
/**
 * Gets the textSGML1 property (com.ibm.dse.tools.externalization.TextSGML) value.
 * @return The textSGML1 property value.
 */
private TextSGML getTextSGML1() {
	if (textSGML1 == null) {
		try {
			textSGML1 = new com.ibm.dse.tools.externalization.TextSGML();
			textSGML1.setName("TextSGML1");
			textSGML1.setBackground(java.awt.Color.lightGray);
			textSGML1.setBounds(359, 63, 333, 384);
			// The SGML area is read-only; its content comes only from writeExternalizable.
			textSGML1.setEditable(false);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textSGML1;
}
/**
 * Gets the textTableName property (java.awt.TextField) value.
 * @return The textTableName property value.
 */
private TextField getTextTableName() {
	if (textTableName == null) {
		try {
			textTableName = new java.awt.TextField();
			textTableName.setName("TextTableName");
			textTableName.setBackground(java.awt.Color.white);
			textTableName.setBounds(126, 158, 195, 27);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textTableName;
}
/**
 * Gets the textUser property (java.awt.TextField) value.
 * @return The textUser property value.
 */
private TextField getTextUser() {
	if (textUser == null) {
		try {
			textUser = new java.awt.TextField();
			textUser.setName("TextUser");
			textUser.setBackground(java.awt.Color.white);
			textUser.setBounds(126, 190, 195, 27);
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}
	return textUser;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.addWindowListener(this);
	this.addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextName().addTextListener(this);
	getCheckbox1().addItemListener(this);
	getTextTableName().addTextListener(this);
	getTextKey().addFocusListener(this);
	getTextDataName().addFocusListener(this);
	getListColumns().addPropertyChangeListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getButton3().addActionListener(this);
	getListColumns().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getTextDatabaseURL().addFocusListener(this);
	getTextTableName().addFocusListener(this);
	getTextUser().addFocusListener(this);
	getTextPassword().addFocusListener(this);
	getTextDatabaseURL().addTextListener(this);
	getTextUser().addTextListener(this);
	getTextPassword().addTextListener(this);
	// These calls apply the current source values once at start-up, since the listeners registered
	// above react only to later changes. A new AWT Checkbox is unchecked, so the URL, user and
	// password fields start disabled.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
	connPtoP5SetTarget();
	connPtoP6SetTarget();
	connPtoP7SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("Db2JournalView");
	// With no layout manager each component keeps the bounds set in its getter. For example, the
	// OK button spans x 9 to 701 and y 461 to 488, inside the 710 by 494 frame.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(710, 494);
	setTitle("Db2 Table");
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextName(), getTextName().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getLabel33(), getLabel33().getName());
	add(getTextDatabaseURL(), getTextDatabaseURL().getName());
	add(getTextTableName(), getTextTableName().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel32(), getLabel32().getName());
	add(getTextUser(), getTextUser().getName());
	add(getLabel31(), getLabel31().getName());
	add(getTextPassword(), getTextPassword().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel51(), getLabel51().getName());
	add(getListColumns(), getListColumns().getName());
	add(getTextKey(), getTextKey().getName());
	add(getLabel6(), getLabel6().getName());
	add(getTextDataName(), getTextDataName().getName());
	add(getButton3(), getButton3().getName());
	add(getButton2(), getButton2().getName());
	add(getButton1(), getButton1().getName());
	initConnections();
}
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getCheckbox1()) 
		connEtoC3(e);
	// The selected key is copied into the key field before its data name is looked up and shown.
	if (e.getSource() == getListColumns()) 
		connPtoP3SetTarget();
	if (e.getSource() == getListColumns()) 
		connEtoC11();
	// The URL, user and password fields are enabled only while Auto connect is checked. The fields
	// are toggled first, then the new state is saved into the JDBCTable.
	if (e.getSource() == getCheckbox2()) 
		connPtoP5SetTarget();
	if (e.getSource() == getCheckbox2()) 
		connPtoP6SetTarget();
	if (e.getSource() == getCheckbox2()) 
		connPtoP7SetTarget();
	if (e.getSource() == getCheckbox2()) 
		connEtoC15(e);
}
/**
 * Main method.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		Db2TableView aDb2TableView;
		aDb2TableView = new Db2TableView();
		// WindowCloser is loaded by reflection and any failure is ignored, so the window still
		// opens when that class is not on the classpath.
		try {
			java.lang.Class aCloserClass = java.lang.Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			java.lang.Class params[];
			params = new java.lang.Class[1];
			params[0] = java.awt.Window.class;
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(params);
			java.lang.Object paramList[];
			paramList = new java.lang.Object[1];
			paramList[0] = aDb2TableView;
			aCtor.newInstance(paramList);
		} catch (java.lang.Throwable exc) {
		}
		aDb2TableView.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		exception.printStackTrace(System.out);
	}
}


public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// The Remove menu item and the Remove button follow the list's selectionIsValid property, so
	// clickedRemove is normally reached with a selected key.
	if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid")) 
		connPtoP2SetTarget();
	if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid")) 
		connPtoP4SetTarget();
	// Any property change from the column list reaches clearFields, which acts only when nothing
	// is selected.
	if (evt.getSource() == getListColumns()) 
		connEtoC10();
}
/**
 * Shows the values of the given JDBCTable in the fields of this window.
 */
public void setExternalizable(Externalizable anExternalizable) {
	// super.setExternalizable must run first, because every following line reads the object back
	// through getExternalizable(). The casts to JDBCTable throw ClassCastException for any other
	// kind of Externalizable.
	super.setExternalizable(anExternalizable);
	getTextName().setText(anExternalizable.getName());
	getCheckbox1().setState(((JDBCTable)getExternalizable()).getAutoCommit());
	getCheckbox2().setState(((JDBCTable)getExternalizable()).getAutoConnect());
	connPtoP5SetTarget();
	connPtoP6SetTarget();
	connPtoP7SetTarget();
	getTextTableName().setText(((JDBCTable)getExternalizable()).getTableName());
	getTextDatabaseURL().setText(((JDBCTable)getExternalizable()).getDatabaseURL());
	getTextUser().setText(((JDBCTable)getExternalizable()).getUser());
	getTextPassword().setText(((JDBCTable)getExternalizable()).getPassword());
	// The list is emptied and refilled from the columns table keys, so after an add or remove it
	// shows exactly the table's keys, in whatever order the table's enumeration yields them.
	getListColumns().removeAll();
	Enumeration e = 
		((JDBCTable)getExternalizable()).getColumnsTable().keys();
	while (e.hasMoreElements()) {
		getListColumns().addItem((String)e.nextElement());
	}
}
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextName()) 
		connEtoC2(e);
	if (e.getSource() == getTextTableName()) 
		connEtoC4(e);
	if (e.getSource() == getTextDatabaseURL()) 
		connEtoC12(e);
	if (e.getSource() == getTextUser()) 
		connEtoC13(e);
	if (e.getSource() == getTextPassword()) 
		connEtoC14(e);
}
public void windowActivated(java.awt.event.WindowEvent e) {
	super.windowActivated(e);
}
public void windowClosed(java.awt.event.WindowEvent e) {
	super.windowClosed(e);
}
public void windowClosing(java.awt.event.WindowEvent e) {
	// The superclass handling runs first, and only then is the frame disposed.
	super.windowClosing(e);
	if (e.getSource() == this) 
		connEtoC1(e);
}
public void windowDeactivated(java.awt.event.WindowEvent e) {
	super.windowDeactivated(e);
}
public void windowDeiconified(java.awt.event.WindowEvent e) {
	super.windowDeiconified(e);
}
public void windowIconified(java.awt.event.WindowEvent e) {
	super.windowIconified(e);
}
public void windowOpened(java.awt.event.WindowEvent e) {
	super.windowOpened(e);
}
/**
 * Writes the externalizable as SGML into the text area of this window.
 */
public void writeExternalizable() {
	writeExternalizable(getTextSGML());
}
private static void reserved2() {
}



}
