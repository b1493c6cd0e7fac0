package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.notes.Notes;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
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

/**
 * Interface for the Notes externalizer.
 */
public class NotesAccessView extends ExternalizationFrame implements ActionListener, FocusListener, ItemListener, TextListener, WindowListener, PropertyChangeListener {
	private Button ivjButton1 = null;
	private Button ivjButton2 = null;
	private Button ivjButton3 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel51 = null;
	private Label ivjLabel6 = null;
	private List ivjListColumns = null;
	private TextField ivjTextDataName = null;
	private TextField ivjTextKey = null;
	private TextSGML ivjTextSGML1 = null;
	private MenuItem ivjMenuItem1 = null;
	private MenuItem ivjMenuItem2 = null;
	private PopupMenu ivjPopupMenu1 = null;
	private TextField ivjTextName = null;
	private Label ivjLabel33 = null;
	private Checkbox ivjTextAutomaticSession = null;
	private TextField ivjTextDatabase = null;
	private TextField ivjTextServerName = null;
	private Checkbox ivjTextVerifyACL = null;
/**
 * NotesAccessView constructor comment.
 */
public NotesAccessView() {
	initialize();
}
/**
 * NotesAccessView constructor comment.
 * @param title java.lang.String
 */
public NotesAccessView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * An action was performed.
 * @param e ActionEvent that called back the method
 */
public void actionPerformed(ActionEvent e) {
	/* detect a menu or button action and run the appropriate method */

	if(e.getSource() == getMenuItem1()) {
		// The popup Add and Remove items call the same methods as Button2 and Button3, but they do
		// not move focus to the key field.
		connEtoC5(e);
	}

	if(e.getSource() == getMenuItem2()) {
		connEtoC6(e);
	}

	if(e.getSource() == getButton1()) {
		connEtoC7(e);
	}

	if(e.getSource() == getButton2()) {
		connEtoM5(e);
	}

	// Button2 runs two handlers in this order: focus moves to the key field first, then the entry
	// is added. Each handler swallows its own exception, so the add still runs if the focus
	// request fails.
	if(e.getSource() == getButton2()) {
		connEtoC8(e);
	}

	if(e.getSource() == getButton3()) {
		connEtoC9(e);
	}

}
/**
 * Stores the automatic session establishment flag and rewrites the SGML.
 * @param argAutomaticSession boolean
 */
public void changedAutomaticSession(boolean argAutomaticSession)
	{
	((Notes) getExternalizable()).setAutomaticEstablishment(argAutomaticSession);
	writeExternalizable();
}
/**
 * Stores the database name and rewrites the SGML.
 * @param argDatabaseName java.lang.String
 */
public void changedDatabase(String argDatabaseName)
	{
	((Notes) getExternalizable()).setDatabaseName(argDatabaseName);
	writeExternalizable();
}
/**
 * Stores the name and rewrites the SGML.
 * @param argName java.lang.String
 */
public void changedName(String argName)
	{
	// The name is set through the Externalizable type itself, so unlike the other changed methods
	// this one needs no cast to Notes.
	getExternalizable().setName(argName);
	writeExternalizable();
}
/**
 * Stores the server name and rewrites the SGML.
 * @param argServerName java.lang.String
 */
public void changedServerName(String argServerName)
	{
	((Notes) getExternalizable()).setServerName(argServerName);
	writeExternalizable();
}
/**
 * Stores the verify ACL flag and rewrites the SGML.
 * @param argVerifyACL boolean
 */
public void changedVerifyACL(boolean argVerifyACL)
	{
	((Notes) getExternalizable()).setVerifyACL(argVerifyACL);
	writeExternalizable();
}
/**
 * Blanks the key and data name fields when no item is selected.
 */
public void clearFields(String aString) {

	if(aString == null) {
		// Both fields are blanked only when nothing is selected; with a selection they keep the
		// text set by the item listener.
		getTextKey().setText(null);
		getTextDataName().setText(null);
		}

}
/**
 * Adds a data field with the given key and data name and redraws the <code>List</code>.
 */
public void clickedAdd(String key, String value) throws Exception {

	// An empty data name adds nothing; only a message goes to standard error and the List stays as
	// it was.
	if(value.length() > 0) {
		DataField aData = new DataField(key);
		aData.setValue(value);
		((Notes) getExternalizable()).getDataFields().addElement(aData);
		// Setting the same object again refreshes every field and rebuilds the List from the data
		// fields, so the new entry appears.
		setExternalizable(getExternalizable());
		}
	else {
		System.err.println("Columns with no data name make no sense.");
		}
	

}
/**
 * Redraws the <code>List</code> after an item is removed.
 */
public void clickedRemove(String key) throws Exception {

	((Notes) getExternalizable()).getDataFields().removeElementAt(key);
	// Rebuilding the List from the data fields makes the removed entry disappear.
	setExternalizable(getExternalizable());
	
}
/**
 * Every connection method wraps one call and passes any Throwable to handleException, which
 * prints it. A failed update stops at the failing point and reports nothing else.
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC10() {
	/* Connection to a method which makes a TextField blank instead of autopopulating it. */
	
	try {
		this.clearFields(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC11() {
	/* Connection to a method which automatically populates the textfield with the correct dataname. */

	try {
		this.getDataname(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC12(java.awt.event.TextEvent arg1) {
	try {
		this.changedDatabase(getTextDatabase().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC13(java.awt.event.ItemEvent arg1) {
	try {
		this.changedAutomaticSession(getTextAutomaticSession().getState());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.TextEvent arg1) {
	try {
		this.changedName(getTextName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ItemEvent arg1) {
	try {
		this.changedVerifyACL(getTextVerifyACL().getState());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.TextEvent arg1) {
	try {
		this.changedServerName(getTextServerName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedAdd(getTextKey().getText(), getTextDataName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedRemove(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC8(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedAdd(getTextKey().getText(), getTextDataName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC9(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedRemove(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM1(java.awt.event.FocusEvent arg1) {
	try {
		this.getTextName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(java.awt.event.FocusEvent arg1) {
	try {
		this.getTextName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM3(java.awt.event.FocusEvent arg1) {
	try {
		this.getTextKey().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM4(java.awt.event.FocusEvent arg1) {
	try {
		this.getTextDataName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM5(java.awt.event.ActionEvent arg1) {
	try {
		this.getTextKey().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM6(java.awt.event.FocusEvent arg1) {
	try {
		this.getTextDatabase().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM7(java.awt.event.FocusEvent arg1) {
	try {
		this.getTextServerName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP1SetTarget() {
	/* Enables right clicking on the List element. */
	
	try {
		this.getListColumns().setPopupMenu(getPopupMenu1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP2SetTarget() {
	try {
		getMenuItem2().setEnabled(getListColumns().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP3SetTarget() {
	try {
		getTextKey().setText(getListColumns().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connPtoP4SetTarget() {
	try {
		getButton3().setEnabled(getListColumns().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * A component has gained the focus.
 * @param e FocusEvent
 */
public void focusGained(FocusEvent e) {
	/* Detect a focus gain and run the appropriate method */

	if(e.getSource() == this) {
		// When the frame itself gains focus, focus is passed on to the name field.
		connEtoM1(e);
	}

	// Text fields select their whole contents on focus gain, so typing replaces the old value.
	if(e.getSource() == getTextName()) {
		connEtoM2(e);
	}

	if(e.getSource() == getTextKey()) {
		connEtoM3(e);
	}

	if(e.getSource() == getTextDataName()) {
		connEtoM4(e);
	}

	if(e.getSource() == getTextDatabase()) {
		connEtoM6(e);
	}

	if(e.getSource() == getTextServerName()) {
		connEtoM7(e);
	}

	}
/**
 * A component has lost the focus.
 * @param e FocusEvent
 */
public void focusLost(FocusEvent e) {

}
/**
 * Return the Button1 property value.
 * @return Button
 */
private Button getButton1() {
	// Each component getter builds its component once and caches it. Any exception during setup is
	// discarded, leaving the field null or only partly configured.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBackground(java.awt.Color.gray);
			ivjButton1.setBounds(9, 461, 692, 27);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Button2 property value.
 * @return Button
 */
private Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new Button();
			ivjButton2.setName("Button2");
			ivjButton2.setBounds(182, 422, 125, 26);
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
 * @return Button
 */
private Button getButton3() {
	if (ivjButton3 == null) {
		try {
			ivjButton3 = new Button();
			ivjButton3.setName("Button3");
			// Remove sits under the List: the List ends at 282 + 130 = 412, leaving a 10 pixel gap
			// above the button at 422.
			ivjButton3.setBounds(9, 422, 156, 26);
			ivjButton3.setActionCommand("Remove");
			ivjButton3.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton3;
}
/**
 * Shows the data name of the given data field in the data name field.
 * @param aString java.lang.String
 */
public void getDataname(String aString) throws Exception {
	
	// The selected string is used as the key of the data field. If the element found is not a
	// DataField or has a null value, the exception reaches handleException and the data name field
	// keeps its old text.
	Object dataname = ((Notes) getExternalizable()).getDataFields().getElementAt(aString);
	getTextDataName().setText(((DataField) dataname).getValue().toString());
}
/**
 * Return the Label1 property value.
 * @return Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel1.setText("SGML Equivalence");
			ivjLabel1.setBounds(456, 37, 126, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Name");
			ivjLabel2.setBounds(19, 70, 40, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Server name");
			ivjLabel3.setBounds(19, 161, 82, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label33 property value.
 * @return Label
 */
private Label getLabel33() {
	if (ivjLabel33 == null) {
		try {
			ivjLabel33 = new Label();
			ivjLabel33.setName("Label33");
			ivjLabel33.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel33.setText("Database name");
			ivjLabel33.setBounds(19, 114, 99, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel33;
}
/**
 * Return the Label4 property value.
 * @return Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Document fields");
			ivjLabel4.setBounds(32, 252, 110, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label51 property value.
 * @return Label
 */
private Label getLabel51() {
	if (ivjLabel51 == null) {
		try {
			ivjLabel51 = new Label();
			ivjLabel51.setName("Label51");
			ivjLabel51.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel51.setText("Id");
			ivjLabel51.setBounds(186, 277, 41, 29);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel51;
}
/**
 * Return the Label6 property value.
 * @return Label
 */
private Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("Data name");
			ivjLabel6.setBounds(188, 346, 74, 28);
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
			ivjListColumns = new List();
			ivjListColumns.setName("ListColumns");
			ivjListColumns.setBackground(java.awt.Color.white);
			ivjListColumns.setBounds(9, 282, 156, 130);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListColumns;
}
/**
 * Return the MenuItem1 property value.
 * @return MenuItem
 */
private MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new MenuItem();
			ivjMenuItem1.setLabel("Add");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
/**
 * Return the MenuItem2 property value.
 * @return MenuItem
 */
private MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new MenuItem();
			ivjMenuItem2.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2;
}
/**
 * Return the PopupMenu1 property value.
 * @return PopupMenu
 */
private PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new PopupMenu();
			ivjPopupMenu1.add(getMenuItem1());
			ivjPopupMenu1.add(getMenuItem2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
/**
 * Return the TextAutomaticSession property value.
 * @return Checkbox
 */
private Checkbox getTextAutomaticSession() {
	if (ivjTextAutomaticSession == null) {
		try {
			ivjTextAutomaticSession = new Checkbox();
			ivjTextAutomaticSession.setName("TextAutomaticSession");
			ivjTextAutomaticSession.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextAutomaticSession.setBackground(java.awt.Color.gray);
			ivjTextAutomaticSession.setBounds(66, 221, 240, 27);
			ivjTextAutomaticSession.setLabel("Automatic session establishment");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAutomaticSession;
}
/**
 * Return the TextDatabase property value.
 * @return TextField
 */
private TextField getTextDatabase() {
	if (ivjTextDatabase == null) {
		try {
			ivjTextDatabase = new TextField();
			ivjTextDatabase.setName("TextDatabase");
			ivjTextDatabase.setBackground(java.awt.Color.white);
			ivjTextDatabase.setBounds(128, 116, 195, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDatabase;
}
/**
 * Return the TextDataName property value.
 * @return TextField
 */
private TextField getTextDataName() {
	if (ivjTextDataName == null) {
		try {
			ivjTextDataName = new TextField();
			ivjTextDataName.setName("TextDataName");
			ivjTextDataName.setBackground(java.awt.Color.white);
			ivjTextDataName.setBounds(182, 374, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDataName;
}
/**
 * Return the TextKey property value.
 * @return TextField
 */
private TextField getTextKey() {
	if (ivjTextKey == null) {
		try {
			ivjTextKey = new TextField();
			ivjTextKey.setName("TextKey");
			ivjTextKey.setBackground(java.awt.Color.white);
			ivjTextKey.setBounds(182, 307, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextKey;
}
/**
 * Return the TextName property value.
 * @return TextField
 */
private TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(128, 72, 195, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Return the TextServerName property value.
 * @return TextField
 */
private TextField getTextServerName() {
	if (ivjTextServerName == null) {
		try {
			ivjTextServerName = new TextField();
			ivjTextServerName.setName("TextServerName");
			ivjTextServerName.setBackground(java.awt.Color.white);
			ivjTextServerName.setBounds(128, 158, 195, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextServerName;
}
/**
 * Retrieves the <code>TextArea</code> that displays the SGML source for this <code>Externalizer</code>.
 * @return TextSGML
 */
public TextSGML getTextSGML() {
	
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBackground(java.awt.Color.lightGray);
			ivjTextSGML1.setBounds(359, 63, 333, 384);
			// The SGML area cannot be edited by the user; its text is written by the program.
			ivjTextSGML1.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextVerifyACL property value.
 * @return Checkbox
 */
private Checkbox getTextVerifyACL() {
	if (ivjTextVerifyACL == null) {
		try {
			ivjTextVerifyACL = new Checkbox();
			ivjTextVerifyACL.setName("TextVerifyACL");
			ivjTextVerifyACL.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextVerifyACL.setBackground(java.awt.Color.gray);
			ivjTextVerifyACL.setBounds(66, 192, 195, 27);
			ivjTextVerifyACL.setLabel("Verify ACL");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextVerifyACL;
}
/**
 * Handles a <code>Throwable</code> that is thrown from this window; it is printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Hooks up all of the events.
 */
private void initConnections() {

	this.addWindowListener(this);

	this.addFocusListener(this);

	this.getTextName().addFocusListener(this);

	this.getTextName().addTextListener(this);

	this.getTextServerName().addTextListener(this);

	this.getTextKey().addFocusListener(this);

	this.getTextDataName().addFocusListener(this);

	this.getListColumns().addPropertyChangeListener(this);

	this.getMenuItem1().addActionListener(this);

	this.getMenuItem2().addActionListener(this);

	this.getButton1().addActionListener(this);

	this.getButton2().addActionListener(this);

	this.getButton3().addActionListener(this);

	this.getListColumns().addItemListener(this);

	this.getTextDatabase().addFocusListener(this);

	this.getTextServerName().addFocusListener(this);

	this.getTextDatabase().addTextListener(this);

	this.getTextVerifyACL().addItemListener(this);

	this.getTextAutomaticSession().addItemListener(this);

	// These calls run once, after the listeners are added, so the popup menu, the Remove items and
	// the key field match the List's current selection from the start.
	connPtoP1SetTarget();

	connPtoP2SetTarget();

	connPtoP3SetTarget();

	connPtoP4SetTarget();
}
/**
 * Called by the constructors to build the components of this <code>Externalizer</code>.
 */
private void initialize() {
	setName("Db2JournalView");
	// With no layout manager, each component is placed only by its setBounds values. The 710 by
	// 494 frame leaves room for the OK button, whose bottom edge is at 461 + 27 = 488.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(710, 494);
	setTitle("Notes access ");
	add(getLabel1(), getLabel1().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextName(), getTextName().getName());
	add(getLabel33(), getLabel33().getName());
	add(getTextDatabase(), getTextDatabase().getName());
	add(getTextServerName(), getTextServerName().getName());
	add(getLabel3(), getLabel3().getName());
	add(getTextVerifyACL(), getTextVerifyACL().getName());
	add(getTextAutomaticSession(), getTextAutomaticSession().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel51(), getLabel51().getName());
	add(getListColumns(), getListColumns().getName());
	add(getTextKey(), getTextKey().getName());
	add(getLabel6(), getLabel6().getName());
	add(getTextDataName(), getTextDataName().getName());
	add(getButton3(), getButton3().getName());
	add(getButton2(), getButton2().getName());
	add(getButton1(), getButton1().getName());
	// Connections are made last, so the initial state calls act on components that are already
	// placed in the frame.
	initConnections();

}
/**
 * An item event occurred.
 * @param e ItemEvent that called back the method
 */
public void itemStateChanged(ItemEvent e) {
	// Order matters: the key field is filled with the selected name before the matching data name
	// is looked up and shown.
	if(e.getSource() == getListColumns()) {
		connPtoP3SetTarget();
	}

	if(e.getSource() == getListColumns()) {
		connEtoC11();
	}

	if(e.getSource() == getTextVerifyACL()) {
		connEtoC3(e);
	}

	if(e.getSource() == getTextAutomaticSession()) {
		connEtoC13(e);
	}

}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame */
		NotesAccessView aNotesAccessView = new NotesAccessView();

		/* Add in the listener that will exit when the window is closed */
		try {
			// WindowCloser is loaded by name through reflection. If the class or its Window
			// constructor is absent, the frame still opens, only without that closing behaviour.
			Class aCloserClass = java.lang.Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[1];
			parmTypes[0] = java.awt.Window.class;
			Object[] parms = {aNotesAccessView};
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exception) {
			/* Unable to find the new close frame class, continue without closeframe */
		}

		/* Make the frame visible */
		aNotesAccessView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		exception.printStackTrace(System.out);
	}
}
/**
 * Reacts to property changes of the column list.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	// The Remove menu item and the Remove button are enabled only while the List reports a valid
	// selection.
	if (evt.getSource() == getListColumns() && (evt.getPropertyName().equals("selectionIsValid"))) {
		connPtoP2SetTarget();
	}

	if (evt.getSource() == getListColumns() && (evt.getPropertyName().equals("selectionIsValid"))) {
		connPtoP4SetTarget();
	}

	// Any property change of the List, not only the selection flag, passes the current selection
	// to clearFields.
	if (evt.getSource() == getListColumns()) {
		connEtoC10();
	}
	}
/**
 * Sets the object to represent.
 * @param anExternalizable Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	
	// The superclass must store the object first, because every line below reads it back through
	// getExternalizable().
	super.setExternalizable(anExternalizable);

	getTextName().setText(((Notes) getExternalizable()).getName());
	getTextServerName().setText(((Notes) getExternalizable()).getServerName());
	getTextDatabase().setText(((Notes) getExternalizable()).getDatabaseName());
	getTextVerifyACL().setState(((Notes) getExternalizable()).getVerifyACL());
	getTextAutomaticSession().setState(((Notes) getExternalizable()).getAutomaticEstablishment());

	// The List is emptied before refilling, so it mirrors the data fields in their stored order
	// with no entries left over from an earlier object.
	getListColumns().removeAll();

	for(int i = 0; i < ((Notes) getExternalizable()).getDataFields().size(); i++) {
		// A data field whose name cannot be read is left out of the List, and the loop goes on
		// with the next index.
		try {
			getListColumns().addItem(((Notes) getExternalizable()).getDataFields().getElementAt(i).getName());
			}
		catch(Exception e) {
			}
		}
	
	}
/**
 * The text value changed.
 * @param e TextEvent that called back the method
 */
public void textValueChanged(TextEvent e) {
	if(e.getSource() == getTextName()) {
		connEtoC2(e);
	}

	if(e.getSource() == getTextServerName()) {
		connEtoC4(e);
	}

	if(e.getSource() == getTextDatabase()) {
		connEtoC12(e);
	}

}
/**
 * The window has been activated.
 * @param e WindowEvent The window which has been activated.
 */
public void windowActivated(WindowEvent e) {
	super.windowActivated(e);
}
/**
 * The window has been closed.
 * @param e WindowEvent The window that was just closed.
 */
public void windowClosed(WindowEvent e) {
	super.windowClosed(e);
}
/**
 * The window is closing; it is disposed after the superclass handling.
 * @param e WindowEvent The window that is in the process of closing.
 */
public void windowClosing(WindowEvent e) {
	super.windowClosing(e);
	
	// Disposing comes after the superclass handling, so that handling still sees a window that has
	// not been disposed.
	if(e.getSource() == this) {
		connEtoC1(e);
	}
}
/**
 * The window has been deactivated.
 * @param e WindowEvent The window which has been deactivated.
 */
public void windowDeactivated(WindowEvent e) {
	super.windowDeactivated(e);
}
/**
 * The window has been deiconified.
 * @param e WindowEvent The window which has been deiconified.
 */
public void windowDeiconified(WindowEvent e) {
	super.windowDeiconified(e);
}
/**
 * The window has been iconified.
 * @param e WindowEvent The window which has been iconified.
 */
public void windowIconified(WindowEvent e) {
	super.windowIconified(e);
}
/**
 * The window has been opened.
 * @param e WindowEvent The window that has been opened.
 */
public void windowOpened(WindowEvent e) {
	super.windowOpened(e);
}
/**
 * Writes the externalizable into the SGML text area.
 */
public void writeExternalizable() {
	
	// The SGML goes into the area returned by getTextSGML, which is TextSGML1.
	writeExternalizable(getTextSGML());
	
}
}
